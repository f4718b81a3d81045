package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityNotificationBinding
import ai.ave.platform.databinding.LayoutMsgItemBinding
import ai.ave.platform.databinding.LayoutNotificationWalletItemBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WatchUnReadInfo
import ai.ave.platform.ui.monitor.ListTabFragment
import ai.ave.platform.util.AveAppUtils
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The message inbox: one ListTabFragment per message type ("asset" for the balance changes of the
 * pushed wallets, "systemmsg" for system messages), with unread counts on the type tabs and, on
 * the asset page, a tab per pushed wallet. Opened from the Home message button and from asset
 * notifications, which pass the wallet as "wallet_address".
 */
class NotificationActivity : BaseBindingActivity<ActivityNotificationBinding>() {

    private val labelTypes = arrayOf("asset", "systemmsg")
    private val tabTitleIds = arrayOf(R.string.balances, R.string.notification_system_tab)
    private val fragments = mutableListOf<ListTabFragment>()
    private val typeBadges = arrayOfNulls<TextView>(labelTypes.size)

    /**
     * Wallets whose asset messages can be shown: those with push turned on.
     */
    private val walletAddresses = mutableListOf<String>()
    private val walletBadges = mutableListOf<TextView>()

    /**
     * The wallet whose asset messages the asset page lists; ListTabFragment reads it for its
     * request.
     */
    var currentWalletAddress: String = ""

    private var mediator: TabLayoutMediator? = null

    override fun getViewBinding(): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.llToolbar.tvPageTitle.text = getString(R.string.notification_title)
        binding.llToolbar.tvPageLeft.setOnClickListener { finish() }

        walletAddresses.addAll(AveAppUtils.getWalletTokenSubscribeList(null))
        val requestedAddress = intent.getStringExtra("wallet_address")
        currentWalletAddress = walletAddresses.firstOrNull { it.equals(requestedAddress ?: AveAppUtils.getWalletAddress(this), true) }
            ?: walletAddresses.firstOrNull() ?: ""

        fragments.clear()
        for (labelType in labelTypes) {
            // After a recreate the pager restores its own pages (tagged "f" + position, here the
            // list's size), so those are held instead of new instances.
            val fragment = supportFragmentManager.findFragmentByTag("f${fragments.size}") as? ListTabFragment
                ?: ListTabFragment.newInstance(Bundle().apply { putString("label_type", labelType) })
            if (labelType == "asset") {
                // Stored by the fragment until its list exists.
                fragment.updateSelectWalletAddress(currentWalletAddress)
            }
            fragments.add(fragment)
        }
        binding.vpNotification.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Both pages stay created, so the unread counts of either can be refreshed.
        binding.vpNotification.offscreenPageLimit = fragments.size
        mediator = TabLayoutMediator(binding.llHeadFilter, binding.vpNotification) { tab, position ->
            val tabBinding = LayoutMsgItemBinding.inflate(layoutInflater, binding.llHeadFilter, false)
            tabBinding.tvEyeName.text = getString(tabTitleIds[position])
            tabBinding.tvEyeUnreadValue.visibility = View.GONE
            typeBadges[position] = tabBinding.tvEyeUnreadValue
            tab.customView = tabBinding.root
        }
        mediator?.attach()
        binding.vpNotification.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateWalletFilterVisibility()
            }
        })

        initWalletTabs()

        binding.refresh.setOnRefreshListener {
            fragments.getOrNull(binding.vpNotification.currentItem)?.refreshData(true)
        }
        // An asset notification opens the asset page of its wallet.
        if (requestedAddress != null) {
            binding.vpNotification.setCurrentItem(labelTypes.indexOf("asset"), false)
        }
        updateWalletFilterVisibility()
    }

    private fun initWalletTabs() {
        walletBadges.clear()
        binding.llWalletFilter.removeAllTabs()
        binding.llWalletFilter.tabMode = TabLayout.MODE_SCROLLABLE
        for (address in walletAddresses) {
            val itemBinding = LayoutNotificationWalletItemBinding.inflate(layoutInflater, binding.llWalletFilter, false)
            val walletName = AveAppUtils.filterWalletInfo(address)?.name?.toString() ?: ""
            itemBinding.walletNameText.text = walletName.ifEmpty { AveAppUtils.formatTokenAddressEnd3(address) }
            itemBinding.unreadValueText.visibility = View.GONE
            walletBadges.add(itemBinding.unreadValueText)
            val tab = binding.llWalletFilter.newTab().setCustomView(itemBinding.root)
            binding.llWalletFilter.addTab(tab, address == currentWalletAddress)
        }
        binding.llWalletFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val address = walletAddresses.getOrNull(tab.position) ?: return
                if (address == currentWalletAddress) return
                currentWalletAddress = address
                val assetFragment = fragments[labelTypes.indexOf("asset")]
                assetFragment.updateSelectWalletAddress(address)
                assetFragment.refreshData(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The wallet tabs belong to the asset page and show only there, and only with more than one
     * wallet to choose from.
     */
    private fun updateWalletFilterVisibility() {
        val show = labelTypes.getOrNull(binding.vpNotification.currentItem) == "asset" && walletAddresses.size > 1
        binding.llWalletFilter.visibility = if (show) View.VISIBLE else View.GONE
        binding.rlMonitorTitle.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reloads the unread counts of the pushed wallets and the current wallet: per message type on
     * the type tabs, and the asset count per wallet on the wallet tabs. Errors leave the counts as
     * they were.
     */
    fun refreshUnReadData() {
        val addresses = ArrayList(walletAddresses)
        val ownAddress = AveAppUtils.getWalletAddress(activity)
        if (!ownAddress.isNullOrEmpty() && addresses.none { it.equals(ownAddress, true) }) {
            addresses.add(ownAddress)
        }
        val params = HashMap<String, Any>()
        params["UserAddress"] = addresses
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/monitor/systemmsg/unread", params, object : HttpResponseCallback<ArrayList<WatchUnReadInfo>>() {
            override fun onSuccess(data: ArrayList<WatchUnReadInfo>?) {
                if (data == null || isFinishing || isDestroyed) return
                for (i in labelTypes.indices) {
                    showBadge(typeBadges[i], data.filter { it.msg_type == labelTypes[i] }.sumOf { it.count })
                }
                for (i in walletAddresses.indices) {
                    showBadge(walletBadges.getOrNull(i), data.filter {
                        it.msg_type == "asset" && walletAddresses[i].equals(it.user_address, true)
                    }.sumOf { it.count })
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    /**
     * Zero hides the badge; more than 99 shows "99+".
     */
    private fun showBadge(badge: TextView?, count: Int) {
        badge ?: return
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge.text = if (count > 99) "99+" else count.toString()
    }

    fun onStopRefreshData() {
        binding.refresh.isRefreshing = false
    }

    override fun onDestroy() {
        mediator?.detach()
        super.onDestroy()
    }
}
