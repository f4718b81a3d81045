/*
 * Shows a wallet's balance screen with a Token tab, plus NFT and DeFi tabs when the default chain
 * is bsc or eth. Token data arrives through BalanceUtils into coinList and is filtered into
 * visibleCoins, which BalanceListAdapter draws. The NFT and DeFi lists fetch from the debankUrl
 * endpoints, and their RecyclerViews are created on the first successful response. While those
 * fields are null, the tab listener, onChainChanged and the loaders treat that tab as not yet
 * loaded. refreshLayout's spinner is shared by every loader, and updateEmptyView reads it, so each
 * loader sets it before its request and clears it before touching data. Chain switches, wallet
 * backup, wallet import and token adds come back through dialogs or onActivityResult and end in a
 * reload.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.DebankNftInfo;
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
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Activity holding the three tab data sets and their adapters as inner classes, so every adapter
 * reads and edits this activity's lists directly.
 */
public class MyBalanceActivity extends BaseActivity {

    /**
     * Tab positions double as content keys: 0 is tokens, 1 is NFT and 2 is DeFi, and positions 1
     * and 2 exist only while supportsNftAndDefi returns true.
     */
    private TabLayout tabLayout;
    private View tokenAddView;
    private TextView tokenAddCountText;
    private View smallAssetsView;
    private TextView hideSmallAssetsCheck, balanceNumberText, mnemonicBackupTipsText, observeTipsText, chainNameText;
    private RecyclerView balanceList, nftRecyclerView, defiRecyclerView;
    private View emptyListView;
    private BalanceListAdapter balanceAdapter;
    private ImageView chainIcon;
    private AveWalletInfo walletInfo;
    /**
     * Every coin from the last token response; applySmallAssetFilter rebuilds visibleCoins from
     * it, and a delete recomputes totalValue from it.
     */
    private List<CoinInfo> coinList = new ArrayList<>();
    /**
     * Exactly what BalanceListAdapter renders; loadTokenList and applySmallAssetFilter rebuild it,
     * and a long-press delete removes from it directly.
     */
    private List<CoinInfo> visibleCoins = new ArrayList<>();
    /**
     * Individual NFTs from the last nft_list response; the NFT tab's empty view checks this list,
     * not nftCollections.
     */
    private List<DebankNftInfo> nftInfos = new ArrayList<>();
    /**
     * Collection rows shown by NftAssetsListAdapter, each with the matching NFTs from nftInfos
     * appended to its nftList.
     */
    private List<DebankNftInfo> nftCollections = new ArrayList<>();
    /**
     * Starts as an empty array, so updateEmptyView and getItemCount work before any DeFi response
     * arrives.
     */
    private JSONArray defiProtocols = new JSONArray();
    /**
     * Index of the expanded DeFi row, where -1 means every row is collapsed; each DeFi load resets
     * it to 0 so the first protocol opens expanded.
     */
    private int selectedDefiPosition = 0;
    /**
     * Sum over all coins, including filtered small assets; it also gates the small-asset switch,
     * which is never shown selected while this is 0.
     */
    private double totalValue;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Chain at activity start; onBackPressed compares it with the current chain to decide the
     * result it returns.
     */
    private String walletChain;
    private boolean balanceHidden = false;
    /**
     * True until the first token response has been handled, so the zero-total special case in
     * loadTokenList runs at most once.
     */
    private boolean firstLoad = true;

    /**
     * Must run after walletInfo and the token views exist, because supportsNftAndDefi reads
     * walletInfo and the listener toggles those views.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tl_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.token));
        if (supportsNftAndDefi()) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nft));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.defi));
        }
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light),
                ContextCompat.getColor(activity, R.color.colorAccent));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null RecyclerView means that tab has had no successful load, so only the first
                // visit fetches; after that, switching only toggles visibility and new data needs
                // a pull to refresh.
                if (tab.getPosition() == 1 && nftRecyclerView == null) {
                    loadNftList();
                } else if (tab.getPosition() == 2 && defiRecyclerView == null) {
                    loadDefiList();
                }
                // The add-token button, the small-asset row and the token list belong to tab 0
                // only, so they are hidden on the NFT and DeFi tabs.
                tokenAddView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                smallAssetsView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                balanceList.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                // The null checks are needed because these lists are bound only inside the load
                // callbacks.
                if (nftRecyclerView != null)
                    nftRecyclerView.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                if (defiRecyclerView != null)
                    defiRecyclerView.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);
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
     * Matching is case-insensitive on walletInfo's default chain, so walletInfo must be loaded
     * before any tab setup or chain check calls this.
     */
    private boolean supportsNftAndDefi() {
        return "bsc".equalsIgnoreCase(walletInfo.getChainDefault()) || "eth".equalsIgnoreCase(walletInfo.getChainDefault());
    }

    /**
     * Pull to refresh reloads only the selected tab, and any position other than 0 or 1 falls
     * through to the DeFi load.
     */
    private void loadCurrentTab() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            loadTokenList();
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            loadNftList();
        } else {
            loadDefiList();
        }
    }

    /**
     * Takes the address and chain from AveAppUtils rather than walletInfo, and sets the spinner
     * first so updateEmptyView keeps the empty view hidden while the request runs.
     */
    private void loadTokenList() {
        refreshLayout.setRefreshing(true);
        BalanceUtils.requestTokenListV3(activity, AveAppUtils.getWalletAddress(activity),
                AveAppUtils.getWalletChain(activity), new BalanceUtils.IBalanceCallback() {
                    @Override
                    public void onResult(List<CoinInfo> coins) {
                        refreshLayout.setRefreshing(false);
                        // The total is taken from the full response before any filtering, so small
                        // assets hidden by the filter still count toward the header figure.
                        totalValue = BalanceUtils.value(coins);
                        updateBalanceText();
                        coinList.clear();
                        visibleCoins.clear();
                        if (coins != null) {
                            coinList.addAll(coins);
                            // visibleCoins is pre-filled with the non-zero list from
                            // filterBalance; the branch below either keeps this or rebuilds it
                            // through applySmallAssetFilter.
                            visibleCoins.addAll(BalanceUtils.filterBalance(coins));
                        }
                        // The add-token badge shows the size of the list
                        // filterUnselectedBalanceWithoutZero returns, and a count of 0 hides the
                        // badge.
                        int count = BalanceUtils.filterUnselectedBalanceWithoutZero(coins).size();
                        tokenAddCountText.setText("" + count);
                        tokenAddCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        boolean hideSmallAssets = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
                        // On the first load, with a total of 0 and the filter preference on, the
                        // switch is shown unselected and the pre-filled list is kept;
                        // applySmallAssetFilter would give the same result, because it also leaves
                        // the switch off when totalValue is 0.
                        if (firstLoad && totalValue == 0 && hideSmallAssets) {
                            hideSmallAssetsCheck.setSelected(false);
                            balanceAdapter.notifyDataSetChanged();
                            updateEmptyView();
                        } else {
                            applySmallAssetFilter();
                        }
                        // Cleared after either branch, so later refreshes always go through
                        // applySmallAssetFilter.
                        firstLoad = false;
                    }
                });
    }

    /**
     * Requests the protocol list for walletInfo's address and default chain, and each success
     * installs a new adapter over the new array; an error only stops the spinner and leaves the
     * previous data shown.
     */
    private void loadDefiList() {
        refreshLayout.setRefreshing(true);
        String url = AveHttpConstant.debankUrl + String.format("/v1/user/complex_protocol_list?id=%s&chain_id=%s", walletInfo.address, walletInfo.chainDefault);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                // The view is set up on the first success only, so later reloads do not stack a
                // second divider decoration.
                if (defiRecyclerView == null) {
                    defiRecyclerView = findViewById(R.id.lv_defi_assets);
                    defiRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
                    defiRecyclerView.addItemDecoration(itemDecoration);
                    // With the animator removed, the full rebind that follows each row toggle
                    // redraws without change animations.
                    defiRecyclerView.setItemAnimator(null);
                }
                // The whole response body is parsed as a fastjson array, so updateEmptyView and
                // the adapter read defiProtocols as a list of protocol objects.
                defiProtocols = JSON.parseArray(result);
                // Reset so that an expanded index from older data never points into the new array.
                selectedDefiPosition = 0;
                defiRecyclerView.setAdapter(new DefiAssetsListAdapter());
                // The spinner is already off at this point, so the empty check runs against the
                // new array.
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Two-step load: this request fills nftInfos, and loadNftCollections then fetches collection
     * data and sets the adapter.
     */
    private void loadNftList() {
        refreshLayout.setRefreshing(true);
        String url = AveHttpConstant.debankUrl + String.format("/v1/user/nft_list?id=%s&chain_id=%s", walletInfo.address, walletInfo.chainDefault);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<DebankNftInfo>>() {
            @Override
            public void onSuccess(ArrayList<DebankNftInfo> rs) {
                refreshLayout.setRefreshing(false);
                if (nftRecyclerView == null) {
                    nftRecyclerView = findViewById(R.id.lv_nft_assets);
                    nftRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
                    nftRecyclerView.addItemDecoration(itemDecoration);
                    nftRecyclerView.setItemAnimator(null);
                }
                nftInfos.clear();
                // nftInfos is replaced wholesale before loadNftCollections reads it to build its
                // contract id list.
                nftInfos.addAll(rs);
                loadNftCollections();
                // The empty state depends on nftInfos, so it updates before the collection request
                // finishes.
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Posts one contract id per NFT, so duplicates are kept, then attaches each NFT to the
     * returned collection whose token equals its contract_id; on an error nothing changes and the
     * previous collections stay shown.
     */
    private void loadNftCollections() {
        List<String> contractIds = new ArrayList<>();
        for (DebankNftInfo nft : nftInfos) {
            contractIds.add(nft.contract_id);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("contract_ids", contractIds);

        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/avenfts/nftCollections", params, new HttpResponseCallback<ArrayList<DebankNftInfo>>() {
            @Override
            public void onSuccess(ArrayList<DebankNftInfo> collections) {
                // Maps each collection token to its index; if two collections share a token, the
                // later index wins.
                HashMap<String, Integer> nftIndexMap = new HashMap<>();
                for (int i = 0; i < collections.size(); i++) {
                    nftIndexMap.put(collections.get(i).token, i);
                }
                for (DebankNftInfo nft : nftInfos) {
                    // Example: NFTs A and B on contract c1 and C on c2, with collections returned
                    // for c1 and c3; A and B are appended to c1's nftList, and C appears in no row
                    // although it is still counted in nftInfos.
                    Integer index = nftIndexMap.get(nft.contract_id);
                    if (index != null)
                        collections.get(index).nftList.add(nft);
                }
                nftCollections.clear();
                nftCollections.addAll(collections);
                // This is only reached from loadNftList's success path, which has already bound
                // nftRecyclerView.
                nftRecyclerView.setAdapter(new NftAssetsListAdapter());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Reloads walletInfo from app storage, then updates the header name and icon for the new chain
     * before reconciling the tabs.
     */
    private void onChainChanged(String chain) {
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        chainNameText.setText(AveAppUtils.walletChainToName(chain.toLowerCase()));
        AveAppUtils.loadServerChainIcon(activity, chain, chainIcon);

        // Index 1 is removed twice because the DeFi tab shifts into slot 1 after the NFT tab is
        // removed.
        if (tabLayout.getTabCount() > 1 && !supportsNftAndDefi()) {
            tabLayout.removeTabAt(1);
            tabLayout.removeTabAt(1);
        }

        // Tabs are re-added only when exactly one remains, so switching between two supported
        // chains never duplicates them.
        if (supportsNftAndDefi() && tabLayout.getTabCount() == 1) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nft));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.defi));
        }

        // Reloads the token list, and the NFT and DeFi tabs when selected or already loaded, for the new chain.
        loadTokenList();
        // The NFT and DeFi RecyclerView fields stay bound after a move to an unsupported chain, so
        // returning to bsc or eth reloads those tabs here.
        if (supportsNftAndDefi()) {
            if (nftRecyclerView != null || tabLayout.getSelectedTabPosition() == 1)
                loadNftList();
            if (defiRecyclerView != null || tabLayout.getSelectedTabPosition() == 2)
                loadDefiList();
        }
    }

    /**
     * Rebuilds visibleCoins from the preference switch and threshold, keeping a coin when price
     * times amount is at least the threshold; with a threshold of 1.0, a coin priced 0.5 with
     * amount 3 (value 1.5) stays, and one priced 0.1 with amount 5 (value 0.5) is dropped.
     */
    private void applySmallAssetFilter() {
        boolean enabled = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
        float filterValue = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_asset_filter_value");
        // The switch is selected only when the preference is on and the total is positive, and
        // that selected state then decides which branch below runs.
        hideSmallAssetsCheck.setSelected(enabled && totalValue > 0);
        visibleCoins.clear();
        // Uses the same filterBalance base as loadTokenList, so zero balances are excluded whether
        // or not the switch is on.
        List<CoinInfo> nonZeroCoins = BalanceUtils.filterBalance(coinList);
        if (hideSmallAssetsCheck.isSelected()) {
            for (int i = 0; i < nonZeroCoins.size(); i++) {
                CoinInfo coin = nonZeroCoins.get(i);
                double value = coin.price * coin.amount;
                if (value >= filterValue)
                    visibleCoins.add(coin);
            }
        } else {
            visibleCoins.addAll(nonZeroCoins);
        }
        balanceAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateBalanceText() {
        // Hiding only masks the shown text; totalValue is kept, so showing it again needs no
        // reload.
        if (balanceHidden)
            balanceNumberText.setText("****");
        else
            balanceNumberText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalValue));
        Drawable drawableRight = getResources().getDrawable(balanceHidden ? R.mipmap.ic_password_toggle_hide : R.mipmap.ic_password_toggle_visible);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the intrinsic
        // size must be applied first or the icon gets zero bounds.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        balanceNumberText.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * While any load is spinning, the empty view stays hidden; otherwise each tab checks its own
     * source list.
     */
    private void updateEmptyView() {
        boolean empty = false;
        if (!refreshLayout.isRefreshing()) {
            int position = tabLayout.getSelectedTabPosition();
            if (position == 0)
                empty = visibleCoins.isEmpty();
            else if (position == 1)
                empty = nftInfos.isEmpty();
            else if (position == 2)
                empty = defiProtocols.isEmpty();
        }
        emptyListView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // walletInfo is needed first, because the title, the observe and backup tips, and the tab
        // setup all read it.
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        titleView.setText(WalletConfig.getWalletName(walletInfo));
        walletChain = AveAppUtils.getWalletChain(activity);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCurrentTab();
            }
        });
        AppBarLayout appBar = findViewById(R.id.layout_app_bar);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull to refresh is enabled only while the app bar is fully expanded (offset 0),
                // so a downward drag over a collapsed header scrolls back instead of refreshing.
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

        balanceNumberText = findViewById(R.id.tv_balance_number);
        balanceNumberText.setOnClickListener(this);
        balanceNumberText.getPaint().setFakeBoldText(true);
        chainIcon = findViewById(R.id.iv_wallet_chain);
        chainNameText = findViewById(R.id.tv_wallet_chain);
        chainNameText.setText(AveAppUtils.netNameToChainName(AveAppUtils.getWalletChain(activity)));
        AveAppUtils.loadServerChainIcon(activity, AveAppUtils.getWalletChain(activity), chainIcon);
        findViewById(R.id.ll_wallet_chain).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_scan).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_receive).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_transfer).setOnClickListener(this);
        findViewById(R.id.v_me_wallet_bridge).setOnClickListener(this);
        tokenAddView = findViewById(R.id.v_token_add);
        tokenAddCountText = findViewById(R.id.tv_token_add_count);
        tokenAddView.setOnClickListener(this);

        smallAssetsView = findViewById(R.id.view_small_assets);
        hideSmallAssetsCheck = findViewById(R.id.cb_hide_small_assets);
        boolean hideSmallAssets = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
        // totalValue is still 0 here, so the switch always starts unselected; the first token
        // response sets its real state.
        hideSmallAssetsCheck.setSelected(hideSmallAssets && totalValue > 0);
        hideSmallAssetsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is rebuilt only after the user confirms the dialog.
                AveDialogUtils.showHideSmallAssetsDialog(activity, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        applySmallAssetFilter();
                    }
                });
            }
        });
        findViewById(R.id.iv_small_assets_tips).setOnClickListener(this);

        balanceList = findViewById(R.id.lv_balance);
        balanceList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
        balanceList.addItemDecoration(itemDecoration);
        balanceList.setItemAnimator(null);
        balanceList.setAdapter(balanceAdapter = new BalanceListAdapter());
        emptyListView = findViewById(R.id.v_empty_list_view);

        // Tokens load on entry only when a wallet is connected; otherwise the list stays empty
        // until a pull to refresh.
        if (AveAppUtils.isWalletConnected(this))
            loadTokenList();

        mnemonicBackupTipsText = findViewById(R.id.tv_mnemonic_backup_tips);
        observeTipsText = findViewById(R.id.tv_wallet_observe_tips);
        // Observe wallets hide the transfer row and the backup tip and show the import tip, which
        // starts ImportWalletActivity with request code 2.
        if (WalletConfig.isObserveWallet(walletInfo)) {
            findViewById(R.id.ll_balance_transfer).setVisibility(View.GONE);
            mnemonicBackupTipsText.setVisibility(View.GONE);
            String allTips = getString(R.string.wallet_observe_tips);
            SpannableString spanStr = new SpannableString(allTips);
            // highlight the part after the last full-width comma, or the tail of the text
            int startIndex = allTips.length() - 10;
            int endIndex = allTips.length() - 1;
            // Without a full-width comma, a 30-character tip gets span 20 to 29, that is ten
            // characters before the last one; with the comma, exactly the two characters after its
            // last occurrence are highlighted.
            if (allTips.contains("，")) {
                startIndex = allTips.lastIndexOf("，") + 1;
                endIndex = startIndex + 2;
            }
            spanStr.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            observeTipsText.setText(spanStr);
            observeTipsText.setOnClickListener(this);
        } else {
            observeTipsText.setVisibility(View.GONE);
            mnemonicBackupTipsText.setOnClickListener(this);
            String tips = getString(R.string.wallet_not_backup_tips);
            SpannableString sb = new SpannableString(tips);
            // Falls back to the ASCII comma, and the span runs from the character after it to the
            // end; if neither comma is found, the index is -1 and the whole tip is highlighted.
            int index = tips.contains("，") ? tips.lastIndexOf("，") : tips.lastIndexOf(",");
            sb.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), index + 1, sb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mnemonicBackupTipsText.setText(sb);
            // The tip is still set up for backed-up wallets and only hidden, which keeps its click
            // listener in place.
            if (walletInfo.backup) mnemonicBackupTipsText.setVisibility(View.GONE);
        }

        setupTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; request codes 1, 2 and 3 are started from onClick,
        // and code 4 only reloads the token list.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: { // backup mnemonic words
                    // Marks the wallet as backed up and persists it, which also keeps the tip
                    // hidden on the next init.
                    walletInfo.setBackup(true);
                    mnemonicBackupTipsText.setVisibility(View.GONE);
                    AveWalletUtils.updateLocalWalletInfo(walletInfo);
                }
                break;
                case 2: { // import wallet
                    AveWalletInfo importWallet = (AveWalletInfo) data.getSerializableExtra("add_wallet_info");
                    // The imported wallet must match the current address, compared
                    // case-insensitively; on a mismatch a toast is shown and nothing is changed or
                    // saved.
                    if (!importWallet.address.equalsIgnoreCase(walletInfo.address)) {
                        AveDialogUtils.showToast(R.string.operate_failed);
                        return;
                    }
                    // Copies the key material, name and password into the current walletInfo,
                    // turns the screen out of observe mode, and persists the wallet last.
                    walletInfo.setPrivateKey(importWallet.getPrivateKey());
                    walletInfo.setMnemonic(importWallet.getMnemonic());
                    walletInfo.setBackup(true);
                    walletInfo.setName(importWallet.getName());
                    walletInfo.setPassword(importWallet.getPassword());
                    observeTipsText.setVisibility(View.GONE);
                    findViewById(R.id.ll_balance_transfer).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_my_balance).setAlpha(1f);
                    AveWalletUtils.updateLocalWalletInfo(walletInfo);
                }
                break;
                case 3: { // add new token
                    // A returned coin is registered with "whitelist" before the reload, and the
                    // token list reloads even when no coin extra is present.
                    if (data != null && data.hasExtra("coinInfo")) {
                        CoinInfo coin = (CoinInfo) data.getSerializableExtra("coinInfo");
                        BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.chainDefault, coin, "whitelist");
                    }
                    loadTokenList();
                }
                break;
                case 4: {
                    loadTokenList();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A chain changed while this screen was open is reported to the caller as RESULT_OK;
        // otherwise the default back handling runs.
        if (walletChain.equalsIgnoreCase(AveAppUtils.getWalletChain(activity))) {
            super.onBackPressed();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_balance_number) {
            // Toggling masks or reveals the total and swaps the eye icon; the data itself is
            // unchanged.
            balanceHidden = !balanceHidden;
            updateBalanceText();
        } else if (v.getId() == R.id.v_me_wallet_scan) {
            activity.startActivity(new Intent(activity, WalletScanActivity.class));
        } else if (v.getId() == R.id.v_me_wallet_receive) {
            activity.startActivity(new Intent(activity, WalletTransferReceiveActivity.class));
        } else if (v.getId() == R.id.v_me_wallet_transfer) {
            activity.startActivity(new Intent(activity, TransferSendActivity.class));
        } else if (v.getId() == R.id.v_me_wallet_bridge) {
            AvePackageUtils.openAveBridge(activity);
        } else if (v.getId() == R.id.v_token_add) {
            // The current default chain is passed so the search runs for that chain, and the pick
            // comes back as request code 3.
            Intent intent = new Intent(activity, TokenSearchActivity.class);
            intent.putExtra("chain", walletInfo.chainDefault);
            startActivityForResult(intent, 3);
        } else if (v.getId() == R.id.iv_small_assets_tips) {
            AveDialogUtils.showHideSmallAssetsTipsDialog(activity);
        } else if (v.getId() == R.id.ll_wallet_chain) {
            // The chain dialog's callback hands the chosen chain to onChainChanged, which reloads
            // walletInfo and every loaded tab.
            AveDialogUtils.showWalletChainDialog(activity, true, new AveDialogUtils.OnSwitchWalletChainListener() {
                @Override
                public void onSwitch(String chain) {
                    onChainChanged(chain);
                }
            });
        } else if (v.getId() == R.id.tv_mnemonic_backup_tips) {
            // A password check must pass before CreateWalletActivity opens for the wallet at
            // AveCacheData.selectedIndex, with the result coming back as request code 1.
            AveDialogUtils.authorizeByPassword(activity, walletInfo, false, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(activity, CreateWalletActivity.class);
                    intent.putExtra("wallet_info_position", AveCacheData.selectedIndex);
                    startActivityForResult(intent, 1);
                }
            });
        } else if (v.getId() == R.id.tv_wallet_observe_tips) {
            startActivityForResult(new Intent(activity, ImportWalletActivity.class), 2);
        }
    }

    /**
     * Renders visibleCoins: a tap opens WhaleTrackingActivity for the coin, and a long press hides
     * it after a confirmation dialog.
     */
    public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.ViewHolder> {

        @NonNull
        @Override
        public BalanceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_list, parent, false);
            return new BalanceListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BalanceListAdapter.ViewHolder holder, int position) {
            CoinInfo coinInfo = visibleCoins.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies id into token on the shared CoinInfo object itself before it is
                    // passed on.
                    coinInfo.token = coinInfo.id;
                    Intent intent = new Intent(activity, WhaleTrackingActivity.class);
                    intent.putExtra("wallet_address", AveAppUtils.getWalletAddress(activity));
                    intent.putExtra("token_info", (Serializable) coinInfo);
                    startActivity(intent);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.confirm_to_delete_tips), new AveDialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            coinInfo.is_hidden = true;
                            // Removes by the position captured at bind time, then removes the same
                            // object from coinList; notifyDataSetChanged rebinds every row, so the
                            // captured positions are refreshed.
                            visibleCoins.remove(position);
                            coinList.remove(coinInfo);
                            // After a delete the total is recomputed from coinList, so filtered
                            // small assets still count.
                            totalValue = BalanceUtils.value(coinList);
                            updateBalanceText();
                            // The hidden coin is reported with "blacklist", the counterpart of the
                            // "whitelist" used when a token is added.
                            BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.getChainDefault(), coinInfo, "blacklist");
                            balanceAdapter.notifyDataSetChanged();
                        }
                    });
                    return true;
                }
            });

            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token,
                    coinInfo.symbol, holder.coinIcon, null, -1, -1);
            holder.coinNameText.setText(coinInfo.symbol);
            holder.coinPriceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(coinInfo.price));
            holder.coinAmountText.setText(PriceUtil.formatVol(coinInfo.amount));
            // The row value is price times amount, the same product applySmallAssetFilter compares
            // against the threshold.
            holder.coinValueText.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(coinInfo.price * coinInfo.amount));
        }

        @Override
        public int getItemCount() {
            return visibleCoins.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView coinIcon;
            public TextView coinNameText, coinPriceText, coinAmountText, coinValueText;

            public ViewHolder(View itemView) {
                super(itemView);
                coinIcon = itemView.findViewById(R.id.iv_coin_icon);
                coinNameText = itemView.findViewById(R.id.tv_coin_name);
                coinPriceText = itemView.findViewById(R.id.tv_coin_price);
                coinAmountText = itemView.findViewById(R.id.tv_coin_amount);
                coinValueText = itemView.findViewById(R.id.tv_coin_value);
            }
        }
    }

    /**
     * One row per collection in nftCollections; a tap opens NftCollectionDetailsActivity with that
     * collection and its attached nftList.
     */
    public class NftAssetsListAdapter extends RecyclerView.Adapter<NftAssetsListAdapter.ViewHolder> {

        @NonNull
        @Override
        public NftAssetsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_nft_collection_assets, parent, false);
            return new NftAssetsListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NftAssetsListAdapter.ViewHolder holder, int position) {
            DebankNftInfo nftInfo = nftCollections.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NftCollectionDetailsActivity.class);
                    intent.putExtra("nftInfo", nftInfo);
                    startActivity(intent);
                }
            });

            // Clipping to the outline makes the center-cropped image follow the view's background
            // shape.
            holder.nftIcon.setClipToOutline(true);
            AveImageUtils.loadImageToCenterCrop(activity, nftInfo.logo, holder.nftIcon);
            holder.nftNameText.setText(nftInfo.name);
            // The count is the size of the collection's nftList, which holds the NFTs attached by
            // loadNftCollections.
            holder.nftAmountText.setText("" + nftInfo.nftList.size());
        }

        @Override
        public int getItemCount() {
            return nftCollections.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView nftIcon;
            public TextView nftNameText, nftAmountText;

            public ViewHolder(View itemView) {
                super(itemView);
                nftIcon = itemView.findViewById(R.id.iv_icon);
                nftNameText = itemView.findViewById(R.id.tv_name);
                nftAmountText = itemView.findViewById(R.id.tv_amount);
            }
        }
    }

    /**
     * Accordion list over defiProtocols: each row shows the protocol's USD total, and only the row
     * at selectedDefiPosition shows its token details.
     */
    public class DefiAssetsListAdapter extends RecyclerView.Adapter<DefiAssetsListAdapter.ViewHolder> {

        @NonNull
        @Override
        public DefiAssetsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_defi_list, parent, false);
            return new DefiAssetsListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DefiAssetsListAdapter.ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the expanded row collapses it to -1, and tapping another row expands
                    // that one; the full rebind redraws both rows.
                    if (selectedDefiPosition != position)
                        selectedDefiPosition = position;
                    else
                        selectedDefiPosition = -1;
                    notifyDataSetChanged();
                }
            });

            // The header label appears above the first protocol row only.
            holder.headerLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            JSONObject protocol = defiProtocols.getJSONObject(position);
            AveImageUtils.loadImage(activity, protocol.getString("logo_url"), false, holder.defiLogo, RequestOptions.bitmapTransform(new CircleCrop()));
            holder.defiNameText.setText(protocol.getString("name"));
            JSONArray datas = protocol.getJSONArray("portfolio_item_list");
            double balance = 0;

            holder.defiDetailLayout.setVisibility(selectedDefiPosition == position ? View.VISIBLE : View.GONE);
            // Detail views are rebuilt on every bind because holders are recycled, so clearing
            // them keeps a previous protocol's rows from showing.
            holder.defiDetailLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                JSONObject data = datas.getJSONObject(i);
                // The balance adds every portfolio item's asset_usd_value, whether or not the item
                // has details; items worth 12.5 and 7.5 give 20.
                balance += data.getJSONObject("stats").getDoubleValue("asset_usd_value");
                if (data.containsKey("detail")) {
                    JSONObject detail = data.getJSONObject("detail");
                    if (detail.containsKey("supply_token_list")) {
                        JSONArray supplyTokens = detail.getJSONArray("supply_token_list");
                        // Items named "Liquidity Pool" render one pool row from the first two
                        // supply tokens; every other item renders one rewards row per supply
                        // token.
                        if ("Liquidity Pool".equals(data.getString("name"))) {
                            View layout = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_pools, null);
                            JSONObject firstToken = supplyTokens.getJSONObject(0);
                            JSONObject secondToken = supplyTokens.getJSONObject(1);
                            AveImageUtils.loadImage(activity, firstToken.getString("logo_url"), false, layout.findViewById(R.id.iv_token_logo_1), RequestOptions.bitmapTransform(new CircleCrop()));
                            AveImageUtils.loadImage(activity, secondToken.getString("logo_url"), false, layout.findViewById(R.id.iv_token_logo_2), RequestOptions.bitmapTransform(new CircleCrop()));
                            ((TextView) layout.findViewById(R.id.tv_token_name)).setText(firstToken.getString("symbol") + "+" + secondToken.getString("symbol"));
                            ((TextView) layout.findViewById(R.id.tv_token_amount_1)).setText(PriceUtil.formatVol(firstToken.getDouble("amount")) + " " + firstToken.getString("symbol"));
                            ((TextView) layout.findViewById(R.id.tv_token_amount_2)).setText(PriceUtil.formatVol(secondToken.getDouble("amount")) + " " + secondToken.getString("symbol"));
                            holder.defiDetailLayout.addView(layout);
                        } else {
                            for (int j = 0; j < supplyTokens.size(); j++) {
                                JSONObject token = supplyTokens.getJSONObject(j);
                                View layout = LayoutInflater.from(activity).inflate(R.layout.item_my_balance_defi_list_item_rewards, null);
                                AveImageUtils.loadImage(activity, token.getString("logo_url"), false, layout.findViewById(R.id.iv_token_logo), RequestOptions.bitmapTransform(new CircleCrop()));
                                ((TextView) layout.findViewById(R.id.tv_token_name)).setText(token.getString("symbol"));
                                ((TextView) layout.findViewById(R.id.tv_token_amount)).setText(PriceUtil.formatVol(token.getDouble("amount")) + " " + token.getString("symbol"));
                                holder.defiDetailLayout.addView(layout);
                            }
                        }
                    }
                }
            }

            // A tap on the detail area opens the protocol's site_url as a DApp page, while a tap
            // elsewhere on the row toggles the expansion.
            holder.defiDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.openDAppPage(activity, protocol.getString("site_url"), protocol.getString("name"), protocol.getString("logo_url"));
                }
            });
            // The summed value is shown with the same currency symbol and rate formatting as the
            // header total.
            holder.defiBalanceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(balance));
        }

        @Override
        public int getItemCount() {
            return defiProtocols.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public View headerLabel;
            public ImageView defiLogo;
            public TextView defiNameText, defiBalanceText;
            public LinearLayout defiDetailLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                headerLabel = itemView.findViewById(R.id.v_header_label);
                defiLogo = itemView.findViewById(R.id.iv_defi_logo);
                defiNameText = itemView.findViewById(R.id.tv_defi_name);
                defiBalanceText = itemView.findViewById(R.id.tv_defi_balance);
                defiDetailLayout = itemView.findViewById(R.id.ll_defi_detail);
            }
        }
    }
}
