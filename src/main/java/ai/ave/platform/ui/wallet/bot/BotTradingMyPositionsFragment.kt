/*
 * Shows the user's token positions for the current trading chain in a list, and lets them clear a
 * position, start a limit sell, or make a position the trading token. Positions are loaded with a
 * GET to the bot API for the wallet's address. The response is bound to the adapter unless the
 * parent BotTradeFragment has moved to another chain. onUpdateData can reload at once or schedule
 * a short polling run on the main-thread handler, which onDestroyView and hiding the tab cancel.
 * The sell dialog keeps price and percent change in step with each other, and keeps the amount
 * field and the slider in step.
 */
package ai.ave.platform.ui.wallet.bot

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentBotTradingMyPostionsBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.ui.wallet.WalletCreatingHelper
import ai.ave.platform.ui.wallet.bot.adapter.BotMyPositionsAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.BotWalletUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.view.seekbar.BubbleSeekBar
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max

/**
 * 交易-我的持仓
 *
 */
class BotTradingMyPositionsFragment : BaseBindingFragment<FragmentBotTradingMyPostionsBinding>() {

    /**
     * Controls polling: -1 means a queued run loads once and stops; 0 starts a run of repeated
     * loads that delayRunnable counts up.
     */
    private var pollCount = -1
    /**
     * Every delayed reload goes through this main-looper handler, so
     * removeCallbacksAndMessages(null) cancels any pending poll.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var mBotMyPositionsAdapter: BotMyPositionsAdapter
    private lateinit var mToken: String
    private lateinit var mChain: String
    /**
     * With pollCount starting at 0, the first run raises it to 1 and posts again, runs two and
     * three do the same, and the fourth raises it to 4 and stops, so there are four loads 2000 ms
     * apart.
     */
    private val delayRunnable = object : Runnable {
        override fun run() {
            loadPositions(mToken, mChain)
            // A count below zero means only this one load was asked for, so nothing is posted
            // again.
            if (pollCount < 0) return
            pollCount++
            if (pollCount in 1..3) {
                handler.postDelayed(this, 2000)
            }
        }
    }

    /**
     * Formats num for an input field with about n significant digits, cutting off extra digits
     * instead of rounding them.
     */
    fun formatInputDoubleValue(num: Double, n: Int): String {
        // Zero returns early because log10(0) is negative infinity and cannot give a digit count.
        if (num == 0.0) {
            return "0"
        }

        // 小数位数
        val decimalPlaces =
            n - ceil(log10(abs(num))).toInt()
        // 构造保留小数的格式化字符串
        val pattern = StringBuilder("0.")
        // For num = 25 and n = 6, ceil(log10(25)) is 2, so four zeros are appended and the result
        // is "25.0000". For num = 0.00123, ceil(-2.91) is -2, which gives eight decimals. Large
        // values can make the count negative, and max(0, …) then appends no zeros.
        for (i in 0 until max(0, decimalPlaces)) {
            pattern.append("0")
        }
        val df = DecimalFormat(pattern.toString(), DecimalFormatSymbols(Locale.US))
        // DOWN truncates toward zero, so the shown price or percentage never exceeds the computed
        // value in magnitude.
        df.roundingMode = RoundingMode.DOWN
        return df.format(num)
    }

    /**
     * Stops polling when the view goes away, so no queued loadPositions runs against a destroyed
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pollCount = -1
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the token and chain passed to newInstance, builds the adapter with its three
     * callbacks, and does the first load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        pollCount = -1
        mToken = arguments?.getString("TOKEN_LABEL", "") ?: ""
        mChain = arguments?.getString("CHAIN_LABEL", "") ?: ""
        // An observe wallet counts as not connected, so the adapter is built as if no wallet were
        // connected.
        var isConnected = AveAppUtils.isWalletConnected(fragmentActivity)
        if (isConnected) {
            val walletInfo = AveAppUtils.getAppWalletInfo(fragmentActivity)
            if (WalletConfig.isObserveWallet(walletInfo)) {
                isConnected = false
            }
        }

        // The adapter starts with no data; loadPositions fills it when the request returns.
        mBotMyPositionsAdapter = BotMyPositionsAdapter(null, isConnected,
            object : BotMyPositionsAdapter.OnItemClickListener {
                override fun onClearClick(coinInfo: CoinInfo) {
                    // Clearing needs a positive USD price for the dialog, so positions without a
                    // price do nothing.
                    if (coinInfo.current_price_usd <= 0) {
                        return
                    }

                    AveDialogUtils.showTxClearDialog(
                        fragmentActivity,
                        coinInfo.current_price_usd,
                        coinInfo.value,
                        coinInfo.symbol,
                        object :
                            AveDialogUtils.OnConfirmListener() {

                            override fun onConfirm() {
                                super.onConfirm()
                                // amount is set to the whole held value, so the parent's
                                // sellAllCoin sells the full position.
                                coinInfo.amount = coinInfo.value
                                val parentFragment = parentFragment
                                if (parentFragment is BotTradeFragment) {
                                    parentFragment
                                        .sellAllCoin(
                                            coinInfo
                                        )
                                }
                            }
                        })
                }
            }, object : BotMyPositionsAdapter.OnSellClickListener {

                override fun onSellClick(info: CoinInfo) {
                    showSellPositionDialog(info)
                }

            },
            object : BotMyPositionsAdapter.OnSelectClickListener {

                // Makes the tapped position the trading token. If the wallet's default chain
                // differs from the position's chain, the wallet is switched first.
                override fun onSelected(info: CoinInfo) {
                    val appWalletInfo = AveAppUtils.getAppWalletInfo(fragmentActivity)
                    // With no wallet info, or when the chains already match, the page scrolls up
                    // and the token is updated at once, without a chain switch.
                    if (appWalletInfo == null || appWalletInfo.chainDefault == info.chain) {
                        val parentFragment = parentFragment
                        if (parentFragment is BotTradeFragment) {
                            parentFragment.scrollPageToTop()
                        }
                        val fragment = this@BotTradingMyPositionsFragment.parentFragment
                        if (fragment is BotTradeFragment) {
                            fragment.updateTradingToken(info)
                        }
                        return
                    }

                    // The scroll and token update run only after the switch reports onCreated. A
                    // failed switch shows a toast and leaves the trading token unchanged.
                    WalletCreatingHelper.instance.switchWalletChain(fragmentActivity, info.chain, appWalletInfo, object :
                        WalletCreatingHelper.OnWalletCreatedCallback {
                        override fun onCreated(
                            aveWalletInfo: AveWalletInfo?,
                            walletList: ArrayList<AveWalletInfo>?
                        ) {
                            val parentFragment = parentFragment
                            if (parentFragment is BotTradeFragment) {
                                parentFragment.scrollPageToTop()
                            }
                            val parent = this@BotTradingMyPositionsFragment.parentFragment
                            if (parent is BotTradeFragment) {
                                parent.updateTradingToken(info)
                            }
                        }

                        override fun onError(message: String) {
                            AveDialogUtils.showToast(message)
                        }

                    })
                }

            })
        binding.rvMyPositions.layoutManager = (LinearLayoutManager(fragmentActivity))
        binding.rvMyPositions.adapter = (mBotMyPositionsAdapter)
        // The first load uses the arguments. Later loads use values passed to onUpdateData.
        loadPositions(mToken, mChain)
        // Once the tip has been tapped, this flag is saved as true and keeps the tip hidden in
        // later views.
        val dismiss = SharedPreferenceUtils.getInstance(
            fragmentActivity
        ).getBoolean("bot_tx_hold_coin_tip_label", false)
        binding.holdCoinTip.visibility =
            if (dismiss) View.GONE else View.VISIBLE
        binding.holdCoinTip.setOnClickListener { v: View ->
            dismissHoldCoinTip(
                this,
                v
            )
        }
    }

    override fun getViewBinding(): FragmentBotTradingMyPostionsBinding {
        return FragmentBotTradingMyPostionsBinding.inflate(layoutInflater)
    }

    /**
     * Saves the dismissal before hiding the tip, so it does not show again when the view is
     * rebuilt.
     */
    private fun dismissHoldCoinTip(fragment: BotTradingMyPositionsFragment, v: View) {
        SharedPreferenceUtils.getInstance(
            fragment.fragmentActivity
        ).saveBoolean("bot_tx_hold_coin_tip_label", true)
        fragment.binding.holdCoinTip.visibility = View.GONE
    }

    /**
     * 加载数据
     */
    fun loadPositions(token: String, chain: String) {
        // Callbacks can call this after the fragment is detached, and fragmentActivity must not be
        // used then, so the method returns early.
        if (!isAdded) {
            return
        }
        val walletInfo = AveAppUtils.getAppWalletInfo(
            fragmentActivity
        )
        // The address comes from the wallet's "eth" entry, and the query sends it as evmAddress.
        val address = BotWalletUtils.fetchAddress(walletInfo, "eth")
        // With no address there is nothing to query, but the parent's refresh indicator is still
        // stopped so it does not keep spinning.
        if (address == null || address.isEmpty()) {
            val parentFragment = parentFragment
            if (parentFragment is BotTradeFragment) {
                parentFragment.stopRefreshData()
            }
            return
        }

        // pinToken joins token and chain with a hyphen, so token "abc" on chain "bsc" becomes
        // "abc-bsc".
        val url = String.format(
            "/swap/getAddressAllBalancesV2?ignoreHighRisk=%s&chains=%s&evmAddress=%s&pinToken=%s",
            true,  //&ignoreHighRisk=true
            chain,
            address,
            "$token-$chain"
        )
        // The path is added to the bot API base URL, not to the general API host.
        val botApiUrl = AveHttpConstant.botApiUrl
        val requestUrl = botApiUrl + url
        OkHttpClientManager.getInstance()
            .requestByGet(fragmentActivity, requestUrl,
                object : HttpResponseCallback<String>() {

                    override fun onSuccess(response: String?) {
                        val parent = parentFragment
                        // The parent's refresh always stops. A response for a chain other than the
                        // parent's current target coin chain is dropped, so a slow reply cannot
                        // overwrite the list after the user switches chains.
                        if (parent != null && parent is BotTradeFragment) {
                            parent.stopRefreshData()
                            //链已切换则不更新
                            if (!TextUtils.equals(chain, parent.targetCoinInfo.chain)) {
                                return
                            }
                        }
                        // A response without a "data" key leaves the adapter's current list as it
                        // is.
                        val jsonObject = JSON.parseObject(response)
                        if (jsonObject.containsKey("data")) {
                            val list = FastJsonUtil.toList(
                                jsonObject.getJSONArray("data").toJSONString(), CoinInfo::class.java
                            )
                            // Connection state is checked again here because the wallet may have
                            // changed while the request was in flight.
                            val isConnected =
                                AveAppUtils.isWalletConnected(fragmentActivity) && !WalletConfig.isObserveWallet(
                                    AveAppUtils.getAppWalletInfo(fragmentActivity)
                                )
                            mBotMyPositionsAdapter.bindData(list, isConnected)
                        }
                    }

                    // On failure the list is kept, unless it still shows positions from another
                    // chain, in which case it is cleared.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        val parent = parentFragment
                        if (parent != null && parent is BotTradeFragment) {
                            parent.stopRefreshData()
                        }
                        val firstInfo = mBotMyPositionsAdapter.list?.firstOrNull()

                        // This compares against mChain, the chain from the latest onUpdateData,
                        // not the chain this request was made with.
                        if (firstInfo != null && !TextUtils.equals(mChain, firstInfo.chain)) {
                            mBotMyPositionsAdapter.bindData(null, false)
                        }

                    }

                })
    }

    /**
     * Takes the new token and chain, then either reloads at once or schedules a delayed run.
     * Pending runs are cancelled first so only one polling run is active.
     */
    override fun onUpdateData(isSuccess: Boolean, isDelay: Boolean, mToken: String, mChain: String) {
        this.mToken = mToken
        this.mChain = mChain
        handler.removeCallbacksAndMessages(null)
        if (isDelay) {
            // After a successful action, polling starts at 0 and gives four loads. Otherwise -1
            // gives one load after the delay.
            pollCount = if (isSuccess) 0 else -1
            // The first delayed load runs 500 ms later. The 2000 ms repeats come from
            // delayRunnable itself.
            handler.postDelayed(delayRunnable, 500)
        } else {
            // Cancels polling and loads once right away.
            pollCount = -1
            loadPositions(mToken, mChain)
        }
    }

    /**
     * 持仓切换到顶部
     */
    fun scrollToTop() {
        binding.rvMyPositions.scrollToPosition(0)
    }

    /**
     * 切 tab 时停止轮询
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stops polling only when a resumed fragment is hidden. Becoming visible does not restart
        // it; that takes another onUpdateData.
        if (!isVisibleToUser && isResumed) {
            pollCount = -1
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Take-profit and stop-loss are mutually exclusive. The clicked box has already toggled, so
     * the other box is set to the opposite.
     */
    private fun onProfitCheckClicked(cbLoss: CheckBox, cbProfit: CheckBox, view: View) {
        cbLoss.isChecked = !cbProfit.isChecked
    }

    private fun onLossCheckClicked(cbLoss: CheckBox, cbProfit: CheckBox, view: View) {
        cbProfit.isChecked = !cbLoss.isChecked
    }

    /**
     * 确认卖出按钮点击
     */
    private fun confirmSellClick(
        sellPriceEdt: EditText,
        sellAmountEdt: EditText,
        fragment: BotTradingMyPositionsFragment,
        info: CoinInfo,
        dialog: AlertDialog,
        view: View
    ) {
        // Both the price and the amount must be filled. Otherwise the dialog stays open with
        // nothing sent.
        if (TextUtils.isEmpty(sellPriceEdt.text) || TextUtils.isEmpty(sellAmountEdt.text)) {
            return
        }

        val parentFragment = fragment.parentFragment

        // The limit-sell request goes through the parent's trading-token fragment, with the price
        // as text and the amount as a BigDecimal.
        if (parentFragment is BotTradeFragment) {
            val fragment = parentFragment.tradingTokenFragment
            fragment?.requestCreateLimitSell(
                info, sellPriceEdt.text.toString(), BigDecimal(
                    sellAmountEdt.text.toString()
                )
            )
        }

        // The dialog closes whether or not a request could be sent.
        dialog.dismiss()
    }

    /**
     * Builds and shows a bottom-sheet dialog for a limit sell of one position. The dialog reads
     * the position's icons, symbol, cost price and balance, and the gas text from the parent's
     * trading-token fragment.
     */
    fun showSellPositionDialog(info: CoinInfo) {
        val mRoot = LayoutInflater.from(fragmentActivity)
            .inflate(R.layout.dialog_bot_position_sell, null)
        // The dialog instance is made before the button listener is set, so confirmSellClick can
        // dismiss it.
        val dialog = AlertDialog.Builder(fragmentActivity).create()

        AveAppUtils.loadCoinIcon(
            fragmentActivity,
            info.logo_url,
            info.chain,
            info.token,
            mRoot.findViewById(R.id.iv_token_icon)
        )
        AveAppUtils.loadServerChainIcon(
            fragmentActivity,
            info.chain,
            mRoot.findViewById(R.id.iv_token_chain_icon)
        )

        (mRoot.findViewById<View>(R.id.tv_trading_token_name) as TextView).text = info.symbol
        (mRoot.findViewById<View>(R.id.tv_token_chain_name) as TextView).text =
            if (WalletConfig.isSolWallet(info.chain)) "SOL" else "ETH"
        (mRoot.findViewById<View>(R.id.tv_gas_fee_value) as TextView).text =
            (parentFragment as? BotTradeFragment)?.tradingTokenFragment?.gasValueString
        (mRoot.findViewById<View>(R.id.tv_cost_price) as TextView).text =
            if (!info.avgPrice.isNullOrEmpty()) PriceUtil.currencySymbol + PriceUtil.formatPriceByRate(
                info.avgPrice
                    ?.toDouble() ?: 0.0
            ) else "--"

        // These two checkboxes are wired to keep exactly one checked after each click.
        val sellProfitCb = mRoot.findViewById<View>(R.id.cb_sell_profit) as CheckBox
        val sellLossCb = mRoot.findViewById<View>(R.id.cb_sell_loss) as CheckBox


        sellProfitCb.setOnClickListener { v: View ->
            onProfitCheckClicked(
                sellLossCb,
                sellProfitCb,
                v
            )
        }

        sellLossCb.setOnClickListener { v: View ->
            onLossCheckClicked(
                sellLossCb,
                sellProfitCb,
                v
            )
        }

        val sellPriceEdt: EditText = mRoot.findViewById<View>(R.id.edt_sell_price) as EditText
        val sellLimitChangeEdt: EditText =
            mRoot.findViewById<View>(R.id.edt_limit_change) as EditText

        // Shared by both watchers: while one watcher is writing into the other field, the other
        // watcher returns at once and does not write back.
        var textEditing = false // 用于标记EditText正在编辑中
        val sellPriceWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Works out the percent change from cost when the price is edited.
            override fun afterTextChanged(s: Editable?) {
                if (!textEditing) {
                    // Only runs when a positive average price exists, which also avoids dividing
                    // by zero.
                    if (!TextUtils.isEmpty(info.avgPrice) && info.avgPrice
                            .toDouble() > 0
                    ) {
                        textEditing = true
                        val priceStr = s.toString()
                        // Text that is empty or not a number clears the change field.
                        if (TextUtils.isEmpty(priceStr) || priceStr.toDoubleOrNull() == null) {
                            sellLimitChangeEdt.setText("")
                        } else {
                            // With an average of 2.0 and a typed price of 2.5, the change is (0.5
                            // / 2.0) × 100 = 25, shown as "25.0000".
                            val newPrice = s.toString().toDouble()
                            sellLimitChangeEdt.setText(
                                formatInputDoubleValue(
                                    (newPrice - info.avgPrice.toDouble()) / info.avgPrice
                                        .toDouble() * 100, 6
                                )
                            )
                        }
                        // Reset after setText returns, because the other watcher ran inside that
                        // call.
                        textEditing = false
                    }
                }
            }
        }

        val sellLimitChangeWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Does the reverse: works out the price from the typed percent change.
            override fun afterTextChanged(s: Editable?) {
                if (!textEditing) {
                    if (!TextUtils.isEmpty(info.avgPrice) && info.avgPrice
                            .toDouble() > 0
                    ) {
                        textEditing = true
                        val limitChangeStr = s.toString()
                        // A lone "-" is treated as empty, so typing a negative number clears the
                        // price instead of failing to parse.
                        if (!TextUtils.isEmpty(limitChangeStr) && "-" != limitChangeStr && limitChangeStr.toDoubleOrNull() != null) {
                            val newLimitChange = limitChangeStr.toDouble()
                            sellPriceEdt.setText(
                                formatInputDoubleValue(
                                    info.avgPrice.toDouble() + newLimitChange / 100 * info.avgPrice
                                        .toDouble(), 6
                                )
                            )
                        } else {
                            // Empty or unparseable change text clears the price field.
                            sellPriceEdt.setText("")
                        }
                        textEditing = false
                    }
                }
            }
        }
        sellPriceEdt.addTextChangedListener(sellPriceWatcher)
        sellLimitChangeEdt.addTextChangedListener(sellLimitChangeWatcher)


        val sellPositionEdt: EditText =
            mRoot.findViewById<View>(R.id.edt_sell_amount) as EditText

        //进度
        val sbProgressAmount = mRoot.findViewById<View>(R.id.sb_progress_amount) as BubbleSeekBar

        // Moves the slider to the typed amount as a percentage of the held value. For a value of
        // 200 and a typed 50, the slider moves to 25.
        val editTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Empty or non-numeric input puts the slider back to 0.
                val valueStr = sellPositionEdt.text.toString()
                if (TextUtils.isEmpty(valueStr) || valueStr.toDoubleOrNull() == null) {
                    sbProgressAmount.setProgress(0f)
                } else {
                    // The slider position is the typed amount as a percentage of info.value.
                    sbProgressAmount.setProgress((valueStr.toDouble() / info.value * 100).toFloat())
                }
            }
        }

        sellPositionEdt.addTextChangedListener(editTextWatcher)
        // The five labels mark 0 to 100 percent in 25 percent steps at section indices 0 to 4.
        sbProgressAmount.setCustomSectionTextArray(object : BubbleSeekBar.CustomSectionTextArray {
            override fun onCustomize(
                sectionCount: Int,
                array: SparseArray<String>?
            ): SparseArray<String> {

                array?.clear()
                array?.put(0, "0%")
                array?.put(1, "25%")
                array?.put(2, "50%")
                array?.put(3, "75%")
                array?.put(4, "100%")

                return array!!
            }
        })

        sbProgressAmount.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            // Fills the amount field from the slider when the finger lifts.
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                // The amount watcher is removed so that setText does not feed back into
                // setProgress, and it is added again afterwards.
                sellPositionEdt.removeTextChangedListener(editTextWatcher)
                // Below 100 the amount is that fraction of value (25 of 200 gives "50.0"). At 100
                // it is value_decimal, the full balance text, not a value worked out from a
                // double.
                sellPositionEdt.setText(
                    if (progress < 100) ((progress.toDouble()) / 100 * info.value).toString() else info.value_decimal
                )
                sellPositionEdt.addTextChangedListener(editTextWatcher)
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }
        })
        (mRoot.findViewById<View>(R.id.tv_balance) as TextView).text =
            PriceUtil.formatVol(info.value)

        mRoot.findViewById<View>(R.id.btn_sell)
            .setOnClickListener { view -> confirmSellClick(sellPriceEdt, sellPositionEdt, this, info, dialog, view) }
        dialog.setView(mRoot)
        dialog.show()

        // The window exists only after show(), so the layout settings below are applied after
        // showing.
        val window = dialog.window!!
        // No padding and a transparent background let the custom layout fill the screen width at
        // the bottom edge.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation) // 添加动画
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        // The width is the screen's width, taken from the first entry of getScreenSize.
        lp.width = HardwareUtils.getScreenSize(fragmentActivity)[0]
        window.setBackgroundDrawable(ColorDrawable(0))
        window.attributes = lp
    }


    companion object {
        /**
         * Puts the token and chain into arguments under the keys that initView reads.
         */
        fun newInstance(mToken: String, mChain: String): BotTradingMyPositionsFragment {
            val args = Bundle()
            args.putString("TOKEN_LABEL", mToken)
            args.putString("CHAIN_LABEL", mChain)
            val fragment = BotTradingMyPositionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
