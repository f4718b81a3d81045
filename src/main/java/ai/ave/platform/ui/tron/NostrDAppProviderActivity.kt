package ai.ave.platform.ui.tron

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.wallet.AveTransferInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.TransactionDetailActivity
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AESEncrypt
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper
import ai.ave.platform.wallet.chain.btc.NostrJsHelper
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

class NostrDAppProviderActivity : BaseActivity() {

    lateinit var mContentWv: BridgeWebView
    lateinit var mDAppParams: DAppParams
    lateinit var walletInfo: AveWalletInfo
    lateinit var walletPublicKey: String
    val logTag = "nostr_log"
    var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_unisat_web_provider
    }

    override fun init(savedInstanceState: Bundle?) {
        mDAppParams = intent.getSerializableExtra("params") as DAppParams
        titleView.text = mDAppParams.title
        walletInfo = AveAppUtils.getAppWalletInfo(activity).clone()
        mContentWv = findViewById(R.id.webview)
        mContentWv.settings.javaScriptEnabled = true
        mContentWv.settings.domStorageEnabled = true
        mContentWv.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                if (mDAppParams.useWebTitle && mDAppParams.title.isNullOrEmpty()) {
                    titleView.text = title
                }
            }
        }

        mContentWv.webViewClient = object : BridgeWebViewClient(mContentWv) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mContentWv.evaluateJavascript(
                    BridgeUtil.assetFile2Str(
                        activity, "nostr/nostr.umd.min.js"
                    )
                ) { result: String? -> Log.e(logTag, "tronWeb2.js load result: $result") }
            }
        }
        mContentWv.registerHandler(
            "nostr_request"
        ) { s: String, function: CallBackFunction -> handleNostrRequest(s, function) }
        mContentWv.registerHandler(
            "app_back"
        ) { s: String, function: CallBackFunction -> handleAppBack(s, function) }
        mContentWv.registerHandler(
            "app_open_tx_detail"
        ) { s: String, function: CallBackFunction -> openTxDetail(s, function) }
        mContentWv.addJavascriptInterface(this, "_tw_")

        mContentWv.loadUrl(mDAppParams.url)

    }

    private fun handleNostrRequest(s: String, function: CallBackFunction) {
        Log.i(logTag, "nostr_request: $s")
        var jsonObject = JSONObject.parseObject(s)
        var nostrMethod = jsonObject.getString("method")
        var params = jsonObject.getJSONObject("params")
        when (nostrMethod) {
            "getPublicKey" -> {
                if (!WalletConfig.isObserveWallet(walletInfo) && WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                    NostrJsHelper.getAddressAndPublicKeyFromMnemonic(walletInfo.mnemonic, object :
                        NostrJsHelper.OnAccountMethodCallback {
                        override fun onResult(data: String) {
                            var dataJsonObject = JSONObject.parseObject(data)
                            if (dataJsonObject.containsKey("address") && dataJsonObject.containsKey("privateKey")) {
                                walletInfo.address = dataJsonObject.getString("address")
                                walletInfo.privateKey = dataJsonObject.getString("privateKey")
                                walletPublicKey = dataJsonObject.getString("publicKey")
                            }
                            function.onCallBack(walletPublicKey)
                        }
                    })
                } else {
                    AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
                }
            }
            "nip04_encrypt" -> {
                var message = params.getString("message")
                AveDialogUtils.showSignatureContentDialog(activity,
                    walletInfo,
                    message,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            NostrJsHelper.nip04Encrypt(walletInfo.privateKey,
                                params.getString("pubkey"),
                                message,
                                object : NostrJsHelper.OnAccountMethodCallback {
                                    override fun onResult(data: String) {
                                        function.onCallBack(data)
                                    }
                                })
                        }

                        override fun onCancel() {}
                    })
            }
            "signEvent" -> {
                var eventJson = JSONObject.toJSONString(params)
                AveDialogUtils.showSignatureContentDialog(activity,
                    walletInfo,
                    eventJson,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            NostrJsHelper.signEvent(walletInfo.privateKey,
                                eventJson,
                                object : NostrJsHelper.OnAccountMethodCallback {
                                    override fun onResult(data: String) {
                                        function.onCallBack(data)
                                    }
                                })
                        }

                        override fun onCancel() {}
                    })
            }
            "bf_key" -> {
                var message = if ("nip04_encrypt" == params.getString("method")) {
                    params.getJSONObject("params").getString("message")
                } else {
                    params.getString("params")
                }
                AveDialogUtils.showSignatureContentDialog(activity,
                    walletInfo,
                    message,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            AveDialogUtils.showPayAuthorizeDialog(activity,
                                walletInfo,
                                object : AveDialogUtils.OnConfirmListener() {
                                    override fun onConfirm() {
                                        // The first 16 characters of the public key serve as both AES key and IV
                                        var randomKey = walletPublicKey.substring(0, 16)
                                        var buffPrivateKey =
                                            AESEncrypt.encrypt(walletInfo.privateKey,
                                                randomKey,
                                                randomKey)

                                        function.onCallBack(buffPrivateKey)
                                    }
                                })
                        }

                        override fun onCancel() {}
                    })

            }
        }
    }

    private fun handleAppBack(s: String, function: CallBackFunction) {
        setResult(RESULT_OK)
        finish()
    }

    private fun openTxDetail(s: String, function: CallBackFunction) {
        var jsonObject = JSONObject.parseObject(s)
        var transferInfo = AveTransferInfo()
        transferInfo.amount = jsonObject.getString("amount")
        transferInfo.from = jsonObject.getString("from")
        transferInfo.to = jsonObject.getString("to")
        transferInfo.symbol = jsonObject.getString("symbol")
        transferInfo.transactionHash = jsonObject.getString("transactionHash")
        transferInfo.chain = walletInfo.chainDefault
        transferInfo.timestamp = System.currentTimeMillis()
        var intent = Intent(activity, TransactionDetailActivity::class.java)
        intent.putExtra("transfer_info", transferInfo)
        startActivity(intent)
        finish()
    }

    @JavascriptInterface
    fun appGetContactListV2(chain: String): String? {
        if (!AveAppUtils.isAppPageUrl(activity, mDAppParams.url, true)) return null
        return AveWalletUtils.getContactBookAddressList(activity, chain)
    }

    class CallOpenApiCallback : HttpResponseCallback<String>() {

        lateinit var callback: CallBackFunction

        override fun onError(errorCode: Int, errorMessage: String?) {
            TODO("Not yet implemented")
        }

        override fun onSuccess(response: String?) {
            callback.onCallBack(response)
        }
    }


    fun requestBroadcastTx(rawTx: String, function: CallBackFunction) {
        val params: MutableMap<String, Any> = HashMap()
        params["rawtx"] = rawTx
        OkHttpClientManager.getInstance()
            .requestByPost(activity,
                "https://api.unisat.io/wallet-v4/tx/broadcast",
                params,
                object : HttpResponseCallback<String>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(logTag, "broadcastTx error: $errorCode, $errorMessage")
                        loadingDialog?.dismiss()
                    }

                    override fun onSuccess(response: String) {
                        Log.e(logTag, "broadcastTx success: $response")
                        loadingDialog?.dismiss()
                        function.onCallBack(JSON.parseObject(response).getString("result"))
                    }
                })
    }

    fun requestDecodePsbtHex(psbtHex: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["psbtHex"] = psbtHex
        OkHttpClientManager.getInstance()
            .requestByPost(activity,
                "https://api.unisat.io/wallet-v4/tx/decode",
                params,
                object : HttpResponseCallback<String>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(logTag, "tx/decode error: $errorCode, $errorMessage")
                    }

                    override fun onSuccess(response: String) {
                        Log.e(logTag, "tx/decode success: $response")
                    }
                })
    }

    fun requestTokenBalance(ticker: String, address: String, callback: BtcWalletJsHelper.OnJsonCallback) {
        val requestUrl = "https://api.unisat.io/wallet-v4/brc20/token-summary?address=$address&ticker=$ticker"
        OkHttpClientManager.getInstance().requestByGet(activity, requestUrl, object : HttpResponseCallback<String>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(logTag, "token-summary error: $errorCode, $errorMessage")
                loadingDialog?.dismiss()
            }

            override fun onSuccess(response: String) {
                Log.e(logTag, "token-summary success: $response")
                val tokenBalance = JSON.parseObject(response).getJSONObject("result")
                    .getJSONObject("tokenBalance").getString("availableBalance")
                requestFeeRate(tokenBalance, callback)
            }
        })
    }

    fun requestFeeRate(tokenBalance: String, callback: BtcWalletJsHelper.OnJsonCallback) {
        OkHttpClientManager.getInstance()
            .requestByGet(
                activity,
                "https://api.unisat.io/wallet-v4/default/fee-summary",
                object : HttpResponseCallback<String>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(logTag, "feeRate error: $errorCode, $errorMessage")
                        loadingDialog?.dismiss()
                    }

                    override fun onSuccess(response: String) {
                        Log.e(logTag, "feeRate success: $response")
                        loadingDialog?.dismiss()
                        val feeRateJSONArray = JSON.parseObject(response).getJSONObject("result")
                            .getJSONArray("list")
                        showInscribeTransferDialog(tokenBalance, feeRateJSONArray, callback)
                    }
                })
    }

    fun showInscribeTransferDialog(
        tokenBalance: String, feeRateJSONArray: JSONArray, callback: BtcWalletJsHelper.OnJsonCallback
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_btc_inscribe_transfer, null)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
        var feeSelectedPosition = if (feeRateJSONArray.size > 2) 1 else 0

        val gvFeeRate = view.findViewById<GridView>(R.id.gv_fee_rate)
        gvFeeRate.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            feeSelectedPosition = position
            (gvFeeRate.adapter as BaseAdapter).notifyDataSetChanged()
        }
        gvFeeRate.adapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return feeRateJSONArray.size
            }

            override fun getItem(position: Int): Any? {
                return null
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val itemView =
                    LayoutInflater.from(activity).inflate(R.layout.item_btc_fee_rate, null)
                val feeRateObj = feeRateJSONArray.get(position) as JSONObject
                val color = ContextCompat.getColor(
                    activity,
                    if (feeSelectedPosition == position) R.color.colorAccent else R.color.text_color_gray_light
                )
                itemView.background = ContextCompat.getDrawable(
                    activity,
                    if (feeSelectedPosition == position) R.drawable.shape_round_border_blue else R.drawable.shape_gray_light_round_border
                )
                val tvSpeed = itemView.findViewById<TextView>(R.id.tv_speed)
                tvSpeed.text = feeRateObj.getString("title")
                tvSpeed.setTextColor(color)
                val tvFeeRate = itemView.findViewById<TextView>(R.id.tv_fee_rate)
                tvFeeRate.text = feeRateObj.getString("feeRate") + " sat/vB"
                tvFeeRate.setTextColor(color)
                val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
                tvTime.text = feeRateObj.getString("desc")
                tvTime.setTextColor(color)
                return itemView
            }
        }

        val edtHexInputAmount = view.findViewById<EditText>(R.id.edt_input_amount)
        val tvInputAll = view.findViewById<View>(R.id.tv_input_all)
        tvInputAll.setOnClickListener { v: View? -> edtHexInputAmount.setText(tokenBalance) }
        val tvAvailableBalance = view.findViewById<TextView>(R.id.tv_available_balance)
        tvAvailableBalance.text = tokenBalance
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { v: View? ->
            if (!TextUtils.isEmpty(edtHexInputAmount.text) && edtHexInputAmount.text.toString()
                    .toLong() <= tokenBalance.toLong()
            ) {
                AveDialogUtils.showPayAuthorizeDialog(
                    activity, walletInfo, object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            val params: MutableMap<String, Any> = HashMap()
                            params["amount"] = edtHexInputAmount.text.toString()
                            val feeRatePosition =
                                feeRateJSONArray.get(feeSelectedPosition) as JSONObject
                            params["feeRate"] = feeRatePosition.getLong("feeRate")
                            callback.onCallback(JSON.parseObject(JSON.toJSONString(params)))
                            dialog.dismiss()
                            loadingDialog?.show()
                        }
                    })
            }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.setView(view)
        dialog.show()
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        var attributes: WindowManager.LayoutParams? = null
        if (window != null) {
            attributes = window.attributes
        }
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = HardwareUtils.getScreenSize(activity)[0]
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = attributes
    }
}
