/*
 * Fetches NFT holdings and NFT transfer history over HTTP and passes the results to the callback
 * interfaces declared here. For TON wallets, queryNftList loads the NFT list from tonapi and marks
 * each fetched item with count 1. It then drops locally saved custom NFTs that are blank or
 * already fetched, fetches the rest through requestCustomNftItems with count 0, and reports once
 * every one has answered. Other chains are sent to the DeBank nft_list endpoint.
 * queryNftTransferList loads up to 100 events, and expandTransferHistory flattens them into one
 * entry per action, with amounts read by parseAmount.
 */
package ai.ave.platform.wallet.chain.ton

import ai.ave.platform.AveDexApplication
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.DebankNftInfo
import ai.ave.platform.model.TonNftItemInfo
import ai.ave.platform.model.TonNftTransferInfo
import ai.ave.platform.ui.wallet.CustomNftItemBean
import ai.ave.platform.ui.wallet.CustomNftItemBeanDao
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.FastJsonUtil
import android.content.Context
import org.greenrobot.greendao.query.WhereCondition
import org.json.JSONArray
import org.json.JSONObject
import org.ton.ton4j.address.Address

object WalletNftHelper {

    /**
     * Looks up the object stored under the action type key and reads a nested amount.value, or a
     * flat numeric amount if that fails; a ton_attached value then overrides either one. Example:
     * with type "T", {"T":{"amount":{"value":5}}} gives 5, and adding "ton_attached":7 gives 7. A
     * missing key or any parse failure leaves 0, including when amount is neither nested nor
     * numeric, because ton_attached is then never checked.
     */
    fun parseAmount(jsonObject: JSONObject, mType: String): Long {
        var amount = 0L
        try {
            if (jsonObject.has(mType)) {
                val typeObject = jsonObject.getJSONObject(mType)
                if (typeObject.has("amount")) {
                    amount = try {
                        typeObject.getJSONObject("amount").getLong("value")
                    } catch (ex: Exception) {
                        typeObject.getLong("amount")
                    }
                }
                if (typeObject.has("ton_attached")) {
                    amount = typeObject.getLong("ton_attached")
                }
            }
        } catch (e: Exception) {

        }
        return amount
    }


    /**
     * Events whose actions string is null or empty are skipped, so they add no entries.
     */
    fun expandTransferHistory(historyList: List<TonNftTransferInfo>): List<TonNftTransferInfo> {
        val finalNftTransferHistory: MutableList<TonNftTransferInfo> = mutableListOf()
        historyList.forEach{ nftTransferInfo ->
            if(nftTransferInfo.actions.isNullOrEmpty()) {//如果actions为null或者""这种情况，直接舍弃
                return@forEach
            }

            val timestamp = nftTransferInfo.timestamp
            // The same actions string is parsed twice, raw and typed, and the two are paired by
            // index, so both parses must keep the same order and length.
            val jsonArray= JSONArray(nftTransferInfo.actions)
            val actions:List<TonNftTransferInfo.NftTransferActionInfo> = FastJsonUtil.toList(nftTransferInfo.actions,TonNftTransferInfo.NftTransferActionInfo::class.java)
            // Each action becomes its own entry that carries its event's timestamp, so one event
            // with three actions yields three entries.
            actions.forEachIndexed { index, nftTransferActionInfo ->
                val transferInfo = TonNftTransferInfo();
                transferInfo.timestamp  = timestamp;
                transferInfo.action = nftTransferActionInfo;
                // The typed amount is replaced with the value that parseAmount reads from the
                // matching raw JSON element.
                transferInfo.action.amount = parseAmount(jsonArray.getJSONObject(index),transferInfo.action.type)
                finalNftTransferHistory.add(transferInfo)
            }
        }
        return finalNftTransferHistory
    }


    /**
     * Sends one GET per item. The callback fires once per item, with null on an HTTP error or a
     * parse failure, so callers can count replies. Replies are not tied back to their items.
     */
    fun requestCustomNftItems(mContext: Context,customList:List<CustomNftItemBean>, callback: OnItemResult) {
        customList.forEach { item ->
            val url = "https://tonapi.io/v2/nfts/${item.token}"
            OkHttpClientManager.getInstance().requestByGet(mContext,url,object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String) {
                    var nftItemInfo: TonNftItemInfo? = null
                    try {
                        nftItemInfo = FastJsonUtil.toObject(response,TonNftItemInfo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }finally {
                        callback.onTonResult(nftItemInfo)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onTonResult(null)
                }
            })
        }
    }



    //获取nft列表回掉
    @JvmSuppressWildcards
    interface OnResultCallback{
        /**
         * Receives the TON list, which holds fetched items with count 1 followed by custom items
         * with count 0.
         */
        fun onTonResult(response: List<TonNftItemInfo>,mWalletChain:String)

        /**
         * Receives the DeBank list for every chain that is not TON.
         */
        fun onDeBanKResult(response: List<DebankNftInfo>,mWalletChain:String)

        fun onError(errorCode: Int, errorMessage: String,mWalletChain:String)

    }


    //获取单个nft详情回掉
    interface OnItemResult{

        /**
         * Null means the fetch or the parse failed.
         */
        fun onTonResult(response: TonNftItemInfo?)
    }



    //获取nft交易历史回掉
    interface OnTransferHistoryCallback{
        fun onResult(response: List<TonNftTransferInfo>)

        fun onError(errorCode: Int, errorMessage: String)

    }



    /**
     * The wallet chain is echoed back in every callback so that one receiver can tell parallel
     * queries apart.
     */
    fun queryNftList(mContext: Context, mWalletAddress: String,mWalletChain:String,callback: OnResultCallback) {
        if(WalletConfig.isTonWallet(mWalletChain)) {//请求ton链NFT
            val daoSession = AveDexApplication.instance.daoSession

            //查询自定义添加的NFT
            val customCondition: WhereCondition = daoSession.customNftItemBeanDao.queryBuilder().
                and(CustomNftItemBeanDao.Properties.Chain.eq(mWalletChain),CustomNftItemBeanDao.Properties.WalletAddress.eq(mWalletAddress)
                )
            // The custom list is read synchronously before the request is sent, and requestOver
            // later edits it in place.
            val customLocaleList = daoSession.customNftItemBeanDao.queryBuilder().where(customCondition).list()

            val url = "https://tonapi.io/v2/accounts/${mWalletAddress}/nfts"
            OkHttpClientManager.getInstance().requestByGet(mContext,url,object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String) {
                    var nftItemList :MutableList<TonNftItemInfo> = mutableListOf()
                    // Runs from finally, so the custom NFTs are still handled even if the account
                    // response fails to parse.
                    fun requestOver() {
                        nftItemList!!.forEach { it ->
                            it.count = 1
                        }

                        //移除token为空的自定义NFT，以及自定义添加和获取的所有NFT里重复的数据
                        val nfts = nftItemList!!.map { it.address }.toHashSet()
                        // Each custom token is converted to raw address form before comparison, so
                        // an NFT that was both fetched and saved appears only once.
                        customLocaleList.removeIf {
                            it.token.isNullOrEmpty() || nfts.contains(Address.of(it.token).toString(false))
                        }

                        if(customLocaleList.isEmpty()) {
                            callback.onTonResult(nftItemList!!,mWalletChain)
                        }else {
                            // Counts every reply, including nulls, so completion does not depend
                            // on failed custom fetches.
                            var finishCount = 0
                            WalletNftHelper.requestCustomNftItems(mContext,customLocaleList,object : OnItemResult {
                                override fun onTonResult(nftItemInfo: TonNftItemInfo?) {
                                    finishCount++
                                    nftItemInfo?.let {
                                        it.count = 0
                                        nftItemList.add(it)
                                    }
                                    // The combined list is delivered only once the number of
                                    // replies equals the number of remaining custom items.
                                    if(finishCount == customLocaleList.size) {
                                        callback.onTonResult(nftItemList!!,mWalletChain)
                                    }
                                }
                            })
                        }
                    }

                    // If parsing fails or nft_items is absent, the fetched list stays empty but
                    // requestOver still runs.
                    try {
                        val result:JSONObject = JSONObject(response)
                        if(result.has("nft_items")) {
                            nftItemList = FastJsonUtil.toList(result.getJSONArray("nft_items").toString(),TonNftItemInfo::class.java)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }finally {
                        requestOver()
                    }
                }

                // An HTTP failure reports only the error, and custom NFTs are not loaded.
                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode,errorMessage,mWalletChain)
                }
            })
        }else {//其他链请求
            // The address and chain are placed directly into the DeBank query string.
            val deBankNftListUrl: String = AveHttpConstant.debankUrl + String.format(
                "/v1/user/nft_list?id=%s&chain_id=%s",
                mWalletAddress,
                mWalletChain
            )
            OkHttpClientManager.getInstance().requestByGet(mContext,deBankNftListUrl,object : HttpResponseCallback<ArrayList<DebankNftInfo>>() {
                override fun onSuccess(response: ArrayList<DebankNftInfo>) {
                    callback.onDeBanKResult(response,mWalletChain)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onError(errorCode,errorMessage,mWalletChain)
                }
            })
        }
    }

    fun queryNftTransferList(mContext: Context,nftAddress:String, callback: OnTransferHistoryCallback) {
        // At most 100 events are requested, so older history is not returned.
        val url = "https://tonapi.io/v2/accounts/${nftAddress}/events?limit=100"
        OkHttpClientManager.getInstance().requestByGet(mContext,url,object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String) {
                var  nftTransferList :List<TonNftTransferInfo> = mutableListOf()
                try {
                    val result:JSONObject = JSONObject(response)
                    if(result.has("events")) {
                        val nftList = FastJsonUtil.toList(result.getJSONArray("events").toString(),TonNftTransferInfo::class.java)
                        nftTransferList = expandTransferHistory(nftList!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }finally {
                    // Always reports the result, which is an empty list when the events are
                    // missing or cannot be parsed.
                    callback.onResult(nftTransferList)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                callback.onError(errorCode,errorMessage)
            }
        })
    }
}
