/*
 * Shows a paged list of KolData wallets loaded from the smart-wallet list endpoint for the current
 * chain, with a choice of time interval, PnL or win-rate sorting, and a quick-follow action. The
 * sort state lives in the adapter's pnlSortFlag and winRateSortFlag. request() turns those flags
 * into sortField and sortDirection on every page load. Each interval or sort change calls
 * refresh() to reload from the server. The batch import reuses interval, sortField and
 * sortDirection, so a quick follow uses the ordering of the latest list request.
 */
package ai.ave.platform.ui.home.kol

import ai.ave.platform.R
import ai.ave.platform.databinding.FmTopTradesBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.ext.setDebouncedClickListener
import ai.ave.platform.ext.setDrawableIcon
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.ui.home.kol.adapter.TopTradesAdapter
import ai.ave.platform.ui.home.kol.pop.PopQuickFollow
import ai.ave.platform.ui.home.kol.resp.KolData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.ToastUtils

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

/**
 * Top Trades
 */
class TopTradesFragment : BaseKolFragment<KolData>() {

    /**
     * Resolved from the fragment's view and nullable, so onViewCreated wires nothing when it is
     * null.
     */
    val vb: FmTopTradesBinding? by FragmentViewBindingProperty { fragment: Fragment ->
        FmTopTradesBinding.bind(fragment.requireView())
    }

    //time interval
    private var interval = "1D"

    //server sort field and direction (asc / desc)
    private var sortField = ""
    /**
     * Overwritten on every request() call and later read by requestBatchImport; before the first
     * request they stay empty.
     */
    private var sortDirection = ""

    override fun getLayoutId(): Int = R.layout.fm_top_trades

    override fun createListConfig(): ListConfig {
        val listConfig = super.createListConfig()
        // Each request() call receives this page size, so the server is asked for 10 wallets per
        // page.
        listConfig.pageSize = 10
        return listConfig
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = vb ?: return

        // default: win rate, descending
        val topTradesAdapter = mAdapter as TopTradesAdapter
        // Passing 1, the value request() reads as descending, means the first load asks for
        // token_profit_rate desc.
        topTradesAdapter.sort(topTradesAdapter::winRateSortFlag, 1)

        binding.llSortPnl.setDebouncedClickListener {
            val sortAdapter = mAdapter as TopTradesAdapter
            // Sorting happens on the server, so the toggle is followed by refresh() instead of
            // reordering loaded rows.
            sortAdapter.sort(sortAdapter::pnlSortFlag)
            refresh()
        }
        binding.llSortWinRate.setDebouncedClickListener {
            val sortAdapter = mAdapter as TopTradesAdapter
            sortAdapter.sort(sortAdapter::winRateSortFlag)
            refresh()
        }

        binding.tvListTitle.text = getString(R.string.wallet) + "/" + getString(R.string.recent_transactions)

        binding.tvQuickFollow.setDrawableIcon(R.mipmap.ic_kol_like)
        binding.tvQuickFollow.setOnClickListener { showQuickFollow(it) }

        // Label pairs the interval with the PnL text, for example "7D" followed by the pnl string.
        binding.tvPnl.text = "$interval ${getString(R.string.pnl)}"
        binding.rgInterval.setOnCheckedChangeListener { _, checkedId ->
            interval = when (checkedId) {
                R.id.rb_1d -> "1D"
                R.id.rb_7d -> "7D"
                R.id.rb_30d -> "30D"
                else -> ""
            }
            binding.tvPnl.text = "$interval ${getString(R.string.pnl)}"
            refresh()
        }
    }

    override fun createAdapter(): TopTradesAdapter {
        return TopTradesAdapter(rootView)
    }

    /**
     * PnL takes precedence over win rate, and with both flags at 0 the list falls back to
     * rank_score desc. Example: pnlSortFlag 2 gives sort=total_profit and sort_dir=asc, whatever
     * winRateSortFlag holds.
     */
    override fun request(page: Int, pageSize: Int) {
        val topTradesAdapter = mAdapter as TopTradesAdapter
        // sort flag: 0 = unsorted, 1 = descending, otherwise ascending
        if (topTradesAdapter.pnlSortFlag != 0) {
            sortField = "total_profit"
            sortDirection = if (topTradesAdapter.pnlSortFlag == 1) "desc" else "asc"
        } else if (topTradesAdapter.winRateSortFlag != 0) {
            sortField = "token_profit_rate"
            sortDirection = if (topTradesAdapter.winRateSortFlag == 1) "desc" else "asc"
        } else {
            sortField = "rank_score"
            sortDirection = "desc"
        }
        // page is sent as pageNO, and the connected wallet address as self_address.
        val url = String.format(
            "/v2api/smart_wallet/v1/app/smart_wallet/list?chain=%s&self_address=%s&interval=%s&pageNO=%s&pageSize=%s&sort=%s&sort_dir=%s",
            currentChain, AveAppUtils.getWalletAddress(context), interval, page, pageSize, sortField, sortDirection
        )
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<List<KolData>>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                // Only a first-page load ends the pull-to-refresh indicator; later pages are
                // load-more requests.
                if (page == 1) {
                    stopDiscoveryRefresh()
                }
                showLoadMoreFailed(page)
            }

            override fun onSuccess(response: List<KolData>) {
                if (page == 1) {
                    stopDiscoveryRefresh()
                }
                // The page number is passed along with the rows.
                setPageData(response.toMutableList(), page)
            }
        })
    }

    private fun showQuickFollow(view: View) {
        // Without a connected wallet, no popup appears and a toast asks the user to connect first.
        if (AveAppUtils.isWalletConnected(activity)) {
            context?.let {
                PopQuickFollow.show(it) { p ->
                    onQuickFollowConfirmed(p)
                }
            }
        } else {
            ToastUtils.toast(R.string.please_connect_your_wallet_first)
        }
    }

    /**
     * Confirming the popup starts the batch import.
     */
    private fun onQuickFollowConfirmed(view: View) {
        requestBatchImport()
    }

    private fun requestBatchImport() {
        // Carries no paging parameters, only the chain, address, interval and the sort used by the
        // latest list request.
        val url = String.format(
            "/v2api/smart_wallet/v1/app/smart_wallet/list/batch_import?chain=%s&self_address=%s&interval=%s&sort=%s&sort_dir=%s",
            currentChain,
            AveAppUtils.getWalletAddress(context),
            interval,
            sortField,
            sortDirection
        )
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<Any?>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                // Error code 40000 shows the follow-limit message; every other code shows the
                // generic failure.
                val failTip = if (errorCode == 40000) {
                    R.string.msg_follow_address_limit_reached
                } else {
                    R.string.follow_failed
                }
                ToastUtils.toast(failTip)
            }

            override fun onSuccess(response: Any?) {
                // Reloads the list after a successful import, then confirms with a toast.
                refresh()
                ToastUtils.toast(R.string.followed_successfully)
            }
        })
    }

}
