/*
 * Shows a paged list of BRC-20 tokens in one of two modes, chosen by the "label_tab_name"
 * argument: a hot list with sortable columns, or a minting list. initView reads the mode, installs
 * the matching adapter and header labels, and wires up header clicks and a scroll listener.
 * initData restarts at page 0, and requestData builds the URL for the current mode, page and sort,
 * then hands the reply to the adapter. The page, isLoading, hasMore and requestGeneration fields
 * tie these together: scrolling to the end asks for the next page only while no request is in
 * flight and more rows remain.
 */
package ai.ave.platform.ui.brc20

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentBrc20ListBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.Brc20CoinInfo
import ai.ave.platform.model.Brc20foundryCoinInfo
import ai.ave.platform.model.MorePageDataInfo
import ai.ave.platform.ui.HomeDiscoveryFragment
import ai.ave.platform.util.PriceUtil
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class Brc20ListFragment : BaseBindingFragment<FragmentBrc20ListBinding>() {

    companion object {
        /**
         * The bundle should carry "label_tab_name"; if it is absent, initView falls back to the
         * hot mode.
         */
        fun newInstance(args: Bundle): Brc20ListFragment {
            val fragment = Brc20ListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var hotAdapter: Brc20HotAdapter? = null
    var foundryAdapter: Brc20FoundryAdapter? = null
    /**
     * Zero-based index of the next page to request. initData resets it, and a successful reply
     * increments it only when hasMore is true.
     */
    var page: Int = 0
    /**
     * True from the moment a request is sent until its callback runs. While true, the scroll
     * listener will not start another load.
     */
    var isLoading: Boolean = false
    /**
     * Starts false, so no paging happens until a first reply reports a total larger than the rows
     * already held.
     */
    var hasMore: Boolean = false
    /**
     * Only "tab_hot" and "tab_foundry" have any effect. Any other value leaves the list without an
     * adapter, and requestData returns without sending anything.
     */
    var tabName: String = "tab_hot"
    var pageSize: Int = 30
    /**
     * An empty sortField and sortDir mean no sort. They are still put into the hot URL, as
     * "&sort=&sort_dir=".
     */
    var sortField: String = ""
    var sortDir: String = ""
    /**
     * initData increments this. Hot callbacks capture the value at send time and drop any reply
     * whose captured value is no longer current, so a reply for an old sort cannot overwrite the
     * list for a new one.
     */
    private var requestGeneration: Int = 0

    override fun getViewBinding(): FragmentBrc20ListBinding {
        return FragmentBrc20ListBinding.inflate(layoutInflater)
    }

    override fun getScrollY(): Int {
        // Returns 0 when the fragment is not attached, rather than touching the binding.
        if (!isAdded) return 0
        return binding.rvCoin.computeVerticalScrollOffset()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val args = arguments
        // The getString default covers a missing key, and the elvis operator covers null
        // arguments.
        tabName = args?.getString("label_tab_name", "tab_hot") ?: "tab_hot"
        binding.rvCoin.layoutManager = LinearLayoutManager(fragmentActivity)
        setupTabUi()
        setupListeners()
    }

    /**
     * Each branch fills the header texts with the current currency symbol, shows only that mode's
     * sort controls, and installs a fresh adapter with no data.
     */
    fun setupTabUi() {
        when (tabName) {
            "tab_hot" -> {
                val head = binding.brc20Head
                head.tvVolume.text = String.format(getString(R.string.coin_24H_txs_amount_title), PriceUtil.getCurrencySymbol())
                head.tvPrice.text = String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol())
                head.coinClassifyTv.text = getString(R.string.brc20_head_hot_title)
                head.llVolumeSort.visibility = View.GONE
                head.llChangeSort.visibility = View.VISIBLE
                head.llHoldSort.visibility = View.GONE
                head.tvChange.text = getString(R.string.rate_24_up_down)
                head.ivVolumeFilter.visibility = View.VISIBLE
                head.ivPriceFilter.visibility = View.VISIBLE
                head.llPriceSort.visibility = View.VISIBLE
                head.tvRate.visibility = View.GONE

                hotAdapter = Brc20HotAdapter(null)
                binding.rvCoin.adapter = hotAdapter
            }
            "tab_foundry" -> {
                val head = binding.brc20Head
                head.coinClassifyTv.text = getString(R.string.token)
                head.tvVolume.text = String.format(getString(R.string.brc20_24H_foundry_title), PriceUtil.getCurrencySymbol())
                head.tvPrice.text = String.format(getString(R.string.brc20_confirmed_foundry_title), PriceUtil.getCurrencySymbol())
                head.llVolumeSort.visibility = View.VISIBLE
                head.tvRate.visibility = View.VISIBLE
                head.llPriceSort.visibility = View.GONE
                head.llChangeSort.visibility = View.GONE
                head.llHoldSort.visibility = View.VISIBLE
                head.ivVolumeFilter.visibility = View.GONE
                head.ivPriceFilter.visibility = View.GONE
                head.tvChange.text = getString(R.string.holder)

                foundryAdapter = Brc20FoundryAdapter(null)
                binding.rvCoin.adapter = foundryAdapter
            }
        }
    }

    fun setupListeners() {
        // All three handlers return at once unless the mode is tab_hot, so header taps do nothing
        // in the minting list.
        binding.brc20Head.llClassifySort.setOnClickListener { onVolumeSortClicked(it) }
        binding.brc20Head.llPriceSort.setOnClickListener { onPriceSortClicked(it) }
        binding.brc20Head.llChangeSort.setOnClickListener { onChangeSortClicked(it) }

        binding.rvCoin.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If the layout manager is not a LinearLayoutManager, the listener stops here.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // Load the next page once the last item is visible, at most 15 pages
                if (lastPosition == itemCount - 1 && !isLoading && page < 15 && hasMore) {
                    // A load-more footer is added only when the list already has rows. The change
                    // is posted so the adapter is modified after the scroll callback has finished.
                    if (itemCount > 0) {
                        recyclerView.post {
                            when (tabName) {
                                "tab_hot" -> hotAdapter?.addLoadMoreData()
                                "tab_foundry" -> foundryAdapter?.addLoadMoreData()
                            }
                        }
                    }
                    // Positions are read again before requesting. Because the footer add is
                    // posted, it has not changed the item count yet at this point.
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                        requestData()
                    }
                }
            }
        })
    }

    private fun onVolumeSortClicked(view: View) {
        if (tabName != "tab_hot") return
        toggleSort("tx_volume_u_24h")
        updateSortIcons()
        initData()
    }

    private fun onPriceSortClicked(view: View) {
        if (tabName != "tab_hot") return
        toggleSort("current_price_usd")
        updateSortIcons()
        initData()
    }

    private fun onChangeSortClicked(view: View) {
        if (tabName != "tab_hot") return
        toggleSort("price_change_v2")
        updateSortIcons()
        initData()
    }

    /**
     * Cycles the sort for one column: a new field starts at asc, asc turns to desc, and desc
     * clears both values. For example, tapping price three times gives asc, then desc, then no
     * sort. Tapping volume while price is desc gives volume asc.
     */
    fun toggleSort(field: String) {
        when {
            field != sortField -> {
                sortDir = "asc"
                sortField = field
            }
            field == sortField && sortDir == "asc" -> {
                sortDir = "desc"
                sortField = field
            }
            field == sortField && sortDir == "desc" -> {
                sortDir = ""
                sortField = ""
            }
        }
    }

    /**
     * Only the active field's icon shows the current direction; every other icon is reset to the
     * default.
     */
    fun updateSortIcons() {
        val iconRes = when (sortDir) {
            "asc" -> R.mipmap.ic_sort_dir_asc
            "desc" -> R.mipmap.ic_sort_dir_desc
            else -> R.mipmap.ic_sort_dir_default
        }
        binding.brc20Head.ivVolumeFilter.setImageResource(
            if (sortField == "tx_volume_u_24h") iconRes else R.mipmap.ic_sort_dir_default
        )
        binding.brc20Head.ivPriceFilter.setImageResource(
            if (sortField == "current_price_usd") iconRes else R.mipmap.ic_sort_dir_default
        )
        binding.brc20Head.ivChangeFilter.setImageResource(
            if (sortField == "price_change_v2") iconRes else R.mipmap.ic_sort_dir_default
        )
    }

    /**
     * Resetting the page and bumping the generation before the request means any hot reply still
     * in flight will be ignored.
     */
    override fun initData() {
        if (!isAdded) return
        page = 0
        requestGeneration++
        requestData()
    }

    private fun requestData() {
        // The hot URL carries the page plus sort parameters, while the minting URL carries only
        // the page parameters.
        val url = when (tabName) {
            "tab_hot" -> "/v4/brc_tokens/hot?page_size=$pageSize&page=$page" +
                "&sort=$sortField&sort_dir=$sortDir"
            "tab_foundry" -> "/v4/brc_tokens/minting?page=$page&page_size=$pageSize"
            else -> ""
        }
        if (url.isEmpty()) return
        // Captured here so the callbacks can tell whether initData has run since this request was
        // sent.
        val generation = requestGeneration
        val callback: HttpResponseCallback<out Any>? = when (tabName) {
            "tab_hot" -> object : HttpResponseCallback<MorePageDataInfo<Brc20CoinInfo>>() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    if (generation != requestGeneration) return
                    (parentFragment?.parentFragment as? HomeDiscoveryFragment)?.stopRefresh()
                    isLoading = false
                    // On error the adapter receives null, with a flag telling it whether this was
                    // the first page.
                    hotAdapter?.bindData(null, page == 0)
                }

                override fun onSuccess(response: MorePageDataInfo<Brc20CoinInfo>) {
                    if (generation != requestGeneration) return
                    (parentFragment?.parentFragment as? HomeDiscoveryFragment)?.stopRefresh()
                    isLoading = false
                    val total = response.total
                    // For page 0, the total is compared with the rows just received; for later
                    // pages, with the rows the adapter held before binding. Example: with a total
                    // of 45, page 0 returns 30, so 45 > 30 and page becomes 1. The page 1 reply
                    // finds 30 rows held, so 45 > 30 again and page becomes 2.
                    hasMore = if (page == 0) total > (response.data?.size ?: 0)
                        else total > (hotAdapter?.getItemDataListCount() ?: 0)
                    hotAdapter?.bindData(response.data, page == 0)
                    if (hasMore) page++
                }
            }
            "tab_foundry" -> object : HttpResponseCallback<MorePageDataInfo<Brc20foundryCoinInfo>>() {
                // These minting callbacks do not compare requestGeneration, so every reply reaches
                // foundryAdapter.
                override fun onError(errorCode: Int, errorMessage: String?) {
                    (parentFragment?.parentFragment as? HomeDiscoveryFragment)?.stopRefresh()
                    isLoading = false
                    foundryAdapter?.bindData(null, page == 0)
                }

                override fun onSuccess(response: MorePageDataInfo<Brc20foundryCoinInfo>) {
                    (parentFragment?.parentFragment as? HomeDiscoveryFragment)?.stopRefresh()
                    isLoading = false
                    val total = response.total
                    // Uses the same hasMore rule as the hot list, but counts rows from
                    // foundryAdapter.
                    hasMore = if (page == 0) total > (response.data?.size ?: 0)
                        else total > (foundryAdapter?.getItemDataListCount() ?: 0)
                    foundryAdapter?.bindData(response.data, page == 0)
                    if (hasMore) page++
                }
            }
            else -> null
        } ?: return
        // isLoading is set only once a callback exists, just before the GET request is sent with
        // the activity as context.
        isLoading = true
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity, url, callback)
    }
}
