/*
 * Shows a bottom popup about a token's developer: the address with a copy action, rug-pull rates,
 * a rugged/total count and a paged list of past dev stats. The first page comes from the
 * RugInfoResp passed in, and fillContent shows it during initPopupContent. Later pages come from
 * loadRugPullStats, which the adapter's load-more module triggers. The two share pageNo.
 * fillContent moves it past the first page, and each non-empty response moves it on, so every
 * request asks for the next unseen page. The hint under the list appears for longer lists and is
 * hidden once paging ends.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopRunInfoBinding
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.viewBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.market.model.RugInfoResp
import ai.ave.platform.ui.market.pop.adapter.PopRunInfoAdapter
import ai.ave.platform.ui.market.pop.adapter.PopRunRateAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.TokenFormatUtils
import ai.ave.platform.view.DisableScrollRecycleView
import ai.ave.platform.view.GridSpaceItemDecoration

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

/**
 * tokenId goes into every page request. rugInfo is the first page that is already loaded, and it
 * supplies all the header values.
 */
class PopRunInfo(context: Context, val tokenId: String?, val rugInfo: RugInfoResp) :
    BaseExpandBottomPop<PopRunInfoAdapter>(context) {
    private val vb by viewBinding(PopRunInfoBinding::bind)
    private lateinit var rateAdapter: PopRunRateAdapter

    /**
     * Set from rugInfo in initPopupContent. fillContent does nothing while it is null.
     */
    private var currentRugInfo: RugInfoResp? = null
    /**
     * Next page to request. It starts at 1 for the page already held in rugInfo and becomes 2 once
     * fillContent runs.
     */
    private var pageNo = 1
    /**
     * Sent with each request and compared with each page's count to spot the last page.
     */
    private val pageSize = 20

    override fun getImplLayoutId(): Int = R.layout.pop_run_info

    override fun getRecycleViewResId(): Int {
        return R.id.list_run
    }

    override fun createAdapter(): PopRunInfoAdapter {
        return PopRunInfoAdapter()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        currentRugInfo = rugInfo
        initViews()
    }

    override fun itemHeight(): Float = getDp(44f)

    private fun initViews() {
        vb?.apply {
            val copyDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_copy_gray)
            // setCompoundDrawables draws at the drawable's own bounds, so without this 8dp square
            // the icon would not show at a set size.
            copyDrawable?.setBounds(0, 0, getDp(8), getDp(8))

            addressText.compoundDrawablePadding = getDp(4)
            addressText.setCompoundDrawables(null, null, copyDrawable, null)

            abnormalList.layoutManager = GridLayoutManager(context, 2)
            abnormalList.addItemDecoration(GridSpaceItemDecoration(2, getDp(10), getDp(0)))

            rateAdapter = PopRunRateAdapter()
            abnormalList.adapter = rateAdapter

            // Called with the header's release-time view before any click, so the header and rows
            // start in step. Each click on the header calls it again.
            mAdapter.switchTimeFormat(headerLayout.releaseTime)
            headerLayout.fmReleaseTime.setOnClickListener {
                onTimeFormatClick(this, it)
            }

            addressText.setOnClickListener { onCopyDevClick(it) }

            mAdapter.setEmptyView(R.layout.layout_list_empty_data_k_line)
            // Load-more starts enabled. fillContent removes the listener if the first page is
            // already short.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            infoIcon.setOnClickListener { onHintClick(it) }
            fillContent()
        }
    }

    private fun onTimeFormatClick(vb: PopRunInfoBinding, view: View) {
        mAdapter.switchTimeFormat(vb.headerLayout.releaseTime)
    }

    private fun onCopyDevClick(view: View) {
        AveAppUtils.copy(context, currentRugInfo?.dev)
    }

    private fun onLoadMore() {
        loadRugPullStats()
    }

    private fun onHintClick(view: View) {
        AveDialogUtils.showCommonTipsDialogKLine(
            context as Activity,
            context.getString(R.string.tip_title_text),
            context.getString(R.string.run_dialog_hint) + "\n" + context.getString(R.string.rug_pull_hint),
            null
        )
    }

    override fun expandView(view: DisableScrollRecycleView) {
        super.expandView(view)

        // With fewer than 20 rows (the page size), the hint is hidden once the list is expanded.
        if (mAdapter.data.size < 20) vb?.hintText?.visibility = View.INVISIBLE
    }

    fun fillContent() {
        currentRugInfo?.let { k ->
            vb?.run {
                k.rates?.rateList?.let { rateList ->
                    // The overall rate goes into the title, the remaining rates into the grid
                    rateList.find { it.icon == "icon_all_tag_rate" }?.let { rate ->
                        if (rate.rate > 0.0) {
                            // The formatted overall rate is added after a full-width colon. If the
                            // overall rate is missing or not above zero, neither this suffix nor
                            // the grid appears.
                            abnormalChipsText.append("：" + PopRunRateAdapter.formatRate(rate.rate))
                            // Only the other rates go into the grid. The grid and its container
                            // stay hidden if none remain.
                            rateList.toMutableList().filter { it.icon != "icon_all_tag_rate" }.takeIf { it.isNotEmpty() }
                                ?.let { list ->
                                    rateAdapter.setNewInstance(list.toMutableList())
                                    abnormalList.visibility = View.VISIBLE
                                    runRateLayout.visibility = View.VISIBLE
                                }
                        }
                    }
                }
                addressText.append(TokenFormatUtils.formatAddressString(k.dev))
                runHistoryText.append("：${k.rates?.rugged}/${k.rates?.total}")

                k.dev_stats?.apply {
                    // The hint shows only when the first page has more than 3 entries.
                    if (size > 3) hintText.visibility = View.VISIBLE
                    // A first page shorter than pageSize is treated as the last one. For example,
                    // 12 entries is fewer than 20, so the listener is removed and page 2 is never
                    // fetched.
                    if (size < pageSize) {
                        mAdapter.loadMoreModule.setOnLoadMoreListener(null)
                    }
                }
                mAdapter.setNewInstance(k.dev_stats?.toMutableList())
                // Also lets the load-more module switch itself off when the rows do not fill the
                // list.
                mAdapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
            }
            // Runs whenever currentRugInfo is set, so the first load-more request asks for page 2.
            pageNo++
        }
    }

    /**
     * Ends load-more for good and hides the hint. It is reached on an empty page or one shorter
     * than pageSize.
     */
    fun onNoMoreData() {
        mAdapter.loadMoreModule.loadMoreEnd(true)
        vb?.hintText?.visibility = View.INVISIBLE
    }

    fun loadRugPullStats() {
        val url = String.format(
            "/v3/stats/rugpullstats?token_id=%s&pageNO=%s&pageSize=%s",
            tokenId,
            pageNo,
            pageSize
        )
        OkHttpClientManager.getInstance()
            .requestByGet(context, url, object : HttpResponseCallback<RugInfoResp?>() {
                override fun onSuccess(response: RugInfoResp?) {
                    // A null response marks the load as failed so it can be retried. A non-null
                    // but empty list ends paging instead.
                    response?.let { resp ->
                        resp.dev_stats?.takeIf { it.isNotEmpty() }?.let {
                            resp.dev_stats?.let { list ->
                                mAdapter.run {
                                    addData(list)
                                    loadMoreModule.loadMoreComplete()

                                    // For example, page 2 returns 7 entries: they are appended,
                                    // the load completes, and because 7 < 20 paging ends.
                                    if (list.size < pageSize) onNoMoreData()
                                }
                            }

                            // Advanced only after a non-empty page, so a failed or empty request
                            // leaves pageNo unchanged.
                            pageNo++
                        } ?: onNoMoreData()
                    } ?: mAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // Failure is only reported once past the first page. pageNo stays the same, so
                    // a retry asks for the same page.
                    if (pageNo != 1) mAdapter.loadMoreModule.loadMoreFail()
                }
            })
    }
}
