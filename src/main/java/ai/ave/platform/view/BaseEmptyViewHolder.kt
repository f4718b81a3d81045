/*
 * A RecyclerView view holder that wraps a placeholder view and binds nothing.
 */
package ai.ave.platform.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseEmptyViewHolder(emptyView: View) : RecyclerView.ViewHolder(emptyView) {
    fun bindView() {}
}
