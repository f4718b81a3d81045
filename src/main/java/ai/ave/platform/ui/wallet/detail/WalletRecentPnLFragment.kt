/*
 * Shows a wallet's token positions as two vertically scrolling RecyclerViews side by side, with
 * icons on the left and figures on the right, both fed from the same tokenList and kept level by
 * mirrored scrolling. init reads chain, address and name from the arguments, sets up both lists
 * and binds the seven column-header click handlers. The first resume fetches page one. A header
 * click runs applySort (direction cycle, icon update, page-one refresh), and scrolling until the
 * last row is fully visible fetches the next page of 20. Both loads share pageNo, loadGeneration
 * and the paging flags, and both hand tokenList to the two adapters and to updateEmptyState.
 */
package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.R
import ai.ave.platform.adapter.TokenInfoAdapter
import ai.ave.platform.databinding.FmWalletRecentPnlBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WalletDetailTokenInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.WalletDetailActivity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 钱包详情的最近交易页fragment，左右列表关联滑动，但是右边列表是单独RecyclerView
 *
 */
class WalletRecentPnLFragment : BaseFragment() {

    /**
     * Bound on first access to rootView, and init is the first method here that reads it.
     */
    private val binding: FmWalletRecentPnlBinding by lazy {
        FmWalletRecentPnlBinding.bind(rootView)
    }
    private var tokenIconAdapter: WalletDetailActivity.TokenIconAdapter? = null
    private var tokenInfoAdapter: TokenInfoAdapter? = null
    /**
     * The single list given to both adapters: a refresh replaces its contents, while a load-more
     * appends to it.
     */
    private val tokenList = ArrayList<WalletDetailTokenInfo>()
    private var walletAddress = ""
    private var chain = ""
    private var walletName = ""
    private var sortKey = ""
    /**
     * One-based page counter, changed only by buildTokenRequestUrl and by a failed load-more.
     */
    private var pageNo = 1
    private var sortDir = ""
    /**
     * The column of the previous click, which lets cycleSortDir tell a repeated click from a click
     * on a new column.
     */
    private var lastSortKey = ""
    /**
     * Incremented by each refresh. A load-more captures it and ignores its reply if a refresh has
     * happened in the meantime.
     */
    private var loadGeneration = 0
    /**
     * Volatile, so a value written in a network callback is seen by a later read on another
     * thread.
     */
    @Volatile
    private var isLoadingMore = false
    @Volatile
    private var noMoreData = false

    override fun getLayoutId(): Int {
        return R.layout.fm_wallet_recent_pnl
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, which is put into the request URL as is.
        chain = arguments?.getString("extra_key_wallet_detail_wallet_chain") ?: ""
        walletAddress = arguments?.getString("extra_key_wallet_detail_wallet_address") ?: ""
        walletName = arguments?.getString("extra_key_wallet_detail_wallet_name") ?: ""
        tokenIconAdapter = WalletDetailActivity.TokenIconAdapter(context)
        binding.rvTokenIcon.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTokenIcon.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.rvTokenIcon.adapter = tokenIconAdapter

        tokenInfoAdapter = TokenInfoAdapter(activity, walletName, walletAddress)
        binding.rvTokenInfo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTokenInfo.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.rvTokenInfo.adapter = tokenInfoAdapter

        // 左侧列表滑动时同步右侧列表
        binding.rvTokenIcon.addOnScrollListener(RightSyncScrollListener(binding.rvTokenInfo, this))
        // 右侧列表滑动时同步左侧列表
        binding.rvTokenInfo.addOnScrollListener(LeftSyncScrollListener(binding.rvTokenIcon, this))

        // Each hook ties one header view to one sortKey value, and all of them go through
        // applySort.
        hookSortByLastTxnTime()
        hookSortByUnrealizedPnl()
        hookSortByRealizedProfit()
        hookSortByTotalPnl()
        hookSortByBalanceUSD()
        hookSortByTotalPurchaseUSD()
        hookSortByTotalSoldUSD()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first page is fetched only after init has set up both adapters and every header
        // handler.
        refreshTokenList()
    }

    /**
     * Changes pageNo as a side effect: a load-more raises it before formatting (1 → 2), and a
     * refresh resets it to 1. Calling it twice for one request would therefore skip a page.
     */
    private fun buildTokenRequestUrl(isLoadMore: Boolean): String {
        if (isLoadMore) {
            pageNo++
        } else {
            pageNo = 1
        }
        val closePositions = "0"
        val noSwap = "1"
        val hideRisk = "1"
        // An empty sortDir is sent as desc, while updateSortIcons shows the default icon for it.
        // An empty sortKey is sent as an empty sort value.
        val actualSortDir = if (TextUtils.isEmpty(sortDir)) "desc" else sortDir
        return "/v2api/walletinfo/v1/tokens?user_address=%s&chain=%s&sort_dir=%s&sort=%s&hide_sold=%s&hide_risk=%s&hide_noswap=%s&pageSize=%d&pageNO=%d".format(
            walletAddress,
            chain,
            actualSortDir,
            sortKey,
            closePositions,
            hideRisk,
            noSwap,
            20,
            pageNo
        )
    }

    /**
     * A null or empty page appends nothing, leaves the lists unchanged and ends paging until the
     * next refresh. A failed page moves pageNo back; a reply from before a refresh is dropped.
     */
    private fun loadMoreTokenList() {
        // Only one load-more runs at a time. After an empty page, none runs until refreshTokenList
        // clears noMoreData.
        if (isLoadingMore || noMoreData) return
        isLoadingMore = true
        // Captured before the request so that the callbacks can detect an intervening refresh.
        val generation = loadGeneration
        val url = buildTokenRequestUrl(true)
        OkHttpClientManager.getInstance().requestByGet(activity, url, object : HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
            override fun onSuccess(response: ArrayList<WalletDetailTokenInfo>?) {
                // A stale reply returns without touching isLoadingMore, because the refresh has
                // already reset it.
                if (generation != loadGeneration) return
                if (!response.isNullOrEmpty()) {
                    // The list is appended here, and the adapters and empty state are then updated
                    // on the UI thread.
                    tokenList.addAll(response)
                    activity?.runOnUiThread {
                        updateEmptyState()
                        tokenIconAdapter?.setDataList(tokenList)
                        tokenInfoAdapter?.setDataList(tokenList)
                    }
                } else {
                    noMoreData = true
                }
                isLoadingMore = false
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                if (generation != loadGeneration) return
                // Undoes the increment made when the URL was built, so the next scroll retries the
                // same page (for example 3 goes back to 2).
                pageNo--
                isLoadingMore = false
            }

        })
    }

    /**
     * Calls loadMoreTokenList once the last row is completely visible. With 20 items, itemCount is
     * 19 here, so a load starts when row 19 is fully shown. An empty list has childCount 0 and
     * never triggers a load.
     */
    private fun checkLoadMore(recyclerView: RecyclerView) {
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val childCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount - 1
        if (childCount > 0 && (lastVisibleItemPosition == itemCount)) {
            loadMoreTokenList()
        }
    }

    private fun hookSortByLastTxnTime() {
        // The left header's whole title container acts as the sort control for last transaction
        // time.
        binding.llLeftTitles.titleContainer.setOnClickListener { v: View? ->
            sortKey = "last_txn_time"
            applySort()
        }
    }

    private fun hookSortByUnrealizedPnl() {
        binding.llRightTitles.llSortByUnrealizedProfit.setOnClickListener { v: View? ->
            sortKey = "unrealized_profit"
            applySort()
        }
    }

    private fun hookSortByRealizedProfit() {
        binding.llRightTitles.llSortByRealizedProfit.setOnClickListener { v: View? ->
            sortKey = "realized_profit"
            applySort()
        }
    }

    private fun hookSortByTotalPnl() {
        binding.llRightTitles.llSortByTotalProfit.setOnClickListener { v: View? ->
            sortKey = "total_profit"
            applySort()
        }
    }

    private fun hookSortByBalanceUSD() {
        binding.llRightTitles.llSortByBalance.setOnClickListener { v: View? ->
            sortKey = "balance_usd"
            applySort()
        }
    }

    private fun hookSortByTotalPurchaseUSD() {
        binding.llRightTitles.llSortByTotalBuy.setOnClickListener { v: View? ->
            sortKey = "total_purchase_usd"
            applySort()
        }
    }

    private fun hookSortByTotalSoldUSD() {
        binding.llRightTitles.llSortByTotalSell.setOnClickListener { v: View? ->
            sortKey = "total_sold_usd"
            applySort()
        }
    }

    /**
     * Order matters: cycleSortDir may clear sortKey, and both the icons and the URL must read the
     * values it leaves behind.
     */
    private fun applySort() {
        cycleSortDir()
        updateSortIcons()
        refreshTokenList()
    }

    private fun updateSortIcons() {
        val recentTransactionsView = binding.llLeftTitles.ivSortByRecentTransactions
        val unrealizedProfitView = binding.llRightTitles.ivSortByUnrealizedProfit
        val realizedProfitView = binding.llRightTitles.ivSortByRealizedProfit
        val totalProfitView = binding.llRightTitles.ivSortByTotalProfit
        val balanceView = binding.llRightTitles.ivSortByBalance
        val totalBuyView = binding.llRightTitles.ivSortByTotalBuy
        val totalSellView = binding.llRightTitles.ivSortByTotalSell

        val defaultDrawable = R.mipmap.ic_sort_dir_default
        // 只有当前排序列显示排序方向图标，其余列显示默认图标
        val sortDirDrawable = if (TextUtils.isEmpty(sortDir)) {
            defaultDrawable
        } else if (sortDir == "desc") {
            R.mipmap.ic_sort_dir_desc
        } else if (sortDir == "asc") {
            R.mipmap.ic_sort_dir_asc
        } else {
            defaultDrawable
        }

        var recentTransactionsDrawable = defaultDrawable
        var unrealizedProfitDrawable = defaultDrawable
        var realizedProfitDrawable = defaultDrawable
        var totalProfitDrawable = defaultDrawable
        var balanceDrawable = defaultDrawable
        var totalBuyDrawable = defaultDrawable
        var totalSellDrawable = defaultDrawable
        // An empty or unrecognised sortKey matches no branch, so all seven icons stay at the
        // default. For example, sortKey balance_usd with sortDir asc changes only the balance
        // icon.
        when (sortKey) {
            "last_txn_time" -> recentTransactionsDrawable = sortDirDrawable
            "unrealized_profit" -> unrealizedProfitDrawable = sortDirDrawable
            "realized_profit" -> realizedProfitDrawable = sortDirDrawable
            "total_profit" -> totalProfitDrawable = sortDirDrawable
            "balance_usd" -> balanceDrawable = sortDirDrawable
            "total_purchase_usd" -> totalBuyDrawable = sortDirDrawable
            "total_sold_usd" -> totalSellDrawable = sortDirDrawable
        }
        // 更新界面
        recentTransactionsView.setImageResource(recentTransactionsDrawable)
        unrealizedProfitView.setImageResource(unrealizedProfitDrawable)
        realizedProfitView.setImageResource(realizedProfitDrawable)
        totalProfitView.setImageResource(totalProfitDrawable)
        balanceView.setImageResource(balanceDrawable)
        totalBuyView.setImageResource(totalBuyDrawable)
        totalSellView.setImageResource(totalSellDrawable)
    }

    private fun refreshTokenList() {
        // Incremented first so that load-more replies already in flight are dropped, and the flags
        // are then cleared so paging can restart from page 1.
        loadGeneration++
        isLoadingMore = false
        noMoreData = false
        // Resets pageNo to 1 before the URL is formatted.
        val url = buildTokenRequestUrl(false)
        Log.d("wxr", "排序 url = $url")
        OkHttpClientManager.getInstance().requestByGet(activity, url, object : HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
            override fun onSuccess(rsp: ArrayList<WalletDetailTokenInfo>?) {
                // A null reply leaves the list and views as they were. An empty list clears them
                // and brings up the empty layout.
                if (rsp != null) {
                    tokenList.clear()
                    tokenList.addAll(rsp)
                    updateEmptyState()
                    tokenIconAdapter?.setDataList(tokenList)
                    tokenInfoAdapter?.setDataList(tokenList)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // An error empties the list and shows the empty layout.
                tokenList.clear()
                updateEmptyState()
            }

        })
    }

    /**
     * Cycles empty → desc → asc → empty. The third step also clears sortKey, which brings back the
     * default order. Clicking a new column starts its cycle at desc.
     */
    private fun cycleSortDir() {
        // sortKey has just been set by the click handler, so comparing it with lastSortKey shows
        // whether the same column was clicked again.
        if (sortKey != lastSortKey) {
            sortDir = "desc"
        } else if (TextUtils.isEmpty(sortDir)) {
            sortDir = "desc"
        } else if (sortDir == "desc") {
            sortDir = "asc"
        } else if (sortDir == "asc") {
            sortDir = ""
            sortKey = ""
        }
        // After the third step both values are empty, so the next click on that column differs
        // from lastSortKey and starts again at desc. For example, clicks on balance go desc, asc,
        // default, desc.
        lastSortKey = sortKey
    }

    private fun updateEmptyState() {
        // 外层列表容器
        val tokenListContainer = binding.rlWalletDetailTokenListContainer
        // 空数据layout
        val emptyDataLayout = binding.viewWalletDetailEmptyView.emptyContainer
        // 左侧列表
        val tokenIconContainer = binding.llTokenIconListContainer
        // 右侧列表
        val tokenInfoContainer = binding.hsvHorizontalScrollView

        // An empty list hides both columns and shows the empty layout. The outer container is made
        // visible in either case, so the first result reveals it.
        if (tokenList.isEmpty()) {
            tokenIconContainer.visibility = View.GONE
            tokenInfoContainer.visibility = View.GONE
            emptyDataLayout.visibility = View.VISIBLE
        } else {
            tokenIconContainer.visibility = View.VISIBLE
            tokenInfoContainer.visibility = View.VISIBLE
            emptyDataLayout.visibility = View.GONE
        }
        tokenListContainer.visibility = View.VISIBLE
    }

    /**
     * Attached to rvTokenInfo, the right list, in init, and copies that list's scroll deltas onto
     * rvTokenIcon.
     */
    internal class LeftSyncScrollListener(val targetRecyclerView: RecyclerView, val fragment: WalletRecentPnLFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging and settling both mark the right list as the driver, and only the idle
            // state clears the mark.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollSource = 0
            } else {
                scrollSource = 2
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Copies only while the right list drives. The left list's own listener then sees
            // scrollSource 2 and does not copy the deltas back.
            if (scrollSource == 2) {
                targetRecyclerView.scrollBy(dx, dy)
                // Load-more is checked against the list the user is scrolling.
                fragment.checkLoadMore(recyclerView)
            }
        }
    }

    /**
     * Attached to rvTokenIcon, the left list, and mirrors its scrolls onto rvTokenInfo, using
     * source value 1.
     */
    internal class RightSyncScrollListener(val targetRecyclerView: RecyclerView, val fragment: WalletRecentPnLFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView, newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollSource = 0
            } else {
                scrollSource = 1
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollSource == 1) {
                targetRecyclerView.scrollBy(dx, dy)
                fragment.checkLoadMore(recyclerView)
            }
        }
    }

    /**
     * scrollSource lives in the companion, so it is shared by both listeners and by every instance
     * of this fragment.
     */
    companion object {
        /**
         * 当前由用户滑动的列表：0 无，1 左侧列表，2 右侧列表
         */
        var scrollSource = 0
    }
}
