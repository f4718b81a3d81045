/*
 * Renders rows of swap transactions for a token's market page in a load-more list, reading either
 * the sell side or the buy side of each SolTxsInfo. The adapter hands its data list and two marker
 * items, tagged with loadType 1 and 3, to BaseLoadMoreAdapter, and SolTxsViewHolder formats the
 * amount, value, price and time for each row. The setters only store solPrice, timeType and
 * amountType, and binding reads them, so a change shows once rows are bound again. Tapping a row
 * sends a CoinInfo for the traded token to the listener.
 */
package ai.ave.platform.ui.wallet.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSolMarketTxsItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SolTxsInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal

class SolMarketTxsAdapter(
    var coinChain: String,
    datas: List<SolTxsInfo>?,
    private var timeType: Int = 0,
    private var amountType: Int = 0,
    private var itemClickListener: OnItemClickListener?
) : BaseLoadMoreAdapter<SolTxsInfo>(
    datas,
    SolTxsInfo().apply { loadType = 1 },
    SolTxsInfo().apply { loadType = 3 }
) {
    // Price of the chain's main coin, held as a string; it stays empty until setSolPrice gets a
    // value, and while empty the value column stays in the local currency.
    private var solPrice = ""

    override fun getEmptyResId(): Int {
        return R.layout.layout_k_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SolTxsViewHolder(
            LayoutSolMarketTxsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun setAmountType(mAmountType: Int) {
        amountType = mAmountType
    }

    // Null is stored as empty, so bindView skips the main-coin branch instead of dividing by a
    // missing price.
    fun setSolPrice(mSolPrice: String?) {
        solPrice = mSolPrice ?: ""
    }

    fun setTimeType(mTimeType: Int) {
        timeType = mTimeType
    }

    interface OnItemClickListener {
        fun onItemClick(info: CoinInfo)
    }

    inner class SolTxsViewHolder(val binding: LayoutSolMarketTxsItemBinding) :
        BaseLoadMoreViewHolder(binding) {
        override fun bindView(item: BaseLoadMoreInfo?, position: Int) {
            if (item is SolTxsInfo) {
                // A row with no chain takes the adapter's coinChain and writes it back into the
                // item, so the click handler and the main-coin name use it too.
                if (TextUtils.isEmpty(item.chain)) {
                    item.chain = coinChain
                }
                val currencySymbol = PriceUtil.currencySymbol
                // An odd swapType counts as a sell and reads the out fields, and an even one reads
                // the in fields; for example, 3 is a sell and 2 is a buy.
                val isSell = (item.swapType % 2) != 0
                val price = when(isSell) {
                    true -> item.outPrice
                    false -> item.inPrice
                }
                val tokenAmount = when(isSell) {
                    true -> item.outputAmount
                    false -> item.inAmount
                }
                val decimals = when(isSell) {
                    true -> item.outDecimals
                    false -> item.inDecimals
                }
                // The raw amount is scaled down by 10^decimals: with decimals 6 and tokenAmount
                // 2500000, realAmount is 2.5, and at a price of 120 totalAmount is 300.
                val bigNumber =
                    BigDecimal.TEN.pow(decimals) ?: BigDecimal(1)
                val realAmount = PriceUtil.toDivideWithBigDecimal(
                    tokenAmount,
                    bigNumber!!.toDouble(),
                    4
                )
                val totalAmount = realAmount * price
                // A product of zero or less, such as from a zero price, shows "--" for both amount
                // and value.
                if (totalAmount > 0) {
                    binding.tvAmount.text = PriceUtil.formatVol(realAmount).toString()
                    // The main-coin figure is totalAmount divided by solPrice: 300 at a solPrice
                    // of 150 gives 2, followed by the main coin's name for item.chain.
                    if (amountType > 0 && solPrice.isNotEmpty()) {
                        // Show the value in the chain's main coin
                        val solAmount: Double = totalAmount / solPrice.toDouble()
                        binding.tvValue.text = """${PriceUtil.formatVol(solAmount)} ${
                            AveAppUtils.walletChainToMainName(
                                item.chain
                            )
                        }"""
                    } else {
                        //需要展示价值
                        binding.tvValue.text = currencySymbol + PriceUtil.formatPriceByRate(totalAmount)
                    }
                } else {
                    binding.tvValue.text = "--"
                    binding.tvAmount.text = "--"
                }
                // Price, time and price color are set on every bind, whichever branch above ran.
                binding.tvPrice.text = currencySymbol + PriceUtil.formatPriceByRate(price)
                // A timeType above 0 shows the converted local timestamp; otherwise the row shows
                // a relative time-ago string.
                binding.tvTime.text =
                    if (timeType > 0) AveDateUtils.utc2Local2(item.createTime) else AveDateUtils.showTimeAgoByUTC(
                        item.createTime
                    )
                AveAppUtils.setRiseFallColorOnText(binding.tvPrice, isSell)
                // The listener gets the token address and symbol from the same side used for the
                // price, with a null symbol turned into an empty string.
                binding.root.setOnClickListener {
                    val outToken = if (isSell) item.outTokenAddress else item.inTokenAddress
                    val outSymbol = if (isSell) item.outToken ?: "" else item.inToken ?: ""
                    val coinInfo = CoinInfo()
                    coinInfo.token = outToken
                    coinInfo.chain = item.chain
                    coinInfo.symbol = outSymbol
                    itemClickListener?.onItemClick(coinInfo)
                }
            }
        }
    }
}
