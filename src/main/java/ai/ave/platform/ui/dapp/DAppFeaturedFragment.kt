/*
 * Shows DApps as a tabbed ViewPager2 with one page per tag, a fixed "my" tag first and the rest
 * loaded through DAppModel. onCreate reads the host activity and the toolbar flag. onViewCreated
 * then runs initView, which adds the "my" tag and configures the pager, followed by initData,
 * which requests the config. The onConfigData callback rebuilds the tag list and calls setupTabs,
 * which creates a new adapter and TabLayoutMediator each time. The lastAddress/lastChainId pair
 * lets later auto-refresh calls skip reloading while the wallet is unchanged.
 */
package ai.ave.platform.ui.dapp

import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityDappFeaturedBinding
import ai.ave.platform.ui.dapp.adapter.FeaturedAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Featured DApps fragment
 * Displays DApps in a tabbed layout, one page per tag
 */
class DAppFeaturedFragment : Fragment(), DAppModel.FeaturedCallback {

    private val model = DAppModel()
    private val tags = mutableListOf<DAppConfigTagBean>()
    private lateinit var binding: ActivityDappFeaturedBinding
    private lateinit var adapter: FeaturedAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var mActivity: FragmentActivity
    private var toolbar: Boolean = true
    /**
     * Wallet address and chain read right after the last config request; initData(true) compares
     * against them, and onConfigData uses lastChainId to pick the tag promoted to index 1.
     */
    private var lastAddress = ""
    private var lastChainId = ""
    private var tabPosition = 0

    private fun initView() {
        binding.dappToolbar.root.visibility = if (toolbar) View.VISIBLE else View.GONE
        binding.dappToolbar.tvPageTitle.text = resources.getString(R.string.dapp_title_text)
        val drawable: Drawable? = ContextCompat.getDrawable(mActivity, R.mipmap.ic_input_search)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.dappToolbar.tvPageRight.setCompoundDrawables(null, null, drawable, null)
        }
        // Keeps up to six pages on each side of the current page alive instead of recreating them
        // on swipe.
        binding.contentPager.offscreenPageLimit = 6
        binding.contentPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val pagePadding = resources.getDimensionPixelSize(R.dimen.dp_14)
        binding.contentPager.setPageTransformer(MarginPageTransformer(pagePadding))
        // Add "My" tag as first item
        tags.add(DAppConfigTagBean("my", resources.getString(R.string.mine)))
    }

    private fun setupTabs() {
        // Clears the old tabs and detaches the previous mediator so only the new one drives the
        // shared tab layout.
        if (tabLayoutMediator?.isAttached == true) {
            binding.headFilterTabs.removeAllTabs()
            tabLayoutMediator?.detach()
        }
        
        // The adapter reads the same tags list that onConfigData just rebuilt.
        adapter = FeaturedAdapter(this, tags)
        binding.contentPager.adapter = adapter
        
        // Set initial tab based on connected chain
        tabPosition = if (AveAppUtils.isWalletConnected(mActivity)) {
            val currentChainId = AveAppUtils.getWalletChain(mActivity)
            val index = tags.indexOfFirst { tag ->
                currentChainId.equals(tag.title, ignoreCase = true)
            }
            if (index < 0) 0 else index
        } else {
            0
        }
        // The page is set before the mediator attaches, so the tabs are created with this page
        // already selected.
        binding.contentPager.setCurrentItem(tabPosition, false)
        // autoRefresh=true regenerates tabs when the adapter data changes; the last true enables
        // smooth scrolling on tab clicks.
        tabLayoutMediator = TabLayoutMediator(binding.headFilterTabs, binding.contentPager, true, true) { tab, position ->
            configureTab(tab, position)
        }
        tabLayoutMediator!!.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityDappFeaturedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is cast here and reused for the life of the fragment.
        mActivity = activity as FragmentActivity
        // The toolbar is shown unless the arguments explicitly pass false for this key.
        toolbar = arguments?.getBoolean("is_show_toolbar", true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The first load passes false, so it never takes the unchanged-wallet shortcut.
        initData(false)
    }

    /**
     * Records the wallet right after starting the request, so a second auto-refresh before the
     * callback arrives is also skipped. The click listeners are reassigned on every call that gets
     * past the checks.
     */
    fun initData(isAutoRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        if (isAutoRefresh) {
            val address = AveAppUtils.getWalletAddress(context)
            val chainId = AveAppUtils.getWalletChain(context)
            if (TextUtils.equals(lastAddress, address) && TextUtils.equals(lastChainId, chainId)) {
                return
            }
        }
        model.getDAppConfig(mActivity, this)
        lastAddress = AveAppUtils.getWalletAddress(context)
        lastChainId = AveAppUtils.getWalletChain(context)
        binding.dappToolbar.tvPageClose.setOnClickListener {
            onBackClick()
        }
        binding.dappToolbar.tvPageRight.setOnClickListener {
            onSearchClick()
        }
    }

    private fun onBackClick() {
        // Only these two host types react; any other host ignores the click.
        if (mActivity is HomeActivity) {
            (mActivity as HomeActivity).closeHeader()
        } else if (mActivity is DAppFeaturedActivity) {
            (mActivity as DAppFeaturedActivity).finish()
        }
    }

    private fun onSearchClick() {
        // Search is delegated the same way, so other hosts get no search action.
        if (mActivity is HomeActivity) {
            (mActivity as HomeActivity).showSearch()
        } else if (mActivity is DAppFeaturedActivity) {
            (mActivity as DAppFeaturedActivity).showSearch()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab 0 always uses title. The others use titleZh in Chinese, where null becomes empty
        // text, and title otherwise.
        if (position == 0) {
            // "My" tab - always the plain title
            tab.text = tags[position].title ?: ""
        } else {
            // Other tabs - localized title
            val title = if (AveAppUtils.isChinese(mActivity)) {
                tags[position].titleZh ?: ""
            } else {
                tags[position].title
            }
            tab.text = title
        }
    }

    companion object {
        /**
         * Returns a new instance of this fragment with the given arguments.
         */
        fun newInstance(arguments: Bundle? = null): DAppFeaturedFragment {
            val fragment = DAppFeaturedFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onDestroyView() {
        // The mediator holds the tab layout and pager of the view being destroyed, so it is
        // detached first.
        tabLayoutMediator?.detach()
        super.onDestroyView()
    }

    override fun onConfigData(tags: MutableList<DAppConfigTagBean>) {
        // Keeps only "my". For example, [my, a, b] plus loaded [c, d] gives [my, c, d].
        this.tags.removeIf { "my" != it.tagId }
        this.tags.addAll(tags)
        val id = lastChainId
        // Searches the loaded list by tagId. With lastChainId "d", [my, c, d] becomes [my, d, c].
        val currentTag = tags.find { it.tagId == id }
        if (null != currentTag) {
            // The loaded tag whose tagId equals the last chain id is moved to index 1. Index 1
            // is a valid insert position, because "my" stays at index 0.
            this.tags.remove(currentTag)
            this.tags.add(1, currentTag)
        }
        setupTabs()
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // The code and message are ignored; the toast is generic and the existing tabs stay
        // unchanged.
        AveDialogUtils.showToast(R.string.net_exception)
    }
}
