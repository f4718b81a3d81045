/*
 * Shows the user's bot swap transactions for one chain as a paged list, fetched from the bot API
 * using the wallet address that matches the selected chain. init reads the token address extra,
 * builds the chain views and the list, wires the tab listener, then starts the first page load and
 * the invite code fetch. Switching tabs, toggling the token-only checkbox and picking a chain each
 * start a fresh load through loadHistory(false). Scrolling down to the last item appends the next
 * page through loadHistory(true). The fields loadGeneration and appending are shared between
 * loadHistory and its callbacks so that late responses from a replaced load are ignored and
 * scrolling does not queue a second append.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.R;
import ai.ave.platform.adapter.WalletChainAdapter;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotTransactionHistoryRecordInfo;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.wallet.bot.adapter.BotTransactionHistoryRecordAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.view.StatedRecyclerView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BotTradingHistoryRecordActivity extends BaseActivity {

    /**
     * Created in initHistoryList; the loadHistory callbacks call bindDataList on it, so the list
     * must be initialised before the first load, as init does.
     */
    public BotTransactionHistoryRecordAdapter adapter;
    public TextView currentChainView;
    /**
     * Holds the network name, converted from the display name via chainNameToNetName, and is
     * matched against each bot wallet's chain when building requests.
     */
    public String chain;

    /**
     * Single backing list for every page: cleared by a fresh load, grown by appends, and handed
     * whole to bindDataList after each change.
     */
    public final ArrayList<BotTransactionHistoryRecordInfo> records = new ArrayList<>();

    /**
     * True while the tab at position 0 is selected; passed to bindDataList with every refresh.
     */
    public boolean firstTab = true;
    /**
     * Read from the "token_address" extra in init, so it is null when the extra is absent;
     * loadHistory checks for null before using it.
     */
    public String tokenAddress = "";
    /**
     * Zero-based page index. An append increments it before the request and decrements it again if
     * that request fails.
     */
    public int page = 0;
    /**
     * Incremented by each fresh load; a response from an earlier generation is dropped.
     */
    private int loadGeneration = 0;
    /**
     * True while an append request is in flight.
     */
    private boolean appending = false;
    /**
     * When true, requests filter by tokenAddress. Selecting a tab resets it to false.
     */
    public boolean tokenOnly = false;
    /**
     * Stays empty until loadInviteCode succeeds, so a share opened before then passes an empty
     * code.
     */
    public String inviteCode = "";

    /**
     * Failures are ignored, and inviteCode changes only when the response parses and contains a
     * "data" key.
     */
    private void loadInviteCode() {
        String api = AveHttpConstant.botApiUrl + "/referral/getRefCode";
        OkHttpClientManager.getInstance().requestByGet(activity, api, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String responseStr) {
                JSONObject object = JSON.parseObject(responseStr);
                if (object != null && object.containsKey("data")) {
                    inviteCode = object.getString("data");
                }
            }
        });
    }

    /**
     * These static helpers only read or write fields. Setting tokenOnly, firstTab or page does not
     * redraw or reload, so callers pair them with refreshTokenOnly or reloadHistory.
     */
    public static String getChain(BotTradingHistoryRecordActivity activity) {
        return activity.chain;
    }

    public static BotTransactionHistoryRecordAdapter getAdapter(BotTradingHistoryRecordActivity activity) {
        return activity.adapter;
    }

    public static ArrayList<BotTransactionHistoryRecordInfo> getRecords(BotTradingHistoryRecordActivity activity) {
        return activity.records;
    }

    public static boolean isFirstTab(BotTradingHistoryRecordActivity activity) {
        return activity.firstTab;
    }

    public static void setTokenOnly(BotTradingHistoryRecordActivity activity, boolean tokenOnly) {
        activity.tokenOnly = tokenOnly;
    }

    public static void setFirstTab(BotTradingHistoryRecordActivity activity, boolean firstTab) {
        activity.firstTab = firstTab;
    }

    /**
     * A later reloadHistory(true) increments before requesting, so setPage(a, 2) followed by an
     * append fetches page 3, while reloadHistory(false) overrides it with 0.
     */
    public static void setPage(BotTradingHistoryRecordActivity activity, int page) {
        activity.page = page;
    }

    public static void reloadHistory(BotTradingHistoryRecordActivity activity, boolean append) {
        activity.loadHistory(append);
    }

    public static void refreshTokenOnly(BotTradingHistoryRecordActivity activity) {
        activity.updateTokenOnlyCheckbox();
    }

    /**
     * Expects a display chain name, which applyChain converts to a network name.
     */
    public static void switchChain(BotTradingHistoryRecordActivity activity, String chainName) {
        activity.applyChain(chainName);
    }

    private void initChainViews() {
        currentChainView = findViewById(R.id.tv_bot_transaction_history_record_current_chain);
        // The starting chain is the app's current wallet chain, shown under its display name.
        chain = AveAppUtils.getWalletChain(activity);
        currentChainView.setText(AveAppUtils.netNameToChainName(chain));

        // Both containers route their clicks to onClick.
        findViewById(R.id.ll_chain_switch_container).setOnClickListener(this);
        findViewById(R.id.ll_current_token_only_container).setOnClickListener(this);
    }

    /**
     * With append = false, page goes back to 0 and the generation is bumped, so callbacks from any
     * earlier request, including a pending append, are discarded. That is why appending is cleared
     * here as well; otherwise the stale append could leave it stuck true. Example: from page 2 an
     * append requests page 3, and a failure returns page to 2.
     */
    public final void loadHistory(boolean append) {
        if (append) {
            page++;
            appending = true;
        } else {
            page = 0;
            loadGeneration++;
            appending = false;
        }
        // Captured per request so each callback can tell whether a newer fresh load has replaced
        // it.
        final int generation = loadGeneration;

        // If no supported wallet matches the chain, sellAddress stays empty and the request is
        // still sent.
        List<BotWalletAddress> wallets = BotWalletUtils.getSupportWallets(AveAppUtils.getAppWalletInfo(activity));
        String sellAddress = "";
        for (BotWalletAddress wallet : wallets) {
            if (wallet.chain.equals(chain)) {
                sellAddress = wallet.address;
                break;
            }
        }
        // The token filter is empty unless token-only mode is on and a token address was supplied.
        String tokenAddr = tokenOnly && tokenAddress != null ? tokenAddress : "";
        String api = AveHttpConstant.botApiUrl + "/swap/getUserTxHistory?chain=%s&walletAddress=%s&isLimit=%s&page=%d&pageSize=%d&token=%s";
        // isLimit is always sent empty and the page size is fixed at 10, so a full page holds 10
        // records.
        String formattedUrl = String.format(api, chain, sellAddress, "", page, 10, tokenAddr);
        OkHttpClientManager.getInstance().requestByGet(activity, formattedUrl, new HttpResponseCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                if (generation != loadGeneration) {
                    return;
                }
                // Rolling page back means the next scroll to the bottom asks for the same page
                // again. A failed fresh load empties the list instead of leaving the previous
                // chain or tab's rows.
                if (append) {
                    page--;
                    appending = false;
                } else {
                    records.clear();
                    adapter.bindDataList(records, firstTab);
                }
            }

            @Override
            public void onSuccess(String responseStr) {
                if (generation != loadGeneration) {
                    return;
                }
                if (append) {
                    appending = false;
                } else {
                    records.clear();
                    adapter.bindDataList(records, firstTab);
                }
                if (TextUtils.isEmpty(responseStr)) {
                    return;
                }
                JSONObject object = JSON.parseObject(responseStr);
                if (!object.containsKey("data")) {
                    return;
                }
                // The parsed page is appended, and the adapter then gets the whole accumulated
                // list.
                records.addAll(JSON.parseArray(object.getString("data"), BotTransactionHistoryRecordInfo.class));
                adapter.bindDataList(records, firstTab);
            }
        });
    }

    public final void updateTokenOnlyCheckbox() {
        ImageView checkbox = findViewById(R.id.iv_bot_transaction_history_record_current_coin_only);
        checkbox.setImageResource(tokenOnly ? R.mipmap.ic_trade_checkbox_selected : R.mipmap.ic_trade_checkbox_normal);
    }

    /**
     * Flipping the filter always restarts from page 0.
     */
    public final void toggleTokenOnly() {
        tokenOnly = !tokenOnly;
        updateTokenOnlyCheckbox();
        loadHistory(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bot_trading_history_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The token address is read before any load so that the first request can use it.
        tokenAddress = getIntent().getStringExtra("token_address");
        initChainViews();
        initHistoryList();
        ((TabLayout) findViewById(R.id.tl_history_record_category)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change restarts at page 0 with the token-only filter off, and the
                // checkbox is redrawn to match.
                firstTab = tab.getPosition() == 0;
                page = 0;
                tokenOnly = false;
                updateTokenOnlyCheckbox();
                loadHistory(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The initial load and the invite code request run in parallel, with no ordering between
        // them.
        loadHistory(false);
        loadInviteCode();
    }

    @Override
    public void onClick(View view) {
        // The inherited handler runs first, then this method dispatches by view id.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_current_token_only_container) {
            toggleTokenOnly();
        } else if (id == R.id.ll_chain_switch_container) {
            showChainSwitchDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView is inherited and is used only after super.onCreate has run.
        titleView.setText(getString(R.string.history_record));
    }

    /**
     * Converts the display name to a network name for requests but shows the display name.
     * tokenOnly is left unchanged.
     */
    public final void applyChain(String chainName) {
        chain = AveAppUtils.chainNameToNetName(chainName);
        currentChainView.setText(chainName);
        loadHistory(false);
    }

    /**
     * Highlights the current chain. A click reloads only when the picked chain's network name
     * differs from the current one, and the dialog is dismissed in both cases.
     */
    public final WalletChainAdapter createChainAdapter(List<CustomChainInfo> chainInfoList, AlertDialog dialog) {
        WalletChainAdapter adapter = new WalletChainAdapter(activity, chainInfoList, false);
        adapter.setCurrentChain(chain);
        adapter.setListener(new WalletChainAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String chainName) {
                if (!chain.equals(AveAppUtils.chainNameToNetName(chainName))) {
                    applyChain(chainName);
                }
                dialog.dismiss();
            }
        });
        return adapter;
    }

    public void showChainSwitchDialog() {
        // One dialog row per supported bot wallet, with only net_name filled in.
        List<BotWalletAddress> walletAddresslist = BotWalletUtils.getSupportWallets(AveAppUtils.getAppWalletInfo(activity));
        List<CustomChainInfo> chainInfoLists = new ArrayList<>();
        for (BotWalletAddress walletAddress : walletAddresslist) {
            CustomChainInfo chainInfo = new CustomChainInfo();
            chainInfo.net_name = walletAddress.chain;
            chainInfoLists.add(chainInfo);
        }
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_transaction_history_record_wallet_chain_list, null);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        WalletChainAdapter walletChainAdapter = createChainAdapter(chainInfoLists, dialog);
        int[] screenSize = HardwareUtils.getScreenSize(activity);
        int screenWidth = screenSize[0];

        ListView lvWalletChain = dialogView.findViewById(R.id.lv_wallet_chain);
        ViewGroup.LayoutParams params = lvWalletChain.getLayoutParams();
        lvWalletChain.setLayoutParams(params);
        lvWalletChain.setAdapter(walletChainAdapter);

        // The window is pinned to the bottom at full screen width, with a transparent background,
        // padding removed and immersive flags that hide the navigation bar.
        Window window = dialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = screenWidth;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setAttributes(layoutParams);
        dialog.setView(dialogView);

        dialog.show();
    }

    public final void initHistoryList() {
        StatedRecyclerView stateView = findViewById(R.id.rv_bot_trade_history_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        stateView.setLayoutManager(layoutManager);

        adapter = new BotTransactionHistoryRecordAdapter(activity);
        adapter.setOnItemClickListener(new BotTransactionHistoryRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row opens the block explorer URL built from its chain and transaction
                // hash.
                BotTransactionHistoryRecordInfo info = adapter.getDataList().get(position);
                String url = AveAppUtils.parseExplorerTxUrl(info.chain, info.txHash);
                AveAppUtils.openBrowser(activity, url);
            }
        });
        adapter.setShareClickListener(new BotTransactionHistoryRecordAdapter.ShareClickListener() {
            @Override
            public void onShareClick(CoinInfo coinInfo, String creatorAddress) {
                // Share source 1, the creator address, the current invite code and the coin are
                // passed to the share screen.
                Intent intent = new Intent(activity, BotTradingPNLShareActivity.class);
                intent.putExtra("extra_share_source", 1);
                intent.putExtra("extra_creator_address", creatorAddress);
                intent.putExtra("extra_invite_code", inviteCode);
                intent.putExtra("coin_info", (Serializable) coinInfo);
                startActivity(intent);
            }
        });
        stateView.setAdapter(adapter);
        stateView.setEmptyView(findViewById(R.id.history_record_empty_view));
        stateView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompleteVisitPosition = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                // Load the next page once the last item is fully visible while scrolling down
                if (dy > 0 && visibleItemCount > 0 && lastCompleteVisitPosition > 0) {
                    if (lastCompleteVisitPosition == totalItemCount - 1 && !appending) {
                        loadHistory(true);
                    }
                }
            }
        });
    }
}
