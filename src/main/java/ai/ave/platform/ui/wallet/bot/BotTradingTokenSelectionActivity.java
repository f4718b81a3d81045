/*
 * Shows a bottom-anchored window for picking a token and returns the picked token to the caller as
 * an activity result. A main tab switches between a favorites list, filtered by a group sub-tab,
 * and a treasure list; both lists load page by page from the HTTP client into the shared
 * treasureList, and typing a keyword replaces the list with search results. Every loaded list is
 * cut down to chains the bot wallet supports, numbered in server order, then re-sorted by price
 * change according to sortInfo. Choosing a token may first switch the app wallet to that token's
 * chain before the result is set and the window closes.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.model.GroupInfo;
import ai.ave.platform.model.SearchTokenInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletCreatingHelper;
import ai.ave.platform.ui.wallet.bot.adapter.BotHotCoinAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.StatedRecyclerView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Token 选择页
 */
public class BotTradingTokenSelectionActivity extends BaseActivity {

    /**
     * Tab 0 is favorites and tab 1 is treasure; the scroll listener and the load methods branch on
     * these positions.
     */
    public TabLayout mainCategoryTabs;
    public TabLayout subCategoryTabs;
    public EditText searchInput;
    public ImageView searchClearButton;
    /**
     * Shows either treasureList or a separate search result list, depending on which list the
     * adapter was last bound to.
     */
    public StatedRecyclerView tokenListView;
    public BotHotCoinAdapter adapter;
    /**
     * Set once in initTokenList; the first load response, success or error, hides it and sets it
     * to null, so it never reappears.
     */
    public SkeletonScreen skeletonScreen;

    /**
     * Backing list for both category tabs; load callbacks clear it, append pages, filter and sort
     * it in place, and the search-cleared path rebinds it without fetching again.
     */
    public final ArrayList<CoinTreasureInfo> treasureList = new ArrayList<>();
    /**
     * Holds the price-change sort direction toggled by the sort header and read by the comparator
     * in sortTokensByChange.
     */
    public final ChainSortInfo sortInfo = new ChainSortInfo();

    /**
     * One page counter shared by both tabs; a tab switch loads with isLoadMore false, which resets
     * it to 1.
     */
    public int page = 1;

    /**
     * Chains of the supported bot wallets, captured once in init and used by convertToTreasureInfo
     * to drop unsupported tokens.
     */
    public ArrayList<String> selectedChainList = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        // Plays the dialog-style close animation for every exit path, including the outside tap
        // and the returned selection.
        overridePendingTransition(R.anim.activity_keep_no_animation, R.anim.activity_close_like_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bot_trading_token_selection;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order below matters: the chain list must exist before initTabs selects tabs, because
        // selection starts loads that filter by it, and the adapter and searchClearButton must
        // exist before any load or text change uses them.
        mainCategoryTabs = findViewById(R.id.tl_main_category);
        subCategoryTabs = findViewById(R.id.tl_sub_category);

        ArrayList<BotWalletAddress> walletAddressList = BotWalletUtils.getSupportWallets(AveAppUtils.getAppWalletInfo(activity));
        selectedChainList.clear();
        for (BotWalletAddress walletAddress : walletAddressList) {
            selectedChainList.add(walletAddress.chain);
        }

        setOutsideTouchListener();
        initTokenList();
        initSearch();
        initTabs();
        initSortHeader();
    }

    /**
     * Turns the activity window into a bottom sheet: full width, three quarters of the screen
     * height, pinned to the bottom. With a 2400-pixel-tall screen the height is 2400 * 3 / 4 =
     * 1800.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // 宽度充满屏幕
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度设为全屏的 3/4
        layoutParams.height = HardwareUtils.getScreenSize(activity)[1] * 3 / 4;

        layoutParams.gravity = Gravity.BOTTOM;

        // 应用到窗口
        window.setAttributes(layoutParams);

        // 窗口背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initTokenList() {
        tokenListView = findViewById(R.id.lv_bot_token_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        tokenListView.setLayoutManager(layoutManager);

        adapter = new BotHotCoinAdapter(getApplicationContext());
        adapter.setOnItemClickListener((view, dataPos) -> onTokenItemClick(view, dataPos));
        tokenListView.setAdapter(adapter);
        tokenListView.setEmptyView(findViewById(R.id.token_empty_view));

        // Pages in more tokens when the user scrolls down to the end of a category list.
        tokenListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {// 上拉动作
                    if (adapter.isSearchResultList()) return;// 搜索状态下，返回
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Uses the last completely visible item, so the next page is requested only
                    // once the final row is fully on screen; with 20 items that means position 19.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    if (childCount > 0 && lastVisibleItem == (itemCount - 1)) {// 表示滚动到底部
                        int selectedTabPos = mainCategoryTabs.getSelectedTabPosition();
                        if (selectedTabPos == 0) {
                            loadFavoriteTokens(true);
                        } else if (selectedTabPos == 1) {
                            loadTreasureTokens(true);
                        }
                    }
                }
            }
        });

        // Placeholder rows stay until the first response arrives.
        showSkeleton();
    }

    /**
     * Builds both tab rows with no tab selected, then selects them programmatically so the
     * listeners trigger the first load.
     */
    private void initTabs() {
        /*
            一级目录
         */
        String[] mainCategoryTextArray = new String[]{
                getString(R.string.favorites_text),
                getString(R.string.tao_text)
        };

        mainCategoryTabs.removeAllTabs();
        mainCategoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 1) {
                    // The treasure list is not grouped, so the group tabs are hidden while it is
                    // shown.
                    setSubCategoryTabsVisibility(View.GONE);
                    loadTreasureTokens(false);
                } else {
                    setSubCategoryTabsVisibility(View.VISIBLE);
                    loadFavoriteTokens(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (String category : mainCategoryTextArray) {
            // Passing false adds the tab without selecting it, so no load starts while tabs are
            // still being added.
            mainCategoryTabs.addTab(mainCategoryTabs.newTab().setText(category), false);
        }

        /*
            二级目录
         */
        subCategoryTabs.removeAllTabs();
        subCategoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // loadFavoriteTokens returns early unless the favorites main tab is selected.
                loadFavoriteTokens(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One sub-tab per cached token group; tab index equals the index into
        // AveCacheData.tokenGroups, which loadFavoriteTokens relies on.
        for (GroupInfo groupInfo : AveCacheData.tokenGroups) {
            subCategoryTabs.addTab(subCategoryTabs.newTab().setText(groupInfo.name), false);
        }

        // The sub-tab is selected first so loadFavoriteTokens finds a group selection; its own
        // load attempt returns early because no main tab is selected yet, and selecting main tab 0
        // then triggers the real favorites load.
        subCategoryTabs.getTabAt(0).select();
        mainCategoryTabs.getTabAt(0).select();
    }

    public final void initSortHeader() {
        // 更新价格货币单位
        TextView tv_price = findViewById(R.id.tv_price);
        tv_price.setText(String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol()));

        View ll_change_sort = findViewById(R.id.ll_change_sort);
        ll_change_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the change sort through ascending (1), descending (-1) and original order
                // (0): starting from null the clicks give 1, -1, 0, 1 and so on.
                if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag > 0) {
                    sortInfo.changeSortFlag = -1;
                } else if (sortInfo.changeSortFlag != null && sortInfo.changeSortFlag < 0) {
                    sortInfo.changeSortFlag = 0;
                } else {
                    sortInfo.changeSortFlag = 1;
                }
                // Clears any price sort so only the change sort drives the comparator.
                sortInfo.priceSortFlag = null;
                sortTokensByChange();
            }
        });
    }

    public final void initSearch() {
        searchInput = findViewById(R.id.edt_search_token);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKeyword = s.toString();
                // Every space is stripped, so "et h" is searched as "eth" and a field holding only
                // spaces counts as empty.
                searchKeyword = searchKeyword.replace(" ", "");
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchClearButton.setVisibility(View.VISIBLE);
                    // Each keystroke with a non-empty keyword sends a request; stale replies are
                    // dropped in searchTokens.
                    searchTokens(searchKeyword);
                    setCategoryTabsVisibility(View.GONE);
                } else {
                    searchClearButton.setVisibility(View.GONE);
                    findViewById(R.id.token_empty_view).setVisibility(View.GONE);
                    // Clearing the search restores the last loaded category list from memory
                    // without a new request.
                    adapter.bindDataList(treasureList, false);
                    setCategoryTabsVisibility(View.VISIBLE);
                    // Re-showing both tab rows would also show the group tabs, which belong only
                    // to favorites, so they are hidden again on the treasure tab.
                    if (mainCategoryTabs.getSelectedTabPosition() == 1) {
                        setSubCategoryTabsVisibility(View.GONE);
                    }
                }
            }
        });

        searchClearButton = findViewById(R.id.iv_search_token_clear);
        searchClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                    // Setting empty text runs afterTextChanged, which restores the category list.
                    searchInput.setText("");
                }
            }
        });
    }

    public final void showSkeleton() {
        // 骨架屏加载效果
        skeletonScreen = AveSkeletonUtils.createRecycleViewSkeleton(
                tokenListView,
                adapter,
                R.layout.layout_skeleton_bot_hot_list_item,
                8,
                true
        );
    }

    /**
     * Stores each token's position as its sort value, so the value 0 in changeSortFlag can restore
     * the order the server returned.
     */
    public final void updateSortIndices() {
        if (treasureList == null || treasureList.isEmpty()) return;
        int size = treasureList.size();
        for (int i = 0; i < size; i++) {
            CoinTreasureInfo coinTreasureInfo = treasureList.get(i);
            coinTreasureInfo.sort = i;
        }
    }

    public final void onTokenItemClick(View view, int dataPos) {
        // dataPos indexes the adapter's current list, which may be search results rather than
        // treasureList.
        CoinTreasureInfo treasureInfo = adapter.getDataList().get(dataPos);
        CoinInfo coinInfo = toCoinInfo(treasureInfo);

        chooseToken(coinInfo);
    }

    /**
     * The window fills only the lower three quarters of the screen, so a touch with negative y
     * falls above it; a press there closes the picker and consumes the event, and other touches
     * pass through.
     */
    public final boolean onOutsideTouch(View view, MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 触摸点在窗口上方时关闭页面
            if (event.getY() < 0) {
                finish();
                consumed = true;
            }
        }
        return consumed;
    }

    public final void chooseToken(final CoinInfo coinInfo) {
        AveWalletInfo appWalletInfo = AveAppUtils.getAppWalletInfo(activity);
        // No wallet, or a token on the wallet's default chain, needs no switch and is returned at
        // once.
        if (appWalletInfo == null || appWalletInfo.getChainDefault().equals(coinInfo.chain)) {
            returnSelectedToken(coinInfo);
        } else {
            // 切换钱包到目标链
            WalletCreatingHelper.Companion.getInstance()
                    .switchWalletChain(activity, coinInfo.chain, appWalletInfo, new WalletCreatingHelper.OnWalletCreatedCallback() {
                        @Override
                        public void onCreated(@Nullable AveWalletInfo walletInfo, @Nullable ArrayList<AveWalletInfo> walletList) {
                            returnSelectedToken(coinInfo);
                        }

                        @Override
                        public void onError(@NonNull String errorMsg) {
                            AveDialogUtils.showToast(errorMsg);
                        }
                    });
        }
    }

    public final void returnSelectedToken(CoinInfo coinInfo) {
        Intent intent = new Intent();
        // CoinInfo 以 Serializable 方式传递
        intent.putExtra("token_selected", (Serializable) coinInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 自选
     */
    public final void loadFavoriteTokens(boolean isLoadMore) {
        // Also guards calls from the sub-tab listener made while the treasure tab is shown or
        // before any main tab is selected.
        int posMain = mainCategoryTabs.getSelectedTabPosition();
        if (posMain != 0) return;

        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        String groupId;
        int posSub = subCategoryTabs.getSelectedTabPosition();
        Log.d("wxr", "二级目录选中..." + posSub);
        // The selected sub-tab index picks the group, so tab order must match
        // AveCacheData.tokenGroups.
        groupId = String.valueOf(AveCacheData.tokenGroups.get(posSub).group_id);

        // Favorites come in pages of 100, for the current wallet address and the selected group.
        String url = String.format(
                "/v4/tokens/favorite?address=%s&group=%s&pageSize=%s&pageNO=%s",
                AveAppUtils.getWalletAddress(activity), groupId, 100, page);
        Log.d("wxr", "请求url(自选): " + url);

        OkHttpClientManager.getInstance().requestByGet(
                activity,
                url,
                new HttpResponseCallback<ArrayList<CoinInfo>>() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed load empties the list rather than keeping stale rows from
                        // another tab or group.
                        treasureList.clear();
                        adapter.bindDataList(treasureList, false);
                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                            skeletonScreen = null;
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<CoinInfo> result) {
                        if (!isLoadMore) {
                            treasureList.clear();
                        } else {
                            // Before a new page is appended, the list is put back in server order
                            // so the page lands after the earlier pages, not inside a
                            // change-sorted view.
                            treasureList.sort((o1, o2) -> Double.compare(o1.sort, o2.sort));
                        }

                        // Conversion also drops tokens whose chain is not in selectedChainList.
                        ArrayList<CoinTreasureInfo> coinTreasureInfoList = convertToTreasureInfo(result);
                        if (!coinTreasureInfoList.isEmpty()) {
                            treasureList.addAll(coinTreasureInfoList);
                            filterTokensByWalletChains();
                        }

                        // Renumbering after filtering keeps sort values contiguous. Example: 20
                        // rows numbered 0 to 19 plus a 20-row page become 0 to 39, and
                        // sortTokensByChange then reapplies the chosen direction.
                        updateSortIndices();
                        sortTokensByChange();

                        adapter.bindDataList(treasureList, false);

                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                            skeletonScreen = null;
                        }
                    }
                });
    }

    /**
     * 搜索
     */
    public final void searchTokens(final String searchKeyword) {
        // Uri.encode escapes the keyword so characters such as '&' or '#' stay inside the query
        // value.
        String url = "/v2/tokens/query?keyword=" + Uri.encode(searchKeyword);
        OkHttpClientManager.getInstance().requestByGet(
                activity,
                url,
                new HttpResponseCallback<SearchTokenInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed search only logs; the list keeps showing what it showed before.
                        Log.d("wxr", "搜索失败..." + msg);
                    }

                    @Override
                    public void onSuccess(SearchTokenInfo result) {
                        // Responses arrive out of order. A result is shown only if its keyword
                        // equals the field's current text with spaces removed, so a slow reply for
                        // an older keyword cannot overwrite newer results.
                        String resultKey = searchKeyword;
                        String currentSearchKey = searchInput.getText().toString().replace(" ", "");
                        if (resultKey.equals(currentSearchKey)) {
                            Log.d("wxr", "搜索成功..." + searchKeyword);
                            ArrayList<CoinTreasureInfo> coinTreasureInfoList = convertToTreasureInfo(result.token_list);
                            // The second argument is true only for search results; category lists
                            // are bound with false.
                            adapter.bindDataList(coinTreasureInfoList, true);
                        }
                    }
                });
    }

    /**
     * 淘金
     *
     * @param isLoadMore 是否加载下一页
     */
    public final void loadTreasureTokens(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        // Treasure tokens come in pages of 20, with an empty chain, category "tao" and the other
        // fixed filters, ordered by target_tx_volume_u_24h descending.
        String url = String.format("/v4/tokens/app/treasure/list?chain=%s&amm=&category=%s&updated_interval=1440&direction=&liquid_min=&liquid_max=&amount_min=&amount_max=&amount_15m_min=&amount_15m_max=&volum_min=&volum_max=&holder_min=&holder_max=&risk_score=&risk_level=0&fdv_min=&fdv_max=&rusher_min=&rusher_max=&sort=target_tx_volume_u_24h&sort_dir=desc&pageNO=%d&pageSize=20", "", "tao", page);

        OkHttpClientManager.getInstance().requestByGet(
                activity,
                url,
                new HttpResponseCallback<ArrayList<CoinTreasureInfo>>() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("wxr", "请求淘金数据失败，错误 = " + msg);

                        // As with favorites, a failed load empties the list.
                        treasureList.clear();
                        adapter.bindDataList(treasureList, false);

                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                            skeletonScreen = null;
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<CoinTreasureInfo> result) {
                        Log.d("wxr", "请求淘金数据成功: " + result.size());

                        if (!isLoadMore) {
                            treasureList.clear();
                        } else {
                            treasureList.sort((o1, o2) -> Double.compare(o1.sort, o2.sort));
                        }

                        treasureList.addAll(result);
                        // Treasure results are not converted, so this is their only chain filter.
                        filterTokensByWalletChains();

                        updateSortIndices();
                        sortTokensByChange();

                        adapter.bindDataList(treasureList, false);

                        if (skeletonScreen != null) {
                            skeletonScreen.hide();
                            skeletonScreen = null;
                        }
                    }
                });
    }

    /**
     * Maps favorite CoinInfo records to the CoinTreasureInfo rows the adapter shows. It modifies
     * the given list, removing entries on unsupported chains before converting the rest.
     */
    public final ArrayList<CoinTreasureInfo> convertToTreasureInfo(ArrayList<CoinInfo> list) {
        ArrayList<CoinTreasureInfo> retList = new ArrayList<>();

        // 过滤 不支持的 chain
        list.removeIf(this::isUnsupportedChain);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            CoinInfo coinInfo = list.get(i);
            CoinTreasureInfo treasureInfo = new CoinTreasureInfo();
            treasureInfo.chain = coinInfo.chain;

            treasureInfo.target_token = coinInfo.token;
            treasureInfo.token0_address = coinInfo.token0_address;
            treasureInfo.token1_address = coinInfo.token1_address;

            // When pair-side symbol or logo fields are empty, the token's own symbol or logo fills
            // that side, so both sides always have a value to show.
            if (TextUtils.isEmpty(coinInfo.token0_symbol)) {
                treasureInfo.token0_symbol = coinInfo.symbol;
            } else {
                treasureInfo.token0_symbol = coinInfo.token0_symbol;
            }

            if (TextUtils.isEmpty(coinInfo.token1_symbol)) {
                treasureInfo.token1_symbol = coinInfo.symbol;
            } else {
                treasureInfo.token1_symbol = coinInfo.token1_symbol;
            }
            if (TextUtils.isEmpty(coinInfo.token0_logo_url)) {
                treasureInfo.token0_logo_url = coinInfo.logo_url;
            } else {
                treasureInfo.token0_logo_url = coinInfo.token0_logo_url;
            }
            if (TextUtils.isEmpty(coinInfo.token1_logo_url)) {
                treasureInfo.token1_logo_url = coinInfo.logo_url;
            } else {
                treasureInfo.token1_logo_url = coinInfo.token1_logo_url;
            }

            treasureInfo.current_price_usd = coinInfo.current_price_usd;
            if (!TextUtils.isEmpty(coinInfo.tx_volume_u_24h)) {
                // A non-numeric volume string makes Double.parseDouble throw
                // NumberFormatException; an empty one leaves volume_u_24h unset.
                treasureInfo.volume_u_24h = Double.parseDouble(coinInfo.tx_volume_u_24h);
            }
            treasureInfo.price_change = coinInfo.price_change;

            retList.add(treasureInfo);
        }

        return retList;
    }

    public final boolean isUnsupportedChain(CoinInfo coinInfo) {
        return !selectedChainList.contains(coinInfo.chain);
    }

    /**
     * Builds the CoinInfo returned to the caller, taking symbol and logo from the pair side whose
     * address matches the target token, or from token0 when neither side matches.
     */
    public final CoinInfo toCoinInfo(CoinTreasureInfo treasureInfo) {
        CoinInfo coinInfo = new CoinInfo();

        coinInfo.token = treasureInfo.target_token;
        coinInfo.chain = treasureInfo.chain;
        if (coinInfo.token.equals(treasureInfo.token0_address)) {
            coinInfo.symbol = treasureInfo.token0_symbol;
            coinInfo.logo_url = treasureInfo.token0_logo_url;
        } else if (treasureInfo.target_token.equals(treasureInfo.token1_address)) {
            coinInfo.symbol = treasureInfo.token1_symbol;
            coinInfo.logo_url = treasureInfo.token1_logo_url;
        } else {
            coinInfo.symbol = treasureInfo.token0_symbol;
            coinInfo.logo_url = treasureInfo.token0_logo_url;
        }
        coinInfo.current_price_usd = treasureInfo.current_price_usd;

        return coinInfo;
    }

    /**
     * Maps a sort flag to its header icon: null or 0 give the default icon, positive gives
     * ascending and negative gives descending.
     */
    public final int getSortIconRes(Integer flag) {
        int result = R.mipmap.ic_sort_dir_default;
        if (flag == null) {
            return result;
        }

        if (flag > 0) {
            result = R.mipmap.ic_sort_dir_asc;
        }
        if (flag < 0) {
            result = R.mipmap.ic_sort_dir_desc;
        }

        return result;
    }

    /**
     * Sorts treasureList in place by the current change flag, then refreshes the header icon and
     * the adapter.
     */
    public final void sortTokensByChange() {
        if (sortInfo == null || sortInfo.isAllNull()) {
            updateSortIcon();
            adapter.notifyDataSetChanged();
            return;
        }

        // 使用Comparator类
        Comparator<CoinTreasureInfo> comparator = new Comparator<CoinTreasureInfo>() {
            /**
             * o1 - o2 升序
             * o2 - o1 降序
             */
            @Override
            public int compare(CoinTreasureInfo coinTreasureInfo1, CoinTreasureInfo coinTreasureInfo2) {
                double difference = 0;
                if (sortInfo.changeSortFlag != null) {// 涨跌
                    if (sortInfo.changeSortFlag == 0) {
                        // Flag 0 restores server order using the indices set by updateSortIndices.
                        difference = coinTreasureInfo1.sort - coinTreasureInfo2.sort;
                    } else if (sortInfo.changeSortFlag > 0) {
                        // Ascending by price change: for 2.5 and -1.0 the difference is 3.5, so
                        // the 2.5 row sorts after the -1.0 row.
                        difference = coinTreasureInfo1.price_change - coinTreasureInfo2.price_change;
                    } else {
                        difference = coinTreasureInfo2.price_change - coinTreasureInfo1.price_change;
                    }
                }

                // Reduces the double difference to -1, 0 or 1, since casting a fraction such as
                // 0.3 to int would give 0 and treat unequal rows as equal.
                return difference > 0 ? 1 : ((difference == 0) ? 0 : -1);
            }
        };
        treasureList.sort(comparator);

        updateSortIcon();
        adapter.notifyDataSetChanged();
    }

    private void updateSortIcon() {
        if (sortInfo == null) return;

        ImageView iv_change_sort = findViewById(R.id.iv_change_sort);
        iv_change_sort.setImageResource(getSortIconRes(sortInfo.changeSortFlag));
    }

    /**
     * Rebuilds the supported chains from the current app wallet each time, not from the field
     * captured in init, and removes treasureList rows on any other chain.
     */
    public final void filterTokensByWalletChains() {
        ArrayList<String> selectedChainList = new ArrayList<>();
        ArrayList<BotWalletAddress> walletAddressList = BotWalletUtils.getSupportWallets(AveAppUtils.getAppWalletInfo(activity));
        for (BotWalletAddress walletAddress : walletAddressList) {
            selectedChainList.add(walletAddress.chain);
        }

        treasureList.removeIf(coinTreasureInfo -> isChainExcluded(selectedChainList, coinTreasureInfo));
    }

    public static boolean isChainExcluded(ArrayList<String> selectedChainList, CoinTreasureInfo coinTreasureInfo) {
        return !selectedChainList.contains(coinTreasureInfo.chain);
    }

    public final void setOutsideTouchListener() {
        // 外部点击事件
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        // Touches on the window's root view go to onOutsideTouch, which handles presses above the
        // window.
        rootView.setOnTouchListener((v, event) -> onOutsideTouch(v, event));
    }

    // 显示tab
    public final void setCategoryTabsVisibility(int visibility) {
        // Search mode hides both rows; restoring them is followed by a separate check that hides
        // the group row on the treasure tab.
        mainCategoryTabs.setVisibility(visibility);
        subCategoryTabs.setVisibility(visibility);
    }

    // 显示二级menu tab
    public final void setSubCategoryTabsVisibility(int visibility) {
        subCategoryTabs.setVisibility(visibility);
    }

}
