/*
 * Builds a tabbed wallet history screen: a ViewPager of child pages, a MagicIndicator tab strip
 * and a filter icon. On init it reads the wallet chain and address from the host activity's intent
 * and requests the wallet's deployed tokens. Tabs are built only after that request returns, from
 * either callback. setupTabs fills the shared titles and fragments lists, then setupViews wires
 * the pager, indicator, page listener and filter click. The filter icon shows only on the page at
 * index 2 and forwards clicks to that page, while updateFilterView swaps its icon once the views
 * are bound.
 */
package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.wallet.adapter.AveFragmentPagerAdapter
import ai.ave.platform.ui.wallet.detail.resp.DeployedTokenData

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import java.util.Locale

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class WalletDetailHistoryInfoFragment : BaseFragment() {

    companion object {}

    lateinit var viewPager: ViewPager
    lateinit var indicator: MagicIndicator
    lateinit var ivFilter: ImageView

    private var walletChain: String? = null
    private var walletAddress: String? = null

    /**
     * Created on first use because getString needs an attached context. setupTabs may append a
     * fourth title, and the tab strip's count is read from this list.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
                getString(R.string.recent_pnl),
                getString(R.string.holdings),
                getString(R.string.wallet_recent_text)
        )
    }

    /**
     * The pager adapter and the filter click both index this list by page position, so its order
     * must match titles.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.layout_fragment_wallet_detail_history_info

    /**
     * Runs from the network callbacks, so it returns early if the fragment is no longer attached.
     * Every child page gets the same Bundle, with chain and address under the same keys the
     * activity intent uses.
     */
    fun setupTabs(isHasDeployedToken: Boolean) {
        if (!isAdded) return

        val bundle = Bundle().apply {
            putString("extra_key_wallet_detail_wallet_chain", walletChain)
            putString("extra_key_wallet_detail_wallet_address", walletAddress)
        }

        // Cleared first so that a repeat call does not stack a second set of pages.
        fragments.clear()
        fragments.add(WalletRecentPnLFragment().apply {
            arguments = bundle
        })
        fragments.add(WalletHoldingsFragment().apply {
            arguments = bundle
        })
        fragments.add(WalletActivityFragment().apply {
            arguments = bundle
        })

        if (isHasDeployedToken) {
            titles.add(getString(R.string.deployed_token))
            fragments.add(WalletDeployedFragment().apply {
                arguments = bundle
            })
        }

        setupViews()
    }

    /**
     * Expects fragments to be filled already, since the adapter and offscreen limit are sized from
     * it.
     */
    fun setupViews() {
        if (!isAdded) return
        viewPager = rootView.findViewById(R.id.view_pager)
        indicator = rootView.findViewById(R.id.indicator)
        ivFilter = rootView.findViewById(R.id.iv_wallet_detail_history_filter)

        // Keeps every page alive. For example, with the deployed tab the limit is 4, so switching
        // tabs never recreates a page.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = AveFragmentPagerAdapter(childFragmentManager, fragments)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = getDp(14).toFloat()
                    lineHeight = getDp(2).toFloat()
                    roundRadius = 2.5f
                    yOffset = getDp(6).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.text_color_primary))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 14f
                    normalColor = ContextCompat.getColor(context, R.color.text_color_gray_light)
                    selectedColor = ContextCompat.getColor(context, R.color.text_color_primary)
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            // Index 2 gets 2, and the others get 1.5 in Chinese or 1.4 otherwise. With four
            // English tabs the total is 1.4 × 3 + 2 = 6.2, so the third tab takes about 32% of the
            // width.
            override fun getTitleWeight(
                context: Context?,
                index: Int
            ): Float =
                    when (index) {
                        2 -> 2f
                        else -> if (isChineseLocale()) 1.5f else 1.4f
                    }
        }

        indicator.navigator = commonNavigator

        // 监听页面变化来控制筛选按钮的显示
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Not called for the page shown when the adapter is first set, so the icon starts with
            // the visibility the layout gives it.
            override fun onPageSelected(position: Int) {
                // 只在第三个tab（activity页面，索引为2）显示筛选按钮
                if (position == 2) {
                    ivFilter.visibility = View.VISIBLE
                } else {
                    ivFilter.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

        })

        // Forwards the pager's scroll events to the indicator so the line and title colours follow
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager)

        // Only acts when the current page is a WalletActivityFragment, which setupTabs always
        // places at index 2.
        ivFilter.setOnClickListener {
            val currentFragment = fragments[viewPager.currentItem]
            if (currentFragment is WalletActivityFragment) {
                currentFragment.showHistoryFilterDialog()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra leaves the value null.
        walletChain = activity.intent.getStringExtra("extra_key_wallet_detail_wallet_chain")
        walletAddress = activity.intent.getStringExtra("extra_key_wallet_detail_wallet_address")

        fetchDeployedTokens()
    }

    fun isChineseLocale(): Boolean {
        // Compares the language code only, so Chinese in any region matches.
        return Locale.getDefault().language == "zh"
    }

    fun fetchDeployedTokens() {
        // A null address or chain is formatted as the text null.
        val request = String.format(
            "/v2api/walletinfo/v2/deployed_tokens?user_address=%s&user_chain=%s",
            walletAddress,
            walletChain
        )
        // Both callbacks end in setupTabs, so the tabs appear whatever the outcome. An error, a
        // null list or an empty list just leaves out the deployed-token tab.
        OkHttpClientManager.getInstance().requestByGet(activity, request, object : HttpResponseCallback<ArrayList<DeployedTokenData>>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                setupTabs(false)
            }

            override fun onSuccess(response: ArrayList<DeployedTokenData>?) {
                setupTabs(!response.isNullOrEmpty())
            }
        })
    }

    fun updateFilterView(isDefaultConfig: Boolean) {
        if (!isAdded) return
        // ivFilter is bound only in setupViews, after the request returns, so calls made earlier
        // are dropped. The normal icon means the default config, and the highlighted one means any
        // other.
        if (::ivFilter.isInitialized) {
            // 更新筛选图标
            ivFilter.setImageResource(if (isDefaultConfig) R.mipmap.ic_filter_normal else R.mipmap.ic_filter_highlighted)
        }
    }
}
