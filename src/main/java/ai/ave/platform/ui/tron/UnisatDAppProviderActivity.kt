/*
 * Hosts a dApp page in a BridgeWebView and answers its Bitcoin wallet requests with the app's
 * current wallet. A script asset is injected at each page start, and the page then sends JSON
 * requests through the "unisat_request" bridge handler. onUniSatRequest dispatches each request by
 * its "method": account and key queries, message and PSBT signing, and sends that go through
 * confirmation dialogs before BtcWalletJsHelper builds and signs the transaction. Signed raw
 * transactions are posted to the broadcast endpoint, and the result or error text is passed back
 * to the page's callback. The public key captured in "requestAccounts" is shared state that later
 * requests need first.
 */
package ai.ave.platform.ui.tron

import ai.ave.platform.R
import ai.ave.platform.http.AveHttpManager
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.wallet.AveTransferInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.TransactionDetailActivity
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.net.URLEncoder

class UnisatDAppProviderActivity : BaseActivity() {

    /**
     * Compressed public key, assigned only in the Bitcoin-wallet branch of "requestAccounts";
     * until then getPublicKey, sendBitcoin and signMessage requests are dropped by the guard in
     * onUniSatRequest.
     */
    private lateinit var walletPublicKey: String
    private lateinit var contentWebView: BridgeWebView
    /**
     * Launch parameters read from the "params" extra; supplies the start URL and title, and its
     * url gates appGetContactListV2.
     */
    private lateinit var dAppParams: DAppParams
    private val logTag = "unisat_log"
    /**
     * Wallet loaded once in init; every signing path uses its address and private key, and its
     * chainDefault is copied into the transaction detail.
     */
    private lateinit var walletInfo: AveWalletInfo
    /**
     * Shared across the inscribeTransfer flow: shown at its start, dismissed when the fee list
     * arrives or a request fails, shown again after the fee dialog confirms, and dismissed by
     * requestBroadcastTx.
     */
    private var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_unisat_web_provider
    }

    /**
     * Reads the launch parameters and wallet before any view setup, so the clients and handlers
     * below can rely on dAppParams and walletInfo. It then registers the bridge handlers and the
     * "_tw_" interface, and loads the page last.
     */
    override fun init(savedInstanceState: Bundle?) {
        val params = intent.getSerializableExtra("params") as DAppParams
        dAppParams = params
        titleView.text = params.title
        walletInfo = AveAppUtils.getAppWalletInfo(activity)

        contentWebView = findViewById(R.id.webview)
        contentWebView.settings.javaScriptEnabled = true
        contentWebView.settings.domStorageEnabled = true
        // The page title replaces the header only when useWebTitle is set and no title was passed
        // in, so an explicit title always wins.
        contentWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (dAppParams.useWebTitle && (dAppParams.title.isNullOrEmpty())) {
                    titleView.text = title
                }
            }
        }
        // The script is evaluated on every onPageStarted, so each navigation, reloads included,
        // gets the injected provider again; the evaluation result is only logged.
        contentWebView.webViewClient = object : BridgeWebViewClient(contentWebView) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                contentWebView.evaluateJavascript(
                    BridgeUtil.assetFile2Str(
                        activity,
                        "okx/unisat.js"
                    )
                ) { s ->
                    Log.e("yf", "tronWeb.js load result: $s")
                }
            }
        }
        // Three bridge entry points: wallet requests, closing the screen, and opening a
        // transaction's detail page.
        contentWebView.registerHandler("unisat_request") { data, function -> onUniSatRequest(data, function) }
        contentWebView.registerHandler("app_back") { data, function -> onAppBack(data, function) }
        contentWebView.registerHandler("app_open_tx_detail") { data, function -> openTxDetail(data, function) }
        // Exposes this activity's @JavascriptInterface methods, here appGetContactListV2, to page
        // scripts under the name "_tw_".
        contentWebView.addJavascriptInterface(this, "_tw_")
        contentWebView.loadUrl(dAppParams.url)
    }

    /**
     * Parses the bridge payload and routes on "method", passing "params" to the branch that
     * handles it. A request with no method, or with a method not listed below, gets no reply.
     * Branches that need user consent answer only from inside the confirm listeners, so cancelling
     * a dialog leaves the page's callback uncalled.
     */
    private fun onUniSatRequest(data: String, function: CallBackFunction) {
        Log.i(logTag, "unisat_request: $data")
        val jsonObject = JSON.parseObject(data)
        val method = jsonObject.getString("method")
        val reqParams = jsonObject.getJSONObject("params")
        if (method != null) {
            // These three methods use walletPublicKey, so they return without any reply until
            // requestAccounts has set it. Reading an uninitialized lateinit would otherwise throw.
            if (method in arrayOf("getPublicKey", "sendBitcoin", "signMessage") && !::walletPublicKey.isInitialized) return
            when (method) {
                "callOpenApi" -> {
                    openApiRequest(jsonObject, function)
                }
                "requestAccounts" -> {
                    // An observe wallet gets a toast and an empty JSON array, "[]", instead of an
                    // address.
                    if (WalletConfig.isObserveWallet(walletInfo)) {
                        AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                        function.onCallBack(JSON.toJSONString(arrayOf<String>()))
                        return
                    }
                    // For a Bitcoin wallet, the address type is derived from the wallet address,
                    // and the export stores the compressed public key before replying with a
                    // one-element array holding that address. Other chains get the same
                    // empty-array reply as an observe wallet.
                    if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                        BtcWalletJsHelper.getInstance()
                            .exportAddressAndPubKey(
                                walletInfo.privateKey,
                                BtcWalletJsHelper.getAddressTypeByAddress(walletInfo.address)
                            ) { result ->
                                walletPublicKey = result.getString("compressedPublicKey")
                                function.onCallBack(
                                    JSON.toJSONString(
                                        arrayOf(
                                            walletInfo.address
                                        )
                                    )
                                )
                            }
                    } else {
                        AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                        function.onCallBack(JSON.toJSONString(arrayOf<String>()))
                    }
                }
                "getPublicKey" -> {
                    // The bare key string is returned rather than a JSON value.
                    function.onCallBack(walletPublicKey)
                }
                "sendBitcoin" -> {
                    // After the payment authorization is confirmed, the helper builds and signs
                    // the transfer from reqParams, and the raw transaction it returns goes
                    // straight to requestBroadcastTx.
                    AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            BtcWalletJsHelper.getInstance().sendBitcoin(
                                reqParams,
                                walletInfo.address,
                                walletPublicKey,
                                walletInfo.privateKey
                            ) { result -> requestBroadcastTx(result, function) }
                        }
                    })
                }
                "sendInscription" -> {
                    // Two confirmations in sequence: the inscription summary dialog first, then
                    // payment authorization, and only then is the inscription sent and its raw
                    // transaction broadcast. This path does not use walletPublicKey.
                    showSendInscriptionDialog(
                        reqParams,
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                AveDialogUtils.showPayAuthorizeDialog(
                                    activity,
                                    walletInfo,
                                    object : AveDialogUtils.OnConfirmListener() {
                                        override fun onConfirm() {
                                            BtcWalletJsHelper.getInstance().sendInscription(
                                                reqParams,
                                                walletInfo.address,
                                                walletInfo.privateKey
                                            ) { result ->
                                                requestBroadcastTx(result, function)
                                            }
                                        }
                                    })
                            }
                        })
                }
                "inscribeTransfer" -> {
                    // Starts a chain: token balance, then fee rates, then the amount and fee
                    // dialog. Only after the dialog's confirm does the callback below run.
                    loadingDialog = AveDialogUtils.showAveLoadingDialog(activity)
                    requestTokenBalance(
                        reqParams.getString("ticker"),
                        walletInfo.address,
                        object : BtcWalletJsHelper.OnJsonCallback {
                            override fun onCallback(params: JSONObject) {
                                // The amount and feeRate come from the map built in
                                // showInscribeTransferDialog. The helper returns JSON whose
                                // "rawtx" is broadcast, and the page receives only the broadcast
                                // reply.
                                BtcWalletJsHelper.getInstance().inscribeTransfer(
                                    reqParams,
                                    walletInfo.address,
                                    walletInfo.privateKey,
                                    params.getString("amount"),
                                    params.getLong("feeRate")
                                ) { result ->
                                    requestBroadcastTx(
                                        JSON.parseObject(result)
                                            .getString("rawtx"),
                                        function
                                    )
                                    // Also sign the returned PSBT; its result is not used
                                    BtcWalletJsHelper.getInstance().signPsbtHex(
                                        JSON.parseObject(result).getString("psbtHex"),
                                        null,
                                        walletInfo.privateKey
                                    ) { _ -> }
                                }
                            }
                        })
                }
                "signMessage" -> {
                    // Signs the requested text with the current wallet
                    val messageText = reqParams.getString("text")
                    // The signing dialog displays the message text, and the same text is signed
                    // after the second confirmation. The "type" field chooses the signing variant
                    // passed to the helper.
                    AveDialogUtils.showSignatureContentDialog(
                        activity,
                        walletInfo,
                        messageText,
                        object :
                            AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                AveDialogUtils.showPayAuthorizeDialog(
                                    activity,
                                    walletInfo,
                                    object : AveDialogUtils.OnConfirmListener() {
                                        override fun onConfirm() {
                                            BtcWalletJsHelper.getInstance().signMessage(
                                                activity,
                                                reqParams.getString("type"),
                                                messageText,
                                                walletPublicKey,
                                                walletInfo
                                            ) { result ->
                                                function.onCallBack(result)
                                            }
                                        }
                                    })
                            }
                        })
                }
                "signPsbt" -> {
                    // The hex shown in the review dialog is the same "psbtHex" value that is
                    // signed after payment authorization.
                    val psbtHex = reqParams.getString("psbtHex")
                    AveDialogUtils.showSignatureContentDialog(
                        activity,
                        walletInfo,
                        psbtHex,
                        object :
                            AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                AveDialogUtils.showPayAuthorizeDialog(
                                    activity,
                                    walletInfo,
                                    object : AveDialogUtils.OnConfirmListener() {
                                        override fun onConfirm() {
                                            BtcWalletJsHelper.getInstance().signPsbtHex(
                                                reqParams.getString("psbtHex"),
                                                reqParams.getJSONObject("options"),
                                                walletInfo.privateKey
                                            ) { result ->
                                                function.onCallBack(result)
                                            }
                                        }
                                    })
                            }
                        })
                }
                "multiSignPsbt" -> {
                    // Each element of "psbtHexs" is cast to String, so a non-string element throws
                    // ClassCastException before anything is signed. All PSBTs share one
                    // authorization and one options object.
                    AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            BtcWalletJsHelper.getInstance().multiSignPsbt(
                                reqParams.getJSONArray("psbtHexs")
                                    .map { it as String }.toTypedArray(),
                                reqParams.getJSONObject("options"),
                                walletInfo.privateKey
                            ) { result ->
                                function.onCallBack(result)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Marks the screen's result as OK and closes it. The payload is ignored and the page gets no
     * reply.
     */
    private fun onAppBack(data: String, function: CallBackFunction) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds a transfer record from the page's JSON fields, stamps it with the wallet's chain and
     * the current time, opens the detail screen and closes this one. Missing fields become null
     * values in the record.
     */
    private fun openTxDetail(data: String, function: CallBackFunction) {
        val jsonObject = JSON.parseObject(data)
        val transferInfo = AveTransferInfo()
        transferInfo.amount = jsonObject.getString("amount")
        transferInfo.from = jsonObject.getString("from")
        transferInfo.to = jsonObject.getString("to")
        transferInfo.symbol = jsonObject.getString("symbol")
        transferInfo.transactionHash = jsonObject.getString("transactionHash")
        transferInfo.chain = walletInfo.chainDefault
        transferInfo.timestamp = System.currentTimeMillis()
        val intent = Intent(activity, TransactionDetailActivity::class.java)
        intent.putExtra("transfer_info", transferInfo)
        startActivity(intent)
        finish()
    }

    /**
     * First network step of inscribeTransfer. It fetches the BRC-20 summary for the address, with
     * the ticker URL-encoded as UTF-8, reads result.tokenBalance.availableBalance and passes that
     * string on to requestFeeRate. On error it only logs and hides the loading dialog, so the flow
     * stops there.
     */
    fun requestTokenBalance(
        ticker: String,
        address: String,
        callback: BtcWalletJsHelper.OnJsonCallback
    ) {
        OkHttpClientManager.getInstance().requestByGet(activity, "https://api.unisat.io/wallet-v4/brc20/token-summary"
                + "?address=" + address
                + "&ticker=" + URLEncoder.encode(ticker, "UTF-8"), object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String) {
                Log.e(logTag, "token-summary success: $response")
                val tokenBalance = JSON.parseObject(response).getJSONObject("result")
                    .getJSONObject("tokenBalance").getString("availableBalance")
                requestFeeRate(tokenBalance, callback)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(logTag, "token-summary error: $errorCode, $errorMessage")
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Fetches the fee summary, hides the loading dialog, and passes result.list, one JSON object
     * per fee option, to the fee dialog together with the balance. On error the flow ends after
     * the dialog is dismissed.
     */
    fun requestFeeRate(
        tokenBalance: String,
        callback: BtcWalletJsHelper.OnJsonCallback
    ) {
        OkHttpClientManager.getInstance().requestByGet(activity, "https://api.unisat.io/wallet-v4/default/fee-summary", object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String) {
                Log.e(logTag, "feeRate success: $response")
                loadingDialog?.dismiss()
                val jsonArray = JSON.parseObject(response).getJSONObject("result")
                    .getJSONArray("list")
                showInscribeTransferDialog(tokenBalance, jsonArray, callback)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(logTag, "feeRate error: $errorCode, $errorMessage")
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Posts the PSBT hex to the decode endpoint. Both outcomes are only logged, and nothing is
     * returned or forwarded.
     */
    fun requestDecodePsbtHex(psbtHex: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["psbtHex"] = psbtHex
        OkHttpClientManager.getInstance().requestByPost(activity, "https://api.unisat.io/wallet-v4/tx/decode", params, object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String) {
                Log.e(logTag, "tx/decode success: $response")
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(logTag, "tx/decode error: $errorCode, $errorMessage")
            }
        })
    }

    /**
     * Posts the raw transaction and closes any loading dialog on both outcomes. On success the
     * page gets the response's "result" field; on failure it gets the error message text through
     * the same callback.
     */
    fun requestBroadcastTx(rawTx: String, function: CallBackFunction) {
        val params: MutableMap<String, Any> = HashMap()
        params["rawtx"] = rawTx
        OkHttpClientManager.getInstance().requestByPost(activity, "https://api.unisat.io/wallet-v4/tx/broadcast", params, object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String) {
                Log.e(logTag, "broadcastTx success: $response")
                loadingDialog?.dismiss()
                function.onCallBack(JSON.parseObject(response).getString("result"))
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(logTag, "broadcastTx error: $errorCode, $errorMessage")
                loadingDialog?.dismiss()
                function.onCallBack(errorMessage)
            }
        })
    }

    /**
     * Relays a page-built request to the open API. Success bodies and error messages are both
     * passed back through the same bridge callback, so the page gets one string either way.
     */
    private fun openApiRequest(jsonObject: JSONObject, function: CallBackFunction) {
        val url = jsonObject.getString("url")
        val callback: HttpResponseCallback<String> =
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    function.onCallBack(response)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    function.onCallBack(errorMessage)
                }
            }
        // Only URLs starting with this exact prefix are requested. A null or other URL is answered
        // at once with the generic request-exception message and makes no network call.
        if (url == null || !url.startsWith("https://open-api.unisat.io/v1/")) {
            callback.onError(AveHttpManager.HTTP_REQUEST_EXCEPTION, AveHttpManager.getErrorMessage(activity, AveHttpManager.HTTP_REQUEST_EXCEPTION))
        } else if ("get" == jsonObject.getString("apiMethod")) {
            OkHttpClientManager.getInstance().requestByGet(activity, url, callback)
        } else {
            val reqBody = jsonObject.getString("data")
            OkHttpClientManager.getInstance().requestByPost(activity, url, reqBody, callback)
        }
    }

    private fun showInscribeTransferDialog(
        balance: String,
        feeRateArray: JSONArray,
        callback: BtcWalletJsHelper.OnJsonCallback
    ) {
        val feeDialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_btc_inscribe_transfer, null)
        // With a three-item fee list the middle option, index 1, starts selected; with one or two
        // options the first, index 0, does.
        val feeDialog = AlertDialog.Builder(activity).create()
        // Preselect the second fee option when more than two are offered
        var selectedPosition = if (feeRateArray.size > 2) {
            1
        } else {
            0
        }
        // A tap stores the position and redraws the grid, so getView repaints the highlight for
        // the new selection.
        val feeRateGV = feeDialogView.findViewById<GridView>(R.id.gv_fee_rate)
        feeRateGV.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectedPosition = position
                (feeRateGV.adapter as BaseAdapter).notifyDataSetChanged()
            }
        val inputAmount = feeDialogView.findViewById<EditText>(R.id.edt_input_amount)
        // "All" fills the amount field with the exact balance string from the summary.
        feeDialogView.findViewById<View>(R.id.tv_input_all)
            .setOnClickListener { inputAmount.setText(balance) }
        val availableBalanceTV =
            feeDialogView.findViewById<TextView>(R.id.tv_available_balance)
        availableBalanceTV.text = balance
        // The adapter reads feeRateArray directly by position. getItem and getItemId carry no
        // data, since the selection is tracked through selectedPosition.
        feeRateGV.adapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return feeRateArray.size
            }

            override fun getItem(position: Int): Any? {
                return null
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            // Inflates a new row on each call without reusing convertView. The selected row gets
            // the accent color and blue border, and the others get gray. The rate is shown as
            // "<feeRate> sat/vB", for example 12 becomes "12 sat/vB".
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?
            ): View {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_btc_fee_rate, null)
                val jsonObject = feeRateArray[position] as JSONObject
                val textColor =
                    if (selectedPosition == position) ContextCompat.getColor(
                        activity,
                        R.color.colorAccent
                    ) else ContextCompat.getColor(activity, R.color.text_color_gray_light)
                view.background =
                    if (selectedPosition == position) ContextCompat.getDrawable(
                        activity,
                        R.drawable.shape_round_border_blue
                    ) else ContextCompat.getDrawable(
                        activity,
                        R.drawable.shape_gray_light_round_border
                    )
                val tvSpeed = view.findViewById<TextView>(R.id.tv_speed)
                tvSpeed.text = jsonObject.getString("title")
                tvSpeed.setTextColor(textColor)
                val tvFeeRate = view.findViewById<TextView>(R.id.tv_fee_rate)
                tvFeeRate.text = jsonObject.getString("feeRate") + " sat/vB"
                tvFeeRate.setTextColor(textColor)
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                tvTime.text = jsonObject.getString("desc")
                tvTime.setTextColor(textColor)
                return view
            }
        }
        feeDialogView.findViewById<View>(R.id.btn_confirm)
            .setOnClickListener {
                // Confirm does nothing when the amount is empty or larger than the balance,
                // compared as BigDecimal. With balance "10", input "12" is ignored and "10"
                // passes. Input that does not parse as a number throws NumberFormatException.
                if (TextUtils.isEmpty(inputAmount.text) || inputAmount.text.toString()
                        .toBigDecimal() > balance.toBigDecimal()) {
                    return@setOnClickListener
                }
                // After authorization, the entered amount and the selected option's feeRate as a
                // Long are put in a map and round-tripped through JSON. This gives the callback a
                // JSONObject, from which it reads "amount" and "feeRate".
                AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        val params: MutableMap<String, Any> = HashMap()
                        params["amount"] = inputAmount.text.toString()
                        params["feeRate"] = (feeRateArray[selectedPosition] as JSONObject).getLong("feeRate")
                        // The callback starts signing before this dialog closes, and the loading
                        // dialog is shown again until requestBroadcastTx dismisses it.
                        callback.onCallback(JSON.parseObject(JSON.toJSONString(params)))
                        feeDialog.dismiss()
                        loadingDialog?.show()
                    }
                })
            }
        feeDialogView.findViewById<View>(R.id.iv_close)
            .setOnClickListener { feeDialog.dismiss() }
        feeDialog.setView(feeDialogView)
        feeDialog.show()
        // Window settings are applied after show(): no padding, a bottom slide animation, full
        // screen width at the bottom, and a transparent background. The attributes are then
        // reassigned so the gravity and width changes take effect.
        val window = feeDialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = HardwareUtils.getScreenSize(activity)[0]
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = layoutParams
    }

    /**
     * Shows the inscription id, the sender's wallet address and the target address for review.
     * Confirm runs the caller's listener before dismissing, so the authorization dialog opens
     * while this one closes. Closing it any other way sends nothing.
     */
    private fun showSendInscriptionDialog(
        params: JSONObject,
        listener: AveDialogUtils.OnConfirmListener
    ) {
        val sendDialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_btc_send_inscription, null)
        val sendDialog = AlertDialog.Builder(activity).create()
        val tvInscriptionInfo =
            sendDialogView.findViewById<TextView>(R.id.tv_inscription_info)
        tvInscriptionInfo.text = params.getString("inscriptionId")
        val tvWalletAddress = sendDialogView.findViewById<TextView>(R.id.tv_wallet_address)
        tvWalletAddress.text = walletInfo.address
        val tvReceiveAddress =
            sendDialogView.findViewById<TextView>(R.id.tv_receive_address)
        tvReceiveAddress.text = params.getString("toAddress")
        // This sheet has no close handler of its own; confirm is its only action.
        sendDialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            listener.onConfirm()
            sendDialog.dismiss()
        }
        sendDialog.setView(sendDialogView)
        sendDialog.show()
        val window = sendDialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = HardwareUtils.getScreenSize(activity)[0]
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = layoutParams
    }

    /**
     * Callable from page scripts as _tw_.appGetContactListV2, on the WebView's JavaScript thread
     * rather than the main thread. It returns null unless the launch URL passes
     * AveAppUtils.isAppPageUrl; otherwise it returns the contact-book addresses for the given
     * chain.
     */
    @JavascriptInterface
    fun appGetContactListV2(chain: String): String? {
        if (!AveAppUtils.isAppPageUrl(activity, dAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(activity, chain)
    }

}
