/*
 * Holds the pending transactions as TxsInfo rows, inflated from the BRC-20 pending item layout,
 * with an empty-state layout when there are no rows. bindList replaces the list and setToken
 * stores a token, each followed by a full refresh. onBindViewHolder passes the item at each
 * position, or null when the list is null, to the row holder.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketBrc20MyPendingBinding
import ai.ave.platform.model.TxsInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MarketMyPendingAdapter(list: List<TxsInfo>?) :
    BaseDAppEmptyAdapter<TxsInfo>(list) {

    var itemClickListener: OnTxsItemClickListener? = null

    // Exposed as a plain field so it does not clash with setToken()
    @JvmField
    var token: String = ""
    fun bindList(list: List<TxsInfo>?) {
        // Replaces the reference rather than copying the list, then redraws every row.
        this@MarketMyPendingAdapter.list = list
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int = R.layout.layout_k_empty_data
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MarketTxsViewHolder(
            ItemMarketBrc20MyPendingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketTxsViewHolder) {
            // The null-safe lookup passes null when the list itself is null. An index outside the
            // list would still throw.
            holder.bindData(list?.get(position), position)
        }
    }

    fun setListener(listener: OnTxsItemClickListener?) {
        itemClickListener = listener
    }

    fun setToken(token: String) {
        this.token = token
        notifyDataSetChanged()
    }

    inner class MarketTxsViewHolder(val binding: ItemMarketBrc20MyPendingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(txsInfo: TxsInfo?, position: Int) {

        }
    }

    interface OnTxsItemClickListener {
        fun onItemClick(info: TxsInfo)
    }
}
