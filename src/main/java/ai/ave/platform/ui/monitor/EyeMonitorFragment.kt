/*
 * Shows a three-tab pager of recent activity, followed wallets and monitors, and lets the user
 * follow a wallet address or pick a monitoring chain. onViewCreated calls initView, which fills
 * `fragments`, attaches the pager adapter, registers the page callback and binds the tabs through
 * TabLayoutMediator. If the arguments carry an address, it jumps to the wallet tab and opens the
 * follow dialog. `chain` is shared by the chain picker and the follow dialog. `fragments` is
 * indexed by the pager's current item wherever a child page is looked up. The page callback and
 * mediator set up in initView are released in onDestroyView.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentFavouriteMonitorBinding
import ai.ave.platform.databinding.LayoutEyeItemBinding
import ai.ave.platform.model.WatchUnReadInfo
import ai.ave.platform.ui.follow.fragment.FollowedAddressFragment
import ai.ave.platform.ui.follow.fragment.FollowedDynamicFragment
import ai.ave.platform.ui.follow.fragment.FollowedMonitorFragment
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.WalletAddressRemarkUtils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EyeMonitorFragment : Fragment() {

    /**
     * Assigned in onCreateView, so refreshData checks isInitialized before using it.
     */
    private lateinit var binding: FragmentFavouriteMonitorBinding
    /**
     * Taken in onCreate; EyeAdapter uses its lifecycle and every dialog uses it as context.
     */
    private lateinit var mActivity: FragmentActivity
    private lateinit var mediator: TabLayoutMediator

    /**
     * Filled by configureTab when the mediator builds tabs 0 and 1; until then refreshUnReadData
     * updates nothing visible.
     */
    private var recentBadgeView: TextView? = null
    private var walletBadgeView: TextView? = null
    private var chainNameView: TextView? = null
    private var chainIconView: ImageView? = null

    /**
     * Backs EyeAdapter's item count and pages, so its order must match tabTitleIds.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Index order fixes tab positions: 0 recent, 1 wallet, 2 monitor; position 1 is hard-coded as
     * the wallet tab elsewhere in this class.
     */
    private val tabTitleIds = arrayOf(
        R.string.wallet_recent_text,
        R.string.wallet,
        R.string.favourite_monitor_title
    )

    companion object {
        private const val USER_ADDRESS_KEY = "label_user_address"
        private const val CHAIN_ALIAS_KEY = "label_user_chain"
    }

    /**
     * Empty counts both address and contract unread messages; "address" or "contract" counts only
     * that type.
     */
    var filterType = ""

    /**
     * Holds the address read from arguments and is cleared once the follow dialog has been opened.
     */
    private var pendingAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own layoutInflater without a parent container.
        binding = FragmentFavouriteMonitorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        //tab关联的fragment
        fragments.clear()
        // A title index with no branch adds no fragment, which leaves fragments shorter than the
        // tabs. After a recreate the pager restores its own pages (tagged "f" + position), so
        // those are held instead of new instances.
        for (i in tabTitleIds.indices) {
            when (i) {
                0 -> fragments.add(childFragmentManager.findFragmentByTag("f0") ?: FollowedDynamicFragment())
                1 -> fragments.add(childFragmentManager.findFragmentByTag("f1") ?: FollowedAddressFragment())
                2 -> fragments.add(childFragmentManager.findFragmentByTag("f2") ?: FollowedMonitorFragment())
            }
        }

        // The adapter reads `fragments` on demand, so the list must already be filled here.
        binding.vpMonitor.adapter = EyeAdapter()
        // Registered before the mediator attaches, so onPageSelected also fires for the first page
        // shown.
        binding.vpMonitor.registerOnPageChangeCallback(pageListener)
        // The two flags turn on auto-refresh of tabs when the adapter changes and smooth scrolling
        // on tab clicks.
        mediator = TabLayoutMediator(
            binding.tlTab,
            binding.vpMonitor,
            true,
            true
        ) { tab, position ->
            configureTab(tab, position)
        }
        mediator.attach()
        pendingAddress = arguments?.getString(USER_ADDRESS_KEY, "") ?: ""
        // Set before showInputAddressDialog, which reads `chain`; with no argument it falls back
        // to "bsc".
        chain = arguments?.getString(CHAIN_ALIAS_KEY, "bsc") ?: "bsc"
        if (pendingAddress.isNotEmpty()) {
            // The tab switch runs 50 ms later, while the follow dialog opens at once.
            binding.vpMonitor.postDelayed({
                selectWalletTab()
            }, 50)
            showInputAddressDialog(pendingAddress)
            pendingAddress = ""
        }

    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Repeated callbacks for the same page return early, so the toast and refresh run once
            // per change.
            if (lastSelectedPosition == position) {
                return
            }
            lastSelectedPosition = position

            // The toast only warns; the page change still goes ahead.
            if (!AveAppUtils.isWalletConnected(context)) {
                Toast.makeText(
                    context,
                    context!!.getString(R.string.please_import_or_create_wallet),
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding.ivMonitorFilter.visibility = View.GONE
            // The add icon shows only on the wallet and monitor tabs; the filter icon is hidden on
            // every page.
            binding.ivAdd.visibility = if (position == 1 || position == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // With false, refreshData passes its guards but refreshes no child page.
            refreshData(false)
        }
    }

    /**
     * Starts at -1 so the first selection, even page 0, counts as a change.
     */
    var lastSelectedPosition = -1

    override fun onDestroyView() {
        // The callback is removed and the mediator detached before super tears the view down.
        binding.vpMonitor.unregisterOnPageChangeCallback(pageListener)
        mediator.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        FollowAddressHelper.subscribeWalletDynamicMessage(mActivity)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The item layout is inflated before the bounds check, so a position past the titles
        // returns with no custom view set.
        val itemBinding = LayoutEyeItemBinding.inflate(layoutInflater, binding.tlTab, false)
        if (position >= tabTitleIds.size) {
            return
        }
        itemBinding.tabTitle.text = resources.getString(tabTitleIds[position])
        tab.customView = itemBinding.root

        // Badge views are kept for later unread-count updates.
        if (position == 0) {
            recentBadgeView = itemBinding.unreadBadge
        }
        if (position == 1) {
            walletBadgeView = itemBinding.unreadBadge
        }
    }

    private fun selectWalletTab() {
        binding.vpMonitor.currentItem = 1
    }

    /**
     * True only when the current page is a ListTabFragment that reports it is at the top; any
     * other page gives false.
     */
    val scrollTop: Boolean
        get() {
            val frg = fragments[binding.vpMonitor.currentItem]
            if (frg is ListTabFragment) {
                return frg.isScrollTop()
            }
            return false
        }

    /**
     * Does nothing if the fragment is detached or its view is not yet inflated. A forced refresh
     * calls the current page's refresh by type, passing false to FollowedAddressFragment.
     */
    fun refreshData(isForceRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        if (!::binding.isInitialized) {
            return
        }
        if (isForceRefresh) {
            val frg = fragments[binding.vpMonitor.currentItem]
            if (frg is FollowedDynamicFragment) {
                frg.refresh()
            } else if (frg is FollowedAddressFragment) {
                frg.refresh(false)
            } else if (frg is FollowedMonitorFragment) {
                frg.refresh()
            }
        }
    }

    /**
     * For example, with filterType "" and unread counts address 40 and contract 70, the total is
     * 110 and the badge shows "99+". With "address" it shows 40. A null list or other msg_type
     * values add nothing.
     */
    fun refreshUnReadData(unReadList: List<WatchUnReadInfo>?) {
        var totalNum = 0
        unReadList?.forEach {
            if (it.msg_type == "address") {
                if (filterType.isEmpty() || filterType == "address") {
                    totalNum += it.count
                }
            }
            if (it.msg_type == "contract") {
                if (filterType.isEmpty() || filterType == "contract") {
                    totalNum += it.count
                }
            }
        }
        // A total of zero or less hides the badge, but its text is still set.
        recentBadgeView?.visibility = if (totalNum <= 0) View.GONE else View.VISIBLE
        recentBadgeView?.text = if (totalNum > 99) "99+" else totalNum.toString()
    }

    private fun updateChainView() {
        chainNameView?.text = AveAppUtils.walletChainToName(chain)
        AveAppUtils.loadServerChainIcon(mActivity, chain, chainIconView)
    }

    /**
     * Written by the arguments, the chain picker and addUserAddressMonitor; read by the follow
     * dialog and updateChainView.
     */
    private var chain = "bsc"

    /**
     * Returns at once if no config is cached. Otherwise it lists
     * globalConfig.chains_support_monitor in a full-width dialog docked at the bottom.
     */
    fun showWalletChainDialog() {
        if (!AveCacheData.containConfigInfo(mActivity)) return
        val chainDialogView = LayoutInflater.from(mActivity)
            .inflate(R.layout.dialog_wallet_chain, null)
        val alertDialog = AlertDialog.Builder(mActivity).create()

        val listView = chainDialogView.findViewById<ListView>(R.id.lv_wallet_chain)
        listView.adapter = object : BaseAdapter() {

            override fun getCount(): Int {
                return AveCacheData.globalConfig.chains_support_monitor.size
            }

            override fun getItem(position: Int): Any? {
                return null
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            // Each row is inflated anew rather than reusing convertView; the full-name text is
            // always cleared.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_dialog_wallet_chain, null)
                AveAppUtils.loadServerChainIcon(
                    mActivity,
                    AveCacheData.globalConfig.chains_support_monitor[position],
                    view.findViewById<ImageView>(R.id.iv_chain_icon)
                )
                view.findViewById<TextView>(R.id.tv_chain_name_brief).text =
                    AveAppUtils.walletChainToName(AveCacheData.globalConfig.chains_support_monitor[position])
                view.findViewById<TextView>(R.id.tv_chain_name_full).text = ""
                return view
            }
        }
        // The picked chain is stored, then the chain views are updated, then the dialog closes.
        listView.setOnItemClickListener { parent, view, position, id ->
            chain = AveCacheData.globalConfig.chains_support_monitor[position]
            updateChainView()

            alertDialog.dismiss()
        }
        chainDialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(chainDialogView)
        // Padding, animation, gravity and width are applied after show(); the width is the first
        // value from HardwareUtils.getScreenSize.
        alertDialog.show()
        val window = alertDialog.window!!

        val decorView = window.decorView
        decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)

        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = HardwareUtils.getScreenSize(mActivity)[0]

        // A transparent background lets the dialog layout draw its own background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
    }

    /**
     * Switches to the wallet tab even when the address is empty; `chain` is replaced only for a
     * non-empty address.
     */
    fun addUserAddressMonitor(userAddress: String, chain: String) {
        binding.vpMonitor.currentItem = 1
        if (userAddress.isEmpty()) return
        this.chain = chain
        showInputAddressDialog(userAddress)
    }

    /**
     * The remark field is prefilled from WalletAddressRemarkUtils, falling back to "". After a
     * successful follow, only the current page is refreshed, and only if it is the address page.
     * The failure and monitor callbacks do nothing.
     */
    private fun showInputAddressDialog(address: String) {
        val remarkValue = WalletAddressRemarkUtils.fetchRemark(address, "")
        FollowAddressHelper.showFollowAddressDialog(
            mActivity,
            address,
            chain,
            remarkValue,
            false,
            false,
            "",
            false,
            object : IWalletAddressFollowCallback {
                override fun onSuccess(remarkName: String, groupId: Int) {
                    (fragments[binding.vpMonitor.currentItem] as? FollowedAddressFragment)?.refresh(
                        false
                    )
                }

                override fun onFailure() {
                }

            },
            object : IWalletAddressMonitorCallback {
                override fun onSuccess(remarkName: String) {
                }

                override fun onFailure() {
                }
            }
        )
    }

    interface IFollowMonitorCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * The item count and pages come from `fragments`; createFragment returns the held instance
     * instead of building a new one, and the adapter is tied to the activity's lifecycle.
     */
    inner class EyeAdapter : FragmentStateAdapter(
        childFragmentManager,
        mActivity.lifecycle
    ) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

}
