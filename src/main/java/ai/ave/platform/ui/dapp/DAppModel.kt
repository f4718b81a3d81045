/*
 * Wraps the backend endpoints for DApp listings, favorites, coin lists and view records, and
 * passes the parsed results to listener interfaces supplied by the caller. Each method builds a
 * relative request path, often adding the wallet address when a wallet is connected. It then sends
 * a GET or POST through the OkHttpClientManager singleton and forwards the result to the matching
 * callback. Opening a DApp is a chain of calls: getDAppChainNode fetches the chain list,
 * checkDAppFavorite asks for the favorite status, and only then is the jump dialog shown. Favorite
 * toggling changes the passed DAppItemBean in place, and only when the request succeeds.
 */
package ai.ave.platform.ui.dapp

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.DAppOpInfo
import ai.ave.platform.ui.dapp.ext.showJumpDialog
import ai.ave.platform.ui.home.resp.HotCoinV2
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveAppUtils
import android.app.Activity
import android.content.Context
import android.widget.Toast

/**
 * Holds no fields, so each request is independent and a single instance can be shared.
 */
class DAppModel {
    interface CoinItemCallback {
        fun onHotCoinData(list: MutableList<HotCoinV2>?)
        fun onNftCoinData(list: MutableList<HotCoinV2>?)
    }

    interface FavoriteCallback {
        fun onResult(isSuccess: Boolean)
    }

    interface FeaturedCallback {
        fun onConfigData(tags: MutableList<DAppConfigTagBean>)
        fun onError(errorCode: Int, errorMessage: String)
    }

    interface FrequentUseCallback {
        fun onFrequentUseData(list: MutableList<DAppItemBean>?)
    }


    fun requestHotCoins(context: Context, isHot: Boolean, callback: CoinItemCallback?) {
        // isHot picks both the path and the callback method. true requests /v1/tokens/hot and
        // reports through onHotCoinData. false requests /v1/avenfts?chain=eth and reports through
        // onNftCoinData.
        val base = if (isHot) {
            "tokens/hot"
        } else {
            "avenfts?chain=eth"
        }
        val request = "/v1/$base"
        OkHttpClientManager.getInstance().requestByGet(
            context,
            request,
            object : HttpResponseCallback<MutableList<HotCoinV2>?>() {
                // Failures are dropped, so the callback is not called at all when the request
                // fails.
                override fun onError(errorCode: Int, errorMessage: String) {
                }

                override fun onSuccess(response: MutableList<HotCoinV2>?) {
                    if (isHot) {
                        callback?.onHotCoinData(response)
                    } else {
                        callback?.onNftCoinData(response)
                    }
                }

            })
    }

    interface DAppItemCallback {
        fun onData(list: MutableList<DAppItemBean>?)
        fun onError(errorCode: Int, errorMessage: String)
        fun onFavoriteStatus(isFavorite: Boolean, dAppId: Long)
        fun onChainList(list: MutableList<DAppConfigChainBean>?)
    }


    /**
     * Shared GET helper for every endpoint that returns a DApp list. Errors go to onError and
     * results go to onData.
     */
    private fun getDAppList(context: Context, url: String, callback: DAppItemCallback?) {
        OkHttpClientManager.getInstance().requestByGet(
            context,
            url,
            object : HttpResponseCallback<MutableList<DAppItemBean>?>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(response: MutableList<DAppItemBean>?) {
                    // Drops entries whose name is null or empty, and turns a null response into an
                    // empty list, so onData always gets a non-null list. Example: names ["A", "",
                    // null] become ["A"].
                    val list = response?.filter { it.name?.isNotEmpty() ?: false } ?: mutableListOf()
                    callback?.onData(list.toMutableList())
                }
            })
    }

    fun getTabList(context: Context, tag_id: String, chain_id: String, callback: DAppItemCallback) {
        // Ends the prefix with either & or ?, so the same chain_id/tag_id suffix can be appended
        // in both cases. Connected: /v2/dapp/list?address=X&chain_id=1&tag_id=2. Not connected:
        // /v2/dapp/list?chain_id=1&tag_id=2. The values are inserted without URL encoding.
        var request = if (AveAppUtils.isWalletConnected(context)) {
            "/v2/dapp/list?address=${AveAppUtils.getWalletAddress(context)}&"
        } else {
            "/v2/dapp/list?"
        }
        request += "chain_id=$chain_id&tag_id=$tag_id"
        getDAppList(context, request, callback)
    }

    fun getTabList(context: Context, tagId: String, callback: DAppItemCallback) {
        // Unlike the overload above, this one sends no chain_id and adds the address after tag_id.
        var request = "/v2/dapp/topDapps?tag_id=$tagId"
        if (AveAppUtils.isWalletConnected(context)) {
            request += "&address=${AveAppUtils.getWalletAddress(context)}"
        }
        getDAppList(context, request, callback)
    }

    fun getDAppChain(context: Context, tagId: String, callback: DAppItemCallback) {
        // The address is added whether or not a wallet is connected. A null response reaches
        // onChainList as an empty list.
        var request = "/v2/dapp/subTags?tag_id=$tagId&address=${AveAppUtils.getWalletAddress(context)}"
        OkHttpClientManager.getInstance().requestByGet(context, request, object :HttpResponseCallback<ArrayList<DAppConfigChainBean>?>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                callback.onError(errorCode,errorMessage)
            }

            override fun onSuccess(response: ArrayList<DAppConfigChainBean>?) {
                val chaintagList = response?.toMutableList() ?: mutableListOf()
                callback.onChainList(chaintagList)
            }

        })
    }

    fun getDAppChainNode(context: Activity, item: DAppItemBean,callback: DAppItemCallback?,checkChain:String? = null) {
        val dappId = item.id
        // A positive id means the item is known to the server. It goes through the chain lookup,
        // then the favorite check, and then the dialog. Any other id opens the page directly with
        // no network call.
        if(dappId > 0){
            // chain_ids comes from the item's chaintag, and address is left empty.
            val request = "/v2/dapp/chains?chain_ids=${item.chaintag}&address="
            OkHttpClientManager.getInstance().requestByGet(context,request, object :HttpResponseCallback<ArrayList<DAppConfigChainBean>>(){
                // If the chain lookup fails, the flow stops here and no dialog or page is shown.
                override fun onError(errorCode: Int, errorMessage: String) {

                }

                override fun onSuccess(response: ArrayList<DAppConfigChainBean>) {
                    checkDAppFavorite(context,item,callback,checkChain,response)
                }

            })
        }else{
            AveAppUtils.openDAppPage(
                context, item.url,
                item.name,
                item.icon,
                item.id,
                item.intro,
                item.intro_zh,
                true,
                "",
                null
            )
        }
    }

    /**
     * Second step of opening a known DApp. It sets item.is_favorite from the server before the
     * dialog is shown, so the dialog starts with the current state. It also passes this model and
     * the callback on so the dialog can make further requests.
     */
    private fun checkDAppFavorite(context: Activity,item:DAppItemBean,callback: DAppItemCallback?,
                          checkChain :String?,
                          chainList:ArrayList<DAppConfigChainBean>) {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        val address = AveAppUtils.getWalletAddress(context)
        params["address"] = address
        params["dapp_id"] = item.id
        OkHttpClientManager.getInstance().requestByPost(
            context,
                "/v3/dapp/fav/check",
            params,
            object : HttpResponseCallback<DAppOpInfo>() {
                override fun onSuccess(response: DAppOpInfo) {
                    item.is_favorite = response.is_fav
                    context.showJumpDialog(item,this@DAppModel,chainList,callback,checkChain)
                }

                // If the check fails, the dialog is never shown.
                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }


    /**
     * 查询关注
     */
    fun getFavoriteData(context: Context, callback: DAppItemCallback) {
        // Same pattern as the other list queries: the address is added only when a wallet is
        // connected, and results go through getDAppList.
        var request = "/v3/dapp/fav"
        if (AveAppUtils.isWalletConnected(context)) {
            request += "?address=${AveAppUtils.getWalletAddress(context)}"
        }
        getDAppList(context, request, callback)
    }

    /**
     *  查询常用数据
     */
    fun getFrequentUseData(context: Context, callback: DAppItemCallback, dataCallback: FrequentUseCallback?) {
        // Errors go to callback.onError, but data goes to dataCallback. If dataCallback is null, a
        // successful result is dropped. The same empty-name filter as getDAppList applies.
        var request = "/v2/dapp/accessRanking"
        if (AveAppUtils.isWalletConnected(context)) {
            request += "?address=${AveAppUtils.getWalletAddress(context)}"
        }
        OkHttpClientManager.getInstance().requestByGet(
            context,
            request,
            object : HttpResponseCallback<MutableList<DAppItemBean>?>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode, errorMessage)
                }

                override fun onSuccess(response: MutableList<DAppItemBean>?) {
                    val list = response?.filter { it.name?.isNotEmpty() ?: false } ?: mutableListOf()
                    dataCallback?.onFrequentUseData(list.toMutableList())
                }
            })
    }

    fun getHotRecommend(context: Context, callback: DAppItemCallback) {
        // Hot list query with an optional address, delivered through getDAppList.
        var request = "/v2/dapp/hot"
        if (AveAppUtils.isWalletConnected(context)) {
            request += "?address=${AveAppUtils.getWalletAddress(context)}"
        }
        getDAppList(context, request, callback)
    }

    fun onFavorite(context: Context, item: DAppItemBean, callback: FavoriteCallback?) {
        // Chooses the endpoint from the current state. Example: is_favorite false and id 0 posts
        // /v3/dapp/fav/add with url, name, icon and intro. When op_result is true, the item takes
        // the dapp_id the server returns and is_favorite becomes true.
        val isFavorite = item.is_favorite
        val newFavorite = !isFavorite
        val url = if (isFavorite) {
            "/v3/dapp/fav/delete"
        } else {
            "/v3/dapp/fav/add"
        }
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        val address = AveAppUtils.getWalletAddress(context)
        params["address"] = address
        params["dapp_id"] = item.id
        // Descriptive fields are sent only when adding an item that has no server id yet, so the
        // server has enough to create the record. A null name, icon or intro is sent as an empty
        // string.
        if (item.id <= 0 && !isFavorite) {
            params["url"] = item.url
            params["name"] = item.name ?: ""
            params["icon"] = item.icon ?: ""
            params["intro"] = item.intro ?: ""
        }
        OkHttpClientManager.getInstance().requestByPost(context, url, params,
            object : HttpResponseCallback<DAppOpInfo>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback?.onResult(false)
                }

                override fun onSuccess(response: DAppOpInfo?) {
                    // A toast is shown only when op_result is true. Its text follows the new
                    // state, either the favorite-added tip or the favorite-removed tip.
                    if (response?.op_result == true) Toast.makeText(
                        context,
                        context.getString(if (newFavorite) R.string.favorite_success_tip else R.string.favorite_cancel_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (response?.op_result == true) {
                        // The item is changed only on success, so after a failure or a false
                        // op_result the caller's bean keeps its old id and favorite flag.
                        item.id = response.dapp_id
                        item.is_favorite = newFavorite
                        callback?.onResult(true)
                    } else {
                        callback?.onResult(false)
                    }
                }
            })
    }


    /**
     * Posts a view record with the wallet address, the DApp id and the generated device id. Both
     * the result and any error are ignored.
     */
    fun recordeViewNumber(context: Context, dapp_id: Long) {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["address"] = AveAppUtils.getWalletAddress(context)
        params["dapp_id"] = dapp_id
        params["device_id"] = AveAppUtils.generateDeviceId(context)
        OkHttpClientManager.getInstance().requestByPost(
            context, "/v2/dapp/accessRecord", params, object : HttpResponseCallback<Boolean>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                }

                override fun onSuccess(response: Boolean?) {
                }

            })
    }

    fun getDAppConfig(context: Context, callback: FeaturedCallback?) {
        // Requests the tag configuration for the wallet's current address and chain. A null
        // response reaches onConfigData as an empty list.
        val request =
            "/v2/dapp/tags?address=${AveAppUtils.getWalletAddress(context)}&chain_id=${AveAppUtils.getWalletChain(context)}"
        OkHttpClientManager.getInstance().requestByGet(context, request,
            object : HttpResponseCallback<ArrayList<DAppConfigTagBean>>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(response: ArrayList<DAppConfigTagBean>?) {
                    val list = response?.toMutableList() ?: mutableListOf()
                    callback?.onConfigData(list)
                }

            })
    }


}
