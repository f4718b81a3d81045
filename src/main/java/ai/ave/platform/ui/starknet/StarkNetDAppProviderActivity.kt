/*
 * Hosts a dApp page in a bridge WebView and answers its StarkNet wallet requests with the app's
 * current wallet. init reads DAppParams from the intent, loads the wallet, wires the web clients
 * and bridge handlers, and only then loads the page URL. On every page start the bundled
 * starknet.js asset is evaluated, and once that finishes it is handed an RPC node URL over the
 * bridge. Page requests arrive on the starknet_request handler and are dispatched by method in
 * handleWalletRequest, which replies through the bridge callback; app_back closes the activity
 * with RESULT_OK.
 */
package ai.ave.platform.ui.starknet

import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.wallet.chain.starknet.StarkNetJsHelper
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

class StarkNetDAppProviderActivity : BaseActivity() {

    /**
     * Tag for every log line here; handleWalletRequest also reads it through the activity
     * reference.
     */
    private val logTag = "starknet_log"
    private lateinit var mContentWv: BridgeWebView
    /**
     * Loaded in init; it supplies the address returned to the page and the private key used to
     * sign invoke calls.
     */
    private lateinit var walletInfo: AveWalletInfo
    private lateinit var mDAppParams: DAppParams

    override fun getLayoutId(): Int {
        return R.layout.activity_unisat_web_provider
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast throws if the params extra is missing or of another type, so callers must
        // always put a DAppParams under that key.
        mDAppParams = intent.getSerializableExtra("params") as DAppParams
        titleView.text = mDAppParams.title
        walletInfo = AveAppUtils.getAppWalletInfo(activity)

        mContentWv = findViewById(R.id.webview)
        mContentWv.settings.javaScriptEnabled = true
        mContentWv.settings.domStorageEnabled = true
        mContentWv.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.d(
                    logTag,
                    "onConsoleMessage: ${consoleMessage?.sourceId()} ${consoleMessage?.message()}"
                )

                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page's title replaces the header only when useWebTitle is set and no title
                // came in the params; for example, a params title of "Swap" stays even if the page
                // reports another.
                if (mDAppParams.useWebTitle && mDAppParams.title.isNullOrEmpty()) {
                    this@StarkNetDAppProviderActivity.titleView.text = title
                }
            }
        }
        mContentWv.webViewClient = object : BridgeWebViewClient(mContentWv) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Inject the StarkNet provider script, then hand it the RPC node to use
                mContentWv.evaluateJavascript(
                    BridgeUtil.assetFile2Str(
                        activity,
                        "starknet/starknet.js"
                    )
                ) {
                    // This runs only after the script evaluation completes, so the provider
                    // already exists when it receives the node URL; the reply is ignored.
                    mContentWv.callHandler(
                        "setWalletNodeUrl",
                        "https://starknet-mainnet.public.blastapi.io/rpc/v0_7"
                    ) {
                    }
                }
            }
        }
        // Each page request is logged, then passed on to handleWalletRequest, which is responsible
        // for replying through function.
        mContentWv.registerHandler(
            "starknet_request"
        ) { s, function ->
            Log.i(logTag, "starknet_request: $s")
            handleWalletRequest(this, s, function)
        }
        mContentWv.registerHandler("app_back") { s, function ->
            handleAppBack(
                this,
                s,
                function
            )
        }
        mContentWv.addJavascriptInterface(this, "_tw_")
        // The page is loaded last, so the clients and handlers above are in place before the first
        // page event.
        mContentWv.loadUrl(mDAppParams.url)
        Log.i(logTag, "mDAppParams.url: ${mDAppParams.url}")
    }

    companion object {
        /**
         * Parses the bridge payload as a JSON object holding method and params; only
         * wallet_requestAccounts and starknet_addInvokeTransaction are handled, and any other
         * method gets no reply.
         */
        fun handleWalletRequest(
            dAppActivity: StarkNetDAppProviderActivity,
            s: String,
            function: CallBackFunction
        ) {
            val jsonObject = JSON.parseObject(s)
            val method = jsonObject.getString("method")
            val params = jsonObject.getJSONObject("params")
            if (method == "wallet_requestAccounts") {
                // An observe-only wallet gets a toast and an empty JSON array, so the page sees no
                // accounts; otherwise the reply is a one-element array holding the wallet address.
                if (WalletConfig.isObserveWallet(dAppActivity.walletInfo)) {
                    AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                    function.onCallBack(com.alibaba.fastjson.JSONArray().toJSONString())
                    return
                } else {
                    val jsonArray =
                        com.alibaba.fastjson.JSONArray()
                    jsonArray.add(dAppActivity.walletInfo.address)
                    function.onCallBack(jsonArray.toJSONString())
                }
            } else if (method == "starknet_addInvokeTransaction") {
                // The transaction runs only from the dialog's onConfirm, so the page's callback is
                // invoked only after the user confirms.
                AveDialogUtils.showPayAuthorizeDialog(
                    dAppActivity.activity,
                    dAppActivity.walletInfo,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {

                            // The calls array from params is passed unchanged to the account's
                            // execute method, signed with the wallet's private key.
                            val jsonArray =
                                params.getJSONArray("calls")

                            StarkNetJsHelper.callAccountMethod(
                                dAppActivity.walletInfo.address,
                                dAppActivity.walletInfo.privateKey,
                                "execute",
                                jsonArray,
                                object : StarkNetJsHelper.OnAccountMethodCallback {
                                    // Whatever string the helper returns is sent back to the page
                                    // as the request's result.
                                    override fun onResult(data: String) {
                                        Log.i(dAppActivity.logTag, "starknet_request callAccountMethod: $data")
                                        function.onCallBack(data)
                                    }
                                }
                            )
                        }
                    })
            }
        }

        /**
         * Ignores the payload and never answers the callback; it just sets RESULT_OK and closes
         * the activity.
         */
        fun handleAppBack(
            dAppActivity: StarkNetDAppProviderActivity,
            s: String,
            function: CallBackFunction
        ) {
            dAppActivity.setResult(Activity.RESULT_OK)
            dAppActivity.finish()
        }
    }
}
