/*
 * Shows the user's followed wallet addresses as a paged list, split into group tabs and sortable
 * by balance, profit or win rate. Setup runs once per view, from whichever of onViewCreated or
 * setUserVisibleHint finds the view built and visible. It then calls refresh(true), which calls
 * loadGroups. When the groups have changed, populateGroupTabs rebuilds the tabs and selects tab 0,
 * and that selection fires loadAddresses for page 1. Tab positions index
 * AveCacheData.walletGroups, so that cache must be updated before the tabs are built. Paging state
 * (pageNo, isLoading, hasMore, addressRequestSeq, followedAddresses) is shared by the tab, sort,
 * scroll and edit paths.
 */
package ai.ave.platform.ui.follow.fragment

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentFollowedAddressBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WalletGroupInfo
import ai.ave.platform.ui.BaseFmContainerActivity
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.follow.adapter.FollowedAddressAdapter
import ai.ave.platform.ui.follow.bean.WalletFollowInfo
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletAddressDeleteMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback
import ai.ave.platform.ui.wallet.attention.WalletAttentionHostFragment
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveStringUtils
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * 钱包地址关注界面
 *
 */
class FollowedAddressFragment : BaseFragment(), AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
    /**
     * Set when an address request starts and cleared only by the response to the latest request;
     * the scroll listener checks it so page requests do not stack.
     */
    private var isLoading: Boolean = false
    /**
     * True when the last page returned at least 15 rows, the page size sent: 15 rows gives true, 9
     * rows gives false.
     */
    private var hasMore: Boolean = false

    /**
     * Set to null in onDestroyView, so code that can run after network callbacks checks it for
     * null or uses safe calls.
     */
    private var binding: FragmentFollowedAddressBinding? = null
    private var adapter: FollowedAddressAdapter? = null
    /**
     * Last vertical offset reported by the app bar; isScrollTop reads it.
     */
    private var scrollOffset: Int = 0
    /**
     * Makes initIfVisible run setup only once per view; onDestroyView resets it so a recreated
     * view is set up again.
     */
    private var dataLoaded: Boolean = false
    /**
     * One-based page number sent as pageNO: reset to 1 for fresh loads, incremented for load-more,
     * and decremented again if a load-more fails.
     */
    private var pageNo = 1
    /**
     * Incremented for each address request; callbacks compare the value they captured against it
     * and drop any response from a request that was superseded, for example page 2 still in flight
     * after a tab switch.
     */
    private var addressRequestSeq = 0
    /**
     * Holds every page loaded for the current group and sort. It is cleared when a page-1 response
     * arrives, not when the request is sent, so the old rows stay visible until they are replaced.
     */
    private var followedAddresses: MutableList<WalletFollowInfo.WalletAddressInfo> = mutableListOf()
    /**
     * Holds the click state of the three sort headers; updateSortParams turns it into sortField
     * and sortDirection before each request.
     */
    private var sortInfo = FollowedAddressSortInfo()
    private var sortField = ""
    private var sortDirection = ""
    /**
     * Last group list received from the server, used only to tell whether a new response differs
     * and the tabs must be rebuilt; the tabs themselves read AveCacheData.walletGroups.
     */
    public var walletGroups: ArrayList<WalletGroupInfo> = ArrayList()


    /**
     * Maps a sort flag to an icon: null or 0 gives the default icon, a positive flag ascending, a
     * negative flag descending.
     */
    private fun sortIconRes(sortFlag: Int?): Int {
        return when {
            sortFlag == null -> R.mipmap.ic_sort_dir_default
            sortFlag > 0 -> R.mipmap.ic_sort_dir_asc
            sortFlag < 0 -> R.mipmap.ic_sort_dir_desc
            else -> R.mipmap.ic_sort_dir_default
        }
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint because either may come first; setup
     * needs both a view and visibility.
     */
    private fun initIfVisible() {
        if (binding == null) return

        if (userVisibleHint && !dataLoaded) {
            initView()

            bindClickListeners()

            // Starts with the group request; addresses follow through tab selection or directly
            // from loadGroups.
            refresh(true)
            dataLoaded = true
        }
    }

    private fun initView() {
        // The listener must exist before populateGroupTabs selects tab 0, otherwise the first
        // address load never fires.
        addTabListener()
        // 初始化 RecyclerView
        adapter = FollowedAddressAdapter(null).apply {
            setClickedListener(object : FollowedAddressAdapter.OnClickedListener {
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onEditClicked(
                    position: Int,
                    info: WalletFollowInfo.WalletAddressInfo
                ) {
                    onEdit(position, info)

                }

                override fun onItemClicked(info: WalletFollowInfo.WalletAddressInfo) {
                    //钱包地址
                    val address = info.user_address
                    //钱包别名
                    val walletName = info.remark
                    //钱包链 ID
                    val chain = info.user_chain
                    //跳转至钱包地址详情页
                    WalletHelper.goWalletDetainActivity(
                        context,
                        address,
                        chain,
                        null,
                        walletName,
                        null
                    )
                }

                // Asks for confirmation, then unfollows the address and, on success, removes the
                // row at the position captured when it was pressed.
                override fun onItemLongClicked(position: Int) {
                    val info = adapter?.getDataList()?.get(position)
                    // Marker built from the last four characters of the address; an address ending
                    // in 9f3a gives "(*9f3a)".
                    val addressFlag = "(*${info?.user_address?.substring(info.user_address.length - 4)})"
                    // Label order: a non-empty remark, then the wallet logo name, then the address
                    // marker. A null remark counts as empty.
                    val walletNameOrAddressFlag = if (info != null) {
                        val remarkName = info.remark ?: ""
                        if (remarkName != null) {
                            if (remarkName.isEmpty()) {
                                if (AveStringUtils.hasValue(info.wallet_logo.name)) {
                                    info.wallet_logo.name

                                } else {
                                    addressFlag
                                }
                                //跟随别名
                            } else {
                                remarkName
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                    // The chosen label, padded with a space on each side, is placed into the
                    // localized unfollow prompt.
                    val unfollowWalletWithAddress = String.format(
                        getString(R.string.unfollow_wallet_with_address),
                        " $walletNameOrAddressFlag "
                    )
                    AveDialogUtils.showDeleteConfirmDialog(
                        mActivity,
                        unfollowWalletWithAddress,
                        "",
                        getString(R.string.confirm),
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                FollowAddressHelper.unfollowAddress(
                                    context,
                                    info!!.user_address,
                                    info.user_chain,
                                    object :
                                        IWalletAddressUnfollowCallback {
                                        override fun onSuccess() {
                                            // Only the adapter row is removed; followedAddresses
                                            // still holds the entry until the next page-1 load
                                            // clears it.
                                            this@apply.removeItemAt(position)
                                        }

                                        override fun onFailure() {
                                        }

                                    })
                            }
                        })
                }
            })
        }
        // initView runs only after initIfVisible has checked that binding is set.
        binding!!.rvAddresses.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            itemAnimator = null // 禁用动画
            overScrollMode = View.OVER_SCROLL_NEVER
            setEmptyView(binding!!.root.findViewById(R.id.included_view_empty_view))
            adapter = this@FollowedAddressFragment.adapter
        }
    }

    /**
     * Returns true only when the last reported offset is negative, that is, when the app bar has
     * moved from its resting position.
     */
    fun isScrollTop(): Boolean {
        return scrollOffset < 0
    }

    /**
     * The fragment itself handles these clicks, and onClick dispatches on the view id.
     */
    private fun bindClickListeners() {
        binding!!.run {
            llSortByBalance.setOnClickListener(this@FollowedAddressFragment)
            llSortByPnl.setOnClickListener(this@FollowedAddressFragment)
            llSortByWinRate.setOnClickListener(this@FollowedAddressFragment)
            rlFollowedAddressGroupEdit.setOnClickListener(this@FollowedAddressFragment)
        }
    }

    private fun addTabListener() {
        binding?.tlWalletGroup?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Runs for user taps and for the programmatic select in populateGroupTabs, reloading
            // page 1 of the newly selected group.
            override fun onTabSelected(tab: TabLayout.Tab) {
                highlightTab(tab)
                loadAddresses(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Opens the follow dialog prefilled for this row. Changes that stay within the visible group
     * patch the row in place; anything else triggers a full refresh.
     */
    private fun onEdit(position: Int, info: WalletFollowInfo.WalletAddressInfo) {
        val walletAddress = info.user_address
        val walletChainId = info.user_chain
        val remarkName = info.remark
        // Looks up the group by the selected tab index, which relies on the tabs having been built
        // from this cached list in the same order.
        val currentGroupName = AveCacheData.walletGroups[binding!!.tlWalletGroup.selectedTabPosition].name
        FollowAddressHelper.showFollowAddressDialog(
            mActivity,
            walletAddress,
            walletChainId,
            remarkName,
            false,
            true,
            currentGroupName,
            false,
            object : IWalletAddressFollowCallback {
                override fun onSuccess(remarkName: String, groupId: Int) {
                    val currentTabGroupId =
                        AveCacheData.walletGroups?.get(binding!!.tlWalletGroup.selectedTabPosition)?.group_id
                    // If the address was saved into the group on screen, only its remark changes;
                    // if it moved, for example from group 3 to group 5 while viewing 3, the groups
                    // and list are reloaded.
                    if (currentTabGroupId == groupId) {
                        info.remark = remarkName
                        adapter?.notifyItemChanged(position)
                    } else {
                        refresh(true)
                    }
                }

                override fun onFailure() {
                }
            }, object : IWalletAddressMonitorCallback {
                override fun onSuccess(remarkName: String) {
                    // Turning monitoring on updates the row locally and sets is_monitored to 1.
                    info.remark = remarkName
                    info.is_monitored = 1
                    adapter?.notifyItemChanged(position)
                }

                override fun onFailure() {
                }
            }, object : IWalletGroupAdditionCallback {
                override fun onAddSucceed(groupInfo: WalletGroupInfo) {
                    refresh(true)
                }

                override fun onAddFailed() {

                }
            }, object : IWalletAddressUnfollowCallback {
                override fun onSuccess() {
                    removeAddressAt(position)
                }

                override fun onFailure() {
                }
            }, false, object : IWalletAddressDeleteMonitorCallback {

                override fun onSuccess(isFromEdit: Boolean) {
                    // When the delete comes from the edit flow, only the monitored flag is cleared
                    // on the row; otherwise everything is reloaded.
                    if (isFromEdit) {
                        info.is_monitored = 0
                        adapter?.notifyItemChanged(position)
                    } else {
                        refresh(true)
                    }
                }

                override fun onFailure() {
                }
            })
    }

    private fun removeAddressAt(position: Int) {
        adapter?.removeItemAt(position)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_followed_address
    }

    /** 按当前分组与排序条件请求关注的钱包地址列表 */
    private fun loadAddresses(isLoadMore: Boolean) {
        val tabPosition = binding!!.tlWalletGroup.selectedTabPosition
        // selectedTabPosition is -1 when no tab is selected, and group 0 is then sent.
        val groupId = if (tabPosition == -1) 0 else AveCacheData.walletGroups[tabPosition].group_id

        if (!isLoadMore)
            pageNo = 1
        else
            pageNo++

        updateSortParams()

        // Fixed query values are the chain "AllChains", an empty keyword and time bounds, interval
        // "7d" and page size 15, which matches the 15 used by hasMore and the scroll check.
        val url = String.format(
            "/v2api/fav_users/v1/allusers?address=%s&user_chain=%s&group=%s&keyword=%s&last_tx_time_min=%s&last_tx_time_max=%s&time_interval=%s&sort=%s&sort_dir=%s&pageNO=%s&pageSize=%s",
            AveAppUtils.getWalletAddress(mActivity),
            "AllChains",
            groupId,
            "",
            "",
            "",
            "7d",
            sortField,
            sortDirection,
            pageNo,
            15
        )


        isLoading = true
        // The number captured here lets both callbacks recognise whether they belong to the latest
        // request.
        val requestSeq = ++addressRequestSeq
        OkHttpClientManager.getInstance().requestByGet(
            context,
            url,
            object : HttpResponseCallback<WalletFollowInfo>() {
                override fun onSuccess(response: WalletFollowInfo) {
                    // A stale response returns before touching isLoading, so the flag stays set
                    // until the latest request answers.
                    if (requestSeq != addressRequestSeq) return
                    isLoading = false
                    hasMore = response.data.size >= 15
                    if (pageNo == 1) followedAddresses.clear()

                    followedAddresses.addAll(response.data)

                    // 按地址去重后绑定到列表
                    adapter?.bindAllData(followedAddresses.distinctBy { it.user_address }.toMutableList(), pageNo == 1)

                    // Reinstalled after every success; addLoadMoreListener clears the previous
                    // scroll listener first, so only one is active.
                    addLoadMoreListener()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    if (requestSeq != addressRequestSeq) return
                    isLoading = false
                    // Rolls the page back so the next scroll retries it: if page 3 fails, pageNo
                    // returns to 2 and the next load-more requests 3 again.
                    if (isLoadMore) pageNo--
                }
            })
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId = v!!.id
        if (viewId == R.id.ll_sort_by_balance || viewId == R.id.ll_sort_by_pnl || viewId == R.id.ll_sort_by_win_rate) {
            // Cycles the tapped column's flag and clears the others, redraws the icons, then
            // reloads from page 1.
            sortInfo.setSortFlag(viewId)
            updateSortIcons()
            loadAddresses(false)
        } else if (viewId == R.id.rl_followed_address_group_edit) {
            // Opens the group management screen in the shared fragment container.
            context?.let { BaseFmContainerActivity.startFragment(it, WalletAttentionHostFragment::class.java) }
        }
    }

    private fun updateSortIcons() {
        binding!!.run {
            ivSortByBalance.setImageResource(sortIconRes(sortInfo.balanceSortFlag))
            ivSortByPnl.setImageResource(sortIconRes(sortInfo.pnlSortFlag))
            ivSortByWinRate.setImageResource(sortIconRes(sortInfo.winRateSortFlag))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowedAddressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    /**
     * Tri-state sort flags for the three columns, with at most one of them non-null after any
     * click. Each tap on a column cycles it null → 1 (ascending) → -1 (descending) → null, so
     * tapping balance three times gives 1, -1, then null.
     */
    class FollowedAddressSortInfo {
        var balanceSortFlag: Int? = null
        var pnlSortFlag: Int? = null
        var winRateSortFlag: Int? = null

        fun setSortFlag(v: Int) {
            // An id that matches no case leaves all flags unchanged.
            when (v) {
                R.id.ll_sort_by_balance -> {
                    balanceSortFlag = when {
                        balanceSortFlag != null && balanceSortFlag!! > 0 -> -1
                        balanceSortFlag != null && balanceSortFlag!! < 0 -> null
                        else -> 1
                    }
                    pnlSortFlag = null
                    winRateSortFlag = null
                }

                R.id.ll_sort_by_pnl -> {

                    pnlSortFlag = when {
                        pnlSortFlag != null && pnlSortFlag!! > 0 -> -1
                        pnlSortFlag != null && pnlSortFlag!! < 0 -> null
                        else -> 1
                    }

                    balanceSortFlag = null
                    winRateSortFlag = null
                }

                R.id.ll_sort_by_win_rate -> {
                    winRateSortFlag = when {
                        winRateSortFlag != null && winRateSortFlag!! > 0 -> -1
                        winRateSortFlag != null && winRateSortFlag!! < 0 -> null
                        else -> 1
                    }
                    balanceSortFlag = null
                    pnlSortFlag = null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIfVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Resetting the flag lets a later view, once visible, run setup and loading again.
        dataLoaded = false
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Stores the raw app bar offset for isScrollTop.
        scrollOffset = verticalOffset
    }

    /** 一、构造 group 请求地址，向服务器请求 group 数据 */
    private fun loadGroups(refreshAddresses: Boolean) {
        // With no wallet connected, the groups and list are cleared without any request, and the
        // existing tabs are left as they are.
        if (!AveAppUtils.isWalletConnected(mActivity)) {
            walletGroups.clear()
            adapter?.bindAllData(null, false)
            return
        }

        val url = String.format("/v2api/fav_users/v1/user/%s/groups", AveAppUtils.getWalletAddress(mActivity));
        OkHttpClientManager.getInstance().requestByGet(
            mActivity,
            url, object : HttpResponseCallback<ArrayList<WalletGroupInfo>?>() {
                override fun onSuccess(response: ArrayList<WalletGroupInfo>?) {
                    // The group bar and title are shown only after a successful group request and
                    // hidden on error.
                    binding?.rlWalletGroup?.visibility = View.VISIBLE
                    binding?.llTitle?.visibility = View.VISIBLE

                    // An empty reply clears the groups, stores the reply in the cache and rebuilds
                    // the tabs; with no tab 0 to select, no address request follows.
                    if (response == null || response.size == 0) {
                        Log.d("wxr", "请求钱包分组成功: 分组个数 0")
                        walletGroups.clear()
                        AveCacheData.updateWalletGroup(mActivity, response)
                        populateGroupTabs()
                    } else {
                        Log.d("wxr", "请求钱包分组成功: 分组个数 ${response.size}")

                        //监测分组是否改变了
                        val isGroupsChanged = (response != walletGroups)
                        if (isGroupsChanged) {
                            Log.d("wxr", "钱包分组变化了，重建分组，请求第一个分组的数据...")
                            walletGroups.clear()
                            walletGroups.addAll(response)
                            // The cache is updated before the tabs are rebuilt because
                            // populateGroupTabs, onEdit and loadAddresses all read groups from it
                            // by tab index.
                            AveCacheData.updateWalletGroup(mActivity, walletGroups)
                            populateGroupTabs()
                        } else {
                            // With unchanged groups, no tab selection fires, so addresses are
                            // reloaded here when asked.
                            if (refreshAddresses) {
                                loadAddresses(false)
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    binding?.rlWalletGroup?.visibility = View.GONE
                    binding?.llTitle?.visibility = View.GONE
                }
            }
        )
    }

    /** 二、刷新页面 */
    fun refresh(isForceRefresh: Boolean) {
        // Skips work when the fragment is detached; refresh(false) does nothing.
        if (!isAdded) return

        if (isForceRefresh) {
            loadGroups(isForceRefresh)
        }
    }

    /** 二、刷新 group 分组页面 */
    fun populateGroupTabs() {
        if (binding == null) return
        // Tabs are added with select set to false, so rebuilding fires no selection until the
        // posted select of tab 0.
        binding!!.tlWalletGroup.removeAllTabs()
        for (info in AveCacheData.walletGroups) {
            val tab = binding!!.tlWalletGroup.newTab()
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.layout_wallet_group_tab, null)
            val groupName = view.findViewById<TextView>(R.id.tv_name)
            val groupNum = view.findViewById<TextView>(R.id.tv_flag)
            groupName.text = info.name
            groupNum.visibility = View.GONE
            tab.customView = view
            binding!!.tlWalletGroup.addTab(tab, false)
        }

        // Posted so selection runs after the new tabs are laid out; selecting tab 0 fires
        // onTabSelected, which highlights it and loads page 1.
        binding!!.root.post {
            binding?.tlWalletGroup?.getTabAt(0)?.select()
        }
    }

    /**
     * The first non-null flag, checked in the order balance, profit, win rate, decides the query;
     * for example, pnlSortFlag -1 gives total_profit with desc.
     */
    private fun updateSortParams() {
        when {
            sortInfo.balanceSortFlag != null -> {
                sortField = "total_balance"
                sortDirection = if (sortInfo.balanceSortFlag!! > 0) "asc" else "desc"
            }

            sortInfo.pnlSortFlag != null -> {
                sortField = "total_profit"
                sortDirection = if (sortInfo.pnlSortFlag!! > 0) "asc" else "desc"
            }

            sortInfo.winRateSortFlag != null -> {
                sortField = "total_win_ratio"
                sortDirection = if (sortInfo.winRateSortFlag!! > 0) "asc" else "desc"
            }

            else -> {
                // With no active sort, empty sort values are sent.
                sortField = ""
                sortDirection = ""
            }
        }
    }

    /** 列表滑动到底部时加载下一页 */
    private fun addLoadMoreListener() {
        if (binding == null) return
        binding!!.rvAddresses.clearOnScrollListeners()
        binding!!.rvAddresses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Upward scrolls and zero-distance calls never trigger paging.
                if (dy <= 0) {
                    return
                }

                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = (layoutManager as? LinearLayoutManager ?: return)
                var lastItem = linearLayoutManager.findLastVisibleItemPosition()
                val totalItem = linearLayoutManager.itemCount
                // Loads more only when the last row is visible, no request is running, fewer than
                // 300 rows are loaded, the last page was full, and at least one full page is
                // shown; 15 rows with row 14 visible passes.
                if (lastItem == totalItem - 1 && !isLoading && totalItem < 300 && hasMore && totalItem >= 15) {
                    if (totalItem > 0) {
                        // Posted so the adapter change happens after the current scroll callback
                        // returns.
                        recyclerView.post { adapter?.addLoadMoreData() }
                    }

                    // The next page is requested only once the last row is fully visible.
                    lastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastItem >= totalItem - 1) {
                        loadAddresses(true)
                    }
                }
            }
        })
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible may be the first moment setup can run if the view already exists.
        initIfVisible()
    }


    /**
     * Puts the rounded background on the name view of the given tab only and clears it on every
     * other tab; it expects the custom tab views built in populateGroupTabs.
     */
    fun highlightTab(current: TabLayout.Tab?) {
        for (i in 0 until binding!!.tlWalletGroup.tabCount) {
            val tab = binding!!.tlWalletGroup.getTabAt(i)!!
            val tabName = tab.customView!!.findViewById<View>(R.id.tv_name)

            if (tab == current) {
                tabName.setBackgroundResource(R.drawable.shape_round_corner_bg_4dp_f6f7f7_2c323d)
            } else {
                tabName.background = null
            }
        }
    }

    companion object
}
