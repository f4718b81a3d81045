/*
 * Bridges Nostr key derivation, NIP-04 encryption and event signing to JavaScript running in a
 * hidden BridgeWebView that loads a bundled asset page. Each public method packs its arguments
 * into a map, serializes it with fastjson and calls the JS handler with the same name. The
 * handler's reply string is logged and passed unchanged to the caller's OnAccountMethodCallback.
 * The object keeps a single WebView, created on first access, which every call shares.
 */
package ai.ave.platform.wallet.chain.btc

import ai.ave.platform.AveDexApplication
import android.util.Log
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeWebView

object NostrJsHelper {
    private val TAG = NostrJsHelper::class.java.simpleName
    private val MNEMONIC_URL = "file:///android_asset/nostr/index.html"
    lateinit var webView: BridgeWebView

    /**
     * Runs once, on first access to the object, and needs AveDexApplication.instance to be set by
     * then; the page it loads provides the handlers that every call below targets.
     */
    init {
        webView = BridgeWebView(AveDexApplication.instance)
        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptEnabled = true
        webView.loadUrl(MNEMONIC_URL)
    }

    /**
     * The three relay methods have identical bodies: each logs the raw reply and hands it on, so
     * parsing and error detection are left to the callback.
     */
    private fun relayMnemonicResult(callback: OnAccountMethodCallback, data: String) {
        Log.e(TAG , data)
        callback.onResult(data)
    }

    private fun relayEncryptResult(callback: OnAccountMethodCallback, data: String) {
        Log.e(TAG , data)
        callback.onResult(data)
    }

    private fun relaySignEventResult(callback: OnAccountMethodCallback, data: String) {
        Log.e(TAG , data)
        callback.onResult(data)
    }

    fun getAddressAndPublicKeyFromMnemonic(mnemonic: String, callback: OnAccountMethodCallback) {
        val body = HashMap<String, Any>()
        body["mnemonic"] = mnemonic
        webView.callHandler("getAddressAndPublicKeyFromMnemonic", JSON.toJSONString(body)
        ) { data -> relayMnemonicResult(callback, data) }
    }

    fun nip04Encrypt(privateKey: String, pubKey: String, message: String, callback: OnAccountMethodCallback) {
        val body = HashMap<String, Any>()
        body["privateKey"] = privateKey
        body["pubkey"] = pubKey
        body["message"] = message
        webView.callHandler("nip04Encrypt", JSON.toJSONString(body)
        ) { data -> relayEncryptResult(callback, data) }
    }

    fun signEvent(privateKey: String, event: String, callback: OnAccountMethodCallback) {
        val body = HashMap<String, Any>()
        body["privateKey"] = privateKey
        // The event string is parsed so that it is nested as a JSON object rather than as an
        // escaped string inside the body; malformed JSON makes this parse throw before any bridge
        // call is made.
        val eventJob = JSON.parseObject(event)
        body["event"] = eventJob
        webView.callHandler("signEvent", JSON.toJSONString(body)
        ) { data -> relaySignEventResult(callback, data) }
    }

    interface OnAccountMethodCallback {
        fun onResult(data: String)
    }

    interface OnWalletCallback {
        fun walletInfo(address: String, privateKey: String)

        fun onError()
    }
}
