/*
 * Shows a bottom popup for one wallet's trading in one token: a header with the shortened address
 * and avatar, tag chips, profit and holding figures, a follow button and a list of the wallet's
 * trades. initPopupContent wires the views and then starts the network requests. Each success
 * callback fills its own part of the layout, and errors are silently ignored. monitorStatus is the
 * shared state behind the follow button: it stays null until the status request succeeds, and the
 * add and remove callbacks then update it locally instead of fetching it again. An upward scroll
 * that starts inside visibleRect grows the trade list once, with an animation.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.PopRugHistoryBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.ext.checkFormatNumStringNull
import ai.ave.platform.ext.getDp
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.http.api.WalletApiService
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.MonitorStatusInfo
import ai.ave.platform.model.UserTokenDetailResponse
import ai.ave.platform.model.WhaleTrackingAddressInfo
import ai.ave.platform.ui.WalletDetailActivity
import ai.ave.platform.ui.market.model.MarketPopTsInfo
import ai.ave.platform.ui.market.pop.adapter.PopTsHistoryAdapter
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.WalletDialogHelper
import ai.ave.platform.view.DisableScrollRecycleView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlin.math.min

/**
 * RUG交易信息详情弹框
 */
class RugPullHistory(context: Context, val info: TsInfo) : BottomPopupView(context), View.OnTouchListener {

    /**
     * Binding to the inflated popup content; every method reaches it through vb?.let, so a method
     * does nothing when no binding is available.
     */
    private val vb by PopViewBindingProperty { popView: BasePopupView ->
        PopRugHistoryBinding.bind(popView.popupImplView)
    }

    /**
     * Created in setupTsList; the container's touch listener calls it, so that method must run
     * before any touch arrives.
     */
    private lateinit var gestureDetector: GestureDetector
    /**
     * Only expandList sets this to true and nothing sets it back, so the list can grow at most
     * once per popup.
     */
    private var expanded = false
    /**
     * Created in setupTsList, which initPopupContent runs before loadData, so the activities
     * callback and the time-format toggle always find it initialised.
     */
    private lateinit var tsAdapter: PopTsHistoryAdapter
    /**
     * Holds whether this wallet is followed and how many wallets the user follows; while null, the
     * follow button does nothing.
     */
    private var monitorStatus: MonitorStatusInfo? = null

    /**
     * Filled in screen coordinates in onShow and compared with the raw coordinates where a scroll
     * starts; until then it holds zeros.
     */
    private val visibleRect = Rect()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_rug_history
    }

    /**
     * The order matters: setupTsList and setupTags create the adapters that the loadData callbacks
     * fill or cast, so loading comes last.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        vb?.let { binding ->
            setupHeader(binding)
            setupTsList(binding)
            setupTags(binding)
            setOnClick(binding)
            loadData()
        }
    }

    override fun onShow() {
        super.onShow()
        // 获取可视区域鸽Rect
        vb?.rootView?.getGlobalVisibleRect(visibleRect)
        alignPriceMargin()
    }

    /**
     * Widens solText's right margin by the amount buyAvgText is wider, so the two values line up,
     * e.g. widths 120 and 80 give a margin of 40; if solText is as wide or wider, nothing changes.
     * It runs only from onShow, so later text changes from the analysis response do not re-align.
     */
    fun alignPriceMargin() {
        vb?.let { binding ->
            val rightWidth: Int = binding.buyAvgText.width
            val left = binding.solText.width
            val offset = rightWidth - left
            if (offset > 0) {

                val layoutParams =
                    binding.solText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.rightMargin = offset
                binding.solText.layoutParams = layoutParams
            }
        }
    }

    /**
     * Fills the header with placeholders until the analysis response arrives; the avatar is drawn
     * only for a non-empty address, and the balance title starts with dashes instead of a token
     * symbol.
     */
    fun setupHeader(binding: PopRugHistoryBinding) {
        binding.nameText.text = shortWalletAddress()

        if (!TextUtils.isEmpty(info.walletAddress)) {
            val bitmap = AveAppUtils.generateAvatarBitmap(info.walletAddress, 80, 80, 10)
            AveAppUtils.showCircleBitmap(context, bitmap, binding.iconImage)
        }

        val defText = "---" +  context.getString(R.string.balance)
        binding.solText.setTitleText(defText)
    }

    /**
     * Keeps the first and last four characters, e.g. "0x12abcdef9876" becomes "0x12...9876". A
     * value shorter than four characters makes substring throw, and the catch then returns the
     * address unchanged.
     */
    fun shortWalletAddress(): String {
        return try {
            val walletAddress = info.walletAddress
            return walletAddress.substring(0, 4) + "..." + walletAddress.substring(walletAddress.length - 4)
        } catch (e: Throwable) {
            info.walletAddress
        }
    }

    fun setupTsList(b: PopRugHistoryBinding) {
        b.historyList.layoutManager = LinearLayoutManager(context)
        tsAdapter = PopTsHistoryAdapter()
        b.historyList.adapter = tsAdapter

        // 列表布局
        b.headerLayout.itemLayout.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 动态设置列表表头的文本
        context?.let {
            b.headerLayout.time.text = it.getString(R.string.time)
            // The time column gets a 12dp icon on its right; updateTimeFormatIcon later swaps it
            // when the time format is toggled.
            b.headerLayout.time.compoundDrawablePadding = getDp(4)
            val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_ts_dialog_list_time)
            drawable?.setBounds(0, 0, getDp(12), getDp(12))
            b.headerLayout.time.setCompoundDrawables(null, null, drawable, null)

            b.headerLayout.volume.text = it.getString(R.string.volume)
            b.headerLayout.type.text = it.getString(R.string.type)
            b.headerLayout.price.text = it.getString(R.string.price)
            b.headerLayout.amount.text = it.getString(R.string.amount)

            // 列表表头的文本颜色
            b.headerLayout.time.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_gray_light
                )
            )
            b.headerLayout.volume.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_gray_light
                )
            )
            b.headerLayout.type.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_gray_light
                )
            )
            b.headerLayout.price.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_gray_light
                )
            )
            b.headerLayout.amount.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_gray_light
                )
            )
        }

        // GestureDetector reports distanceY as the previous y minus the current y, so a positive
        // value means the finger moved upward.
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // 处理手势事件
                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
                ): Boolean {
                    // Expands only on an upward scroll that began inside the popup's visible area,
                    // and only while the list is still collapsed.
                    if (!expanded && distanceY > 0 &&
                        XPopupUtils.isInRect(e1?.rawX ?: 0f, e1?.rawY ?: 0f, visibleRect)
                    ) {
                        expandList(b.historyList)
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })

        // Feeds every touch on the popup container to the detector; expandList later replaces this
        // listener.
        bottomPopupContainer?.setOnTouchListener { v, event ->
            return@setOnTouchListener gestureDetector.onTouchEvent(event)
        }
    }

    fun setupTags(b: PopRugHistoryBinding) {
        b.walletTagList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        // setUserDetailInfo casts this adapter back to WalletTagAdapter, so the two must stay the
        // same type.
        b.walletTagList.adapter = WalletDetailActivity.WalletTagAdapter(context)
    }

    @SuppressLint("IntentWithNullActionLaunch")
    private fun setOnClick(b: PopRugHistoryBinding) {
        b.copyIcon.setOnClickListener {
            copyWalletAddress(it)
        }
        b.editIcon.setOnClickListener {
            editWalletName(it)
        }

        b.viewButton.setOnClickListener {
            openWalletDetail(it)
        }

        b.attentionButton.setOnClickListener {
            toggleMonitor(it)
        }

        b.headerLayout.timeFrame.setOnClickListener {
            toggleTimeFormat(it)
        }
    }

    private fun copyWalletAddress(view: View) {
        AveAppUtils.copy(context, info.walletAddress)
    }

    /**
     * Requires a connected wallet; the new name appears only after editRemark's request succeeds.
     */
    private fun editWalletName(view: View) {
        if (!AveAppUtils.isWalletConnected(context, true)) {
            return
        }

        WalletDialogHelper.showWalletNameEditDialog(
            context, info.walletName,
            object : WalletDialogHelper.ConfirmListener {
                override fun onConfirm(updatedName: String) {
                    // 更新名称
                    editRemark(updatedName)
                }
            }, true
        )
    }

    private fun openWalletDetail(view: View) {
        // 打开地址
        dismiss()
        WalletHelper.goWalletDetainActivity(context, info.walletAddress, info.token?.chain, info.token, info.walletName, null )
    }

    /**
     * Skipped with no connected wallet, which leaves monitorStatus null and the follow button
     * inert. On success it updates the button text and then looks up the stored remark, so
     * loadMonitorRemark runs only after a successful status check.
     */
    private fun fetchMonitorStatus() {
        if (!AveAppUtils.isWalletConnected(context)) {
            return
        }
        val url = String.format(
            "/v4/monitor/hasMonitored?user_address=%s&monitored_content=%s&monitored_chain=%s&monitor_type=%s",
            AveAppUtils.getWalletAddress(context),
            info.walletAddress,
            info.token?.chain,
            "address_monitor"
        )
        OkHttpClientManager.getInstance().requestByGet(
            context, url,
            object : HttpResponseCallback<MonitorStatusInfo?>() {
                override fun onSuccess(response: MonitorStatusInfo?) {
                    monitorStatus = response
                    updateMonitorText()
                    loadMonitorRemark()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }


    /**
     * A followed wallet asks for confirmation before removal. An unfollowed one is added only
     * while the user follows fewer than 15 wallets, e.g. a count of 14 proceeds and 15 shows the
     * limit toast.
     */
    private fun toggleMonitor(view: View) {
            if (!AveAppUtils.isWalletConnected(context, true)) {
                return
            }
            monitorStatus?.apply {
                if (hasMonitored) {
                    AveDialogUtils.showDeleteConfirmDialogKline(
                        context,
                        context.getString(R.string.delete_monitor_tips),
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                removeMonitor()
                            }
                        })
                } else {
                    if (monitoredCount < 15.0f) {
                        followWallet()
                    } else {
                        Toast.makeText(context, context.getString(R.string.sum_max_wallet_monitor_text), Toast.LENGTH_SHORT).show()
                    }
                }
            }

    }

    private fun toggleTimeFormat(it: View) {
        updateTimeFormatIcon()
    }

    /**
     * The adapter switches its own time format first; the icon is then chosen from the adapter's
     * new isExpand value, so the icon always matches the list.
     */
    private fun updateTimeFormatIcon() {
        vb?.let { binding ->
            tsAdapter.switchTimeFormat(binding.headerLayout.timeFrame)
            val drawable = ContextCompat.getDrawable(
                context,
                if (tsAdapter.isExpand) R.mipmap.ic_calendar else R.mipmap.ic_ts_dialog_list_time
            )
            drawable?.setBounds(0, 0, getDp(12), getDp(12))
            binding .headerLayout.time.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Shows the followed label only when the status says followed; a null status shows the follow
     * label.
     */
    private fun updateMonitorText() {
        vb?.let { binding ->
            binding.attentionText.setText(
                if (monitorStatus?.hasMonitored == true)
                    R.string.followed_by
                else
                    R.string.monitor_focus_text
            )
        }
    }

    /**
     * Sends an empty chain when the popup has no token. On success it lowers the local follow
     * count and clears the flag without refetching, then resets the name to the short address
     * through setRemark("").
     */
    internal fun removeMonitor() {
        val params = HashMap<String, Any>()
        params["user_address"] = AveAppUtils.getWalletAddress(context)
        params["monitored_content"] = info.walletAddress
        params["monitored_chain"] = info.token?.chain ?: ""
        params["monitor_type"] = "address_monitor"

        OkHttpClientManager.getInstance()
            .requestByPost(context, "/v3/monitor/content/delete", params,
                object : HttpResponseCallback<Any>() {
                    override fun onSuccess(response: Any?) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.removed_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        monitorStatus?.apply {
                            hasMonitored = false
                            monitoredCount--
                        }
                        updateMonitorText()
                        setRemark("")
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.remove_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                })
    }

    /**
     * Target height is 36dp per loaded trade. For example, 2 trades give 72dp, which is under
     * 100dp, so it returns without setting expanded and a later scroll can try again once more
     * data has loaded.
     */
    private fun expandList(lv: DisableScrollRecycleView) {
        if (expanded) {
            return
        }
        val baseQuickAdapter = lv.adapter as BaseQuickAdapter<*, *>
        val height = getDp(baseQuickAdapter.data.size * 36f).toInt()

        if (height  < getDp(100)) {
            return
        }

        expanded = true
        // While the animation runs, onTouch consumes every touch on the container; the end
        // listener then clears the listener, so the gesture detector receives no further events.
        bottomPopupContainer.setOnTouchListener(this)

        // Caps the list at two fifths of the container, with integer division first, e.g. a 1000px
        // container gives 1000/5*2 = 400px; the list then grows to min(content height, 400).
        val maxHeight = (bottomPopupContainer?.height?:0) / 5 * 2
        val finalHeight = min(height, maxHeight)
        val va = ValueAnimator.ofInt(lv.height, finalHeight)
        va.duration = 300
        va.addUpdateListener { animation ->
            updateViewHeight(lv, animation)
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lv.setCanScroll(true)
                bottomPopupContainer.setOnTouchListener(null)
            }
        })
        va.start()
    }

    /**
     * Applies each animated height by reassigning layoutParams, which triggers a new layout pass.
     */
    private fun updateViewHeight(lv: DisableScrollRecycleView, animation: ValueAnimator) {
        val newHeight = animation.animatedValue as Int
        val params = lv.layoutParams
        params.height = newHeight
        lv.layoutParams = params
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    private fun setUserDetailInfo(detail: UserTokenDetailResponse?) {
        detail?.apply {
            vb?.let { binding ->

            setRemark(remark)

            newTags?.run {
                (binding.walletTagList.adapter as WalletDetailActivity.WalletTagAdapter).setDataList(
                    this
                )
            }
            binding.totalText.setValueFormatPriceText(total_profit, true)
            // Puts a "+" in front of a positive profit and a "-" in front of a negative one; zero
            // keeps the formatted text as it is.
            if (!total_profit.checkFormatNumStringNull()) {
                var valueStr = binding.totalText.valueText

                if (total_profit.toDouble() > 0) {
                    valueStr = "+$valueStr"
                } else if (total_profit.toDouble() < 0) {
                    valueStr = "-$valueStr"
                }
                binding.totalText.setValueText(valueStr)
            }
            binding.totalBuyText.setValueFormatPriceText(total_purchase_usd, true)
            binding.totalSellText.setValueFormatPriceText(total_sold_usd)

            // Shows the sell total in the fall colour only when a value is present.
            if (!total_sold_usd.checkFormatNumStringNull()) {
                binding.totalSellText.setValueTextColor(
                    Color.parseColor(
                        AveAppUtils.getFallColorStr(
                            AveDexApplication.instance
                        )
                    )
                )
            }
            binding.buyAvgText.setValueFormatPriceText(average_purchase_price_usd)

            var realMainBalance = "--"

            // Holding is shown as "amount(currency symbol + usd value)", e.g. "1.2K($350)", or
            // "--" when the amount is missing.
            if (!balance_amount.checkFormatNumStringNull()) {
                val realHolder = PriceUtil.formatPriceByRate2(balance_amount.toDouble(), 2, false, true)
                val realPrice =
                    PriceUtil.formatPriceByRate2(balance_usd.toDouble(), 2, true, true)
                binding.holdText.setValueText("$realHolder(${PriceUtil.getCurrencySymbol()}$realPrice)")
            } else {
                binding.holdText.setValueText("--")
            }
            if (!main_token_balance_amount.checkFormatNumStringNull()) {
                realMainBalance = PriceUtil.formatPriceByRate2(
                    main_token_balance_amount.toDouble(),
                    2,
                    false,
                    false
                )
            }

            // The balance title switches from the dashes placeholder to the token symbol, while
            // the value falls back to "--" when no balance is given.
            binding.solText.setValueText("$realMainBalance ${main_token_symbol}")
            binding.solText.setTitleText("${main_token_symbol}" + context.getString(R.string.balance))
            }
        }

    }

    /**
     * An empty remark falls back to the shortened address. The analysis response, the monitor
     * lookup, an edit and a follow all call this, so whichever finishes last sets the name.
     */
    private fun setRemark(remark: String) {
        vb?.let { binding ->
            if (TextUtils.isEmpty(remark)) {
                binding.nameText.text = shortWalletAddress()
            } else {
                binding.nameText.text = remark
            }

        }
    }

    /**
     * The requests run independently, and their callbacks may arrive in any order.
     */
    private fun loadData() {

        fetchMonitorStatus()

        loadTokenDetail()

        loadActivities()
    }

    /**
     * Sends an empty chain when the popup has no token; errors leave the current name unchanged.
     */
    internal fun editRemark(name: String) {
        val walletAddress = info.walletAddress
        val walletChain: String = info.token?.chain ?: ""
        WalletApiService.instance.requestEditRemarkName(context, name, walletAddress, walletChain,
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    setRemark(name)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                }
            })
    }


    /**
     * Lists the user's monitored addresses on the user's current wallet chain, not the token's
     * chain, and uses the remark of the first entry that matches this wallet.
     */
    private fun loadMonitorRemark() {
        val url = String.format(
            "/v4/monitor/items?user_address=%s&monitor_type=%s&monitored_chain=%s",
            AveAppUtils.getWalletAddress(context),
            "address_monitor",
            AveAppUtils.getWalletChain(context)
        )
        OkHttpClientManager.getInstance().requestByGet(
            context, url,
            object : HttpResponseCallback<ArrayList<MonitorInfo>>() {
                override fun onSuccess(response: ArrayList<MonitorInfo>?) {
                    if (response != null) {
                        response.firstOrNull {
                            it.monitored_content == info.walletAddress
                        }?.run {
                            setRemark(remark)
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

    /**
     * Replaces the whole trade list with the response; a null response leaves the current rows in
     * place.
     */
    private fun loadActivities() {
        val url = String.format(
            "/v2api/token/v1/user/activities?user_address=%s&token=%s&chain=%s",
            info.walletAddress, info.token?.token, info.token?.chain
        )
        OkHttpClientManager.getInstance().requestByGet(
            context, url,
            object : HttpResponseCallback<List<MarketPopTsInfo>>() {
                override fun onSuccess(response: List<MarketPopTsInfo>?) {
                    if (response != null) {
                        tsAdapter.setNewInstance(response.toMutableList())
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })

    }

    /**
     * Passes the connected user's address as self_address next to the viewed wallet; the response
     * fills the figures, tags and remark.
     */
    private fun loadTokenDetail() {
        val chain = info.token?.chain
        val url = String.format(
            "/v2api/token/v1/user/analysis?chain=%s&user_address=%s&token=%s&self_address=%s",
            chain, info.walletAddress, info.token?.token,
            AveAppUtils.getWalletAddress(context)
        )
        OkHttpClientManager.getInstance().requestByGet(
            context, url,
            object : HttpResponseCallback<UserTokenDetailResponse?>() {
                override fun onSuccess(response: UserTokenDetailResponse?) {
                    setUserDetailInfo(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

    /**
     * Validates info.walletAddress against the chain picked in the dialog, and follows that
     * address rather than the address the dialog returns.
     */
    fun followWallet() {
        WalletDialogHelper.showConnectWalletDialog(context, info.walletAddress, info.token?.chain, true,
            object : WalletDialogHelper.AddressTraceConfirmListener {
                override fun onConfirm(address: String, chain: String, name: String) {
                    if (AveWalletUtils.isValidAddress(chain, info.walletAddress)) {
                        addMonitor(info.walletAddress, chain, name)
                    } else {
                        AveDialogUtils.showToast(R.string.invalid_wallet_address)
                    }
                }
            })
    }

    /**
     * On success it raises the local follow count and sets the flag, so a later tap offers removal
     * without another status request.
     */
    fun addMonitor(address: String, chain: String, remark: String) {
        val params = HashMap<String, Any>()
        params["user_address"] = AveAppUtils.getWalletAddress(context)
        params["monitored_content"] = address
        params["monitored_chain"] = chain
        params["monitor_type"] = "address_monitor"
        params["remark"] = remark

        OkHttpClientManager.getInstance().requestByPost(
            context, "/v3/monitor/content/add", params,
            object : HttpResponseCallback<Any>() {
                override fun onSuccess(response: Any?) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.followed_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    monitorStatus?.apply {
                        hasMonitored = true
                        monitoredCount++
                    }
                    setRemark(remark)
                    updateMonitorText()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // The "unsupported chain" error message is matched without regard to case and
                    // gives a toast naming the chain; any other error gives a generic failure
                    // toast.
                    if ("unsupported chain".equals(errorMessage, true)) {
                        Toast.makeText(
                            context,
                            String.format(context.getString(R.string.monitor_error_text),
                                AveAppUtils.walletChainToName(chain)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.follow_failed),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            })
    }


    /**
     * Input the popup reads everything from: the wallet being viewed, its display name and the
     * token whose trades are shown.
     */
    class TsInfo {

        var token: CoinInfo? = null

        var traceAddress: WhaleTrackingAddressInfo? = null

        var walletAddress = ""

        var walletName = ""

        /**
         * Inside run, token and chain refer to the CoinInfo's own fields, e.g. token "abc" on
         * chain "bsc" gives "abc-bsc"; with no token the result is "".
         */
        fun getTokenId(): String {
            token?.run {
                return "$token-$chain"
            }
            return ""
        }
    }
}
