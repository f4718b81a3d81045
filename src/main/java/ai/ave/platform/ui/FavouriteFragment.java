/*
 * Hosts a tabbed pager of three pages: favourites, address monitoring, and a third page that is a
 * bot trade screen when the app wallet is a bot wallet and a DApp provider screen otherwise.
 * Pull-to-refresh, tab selection and visibility changes all go through refresh(), which picks the
 * work by the type of the fragment at the selected tab. refreshHeaderTabLayout replaces the third
 * page when the wallet kind no longer matches it, relabels the tabs and selects the starting tab.
 * init must run first, because it fills the shared fragment list and looks up every view that the
 * other methods use.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.ZonePagerAdapter;
import ai.ave.platform.dapp.DAppProviderFragment;
import ai.ave.platform.model.WalletGroupInfo;
import ai.ave.platform.ui.follow.fragment.MonitorHostFragment;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.bot.BotTradeFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.UserGuideDialogUtils;
import ai.ave.platform.view.AveSwipeRefreshLayout;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FrameLayout searchLayout;
    public AveSwipeRefreshLayout swipeRefreshLayout;
    public FrameLayout addFollowLayout;
    /**
     * Positions are fixed by init: 0 favourites, 1 monitor, 2 host page. The adapter, the
     * listeners and refresh all read this one list, and several places index 1 and 2 directly.
     */
    public final List fragments = new ArrayList<>(4);
    /**
     * Set when refresh sees the favourite-groups loaded flag. It is cleared only when the DApp
     * page actually reloads, so a reload request survives until that page is refreshed.
     */
    public boolean dAppNeedsReload = false;
    public HomeActivity mHomeActivity;
    public String pendingQuery = "";
    /**
     * Tab requested by showMonitor or showSwapPage. Only values above 0 are honoured by
     * refreshHeaderTabLayout, which clears it after use.
     */
    public int pendingTabIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favourite;
    }

    public AveSwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * The last tab is the host page while three tabs exist. Its custom view comes from the tab
     * item layout, which holds the red marker.
     */
    public void hideRedView() {
        int tabCount = tabLayout.getTabCount();
        if (tabCount == 0) return;
        View view = tabLayout.getTabAt(tabCount - 1).getCustomView();
        if (view != null) {
            view.findViewById(R.id.tv_favourite_tab_red).setVisibility(View.GONE);
        }
    }

    public void onStopRefreshData() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void init(Bundle saveInstanceState) {
        // Clearing first keeps a repeated init from appending to the three existing entries. The
        // order of the adds below defines the tab positions.
        fragments.clear();
        Fragment innerFavouriteFragment = new ZoneFavouriteFragment();
        MonitorHostFragment monitorHostFragment = new MonitorHostFragment();
        Fragment botOrDexFragment = createHostFragment();
        fragments.add(innerFavouriteFragment);
        fragments.add(monitorHostFragment);
        fragments.add(botOrDexFragment);
        // The cast fails if the hosting activity is not a HomeActivity. The search and bot-trading
        // checks rely on this reference.
        mHomeActivity = (HomeActivity) activity;
        swipeRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        tabLayout = rootView.findViewById(R.id.tl_head_filter);
        viewPager = rootView.findViewById(R.id.tl_head_vp);
        searchLayout = rootView.findViewById(R.id.fl_search);
        addFollowLayout = rootView.findViewById(R.id.fl_add_follow);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // Views must be looked up before this call, because initView attaches the adapter and tabs
        // to them.
        initView();
        bindListeners();
    }

    private void initView() {
        ZonePagerAdapter zonePagerAdapter = new ZonePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(zonePagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps all three pages alive, so refresh and the scroll checks can always
        // call into attached fragments when tabs change.
        viewPager.setOffscreenPageLimit(3);
        // Applies a tab requested before the view existed, with no animation.
        viewPager.setCurrentItem(pendingTabIndex, false);
        // Tabs exist only after setupWithViewPager, so the custom tab views can be set only from
        // this point.
        initTabs();
    }

    private void bindListeners() {
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeActivity.showSearch();
            }
        });

        addFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowAddressHelper.INSTANCE.showFollowAddressDialog(activity,
                        "", "",
                        "", false, false, "", true,
                        new IWalletAddressFollowCallback() {
                            @Override
                            public void onSuccess(@NonNull String address, int newFollowNum) {
                                // Index 1 is the monitor page. After a successful follow it
                                // reloads so the new address appears.
                                MonitorHostFragment monitorHostFragment = (MonitorHostFragment) fragments.get(1);
                                monitorHostFragment.refresh(true);
                            }

                            @Override
                            public void onFailure() {

                            }
                        },
                        new IWalletAddressMonitorCallback() {
                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onSuccess(@NonNull String address) {

                            }
                        },
                        new IWalletGroupAdditionCallback() {
                            @Override
                            public void onAddSucceed(@NonNull WalletGroupInfo group) {
                            }

                            @Override
                            public void onAddFailed() {
                            }
                        });

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        // Returning true tells the layout that the child can still scroll up, which blocks the
        // pull gesture. The DApp page blocks while its scrollY is above 0. The monitor and bot
        // pages return their isScrollTop result. Any other page, such as favourites, never blocks.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                int tabIndex = tabLayout.getSelectedTabPosition();

                Fragment fragment = (Fragment) fragments.get(tabIndex);
                if (fragment instanceof DAppProviderFragment) {
                    DAppProviderFragment dAppFragment = (DAppProviderFragment) fragment;
                    return dAppFragment.getScrollY() > 0;//when y of scroll bar is 0, will enable refresh
                } else if (fragment instanceof MonitorHostFragment) {
                    return ((MonitorHostFragment) fragment).isScrollTop();
                } else if (fragment instanceof BotTradeFragment) {
                    return ((BotTradeFragment) fragment).isScrollTop();
                }


                return false;
            }

        });


    }

    /**
     * needRefresh is true for the pull gesture and showSwapPage, and false for tab switches and
     * re-showing. The spinner is stopped only inside a branch that did its work.
     */
    private void refresh(boolean needRefresh) {
        // For example, if the flag is set and the user switches to favourites, that page reloads
        // with true and the DApp page is marked for a later full reload. The flag is cleared at
        // the end, so only one refresh call consumes it.
        if (AveCacheData.favouriteGroupsLoaded) {
            dAppNeedsReload = true;
        }
        int tabIndex = tabLayout.getSelectedTabPosition();
        Fragment fragment = (Fragment) fragments.get(tabIndex);
        if (fragment instanceof ZoneFavouriteFragment) {
            ZoneFavouriteFragment zoneFavouriteFragment = (ZoneFavouriteFragment) fragment;
            zoneFavouriteFragment.onRefresh((AveCacheData.favouriteGroupsLoaded || (needRefresh)));
            swipeRefreshLayout.setRefreshing(false);
        } else if (fragment instanceof DAppProviderFragment) {
            if (fragment.isAdded()) {
                DAppProviderFragment dAppProviderFragment = (DAppProviderFragment) fragment;
                // Reloads fully if a reload is pending or was asked for, and passes freshly built
                // params so a changed global config is picked up.
                dAppProviderFragment.reLoad(dAppNeedsReload || needRefresh, buildDAppParams());
                swipeRefreshLayout.setRefreshing(false);
                dAppNeedsReload = false;
            }
        } else if (fragment instanceof MonitorHostFragment) {
            MonitorHostFragment monitorHostFragment = (MonitorHostFragment) fragment;
            monitorHostFragment.refresh(needRefresh);
            swipeRefreshLayout.setRefreshing(false);
        } else if (fragment instanceof BotTradeFragment) {
            // The bot page is refreshed only while the current wallet is still a bot wallet.
            if (fragment.isAdded() && WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(activity))) {
                BotTradeFragment botTradeFragment = (BotTradeFragment) fragment;
                // With bot trading coin info present, only the wallet and tokens are refreshed.
                // Otherwise the page runs its full refresh.
                if (activity instanceof HomeActivity && mHomeActivity.hasBotTradingCoinInfo()) {
                    botTradeFragment.refreshWalletAndTokens();
                } else {
                    botTradeFragment.onRefresh();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        AveCacheData.favouriteGroupsLoaded = false;
    }

    /**
     * Gives each of the three tabs the custom item layout and a label. The third label reads trade
     * for bot wallets and swap otherwise. The listener added here fires when
     * refreshHeaderTabLayout selects the starting tab.
     */
    public final void initTabs() {

        String tab3 = WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(activity)) ? getString(R.string.trade) : getString(R.string.swap);
        String[] tablayoutStrings = {getString(R.string.favorites_text), getString(R.string.favourite_monitor_title), tab3};

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.layout_favourite_tab_item);
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    TextView tvName = customView.findViewById(R.id.tv_favourite_tab_name);
                    tvName.setText(tablayoutStrings[i]);
                }
            }
        }

        //onTabSelect
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Refreshes the new page without forcing a reload. The saved position is what
                // refreshHeaderTabLayout restores before the application reports loaded.
                refresh(false);
                int position = tabLayout.getSelectedTabPosition();
                SharedPreferenceUtils.getInstance(activity).saveInt("key_user_selected_tab_index", position);
                // The add-follow button belongs to the monitor tab only.
                if (position == 1) {
                    addFollowLayout.setVisibility(View.VISIBLE);
                } else {
                    addFollowLayout.setVisibility(View.GONE);
                    if (position == 2) {
                        // The guide dialog appears only for the swap variant of the third page.
                        if (!isBotTradePageSelected()) {
                            UserGuideDialogUtils.showHomeTradeSwapGuideDialog(activity);
                        }

                        // The free-transaction dialog needs an attached DApp page, so a bot page
                        // or a not-yet-added fragment is skipped.
                        if (fragments.get(tabLayout.getSelectedTabPosition()) instanceof DAppProviderFragment) {
                            DAppProviderFragment dAppProviderFragment = (DAppProviderFragment) fragments.get(tabLayout.getSelectedTabPosition());
                            if (dAppProviderFragment.isAdded()) {
                                dAppProviderFragment.handleFreeTxsDialog();
                            }
                        }
                    }
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        refreshHeaderTabLayout();
    }

    /**
     * Returns empty params when there is no global config. Otherwise the url is built from
     * bridge_url, and the name and logo are copied from the config.
     */
    public final DAppParams buildDAppParams() {
        DAppParams params = new DAppParams();
        if (AveCacheData.globalConfig != null) {
            params.url = AveAppUtils.generateFullWebPageUrl(activity, AveCacheData.globalConfig.bridge_url);
            params.name = AveCacheData.globalConfig.bridge_name;
            params.logo = AveCacheData.globalConfig.bridge_logo;
        }
        return params;
    }

    /**
     * The DApp variant receives its params as fragment arguments under the key "DAppParams". The
     * bot variant takes no arguments.
     */
    public final Fragment createHostFragment() {
        if (WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(activity))) {
            return new BotTradeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("DAppParams", buildDAppParams());
        Fragment dAppProviderFragment = new DAppProviderFragment();
        dAppProviderFragment.setArguments(bundle);
        return dAppProviderFragment;
    }

    /**
     * Refreshes only when the fragment becomes visible while resumed. The header is rebuilt
     * whenever it is not hidden, which also reselects a tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            refresh(false);
        }
        if (!isHidden()) {
            refreshHeaderTabLayout();
        }
    }

    /**
     * Only the tab index is used here. If the view is not built yet, initView applies the index.
     * The value stays set, so the next refreshHeaderTabLayout selects tab 1 again and then clears
     * it.
     */
    public void showMonitor(String address, String remarks, int fromType) {
        pendingTabIndex = 1;
        if (isAdded() && viewPager != null) {
            viewPager.setCurrentItem(pendingTabIndex);
        }
    }

    /**
     * Switches to the third page and posts a forced refresh. The posted refresh runs after the
     * page change has been processed, so refresh reads the new selected tab.
     */
    public void showSwapPage() {
        pendingTabIndex = 2;
        if (isAdded() && viewPager != null) {
            viewPager.setCurrentItem(pendingTabIndex);
            if (fragments.size() > pendingTabIndex) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh(true);
                    }
                });
            }
        }
    }

    /**
     * Example: a bot wallet while index 2 holds a DApp page, or the reverse, replaces that entry
     * with createHostFragment and notifies the adapter.
     */
    public void refreshHeaderTabLayout() {
        boolean isBotWallet = WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(activity));
        if ((isBotWallet && (fragments.get(2) instanceof DAppProviderFragment)) || (!isBotWallet && (fragments.get(2) instanceof BotTradeFragment))) {
            fragments.remove(2);
            fragments.add(2, createHostFragment());
            viewPager.getAdapter().notifyDataSetChanged();
            // The adapter change rebuilds the tabs, so their custom views are set again here.
            String[] labels = {getString(R.string.favorites_text), getString(R.string.favourite_monitor_title), ""};
            for (int i = 0; i < 3; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.layout_favourite_tab_item);
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvName = customView.findViewById(R.id.tv_favourite_tab_name);
                        tvName.setText(labels[i]);
                    }
                }
            }
        }

        // Runs on every call, so the trade or swap label follows the current wallet even when no
        // page was replaced.
        TabLayout.Tab swapTab = tabLayout.getTabAt(2);
        if (swapTab != null) {
            String swapLabel = isBotWallet ? getString(R.string.trade) : getString(R.string.swap);
            if (swapTab.getCustomView() != null) {
                TextView tvName = swapTab.getCustomView().findViewById(R.id.tv_favourite_tab_name);
                tvName.setText(swapLabel);
            }
        }
        // Tab 2 is the default. A pending tab request is used first and then cleared. Otherwise,
        // until the application's loaded flag is set, a saved tab index is used instead; -1 means
        // none was saved.
        int position = 2;
        if (pendingTabIndex > 0) {
            position = pendingTabIndex;
            pendingTabIndex = 0;
        } else if (!AveDexApplication.instance.loaded) {
            int selectIndex = SharedPreferenceUtils.getInstance(activity).getInt("key_user_selected_tab_index", -1);
            //default show swap page
            if (selectIndex != -1) position = selectIndex;
        }
        // Selecting fires the tab listener, which refreshes the page and saves the index. A saved
        // index with no matching tab gives null from getTabAt, and the resulting exception is
        // caught and printed.
        try {
            tabLayout.getTabAt(position).select();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * True only while the pager shows page 2 and that page is the bot variant.
     */
    public boolean isBotTradePageSelected() {
        return viewPager.getCurrentItem() == 2 && (fragments.get(2) instanceof BotTradeFragment);
    }

    /**
     * Does nothing unless the bot trade page is the visible page.
     */
    public void refreshBotTradePage() {
        if (isBotTradePageSelected()) {
            BotTradeFragment botTradeFragment = (BotTradeFragment) fragments.get(2);
            botTradeFragment.refreshWalletAndTokens();
        }
    }

    /**
     * Ignored when the fragment is not added, because init may not have assigned the refresh
     * layout yet.
     */
    public void isRefreshEnable(boolean isShow) {
        if (!isAdded()) {
            return;
        }
        swipeRefreshLayout.setEnabled(isShow);
    }
}
