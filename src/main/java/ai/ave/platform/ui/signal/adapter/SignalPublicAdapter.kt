/*
 * Binds each trading-signal item of a load-more list into a card showing who acted, the token, its
 * market-cap change, ratio tags, a quick-pay button and a nested list of fund actions.
 * getItemViewHolder builds a SignalPublicHolder, whose bindView fills the card from a
 * SignalDomainInfo using the adapter-wide quickPayAmount, expand and only flags. setSetting
 * changes the first two and rebinds every row. For recent signals each holder runs a main-thread
 * coroutine that rewrites the elapsed-time text every second; the adapter cancels it on detach or
 * recycle, and bindView replaces or cancels it on each rebind. Quick-pay and filter taps go to the
 * optional listener, while row and headline taps open the market page.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.databinding.LayoutSignalPublicItemBinding
import ai.ave.platform.databinding.LayoutSignalTagItemBinding
import ai.ave.platform.ext.getActionSource
import ai.ave.platform.ext.getActionType
import ai.ave.platform.ext.getDp
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SignalDomainInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The two extra SignalDomainInfo objects, with loadType 1 and 3, are handed to BaseLoadMoreAdapter
 * alongside the list; only their loadType differs.
 */
class SignalPublicAdapter(list: MutableList<SignalDomainInfo>? = null) :
    BaseLoadMoreAdapter<SignalDomainInfo>(
        list,
        SignalDomainInfo().apply { loadType = 1 },
        SignalDomainInfo().apply { loadType = 3 }
    ) {
    // Implemented by the host. The adapter only forwards quick-pay taps and token-filter requests
    // and never changes its own fields in response.
    interface OnItemClickListener {
        fun onQuickPay(tokenInfo: SignalDomainInfo)
        fun onFilterToken(token: String)
    }

    /**
     * 快捷支付金额默认设置
     */
    var quickPayAmount: Double = 0.1

    /**
     * 是否默认展开买入数据
     */
    var expand: Boolean = true

    /**
     * 是否只查看该币信号
     */
    var only: Boolean = false
    // When null, quick-pay and filter taps do nothing.
    var listener: OnItemClickListener? = null

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        val binding =
            LayoutSignalPublicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignalPublicHolder(binding)
    }

    // Stopping the timer here keeps an off-screen holder from writing to its time text every
    // second.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SignalPublicHolder) {
            holder.clearHolderTimer()
        }
        super.onViewDetachedFromWindow(holder)
    }

    // A recycled holder is rebound with different data, so the old loop must not keep writing the
    // previous signal's time.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SignalPublicHolder) {
            holder.clearHolderTimer()
        }
        super.onViewRecycled(holder)
    }


    private val TAG_TYPE_SIGNAL: String = "signal"

    inner class SignalPublicHolder(val binding: LayoutSignalPublicItemBinding) :
        BaseLoadMoreViewHolder(binding) {
        override fun bindView(bean: BaseLoadMoreInfo?, position: Int) {
            (bean as? SignalDomainInfo)?.run {
                // A zero or negative history_count leaves the badge empty rather than showing "0".
                binding.tvTipIcon.text =
                    if (this.history_count > 0) this.history_count.toString() else ""
                // The icon key is the wallet key plus the colour-adjusted action. For example,
                // wallet "kol_top" and action "buy", with rise shown red, give "kol_sell". An
                // unrecognised wallet gives a key starting with "_".
                AveAppUtils.loadTagIcon(
                    binding.root.context,
                    resolveWalletIconKey(this.action_wallet_type) + "_" + resolveActionType(
                        binding.root.context,
                        this.action_type
                    ),
                    binding.ivTipSignal,
                    false
                )
                val tip = binding.root.context.getString(ai.ave.platform.R.string.signal_tip_text)
                // signal_tip_text needs placeholders that match these three arguments in order:
                // count, source and type.
                val format = String.format(
                    tip,
                    this.action_count,
                    this.action_wallet_type.getActionSource(),
                    this.action_type.getActionType()
                )
                binding.tvTipInfo.text = format
                // A buy always gets the rise-colour background and anything else the fall colour.
                // With rise shown red, buy gets red-alpha and sell gets green-alpha; the reverse
                // holds otherwise.
                val backgroundResId = if (this.action_type == "buy") {
                    // 買入
                    if (AveAppUtils.isRiseRed(
                            binding.root.context
                        )
                    ) ai.ave.platform.R.drawable.shape_round_corner_red_alpha else ai.ave.platform.R.drawable.shape_round_corner_green_alpha
                } else {
                    if (AveAppUtils.isRiseRed(
                            binding.root.context
                        )
                    ) ai.ave.platform.R.drawable.shape_round_corner_green_alpha else ai.ave.platform.R.drawable.shape_round_corner_red_alpha
                }
                binding.llTip.setBackgroundResource(backgroundResId)
                // Passes true only for action_type "buy"; every other value, including null, is
                // coloured as falling.
                AveAppUtils.setRiseFallColorOnText(binding.tvTipInfo, this.action_type == "buy")
                binding.tvTime.text =
                    AveDateUtils.formatTimeDifference2(binding.root.context, this.signal_time)
                // signal_time is scaled by 1000 before the check. Only signals passing isInMin get
                // the live ticking clock, and older ones cancel any timer left from the holder's
                // previous item.
                if (AveDateUtils.isInMin(this.signal_time * 1000L)) {
                    setHolderTimer(this.signal_time)
                } else {
                    clearHolderTimer()
                }
                AveAppUtils.loadCoinIcon(
                    binding.root.context,
                    this.logo,
                    this.chain,
                    this.token,
                    this.symbol,
                    binding.ivToken,
                    null,
                    -1,
                    -1
                )
                val serverChain = this.chain
                AveAppUtils.loadServerChainIcon(
                    binding.root.context,
                    serverChain,
                    binding.ivChain
                )
                binding.tvTokenName.text = this.symbol
                // issue_platform is used directly as the tag icon key.
                AveAppUtils.loadTagIcon(binding.root.context, this.issue_platform, binding.ivTokenAmm, false)
                binding.tvTokenTime.text =
                    AveDateUtils.formatTimeDifference2(binding.root.context, this.token_create_time)
                // Tokens whose create time passes isInDay get the highlighted text_holders_500
                // colour; others get text_color_tab_light.
                binding.tvTokenTime.setTextColor(
                    if (AveDateUtils.isInDay(this.token_create_time * 1000L)) ContextCompat.getColor(
                        binding.root.context,
                        ai.ave.platform.R.color.text_holders_500
                    )
                    else ContextCompat.getColor(
                        binding.root.context,
                        ai.ave.platform.R.color.text_color_tab_light
                    )
                )
                // While only is set, every row shows the checked filter icon. The flag is set from
                // outside the adapter.
                binding.ivOnly.setImageResource(if (only) ai.ave.platform.R.mipmap.ic_signal_filter_checked else ai.ave.platform.R.mipmap.ic_signal_filter_check)

                // Must run on every bind because the reused tag container still holds the previous
                // item's tags.
                addRatioTags(binding.root.context, this@run)

                // 市值/最大涨跌幅
                binding.tvFirstSignalTime.setValueText(AveDateUtils.showTimeAgoV2(this.first_signal_time.toString()))
                // A first signal inside the 30-minute window (1800 * 1000 ms) is highlighted;
                // older ones use the primary text colour.
                if (AveDateUtils.isInTime(1800 * 1000L, this.first_signal_time)) {
                    binding.tvFirstSignalTime.setValueTextColor(
                        ContextCompat.getColor(
                            binding.tvFirstSignalTime.context,
                            ai.ave.platform.R.color.text_holders_500
                        )
                    )
                } else {
                    binding.tvFirstSignalTime.setValueTextColor(
                        ContextCompat.getColor(
                            binding.tvFirstSignalTime.context,
                            ai.ave.platform.R.color.text_color_primary
                        )
                    )
                }

                binding.tvFirstMc.setValueFormatPriceTextAbbrK(this.first_signal_mc)
                // Equal values count as growth. First 50000 and current 50000 give 0 >= 0, so the
                // up arrow and rise colour are shown.
                val mcEnlarged =
                    (this.mc_cur.toDouble() - this.first_signal_mc.toDouble()) >= 0

                binding.tvCurrentMc.setValueFormatPriceTextAbbrK(this.mc_cur)
                AveAppUtils.setRiseFallColorOnText(binding.tvCurrentMc.valueTextView, mcEnlarged)
                val drawableRes = if (mcEnlarged) ai.ave.platform.R.drawable.ic_signal_up_icon
                else ai.ave.platform.R.drawable.ic_signal_down_icon
                // The arrow is tinted to match the text and bounded to 7 x 10 dp, because
                // setCompoundDrawables draws nothing without explicit bounds.
                VectorDrawableCompat.create(binding.root.context.resources, drawableRes, null)
                    ?.let {
                        if (mcEnlarged) {
                            it.setTint(AveAppUtils.getRiseColor(binding.root.context))
                        } else {
                            it.setTint(AveAppUtils.getFallColor(binding.root.context))
                        }
                        val compoundDrawable = binding.tvCurrentMc.valueTextView
                        compoundDrawable?.compoundDrawablePadding = getDp(4)
                        it.setBounds(0, 0, getDp(7), getDp(10))
                        compoundDrawable?.setCompoundDrawables(null, null, it, null)
                    }

                // Values below 1 show "<1X"; others round up, so 2.3 becomes "3X" and exactly 1.0
                // becomes "1X".
                binding.tvRate.text = if (this.max_price_change.toDouble() < 1) {
                    "<1X"
                } else {
                    Math.ceil(this.max_price_change.toDouble()).toInt().toString() + "X"
                }

                //  快捷支付
                binding.tvQuickPay.text = quickPayAmount.toString()
                // The amount text is Double.toString output, so 0.1 reads "0.1" and 1 reads "1.0".
                // Text, background and icon all follow the rise colour.
                binding.tvQuickPay.setTextColor(AveAppUtils.getRiseColor(binding.root.context))
                val drawable = if (AveAppUtils.isRiseRed(binding.root.context)) {
                    binding.tvQuickPay.setBackgroundResource(ai.ave.platform.R.drawable.shape_round_corner_red_alpha)
                    ContextCompat.getDrawable(
                        binding.root.context,
                        ai.ave.platform.R.mipmap.ic_signal_quick_pay_red
                    )
                } else {
                    binding.tvQuickPay.setBackgroundResource(ai.ave.platform.R.drawable.shape_round_corner_green_alpha)
                    ContextCompat.getDrawable(
                        binding.root.context,
                        ai.ave.platform.R.mipmap.ic_signal_quick_pay_green
                    )
                }
                // Bounds are set by hand for the same reason as the arrow: 10 x 13 dp, placed at
                // the left with 4 dp padding.
                drawable?.setBounds(0, 0, getDp(10), getDp(13))
                binding.tvQuickPay.compoundDrawablePadding = getDp(4)
                binding.tvQuickPay.setCompoundDrawables(drawable, null, null, null)

                // The detail section is hidden on every bind; only the funds section follows
                // expand.
                binding.llSignalItemDetail.root.visibility = View.GONE
                binding.llSignalItemFunds.root.visibility = if (expand) View.VISIBLE else View.GONE
                // Setup details recyclerview
                val coinInfo = CoinInfo().apply {
                    this.token = this@run.token
                    this.symbol = this@run.symbol
                    this.chain = this@run.chain
                    this.logo_url = this@run.logo
                }
                // The nested adapter is created once per holder and afterwards fed new data
                // through bindData, so a reused row doesn't build a new adapter on each bind. The
                // as? cast skips the update if a different adapter type is set.
                if (binding.llSignalItemFunds.rvAction.adapter == null) {
                    binding.llSignalItemFunds.rvAction.adapter =
                        SignalFundsAdapter(this@run.actions, coinInfo)
                } else {
                    (binding.llSignalItemFunds.rvAction.adapter as? SignalFundsAdapter)?.bindData(this@run.actions, coinInfo)
                }
                // Keeps the inner action list from running its own nested scrolling inside the
                // outer list.
                binding.llSignalItemFunds.rvAction.isNestedScrollingEnabled = false

                // 全局订阅
                binding.ivSignalGlobal.setOnClickListener { }
                // 分享信号
                binding.ivSignalShare.setOnClickListener { }
                // 收藏信号
                binding.ivSignalCollect.setOnClickListener { }

                binding.tvQuickPay.setOnClickListener {
                    listener?.onQuickPay(this@run)
                }
                // Works as a toggle through the listener. With only set, it asks to clear the
                // filter with an empty token; otherwise it asks to filter by this item's token.
                binding.llOnly.setOnClickListener {
                    if (only) {
                        listener?.onFilterToken("")
                    } else {
                        listener?.onFilterToken(this@run.token)
                    }
                }
                binding.root.setOnClickListener {
                    openMarketPage(this@run)
                }
                // AI headline
                if (headline.isNullOrEmpty()) {
                    binding.llAiHeadLine.visibility = View.GONE
                } else {
                    binding.llAiHeadLine.visibility = View.VISIBLE
                    binding.tvAiHeadLine.text = headline
                    binding.llAiHeadLine.setOnClickListener {
                        openMarketPage(this@run, "tab_header_introduction")
                    }
                }
            }
        }

        /**
         * Held per holder so a rebind can cancel the loop started for the previous item.
         */
        var timerJob: Job? = null
        /**
         * The Main dispatcher lets the loop write views directly.
         */
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        /**
         * Any earlier job is cancelled first. A reused holder would otherwise run two loops
         * writing binding.tvTime, the older one with a stale signalTime.
         */
        private fun setHolderTimer(signalTime: Long) {
            timerJob?.cancel()
            timerJob = scope.launch {
                if (!isActive) return@launch
                // The first refresh waits a second because bindView has just written the same
                // text. The loop then runs until the job is cancelled by a rebind, a detach or a
                // recycle.
                delay(1000)
                while (true) {
                    binding.tvTime.text =
                        AveDateUtils.formatTimeDifference2(binding.root.context, signalTime)
                    // Checked after each write so a cancelled job stops before sleeping again;
                    // delay also throws on cancellation.
                    if (!isActive) return@launch
                    delay(1000)
                }
            }
        }

        fun clearHolderTimer() {
            timerJob?.cancel()
        }

        /**
         * Tags are added in a fixed order: top 10, dev, insider. Each is added only when its value
         * is non-null, non-empty and at least 0.1, and each shows its value through
         * PriceUtil.formatDecimal followed by "%".
         */
        fun addRatioTags(context: Context, msg: SignalDomainInfo) {
            binding.llTokenTag.removeAllViews()
            msg.top10_ratio?.run {
                if (!this.isEmpty() && this.toDouble() >= 0.1f) {
                    val tagBinding = LayoutSignalTagItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), binding.llTokenTag, false
                    )
                    // A top-10 share of 30 or more uses the bright icon, so 29.9 stays grey and 30
                    // is bright.
                    val icon = if (this.toDouble() >= 30) ai.ave.platform.R.mipmap.ic_flag_top10_bright
                    else ai.ave.platform.R.mipmap.ic_flag_top10_grey
                    tagBinding.icon.setImageResource(icon)
                    val formatDecimal = PriceUtil.formatDecimal(this.toDouble(), 1)
                    tagBinding.value.text = "$formatDecimal%"
                    binding.llTokenTag.addView(tagBinding.root)
                }
            }
            msg.dev_ratio?.run {
                if (!this.isEmpty() && this.toDouble() >= 0.1f) {
                    val tagBinding = LayoutSignalTagItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), binding.llTokenTag, false
                    )
                    // The dev tag uses one icon whatever its value.
                    tagBinding.icon.setImageResource(ai.ave.platform.R.mipmap.ic_flag_dev)
                    val formatDecimal = PriceUtil.formatDecimal(this.toDouble(), 1)
                    tagBinding.value.text = "$formatDecimal%"
                    binding.llTokenTag.addView(tagBinding.root)
                }
            }
            msg.insider_ratio?.run {
                if (!this.isEmpty() && this.toDouble() >= 0.1f) {
                    val tagBinding = LayoutSignalTagItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), binding.llTokenTag, false
                    )
                    // The insider threshold is lower: 10 or more is bright, while 9.5 stays grey.
                    val icon = if (this.toDouble() >= 10) ai.ave.platform.R.mipmap.ic_flag_insider_bright
                    else ai.ave.platform.R.mipmap.ic_flag_insider_grey
                    tagBinding.icon.setImageResource(icon)
                    val formatDecimal = PriceUtil.formatDecimal(this.toDouble(), 1)
                    tagBinding.value.text = "$formatDecimal%"
                    binding.llTokenTag.addView(tagBinding.root)
                }
            }
        }

        /**
         * action_type 策略 actionType 由红涨绿跌转换
         */
        fun resolveActionType(context: Context, type: String?): String {
            // A null or empty type gives "", which then becomes the empty suffix after "_" in the
            // tag key.
            if (type.isNullOrEmpty()) {
                return ""
            }
            // With rise shown green the type passes through unchanged. With rise shown red, "buy"
            // becomes "sell" and every other value, such as "sell" or "transfer", becomes "buy".
            return if (!AveAppUtils.isRiseRed(context)) {
                // 绿涨红跌
                type
            } else {
                if (type == "buy")
                    "sell"
                else
                    "buy"
            }
        }

        /**
         * Matches by prefix in order: "smart_money_1" gives "smarter", "kol_x" gives "kol" and
         * "big_whale" gives "whale". Anything else, including null, gives "".
         */
        fun resolveWalletIconKey(walletType: String?): String {
            if (walletType.isNullOrEmpty()) {
                return ""
            }

            return if (walletType.startsWith("smart_money")) {
                "smarter"
            } else if (walletType.startsWith("kol")) {
                "kol"
            } else if (walletType.startsWith("big_whale")) {
                "whale"
            } else {
                ""
            }
        }

        /**
         * Only token, chain and symbol are copied, not the logo. targetPageTag is passed through:
         * empty for a plain row tap and "tab_header_introduction" for the headline.
         */
        fun openMarketPage(
            bean: SignalDomainInfo,
            targetPageTag: String = ""
        ) {
            val info = CoinInfo()
            info.token = bean.token
            info.chain = bean.chain
            info.symbol = bean.symbol
            // The view's context must be an Activity; otherwise the cast throws
            // ClassCastException.
            AveAppUtils.openMarketPage(binding.root.context as Activity, info, targetPageTag)
        }
    }

    // notifyDataSetChanged rebinds every row, since the quick-pay text and funds visibility are
    // read only in bindView.
    fun setSetting(quickPayAmount:Double, expand: Boolean) {
        this@SignalPublicAdapter.quickPayAmount = quickPayAmount
        this@SignalPublicAdapter.expand = expand
        this@SignalPublicAdapter.notifyDataSetChanged()
    }
}
