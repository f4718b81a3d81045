/*
 * Loads two home-screen feeds at once and delivers them to the listener as one list.
 * resetPublicChainData clears both holders, and then starts both GET requests. Each callback
 * stores its wrapped results in its holder, or an empty list on error, and then calls
 * notifyIfReady. notifyIfReady waits until neither holder is null, merges them and clears the
 * loading flag. A null holder means "not arrived yet", so the two requests can complete in either
 * order.
 */
package ai.ave.platform.control

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.HomeHotCoinInfo
import ai.ave.platform.model.HomePublicChainInfo
import ai.ave.platform.model.HomeUnusualActionInfo
import ai.ave.platform.util.FastJsonUtil
import android.content.Context
import com.alibaba.fastjson.JSON

class PublicChainHelper(
    val mContext: Context,
    val mListener: OnFinishRequestListener?
) {

    @JvmSuppressWildcards
    interface OnFinishRequestListener {
        fun onFinish(allList: List<HomePublicChainInfo>)
    }

    var hotCoinItems: MutableList<HomePublicChainInfo>? = null
    var unusualActionItems: MutableList<HomePublicChainInfo>? = null
    var loading = false

    fun resetPublicChainData() {
        // Guards against overlapping refreshes; the flag is cleared only in notifyIfReady, once
        // both responses have arrived.
        if (loading) return
        loading = true
        // Resetting to null makes notifyIfReady wait for fresh results instead of merging stale
        // ones.
        hotCoinItems = null
        unusualActionItems = null
        requestAlterations()
        requestMarketSentiment()
    }

    fun notifyIfReady() {
        val hot = hotCoinItems
        val unusual = unusualActionItems
        if (hot != null && unusual != null) {
            val allList = mutableListOf<HomePublicChainInfo>()
            // Unusual-action entries come first; for example, 2 unusual and 3 hot items give a
            // list of 5, with indices 0–1 as type 0 and 2–4 as type 1.
            allList.addAll(unusual)
            allList.addAll(hot)
            // 返回给调用方
            mListener?.onFinish(allList)
            loading = false
        }
    }

    fun requestMarketSentiment() {
        OkHttpClientManager.instance.requestByGet(
            mContext,
            "/v2/discover/market_sentiment",
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String) {
                    // Assigned before parsing so that a parse exception still leaves an empty,
                    // non-null list and the merge can proceed.
                    hotCoinItems = mutableListOf()
                    try {
                        val list: List<HomeHotCoinInfo>? =
                            FastJsonUtil.toList(
                                JSON.parseObject(response)
                                    .getJSONArray("chains").toJSONString(),
                                HomeHotCoinInfo::class.java
                            )
                        // A null result adds nothing, leaving the list empty; each entry is tagged
                        // type 1.
                        list?.forEach { info ->
                            val publicChainInfo = HomePublicChainInfo()
                            publicChainInfo.hotCoinInfo = info
                            publicChainInfo.type = 1
                            hotCoinItems?.add(publicChainInfo)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    notifyIfReady()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // An empty list on failure still counts as "arrived", so the other feed is
                    // delivered on its own.
                    hotCoinItems = mutableListOf()
                    notifyIfReady()
                }
            }
        )
    }

    fun requestAlterations() {
        OkHttpClientManager.instance.requestByGet(
            mContext,
            "/v2/tokens/alterationv2",
            object : HttpResponseCallback<ArrayList<HomeUnusualActionInfo>>() {
                override fun onSuccess(response: ArrayList<HomeUnusualActionInfo>) {
                    unusualActionItems = mutableListOf()
                    for (i in response.indices) {
                        val info = response[i]
                        val publicChainInfo = HomePublicChainInfo()
                        publicChainInfo.unusualActionInfo = info
                        // Type 0 marks an unusual-action entry, as opposed to type 1 for hot
                        // coins.
                        publicChainInfo.type = 0
                        unusualActionItems?.add(publicChainInfo)
                    }
                    notifyIfReady()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    unusualActionItems = mutableListOf()
                    notifyIfReady()
                }

            }
        )
    }
}
