/*
 * Shows two lists of rune tokens behind a two-tab bar: a "hot" trending list with three sortable
 * columns and a minting list, each fetched page by page from a REST path through the shared HTTP
 * client. init wires the views, adapters, scroll listeners and sort headers, then setupTabs posts
 * the first tab selection. That selection's listener switches the visible container and, after a
 * short delay, refreshSelectedTab reloads that tab from page 1. Scrolling to the last fully
 * visible row requests the next page, which is appended to the list backing the adapter. The sort
 * toggles keep one column active, send its field and direction to the server, and the trending
 * response is also re-sorted locally by that column.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.RuneMintingInfoAdapter;
import ai.ave.platform.adapter.RuneTrendingInfoAdapter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.RuneMintingInfoResponse;
import ai.ave.platform.model.RuneTrendingInfo;
import ai.ave.platform.model.RuneTrendingInfoByChain;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.StatedRecyclerView;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class RuneFragment extends BaseFragment {

    public TabLayout tabLayout;
    public StatedRecyclerView trendingRecyclerView;
    public RuneTrendingInfoAdapter trendingAdapter;

    public StatedRecyclerView mintingRecyclerView;
    public RuneMintingInfoAdapter mintingAdapter;
    public TextView priceLabel;

    /**
     * Tab descriptors in tab order; the index matches the TabLayout position, which buildListUrl
     * uses to pick the chain value.
     */
    public final ArrayList<ChainNameInfo> chainTabs = new ArrayList<>();
    /**
     * These lists are shared with the adapters by reference, so responses clear and refill them in
     * place and then notify the adapter rather than replacing them.
     */
    public final ArrayList<RuneTrendingInfo> trendingList = new ArrayList<>();
    public final ArrayList mintingList = new ArrayList<>();

    /**
     * Per-column sort state: null means the column is inactive, 1 ascending, -1 descending, and 0
     * means the column was cycled back to server order. The toggles leave at most one of the three
     * non-null.
     */
    public final TrendingSortInfo sortInfo = new TrendingSortInfo();  //排序
    /**
     * Pages are 1-based. Refreshes and sort changes reset them to 1, and each next-page load adds
     * 1.
     */
    public int trendingPage = 1;
    public int mintingPage = 1;
    /**
     * Sent as the sort and sort_dir query parameters of the hot list. Empty strings mean the
     * request asks for no server ordering.
     */
    public String sortField = "";
    public String sortDirection = "";

    public SkeletonScreen trendingSkeleton = null;
    public SkeletonScreen mintingSkeleton = null;
    /**
     * The created flags make sure each skeleton is built only once. The showing flags guard hide()
     * so it runs at most once per skeleton and only after the skeleton exists.
     */
    public boolean trendingSkeletonCreated = false;
    public boolean trendingSkeletonShowing = false;

    public boolean mintingSkeletonCreated = false;
    public boolean mintingSkeletonShowing = false;

    /**
     * trendingLoadingNext blocks a second next-page request while one is in flight. trendingNoMore
     * stops paging after a next page comes back empty, until a fresh first-page load clears it.
     */
    private boolean trendingLoadingNext = false;
    private boolean trendingNoMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rune;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tabLayout = rootView.findViewById(R.id.tl_rune_public_chain);
        priceLabel = rootView.findViewById(R.id.tv_price_label);
        trendingRecyclerView = rootView.findViewById(R.id.rv_trending);
        mintingRecyclerView = rootView.findViewById(R.id.rv_minting);
        // Both lists are vertical. The scroll listeners below cast the layout manager to
        // LinearLayoutManager and depend on this.
        trendingRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mintingRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        trendingAdapter = new RuneTrendingInfoAdapter(activity, trendingList);
        mintingAdapter = new RuneMintingInfoAdapter(activity, mintingList);

        trendingRecyclerView.setAdapter(trendingAdapter);
        mintingRecyclerView.setAdapter(mintingAdapter);

        // Fills the price header's format string with the current currency symbol.
        priceLabel.setText(String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol()));

        trendingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                // childCount > 0 keeps an empty list from triggering a load: with no items
                // findLastCompletelyVisibleItemPosition returns -1, which equals itemCount - 1 =
                // -1. Otherwise paging fires only once the very last row is fully on screen.
                if (childCount > 0 && lastVisibleItem == (itemCount - 1)) {
                    loadNextTrendingPage();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            }
        });

        mintingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                if (childCount > 0 && lastVisibleItem == (itemCount - 1)) {
                    loadNextMintingPage();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            }
        });

        //排序
        rootView.findViewById(R.id.ll_rv_trending_coin_24_vol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header click moves that column's sort to ascending, then descending, then
                // back to none, and reloads page 1 of the hot list.
                toggleVolumeSort();
            }
        });

        //排序
        rootView.findViewById(R.id.ll_rv_trending_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceSort();
            }
        });

        //排序
        rootView.findViewById(R.id.ll_rv_trending_24_h_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChangeSort();
            }
        });

        setupTabs();
        // Every sort field starts null, so all three header icons start as the default image.
        updateSortIcons();
    }

    private void setupTabs() {
        // Both tabs send the same chain value. They differ only in the list path, which
        // buildListUrl chooses by tab position.
        chainTabs.add(new ChainNameInfo(getString(R.string.hot), "runes", ""));
        chainTabs.add(new ChainNameInfo(getString(R.string.inscription_minting), "runes", ""));

        for (ChainNameInfo chainNameInfo : chainTabs) {
            // Tabs are added unselected so the later explicit select fires onTabSelected, and with
            // it the first load.
            tabLayout.addTab(tabLayout.newTab().setText(chainNameInfo.tabTitle), false);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light), ContextCompat.getColor(activity, R.color.text_color_primary));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The reload runs 100 ms later, while the visibility switch happens at once. The
                // delayed run reads the selected position at that moment, so after quick tab
                // changes each posted reload loads whichever tab is selected then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshSelectedTab();
                    }
                }, 100);

                switchTabVisibility();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Posting defers the first selection to the message queue, so it runs after init has
        // returned.
        tabLayout.post(() -> selectFirstTab());
    }

    private void selectFirstTab() {
        // requireNonNull turns a missing first tab into an immediate NullPointerException instead
        // of a silent no-op.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
    }

    /**
     * Called on every tab selection and from onRefresh. It reloads only the selected tab from page
     * 1, and the list is replaced on success. Position 0 is trending, 1 is minting, and any other
     * position does nothing.
     */
    public final void refreshSelectedTab() {
        int currentPosition = tabLayout.getSelectedTabPosition();
        switch (currentPosition) {
            case 0:
                if (!trendingSkeletonCreated) {
                    // The skeleton draws 12 placeholder rows over the list until a response
                    // arrives. It is created only on the tab's first load, so later refreshes keep
                    // the previous rows on screen while loading.
                    trendingSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(trendingRecyclerView, trendingAdapter, R.layout.layout_skeleton_inscription_trending_list_item, 12, true);
                    trendingSkeletonCreated = true;
                    trendingSkeletonShowing = true;
                }
                trendingPage = 1;
                requestTrendingData(false);
                break;
            case 1:

                if (!mintingSkeletonCreated) {
                    mintingSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(mintingRecyclerView, mintingAdapter, R.layout.layout_skeleton_rune_minting_list_item, 12, true);
                    mintingSkeletonCreated = true;
                    mintingSkeletonShowing = true;
                }
                mintingPage = 1;
                requestMintingData(false);
                break;
        }
    }

    private void loadNextTrendingPage() {
        // Returns early while a page is in flight or once the end has been reached. Otherwise the
        // counter is raised before the request, and onError rolls it back.
        if (trendingLoadingNext || trendingNoMore) {
            return;
        }
        trendingLoadingNext = true;
        trendingPage += 1;
        requestTrendingData(true);
    }

    public final void loadNextMintingPage() {
        mintingPage += 1;
        requestMintingData(true);
    }

    private void showEmptyView() {
        int currentPosition = tabLayout.getSelectedTabPosition();
        switch (currentPosition) {
            case 0:
                trendingRecyclerView.setVisibility(View.GONE);
                // Both containers hold a view with the same empty-view id, so the lookup is scoped
                // to the container to reach the right one. It acts on the tab selected now, not
                // necessarily the tab that made the request.
                rootView.findViewById(R.id.rl_trending).findViewById(R.id.inscription_empty_view).setVisibility(View.VISIBLE);
                break;
            case 1:
                mintingRecyclerView.setVisibility(View.GONE);
                rootView.findViewById(R.id.rl_minting).findViewById(R.id.inscription_empty_view).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Undoes showEmptyView for the selected tab. Every successful response calls it.
     */
    private void showSelectedList() {
        int currentPosition = tabLayout.getSelectedTabPosition();
        switch (currentPosition) {
            case 0:
                trendingRecyclerView.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rl_trending).findViewById(R.id.inscription_empty_view).setVisibility(View.GONE);
                break;
            case 1:
                mintingRecyclerView.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rl_minting).findViewById(R.id.inscription_empty_view).setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Builds the relative path and query for the selected tab. For example, trending page 2 sorted
     * by volume descending gives
     * /v1/rune_tokens/hot?page=2&page_size=20&sort=tx_volume_u_24h&sort_dir=desc&chain=runes. The
     * minting path carries no sort parameters.
     */
    private String buildListUrl() {
        int currentPosition = tabLayout.getSelectedTabPosition();
        StringBuilder sb = new StringBuilder();
        String chain = chainTabs.get(tabLayout.getSelectedTabPosition()).chain;
        if (currentPosition == 0) {
            sb.append("/v1/rune_tokens/").append("hot").append("?")
                    .append("page=").append(trendingPage).append("&")
                    .append("page_size=").append("20").append("&")
                    .append("sort=").append(sortField).append("&")
                    .append("sort_dir=").append(sortDirection).append("&")
                    .append("chain=").append(chain);
        } else if (currentPosition == 1) {
            sb.append("/v1/rune_tokens/").append("minting").append("?")
                    .append("page=").append(mintingPage).append("&")
                    .append("page_size=").append("20").append("&")
                    .append("chain=").append(chain);
        }
        return sb.toString();
    }

    private void requestTrendingData(boolean isLoadingNext) {
        if (!isLoadingNext) {
            // A fresh load re-enables paging. A next-page load leaves trendingNoMore as it is.
            trendingNoMore = false;
        }
        String url = buildListUrl();
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<RuneTrendingInfoByChain>() {
            @Override
            public void onError(int code, String message) {
                // A failed next page decrements the counter, so the next qualifying scroll retries
                // the same page. A failed first page shows the empty view only if the trending tab
                // is still selected.
                if (isLoadingNext) {
                    trendingLoadingNext = false;
                    trendingPage -= 1;
                } else if (tabLayout.getSelectedTabPosition() == 0) {
                    showEmptyView();
                }

                if (trendingSkeletonShowing) {
                    trendingSkeleton.hide();
                    trendingSkeletonShowing = false;
                }
            }

            @Override
            public void onSuccess(RuneTrendingInfoByChain response) {
                // A first page replaces the list. A next page is appended, and an empty one marks
                // the end: for example, if page 4 returns no items, trendingNoMore is set and page
                // 5 is never requested.
                if (!isLoadingNext) {
                    trendingList.clear();
                } else {
                    trendingLoadingNext = false;
                    trendingNoMore = response.data.isEmpty();
                }
                trendingList.addAll(response.data);
                //展示Recycle
                showSelectedList();
                // Positions are recorded before sorting so that state 0 can restore arrival order.
                // sortTrendingList then notifies the adapter.
                updateSortIndices();
                sortTrendingList();

                if (trendingSkeletonShowing) {
                    trendingSkeleton.hide();
                    trendingSkeletonShowing = false;
                }
            }
        });
    }

    private void requestMintingData(boolean isLoadingNext) {
        String url = buildListUrl();
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<RuneMintingInfoResponse>() {
            @Override
            public void onError(int code, String message) {
                // Any error, on a first page or a next page, hides the list and shows the empty
                // view of whichever tab is selected.
                showEmptyView();

                if (mintingSkeletonShowing) {
                    mintingSkeleton.hide();
                    mintingSkeletonShowing = false;
                }
            }

            @Override
            public void onSuccess(RuneMintingInfoResponse response) {
                // A next page is appended. A first page replaces the contents.
                if (isLoadingNext) {
                    mintingList.addAll(response.data);
                } else {
                    mintingList.clear();
                    mintingList.addAll(response.data);
                }
                showSelectedList();
                mintingAdapter.notifyDataSetChanged();

                if (mintingSkeletonShowing) {
                    mintingSkeleton.hide();
                    mintingSkeletonShowing = false;
                }
            }
        });
    }

    /**
     * Shows exactly one of the two containers for the selected tab. It runs immediately on
     * selection, while the data load waits 100 ms.
     */
    private void switchTabVisibility() {
        RelativeLayout trendingRl = rootView.findViewById(R.id.rl_trending);
        RelativeLayout mintingRl = rootView.findViewById(R.id.rl_minting);
        int currentPosition = tabLayout.getSelectedTabPosition();
        switch (currentPosition) {
            case 0:
                trendingRl.setVisibility(View.VISIBLE);
                mintingRl.setVisibility(View.GONE);
                break;
            case 1:
                trendingRl.setVisibility(View.GONE);
                mintingRl.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Re-sorts all loaded pages locally by the active column. Sort icons and the adapter are
     * updated only here; an empty response leaves the icons as they were.
     */
    private void sortTrendingList() {
        if (trendingList.isEmpty()) {
            trendingAdapter.notifyDataSetChanged();
            return;
        }

        // The three blocks run in order and each non-null one overwrites ret, but the toggles
        // leave only one column non-null. State 0 compares the stored sort index, which restores
        // arrival order.
        Collections.sort(trendingList, new Comparator<RuneTrendingInfo>() {
            @Override
            public int compare(RuneTrendingInfo o1, RuneTrendingInfo o2) {
                double ret = 0;
                double volume1 = 0;
                double volume2 = 0;
                //24h Volume
                if (sortInfo.volumeSort != null) {
                    if (sortInfo.volumeSort == 0) {
                        ret = o1.sort - o2.sort;
                    } else if (sortInfo.volumeSort > 0) {
                        volume1 = o1.tx_volume_u_24h;
                        volume2 = o2.tx_volume_u_24h;
                        ret = volume1 - volume2;
                    } else {
                        volume1 = o1.tx_volume_u_24h;
                        volume2 = o2.tx_volume_u_24h;
                        ret = volume2 - volume1;
                    }
                }

                //price
                if (sortInfo.priceSort != null) {
                    if (sortInfo.priceSort == 0) {
                        ret = o1.sort - o2.sort;
                    } else if (sortInfo.priceSort > 0) {
                        volume1 = o1.current_price_usd;
                        volume2 = o2.current_price_usd;
                        ret = volume1 - volume2;
                    } else {
                        volume1 = o1.current_price_usd;
                        volume2 = o2.current_price_usd;
                        ret = volume2 - volume1;
                    }
                }

                //changerate
                if (sortInfo.changeSort != null) {
                    if (sortInfo.changeSort == 0) {
                        ret = o1.sort - o2.sort;
                    } else {
                        // A brc20 token whose name has no colon is compared by price_change_v2.
                        // Every other entry is compared by price_change.
                        boolean o1IsBRC20 = o1.chain.equals("brc20") && !o1.token.contains(":");
                        boolean o2IsBRC20 = o2.chain.equals("brc20") && !o2.token.contains(":");
                        if (sortInfo.changeSort > 0) {
                            volume1 = o1IsBRC20 ? o1.price_change_v2 : o1.price_change;
                            volume2 = o2IsBRC20 ? o2.price_change_v2 : o2.price_change;
                            ret = volume1 - volume2;
                        } else {
                            volume1 = o1IsBRC20 ? o1.price_change_v2 : o1.price_change;
                            volume2 = o2IsBRC20 ? o2.price_change_v2 : o2.price_change;
                            ret = volume2 - volume1;
                        }
                    }
                }

                // The double difference is reduced to its sign rather than cast to int, so a
                // difference of 0.4 sorts as 1 instead of truncating to 0. With no column active
                // ret stays 0, and since Collections.sort is stable the list keeps its order.
                if (ret > 0) {
                    return 1;
                } else if (ret == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        updateSortIcons();
        trendingAdapter.notifyDataSetChanged();
    }

    /**
     * Writes each entry's current position into its sort field; a three-item list gets 0, 1, 2.
     * The state-0 comparison reads these values.
     */
    private void updateSortIndices() {
        if (trendingList.isEmpty()) {
            return;
        }

        int countElement = trendingList.size();
        for (int i = 0; i < countElement; i++) {
            RuneTrendingInfo data = trendingList.get(i);
            data.sort = i;
        }
    }

    /**
     * Moves null or 0 to 1 (asc), 1 to -1 (desc), and -1 to 0 with empty field and direction;
     * three clicks starting from null give asc, desc, then none. Clearing the other two columns
     * keeps a single active sort, and the reload starts from page 1 with the new parameters.
     */
    private void toggleVolumeSort() {
        //设置24H VOLUME排序
        if ((sortInfo.volumeSort != null) && (sortInfo.volumeSort > 0)) {
            sortInfo.volumeSort = -1;
            sortField = "tx_volume_u_24h";
            sortDirection = "desc";
        } else if ((sortInfo.volumeSort != null) && (sortInfo.volumeSort < 0)) {
            sortInfo.volumeSort = 0;
            sortField = "";
            sortDirection = "";
        } else {
            sortInfo.volumeSort = 1;
            sortField = "tx_volume_u_24h";
            sortDirection = "asc";
        }
        sortInfo.changeSort = null;
        sortInfo.priceSort = null;
        trendingPage = 1;
        requestTrendingData(false);
    }

    /**
     * Follows the same cycle as the volume toggle, with current_price_usd as the server field.
     */
    private void togglePriceSort() {
        //设置PRICE排序
        if ((sortInfo.priceSort != null) && (sortInfo.priceSort > 0)) {
            sortInfo.priceSort = -1;
            sortField = "current_price_usd";
            sortDirection = "desc";
        } else if ((sortInfo.priceSort != null) && (sortInfo.priceSort < 0)) {
            sortInfo.priceSort = 0;
            sortField = "";
            sortDirection = "";
        } else {
            sortInfo.priceSort = 1;
            sortField = "current_price_usd";
            sortDirection = "asc";
        }
        sortInfo.changeSort = null;
        sortInfo.volumeSort = null;
        trendingPage = 1;
        requestTrendingData(false);
    }

    /**
     * Follows the same cycle, with price_change as the server field.
     */
    private void toggleChangeSort() {
        //设置24H涨跌排序
        if ((sortInfo.changeSort != null) && (sortInfo.changeSort > 0)) {
            sortInfo.changeSort = -1;
            sortField = "price_change";
            sortDirection = "desc";
        } else if ((sortInfo.changeSort != null) && (sortInfo.changeSort < 0)) {
            sortInfo.changeSort = 0;
            sortField = "";
            sortDirection = "";
        } else {
            sortInfo.changeSort = 1;
            sortField = "price_change";
            sortDirection = "asc";
        }
        sortInfo.priceSort = null;
        sortInfo.volumeSort = null;
        trendingPage = 1;
        requestTrendingData(false);
    }

    /**
     * Maps a state to an icon: null and 0 both give the default, a positive state gives ascending
     * and a negative state gives descending.
     */
    private int getSortIconRes(Integer state) {
        int ret = R.mipmap.ic_sort_dir_default;

        if (state == null) {
            return ret;
        }

        if (state > 0) {
            ret = R.mipmap.ic_sort_dir_asc;
        }

        if (state < 0) {
            ret = R.mipmap.ic_sort_dir_desc;
        }

        return ret;
    }

    /**
     * Redraws all three header icons from sortInfo, so inactive columns show the default icon.
     */
    private void updateSortIcons() {
        ImageView iv24hVol = rootView.findViewById(R.id.iv_sort_24h_vol);
        ImageView ivPrice = rootView.findViewById(R.id.iv_price_sort);
        ImageView iv24hChange = rootView.findViewById(R.id.iv_24h_change_sort);
        iv24hVol.setImageResource(getSortIconRes(sortInfo.volumeSort));
        ivPrice.setImageResource(getSortIconRes(sortInfo.priceSort));
        iv24hChange.setImageResource(getSortIconRes(sortInfo.changeSort));
    }

    /**
     * Reloads only the selected tab and leaves the other tab's list as it is.
     */
    public void onRefresh() {
        refreshSelectedTab();
    }

    /**
     * Uses boxed Integers so that null can mean "column inactive", separate from the 0 state.
     */
    public static class TrendingSortInfo {
        public Integer volumeSort = null;
        public Integer priceSort = null;
        public Integer changeSort = null;
    }

    /**
     * Holds a tab's label and the chain value sent as the chain query parameter.
     */
    public class ChainNameInfo {
        public String tabTitle;
        public String chain;
        public String description;

        public ChainNameInfo(String tabTitle, String chain, String description) {
            this.tabTitle = tabTitle;
            this.chain = chain;
            this.description = description;
        }
    }

}
