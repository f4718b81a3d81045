/*
 * Shows a multi-signature BTC transfer, received as a MultiSigSignInfo under "tx_info", and lets
 * the user add a signature to it. initViews stores signInfo first, because every binding, copy and
 * signing method reads it. It then fills the amount, address and detail views, and posts a price
 * request whose success callback rewrites the amount and fee text with fiat values. Signing passes
 * signInfo to BtcTransferUtils.partSignTx. A signed result is encrypted and drawn as a QR bitmap
 * on the IO dispatcher, then shown in a dialog. The scope is cancelled in onDestroy so that work
 * does not outlive the screen.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityMultisigTransferSignBinding
import ai.ave.platform.ext.toEncodeQrBitmap
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MultiSigSignInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.multisig.BtcTransferUtils
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.MultiSigDialogUtils
import ai.ave.platform.util.PriceUtil
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow

/**
 * 二次签名再签名 转账取消 确认签名页面
 */

class MultiSigTransferSignActivity : BaseBindingActivity<ActivityMultisigTransferSignBinding>() {

    companion object {}

    /**
     * Null until initViews runs, and read with safe calls everywhere except signTransaction, which
     * needs it to be present.
     */
    private var signInfo: MultiSigSignInfo? = null
    /**
     * Coroutines launched here start on the main thread, so they can touch views directly.
     */
    private val scope = MainScope()

    /**
     * 复制源地址
     */
    fun copyFromAddress(view: View) {
        // With no info, an empty string is copied.
        AveAppUtils.copy(activity, signInfo?.fromAddress ?: "")
    }

    /**
     * 复制目标地址
     */
    fun copyToAddress(view: View) {
        AveAppUtils.copy(activity, signInfo?.toAddress ?: "")
    }

    /**
     * 绑定交易详情信息
     */
    private fun bindTransferDetails() {
        // 绑定金额
        binding.llTx.tvAmount.text = "${signInfo?.amount} ${signInfo?.coinSymbol}"
        // 绑定创建时间
        val createTime = signInfo?.createTime ?: System.currentTimeMillis()
        // A missing createTime falls back to the current time, so both the creation and the expiry
        // text are then based on now.
        binding.llTx.tvCreateTime.text =
            AveDateUtils.formatByMilliSecond(createTime, "yyyy/MM/dd HH:mm:ss")
        // 绑定过期时间 一天后
        val oneDay = 24 * 3600 * 1000L
        // The expiry is only displayed, computed as creation plus 86,400,000 ms, so creation at
        // time T shows T plus 24 hours.
        binding.llTx.tvEndTime.text =
            AveDateUtils.formatByMilliSecond(createTime + oneDay, "yyyy/MM/dd HH:mm:ss")
        // 绑定交易手续费
        val decimals = signInfo?.coinDecimals ?: 8
        // The fee is held in smallest units and divided by 10^decimals; for example, fee 1500 with
        // the default 8 decimals is 1500 / 100000000 = 0.000015.
        val fee = PriceUtil.toDivideToString(
            (signInfo?.fee ?: 0L).toDouble(),
            10.0.pow(decimals)
        )
        binding.llTx.tvFee.text = fee + " BTC"
        // 绑定交易 txId 交易hash
        binding.llTx.tvTxHash.text = AveAppUtils.formatBrc20TokenAddress(signInfo?.txId)
        // The label shows a formatted hash, but a tap copies the full txId.
        binding.llTx.tvTxHash.setOnClickListener { copyTxId(it) }
    }

    /**
     * 复制交易ID
     */
    fun copyTxId(view: View) {
        AveAppUtils.copy(activity, signInfo?.txId ?: "")
    }

    /**
     * 更新法币金额
     */
    fun updateFiatAmounts(coinPrice: Double) {
        // 绑定法币总金额
        val fiatAmount = (signInfo?.amount?.toDouble() ?: 0.0) * coinPrice
        // The fiat value is amount times price; for example, amount 0.5 at price 60000 gives
        // 30000, formatted to 2 decimals.
        binding.tvMoney.text = "≈${PriceUtil.getCurrencySymbol()}" +
                "${PriceUtil.formatPriceByRate(fiatAmount, 2)}"
        // 绑定交易金额
        binding.llTx.tvAmount.text =
            "${signInfo?.amount} ${signInfo?.coinSymbol}(" +
                    "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(fiatAmount, 2)})"
        // 绑定交易手续费
        val decimals = signInfo?.coinDecimals ?: 8
        val fee = PriceUtil.toDivideToString(
            (signInfo?.fee ?: 0L).toDouble(),
            10.0.pow(decimals)
        )
        // The fee in coin units times the price; for example, 0.000015 × 60000 = 0.9. The !!
        // relies on toDivideToString returning a value.
        val feeAmount = coinPrice * fee!!.toDouble()
        binding.llTx.tvFee.text =
            fee + " BTC(${PriceUtil.getCurrencySymbol()}" +
                    "${PriceUtil.formatPriceByRate(feeAmount, 2)})"
    }

    /**
     * 绑定视图
     */
    private fun initView() {
        // 绑定代币图片 -
        AveAppUtils.loadCoinIcon(
            activity,
            signInfo?.coinLogoUrl,
            signInfo?.coinChain,
            signInfo?.coinToken,
            signInfo?.coinSymbol,
            binding.ivToken,
            null,
            -1,
            -1
        )
        // 绑定金额
        binding.tvAmount.text = "-${signInfo?.amount} ${signInfo?.coinSymbol}"
        // 绑定地址
        bindAddresses()
        // 绑定交易详情
        bindTransferDetails()
        // 取消
        binding.btnCancel.setOnClickListener {
            // Closes without setting a result, the same as closePage.
            closeOnBack(it)
        }
        // 签名
        binding.btnSign.setOnClickListener {
            signTransaction(it)
        }
    }

    /**
     * 关闭页面
     */
    fun closePage(view: View) {
        finish()
    }

    /**
     * 返回
     */
    fun closeOnBack(view: View) {
        finish()
    }

    /**
     * 签名交易
     */
    fun signTransaction(view: View) {
        // 签名入口
        BtcTransferUtils.partSignTx(activity, signInfo!!, object : BtcTransferUtils.OnSignedListener {
            override fun onError() {
                    // A failed signature only shows a short toast, and the page stays open for
                    // another attempt.
                    Toast.makeText(
                        activity,
                        getString(R.string.wallet_multisig_sign_error_text),
                        Toast.LENGTH_SHORT
                    ).show()
            }

            override fun onSigned(result: MultiSigSignInfo) {
                scope.launch {
                    // 200 dp is turned into pixels on the main thread and used as the QR size.
                    val dp200 = AveDimenUtils.dp2px(activity, 200f)
                    // 二维码转为bitmap
                    val bitmap = withContext(Dispatchers.IO) {
                        // 加密
                        val enStr = BtcTransferUtils.aesEncrypt(result)
                        // The encrypted text of the signed result is what gets encoded; a null
                        // bitmap ends the coroutine without a dialog.
                        enStr.toEncodeQrBitmap(dp200)
                    } ?: return@launch
                    // 展示签名完成后的弹框
                    MultiSigDialogUtils.showSignedDialog(
                        activity,
                        signInfo?.fromAddress ?: "",
                        bitmap
                    )
                }
            }
        })
    }

    /**
     * 请求币价信息
     */
    private fun requestPrice() {
        // 构造请求参数
        val tokenId = "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599-eth"
        // The fixed token id above is sent as a one-element list under "token_ids", whatever coin
        // signInfo carries.
        val tokenIds = ArrayList<String>()
        tokenIds.add(tokenId)
        val paramMap = hashMapOf<String, Any>()
        paramMap["token_ids"] = tokenIds
        // 进行网络请求
        OkHttpClientManager.getInstance().requestByPost(
            activity,
            "/v1/tokens/price",
            paramMap,
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String) {
                    val jsonObject = JSON.parseObject(response)
                    // The response is keyed with underscores in place of the hyphen, so an id
                    // "a-b" is looked up as "a_b".
                    val key = tokenId.replace("-", "_")
                    if (jsonObject.containsKey(key)) {
                        // If the key is missing, the views keep their text without fiat values.
                        val price = jsonObject.getJSONObject(key).getDouble("current_price_usd")
                        updateFiatAmounts(price)
                    }
                }

                // Errors are ignored, and the amount and fee stay in coin units only.
                override fun onError(errorCode: Int, errorMessage: String) {

                }
            })
    }

    /**
     * 绑定源地址和目标地址
     */
    private fun bindAddresses() {
        // The name labels are hidden, so only the formatted addresses show.
        binding.llAddress.tvPayName.visibility = View.GONE
        binding.llAddress.tvReceiveName.visibility = View.GONE
        binding.llAddress.tvPayAddress.text =
            AveAppUtils.formatBrc20TokenAddress(signInfo?.fromAddress ?: "")
        binding.llAddress.tvReceiveAddress.text =
            AveAppUtils.formatBrc20TokenAddress(signInfo?.toAddress ?: "")
        // 复制地址
        binding.llAddress.tvPayAddress.setOnClickListener(this::copyFromAddress)
        // A tap copies the full address rather than the formatted text.
        binding.llAddress.tvReceiveAddress.setOnClickListener(this::copyToAddress)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before any binding, because every method below reads signInfo.
        signInfo = intent.getParcelableExtra<MultiSigSignInfo>("tx_info")
        // 头部
        binding.toolBarVg.tvPageTitle.text = getString(R.string.wallet_transfer_detail_title)
        binding.toolBarVg.tvPageClose.setOnClickListener(this::closePage)
        // 请求币价绑定金额格式
        requestPrice()
        // 绑定视图
        initView()
        // 请求币价绑定
        requestPrice()
    }

    override fun getViewBinding(): ActivityMultisigTransferSignBinding {
        return ActivityMultisigTransferSignBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any QR job still running, so no dialog is shown after the activity is gone.
        scope.cancel()
    }
}
