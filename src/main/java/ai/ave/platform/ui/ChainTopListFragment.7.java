package ai.ave.platform.ui;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.CategoryConfigInfo;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.model.SubCategoryConfigInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.view.StatedRecyclerView;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

/**
 * Top-list page for one chain. A category tab row has an optional sub-category row beneath it.
 * Column headers toggle sort flags on the shared sort info. The "tao" and "sniper" categories page
 * in more rows as the list is scrolled to its end. A header switches between price and market cap,
 * and a socket listener is registered once setup ends.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    public View loadingView;
    public ViewGroup changeSortLayout;
    public ViewGroup coinListLayout;
    public ViewGroup filterContainer;
    public ViewGroup rootContainer;
    public TextView emptyStateText;
    public int[] fdvValues;
    public int[] holderValues;
    public int[] poolValues;
    public int[] classifyLabelIds;
    public String[] categoryLabels;
    public int[] sniperValues;
    public ImageView closeIcon;
    public TabLayout categoryTabLayout;
    public TabLayout chainTabLayout;
    public TabLayout tabLayout2;
    public LinearLayout filterContainer2;
    public TextView titleText;
    public ImageView classifySortIcon;
    public ChainAdapter chainAdapter;
    public TreasureAdapter treasureAdapter;
    public SniperAdapter sniperAdapter;
    public DexSwapAdapter dexSwapAdapter;
    public boolean filterChanged;
    public HomeActivity homeActivity;
    public String[] sortLabels;
    public final String defaultSortKey;
    public final int marketCapSortMode;
    public final int defaultSortMode;
    public final int pageSize;
    public final int headerHeightPx;
    public final int cornerRadiusPx;
    public final int animDurationMs;
    public final int colorRise;
    public final String sortKey;
    public final String keyMarketSort;
    public final String keyMarketCup;
    public final String keyPriceUsd;
    public final String keyMarketCupUsd;
    public final String keyChange;
    public final String keyHolders;
    public final String keyTrade;
    public final String keyPumpOut;
    public final String chainKey;
    public final String chainTabLayoutKey;
    public final String hotCoinRecyclerKey;
    public final String treasureAdapterKey;
    public final String treasureListKey;
    public final String sniperPageKey;
    public final String sortIconKey;
    public final int colorAccent;
    public final ArrayList treasureList;
    public final ArrayList dexList;
    public final WebSocketControl.SocketMessageCallback socketCallback;
    public String chainName;
    public StatedRecyclerView chainRecyclerView;
    public Drawable normalTabBackground;
    public Drawable changedTabBackground;
    public Drawable activeTabDrawable;
    public Drawable filterSelectedDrawable;
    public Drawable changedTabDrawable;
    public Drawable defaultTabDrawable;
    public int lastScrollOffset;

    /**
     * Builds all views and listeners from rootView, so rootView must already be inflated and the
     * fragment attached, since getActivity() is dereferenced at once.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void init(Bundle bundle) {
        normalTabBackground = getActivity().getDrawable(R.mipmap.ic_flag_top10_grey);
        changedTabBackground = getActivity().getDrawable(R.mipmap.ic_flag_top10_bright);
        activeTabDrawable = getActivity().getDrawable(R.mipmap.ic_flag_sniper_grey);
        filterSelectedDrawable = getActivity().getDrawable(R.mipmap.ic_flag_sniper_bright);
        changedTabDrawable = getActivity().getDrawable(R.mipmap.ic_flag_insider_grey);
        defaultTabDrawable = getActivity().getDrawable(R.mipmap.ic_flag_insider_bright);
        homeActivity = AveDexApplication.instance.homeActivity;
        filterChanged = AveAppUtils.isRiseRed(activity);

        classifySortIcon = (ImageView) rootView.findViewById(R.id.iv_classify_sort);
        titleText = (TextView) rootView.findViewById(R.id.coin_classify_tv);
        coinListLayout = (ViewGroup) rootView.findViewById(R.id.vg_coin_list);
        filterContainer = (ViewGroup) rootView.findViewById(R.id.ll_sniper_sort);
        rootContainer = (ViewGroup) rootView.findViewById(R.id.ll_rush_sort);
        loadingView = rootView.findViewById(R.id.vv_space);
        emptyStateText = (TextView) rootView.findViewById(R.id.tv_price_info);
        filterContainer2 = (LinearLayout) rootView.findViewById(R.id.fl_filter_tab_container);
        closeIcon = (ImageView) rootView.findViewById(R.id.iv_price_sort);

        categoryTabLayout = (TabLayout) rootView.findViewById(R.id.tl_top_list_filter);
        // Scrollable mode, because the number of categories comes from the chain config and may
        // not fit the screen width.
        categoryTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        categoryTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light), ContextCompat.getColor(activity, R.color.colorAccent));
        categoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes straight into the categories of the current page's chain
                // config. The tab row and that list must stay the same length and order, or get()
                // throws or picks the wrong category.
                int selected = getMainTabs(ChainTopListFragment.this).getSelectedTabPosition();
                ArrayList<CategoryConfigInfo> arrayList = ((ChainConfigInfo) getChainConfigs(ChainTopListFragment.this)
                        .get(getPageIndex(ChainTopListFragment.this))).categories;
                setSelectedChainType(ChainTopListFragment.this, arrayList.get(selected).category);
                ArrayList<SubCategoryConfigInfo> sub_category = arrayList.get(selected).sub_category;
                // With no sub-categories, the sub type is reset to "" so the next request is not
                // filtered by the previous category's sub type.
                if (!sub_category.isEmpty()) {
                    getSubCategoryTabs(ChainTopListFragment.this).setVisibility(View.VISIBLE);
                    setupSubCategoryTabs(ChainTopListFragment.this, sub_category);
                } else {
                    setSelectedSubType(ChainTopListFragment.this, "");
                    getSubCategoryTabs(ChainTopListFragment.this).setVisibility(View.GONE);
                }
                // The category and sub type are stored above before these calls, so the request
                // and reload see the new selection.
                startTokenListRequest(ChainTopListFragment.this);
                reloadChainData(ChainTopListFragment.this);
                // A "tao" selection also runs reloadSniperOverview, and a "sniper" selection also
                // runs reloadChainOverview. Any other non-empty type runs both overview reloads
                // and neither list refresh.
                if (!TextUtils.isEmpty(getSelectedChainType(ChainTopListFragment.this))) {
                    if ("tao".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                        refreshChainList(ChainTopListFragment.this);
                        reloadTreasure(ChainTopListFragment.this);
                    } else {
                        reloadChainOverview(ChainTopListFragment.this);
                    }
                    if ("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                        refreshSniperList(ChainTopListFragment.this);
                        reloadTreasure(ChainTopListFragment.this);
                    } else {
                        reloadSniperOverview(ChainTopListFragment.this);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout calls this for the old tab before onTabSelected runs for the new one,
                // so the old category's push subscription ends before the new request starts.
                ChainTopListFragment.this.unsubscribePushMessage();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        chainTabLayout = (TabLayout) rootView.findViewById(R.id.tl_sub_category);
        chainTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        chainTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light), ContextCompat.getColor(activity, R.color.colorAccent));

        chainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both positions index the config. This assumes the sub tab row was built from the
                // current main category's sub_category list and that the list is not empty. It is
                // only shown in that case.
                int pTab = getMainTabs(ChainTopListFragment.this).getSelectedTabPosition();
                int cTab = getSubCategoryTabs(ChainTopListFragment.this).getSelectedTabPosition();
                ArrayList<SubCategoryConfigInfo> sub_category = ((ChainConfigInfo) getChainConfigs(ChainTopListFragment.this)
                        .get(getPageIndex(ChainTopListFragment.this))).categories.get(pTab).sub_category;
                // Only the sub type changes here. The main category stays as set by the main tab
                // listener.
                setSelectedSubType(ChainTopListFragment.this, sub_category.get(cTab).category);
                startTokenListRequest(ChainTopListFragment.this);
                reloadChainData(ChainTopListFragment.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // All four adapters are created up front, but only chainAdapter is attached here. The
        // others are used for the matching categories elsewhere.
        chainAdapter = new ChainAdapter();
        treasureAdapter = new TreasureAdapter();
        sniperAdapter = new SniperAdapter();
        dexSwapAdapter = new DexSwapAdapter(getContext());
        chainRecyclerView = (StatedRecyclerView) rootView.findViewById(R.id.lv_hot_coin);
        chainRecyclerView.setAdapter(chainAdapter);
        // With no item animator, rows changed through notify calls are rebound in place without a
        // cross-fade.
        chainRecyclerView.setItemAnimator(null);
        chainRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        chainRecyclerView.setEmptyView(rootView.findViewById(R.id.view_empty));
        chainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The position and offset are saved only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The first visible row's adapter position and its top edge together let the
                    // scroll be restored exactly. If the first row is scrolled 30px off the top,
                    // the saved offset is -30.
                    setScrollPosition(ChainTopListFragment.this, layoutManager.findFirstVisibleItemPosition());
                    View child = getHotCoinRecycler(ChainTopListFragment.this).getChildAt(0);
                    // With no attached child (an empty list), the offset falls back to 0.
                    setScrollOffset(ChainTopListFragment.this, child != null ? child.getTop() : 0);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Paging on scroll applies only to the "tao" and "sniper" lists. Other categories
                // load as one list.
                if (getSelectedChainType(ChainTopListFragment.this).equals("tao") || getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount() - 1;
                    // the last item is fully shown: load the next page
                    if (itemCount > 0 && lastCompletelyVisibleItemPosition == totalItemCount) {
                        if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                            refreshFilterBar(ChainTopListFragment.this);
                        } else if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                            refreshSortBar(ChainTopListFragment.this);
                        }
                    }
                }
            }
        });

        setupSortViews();

        rootView.findViewById(R.id.coin_token_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header taps are ignored until there are rows and sort info to act on.
                if (getTokenList(ChainTopListFragment.this).isEmpty() || getChainSortInfo(ChainTopListFragment.this) == null) {
                    return;
                }

                // each sort flag cycles: none -> 1 -> -1 -> 0 -> 1
                if (!getSelectedChainType(ChainTopListFragment.this).equals("tao") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_in") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                    // A hidden arrow means the column is not sortable for this type, so the tap
                    // does nothing.
                    if (getSortArrowIcon(ChainTopListFragment.this).getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (getChainSortInfo(ChainTopListFragment.this).marketSortFlag != null && getChainSortInfo(ChainTopListFragment.this).marketSortFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).marketSortFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).marketSortFlag != null && getChainSortInfo(ChainTopListFragment.this).marketSortFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).marketSortFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).marketSortFlag = 1;
                    }
                } else {
                    if (getChainSortInfo(ChainTopListFragment.this).volumeFlag != null && getChainSortInfo(ChainTopListFragment.this).volumeFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).volumeFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).volumeFlag != null && getChainSortInfo(ChainTopListFragment.this).volumeFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).volumeFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).volumeFlag = 1;
                    }
                    // Volume sorting drops any market sort so the two do not both apply.
                    getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                }
                // Only the tapped column keeps a flag. The other columns' flags are cleared so the
                // sort uses a single key.
                getChainSortInfo(ChainTopListFragment.this).changeSortFlag = null;
                getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                getChainSortInfo(ChainTopListFragment.this).txsFlag = null;
                getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                triggerSortCoinList(ChainTopListFragment.this);
            }
        });

        rootView.findViewById(R.id.ll_price_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getTokenList(ChainTopListFragment.this).isEmpty() || getChainSortInfo(ChainTopListFragment.this) == null) {
                    return;
                }
                // The price column means different things depending on the type. For "sniper" it
                // sorts by change. When the price label is hidden it sorts by market cap. When the
                // sort icon is visible it sorts by price. Otherwise it clears both price and
                // market cap. For "tao" and the pump types it sorts by transaction count.
                if (!getSelectedChainType(ChainTopListFragment.this).equals("tao") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_in") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                    if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                        if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag > 0) {
                            getChainSortInfo(ChainTopListFragment.this).changeSortFlag = -1;
                        } else if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag < 0) {
                            getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 0;
                        } else {
                            getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 1;
                        }
                        getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                        getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    } else if (!getChainSortInfo(ChainTopListFragment.this).isShowPriceLabel) {
                        if (getChainSortInfo(ChainTopListFragment.this).marketCupFlag != null && getChainSortInfo(ChainTopListFragment.this).marketCupFlag > 0) {
                            getChainSortInfo(ChainTopListFragment.this).marketCupFlag = -1;
                        } else if (getChainSortInfo(ChainTopListFragment.this).marketCupFlag != null && getChainSortInfo(ChainTopListFragment.this).marketCupFlag < 0) {
                            getChainSortInfo(ChainTopListFragment.this).marketCupFlag = 0;
                        } else {
                            getChainSortInfo(ChainTopListFragment.this).marketCupFlag = 1;
                        }
                        getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    } else if (getSortIcon(ChainTopListFragment.this).getVisibility() == View.VISIBLE) {
                        if (getChainSortInfo(ChainTopListFragment.this).priceSortFlag != null && getChainSortInfo(ChainTopListFragment.this).priceSortFlag > 0) {
                            getChainSortInfo(ChainTopListFragment.this).priceSortFlag = -1;
                        } else if (getChainSortInfo(ChainTopListFragment.this).priceSortFlag != null && getChainSortInfo(ChainTopListFragment.this).priceSortFlag < 0) {
                            getChainSortInfo(ChainTopListFragment.this).priceSortFlag = 0;
                        } else {
                            getChainSortInfo(ChainTopListFragment.this).priceSortFlag = 1;
                        }
                        getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                        getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    }
                } else {
                    if (getChainSortInfo(ChainTopListFragment.this).txsFlag != null && getChainSortInfo(ChainTopListFragment.this).txsFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).txsFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).txsFlag != null && getChainSortInfo(ChainTopListFragment.this).txsFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).txsFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).txsFlag = 1;
                    }
                    getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                }
                getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                // In "sniper" this column drives changeSortFlag. Clearing it here would undo the
                // toggle just made above.
                if (!getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                    getChainSortInfo(ChainTopListFragment.this).changeSortFlag = null;
                }
                getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                getChainSortInfo(ChainTopListFragment.this).volumeFlag = null;
                triggerSortCoinList(ChainTopListFragment.this);
            }
        });

        changeSortLayout = (ViewGroup) rootView.findViewById(R.id.ll_change_sort);
        changeSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The change column clears every other column's flag before sorting.
                if (!getTokenList(ChainTopListFragment.this).isEmpty() && getChainSortInfo(ChainTopListFragment.this) != null) {
                    if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 1;
                    }

                    getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).volumeFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).txsFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    triggerSortCoinList(ChainTopListFragment.this);
                }
            }
        });
        filterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holders column clears the market, price, rush and market cap flags. The
                // volume, transaction and change flags keep their current values.
                if (!getTokenList(ChainTopListFragment.this).isEmpty() && getChainSortInfo(ChainTopListFragment.this) != null) {
                    if (getChainSortInfo(ChainTopListFragment.this).holdersFlag != null && getChainSortInfo(ChainTopListFragment.this).holdersFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).holdersFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).holdersFlag != null && getChainSortInfo(ChainTopListFragment.this).holdersFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).holdersFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).holdersFlag = 1;
                    }
                    getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    triggerSortCoinList(ChainTopListFragment.this);
                }
            }
        });
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rush column clears the market, price, holders and market cap flags. The
                // volume, transaction and change flags keep their current values.
                if (!getTokenList(ChainTopListFragment.this).isEmpty() && getChainSortInfo(ChainTopListFragment.this) != null) {
                    if (getChainSortInfo(ChainTopListFragment.this).rushFlag != null && getChainSortInfo(ChainTopListFragment.this).rushFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).rushFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).rushFlag != null && getChainSortInfo(ChainTopListFragment.this).rushFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).rushFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).rushFlag = 1;
                    }
                    getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    triggerSortCoinList(ChainTopListFragment.this);
                }
            }
        });

        rootView.findViewById(R.id.ll_price_market_cap_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChainTopListFragment fragment = ChainTopListFragment.this;
                // The mode becomes 1 only when the current value is 0. Any other value, including
                // 1, switches it back to 0.
                setPriceMarketMode(fragment, getSniperPage(fragment) == 0 ? 1 : 0);
                applyFilterRefresh(ChainTopListFragment.this);
                // The "price_or_market_cap" payload lets an adapter that handles payloads update
                // just that cell on every row instead of fully rebinding each row.
                getTreasureAdapter(ChainTopListFragment.this).notifyItemRangeChanged(0, getTreasureAdapter(ChainTopListFragment.this).getItemCount(), "price_or_market_cap");
            }
        });
        rootView.findViewById(R.id.ll_treasure_sort_by_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard checks the filtered list, so the tap does nothing when filtering has
                // left no rows. The result is re-sorted through refreshTreasureList rather than
                // the token-list sort.
                if (getFilteredTokenList(ChainTopListFragment.this).isEmpty()) {
                    return;
                }
                if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag > 0) {
                    getChainSortInfo(ChainTopListFragment.this).changeSortFlag = -1;
                } else if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag < 0) {
                    getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 0;
                } else {
                    getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 1;
                }

                getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                getChainSortInfo(ChainTopListFragment.this).volumeFlag = null;
                getChainSortInfo(ChainTopListFragment.this).txsFlag = null;
                getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                refreshTreasureList(ChainTopListFragment.this);
            }
        });
        rootView.findViewById(R.id.ll_sniper_sort_by_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This acts on the sniper list and redraws it through refreshSkeleton rather than
                // the token-list sort.
                if (!getSniperList(ChainTopListFragment.this).isEmpty() && getChainSortInfo(ChainTopListFragment.this) != null) {
                    if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag > 0) {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = -1;
                    } else if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null && getChainSortInfo(ChainTopListFragment.this).changeSortFlag < 0) {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 0;
                    } else {
                        getChainSortInfo(ChainTopListFragment.this).changeSortFlag = 1;
                    }
                    getChainSortInfo(ChainTopListFragment.this).marketSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).holdersFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).rushFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).volumeFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).txsFlag = null;
                    getChainSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                    refreshSkeleton(ChainTopListFragment.this);
                }
            }
        });
        // chain_name is read before loadChainConfig and the tab setup below. Without arguments,
        // chainName keeps whatever value it already had.
        if (getArguments() != null) {
            chainName = getArguments().getString("chain_name");
        }
        loadChainConfig();
        initFilterTabs();
        setupSniperFilter();
        // The socket listener is added last, once every view and adapter above is assigned.
        WebSocketControl.getInstance().addMessageListener(socketCallback);
    }
}
