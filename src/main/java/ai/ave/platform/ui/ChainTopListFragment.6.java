package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.model.CoinSniperInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.TextThumbSeekBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chain top lists backed by one recycler that switches between token, sniper and treasure
 * adapters. Filter choices are kept in SharedPreferences.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public static final Logger LOG = LoggerFactory.getLogger(ChainTopListFragment.class);
    public int[] commentOptions;
    public String[] classifyLabels;
    public TabLayout tabLayout;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public boolean filterChanged;
    public int tabIndex;
    public int selectedIndex;
    public final int pageSize;
    public final int listOffset;
    public final int lastScrollOffset;
    public final int marginSmall;
    public final int colorAccent;
    public final String hotCategory;
    public final String newCategory;
    public final String gainersCategory;
    public final String losersCategory;
    public final String treasureCategory;
    public final String sniperCategory;
    public final String pumpInCategory;
    public final String pumpOutCategory;
    public final String memeCategory;
    public final String aiCategory;
    public final String pumpInListFields;
    public final String pumpOutListFields;
    public final String allChainsName;
    public final ArrayList filterItemList;
    public final ArrayList pumpFilterItemList;
    public int selectedTabPosition;
    public String category;
    public String categoryFilter;
    public String chainName;
    public int sortIndex;
    public int sortTimeIndex;
    public ChainSelectedOutSideCallback chainSelectedCallback;
    public final String[] sniperKeys;
    public final String[] makersKeys;
    public final String[] smartBuyCountKeys;
    public final String[] dexKeys;
    public final String[] priceChangeKeys;

    public final void loadChainConfig() {
        // Skips the request when the fragment is not attached, since getContext() has no host
        // then.
        if (!isAdded()) return;
        OkHttpClientManager.getInstance().requestByGet(getContext(), "/v4/tokens/app/treasure/config", new HttpResponseCallback<ArrayList<ChainConfigInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Hidden and cleared together, so a skeleton is hidden at most once whichever
                // callback runs first.
                if (ChainTopListFragment.getChainSkeleton(ChainTopListFragment.this) != null) {
                    ChainTopListFragment.getChainSkeleton(ChainTopListFragment.this).hide();
                    ChainTopListFragment.setChainSkeleton(ChainTopListFragment.this, null);
                }
            }

            @Override
            public void onSuccess(ArrayList<ChainConfigInfo> data) {
                int position = 0;
                ChainTopListFragment.getTreasureList(ChainTopListFragment.this).clear();
                ChainTopListFragment.getTreasureList(ChainTopListFragment.this).addAll(data);
                if (ChainTopListFragment.getChainSelectedOutSideCallback(ChainTopListFragment.this) != null) {
                    ChainTopListFragment.getChainSelectedOutSideCallback(ChainTopListFragment.this).onChainSelectedOutSide();
                    // The outside callback runs once and is then cleared, so the next successful
                    // config load falls back to selecting the first chain.
                    ChainTopListFragment.setOutsideSelectCallback(ChainTopListFragment.this, null);
                } else {
                    ChainTopListFragment.setSearchKeyword(ChainTopListFragment.this,
                            ((ChainConfigInfo) ChainTopListFragment.getTreasureList(ChainTopListFragment.this).get(position)).net_name);
                    ChainTopListFragment.updateList(ChainTopListFragment.this);
                }
                if (ChainTopListFragment.getChainSkeleton(ChainTopListFragment.this) != null) {
                    ChainTopListFragment.getChainSkeleton(ChainTopListFragment.this).hide();
                    ChainTopListFragment.setChainSkeleton(ChainTopListFragment.this, null);
                }
            }
        });
    }

    public final void loadPumpList() {
        // Captured before the request so the callback can tell whether the tab changed while the
        // request was in flight.
        String type = category;
        String ch = chainName;
        // The all-chains choice is sent as an empty chain parameter, not as its literal name.
        if (ch.equals("AllChains")) ch = "";
        // A non-empty categoryFilter takes precedence over category. Either way only the first
        // page of 100 items is requested.
        String url = !TextUtils.isEmpty(categoryFilter)
                ? String.format("/v4/tokens/app/treasure/list?chain=%s&category=%s&pageNo=1&pageSize=100", ch, categoryFilter)
                : String.format("/v4/tokens/app/treasure/list?chain=%s&category=%s&pageNo=1&pageSize=100", ch, category);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<CoinOtherInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(ArrayList<CoinOtherInfo> coinOtherInfoList) {
                // The category was captured when the request was sent. The reply is applied only
                // if that type is still selected, so a late reply for a tab the user has left
                // cannot overwrite the current list.
                if (type.equalsIgnoreCase(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this))) {
                    // A null reply keeps the previous tokens, but the list is still loaded
                    // further, sorted, rebound and redrawn.
                    if (coinOtherInfoList != null) {
                        ChainTopListFragment.getTokenList(ChainTopListFragment.this).clear();
                        ChainTopListFragment.getTokenList(ChainTopListFragment.this).addAll(coinOtherInfoList);
                    }
                    ChainTopListFragment.loadMoreData(ChainTopListFragment.this);
                    ChainTopListFragment.triggerSortCoinList(ChainTopListFragment.this);
                    // The recycler is shared by several lists, so the matching adapter is set
                    // again before notifying it.
                    ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this)
                            .setAdapter(ChainTopListFragment.getListAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getListAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                    ChainTopListFragment.triggerPushSubscription(ChainTopListFragment.this);
                }
            }
        });
    }

    public final void loadPumpData() {
        // Pump data is loaded only for solana. On other chains the current list is left as it is.
        if (!chainName.equals("solana")) {
            return;
        }
        String type = category;
        String apiUrl = buildPumpListUrl();
        OkHttpClientManager.getInstance().requestByGet(activity, apiUrl, new HttpResponseCallback<ArrayList<CoinOtherInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(ArrayList<CoinOtherInfo> coinOtherInfoList) {
                if (type.equalsIgnoreCase(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this))) {
                    // Here a null reply also skips loading more and sorting. Only the rebind and
                    // redraw still run.
                    if (coinOtherInfoList != null) {
                        ChainTopListFragment.getTokenList(ChainTopListFragment.this).clear();
                        ChainTopListFragment.getTokenList(ChainTopListFragment.this).addAll(coinOtherInfoList);
                        ChainTopListFragment.loadMoreData(ChainTopListFragment.this);
                        ChainTopListFragment.triggerSortCoinList(ChainTopListFragment.this);
                    }
                    ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this)
                            .setAdapter(ChainTopListFragment.getListAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getListAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                }
            }
        });
    }

    public final void loadSniperData() {
        // Set before the request, so it holds 1 even when the reply fails or is dropped by the tab
        // check.
        selectedIndex = 1;
        String url = buildSniperListUrl(false);
        String type = category;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<CoinSniperInfo>>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(ArrayList<CoinSniperInfo> data) {
                if (type.equalsIgnoreCase(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this))) {
                    ChainTopListFragment.getSniperList(ChainTopListFragment.this).clear();
                    ChainTopListFragment.getSniperList(ChainTopListFragment.this).addAll(data);
                    ChainTopListFragment.triggerPushSubscription(ChainTopListFragment.this);
                    ChainTopListFragment.loadMoreData(ChainTopListFragment.this);
                    ChainTopListFragment.refreshSkeleton(ChainTopListFragment.this);
                    ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this)
                            .setAdapter(ChainTopListFragment.getSniperAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getSniperAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                    // Restores the scroll place the same way as the treasure list, using the same
                    // two stored indices.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this).getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(ChainTopListFragment.getTreasureSortIndex(ChainTopListFragment.this),
                            ChainTopListFragment.getSniperSortIndex(ChainTopListFragment.this));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chain_top_list;
    }

    public final void loadTaoData() {
        tabIndex = 1;
        String url = buildListUrl(false);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<CoinTreasureInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(ArrayList<CoinTreasureInfo> data) {
                // The skeleton is hidden before the tab check, so it goes away even when the reply
                // arrives after the user left the tao tab.
                if (ChainTopListFragment.getTreasureSkeleton(ChainTopListFragment.this) != null) {
                    ChainTopListFragment.getTreasureSkeleton(ChainTopListFragment.this).hide();
                    ChainTopListFragment.setTreasureSkeleton(ChainTopListFragment.this, null);
                }
                // Gated on the literal "tao" type rather than on a category captured at request
                // time.
                if ("tao".equalsIgnoreCase(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this))) {
                    ChainTopListFragment.getFilteredTokenList(ChainTopListFragment.this).clear();
                    ChainTopListFragment.getFilteredTokenList(ChainTopListFragment.this).addAll(data);
                    ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this)
                            .setAdapter(ChainTopListFragment.getTreasureAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getTreasureAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                    // scrollToPositionWithOffset takes an adapter position and a pixel offset from
                    // the top. Both come from the stored indices, so the redrawn list returns to
                    // that place.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) ChainTopListFragment.getHotCoinRecycler(ChainTopListFragment.this).getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(ChainTopListFragment.getTreasureSortIndex(ChainTopListFragment.this),
                            ChainTopListFragment.getSniperSortIndex(ChainTopListFragment.this));
                    ChainTopListFragment.loadMoreData(ChainTopListFragment.this);
                    ChainTopListFragment.refreshTreasureList(ChainTopListFragment.this);
                    ChainTopListFragment.triggerPushSubscription(ChainTopListFragment.this);
                }
            }
        });
    }

    /**
     * Unlike the tab loads, this reply is not checked against the selected type and always goes
     * into the filtered list.
     */
    public final void loadFilteredTreasure(boolean style) {
        String url = buildListUrl(style);
        Log.d("ChainTopList", "淘金请求url：" + url);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<CoinTreasureInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d("ChainTopList", "筛选请求失败，errorMessage = " + errorMessage);
                // 请求失败时不清空列表
            }

            @Override
            public void onSuccess(ArrayList<CoinTreasureInfo> data) {
                // A null reply keeps the current items, but the adapter is still notified.
                if (data != null) {
                    ChainTopListFragment.getFilteredTokenList(ChainTopListFragment.this).clear();
                    ChainTopListFragment.getFilteredTokenList(ChainTopListFragment.this).addAll(data);
                }
                ChainTopListFragment.getTreasureAdapter(ChainTopListFragment.this).notifyDataSetChanged();
            }
        });
    }

    public final void resetDexFilters() {
        Log.d("ChainTopList", "链切换了，重置淘金和开盘榜的Dex过滤项...");
        // Clears both the treasure and the sniper dex selection, so neither keeps a dex chosen on
        // the previous chain.
        SharedPreferenceUtils.getInstance(activity)
                .saveString("key_filter_item_name_user_selected_dex", "");
        SharedPreferenceUtils.getInstance(activity)
                .saveString("key_filter_item_name_user_selected_dex_sniper", "");
    }

    /**
     * Resets one pump filter row to its default. filterView is read only for position 2 and must
     * contain the seek bar.
     */
    public final void resetPumpFilter(int position, View filterView) {
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        // Only "pump_in" selects the inner keys. Every other category writes the outer keys, which
        // have no position 2.
        if (category.equals("pump_in")) {
            switch (position) {
                case 0:
                    pref.saveInt("key_pump_inner_comments_user_selected_index", 0);
                    // The default minimum is the first comment option with 0 as the maximum, so
                    // commentOptions must hold at least one entry.
                    pref.saveLong("key_pump_inner_comments_min", commentOptions[0]);
                    pref.saveLong("key_pump_inner_comments_max", 0);
                    break;
                case 1:
                    pref.saveInt("key_pump_inner_holders_user_selected_index", -1);
                    // Holders reset to no selected index but keep a minimum of 10, not 0.
                    pref.saveLong("key_pump_inner_holders_min", 10);
                    pref.saveLong("key_pump_inner_holders_max", 0);
                    break;
                case 2:
                    pref.saveInt("key_pump_inner_progress", 0);
                    TextThumbSeekBar seekBar = filterView.findViewById(R.id.sb_pump_filter_seek_bar);
                    // Moves the seek bar back to 0 so the control matches the stored progress.
                    seekBar.setProgress(0);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    pref.saveInt("key_pump_outer_comments_user_selected_index", 0);
                    pref.saveLong("key_pump_outer_comments_min", commentOptions[0]);
                    pref.saveLong("key_pump_outer_comments_max", 0);
                    break;
                case 1:
                    pref.saveInt("key_pump_outer_holders_user_selected_index", -1);
                    pref.saveLong("key_pump_outer_holders_min", 10);
                    pref.saveLong("key_pump_outer_holders_max", 0);
                    break;
            }
        }
    }

    public final void resetSniperFilter(int position) {
        // Solana keeps its own holder, pool and rush keys. The 24h choice is shared by all chains.
        final boolean solana = chainName.equalsIgnoreCase("solana");
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        // Position 1 has no case here and is left unchanged.
        switch (position) {
            case 0: // 24h Filter
                pref.saveInt("key_sniper_filter_item_index_user_selected_24h", 3);
                break;
            case 2: // Holders Count
                if (solana) {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_holders_solana", -1);
                    pref.saveLong("key_sniper_holders_min_solana", 0);
                    pref.saveLong("key_sniper_holders_max_solana", 0);
                } else {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_holders", -1);
                    pref.saveLong("key_sniper_holders_min", 0);
                    pref.saveLong("key_sniper_holders_max", 0);
                }
                break;
            case 3: // Pool Size
                if (solana) {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_pool_solana", -1);
                    pref.saveLong("key_sniper_pool_size_min_solana", 0);
                    pref.saveLong("key_sniper_pool_size_max_solana", 0);
                } else {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_pool", -1);
                    pref.saveLong("key_sniper_pool_size_min", 0);
                    pref.saveLong("key_sniper_pool_size_max", 0);
                }
                break;
            case 4: // Rush Time
                if (solana) {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_rush_solana", -1);
                    pref.saveLong("key_sniper_rush_min_solana", 0);
                    pref.saveLong("key_sniper_rush_max_solana", 0);
                } else {
                    pref.saveInt("key_sniper_filter_item_index_user_selected_rush", -1);
                    pref.saveLong("key_sniper_rush_min", 0);
                    pref.saveLong("key_sniper_rush_max", 0);
                }
                break;
        }
    }

    public final void resetFilter(int position) {
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        // Position 1 and positions above 11 write nothing. Numeric bounds reset to -1 and text
        // bounds to an empty string.
        switch (position) {
            case 0: // 开盘时间
                pref.saveInt("key_filter_item_index_user_selected_24h", 7);
                pref.saveString("key_opening_time_min", "");
                pref.saveString("key_opening_time_max", "");
                break;
            case 2: // 排序
                pref.saveInt("key_filter_item_index_user_selected_sort", 0);
                pref.saveInt("key_filter_item_index_user_selected_sort_time", 4);
                break;
            case 3: // 聪明钱
                pref.saveInt("key_filter_item_index_user_selected_smart", 3);
                pref.saveString("key_smart_buy_min", "");
                pref.saveString("key_smart_buy_max", "");
                pref.saveString("key_smart_sell_min", "");
                pref.saveString("key_smart_sell_max", "");
                break;
            case 4: // FDV
                pref.saveInt("key_filter_item_index_user_selected_fdv", -1);
                pref.saveLong("key_min_fdv", -1);
                pref.saveLong("key_max_fdv", -1);
                break;
            case 5: // 持有者数量
                pref.saveInt("key_filter_item_index_user_selected_holder", -1);
                pref.saveLong("key_min_holder", -1);
                pref.saveLong("key_max_holder", -1);
                break;
            case 6: // 高风险代币
            {
                // bsc and eth share one key that resets to true. Every other chain uses a separate
                // key that resets to false.
                String key = (chainName.equals("bsc") || chainName.equals("eth"))
                        ? "key_filter_high_risk_coins_in_bsc_eth"
                        : "key_filter_high_risk_coins_in_other_chain";
                pref.saveBoolean(key, chainName.equals("bsc") || chainName.equals("eth"));
                // Rug and insider rates reset with the high-risk flag, whichever chain is
                // selected.
                pref.saveInt("key_filter_item_rug_rate", 80);
                pref.saveInt("key_filter_item_insider_rate", 60);
                break;
            }
            case 7: // 池子
                // Pool, 24h txs and volume reset to index 0, while FDV, holders, 15m txs and
                // snipers reset to -1.
                pref.saveInt("key_filter_item_index_user_selected_pool", 0);
                pref.saveLong("key_min_pool", -1);
                pref.saveLong("key_max_pool", -1);
                break;
            case 8: // Swap Txs 24H
                pref.saveInt("key_filter_item_index_user_selected_txs_24h", 0);
                pref.saveLong("key_min_txs_24h", -1);
                pref.saveLong("key_max_txs_24h", -1);
                break;
            case 9: // Swap Txs 15m
                pref.saveInt("key_filter_item_index_user_selected_txs_15m", -1);
                pref.saveLong("key_min_txs_15m", -1);
                pref.saveLong("key_max_txs_15m", -1);
                break;
            case 10: // Volume
                pref.saveInt("key_filter_item_index_user_selected_volume", 0);
                pref.saveLong("key_min_volume", -1);
                pref.saveLong("key_max_volume", -1);
                break;
            case 11: // Snipers Count
                pref.saveInt("key_filter_item_index_user_selected_snipers", -1);
                pref.saveLong("key_min_snipers", -1);
                pref.saveLong("key_max_snipers", -1);
                break;
        }
    }

    /**
     * The position numbers must match resetFilter. Positions without a key, such as 1, 2, 3 and 6,
     * store no min or max.
     */
    public final void saveFilterValues(int position, String minValue, String maxValue,
                                   String smartBuyMin, String smartBuyMax, String smartSellMin, String smartSellMax) {
        String minKey = "";
        String maxKey = "";

        switch (position) {
            case 0: // opening time
                minKey = "key_opening_time_min";
                maxKey = "key_opening_time_max";
                break;
            case 4: // FDV
                minKey = "key_min_fdv";
                maxKey = "key_max_fdv";
                break;
            case 5: // holder
                minKey = "key_min_holder";
                maxKey = "key_max_holder";
                break;
            case 7: // pool
                minKey = "key_min_pool";
                maxKey = "key_max_pool";
                break;
            case 8: // txs 24h
                minKey = "key_min_txs_24h";
                maxKey = "key_max_txs_24h";
                break;
            case 9: // txs 15m
                minKey = "key_min_txs_15m";
                maxKey = "key_max_txs_15m";
                break;
            case 10: // volume
                minKey = "key_min_volume";
                maxKey = "key_max_volume";
                break;
            case 11: // snipers
                minKey = "key_min_snipers";
                maxKey = "key_max_snipers";
                break;
        }

        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        if (!TextUtils.isEmpty(minKey) && !TextUtils.isEmpty(maxKey)) {
            // Opening time is kept as text, unlike the other bounds, matching the empty-string
            // default resetFilter writes for it.
            if (position == 0) {
                pref.saveString(minKey, minValue);
                pref.saveString(maxKey, maxValue);
            } else {
                // Empty input is stored as -1, the same unset value resetFilter writes. Any other
                // text must be a plain integer, or Long.parseLong throws NumberFormatException.
                pref.saveLong(minKey, TextUtils.isEmpty(minValue) ? -1 : Long.parseLong(minValue));
                pref.saveLong(maxKey, TextUtils.isEmpty(maxValue) ? -1 : Long.parseLong(maxValue));
            }
        }

        // Smart-money bounds are stored only for position 3. For other positions those four
        // arguments are ignored.
        if (position == 3) {
            pref.saveString("key_smart_buy_min", smartBuyMin);
            pref.saveString("key_smart_buy_max", smartBuyMax);
            pref.saveString("key_smart_sell_min", smartSellMin);
            pref.saveString("key_smart_sell_max", smartSellMax);
        }
    }

    /**
     * Only positions 0 and 1 map to a key. Any other position leaves the key empty, and nothing is
     * saved.
     */
    public final void saveFilterIndex(int position, int index) {
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        String key = "";
        if (category.equals("pump_in")) {
            switch (position) {
                case 0:
                    key = "key_pump_inner_comments_user_selected_index";
                    break;
                case 1:
                    key = "key_pump_inner_holders_user_selected_index";
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    key = "key_pump_outer_comments_user_selected_index";
                    break;
                case 1:
                    key = "key_pump_outer_holders_user_selected_index";
                    break;
            }
        }
        if (!TextUtils.isEmpty(key)) {
            pref.saveInt(key, index);
        }
    }
}
