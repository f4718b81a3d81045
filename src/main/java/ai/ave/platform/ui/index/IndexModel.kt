/*
 * Wraps the favourites and paid-subscription endpoints used by the index screen. Most methods read
 * the wallet address from the context and build either a GET query string or a POST map. Each
 * request goes through the shared OkHttpClientManager instance, and the parsed result is passed to
 * a caller-supplied callback interface. A null callback still sends the request but drops the
 * result. No state is kept between calls. On failure some methods report an error result, while
 * others do nothing at all.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.AveCacheData
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.GroupInfo
import ai.ave.platform.model.IndexRecommendInfo
import ai.ave.platform.model.SubscribeTabInfo
import ai.ave.platform.util.AveAppUtils
import android.content.Context

/**
 * Has no fields, so any instance behaves the same and can be created freely.
 */
class IndexModel {

    interface FavouriteGroupCallback{
        fun onFavouriteGroupList(response: ArrayList<GroupInfo>)
    }

    /**
     * Errors are ignored here, so on failure the callback is never invoked and the caller receives
     * nothing.
     */
    fun getFavouriteGroup(context:Context, callback:FavouriteGroupCallback?){
        var url = "/v3/tokens/favorite/%s/groups"
        // The address is inserted into the path, not the query; for example, address "0xabc"
        // yields "/v3/tokens/favorite/0xabc/groups".
        url = String.format(url, AveAppUtils.getWalletAddress(context))
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<ArrayList<GroupInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String) {}
            override fun onSuccess(response: ArrayList<GroupInfo>) {
                callback?.onFavouriteGroupList(response)
            }
        })
    }

    interface FavouriteGroupCoinCallback{
        fun onFavouriteCoinList(response: ArrayList<CoinInfo>)
    }

    /**
     * Only the exact string "token" selects the token endpoint; any other groupType, including a
     * differently cased "Token", goes to the NFT endpoint. groupId is formatted with %s, so 5
     * becomes "group=5".
     */
    fun requestFavouriteCoins(context: Context, groupType:String, groupId: Int, paysub_type: String, callback:FavouriteGroupCoinCallback?){
        var url: String
        if ("token" == groupType) {
            url = String.format("/v3/tokens/favorite?address=%s&group=%s&paysub_type=%s", AveAppUtils.getWalletAddress(context), groupId, paysub_type)
        } else {
            url = String.format("/v1/avenfts/favorite?address=%s&group=%s&paysub_type=%s", AveAppUtils.getWalletAddress(context), groupId, paysub_type)
        }
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<ArrayList<CoinInfo>>() {
            // Unlike getFavouriteGroup, a failure still calls back, with an empty list, so the
            // caller can tell the request has finished.
            override fun onError(errorCode: Int, errorMessage: String) {
                callback?.onFavouriteCoinList(ArrayList())
            }

            override fun onSuccess(response: ArrayList<CoinInfo>) {
                // The list goes through AveCacheData.transferCoinPriceChange before the callback
                // sees it, so listeners receive it only after that step.
                AveCacheData.transferCoinPriceChange(response)
                callback?.onFavouriteCoinList(response)
            }

        })
    }

    /**
     * One interface serves two requests, and each request fires only its own method, so an
     * implementer must handle both independently.
     */
    interface SubscribeCallback {
        fun onSubscribeRecommendList(list: List<IndexRecommendInfo>)
        fun onSubscribeTabList(response: List<IndexRecommendInfo>)
    }

    fun getSubscribeTabList(context: Context, callback:SubscribeCallback?){
        // Built by concatenation; the address is appended without any encoding step here.
        val url = "/v3/paysub/data/getusersub?user_address=" + AveAppUtils.getWalletAddress(context)
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<List<IndexRecommendInfo>>() {
            public override fun onError(errorCode: Int, errorMessage: String) {}
            public override fun onSuccess(response: List<IndexRecommendInfo>) {
                callback?.onSubscribeTabList(response)
            }
        })
    }

    /**
     * Sends no wallet address, so the request is the same for every user; errors are silently
     * dropped.
     */
    fun getSubscribeRecommendList(context: Context, callback: SubscribeCallback?){
        OkHttpClientManager.getInstance().requestByGet(context, "/v3/paysub/data/getcategory", object : HttpResponseCallback<List<IndexRecommendInfo>>() {
            override fun onSuccess(response: List<IndexRecommendInfo>) {
                callback?.onSubscribeRecommendList(response)
            }

            override fun onError(errorCode: Int, errorMessage: String) {}
        })
    }

    interface SubscribeResultCallback {
        fun onSubscribeResult(isSuccess: Boolean)
    }

    interface SubscribeDeleteCallback {
        fun onSubscribeDeleteResult(isSuccess: Boolean, type: String)
    }

    /**
     * The type is echoed back in both outcomes, so a caller with several deletions in flight can
     * tell which one finished.
     */
    fun deleteSubscribe(context: Context, type: String, callback: SubscribeDeleteCallback?){
        val signMap: HashMap<String, Any> = HashMap()
        val walletAddress = AveAppUtils.getWalletAddress(context)
        signMap["user_address"] = walletAddress
        signMap["paysub_type"] = type
        OkHttpClientManager.getInstance()
            .requestByPost(context, "/v3/paysub/data/delcategory", signMap, object : HttpResponseCallback<Any>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback?.onSubscribeDeleteResult(false, type)
                }

                override fun onSuccess(response: Any) {
                    callback?.onSubscribeDeleteResult(true, type)
                }
            })
    }

    /**
     * Sends the same two-key map as deleteSubscribe, but to the add endpoint, and reports only a
     * success flag.
     */
    fun addSubscribeCategory(context: Context, type: String, callback: SubscribeResultCallback?){
        val signMap: HashMap<String, Any> = HashMap()
        val walletAddress = AveAppUtils.getWalletAddress(context)
        signMap["user_address"] = walletAddress
        signMap["paysub_type"] = type
        OkHttpClientManager.getInstance()
            .requestByPost(context, "/v3/paysub/data/addcategory", signMap, object : HttpResponseCallback<Any>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback?.onSubscribeResult(false)
                }

                override fun onSuccess(response: Any) {
                    callback?.onSubscribeResult(true)
                }
            })
    }

    fun addSubscribeSub(context: Context, type: String, list: List<SubscribeTabInfo.SubscribeItemInfo>, callback: SubscribeResultCallback?){
        val signMap: HashMap<String, Any> = HashMap()
        // The list object is placed in the map as is, so how it is serialized is decided inside
        // requestByPost.
        signMap["tokens"] = list
        val walletAddress = AveAppUtils.getWalletAddress(context)
        signMap["user_address"] = walletAddress
        signMap["paysub_type"] = type
        OkHttpClientManager.getInstance().requestByPost(context, "/v3/paysub/data/addsub", signMap, object : HttpResponseCallback<Any>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                callback?.onSubscribeResult(false)
            }
            override fun onSuccess(response: Any) {
                callback?.onSubscribeResult(true)
            }
        })
    }

    /**
     * onSubscribeChain is fired by getSubscribeSub and onDeleteChain by deleteSubscribeSub.
     */
    interface SubscribeManageCallback{
        fun onSubscribeChain(list: List<SubscribeTabInfo.SubscribeTabItemInfo>)
        fun onDeleteChain(bean: SubscribeTabInfo.SubscribeTabItemInfo)
    }

    fun getSubscribeSub(context: Context, type: String, callback: SubscribeManageCallback?){
        var url = "/v3/paysub/data/getsub?user_address="
        url += AveAppUtils.getWalletAddress(context)
        // The type is appended raw; for example, "vip" gives "...&paysub_type=vip".
        url += "&paysub_type=$type"
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<List<SubscribeTabInfo.SubscribeTabItemInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String) {}
            override fun onSuccess(response: List<SubscribeTabInfo.SubscribeTabItemInfo>) {
                callback?.onSubscribeChain(response)
            }
        })
    }

    fun deleteSubscribeSub(context:Context, bean: SubscribeTabInfo.SubscribeTabItemInfo, callback: SubscribeManageCallback?){
        // 删除订阅子项
        val signMap: HashMap<String, Any> = HashMap()
        // The item is identified by the bean's own id and paysub_type, not by a separate type
        // argument.
        signMap["id"] = bean.id
        signMap["user_address"] = AveAppUtils.getWalletAddress(context)
        signMap["paysub_type"] = bean.paysub_type
        OkHttpClientManager.getInstance().requestByPost(context, "/v3/paysub/data/delsub", signMap, object : HttpResponseCallback<Any>() {
            // A failure is silent; onDeleteChain fires only on success and receives the same bean
            // instance that was passed in.
            public override fun onError(errorCode: Int, errorMessage: String) {}
            public override fun onSuccess(response: Any) {
                callback?.onDeleteChain(bean)
            }
        })
    }

    interface SubscribeChainCallback{
        /**
         * The bean is nullable, so implementers must handle a null selection.
         */
        fun onSelectChain(bean: SubscribeTabInfo.SubscribeItemInfo?)
    }
}
