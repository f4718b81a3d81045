/*
 * Hosts a DApp web page in a BridgeWebView and answers its TON wallet requests with the app's
 * current wallet. init reads the DAppParams extra and the wallet info, sets up the WebView, and
 * injects the ton/ton_4.js asset each time a page starts loading. It then registers the
 * "ton_request" and "app_back" bridge handlers, exposes this activity's @JavascriptInterface
 * methods, and loads the URL. handleTonRequest dispatches on the request's "method". Account and
 * connect requests are answered straight from walletInfo. Transaction requests pass through an
 * authorization dialog, a seqno lookup, JS-side signing and a broadcast before the page is called
 * back. The lateinit fields are shared by every handler, so init must run before any bridge or JS
 * call.
 */
package ai.ave.platform.ui.tron

import ai.ave.platform.R
import ai.ave.platform.dapp.Numeric
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.wallet.TonTransactionHelper
import ai.ave.platform.wallet.chain.ton.TonJsHelper
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import org.ton.ton4j.address.Address

class TonDAppProviderActivity : BaseActivity() {
    /**
     * Read by the instance callbacks and also by the companion handler, which reaches it through
     * the activity reference it is given.
     */
    private val logTag = "ton_log"
    /**
     * Assigned in init from the layout's webview id; every handler and callback here goes through
     * this view.
     */
    private lateinit var mContentWv: BridgeWebView
    /**
     * Set once in init from the clone() result; every bridge request signs with, and reports, this
     * object's address and key.
     */
    private lateinit var walletInfo: AveWalletInfo
    /**
     * Set once in init from the intent; supplies the URL, title and title policy that the
     * callbacks below keep reading.
     */
    private lateinit var mDAppParams: DAppParams

    /**
     * Called from page JavaScript. It returns null unless the loaded DApp URL passes isAppPageUrl
     * with the flag true; otherwise it returns the contact book list, passing an empty chain
     * string.
     */
    @JavascriptInterface
    fun appGetContactList(): String? {
        if (!AveAppUtils.isAppPageUrl(mActivity, mDAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(mActivity, "")
    }


    /**
     * Same URL gate as appGetContactList, but the page chooses the chain string that is passed on
     * to the contact book lookup.
     */
    @JavascriptInterface
    fun appGetContactListV2(chain: String): String? {
        if (!AveAppUtils.isAppPageUrl(mActivity, mDAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(mActivity, chain)
    }

    /**
     * The layout must contain a BridgeWebView with id webview, because init looks it up by that
     * id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_unisat_web_provider
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast is non-null, so a missing extra or one of another type throws here and the
        // activity cannot start.
        mDAppParams = intent.getSerializableExtra("params") as DAppParams
        titleView.text = mDAppParams.title
        // Read once, so later requests keep using this cloned object for the activity's lifetime.
        walletInfo = AveAppUtils.getAppWalletInfo(mActivity).clone()
        mContentWv = findViewById(R.id.webview)
        mContentWv.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // app.ston.fi 页面开启缩放
            if (mDAppParams.url.contains("app.ston.fi")) {
                settings.setSupportZoom(true)
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                // WebView treats this value as a percentage, so the page opens at 160% scale.
                setInitialScale(160)
            }
        }

        mContentWv.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title replaces the toolbar text only when the params allow web titles
                // and supplied no title of their own, either null or empty.
                if (mDAppParams.isUseWebTitle && (mDAppParams.title == null || mDAppParams.title.isEmpty())) {
                    titleView.text = title
                }
            }
        }
        mContentWv.webViewClient = object : BridgeWebViewClient(mContentWv) {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This runs on every onPageStarted, so each navigation re-injects the provider
                // script before the page's own scripts ask for it. The evaluation result is only
                // logged.
                mContentWv.evaluateJavascript(BridgeUtil.assetFile2Str(mActivity, "ton/ton_4.js")) {
                    Log.e(logTag, "tronWeb2.js load result: $it")
                }
            }
        }
        // Inside init, `this` is the activity, so the static handler gets the instance whose
        // fields it needs. Each request keeps its CallBackFunction for replying later, even after
        // async steps.
        mContentWv.registerHandler("ton_request") { data: String?, function: CallBackFunction ->
            handleTonRequest(this, data, function)
        }
        // Lets the page close this screen; the payload and callback are ignored.
        mContentWv.registerHandler("app_back") { data: String?, function: CallBackFunction ->
            handleAppBack(this, data, function)
        }

        // Only methods annotated with @JavascriptInterface, namely the two contact list getters
        // and openBrowser, can be called through this name.
        mContentWv.addJavascriptInterface(this, "_tw_")
        // Loading comes last, so handlers, the JS interface and the injection hook already exist
        // when the first page script runs.
        mContentWv.loadUrl(mDAppParams.url)
    }

    /**
     * The handlers take the activity explicitly, and apply gives them access to its private fields
     * such as walletInfo and logTag.
     */
    companion object {
        private fun handleAppBack(
            tonDAppProviderActivity: TonDAppProviderActivity,
            data: String?,
            function: CallBackFunction
        ) {
            // The callback is never invoked, so the page gets no reply. The caller just receives
            // RESULT_OK as the activity finishes.
            tonDAppProviderActivity.apply {
                setResult(RESULT_OK)
                finish()
            }
        }

        /**
         * 处理Ton请求
         */
        private fun handleTonRequest(
            tonDAppProviderActivity: TonDAppProviderActivity,
            data: String?,
            function: CallBackFunction
        ) {
            Log.i(tonDAppProviderActivity.logTag, "ton_request: $data")
            tonDAppProviderActivity.apply {
                // Malformed request JSON makes fastjson throw here, before any method is
                // dispatched.
                val jsonObject: JSONObject = JSON.parseObject(data)
                // A method not listed below matches no branch, so no callback is ever made for it.
                when (jsonObject.getString("method")) {
                    "ton_requestAccounts" -> {//链接钱包
                        // Only a wallet that is not an observe wallet and whose default chain is
                        // TON is exposed. The reply is a one-element JSON array such as
                        // ["<address>"]; otherwise it is "[]" after a toast.
                        if (!WalletConfig.isObserveWallet(walletInfo) && WalletConfig.isTonWallet(
                                walletInfo.chainDefault
                            )
                        ) {
                            val addressArr = arrayOf(walletInfo.address)
                            function.onCallBack(JSON.toJSONString(addressArr))
                        } else {
                            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                            function.onCallBack(JSON.toJSONString(arrayOf<String>()))
                        }
                    }

                    "tonConnect_connect" -> {
                        // On success the reply looks like
                        // {"event":"connect","id":1,"payload":{"items":[{"name":"ton_addr","address":"...","network":"-239"}]}}.
                        // On failure only a toast is shown and no callback is made.
                        if (!WalletConfig.isObserveWallet(walletInfo) && WalletConfig.isTonWallet(
                                walletInfo.chainDefault
                            )
                        ) {
                            val resultMap: MutableMap<String, Any> = HashMap()
                            resultMap["event"] = "connect"
                            resultMap["id"] = 1
                            val itemMap: HashMap<String, String> = HashMap()
                            itemMap["name"] = "ton_addr"
                            // The stored address is re-rendered with ton4j's Address using the
                            // flags (false, true, false). Reconnect uses the same call, so both
                            // replies report an identical string.
                            val address = Address(walletInfo.address).toString(false,true, false)
                            itemMap["address"] = address
                            itemMap["network"] = "-239"
                            val payloadMap: MutableMap<String, Any> = HashMap()
                            payloadMap["items"] = arrayOf(itemMap)
                            resultMap["payload"] = payloadMap
                            function.onCallBack(JSON.toJSONString(resultMap))
                        } else {
                            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                        }
                    }

                    "tonConnect_reconnect" -> {
                        // Builds the same reply as tonConnect_connect, including the fixed id 1,
                        // under the same wallet check.
                        if (!WalletConfig.isObserveWallet(walletInfo) && WalletConfig.isTonWallet(
                                walletInfo.chainDefault
                            )
                        ) {
                            val resultMap: MutableMap<String, Any> = HashMap()
                            resultMap["event"] = "connect"
                            resultMap["id"] = 1
                            val itemMap: HashMap<String, String> = HashMap()
                            itemMap["name"] = "ton_addr"
                            val address = Address(walletInfo.address).toString(false,true, false)
                            itemMap["address"] = address
                            itemMap["network"] = "-239"
                            val payloadMap: MutableMap<String, Any> = HashMap()
                            payloadMap["items"] = arrayOf(itemMap)
                            resultMap["payload"] = payloadMap
                            function.onCallBack(JSON.toJSONString(resultMap))
                        } else {
                            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                        }
                    }

                    "tonConnect_sendTransaction" -> { //发送交易
                        // Only onConfirm is overridden, so the signing flow goes on only after the
                        // user confirms; nothing below runs before that.
                        AveDialogUtils.showPayAuthorizeDialog(
                            mActivity,
                            walletInfo,
                            object : AveDialogUtils.OnConfirmListener() {
                                override fun onConfirm() {
                                    // The expected shape is
                                    // {"params":[{"id":...,"params":["<transfer JSON string>"]}]}.
                                    // The transfer is a JSON string inside the inner array and is
                                    // parsed again. Malformed input therefore throws inside
                                    // onConfirm.
                                    val innerRequest =
                                        jsonObject.getJSONArray("params").getJSONObject(0)
                                    val transferObject = JSON.parseObject(
                                        innerRequest.getJSONArray("params").getString(0)
                                    )
                                    // The seqno lookup is asynchronous; the literal string "error"
                                    // is its failure signal, and anything else is passed on as the
                                    // seqno.
                                    TonJsHelper.requestSeqno(
                                        mActivity,
                                        walletInfo.address,
                                        object : TonJsHelper.OnAccountMethodCallback {
                                            override fun onResult(data: String) {
                                                if ("error" == data) {
                                                    val errMap: MutableMap<String, Any> =
                                                        HashMap()
                                                    // Failure replies share the shape
                                                    // {"isError":true,"message":<localized network
                                                    // error>} here and in the two later error paths.
                                                    errMap["isError"] = true
                                                    errMap["message"] =
                                                        mActivity.getString(R.string.net_exception)
                                                    function.onCallBack(
                                                        JSON.toJSONString(
                                                            errMap
                                                        )
                                                    )
                                                } else {
                                                    // The payload handed to the JS signer holds the
                                                    // parsed transfer, the wallet private key with any
                                                    // hex prefix removed, and the seqno string.
                                                    val params: MutableMap<String, Any> = HashMap()
                                                    params["transaction"] = transferObject
                                                    params["secretKey"] =
                                                        Numeric.cleanHexPrefix(walletInfo.privateKey)
                                                    params["seqno"] = data
                                                    val createNFTParams =
                                                        JSON.toJSONString(params)
                                                    TonJsHelper.sendTransaction(
                                                        createNFTParams,
                                                        object :
                                                            TonJsHelper.OnAccountMethodCallback {
                                                            override fun onResult(data: String) {
                                                                try {
                                                                    val mJsonObject =
                                                                        JSON.parseObject(data)
                                                                    // Only a signer reply containing "boc" is broadcast;
                                                                    // any other reply is forwarded to the page
                                                                    // unchanged.
                                                                    if (mJsonObject.containsKey("boc")) {
                                                                        val boc =
                                                                            mJsonObject.getString("boc")
                                                                        val helper =
                                                                            TonTransactionHelper(
                                                                                mActivity
                                                                            )
                                                                        // The listener is attached before broadcast so the
                                                                        // broadcast outcome is delivered here. The from and
                                                                        // to addresses it receives are not used.
                                                                        helper.setListener { isSuccess: Boolean, fromAddress: String, toAddress: String ->
                                                                            if (!isSuccess) {
                                                                                val errMap: MutableMap<String, Any> =
                                                                                    HashMap()
                                                                                errMap["isError"] = true
                                                                                errMap["message"] =
                                                                                    mActivity.getString(R.string.net_exception)
                                                                                function.onCallBack(
                                                                                    JSON.toJSONString(
                                                                                        errMap
                                                                                    )
                                                                                )
                                                                                return@setListener
                                                                            }
                                                                            val resultMap: MutableMap<String, Any> =
                                                                                HashMap()
                                                                            // A successful reply echoes the signed message and
                                                                            // the inner request id, for example
                                                                            // {"result":"<boc>","id":"5"}, followed by a success
                                                                            // toast.
                                                                            resultMap["result"] =
                                                                                boc!!
                                                                            resultMap["id"] =
                                                                                innerRequest.getString(
                                                                                    "id"
                                                                                )
                                                                            function.onCallBack(
                                                                                JSON.toJSONString(
                                                                                    resultMap
                                                                                )
                                                                            )
                                                                            AveDialogUtils.showToast(
                                                                                R.string.ton_dapp_tx_success_tips
                                                                            )
                                                                        }
                                                                        // Broadcasting is what finally triggers the listener
                                                                        // above, and with it the page callback.
                                                                        helper.broadcast(boc)
                                                                    } else {
                                                                        function.onCallBack(data)
                                                                    }
                                                                } catch (e: Exception) {
                                                                    // Covers parse failures of the signer output and
                                                                    // anything thrown synchronously while setting up or
                                                                    // starting the broadcast.
                                                                    e.printStackTrace()
                                                                    val errMap: MutableMap<String, Any> =
                                                                        HashMap()
                                                                    errMap["isError"] = true
                                                                    errMap["message"] =
                                                                        mActivity.getString(R.string.net_exception)
                                                                    function.onCallBack(
                                                                        JSON.toJSONString(
                                                                            errMap
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                        })
                                                }
                                            }
                                        })
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Callable from page JavaScript; the page-supplied URL, possibly null, is passed straight to
     * AveAppUtils.openBrowser.
     */
    @JavascriptInterface
    fun openBrowser(url: String?) {
        AveAppUtils.openBrowser(mActivity, url)
    }
}
