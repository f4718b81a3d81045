/*
 * Lists Solana token holdings, one row per holding with symbol, balance, value, current price,
 * profit ratio and average buy price. BaseDAppEmptyAdapter holds the list and supplies the empty
 * layout, and bindData swaps the list and redraws. onBindViewHolder passes the item at a position
 * to SolTransactionHolder.bindData, which loads icons with the chain fixed to "solana" and formats
 * each figure through PriceUtil. Text colors are set on every bind, so a row with missing profit
 * data falls back to "--" in a neutral color.
 */
package ai.ave.platform.ui.wallet.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSolMyPositionsItemBinding
import ai.ave.platform.model.BalanceInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class SolWalletHolderAdapter(
    datas: List<BalanceInfo>?,
    isShowAction: Boolean,
    private var clearClickListener: OnItemClickListener? = null
) : BaseDAppEmptyAdapter<BalanceInfo?>(datas) {

    /**
     * Replaces the whole list without diffing; notifyDataSetChanged makes every visible row bind
     * again.
     */
    fun bindData(datas: List<BalanceInfo>?) {
        list = datas
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int = R.layout.layout_k_empty_data

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SolTransactionHolder(
            LayoutSolMyPositionsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Only SolTransactionHolder rows get data, and other holders are left as inflated. A null list
     * passes null to bindData, which then returns early.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SolTransactionHolder) {
            holder.bindData(list?.get(position))
        }
    }

    interface OnItemClickListener {
        fun onClearClick(info: CoinInfo)
    }

    inner class SolTransactionHolder(val binding: LayoutSolMyPositionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(info: BalanceInfo?) {
            if (info == null) return
            val context = binding.root.context
            AveAppUtils.loadCoinIcon(
                context,
                info.logoUrl,
                "solana",
                info.token,
                info.symbol,
                binding.ivCoinIcon,
                null,
                -1,
                -1
            )
            AveAppUtils.loadServerChainIcon(context, "solana", binding.ivChainIcon)
            binding.tvSymbol.text = info.symbol ?: ""
            AveAppUtils.fakeText(binding.tvSymbol)

            if (info.balance.isNullOrEmpty()) info.balance = "0.0"

            binding.tvBalance.text =
                PriceUtil.formatPriceByRate2(info.balance.toDouble(), 2, false, false)

            AveAppUtils.fakeText(binding.tvBalance)

            // Value is balance times price; for example, a balance of 2.5 at a price of 40 gives
            // 100 before formatting.
            binding.tvValue.text =
                PriceUtil.currencySymbol + PriceUtil.formatPriceByRate(info.balance.toDouble() * info.price.toDouble())
            AveAppUtils.fakeText(binding.tvValue)
            AveAppUtils.fakeText(binding.tvPnl)
            AveAppUtils.fakeText(binding.tvAvgBuyPrice)
            // This theme color is applied only to a present average buy price; missing fields use
            // the neutral tab color instead.
            val textColorPrimary =
                AveAppUtils.getAttrResourceValue(context, R.attr.text_color_primary)
            val pnlInfo = info.pnl
            if (pnlInfo != null) {
                // totalProfitRatio is treated as a fraction and multiplied by 100: 0.125 becomes
                // 12.5 before formatVol, and "+" is added only above zero.
                val udPnl = pnlInfo.totalProfitRatio
                if (udPnl != null) {
                    val pnl = udPnl.toDouble()
                    binding.tvPnl.text =
                        """${if (pnl > 0) "+" else ""}${PriceUtil.formatVol(pnl * 100)}%"""
                    // Exactly zero uses the neutral tab color; any other value gets rise/fall
                    // coloring, with pnl >= 0 counting as a rise.
                    if (pnl == 0.0) binding.tvPnl.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_tab_light
                        )
                    ) else AveAppUtils.setRiseFallColorOnText(
                        binding.tvPnl,
                        pnl >= 0
                    )
                } else {
                    // Every branch sets the color, so a recycled row never keeps the color from
                    // its previous item.
                    binding.tvPnl.text = "--"
                    binding.tvPnl.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_tab_light
                        )
                    )
                }
                if (pnlInfo.avgBuyPrice != null) {
                    // The average buy price gets the currency symbol and is formatted with 4
                    // passed as the precision argument, the same as the current price below.
                    binding.tvAvgBuyPrice.text =
                        PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                            pnlInfo.avgBuyPrice?.toDouble() ?: 0.0,
                            4,
                            true,
                            false
                        )

                    binding.tvAvgBuyPrice.setTextColor(textColorPrimary)
                } else {
                    binding.tvAvgBuyPrice.text = "--"
                    binding.tvAvgBuyPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_tab_light
                        )
                    )
                }
            } else {
                // With no pnl object at all, both profit fields show "--" in the neutral color.
                binding.tvPnl.text = "--"
                binding.tvAvgBuyPrice.text = "--"
                binding.tvPnl.setTextColor(ContextCompat.getColor(context, R.color.text_color_tab_light))
                binding.tvAvgBuyPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_tab_light))
            }
            // The current price is always shown, with the same formatting arguments as the average
            // buy price.
            binding.tvPrice.text = PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                info.price.toDouble(),
                4,
                true,
                false
            )
            AveAppUtils.fakeText(binding.tvPrice)
        }
    }
}
