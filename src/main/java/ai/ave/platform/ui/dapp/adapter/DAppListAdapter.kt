/*
 * Empty-aware adapter for DApp rows that shows icon, name and detail, and hides the more icon and
 * the last row's divider. The subclass handles taps and favorites through onJumpClick and
 * onFavoriteClick. bindData swaps in a whole new list. refreshData patches the list after a
 * favorite change, either by removing the matching row or by updating its is_favorite flag.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutDappMineRecomendBinding
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveAppUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class DAppListAdapter(list: List<DAppItemBean>? = null) :
    BaseDAppEmptyAdapter<DAppItemBean>(list) {
    fun bindData(recommendList: List<DAppItemBean>? = null) {
        list = recommendList
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    protected abstract fun onFavoriteClick(bean: DAppItemBean)
    protected abstract fun onJumpClick(bean: DAppItemBean)

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = LayoutDappMineRecomendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DAppMineRecommendViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder used for an empty list fails this check, so nothing is bound to
        // it.
        if (holder is DAppMineRecommendViewHolder) {
            // Example: with 4 items, only position 3 gets true and hides its divider.
            holder.bind(list?.get(position), position == (list?.size ?: 0) - 1)
        }
    }

    inner class DAppMineRecommendViewHolder(itemBinding: LayoutDappMineRecomendBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: LayoutDappMineRecomendBinding = itemBinding

        fun bind(bean: DAppItemBean?, isNotShowDivider: Boolean) {
            bean?.let {
                AveAppUtils.loadImage(binding.root.context, bean.icon, binding.ivRecommendIcon)
                binding.tvRecommendName.text = bean.name ?: ""
                binding.tvRecommendDescription.text = bean.detail
                binding.vvRecommendDivider.visibility = if (isNotShowDivider) View.GONE else View.VISIBLE
                binding.ivMoreIcon.visibility = View.GONE
                binding.root.setOnClickListener {
                    onItemClick(it, bean)
                }
            }
        }

        private fun onItemClick(view: View, bean: DAppItemBean) {
            onJumpClick(bean)
        }
    }

    /**
     * With isRemoveFlag, only the first row whose id equals dAppId is removed, with a removal
     * animation. Without it, every matching row gets isFavorite and is redrawn. An id that is not
     * in the list, or a null list, changes nothing.
     */
    fun refreshData(isFavorite: Boolean, dAppId: Long, isRemoveFlag: Boolean = false) {
        if (isRemoveFlag) {
            val find = list?.find {
                it.id == dAppId
            }
            if (find != null) {
                val indexOf = list?.indexOf(find) ?: -1
                if (indexOf >= 0) {
                    (list as MutableList<DAppItemBean>?)?.removeAt(indexOf)
                    notifyItemRemoved(indexOf)
                }
            }
        } else {
            list?.forEachIndexed { index, bean ->
                if (bean.id == dAppId) {
                    bean.is_favorite = isFavorite
                    notifyItemChanged(index)
                }
            }
        }
    }
}
