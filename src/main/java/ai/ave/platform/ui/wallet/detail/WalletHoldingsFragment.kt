/*
 * Shows a wallet's token holdings as two vertical lists side by side, a token icon column and a
 * token info column, which scroll together and are filled page by page from a token endpoint with
 * sort and filter options. init wires the adapters, the paired scroll listeners, the sort header
 * clicks and three filter toggles, and the first resume starts the first load through
 * reloadTokens. A sort click sets sortField through a companion function, then refreshList cycles
 * the direction, redraws the header icons and reloads page 1. Scrolling the driving list to its
 * last fully visible row calls loadNextPage, which appends one page to the shared tokenList.
 * loadGeneration lets a reload make older load-more answers be dropped, and the companion's
 * syncScrollSource decides which list moves the other.
 */
package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.R
import ai.ave.platform.adapter.HoldingTokenInfoAdapter
import ai.ave.platform.databinding.FmWalletDetailHoldingV1Binding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WalletDetailTokenInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.WalletDetailActivity
import ai.ave.platform.util.SharedPreferenceUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WalletHoldingsFragment : BaseFragment() {

    /**
     * Bound from rootView on first access, so the first use must come after rootView exists; every
     * view access in this class goes through it.
     */
    val binding by lazy { FmWalletDetailHoldingV1Binding.bind(rootView) }

    private val pageSize : Int = 20
    /**
     * Both adapters are always handed the same tokenList, so row i of the icon column and row i of
     * the info column show the same token.
     */
    var tokenIconAdapter: WalletDetailActivity.TokenIconAdapter? = null
    var holdingTokenInfoAdapter: HoldingTokenInfoAdapter? = null


    /**
     * One-based page counter, changed only by buildRequestUrl and by a failed load-more.
     */
    private var pageNo = 1
    private var walletName = ""
    /**
     * Shared backing list for both adapters: a reload replaces its contents and a load-more
     * appends to it.
     */
    private val tokenList = ArrayList<WalletDetailTokenInfo>()
    private var walletAddress = ""
    private var walletChain = ""

    /**
     * An empty sortField means no column is sorted and is sent as an empty sort parameter;
     * lastSortField holds the column of the previous click so a switch to another column can be
     * detected.
     */
    private var sortField = ""
    private var sortDirection: String = ""
    private var lastSortField = ""

    /**
     * Incremented by every reload and captured by each load-more. Example: a load-more captures 3,
     * the user flips a filter so a reload raises it to 4, and when the old page arrives its check
     * fails, so it is not appended to the new list.
     */
    private var loadGeneration = 0
    /**
     * isLoadingMore keeps a second load-more from starting while one is in flight; hasMorePages
     * stays false after an empty page until the next reload.
     */
    private var isLoadingMore = false
    private var hasMorePages = true

    /**
     * Each sort header cycles the direction: "" to "desc" to "asc" and back to "", which also
     * clears sortField. The caller sets sortField first; a new column starts its cycle at "desc".
     */
    private fun cycleSortDirection() {
        sortDirection = when {
            // Example: with balance_usd sorted asc, a click on total_profit gives desc because the
            // column differs, whatever the old direction was.
            sortField != lastSortField -> "desc"
            TextUtils.isEmpty(sortDirection) -> "desc"
            sortDirection == "desc" -> "asc"
            // Trace: after this branch, both sortField and lastSortField are empty, so the next
            // click on the same column sets sortField again, it differs from "" and the cycle
            // restarts at desc.
            sortDirection == "asc" -> "".also { sortField = "" }
            else -> sortDirection
        }
        lastSortField = sortField
    }

    /**
     * The icon column and its scroll container switch places with the empty layout. The info list
     * container and the filter bar are shown in both cases, so filters stay reachable when nothing
     * is listed.
     */
    private fun updateEmptyState() {
        val tokenIconListContainer = binding.llTokenIconListContainer
        val tokenInfoListContainer = binding.rlWalletDetailTokenListContainer
        val filterLayout = binding.layoutFilter.root
        val emptyLayout = binding.viewWalletDetailEmptyView.emptyContainer
        val tokenIconScrollContainer = binding.hsvHorizontalScrollView
        if (tokenList.isEmpty()) {
            tokenIconListContainer.visibility = View.GONE
            tokenIconScrollContainer.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } else {
            tokenIconListContainer.visibility = View.VISIBLE
            tokenIconScrollContainer.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
        }
        tokenInfoListContainer.isVisible = true
        filterLayout.isVisible = true
    }



    /**
     * This also moves pageNo: load-more adds one and a reload resets it to 1. With pageSize 20,
     * the second load-more asks for pageNO=3, items 41 to 60. The page number moves before the
     * request goes out; a failed load-more moves it back.
     */
    private fun buildRequestUrl(isLoadMore: Boolean): String {
        if (isLoadMore) pageNo++ else pageNo = 1
        // The three filters are read again for each request, so a value saved by bindToggle
        // applies from the next reload. The defaults here match those read in init, so the icons
        // and the request agree before any toggle is touched.
        val hideSold = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_sold_sw_in_wallet_detail", false)
        val hideRisk = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_shitcoins_sw_in_wallet_detail", true)
        val hideNoPurchase = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_unpurchased_sw_in_wallet_detail", true)
        return String.format(
            "/v2api/walletinfo/v1/tokens?user_address=%s&chain=%s&sort_dir=%s&sort=%s&hide_sold=%s&hide_risk=%s&hide_noswap=%s&pageSize=%d&pageNO=%d",
            walletAddress, walletChain,
            if (TextUtils.isEmpty(sortDirection)) "desc" else sortDirection,
            sortField,
            if (hideSold) "1" else "0",
            if (hideRisk) "1" else "0",
            if (hideNoPurchase) "1" else "0",
            pageSize, pageNo
        )
    }

    private fun loadNextPage() {
        // Stops repeated calls from the scroll listeners, which can fire many times while the list
        // rests at its end.
        if (isLoadingMore || !hasMorePages) return
        isLoadingMore = true
        // Captured before the request so both callbacks can tell whether a reload has happened
        // since.
        val generation = loadGeneration
        val url = buildRequestUrl(true)
        OkHttpClientManager.getInstance().requestByGet(mActivity, url, object : HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                if (generation != loadGeneration) return
                // Undoes the increment from buildRequestUrl, so the next attempt asks for the same
                // page again.
                pageNo--
                isLoadingMore = false
            }

            override fun onSuccess(response: ArrayList<WalletDetailTokenInfo>?) {
                if (generation != loadGeneration) return
                isLoadingMore = false
                // A null or empty page leaves the list and adapters as they were and ends paging
                // until the next reload.
                if (response.isNullOrEmpty()) {
                    hasMorePages = false
                    return
                }
                tokenList.addAll(response)
                // The list grows right away, but the views are refreshed on the UI thread; if
                // activity is null, they are only refreshed by a later update.
                activity?.runOnUiThread {
                    updateEmptyState()
                    tokenIconAdapter?.setDataList(tokenList)
                    holdingTokenInfoAdapter?.setDataList(tokenList)
                }
            }
        })
    }

    private fun loadMoreIfAtEnd(recyclerView: RecyclerView) {
        // The cast relies on init having given both lists a LinearLayoutManager.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = lm.findLastCompletelyVisibleItemPosition()
        val totalItemCount = lm.childCount
        val lastPos = lm.itemCount - 1
        // Example: with 20 rows loaded, loading goes on when position 19 is completely visible and
        // 19 equals itemCount minus one; it also needs at least one attached child view.
        if (totalItemCount > 0 && lastVisible == lastPos) {
            loadNextPage()
        }
    }

    private fun updateSortIcons() {
        val defaultDrawableResId = R.mipmap.ic_sort_dir_default
        val descDrawableResId = R.mipmap.ic_sort_dir_desc
        val ascDrawableResId = R.mipmap.ic_sort_dir_asc
        // Keys are the same strings the companion functions put into sortField. Only the current
        // column shows desc or asc. Every other icon, and every icon once the cycle clears
        // sortField, shows the default.
        val sortIconsMapping = mapOf(
            "last_txn_time" to binding.layoutLeftSideListTitle.ivSortByRecentTransactions,
            "unrealized_profit" to binding.layoutRightSideListTitle.sortByUnrealizedProfitIcon,
            "realized_profit" to binding.layoutRightSideListTitle.sortByRealizedProfitIcon,
            "total_profit" to binding.layoutRightSideListTitle.sortByTotalProfitIcon,
            "balance_usd" to binding.layoutRightSideListTitle.sortByBalanceIcon,
            "total_purchase_usd" to binding.layoutRightSideListTitle.sortByTotalBuyIcon,
            "total_sold_usd" to binding.layoutRightSideListTitle.sortByTotalSellIcon,
        )

        sortIconsMapping.forEach { (key, imageView) ->
            val drawableResId = if (key == sortField) {
                when (sortDirection) {
                    "desc" -> descDrawableResId
                    "asc" -> ascDrawableResId
                    else -> defaultDrawableResId
                }
            } else {
                defaultDrawableResId
            }
            imageView.setImageResource(drawableResId)
        }
    }

    private fun reloadTokens() {
        // Raising the generation first turns away any load-more still in flight. Clearing both
        // flags lets paging start again from the page 1 this reload fetches.
        loadGeneration++
        isLoadingMore = false
        hasMorePages = true
        val url = buildRequestUrl(false)
        OkHttpClientManager.getInstance().requestByGet(mActivity, url, object : HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
            // A failed reload empties the list, shows the empty layout and gives the adapters the
            // cleared list.
            override fun onError(errorCode: Int, errorMessage: String) {
                tokenList.clear()
                updateEmptyState()
                tokenIconAdapter?.setDataList(tokenList)
                holdingTokenInfoAdapter?.setDataList(tokenList)
            }

            // A null response keeps the previous list as it was; an empty one clears it and shows
            // the empty layout.
            override fun onSuccess(response: ArrayList<WalletDetailTokenInfo>?) {
                if (response == null) return
                tokenList.clear()
                tokenList.addAll(response)
                updateEmptyState()
                tokenIconAdapter?.setDataList(tokenList)
                holdingTokenInfoAdapter?.setDataList(tokenList)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fm_wallet_detail_holding_v1

    /**
     * The first load waits until the first resume, by which time init has read the wallet
     * arguments and attached the adapters.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        reloadTokens()
    }

    /**
     * Each tap flips the icon's selected state, saves it under spKey and reloads from page 1.
     * buildRequestUrl reads the same key, so the icon shows what the next request sends.
     */
    fun bindToggle(iv: android.widget.ImageView, spKey: String, initSelected: Boolean) {
        iv.isSelected = initSelected
        iv.setOnClickListener {
            iv.isSelected = !iv.isSelected
            SharedPreferenceUtils.getInstance(mActivity).saveBoolean(spKey, iv.isSelected)
            reloadTokens()
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        // Missing arguments become empty strings, and these go into the request URL as they are.
        walletChain = arguments?.getString("extra_key_wallet_detail_wallet_chain") ?: ""
        walletAddress = arguments?.getString("extra_key_wallet_detail_wallet_address") ?: ""
        walletName = arguments?.getString("extra_key_wallet_detail_wallet_name") ?: ""

        this.tokenIconAdapter = WalletDetailActivity.TokenIconAdapter(context)
        this.binding.rvTokenIcon.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.binding.rvTokenIcon.overScrollMode = View.OVER_SCROLL_NEVER
        this.binding.rvTokenIcon.adapter = this.tokenIconAdapter

        this.holdingTokenInfoAdapter = HoldingTokenInfoAdapter(mActivity, walletName, walletAddress)
        this.binding.rvTokenInfo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.binding.rvTokenInfo.overScrollMode = View.OVER_SCROLL_NEVER
        this.binding.rvTokenInfo.adapter = this.holdingTokenInfoAdapter

        val tokenIconRecyclerView = this.binding.rvTokenIcon
        val tokenInfoRecyclerView = this.binding.rvTokenInfo

        // Each list gets a listener that mirrors its scrolling onto the other list; the icon
        // list's listener claims source 1 and the info list's listener claims source 2.
        tokenIconRecyclerView.addOnScrollListener(RightSyncScrollListener(tokenInfoRecyclerView, this))
        tokenInfoRecyclerView.addOnScrollListener(LeftSyncScrollListener(tokenIconRecyclerView, this))

        // Each header only names its column; direction, icons and the reload are handled by
        // refreshList.
        binding.layoutLeftSideListTitle.titleContainer.setOnClickListener { sortByLastTxnTime(this, it) }
        binding.layoutRightSideListTitle.sortByUnrealizedProfitLayout.setOnClickListener { sortByUnrealizedProfit(this, it) }
        binding.layoutRightSideListTitle.sortByRealizedProfitLayout.setOnClickListener { sortByRealizedProfit(this, it) }
        binding.layoutRightSideListTitle.sortByTotalProfitLayout.setOnClickListener { sortByTotalProfit(this, it) }
        binding.layoutRightSideListTitle.sortByBalanceLayout.setOnClickListener { sortByBalanceUsd(this, it) }
        binding.layoutRightSideListTitle.sortByTotalBuyLayout.setOnClickListener { sortByTotalPurchaseUsd(this, it) }
        binding.layoutRightSideListTitle.sortByTotalSellLayout.setOnClickListener { sortByTotalSoldUsd(this, it) }

        val hideSold = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_sold_sw_in_wallet_detail", false)
        val hideShitcoins = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_shitcoins_sw_in_wallet_detail", true)
        val hideUnpurchased = SharedPreferenceUtils.getInstance(mActivity).getBoolean("key_hide_unpurchased_sw_in_wallet_detail", true)

        bindToggle(binding.layoutFilter.hideSoldIcon, "key_hide_sold_sw_in_wallet_detail", hideSold)
        bindToggle(binding.layoutFilter.hideShitcoinsIcon, "key_hide_shitcoins_sw_in_wallet_detail", hideShitcoins)
        bindToggle(binding.layoutFilter.hideUnpurchasedIcon, "key_hide_unpurchased_sw_in_wallet_detail", hideUnpurchased)
        
    }

    /**
     * Order matters: the direction must be cycled before the icons are drawn and the URL is built,
     * so both use the new state.
     */
    fun refreshList() {
        cycleSortDirection()
        updateSortIcons()
        reloadTokens()
    }

    class LeftSyncScrollListener(private val targetRecyclerView: RecyclerView, private val fragment: WalletHoldingsFragment) : RecyclerView.OnScrollListener() {

        /**
         * Claims the shared source while this list moves and releases it when the list goes idle.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncScrollSource = 0
            } else {
                syncScrollSource = 2
            }
        }

        /**
         * Only the list that holds the source mirrors its movement; the other list's listener
         * returns here, so the mirrored scroll is not sent back.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncScrollSource != 2) {
                return
            }

            targetRecyclerView.scrollBy(dx, dy)
            // The end check runs on the driving list, which holds the same rows as the target.
            fragment.loadMoreIfAtEnd(recyclerView)
        }

    }

    class RightSyncScrollListener(private val targetRecyclerView: RecyclerView, private val fragment: WalletHoldingsFragment) : RecyclerView.OnScrollListener() {

        /**
         * Same claim-and-release logic as LeftSyncScrollListener, with 1 for the icon list.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncScrollSource = 0
            } else {
                syncScrollSource = 1
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncScrollSource != 1) {
                return
            }

            targetRecyclerView.scrollBy(dx, dy)

            fragment.loadMoreIfAtEnd(recyclerView)

        }

    }

    /**
     * syncScrollSource lives in the companion, so it is shared by every instance of this fragment
     * and every listener.
     */
    companion object {
        // 0 = idle, 1 = token icon list is driving the scroll, 2 = token info list is driving the scroll
        @JvmField
        var syncScrollSource = 0

        /**
         * Each sort function only sets the column. The direction comes from refreshList, based on
         * the previous click, so repeated clicks on one header move through desc, asc and
         * unsorted.
         */
        fun sortByLastTxnTime(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "last_txn_time"
            fragment.refreshList()
        }

        fun sortByUnrealizedProfit(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "unrealized_profit"
            fragment.refreshList()
        }

        fun sortByRealizedProfit(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "realized_profit"
            fragment.refreshList()
        }

        fun sortByTotalProfit(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "total_profit"
            fragment.refreshList()
        }

        fun sortByBalanceUsd(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "balance_usd"
            fragment.refreshList()
        }

        fun sortByTotalPurchaseUsd(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "total_purchase_usd"
            fragment.refreshList()
        }

        fun sortByTotalSoldUsd(fragment: WalletHoldingsFragment, view: View) {
            fragment.sortField = "total_sold_usd"
            fragment.refreshList()
        }
    }
}
