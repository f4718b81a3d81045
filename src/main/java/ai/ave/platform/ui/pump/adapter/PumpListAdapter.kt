/*
 * Shows a RecyclerView list of pump tokens. Each row has an icon, symbol, tags, age, a progress or
 * bonding-time cell, a market-cap/liquidity/holder line and a quick-pay button. The adapter holds
 * the rows, the pay amount and the list type, and hands each row to PumpItemHolder.bindData, which
 * fills every view and resets any listener or child views a recycled row could still carry.
 * refreshAges sends an "age" payload to every position, and the three-argument onBindViewHolder
 * uses it to redraw only the age label. updatePayAmount and bindData(list) swap state and then
 * redraw every row.
 */
package ai.ave.platform.ui.pump.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutPumpListItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.PumpItemInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.ui.pump.popup.BondingTimeInfoPopup
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import org.json.JSONObject
import java.util.Locale

/**
 * The list type decides which cell a row shows: "graduated" shows bonding time and the
 * issue-platform tag, "soon" hides quick pay for migrating rows, and any other value shows the
 * progress bar.
 */
class PumpListAdapter(
    list: MutableList<PumpItemInfo>?,
    mPayAmount: String,
    mTag: String,
    mListener: OnItemClickListener? = null
) : BaseDAppEmptyAdapter<PumpItemInfo>(list) {

    private var payAmount: String = mPayAmount
    private val listType: String = mTag
    private val listener: OnItemClickListener? = mListener

    /**
     * Opens a popup over a dimmed background showing the formatted bonding time;
     * destroy-on-dismiss means each tap builds a new popup instead of reusing one.
     */
    private fun showBondingTimeInfo(context: Context, content: String) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .shadowBgColor(ContextCompat.getColor(context, R.color.black_20))
            .asCustom(BondingTimeInfoPopup(context, content))
            .show();
    }

    inner class PumpItemHolder(val binding: LayoutPumpListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Event-style tag names whose icon is looked up with an "_a" suffix; see addDynamicTags.
         */
        val eventTags: Set<String> = setOf(
            "dev_add_liq",
            "dev_remove_liq",
            "dev_burn_liq",
            "dev_sold_out",
            "smarter_buy",
            "smarter_sell",
            "dynamic-hard_dump",
            "dynamic-huge_pump",
            "flag_rug_pull"
        )

        @SuppressLint("NewApi", "SetTextI18n", "ClickableViewAccessibility")
        fun bindData(info: PumpItemInfo?) {
            // A null row leaves whatever a recycled holder showed before in place.
            if (info == null) return
            val context = binding.root.context
            // The target token picks which side of the pair is shown. The reserve and quote symbol
            // come from the other side, so liquidity is given in the quote token. For example, if
            // the target is token0, the row shows token0's symbol with reserve1 token1_symbol.
            val isTargetToken = info.target_token == info.token0_address

            val (imageUrl, symbol, address) = if (isTargetToken) {
                Triple(info.token0_logo_url, info.token0_symbol, info.token0_address)
            } else {
                Triple(info.token1_logo_url, info.token1_symbol, info.token1_address)
            }

            val reserve = if (isTargetToken) info.reserve1 else info.reserve0
            val quoteSymbol = if (isTargetToken) info.token1_symbol else info.token0_symbol
            if (!imageUrl.isNullOrEmpty()) {
                binding.tokenImage.visibility = View.VISIBLE
                binding.tokenText.visibility = View.GONE

                AveAppUtils.loadCoinIcon(
                    context, imageUrl, info.chain, info.target_token, symbol,
                    binding.tokenImage, null, -1, -1
                )
            } else {
                // INVISIBLE keeps the image's space in the layout so the first-letter text sits
                // where the icon would be.
                binding.tokenImage.visibility = View.INVISIBLE
                binding.tokenText.visibility = View.VISIBLE
                // Shows the symbol's first character uppercased, for example "pepe" gives "P"; an
                // empty symbol gives an empty label.
                binding.tokenText.text = symbol.firstOrNull()
                    ?.toString()
                    ?.uppercase(Locale.getDefault())
                    ?: ""
            }

            AveAppUtils.loadAmmIcon(context,
                info.amm,
                binding.ammImage,
                true,
                R.mipmap.ic_coin_icon_default,
                R.mipmap.ic_coin_icon_default)

            binding.tokenSymbolText.text = symbol
            // Shows only the first four characters plus "*". The copy button below still copies
            // the full address.
            binding.tokenAddressText.text = "${address.take(4)}*"

            // addDynamicTags must run first: it clears tagsLayout, and addSmartTags only appends
            // to it.
            addDynamicTags(context, info.dynamic_tag)
            addSmartTags(context, info)

            binding.payAmountText.text = PriceUtil.formatVol(payAmount.toDouble())
            // These two toggles are exact opposites. A migrating row in the "soon" list shows the
            // chain image in place of the quick-pay row.
            binding.quickPayRow.visibility =
                if ("soon" == listType && info.state == "migrating") View.GONE else View.VISIBLE
            binding.payChainImage.visibility =
                if ("soon" == listType && info.state == "migrating") View.VISIBLE else View.GONE

            val ageText = AveDateUtils.showTimeAgoV2(info.created_at)
            binding.ageText.text = ageText
            // Uses the same rule as updateAgeText, so a change here must be made there too. An age
            // text ending in "s", or equal to the just-ago string, is drawn yellow.
            if (ageText.endsWith("s") || ageText == context.getString(R.string.just_ago_text)) {
                binding.ageText.setTextColor(COLOR_YELLOW)
            } else {
                binding.ageText.setTextColor(context.getColor(R.color.text_color_tab_light))
            }

            addTypeTags(context, info)

            var progressText = ""
            var hasLine = false
            var lineColor = context.getColor(R.color.text_color_gray_light)
            var textColor = context.getColor(R.color.text_color_tab_light)
            // Graduated rows swap the progress bar for a flag image. A positive in_pump_interval
            // gets a dotted underline and a tappable popup, and from 172800 upward the flag, text
            // and line turn to the price_down color. Zero or less shows "--" with no line.
            if ("graduated" == listType) {
                var iconRes = R.mipmap.ic_graduated_grey
                if (info.in_pump_interval > 0) {
                    hasLine = true
                    if (info.in_pump_interval >= 172800) {
                        iconRes = R.mipmap.ic_graduated_red
                        textColor = context.getColor(R.color.price_down)
                        lineColor = context.getColor(R.color.price_down)
                    }
                    progressText = AveDateUtils.formatDuration(info.in_pump_interval)
                } else {
                    progressText = "--"
                }
                binding.progressIndicator.visibility = View.GONE
                binding.graduatedFlagImage.visibility = View.VISIBLE
                binding.graduatedFlagImage.setImageResource(iconRes)
            } else {
                binding.progressIndicator.visibility = View.VISIBLE
                // Progress is truncated, not rounded: 67.9 sets the bar to 67 and shows "67%".
                binding.progressIndicator.progress = info.progress.toInt()
                binding.progressOrInPumpTimeLayout.visibility = View.VISIBLE
                binding.graduatedFlagImage.visibility = View.GONE
                progressText = "${info.progress.toInt()}%"
            }

            binding.progressText.text = progressText
            binding.progressText.setTextColor(textColor)
            binding.progressText.setDottedLine(hasLine, lineColor)
            // The listener is cleared when there is no line, because a recycled holder would
            // otherwise keep a popup from an earlier graduated row.
            if (hasLine) {
                binding.progressOrInPumpTimeLayout.setOnClickListener {
                    showBondingTimeInfo(context, progressText)
                }
            } else {
                binding.progressOrInPumpTimeLayout.setOnClickListener(null)
            }
            val text = StringBuilder()

            val divider = "<font color=${AveAppUtils.getDividerColor(binding.root.context)}>|</font>"

            // The line is built as HTML so each label and value can carry its own color. The
            // result reads like "MC <symbol><cap> | Liq <reserve> <quote> | H <holders>".
            val marketCap = PriceUtil.formatPriceByRate2(info.market_cap, 2, true)
            val marketCapColor =
                getMarketCapColor(context, info.market_cap, info.created_at)
            val marketCapWithSymbol =
                "<font color='${marketCapColor}'>${PriceUtil.getCurrencySymbol()}${marketCap}</font>"
            // &#8194; is an en space, padding each side of the "|" divider.
            text.append("<font color='#959A9F'>MC</font> ${marketCapWithSymbol}&#8194;${divider}&#8194;")

            text.append(
                "<font color='#959A9F'>Liq</font> ${
                    PriceUtil.formatPriceByRate2(
                        reserve,
                        2,
                        false
                    )
                } ${quoteSymbol}&#8194;${divider}&#8194;"
            )
            val holder = PriceUtil.formatVol(info.holders.toDouble())
            text.append("<font color='#959A9F'>H</font> ${holder}")
            binding.dataValueText.text = Html.fromHtml(text.toString())

            binding.addressCopyLayout.setOnClickListener {
                AveAppUtils.copy(context, address)
            }

            binding.quickPayRow.setOnClickListener {
                listener?.onPayClick(info)
            }

            // Returning true consumes every touch, so the click listener above runs only through
            // the performClick call here. Down swaps in the pressed background; up or cancel
            // restores it, and only up then clicks.
            binding.quickPayRow.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.quickPayRow.background =
                            context.getDrawable(R.drawable.shape_round_corner_green_ligh_when_touch)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.quickPayRow.background =
                            context.getDrawable(R.drawable.shape_round_corner_green_light)
                        if (event.action == MotionEvent.ACTION_UP) {
                            binding.quickPayRow.performClick()
                        }
                    }
                }
                true
            }

            // The context is cast to Activity, so the list must be hosted in an Activity context
            // or a tap throws ClassCastException.
            binding.root.setOnClickListener {
                val coinInfo = CoinInfo()
                coinInfo.token = info.target_token
                coinInfo.chain = info.chain
                coinInfo.symbol = symbol
                AveAppUtils.openMarketPage(context as Activity, coinInfo)
            }
        }

        /**
         * Clears tagsLayout, then adds at most one icon thanks to the break. Tags skipped before
         * that break are empty ones, "pump", "moonshot", any "signal-" tag, and anything other
         * than "dynamic-gem", "dynamic-alpha" or a name containing "rug_pull". For example,
         * ["pump","flag_rug_pull"] shows one icon named "flag_rug_pull_a", because that name is in
         * eventTags.
         */
        private fun addDynamicTags(context: Context, dynamicTag: String?) {
            binding.tagsLayout.removeAllViews()
            val dynamicTags =
                if (TextUtils.isEmpty(
                        dynamicTag
                    )
                ) null else FastJsonUtil.toList(dynamicTag, String::class.java)
            // An empty or missing dynamic_tag yields no icons.
            for (tag in dynamicTags ?: emptyList()) {
                if (tag.isEmpty()) continue
                if (tag == "pump" || tag == "moonshot") continue
                if (tag.startsWith("signal-")) continue
                if (tag != "dynamic-gem" && tag != "dynamic-alpha" && !tag.contains("rug_pull")) continue // 白名单
                val iconName = if (isEventTag(tag)) "${tag}_a" else tag

                val imageView = ImageView(context)
                val iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_10)
                val marginLeft = context.resources.getDimensionPixelSize(R.dimen.dp_4)
                val params = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                    setMargins(0, 0, marginLeft, 0)
                }

                AveAppUtils.loadTagIcon(binding.root.context, iconName, imageView, false)
                binding.tagsLayout.addView(imageView, params)
                break
            }
        }

        /**
         * Parses dynamic_tag again and keeps only "signal-smarter_" tags. They are sorted
         * descending by the text after the last "-", so "signal-smarter_sell" ("smarter_sell")
         * comes before "signal-smarter_buy" ("smarter_buy"). Only the first one is drawn.
         */
        private fun addSmartTags(context: Context, info: PumpItemInfo) {
            // 聪明钱
            val dynamicTags =
                if (TextUtils.isEmpty(info.dynamic_tag)) null else FastJsonUtil.toList(
                    info.dynamic_tag,
                    String::class.java
                )
            val smartTags = dynamicTags?.filter { it.startsWith("signal-smarter_") }
                ?.sortedByDescending { it.split("-").last() }

            if (smartTags != null && smartTags.isNotEmpty()) {
                // Count mode needs more than one signal in total. For example, buy 1 + sell 1 = 2
                // shows "1/1 <label>", with the buy count in the rise color and the sell count in
                // the fall color.
                val shouldShowCount =
                    (info.smart_money_buy_count_24h + info.smart_money_sell_count_24h) > 1

                val tag = smartTags.first()
                val tagView = LayoutInflater.from(context).inflate(
                    R.layout.layout_pump_tag_item,
                    binding.tagsLayout,
                    false
                )
                val icon = tagView.findViewById<ImageView>(R.id.iv_icon)
                val iconValue = tagView.findViewById<TextView>(R.id.iv_value)
                val isBuy = tag.contains("smarter_buy")

                if (shouldShowCount) {
                    icon.setImageResource(R.mipmap.ic_signal_smart_sell2)
                    val color = if (isBuy) {
                        AveAppUtils.getRiseColorStr(context)
                    } else {
                        AveAppUtils.getFallColorStr(context)
                    }
                    val value = if (isBuy) {
                        "<font color='${color}'>${context.getString(R.string.treasure_signal_smarter_buy)}</font>"
                    } else {
                        "<font color='${color}'>${context.getString(R.string.treasure_signal_smarter_sell)}</font>"
                    }
                    val text = String.format(
                        "%s/%s %s",
                        "<font color='${AveAppUtils.getRiseColorStr(context)}'>${info.smart_money_buy_count_24h}</font>",
                        "<font color='${AveAppUtils.getFallColorStr(context)}'>${info.smart_money_sell_count_24h}</font>",
                        value
                    )
                    iconValue.setText(Html.fromHtml(text))
                } else {
                    // Takes the part after the first "-", so "signal-smarter_buy" loads the icon
                    // named "smarter_buy".
                    val iconName = tag.split("-")[1]
                    AveAppUtils.loadTagIcon(context, iconName, icon, false)
                    iconValue.setTextColor(
                        if (isBuy) {
                            AveAppUtils.getRiseColor(context)
                        } else {
                            AveAppUtils.getFallColor(context)
                        }
                    )
                    iconValue.text =
                        context.getString(
                            if (isBuy) R.string.treasure_signal_smarter_buy else R.string.treasure_signal_smarter_sell
                        )
                }
                binding.tagsLayout.addView(tagView)
            }
        }

        /**
         * Adds one ImageView sized and margined from dp values to the container. With
         * shouldRequest, the icon is loaded by name; otherwise only website, twitter and telegram
         * (in any case) map to local images. Any other name returns before a view is added.
         */
        private fun addTagIcon(
            container: LinearLayout,
            context: Context,
            tagName: String?,
            shouldRequest: Boolean,
            dpWidth: Int,
            dpHeight: Int,
            dpLeftMargin: Int,
            dpRightMargin: Int
        ) {
            // An empty or null name adds nothing, so a row without an issue platform gets no icon.
            if (tagName.isNullOrEmpty()) return

            val widthInPx = AveDimenUtils.dp2px(context, dpWidth.toFloat())
            val heightInPx = AveDimenUtils.dp2px(context, dpHeight.toFloat())

            val leftMarginInPx = AveDimenUtils.dp2px(context, dpLeftMargin.toFloat())
            val rightMarginInPx = AveDimenUtils.dp2px(context, dpRightMargin.toFloat())

            val iconSize = ImageView(context)
            val params = LinearLayout.LayoutParams(widthInPx, heightInPx).apply {
                gravity = Gravity.CENTER_VERTICAL
                this.leftMargin = leftMarginInPx
                this.rightMargin = rightMarginInPx
            }

            if (shouldRequest) {
                AveAppUtils.loadTagIcon(context, tagName, iconSize, true)
            } else {
                val iconName = when (tagName.lowercase(Locale.ROOT)) {
                    "website" -> R.mipmap.ic_tag_website
                    "twitter" -> R.mipmap.ic_tag_twitter
                    "telegram" -> R.mipmap.ic_tag_telegram
                    else -> return
                }
                iconSize.setImageResource(iconName)
            }
            container.addView(iconSize, params)
        }

        /**
         * Rebuilds typeLayout from empty on each bind, in a fixed order: issue-platform icon
         * (graduated list only), then twitter, website and telegram icons for each key present,
         * then the top-10 holder share.
         */
        private fun addTypeTags(context: Context, info: PumpItemInfo) {
            binding.typeLayout.removeAllViews()

            if ("graduated" == listType) {
                addTagIcon(
                    binding.typeLayout, context,
                    info.issue_platform, true, 10, 10, 0, 4
                )
            }

            // twitter、 website、 telegram
            listOf("twitter", "website", "telegram").forEach { tag ->
                if (hasAppendixTag(info.appendix, tag)) {
                    addTagIcon(binding.typeLayout, context, tag, false, 10, 10, 0, 4)
                }
            }

            // 显示 TOP10 持币的百分比
            if (info.holders_top10_ratio >= 0.1f) {
                val isHigh = info.holders_top10_ratio >= 30.0
                val iconRes = if (isHigh) {
                    R.mipmap.ic_flag_top10_bright
                } else {
                    R.mipmap.ic_flag_top10_grey
                }
                val textColor = if (isHigh) {
                    R.color.price_down
                } else {
                    R.color.text_color_tab_light
                }
                val tagView = createTagView(
                    "${PriceUtil.formatDecimal(info.holders_top10_ratio, 1)}%",
                    context,
                    iconRes,
                    textColor
                )
                binding.typeLayout.addView(tagView)
            }
        }

        /**
         * Inflates the shared tag layout without attaching it, and fills icon, text and text
         * color; the caller adds it to typeLayout.
         */
        private fun createTagView(text: String, mContext: Context, resId: Int, colorId: Int): View {
            val itemView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_pump_tag_item,
                binding.typeLayout,
                false
            )
            val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
            val iconValue = itemView.findViewById<TextView>(R.id.iv_value)

            icon.setImageResource(resId)
            iconValue.setTextColor(mContext.getColor(colorId))
            iconValue.text = text
            return itemView
        }

        /**
         * Returns the pump_mc_color resource as "#RRGGBB" with the alpha byte masked off. For
         * example, 0xFF112233 becomes "#112233", ready for an HTML font tag. The market cap and
         * creation time do not change the result.
         */
        private fun getMarketCapColor(
            context: Context,
            marketCap: Double,
            createdAt: String
        ): String {
            return "#%06X".format(context.getColor(R.color.pump_mc_color) and 0xFFFFFF)
        }

        /**
         * True when appendix is a JSON object whose value for the key is non-empty. For example,
         * {"twitter":"x"} gives true for "twitter" and false for "website". Missing keys read as
         * empty through optString, and text that does not parse gives false.
         */
        private fun hasAppendixTag(appendix: String?, tag: String): Boolean {
            if (appendix.isNullOrEmpty()) return false
            return try {
                val jsonObject = JSONObject(appendix)
                jsonObject.optString(tag).isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }

        private fun isEventTag(name: String): Boolean {
            return eventTags.contains(name)
        }

        /**
         * Redraws only the age label for the payload path, with the same color rule as bindData,
         * so other views are not rebound every tick.
         */
        fun updateAgeText(info: PumpItemInfo?) {
            if (info == null) return
            val context = binding.root.context
            val ageText = AveDateUtils.showTimeAgoV2(info.created_at)
            binding.ageText.text = ageText
            if (ageText.endsWith("s") || ageText == context.getString(R.string.just_ago_text)) {
                binding.ageText.setTextColor(COLOR_YELLOW)
            } else {
                binding.ageText.setTextColor(context.getColor(R.color.text_color_tab_light))
            }
        }
    }

    companion object {
        /**
         * Parsed once and shared by all rows for the fresh-age highlight.
         */
        val COLOR_YELLOW = Color.parseColor("#ffa622")
    }

    /**
     * Raised only by the quick-pay row, whose touch listener calls performClick on finger-up.
     */
    interface OnItemClickListener {
        fun onPayClick(info: PumpItemInfo)
    }

    /**
     * Replaces the whole list and redraws every row, because rows are not compared.
     */
    fun bindData(list: MutableList<PumpItemInfo>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutPumpListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PumpItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PumpItemHolder) {
            // Only the full bind runs here. An empty list skips binding.
            if (list?.isNotEmpty()!!) {
                holder.bindData(list?.get(position))
            }
        }
    }

    /**
     * Posts an "age" payload to each index so RecyclerView routes to the payload overload below
     * and only the age text changes.
     */
    fun refreshAges() {
        list?.forEachIndexed { index, _ ->
            notifyItemChanged(index, "age")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is PumpItemHolder) {
            // With no payload, the base call falls through to the two-argument bind. Any non-empty
            // payload is treated as an age update, whatever it holds.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                holder.updateAgeText(list?.get(position))
            }
        }
    }

    /**
     * Every visible row shows the pay amount, so all rows are redrawn after it changes.
     */
    fun updatePayAmount(mPayAmount: String) {
        this.payAmount = mPayAmount
        notifyDataSetChanged()
    }
}
