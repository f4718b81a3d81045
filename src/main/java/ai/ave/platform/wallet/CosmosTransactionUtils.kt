/*
 * Sends a Cosmos coin transfer through a public REST node and signs it locally with Trust Wallet
 * Core. The shared instance keeps the transfer's inputs in fields. Each asynchronous callback then
 * fills in the next piece: first the chain id, then the account JSON with its number and sequence,
 * and finally the signed body that is posted. Request errors and rejected broadcasts report false
 * to the listener. The fields belong to the one instance, so they always describe the most
 * recently started transfer.
 */
package ai.ave.platform.wallet

import ai.ave.platform.dapp.Numeric
import ai.ave.platform.dapp.toHexByteArray
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.wallet.AveWalletInfo

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.google.protobuf.ByteString

import java.math.BigInteger

import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Cosmos

class CosmosTransactionUtils {
    companion object {
        /**
         * Built on first read of instance; NONE mode takes no lock around that creation.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) { CosmosTransactionUtils() }

        val instance: CosmosTransactionUtils get() = lazyInstance.value
    }

    init {
        // Loads the native library behind PrivateKey and AnySigner, once, when the single instance
        // is built.
        System.loadLibrary("TrustWalletCore")
    }

    var mTransactionUtils: CosmosTransactionUtils? = null
    private var walletInfo: AveWalletInfo? = null
    private var context: Context? = null
    private var coinInfo: CoinInfo? = null
    private var toAddress: String? = null
    private var amount: BigInteger? = null
    private var listener: OnTransferredListener? = null
    /**
     * Stays empty until the node info reply arrives; signAndBroadcast passes it as the chain id.
     */
    private var chainId: String = ""

    interface OnTransferredListener {
        /**
         * On success txid is the transaction hash; on failure it is the node's raw_log when
         * present, otherwise an empty string.
         */
        fun onResult(result: Boolean, txid: String?)
    }

    /**
     * The account object from the auth query, holding account_number and sequence as strings that
     * signAndBroadcast parses to Long.
     */
    private var account: JSONObject? = null

    /**
     * Success needs tx_response with code 0; for example code 5 gives false with raw_log as the
     * text, and a reply lacking tx_response or code also counts as failure.
     */
    fun broadcastTransaction(tx: String) {
        OkHttpClientManager.getInstance().requestByPost(context,"https://cosmos-rest.publicnode.com/cosmos/tx/v1beta1/txs", tx, object : HttpResponseCallback<String>() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                listener?.onResult(false, "")
            }
            override fun onSuccess(response: String?) {
                val respJson = JSON.parseObject(response, Feature.DisableSpecialKeyDetect)
                if(respJson.containsKey("tx_response")){
                    val txResponseJson = respJson.getJSONObject("tx_response")
                    val resultCode = txResponseJson.getInteger("code")
                    if(resultCode == null || resultCode != 0){
                        listener?.onResult(false, if(txResponseJson.containsKey("raw_log")) txResponseJson.getString("raw_log") else "")
                    }else{
                        listener?.onResult(true, txResponseJson.getString("txhash"))
                    }
                }else{
                    listener?.onResult(false, "")
                }
            }
        })
    }

    private fun fetchAccount(){
        OkHttpClientManager.getInstance().requestByGet(context, "https://cosmos-rest.publicnode.com/cosmos/auth/v1beta1/accounts/${walletInfo?.address}", object : HttpResponseCallback<String>() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                listener?.onResult(false, "")

            }
            override fun onSuccess(response: String?) {
                val respJson = JSON.parseObject(response, Feature.DisableSpecialKeyDetect)
                // signAndBroadcast reads this with !!, so signing needs the reply to contain an
                // account object.
                account = respJson.getJSONObject("account")
                signAndBroadcast()
            }
        })
    }

    private fun fetchNodeNetwork(){
        OkHttpClientManager.getInstance().requestByGet(context, "https://cosmos-rest.publicnode.com/cosmos/base/tendermint/v1beta1/node_info", object : HttpResponseCallback<String>() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                listener?.onResult(false, "")
            }
            override fun onSuccess(response: String?) {
                val respJson = JSON.parseObject(response)
                val nodeInfo = respJson.getJSONObject("default_node_info")
                // The node's network name serves as the chain id and is stored before fetchAccount
                // starts the next step.
                chainId = nodeInfo.getString("network")
                fetchAccount()
            }
        })
    }

    private fun signAndBroadcast(){
        // An optional 0x prefix is stripped from the hex key before it is converted to raw key
        // bytes.
        val privateKey: PrivateKey = PrivateKey(
            Numeric.cleanHexPrefix(walletInfo!!.privateKey).toHexByteArray()
        )

        // The amount goes as a base-10 string of base units in the coin's denom, e.g. BigInteger
        // 1500000 becomes "1500000".
        val amountMessage = Cosmos.Amount.newBuilder()
            .setAmount(amount.toString())
            .setDenom(coinInfo!!.token)
            .build()

        val sendMessage = Cosmos.Message.Send.newBuilder()
            .setFromAddress(walletInfo!!.address)
            .setToAddress(toAddress)
            .addAllAmounts(listOf(amountMessage))
            .build()

        val acutalSend = Cosmos.Message.newBuilder().setSendCoinsMessage(sendMessage).build()

        // The fee is fixed at 1000 units of the same denom with a gas limit of 200000, whatever
        // amount is sent.
        val feeAmount = Cosmos.Amount.newBuilder()
            .setAmount("1000")
            .setDenom(coinInfo!!.token)
            .build()

        val feeMessage = Cosmos.Fee.newBuilder()
            .setGas(200000)
            .addAllAmounts(listOf(feeAmount))
            .build()

        // toLong throws if account_number or sequence is missing or not numeric, and the node
        // accepts the transaction only when the sequence matches the chain's.
        val input = Cosmos.SigningInput.newBuilder()
            .setSigningMode(Cosmos.SigningMode.Protobuf)
            .setAccountNumber(account!!.getString("account_number").toLong())
            .setChainId(chainId)
            .setMemo("")
            .setSequence(account!!.getString("sequence").toLong())
            .setFee(feeMessage)
            .setPrivateKey(ByteString.copyFrom(privateKey.data()))
            .addAllMessages(listOf(acutalSend))
            .build()

        // serialized is the body that broadcastTransaction posts unchanged.
        val output: Cosmos.SigningOutput = AnySigner.sign(input, CoinType.COSMOS, Cosmos.SigningOutput.parser())
        Log.i("yf", "transfer sign result: ${output.serialized}")
        broadcastTransaction(output.serialized)
    }

    /**
     * Stores the inputs, replacing those of any earlier call, and returns before any result, which
     * arrives later through listener.
     */
    fun transfer(walletInfo: AveWalletInfo?, context: Context?, coinInfo: CoinInfo?,toAddress: String?, amount: BigInteger?, listener: OnTransferredListener) {
        this.walletInfo = walletInfo
        this.context = context
        this.coinInfo = coinInfo
        this.toAddress = toAddress
        this.amount = amount
        this.listener = listener
        // The chain runs node info, then account, then sign and broadcast. The listener is called
        // from the broadcast callbacks, or with false when an earlier request fails.
        fetchNodeNetwork()
    }
}
