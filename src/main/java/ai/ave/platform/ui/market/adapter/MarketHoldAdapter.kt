/*
 * Shows a numbered list of holders, one row per Brc20HoldInfo, with quantity, percentage share
 * with a progress bar, and a shortened address. The empty state comes from the base adapter's
 * empty layout. bindList swaps the backing list and setToken stores a token; both trigger a full
 * refresh.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketBrc20HoldBinding
import ai.ave.platform.model.Brc20HoldInfo
import ai.ave.platform.model.TxsInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MarketHoldAdapter(list: List<Brc20HoldInfo>?) :
    BaseDAppEmptyAdapter<Brc20HoldInfo>(list) {

    /**
     * Stored through setListener; the row binding shown does not read it.
     */
    var itemClickListener: OnTxsItemClickListener? = null

    // Exposed as a plain field so it does not clash with setToken()
    @JvmField
    var token: String = ""
    fun bindList(list: List<Brc20HoldInfo>?) {
        // Replaces the reference rather than copying the list, so later changes to the caller's
        // list show up on the next rebind.
        this@MarketHoldAdapter.list = list
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int = R.layout.layout_k_empty_data
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MarketTxsViewHolder(
            ItemMarketBrc20HoldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketTxsViewHolder) {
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

    inner class MarketTxsViewHolder(val binding: ItemMarketBrc20HoldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(holdInfo: Brc20HoldInfo?, position: Int) {
            if (holdInfo == null) return
            // Pads the 1-based index to two digits: position 0 shows "01", and position 9 shows
            // "10" with no padding.
            binding.tvIndex.text = (if (position < 9) "0" else "") + (position + 1)
            binding.tvQuantity.text = PriceUtil.formatVol(holdInfo.quantity.toDouble())
            // The ratio is multiplied by 100.0, with 2 passed as the scale argument. The progress
            // bar then truncates the result to an integer, so 12.34 fills 12.
            val vol = PriceUtil.toMultiplyWithBigDecimal(holdInfo.ratio, 100.0, 2)

            binding.tvRatio.text = "${PriceUtil.formatVol(vol)}%"
            binding.pbRatio.progress = vol.toInt()
            binding.tvAddress.text = AveAppUtils.formatTokenAddressEnd2(holdInfo.address)
        }
    }

    interface OnTxsItemClickListener {
        fun onItemClick(info: TxsInfo)
    }
}
