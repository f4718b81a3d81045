package ai.ave.platform.ui;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.adapter.PublicChainAdapter;
import ai.ave.platform.chart.util.Utils;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CategoryConfigInfo;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.model.CoinSniperInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.NormalPriceInfo;
import ai.ave.platform.model.SniperPriceInfo;
import ai.ave.platform.model.SubCategoryConfigInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.model.TreasurePriceInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.RecycleGridDivider;
import ai.ave.platform.view.StatedRecyclerView;
import ai.ave.platform.view.TextThumbSeekBar;
import ai.ave.platform.view.ViewExtKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment listing coins for the current category. It re-sorts coinList on the client from the
 * ChainSortInfo flags. The category string decides both which fields the comparator reads and
 * which header sort icons refreshFilterState updates.
 * <p>
 * 链-首页涨幅榜、交易榜、交易金额榜、开盘榜：有按时间选择周期
 * <p>
 * Chain top lists backed by one recycler that switches between token, sniper and treasure
 * adapters. Filter choices are kept in SharedPreferences.
 * <p>
 * Top-list page for one chain. A category tab row has an optional sub-category row beneath it.
 * Column headers toggle sort flags on the shared sort info. The "tao" and "sniper" categories page
 * in more rows as the list is scrolled to its end. A header switches between price and market cap,
 * and a socket listener is registered once setup ends.
 * <p>
 * Home-list fragment that builds the pump and sniper request URLs, shows their filter dialogs and
 * the chain chooser. Both URL builders read their filter values from SharedPreferenceUtils, so
 * anything saved through the dialogs reaches the next request.
 * <p>
 * Top list for one chain. Each tab opens a bottom filter dialog that stores its choices in
 * SharedPreferences and reloads the list.
 * <p>
 * Token list page for one chain or for all chains. It builds the list request from filter choices
 * saved in SharedPreferences and hosts the DEX picker dialog and the sniper notification toggle.
 * <p>
 * Token list for one chain. Each tab opens a bottom filter dialog, and the choices are kept in
 * SharedPreferences under the keys below.
 * <p>
 * Fragment listing a chain's top tokens. Rows are drawn by ChainAdapter in a layout chosen by the
 * selected chain type.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public static final Logger LOG = LoggerFactory.getLogger(ChainTopListFragment.class);

    /**
     * Deferred chain selection, stored by setChainSelectedOutsideCallback while the chain list is
     * still empty.
     */
    public interface ChainSelectedOutSideCallback {
        void onChainSelectedOutSide();
    }

    public String[] sortLabels;
    public String[] dexSortOptions; // 交易时间
    public String[] holderItems; // Holders过滤项名称数组
    public String[] fdvItems; // FDV过滤项名称数组
    public String[] treasureFilterLabels;
    public String[] sniperFilterLabels;
    public String[] maxLabels;
    public String[] marketCapLabels; // Volume24h
    public String[] visibilityLabels;
    public String[] sniperFilterOptions;
    public String[] fdvFilterNames;
    public String[] categoryLabels;

    public int[] poolValues; // PoolSize 的常量值
    public int[] txs24hValues; // Tx24h 的常量值
    public int[] txs15mValues; // Tx15m 的常量值
    public int[] volumeValues; // Volume24h 的常量值
    public int[] holderValues; // Holder 的常量值
    public int[] fdvValues; // FDV 的常量值
    public int[] sniperValues; // 狙击者数值

    // Preset filter values, indexed by the saved filter item index
    public int[] durationMinutes; // 上新时间对应的分钟数，-1 表示全部

    public String[] classifyLabels;
    public int[] classifyLabelIds;
    public String[] filterTitles; // 过滤项分类 Tab 的名称数组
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
    public TabLayout categoryTabs; // first tab
    public TabLayout treasureTabLayout;
    public TabLayout sniperTabLayout;
    public LinearLayout timeFilterLayout;

    public TextView changeSortText;
    public ImageView changeSortImg;

    public ChainSortInfo sortInfo; // 排序字段合集、价格文案

    //适配器
    public ChainAdapter chainAdapter; // 其他榜单的适配器

    public TreasureAdapter treasureAdapter;

    public SniperAdapter sniperAdapter; // 狙击榜的适配器

    public DexSwapAdapter dexSwapAdapter;

    public TreasureFilterItemAdapter treasureFilterAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter; // 狙击榜筛选项适配器

    public PumpFilterItemAdapter pumpFilterAdapter; // Pump 筛选项适配器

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

    public int treasurePageNo = 1;
    public int sniperPageNo = 1;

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
    public final ArrayList coinList = new ArrayList<>(); // 其他榜单
    public final ArrayList<SwapInfo> dexList = new ArrayList<>();
    /**
     * treasureList, sniperList, chainFilterList and coinList are raw lists, so the compiler does
     * not check what is added to them or what is read back.
     */
    public final ArrayList treasureList = new ArrayList<>();
    public final ArrayList sniperList = new ArrayList<>(); // 狙击榜
    public final ArrayList chainFilterList = new ArrayList<>(); // 淘金榜

    public final Map<String, Object> filterValueMap = new HashMap<>();

    public int sniperSortIndex = 0;

    public int pageIndex = 0;

    // True while a next-page request of the tao or sniper list is in flight.
    private boolean nextPageLoading = false;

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
            // to applyPriceUpdates, "sniper" goes to processSniperPriceMessage, and any other
            // value, including an unknown one, goes to processOtherPriceMessage. These comparisons
            // are case-sensitive.
            if (isDexFilterApplied(ChainTopListFragment.this) && type.equals("pricev2")) {
                if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                    applyPriceUpdates(msg);
                } else if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                    processSniperPriceMessage(msg);
                }else {
                    processOtherPriceMessage(msg);
                }
            }
        }

        @Override
        public void onOpen() {
            // This runs on every open, so a reconnect calls subscribePushMessage again instead
            // of relying on an earlier call.
            subscribePushMessage();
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

    public String[] timeLabels;
    public int[] timeRadioIds;
    public ImageView closeIcon; // 价格文案旁的图标
    // UI Components
    public TabLayout tabLayout2;
    public LinearLayout filterContainer2; // filter bar for sub column
    public TabLayout filterTabs;
    public LinearLayout emptyStateLayout;
    public TextView titleText;
    public ImageView switchIcon;
    public String listTypeKey;
    public String chainIdKey;
    public int listOffset;
    public int pageSize;
    public int colorRise;
    public int colorFall;
    public int colorNeutral;
    public int colorAccent;
    public String keySmartMin;
    public String insiderKey;
    public String keyTreasure;
    public String keyTrade;
    public String keyPumpIn;
    public String keyPumpOut;
    public String keyTxCount;
    public String keyMarketCupUsd;
    public String keyHolders;
    public String keyReplyCount;
    public String keyPriceUsd;
    public String keyMarketSort;
    public String keyRateUsd;
    public String keyMarketCup;
    public String keyChange;
    public String keyFilterMin;
    public String keyFilterMax;
    public String defaultSortKey;
    public String bucketKey;
    public String dynamicTagKey;
    public String keyTimestamp;
    public String keyFilterIndex;
    public String categoryFilter;
    public String chainAlias;
    public StatedRecyclerView chainRecyclerView;
    public View extraHeaderView;
    public ViewGroup normalHeaderLayout;
    public ViewGroup listHeaderLayout;
    public ViewGroup sniperHeaderLayout;
    public ViewGroup sniperFilterLayout;
    public TextView priceHeaderText;
    public int[] optionValues;
    public ImageView sortIcon;
    public LinearLayout sniperFilterContainer;
    public TabLayout sniperFilterTabs;
    public TabLayout pumpTabs;
    public TextView volumeHeaderText;
    public ImageView volumeSortIcon;
    public String[] pumpTabTitles;
    public String[] tabTitles;
    public String pageName;
    public int defaultSortMode;
    public int defaultTimeIndex;
    public int marketCapSortMode;
    public int dividerPx;
    public int headerHeightPx;
    public int filterIndexLimit;
    public int spanCount;
    public int cornerRadiusPx;
    public String sortKey;
    public String chainKey;
    public String prefSortIndexKey;
    public String adapterKey;
    public String categoryIndexKey;
    public String highRiskKey;
    public String sortFieldKey;
    public String maxSniperKey;
    private static final String ethChainId = "eth";
    /**
     * Compared against chainName to pick which high-risk key applies and whether the switch
     * defaults to on.
     */
    private static final String bscChainId = "bsc";
    public int riseColor;
    public int animDurationMs;
    public int smallMargin;
    public ArrayList extraCoinList;
    public Map sortInfoMap;
    public int pageOffset;
    public String categoryTitle;
    public String chain;
    public AlertDialog filterDialog;
    public SkeletonScreen skeletonScreen;
    public ScheduledExecutorService taoRefreshExecutor;
    public ScheduledExecutorService sniperRefreshExecutor;
    public Drawable sortDefaultDrawable;
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public List labelKeys;
    public int selectedTabIndex;
    public int sniperFilterIndex;
    public String[] filterKeys;
    public String[] sortKeys;

    public String logTag;
    public Map itemMap;

    public String otherListKey;
    public String sniperListKey;
    public TextView priceLabelText; // 价格/市值表头文案控件
    public ViewGroup filterContainer;
    public ViewGroup rootContainer;

    public String[] listedTimeLabels; // 上新时间
    public String[] poolSizeLabels; // PoolSize 过滤项名称数组
    public String[] txs24hLabels; // Tx24h
    public String[] txs15mLabels; // Tx15m
    public String[] sniperLabels; // 狙击者数过滤项名称数组
    public int[] commentValues; // Pump 评论数值
    public int[] pumpHolderValues; // Pump 持有人数
    public String rushCategory;
    public String devCategory;
    public String sniperCategory;
    public int priceColumnMode;
    public int marginSmall;
    public String hotCategory;
    public String newCategory;
    public String gainersCategory;
    public String losersCategory;
    public String treasureCategory;
    public String pumpInCategory;
    public String pumpOutCategory;
    public String memeCategory;
    public String aiCategory;
    public String pumpInListFields;
    public String pumpOutListFields;
    public String allChainsName;
    public ArrayList filterItemList;
    public ArrayList pumpFilterItemList;
    public int selectedTabPosition;
    public int sortIndex;
    public int sortTimeIndex;
    public ViewGroup changeSortLayout;
    public ViewGroup coinListLayout;
    public TextView emptyStateText;
    public TabLayout categoryTabLayout;
    public ImageView classifySortIcon;
    public String chainTabLayoutKey;
    public String hotCoinRecyclerKey;
    public String treasureAdapterKey;
    public String treasureListKey;
    public String sniperPageKey;
    public String sortIconKey;
    public WebSocketControl.SocketMessageCallback socketCallback;

    /**
     * These strings are preference keys. Renaming one orphans the value users already saved under
     * the old name.
     */
    public static final String KEY_FILTER_24_H = "key_filter_item_index_user_selected_24h";
    public static final String KEY_FILTER_FDV = "key_filter_item_index_user_selected_fdv";
    public static final String KEY_FILTER_HOLDER = "key_filter_item_index_user_selected_holder";
    public static final String KEY_FILTER_SMART = "key_filter_item_index_user_selected_smart";
    public static final String KEY_FILTER_SORT = "key_filter_item_index_user_selected_sort";
    public static final String KEY_FILTER_TRANSACTION_15M = "key_filter_item_index_user_selected_txs_15m";
    public static final String KEY_FILTER_TRANSACTION_24H = "key_filter_item_index_user_selected_txs_24h";
    public static final String KEY_FILTER_VOLUME = "key_filter_item_index_user_selected_volume";
    public static final String KEY_FILTER_POOL = "key_filter_item_index_user_selected_pool";
    public static final String KEY_FILTER_SNIPER = "key_filter_item_index_user_selected_snipers";
    public static final String KEY_PUMP_INNER_PROGRESS = "key_pump_inner_progress";
    public static final String KEY_PUMP_INNER_COMMENT_MIN = "key_pump_inner_comments_min";
    public static final String KEY_PUMP_INNER_COMMENT_MAX = "key_pump_inner_comments_max";
    public static final String KEY_PUMP_INNER_HOLDER_MIN = "key_pump_inner_holders_min";
    public static final String KEY_PUMP_INNER_HOLDER_MAX = "key_pump_inner_holders_max";
    public static final String KEY_PUMP_OUTER_COMMENT_MIN = "key_pump_outer_comments_min";
    public static final String KEY_PUMP_OUTER_COMMENT_MAX = "key_pump_outer_comments_max";
    public static final String KEY_PUMP_OUTER_HOLDER_MIN = "key_pump_outer_holders_min";
    public static final String KEY_PUMP_OUTER_HOLDER_MAX = "key_pump_outer_holders_max";
    public static final String KEY_SNIPER_HOLDERS_MIN = "key_sniper_holders_min";
    public static final String KEY_SNIPER_HOLDERS_MAX = "key_sniper_holders_max";
    public static final String KEY_SNIPER_POOL_SIZE_MIN = "key_sniper_pool_size_min";
    public static final String KEY_SNIPER_POOL_SIZE_MAX = "key_sniper_pool_size_max";
    public static final String KEY_SNIPER_RUSH_MIN = "key_sniper_rush_min";
    public static final String KEY_SNIPER_RUSH_MAX = "key_sniper_rush_max";
    public static final String KEY_SNIPER_HOLDERS_MIN_SOLANA = "key_sniper_holders_min_solana";
    public static final String KEY_SNIPER_HOLDERS_MAX_SOLANA = "key_sniper_holders_max_solana";
    public static final String KEY_SNIPER_POOL_SIZE_MIN_SOLANA = "key_sniper_pool_size_min_solana";
    public static final String KEY_SNIPER_POOL_SIZE_MAX_SOLANA = "key_sniper_pool_size_max_solana";
    public static final String KEY_SNIPER_RUSH_MIN_SOLANA = "key_sniper_rush_min_solana";
    public static final String KEY_SNIPER_RUSH_MAX_SOLANA = "key_sniper_rush_max_solana";
    public TabLayout subCategoryTabLayout;

    public String tag;
    public String source;
    public Map valueMap;
    public String treasureListUrl;
    public String[] filterOptions;
    public int sniperHandlerVersionCode;

    public String paramChain;
    public String paramSort;
    public String paramTime;
    public String paramHolders;
    public String paramHolderCount;
    public String paramSnipers;
    public String paramSniperCount;
    public String paramPoolSize;
    public String paramPoolValue;
    public String paramPage;

    public int chainSpanCount;

    public String[] sortItems;

    public LinearLayout llCategory;
    public ImageView ivClassifySortIcon;
    public PumpFilterItemAdapter mPumpFilterAdapter;
    public int filterIndexUnused;
    public String allChainsKey;
    public String TREASURE_SORT_VALUE;
    public String TREASURE_SORT_CUSTOM_VALUE;
    public ArrayList categoryConfigInfoList;
    public int duration;
    public boolean isRefresh;
    /**
     * These strings are the stored preference keys. Renaming one drops the filter a user already
     * saved under the old key.
     */
    private static final String KEY_FILTER_SNIPERS_MIN = "key_min_snipers";
    private static final String KEY_FILTER_SNIPERS_MAX = "key_max_snipers";
    private static final String KEY_FILTER_SNIPERS_SELECTED = "key_filter_item_index_user_selected_snipers";
    private static final String KEY_FILTER_HOLDER_MIN = "key_min_holder";
    private static final String KEY_FILTER_HOLDER_MAX = "key_max_holder";
    private static final String KEY_FILTER_HOLDER_SELECTED = "key_filter_item_index_user_selected_holder";
    private static final String KEY_FILTER_FDV_MIN = "key_min_fdv";
    private static final String KEY_FILTER_FDV_MAX = "key_max_fdv";
    private static final String KEY_FILTER_FDV_SELECTED = "key_filter_item_index_user_selected_fdv";
    private static final String KEY_FILTER_VOLUME_MIN = "key_min_volume";
    private static final String KEY_FILTER_VOLUME_MAX = "key_max_volume";
    private static final String KEY_FILTER_VOLUME_SELECTED = "key_filter_item_index_user_selected_volume";
    private static final String KEY_FILTER_TXS_24H_MIN = "key_min_txs_24h";
    private static final String KEY_FILTER_TXS_24H_MAX = "key_max_txs_24h";
    private static final String KEY_FILTER_TXS_24H_SELECTED = "key_filter_item_index_user_selected_txs_24h";
    private static final String KEY_FILTER_TXS_15M_MIN = "key_min_txs_15m";
    private static final String KEY_FILTER_TXS_15M_MAX = "key_max_txs_15m";
    private static final String KEY_FILTER_TXS_15M_SELECTED = "key_filter_item_index_user_selected_txs_15m";
    private static final String KEY_FILTER_POOL_MIN = "key_min_pool";
    private static final String KEY_FILTER_POOL_MAX = "key_max_pool";
    private static final String KEY_FILTER_POOL_SELECTED = "key_filter_item_index_user_selected_pool";
    private static final String KEY_FILTER_OPENING_TIME_MIN = "key_opening_time_min";
    private static final String KEY_FILTER_OPENING_TIME_MAX = "key_opening_time_max";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_24H = "key_filter_item_index_user_selected_24h";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SMART = "key_filter_item_index_user_selected_smart";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME = "key_filter_item_index_user_selected_sort_time";
    private static final String KEY_FILTER_ITEM_INSIDER_RATE = "key_filter_item_insider_rate";
    private static final String KEY_FILTER_ITEM_RUG_RATE = "key_filter_item_rug_rate";
    /**
     * The high-risk switch is stored twice: one value shared by bsc and eth, another shared by all
     * other chains.
     */
    private static final String KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH = "key_filter_high_risk_coins_in_bsc_eth";
    private static final String KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN = "key_filter_high_risk_coins_in_other_chain";
    public String[] poolNames;
    public String[] timeNames;
    public String[] applySniperFilter;
    public String smartSellKey;
    public String smartBuyKey;
    public String poolKey;
    public String holderKey;
    public String selectedCategoryKey;

    public String sniperPage;
    public int filterIndex;

    public ChainTopListFragment() {
    }

    /**
     * These static helpers take the fragment as an explicit argument. Each one only reads a single
     * field or forwards to a single instance method.
     */
    public static ChainSelectedOutSideCallback getChainSelectedCallback(ChainTopListFragment fragment) {
        return fragment.chainSelectedCallback;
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

    public static DexSwapAdapter getDexSwapAdapter(ChainTopListFragment fragment) {
        return fragment.dexSwapAdapter;
    }

    public static ArrayList<SwapInfo> getDexList(ChainTopListFragment fragment) {
        return fragment.dexList;
    }

    /**
     * chainTabLayout, chainAdapter and contentView must be set before this runs. The list skeleton
     * shows 12 placeholder rows. It expects lv_hot_coin to be a RecyclerView; otherwise the cast
     * throws ClassCastException.
     */
    private void initSkeletons(){
        chainSkeleton = AveSkeletonUtils.createSkeleton(chainTabLayout,R.layout.layout_skeleton_home_hot_tab,true);
        treasureSkeleton = AveSkeletonUtils.createRecycleViewSkeleton((RecyclerView) rootView.findViewById(R.id.lv_hot_coin),chainAdapter, R.layout.layout_skeleton_market_public_chain_list_item,12,true);
    }

    public static int getSniperSortIndex(ChainTopListFragment fragment) {
        return fragment.sniperSortIndex;
    }

    public static void callOnTreasureFilterSelected(ChainTopListFragment fragment, int i, String s, String s1, String s2,
            String s3, String s4, String s5) {
        fragment.saveFilterValues(i, s, s1, s2, s3, s4, s5);
    }

    public static int getPageIndex(ChainTopListFragment fragment) {
        return fragment.pageIndex;
    }

    public static void callOnTreasureFilterIndexChanged(ChainTopListFragment fragment, int filterIndex, int itemIndex) {
        fragment.saveFilterIndex2(filterIndex, itemIndex);
    }

    public static StatedRecyclerView getChainListView(ChainTopListFragment fragment) {
        return fragment.chainListView;
    }

    public static boolean isDexFilterApplied(ChainTopListFragment fragment) {
        return fragment.dexFilterApplied;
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

    public static void callOnSniperFilterIndexChanged(ChainTopListFragment fragment, int filterIndex, int itemIndex) {
        fragment.saveSniperFilterIndex(filterIndex, itemIndex);
    }

    public static ImageView getClassifySortView(ChainTopListFragment fragment) {
        return fragment.classifySortView;
    }

    public static void callOnSniperFilterSelected(ChainTopListFragment fragment, int filterIndex, String minText, String maxText, String smartBuyMin,
            String smartBuyMax, String smartSellMin, String smartSellMax) {
        fragment.saveSniperRange(filterIndex, minText, maxText, smartBuyMin, smartBuyMax, smartSellMin, smartSellMax);
    }

    public static ArrayList getCoinList(ChainTopListFragment fragment) {
        return fragment.coinList;
    }

    public static void callOnPumpFilterIndexChanged(ChainTopListFragment fragment, int filterIndex, int itemIndex) {
        fragment.saveFilterIndex(filterIndex, itemIndex);
    }

    public static SniperAdapter getSniperAdapter(ChainTopListFragment fragment) {
        return fragment.sniperAdapter;
    }

    public static int getSniperPageNo(ChainTopListFragment fragment) {
        return fragment.sniperPageNo;
    }

    public static int getListDisplayManner(ChainTopListFragment fragment) {
        return fragment.listDisplayManner;
    }

    public static ChainSortInfo getSortInfo(ChainTopListFragment fragment) {
        return fragment.sortInfo;
    }

    public static TabLayout getTabLayout(ChainTopListFragment fragment) {
        return fragment.tabLayout;
    }

    public static void callShowFilterDialog(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.showFilterDialog(tab);
    }

    public static TreasureAdapter getTreasureAdapter(ChainTopListFragment fragment) {
        return fragment.treasureAdapter;
    }

    public static void callShowSniperFilterDialog(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.showFilterDialog(tab);
    }

    public static int getTreasurePageNo(ChainTopListFragment fragment) {
        return fragment.treasurePageNo;
    }

    public static void callShowPumpFilterDialog(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.showPumpFilterDialog(tab);
    }

    /**
     * Sorts coinList in place, then refreshes the header icons and the adapter. If sortInfo is
     * null or every flag is null (isAllNull), the list keeps its current order but the icons and
     * adapter are still refreshed. chainAdapter must be set before this runs.
     */
    private void sortCoinList() {
        if (sortInfo != null && !sortInfo.isAllNull()) {
            Collections.sort(coinList, new Comparator<CoinOtherInfo>() {
                @Override
                public int compare(CoinOtherInfo t1, CoinOtherInfo t2) {
                    // Flags are not combined as tie-breakers. Each non-null flag block below
                    // overwrites volume1, so the last non-null one wins. The order is volume, txs,
                    // marketSort, price, marketCup, change, holders, rush. For example, if both
                    // priceSortFlag and rushFlag are set, only rush_tx_count decides. volume1
                    // starts at 0, so with no usable flag every pair compares equal.
                    double volume1 = 0, volume2 = 0;
                    if (sortInfo.volumeFlag != null) {
                        if (sortInfo.volumeFlag == 0) {
                            // A flag of 0 means ascending by the sort field. Any positive value
                            // sorts ascending by the flag's own metric, and any negative value
                            // sorts descending.
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.volumeFlag > 0) {
                                volume1 = AveAppUtils.checkNullString(t1.tx_volume_u_24h) - AveAppUtils.checkNullString(t2.tx_volume_u_24h);
                            } else {
                                volume1 = AveAppUtils.checkNullString(t2.tx_volume_u_24h) - AveAppUtils.checkNullString(t1.tx_volume_u_24h);
                            }
                        }
                    }
                    // txsFlag only reorders for "tao" (24h tx count) and the pump tabs
                    // (reply_count). In any other category this block leaves volume1 as the
                    // earlier flags set it.
                    if (sortInfo.txsFlag != null) {
                        if (sortInfo.txsFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            // category must be non-null here, because calling equals on it throws
                            // otherwise. The later blocks put the literal first, so a null
                            // category falls through to their last branch.
                            if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                                if (sortInfo.txsFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_count_24h) - AveAppUtils.checkNullString(t2.tx_count_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_count_24h) - AveAppUtils.checkNullString(t1.tx_count_24h);
                                }
                            } else if (getSelectedChainType(ChainTopListFragment.this).equals("pump_in") || getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                                if (sortInfo.txsFlag > 0) {
                                    volume1 = t1.reply_count - t2.reply_count;
                                } else {
                                    volume1 = t2.reply_count - t1.reply_count;
                                }
                            }

                        }
                    }
                    if (sortInfo.marketSortFlag != null) {
                        if (sortInfo.marketSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            // What marketSortFlag sorts by depends on category. It is tx count for
                            // trade, rate for exchange, pool_size for pool and first trade time
                            // for sniper. Every other category uses 24h volume.
                            if ("trade".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_count_24h) - AveAppUtils.checkNullString(t2.tx_count_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_count_24h) - AveAppUtils.checkNullString(t1.tx_count_24h);
                                }
                            } else if ("exchange".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.rate) - AveAppUtils.checkNullString(t2.rate);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.rate) - AveAppUtils.checkNullString(t1.rate);
                                }
                            } else if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.pool_size) - AveAppUtils.checkNullString(t2.pool_size);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.pool_size) - AveAppUtils.checkNullString(t1.pool_size);
                                }
                            } else if ("sniper".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    // With a positive flag, the coin with the earlier
                                    // first_trade_timestamp comes first.
                                    volume1 = t1.first_trade_timestamp - t2.first_trade_timestamp;
                                } else {
                                    volume1 = t2.first_trade_timestamp - t1.first_trade_timestamp;
                                }
                            } else {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_volume_u_24h) - AveAppUtils.checkNullString(t2.tx_volume_u_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_volume_u_24h) - AveAppUtils.checkNullString(t1.tx_volume_u_24h);
                                }
                            }

                        }
                    }
                    if (sortInfo.priceSortFlag != null) {
                        if (sortInfo.priceSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.priceSortFlag > 0) {
                                    volume1 = t1.getPoolPrice() - t2.getPoolPrice();
                                } else {
                                    volume1 = t2.getPoolPrice() - t1.getPoolPrice();
                                }

                            } else {
                                if (sortInfo.priceSortFlag > 0) {
                                    // current_price_usd must parse as a number. Double.parseDouble
                                    // throws on null or non-numeric text, which aborts the whole
                                    // sort.
                                    volume1 = Double.parseDouble(t1.current_price_usd) - Double.parseDouble(t2.current_price_usd);
                                } else {
                                    volume1 = Double.parseDouble(t2.current_price_usd) - Double.parseDouble(t1.current_price_usd);
                                }
                            }
                        }
                    }
                    if (sortInfo.marketCupFlag != null) {
                        if (sortInfo.marketCupFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.marketCupFlag > 0) {
                                volume1 = t1.getTotalMarketCup() - t2.getTotalMarketCup();
                            } else {
                                volume1 = t2.getTotalMarketCup() - t1.getTotalMarketCup();
                            }
                        }
                    }
                    if (sortInfo.changeSortFlag != null) {
                        if (sortInfo.changeSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.changeSortFlag > 0) {
                                // price_change has the same rule: a null or non-numeric value
                                // throws from parseDouble.
                                volume1 = Double.parseDouble(t1.price_change) - Double.parseDouble(t2.price_change);
                            } else {
                                volume1 = Double.parseDouble(t2.price_change) - Double.parseDouble(t1.price_change);
                            }
                        }
                    }

                    if (sortInfo.holdersFlag != null) {
                        if (sortInfo.holdersFlag == 0) {
                            // Unlike the other flags, a holders flag of 0 sorts ascending by
                            // holders, the same as a positive flag. It does not fall back to the
                            // sort field.
                            volume1 = t1.holders - t2.holders;
                        } else {
                            if (sortInfo.holdersFlag > 0) {
                                volume1 = t1.holders - t2.holders;
                            } else {
                                volume1 = t2.holders - t1.holders;
                            }
                        }
                    }

                    if (sortInfo.rushFlag != null) {
                        if (sortInfo.rushFlag == 0) {
                            // rushFlag 0 behaves like a positive flag, ascending by rush_tx_count,
                            // as holdersFlag does.
                            volume1 = t1.rush_tx_count - t2.rush_tx_count;
                        } else {
                            if (sortInfo.rushFlag > 0) {
                                volume1 = t1.rush_tx_count - t2.rush_tx_count;
                            } else {
                                volume1 = t2.rush_tx_count - t1.rush_tx_count;
                            }
                        }
                    }

                    // Maps the double difference to -1, 0 or 1 instead of casting it. A cast would
                    // truncate small gaps: a difference of 0.4 would become 0 and make two
                    // different items compare equal.
                    return volume1 > 0 ? 1 : volume1 == 0 ? 0 : -1;
                }
            });
            // The sorted list must reach the adapter after the icons are updated, so both run on
            // either path.
            refreshFilterState();
            chainAdapter.notifyDataSetChanged();
        } else {
            refreshFilterState();
            chainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Updates the sort-direction icons so they match sortInfo. The views are looked up on every
     * call, so the layout must contain the ids read by the active case. A missing view gives null
     * from findViewById, and the next setImageResource call throws.
     */
    private void refreshFilterState() {
        if (sortInfo == null) return;
        ImageView ivClassifySort = rootView.findViewById(R.id.iv_classify_sort);
        ImageView ivChangeSort = rootView.findViewById(R.id.iv_change_sort);
        ImageView ivSniperSort = rootView.findViewById(R.id.iv_sniper_sort);
        ImageView closeIv = rootView.findViewById(R.id.iv_rush_sort);
        // True when at least one entry of defaultPlatforms passes isListModeStartsWith.
        // defaultPlatforms must be non-null. Only the default case reads this value.
        final boolean isDexList = defaultPlatforms.stream().filter(platform -> isListModeStartsWith(platform)).count() > 0;
        // Switching on a null String throws NullPointerException, so category must be set before
        // sorting or refreshing.
        switch (category) {
            case "tao":
                ImageView ivTreasureChange = rootView.findViewById(R.id.iv_treasure_change_up_down);
                ivTreasureChange.setImageResource(getSortIcon(sortInfo.changeSortFlag));

                ImageView priceSwitchIv = rootView.findViewById(R.id.iv_price_market_cap_switch);
                // Any non-zero lastScrollOffset switches this column header from price to total
                // market cap. Only zero shows the price label and icon.
                int iconResId = lastScrollOffset == 0 ? R.mipmap.ic_price_label : R.mipmap.ic_market_label;
                priceSwitchIv.setImageResource(iconResId);
                TextView tvPriceWithCurrency = rootView.findViewById(R.id.tv_treasure_price_with_currency);
                int textResId = lastScrollOffset == 0 ? R.string.price : R.string.market_chain_total_text;
                tvPriceWithCurrency.setText(getString(textResId));
                break;
            case "sniper":
                ImageView ivUpAndDown = rootView.findViewById(R.id.iv_sniper_change_up_down);
                // On the sniper tab only the change icon reflects sortInfo; the other flags have
                // no icon here.
                ivUpAndDown.setImageResource(getSortIcon(sortInfo.changeSortFlag));
                break;

            case "pump_in":
            case "pump_out":
                ivClassifySort.setImageResource(getSortIcon(sortInfo.volumeFlag));
                // On the pump tabs closeIcon shows txsFlag, which the comparator maps to
                // reply_count.
                closeIcon.setImageResource(getSortIcon(sortInfo.txsFlag));
                ivChangeSort.setImageResource(getSortIcon(sortInfo.changeSortFlag));
                break;

            default:
                ivClassifySort.setImageResource(getSortIcon(sortInfo.marketSortFlag));
                // The icon must follow the column actually shown. For a dex list with the price
                // label hidden it tracks marketCupFlag; otherwise it tracks priceSortFlag. The
                // comparator applies marketCupFlag after priceSortFlag, so if both are set the
                // market cap order wins.
                closeIcon.setImageResource(getSortIcon(isDexList && !sortInfo.isShowPriceLabel ? sortInfo.marketCupFlag : sortInfo.priceSortFlag));
                ivChangeSort.setImageResource(getSortIcon(sortInfo.changeSortFlag));
                ivSniperSort.setImageResource(getSortIcon(sortInfo.holdersFlag));
                // closeIv is the rush column icon and is a different view from the closeIcon
                // field.
                closeIv.setImageResource(getSortIcon(sortInfo.rushFlag));
        }
    }

    // Static accessors used by the inner classes.

    public static SkeletonScreen getChainSkeleton(ChainTopListFragment fragment) {
        return fragment.chainSkeleton;
    }

    public static SkeletonScreen getTreasureSkeleton(ChainTopListFragment fragment) {
        return fragment.treasureSkeleton;
    }

    public static void accessSubscribePushMessage(ChainTopListFragment fragment) {
        fragment.subscribePushMessage();
    }

    public static String getCategoryFilter(ChainTopListFragment fragment) {
        return fragment.categoryFilter;
    }

    public static void setCategory(ChainTopListFragment fragment, String category) {
        fragment.category = category;
    }

    public static void setChainSelectedCallback(ChainTopListFragment fragment, ChainSelectedOutSideCallback callback) {
        fragment.chainSelectedCallback = callback;
    }

    public static void setChainAlias(ChainTopListFragment fragment, String alias) {
        fragment.chainAlias = alias;
    }

    public static void setSniperSortIndex(ChainTopListFragment fragment, int index) {
        fragment.sniperSortIndex = index;
    }

    public static void accessShowFilterDialog(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.showFilterDialog(tab);
    }

    public static void setTreasurePageNo(ChainTopListFragment fragment, int index) {
        fragment.treasurePageNo = index;
    }

    public static void accessUpdateProgressText(ChainTopListFragment fragment, SeekBar bar, TextView view, int progress) {
        fragment.positionSeekBarLabel(bar, view, progress);
    }

    public static void setLastScrollOffset(ChainTopListFragment fragment, int offset) {
        fragment.lastScrollOffset = offset;
    }

    public static void accessResetFilters(ChainTopListFragment fragment) {
        fragment.refreshPumpTabStyles();
    }

    public static void setListDisplayManner(ChainTopListFragment fragment, int manner) {
        fragment.listDisplayManner = manner;
    }

    public static void setChainSkeleton(ChainTopListFragment fragment, SkeletonScreen screen) {
        fragment.chainSkeleton = screen;
    }

    public static void setTreasureSkeleton(ChainTopListFragment fragment, SkeletonScreen screen) {
        fragment.treasureSkeleton = screen;
    }

    public static void setCategoryFilter(ChainTopListFragment fragment, String filter) {
        fragment.categoryFilter = filter;
    }

    public static void accessSortCoinList(ChainTopListFragment fragment) {
        fragment.sortCoinList();
    }

    // Appends "_a" to select the alternate icon when rises are shown in red.
    public static String generateTagIconName(Context context, String tag) {
        // Only tags listed in isSupportRiseFallColorIcon get the suffix. For example, "whale_buy"
        // becomes "whale_buy_a" when rises are red, while any unlisted tag is returned unchanged.
        return AveAppUtils.isRiseRed(context) && isSupportRiseFallColorIcon(tag) ? tag + "_a" : tag;
    }

    public static int accessGetTimeIndex(ChainTopListFragment fragment, int id) {
        return fragment.timeIndexOf(id);
    }

    /**
     * Each int is widened to long before comparing, so the match is exact. A value outside the int
     * range never matches, and an empty array returns false.
     */
    public static boolean isContainsValue(int[] values, long value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive. A null tag returns false because each literal's
     * equals(null) is false.
     */
    public static boolean isSupportRiseFallColorIcon(String tag) {
        return "dev_add_liq".equals(tag) || "dev_remove_liq".equals(tag) || "dev_burn_liq".equals(tag)
                || "dev_sold_out".equals(tag) || "dev_transfer_in".equals(tag) || "dev_transfer_out".equals(tag)
                || "smarter_buy".equals(tag) || "smarter_sell".equals(tag) || "dynamic-hard_dump".equals(tag)
                || "dynamic-huge_pump".equals(tag) || "whale_buy".equals(tag) || "whale_sell".equals(tag)
                || "flag_rug_pull".equals(tag);
    }

    public static Drawable getChangedTabDrawable(ChainTopListFragment fragment) {
        return fragment.changedTabDrawable;
    }

    public static Drawable getChangedTabBackground(ChainTopListFragment fragment) {
        return fragment.changedTabBackground;
    }

    public static Drawable getNormalTabBackground(ChainTopListFragment fragment) {
        return fragment.normalTabBackground;
    }

    public static Drawable getActiveTabDrawable(ChainTopListFragment fragment) {
        return fragment.activeTabDrawable;
    }

    public static Drawable getDefaultTabDrawable(ChainTopListFragment fragment) {
        return fragment.defaultTabDrawable;
    }

    public static Drawable getFilterSelectedDrawable(ChainTopListFragment fragment) {
        return fragment.filterSelectedDrawable;
    }

    /**
     * Returns category, not chainAlias. The comparator and the header icons both key on this
     * value.
     */
    public static String getSelectedChainType(ChainTopListFragment fragment) {
        return fragment.category;
    }

    public static void accessShowMessage(ChainTopListFragment fragment, CharSequence message, int duration) {
        fragment.syncSniperFilterSelection(message, duration);
    }

    /**
     * 恢复最小/最大输入框的已存值，返回与预设值匹配的下标，无匹配时为 -1
     */
    private int restoreRangeInput(EditText minInput, EditText maxInput, String minKey, String maxKey, String indexKey, int defaultIndex, int[] values) {
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        long savedMin = instance.getLong(minKey);
        int index;
        // A stored minimum of -1 counts as "not set". In that case the preset index stored under
        // indexKey, or defaultIndex, decides the text.
        if (savedMin != -1L) {
            minInput.setText(String.valueOf(savedMin));
            // A typed minimum that equals no preset value gives an index of -1.
            index = indexOfValue(savedMin, values);
        } else {
            index = instance.getInt(indexKey, defaultIndex);
            // A negative stored index means no preset is chosen, so the box shows 0.
            if (index >= 0) {
                minInput.setText(String.valueOf(values[index]));
            } else {
                minInput.setText(String.valueOf(0));
            }
        }
        long savedMax = instance.getLong(maxKey);
        // A stored maximum of -1 or 0 leaves the max box unchanged.
        if (savedMax != -1L && savedMax != 0L) {
            maxInput.setText(String.valueOf(savedMax));
        }
        return index;
    }

    /**
     * @return 去除系统预制标记后的标签，再加上动态标记（总数最多 4 个）
     */
    public static ArrayList<String> parseTag(String tags, String dynamicTags) {
        ArrayList<String> list = new ArrayList<>();
        boolean empty = TextUtils.isEmpty(tags);
        int i = 0;
        if (!empty) {
            for (String tag : tags.split(",")) {
                // Matching on "pump" and "moonshot" ignores case, but the "_king" suffix check is
                // case-sensitive.
                if (!tag.equalsIgnoreCase("pump") && !tag.equalsIgnoreCase("moonshot") && !tag.endsWith("_king")) {
                    list.add(tag);
                }
            }
        }
        if (!TextUtils.isEmpty(dynamicTags)) {
            // Brackets, backslashes and double quotes are stripped so a JSON-style array becomes
            // plain comma-separated text. For example, ["dynamic_a","x"] becomes dynamic_a and x.
            String[] parts = dynamicTags.replace("[", "").replace("]", "").replace("\\", "").replace("\"", "").split(",");
            int length = parts.length;
            for (; i < length; i++) {
                String tag = parts[i];
                // The limit of 4 is checked only before each dynamic tag is added. Five plain tags
                // therefore come back as five, with no dynamic tags added.
                if (list.size() >= 4) {
                    return list;
                }
                // Only parts starting with the case-sensitive prefix "dynamic" are kept. Parts are
                // not trimmed, so one with a leading space is dropped.
                if (tag.startsWith("dynamic")) {
                    list.add(tag);
                }
            }
            return list;
        }
        return list;
    }

    public static ImageView getVolumeSortIcon(ChainTopListFragment fragment) {
        return fragment.volumeSortIcon;
    }

    private int indexOfValue(long value, int[] values) {
        if (values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // The int presets widen to long for the comparison. The first match wins, and an
                // empty array gives -1.
                if (values[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static ChainAdapter getChainAdapter(ChainTopListFragment fragment) {
        return fragment.chainAdapter;
    }

    private void requestTokenList() {
        // getString and the view lookups below need an attached fragment; getString throws
        // IllegalStateException when it is not attached.
        if (!isAdded()) {
            return;
        }
        // With no category there is nothing to load, and the headers are left as they were.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // The normal header layout is restored here before the category branches run, so leaving
        // the sniper category does not leave its headers showing.
        listHeaderLayout.setVisibility(View.VISIBLE);
        sniperFilterLayout.setVisibility(View.GONE);
        sniperHeaderLayout.setVisibility(View.GONE);
        normalHeaderLayout.setVisibility(View.VISIBLE);
        extraHeaderView.setVisibility(View.GONE);
        // The price header is rebuilt each time because the sniper and pump branches overwrite its
        // text.
        priceHeaderText.setText(String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol()));
        TextView rateText = (TextView) this.rootView.findViewById(R.id.tv_24_h_up_down);
        TextView timeText = (TextView) this.rootView.findViewById(R.id.tv_time);
        TextView holdersText = (TextView) this.rootView.findViewById(R.id.tv_treasure_holders);
        TextView poolText = (TextView) this.rootView.findViewById(R.id.tv_treasure_pool);
        rateText.setText(getString(R.string.rate_24_up_down));
        ImageView priceLabelIcon = (ImageView) this.rootView.findViewById(R.id.iv_price_label);
        if (!"pump_in".equals(category) && !"pump_out".equals(category)) {
            timeText.setVisibility(View.GONE);
            poolText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            poolText.setVisibility(View.VISIBLE);
        }
        // Sizes go back to 12 on every call because the pump branch below shrinks these headers to
        // 10. Without this reset, switching away from a pump category would keep the small text.
        volumeHeaderText.setTextSize(12.0F);
        priceHeaderText.setTextSize(12.0F);
        rateText.setTextSize(12.0F);
        timeText.setTextSize(12.0F);
        if ("tao".equals(category)) {
            setSortVisibility(View.VISIBLE, View.GONE, View.GONE);
        } else if ("sniper".equals(category)) {
            setSortVisibility(View.GONE, View.VISIBLE, View.GONE);
        } else {
            setSortVisibility(View.GONE, View.GONE, View.VISIBLE);
        }
        if (!"pump_in".equals(category) && !"pump_out".equals(category)) {
            if ("trade".equals(category)) {
                volumeHeaderText.setText(getString(R.string.market_coin_trade_title_text));
                volumeSortIcon.setVisibility(View.VISIBLE);
            } else if ("pool".equals(category)) {
                volumeHeaderText.setText(String.format(getString(R.string.market_coin_pool_title_text), PriceUtil.getCurrencySymbol()));
                volumeSortIcon.setVisibility(View.VISIBLE);
            } else if ("exchange".equals(category)) {
                volumeHeaderText.setText(getString(R.string.market_coin_rate_title_text));
                volumeSortIcon.setVisibility(View.VISIBLE);
            } else if ("sniper".equals(category)) {
                volumeHeaderText.setText(getString(R.string.token_time_text));
                volumeSortIcon.setVisibility(View.VISIBLE);
                sniperFilterLayout.setVisibility(View.VISIBLE);
                sniperHeaderLayout.setVisibility(View.VISIBLE);
                extraHeaderView.setVisibility(View.GONE);
                normalHeaderLayout.setVisibility(View.GONE);
                priceHeaderText.setText(String.format(getString(R.string.price_change_text), PriceUtil.getCurrencySymbol()));
            } else {
                volumeHeaderText.setText(String.format(getString(R.string.market_coin_volume_title_text),
                        PriceUtil.getCurrencySymbol()));
                volumeSortIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // pump_out keeps the pool column visible but with empty header text.
            poolText.setText("pump_in".equals(category) ? getString(R.string.pump_progress) : "");
            volumeHeaderText.setText(String.format(getString(R.string.pump_token_volume), PriceUtil.getCurrencySymbol()));
            volumeHeaderText.setTextSize(10.0F);
            volumeSortIcon.setVisibility(View.VISIBLE);
            priceHeaderText.setText(String.format(getString(R.string.pump_price_reply), PriceUtil.getCurrencySymbol()));
            priceHeaderText.setTextSize(10.0F);
            rateText.setText(getString(R.string.gainers));
            rateText.setTextSize(10.0F);
            timeText.setText(getString(R.string.treasure_time));
            timeText.setTextSize(10.0F);
            timeText.setVisibility(View.VISIBLE);
        }
        // 每个 链-分类 记住各自的排序筛选条件
        String key = chainName + "-" + category;
        // getOrDefault builds a new ChainSortInfo on every call, but only the stored instance is
        // used. Putting it back keeps later edits to sortInfo tied to this chain-category key.
        ChainSortInfo info = sortInfo = (ChainSortInfo) filterValueMap.getOrDefault(key, new ChainSortInfo());
        filterValueMap.put(key, info);
        boolean hasLabel;
        // The price label icon is shown only when at least one label key supports a price label.
        if (defaultPlatforms.stream().filter(labelKey -> isListTypeStartsWith(labelKey)).count() > 0L) {
            hasLabel = true;
        } else {
            hasLabel = false;
        }
        priceLabelIcon.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
        priceLabelIcon.setImageResource(R.mipmap.ic_price_label);
        priceLabelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Toggling the label switches what the price column shows, so the price and
                // market-cap sort flags are cleared. The "price_or_market_cap" payload lets the
                // adapter rebind just that part of each row.
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).isShowPriceLabel = !ChainTopListFragment.getSortInfo(ChainTopListFragment.this).isShowPriceLabel;
                updatePriceLabel(priceLabelIcon, hasLabel);
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                ChainTopListFragment.getChainAdapter(ChainTopListFragment.this)
                        .notifyItemRangeChanged(0, ChainTopListFragment.getChainAdapter(ChainTopListFragment.this).getItemCount(),
                        "price_or_market_cap");
            }
        });
        updatePriceLabel(priceLabelIcon, hasLabel);
        // The saved scroll place restarts at the top before the category-specific load, so a new
        // list opens at its first row.
        sniperSortIndex = 0;
        pageOffset = 0;
        if ("tao".equals(category)) {
            loadTaoData();
        } else if (!"pump_in".equals(category) && !"pump_out".equals(category)) {
            if ("sniper".equals(category)) {
                loadSniperData();
            } else {
                loadPumpList();
            }
        } else {
            loadPumpList();
        }
    }

    private void subscribePushMessage() {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        if ("tao".equals(category)) {
            subscribeTaoPrices();
        } else if ("sniper".equals(category)) {
            subscribeSniperPrices();
        } else {
            subscribeOtherPrices();
        }
    }

    public static ArrayList getSniperList(ChainTopListFragment fragment) {
        return fragment.sniperList;
    }

    public static void accessBindTimeRadioGroup(ChainTopListFragment fragment, RadioGroup group, String s,
            RadioGroup.OnCheckedChangeListener listener) {
        fragment.bindSmartBuyRadioGroup(group, s, listener);
    }

    public static ArrayList getExtraCoinList(ChainTopListFragment fragment) {
        return fragment.extraCoinList;
    }

    public static void accessBindSortRadioGroup(ChainTopListFragment fragment, RadioGroup group, String s,
            RadioGroup.OnCheckedChangeListener listener) {
        fragment.bindSmartSellRadioGroup(group, s, listener);
    }

    public static HomeActivity getHomeActivity(ChainTopListFragment fragment) {
        return fragment.homeActivity;
    }

    public static List getLabelKeys(ChainTopListFragment fragment) {
        return fragment.labelKeys;
    }

    public static void accessLoadPumpList(ChainTopListFragment fragment) {
        fragment.loadPumpList();
    }

    public static void accessLoadSniperList(ChainTopListFragment fragment) {
        fragment.loadSniperList();
    }

    public static AlertDialog getFilterDialog(ChainTopListFragment fragment) {
        return fragment.filterDialog;
    }

    public static void accessRequestTokenList(ChainTopListFragment fragment) {
        fragment.requestTokenList();
    }

    public static int getSniperFilterIndex(ChainTopListFragment fragment) {
        return fragment.sniperFilterIndex;
    }

    public static void accessLoadTaoList(ChainTopListFragment fragment) {
        fragment.loadTaoData();
    }

    public final void stopTaoRefresh() {
        ExecutorService service = taoRefreshExecutor;
        if (service != null) {
            // A shut-down executor rejects new tasks, so the field is cleared and the next start
            // creates a fresh pool.
            service.shutdownNow();
            taoRefreshExecutor = null;
        }
    }

    /**
     * 时间周期按钮 id 转下标：5m、15m、1h、4h、24h，其余为 -1
     */
    public final int timeIndexOf(int checkedId) {
        // For example, the 1h button maps to 2 and the 24h button maps to 4.
        return checkedId == R.id.rb_sort_time_5m ? 0
                : checkedId == R.id.rb_sort_time_15m ? 1
                : checkedId == R.id.rb_sort_time_1h ? 2 : checkedId == R.id.rb_sort_time_4h ? 3 : checkedId == R.id.rb_sort_time_24h ? 4 : -1;
    }

    public final void startSniperRefresh() {
        if (AveCacheData.containConfigInfo(activity) && "1".equals(AveCacheData.globalConfig.ave_app_marketrefresh_switch)) {
            if (sniperRefreshExecutor == null) {
                sniperRefreshExecutor = Executors.newScheduledThreadPool(1);
            }
            // The first run comes 4 seconds after scheduling. Each later run starts 6 seconds
            // after the previous one ends, and it reloads only while the page state equals 1.
            sniperRefreshExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    if (sniperPageNo == 1) {
                        loadSniperData();
                    }
                }
            }, 4L, 6L, TimeUnit.SECONDS);
        } else {
            // If the refresh switch is off or config is missing, any running refresh is shut down
            // instead.
            cancelMarketRefresh();
        }
    }

    public final void buildPumpTabs() {
        // Old tabs are removed first so rebuilding does not stack duplicates. category must be
        // non-null here.
        categoryTabs.removeAllTabs();
        if (category.equals("pump_in")) {
            // Only pump_in gets the third, progress tab; pump_out has two.
            this.pumpTabTitles = new String[]{activity.getString(R.string.pump_tab_text_comments),
                    activity.getString(R.string.brc20_tab_hold_title), activity.getString(R.string.pump_tab_text_progress)};
        } else {
            this.pumpTabTitles = new String[]{activity.getString(R.string.pump_tab_text_comments),
                    activity.getString(R.string.brc20_tab_hold_title)};
        }
        for (String title : this.pumpTabTitles) {
            View view = createPumpTabView(title);
            TabLayout.Tab tab = categoryTabs.newTab().setCustomView(view);
            // Tabs are added unselected, and their styles are refreshed once after all are added.
            categoryTabs.addTab(tab, false);
        }
        refreshPumpTabStyles();
    }

    public final void startTaoRefresh() {
        if (AveCacheData.containConfigInfo(activity) && "1".equals(AveCacheData.globalConfig.ave_app_marketrefresh_switch)) {
            if (taoRefreshExecutor == null) {
                taoRefreshExecutor = Executors.newScheduledThreadPool(1);
            }
            // This uses the same 4-second initial delay, 6-second fixed delay and page-state check
            // as the sniper refresh.
            taoRefreshExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    if (treasurePageNo == 1) {
                        loadTaoData();
                    }
                }
            }, 4L, 6L, TimeUnit.SECONDS);
        } else {
            stopTaoRefresh();
        }
    }

    /**
     * 订阅前 100 个 token 的价格推送：token-chain
     */
    public final void subscribeOtherPrices() {
        // An empty list sends no subscription at all.
        if (coinList.isEmpty()) {
            return;
        }
        // At most the first 100 tokens are subscribed, each as token-chain, with no
        // de-duplication.
        int min = Math.min(coinList.size(), 100);
        List displayList = coinList.subList(0, min);
        ArrayList pairAndChains = new ArrayList<>();
        for (CoinOtherInfo info : (List<CoinOtherInfo>) displayList) {
            pairAndChains.add(info.token + "-" + info.chain);
        }
        Log.d("wxr",
                "\u8ba2\u9605\u699c\u5355\u63a8\u9001-\u5176\u4ed6\u699c\u5355..." + categoryTitle
                + " \u8ba2\u9605\u5217\u8868\u5927\u5c0f: " + pairAndChains.size());
        Object[] args = {"pricev2", pairAndChains};
        WebSocketControl.getInstance().subscribe(args);
    }

    public final void initSniperFilterTabs() {
        sniperFilterContainer = (LinearLayout) rootView.findViewById(R.id.ll_sniper_filter_container);
        (sniperFilterTabs = (TabLayout) rootView.findViewById(R.id.tb_sniper_filter)).setTabMode(2);
        sniperFilterTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light),
                ContextCompat.getColor(activity, R.color.text_color_primary));
        sniperFilterTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current filter tab runs the same handler as a new selection.
                showFilterDialog(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFilterDialog(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
        // Tabs follow the order of the activity's sniper filter options, and each is labelled by
        // the pair's first value.
        for (Pair pair : homeActivity.filterPairs) {
            View view = createFilterTabView((String) pair.first);
            TabLayout.Tab tab = sniperFilterTabs.newTab().setCustomView(view);
            sniperFilterTabs.addTab(tab, false);
        }
    }

    /**
     * 订阅开盘榜前 100 个的价格推送：pair-chain，去重
     */
    public final void subscribeSniperPrices() {
        if (sniperList.isEmpty()) {
            return;
        }
        Log.d("wxr", "\u8ba2\u9605\u699c\u5355\u63a8\u9001-\u5f00\u76d8\u699c...");
        int min = Math.min(sniperList.size(), 100);
        List displayList = sniperList.subList(0, min);
        ArrayList pairAndChains = new ArrayList<>();
        // Each key uses the entry's own chain, so pairs from several chains are sent under
        // their own chains.
        for (int i = 0; i < displayList.size(); i++) {
            String pairKey = ((CoinSniperInfo) displayList.get(i)).pair + "-" + ((CoinSniperInfo) displayList.get(i)).chain;
            // Duplicate pair keys are skipped. The linear contains check stays cheap because there
            // are at most 100 entries.
            if (!pairAndChains.contains(pairKey)) {
                pairAndChains.add(pairKey);
            }
        }
        Object[] args = {"pricev2", pairAndChains};
        WebSocketControl.getInstance().subscribe(args);
    }

    public final void initFilterTabs() {
        // 初始化筛选 Tab 的标题
        filterTitles = new String[]{
                activity.getString(R.string.treasure_filter_type_24h), // 上新时间
                activity.getString(R.string.treasure_all_pool), // 全部池子
                activity.getString(R.string.treasure_filter_type_sort), // 排序方式
                activity.getString(R.string.smarters), // 聪明钱
                activity.getString(R.string.market_chain_total_text),
                activity.getString(R.string.treasure_filter_type_holder), // 持有人数
                activity.getString(R.string.treasure_filter_type_safe),
                activity.getString(R.string.treasure_filter_type_pool), // 池子大小
                activity.getString(R.string.treasure_filter_type_max_txs_24h), // 24小时交易数
                activity.getString(R.string.treasure_filter_type_max_txs_15m), // 15分钟交易数
                activity.getString(R.string.treasure_filter_type_volume), // 成交量
                activity.getString(R.string.treasure_filter_type_snipers)}; // 狙击者
        listedTimeLabels = new String[]{
                activity.getString(R.string.treasure_24h_30_min), // 30分钟内
                activity.getString(R.string.treasure_24h_1_h), // 1小时内
                activity.getString(R.string.treasure_24h_6_h), // 6小时内
                activity.getString(R.string.treasure_24h_12_h), // 12小时内
                activity.getString(R.string.treasure_24h_24_h), // 24小时内
                activity.getString(R.string.treasure_24h_1_week), // 1周内
                activity.getString(R.string.treasure_24h_30_d), // 30天内
                activity.getString(R.string.treasure_24h_all)}; // 全部时间
        dexSortOptions = new String[]{
                activity.getString(R.string.treasure_24h_5_min), // 5分钟内
                activity.getString(R.string.treasure_24h_1_h), // 1小时内
                activity.getString(R.string.treasure_24h_4_h), // 4小时内
                activity.getString(R.string.treasure_24h_24_h)}; // 24小时内
        // Index-aligned with listedTimeLabels: 30 minutes, 1 hour (60), 6 hours (360), 12 hours
        // (720), 24 hours (1440), 1 week (10080), 30 days (43200), and -1 for all time.
        durationMinutes = new int[]{30, 60, 360, 720, 1440, 10080, 43200, -1};
        maxLabels = new String[]{
                activity.getString(R.string.max_volume), // 最大成交量
                activity.getString(R.string.max_wallets), // 最多钱包
                activity.getString(R.string.max_smarter), // 最多聪明钱
                activity.getString(R.string.max_tx), // 最多交易
                activity.getString(R.string.max_change), // 最大涨跌幅
                activity.getString(R.string.max_holders), // 最多持币人
                activity.getString(R.string.max_pool), // 最大池子
                activity.getString(R.string.newest_pool)}; // 最新池子
        // Index-aligned with poolValues, so label i and value i must stay together when either
        // array changes.
        poolSizeLabels = new String[]{
                ">$50", ">$100", ">$500", ">$1,000", ">$10K", ">$50K", ">$100K", ">$250K", ">$500K", ">$1.0M"
        };
        poolValues = new int[]{50, 100, 500, 1000, 10000, 50000, 100000, 250000, 500000, 1000000};
        txs24hLabels = new String[]{
                ">10", ">50", ">100", ">500", ">1000", ">5000", ">10000"
        };
        txs24hValues = new int[]{10, 50, 100, 500, 1000, 5000, 10000};
        txs15mLabels = new String[]{
                ">10", ">50", ">100", ">500", ">1000", ">5000", ">10000"
        };
        txs15mValues = new int[]{10, 50, 100, 500, 1000, 5000, 10000};
        // Index-aligned with volumeValues despite the field name.
        marketCapLabels = new String[]{">$20", ">$1K", ">$10K", ">$100K", ">$1M", ">$10M", ">$100M"};
        volumeValues = new int[]{20, 1000, 10000, 100000, 1000000, 10000000, 100000000};
        holderItems = new String[]{">100", ">1,000", ">5,000", ">10K"};
        holderValues = new int[]{100, 1000, 5000, 10000};
        fdvItems = new String[]{"≥ $100K", "≥ $250K", "≥ $500K",
                "≥ $1.00M", "≥ $10M", "≥ $100M", "≥ $1B"};
        // The largest value, 1,000,000,000, still fits in an int.
        fdvValues = new int[]{100000, 250000, 500000, 1000000, 10000000, 100000000, 1000000000};
        // Index-aligned with sniperValues; the first option, 0, keeps every row with at least one
        // sniper.
        sniperLabels = new String[]{">0", ">10", ">50"};
        sniperValues = new int[]{0, 10, 50};

        // 创建 Tab 布局
        tabLayout = rootView.findViewById(R.id.tb_treasure_filter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));

        // 为 Tab 布局设置监听器，选中与重复选中都交给筛选处理
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFilterForTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            // Reselecting the same tab runs the same handler as a first selection, so tapping an
            // already selected filter tab still opens its options.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showFilterForTab(tab);
            }
        });

        // 为 TabLayout 动态添加所有筛选 Tab
        for (String filterTitle : filterTitles) {
            View createdTabView = createTreasureTabView(filterTitle);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(createdTabView);
            // Tabs are added unselected so building the list does not fire the selection listener.
            tabLayout.addTab(tab, false);
        }
    }

    /** 订阅淘金榜前 100 个交易对的价格推送 */
    public final void subscribeTaoPrices() {
        if (chainFilterList.isEmpty()) {
            return;
        }
        Log.d("wxr", "订阅榜单推送-淘金榜...");
        // Subscribes to at most the first 100 rows, for example 100 of a 250-row list, and fewer
        // when the list is shorter.
        int cnt = Math.min(chainFilterList.size(), 100);
        List topRows = chainFilterList.subList(0, cnt);
        ArrayList pairKeys = new ArrayList();
        for (int i = 0; i < topRows.size(); i++) {
            CoinTreasureInfo info = (CoinTreasureInfo) topRows.get(i);
            // Each key is "pair-chain", and duplicates are dropped so one pair on one chain is
            // subscribed only once.
            String element = info.pair + "-" + info.chain;
            if (!pairKeys.contains(element)) {
                pairKeys.add(element);
            }
        }
        Object[] params = {"pricev2", pairKeys};
        WebSocketControl.getInstance().subscribe(params);
    }

    /** 是否为全部链或 solana 链 */
    public final boolean isAllChain(String chain) {
        // "solana" is grouped with the all-chains case.
        return "AllChains".equals(chain) || "solana".equals(chain);
    }

    /**
     * Stamps each row of the active list with its current position so a later sort with a change
     * flag of 0 can restore this order. "tao" uses the treasure list, "sniper" the sniper list,
     * and every other category the other-list.
     */
    public final void assignSortIndex() {
        if (category.equals("tao")) {
            int size = chainFilterList.size();
            for (int i = 0; i < size; i++) {
                CoinTreasureInfo info = (CoinTreasureInfo) chainFilterList.get(i);
                info.sort = i;
            }
            return;
        }
        if (category.equals("sniper")) {
            int size = sniperList.size();
            for (int i = 0; i < size; i++) {
                CoinSniperInfo sniperCoinInfo = (CoinSniperInfo) sniperList.get(i);
                sniperCoinInfo.sort = i;
            }
            return;
        }
        int size = coinList.size();
        for (int i = 0; i < size; i++) {
            CoinOtherInfo otherCoinInfo = (CoinOtherInfo) coinList.get(i);
            otherCoinInfo.sort = i;
        }
    }

    public final void notifyChainItemChanged(int index) {
        chainAdapter.notifyItemChanged(index, "update_price_and_change");
    }

    public final void notifySniperItemChanged(int index) {
        sniperAdapter.notifyItemChanged(index, "update_price_and_change");
    }

    /**
     * Pump categories always show the icon and use 10sp text. Other categories use 12sp and hide
     * the icon only when show is true and the price label is active. The format receives the
     * current currency symbol.
     */
    public final void updatePriceLabel(ImageView imageView, boolean show) {
        if ("pump_in".equals(category) || "pump_out".equals(category)) {
            int priceRes = sortInfo.isShowPriceLabel ? R.string.pump_price_reply : R.string.pump_market_price_reply;
            priceLabelText.setText(String.format(getString(priceRes), PriceUtil.getCurrencySymbol()));
            priceLabelText.setTextSize(10);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            int priceRes = sortInfo.isShowPriceLabel ? R.string.price_with_unit : R.string.market_chain_value_text;
            priceLabelText.setText(String.format(getString(priceRes), PriceUtil.getCurrencySymbol()));
            priceLabelText.setTextSize(12);
            if (!show || !sortInfo.isShowPriceLabel) {
                closeIcon.setVisibility(View.VISIBLE);
            } else {
                closeIcon.setVisibility(View.GONE);
            }
        }
        imageView.setImageResource(sortInfo.isShowPriceLabel ? R.mipmap.ic_price_label : R.mipmap.ic_market_label);
    }

    public final boolean isListModeStartsWith(String prefix) {
        return category.startsWith(prefix);
    }

    /** 处理 Pump 筛选项的选中 */
    public final void applyPumpFilterSelection(int tabIndex, View container, int itemIndex, String[] list) {
        // itemIndex must be a valid index into commentOptions for tab 0 and into classifyLabelIds
        // for tab 1. Other tab indexes only move the highlighted item.
        pumpFilterAdapter.setSelectedIndex(itemIndex);
        pumpFilterAdapter.notifyDataSetChanged();
        TextView minEditText = (EditText) container.findViewById(R.id.et_pump_filter_dialog_min);
        EditText maxEditText = container.findViewById(R.id.et_pump_filter_dialog_max);
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);

        if (category.equals("pump_in")) {
            switch (tabIndex) {
                case 0:
                    int filterMinValue = commentOptions[itemIndex];
                    minEditText.setText(String.valueOf(filterMinValue));
                    // Inner and outer pump lists keep separate saved minimums, and
                    // refreshPumpTabStyles reads the same keys.
                    pref.saveLong("key_pump_inner_comments_min", filterMinValue);
                    break;

                case 1:
                    int minHolderValue = classifyLabelIds[itemIndex];
                    minEditText.setText(String.valueOf(minHolderValue));
                    pref.saveLong("key_pump_inner_holders_min", minHolderValue);
                    break;
            }
        } else {
            switch (tabIndex) {
                case 0:
                    int filterMinValue = commentOptions[itemIndex];
                    minEditText.setText(String.valueOf(filterMinValue));
                    pref.saveLong("key_pump_outer_comments_min", filterMinValue);
                    break;

                case 1:
                    int minHolderValue = classifyLabelIds[itemIndex];
                    minEditText.setText(String.valueOf(minHolderValue));
                    pref.saveLong("key_pump_outer_holders_min", minHolderValue);
                    break;
            }
        }
    }

    public final boolean isListTypeStartsWith(String prefix) {
        return category.startsWith(prefix);
    }

    /** 按用户是否改过筛选条件，刷新 Pump Tab 的背景和文字颜色 */
    public final void refreshPumpTabStyles() {
        int normalTextColor = ContextCompat.getColor(activity, R.color.text_color_primary);
        int highlightTextColor = ContextCompat.getColor(activity, R.color.colorAccent);
        Drawable normalBg = activity.getDrawable(R.drawable.shape_treasure_tab_background_normal);
        Drawable highlightBg = activity.getDrawable(R.drawable.shape_treasure_tab_background_changed);

        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        for (int i = 0; i < categoryTabs.getTabCount(); i++) {
            boolean isCustomized = false;
            // Tab 0 counts as changed when a non-default item is chosen, when the saved minimum is
            // not one of the preset comment values, or when any maximum is set. The defaults are
            // item 0, a minimum of 10 and a maximum of 0.
            if (i == 0) {
                if (category.equals("pump_in")) {
                    int selectedIndex = sp.getInt("key_pump_inner_comments_user_selected_index", 0);
                    long minComments = sp.getLong("key_pump_inner_comments_min", 10);
                    long maxComments = sp.getLong("key_pump_inner_comments_max", 0);
                    boolean isFiltered = (selectedIndex != 0) || !isContainsValue(commentOptions, minComments) || (maxComments != 0);
                    isCustomized = isFiltered;
                } else {
                    int selectedIndex = sp.getInt("key_pump_outer_comments_user_selected_index", 0);
                    long minComments = sp.getLong("key_pump_outer_comments_min", 10);
                    long maxComments = sp.getLong("key_pump_outer_comments_max", 0);
                    boolean isFiltered = (selectedIndex != 0) || !isContainsValue(commentOptions, minComments) || (maxComments != 0);
                    isCustomized = isFiltered;
                }
            } else if (i == 1) {
                if (category.equals("pump_in")) {
                    int selectedIndex = sp.getInt("key_pump_inner_holders_user_selected_index", -1);
                    long minHolders = sp.getLong("key_pump_inner_holders_min", 10);
                    long maxHolders = sp.getLong("key_pump_inner_holders_max", 0);
                    boolean isFiltered = (selectedIndex != -1) || (minHolders != 10 && !isContainsValue(classifyLabelIds, minHolders)) || (maxHolders != 0);
                    isCustomized = isFiltered;
                } else {
                    int selectedIndex = sp.getInt("key_pump_outer_holders_user_selected_index", -1);
                    long minHolders = sp.getLong("key_pump_outer_holders_min", 10);
                    long maxHolders = sp.getLong("key_pump_outer_holders_max", 0);
                    boolean isFiltered = (selectedIndex != -1) || (minHolders != 10 && !isContainsValue(classifyLabelIds, minHolders)) || (maxHolders != 0);
                    isCustomized = isFiltered;
                }
            } else if (i == 2) {
                // Tab 2 is highlighted when the saved progress is non-zero. Tabs beyond index 2
                // always use the normal style.
                isCustomized = sp.getInt("key_pump_inner_progress", 0) != 0;
            }

            TabLayout.Tab tab = categoryTabs.getTabAt(i);
            View customView = tab.getCustomView();
            TextView nameText = customView.findViewById(R.id.tv_pump_display_manner_name);
            RelativeLayout tabContainer = customView.findViewById(R.id.rl_pump_tab_item);

            tabContainer.setBackground(isCustomized ? highlightBg : normalBg);
            nameText.setTextColor(isCustomized ? highlightTextColor : normalTextColor);
        }
    }

    public final void dismissAndSelectChain(ZonesFragment.OnChainSelectedOutSide side,
                                            String code,
                                            int index) {
        // The chain selection is applied before the dialog is dismissed.
        this.onChainSelected(code, index, side);
        this.alertDialog.dismiss();
    }

    /** 把进度文案移动到 SeekBar 滑块上方 */
    public final void positionSeekBarLabel(SeekBar seekBar,
                                           TextView label,
                                           int progress) {
        int[] array = new int[2];
        seekBar.getLocationOnScreen(array);
        int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // The track width excludes padding. For example, a 200px track at progress 50 of max 100
        // puts the thumb centre 100px past the left padding.
        int posX = (int) ((float) width * ((float) progress / (float) seekBar.getMax())) + seekBar.getPaddingLeft();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) label.getLayoutParams();
        // The label is centred on the thumb by subtracting half its width and shifted by the bar's
        // on-screen x position.
        layoutParams.leftMargin = posX - label.getWidth() / 2 + array[0];
        layoutParams.topMargin = AveDimenUtils.dp2px(this.getContext(), 4.0F);
        label.setLayoutParams(layoutParams);
        label.setText(String.valueOf(progress) + "%");
        label.setVisibility(View.VISIBLE);
    }

    /** 加载狙击榜数据并追加到列表 */
    public final void loadSniperList() {
        String listUrl = this.buildSniperListUrl(true);
        nextPageLoading = true;
        OkHttpClientManager.getInstance().requestByGet(activity, listUrl, new HttpResponseCallback<ArrayList<CoinSniperInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinSniperInfo> list) {
                nextPageLoading = false;
                // An empty or null page leaves the sniper list and adapter untouched.
                if (list != null && !list.isEmpty()) {
                    sniperList.addAll(list);
                    getSniperAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                nextPageLoading = false;
                sniperPageNo--;
            }
        });
    }

    public final void sortSniperList() {
        // When there is no sort info, or every sort field is null, the list is left in its current
        // order and only the filter state and rows are refreshed.
        if (sortInfo == null || sortInfo.isAllNull()) {
            this.refreshFilterState();
            sniperAdapter.notifyDataSetChanged();
            return;
        }
        Collections.sort(this.sniperList, new Comparator<CoinSniperInfo>() {
            @Override
            public int compare(CoinSniperInfo param1, CoinSniperInfo param2) {
                double comparison = 0.0;
                // With no change flag every pair compares equal, and because Collections.sort is
                // stable the list keeps its current order.
                if (sortInfo.changeSortFlag != null) {
                    // 涨幅排序标记为 0 时，按原始顺序 sort 排序
                    if (sortInfo.changeSortFlag == 0) {
                        comparison = param1.sort - param2.sort;
                    } else {
                        // A positive flag sorts by price_change ascending and a negative one
                        // descending; a flag of 0 falls back to the index stored by
                        // assignSortIndex.
                        comparison = sortInfo.changeSortFlag > 0 ? param1.price_change - param2.price_change : param2.price_change - param1.price_change;
                    }
                }
                // The double difference is reduced to its sign rather than cast to int, so a
                // change gap such as 0.3 still orders as 1 instead of truncating to 0 and counting
                // as equal.
                return comparison > (double) 0 ? 1 : comparison == (double) 0 ? 0 : -1;
            }
        });

        this.refreshFilterState();
        sniperAdapter.notifyDataSetChanged();
    }

    /**
     * 加载淘金榜数据并追加到列表
     */
    public final void loadTreasureList() {
        String listUrl = this.buildListUrl(true);
        nextPageLoading = true;
        OkHttpClientManager.getInstance().requestByGet(this.activity, listUrl, new HttpResponseCallback<ArrayList<CoinTreasureInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinTreasureInfo> list) {
                nextPageLoading = false;
                // Unlike the sniper load, an empty page still notifies the adapter; only null is
                // skipped.
                if (list != null) {
                    chainFilterList.addAll(list);
                    getTreasureAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                nextPageLoading = false;
                treasurePageNo--;
            }
        });
    }

    /** 刷新狙击榜 DEX Tab 的名称 */
    public final void refreshSniperTabName() {
        // Nothing is changed while the DEX list is empty, so the tab keeps its previous title.
        if (!dexList.isEmpty()) {
            View customView = sniperFilterTabs.getTabAt(1).getCustomView();
            TextView titleText = customView.findViewById(R.id.tv_sniper_display_manner_name);
            String dexName = SharedPreferenceUtils.getInstance(activity).getString("key_filter_item_name_user_selected_dex_sniper");
            for (SwapInfo swapInfo : dexList) {
                // The saved DEX name is swapped for its display name. If no DEX matches, the saved
                // name is shown as it is.
                if (swapInfo.name.equals(dexName)) {
                    dexName = swapInfo.show_name;
                    break;
                }
            }
            // 未选择交易所时显示全部池子
            if (TextUtils.isEmpty(dexName)) {
                dexName = getString(R.string.treasure_all_pool);
            }
            titleText.setText(dexName);
        }
    }

    // 价格更新处理
    /** 处理其他榜单的 WebSocket 推送消息并刷新对应行 */
    public final void processOtherPriceMessage(String message) {
        Log.d("wxr", "处理-其他榜单-推送消息..." + message);
        List list = JSON.parseArray(JSON.parseObject(message).getString("prices"), NormalPriceInfo.class);

        for (int i = 0; i < list.size(); i++) {
            NormalPriceInfo info = (NormalPriceInfo) list.get(i);
            for (int j = 0; j < coinList.size(); j++) {
                CoinOtherInfo coin = (CoinOtherInfo) coinList.get(j);
                // Only the first row with the same token on the same chain is updated for each
                // pushed price. Prices are stored on the row as strings.
                if (!info.token.equals(coin.token) || !info.chain.equals(coin.chain)) {
                    continue;
                }
                coin.current_price_usd = String.valueOf(info.uprice);
                coin.price_change = String.valueOf(info.price_change);
                int index = j;
                // Row refreshes are posted to the UI thread because the adapter may only be
                // touched there.
                activity.runOnUiThread(() -> notifyChainItemChanged(index));
                break;
            }
        }
    }

    /** 处理狙击榜筛选项的选中 */
    public final void applySniperFilterSelection(int tabIndex,
                                                 View container,
                                                 int itemIndex,
                                                 String[] list) {
        sniperFilterAdapter.setSelectedIndex(itemIndex);
        sniperFilterAdapter.notifyDataSetChanged();

        TextView minEditText = (EditText) container.findViewById(R.id.et_sniper_filter_dialog_min);
        EditText maxEditText = container.findViewById(R.id.et_sniper_filter_dialog_max);
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);
        HomeActivity homeActivity = ((AveDexApplication) getActivity().getApplication()).homeActivity;
        switch (tabIndex) {
            // Tabs 2 to 4 read their preset minimums from arrays held by the home activity and
            // save the chosen index, not the value. Tabs 0 and 1 only move the highlighted item.
            case 2:
                minEditText.setText(String.valueOf(homeActivity.minHolderCounts[itemIndex]));
                pref.saveInt("key_sniper_filter_item_index_user_selected_holders", itemIndex);
                break;
            case 3:
                minEditText.setText(String.valueOf(homeActivity.poolSizeValues[itemIndex]));
                pref.saveInt("key_sniper_filter_item_index_user_selected_pool", itemIndex);
                break;
            case 4:
                minEditText.setText(String.valueOf(homeActivity.rushCountValues[itemIndex]));
                pref.saveInt("key_sniper_filter_item_index_user_selected_rush", itemIndex);
                break;
        }
    }

    /** 处理狙击榜的 WebSocket 推送消息并刷新对应行 */
    public final void processSniperPriceMessage(String message) {
        List priceList = JSON.parseArray(JSON.parseObject(message).getString("prices"), SniperPriceInfo.class);

        for (int i = 0; i < priceList.size(); ++i) {
            SniperPriceInfo priceInfo = (SniperPriceInfo) priceList.get(i);

            for (int j = 0; j < this.sniperList.size(); ++j) {
                CoinSniperInfo coinInfo = (CoinSniperInfo) this.sniperList.get(j);
                // Matching is by substring: the first row whose pair is contained in the pushed
                // pair is updated, and later rows are not checked for that price.
                if (priceInfo.pair.contains(coinInfo.pair)) {
                    coinInfo.price_change = priceInfo.price_change;
                    coinInfo.tvl = priceInfo.tvl;
                    coinInfo.volume_u_24h = priceInfo.volume_24_u;
                    long holders = priceInfo.holders;
                    // A pushed holder count of 0 or less keeps the row's previous holder count.
                    if (holders > 0L) {
                        coinInfo.holders = holders;
                    }

                    // The loop index is copied into a local so the UI-thread lambda captures a
                    // fixed row number.
                    int index = j;
                    this.activity.runOnUiThread(() -> {
                        this.notifySniperItemChanged(index);
                    });
                    break;
                }
            }
        }

    }

    /**
     * Refreshes the notification icon first, then marks sniper tabs whose filter differs from its
     * default. Tab 5 is skipped and keeps whatever background it had. Tabs without a branch, tab 1
     * and any beyond 5, are cleared.
     */
    public final void refreshSniperTabs() {
        String indexKey;
        refreshNotificationSwitch();
        boolean isSolana = false;
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        // On Solana, the holder, pool and rush filters are stored under separate "_solana" keys,
        // so each chain keeps its own values.
        if (chainName.equalsIgnoreCase("solana")) {
            isSolana = true;
        }
        int tabCount = sniperFilterTabs.getTabCount();
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            TabLayout.Tab tab = sniperFilterTabs.getTabAt(tabIndex);
            LinearLayout tabItem = (LinearLayout) tab.getCustomView().findViewById(R.id.rl_sniper_tab_item);
            TextView nameView = (TextView) tab.getCustomView().findViewById(R.id.tv_sniper_display_manner_name);
            if (tabIndex != 5) {
                if (tabIndex == 0) {
                    // The stored 24h index also picks the label, so it must be a valid index into
                    // timeRangeLabels. 3 is the default and leaves the tab unmarked.
                    int timeRangeIndex = prefs.getInt("key_sniper_filter_item_index_user_selected_24h", 3);
                    nameView.setText(homeActivity.timeRangeLabels[timeRangeIndex]);
                    if (timeRangeIndex != 3) {
                        tabItem.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        tabItem.setBackground(null);
                    }
                } else if (tabIndex == 2) {
                    if (isSolana) {
                        indexKey = "key_sniper_filter_item_index_user_selected_holders_solana";
                    } else {
                        indexKey = "key_sniper_filter_item_index_user_selected_holders";
                    }
                    int holdersIndex = prefs.getInt(indexKey, -1);
                    long holdersMin = prefs.getLong(isSolana ? "key_sniper_holders_min_solana" : "key_sniper_holders_min", 0);
                    long holdersMax = prefs.getLong(isSolana ? "key_sniper_holders_max_solana" : "key_sniper_holders_max", 0);
                    // The tab counts as changed when a preset is chosen (index not -1) or when
                    // either typed bound is non-zero.
                    if (holdersIndex != -1 || holdersMin != 0 || holdersMax != 0) {
                        tabItem.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        tabItem.setBackground(null);
                    }
                } else if (tabIndex == 4) {
                    if (isSolana) {
                        indexKey = "key_sniper_filter_item_index_user_selected_rush_solana";
                    } else {
                        indexKey = "key_sniper_filter_item_index_user_selected_rush";
                    }
                    int rushIndex = prefs.getInt(indexKey, -1);
                    long rushMin = prefs.getLong(isSolana ? "key_sniper_rush_min_solana" : "key_sniper_rush_min", 0);
                    long rushMax = prefs.getLong(isSolana ? "key_sniper_rush_max_solana" : "key_sniper_rush_max", 0);
                    if (rushIndex != -1 || rushMin != 0 || rushMax != 0) {
                        tabItem.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        tabItem.setBackground(null);
                    }
                } else {
                    if (tabIndex == 3) {
                        if (isSolana) {
                            indexKey = "key_sniper_filter_item_index_user_selected_pool_solana";
                        } else {
                            indexKey = "key_sniper_filter_item_index_user_selected_pool";
                        }
                        int poolIndex = prefs.getInt(indexKey, -1);
                        long poolMin = prefs.getLong(isSolana ? "key_sniper_pool_size_min_solana" : "key_sniper_pool_size_min", 0);
                        long poolMax = prefs.getLong(isSolana ? "key_sniper_pool_size_max_solana" : "key_sniper_pool_size_max", 0);
                        if (poolIndex != -1 || poolMin != 0 || poolMax != 0) {
                            tabItem.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                        } else {
                            tabItem.setBackground(null);
                        }
                    } else {
                        tabItem.setBackground(null);
                    }
                }
            }
        }
    }

    /**
     * Selects the preset whose value equals the typed number, or -1 when the text is empty or
     * matches none. Tab 2 searches minHolderCounts, tab 3 poolSizeValues and tab 4
     * rushCountValues. Any other tab searches an empty array and so always clears. Example: with
     * values {10, 50, 100}, typing "50" selects index 1.
     */
    public final void syncSniperFilterSelection(CharSequence charSequence, int tabIndex) {
        int index = 0;
        boolean found = false;
        if (!TextUtils.isEmpty(charSequence.toString())) {
            // Text that is not a number or is outside int range throws NumberFormatException here.
            int typedValue = Integer.parseInt(charSequence.toString());
            int[] presets = new int[0];
            if (tabIndex == 2) {
                presets = homeActivity.minHolderCounts;
            } else if (tabIndex == 4) {
                presets = homeActivity.rushCountValues;
            } else if (tabIndex == 3) {
                presets = homeActivity.poolSizeValues;
            }
            while (index < presets.length) {
                if (typedValue == presets[index]) {
                    found = true;
                    break;
                }
                index++;
            }
        }
        // When nothing matches, index has run up to the array length, so found, not index, decides the
        // result.
        sniperFilterAdapter.setSelectedIndex(!found ? -1 : index);
        sniperFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Reads this chain's notification switch, off when never stored, and shows the matching icon.
     */
    public final void refreshNotificationSwitch() {
        boolean flag = SharedPreferenceUtils.getInstance(activity).getBoolean(HomeActivity.generateSniperNotificationSwitchKeyByChain(chainName), false);
        ((ImageView) rootView.findViewById(R.id.iv_sniper_notification_on_off)).setImageResource(flag ? R.mipmap.ic_push_enabled : R.mipmap.ic_push_disabled);
    }

    public final void clearAgeFilter(CharSequence charSequence, int i) {
        // Only tab 0 reacts. Any typed text clears the age preset and stores -1 as the selected
        // index.
        if (i == 0 && !TextUtils.isEmpty(charSequence.toString())) {
            // Non-numeric input throws here, before the selection is cleared.
            Integer.parseInt(charSequence.toString());
            if (i == 0 && !TextUtils.isEmpty(charSequence)) {
                treasureFilterAdapter.setSelectedIndex(-1);
                treasureFilterAdapter.notifyDataSetChanged();
                SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h", -1);
            }
        }
    }

    /**
     * Copies price and price change onto list entries whose pair occurs within an incoming pair
     * string. Each incoming price updates at most the first matching entry. The message is parsed
     * on the calling thread; the model change and adapter notification run on the UI thread.
     */
    public final void applyPriceUpdates(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        List<TreasurePriceInfo> prices = JSON.parseArray(jsonObject.getString("prices"), TreasurePriceInfo.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < prices.size(); i++) {
                    TreasurePriceInfo priceInfo = prices.get(i);
                    for (int j = 0; j < chainFilterList.size(); j++) {
                        CoinTreasureInfo treasureInfo = (CoinTreasureInfo)chainFilterList.get(j);
                        if (priceInfo.pair.contains(treasureInfo.pair)) {
                            treasureInfo.current_price_usd = priceInfo.uprice;
                            treasureInfo.price_change = priceInfo.price_change;
                            // RecyclerView hands this payload to onBindViewHolder, so the row can
                            // be updated in part rather than fully rebound.
                            getTreasureAdapter(ChainTopListFragment.this).notifyItemChanged(j, "update_price_and_change");
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The three arguments are visibility values for the treasure, sniper and other title rows, in
     * that order. A lastScrollOffset of 0 titles the column as price; any other value uses the
     * chain total text.
     */
    public final void setSortVisibility(int treasureVisibility, int sniperVisibility, int otherVisibility) {
        View treasureTitleRow = (LinearLayout) rootView.findViewById(R.id.ll_treasure_list_title_container);
        ((TextView) rootView.findViewById(R.id.tv_treasure_price_with_currency)).setText(getString(lastScrollOffset == 0 ? R.string.price : R.string.market_chain_total_text));
        View sniperTitleRow = (LinearLayout) rootView.findViewById(R.id.ll_sniper_list_title_container);
        View otherTitleRow = (LinearLayout) rootView.findViewById(R.id.ll_other_list_title_container);
        treasureTitleRow.setVisibility(treasureVisibility);
        sniperTitleRow.setVisibility(sniperVisibility);
        otherTitleRow.setVisibility(otherVisibility);
        if (category.equals("sniper")) {
            ImageView poolDisplayMannerIcon = (ImageView) sniperTitleRow.findViewById(R.id.id_sniper_pool_display_manner);
            if (listDisplayManner == 0) {
                poolDisplayMannerIcon.setImageResource(R.mipmap.ic_price_label);
            } else {
                poolDisplayMannerIcon.setImageResource(R.mipmap.ic_pool_display_manner_token);
            }
            ((LinearLayout) sniperTitleRow.findViewById(R.id.ll_sniper_pool_display_manner)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getListDisplayManner(ChainTopListFragment.this) == 0) {
                        setListDisplayManner(ChainTopListFragment.this, 1);
                        poolDisplayMannerIcon.setImageResource(R.mipmap.ic_pool_display_manner_token);
                    } else {
                        setListDisplayManner(ChainTopListFragment.this, 0);
                        poolDisplayMannerIcon.setImageResource(R.mipmap.ic_price_label);
                    }
                    getSniperAdapter(ChainTopListFragment.this).setSniperPoolDisplayManner(getListDisplayManner(ChainTopListFragment.this));
                }
            });
        }
    }

    /**
     * On tab 0 (age), any typed text clears the preset selection and stores -1. Other tabs select
     * the preset equal to the typed value: 4 fdv, 5 holders, 7 pool, 8 24h txs, 9 15m txs, 10
     * volume, 11 snipers. Other tab numbers and empty text select -1.
     */
    public final void syncTreasureFilterSelection(CharSequence charSequence, int tabIndex) {
        boolean found;
        if (tabIndex == 0) {
            if (!TextUtils.isEmpty(charSequence.toString())) {
                treasureFilterAdapter.setSelectedIndex(-1);
                treasureFilterAdapter.notifyDataSetChanged();
                SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h", -1);
            }
        } else {
            int selection = -1;
            int index = 0;
            if (!TextUtils.isEmpty(charSequence.toString())) {
                // The value is parsed as a long, so input beyond int range is accepted but never
                // matches a preset. Text that is not a number throws.
                long typedValue = Long.parseLong(charSequence.toString());
                found = false;
                int[] presets = new int[0];
                if (tabIndex == 4) {
                    presets = fdvValues;
                } else if (tabIndex == 7) {
                    presets = poolValues;
                } else if (tabIndex == 8) {
                    presets = txs24hValues;
                } else if (tabIndex == 9) {
                    presets = txs15mValues;
                } else if (tabIndex == 10) {
                    presets = volumeValues;
                } else if (tabIndex == 5) {
                    presets = holderValues;
                } else if (tabIndex == 11) {
                    presets = sniperValues;
                }
                while (index < presets.length) {
                    if (typedValue == ((long)presets[index])) {
                        found = true;
                        break;
                    }
                    index++;
                }
            } else {
                found = false;
            }
            if (found) {
                selection = index;
            }
            treasureFilterAdapter.setSelectedIndex(selection);
            treasureFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With no sort info, the filter state and list are refreshed but the order is left as it is.
     */
    public final void sortTreasureList() {
        if (sortInfo == null || sortInfo.isAllNull()) {
            refreshFilterState();
            treasureAdapter.notifyDataSetChanged();
            return;
        }
        Collections.sort(chainFilterList, new Comparator<CoinTreasureInfo>() {

            @Override
            public int compare(CoinTreasureInfo o1, CoinTreasureInfo o2) {
                // A changeSortFlag of 0 sorts by the sort field ascending. A positive flag sorts
                // by price_change ascending and a negative one by price_change descending. A null
                // flag makes all entries equal, and because Collections.sort is stable the order
                // stays unchanged.
                double res = 0;
                if (sortInfo.changeSortFlag != null) {
                    int value = sortInfo.changeSortFlag.intValue();
                    if (value == 0) {
                        res = o1.sort - o2.sort;
                    } else {
                        if (value > 0) {
                            double res1 = o1.price_change;
                            double res2 = o2.price_change;
                            res = res1 - res2;
                        } else {
                            double res1 = o2.price_change;
                            double res2 = o1.price_change;
                            res = res1 - res2;
                        }
                    }
                } else {
                    res = 0;
                }
                // Reduces the double difference to -1, 0 or 1. Casting res to int would truncate
                // any difference below 1 to 0, so changes of 1.2 and 1.5 would compare as equal.
                return res > 0 ? 1 : (res == 0 ? 0 : -1);
            }
        });
        refreshFilterState();
        treasureAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the button for "1", "10", "50" or "100", and unchecks all four for any other value.
     * The listener is detached during the change so this programmatic check does not fire it, then
     * reattached.
     */
    public final void bindSmartBuyRadioGroup(RadioGroup radioGroup, String value, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        RadioButton button1 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_1);
        RadioButton button10 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_10);
        RadioButton button50 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_50);
        RadioButton button100 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_100);
        RadioButton selected = value.equals("1") ? button1 : value.equals("10") ? button10 : value.equals("50") ? button50 : value.equals("100") ? button100 : null;
        radioGroup.setOnCheckedChangeListener(null);
        if (selected != null) {
            selected.setChecked(true);
        } else {
            // Buttons absent from this group's layout are skipped.
            if (button1 != null) {
                button1.setChecked(false);
            }
            if (button10 != null) {
                button10.setChecked(false);
            }
            if (button50 != null) {
                button50.setChecked(false);
            }
            if (button100 != null) {
                button100.setChecked(false);
            }
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Shows the saved dex on tab 1 by its show_name. A saved name not found in dexList is shown as
     * stored, and an empty one shows the all-pool label. With an empty dexList, the title is not
     * touched.
     */
    public final void refreshDexTabTitle() {
        if (dexList.isEmpty()) {
            return;
        }
        TextView titleText = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.treasure_display_manner_name);
        String dexName = SharedPreferenceUtils.getInstance(activity).getString("key_filter_item_name_user_selected_dex");
        for (SwapInfo swapInfo : dexList) {
            if (swapInfo.name.equals(dexName)) {
                dexName = swapInfo.show_name;
                break;
            }
        }
        String title = TextUtils.isEmpty(dexName) ? getString(R.string.treasure_all_pool) : dexName;
        titleText.setText(title);
    }

    /**
     * Works like the buy group, using the sell buttons.
     */
    public final void bindSmartSellRadioGroup(RadioGroup radioGroup, String value, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        RadioButton button1 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_1);
        RadioButton button10 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_10);
        RadioButton button50 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_50);
        RadioButton button100 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_100);
        RadioButton selected = value.equals("1") ? button1 : value.equals("10") ? button10 : value.equals("50") ? button50 : value.equals("100") ? button100 : null;
        radioGroup.setOnCheckedChangeListener(null);
        if (selected != null) {
            selected.setChecked(true);
        } else {
            if (button1 != null) {
                button1.setChecked(false);
            }
            if (button10 != null) {
                button10.setChecked(false);
            }
            if (button50 != null) {
                button50.setChecked(false);
            }
            if (button100 != null) {
                button100.setChecked(false);
            }
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Tab 6 has no presets, so its list selection is left alone. For preset tabs, presetIndex must be
     * a valid index into that tab's array. The preset value goes into the min field only.
     */
    public final void fillTreasureRangeInputs(int tabIndex, View dialogView, int presetIndex, String[] itemNames) {
        if (tabIndex != 6) {
            treasureFilterAdapter.setSelectedIndex(presetIndex);
            treasureFilterAdapter.notifyDataSetChanged();
        }
        EditText minInput = (EditText) dialogView.findViewById(R.id.et_treasure_min);
        EditText maxInput = (EditText) dialogView.findViewById(R.id.et_treasure_max);
        if (tabIndex == 4) {
            minInput.setText(String.valueOf(fdvValues[presetIndex]));
        } else if (tabIndex == 5) {
            minInput.setText(String.valueOf(holderValues[presetIndex]));
        } else if (tabIndex == 7) {
            minInput.setText(String.valueOf(poolValues[presetIndex]));
        } else if (tabIndex == 8) {
            minInput.setText(String.valueOf(txs24hValues[presetIndex]));
        } else if (tabIndex == 9) {
            minInput.setText(String.valueOf(txs15mValues[presetIndex]));
        } else if (tabIndex == 10) {
            minInput.setText(String.valueOf(volumeValues[presetIndex]));
        } else if (tabIndex == 11) {
            minInput.setText(String.valueOf(sniperValues[presetIndex]));
        }
    }

    /**
     * Highlights each filter tab whose stored setting differs from its default. Tabs with no
     * branch here, such as tab 1, always get the plain background. Defaults differ per key: index
     * 7 for age, 3 for smart, 0 for sort, pool, 24h txs and volume, and -1 for the rest.
     */
    public final void refreshTreasureTabs() {
        String riskKey;
        boolean riskDefault;
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        int tabCount = tabLayout.getTabCount();
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            LinearLayout tabItem = (LinearLayout) tab.getCustomView().findViewById(R.id.ll_treasure_tab_item);
            TextView nameView = (TextView) tab.getCustomView().findViewById(R.id.treasure_display_manner_name);
            boolean changed = false;
            if (tabIndex == 0) {
                int ageIndex = prefs.getInt("key_filter_item_index_user_selected_24h", 7);
                nameView.setText(getString(R.string.age));
                String openingTimeMin = prefs.getString("key_opening_time_min");
                String openingTimeMax = prefs.getString("key_opening_time_max");
                if (ageIndex != 7 || !TextUtils.isEmpty(openingTimeMin) || !TextUtils.isEmpty(openingTimeMax)) {
                    changed = true;
                }
            } else if (tabIndex == 2) {
                int sortIndex = prefs.getInt("key_filter_item_index_user_selected_sort", 0);
                // Sort indices above 4 always count as changed. At or below 4, only a non-zero
                // index or a sort time other than 4 counts.
                if (sortIndex <= 4) {
                    int sortTimeIndex = prefs.getInt("key_filter_item_index_user_selected_sort_time", 4);
                    if (sortIndex != 0 || sortTimeIndex != 4) {
                        changed = true;
                    }
                } else {
                    changed = true;
                }
            } else if (tabIndex == 6) {
                if (!chainName.equals("bsc") && !chainName.equals("eth")) {
                    riskKey = "key_filter_high_risk_coins_in_other_chain";
                    riskDefault = false;
                } else {
                    riskKey = "key_filter_high_risk_coins_in_bsc_eth";
                    riskDefault = true;
                }
                boolean riskFlag = prefs.getBoolean(riskKey, riskDefault);
                if (chainName.equals("bsc") || chainName.equals("eth")) {
                    riskFlag = !riskFlag;
                }
                // When isAllChain holds, a rug rate other than 80 or an insider rate other than 60
                // also marks the tab, even with the risk flag at its default.
                if (isAllChain(chainName)) {
                    boolean rugRateChanged = prefs.getInt("key_filter_item_rug_rate", 80) != 80;
                    boolean insiderRateChanged = prefs.getInt("key_filter_item_insider_rate", 60) != 60;
                    if (!riskFlag) {
                        if (rugRateChanged || insiderRateChanged) {
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                } else {
                    changed = riskFlag;
                }
            } else if (tabIndex == 3) {
                int smartIndex = prefs.getInt("key_filter_item_index_user_selected_smart", 3);
                String smartBuyMin = prefs.getString("key_smart_buy_min");
                String smartBuyMax = prefs.getString("key_smart_buy_max");
                String smartSellMin = prefs.getString("key_smart_sell_min");
                String smartSellMax = prefs.getString("key_smart_sell_max");
                if (smartIndex != 3 || !smartBuyMin.equals("") || !TextUtils.isEmpty(smartBuyMax) || !smartSellMin.equals("") || !TextUtils.isEmpty(smartSellMax)) {
                    changed = true;
                }
            } else if (tabIndex == 7) {
                int poolIndex = prefs.getInt("key_filter_item_index_user_selected_pool", 0);
                long maxPool = prefs.getLong("key_max_pool", -1);
                if (poolIndex != 0 || maxPool != -1) {
                    changed = true;
                }
            } else if (tabIndex == 8) {
                int txs24hIndex = prefs.getInt("key_filter_item_index_user_selected_txs_24h", 0);
                long maxTxs24h = prefs.getLong("key_max_txs_24h", -1);
                if (txs24hIndex != 0 || maxTxs24h != -1) {
                    changed = true;
                }
            } else if (tabIndex == 9) {
                int txs15mIndex = prefs.getInt("key_filter_item_index_user_selected_txs_15m", -1);
                long maxTxs15m = prefs.getLong("key_max_txs_15m", -1);
                if (txs15mIndex != -1 || maxTxs15m != -1) {
                    changed = true;
                }
            } else if (tabIndex == 10) {
                int volumeIndex = prefs.getInt("key_filter_item_index_user_selected_volume", 0);
                long maxVolume = prefs.getLong("key_max_volume", -1);
                if (volumeIndex != 0 || maxVolume != -1) {
                    changed = true;
                }
            } else if (tabIndex == 5) {
                int holderIndex = prefs.getInt("key_filter_item_index_user_selected_holder", -1);
                long minHolder = prefs.getLong("key_min_holder", -1);
                long maxHolder = prefs.getLong("key_max_holder", -1);
                if (holderIndex != -1 || minHolder != -1 || maxHolder != -1) {
                    changed = true;
                }
            } else if (tabIndex == 4) {
                int fdvIndex = prefs.getInt("key_filter_item_index_user_selected_fdv", -1);
                long minFdv = prefs.getLong("key_min_fdv");
                long maxFdv = prefs.getLong("key_max_fdv");
                // Only positive FDV bounds count, so a bound of 0 leaves the tab unmarked.
                if (fdvIndex != -1 || minFdv > 0 || maxFdv > 0) {
                    changed = true;
                }
            } else if (tabIndex == 11) {
                int snipersIndex = prefs.getInt("key_filter_item_index_user_selected_snipers", -1);
                long minSnipers = prefs.getLong("key_min_snipers", -1);
                long maxSnipers = prefs.getLong("key_max_snipers", -1);
                if (snipersIndex != -1 || minSnipers != -1 || maxSnipers != -1) {
                    changed = true;
                }
            }
            if (changed) {
                tabItem.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
            } else {
                tabItem.setBackground(null);
            }
        }
    }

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
                treasureList.clear();
                treasureList.addAll(data);
                if (chainSelectedCallback != null) {
                    chainSelectedCallback.onChainSelectedOutSide();
                    // The outside callback runs once and is then cleared, so the next successful
                    // config load falls back to selecting the first chain.
                    chainSelectedCallback = null;
                } else {
                    // The first chain is the default of a list opened without a chain_name.
                    if (TextUtils.isEmpty(chainName)) {
                        chainName = ((ChainConfigInfo) treasureList.get(position)).net_name;
                    }
                    refreshCategoryTabs();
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
                        coinList.clear();
                        coinList.addAll(coinOtherInfoList);
                    }
                    assignSortIndex();
                    sortCoinList();
                    // The recycler is shared by several lists, so the matching adapter is set
                    // again before notifying it.
                    chainRecyclerView
                            .setAdapter(chainAdapter);
                    chainAdapter.notifyDataSetChanged();
                    subscribePushMessage();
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
                        coinList.clear();
                        coinList.addAll(coinOtherInfoList);
                        assignSortIndex();
                        sortCoinList();
                    }
                    chainRecyclerView
                            .setAdapter(chainAdapter);
                    chainAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void loadSniperData() {
        // Set before the request, so it holds 1 even when the reply fails or is dropped by the tab
        // check.
        sniperPageNo = 1;
        String url = buildSniperListUrl(false);
        String type = category;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<CoinSniperInfo>>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(ArrayList<CoinSniperInfo> data) {
                if (type.equalsIgnoreCase(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this))) {
                    sniperList.clear();
                    sniperList.addAll(data);
                    subscribePushMessage();
                    assignSortIndex();
                    sortSniperList();
                    chainRecyclerView
                            .setAdapter(ChainTopListFragment.getSniperAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getSniperAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                    // Restores the scroll place the same way as the treasure list, using the same
                    // two stored indices.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) chainRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pageOffset,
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
        treasurePageNo = 1;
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
                    chainFilterList.clear();
                    chainFilterList.addAll(data);
                    chainRecyclerView
                            .setAdapter(ChainTopListFragment.getTreasureAdapter(ChainTopListFragment.this));
                    ChainTopListFragment.getTreasureAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                    // scrollToPositionWithOffset takes an adapter position and a pixel offset from
                    // the top. Both come from the stored indices, so the redrawn list returns to
                    // that place.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) chainRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pageOffset,
                            ChainTopListFragment.getSniperSortIndex(ChainTopListFragment.this));
                    assignSortIndex();
                    sortTreasureList();
                    subscribePushMessage();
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
                    chainFilterList.clear();
                    chainFilterList.addAll(data);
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
                int selected = categoryTabLayout.getSelectedTabPosition();
                ArrayList<CategoryConfigInfo> arrayList = ((ChainConfigInfo) treasureList
                        .get(getPageIndex(ChainTopListFragment.this))).categories;
                category = arrayList.get(selected).category;
                ArrayList<SubCategoryConfigInfo> sub_category = arrayList.get(selected).sub_category;
                // With no sub-categories, the sub type is reset to "" so the next request is not
                // filtered by the previous category's sub type.
                if (!sub_category.isEmpty()) {
                    chainTabLayout.setVisibility(View.VISIBLE);
                    refreshSubCategoryTabs(sub_category);
                } else {
                    categoryFilter = "";
                    chainTabLayout.setVisibility(View.GONE);
                }
                // The category and sub type are stored above before these calls, so the request
                // and reload see the new selection.
                requestTokenList();
                updateFilterVisibility();
                // A "tao" selection also stops the sniper refresh, and a "sniper" selection also
                // stops the tao refresh. Any other non-empty type stops both refreshes and starts
                // neither.
                if (!TextUtils.isEmpty(getSelectedChainType(ChainTopListFragment.this))) {
                    if ("tao".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                        startTaoRefresh();
                        refreshDexList();
                    } else {
                        stopTaoRefresh();
                    }
                    if ("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                        startSniperRefresh();
                        refreshDexList();
                    } else {
                        cancelMarketRefresh();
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
                int pTab = categoryTabLayout.getSelectedTabPosition();
                int cTab = chainTabLayout.getSelectedTabPosition();
                ArrayList<SubCategoryConfigInfo> sub_category = ((ChainConfigInfo) treasureList
                        .get(getPageIndex(ChainTopListFragment.this))).categories.get(pTab).sub_category;
                // Only the sub type changes here. The main category stays as set by the main tab
                // listener.
                categoryFilter = sub_category.get(cTab).category;
                requestTokenList();
                updateFilterVisibility();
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
                    pageOffset = layoutManager.findFirstVisibleItemPosition();
                    View child = chainRecyclerView.getChildAt(0);
                    // With no attached child (an empty list), the offset falls back to 0.
                    sniperSortIndex = child != null ? child.getTop() : 0;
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
                    if (itemCount > 0 && lastCompletelyVisibleItemPosition == totalItemCount && !nextPageLoading) {
                        if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                            loadTreasureList();
                        } else if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                            loadSniperList();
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
                if (coinList.isEmpty() || sortInfo == null) {
                    return;
                }

                // each sort flag cycles: none -> 1 -> -1 -> 0 -> 1
                if (!getSelectedChainType(ChainTopListFragment.this).equals("tao") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_in") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                    // A hidden arrow means the column is not sortable for this type, so the tap
                    // does nothing.
                    if (volumeSortIcon.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (sortInfo.marketSortFlag != null && sortInfo.marketSortFlag > 0) {
                        sortInfo.marketSortFlag = -1;
                    } else if (sortInfo.marketSortFlag != null && sortInfo.marketSortFlag < 0) {
                        sortInfo.marketSortFlag = 0;
                    } else {
                        sortInfo.marketSortFlag = 1;
                    }
                } else {
                    if (sortInfo.volumeFlag != null && sortInfo.volumeFlag > 0) {
                        sortInfo.volumeFlag = -1;
                    } else if (sortInfo.volumeFlag != null && sortInfo.volumeFlag < 0) {
                        sortInfo.volumeFlag = 0;
                    } else {
                        sortInfo.volumeFlag = 1;
                    }
                    // Volume sorting drops any market sort so the two do not both apply.
                    sortInfo.marketSortFlag = null;
                }
                // Only the tapped column keeps a flag. The other columns' flags are cleared so the
                // sort uses a single key.
                sortInfo.changeSortFlag = null;
                sortInfo.priceSortFlag = null;
                sortInfo.holdersFlag = null;
                sortInfo.rushFlag = null;
                sortInfo.txsFlag = null;
                sortInfo.marketCupFlag = null;
                sortCoinList();
            }
        });

        rootView.findViewById(R.id.ll_price_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coinList.isEmpty() || sortInfo == null) {
                    return;
                }
                // The price column means different things depending on the type. For "sniper" it
                // sorts by change. When the price label is hidden it sorts by market cap. When the
                // sort icon is visible it sorts by price. Otherwise it clears both price and
                // market cap. For "tao" and the pump types it sorts by transaction count.
                if (!getSelectedChainType(ChainTopListFragment.this).equals("tao") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_in") && !getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                    if (getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                        if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag > 0) {
                            sortInfo.changeSortFlag = -1;
                        } else if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag < 0) {
                            sortInfo.changeSortFlag = 0;
                        } else {
                            sortInfo.changeSortFlag = 1;
                        }
                        sortInfo.priceSortFlag = null;
                        sortInfo.marketCupFlag = null;
                    } else if (!sortInfo.isShowPriceLabel) {
                        if (sortInfo.marketCupFlag != null && sortInfo.marketCupFlag > 0) {
                            sortInfo.marketCupFlag = -1;
                        } else if (sortInfo.marketCupFlag != null && sortInfo.marketCupFlag < 0) {
                            sortInfo.marketCupFlag = 0;
                        } else {
                            sortInfo.marketCupFlag = 1;
                        }
                        sortInfo.priceSortFlag = null;
                    } else if (closeIcon.getVisibility() == View.VISIBLE) {
                        if (sortInfo.priceSortFlag != null && sortInfo.priceSortFlag > 0) {
                            sortInfo.priceSortFlag = -1;
                        } else if (sortInfo.priceSortFlag != null && sortInfo.priceSortFlag < 0) {
                            sortInfo.priceSortFlag = 0;
                        } else {
                            sortInfo.priceSortFlag = 1;
                        }
                        sortInfo.marketCupFlag = null;
                    } else {
                        sortInfo.priceSortFlag = null;
                        sortInfo.marketCupFlag = null;
                    }
                } else {
                    if (sortInfo.txsFlag != null && sortInfo.txsFlag > 0) {
                        sortInfo.txsFlag = -1;
                    } else if (sortInfo.txsFlag != null && sortInfo.txsFlag < 0) {
                        sortInfo.txsFlag = 0;
                    } else {
                        sortInfo.txsFlag = 1;
                    }
                    sortInfo.priceSortFlag = null;
                    sortInfo.marketCupFlag = null;
                }
                sortInfo.marketSortFlag = null;
                // In "sniper" this column drives changeSortFlag. Clearing it here would undo the
                // toggle just made above.
                if (!getSelectedChainType(ChainTopListFragment.this).equals("sniper")) {
                    sortInfo.changeSortFlag = null;
                }
                sortInfo.holdersFlag = null;
                sortInfo.rushFlag = null;
                sortInfo.volumeFlag = null;
                sortCoinList();
            }
        });

        changeSortLayout = (ViewGroup) rootView.findViewById(R.id.ll_change_sort);
        changeSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The change column clears every other column's flag before sorting.
                if (!coinList.isEmpty() && sortInfo != null) {
                    if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag > 0) {
                        sortInfo.changeSortFlag = -1;
                    } else if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag < 0) {
                        sortInfo.changeSortFlag = 0;
                    } else {
                        sortInfo.changeSortFlag = 1;
                    }

                    sortInfo.marketSortFlag = null;
                    sortInfo.priceSortFlag = null;
                    sortInfo.holdersFlag = null;
                    sortInfo.rushFlag = null;
                    sortInfo.volumeFlag = null;
                    sortInfo.txsFlag = null;
                    sortInfo.marketCupFlag = null;
                    sortCoinList();
                }
            }
        });
        filterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holders column clears the market, price, rush and market cap flags. The
                // volume, transaction and change flags keep their current values.
                if (!coinList.isEmpty() && sortInfo != null) {
                    if (sortInfo.holdersFlag != null && sortInfo.holdersFlag > 0) {
                        sortInfo.holdersFlag = -1;
                    } else if (sortInfo.holdersFlag != null && sortInfo.holdersFlag < 0) {
                        sortInfo.holdersFlag = 0;
                    } else {
                        sortInfo.holdersFlag = 1;
                    }
                    sortInfo.marketSortFlag = null;
                    sortInfo.priceSortFlag = null;
                    sortInfo.rushFlag = null;
                    sortInfo.marketCupFlag = null;
                    sortCoinList();
                }
            }
        });
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rush column clears the market, price, holders and market cap flags. The
                // volume, transaction and change flags keep their current values.
                if (!coinList.isEmpty() && sortInfo != null) {
                    if (sortInfo.rushFlag != null && sortInfo.rushFlag > 0) {
                        sortInfo.rushFlag = -1;
                    } else if (sortInfo.rushFlag != null && sortInfo.rushFlag < 0) {
                        sortInfo.rushFlag = 0;
                    } else {
                        sortInfo.rushFlag = 1;
                    }
                    sortInfo.marketSortFlag = null;
                    sortInfo.priceSortFlag = null;
                    sortInfo.holdersFlag = null;
                    sortInfo.marketCupFlag = null;
                    sortCoinList();
                }
            }
        });

        rootView.findViewById(R.id.ll_price_market_cap_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChainTopListFragment fragment = ChainTopListFragment.this;
                // The mode becomes 1 only when the current value is 0. Any other value, including
                // 1, switches it back to 0.
                fragment.lastScrollOffset = fragment.lastScrollOffset == 0 ? 1 : 0;
                refreshFilterState();
                // The "price_or_market_cap" payload lets an adapter that handles payloads update
                // just that cell on every row instead of fully rebinding each row.
                getTreasureAdapter(ChainTopListFragment.this).notifyItemRangeChanged(0, getTreasureAdapter(ChainTopListFragment.this).getItemCount(), "price_or_market_cap");
            }
        });
        rootView.findViewById(R.id.ll_treasure_sort_by_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard checks the filtered list, so the tap does nothing when filtering has
                // left no rows. The result is re-sorted through sortTreasureList rather than
                // the token-list sort.
                if (chainFilterList.isEmpty()) {
                    return;
                }
                if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag > 0) {
                    sortInfo.changeSortFlag = -1;
                } else if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag < 0) {
                    sortInfo.changeSortFlag = 0;
                } else {
                    sortInfo.changeSortFlag = 1;
                }

                sortInfo.marketSortFlag = null;
                sortInfo.priceSortFlag = null;
                sortInfo.holdersFlag = null;
                sortInfo.rushFlag = null;
                sortInfo.volumeFlag = null;
                sortInfo.txsFlag = null;
                sortInfo.marketCupFlag = null;
                sortTreasureList();
            }
        });
        rootView.findViewById(R.id.ll_sniper_sort_by_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This acts on the sniper list and redraws it through sortSniperList rather than
                // the token-list sort.
                if (!sniperList.isEmpty() && sortInfo != null) {
                    if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag > 0) {
                        sortInfo.changeSortFlag = -1;
                    } else if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag < 0) {
                        sortInfo.changeSortFlag = 0;
                    } else {
                        sortInfo.changeSortFlag = 1;
                    }
                    sortInfo.marketSortFlag = null;
                    sortInfo.priceSortFlag = null;
                    sortInfo.holdersFlag = null;
                    sortInfo.rushFlag = null;
                    sortInfo.volumeFlag = null;
                    sortInfo.txsFlag = null;
                    sortInfo.marketCupFlag = null;
                    sortSniperList();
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
        initSniperFilterTabs();
        // The socket listener is added last, once every view and adapter above is assigned.
        WebSocketControl.getInstance().addMessageListener(socketCallBack);
    }

    /**
     * Finds the list header views that requestTokenList, updatePriceLabel and the header click
     * listeners switch per category.
     */
    public final void setupSortViews() {
        listHeaderLayout = (ViewGroup) rootView.findViewById(R.id.vg_coin_list);
        extraHeaderView = rootView.findViewById(R.id.ll_treasure_list_title_container);
        sniperHeaderLayout = (ViewGroup) rootView.findViewById(R.id.ll_sniper_list_title_container);
        normalHeaderLayout = (ViewGroup) rootView.findViewById(R.id.ll_other_list_title_container);
        sniperFilterLayout = (ViewGroup) rootView.findViewById(R.id.ll_sniper_filter_container);
        volumeHeaderText = (TextView) rootView.findViewById(R.id.coin_classify_tv);
        volumeSortIcon = (ImageView) rootView.findViewById(R.id.iv_classify_sort);
        priceHeaderText = (TextView) rootView.findViewById(R.id.tv_price_info);
        priceLabelText = priceHeaderText;
    }

    /**
     * Tab 0 holds comment bounds and tab 1 holder bounds. Any other tab position saves nothing.
     */
    public final void savePumpFilterRange(int tabPos, String lower, String upper) {
        String prminKey;
        String prmaxKey;

        // Only "pump_in" uses the inner keys. Every other category, "pump_out" included, writes
        // the outer keys.
        if (this.category.equals("pump_in")) {
            if (tabPos == 0) {
                prminKey = KEY_PUMP_INNER_COMMENT_MIN;
                prmaxKey = KEY_PUMP_INNER_COMMENT_MAX;
            } else if (tabPos == 1) {
                prminKey = KEY_PUMP_INNER_HOLDER_MIN;
                prmaxKey = KEY_PUMP_INNER_HOLDER_MAX;
            } else {
                prminKey = "";
                prmaxKey = "";
            }
        } else {
            if (tabPos == 0) {
                prminKey = KEY_PUMP_OUTER_COMMENT_MIN;
                prmaxKey = KEY_PUMP_OUTER_COMMENT_MAX;
            } else if (tabPos == 1) {
                prminKey = KEY_PUMP_OUTER_HOLDER_MIN;
                prmaxKey = KEY_PUMP_OUTER_HOLDER_MAX;
            } else {
                prminKey = "";
                prmaxKey = "";
            }
        }

        if (TextUtils.isEmpty(prminKey) || TextUtils.isEmpty(prmaxKey)) {
            return;
        }

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        // An empty bound is stored as 0. Text that is not a whole number makes Long.parseLong
        // throw before anything is saved.
        sharedPreferenceUtils.saveLong(prminKey, TextUtils.isEmpty(lower) ? 0 : Long.parseLong(lower));
        // The lower bound is already saved at this point, so a parse failure here leaves the range
        // half written.
        sharedPreferenceUtils.saveLong(prmaxKey, TextUtils.isEmpty(upper) ? 0 : Long.parseLong(upper));
    }

    /**
     * The first config whose net_name matches the chain, ignoring case, supplies the categories.
     * With no match or an empty list, the existing tabs are left as they are.
     */
    public final void refreshCategoryTabs() {
        ArrayList<CategoryConfigInfo> categories = null;
        for (Object item : treasureList) {
            ChainConfigInfo config = (ChainConfigInfo) item;
            if (config.net_name.equalsIgnoreCase(chainName)) {
                categories = config.categories;
                pageIndex = treasureList.indexOf(config);
                break;
            }
        }
        if (categories != null && !categories.isEmpty()) {
            categoryTabLayout.removeAllTabs();
            Locale locale = AveAppUtils.getLocaleLanguage(getContext());
            for (CategoryConfigInfo info : categories) {
                String name = getCategoryName(locale, info);
                // Tabs are added unselected and the first one is selected afterwards, so selection
                // fires once, on the first tab.
                categoryTabLayout.addTab(categoryTabLayout.newTab().setText(name), false);
            }
            categoryTabLayout.selectTab(categoryTabLayout.getTabAt(0));
        }
    }

    /**
     * Progress is stored only for "pump_in". Other categories keep nothing between sessions.
     */
    public final void savePumpProgress(int i) {
        if (category.equals("pump_in")) {
            SharedPreferenceUtils.getInstance(activity).saveInt(KEY_PUMP_INNER_PROGRESS, i);
        }
    }

    public final View createPumpTabView(String label) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pumper_display_manner_item, null, false);
        RelativeLayout itemContainer = itemView.findViewById(R.id.rl_pump_tab_item);
        TextView nameView = itemContainer.findViewById(R.id.tv_pump_display_manner_name);
        nameView.setText(label);
        return itemView;
    }

    /**
     * Only filters 0, 2, 3 and 4 are persisted. Index 1 and any other index are ignored.
     */
    public final void saveSniperFilterIndex(int filterIndex, int selectedIndex) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        if (filterIndex == 0) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_24H, selectedIndex);
            return;
        }
        if (filterIndex == 2) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_HOLDERS, selectedIndex);
        } else if (filterIndex == 3) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_POOL, selectedIndex);
        } else if (filterIndex == 4) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_RUSH, selectedIndex);
        }
    }

    public final View createFilterTabView(String text) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sniper_display_manner_item, null, false);
        LinearLayout tabItem = tabView.findViewById(R.id.rl_sniper_tab_item);
        TextView nameView = tabItem.findViewById(R.id.tv_sniper_display_manner_name);
        ImageView iconView = tabItem.findViewById(R.id.iv_sniper_display_manner_image);
        if (TextUtils.isEmpty(text)) {
            // No label: show the push notification switch icon for the current chain
            nameView.setVisibility(View.GONE);
            String sniperNotificationSwitchKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(chainName);
            // The switch defaults to off, so a chain that was never set shows the disabled icon.
            boolean isOpen = SharedPreferenceUtils.getInstance(activity).getBoolean(sniperNotificationSwitchKey, false);
            // The notification icon is drawn at 16dp, while the arrow next to a label is 8dp.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    AveDimenUtils.dp2px(getContext(), 16.0F), AveDimenUtils.dp2px(getContext(), 16.0F));
            iconView.setLayoutParams(iconParams);
            iconView.setImageResource(isOpen ? R.mipmap.ic_push_enabled : R.mipmap.ic_push_disabled);
        } else {
            nameView.setText(text);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    AveDimenUtils.dp2px(getContext(), 8.0F), AveDimenUtils.dp2px(getContext(), 8.0F));
            iconView.setLayoutParams(iconParams);
            iconView.setImageResource(R.mipmap.ic_down_arrow);
        }
        return tabView;
    }

    /**
     * Only filters 2 (holders), 3 (pool size) and 4 (rush) have stored ranges. Only the first two
     * values are written, and empty text is stored as 0.
     */
    public final void saveSniperRange(int filterIndex, String minText, String maxText, String smartBuyMin, String smartBuyMax, String smartSellMin, String smartSellMax) {
        String prminKey;
        String prmaxKey;
        // Solana gets its own set of keys, so its ranges never overwrite those of other chains.
        // The name is matched ignoring case.
        boolean isSolana = chainName.equalsIgnoreCase("solana");
        switch (filterIndex) {
            default:
                prminKey = "";
                prmaxKey = "";
                break;
            case 2:
                if (isSolana) {
                    prminKey = KEY_SNIPER_HOLDERS_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_HOLDERS_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_HOLDERS_MIN;
                    prmaxKey = KEY_SNIPER_HOLDERS_MAX;
                    break;
                }
            case 3:
                if (isSolana) {
                    prminKey = KEY_SNIPER_POOL_SIZE_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_POOL_SIZE_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_POOL_SIZE_MIN;
                    prmaxKey = KEY_SNIPER_POOL_SIZE_MAX;
                    break;
                }
            case 4:
                if (isSolana) {
                    prminKey = KEY_SNIPER_RUSH_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_RUSH_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_RUSH_MIN;
                    prmaxKey = KEY_SNIPER_RUSH_MAX;
                    break;
                }
        }

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        if (!TextUtils.isEmpty(prminKey) && !TextUtils.isEmpty(prmaxKey)) {
            sharedPreferenceUtils.saveLong(prminKey, TextUtils.isEmpty(minText) ? 0 : Long.parseLong(minText));
            sharedPreferenceUtils.saveLong(prmaxKey, TextUtils.isEmpty(maxText) ? 0 : Long.parseLong(maxText));
        }
    }

    public final void refreshSubCategoryTabs(ArrayList list) {
        // A null or empty list hides the sub-category bar instead of leaving stale tabs visible.
        if (list != null && !list.isEmpty()) {
            chainTabLayout.setVisibility(View.VISIBLE);
            chainTabLayout.removeAllTabs();
            Locale locale = AveAppUtils.getLocaleLanguage(getContext());
            for (SubCategoryConfigInfo info : (ArrayList<SubCategoryConfigInfo>) list) {
                String name = getSubCategoryName(locale, info);
                chainTabLayout.addTab(chainTabLayout.newTab().setText(name), false);
            }
            chainTabLayout.selectTab(chainTabLayout.getTabAt(0));
            return;
        }
        chainTabLayout.setVisibility(View.GONE);
    }

    /**
     * Filters 1 and 6, and any index above 11, are not persisted. Index 10 maps to the volume key.
     */
    public final void saveFilterIndex2(int filterIndex, int itemIndex) {
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        if (filterIndex == 0) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_24_H, itemIndex);
            return;
        }
        if (filterIndex == 2) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_SORT, itemIndex);
        } else if (filterIndex == 3) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_SMART, itemIndex);
        } else if (filterIndex == 4) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_FDV, itemIndex);
        } else if (filterIndex == 5) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_HOLDER, itemIndex);
        } else if (filterIndex == 7) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_POOL, itemIndex);
        } else if (filterIndex == 8) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_TRANSACTION_24H, itemIndex);
        } else if (filterIndex == 9) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_TRANSACTION_15M, itemIndex);
        } else if (filterIndex != 10) {
            if (filterIndex == 11) {
                sharedPreferenceUtils.saveInt(KEY_FILTER_SNIPER, itemIndex);
            }
        } else {
            sharedPreferenceUtils.saveInt(KEY_FILTER_VOLUME, itemIndex);
        }
    }

    public final View createTreasureTabView(String label) {
        LinearLayout tabItem = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_treasure_display_manner_item, null, false)
                .findViewById(R.id.ll_treasure_tab_item);
        TextView nameView = tabItem.findViewById(R.id.treasure_display_manner_name);
        ImageView iconView = tabItem.findViewById(R.id.treasure_display_manner_image);
        nameView.setText(label);
        iconView.setImageResource(R.mipmap.ic_down_arrow);
        return tabItem;
    }

    public final void bindSeekBar(SeekBar seekBar, TextView tv) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded. Calling setProgress from code does not
                // re-enter the handler.
                if (fromUser) {
                    positionSeekBarLabel(seekBar, tv, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A pos of -1 means the index is looked up by exact, case-sensitive name. If nothing matches,
     * pageIndex stays -1.
     */
    public void onChainSelected(String chainName, int pos, ZonesFragment.OnChainSelectedOutSide listener) {
        this.chainName = chainName;
        this.pageIndex = pos;
        if (pos == -1) {
            for (int i = 0; i < this.treasureList.size(); i++) {
                ChainConfigInfo chainConfigInfo = (ChainConfigInfo) this.treasureList.get(i);
                if (chainConfigInfo.net_name.equals(chainName)) {
                    pageIndex = i;
                    break;
                }
            }
        }
        Log.d("dev", "选中的链的索引值: " + this.pageIndex);
        // The outside listener hears about the change before the filters are reset and the
        // category tabs are rebuilt.
        ZonesFragment.OnChainSelectedOutSide onChainSelectedOutSide = listener;
        if (onChainSelectedOutSide != null) {
            onChainSelectedOutSide.onChainSelectedOutside(chainName);
        }
        resetDexFilters();
        refreshCategoryTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener keeps socket messages from reaching this fragment after its views
        // are gone.
        WebSocketControl.getInstance().removeMessageListener(socketCallBack);
        // Dismissing the dialog before dropping the reference keeps it from outliving the view it
        // was shown over.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh restarts only while the fragment is resumed. If it is shown while paused,
        // onResume does the restart instead.
        if (!hidden && isResumed()) {
            if (category.equalsIgnoreCase("tao")) {
                startTaoRefresh();
            } else if (category.equalsIgnoreCase("sniper")) {
                startSniperRefresh();
            }
        } else {
            stopTaoRefresh();
            cancelMarketRefresh();
            unsubscribePushMessage();
        }
    }

    @Override
    public void onPageInvisible() {
        // dexFilterApplied follows page visibility. It is true only between onPageVisible and
        // onPageInvisible.
        dexFilterApplied = false;
        stopTaoRefresh();
        unsubscribePushMessage();
    }

    @Override
    public void onPageVisible() {
        dexFilterApplied = true;
        startTaoRefresh();
        subscribePushMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribePushMessage();
        stopTaoRefresh();
        cancelMarketRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These category checks are case-sensitive, unlike the ones in onHiddenChanged and
        // updateFilterVisibility.
        if (category.equals("tao")) {
            refreshTreasureTabs();
            startTaoRefresh();
        } else if (category.equals("sniper")) {
            refreshSniperTabs();
            startSniperRefresh();
        }
        subscribePushMessage();
        WebSocketControl webSocketControl = WebSocketControl.getInstance();
        // Returning to the screen reconnects the socket if it has dropped, so the push
        // subscription above can take effect.
        if (!webSocketControl.isSocketConnected()) {
            webSocketControl.retryConnect();
        }
    }

    /**
     * Both groups must contain all eight ratio buttons. A missing id would give null and throw
     * here.
     */
    public final void applySmartRatioBackgrounds(RadioGroup buyGroup, RadioGroup sellGroup) {
        boolean riseRed = AveAppUtils.isRiseRed(this.activity);
        RadioButton buy1 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_1);
        RadioButton buy10 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_10);
        RadioButton buy50 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_50);
        RadioButton buy100 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_100);
        RadioButton sell1 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_1);
        RadioButton sell10 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_10);
        RadioButton sell50 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_50);
        RadioButton sell100 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_100);
        int buyBg = R.drawable.selector_smart_filter_ratio_button_buy_bg;
        int sellBg = R.drawable.selector_smart_filter_ratio_button_sell_bg;

        // Rise-red color scheme swaps the buy and sell colors
        if (riseRed) {
            int temp = sellBg;
            sellBg = buyBg;
            buyBg = temp;
        }

        buy1.setBackgroundResource(buyBg);
        buy10.setBackgroundResource(buyBg);
        buy50.setBackgroundResource(buyBg);
        buy100.setBackgroundResource(buyBg);
        sell1.setBackgroundResource(sellBg);
        sell10.setBackgroundResource(sellBg);
        sell50.setBackgroundResource(sellBg);
        sell100.setBackgroundResource(sellBg);
    }

    /**
     * Categories other than tao, sniper and the two pump kinds have no filter row, so the
     * container is hidden.
     */
    public final void updateFilterVisibility() {
        if ("tao".equalsIgnoreCase(category)) {
            showContentView();
        } else if ("sniper".equalsIgnoreCase(category)) {
            bindSniperSwitch();
        } else if ("pump_in".equalsIgnoreCase(category) || "pump_out".equalsIgnoreCase(category)) {
            initPumpFilterTabs();
        } else {
            filterContainer2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the whole "signal" entry with the largest timestamp, or "" when none qualifies. For
     * example, ["signal-a-b-c-100","signal-a-b-c-250"] gives "signal-a-b-c-250".
     */
    public final String findLatestSignal(String tags) {
        String latest = "";
        // Strip square brackets, backslashes and double quotes, then split by comma
        String[] entries = tags.replace("[", "").replace("]", "").replace("\\", "").replace("\"", "").split(",");
        if (entries.length > 0) {
            long latestTime = 0;
            for (String entry : entries) {
                // Entries are not trimmed after the comma split, so one with a leading space does
                // not start with "signal" and is skipped.
                if (entry.startsWith("signal")) {
                    // The fifth hyphen-separated part holds the signal's timestamp
                    String[] parts = entry.split("-");
                    if (parts.length >= 5) {
                        // A fifth part that is not a plain integer makes Long.parseLong throw, and
                        // the exception leaves this method.
                        long time = Long.parseLong(parts[4]);
                        // Because of >=, an equal timestamp later in the list replaces the earlier
                        // one, so ties go to the last entry.
                        if (time >= latestTime) {
                            latest = entry;
                            latestTime = time;
                        }
                    }
                }
            }
        }

        return latest;
    }

    /**
     * Opens the bottom-sheet filter for the tapped pump tab. Tab 0 is comments (4 columns), tab 1
     * is holders (3 columns), and any other tab shows the seek bar instead of a grid. The
     * "pump_in" and outer branches differ only in which preference keys they use.
     */
    public final void showPumpFilterDialog(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_pump_filter_dialog, null);
        final ScrolledGridView itemGrid = (ScrolledGridView) dialogView.findViewById(R.id.gv_pump_filter_items);
        RelativeLayout filterRange = (RelativeLayout) dialogView.findViewById(R.id.rl_pump_filter_dialog_min_max);
        LinearLayout seekBarContainer = (LinearLayout) dialogView.findViewById(R.id.ll_seek_bar_container);
        final TextThumbSeekBar seekBar = (TextThumbSeekBar) dialogView.findViewById(R.id.sb_pump_filter_seek_bar);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.tv_pump_filter_dialog_confirm);
        TextView restoreButton = (TextView) dialogView.findViewById(R.id.tv_pump_filter_dialog_restore_default);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.iv_pump_filter_dialog_close);
        EditText minInput = (EditText) dialogView.findViewById(R.id.et_pump_filter_dialog_min);
        EditText maxInput = (EditText) dialogView.findViewById(R.id.et_pump_filter_dialog_max);
        seekBar.setThumbWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        seekBar.setThumbTextSize(getResources().getDimensionPixelSize(R.dimen.dp_12));
        final String[] optionsArray;
        String dialogTitle = "";
        int columnCount = 0;
        // This is a one-element array so the anonymous seek bar listener can write to it while the
        // local stays effectively final.
        final int[] progressHolder = new int[]{-1};
        int selectedOption = -1;
        if (category.equalsIgnoreCase("pump_in")) {
            if (position == 0) {
                optionsArray = sortLabels;
                dialogTitle = activity.getString(R.string.pump_tab_text_comments);
                columnCount = 4;
                // Comments pass 0 and holders pass -1 as the fifth argument. Each passes the value
                // table that matches its label array: commentOptions for sortLabels,
                // classifyLabelIds for classifyLabels.
                selectedOption = restoreRangeInput(minInput, maxInput,
                        "key_pump_inner_comments_min", "key_pump_inner_comments_max",
                        "key_pump_inner_comments_user_selected_index", 0, commentOptions);
            } else if (position == 1) {
                optionsArray = classifyLabels;
                dialogTitle = activity.getString(R.string.brc20_tab_hold_title);
                columnCount = 3;
                selectedOption = restoreRangeInput(minInput, maxInput,
                        "key_pump_inner_holders_min", "key_pump_inner_holders_max",
                        "key_pump_inner_holders_user_selected_index", -1, classifyLabelIds);
            } else {
                optionsArray = null;
                // Only "pump_in" tab 2 gets a title and restores its saved progress. Outside
                // "pump_in", position 2 reaches the seek bar branch with an empty title.
                if (position == 2) {
                    dialogTitle = activity.getString(R.string.pump_tab_text_progress);
                    progressHolder[0] = instance.getInt("key_pump_inner_progress", 0);
                    seekBar.setProgress(progressHolder[0]);
                }
            }
        } else {
            if (position == 0) {
                optionsArray = sortLabels;
                dialogTitle = activity.getString(R.string.pump_tab_text_comments);
                columnCount = 4;
                selectedOption = restoreRangeInput(minInput, maxInput,
                        "key_pump_outer_comments_min", "key_pump_outer_comments_max",
                        "key_pump_outer_comments_user_selected_index", 0, commentOptions);
            } else if (position == 1) {
                optionsArray = classifyLabels;
                dialogTitle = activity.getString(R.string.brc20_tab_hold_title);
                columnCount = 3;
                selectedOption = restoreRangeInput(minInput, maxInput,
                        "key_pump_outer_holders_min", "key_pump_outer_holders_max",
                        "key_pump_outer_holders_user_selected_index", -1, classifyLabelIds);
            } else {
                optionsArray = null;
            }
        }
        // No option table means the tab is progress-based. The grid and min/max row are hidden and
        // only the seek bar is shown.
        if (columnCount == 0 || optionsArray == null) {
            itemGrid.setVisibility(View.GONE);
            filterRange.setVisibility(View.GONE);
            seekBarContainer.setVisibility(View.VISIBLE);
        } else {
            pumpFilterAdapter = new PumpFilterItemAdapter(activity, optionsArray);
            pumpFilterAdapter.setSelectedIndex(selectedOption);
            itemGrid.setVisibility(View.VISIBLE);
            filterRange.setVisibility(View.VISIBLE);
            seekBarContainer.setVisibility(View.GONE);
        }
        TextView titleView =  dialogView.findViewById(R.id.tv_sniper_filter_dialog_title);
        titleView.setText(dialogTitle);
        // Runs on both branches. When the grid is hidden, whatever pumpFilterAdapter currently
        // holds is attached to the invisible grid.
        itemGrid.setAdapter(pumpFilterAdapter);
        itemGrid.setNumColumns(columnCount);
        itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Both calls receive the tab position captured when the dialog opened, not the one
                // current at click time.
                applyPumpFilterSelection(position, dialogView, index, optionsArray);
                saveFilterIndex(position, index);
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        Window window = dialog.getWindow();
        // Zeroing the decor padding together with the screen-width layout param lets the sheet
        // span the full screen edge to edge. The transparent background leaves only the layout's
        // own drawing visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getAttributes() returns params that take effect only once they are passed back through
        // setAttributes().
        window.setAttributes(layoutParams);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPumpFilter(position, dialogView);
                refreshPumpTabStyles();
                loadPumpData();
                // Handler() binds to the looper of the calling thread, here the UI thread of the
                // click. Dismissal waits 200 ms, so the reset state stays visible briefly before
                // the sheet closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 200L);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The min/max text is saved on every confirm, even for the progress tab. Progress
                // is saved only for position 2.
                savePumpFilterRange(position, minInput.getText().toString(), maxInput.getText().toString());
                if (position == 2) {
                    savePumpProgress(seekBar.getProgress());
                }
                // After saving, filters are reset and the pump list reloads, so the new
                // preferences take effect immediately.
                refreshPumpTabStyles();
                loadPumpData();
                dialog.dismiss();
            }
        });
        minInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        maxInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressHolder[0] = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * An empty or null chain keeps the previous chainName. An empty treasureList means the chain
     * config has not been loaded yet, so it is fetched first instead of refreshing tabs and
     * requesting tokens.
     */
    public void refreshData(String chain) {
        if (!TextUtils.isEmpty(chain)) {
            chainName = chain;
        }
        if (treasureList.isEmpty()) {
            loadChainConfig();
        } else {
            refreshTreasureTabs();
            requestTokenList();
        }
    }

    /**
     * Builds the pump list query from saved filters. With nothing saved, "pump_in" yields
     * reply_count_min=10&reply_count_max=0&holder_min=10&holder_max=0&progress_min=0&progress_max=0.
     */
    public final String buildPumpListUrl() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        String commentMinKey;
        String commentMaxKey;
        String holderMinKey;
        String holderMaxKey;
        String progressKey;
        String prefix;
        if ("pump_in".equals(category)) {
            commentMinKey = "key_pump_inner_comments_min";
            commentMaxKey = "key_pump_inner_comments_max";
            holderMinKey = "key_pump_inner_holders_min";
            holderMaxKey = "key_pump_inner_holders_max";
            progressKey = "key_pump_inner_progress";
            prefix = "pump_in";
        } else {
            commentMinKey = "key_pump_outer_comments_min";
            commentMaxKey = "key_pump_outer_comments_max";
            holderMinKey = "key_pump_outer_holders_min";
            holderMaxKey = "key_pump_outer_holders_max";
            // The outer category has no progress key, so its progress_max is always 0.
            // progress_min is 0 for both categories.
            progressKey = "";
            prefix = "pump_out";
        }
        long commentMin = prefs.getLong(commentMinKey, 10L);
        long commentMax = prefs.getLong(commentMaxKey, 0L);
        long holderMin = prefs.getLong(holderMinKey, 10L);
        long holderMax = prefs.getLong(holderMaxKey, 0L);
        long progressValue = !TextUtils.isEmpty(progressKey) ? prefs.getLong(progressKey, 0L) : 0L;
        // Chain, page number (1), page size (100) and sort direction are fixed in the string. Only
        // the category prefix and the six ranges vary.
        return String.format("/v2/discover/token_list_v5?pageNO=1&pageSize=100&sort=&direction=desc&chain=solana&category=%s&reply_count_min=%d&reply_count_max=%d&holder_min=%d&holder_max=%d&progress_min=%d&progress_max=%d", prefix, commentMin, commentMax, holderMin, holderMax, 0, progressValue);
    }

    /**
     * The labels, values and listener are set up only on the first call, while categoryTabs is
     * still null. Later calls only redo visibility and rebuild the tabs.
     */
    public final void initPumpFilterTabs() {
        if (categoryTabs == null) {
            // Labels and value arrays are parallel by index: ">50" in sortLabels pairs with 50 in
            // commentOptions, and ">300" in classifyLabels pairs with 300 in classifyLabelIds.
            sortLabels = new String[]{">10", ">50", ">100", ">200"};
            commentOptions = new int[]{10, 50, 100, 200};
            classifyLabels = new String[]{">50", ">100", ">300"};
            classifyLabelIds = new int[]{50, 100, 300};
            categoryTabs = (TabLayout) rootView.findViewById(R.id.tb_pump_filter);
            categoryTabs.setTabMode(TabLayout.MODE_FIXED);
            categoryTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
            categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    showPumpFilterDialog(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselection is routed the same way as selection, so tapping the
                    // already-selected tab still reaches showPumpFilterDialog.
                    showPumpFilterDialog(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        }
        filterContainer2.setVisibility(View.VISIBLE);
        categoryTabs.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        sniperFilterContainer.setVisibility(View.GONE);
        buildPumpTabs();
    }

    /**
     * Before the chain list has loaded, the selection is stored as a callback to run later. Only
     * the most recent call is kept, because each one overwrites chainSelectedCallback. Once the
     * list exists, the selection runs at once and any pending callback is cleared.
     */
    public void setChainSelectedOutsideCallback(final String chain, final int chainId, final ZonesFragment.OnChainSelectedOutSide chainSwitchCallback) {
        if (!treasureList.isEmpty()) {
            onChainSelected(chain, chainId, chainSwitchCallback);
            chainSelectedCallback = null;
        } else {
            chainSelectedCallback = new ChainSelectedOutSideCallback() {
                @Override
                public void onChainSelectedOutSide() {
                    onChainSelected(chain, chainId, chainSwitchCallback);
                }
            };
        }
    }

    /**
     * Returns early if the chooser is already showing, so repeated taps never stack dialogs.
     * Otherwise alertDialog is replaced by a new instance on every call.
     */
    public void showChooseChainDialog(final ZonesFragment.OnChainSelectedOutSide zonesFragment) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        final View chainView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_public_chain, null);
        alertDialog = new AlertDialog.Builder(activity).create();
        chainView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // dataList is the same list object as treasureList, not a copy.
        final ArrayList dataList = treasureList;
        final EditText searchInput = (EditText) chainView.findViewById(R.id.edt_chain_search);
        final ImageView clearButton = (ImageView) chainView.findViewById(R.id.iv_home_top_search_input_delete);
        RecyclerView chainListView = (RecyclerView) chainView.findViewById(R.id.rv_all_chain);
        final PublicChainAdapter adapter = new PublicChainAdapter(dataList, true, false, chainName);
        PublicChainAdapter.OnChainClickListener onChainClickListener = (chain, chainId) -> dismissAndSelectChain(zonesFragment, chain, chainId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        adapter.setListener(onChainClickListener);
        chainListView.setLayoutManager(gridLayoutManager);
        chainListView.addItemDecoration(new RecycleGridDivider(activity.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        chainListView.setAdapter(adapter);
        chainListView.setItemAnimator(new DefaultItemAnimator());
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is skipped while no chains are loaded.
                if (treasureList.isEmpty()) {
                    return;
                }
                String keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    adapter.setData(treasureList);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Matching is a case-insensitive substring test on either net_name or name.
                    // Typing "sol" matches a chain whose name contains "Solana". Clearing the text
                    // restores the full list.
                    final String lowerKeyword = keyword.toLowerCase();
                    List filteredList = (List) treasureList.stream().filter(chain ->
                            ((ChainConfigInfo) chain).net_name.toLowerCase().contains(lowerKeyword)
                                    || ((ChainConfigInfo) chain).name.toLowerCase().contains(lowerKeyword)
                    ).collect(Collectors.toList());
                    adapter.setData(filteredList);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                searchInput.clearFocus();
                chainView.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only while the field is still attached to a window.
                // Without a window token there is nothing to hide it from.
                if (searchInput.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        alertDialog.setView(chainView);
        alertDialog.show();
        // Here the window is configured after show(), unlike the pump filter sheet, which is
        // configured before show().
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Builds one sniper list page. Solana reads its own "_solana" preference set, and every other
     * chain shares the plain keys.
     */
    public final String buildSniperListUrl(boolean loadNext) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        String holderMinKey;
        String holderMaxKey;
        String lpMinKey;
        String lpMaxKey;
        String progressMinKey;
        String progressMaxKey;
        if (chainName.equalsIgnoreCase("solana")) {
            holderMinKey = "key_sniper_holders_min_solana";
            holderMaxKey = "key_sniper_holders_max_solana";
            lpMinKey = "key_sniper_rush_min_solana";
            lpMaxKey = "key_sniper_rush_max_solana";
            progressMinKey = "key_sniper_pool_size_min_solana";
            progressMaxKey = "key_sniper_pool_size_max_solana";
        } else {
            holderMinKey = "key_sniper_holders_min";
            holderMaxKey = "key_sniper_holders_max";
            lpMinKey = "key_sniper_rush_min";
            lpMaxKey = "key_sniper_rush_max";
            progressMinKey = "key_sniper_pool_size_min";
            progressMaxKey = "key_sniper_pool_size_max";
        }
        long holderMin = prefs.getLong(holderMinKey, 0L);
        long holderMax = prefs.getLong(holderMaxKey, 0L);
        long lpMin = prefs.getLong(lpMinKey, 0L);
        long lpMax = prefs.getLong(lpMaxKey, 0L);
        long progressMin = prefs.getLong(progressMinKey, 0L);
        long progressMax = prefs.getLong(progressMaxKey, 0L);
        // The stored index defaults to 3 and selects an entry of homeActivity.timeRangeMinutes.
        // The stored value must stay within that array's bounds.
        int timeRangeIndex = prefs.getInt("key_sniper_filter_item_index_user_selected_24h", 3);
        int timeRangeMinutes = homeActivity.timeRangeMinutes[timeRangeIndex];
        String ammName = prefs.getString("key_filter_item_name_user_selected_dex_sniper");
        // This mutates sniperPageNo, so each call advances or resets the page. A first load gives
        // pageNO=1, and each later loadNext call gives 2, 3, and so on. Call it once per request.
        if (loadNext) {
            sniperPageNo++;
        } else {
            sniperPageNo = 1;
        }
        // "AllChains" sends an empty chain parameter. The created_at bounds are always 0.
        // liquid_min/max are filled from the pool_size preferences and count_rush_min/max from the
        // rush ones, in that order in the argument list.
        return String.format("/v4/tokens/app/treasure/list?category=sniper&chain=%s&created_interval=%d&amm=%s&created_at_min=%d&created_at_max=%d&holder_min=%d&holder_max=%d&liquid_min=%d&liquid_max=%d&count_rush_min=%d&count_rush_max=%d&pageNO=%d&pageSize=20", chainName.equals("AllChains") ? "" : chainName, timeRangeMinutes, ammName, 0, 0, holderMin, holderMax, progressMin, progressMax, lpMin, lpMax, sniperPageNo);
    }

    /**
     * Shows the bottom dialog for choosing a DEX pool, with a search box over the pool list.
     */
    public final void showDexFilterDialog() {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_treasure_filter_dex_dialog, null);
        final AlertDialog sniperFilterDialog = new AlertDialog.Builder(activity).create();

        WindowManager.LayoutParams params = sniperFilterDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Three fifths of the screen height. For example, a 2000 px screen gives 1200 px.
        params.height = Utils.getScreenHeight(getContext()) * 3 / 5;
        sniperFilterDialog.getWindow().setAttributes(params);
        sniperFilterDialog.setCanceledOnTouchOutside(true);

        final ListView lv_Pool = contentView.findViewById(R.id.lv_dex_chain_or_pool);
        TextView tv_confirm = contentView.findViewById(R.id.tv_treasure_filter_confirm);
        TextView tv_resetDefault = contentView.findViewById(R.id.tv_treasure_filter_restore_default);
        final SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        lv_Pool.setAdapter(dexSwapAdapter);
        dexSwapAdapter.setListener(new DexSwapAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int dexSwapIndex, String dexName, String dexDisplayName) {
                // The choice is saved first, and then the list is cleared and reloaded from page
                // one of the new pool.
                sp.saveString("key_filter_item_name_user_selected_dex_sniper", dexDisplayName);
                refreshSniperTabName();
                loadSniperData();
                sniperFilterDialog.dismiss();
            }
        });

        TextView tv_title = contentView.findViewById(R.id.tv_treasure_filter_title);
        ImageView iv_close = contentView.findViewById(R.id.iv_treasure_filter_close);
        tv_title.setText(getString(R.string.treasure_select_pool));
        iv_close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                sniperFilterDialog.dismiss();
            }
        });

        final EditText edt_pool_search = contentView.findViewById(R.id.edt_pool_search);
        ImageView iv_pool_clear = contentView.findViewById(R.id.iv_pool_clear);
        edt_pool_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no pools loaded, typing changes nothing and the adapter keeps its current
                // rows.
                if (dexList.isEmpty()) return;

                String key = edt_pool_search.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    iv_pool_clear.setVisibility(View.GONE);
                    ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).setData(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this),dexList,false);

                } else {
                    iv_pool_clear.setVisibility(View.VISIBLE);
                    String keyLower = key.toLowerCase();
                    // The match is a case-insensitive substring test on show_name. The filtered
                    // list goes to the adapter with true, while an empty query restores the full
                    // list with false.
                    List<SwapInfo> filterList = dexList.stream().filter((swap) -> swap.show_name.toLowerCase().contains(keyLower) || swap.show_name.toLowerCase().contains(keyLower)).collect(Collectors.toList());
                    ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).setData(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this),filterList,true);
                }
            }
        });
        iv_pool_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_pool_search.setText("");
                edt_pool_search.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (edt_pool_search.getWindowToken() != null) {
                    //Hide the softkeyboard
                    imm.hideSoftInputFromWindow(edt_pool_search.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        tv_resetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Restore default values
                sp.saveString("key_filter_item_name_user_selected_dex_sniper", dexList.get(0).name);
                refreshSniperTabName();
                ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                loadSniperData();
                sniperFilterDialog.dismiss();//pop-up window disappears
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves nothing itself. The pool choice is already stored when an item is
                // clicked.
                loadSniperData();
                sniperFilterDialog.dismiss();//pop-up window disappears
            }
        });

        sniperFilterDialog.setView(contentView);
        sniperFilterDialog.show();
        // These attributes are set again after show(), so the dialog ends at full screen width
        // from HardwareUtils and four fifths of the screen height, not the three fifths set before
        // show().
        Window window = sniperFilterDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        lp.height = HardwareUtils.getScreenSize(activity)[1] * 4 / 5;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        window.setAttributes(lp);

    }

    //Get the filter item sort
    public final String getSortKey() {
        String keyStr = "";
        int sortIndex = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort",0);
        // Indices 5 to 7 map to fixed keys that ignore the time range. Indices 0 to 4 pick a
        // per-time key array and read it at the stored time index, which defaults to 4. For
        // example, sort 2 with time 4 gives smartBuyCountKeys[4]. A negative index or one above 7
        // returns "".
        if (sortIndex > 4) {
            if (sortIndex == 5) {
                keyStr = "target_holders";
            } else if (sortIndex == 6) {
                keyStr = "pool_size";
            } else if (sortIndex == 7) {
                keyStr = "created_at";
            }
        } else {
            // The stored time index must be below the length of each key array, or the lookup
            // throws.
            int timeIndex = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time",4);
            if (sortIndex == 0) {
                keyStr = sniperKeys[timeIndex];
            } else if (sortIndex == 1) {
                keyStr = makersKeys[timeIndex];
            } else if (sortIndex == 2) {
                keyStr = smartBuyCountKeys [timeIndex];
            } else if (sortIndex == 3) {
                keyStr = dexKeys[timeIndex];
            } else if (sortIndex == 4) {
                keyStr = priceChangeKeys[timeIndex];
            }
        }

        return keyStr;
    }

    /**
     * Opens the filter dialog for the tapped tab. Tab 1 uses the DEX pool dialog instead. Tabs 0,
     * 2, 3 and 4 each set their own title, grid labels, selected index and column count. Any other
     * position leaves the labels null, the title empty and the grid at 0 columns.
     */
    public final void showFilterDialog(TabLayout.Tab tab) {
        int tabPos = tab.getPosition();

        if (tabPos==1) {
            showDexFilterDialog();
            return;
        }

        final int position = tabPos;
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_sniper_filter_dialog, null);
        int currentFilterIndex = -1;
        String tv_title_text = "";
        int resLength=0;
        String[] timeChainItems = null;

        EditText et_sniper_filter_dialog_min = contentView.findViewById(R.id.et_sniper_filter_dialog_min);
        EditText et_sniper_filter_dialog_max = contentView.findViewById(R.id.et_sniper_filter_dialog_max);
        // Solana reads and writes its own min and max preference keys, so its bounds are kept
        // apart from those of every other chain.
        boolean isSolana = chainName.equalsIgnoreCase("solana");
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);

        RelativeLayout rlSnipleFilterDailogMinMax = contentView.findViewById(R.id.rl_sniper_filter_dialog_min_max);
        RelativeLayout rlMaxMinSmartBuySmartSell = contentView.findViewById(R.id.rl_smart_buy_and_sell_min_max_for_sniper);
        // The smart buy and sell inputs stay hidden in every tab, yet their text is still read and
        // passed on confirm.
        rlMaxMinSmartBuySmartSell.setVisibility(View.GONE);
        EditText et_sniper_smart_buy_min = contentView.findViewById(R.id.et_sniper_smart_buy_min);
        EditText et_sniper_smart_buy_max = contentView.findViewById(R.id.et_sniper_smart_buy_max);
        EditText et_sniper_smart_sell_min = contentView.findViewById(R.id.et_sniper_smart_sell_min);
        EditText et_sniper_smart_sell_max = contentView.findViewById(R.id.et_sniper_smart_sell_max);

        if (position==0) {
            // The time tab hides the min and max inputs and selects index 3 by default when
            // nothing is stored.
            currentFilterIndex = sp.getInt("key_sniper_filter_item_index_user_selected_24h",3);
            tv_title_text = getString(R.string.opening_time);
            timeChainItems = homeActivity.timeRangeLabels;
            resLength = 4;
            rlSnipleFilterDailogMinMax.setVisibility(View.GONE);
        }else if (position==2){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            // get min holder count.
            timeChainItems = homeActivity.minHolderLabels;
            tv_title_text =  getString(R.string.brc20_tab_hold_title);
            currentFilterIndex = restoreRangeInput(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_holders_min_solana" : "key_sniper_holders_min",
                    isSolana ? "key_sniper_holders_max_solana" : "key_sniper_holders_max",
                    "key_sniper_sniper_user_selected_index", -1, homeActivity.minHolderCounts);
            resLength = 3;
        }else if (position==3){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            timeChainItems = homeActivity.poolSizeLabels;
            tv_title_text =  activity.getString(R.string.pool_size);
            currentFilterIndex = restoreRangeInput(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_pool_size_min_solana" : "key_sniper_pool_size_min",
                    isSolana ? "key_sniper_pool_size_max_solana" : "key_sniper_pool_size_max",
                    "key_sniper_pool_size_user_selected_index", -1, homeActivity.poolSizeValues);
            resLength = 3;
        }else if (position==4){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            timeChainItems = homeActivity.rushCountLabels;
            tv_title_text =  getString(R.string.sniper_filter_snipers);
            currentFilterIndex = restoreRangeInput(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_rush_min_solana" : "key_sniper_rush_min",
                    isSolana ? "key_sniper_rush_max_solana" : "key_sniper_rush_max",
                    "key_sniper_rush_user_selected_index", -1, homeActivity.rushCountValues);
            resLength = 4;
        }

        TextView tv_title = contentView.findViewById(R.id.tv_sniper_filter_dialog_title);
        tv_title.setText(tv_title_text);

        sniperFilterAdapter = new SniperFilterItemAdapter(activity, timeChainItems);
        sniperFilterAdapter.setSelectedIndex(currentFilterIndex);
        GridView lv_sniper_filter = contentView.findViewById(R.id.gv_sniper_filter_items);
        lv_sniper_filter.setAdapter(sniperFilterAdapter);
        lv_sniper_filter.setNumColumns(resLength);
        // timeChainItems is assigned in several branches and so is not effectively final; this
        // copy is what lets the click listener capture it.
        String[] dialogOptions = timeChainItems;
        lv_sniper_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The sort click is handled before the index is applied, and both receive the same
                // tab position.
                applySniperFilterSelection(position, contentView, index, dialogOptions);
                saveSniperFilterIndex(position, index);
            }

        });

        final AlertDialog sniperFilterDialog = new AlertDialog.Builder(activity).create();
        sniperFilterDialog.setCanceledOnTouchOutside(true);
        sniperFilterDialog.setView(contentView);

        // Unlike the DEX dialog, these attributes are set before show() and no height is given.
        Window window = sniperFilterDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        sniperFilterDialog.show();

        TextView tv_confirm = contentView.findViewById(R.id.tv_sniper_filter_dialog_confirm);
        TextView tv_resetDefault = contentView.findViewById(R.id.tv_sniper_filter_dialog_restore_default);

        ImageView iv_close = contentView.findViewById(R.id.iv_sniper_filter_dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sniperFilterDialog.dismiss();
            }
        });

        tv_resetDefault.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reset restores this tab's defaults, then refreshes the view and reloads, in the
                // same order as confirm.
                resetSniperFilter(position);
                refreshSniperTabs();
                loadSniperData();
                sniperFilterDialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The min and max values go through as raw strings, with no parsing or range check
                // in this class.
                saveSniperRange(position, et_sniper_filter_dialog_min.getText().toString(), et_sniper_filter_dialog_max.getText().toString(), et_sniper_smart_buy_min.getText().toString(), et_sniper_smart_buy_max.getText().toString(), et_sniper_smart_sell_min.getText().toString(), et_sniper_smart_sell_max.getText().toString());
                refreshSniperTabs();
                loadSniperData();
                sniperFilterDialog.dismiss();
            }
        });

        // Only edits to the min field call syncSniperFilterSelection. The max field's watcher does nothing.
        et_sniper_filter_dialog_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncSniperFilterSelection(s, position);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_sniper_filter_dialog_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //Cancel the price push subscription
    public void unsubscribePushMessage() {
        Log.d("pushlog", "取消订阅推送...");
        // This unsubscribes from the "pricev2" channel with an empty argument list.
        WebSocketControl.getInstance().unSubscribe(new Object[]{"pricev2", new Object[]{}});
    }

    /**
     * Changes state: treasurePageNo is the page number sent as pageNO. A load-more call moves to the
     * next page and any other call resets to page 1, so call this exactly once per request.
     */
    public final String buildListUrl(boolean isLoadMore) {
        // "AllChains" is sent as an empty chain value rather than as a chain name.
        String chains = chainName.equals("AllChains") ? "" : chainName;
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        double min = 0;
        double max = 0;
        String fmin = "";
        String fmax = "";
        int minutes = 0;
        // A non-negative index picks a preset age window from durationMinutes, with 7 as the
        // default. A negative index means the user entered custom opening times in hours.
        int savedSelect = sp.getInt("key_filter_item_index_user_selected_24h", 7);
        if (savedSelect >= 0) {
            //使用统一时间
            minutes = durationMinutes[savedSelect];
            // A preset of -1 minutes leaves created_at_min empty, so no age limit is applied.
            if (minutes == -1) {
                fmin = "";
            } else {
                // Unix seconds. With a 60 minute preset this is now - 3600. The 60L keeps the
                // product in long arithmetic.
                fmin = String.valueOf(System.currentTimeMillis() / 1000 - minutes * 60L);
            }
        } else {
            //使用自定义时间
            String timeMin = sp.getString("key_opening_time_min");
            String timeMax = sp.getString("key_opening_time_max");

            // The stored strings must be numeric or empty. Any other text makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(timeMin)) {
                min = Double.parseDouble(timeMin);
            }
            if (!TextUtils.isEmpty(timeMax)) {
                max = Double.parseDouble(timeMax);
            }
            double nowSeconds = System.currentTimeMillis() / 1000;
            // The larger hour value gives the older bound. With min = 1 and max = 24, tokens
            // created between 24 hours ago and 1 hour ago match.
            fmin = String.format("%.0f", nowSeconds - 3600 * max);
            // Zero on either side means that side is open, so its parameter is sent empty.
            if (max == 0) {
                fmin = "";
            }
            fmax = String.format("%.0f", nowSeconds - 3600 * min);
            if (min == 0) {
                fmax = "";
            }
        }

        int smartSelect = sp.getInt("key_filter_item_index_user_selected_smart", 3);
        String smartMinBuy = sp.getString("key_smart_buy_min");
        String smartMaxBuy = sp.getString("key_smart_buy_max");
        String smartMinSell = sp.getString("key_smart_sell_min");
        String smartMaxSell = sp.getString("key_smart_sell_max");

        // Smart money count window: 0 = 5m, 1 = 1h, 2 = 4h, 3 = 24h
        String minBuy = "";
        String minSell = "";
        String maxBuy = "";
        String maxSell = "";
        // Any index outside 0..3 leaves all four names empty, and the smart money parameters are
        // then left out of the URL entirely.
        if (smartSelect == 0) {
            minBuy = "smart_money_buy_count_5m_min";
            maxBuy = "smart_money_buy_count_5m_max";
            minSell = "smart_money_sell_count_5m_min";
            maxSell = "smart_money_sell_count_5m_max";
        } else if (smartSelect == 1) {
            minBuy = "smart_money_buy_count_1h_min";
            maxBuy = "smart_money_buy_count_1h_max";
            minSell = "smart_money_sell_count_1h_min";
            maxSell = "smart_money_sell_count_1h_max";
        } else if (smartSelect == 2) {
            minBuy = "smart_money_buy_count_4h_min";
            maxBuy = "smart_money_buy_count_4h_max";
            minSell = "smart_money_sell_count_4h_min";
            maxSell = "smart_money_sell_count_4h_max";
        } else if (smartSelect == 3) {
            minBuy = "smart_money_buy_count_24h_min";
            maxBuy = "smart_money_buy_count_24h_max";
            minSell = "smart_money_sell_count_24h_min";
            maxSell = "smart_money_sell_count_24h_max";
        }

        long minPool = sp.getLong("key_min_pool", -1);
        // -1 means no free slider value was saved, so the preset index is used instead. A negative
        // index also yields -1, and -1 is sent as an empty value, never omitted.
        if (minPool == -1) {//自由滑块没用
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_pool", 0);
            if (savedIndex >= 0) {
                minPool = poolValues[savedIndex];
            } else {
                minPool = -1;
            }
        }
        long maxPool = sp.getLong("key_max_pool", -1);

        long minTxs24h = sp.getLong("key_min_txs_24h", -1);
        if (minTxs24h == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_txs_24h", 0);
            if (savedIndex >= 0) {
                minTxs24h = txs24hValues[savedIndex];
            } else {
                minTxs24h = -1;
            }
        }
        long maxTxs24h = sp.getLong("key_max_txs_24h", -1);
        long minTxs15m = sp.getLong("key_min_txs_15m", -1);
        if (minTxs15m == -1) {
            // Unlike pool, 24h txs and volume, this filter defaults to index -1, so no preset
            // minimum applies until the user picks one.
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_txs_15m", -1);
            if (savedIndex >= 0) {
                minTxs15m = txs15mValues[savedIndex];
            } else {
                minTxs15m = -1;
            }
        }
        long maxTxs15m = sp.getLong("key_max_txs_15m", -1);

        long minVolume = sp.getLong("key_min_volume", -1);
        if (minVolume == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_volume", 0);
            if (savedIndex >= 0) {
                minVolume = volumeValues[savedIndex];
            } else {
                minVolume = -1;
            }
        }
        long maxVolume = sp.getLong("key_max_volume", -1);
        long minHolderCount = sp.getLong("key_min_holder", -1);
        if (minHolderCount == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_holder", -1);
            if (savedIndex >= 0) {
                minHolderCount = holderValues[savedIndex];
            } else {
                minHolderCount = -1;
            }
        }
        long maxHolderCount = sp.getLong("key_max_holder", -1);

        long minFdv = sp.getLong("key_min_fdv");

        long maxFdv = sp.getLong("key_max_fdv");
        if (minFdv == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_fdv", -1);
            if (savedIndex >= 0) {
                minFdv = fdvValues[savedIndex];
            } else {
                minFdv = -1;
            }
        }
        long minSnipers = sp.getLong("key_min_snipers", -1);
        if (minSnipers == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_snipers", -1);
            if (savedIndex >= 0) {
                minSnipers = sniperValues[savedIndex];
            } else {
                minSnipers = -1;
            }
        }
        long maxSnipers = sp.getLong("key_max_snipers", -1);

        boolean is_show_dangerous_coin = true;

        // The high-risk setting is stored separately for bsc/eth, where it defaults to true, and
        // for all other chains, where it defaults to false.
        if (chainName.equals("bsc") || chainName.equals("eth"))
            is_show_dangerous_coin = SharedPreferenceUtils.getInstance(activity).getBoolean("key_filter_high_risk_coins_in_bsc_eth", true);
        else
            is_show_dangerous_coin = SharedPreferenceUtils.getInstance(activity).getBoolean("key_filter_high_risk_coins_in_other_chain", false);

        int rug_rate = sp.getInt("key_filter_item_rug_rate", 80);
        int insiderBalanceRatioCur = sp.getInt("key_filter_item_insider_rate", 60);

        String sort = getSortKey();

        String sort_dir = "desc";

        if (isLoadMore) {
            treasurePageNo += 1;
        } else {
            treasurePageNo = 1;
        }

        // Every filter key is always present, with an empty value when unset. The literal "&"
        // after rusher_max, together with the trailing "&" of each smart money pair, makes "sort="
        // directly follow the last parameter.
        String urlStr = "/v4/tokens/app/treasure/list?" + "chain=" + chains +
                "&amm=" + sp.getString("key_filter_item_name_user_selected_dex") +
                "&category=" + category + "&updated_interval=" + minutes +
                "&created_at_min=" + fmin + "&created_at_max=" + fmax +
                "&rug_rate=" + rug_rate +
                "&insider_balance_ratio_cur=" + insiderBalanceRatioCur +
                "&direction=" +
                "&liquid_min=" + (minPool == -1 ? "" : String.valueOf(minPool)) +
                "&liquid_max=" + (maxPool == -1 ? "" : String.valueOf(maxPool)) +
                "&amount_min=" + (minTxs24h == -1 ? "" : String.valueOf(minTxs24h)) +
                "&amount_max=" + (maxTxs24h == -1 ? "" : String.valueOf(maxTxs24h)) +
                "&amount_15m_min=" + (minTxs15m == -1 ? "" : String.valueOf(minTxs15m)) +
                "&amount_15m_max=" + (maxTxs15m == -1 ? "" : String.valueOf(maxTxs15m)) +
                "&volum_min=" + (minVolume == -1 ? "" : String.valueOf(minVolume)) +
                "&volum_max=" + (maxVolume == -1 ? "" : String.valueOf(maxVolume)) +
                "&holder_min=" + (minHolderCount == -1 ? "" : String.valueOf(minHolderCount)) +
                "&holder_max=" + (maxHolderCount == -1 ? "" : String.valueOf(maxHolderCount)) +
                "&risk_score=&risk_level=" + (is_show_dangerous_coin ? 1 : 0) +
                "&fdv_min=" + (minFdv == -1 ? "" : String.valueOf(minFdv)) +
                "&fdv_max=" + (maxFdv == -1 ? "" : String.valueOf(maxFdv)) +
                "&rusher_min=" + (minSnipers == -1 ? "" : String.valueOf(minSnipers)) +
                "&rusher_max=" + (maxSnipers == -1 ? "" : String.valueOf(maxSnipers)) + "&" +
                (TextUtils.isEmpty(minBuy) ? "" : minBuy + "=" + smartMinBuy + "&") +
                (TextUtils.isEmpty(maxBuy) ? "" : maxBuy + "=" + smartMaxBuy + "&") +
                (TextUtils.isEmpty(minSell) ? "" : minSell + "=" + smartMinSell + "&") +
                (TextUtils.isEmpty(maxSell) ? "" : maxSell + "=" + smartMaxSell + "&") +
                "sort=" + sort + "&sort_dir=" + sort_dir + "&pageNO=" + treasurePageNo + "&pageSize=" + 20;
        return urlStr;
    }

    /**
     * Switches the header to the sniper layout. sniperFilterTabs replaces categoryTabs only when
     * category tabs exist.
     */
    public final void bindSniperSwitch() {
        refreshSniperTabs();
        filterContainer2.setVisibility(View.VISIBLE);
        sniperFilterContainer.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        if (categoryTabs != null) {
            categoryTabs.setVisibility(View.GONE);
            sniperFilterTabs.setVisibility(View.VISIBLE);
        }

        rootView.findViewById(R.id.rl_sniper_notification_icon_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch state is stored per chain, so each chain keeps its own on/off
                        // value.
                        String baseKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(getChainName(ChainTopListFragment.this));
                        SharedPreferenceUtils mSp = SharedPreferenceUtils.getInstance(activity);
                        boolean isSniperSwitchOn = mSp.getBoolean(baseKey, false);
                        // The new state is saved before refreshNotificationSwitch, so the refreshed view
                        // reads the toggled value.
                        mSp.saveBoolean(baseKey, !isSniperSwitchOn);
                        refreshNotificationSwitch();
                        // isSniperSwitchOn is the state before the toggle. Subscribe when turning
                        // on and unsubscribe when turning off.
                        if (!isSniperSwitchOn) {
                            getHomeActivity(ChainTopListFragment.this).subscribeSniperMessage(getChainName(ChainTopListFragment.this));
                        } else {
                            getHomeActivity(ChainTopListFragment.this).unsubscribeSniperMessage(getChainName(ChainTopListFragment.this));
                        }
                    }
                });
    }

    /**
     * Maps sort window indexes 0..4 (5m, 15m, 1h, 4h, 24h) to radio button ids. Any other index
     * returns -1.
     */
    public final int getSortTimeRadioId(int radioId) {
        if (radioId == 0) {
            return R.id.rb_sort_time_5m;
        } else if (radioId == 1) {
            return R.id.rb_sort_time_15m;
        } else if (radioId == 2) {
            return R.id.rb_sort_time_1h;
        } else if (radioId == 3) {
            return R.id.rb_sort_time_4h;
        } else if (radioId == 4) {
            return R.id.rb_sort_time_24h;
        }
        return -1;
    }

    /**
     * Bottom sheet for choosing a DEX. A tap on an item saves its value immediately, so confirm
     * only reloads the first page and closes the dialog.
     */
    public final void showDexFilterDialog2() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_treasure_filter_dex_dialog, null);
        final AlertDialog alert_dialog = new AlertDialog.Builder(activity).create();
        WindowManager.LayoutParams lp = alert_dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM; // Position at the bottom
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Full screen width
        // This 3/5 height is only provisional. The attributes set after show() replace it with 4/5
        // of the HardwareUtils screen height.
        lp.height = Utils.getScreenHeight(getContext()) * 3 / 5; // 3/5 of the screen height

        alert_dialog.getWindow().setAttributes(lp);
        alert_dialog.setCanceledOnTouchOutside(true); // Allow dismissing by tapping outside
        ListView chainList = view.findViewById(R.id.lv_dex_chain_or_pool);
        TextView confirmBtn = view.findViewById(R.id.tv_treasure_filter_confirm);
        TextView resetBtn = view.findViewById(R.id.tv_treasure_filter_restore_default);
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        chainList.setAdapter(dexSwapAdapter);
        dexSwapAdapter.setListener(new DexSwapAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, String name, String value) {
                sp.saveString("key_filter_item_name_user_selected_dex", value);
                refreshDexTabTitle();
                loadFilteredTreasure(false);
                alert_dialog.dismiss();
            }
        });
        dexSwapAdapter.setData(category, dexList, false);
        TextView titleTv = view.findViewById(R.id.tv_treasure_filter_title);
        ImageView closeIv = view.findViewById(R.id.iv_treasure_filter_close);
        titleTv.setText(getString(R.string.treasure_select_pool));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_dialog.dismiss();
            }
        });
        EditText pool_search_edt = view.findViewById(R.id.edt_pool_search);
        ImageView searchClear = view.findViewById(R.id.iv_pool_clear);
        pool_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a source list there is nothing to filter, so the adapter keeps its
                // current data.
                if (dexList.isEmpty()) {
                    return;
                }
                String searchText = pool_search_edt.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    searchClear.setVisibility(View.GONE);
                    // An empty query restores the full list with the flag false. Filtered results
                    // are passed with the flag true.
                    getDexSwapAdapter(ChainTopListFragment.this).setData(getSelectedChainType(ChainTopListFragment.this), dexList, false);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                    // Matching is a case-insensitive substring test on show_name.
                    String searchKey = searchText.toLowerCase();
                    List<SwapInfo> updatedList = dexList.stream()
                            .filter(item -> item.show_name.toLowerCase().contains(searchKey) || item.show_name.toLowerCase().contains(searchKey)).collect(Collectors.toList());
                    getDexSwapAdapter(ChainTopListFragment.this).setData(getSelectedChainType(ChainTopListFragment.this), updatedList, true);
                }

            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which restores the full list and
                // hides this button.
                pool_search_edt.setText("");
                pool_search_edt.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token is null once the field is detached. Hiding the keyboard is
                // skipped in that case.
                if (pool_search_edt.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(pool_search_edt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry of the list is treated as the default DEX, so this relies on the
                // list being non-empty.
                sp.saveString("key_filter_item_name_user_selected_dex", dexList.get(0).name);
                refreshDexTabTitle();
                // The saved selection changed without new data, so a redraw is enough to move the
                // highlight.
                getDexSwapAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                loadFilteredTreasure(false);
                alert_dialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFilteredTreasure(false);
                alert_dialog.dismiss();
            }
        });
        alert_dialog.setView(view);
        alert_dialog.show();
        // These settings are applied after show() and are the ones that take effect last. The zero
        // decor padding and transparent background let the layout span the full screen width.
        Window window = alert_dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        int[] hardwareSize = HardwareUtils.getScreenSize(activity);
        params.width = hardwareSize[0];
        int height = hardwareSize[1];
        params.height = height * 4 / 5;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        // Immersive flags keep the navigation bar hidden while the dialog is shown.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        window.setAttributes(params);
    }

    public final String getCategoryName(Locale locale, CategoryConfigInfo item) {
        // Locales are compared by identity, so only these exact constant instances select the
        // Chinese names. Any other Locale object, even an equal one, gets name_en.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            return item.name_zh_ch;
        }
        if (locale == Locale.TRADITIONAL_CHINESE) {
            return item.name_zh_tw;
        }
        return item.name_en;
    }

    /**
     * Builds and shows the filter dialog for the tapped tab. Positions outside filterTitles are
     * ignored. Tab 1 opens its own dialog; every other tab shares one layout whose sections are
     * shown or hidden per position.
     */
    public final void showFilterForTab(TabLayout.Tab tab) {
        int index = tab.getPosition();
        if(index<0||index>(filterTitles.length-1)) return;
        // Runs before the tab-1 branch, so the tab strip is refreshed for every valid tab.
        refreshTreasureTabs();

        if (index == 1) {
            showDexFilterDialog2();
            return;
        }

        SharedPreferenceUtils utils = SharedPreferenceUtils.getInstance(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_treasure_filter_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);

        GridView gridView = view.findViewById(R.id.gv_treasure_filter_items);
        gridView.setVisibility(View.VISIBLE);
        LinearLayout filterContainer = view.findViewById(R.id.ll_risk_container);
        filterContainer.setVisibility(View.GONE);
        // The insider and rug-pull rows appear only in the all-chain view.
        boolean allChain = isAllChain(chainName);
        View insiderLayout = view.findViewById(R.id.ll_insider_filter);
        View rugPullLayout = view.findViewById(R.id.ll_rug_pull_filter);
        insiderLayout.setVisibility(allChain?View.VISIBLE:View.GONE);
        rugPullLayout.setVisibility(allChain?View.VISIBLE:View.GONE);
        SeekBar seekBarInsider = view.findViewById(R.id.sb_insider_seek_bar);
        SeekBar seekBar = view.findViewById(R.id.sb_rug_pull_seek_bar);
        Switch switchFilerHighRiskCoins = view.findViewById(R.id.switch_filer_high_risk_coins);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_restore_default_and_confirm); //restore default and confirm
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
        // The button bar sits lower when more rows show above it. Smart (3) needs 236dp for the
        // buy/sell rows. Security (6) needs 206dp only when the insider and rug-pull rows are
        // visible. Everything else uses 126dp.
        if (index == 3) {
            layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 236.0F);
        } else if (index == 6) {
            if (isAllChain(chainName)) {
                layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 206.0F);
            } else {
                layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 126.0F);
            }
        } else {
            layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 126.0F);
        }
        relativeLayout.setLayoutParams(layoutParams);

        //min max
        RelativeLayout minMaxLayout = view.findViewById(R.id.rl_min_max);
        minMaxLayout.setVisibility(View.GONE);

        //sort
        RelativeLayout sortLayout = view.findViewById(R.id.rl_filter_sort_time_group);
        sortLayout.setVisibility(View.GONE);
        RadioGroup rgSort = view.findViewById(R.id.rg_sort_time);
        //smartBuy and smartSell
        RelativeLayout smartAndSellLayout = view.findViewById(R.id.rl_smart_buy_and_sell_min_max);
        smartAndSellLayout.setVisibility(View.GONE);

        EditText etMin = view.findViewById(R.id.et_treasure_min);
        EditText etMax = view.findViewById(R.id.et_treasure_max);

        RadioGroup rgSmartBuy = view.findViewById(R.id.rg_smart_buy_count);
        RadioGroup rgSmartSell = view.findViewById(R.id.rg_smart_sell_count);

        EditText etSmartBuyMin = view.findViewById(R.id.et_treasure_smart_buy_min);
        EditText etSmartBuyMax = view.findViewById(R.id.et_treasure_smart_buy_max);
        EditText etSmartSellMin = view.findViewById(R.id.et_treasure_smart_sell_min);
        EditText etSmartSellMax = view.findViewById(R.id.et_treasure_smart_sell_max);
        TextView tvGridViewTitle = view.findViewById(R.id.tv_grid_view_title);
        tvGridViewTitle.setVisibility(View.GONE);

        // Fallbacks for positions the switch leaves alone. Security keeps itemNames null and
        // numColumns 0, with its grid hidden.
        int selectIndex = -1;
        String[] itemNames = null;
        String dialogTitle = "";
        int numColumns = 0;

        // Maps a checked preset to the smart-buy minimum text. Any other id, including -1 when the
        // group is cleared, empties the field.
        RadioGroup.OnCheckedChangeListener smartBuyListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String value = "";
                if (checkedId == R.id.rb_smart_buy_bigger_than_1) {
                    value = "1";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_10) {
                    value = "10";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_50) {
                    value = "50";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_100) {
                    value = "100";
                }
                etSmartBuyMin.setText(value);
            }
        };
        RadioGroup.OnCheckedChangeListener smartSellListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String value = "";
                if (checkedId == R.id.rb_smart_sell_bigger_than_1) {
                    value = "1";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_10) {
                    value = "10";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_50) {
                    value = "50";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_100) {
                    value = "100";
                }
                etSmartSellMin.setText(value);
            }
        };

        switch (index) {
            case 0: // 24h
                // With nothing saved, preset 7 is preselected.
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_24H, 7);
                dialogTitle = activity.getString(R.string.treasure_title_24h);
                itemNames = listedTimeLabels;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                etMin.setText(utils.getString(KEY_FILTER_OPENING_TIME_MIN));
                etMax.setText(utils.getString(KEY_FILTER_OPENING_TIME_MAX));
                etMin.setHint(R.string.min_with_hour);
                etMax.setHint(R.string.max_with_hour);
                break;

            case 2: // Sort
                tvGridViewTitle.setVisibility(View.VISIBLE);
                tvGridViewTitle.setText(getString(R.string.treasure_filter_type_sort));
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT, 0);
                // With nothing saved, sort-time option 4 is checked.
                int i = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, 4);
                dialogTitle = activity.getString(R.string.treasure_filter_type_sort);
                itemNames = maxLabels;
                numColumns = 3;
                // The sort-time row belongs only to the first five sort options (indices 0 to 4).
                // The grid click handler applies the same rule.
                boolean showSort = selectIndex <= 4;
                sortLayout.setVisibility(showSort ? View.VISIBLE : View.GONE);
                if (showSort) {
                    // rgSort has no listener yet, so this initial check does not write the sort
                    // time back.
                    rgSort.check(getSortTimeRadioId(i));
                }

                break;

            case 3: // Smart
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SMART, 3);
                dialogTitle = getString(R.string.smarters);
                itemNames = dexSortOptions;
                numColumns = 4;
                smartAndSellLayout.setVisibility(View.VISIBLE);
                tvGridViewTitle.setVisibility(View.VISIBLE);
                tvGridViewTitle.setText(getString(R.string.time));
                applySmartRatioBackgrounds(rgSmartBuy, rgSmartSell);

                rgSmartBuy.setOnCheckedChangeListener(smartBuyListener);
                rgSmartSell.setOnCheckedChangeListener(smartSellListener);

                // Stored as plain strings. An empty string means nothing was entered.
                String minBuy = utils.getString("key_smart_buy_min");
                String maxBuy = utils.getString("key_smart_buy_max");
                String minSell = utils.getString("key_smart_sell_min");
                String maxSell = utils.getString("key_smart_sell_max");
                // The radio groups are synced only when a minimum was saved, so they otherwise
                // start unchecked.
                if (!TextUtils.isEmpty(minBuy)) {
                    etSmartBuyMin.setText(minBuy);
                    // Buy goes through bindSmartBuyRadioGroup and sell through bindSmartSellRadioGroup.
                    // Each gets its own listener.
                    bindSmartBuyRadioGroup(rgSmartBuy, minBuy, smartBuyListener);
                }

                if (!TextUtils.isEmpty(minSell)) {
                    etSmartSellMin.setText(minSell);
                    bindSmartSellRadioGroup(rgSmartSell, minSell, smartSellListener);
                }
                etSmartBuyMax.setText(!TextUtils.isEmpty(maxBuy) ? maxBuy : "");
                etSmartSellMax.setText(!TextUtils.isEmpty(maxSell) ? maxSell : "");
                break;

            case 4: // FDV
                // Saved min/max go into the text fields and the saved preset index is returned.
                // FDV, holder, 15m txs and snipers pass -1 here, while pool, 24h txs and volume
                // pass 0.
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_FDV_MIN, KEY_FILTER_FDV_MAX,
                        KEY_FILTER_FDV_SELECTED, -1, fdvValues
                );
                itemNames = fdvItems;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                dialogTitle = activity.getString(R.string.market_chain_total_text);
                break;

            case 5: // Holder
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_HOLDER_MIN, KEY_FILTER_HOLDER_MAX,
                        KEY_FILTER_HOLDER_SELECTED, -1, holderValues
                );
                itemNames = holderItems;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                dialogTitle = activity.getString(R.string.treasure_filter_type_holder);
                break;

            case 6: // Security
                gridView.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                numColumns = 0;
                dialogTitle = activity.getString(R.string.treasure_filter_type_safe);

                // Writes on every click, not on confirm. Closing the dialog keeps the switch
                // change but drops any seek bar change.
                switchFilerHighRiskCoins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isRisk = switchFilerHighRiskCoins.isChecked();
                        String key = chainName.equals(bscChainId) || chainName.equals(ethChainId) ? KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH : KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN;
                        SharedPreferenceUtils.getInstance(activity).saveBoolean(key, isRisk);
                    }
                });
                // Chosen from chainName here, while the click handler above reads chainName again
                // each time it runs.
                String key = (chainName.equals(bscChainId) || chainName.equals(ethChainId)) ? KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH : KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN;
                // The switch defaults to on only for bsc and eth.
                boolean defaultRisk = chainName.equals(bscChainId) || chainName.equals(ethChainId);
                TextView tvProgressValue = view.findViewById(R.id.tv_progress_value);
                TextView tvProgressValueInsider = view.findViewById(R.id.tv_progress_value_insider);
                // The runnable is posted to this thread's looper, so it runs after this method
                // returns. By then the dialog is shown and bindSeekBar has attached its listeners,
                // so setting progress goes through them too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int progressInsider = utils.getInt(KEY_FILTER_ITEM_INSIDER_RATE, -1);
                        // On first use the defaults (insider 60, rug 80) are saved at once, so
                        // later reads see a value even if the user never confirms.
                        if (progressInsider == -1) {
                            progressInsider = 60;
                            utils.saveInt(KEY_FILTER_ITEM_INSIDER_RATE, progressInsider);
                        }
                        seekBarInsider.setProgress(progressInsider);
                        positionSeekBarLabel(seekBarInsider, tvProgressValueInsider, progressInsider);

                        int progress = utils.getInt(KEY_FILTER_ITEM_RUG_RATE, -1);
                        if (progress == -1) {
                            progress = 80;
                            utils.saveInt(KEY_FILTER_ITEM_RUG_RATE, progress);
                        }
                        seekBar.setProgress(progress);
                        positionSeekBarLabel(seekBar, tvProgressValue, progress);
                    }
                }, 100);

                //set seekBar progress and set progressTextView

                bindSeekBar(seekBar, tvProgressValue);
                bindSeekBar(seekBarInsider, tvProgressValueInsider);
                boolean showHighRiskCoins = SharedPreferenceUtils.getInstance(activity).getBoolean(key, defaultRisk);
                switchFilerHighRiskCoins.setChecked(showHighRiskCoins);
                break;

            case 7: // pool
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_POOL_MIN, KEY_FILTER_POOL_MAX,
                        KEY_FILTER_POOL_SELECTED, 0, poolValues
                );

                itemNames = poolSizeLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_pool);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            case 8: // txs24hLabels
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_TXS_24H_MIN, KEY_FILTER_TXS_24H_MAX,
                        KEY_FILTER_TXS_24H_SELECTED, 0, txs24hValues
                );

                itemNames = txs24hLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_max_txs_24h);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;
            case 9: // txs15mValues
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_TXS_15M_MIN, KEY_FILTER_TXS_15M_MAX,
                        KEY_FILTER_TXS_15M_SELECTED, -1, txs15mValues
                );

                itemNames = txs15mLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_max_txs_15m);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            case 10: // volume
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_VOLUME_MIN, KEY_FILTER_VOLUME_MAX,
                        KEY_FILTER_VOLUME_SELECTED, 0, volumeValues
                );

                itemNames = marketCapLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_volume);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;
            case 11: // snipers
                selectIndex = restoreRangeInput(
                        etMin, etMax,
                        KEY_FILTER_SNIPERS_MIN, KEY_FILTER_SNIPERS_MAX,
                        KEY_FILTER_SNIPERS_SELECTED, -1, sniperValues
                );

                itemNames = sniperLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_snipers);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // itemNames may be null for security, where the grid stays hidden.
        TextView tvDialogTitle = view.findViewById(R.id.tv_treasure_filter_title);
        tvDialogTitle.setText(dialogTitle);

        treasureFilterAdapter = new TreasureFilterItemAdapter(activity, itemNames);
        treasureFilterAdapter.setSelectedIndex(selectIndex);
        gridView.setAdapter(treasureFilterAdapter);
        gridView.setNumColumns(numColumns);

        dialog.setView(view);
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // itemNames is reassigned in the switch, so it is not effectively final. The anonymous
        // grid listener needs this final copy.
        final String[] shownItemNames = itemNames;
        // Zero decor padding plus full screen width, bottom gravity and a transparent background
        // make the dialog a full-width bottom sheet.
        decorView.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        dialog.show();

        final AlertDialog tempDialog = dialog;
        final int currentIndex = index;
        TextView confirmBtn = view.findViewById(R.id.tv_treasure_filter_confirm);
        TextView defaultBtn = view.findViewById(R.id.tv_treasure_filter_restore_default);
        ImageView closeBtn = view.findViewById(R.id.iv_treasure_filter_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempDialog.dismiss();
            }
        });

        //restore default
        defaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring defaults goes through resetFilter with the tab position, whatever the
                // tab. It then refreshes the tab strip and reloads the first page the same way
                // confirm does.
                resetFilter(currentIndex);
                refreshTreasureTabs();
                loadFilteredTreasure(false);
                tempDialog.dismiss();
            }
        });

        //confirm
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seek bar values are saved only here, so closing or tapping outside discards
                // them.
                if (currentIndex == 6) {
                    utils.saveInt(KEY_FILTER_ITEM_RUG_RATE, seekBar.getProgress());
                    utils.saveInt(KEY_FILTER_ITEM_INSIDER_RATE, seekBarInsider.getProgress());
                }
                // All six fields are passed for every tab. Hidden fields still hold whatever was
                // restored into them.
                saveFilterValues(currentIndex, etMin.getText().toString(), etMax.getText().toString(), etSmartBuyMin.getText().toString(), etSmartBuyMax.getText().toString(), etSmartSellMin.getText().toString(), etSmartSellMax.getText().toString());
                refreshTreasureTabs();
                loadFilteredTreasure(false);
                tempDialog.dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // 处理点击事件
                fillTreasureRangeInputs(currentIndex, view, position, shownItemNames);
                // The tap is recorded for this tab right away, before confirm.
                saveFilterIndex2(currentIndex, position);
                if (currentIndex == 2) {
                    // Picking one of the first five sort options shows the sort-time row again and
                    // re-checks the saved time. rgSort's listener is attached by then, so this
                    // check also writes the time back.
                    boolean showSort = position <= 4;
                    sortLayout.setVisibility(showSort ? View.VISIBLE : View.GONE);
                    if (showSort) {
                        int i = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, 4);
                        // Maps the stored sort time through getSortTimeRadioId, as the initial
                        // check does.
                        int sortTimeRadioId = getSortTimeRadioId(i);
                        rgSort.check(sortTimeRadioId);
                    }
                } else if (currentIndex == 0) {
                    etMin.setText("");
                    etMax.setText("");
                    utils.saveString("key_opening_time_min", "");
                    utils.saveString("key_opening_time_max", "");
                }
            }
        });

        // Monitor input changes and update corresponding fields
        etMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every tab. The helper is given the position.
                syncTreasureFilterSelection(s, currentIndex);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        etMax.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearAgeFilter(s, currentIndex);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        etSmartBuyMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Typing a minimum re-syncs the buy radio group. Checking a preset sets this text
                // again, so the listener is passed along with the group.
                bindSmartBuyRadioGroup(rgSmartBuy, s.toString(), smartBuyListener);
            }
        });
        etSmartSellMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Same syncing for the sell group, through bindSmartSellRadioGroup.
                bindSmartSellRadioGroup(rgSmartSell, s.toString(), smartSellListener);
            }
        });

        // Only the sort tab saves the sort time on radio changes.
        if (index == 2) {
            rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int index = timeIndexOf(checkedId);
                    // Ids that timeIndexOf maps to -1 are not saved, so the previous sort
                    // time stays.
                    if (index != -1) {
                        utils.saveInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, index);
                    }
                }
            });
        }
    }

    /**
     * 根据当前语言取二级分类展示名。
     */
    public final String getSubCategoryName(Locale locale, SubCategoryConfigInfo subCategoryConfigInfo) {
        // Compared by identity with the two Locale constants. Any other locale, including null,
        // gets name_en.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            return subCategoryConfigInfo.name_zh_ch;
        } else if (locale == Locale.TRADITIONAL_CHINESE) {
            return subCategoryConfigInfo.name_zh_tw;
        } else {
            return subCategoryConfigInfo.name_en;
        }
    }

    public final void showContentView() {
        this.refreshTreasureTabs();
        this.filterContainer2.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.VISIBLE);
        this.sniperFilterContainer.setVisibility(View.GONE);
        // categoryTabs may be null and is hidden only when present. The other views are used
        // without a check.
        View categoryTabsView = this.categoryTabs;
        if (categoryTabsView != null) {
            categoryTabsView.setVisibility(View.GONE);
        }
    }

    public final String getSignalText(String signal) {
        // Null, empty or unknown keys give an empty string. Matching is exact and case-sensitive.
        if (!TextUtils.isEmpty(signal)) {
            if (signal.equals("smarter_buy")) {
                return getString(R.string.treasure_signal_smarter_buy);
            }
            if (signal.equals("smarter_sell")) {
                return getString(R.string.treasure_signal_smarter_sell);
            }
            if (signal.equals("kol_buy")) {
                return getString(R.string.treasure_signal_kol_buy);
            }
            if (signal.equals("kol_sell")) {
                return getString(R.string.treasure_signal_kol_sell);
            }
            if (signal.equals("kol_call")) {
                return getString(R.string.treasure_signal_kol_call);
            }
            if (signal.equals("dev_buy")) {
                return getString(R.string.treasure_signal_dev_buy);
            }
            if (signal.equals("dev_sell")) {
                return getString(R.string.treasure_signal_dev_sell);
            }
            if (signal.equals("dev_increase")) {
                return getString(R.string.treasure_signal_dev_increase);
            }
            if (signal.equals("dev_sold_out")) {
                return getString(R.string.treasure_signal_dev_sold_out);
            }
            if (signal.equals("dev_add_liq")) {
                return getString(R.string.treasure_signal_dev_add_liq);
            }
            if (signal.equals("dev_remove_liq")) {
                return getString(R.string.treasure_signal_dev_remove_liq);
            }
            if (signal.equals("dev_burn_liq")) {
                return getString(R.string.treasure_signal_dev_burn_liq);
            }
            if (signal.equals("dev_burn")) {
                return getString(R.string.treasure_signal_dev_burn);
            }
            if (signal.equals("dev_transfer_in")) {
                return getString(R.string.treasure_signal_dev_transfer_in);
            }
            if (signal.equals("dev_transfer_out")) {
                return getString(R.string.treasure_signal_dev_transfer_out);
            }
            if (signal.equals("dev_add_liq_one_side")) {
                return getString(R.string.treasure_signal_dev_add_liq_one_side);
            }
            if (signal.equals("whale_buy")) {
                return getString(R.string.treasure_signal_whale_buy);
            }
            if (signal.equals("whale_sell")) {
                return getString(R.string.treasure_signal_whale_sell);
            }
        }
        return "";
    }

    public final void cancelMarketRefresh() {
        // shutdown() refuses new tasks without interrupting one already running. Clearing the
        // field makes later calls do nothing.
        ExecutorService executorService = this.sniperRefreshExecutor;
        if (executorService != null) {
            executorService.shutdown();
            this.sniperRefreshExecutor = null;
        }
    }

    /**
     * One layout, item_public_coin, serves every mode: "pool", "sniper", "pump_in"/"pump_out",
     * "trade", "exchange", and a default volume view. Row data, filters and sort info are read
     * from the outer fragment on every bind.
     */
    public class ChainAdapter extends RecyclerView.Adapter<ChainAdapter.ChainViewHolder> {
        /**
         * Views are looked up once per holder and reused for every row it binds.
         */
        public class ChainViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public RelativeLayout chainContainer;
            public ImageView pool1Icon;
            public ImageView pool2Icon;
            public TextView nameText;
            public TextView liquidityText;
            public TextView priceText;
            public TextView changeText;
            public LinearLayout sniperContainer;
            public TextView sniperText;
            public TextView rushText;
            public ViewGroup coinChangeContainer;
            public TextView changeSmallText;

            // 宝藏
            public LinearLayout priceRangeContainer;
            public LinearLayout txsHoldersContainer;
            public LinearLayout treasureChangeContainer;
            public TextView pairNameText;
            public TextView treasureChangeText;
            public TextView timePeriodText;

            public CircularProgressIndicator progressIndicator;
            public TextView rateText;

            public ChainViewHolder(@NonNull View root) {
                super(root);
                this.coinIcon = root.findViewById(R.id.iv_hot_coin_icon);
                this.chainContainer = root.findViewById(R.id.rl_hot_coin_chain);
                this.pool1Icon = root.findViewById(R.id.iv_pool1_icon);
                this.pool2Icon = root.findViewById(R.id.iv_pool2_icon);
                this.nameText = root.findViewById(R.id.tv_hot_coin_name);
                this.liquidityText = root.findViewById(R.id.tv_hot_coin_liq);
                this.priceText = root.findViewById(R.id.tv_hot_coin_price);
                this.changeText = root.findViewById(R.id.tv_hot_coin_range);
                this.sniperContainer = root.findViewById(R.id.ll_hot_coin_sniper_container);
                this.sniperText = root.findViewById(R.id.tv_hot_coin_sniper);
                this.rushText = root.findViewById(R.id.tv_hot_coin_rush);
                this.coinChangeContainer = root.findViewById(R.id.ll_coin_change);
                this.changeSmallText = root.findViewById(R.id.tv_hot_coin_range_small);

                this.priceRangeContainer = root.findViewById(R.id.ll_price_and_range);
                this.txsHoldersContainer = root.findViewById(R.id.ll_price_txs_holders);
                this.treasureChangeContainer = root.findViewById(R.id.ll_treasure_coin_change);

                this.pairNameText = root.findViewById(R.id.tv_treasure_coin_pair_name);
                this.treasureChangeText = root.findViewById(R.id.tv_treasure_coin_range);
                this.timePeriodText = root.findViewById(R.id.tv_treasure_time_period);

                this.progressIndicator = root.findViewById(R.id.pb_coin);
                this.rateText = root.findViewById(R.id.tv_coin_rate);
            }
        }

        /**
         * True when the selected sub type begins with this filter entry.
         */
        public final boolean startsWithChainPrefix(String p) {
            return categoryFilter.startsWith(p);
        }

        /**
         * Same test as startsWithChainPrefix, used by the payload path.
         */
        public final boolean matchesChainPrefix(String prefix) {
            return categoryFilter.startsWith(prefix);
        }

        // payload 更新：价格或总市值
        public final void bindPriceText(ChainViewHolder ChainViewHolder, int position) {
            // Every element of the token list is cast to CoinOtherInfo.
            CoinOtherInfo coinInfo = (CoinOtherInfo) coinList.get(position);
            int chainFilterActive = (int) defaultPlatforms.stream().filter(p -> matchesChainPrefix(p)).count();

            // Must stay in step with the same test in onBindViewHolder, so a partial update shows
            // the same figure as a full bind. Market cap at 2 decimals when a chain filter matches
            // and the sort info hides the price label, otherwise the USD price at 4 decimals.
            if (chainFilterActive > 0 && sortInfo != null && !sortInfo.isShowPriceLabel) {
                // 这里显示总市值
                ChainViewHolder.priceText.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
                return;
            }
            // current_price_usd must be a numeric string; null or empty makes parseDouble throw.
            ChainViewHolder.priceText.setText(PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false));
        }

        // payload 更新：价格与涨跌幅
        public final void bindPriceAndChange(ChainViewHolder ChainViewHolder, int position) {

            // Only priceText and changeText are refreshed here; changeSmallText and the treasure
            // views keep what the last full bind set.
            bindPriceText(ChainViewHolder, position);

            // 更新涨跌幅与颜色
            CoinOtherInfo coinInfo = (CoinOtherInfo) coinList.get(position);
            // Only positive values get a leading "+": "3.5" shows "+3.5%", "-2" shows "-2%", and
            // "0" shows "0%". The leading-minus test below treats "0%" as a rise.
            String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
            ChainViewHolder.changeText.setText(priceChange + "%");
            AveAppUtils.setRiseFallDrawableOnView(ChainViewHolder.changeText, !ChainViewHolder.changeText.getText().toString().startsWith("-"));
        }

        @Override
        public int getItemCount() {
            // A null token list counts as zero rows.
            return coinList == null ? 0 : coinList.size();
        }

        @NonNull
        @Override
        public ChainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_coin, parent, false);
            ChainViewHolder holder = new ChainViewHolder(view);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ChainViewHolder holder, int position) {
            // Holders are recycled across modes, so each mode below sets visibility, size and
            // padding for every view it uses. A view left unset would keep the state of whatever
            // row it showed before.
            CoinOtherInfo coinInfo = (CoinOtherInfo) coinList.get(position);

            // 代币对名称
            holder.pairNameText.setVisibility(View.GONE);

            // sniper需要靠左一点
            if ("sniper".equalsIgnoreCase(category)) {
                holder.priceText.setPadding(0, 0, 0, 0);
                // 显示涨跌幅
                holder.changeSmallText.setVisibility(View.VISIBLE);
            } else {
                holder.priceText.setPadding(0, 0, AveDimenUtils.dp2px(activity, 16.0F), 0);
                // 隐藏涨跌幅
                holder.changeSmallText.setVisibility(View.GONE);
            }

            // Counts filter entries that are prefixes of the selected sub type; any count above
            // zero switches on market-cap display and the progress ring.
            int chainFilterActive = (int) defaultPlatforms.stream().filter(p -> startsWithChainPrefix(p)).count();

            if ("pool".equals(category)) {
                holder.pool1Icon.setVisibility(View.VISIBLE);
                holder.pool2Icon.setVisibility(View.VISIBLE);
                holder.coinIcon.setVisibility(View.GONE);

                holder.chainContainer.setVisibility(View.GONE);

                // lp币图片在第一个
                boolean isSameAddress = TextUtils.equals(coinInfo.token0_address, coinInfo.token);
                // The listed token goes first: if token0 is the row's token, token0's icon and
                // symbol take the first slot, otherwise token1's do.
                AveAppUtils.loadCoinIcon(activity, coinInfo.token0_logo_url, coinInfo.token0_address, coinInfo.chain, isSameAddress ? holder.pool1Icon : holder.pool2Icon);
                AveAppUtils.loadCoinIcon(activity, coinInfo.token1_logo_url, coinInfo.token1_address, coinInfo.chain, isSameAddress ? holder.pool2Icon : holder.pool1Icon);

                String name1 = isSameAddress ? coinInfo.token0_symbol : coinInfo.token1_symbol;
                String name2 = isSameAddress ? coinInfo.token1_symbol : coinInfo.token0_symbol;
                ViewExtKt.showPoolInfo(holder.nameText, name1, name2, R.color.text_color_primary, R.color.text_color_gray_light);

            } else {
                holder.coinIcon.setVisibility(View.VISIBLE);
                holder.chainContainer.setVisibility(View.VISIBLE);

                holder.pool1Icon.setVisibility(View.GONE);
                holder.pool2Icon.setVisibility(View.GONE);

                holder.pairNameText.setVisibility(View.GONE);

                holder.nameText.setText(coinInfo.symbol);

                AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, (ImageView) holder.chainContainer.findViewById(R.id.iv_hot_coin_chain));
            }

            holder.txsHoldersContainer.setVisibility(View.GONE);
            holder.treasureChangeContainer.setVisibility(View.GONE);

            // These override the small-change visibility set above. Sniper rows show the badge,
            // rush count and small change text, while sniper and pump rows hide the large change
            // block.
            holder.sniperContainer.setVisibility("sniper".equalsIgnoreCase(category) ? View.VISIBLE : View.GONE);
            holder.sniperText.setVisibility("sniper".equalsIgnoreCase(category) ? View.VISIBLE : View.GONE);
            holder.rushText.setVisibility("sniper".equalsIgnoreCase(category) ? View.VISIBLE : View.GONE);
            holder.coinChangeContainer.setVisibility("sniper".equalsIgnoreCase(category) || "pump_in".equals(category) || "pump_out".equals(category) ? View.GONE : View.VISIBLE);
            holder.changeSmallText.setVisibility("sniper".equalsIgnoreCase(category) ? View.VISIBLE : View.GONE);

            holder.priceRangeContainer.setVisibility(View.VISIBLE);

            // Reset to 12 because pump rows shrink it to 10 and the view may be reused by another
            // mode.
            holder.liquidityText.setTextSize(12);
            // 这里有两个流动性，一个流动性，一个交易量，注意区分
            String volumeValueStr = "0";
            if ("pump_in".equals(category) || "pump_out".equals(category)) {

                if (!TextUtils.isEmpty(coinInfo.tx_volume_u_24h)) {
                    // When present, tx_volume_u_24h must parse as a number, as must pool_size and
                    // tx_count_24h in their branches.
                    double volumeValue = Double.parseDouble(coinInfo.tx_volume_u_24h);
                    volumeValueStr = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(volumeValue, 2, true);
                }
                holder.liquidityText.setText(volumeValueStr);   // 交易量
                holder.liquidityText.setTextSize(10);
                // 宝藏 - 价格/成交额 布局
                holder.priceRangeContainer.setVisibility(View.GONE);
                // Pump rows replace the price/change block with price, replies/holders, change and
                // age.
                holder.txsHoldersContainer.setVisibility(View.VISIBLE);
                TextView priceTextView = holder.txsHoldersContainer.findViewById(R.id.tv_treasure_price);
                // 价格值
                String priceValue = PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false);
                if (chainFilterActive > 0 && sortInfo != null && !sortInfo.isShowPriceLabel) {
                    // 这里其实是显示总市值
                    priceTextView.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
                } else {
                    priceTextView.setText(priceValue);
                }

                TextView txsHoldersTextView = holder.txsHoldersContainer.findViewById(R.id.tv_treasure_txs_holders);
                // For 12 replies this reads "R 12/H " followed by the formatted holder count.
                txsHoldersTextView.setText("R " + coinInfo.reply_count + "/H " + PriceUtil.formatVol(coinInfo.holders));  // 回复数/持有人数

                // 涨跌幅
                holder.treasureChangeContainer.setVisibility(View.VISIBLE);
                String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
                holder.treasureChangeText.setText(priceChange + "%");
                holder.treasureChangeText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                AveAppUtils.setRiseFallDrawableOnView(holder.treasureChangeText, !holder.treasureChangeText.getText().toString().startsWith("-"));

                String time = AveDateUtils.showTimeAgo(coinInfo.created_timestamp);
                holder.timePeriodText.setText(time);
            } else if ("trade".equals(category)) {
                // 交易笔数
                String txCountStr = !TextUtils.isEmpty(coinInfo.tx_count_24h) ? PriceUtil.formatVol(Double.parseDouble(coinInfo.tx_count_24h)) : volumeValueStr;
                holder.liquidityText.setText(txCountStr);
            } else if ("exchange".equals(category)) {
                String rateStr = !TextUtils.isEmpty(coinInfo.rate) ? PriceUtil.showPlainStringScale(coinInfo.rate, 2) : volumeValueStr;
                holder.liquidityText.setText(rateStr + "%");
            } else if ("pool".equals(category)) {
                // 池子大小
                String poolSizeStr = !TextUtils.isEmpty(coinInfo.pool_size) ? PriceUtil.formatVol(Double.parseDouble(coinInfo.pool_size)) : volumeValueStr;
                holder.liquidityText.setText(poolSizeStr);
            } else if ("sniper".equals(category)) {
                holder.liquidityText.setText(AveDateUtils.showTime(coinInfo.first_trade_timestamp));
            } else {
                // 交易量
                String volumeStr = !TextUtils.isEmpty(coinInfo.tx_volume_u_24h) ? PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.tx_volume_u_24h), 2, true) : volumeValueStr;
                holder.liquidityText.setText("V " + PriceUtil.getCurrencySymbol() + volumeStr);
            }

            // Pool rows always show the pool price, even when the market-cap condition holds.
            if ("pool".equals(category)) {
                // 池子价格
                holder.priceText.setText(PriceUtil.formatPriceByRate(coinInfo.getPoolPrice()));
            } else if (chainFilterActive > 0 && sortInfo != null && !sortInfo.isShowPriceLabel) {
                // 这里显示总市值
                holder.priceText.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
            } else {
                // 价格
                holder.priceText.setText(PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false));
            }

            // Progress is rounded to a whole percent: "29.5" becomes 30 and takes the 30 colour,
            // "59.4" becomes 59. Empty, zero or negative progress hides the ring, and so does
            // having no matching chain filter.
            int _rate = 0;
            if (!TextUtils.isEmpty(coinInfo.progress)) {
                _rate = (int) Math.round(Double.parseDouble(coinInfo.progress));
            }

            if (chainFilterActive > 0 && _rate > 0) {
                holder.rateText.setVisibility(View.VISIBLE);
                holder.progressIndicator.setVisibility(View.VISIBLE);
                holder.rateText.setText(_rate + "%");
                holder.progressIndicator.setProgress(_rate);
                // Colour bands are below 30, 30 to 59, and 60 and up.
                if (_rate < 30) {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_0_color));
                } else if (_rate >= 60) {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_60_color));
                } else {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_30_color));
                }
            } else {
                holder.rateText.setVisibility(View.GONE);
                holder.progressIndicator.setVisibility(View.GONE);
            }

            // Badge thresholds on holder count are 800 and up, 500 and up, and 300 and up. Below
            // 300 the background is set to null, so a recycled badge loses its old colour, and the
            // text goes back to the primary colour.
            if ("sniper".equalsIgnoreCase(category)) {
                Drawable bgDrawable = null;
                // sniper的背景只有这几个，其他的没有
                if (coinInfo.holders >= 800) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_red);
                } else if (coinInfo.holders >= 500) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_orange);
                } else if (coinInfo.holders >= 300) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_pink);
                }

                if (bgDrawable != null) {
                    holder.sniperText.setTextColor(activity.getColor(R.color.text_light));
                } else {
                    holder.sniperText.setTextColor(activity.getColor(R.color.text_color_primary));
                }
                holder.sniperContainer.findViewById(R.id.ll_hot_coin_sniper_bg).setBackground(bgDrawable);
                holder.sniperText.setText(String.valueOf(PriceUtil.formatVol(coinInfo.holders)));
            }
            // Set on every row, though it is only visible in sniper mode.
            holder.rushText.setText(coinInfo.rush_tx_count + "");

            // 涨跌幅
            String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
            holder.changeText.setText(priceChange + "%");
            holder.changeText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            AveAppUtils.setRiseFallDrawableOnView(holder.changeText, !holder.changeText.getText().toString().startsWith("-"));
            holder.changeSmallText.setText(priceChange + "%");
            AveAppUtils.setRiseFallColorOnText(holder.changeSmallText, !holder.changeSmallText.getText().toString().startsWith("-"));

            // Captures this bind's coinInfo; each bind installs a new listener, so a reused view
            // never opens the previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.openMarketPage(activity, CoinInfo.convertCoinOtherInfoToCoinInfo(coinInfo));
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull ChainViewHolder holder,
                                     int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind. Only the first payload runs, so if both
            // are queued the later one is dropped; "update_price_and_change" already covers the
            // price text.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }

            // 只处理第一个 payload
            Object payload = payloads.get(0);
            // Payloads must be Strings or this cast throws. Matching ignores case, and an
            // unrecognised payload leaves the row untouched instead of falling back to a full
            // bind.
            if (((String) payload).equalsIgnoreCase("update_price_and_change")) {
                bindPriceAndChange(holder, position);
            } else if (((String) payload).equalsIgnoreCase("price_or_market_cap")) {
                bindPriceText(holder, position);
            }
        }
    }

    /**
     * Adapter for the treasure rows. It reads the fragment's filtered list, current chain and
     * price display mode straight from the fragment's fields.
     */
    public class TreasureAdapter extends RecyclerView.Adapter<TreasureAdapter.TreasureViewHolder> {

        @NonNull
        @Override
        public TreasureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_market_treasure, parent, false);
            return new TreasureViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull TreasureViewHolder holder, int position) {
            // The position indexes the fragment's filtered list, the same list getItemCount sizes
            // from, so the two must be read from one unchanged list or this lookup can go out of
            // range.
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) chainFilterList.get(position);

            String coinSymbol = "";
            String pairSymbol = "";
            String iconUrl = "";

            // The row describes whichever side of the pair is target_token. If it matches neither
            // address, symbol, pair symbol and icon URL all stay empty. target_token must not be
            // null here.
            if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token0_address)) {
                coinSymbol = coinTreasureInfo.token0_symbol;
                pairSymbol = coinTreasureInfo.token1_symbol;
                iconUrl = coinTreasureInfo.token0_logo_url;
            } else if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token1_address)) {
                coinSymbol = coinTreasureInfo.token1_symbol;
                pairSymbol = coinTreasureInfo.token0_symbol;
                iconUrl = coinTreasureInfo.token1_logo_url;
            }

            // names
            String limitStringLength = AveStringUtils.limitStringLength(coinSymbol, 10);
            holder.coinName.setText(limitStringLength);
            holder.pairName.setText("/" + pairSymbol);

            // coin icon
            AveAppUtils.loadCoinIcon(activity, iconUrl, coinTreasureInfo.chain, coinTreasureInfo.target_token, limitStringLength, holder.coinIcon, null, -1, -1);

            // chain icon
            if (chainName.equals("AllChains")) {
                AveAppUtils.loadServerChainIcon(activity, coinTreasureInfo.chain, holder.chainIcon);
            } else {
                AveAppUtils.loadAmmIcon(activity, coinTreasureInfo.amm, holder.chainIcon, true, R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default);
            }

            // price or market cap text
            bindPriceOrMarketCap(holder, position);
            // price change text
            bindPriceChange(holder, position);

            // volume text
            String volumeText = PriceUtil.formatPriceByRate2(coinTreasureInfo.volume_u_24h, 2, true);
            String s = "V " + PriceUtil.getCurrencySymbol() + volumeText;
            holder.volume.setText(s);

            // holder text
            String holders = "H " + PriceUtil.formatPriceByRate2(coinTreasureInfo.holders, 2, false);
            holder.holders.setText(holders);

            // holders variation
            String data5 = "";
            int holdersVariationColor = -1;
            if (coinTreasureInfo.holders_1440 == 0) {
                holder.holdersVariation.setVisibility(View.GONE);
            } else {
                holder.holdersVariation.setVisibility(View.VISIBLE);
                if (coinTreasureInfo.holders_1440 > 0) {
                    data5 = "+" + coinTreasureInfo.holders_1440;
                    holdersVariationColor = AveAppUtils.getRiseColor(activity);
                } else {
                    data5 = String.valueOf(coinTreasureInfo.holders_1440);
                    holdersVariationColor = AveAppUtils.getFallColor(activity);
                }
            }
            // The text is set even when the view is hidden, so a recycled row does not keep an old
            // variation. The -1 color only reaches a GONE view.
            holder.holdersVariation.setText(data5);
            holder.holdersVariation.setTextColor(holdersVariationColor);

            // time ago text
            String timeAgo = AveDateUtils.showTimeAgoV2(coinTreasureInfo.created_at);
            holder.timeAgo.setText(timeAgo);

            // smart money text
            String content1 = "";
            String content2 = "";
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
            // The window is read from preferences on every bind: 0 is 5m, 1 is 1h, 2 is 4h, and 3
            // (the default) is 24h.
            int smartMoneyIndex = instance.getInt("key_filter_item_index_user_selected_smart", 3);

            int smart_money_buy_count = -1;
            int smart_money_sell_count = -1;
            if (smartMoneyIndex == 0) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_5m;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_5m;
            } else if (smartMoneyIndex == 1) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_1h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_1h;
            } else if (smartMoneyIndex == 2) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_4h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_4h;
            } else if (smartMoneyIndex == 3) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_24h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_24h;
            }
            // Counts appear only when buy plus sell exceeds 2, e.g. 2 + 1 = 3 shows and 1 + 1 = 2
            // hides. A stored index outside 0..3 leaves both at -1, giving a sum of -2, so nothing
            // is shown.
            boolean smartTagVisible = smart_money_buy_count + smart_money_sell_count > 2;

            // x icon
            boolean isUnsafe = "solana".equalsIgnoreCase(chainName) && (coinTreasureInfo.risk_score >= 100);
            // This is a substring test on tag and dynamic_tag, so any tag text containing
            // "rug_pull" matches. Both fields must be non-null.
            boolean isRugPull = coinTreasureInfo.tag.contains("rug_pull") || coinTreasureInfo.dynamic_tag.contains("rug_pull");
            boolean isShitCoin = coinTreasureInfo.tag.contains("shitcoin") || coinTreasureInfo.dynamic_tag.contains("shitcoin");
            String xsignalText = "";
            // whether the smart money counts may be shown at all for this row
            boolean smartMoneyAllowed;
            // Warning flags take precedence over ordinary tags and signals. The precedence is
            // unsafe, then rug pull, then shitcoin. Only a rug pull suppresses the smart money
            // counts. xsignalText stays empty on this path, so the row falls back to smartMoneyOne
            // below.
            if (isUnsafe || isRugPull || isShitCoin) {
                holder.tagList.setVisibility(View.GONE);
                holder.signalContainer.setVisibility(View.GONE);

                holder.specialContainer.setVisibility(View.VISIBLE);

                String xsignalComment = "";
                String iconName = "";
                String specialText = "";
                if (isUnsafe) {
                    xsignalComment = "flag_dangerous";
                    specialText = getString(R.string.unsafe);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = true;
                } else if (isRugPull) {
                    xsignalComment = "flag_rug_pull";
                    specialText = getString(R.string.rug_pull);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = false;
                } else {
                    xsignalComment = "flag_shit_coins";
                    specialText = getString(R.string.shit_coin);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = true;
                }

                AveAppUtils.loadTagIcon(getContext(), iconName, holder.specialIcon, false);

                holder.specialComment.setText(specialText);
                holder.specialComment.setTextColor(AveAppUtils.getFallColor(getContext()));
            } else {
                holder.specialContainer.setVisibility(View.GONE);
                // normal tag
                // tag text and image
                ArrayList<String> tagList = parseTag(coinTreasureInfo.tag, coinTreasureInfo.dynamic_tag);
                if (!tagList.isEmpty()) {
                    holder.tagList.setVisibility(View.VISIBLE);

                    // A fresh TagAdapter is attached on every bind, so no tag state carries over
                    // between recycled rows.
                    TagAdapter tagAdapter = new TagAdapter();
                    holder.tagList.setAdapter(tagAdapter);

                    tagAdapter.setTagList(tagList);
                } else {
                    holder.tagList.setVisibility(View.GONE);
                }

                xsignalText = findLatestSignal(coinTreasureInfo.dynamic_tag);
                if (TextUtils.isEmpty(xsignalText)) {
                    holder.signalContainer.setVisibility(View.GONE);
                } else {

                    holder.signalContainer.setVisibility(View.VISIBLE);

                    // xsignalText is expected to hold at least three dash-separated parts, with
                    // the tag at index 1 and the color at index 2. For example
                    // "a-smarter_buy-green" gives tag "smarter_buy" and color "green". Fewer parts
                    // throw ArrayIndexOutOfBoundsException, and a tag containing '-' would be cut
                    // short.
                    String[] split = xsignalText.split("-");
                    String replyTag = split[1];

                    String color = split[2];

                    // signalIcon
                    String iconName = generateTagIconName(getContext(), replyTag);

                    AveAppUtils.loadTagIcon(getContext(), iconName, holder.signalIcon, false);

                    // signalComment
                    String text = getSignalText(replyTag);
                    holder.signalComment.setText(text);
                    // Any color value other than "green" gets the fall color.
                    holder.signalComment.setTextColor(color.equals("green") ? AveAppUtils.getRiseColor(activity) : AveAppUtils.getFallColor(activity));

                    // special format
                    if (replyTag.equals("smarter_buy") || replyTag.equals("smarter_sell")) {
                        if (!smartTagVisible) {
                            holder.signalIcon.setVisibility(View.GONE);
                            holder.signalComment.setVisibility(View.GONE);
                        } else {
                            holder.signalIcon.setVisibility(View.VISIBLE);
                            holder.signalComment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.signalIcon.setVisibility(View.VISIBLE);
                        holder.signalComment.setVisibility(View.VISIBLE);
                    }
                }
                smartMoneyAllowed = true;
            }

            // A visible signal moves the counts from smartMoneyOne to smartMoneyTwo and also hides
            // the sniper ratio. The other count view is always set to GONE, so a row shows at most
            // one.
            boolean isXSignal = !TextUtils.isEmpty(xsignalText);

            if (!isXSignal) {
                holder.smartMoneyOne.setVisibility(smartTagVisible && smartMoneyAllowed ? View.VISIBLE : View.GONE);
                holder.smartMoneyTwo.setVisibility(View.GONE);
                // Text is written only when the counts are shown. A hidden view may keep a
                // recycled row's old text, which is harmless while it stays GONE.
                if (smartTagVisible) {
                    content1 = String.valueOf(smart_money_buy_count);
                    content2 = String.valueOf(smart_money_sell_count);

                    SpannableString spannableString = AveStringUtils.generateColorfulString(activity, content1, content2, "/");
                    holder.smartMoneyOne.setText(spannableString);
                }
            } else {
                holder.smartMoneyOne.setVisibility(View.GONE);
                holder.smartMoneyTwo.setVisibility(smartTagVisible && smartMoneyAllowed ? View.VISIBLE : View.GONE);
                if (smartTagVisible) {
                    content1 = String.valueOf(smart_money_buy_count);
                    content2 = String.valueOf(smart_money_sell_count);

                    SpannableString spannableString = AveStringUtils.generateColorfulString(activity, content1, content2, "/");
                    holder.smartMoneyTwo.setText(spannableString);
                }
            }

            // top10 text
            if (coinTreasureInfo.holders_top10_ratio > 0.0) {
                holder.top10.setVisibility(View.VISIBLE);

                double top10Ratio = coinTreasureInfo.holders_top10_ratio;
                String top10RatioText = PriceUtil.formatDecimal(top10Ratio, 1) + "%";
                holder.top10.setText(top10RatioText);

                // icons
                Drawable iconTop10 = null;
                if (coinTreasureInfo.holders_top10_ratio >= 30.0) {
                    iconTop10 = changedTabBackground;
                } else {
                    iconTop10 = normalTabBackground;
                }
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its intrinsic size first. Without this the icon would not appear.
                iconTop10.setBounds(0, 0, iconTop10.getIntrinsicWidth(), iconTop10.getIntrinsicHeight());
                holder.top10.setCompoundDrawables(iconTop10, null, null, null);

                // color
                int top10Color = coinTreasureInfo.holders_top10_ratio >= 30.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);
                holder.top10.setTextColor(top10Color);
            } else {
                holder.top10.setVisibility(View.GONE);
            }

            // dev text
            if (coinTreasureInfo.dev_balance_ratio_cur < 0.1f) {
                holder.dev.setVisibility(View.GONE);
            } else {
                holder.dev.setVisibility(View.VISIBLE);

                double devRatio = coinTreasureInfo.dev_balance_ratio_cur;
                String devRatioText = PriceUtil.formatDecimal(devRatio, 1) + "%";

                // color
                int devColor = coinTreasureInfo.dev_balance_ratio_cur >= 10.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);

                holder.dev.setText(devRatioText);
                holder.dev.setTextColor(devColor);
            }

            // insider text
            if (coinTreasureInfo.insider_balance_ratio_cur < 0.1f) {
                holder.insider.setVisibility(View.GONE);
            } else {
                holder.insider.setVisibility(View.VISIBLE);

                double insiderRatio = coinTreasureInfo.insider_balance_ratio_cur;
                String insiderRatioText = PriceUtil.formatDecimal(insiderRatio, 1) + "%";

                // icons
                Drawable insiderTop10 = null;
                if (coinTreasureInfo.insider_balance_ratio_cur >= 10.0) {
                    insiderTop10 = defaultTabDrawable;
                } else {
                    insiderTop10 = changedTabDrawable;
                }
                insiderTop10.setBounds(0, 0, insiderTop10.getIntrinsicWidth(), insiderTop10.getIntrinsicHeight());
                holder.insider.setCompoundDrawables(insiderTop10, null, null, null);

                // color
                int insiderColor = coinTreasureInfo.insider_balance_ratio_cur >= 10.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);

                holder.insider.setText(insiderRatioText);
                holder.insider.setTextColor(insiderColor);
            }

            // sniper text
            if (coinTreasureInfo.sniper_balance_ratio_cur < 0.1f || isXSignal) {
                holder.sniper.setVisibility(View.GONE);
            } else {
                holder.sniper.setVisibility(View.VISIBLE);

                double sniperRatio = coinTreasureInfo.sniper_balance_ratio_cur;
                String sniperRatioText = PriceUtil.formatDecimal(sniperRatio, 1) + "%";

                // icons
                Drawable sniperTop10 = null;
                if (coinTreasureInfo.sniper_balance_ratio_cur < 30.0) {
                    sniperTop10 = activeTabDrawable;
                } else {
                    sniperTop10 = filterSelectedDrawable;
                }
                sniperTop10.setBounds(0, 0, sniperTop10.getIntrinsicWidth(), sniperTop10.getIntrinsicHeight());
                holder.sniper.setCompoundDrawables(sniperTop10, null, null, null);

                holder.sniper.setText(sniperRatioText);
            }

            // The click builds a CoinInfo from the item captured at bind time. Its name is empty,
            // and its symbol stays unset when target_token matches neither address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.name = "";
                    coinInfo.chain = coinTreasureInfo.chain;
                    coinInfo.token = coinTreasureInfo.target_token;
                    if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token0_address)) {
                        coinInfo.symbol = coinTreasureInfo.token0_symbol;
                    } else if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token1_address)) {
                        coinInfo.symbol = coinTreasureInfo.token1_symbol;
                    }

                    AveAppUtils.openMarketPage(activity, coinInfo);

                }
            });

        }

        /**
         * Mode 0 shows the price with 4 digits. Mode 1 shows market cap, computed as price times
         * circulating supply, with 2 digits. Any other mode leaves the text empty.
         */
        public final void bindPriceOrMarketCap(TreasureViewHolder holder, int position) {
            // price or market cap text
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) chainFilterList.get(position);

            String priceText = "";
            if (lastScrollOffset == 0) {
                String formattedPrice = PriceUtil.formatPriceByRate2(coinTreasureInfo.current_price_usd, 4, true, true);
                priceText = PriceUtil.getCurrencySymbol() + formattedPrice;
            } else if (lastScrollOffset == 1) {
                String formattedPrice = PriceUtil.formatPriceByRate2(coinTreasureInfo.current_price_usd * coinTreasureInfo.calcCirculatingSupply(), 2, true, true);
                priceText = PriceUtil.getCurrencySymbol() + formattedPrice;
            }
            holder.coinPrice.setText(priceText);
        }

        public final void bindPriceChange(TreasureViewHolder holder, int position) {
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) chainFilterList.get(position);

            // price change text
            String data4 = coinTreasureInfo.price_change > 0 ? "+" + coinTreasureInfo.price_change : String.valueOf(coinTreasureInfo.price_change);
            data4 += "%";
            holder.coinChange.setText(data4);
            // Direction is taken from the rendered text, so zero counts as a rise.
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChange, !holder.coinChange.getText().toString().startsWith("-"));

            // Rebinding the price here means the "update_price_and_change" payload refreshes both
            // values.
            bindPriceOrMarketCap(holder, position);
        }

        @Override
        public int getItemCount() {
            return chainFilterList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TreasureViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                String payload = (String) payloads.get(0);
                if (payload.equalsIgnoreCase("update_price_and_change")) {
                    bindPriceChange(holder, position);
                } else if (payload.equalsIgnoreCase("price_or_market_cap")) {
                    bindPriceOrMarketCap(holder, position);
                }
            }
        }

        /**
         * Looks up every row view once, so binds only update existing views.
         */
        public class TreasureViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public ImageView chainIcon;
            public TextView coinName;
            public TextView pairName;
            public TextView smartMoneyOne;
            public TextView smartMoneyTwo;
            public TextView coinPrice;
            public TextView coinChange;
            public TextView volume;
            public TextView holders;
            public TextView holdersVariation;
            public TextView sniper;
            public TextView top10;
            public TextView dev;
            public TextView insider;
            public TextView timeAgo;
            public RecyclerView tagList;

            // normal signal
            public LinearLayout signalContainer;
            public ImageView signalIcon;
            public TextView signalComment;

            // x icon
            public LinearLayout specialContainer;
            public ImageView specialIcon;
            public TextView specialComment;

            public LinearLayout flagContainer;

            public TreasureViewHolder(@NonNull View itemView) {
                super(itemView);

                coinIcon = itemView.findViewById(R.id.iv_treasure_coin_icon);
                chainIcon = itemView.findViewById(R.id.iv_treasure_coin_chain);
                coinName = itemView.findViewById(R.id.tv_treasure_coin_name);
                pairName = itemView.findViewById(R.id.tv_treasure_coin_pair_name);
                smartMoneyOne = itemView.findViewById(R.id.tv_treasure_smart_money_1);
                smartMoneyTwo = itemView.findViewById(R.id.tv_treasure_smart_money_2);

                coinPrice = itemView.findViewById(R.id.tv_treasure_coin_price);
                coinChange = itemView.findViewById(R.id.tv_treasure_coin_change);

                volume = itemView.findViewById(R.id.tv_treasure_volume);
                holders = itemView.findViewById(R.id.tv_treasure_holders);
                holdersVariation = itemView.findViewById(R.id.tv_treasure_holders_variation);
                sniper = itemView.findViewById(R.id.tv_treasure_sniper);
                top10 = itemView.findViewById(R.id.tv_treasure_top10);
                dev = itemView.findViewById(R.id.tv_treasure_dev);
                insider = itemView.findViewById(R.id.tv_treasure_insider);

                timeAgo = itemView.findViewById(R.id.tv_treasure_time_ago);

                // tag
                tagList = itemView.findViewById(R.id.rv_treasure_tag);
                // Each row's tag list is laid out horizontally. The layout manager is set once
                // here rather than on each bind.
                tagList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

                // normal signal
                signalContainer = itemView.findViewById(R.id.ll_treasure_signal);
                signalIcon = itemView.findViewById(R.id.iv_treasure_signal_tag);
                signalComment = itemView.findViewById(R.id.tv_treasure_signal_comment);

                // x icon
                specialContainer = itemView.findViewById(R.id.ll_treasure_special);
                specialIcon = itemView.findViewById(R.id.iv_treasure_special_icon);
                specialComment = itemView.findViewById(R.id.tv_treasure_special_comment);

                flagContainer = itemView.findViewById(R.id.ll_treasure_flag_container);
            }
        }
    }

    /**
     * Rows for the sniper list, read from the fragment's sniper list on every call, so the count
     * and the items always come from that same list.
     */
    public class SniperAdapter extends RecyclerView.Adapter<SniperAdapter.SniperViewHolder> {
        public final int blueColor = Color.parseColor("#FF659AF8");
        /**
         * Resolved once when the adapter is created, which requires the fragment's activity to be
         * set at that point.
         */
        public final int tabLightColor = ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_tab_light);
        /**
         * 0 means TVL in the display currency; any other value means reserve amount in the quote
         * token.
         */
        public int sniperPoolDisplayManner = 0;

        @NonNull
        @Override
        public SniperAdapter.SniperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_sniper, parent, false);
            return new SniperViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull SniperAdapter.SniperViewHolder holder, int position) {
            CoinSniperInfo coinSniperInfo = (CoinSniperInfo) sniperList.get(position);

            String symbolName, symbolQuote, symbolIcon;
            // target_token decides which pool side is the coin and which is the quote. If it
            // matches neither address, the name, quote and icon are all blank.
            if (coinSniperInfo.target_token.equals(coinSniperInfo.token0_address)) {
                symbolName = coinSniperInfo.token0_symbol;
                symbolQuote = coinSniperInfo.token1_symbol;
                symbolIcon = coinSniperInfo.token0_logo_url;
            } else if (coinSniperInfo.target_token.equals(coinSniperInfo.token1_address)) {
                symbolName = coinSniperInfo.token1_symbol;
                symbolQuote = coinSniperInfo.token0_symbol;
                symbolIcon = coinSniperInfo.token1_logo_url;
            } else {
                symbolName = "";
                symbolQuote = "";
                symbolIcon = "";
            }
            AveAppUtils.loadCoinIcon(ChainTopListFragment.this.activity, symbolIcon, coinSniperInfo.chain, coinSniperInfo.target_token, symbolName, holder.coinIcon, null, -1, -1);
            // This "AllChains" check is case-sensitive, unlike the "solana" check below. Across
            // all chains the badge shows the token's chain; otherwise it shows its AMM.
            if (chainName.equals("AllChains")) {
                AveAppUtils.loadServerChainIcon(ChainTopListFragment.this.activity, coinSniperInfo.chain, holder.chainIcon);
            } else {
                AveAppUtils.loadAmmIcon(ChainTopListFragment.this.activity, coinSniperInfo.amm, holder.chainIcon, true, R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default);
            }
            // The name is shortened only after the icon call, so icon loading receives the full
            // symbol.
            symbolName = AveStringUtils.limitStringLength(symbolName, 16);
            holder.coinName.setText(symbolName);
            holder.pairName.setText("/" + symbolQuote);

            // Smart data counts as present when the 24h smart buys plus smart sells exceed zero.
            boolean shouldShowSmartData = coinSniperInfo.smart_money_buy_count_24h + coinSniperInfo.smart_money_sell_count_24h > 0;
            // Unsafe only applies while the selected chain key is "solana", compared ignoring
            // case, and only at risk_score 100 or above. The same risk score on any other chain is
            // not flagged.
            boolean unsafe = "solana".equalsIgnoreCase(chainName) && coinSniperInfo.risk_score >= 100;
            boolean rugPull = coinSniperInfo.tag.contains("rug_pull") || coinSniperInfo.dynamic_tag.contains("rug_pull");
            boolean shitCoin = coinSniperInfo.tag.contains("shitcoin") || coinSniperInfo.dynamic_tag.contains("shitcoin");
            String desc = null;
            boolean f_displayComment = true;

            // At most one special flag is shown, with unsafe taking precedence over rug pull and
            // rug pull over shitcoin. The tag list and signal row are hidden while a flag is
            // shown.
            if (unsafe || rugPull || shitCoin) {
                // special fields
                holder.tagRecycler.setVisibility(View.GONE);
                holder.signalLayout.setVisibility(View.GONE);
                holder.specialLayout.setVisibility(View.VISIBLE);

                if (unsafe) {
                    desc = ChainTopListFragment.this.getString(R.string.unsafe);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_dangerous");
                } else if (rugPull) {
                    desc = ChainTopListFragment.this.getString(R.string.rug_pull);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_rug_pull");
                    // A rug-pull row never shows the smart-money buy/sell line, even when 24h
                    // smart trades exist.
                    f_displayComment = false;
                } else {
                    desc = ChainTopListFragment.this.getString(R.string.shit_coin);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_shit_coins");
                }

                AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), symbolIcon, holder.specialIcon, false);
                holder.specialCommentText.setTextColor(AveAppUtils.getFallColor(ChainTopListFragment.this.activity));
                holder.specialCommentText.setText(desc);
            } else {
                holder.specialLayout.setVisibility(View.GONE);

                ArrayList<String> tags = parseTag(coinSniperInfo.tag, coinSniperInfo.dynamic_tag);
                if (!tags.isEmpty()) {
                    holder.tagRecycler.setVisibility(View.VISIBLE);
                    // A fresh TagAdapter is attached on every bind because recycled holders would
                    // otherwise keep another row's tags. The layout manager is set once in the
                    // holder constructor.
                    TagAdapter adapter = new TagAdapter();
                    holder.tagRecycler.setAdapter(adapter);
                    adapter.setTagList(tags);
                } else {
                    holder.tagRecycler.setVisibility(View.GONE);
                }
                String signal = findLatestSignal(coinSniperInfo.dynamic_tag);
                if (TextUtils.isEmpty(signal)) {
                    holder.signalLayout.setVisibility(View.GONE);
                } else {
                    holder.signalLayout.setVisibility(View.VISIBLE);
                    // The signal string must hold at least three "-" separated parts. Index 1 is
                    // the tag name, which also picks the icon and text, and index 2 is the tone.
                    String[] parts = signal.split("-");
                    String tag = parts[1];
                    String tone = parts[2]; // "green" selects the rise colour
                    // Only the smart-money signals depend on there being smart trades. With no 24h
                    // smart buys or sells, their icon and text are hidden, but signalLayout itself
                    // stays visible.
                    if((tag.equals("smarter_buy") || tag.equals("smarter_sell")) && shouldShowSmartData == false){
                        holder.signalTagIcon.setVisibility(View.GONE);
                        holder.signalCommentText.setVisibility(View.GONE);
                    }else {
                        holder.signalTagIcon.setVisibility(View.VISIBLE);
                        holder.signalCommentText.setVisibility(View.VISIBLE);
                    }

                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), tag);
                    AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), symbolIcon, holder.signalTagIcon, false);
                    desc = getSignalText(tag);

                    holder.signalCommentText.setText(desc);
                    holder.signalCommentText.setTextColor(tone.equals("green") ? AveAppUtils.getRiseColor(ChainTopListFragment.this.activity) : AveAppUtils.getFallColor(ChainTopListFragment.this.activity));
                }
            }

            // The smart-money line needs both some 24h smart trades and no rug-pull flag.
            boolean showHolderInfo = shouldShowSmartData && f_displayComment;

            if (showHolderInfo) {
                holder.smartMoneyText.setVisibility(View.VISIBLE);
                SpannableString buySellCounts = AveStringUtils.generateColorfulString(ChainTopListFragment.this.activity, String.valueOf(coinSniperInfo.smart_money_buy_count_24h), String.valueOf(coinSniperInfo.smart_money_sell_count_24h), "/");
                holder.smartMoneyText.setText(buySellCounts);
            } else {
                holder.smartMoneyText.setVisibility(View.GONE);
            }

            holder.holdersText.setText(PriceUtil.formatPriceByRate2(coinSniperInfo.holders, 2, false));
            // Holder count colour bands are 800 or more, 500 or more, 300 or more, and everything
            // else. For example, 650 uses text_holders_500 and 299 uses the primary text colour.
            int c = coinSniperInfo.holders >= 800 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_800) :
                    coinSniperInfo.holders >= 500 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_500) :
                            coinSniperInfo.holders >= 300 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_300) :
                                    ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_primary);
            holder.holdersText.setTextColor(c);

            // Zero hides the 24h holder change. A positive value is prefixed "H +" (for example 12
            // gives "H +12"), while a negative value is shown as the bare number (for example -5
            // gives "-5").
            if (coinSniperInfo.holders_1440 == 0) {
                holder.holdersVariationText.setVisibility(View.GONE);
            } else {
                holder.holdersVariationText.setVisibility(View.VISIBLE);
                long cnt = coinSniperInfo.holders_1440;
                int color;
                if (cnt > 0) {
                    symbolName = "H +" + coinSniperInfo.holders_1440;
                    color = AveAppUtils.getRiseColor(ChainTopListFragment.this.activity);
                } else {
                    symbolName = String.valueOf(cnt);
                    color = AveAppUtils.getFallColor(ChainTopListFragment.this.activity);
                }

                holder.holdersVariationText.setText(symbolName);
                holder.holdersVariationText.setTextColor(color);
            }

            // price change
            holder.coinChangeText.setText((coinSniperInfo.price_change > 0 ? "+" + coinSniperInfo.price_change : coinSniperInfo.price_change) + "%");
            // The rise/fall arrow is read back from the formatted text, so zero counts as a rise.
            // For example, 0 gives "0%" with the rise drawable, 2.5 gives "+2.5%" and -3 gives
            // "-3%".
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChangeText, !holder.coinChangeText.getText().toString().startsWith("-"));

            String timeAgo = AveDateUtils.showTimeAgoV2(coinSniperInfo.created_at);
            // The "s" check runs before the "m" check, so any text containing "s" is treated as
            // seconds. Minute text must be digits plus "m" for parseInt to succeed; for example
            // "7m" parses to 7 and is shown in blue, while "25m" uses the tab colour.
            if (timeAgo.contains("s")) {
                holder.timeAgoText.setTextColor(blueColor);
            } else if (timeAgo.contains("m")) {
                int min = Integer.parseInt(timeAgo.replace("m", ""));
                if (min <= 10) {
                    holder.timeAgoText.setTextColor(blueColor);
                } else {
                    holder.timeAgoText.setTextColor(tabLightColor);
                }
            } else {
                holder.timeAgoText.setTextColor(tabLightColor);
            }
            holder.timeAgoText.setText(timeAgo);

            String vol = PriceUtil.formatPriceByRate2(coinSniperInfo.volume_u_24h, 2, true);
            holder.volText.setText("V " + PriceUtil.getCurrencySymbol() + vol);

            if (coinSniperInfo.holders_top10_ratio > 0) {
                holder.top10Text.setVisibility(View.VISIBLE);
                holder.top10Text.setText(PriceUtil.formatDecimal(coinSniperInfo.holders_top10_ratio, 1) + "%");
                Drawable dx;
                // A top-10 holding share of 30% or more switches both the drawable and the text to
                // the alert style. For example, 45.0% shows red and 12.3% shows grey.
                if (coinSniperInfo.holders_top10_ratio >= 30) {
                    dx = changedTabBackground;
                } else {
                    dx = normalTabBackground;
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                holder.top10Text.setCompoundDrawables(dx, null, null, null);

                int textColor = coinSniperInfo.holders_top10_ratio >= 30 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.top10Text.setTextColor(textColor);
            } else {
                holder.top10Text.setVisibility(View.GONE);
            }
            // Dev share is shown from 0.1% upward and turns red from 10%. For example, 0.05 is
            // hidden and 10.0 shows as red "10.0%".
            if (coinSniperInfo.dev_balance_ratio_cur >= 0.1f) {
                holder.devCountText.setVisibility(View.VISIBLE);
                holder.devCountText.setVisibility(View.VISIBLE);
                String cnt = PriceUtil.formatDecimal(coinSniperInfo.dev_balance_ratio_cur, 1) + "%";
                holder.devCountText.setText(cnt);
                int textColor = coinSniperInfo.dev_balance_ratio_cur >= 10 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.devCountText.setTextColor(textColor);
            } else {
                holder.devCountText.setVisibility(View.GONE);
            }

            // Sniper count only appears when the smart-money line is hidden, so the two are never
            // shown together.
            if (coinSniperInfo.rusher_tx_count > 0 && !showHolderInfo) {
                holder.sniperCountText.setVisibility(View.VISIBLE);
                Drawable dx;
                // Sniper counts below 10 use the "none" drawable, and 10 or more use the "active"
                // one.
                if (coinSniperInfo.rusher_tx_count < 10) {
                    dx = activeTabDrawable;
                } else {
                    dx = filterSelectedDrawable;
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                holder.sniperCountText.setCompoundDrawables(dx, null, null, null);
                holder.sniperCountText.setText(String.valueOf(coinSniperInfo.rusher_tx_count));
            } else {
                holder.sniperCountText.setVisibility(View.GONE);
            }
            if (coinSniperInfo.insider_balance_ratio_cur >= 0.1f) {
                holder.insiderCountText.setVisibility(View.VISIBLE);
                Drawable dx;
                // Insider share is shown from 0.1% upward. At 10% or more it uses the default
                // drawable and red text; below 10% it uses the highlight drawable and grey text.
                if (coinSniperInfo.insider_balance_ratio_cur >= 10f) {
                    dx = defaultTabDrawable;
                } else {
                    dx = changedTabDrawable;
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                String vald = PriceUtil.formatDecimal(coinSniperInfo.insider_balance_ratio_cur, 1) + "%";
                holder.insiderCountText.setCompoundDrawables(dx, null, null, null);
                holder.insiderCountText.setText(vald);
                int textColor = coinSniperInfo.insider_balance_ratio_cur >= 10 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.insiderCountText.setTextColor(textColor);
            } else {
                holder.insiderCountText.setVisibility(View.GONE);
            }

            String liquidity = "";
            // Mode 0 shows TVL in the display currency. Any other mode shows the reserve of the
            // side that is not target_token, labelled with the quote symbol. When target_token
            // matches neither side, reserve0 is used.
            if (sniperPoolDisplayManner == 0) {
                liquidity = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinSniperInfo.tvl, 2, true);
            } else {
                String value = PriceUtil.formatPriceByRate2(coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.reserve1 : coinSniperInfo.reserve0, 2, true);

                liquidity = value + " " + symbolQuote;
            }
            holder.poolSizeText.setText(liquidity);

            // The listener is replaced on every bind, so the click follows the row's current item.
            // The symbol stays unset when target_token matches neither pool address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.name = "";
                    coinInfo.chain = coinSniperInfo.chain;
                    coinInfo.token = coinSniperInfo.target_token;
                    if (coinInfo.token.equals(coinSniperInfo.token0_address)) {
                        coinInfo.symbol = coinSniperInfo.token0_symbol;
                    } else if (coinInfo.token.equals(coinSniperInfo.token1_address)) {
                        coinInfo.symbol = coinSniperInfo.token1_symbol;
                    }
                    AveAppUtils.openMarketPage(ChainTopListFragment.this.activity, coinInfo);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull SniperAdapter.SniperViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Any non-empty payload list only refreshes volume, price change, liquidity and
            // holders. Icons, tags, signal, flags, time-ago and top10/dev/sniper/insider figures
            // keep whatever the last full bind set. So a payload update is only valid for a row
            // that was already fully bound at this position.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                updateSniperItem(holder, position);
            }
        }

        /**
         * Partial refresh used by the payload bind. It must stay in step with the matching parts
         * of the full bind, since both write the same views.
         */
        public final void updateSniperItem(SniperAdapter.SniperViewHolder holder, int position) {
            CoinTreasureInfo coinSniperInfo = (CoinSniperInfo) sniperList.get(position);

            // Resolves the quote symbol the same way as the full bind. When target_token matches
            // neither pool side, this is "" and the reserve-mode liquidity ends up as a number
            // followed by a bare space.
            String symbolQuote = coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.token1_symbol
                    : coinSniperInfo.target_token.equals(coinSniperInfo.token1_address) ? coinSniperInfo.token0_symbol : "";

            String vol = PriceUtil.formatPriceByRate2(coinSniperInfo.volume_u_24h, 2, true);
            holder.volText.setText("V " + PriceUtil.getCurrencySymbol() + vol);

            holder.coinChangeText.setText((coinSniperInfo.price_change > 0 ? "+" + coinSniperInfo.price_change : coinSniperInfo.price_change) + "%");
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChangeText, !holder.coinChangeText.getText().toString().startsWith("-"));

            String liquidity = "";
            if (sniperPoolDisplayManner == 0) {
                liquidity = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinSniperInfo.tvl, 2, true);
            } else {
                String value = PriceUtil.formatPriceByRate2(coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.reserve1 : coinSniperInfo.reserve0, 2, true);
                liquidity = value + " " + symbolQuote;
            }
            holder.poolSizeText.setText(liquidity);

            holder.holdersText.setText(PriceUtil.formatPriceByRate2(coinSniperInfo.holders, 2, false));
            int cx = coinSniperInfo.holders >= 800 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_800) :
                    coinSniperInfo.holders >= 500 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_500) :
                            coinSniperInfo.holders >= 300 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_300) :
                                    ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_primary);
            holder.holdersText.setTextColor(cx);
        }

        @Override
        public int getItemCount() {
            return sniperList.size();
        }

        public void setSniperPoolDisplayManner(int sniperPoolDisplayManner) {
            this.sniperPoolDisplayManner = sniperPoolDisplayManner;
            // Every row's liquidity text depends on this mode, so all rows are rebound rather than
            // updated with payloads.
            notifyDataSetChanged();
        }

        /**
         * Views for one sniper row. The tag strip's horizontal layout manager is set here once per
         * holder.
         */
        public class SniperViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon, chainIcon;
            public TextView coinName, pairName;
            public TextView smartMoneyText, holdersText, coinChangeText, timeAgoText, volText;
            public TextView top10Text, sniperCountText, devCountText, insiderCountText, holdersVariationText, poolSizeText;
            public RecyclerView tagRecycler;
            public LinearLayout signalLayout, specialLayout, flagLayout;
            public ImageView signalTagIcon, specialIcon;
            public TextView signalCommentText, specialCommentText;

            public SniperViewHolder(@NonNull View itemView) {
                super(itemView);
                coinIcon = itemView.findViewById(R.id.iv_sniper_coin_icon);
                chainIcon = itemView.findViewById(R.id.iv_sniper_coin_chain);
                coinName = itemView.findViewById(R.id.tv_sniper_coin_name);
                pairName = itemView.findViewById(R.id.tv_sniper_pair_name);
                holdersText = itemView.findViewById(R.id.tv_sniper_holders);
                smartMoneyText = itemView.findViewById(R.id.tv_sniper_smart_money);
                coinChangeText = itemView.findViewById(R.id.tv_sniper_coin_change);
                timeAgoText = itemView.findViewById(R.id.tv_sniper_time_ago);
                volText = itemView.findViewById(R.id.tv_sniper_vol);
                top10Text = itemView.findViewById(R.id.tv_sniper_top10);
                sniperCountText = itemView.findViewById(R.id.tv_sniper_sniper_count);
                devCountText = itemView.findViewById(R.id.tv_sniper_dev_count);
                insiderCountText = itemView.findViewById(R.id.tv_sniper_insider_count);
                holdersVariationText = itemView.findViewById(R.id.tv_sniper_holders_variation);
                poolSizeText = itemView.findViewById(R.id.tv_sniper_pool_size);
                tagRecycler = itemView.findViewById(R.id.rv_sniper_tag);
                tagRecycler.setLayoutManager(new LinearLayoutManager(ChainTopListFragment.this.activity, RecyclerView.HORIZONTAL, false));

                signalLayout = itemView.findViewById(R.id.ll_sniper_signal);
                signalTagIcon = itemView.findViewById(R.id.iv_sniper_signal_tag);
                signalCommentText = itemView.findViewById(R.id.tv_sniper_signal_comment);

                specialLayout = itemView.findViewById(R.id.ll_sniper_special);
                specialIcon = itemView.findViewById(R.id.iv_sniper_special_icon);
                specialCommentText = itemView.findViewById(R.id.tv_sniper_special_comment);
                flagLayout = itemView.findViewById(R.id.ll_sniper_flag);
            }
        }
    }

    /**
     * Horizontal strip of tag icons for one sniper row. Icons are looked up by tag name.
     */
    public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ImageViewHolder> {
        public ArrayList tagList;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView tagIcon;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                tagIcon = itemView.findViewById(R.id.iv_tag_icon);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty until setTagList is called.
            return tagList == null ? 0 : tagList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TagAdapter.ImageViewHolder holder, int position) {
            String tag = (String) tagList.get(position);
            // When rises are shown in red, tags that have rise/fall-coloured variants load the
            // "_a" icon so that their colours match the user's setting.
            tag = AveAppUtils.isRiseRed(ChainTopListFragment.this.getContext()) && isSupportRiseFallColorIcon(tag) ? tag + "_a" : tag;
            AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), tag, holder.tagIcon, false);
        }

        @NonNull
        @Override
        public TagAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_tag, parent, false);
            return new ImageViewHolder(view);
        }

        public void setTagList(ArrayList<String> list) {
            tagList = list;
            this.notifyDataSetChanged();
        }

    }
}
