/*
 * Loads the pump ranking page by page from the same treasure list endpoint. The chain and category
 * rules are the same as for the other ranking lists, and the rows are parsed as PumpRankingData. A
 * successful response is handed to handleResult with its page and then starts the push
 * subscription. An error leaves the list as it is. The list is shown through a PumpRankingAdapter
 * built from the root view and rankingParams().
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.home.rankList.adapter.PumpRankingAdapter
import ai.ave.platform.ui.home.rankList.base.BaseOtherRankingListFragment
import ai.ave.platform.ui.home.rankList.data.PumpRankingData
import android.os.Bundle
import android.text.TextUtils

/**
 * pump榜
 */
class PumpRankingFragment : BaseOtherRankingListFragment<PumpRankingData>() {

    override fun request(
        page: Int,
        pageSize: Int,
    ) {
        // "AllChains" is sent as an empty chain value.
        val chain = if (mCurrentChain == "AllChains") "" else mCurrentChain
        val category = getCurrentCategory()
        // A null or empty current category falls back to rankingParams().category.
        val url: String = if (!TextUtils.isEmpty(category))
            String.format("/v4/tokens/app/treasure/listv2?chain=%s&category=%s", chain, category)
        else
            String.format("/v4/tokens/app/treasure/listv2?chain=%s&category=%s", chain, rankingParams().category)

        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<ArrayList<PumpRankingData>>() {

            override fun onSuccess(response: ArrayList<PumpRankingData>) {
                this@PumpRankingFragment.handleResult(response, page)
                subscribePushMessage()
            }

            // The error is ignored, so no failed-load state is shown for this page.
            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    override fun createAdapter(): PumpRankingAdapter {
        return PumpRankingAdapter(rootView, rankingParams())
    }

    companion object {
        /**
         * Arguments are attached before the fragment is added.
         */
        fun newInstance(bundle: Bundle): PumpRankingFragment {
            val fragment = PumpRankingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
