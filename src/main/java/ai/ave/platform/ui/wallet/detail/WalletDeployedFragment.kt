/*
 * Lists the tokens this wallet has deployed, fetched with one request by address and chain.
 * Load-more is turned off in the list config because the endpoint takes no paging parameters.
 * Results and errors go through the same setPageData and showLoadMoreFailed calls as the paged
 * tabs, and a null response is treated as an empty list.
 */
package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.ui.wallet.adapter.WalletDeployedAdapter
import ai.ave.platform.ui.wallet.detail.resp.DeployedTokenData

class WalletDeployedFragment : BaseWalletDetailTabFragment<DeployedTokenData>() {
    override fun createListConfig(): ListConfig {
        return super.createListConfig().apply {
            // Off because a single request returns the whole list.
            enableLoadMore = false
        }
    }

    override fun request(page: Int, pageSize: Int) {
        // 接口不分页，page 仅用于回调
        val url = String.format(
            "/v2api/walletinfo/v2/deployed_tokens?user_address=%s&user_chain=%s",
            walletAddress,
            walletChain
        )
        OkHttpClientManager.getInstance()
            .requestByGet(mActivity, url, object : HttpResponseCallback<ArrayList<DeployedTokenData>?>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    showLoadMoreFailed(page)
                }

                override fun onSuccess(response: ArrayList<DeployedTokenData>?) {
                    setPageData(response ?: arrayListOf(), page)
                }
            })
    }

    override fun createAdapter(): WalletDeployedAdapter {
        return WalletDeployedAdapter()
    }
}
