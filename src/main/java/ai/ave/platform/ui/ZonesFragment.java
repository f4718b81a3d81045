/*
 * Hosts three child pages (a ranking page, a pump page and a top100 market page) in a ViewPager
 * tied to a TabLayout, under a pull-to-refresh layout. init fills the page list first, then binds
 * views and calls initView, which wires the adapter, tab views and listeners and finally selects
 * tab 0. The tab listeners and refresh dispatch work by the type of the selected page, and several
 * casts assume the fixed order ranking, pump, market. A pending chainName is shared by init,
 * refresh, the reselect handler and showPublicChainPage; whichever applies it to the ranking page
 * then clears it.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppProviderFragment;
import ai.ave.platform.model.AveGlobalConfigInfo;
import ai.ave.platform.ui.home.BaseHomeTabFragment;
import ai.ave.platform.ui.home.rankList.RankingHostFragment;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.pump.PumpHostFragment;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.ui.wallet.adapter.AveFragmentPagerAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.view.AveSwipeRefreshLayout;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-Zones
 */
public class ZonesFragment extends BaseHomeTabFragment {

    /**
     * Index order is fixed: 0 RankingHostFragment, 1 PumpHostFragment, 2 ZoneMarketFragment; the
     * casts in the tab listener and showChooseChainDialog rely on it. It stays empty until init
     * runs, which switchSubTab uses to tell whether the views exist yet.
     */
    public final List<Fragment> fragments = new ArrayList<>(3);
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HomeActivity homeActivity;
    public AveSwipeRefreshLayout swipeRefreshLayout;

    public ImageView searchView;
    /**
     * The riseRedSwitch value in effect at the last DApp reload; refresh(false) compares against
     * it to decide whether a reload is due.
     */
    public boolean lastDAppFlag = false;
    /**
     * A chain still to be applied to the ranking page; empty means nothing is pending.
     */
    public String chainName = "";
    /**
     * The page that last received onPageVisible; it is needed because onPageSelected is given only
     * the new position.
     */
    public int currentTabPosition = 0;
    /**
     * Becomes true on the first reselect of tab 0 with no pending chain; nothing in this class
     * sets it back to false.
     */
    public boolean chainDialogPending = false;

    private void initView() {
        AveFragmentPagerAdapter adapter = new AveFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light),
                ContextCompat.getColor(activity, R.color.text_color_primary));
        // The limit equals the page count, three, so every page stays attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //可见性swich
                Fragment fragment = fragments.get(currentTabPosition);
                // The old page is told it became invisible before currentTabPosition is
                // overwritten; updating it first would skip onPageInvisible for the page being
                // left.
                if (fragment instanceof VisibilityAwareFragment) {
                    ((VisibilityAwareFragment) fragment).onPageInvisible();
                }
                fragment = fragments.get(position);
                if (fragment instanceof VisibilityAwareFragment) {
                    ((VisibilityAwareFragment) fragment).onPageVisible();
                }
                //更新
                currentTabPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Titles are listed in the same order as the fragments list.
        String[] tabs = new String[]{getString(R.string.all_chains), getString(R.string.pump_text), getString(R.string.market_coin_popular_text)};
        for (int i = 0; i < 3; i++) {
            if (i == 0 || i == 1) {
                View tabCustomView = createCustomTabView(i, tabs[i]);
                // getTabAt only returns tabs after setupWithViewPager has built them from the
                // adapter, so this must follow that call.
                tabLayout.getTabAt(i).setCustomView(tabCustomView);
            }

            // setText runs for all three tabs; tab 2 keeps the default tab view, since only tabs 0
            // and 1 get a custom view.
            tabLayout.getTabAt(i).setText(tabs[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection runs a non-click refresh, so the market and pump pages do not
                // reload here, while the ranking page always does.
                refresh(false);

                // Tab 0's custom title is recoloured by hand to the same selected and unselected
                // colours passed to setTabTextColors.
                TextView tvTabName = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_name);
                int position = tabLayout.getSelectedTabPosition();
                if (position == 0) {
                    tvTabName.setTextColor(ContextCompat.getColor(activity, R.color.text_color_primary));
                } else {
                    tvTabName.setTextColor(ContextCompat.getColor(activity, R.color.text_color_tab_light));
                }

                // The pump page stays subscribed only while tab 1 is selected; moving from tab 1
                // to tab 2, for example, calls unsubscribePump and stopTask.
                PumpHostFragment pumpHostFragment = (PumpHostFragment) fragments.get(1);
                if (position == 1) {
                    pumpHostFragment.subscribePump();
                } else {
                    pumpHostFragment.unsubscribePump();
                    pumpHostFragment.stopTask();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                RankingHostFragment rankingHostFragment = (RankingHostFragment) fragments.get(0);
                if (position == 0) {
                    // A pending chain is applied to the title and to the ranking page, then
                    // cleared; without one, the reselect resubscribes push messages.
                    if (!TextUtils.isEmpty(chainName)) {
                        updateTabTitle(chainName);
                        rankingHostFragment.setChain(chainName);
                        chainName = "";
                    } else {
                        rankingHostFragment.subscribePushMessage();
                        // The first reselect with no pending chain only arms the flag; each later
                        // one opens the chain dialog.
                        if (chainDialogPending) {
                            showChooseChainDialog();
                        } else {
                            chainDialogPending = true;
                        }
                    }

                }
            }
        });

        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        // Tab 0 is normally already selected by setupWithViewPager, so this goes through
        // onTabReselected rather than onTabSelected.
        tabLayout.selectTab(firstTab);
    }

    /**
     * Shows the given chain on the first tab, or the "all chains" title.
     */
    public final void updateTabTitle(String chainName) {
        TextView tvTabName = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_name);
        // "AllChains" is matched exactly and shows the localised all-chains title; any other value
        // is converted with netNameToChainName.
        if (chainName.equals("AllChains")) {
            tvTabName.setText(getString(R.string.all_chains));
        } else {
            String displayChain = AveAppUtils.netNameToChainName(chainName);
            tvTabName.setText(displayChain);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zones;
    }

    public interface OnChainSelectedOutSide {
        void onChainSelectedOutside(String chainName);
    }

    /**
     * Passed to the ranking page's chain dialog; it only retitles tab 0 and leaves chainName
     * untouched.
     */
    public OnChainSelectedOutSide chainSelectedListener = new OnChainSelectedOutSide() {
        @Override
        public void onChainSelectedOutside(String chainName) {
            updateTabTitle(chainName);
        }
    };


    /**
     * 构建一个带跳转的跳转参数列表
     */
    private DAppParams buildDAppParams() {
        // When no global config is cached, the url is left unset on the returned params.
        DAppParams dAppParams = new DAppParams();
        AveGlobalConfigInfo globalConfigInfo = AveCacheData.globalConfig;
        if (null != globalConfigInfo) {
            final String url = AveAppUtils.generateFullWebPageUrl(activity, globalConfigInfo.marketdata_url);
            dAppParams.url = url;
        }
        return dAppParams;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DAppParams", buildDAppParams());
        RankingHostFragment rankingHostFragment = new RankingHostFragment();
        // A chainName stored before init, for example by showPublicChainPage while the fragment
        // was not added, reaches the ranking page as its chain_name argument.
        if (!TextUtils.isEmpty(chainName)) {
            Bundle bunble = new Bundle();
            bunble.putString("chain_name", chainName);
            rankingHostFragment.setArguments(bunble);
        }
        // Clearing first keeps a repeated init from appending a second set of pages, which would
        // shift the indices the casts depend on.
        fragments.clear();
        fragments.add(0, rankingHostFragment);
        fragments.add(1, new PumpHostFragment());
        fragments.add(2, ZoneMarketFragment.Companion.newInstanceOf("top100"));

        // The host activity must be a HomeActivity, or this cast throws.
        homeActivity = (HomeActivity) activity;
        swipeRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        tabLayout = rootView.findViewById(R.id.tl_head_filter);
        viewPager = rootView.findViewById(R.id.tl_head_vp);
        searchView = rootView.findViewById(R.id.ll_home_top_search_edit);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        // A DApp page scrolled below its top blocks the pull gesture; for every other page this
        // returns false, so a pull can always start a refresh.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                Fragment fragment = fragments.get(selectedTabPosition);
                if (fragment instanceof DAppProviderFragment) {
                    DAppProviderFragment dAppProviderFragment = (DAppProviderFragment) fragment;
                    return dAppProviderFragment.getScrollY() > 0;
                }

                if (fragment instanceof RankingHostFragment) {
                    return false;
                }

                return false;
            }
        });

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // Clicks are handled by this fragment's onClick override.
        searchView.setOnClickListener(this);

        initView();
        // A tab index that switchSubTab stored before the pages existed is applied once here, then
        // reset to -1.
        if (getTabIndex() != -1) {
            viewPager.setCurrentItem(getTabIndex());
            setTabIndex(-1);
        }
    }

    /**
     * Only ends the spinner; the argument does not change what happens.
     */
    public void stopRefresh(boolean bIsPairAddress) {
       swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 点击按钮，执行刷新方法
     */
    private void refresh(boolean isClick) {
        // Work depends on the selected page's type: the market and pump pages act only on a user
        // refresh, the ranking page always reloads, and the DApp page also reloads when the switch
        // has changed. A user refresh on the market page returns without calling stopRefresh.
        int position = tabLayout.getSelectedTabPosition();
        Fragment fragment = fragments.get(position);
        if (fragment instanceof ZoneMarketFragment) {
            if (isClick) {
                ZoneMarketFragment marketFragment = (ZoneMarketFragment) fragment;
                marketFragment.onRefresh();
                return;
            }
        }

        if (fragment instanceof RankingHostFragment) {
            RankingHostFragment rankingHostFragment = (RankingHostFragment) fragment;
            rankingHostFragment.refreshData();
            stopRefresh(true);
            // chainName is cleared even when it was already empty, so a chain is applied at most
            // once.
            if (!TextUtils.isEmpty(chainName)) {
                updateTabTitle(chainName);
                rankingHostFragment.setChain(chainName);
            }
            chainName = "";
        }

        if (fragment instanceof DAppProviderFragment) {
            if (!isClick) {
                // Example: lastDAppFlag false and riseRedSwitch now true turns a tab selection
                // into a reload, after which lastDAppFlag is true and the next selection with the
                // same switch value skips the reload.
                if (AveDexApplication.instance.riseRedSwitch != lastDAppFlag) {
                    isClick = true;
                }
            }

            if (isClick) {
                DAppProviderFragment dAppProviderFragment = (DAppProviderFragment) fragment;
                dAppProviderFragment.reLoad(true, buildDAppParams());
                // 注意刷新flag
                lastDAppFlag = AveDexApplication.instance.riseRedSwitch;
            }
            stopRefresh(true);
        }

        if (fragment instanceof PumpHostFragment) {
            // The pump page reloads only on a pull refresh, not when its tab is selected; the
            // spinner is not stopped on this path.
            if (isClick) {
                PumpHostFragment pumpRankingFragment = (PumpHostFragment) fragment;
                pumpRankingFragment.initData();
            }
        }
    }

    /**
     * 检测是否满足可以back的条件，
     * 1、检测当前页是否是dApp的tab页，如果是则调用web page后退方法
     * 2、其它所有情况均不可back 返回false
     */
    public boolean isNeedBack() {
        // The selected position indexes the fragments list, so the tab count and the list size
        // must stay in step.
        int position = tabLayout.getSelectedTabPosition();
        Fragment fragment = fragments.get(position);
        if (fragment instanceof DAppProviderFragment) {
            DAppProviderFragment dAppProviderFragment = (DAppProviderFragment) fragment;
            return dAppProviderFragment.onBackPressed();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.ll_home_top_search_edit) {
            homeActivity.showSearch();
        }

        if (v.getId() == R.id.iv_skyeye_monitor) {
            // The monitor page opens only when the wallet-connected check passes.
            if (AveAppUtils.isWalletConnected(activity, true)) {
                AveAppUtils.openSkyEyeMonitorPage(activity);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A refresh runs only when the fragment is shown while resumed; hiding it does nothing
        // here.
        if (!hidden && isResumed()) {
            refresh(false);
        }
    }

    /**
     * Maps "all", "pump" and "popular" to 0, 1 and 2; any other string, null included, gives -1.
     */
    private int tabIndexOf(String tabIndex) {
        if ("all".equals(tabIndex)) {
            return 0;
        } else if ("pump".equals(tabIndex)) {
            return 1;
        } else if ("popular".equals(tabIndex)) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public void switchSubTab(String tabIndex) {
        int selectIndex = tabIndexOf(tabIndex);
        if (selectIndex == -1) return;
        // An empty list means init has not run, so the index is stored for init to apply once the
        // ViewPager exists.
        if (fragments.isEmpty()) {
            setTabIndex(selectIndex);
        } else {
            viewPager.setCurrentItem(selectIndex);
        }
    }

    public final View createCustomTabView(int position, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View customView = layoutInflater.inflate(R.layout.layout_all_chains_tab_item_custom_view, null, false);
        LinearLayout llCustomTabItem = customView.findViewById(R.id.ll_custom_tab_item);

        TextView tvTabName = llCustomTabItem.findViewById(R.id.tv_tab_name);
        tvTabName.setText(title);

        TextView tvFlag = llCustomTabItem.findViewById(R.id.tv_flag);
        ImageView ivMore = llCustomTabItem.findViewById(R.id.iv_more);

        // Tab 0 shows the arrow icon and hides the flag; every other position shows the flag
        // instead.
        if (position == 0) {
            ivMore.setVisibility(View.VISIBLE);
            tvFlag.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.GONE);
            tvFlag.setVisibility(View.VISIBLE);
        }

        return llCustomTabItem;
    }

    public final void showChooseChainDialog() {
        // Relies on index 0 holding the RankingHostFragment.
        RankingHostFragment rankingHostFragment = (RankingHostFragment) fragments.get(0);
        rankingHostFragment.showChooseChainDialog(chainSelectedListener);
    }

    public void showPublicChainPage(String chainName) {
        // The chain is stored before the checks, so a fragment that is not ready yet still gets it
        // later through init or refresh.
        this.chainName = chainName;

        if (!isAdded() || tabLayout == null || fragments == null || fragments.isEmpty()) {
            // 防御性检查放在最前面,减少嵌套
            return;
        }
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        // If tab 0 is already selected the reselect handler applies the chain; otherwise
        // onTabSelected runs a refresh, which applies it for the ranking page.
        tabLayout.selectTab(firstTab);
    }
}
