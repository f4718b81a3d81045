/*
 * Abstract list of custom chain nodes; a subclass decides what a row tap does through onItemClick.
 * Each row shows the node name and its rpc_url after mHelper.getHideUrl, with a null url passed as
 * "". Every row shows a bottom divider except the last. bindData replaces the whole list and
 * redraws every row.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutCoinNodeItemBinding
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

abstract class CoinNodeAdapter(val mHelper: CoinNodeHelper, list: List<CustomChainInfo>? = null) : BaseDAppEmptyAdapter<CustomChainInfo>(list) {

    abstract fun onItemClick(coin: CustomChainInfo)

    /**
     * Null is accepted, and the base adapter then decides between its empty layout and the rows.
     */
    fun bindData(recommendList: List<CustomChainInfo>? = null) {
        list = recommendList
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int = R.layout.layout_empty_data

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = LayoutCoinNodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinNodeViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CoinNodeViewHolder) {
            val info = list?.get(position)
            // For a list of 3 items, lastIndex is 2, so only position 2 hides its divider. A null
            // list gives a null lastIndex, which never equals position.
            holder.bind(info, list?.lastIndex == position)
        }
    }

    inner class CoinNodeViewHolder(private val binding: LayoutCoinNodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: CustomChainInfo?, isLastIndex: Boolean) {
            bean?: return
            binding.coinNameText.text = bean.name
            binding.coinUrlText.text = mHelper.getHideUrl(bean.rpc_url ?: "")
            binding.bottomLine.isVisible = isLastIndex.not()
            // The click captures this bean, so a recycled row reports the item it was last bound
            // to.
            binding.root.setOnClickListener {
                onItemClick(bean)
            }
        }
    }
}
