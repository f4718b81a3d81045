package ai.ave.platform.ui.home.rankList.base

import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.model.TreasurePriceInfo
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.ui.home.rankList.data.PumpRankingData
import ai.ave.platform.ui.home.rankList.data.RankingData

import com.alibaba.fastjson.JSON

/**
 * Base of the ranking pages without filters (the other categories and the pump category). The list
 * endpoint returns a category's whole list at once, so there is no load-more: each reply replaces
 * the list through handleResult.
 */
abstract class BaseOtherRankingListFragment<T : RankingData> : RankingListChildFragment<T>() {

    override fun createListConfig(): ListConfig = ListConfig.Builder().enableLoadMore(false).build()

    /**
     * The category this page was opened with.
     */
    fun rankingParams(): CategoryConfigInfo = categoryInfo

    /**
     * The category sent with the request; these pages show no sub-category tabs, so it is the
     * page's own category.
     */
    fun getCurrentCategory(): String? = categoryInfo.category

    /**
     * Puts a reply of the list endpoint in place for the page it was requested for.
     */
    fun handleResult(response: ArrayList<T>?, page: Int) {
        if (!isAdded) return
        setPageData(response ?: arrayListOf(), page)
    }

    /**
     * A "pricev2" push: rows are matched by the same token and chain they were subscribed with.
     */
    override fun onPushMsg(json: String) {
        val jsonObject = JSON.parseObject(json)
        val list: List<TreasurePriceInfo> = JSON.parseArray(jsonObject.getString("prices"), TreasurePriceInfo::class.java) ?: return
        activity?.runOnUiThread {
        for (info in list) {
            for (i in mAdapter.data.indices) {
                val data = mAdapter.data[i]
                val token = if (data is PumpRankingData) data.token else data.target_token
                if (token == info.token && data.chain == info.chain) {
                    data.current_price_usd = info.uprice
                    data.price_change = info.price_change
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
        }
    }
}
