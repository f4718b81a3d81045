/*
 * Shows inscription token data in three categories, live records, trending tokens and minting
 * tokens, chosen by a category tab row and narrowed by a chain tab row. Selecting a tab leads to
 * requestData, which builds a relative path from the selected tabs and the paging and sort fields,
 * issues a GET, and replaces or extends the list behind that category's adapter. Live records can
 * also arrive over a socket topic: pushes are throttled, put at the front of a capped list, and
 * marked visible or not by applyLiveFilter from the chain filters and two minimum values kept in
 * shared preferences. init must run first, because it binds the views, creates the adapters,
 * builds every tab row and registers the socket listener that onDestroyView later removes.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.InscriptionLiveInfoAdapter;
import ai.ave.platform.adapter.InscriptionMintingInfoAdapter;
import ai.ave.platform.adapter.InscriptionTrendingInfoAdapter;
import ai.ave.platform.adapter.LiveChainFilterAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.InscriptionLiveInfo;
import ai.ave.platform.model.InscriptionLiveInfoResponse;
import ai.ave.platform.model.InscriptionMintingInfoResponse;
import ai.ave.platform.model.InscriptionTrendingInfo;
import ai.ave.platform.model.InscriptionTrendingInfoByChain;
import ai.ave.platform.model.LiveChainFilterInfo;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.StatedRecyclerView;
import ai.ave.platform.view.TextThumbSeekBar;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Category tab positions 0, 1 and 2 mean live, trending and minting in requestData, showEmptyView,
 * showListView, buildRequestUrl and updateSectionVisibility, so the three category tabs must stay
 * in that order.
 */
public class InscriptionFragment extends BaseFragment  {
    public TextView priceLabel;
    public TabLayout chainTabs;
    public TabLayout categoryTabs;
    public TabLayout liveFilterTabs;
    public StatedRecyclerView liveRecyclerView;
    public StatedRecyclerView trendingRecyclerView;
    public StatedRecyclerView mintingRecyclerView;
    public InscriptionLiveInfoAdapter liveAdapter;
    public InscriptionTrendingInfoAdapter trendingAdapter;
    public InscriptionMintingInfoAdapter mintingAdapter;

    /**
     * Filled in live, trending, minting order so each tab's position matches the category switch
     * cases.
     */
    public String[] tabTitles;
    /**
     * Built by initChainFilters; entry 0 is the "all" entry, whose checked flag applyLiveFilter
     * treats as letting every chain through, so the list must exist and be non-empty before any
     * filter pass runs.
     */
    public ArrayList<LiveChainFilterInfo> chainFilters;
    /**
     * The one channel subscribed and unsubscribed here, and the only channel onSocketMessage
     * accepts.
     */
    public final String topic = "inscription_tx";
    /**
     * One entry per chain tab in the same order, so the chain tab position indexes this list; the
     * entry labelled with R.string.all is recognised by comparing its name, not its chain value.
     */
    public final ArrayList<ChainNameInfo> chainNames = new ArrayList<>();
    /**
     * Pairs of tab label and dialog title, one per live filter tab; entry 0 has empty strings,
     * which makes createFilterItemView draw the play/stop icon and showFilterDialog toggle the
     * socket instead of opening a dialog.
     */
    public final ArrayList<Pair<String, String>> filterTitles = new ArrayList<>();
    /**
     * Newest record first; socket pushes are inserted at index 0 and the last entry is dropped
     * once the list holds 300.
     */
    public final ArrayList<InscriptionLiveInfo> liveInfos = new ArrayList<>();
    public final ArrayList<InscriptionTrendingInfo> trendingInfos = new ArrayList<>();
    /**
     * Backs the minting adapter; replaced on a fresh load and extended when a request appends.
     */
    public final ArrayList mintingInfos = new ArrayList<>();
    /**
     * Shared by the three toggle methods, the comparator in sortTrendingData and updateSortIcons.
     */
    public final TrendingSortInfo sortInfo = new TrendingSortInfo();

    /**
     * One-based page number sent as the page query value for per-chain trending; fresh loads reset
     * it to 1 and loadNextTrendingPage raises it before asking for more.
     */
    public int trendingPage = 1;
    public int mintingPage = 1;
    /**
     * Set by loadNextTrendingPage and cleared by either per-chain callback, so scroll events that
     * arrive while a page is in flight do not start another request.
     */
    private boolean trendingLoading = false;
    /**
     * Set when an appended page comes back empty and cleared by any non-append trending request,
     * so paging stops at the end until the list is reloaded.
     */
    private boolean trendingNoMore = false;
    /**
     * Sent as the sort and sort_dir query values for per-chain trending; the toggle methods set
     * both together and blank both when a column returns to its unsorted state.
     */
    public String sortField = "";
    public String sortDirection = "";
    /**
     * Bound to the main looper, so its messages and the runnable posted by sortTrendingData both
     * run on the main thread.
     */
    public final Handler liveFilterHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void handleMessage(@NonNull Message msg) {
            // Only message 100 is handled. liveFilterHandler is given to LiveChainFilterAdapter in the
            // chain dialog, so chain toggles there re-run the filter.
            if (msg.what == 100) {
                applyLiveFilter();
            }
        }
    };

    /**
     * Registered in init and removed in onDestroyView; only incoming messages matter here, opening
     * the socket does nothing.
     */
    public final WebSocketControl.SocketMessageCallback socketCallback = new WebSocketControl.SocketMessageCallback() {
        @Override
        public void onMessage(String channel, String message) {
            onSocketMessage(channel, message);
        }

        @Override
        public void onOpen() {
        }
    };

    /**
     * Placeholders shown over each list until its first response; the matching flags below make
     * each one get created once, so later refreshes do not show it again.
     */
    public SkeletonScreen trendingSkeleton = null;
    public SkeletonScreen liveSkeleton = null;
    public SkeletonScreen mintingSkeleton = null;
    public boolean trendingSkeletonShown = false;
    public boolean liveSkeletonShown = false;
    public boolean mintingSkeletonShown = false;

    /**
     * Wall-clock milliseconds of the last push that was accepted, not of the last one received.
     */
    public long lastPushTime = 0;
    /**
     * Pushes that arrive sooner than this after the last accepted one are dropped, not queued.
     */
    public long pushIntervalMs = 1000; // 1s interval

    /**
     * subscriptionState holds defaultMode while unsubscribed and alternateMode while subscribed;
     * updateLiveFilterIcon shows the stop icon only in alternateMode.
     */
    public final int defaultMode = 0;
    public final int alternateMode = 1;
    public int subscriptionState = defaultMode;

    /**
     * For each column, null means inactive, a positive value ascending, a negative value
     * descending, and 0 the order saved by renumberTrendingSort. The toggle methods leave one
     * field set and null the other two.
     */
    public static class TrendingSortInfo {
        public Integer volumeSort = null;
        public Integer priceSort = null;
        public Integer changeSort = null;
    }

    /**
     * name is the tab label; chain is either the trending path segment (for the all entry) or the
     * chain query value; protocol is the protocol query value and may be empty.
     */
    public class ChainNameInfo {
        public ChainNameInfo(String name, String chain, String prot) {
            this.name = name;
            this.chain = chain;
            protocol = prot;
        }

        public String name;
        public String chain;
        public String protocol;
    }

    /**
     * Maps each column's sort state to an icon through getSortIconRes, so it must run after any
     * change to sortInfo.
     */
    private void updateSortIcons() {
        ImageView vol24Dir = rootView.findViewById(R.id.iv_sort_24h_vol);
        ImageView priceDir = rootView.findViewById(R.id.iv_price_sort);
        ImageView changeDir = rootView.findViewById(R.id.iv_24h_change_sort);

        vol24Dir.setImageResource(getSortIconRes(sortInfo.volumeSort));
        priceDir.setImageResource(getSortIconRes(sortInfo.priceSort));
        changeDir.setImageResource(getSortIconRes(sortInfo.changeSort));
    }

    /**
     * Picks the request for the selected category. Trending and minting reset their page to 1 so
     * the response replaces the list instead of appending to it; a position with no matching case
     * requests nothing.
     */
    private void requestData() {
        switch (categoryTabs.getSelectedTabPosition()) {
            case 0:
                // The flag is set as soon as the skeleton is made, so only the first live request
                // of this fragment shows it.
                if (!liveSkeletonShown) {
                    liveSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(
                        liveRecyclerView, liveAdapter,
                        R.layout.layout_skeleton_inscription_live_list_item, 12, true
                    );
                    liveSkeletonShown = true;
                }
                requestLiveData();
                break;
            case 1:
                if (!trendingSkeletonShown) {
                    trendingSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(
                        trendingRecyclerView, trendingAdapter,
                        R.layout.layout_skeleton_inscription_trending_list_item, 12, true
                    );
                    trendingSkeletonShown = true;
                }
                // reset state
                trendingPage = 1;
                // false makes the callbacks clear trendingInfos before adding the new data.
                requestTrendingData(false);
                break;
            case 2:
                if (!mintingSkeletonShown) {
                    mintingSkeleton = AveSkeletonUtils.createRecycleViewSkeleton(
                        mintingRecyclerView, mintingAdapter,
                        R.layout.layout_skeleton_inscription_minting_list_item, 12, true
                    );
                    mintingSkeletonShown = true;
                }
                mintingPage = 1;
                requestMintingData(false);
                break;
        }
    }

    /**
     * Drops every message on another channel. Example with a 1000 ms interval: pushes at 0, 400
     * and 1100 ms give the first and third accepted, the second dropped. lastPushTime moves before
     * parsing, so a malformed message still uses up the slot.
     */
    public final void onSocketMessage(String topic, String message) {
        if (topic.equals(InscriptionFragment.this.topic)) {
            long currentTime = System.currentTimeMillis();
            // rate limit incoming pushes
            if (currentTime - lastPushTime < pushIntervalMs) return;
            lastPushTime = currentTime;

            // Parsed on the calling thread; only the list change is posted to the UI thread.
            InscriptionLiveInfo info = parseLiveInfo(message);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once the list holds 300 or more, each push removes the last entry before
                    // inserting, so pushes no longer make it grow.
                    if (liveInfos.size() >= 300) {
                        liveInfos.remove(liveInfos.size() - 1);
                    }
                    liveInfos.add(0, info);
                    // The list is changed and refreshed on the main thread.
                    applyLiveFilter();
                    liveAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    // parse incoming socket message
    public final InscriptionLiveInfo parseLiveInfo(String message){
        InscriptionLiveInfo info = new InscriptionLiveInfo();
        try {
            JSONObject root = new JSONObject(message);
            JSONObject data = root.getJSONObject("msg");
            info.amount = data.getLong("amount");
            info.gas = data.getDouble("gas");
            info.block_num = data.getLong("block_num");
            info.chain = data.getString("chain_name");
            long ts = (long)(data.getDouble("created_at")*1000.0);
            String iso = Instant.ofEpochMilli(ts).atZone(ZoneId.of("UTC")).toString();
            info.created_at = iso.substring(0, iso.indexOf("["));
            info.senders = data.getLong("senders");
            info.p = data.getString("p");
            info.txs = data.getLong("txs");
            info.tick = data.getString("tick");
        } catch (Exception ignore) {
        }
        return info;
    }

    /**
     * Fetches the latest records. A non-empty response replaces the whole list and re-runs the
     * filter; a null or empty one leaves the current list and visibility as they were, and the
     * skeleton is hidden in every case.
     */
    public final void requestLiveData() {
        String url = buildRequestUrl();

        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<InscriptionLiveInfoResponse>() {
            @Override
            public void onSuccess(InscriptionLiveInfoResponse liveInfoResponse) {
                if (liveInfoResponse != null && liveInfoResponse.data.size() > 0) {
                    showListView();
                    liveInfos.clear();
                    liveInfos.addAll(liveInfoResponse.data);
                    applyLiveFilter();
                }

                liveSkeleton.hide();
            }

            @Override
            public void onError(int code, String error) {
                // Failure UI changes are posted to the UI thread before touching views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyView();
                        liveSkeleton.hide();
                    }
                });
            }
        });
    }

    /**
     * Each category section holds its own empty view with the same id, so the lookup is scoped to
     * that section's container to find the right one.
     */
    public final void showEmptyView() {
        switch (categoryTabs.getSelectedTabPosition()) {
            case 0:
                liveRecyclerView.setVisibility(View.GONE);
                View rlLive = rootView.findViewById(R.id.rl_live);
                View viewLiveEmpty = rlLive.findViewById(R.id.inscription_empty_view);
                viewLiveEmpty.setVisibility(View.VISIBLE);
                break;
            case 1:
                trendingRecyclerView.setVisibility(View.GONE);
                View rlTrending = rootView.findViewById(R.id.rl_trending);
                View viewTrendingEmpty = rlTrending.findViewById(R.id.inscription_empty_view);
                viewTrendingEmpty.setVisibility(View.VISIBLE);
                break;
            case 2:
                mintingRecyclerView.setVisibility(View.GONE);
                View rlMinting = rootView.findViewById(R.id.rl_minting);
                View viewMintingEmpty = rlMinting.findViewById(R.id.inscription_empty_view);
                viewMintingEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * With append the page is added after the current items; otherwise the list is replaced. On
     * error the list keeps its items but the empty view covers it.
     */
    public final void requestMintingData(boolean append) {
        String url = buildRequestUrl();

        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<InscriptionMintingInfoResponse>() {
            @Override
            public void onSuccess(InscriptionMintingInfoResponse getResponse) {
                if (append) {
                    mintingInfos.addAll(getResponse.data);
                } else {
                    mintingInfos.clear();
                    mintingInfos.addAll(getResponse.data);
                }
                showListView();
                mintingAdapter.notifyDataSetChanged();
                mintingSkeleton.hide();
            }

            @Override
            public void onError(int code, String error) {
                showEmptyView();
                mintingSkeleton.hide();
            }
        });
    }

    /**
     * All-chains trending returns a bare list with no paging and, when non-null, replaces the
     * list; a single chain returns a wrapper whose data is paged and may be appended. A fresh load
     * clears trendingNoMore so paging can start again.
     */
    public void requestTrendingData(final boolean append) {
        if (!append) {
            trendingNoMore = false;
        }
        String urlHot = buildRequestUrl();
        // The all-chains entry is recognised by its localised label, so the same check appears
        // wherever the two modes differ.
        boolean isAllChain = chainNames.get(chainTabs.getSelectedTabPosition()).name.equals(activity.getString(R.string.all));

        if (isAllChain) {
            OkHttpClientManager.getInstance().requestByGet(activity, urlHot, new HttpResponseCallback<ArrayList<InscriptionTrendingInfo>>() {
                @Override
                public void onSuccess(ArrayList<InscriptionTrendingInfo> getResponse) {
                    if (getResponse != null) {
                        trendingInfos.clear();
                        trendingInfos.addAll(getResponse);
                    }
                    showListView();
                    // Renumbering stores the list's current order in each item's sort field before
                    // sorting, so a column in the 0 state compares by that index and keeps this
                    // order.
                    renumberTrendingSort();
                    sortTrendingData();
                    trendingSkeleton.hide();
                }

                @Override
                public void onError(int code, String error) {
                    showEmptyView();
                    trendingSkeleton.hide();
                }
            });
        } else {
            OkHttpClientManager.getInstance().requestByGet(activity, urlHot, new HttpResponseCallback<InscriptionTrendingInfoByChain>() {
                @Override
                public void onSuccess(InscriptionTrendingInfoByChain getResponse) {
                    // Cleared before anything else so a later scroll can ask for the next page
                    // even if this response adds nothing.
                    trendingLoading = false;
                    // Only an empty appended page marks the end; an empty first page leaves paging
                    // open.
                    if (append && getResponse.data.isEmpty()) {
                        trendingNoMore = true;
                    }
                    if (!append) {
                        trendingInfos.clear();
                    }
                    trendingInfos.addAll(getResponse.data);
                    showListView();
                    renumberTrendingSort();
                    sortTrendingData();
                }

                @Override
                public void onError(int code, String error) {
                    trendingLoading = false;
                    showEmptyView();
                }
            });
        }
    }

    /**
     * Gives items indexes 0 to n-1 in list order; an empty list is left as it is.
     */
    public final void renumberTrendingSort() {
        if (!trendingInfos.isEmpty()) {
            int count = trendingInfos.size();
            for (int i = 0; i < count; i++) {
                InscriptionTrendingInfo item = trendingInfos.get(i);
                item.sort = i;
            }
        }
    }

    /**
     * The comparator checks all three columns and each non-null one overwrites numDiff, so change
     * beats price and price beats volume. Example: volumeSort 1, volumes 500 and 200 give numDiff
     * 300, result 1, so the 500 item goes after the 200 one. With every column null numDiff stays
     * 0, and Collections.sort is stable, so the order is unchanged.
     */
    public final void sortTrendingData() {
        if (trendingInfos.isEmpty()) return;

        Collections.sort(trendingInfos, new Comparator<InscriptionTrendingInfo>() {
            @Override
            public int compare(InscriptionTrendingInfo a1, InscriptionTrendingInfo a2) {
                int compareResult = 0;
                double numDiff = 0;

                // 24h volume comparison
                if (sortInfo.volumeSort != null) {
                    if (sortInfo.volumeSort == 0) {
                        numDiff = a1.sort - a2.sort;
                    } else if (sortInfo.volumeSort > 0) {
                        numDiff = a1.tx_volume_u_24h - a2.tx_volume_u_24h;
                    } else {
                        numDiff = a2.tx_volume_u_24h - a1.tx_volume_u_24h;
                    }
                }

                // price comparison
                if (sortInfo.priceSort != null) {
                    if (sortInfo.priceSort == 0) {
                        numDiff = a1.sort - a2.sort;
                    } else if (sortInfo.priceSort > 0) {
                        numDiff = a1.current_price_usd - a2.current_price_usd;
                    } else {
                        numDiff = a2.current_price_usd - a1.current_price_usd;
                    }
                }

                // 24h change comparison
                if (sortInfo.changeSort != null) {
                    if (sortInfo.changeSort == 0) {
                        numDiff = a1.sort - a2.sort;
                    } else {
                        // For brc20 tokens whose token has no ":", the change comparison uses
                        // price_change_v2 instead of price_change.
                        boolean isAType = a1.chain.equals("brc20")
                                && !a1.token.contains(":");
                        boolean isBType = a2.chain.equals("brc20")
                                && !a2.token.contains(":");
                        if (sortInfo.changeSort > 0) {
                            double aChange = isAType ? a1.price_change_v2 : a1.price_change;
                            double bChange = isBType ? a2.price_change_v2 : a2.price_change;
                            numDiff = aChange - bChange;
                        } else {
                            double bChange = isBType ? a2.price_change_v2 : a2.price_change;
                            double aChange = isAType ? a1.price_change_v2 : a1.price_change;
                            numDiff = bChange - aChange;
                        }
                    }
                }

                // Only the sign is used, so small fractional differences such as 0.3 still order
                // items instead of being truncated to 0 by an int cast.
                if (numDiff > 0) {
                    compareResult = 1;
                } else if (numDiff != 0) {
                    compareResult = -1;
                }

                return compareResult;
            }
        });
        // The icons change at once, while the adapter refresh is posted to the main-thread
        // handler.
        updateSortIcons();
        liveFilterHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyTrendingChanged();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void notifyTrendingChanged() {
        trendingAdapter.notifyDataSetChanged();
    }

    /**
     * Paging exists only for single-chain trending; the call is skipped while a page is loading or
     * after the end was reached. The page is raised before the request because buildRequestUrl
     * reads trendingPage.
     */
    public final void loadNextTrendingPage() {
        boolean isAllChain = chainNames.get(chainTabs.getSelectedTabPosition()).name.equals(activity.getString(R.string.all));
        if (isAllChain || trendingLoading || trendingNoMore) {
            return;
        }

        trendingLoading = true;
        trendingPage += 1;
        requestTrendingData(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void applyLiveFilter() {
        if (chainFilters.get(0).isChecked) {
            for (InscriptionLiveInfo info : liveInfos) {
                info.isChecked = true;
            }
        } else {
            for (InscriptionLiveInfo info : liveInfos) {
                info.isChecked = false;
                for (LiveChainFilterInfo chain : chainFilters) {
                    if (chain.chain.equals(info.chain)) {
                        info.isChecked = chain.isChecked;
                        break;
                    }
                }
            }
        }

        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        int minTxs = sp.getInt("key_filter_min_value_mint_txs");
        int minSenders = sp.getInt("key_filter_min_value_wallets");

        for (InscriptionLiveInfo info : liveInfos) {
            if (info.txs < minTxs || info.senders < minSenders) {
                info.isChecked = false;
            }
        }

        // Only notifies on the main thread. Callers on other threads must refresh the adapter
        // themselves.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            liveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a relative path under the inscription tokens prefix. Live uses latest_records;
     * all-chains trending uses the all entry's chain value as the segment; single-chain trending
     * uses hot with paging, sort and chain query values, for example
     * page=2&page_size=20&sort=tx_volume_u_24h&sort_dir=desc&chain=eth&protocol=erc-20. Minting
     * uses minting_inscriptions for all chains and minting with chain values otherwise. Another
     * tab position leaves the prefix alone.
     */
    public final String buildRequestUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("/v4/inscription_tokens/");

        int chainIndex = chainTabs.getSelectedTabPosition();
        int tabIndex = categoryTabs.getSelectedTabPosition();
        String chainVal = chainNames.get(chainIndex).chain;
        String protoVal = chainNames.get(chainIndex).protocol;
        boolean allChains = chainNames.get(chainIndex).name.equals(activity.getString(R.string.all));

        if (tabIndex == 0) {
            sb.append("latest_records");
        } else if (tabIndex == 1) {
            if (allChains) {
                sb.append(chainVal);
            } else {
                sb.append("hot");
                sb.append("?");
                sb.append("page=").append(trendingPage).append("&");
                sb.append("page_size=").append("20").append("&");
                sb.append("sort=").append(sortField).append("&");
                sb.append("sort_dir=").append(sortDirection).append("&");
                sb.append("chain=").append(chainVal).append("&");
                sb.append("protocol=").append(protoVal);
            }
        } else if (tabIndex == 2) {
            if (allChains) {
                sb.append("minting_inscriptions");
                sb.append("?");
                sb.append("page=").append(mintingPage).append("&");
                sb.append("page_size=").append("20");
            } else {
                sb.append("minting");
                sb.append("?");
                sb.append("page=").append(mintingPage).append("&");
                sb.append("page_size=").append("20").append("&");
                sb.append("chain=").append(chainVal).append("&");
                sb.append("protocol=").append(protoVal);
            }
        }

        return sb.toString();
    }

    /**
     * Inverse of showEmptyView, again scoped to the selected category's section.
     */
    public final void showListView() {
        switch (categoryTabs.getSelectedTabPosition()) {
            case 0:
                liveRecyclerView.setVisibility(View.VISIBLE);
                View rlLive = rootView.findViewById(R.id.rl_live);
                View viewLiveEmpty = rlLive.findViewById(R.id.inscription_empty_view);
                viewLiveEmpty.setVisibility(View.GONE);
                break;
            case 1:
                trendingRecyclerView.setVisibility(View.VISIBLE);
                View rlTrending = rootView.findViewById(R.id.rl_trending);
                View viewTrendingEmpty = rlTrending.findViewById(R.id.inscription_empty_view);
                viewTrendingEmpty.setVisibility(View.GONE);
                break;
            case 2:
                mintingRecyclerView.setVisibility(View.VISIBLE);
                View rlMinting = rootView.findViewById(R.id.rl_minting);
                View viewMintingEmpty = rlMinting.findViewById(R.id.inscription_empty_view);
                viewMintingEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Cycles through null or 0 to ascending, ascending to descending, and descending to 0, then
     * clears the other two columns. All chains are sorted locally because that list is not paged;
     * a single chain reloads page 1 so the server applies sortField and sortDirection.
     */
    public final void toggleVolumeSort() {
        if (sortInfo.volumeSort != null && sortInfo.volumeSort > 0) {
            sortInfo.volumeSort = -1;
            sortField = "tx_volume_u_24h";
            sortDirection = "desc";
        } else if (sortInfo.volumeSort != null && sortInfo.volumeSort < 0) {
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

        boolean isAllChain = chainNames.get(chainTabs.getSelectedTabPosition()).
                name.equals(activity.getString(R.string.all));
        if (isAllChain) {
            sortTrendingData();
        } else {
            trendingPage = 1;
            requestTrendingData(false);
        }
    }

    /**
     * Same three-step cycle and reload rule as toggleVolumeSort, for the price column.
     */
    public final void togglePriceSort() {
        if (sortInfo.priceSort != null && sortInfo.priceSort > 0) {
            sortInfo.priceSort = -1;
            sortField = "current_price_usd";
            sortDirection = "desc";
        } else if (sortInfo.priceSort != null && sortInfo.priceSort < 0) {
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
        boolean isAllChain = chainNames.get(chainTabs.getSelectedTabPosition()).name.equals(activity.getString(R.string.all));
        if (isAllChain) {
            sortTrendingData();
        } else {
            trendingPage = 1;
            requestTrendingData(false);
        }
    }

    /**
     * Same cycle for 24h change; the server is sent price_change, while the local comparator may
     * use price_change_v2 for some brc20 tokens.
     */
    public final void togglePriceChangeSort() {
        if (sortInfo.changeSort != null && sortInfo.changeSort > 0) {
            sortInfo.changeSort = -1;
            sortField = "price_change";
            sortDirection = "desc";
        } else if (sortInfo.changeSort != null && sortInfo.changeSort < 0) {
            sortInfo.changeSort = 0;
            sortField = "";
            sortDirection = "";
        } else {
            sortInfo.changeSort = 1;
            sortField = "price_change";
            sortDirection = "asc";
        }

        sortInfo.volumeSort = null;
        sortInfo.priceSort = null;
        boolean isAllChain = chainNames.get(chainTabs.getSelectedTabPosition()).
                name.equals(activity.getString(R.string.all));
        if (isAllChain) {
            sortTrendingData();
        } else {
            trendingPage = 1;
            requestTrendingData(false);
        }
    }

    /**
     * Both null and 0 map to the default icon; only the sign of other values matters.
     */
    public final int getSortIconRes(Integer sortVal) {
        if (sortVal == null) {
            return R.mipmap.ic_sort_dir_default;
        }

        int iconRes = R.mipmap.ic_sort_dir_default;
        if (sortVal > 0) {
            iconRes = R.mipmap.ic_sort_dir_asc;
        }
        if (sortVal < 0) {
            iconRes = R.mipmap.ic_sort_dir_desc;
        }
        return iconRes;
    }

    /**
     * Exactly one section is shown for positions 0 to 2; the live filter tab row appears only with
     * the live section, and its play/stop icon is refreshed then to match subscriptionState.
     */
    public final void updateSectionVisibility() {
        View liveSection = rootView.findViewById(R.id.rl_live);
        View trendingSection = rootView.findViewById(R.id.rl_trending);
        View mintingSection = rootView.findViewById(R.id.rl_minting);
        View liveTabs = rootView.findViewById(R.id.ll_living_filter_tab_container);

        int tabIndex = categoryTabs.getSelectedTabPosition();
        if (tabIndex == 0) {
            liveSection.setVisibility(View.VISIBLE);
            trendingSection.setVisibility(View.GONE);
            mintingSection.setVisibility(View.GONE);
            liveTabs.setVisibility(View.VISIBLE);
            updateLiveFilterIcon();
        } else if (tabIndex == 1) {
            liveSection.setVisibility(View.GONE);
            trendingSection.setVisibility(View.VISIBLE);
            mintingSection.setVisibility(View.GONE);
            liveTabs.setVisibility(View.GONE);
        } else if (tabIndex == 2) {
            liveSection.setVisibility(View.GONE);
            trendingSection.setVisibility(View.GONE);
            mintingSection.setVisibility(View.VISIBLE);
            liveTabs.setVisibility(View.GONE);
        }
    }

    /**
     * The tabs are added unselected so building them does not fire the listener, which is attached
     * afterwards. The all entry's chain value is a trending path segment rather than a chain, and
     * two entries share "eth" with different protocols. Selection is posted so the listener runs
     * later and triggers the first minting-tab check and request.
     */
    public final void setupChainTabs() {
        chainNames.add(new ChainNameInfo(activity.getString(R.string.all), "hot_inscriptions", ""));
        chainNames.add(new ChainNameInfo("BRC20", "brc20", ""));
        chainNames.add(new ChainNameInfo("BSC", "bsc", ""));
        chainNames.add(new ChainNameInfo("ETH", "eth", "erc-20"));
        chainNames.add(new ChainNameInfo("Core", "core", "core-20"));
        chainNames.add(new ChainNameInfo("Avalanche", "avalanche", ""));
        chainNames.add(new ChainNameInfo("ARC20", "arc20", ""));
        chainNames.add(new ChainNameInfo("Polygon", "polygon", ""));
        chainNames.add(new ChainNameInfo("Pipe", "pipe", ""));
        chainNames.add(new ChainNameInfo("ierc20", "eth", "ierc-20"));
        chainNames.add(new ChainNameInfo("merlin", "merlin", "mrc20"));

        for (ChainNameInfo chainNameInfo : chainNames) {
            chainTabs.addTab(chainTabs.newTab().setText(chainNameInfo.name), false);
        }

        chainTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        chainTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light),
                ContextCompat.getColor(activity, R.color.text_color_primary));

        chainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateMintingTab();
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        chainTabs.post(this::selectFirstChainTab);
    }

    /**
     * Throws if the chain tab row has no first tab.
     */
    public final void selectFirstChainTab() {
        TabLayout.Tab firstTab = chainTabs.getTabAt(0);
        Objects.requireNonNull(firstTab).select();
    }

    /**
     * Adds the minting category tab at position 2 for chains that support it and removes it for
     * the rest, so the position-to-category mapping is kept whenever it exists.
     */
    public final void updateMintingTab() {
        TabLayout.Tab mintingTab = categoryTabs.getTabAt(2);
        int chainPos = chainTabs.getSelectedTabPosition();
        String chainVal = chainNames.get(chainPos).chain;

        if (supportsMinting(chainVal)) {
            if (mintingTab == null) {
                mintingTab = categoryTabs.newTab().setText(activity.getString(R.string.inscription_minting));
                categoryTabs.addTab(mintingTab, 2);
            }
        } else {
            if (mintingTab != null) {
                categoryTabs.removeTab(mintingTab);
            }
        }
    }

    /**
     * An empty value never supports minting; otherwise only pipe, polygon and merlin are excluded,
     * ignoring case, so the all entry's value counts as supported.
     */
    public final boolean supportsMinting(String chainVal) {
        if (TextUtils.isEmpty(chainVal)) {
            return false;
        }

        return !chainVal.equalsIgnoreCase("pipe")
                && !chainVal.equalsIgnoreCase("polygon")
                && !chainVal.equalsIgnoreCase("merlin");
    }

    /**
     * Leaving the live tab unsubscribes the socket; coming back does not resubscribe, which
     * happens only through the first live filter tab. The trending tab is selected once the posted
     * call runs.
     */
    public final void setupCategoryTabs() {
        tabTitles = new String[]{activity.getString(R.string.inscription_live),
                activity.getString(R.string.inscription_trending),
                activity.getString(R.string.inscription_minting)};

        for (String tabTitle : tabTitles) {
            categoryTabs.addTab(categoryTabs.newTab().setText(tabTitle), false);
        }
        categoryTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        categoryTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light),
                ContextCompat.getColor(activity, R.color.colorAccent));
        categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If not on the live tab, unsubscribe socket
                if (categoryTabs.getSelectedTabPosition() != 0) {
                    unsubscribeSocket();
                }
                updateSectionVisibility();
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        categoryTabs.post(this::selectTrendingTab);
    }

    public final void selectTrendingTab() {
        TabLayout.Tab trendingTab = categoryTabs.getTabAt(1);
        Objects.requireNonNull(trendingTab).select();
    }

    /**
     * The first tab is the icon-only play/stop toggle, the others open filter dialogs. Reselecting
     * a tab is handled too, because a filter tab stays selected after its first tap and a second
     * tap would otherwise do nothing.
     */
    public final void setupLiveFilterTabs() {
        filterTitles.add(new Pair<>("", ""));
        filterTitles.add(new Pair<>(activity.getString(R.string.inscription_live_chain), activity.getString(R.string.inscription_live_chain_dlg_title)));
        filterTitles.add(new Pair<>(activity.getString(R.string.inscription_live_mint_txs), activity.getString(R.string.inscription_live_mint_txs_dlg_title)));
        filterTitles.add(new Pair<>(activity.getString(R.string.inscription_live_wallets), activity.getString(R.string.inscription_live_wallets_dlg_title)));

        for (Pair<String, String> filterTitle : filterTitles) {
            View tabView = createFilterItemView(filterTitle.first);
            TabLayout.Tab tab = liveFilterTabs.newTab().setCustomView(tabView);
            liveFilterTabs.addTab(tab, false);
        }

        liveFilterTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFilterDialog(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showFilterDialog(tab.getPosition());
            }
        });
    }

    /**
     * An empty title gives an icon-only view whose icon comes from the saved push flag, defaulting
     * to the play icon; any other title is shown with a down arrow.
     */
    public final View createFilterItemView(String title) {
        View result = LayoutInflater.from(getContext()).inflate(R.layout.layout_inscription_live_filter_item, null, false);
        TextView titleText = result.findViewById(R.id.tv_live_filter_tab_name);
        ImageView iconView = result.findViewById(R.id.iv_live_filter_tab_icon);

        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            boolean isOpen = SharedPreferenceUtils.getInstance(activity)
                    .getBoolean("key_live_message_push_enabled", false);
            iconView.setImageResource(isOpen ? R.mipmap.ic_live_stop : R.mipmap.ic_live_play);
        } else {
            titleText.setText(title);
            iconView.setImageResource(R.mipmap.ic_down_arrow);
        }

        return result;
    }

    /**
     * Every chain starts checked. When a comma-separated selection is saved, each filter is
     * checked only if its key matches one saved key exactly, case included; for a saved "bsc,eth"
     * only those two are checked and "all" is not, so applyLiveFilter decides per chain.
     */
    public final void initChainFilters() {
        chainFilters = new ArrayList<>();
        chainFilters.add(new LiveChainFilterInfo("All", "all", true));
        chainFilters.add(new LiveChainFilterInfo("BSC", "bsc", true));
        chainFilters.add(new LiveChainFilterInfo("ETH", "eth", true));
        chainFilters.add(new LiveChainFilterInfo("Base", "base", true));
        chainFilters.add(new LiveChainFilterInfo("Arbitrum", "arbitrum", true));
        chainFilters.add(new LiveChainFilterInfo("Avalanche", "avalanche", true));
        chainFilters.add(new LiveChainFilterInfo("EOS", "eos", true));
        chainFilters.add(new LiveChainFilterInfo("KCC", "kcc", true));
        chainFilters.add(new LiveChainFilterInfo("opBNB", "opBNB", true));
        chainFilters.add(new LiveChainFilterInfo("Polygon", "polygon", true));
        chainFilters.add(new LiveChainFilterInfo("Shib", "shib", true));
        chainFilters.add(new LiveChainFilterInfo("XDAI", "xdai", true));
        chainFilters.add(new LiveChainFilterInfo("ZKSync", "zksync", true));

        String savedChains = SharedPreferenceUtils.getInstance(activity).getString("key_chain_selections");
        if (!TextUtils.isEmpty(savedChains)) {
            String[] chainKeys = savedChains.split(",");

            for (LiveChainFilterInfo chain : chainFilters) {
                chain.isChecked = false;
                for (String key : chainKeys) {
                    if (chain.chain.equals(key)) {
                        chain.isChecked = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The payload is the topic followed by an empty array; unsubscribeSocket sends the same shape.
     */
    public final void subscribeSocket() {
        WebSocketControl socketControl = WebSocketControl.getInstance();
        socketControl.subscribe(new Object[]{topic, new Object[0]});
        subscriptionState = alternateMode;
    }

    public final void unsubscribeSocket() {
        WebSocketControl socketControl = WebSocketControl.getInstance();
        socketControl.unSubscribe(new Object[]{topic, new Object[0]});
        subscriptionState = defaultMode;
    }

    /**
     * Stops live pushes whenever the fragment pauses, which also resets subscriptionState to
     * unsubscribed.
     */
    @Override
    public void onPause() {
        super.onPause();
        unsubscribeSocket();
    }

    /**
     * Pairs with the listener added at the end of init, so a destroyed view no longer receives
     * socket messages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebSocketControl.getInstance().removeMessageListener(socketCallback);
    }

    /**
     * Reloads the selected category, with trending and minting starting again from page 1.
     */
    public void onRefresh() {
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inscription;
    }

    /**
     * Views and adapters are created before the setup methods because the tab listeners and
     * requests use them. initChainFilters runs in the same pass, before any list filtering, and
     * the listener is registered last.
     */
    @Override
    public void init(Bundle state) {
        chainTabs = rootView.findViewById(R.id.tl_inscription_public_chain);
        categoryTabs = rootView.findViewById(R.id.tl_inscription_category);
        liveFilterTabs = rootView.findViewById(R.id.tl_living_filter_tab);
        priceLabel = rootView.findViewById(R.id.tv_price_label);
        liveRecyclerView = rootView.findViewById(R.id.rv_live);
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        liveAdapter = new InscriptionLiveInfoAdapter(activity, liveInfos);
        liveRecyclerView.setAdapter(liveAdapter);

        trendingRecyclerView = rootView.findViewById(R.id.rv_trending);
        trendingRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        trendingAdapter = new InscriptionTrendingInfoAdapter(activity, trendingInfos);
        trendingRecyclerView.setAdapter(trendingAdapter);

        priceLabel.setText(String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol()));

        // Asks for the next page whenever the last item is fully visible; with 20 items that means
        // position 19. The event fires on every scroll step at the bottom, so
        // loadNextTrendingPage's guards stop duplicate requests.
        trendingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When nothing is fully visible the position is -1, which equals total - 1 for an
                // empty list; childCount > 0 stops that case from paging.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = lm.findLastCompletelyVisibleItemPosition();
                int childCount = lm.getChildCount();
                int total = lm.getItemCount();
                if (childCount > 0 && lastVisible == total - 1) {
                    loadNextTrendingPage();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });

        mintingRecyclerView = rootView.findViewById(R.id.rv_minting);
        mintingRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        mintingAdapter = new InscriptionMintingInfoAdapter(activity, mintingInfos);
        mintingRecyclerView.setAdapter(mintingAdapter);

        rootView.findViewById(R.id.ll_rv_trending_coin_24_vol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVolumeSort();
            }
        });

        rootView.findViewById(R.id.ll_rv_trending_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceSort();
            }
        });

        rootView.findViewById(R.id.ll_rv_trending_24_h_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceChangeSort();
            }
        });

        setupChainTabs();
        setupCategoryTabs();
        setupLiveFilterTabs();
        initChainFilters();
        updateSectionVisibility();
        updateSortIcons();

        WebSocketControl.getInstance().addMessageListener(socketCallback);
    }

    /**
     * Position 0 toggles the socket instead of opening a dialog. Other positions open a bottom,
     * full-width dialog: 1 lists chain filters, 2 and 3 show a slider for a saved minimum. The
     * one-element arrays let the listeners below change values captured from this method.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showFilterDialog(int tabPosition) {
        if (tabPosition == 0) {
            toggleSocketSubscription();
        } else {
            AlertDialog filterAlertDialog;
            final String[] dialogTag = {""};
            final int[] newSeekValue = {-1};
            final int[] mintTxsValue = {0};

            SharedPreferenceUtils spUtils = SharedPreferenceUtils.getInstance(activity);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            filterAlertDialog = builder.create();
            filterAlertDialog.setCanceledOnTouchOutside(true);

            View dialogContentView = LayoutInflater.from(activity).inflate(R.layout.layout_inscription_live_filter_dialog, null);
            TextView dlgTitle = dialogContentView.findViewById(R.id.tv_live_filter_title);
            RelativeLayout chainSelectionContainer = dialogContentView.findViewById(R.id.rl_list_view_container);
            ListView chainListView = dialogContentView.findViewById(R.id.lv_public_chain_selection_list);
            LinearLayout seekBarContainer = dialogContentView.findViewById(R.id.ll_seek_bar_container);
            TextThumbSeekBar seekBar = dialogContentView.findViewById(R.id.sb_live_filter_seek_bar);
            LinearLayout defaultRestoreConfirm = dialogContentView.findViewById(R.id.ll_restore_confirm_container);

            final int thumbWidth = getResources().getDimensionPixelSize(R.dimen.dp_28);
            final int thumbTextSize = getResources().getDimensionPixelSize(R.dimen.dp_12);
            seekBar.setThumbWidth(thumbWidth);
            seekBar.setThumbTextSize(thumbTextSize);

            dlgTitle.setText(filterTitles.get(tabPosition).second);

            switch (tabPosition) {
                case 1:
                    chainSelectionContainer.setVisibility(View.VISIBLE);
                    seekBarContainer.setVisibility(View.GONE);
                    defaultRestoreConfirm.setVisibility(View.GONE);
                    // Receives liveFilterHandler so chain toggles in the list re-run the filter
                    // while the dialog is open.
                    LiveChainFilterAdapter chainAdapter = new LiveChainFilterAdapter(activity, chainFilters, liveFilterHandler);
                    chainListView.setAdapter(chainAdapter);
                    break;
                case 2:
                    chainSelectionContainer.setVisibility(View.GONE);
                    seekBarContainer.setVisibility(View.VISIBLE);
                    // dialogTag names the preference key the slider writes, the same key
                    // applyLiveFilter reads for its minimum.
                    dialogTag[0] = "key_filter_min_value_mint_txs";
                    // The value restoreDefaultFilter writes back, 1 for both slider filters.
                    mintTxsValue[0] = 1;
                    // A missing value falls back to 1, so the slider and newSeekValue start in
                    // agreement.
                    int txsValue = spUtils.getInt("key_filter_min_value_mint_txs", 1);
                    seekBar.setProgress(txsValue);
                    newSeekValue[0] = txsValue;
                    break;
                case 3:
                    chainSelectionContainer.setVisibility(View.GONE);
                    seekBarContainer.setVisibility(View.VISIBLE);
                    dialogTag[0] = "key_filter_min_value_wallets";
                    mintTxsValue[0] = 1;
                    int walletValue = spUtils.getInt("key_filter_min_value_wallets", 1);
                    seekBar.setProgress(walletValue);
                    newSeekValue[0] = walletValue;
                    break;
            }

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    newSeekValue[0] = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Closing saves like confirming, so the slider value is kept either way.
            View closeButton = dialogContentView.findViewById(R.id.iv_live_filter_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFilterAndRefresh(tabPosition, dialogTag[0], newSeekValue[0], filterAlertDialog);
                }
            });

            View restoreButton = dialogContentView.findViewById(R.id.tv_live_filter_restore_default);
            // Restoring writes the default to preferences at once and moves the slider, without
            // closing the dialog.
            restoreButton.setOnClickListener(v -> restoreDefaultFilter(dialogTag, mintTxsValue, seekBar, v));

            View confirmButton = dialogContentView.findViewById(R.id.tv_live_filter_confirm);
            confirmButton.setOnClickListener(v -> confirmFilter(tabPosition, dialogTag, newSeekValue, filterAlertDialog, v));

            filterAlertDialog.setView(dialogContentView);

            // The window exists once the dialog is created, so its layout and animation are set
            // here before show.
            Window dialogWindow = filterAlertDialog.getWindow();
            View decorView = dialogWindow.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);

            WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            // The first element of the screen size becomes the window width, so the dialog spans
            // the screen.
            windowParams.width = HardwareUtils.getScreenSize(activity)[0];

            // A transparent background and zero decor padding leave only the inflated layout
            // visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(windowParams);
            filterAlertDialog.show();
        }
    }

    /**
     * Saves first, then updates and redraws the slider so it shows the stored value.
     */
    public final void applySeekBarValue(String tag, int value, TextThumbSeekBar seek) {
        SharedPreferenceUtils.getInstance(activity).saveInt(tag, value);
        seek.setProgress(value);
        seek.invalidate();
    }

    /**
     * Only the slider filters (2 and 3) write a value here; the chain filter saves nothing and is
     * re-applied from the current chainFilters. The dialog is dismissed after the filter runs.
     */
    public final void saveFilterAndRefresh(int index, String tag, int seekValue, AlertDialog dialog) {
        SharedPreferenceUtils spUtils = SharedPreferenceUtils.getInstance(activity);
        if (index == 2 || index == 3) {
            spUtils.saveInt(tag, seekValue);
        }

        applyLiveFilter();
        dialog.dismiss();
    }

    /**
     * Unpacks the arrays captured in showFilterDialog and restores the default saved for that
     * filter.
     */
    public final void restoreDefaultFilter(String[] tag, int[] mintTxsValue, TextThumbSeekBar seek, View v) {
        applySeekBarValue(tag[0], mintTxsValue[0], seek);
    }

    /**
     * Reads the latest slider value from the shared array at click time, so every slider change
     * before confirming counts.
     */
    public final void confirmFilter(int index, String[] tag, int[] value, AlertDialog dialog, View v) {
        saveFilterAndRefresh(index, tag[0], value[0], dialog);
    }

    /**
     * Flips between subscribed and unsubscribed from subscriptionState, then redraws the play/stop
     * icon to match.
     */
    public final void toggleSocketSubscription() {
        if (subscriptionState == defaultMode) {
            subscribeSocket();
        } else {
            unsubscribeSocket();
        }
        updateLiveFilterIcon();
    }

    /**
     * Needs the custom view made by createFilterItemView for tab 0; throws if the live filter row
     * has no first tab.
     */
    public final void updateLiveFilterIcon() {
        TabLayout.Tab firstTab = liveFilterTabs.getTabAt(0);
        Objects.requireNonNull(firstTab);
        View tabView = firstTab.getCustomView();
        ImageView liveIcon = tabView.findViewById(R.id.iv_live_filter_tab_icon);
        liveIcon.setImageResource(subscriptionState == alternateMode ? R.mipmap.ic_live_stop : R.mipmap.ic_live_play);
    }
}
