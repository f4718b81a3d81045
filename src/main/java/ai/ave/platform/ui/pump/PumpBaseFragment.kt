/*
 * Shows one category of a pump token list for the host fragment's current chain, with a filter
 * button, a quick-buy amount button and a row of launch-platform icons. Filter, buy amount and
 * slippage are saved in shared preferences under keys that carry the chain name, and they are
 * reloaded whenever the chain changes. The list is fetched every 5 seconds while the fragment is
 * resumed. Push updates are kept in a pending list. Both reach mergeListRightNow on the main
 * looper, which removes duplicates by target_token, applies the filter and rebinds the adapter.
 * Tapping buy either opens a confirm dialog or trades at once through the fast-trading instance
 * for the chain.
 */
package ai.ave.platform.ui.pump

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.PumpFilterInfo
import ai.ave.platform.model.PumpItemInfo
import ai.ave.platform.model.PumpPlatformConfigInfo
import ai.ave.platform.model.PumpPlatformConfigInfo.PumpPlatformInfo
import ai.ave.platform.model.PumpPushInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.pump.adapter.PumpListAdapter
import ai.ave.platform.ui.pump.list.LimitedMutableList
import ai.ave.platform.ui.pump.popup.PlatformSelectionPopup
import ai.ave.platform.ui.pump.utils.PumpHelper
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.bot.BotWalletEvmFastTradingInstance
import ai.ave.platform.util.bot.BotWalletFastTradingInstance

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup

import org.json.JSONObject

abstract class PumpBaseFragment : BaseFragment() {

    companion object {
        /**
         * Builds the subclass through its no-argument constructor by reflection, so every subclass
         * needs a public no-argument constructor. The bundle is attached before the fragment is
         * added.
         */
        fun <T : PumpBaseFragment> newInstance(clazz: Class<T>, arguments: Bundle? = null): T {
            val fragment = clazz.newInstance()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The returned category goes into the request URL and the adapter. The value "graduated"
     * changes polling, pausing and filter loading throughout the class.
     */
    abstract fun obtainCategory(): String

    /**
     * Set before a list request starts and cleared in its callbacks, so a second request cannot
     * start while one is in flight.
     */
    @Volatile
    var isRequesting = false

    protected var adapter: PumpListAdapter? = null

    private lateinit var mFilterVg: ViewGroup
    private lateinit var mFilterCount: TextView
    private lateinit var mPlatformContainer: LinearLayout
    private lateinit var mExtraPlatformCountView: TextView
    private lateinit var mClickAreaContainer: LinearLayout
    private lateinit var mQuickBuyVg: ViewGroup

    private lateinit var quickBuyValueVg: ViewGroup
    private lateinit var mQuickBuyValueTv: TextView
    private lateinit var mQuickBuyChainIv: ImageView

    private lateinit var mListRv: RecyclerView

    private lateinit var mFilter: PumpFilterInfo
    /**
     * Quick-buy amount as text. updateQuickBuyValue puts "0.01" back whenever this is empty.
     */
    private var buyAmount: String = "0.01"

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Items the adapter currently shows. The adapter gets a copy of this list, never the list
     * itself.
     */
    private var itemList = mutableListOf<PumpItemInfo>()

    /**
     * Push items that are not yet in a server reply. mergeListRightNow places them ahead of the
     * reply and drops those whose token the reply already holds.
     */
    private val pendingList = LimitedMutableList<PumpItemInfo>(20)

    /**
     * True while a merge is running; postResponse then delays the next merge by 100 ms.
     */
    @Volatile
    var isRefreshing: Boolean = false

    /**
     * Default slippage. It matches the default used when reading the saved value.
     */
    private var slippage: Int = 9

    /**
     * Reloads the chain icon, filter, amount and slippage from preferences, then redraws the
     * filter count and the amount. The views must already be bound. Before the adapter exists, the
     * update of its pay amount does nothing.
     */
    private fun refreshAll() {
        loadChainIcon()
        initFilterAndPayInfo()
        updateFilterInfo()
        updateQuickBuyValue()
    }

    abstract fun obtainSpKeyPumpBuyAmount(): String

    abstract fun obtainSpKeyPumpFilter(): String

    abstract fun obtainSpKeyPumpSlippage(): String

    // Solana keeps the plain key, every other chain gets its name appended
    fun getSpKey(key: String): String {
        // With no host fragment, the suffix becomes the text "null". For example, key "k" on chain
        // "bsc" gives "k_bsc".
        val sr = parentFragment as? PumpHostFragment
        if ("solana" == sr?.mCurrentChain) {
            return key
        } else {
            return key + "_" + sr?.mCurrentChain
        }
    }

    /**
     * Polls every 5000 ms. The loop keeps itself alive only while the fragment is resumed or the
     * category is "graduated". A fetch happens only when nothing is being merged and the fragment
     * is both resumed and visible. A "graduated" tab that is paused therefore keeps rescheduling
     * but does not fetch.
     */
    private val mDelayRequestRunnable = object : Runnable {
        override fun run() {
            if (isResumed || obtainCategory() == "graduated") {
                if (!isRefreshing) {
                    Log.d("pump", "定时请求 ${obtainCategory()} 榜单数据")
                    if (isResumed && !isHidden) {
                        requestList(false)
                    }
                }
                mainHandler.postDelayed(this, 5000)
            }
        }
    }

    interface PlatformSelectListener {
        fun onPlatformSelected(selectedPlatforms: String?)
    }

    /**
     * Returns the platforms configured for the current chain, with a synthetic "all" entry first
     * when addAll is true. With no config, or no entry for the chain, the result is empty or holds
     * only "all".
     */
    fun getPlatformList(addAll: Boolean): MutableList<PumpPlatformInfo> {
        val sr = parentFragment as PumpHostFragment
        val configList = sr.mPumpConfigList
        var platforms: List<PumpPlatformInfo>? = null
        if (configList != null) {
            val chainConfig = configList.firstOrNull {
                it.chain == (parentFragment as? PumpHostFragment)?.mCurrentChain
            }
            platforms = chainConfig?.platforms
        }
        val allPlatform = PumpPlatformInfo()
        allPlatform.platform = "all"
        allPlatform.platform_show = mActivity.getString(R.string.all)
        val originalPlatforms = mutableListOf<PumpPlatformInfo>()
        if (addAll) {
            originalPlatforms.add(allPlatform)
        }
        platforms?.let {
            originalPlatforms.addAll(it)
        }
        return originalPlatforms
    }

    /**
     * Writes the amount to the label and to the adapter, so later rows use the same pay amount.
     */
    private fun updateQuickBuyValue() {
        if (buyAmount.isEmpty()) {
            buyAmount = "0.01"
        }
        mQuickBuyValueTv.text = PriceUtil.formatVol(buyAmount.toDouble())
        adapter?.updatePayAmount(buyAmount)
    }

    private fun bindClickListeners() {
        // The dialog hands back the filter as a string. It is saved under the chain key and then
        // redrawn from mFilter, and a request starts.
        mFilterVg.setOnClickListener {
            AveDialogUtils.showPumpFilterDialog(mActivity, (parentFragment as? PumpHostFragment)?.mCurrentChain, obtainCategory(), mFilter) {
                SharedPreferenceUtils.getInstance(mActivity).saveString(getSpKey(obtainSpKeyPumpFilter()), it)
                updateFilterInfo()
                requestList(false)
            }
        }

        mClickAreaContainer.setOnClickListener {
            showPlatformSelectionPopup()
        }

        mQuickBuyVg.setOnClickListener {
            // Both values are saved under chain-specific keys so each chain keeps its own amount
            // and slippage.
            AveDialogUtils.showPumpQuickBuyDialog(mActivity, (parentFragment as? PumpHostFragment)?.mCurrentChain, buyAmount, slippage) { amount, slippage1 ->
                buyAmount = amount!!
                this.slippage = slippage1
                SharedPreferenceUtils.getInstance(mActivity).saveString(getSpKey(obtainSpKeyPumpBuyAmount()), buyAmount)
                SharedPreferenceUtils.getInstance(mActivity).saveInt(getSpKey(obtainSpKeyPumpSlippage()), slippage1)
                updateQuickBuyValue()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pump_base
    }

    /**
     * Views are bound before refreshAll, which writes to them. The adapter is built after
     * refreshAll so it starts with the amount loaded from preferences.
     */
    override fun init(savedInstanceState: Bundle?) {
        mFilterVg = rootView.findViewById(R.id.ll_filter)
        mFilterCount = rootView.findViewById(R.id.tv_filter_count)
        mQuickBuyVg = rootView.findViewById(R.id.ll_quick_pay)
        quickBuyValueVg = rootView.findViewById(R.id.ll_quick_pay_value)
        mQuickBuyValueTv = rootView.findViewById(R.id.tv_sol_value)
        mQuickBuyChainIv = rootView.findViewById(R.id.iv_sol_chain)
        mPlatformContainer = rootView.findViewById(R.id.ll_launch_platforms)
        mExtraPlatformCountView = rootView.findViewById(R.id.tv_extra_platforms_count)
        mClickAreaContainer = rootView.findViewById(R.id.ll_click_area)

        mListRv = rootView.findViewById(R.id.rv_content)
        // Turns off the view cache and empties the recycled pool, so rows are bound again instead
        // of reused from earlier state.
        mListRv.setItemViewCacheSize(0)
        mListRv.getRecycledViewPool().clear()
        refreshAll()
        adapter = PumpListAdapter(null, buyAmount, obtainCategory(), object : PumpListAdapter.OnItemClickListener {
            override fun onPayClick(info: PumpItemInfo) {
                onPayClick2(info)
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mActivity)
        mListRv.adapter = adapter
        bindClickListeners()
    }

    override fun initData() {
        super.initData()

        // Clears every pending callback, including the age ticker and any earlier poll, so the
        // poll loop posted below runs only once.
        mainHandler.removeCallbacksAndMessages(null)
        requestList(true)
        mainHandler.post(mDelayRequestRunnable)
        refreshPlatformList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // "graduated" keeps its poll loop scheduled across pause. Other categories drop all
        // callbacks. The age ticker is always stopped.
        if (obtainCategory() != "graduated") {
            mainHandler.removeCallbacksAndMessages(null)
        }
        mainHandler.removeCallbacks(mAgeRefreshRunnable)
    }

    /**
     * Order matters here. The caches are emptied and the preferences reloaded for the new chain
     * before initData starts a fresh request. isRequesting is reset so a request still in flight
     * for the old chain cannot block the new one. initData clears the age ticker, so it is posted
     * again here.
     */
    fun onPumpChainChanged() {
        pendingList.clear()
        itemList.clear()
        refreshAll()
        val sr = (parentFragment as? PumpHostFragment)
        sr?.unsubscribePump()
        stopTask()
        isRequesting = false
        initData()
        if (isResumed) {
            mainHandler.post(mAgeRefreshRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        // initData clears all callbacks, so the age ticker must be posted after it.
        initData()
        mainHandler.post(mAgeRefreshRunnable)
    }

    @SuppressLint("SetTextI18n")
    fun refreshPlatformList() {
        val sr = parentFragment as PumpHostFragment
        val pumpPlatformConfigList = sr.mPumpConfigList
        // Returns before clearing the container, so icons already drawn stay when no config is
        // loaded.
        if (pumpPlatformConfigList.isNullOrEmpty()) {
            return
        }
        mPlatformContainer.removeAllViews()

        val platforms = pumpPlatformConfigList.firstOrNull {
            it.chain == (parentFragment as? PumpHostFragment)?.mCurrentChain
        }?.platforms
        val json = SharedPreferenceUtils.getInstance(mActivity).getString(getSpKey(obtainSpKeyPumpFilter()))
        val originalPlatformIconList = mutableListOf<String>()
        var originalPlatformTotal = 0
        if (json.isNullOrBlank()) {
            platforms?.forEach {
                val platformIcon = it.platform_icon
                if (platformIcon.isNullOrBlank()) {
                    return@forEach
                }
                originalPlatformIconList.add(platformIcon)
            }
        } else {
            val jsonObject = JSONObject(json)
            val platforms = jsonObject.optString("platforms")
            val originalPlatforms = platforms.split(",").map {
                it.trim()
            }.filter {
                it.isNotEmpty()
            }
            originalPlatformTotal = originalPlatforms.size
            val selectedList = filterPlatformIcons(originalPlatforms, pumpPlatformConfigList)
            selectedList.forEach {
                originalPlatformIconList.add(it)
            }
        }
        val displayIcons = if (originalPlatformIconList.size > 4) {
            originalPlatformIconList.take(4)
        } else {
            originalPlatformIconList
        }
        // Uses the number of saved names, not the number of icons found. Names without an icon can
        // therefore still raise the "+N" value.
        val extraOriginalPlatformsCount = originalPlatformTotal - 4
        if (displayIcons.size == 4) {
            if (extraOriginalPlatformsCount > 0) {
                mExtraPlatformCountView.setVisibility(View.VISIBLE)
                mExtraPlatformCountView.text = "+$extraOriginalPlatformsCount"
            } else {
                mExtraPlatformCountView.setVisibility(View.GONE)
            }
        } else {
            mExtraPlatformCountView.setVisibility(View.GONE)
        }

        displayIcons.forEach { icon ->
            val iconView = ImageView(mActivity)
            val size = AveDimenUtils.dp2px(mActivity, 14f)
            val margin = AveDimenUtils.dp2px(mActivity, 2f)
            val params = LinearLayout.LayoutParams(size, size).apply {
                setMargins(margin, 0, margin, 0)
            }
            iconView.layoutParams = params
            mPlatformContainer.addView(iconView)
            AveAppUtils.loadPumpIcon(context, icon, iconView, true, R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default)
        }
    }

    fun getPendingList(): LimitedMutableList<PumpItemInfo> {
        return pendingList
    }

    /**
     * Drops the tokens of list (for example the ones that graduated meanwhile) from the pending
     * and shown items. Runs on the main looper, like mergeListRightNow.
     */
    fun removeFromCache(list: List<PumpItemInfo>) {
        // Items without a target_token cannot match anything and are ignored.
        val tokens = list.mapNotNull { it.target_token }.toSet()
        if (tokens.isEmpty()) {
            return
        }
        pendingList.removeIf { tokens.contains(it.target_token) }
        if (itemList.removeIf { tokens.contains(it.target_token) }) {
            adapter?.bindData(itemList.toMutableList())
        }
    }

    /**
     * Needs the host fragment for the chain-specific keys. A stored filter string that is null or
     * empty gives an empty filter. Otherwise the stored string is parsed, and the result is
     * asserted to be non-null.
     */
    fun initFilterAndPayInfo() {
        val sr = (parentFragment as? PumpHostFragment)
        buyAmount = SharedPreferenceUtils.getInstance(mActivity).getString(getSpKey(obtainSpKeyPumpBuyAmount()))

        val filterConfig = SharedPreferenceUtils.getInstance(mActivity).getString(getSpKey(obtainSpKeyPumpFilter()))
        mFilter = if (filterConfig.isNullOrEmpty()) {
            PumpFilterInfo().apply {
                items = mutableListOf()
            }
        } else {
            FastJsonUtil.toObject(filterConfig, PumpFilterInfo::class.java)!!
        }

        // Default platform lists are used only when the filter has none, so a platform choice the
        // user has saved is kept.
        if ("solana" == sr?.mCurrentChain) {
            if (mFilter.platforms == null) {
                mFilter.platforms = "pump,moonshot,raydium"
            }
        } else if ("bsc" == sr?.mCurrentChain) {
            if (mFilter.platforms == null) {
                mFilter.platforms = "fourmeme"
            }
        }
        // The "graduated" category never sends the "prg" item.
        if (obtainCategory() == "graduated"){
            mFilter.items?.removeIf {
                it?.mQueryKey == "prg"
            }
        }
        slippage = SharedPreferenceUtils.getInstance(mActivity).getInt(getSpKey(obtainSpKeyPumpSlippage()), 9)
        // Keeps only the filter items whose query key is in the host's parameter set for this
        // chain.
        sr?.let { sr ->
            mFilter.items.removeIf {
                !sr.mParamSet.contains(it.mQueryKey)
            }
        }
    }

    /**
     * Merges on the main looper. If a merge is marked as running, the merge waits 100 ms first.
     */
    open fun postResponse(
        response: List<PumpItemInfo>?,
        isRequestedData: Boolean,
    ) {

        if (isRefreshing) {
            mainHandler.postDelayed({
                mergeListRightNow(response, isRequestedData)
            }, 100)
        } else {
            mainHandler.post {
                mergeListRightNow(response, isRequestedData)
            }
        }
    }

    /**
     * Merge order is pending items first, then the reply. For example, pending [A,B] and reply
     * [B,C] leave pending [A] and give [A,B,C]. With no reply (a push update), the tokens already
     * shown are used to remove duplicates from pending, and the shown list is merged again. The
     * filter is skipped if it has not been loaded yet. The adapter receives a copy of the list,
     * bound in a later main-looper message.
     */
    open fun mergeListRightNow(
        response: List<PumpItemInfo>?,
        isRequestedData: Boolean,
    ): MutableList<PumpItemInfo> {
        isRefreshing = true

        val cacheList = mutableListOf<PumpItemInfo>()
        val currentList = if (response != null) {
            response.mapNotNull { it.target_token }.toSet()
        } else {
            itemList.mapNotNull { it.target_token }.toSet()
        }

        pendingList.removeIf { item -> currentList.contains(item.target_token) }

        cacheList.addAll(pendingList)
        cacheList.addAll(response ?: itemList)
        //filter
        if (this::mFilter.isInitialized) {
            PumpHelper.filterByConfigs(cacheList, mFilter)
        }
        itemList.clear()
        itemList.addAll(cacheList)
        mainHandler.post {
            adapter?.bindData(itemList.toMutableList())
        }
        isRefreshing = false
        return cacheList
    }

    /**
     * Non-"graduated" tabs need to be attached and have their filter loaded. "graduated" can poll
     * while not resumed, so it loads the filter itself. isRequesting allows only one request in
     * flight, and both callbacks reset it; a reply for a chain no longer current is dropped.
     */
    private fun requestList(requestByUser: Boolean) {
        if (obtainCategory() != "graduated") {
            if (!isAdded || !this::mFilter.isInitialized) {
                return
            }
        } else {
            if (!this::mFilter.isInitialized) {
                initFilterAndPayInfo()
            }
        }

        if (isRequesting) {
            return
        }
        isRequesting = true

        val sr = (parentFragment as? PumpHostFragment)
        val category = obtainCategory()
        val chain = sr?.mCurrentChain
        // Each filter item with a min adds "&l<key>=<min>", and each with a max adds
        // "&r<key>=<max>". For example, key "k" with min "1" and an empty max adds only "&lk=1".
        val builder = StringBuilder("/v2api/pump/v1/all")
        builder.append("?chain=$chain")
        builder.append("&category=$category")
        builder.append("&platforms=${mFilter.platforms}")
        builder.append("&dso=${mFilter.dev_sale_out}")
        mFilter.items?.forEach {
            val min = it.min
            if (!min.isNullOrEmpty()) {
                builder.append("&l").append(it.mQueryKey).append("=").append(it.min)
            }

            val max = it.max
            if (!max.isNullOrEmpty()) {
                builder.append("&r").append(it.mQueryKey).append("=").append(it.max)
            }
        }

        val url = builder.toString()
        OkHttpClientManager.getInstance().requestByGet(mActivity, url, object : HttpResponseCallback<List<PumpItemInfo>>() {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onSuccess(response: List<PumpItemInfo>) {
                if (chain != sr?.mCurrentChain) {
                    return
                }
                isRequesting = false
                (parentFragment as? PumpHostFragment)?.stopRefresh()
                sr?.stopRefresh()
                postResponse(response, true)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                if (chain != sr?.mCurrentChain) {
                    return
                }
                isRequesting = false
                sr?.stopRefresh()
                isRefreshing = false
            }
        })
    }

    /**
     * A saved preference flag decides whether a buy skips the confirm dialog.
     */
    fun onPayClick2(item: PumpItemInfo) {
        val b = SharedPreferenceUtils.getInstance(AveDexApplication.instance.homeActivity).getBoolean("key_bot_pump_fast_buy_not_remind", false)
        if (b) {
            fastBuy2(item)
        } else {
            showBuyConfirmDialog(item)
        }
    }

    fun fastBuy2(item: PumpItemInfo) {
        // Solana-style wallet chains use one trading instance and all other chains the EVM one.
        // Both get the current amount and slippage.
        if (WalletConfig.isSolWallet(item.chain)) {
            BotWalletFastTradingInstance.getInstance().fastBuy(item, buyAmount, slippage, null)
        } else {
            BotWalletEvmFastTradingInstance.getInstance().fastBuy(item, buyAmount, slippage, null)
        }
    }

    fun showBuyConfirmDialog(pumpItemInfo: PumpItemInfo) {
        // Shows the symbol of whichever side of the pair is the target token.
        val tokenSymbol: String = if (pumpItemInfo.target_token == pumpItemInfo.token0_address) {
            pumpItemInfo.token0_symbol
        } else {
            pumpItemInfo.token1_symbol
        }

        val chain = AveAppUtils.walletChainToMainName(pumpItemInfo.chain)
        val message = String.format(AveDexApplication.instance.homeActivity.getString(R.string.pump_buy_token_confirm_tips), tokenSymbol, buyAmount, chain)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pump_buy_confirm, null)

        dialogView.findViewById<TextView>(R.id.tv_message).text = message

        val cbNotRemind = dialogView.findViewById<CheckBox>(R.id.cb_not_remind)

        val dialog = AlertDialog.Builder(mActivity!!).create()

        val tvCancel = dialogView.findViewById<View>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        val tvConfirm = dialogView.findViewById<View>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            if (cbNotRemind.isChecked) {
                // The skip-confirm flag is saved only when the user confirms with the box ticked.
                // Cancelling never saves it.
                SharedPreferenceUtils.getInstance(AveDexApplication.instance.homeActivity).saveBoolean("key_bot_pump_fast_buy_not_remind", true)
            }

            fastBuy2(pumpItemInfo)

            dialog.dismiss()
        }

        dialog.setView(dialogView)
        dialog.show()

        val window = dialog.window
        // The window width is set after show, at 85% of the screen width. For example, 1080 px
        // gives 918.
        val screenSize = HardwareUtils.getScreenSize(mActivity!!)
        val width = (screenSize[0] * 0.85).toInt()
        val params = window!!.attributes
        params.width = width
        window.setAttributes(params)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showPlatformSelectionPopup() {
        // Dismissing the popup destroys it, so a new one is built on every tap.
        XPopup.Builder(mActivity)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .shadowBgColor(ContextCompat.getColor(mActivity, R.color.black_20))
            .asCustom(
                PlatformSelectionPopup(
                    mActivity,
                    (parentFragment as? PumpHostFragment)?.mCurrentChain,
                    (parentFragment as PumpHostFragment).mTabLayout.selectedTabPosition,
                    getPlatformList(true),
                    object : PlatformSelectListener {
                        // Stores the chosen platforms in the current filter and saves the whole
                        // filter as JSON. It then redraws the filter count, requests the list and
                        // redraws the icons.
                        override fun onPlatformSelected(selectedPlatforms: String?) {
                            val sr = mFilter
                            sr.platforms = selectedPlatforms
                            SharedPreferenceUtils.getInstance(mActivity).saveString(getSpKey(obtainSpKeyPumpFilter()), JSON.toJSONString(mFilter))
                            updateFilterInfo()
                            requestList(false)
                            refreshPlatformList()
                        }
                    }
                )
            )
            .show()
    }

    /**
     * Does nothing before init has bound the views, so a chain change that arrives early is safe
     * to handle.
     */
    fun loadChainIcon() {
        if (this::mQuickBuyChainIv.isInitialized) {
            val sr = (parentFragment as? PumpHostFragment)
            AveAppUtils.loadServerChainIcon(mActivity, sr?.mCurrentChain, mQuickBuyChainIv)
        }
    }

    /**
     * Counts one for a dev_sale_out value above 0, plus one for each item with a min or max set.
     * The badge is hidden when the count is 0. For example, a positive dev_sale_out and two
     * bounded items show "3".
     */
    fun updateFilterInfo() {
        if (this::mFilterCount.isInitialized) {
            var count = 0L
            if (mFilter.dev_sale_out > 0) count++
            mFilterCount.visibility = View.VISIBLE
            count += mFilter.items?.stream()
                ?.filter { !it.min.isNullOrEmpty() || !it.max.isNullOrEmpty() }
                ?.count() ?: 0L
            mFilterCount.text = count.toString()
            if (count == 0L) {
                mFilterCount.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes the row ages once a second. It runs from onResume until onPause or any call that
     * clears all callbacks.
     */
    private val mAgeRefreshRunnable = object : Runnable {
        override fun run() {
            adapter?.refreshAges()
            mainHandler.postDelayed(this, 1000)
        }
    }

    fun startTask() {
        if (obtainCategory() != "graduated") {
            mainHandler.post(mDelayRequestRunnable)
        }
    }

    /**
     * Clears every callback on the handler, including the age ticker, but only for categories
     * other than "graduated".
     */
    fun stopTask() {
        if (obtainCategory() != "graduated") {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun updatePumpListByPushInfo(pushInfoList: List<PumpPushInfo>) {
        if (pushInfoList.isEmpty()){
            return
        }
        val newList = PumpHelper.convertPushInfoList(pushInfoList)
        pendingList.addAll(newList)
        postResponse(null, false)
    }

    /**
     * Looks up each name in the platforms of every chain's config and takes the first match. Names
     * with no match or a blank icon are dropped, and the result keeps the order of the names.
     */
    fun filterPlatformIcons(originalPlatforms: List<String>, pumpConfigList: List<PumpPlatformConfigInfo>): MutableList<String> {
        val originalPlatformsIcons = originalPlatforms.mapNotNull { platform ->
            pumpConfigList.flatMap { it.platforms.orEmpty() }
                .firstOrNull { platformInfo -> platformInfo.platform == platform }
                ?.platform_icon
        }.filter {
            it.isNotBlank()
        }.toMutableList()
        return originalPlatformsIcons
    }

}
