/*
 * Binds one wallet holding row, filling TitleTextView cells with profit, balance, buy and sell
 * totals, transfers and trade counts for a WalletDetailTokenInfo. The balance cell has two modes
 * chosen by the item's isShowTokenBalance flag: a USD price value, or that value converted into
 * the main token. Tapping the cell flips the flag on the item itself, swaps the icon through
 * updateBalanceIcon and rebinds the row with notifyItemChanged. Because the flag lives on the data
 * item, the chosen mode survives view recycling.
 */
package ai.ave.platform.ui.wallet.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.checkFormatNumStringNull
import ai.ave.platform.ext.dp
import ai.ave.platform.model.WalletDetailTokenInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.TitleTextView
import ai.ave.platform.view.shape.ShapeLayout
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description: 钱包 持仓 adapter
 */
class WalletHoldingAdapter : BaseCommonTokenHeadAdapter<WalletDetailTokenInfo>(
    R.layout.item_wallet_detail_tab_holding
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WalletDetailTokenInfo) {
        // Logo, chain, token address and symbol are drawn by the base adapter's shared head
        // binding.
        loadTokenHeadInfo(holder, item.logo_url, item.chain, item.token, item.symbol)
        val tvTotalProfit = holder.getView<TitleTextView>(R.id.tv_total_profit)
        tvTotalProfit.setValueFormatPriceText(item.total_profit, true)

        val tvTotalUnReProfit = holder.getView<TitleTextView>(R.id.tv_unrealized_profit)
        tvTotalUnReProfit.setValueFormatPriceText(
            item.unrealized_profit
        )
        val tvBalance = holder.getView<TitleTextView>(R.id.tv_balance)
        (tvBalance.titleTextView)?.let {
            updateBalanceIcon(it, item)
        }
        val balance = holder.getView<TitleTextView>(R.id.tv_balance)
        if (item.isShowTokenBalance && !item.main_token_price.checkFormatNumStringNull() && !item.balance_usd.checkFormatNumStringNull()) {
            balance.setValueFormatText(
                "${item.balance_usd.toDouble() / item.main_token_price.toDouble()}",
                2,
                item.main_token_symbol
            )

        } else {
            balance.setValueFormatPriceText(
                item.balance_usd
            )
        }
        // The sub value is the raw token amount in both modes, so only the main value changes when
        // the mode is toggled.
        balance.setSubValueFormatText(
            item.balance_amount,
            2
        )


        //总买入和均价
        val totalBuyAndAvgBuyPrice = holder.getView<TitleTextView>(R.id.tv_total_buy)
        totalBuyAndAvgBuyPrice.setValueFormatPriceText(
            item.total_purchase_usd
        )
        totalBuyAndAvgBuyPrice.setSubValueFormatPriceText(
            item.average_purchase_price_usd
        )
        // The title is the localized label followed by the current currency symbol in parentheses.
        // It is rebuilt on every bind, so a currency change shows on the next bind.
        totalBuyAndAvgBuyPrice.setTitleText("${totalBuyAndAvgBuyPrice.context.getString(R.string.total_buy_and_avg_buy_price)}(${PriceUtil.getCurrencySymbol()})")

        //总卖出和均卖
        val totalSellAndAvgSellPrice = holder.getView<TitleTextView>(R.id.tv_total_sell)
        totalSellAndAvgSellPrice.setValueFormatPriceText(
            item.total_sold_usd
        )
        totalSellAndAvgSellPrice.setSubValueFormatPriceText(
            item.average_sold_price_usd
        )
        totalSellAndAvgSellPrice.setTitleText("${totalSellAndAvgSellPrice.context.getString(R.string.total_sold_and_avg_sold_price)}(${PriceUtil.getCurrencySymbol()})")

        val tvInAndOut = holder.getView<TitleTextView>(R.id.tv_in_out)
        tvInAndOut.setValueFormatText(item.total_transfer_in_amount)
        tvInAndOut.setSubValueFormatText(item.total_transfer_out_amount)

        val tvSwap = holder.getView<TitleTextView>(R.id.tv_ts_count)
        // Numeric counts are reformatted through PriceUtil. Non-numeric strings are passed through
        // unchanged rather than parsed.
        val totalBuy = if (!item.total_purchase.checkFormatNumStringNull()) {
            PriceUtil.formatPriceByRate2(item.total_purchase.toDouble(), 0, false, false)
        } else {
            item.total_purchase
        }

        val totalSell = if (!item.total_sold.checkFormatNumStringNull()) {
            PriceUtil.formatPriceByRate2(item.total_sold.toDouble(), 0, false, false)
        } else {
            item.total_sold
        }
        // The buy and sell counts are joined with "/" into one styled string. The plain text
        // colour set next is a base for any spans that string does not cover.
        val ts = AveStringUtils.generateColorfulString(context, totalBuy, totalSell, "/")
        tvSwap.setValueTextColorById(R.color.text_color_gray_light)
        tvSwap.setValueText(ts)
        // The listener only acts when the clicked view is a TitleTextView with a title view. It
        // mutates the bound item, so the next convert call picks the other balance branch.
        val listener = View.OnClickListener {
            when (it) {
                is TitleTextView -> {
                    it.titleTextView?.let { tv ->
                        item.isShowTokenBalance = !item.isShowTokenBalance
                        updateBalanceIcon(tv, item)
                        notifyItemChanged(holder.absoluteAdapterPosition)
                    }

                }
            }
        }
        holder.getView<TitleTextView>(R.id.tv_balance).setOnClickListener(listener)
        // The share button ignores the row's data and shares the invite code from the adapter
        // context.
        holder.getView<ShapeLayout>(R.id.sl_share).setOnClickListener {
            AveAppUtils.shareInviteCode(context)
        }
    }


    /**
     * Sets the toggle icon to match the item's current mode. It is called both on bind and on tap,
     * so the icon never lags behind the flag.
     */
    fun updateBalanceIcon(tv: TextView, item: WalletDetailTokenInfo) {
        val id = if (item.isShowTokenBalance) {
            R.mipmap.ic_txs_amount_sol
        } else {
            R.mipmap.ic_txs_amount_usdt
        }
        val drawable = ContextCompat.getDrawable(
            context,
            id
        )
        // setCompoundDrawables uses the drawable's own bounds, so without this 12dp square the
        // icon would not be drawn at a size. It is placed on the right of the title.
        drawable?.setBounds(0, 0, 12.dp, 12.dp)
        tv.compoundDrawablePadding = 4.dp
        tv.setCompoundDrawables(null, null, drawable, null)
    }

}
