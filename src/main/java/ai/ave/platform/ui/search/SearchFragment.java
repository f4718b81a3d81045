/*
 * Search screen fragment with three tabs (token, wallet, DApp) that share one result list, plus
 * history chips, a direct-link row and a chain/sort bar for token results. Each edit to the search
 * field updates keyword at once and schedules performSearch 300 ms later on mainHandler. The reply
 * fills tokenItems, walletSearchAdapter and dappSearchResults, and refreshData then picks the
 * adapter and empty-view state for the selected tab. While the field is empty, hot coins, top
 * wallets and recommended DApps are shown instead; they come from initData, loadTopWallets and the
 * DAppModel callbacks. Every search reply is checked against keyword, so late replies for older
 * text are dropped.
 */
package ai.ave.platform.ui.search;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.PublicChainAdapter;
import ai.ave.platform.adapter.SearchWalletRecommendAdapter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.dapp.DAppConfigChainBean;
import ai.ave.platform.ui.dapp.DAppFeaturedActivity;
import ai.ave.platform.ui.dapp.DAppModel;
import ai.ave.platform.ui.dapp.adapter.DAppChainSearchAdapter;
import ai.ave.platform.ui.home.resp.HotCoinV2;
import ai.ave.platform.ui.search.adapter.SearchTokenAdapter;
import ai.ave.platform.ui.search.helper.SearchHelper;
import ai.ave.platform.ui.search.helper.TokenIconHelper;
import ai.ave.platform.ui.search.interfaces.IChainSelected;
import ai.ave.platform.ui.search.interfaces.ITokenSortConfigChanged;
import ai.ave.platform.ui.search.model.SearchHistory;
import ai.ave.platform.ui.search.model.SearchTokenSortConfig;
import ai.ave.platform.ui.search.popup.SearchTokenChainSelectionPopup;
import ai.ave.platform.ui.search.popup.SearchTokenSortPopup;
import ai.ave.platform.ui.sol.resp.SearchAllResultResp;
import ai.ave.platform.ui.sol.resp.SearchWalletResp;
import ai.ave.platform.ui.wallet.DAppItemBean;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.view.RecycleGridDivider;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchFragment extends BaseFragment implements DAppModel.DAppItemCallback, DAppModel.CoinItemCallback {

    /**
     * Token rows bound to tokenAdapter: the hot coins while the field is empty, otherwise the
     * token_list of the latest accepted search reply. refreshData reads its size to pick the row
     * type and the empty state of the token tab.
     */
    public ArrayList<HotCoinV2> tokenItems = new ArrayList<>();
    /**
     * DApp hits from the latest search, at most three because of showDappResults. Emptied on each
     * new reply and on reset; the direct-link row may show only while it is empty.
     */
    public ArrayList<DAppItemBean> dappSearchResults = new ArrayList<>();
    /**
     * Main-thread handler that carries both the 300 ms typing debounce and the empty-view
     * debounce; each is cancelled with removeCallbacks before it is posted again.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FlowLayout historyFlowLayout;
    public RecyclerView tokenResultList;
    public RecyclerView dappResultList;
    public TextView cancelButton;
    public EditText searchInput;
    public ViewGroup searchLinkLayout;
    public TextView searchLinkText;
    public ImageView clearHistoryButton;
    public ImageView clearInputButton;
    public RelativeLayout historyLayout;
    public ViewGroup emptyView;
    public TabLayout typeTabLayout;
    public SearchTokenAdapter tokenAdapter;
    /**
     * dappSearchAdapter holds search hits for dappResultList, while dappListAdapter holds the
     * recommended DApps shown in tokenResultList when the DApp tab is selected.
     */
    public DAppChainSearchAdapter dappSearchAdapter;
    public DAppChainSearchAdapter dappListAdapter;
    /**
     * walletRecommendAdapter holds the top-wallet list shown for empty input, and
     * walletSearchAdapter holds wallet matches; refreshData chooses between them by whether the
     * field is empty.
     */
    public SearchWalletRecommendAdapter walletRecommendAdapter;
    public SearchWalletRecommendAdapter walletSearchAdapter;
    /**
     * Caches behind the empty-input views: hotCoins and nftCoins come from DAppModel callbacks,
     * and dappItems holds up to ten recommended DApps set by onData.
     */
    public ArrayList<HotCoinV2> hotCoins = new ArrayList<>();
    public ArrayList<HotCoinV2> nftCoins = new ArrayList<>();
    public List<DAppItemBean> dappItems = new ArrayList<>();
    public final DAppModel dappModel = new DAppModel();
    /**
     * Chain options from the treasure config request. The field is final and loadChainConfig
     * clears and refills it in place, so later readers see the current contents; the dialog filter
     * rereads it on every keystroke.
     */
    public final ArrayList<ChainConfigInfo> chainList = new ArrayList<>();
    public LinearLayout sortConfigLayout;
    /**
     * chainPopup and chainDialog are built on first use and only shown again on later calls.
     */
    public BasePopupView chainPopup = null;
    public BasePopupView sortPopup = null;
    public AlertDialog chainDialog = null;
    /**
     * Latest text of the search field, set on every edit before any search runs. The search
     * callbacks compare their own keyword against it to drop replies for earlier text.
     */
    public String keyword = "";
    /**
     * Token search options read by SearchHelper in init. performSearch builds its URL from chain
     * and sortType, and the sort bar labels come from chain, sortType, minPool and priceMode.
     */
    public SearchTokenSortConfig sortConfig;
    /**
     * Debounced search task. Every edit removes the previous one, so only the text that stays
     * unchanged for 300 ms is searched.
     */
    public Runnable pendingSearch;
    /**
     * Last queued empty-view change, kept so the next call to setEmptyViewVisible can cancel it.
     */
    public EmptyDebounceRunnable emptyRunnable;
    /**
     * Called by the sort popup after it changes sortConfig. It relabels the sort type and searches
     * the current keyword again; performSearch returns early when keyword is empty.
     */
    public final ITokenSortConfigChanged sortConfigListener = new ITokenSortConfigChanged() {
        @Override
        public void onSortConfigChanged() {
            refreshSortTypeLabel();
            performSearch(keyword);
        }
    };
    /**
     * Shared by the chain popup and the chain dialog. It stores the picked chain in sortConfig,
     * relabels the chain and searches again with the current keyword.
     */
    public final IChainSelected chainSelectedListener = new IChainSelected() {
        @Override
        public void onChainSelected(String chain) {
            sortConfig.chain = chain;
            refreshChainLabel();
            performSearch(keyword);
        }
    };
    /**
     * Created together with chainDialog in showChainDialog. Later calls to that method expect it
     * to be non-null whenever chainDialog is.
     */
    public PublicChainAdapter chainDialogAdapter = null;

    /**
     * Attaches the text watcher and the button handlers. Runs after initView, because every
     * listener targets views found there, and the sort-bar handlers read sortConfig.
     */
    private void bindEvents() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit cancels the pending search, stores the text in keyword, and then either
            // restores the empty-input view or schedules a new search.
            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = !TextUtils.isEmpty(s);
                // Only one search stays queued. For example, edits at 0 ms and 200 ms leave a
                // single search that runs at 500 ms with the later text.
                if (pendingSearch != null) {
                    mainHandler.removeCallbacks(pendingSearch);
                }
                // rawText is captured by the lambda, so the delayed search uses the text of this
                // edit. keyword is updated immediately, so replies still in flight for older text
                // get ignored.
                String rawText = s.toString();
                keyword = rawText;
                // Empty field: hide the clear icon, show the history block only if chips exist,
                // and restore the hot lists. resetSearch gets false because setting the text again
                // here would re-enter this watcher.
                if (!hasText) {
                    clearInputButton.setVisibility(View.GONE);
                    if (historyFlowLayout.getChildCount() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                    }
                    resetSearch(false);
                    renderHistory();
                } else {
                    clearInputButton.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                    // runSearch simply forwards to performSearch with the captured text.
                    pendingSearch = () -> runSearch(rawText);

                    mainHandler.postDelayed(pendingSearch, 300);
                }
            }

            public final void runSearch(String text) {
                performSearch(text);
            }
        });

        clearHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears the stored history, then renderHistory reads the now-empty store and
                // hides the history block.
                SharedPreferenceUtils.getInstance(activity).clearSearchHistoryArray();
                renderHistory();
            }
        });

        clearInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, whose empty branch does the reset and the
                // history redraw.
                searchInput.setText("");
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the field and restores the hot lists before leaving. cancelSearch is
                // called on the host only when it is a HomeActivity or a DAppFeaturedActivity.
                resetSearch(true);
                // hide keyboard
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(searchInput)) {
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).cancelSearch();
                }
                if (activity instanceof DAppFeaturedActivity) {
                    ((DAppFeaturedActivity) activity).cancelSearch();
                }
            }
        });
        // Sort-bar handlers are attached last, on children of sortConfigLayout.
        bindSortListeners();
    }


    /**
     * Finds the views, builds the adapters, creates the three tabs and shows the empty-input
     * state. The tab listener is attached before the tabs are added, so it also handles the
     * selection of the first tab.
     */
    private void initView() {
        historyFlowLayout = rootView.findViewById(R.id.layout_search_history_list);
        tokenResultList = rootView.findViewById(R.id.lv_home_pop_search);
        sortConfigLayout = rootView.findViewById(R.id.ll_token_search_config);
        dappResultList = rootView.findViewById(R.id.lv_home_pop_search_dapp);
        searchLinkLayout = rootView.findViewById(R.id.ll_search_link);
        searchLinkText = rootView.findViewById(R.id.tv_search_link);
        searchInput = rootView.findViewById(R.id.edt_home_top_search);
        typeTabLayout = rootView.findViewById(R.id.tl_home_pop_type);
        clearInputButton = rootView.findViewById(R.id.iv_home_top_search_input_delete);
        historyLayout = rootView.findViewById(R.id.rl_top_search_history_parent);
        clearHistoryButton = rootView.findViewById(R.id.iv_search_history_delete);
        cancelButton = rootView.findViewById(R.id.tv_home_top_search_cancel);
        emptyView = rootView.findViewById(R.id.ll_home_pop_search_empty);

        dappResultList.setLayoutManager(new LinearLayoutManager(activity));
        tokenResultList.setLayoutManager(new LinearLayoutManager(activity));

        // A row click hides the keyboard, saves a history entry and opens the token's market page.
        tokenAdapter = new SearchTokenAdapter() {
            @Override
            public void onItemClick(HotCoinV2 hotCoinV2) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(searchInput)) {
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String symbol;
                // NFT rows are labelled by name and other tokens by symbol; this label can replace
                // the typed text in the history entry.
                if (hotCoinV2.isNft()) {
                    symbol = hotCoinV2.name;
                } else {
                    symbol = hotCoinV2.symbol;
                }
                String searchText = searchInput.getText().toString();
                // The stored text becomes the clicked label unless the typed text starts with 0x
                // or is longer than the label. For example, typing "et" and clicking ETH stores
                // "ETH", while "ethereum" or "0xab12" is stored as typed.
                if (!searchText.startsWith("0x") && searchText.length() <= symbol.length()) {
                    searchText = symbol;
                }
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setChain(hotCoinV2.chain);
                searchHistory.setToken(hotCoinV2.token);
                searchHistory.setLogo_url(hotCoinV2.logo_url);
                searchHistory.setSymbol(hotCoinV2.symbol);
                searchHistory.setLogo(hotCoinV2.logo);
                searchHistory.setToken_symbol(hotCoinV2.token_symbol);
                searchHistory.setSearchText(searchText);
                // The entry stores the tab that was selected when the row was picked.
                searchHistory.setTabPosition(typeTabLayout.getSelectedTabPosition());
                SharedPreferenceUtils.getInstance(activity).addSearchHistoryItem(searchHistory);
                AveAppUtils.openMarketPage(activity, hotCoinV2);
            }
        };
        walletRecommendAdapter = new SearchWalletRecommendAdapter(getViewLifecycleOwner());
        walletSearchAdapter = new SearchWalletRecommendAdapter(getViewLifecycleOwner());
        // The only difference set here between the two wallet adapters is the setResult(true) flag
        // on the search one.
        walletSearchAdapter.setResult(true);
        dappSearchAdapter = new DAppChainSearchAdapter();
        dappListAdapter = new DAppChainSearchAdapter(null, true);
        typeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a tab change the indicators move, and the current data is shown again without
                // a new search request.
                int position = typeTabLayout.getSelectedTabPosition();
                updateTabIndicators(typeTabLayout.getTabAt(position));
                String keyword = searchInput.getText().toString();
                // With an empty field the hot lists are restored. Otherwise refreshData redisplays
                // the results already held for the new tab.
                if (TextUtils.isEmpty(keyword)) {
                    resetSearch(false);
                } else {
                    refreshData();
                }
                // The sort bar shows only on the token tab when there is text. The wallet and DApp
                // tabs always hide it and load their recommended lists the first time those lists
                // are empty.
                switch (position) {
                    case 0:
                        setSearchLayoutVisible(keyword.isEmpty());
                        break;
                    case 1:
                        setSearchLayoutVisible(true);
                        if (walletRecommendAdapter.getData().isEmpty()) {
                            loadTopWallets();
                        }
                        break;
                    case 2:
                        setSearchLayoutVisible(true);
                        if (dappItems.isEmpty()) {
                            dappModel.getHotRecommend(activity, SearchFragment.this);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The order of this array fixes the positions used throughout the class: 0 token, 1
        // wallet, 2 DApp.
        String[] labelList = new String[]{activity.getString(R.string.token), activity.getString(R.string.wallet), "DApp"};
        for (int i = 0; i < labelList.length; i++) {
            String label = labelList[i];
            TabLayout.Tab tab = typeTabLayout.newTab();
            tab.setCustomView(R.layout.layout_search_type_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setText(label);
            // Only the first tab is added as selected.
            typeTabLayout.addTab(tab, i == 0);
        }
        typeTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
        dappResultList.setAdapter(dappSearchAdapter);
        // Item animators are off on both lists, so rebinding after each search swaps the rows
        // without animation.
        tokenResultList.setItemAnimator(null);
        dappResultList.setItemAnimator(null);
        refreshData();
        // Initial state: clear icon hidden, history chips drawn, and a reset with an empty field
        // so the hot coins are shown.
        clearInputButton.setVisibility(View.GONE);
        renderHistory();
        resetSearch(true);
    }

    /**
     * Points tokenResultList at the adapter of the selected tab and sets the list and empty-view
     * visibility from that tab's data; it never fetches. When no tab is selected the position is
     * -1 and no case runs.
     */
    private void refreshData() {
        int currentPosition = typeTabLayout.getSelectedTabPosition();
        boolean emptyInput = TextUtils.isEmpty(searchInput.getText().toString());
        RecyclerView.Adapter<?> adapter;
        switch (currentPosition) {
            case 0:
                adapter = tokenAdapter;
                tokenResultList.setAdapter(adapter);
                // Row type 1 applies when there is text and at most one token, otherwise 0. For
                // example, a search that returns a single token gets type 1, while the empty-input
                // hot list always gets type 0.
                int type = !emptyInput && tokenItems.size() <= 1 ? 1 : 0;
                // Passing true hides the sort bar, so the bar shows only when the field has text.
                setSearchLayoutVisible(emptyInput);
                tokenAdapter.setItemType(type);
                setEmptyViewVisible(tokenItems.isEmpty() ? View.VISIBLE : View.GONE);
                tokenResultList.setVisibility(tokenItems.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 1:
                SearchWalletRecommendAdapter walletAdapter;
                // An empty field shows the top-wallet list, and any text shows the wallet matches,
                // even before a reply has arrived.
                if (TextUtils.isEmpty(searchInput.getText().toString())) {
                    walletAdapter = walletRecommendAdapter;
                } else {
                    walletAdapter = walletSearchAdapter;
                }
                walletAdapter.setRiseFallColor();
                tokenResultList.setAdapter(walletAdapter);
                setEmptyViewVisible(walletAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                tokenResultList.setVisibility(walletAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 2:
                // The DApp tab reuses tokenResultList with the recommended-list adapter; search
                // hits go to the separate dappResultList.
                tokenResultList.setAdapter(dappListAdapter);
                setEmptyViewVisible(dappItems.isEmpty() ? View.VISIBLE : View.GONE);
                tokenResultList.setVisibility(dappItems.isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Builds one clickable text chip for a history entry and appends it to the given layout.
     * Tapping the chip puts the saved text back in the field, which starts the debounced search
     * through the watcher.
     */
    public final void addHistoryChip(SearchHistory searchHistory, ViewGroup historyFlowLayout) {
        TextView historyChip = new TextView(activity);
        historyChip.setText(searchHistory.getSearchText());
        // Limit width to 80dp
        historyChip.setMaxWidth(getResources().getDimensionPixelOffset(
                R.dimen.dp_80
        ));
        // Ellipsize in the middle
        historyChip.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        historyChip.setSingleLine(true);
        historyChip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        historyChip.setTextColor(ContextCompat.getColor(activity, R.color.home_notice_text_color));
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        historyChip.setPadding(20, 8, 20, 8);
        historyChip.setIncludeFontPadding(false);
        historyChip.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_circle_corner_background));
        // TokenIconHelper sets an icon on the chip from the history entry.
        TokenIconHelper.INSTANCE.setSearchHistoryIcon(getContext(), searchHistory, historyChip);
        historyChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText(searchHistory.getSearchText());

                String text = searchHistory.getSearchText();
                // Focus and the cursor move to the end only when the saved text is non-null, since
                // setSelection needs its length.
                if (text != null) {
                    searchInput.requestFocus();
                    searchInput.setSelection(text.length());
                }
            }
        });
        // Both dimensions wrap content, so a chip moves to the next row when the current row is
        // full.
        ChipGroup.LayoutParams params = new ChipGroup.LayoutParams(
                ChipGroup.LayoutParams.WRAP_CONTENT,
                ChipGroup.LayoutParams.WRAP_CONTENT
        );
        historyFlowLayout.addView(historyChip, params);
    }

    /**
     * Empties the wallet matches, token rows and DApp hits and hides the link row, but leaves the
     * hot and recommended caches alone. Callers follow it with refreshData to update visibility.
     */
    public final void clearSearchResults() {
        // clear wallet, token & dApp results
        walletSearchAdapter.setNewInstance(new ArrayList<>());
        tokenItems.clear();
        // Rebinding with the current text keeps the adapter in step with the now-empty tokenItems.
        tokenAdapter.bindData(tokenItems, searchInput.getText().toString());
        dappSearchResults.clear();
        dappSearchAdapter.bindData(dappSearchResults);
        searchLinkLayout.setVisibility(View.GONE);
    }

    /**
     * These checks treat a null list and an empty list the same, as no results of that kind.
     */
    public final boolean hasDappList(SearchAllResultResp searchAllResultResp) {
        return searchAllResultResp.getDapp_list() != null && !searchAllResultResp.getDapp_list().isEmpty();
    }

    public final boolean hasTokenList(SearchAllResultResp searchAllResultResp) {
        return searchAllResultResp.getToken_list() != null && !searchAllResultResp.getToken_list().isEmpty();
    }

    public final boolean hasWalletList(SearchAllResultResp searchAllResultResp) {
        return searchAllResultResp.getWallet_list() != null && !searchAllResultResp.getWallet_list().isEmpty();
    }

    /**
     * The chain item opens the dialog picker (showChainPicker(false)) and the liquidity item opens
     * the sort popup; the price/mcap switch is handled in place.
     */
    public final void bindSortListeners() {
        sortConfigLayout.findViewById(R.id.ll_search_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChainPicker(false);
            }
        });
        sortConfigLayout.findViewById(R.id.ll_search_liquidity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPopup();
            }
        });
        sortConfigLayout.findViewById(R.id.ll_price_mcap_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches priceMode between 0 and 1, for example 0 becomes 1. The adapter and
                // label are updated and the config is saved, but no new search runs.
                sortConfig.priceMode = sortConfig.priceMode == 0 ? 1 : 0;
                tokenAdapter.setPriceMode(sortConfig.priceMode);
                SearchHelper.writeTokenSearchSortConfig(sortConfig);
                refreshPriceModeLabel();
            }
        });
    }

    /**
     * Returns false, so resetSearch and onHotCoinData use hotCoins, and onNftCoinData only fills
     * its cache.
     */
    public final boolean isNftMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_top_search;
    }

    /**
     * The chain request starts first, then sortConfig is loaded, then views, data and listeners
     * are set up in that order.
     */
    @Override
    public void init(Bundle bundle) {
        loadChainConfig();
        // Must be read before bindEvents, whose sort-bar handlers and the listeners above use
        // sortConfig.
        sortConfig = SearchHelper.readTokenSearchSortConfig();
        initView();
        initData();
        bindEvents();
    }

    /**
     * Listens for favourite-state events with the view lifecycle owner; each value goes to
     * updateFavoriteState.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        AveEventBus.INSTANCE.get("event_refresh_favorite_state", Integer.class)
                .observe(getViewLifecycleOwner(), newValue -> updateFavoriteState(newValue));
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter recycles the token rows, which cancels their countdown timers.
        if (tokenResultList != null) {
            tokenResultList.setAdapter(null);
        }
        super.onDestroyView();
    }

    /**
     * A stored hot list is shown at once; if none is stored, a request is made with the first flag
     * true. In both cases a second request with false follows, so the list is fetched from the
     * network on every init.
     */
    @Override
    public void initData() {
        String hotData = SharedPreferenceUtils.getInstance(activity).getString("home_hot_list");
        if (TextUtils.isEmpty(hotData)) {
            dappModel.requestHotCoins(activity, true, this);
        } else {
            onHotCoinData(FastJsonUtil.toList(hotData, HotCoinV2.class));
        }
        dappModel.requestHotCoins(activity, false, this);
    }

    /**
     * Builds the query URL from sortConfig and sends a GET. Empty text returns at once, and only
     * sortType 0 or 1 produces a URL; any other value returns without a request.
     */
    public final void performSearch(String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        String apiUrl = "";
        int sortType = sortConfig.sortType;
        // sortType 0 sorts by tx_volume and 1 by pool_size, always descending. For example,
        // sortType 1, chain AllChains and keyword "a b" gives
        // keyword=a%20b&...&chain=AllChains&sort=pool_size&sort_dir=desc, since Uri.encode escapes
        // the space.
        if (sortType == 0 || sortType == 1) {
            apiUrl = String.format("/v2api/token/v1/query?keyword=%s&self_address=%s&chain=%s&sort=%s&sort_dir=%s",
                    Uri.encode(searchKeyword),
                    AveAppUtils.getWalletAddress(getContext()),
                    sortConfig.chain,
                    sortConfig.sortType == 0 ? "tx_volume" : "pool_size", "desc");
        }
        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }
        // The callbacks capture searchKeyword, which is compared with the field's current keyword
        // when the reply arrives.
        OkHttpClientManager.getInstance().requestByGet(activity, apiUrl, new HttpResponseCallback<SearchAllResultResp>() {
            @Override
            public void onError(int code, String msg) {
                // ignore errors for an outdated keyword
                if (!searchKeyword.equals(keyword)) {
                    return;
                }
                // A failed current search empties the result views instead of leaving the previous
                // results on screen.
                clearSearchResults();
                refreshData();
            }

            @Override
            public void onSuccess(SearchAllResultResp searchAllResultResp) {
                // ignore responses for an outdated keyword
                if (!searchKeyword.equals(keyword)) {
                    return;
                }
                clearSearchResults();
                tokenItems.clear();
                dappSearchResults.clear();

                // Result priority: token hits first, then wallets, then DApps alone. DApp hits are
                // added in each case, and refreshData runs after binding.
                if (hasTokenList(searchAllResultResp)) {
                    showTokenResults(searchAllResultResp.getToken_list());
                    if (hasDappList(searchAllResultResp)) {
                        showDappResults(searchAllResultResp.getDapp_list());
                    }
                    refreshData();
                } else if (hasWalletList(searchAllResultResp)) {
                    // The wallet data is converted against the searched keyword. If the conversion
                    // yields nothing, this branch binds no DApps and does not refresh.
                    List<SearchWalletResp> walletList = WalletHelper.INSTANCE.convertSearchResultData(searchKeyword, searchAllResultResp.getWallet_list());
                    if (!walletList.isEmpty()) {
                        walletSearchAdapter.setNewInstance(walletList);
                        // Selecting the wallet tab from another tab runs onTabSelected, which
                        // refreshes the list and loads the top wallets if none are cached.
                        typeTabLayout.selectTab(typeTabLayout.getTabAt(1));
                        if (hasDappList(searchAllResultResp)) {
                            showDappResults(searchAllResultResp.getDapp_list());
                        }
                        refreshData();
                    }
                } else {
                    if (hasDappList(searchAllResultResp)) {
                        showDappResults(searchAllResultResp.getDapp_list());
                    }
                    refreshData();
                }

                // The link row shows only when the reply marks the link as correct, the link is
                // non-empty and no DApp hit was shown; tapping it opens the confirmation dialog.
                // Every other path ends by hiding the row.
                if (searchAllResultResp.is_correctLink() && !TextUtils.isEmpty(searchAllResultResp.getDapp_link())) {
                    if (dappSearchResults.isEmpty()) {
                        searchLinkLayout.setVisibility(View.VISIBLE);
                        searchLinkText.setText(searchAllResultResp.getDapp_link());
                        searchLinkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDappTipDialog(searchAllResultResp.getDapp_link(), searchAllResultResp.is_risky());
                            }
                        });
                        return;
                    }
                }
                searchLinkLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the chain options only while the fragment is attached. A success replaces chainList,
     * and an error leaves it unchanged.
     */
    public final void loadChainConfig() {
        if (!isAdded()) {
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(getContext(), "/v4/tokens/app/treasure/config", new HttpResponseCallback<ArrayList<ChainConfigInfo>>() {
            @Override
            public void onSuccess(ArrayList<ChainConfigInfo> list) {
                chainList.clear();
                chainList.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void loadTopWallets() {
        // Requests the top wallets on solana for the current wallet address.
        String url = String.format("/v2api/smart_wallet/v1/top10?&self_address=%s&chain=%s", AveAppUtils.getWalletAddress(getContext()), "solana");
        OkHttpClientManager.getInstance().requestByGet(getContext(), url, new HttpResponseCallback<ArrayList<SearchWalletResp>>() {
            @Override
            public void onSuccess(ArrayList<SearchWalletResp> list) {
                List<SearchWalletResp> limitedList = new ArrayList<>();
                // Keeps at most ten entries; for example, 15 returned wallets become the first 10.
                if (list.size() > 10) {
                    limitedList.addAll(list.subList(0, 10));
                } else {
                    limitedList.addAll(list);
                }
                walletRecommendAdapter.setNewInstance(limitedList);
                // The tab is refreshed only when the field is empty, because otherwise the wallet
                // tab shows walletSearchAdapter and this list is not displayed.
                if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                    return;
                }
                refreshData();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Restores the empty-input view: it optionally clears the field, fills tokenItems from the hot
     * cache, empties the DApp hits, hides the link row and refreshes the selected tab.
     */
    public final void resetSearch(boolean clearInput) {
        if (clearInput) {
            // Once the watcher is attached, clearing the text here also runs its empty branch,
            // which calls resetSearch(false).
            searchInput.setText("");
        }

        String input = searchInput.getText().toString();

        tokenItems.clear();
        // Copies the cache into tokenItems so later clears of tokenItems leave hotCoins intact.
        tokenItems.addAll(isNftMode() ? nftCoins : hotCoins);
        tokenAdapter.bindData(tokenItems, input);

        dappSearchResults.clear();
        dappSearchAdapter.bindData(dappSearchResults);
        dappResultList.setAdapter(dappSearchAdapter);

        searchLinkLayout.setVisibility(View.GONE);

        refreshData();
    }


    /**
     * Applies a favourite event to the first token row only: 1 marks it as favourite, and any
     * other value clears the mark. Nothing happens when no rows are bound.
     */
    public final void updateFavoriteState(Integer newValue) {
        if (tokenAdapter != null && !tokenAdapter.getData().isEmpty()) {
            tokenAdapter.getData().get(0).is_favorite = newValue == 1;
            tokenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With empty input, two calls within 300 ms cancel the first and apply only the second
     * visibility. With text, the visibility is applied at once.
     */
    public final void setEmptyViewVisible(int visibility) {
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            // if keyword is empty, use a debounce be smooth
            mainHandler.removeCallbacks(emptyRunnable);
            // A new runnable on each call gives removeCallbacks an exact instance to cancel next
            // time.
            emptyRunnable = new EmptyDebounceRunnable(visibility);
            mainHandler.postDelayed(emptyRunnable, 300);
        } else {
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * Builds the bottom chain-picker dialog on the first call and reuses it on later calls,
     * highlighting sortConfig.chain again each time.
     */
    public final void showChainDialog() {
        if (chainDialog != null) {
            chainDialogAdapter.setSelectedChain(sortConfig.chain);
            chainDialog.show();
            return;
        }
        // The dialog is built with an empty chain filter and the adapter starts with the whole of
        // chainList.
        chainDialog = new AlertDialog.Builder(activity).create();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_search_token_chain_selection_dlg, null);
        EditText chainSearchInput = dialogView.findViewById(R.id.edt_chain_search);
        ImageView clearTextButton = dialogView.findViewById(R.id.iv_home_top_search_input_delete);
        RecyclerView rvAllChain = dialogView.findViewById(R.id.rv_all_chain);
        PublicChainAdapter.OnChainClickListener chainClickListener = (chain, position) -> onChainPicked(chain, position);
        chainDialogAdapter = new PublicChainAdapter(chainList, true, false, sortConfig.chain);
        // Chains are laid out in a grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        chainDialogAdapter.setListener(chainClickListener);
        rvAllChain.setLayoutManager(gridLayoutManager);
        rvAllChain.addItemDecoration(new RecycleGridDivider(activity.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        rvAllChain.setAdapter(chainDialogAdapter);
        rvAllChain.setItemAnimator(new DefaultItemAnimator());
        chainSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering does nothing until the chain list has loaded.
                if (chainList.isEmpty()) {
                    return;
                }
                String text = chainSearchInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    clearTextButton.setVisibility(View.GONE);
                    chainDialogAdapter.setData(chainList);
                } else {
                    clearTextButton.setVisibility(View.VISIBLE);
                    String lowerText = text.toLowerCase();
                    // Case-insensitive substring match on net_name or name; for example "ETH"
                    // matches any chain whose net_name or name contains "eth". An empty query
                    // restores the full list.
                    List<ChainConfigInfo> matches = chainList.stream().filter((ChainConfigInfo chain) -> matchChain(lowerText, chain)).collect(Collectors.toList());
                    chainDialogAdapter.setData(matches);
                }
            }

            // Lowercases both chain fields and checks whether either contains the
            // already-lowercased query.
            public static boolean matchChain(String query, ChainConfigInfo chain) {
                return chain.net_name.toLowerCase().contains(query) || chain.name.toLowerCase().contains(query);
            }
        });
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chainSearchInput.setText("");
                chainSearchInput.clearFocus();
                dialogView.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only while the field is attached to a window, since a
                // window token is needed.
                if (chainSearchInput.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(chainSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        chainDialog.setView(dialogView);
        chainDialog.show();
        // Window attributes are set after show(): decor padding removed, the bottom-dialog
        // animation applied, width set to the full screen width, and a color-0 background
        // drawable.
        Window window = chainDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = 80;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
    }

    /**
     * Chain configs from DAppModel are ignored on this screen.
     */
    @Override
    public void onChainList(@Nullable List<DAppConfigChainBean> configs) {
    }

    /**
     * Keeps up to ten recommended DApps, and a null list keeps the previous ones. The list is
     * rebound either way, but the tab is refreshed only while the field is empty.
     */
    @Override
    public void onData(@Nullable List<DAppItemBean> dappItemBeans) {
        if (dappItemBeans != null) {
            dappItems = dappItemBeans.stream().limit(10).collect(Collectors.toList());
        }
        dappListAdapter.bindData(dappItems);
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            return;
        }
        refreshData();
    }

    /**
     * DAppModel errors and favourite-status replies are ignored here.
     */
    @Override
    public void onError(int code, @NonNull String msg) {

    }

    @Override
    public void onFavoriteStatus(boolean favorite, long chatID) {

    }

    /**
     * A null list keeps the old cache. Visible rows are replaced only while the field is empty, so
     * a hot-list reply never overwrites search results.
     */
    @Override
    public void onHotCoinData(@Nullable List<HotCoinV2> hotCoinV2s) {
        if (hotCoinV2s != null) {
            hotCoins.clear();
            hotCoins.addAll(hotCoinV2s);
        }
        if (!isNftMode() && TextUtils.isEmpty(searchInput.getText().toString())) {
            tokenItems.clear();
            tokenItems.addAll(hotCoins);
            tokenAdapter.bindData(tokenItems, searchInput.getText().toString());
            refreshData();
        }
    }

    /**
     * Caches NFT coins. Because isNftMode returns false, the rows are not rebound here.
     */
    @Override
    public void onNftCoinData(@Nullable List<HotCoinV2> list) {
        if (list != null) {
            nftCoins.clear();
            nftCoins.addAll(list);
        }
        if (isNftMode()) {
            tokenItems.clear();
            tokenItems.addAll(nftCoins);
            tokenAdapter.bindData(tokenItems, searchInput.getText().toString());
            refreshData();
        }
    }

    /**
     * Forwards the chain to chainSelectedListener and then dismisses the dialog; position is not
     * used.
     */
    public final void onChainPicked(String chain, int position) {
        chainSelectedListener.onChainSelected(chain);
        chainDialog.dismiss();
    }

    /**
     * The popup is created once with chainList and chainSelectedListener and is only shown again
     * afterwards.
     */
    public final void showChainPopup() {
        if (chainPopup == null) {
            chainPopup = new XPopup.Builder(activity).isCoverSoftInput(true).isViewMode(true).shadowBgColor(ContextCompat.getColor(activity, R.color.black_20)).asCustom(new SearchTokenChainSelectionPopup(activity, chainList, chainSelectedListener)).show();
        } else {
            chainPopup.show();
        }
    }

    public final void showChainPicker(boolean usePopup) {
        if (usePopup) {
            showChainPopup();
        } else {
            showChainDialog();
        }
    }

    /**
     * Appends at most three DApps (five hits show the first three) and attaches dappSearchAdapter
     * to dappResultList again.
     */
    public final void showDappResults(List<DAppItemBean> dappList) {
        dappSearchResults.addAll(dappList.stream().limit(3).collect(Collectors.toList()));
        dappSearchAdapter.bindData(dappSearchResults);
        dappResultList.setAdapter(dappSearchAdapter);
    }

    /**
     * Confirmation dialog for opening a URL as a DApp page, styled as a full-width bottom dialog.
     */
    public final void showDappTipDialog(String url, boolean is_risky) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_search_dapp_tip, null);
        ((TextView) dialogView.findViewById(R.id.tv_url_address)).setText(url);
        // Risky links swap in the high-risk icon and texts and show the high-risk button row
        // instead of the normal one.
        if (is_risky) {
            ImageView tipsLogo = dialogView.findViewById(R.id.iv_tips_logo);
            TextView tipsTitle = dialogView.findViewById(R.id.tv_tips_title);
            TextView tipsDesc = dialogView.findViewById(R.id.tv_url_desc);

            tipsLogo.setImageResource(R.mipmap.ic_dapp_entrance_tips_high_risk);
            tipsTitle.setText(R.string.dapp_high_risk_title);
            tipsDesc.setText(R.string.dapp_high_risk_desc);

            dialogView.findViewById(R.id.ll_high_risk_operation).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.ll_operation).setVisibility(View.GONE);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View.OnClickListener dismissAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(dismissAction);
        dialogView.findViewById(R.id.tv_high_risk_cancel).setOnClickListener(dismissAction);
        // Both confirm buttons open the page and save the URL as a history entry that has only its
        // search text set; both cancel buttons just dismiss.
        View.OnClickListener openUrlAction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AveAppUtils.openDAppPage(activity, url, url, null, true, "");

                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setSearchText(url);
                SharedPreferenceUtils.getInstance(activity).addSearchHistoryItem(searchHistory);
            }
        };
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(openUrlAction);
        dialogView.findViewById(R.id.tv_high_risk_confirm).setOnClickListener(openUrlAction);
        dialog.setView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = 80;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];

        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
    }

    /**
     * A new popup is built on each call and destroyed on dismiss; it edits sortConfig and reports
     * through sortConfigListener.
     */
    public final void showSortPopup() {
        new XPopup.Builder(activity).isDestroyOnDismiss(true).isViewMode(true).shadowBgColor(ContextCompat.getColor(activity, R.color.black_20)).asCustom(new SearchTokenSortPopup(activity, sortConfig, sortConfigListener)).show();
    }

    /**
     * Appends the tokens after AveCacheData.transferCoinPriceChange has run on them, rebinds, and
     * selects the token tab. Switching from another tab also runs onTabSelected; the caller
     * refreshes afterwards in any case.
     */
    public final void showTokenResults(List<HotCoinV2> tokens) {
        if (tokens != null) {
            AveCacheData.transferCoinPriceChange(tokens);
            tokenItems.addAll(tokens);
        }
        tokenAdapter.bindData(tokenItems, searchInput.getText().toString());
        typeTabLayout.selectTab(typeTabLayout.getTabAt(0));
    }

    /**
     * AllChains shows the all-networks text and icon; any other chain shows its converted chain
     * name and an icon loaded from the server. Does nothing while detached.
     */
    public final void refreshChainLabel() {
        if (!isAdded()) {
            return;
        }
        ImageView iconView = sortConfigLayout.findViewById(R.id.iv_search_chain);
        String chainLabel;
        if ("AllChains".equals(sortConfig.chain)) {
            chainLabel = getString(R.string.all_networks);
            iconView.setImageResource(R.mipmap.ic_all_chains);
        } else {
            chainLabel = AveAppUtils.netNameToChainName(sortConfig.chain);
            AveAppUtils.loadServerChainIcon(activity, sortConfig.chain, iconView);
        }
        ((TextView) sortConfigLayout.findViewById(R.id.tv_search_chain)).setText(chainLabel);
    }

    /**
     * Rebuilds the chips from the stored history in stored order; an empty store hides the whole
     * history block.
     */
    public final void renderHistory() {
        historyFlowLayout.removeAllViews();
        List<SearchHistory> historyItems = SharedPreferenceUtils.getInstance(activity).getSearchHistoryArray();
        if (historyItems.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            for (SearchHistory item : historyItems) {
                addHistoryChip(item, historyFlowLayout);
            }
        }
    }

    /**
     * Mode 0 shows the price text, 1 shows the market_chain_total_text string, and any other value
     * shows unknown.
     */
    public final void refreshPriceModeLabel() {
        TextView label = sortConfigLayout.findViewById(R.id.tv_price_mcap_label);
        int mode = sortConfig.priceMode;
        label.setText(mode == 0 ? getString(R.string.price) : mode == 1 ? getString(R.string.market_chain_total_text) : getString(R.string.unknown));
    }

    /**
     * sortType 0 shows the 24H amount text. sortType 1 shows the pool text, followed by "> $" and
     * minPool when minPool is above 0. Any other value shows unknown.
     */
    public final void refreshSortTypeLabel() {
        TextView label = sortConfigLayout.findViewById(R.id.tv_search_token_sort_type);
        int sortType = sortConfig.sortType;
        label.setText(sortType == 0 ? getString(R.string.signal_24H_txs_amount_text)
                : sortType == 1 ? (sortConfig.minPool <= 0 ? getString(R.string.pool) : getString(R.string.pool) + "> $" + sortConfig.minPool) : getString(R.string.unknown));
    }

    // true hides the sort config bar, false refreshes its labels and shows it
    public final void setSearchLayoutVisible(boolean visible) {
        if (visible) {
            sortConfigLayout.setVisibility(View.GONE);
        } else {
            refreshChainLabel();
            refreshSortTypeLabel();
            refreshPriceModeLabel();
            sortConfigLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the indicator only in the selected tab's custom view and hides it in the others; tabs
     * without a custom view are skipped.
     */
    private void updateTabIndicators(TabLayout.Tab selectedTab) {
        for (int i = 0; i < typeTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = typeTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View indicator = customView.findViewById(R.id.view_indicator);
                    if (tab.equals(selectedTab)) {
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Carries the visibility to apply when the empty-view debounce fires; run sets it on
     * emptyView.
     */
    public class EmptyDebounceRunnable implements Runnable {
        public final int visibility;

        public EmptyDebounceRunnable(int visibility) {
            this.visibility = visibility;
        }

        @Override
        public void run() {
            emptyView.setVisibility(visibility);
        }
    }
}
