package ai.ave.platform.ui;

import ai.ave.platform.AppConstant;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.view.StatedRecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public static final Logger LOG = LoggerFactory.getLogger(ChainTopListFragment.class);

    public interface ChainSelectedOutSideCallback{
        void onChainSelectedOutSide();
    }

    public String[] sortLabels;
    public String[] dexSortOptions;
    public String[] holderItems;
    public String[] fdvItems;
    public String[] treasureFilterLabels;
    public String[] sniperFilterLabels;
    public String[] maxLabels;
    public String[] marketCapLabels;
    public String[] visibilityLabels;
    public String[] sniperFilterOptions;
    public String[] fdvFilterNames;
    public String[] categoryLabels;

    public int[] poolValues;
    public int[] txs24hValues;
    public int[] txs15mValues;
    public int[] volumeValues;
    public int[] holderValues;
    public int[] fdvValues;
    public int[] sniperValues;
    public int[] durationMinutes;

    public String[] classifyLabels;
    public int[] classifyLabelIds;
    public String[] filterTitles;
    public int[] commentOptions;

    public View loadingView;
    public ViewGroup chainLayout;
    public ViewGroup treasureLayout;
    public ViewGroup sniperLayout;
    public ViewGroup filterContainerView;
    public TextView titleTextView;

    public ImageView classifySortView;

    //行情列表tab
    public TabLayout chainTabLayout;

    public TabLayout tabLayout;
    public LinearLayout filterChainLayout;
    public TabLayout categoryTabs;
    public TabLayout treasureTabLayout;
    public TabLayout sniperTabLayout;
    public LinearLayout timeFilterLayout;

    public TextView changeSortText;
    public ImageView changeSortImg;

    public ChainSortInfo sortInfo;

    //适配器
    public ChainAdapter chainAdapter;

    public TreasureAdapter treasureAdapter;

    public SniperAdapter sniperAdapter;

    public DexSwapAdapter dexSwapAdapter;

    public TreasureFilterItemAdapter treasureFilterAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter;

    public PumpFilterItemAdapter pumpFilterAdapter;

    public boolean filterChanged;

    public HomeActivity homeActivity;

    /**
     * Both list URLs take chain, then category. They always request page 1 with up to 100 items.
     */
    public final String API_TREASURE_COIN_LIST = "/v4/tokens/app/treasure/list?chain=%s&category=%s&pageNo=1&pageSize=100";
    public final String API_CHAIN_COIN_LIST = "/v4/tokens/app/treasure/listv2?chain=%s&category=%s&pageNo=1&pageSize=100";
    /**
     * Arguments must follow the placeholder order: chain (%s), created_interval (%d), amm (%s),
     * then nine %d values. Those are created_at min/max, holder min/max, liquid min/max,
     * count_rush min/max and the page number. Each %d needs an integral argument such as Integer
     * or Long. Passing a String or a Double makes String.format throw
     * IllegalFormatConversionException. Page size is fixed at 20.
     */
    public final String API_CHAIN_SNIPER_FILTER = "/v4/tokens/app/treasure/list?category=sniper&chain=%s&created_interval=%d&amm=%s&created_at_min=%d&created_at_max=%d&holder_min=%d&holder_max=%d&liquid_min=%d&liquid_max=%d&count_rush_min=%d&count_rush_max=%d&pageNO=%d&pageSize=20";

    public int tabIndex = 1;
    public int selectedIndex = 1;

    public final int defaultSortIndex = 7;
    public final int defaultSortTimeIndex = 3;
    public final int defaultPoolIndex = 3;
    public final int defaultTxs24hIndex = 0;
    public final int defaultTxs15mIndex = 4;
    public final int defaultVolumeIndex = 0;
    public final int defaultHolderIndex = 0;
    /**
     * An index of -1 is outside every array. These defaults must be checked before they are used
     * to read from the matching label or value array, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int defaultFdvIndex = -1;
    public final int defaultSnipersIndex = 0;
    public final int defaultSniperHoldersIndex = -1;
    public final int defaultSniperRushIndex = -1;
    public final int defaultSniperPoolIndex = -1;

    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT = "key_filter_item_index_user_selected_sort";

    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_TIME = "key_filter_item_index_user_selected_sort_time";
    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_POOL = "key_filter_item_index_user_selected_pool";
    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_TXS_24h = "key_filter_item_index_user_selected_txs_24h";
    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_TXS_15m = "key_filter_item_index_user_selected_txs_15m";
    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_VOLUME = "key_filter_item_index_user_selected_volume";


    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_HOLDER = "key_filter_item_index_user_selected_holder";
    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_FDV = "key_filter_item_index_user_selected_fdv";

    public final String KEY_HIGH_RISK_COINS_IN_BSC_ETH = "key_filter_high_risk_coins_in_bsc_eth";
    public final String KEY_HIGH_RISK_COINS_IN_OTHER_CHAINS = "key_filter_high_risk_coins_in_other_chain";

    public final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SNIPERS = "key_filter_item_index_user_selected_snipers";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_24H = "key_sniper_filter_item_index_user_selected_24h";

    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_HOLDERS = "key_sniper_filter_item_index_user_selected_holders";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_RUSH = "key_sniper_filter_item_index_user_selected_rush";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_POOL = "key_sniper_filter_item_index_user_selected_pool";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_SMART = "key_sniper_filter_item_index_user_selected_smart";


    /**
     * Solana has its own keys for the holders, rush and pool sniper filters. This keeps those
     * values separate from the keys used for other chains.
     */
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_HOLDERS_SOLANA = "key_sniper_filter_item_index_user_selected_holders_solana";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_RUSH_SOLANA = "key_sniper_filter_item_index_user_selected_rush_solana";
    public final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_POOL_SOLANA = "key_sniper_filter_item_index_user_selected_pool_solana";

    public final String KEY_MIN_POOL = "key_min_pool";

    public final String KEY_MIN_TXS_24h = "key_min_txs_24h";
    public final String KEY_MIN_TXS_15m = "key_min_txs_15m";
    public final String KEY_MIN_VOLUME = "key_min_volume";

    public final String KEY_MIN_HOLDER = "key_min_holder";
    public final String KEY_MIN_FDV = "key_min_fdv";
    public final String KEY_MIN_SNIPERS = "key_min_snipers";


    public final String KEY_MAX_POOL = "key_max_pool";

    public final String KEY_MAX_TXS_24h = "key_max_txs_24h";
    public final String KEY_MAX_TXS_15m = "key_max_txs_15m";
    public final String KEY_MAX_VOLUME = "key_max_volume";

    public final String KEY_MAX_HOLDER = "key_max_holder";
    public final String KEY_MAX_FDV = "key_max_fdv";
    public final String KEY_MAX_SNIPERS = "key_max_snipers";


    public final String KEY_SMART_BUY_MIN = "key_smart_buy_min";
    public final String KEY_SMART_BUY_MAX = "key_smart_buy_max";
    public final String KEY_SMART_SELL_MIN = "key_smart_sell_min";
    public final String KEY_SMART_SELL_MAX = "key_smart_sell_max";


    public final String KEY_OPENING_TIME_MIN = "key_opening_time_min";
    public final String KEY_OPENING_TIME_MAX = "key_opening_time_max";

    public final String KEY_SMART_BUY_MIN_SNIPER = "key_smart_buy_min_sniper";
    public final String KEY_SMART_BUY_MAX_SNIPER = "key_smart_buy_max_sniper";
    public final String KEY_SMART_SELL_MIN_SNIPER = "key_smart_sell_min_sniper";
    public final String KEY_SMART_SELL_MAX_SNIPER = "key_smart_sell_max_sniper";

    public final String BSC_CHAIN = "bsc";
    public final String ETH_CHAIN = "eth";
    public final String SPLModel = "solana";


    public final int DEFAULT_SORT_TYPE = 4;
    public final int DEFAULT_SORT_TIME = 3;
    public final int KLINE_PAGE_SIZE = 5;

    /**
     * Because these lists are final they cannot be reassigned. The static getters return the live
     * instance, not a copy.
     */
    public final ArrayList coinList = new ArrayList<>();
    public final ArrayList<SwapInfo> dexList = new ArrayList<>();
    /**
     * treasureList, sniperList, chainFilterList and coinList are raw lists, so the compiler does
     * not check what is added to them or what is read back.
     */
    public final ArrayList treasureList = new ArrayList<>();
    public final ArrayList sniperList = new ArrayList<>();
    public final ArrayList chainFilterList = new ArrayList<>();

    public final Map<String, Object> filterValueMap = new HashMap<>();

    public int sniperSortIndex = 0;

    public int pageIndex = 0;

    /**
     * This starts true, so price pushes are handled from the first message until it is cleared.
     */
    public boolean dexFilterApplied = true;

    // Routes price pushes to the handler of the current category
    public final WebSocketControl.SocketMessageCallback socketCallBack = new WebSocketControl.SocketMessageCallback() {
        @Override
        public void onMessage(String type, String msg) {
            // Only "pricev2" pushes are handled, and only while dexFilterApplied is true; every
            // other message type is dropped. The selected chain type picks the handler: "tao" goes
            // to applySortKey, "sniper" goes to applyTag, and any other value, including an
            // unknown one, goes to applyCategory. These comparisons are case-sensitive.
            if (isDexFilterApplied(ChainTopListFragment.this) && type.equals("pricev2")) {
                if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                    applySortKey(ChainTopListFragment.this,msg);
                } else if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                    applyTag(ChainTopListFragment.this,msg);
                }else {
                    applyCategory(ChainTopListFragment.this,msg);
                }
            }
        }

        @Override
        public void onOpen() {
            // This runs on every open, so a reconnect calls triggerPushSubscription again instead
            // of relying on an earlier call.
            triggerPushSubscription(ChainTopListFragment.this);
        }

    };

    public String category = "";
    public String chainName2 = "";
    public String chainName = "";

    public AlertDialog alertDialog = null;

    public SkeletonScreen treasureSkeleton = null;

    public SkeletonScreen chainSkeleton = null;

    public ScheduledExecutorService pollExecutor = null;

    public ScheduledExecutorService refreshExecutor = null;

    public StatedRecyclerView chainListView = null;

    public Drawable normalTabBackground = null;
    public Drawable changedTabBackground = null;

    public Drawable activeTabDrawable = null;
    public Drawable filterSelectedDrawable = null;
    public Drawable changedTabDrawable = null;
    public Drawable defaultTabDrawable = null;

    /**
     * Double-brace initialization creates an anonymous ArrayList subclass that keeps a reference
     * to this fragment for as long as the list lives. The list is public and mutable, so its
     * contents can change after construction.
     */
    public List<String> defaultPlatforms = new ArrayList<String>() {
        {
            add("sunpump");
            add("moonshot");
            add("pump");
            add("fourmeme");
        }
    };

    public int listDisplayManner = 0;

    public int lastScrollOffset = 0;

    public int coinCardHeight = 0;

    public ChainSelectedOutSideCallback chainSelectedCallback = null;

    /**
     * The five window arrays below share one order: 5m, 15m, 1h, 4h, 24h. The same position
     * therefore selects the same window in each array, so reordering one array without the others
     * mixes windows.
     */
    public final String[] sniperKeys = new String[] {
            "target_tx_volume_u_5m",   // 5m
            "target_tx_volume_u_15m",    // 15m
            "target_tx_volume_u_1h",   // 1h
            "target_tx_volume_u_4h",   // 4h
            "target_tx_volume_u_24h"    // 24h
    };

    public final String[] makersKeys = new String[] {
            "makers_5m",
            "makers_15m",
            "makers_1h",
            "makers_4h",
            "makers_24h"
    };
    public final String[] smartBuyCountKeys = new String[] {
            "smart_money_buy_count_5m",
            "smart_money_buy_count_15m",
            "smart_money_buy_count_1h",
            "smart_money_buy_count_4h",
            "smart_money_buy_count_24h"
    };

    /**
     * Keep each key exactly as written. The last entry does not follow the naming pattern of the
     * other four.
     */
    public final String[] dexKeys =new String[] {
            "target_tx_5m_count",
            "target_tx_15m_count",
            "target_tx_1h_count",
            "target_tx_4h_count",
            "target_tx_count_24h"
    };

    public final String[] priceChangeKeys = new String[] {
            "price_change_5m",
            "price_change_15m",
            "price_change_1h",
            "price_change_4h",
            "price_change_24h"
    };

    public ChainTopListFragment() {
    }

    /**
     * These static helpers take the fragment as an explicit argument. Each one only reads a single
     * field or forwards to a single instance method.
     */
    public static ChainSelectedOutSideCallback getChainSelectedCallback(ChainTopListFragment fragment) {
        return fragment.chainSelectedCallback;
    }

    public static void callUpdateFilterState(ChainTopListFragment fragment, boolean z) {
        fragment.updateFilterState(z);
    }

    /**
     * Maps a sort direction to an icon. A positive value gives ascending and a negative value
     * gives descending. Both null and zero fall back to the default icon.
     */
    private int getSortIcon(Integer integer){
        int i = R.mipmap.ic_sort_dir_default;
        if (integer == null) {
            return i;
        }
        if (integer > 0) {
            i = R.mipmap.ic_sort_dir_asc;
        }
        if (integer < 0) {
            i = R.mipmap.ic_sort_dir_desc;
        }
        return i;
    }

    public static String getChainName(ChainTopListFragment fragment) {
        return fragment.chainName;
    }

    public static void callOnChainItemClick(ChainTopListFragment fragment, int i, View view) {
        fragment.onChainItemClick(i, view);
    }

    public static DexSwapAdapter getDexSwapAdapter(ChainTopListFragment fragment) {
        return fragment.dexSwapAdapter;
    }

    public static void callOnTreasureItemClick(ChainTopListFragment fragment, int i) {
        fragment.onTreasureItemClick(i);
    }

    public static ArrayList<SwapInfo> getDexList(ChainTopListFragment fragment) {
        return fragment.dexList;
    }

    public static void callOnSniperItemClick(ChainTopListFragment fragment, int i) {
        fragment.onSniperItemClick(i);
    }

    /**
     * chainTabLayout, chainAdapter and contentView must be set before this runs. The list skeleton
     * shows 12 placeholder rows. It expects lv_hot_coin to be a RecyclerView; otherwise the cast
     * throws ClassCastException.
     */
    private void initSkeletons(){
        chainSkeleton = AveSkeletonUtils.createSkeleton(chainTabLayout,R.layout.layout_skeleton_home_hot_tab,true);
        treasureSkeleton = AveSkeletonUtils.createRecycleViewSkeleton((RecyclerView) contentView.findViewById(R.id.lv_hot_coin),chainAdapter, R.layout.layout_skeleton_market_public_chain_list_item,12,true);
    }

    public static int getSniperSortIndex(ChainTopListFragment fragment) {
        return fragment.sniperSortIndex;
    }

    public static void callOnTreasureFilterSelected(ChainTopListFragment fragment, int i, String s, String s1, String s2,
            String s3, String s4, String s5) {
        fragment.onTreasureFilterSelected(i, s, s1, s2, s3, s4, s5);
    }

    public static int getPageIndex(ChainTopListFragment fragment) {
        return fragment.pageIndex;
    }

    public static void callOnTreasureFilterIndexChanged(ChainTopListFragment fragment, int i, int i1) {
        fragment.onTreasureFilterIndexChanged(i, i1);
    }

    public static StatedRecyclerView getChainListView(ChainTopListFragment fragment) {
        return fragment.chainListView;
    }

    public static void callOnDexSelected(ChainTopListFragment fragment, int i, String s, String s1) {
        fragment.onDexSelected(i, s, s1);
    }

    public static boolean isDexFilterApplied(ChainTopListFragment fragment) {
        return fragment.dexFilterApplied;
    }

    public static void callOnPumpItemClick(ChainTopListFragment fragment, int i) {
        fragment.onPumpItemClick(i);
    }

    /**
     * Rebuilds dexList in place. It is the same object that getDexList returns, so anyone holding
     * that reference sees the new contents. Entry 0 is always the "all pools" item with an empty
     * name, placed ahead of any real swap.
     */
    private void refreshDexList() {
        dexList.clear();

        SwapInfo info = new SwapInfo();
        info.show_name = getString(R.string.treasure_all_pool);
        info.name = "";
        dexList.add(info);

        // "AllChains" must match exactly, while chain entries below are matched ignoring case. For
        // a named chain, only the first matching entry's swaps are added. With no match, the list
        // holds just the "all pools" item.
        if (!chainName.equals("AllChains")) {
            for (CustomChainInfo item : AppConstant.entries) {
                if (item.net_name.equalsIgnoreCase(chainName)) {
                    dexList.addAll(item.swaps);
                    break;
                }
            }
        }
        else {
            // Merging through a HashSet drops swaps that SwapInfo's equals and hashCode treat as
            // the same. The resulting order follows the set's iteration, not the order of
            // AppConstant.entries.
            Set<SwapInfo> set = new HashSet<>();
            for (CustomChainInfo item : AppConstant.entries) {
                set.addAll(item.swaps);
            }
            dexList.addAll(new ArrayList<>(set));
        }

        // The adapter gets the list before any tab title is refreshed. Only "tao" and "sniper"
        // (case ignored) get a title refresh; other categories leave the title as it was.
        dexSwapAdapter.setData(category, dexList, false);

        if ("tao".equalsIgnoreCase(category)) {
            refreshDexTabTitle();
        }
        else if ("sniper".equalsIgnoreCase(category)) {
            refreshSniperTabName();
        }
    }

    public static int getLastScrollOffset(ChainTopListFragment fragment) {
        return fragment.lastScrollOffset;
    }

    public static void callOnSniperFilterIndexChanged(ChainTopListFragment fragment, int i, int i1) {
        fragment.onSniperFilterIndexChanged(i, i1);
    }

    public static ImageView getClassifySortView(ChainTopListFragment fragment) {
        return fragment.classifySortView;
    }

    public static void callOnSniperFilterSelected(ChainTopListFragment fragment, int i, String s, String s1, String s2,
            String s3, String s4, String s5) {
        fragment.onSniperFilterSelected(i, s, s1, s2, s3, s4, s5);
    }

    public static ArrayList getCoinList(ChainTopListFragment fragment) {
        return fragment.coinList;
    }

    public static void callOnPumpFilterIndexChanged(ChainTopListFragment fragment, int i, int i1) {
        fragment.onPumpFilterIndexChanged(i, i1);
    }

    public static SniperAdapter getSniperAdapter(ChainTopListFragment fragment) {
        return fragment.sniperAdapter;
    }

    public static void callRefreshList(ChainTopListFragment fragment) {
        fragment.refreshList();
    }

    public static int getSelectedIndex(ChainTopListFragment fragment) {
        return fragment.selectedIndex;
    }

    public static void callOnChainTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onChainTabSelected(tab);
    }

    public static int getListDisplayManner(ChainTopListFragment fragment) {
        return fragment.listDisplayManner;
    }

    public static void callOnCategoryTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onCategoryTabSelected(tab);
    }

    public static ChainSortInfo getSortInfo(ChainTopListFragment fragment) {
        return fragment.sortInfo;
    }

    public static void callOnSubTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onSubTabSelected(tab);
    }

    public static TabLayout getTabLayout(ChainTopListFragment fragment) {
        return fragment.tabLayout;
    }

    public static void callShowFilterDialog(ChainTopListFragment fragment) {
        fragment.showFilterDialog();
    }

    public static TreasureAdapter getTreasureAdapter(ChainTopListFragment fragment) {
        return fragment.treasureAdapter;
    }

    public static void callShowSniperFilterDialog(ChainTopListFragment fragment) {
        fragment.showSniperFilterDialog();
    }

    public static int getTabIndex(ChainTopListFragment fragment) {
        return fragment.tabIndex;
    }

    public static void callShowPumpFilterDialog(ChainTopListFragment fragment) {
        fragment.showPumpFilterDialog();
    }
}
