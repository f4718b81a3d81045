/*
 * Hosts two pages, a FollowedDynamicFragment and a NewSignalFragment, in a ViewPager2 that is
 * linked to a TabLayout with custom tab views. initView runs from onViewCreated. It reuses any
 * pages the pager restored, wires up the adapter, the page callback and the tab mediator, and then
 * selects the starting page. The page callback moves the tab indicator and saves the chosen index
 * to preferences. refresh and switchToSignal find pages by their index in fragments, so that
 * list's order must match titleResIds and the tab positions.
 */
package ai.ave.platform.ui.follow.fragment

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentMonitorBinding
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.signal.newsignal.NewSignalFragment
import ai.ave.platform.util.SharedPreferenceUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MonitorFragment : BaseFragment() {
    private var binding: FragmentMonitorBinding? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Index 0 is the followed page and index 1 is the signal page; switchToSignal and refresh
     * depend on this order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private var chain = "solana"
    private val titleResIds = arrayOf(
        R.string.wallet_recent_text,
        R.string.signal_text
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Falls back to page 0 when nothing has been saved yet.
     */
    fun getSavedSubPageIndex(): Int {
        return SharedPreferenceUtils.getInstance(mActivity).getInt("key_latest_selected_sub_page_index", 0)
    }
    fun saveSubPageIndex(index: Int) {
        SharedPreferenceUtils.getInstance(mActivity).saveInt("key_latest_selected_sub_page_index", index)
    }

    fun initView() {
        fragments.clear()
        // After a recreate the pager restores its own pages (tagged "f" + position), so those are
        // held instead of new instances.
        val fragment = childFragmentManager.findFragmentByTag("f0") ?: FollowedDynamicFragment()
        fragments.add(fragment)

        val signalFragment = childFragmentManager.findFragmentByTag("f1") ?: NewSignalFragment()
        fragments.add(signalFragment)

        binding!!.categoryPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        // createFragment returns the instances already held in fragments, so refresh and
        // switchToSignal act on the same objects the pager shows.
        binding!!.categoryPager.setAdapter(object : FragmentStateAdapter(childFragmentManager, this.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        })
        // The callback is registered before the starting currentItem is set, so the first
        // selection also updates the indicators and is saved.
        binding!!.categoryPager.registerOnPageChangeCallback(mPageListener)

        // Each tab gets a custom view holding a name and a flag, with the flag hidden;
        // updateTabIndicators later looks up view_indicator in these views.
        tabMediator = TabLayoutMediator(
            binding!!.categoryTabs,
            binding!!.categoryPager
        ) { tab: TabLayout.Tab, position: Int ->
            val tabView: View =
                LayoutInflater.from(mActivity).inflate(R.layout.layout_monitor_tab, null)
            val tvName = tabView.findViewById<TextView>(R.id.tv_name)
            val tvFlag = tabView.findViewById<TextView>(R.id.tv_flag)
            tvName.text = mActivity.getString(titleResIds[position])
            tvFlag.visibility = View.GONE
            tab.setCustomView(tabView)
        }
        // attach must come after the adapter is set, because it builds one tab for each adapter
        // item.
        tabMediator!!.attach()

        // A present arguments bundle always yields a non-null Int (0 when the key is missing), so
        // the saved index is used only when there are no arguments.
        val fromOtherPage = arguments?.getInt("key_monitor_index")
        val indexToSwitch = fromOtherPage ?: getSavedSubPageIndex()
        binding?.categoryPager?.currentItem = indexToSwitch
    }

    /**
     * Shows the indicator only under the selected tab. INVISIBLE, rather than GONE, keeps every
     * tab's width the same.
     */
    private fun updateTabIndicators(selectedTab: TabLayout.Tab?) {
        val tabCount = binding!!.categoryTabs.getTabCount()
        for (i in 0 until tabCount) {
            val tab = binding?.categoryTabs?.getTabAt(i)
            val tabView: View? = tab?.customView
            val indicator: View = tabView!!.findViewById(R.id.view_indicator)
            indicator.setVisibility(if (tab == selectedTab) View.VISIBLE else View.INVISIBLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("jdoe", "---> 监控页面 onCreateView")
        binding = FragmentMonitorBinding.inflate(inflater, container, false);
        return binding?.getRoot()
    }

    /**
     * The mediator is detached and the callback unregistered while binding is still set, and
     * binding is cleared before super runs.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        binding?.categoryPager?.unregisterOnPageChangeCallback(mPageListener)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("jdoe", "---> 监控页面 onDestroy")
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded) {
            return
        }
        if (isHidden) {
            return
        }
        Log.d("jdoe", "===> 监控页面 onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * Reloads only the visible page, dispatching on its type: the followed page gets refresh and
     * the signal page gets requestData.
     */
    fun refresh() {
        if (!isAdded) {
            return
        }
        val currentTabPosition: Int = binding!!.categoryTabs.getSelectedTabPosition()
        val currentFragment: Fragment? = fragments[currentTabPosition]
        if (currentFragment is FollowedDynamicFragment) {
            currentFragment.refresh()
        } else if (currentFragment is NewSignalFragment) {
            currentFragment.requestData()
        }
    }



    /**
     * Selects the signal page and passes it the chain. Before initView has filled fragments, it
     * does nothing.
     */
    fun switchToSignal(chain: String) {
        if (!fragments.isEmpty()) {
            binding?.categoryPager?.currentItem = 1
            val pager2Fragment = fragments[1] as? NewSignalFragment
            pager2Fragment?.updateChain(chain)
        }
    }

    /**
     * Runs on every page change, keeping the tab indicator in step with the pager and saving the
     * index that getSavedSubPageIndex restores next time.
     */
    private val mPageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabIndicators(binding?.categoryTabs?.getTabAt(position))
            saveSubPageIndex(position)
        }
    }

    companion object
}
