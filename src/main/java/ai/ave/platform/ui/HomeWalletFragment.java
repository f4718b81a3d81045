/*
 * Drives the wallet home screen: a header for the current wallet (address, chain, type flag, gas
 * price, node speed, Tron energy and bandwidth, and a strip of balances on other chains) above a
 * tab bar whose token, NFT, DeFi, recent-activity and tool pages each load their own data.
 * refresh() is the central entry point: it rereads the current wallet, rebuilds the tab set when
 * the address or chain changed, and starts the header requests. Selecting a tab calls
 * reloadCurrentTab, which marks that tab stale and lets loadCurrentTab pick the matching loader.
 * tabLoadedFlags is the state they share: true means the tab must be reloaded; the token loader
 * clears it on any response, the others only when a result arrives. Token balances flow from
 * balanceCoins through the small-asset filter into displayedCoins, and from there through the
 * search box's TextWatcher into BalanceListAdapter; the NFT and batch-balance callbacks drop
 * results whose chain or address no longer matches the current wallet.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.COCBalanceAdapter;
import ai.ave.platform.adapter.NftAssetsListAdapter;
import ai.ave.platform.adapter.SolWalletRecentAdapter;
import ai.ave.platform.adapter.TonNftAssetsListAdapter;
import ai.ave.platform.adapter.WalletChainAdapter;
import ai.ave.platform.adapter.WalletRecentAdapter;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.COCBalanceInfo;
import ai.ave.platform.model.ChainNodeRpcInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.DeBankHistoryInfo;
import ai.ave.platform.model.DebankNftInfo;
import ai.ave.platform.model.SolHistoryInfo;
import ai.ave.platform.model.TonNftItemInfo;
import ai.ave.platform.model.TronResourceInfo;
import ai.ave.platform.model.WalletGasInfo;
import ai.ave.platform.model.WalletToolbarInfo;
import ai.ave.platform.ui.node.CoinNodeDetailActivity;
import ai.ave.platform.ui.node.CoinNodeHelper;
import ai.ave.platform.ui.sol.WalletHistoryModel;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.CreateWalletActivity;
import ai.ave.platform.ui.wallet.MultiSigTxInfoDao;
import ai.ave.platform.ui.wallet.MultiSigTxManagerActivity;
import ai.ave.platform.ui.wallet.MultiSigWalletKeysActivity;
import ai.ave.platform.ui.wallet.StorageChainInfo;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.TronEnergyWebActivity;
import ai.ave.platform.ui.wallet.WalleInfoActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletCreatingHelper;
import ai.ave.platform.ui.wallet.WalletReconnectBridgeActivity;
import ai.ave.platform.ui.wallet.WalletScanActivity;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AvePackageUtils;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.MultiSigDialogUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.view.BaseLoadMoreAdapter;
import ai.ave.platform.view.HorizontalRecyclerview;
import ai.ave.platform.view.RecycleGridDivider;
import ai.ave.platform.wallet.NearWalletHelper;
import ai.ave.platform.wallet.TronTransactionUtils;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;
import ai.ave.platform.wallet.chain.ton.WalletNftHelper;
import ai.ave.platform.wc.WalletConnectManager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ave.skeleton.RecyclerViewSkeletonScreen;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import kotlin.Unit;

/**
 * Clicks on every view registered with setOnClickListener(this) arrive in onClick below, after the
 * BaseFragment implementation has run; activity and rootView come from BaseFragment and are used
 * throughout.
 */
public class HomeWalletFragment extends BaseFragment {
    public TextView walletAddressText;
    public TextView walletNameText;
    public TextView switchBtcAddressText;
    public ImageView walletFlagIcon;
    public LinearLayout gasInfoLayout;
    public AveWalletInfo walletInfo;
    /**
     * Raw list of WalletGasInfo from the last successful loadGasMarket call; null until then. It
     * is read by updateGasDisplay and passed unchanged to the gas dialog when the gas row is
     * tapped.
     */
    public List gasList;
    /**
     * Number of locally stored multisig transactions whose from-address is this wallet, recomputed
     * by updatePendingTxUi and read by the tab listener to decide whether the pending banner
     * shows.
     */
    public long pendingTxCount = 0L;
    /**
     * Sum of coin values from BalanceUtils.value over the current coin list, reset to 0 when the
     * wallet or chain changes. The small-asset switch is only drawn as selected while this is
     * above 0.
     */
    public double totalBalance = 0d;
    public TextView balanceNumberText;
    public TabLayout tabLayout;
    public ViewGroup connectedWalletLayout;
    public ViewGroup toConnectWalletLayout;
    public TextView multiSignKeysText;
    public View pendingTxLayout;
    public ImageView pendingTxClearIcon;
    public TextView pendingTxText;
    public RecyclerView balanceList;
    public BalanceListAdapter balanceAdapter;
    /**
     * Full token list from the last response, sorted by value, highest first. It is a
     * CopyOnWriteArrayList, so an iteration already under way keeps its snapshot even if a newer
     * response clears and refills the list.
     */
    public CopyOnWriteArrayList<CoinInfo> balanceCoins = new CopyOnWriteArrayList<>();
    /**
     * The coins actually offered to the balance list: balanceCoins after
     * BalanceUtils.filterBalance and, when the switch is on, the small-asset threshold. The search
     * box filters this list, never balanceCoins.
     */
    public ArrayList<CoinInfo> displayedCoins = new ArrayList<>();
    public ArrayList<WalletToolbarInfo> toolbarInfos = new ArrayList<>();
    /**
     * Protocol objects from the DeFi endpoint; each row reads logo_url, name, site_url and
     * portfolio_item_list from one entry.
     */
    public JSONArray defiArray = new JSONArray();
    /**
     * Index of the DeFi row whose detail panel is open, -1 for none; loadDefiList resets it to 0
     * so the first protocol opens expanded.
     */
    public int selectedDefiIndex = 0;
    /**
     * Toggled by tapping the total; while true the total and every row's amount and value are
     * drawn as "****".
     */
    public boolean balanceHidden = false;
    /**
     * Set by a batch-balance callback that reports isCallback, cleared when the batch ending with
     * the last queried coin arrives.
     */
    public boolean balanceBatchRunning = false;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recentList;
    /**
     * Cap on the number of items in the recent list; once the layout manager reports this many,
     * load-more stops and only the "no more" toast can appear.
     */
    public int maxRecentCount = 100;
    /**
     * Guards against starting a second page request for the recent list while one is still
     * pending.
     */
    public boolean recentLoading = false;
    /**
     * Time of the last "no more data" toast, used to allow at most one such toast per 8000 ms.
     */
    public long lastNoMoreToastTime = 0L;
    /**
     * Address and chain that refresh() last saw. A difference from the current values triggers the
     * full reset and tab rebuild, and loadRecentHistory sends these two values with every request.
     */
    public String lastWalletAddress = "";
    public String lastWalletChain = "";
    public TextView emptyText;
    public View emptyListView;
    /**
     * Keyword filter for non-Solana recent history; Solana wallets use solRecentFilter instead,
     * and the filter dialog writes to whichever one matches the chain.
     */
    public String recentFilterKeyword = "";
    public ImageView recentFilterIcon;
    public RecyclerView nftList;
    public View tokenAddView;
    public TextView tokenAddCountText;
    public View smallAssetsView;
    public TextView hideSmallAssetsText;
    public RecyclerView defiList;
    public WalletChainAdapter walletChainAdapter;
    public TextView chainNameText;
    public ImageView chainIcon;
    public EditText chainSearchEdit;
    public ImageView searchDeleteIcon;
    public LinearLayout bottomTipsLayout; // 底部提示语布局
    public ViewGroup mnemonicBackupTipsLayout; // 助记词备份提示
    public ViewGroup observeTipsLayout; // 观察钱包添加提示
    public ViewGroup topLabelLayout;
    public LinearLayout chainSpeedLayout;
    public View switchChainLayout;
    public RecyclerView chainToolsList;
    public String solRecentFilter = "";

    /**
     * Keyed by the tab's string resource id, which is also the tab's tag. true means the tab must
     * be reloaded next time it is selected or refreshed; a key is removed when its tab is hidden.
     */
    public Map<Integer, Boolean> tabLoadedFlags = new HashMap<>();

    /**
     * Tabs are added and removed per chain, so positions shift; every caller looks a tab up by tag
     * with this linear scan instead of using a fixed index. Returns -1 when no tab carries the
     * tag.
     */
    private int findTabPosition(int tabTag) {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab curTab =  tabLayout.getTabAt(i);
            if (curTab.getTag() != null && curTab.getTag() instanceof Integer) {
                int curTabTag = (int) curTab.getTag();
                if (curTabTag == tabTag) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Tron-only header block, filled by updateTronResource and shown only when refresh() finds a
     * Tron wallet.
     */
    public ViewGroup tronResourceLayout;
    public TextView energyValueText;
    public LinearProgressIndicator energyProgress;
    public TextView bandwidthValueText;
    public LinearProgressIndicator bandwidthProgress;
    /**
     * Runs RPC node speed tests for the current chain and reports through speedTestCallback, which
     * checkChainNodeSpeed installs before each test.
     */
    public CoinNodeHelper nodeHelper = new CoinNodeHelper();
    /**
     * false until the first onResume finishes; onResume uses it to always refresh the first time
     * and to hold back the multisig tip until a later resume.
     */
    public boolean hasResumed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_wallet;
    }

    /**
     * Placeholder shown over the balance list while a new address/chain pair loads;
     * updateEmptyView hides the empty view while skeletonScreen.e is set.
     */
    public RecyclerViewSkeletonScreen skeletonScreen = null;

    /**
     * Needs balanceList and balanceAdapter to exist already, which is why init calls it only after
     * both are set up.
     */
    private void initSkeletonScreen() {
        skeletonScreen = AveSkeletonUtils.createRecycleViewSkeleton(balanceList, balanceAdapter, R.layout.layout_skeleton_wallet_balance, 12, false);
    }

    /**
     * Builds the initial tab set and then attaches the selection listener. Because the listener is
     * added last, the initial selection of the token tab does not start a load; the first
     * refresh() rebuilds the tabs and triggers it.
     */
    private void setupTabs() {
        tabLayout = rootView.findViewById(R.id.tl_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The token tab is always added first, so position 0 is the token tab; the tab listener,
        // updateEmptyView and the balance toggle in onClick rely on this.
        toggleTab(R.string.token, true, R.string.token);
        toggleTab(R.string.nft, shouldShowNftTab(), R.string.token);
        toggleTab(R.string.defi, isInDefiChainList(), R.string.token);
        toggleTab(R.string.wallet_recent_text, shouldShowRecentTab(), R.string.token);
        toggleTab(R.string.tool, true, R.string.token);

        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light), ContextCompat.getColor(activity, R.color.text_color_primary));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab change first hides or resets the tab-specific views and then shows
                // only the ones for the selected tab, so nothing from the previous tab stays
                // visible.
                int tabIndex = tab.getPosition();

                recentFilterIcon.setVisibility(View.GONE);
                recentList.setVisibility(View.GONE);
                // Baseline for the add button: INVISIBLE (space kept) for sui, Bitcoin, Cosmos and
                // TON wallets, VISIBLE otherwise; the checks below may still hide or show it.
                tokenAddView.setVisibility((walletInfo != null && ("sui".equals(walletInfo.chainDefault) || WalletConfig.isBitcoinWallet(walletInfo.getChainDefault()) || WalletConfig.isCosmosWallet(walletInfo.getChainDefault()) || WalletConfig.isTonWallet(walletInfo.getChainDefault()))) ? View.INVISIBLE : View.VISIBLE);

                // TON 钱包的 NFT 页签也可以添加
                boolean isTonNftTab = tabIndex == findTabPosition(R.string.nft) && WalletConfig.isTonWallet(walletInfo.getChainDefault());

                // The filter icon and recent list are shown only on the recent tab and only while
                // a wallet is connected.
                if (tabIndex == findTabPosition(R.string.wallet_recent_text) && AveAppUtils.isWalletConnected(activity)) {
                    recentFilterIcon.setVisibility(View.VISIBLE);
                    recentList.setVisibility(View.VISIBLE);
                }

                // Java groups this as (not the token tab and not the TON NFT tab) or no wallet
                // connected, so a disconnected wallet hides the button on every tab.
                if (tabIndex != findTabPosition(R.string.token) && !isTonNftTab || !AveAppUtils.isWalletConnected(activity)) {
                    tokenAddView.setVisibility(View.GONE);
                }
                // Checked after the GONE above, so on the TON NFT tab the add button is shown even
                // when the previous check hid it.
                if (isTonNftTab) {
                    tokenAddView.setVisibility(View.VISIBLE);
                }
                // Position 0 is the token tab, so the small-asset bar appears only there.
                smallAssetsView.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);

                // User preference that suppresses the multisig pending banner; updatePendingTxUi
                // applies the same rule.
                boolean key_pending_tx_no_tip = SharedPreferenceUtils.getInstance(activity).getBoolean("key_pending_tx_no_tip");
                // Example: a multisig wallet with 2 pending transactions and no suppression shows
                // the banner on the recent tab and hides it on every other tab.
                pendingTxLayout.setVisibility(tabIndex == findTabPosition(R.string.wallet_recent_text) && WalletConfig.isMultiSigWallet(walletInfo) && pendingTxCount > 0 && !key_pending_tx_no_tip ? View.VISIBLE : View.GONE);
                balanceList.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
                if (nftList != null) {
                    // nftList is created lazily by setNftAdapter, so it may still be null when the
                    // NFT tab is first selected.
                    nftList.setVisibility(tabIndex == findTabPosition(R.string.nft) ? View.VISIBLE : View.GONE);
                }
                defiList.setVisibility(tabIndex == findTabPosition(R.string.defi) ? View.VISIBLE : View.GONE);
                if (chainToolsList != null) {
                    chainToolsList.setVisibility(tabIndex == findTabPosition(R.string.tool) ? View.VISIBLE : View.GONE);
                }
                // Marks the newly selected tab stale and loads it; updateEmptyView then reflects
                // the current list before any response arrives.
                reloadCurrentTab();
                updateEmptyView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * When show is true an existing tab with this tag is selected, otherwise a new tab is appended
     * and selected only if its tag equals selectedTag. When show is false the tab and its flag are
     * removed. Example: refresh() rebuilding with selectedTag R.string.defi on a chain without
     * DeFi adds no matching tab, so none is selected and refresh() then selects tab 0.
     */
    private void toggleTab(int tabTag, boolean show, Object selectedTag) {
        int tabCount = tabLayout.getTabCount();
        // selectedTag is an Object because refresh() passes a tab's getTag(); anything that is not
        // an Integer equal to tabTag leaves the new tab unselected.
        boolean curTabShouldSelected = selectedTag != null && selectedTag instanceof Integer && ((int)selectedTag == tabTag);
        TabLayout.Tab foundTab = null;
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab curTab =  tabLayout.getTabAt(i);
            if (curTab.getTag() != null && curTab.getTag() instanceof Integer) {
                int curTabTag = (int) curTab.getTag();
                if (curTabTag == tabTag) {
                    foundTab = curTab;
                }
            }
        }

        if (show) {
            if (foundTab != null) {
                tabLayout.selectTab(foundTab);
            } else {
                tabLayout.addTab(createTab(tabTag), curTabShouldSelected);
                // A newly added tab starts as not stale; after a rebuild refresh() sets every flag
                // to true, and reloadCurrentTab marks the selected tab stale anyway.
                tabLoadedFlags.put(tabTag, false);
            }
        } else {
            // Removing through keySet() drops the mapping from tabLoadedFlags as well.
            tabLoadedFlags.keySet().remove(tabTag);

            if (foundTab != null) {
                tabLayout.removeTab(foundTab);
            }
        }
    }

    /**
     * The same resource id serves as the tab's tag and its text, which is what lets
     * findTabPosition and toggleTab identify tabs by string id.
     */
    private TabLayout.Tab createTab(int tabTag) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setTag(tabTag);
        tab.setText(tabTag);
        return tab;
    }

    /**
     * NFT tab only for bsc, eth (case-insensitive) and TON wallets.
     */
    private boolean shouldShowNftTab() {
        return walletInfo != null && ("bsc".equalsIgnoreCase(walletInfo.getChainDefault())
                || "eth".equalsIgnoreCase(walletInfo.getChainDefault()) || WalletConfig.isTonWallet(walletInfo.getChainDefault()));
    }

    /**
     * Recent tab only when a wallet is connected and its chain either maps to a non-empty id
     * through parseDebankChainId or is a Solana wallet.
     */
    private boolean shouldShowRecentTab() {
        return AveAppUtils.isWalletConnected(activity)
                && (!TextUtils.isEmpty(AveAppUtils.parseDebankChainId(AveAppUtils.getWalletChain(activity)))
                || WalletConfig.isSolWallet(walletInfo.chainDefault));
    }

    /**
     * Decides whether scan, receive, transfer and bridge may be used. A bot wallet qualifies only
     * if the exact pair of current chain and current address appears in its supported list; any
     * other wallet qualifies unless it is an observe wallet.
     */
    private boolean ensureWalletAvailable() {
        boolean isAvailable = false;

        // 如果是bot钱包，检查当前链和地址是否在支持的钱包中
        if (WalletConfig.isBotWallet(walletInfo)) {
            ArrayList<BotWalletAddress> supportWallets = BotWalletUtils.getSupportWallets(walletInfo);
            if (supportWallets != null) {
                for (BotWalletAddress walletAddress : supportWallets) {
                    if (walletAddress.chain.equals(walletInfo.chainDefault) && walletAddress.address.equals(walletInfo.address)) {
                        isAvailable = true;
                        break;
                    }
                }
            }
        } else if (!WalletConfig.isObserveWallet(walletInfo)) {
            // 观察钱包不可用
            isAvailable = true;
        }

        // The hint toast appears once at most, because the persisted flag is set right after and
        // this class never clears it.
        if (!isAvailable && !SharedPreferenceUtils.getInstance(getContext()).getBoolean("import_or_create_wallet_tip_displayed", false)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
            SharedPreferenceUtils.getInstance(getContext()).saveBoolean("import_or_create_wallet_tip_displayed", true);
        }
        return isAvailable;
    }

    /**
     * A non-empty saved WalletConnect URI means a session may be resumed, so the bridge activity
     * is opened to reconnect it; init calls this once at the end.
     */
    public final void checkWalletConnectReconnect() {
        String lastWalletConnectUri = SharedPreferenceUtils.getInstance(activity).getString(
                "key_walletconnect_last_uri"
        );
        if (!TextUtils.isEmpty(lastWalletConnectUri)) {
            Intent intent = new Intent(activity, WalletReconnectBridgeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Loads the token list for the current wallet, replaces both coin lists, updates the total and
     * the unlisted-token badge, and then refines balances through the NEAR helper or the batch
     * web3 query.
     */
    private void requestTokenList() {
        BalanceUtils.requestTokenListV3(activity, AveAppUtils.getWalletAddress(activity), AveAppUtils.getWalletChain(activity), new BalanceUtils.IBalanceCallback() {
            // Used as the NEAR helper's completion callback: recomputes the total from
            // balanceCoins and re-applies the small-asset filter so the refreshed amounts reach
            // the list.
            public final void onBalanceRefreshed() {
                totalBalance = BalanceUtils.value(balanceCoins);
                updatePriceDisplay();
                applySmallAssetFilter();
            }

            @Override
            public void onResult(List<CoinInfo> data) {
                // The skeleton is hidden only when nothing is displayed yet, which is the case
                // after a wallet or chain change cleared the lists.
                if (displayedCoins.isEmpty()) {
                    skeletonScreen.hide();
                }

                refreshLayout.setRefreshing(false);
                // The token tab counts as loaded whether the request succeeded or not.
                tabLoadedFlags.put(R.string.token, false);

                // A null list marks a failed request. When balanceCoins already belongs to the
                // current chain (judged by its first coin), the old list is kept and the method
                // returns early; otherwise an empty list replaces it.
                if (data == null) {
                    // 请求失败时保留当前链已有的余额
                    if (walletInfo != null && !balanceCoins.isEmpty() && balanceCoins.get(0).chain.equals(walletInfo.chainDefault)) {
                        return;
                    }
                    data = new ArrayList<>();
                }

                // Sorted by price times amount, highest first, before the total and both lists are
                // built from it.
                data = sortCoinsByValue(data);

                totalBalance = BalanceUtils.value(data);
                updatePriceDisplay();

                // Both lists are cleared and rebuilt from the same sorted data so they never mix
                // coins from two responses.
                balanceCoins.clear();
                displayedCoins.clear();
                balanceCoins.addAll(data);

                displayedCoins.addAll(BalanceUtils.filterBalance(data));

                // Once the user has opened token search, hide_more_token_tips stays true and the
                // badge is hidden for good.
                if (walletInfo != null && walletInfo.hide_more_token_tips) {
                    tokenAddCountText.setVisibility(View.GONE);
                } else {
                    // The badge shows the size of
                    // BalanceUtils.filterUnselectedBalanceWithoutZero(data) and hides at 0; for
                    // example 3 such tokens show "3".
                    int unshownCount = BalanceUtils.filterUnselectedBalanceWithoutZero(data).size();
                    tokenAddCountText.setText(String.valueOf(unshownCount));
                    tokenAddCountText.setVisibility(unshownCount <= 0 ? View.GONE : View.VISIBLE);
                }

                // Replaces displayedCoins with the thresholded list and re-sets the search text,
                // which makes the TextWatcher push the list into balanceAdapter.
                applySmallAssetFilter();

                // NEAR 特殊处理
                if (walletInfo != null && WalletConfig.isNearWallet(walletInfo.getChainDefault())) {
                    // NEAR wallets refine displayedCoins through NearWalletHelper and then call
                    // onBalanceRefreshed; all other chains go through loadWeb3Balances, which
                    // itself returns early for unsupported chains.
                    NearWalletHelper.queryBalance(
                            activity, walletInfo.address, displayedCoins, () -> onBalanceRefreshed()
                    );
                } else {
                    loadWeb3Balances();
                }
                // Runs after the skeleton was hidden, so the empty view can appear for an empty
                // token list.
                updateEmptyView();
            }
        });
    }

    /**
     * Loads the DeFi protocols for the current wallet address and chain and shows them through
     * defiAdapter; without a wallet it only stops the spinner.
     */
    private void loadDefiList() {
        if (walletInfo == null) {
            refreshLayout.setRefreshing(false);
            return;
        }

        refreshLayout.setRefreshing(true);
        // chain_id is the wallet's chainDefault as stored, with no id mapping, and the address is
        // inserted without encoding.
        String url = AveHttpConstant.debankUrl + String.format("/v1/user/complex_protocol_list?id=%s&chain_id=%s", walletInfo.address, walletInfo.chainDefault);

        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                refreshLayout.setRefreshing(false);

                // Marked loaded only on success; after an error the flag stays as it was.
                tabLoadedFlags.put(R.string.defi, false);

                try {
                    // A body that fastjson cannot parse leaves an empty array instead of the
                    // previous data, so the list shows empty rather than stale.
                    defiArray = JSON.parseArray(resp);
                } catch (Exception ex) {
                    defiArray = new JSONArray();
                }

                // Opens the first protocol's detail panel after every load.
                selectedDefiIndex = 0;
                defiAdapter.notifyDataSetChanged();

                updateEmptyView();
            }

            @Override
            public void onError(int code, String message) {
                // On error the previous defiArray stays in place; only the spinner and empty view
                // are updated.
                refreshLayout.setRefreshing(false);

                updateEmptyView();
            }
        });
    }

    /**
     * Last "address-chain" pair for which the token skeleton was shown; the skeleton reappears
     * only when this changes.
     */
    public String lastTokenKey = "";

    /**
     * Marks the selected tab stale before loading, so it is always reloaded even if its flag was
     * false; this is how tab selection and pull-to-refresh force a fresh load.
     */
    public final void reloadCurrentTab() {
        TabLayout.Tab curTabItem = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        Object curTabTag = curTabItem.getTag();
        if (curTabTag instanceof Integer) {
            int tabKey = (int) curTabTag;
            tabLoadedFlags.put(tabKey, true);
        }

        loadCurrentTab(false);
    }

    /**
     * Dispatches to the loader of the selected tab when its flag is true or forceRefresh is set;
     * otherwise it only stops the refresh spinner, which another path may have started.
     */
    public final void loadCurrentTab(boolean forceRefresh) {
        int tabPosition = tabLayout.getSelectedTabPosition();

        if (tabPosition == findTabPosition(R.string.token)) {
            if ((boolean) tabLoadedFlags.getOrDefault(R.string.token, false) || forceRefresh) {
                // Example: address A on chain bsc gives "A-bsc"; switching to eth gives "A-eth",
                // which differs, so the empty view is hidden and the skeleton shown before the
                // request. A plain pull-to-refresh on the same pair keeps the current rows visible
                // instead.
                String currentTokenKey = AveAppUtils.getWalletAddress(activity) + "-" + AveAppUtils.getWalletChain(activity);
                if (TextUtils.isEmpty(lastTokenKey) || !lastTokenKey.equals(currentTokenKey)) {
                    lastTokenKey = currentTokenKey;
                    emptyListView.setVisibility(View.GONE);
                    skeletonScreen.show();
                }

                requestTokenList();
            } else {
                refreshLayout.setRefreshing(false);
            }
        } else if (tabPosition == findTabPosition(R.string.nft) && !AveWalletUtils.isTronChain(walletInfo)) {
            if ((boolean) tabLoadedFlags.getOrDefault(R.string.nft, false) || forceRefresh) {
                loadNftList();
            } else {
                refreshLayout.setRefreshing(false);
            }
        } else if (tabPosition == findTabPosition(R.string.wallet_recent_text) && AveAppUtils.isWalletConnected(activity)) {
            if ((boolean) tabLoadedFlags.getOrDefault(R.string.wallet_recent_text, false) || forceRefresh) {
                loadRecentHistory(true);
            } else {
                refreshLayout.setRefreshing(false);
            }
        } else if (tabPosition == findTabPosition(R.string.defi) && (boolean) tabLoadedFlags.getOrDefault(R.string.defi, false)) {
            if (!(boolean) tabLoadedFlags.getOrDefault(R.string.defi, false) && !forceRefresh) {
                refreshLayout.setRefreshing(false);
            } else {
                loadDefiList();
            }
        } else if (tabPosition == findTabPosition(R.string.tool)) {
            if ((boolean) tabLoadedFlags.getOrDefault(R.string.tool, false) || forceRefresh) {
                loadToolsList();
            } else {
                refreshLayout.setRefreshing(false);
            }
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Installs a new NFT adapter and marks the NFT tab loaded; the RecyclerView itself is set up
     * once, on first use.
     */
    public final void setNftAdapter(RecyclerView.Adapter adapter) {
        tabLoadedFlags.put(R.string.nft, false);
        if (nftList == null) {
            nftList = rootView.findViewById(R.id.lv_nft_assets);
            // Three-column grid with dp_10 spacing; setItemAnimator(null) turns off item change
            // animations when the adapter is replaced.
            nftList.setLayoutManager(new GridLayoutManager(activity, 3));
            nftList.addItemDecoration(new RecycleGridDivider(activity.getResources().getDimensionPixelSize(R.dimen.dp_10)));
            nftList.setItemAnimator(null);
        }
        nftList.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * Asks WalletNftHelper for the wallet's NFTs; the helper answers through either the
     * DeBank-style or the TON callback, and each builds its own adapter type.
     */
    private void loadNftList() {
        if (walletInfo == null) {
            refreshLayout.setRefreshing(false);
            return;
        }

        refreshLayout.setRefreshing(true);

        WalletNftHelper.INSTANCE.queryNftList(activity, walletInfo.address, walletInfo.chainDefault, new WalletNftHelper.OnResultCallback() {
            @Override
            public void onDeBanKResult(@NonNull List<DebankNftInfo> data, @NonNull String targetChain) {
                refreshLayout.setRefreshing(false);
                if (!targetChain.equalsIgnoreCase(walletInfo.getChainDefault())) {
                    return;
                }
                setNftAdapter(new NftAssetsListAdapter(data));
            }

            @Override
            public void onTonResult(@NonNull List<TonNftItemInfo> data, @NonNull String targetChain) {
                refreshLayout.setRefreshing(false);
                if (!targetChain.equalsIgnoreCase(walletInfo.getChainDefault())) {
                    return;
                }
                setNftAdapter(new TonNftAssetsListAdapter(data));
            }

            @Override
            public void onError(int code, @NonNull String message, String requestedChain) {
                refreshLayout.setRefreshing(false);
                // Errors for an outdated chain are ignored as well; the NFT flag stays set, so the
                // next selection or refresh retries.
                if (!requestedChain.equalsIgnoreCase(walletInfo.getChainDefault())) {
                    return;
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Created in init; it keeps the paging state for recent history, read through getHasMore by
     * the scroll listener.
     */
    public WalletHistoryModel historyModel = null;

    /**
     * Requests recent history with the address and chain saved by refresh() and the current
     * filters. isRefresh true asks for the first page and replaces the list; false asks for the
     * next page, which the adapter adds after the existing items.
     */
    private void loadRecentHistory(boolean isRefresh) {
        emptyListView.setVisibility(View.GONE);
        // Set before the request so the scroll listener does not start another page while this one
        // is pending; each callback clears it.
        recentLoading = true;

        historyModel.requestHistory(
                isRefresh,
                lastWalletAddress,
                lastWalletChain,
                recentFilterKeyword,
                solRecentFilter,
                new WalletHistoryModel.OnRequestCallback() {
                    @Override
                    public void onDeBankResult(@Nullable DeBankHistoryInfo result) {
                        // Only a first-page load marks the recent tab as loaded; further pages
                        // leave the flag alone.
                        if (isRefresh) {
                            tabLoadedFlags.put(R.string.wallet_recent_text, false);
                        }

                        recentLoading = false;
                        refreshLayout.setRefreshing(false);

                        BaseLoadMoreAdapter adapter;
                        // A new adapter is created when none is installed or the installed one is
                        // of another type, for example a Solana adapter left over after switching
                        // to an EVM wallet.
                        if (recentList.getAdapter() == null || !(recentList.getAdapter() instanceof WalletRecentAdapter)) {
                            adapter = new WalletRecentAdapter(result != null ? result.history_list : null);
                            // Multisig wallets get the adapter's web view mode for their chain and
                            // address; an existing adapter is switched on or off below so a reused
                            // one matches the current wallet.
                            if (WalletConfig.isMultiSigWallet(walletInfo)) {
                                ((WalletRecentAdapter) adapter).showWebView(true, walletInfo.chainDefault, walletInfo.address);
                            }
                            recentList.setAdapter(adapter);
                        } else {
                            adapter = (BaseLoadMoreAdapter) recentList.getAdapter();
                            if (adapter instanceof WalletRecentAdapter) {
                                if (WalletConfig.isMultiSigWallet(walletInfo)) {
                                    ((WalletRecentAdapter) adapter).showWebView(true, walletInfo.chainDefault, walletInfo.address);
                                } else {
                                    ((WalletRecentAdapter) adapter).showWebView(false, walletInfo.chainDefault, walletInfo.address);
                                }
                            }

                            // isRefresh is passed through so the adapter can tell a replacement
                            // first page from an appended page.
                            adapter.bindData(result != null ? result.history_list : null, isRefresh);
                        }

                        updateEmptyView();
                    }

                    @Override
                    public void onSolResult(@Nullable List<SolHistoryInfo> result) {
                        if (isRefresh) {
                            tabLoadedFlags.put(R.string.wallet_recent_text, false);
                        }

                        recentLoading = false;
                        refreshLayout.setRefreshing(false);

                        // Solana history uses its own adapter type, replaced under the same rule
                        // as above.
                        if (recentList.getAdapter() == null || !(recentList.getAdapter() instanceof SolWalletRecentAdapter)) {
                            recentList.setAdapter(new SolWalletRecentAdapter(result));
                        } else {
                            BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentList.getAdapter();
                            adapter.bindData(result, isRefresh);
                        }

                        updateEmptyView();
                    }

                    @Override
                    public void onError(int errorCode, @NonNull String message) {
                        refreshLayout.setRefreshing(false);
                        recentLoading = false;

                        // With no adapter yet, an empty one of the kind matching lastWalletChain
                        // is installed so the list can show its empty state; otherwise the current
                        // adapter receives a null page.
                        if (recentList.getAdapter() == null) {
                            if (WalletConfig.isSolWallet(lastWalletChain)) {
                                recentList.setAdapter(new SolWalletRecentAdapter(null));
                            } else {
                                WalletRecentAdapter adapter = new WalletRecentAdapter(null);
                                if (WalletConfig.isMultiSigWallet(walletInfo)) {
                                    adapter.showWebView(true, walletInfo.chainDefault, walletInfo.address);
                                }
                                recentList.setAdapter(adapter);
                            }
                        } else {
                            BaseLoadMoreAdapter adapter = (BaseLoadMoreAdapter) recentList.getAdapter();
                            if (adapter instanceof WalletRecentAdapter) {
                                if (WalletConfig.isMultiSigWallet(walletInfo)) {
                                    ((WalletRecentAdapter) adapter).showWebView(true, walletInfo.chainDefault, walletInfo.address);
                                } else {
                                    ((WalletRecentAdapter) adapter).showWebView(false, walletInfo.chainDefault, walletInfo.address);
                                }
                            }
                            adapter.bindData(null, isRefresh);
                        }

                        updateEmptyView();
                    }
                }
        );
    }

    @Override
    public void init(Bundle savedInstanceState) {
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        // The history model must exist before its initial Solana filter is read on the next line.
        historyModel = new WalletHistoryModel(activity);
        solRecentFilter = historyModel.initSolRecentFilter();
        balanceNumberText = rootView.findViewById(R.id.tv_balance_number);
        balanceNumberText.setOnClickListener(this);
        balanceNumberText.getPaint().setFakeBoldText(true);
        connectedWalletLayout = rootView.findViewById(R.id.rl_me_connected_wallet);
        rootView.findViewById(R.id.iv_edit_wallet_address).setOnClickListener(this);
        toConnectWalletLayout = rootView.findViewById(R.id.rl_me_to_connect_wallet);
        topLabelLayout = rootView.findViewById(R.id.ll_me_top_label);
        toConnectWalletLayout.setOnClickListener(this);
        chainSearchEdit = rootView.findViewById(R.id.edt_chain_search);
        searchDeleteIcon = rootView.findViewById(R.id.iv_search_input_delete);
        switchChainLayout = rootView.findViewById(R.id.ll_switch_wallet_chain);
        switchChainLayout.setOnClickListener(this);
        chainIcon = rootView.findViewById(R.id.iv_wallet_chain_icon);
        chainNameText = rootView.findViewById(R.id.tv_wallet_chain_name);

        tronResourceLayout = rootView.findViewById(R.id.vg_tron_energy_bandwidth);
        energyValueText = tronResourceLayout.findViewById(R.id.tv_energy_value);
        energyProgress = tronResourceLayout.findViewById(R.id.pb_energy_rate);
        bandwidthValueText = tronResourceLayout.findViewById(R.id.tv_bandwidth_value);
        bandwidthProgress = tronResourceLayout.findViewById(R.id.pb_bandwidth_rate);

        chainSpeedLayout = rootView.findViewById(R.id.ll_wallet_chain_speed);
        walletFlagIcon = rootView.findViewById(R.id.iv_wallet_flag);

        // Opens the node detail page for the current chain; nothing happens without a wallet.
        chainSpeedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (walletInfo == null) {
                    return;
                }
                CustomChainInfo coinInfo = AveAppUtils.chainNameToChainInfo(walletInfo.getChainDefault());
                Intent intent = new Intent(activity, CoinNodeDetailActivity.class);
                intent.putExtra("coin_info", coinInfo);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.v_me_wallet_scan).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_receive).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_transfer).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_bridge).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_invite_reward).setOnClickListener(this);

        walletAddressText = rootView.findViewById(R.id.tv_wallet_address);
        walletNameText = rootView.findViewById(R.id.tv_wallet_name);
        ViewGroup walletNameLayout = rootView.findViewById(R.id.ll_wallet_name);
        gasInfoLayout = rootView.findViewById(R.id.ll_wallet_gas_info);
        rootView.findViewById(R.id.iv_copy_wallet_address).setOnClickListener(this);
        walletNameLayout.setOnClickListener(this);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connected wallet pull-to-refresh stops at once; otherwise gas, node
                // speed and cross-chain balances reload along with the selected tab.
                if (!AveAppUtils.isWalletConnected(activity)) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                loadGasMarket();
                checkChainNodeSpeed();
                loadCocBalances();

                reloadCurrentTab();
            }
        });

        switchBtcAddressText = rootView.findViewById(R.id.tv_switch_btc_address);
        // defi列表
        defiList = rootView.findViewById(R.id.lv_defi_assets);
        defiList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        defiList.setItemAnimator(null);
        defiAdapter = new DefiAssetsListAdapter();
        defiList.setAdapter(defiAdapter);

        gasInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showWalletGasDialog(activity, gasList);
            }
        });

        AppBarLayout appbar = rootView.findViewById(R.id.layout_app_bar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar reports 0 when fully expanded and negative values while collapsing,
                // so pull-to-refresh works only at the top. Example: an offset of -40 disables
                // refresh and, being below -10, fades the bottom tips out.
                refreshLayout.setEnabled(verticalOffset >= 0);

                if (verticalOffset < -10) {
                    fadeOutBottomTips();
                } else {
                    fadeInBottomTips();
                }
            }
        });

        recentFilterIcon = rootView.findViewById(R.id.v_recent_filter);
        recentFilterIcon.setOnClickListener(this);

        recentList = rootView.findViewById(R.id.rv_recent);
        tokenAddView = rootView.findViewById(R.id.v_token_add);
        tokenAddCountText = rootView.findViewById(R.id.tv_token_add_count);
        tokenAddView.setOnClickListener(this);
        smallAssetsView = rootView.findViewById(R.id.view_small_assets);
        hideSmallAssetsText = rootView.findViewById(R.id.cb_hide_small_assets);
        boolean isSwitchOn = SharedPreferenceUtils.getInstance(activity).getBoolean(
                "key_small_asset_filter_sw"
        );
        // totalBalance is still 0 here, so the switch starts unselected; applySmallAssetFilter
        // sets its real state once balances arrive.
        hideSmallAssetsText.setSelected(isSwitchOn && totalBalance > 0);
        hideSmallAssetsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog is confirmed, applySmallAssetFilter reads the switch and
                // threshold preferences again and rebuilds the displayed list.
                AveDialogUtils.showHideSmallAssetsDialog(activity, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        applySmallAssetFilter();
                    }
                });
            }
        });
        rootView.findViewById(R.id.iv_small_assets_tips).setOnClickListener(this);

        multiSignKeysText = rootView.findViewById(R.id.tv_multisign_keys);
        multiSignKeysText.setOnClickListener(this);
        pendingTxLayout = rootView.findViewById(R.id.ll_pending_tx);
        pendingTxClearIcon = rootView.findViewById(R.id.iv_pending_tx_tip_clear);
        pendingTxText = rootView.findViewById(R.id.tv_pending_tx);
        pendingTxClearIcon.setOnClickListener(this);
        pendingTxText.setOnClickListener(this);

        // balanceAdapter must be created before initSkeletonScreen, which wraps this adapter.
        balanceList = rootView.findViewById(R.id.lv_balance);
        balanceList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        balanceList.setItemAnimator(null);
        balanceAdapter = new BalanceListAdapter();
        balanceList.setAdapter(balanceAdapter);

        emptyText = rootView.findViewById(R.id.tv_empty_text);
        emptyListView = rootView.findViewById(R.id.v_empty_list_view);
        bottomTipsLayout = rootView.findViewById(R.id.ll_bottom_wallet_tips);
        mnemonicBackupTipsLayout = rootView.findViewById(R.id.tv_mnemonic_backup_tips);
        observeTipsLayout = rootView.findViewById(R.id.tv_wallet_observe_tips);
        chainToolsList = rootView.findViewById(R.id.rv_chain_tools);

        // Both calls depend on the views and adapters looked up above, so they must stay after
        // them.
        initSkeletonScreen();
        setupTabs();

        recentList.setLayoutManager(new LinearLayoutManager(activity));
        // Pages the recent list: near the bottom it shows a load-more row and fetches the next
        // page; once everything is loaded and scrolling stops at the bottom it shows a throttled
        // "no more" toast.
        recentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int endVisible = lm.findLastVisibleItemPosition();
                int count = lm.getItemCount();
                int end = count - 1;

                // 开始加载更多
                if (endVisible == end && !recentLoading && count < maxRecentCount && historyModel.getHasMore()) {
                    if (count > 0) {
                        // The footer is added through post, which moves the adapter change out of
                        // the scroll callback, where RecyclerView does not allow data changes.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (recentList.getAdapter() == null) {
                                    return;
                                }

                                if (recentList.getAdapter() instanceof BaseLoadMoreAdapter) {
                                    ((BaseLoadMoreAdapter) recentList.getAdapter()).addLoadMoreData();
                                }
                            }
                        });
                    }

                    // The last visible position is read again, and the page is requested only if
                    // the last item is still on screen.
                    int endVisible2 = lm.findLastVisibleItemPosition();
                    if (endVisible2 == end) {
                        loadRecentHistory(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recentList.getAdapter() == null) {
                    return;
                }

                // The toast logic runs only once scrolling has come to rest.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int endVisible = lm.findLastVisibleItemPosition();
                int count = lm.getItemCount();
                long curTime = System.currentTimeMillis();
                long timeDiff = curTime - lastNoMoreToastTime;

                // Reached when the cap is hit or the model reports no further pages; the toast
                // needs the last item visible and a non-empty adapter.
                if (count >= maxRecentCount || !historyModel.getHasMore()) {
                    int end = count - 1;
                    // 数据已全部加载，滚到底部时提示没有更多
                    if (endVisible == end && !((BaseLoadMoreAdapter) recentList.getAdapter()).isEmptyData() && timeDiff > 8000L) {
                        Toast.makeText(activity, getString(R.string.no_more_date_text), Toast.LENGTH_SHORT).show();
                        lastNoMoreToastTime = curTime;
                    }
                }
            }
        });

        chainSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-insensitive substring match on the symbol against displayedCoins; for
                // example "eth" matches both ETH and WETH. The filtered list goes to the adapter,
                // and displayedCoins itself is left unchanged.
                String key = chainSearchEdit.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    // An empty query restores the whole displayed list; applySmallAssetFilter
                    // relies on this path by re-setting the text.
                    balanceAdapter.setData(displayedCoins);
                    searchDeleteIcon.setVisibility(View.GONE);
                } else {
                    searchDeleteIcon.setVisibility(View.VISIBLE);
                    List<CoinInfo> list = displayedCoins.stream().filter(coinInfo -> coinInfo.symbol.toLowerCase().contains(key.toLowerCase())).collect(Collectors.toList());
                    balanceAdapter.setData(list);
                }
                updateEmptyView();
            }
        });
        searchDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through afterTextChanged above, which restores the full
                // list and hides this icon.
                chainSearchEdit.setText("");
            }
        });

        // Sets the action icons for the initial wallet, resumes a saved WalletConnect session if
        // one exists, and uploads locally stored custom chains.
        refreshActionIcons();
        checkWalletConnectReconnect();
        uploadLocalChains();
    }

    /**
     * For multisig wallets, counts the stored pending transactions from this address, fills the
     * banner text and the m/n signer label; for other wallets hides both.
     */
    public final void updatePendingTxUi() {
        boolean key_pending_tx_no_tip = SharedPreferenceUtils.getInstance(activity).getBoolean("key_pending_tx_no_tip");
        if (WalletConfig.isMultiSigWallet(walletInfo)) {
            pendingTxCount = AveDexApplication.instance
                    .getDaoSession()
                    .getMultiSigTxInfoDao()
                    .queryBuilder()
                    .where(MultiSigTxInfoDao.Properties.FromAddress.eq(walletInfo.address))
                    .count();

            // The string resource receives a color value and the count and is rendered as HTML, so
            // the count can be colored inside the sentence.
            String pendingTxTip = String.format(getString(R.string.wallet_multisig_pending_tx_text), "#3F80F7", pendingTxCount);
            pendingTxText.setText(Html.fromHtml(pendingTxTip));
            pendingTxLayout.setVisibility(tabLayout.getSelectedTabPosition() == findTabPosition(R.string.wallet_recent_text) && pendingTxCount > 0 && !key_pending_tx_no_tip ? View.VISIBLE : View.GONE);
            multiSignKeysText.setVisibility(View.VISIBLE);
            // Shows the required and total signer counts from the wallet's multisig script, for
            // example "2/3".
            multiSignKeysText.setText(BtcAccountUtils.INSTANCE.getMinSigNumber(walletInfo.multiSigScript) + "/" + BtcAccountUtils.INSTANCE.getMaxSigNumber(walletInfo.multiSigScript));
        } else {
            pendingTxLayout.setVisibility(View.GONE);
            multiSignKeysText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the multisig transfer hint once at most: only for multisig wallets with at least one
     * stored pending transaction, after which a persisted flag prevents it from appearing again.
     */
    public final void showMultiSigTransferTip() {
        if (!WalletConfig.isMultiSigWallet(walletInfo)) {
            return;
        }

        boolean isTip = SharedPreferenceUtils.getInstance(activity).getBoolean(
                "key_multisign_transfer_tip"
        );
        if (isTip) {
            return;
        }

        long count = AveDexApplication.instance
                .getDaoSession()
                .getMultiSigTxInfoDao()
                .queryBuilder()
                .where(MultiSigTxInfoDao.Properties.FromAddress.eq(walletInfo.address))
                .count();

        if (count == 0) {
            return;
        }

        // 显示提示
        MultiSigDialogUtils.showTransferTipsDialog(activity, walletInfo.address);
        SharedPreferenceUtils.getInstance(activity).saveBoolean(
                "key_multisign_transfer_tip", true
        );
    }

    /**
     * Opens the chain switch dialog and returns its adapter. Bot wallets get only their supported
     * chains; for others the list argument is null. loadFavChains later fills the adapter through
     * walletChainAdapter, which showChainSwitcher assigns from this method's return value.
     */
    public final WalletChainAdapter createChainSwitcherAdapter() {
        ArrayList<CustomChainInfo> list = null;
        if (WalletConfig.isBotWallet(walletInfo)) {
            list = AveWalletUtils.generateWalletSupportedChainList(getContext(), walletInfo);
        }

        WalletChainAdapter adapter = AveDialogUtils.switchWalletChainDialog(
                activity, true, null, list,
                walletInfo.getChainDefault(), walletInfo, new AveDialogUtils.OnSwitchWalletChainListener() {
                    @Override
                    public void onSwitch(String chain) {
                        // After a switch the whole screen is refreshed and the follow page is told
                        // to refresh through the event bus.
                        refresh();
                        AveEventBus.INSTANCE.get("event_follow_page_refresh").post(Unit.INSTANCE);
                    }
                }
        );

        loadFavChains();
        return adapter;
    }

    /**
     * Anything below 1e-20 counts as zero, so tiny leftover totals are removed from the
     * cross-chain strip as well.
     */
    public static boolean isZeroBalance(COCBalanceInfo data) {
        return data.total < 1e-20;
    }

    /**
     * Sorts by price times amount, highest first. Example: A with price 2 and amount 10 (value 20)
     * and B with price 5 and amount 1 (value 5) give Double.compare(5, 20) < 0, so A comes first.
     */
    public static int compareByValue(CoinInfo o1, CoinInfo o2) {
        double value1 = o1.price * o1.amount;
        double value2 = o2.price * o2.amount;
        return Double.compare(value2, value1);
    }

    /**
     * Returns a new sorted list and leaves the input untouched; null is returned as is.
     */
    public final List sortCoinsByValue(List coins) {
        if (coins == null) {
            return coins;
        }

        return (List) coins.stream().sorted((o1, o2) -> compareByValue((CoinInfo) o1, (CoinInfo) o2)).collect(Collectors.toList());
    }

    /**
     * Cross-chain balances after filtering, sorted by total, highest first; refreshCocLists splits
     * them into the two horizontal lists.
     */
    public ArrayList<COCBalanceInfo> cocBalances = new ArrayList<>();
    public COCBalanceAdapter cocAdapterPrimary = new COCBalanceAdapter();
    public HorizontalRecyclerview cocListPrimary;
    public HorizontalRecyclerview cocListSecondary;
    public COCBalanceAdapter cocAdapterSecondary = new COCBalanceAdapter();
    public final ArrayList<COCBalanceInfo> cocPrimaryItems = new ArrayList<>();
    public final ArrayList<COCBalanceInfo> cocSecondaryItems = new ArrayList<>();
    /**
     * 0 shows a single row ending with a "more" item; 1 shows the first six items in the first row
     * and the rest in a second row.
     */
    public int cocDisplayMode = 0;
    public final ArrayList<CustomChainInfo> favChains = new ArrayList<>();
    /**
     * Both listeners are kept in fields so the same instances can be moved between the two
     * adapters by setCocDisplayMode.
     */
    public final COCBalanceAdapter.OnDisplayModeChangedListener displayModeListener = (newMode) -> setCocDisplayMode(newMode);
    public final COCBalanceAdapter.OnConcernedChainClickedListener concernedChainListener = (chain) -> switchWalletChain2(chain);

    /**
     * Splits cocBalances between the two rows. Example with 9 entries: mode 0 puts 5 entries and a
     * "more" item for the other 4 in the first row and entries 5 to 8 plus a trailing item in the
     * second; mode 1 puts 6 entries in the first row and entries 6 to 8 plus the trailing item in
     * the second. With 6 or fewer, everything goes in the first row and the second is hidden.
     */
    public final void refreshCocLists() {
        cocPrimaryItems.clear();
        cocSecondaryItems.clear();

        int size = cocBalances.size();
        int takeTop = 6;
        if (size <= takeTop) {
            cocListSecondary.setVisibility(View.GONE);
            cocPrimaryItems.addAll(cocBalances);
        } else {
            // In mode 0 one slot of the six is given to the "more" item, so only five balances
            // fit.
            if (cocDisplayMode == 0) {
                takeTop = 5;
            }

            cocPrimaryItems.addAll(cocBalances.subList(0, takeTop));

            // show more
            if (cocDisplayMode == 0) {
                // The last constructor argument carries the number of balances left out of the
                // first row.
                cocPrimaryItems.add(new COCBalanceInfo("", 0.0d, "", size - takeTop));
            }

            cocSecondaryItems.addAll(cocBalances.subList(takeTop, cocBalances.size()));

            // placeholder
            cocSecondaryItems.add(new COCBalanceInfo("", 0.0d, "", 0));
        }

        // 只有当前链时不显示
        if (cocPrimaryItems.size() == 1) {
            // A first row with a single balance is cleared when that balance belongs to the
            // wallet's current chain; element 1 of the split user_id is taken as the chain name.
            String chainName = AveStringUtils.splitTokenAndChainFromTail(cocPrimaryItems.get(0).user_id, "-")[1];
            String walletChain = AveAppUtils.getWalletChain(activity);
            if (!TextUtils.isEmpty(chainName) && !TextUtils.isEmpty(walletChain) && chainName.equals(walletChain)) {
                cocPrimaryItems.clear();
            }
        }

        // The click listener is set on both adapters every time, so either row can switch the
        // wallet to the tapped chain.
        cocAdapterPrimary.bindList(cocPrimaryItems);
        cocAdapterSecondary.bindList(cocSecondaryItems);
        cocAdapterPrimary.setConcernedChainClickListener(concernedChainListener);
        cocAdapterSecondary.setConcernedChainClickListener(concernedChainListener);
    }

    /**
     * Rebuilds the rows for the new mode and moves the mode listener to the row that holds the
     * toggle: the first row in mode 0, the second in mode 1. The second row is shown only in mode
     * 1.
     */
    public final void setCocDisplayMode(int mode) {
        cocDisplayMode = mode;

        refreshCocLists();

        if (cocDisplayMode == 1) {
            cocAdapterPrimary.setOnDisplayModeChangedListener(null);
            cocAdapterSecondary.setOnDisplayModeChangedListener(displayModeListener);
        } else if (cocDisplayMode == 0) {
            cocAdapterPrimary.setOnDisplayModeChangedListener(displayModeListener);
            cocAdapterSecondary.setOnDisplayModeChangedListener(null);
        }

        int visible = cocDisplayMode == 1 ? View.VISIBLE : View.GONE;
        cocListSecondary.setVisibility(visible);
    }

    /**
     * Nothing happens without a wallet; the returned adapter is kept so the favourite-chain
     * callback can fill it.
     */
    public final void showChainSwitcher() {
        if (walletInfo == null) {
            return;
        }
        walletChainAdapter = createChainSwitcherAdapter();
    }

    /**
     * Posts one custom chain description; the result is only logged and nothing else depends on
     * it.
     */
    public final void uploadCustomChain(HashMap map) {
        OkHttpClientManager.getInstance().requestByPost(activity, "/v1/chains/customized/add", map, new HttpResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.d("wallet_home", "钱包首页向后端提交已有的自定义网络信息结果：成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.d("wallet_home", "钱包首页向后端提交已有的自定义网络信息结果：失败 " + message);
            }
        });
    }

    /**
     * Sends every locally stored custom chain to the server, one request each. The symbol is
     * wmainName, or mainName when wmainName is empty.
     */
    public final void uploadLocalChains() {
        if (AveCacheData.parentWallets.size() > 0) {
            for (StorageChainInfo chainInfo : AveCacheData.parentWallets) {
                HashMap body = new HashMap();
                body.put("chain_id", chainInfo.chainId);
                body.put("chain_name", chainInfo.netName);
                body.put("symbol", TextUtils.isEmpty(chainInfo.wmainName) ? chainInfo.mainName : chainInfo.wmainName);
                body.put("rpc_url", chainInfo.rpcUrl);
                body.put("block_explore_url", chainInfo.blockExplorerUrl);
                uploadCustomChain(body);
            }
        }
    }

    /**
     * Loads favourite chains for the switch dialog; bot wallets return at once because their list
     * was given directly.
     */
    private void loadFavChains() {
        if (WalletConfig.isBotWallet(walletInfo)) {
            return;
        }

        boolean isEvmChain = AveAppUtils.isEvmConfigChain(walletInfo.chainDefault);
        boolean isLocalWallet = !TextUtils.isEmpty(walletInfo.mnemonic);
        OkHttpClientManager.getInstance().requestByGet(activity, "/v1/chains/fav", new HttpResponseCallback<ArrayList<CustomChainInfo>>() {
            @Override
            public void onSuccess(ArrayList<CustomChainInfo> chainList) {
                ArrayList<CustomChainInfo> curFavChains = new ArrayList<>();
                ArrayList<CustomChainInfo> availableWalletChains = AveWalletUtils.generateWalletSupportedChainList(getContext(), walletInfo);
                // An empty server list is replaced by the wallet's supported chains, and that list
                // is also sent back as favourites; non-local wallets on a non-EVM chain always use
                // the supported chains; otherwise the server list is used.
                if (chainList.size() == 0) {
                    curFavChains.addAll(availableWalletChains);
                    AveWalletUtils.postFavouriteChains(getContext(), availableWalletChains);
                } else if (!isLocalWallet && !isEvmChain) {
                    curFavChains.addAll(availableWalletChains);
                } else {
                    curFavChains.addAll(chainList);
                }

                favChains.clear();
                favChains.addAll(curFavChains);

                // 去掉不支持的链
                favChains.removeIf((coin) -> !AveAppUtils.isEvmConfigChain(coin.net_name) && !WalletConfig.isSupportNonEvmChain(coin.net_name));

                // Writes into the adapter kept by showChainSwitcher, so this callback needs
                // walletChainAdapter to be assigned already.
                walletChainAdapter.setData(favChains);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public DefiAssetsListAdapter defiAdapter = null;

    /**
     * DeFi list where each row is one protocol with its total USD value and a detail panel that
     * opens when the row is tapped.
     */
    public class DefiAssetsListAdapter extends RecyclerView.Adapter<DefiAssetsListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_my_balance_defi_list, parent, false
            );
            return new ViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a closed row opens it and closes any other; tapping the open row
                    // closes it (index -1). The whole list is rebound so the old row closes too.
                    if (selectedDefiIndex != position) {
                        selectedDefiIndex = position;
                    } else {
                        selectedDefiIndex = -1;
                    }
                    notifyDataSetChanged();
                }
            });

            // The section header appears only above the first protocol.
            holder.headerLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            JSONObject protocol = defiArray.getJSONObject(position);
            AveImageUtils.loadImage(activity, protocol.getString("logo_url"), false, holder.logoView,
                    RequestOptions.bitmapTransform(new CircleCrop()));
            holder.nameText.setText(protocol.getString("name"));

            JSONArray balances = protocol.getJSONArray("portfolio_item_list");
            holder.detailLayout.setVisibility(selectedDefiIndex == position ? View.VISIBLE : View.GONE);
            // Rows are recycled, so the detail panel is emptied before its items are added again;
            // otherwise items from another protocol would remain.
            holder.detailLayout.removeAllViews();

            double totalBalance = 0;
            for (int i = 0; i < balances.size(); i++) {
                JSONObject balance = balances.getJSONObject(i);
                JSONObject stats = balance.getJSONObject("stats");
                // The row total is the sum of stats.asset_usd_value over all portfolio items; for
                // example 120.5 and 30 give 150.5.
                totalBalance += stats.getDoubleValue("asset_usd_value");
                if (balance.containsKey("detail")) {
                    JSONObject detail = balance.getJSONObject("detail");
                    if (detail.containsKey("supply_token_list")) {
                        JSONArray tokenList = detail.getJSONArray("supply_token_list");
                        String name = balance.getString("name");
                        // Items named "Liquidity Pool" are drawn as one pair row using the first
                        // two supplied tokens; any other item gets one row per supplied token.
                        if ("Liquidity Pool".equals(name)) {
                            View detailItem = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_pools, null);
                            JSONObject poolToken1 = tokenList.getJSONObject(0);
                            JSONObject poolToken2 = tokenList.getJSONObject(1);
                            AveImageUtils.loadImage(activity, poolToken1.getString("logo_url"), false,
                                    (ImageView)detailItem.findViewById(R.id.iv_token_logo_1),
                                    RequestOptions.bitmapTransform(new CircleCrop()));
                            AveImageUtils.loadImage(activity, poolToken2.getString("logo_url"), false,
                                    (ImageView)detailItem.findViewById(R.id.iv_token_logo_2),
                                    RequestOptions.bitmapTransform(new CircleCrop()));
                            ((TextView)detailItem.findViewById(R.id.tv_token_name)).setText(
                                    poolToken1.getString("symbol") + "+" + poolToken2.getString("symbol"));
                            ((TextView)detailItem.findViewById(R.id.tv_token_amount_1)).setText(
                                    PriceUtil.formatVol(poolToken1.getDouble("amount")) + " " + poolToken1.getString("symbol"));
                            ((TextView)detailItem.findViewById(R.id.tv_token_amount_2)).setText(
                                    PriceUtil.formatVol(poolToken2.getDouble("amount")) + " " + poolToken2.getString("symbol"));
                            holder.detailLayout.addView(detailItem);
                        } else {
                            for (int j = 0; j < tokenList.size(); j++) {
                                JSONObject token = tokenList.getJSONObject(j);
                                View detailItem = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_rewards, null);
                                AveImageUtils.loadImage(activity, token.getString("logo_url"), false,
                                        (ImageView)detailItem.findViewById(R.id.iv_token_logo),
                                        RequestOptions.bitmapTransform(new CircleCrop()));
                                ((TextView)detailItem.findViewById(R.id.tv_token_name)).setText(token.getString("symbol"));
                                ((TextView)detailItem.findViewById(R.id.tv_token_amount)).setText(
                                        PriceUtil.formatVol(token.getDouble("amount")) + " " + token.getString("symbol"));
                                holder.detailLayout.addView(detailItem);
                            }
                        }
                    }
                }
            }
            // Tapping an open detail panel opens the protocol's site as a dapp page.
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.openDAppPage(activity, protocol.getString("site_url"), protocol.getString("name"), protocol.getString("logo_url"));
                }
            });
            holder.balanceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalBalance));
        }

        @Override
        public int getItemCount() {
            // Returns 0 when defiArray is null.
            return defiArray != null ? defiArray.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View headerLabel;
            public ImageView logoView;
            public TextView nameText;
            public TextView balanceText;
            public LinearLayout detailLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                headerLabel = itemView.findViewById(R.id.v_header_label);
                logoView = itemView.findViewById(R.id.iv_defi_logo);
                nameText = itemView.findViewById(R.id.tv_defi_name);
                balanceText = itemView.findViewById(R.id.tv_defi_balance);
                detailLayout = itemView.findViewById(R.id.ll_defi_detail);
            }
        }
    }

    /**
     * Refreshes balances of the first 100 tokens from chain RPC in batches, for EVM and Tron
     * wallets only; nothing happens when the chain entry is marked correct_balance == 1.
     */
    public final void loadWeb3Balances() {
        if (walletInfo == null || balanceCoins.isEmpty()) {
            return;
        }

        if (!AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault()) && !WalletConfig.isTronWallet(walletInfo.getChainDefault())) {
            return;
        }

        boolean isChainNodeSpeedTestCorrect = false;
        for (CustomChainInfo chainInfo : AppConstant.entries) {
            if (chainInfo.net_name.equalsIgnoreCase(walletInfo.getChainDefault())
                    && chainInfo.correct_balance == 1) {
                isChainNodeSpeedTestCorrect = true;
                break;
            }
        }

        if (isChainNodeSpeedTestCorrect) {
            return;
        }

        // Only the first 100 coins are queried; with 230 coins, size is 100 and the coin at index
        // 99 becomes lastQueriedCoin.
        int total = balanceCoins.size();
        int batchSize = 100;
        int size = Math.min(total, 100);
        final CoinInfo lastQueriedCoin = balanceCoins.get(size - 1);
        // A parsed RPC URL containing "{t}" keeps the batch size at 100 on EVM chains; any other
        // EVM RPC gets batches of 5, and Tron gets one batch covering all the coins.
        boolean isAveRpcNode = AveAppUtils.parseRpcUrl(walletInfo.getChainDefault()).contains("{t}");
        AveLogUtils.printInfo("ERC2.0 isAveRpcNode: " + isAveRpcNode + ", size: " + size);
        if (AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault())) {
            if (!isAveRpcNode) {
                batchSize = 5;
            }
        } else {
            batchSize = size;
        }
        int start = 0;
        // Example with size 100 and batch 5: ranges are 0-5, 5-10, ..., 95-100, that is 20
        // requests; with batch 100 a single request covers 0-100.
        int end = Math.min(batchSize, size);
        while (true) {
            AveLogUtils.printInfo("ERC2.0 start: " + start + ", end: " + end);
            BalanceUtils.batchRequestWeb3Balances(activity, walletInfo.getChainDefault(), walletInfo.getAddress(), balanceCoins.subList(start, end), new BalanceUtils.IBatchBalanceCallback() {
                @Override
                public void onResult(String address, String chainDefault, List<CoinInfo> coinInfoList, boolean isCallback) {
                    // Drops results for another wallet or chain, empty results, and results
                    // arriving after the list was cleared.
                    if (walletInfo == null
                            || !walletInfo.address.equals(address) || !walletInfo.chainDefault.equals(chainDefault)
                            || coinInfoList.isEmpty() || balanceCoins.isEmpty()) {
                        return;
                    }

                    if (isCallback) {
                        balanceBatchRunning = true;
                    }

                    // Only the batch whose last coin matches the last queried coin counts as the
                    // final one. Earlier batches return here without updating the total.
                    if (!coinInfoList.get(coinInfoList.size() - 1).token.equals(lastQueriedCoin.token)) {
                        return;
                    }

                    // 最后一批结果已返回
                    balanceBatchRunning = false;

                    // Only the batch ending with lastQueriedCoin recomputes the total and
                    // re-applies the filter, so the header is updated once per run.
                    totalBalance = BalanceUtils.value(balanceCoins);
                    updatePriceDisplay();

                    applySmallAssetFilter();
                }
            });

            int nextEnd;
            // Once end has reached size, nextEnd becomes size + 1, which ends the loop below;
            // otherwise the next range extends by at most batchSize, for example from end 95 with
            // size 100 to 100.
            if (size == end) {
                nextEnd = end + 1;
            } else {
                nextEnd = Math.min(batchSize, size - end) + end;
            }

            // The loop also stops sending further batches while the refresh spinner is showing.
            if (nextEnd >= size + 1 || refreshLayout.isRefreshing()) {
                return;
            }

            start = end;
            end = nextEnd;
        }
    }

    /**
     * Fetches gas prices for the current chain, stores them in gasList and in
     * AveCacheData.gasMarkets under the chain name, and redraws the gas row; on error the row is
     * hidden.
     */
    public final void loadGasMarket() {
        if (!AveAppUtils.isWalletConnected(activity)) {
            return;
        }
        String url = AveHttpConstant.debankUrl + String.format("/v1/wallet/gas_market?chain_id=%s", AveAppUtils.parseDebankChainId(walletInfo.chainDefault));
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<List<WalletGasInfo>>() {
            @Override
            public void onSuccess(List<WalletGasInfo> list) {
                refreshLayout.setRefreshing(false);
                gasList = list;
                AveCacheData.gasMarkets.put(walletInfo.chainDefault, list);
                updateGasDisplay();
            }

            @Override
            public void onError(int code, String message) {
                gasInfoLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Always exactly one row, holding a three-column GridView of toolbarInfos.
     */
    public class ChainToolsRecycleViewAdapter extends RecyclerView.Adapter<ChainToolsRecycleViewAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chain_tools_container, parent, false);
            return new ViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A new grid adapter is made on each bind, so the grid always reflects the current
            // toolbarInfos.
            BaseAdapter walletToolbarAdapter = new WalletToolbarAdapter();
            holder.toolsGrid.setAdapter(walletToolbarAdapter);
            holder.toolsGrid.setNumColumns(3);
            walletToolbarAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public GridView toolsGrid;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                toolsGrid = itemView.findViewById(R.id.gv_chain_tools);
            }
        }
    }

    /**
     * A new adapter is installed after every successful tool load.
     */
    public final void setupChainTools() {
        chainToolsList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        chainToolsList.setAdapter(new ChainToolsRecycleViewAdapter());
    }

    /**
     * Loads the tool list from the server, filters it for the current chain and shows it; nothing
     * happens without a connected wallet.
     */
    public final void loadToolsList() {
        if (!AveAppUtils.isWalletConnected(activity)) {
            return;
        }

        refreshLayout.setRefreshing(true);
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/settings/tools", new HttpResponseCallback<ArrayList<WalletToolbarInfo>>() {
            @Override
            public void onSuccess(ArrayList<WalletToolbarInfo> infos) {
                refreshLayout.setRefreshing(false);

                tabLoadedFlags.put(R.string.tool, false);

                // A null body leaves the previous tools in place but still marks the tab as
                // loaded.
                if (infos != null) {
                    toolbarInfos.clear();
                    toolbarInfos.addAll(infos);
                    filterToolbarInfos();
                    setupChainTools();
                }

                updateEmptyView();
            }

            @Override
            public void onError(int code, String message) {
                refreshLayout.setRefreshing(false);
                updateEmptyView();
            }
        });
    }

    /**
     * Removes tools that do not apply to the current chain by matching their localized names with
     * string resources: batch authorize outside bsc, eth and fsc; red pocket outside bsc; buy gas
     * outside isInNftChainList; energy and bandwidth outside Tron; EVM mint outside EVM chains.
     */
    public final void filterToolbarInfos() {
        if (toolbarInfos == null || toolbarInfos.size() <= 0) {
            return;
        }

        boolean isEnglish = AveAppUtils.isEnglishConfig(activity);
        boolean isInNftChainList = isInNftChainList();

        if (!isInTokenChainList()) {
            removeToolbarItem(R.string.batch_authorize, isEnglish);
        }

        if (!"bsc".equals(walletInfo.getChainDefault())) {
            removeToolbarItem(R.string.red_pocket, isEnglish);
        }

        if (!isInNftChainList) {
            removeToolbarItem(R.string.buy_gas, isEnglish);
        }

        if (!AveWalletUtils.isTronChain(walletInfo)) {
            removeToolbarItem(R.string.energy_bandwidth, isEnglish);
        }

        if (!AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault())) {
            removeToolbarItem(R.string.wallet_tools_evm_mint, isEnglish);
        }
    }

    /**
     * true only for a connected wallet on bsc, eth or fsc (exact, case-sensitive match).
     */
    public final boolean isInTokenChainList() {
        if (AveAppUtils.isWalletConnected(activity)) {
            List<String> chains = new ArrayList<>();
            chains.addAll(Arrays.asList(
                    "bsc", "eth", "fsc"
            ));

            for (String chain : chains) {
                if (walletInfo.chainDefault.equals(chain)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * true only for a connected wallet on one of the six listed chains; filterToolbarInfos uses it
     * to decide whether the buy-gas tool stays.
     */
    public final boolean isInNftChainList() {
        if (AveAppUtils.isWalletConnected(activity)) {
            List<String> chains = new ArrayList<>();
            chains.addAll(Arrays.asList(
                    "bsc", "oec", "polygon", "arbitrum", "optimism", "core"
            ));

            for (String chain : chains) {
                if (walletInfo.chainDefault.equals(chain)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * The DeFi tab exists only for bsc and eth, compared case-insensitively.
     */
    public final boolean isInDefiChainList() {
        return walletInfo != null
                && ("bsc".equalsIgnoreCase(walletInfo.getChainDefault())
                || "eth".equalsIgnoreCase(walletInfo.getChainDefault())
        );
    }

    /**
     * Matches on name_en or name depending on the language setting and removes only the first
     * match; nothing happens when no tool has that name.
     */
    public final void removeToolbarItem(int id, boolean isEnglish) {
        int index = -1;
        for (int i = 0; i < toolbarInfos.size(); i++) {
            WalletToolbarInfo info = toolbarInfos.get(i);
            if (getString(id).equals(isEnglish ? info.name_en : info.name)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            toolbarInfos.remove(index);
        }
    }

    /**
     * Shows the "normal" gas level, or the first level when none is called normal; the row hides
     * when no list is available or no wallet is connected.
     */
    public final void updateGasDisplay() {
        if (gasList == null || gasList.isEmpty() || !AveAppUtils.isWalletConnected(activity)) {
            gasInfoLayout.setVisibility(View.GONE);
            return;
        }

        WalletGasInfo gasInfo = (WalletGasInfo) gasList.get(0);
        for (WalletGasInfo curGasInfo : (List<WalletGasInfo>) gasList) {
            if ("normal".equalsIgnoreCase(curGasInfo.level)) {
                gasInfo = curGasInfo;
                break;
            }
        }
        gasInfoLayout.setVisibility(View.VISIBLE);
        ((TextView) gasInfoLayout.findViewById(R.id.tv_wallet_gas_text)).setText(gasInfo.price_show + " " + gasInfo.unit_show);
    }

    /**
     * Fills both bars and labels. Example: 300 of 1200 energy gives 300f/1200*100 = 25 percent and
     * the label "300/1200" with "/1200" greyed; a total of 0 gives 0 percent instead of a division
     * by zero.
     */
    public final void updateTronResource(TronResourceInfo resourceInfo) {
        long energyTotal = resourceInfo.getTotalEnergyData();
        int energyValue = energyTotal > 0 ? (int) ((float) resourceInfo.getAvailableEnergyData() / resourceInfo.getTotalEnergyData() * 100f) : 0;
        energyProgress.setProgress(energyValue);
        String energyText = resourceInfo.getAvailableEnergyData() + "/" + resourceInfo.getTotalEnergyData();
        SpannableString energySpannableText = new SpannableString(energyText);
        int greyIndex = energyText.indexOf("/");
        energySpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_color_tab_light)), greyIndex, energyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        energyValueText.setText(energySpannableText);

        long bandwidthTotal = resourceInfo.getTotalBandwidth();
        int bandwidthValue = bandwidthTotal > 0 ? (int) ((float) resourceInfo.getAvailableBandwidth() / resourceInfo.getTotalBandwidth() * 100f) : 0;
        bandwidthProgress.setProgress(bandwidthValue);
        String bandwidthText = resourceInfo.getAvailableBandwidth() + "/" + resourceInfo.getTotalBandwidth();
        SpannableString bandwidthSpannableText = new SpannableString(bandwidthText);
        bandwidthSpannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_color_tab_light)), bandwidthText.indexOf("/"), bandwidthText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bandwidthValueText.setText(bandwidthSpannableText);
    }

    /**
     * Rebuilds displayedCoins from balanceCoins: after BalanceUtils.filterBalance, and with the
     * switch on and a total above 0, only coins whose value reaches the saved threshold stay.
     * Example: threshold 1.0 drops a coin with price 0.5 and amount 1 and keeps one worth 2.
     */
    private void applySmallAssetFilter() {
        boolean isSwitchOn = SharedPreferenceUtils.getInstance(activity).getBoolean(
                "key_small_asset_filter_sw"
        );
        float minValue = SharedPreferenceUtils.getInstance(activity).getFloat(
                "key_small_asset_filter_value"
        );
        hideSmallAssetsText.setSelected(isSwitchOn && totalBalance > 0);

        displayedCoins.clear();
        ArrayList<CoinInfo> filteredBalance = BalanceUtils.filterBalance(balanceCoins);
        if (hideSmallAssetsText.isSelected()) {
            for (int i = 0; i < filteredBalance.size(); i++) {
                CoinInfo coinInfo = filteredBalance.get(i);
                if (coinInfo.price * coinInfo.amount >= minValue) {
                    displayedCoins.add(coinInfo);
                }
            }
        } else {
            displayedCoins.addAll(filteredBalance);
        }
        // Setting the same text again fires the TextWatcher, which sends displayedCoins, or the
        // current search result, to the adapter; without this step the list would not change.
        String key = chainSearchEdit.getText().toString();
        chainSearchEdit.setText(key);
    }

    /**
     * Loads the wallet's balances on other chains, keeps those the wallet can use, sorts them by
     * total and hands them to initCocLists. An empty response or an error leaves the strip as it
     * was.
     */
    public final void loadCocBalances() {
        if (walletInfo == null) {
            return;
        }

        boolean isEvmConfigChain = AveAppUtils.isEvmConfigChain(walletInfo.chainDefault);
        boolean isLocalWallet = !TextUtils.isEmpty(walletInfo.mnemonic);
        String url = "/v1/chains/fav/balance" + "?user_address=" + walletInfo.address;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<COCBalanceInfo>>() {
            @Override
            public void onSuccess(ArrayList<COCBalanceInfo> response) {
                if (response.size() > 0) {
                    ArrayList<COCBalanceInfo> filterItems = new ArrayList<>();
                    // EVM and local wallets keep every entry; other wallets keep only entries
                    // whose chain suffix matches a supported chain, collected in supported-chain
                    // order before the sort below.
                    if (isEvmConfigChain || isLocalWallet) {
                        filterItems.addAll(response);
                    } else {
                        ArrayList<CustomChainInfo> supportedChains = AveWalletUtils.generateWalletSupportedChainList(getContext(), walletInfo);
                        for (CustomChainInfo chain : supportedChains) {
                            for (COCBalanceInfo balanceInfo : response) {
                                String chainName = AveStringUtils.splitTokenAndChainFromTail(balanceInfo.user_id, "-")[1];
                                if (chain.net_name.equalsIgnoreCase(chainName)) {
                                    filterItems.add(balanceInfo);
                                }
                            }
                        }
                    }

                    cocBalances.clear();
                    cocBalances.addAll(filterItems);
                    cocBalances.sort(new Comparator<COCBalanceInfo>() {
                        @Override
                        public int compare(COCBalanceInfo o1, COCBalanceInfo o2) {
                            return Double.compare(o2.total, o1.total);
                        }
                    });

                    initCocLists();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Binds the two horizontal lists on first use, removes zero balances and, for bot wallets,
     * chains outside the bot's supported set, then shows the strip only when a wallet is connected
     * and something is left.
     */
    public final void initCocLists() {
        if (cocListPrimary == null) {
            cocListPrimary = rootView.findViewById(R.id.rv_coc_list_1);
            cocListPrimary.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            cocListPrimary.setAdapter(cocAdapterPrimary);
        }

        if (cocListSecondary == null) {
            cocListSecondary = rootView.findViewById(R.id.rv_coc_list_2);
            cocListSecondary.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            cocListSecondary.setAdapter(cocAdapterSecondary);
        }

        cocBalances.removeIf(HomeWalletFragment::isZeroBalance);

        if (WalletConfig.isBotWallet(walletInfo)) {
            ArrayList<BotWalletAddress> supportedWallets = BotWalletUtils.getSupportWallets(walletInfo);
            ArrayList<String> supportedChainNames = new ArrayList<>();
            for (BotWalletAddress info : supportedWallets) {
                supportedChainNames.add(info.chain);
            }

            ListIterator<COCBalanceInfo> iterator = cocBalances.listIterator();
            while (iterator.hasNext()) {
                COCBalanceInfo item = iterator.next();
                String[] parts = AveStringUtils.splitTokenAndChainFromTail(item.user_id, "-");
                if (!supportedChainNames.contains(parts[1])) {
                    iterator.remove();
                }
            }
        }

        int count = cocBalances.size();
        if (AveAppUtils.isWalletConnected(activity) && count > 0) {
            rootView.findViewById(R.id.ll_coc_container).setVisibility(View.VISIBLE);
            refreshCocLists();
            // Starting with the mode listener on the first row matches display mode 0.
            cocAdapterPrimary.setOnDisplayModeChangedListener(displayModeListener);
        } else {
            rootView.findViewById(R.id.ll_coc_container).setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter over toolbarInfos; each cell shows a logo and name and opens the tool on tap.
     */
    public class WalletToolbarAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return toolbarInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return toolbarInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chain_tools, parent, false);
            WalletToolbarInfo info = toolbarInfos.get(position);
            ImageView iconIv = view.findViewById(R.id.iv_wallet_tools_icon);
            TextView nameTv = view.findViewById(R.id.tv_wallet_tools_name);

            String iconUrl = AveAppUtils.generateWalletToolbarLogoUrl(info.logo_url);
            AveAppUtils.loadImage(getContext(), iconUrl, iconIv);
            // The label uses the Chinese name only under a Chinese locale, while
            // onToolbarItemClick chooses by isEnglishConfig.
            nameTv.setText(AveAppUtils.isChinese(activity) ? info.name : info.name_en);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarItemClick(info);
                }
            });
            return view;
        }
    }

    /**
     * Picks an action by comparing the tool's localized name with known string resources; any tool
     * that matches none of them opens its url as a dapp page for its chain.
     */
    public final void onToolbarItemClick(WalletToolbarInfo info) {
        boolean isEnglish = AveAppUtils.isEnglishConfig(activity);
        String infoName = isEnglish ? info.name_en : info.name;
        if (infoName.equals(activity.getString(R.string.bridge_swap))) {
            if (ensureWalletAvailable()) {
                AvePackageUtils.openAveBridge(activity);
            }
        } else if (infoName.equals(activity.getString(R.string.block_browser))) {
            Intent blockIntent = new Intent(activity, ToolListActivity.class);
            blockIntent.putExtra("title", getString(R.string.block_browser));
            blockIntent.putExtra("category", "brower");
            startActivity(blockIntent);
        } else if (infoName.equals(activity.getString(R.string.wallet_tools_evm_mint))) {
            // The EVM mint page needs the global config; without it the tap does nothing.
            if (AveCacheData.containConfigInfo(activity)) {
                AveAppUtils.openDAppPage(activity, AveCacheData.globalConfig.evm_inscribe_url, getString(R.string.wallet_tools_evm_mint), "", false, info.chain);
            }
        } else if (infoName.equals(activity.getString(R.string.script_bot))) {
            AveAppUtils.openWebPage(activity, info.url, isEnglish ? info.name_en : info.name);
        } else if (infoName.equals(activity.getString(R.string.energy_bandwidth))) {
            Intent energyIntent = new Intent(activity, TronEnergyWebActivity.class);
            startActivity(energyIntent);
        } else {
            AveAppUtils.openDAppPage(activity, info.url, isEnglish ? info.name_en : info.name, "", false, info.chain);
        }
    }

    /**
     * Speed test results may arrive off the main thread, so the view update is posted to the UI
     * thread.
     */
    public final void updateSpeedOnUi(final ChainNodeRpcInfo nodeInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateChainSpeedView(nodeInfo.speed);
            }
        });
    }

    /**
     * Switches the current wallet to the tapped chain through WalletCreatingHelper and refreshes
     * the screen when the switch succeeds; tapping the current chain does nothing, and errors are
     * shown as a toast.
     */
    public final void switchWalletChain2(String chainName) {
        if (AveAppUtils.getWalletChain(activity).equals(chainName)) {
            return;
        }

        AveWalletInfo oldInfo = AveAppUtils.getAppWalletInfo(activity);
        AveDialogUtils.OnSwitchWalletChainListener listener = new AveDialogUtils.OnSwitchWalletChainListener() {
            @Override
            public void onSwitch(String chain) {
                refresh();
            }
        };

        WalletCreatingHelper.Companion.getInstance().switchWalletChain(
                activity, chainName, oldInfo,
                new WalletCreatingHelper.OnWalletCreatedCallback() {
                    @Override
                    public void onCreated(@Nullable AveWalletInfo newWalletInfo, @Nullable ArrayList<AveWalletInfo> oldWallets) {
                        listener.onSwitch(chainName);
                    }

                    @Override
                    public void onError(@NonNull String error) {
                        AveDialogUtils.showToast(error);
                    }
                }
        );
    }

    /**
     * A speed of -1 means no node could be checked and shows the "not using node" text; any other
     * value is shown in milliseconds, for example "120 ms".
     */
    public final void updateChainSpeedView(long speed) {
        ImageView iconIv = chainSpeedLayout.findViewById(R.id.iv_wallet_chain_node_speed);
        iconIv.setImageResource(nodeHelper.getSpeedBg(speed));
        TextView nameIv = chainSpeedLayout.findViewById(R.id.tv_wallet_chain_node_speed);
        String text = speed == -1 ? getString(R.string.not_use_node_text) : (speed + " ms");
        nameIv.setText(text);
    }

    /**
     * The speed row appears only for connected wallets on EVM chains, solana or Tron; it first
     * shows -1 when no node is available to test, and is later updated through speedTestCallback.
     */
    public final void checkChainNodeSpeed() {
        chainSpeedLayout.setVisibility(View.GONE);
        if (!AveAppUtils.isWalletConnected(activity) || (
                !AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)
                        && !"solana".equalsIgnoreCase(walletInfo.chainDefault)
                        && !WalletConfig.isTronWallet(walletInfo.chainDefault)
        )) {
            return;
        }

        chainSpeedLayout.setVisibility(View.VISIBLE);

        nodeHelper.updateCacheNetwork();
        nodeHelper.setCallback(speedTestCallback);
        CustomChainInfo coinInfo = AveAppUtils.chainNameToChainInfo(walletInfo.getChainDefault());
        ChainNodeRpcInfo nodeInfo = nodeHelper.getCheckRpcNode(coinInfo);
        if (nodeInfo != null) {
            nodeHelper.checkSpeed(nodeInfo);
        } else {
            updateChainSpeedView(-1);
        }
    }

    /**
     * Set while the chain switcher is opening and cleared after 1000 ms, so a double tap does not
     * open two dialogs.
     */
    public boolean switchingChain = false;

    /**
     * The request codes match the screens started from onClick: 2 import for an observe wallet, 3
     * token or NFT add, 5 wallet info, 6 mnemonic backup; codes 1 and 4 come from screens started
     * elsewhere.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                ((HomeActivity) activity).onWalletAddressChanged();
                break;
            // An imported key is accepted only when its address matches the current wallet
            // (ignoring case); then the wallet takes over its keys, name and password, counts as
            // backed up, and the observe hint hides.
            case 2:
                if (data == null || walletInfo == null) {
                    return;
                }
                AveWalletInfo importedInfo = (AveWalletInfo) data.getSerializableExtra("add_wallet_info");
                if (!importedInfo.address.equalsIgnoreCase(walletInfo.address)) {
                    AveDialogUtils.showToast(R.string.operate_failed);
                    return;
                }
                walletInfo.setPrivateKey(importedInfo.getPrivateKey());
                walletInfo.setMnemonic(importedInfo.getMnemonic());
                walletInfo.setBackup(true);
                walletInfo.setName(importedInfo.getName());
                walletInfo.setPassword(importedInfo.getPassword());
                observeTipsLayout.setVisibility(View.GONE);
                AveWalletUtils.updateLocalWalletInfo(walletInfo);
                break;
            case 3: {
                // Back on the token tab, a returned coin is added to the whitelist first and the
                // token list is reloaded; on the NFT tab the NFT list is reloaded.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition == findTabPosition(R.string.token)) {
                    if (data != null && data.hasExtra("coinInfo") && walletInfo != null) {
                        CoinInfo coinInfo = (CoinInfo) data.getSerializableExtra("coinInfo");
                        BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.chainDefault, coinInfo, "whitelist");
                    }
                    requestTokenList();
                    break;
                }
                if (selectedTabPosition == findTabPosition(R.string.nft)) {
                    loadNftList();
                }
                break;
            }
            case 4:
                requestTokenList();
                break;
            case 5:
                if (data != null) {
                    AveAppUtils.deleteWallet(activity, (AveWalletInfo) data.getSerializableExtra("delete_wallet_info"));
                }
                break;
            // A successful backup hides the hint and saves the backed-up state, so refresh() does
            // not show the hint again.
            case 6:
                if (data != null && data.getBooleanExtra("result", false)) {
                    mnemonicBackupTipsLayout.setVisibility(View.GONE);
                    if (walletInfo == null) {
                        break;
                    }
                    walletInfo.setBackup(true);
                    AveWalletUtils.updateLocalWalletInfo(walletInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The 1000 ms delay clears switchingChain, so further taps during that time are ignored.
        if (view.getId() == R.id.ll_switch_wallet_chain) {
            if (switchingChain) {
                return;
            }
            switchingChain = true;

            showChainSwitcher();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchingChain = false;
                }
            }, 1000);
        } else if (view.getId() == R.id.rl_me_to_connect_wallet || view.getId() == R.id.ll_wallet_name) {
            ((HomeActivity) activity).gotoWalletListPage();
        } else if (view.getId() == R.id.iv_copy_wallet_address) {
            AveAppUtils.copy(activity, AveAppUtils.getWalletAddress(activity));
        } else if (view.getId() == R.id.tv_balance_number) {
            // Flips the masking, redraws the total and, on the token tab, rebinds every row so
            // amounts and values switch too.
            balanceHidden = !balanceHidden;
            updatePriceDisplay();

            if (tabLayout.getSelectedTabPosition() == 0) {
                balanceAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.iv_edit_wallet_address) {
            // Request code 5: the info screen can return a wallet to delete.
            Intent intent = new Intent(activity, WalleInfoActivity.class);
            intent.putExtra("wallet_list_position", AveCacheData.selectedIndex);
            startActivityForResult(intent, 5);
        } else if (view.getId() == R.id.v_me_wallet_scan) {
            if (ensureWalletAvailable()) {
                activity.startActivity(new Intent(activity, WalletScanActivity.class));
            }
        } else if (view.getId() == R.id.v_me_wallet_receive) {
            if (ensureWalletAvailable()) {
                activity.startActivity(new Intent(activity, WalletTransferReceiveActivity.class));
            }
        } else if (view.getId() == R.id.v_me_wallet_transfer) {
            if (ensureWalletAvailable()) {
                Intent intent = new Intent(activity, TransferSendActivity.class);
                activity.startActivity(intent);
            }
        } else if (view.getId() == R.id.v_me_wallet_bridge) {
            if (WalletConfig.isBotWallet(walletInfo)) {
                return;
            }
            if (ensureWalletAvailable()) {
                AvePackageUtils.openAveBridge(activity);
            }
        } else if (view.getId() == R.id.v_me_wallet_invite_reward) {
            AveAppUtils.openInviteCodePage(activity);
        } else if (view.getId() == R.id.v_token_add) {
            // Custom chains use the custom token screen and TON wallets on the NFT tab use the TON
            // NFT screen; every other case opens token search for the chain.
            if (walletInfo == null) {
                return;
            }

            // custom chain
            if (BalanceUtils.isCustomChain(walletInfo.chainDefault)) {
                startActivityForResult(new Intent(activity, CustomTokenActivity.class), 3);
                return;
            }

            if (tabLayout.getSelectedTabPosition() == findTabPosition(R.string.nft)) {
                if (WalletConfig.isTonWallet(walletInfo.chainDefault)) {
                    Intent intent = new Intent(activity, AddTonNftItemActivity.class);
                    startActivityForResult(intent, 3);
                    return;
                }
            }

            // 其他非自定义链
            Intent intent = new Intent(activity, TokenSearchActivity.class);
            intent.putExtra("chain", walletInfo.chainDefault);
            startActivityForResult(intent, 3);

            // Opening token search once turns the unlisted-token badge off permanently for this
            // wallet.
            if (!walletInfo.hide_more_token_tips) {
                walletInfo.hide_more_token_tips = true;
                AveWalletUtils.updateLocalWalletInfo(walletInfo);
            }
        } else if (view.getId() == R.id.iv_small_assets_tips) {
            AveDialogUtils.showHideSmallAssetsTipsDialog(activity);
        } else if (view.getId() == R.id.tv_mnemonic_backup_tips) {
            // The backup screen opens only after password authorization, and its result returns
            // with request code 6.
            AveDialogUtils.authorizeByPassword(activity, walletInfo, false, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(activity, CreateWalletActivity.class);
                    intent.putExtra("wallet_info_position", AveCacheData.selectedIndex);
                    startActivityForResult(intent, 6);
                }
            });
        } else if (view.getId() == R.id.tv_wallet_observe_tips) {
            // The hint stays clickable while faded out, so taps are ignored unless it is visible
            // with alpha above 0.
            if (bottomTipsLayout.getVisibility() != View.VISIBLE || bottomTipsLayout.getAlpha() <= 0) {
                return;
            }
            Intent intent = new Intent(activity, ImportWalletActivity.class);
            intent.putExtra("chain", walletInfo.chainDefault);
            intent.putExtra("name", walletInfo.name);
            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.v_recent_filter) {
            // The same listener serves both dialogs and stores the result in the filter that
            // matches the chain before reloading from the first page.
            AveDialogUtils.OnInputContentListener listener = new AveDialogUtils.OnInputContentListener() {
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

            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                AveDialogUtils.filterSolWalletRecentDialog(activity, solRecentFilter, listener);
            } else {
                AveDialogUtils.filterWalletRecentDialog(activity, recentFilterKeyword, listener);
            }
        } else if (view.getId() == R.id.iv_pending_tx_tip_clear) {
            MultiSigDialogUtils.showClearTipsDialog(activity);
        } else if (view.getId() == R.id.tv_pending_tx) {
            if (walletInfo == null) {
                return;
            }
            Intent intent = new Intent(activity, MultiSigTxManagerActivity.class);
            intent.putExtra("wallet_address", walletInfo.address);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_multisign_keys) {
            if (!WalletConfig.isMultiSigWallet(walletInfo)) {
                return;
            }

            Intent intent = new Intent(activity, MultiSigWalletKeysActivity.class);
            intent.putExtra("wallet_address", walletInfo.address);
            startActivity(intent);
        }
    }

    /**
     * Rereads the current wallet and brings the whole screen in line with it: resets data and
     * rebuilds tabs when address or chain changed, updates header views, and reloads the selected
     * tab, gas, node speed and cross-chain balances.
     */
    public void refresh() {
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        refreshActionIcons();

        // Both comparisons run against the values saved by the previous call; the first call
        // compares against empty strings.
        boolean addressSame = TextUtils.equals(lastWalletAddress, AveAppUtils.getWalletAddress(activity));
        boolean chainSame = TextUtils.equals(lastWalletChain, AveAppUtils.getWalletChain(activity));
        // Must be stored before the tabs are rebuilt below, because re-adding the selected tab
        // loads it, and loadRecentHistory requests with lastWalletAddress and lastWalletChain.
        lastWalletAddress = AveAppUtils.getWalletAddress(activity);
        lastWalletChain = AveAppUtils.getWalletChain(activity);
        // 有一个为false就要刷新
        if (!addressSame || !chainSame) {
            // Everything loaded for the previous wallet or chain is cleared here so none of it
            // shows under the new one.
            totalBalance = 0;
            updatePriceDisplay();

            if (!balanceCoins.isEmpty() && balanceAdapter != null) {
                balanceCoins.clear();
                displayedCoins.clear();
                balanceAdapter.setData(displayedCoins);
            }

            // Empty adapters matching the new chain's NFT type replace the old list.
            if (nftList != null) {
                if (walletInfo != null && WalletConfig.isTonWallet(walletInfo.chainDefault)) {
                    nftList.setAdapter(new TonNftAssetsListAdapter(null));
                } else {
                    nftList.setAdapter(new NftAssetsListAdapter(null));
                }
            }
            defiArray.clear();
            defiAdapter.notifyDataSetChanged();

            // The selected tab's tag is kept so the rebuilt tab set selects the same tab if the
            // new chain still has it; without a selection the token tab is used.
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            Object selectedTag = R.string.token;
            if (selectedTabPosition >= 0) {
                selectedTag = tabLayout.getTabAt(selectedTabPosition).getTag();
            }

            // Tabs are removed and re-added in a fixed order. Adding the selected tab fires the
            // listener, which loads it.
            tabLayout.removeAllTabs();

            toggleTab(R.string.token, true, selectedTag);

            toggleTab(R.string.nft, shouldShowNftTab(), selectedTag);

            toggleTab(R.string.defi, isInDefiChainList(), selectedTag);

            toggleTab(R.string.wallet_recent_text, shouldShowRecentTab(), selectedTag);

            toggleTab(R.string.tool, true, selectedTag);

            // After a rebuild every remaining tab is marked stale, so each reloads when it is next
            // selected.
            tabLoadedFlags.forEach(new BiConsumer<Integer, Boolean>() {
                @Override
                public void accept(Integer integer, Boolean aBoolean) {
                    tabLoadedFlags.put(integer, true);
                }
            });

            AveCacheData.monitorLoaded = false;
            AveCacheData.walletsLoaded = false;
        }

        // If no rebuilt tab matched the old selection, the first tab is selected so the pager is
        // never left without a selection.
        if ((tabLayout.getSelectedTabPosition() < 0) && tabLayout.getTabCount() > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }

        if (AveAppUtils.isWalletConnected(activity)) {
            AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
            switchChainLayout.setVisibility(View.VISIBLE);
            chainNameText.setText(AveAppUtils.walletChainToName(walletInfo.getChainDefault().toLowerCase()));
            AveAppUtils.loadServerChainIcon(activity, walletInfo.getChainDefault(), chainIcon);
            topLabelLayout.setVisibility(View.VISIBLE);
            toConnectWalletLayout.setVisibility(View.GONE);
            connectedWalletLayout.setVisibility(View.VISIBLE);
            gasInfoLayout.setVisibility(View.GONE);

            // 私钥导入、观察、机器人、多签钱包显示标志
            if (WalletConfig.isImportPrivateKeyWallet(walletInfo) || WalletConfig.isObserveWallet(walletInfo) || WalletConfig.isBotWallet(walletInfo)
                    || WalletConfig.isMultiSigWallet(walletInfo)) {
                // Observe, multisig and bot wallets use their own icon; the other checks pick an
                // icon by chain, and an unmatched chain leaves the flag invisible.
                boolean isShowWalletFlag = true;

                if (WalletConfig.isObserveWallet(walletInfo)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_observer_wallet);
                } else if (WalletConfig.isMultiSigWallet(walletInfo)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_multisig_wallet);
                } else if (WalletConfig.isBotWallet(walletInfo)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_bot_wallet);
                } else if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_btc_wallet);
                } else if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_sol_wallet);
                } else if (WalletConfig.isTronWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_tron_wallet);
                } else if (WalletConfig.isSuiWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_sui_wallet);
                } else if (WalletConfig.isNearWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_near_wallet);
                } else if (WalletConfig.isCosmosWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_cosmos_wallet);
                } else if (WalletConfig.isTonWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_ton_wallet);
                } else if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_evm_wallet);
                } else if (WalletConfig.isStarkNetWallet(walletInfo.chainDefault)) {
                    walletFlagIcon.setImageResource(R.mipmap.ic_starknet_wallet);
                } else {
                    isShowWalletFlag = false;
                }

                walletFlagIcon.setVisibility(isShowWalletFlag ? View.VISIBLE : View.INVISIBLE);
            } else {
                walletFlagIcon.setVisibility(View.INVISIBLE);
            }

            // Tron resources are requested on each refresh; a null result leaves the previous
            // values in the bars.
            if (WalletConfig.isTronWallet(walletInfo.chainDefault)) {
                tronResourceLayout.setVisibility(View.VISIBLE);
                TronTransactionUtils.requestTronEnergyBandwidth(activity, walletInfo.address, new TronTransactionUtils.OnTronResourceListener() {
                    @Override
                    public void onResult(String address, TronResourceInfo resourceInfo) {
                        if (resourceInfo != null) {
                            updateTronResource(resourceInfo);
                        }
                    }
                });
            } else {
                tronResourceLayout.setVisibility(View.GONE);
            }

            SpannableString s = new SpannableString(AveAppUtils.formatTokenAddress(walletInfo.address));
            walletAddressText.setText(s);
            walletNameText.setText(WalletConfig.getWalletName(walletInfo));

            // 观察钱包
            if (WalletConfig.isObserveWallet(walletInfo)) {
                // Observe wallets show the import hint; multisig wallets show neither hint; other
                // wallets show the backup hint unless already backed up or derived at an address
                // index above 0.
                mnemonicBackupTipsLayout.setVisibility(View.GONE);
                observeTipsLayout.setVisibility(View.VISIBLE);
                observeTipsLayout.setOnClickListener(this);
            } else if (WalletConfig.isMultiSigWallet(walletInfo)) { // 多签钱包
                observeTipsLayout.setVisibility(View.GONE);
                mnemonicBackupTipsLayout.setVisibility(View.GONE);
            } else { // 本地钱包
                observeTipsLayout.setVisibility(View.GONE);
                mnemonicBackupTipsLayout.setVisibility(View.VISIBLE);
                mnemonicBackupTipsLayout.setOnClickListener(this);

                if (walletInfo.backup || walletInfo.getAddress_index() > 0) {
                    mnemonicBackupTipsLayout.setVisibility(View.GONE);
                }
            }

            loadGasMarket();

            // Other code can set these cache flags to force the token or NFT tab to reload on this
            // refresh; they are cleared once used.
            if (AveCacheData.monitorLoaded) {
                tabLoadedFlags.put(R.string.token, true);
                AveCacheData.monitorLoaded = false;
            }
            if (AveCacheData.walletsLoaded) {
                tabLoadedFlags.put(R.string.nft, true);
                AveCacheData.walletsLoaded = false;
            }

            // Always reloads the selected tab, even when nothing changed, so showing the screen
            // again refreshes the data.
            reloadCurrentTab();
        } else {
            switchChainLayout.setVisibility(View.GONE);
            chainNameText.setText("");
            topLabelLayout.setVisibility(View.GONE);
            gasInfoLayout.setVisibility(View.GONE);
            toConnectWalletLayout.setVisibility(View.VISIBLE);
            connectedWalletLayout.setVisibility(View.GONE);
            mnemonicBackupTipsLayout.setVisibility(View.GONE);
            observeTipsLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_coc_container).setVisibility(View.GONE);
            tronResourceLayout.setVisibility(View.GONE);

            // Without a connected wallet, every list and the DeFi data are cleared and the empty
            // view updated.
            balanceCoins.clear();
            displayedCoins.clear();
            balanceAdapter.setData(displayedCoins);
            if (nftList != null) {
                if (walletInfo != null && WalletConfig.isTonWallet(walletInfo.chainDefault)) {
                    nftList.setAdapter(new TonNftAssetsListAdapter(null));
                } else {
                    nftList.setAdapter(new NftAssetsListAdapter(null));
                }
            }
            defiArray.clear();
            defiAdapter.notifyDataSetChanged();

            AveCacheData.monitorLoaded = false;
            AveCacheData.walletsLoaded = false;
            Log.d("wallet_home", "当前没有连接钱包...");
            // Marks wallet groups as loaded even though no wallet is connected.
            AveCacheData.walletGroupsLoaded = true;

            updateEmptyView();
        }

        // The Bitcoin address-type switch is shown for non-multisig Bitcoin wallets and labelled
        // with the type of the current address.
        boolean showSwitchBtcAddress = walletInfo != null && WalletConfig.isBitcoinWallet(walletInfo.chainDefault) && !WalletConfig.isMultiSigWallet(walletInfo);
        switchBtcAddressText.setVisibility(showSwitchBtcAddress ? View.VISIBLE : View.GONE);

        if (showSwitchBtcAddress) {
            switchBtcAddressText.setText(BtcWalletJsHelper.getAddressTypeNameByAddress(walletInfo.getAddress()));
        }

        updatePendingTxUi();

        switchBtcAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Observe wallets cannot switch address type; for others all keys and addresses
                // are exported and offered in a dialog, after which the screen is refreshed.
                if (WalletConfig.isObserveWallet(walletInfo)) {
                    return;
                }

                BtcWalletJsHelper.getInstance().exportAllPrivateKeyAndAddress(walletInfo, new BtcWalletJsHelper.OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject result) {
                        // 切换btc地址
                        AveDialogUtils.showSwitchBtcAddressDialogByJs(activity, walletInfo, result, new AveDialogUtils.OnSwitchWalletChainListener() {
                            @Override
                            public void onSwitch(String chain) {
                                refresh();
                            }
                        });
                    }
                });
            }
        });

        checkChainNodeSpeed();

        loadCocBalances();

        // bot钱包的token过期时刷新
        if (WalletConfig.isBotWallet(walletInfo) && BotWalletUtils.isJwtTokenExpired(walletInfo.access_token, true)) {
            // Bot wallets with an expired access token get a token refresh started at the end of
            // each refresh.
            BotWalletUtils.refreshRefreshToken(activity, walletInfo, null);
        }
    }

    /**
     * Uses greyed icons for scan, receive, transfer and bridge when ensureWalletAvailable is
     * false; bridge is always greyed for bot wallets, matching onClick, which ignores bridge taps
     * for them.
     */
    public final void refreshActionIcons() {
        boolean isEnable = ensureWalletAvailable();
        boolean isBotWallet = WalletConfig.isBotWallet(walletInfo);
        TextView scanCode = rootView.findViewById(R.id.tv_scan_code);
        Drawable scanCodeDrawableTop = getResources().getDrawable(isEnable ? R.mipmap.ic_wallet_scan : R.mipmap.ic_wallet_scan_unavailable);
        scanCodeDrawableTop.setBounds(0, 0, scanCodeDrawableTop.getIntrinsicWidth(), scanCodeDrawableTop.getIntrinsicHeight());
        scanCode.setCompoundDrawables(null, scanCodeDrawableTop, null, null);

        TextView receive = rootView.findViewById(R.id.tv_receive);
        Drawable receiveDrawableTop = getResources().getDrawable(isEnable ? R.mipmap.ic_wallet_receive : R.mipmap.ic_wallet_receive_unavailable);
        receiveDrawableTop.setBounds(0, 0, receiveDrawableTop.getIntrinsicWidth(), receiveDrawableTop.getIntrinsicHeight());
        receive.setCompoundDrawables(null, receiveDrawableTop, null, null);

        TextView transfer = rootView.findViewById(R.id.tv_transfer);
        Drawable transferDrawableTop = getResources().getDrawable(isEnable ? R.mipmap.ic_wallet_transfer : R.mipmap.ic_wallet_transfer_unavailable);
        transferDrawableTop.setBounds(0, 0, transferDrawableTop.getIntrinsicWidth(), transferDrawableTop.getIntrinsicHeight());
        transfer.setCompoundDrawables(null, transferDrawableTop, null, null);

        TextView bridge = rootView.findViewById(R.id.tv_bridge);
        Drawable bridgeDrawableTop = getResources().getDrawable(isEnable ? R.mipmap.ic_wallet_bridge : R.mipmap.ic_wallet_bridge_unavailable);
        if (isBotWallet) {
            bridgeDrawableTop = getResources().getDrawable(R.mipmap.ic_wallet_bridge_unavailable);
        }
        bridgeDrawableTop.setBounds(0, 0, bridgeDrawableTop.getIntrinsicWidth(), bridgeDrawableTop.getIntrinsicHeight());
        bridge.setCompoundDrawables(null, bridgeDrawableTop, null, null);
    }

    /**
     * Skipped when the fragment is not attached, because asynchronous callbacks can arrive after
     * detach and getResources would then fail.
     */
    private void updatePriceDisplay() {
        if (!isAdded()) {
            return;
        }

        if (balanceHidden) {
            balanceNumberText.setText("****");
        } else {
            balanceNumberText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalBalance));
        }
        Drawable drawableStart = getResources().getDrawable(balanceHidden ? R.mipmap.ic_password_toggle_hide : R.mipmap.ic_password_toggle_visible);
        drawableStart.setBounds(0, 0, drawableStart.getIntrinsicWidth(), drawableStart.getIntrinsicHeight());
        balanceNumberText.setCompoundDrawables(null, null, drawableStart, null);
    }

    /**
     * Gives other code access to the private update.
     */
    public static void updatePriceDisplay(HomeWalletFragment fragment) {
        fragment.updatePriceDisplay();
    }

    /**
     * Shows the empty view when the selected tab has nothing to display and no refresh is running.
     * The recent tab never uses it; while skeletonScreen.e is set, the view is hidden and nothing
     * else is checked.
     */
    private void updateEmptyView() {
        if (skeletonScreen != null && skeletonScreen.e) {
            emptyListView.setVisibility(View.GONE);
            return;
        }

        emptyText.setText(R.string.no_data);
        boolean isEmpty = false;
        if (!refreshLayout.isRefreshing()) {
            int tabPosition = tabLayout.getSelectedTabPosition();
            if (tabPosition == 0) {
                isEmpty = balanceAdapter.getList() == null || balanceAdapter.getList().isEmpty();
            } else if (tabPosition == findTabPosition(R.string.nft)) {
                isEmpty = nftList == null || nftList.getAdapter() == null || nftList.getAdapter().getItemCount() == 0;
            } else if (tabPosition == findTabPosition(R.string.defi)) {
                isEmpty = defiArray.isEmpty();
            } else if (tabPosition == findTabPosition(R.string.wallet_recent_text)) {
                isEmpty = false;
            } else if (tabPosition == findTabPosition(R.string.tool)) {
                isEmpty = toolbarInfos.isEmpty();
            }
        }
        emptyListView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Balance list that moves high-risk tokens into a collapsible section at the end, marked by a
     * tip row.
     */
    public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.ViewHolder> {
        public List<CoinInfo> items = new ArrayList<>();
        public ArrayList<CoinInfo> highRiskItems = new ArrayList<>();
        /**
         * 0 means the high-risk section is collapsed, 1 expanded; setData resets it to 0.
         */
        public int expandState;
        /**
         * Sentinel row recognized by its symbol; onBindViewHolder draws it as the expand/collapse
         * bar instead of a coin.
         */
        public CoinInfo highRiskTipItem = new CoinInfo();
        public final HomeWalletFragment fragment = HomeWalletFragment.this;

        public List<CoinInfo> getList() {
            return items;
        }

        public final void addHighRiskTipItem() {
            if (highRiskItems.size() > 0) {
                highRiskTipItem.symbol = "HIGH_RISK_TOKEN_TIP_VIEW_ITEM";
                items.add(highRiskTipItem);
            }
        }

        /**
         * Moves every is_highrisk coin from items into highRiskItems, keeping their order.
         */
        public final void extractHighRiskItems() {
            highRiskItems.clear();
            for (CoinInfo coinInfo : items) {
                if (coinInfo.is_highrisk) {
                    highRiskItems.add(coinInfo);
                }
            }

            items.removeIf(coinInfo -> coinInfo.is_highrisk);
        }

        /**
         * If only high-risk coins exist they are shown directly with no tip row; otherwise the
         * section starts collapsed with the tip row appended. Example: 3 normal and 2 risky coins
         * give [n1, n2, n3, tip].
         */
        public final void applyHighRiskSection() {
            extractHighRiskItems();
            if (items.size() == 0) {
                items.addAll(highRiskItems);
            } else {
                addHighRiskTipItem();
            }
        }

        /**
         * Switches the section, updates the arrow and the "(count)" label on the tapped bar, and
         * rebuilds the items.
         */
        public final void toggleHighRiskSection(ViewHolder holder) {
            boolean isRetracted = false;
            ImageView state = holder.highRiskExpandLayout.findViewById(R.id.iv_high_risk_tips);
            int resId = -1;
            int textId = -1;
            if (expandState == 0) {
                expandState = 1;
                resId = R.mipmap.ic_arrow_up_gray;
                textId = R.string.retract_high_risk_tokens;
            } else if (expandState == 1) {
                expandState = 0;
                resId = R.mipmap.ic_arrow_down_gray;
                textId = R.string.expand_high_risk_tokens;
                isRetracted = true;
            }
            state.setImageResource(resId);
            int tokenCount = highRiskItems.size();
            String text = holder.itemView.getContext().getString(textId) + " (" + tokenCount + ")";
            ((TextView) holder.highRiskExpandLayout.findViewById(R.id.tv_expand_extract_high_risk_token_tips)).setText(text);
            refresh(isRetracted);
        }

        /**
         * Sets the bar's label and arrow from expandState and the high-risk count, for example the
         * expand text followed by " (2)".
         */
        public final void bindHighRiskHeader(ViewHolder holder) {
            Context context = holder.itemView.getContext();
            int tokenCount = highRiskItems.size();
            String textTemplate;
            int resId;
            if (expandState == 0) {
                textTemplate = context.getString(R.string.expand_high_risk_tokens);
                resId = R.mipmap.ic_arrow_down_gray;
            } else {
                textTemplate = context.getString(R.string.retract_high_risk_tokens);
                resId = R.mipmap.ic_arrow_up_gray;
            }
            String sectionText = textTemplate + " (" + tokenCount + ")";
            ((TextView) holder.highRiskExpandLayout.findViewById(R.id.tv_expand_extract_high_risk_token_tips)).setText(sectionText);
            ((ImageView) holder.highRiskExpandLayout.findViewById(R.id.iv_high_risk_tips)).setImageResource(resId);
        }

        public final void resetHighRiskState() {
            highRiskItems.clear();
            expandState = 0;
        }

        public final void showHighRiskTipPopup(View anchor) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_token_search_balance_risk_tips, null);
            PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(layout);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAsDropDown(anchor);
        }

        /**
         * true removes all high-risk coins, collapsing the section. false drops the last item,
         * which is the tip row, then appends the high-risk coins and the tip row again. Example:
         * [n1, n2, n3, tip] becomes [n1, n2, n3, r1, r2, tip].
         */
        public void refresh(boolean isShowHighRisk) {
            if (isShowHighRisk) {
                items.removeIf(coinInfo -> coinInfo.is_highrisk);
            } else {
                items.remove(items.size() - 1);
                items.addAll(highRiskItems);
                items.add(highRiskTipItem);
            }
            notifyDataSetChanged();
        }

        /**
         * The data is copied into items, so later changes here never touch the caller's list, and
         * the high-risk section is rebuilt from scratch.
         */
        public void setData(List<CoinInfo> data) {
            items.clear();
            items.addAll(data);
            resetHighRiskState();
            applyHighRiskSection();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BalanceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_wallet_balance_list, parent, false);
            return new ViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CoinInfo data = items.get(position);
            // The sentinel row only shows the expand bar and hides the coin layout.
            if ("HIGH_RISK_TOKEN_TIP_VIEW_ITEM".equals(data.symbol)) {
                holder.containerLayout.setVisibility(View.GONE);
                holder.highRiskExpandLayout.setVisibility(View.VISIBLE);
                holder.highRiskExpandLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleHighRiskSection(holder);
                    }
                });
                bindHighRiskHeader(holder);
                return;
            }
            holder.containerLayout.setVisibility(View.VISIBLE);
            holder.highRiskExpandLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives id copied into token, which modifies the shared
                    // CoinInfo object.
                    data.token = data.id;
                    Intent intent = new Intent(activity, WhaleTrackingActivity.class);
                    intent.putExtra("wallet_address", AveAppUtils.getWalletAddress(activity));
                    intent.putExtra("token_info", (Serializable) data);
                    intent.putExtra("from_wallet", true);
                    startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Intent intent = new Intent(activity, BalanceLongClickMenuActivity.class);
                            intent.putExtra("token_info", (Serializable) data);
                            intent.putExtra("from_wallet", true);
                            startActivity(intent);
                            return true;
                        }
                    }
            );

            AveAppUtils.loadCoinIcon(activity, data.logo_url, data.chain, data.token, data.symbol, holder.coinIcon, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, data.chain, holder.chainIcon);
            holder.coinNameText.setText(!TextUtils.isEmpty(data.symbol) ? data.symbol : "");
            // Views are recycled, so the warning icon and its click listener are removed again for
            // coins that are not high risk.
            if (data.is_highrisk) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_high_risk_token_tips);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.coinNameText.setCompoundDrawables(null, null, drawable, null);
                holder.coinNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHighRiskTipPopup(v);
                    }
                });
                holder.coinNameText.setClickable(true);
            } else {
                holder.coinNameText.setCompoundDrawables(null, null, null, null);
                holder.coinNameText.setOnClickListener(null);
                holder.coinNameText.setClickable(false);
            }
            holder.coinPriceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(data.price, 4, true, false));

            if (balanceHidden) {
                holder.coinAmountText.setText("****");
                holder.coinValueText.setText("****");
            } else {
                holder.coinAmountText.setText(PriceUtil.formatPriceByRate2(data.amount, 2, false));
                // The value column shows price times amount, for example price 2 and amount 3 give
                // "≈" followed by the currency symbol and 6.
                holder.coinValueText.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(data.price * data.amount, 2, true));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public ImageView chainIcon;
            public TextView coinNameText;
            public TextView coinPriceText;
            public TextView coinAmountText;
            public TextView coinValueText;
            public RelativeLayout containerLayout;
            public LinearLayout highRiskExpandLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                coinIcon = itemView.findViewById(R.id.iv_coin_icon);
                chainIcon = itemView.findViewById(R.id.iv_chain_icon);
                coinNameText = itemView.findViewById(R.id.tv_coin_name);
                coinPriceText = itemView.findViewById(R.id.tv_coin_price);
                coinAmountText = itemView.findViewById(R.id.tv_coin_amount);
                coinValueText = itemView.findViewById(R.id.tv_coin_value);
                containerLayout = itemView.findViewById(R.id.rl_wallet_token_item_container);
                highRiskExpandLayout = itemView.findViewById(R.id.ll_wallet_high_risk_token_expand_or_retract);
            }
        }
    }

    /**
     * Hiding hides the WalletConnect floating view; showing a resumed fragment refreshes the
     * screen and shows it again while a session is connected. Any failure there is only printed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden || !isResumed()) {
            try {
                if (WalletConnectManager.Companion.getInstance().isConnected()) {
                    ((HomeActivity) activity).hideWalletConnectFloatView();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            refresh();
            try {
                if (WalletConnectManager.Companion.getInstance().isConnected()) {
                    ((HomeActivity) activity).showWalletConnectFloatView();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always refreshes; later ones do so only when visible, since a hidden
        // fragment refreshes through onHiddenChanged.
        if (!hasResumed || isVisible()) {
            refresh();
        }

        // The multisig tip is held back on the first resume and checked on every later one.
        if (hasResumed) {
            showMultiSigTransferTip();
        }

        hasResumed = true;
    }

    public final CoinNodeHelper.TestSpeedCallback speedTestCallback = nodeInfo -> updateSpeedOnUi(nodeInfo);

    /**
     * Starts only from full opacity, so calls during a running fade or when already hidden do
     * nothing.
     */
    public final void fadeOutBottomTips() {
        if (bottomTipsLayout.getAlpha() < 1) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomTipsLayout, "alpha", 1f, 0f);
        animator.setDuration(250);
        animator.start();
    }

    /**
     * Starts only from zero opacity, so calls while already visible or mid-fade do nothing.
     */
    public final void fadeInBottomTips() {
        if (bottomTipsLayout.getAlpha() > 0) {
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomTipsLayout, "alpha", 0f, 1f);
        animator.setDuration(250);
        animator.start();
    }
}
