/*
 * Hosts a Sui dApp web page in a bridge WebView and answers the page's wallet requests with the
 * app's current wallet. init reads the DAppParams intent extra and loads the wallet info. It then
 * sets up the WebView so that the sui/sui.js asset is injected each time a page starts loading. It
 * registers the "sui_request" and "app_back" bridge handlers, exposes this activity to JavaScript
 * as "_tw_", and finally loads the dApp URL. Each request is a JSON object with "method" and
 * "data"; handleSuiRequest dispatches on the method and replies through the bridge callback.
 */
package ai.ave.platform.ui.sui

import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.wallet.SuiTransactionUtils

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

class SuiDAppProviderActivity : BaseActivity() {

    val logTag = "sui_log"

    /**
     * These lateinit fields are assigned in init, so reading them before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentWebView: BridgeWebView
    lateinit var walletInfo: AveWalletInfo
    lateinit var dAppParams: DAppParams

    override fun getLayoutId(): Int {
        return R.layout.activity_unisat_web_provider
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast throws if the "params" extra is absent or is not a DAppParams.
        dAppParams = intent.getSerializableExtra("params") as DAppParams
        titleView.text = dAppParams.title
        walletInfo = AveAppUtils.getAppWalletInfo(activity)

        contentWebView = findViewById(R.id.webview)
        contentWebView.settings.javaScriptEnabled = true
        contentWebView.settings.domStorageEnabled = true

        contentWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                // Only fall back to the page title when no title was passed in
                if (dAppParams.useWebTitle){
                    val tit = dAppParams.title
                    if (tit == null || tit.isEmpty()){
                        titleView.text = title
                    }
                }
            }
        }

        contentWebView.webViewClient = object : BridgeWebViewClient(contentWebView) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Injection repeats on every page start because each navigation discards the
                // JavaScript state of the previous page.
                contentWebView.evaluateJavascript(BridgeUtil.assetFile2Str(activity, "sui/sui.js")) {
                    logLoadResult(it)
                }
            }

            private fun logLoadResult(it: String?) {
                Log.e("yf", "tronWeb.js load result: $it")
            }
        }

        contentWebView.registerHandler("sui_request") { data, function ->
            handleSuiRequest(data, function)
        }
        contentWebView.registerHandler("app_back") { data, function ->
            handleAppBack(data, function)
        }

        // Only methods annotated with @JavascriptInterface, here openBrowser, become callable from
        // the page as _tw_.openBrowser.
        contentWebView.addJavascriptInterface(this, "_tw_");

        contentWebView.loadUrl(dAppParams.url)
    }

    /**
     * Both arguments are ignored; the caller receives RESULT_OK and the activity closes.
     */
    private fun handleAppBack(
        data: String?,
        function: CallBackFunction
    ) {
        setResult(RESULT_OK)
        finish()
    }

    private fun handleSuiRequest(jsonRequest: String?, function: CallBackFunction) {
        Log.i(logTag, "sui_request: $jsonRequest")
        // The !! throws if the bridge passes null data.
        val request = JSON.parseObject(jsonRequest!!)
        val methodName = request.getString("method")
        val data = request.getJSONObject("data")

        // A method name not matched below gets no callback.
        when (methodName) {
            "connect" -> {
                if (WalletConfig.isObserveWallet(walletInfo)) {
                    AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                    return
                }
                // The page receives the bare address string as the connect result.
                function.onCallBack(walletInfo.address)
            }

            "signPersonalMessage" -> {
                AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {

                    }
                })
            }

            "signTransactionBlock" -> {
                AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        val rawTx = data.getString("transactionBlock")
                        // Signing runs only after the user confirms the authorize dialog, and its
                        // result arrives through this callback.
                        SuiTransactionUtils.onlySignTransaction(activity, rawTx) { success, signature ->
                            if (success && signature != null) {
                                // The unsigned transaction is echoed back as "bytes" next to the
                                // signature, while a failed or null signature sends null to the
                                // page.
                                sendSignedResult(rawTx!!, function, success, signature)
                            } else {
                                function.onCallBack(null)
                            }
                        }

                    }

                    private fun sendSignedResult(
                        signedTx: String,
                        function: CallBackFunction,
                        success: Boolean,
                        signature: String
                    ) {
                        // The reply takes the form
                        // {"bytes":"<transaction>","signature":"<signature>"}.
                        val ret: HashMap<String, String> = HashMap()
                        ret["bytes"] = signedTx
                        ret["signature"] = signature
                        function.onCallBack(JSON.toJSONString(ret))
                    }
                })
            }
        }
    }

    /**
     * Called from page JavaScript, so it runs on the WebView's bridge thread rather than the main
     * thread.
     */
    @JavascriptInterface
    fun openBrowser(url: String?){
        AveAppUtils.openBrowser(activity, url);
    }

}
