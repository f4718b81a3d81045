package ai.ave.platform.ui;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.model.CoinSniperInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 链-首页涨幅榜、交易榜、交易金额榜、开盘榜：有按时间选择周期
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    public View extraHeaderView;
    public ViewGroup normalHeaderLayout;
    public ViewGroup listHeaderLayout;
    public ViewGroup sniperHeaderLayout;
    public ViewGroup sniperFilterLayout;
    public TextView priceHeaderText;
    public int[] optionValues;
    public ImageView sortIcon;
    public TabLayout tabLayout;
    public LinearLayout sniperFilterContainer;
    public TabLayout sniperFilterTabs;
    public TabLayout pumpTabs;
    public TextView volumeHeaderText;
    public ImageView volumeSortIcon;
    public ChainSortInfo sortInfo;
    public ChainAdapter chainAdapter;
    public DexSwapAdapter dexSwapAdapter;
    public TreasureFilterItemAdapter treasureFilterAdapter;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public HomeActivity homeActivity;
    public String[] pumpTabTitles;
    public String[] tabTitles;
    public final String pageName;
    public final int pageSize;
    public final int defaultSortMode;
    public final int defaultTimeIndex;
    public final int marketCapSortMode;
    public final int dividerPx;
    public final int headerHeightPx;
    public final int filterIndexLimit;
    public final int spanCount;
    public final int cornerRadiusPx;
    public final String sortKey;
    public final String chainKey;
    public final String prefSortIndexKey;
    public final String adapterKey;
    public final String categoryIndexKey;
    public final String highRiskKey;
    public final String sortFieldKey;
    public final String maxSniperKey;
    public final String ethChainId;
    public final String bscChainId;
    public final int riseColor;
    public final int animDurationMs;
    public final int smallMargin;
    public final ArrayList coinList;
    public final ArrayList extraCoinList;
    public final ArrayList sniperList;
    public final Map sortInfoMap;
    public int pageIndex;
    public int pageOffset;
    public String category;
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
    public ChainSelectedOutSideCallback chainSelectedCallback;
    public final String[] filterKeys;
    public final String[] sortKeys;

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

    public static void accessSetSortHeaderText(ChainTopListFragment fragment, CharSequence sequence, int i) {
        fragment.setSortHeaderText(sequence, i);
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

    public static void accessSelectCategory(ChainTopListFragment fragment, String s) {
        fragment.selectCategory(s);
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
        // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. The normal header
        // layout is restored here before the category branches run, so leaving the sniper category
        // does not leave its headers showing.
        listHeaderLayout.setVisibility(0);
        View view = sniperFilterLayout;
        int gone = 8;
        view.setVisibility(8);
        sniperHeaderLayout.setVisibility(8);
        normalHeaderLayout.setVisibility(0);
        extraHeaderView.setVisibility(8);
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
            timeText.setVisibility(8);
            poolText.setVisibility(8);
        } else {
            timeText.setVisibility(0);
            poolText.setVisibility(0);
        }
        // Sizes go back to 12 on every call because the pump branch below shrinks these headers to
        // 10. Without this reset, switching away from a pump category would keep the small text.
        volumeHeaderText.setTextSize(12.0F);
        priceHeaderText.setTextSize(12.0F);
        rateText.setTextSize(12.0F);
        timeText.setTextSize(12.0F);
        if ("tao".equals(category)) {
            setSortVisibility(0, 8, 8);
        } else if ("sniper".equals(category)) {
            setSortVisibility(8, 0, 8);
        } else {
            setSortVisibility(8, 8, 0);
        }
        if (!"pump_in".equals(category) && !"pump_out".equals(category)) {
            if ("trade".equals(category)) {
                volumeHeaderText.setText(getString(R.string.market_coin_trade_title_text));
                volumeSortIcon.setVisibility(0);
            } else if ("pool".equals(category)) {
                volumeHeaderText.setText(String.format(getString(R.string.market_coin_pool_title_text), PriceUtil.getCurrencySymbol()));
                volumeSortIcon.setVisibility(0);
            } else if ("exchange".equals(category)) {
                volumeHeaderText.setText(getString(R.string.market_coin_rate_title_text));
                volumeSortIcon.setVisibility(0);
            } else if ("sniper".equals(category)) {
                volumeHeaderText.setText(getString(R.string.token_time_text));
                volumeSortIcon.setVisibility(0);
                sniperFilterLayout.setVisibility(0);
                sniperHeaderLayout.setVisibility(0);
                extraHeaderView.setVisibility(8);
                normalHeaderLayout.setVisibility(8);
                priceHeaderText.setText(String.format(getString(R.string.price_change_text), PriceUtil.getCurrencySymbol()));
            } else {
                volumeHeaderText.setText(String.format(getString(R.string.market_coin_volume_title_text),
                        PriceUtil.getCurrencySymbol()));
                volumeSortIcon.setVisibility(0);
            }
        } else {
            // pump_out keeps the pool column visible but with empty header text.
            poolText.setText("pump_in".equals(category) ? getString(R.string.pump_progress) : "");
            volumeHeaderText.setText(String.format(getString(R.string.pump_token_volume), PriceUtil.getCurrencySymbol()));
            volumeHeaderText.setTextSize(10.0F);
            volumeSortIcon.setVisibility(0);
            priceHeaderText.setText(String.format(getString(R.string.pump_price_reply), PriceUtil.getCurrencySymbol()));
            priceHeaderText.setTextSize(10.0F);
            rateText.setText(getString(R.string.gainers));
            rateText.setTextSize(10.0F);
            timeText.setText(getString(R.string.treasure_time));
            timeText.setTextSize(10.0F);
            timeText.setVisibility(0);
        }
        // 每个 链-分类 记住各自的排序筛选条件
        String key = chain + "-" + category;
        // getOrDefault builds a new ChainSortInfo on every call, but only the stored instance is
        // used. Putting it back keeps later edits to sortInfo tied to this chain-category key.
        ChainSortInfo info = sortInfo = (ChainSortInfo) sortInfoMap.getOrDefault(key, new ChainSortInfo());
        sortInfoMap.put(key, info);
        boolean hasLabel;
        // The price label icon is shown only when at least one label key supports a price label.
        if (((List<String>) labelKeys).stream().filter(labelKey -> supportsPriceLabel(labelKey)).count() > 0L) {
            hasLabel = true;
        } else {
            hasLabel = false;
        }
        priceLabelIcon.setVisibility(hasLabel ? 0 : gone);
        priceLabelIcon.setImageResource(R.mipmap.ic_price_label);
        boolean showLabel = hasLabel;
        priceLabelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Toggling the label switches what the price column shows, so the price and
                // market-cap sort flags are cleared. The "price_or_market_cap" payload lets the
                // adapter rebind just that part of each row.
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).isShowPriceLabel = !ChainTopListFragment.getSortInfo(ChainTopListFragment.this).isShowPriceLabel;
                ChainTopListFragment.applyPriceLabel(ChainTopListFragment.this, priceLabelIcon, showLabel);
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).priceSortFlag = null;
                ChainTopListFragment.getSortInfo(ChainTopListFragment.this).marketCupFlag = null;
                ChainTopListFragment.getChainAdapter(ChainTopListFragment.this)
                        .notifyItemRangeChanged(0, ChainTopListFragment.getChainAdapter(ChainTopListFragment.this).getItemCount(),
                        "price_or_market_cap");
            }
        });
        updatePriceLabel(priceLabelIcon, hasLabel);
        // Paging restarts at zero before the category-specific load, so the first page is always
        // requested after a switch.
        resetListState();
        pageIndex = 0;
        pageOffset = 0;
        if ("tao".equals(category)) {
            loadTaoList();
        } else if (!"pump_in".equals(category) && !"pump_out".equals(category)) {
            if ("sniper".equals(category)) {
                loadSniperList();
            } else {
                loadOtherList();
            }
        } else {
            loadPumpList();
        }
    }

    public static ArrayList getCoinList(ChainTopListFragment fragment) {
        return fragment.coinList;
    }

    public static void accessSetPriceSortHeaderText(ChainTopListFragment fragment, CharSequence sequence, int i) {
        fragment.setPriceSortHeaderText(sequence, i);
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
        fragment.bindTimeRadioGroup(group, s, listener);
    }

    public static ArrayList getExtraCoinList(ChainTopListFragment fragment) {
        return fragment.extraCoinList;
    }

    public static void accessBindSortRadioGroup(ChainTopListFragment fragment, RadioGroup group, String s,
            RadioGroup.OnCheckedChangeListener listener) {
        fragment.bindSortRadioGroup(group, s, listener);
    }

    public static HomeActivity getHomeActivity(ChainTopListFragment fragment) {
        return fragment.homeActivity;
    }

    public static void accessResetListState(ChainTopListFragment fragment) {
        fragment.resetListState();
    }

    public static List getLabelKeys(ChainTopListFragment fragment) {
        return fragment.labelKeys;
    }

    public static void accessLoadPumpList(ChainTopListFragment fragment) {
        fragment.loadPumpList();
    }

    public static TabLayout getTabLayout(ChainTopListFragment fragment) {
        return fragment.tabLayout;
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
        fragment.loadTaoList();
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
        if (AveCacheData.containConfigInfo(activity) && "1".equals(AveCacheData.configInfo.ave_app_marketrefresh_switch)) {
            if (sniperRefreshExecutor == null) {
                sniperRefreshExecutor = Executors.newScheduledThreadPool(1);
            }
            // The first run comes 4 seconds after scheduling. Each later run starts 6 seconds
            // after the previous one ends, and it reloads only while the page state equals 1.
            sniperRefreshExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    if (ChainTopListFragment.getSniperPageState(ChainTopListFragment.this) == 1) {
                        ChainTopListFragment.accessLoadSniperList(ChainTopListFragment.this);
                    }
                }
            }, 4L, 6L, TimeUnit.SECONDS);
        } else {
            // If the refresh switch is off or config is missing, any running refresh is shut down
            // instead.
            stopSniperRefresh();
        }
    }

    public final void buildPumpTabs() {
        // Old tabs are removed first so rebuilding does not stack duplicates. category must be
        // non-null here.
        pumpTabs.removeAllTabs();
        if (category.equals("pump_in")) {
            // Only pump_in gets the third, progress tab; pump_out has two.
            this.pumpTabTitles = new String[]{activity.getString(R.string.pump_tab_text_comments),
                    activity.getString(R.string.brc20_tab_hold_title), activity.getString(R.string.pump_tab_text_progress)};
        } else {
            this.pumpTabTitles = new String[]{activity.getString(R.string.pump_tab_text_comments),
                    activity.getString(R.string.brc20_tab_hold_title)};
        }
        String[] titles = this.pumpTabTitles;
        for (String title : titles) {
            View view = createPumpTabView(title);
            TabLayout.Tab tab = pumpTabs.newTab().setCustomView(view);
            // Tabs are added unselected, and their styles are refreshed once after all are added.
            pumpTabs.addTab(tab, false);
        }
        refreshPumpTabStyles();
    }

    public final void startTaoRefresh() {
        if (AveCacheData.containConfigInfo(activity) && "1".equals(AveCacheData.configInfo.ave_app_marketrefresh_switch)) {
            if (taoRefreshExecutor == null) {
                taoRefreshExecutor = Executors.newScheduledThreadPool(1);
            }
            // This uses the same 4-second initial delay, 6-second fixed delay and page-state check
            // as the sniper refresh.
            taoRefreshExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    if (ChainTopListFragment.getTaoPageState(ChainTopListFragment.this) == 1) {
                        ChainTopListFragment.accessLoadTaoList(ChainTopListFragment.this);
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
                ChainTopListFragment.onSniperFilterTabSelected(ChainTopListFragment.this, tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ChainTopListFragment.onSniperFilterTabSelected(ChainTopListFragment.this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
        // Tabs follow the order of the activity's sniper filter options, and each is labelled by
        // the pair's first value.
        for (Pair pair : (ArrayList<Pair>) homeActivity.sniperFilterOptions) {
            View view = createSniperFilterTabView((String) pair.first);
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
        // The chain of the first entry is used for every key, so all subscribed pairs are sent
        // under one chain.
        String chain = ((CoinSniperInfo) sniperList.get(0)).chain;
        for (int i = 0; i < displayList.size(); i++) {
            String pairKey = ((CoinSniperInfo) displayList.get(i)).pair + "-" + chain;
            // Duplicate pair keys are skipped. The linear contains check stays cheap because there
            // are at most 100 entries.
            if (!pairAndChains.contains(pairKey)) {
                pairAndChains.add(pairKey);
            }
        }
        Object[] args = {"pricev2", pairAndChains};
        WebSocketControl.getInstance().subscribe(args);
    }
}
