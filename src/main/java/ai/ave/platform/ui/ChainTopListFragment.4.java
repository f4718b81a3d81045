package ai.ave.platform.ui;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.model.CoinSniperInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.model.NormalPriceInfo;
import ai.ave.platform.model.SniperPriceInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.StatedRecyclerView;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public final String logTag;
    public String category;
    // 榜单数据
    public final ArrayList coinList; // 其他榜单
    public final ArrayList chainFilterList; // 淘金榜
    public final ArrayList sniperList; // 狙击榜
    public final Map itemMap;

    public ChainSortInfo sortInfo; // 排序字段合集、价格文案
    public ChainAdapter chainAdapter; // 其他榜单的适配器
    public SniperAdapter sniperAdapter; // 狙击榜的适配器
    public String[] filterTitles; // 过滤项分类 Tab 的名称数组
    public final String defaultSortKey;

    public final int pageSize;

    public final ArrayList dexList;
    public StatedRecyclerView chainRecyclerView;
    public boolean filterChanged;

    public final String otherListKey;
    public final String sniperListKey;

    public ImageView closeIcon; // 价格文案旁的图标
    public final int animDurationMs;
    public final int cornerRadiusPx;
    public SkeletonScreen treasureSkeleton;
    public SkeletonScreen chainSkeleton;
    public TextView priceLabelText; // 价格/市值表头文案控件

    public Drawable normalTabBackground, changedTabBackground;
    public ViewGroup filterContainer;
    public ViewGroup rootContainer;
    public AlertDialog alertDialog;

    public String[] listedTimeLabels; // 上新时间
    public String[] dexSortOptions; // 交易时间
    public String[] poolSizeLabels; // PoolSize 过滤项名称数组
    public String[] txs24hLabels; // Tx24h
    public String[] txs15mLabels; // Tx15m
    public String[] marketCapLabels; // Volume24h
    public String[] holderItems; // Holders过滤项名称数组
    public String[] fdvItems; // FDV过滤项名称数组
    public String[] sniperLabels; // 狙击者数过滤项名称数组

    public String[] maxLabels;
    public int selectedIndex;
    public int[] durationMinutes; // 上新时间对应的分钟数，-1 表示全部

    public int[] poolValues; // PoolSize 的常量值
    public int[] txs24hValues; // Tx24h 的常量值
    public int[] txs15mValues; // Tx15m 的常量值
    public int[] volumeValues; // Volume24h 的常量值
    public int[] holderValues; // Holder 的常量值
    public int[] fdvValues; // FDV 的常量值
    public TabLayout tabLayout;
    public TabLayout tabLayout2;
    public TabLayout categoryTabs;

    public int listOffset;

    public ScheduledExecutorService refreshExecutor;
    public ScheduledExecutorService pollExecutor;
    public int listDisplayManner;

    public SniperFilterItemAdapter sniperFilterAdapter; // 狙击榜筛选项适配器
    public PumpFilterItemAdapter pumpFilterAdapter; // Pump 筛选项适配器

    public int[] sniperValues; // 狙击者数值
    public int[] commentValues; // Pump 评论数值
    public int[] pumpHolderValues; // Pump 持有人数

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
                ChainTopListFragment.applyFilterTabSelection(ChainTopListFragment.this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            // Reselecting the same tab runs the same handler as a first selection, so tapping an
            // already selected filter tab still opens its options.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ChainTopListFragment.applyFilterTabSelection(ChainTopListFragment.this, tab);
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
        List list = chainFilterList.subList(0, cnt);
        ArrayList list1 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            CoinTreasureInfo info = (CoinTreasureInfo) list.get(i);
            // Each key is "pair-chain", and duplicates are dropped so one pair on one chain is
            // subscribed only once.
            String element = info.pair + "-" + info.chain;
            if (!list1.contains(element)) {
                list1.add(element);
            }
        }
        Object[] params = {"pricev2", list1};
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
        // itemIndex must be a valid index into commentValues for tab 0 and into pumpHolderValues
        // for tab 1. Other tab indexes only move the highlighted item.
        pumpFilterAdapter.setSelectedIndex(itemIndex);
        pumpFilterAdapter.notifyDataSetChanged();
        TextView minEditText = (EditText) container.findViewById(R.id.et_pump_filter_dialog_min);
        EditText maxEditText = container.findViewById(R.id.et_pump_filter_dialog_max);
        SharedPreferenceUtils pref = SharedPreferenceUtils.getInstance(activity);

        if (category.equals("pump_in")) {
            switch (tabIndex) {
                case 0:
                    int filterMinValue = commentValues[itemIndex];
                    minEditText.setText(String.valueOf(filterMinValue));
                    // Inner and outer pump lists keep separate saved minimums, and
                    // refreshPumpTabStyles reads the same keys.
                    pref.saveLong("key_pump_inner_comments_min", filterMinValue);
                    break;

                case 1:
                    int minHolderValue = pumpHolderValues[itemIndex];
                    minEditText.setText(String.valueOf(minHolderValue));
                    pref.saveLong("key_pump_inner_holders_min", minHolderValue);
                    break;
            }
        } else {
            switch (tabIndex) {
                case 0:
                    int filterMinValue = commentValues[itemIndex];
                    minEditText.setText(String.valueOf(filterMinValue));
                    pref.saveLong("key_pump_outer_comments_min", filterMinValue);
                    break;

                case 1:
                    int minHolderValue = pumpHolderValues[itemIndex];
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
                    boolean isFiltered = (selectedIndex != 0) || !isContainsValue(commentValues, minComments) || (maxComments != 0);
                    isCustomized = isFiltered;
                } else {
                    int selectedIndex = sp.getInt("key_pump_outer_comments_user_selected_index", 0);
                    long minComments = sp.getLong("key_pump_outer_comments_min", 10);
                    long maxComments = sp.getLong("key_pump_outer_comments_max", 0);
                    boolean isFiltered = (selectedIndex != 0) || !isContainsValue(commentValues, minComments) || (maxComments != 0);
                    isCustomized = isFiltered;
                }
            } else if (i == 1) {
                if (category.equals("pump_in")) {
                    int selectedIndex = sp.getInt("key_pump_inner_holders_user_selected_index", -1);
                    long minHolders = sp.getLong("key_pump_inner_holders_min", 10);
                    long maxHolders = sp.getLong("key_pump_inner_holders_max", 0);
                    boolean isFiltered = (selectedIndex != -1) || (minHolders != 10 && !isContainsValue(pumpHolderValues, minHolders)) || (maxHolders != 0);
                    isCustomized = isFiltered;
                } else {
                    int selectedIndex = sp.getInt("key_pump_outer_holders_user_selected_index", -1);
                    long minHolders = sp.getLong("key_pump_outer_holders_min", 10);
                    long maxHolders = sp.getLong("key_pump_outer_holders_max", 0);
                    boolean isFiltered = (selectedIndex != -1) || (minHolders != 10 && !isContainsValue(pumpHolderValues, minHolders)) || (maxHolders != 0);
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
        OkHttpClientManager instance = OkHttpClientManager.getInstance();
        instance.requestByGet(activity, listUrl, new HttpResponseCallback<ArrayList<CoinSniperInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinSniperInfo> list) {
                // An empty or null page leaves the sniper list and adapter untouched.
                if (list != null && !list.isEmpty()) {
                    getSniperList(ChainTopListFragment.this).addAll(list);
                    getSniperAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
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
                if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null) {
                    // 涨幅排序标记为 0 时，按原始顺序 sort 排序
                    if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag == 0) {
                        comparison = param1.sort - param2.sort;
                    } else {
                        // A positive flag sorts by price_change ascending and a negative one
                        // descending; a flag of 0 falls back to the index stored by
                        // assignSortIndex.
                        comparison = getChainSortInfo(ChainTopListFragment.this).changeSortFlag > 0 ? param1.price_change - param2.price_change : param2.price_change - param1.price_change;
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
        OkHttpClientManager instance = OkHttpClientManager.getInstance();
        instance.requestByGet(this.activity, listUrl, new HttpResponseCallback<ArrayList<CoinTreasureInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinTreasureInfo> list) {
                // Unlike the sniper load, an empty page still notifies the adapter; only null is
                // skipped.
                if (list != null) {
                    getFilteredTokenList(ChainTopListFragment.this).addAll(list);
                    getTreasureAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /** 刷新狙击榜 DEX Tab 的名称 */
    public final void refreshSniperTabName() {
        // Nothing is changed while the DEX list is empty, so the tab keeps its previous title.
        if (!dexList.isEmpty()) {
            View customView = tabLayout2.getTabAt(1).getCustomView();
            TextView titleText = customView.findViewById(R.id.tv_sniper_display_manner_name);
            String dexName = SharedPreferenceUtils.getInstance(activity).getString("key_filter_item_name_user_selected_dex_sniper");
            for (SwapInfo swapInfo : (ArrayList<SwapInfo>) dexList) {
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
                // Only the first row with the same token is updated for each pushed price. Prices
                // are stored on the row as strings.
                if (!info.token.equals(coin.token)) {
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

}
