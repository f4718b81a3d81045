/*
 * Hosts a dApp page inside a WebView and injects wallet providers so the page can request
 * signatures from the app's current wallet. For EVM chains it injects a bundled provider script
 * and an init script on every page start. Page messages flow through a JavaScript interface named
 * _tw_. For Tron wallets it shows a bridge WebView instead. Signing requests from that view arrive
 * as named handlers and are signed by a TronWeb instance running in a second, local WebView after
 * the user confirms. Loading can wait until the fragment is visible, and switchWebViewForWallet
 * decides which view to show, so later loads must go through it.
 */
package ai.ave.platform.dapp

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.tron.bridge.TronWeb
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveLogUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.view.AveWebView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * The fragment owns two alternative page views: contentWebView for EVM wallets, and
 * tronContentWebView for Tron wallets, which works with tronLocalWebView. switchWebViewForWallet
 * keeps at most one of them visible, chosen by the current wallet chain.
 */
class DAppProviderFragment() : BaseFragment() {

    /**
     * EVM page view; it stays null until initEvmWebView runs, so callers use safe calls or check
     * for null.
     */
    private var contentWebView: AveWebView? = null
    /**
     * Off-screen WebView handed to TronWeb, which does the Tron signing.
     */
    private var tronLocalWebView: WebView? = null
    private lateinit var tronWeb: TronWeb
    /**
     * Tron page view; JS handlers registered on it answer the page through CallBackFunction.
     */
    private var tronContentWebView: BridgeWebView? = null
    lateinit var dAppParams: DAppParams
    /**
     * Set only by main-frame errors and cleared at onPageFinished, so it covers a single
     * navigation.
     */
    private var loadFailed = false
    /**
     * Result of the last finished EVM navigation. reLoad uses it to skip loading again a page that
     * already loaded.
     */
    private var loadSuccess = false
    private var webAppInterface: WebAppInterface? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_dapp_provider
    }

    /**
     * WebView callback held while the image chooser is open; it is consumed and cleared in
     * handleFileChooserResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserRequestCode = 101

    /**
     * Stays true until switchWebViewForWallet first runs, so setUserVisibleHint loads the page
     * only once on becoming visible.
     */
    private var pendingLoad = true

    var pageTitle = ""
        private set

    // Whether the hosting activity is in the foreground; the activity sets it in onResume and onPause.
    var isHostResumed = false
    var pageIconUrl = ""
        private set

    /**
     * Loads the native TrustWalletCore library on construction; the JVM ignores later loads of a
     * library already loaded.
     */
    init {
        System.loadLibrary("TrustWalletCore")
    }

    /**
     * Empty until initEvmWebView has created the interface, and for Tron pages, which never set
     * it.
     */
    val pageDescription: String
        get() {
            return webAppInterface?.pageDescription ?: ""
        }

    /**
     * Returns 0 when no EVM view exists, for example while a Tron wallet is active.
     */
    fun getScrollY(): Int = contentWebView?.scrollY ?: 0

    /**
     * Decides whether to offer free transactions for the current page. It returns early if the
     * root view is gone, and it saves the prompt time before the dialog shows.
     */
    fun handleFreeTxsDialog() {
        if (rootView == null)
            return

        // true when the page is neither the swap, the LP nor the bridge page
        var isOtherDApp = false
        // Without cached config, isOtherDApp stays false, so the page is treated like one of the
        // three configured pages. A URL counts as configured if it contains any of the swap, LP or
        // bridge URLs.
        if (AveCacheData.containConfigInfo(mActivity)) {
            isOtherDApp = !(dAppParams.url.contains(AveCacheData.globalConfig.swap_url)
                    || dAppParams.url.contains(AveCacheData.globalConfig.lp_url)
                    || dAppParams.url.contains(AveCacheData.globalConfig.bridge_url))
        }

        val activity = mActivity
        // For any BaseActivity host, the result only sets initialized, and the method returns
        // before the dialog logic runs.
        if (activity is BaseActivity) {
            activity.initialized = !isOtherDApp
            return
        }

        val walletInfo = AveAppUtils.getAppWalletInfo(activity)
        val time = SharedPreferenceUtils.getInstance(activity)
            .getLong("free_txs_switch_prompt_time")

        if (!isOtherDApp
            && walletInfo != null
            && !WalletConfig.isObserveWallet(walletInfo)
            && walletInfo.free.not()
            && System.currentTimeMillis() - time > 0
        ) {
            // The time is saved before the dialog shows, so it is recorded whether or not the user
            // enables free transactions.
            SharedPreferenceUtils.getInstance(activity)
                .saveLong("free_txs_switch_prompt_time", System.currentTimeMillis())

            showFreeTransactionsDialog(walletInfo)
        }
    }

    /**
     * Sets up the fragment. The IP check runs first, then the arguments are read, and the page
     * view is created for the chain of the current wallet.
     */
    override fun init(savedInstanceState: Bundle?) {

        // The ban check runs only when cached config is present and the risk control mode is
        // exactly "strict".
        if (AveCacheData.containConfigInfo(mActivity)
            && AveCacheData.globalConfig.risk_control_mode == "strict") {
            checkBannedIp()
        }

        // Missing arguments fall back to a default DAppParams, so dAppParams is always set before
        // either view is built.
        dAppParams = arguments?.getParcelable("DAppParams") ?: DAppParams()

        if (WalletConfig.isTronWallet(AveAppUtils.getWalletChain(mActivity))) {
            initTronWebView()
        } else {
            initEvmWebView()
        }

        // The free-transactions prompt is only considered when the fragment is hosted by
        // DAppProviderActivity.
        if (mActivity is DAppProviderActivity) {
            handleFreeTxsDialog()
        }
    }

    /**
     * Only logs the given URL.
     */
    fun initWCClient(url: String) {
        Log.e("yf", url)
    }

    fun isLoadSuccess(): Boolean {
        return loadSuccess
    }

    private fun initEvmWebView() {
        contentWebView = rootView.findViewById(R.id.wv_content)
        contentWebView!!.visibility = View.VISIBLE
        // This switch is global to the process, so it affects every WebView in the app, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(true)

        val settings = contentWebView!!.settings
        settings.javaScriptEnabled = true// 设置是否支持JavaScript 默认关闭
        settings.domStorageEnabled = true// 启用html5 离线缓存
        // Blocks HTTP subresources on HTTPS pages.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        // Adds the theme and app version to the user agent so the page can read them, e.g. "
        // AppTheme/dark ExampleDex/412".
        settings.userAgentString += " AppTheme/" + (if (AveAppUtils.isNightMode(mActivity)) "dark" else "light") + " ExampleDex/" + AveAppUtils.getVersionCode(mActivity)
        Log.e("AppTheme", settings.userAgentString)

        // One interface instance is registered as _tw_ and also kept in webAppInterface, so page
        // messages and description updates reach the same object.
        val wai = WebAppInterface(activity!!, contentWebView!!, dAppParams)
        contentWebView!!.addJavascriptInterface(wai, "_tw_")

        val client: WebViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e("yf", "onPageStarted, url is $url")
                showLoading(mActivity)
                // The provider script must run before the init script, because the init script
                // builds trustwallet.Provider and trustwallet.SolanaProvider from it. Both are
                // injected on every page start so that each new document gets providers.
                val trustScript = loadTrustScript()
                val initScript = buildEvmInitScript(
                    AveAppUtils.getWalletAddress(mActivity),
                    WalletConfig.parseChainID(mActivity),
                    WalletConfig.parseRpcNode(AveAppUtils.getWalletChain(mActivity)))
                view?.evaluateJavascript(trustScript, null)
                view?.evaluateJavascript(initScript, null)

                // A third bundled script is injected after the providers; its evaluation result is
                // only logged.
                view?.evaluateJavascript(BridgeUtil.assetFile2Str(mActivity, "solflare/solflare_2.js")) {
                    Log.d("solflare", "solflare/solflare_2.js $it")
                }
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Example: a main-frame error sets loadFailed, so loadSuccess becomes false here.
                // The reset then lets the next navigation start clean.
                loadSuccess = !loadFailed
                loadFailed = false
                dismissLoadingDialog()

                // Asks the page to pass its meta description back through _tw_.processHtmlDesc. If
                // the page has no such meta tag, querySelector returns null and the script throws
                // inside the page, so nothing is passed.
                if (loadSuccess && pageDescription.isNullOrEmpty()) {
                    contentWebView!!.loadUrl("javascript:window._tw_.processHtmlDesc(document.querySelector('meta[name=\"description\"]').getAttribute('content'));")
                }

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Only main-frame failures count; a failed image or script leaves the load marked
                // successful.
                if (request != null && request.isForMainFrame) {
                    loadFailed = true
                }
                dismissLoadingDialog()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Returning true stops the WebView from navigating to the two custom schemes;
                // nothing else is done with them here.
                if (request?.url?.toString()?.startsWith("wc:") == true) {
                    return true
                }
                if (request?.url?.toString()?.startsWith("okx:") == true) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        val chromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                // pageTitle is always updated, but the host title changes only when the params ask
                // for the web title and the host is DAppProviderActivity.
                if (wai.mDAppParams.useWebTitle) {
                    if (mActivity is DAppProviderActivity) {
                        (mActivity as DAppProviderActivity).updateTitle(title)
                    }
                }
                pageTitle = title ?: ""
            }

            override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
                super.onReceivedTouchIconUrl(view, url, precomposed)

                pageIconUrl = url ?: ""
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {

                Log.d("yf", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)")
                // Returning true below means the WebView waits until this callback is invoked.
                this@DAppProviderFragment.filePathCallback = filePathCallback

                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                // The chooser offers images only, whatever accept types the page asked for.
                i.type = "image/*"
                startActivityForResult(Intent.createChooser(i, "File Browser"), fileChooserRequestCode)
                return true
            }

        }

        contentWebView!!.webViewClient = client
        contentWebView!!.webChromeClient = chromeClient

        // Loads from the interface's params, which reLoad keeps in step with dAppParams.
        contentWebView!!.loadUrl(wai.mDAppParams.url)

        webAppInterface = wai
    }

    /**
     * Builds the Tron path. The page view gets tronWeb.js and the address on each page start, and
     * named bridge handlers for signing. The local view runs a TronWeb instance with the wallet
     * key.
     */
    fun initTronWebView() {
        tronContentWebView = rootView.findViewById(R.id.tron_webview)
        tronLocalWebView = rootView.findViewById(R.id.tron_local_webview)
        tronContentWebView!!.visibility = View.VISIBLE

        val settings = tronContentWebView!!.settings
        settings.javaScriptEnabled = true// 设置是否支持JavaScript 默认关闭
        settings.domStorageEnabled = true// 启用html5 离线缓存

        // tronWeb.js defines window.tronWeb, so it has to be evaluated before tronLoadInitJs calls
        // setAddress.
        tronContentWebView!!.webViewClient = object: BridgeWebViewClient(tronContentWebView) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                tronContentWebView!!.evaluateJavascript(BridgeUtil.assetFile2Str(mActivity, "tronWeb.js")) {
                    Log.e("yf", "tronWeb.js load result: $it")
                }
                tronContentWebView!!.evaluateJavascript(tronLoadInitJs()) {
                    Log.e("yf", "tronLoadInitJs result: $it")
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                dismissLoadingDialog()
            }
        }

        // Each signing handler first shows the pay-authorize dialog. The page callback is answered
        // only from onConfirm, so a request the user does not confirm gets no reply.
        tronContentWebView!!.registerHandler("tron_sign") { data, function ->

            Log.e("yf", "tron_sign: $data")

            val walletInfo = AveAppUtils.getAppWalletInfo(mActivity)

            AveDialogUtils.showPayAuthorizeDialog(mActivity, walletInfo,
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        tronSign(data, function)
                    }
                })
        }
        // The only handler routed to tronSignMessage; the other signing handlers all use tronSign.
        tronContentWebView!!.registerHandler("tron_signMessage") { data, function ->
            Log.e("yf", "tron_sign: $data")

            val walletInfo = AveAppUtils.getAppWalletInfo(mActivity)

            AveDialogUtils.showPayAuthorizeDialog(mActivity, walletInfo,
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        tronSignMessage(data, function)
                    }
                })
        }
        tronContentWebView!!.registerHandler("tron_signMessageV2") { data, function ->

            Log.e("yf", "tron_sign: $data")

            val walletInfo = AveAppUtils.getAppWalletInfo(mActivity)

            AveDialogUtils.showPayAuthorizeDialog(mActivity, walletInfo,
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        tronSign(data, function)
                    }
                })
        }
        tronContentWebView!!.registerHandler("tron__signTypedData") { data, function ->
            Log.e("yf", "tron_sign: $data")

            val walletInfo = AveAppUtils.getAppWalletInfo(mActivity)

            AveDialogUtils.showPayAuthorizeDialog(mActivity, walletInfo,
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        tronSign(data, function)
                    }
                })
        }
        tronContentWebView!!.registerHandler("tron_multiSign") { data, function ->

            Log.e("yf", "tron_sign: $data")

            val walletInfo = AveAppUtils.getAppWalletInfo(mActivity)

            AveDialogUtils.showPayAuthorizeDialog(mActivity, walletInfo,
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        tronSign(data, function)
                    }
                })
        }
        // Injects the address again on every request, but answers only account requests. Other
        // requests get no reply, and null data throws at the !! below.
        tronContentWebView!!.registerHandler("tron_request") { data, function ->

            Log.e("yf", "tron_request: $data")

            tronContentWebView!!.evaluateJavascript(tronLoadInitJs()) {
                Log.e("yf", "tronLoadInitJs result: $it")
            }
            // A match anywhere in the raw payload string counts, and the reply is a fixed
            // approval: {"code":200,"message":"User allowed the request."}.
            if (data!!.contains("tron_requestAccounts")) {
                val result = HashMap<String, Any>()
                result["code"] = 200
                result["message"] = "User allowed the request."
                function.onCallBack(JSON.toJSONString(result))
            }
        }

        // Of this class's own methods, only openBrowser has @JavascriptInterface, so it is the one
        // method page script can call.
        tronContentWebView!!.addJavascriptInterface(this, "_tw_")
        tronContentWebView!!.loadUrl(dAppParams.url)

        tronWeb = TronWeb(mActivity, tronLocalWebView!!)
        // Setup runs only if no instance exists yet. Observe wallets pass an empty key; other
        // wallets pass the private key with its hex prefix removed.
        if (!tronWeb.isGenerateTronWebInstanceSuccess) {
            tronWeb.setup(
                true, if (WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(mActivity))) "" else Numeric.cleanHexPrefix(
                    AveAppUtils.getAppWalletInfo(mActivity).privateKey
                ),
                nodeUrl = "https://api.trongrid.io"
            ) { generateTronWebSuccess -> Log.e("local_web", "setup result: $generateTronWebSuccess") }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this fragment's chooser request code that arrive while a callback is
        // pending are passed on.
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the URI array for the pending chooser callback. A null result, as after a cancel,
     * tells the WebView that no file was chosen.
     */
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    // Multi-select results come as clip data, e.g. three picked images give three
                    // URIs.
                    results = Array(clipData.itemCount) { Uri.parse("") }
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        results[i] = item.uri
                    }
                }
                // When a single data URI is also present, it replaces the clip-data array, so the
                // page gets one URI.
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            // Clearing the field after the answer lets a later chooser request store a fresh
            // callback.
            filePathCallback!!.onReceiveValue(results)
            filePathCallback = null
        }
    }

    /**
     * Only the EVM view's history is checked; false lets the host handle the back press itself.
     */
    fun onBackPressed(): Boolean {
        // 如果WebView可以返回上一页，则返回true
        if (contentWebView != null && contentWebView!!.canGoBack()) {
            contentWebView!!.goBack()
            return true
        }
        return false
    }

    @JavascriptInterface
    fun openBrowser(url: String?) {
        AveAppUtils.openBrowser(mActivity, url)
    }

    /**
     * Returns the script that builds the EVM and Solana providers from the wallet's address, chain
     * ID and RPC node. The values are pasted straight into JavaScript, with chainId as a bare
     * number. Provider messages are forwarded as JSON strings to the _tw_ interface.
     */
    private fun buildEvmInitScript(
        address: String,
        chainId: Int,
        rpcUrl: String,
    ): String {
        AveLogUtils.printInfo("yf", String.format("loadInitJs: address is %s, chainId is %s, rpcUrl is %s", address, chainId, rpcUrl))
        return """
        (function() {
            var config = {                
                ethereum: {
                    address: "${address}",
                    chainId: ${chainId},
                    rpcUrl: "$rpcUrl",
                },
                solana: {
                    cluster: "mainnet-beta",
                },
                isDebug: true
            };
            trustwallet.ethereum = new trustwallet.Provider(config);
            trustwallet.ethereum.isMetaMask = true;
            trustwallet.solana = new trustwallet.SolanaProvider(config);
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
            window.ethereum = trustwallet.ethereum;
        })();
        """
    }

    /**
     * Example: after a successful load, reLoad(false, p) does nothing, while reLoad(true, p)
     * stores p and loads it again. Nothing happens if the fragment is detached or has no root
     * view.
     */
    fun reLoad(
        isReload: Boolean, params: DAppParams
    ) {
        if (isAdded() && rootView != null) {
            if (!loadSuccess || isReload) {
                dAppParams = params
                webAppInterface?.mDAppParams = params

                switchWebViewForWallet()
            }
        }
    }

    /**
     * Reloads whichever page view exists and is visible; both are checked independently.
     */
    fun reload() {
        contentWebView?.let {
            if (it.visibility == View.VISIBLE) {
                contentWebView!!.reload()
            }
        }

        tronContentWebView?.let {
            if (it.visibility == View.VISIBLE) {
                tronContentWebView!!.reload()
            }
        }
    }

    /**
     * Reads the raw provider script fresh on each call; use closes the stream even if the read
     * fails.
     */
    private fun loadTrustScript(): String {
        val inputStream = AveDexApplication.instance.resources.openRawResource(R.raw.trust_min)
        return inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * The page load is deferred until the fragment is both visible and resumed, and happens once
     * because switchWebViewForWallet clears pendingLoad.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && pendingLoad) {
            if (AveAppUtils.isNetworkAvailable(mActivity)) {
                showLoading(mActivity)
            }
            switchWebViewForWallet()
        }

        // Hiding the fragment also dismisses its loading dialog so it does not outlive the page.
        if (!isVisibleToUser && isAdded) {
            dismissLoadingDialog()
        }

        // loadingAllowed follows the visibility hint on every call.
        loadingAllowed = isVisibleToUser
    }

    /**
     * Shows the view that matches the wallet's current chain. It hides the other view, builds the
     * matching one on first use, and otherwise loads dAppParams.url into it again.
     */
    private fun switchWebViewForWallet() {
        if (WalletConfig.isTronWallet(AveAppUtils.getWalletChain(mActivity))) {
            contentWebView?.let {
                if (it.visibility == View.VISIBLE) {
                    contentWebView!!.visibility = View.GONE
                }
            }

            if (tronContentWebView == null) {
                initTronWebView()
            } else {
                tronContentWebView!!.visibility = View.VISIBLE
                tronContentWebView!!.loadUrl(dAppParams.url)
            }
        } else {
            tronContentWebView?.let {
                if (it.visibility == View.VISIBLE) {
                    tronContentWebView!!.visibility = View.GONE
                }
            }

            if (contentWebView == null) {
                initEvmWebView()
            } else {
                contentWebView!!.visibility = View.VISIBLE
                contentWebView!!.loadUrl(dAppParams.url)
            }
        }
        pendingLoad = false
    }

    /**
     * Sets the Tron address on window.tronWeb, which tronWeb.js must have defined first.
     */
    fun tronLoadInitJs(): String {
        return """
        (function() {
            window.tronWeb.setAddress("${AveAppUtils.getAppWalletInfo(mActivity).address}")
        })();
        """
    }

    /**
     * Signs the first element of the JSON array sent by the page.
     */
    fun tronSign(data: String, function: CallBackFunction) {
        // The page sends an array of arguments; only index 0, the transaction, is re-serialized
        // and signed.
        val tran = JSON.parseArray(data)[0]
        val transaction = JSON.toJSONString(tran)
        // The reply is posted on the UI thread because answering the page goes through the
        // WebView, which Android requires on its main thread.
        tronWeb.sign(transaction) { map ->
            mActivity.runOnUiThread {
                Log.e("local_web", JSON.toJSONString(map))
                function.onCallBack(JSON.toJSONString(map))
            }
        }
    }
    /**
     * Like tronSign, but for messages, with an explicit success flag.
     */
    fun tronSignMessage(data: String, function: CallBackFunction) {
        val tran = JSON.parseArray(data)[0]
        val transaction = JSON.toJSONString(tran)
        tronWeb.signMessage(transaction) { success, result ->
            mActivity.runOnUiThread {
                Log.e("local_web", "$success, $result")
                // Success returns the raw result; failure wraps it, e.g. a result "denied" becomes
                // {"error":"denied"}.
                function.onCallBack(if (success) result else JSON.toJSONString(mapOf("error" to result)))
            }
        }
    }

    /**
     * Asks a geo service whether the client IP is banned and shows the risk-control overlay on the
     * page if it is.
     */
    private fun checkBannedIp() {
        OkHttpClientManager.getInstance()
            .requestByGet(mActivity, "https://geo-guard.example/ip/v1/helper/bannedIP",
                object : HttpResponseCallback<String?>() {
                    public override fun onSuccess(response: String?) {
                        // Only the exact body "true" shows the overlay; any other body leaves the
                        // page as it is.
                        if ("true" == response) {
                            val viewRef = rootView.findViewById<View>(R.id.risk_control_layout)
                            viewRef.visibility = View.VISIBLE

                            val confirmRef = rootView.findViewById<View>(R.id.btn_confirm)
                            // The dismiss listener is attached to the confirm button, and the
                            // button is then hidden.
                            confirmRef.setOnClickListener { v: View? -> viewRef.visibility = View.GONE }
                            confirmRef.visibility = View.GONE
                        }
                    }

                    // Request errors are ignored, so the overlay stays hidden.
                    public override fun onError(errorCode: Int, errorMessage: String) {
                    }
                })
    }

    /**
     * Shows the opt-in dialog for free transactions. Confirm is enabled by the checkbox.
     * Confirming hands off to onFreeTxsConfirmClick, which asks for authorization before the
     * wallet flag changes.
     */
    private fun showFreeTransactionsDialog(walletInfo: AveWalletInfo) {
        val dialogView = LayoutInflater.from(mActivity).inflate(
            R.layout.dialog_dapp_open_free_transactions,
            null
        )

        val dialog = AlertDialog.Builder(mActivity).create()

        val cbState = dialogView.findViewById<CheckBox>(R.id.cb_status)
        val textView = dialogView.findViewById<TextView>(R.id.tv_free_pay_desc)
        val button = dialogView.findViewById<Button>(R.id.btn_confirm)
        // Confirm follows the checkbox, so it can only be pressed while the box is checked.
        cbState.setOnCheckedChangeListener { cb, isChecked ->
            button.isEnabled = isChecked}
        button.setOnClickListener { v -> onFreeTxsConfirmClick(dialog, this, walletInfo, v) }

        val freeTxsDesc = AveAppUtils.parseFreeTxsDesc(mActivity)
        // The "____" placeholder becomes the description. e.g. "Get ____ free" with "3 times"
        // gives "Get 3 times free". The span below then starts at index 4 and ends at 11,
        // colouring that first occurrence.
        val text = getString(R.string.dialog_open_free_txs_desc).replace("____", freeTxsDesc!!)
        val builder = SpannableString(text)
        val span = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.text_delete))
        val startIndex = text.indexOf(freeTxsDesc)
        builder.setSpan(span, startIndex, startIndex + freeTxsDesc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = builder

        dialogView.findViewById<View>(R.id.ic_dialog_close).setOnClickListener { v -> onDialogCloseClick(dialog, v) }

        dialog.setView(dialogView)
        dialog.show()

        val window = dialog.window
        // The dialog takes 85% of the first getScreenSize value, e.g. 1080 × 0.85 = 918 px. Window
        // attributes are set after show() so the window exists.
        val width = (HardwareUtils.getScreenSize(mActivity)[0] * 0.85).toInt()
        val params = window!!.attributes
        params.width = width
        window.attributes = params
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * The dialog closes first, then the pay-authorize dialog appears. On confirm, the wallet's
         * free flag is flipped and the row is saved through the DAO. From the prompt path the flag
         * was false, so it becomes true.
         */
        @JvmStatic
        fun onFreeTxsConfirmClick(dialog: AlertDialog, fragment: DAppProviderFragment, walletInfo: AveWalletInfo, v: View?) {
            dialog.dismiss()
            AveDialogUtils.showPayAuthorizeDialog(fragment.mActivity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                override fun onConfirm() {
                    walletInfo.free = !walletInfo.free
                    AveDexApplication.instance.daoSession.aveWalletInfoDao.update(walletInfo)
                }
            })
        }

        @JvmStatic
        fun onDialogCloseClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }
    }

}
