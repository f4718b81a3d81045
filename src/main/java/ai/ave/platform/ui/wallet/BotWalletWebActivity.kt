/*
 * Opens the bot swap web page for the current app wallet in a WebView and hands that page the
 * wallet's identity and tokens. init builds the URL from the cached config's bot_swap_url plus the
 * chain flag. It then refreshes the access token through BotWalletUtils, and only after that
 * records the page origin and loads the page. Each time a page starts loading with that same
 * origin, the client runs a script that sets window.bot_wallet, and the page can call back into
 * openBrowser through the _tw_ bridge.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveLogUtils
import ai.ave.platform.util.BotWalletUtils
import ai.ave.platform.view.AveWebView

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

class BotWalletWebActivity : BaseActivity() {

    var walletInfo: AveWalletInfo? = null

    var chainFlag: String? = null

    var webView: AveWebView? = null

    private var pageOrigin: String? = null

    override fun getLayoutId() = R.layout.activity_bot_wallet_web

    override fun init(savedInstanceState: Bundle?) {
        titleView.setText(R.string.transaction)
        walletInfo = AveAppUtils.getAppWalletInfo(activity)
        chainFlag = intent.getStringExtra("currentTokenChainFlag")
        webView = findViewById(R.id.wv_content)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        // The activity itself is the bridge object, so the page sees it as _tw_ and can call its
        // @JavascriptInterface method openBrowser.
        webView?.addJavascriptInterface(this, "_tw_")
        webView?.webViewClient = object : WebViewClient() {
            // Exposes the bot wallet data to the page as window.bot_wallet
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // pageOrigin stays null until the token refresh callback runs, so no script is
                // injected before then; after that, pages whose scheme, host or port differ from
                // the loaded URL are skipped.
                if (pageOrigin == null || originOf(url) != pageOrigin) return
                val address = walletInfo!!.getAddress()
                val rpc = AveAppUtils.parseRpcUrl(walletInfo!!.chainDefault)
                val loadInitJs = loadInitJs(address, rpc)
                webView?.evaluateJavascript(loadInitJs) { logInitJsResult(it) }
            }

            private fun logInitJsResult(loadedJs: String?) {
                Log.e("BotWalletWebActivity", "oadInitJs result: $loadedJs")
            }
        }

        val baseSwapUrl = if (AveCacheData.containConfigInfo(activity)) AveCacheData.globalConfig.bot_swap_url else ""
        var loadUrlFlag = baseSwapUrl
        if (TextUtils.isEmpty(baseSwapUrl)) {
            AveDialogUtils.showToast(R.string.default_error_msg)
            finish()
            return
        }
        loadUrlFlag = loadUrlFlag + chainFlag + "/"
        AveLogUtils.printInfo("BotWalletWebActivity", loadUrlFlag)
        val loadingDialog = AveDialogUtils.showAveLoadingDialog(activity)
        // The page is loaded only inside this callback, after the loading dialog is dismissed; the
        // callback's argument is not read.
        BotWalletUtils.refreshAccToken(activity,walletInfo){ onBotTokenSuccess ->
            loadingDialog?.let{
                if (it.isShowing) it.dismiss()
            }
            val fullUrl = AveAppUtils.generateFullWebPageUrl(activity,loadUrlFlag)
            pageOrigin = originOf(fullUrl)
            webView?.loadUrl(fullUrl)
        }
    }

    /**
     * Values are inserted as they are into double-quoted string literals, so a null tgUid, chain
     * or token reaches the page as the text "null".
     */
    fun loadInitJs(address: String, rpc: String): String {
        return """
        (function() {
            var bot_wallet = {                
                tgUid: "${walletInfo?.tgUid}",
                chain: "${walletInfo?.chainDefault}",
                address: "$address",
                rpc: "$rpc",
                access_token: "${walletInfo?.access_token}",
                refresh_token: "${walletInfo?.refresh_token}"
            };
            window.bot_wallet = bot_wallet;
        })();
        """
    }

    @JavascriptInterface
    fun openBrowser(url: String?) {
        AveAppUtils.openBrowser(activity, url)
    }

    private fun originOf(url: String?): String? {
        if (url == null) return null
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: return null
        return "$scheme://$host:${uri.port}"
    }

    companion object

}
