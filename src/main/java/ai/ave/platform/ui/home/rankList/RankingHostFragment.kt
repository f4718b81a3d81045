/*
 * Hosts the ranking tabs for one chain. It fetches the chain configuration list over HTTP, picks
 * the entry whose net_name matches the current chain name, and builds one pager page and one
 * indicator title per category of that entry. Choosing a chain in the bottom search dialog, or
 * calling setChain, rebuilds the tabs from the already loaded configuration. A socket listener is
 * registered on resume, on page change and on socket open, and removed on pause or hide. Only
 * pricev2 messages are passed on, as raw JSON, and only to the child on the current page.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.R
import ai.ave.platform.adapter.PublicChainAdapter
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.databinding.FmRankHostBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.model.ChainConfigInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.ZonesFragment
import ai.ave.platform.ui.home.rankList.base.RankingListChildFragment
import ai.ave.platform.ui.wallet.adapter.AveFragmentPagerAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.view.RecycleGridDivider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList
import java.util.Locale

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RankingHostFragment : BaseFragment() {

    /**
     * Same order as the pager pages, so it is read by index with the pager's currentItem to reach
     * the visible child.
     */
    private var childFragments: List<Fragment>? = null
    /**
     * Nullable binding: every method that touches views stops quietly when it is null.
     */
    private val vb: FmRankHostBinding? by FragmentViewBindingProperty { fragment: Fragment ->
        FmRankHostBinding.bind(fragment.requireView())
    }
    /**
     * Compared with each config's net_name, ignoring case, in findCategories; replaced by
     * setChain.
     */
    private var chainName = KEY_ALL_CHAINS
    /**
     * Null until the first successful fetch; refreshData treats null or empty as a reason to fetch
     * again.
     */
    private var chainConfigs: List<ChainConfigInfo>? = null
    /**
     * Kept so that a second call while the dialog is showing does nothing, and so that list clicks
     * and the close button can dismiss it.
     */
    private var chooseChainDialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.fm_rank_host

    override fun init(savedInstanceState: Bundle?) {
        chainName = arguments?.getString(KEY_CHAIN_NAME) ?: KEY_ALL_CHAINS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadChainConfig()
    }

    private fun loadChainConfig() {
        // The request needs a context, and its callback builds tabs through childFragmentManager,
        // so nothing is sent while the fragment is not attached.
        if (!isAdded) return
        OkHttpClientManager.getInstance().requestByGet(context, URL_TOKENS_CHAIN_CATEGORY, object : HttpResponseCallback<ArrayList<ChainConfigInfo>>() {
            override fun onSuccess(data: ArrayList<ChainConfigInfo>?) {
                chainConfigs = data
                initCategoryTabLayout()
            }

            // Errors are ignored: chainConfigs keeps its old value, and a later refreshData call
            // fetches again while it is still null or empty.
            override fun onError(code: Int, msg: String) {}
        })
    }

    private fun initCategoryTabLayout() {
        // When nothing is loaded, or no config matches chainName, the current pages stay
        // untouched.
        val categories = findCategories() ?: return
        val titles = categories.map { getCategoryTitle(it) }
        val fragments: List<Fragment> = categories.map { category ->
            val bundle = Bundle().apply {
                putString(KEY_CHAIN_NAME, chainName)
                putSerializable(KEY_DATA_CATEGORY_INFO, category)
            }
            when {
                category.category == CATEGORY_TAO -> TreasureRankingFragment.newInstance(bundle)
                category.category == CATEGORY_SNIPER -> SniperRankingFragment.newInstance(bundle)
                category.is_pump == 1 -> PumpRankingFragment.newInstance(bundle)
                else -> OtherRankingListFragment.newInstance(bundle)
            }
        }
        // Stored before the binding check, so push routing uses the new list even if the views are
        // gone.
        childFragments = fragments
        val binding = vb ?: return
        // Keeps every category page alive; with 4 categories the pager holds all 4 pages instead
        // of only the current one and its neighbours.
        binding.pager.offscreenPageLimit = categories.size
        binding.pager.adapter = AveFragmentPagerAdapter(childFragmentManager, fragments.toMutableList())
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = RankingHostTabAdapter(categories, titles, binding)
        binding.indicator.navigator = commonNavigator
        // setChain rebuilds the tabs, so listeners from an earlier build are dropped before the
        // indicator and the subscribe listener are attached again; otherwise they would pile up.
        binding.pager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Subscribes the newly selected child and also adds the socket listener again.
                subscribePushMessage()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun findCategories(): List<CategoryConfigInfo>? {
        // Example: chainName "AllChains" matches a config whose net_name is "allchains"; the first
        // match wins.
        return chainConfigs?.firstOrNull { config ->
            config.net_name.equals(chainName, ignoreCase = true)
        }?.categories
    }

    fun getCategoryTitle(category: CategoryConfigInfo): String? {
        val localeLanguage = AveAppUtils.getLocaleLanguage(context)
        return when {
            // These are reference comparisons with the Locale constants, so only those exact
            // instances select the Chinese names; any other locale gets name_en.
            localeLanguage === Locale.SIMPLIFIED_CHINESE -> category.name_zh_ch
            localeLanguage === Locale.TRADITIONAL_CHINESE -> category.name_zh_tw
            else -> category.name_en
        }
    }

    fun refreshData() {
        // With configs loaded, only the visible page reloads, and only when the pager has pages.
        // Otherwise the configuration is fetched again, and a successful fetch rebuilds the tabs.
        if (!chainConfigs.isNullOrEmpty()) {
            val binding = vb ?: return
            (binding.pager.adapter as? AveFragmentPagerAdapter)?.takeIf { it.count > 0 }?.getItem(binding.pager.currentItem)?.let { item ->
                (item as RankingListChildFragment<*>).refreshData()
            }
            return
        }
        loadChainConfig()
    }

    fun setChain(chain: String) {
        // The name is stored even when the rebuild below finds no categories for it; in that case
        // the old pages stay.
        chainName = chain
        initCategoryTabLayout()
    }

    fun showChooseChainDialog(listener: ZonesFragment.OnChainSelectedOutSide?) {
        val existingDialog = chooseChainDialog
        // Repeated calls while the dialog is up are ignored; a dismissed dialog is replaced by a
        // new one.
        if (existingDialog != null && existingDialog.isShowing) return

        // Build the dialog layout
        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_public_chain, null)

        // Create dialog
        val dialog = AlertDialog.Builder(mActivity).create().also {
            chooseChainDialog = it
        }

        // Setup close button
        dialogView.findViewById<View>(R.id.iv_close)
            .setOnClickListener { chooseChainDialog?.dismiss() }

        // Setup chain list
        val sortedChains = chainConfigs?.toMutableList() ?: mutableListOf()

        // Search
        val searchInput = dialogView.findViewById<EditText>(R.id.edt_chain_search)
        val clearButton = dialogView.findViewById<ImageView>(R.id.iv_home_top_search_input_delete)

        val chainRecyclerView = dialogView.findViewById<RecyclerView>(R.id.rv_all_chain)
        // The adapter and the search watcher share sortedChains, a copy of chainConfigs that is
        // empty when nothing is loaded, so filtering never changes the fragment's own list.
        val adapter = PublicChainAdapter(sortedChains, true, false, chainName)
            .apply {
                setListener(object : PublicChainAdapter.OnChainClickListener {
                    override fun onClick(chain: String, position: Int) {
                        // Rebuilds this fragment's tabs for the picked chain, then tells the
                        // outside listener and closes the dialog.
                        this@RankingHostFragment.setChain(chain)
                        listener?.onChainSelectedOutside(chain)
                        chooseChainDialog?.dismiss()
                    }
                })
            }

        // Three chains per row.
        val layoutManager = GridLayoutManager(mActivity, 3)

        // Setup search watcher
        searchInput.addTextChangedListener(ChainSearchWatcher(sortedChains, searchInput, clearButton, adapter))

        with(chainRecyclerView) {
            setLayoutManager(layoutManager)
            addItemDecoration(RecycleGridDivider(mActivity.resources.getDimensionPixelSize(R.dimen.dp_10)))
            setAdapter(adapter)
            setItemAnimator(DefaultItemAnimator())
        }

        // Clearing the text fires the search watcher, which restores the full list and hides this
        // button.
        clearButton.setOnClickListener {
            with(searchInput) {
                setText("")
                clearFocus()
            }
            with(dialogView) {
                requestFocus()
            }

            // Request hiding the keyboard
            val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only while the input is attached to a window.
            if (searchInput.windowToken != null) {
                imm.hideSoftInputFromWindow(searchInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        // Build and show dialog
        dialog.setView(dialogView)
        dialog.show()

        // Adjust the dialog size and position
        dialog.window?.apply {
            // These window changes come after show(), once the dialog window is set up: no decor
            // padding, bottom gravity, width from the first value of getScreenSize, and a
            // transparent background behind the layout.
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = HardwareUtils.getScreenSize(mActivity)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = params
        }
    }

    /**
     * Called from onResume, from page changes and from the socket's onOpen. Each call adds
     * socketCallback, then subscribes only the child on the current page.
     */
    fun subscribePushMessage() {
        WebSocketControl.getInstance().addMessageListener(socketCallback)
        val binding = vb ?: return
        // getOrNull yields null when currentItem is past the list, for example before any tabs are
        // built.
        childFragments?.let {
            (it.getOrNull(binding.pager.currentItem) as RankingListChildFragment<*>?)?.subscribePushMessage()
        }
    }

    /**
     * Counterpart of subscribePushMessage, used on pause and when hidden: it removes
     * socketCallback and unsubscribes only the current child.
     */
    private fun unsubscribePushMessage() {
        WebSocketControl.getInstance().removeMessageListener(socketCallback)
        val binding = vb ?: return
        childFragments?.let {
            (it.getOrNull(binding.pager.currentItem) as RankingListChildFragment<*>?)?.unsubscribePushMessage()
        }
    }

    override fun onResume() {
        super.onResume()
        subscribePushMessage()
    }

    override fun onPause() {
        super.onPause()
        unsubscribePushMessage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the hide case is handled; becoming visible triggers nothing here.
        if (isHidden) {
            unsubscribePushMessage()
        }
    }

    /**
     * Created once with the fragment, so the same object is added and removed on every subscribe
     * and unsubscribe.
     */
    private val socketCallback = object : WebSocketControl.SocketMessageCallback {
        override fun onOpen() {
            // When the socket opens, the listener is registered again and the current child
            // subscribes again.
            subscribePushMessage()
        }

        override fun onMessage(eventType: String, json: String) {
            // Other event types are dropped; price messages reach only the child on the current
            // page.
            if (eventType == "pricev2") {
                val binding = vb ?: return
                childFragments?.let {
                    (it.getOrNull(binding.pager.currentItem) as RankingListChildFragment<*>?)?.onPushMsg(json)
                }
            }
        }
    }

    /**
     * Tab title that switches to fake-bold text while selected, on top of the color transition of
     * its parent class.
     */
    class BoldPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            paint.setFakeBoldText(true)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            paint.setFakeBoldText(false)
        }
    }

    companion object {
        private const val KEY_ALL_CHAINS = "AllChains"
        private const val KEY_CHAIN_NAME = "chain_name"
        private const val KEY_DATA_CATEGORY_INFO = "data_category_info"
        /**
         * Relative path handed to OkHttpClientManager.requestByGet.
         */
        private const val URL_TOKENS_CHAIN_CATEGORY = "/v4/tokens/app/treasure/config"
        /**
         * Category codes that get their own fragment types in initCategoryTabLayout.
         */
        private const val CATEGORY_TAO = "tao"
        private const val CATEGORY_SNIPER = "sniper"
    }
}
