/*
 * Shows a list of Brc20TxsInfo records in RecyclerView rows, one row per transaction, with its
 * time, USD price, amount and USD amount. bindList swaps the whole backing list and redraws every
 * row. onBindViewHolder hands each item to MarketTxsViewHolder, which fills the binding.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketBrc20MyTxsBinding
import ai.ave.platform.model.Brc20TxsInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarketMyTxsAdapter(list: MutableList<Brc20TxsInfo>?) : BaseDAppEmptyAdapter<Brc20TxsInfo>(list) {
    override fun getEmptyResource() = R.layout.layout_k_empty_data
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMarketBrc20MyTxsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketTxsViewHolder(binding)
    }

    fun bindList(list: MutableList<Brc20TxsInfo>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketTxsViewHolder) {
            // A null list passes null here, and bindData then leaves the row untouched. Holders of
            // any other type are not bound at all.
            holder.bindData(list?.get(position), position)
        }
    }

    inner class MarketTxsViewHolder(val binding: ItemMarketBrc20MyTxsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(txsInfo: Brc20TxsInfo?, position: Int) {
            txsInfo ?: return
            // The time is read as milliseconds here, while MarketTxsAdapter formats TxsInfo time
            // as seconds.
            binding.tvTxsTime.text = AveDateUtils.formatByMilliSecond(txsInfo.time, "HH:mm:ss")
            binding.tvTxsPrice.text = PriceUtil.formatPriceByRate(txsInfo.current_price_usd)
            binding.tvTxsAmount.text = PriceUtil.formatVol(txsInfo.to_amount)
            binding.tvTxsAmountUsd.text = PriceUtil.formatPriceByRate(txsInfo.amount_usd)
            // Price and amount get the same flag. It is true only when op_type is 1, so any other
            // op_type value, unknown ones included, gets the opposite styling.
            AveAppUtils.setRiseFallColorOnText(binding.tvTxsPrice, txsInfo.op_type == 1)
            AveAppUtils.setRiseFallColorOnText(binding.tvTxsAmount, txsInfo.op_type == 1)
        }
    }
}
