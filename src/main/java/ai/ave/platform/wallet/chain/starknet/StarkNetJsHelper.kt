/*
 * Wraps StarkNet account operations as calls to JS handlers in a hidden BridgeWebView loaded from
 * a bundled asset page: deriving a wallet from a mnemonic or a private key, generic account method
 * calls, and token transfers. Each request is a fastjson-serialized map, and the JSON replies are
 * parsed by private relay methods into OnWalletCallback, OnAccountMethodCallback or
 * StarkNetObj.OnTransferredListener results. A transfer first asks StarkNetObj whether the sender
 * account is deployed. If it is not, deployAccount runs first, and the transfer is sent only after
 * a reply that carries a transaction hash. Mnemonic wallet creation is guarded by a shared
 * five-second timer that is cancelled when the reply arrives.
 */
package ai.ave.platform.wallet.chain.starknet

import ai.ave.platform.AveDexApplication
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.util.JsonUtils
import android.os.CountDownTimer
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.math.BigInteger

object StarkNetJsHelper {
    private val TAG = StarkNetJsHelper::class.java.simpleName
    private val HD_PATH = "m/44'/9004'/0'/0/0"
    private val ASSET_URL = "file:///android_asset/starknet/index.html"
    lateinit var webView: BridgeWebView
    /**
     * Shared by all mnemonic requests: starting a new request cancels the previous timer, so only
     * the latest request can time out.
     */
    private var timeoutTimer: CountDownTimer? = null

    init {
        webView = BridgeWebView(AveDexApplication.instance)
        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptEnabled = true
        webView.loadUrl(ASSET_URL)
    }

    private fun relayAccountResult(callback: OnAccountMethodCallback, data: String) {
        callback.onResult(data)
    }

    /**
     * Cancelling the timer first keeps the timeout from also reporting onError once a reply has
     * arrived; a reply missing either key is reported through onError.
     */
    private fun relayCreateWalletResult(callback: OnWalletCallback, data: String) {
        timeoutTimer?.cancel()
        val dataJson = JSON.parseObject(data)
        if (dataJson.containsKey("address") && dataJson.containsKey("privateKey")) {
            val address = dataJson.getString("address")
            val privateKey = dataJson.getString("privateKey")
            callback.walletInfo(address!!, privateKey!!)
        } else {
            callback.onError()
        }
    }

    /**
     * No timer guards this path, and a successful reply is reported with an empty string in place
     * of the private key.
     */
    private fun relayPrivateKeyWalletResult(callback: OnWalletCallback, data: String) {
        val dataJson = JSON.parseObject(data)
        if (dataJson.containsKey("address")) {
            val address = dataJson.getString("address")
            callback.walletInfo(address!!, "")
        } else {
            callback.onError()
        }
    }

    /**
     * The params are wrapped once more, so the JS side receives a one-element array whose only
     * item is the result of JsonUtils.covertArray; the node URL is fixed to a mainnet RPC
     * endpoint.
     */
    fun callAccountMethod(fromAddress: String, privateKey: String, method: String, params: JSONArray, callback: OnAccountMethodCallback) {
        val body = HashMap<String, Any>()
        body["address"] = fromAddress
        body["privateKey"] = privateKey
        val paramsArray = JSONArray()
        paramsArray.add(JsonUtils.covertArray(params))
        body["params"] = paramsArray
        body["method"] = method
        body["nodeUrl"] = "https://starknet-mainnet.public.blastapi.io/rpc/v0_7"
        webView.callHandler("callAccountMethod", JSON.toJSONString(body)
        ) { data -> relayAccountResult(callback, data) }
    }

    fun createWalletByMnemonic(mnemonic: String, callback: OnWalletCallback) {
        val body = HashMap<String, Any>()
        body["mnemonic"] = mnemonic
        // Apostrophes are replaced with hyphens before the path reaches JS, so m/44'/9004'/0'/0/0
        // is sent as m/44-/9004-/0-/0/0.
        body["hdPath"] = HD_PATH.replace("'", "-")
        // The timer starts before the bridge call, so a handler that never replies still ends in
        // onError after 5000 ms.
        startTimeout(callback)
        webView.callHandler("getAddressAndPublicKeyFromMnemonic", JSON.toJSONString(body)
        ) { data -> relayCreateWalletResult(callback, data) }
    }

    fun createWalletByPrivateKey(privateKey: String, callback: OnWalletCallback) {
        val body = HashMap<String, Any>()
        body["privateKey"] = privateKey
        webView.callHandler("getAddressFromPrivateKey", JSON.toJSONString(body)
        ) { data -> relayPrivateKeyWalletResult(callback, data) }
    }

    fun startTimeout(callback: OnWalletCallback) {
        timeoutTimer?.cancel()
        // Runs 5000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish has an
        // effect.
        timeoutTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                callback.onError()
            }
        }
        timeoutTimer?.start()
    }

    private fun sendTransferRequest(fromAddress: String, privateKey: String, toAddress: String, coin: CoinInfo, amount: BigInteger, callback: StarkNetObj.OnTransferredListener) {
        val body = HashMap<String, Any>()
        body["from"] = fromAddress
        body["to"] = toAddress
        body["amount"] = amount.toString()
        body["contractAddress"] = coin.token
        body["privateKey"] = privateKey
        body["nodeUrl"] = "https://starknet-mainnet.public.blastapi.io/rpc/v0_7"
        webView.callHandler("transfer", JSON.toJSONString(body)
        ) { data ->
            onTransferResult(
                callback,
                data
            )
        }
    }

    fun transfer(fromAddress: String, privateKey: String, toAddress: String, coin: CoinInfo, amount: BigInteger, callback: StarkNetObj.OnTransferredListener) {
        // An account that is not deployed yet gets deployed before the transfer is sent
        StarkNetObj.queryAccountClassInfo(fromAddress, object : StarkNetObj.OnAccountResultListener {
            // The only caller of deployAccount; both branches lead to sendTransferRequest when the
            // account is usable.
            override fun onResult(isDeployed: Boolean) {
                Log.i(TAG, "queryAccountClassInfo onResult:" + isDeployed)
                if (isDeployed) {
                    sendTransferRequest(fromAddress, privateKey, toAddress, coin, amount, callback)
                } else {
                    deployAccount(fromAddress, privateKey, toAddress, coin, amount, callback)
                }
            }
        })
    }

    private fun deployAccount(fromAddress: String, privateKey: String, toAddress: String, coin: CoinInfo, amount: BigInteger, callback: StarkNetObj.OnTransferredListener) {
        val body = HashMap<String, Any>()
        body["address"] = fromAddress
        body["privateKey"] = privateKey
        body["nodeUrl"] = "https://starknet-mainnet.public.blastapi.io/rpc/v0_7"
        webView.callHandler("deployAccount", JSON.toJSONString(body)
        ) { data ->
            onDeployAccountResult(
                fromAddress,
                privateKey,
                toAddress,
                coin,
                amount,
                callback,
                data
            )
        }
    }

    /**
     * Any reply with transaction_hash counts as a submitted deployment, and the transfer follows
     * at once without waiting for confirmation; any other reply ends the transfer as (false, "").
     */
    private fun onDeployAccountResult(fromAddress: String, privateKey: String, toAddress: String, coin: CoinInfo, amount: BigInteger, callback: StarkNetObj.OnTransferredListener, data: String) {
        Log.i(TAG, "deployAccount data:$data")
        val json = JSON.parseObject(data)
        if (json.containsKey("transaction_hash")) {
            sendTransferRequest(fromAddress, privateKey, toAddress, coin, amount, callback)
        } else {
            callback.onResult(false, "")
        }
    }

    /**
     * There are three outcomes. A transaction_hash yields (true, hash). A reply carrying only
     * message is also reported as true, with the message text, so {"message":"x"} reaches the
     * listener as (true, "x"). Anything else gives (false, "").
     */
    private fun onTransferResult(callback: StarkNetObj.OnTransferredListener, data: String) {
        Log.i(TAG, "transfer data:$data")
        val json = JSON.parseObject(data)
        if (json.containsKey("transaction_hash")) {
            callback.onResult(true, json.getString("transaction_hash"))
        } else if (json.containsKey("message")) {
            callback.onResult(true, json.getString("message"))
        } else {
            callback.onResult(false, "")
        }
    }

    interface OnWalletCallback {
        fun onError()
        fun walletInfo(address: String, privateKey: String)
    }

    interface OnAccountMethodCallback {
        fun onResult(data: String)
    }
}
