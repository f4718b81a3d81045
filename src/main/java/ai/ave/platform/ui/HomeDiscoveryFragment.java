/*
 * Hosts the home screen's discovery area, a swipe-to-refresh layout around a ViewPager with four
 * pages: the signal feed, KOL, featured DApps, and a web page that loads news. Each page has its
 * own custom tab. init builds the page list and the title list in the same order, so page
 * position, tab position and the indexes from indexOfTab must stay aligned. Page selection,
 * pull-to-refresh, visibility changes and the show entry points all act on the selected position,
 * through refreshTab or setCurrentItem. The adapter writes restored fragment instances back into
 * the shared fragments list, so those calls reach the live pages. A sub-tab requested before init
 * is stored with setTabIndex and applied at the end of init.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppProviderFragment;
import ai.ave.platform.ui.brc20.Brc20Fragment;
import ai.ave.platform.ui.dapp.DAppFeaturedFragment;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.home.BaseHomeTabFragment;
import ai.ave.platform.ui.home.kol.KolHostFragment;
import ai.ave.platform.ui.signal.newsignal.NewSignalFragment;
import ai.ave.platform.ui.smartmoney.SmartMoneyFragment;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.eventbus.AveEventBus;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoveryFragment extends BaseHomeTabFragment {

    public HomeActivity homeActivity;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Last selected or requested page position. onPageSelected keeps it in step with the pager,
     * the show methods set it, and setRefreshEnable and init read it.
     */
    public int pageIndex = 0;
    /**
     * Id appended to the news URL by createNewsParams. It stays empty until showFeedView supplies
     * one, which gives a path ending in "?id=".
     */
    public String newsId = "";
    public final List<String> tabTitles = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public ImageView searchView;
    public DAppParams dAppParams;
    /**
     * Chain for the signal page, loaded from preferences in init and replaced by showSignalPage.
     */
    public String signalChain = "solana";
    public int pendingTabIndex = -1;
    /**
     * Registered in init and removed in onDestroyView, so a destroyed view stops receiving page
     * callbacks that touch refreshLayout.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pageIndex = position;
            // Pull-to-refresh is enabled only on the signal and KOL pages (positions 0 and 1).
            // Selecting the DApp or news page disables it.
            refreshLayout.setEnabled(pageIndex == 0 || pageIndex == 1);
            // A selection is not a manual refresh, so the only page that reloads here is the
            // featured DApp page; refreshTab calls initData on it whatever the flag.
            refreshTab(false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Any post to this event key ends the spinner. The observer is tied to the view lifecycle
        // owner, so it follows the view rather than the fragment.
        AveEventBus.INSTANCE.get("stop_discovery_refresh").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                stopRefresh();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The host is cast to HomeActivity; onClick depends on it to open search.
        homeActivity = (HomeActivity) activity;
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        searchView = rootView.findViewById(R.id.ll_home_top_search_edit);
        signalChain = SharedPreferenceUtils.getInstance(activity)
                .getStringOrDefault("key_signal_push_chain", "solana");

        //配置分页数据
        fragments.clear();
        // Both lists are cleared first, so running init again on a recreated view does not append
        // a second set of pages and titles.
        tabTitles.clear();
        // Title order must match the fragment order below: 0 is signal, 1 is KOL, 2 is DApp and 3
        // is news. These are the same positions indexOfTab returns.
        tabTitles.add(getString(R.string.signal_text));
        tabTitles.add(getString(R.string.kol_text));
        tabTitles.add("DApp");
        tabTitles.add(getString(R.string.discovery_news_title));

        NewSignalFragment signalFragment = new NewSignalFragment();
        fragments.add(signalFragment);
        KolHostFragment kolHostFragment = new KolHostFragment();
        fragments.add(kolHostFragment);
        DAppFeaturedFragment dAppFragment = new DAppFeaturedFragment();
        Bundle bundle = new Bundle();
        // The featured DApp page sits under this fragment's own tabs, so its toolbar is turned
        // off.
        bundle.putBoolean("is_show_toolbar", false);
        dAppFragment.setArguments(bundle);
        fragments.add(dAppFragment);
        // The news page starts from the current newsId, which is empty unless showFeedView ran
        // earlier. showFeedView later reloads it with a specific id.
        dAppParams = createNewsParams();
        Bundle b = new Bundle();
        b.putParcelable("DAppParams", dAppParams);
        Fragment dAppProviderWebView = new DAppProviderFragment();
        dAppProviderWebView.setArguments(b);
        fragments.add(dAppProviderWebView);

        viewPager = rootView.findViewById(R.id.vp_content);
        // The limit equals the page count, so every page stays alive across tab switches and no
        // page loses its loaded state.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager makes the pages owned by this fragment and restored along
        // with it.
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(contentPagerAdapter);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tl_tab);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below
        // exists for each title index.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light),
                ContextCompat.getColor(activity, R.color.text_color_primary));
        // Each tab uses the custom item layout, and its title is written into that layout's
        // TextView.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.layout_favourite_tab_item);
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_favourite_tab_name);
            textView.setText(tabTitles.get(i));
        }
        searchView.setOnClickListener(this);
        //设置具体页面
        viewPager.setCurrentItem(pageIndex);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture counts as manual, so the selected page reloads its data.
                refreshTab(true);
            }
        });
        // Lets the current child page decide whether a pull may start. The pull only begins a
        // refresh when that page reports getScrollY() of 0, meaning it is at its top.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // The tab position mirrors the pager position after setupWithViewPager, so it
                // indexes the fragments list directly.
                int currentIndex = tabLayout.getSelectedTabPosition();
                Fragment currentFragment = fragments.get(currentIndex);

                if (currentFragment instanceof Brc20Fragment) {
                    return ((Brc20Fragment) currentFragment).getScrollY() > 0;
                } else if (currentFragment instanceof AveWebFragment) {
                    return ((AveWebFragment) currentFragment).getScrollY() > 0;
                } else if (currentFragment instanceof DAppProviderFragment) {
                    return ((DAppProviderFragment) currentFragment).getScrollY() > 0;
                } else if (currentFragment instanceof NewSignalFragment) {
                    return ((NewSignalFragment) currentFragment).getScrollY() > 0;
                } else if (currentFragment instanceof KolHostFragment) {
                    return ((KolHostFragment) currentFragment).getScrollY() > 0;
                } else if (currentFragment instanceof SmartMoneyFragment) {
                    return ((SmartMoneyFragment) currentFragment).getScrollY() > 0;
                }
                // Any other page type, such as DAppFeaturedFragment, never blocks the pull.
                return false;
            }
        });

        // Applies a sub-tab that switchSubTab stored before the pages existed. It is then reset to
        // -1 so a later init does not apply it again.
        if (getTabIndex() != -1) {
            viewPager.setCurrentItem(getTabIndex());
            setTabIndex(-1);
        }
    }

    /**
     * With newsId "abc" the relative path is "/news?id=abc", and generateFullWebPageUrl expands it
     * into the full page URL.
     */
    public final DAppParams createNewsParams() {
        DAppParams dAppParams = new DAppParams();
        String baseUrl = "/news?id=";
        String extras = newsId;
        dAppParams.url = AveAppUtils.generateFullWebPageUrl(activity, baseUrl + extras);
        return dAppParams;
    }

    /**
     * Builds the inscription page URL. It starts from the configured source prefix, which is empty
     * when no global config is loaded, then adds the wallet signature, wallet address and device
     * id as query parameters.
     */
    public final DAppParams createInscriptionParams() {
        DAppParams dAppParams = new DAppParams();
        String inscriptionUrl = AveCacheData.globalConfig != null ? AveCacheData.globalConfig.avedexsource : "";
        // Turns a null source field into an empty string, so the concatenation below does not
        // insert the text "null".
        if (TextUtils.isEmpty(inscriptionUrl)) {
            inscriptionUrl = "";
        }
        String uuid = AveAppUtils.generateDeviceId(activity);
        String signature = AveWalletUtils.getWalletSignature(activity);
        String address = AveAppUtils.getWalletAddress(activity);
        String baseUrl = "/inscription?hiddenBar=1";
        String paramsUrl = "&signature=" + signature + "&user=" + address + "&udid=" + uuid;
        dAppParams.url = AveAppUtils.generateFullWebPageUrl(activity, inscriptionUrl + baseUrl + paramsUrl);
        return dAppParams;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_home_top_search_edit) {
            homeActivity.showSearch();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is detached before the view is torn down, so no further page callbacks
        // reach the refresh layout.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible while resumed reloads the current page. Any other case, including being
        // hidden, unsubscribes the wallet dynamic message stream.
        if (!hidden && isResumed()) {
            refresh();
        } else {
            FollowAddressHelper.INSTANCE.unsubscribeWalletDynamicMessage();
        }
    }

    private void refresh() {
        // Unlike refreshTab, this calls each page's reload directly and clears the spinner every
        // time. The KOL page has no branch here, so it is not reloaded when the fragment
        // reappears.
        int currentIndex = tabLayout.getSelectedTabPosition();
        Fragment currentFragment = fragments.get(currentIndex);
        if (currentFragment instanceof NewSignalFragment) {
            ((NewSignalFragment) currentFragment).requestData();
            refreshLayout.setRefreshing(false);
        } else if (currentFragment instanceof DAppFeaturedFragment) {
            // For the featured DApp page, refreshTab(false) ends in initData(true).
            refreshTab(false);
            refreshLayout.setRefreshing(false);
        } else if (currentFragment instanceof DAppProviderFragment) {
            ((DAppProviderFragment) currentFragment).reload();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Serves pages straight from the fragments list. getItem runs only when the manager holds no
     * instance for that position.
     */
    public class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After recreation the manager may return a restored instance without calling getItem.
            // Writing it back keeps later lookups by position pointing at the page on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title while the titles list is still empty, before init fills it.
            return tabTitles.size() > 0 ? tabTitles.get(position) : "";
        }
    }

    /**
     * Maps sub-tab keys to page positions. "fm", "smart" and unknown keys give -1. Matching is
     * case sensitive: "KOL" gives 1, but "kol" gives -1.
     */
    public final int indexOfTab(String tab) {
        if ("fm".equals(tab)) {
            return -1;
        } else if ("smart".equals(tab)) {
            return -1;
        } else if ("signal".equals(tab)) {
            return 0;
        } else if ("KOL".equals(tab)) {
            return 1;
        } else if ("DApp".equals(tab)) {
            return 2;
        } else if ("news".equals(tab)) {
            return 3;
        }
        return -1;
    }

    public final void refreshTab(boolean manual) {
        // Needs init to have run first, because tabLayout and the fragments list are set up there.
        final int currentIndex = tabLayout.getSelectedTabPosition();
        final Fragment f = fragments.get(currentIndex);

        // A page that is not attached cannot refresh, so the spinner is stopped. The branches
        // below still run.
        if (!f.isAdded()) {
            stopRefresh();
        }

        // The signal page reloads only on a manual request. The spinner is not stopped here; the
        // stop_discovery_refresh event also calls stopRefresh.
        if (f instanceof NewSignalFragment && manual) {
            ((NewSignalFragment) f).requestData();
        }

        if (f instanceof KolHostFragment && manual) {
            ((KolHostFragment) f).refreshData();
            stopRefresh();
        }

        // The featured DApp page reloads on every call, including page selection and the fragment
        // reappearing, not only on a pull.
        if (f instanceof DAppFeaturedFragment) {
            ((DAppFeaturedFragment) f).initData(true);
        }

        if (f instanceof Brc20Fragment && manual) {
            ((Brc20Fragment) f).onRefresh();
        }

        if (f instanceof AveWebFragment && manual) {
            stopRefresh();
        }

        // The spinner is stopped right after reLoad is requested, not when the page finishes
        // loading.
        if (f instanceof DAppProviderFragment && manual) {
            ((DAppProviderFragment) f).reLoad(true, createInscriptionParams());
            stopRefresh();
        }
    }

    /**
     * Only the signal page (position 0) may toggle pull-to-refresh here; calls made while another
     * page is selected are ignored. The isAdded and null checks make it do nothing before init or
     * after detach.
     */
    public void setRefreshEnable(boolean enable) {
        if (pageIndex != 0) {
            return;
        }

        if(isAdded()) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(enable);
            }
        }
    }

    /**
     * Can be called at any time. It does nothing when the fragment is detached or the layout is
     * not bound yet.
     */
    public void stopRefresh() {
        if(isAdded()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * If the fragment is not attached or has no pager yet, only pageIndex and signalChain are
     * stored. init later opens page pageIndex.
     */
    public void showSignalPage(String defaultChain) {
        pageIndex = 0;
        signalChain = defaultChain;
        if(isAdded()) {
            if (this.viewPager != null) {
                // 更新NewSignalFragment的链选择
                Fragment currentFragment = fragments.get(pageIndex);
                if (currentFragment instanceof NewSignalFragment) {
                    ((NewSignalFragment) currentFragment).updateChain(defaultChain);
                }
                viewPager.setCurrentItem(pageIndex);
                // After the chain change, reloads the signal data as if it were a manual refresh.
                refreshTab(true);
            }
        }
    }

    /**
     * A null id is stored as empty. The reload with the new URL is sent only when the pager
     * exists; otherwise init builds the news page from the stored newsId.
     */
    public void showFeedView(String newsId) {
        pageIndex = 3;
        this.newsId = newsId == null ? "" : newsId;
        if(isAdded()) {
            if (this.viewPager != null) {
                viewPager.setCurrentItem(pageIndex);
                if (fragments != null && fragments.size() > pageIndex) {
                    Fragment currentFragment = fragments.get(pageIndex);
                    if (currentFragment instanceof DAppProviderFragment) {
                        ((DAppProviderFragment) currentFragment).reLoad(true, createNewsParams());
                    }
                }
            }
        }
    }

    /**
     * Position 1 is the KOL page in the current tab order.
     */
    public void showBrc20Page() {
        pageIndex = 1;
        if(isAdded()) {
            if (this.viewPager != null) {
                viewPager.setCurrentItem(pageIndex);
            }
        }
    }

    public void showDAppPage() {
        pageIndex = 2;
        if(isAdded()) {
            if (this.viewPager != null) {
                viewPager.setCurrentItem(pageIndex);
            }
        }
    }

    /**
     * Always reports the back press as not handled.
     */
    public boolean handleChainFmBack() {
        return false;
    }

    @Override
    public void switchSubTab(String currentSubTab) {
        // Keys that map to -1, including "fm" and "smart", leave the current page unchanged.
        int index = indexOfTab(currentSubTab);
        if (index == -1) return;
        // pages not built yet: remember the tab so init() can select it
        if (fragments.isEmpty()) {
            setTabIndex(index);
        } else {
            viewPager.setCurrentItem(index);
        }
    }
}
