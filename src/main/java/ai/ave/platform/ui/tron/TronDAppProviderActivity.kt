/*
 * Hosts a dApp page in a bridge WebView, injects tronWeb.js each time a page starts, and answers
 * the page's "tron_sign" and "tron_request" messages. A second WebView is wrapped by TronWeb,
 * which is set up with the wallet's private key and a TronGrid node and does the signing. A sign
 * request first shows an authorization dialog. On confirm, the transaction goes to TronWeb, and
 * the result map returns through the bridge callback on the UI thread. A request call pushes the
 * wallet address into window.tronWeb and, for account requests, replies with a fixed approval
 * JSON.
 */
package ai.ave.platform.ui.tron

import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.tron.bridge.TronWeb
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

import java.util.HashMap

class TronDAppProviderActivity : BaseActivity(){
    /**
     * Handed to TronWeb for signing, kept apart from the dApp page shown in mContentWv.
     */
    lateinit var mLocalWebView: WebView
    lateinit var mTronWeb: TronWeb
    lateinit var mContentWv: BridgeWebView
    lateinit var walletInfo: AveWalletInfo

    override fun getLayoutId(): Int = R.layout.activity_tron_web_provider
    override fun init(savedInstanceState: Bundle?) {
        walletInfo = AveAppUtils.getAppWalletInfo(activity)
        mContentWv = findViewById(R.id.webview)
        mLocalWebView = findViewById(R.id.local_webview)

        mContentWv.settings.javaScriptEnabled = true
        mContentWv.settings.domStorageEnabled = true

        mContentWv.webViewClient = object : BridgeWebViewClient(mContentWv) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Runs on every page start, so each newly loaded page gets window.tronWeb; the
                // script result is only logged.
                mContentWv.evaluateJavascript(BridgeUtil.assetFile2Str(activity, "tronWeb.js")){
                    Log.e("yf","tronWeb.js load result: $it")
                }
            }
        }

        // Both handlers call companion functions that receive this activity explicitly.
        mContentWv.registerHandler("tron_sign"){ data, function ->
            onTronSign(this, data, function)
        }
        mContentWv.registerHandler("tron_request"){ data, function ->
            onTronRequest(this, data, function)
        }

        mContentWv.loadUrl("https://dapp-bridge.example/bridge")


        mTronWeb = TronWeb(this, mLocalWebView)
        // Setup runs only when TronWeb reports no instance yet; the first two characters of the
        // private key are dropped before it is passed.
        if(!mTronWeb.isGenerateTronWebInstanceSuccess){
            // the third setup parameter keeps its default value
            mTronWeb.setup(true,
                walletInfo.privateKey.substring(2),
                nodeUrl = "https://api.trongrid.io") {
                Log.i("local_web","setup result: $it")
            }
        }
    }

    companion object {
        fun onTronSign(activity: TronDAppProviderActivity, data: String?, function: CallBackFunction?) {
            Log.i("js_web", "tron_sign: $data")
            activity.sign(data!!, function!!)
        }

         fun onTronRequest(activity: TronDAppProviderActivity, data: String?, function: CallBackFunction?) {
             Log.i("js_web", "tron_request: $data")
             // Every request first sets the wallet address on window.tronWeb, whatever method it
             // names.
             val evaluateJsStr = activity.loadInitJs()
             activity.mContentWv.evaluateJavascript(evaluateJsStr){
                 logJsResult(it)
             }
             // Only data containing "tron_requestAccounts" gets a reply, {"code":200,...}; other
             // requests never invoke the callback.
             if (data!!.contains("tron_requestAccounts")) {
                 val result: MutableMap<String, Any> = HashMap()
                 result["code"] = 200
                 result["message"] = "User allowed the request."
                 val resultStr = JSON.toJSONString(result)
                 function!!.onCallBack(resultStr)
             }
         }

        fun logJsResult(result: String?) {
            Log.e("yf",result)
        }
    }

    /**
     * Self-invoking script with the wallet address interpolated into a string literal.
     */
    fun loadInitJs():String = """
        (function() {
            window.tronWeb.setAddress("${walletInfo.address}")
        })();
        """;

    /**
     * Data is parsed as a JSON array; only its first element is re-serialized and sent as the
     * transaction.
     */
    fun sign(data: String, function: CallBackFunction) {
        val list = JSON.parseArray(data)
        val transaction = JSON.toJSONString(list[0])

        AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
            override fun onConfirm() {
                // Signing starts only after the dialog's confirm; the reply is moved to the main
                // thread before reaching the bridge.
                mTronWeb.sign(transaction) { result ->
                    runOnUiThread {
                        logAndRespond(result, function)
                    }
                }
            }
        })
    }

    /**
     * The same map is serialized twice, once to log and once as the bridge reply.
     */
    private fun logAndRespond(result: HashMap<String, Any>, function: CallBackFunction) {
        Log.i("local_web", JSON.toJSONString(result).toString())
        function.onCallBack(JSON.toJSONString(result))
    }

}
