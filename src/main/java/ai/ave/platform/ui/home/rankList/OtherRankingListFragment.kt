/*
 * Loads one page of a ranking list from the treasure list endpoint and passes it into the paging
 * flow of the base class. The request is built from the current chain and category. A successful
 * response goes to handleResult with the page number and then starts the push subscription. A
 * failed one marks that page's load as failed. The adapter is built from the same rankingParams()
 * that supply the fallback category.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.home.rankList.adapter.OtherRankingAdapter
import ai.ave.platform.ui.home.rankList.base.BaseOtherRankingListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import android.os.Bundle
import android.text.TextUtils

/**
 * 其他所有排行榜列表
 */
class OtherRankingListFragment : BaseOtherRankingListFragment<OtherRankingData>() {

    override fun request(
        page: Int,
        pageSize: Int,
    ) {
        // The "AllChains" selection is sent as an empty chain value, so the query becomes
        // "chain=&category=...".
        val chain = if (mCurrentChain == "AllChains") "" else mCurrentChain
        val category = getCurrentCategory()
        // A non-empty current category takes priority. A null or empty one falls back to the
        // category in rankingParams().
        val url: String = if (!TextUtils.isEmpty(category))
            String.format("/v4/tokens/app/treasure/listv2?chain=%s&category=%s", chain, category)
        else
            String.format("/v4/tokens/app/treasure/listv2?chain=%s&category=%s", chain, rankingParams().category)

        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<ArrayList<OtherRankingData>>() {

            override fun onSuccess(response: ArrayList<OtherRankingData>) {
                this@OtherRankingListFragment.handleResult(response, page)
                // The push subscription starts only after a successful response has been handled.
                subscribePushMessage()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // The page number lets the base class show the failure for that particular load.
                showLoadMoreFailed(page)
            }
        })
    }

    override fun createAdapter(): OtherRankingAdapter {
        return OtherRankingAdapter(rootView, rankingParams())
    }

    companion object {
        /**
         * The bundle is set as the arguments before the fragment is attached.
         */
        fun newInstance(bundle: Bundle): OtherRankingListFragment {
            val fragment = OtherRankingListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
