/*
 * Shows a pending multisig Bitcoin transfer, gathers partial signatures from its co-signers and
 * broadcasts the finished transaction once enough of them exist. initViews reads the pending
 * transaction, an optional signature and the wallet address from the intent. It seeds the
 * signatures map from the transaction's stored signature map, then binds the views and asks for a
 * price to show fiat values. Signatures from the intent, from local signing and from a scanned QR
 * code all go through applySignedInfo, which checks them, stores them by public key, persists them
 * and refreshes the send button. broadcastTx merges the map into the raw transaction off the main
 * thread, swaps the pending record for a saved transfer record and opens the transaction detail
 * screen.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.adapter.MultiSigSignAdapter
import ai.ave.platform.databinding.ActivityMultisigTransferDetailBinding
import ai.ave.platform.ext.toEncodeQrBitmap
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.model.MultiSigSignInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.ui.wallet.multisig.BtcTransferUtils
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.MultiSigDialogUtils
import ai.ave.platform.util.PriceUtil

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.alibaba.fastjson.JSON

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.bitcoinj.base.internal.ByteUtils
import org.bitcoinj.core.Transaction
import org.bitcoinj.crypto.TransactionSignature
import org.bitcoinj.script.Script

import java.nio.ByteBuffer

import kotlin.math.pow

class MultiSigTransferDetailActivity : BaseBindingActivity<ActivityMultisigTransferDetailBinding>() {

    /**
     * Pending transaction read from the intent; initViews finishes the activity when it is absent
     * or reports itself invalid, so the later code runs with it set.
     */
    private var txInfo: MultiSigTxInfo? = null
    /**
     * Optional signature passed in with the intent; initViews applies it once, at the end, with
     * the error toast turned off.
     */
    private var signInfo: MultiSigSignInfo? = null
    /**
     * Wallet found by matching the intent's address against the cached wallet list; an empty or
     * unknown address leaves it null, which closes the screen.
     */
    private var walletInfo: AveWalletInfo? = null

    private val signAdapter = MultiSigSignAdapter(null)
    /**
     * Runs on the main dispatcher and is cancelled in onDestroy, so signing and broadcast
     * coroutines stop with the activity.
     */
    private val scope = MainScope()

    /**
     * Signatures keyed by signer public key, so its size counts distinct signers; a second
     * signature from the same key replaces the first instead of raising the count.
     */
    private var signatures = mutableMapOf<String, List<TransactionSignature>>()

    override fun getViewBinding(): ActivityMultisigTransferDetailBinding =
        ActivityMultisigTransferDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        txInfo = intent.getSerializableExtra("tx_info") as? MultiSigTxInfo
        signInfo = intent.getParcelableExtra<Parcelable>("tx_sign") as? MultiSigSignInfo
        // An empty extra maps straight to null without searching the wallet list.
        walletInfo = intent.getStringExtra("wallet_address")?.run {
            if (this.isEmpty()) {
                null
            } else {
                val wallet = AveCacheData.walletList.find { it.address == this }
                wallet
            }
        }
        // isInValid() != false is true both when txInfo is null and when it is invalid, so either
        // case closes the screen.
        if (walletInfo == null || txInfo?.isInValid() != false) {
            finish()
            return
        }
        // Must come before setupViews, because showSignInfo and refreshSignState read this map to
        // mark signed keys and count what is still needed.
        signatures = BtcTransferUtils.parseTxSignature(txInfo?.signatureMap).toMutableMap()

        binding.toolBarVg.pageTitleText.text = getString(R.string.wallet_transfer_detail_title)

        binding.toolBarVg.pageLeftText.setOnClickListener { onBackClick(it) }

        // Scroll distance, in pixels, over which the toolbar switches from the page title to the
        // transaction summary.
        val toolbarHeight = resources.getDimension(R.dimen.dp_48)
        binding.svRoot.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onHeaderScroll(
                toolbarHeight, v, scrollX, scrollY, oldScrollX, oldScrollY
            )
        })
        requestPrice()
        setupViews()
        requestPrice()

        // isToast is false, so a missing or mismatched signature in the intent is dropped without
        // a message.
        signInfo?.takeIf { !it.isInvalid() }?.run {
            applySignedInfo(this, false)
        }
    }

    private fun requestPrice() {
        // Fixed token id for the price request. The response is keyed with underscores, so
        // "abc-eth" is looked up as "abc_eth".
        val chainTokenId = "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599-eth"
        val tokenIds = mutableListOf<String>().apply { add(chainTokenId) }
        val bodyParam = HashMap<String, Any>()
        bodyParam["token_ids"] = tokenIds
        OkHttpClientManager.getInstance().requestByPost(activity,
            "/v1/tokens/price",
            bodyParam,
            object : HttpResponseCallback<String>() {
                // The fiat values are only shown when the response holds the key; otherwise the
                // texts keep the plain amounts bound in bindTimeAndAmount.
                override fun onSuccess(data: String) {
                    val result = JSON.parseObject(data)
                    val resultId = chainTokenId.replace("-", "_")
                    if (result.containsKey(resultId)) {
                        val price = result.getJSONObject(resultId).getDouble("current_price_usd")
                        showFiatValue(price)
                    }
                }

                // On failure nothing changes and the amounts stay without fiat values.
                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onHeaderScroll(
        offsetHeight: Float,
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Fraction of the toolbar height scrolled past the top of the amount text. For example,
        // top 300, scrollY 372 and height 144 give 72/144 = 0.5.
        var offset = (scrollY - binding.tvTxAmount.top) / offsetHeight
        if (offset < 0) {
            offset = 0f
        }
        if (offset > 1) {
            offset = 1f
        }
        // Any partial value while the view is scrolled away from the top snaps to 1, so the header
        // mostly switches fully instead of blending.
        if (offset < 1f && offset > 0 && binding.svRoot.canScrollVertically(-1)) {
            offset = 1f
        }
        // The two alphas always add up to 1: the title fades out as the transaction summary fades
        // in.
        binding.toolBarVg.pageTitleText.alpha = 1 - offset
        binding.toolBarVg.txInfoLayout.alpha = offset
    }

    private fun setupViews() {
        AveAppUtils.loadCoinIcon(
            activity, txInfo?.coinLogoUrl, txInfo?.coinChain, txInfo?.coinToken, txInfo?.coinSymbol, binding.ivToken, null, -1, -1)
        // Shown with a leading minus as an outgoing amount. bindAddressInfo copies this text into
        // the toolbar, so it must be set before that call.
        binding.tvTxAmount.text = "-${txInfo?.amount} ${txInfo?.coinSymbol}"
        bindAddressInfo()
        bindTimeAndAmount()
        showSignInfo()
        binding.btnTx.setOnClickListener { broadcastTx(it) }
    }

    /**
     * Each side shows the wallet name and a short address in parentheses when the address belongs
     * to a cached wallet, and only the formatted address otherwise.
     */
    fun bindAddressInfo() {
        val walletName = walletInfo?.name ?: ""
        val addressWallet = AveCacheData.walletList.find { it.address == txInfo?.toAddress }
        val addressWalletName = addressWallet?.name ?: ""

        binding.llAddress.tvPayName.visibility = if (walletName.isEmpty()) View.GONE else View.VISIBLE
        binding.llAddress.tvPayName.text = walletName
        if (walletName.isEmpty()) {
            binding.llAddress.tvPayAddress.text = AveAppUtils.formatBrc20TokenAddress(walletInfo?.address ?: "")
        } else {
            binding.llAddress.tvPayAddress.text = "(" + AveAppUtils.formatBtcTokenAddress(walletInfo?.address) + ")"
        }
        binding.llAddress.tvReceiveName.visibility = if (addressWalletName.isEmpty()) View.GONE else View.VISIBLE
        binding.llAddress.tvReceiveName.text = addressWalletName
        if (addressWalletName.isEmpty()) {
            binding.llAddress.tvReceiveAddress.text = AveAppUtils.formatBrc20TokenAddress(txInfo?.toAddress ?: "")
        } else {
            binding.llAddress.tvReceiveAddress.text = "(" + AveAppUtils.formatBtcTokenAddress(txInfo?.toAddress ?: "") + ")"
        }
        binding.llAddress.tvMultisignKeys.visibility = View.VISIBLE
        val script = walletInfo?.multiSigScript ?: ""
        // Shown as required over total signers, for example "2/3", both read from the wallet's
        // multisig script.
        binding.llAddress.tvMultisignKeys.text = "${BtcAccountUtils.getMinSigNumber(script)}/${BtcAccountUtils.getMaxSigNumber(script)}"

        binding.llAddress.tvPayAddress.setOnClickListener { copyWalletAddress(it) }
        binding.llAddress.tvReceiveAddress.setOnClickListener { copyTxAddress(it) }
        binding.toolBarVg.fromNameText.text = walletName.trim()
        binding.toolBarVg.fromNameText.visibility = if (walletName.isEmpty()) View.GONE else View.VISIBLE
        binding.toolBarVg.fromAddressText.text =
            if (walletName.isEmpty())
                AveAppUtils.formatTokenAddress(walletInfo?.address)
            else
                "(" + AveAppUtils.formatTokenAddressEnd2(walletInfo?.address) + ")"
        binding.toolBarVg.toAddressText.text = AveAppUtils.formatTokenAddressEnd3(txInfo?.toAddress)
        binding.toolBarVg.amountText.text = binding.tvTxAmount.text.toString()
        AveAppUtils.setRiseFallColorOnText(binding.toolBarVg.amountText, false)
    }

    fun bindTimeAndAmount() {
        binding.llTx.tvAmount.text = "${txInfo?.amount} ${txInfo?.coinSymbol}"
        // A missing creation time falls back to now. The end time is 24 * 3600 * 1000 = 86,400,000
        // ms later.
        val time = txInfo?.createTime ?: System.currentTimeMillis()
        binding.llTx.tvCreateTime.text = AveDateUtils.formatByMilliSecond(time, "yyyy/MM/dd HH:mm:ss")
        binding.llTx.tvEndTime.text =
            AveDateUtils.formatByMilliSecond(time + 24 * 3600L * 1000, "yyyy/MM/dd HH:mm:ss")
        // Sets the signed keys, the remaining-signature text and the send button state from the
        // current map.
        refreshSignState()
        // Converts the fee from smallest units, using 8 decimals when none are set: 1500 / 10^8 =
        // 0.000015 before PriceUtil formats it.
        val fee = PriceUtil.toDivideToString((txInfo?.fee ?: 0L).toDouble(), 10.0.pow(txInfo?.coinDecimals ?: 8))
        binding.llTx.tvFee.text = "$fee BTC"
        binding.llTx.tvTxHash.text = AveAppUtils.formatBrc20TokenAddress(txInfo?.txId ?: "")
        binding.llTx.tvTxHash.setOnClickListener { copyTxId(it) }
    }

    /**
     * Rebuilds the amount and fee texts with fiat values. For example, amount "0.5" at price 60000
     * gives 30000 before rate formatting; the fee's fiat value is computed from the formatted fee
     * string parsed back to a double.
     */
    fun showFiatValue(coinPrice: Double) {
        val amount = txInfo?.amount?.toDouble() ?: 0.0
        val fiat = amount * coinPrice
        binding.tvMoney.text = "≈" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(fiat, 2)
        binding.llTx.tvAmount.text = "${txInfo?.amount} ${txInfo?.coinSymbol}(${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(fiat, 2)})"
        binding.toolBarVg.volumeText.text = "(${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(fiat, 2)})"
        val fee = PriceUtil.toDivideToString((txInfo?.fee ?: 0L).toDouble(), 10.0.pow(txInfo?.coinDecimals ?: 8))
        val feeFiat = coinPrice * fee.toDouble()
        binding.llTx.tvFee.text = "$fee BTC(${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(feeFiat, 2)})"
    }

    fun showSignInfo() {
        // Keys are sorted by the position of their public key in the multisig script, so rows
        // follow script order; keys not found get index -1 and sort first.
        val keys = FastJsonUtil.toList(walletInfo?.keystoreJson, MultiSigKeyInfo::class.java)
        val btc = BtcAccountUtils
        val pubKeys = btc.getPubKeys(Script.parse(ByteUtils.parseHex(walletInfo?.multiSigScript ?: "")))
        if (keys.size > 1) {
            keys.sortBy {
                pubKeys.indexOf(it.key)
            }
        }
        // Fills a missing address or remark from a locally held wallet with the same public key,
        // changing the entries in place before the adapter gets them.
        keys.forEach {
            if (it.address.isNullOrEmpty() || it.remark.isNullOrEmpty()) {
                val walletInfo = btc.getWalletInfoByPubKey(it.key, "brc20")
                if (walletInfo != null) {
                    if (it.address.isNullOrEmpty()) {
                        it.address = walletInfo.address
                    }
                    if (it.remark.isNullOrEmpty()) {
                        it.remark = walletInfo.name
                    }
                }
            }
        }
        signAdapter.setSigned(signatures.keys.toMutableList())
        signAdapter.setListener(object : MultiSigSignAdapter.OnSignListener {
            // The scanner returns its text to onActivityResult under request code 200.
            override fun onScan() {
                val intent = Intent(activity, WalletScanActivity::class.java)
                intent.putExtra("return_result", true)
                activity.startActivityForResult(intent, 200)
            }

            // Decodes the raw transaction again on each tap and returns silently when it has no
            // inputs or the wallet has no script. Local signing reports its result through
            // applySignedInfo. Otherwise the encrypted signing request is drawn as a 200dp QR code
            // off the main thread and shown to the named signer.
            override fun onSign(isLocal: Boolean, item: MultiSigKeyInfo, signer: String) {
                val btcTx = Transaction.read(ByteBuffer.wrap(ByteUtils.parseHex(txInfo?.rawTransaction)))
                val script = walletInfo?.multiSigScript
                if (btcTx.inputs.isEmpty()
                    || script.isNullOrEmpty()
                ) {
                    return
                }
                val signInfo = BtcTransferUtils.createUnSignInfo(btcTx, script, item.key, txInfo)
                if (isLocal) {
                    BtcTransferUtils.partSignTx(activity, signInfo, object : BtcTransferUtils.OnSignedListener {
                        override fun onError() {
                            Toast.makeText(activity, getString(R.string.wallet_multisig_sign_error_text), Toast.LENGTH_SHORT).show()
                        }

                        override fun onSigned(signedInfo: MultiSigSignInfo) {
                            applySignedInfo(signedInfo)
                        }
                    })
                } else {
                    scope.launch {
                        val size = AveDimenUtils.dp2px(activity, 200f)
                        val bitmap = withContext(Dispatchers.IO) {
                            val signatureStr = BtcTransferUtils.aesEncrypt(signInfo)
                            signatureStr.toEncodeQrBitmap(size)
                        }
                        // A null bitmap means the QR encoding failed, and no dialog is shown.
                        if (bitmap == null) {
                            return@launch
                        }
                        MultiSigDialogUtils.showPartSignDialog(activity, signer, bitmap)
                    }
                }
            }
        })
        signAdapter.setKeys(keys)
        binding.llSign.txRecycler.adapter = signAdapter
    }

    /**
     * Remaining signatures are max(required minus collected, 0); with 2-of-3 and one signature,
     * one more is needed and the button stays disabled.
     */
    fun refreshSignState() {
        signAdapter.setSigned(signatures.keys.toMutableList())
        val minSignNumber = BtcAccountUtils.getMinSigNumber(walletInfo?.multiSigScript ?: "")
        val maxSignNumber = BtcAccountUtils.getMaxSigNumber(walletInfo?.multiSigScript ?: "")
        val number = (minSignNumber - signatures.size).coerceAtLeast(0)
        binding.llSign.tvNeedSign.text = String.format(getString(R.string.wallet_transfer_need_sign_number), number)
        binding.btnTx.text = String.format(getString(R.string.wallet_transfer_send_title), signatures.size, maxSignNumber)
        val isEnable = binding.btnTx.isEnabled
        binding.btnTx.isEnabled = number == 0
        // Compares against the earlier state, so the toast fires only when the button goes from
        // disabled to enabled, not on every refresh.
        if (!isEnable && binding.btnTx.isEnabled) {
            Toast.makeText(activity, getString(R.string.wallet_multisig_sign_min_text), Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyWalletAddress(view: View) {
        AveAppUtils.copy(activity, walletInfo?.address ?: "")
    }

    private fun copyTxAddress(view: View) {
        AveAppUtils.copy(activity, txInfo?.toAddress ?: "")
    }

    private fun copyTxId(view: View) {
        AveAppUtils.copy(activity, txInfo?.txId ?: "")
    }

    /**
     * Returns without feedback when the transaction has no inputs or the address, script or
     * signature map is empty.
     */
    private fun broadcastTx(view: View) {
        val btcTx = Transaction.read(ByteBuffer.wrap(ByteUtils.parseHex(txInfo?.rawTransaction)))
        val address = txInfo?.fromAddress ?: ""
        val script = walletInfo?.multiSigScript ?: ""
        if (btcTx.inputs.isEmpty()
            || address.isEmpty()
            || script.isEmpty()
            || signatures.isEmpty()
        ) {
            return
        }
        // Dismissed right after completeTx returns, before the result checks, so every result path
        // closes the loading dialog.
        val loading = AveDialogUtils.showAveLoadingDialog(activity)
        scope.launch {
            val txId = withContext(Dispatchers.IO) {
                BtcTransferUtils.completeTx(btcTx, script, signatures)
            }
            loading.dismiss()
            // completeTx returns either a transaction id or error text. Empty output and text
            // containing "RPC error" get the generic message, while the missing-or-spent case gets
            // its own.
            if (txId == null || txId.isEmpty()) {
                Toast.makeText(activity, getString(R.string.txs_error), Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (txId.contains("bad-txns-inputs-missingorspent")) {
                Toast.makeText(activity, getString(R.string.wallet_multisig_error_missingorspent_text), Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (txId.contains("RPC error")) {
                Toast.makeText(activity, getString(R.string.txs_error), Toast.LENGTH_SHORT).show()
                return@launch
            }
            // On success the pending record is deleted by id before the transfer record is saved
            // and the detail screen replaces this one.
            val daoSession = AveDexApplication.instance.daoSession
            daoSession.multiSigTxInfoDao.deleteByKey(txInfo!!.id)
            val transferInfo = saveTransferInfo(txId)
            AveCacheData.monitorLoaded = true
            val intent = Intent(activity, TransactionDetailActivity::class.java)
            intent.putExtra("transfer_info", transferInfo)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds a transfer record from the pending transaction with the given hash and the current
     * time, inserts it through the application's DAO session, and returns it for the intent extra.
     */
    fun saveTransferInfo(transactionHash: String): AveTransferInfo {
        val transferInfo = AveTransferInfo()
        transferInfo.from = txInfo?.fromAddress ?: ""
        transferInfo.to = txInfo?.toAddress ?: ""
        transferInfo.amount = txInfo?.amount ?: ""
        transferInfo.symbol = txInfo?.coinSymbol
        transferInfo.token = txInfo?.coinToken
        transferInfo.chain = txInfo?.coinChain
        transferInfo.transactionHash = transactionHash
        transferInfo.timestamp = System.currentTimeMillis()
        val daoSession = (application as AveDexApplication).daoSession
        daoSession.insert(transferInfo)
        return transferInfo
    }

    /**
     * Only request code 200 is handled, and only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            200 -> {
                val codes = data?.getStringExtra("result")
                if (codes.isNullOrEmpty()) {
                    Toast.makeText(activity, getString(R.string.wallet_multisig_tx_scan_error_text), Toast.LENGTH_SHORT).show()
                    return
                }
                // A payload must look like a JSON object, carry type "multisign_transfer_sign" and
                // decrypt to a valid signature. Every other case, including parse exceptions, ends
                // in the same scan error toast.
                if (codes.startsWith("{") && codes.endsWith("}")) {
                    try {
                        val json = JSON.parseObject(codes)
                        if (TextUtils.equals(json.getString("type"), "multisign_transfer_sign")) {
                            val signInfo = BtcTransferUtils.aesDecrypt(json)
                            if (signInfo != null && !signInfo.isInvalid()) {
                                applySignedInfo(signInfo)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Toast.makeText(activity, getString(R.string.wallet_multisig_tx_scan_error_text), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Rejects a signature whose tx id, public key or signatures are empty, whose tx id differs
     * from this transaction, or whose key the adapter flags through isErrorKey. An accepted
     * signature overwrites that key's entry, is persisted through updateTxSignature, and refreshes
     * the sign state.
     */
    fun applySignedInfo(signedInfo: MultiSigSignInfo, isToast: Boolean = true) {
        if (signedInfo.txId.isNullOrEmpty()
            || signedInfo.publicKey.isNullOrEmpty()
            || signedInfo.signatures.isNullOrEmpty()
            || signedInfo.txId != txInfo?.txId
            || signAdapter.isErrorKey(signedInfo.publicKey)
        ) {
            if (isToast) {
                Toast.makeText(activity, getString(R.string.wallet_multisig_tx_scan_error_text), Toast.LENGTH_SHORT).show()
            }
            return
        }
        signatures[signedInfo.publicKey] = BtcTransferUtils.parseSignature(signedInfo.signatures)
        BtcTransferUtils.updateTxSignature(txInfo, signatures)
        refreshSignState()
    }

    /**
     * Cancelling the scope stops any unfinished QR or broadcast coroutine once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    companion object {

    }
}
