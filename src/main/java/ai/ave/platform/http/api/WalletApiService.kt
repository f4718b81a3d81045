/*
 * Sends the whale-tracking and address-remark requests on behalf of the current wallet, whose
 * address comes from AveAppUtils on every call. Add, delete and remark requests post a parameter
 * map through OkHttpClientManager, while the tracking list is fetched with a GET whose parameters
 * sit in the query string. Results go straight to the caller's HttpResponseCallback, except for
 * remark editing, which wraps the callback so a successful reply is also passed to
 * WalletAddressRemarkUtils. The class holds no state besides its shared instance.
 */
package ai.ave.platform.http.api

import ai.ave.platform.AveDexApplication
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WhaleTrackingAddressInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.WalletAddressRemarkUtils
import android.content.Context

class WalletApiService {
    companion object {
        @JvmField
        val instance = WalletApiService()
    }

    /**
     * 添加鲸鱼追踪
     */
    fun requestAddTrackingAddress(
        context: Context,
        address: String,
        chain: String,
        name: String,
        tokenId: String,
        callBack: HttpResponseCallback<String>
    ) {
        val params = HashMap<String, Any>()
        val walletAddress = AveAppUtils.getWalletAddress(context)
        params["address"] = walletAddress
        // The whale id joins the tracked address and chain with a hyphen, so address "0xabc" on
        // chain "bsc" becomes "0xabc-bsc".
        params["whale_id"] = "$address-$chain"
        params["token_id"] = tokenId
        params["name"] = name
        // A new tracking entry is always sent with an empty remark.
        params["remark"] = ""

        OkHttpClientManager.getInstance()
            .requestByPost(context, "/v2/whale/monitor/add", params, callBack)
    }

    /**
     * 删除鲸鱼追踪
     */
    fun requestDeleteTrackingAddress(
        context: Context,
        whaleId: String,
        tokenId: String,
        callBack: HttpResponseCallback<String>
    ) {
        val params = HashMap<String, Any>()
        val walletAddress = AveAppUtils.getWalletAddress(context)
        params["address"] = walletAddress
        params["whale_id"] = whaleId
        params["token_id"] = tokenId
        OkHttpClientManager.getInstance()
            .requestByPost(context, "/v2/whale/monitor/delete", params, callBack)
    }

    /**
     * 添加地址备注名
     */
    fun requestEditRemarkName(
        context: Context,
        remark: String,
        userAddress: String,
        chain: String,
        callBack: HttpResponseCallback<String>
    ) {
        // The wallet address is read through the application instance rather than the passed
        // context, and is kept for the success handler below.
        val walletAddress = AveAppUtils.getWalletAddress(AveDexApplication.instance)
        val params = HashMap<String, Any>()
        params["user_address"] = userAddress
        // If no wallet address is available, the !! throws before any request is sent.
        params["self_address"] = walletAddress!!
        params["remark"] = remark
        params["user_chain"] = chain
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v2api/walletinfo/v1/remark",
            params,
            object : HttpResponseCallback<String>() {
                // The caller is notified first and the remark is recorded afterwards; on error
                // nothing is recorded.
                override fun onSuccess(data: String?) {
                    callBack.onSuccess(data)
                    WalletAddressRemarkUtils.addRemark(
                        walletAddress,
                        userAddress,
                        chain,
                        remark
                    )
                }

                override fun onError(error: Int, msg: String?) {
                    callBack.onError(error, msg)
                }

            })
    }

    /**
     * 鲸鱼追踪列表
     */
    fun requestTrackingAddressList(
        context: Context,
        tokenId: String,
        callBack: HttpResponseCallback<ArrayList<WhaleTrackingAddressInfo>>
    ) {
        // Unlike the other calls, the wallet address and token id travel in the URL of a GET
        // request.
        OkHttpClientManager.getInstance().requestByGet(
            context,
            String.format(
                "/v2/whale/monitor?address=%s&token_id=%s",
                AveAppUtils.getWalletAddress(context),
                tokenId
            ),
            callBack
        )
    }
}
