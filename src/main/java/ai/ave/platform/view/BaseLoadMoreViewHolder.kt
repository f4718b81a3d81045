/*
 * Base holder for normal rows; the adapter passes each row's item and position to bindView during
 * onBindViewHolder.
 */
package ai.ave.platform.view

import ai.ave.platform.model.BaseLoadMoreInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open abstract class BaseLoadMoreViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindView(bean: BaseLoadMoreInfo?, position: Int)
}
