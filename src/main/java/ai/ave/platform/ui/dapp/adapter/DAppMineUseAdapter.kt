/*
 * Shows recently used DApps in a RecyclerView, with an empty-state layout supplied to the base
 * adapter. Subclasses must implement onJumpClick, which receives the tapped item. bindData swaps
 * the backing list and redraws every row. Each row shows the item's icon and name, and a tap is
 * forwarded only when the item has a URL.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutDappMineRecentBinding
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DAppMineUseAdapter(mDatas: List<DAppItemBean>? = null): BaseDAppEmptyAdapter<DAppItemBean>(mDatas) {
    /**
     * Replaces the whole list rather than merging, and redraws every row; passing null clears the
     * list.
     */
    fun bindData(mDatas: MutableList<DAppItemBean>? = null) {
        list = mDatas
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_dapp_recent_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutDappMineRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DAppMineUseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DAppMineUseViewHolder) {
            // A null list gives a null bean, and bind then leaves the row untouched.
            holder.bind(list?.get(position))
        }
    }

    inner class DAppMineUseViewHolder(val binding: LayoutDappMineRecentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DAppItemBean?) {
            if (bean != null) {
                val context = binding.root.context
                AveAppUtils.loadImage(context, bean.icon, binding.ivRecentIcon)
                // A null name is shown as an empty string.
                binding.tvRecentName.setText(bean.name ?: "")
                binding.root.setOnClickListener {
                    // Items with a null or empty URL ignore taps, so onJumpClick always receives a
                    // bean with a non-empty URL.
                    if (bean.url.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    onJumpClick(bean)
                }
            }
        }
    }
    
    abstract fun onJumpClick(bean: DAppItemBean)
}
