/*
 * Builds the BRC-20 screen: a collapsible header with a banner carousel and token statistics,
 * above two tabbed Brc20ListFragment pages. initData starts two independent GET requests, and
 * their callbacks show or hide the banner and statistics sections. initView builds the pager, the
 * tabs and the app bar hooks. App bar offset changes turn the parent HomeDiscoveryFragment's
 * refresh on or off, and onRefresh re-runs both requests plus the selected tab's own initData.
 */
package ai.ave.platform.ui.brc20

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentBrc20Binding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.BannerInfo
import ai.ave.platform.model.Brc20StatInfo
import ai.ave.platform.ui.HomeDiscoveryFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class Brc20Fragment : BaseBindingFragment<FragmentBrc20Binding>() {

    /**
     * Ordered to match fragments: index 0 titles the hot tab and index 1 the foundry tab.
     */
    private val tabTitles = intArrayOf(
        R.string.brc20_hot_title, R.string.brc20_foundry_title
    )

    /**
     * Kept on the fragment rather than on the view, so the same tab fragments are reused when the
     * view is recreated.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun getViewBinding(): FragmentBrc20Binding {
        return FragmentBrc20Binding.inflate(layoutInflater)
    }

    /**
     * Reports the scroll of the list in the selected tab, or 0 while this fragment is not added.
     */
    override fun getScrollY(): Int {
        return if (!isAdded) {
            0
        } else {
            (fragments[binding.tlSmart.selectedTabPosition] as Brc20ListFragment).getScrollY()
        }
    }

    override fun initData() {
        super.initData()
        requestBanners()
        requestInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.brc20Appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            onOffsetChanged(layout, i)
        })
        binding.brc20Appbar.post {
            setupAppBarDrag()
        }
        // Filled only once; the two pages differ only in their label_tab_name argument, tab_hot or
        // tab_foundry.
        if (fragments.isEmpty()) {
            val hotListFragment = Brc20ListFragment.newInstance(Bundle().apply {
                putString("label_tab_name", "tab_hot")
            })
            fragments.add(hotListFragment)
            val foundryListFragment = Brc20ListFragment.newInstance(Bundle().apply {
                putString("label_tab_name", "tab_foundry")
            })
            fragments.add(foundryListFragment)
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed; the other page
        // stops at started.
        binding.vpContent.adapter = object : FragmentPagerAdapter(
            childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        binding.tlSmart.setupWithViewPager(binding.vpContent)
        // setupWithViewPager takes tab labels from the adapter's page titles, which this adapter
        // leaves null, so the texts are set afterwards from tabTitles.
        tabTitles.forEachIndexed { index, id ->
            binding.tlSmart.getTabAt(index)?.let {
                it.text = getString(id)
            }
        }
        binding.tv24hAmountLabel.text = String.format(
            getString(R.string.coin_24H_txs_volume_title), PriceUtil.getCurrencySymbol()
        )
    }

    /**
     * The offset is 0 when the app bar is fully expanded and negative as it collapses, so the
     * parent allows refresh only at full expansion; e.g. -120 turns it off.
     */
    private fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        (parentFragment as? HomeDiscoveryFragment)?.setRefreshEnable(i >= 0)
    }

    /**
     * Run through post so the CoordinatorLayout has laid out and attached the behavior; if the
     * behavior is still null, no callback is set.
     */
    private fun setupAppBarDrag() {
        val layoutParams = binding.brc20Appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            // The app bar may always be dragged.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    private fun requestBanners() {
        OkHttpClientManager.getInstance()
            .requestByGet(fragmentActivity, "/v4/brc_tokens/banners", object: HttpResponseCallback<ArrayList<BannerInfo>>() {
                override fun onSuccess(response: ArrayList<BannerInfo>) {
                    binding.flBanner.visibility = View.VISIBLE
                    binding.viewBanner.clipToOutline = true
                    // The banner is clipped to its outline, and each page loads picture_link with
                    // Glide, stretched to fill. A tap hands the BannerInfo to
                    // AveAppUtils.handleBannerEvent.
                    binding.viewBanner.setIndicator(CircleIndicator(fragmentActivity))
                        .setAdapter(object : BannerImageAdapter<BannerInfo>(response) {
                            override fun onBindView(
                                holder: BannerImageHolder, data: BannerInfo, position: Int, size: Int
                            ) {
                                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY

                                Glide.with(holder.imageView)
                                    .load(data.picture_link)
                                    .into(holder.imageView)
                            }
                        })
                        .setOnBannerListener(OnBannerListener<BannerInfo> { data, position ->
                            AveAppUtils.handleBannerEvent(fragmentActivity, data)
                        })
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // A failed request hides the whole banner container.
                    binding.flBanner.visibility = View.GONE
                }
            })
    }

    private fun requestInfo() {
        OkHttpClientManager.getInstance()
            .requestByGet(fragmentActivity, "/v4/brc_tokens/info", object: HttpResponseCallback<Brc20StatInfo>() {
                override fun onSuccess(response: Brc20StatInfo) {
                    binding.llStatics.visibility = View.VISIBLE
                    binding.tvAllCount.text = response.all_tokens.toString()
                    binding.tvAddCount.text = response.new_tokens.toString()
                    // The 24h volume is formatted by currency rate, matching the currency symbol
                    // that initView puts in its label.
                    binding.tv24hAmount.text = PriceUtil.formatPriceByRate(response.volume_24h).toString()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    binding.llStatics.visibility = View.GONE
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing while not added. Otherwise it reloads the banner and statistics and re-runs the
     * selected tab's initData, leaving the other tab as it was.
     */
    fun onRefresh() {
        if (!isAdded) {
            return
        }
        initData()
        (fragments[binding.tlSmart.selectedTabPosition] as Brc20ListFragment).initData()
    }
}
