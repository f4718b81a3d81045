/*
 * Shows a paged ranking of coins from the market-cap endpoint, with pull-to-refresh and endless
 * scrolling, and sorts the loaded rows on the device by market cap, price or change. Loading and
 * paging go through the scroll listener, which calls loadPage. loadPage appends each page to the
 * shared coins list and stamps every item's sort field with its position in load order. onSortData
 * then reorders that list in place by whichever direction field is nonzero, and the adapter is
 * rebound. A header click cycles its own column and clears the other two, so at most one column is
 * active at a time.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.adapter.MarketRankAdapter
import ai.ave.platform.databinding.ActivityMarketRankBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.EndlessLinearOnScrollListener

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarketRankingActivity : BaseBindingActivity<ActivityMarketRankBinding>() {
    /**
     * A tap on a row opens that coin's market page.
     */
    private val adapter = object : MarketRankAdapter() {
        override fun onItemClick(coin: CoinInfo) {
            AveAppUtils.openMarketPage(activity, coin)
        }
    }
    /**
     * Backing list shared by loading and sorting. It is reordered in place and handed to the
     * adapter through bindData.
     */
    private val coins = ArrayList<CoinInfo>()
    /**
     * Gives each row dp_4 of spacing above and below and none at the sides.
     */
    private val rvItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = activity.resources.getDimensionPixelSize(R.dimen.dp_4)
            outRect.bottom = activity.resources.getDimensionPixelSize(R.dimen.dp_4)
        }
    }

    // Sort direction per column: 0 = none, 1 = ascending, 2 = descending
    private var marketCapSortDir = 0
    private var priceSortDir = 0
    private var changeSortDir = 0
    /**
     * Created in initViews. Until then it is null, and the safe calls elsewhere skip it.
     */
    private var scrollListener: EndlessLinearOnScrollListener? = null

    override fun getViewBinding(): ActivityMarketRankBinding =
        ActivityMarketRankBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageTitle.text = resources.getString(R.string.market_rank_title_text)
        binding.coinHeaderList.classifyText.text =
            String.format(resources.getString(R.string.market_coin_value_text), PriceUtil.getCurrencySymbol())

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.coinList.layoutManager = linearLayoutManager
        binding.coinList.addItemDecoration(rvItemDecoration)
        binding.coinList.adapter = adapter

        binding.toolbar.tvPageClose.setOnClickListener { onBackClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefreshData() }

        binding.coinHeaderList.priceText.text =
            String.format(getString(R.string.last_price_with_unit), PriceUtil.getCurrencySymbol())
        binding.coinHeaderList.classifySortLayout.setOnClickListener { onMarketCapSortClick(it) }
        binding.coinHeaderList.priceSortLayout.setOnClickListener { onPriceSortClick(it) }
        binding.coinHeaderList.changeSortLayout.setOnClickListener { onChangeSortClick(it) }

        // The listener drives paging and hands each page number and refresh flag to loadPage.
        scrollListener = object : EndlessLinearOnScrollListener(linearLayoutManager) {
            override fun onLoadMore(current_page: Int, isRefreshFlag: Boolean) {
                loadPage(current_page, isRefreshFlag)
            }
        }
        binding.coinList.addOnScrollListener(scrollListener!!)
        scrollListener!!.onRefresh()

        // Sets all three header icons to their default state before any sorting.
        resetSort()
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Pull-to-refresh clears all columns, so onSortData falls back to load order. The list is
     * rebound before the listener restarts loading.
     */
    private fun onRefreshData() {
        resetSort()
        onSortData()
        adapter.bindData(coins)
        scrollListener?.onRefresh()
    }

    /**
     * Does nothing until coins are loaded. Each click moves this column 0 to 1, 1 to 2, then 2
     * back to 0.
     */
    private fun onMarketCapSortClick(view: View) {
        if (coins.isEmpty()) {
            return
        }
        priceSortDir = 0
        changeSortDir = 0
        marketCapSortDir = if (marketCapSortDir > 1) {
            0
        } else {
            if (marketCapSortDir == 1) 2 else 1
        }

        onSortData()
        adapter.notifyDataSetChanged()
    }

    /**
     * Same cycle as market cap, applied to the price column.
     */
    private fun onPriceSortClick(view: View) {
        if (coins.isEmpty()) {
            return
        }
        marketCapSortDir = 0
        changeSortDir = 0
        priceSortDir = if (priceSortDir > 1) {
            0
        } else {
            if (priceSortDir == 1) 2 else 1
        }

        onSortData()
        adapter.notifyDataSetChanged()
    }

    /**
     * Same cycle, applied to the change column.
     */
    private fun onChangeSortClick(view: View) {
        if (coins.isEmpty()) {
            return
        }
        priceSortDir = 0
        marketCapSortDir = 0
        changeSortDir = if (changeSortDir > 1) {
            0
        } else {
            if (changeSortDir == 1) 2 else 1
        }

        onSortData()
        adapter.notifyDataSetChanged()
    }

    private fun resetSort() {
        marketCapSortDir = 0
        priceSortDir = 0
        changeSortDir = 0
        refreshSortIcons()
    }

    /**
     * Market cap wins over price, and price over change; only one is normally set. On an empty
     * list it returns before refreshing the icons. With no column set, sorting by the sort field
     * restores arrival order. For example, items stamped 0, 1 and 2 go back to that order.
     */
    private fun onSortData() {
        if (coins.isEmpty()) {
            return
        }
        refreshSortIcons()
        if (marketCapSortDir > 0) {
            coins.sortWith { left, right ->
                compareByMarketCap(left, right)
            }
        } else if (priceSortDir > 0) {
            coins.sortWith { left, right ->
                compareByPrice(left, right)
            }
        } else if (changeSortDir > 0) {
            coins.sortWith { left, right ->
                compareByChange(left, right)
            }
        } else if (coins.size > 1) {
            // No column selected: restore the original load order
            coins.sortBy { it.sort }
        }
    }

    private fun refreshSortIcons() {
        binding.coinHeaderList.priceLiqSortIcon.setImageResource(getSortIconRes(marketCapSortDir))
        binding.coinHeaderList.priceSortIcon.setImageResource(getSortIconRes(priceSortDir))
        binding.coinHeaderList.changeSortIcon.setImageResource(getSortIconRes(changeSortDir))
    }

    /**
     * Maps 0 or less to the default icon, 1 to ascending and 2 or more to descending.
     */
    private fun getSortIconRes(sortFlag: Int): Int {
        return when {
            sortFlag < 1 -> R.mipmap.ic_sort_dir_default
            sortFlag > 1 -> R.mipmap.ic_sort_dir_desc
            else -> R.mipmap.ic_sort_dir_asc
        }
    }

    /**
     * Returns the sign of the difference and swaps the operands when descending. For example, caps
     * 5 and 3 in ascending order give a difference of 2, so the result is 1 and the coin worth 3
     * comes first.
     */
    private fun compareByMarketCap(left: CoinInfo, right: CoinInfo): Int {
        val diff = if (marketCapSortDir > 1) {
            right.market_cap - left.market_cap
        } else {
            left.market_cap - right.market_cap
        }
        return if (diff > 0) 1 else if (diff == 0.0) 0 else -1
    }

    /**
     * Same sign-of-difference scheme, using current_price_usd.
     */
    private fun compareByPrice(left: CoinInfo, right: CoinInfo): Int {
        val diff = if (priceSortDir > 1) {
            right.current_price_usd - left.current_price_usd
        } else {
            left.current_price_usd - right.current_price_usd
        }
        return if (diff > 0) 1 else if (diff == 0.0) 0 else -1
    }

    /**
     * Same scheme, using price_change.
     */
    private fun compareByChange(left: CoinInfo, right: CoinInfo): Int {
        val diff = if (changeSortDir > 1) {
            right.price_change - left.price_change
        } else {
            left.price_change - right.price_change
        }
        return if (diff > 0) 1 else if (diff == 0.0) 0 else -1
    }

    private fun loadPage(page: Int, refresh: Boolean) {
        // Pages are fixed at 20 items. This size is also the threshold for detecting the last
        // page.
        val url = String.format("/v2/discover/market_cap?pageNo=%s&pageSize=%d", page, 20)
        val httpHelper = OkHttpClientManager.getInstance()
        httpHelper.requestByGet(activity, url, object : HttpResponseCallback<ArrayList<CoinInfo>>() {
            // Stops the spinner and tells the listener the load failed. A toast is shown only for
            // refresh loads.
            override fun onError(errorCode: Int, errorMessage: String) {
                binding.refreshLayout.isRefreshing = false
                scrollListener?.errorLoadMore()

                if (refresh) {
                    Toast.makeText(activity, activity.resources.getString(R.string.net_exception), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(response: ArrayList<CoinInfo>?) {
                binding.refreshLayout.isRefreshing = false
                // A refresh replaces the list, and later pages append. The sort field continues
                // from the current size, so 20 existing rows plus a new page are stamped 20 to 39.
                if (response != null) {
                    if (refresh) {
                        coins.clear()
                    }
                    for (i in response.indices) {
                        response[i].sort = coins.size + i
                    }
                    coins.addAll(response)
                }
                scrollListener?.finishLoadMore()

                // A null response or a page shorter than 20 marks paging as complete.
                if ((response?.size ?: 0) < 20) {
                    scrollListener?.onComplete()
                }

                // Re-applies the active sort so that newly added rows fall into the chosen order.
                onSortData()
                adapter.bindData(coins)
            }
        })
    }
}
