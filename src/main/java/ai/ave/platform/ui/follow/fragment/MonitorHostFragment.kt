/*
 * Shows two swipeable child pages under a tab strip with custom tab views. onViewCreated calls
 * initView, which sets the adapter, registers the page callback and attaches the tab mediator.
 * After that, each page change moves the tab indicator and saves the page index in shared
 * preferences. Refresh events from the event bus, and outside calls to refresh, reach the child
 * fragment of the selected tab.
 */
package ai.ave.platform.ui.follow.fragment

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentMonitorBinding
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.eventbus.AveEventBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MonitorHostFragment : BaseFragment(), AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout?> {
    companion object {
        private const val KEY_SUB_PAGE_SELECTED_INDEX: String = "key_monitor_host_latest_selected_sub_page_index"
    }

    private var binding: FragmentMonitorBinding? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Holds one instance per page, in page order. Its size is the adapter's item count, and
     * createFragment swaps in each instance it builds.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * The last offset given to onOffsetChanged. AppBarLayout reports 0 when the bar is fully
     * expanded and negative values as it collapses.
     */
    private var scrollOffset: Int = 0

    /**
     * Title resources by tab position, in the same order as the pages: index 0 is the dynamic page
     * and index 1 is the address page.
     */
    private val tabTitles = arrayOf(R.string.wallet_recent_text, R.string.manage)

    /**
     * Selecting page 1 moves the indicator to tab 1 and stores 1, so loadSavedPageIndex then
     * returns 1.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabIndicators(binding?.categoryTabs?.getTabAt(position))
            saveSelectedPageIndex(position)
        }
    }

    private fun loadSavedPageIndex(): Int {
        return SharedPreferenceUtils.getInstance(activity).getInt(KEY_SUB_PAGE_SELECTED_INDEX, 0)
    }

    private fun onRefreshEvent(@Suppress("UNUSED_PARAMETER") event: Any?) {
        refresh(true)
    }

    @SuppressLint("InflateParams")
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The view is inflated without a parent, hence the lint suppression. updateTabIndicators
        // relies on it being set as customView.
        val tabView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_tab, null)
        tabView.findViewById<TextView>(R.id.tv_name).text =
            activity.getString(tabTitles[position])
        tabView.findViewById<TextView>(R.id.tv_flag).isVisible = false

        tab.customView = tabView
    }

    private fun saveSelectedPageIndex(index: Int) {
        SharedPreferenceUtils.getInstance(activity).saveInt(KEY_SUB_PAGE_SELECTED_INDEX, index)
    }

    private fun updateTabIndicators(current: TabLayout.Tab?) {
        // Every tab must already have a custom view from configureTab. isInvisible keeps the space
        // of hidden indicators, so tab widths do not shift.
        val tabCount = binding!!.categoryTabs.tabCount
        for (i in 0 until tabCount) {
            val tab = binding?.categoryTabs?.getTabAt(i)
            val tabView = tab?.customView!!
            tabView.findViewById<View>(R.id.view_indicator).isInvisible = tab != current
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor
    }

    override fun init(savedInstanceState: Bundle?) {}

    override fun onViewReady() {
        super.onViewReady()
        // The observer is scoped to the view lifecycle, and each event forces a refresh of the
        // current page.
        AveEventBus.get("event_follow_page_refresh")
            .observe(viewLifecycleOwner) {
                onRefreshEvent(it)
            }
    }

    fun initView() {
        fragments.clear()
        fragments.add(FollowedDynamicFragment())
        fragments.add(FollowedAddressFragment())

        binding!!.categoryPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding!!.categoryPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                // Position 0 builds the dynamic page and any other position builds the address
                // page, matching tabTitles.
                override fun createFragment(position: Int): Fragment {
                    // Returns a new instance each time, and keeps it as the held one.
                    val fragment: Fragment =
                        if (position == 0) FollowedDynamicFragment() else FollowedAddressFragment()
                    fragments[position] = fragment
                    return fragment
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        binding!!.categoryPager.registerOnPageChangeCallback(pageChangeListener)

        // attach needs the pager's adapter, so it runs after the adapter is set. It calls
        // configureTab for each position.
        tabLayoutMediator = TabLayoutMediator(
            binding!!.categoryTabs,
            binding!!.categoryPager,
            ::configureTab
        ).also {
            it.attach()
        }

        // 接受传进来的数据
        val dataIntent: Bundle? = arguments
        // 获取传进来的参数，替换掉前面 loadSavedPageIndex 的
        val selectedIndex: Int = dataIntent?.getInt("key_monitor_index")
            ?: loadSavedPageIndex()
        binding?.categoryPager?.setCurrentItem(selectedIndex)
    }

    /**
     * Only a negative offset makes this true, so an expanded bar (offset 0) gives false.
     */
    val isScrollTop: Boolean
        get() = scrollOffset < 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonitorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tabs and pager go away with the view, so the mediator is detached and initView
        // builds a new one.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        scrollOffset = verticalOffset
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded) {
            return
        }
        if (!isHidden) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun refresh(isForceRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        val position = binding!!.categoryTabs.selectedTabPosition
        // An attached child whose class matches the held page is preferred, with the held instance
        // as fallback. For example, tab 1 finds the FollowedAddressFragment and passes it the
        // force flag.
        val fragment = childFragmentManager.fragments
            .firstOrNull { it.javaClass == fragments[position].javaClass } ?: fragments[position]
        when (fragment) {
            is FollowedDynamicFragment -> {
                fragment.refresh()
            }

            is FollowedAddressFragment -> {
                fragment.refresh(isForceRefresh)
            }
        }
    }
}
