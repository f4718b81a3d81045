/*
 * Shows the holdings and activity of one wallet address taken from the launching Intent, in up to
 * four tabs: tokens, NFTs, DeFi positions and recent history. Each tab loads its data the first
 * time it is selected and again on pull-to-refresh through refreshCurrentTab, and the token list
 * also reloads on every resume unless the recent tab is open. Responses fill shared lists
 * (allCoins, displayedCoins, nftAssets, nftCollections, defiProtocols) that the inner adapters
 * read directly, and updateEmptyView reads the same lists to decide the empty state. Switching
 * chain rewrites walletInfo.chainDefault, rebuilds the tabs for the new chain and drops the cached
 * adapters so data is fetched again. Follow status, saving the address as an observe wallet, and
 * hiding or whitelisting tokens go through dialogs and helper calls.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.adapter.SolWalletRecentAdapter;
import ai.ave.platform.adapter.WalletRecentAdapter;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.DeBankHistoryInfo;
import ai.ave.platform.model.DebankNftInfo;
import ai.ave.platform.model.SolHistoryInfo;
import ai.ave.platform.ui.follow.bean.WalletFollowStatusInfo;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback;
import ai.ave.platform.ui.sol.WalletHistoryModel;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.CreateWalletActivity;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletScanActivity;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.AvePackageUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.view.BaseLoadMoreAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 观察钱包余额，主要是代币、NFT、DeFi合约查询
 */
public class ObserveBalanceActivity extends BaseActivity {

    /**
     * The wallet being viewed, built from the "wallet_address" and "wallet_chain" Intent extras
     * rather than read from local storage. Every request reads its address and chainDefault, and
     * switchWalletChain changes chainDefault in place.
     */
    public AveWalletInfo walletInfo;

    /**
     * Optional coin from the "coin_info" extra. loadTokenList forces it visible when the server
     * list contains it, or appends it when the server did not return it.
     */
    public CoinInfo targetCoin;
    /**
     * Every coin from the latest token response, including hidden ones. Totals and small-asset
     * filtering are always recomputed from this list, never from displayedCoins.
     */
    public ArrayList<CoinInfo> allCoins = new ArrayList<>();
    /**
     * The coins the token tab actually binds. They are derived from allCoins by
     * BalanceUtils.filterBalance and, when the small-asset toggle is selected, by the value
     * threshold. BalanceListAdapter indexes into this list by position.
     */
    public ArrayList<CoinInfo> displayedCoins = new ArrayList<>();
    /**
     * Flat list of individual NFTs from the nft_list request. It drives the NFT tab's empty state
     * and supplies the contract ids for the collection lookup.
     */
    public ArrayList<DebankNftInfo> nftAssets = new ArrayList<>();
    /**
     * Collections returned by the second NFT request, each with the owned NFTs attached to its
     * nftList. NftAssetsListAdapter shows this list.
     */
    public ArrayList<DebankNftInfo> nftCollections = new ArrayList<>();
    /**
     * Raw protocol array parsed from the complex_protocol_list response. DefiAssetsListAdapter
     * reads names, logos and portfolio items straight from the JSON.
     */
    public JSONArray defiProtocols = new JSONArray();
    public TabLayout tabLayout;
    public TextView walletNameText;
    public TextView walletAddressText;
    public ImageView addressCopyIcon;
    public TextView followAddressText;
    public TextView balanceText;
    /**
     * Sum reported by BalanceUtils.value over the token list. It is reduced when a coin is hidden,
     * and the small-asset toggle can only be selected while it is above 0.
     */
    public double totalValue;
    public RecyclerView balanceRecycler;
    public RecyclerView nftRecycler;
    public RecyclerView defiRecycler;
    public View emptyListView;
    public BalanceListAdapter balanceAdapter;
    public View smallAssetsView;
    public ImageView chainIcon;
    public TextView chainNameText;
    public SwipeRefreshLayout refreshLayout;
    public ImageView dialogChainIcon;
    public TextView dialogChainText;
    public TextView tokenAddCountText;
    public View tokenAddView;
    /**
     * Index of the single expanded DeFi row, or -1 when all rows are collapsed. Each successful
     * DeFi load resets it to 0, so the first protocol opens expanded.
     */
    public int selectedDefiPosition = 0;
    /**
     * When true, the header total and every token row's amount and value are masked as "****".
     * Tapping the balance text toggles it.
     */
    public boolean balanceHidden = false;
    public TextView backupTipsText;
    public TextView observeTipsText;
    /**
     * True until the first token response has been handled. This lets that first response skip the
     * small-asset filter when the total is 0.
     */
    public boolean initialLoad = true;
    public TextView hideSmallAssetsText;
    public ImageView recentFilterIcon;
    /**
     * Cap on recent-history items. Once the list holds this many (100), no further pages are
     * requested, and reaching the end shows the no-more-data toast.
     */
    public int pageLimit = 100;
    public RecyclerView recentRecycler;
    /**
     * Set while a history request is outstanding so onScrolled does not start a second page
     * request. Every callback of loadRecentHistory clears it.
     */
    public boolean loadingHistory = false;
    /**
     * Time of the last no-more-data toast in milliseconds. It limits that toast to at most one per
     * 8 seconds.
     */
    public long lastToastTime = 0;
    /**
     * Keyword filter for recent history on non-Sol chains. solRecentFilter below is the Sol
     * counterpart and is seeded from the history model. Both are passed to every history request.
     */
    public String recentFilterKeyword = "";
    public String solRecentFilter = "";
    /**
     * Pages the recent history and reports whether more pages exist. It is created in init before
     * anything can request history.
     */
    public WalletHistoryModel historyModel = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_observe_balance;
    }

    /**
     * Wires every view and listener, then starts the initial loads: the token list when a wallet
     * is connected, the follow status, and whichever tab setupTabs selects. setupTabs runs last so
     * that the views, adapters and scroll listener its selection callback touches already exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        walletNameText = findViewById(R.id.tv_wallet_name);
        walletAddressText = findViewById(R.id.tv_wallet_address);
        addressCopyIcon = findViewById(R.id.iv_wallet_address_copy);

        walletInfo = new AveWalletInfo();
        // Only the address and chain are required from the Intent. The name below is optional, so
        // walletInfo.name can stay empty and the header then falls back to the generic wallet
        // label.
        walletInfo.setAddress(getIntent().getStringExtra("wallet_address"));
        walletInfo.setChainDefault(getIntent().getStringExtra("wallet_chain"));
        historyModel = new WalletHistoryModel(activity);
        // solRecentFilter starts from the model's value, while recentFilterKeyword starts empty.
        solRecentFilter = historyModel.initSolRecentFilter();

        if (getIntent().hasExtra("wallet_name")) {
            walletInfo.setName(getIntent().getStringExtra("wallet_name"));
        }
        if (getIntent().hasExtra("coin_info")) {
            // loadTokenList may later fill this object's price and append it to the coin lists, so
            // the same instance ends up shared with allCoins.
            targetCoin = (CoinInfo) getIntent().getSerializableExtra("coin_info");
        }

        titleView.setText("");
        String string = getString(R.string.wallet);
        if (!TextUtils.isEmpty(walletInfo.name)) {
            string = walletInfo.name;
        }
        walletNameText.setText(string);
        // Shows the address shortened by formatTokenAddressEnd2 inside parentheses. The copy
        // action below always uses the full walletInfo.address.
        walletAddressText.setText("(" + AveAppUtils.formatTokenAddressEnd2(walletInfo.address) + ")");
        addressCopyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, walletInfo.address);
            }
        });


        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the selected tab's data, plus the follow status.
                refreshCurrentTab();
            }
        });
        AppBarLayout appBarLayout = findViewById(R.id.layout_app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses. So the pull gesture only works at the top and does not compete with
                // collapsing the header.
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        followAddressText = findViewById(R.id.tv_follow_this_address);
        balanceText = findViewById(R.id.tv_balance_number);
        // The balance text is itself the mask toggle; onClick flips balanceHidden when it is
        // tapped.
        balanceText.setOnClickListener(this);
        balanceText.getPaint().setFakeBoldText(true);
        chainIcon = findViewById(R.id.iv_wallet_chain);
        chainNameText = findViewById(R.id.tv_wallet_chain);
        // walletInfo stores a net name, which is converted to a display chain name for the header.
        chainNameText.setText(AveAppUtils.netNameToChainName(walletInfo.chainDefault));
        AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, chainIcon);

        findViewById(R.id.ll_wallet_chain).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_scan).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_receive).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_transfer).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_bridge).setOnClickListener(this);
        followAddressText.setOnClickListener(this);
        recentFilterIcon = findViewById(R.id.v_recent_filter);
        recentFilterIcon.setOnClickListener(this);
        recentRecycler = findViewById(R.id.rv_recent);

        tokenAddView = findViewById(R.id.v_token_add);
        tokenAddCountText = findViewById(R.id.tv_token_add_count);
        tokenAddView.setOnClickListener(this);
        smallAssetsView = findViewById(R.id.view_small_assets);
        hideSmallAssetsText = findViewById(R.id.cb_hide_small_assets);
        // totalValue is still 0 at this point, so the toggle always starts unselected here.
        // filterSmallAssets re-evaluates it once a load sets a positive total.
        boolean swValue = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
        hideSmallAssetsText.setSelected(swValue && totalValue > 0);
        hideSmallAssetsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, filterSmallAssets rereads the switch and threshold from
                // SharedPreferences, so the list reflects whatever values are stored at that
                // moment.
                AveDialogUtils.showHideSmallAssetsDialog(activity, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        filterSmallAssets();
                    }
                });
            }
        });
        findViewById(R.id.iv_small_assets_tips).setOnClickListener(this);
        balanceRecycler = findViewById(R.id.lv_balance);
        balanceRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
        balanceRecycler.addItemDecoration(dividerDecoration);
        // With no item animator, the full rebinds from notifyDataSetChanged redraw without
        // animation.
        balanceRecycler.setItemAnimator(null);
        balanceAdapter = new BalanceListAdapter();
        balanceRecycler.setAdapter(balanceAdapter);
        emptyListView = findViewById(R.id.v_empty_list_view);

        // Check wallet connection status
        if (AveAppUtils.isWalletConnected(this)) {
            loadTokenList();
        }
        backupTipsText = findViewById(R.id.tv_mnemonic_backup_tips);
        observeTipsText = findViewById(R.id.tv_wallet_observe_tips);
        observeTipsText.setVisibility(View.GONE);
        backupTipsText.setVisibility(View.GONE);
        // filterWalletInfo looks the address up among locally stored wallets. An observe wallet
        // leaves the add button disabled with the already-added label, and any other stored wallet
        // hides the button. An unknown address keeps the button enabled so showConnectWalletDialog
        // can save it.
        AveWalletInfo localWalletInfo = AveAppUtils.filterWalletInfo(walletInfo.address);
        TextView addView = findViewById(R.id.tv_add_wallet);
        addView.setOnClickListener(this);
        if (localWalletInfo != null) {
            if (WalletConfig.isObserveWallet(localWalletInfo)) {
                addView.setEnabled(false);
                addView.setText(R.string.observe_wallet_added);
            } else {
                addView.setVisibility(View.GONE);
            }
        }

        loadFollowStatus();
        // Paging is driven by two callbacks: onScrolled requests the next page when the last item
        // is visible, and onScrollStateChanged reports the end of the list once paging has
        // stopped.
        recentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        recentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The paging bookkeeping only applies once loadRecentHistory has installed an
                // adapter.
                if (recentRecycler.getAdapter() == null) {
                    return;
                }
                // The no-more-data check runs only when scrolling settles, not on every scroll
                // frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - lastToastTime;
                // 最后一个可见
                if (itemCount >= pageLimit || !historyModel.getHasMore()) {
                    // Reached only when paging has stopped, either because the list hit pageLimit
                    // or because the model reports no further pages. Pre-decrementing turns the
                    // count into the last index: with 100 items, position 99 being visible means
                    // the user is at the end.
                    if (lastVisibleItemPosition == --itemCount) {
                        // The toast is skipped for an empty adapter and limited to one per 8000 ms
                        // using lastToastTime. For example, 9 seconds after the last toast it
                        // shows again, while after 5 seconds it does not.
                        if (!((BaseLoadMoreAdapter) recentRecycler.getAdapter()).isEmptyData()
                                && diffTime > 8 * 1000) {
                            Toast.makeText(activity, getString(R.string.no_more_date_text), Toast.LENGTH_SHORT).show();
                            lastToastTime = currentTime;
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // 最后一个可见
                if (lastVisibleItemPosition == itemCount - 1) {
                    // No new page is requested while a request is in flight, once pageLimit items
                    // are loaded, or when the model says there are no more pages.
                    if (loadingHistory || itemCount >= pageLimit || !historyModel.getHasMore()) {
                        return;
                    }
                    if (itemCount > 0) {
                        // Posted so that any adapter change addLoadMoreData makes runs after this
                        // scroll callback returns. RecyclerView rejects adapter notifications made
                        // from inside a scroll callback.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (recentRecycler.getAdapter() == null) {
                                    return;
                                }
                                if (recentRecycler.getAdapter() instanceof BaseLoadMoreAdapter) {
                                    BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentRecycler.getAdapter();
                                    adapter.addLoadMoreData();
                                }
                            }
                        });
                    }
                    // itemCount was read before the post, so this re-checks that the last item is
                    // still visible before requesting the next page with isNewLoad false.
                    if (manager.findLastVisibleItemPosition() == itemCount - 1) {
                        loadRecentHistory(false);
                    }
                }
            }
        });
        // Building the tabs can select one and fire onTabSelected, so this runs after every view
        // and listener used by that callback exists.
        setupTabs();
    }

    /**
     * Registers the selection listener before any tab is added, so the initial selection already
     * runs the lazy-loading logic. The starting tab comes from the "tab_name" extra, a string
     * resource id that defaults to R.string.token. Only the token tab is unconditional: NFT and
     * DeFi exist only for "bsc" or "eth", and recent history only where supportsRecentHistory
     * holds.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tl_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // These are the defaults for every tab except recent history; the recent branch
                // below flips all three.
                recentFilterIcon.setVisibility(View.GONE);
                recentRecycler.setVisibility(View.GONE);
                tokenAddView.setVisibility(View.VISIBLE);
                // The NFT and DeFi recyclers are created only in a successful response. A null
                // recycler or adapter means no load has succeeded yet for the current chain, so
                // each selection retries until one does.
                if (tab.getPosition() == findTabIndex(R.string.nft)) {
                    if (nftRecycler == null || nftRecycler.getAdapter() == null) {
                        loadNftAssets();
                    }
                } else if (tab.getPosition() == findTabIndex(R.string.defi)) {
                    if (defiRecycler == null || defiRecycler.getAdapter() == null) {
                        loadDefiProtocols();
                    }
                } else if (tab.getPosition() == findTabIndex(R.string.wallet_recent_text)) {
                    recentFilterIcon.setVisibility(View.VISIBLE);
                    recentRecycler.setVisibility(View.VISIBLE);
                    tokenAddView.setVisibility(View.GONE);
                    if (recentRecycler.getAdapter() == null) {
                        loadRecentHistory(true);
                    }
                }
                // The token tab is always added first, so index 0 is the token tab. Its list and
                // small-asset bar are shown only while it is selected.
                smallAssetsView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                balanceRecycler.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                // The NFT and DeFi recyclers are only looked up after their first successful
                // response, so they can still be null here.
                if (nftRecycler != null)
                    nftRecycler.setVisibility(tab.getPosition() == findTabIndex(R.string.nft) ? View.VISIBLE : View.GONE);
                if (defiRecycler != null)
                    defiRecycler.setVisibility(tab.getPosition() == findTabIndex(R.string.defi) ? View.VISIBLE : View.GONE);
                // This runs after the visibility changes, so the empty view matches the newly
                // selected tab.
                updateEmptyView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // A tab starts selected only when this id equals its name resource. For example,
        // R.string.defi on an "eth" wallet adds the DeFi tab as selected, which triggers
        // loadDefiProtocols through the listener.
        int tabRes = getIntent().getIntExtra("tab_name", R.string.token);
        updateTab(R.string.token, true, tabRes);
        updateTab(R.string.nft, isEvmChain(), tabRes);
        updateTab(R.string.defi, isEvmChain(), tabRes);
        updateTab(R.string.wallet_recent_text, supportsRecentHistory(), tabRes);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.colorAccent));
    }

    /**
     * Adds, selects or removes the tab tagged nameRes so the tab set matches what the chain
     * supports. An existing tagged tab is selected when the chain supports it and removed when it
     * does not. A missing supported tab is appended, and it is selected only when currentTag
     * equals nameRes. This method never adds a second tab with the same tag, because the loop
     * first looks for any tab already carrying it, keeping the last match.
     */
    public final void updateTab(int nameRes, boolean supportEvmTab, Object currentTag) {
        int tabCount = tabLayout.getTabCount();
        // currentTag is an Object so switchWalletChain can pass a tab's tag straight through. A
        // null or non-Integer value selects nothing.
        boolean isSelected = currentTag instanceof Integer && (int) currentTag == nameRes;
        TabLayout.Tab addedTab = null;
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab.getTag() != null && tab.getTag() instanceof Integer && (int) tab.getTag() == nameRes) {
                addedTab = tab;
            }
        }
        if (supportEvmTab) {
            if (addedTab != null) {
                tabLayout.selectTab(addedTab);
            } else {
                tabLayout.addTab(createTab(nameRes), isSelected);
            }
        } else if (addedTab != null) {
            tabLayout.removeTab(addedTab);
        }
    }


    /**
     * Tabs are found by tag rather than by position, because the NFT, DeFi and recent tabs come
     * and go per chain. Returns -1 when no tab carries the tag.
     */
    public final int findTabIndex(int nameResource) {
        int tabCount = tabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab.getTag() != null && tab.getTag() instanceof Integer && (int) tab.getTag() == nameResource) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Only the exact chain ids "bsc" and "eth", in any case, return true here. Every other chain
     * hides the NFT and DeFi tabs.
     */
    private boolean isEvmChain() {
        String chainName = walletInfo.getChainDefault();
        return "bsc".equalsIgnoreCase(chainName) || "eth".equalsIgnoreCase(chainName);
    }

    /**
     * Lets the user save the viewed address as a local observe wallet. The address is fixed, while
     * the name and the chain can be edited. The chain is picked through showWalletChainDialog,
     * which writes back into the dialogChainIcon and dialogChainText fields assigned here. On
     * success it reloads the follow status and switches the page's add button to its disabled,
     * already-added state.
     */
    private void showConnectWalletDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_observe_wallet, null);
        dialogChainIcon = view.findViewById(R.id.iv_wallet_chain);
        dialogChainText = view.findViewById(R.id.tv_wallet_chain);
        EditText editText = view.findViewById(R.id.edt_name);
        EditText addressText = view.findViewById(R.id.edt_address);
        addressText.setText(walletInfo.address);
        addressText.setEnabled(false);
        // The chain is shown as a display name and converted back with chainNameToNetName on
        // confirm, so the stored chain is whatever that round trip yields.
        dialogChainText.setText(AveAppUtils.walletChainToName(walletInfo.chainDefault));
        AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, dialogChainIcon);
        AlertDialog connectWalletDialog = new AlertDialog.Builder(this).create();
        view.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectWalletDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wallet_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWalletChainDialog();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editText.getText().toString();
                String address = addressText.getText().toString();
                // The address field is filled from walletInfo.address and disabled. So this only
                // stops the save when the Intent carried no address or an empty one.
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                String chain = AveAppUtils.chainNameToNetName(dialogChainText.getText().toString());
                // This new AveWalletInfo shadows the field. The page's own walletInfo, including
                // its chain, stays unchanged even if another chain was picked in the dialog.
                AveWalletInfo walletInfo = new AveWalletInfo();
                walletInfo.name = name;
                walletInfo.address = address;
                walletInfo.chainDefault = chain;
                // addWalletInfo returns null when the wallet was not added, and the dialog then
                // stays open.
                Integer index = AveWalletUtils.addWalletInfo(walletInfo, 0);
                if (index == null) {
                    return;
                }
                AveDialogUtils.showToast(R.string.add_success);
                loadFollowStatus();
                TextView addView = findViewById(R.id.tv_add_wallet);
                addView.setEnabled(false);
                addView.setText(R.string.observe_wallet_added);
                connectWalletDialog.dismiss();
            }
        });
        connectWalletDialog.setView(view);
        connectWalletDialog.show();
        Window window = connectWalletDialog.getWindow();
        // The dialog width is 85% of the screen width; for example, 1080 px gives 918 px. It is
        // applied after show() so it overrides the size the dialog takes when shown.
        int width = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Reloads only the selected tab's data, then the follow status. Index 0 is always the token
     * tab, and the other tabs are matched by tag through findTabIndex.
     */
    private void refreshCurrentTab() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            loadTokenList();
        } else if (tabLayout.getSelectedTabPosition() == findTabIndex(R.string.nft)) {
            loadNftAssets();
        } else if (tabLayout.getSelectedTabPosition() == findTabIndex(R.string.wallet_recent_text)) {
            loadRecentHistory(true);
        } else if (tabLayout.getSelectedTabPosition() == findTabIndex(R.string.defi)) {
            loadDefiProtocols();
        }
        loadFollowStatus();
    }

    /**
     * Fetches the token list for the current address and chain and merges in targetCoin. It then
     * recomputes totalValue, rebuilds allCoins and displayedCoins, updates the add-token badge,
     * and finally refreshes the list through the small-asset rules. The spinner is turned off as
     * soon as the callback arrives, before any of this.
     */
    private void loadTokenList() {
        refreshLayout.setRefreshing(true);
        BalanceUtils.requestTokenListV3(activity, walletInfo.address, walletInfo.chainDefault, new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> coinInfos) {
                refreshLayout.setRefreshing(false);
                boolean containSpecialCoinInfo = false;
                if (coinInfos != null) {
                    if (targetCoin != null) {
                        for (CoinInfo coinInfo : coinInfos) {
                            // The match is case-insensitive on the token field. Clearing is_hidden
                            // makes sure the passed coin shows even when the server marked it
                            // hidden.
                            if (coinInfo.token.equalsIgnoreCase(targetCoin.token)) {
                                containSpecialCoinInfo = true;
                                coinInfo.is_hidden = false;
                                break;
                            }
                        }

                        if (!containSpecialCoinInfo) {
                            Log.e("yf", "containsSpecialCoinInfo false");
                            // A coin passed from another screen may only carry current_price_usd.
                            // Copying it into price lets the price * amount value math count the
                            // coin.
                            if (targetCoin.price == 0) {
                                targetCoin.price = targetCoin.current_price_usd;
                            }
                            // The coin is appended last; refreshCoinBalance later relies on it
                            // being the final element of allCoins.
                            coinInfos.add(targetCoin);
                        }
                    }

                    // The total comes from BalanceUtils.value over the whole response, targetCoin
                    // included, and is computed before the lists are rebuilt.
                    totalValue = BalanceUtils.value(coinInfos);
                    updateBalanceText();
                    allCoins.clear();
                    displayedCoins.clear();
                    allCoins.addAll(coinInfos);
                    // displayedCoins starts as the filterBalance result, and filterSmallAssets
                    // below may narrow it further.
                    ArrayList<CoinInfo> filteredCoins = BalanceUtils.filterBalance(coinInfos);
                    displayedCoins.addAll(filteredCoins);
                }

                // The badge on the add-token view shows the number of coins returned by
                // filterUnselectedBalanceWithoutZero, and is hidden when that number is 0.
                int unselectedCount = BalanceUtils.filterUnselectedBalanceWithoutZero(coinInfos).size();
                tokenAddCountText.setText(String.valueOf(unselectedCount));
                tokenAddCountText.setVisibility(unselectedCount > 0 ? View.VISIBLE : View.GONE);
                boolean swValue = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
                // On the very first response, with a zero total and the small-asset switch on, the
                // toggle is shown unselected and the filterBalance list is kept as is. Every later
                // response, or any non-zero total, goes through filterSmallAssets.
                if (initialLoad && totalValue == 0 && swValue) {
                    hideSmallAssetsText.setSelected(false);
                    balanceAdapter.notifyDataSetChanged();
                    updateEmptyView();
                } else {
                    filterSmallAssets();
                }
                // Runs when a targetCoin was passed in and the server list did not already contain
                // it.
                if (!containSpecialCoinInfo && targetCoin != null) {
                    refreshCoinBalance(targetCoin);
                }
                // This is cleared only after the first callback has run, so the first-load rule
                // applies to whichever response arrives first.
                initialLoad = false;
            }
        });
    }

    /**
     * Fetches the protocol list from AveHttpConstant.debankUrl for the current address and chain.
     * On error only the spinner stops, and defiRecycler keeps whatever adapter it had, none on a
     * first load, so selecting the DeFi tab retries. On success the recycler is set up once, the
     * response replaces defiProtocols, the first row is expanded and a fresh adapter is attached.
     */
    private void loadDefiProtocols() {
        refreshLayout.setRefreshing(true);
        String url = AveHttpConstant.debankUrl + String.format("/v1/user/complex_protocol_list?id=%s&chain_id=%s", walletInfo.address, walletInfo.chainDefault);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                // The recycler is looked up and decorated only once; later loads reuse it, so the
                // divider is not added twice.
                if (defiRecycler == null) {
                    defiRecycler = findViewById(R.id.lv_defi_assets);
                    defiRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
                    defiRecycler.addItemDecoration(decoration);
                    defiRecycler.setItemAnimator(null);
                }
                defiProtocols = JSON.parseArray(response);
                selectedDefiPosition = 0;
                // Attaching a new adapter on every success also makes getAdapter() non-null, which
                // stops onTabSelected from reloading.
                defiRecycler.setAdapter(new DefiAssetsListAdapter());
                updateEmptyView();
            }
        });
    }

    /**
     * First of two requests: fetches the wallet's individual NFTs, stores them in nftAssets and
     * chains into loadNftCollections. Only the second request attaches an adapter. If it fails,
     * nftRecycler keeps whatever adapter it had (none on a first load), so the NFT tab retries on
     * its next selection.
     */
    private void loadNftAssets() {
        refreshLayout.setRefreshing(true);
        String url = AveHttpConstant.debankUrl + String.format("/v1/user/nft_list?id=%s&chain_id=%s", walletInfo.address, walletInfo.chainDefault);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<DebankNftInfo>>() {
            @Override
            public void onError(int errorCode, String message) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ArrayList<DebankNftInfo> response) {
                refreshLayout.setRefreshing(false);
                if (nftRecycler == null) {
                    nftRecycler = findViewById(R.id.lv_nft_assets);
                    nftRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
                    nftRecycler.addItemDecoration(decoration);
                    nftRecycler.setItemAnimator(null);
                }
                // Each success replaces the previous NFT list rather than adding to it.
                nftAssets.clear();
                nftAssets.addAll(response);
                loadNftCollections();
                // The empty check here uses nftAssets, so it does not wait for the collections to
                // arrive.
                updateEmptyView();
            }
        });
    }

    /**
     * Groups nftAssets into collections. It posts every NFT's contract_id to
     * "/v3/avenfts/nftCollections", then attaches each NFT to the returned collection whose token
     * equals that contract_id. Errors are ignored, leaving nftCollections and the adapter as they
     * were.
     */
    private void loadNftCollections() {
        ArrayList<String> contractIds = new ArrayList<>();
        for (DebankNftInfo nft : nftAssets) {
            // One id is sent per owned NFT, so three NFTs from one contract send that id three
            // times.
            contractIds.add(nft.contract_id);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("contract_ids", contractIds);
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/avenfts/nftCollections", params, new HttpResponseCallback<ArrayList<DebankNftInfo>>() {
            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSuccess(ArrayList<DebankNftInfo> response) {
                // Maps each collection's token to its index in the response; when a token repeats,
                // the later index wins.
                HashMap<String, Integer> indexMap = new HashMap<>();
                for (int index = 0; index < response.size(); index++) {
                    indexMap.put(response.get(index).token, index);
                }
                // For example, collections A (token 0xa) and B (0xb), with NFTs n1 and n2 from 0xa
                // and n3 from 0xc: A receives n1 and n2, B receives nothing, and n3 is attached
                // nowhere. Every returned collection needs a non-null nftList.
                for (DebankNftInfo nft : nftAssets) {
                    Integer index = indexMap.get(nft.contract_id);
                    if (index != null) {
                        DebankNftInfo collection = response.get(index);
                        collection.nftList.add(nft);
                    }
                }
                // The new collections replace the previous ones, and the freshly attached adapter
                // reads them.
                nftCollections.clear();
                nftCollections.addAll(response);
                // loadNftAssets created nftRecycler before this request was sent, so it is
                // non-null here.
                nftRecycler.setAdapter(new NftAssetsListAdapter());
            }

        });
    }

    /**
     * Requests one page of history through historyModel. isNewLoad true restarts from the first
     * page (on first selection, refresh, filter change or chain switch), while false fetches the
     * next page when scrolling reaches the end. Each of the three callbacks clears loadingHistory,
     * stops the spinner, either installs a fresh adapter or binds into the existing one, and
     * updates the empty view.
     */
    public final void loadRecentHistory(boolean isNewLoad) {
        loadingHistory = true;
        historyModel.requestHistory(isNewLoad, walletInfo.address, walletInfo.chainDefault, recentFilterKeyword, solRecentFilter, new WalletHistoryModel.OnRequestCallback() {
            @Override
            public void onError(int code, @NonNull String error) {
                refreshLayout.setRefreshing(false);
                loadingHistory = false;
                if (recentRecycler.getAdapter() == null) {
                    // With no adapter yet, an empty one matching the chain type is installed so
                    // later pages have something to bind into. An existing adapter is bound with
                    // null data instead.
                    if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                        recentRecycler.setAdapter(new SolWalletRecentAdapter(null));
                    } else {
                        recentRecycler.setAdapter(new WalletRecentAdapter(null));
                    }
                } else {
                    BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentRecycler.getAdapter();
                    adapter.bindData(null, isNewLoad);
                }
                updateEmptyView();
            }

            @Override
            public void onDeBankResult(@Nullable DeBankHistoryInfo historyInfo) {
                loadingHistory = false;
                refreshLayout.setRefreshing(false);
                // An adapter of the other type, such as a Sol adapter left from a previous chain,
                // is replaced by a WalletRecentAdapter. A null historyInfo binds null data.
                if (recentRecycler.getAdapter() == null
                        || !(recentRecycler.getAdapter() instanceof WalletRecentAdapter)) {
                    recentRecycler.setAdapter(new WalletRecentAdapter(historyInfo != null ? historyInfo.history_list : null));
                } else {
                    BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentRecycler.getAdapter();
                    adapter.bindData(historyInfo != null ? historyInfo.history_list : null, isNewLoad);
                }
                updateEmptyView();
            }

            @Override
            public void onSolResult(@Nullable List<SolHistoryInfo> historyInfo) {
                loadingHistory = false;
                refreshLayout.setRefreshing(false);
                // Mirrors onDeBankResult: a WalletRecentAdapter left from another chain is
                // replaced by a SolWalletRecentAdapter.
                if (recentRecycler.getAdapter() == null
                        || !(recentRecycler.getAdapter() instanceof SolWalletRecentAdapter)) {
                    recentRecycler.setAdapter(new SolWalletRecentAdapter(historyInfo));
                } else {
                    BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentRecycler.getAdapter();
                    adapter.bindData(historyInfo, isNewLoad);
                }
                updateEmptyView();
            }
        });
    }

    //查询关注状态
    public final void loadFollowStatus() {
        // Asks whether the app's current wallet (from AveAppUtils.getWalletAddress) follows the
        // viewed address on this chain. Success updates the name and the follow label through
        // applyFollowStatus; failure leaves both as they were.
        FollowAddressHelper.INSTANCE.queryAddressFollowStatus(
                this,
                AveAppUtils.getWalletAddress(activity),
                walletInfo.address, walletInfo.chainDefault,
                new FollowAddressHelper.IQueryFollowStatusCallback() {
                    @Override
                    public void onSucceed(@NonNull WalletFollowStatusInfo info) {
                        applyFollowStatus(info);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * Recent history is offered when parseDebankChainId maps the chain to a non-empty id, or for
     * Sol wallets, whose results arrive through the separate onSolResult path.
     */
    public final boolean supportsRecentHistory() {
        return !TextUtils.isEmpty(AveAppUtils.parseDebankChainId(walletInfo.chainDefault))
                || WalletConfig.isSolWallet(walletInfo.chainDefault);
    }

    /**
     * Opens the follow dialog, prefilled with the remark stored for this address (empty when there
     * is none). Following and monitoring both end in applyFollowResult. Unfollowing resets only
     * the follow label and leaves the shown name alone, and failures are ignored.
     */
    public final void showFollowDialog() {
        FollowAddressHelper.INSTANCE.showFollowAddressDialog(
                activity,
                walletInfo.address,
                walletInfo.chainDefault,
                WalletAddressRemarkUtils.fetchRemark(walletInfo.address, ""),
                false,
                false,
                "",
                false,
                new IWalletAddressFollowCallback() {
                    @Override
                    public void onSuccess(@NonNull String remark, int status) {
                        applyFollowResult(remark);
                    }

                    @Override
                    public void onFailure() {
                    }
                },
                new IWalletAddressMonitorCallback() {
                    @Override
                    public void onSuccess(@NonNull String remark) {
                        applyFollowResult(remark);
                    }

                    @Override
                    public void onFailure() {

                    }
                },
                null,
                new IWalletAddressUnfollowCallback() {
                    @Override
                    public void onSuccess() {
                        followAddressText.setText(activity.getString(R.string.monitor_focus_text));
                    }

                    @Override
                    public void onFailure() {

                    }
                });

    }

    /**
     * Fetches an on-chain balance for a single coin; loadTokenList calls it for a targetCoin the
     * server list lacked. It returns early when allCoins is empty or the chain is not an EVM
     * config chain. It also skips the request when the chain's CustomChainInfo entry has
     * correct_balance 1. The callback only redraws when the page still shows the same address and
     * chain, and the last result token equals the last coin in allCoins.
     */
    public final void refreshCoinBalance(CoinInfo coinInfo) {
        if (walletInfo == null || allCoins.isEmpty()) {
            return;
        }
        boolean configChain = AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault());
        if (!configChain) {
            //不在列表中
            return;
        }
        // 是否需要获取余额信息
        boolean balanceFlag = true;
        // A chain whose entry in AppConstant.entries has correct_balance == 1 skips the extra
        // request; a chain with no entry still makes it.
        for (CustomChainInfo chainInfo : AppConstant.entries) {
            if (chainInfo.net_name.equalsIgnoreCase(walletInfo.getChainDefault())
                    && chainInfo.correct_balance == 1) {
                balanceFlag = false;
                break;
            }
        }
        if (balanceFlag) {
            ArrayList<CoinInfo> tempList = new ArrayList<>();
            tempList.add(coinInfo);
            // The request list holds just the passed coin, which is the same object loadTokenList
            // appended to allCoins.
            BalanceUtils.batchRequestWeb3Balances(activity, walletInfo.getChainDefault(), walletInfo.getAddress(), tempList, new BalanceUtils.IBatchBalanceCallback() {
                @Override
                public void onResult(String address, String chainDefault, List<CoinInfo> resultList, boolean fromCache) {
                    // Results that arrive while the activity is finishing or already destroyed are
                    // dropped.
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        // Address and chain are compared case-sensitively with the request's
                        // values, so a response for a chain the user has since switched away from
                        // is ignored.
                        if (walletInfo != null && walletInfo.address.equals(address) && walletInfo.chainDefault.equals(chainDefault)
                                && !resultList.isEmpty() && !allCoins.isEmpty()) {
                            // 请求返回的Token和界面显示的Token列表是否相同
                            CoinInfo remoteLastToken = resultList.get(resultList.size() - 1);
                            // targetCoin was appended last, so matching last elements means
                            // allCoins is still the list this request was made for. If a newer
                            // token load no longer ends with that coin, the check fails.
                            CoinInfo currentToken = allCoins.get(allCoins.size() - 1);
                            if (remoteLastToken.token.equals(currentToken.token)) {
                                // 刷新界面
                                totalValue = BalanceUtils.value(allCoins);
                                updateBalanceText();
                                filterSmallAssets();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the shown name, preferring the follow remark, then walletInfo.name, then the generic
     * wallet label. The follow label comes from is_wallet_address_fav, where only 1 counts as
     * followed.
     */
    public final void applyFollowStatus(WalletFollowStatusInfo monitorStatusInfo) {
        String walletName = monitorStatusInfo.remark;
        if (TextUtils.isEmpty(walletName)) {
            walletName = getString(R.string.wallet);
            if (!TextUtils.isEmpty(walletInfo.name)) {
                walletName = walletInfo.name;
            }
        }
        walletNameText.setText(walletName);
        String followText = activity.getString(R.string.monitor_focus_text);
        if (monitorStatusInfo.is_wallet_address_fav == 1) {
            followText = activity.getString(R.string.followed_by);
        }
        followAddressText.setText(followText);
    }

    /**
     * Uses the same name fallback as applyFollowStatus, but always sets the label to followed. It
     * also posts an "event_follow_page_refresh" event carrying Unit on AveEventBus so other
     * subscribers can refresh.
     */
    public final void applyFollowResult(String remark) {
        String walletName = remark;
        if (TextUtils.isEmpty(walletName)) {
            walletName = getString(R.string.wallet);
            if (!TextUtils.isEmpty(walletInfo.name)) {
                walletName = walletInfo.name;
            }
        }
        walletNameText.setText(walletName);
        followAddressText.setText(activity.getString(R.string.followed_by));

        AveEventBus.INSTANCE.get("event_follow_page_refresh").post(Unit.INSTANCE);
    }

    /**
     * Rebuilds displayedCoins from allCoins every time, so repeated calls never filter an already
     * filtered list. The toggle is selected only when the stored switch is on and totalValue is
     * above 0. When selected, a coin stays only if price * amount reaches the stored threshold.
     * For example, with a threshold of 1.0, a coin at 0.5 × 3 = 1.5 stays and one at 0.01 × 50 =
     * 0.5 is dropped, while exactly 1.0 stays because the test is >=.
     */
    private void filterSmallAssets() {
        boolean swValue = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
        float value = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_asset_filter_value");
        hideSmallAssetsText.setSelected(swValue && totalValue > 0);
        displayedCoins.clear();
        ArrayList<CoinInfo> filteredCoins = BalanceUtils.filterBalance(this.allCoins);
        if (hideSmallAssetsText.isSelected()) {
            for (int index = 0; index < filteredCoins.size(); index++) {
                CoinInfo coinInfo = filteredCoins.get(index);
                double totalPrice = coinInfo.price * coinInfo.amount;
                if (totalPrice >= value) {
                    displayedCoins.add(coinInfo);
                }
            }
        } else {
            displayedCoins.addAll(filteredCoins);
        }
        balanceAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Writes the total in the current currency, or "****" when masked, and swaps the eye icon on
     * the right to match.
     */
    private void updateBalanceText() {
        if (balanceHidden) {
            balanceText.setText("****");
        } else {
            balanceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalValue));
        }
        int iconRes = balanceHidden ? R.mipmap.ic_password_toggle_hide : R.mipmap.ic_password_toggle_visible;
        Drawable drawable = getResources().getDrawable(iconRes);
        // setCompoundDrawables draws with the drawable's own bounds, which default to an empty
        // rectangle. They are set to the intrinsic size first so the icon actually shows.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        balanceText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Shows the shared empty view only when the selected tab's list is empty and no refresh is in
     * progress, so a pending load never flashes it. The NFT tab checks nftAssets rather than
     * nftCollections, and the recent tab never shows it.
     */
    private void updateEmptyView() {
        boolean emptyList = false;
        if (!refreshLayout.isRefreshing()) {
            int selectedPosition = tabLayout.getSelectedTabPosition();
            if (selectedPosition == 0) {
                emptyList = displayedCoins.isEmpty();
            } else if (selectedPosition == findTabIndex(R.string.nft)) {
                emptyList = nftAssets.isEmpty();
            } else if (selectedPosition == findTabIndex(R.string.defi)) {
                emptyList = defiProtocols.isEmpty();
            } else if (selectedPosition == findTabIndex(R.string.wallet_recent_text)) {
                // 最近列表不显示空视图
            }
        }
        emptyListView.setVisibility(emptyList ? View.VISIBLE : View.GONE);
    }

    /**
     * The tag holds the string resource id. updateTab and findTabIndex identify tabs by it,
     * because positions shift as tabs are added or removed per chain.
     */
    public final TabLayout.Tab createTab(int nameResource) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setTag(nameResource);
        tab.setText(nameResource);
        return tab;
    }

    /**
     * Bottom list of chains from parseSameTypeChains(""), opened from the add-observe-wallet
     * dialog. Picking a chain only updates dialogChainIcon and dialogChainText; the save handler
     * reads the chain back from that text.
     */
    public void showWalletChainDialog() {
        final ArrayList<String> chainNames = AveAppUtils.parseSameTypeChains("");
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_chain_list, null);
        AlertDialog chainDialog = new AlertDialog.Builder(this).create();
        ((ListView) dialogView.findViewById(R.id.lv_wallet_chain)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return chainNames.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View itemView = LayoutInflater.from(ObserveBalanceActivity.this.activity)
                        .inflate(R.layout.item_dialog_wallet_chain_list, null);
                final String chainName = chainNames.get(position);
                AveAppUtils.loadServerChainIcon(activity, AveAppUtils.chainNameToNetName(chainName),
                        (ImageView) itemView.findViewById(R.id.iv_chain_icon));
                ((TextView) itemView.findViewById(R.id.tv_chain_name_brief)).setText(chainName);
                // The current-chain mark compares the app's wallet chain from
                // AveAppUtils.getWalletChain with this display name, not with the dialog's
                // selected chain. Tapping the marked row does nothing and keeps the list open.
                final boolean isCurrentChain = AveAppUtils.getWalletChain(activity).equals(chainName);
                itemView.findViewById(R.id.iv_current_flag).setVisibility(isCurrentChain ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isCurrentChain) {
                            AveAppUtils.loadServerChainIcon(activity, AveAppUtils.chainNameToNetName(chainName), dialogChainIcon);
                            dialogChainText.setText(chainName);
                            chainDialog.dismiss();
                        }
                    }
                });
                return itemView;
            }
        });
        chainDialog.setView(dialogView);
        chainDialog.show();
        Window window = chainDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(this)[0];
        // Lists of more than 10 chains are capped at four fifths of the screen height; for
        // example, a 2400 px screen gives 2400 / 5 * 4 = 1920 px.
        if (chainNames.size() > 10) {
            layoutParams.height = HardwareUtils.getScreenSize(activity)[1] / 5 * 4;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Dispatches every click registered with this activity by view id, after the base class's
     * onClick has run.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_balance_number) {
            balanceHidden = !balanceHidden;
            updateBalanceText();
            // Only the token rows display amounts, so they are redrawn to apply the mask only
            // while the token tab is selected.
            if (tabLayout.getSelectedTabPosition() == 0) {
                balanceAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.v_me_wallet_scan) {
            activity.startActivity(new Intent(activity, WalletScanActivity.class));
        } else if (view.getId() == R.id.v_me_wallet_receive) {
            activity.startActivity(new Intent(activity, WalletTransferReceiveActivity.class));
        } else if (view.getId() == R.id.v_me_wallet_transfer) {
            activity.startActivity(new Intent(activity, TransferSendActivity.class));
        } else if (view.getId() == R.id.v_me_wallet_bridge) {
            AvePackageUtils.openAveBridge(this.activity);
        } else if (view.getId() == R.id.v_token_add) {
            Intent intent = new Intent(activity, TokenSearchActivity.class);
            intent.putExtra("walletAddress", walletInfo.address);
            intent.putExtra("chain", walletInfo.chainDefault);
            // Request code 3: onActivityResult whitelists any coin returned under "coinInfo", then
            // reloads the list.
            startActivityForResult(intent, 3);
        } else if (view.getId() == R.id.iv_small_assets_tips) {
            AveDialogUtils.showHideSmallAssetsTipsDialog(activity);
        } else if (view.getId() == R.id.ll_wallet_chain) {
            // Offers the chains related to the current one, from parseSameTypeChainsV2; the chosen
            // chain goes to switchWalletChain.
            final ArrayList<CustomChainInfo> chainNames = AveAppUtils.parseSameTypeChainsV2(walletInfo.chainDefault);
            AveDialogUtils.switchWalletChainDialog(
                    activity, false, null,
                    chainNames, walletInfo.chainDefault,
                    walletInfo,
                    new AveDialogUtils.OnSwitchWalletChainListener() {
                        @Override
                        public void onSwitch(String chain) {
                            switchWalletChain(chain);
                        }
                    });
        } else if (view.getId() == R.id.tv_mnemonic_backup_tips) {
            // Password authorization comes before opening CreateWalletActivity with
            // AveCacheData.selectedIndex. A RESULT_OK on request code 1 then marks the wallet as
            // backed up.
            AveDialogUtils.authorizeByPassword(activity, walletInfo, false, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(activity, CreateWalletActivity.class);
                    intent.putExtra("wallet_info_position", AveCacheData.selectedIndex);
                    startActivityForResult(intent, 1);
                }
            });
        } else if (view.getId() == R.id.tv_wallet_observe_tips) {
            // Request code 2: the imported wallet must have the same address, compared
            // case-insensitively, before its keys are copied in.
            startActivityForResult(new Intent(activity, ImportWalletActivity.class), 2);
        } else if (view.getId() == R.id.tv_add_wallet) {
            showConnectWalletDialog();
        } else if (view.getId() == R.id.tv_follow_this_address) {
            showFollowDialog();
        } else if (view.getId() == R.id.v_recent_filter) {
            // One listener serves both chain types: Sol chains store the input in solRecentFilter
            // and others in recentFilterKeyword. Either way, history reloads from the first page.
            AveDialogUtils.OnInputContentListener onInputContentListener = new AveDialogUtils.OnInputContentListener() {
                @Override
                public void onConfirm(String content) {
                    if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                        solRecentFilter = content;
                    } else {
                        recentFilterKeyword = content;
                    }
                    loadRecentHistory(true);
                }
            };
            // Each filter dialog opens with the value currently in force.
            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                AveDialogUtils.filterSolWalletRecentDialog(activity, solRecentFilter, onInputContentListener);
            } else {
                AveDialogUtils.filterWalletRecentDialog(activity, recentFilterKeyword, onInputContentListener);
            }
        }
    }

    /**
     * 切换链
     */
    private void switchWalletChain(String chain) {
        // The new chain is applied to walletInfo first, because the tab rules (isEvmChain,
        // supportsRecentHistory) and every later request read it from there.
        walletInfo.setChainDefault(chain);
        chainNameText.setText(AveAppUtils.walletChainToName(chain.toLowerCase()));
        AveAppUtils.loadServerChainIcon(activity, chain, chainIcon);
        int position = tabLayout.getSelectedTabPosition();
        // Keeps the tag of the tab the user was on, or the token tag when none is selected, so the
        // same kind of tab is reselected if the new chain still has it. For example, with DeFi
        // open on "eth", switching to a chain other than "bsc" or "eth" drops the DeFi tab, and
        // the check below selects the token tab.
        Object currentTag = position >= 0 ? tabLayout.getTabAt(position).getTag() : R.string.token;
        tabLayout.removeAllTabs();
        updateTab(R.string.token, true, currentTag);
        updateTab(R.string.nft, isEvmChain(), currentTag);
        updateTab(R.string.defi, isEvmChain(), currentTag);
        updateTab(R.string.wallet_recent_text, supportsRecentHistory(), currentTag);
        if (tabLayout.getSelectedTabPosition() < 0 && tabLayout.getTabCount() > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
        // nftRecycler and defiRecycler survive a chain switch, but their adapters and the recent
        // adapter are cleared, so the lazy check in onTabSelected loads the new chain's data.
        if (nftRecycler != null) {
            nftRecycler.setAdapter(null);
        }
        if (defiRecycler != null) {
            defiRecycler.setAdapter(null);
        }
        recentRecycler.setAdapter(null);
        // The tabs were rebuilt while the old adapters were still attached, so a selection fired
        // during the rebuild found any existing adapter and skipped loading. This call loads the
        // selected tab for the new chain.
        refreshCurrentTab();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen changes nothing. The request codes are:
        // 1 backup finished, 2 keys imported for this address, 3 token search, 4 token list
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                walletInfo.setBackup(true);
                backupTipsText.setVisibility(View.GONE);
                AveWalletUtils.updateLocalWalletInfo(walletInfo);
            } else if (requestCode == 2) {
                AveWalletInfo observeWalletInfo = (AveWalletInfo) data.getSerializableExtra("add_wallet_info");
                // An import for a different address is rejected with a failure toast, and nothing
                // is copied.
                if (!observeWalletInfo.address.equalsIgnoreCase(walletInfo.address)) {
                    AveDialogUtils.showToast(R.string.operate_failed);
                    return;
                }
                walletInfo.setPrivateKey(observeWalletInfo.getPrivateKey());
                walletInfo.setMnemonic(observeWalletInfo.getMnemonic());
                walletInfo.setBackup(true);
                walletInfo.setName(observeWalletInfo.getName());
                walletInfo.setPassword(observeWalletInfo.getPassword());
                observeTipsText.setVisibility(View.GONE);
                // With keys now present, the transfer row is shown and the balance block is drawn
                // at full opacity.
                findViewById(R.id.ll_balance_transfer).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_my_balance).setAlpha(1.0f);
                AveWalletUtils.updateLocalWalletInfo(walletInfo);
            } else if (requestCode == 3) {
                if (data != null && data.hasExtra("coinInfo")) {
                    CoinInfo coinInfo = (CoinInfo) data.getSerializableExtra("coinInfo");
                    BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.chainDefault, coinInfo, "whitelist");
                }
                // The list reloads even when no coin was returned.
                loadTokenList();
            } else if (requestCode == 4) {
                loadTokenList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after creation and returns from child screens,
        // refreshes the token list unless the recent tab is showing.
        if (tabLayout.getSelectedTabPosition() != findTabIndex(R.string.wallet_recent_text)) {
            loadTokenList();
        }
    }

    /**
     * Binds displayedCoins, opening a tracking screen on tap and offering to hide the coin on long
     * press. Amount and value follow balanceHidden, while the unit price always shows.
     */
    public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final CoinInfo token = displayedCoins.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coin's token field is overwritten with its id before the coin is handed
                    // to WhaleTrackingActivity. The same object stays in allCoins and
                    // displayedCoins.
                    token.token = token.id;
                    Intent intent = new Intent(activity, WhaleTrackingActivity.class);
                    intent.putExtra("wallet_name", TextUtils.isEmpty(walletInfo.name) ? "" : walletInfo.name);
                    intent.putExtra("wallet_address", walletInfo.address);
                    intent.putExtra("token_info", (Serializable) token);
                    startActivity(intent);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.confirm_to_delete_tips), new AveDialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Hiding a coin marks it hidden and removes it from the shown list.
                            // The coin's value is subtracted from the total, and the token is
                            // sent to the server blacklist. allCoins keeps the coin with is_hidden
                            // set.
                            token.is_hidden = true;
                            // position is the adapter position captured at bind time, and the
                            // whole list is rebound right after this.
                            displayedCoins.remove(position);
                            // For example, a coin with price 2.5 and amount 4 takes 10 off
                            // totalValue.
                            totalValue -= token.price * token.amount;
                            updateBalanceText();
                            BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.getChainDefault(), token, "blacklist");
                            balanceAdapter.notifyDataSetChanged();
                        }
                    });
                    return true;
                }
            });
            AveAppUtils.loadCoinIcon(activity, token.logo_url, token.chain, token.token, token.symbol,
                    holder.coinIcon, null, -1, -1);
            holder.coinName.setText(token.symbol);
            holder.coinPrice.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(token.price));
            if (balanceHidden) {
                holder.coinAmount.setText("****");
                holder.coinValue.setText("****");
            } else {
                holder.coinAmount.setText(PriceUtil.formatVol(token.amount));
                // The row value is price * amount (for example, 0.2 × 150 = 30), shown after "≈ "
                // in the current currency.
                double coinValue = token.price * token.amount;
                holder.coinValue.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(coinValue));
            }
        }

        @Override
        public int getItemCount() {
            return displayedCoins.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public TextView coinName;
            public TextView coinPrice;
            public TextView coinAmount;
            public TextView coinValue;

            public ViewHolder(View itemView) {
                super(itemView);
                coinIcon = itemView.findViewById(R.id.iv_coin_icon);
                coinName = itemView.findViewById(R.id.tv_coin_name);
                coinPrice = itemView.findViewById(R.id.tv_coin_price);
                coinAmount = itemView.findViewById(R.id.tv_coin_amount);
                coinValue = itemView.findViewById(R.id.tv_coin_value);
            }
        }
    }

    /**
     * Shows one row per collection in nftCollections. The count is the number of owned NFTs
     * attached in loadNftCollections, and a tap opens the collection details with the whole
     * collection object.
     */
    public class NftAssetsListAdapter extends RecyclerView.Adapter<NftAssetsListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_nft_collection_assets, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final DebankNftInfo nftInfo = nftCollections.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NftCollectionDetailsActivity.class);
                    intent.putExtra("nftInfo", nftInfo);
                    startActivity(intent);
                }
            });
            // Clips the image to the view's outline so the loaded picture follows the view's
            // background shape.
            holder.iconView.setClipToOutline(true);
            AveImageUtils.loadImageToCenterCrop(
                    activity,
                    nftInfo.logo,
                    holder.iconView);
            holder.nameText.setText(nftInfo.name);
            holder.amountText.setText("" + nftInfo.nftList.size());
        }

        @Override
        public int getItemCount() {
            return nftCollections.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView nameText;
            public TextView amountText;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_icon);
                nameText = itemView.findViewById(R.id.tv_name);
                amountText = itemView.findViewById(R.id.tv_amount);
            }
        }
    }

    /**
     * Shows one row per protocol in defiProtocols with the protocol's summed USD value. For the
     * single expanded row it also shows token details, rebuilt from the raw JSON on every bind.
     */
    public class DefiAssetsListAdapter extends RecyclerView.Adapter<DefiAssetsListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_defi_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the expanded row collapses it (-1), and tapping any other row
                    // expands that row instead, so at most one row is open. The whole list is
                    // rebound so every row updates.
                    if (selectedDefiPosition != position) {
                        selectedDefiPosition = position;
                    } else {
                        selectedDefiPosition = -1;
                    }
                    notifyDataSetChanged();
                }
            });
            // Only the first row shows the header label.
            holder.headerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            final JSONObject protocolObject = defiProtocols.getJSONObject(position);
            AveImageUtils.loadImage(activity, protocolObject.getString("logo_url"), false, holder.logoIcon, RequestOptions.bitmapTransform(new CircleCrop()));
            holder.nameText.setText(protocolObject.getString("name"));
            JSONArray assetArray = protocolObject.getJSONArray("portfolio_item_list");
            double balanceUsd = 0;
            holder.detailLayout.setVisibility(selectedDefiPosition == position ? View.VISIBLE : View.GONE);
            // Detail rows are rebuilt from scratch on every bind, because a recycled holder still
            // holds the previous protocol's views.
            holder.detailLayout.removeAllViews();
            for (int index = 0; index < assetArray.size(); index++) {
                JSONObject assetObject = assetArray.getJSONObject(index);
                // Every portfolio item counts toward the row total, even those skipped below for
                // lacking details; for example, items of 120.5 and 30 give 150.5. getDoubleValue
                // yields 0 when the field is absent.
                balanceUsd += assetObject.getJSONObject("stats").getDoubleValue("asset_usd_value");
                // Items without detail.supply_token_list, or with an empty one, add to the total
                // but produce no detail row.
                if (!assetObject.containsKey("detail") || !assetObject.getJSONObject("detail").containsKey("supply_token_list")) {
                    continue;
                }
                JSONArray detailArray = assetObject.getJSONObject("detail").getJSONArray("supply_token_list");
                final String title = assetObject.getString("name");
                if (detailArray == null || detailArray.isEmpty()) {
                    continue;
                }
                // A "Liquidity Pool" item with at least two tokens becomes one pair row built from
                // the first two tokens, and any further tokens in it are not shown. Every other
                // item gets one row per token.
                if ("Liquidity Pool".equals(title) && detailArray.size() > 1) {
                    View poolItemView = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_pools, null);
                    JSONObject token1Object = detailArray.getJSONObject(0);
                    JSONObject token2Object = detailArray.getJSONObject(1);
                    AveImageUtils.loadImage(activity, token1Object.getString("logo_url"), false, (ImageView) poolItemView.findViewById(R.id.iv_token_logo_1), RequestOptions.bitmapTransform(new CircleCrop()));
                    AveImageUtils.loadImage(activity, token2Object.getString("logo_url"), false, (ImageView) poolItemView.findViewById(R.id.iv_token_logo_2), RequestOptions.bitmapTransform(new CircleCrop()));
                    ((TextView) poolItemView.findViewById(R.id.tv_token_name)).setText(token1Object.getString("symbol") + "+" + token2Object.getString("symbol"));
                    ((TextView) poolItemView.findViewById(R.id.tv_token_amount_1)).setText(PriceUtil.formatVol(token1Object.getDouble("amount")) + " " + token1Object.getString("symbol"));
                    ((TextView) poolItemView.findViewById(R.id.tv_token_amount_2)).setText(PriceUtil.formatVol(token2Object.getDouble("amount")) + " " + token2Object.getString("symbol"));
                    holder.detailLayout.addView(poolItemView);
                } else {
                    for (int subIndex = 0; subIndex < detailArray.size(); subIndex++) {
                        JSONObject tokenObject = detailArray.getJSONObject(subIndex);
                        View rewardItemView = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_rewards, null);
                        AveImageUtils.loadImage(activity, tokenObject.getString("logo_url"), false, (ImageView) rewardItemView.findViewById(R.id.iv_token_logo), RequestOptions.bitmapTransform(new CircleCrop()));
                        ((TextView) rewardItemView.findViewById(R.id.tv_token_name)).setText(tokenObject.getString("symbol"));
                        ((TextView) rewardItemView.findViewById(R.id.tv_token_amount)).setText(PriceUtil.formatVol(tokenObject.getDouble("amount")) + " " + tokenObject.getString("symbol"));
                        holder.detailLayout.addView(rewardItemView);

                    }
                }
            }
            // Tapping the details opens the protocol's site_url as a DApp page, with its name and
            // logo.
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.openDAppPage(
                            activity, protocolObject.getString("site_url"),
                            protocolObject.getString("name"),
                            protocolObject.getString("logo_url"));
                }
            });
            // The summed value is formatted with the currency symbol and rate, the same way as the
            // header total.
            holder.balanceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(balanceUsd));
        }

        @Override
        public int getItemCount() {
            return defiProtocols.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View headerView;
            public ImageView logoIcon;
            public TextView nameText;
            public TextView balanceText;
            public LinearLayout detailLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                headerView = itemView.findViewById(R.id.v_header_label);
                logoIcon = itemView.findViewById(R.id.iv_defi_logo);
                nameText = itemView.findViewById(R.id.tv_defi_name);
                balanceText = itemView.findViewById(R.id.tv_defi_balance);
                detailLayout = itemView.findViewById(R.id.ll_defi_detail);
            }
        }
    }
}
