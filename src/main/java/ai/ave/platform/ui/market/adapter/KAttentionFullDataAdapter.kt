/*
 * Fills one row of a sortable list with a single holder's trading statistics from a
 * MainChipHolderStatsInfo. convert is the entry point: it first calls bindBalance and bindProfit,
 * then binds buy and sell totals, realized and unrealized profit, transfers, average and maximum
 * trade prices, the first incoming-transfer source address and time for both the main coin and the
 * token, and the main coin balance. Most amounts are coloured by sign: the rise colour for
 * positive buys, transfers in and gains, the fall colour for sells, transfers out and losses, and
 * the normal colour when the value is zero. The ratioMode flag changes what the balance-ratio
 * column shows. Sorting uses the helper passed to the constructor, which createSortHelper binds to
 * this adapter.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.adapter.MainChipHolderAdapter
import ai.ave.platform.model.MainChipHolderStatsInfo
import ai.ave.platform.ui.base.adapter.BaseSortAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.sort.BaseListSortHelper

import android.widget.ProgressBar

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlin.math.abs

/**
 * The sort helper is supplied by the caller rather than created here, so whoever builds the
 * adapter decides how rows are ordered.
 */
class KAttentionFullDataAdapter(val helper: BaseListSortHelper<MainChipHolderStatsInfo>) :
    BaseSortAdapter<MainChipHolderStatsInfo>(R.layout.layout_main_chip_info_list_item) {

    /**
     * When true, the balance-ratio column shows balance_ratio as a percentage; when false, it
     * shows the raw token balance. Rows pick up a change only when they are bound again.
     */
    var ratioMode: Boolean = true

    /**
     * Calls bindBalance and bindProfit before its own fields, so both must finish without throwing
     * for the rest of the row to be filled. bindProfit also writes tv_main_chip_unrealized_profit,
     * and this method later overwrites that view using the same rules.
     */
    override fun convert(holder: BaseViewHolder, item: MainChipHolderStatsInfo) {
        // The currency symbol and colours are read again on every bind, so a change to the
        // currency or theme shows up as soon as rows rebind.
        val currency = PriceUtil.currencySymbol
        val mRiseColor = AveAppUtils.getRiseColor(context)
        val mFallColor = AveAppUtils.getFallColor(context)
        val mNormalColor = AveAppUtils.getAttrResourceValue(context, R.attr.market_k_info_color)

        bindBalance(holder, item)
        bindProfit(holder, item)

        val buyValue = item.bought_usd
        // Only a strictly positive buy total gets the rise colour; zero or any other value keeps
        // the normal info colour.
        val buyColor = if (buyValue > 0.0) mRiseColor else mNormalColor
        holder.setText(
            R.id.tv_main_chip_total_buy_value,
            currency + PriceUtil.formatPriceByRate2(buyValue, 2, true, true, true)
        )
        holder.setTextColor(R.id.tv_main_chip_total_buy_value, buyColor)
        holder.setText(
            R.id.tv_main_chip_total_buy_count,
            PriceUtil.formatPriceByRate2(item.bought, 2, false, true)
        )

        val sellValue = item.sold_usd
        // Sells use the fall colour, so buys and sells are shown in opposite colours.
        val sellColor = if (sellValue > 0.0) mFallColor else mNormalColor
        holder.setText(
            R.id.tv_main_chip_total_sell_value,
            currency + PriceUtil.formatPriceByRate2(sellValue, 2, true, true, true)
        )
        holder.setTextColor(R.id.tv_main_chip_total_sell_value, sellColor)
        holder.setText(
            R.id.tv_main_chip_total_sell_count,
            PriceUtil.formatPriceByRate2(item.sold, 2, false, true, true)
        )

        // Truncates the address to its first 4 and last 4 characters joined by "...". A value of
        // 10 characters, for example, shows characters 1–4 and 7–10.
        if (!item.sol_first_transfer_in_from.isNullOrEmpty()) {
            holder.setText(
                R.id.tv_main_token_source_address,
                "${item.sol_first_transfer_in_from.substring(0, 4)}...${
                    item.sol_first_transfer_in_from.substring(
                        item.sol_first_transfer_in_from.length - 4
                    )
                }"
            )
        } else {
            holder.setText(R.id.tv_main_token_source_address, "--")
        }

        if (!item.sol_first_transfer_in_time.isNullOrEmpty()) {
            // Removes everything up to and including the first hyphen of the parsed time, then
            // turns the remaining hyphens into slashes. If the string has no hyphen, indexOf
            // returns -1, the substring starts at 0, and the whole string is kept.
            var itemTimeStr = AveDateUtils.parseTime(item.sol_first_transfer_in_time)
            itemTimeStr = itemTimeStr.substring(itemTimeStr.indexOf("-") + 1)
            itemTimeStr = itemTimeStr.replace("-", "/")
            holder.setText(R.id.tv_main_token_source_time, itemTimeStr)
        } else {
            holder.setText(R.id.tv_main_token_source_time, "--")
        }

        val realizedProfitValue = item.realized_profit
        // Kept as-is for exactly zero, shown with currencySymbol like the other amounts.
        var realizedProfitStr = "${currency}0"
        val realizedProfitColor: Int
        // Positive values get a "+" and the rise colour. Negative values get a "-" and the fall
        // colour, with abs() so the formatted number carries no second minus sign. Exactly 0.0
        // keeps the default text.
        if (realizedProfitValue > 0.0) {
            realizedProfitStr =
                "+$currency${PriceUtil.formatPriceByRate2(realizedProfitValue, 2, true, true, true)}"
            realizedProfitColor = mRiseColor
        } else if (realizedProfitValue == 0.0) {
            realizedProfitColor = mNormalColor
        } else {
            realizedProfitStr =
                "-$currency${
                    PriceUtil.formatPriceByRate2(
                        abs(realizedProfitValue),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            realizedProfitColor = mFallColor
        }
        holder.setText(R.id.tv_main_chip_realized_profit, realizedProfitStr)
        holder.setTextColor(R.id.tv_main_chip_realized_profit, realizedProfitColor)

        val unRealizedProfitValue = item.unrealized_profit
        var unRealizedProfitStr = "${currency}0"
        val unRealizedProfitColor: Int
        // Uses the same three-way sign rule as realized profit. Its result replaces what
        // bindProfit has already written to this view.
        if (unRealizedProfitValue > 0.0) {
            unRealizedProfitStr =
                "+$currency${
                    PriceUtil.formatPriceByRate2(
                        abs(unRealizedProfitValue),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            unRealizedProfitColor = mRiseColor
        } else if (unRealizedProfitValue == 0.0) {
            unRealizedProfitColor = mNormalColor
        } else {
            unRealizedProfitStr =
                "-$currency${
                    PriceUtil.formatPriceByRate2(
                        abs(unRealizedProfitValue),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            unRealizedProfitColor = mFallColor
        }
        holder.setText(R.id.tv_main_chip_unrealized_profit, unRealizedProfitStr)
        holder.setTextColor(R.id.tv_main_chip_unrealized_profit, unRealizedProfitColor)

        val transferInValue = item.transfer_in
        // Defaults to "+". If transfer_in is zero or negative, the prefix is cleared and the
        // normal colour is used, so zero shows as a bare number with no sign.
        var transferInPrefix = "+"
        if (transferInValue > 0.0) {
            AveAppUtils.setRiseFallColorOnText(
                holder.getView(R.id.tv_main_chip_transfer_in_value),
                true
            )
        } else {
            holder.setTextColor(R.id.tv_main_chip_transfer_in_value, mNormalColor)
            transferInPrefix = ""
        }

        holder.setText(
            R.id.tv_main_chip_transfer_in_value,
            transferInPrefix + PriceUtil.formatPriceByRate2(
                item.transfer_in,
                2,
                false,
                true,
                true
            )
        )

        val transferOutValue = item.transfer_out
        var transferOutPrefix = "-"
        // Mirrors transfer in, but a positive transfer_out gets a "-" prefix and the fall colour
        // through setRiseFallColorOnText(…, false).
        if (transferOutValue > 0.0) {
            AveAppUtils.setRiseFallColorOnText(
                holder.getView(R.id.tv_main_chip_transfer_out_value),
                false
            )
        } else {
            holder.setTextColor(R.id.tv_main_chip_transfer_out_value, mNormalColor)
            transferOutPrefix = ""
        }

        holder.setText(
            R.id.tv_main_chip_transfer_out_value,
            transferOutPrefix + PriceUtil.formatPriceByRate2(
                item.transfer_out,
                2,
                false,
                true,
                true
            )
        )

        // Averages use a different flag combination from the totals (true, false, and no fifth
        // argument) and are never coloured by sign.
        holder.setText(
            R.id.tv_main_chip_buy_price_avg,
            currency + PriceUtil.formatPriceByRate2(item.avg_purchase_price, 2, true, false)
        )
        holder.setText(
            R.id.tv_main_chip_sell_price_avg,
            currency + PriceUtil.formatPriceByRate2(item.avg_sale_price, 2, true, false)
        )

        // The colour is set before the text. Since only the text follows, the order makes no
        // difference to the result.
        if (item.max_single_purchase_usd > 0.0) {
            AveAppUtils.setRiseFallColorOnText(holder.getView(R.id.tv_main_chip_buy_value_max), true)
        } else {
            holder.setTextColor(R.id.tv_main_chip_buy_value_max, mNormalColor)
        }

        if (item.max_single_sold_usd > 0.0) {
            AveAppUtils.setRiseFallColorOnText(holder.getView(R.id.tv_main_chip_sell_value_max), false)
        } else {
            holder.setTextColor(R.id.tv_main_chip_sell_value_max, mNormalColor)
        }

        holder.setText(
            R.id.tv_main_chip_buy_value_max,
            currency + PriceUtil.formatPriceByRate2(
                item.max_single_purchase_usd,
                2,
                true,
                true,
                true
            )
        )
        holder.setText(
            R.id.tv_main_chip_sell_value_max,
            currency + PriceUtil.formatPriceByRate2(
                item.max_single_sold_usd,
                2,
                true,
                true,
                true
            )
        )

        /*持币的token源*/
        if (!item.token_first_transfer_in_from.isNullOrEmpty()) {
            // Uses the same 4-plus-4 truncation as the main coin source above, applied to the
            // token's first incoming transfer.
            holder.setText(
                R.id.tv_token_source_address,
                "${item.token_first_transfer_in_from.substring(0, 4)}...${
                    item.token_first_transfer_in_from.substring(
                        item.token_first_transfer_in_from.length - 4
                    )
                }"
            )
        } else {
            holder.setText(R.id.tv_token_source_address, "--")
        }

        // Uses the same time trimming as the main coin source time: the part up to the first
        // hyphen is dropped and the remaining hyphens become slashes.
        if (!item.token_first_transfer_in_time.isNullOrEmpty()) {
            var itemTimeStr = AveDateUtils.parseTime(item.token_first_transfer_in_time)
            itemTimeStr = itemTimeStr.substring(itemTimeStr.indexOf("-") + 1)
            itemTimeStr = itemTimeStr.replace("-", "/")
            holder.setText(R.id.tv_token_source_time, itemTimeStr)
        } else {
            holder.setText(R.id.tv_token_source_time, "--")
        }

        // The main coin balance is shown without a currency symbol or colour.
        holder.setText(
            R.id.tv_main_chip_sol,
            PriceUtil.formatPriceByRate2(item.main_coin_balance, 2, false, false)
        )
    }

    /**
     *
     * 绑定持仓信息
     * */
    fun bindBalance(holder: BaseViewHolder, holderStats: MainChipHolderStatsInfo) {
        // A balance of exactly -1.0 marks a cleared (fully sold) position. Every other value,
        // including 0, is treated as a live holding.
        val balanceValue = holderStats.balance
        val isClearance: Boolean
        var mBalance = "--"
        val balanceColor: Int
        val balanceRatio: String
        isClearance = balanceValue == -1.0
        // A cleared row takes its colour from MainChipHolderAdapter, so both adapters show cleared
        // positions in the same colour.
        balanceColor = if (isClearance) {
            MainChipHolderAdapter.clearanceColor
        } else {
            AveAppUtils.getAttrResourceValue(
                holder.itemView.context,
                R.attr.text_color_primary
            )
        }
        if (isClearance) {
            mBalance = holder.itemView.context.getString(R.string.clearance)
            balanceRatio = "--"
        } else if (ratioMode) {
            mBalance =
                PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                    holderStats.balance_usd,
                    2,
                    true,
                    true,
                    true
                )
            val rate =
                PriceUtil.formatPriceByRate2(holderStats.balance_ratio * 100, 2, false, false)
            balanceRatio =
                if (holderStats.balance_ratio * 100 < 0.01) "<0.01%" else "$rate%"
        } else {
            // Outside ratio mode, the main text is still the USD balance; only the ratio column
            // switches to the token balance.
            mBalance =
                PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                    holderStats.balance_usd,
                    2,
                    true,
                    true,
                    true
                )
            balanceRatio =
                PriceUtil.formatPriceByRate2(holderStats.balance, 2, false, true, true)
        }
        // The token amount is hidden for cleared positions and shown again otherwise. Setting it
        // both ways matters because row views are recycled and could otherwise keep a previous
        // row's state.
        if (!isClearance) {
            holder.setGone(R.id.tv_token_amount, false)
            holder.setText(
                R.id.tv_token_amount,
                PriceUtil.formatPriceByRate2(holderStats.balance, 2, false, true, true)
            )
        } else
            holder.setGone(R.id.tv_token_amount, true)
        holder.setText(R.id.tv_main_chip_balance, mBalance)
        holder.setTextColor(R.id.tv_main_chip_balance, balanceColor)
        holder.setText(R.id.tv_main_chip_balance_ratio, balanceRatio)

        val fullHoldValue = holderStats.max_balance
        var fullHoldPercent = 0
        // The progress bar shows current balance as a percentage of max_balance, truncated to an
        // integer: a balance of 250 with a max of 1000 gives 25. If max_balance is not positive,
        // the division is skipped and the percent stays 0.
        if (fullHoldValue > 0.0) {
            fullHoldPercent = ((holderStats.balance * 100) / fullHoldValue).toInt()
        }
        // Hidden for cleared rows. A percent of 0 is drawn as 1 so that live holdings always show
        // a sliver of bar.
        holder.setGone(R.id.pb_progress, isClearance)
        (holder.getView(R.id.pb_progress) as ProgressBar).setProgress(if (fullHoldPercent != 0) fullHoldPercent else 1)
    }


    /**
     * Binds the injected helper to this adapter each time it is requested and returns that same
     * helper instance.
     */
    override fun createSortHelper(): BaseListSortHelper<MainChipHolderStatsInfo> =
        helper.apply {
            bindAdapter(this@KAttentionFullDataAdapter)
        }

    /**
     * Always true, so the base adapter always sorts the data through the helper.
     */
    override fun isNeedSortData() = true

    /**
     * 持币成本与盈亏
     * */
    fun bindProfit(holder: BaseViewHolder, holderStats: MainChipHolderStatsInfo) {
        // Reads the currency and colours itself rather than sharing convert's values, so it can
        // also be called on its own.
        val currency = PriceUtil.currencySymbol
        val mRiseColor = AveAppUtils.getRiseColor(context)
        val mFallColor = AveAppUtils.getFallColor(context)
        val mNormalColor = AveAppUtils.getAttrResourceValue(context, R.attr.market_k_info_color)

        val totalProfit = holderStats.total_profit
        var totalProfitValue = "--"
        val totalProfitRatioValue: String
        val totalProfitColor: Int
        // The sign of total_profit decides the prefix and colour of both the amount and the ratio.
        // The ratio always follows the profit's sign, whatever the sign of total_profit_ratio
        // itself.
        if (totalProfit > 0.0) {
            totalProfitValue =
                "+${currency}${PriceUtil.formatPriceByRate2(abs(totalProfit), 2, true, true, true)}"
            // The ratio is multiplied by 100 and made absolute. For example, total_profit_ratio
            // -0.1234 with a negative profit is formatted from 12.34 and shown with a leading "-"
            // and a trailing "%".
            totalProfitRatioValue =
                "+${
                    PriceUtil.formatPriceByRate2(
                        abs(holderStats.total_profit_ratio) * 100,
                        2,
                        false,
                        true,
                        true
                    )
                }%"
            totalProfitColor = mRiseColor
        } else if (totalProfit == 0.0) {
            // Zero uses currencySymbol here, as do the realized and unrealized fields.
            totalProfitValue = "${currency}0"
            totalProfitRatioValue = "0%"
            totalProfitColor = mNormalColor
        } else {
            totalProfitValue =
                "-${currency}${
                    PriceUtil.formatPriceByRate2(
                        abs(totalProfit),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            totalProfitRatioValue =
                "-${
                    PriceUtil.formatPriceByRate2(
                        abs(holderStats.total_profit_ratio) * 100,
                        2,
                        false,
                        true,
                        true
                    )
                }%"
            totalProfitColor = mFallColor
        }
        holder.setText(R.id.tv_main_chip_total_profit, totalProfitValue)
        holder.setText(R.id.tv_main_chip_total_profit_ratio, totalProfitRatioValue)
        // The amount and the ratio always share one colour, taken from the profit branch.
        holder.setTextColor(R.id.tv_main_chip_total_profit, totalProfitColor)
        holder.setTextColor(R.id.tv_main_chip_total_profit_ratio, totalProfitColor)

        // Uses the same sign rule as in convert. Any display change must be made in both places,
        // because convert's copy is the one that stays on screen.
        val unRealizedProfitValue = holderStats.unrealized_profit
        var unRealizedProfitStr = "${currency}0"
        val unRealizedProfitColor: Int
        if (unRealizedProfitValue > 0.0) {
            unRealizedProfitStr =
                "+$currency${
                    PriceUtil.formatPriceByRate2(
                        abs(unRealizedProfitValue),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            unRealizedProfitColor = mRiseColor
        } else if (unRealizedProfitValue == 0.0) {
            unRealizedProfitColor = mNormalColor
        } else {
            unRealizedProfitStr =
                "-$currency${
                    PriceUtil.formatPriceByRate2(
                        abs(unRealizedProfitValue),
                        2,
                        true,
                        true,
                        true
                    )
                }"
            unRealizedProfitColor = mFallColor
        }
        holder.setText(R.id.tv_main_chip_unrealized_profit, unRealizedProfitStr)
        holder.setTextColor(R.id.tv_main_chip_unrealized_profit, unRealizedProfitColor)
    }

}
