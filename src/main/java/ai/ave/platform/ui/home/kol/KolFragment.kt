/*
 * Shows a paged KOL list for currentChain, filtered by an interval from the radio group and by
 * sort and keyword settings from a filter popup. The filter is restored from shared preferences in
 * init and saved again whenever the popup applies a new one. Each page request builds a GET query
 * from chain, wallet address, interval, page and filter, then passes the results to setPageData or
 * reports a load-more failure. Follow-all needs a connected wallet and a confirmation popup, then
 * sends the same query without paging to the batch import endpoint.
 */
package ai.ave.platform.ui.home.kol

import ai.ave.platform.R
import ai.ave.platform.databinding.FmKolBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setDrawableIcon
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.ui.home.kol.adapter.KolAdapter
import ai.ave.platform.ui.home.kol.pop.PopKolFilter
import ai.ave.platform.ui.home.kol.pop.PopQuickFollow
import ai.ave.platform.ui.home.kol.resp.KolData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.ToastUtils
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson

class KolFragment : BaseKolFragment<KolData>() {

    private val vb by FragmentViewBindingProperty { fragment: Fragment ->
        FmKolBinding.bind(fragment.requireView())
    }
    /**
     * This default filter is used until init replaces it with the JSON stored under
     * key_kol_filter.
     */
    private var filterInfo = PopKolFilter.KolFilterInfo()
    private val gson by lazy {
        Gson()
    }

    override fun createAdapter() = KolAdapter()

    override fun createListConfig(): ListConfig {
        val config = super.createListConfig()
        // Each request asks for ten rows, which is sent as pageSize.
        config.pageSize = 10
        return config
    }

    override fun getLayoutId() = R.layout.fm_kol

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        val filterStr = SharedPreferenceUtils.getInstance(context).getString("key_kol_filter")
        // A missing or empty saved string keeps the default filter instead of being parsed.
        if (!filterStr.isNullOrEmpty()) {
            filterInfo = gson.fromJson(filterStr, PopKolFilter.KolFilterInfo::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb?.let {

            it.allFollowText.setOnClickListener(::onFollowAllClick)

            it.filterText.setDrawableIcon(R.mipmap.ic_kol_filter, getDp(20).toInt(), getDp(4).toInt())
            it.filterText.setOnClickListener(::onFilterClick)

            it.allFollowText.setDrawableIcon(R.mipmap.ic_kol_fm_like, getDp(20).toInt(), getDp(4).toInt())

            it.intervalGroup.setOnCheckedChangeListener(::onIntervalChanged)
        }
    }

    private fun onIntervalChanged(group: RadioGroup, checkedId: Int) {
        // Maps the checked button to the interval sent to the server; for example, rb_7d gives
        // "7D", and any other id gives an empty interval.
        val interval = when (checkedId) {
            R.id.rb_1d -> "1D"
            R.id.rb_7d -> "7D"
            R.id.rb_30d -> "30D"
            else -> ""
        }
        (mAdapter as KolAdapter).currentInterval = interval
        refresh()
    }

    private fun onFollowAllClick(view: View) {

        if (AveAppUtils.isWalletConnected(mActivity).not()) {
            // The batch request sends the wallet address, so without a connected wallet this shows
            // a toast and stops.
            ToastUtils.toast(R.string.please_connect_your_wallet_first)
            return
        }

        context?.let { c ->
            PopQuickFollow.show(c, ::onFollowAllConfirmed)
        }
    }

    private fun onFollowAllConfirmed(view: View) {
        batchFollow()
    }

    private fun onFilterClick(view: View) {
        context?.let { c ->
            PopKolFilter.show(c, filterInfo, object : PopKolFilter.FilterListener {
                override fun onFilter(info: PopKolFilter.KolFilterInfo) {
                    filterInfo = info
                    // The filter is saved before refresh, so the next init restores it.
                    SharedPreferenceUtils.getInstance(context).saveString("key_kol_filter", gson.toJson(filterInfo))
                    refresh()
                }
            })
        }
    }

    private fun batchFollow() {
        // Uses the list request's chain, interval, sort and keyword but leaves out pageNO and
        // pageSize.
        val api = String.format(
            "/v2api/smart_wallet/v1/app/kol/list/batch_import?chain=%s&self_address=%s&interval=%s&sort=%s&sort_dir=%s&keyword=%s",
            currentChain,
            AveAppUtils.getWalletAddress(context),
            (mAdapter as KolAdapter).currentInterval,
            filterInfo.sortField,
            filterInfo.sortType,
            Uri.encode(filterInfo.keyword)
        )
        OkHttpClientManager.getInstance().requestByGet(context, api, object : HttpResponseCallback<Any?>() {
            override fun onSuccess(response: Any?) {
                refresh()
                ToastUtils.toast(R.string.followed_successfully)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // Error code 40000 shows the follow-limit message; every other code shows the
                // generic failure.
                val msgRes = if (errorCode == 40000) {
                    R.string.msg_follow_address_limit_reached
                } else {
                    R.string.follow_failed
                }
                ToastUtils.toast(msgRes)
            }
        })
    }

    override fun request(page: Int, pageSize: Int) {
        // With interval "7D", page 1 and pageSize 10, the query carries
        // interval=7D&pageNO=1&pageSize=10. The keyword is URL-encoded, so spaces or ampersands in
        // it cannot split the query.
        val api = String.format(
            "/v2api/smart_wallet/v1/app/kol/list?chain=%s&self_address=%s&interval=%s&pageNO=%s&pageSize=%s&sort=%s&sort_dir=%s&keyword=%s",
            currentChain,
            AveAppUtils.getWalletAddress(context),
            (mAdapter as KolAdapter).currentInterval,
            page,
            pageSize,
            filterInfo.sortField,
            filterInfo.sortType,
            Uri.encode(filterInfo.keyword)
        )
        OkHttpClientManager.getInstance().requestByGet(context, api, object : HttpResponseCallback<List<KolData>?>() {
            override fun onSuccess(response: List<KolData>?) {

                // Only page 1 posts stop_discovery_refresh, and it does so on success and on error
                // alike.
                if (page == 1) {
                    stopDiscoveryRefresh()
                }

                // A null body skips setPageData, so the list stays as it was.
                response?.let {
                    setPageData(it.toMutableList(), page)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {

                if (page == 1) {
                    stopDiscoveryRefresh()
                }
                showLoadMoreFailed(page)
            }
        })
    }

}
