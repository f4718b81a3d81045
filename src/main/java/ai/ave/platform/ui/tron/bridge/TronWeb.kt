package ai.ave.platform.ui.tron.bridge

import ai.ave.platform.dapp.Numeric
import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Sign
import java.math.BigInteger
import java.util.HashMap

/**
 * The wallet side of a Tron DApp page: the page's tronWeb (tronWeb.js) hands its sign requests to
 * the native handlers, and they sign here with the wallet's key. The signatures are the ones
 * TronWeb makes: secp256k1 over the transaction id, or over the keccak-256 of the Tron message
 * header and the message, written r ‖ s ‖ v with v = 27 + recovery id.
 *
 * @param webView the hidden WebView the provider screens hand the instance; the signing here runs
 * natively and does not use it
 */
class TronWeb(context: Context, webView: WebView) {

    /**
     * True once setup made an instance from a valid key.
     */
    var isGenerateTronWebInstanceSuccess = false
        private set

    /**
     * The node and TronGrid key the instance was set up with.
     */
    var fullNode: String = DEFAULT_NODE
        private set
    var apiKey: String = ""
        private set

    private var showLog = false
    private var keyPair: ECKeyPair? = null

    /**
     * Makes the instance from a hex private key (without "0x"). An empty or malformed key makes
     * none, and onCompleted gets false.
     */
    fun setup(
        showLog: Boolean,
        privateKey: String,
        apiKey: String = "",
        nodeUrl: String = DEFAULT_NODE,
        onCompleted: (Boolean) -> Unit
    ) {
        this.showLog = showLog
        this.fullNode = nodeUrl
        this.apiKey = apiKey
        val key = Numeric.cleanHexPrefix(privateKey)
        keyPair = if (key.length == 64 && key.all { Character.digit(it, 16) >= 0 }) {
            ECKeyPair.create(BigInteger(key, 16))
        } else {
            null
        }
        isGenerateTronWebInstanceSuccess = keyPair != null
        log("setup on $nodeUrl: $isGenerateTronWebInstanceSuccess")
        onCompleted(isGenerateTronWebInstanceSuccess)
    }

    /**
     * Signs a transaction given as Tron JSON (txID, raw_data, raw_data_hex …) over its txID, which
     * must be the SHA-256 of raw_data_hex. onCompleted gets the transaction with its "signature"
     * list, or a map holding only "error" when it can't be signed.
     */
    fun sign(transaction: String, onCompleted: (HashMap<String, Any>) -> Unit) {
        val result = HashMap<String, Any>()
        val pair = keyPair
        try {
            val tx = JSON.parseObject(transaction)
            val txId = tx?.getString("txID")
            when {
                pair == null -> result["error"] = "TronWeb instance is not set up"
                txId.isNullOrEmpty() -> result["error"] = "Invalid transaction provided"
                tx.containsKey("signature") -> result["error"] = "Transaction is already signed"
                !Hash.sha256(Numeric.hexStringToByteArray(tx.getString("raw_data_hex") ?: "")).contentEquals(Numeric.hexStringToByteArray(txId)) -> result["error"] = "Invalid transaction"
                else -> {
                    result.putAll(tx)
                    result["signature"] = listOf(signHash(Numeric.hexStringToByteArray(txId), pair))
                }
            }
        } catch (e: Exception) {
            result.clear()
            result["error"] = e.message ?: e.toString()
        }
        log("sign: $result")
        onCompleted(result)
    }

    /**
     * Signs a hex message the way TronWeb's trx.sign signs strings; onCompleted gets true and the
     * "0x"-prefixed signature, or false and the reason.
     */
    fun signMessage(message: String, onCompleted: (Boolean, String) -> Unit) {
        val pair = keyPair
        val hex = Numeric.cleanHexPrefix(message.trim().trim('"'))
        if (pair == null) {
            onCompleted(false, "TronWeb instance is not set up")
            return
        }
        if (hex.isEmpty() || !hex.all { Character.digit(it, 16) >= 0 }) {
            onCompleted(false, "Expected hex message input")
            return
        }
        val header = MESSAGE_HEADER.toByteArray(Charsets.UTF_8)
        val digest = Hash.sha3(header + Numeric.hexStringToByteArray(hex))
        val signature = "0x" + signHash(digest, pair)
        log("signMessage: $signature")
        onCompleted(true, signature)
    }

    private fun signHash(hash: ByteArray, pair: ECKeyPair): String {
        val data = Sign.signMessage(hash, pair, false)
        return Numeric.cleanHexPrefix(Numeric.toHexString(data.r + data.s + data.v))
    }

    private fun log(message: String) {
        if (showLog) {
            Log.i("local_web", message)
        }
    }

    companion object {
        private const val DEFAULT_NODE = "https://api.trongrid.io"
        private const val MESSAGE_HEADER = "\u0019TRON Signed Message:\n32"
    }
}
