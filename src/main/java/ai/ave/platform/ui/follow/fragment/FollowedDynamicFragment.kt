/*
 * Shows a feed of activity from followed wallets, where the user can buy a listed token in one
 * tap. Each time the fragment resumes, it fetches the first page of history over HTTP and replaces
 * the shared dynamicList with it. It hands that list to FollowDynamicAdapter and then subscribes
 * to wallet activity messages. While the fragment is visible, messages on the socket "monitor"
 * channel are added to the front of the same list. The quick-buy amount and slippage live in
 * shared preferences: they are shown in a header, edited through a dialog, and passed to a
 * Solana-style or EVM trading instance when an item's quick buy is confirmed.
 */
package ai.ave.platform.ui.follow.fragment

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.databinding.FragmentFollowedDynamicBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.ui.follow.adapter.FollowDynamicAdapter
import ai.ave.platform.ui.follow.bean.WalletDynamicInfo
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.pump.list.LimitedMutableList
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.bot.BotWalletEvmFastTradingInstance
import ai.ave.platform.util.bot.BotWalletFastTradingInstance

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RemoteViews
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.Serializable

/**
 * ============ Description: 钱包动态页面 ==========
 */
class FollowedDynamicFragment : BaseFragment() {

    /**
     * Created in onCreateView and cleared in onDestroy; every binding!! use below assumes the view
     * has been created.
     */
    private var binding: FragmentFollowedDynamicBinding? = null
    private var adapter: FollowDynamicAdapter? = null
    private var remoteViews: RemoteViews? = null

    private var quickBuyAmount = ""
    /**
     * Matches the default that loadQuickBuySettings passes to getInt, so both start from 9.
     */
    private var quickBuySlippage = 9
    /**
     * Sent with pageSize=50 in every history request; no shown code changes it, so each load asks
     * for page 1.
     */
    private var pageNo = 1
    /**
     * Created with a limit of 50 and shared by history loads, which clear and refill it, and
     * socket pushes, which prepend to it; the adapter is always given this same instance.
     */
    private val dynamicList = LimitedMutableList<WalletDynamicInfo>(50)

    override fun getLayoutId(): Int {
        return R.layout.fragment_followed_dynamic
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("dbg", "---> 动态页面 onCreateView")
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentFollowedDynamicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("dbg", "---> 动态页面 onDestroy")
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener that initView registered, so pushes stop calling addPushItems once
        // the view is gone.
        WebSocketControl.getInstance().removeMessageListener(socketCallback)
    }

    override fun onResume() {
        super.onResume()
        // Detached or hidden fragments skip the reload; refresh() reloads without checking
        // isHidden.
        if(!this.isAdded){
            return
        }
        if(this.isHidden){
            return
        }
        Log.d("dbg", "===> 动态页面 onResume")
        // Reloads history and re-reads the quick-buy preferences on every visible resume.
        loadHistory()
        loadQuickBuySettings();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Loads stored values before the click listener is set, so the dialog opens with the saved
        // amount and slippage.
        loadQuickBuySettings()
        binding!!.llQuickBuy.setOnClickListener { v: View? ->
            AveDialogUtils.showPumpQuickBuyDialog(
                activity, "", quickBuyAmount, quickBuySlippage
            ) { amount: String?, slippage: Int ->
                quickBuyAmount = amount!!
                quickBuySlippage = slippage
                SharedPreferenceUtils.getInstance(activity)
                    .saveString("key_wallet_dynamic_quick_buy_pay_amount", quickBuyAmount)
                SharedPreferenceUtils.getInstance(activity)
                    .saveInt(
                        "key_wallet_dynamic_quick_buy_pay_slippage",
                        quickBuySlippage
                    )
                // Refreshes the header text from the values that were just saved.
                loadQuickBuySettings()
                if (adapter != null) {
                    // Rebinds every row with a payload, so the adapter can tell a quick-buy amount
                    // change apart from a full data change.
                    adapter!!.notifyItemRangeChanged(0, adapter!!.itemCount, "update_quick_buy_amount")
                }
            }
        }

        remoteViews = RemoteViews(
            activity!!.packageName,
            R.layout.layout_custom_notification_wallet_dynamic
        )
        // Sends item clicks to openWhaleTracking and quick-buy taps to onQuickBuyRequested.
        adapter = object : FollowDynamicAdapter(activity!!) {
            override fun onItemClicked(
                coinInfo: CoinInfo,
                walletAddress: String,
                walletName: String
            ) {
                openWhaleTracking(coinInfo, walletAddress, walletName)
            }

            override fun onQuickBuy(info: WalletDynamicInfo) {
                onQuickBuyRequested(info)
            }
        }

        binding!!.rvDynamic.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // With no item animator, frequent prepends and payload updates apply without change
            // animations.
            itemAnimator = null
            setEmptyView(binding!!.root.findViewById(R.id.included_view_empty_view))
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@FollowedDynamicFragment.adapter
        }

        binding!!.swNotificationSound.apply {
            // The switch starts from the app-wide flag; toggleSoundEnabled flips and saves it on
            // each click.
            isChecked = AveDexApplication.soundPushEnabled
            setOnClickListener { v: View? -> toggleSoundEnabled(v) }
        }
        // Registered after the adapter is attached, so a push that arrives at once already has an
        // adapter to bind to.
        WebSocketControl.getInstance().addMessageListener(socketCallback)
    }

    private fun openWhaleTracking(coinInfo: CoinInfo?, walletAddress: String?, walletName: String?) {
        val intent = Intent(context, WhaleTrackingActivity::class.java).apply {
            putExtra("wallet_name", walletName)
            putExtra("wallet_address", walletAddress)
            putExtra("token_info", coinInfo as Serializable)
            putExtra("from_market", false)
        }
        context?.startActivity(intent)
    }

    private fun loadHistory() {
        if (activity == null) {
            return
        }
        // For example, pageNo 1 and wallet address 0xabc give
        // "...historyMonitor?self_address=0xabc&pageNo=1&pageSize=50".
        val url = String.format(
            "/v2api/fav_users/v1/user/historyMonitor?self_address=%s&pageNo=%s&pageSize=50",
            AveAppUtils.getWalletAddress(context), pageNo
        )
        Log.d("dbg", "请求动态历史记录url: $url")
        OkHttpClientManager.getInstance()
            .requestByGet(activity, url, object : HttpResponseCallback<List<WalletDynamicInfo>>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    Log.d("dbg", "请求动态历史记录--失败: $errorMessage")
                    // On failure the list is emptied and bound, so the empty view appears instead
                    // of earlier items.
                    dynamicList.clear()
                    adapter?.bindData(dynamicList)
                }

                override fun onSuccess(infoList: List<WalletDynamicInfo>?) {
                    Log.d("dbg", "请求动态历史记录--成功")
                    // Clearing first makes a reload replace the list rather than append, and it
                    // also drops items that were pushed earlier.
                    dynamicList.clear()
                    if(infoList!=null){
                        if(infoList.size>0){
                            // The title is shown only when at least one item arrives; this code
                            // never hides it again.
                            binding?.llTitle?.visibility = View.VISIBLE
                            dynamicList.addAll(infoList)
                            // Parses each item's msg_content JSON into msg_content_data, which
                            // quickBuy and the confirm dialog read for chain and symbols.
                            dynamicList.forEach { item ->
                                item.msg_content_data = WalletDynamicInfo.fromJsonString(item.msg_content)
                            }
                        }
                    }
                    adapter?.bindData(dynamicList)
                    Log.d("dbg", "订阅钱包监控动态...(1)")
                    // Runs after every successful load, so each resume or refresh subscribes
                    // again.
                    FollowAddressHelper
                        .subscribeWalletDynamicMessage(context!!)
                }
            })
    }

    private val socketCallback: WebSocketControl.SocketMessageCallback =
        object : WebSocketControl.SocketMessageCallback {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onMessage(channel: String, message: String) {
                // Messages on any other channel are ignored.
                if (channel == "monitor") {
                    val infoPushList: ArrayList<WalletDynamicInfo>? =
                        WalletDynamicInfo.fromJson(message)
                    // Pushes that arrive while the fragment is not visible are not added; the next
                    // loadHistory replaces the list anyway.
                    if(isVisible){
                        addPushItems(infoPushList!!)
                    }
                }
            }

            override fun onOpen() {}
        }

    private fun addPushItems(pushItems: List<WalletDynamicInfo>) {
        val size = pushItems.size
        // The new batch goes in at index 0 in the order it was received; the adapter update is
        // posted to the RecyclerView's queue so it runs on the UI thread.
        dynamicList.addAll(0, pushItems)
        binding!!.rvDynamic.post  { refreshListAndScroll(size) }
    }

    private fun refreshListAndScroll(size: Int) {
        // size tells bindData how many items were just inserted at the front.
        adapter?.bindData(dynamicList, size)
        val layoutManager: LinearLayoutManager =
            binding!!.rvDynamic.layoutManager as LinearLayoutManager
        val first: Int = layoutManager.findFirstVisibleItemPosition()
        // Scrolls to the top only when the first visible row is 0 or 1, or -1 when the list is
        // empty; a user viewing from row 5 keeps their position.
        if (first <= 1) {
            binding!!.rvDynamic.scrollToPosition(0)
        }
    }

    private fun onQuickBuyRequested(info: WalletDynamicInfo) {
        // This flag is set by the checkbox in the confirm dialog; once true, quick buys run
        // without asking.
        val notRemind: Boolean = SharedPreferenceUtils.getInstance(AveDexApplication.instance.homeActivity)
            .getBoolean("key_wallet_dynamic_quick_buy_not_remind", false)
        if (notRemind) {
            quickBuy(info)
        } else {
            showQuickBuyConfirmDialog(info)
        }
    }

    private fun quickBuy(info: WalletDynamicInfo) {
        // Chains for which isSolWallet is true go to BotWalletFastTradingInstance and all others
        // go to BotWalletEvmFastTradingInstance; both use the amount and slippage current at the
        // moment of the tap.
        if (WalletConfig.isSolWallet(info.msg_content_data.chain)) {
            Log.d(
                "dbg",
                "快捷买卖价值：" + quickBuyAmount + " 滑点：" + quickBuySlippage
            )
            BotWalletFastTradingInstance.getInstance().fastBuy(
                info, quickBuyAmount, quickBuySlippage, null
            )
        } else {
            BotWalletEvmFastTradingInstance.getInstance().fastBuy(
                info, quickBuyAmount, quickBuySlippage, null
            )
        }
    }

    private fun showQuickBuyConfirmDialog(info: WalletDynamicInfo) {
        val wdpi = info.msg_content_data
        // tx_type 0 shows to_symbol and any other value shows from_symbol; for example, tx_type 0
        // going from A to B names B.
        val symbol: String = if (wdpi.tx_type==0) wdpi.to_symbol else wdpi.from_symbol
        val chainName = AveAppUtils.walletChainToMainName(
            info.msg_content_data.chain
        )
        // Format arguments are the symbol, amount and chain name in that order; without a context
        // the format string is empty.
        val msg = String.format(context?.getString(R.string.pump_buy_token_confirm_tips) ?: "", symbol, quickBuyAmount, chainName)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_pump_buy_confirm, null)
        view.findViewById<TextView>(R.id.tv_message).text = msg
        val checkBox = view.findViewById<CheckBox>(R.id.cb_not_remind)
        val dialog = AlertDialog.Builder(activity!!).create()
        view.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener { v: View? -> dialog.dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { v: View? ->
            if (checkBox.isChecked) {
                SharedPreferenceUtils.getInstance(AveDexApplication.instance.homeActivity)
                    .saveBoolean("key_wallet_dynamic_quick_buy_not_remind", true)
            }
            quickBuy(info)
            dialog.dismiss()
        }
        dialog.setView(view)
        // The width is set after show(), because the dialog window applies its own layout when it
        // is shown.
        dialog.show()
        val window = dialog.window
        // Sets the dialog to 85% of screen width, so a 1080 px screen gives 918 px.
        val width = (HardwareUtils.getScreenSize(activity!!)[0] * 0.85).toInt()
        val layoutParams = window!!.attributes
        layoutParams.width = width
        window.attributes = layoutParams
        // A transparent window background lets the layout's own background and corners show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun toggleSoundEnabled(v: View?) {
        // The switch flips its own checked state on click; this keeps the app-wide flag and the
        // saved preference in step with it.
        AveDexApplication.soundPushEnabled = !AveDexApplication.soundPushEnabled
        SharedPreferenceUtils.getInstance(activity)
            .saveBoolean(
                "key_dynamic_push_notification_sound_enabled",
                AveDexApplication.soundPushEnabled
            )
    }

    private fun loadQuickBuySettings() {
        if (activity == null) {
            return
        }
        quickBuyAmount = SharedPreferenceUtils.getInstance(activity)
            .getString("key_wallet_dynamic_quick_buy_pay_amount")
        // An empty stored amount becomes "0.01" and is saved, so later reads and the header always
        // have a value.
        if (quickBuyAmount.isEmpty()) {
            quickBuyAmount = "0.01"
            SharedPreferenceUtils.getInstance(this.activity)
                .saveString(
                    "key_wallet_dynamic_quick_buy_pay_amount",
                    quickBuyAmount
                )
        }
        quickBuySlippage = SharedPreferenceUtils.getInstance(this.activity)
            .getInt("key_wallet_dynamic_quick_buy_pay_slippage", 9)
        if (binding != null) {
            val value: Double = quickBuyAmount.toDouble()
            binding!!.tvQuickBuyValue.text = PriceUtil.formatVol(value)
        }
    }

    /**
     * Public reload entry point; it checks only isAdded, so it also reloads while the fragment is
     * hidden.
     */
    fun refresh() {
        if(!this.isAdded){
            return
        }
        loadHistory()
    }

    companion object
}
