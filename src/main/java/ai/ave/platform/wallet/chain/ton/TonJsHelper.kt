/*
 * Runs TON wallet operations through a JavaScript page loaded in a hidden BridgeWebView, and reads
 * wallet state from the toncenter HTTP API. The singleton creates the WebView once, when the
 * object is first accessed, and loads the bundled page. Callers send JSON strings to named JS
 * handlers and get the raw string replies back through callbacks. An NFT transfer needs a seqno,
 * which requestSeqno can supply; transferNft then has the JS build the message, and
 * TonTransactionHelper broadcasts it.
 */
package ai.ave.platform.wallet.chain.ton

import ai.ave.platform.AveDexApplication
import ai.ave.platform.dapp.Numeric
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.wallet.TonTransactionHelper
import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.util.HashMap

object TonJsHelper {
    private val tag = "TonJsHelper"
    private val indexUrl = "file:///android_asset/ton/index.html"
    private var webView: BridgeWebView? = null

    interface OnWalletCallback {
        fun walletInfo(address: String, privateKey: String)
        fun onError()
    }

    interface OnAccountMethodCallback {
        fun onResult(data: String)
    }

    /**
     * Runs on first access of the object and uses the application context, so the WebView is not
     * tied to any Activity. Android requires WebViews to be created on the main thread, so that
     * first access must happen there.
     */
    init {
        webView = BridgeWebView(AveDexApplication.instance)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl(indexUrl)
    }

    fun sendTransaction(params: String, callback: OnAccountMethodCallback) {
        webView?.callHandler(
            "tonConnect_sendTransaction", params
        ) { data: String ->
            deliverResult(callback, data)
        }
    }

    private fun deliverResult(
        callback: OnAccountMethodCallback,
        data: String
    ) {
        Log.e(tag, data)
        callback.onResult(data)
    }

    /**
     * mSeqNo is the wallet's seqno passed as a string. The key has any 0x prefix stripped, and
     * amounts are sent as decimal strings.
     */
    fun transferNft(mContext: Context,privateKey:String,toWalletAddress:String,nftAddress:String,mSeqNo:String,callback: TonTransactionHelper.OnTransferredListener) {
        val data = HashMap<String, String>()
        data["toAddress"] = toWalletAddress
        data["nftItemAddress"] = nftAddress
        data["amount"] = "0.01"
        data["forwardAmount"] = "0.000000001"
        data["forwardPayload"] = ""
        data["secretKey"] = Numeric.cleanHexPrefix(privateKey)
        data["seqno"] = mSeqNo
        data["version"] = "v4R2"

        webView?.callHandler(
            "transferNftItem", JSON.toJSONString(data)
        ) { reply ->
            broadcastNftTransfer(callback,mContext,reply)
        }
    }

    private fun broadcastNftTransfer(callback: TonTransactionHelper.OnTransferredListener,context:Context, data: String) {
        // An empty reply from the JS handler is taken as a failed build and reported as a failure
        // with the message "error".
        if (data.isEmpty()){
            callback.onResult(false, "error", "")
        }else{
            // A new helper is made for each transfer, and the listener is set before broadcast so
            // that the broadcast result reaches the caller.
            var mTransactionHelper = TonTransactionHelper(context)
            mTransactionHelper.setListener(callback)
            mTransactionHelper.broadcast(data)
        }
    }


    fun requestSeqno(context: Context,walletAddress: String, callback: OnAccountMethodCallback) {
        OkHttpClientManager.getInstance()
            .requestByGet(context,"https://toncenter.com/api/v2/getWalletInformation?address=$walletAddress",
                object : HttpResponseCallback<String>() {
                    // On failure the seqno falls back to "0"
                    override fun onError(errorCode: Int, errorMessage: String) {
                        callback.onResult("0")
                    }
                    override fun onSuccess(response: String?) {
                        val resultObj = JSON.parseObject(response).getJSONObject("result")
                        // A missing seqno yields 0, the same value as a network error, so callers
                        // cannot tell these cases apart.
                        val seqNo = if (resultObj.containsKey("seqno")){
                            resultObj.getInteger("seqno")
                        }else{
                            0
                        }
                        callback.onResult(seqNo.toString())
                    }
                })

    }


}
