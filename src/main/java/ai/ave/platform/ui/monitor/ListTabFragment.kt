/*
 * Shows one tab of monitor or notification messages, with the kind picked once from the
 * "label_type" argument. onCreate reads the arguments. onViewCreated then calls initView, which
 * creates the single adapter for that kind and a paging scroll listener, and afterwards
 * refreshData, which resets paging and calls initData. initData builds a URL for the kind, sends a
 * GET through OkHttpClientManager and binds the parsed list, where page == 0 means the list is
 * replaced and a higher page means items are appended. The fields page, loading and hasMore are
 * shared between the scroll listener and the request callbacks. Each callback also tells the
 * hosting activity or the grandparent fragment that loading has ended.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.DialogMoniterFilterBinding
import ai.ave.platform.databinding.FragmentEyeTabBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.AssetsInfo
import ai.ave.platform.model.IndexSubscribeMsgInfo
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.SystemInfo
import ai.ave.platform.model.WatchHistoryInfo
import ai.ave.platform.model.WatchMonitorInfo
import ai.ave.platform.model.WatchUnReadInfo
import ai.ave.platform.ui.FavouriteFragment
import ai.ave.platform.ui.NotificationActivity
import ai.ave.platform.ui.SkyEyeMonitorActivity
import ai.ave.platform.ui.index.IndexInfoMsgAdapter
import ai.ave.platform.ui.notification.AssetsNotificationAdapter
import ai.ave.platform.ui.notification.SystemNotificationAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.view.KeyBoardListenerHelper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One instance serves a single label type for its whole life. Only the adapter field for that type
 * is ever assigned, so the other lateinit adapters must not be touched.
 */
class ListTabFragment : Fragment() {

    companion object {
        /**
         * The bundle becomes the fragment arguments. onCreate reads "label_type" (default
         * "eye_monitor") and "label_pay_type" from it.
         */
        fun newInstance(args: Bundle? = null): ListTabFragment {
            val fragment = ListTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentEyeTabBinding
    private lateinit var mActivity: FragmentActivity
    private lateinit var mMonitorAdapter: EyeMonitorAdapter
    private lateinit var mWalletAdapter: EyeWalletAdapter
    private lateinit var mWalletAddressMonitorAdapter: WalletAddressMonitorAdapter
    private var assetsAdapter: AssetsNotificationAdapter? = null
    private var systemAdapter: SystemNotificationAdapter? = null
    private lateinit var mMsgAdapter: IndexInfoMsgAdapter
    /**
     * Zero-based page index. It is 0 after every refresh, and page == 0 is passed to bindData as
     * the replace flag.
     */
    private var page = 0
    private var tabModel: ListTabModel? = null
    /**
     * Set to true when a request starts and cleared in the callbacks, so the scroll listener
     * cannot start a second load-more while one is pending.
     */
    private var loading = false
    /**
     * Set from each successful response. While false, the scroll listener requests no further
     * pages.
     */
    private var hasMore = false
    private var keyBoardHelper: KeyBoardListenerHelper? = null
    /**
     * riseRed, walletAddress and walletChain hold the settings from the last refresh. refreshData
     * compares them with the current settings to skip a non-forced reload.
     */
    private var riseRed: Boolean = false
    private var labelType: String = "eye_monitor"
    private var payType: String = ""
    private var walletAddress: String = ""
    private var walletChain: String = ""
    /**
     * Kept here so that initView can hand it to the assets adapter, even when
     * updateSelectWalletAddress ran before the view existed.
     */
    private var selectedWalletAddress: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is attached to something other than a FragmentActivity.
        // The reference is kept and used for every request and dialog.
        mActivity = activity as FragmentActivity
        labelType = arguments?.getString("label_type", "eye_monitor") ?: "eye_monitor"
        payType = arguments?.getString("label_pay_type", "") ?: ""

        tabModel = ListTabModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEyeTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null-safe, so this does nothing when no keyboard helper was set.
        keyBoardHelper?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the request callbacks dereference the lateinit adapter
        // it creates.
        initView()
        refreshData(true)
    }

    /**
     * Builds the URL for labelType, sends a GET and binds the typed response. With isLoadMore the
     * next page is requested, and the branches that page step back again on error.
     */
    private fun initData(isLoadMore: Boolean = false) {
        if(!isAdded) return
        loading = true
        // The increment comes before the URL is built, so a load-more from page 0 asks for page=1.
        if (isLoadMore) page++
        val filterType =
            if (parentFragment == null) "" else ((parentFragment as? EyeMonitorFragment)?.run { this.filterType }
                ?: "")
        // filterType comes from a parent EyeMonitorFragment, or is empty otherwise. Only the
        // eye_monitor URL uses it. Page sizes differ by kind: 10 for pay_subscribe and the default
        // branch, 30 for eye_monitor, and no paging for wallet.
        val url: String = when {
            labelType == "pay_subscribe" -> {
                "/v3/paysub/data/getmsg?" + "user_address=" + AveAppUtils.getWalletAddress(context) + "&paysub_type=" + payType + "&page=" + page + "&page_size=" + "10"
            }

            labelType == "eye_monitor" -> {
                val sourceAddress =
                    if (labelType == "asset") {
                        (mActivity as? NotificationActivity)?.currentWalletAddress ?: ""
                    } else {
                        AveAppUtils.getWalletAddress(mActivity)
                    }
                // Example: with an empty filterType on the first page, the query ends in
                // msg_type=eye_monitor&page=0&page_size=30. A non-empty filterType replaces
                // msg_type.
                String.format("/v5/monitor/messages?user_address=%s&msg_type=%s&page=%d&page_size=30", sourceAddress,if (filterType.isEmpty()) labelType else filterType, page)
            }
            labelType == "wallet" -> {
                val sourceAddress = AveAppUtils.getWalletAddress(mActivity)
                // The wallet list has no page parameter, which fits the scroll listener returning
                // early for "wallet".
                String.format("/v4/monitor/items?user_address=%s&monitor_type=%s&monitored_chain=%s",sourceAddress, "address_monitor", AveAppUtils.getWalletChain(mActivity))
            }
            else -> {
                // For "asset" the address is the NotificationActivity's current wallet address, or
                // empty when the host is another activity.
                val sourceAddress = if (labelType == "asset") {
                    (mActivity as? NotificationActivity)?.currentWalletAddress ?: ""
                } else {
                    AveAppUtils.getWalletAddress(mActivity)
                }
                String.format(
                    "/v3/monitor/messages?user_address=%s&msg_type=%s&page=%d&page_size=10", sourceAddress,labelType, page
                )
            }
        }
        // Each branch parses a different model type. A label with no branch here sends no request,
        // so loading stays true after the assignment above.
        when (labelType) {
            "eye_monitor" -> {
                OkHttpClientManager.getInstance()
                    .requestByGet(
                        mActivity, url, object : HttpResponseCallback<List<WatchMonitorInfo>>() {
                            override fun onError(errorCode: Int, errorMessage: String) {
                                // On failure the adapter is given null with the same replace flag
                                // a success would use.
                                mMonitorAdapter.bindData(null, page == 0)
                                // Stepping back lets the next scroll ask for the same page again.
                                // For example, a load-more from 0 to 1 that fails returns page to
                                // 0, and the next attempt requests page 1 again.
                                if (isLoadMore && page > 0) page--
                                loading = false
                                // The unread counts are reloaded after every monitor response,
                                // whether it succeeded or failed.
                                refreshUnReadData()
                                (mActivity as? SkyEyeMonitorActivity)?.onStopRefreshData()
                                ((parentFragment)?.parentFragment as? FavouriteFragment)?.onStopRefreshData()
                            }

                            override fun onSuccess(response: List<WatchMonitorInfo>) {
                                // The server's truncated flag on the first group decides whether
                                // more pages exist. An empty response gives false.
                                hasMore = response.getOrNull(0)?.truncated ?: false

                                // Flattens the groups. Each non-empty group adds a title row and
                                // then all of its items. For example, groups [a1,a2], [] and [b1]
                                // become [titleA, a1, a2, titleB, b1].
                                val dynamicsList = mutableListOf<WatchHistoryInfo>()
                                for (monitorInfo in response) {
                                    if (monitorInfo.list.isNullOrEmpty()) continue

                                    // The title is a clone, so setting isTitle does not mark the
                                    // real first item, which is added again just after it.
                                    val title = monitorInfo.list.first().clone() as WatchHistoryInfo
                                    title.isTitle = true
                                    dynamicsList.add(title)
                                    dynamicsList.addAll(monitorInfo.list)
                                }

                                mMonitorAdapter.bindData(dynamicsList, page == 0)
                                refreshUnReadData()
                                (mActivity as? SkyEyeMonitorActivity)?.onStopRefreshData()
                                ((parentFragment)?.parentFragment as? FavouriteFragment)?.onStopRefreshData()
                                // Cleared only after binding, so the scroll listener cannot fire a
                                // load-more while the new rows are being bound.
                                loading = false
                            }
                        })
            }
            "wallet" -> {
                OkHttpClientManager.getInstance()
                    .requestByGet(
                        mActivity, url, object : HttpResponseCallback<List<MonitorInfo>>() {
                            override fun onError(errorCode: Int, errorMessage: String) {
                                // Nothing is rolled back here, because the wallet URL carries no
                                // page.
                                mWalletAdapter.bindData(null, page == 0)
                                loading = false
                                refreshUnReadData()
                                (mActivity as? SkyEyeMonitorActivity)?.onStopRefreshData()
                                ((parentFragment)?.parentFragment as? FavouriteFragment)?.onStopRefreshData()
                            }

                            override fun onSuccess(response: List<MonitorInfo>) {
                                // A full page of exactly 10 items suggests another page may exist;
                                // 9 items means this was the last one.
                                hasMore = response.size == 10
                                mWalletAdapter.bindData(response, page == 0)
                                refreshUnReadData()
                                (mActivity as? SkyEyeMonitorActivity)?.onStopRefreshData()
                                ((parentFragment)?.parentFragment as? FavouriteFragment)?.onStopRefreshData()
                                loading = false
                            }
                        })
            }
            "asset" -> {
                OkHttpClientManager.getInstance()
                    .requestByGet(
                        mActivity, url,
                        object : HttpResponseCallback<List<AssetsInfo>>() {
                            override fun onError(errorCode: Int, errorMessage: String) {
                                loading = false
                                assetsAdapter?.bindData(null, page == 0)
                                // The host's unread counts are refreshed only for a first-page
                                // load, not for load-more.
                                if (page == 0) {
                                    (mActivity as? NotificationActivity)?.refreshUnReadData()
                                }
                                (mActivity as? NotificationActivity)?.onStopRefreshData()
                                // Unlike the success path, page is stepped back after loading is
                                // cleared, so a retry asks for the same page.
                                if (isLoadMore && page > 0) page--
                            }

                            override fun onSuccess(response: List<AssetsInfo>) {
                                // The same rule as the wallet branch applies: hasMore is true only
                                // when a full page of 10 arrives.
                                hasMore = response.size == 10
                                assetsAdapter?.bindData(response, page == 0)
                                if (page == 0) {
                                    (mActivity as? NotificationActivity)?.refreshUnReadData()
                                }
                                (mActivity as? NotificationActivity)?.onStopRefreshData()
                                loading = false
                            }

                        })
            }
            "systemmsg" -> {
                OkHttpClientManager.getInstance().requestByGet(mActivity, url, object :
                    HttpResponseCallback<List<SystemInfo>>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        loading = false
                        systemAdapter?.bindData(null, page == 0)
                        if (page == 0) {
                            (mActivity as? NotificationActivity)?.refreshUnReadData()
                        }
                        (mActivity as? NotificationActivity)?.onStopRefreshData()
                        if (isLoadMore && page > 0) page--
                    }

                    override fun onSuccess(response: List<SystemInfo>) {
                        hasMore = response.size == 10
                        systemAdapter?.bindData(response, page == 0)
                        if (page == 0) {
                            (mActivity as? NotificationActivity)?.refreshUnReadData()
                        }
                        (mActivity as? NotificationActivity)?.onStopRefreshData()
                        loading = false
                    }

                })
            }
            "pay_subscribe" -> {
                OkHttpClientManager.getInstance().requestByGet(
                    context,
                    url,
                    object : HttpResponseCallback<List<IndexSubscribeMsgInfo>>() {
                        override fun onError(errorCode: Int, errorMessage: String) {
                            loading = false
                            // This branch reports only the end of refresh to the host and does not
                            // reload any unread counts.
                            mMsgAdapter.bindData(null, page == 0)
                            (mActivity as? NotificationActivity)?.onStopRefreshData()
                            if (isLoadMore && page > 0) page--
                        }

                        override fun onSuccess(response: List<IndexSubscribeMsgInfo>) {
                            hasMore = response.size == 10
                            // A mutable copy of the response is handed to the adapter.
                            mMsgAdapter.bindData(response.toMutableList(), page == 0)
                            (mActivity as? NotificationActivity)?.onStopRefreshData()
                            loading = false
                        }
                    })
            }
        }
    }

    private fun initView() {
        binding.rvEye.layoutManager = LinearLayoutManager(mActivity)
        // Only the branch matching labelType assigns an adapter. A label without a branch leaves
        // the list with no adapter.
        when (labelType) {
            "eye_monitor" -> {
                mMonitorAdapter = EyeMonitorAdapter()
                binding.rvEye.adapter = mMonitorAdapter
            }
            "wallet" -> {
                mWalletAdapter = EyeWalletAdapter()
                mWalletAdapter.setListener(object : EyeWalletAdapter.OnDeleteClickListener{
                    // Checking a rule saves it with 0.0 for all three parameters. Unchecking
                    // deletes it by id.
                    override fun onCheckInfo(ruleInfo: MonitorInfo.RuleInfo, isChecked: Boolean,position: Int) {
                        if (isChecked) {
                            saveMonitorSetting(ruleInfo,0.0,position)
                        }else {
                            deleteMonitorSetting(ruleInfo,position)
                        }
                    }

                    override fun onDeleteInfo(monitorInfo: MonitorInfo) {
                        // Deleting a whole monitored entry needs a confirmation first; the request
                        // is sent only from onConfirm.
                        AveDialogUtils.showDeleteConfirmDialog(mActivity,mActivity.getString(R.string.delete_monitor_tips), object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                deleteMonitorContent(monitorInfo)
                            }
                        })
                    }

                })
                binding.rvEye.adapter = mWalletAdapter
            }
            "wallet_monitor" -> {
                mWalletAddressMonitorAdapter = WalletAddressMonitorAdapter()
                binding.rvEye.adapter = mWalletAddressMonitorAdapter
            }
            "asset" -> {
                assetsAdapter = AssetsNotificationAdapter()
                // Applies any address set through updateSelectWalletAddress before this view was
                // created.
                assetsAdapter?.userWalletAddress = selectedWalletAddress
                binding.rvEye.adapter = assetsAdapter
            }
            "systemmsg" -> {
                systemAdapter = SystemNotificationAdapter()
                binding.rvEye.adapter = systemAdapter
            }
            "pay_subscribe" -> {
                mMsgAdapter = IndexInfoMsgAdapter()
                binding.rvEye.adapter = mMsgAdapter
            }
        }

        // Triggers load-more when the last item comes into view, for every label except wallet.
        binding.rvEye.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (labelType == "wallet") return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Despite the variable name, a partly visible last item also counts as reached.
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                if (lastCompletelyVisibleItemPosition == itemCount - 1) {
                    // Loading stops once page reaches 16. The last request is made from page 15
                    // and asks for page 16, so at most 17 pages, 0 through 16, are loaded.
                    if (loading || page >= 16 || !hasMore) {
                        return
                    }
                    if (itemCount > 0) {
                        // The footer row is added in a posted task, because RecyclerView does not
                        // allow adapter changes during a scroll callback. Only the eye_monitor and
                        // asset adapters get one.
                        recyclerView.post {
                            if (labelType == "eye_monitor") mMonitorAdapter.addLoadMoreData()
                            else if (labelType == "asset") assetsAdapter?.addLoadMoreData()
                        }
                    }
                    // Runs before the posted footer is inserted, so the item count is still the
                    // one checked above.
                    if (layoutManager.findLastVisibleItemPosition() == (layoutManager.itemCount - 1)) {
                        initData(true)
                    }
                }
            }
        })
    }

    /**
     * Appends a title row for the item's rule_id the first time that rule is seen, then every item
     * in the group with the same rule_id that is not yet added, marking each one isAdded. Later
     * calls for that rule add nothing again.
     */
    fun addDynamicsItems(
        monitorInfo: WatchMonitorInfo,
        index: Int,
        titleFlagMap: HashMap<Int, Boolean>,
        list: MutableList<WatchHistoryInfo>
    ) {
        val item = monitorInfo.list[index]
        // Only an explicit false entry adds a title. A rule_id missing from the map gives null, so
        // no title is added and the map is left unchanged.
        if (titleFlagMap[item.rule_id] == false) {
            val title = item.clone() as WatchHistoryInfo
            title.isTitle = true
            list.add(title)
            titleFlagMap[item.rule_id] = true
        }
        for (i in monitorInfo.list.indices) {
            // isAdded is set on the shared WatchHistoryInfo objects themselves, so the mark lasts
            // across calls that use the same group.
            if (monitorInfo.list[i].rule_id == item.rule_id && !monitorInfo.list[i].isAdded) {
                list.add(monitorInfo.list[i])
                monitorInfo.list[i].isAdded = true
            }
        }
    }


    /**
     * Sends the entry's identifying fields to the delete endpoint. The row leaves the wallet
     * adapter only on success; errors are ignored.
     */
    fun deleteMonitorContent(info: MonitorInfo) {
        val params = hashMapOf<String, Any>()
        params["user_address"] = info.user_address
        params["monitored_content"] = info.monitored_content
        params["monitored_chain"] = info.monitored_chain
        params["monitor_type"] = info.monitor_type
        OkHttpClientManager.getInstance()
            .requestByPost(
                mActivity,
                "/v3/monitor/content/delete",
                params,
                object : HttpResponseCallback<Any?>() {
                    override fun onSuccess(response: Any?) {
                        mWalletAdapter.removeData(info)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                })
    }

    /**
     * Deletes one rule by id for the current wallet. On success it is removed from the rule list
     * of the row at position, and that row is redrawn. This relies on position still pointing to
     * the same row when the response arrives.
     */
    fun deleteMonitorSetting(ruleInfo: MonitorInfo.RuleInfo, position: Int) {
        val params = hashMapOf<String, Any>()
        params["user_address"] = AveAppUtils.getWalletAddress(mActivity)
        params["id"] = ruleInfo.id
        OkHttpClientManager.getInstance()
            .requestByPost(mActivity, "/v3/monitor/items/delete", params, object : HttpResponseCallback<Any?>() {
                override fun onSuccess(response: Any?) {
                    val monitorInfo = mWalletAdapter.getDataList()?.get(position)
                    val allMonitorItems = monitorInfo?.all_monitor_items
                    allMonitorItems?.removeIf { it.id == ruleInfo.id }
                    mWalletAdapter.notifyItemChanged(position)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(mActivity, mActivity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * An id greater than 0 means the rule already exists and is updated. Otherwise it is added
     * through the v4 endpoint, and the server's id is stored on the rule. noticeTms is sent as all
     * three parameters.
     */
    fun saveMonitorSetting(ruleInfo: MonitorInfo.RuleInfo, noticeTms: Double, position: Int) {
        val params = hashMapOf<String, Any>()
        params["monitor_type"] = ruleInfo.monitor_type
        params["rule_id"] = ruleInfo.rule_id
        params["notify_type"] = ruleInfo.notify_type
        params["parameter_1"] = noticeTms
        params["parameter_2"] = noticeTms
        params["parameter_3"] = noticeTms
        if (ruleInfo.id > 0) {
            params["id"] = ruleInfo.id
            params["user_address"] = ruleInfo.user_address
            OkHttpClientManager.getInstance()
                .requestByPost(mActivity, "/v3/monitor/items/update", params, object : HttpResponseCallback<Any?>() {
                    override fun onSuccess(response: Any?) {
                        // Only parameter_2 and parameter_3 are copied to the local rule, although
                        // all three were sent.
                        ruleInfo.parameter_2 = noticeTms
                        ruleInfo.parameter_3 = noticeTms
                        mWalletAdapter.notifyItemChanged(position)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Toast.makeText(mActivity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                        // The row is redrawn from the unchanged model after the failure toast.
                        mWalletAdapter.notifyItemChanged(position)
                    }
                })
        }else {
            // A new rule is bound to the current wallet address, not to an address taken from the
            // rule.
            params["user_address"] = AveAppUtils.getWalletAddress(mActivity) ?: ""
            params["monitored_content"] = ruleInfo.monitored_content
            params["monitored_chain"] = ruleInfo.monitored_chain
            OkHttpClientManager.getInstance().requestByPost(mActivity, "/v4/monitor/items/add", params, object :
                HttpResponseCallback<MonitorInfo.RuleInfo>() {
                override fun onSuccess(response: MonitorInfo.RuleInfo) {
                    ruleInfo.id = response.id
                    ruleInfo.parameter_2 = noticeTms
                    ruleInfo.parameter_3 = noticeTms
                    // Uses the row's list, or a new one when it is null. Any rule with the same
                    // rule_id is replaced by the saved one, and the list is assigned back so that
                    // a newly created list is stored on the row.
                    var allMonitorItems = mWalletAdapter.getDataList()?.get(position)?.all_monitor_items ?: mutableListOf()
                    allMonitorItems.removeIf { it.rule_id == ruleInfo.rule_id }
                    allMonitorItems.add(ruleInfo)
                    mWalletAdapter.getDataList()?.get(position)?.all_monitor_items = allMonitorItems
                    mWalletAdapter.notifyItemChanged(position)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(mActivity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                    mWalletAdapter.notifyItemChanged(position)
                }

            })

        }

    }

    /**
     * Maps rule ids 1 to 19 to false, the "no title yet" starting state that addDynamicsItems
     * expects.
     */
    fun initDynamicsTitleFlagMap(): HashMap<Int, Boolean> {
        return hashMapOf(
            1 to false,
            2 to false,
            3 to false,
            4 to false,
            5 to false,
            6 to false,
            7 to false,
            8 to false,
            9 to false,
            10 to false,
            11 to false,
            12 to false,
            13 to false,
            14 to false,
            15 to false,
            16 to false,
            17 to false,
            18 to false,
            19 to false,
        )
    }

    fun isMaxCount(): Boolean {
        if(!isAdded) return false
        // Counts wallet rows with loadType 2 and reports true at 15 or more. This reads
        // mWalletAdapter, which exists only for the "wallet" label.
        return (mWalletAdapter.getDataList()?.count { it.loadType == 2 } ?: 0) >= 15f
    }

    /**
     * Whether the list is scrolled to the top.
     */
    fun isScrollTop(): Boolean {
        if(!isAdded) return false
        // canScrollVertically(-1) is false only when nothing lies above the first visible pixel.
        return !binding.rvEye.canScrollVertically(-1)
    }

    /**
     * A non-forced eye_monitor refresh is skipped when the wallet address, the chain (both
     * compared ignoring case) and the riseRed setting are unchanged. Otherwise the settings are
     * stored again and page 0 is reloaded.
     */
    fun refreshData(isForceRefresh:Boolean) {
        if(!isAdded) return
        if(!isForceRefresh && labelType == "eye_monitor"){
            val userAddress = AveAppUtils.getWalletAddress(mActivity)
            val userChain = AveAppUtils.getWalletChain(mActivity)
            val userRiseRed = AveAppUtils.isRiseRed(mActivity)
            if (walletAddress.equals(userAddress, ignoreCase = true) && walletChain.equals(
                    userChain, ignoreCase = true) && riseRed == userRiseRed
            ) {
                return
            }
        }
        walletAddress = AveAppUtils.getWalletAddress(mActivity)
        walletChain = AveAppUtils.getWalletChain(mActivity)
        riseRed = AveAppUtils.isRiseRed(mActivity)
        // Resetting hasMore keeps the scroll listener from paging until the new first page says
        // whether more exist.
        this.page = 0
        this.hasMore = false
        initData()
    }

    fun refreshUnReadData() {
        // Fetches unread counts for the current wallet address. The result is passed on only when
        // the parent is an EyeMonitorFragment; errors are ignored.
        val url = "/v3/monitor/messages/unread?user_address=" + AveAppUtils.getWalletAddress(mActivity)
        OkHttpClientManager.getInstance().requestByGet(mActivity, url, object : HttpResponseCallback<List<WatchUnReadInfo>>() {
            override fun onSuccess(response: List<WatchUnReadInfo>) {
                val monitorFragment = parentFragment as? EyeMonitorFragment
                monitorFragment?.refreshUnReadData(response)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    /**
     * Shows a full-width dialog pinned to the bottom of the screen. Each of its three options only
     * dismisses it.
     */
    fun showFilterDialog() {
        val dialogView = DialogMoniterFilterBinding.inflate(layoutInflater)
        val moreDialog: AlertDialog = AlertDialog.Builder(mActivity).create()
        dialogView.tvMonitorTransferAddress.setOnClickListener {
            moreDialog.dismiss()
        }
        dialogView.tvMonitorLiquidityDapp.setOnClickListener {
            moreDialog.dismiss()
        }
        dialogView.tvMonitorCancel.setOnClickListener {
            moreDialog.dismiss()
        }
        moreDialog.setView(dialogView.root)
        moreDialog.show()

        // The window is adjusted after show(), and attributes is assigned back so that the gravity
        // and width changes are applied.
        val dialogWindow = moreDialog.window
        dialogWindow?.apply {
            decorView.setPadding(0,0,0,0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            // Element 0 of the screen size is used as the width, so the dialog spans the screen
            // edge to edge with the padding removed.
            lp.width = HardwareUtils.getScreenSize(mActivity)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = lp
        }
    }

    /**
     * The address is stored before the isAdded check, so it is kept even when the view does not
     * exist yet, and initView applies it later.
     */
    fun updateSelectWalletAddress(selectWalletAddress: String) {
        selectedWalletAddress = selectWalletAddress
        if(!isAdded) return
        assetsAdapter?.userWalletAddress = selectWalletAddress
    }
}
