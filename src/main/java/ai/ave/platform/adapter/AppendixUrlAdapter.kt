/*
 * Shows a row of icons from a fixed list of AppendixUrlInfo. Tapping an icon opens its url through
 * the QQ helper when isQQ is set, and through the browser otherwise.
 */
package ai.ave.platform.adapter

import ai.ave.platform.databinding.LayoutCoinInfoUrlBinding
import ai.ave.platform.model.AppendixUrlInfo
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AppendixUrlAdapter(private val list: List<AppendixUrlInfo>) :
    RecyclerView.Adapter<AppendixUrlAdapter.AppendixUrlViewHolder>() {

    /**
     * The item count follows the list given at construction, and the adapter has no way to change
     * that list.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AppendixUrlViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppendixUrlViewHolder {
        val binding =
            LayoutCoinInfoUrlBinding.inflate(LayoutInflater.from(parent.context))
        return AppendixUrlViewHolder(binding)
    }

    inner class AppendixUrlViewHolder(val binding: LayoutCoinInfoUrlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on each bind, so a recycled holder drops the previous
         * item's listener and opens only the current item's url.
         */
        fun bindData(item: AppendixUrlInfo) {
            binding.ivIcon.setImageResource(item.resourceId)
            binding.ivIcon.setOnClickListener {
                if (item.isQQ) {
                    AveAppUtils.openQQ(binding.ivIcon.context, item.url)
                } else {
                    AveAppUtils.openBrowser(binding.ivIcon.context, item.url)
                }
            }
        }
    }
}
