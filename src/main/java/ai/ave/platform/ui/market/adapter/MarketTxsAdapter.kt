/*
 * Shows a token's market transactions, with the time, the price coloured by its move against the
 * next list entry, the amount, the USD amount and the trading wallet. bindList replaces the list,
 * first stamps each TxsInfo with a per-wallet count, and then redraws. The holder reads these
 * counts and the token field while it binds. setToken changes which side of each trade is read, so
 * it also redraws every row.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketBrc20TxsBinding
import ai.ave.platform.model.TxsInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveUserTokenHelper
import ai.ave.platform.util.PriceUtil
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarketTxsAdapter(list: MutableList<TxsInfo>?) : BaseDAppEmptyAdapter<TxsInfo>(list) {
    private var listener: OnTxsItemClickListener? = null
    private val userTokenHelper = AveUserTokenHelper()
    /**
     * This is compared with TxsInfo.sender to decide whether a row reads the from side, as a sell,
     * or the to side.
     */
    private var token = ""
    override fun getEmptyResource() = R.layout.layout_k_empty_data
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMarketBrc20TxsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketTxsViewHolder(binding)
    }

    fun bindList(list: MutableList<TxsInfo>?) {
        this.list = list
        refreshWalletCounts()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketTxsViewHolder) {
            holder.bindData(list?.get(position), position)
        }
    }

    fun setListener(listener: OnTxsItemClickListener?) {
        this.listener = listener
    }

    fun setToken(token: String) {
        this.token = token
        notifyDataSetChanged()
    }

    // Each entry counts the transactions from its own position onward made by the same wallet.
    private fun refreshWalletCounts() {
        // For example, wallets A, B, A, A give counts 3, 1, 2, 1. Each entry scans the rest of the
        // list, so the work grows with the square of the list size.
        list?.forEachIndexed { index, info ->
            info.count = list?.stream()?.skip(index.toLong())?.filter { info.isSameWallet(it) }?.count() ?: 0
        }
    }

    /**
     * The match ignores case, and Kotlin's nullable equals treats two null addresses as the same
     * wallet.
     */
    private fun TxsInfo.isSameWallet(txs: TxsInfo) = wallet_address.equals(txs.wallet_address, true)

    interface OnTxsItemClickListener {
        fun onItemClick(info: TxsInfo)
    }

    inner class MarketTxsViewHolder(val binding: ItemMarketBrc20TxsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(txsInfo: TxsInfo?, position: Int) {
            txsInfo ?: return
            val isSell = txsInfo.sender == token
            binding.tvTxsTime.text = AveDateUtils.formatBySecond(txsInfo.time.toLong(), "HH:mm")
            val price = if (isSell) txsInfo.from_price_usd else txsInfo.to_price_usd
            binding.tvTxsPrice.text = PriceUtil.formatPriceByRate(price, 3)
            // With no following entry, any non-negative price counts as a rise.
            var isActivation = price >= 0.0
            // The entry at position + 1 is priced by the same sender rule, and an equal price
            // still counts as a rise. For example, 1.2 rises against 1.1 or 1.2 but not against
            // 1.3.
            list?.getOrNull(position + 1)?.let {
                val lastPrice = if (it.sender == token) it.from_price_usd else it.to_price_usd
                isActivation = price >= lastPrice
            }
            AveAppUtils.setRiseFallColorOnText(binding.tvTxsPrice, isActivation)
            binding.tvTxsAmount.text = PriceUtil.formatVol(if (isSell) txsInfo.from_amount else txsInfo.to_amount)
            binding.tvTxsAmountUsd.text = PriceUtil.formatPriceByRate(txsInfo.amount_usd)
            // Rows without a wallet address clear tvTxsUser.
            if (!TextUtils.isEmpty(txsInfo.wallet_address)) {
                // count comes from refreshWalletCounts, so it is only current for lists set
                // through bindList.
                userTokenHelper.showUserAddress(
                    binding.tvTxsUser,
                    txsInfo.count.toInt(),
                    txsInfo.wallet_address!!,
                    txsInfo.wallet_tag_v2,
                    txsInfo.wallet_tag_extra,
                    true
                )
            } else {
                binding.tvTxsUser.text = ""
            }
            binding.root.setOnClickListener {
                listener?.onItemClick(txsInfo)
            }
        }
    }
}
