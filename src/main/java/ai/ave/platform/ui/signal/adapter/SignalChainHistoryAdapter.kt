/*
 * Renders trading-signal entries as cards in a RecyclerView, filling each card from one
 * SignalInfo: token and chain icons, price and change, a K-line chart, buy and sell counts, an
 * HTML summary built by buildContentText, and a row of tag icons and labels. The tag row is built
 * by first reducing the entry's dynamicTag list in place to at most one "signal-" tag, then
 * drawing every remaining tag. Each view holder runs its own one-second Timer that refreshes the
 * relative time, and the first_buy summary, on the main thread. The timer is cancelled before each
 * rebind and whenever the holder is detached or recycled. Card clicks open the market page, and
 * bot clicks go to the optional listener.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSignalChainItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

/**
 * The two SignalInfo objects handed to the base adapter carry loadType 1 and 3, while
 * getAllSignalData keeps only loadType 2. So these two objects are left out of that result as long
 * as their loadType stays unchanged.
 */
class SignalChainHistoryAdapter(list: MutableList<SignalInfo>? = null) :
    BaseLoadMoreAdapter<SignalInfo>(
        list, SignalInfo().apply {
            loadType = 1
        }, SignalInfo().apply {
            loadType = 3
        }
    ) {

    // Returns a new list holding only entries whose loadType is 2, in adapter order. It is null
    // when the base list is null and empty when nothing matches.
    fun getAllSignalData(): MutableList<SignalInfo>? {
        return getDataList()?.filter { (it as SignalInfo).loadType == 2 }
            ?.toMutableList()
    }


    // The binding is inflated with attachToParent false, because RecyclerView attaches the item
    // view itself.
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SignalViewHolder(LayoutSignalChainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Owns the per-row refresh timer. mTimer and mTask are replaced on every bind and cleared by
    // stopTimer, so at most one live pair belongs to a holder at a time.
    inner class SignalViewHolder(val binding: LayoutSignalChainItemBinding) :
        BaseLoadMoreViewHolder(binding) {

        var mTimer: Timer? = null
        var mTask: TimerTask? = null

        /**
         * Skips all work unless info is a SignalInfo. Every view is reset on each call, because
         * holders are reused across rows.
         */
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            (info as? SignalInfo)?.let {
                // A non-empty logoUrl shows the loaded icon. Otherwise the icon is hidden but
                // keeps its space, and the first letter of the symbol is shown in upper case, for
                // example "pepe" gives "P". An empty symbol gives an empty letter.
                it.logoUrl.takeIf { !it.isNullOrEmpty() }?.run {
                    binding.ivToken.visibility = View.VISIBLE
                    binding.tvTokenChar.visibility = View.GONE
                    AveAppUtils.loadCoinIcon(
                        binding.root.context,
                        it.logoUrl,
                        it.chain,
                        it.token,
                        binding.ivToken
                    )
                } ?: run {
                    binding.ivToken.visibility = View.INVISIBLE
                    binding.tvTokenChar.visibility = View.VISIBLE
                    binding.tvTokenChar.text =
                        it.symbol.firstOrNull()?.toString()?.uppercase() ?: ""
                }
                AveAppUtils.loadChainIcon(binding.root.context, it.chain, binding.ivChain)
                binding.tvTokenName.text = "${it.symbol}"
                binding.tvChainName.text =
                    "/${AveAppUtils.walletChainToMainName(it.chain)}"
                binding.tvTokenTime.text =
                    "${AveDateUtils.showTimeAgoByUTC(it.updateTime)}"
                // Unknown signal types map to an empty label, which hides the whole type pill in
                // the next step.
                val type = when (it.type) {
                    "multi_buy" -> binding.root.context.getString(R.string.signal_multi_buy_text)
                    "first_buy" -> binding.root.context.getString(R.string.signal_first_buy_text)
                    "stop_loss" -> binding.root.context.getString(R.string.signal_stop_loss_text)
                    "take_profit" -> binding.root.context.getString(R.string.signal_take_profit_text)
                    else -> ""
                }
                binding.llType.visibility =
                    if (type.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvType.text = type
                // stop_loss uses the fall colour for text, and its background is picked from
                // isRiseRed so it matches that fall colour. Every other type, including unknown
                // ones, uses the rise colour and the opposite background.
                if (it.type == "stop_loss") {
                    AveAppUtils.setRiseFallColorOnText(binding.tvType, false)
                    binding.llType.background =
                        binding.root.context.getDrawable(if (AveAppUtils.isRiseRed(binding.root.context)) R.drawable.shape_round_corner_green_alpha else R.drawable.shape_round_corner_red_alpha)
                    binding.ivTypeIcon.setImageResource(if (AveAppUtils.isRiseRed(binding.root.context)) R.mipmap.ic_smart_buy else R.mipmap.ic_smart_sell)
                } else {
                    AveAppUtils.setRiseFallColorOnText(binding.tvType, true)
                    binding.llType.background =
                        binding.root.context.getDrawable(if (AveAppUtils.isRiseRed(binding.root.context)) R.drawable.shape_round_corner_red_alpha else R.drawable.shape_round_corner_green_alpha)
                    binding.ivTypeIcon.setImageResource(if (AveAppUtils.isRiseRed(binding.root.context)) R.mipmap.ic_smart_sell else R.mipmap.ic_smart_buy)
                }
                binding.tvPrice.text = "${PriceUtil.currencySymbol}${
                    PriceUtil.formatPriceByRate2(
                        it.currentPriceUsd.toDouble(),
                        4,
                        true,
                        false
                    )
                }"
                // Only a strictly positive change gets a "+" prefix, so 0 shows with no sign. The
                // colour check below uses >= 0, so a zero change is still drawn in the rise
                // colour.
                val priceChange =
                    if (it.priceChange.toDouble() > 0) "+" else ""
                binding.tvChange.text = "${priceChange}${
                    PriceUtil.formatPriceByRate2(
                        it.priceChange.toDouble(),
                        2,
                        false,
                        false
                    )
                }%"
                AveAppUtils.setRiseFallColorOnText(
                    binding.tvChange,
                    it.priceChange.toDouble() >= 0
                )
                // Inside run, this is the kline list and it is still the SignalInfo. An empty or
                // null kline leaves the chart holding whatever the previous row drew.
                it.kline?.run {
                    if (this.isNotEmpty()) {
                        // A measured width of 0 means the chart has not been laid out yet. The
                        // data is then set in a posted runnable, so it is applied after layout
                        // when the chart has a size.
                        if (binding.vvKChart.measuredWidth == 0) {
                            binding.vvKChart.post { updateKLine(this@SignalViewHolder, it) }
                        } else {
                            binding.vvKChart.setKLineData(it.kline, it.dailyOpenPrice)
                        }
                    }
                }
                binding.tv24AmountValue.text =
                    "${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate2(it.txValue.toDouble(), 2, true)}"
                // The buy and sell counts are formatted with 0 decimals, each wrapped in a font
                // tag with the rise or fall colour, and then joined as "buy/sell" for
                // Html.fromHtml.
                val buyCount =
                    "<font color='${AveAppUtils.getRiseColorStr(binding.root.context)}'>${
                        PriceUtil.formatPriceByRate2(
                            it.buyTxCount.toDouble(),
                            0,
                            false,
                            false
                        )
                    }</font>"
                val sellCount =
                    "<font color='${AveAppUtils.getFallColorStr(binding.root.context)}'>${
                        PriceUtil.formatPriceByRate2(
                            it.sellTxCount.toDouble(),
                            0,
                            false,
                            false
                        )
                    }</font>"
                binding.tv24hVolumeValue.text =
                    Html.fromHtml(String.format("%s/%s", buyCount, sellCount))
                binding.tvSignalContent.text =
                    Html.fromHtml(buildContentText(binding.root.context, it))
                // Tag views are rebuilt from scratch on each bind, so old labels from a reused
                // holder never remain.
                binding.llTokenLabel.removeAllViews()
                // Collects the "signal-" tags into a separate copy before the model list is
                // changed, then drops any "signal-smarter" ones from that copy.
                val tags = it.dynamicTag?.filter {
                    it.startsWith("signal-")
                }?.toMutableList()
                tags?.removeIf { matchesSmarterFilter({o -> o.startsWith("signal-smarter")}, it) }
                // This mutates the model's dynamicTag, removing every "signal-" entry, smarter
                // ones included. After the next step at most one signal tag is added back. A later
                // rebind of the same item therefore yields the same single tag.
                it.dynamicTag?.removeIf { matchesSignalFilter({o -> o.startsWith("signal-")}, it) }
                // keep only the signal tag with the greatest last segment
                tags?.takeIf { it.isNotEmpty() }?.sortedWith(
                    compareByDescending<String> { it.split("-").last().toLongOrNull() }
                        .thenByDescending { it.split("-").last() }
                )
                    ?.let { sortedTags -> it.dynamicTag?.add(sortedTags.first()) }
                // The sort compares the last "-" segment as a Long, descending. A segment that
                // does not parse becomes null, which sorts after every number, and ties fall back
                // to descending string order. For example, "signal-kol_buy-5" and
                // "signal-dev_sold_out-12" keep only the dev_sold_out tag.
                it.dynamicTag?.forEach { tag ->
                    if (!tag.isNullOrEmpty()) {
                        // For a signal tag the icon name is its second segment, so
                        // "signal-kol_buy-5" gives "kol_buy". Any other tag is used whole as the
                        // icon name.
                        var iconName = if (tag.startsWith("signal-")) tag.split("-")[1] else tag
                        // isRiskSignal tests the full tag, not iconName, and risk tags get "_a"
                        // appended to the icon name.
                        if (isRiskSignal(tag)) {
                            iconName += "_a"
                        }
                        // The label is chosen by substring on the full tag, and the first match
                        // wins. A tag matching none of them gets no label, only an icon.
                        val tagText = if (tag.contains("dev_add_liq")) {
                            binding.root.context.getString(R.string.treasure_signal_dev_add_liq)
                        } else if (tag.contains("dev_remove_liq")) {
                            binding.root.context.getString(R.string.treasure_signal_dev_remove_liq)
                        } else if (tag.contains("dev_burn_liq")) {
                            binding.root.context.getString(R.string.treasure_signal_dev_burn_liq)
                        } else if (tag.contains("dev_sold_out")) {
                            binding.root.context.getString(R.string.treasure_signal_dev_sold_out)
                        } else if (tag.contains("kol_call")) {
                            binding.root.context.getString(R.string.treasure_signal_kol_call)
                        } else if (tag.contains("kol_buy")) {
                            binding.root.context.getString(R.string.treasure_signal_kol_buy)
                        } else if (tag.contains("kol_sell")) {
                            binding.root.context.getString(R.string.treasure_signal_kol_sell)
                        } else {
                            ""
                        }
                        val iconView = ImageView(binding.root.context)
                        val size = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                        // An icon followed by a label sits closer to it (dp_2). An icon-only tag
                        // leaves dp_4 before the next tag.
                        val marginEnd = binding.root.context.resources.getDimensionPixelSize(
                            if (tagText.isNotEmpty()) R.dimen.dp_2 else R.dimen.dp_4
                        )
                        val marginTop = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_1)
                        val iconParams = LinearLayout.LayoutParams(size, size)
                        iconParams.setMargins(0, marginTop, marginEnd, 0)
                        AveAppUtils.loadTagIcon(
                            binding.root.context, iconName, iconView, false
                        )
                        binding.llTokenLabel.addView(iconView, iconParams)
                        if (tagText.isNotEmpty()) {
                            val txt = TextView(binding.root.context)
                            val txtParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            txtParams.setMargins(0, 0, marginEnd, 0)
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                            txt.includeFontPadding = false
                            // Label colour is also chosen by substring. Tags containing "buy" or
                            // "add" use the rise colour, and "sell" or "remove" use the fall
                            // colour. dev_burn_liq, dev_sold_out and kol_call contain none of
                            // these, so they fall to the neutral colour.
                            if (tag.contains("buy") || tag.contains("add")) {
                                txt.setTextColor(AveAppUtils.getRiseColor(binding.root.context))
                            } else if (tag.contains("sell") || tag.contains("remove")) {
                                txt.setTextColor(AveAppUtils.getFallColor(binding.root.context))
                            } else {
                                txt.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.text_color_tab_light
                                    )
                                )
                            }
                            txt.text = tagText
                            binding.llTokenLabel.addView(txt, txtParams)
                        }
                    }
                }
                // The listeners capture this bind's info, so each rebind replaces them with ones
                // for the new row.
                binding.root.setOnClickListener {
                    openCoinMarket(info, this, it)
                }
                binding.llBot.setOnClickListener {
                    notifyBotPage(this@SignalChainHistoryAdapter, info, it)
                }
                // The previous row's timer must be cancelled first. Otherwise a reused holder
                // would keep a second timer writing an older item's time into these views.
                stopTimer()
                mTimer = Timer()
                mTask = @SuppressLint("SetTextI18n")
                object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own background thread, so the view update
                        // is posted to the main thread.
                        binding.tvTokenTime.post {
                            refreshTimeAndContent(this@SignalViewHolder, it, info, this@SignalChainHistoryAdapter)
                        }
                    }
                }
                // The first run happens immediately, then every 1000 ms, until stopTimer cancels
                // it.
                mTimer?.schedule(mTask, 0, 1000)
            }
        }

        /**
         * Both helpers just apply the given predicate to the tag.
         */
        private fun matchesSmarterFilter(predicate: (String) -> Boolean, tag: String): Boolean = predicate(tag)

        private fun matchesSignalFilter(predicate: (String) -> Boolean, tag: String): Boolean = predicate(tag)

        /**
         * Runs from the posted runnable. It reads kline and dailyOpenPrice from the SignalInfo
         * captured at bind time.
         */
        private fun updateKLine(holder: SignalViewHolder, signalInfo: SignalInfo) {
            holder.binding.vvKChart.setKLineData(signalInfo.kline, signalInfo.dailyOpenPrice)
        }

        /**
         * The holder's context must be an Activity, or the cast throws. Only token, chain and
         * symbol are copied into the CoinInfo passed on.
         */
        private fun openCoinMarket(info: BaseLoadMoreInfo?, holder: SignalChainHistoryAdapter.SignalViewHolder, view: View) {
            val coinInfo = CoinInfo()
            coinInfo.token = (info as SignalInfo).token
            coinInfo.chain = info.chain
            coinInfo.symbol = info.symbol
            AveAppUtils.openMarketPage(holder.binding.root.context as Activity, coinInfo)
        }

        /**
         * Does nothing when no listener is set, because of the safe call.
         */
        private fun notifyBotPage(adapter: SignalChainHistoryAdapter, info: BaseLoadMoreInfo?, view: View) {
            adapter.listener?.onBotPage(info as SignalInfo)
        }

        /**
         * Called once per second. Only first_buy content is rebuilt, since its text embeds a
         * relative time taken from data.time. The other types' text has no relative time and stays
         * as bound.
         */
        private fun refreshTimeAndContent(holder: SignalViewHolder, signalInfo: SignalInfo, info: BaseLoadMoreInfo?, adapter: SignalChainHistoryAdapter) {
            holder.binding.tvTokenTime.text =
                        "${AveDateUtils.showTimeAgoByUTC(signalInfo.updateTime)}"
            if ((info as SignalInfo).type == "first_buy") {
                holder.binding.tvSignalContent.text =
                    Html.fromHtml(adapter.buildContentText(holder.binding.root.context, signalInfo))
            }
        }

        /**
         * Cancels both the Timer and its task and clears the fields. Calling it again, or before
         * any bind, is harmless because both fields are null-checked.
         */
        fun stopTimer() {
            mTimer?.let {
                it.cancel()
                mTimer = null
            }
            mTask?.let {
                it.cancel()
                mTask = null
            }
        }
    }

    // Fills the localized template for the signal type with formatted values. Values wrapped in
    // font tags are meant for Html.fromHtml. Any unknown type returns an empty string.
    fun buildContentText(context: Context, info: SignalInfo):String{
        var content = ""
        when (info.type) {
            "multi_buy" -> {
                // Profit is coloured rise only when strictly positive, so a zero profit uses the
                // fall colour.
                content =
                    String.format(
                        context.getString(R.string.signal_multi_buy_content_text),
                        PriceUtil.formatPriceByRate2(info.data.walletCount.toDouble(), 0, false).toString(),
                        "${PriceUtil.currencySymbol}${
                            PriceUtil.formatPriceByRate2(
                                info.data.buyValue.toDouble(),
                                2,
                                true
                            )
                        }",
                        "${PriceUtil.currencySymbol}${
                            PriceUtil.formatPriceByRate2(
                                info.data.holdValue.toDouble(),
                                2,
                                true
                            )
                        }",
                        "${PriceUtil.currencySymbol}${
                            PriceUtil.formatPriceByRate2(
                                info.data.averageBuyPrice.toDouble(),
                                4,
                                true,
                                false
                            )
                        }",
                        "<font color='${
                            if (info.data.profit.toDouble() > 0) AveAppUtils.getRiseColorStr(
                                context
                            ) else AveAppUtils.getFallColorStr(context)
                        }'>${PriceUtil.currencySymbol}${
                            PriceUtil.formatPriceByRate2(
                                info.data.profit.toDouble(),
                                2,
                                true
                            )
                        }</font>"
                    )
            }
            "first_buy" -> {
                // data.time is multiplied by 1000 before the relative-time call, for example 5
                // becomes 5000. The last value is amount times priceUsd, for example 200 × 0.5 =
                // 100, shown in the rise colour after the formatted amount.
                content = String.format(
                    context.getString(R.string.signal_first_buy_content_text),
                    AveAppUtils.formatTokenAddressEnd2(info.walletAddress),
                    AveDateUtils.showTimeAgoTimestamp(
                        info.data.time * 1000L
                    ),
                    "${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.marketCap.toDouble(),
                            2,
                            true
                        )
                    }",
                    "<font color='${AveAppUtils.getRiseColorStr(context)}'> ${PriceUtil.formatVol(info.data.amount.toDouble())} (${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.amount.toDouble() * info.data.priceUsd.toDouble(),
                            2,
                            true
                        )
                    })</font>"
                )
            }
            "stop_loss" -> {
                // Profit is passed through abs, so the loss shows without a minus sign and only
                // the fall colour marks it. profitRate is scaled by 100, for example 0.25 becomes
                // 25 before formatVol.
                content = String.format(
                    context.getString(R.string.signal_stop_loss_content_text),
                    AveAppUtils.formatTokenAddressEnd2(info.walletAddress),
                    "${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.averageBuyPrice.toDouble(),
                            4,
                            true,
                            false
                        )
                    }",
                    "${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.averageSellPrice.toDouble(),
                            4,
                            true,
                            false
                        )
                    }",
                    "<font color='${AveAppUtils.getFallColorStr(context)}'> ${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate(
                            abs(info.data.profit.toDouble())
                        )
                    } (${PriceUtil.formatVol(info.data.profitRate.toDouble() * 100)}%)</font>"
                )
            }
            "take_profit" -> {
                // A "+ " prefix appears only for a positive profitRate, for example 0.4 is scaled
                // to 40 and shown after "+ ". Zero or negative rates get no prefix.
                content = String.format(
                    context.getString(R.string.signal_take_profit_content_text),
                    AveAppUtils.formatTokenAddressEnd2(info.walletAddress),
                    "${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.averageBuyPrice.toDouble(),
                            4,
                            true,
                            false
                        )
                    }",
                    "${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.averageSellPrice.toDouble(),
                            4,
                            true,
                            false
                        )
                    }",
                    "<font color='${AveAppUtils.getRiseColorStr(context)}'> ${PriceUtil.currencySymbol}${
                        PriceUtil.formatPriceByRate2(
                            info.data.profit.toDouble(),
                            2,
                            true
                        )
                    } (${if (info.data.profitRate.toDouble() > 0) "+ " else ""}${
                        PriceUtil.formatVol(
                            info.data.profitRate.toDouble() * 100
                        )
                    }%)</font>"
                )
            }
            else -> {}
        }
        // Stays empty when the type matched no branch.
        return content
    }

    // Plain substring checks against the whole tag string, so prefixes and suffixes around these
    // names do not matter. The dynamic entries include the hyphen in their pattern.
    fun isRiskSignal(name: String): Boolean {
        val isRisk = name.contains("dev_add_liq") //开发者增池
                || name.contains("dev_remove_liq") //开发者撤池
                || name.contains("dev_burn_liq") //开发者销毁
                || name.contains("dev_sold_out") //开发者抛售
                || name.contains("smarter_buy") //smarter买入
                || name.contains("smarter_sell") //smarter卖出
                || name.contains("dynamic-hard_dump") //持仓骤减
                || name.contains("dynamic-huge_pump") //持仓激增
                || name.contains("flag_rug_pull") //跑路风险
        return isRisk
    }

    // Implemented by the host to receive bot-button clicks with the clicked SignalInfo.
    interface OnClickListener {
        fun onBotPage(signalInfo: SignalInfo)
    }

    // Detaching stops the refresh, and only a later bindView starts a new timer.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SignalViewHolder) {
            holder.stopTimer()
        }
    }

    // Recycled holders also stop their timer, so no pooled holder keeps a background thread
    // writing into its views.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SignalViewHolder) {
            holder.stopTimer()
        }
    }

    // Stays null until the host assigns it. While it is null, bot clicks are ignored.
    var listener: OnClickListener? = null

}
