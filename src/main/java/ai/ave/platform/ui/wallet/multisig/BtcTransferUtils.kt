/*
 * Builds, signs and broadcasts Bitcoin multisig transfers, and moves partial signing data between
 * co-signers as encrypted payloads. The flow starts in getTxHash, which fetches UTXOs and passes
 * them to buildTxInfo, which returns an unsigned transaction together with its per-input values.
 * createUnSignInfo turns that transaction into one sighash per input for co-signers, and
 * aesEncrypt and aesDecrypt wrap that data for transport. partSignTx signs the hashes, and
 * parseTxSignature and updateTxSignature convert and store the collected signatures. completeTx
 * then assembles the scripts or witnesses and broadcasts the result, which requires the stored
 * input values and signature lists to stay in transaction input order.
 */
package ai.ave.platform.ui.wallet.multisig

import ai.ave.platform.AveDexApplication
import ai.ave.platform.ext.compressGzip
import ai.ave.platform.ext.decompressGzip
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MultiSigSignInfo
import ai.ave.platform.ui.wallet.MultiSigTxInfo
import ai.ave.platform.util.AESEncrypt
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.FastJsonUtil

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.common.math.IntMath

import java.math.BigInteger
import java.math.RoundingMode
import java.util.ArrayList
import java.util.LinkedHashMap

import org.bitcoinj.base.Address
import org.bitcoinj.base.AddressParser
import org.bitcoinj.base.BitcoinNetwork
import org.bitcoinj.base.Coin
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.base.internal.ByteUtils
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionInput
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.core.TransactionOutput
import org.bitcoinj.core.TransactionWitness
import org.bitcoinj.core.UTXO
import org.bitcoinj.crypto.DumpedPrivateKey
import org.bitcoinj.crypto.TransactionSignature
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.bitcoinj.script.ScriptException
import org.bitcoinj.wallet.DefaultCoinSelector

object BtcTransferUtils {

    /**
     * Result callback for partSignTx; onSigned receives the signed result, and onError is used for
     * each validation failure before the dialog opens.
     */
    interface OnSignedListener {
        fun onSigned(result: MultiSigSignInfo)
        fun onError()
    }

    /**
     * Reverses aesEncrypt: checks the envelope type, AES-decrypts the payload with the token
     * password passed for both password arguments, gunzips it and parses a MultiSigSignInfo; any
     * missing key, wrong type, empty data or failed decryption yields null.
     */
    fun aesDecrypt(json: JSONObject): MultiSigSignInfo? {
        if (!json.containsKey("type") || !json.containsKey("data")) {
            return null
        }
        val type = json.getString("type")
        if (type != "multisign_transfer_sign") {
            return null
        }

        val data = json.getString("data")
        if (data.isNullOrEmpty()) {
            return null
        }

        val password = AESEncrypt.getPasswordForToken()
        val decrypt = AESEncrypt.decryptToByte(data, password, password)
        if (decrypt == null) {
            return null
        }
        return JSON.parseObject(decrypt.decompressGzip(), MultiSigSignInfo::class.java)
    }

    /**
     * Serializes info to JSON, gzips it, encrypts it with the token password and wraps it in a
     * {type, data} envelope that aesDecrypt accepts.
     */
    fun aesEncrypt(info: MultiSigSignInfo): String {
        val password = AESEncrypt.getPasswordForToken()
        val data = JSONObject()
        data["type"] = "multisign_transfer_sign"
        val json = JSON.toJSONString(info)
        data["data"] = AESEncrypt.encrypt(json.compressGzip(), password, password)
        return data.toString()
    }

    /**
     * signatureMap maps a public key to one signature per input, indexed like tx.inputs; the
     * serialized transaction is broadcast, and the broadcast response is returned.
     */
    fun completeTx(
        tx: Transaction,
        reedScriptHex: String,
        signatureMap: Map<String, List<TransactionSignature>>
    ): String? {
        val reedScript = Script.parse(ByteUtils.parseHex(reedScriptHex))
        val instance = BtcAccountUtils
        // The wallet type is detected from input 0 only and then applied to every input.
        val scriptSig = Script.parse(tx.inputs[0].scriptBytes)
        val walletType = instance.getWalletTypeByScript(scriptSig, reedScript)
        val pubKeys = instance.getPubKeys(reedScript)
        val inputSize = tx.inputs.size
        val minSigNum: Int = instance.getMinSigNumber(reedScriptHex)
        for (i in 0 until inputSize) {
            val input = tx.inputs[i]
            val signList: MutableList<TransactionSignature> = ArrayList()
            // Walking keys in redeem-script order keeps the signatures in the key order that
            // multisig verification expects; keys without a signature for input i are skipped.
            for (pubKey in pubKeys) {
                if (signatureMap.containsKey(pubKey)) {
                    val signatures: List<TransactionSignature?>? = signatureMap[pubKey]
                    val signature = signatures?.get(i)
                    if (signature != null) {
                        // Stops at the required signature count, so with 2-of-3 and three signers
                        // only the first two by key order are used.
                        if (signList.size < minSigNum) {
                            signList.add(signature)
                        }
                    }
                }
            }

            if (walletType == "P2WSH") {
                // Native P2WSH spends carry an empty scriptSig, and the redeem script and
                // signatures go in the witness.
                val emptyInput = input.withScriptSig(ScriptBuilder.createEmpty())
                tx.replaceInput(
                    i,
                    emptyInput.withWitness(
                        TransactionWitness.redeemP2WSH(
                            reedScript,
                            *signList.toTypedArray()
                        )
                    )
                )

            } else if (walletType == "P2SH-P2WSH") {
                // Nested P2SH-P2WSH puts a single push of the P2WSH witness program in the
                // scriptSig and uses the same witness as native P2WSH.
                val p2SHScript: Script =
                    ScriptBuilder().data(ScriptBuilder.createP2WSHOutputScript(reedScript).program())
                        .build()
                val emptyInput = input.withScriptSig(p2SHScript)
                tx.replaceInput(
                    i,
                    emptyInput.withWitness(
                        TransactionWitness.redeemP2WSH(
                            reedScript,
                            *signList.toTypedArray()
                        )
                    )
                )

            } else {
                // Any other type is treated as legacy P2SH, where the signatures and redeem script
                // go in the scriptSig and no witness is set.
                val emptyInput = input.withScriptSig(
                    ScriptBuilder.createP2SHMultiSigInputScript(
                        signList, reedScript
                    )
                )
                tx.replaceInput(i, emptyInput)
            }
        }

        val rawTx = ByteUtils.formatHex(tx.serialize())

        return broadcastTx(rawTx)
    }

    /**
     * Produces one hex sighash per input with SIGHASH_ALL for co-signers to sign, and copies
     * display and coin fields from txInfo, using defaults when it is null.
     */
    fun createUnSignInfo(
        tx: Transaction,
        scriptHex: String,
        signPubKey: String,
        txInfo: MultiSigTxInfo?
    ): MultiSigSignInfo {
        val txInputValue = txInfo?.txInputValue ?: ""
        val hashList = ArrayList<String>()
        val reedScript = Script.parse(ByteUtils.parseHex(scriptHex))
        val instance = BtcAccountUtils
        val scriptSig = Script.parse(tx.inputs[0].scriptBytes)
        val walletType = instance.getWalletTypeByScript(scriptSig, reedScript)
        // txInputValue is the JSON list that buildTxInfo writes in input order; segwit sighashes
        // commit to each input's value, so index i must match input i.
        val inputValueList = FastJsonUtil.toList(
            txInputValue,
            Long::class.java
        )
        for (i in tx.inputs.indices) {
            val sigHash: Sha256Hash
            if (walletType == "P2WSH" || walletType == "P2SH-P2WSH") {
                val inputValue: Long = inputValueList[i]
                sigHash = tx.hashForWitnessSignature(
                    i,
                    reedScript,
                    Coin.valueOf(inputValue),
                    Transaction.SigHash.ALL,
                    false
                )

            } else {
                sigHash = tx.hashForSignature(
                    i,
                    reedScript,
                    Transaction.SigHash.ALL,
                    false
                )
            }

            hashList.add(sigHash.toString())
        }

        val signInfo = MultiSigSignInfo()
        signInfo.fromAddress = txInfo?.fromAddress ?: ""
        signInfo.toAddress = txInfo?.toAddress ?: ""
        signInfo.amount = txInfo?.amount ?: ""
        signInfo.fee = txInfo?.fee ?: 0
        signInfo.createTime = txInfo?.createTime ?: System.currentTimeMillis()
        signInfo.hashToSign = hashList
        signInfo.publicKey = signPubKey
        signInfo.coinChain = txInfo?.coinChain
        signInfo.coinToken = txInfo?.coinToken
        signInfo.coinSymbol = txInfo?.coinSymbol
        signInfo.coinDecimals = txInfo?.coinDecimals ?: 0
        signInfo.coinLogoUrl = txInfo?.coinLogoUrl
        signInfo.txId = txInfo?.txId
        return signInfo
    }

    /**
     * Posts the raw transaction hex to a public broadcast endpoint and returns the response body,
     * which may be null.
     */
    fun broadcastTx(rawTx: String): String? {
        val url = "https://blockstream.info/api/tx"
        return OkHttpClientManager.getInstance().postAsyncRpcData(url, rawTx)
    }

    /**
     * Selects coins and builds an unsigned transfer whose fee covers feeRate times the estimated
     * signed vsize; it returns null when the UTXOs cannot cover the amount plus fee.
     */
    fun buildTxInfo(
        from: Address,
        dest: Address,
        reedScript: Script,
        utxoMap: Map<TransactionOutput, UTXO?>,
        sendValue: Coin,
        feeRate: Long
    ): MultiSigTxInfo? {
        // surplus is the amount reserved beyond sendValue; it ends up as the fee and also absorbs
        // dust change.
        var surplus = Coin.ZERO
        val inputValues: MutableList<Long?> = ArrayList()
        // Rebuild the transaction until the reserved surplus covers the estimated fee
        while (true) {
            // The transaction is rebuilt from scratch on each pass because the coin selection and
            // change depend on the current surplus.
            val transaction = Transaction()
            transaction.addOutput(sendValue, dest)

            val toSpend = sendValue.add(surplus)

            val coinSelection = DefaultCoinSelector.get(BitcoinNetwork.MAINNET).select(toSpend, utxoMap.keys.toMutableList())
            if (coinSelection.totalValue().compareTo(toSpend) < 0) {
                return null
            }

            inputValues.clear()
            val outputs = coinSelection.outputs()
            for (output in outputs) {
                // UTXO-less entries are skipped for both the input and its value, so inputValues
                // stays aligned with the inputs.
                val connectedOutput = utxoMap[output] ?: continue
                val outPoint = TransactionOutPoint(connectedOutput.index, connectedOutput.hash)
                inputValues.add(connectedOutput.value.value)
                transaction.addInput(TransactionInput(null, output.scriptBytes, outPoint, connectedOutput.value))
            }

            val changeCollect = coinSelection.totalValue().subtract(toSpend)

            if (changeCollect.isGreaterThan(Coin.ZERO)) {
                val hackOut = TransactionOutput(transaction, changeCollect, from)
                // Dust change is not output; it is added to surplus and so goes to the fee.
                if (hackOut.isDust) {
                    surplus = surplus.add(hackOut.value)
                } else {
                    transaction.addOutput(hackOut)
                }
            }

            // Unsigned vsize plus the estimated signing data for each selected input, for example
            // (100 + 56) * 3 = 468 sat.
            val neededFee = coinSelection.outputs().let { feeRate * (transaction.vsize + estimateFees(it, reedScript)) }
            // Example: on the first pass surplus is 0, which is less than 468, so the loop retries
            // with surplus 468 and toSpend = sendValue + 468. It returns once the fee estimate no
            // longer exceeds surplus.
            if (surplus.isLessThan(Coin.valueOf(neededFee))) {
                surplus = Coin.valueOf(neededFee)
                continue
            }

            val txJson = MultiSigTxInfo()
            txJson.rawTransaction = ByteUtils.formatHex(transaction.serialize())
            txJson.txId = transaction.txId.toString()
            // The recorded fee is the full surplus, including any folded dust.
            txJson.fee = surplus.value
            txJson.txInputValue = JSON.toJSONString(inputValues)
            return txJson
        }
    }

    /**
     * Sum of estimateInputSize over the selected inputs, added to the unsigned vsize in
     * buildTxInfo.
     */
    private fun estimateFees(unspentOutputs: List<TransactionOutput>, reedScript: Script): Int {
        return unspentOutputs.sumOf {
            estimateInputSize(it.scriptPubKey, reedScript)
        }
    }

    /**
     * Mainnet entry point: parses both addresses, fetches UTXOs for from, and returns null if
     * there are none or selection fails. amount is taken as satoshis through toLong.
     */
    fun getTxHash(
        from: String,
        dest: String,
        feeRate: Long,
        scriptHex: String,
        amount: BigInteger
    ): MultiSigTxInfo? {
        val network = BitcoinNetwork.MAINNET
        val fromAddress = AddressParser.getDefault(network).parseAddress(from)
        val toAddress = AddressParser.getDefault(network).parseAddress(dest)
        val transferValue = Coin.valueOf(amount.toLong())
        val utxos = fetchUtxos(from)
        if (utxos.isNullOrEmpty()) {
            return null
        }
        // LinkedHashMap keeps the UTXOs in fetch order for coin selection.
        val utxoMap: MutableMap<TransactionOutput, UTXO> = LinkedHashMap()
        for (utxo in utxos) {
            val txOutput = TransactionOutput(null, utxo?.value, utxo?.script?.program())
            utxoMap[txOutput] = utxo
        }
        val reedScript = Script.parse(ByteUtils.parseHex(scriptHex))
        return buildTxInfo(fromAddress, toAddress, reedScript, utxoMap, transferValue, feeRate)
    }


    /**
     * Estimated size for a transfer of the given wallet type. Example: P2WSH with a 2-required,
     * 105-byte redeem script gives 85 + 34 + ceil((150 + 105 + 1) / 4) = 119 + 64 = 183.
     */
    fun getTxSize(type: String?, scriptHex: String): Int {
        val reedScript = Script.parse(ByteUtils.parseHex(scriptHex))
        // Base size depends on the wallet type; the redeem part is added below
        var txSize = 85
        if (type == "P2WSH") {
            txSize += 34
        } else if (type == "P2SH-P2WSH") {
            txSize += 56
        } else {
            txSize += 33
        }

        // Only P2SH counts the signature and redeem-script bytes at full weight; the other types
        // count them at a quarter, rounded up.
        txSize += if (type == "P2SH") {
            reedScript.numberOfSignaturesRequiredToSpend * 75 + reedScript.program().size
        } else {
            IntMath.divide(
                reedScript.numberOfSignaturesRequiredToSpend * 75 + reedScript.program().size + 1,
                4,
                RoundingMode.CEILING
            )
        }

        return txSize
    }

    /**
     * Per-input signing-data estimate, with the type detected from the spent output's script.
     * Example: 2 required and a 105-byte script give 255 bytes for P2SH, or ceil(256 / 4) = 64
     * otherwise.
     */
    private fun estimateInputSize(scriptPubKey: Script, reedScript: Script): Int {
        return try {
            val instance = BtcAccountUtils
            val walletType = instance.getWalletTypeByScript(scriptPubKey, reedScript)
            if (walletType == "P2SH") {
                reedScript.numberOfSignaturesRequiredToSpend * 75 + reedScript.program().size
            } else {
                // Witness data counts a quarter toward the virtual size
                IntMath.divide(
                    reedScript.numberOfSignaturesRequiredToSpend * 75 + reedScript.program().size + 1,
                    4,
                    RoundingMode.CEILING
                )
            }
        } catch (e: ScriptException) {
            // Script parsing failures are rethrown unchecked, which aborts buildTxInfo.
            throw IllegalStateException(e)
        }
    }

    /**
     * Returns null on an empty response and an empty list when unspent_outputs is absent; each
     * UTXO is marked non-coinbase and tagged with the queried address.
     */
    private fun fetchUtxos(mAddress: String): List<UTXO>? {
        val url = "https://blockchain.info/unspent?active=$mAddress"
        val data = OkHttpClientManager.getInstance().getAsyncRpcData(url)
        if (data.isNullOrEmpty()) {
            return null
        }
        val jResult = JSON.parseObject(data)
        val utxos = jResult.getJSONArray("unspent_outputs")
        val size = utxos?.size ?: 0
        val utxoList = ArrayList<UTXO>()
        for (i in 0 until size) {
            val utxoObj = utxos?.getJSONObject(i)
            if (utxoObj == null) {
                continue
            }

            val hash = Sha256Hash.wrap(utxoObj.getString("tx_hash_big_endian"))
            val txIndex = utxoObj.getLong("tx_output_n")
            val value = Coin.valueOf(utxoObj.getLong("value"))
            val confirmations = utxoObj.getIntValue("confirmations")
            val script = Script.parse(ByteUtils.parseHex(utxoObj.getString("script")))

            val utxo = UTXO(hash, txIndex, value, confirmations, false, script, mAddress)
            utxoList.add(utxo)
        }
        return utxoList
    }

    /**
     * Decodes hex DER signatures with strict canonical-encoding and canonical-S checks, keeping
     * their input order.
     */
    fun parseSignature(signedHashArray: List<String>): List<TransactionSignature> {
        val signList: MutableList<TransactionSignature> = ArrayList()
        for (signedHash in signedHashArray) {
            val tranSignature =
                TransactionSignature.decodeFromBitcoin(ByteUtils.parseHex(signedHash), true, true)
            signList.add(tranSignature!!)
        }

        return signList
    }

    /**
     * Inverse of updateTxSignature: a null or unparsable JSON map gives an empty result, otherwise
     * each key's hex list is decoded in order, with key order preserved.
     */
    fun parseTxSignature(signatureMap: String?): Map<String, List<TransactionSignature>> {
        var tSignatureMap = FastJsonUtil.toSignatureMap(signatureMap)
        if (tSignatureMap == null) {
            tSignatureMap = mutableMapOf()
        }

        val signatureSignMap: MutableMap<String, List<TransactionSignature>> = LinkedHashMap()
        for (item in tSignatureMap.entries) {
            val pubKey = item.key
            val signedHashArray = item.value

            val signList: MutableList<TransactionSignature> = ArrayList()
            for (signedHash in signedHashArray!!) {
                val tranSignature =
                    TransactionSignature.decodeFromBitcoin(ByteUtils.parseHex(signedHash), true, true)
                signList.add(tranSignature!!)
            }

            signatureSignMap[pubKey!!] = signList
        }
        return signatureSignMap
    }

    fun partSignTx(
        context: Activity,
        signInfo: MultiSigSignInfo,
        callback: OnSignedListener
    ) {
        // Each precondition failure reports onError immediately, without showing the dialog.
        if (signInfo.txId.isNullOrEmpty() || signInfo.publicKey.isNullOrEmpty()) {
            callback.onError()
            return
        }

        val hashToSign = signInfo.hashToSign
        if (hashToSign.isNullOrEmpty()) {
            callback.onError()
            return
        }

        val instance = BtcAccountUtils
        // The signing key is looked up by the requested public key, so only a local wallet
        // matching it can sign.
        val walletInfo = instance.getWalletInfoByPubKey(signInfo.publicKey, "brc20")
        if (walletInfo == null) {
            callback.onError()
            return
        }

        // Signing happens only after the user confirms the authorize dialog; the callback fires
        // only from onConfirm.
        AveDialogUtils.showPayAuthorizeDialog(context, walletInfo, object : AveDialogUtils.OnConfirmListener() {
            override fun onConfirm() {
                val privateKey = DumpedPrivateKey.fromBase58(
                    BitcoinNetwork.MAINNET,
                    walletInfo.privateKey
                ).key

                val signedHashList = ArrayList<String>()
                val cloneInfo = signInfo.toClone()
                val hashList = signInfo.hashToSign
                for (item in hashList) {
                    val sigHash = Sha256Hash.wrap(item)
                    // Canonicalising gives a low-S signature, and the SIGHASH_ALL flag matches the
                    // one used in createUnSignInfo.
                    val canonicalSign = privateKey.sign(sigHash).toCanonicalised()
                    val signHex = ByteUtils.formatHex(
                        TransactionSignature(
                            canonicalSign, Transaction.SigHash.ALL,
                            false
                        ).encodeToBitcoin()
                    )
                    signedHashList.add(signHex)
                }
                // Signatures are set on the result of toClone, not on signInfo itself.
                cloneInfo.signatures = signedHashList
                callback.onSigned(cloneInfo)
            }
        })
    }

    /**
     * Reads the sat/vbyte estimate under key "30" and applies a floor of 3; an empty response also
     * returns 3.
     */
    fun requestFeeRate(): Long {
        val feeData = OkHttpClientManager.getInstance().getAsyncRpcData("https://bitcoiner.live/api/fees/estimates/latest")
        if (feeData.isNullOrEmpty()) {
            return 3
        }

        var feeRate = JSON.parseObject(feeData).getJSONObject("estimates")
            .getJSONObject("30").getLong("sat_per_vbyte")
        if (feeRate < 3) {
            feeRate = 3
        }

        return feeRate
    }

    /**
     * Stores signatures as a JSON object mapping public key to hex list, in the form
     * parseTxSignature reads, and persists the record; signedNum is the number of signer keys, not
     * the number of signatures.
     */
    fun updateTxSignature(txInfo: MultiSigTxInfo?, signatureMap: Map<String, List<TransactionSignature>>) {
        if (txInfo == null) {
            return
        }

        val jSignatures = JSONObject()
        for (item in signatureMap) {
            val pubKey = item.key
            val signs = item.value

            val signArray = JSONArray()
            for (sign in signs) {
                signArray.add(ByteUtils.formatHex(sign.encodeToBitcoin()))
            }

            jSignatures[pubKey] = signArray
        }

        txInfo.signatureMap = jSignatures.toString()
        txInfo.signedNum = signatureMap.size
        AveDexApplication.instance.daoSession.multiSigTxInfoDao.update(txInfo)
    }

}
