/*
 * Connects a dApp page in a WebView to the native wallet. The page calls the @JavascriptInterface
 * methods from a background thread. postMessage hands each JSON request (id, network, name,
 * object) to handleJsonMessage on the WebView's thread, which dispatches on DAppMethod and, for
 * anything that signs or pays, first shows a confirmation or pay-authorize dialog. Answers go back
 * to the page as evaluated JavaScript such as window.<provider>.sendResponse(id, ...), or through
 * webView.sendError(message, id); the numeric id pairs each answer with its request. The state
 * kept across calls is mDAppParams (whose url gates some features), pageDescription, and
 * lastToastTime, which throttles wallet warnings.
 */
package ai.ave.platform.dapp

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.notification.NotificationManageActivity
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveHttpUtils
import ai.ave.platform.util.AveLogUtils
import ai.ave.platform.util.AvePersistenceUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.PriceUtil

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.math.BigInteger

import org.json.JSONObject

import wallet.core.jni.Base58
import wallet.core.jni.Curve
import wallet.core.jni.PrivateKey

/**
 * Many methods cast context to Activity, and some to BaseActivity or HomeActivity, so the context
 * must be an Activity. mDAppParams is a var, and the url read from it at call time decides cookie
 * lookup and contact-list access.
 */
class WebAppInterface(
    private val context: Context,
    private val webView: WebView,
    var mDAppParams: DAppParams,
) {

    /**
     * Text the page reports through processHtmlDesc; it starts empty and a null report also stores
     * an empty string.
     */
    var pageDescription: String = ""
    /**
     * SystemClock.elapsedRealtime() of the last wallet warning toast. It starts at 0, so the first
     * request after start-up can warn at once, and later warnings need more than 2000 ms between
     * them.
     */
    private var lastToastTime: Long = 0
    /**
     * Error text sent to the page when the user cancels a dialog: the "ave_error:" prefix followed
     * by the localized canceled message, built once from the context's resources.
     */
    private val cancelMessage =
        "ave_error:" + context.getString(R.string.transaction_canceled)

    /**
     * Throws ClassCastException if context is not a BaseActivity; a null titleView leaves the
     * title unchanged.
     */
    private fun updateTitle(title: String?) {
        (context as BaseActivity).titleView?.text = title
    }

    /**
     * JavaScript bridge calls arrive off the main thread, so the title update is moved to the UI
     * thread with runOnUiThread.
     */
    @JavascriptInterface
    fun onReceiveTitle(title: String?) {
        (context as Activity).runOnUiThread { updateTitle(title) }
    }

    @JavascriptInterface
    fun processHtmlDesc(description: String?) {
        pageDescription = description ?: ""
    }

    /**
     * Builds the liquidity page URL from the configured lp_url and opens it as a dApp page with
     * the configured name and logo. The current wallet chain is used both as a query value and as
     * the chain argument.
     */
    @JavascriptInterface
    fun openLp(token0: String, token1: String, swap: String) {
        // Values are concatenated as given. For example, token0 "A", token1 "B", swap "S" on chain
        // "bsc" gives lp_url + "?token0=A&token1=B&swap=S&chain=bsc".
        val lpUrl = AveCacheData.globalConfig.lp_url + "?token0=" + token0 + "&token1=" + token1 +
                "&swap=" + swap + "&chain=" + AveAppUtils.getWalletChain(context)
        AveAppUtils.openDAppPage(
            context as Activity,
            lpUrl,
            AveCacheData.globalConfig.lp_name,
            AveCacheData.globalConfig.lp_logo,
            false,
            AveAppUtils.getWalletChain(context),
        )
    }

    /**
     * With the as? cast, a context that is not an Activity makes this do nothing.
     */
    @JavascriptInterface
    fun openNotificationPage() {
        (context as? Activity)?.run {
            startActivity(Intent(this, NotificationManageActivity::class.java))
        }
    }

    /**
     * Main entry for provider requests. It returns to JavaScript at once; the work is posted to
     * the WebView's thread because dialogs and evaluateJavascript must run there.
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        webView.post { handleJsonMessage(json) }
    }

    /**
     * Opens the market page with whatever token, symbol and chain arrive, including null or empty
     * values.
     */
    @JavascriptInterface
    fun openMarketPage(token: String?, symbol: String?, chain: String?) {
        val coinInfo = CoinInfo()
        coinInfo.token = token
        coinInfo.chain = chain
        coinInfo.symbol = symbol
        AveAppUtils.openMarketPage(context as Activity, coinInfo)
    }

    /**
     * Two-argument overload of the same bridge name. It opens the market page only when both token
     * and chain are non-null and non-empty, and otherwise does nothing.
     */
    @JavascriptInterface
    fun openMarketPage(token: String?, chain: String?) {
        if (token?.isNotEmpty() == true && chain?.isNotEmpty() == true) {
            val coinInfo = CoinInfo()
            coinInfo.token = token
            coinInfo.chain = chain
            AveAppUtils.openMarketPage(context as Activity, coinInfo)
        }
    }

    /**
     * Only the page name "bridge" is acted on, and only when the context is a HomeActivity. Empty,
     * null or other names are ignored.
     */
    @JavascriptInterface
    fun isRefreshEnable(page: String?, isEnable: Boolean) {
        if (page?.isEmpty() == false) {
            when (page) {
                "bridge" -> {
                    val bridgeFragment = context as? HomeActivity
                    bridgeFragment?.setRefreshEnable(isEnable)
                }
            }
        }
    }

    /**
     * Returns a JSON string such as {"rate":<rate>,"symbol":"<symbol>"} built from PriceUtil's
     * current currency settings.
     */
    @JavascriptInterface
    fun getCurrencyUnit(): String {
        val json = JSONObject()
        json.put("rate", PriceUtil.coverRate())
        json.put("symbol", PriceUtil.getCurrencySymbol())
        return json.toString()
    }

    /**
     * Stores time as a long under key in the persistence store named "chat".
     */
    @JavascriptInterface
    fun saveChatMessage(key: String?, time: Long) {
        AvePersistenceUtils.newInstance("chat",context).saveLong(key, time)
    }

    /**
     * Reads the version code through the application instance rather than this context.
     */
    @JavascriptInterface
    fun getAppVersionCode(): Int {
        return AveAppUtils.getVersionCode(AveDexApplication.instance)
    }

    /**
     * Runs on the WebView's thread through postMessage. The warnings are only toasts: the request
     * is still parsed and dispatched whether or not the wallet is connected or is an observe
     * wallet.
     */
    private fun handleJsonMessage(json: String) {
        val nowTime = SystemClock.elapsedRealtime()
        // One elapsed value serves both checks. For example, with the last toast at 10,000 ms and
        // now 11,500 ms, time is 1,500, which is not over 2000, so no toast is shown. The two
        // conditions need opposite connection states, so at most one toast shows per request.
        val time = nowTime - lastToastTime
        if (!AveAppUtils.isWalletConnected(context) && time > 2000) {
            lastToastTime = nowTime
            AveDialogUtils.showToastLong(R.string.please_import_or_create_wallet)
        }
        if (AveAppUtils.isWalletConnected(context) && WalletConfig.isObserveWallet(
                AveAppUtils.getAppWalletInfo(
                    context
                )
            ) && time > 2000
        ) {
            lastToastTime = nowTime
            AveDialogUtils.showToastLong(R.string.observe_wallet_error_text)
        }
        // getLong and getString throw JSONException when a key is missing, so id, network and name
        // are required. type is optional and defaults to "".
        val message = JSONObject(json)
        Log.e("yf", "webView.post: $json")
        val id = message.getLong("id")
        val net = message.getString("network")
        val methodName = message.getString("name")
        val method = DAppMethod.fromValue(methodName)
        val type = message.optString("type", "")
        // JSONObject.quote wraps and escapes the network so it can be used as a bracket property.
        // For example, network ethereum gives trustwallet["ethereum"] and self["ethereum"].
        val networkKey = JSONObject.quote(net)
        // The solflare object is chosen only when type is "solflare" and network is "solana".
        // Otherwise replies go through the trustwallet[...] or self[...] lookup on window.
        val windowMethod =
            if ("solflare" == type && "solana" == net) "solflare" else "trustwallet[$networkKey]"
        val windowMethodSimple =
            if ("solflare" == type && "solana" == net) "solflare" else "self[$networkKey]"
        when (method) {
            // The object field is forwarded unchanged as the JSON-RPC body for the current chain.
            DAppMethod.RPCREQUEST -> rpcRequest(id, message.getString("object"))
            // Asks the user to add a chain, then adds it and switches to it. The reply is
            // setConfig followed by sendResponse with the decimal chain id.
            DAppMethod.ADDETHEREUMCHAIN -> {
                val jsonObject = message.getJSONObject("object")
                val chainIdStr = jsonObject.getString("chainId")
                var chainId: BigInteger
                // The chain id may be hex with a 0x prefix or decimal. "0x38" and "56" both give
                // 56, and toInt keeps only the low 32 bits of larger values.
                if (chainIdStr.startsWith("0x")) {
                    chainId = BigInteger(chainIdStr.substring(2), 16)
                } else {
                    chainId = BigInteger(chainIdStr)
                }
                // Despite its name, chainName holds the numeric chain id as an Int.
                val chainName = chainId.toInt()
                // optString returns "" when chainName is absent, and the network name is then
                // derived from the numeric id.
                var chainNetName = jsonObject.optString("chainName")
                if (chainNetName.isEmpty()) {
                    chainNetName = AveAppUtils.chainIdToNetName(chainName.toString())
                }
                // Only the first rpcUrls entry is used. An empty array makes getString(0) throw.
                val rpcUrl = if (jsonObject.has("rpcUrls")) {
                    jsonObject.getJSONArray("rpcUrls").getString(0)
                } else {
                    AveAppUtils.parseRpcUrl(chainNetName)
                }
                // Uses nativeCurrency.name when present; otherwise the main token name is derived
                // from the network name.
                val chainMainToken = if (jsonObject.has("nativeCurrency")) {
                    jsonObject.getJSONObject("nativeCurrency").getString("name")
                } else {
                    AveAppUtils.walletChainToMainName(chainNetName)
                }
                // the chain is added and switched to only after the user confirms it
                AveDialogUtils.showOperationConfirmDialog(
                    context as Activity,
                    context.getString(R.string.add_network),
                    "$chainNetName\n$rpcUrl",
                    null,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onCancel() {
                            webView.sendError(cancelMessage, id)
                        }

                        // Adds the chain under its numeric id with the requested RPC URL and
                        // names. The switch then uses the network name derived from the id, not
                        // chainNetName.
                        override fun onConfirm() {
                            AveWalletUtils.addCustomChain(
                                context as Activity,
                                chainName.toString(),
                                rpcUrl,
                                chainNetName,
                                chainMainToken
                            )
                            AveAppUtils.switchWalletChain(
                                webView?.context as Activity,
                                AveAppUtils.chainIdToNetName(chainName.toString())
                            )

                            // The rpcUrl in the reply is looked up again with
                            // parseRpcUrl(chainNetName) rather than taken from the request.
                            val result: Map<String, Any> = hashMapOf(
                                "address" to AveAppUtils.getWalletAddress(context),
                                "chainId" to chainName,
                                "rpcUrl" to AveAppUtils.parseRpcUrl(chainNetName),
                                "isDebug" to true
                            )
                            val appConfig: MutableMap<String, Any> = mutableMapOf()
                            appConfig["ethereum"] = result

                            // For example:
                            // window.self["ethereum"].setConfig({"ethereum":{"address":"0x..","chainId":56,"rpcUrl":"..","isDebug":true}}).
                            val setConfig = "window.$windowMethodSimple.setConfig(${JSON.toJSONString(appConfig)})"
                            // The chain id is sent as a bare number, so the page receives 56 and
                            // not a string.
                            val sendResponse = "window.$windowMethodSimple.sendResponse($id, $chainName)"
                            // Posted so the scripts run on the WebView's thread. evaluateAddChain
                            // issues setConfig before sendResponse.
                            webView?.post { evaluateAddChain(setConfig, sendResponse) }
                        }
                    })
            }
            // Returns the wallet address without any dialog. Unlike most replies here, it uses
            // windowMethod, so a solflare request is answered on window.solflare.
            DAppMethod.REQUESTACCOUNTS -> {
                val address = AveAppUtils.getWalletAddress(context)
                val setAddress = "window.$windowMethod.setAddress(\"$address\");"
                val sendResponse = "window.$windowMethod.sendResponse($id, [\"$address\"])"
                webView?.post { evaluateAddressCallback(setAddress, sendResponse) }
            }
            // The data field is hex-decoded, and the dialog shows it again as hex because asText
            // is false.
            DAppMethod.SIGNMESSAGE -> {
                showSignMessageDialog(
                    id,
                    getDataBytes(message),
                    false
                )
            }
            // Two confirmations are needed: first the signature content dialog, then the
            // pay-authorize dialog. Cancelling either sends cancelMessage with the same id, and
            // signing happens only inside the second onConfirm.
            DAppMethod.SIGNPERSONALMESSAGE -> {
                val walletInfo = AveAppUtils.getAppWalletInfo(context)
                val data = getTxData(message)

                AveDialogUtils.showSignatureContentDialog(
                    context as Activity,
                    walletInfo,
                    AveWalletUtils.parseWeb3HexSignatureData(data),
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onCancel() {
                            webView.sendError(cancelMessage, id)
                        }

                        override fun onConfirm() {
                            AveDialogUtils.showPayAuthorizeDialog(
                                context,
                                AveAppUtils.getAppWalletInfo(context),
                                object : AveDialogUtils.OnConfirmListener() {
                                    override fun onCancel() {
                                        webView.sendError(cancelMessage, id)
                                    }

                                    override fun onConfirm() {
                                        val setAddress =
                                            "window.$windowMethodSimple.setAddress(\"${walletInfo.address}\");"
                                        // The hex data is turned into bytes and signed with the
                                        // flag set to true; the result is sent back quoted.
                                        val signedData = DAppSwapUtils.signWithWeb3j(
                                            context,
                                            Numeric.hexStringToByteArray(data),
                                            true
                                        )
                                        val sendResponse =
                                            "window.$windowMethodSimple.sendResponse($id, \"$signedData\")"
                                        webView?.post {
                                            evaluateAddressAndResponse(
                                                setAddress,
                                                sendResponse
                                            )
                                        }
                                    }
                                })
                        }
                    })
            }

            // After authorization, the array in the object field goes to batchRequest on a new
            // thread. This keeps network work off the WebView's thread, and the reply is posted
            // back to it.
            DAppMethod.MULTISIGNTRANSACTION -> {
                AveDialogUtils.showPayAuthorizeDialog(
                    context as Activity,
                    AveAppUtils.getAppWalletInfo(context),
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onCancel() {
                            webView.sendError(cancelMessage, id)
                        }

                        override fun onConfirm() {
                            Thread(Runnable {
                                DAppSwapUtils.batchRequest(context,
                                    JSON.parseArray(
                                        message.getString("object")
                                    ),
                                    object : DAppSwapUtils.OnRequestCallback {
                                        override fun onResponse(response: String?) {
                                            // A failed batch answers null.
                                            if (response == null) {
                                                webView.sendError("ave-error", id)
                                                return
                                            }
                                            // The response is inserted between double quotes as
                                            // given, so the page receives it as a JavaScript
                                            // string.
                                            val sendResponse =
                                                "window.$windowMethodSimple.sendResponse($id, \"$response\")"
                                            webView?.post { evaluateCallback(sendResponse) }
                                        }
                                    })
                            }).start()
                        }
                    })
            }
            // Signs a Base58-encoded raw message with the wallet's private key on the Ed25519
            // curve and answers with the Base58-encoded signature. The answer goes through
            // windowMethod, so it reaches solflare when the request came that way.
            DAppMethod.SIGNRAWTRANSACTION -> {
                AveDialogUtils.showPayAuthorizeDialog(
                    context as Activity,
                    AveAppUtils.getAppWalletInfo(context),
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onCancel() {
                            webView.sendError(cancelMessage, id)
                        }

                        override fun onConfirm() {
                            val tokenObject = message.getJSONObject("object")
                            // The stored private key hex is stripped of any 0x prefix and
                            // converted with hexToBytes before PrivateKey is built from it.
                            val signature = PrivateKey(
                                hexToBytes(
                                    Numeric.cleanHexPrefix(AveAppUtils.getAppWalletInfo(context).privateKey)
                                )
                            ).sign(
                                Base58.decodeNoCheck(tokenObject.getString("raw")),
                                Curve.ED25519
                            )
                            val encodeResult = Base58.encodeNoCheck(signature)
                            val sendResponse =
                                "window.$windowMethod.sendResponse($id, \"$encodeResult\")"
                            webView?.post { evaluateCallbackLog(sendResponse) }
                        }
                    })
            }
            // Like the personal-message path but with only the pay-authorize dialog. The hex data
            // field is signed with the flag false, and the address is set before the response.
            DAppMethod.SIGNTYPEDMESSAGE -> {
                AveDialogUtils.showPayAuthorizeDialog(
                    context as Activity,
                    AveAppUtils.getAppWalletInfo(context),
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onCancel() {
                            webView.sendError(cancelMessage, id)
                        }

                        override fun onConfirm() {
                            val address = AveAppUtils.getWalletAddress(context)
                            val setAddress = "window.$windowMethodSimple.setAddress(\"$address\");"
                            val signedData = DAppSwapUtils.signWithWeb3j(
                                context,
                                getDataBytes(message), false
                            )
                            val sendResponse =
                                "window.$windowMethodSimple.sendResponse($id, \"$signedData\")"
                            webView?.post { evaluateAddressAndResponse(setAddress, sendResponse) }
                        }
                    })
            }
            // One callback serves all SIGNTRANSACTION outcomes. On cancel, a set
            // AveCacheData.swapSupportChecked flag is cleared and the page gets "ave-error"
            // instead of cancelMessage. The flag is therefore consumed by a single cancel.
            DAppMethod.SIGNTRANSACTION -> {
                val callback = object : DAppSwapUtils.OnAuthorizeCallback {
                    override fun onSuccess(data: String?) {
                        val address = AveAppUtils.getWalletAddress(context)
                        val setAddress =
                            "window.$windowMethodSimple.setAddress(\"$address\");"
                        val sendResponse =
                            "window.$windowMethodSimple.sendResponse($id, \"$data\")"
                        webView?.post { evaluateAddressAndResponse(setAddress, sendResponse) }
                    }

                    // An empty or null cause falls back to "ave-error".
                    override fun onError(cause: String?) {
                        webView.sendError(
                            if (TextUtils.isEmpty(cause)) "ave-error" else cause!!,
                            id
                        )
                    }

                    override fun onCancel() {
                        if (AveCacheData.swapSupportChecked) {
                            AveCacheData.swapSupportChecked = false
                            webView.sendError("ave-error", id)
                        } else {
                            webView.sendError(cancelMessage, id)
                        }
                    }
                }
                // swapSendType stays "" unless the page URL contains the configured swap, lp or
                // bridge URL and the chain is bsc or eth, ignoring case.
                var swapSendType = ""
                val chain = AveAppUtils.getWalletChain(context)

                val url = mDAppParams.url
                if (url.contains(AveCacheData.globalConfig.swap_url)
                    || url.contains(AveCacheData.globalConfig.lp_url)
                    || url.contains(AveCacheData.globalConfig.bridge_url)
                ) {
                    if (chain.equals("bsc", true) || chain.equals("eth", true)) {
                        val cookieManager: CookieManager = CookieManager.getInstance()
                        val cookies: String? = cookieManager.getCookie(mDAppParams.url)
                        if (cookies != null) {
                            // Cookies are split on "; ", and any cookie whose text contains
                            // swapSendType supplies its value after the first '='. For "a=1;
                            // swapSendType=x" the value is "x". When several cookies match, the
                            // last one wins.
                            val cookieList = cookies.split("; ")
                            for (cookie in cookieList) {
                                if (cookie.contains("swapSendType")) {
                                    val cookieValue =
                                        cookie.substring(cookie.indexOf("=", 0, false) + 1)
                                    swapSendType = cookieValue;
                                }
                            }
                        }
                        Log.e("yf", "swapSendType: $swapSendType")
                    }
                }
                val fromAddress = getFromAddress(message)
                val txData = getTxData(message)
                // ERC-20 approve(address,uint256) call
                if (!TextUtils.isEmpty(txData) && txData.startsWith("0x095ea7b3")) {
                    // Free pay needs all three: a BaseActivity context, its initialized flag set,
                    // and the wallet's free flag set. Only then is the approve signed without the
                    // authorize dialog.
                    val freePay =
                        context is BaseActivity && context.initialized && AveAppUtils.getAppWalletInfo(
                            context
                        ).free
                    if (freePay) {
                        DAppSwapUtils.sign(context as Activity, swapSendType, json, callback)
                    } else {
                        // The token is looked up by "<to>-<chain>". For example, to 0xabc on bsc
                        // gives "0xabc-bsc", and its CoinInfo is shown in the authorize dialog
                        // together with the raw request JSON.
                        val coinId = getToAddress(message) + "-" + AveAppUtils.getWalletChain(context)
                        AveHttpUtils.requestTokenSymbol(context, coinId)
                        { coinInfo ->
                            showSwapAuthorizeDialog(
                                json,
                                swapSendType,
                                callback,
                                coinInfo
                            )
                        }
                    }
                } else {
                    // Every request whose data is empty or is not an approve call is handed to
                    // sign with the whole raw request JSON and the swapSendType found above.
                    DAppSwapUtils.sign(context as Activity, swapSendType, json, callback)
                }
            }
            // This method name carries two kinds of request. An object with ave_method runs one of
            // the three app actions. Otherwise an object with chainId switches chains. An unknown
            // ave_method, or an object with neither key, sends no reply.
            DAppMethod.SWITCHETHEREUMCHAIN -> {
                if (message.getJSONObject("object").has("ave_method")) {
                    val action = message.getJSONObject("object").getString("ave_method")
                    if ("appExchangeGas" == action) {
                        appExchangeGas(
                            message.getString("object"), id
                        ) { responseData ->
                            sendExchangeGasResponse(
                                windowMethodSimple, id, responseData
                            )
                        }
                    } else if ("appExchangeNoGas" == action) {
                        appExchangeNoGas(
                            message.getString("object"), id
                        ) { responseData ->
                            sendExchangeNoGasResponse(
                                windowMethodSimple, id, responseData
                            )
                        }
                    } else if ("appSendSwftTxs" == action) {
                        appSendSwftTxs(
                            message, id, createAuthorizeCallback(id, windowMethodSimple)
                        )
                    }
                } else if (message.getJSONObject("object").has("chainId")) {
                    val changeIdHex = message.getJSONObject("object").getString("chainId")
                    // The id is read as hex after dropping its first two characters. For example,
                    // "0x89" gives 137, which is then mapped to a network name.
                    val changeId = BigInteger(changeIdHex.substring(2), 16).toInt()
                    val chainName =
                        AveAppUtils.chainIdToNetName(changeId.toString())
                    // The switch happens at once, with no confirmation dialog, before the reply is
                    // built.
                    AveAppUtils.switchWalletChain(webView?.context as Activity, chainName)
                    val result: MutableMap<String, Any> = HashMap()

                    result["address"] = AveAppUtils.getWalletAddress(context)
                    result["chainId"] = changeId
                    result["rpcUrl"] = AveAppUtils.parseRpcUrl(chainName)
                    result["isDebug"] = true

                    val appConfig: MutableMap<String, Any> = mutableMapOf()
                    appConfig["ethereum"] = result
                    val setConfig = "window.$windowMethodSimple.setConfig(${JSON.toJSONString(appConfig)})"
                    val sendResponse = "window.$windowMethodSimple.sendResponse($id, $changeId)"
                    webView?.post { evaluateChainChange(setConfig, sendResponse) }
                }
            }

            else -> {
                // Unhandled methods only show an alert; the page gets neither sendResponse nor
                // sendError for this id.
                showAlertDialog(
                    "Error",
                    "$method not implemented"
                ) { dialogInterface: DialogInterface, i: Int -> }
            }
        }
    }

    private fun showAlertDialog(
        title: String?,
        content: String?,
        positionListener: DialogInterface.OnClickListener?
    ) {
        // Each call creates and shows a new dialog with one positive button running
        // positionListener.
        AlertDialog.Builder(context).setTitle(title).setMessage(content)
            .setPositiveButton("确定", positionListener).create().show()
    }

    /**
     * Builds the same success, error and cancel handling as the SIGNTRANSACTION callback, but
     * replies on the given window object. On success it sets the address, then sends the result
     * quoted.
     */
    private fun createAuthorizeCallback(
        id: Long,
        windowMethod: String
    ): DAppSwapUtils.OnAuthorizeCallback {
        return object : DAppSwapUtils.OnAuthorizeCallback {
            override fun onSuccess(result: String?) {
                val address = AveAppUtils.getWalletAddress(context)
                val setAddress = "window.$windowMethod.setAddress(\"$address\");"
                val sendResponse = "window.$windowMethod.sendResponse($id, \"$result\")"
                webView?.post { evaluateAddressAndResponse(setAddress, sendResponse) }
            }

            override fun onError(error: String?) {
                webView.sendError(if (TextUtils.isEmpty(error)) "ave-error" else error!!, id)
            }

            override fun onCancel() {
                if (AveCacheData.swapSupportChecked) {
                    AveCacheData.swapSupportChecked = false
                    webView.sendError("ave-error", id)
                } else {
                    webView.sendError(cancelMessage, id)
                }
            }
        }
    }

    /**
     * Shows the chain picker on the UI thread; picking a chain reloads the whole page.
     */
    @JavascriptInterface
    fun appSwitchChain() {
        (context as Activity).runOnUiThread { showWalletChainSwitch() }
    }

    @JavascriptInterface
    fun appGetContactList(): String? {
        // The contact book is returned only when mDAppParams.url counts as an app page; otherwise
        // JavaScript receives null.
        if (!AveAppUtils.isAppPageUrl(context, mDAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(context, "")
    }

    /**
     * Same URL check as appGetContactList, but the chain argument is passed to the contact lookup
     * instead of "".
     */
    @JavascriptInterface
    fun appGetContactListV2(chain: String): String? {
        if (!AveAppUtils.isAppPageUrl(context, mDAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(context, chain)
    }

    /**
     * Returns "true" or "false" from the current wallet's free flag.
     */
    @JavascriptInterface
    fun appGetFreePay(): String? = AveAppUtils.getAppWalletInfo(context).free.toString()

    @JavascriptInterface
    fun appGetPlatform(): String? {
        return "android"
    }

    /**
     * data must be JSON that fastjson maps onto DAppItemBean; its url, name, icon, id and intros
     * open a new dApp page.
     */
    @JavascriptInterface
    fun appOpenDAppPage(data: String?) {
        val dAppItem = JSON.parseObject(data, DAppItemBean::class.java)
        AveAppUtils.openDAppPage(
            context as Activity, dAppItem.url, dAppItem.name, dAppItem.icon, dAppItem.id,
            dAppItem.intro, dAppItem.intro_zh, false, "", null
        )
    }

    @JavascriptInterface
    fun appOpenWebPage(url: String?) {
        AveAppUtils.openWebPage(
            context as Activity,
            url,
            context.getString(R.string.app_name)
        )
    }

    /**
     * Returns a JSON array of {name, address} for related wallets, always leaving out the current
     * one. For a root wallet (no parent address), these are wallets whose parent is it. For a
     * child, these are its parent and its siblings. For example, current C with parent P gives P
     * and every other wallet whose parent is P.
     */
    @JavascriptInterface
    fun appSelectSubWallet(): String? {
        val walletInfo = AveAppUtils.getAppWalletInfo(context)
        val walletList = AveCacheData.walletList
        val result: MutableList<com.alibaba.fastjson.JSONObject> = ArrayList()
        for (childWallet in walletList) {
            if (childWallet.address == walletInfo?.address) {
                continue
            }
            if (walletInfo?.parent_wallet_address == null || walletInfo.parent_wallet_address.isEmpty()) {
                if (walletInfo?.address == childWallet.parent_wallet_address) {
                    result.add(walletInfoToJson(childWallet))
                }
            } else if (childWallet.address == walletInfo.parent_wallet_address || childWallet.parent_wallet_address == walletInfo.parent_wallet_address) {
                result.add(walletInfoToJson(childWallet))
            }
        }
        return JSON.toJSONString(result)
    }

    @JavascriptInterface
    fun appSendSwap(data: String?) {
        AveLogUtils.printInfo("yf", data)
        val dataJson = JSON.parseObject(data)
        // With approveTxs, the swaps are batched only from the approve callback and only when it
        // reports a non-null result. Without approveTxs, the swaps are batched directly.
        if (dataJson.containsKey("approveTxs")) {
            DAppSwapUtils.batchRequest(
                context,
                dataJson.getJSONArray("approveTxs")
            ) { approved: String? ->
                // A failed approve batch answers null, and the swaps are then not sent.
                if (approved != null) {
                    DAppSwapUtils.batchRequest(
                        context, dataJson.getJSONArray("swapTxs"), null
                    )
                }
            }
        } else {
            DAppSwapUtils.batchRequest(
                context, dataJson.getJSONArray("swapTxs"), null
            )
        }
        // sign is called with the raw data once the batchRequest calls return, without waiting for
        // their callbacks.
        DAppSwapUtils.sign(context as Activity, data, null)
    }

    /**
     * Signs the object's transactionData for its orderId. Results go through callback, as built by
     * createAuthorizeCallback.
     */
    @JavascriptInterface
    fun appSendSwftTxs(
        message: JSONObject,
        id: Long,
        callback: DAppSwapUtils.OnAuthorizeCallback
    ) {
        val dataJson = message.getJSONObject("object")
        DAppSwapUtils.sign(
            context as Activity,
            null,
            dataJson.getString("orderId"),
            dataJson.getString("transactionData"),
            callback
        )
    }

    /**
     * After pay authorization, the gas contracts for the current chain are fetched first. Their
     * response is then passed with from_token and from_amount to requestExchangeGas, whose result
     * goes to callback.
     */
    @JavascriptInterface
    fun appExchangeGas(
        data: String?,
        id: Long,
        callback: DAppSwapUtils.OnRequestCallback
    ) {
        AveDialogUtils.showPayAuthorizeDialog(
            context as Activity,
            AveAppUtils.getAppWalletInfo(context),
            object : AveDialogUtils.OnConfirmListener() {
                override fun onCancel() {
                    webView.sendError(cancelMessage, id)
                }

                // data is parsed again with fastjson here, so from_token and from_amount are read
                // only after the user confirms.
                override fun onConfirm() {
                    val walletJson = JSON.parseObject(data)
                    val fromToken = walletJson.getString("from_token")
                    val fromAmount = walletJson.getString("from_amount")
                    DAppSwapUtils.requestGasContracts(context,
                        AveAppUtils.getWalletChain(context),
                        object : DAppSwapUtils.OnRequestCallback {
                            override fun onResponse(response: String?) {
                                DAppSwapUtils.requestExchangeGas(context,
                                    fromToken, fromAmount, response,
                                    DAppSwapUtils.OnRequestCallback { data: String? ->
                                        callback.onResponse(data)
                                    })
                            }
                        })
                }
            })
    }

    /**
     * Same order as appExchangeGas, but the whole data string is passed to requestExchangeNoGas
     * instead of selected fields.
     */
    @JavascriptInterface
    fun appExchangeNoGas(
        data: String?,
        id: Long,
        callback: DAppSwapUtils.OnRequestCallback
    ) {
        AveDialogUtils.showPayAuthorizeDialog(
            context as Activity,
            AveAppUtils.getAppWalletInfo(context),
            object : AveDialogUtils.OnConfirmListener() {
                override fun onConfirm() {
                    DAppSwapUtils.requestGasContracts(context,
                        AveAppUtils.getWalletChain(context),
                        object : DAppSwapUtils.OnRequestCallback {
                            override fun onResponse(response: String?) {
                                DAppSwapUtils.requestExchangeNoGas(context,
                                    data, response,
                                    DAppSwapUtils.OnRequestCallback { data: String? ->
                                        callback.onResponse(data)
                                    })
                            }
                        })
                }

                override fun onCancel() {
                    webView.sendError(cancelMessage, id)
                }
            })
    }

    /**
     * Finishes the hosting Activity.
     */
    @JavascriptInterface
    fun back() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun openBrowser(url: String?) {
        AveAppUtils.openBrowser(context, url)
    }

    @JavascriptInterface
    fun openWebPage(url: String?) {
        // Null or empty URLs are ignored.
        if (url?.isNotEmpty() == true) {
            AveAppUtils.openDAppPage(context as Activity, url, "", "")
        }
    }

    /**
     * Evaluates a single response script and logs what the page returns. Like the other evaluate
     * helpers, it is reached through webView.post, because WebView calls must run on its thread.
     */
    private fun evaluateCallbackLog(sendResponse: String) {
        webView?.evaluateJavascript(sendResponse) { value -> logCallback(value) }
    }

    private fun evaluateCallback(sendResponse: String) {
        webView?.evaluateJavascript(sendResponse) { value -> logResult(value) }
    }

    /**
     * Sets the address before sending the response, so the page has the account when its request
     * resolves. The first script's result is discarded.
     */
    private fun evaluateAddressAndResponse(setAddress: String, sendResponse: String) {
        webView?.evaluateJavascript(setAddress) { result: String? -> ignoreResult(result) }
        webView?.evaluateJavascript(sendResponse) { value -> logResult(value) }
    }

    private fun logCallback(value: String) {
        Log.e("yf", "callback: $value")
    }

    private fun logResult(value: String) {
        Log.e("yf", value)
    }

    private fun ignoreResult(result: String?) {}

    /**
     * The chain passed in is not read; the page is simply reloaded.
     */
    private fun reloadWebView(tokenSymbol: String?) {
        webView!!.reload()
    }

    private fun showWalletChainSwitch() {
        AveDialogUtils.showWalletChainDialog(context as Activity, true) { chain ->
            reloadWebView(
                chain
            )
        }
    }

    private fun logAddressCallback(value: String) {
        Log.e("yf", "callback: $value")
    }

    private fun discardAddressResult(result: String?) {}

    /**
     * Same order as evaluateAddressAndResponse: set the address first, then send the response.
     */
    private fun evaluateAddressCallback(setAddress: String, sendResponse: String) {
        webView?.evaluateJavascript(setAddress) { result: String? -> discardAddressResult(result) }
        webView?.evaluateJavascript(sendResponse) { value -> logAddressCallback(value) }
    }

    private fun logAddChainResult(value: String) {
        Log.e("yf", value)
    }

    private fun discardSwitchResult(result: String?) {}

    /**
     * Applies the new config before the response that resolves the page's add-chain request.
     */
    private fun evaluateAddChain(setConfig: String, sendResponse: String) {
        webView?.evaluateJavascript(setConfig) { result: String? -> discardSwitchResult(result) }
        webView?.evaluateJavascript(sendResponse) { value -> logAddChainResult(value) }
    }

    private fun logChainResult(value: String) {
        Log.e("yf", value)
    }

    private fun discardChangeResult(result: String?) {}

    /**
     * Applies the new config before the response that resolves the page's switch-chain request.
     */
    private fun evaluateChainChange(setConfig: String, sendResponse: String) {
        webView?.evaluateJavascript(setConfig) { result: String? -> discardChangeResult(result) }
        webView?.evaluateJavascript(sendResponse) { value -> logChainResult(value) }
    }

    private fun logNoGasResponse(value: String) {
        Log.e("yf", value)
    }

    private fun evaluateJsNoGasCallback(sendResponse: String) {
        webView?.evaluateJavascript(sendResponse) { value -> logNoGasResponse(value) }
    }

    /**
     * Relays the no-gas exchange result for id as a quoted string on the WebView's thread.
     */
    private fun sendExchangeNoGasResponse(
        windowMethodSimple: String,
        id: Long,
        responseData: String?
    ) {
        // A failed order answers null.
        if (responseData == null) {
            webView.sendError("ave-error", id)
            return
        }
        val sendResponse = "window.$windowMethodSimple.sendResponse($id, \"$responseData\")"
        webView?.post { evaluateJsNoGasCallback(sendResponse) }
    }

    private fun logResponse(value: String) {
        Log.e("yf", value)
    }

    private fun evaluateJsCallback(sendResponse: String) {
        webView?.evaluateJavascript(sendResponse) { value -> logResponse(value) }
    }

    /**
     * Relays the gas exchange result for id as a quoted string on the WebView's thread.
     */
    private fun sendExchangeGasResponse(
        windowMethodSimple: String,
        id: Long,
        responseData: String?
    ) {
        // A failed order answers null.
        if (responseData == null) {
            webView.sendError("ave-error", id)
            return
        }
        val sendResponse = "window.$windowMethodSimple.sendResponse($id, \"$responseData\")"
        webView?.post { evaluateJsCallback(sendResponse) }
    }

    /**
     * Passes the raw request JSON, the token info (possibly null) and swapSendType to the
     * authorize dialog; callback receives the outcome.
     */
    private fun showSwapAuthorizeDialog(
        message: String?,
        swapSendType: String?,
        callback: DAppSwapUtils.OnAuthorizeCallback,
        coinInfo: CoinInfo?
    ) {
        DAppSwapUtils.showAuthorizeDialog(
            context as Activity, mDAppParams,
            coinInfo, message, swapSendType, callback
        )
    }

    /**
     * optString returns "" when data is missing, which the approve check treats as not an approve
     * call.
     */
    private fun getTxData(message: JSONObject): String {
        val tokenObject = message.getJSONObject("object")
        return tokenObject.optString("data")
    }

    /**
     * getString throws JSONException when the object has no from field.
     */
    private fun getFromAddress(message: JSONObject): String {
        val tokenObject = message.getJSONObject("object")
        return tokenObject.getString("from")
    }

    /**
     * OK handler of the sign-message dialog. It sends formatSignedMessage(data, false) as the
     * result for id.
     */
    private class SignTypedOkListener(
        private val webAppInterface: WebAppInterface,
        private val data: ByteArray?,
        private val id: Long
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, whichButton: Int) {
            webAppInterface.webView.sendResult(
                webAppInterface.formatSignedMessage(data, false), id
            )
        }
    }

    /**
     * Cancel handler of the sign-message dialog. It answers the request with the error text
     * "Cancel" rather than cancelMessage.
     */
    private class SignTypedCancelListener(
        private val webAppInterface: WebAppInterface,
        private val id: Long
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, whichButton: Int) {
            webAppInterface.webView.sendError("Cancel", id)
        }
    }

    /**
     * The data field is required and is read as hex.
     */
    private fun getDataBytes(message: JSONObject): ByteArray {
        val tokenObject = message.getJSONObject("object")
        val messageData = tokenObject.getString("data")
        return Numeric.hexStringToByteArray(messageData)
    }

    /**
     * Only name and address are exposed to the page.
     */
    private fun walletInfoToJson(appWalletInfo: AveWalletInfo): com.alibaba.fastjson.JSONObject {
        val json = com.alibaba.fastjson.JSONObject()
        json["name"] = appWalletInfo.name
        json["address"] = appWalletInfo.address
        return json
    }

    /**
     * getString throws JSONException when the object has no to field.
     */
    private fun getToAddress(message: JSONObject): String {
        val tokenObject = message.getJSONObject("object")
        return tokenObject.getString("to")
    }

    private fun formatSignedMessage(
        message: ByteArray?,
        allowNonUnicodeFirstByteOfMessage: Boolean
    ): String {
        return ""
    }

    /**
     * Posts the JSON-RPC body to the RPC URL of the current wallet chain. On success, the result
     * is serialized with fastjson and passed to window._rpcRequest[id](...). On error, the message
     * is only logged and the page callback is not called.
     */
    private fun rpcRequest(id: Long, message: String?) {
        OkHttpClientManager.getInstance().request(
            context, AveAppUtils.parseRpcUrl(AveAppUtils.getWalletChain(context)),
            message, true, object : HttpResponseCallback<Any>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    AveLogUtils.printInfo("yf", errorMessage)
                }

                override fun onSuccess(data: Any?) {
                    // For example, with id 7 and data {"result":"0x1"}, this gives
                    // window._rpcRequest[7]({"result":"0x1"}).
                    val sendResponse = "window._rpcRequest[$id](" + JSON.toJSONString(
                        data
                    ) + ")"
                    webView!!.post { evaluateRpcResponse(sendResponse) }
                }
            })
    }

    private fun logRpcResponse(value: String) {
        Log.e("yf", "callback: $value")
    }

    private fun evaluateRpcResponse(checkData: String) {
        webView?.evaluateJavascript(checkData) { value -> logRpcResponse(value) }
    }

    /**
     * Converts each two-character pair into one byte, ignoring case. For example, "0aFF" gives
     * 0x0A and 0xFF, which is -1 as a signed byte. An odd-length string throws
     * StringIndexOutOfBoundsException on its last pair.
     */
    private fun hexToBytes(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        var i = 0
        while (i < hex.length) {
            bytes[i shr 1] = ("0123456789ABCDEF".indexOf(hex[i].uppercaseChar()) shl 4
                    or "0123456789ABCDEF".indexOf(hex[i + 1].uppercaseChar())).toByte()
            i += 2
        }
        return bytes
    }

    /**
     * Shows the message as text or hex, and the OK and Cancel buttons answer the request for id.
     * If building or showing the dialog throws, a generic error toast is shown and the page gets
     * no reply.
     */
    private fun showSignMessageDialog(id: Long, data: ByteArray, asText: Boolean) {
        try {
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle("Sign Message")
            builder.setMessage(if (asText) String(data) else Numeric.toHexString(data))
            val okListener = SignTypedOkListener(this, data, id)
            val cancelListener: DialogInterface.OnClickListener =
                SignTypedCancelListener(this, id)
            builder.setNegativeButton(android.R.string.cancel, cancelListener)
            builder.setPositiveButton(android.R.string.ok, okListener)
            val dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            AveDialogUtils.showToast(R.string.default_error_msg)
            e.printStackTrace()
        }
    }

    /**
     * Loads the TrustWalletCore native library when the class is initialized, before any
     * PrivateKey or Base58 call needs it.
     */
    companion object {
        init {
            System.loadLibrary("TrustWalletCore")
        }
    }
}
