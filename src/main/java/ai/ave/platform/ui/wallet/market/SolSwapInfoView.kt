/*
 * Shows one wallet's Solana-market activity for a single token, as a LinearLayout with two radio
 * tabs: open orders and past swap transactions. onFinishInflate binds the child views, restores
 * the saved tab, token filter and header modes from SharedPreferenceUtils, and builds the
 * adapters; updateTokenAddress then supplies the token, wallet, chain and host fragment and starts
 * a load. Each tab switch goes through refreshTypeContent, which swaps the RecyclerView adapter
 * and picks a loader by wallet type: bot wallets use the bot history endpoint and a child
 * BotTradingEntrustFragment, while other wallets use the swap getOrders endpoint. Each network
 * callback checks the currently checked tab again before binding, so a late reply for the other
 * tab is dropped. Cancelling a limit order takes two requests: the first fetches transaction
 * content, and the second sends that content with a local signature.
 */
package ai.ave.platform.ui.wallet.market

import ai.ave.platform.R
import ai.ave.platform.dapp.DAppSwapUtils
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.BotTransactionHistoryRecordInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.LimitTxCancelResp
import ai.ave.platform.model.MorePageDataInfo
import ai.ave.platform.model.SolTxsInfo
import ai.ave.platform.ui.BaseFmContainerActivity
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.ui.wallet.bot.BotTradingEntrustFragment
import ai.ave.platform.ui.wallet.bot.BotTradingHistoryRecordActivity
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.ui.wallet.market.adapter.SolMarketTxsAdapter
import ai.ave.platform.ui.wallet.market.adapter.SolWalletHolderAdapter
import ai.ave.platform.ui.wallet.market.adapter.SolWalletOrderAdapter
import ai.ave.platform.ui.wallet.swap.TsHistoryFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.wallet.SolTransactionHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON

import java.util.HashMap

/**
 * Expects child views with the ids looked up in onFinishInflate. Until they are bound,
 * updateTokenAddress only stores its values and returns before touching any view.
 */
class SolSwapInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mTransactionHistoryIv: ImageView
    private lateinit var mCurrentTokenCb: CheckBox
    private lateinit var mTypeRb: RadioGroup
    private lateinit var mSolDataRv: RecyclerView

    /**
     * Column header for the transaction tab, visible only while rb_tx is checked. Its time and
     * amount cells toggle the display modes below.
     */
    private lateinit var mTxsHeader: ViewGroup
    private lateinit var mTxsHeaderTimeVg: ViewGroup
    private lateinit var mHeaderTimeIv: ImageView
    private lateinit var mTxsHeaderAmountVg: ViewGroup
    private lateinit var mHeaderAmountIv: ImageView

    /**
     * At most one of these is attached to mSolDataRv at a time; refreshTypeContent swaps them when
     * the tab changes.
     */
    private var orderAdapter: SolWalletOrderAdapter? = null
    private var txsAdapter: SolMarketTxsAdapter? = null
    private var holderAdapter: SolWalletHolderAdapter? = null

    /**
     * Toggled between 0 and 1 and persisted. Any value above 0 selects the calendar time icon and
     * SOL amounts; 0 selects the list-time icon and USDT amounts.
     */
    var mTimeType = 0
    var mAmountType = 0
    /**
     * Created only for bot wallets, at most once, by createEntrustFragment. While it is null, the
     * order-tab calls on it do nothing.
     */
    private var entrustFragment: BotTradingEntrustFragment? = null

    private var parentFragment: Fragment? = null
    /**
     * Child fragment manager of the host fragment, taken on the first updateTokenAddress call.
     * Until then every fragment transaction is skipped.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * When true, the order query and the entrust query are limited to tokenAddress; when false
     * they pass an empty token instead.
     */
    private var currentTokenOnly = true
    private var tokenAddress = ""
    private var walletAddress = ""
    private var chain = ""
    private var symbol = ""
    /**
     * Reset to 1 on every tab switch, and each bindData call receives pageNo == 1 as its second
     * argument.
     */
    private var pageNo = 1
    /**
     * Native-token USD price as text. It stays empty until requestSolPrice succeeds, and the SOL
     * amount mode can't be switched on while it is empty.
     */
    private var solPrice = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTransactionHistoryIv = findViewById(R.id.iv_transaction_history)
        mCurrentTokenCb = findViewById(R.id.cb_current_token)
        mTypeRb = findViewById(R.id.rg_type)
        mSolDataRv = findViewById(R.id.rv_sol_data)
        mTxsHeader = findViewById(R.id.ll_txs_header)
        mTxsHeaderTimeVg = findViewById(R.id.ll_time)
        mHeaderTimeIv = findViewById(R.id.iv_time)
        mTxsHeaderAmountVg = findViewById(R.id.ll_amount)
        mHeaderAmountIv = findViewById(R.id.iv_amount_icon)
        // Bot wallets open the bot history activity; other wallets open TsHistoryFragment with the
        // symbol, token, chain and wallet address.
        mTransactionHistoryIv.setOnClickListener {
            if (WalletConfig.isBotWallet(context)) {
                openBotTxHistory()
            } else {
                val bundle = Bundle()
                bundle.putString("symbol", symbol)
                bundle.putString("token", tokenAddress)
                bundle.putString("chain", chain)
                bundle.putString("creator_address", walletAddress)
                BaseFmContainerActivity.startFragment(
                    context,
                    TsHistoryFragment::class.java,
                    bundle
                )
            }
        }
        // Defaults to true when nothing has been saved yet.
        currentTokenOnly =
            SharedPreferenceUtils.getInstance(context).getBoolean("key_sol_txs_current_token", true)
        mCurrentTokenCb.isChecked = currentTokenOnly
        mCurrentTokenCb.setOnCheckedChangeListener { _, isChecked ->
            currentTokenOnly = isChecked
            SharedPreferenceUtils.getInstance(context)
                .saveBoolean("key_sol_txs_current_token", currentTokenOnly)
            // Reloads the current tab so a change to the filter takes effect at once.
            refreshTypeContent(mTypeRb.checkedRadioButtonId)
        }
        mTypeRb.setOnCheckedChangeListener { _, checkedId ->
            pageNo = 1
            refreshTypeContent(checkedId)
            updateTabVisibility(checkedId)
        }
        var index = SharedPreferenceUtils.getInstance(context)
            .getInt("key_sol_txs_tab_position", 0)
        // updateTabVisibility stores 0 for rb_tx and 1 for rb_order, so any other stored value is
        // reset to 0. If checking this button changes the selection, the listener above runs now,
        // before the adapters below exist; their calls are null-safe.
        if (index > 1) {
            index = 0
            SharedPreferenceUtils.getInstance(context)
                .saveInt("key_sol_txs_tab_position", 0)
        }
        (mTypeRb.getChildAt(index) as? RadioButton)?.isChecked = true

        // Receives the chain known at inflation time; updateTokenAddress overwrites coinChain
        // later. A cancel tap starts the two-step cancel flow.
        orderAdapter = SolWalletOrderAdapter(chain, null, object : SolWalletOrderAdapter.OnItemClickListener {
            override fun onCancelClick(batchId: Long) {
                cancelLimitOrder(batchId)
            }
        })
        txsAdapter = SolMarketTxsAdapter(
            chain,
            null,
            0,
            0,
            object : SolMarketTxsAdapter.OnItemClickListener {
                override fun onItemClick(info: CoinInfo) {
                    // With no wallet address, no detail screen is opened.
                    if (walletAddress.isEmpty()) {
                        return
                    }
                    WalletHelper.goWalletDetainActivity(
                        context,
                        walletAddress,
                        info.chain,
                        info,
                        null,
                        null
                    )
                }
            }
        )
        holderAdapter = SolWalletHolderAdapter(
            null,
            false,
            object : SolWalletHolderAdapter.OnItemClickListener {
                override fun onClearClick(coinInfo: CoinInfo) {
                    if (coinInfo.current_price_usd <= 0) {
                        return
                    }
                    AveDialogUtils.showTxClearDialog(
                        context as Activity,
                        coinInfo.current_price_usd,
                        coinInfo.value,
                        coinInfo.symbol,
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onCancel() {
                                super.onCancel()
                            }

                            override fun onConfirm() {
                                super.onConfirm()
                                coinInfo.amount = coinInfo.value
                            }
                        }
                    )
                }
            }
        )
        // The transaction adapter is the default until a tab switch selects another.
        mSolDataRv.adapter = txsAdapter

        val pre = SharedPreferenceUtils.getInstance(context)
        // Each mode is restored only if it was saved; otherwise it stays 0 and its icon is left
        // unchanged.
        if (pre.contains("key_sol_my_txs_time_type")) {
            mTimeType = pre.getInt("key_sol_my_txs_time_type")
            updateTimeIcon()
        }
        if (pre.contains("key_sol_my_txs_amount_type")) {
            mAmountType = pre.getInt("key_sol_my_txs_amount_type")
            updateAmountIcon()
        }
        mTxsHeaderTimeVg.setOnClickListener {
            // Flips between the two modes, e.g. 0 becomes 1 and the calendar icon is shown.
            // notifyDataSetChanged then redraws the rows in the new mode.
            mTimeType = if (mTimeType > 0) 0 else 1
            updateTimeIcon()
            txsAdapter?.setTimeType(mTimeType)
            txsAdapter?.notifyDataSetChanged()
            SharedPreferenceUtils.getInstance(context).saveInt("key_sol_my_txs_time_type", mTimeType)
        }

        mTxsHeaderAmountVg.setOnClickListener {
            // With no price yet, the first tap only requests it and leaves the mode unchanged; a
            // tap after the reply arrives toggles the mode.
            if (solPrice.isEmpty()) {
                requestSolPrice()
                return@setOnClickListener
            }
            mAmountType = if (mAmountType > 0) 0 else 1
            updateAmountIcon()
            txsAdapter?.setAmountType(mAmountType)
            // The price is pushed together with the mode so the rows can show SOL amounts.
            txsAdapter?.setSolPrice(solPrice)
            txsAdapter?.notifyDataSetChanged()
            SharedPreferenceUtils.getInstance(context).saveInt("key_sol_my_txs_amount_type", mAmountType)
        }

        requestSolPrice()
    }

    /**
     * Any mAmountType above 0 shows the SOL icon; 0 shows the USDT icon.
     */
    private fun updateAmountIcon() {
        mHeaderAmountIv.setImageResource(
            if (mAmountType > 0) {
                R.mipmap.ic_txs_amount_sol
            } else {
                R.mipmap.ic_txs_amount_usdt
            }
        )
    }
    private fun updateTimeIcon() {
        mHeaderTimeIv.setImageResource(
            if (mTimeType > 0) {
                R.mipmap.ic_calendar
            } else {
                R.mipmap.ic_ts_dialog_list_time
            }
        )
    }

    /**
     * Unlike the non-bot history screen, only the token address is passed here.
     */
    private fun openBotTxHistory() {
        val intent = Intent(context, BotTradingHistoryRecordActivity::class.java)
        intent.putExtra("token_address", tokenAddress)
        context.startActivity(intent)
    }

    /**
     * Compares only the txHash of the first element of each list. It returns false for a null or
     * empty new list, so an empty reply still reaches bindData. Example: new [A, B] against
     * current [A, C] gives true, and the caller drops the reply.
     */
    private fun isSameLatestTx(newList: List<SolTxsInfo>?, currentList: List<SolTxsInfo>?): Boolean {
        if (newList.isNullOrEmpty()) {
            return false
        }
        return !currentList.isNullOrEmpty() && newList.first().txHash == currentList.first().txHash
    }

    /**
     * First step of a cancel: asks the server for cancel transaction content for orderId, using
     * the Solana or EVM path depending on chain, then hands that content to sendLimitCancel. An
     * empty txContent ends the flow with a generic failure toast.
     */
    private fun cancelLimitOrder(orderId: Long) {
        val cancelAddress = if (WalletConfig.isSolWallet(chain)) {
            "/v1/swap/createLimitCancelTx"
        } else {
            "/v1/swap/createEvmLimitCancelTx"
        }
        val url = AveHttpConstant.aveSwapUrl + cancelAddress
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        OkHttpClientManager.getInstance()
            .requestByPost(
                context,
                url,
                params,
                object : HttpResponseCallback<LimitTxCancelResp>() {
                    override fun onSuccess(response: LimitTxCancelResp) {
                        val content = response.txContent
                        if (content.isNullOrEmpty()) {
                            AveDialogUtils.showToast(context.getString(R.string.request_failed))
                            return
                        }
                        sendLimitCancel(orderId, content)
                    }

                    // The server's message is shown when present; otherwise the generic
                    // request_failed string is shown.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        if (!errorMessage.isNullOrEmpty()) {
                            AveDialogUtils.showToast(errorMessage)
                        } else {
                            AveDialogUtils.showToast(context.getString(R.string.request_failed))
                        }
                    }
                }
            )
    }

    /**
     * Shows the entrust fragment in place of the RecyclerView, or the reverse. With no fragment
     * manager, nothing is committed. With no entrustFragment, an empty transaction is committed
     * and the list's visibility stays unchanged.
     */
    private fun toggleEntrustView(isShow: Boolean) {
        val transaction = fragmentManager?.beginTransaction()
        entrustFragment?.run {
            if (isShow) {
                mSolDataRv.visibility = GONE
                transaction?.show(this)
            } else {
                mSolDataRv.visibility = VISIBLE
                transaction?.hide(this)
            }
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the host's state
        // has been saved.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Only the first call creates the fragment and places it in fm_sol_trading_entrust_container.
     * If fragmentManager is still null, the fragment is created but not added.
     */
    private fun createEntrustFragment() {
        if (entrustFragment == null) {
            entrustFragment = BotTradingEntrustFragment()
            fragmentManager?.beginTransaction()
                ?.replace(R.id.fm_sol_trading_entrust_container, entrustFragment!!)
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Reconfigures mSolDataRv for the checked tab and starts a load. Ids other than rb_order and
     * rb_tx do nothing.
     */
    private fun refreshTypeContent(checkedId: Int) {
        if (checkedId == R.id.rb_order) {
            mTxsHeader.visibility = GONE
            if (WalletConfig.isBotWallet(context)) {
                // Bot wallets hand the order list to the entrust fragment, with the chain fixed to
                // "solana" and an empty token when the filter is off.
                entrustFragment?.onUpdateData(
                    false,
                    false,
                    if (currentTokenOnly) tokenAddress else "",
                    "solana"
                )
            } else {
                // The price is set before loading so the order rows can use it.
                mSolDataRv.adapter = orderAdapter
                orderAdapter?.setSolPrice(solPrice)
                loadOrders()
            }
        } else if (checkedId == R.id.rb_tx) {
            mSolDataRv.adapter = txsAdapter
            mTxsHeader.visibility = VISIBLE
            // Icons and adapter modes are reapplied because the header was hidden and the adapter
            // may have been swapped while another tab was shown.
            mHeaderTimeIv.setImageResource(if (mTimeType > 0) R.mipmap.ic_calendar else R.mipmap.ic_ts_dialog_list_time)
            mHeaderAmountIv.setImageResource(if (mAmountType > 0) R.mipmap.ic_txs_amount_sol else R.mipmap.ic_txs_amount_usdt)
            txsAdapter?.setTimeType(mTimeType)
            txsAdapter?.setAmountType(mAmountType)
            txsAdapter?.setSolPrice(solPrice)
            if (WalletConfig.isBotWallet(context)) {
                loadBotTxHistory()
            } else {
                loadSwapTxs()
            }
        }
    }

    /**
     * Fetches up to 100 successful bot transactions for the token from the bot API, then converts
     * each record to SolTxsInfo so txsAdapter can show them like swap transactions. The chain is
     * fixed to solana, isLimit is sent empty and page is 0, regardless of pageNo.
     */
    private fun loadBotTxHistory() {
        val url = String.format(
            AveHttpConstant.botApiUrl + "/swap/getUserTxHistory?chain=%s&walletAddress=%s&isLimit=%s&page=%d&pageSize=%d&token=%s&isSuccess=%s",
            "solana",
            walletAddress,
            "",
            0,
            100,
            tokenAddress,
            true
        )
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<String?>() {
            override fun onSuccess(response: String?) {
                if (response.isNullOrEmpty()) {
                    return
                }
                val jsonObject = JSON.parseObject(response)
                // A reply without a data key is ignored, leaving the current list as it is.
                if (!jsonObject.containsKey("data")) {
                    return
                }
                val realData = JSON.parseArray(jsonObject.getString("data"), BotTransactionHistoryRecordInfo::class.java)
                    ?: return
                val solTxList = realData.map { it.convertToSolTx() }
                // The reply is skipped when its newest hash matches the newest one shown, so
                // repeated loads don't rebind an unchanged list.
                if (isSameLatestTx(solTxList, txsAdapter?.getDataList())) {
                    return
                }
                // The user may have switched tabs while the request was in flight.
                if (mTypeRb.checkedRadioButtonId != R.id.rb_tx) {
                    return
                }
                txsAdapter?.bindData(solTxList.toMutableList(), pageNo == 1)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                if (mTypeRb.checkedRadioButtonId != R.id.rb_tx) {
                    return
                }
                // On error the adapter is bound with null in place of data.
                txsAdapter?.bindData(null, pageNo == 1)
            }
        })
    }

    /**
     * Loads up to 60 orders (mode 0) for the wallet on pageNo, limited to the token only when
     * currentTokenOnly is set. A successful cancel calls this again to refresh the list. An empty
     * wallet address means no request is made.
     */
    private fun loadOrders() {
        if (walletAddress.isEmpty()) {
            return
        }
        val url = AveHttpConstant.aveSwapUrl + "/v1/swap/getOrders"
        val params = HashMap<String, Any>()
        params["chain"] = chain
        params["creatorAddress"] = walletAddress
        params["pageSize"] = 60
        params["pageNo"] = pageNo
        params["token"] = if (currentTokenOnly) tokenAddress else ""
        params["mode"] = 0
        OkHttpClientManager.getInstance()
            .requestByPost(
                context,
                url,
                params,
                object : HttpResponseCallback<MorePageDataInfo<SolTxsInfo>>() {
                    override fun onSuccess(response: MorePageDataInfo<SolTxsInfo>) {
                        // The reply is dropped if the order tab is no longer checked.
                        if (mTypeRb.checkedRadioButtonId != R.id.rb_order) {
                            return
                        }
                        orderAdapter?.bindData(response.data, pageNo == 1)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        if (mTypeRb.checkedRadioButtonId != R.id.rb_order) {
                            return
                        }
                        orderAdapter?.bindData(null, pageNo == 1)
                    }
                }
            )
    }

    /**
     * Requests a price for an id built from a fixed address plus the chain, then stores
     * current_price_usd as solPrice in both adapters. It is skipped when AveAppUtils reports an
     * empty wallet address.
     */
    private fun requestSolPrice() {
        if (AveAppUtils.getWalletAddress(context)!!.isEmpty()) {
            return
        }
        val params = HashMap<String, Any>()
        val tokenKey = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-$chain"
        params["token_ids"] = listOf(tokenKey)
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v2/tokens/price4h5",
            params,
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String) {
                    if (response.isEmpty()) {
                        return
                    }
                    val jsonObject = JSON.parseObject(response)
                    // The reply is keyed by the same id that was sent in token_ids.
                    if (!jsonObject.containsKey(tokenKey)) {
                        return
                    }
                    val price = jsonObject.getJSONObject(tokenKey).getDoubleValue("current_price_usd")
                    // Uses Double.toString, e.g. 152.3 becomes "152.3".
                    solPrice = price.toString()
                    orderAdapter?.setSolPrice(solPrice)
                    txsAdapter?.setSolPrice(solPrice)
                }

                // Failures are silent and solPrice stays empty, so the amount header tap and the
                // next updateTokenAddress call request the price again.
                override fun onError(errorCode: Int, errorMessage: String?) {
                }
            }
        )
    }

    /**
     * Loads up to 100 successful swaps (mode 1, onlySuccess) for the wallet. The token is always
     * sent, because the current-token checkbox is hidden on this tab.
     */
    private fun loadSwapTxs() {
        if (walletAddress.isEmpty()) {
            return
        }
        val url = AveHttpConstant.aveSwapUrl + "/v1/swap/getOrders"
        val params = HashMap<String, Any>()
        params["chain"] = chain
        params["creatorAddress"] = walletAddress
        params["pageSize"] = 100
        params["pageNo"] = pageNo
        params["token"] = tokenAddress
        params["mode"] = 1
        params["onlySuccess"] = true
        OkHttpClientManager.getInstance().requestByPost(
            context,
            url,
            params,
            object : HttpResponseCallback<MorePageDataInfo<SolTxsInfo>>() {
                override fun onSuccess(response: MorePageDataInfo<SolTxsInfo>) {
                    val list = response.data
                    if (isSameLatestTx(list, txsAdapter?.getDataList())) {
                        return
                    }
                    if (mTypeRb.checkedRadioButtonId != R.id.rb_tx) {
                        return
                    }
                    txsAdapter?.bindData(response.data, pageNo == 1)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    if (mTypeRb.checkedRadioButtonId != R.id.rb_tx) {
                        return
                    }
                    txsAdapter?.bindData(null, pageNo == 1)
                }
            }
        )
    }

    /**
     * Persists the tab index that onFinishInflate reads back, and shows the current-token checkbox
     * only on the order tab. For bot wallets it also swaps the list for the entrust fragment.
     */
    private fun updateTabVisibility(checkedId: Int) {
        if (checkedId == R.id.rb_order) {
            if (WalletConfig.isBotWallet(context)) {
                toggleEntrustView(true)
            }
            SharedPreferenceUtils.getInstance(context).saveInt("key_sol_txs_tab_position", 1)
            mCurrentTokenCb.visibility = VISIBLE
        } else if (checkedId == R.id.rb_tx) {
            if (WalletConfig.isBotWallet(context)) {
                toggleEntrustView(false)
            }
            SharedPreferenceUtils.getInstance(context).saveInt("key_sol_txs_tab_position", 0)
            mCurrentTokenCb.visibility = GONE
        }
    }

    /**
     * Signs the cancel content on the device and posts orderId, content and signature to the send
     * endpoint that matches the chain. Solana signing casts context to Activity; other chains sign
     * through DAppSwapUtils. On success the orders are reloaded so the cancelled order's new state
     * shows.
     */
    private fun sendLimitCancel(orderId: Long, content: String) {
        val url = if (WalletConfig.isSolWallet(chain)) {
            AveHttpConstant.aveSwapUrl + "/v1/swap/sendLimitCancelTx"
        } else {
            AveHttpConstant.aveSwapUrl + "/v1/swap/sendEvmLimitCancelTx"
        }

        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["txContent"] = content
        val signature = if (WalletConfig.isSolWallet(chain)) {
            SolTransactionHelper.signMessageForSwap(context as Activity, content)
        } else {
            DAppSwapUtils.signSwap(context, content)
        }

        params["signature"] = signature!!
        OkHttpClientManager.getInstance().requestByPost(
            context,
            url,
            params,
            object : HttpResponseCallback<Any>() {
                override fun onSuccess(response: Any) {
                    loadOrders()
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    if (!errorMessage.isNullOrEmpty()) {
                        AveDialogUtils.showToast(errorMessage)
                    } else {
                        AveDialogUtils.showToast(context.getString(R.string.request_failed))
                    }
                }
            }
        )
    }

    /**
     * Entry point for the host: stores the token, wallet, chain and symbol, then reloads the
     * checked tab. The host fragment and its child manager are kept from the first call that finds
     * either field null. Any Throwable is caught and printed, so an error stops the update without
     * reaching the caller.
     */
    fun updateTokenAddress(solToken: String, mWalletAddress: String?, mWalletChain: String?, symbol: String?, parentFragment: Fragment) {
        try {
            if (fragmentManager == null || this.parentFragment == null) {
                fragmentManager = parentFragment.childFragmentManager
                this.parentFragment = parentFragment
            }
            // The native SOL mint is queried under the generic native-token address
            tokenAddress = if (solToken == "So11111111111111111111111111111111111111112") {
                "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
            } else {
                solToken
            }
            // A null wallet or chain becomes empty; with an empty wallet, loadOrders and
            // loadSwapTxs return without making a request.
            this.walletAddress = mWalletAddress ?: ""
            chain = mWalletChain ?: ""
            // The adapters were built in onFinishInflate with the chain known at that time.
            orderAdapter?.coinChain = chain
            txsAdapter?.coinChain = chain
            if (solPrice.isEmpty()) {
                requestSolPrice()
            }
            this.symbol = symbol ?: ""
            if (!this::mTypeRb.isInitialized) {
                return
            }
            val checkedId = mTypeRb.checkedRadioButtonId
            // On the first call for a bot wallet, the entrust fragment is created and the checked
            // tab's visibility is applied again, because the tab listener may have run before the
            // fragment existed.
            if (WalletConfig.isBotWallet(context) && entrustFragment == null) {
                createEntrustFragment()
                updateTabVisibility(checkedId)
            }
            // Runs on every call, so the checked tab reloads with the new token and wallet.
            refreshTypeContent(checkedId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
