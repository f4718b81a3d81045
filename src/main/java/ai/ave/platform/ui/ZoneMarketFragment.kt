/*
 * Shows a strip of chain tabs above a child list fragment, in "popular" or "top100" mode, chosen
 * by the "label_selection" argument. init reads the mode, hooks up the tab listener, attaches the
 * list fragment and calls loadChainData. loadChainData fetches chains from the endpoint for that
 * mode, stores them and calls refreshTabs. Adding the selected tab fires the listener, which calls
 * refreshMarketCoins to pass the section, chain and saved index to the list fragment.
 */
package ai.ave.platform.ui

import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MainStreamChainConfigInfo
import ai.ave.platform.model.MarketGroupInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class ZoneMarketFragment : BaseFragment() {

    lateinit var chainTabLayout: TabLayout
    private val listFragment = ZoneMarketListFragment.newInstance()

    var homeActivity: HomeActivity? = null

    /**
     * Only "popular" is tested against; every other value takes the "top100" paths.
     */
    private var selectedFilter: String = "popular"
    private var marketGroupInfo: MarketGroupInfo? = null
    /**
     * Written only in top100 mode, so in popular mode it stays 0; it is still sent as tabType in
     * both modes.
     */
    private var selectedChainIndex: Int = 0
    
    private var mainStreamChains: ArrayList<MainStreamChainConfigInfo> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_zone_market

    companion object {
        /**
         * Any type other than "popular" builds a "top100" fragment.
         */
        fun newInstanceOf(type: String): ZoneMarketFragment {
            return if (type == "popular") {
                ZoneMarketFragment().apply {
                    arguments = Bundle().apply {
                        putString("label_selection", "popular")
                    }
                }
            } else {
                ZoneMarketFragment().apply {
                    arguments = Bundle().apply {
                        putString("label_selection", "top100")
                    }
                }
            }
        }
    }

    /**
     * Maps the selected tab position to a chain. For example, popular chains ["a","b"] with tab 1
     * selected give "b". With no tab selected the position is -1, and the chain stays "".
     */
    fun refreshMarketCoins() {
        val tabIndex = chainTabLayout.selectedTabPosition
        var selectedChain = ""
        if (selectedFilter == "popular") {
            if (marketGroupInfo?.chains?.isNotEmpty() == true && tabIndex >= 0) {
                // Throws if the list element at this position is null.
                selectedChain = marketGroupInfo?.chains!![tabIndex]!!
            }
        } else {
            if (mainStreamChains.isNotEmpty() && tabIndex >= 0) {
                // The request uses category, while the tab shows name.
                selectedChain = mainStreamChains.get(tabIndex).category!!
            }
        }
        listFragment.refreshMarketCoin(groupSection = selectedFilter, chain = selectedChain, tabType = selectedChainIndex)
    }

    /**
     * Skipped when the fragment is not attached, since the tab layout and activity are not usable
     * then.
     */
    fun onRefresh() {
        if (!isAdded) return
        // With no tabs, chain data is fetched again; otherwise only the coins for the current tab
        // are reloaded.
        if (chainTabLayout.tabCount == 0) {
            loadChainData()
        } else {
            refreshMarketCoins()
        }
    }

    fun loadChainData() {
        if (selectedFilter == "popular") {
            OkHttpClientManager.getInstance()
                    .requestByGet(
                            mActivity,
                            "/v2/tokens/sections_v3",
                            object : HttpResponseCallback<ArrayList<MarketGroupInfo>>() {
                                override fun onSuccess(t: ArrayList<MarketGroupInfo>?) {
                                    val size = t?.size ?: 0
                                    if (size == 0) {
                                        (parentFragment as? ZonesFragment)?.stopRefresh(true)
                                    }
                                    // Keeps only the group whose section equals the mode; if none
                                    // matches, it is null and refreshTabs hides the tabs.
                                    marketGroupInfo = t?.find { it.section == selectedFilter }
                                    refreshTabs()
                                }

                                // Tabs are rebuilt from the previously stored group, and the
                                // parent's refresh is stopped with false.
                                override fun onError(errorCode: Int, errorMessage: String) {
                                    refreshTabs()
                                    (parentFragment as? ZonesFragment)?.stopRefresh(false)
                                }
                            }
                    )
        } else {
            OkHttpClientManager.getInstance().requestByGet(mActivity, "/v2/tokens/mainstream/config", object : HttpResponseCallback<ArrayList<MainStreamChainConfigInfo>>() {
                override fun onSuccess(t: ArrayList<MainStreamChainConfigInfo>?) {
                    // A null or empty reply keeps the earlier chains and rebuilds the tabs from
                    // them.
                    if (t != null && t.size > 0) {
                        mainStreamChains.clear()
                        mainStreamChains.addAll(t)
                        refreshTabs()
                    } else {
                        (parentFragment as? ZonesFragment)?.stopRefresh(true)
                        refreshTabs()
                    }
                }

                // Tabs are rebuilt from the previously stored chains, and the parent's refresh is
                // not stopped here.
                override fun onError(errorCode: Int, errorMessage: String) {
                    refreshTabs()
                }
            })
        }
    }

    /**
     * The list fragment is attached before chain data loads, so a coin refresh has a target.
     */
    fun setupListFragment() {
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_list_content, listFragment)
                .commitAllowingStateLoss()
    }

    /**
     * removeAllTabs clears the selection, so exactly one tab is reselected below. In popular mode
     * that is always tab 0. In top100 mode the saved index is restored, or set to 0 when out of
     * range: saved 5 with 3 chains gives 0.
     */
    fun refreshTabs() {
        chainTabLayout.removeAllTabs()
        var tmps = marketGroupInfo?.chains
        var index = 0
        if (selectedFilter != "popular") {
            val tmpList = arrayListOf<String>()
            mainStreamChains.forEach {
                tmpList.add(it.name)
            }
            tmps = tmpList
            index = if (selectedChainIndex <= tmps.size-1) selectedChainIndex else 0
        }
        if (tmps.isNullOrEmpty()) {
            chainTabLayout.visibility = View.GONE
            // With no chains, the tabs are hidden and coins are still requested, with chain "".
            refreshMarketCoins()
            return
        } else {
            chainTabLayout.visibility = View.VISIBLE
        }
        tmps.forEachIndexed { i, chain ->
            val tab = chainTabLayout.newTab().setCustomView(R.layout.layout_home_tab)
            val tvName = tab.customView?.findViewById<TextView>(R.id.tv_name)
            val tvFlag = tab.customView?.findViewById<TextView>(R.id.tv_flag)
            tvFlag?.visibility = View.GONE
            tvName?.text = chain
            // Adding a tab with selected set to true fires onTabSelected, which loads coins for
            // that tab.
            chainTabLayout.addTab(tab, i==index)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        selectedFilter = arguments?.getString("label_selection", "popular") ?: "popular"
        homeActivity = mActivity as? HomeActivity
        chainTabLayout =
                rootView.findViewById<TabLayout>(R.id.tl_chain_filter).apply {
                    addOnTabSelectedListener(
                            object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    // Only top100 remembers the position, so a rebuild in popular
                                    // mode always returns to the first tab.
                                    if (selectedFilter == "top100") {
                                        selectedChainIndex = chainTabLayout.selectedTabPosition
                                    }
                                    updateTabIndicators(tab)
                                    refreshMarketCoins()
                                }
                                override fun onTabUnselected(tab: TabLayout.Tab) {}
                                override fun onTabReselected(tab: TabLayout.Tab) {}
                            }
                    )
                }

        setupListFragment()
        loadChainData()
    }

    /**
     * Shows view_indicator only on the given tab and hides it on every other tab.
     */
    private fun updateTabIndicators(current: TabLayout.Tab) {
        for (i in 0 until chainTabLayout.tabCount) {
            val tab = chainTabLayout.getTabAt(i)!!
            val indicator = tab.customView?.findViewById<View>(R.id.view_indicator)
            indicator?.visibility = if (tab == current) View.VISIBLE else View.GONE
        }
    }
}
