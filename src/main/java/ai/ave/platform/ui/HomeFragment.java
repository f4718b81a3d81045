/*
 * Drives the home screen: banners, a notice popup shown once per announcement, primary tokens, KOL
 * entries, public chains and a ranked hot-coin list whose prices stay live. init wires views and
 * adapters, creates skeleton placeholders, then refreshByPullDown starts independent requests
 * whose callbacks fill adapters and hide skeletons. The ranking list needs a fixed order:
 * requestRankingConfig fills rankingConfigs, renderRankingTabs sizes tabChainIndexes and selects a
 * tab, and that tab's listener calls requestHotCoinsList. Its response fills hotCoins, is filtered
 * through refreshHotCoinList, and subscribes prices, which come back through refreshPushPrice. The
 * three sort state fields are shared by the hot-list header and the inscription header.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.HomeHotCoinV2Adapter;
import ai.ave.platform.adapter.HomeKolAdapter;
import ai.ave.platform.adapter.HomePublicChainAdapter;
import ai.ave.platform.control.PublicChainHelper;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.kline.AveKEntity;
import ai.ave.platform.model.BannerInfo;
import ai.ave.platform.model.Brc20CoinInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.HomeKolInfo;
import ai.ave.platform.model.HomePublicChainInfo;
import ai.ave.platform.model.HomeRankingConfigInfo;
import ai.ave.platform.model.HomeRankingFilterChainInfo;
import ai.ave.platform.model.KLineResponse;
import ai.ave.platform.model.NoticeInfo;
import ai.ave.platform.model.PushPriceInfo;
import ai.ave.platform.model.WatchUnReadInfo;
import ai.ave.platform.ui.brc20.Brc20HotAdapter;
import ai.ave.platform.ui.home.adapter.HomePrimaryTokenAdapter;
import ai.ave.platform.ui.home.pop.PopHomeNotice;
import ai.ave.platform.ui.home.resp.HotCoinV2;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.view.HorizontalRecyclerview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment {
    /**
     * Selected chain-tab index for each ranking tab, indexed by hotCoinTabs position.
     * renderRankingTabs sizes it to rankingConfigs and fills it with zeros, and
     * saveChainTabSelection updates it, so returning to a ranking tab restores its chain filter.
     */
    public int [] tabChainIndexes;
    public ViewGroup hotHeadContainer;
    public ViewGroup brc20HeadContainer;
    public TabLayout hotCoinTabs;
    public ViewGroup messageLayout;
    public TextView unreadText;
    public Banner bannerView;
    public HorizontalRecyclerview publicChainList;
    public HorizontalRecyclerview primaryTokenList;
    public HorizontalRecyclerview kolList;
    public HomeActivity homeActivity;
    /**
     * Full, unfiltered list from the last hot-list response for the selected ranking tab. Elements
     * are read as CoinInfo here and as HotCoinV2 in refreshHotCoinList, and each coin's sort field
     * records its position in the response.
     */
    public ArrayList hotCoins = new ArrayList();

    public ViewGroup classifySortLayout;
    public ViewGroup priceSortLayout;
    public ViewGroup changeSortLayout;
    public int volumeSortState = 0;//0：未排序，<0：降序，>0：升序
    public int priceSortState = 0;//0：未排序，<0：降序，>0：升序
    public int changeSortState = 0;//0：未排序，<0：降序，>0：升序

    public TabLayout chainTypeTabs;
    public RecyclerView hotCoinList;
    public SwipeRefreshLayout refreshLayout;
    public HomeHotCoinV2Adapter hotCoinAdapter;
    public HomePublicChainAdapter publicChainAdapter;
    public HomeKolAdapter kolAdapter;
    public Brc20HotAdapter brc20Adapter;
    /**
     * The adapter hotCoinList is showing, either hotCoinAdapter or brc20Adapter. It is compared by
     * reference, so the RecyclerView's adapter is swapped only when the category type changes.
     */
    public RecyclerView.Adapter currentAdapter = null;

    public boolean riseRed = false;

    /**
     * Coins from hotCoins that match the selected chain tab. The field is final, so it is cleared
     * and refilled rather than replaced.
     */
    public final ArrayList filteredCoins = new ArrayList<>();
    public final List publicChains = new ArrayList();

    public PublicChainHelper publicChainHelper;

    /**
     * Ranking tab definitions from the config request, one per hotCoinTabs tab and in the same
     * order, so a tab position is used directly as an index into this list.
     */
    public ArrayList rankingConfigs = new ArrayList<>();
    /**
     * 0 shows the price column and any other value shows the market-cap column; tapping the column
     * title toggles it between 0 and 1.
     */
    public int priceOrMarketCapMode = 0;

    /**
     * Placeholders built in initSkeletons. Each one is hidden by the request callback that fills
     * its section, so they must exist before any request starts.
     */
    public SkeletonScreen bannerSkeleton = null;
    public SkeletonScreen hotTokensSkeleton = null;
    public SkeletonScreen kolSkeleton = null;
    public SkeletonScreen publicChainSkeleton = null;
    public SkeletonScreen hotTabSkeleton = null;
    public SkeletonScreen headerSkeleton = null;
    public SkeletonScreen listSkeleton = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init(Bundle bundle) {
        // Assumes the host activity is a HomeActivity; the cast fails otherwise.
        homeActivity = (HomeActivity) activity;
        hotHeadContainer = rootView.findViewById(R.id.vg_hot_head);
        brc20HeadContainer = rootView.findViewById(R.id.vg_brc20_head);
        riseRed = AveAppUtils.isRiseRed(activity);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshByPullDown(true);
            }
        });
        ((AppBarLayout) rootView.findViewById(R.id.layout_app_bar))
                .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // pull-to-refresh only while the app bar is fully expanded
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        rootView.findViewById(R.id.ll_home_top_search_edit).setOnClickListener(this);
        rootView.findViewById(R.id.iv_home_personal_center).setOnClickListener(this);
        messageLayout = rootView.findViewById(R.id.rl_message);
        unreadText = rootView.findViewById(R.id.tv_message_unread_value);
        messageLayout.setOnClickListener(this);
        bannerView = rootView.findViewById(R.id.view_banner);

        primaryTokenList = rootView.findViewById(R.id.rv_primary_tokens);
        HomePrimaryTokenAdapter primaryTokenAdapter = new HomePrimaryTokenAdapter();
        primaryTokenList.setAdapter(primaryTokenAdapter);
        primaryTokenList.setId(View.generateViewId());
        // With no item animator, the notifyItemChanged calls made by price pushes rebind rows
        // without change animations.
        primaryTokenList.setItemAnimator(null);
        primaryTokenList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        kolAdapter = new HomeKolAdapter(activity);
        kolList = rootView.findViewById(R.id.rv_kol);
        kolList.setAdapter(kolAdapter);
        kolList.setId(View.generateViewId());
        kolList.setItemAnimator(null);
        kolList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        publicChainAdapter = new HomePublicChainAdapter();
        publicChainList = rootView.findViewById(R.id.rv_public_chains);
        publicChainList.setAdapter(publicChainAdapter);
        publicChainList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Returning true consumes the touch, so the chain list can't be scrolled or tapped while a
        // refresh runs; see shouldBlockTouch.
        publicChainList.setOnTouchListener((view, event) -> shouldBlockTouch(view, event));
        publicChainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Drops the list's initial left padding the first time it scrolls right (dx > 0).
                // After that getPaddingLeft is 0, so this no longer runs.
                if (publicChainList.getPaddingLeft() > 0 && dx > 0) {
                    publicChainList.setPadding(0, 0, 0, 0);
                }
            }
        });

        // The helper reports the loaded public chains here. publicChains is refilled in place and
        // rebound, the skeleton is hidden and the refresh spinner stops.
        this.publicChainHelper = new PublicChainHelper(homeActivity, new PublicChainHelper.OnFinishRequestListener() {
            @Override
            public void onFinish(@NonNull List<HomePublicChainInfo> data) {
                refreshLayout.setRefreshing(false);
                publicChainSkeleton.hide();
                publicChains.clear();
                publicChains.addAll(data);
                publicChainAdapter.bindData(activity, publicChains);
            }
        });

        hotCoinTabs = rootView.findViewById(R.id.tl_hot_coins);
        hotCoinTabs.addOnTabSelectedListener(onHotCoinsTabSelectedListener);
        chainTypeTabs = rootView.findViewById(R.id.tl_hot_token_chain_type);
        chainTypeTabs.addOnTabSelectedListener(onChainTabSelectedListener);

        hotCoinList = rootView.findViewById(R.id.lv_hot_coin);
        hotCoinList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        hotCoinList.setItemAnimator(null);
        // Built with no rows; requestHotInscriptions binds data into it and swaps it in only when
        // inscription rows arrive.
        brc20Adapter = new Brc20HotAdapter(null);
        hotCoinAdapter = new HomeHotCoinV2Adapter(activity);
        hotCoinAdapter.setOnItemClickListener(new HomeHotCoinV2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter's own list, which may be filtered and sorted, so position
                // maps to the shown row and not to hotCoins.
                CoinInfo info = (CoinInfo) hotCoinAdapter.getDataList().get(position);
                if (info != null) {
                    // A coin without a dapp_url opens the market page; any other coin opens its
                    // dApp page.
                    if (TextUtils.isEmpty(info.dapp_url)) {
                        homeActivity.showCoinMarket(info);
                    } else {
                        // When the wallet is on another chain, this asks to switch to the coin's
                        // chain, and a toast names the new chain only when that call returns true.
                        // The dApp page opens either way.
                        if (!AveAppUtils.getWalletChain(activity).equalsIgnoreCase(info.chain)
                                && AveAppUtils.dAppSwitchWalletChain(activity, AveAppUtils.netNameToChainName(info.chain))) {
                            Toast.makeText(activity,
                                    String.format(activity.getResources().getString(R.string.change_main_text),
                                            AveAppUtils.netNameToChainName(info.chain)), Toast.LENGTH_SHORT).show();
                        }
                        AveAppUtils.openDAppPage(activity, info.dapp_url,
                                AveAppUtils.walletChainToName(info.chain), "", true, info.chain);
                    }
                }
            }
        });
        hotCoinList.setAdapter(hotCoinAdapter);
        // Records that the hot-coin adapter is showing; initSkeletons, called later, wraps this
        // adapter for the list placeholder.
        currentAdapter = hotCoinAdapter;

        // Price sort for the hot list cycles NONE -> DESC -> ASC -> NONE: from 0 it goes to -1,
        // from -1 to 1, and from 1 back to 0. The other two states are cleared so that only one
        // sort is active.
        rootView.findViewById(R.id.ll_price_or_mcap_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to sort, and the state is left unchanged.
                if (hotCoinAdapter.getDataList().isEmpty()) {
                    return;
                }
                volumeSortState = 0;
                changeSortState = 0;
                if (priceSortState > 0) {
                    priceSortState = 0;
                } else if (priceSortState < 0) {
                    priceSortState = 1;
                } else {
                    priceSortState = -1;
                }
                updateSortIcons();
                hotCoinAdapter.sortPriceItem(priceSortState);
            }
        });
        rootView.findViewById(R.id.tv_home_price_or_mcap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 0 and 1, then rebinds every row with the price_or_market_cap
                // payload without clearing an active sort.
                priceOrMarketCapMode = priceOrMarketCapMode == 0 ? 1 : 0;
                updateSortIcons();
                hotCoinAdapter.setMode(priceOrMarketCapMode);
                hotCoinAdapter.notifyItemRangeChanged(0, hotCoinAdapter.getItemCount(), "price_or_market_cap");
            }
        });
        // Change sort uses the same cycle as the price column (0 -> -1 -> 1 -> 0). Unlike the
        // price column, it sorts the adapter's list in place here rather than through an adapter
        // method.
        rootView.findViewById(R.id.ll_change_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotCoinAdapter.getDataList().isEmpty()) {
                    return;
                }
                volumeSortState = 0;
                priceSortState = 0;
                if (changeSortState > 0) {
                    changeSortState = 0;
                } else if (changeSortState < 0) {
                    changeSortState = 1;
                } else {
                    changeSortState = -1;
                }
                // State > 0 sorts ascending by change, < 0 descending, and 0 by the stored sort
                // index, which restores the server order set by assignCoinSortIndexes. When the
                // first coin of a pair is an NFT, getLastChange is used instead of price_change.
                Collections.sort(hotCoinAdapter.getDataList(), new Comparator<CoinInfo>() {
                    @Override
                    public int compare(CoinInfo first, CoinInfo second) {
                        double diff;
                        if (first.isNft()) {
                            if (changeSortState > 0) {
                                diff = first.getLastChange() - second.getLastChange();
                            } else if (changeSortState >= 0) {
                                diff = first.sort - second.sort;
                            } else {
                                diff = second.getLastChange() - first.getLastChange();
                            }
                        } else if (changeSortState > 0) {
                            diff = first.price_change - second.price_change;
                        } else if (changeSortState >= 0) {
                            diff = first.sort - second.sort;
                        } else {
                            diff = second.price_change - first.price_change;
                        }
                        // Maps the double difference to a sign, so a fractional difference such as
                        // 0.5 is not lost as it would be with an int cast. Example: ascending,
                        // with changes 5.0 and 2.0, diff is 3.0 and the result is 1, so the 2.0
                        // coin comes first.
                        return diff > 0.0 ? 1 : diff == 0.0 ? 0 : -1;
                    }
                });
                updateSortIcons();
                hotCoinAdapter.notifyDataSetChanged();
            }
        });

        // initSkeletons must follow the adapter setup above, since it wraps publicChainAdapter and
        // currentAdapter. refreshByPullDown comes last because its callbacks hide those skeletons.
        initSkeletons();
        initSortClicks();
        checkIpService();
        refreshByPullDown(true);
    }

    /**
     * Wraps each section in a placeholder. The list placeholders show 1 public-chain row and 12
     * hot-list rows.
     */
    private void initSkeletons() {
        bannerSkeleton = AveSkeletonUtils.createSkeleton(bannerView, R.layout.layout_skeleton_home_banner, true);
        hotTokensSkeleton = AveSkeletonUtils.createSkeleton(primaryTokenList, R.layout.layout_skeleton_home_hot_tokens, true);
        kolSkeleton = AveSkeletonUtils.createSkeleton(kolList, R.layout.layout_skeleton_home_kol, true);
        publicChainSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(publicChainList,publicChainAdapter,R.layout.layout_skeleton_home_public_chain, 1,true);
        hotTabSkeleton = AveSkeletonUtils.createSkeleton(hotCoinTabs, R.layout.layout_skeleton_home_hot_tab, true);
        headerSkeleton = AveSkeletonUtils.createSkeleton(hotHeadContainer, R.layout.layout_skeleton_home_banking_list_header, true);
        listSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(hotCoinList, currentAdapter, R.layout.layout_skeleton_home_banking_list_item, 12, true);
    }

    /**
     * Sort headers for the inscription list. They cycle NONE -> ASC -> DESC -> NONE, the reverse
     * of the hot-list header, and reuse the same three state fields, which requestHotInscriptions
     * resets on each load.
     */
    public final void initSortClicks() {
        classifySortLayout = brc20HeadContainer.findViewById(R.id.ll_classify_sort);
        priceSortLayout = brc20HeadContainer.findViewById(R.id.ll_price_sort);
        changeSortLayout = brc20HeadContainer.findViewById(R.id.ll_change_sort);
        //classifySortLayout
        classifySortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSortState = 0;
                priceSortState = 0;
                if (volumeSortState > 0) {//ASC->DESC
                    volumeSortState = -1;
                } else if (volumeSortState < 0) {//DESC->NONE
                    volumeSortState = 0;
                } else {//NONE->ASC
                    volumeSortState = 1;
                }
                updateFilterIcons();
                brc20Adapter.sortVolItem(volumeSortState);
            }
        });
        //priceSortLayout
        priceSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeSortState = 0;
                changeSortState = 0;
                if (priceSortState > 0) {//ASC->DESC
                    priceSortState = -1;
                } else if (priceSortState < 0) {//DESC->NONE
                    priceSortState = 0;
                } else {//NONE->ASC
                    priceSortState = 1;
                }
                updateFilterIcons();
                brc20Adapter.sortPriceItem(priceSortState);
            }
        });

        //changeSortLayout
        changeSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeSortState = 0;
                priceSortState = 0;
                if (changeSortState > 0) {//ASC->DESC
                    changeSortState = -1;
                } else if (changeSortState < 0) {//DESC->NONE
                    changeSortState = 0;
                } else {//NONE->ASC
                    changeSortState = 1;
                }
                updateFilterIcons();
                brc20Adapter.sortChangeItem(changeSortState);
            }
        });
    }

    /**
     * Looks up the three inscription header icons on each call and sets them from the current
     * states.
     */
    private void updateFilterIcons() {
        ImageView tvVolumeFilter = brc20HeadContainer.findViewById(R.id.iv_volume_filter);
        ImageView tvPriceFilter = brc20HeadContainer.findViewById(R.id.iv_price_filter);
        ImageView tvChangeFilter = brc20HeadContainer.findViewById(R.id.iv_change_filter);

        tvVolumeFilter.setImageResource(getSortIconRes(volumeSortState));
        tvPriceFilter.setImageResource(getSortIconRes(priceSortState));
        tvChangeFilter.setImageResource(getSortIconRes(changeSortState));
    }

    /**
     * Any positive state gives the ascending icon, any negative state the descending icon, and 0
     * the default. For example, -1 gives ic_sort_dir_desc.
     */
    public final int getSortIconRes(int state) {
        int resId = R.mipmap.ic_sort_dir_default;
        if (state > 0) {
            resId = R.mipmap.ic_sort_dir_asc;
        }
        if (state < 0) {
            resId = R.mipmap.ic_sort_dir_desc;
        }
        return resId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a shown fragment reloads its list, which also resubscribes prices; a hidden one
        // waits for onHiddenChanged. The unread badge refreshes either way.
        if(isVisible()){
            requestHotCoinsList();
        }
        refreshUnReadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.iv_home_personal_center){
            startActivity(new Intent(activity, PersonalCenterActivity.class));
        }else if(v.getId() == R.id.ll_home_top_search_edit){
            homeActivity.showSearch();
        }else if(v.getId() == R.id.rl_message){
            homeActivity.showMessagePage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isVisible()) {
            // Stops price pushes while paused. A hidden fragment is skipped, since onHiddenChanged
            // already unsubscribed it when it was hidden.
            unsubscribeHotPrices();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible while resumed reloads the list. Being hidden, or being shown while not
        // resumed, unsubscribes.
        if(!hidden && isResumed()){
            requestHotCoinsList();
        }else{
            unsubscribeHotPrices();
        }
    }

    /**
     * Posts the wallet subscribe list and shows the sum of all unread counts on the message badge.
     * An error leaves the badge as it was.
     */
    private void refreshUnReadData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("UserAddress", AveAppUtils.getWalletTokenSubscribeList(null));
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/monitor/systemmsg/unread", map, new HttpResponseCallback<ArrayList<WatchUnReadInfo>>() {
            @Override
            public void onSuccess(ArrayList<WatchUnReadInfo> data) {
                if(data != null){
                    int total = 0;
                    for(WatchUnReadInfo info:data){
                        // Example: counts 60 and 50 sum to 110, which shows as 99+. A total of 0
                        // hides the badge, and a null response changes nothing.
                        total+=info.count;
                    }
                    unreadText.setVisibility(total>0?View.VISIBLE:View.GONE);
                    unreadText.setText(total>99?"99+":String.valueOf(total));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        // Request code 3 carries the chosen coin in the coinInfo extra, and that coin opens on the
        // market page.
        if(requestCode == 3){
            ((HomeActivity)getActivity()).showCoinMarket((CoinInfo) data.getSerializableExtra("coinInfo"));
        }
    }

    /**
     * Refreshes the hot-list header: both sort icons come from their states, and the price column
     * title and icon come from priceOrMarketCapMode.
     */
    private void updateSortIcons() {
        final TextView tvPrice = rootView.findViewById(R.id.tv_home_price_or_mcap);
        final ImageView ivPrice = rootView.findViewById(R.id.iv_home_price_or_mcap);
        final ImageView ivChange = rootView.findViewById(R.id.iv_change_sort);
        final ImageView ivPriceSort = rootView.findViewById(R.id.iv_price_sort);

        ivPriceSort.setImageResource(getSortIconRes(priceSortState));
        ivChange.setImageResource(getSortIconRes(changeSortState));
        tvPrice.setText(getString((priceOrMarketCapMode == 0) ? R.string.price : R.string.market_chain_total_text));
        ivPrice.setImageResource((priceOrMarketCapMode == 0) ? R.mipmap.ic_price_label : R.mipmap.ic_market_label);
    }

    /**
     * Stores each coin's position in the server response in its sort field, so a comparator on
     * sort restores that order. For example, the third coin gets 2.
     */
    private void assignCoinSortIndexes() {
        if (hotCoins == null) {
            return;
        }
        int count = hotCoins.size();
        for (int i = 0; i < count; i++) {
            CoinInfo info = (CoinInfo) hotCoins.get(i);
            info.sort = i;
        }
    }

    /**
     * Rebuilds the shown list from hotCoins for the selected ranking tab and its chain tab, then
     * reapplies any active sort. This needs rankingConfigs and tabChainIndexes to have entries at
     * the selected tab position. An empty hotCoins shows the empty view.
     */
    public final void refreshHotCoinList() {
        if (rankingConfigs.isEmpty()) {
            return;
        }
        int rankingIdx = hotCoinTabs.getSelectedTabPosition();
        HomeRankingConfigInfo rankingConfig = (HomeRankingConfigInfo)rankingConfigs.get(rankingIdx);
        ArrayList<HomeRankingFilterChainInfo> chains = rankingConfig.chains;
        filteredCoins.clear();
        if (chains == null || chains.isEmpty()) {
            filteredCoins.addAll(hotCoins);
        } else {
            // The chain tab chosen for this ranking tab, as saved by saveChainTabSelection.
            int chainIndex =  tabChainIndexes[rankingIdx];
            String itemChain = chains.get(chainIndex).chain;
            // An All entry matches either the localized string or the literal All in any case, and
            // keeps every coin.
            if (itemChain.equals(getString(R.string.all)) || itemChain.equalsIgnoreCase("All")) {
                filteredCoins.addAll(hotCoins);
            } else {
                // Tab chains use display names while coins store network names, so the tab chain
                // is converted before the comparison.
                String showItemNetName = AveAppUtils.chainNameToNetName(itemChain);

                Iterator iterator = hotCoins.iterator();
                while(iterator.hasNext()) {
                    HotCoinV2 coin = (HotCoinV2)iterator.next();
                    if (coin.chain.equals(showItemNetName)) {
                        filteredCoins.add(coin);
                    }
                }
            }
        }
        // The adapter gets a separate copy, not filteredCoins itself.
        ArrayList displayCoins = new ArrayList<>(filteredCoins);
        hotCoinAdapter.bindDataList(displayCoins);

        if (this.filteredCoins.isEmpty()) {
            hotCoinList.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.home_hot_token_empty_view).setVisibility(View.VISIBLE);
        } else {
            hotCoinList.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.home_hot_token_empty_view).setVisibility(View.GONE);
        }
        // A price sort takes precedence over a change sort. With both at 0, the server order
        // stays.
        if (priceSortState != 0) {
            hotCoinAdapter.sortPriceItem(priceSortState);
        } else if (changeSortState != 0) {
            hotCoinAdapter.sortPriceChange(changeSortState);
        }
    }

    /**
     * Loads the list for the selected ranking tab. Inscription categories go to
     * requestHotInscriptions and brc20Adapter, and all others fill hotCoins and show
     * hotCoinAdapter. Returns early until rankingConfigs has loaded.
     */
    public final void requestHotCoinsList() {
        if (rankingConfigs.isEmpty()) {
            return;
        }
        // Captured now, so the callback caches the response only when the request was made for the
        // first tab, even if the user switched tabs since.
        final int actTab = hotCoinTabs.getSelectedTabPosition();
        HomeRankingConfigInfo rankingConfig = (HomeRankingConfigInfo)rankingConfigs.get(actTab);
        final String category = rankingConfig.category;
        String url = String.format("/v2api/token/v1/homelist?category=%s&self_address=%s",category, AveAppUtils.getWalletAddress(getContext()));
        // Only the openingtoken category gets the Section_Soon section in the adapter; every other
        // category clears it.
        if ( category.equals("openingtoken") ) {
            hotCoinAdapter.setSection("Section_Soon");
        } else {
            hotCoinAdapter.setSection("");
        }
        if (category.equals("hot_inscriptions")) {
            requestHotInscriptions(url);
        } else {
            OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<HotCoinV2>>() {
                @Override
                public void onSuccess(ArrayList<HotCoinV2> data) {
                    AveCacheData.transferCoinPriceChange(data);
                    // Only the first tab's response is cached, under home_hot_list.
                    if (actTab == 0 && data != null) {
                        SharedPreferenceUtils.getInstance(activity).saveString("home_hot_list", JSON.toJSONString(data));
                    }
                    hotCoins.clear();
                    if (data != null) {
                        hotCoins.addAll(data);
                    }
                    assignCoinSortIndexes();
                    // filteredCoins still holds the previous result here, so the skeletons are
                    // hidden when nothing was shown before, as on the first load.
                    if (filteredCoins.isEmpty()) {
                        headerSkeleton.hide();
                        listSkeleton.hide();
                    }

                    // An earlier inscription load may have swapped in brc20Adapter, so switch back
                    // before binding.
                    if (currentAdapter != hotCoinAdapter) {
                        currentAdapter = hotCoinAdapter;
                        hotCoinList.setAdapter(currentAdapter);
                    }
                    // Filter and bind first, then rebuild the chain tabs for this ranking, then
                    // the icons, and last subscribe prices for the new hotCoins.
                    refreshHotCoinList();
                    updateChainTabs();
                    updateSortIcons();
                    subscribeHotPrices();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    headerSkeleton.hide();
                    listSkeleton.hide();
                }
            });
        }
    }

    /**
     * Loads inscription rows into brc20Adapter and resets every sort state to 0 with fresh icons.
     * Each row's sort field records its server position. A null or empty response shows the empty
     * view, and only a non-empty one swaps in brc20Adapter.
     */
    public final void requestHotInscriptions(String url) {
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<List<Brc20CoinInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                listSkeleton.hide();
            }

            @Override
            public void onSuccess(List<Brc20CoinInfo> data) {
                listSkeleton.hide();
                volumeSortState = 0;
                priceSortState = 0;
                changeSortState = 0;
                if (data != null && !data.isEmpty()) {
                    int count = data.size();
                    for (int i = 0; i < count; i++) {
                        data.get(i).sort = i;
                    }
                }
                updateFilterIcons();
                if (data != null) {
                    if (data.isEmpty()) {
                        hotCoinList.setVisibility(View.GONE);
                        rootView.findViewById(R.id.home_hot_token_empty_view).setVisibility(View.VISIBLE);
                    } else {
                        hotCoinList.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.home_hot_token_empty_view).setVisibility(View.GONE);
                        if (currentAdapter != brc20Adapter) {
                            hotCoinList.setAdapter(brc20Adapter);
                            currentAdapter = brc20Adapter;
                        }
                        brc20Adapter.bindData(data, true);
                    }
                } else {
                    hotCoinList.setVisibility(View.GONE);
                    rootView.findViewById(R.id.home_hot_token_empty_view).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each response, success or error, stops the pull-to-refresh spinner. The skeleton is hidden
     * only when data arrives, so a failed load leaves it shown.
     */
    public final void requestKolTop3() {
        final String url = "/v2api/smart_wallet/v1/app/kol/top3";
        OkHttpClientManager.getInstance().requestByGet(homeActivity, url, new HttpResponseCallback<ArrayList<HomeKolInfo>>() {
            @Override
            public void onSuccess(ArrayList<HomeKolInfo> data) {
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    kolSkeleton.hide();
                    kolAdapter.bindDataList(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Handles the spinner like the KOL request, but also hides the skeleton on error. A null
     * success leaves the skeleton shown.
     */
    private void requestPrimaryTokens() {
        final String url = "/v2/tokens/primary";
        OkHttpClientManager.getInstance().requestByGet(homeActivity, url, new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinInfo> data) {
                refreshLayout.setRefreshing(false);
                if(data == null){
                    return;
                }
                hotTokensSkeleton.hide();
                ((HomePrimaryTokenAdapter)primaryTokenList.getAdapter()).setNewInstance(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hotTokensSkeleton.hide();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the latest announcement at most once: only when its time is later than the stored one,
     * which is then saved. A failed request is ignored.
     */
    private void requestNotice() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/announces/latest?platform=android", new HttpResponseCallback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo data) {
                if (data == null) {
                    return;
                }
                long lastShowTime = SharedPreferenceUtils.getInstance(activity).getLong("home_notice_dialog_time");
                if (data.time > lastShowTime) {
                    showNoticeDialog(data);
                    SharedPreferenceUtils.getInstance(activity).saveLong("home_notice_dialog_time", data.time);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Each success binds the banner images and click handling. An error only hides the skeleton.
     */
    private void requestBanners() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v1/banners", new HttpResponseCallback<ArrayList<BannerInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                bannerSkeleton.hide();
            }
            @Override
            public void onSuccess(ArrayList<BannerInfo> data) {
                // Picture links are loaded as given.
                bannerView.setClipToOutline(true);
                bannerView.setIndicator(new CircleIndicator(activity))
                        .setAdapter(new BannerImageAdapter<BannerInfo>(data) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
                                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(holder.imageView).load(data.picture_link).into(holder.imageView);
                            }
                        });
                bannerView.setOnBannerListener(new OnBannerListener<BannerInfo>() {
                    @Override
                    public void OnBannerClick(BannerInfo data, int position) {
                        AveAppUtils.handleBannerEvent(activity, data);
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerSkeleton.hide();
                    }
                }, 200);
            }

        });
    }

    /**
     * Rebuilds the ranking tabs from rankingConfigs and keeps the previous tab position. The
     * position is read before removeAllTabs; on the first render it is -1, so Math.max picks tab
     * 0.
     */
    public final void renderRankingTabs() {
        if (rankingConfigs.isEmpty()) {
            return;
        }
        int totalSize = rankingConfigs.size();
        int actTab = hotCoinTabs.getSelectedTabPosition();
        Locale locale = AveAppUtils.getLocaleLanguage(getContext());
        // 默认选中的 tab
        if ( tabChainIndexes==null || tabChainIndexes.length==0 || tabChainIndexes.length!=totalSize ) {
            // A new all-zero array is made only when the tab count changed, so saved chain
            // selections survive a refresh with the same number of tabs. Example: 5 configs after
            // 4 resets every tab to its first chain.
            tabChainIndexes = new int[totalSize];
            for (int i = 0; i < totalSize; i++) {
                tabChainIndexes[i] = 0;
            }
        }

        hotCoinTabs.removeAllTabs();
        for (int i=0 ; i<totalSize ; i++ ) {
            HomeRankingConfigInfo item = (HomeRankingConfigInfo)rankingConfigs.get(i);

            String tabName;
            // Tab names follow the app locale. Simplified and traditional Chinese have their own
            // fields, and every other locale uses the English name.
            if (locale == Locale.SIMPLIFIED_CHINESE) {
                tabName = item.name_zh_ch;
            } else if (locale == Locale.TRADITIONAL_CHINESE) {
                tabName = item.name_zh_tw;
            } else {
                tabName = item.name_en;
            }
            TabLayout.Tab tab = hotCoinTabs.newTab().setCustomView(R.layout.layout_home_tab);
            TextView tvName = (TextView)tab.getCustomView().findViewById(R.id.tv_name);
            TextView tvFlag = (TextView)tab.getCustomView().findViewById(R.id.tv_flag);
            tvName.setText(tabName);
            // is_hot 1 shows a HOT flag, 2 shows a NEW flag, and any other value hides the flag.
            if (item.is_hot == 1) {
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText("HOT");
            } else if (item.is_hot == 2) {
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText("NEW");
            } else {
                tvFlag.setVisibility(View.GONE);
            }
            // Adding the tab as selected fires onHotCoinsTabSelectedListener, which loads that
            // tab's list; the tabs after it are not yet added at that moment.
            hotCoinTabs.addTab(tab, i == Math.max(actTab, 0));
        }
        // The tab views sit in the TabLayout's first child, and each one gets a 24 dp right
        // margin.
        ViewGroup tabStrip = (ViewGroup)hotCoinTabs.getChildAt(0);
        for (int i=0; i<tabStrip.getChildCount() ; i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(0,0, AveDimenUtils.dp2px(activity,24),0);
            tabView.requestLayout();
        }
        updateHeaderVisibility();
    }

    /**
     * Starts every section's request at once. The requests don't wait on one another, except that
     * the ranking config leads to the hot list.
     */
    public void refreshByPullDown(boolean fromSwipeRefresh) {
        requestBanners();
        requestNotice();
        requestPrimaryTokens();
        requestKolTop3();

        // The public-chain helper reports its result through the onFinish listener set in init.
        publicChainHelper.resetPublicChainData();
        requestRankingConfig();
        WalletAddressRemarkUtils.requestAllRemarks(activity);
    }

    /**
     * Applies pushed prices to the primary tokens, public-chain entries and hot coins. Entries are
     * matched by chain and token, and in each section the first match is updated and the search
     * stops.
     */
    public void refreshPushPrice(ArrayList<PushPriceInfo> list) {
        for (PushPriceInfo item: list) {
            if (primaryTokenList.getAdapter() != null) {
                for(int i = 0; i < primaryTokenList.getAdapter().getItemCount(); i++){
                    CoinInfo info = ((HomePrimaryTokenAdapter)primaryTokenList.getAdapter()).getItem(i);
                    if(item.chain.equals(info.chain) && item.token.equals(info.token)){
                        info.current_price_usd = item.uprice;
                        primaryTokenList.getAdapter().notifyItemChanged(i);
                        break;
                    }
                };
            }

            // 链基信息
            for(int j = 0; j < publicChains.size(); j++){
                HomePublicChainInfo chain = (HomePublicChainInfo)publicChains.get(j);
                // The scan stops at the first entry whose type is 1, so only entries before it are
                // matched.
                if ( chain.type == 1 )
                    break;
                // Built as token-chain, the same form subscribeHotPrices sends, and compared with
                // the push's token_id.
                String tokenKey = chain.unusualActionInfo.token + "-" + chain.unusualActionInfo.chain;
                if(tokenKey.equals(item.token_id)){
                    chain.unusualActionInfo.price_change = item.price_change;
                    publicChainAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Searches the full list rather than only the filtered rows, so a coin filtered out of
            // view still gets the new price.
            for(int i = 0; i < hotCoins.size(); i++){
                CoinInfo info = (CoinInfo)hotCoins.get(i);
                if(item.chain.equals(info.chain) && item.token.equals(info.token)){
                    info.current_price_usd = item.uprice;
                    info.price_change = item.price_change;
                    // The shown list is filtered by chain and may be sorted, so the row is found by
                    // the coin itself. The "flag" payload lets the adapter rebind only the price part.
                    int row = hotCoinAdapter.getDataList().indexOf(info);
                    if (row >= 0) {
                        hotCoinAdapter.notifyItemChanged(row,"flag");
                    }
                    break;
                }
            };
        }
    }

    /**
     * Rebuilds the chain filter tabs for the selected ranking tab. When there are no chains, the
     * tabs are hidden and the plain token column title shows instead.
     */
    public final void updateChainTabs() {
        int actTab = hotCoinTabs.getSelectedTabPosition();
        HomeRankingConfigInfo rankingConfig = (HomeRankingConfigInfo)rankingConfigs.get(actTab);
        ArrayList<HomeRankingFilterChainInfo> chains = rankingConfig.chains;

        TextView classifyTv = rootView.findViewById(R.id.coin_classify_tv);

        if (chains==null || chains.isEmpty()) {
            chainTypeTabs.setVisibility(View.GONE);
            classifyTv.setText(getString(R.string.token));
            classifyTv.setVisibility(View.VISIBLE);
        } else {
            chainTypeTabs.setVisibility(View.VISIBLE);
            classifyTv.setVisibility(View.GONE);
            chainTypeTabs.removeAllTabs();
            for (int i=0 ; i< chains.size() ; i++) {
                TabLayout.Tab tab = chainTypeTabs.newTab()
                        .setCustomView(R.layout.layout_home_hot_token_filter_tab);
                TextView showTv = (TextView)tab.getCustomView().findViewById(R.id.tv_hot_token_filter_chain_name);
                // A chain named All, in any case, shows the localized All text.
                if (chains.get(i).chain_showname.equalsIgnoreCase("All")) {
                    showTv.setText(getString(R.string.all));
                } else {
                    showTv.setText(chains.get(i).chain_showname);
                }

                // Selecting the saved index fires onChainTabSelectedListener, which writes the
                // same index back and refilters the list.
                chainTypeTabs.addTab(tab,  i == tabChainIndexes[actTab]);
            }
        }
    }

    public final void unsubscribeHotPrices() {
        if (homeActivity != null)
            homeActivity.unsubscribeHomeHotPrice();
    }

    /**
     * Stores the chain tab now selected for the current ranking tab. tabChainIndexes must already
     * be sized by renderRankingTabs.
     */
    public final void saveChainTabSelection() {
        int rankingCat = hotCoinTabs.getSelectedTabPosition();
        int chainIdx = chainTypeTabs.getSelectedTabPosition();
        tabChainIndexes[rankingCat] = chainIdx;
    }

    /**
     * The hot_inscriptions category shows the inscription header and hides the hot-list header;
     * other categories do the reverse. The volume title gets the current currency symbol.
     */
    public final void updateHeaderVisibility() {
        int actTab = hotCoinTabs.getSelectedTabPosition();

        HomeRankingConfigInfo rankingConfig = (HomeRankingConfigInfo)rankingConfigs.get(actTab);
        boolean isInscription = rankingConfig.category.equals("hot_inscriptions");
        hotHeadContainer.setVisibility(isInscription ? View.GONE : View.VISIBLE);
        brc20HeadContainer.setVisibility(isInscription ? View.VISIBLE : View.GONE);
        if (isInscription) {
            final TextView tvVolume = brc20HeadContainer.findViewById(R.id.tv_volume);
            tvVolume.setText(String.format(getString(R.string.coin_24H_txs_amount_title), PriceUtil.getCurrencySymbol()));
            updateFilterIcons();
        }
    }

    public void notifySubscribePrice() {
        subscribeHotPrices();
    }

    /**
     * Subscribes prices 500 ms later for every primary token and every coin in hotCoins, each
     * keyed as token-chain. The run re-checks that the fragment is resumed and visible, since it
     * may have paused or been hidden during the delay.
     */
    public final void subscribeHotPrices() {
        this.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isResumed() || !isVisible()) {
                    return;
                }
                List homeHotTokens = new ArrayList();

                if (primaryTokenList.getAdapter() != null) {
                    for(int i = 0; i < primaryTokenList.getAdapter().getItemCount(); ++i) {
                        CoinInfo item = ((HomePrimaryTokenAdapter)primaryTokenList.getAdapter()).getItem(i);
                        homeHotTokens.add(item.token + "-" + item.chain);
                    }
                }

                ArrayList<CoinInfo> hotCoinList = new ArrayList<>(hotCoins);
                for (CoinInfo info : hotCoinList) {
                    homeHotTokens.add(info.token + "-" + info.chain);
                }
                if (homeActivity != null) {
                    homeActivity.subscribeHomeHotPrice(homeHotTokens);
                }
            }
        }, 500L); // 延迟500毫秒执行
    }

    /**
     * Switching ranking tab moves the underline, swaps the header for the category, and loads that
     * tab's list.
     */
    private TabLayout.OnTabSelectedListener onHotCoinsTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabIndicators(tab);
            updateHeaderVisibility();
            requestHotCoinsList();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Shows the custom indicator only on the tapped tab and hides it on every other tab.
     */
    private void updateTabIndicators(TabLayout.Tab tappedTab) {
        for (int i = 0; i < hotCoinTabs.getTabCount(); i++) {
            TabLayout.Tab tab = hotCoinTabs.getTabAt(i);
            View view = tab.getCustomView().findViewById(R.id.view_indicator);

            if (tab.equals(tappedTab)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switching chain tab saves the choice for the current ranking tab, restyles the tabs, and
     * refilters hotCoins locally without a new request.
     */
    TabLayout.OnTabSelectedListener onChainTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            saveChainTabSelection();
            updateChainTabStyles();
            refreshHotCoinList();
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    /**
     * The selected chain tab gets the accent color and the selected background; the others get
     * gray text and no background.
     */
    public final void updateChainTabStyles() {
        int totalSize = chainTypeTabs.getTabCount();
        int selIdx = chainTypeTabs.getSelectedTabPosition();
        for (int i=0 ; i< totalSize; i++) {
            TabLayout.Tab tab = chainTypeTabs.getTabAt(i);
            TextView showTv = (TextView)tab.getCustomView().findViewById(R.id.tv_hot_token_filter_chain_name);
            if (i == selIdx) {
                showTv.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                showTv.setBackground(activity.getDrawable(R.drawable.shape_home_hot_token_filter_tab_bg_selected));
            } else {
                showTv.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
                showTv.setBackground(null);
            }
        }
    }

    /**
     * Blocks touches on the public-chain list only while the refresh spinner shows; the event
     * itself isn't examined.
     */
    public final boolean shouldBlockTouch(View banner, MotionEvent event) {
        return refreshLayout.isRefreshing();
    }

    /**
     * Draws a small line of a token's recent bars into the chart inside view. A null response or
     * null kline_data leaves the chart untouched. Touch, scaling, axes, legend and value labels
     * are all turned off.
     */
    public final void updateKLineChart(View view, KLineResponse data, boolean isPositive) {
        if (data == null || data.kline_data == null) {
            return;
        }
        LineChart chart = view.findViewById(R.id.lc_primary_token_line_chart);

        // The response is kept as the chart's tag.
        chart.setTag(data);
        chart.setVisibility(View.VISIBLE);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("");
        chart.setTouchEnabled(false);
        chart.clear();
        chart.setMinOffset(0);

        XAxis xl = chart.getXAxis();
        xl.setEnabled(false);
        xl.setLabelCount(24, true);
        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Keeps the newest 24 points. For count 30, subList(6, 30) takes bars 6..29. With count 24
        // or fewer, every bar is plotted.
        int count = data.kline_data.size();
        List<AveKEntity> entityList = count > 24 ? data.kline_data.subList(count - 24, count) : data.kline_data;

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < entityList.size(); i++) {
            AveKEntity entity = entityList.get(i);
            // Each point plots the bar's high at x equal to its index, from 0 up to at most 23.
            values.add(new Entry(i, entity.high));
        }

        boolean isRiseRed = AveAppUtils.isRiseRed(getContext());
        // The line uses #F6465D when isPositive matches the rise-red setting, and #12B886
        // otherwise.
        LineDataSet set1 = createLineDataSet(values, isPositive ? Color.parseColor(isRiseRed ?  "#F6465D": "#12B886") : Color.parseColor(!isRiseRed ?  "#F6465D": "#12B886"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);

        chart.setData(lineData);
    }

    /**
     * Line style for the mini chart: cubic curve with intensity 0.05, width 1, no circles, no fill
     * and no horizontal highlight line.
     */
    public final LineDataSet createLineDataSet(ArrayList<Entry> values, int color) {
        LineDataSet set = new LineDataSet(values, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.05F);
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setLineWidth(1.0F);
        set.setColor(color);
        set.setDrawHorizontalHighlightIndicator(false);
        return set;
    }

    /**
     * A null response keeps the old configs but still re-renders the tabs. Both outcomes hide the
     * tab skeleton.
     */
    public final void requestRankingConfig() {
        OkHttpClientManager.getInstance().requestByGet( activity, "/v2/tokens/homelistconfig", new HttpResponseCallback<ArrayList<HomeRankingConfigInfo>> () {
            @Override
            public void onSuccess(ArrayList<HomeRankingConfigInfo> data) {
                if (data != null) {
                    rankingConfigs.clear();
                    rankingConfigs.addAll(data);
                }
                renderRankingTabs();
                hotTabSkeleton.hide();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hotTabSkeleton.hide();
            }
        });
    }



    /**
     * Returns without showing anything when the fragment has no context, as after it detaches.
     */
    public void showNoticeDialog(NoticeInfo data) {
        if (getContext() == null) {
            return;
        }
        new XPopup.Builder(getContext())
                .shadowBgColor(ContextCompat.getColor(getContext(), R.color.black_20))
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(new PopHomeNotice(getContext(),data))
                .show();
    }
    /**
     * Shows a dialog with a single confirm button that only dismisses it.
     */
    public void showIpServiceDialog() {
        View inflater = LayoutInflater.from(activity).inflate(R.layout.dialog_home_ip_service, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        AlertDialog dialog = dialogBuilder.create();
        inflater.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(inflater);
        dialog.show();
        Window window = dialog.getWindow();
        int [] sizeArr = HardwareUtils.getScreenSize(activity);
        // The width and background are applied after show(). The width is 85% of the screen width;
        // for example, 1080 px gives 918.
        int width = (int)(sizeArr[0]*0.85);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        // Sets a transparent window background, so only the inflated layout's own look shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    private void checkIpService() {
        // 获取上次显示时间
        long lastShowTime = SharedPreferenceUtils.getInstance(activity).getLong("home_ip_service_last_show_time");
        long currentTime = System.currentTimeMillis();
        // Three days is 259,200,000 ms, which fits in an int.
        long interval = currentTime - lastShowTime;

        // 三天内只检查一次
        if (interval < 3*24*3600_000) {
            return;
        }

        OkHttpClientManager.getInstance().requestByGet(activity, "https://ip-service.example/ip/v1/helper/bannedIP", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Only a true answer stores the time and shows the dialog, so any other answer
                // lets the check run again next time.
                if ("true".equals(data)) {
                    SharedPreferenceUtils.getInstance(activity).saveLong("home_ip_service_last_show_time", System.currentTimeMillis());

                    showIpServiceDialog();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }
}
