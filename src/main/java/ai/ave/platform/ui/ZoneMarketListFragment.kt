/*
 * Shows a list of coins for one section and chain, loaded over HTTP and sortable by one of three
 * header columns. The fragment's init binds the views, attaches the adapter to the shared coins
 * list and installs the sort click handlers. After that, refreshMarketCoin loads the sort state
 * for the section and chain, sets the first column's label and requests the data. The response is
 * converted to CoinInfo rows, each row gets its load position, and the list is sorted by the
 * current state. The public methods touch lateinit views, so they must not run before init.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.adapter.HomeHotCoinAdapter
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.ChainSortInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.MainCoin
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.view.StatedRecyclerView
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Each click on a sort header moves that column's flag one step and clears the other two columns'
 * flags, so only the clicked column drives the order.
 */
class ZoneMarketListFragment : BaseFragment() {

    private lateinit var changeIcon: ImageView
    private lateinit var priceIcon: ImageView
    private lateinit var classifyIcon: ImageView
    private lateinit var priceSortView: ViewGroup
    private lateinit var changeSortView: ViewGroup
    private lateinit var marketSortView: ViewGroup
    private lateinit var priceLabel: TextView
    private lateinit var classifyLabel: TextView
    private lateinit var listView: StatedRecyclerView

    /**
     * This is the list the adapter shows. It is refilled in place, not replaced, and item clicks
     * look rows up in it by position.
     */
    private val coins = ArrayList<CoinInfo>()
    /**
     * Holds one sort state per section-and-chain key, so each pair keeps its own column and
     * direction when the user switches away and back.
     */
    private val sectionInfos = LinkedHashMap<String, ChainSortInfo>()

    private var homeActivity: HomeActivity? = null
    private var hotCoinAdapter: HomeHotCoinAdapter? = null
    /**
     * This is the entry from sectionInfos for the current key, and clicks change it in place. A
     * null flag means its column is off, above 0 means ascending, below 0 descending, and 0 means
     * load order.
     */
    private var sortInfo: ChainSortInfo = ChainSortInfo()
    /**
     * Each call to refreshMarketCoin increments this counter. onSuccess compares its captured id
     * against it to tell whether a newer request has started since.
     */
    private var latestRequestId = 0

    /**
     * A null or unparseable amount counts as 0.0, so for example "abc" and "" both sort as zero.
     */
    private fun parseAmount(value: String?): Double = value?.toDoubleOrNull() ?: 0.0


    /**
     * Both null and 0 show the default icon, because in either case the column is not applying a
     * direction.
     */
    private fun sortIconRes(sortFlag: Int?): Int {
        return when {
            sortFlag == null -> R.mipmap.ic_sort_dir_default
            sortFlag > 0 -> R.mipmap.ic_sort_dir_asc
            sortFlag < 0 -> R.mipmap.ic_sort_dir_desc
            else -> R.mipmap.ic_sort_dir_default
        }
    }

    private fun setupList() {
        hotCoinAdapter = HomeHotCoinAdapter(mActivity, coins)
        listView.adapter = hotCoinAdapter
        listView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        listView.itemAnimator = null
        listView.setEmptyView(mRootView.findViewById(R.id.view_empty))
        // The position is used directly as an index into coins, so the adapter must show that same
        // list.
        hotCoinAdapter?.setOnItemClickListener { _, position ->
            homeActivity?.showCoinMarket(coins[position])
        }
    }

    /**
     * Only liquidity, txcount and top100 show the first column's sort icon. Any other section
     * hides it and sets its flag to 0 in the stored state for that key.
     */
    fun updateClassifyLabel(section: String, tabType: Int) {
        when {
            section == "liquidity" -> {
                classifyIcon.visibility = View.VISIBLE
                classifyLabel.text = mActivity.resources.getString(R.string.treasure_market_pair) +
                        "/" + mActivity.resources.getString(R.string.liquidity)
            }
            section == "txcount" -> {
                classifyIcon.visibility = View.VISIBLE
                classifyLabel.text = mActivity.resources.getString(R.string.token) +
                        "/" + mActivity.resources.getString(R.string.market_chain_total_text)
            }
            section == "top100" -> {
                classifyIcon.visibility = View.VISIBLE
                // A tabType of 0 uses the token/total label. Any other tab type uses the
                // inscription label.
                classifyLabel.text = if (tabType == 0) {
                    mActivity.resources.getString(R.string.token) +
                            "/" + mActivity.resources.getString(R.string.market_chain_total_text)
                } else {
                    mActivity.resources.getString(R.string.inscription_token_and_24h_vol)
                }
            }
            else -> {
                classifyLabel.text = mActivity.resources.getString(R.string.token)
                classifyIcon.visibility = View.GONE
                sortInfo.marketSortFlag = 0
            }
        }
    }

    /**
     * All three icons are set every time, so a cleared column goes back to the default icon.
     */
    private fun refreshSortIcons() {
        classifyIcon.setImageResource(sortIconRes(sortInfo.marketSortFlag))
        priceIcon.setImageResource(sortIconRes(sortInfo.priceSortFlag))
        changeIcon.setImageResource(sortIconRes(sortInfo.changeSortFlag))
    }

    /**
     * This records the load position of each row. A flag of 0 uses it to restore the server's
     * order, so it must run after the list is filled and before the first sort.
     */
    private fun assignSortIndex() {
        for (i in coins.indices) {
            coins[i].sort = i
        }
    }

    /**
     * The coins are sorted in place, the icons are updated, and the whole adapter is refreshed,
     * because any row may have moved.
     */
    private fun applySort() {
        sortInfo.isAllNull()
        coins.sortWith { lhs, rhs -> sortComparator(lhs, rhs) }
        refreshSortIcons()
        hotCoinAdapter?.notifyDataSetChanged()
    }

    // Flag > 0 sorts ascending, < 0 descending, 0 restores the original load order.
    private fun sortComparator(lhs: CoinInfo, rhs: CoinInfo): Int {
        // The price and change checks run after the first column's check and overwrite diff when
        // their own flag is set. The click handlers keep only one flag non-null, so only one of
        // the three blocks applies.
        var diff = 0.0
        // Which field is compared depends on either coin: liquidity if non-empty, else txcount,
        // else marketcap. An empty value counts as 0.
        sortInfo.marketSortFlag?.let { flag ->
            if (flag == 0) {
                diff = lhs.sort - rhs.sort.toDouble()
            } else if (!TextUtils.isEmpty(lhs.liquidity) || !TextUtils.isEmpty(rhs.liquidity)) {
                // When sorting descending, the operands are swapped. For example, with flag -1 and
                // liquidity "5" on lhs and "12" on rhs, diff = 12 - 5 = 7, so lhs is placed after
                // rhs.
                diff = if (flag > 0) parseAmount(lhs.liquidity) - parseAmount(rhs.liquidity)
                else parseAmount(rhs.liquidity) - parseAmount(lhs.liquidity)
            } else if (!TextUtils.isEmpty(lhs.txcount) || !TextUtils.isEmpty(rhs.txcount)) {
                diff = if (flag > 0) parseAmount(lhs.txcount) - parseAmount(rhs.txcount)
                else parseAmount(rhs.txcount) - parseAmount(lhs.txcount)
            } else if (!TextUtils.isEmpty(lhs.marketcap) || !TextUtils.isEmpty(rhs.marketcap)) {
                diff = if (flag > 0) parseAmount(lhs.marketcap) - parseAmount(rhs.marketcap)
                else parseAmount(rhs.marketcap) - parseAmount(lhs.marketcap)
            }
        }
        sortInfo.priceSortFlag?.let { flag ->
            if (flag == 0) {
                diff = lhs.sort.toDouble() - rhs.sort.toDouble()
            } else if (!TextUtils.isEmpty(lhs.current_price_eth)) {
                diff = if (flag > 0) lhs.current_price_eth.toDouble() - rhs.current_price_eth.toDouble()
                else rhs.current_price_eth.toDouble() - lhs.current_price_eth.toDouble()
            } else {
                diff = if (flag > 0) lhs.current_price_usd - rhs.current_price_usd
                else rhs.current_price_usd - lhs.current_price_usd
            }
        }
        sortInfo.changeSortFlag?.let { flag ->
            if (flag == 0) {
                diff = lhs.sort.toDouble() - rhs.sort.toDouble()
            } else {
                // Only lhs decides whether lastChange or price_change is compared for this pair.
                diff = if (lhs.isNft) {
                    if (flag > 0) lhs.lastChange - rhs.lastChange
                    else rhs.lastChange - lhs.lastChange
                } else {
                    if (flag > 0) lhs.price_change - rhs.price_change
                    else rhs.price_change - lhs.price_change
                }
            }
        }
        // The double difference is reduced to a sign, so a fractional difference such as 0.3 still
        // orders the two rows as 1 rather than being truncated to 0.
        return if (diff > 0) 1 else if (diff == 0.0) 0 else -1
    }

    /**
     * Each of the three handlers cycles its flag null → 1 → -1 → 0 → 1. With an empty list a click
     * is ignored and the state stays as it is.
     */
    fun bindSortClicks() {
        marketSortView.setOnClickListener {
            // Nothing is loaded yet, so the click leaves the sort state and icons unchanged.
            if (coins.isEmpty()) return@setOnClickListener
            sortInfo.changeSortFlag = null
            sortInfo.priceSortFlag = null
            sortInfo.marketSortFlag = when {
                sortInfo.marketSortFlag == null -> 1
                sortInfo.marketSortFlag!! > 0 -> -1
                sortInfo.marketSortFlag!! < 0 -> 0
                else -> 1
            }
            applySort()
        }

        priceSortView.setOnClickListener {
            if (coins.isEmpty()) return@setOnClickListener
            sortInfo.marketSortFlag = null
            sortInfo.changeSortFlag = null
            sortInfo.priceSortFlag = when {
                sortInfo.priceSortFlag == null -> 1
                sortInfo.priceSortFlag!! > 0 -> -1
                sortInfo.priceSortFlag!! < 0 -> 0
                else -> 1
            }
            applySort()
        }

        changeSortView.setOnClickListener {
            if (coins.isEmpty()) return@setOnClickListener
            sortInfo.marketSortFlag = null
            sortInfo.priceSortFlag = null
            sortInfo.changeSortFlag = when {
                sortInfo.changeSortFlag == null -> 1
                sortInfo.changeSortFlag!! > 0 -> -1
                sortInfo.changeSortFlag!! < 0 -> 0
                else -> 1
            }
            applySort()
        }
    }

    /**
     * For example, section "popular" and chain "c" give the key "popular-c".
     */
    fun buildSectionKey(groupSelection: String, chain: String): String {
        return "$groupSelection-$chain"
    }

    /**
     * A row index is shown only for top100. The sort state for the key is reused, or created and
     * stored if missing, before the label is set, because the label step may reset that state's
     * first-column flag.
     */
    fun refreshMarketCoin(groupSection: String, chain: String, tabType: Int) {
        hotCoinAdapter?.setShowIndex(groupSection == "top100")

        val sectionKey = buildSectionKey(groupSection, chain)
        val requestId = ++latestRequestId
        sortInfo = sectionInfos.getOrDefault(sectionKey, ChainSortInfo())
        sectionInfos[sectionKey] = sortInfo

        updateClassifyLabel(groupSection, tabType)

        // Only the popular section sends both the section and the chain. Every other section calls
        // the mainstream endpoint with the chain as its category, and the section name is not
        // sent.
        val endpoint = if (groupSection == "popular") {
            String.format("/v2/tokens/sections/%s?chain=%s", groupSection, chain)
        } else {
            String.format("/v2/tokens/mainstream/token?category=%s", chain)
        }
        OkHttpClientManager.getInstance().requestByGet(mActivity, endpoint,
            object : HttpResponseCallback<ArrayList<MainCoin>>() {
                // Every error ends the grandparent ZonesFragment's refresh, marked with false,
                // including errors from requests that are no longer the latest.
                override fun onError(errorCode: Int, errorMessage: String) {
                    val parent = parentFragment?.parentFragment
                    (parent as? ZonesFragment)?.stopRefresh(false)
                }

                override fun onSuccess(mainCoins: ArrayList<MainCoin>?) {
                    // Only the most recent request may fill the list.
                    if (requestId != latestRequestId) return
                    // If the response list is null, converted stays null. The list is then cleared
                    // and left empty, while the rest of the steps still run.
                    var converted: ArrayList<CoinInfo>? = null
                    mainCoins?.let {
                        converted = ArrayList(it.size)
                        it.forEach { mc ->
                            val info = CoinInfo().apply {
                                this.chain = mc.chain
                                token = mc.token
                                symbol = mc.symbol
                                logo_url = mc.logo_url
                                // The USD price and the price change pass through checkNullString,
                                // while the other fields are copied from MainCoin exactly as they
                                // are.
                                current_price_usd = AveAppUtils.checkNullString(mc.current_price_usd)
                                price_change = AveAppUtils.checkNullString(mc.price_change)
                                marketcap = mc.marketcap
                                tx_volume_u_24h = mc.tx_volume_u_24h
                            }
                            converted?.add(info)
                        }
                    }
                    AveCacheData.transferCoinPriceChange(converted)

                    // The refresh indicator is stopped before the list is rebuilt.
                    val parent = parentFragment?.parentFragment
                    (parent as? ZonesFragment)?.stopRefresh(true)

                    coins.clear()
                    converted?.let { coins.addAll(it) }
                    assignSortIndex()
                    // The adapter gets the section and tab type before applySort refreshes it, so
                    // the rows are drawn with the new settings.
                    hotCoinAdapter?.setSection(groupSection)
                    hotCoinAdapter?.setType(tabType)
                    applySort()
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_zone_market_list

    /**
     * The view lookups come first, because refreshSortIcons, setupList and bindSortClicks all use
     * these lateinit fields.
     */
    override fun init(savedInstanceState: Bundle?) {
        // When the hosting activity is not a HomeActivity, this is null and item clicks do
        // nothing.
        homeActivity = if (mActivity is HomeActivity) mActivity as HomeActivity else null

        listView = mRootView.findViewById(R.id.lv_hot_coin)
        priceLabel = mRootView.findViewById(R.id.tv_price_label)
        priceIcon = mRootView.findViewById(R.id.iv_price_sort)
        changeIcon = mRootView.findViewById(R.id.iv_change_sort)
        classifyIcon = mRootView.findViewById(R.id.iv_classify_sort)
        marketSortView = mRootView.findViewById(R.id.ll_market_sort)
        priceSortView = mRootView.findViewById(R.id.ll_price_sort)
        changeSortView = mRootView.findViewById(R.id.ll_change_sort)
        classifyLabel = mRootView.findViewById(R.id.coin_classify_tv)

        priceLabel.text = getString(R.string.price)

        refreshSortIcons()
        setupList()
        bindSortClicks()
    }

    companion object {
        /**
         * The bundle is attached as the fragment's arguments unchanged, and it may be null.
         */
        fun newInstance(arguments: Bundle? = null): ZoneMarketListFragment {
            val fragment = ZoneMarketListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
