/*
 * Shows the favourite coins of one selected group, fetched over HTTP and kept current by websocket
 * price pushes. requestFavouriteCoins is the central path: it restores the group's sort flags from
 * sortInfoMap, turns them into sortField and sortDir, requests a page, then replaces or appends
 * coinList, renumbers it, refreshes the adapter and subscribes to "pricev2" for the loaded coins.
 * Header clicks cycle one sort flag and reload page 1, and scrolling to the last row loads the
 * next page for "token" groups. Resume, pause and hide events reload or unsubscribe, and
 * updatePrices patches matching rows in place.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.adapter.FavouriteTokenAdapter
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.ChainSortInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.PushPriceInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.view.StatedRecyclerView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import org.json.JSONObject

class ZoneFavouriteListFragment : BaseFragment() {
    companion object {
        fun newInstance(arguments: Bundle? = null) =
            ZoneFavouriteListFragment().apply {
                this.arguments = arguments
            }
    }

    lateinit var listView: StatedRecyclerView
    lateinit var priceIv: ImageView
    lateinit var changeIv: ImageView
    lateinit var priceOrMCapTv: TextView
    lateinit var changeSort: ViewGroup
    /**
     * 0 shows the price column and 1 shows market cap; it selects which icon, label and sort flag
     * the shared column uses.
     */
    private var mode = 0
    var adapter: FavouriteTokenAdapter? = null
    private var homeActivity: HomeActivity? = null
    lateinit var mEmptyVg: ViewGroup
    /**
     * Set when a next-page request returns nothing, and cleared only by a page-1 request, so
     * scroll loading stops until the list is reloaded.
     */
    private var noMoreData = false
    /**
     * Prevents overlapping next-page requests, since onScrolled fires many times while the last
     * row stays fully visible.
     */
    private var isLoadingNext = false
    private lateinit var mTokenTv: TextView

    /**
     * Passed to the adapter when it is created, so every change here must be followed by a notify
     * call.
     */
    private val coinList = ArrayList<CoinInfo>()
    private var sortInfo = ChainSortInfo()
    /**
     * Keeps sort flags per group under the key groupType followed by groupId, for example
     * "token3", so each group remembers its own sort.
     */
    private val sortInfoMap = LinkedHashMap<String, ChainSortInfo>()

    private val socketCallback = object : WebSocketControl.SocketMessageCallback {
        override fun onMessage(eventType: String, json: String) {
            if ("pricev2" == eventType) {
                // The push payload holds a "prices" array, which is re-serialized and parsed with
                // fastjson into PushPriceInfo objects.
                val prices = JSONObject(json).getJSONArray("prices").toString()
                updatePrices(JSON.parseArray(prices, PushPriceInfo::class.java))
            }
        }

        override fun onOpen() {
            // Runs again after a reconnect, so the current coin list is subscribed again.
            subscribePushMessage()
        }
    }

    override fun getLayoutId() = R.layout.fragment_zone_favourite_list

    override fun init(savedInstanceState: Bundle?) {
        homeActivity = mActivity as? HomeActivity
        listView = mRootView.findViewById(R.id.rv_favourite_coin)
        priceIv = mRootView.findViewById(R.id.iv_home_price_or_mcap)
        changeIv = mRootView.findViewById(R.id.iv_change_sort)
        priceOrMCapTv = mRootView.findViewById(R.id.tv_home_price_or_mcap)
        changeSort = mRootView.findViewById(R.id.ll_change_sort)
        mTokenTv = mRootView.findViewById(R.id.tv_token_title)
        mTokenTv.text = getString(R.string.token) + " / " + getString(R.string.pool)
        mEmptyVg = mRootView.findViewById(R.id.view_empty)
        setupRecyclerView()
        updateSortIcons()

        listView.addOnScrollListener(object : RecyclerView.OnScrollListener()  {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (noMoreData) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires when the last adapter item is fully on screen; requestFavouriteCoins
                // ignores it for non-token groups and while a load is running.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    // 触底加载数据
                    requestFavouriteCoins(groupType, groupId, true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
    }

    var groupType: String = ""
    var groupId = -1
    private fun setupRecyclerView() {
        adapter = object : FavouriteTokenAdapter(mActivity, coinList) {
            override fun onItemCountTimeClick(info: CoinInfo) {
                AveAppUtils.openMarketPage(this@ZoneFavouriteListFragment.mActivity, info)
            }
        }
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // Without item animations, the frequent single-row price updates rebind in place.
        listView.itemAnimator = null
        listView.setEmptyView(mEmptyVg)
        adapter?.setOnItemClickListener { view, position ->
            AveAppUtils.openMarketPage(mActivity, coinList[position])
        }

        mRootView.findViewById<View>(R.id.ll_pool_size_sort).setOnClickListener {
            sortInfo.apply {
                priceSortFlag = null
                marketCupFlag = null
                changeSortFlag = null
                // The flag cycles null or 0 → -1 (desc) → 1 (asc) → 0 (unsorted); clearing the
                // other flags keeps a single column active.
                poolSizeSortFlag = if (poolSizeSortFlag != null && poolSizeSortFlag!! > 0) 0 else if (poolSizeSortFlag != null && poolSizeSortFlag!! < 0) 1 else -1
                sortField = if (poolSizeSortFlag != 0) "base_token_reserve" else ""
                setSortDirection(poolSizeSortFlag!!)
                updateSortIcons()
                requestFavouriteCoins(groupType, groupId, false)
            }
        }

        mRootView.findViewById<View>(R.id.ll_price_or_mcap_sort).setOnClickListener {
            // Clicks are ignored while there are no rows to sort.
            if (adapter?.dataList!!.isEmpty()) return@setOnClickListener
            sortInfo.apply {
                poolSizeSortFlag = null
                changeSortFlag = null
                if (mode == 0) {
                    marketCupFlag = null
                    // Same cycle as the pool-size flag, but only the flag for the column currently
                    // shown by mode is changed.
                    priceSortFlag = if (priceSortFlag != null && priceSortFlag!! > 0) 0 else if (priceSortFlag != null && priceSortFlag!! < 0) 1 else -1
                    sortField = if (priceSortFlag != 0) "current_price_usd" else ""
                    setSortDirection(priceSortFlag!!)
                } else {
                    priceSortFlag = null
                    marketCupFlag = if (marketCupFlag != null && marketCupFlag!! > 0) 0 else if (marketCupFlag != null && marketCupFlag!! < 0) 1 else -1
                    sortField = if (marketCupFlag != 0) "mcap" else ""
                    setSortDirection(marketCupFlag!!)
                }
                updateSortIcons()
                requestFavouriteCoins(groupType, groupId, false)
            }
        }

        mRootView.findViewById<View>(R.id.tv_home_price_or_mcap).setOnClickListener {
            // Switching between price and market cap only redraws rows with a payload and does not
            // request new data.
            mode = if (mode == 0) 1 else 0
            updateSortIcons()
            adapter?.setMode(mode)
            adapter?.notifyItemRangeChanged(0, adapter!!.itemCount, "price_or_market_cap")
        }

        changeSort.setOnClickListener {
            if (coinList.isEmpty()) return@setOnClickListener
            sortInfo.apply {
                priceSortFlag = null
                marketCupFlag = null
                poolSizeSortFlag = null
                changeSortFlag = if (changeSortFlag != null && changeSortFlag!! > 0) 0 else if (changeSortFlag != null && changeSortFlag!! < 0) 1 else -1
                sortField = if (changeSortFlag != 0) "price_change" else ""
                setSortDirection(changeSortFlag!!)
                updateSortIcons()
                requestFavouriteCoins(groupType, groupId, false)
            }
        }
    }

    /**
     * page counts from 1 for the first request; pageSize may grow in refreshOnResume but is never
     * reduced.
     */
    private var page = 0
    private var pageSize = 100
    private var sortField = ""
    private var sortDir = ""

    /**
     * Maps a sort flag to the query value: 1 is "asc", -1 is "desc", and 0 or anything else sends
     * an empty direction.
     */
    fun setSortDirection(field: Int) {
        sortDir = when (field) {
            1 -> "asc"
            -1 -> "desc"
            else -> ""
        }
    }

    /**
     * Recomputes sortField and sortDir from the stored flags, so the request uses the restored
     * group state, whatever the click handlers set. Precedence runs pool size, price, market cap,
     * then change; with every flag null or 0, both are empty.
     */
    private fun applyGroupSort() {
        val pool = sortInfo.poolSizeSortFlag ?: 0
        val price = sortInfo.priceSortFlag ?: 0
        val mcap = sortInfo.marketCupFlag ?: 0
        val change = sortInfo.changeSortFlag ?: 0
        sortField = when {
            pool != 0 -> "base_token_reserve"
            price != 0 -> "current_price_usd"
            mcap != 0 -> "mcap"
            change != 0 -> "price_change"
            else -> ""
        }
        setSortDirection(if (pool != 0) pool else if (price != 0) price else if (mcap != 0) mcap else change)
    }

    fun requestFavouriteCoins(groupType: String, groupId: Int, isNext: Boolean) {
        // Only token groups are paged, because the NFT URL has no page parameters.
        if (isNext && (groupType != "token" || isLoadingNext)) return
        // The default object is also stored in the map, so later in-place flag edits on sortInfo
        // persist for this group.
        sortInfo = sortInfoMap.getOrDefault("$groupType$groupId", ChainSortInfo()).also {
            sortInfoMap["$groupType$groupId"] = it
        }
        updateSortIcons()
        applyGroupSort()
        // A next page advances page, and onError steps it back; any other request restarts at page
        // 1 and allows paging again.
        if (isNext) {
            isLoadingNext = true
            page += 1
        } else {
            noMoreData = false
            page = 1
        }
        this.groupType = groupType
        this.groupId = groupId
        // Token groups use the v4 endpoint with sort and paging; other groups use v1 with only
        // address and group, so sorting does not reach their query.
        val url = if (groupType == "token") String.format(
            "/v4/tokens/favorite?address=%s&group=%s&sort=%s&sort_dir=%s&pageSize=%s&pageNO=%s",
            AveAppUtils.getWalletAddress(mActivity), groupId, sortField, sortDir, pageSize, page
        ) else String.format(
            "/v1/avenfts/favorite?address=%s&group=%s",
            AveAppUtils.getWalletAddress(
                mActivity
            ), groupId
        )
        OkHttpClientManager.getInstance().requestByGet(
            mActivity, url,
            object : HttpResponseCallback<ArrayList<CoinInfo>?>() {
                override fun onSuccess(response: ArrayList<CoinInfo>?) {
                    // The loading guard is released before the empty-page check, so a later scroll
                    // can still try again after a failure.
                    if (isNext) this@ZoneFavouriteListFragment.isLoadingNext = false
                    AveCacheData.transferCoinPriceChange(response)
                    (parentFragment as? ZonesFragment)?.stopRefresh(true)
                    // A page-1 response replaces the list, while an empty next page only marks the
                    // end and leaves the rows untouched.
                    if (!isNext) coinList.clear()
                    else if (response.isNullOrEmpty()) {
                        this@ZoneFavouriteListFragment.noMoreData = true
                        return
                    }
                    response?.let { coinList.addAll(it) }
                    mEmptyVg.visibility = if (coinList.isEmpty()) View.VISIBLE else View.GONE
                    // Indexes continue across appended pages, so the rows of page 2 with 100 per
                    // page get sort 100 to 199.
                    assignSortIndexes()
                    refreshList()
                    // The subscription is sent only while the fragment is on screen, matching the
                    // unsubscribe done in onPause and onHiddenChanged.
                    if (isResumed && isVisible) subscribePushMessage()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    if (isNext) {
                        this@ZoneFavouriteListFragment.isLoadingNext = false
                        this@ZoneFavouriteListFragment.page -= 1
                    }
                    (parentFragment as? ZonesFragment)?.stopRefresh(false)
                }
            }
        )
    }

    private fun assignSortIndexes() {
        coinList.forEachIndexed { index, coinInfo ->
            coinInfo.sort = index
        }
    }

    fun refreshOnResume() {
        // -1 means no group has been requested yet, so there is nothing to reload.
        if (groupId == -1) return
        if (!coinList.isNullOrEmpty()) {
            // A page-1 reload must cover rows already added by paging: with 250 rows loaded,
            // pageSize becomes 250 and the full list comes back in one request.
            pageSize = pageSize.coerceAtLeast(coinList.size)
        }
        requestFavouriteCoins(groupType, groupId, false)
    }

    private fun subscribePushMessage() {
        // The listener is registered before the checks, so an empty list still gets onOpen and
        // re-subscribes once data arrives.
        WebSocketControl.getInstance().addMessageListener(socketCallback)
        if (!isAdded) return
        if (coinList.isEmpty()) return
        // Items are sent as "token-chain" strings built from a copy of the current list.
        val coinsList = ArrayList(coinList)
        val items = ArrayList<String>()
        coinsList.forEach { item ->
            items.add(item.token + "-" + item.chain)
        }
        val `object` = arrayOf<Any>(
            "pricev2",
            items
        )
        WebSocketControl.getInstance().subscribe(*`object`)
    }

    private fun unsubscribePushMessage() {
        WebSocketControl.getInstance().removeMessageListener(socketCallback)
        // The unsubscribe message carries an empty item list rather than the subscribed coins.
        val items = arrayOf<Any>()
        val `object` = arrayOf<Any>(
            "pricev2",
            items
        )
        WebSocketControl.getInstance().unSubscribe(*`object`)
    }

    /**
     * Each pushed price is matched by chain and token against coinList, and only the first
     * matching row is updated and rebound.
     */
    fun updatePrices(pushPriceInfoArrayList: List<PushPriceInfo>) {
        if (!isAdded) return
        activity?.runOnUiThread {
            for (pushPriceInfo in pushPriceInfoArrayList) {
                for (i in 0 until coinList.size) {
                    val coinInfo: CoinInfo = coinList[i]
                    if (pushPriceInfo.chain == coinInfo.chain &&
                        pushPriceInfo.token == coinInfo.token
                    ) {
                        coinInfo.current_price_usd = pushPriceInfo.uprice
                        coinInfo.price_change = pushPriceInfo.price_change
                        // The update runs on the UI thread. The "flag" payload asks for a
                        // partial rebind of that row.
                        adapter?.notifyItemChanged(i, "flag")
                        break
                    }
                }
            }
        }
    }

    /**
     * For fragments shown or hidden with a transaction, showing reloads the list and hiding stops
     * price pushes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isHidden) {
            unsubscribePushMessage()
        } else {
            refreshOnResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hidden fragments never subscribed, so only the visible one unsubscribes or reloads on
        // lifecycle changes.
        if (isVisible) {
            unsubscribePushMessage()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            refreshOnResume()
        }
    }

    private fun updateSortIcons() {
        priceIv.setImageResource(if (mode == 0) R.mipmap.ic_price_label else R.mipmap.ic_market_label)
        priceOrMCapTv.text = getString(if (mode == 0) R.string.price else R.string.market_chain_total_text)
        mRootView.findViewById<ImageView>(R.id.iv_pool_size_sort).setImageResource(getSortIcon(sortInfo.poolSizeSortFlag))
        mRootView.findViewById<ImageView>(R.id.iv_price_or_mcap_sort).setImageResource(getSortIcon(if (mode == 0) sortInfo.priceSortFlag else sortInfo.marketCupFlag))
        changeIv.setImageResource(getSortIcon(sortInfo.changeSortFlag))
    }

    /**
     * Flags above 0 get the ascending icon, below 0 the descending icon, and null or 0 the neutral
     * icon.
     */
    private fun getSortIcon(sortFlag: Int?): Int {
        return if (sortFlag == null) R.mipmap.ic_sort_dir_default else if (sortFlag > 0) R.mipmap.ic_sort_dir_asc else if (sortFlag < 0) R.mipmap.ic_sort_dir_desc else R.mipmap.ic_sort_dir_default
    }

    /**
     * A full rebind is used because the whole list may have been replaced or appended.
     */
    private fun refreshList() {
        updateSortIcons()
        adapter?.notifyDataSetChanged()
    }
}
