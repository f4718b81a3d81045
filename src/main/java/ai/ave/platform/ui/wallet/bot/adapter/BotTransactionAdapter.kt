/*
 * Shows a list of bot trades with a volume and a price per row, after dropping trades whose volume
 * is below a small-trade threshold stored in shared preferences. bindData loads the filter
 * settings and then filters the list. The filter and the row holder both compute volume as
 * calcAmount times calcPrice. In every calculation, the parity of swapType picks either the output
 * side or the input side of the trade.
 */
package ai.ave.platform.ui.wallet.bot.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutBotTradingTransactionItemBinding
import ai.ave.platform.model.BotTxInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import java.util.stream.Collectors

class BotTransactionAdapter(private var mContext: Context, list: MutableList<BotTxInfo>?, private val mChain: String) : BaseDAppEmptyAdapter<BotTxInfo>(list) {

    /**
     * A value of 0 or below turns off the small-trade filter.
     */
    var smallTxThreshold: Float = 0f
    var highTxThreshold: Float = 0f
    var highCheck: Boolean = false

    /**
     * The thresholds must be read before filtering, because isSmallTransaction reads
     * smallTxThreshold. The list is then replaced by a new filtered list and the whole view is
     * refreshed.
     */
    fun bindData(list: MutableList<BotTxInfo>) {
        smallTxThreshold = SharedPreferenceUtils.getInstance(mContext).getFloat("filter_txs_small_transaction")
        highTxThreshold = SharedPreferenceUtils.getInstance(mContext).getFloat("filter_txs_high_transaction")
        highCheck = SharedPreferenceUtils.getInstance(mContext).getBoolean("filter_txs_high_check")
        this.list = list.stream().filter { !isSmallTransaction(it) }.collect(Collectors.toList())
        notifyDataSetChanged()
    }

    companion object {
        private val colorSell = Color.argb(25, 246, 70, 93)
        private val colorBuy = Color.argb(25, 18, 184, 134)

        val COLOR_BUY: Int
            get() = colorBuy
        val COLOR_SELL: Int
            get() = colorSell
    }

    fun calcAmount(info: BotTxInfo): Double {
        val isRiseOrFall = (info.swapType % 2 != 0)
        val amount: String? = if (isRiseOrFall) {
            info.outputAmount
        } else {
            info.inAmount
        }
        return PriceUtil.toDivideWithBigDecimal(
            amount?.toDouble() ?: 0.toDouble(),
            BigDecimal.TEN.pow(if (isRiseOrFall) info.outDecimals else info.inDecimals).toDouble(),
            4
        )
    }

    /**
     * The price comes from the same side that calcAmount picks, so the product of the two is one
     * trade's volume.
     */
    fun calcPrice(info: BotTxInfo): Double {
        val isRiseOrFall = (info.swapType % 2 != 0)
        val price: String? = if (isRiseOrFall) {
            info.outPrice
        } else {
            info.inPrice
        }
        return price?.toDouble() ?: 0.0
    }

    /**
     * For example, amount 1.5 at price 2.0 gives a volume of 3.0. That trade is small, and is
     * filtered out, when smallTxThreshold is 5.
     */
    fun isSmallTransaction(txsInfo: BotTxInfo): Boolean {
        val volume = calcAmount(txsInfo) * calcPrice(txsInfo)
        return smallTxThreshold > 0 && volume < smallTxThreshold
    }

    /**
     * When highCheck is on and the threshold is 0, every non-negative volume counts as high.
     */
    fun isHighTransaction(vol: Double): Boolean {
        return highCheck && vol >= highTxThreshold
    }

    fun getData(): List<BotTxInfo>? {
        return list
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            LayoutBotTradingTransactionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BotTransactionHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BotTransactionHolder) {
            holder.bindData(list?.get(position))
        }
    }

    inner class BotTransactionHolder(val binding: LayoutBotTradingTransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(info: BotTxInfo?) {
            if (info == null) {
                return
            }

            val isRiseOrFall = (info.swapType % 2 != 0)
            val amount = calcAmount(info)
            val price = calcPrice(info)
            val vol = amount * price
            binding.tvVolume.text = PriceUtil.formatPriceByRate2(vol, 2, true, true)
            val textColorDark =
                mContext.getColor(R.color.text_color_tab_light)
            val textColorLight = mContext.getColor(R.color.color_333333_ffffff)
            // High-volume trades get the second color resource; every other trade gets the first.
            binding.tvVolume.setTextColor(if (isHighTransaction(vol)) textColorLight else textColorDark)
            binding.tvPrice.text = PriceUtil.formatPriceByRate2(price, 4, true, false)
            AveAppUtils.setRiseFallColorOnText(binding.tvPrice, isRiseOrFall)


        }
    }
}
