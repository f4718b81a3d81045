/*
 * Shows one wallet's position in one token. At start, the launching intent supplies the wallet,
 * the token and two source flags, and the views are built: a header, a holding/cost chart, a price
 * line with trade markers, a paged event history and a liquidity summary. Four independent
 * requests then start. The position-detail response leads to an on-chain or Solana balance read,
 * which updates whaleDetail and then loads daily inflow buckets for the cost chart. The
 * user-token-detail response fills the profit views, loads the first history page and starts a
 * five-second loop that re-requests that detail. Each history response loads or redraws the price
 * line, and each price-line load fetches two marker sets that are matched by time onto its points.
 * The loop stops in onStop and onDestroy and is recreated in onResume.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.UserTokenDetailHistoryListAdapter;
import ai.ave.platform.adapter.WhaleTrackingPoolAdapter;
import ai.ave.platform.adapter.WhaleTrackingTransactionAdapter;
import ai.ave.platform.chart.marker.UserTokenPriceTradingMarker;
import ai.ave.platform.chart.marker.WhaleTrackingCostMarkerView;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.kline.AveKEntity;
import ai.ave.platform.kline.AveRealKPointEntity;
import ai.ave.platform.model.BalanceInfo;
import ai.ave.platform.model.CapitalInflowInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.PoolInfo;
import ai.ave.platform.model.TokenDetailFilterConfig;
import ai.ave.platform.model.UserTokenDetailResponse;
import ai.ave.platform.model.UserTokenHistoryInfo;
import ai.ave.platform.model.WhaleTrackingAddressInfo;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveUserTokenHelperV2;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.CoinBalanceUtils;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.view.StatedRecyclerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;

public class WhaleTrackingActivityV2 extends BaseActivity {
    /**
     * Name shown for the tracked address; it starts as walletName and may be replaced by a
     * matching monitor entry's name or, when still empty, by a stored remark in
     * updateWhaleDetailViews.
     */
    public String whaleName = "";
    public String walletAddress = "";
    public String walletName = "";
    /**
     * Liquidity events for this wallet and token; cleared and refilled on every liquidity response
     * and totalled by updatePoolSummary.
     */
    public ArrayList<PoolInfo> poolInfoList = new ArrayList<>();
    /**
     * Rows of the history list; the adapter is built over this same list instance, so it is only
     * cleared and appended in place, never reassigned. A size that is a multiple of 20 is what the
     * scroll listener treats as "another page may exist".
     */
    public ArrayList<UserTokenHistoryInfo> historyList = new ArrayList<>();

    //仓位详情
    public WhaleTrackingDetailResponse whaleDetail;
    public SwipeRefreshLayout refreshLayout;
    public StatedRecyclerView transferRecordList;
    public ListView liquidityList;
    public View transferRecordView, liquidityView;
    public View costChartParent, capitalInflowParent;
    public CoinInfo coinInfo;
    public UserTokenDetailHistoryListAdapter historyAdapter;
    public Web3j web3j;
    public TextView averageBuyPrice;
    public TextView totalSellAmount;
    public TextView totalBuyAmount;
    public TextView transferInAmount;
    public TextView currentPriceText;
    public TextView sellVolumeText, buyVolumeText;
    public TextView addAmountText, addSumText, removeAmountText, removeSumText;
    public ListView transactionList;
    public TabLayout historyTabs;
    public ImageView filterIcon;
    public View translationHistoryView;
    public ViewPager bottomViewPager;
    public LineChart costChart;
    public ImageView costIndicatorPoint;
    public TextView costIndicatorText;
    public TextView costIndicatorValue;
    public LineChart netInflowChart;
    public ArrayList<CapitalInflowInfo> capitalInflowList = new ArrayList<>();
    public ArrayList<AveTransferInfo> pendingList = new ArrayList<>();
    public ArrayList<WhaleTrackingAddressInfo> whaleAddressList = new ArrayList<>();
    /**
     * Stays -1 until an on-chain balance is read; only a positive value is written over the
     * server's current amount.
     */
    public double tokenBalance = -1;
    //流水筛选配置
    public TokenDetailFilterConfig filterConfig;

    /**
     * Set by computeCapitalInflowAmounts; it decides whether the cost series, the right axis and
     * both cost indicators are shown on the cost chart.
     */
    public boolean hasBalanceData = false;

    /**
     * True when opened from the market page; selects the second history tab instead of the
     * tab_position extra.
     */
    public boolean fromMarket = false;
    /**
     * When true, updateWhaleDetailViews replaces the server's current amount with the amount
     * carried in coinInfo.
     */
    public boolean fromWallet = false;
    /**
     * When true, history, price-line and marker requests use the chain's main-token address in
     * place of coinInfo.token.
     */
    public boolean isMainToken = false;
    public RadioGroup timeSelectorGroup;

    //用户代币详情
    public UserTokenDetailResponse userTokenDetail;
    public ArrayList<AveKEntity> klineEntities;
    /**
     * Maps each price-line point that carries a marker to its index; cleared on every price-line
     * load and read by the chart's marker view.
     */
    public HashMap<AveKEntity, Integer> entityIndexMap = new HashMap<>();
    /**
     * Maps each marked price-line point to the event shown for it; later events of the same type
     * at the same point are summed into the stored object.
     */
    public HashMap<AveKEntity, UserTokenHistoryInfo> entityInfoMap = new HashMap<>();
    /**
     * Non-null exactly while a polling loop exists; startPolling checks it so that a second loop
     * is never created.
     */
    public ScheduledExecutorService scheduler = null;
    /**
     * False until the first scheduled tick. It switches updatePnlViews to its short refresh branch
     * and keeps later detail responses from reloading history.
     */
    public boolean polling = false;
    /**
     * Blocks a second next-page request while one is in flight; both history callbacks clear it.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_whale_tracking_v2;
    }

    /**
     * Reads the extras and finishes at once when no token is passed. It then checks whether the
     * connected wallet is the viewed address, ignoring case: if so, the receive/trade/transfer bar
     * is shown and the monitor bar hidden, otherwise the reverse. Views must be bound before
     * loadFilterConfig, which sets the filter icon, and before the requests whose callbacks write
     * to those views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        walletName = getIntent().getStringExtra("wallet_name");
        walletAddress = getIntent().getStringExtra("wallet_address");
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("token_info");
        fromMarket = getIntent().getBooleanExtra("from_market", false);
        fromWallet = getIntent().getBooleanExtra("from_wallet", false);
        // Returning right after finish matters: everything below dereferences coinInfo.
        if (coinInfo == null) {
            finish();
            return;
        }
        if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
            isMainToken = true;
        }
        if (AveAppUtils.isWalletConnected(activity) &&
                AveAppUtils.getWalletAddress(activity).equalsIgnoreCase(walletAddress)) {
            findViewById(R.id.ll_bottom_monitor).setVisibility(View.GONE);
            findViewById(R.id.ll_wallet_receive).setOnClickListener(this);
            findViewById(R.id.ll_wallet_trade).setOnClickListener(this);
            findViewById(R.id.ll_wallet_transfer).setOnClickListener(this);
            walletName = AveAppUtils.getAppWalletInfo(activity).getName();
        } else {
            findViewById(R.id.ll_bottom_wallet).setVisibility(View.GONE);
            //当前是外部钱包，尝试从钱包名称缓存中取
            if (AveCacheData.walletList != null) {
                // The cached wallet list may be null, and here the address must match exactly,
                // unlike the case-insensitive check for the connected wallet above; entries with
                // an empty name are skipped.
                for (AveWalletInfo info : AveCacheData.walletList) {
                    if (!TextUtils.isEmpty(walletAddress) &&
                            TextUtils.equals(info.address, walletAddress) &&
                            !TextUtils.isEmpty(info.name)) {
                        walletName = info.name;
                        break;
                    }
                }
            }
        }
        // Starts the display name from the wallet name; the monitor response or a remark lookup
        // can later replace it.
        whaleName = walletName;
        AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, ((ImageView) findViewById(R.id.iv_token_icon)), null, -1, -1);
        AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, ((ImageView) findViewById(R.id.iv_token_chain_icon)));

        // The sentinel token is swapped for the chain's main-token address only for the shortened
        // address text; coinInfo.token itself is left unchanged.
        String address = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token) ? AveAppUtils.parseMainTokenAddress(coinInfo.chain) : coinInfo.token;

        ((TextView) findViewById(R.id.tv_token_name)).setText(coinInfo.symbol);
        ((TextView) findViewById(R.id.tv_token_address)).setText("(" + AveAppUtils.formatTokenAddressEnd2(address) + ")");
        findViewById(R.id.rl_token_address).setOnClickListener(this);
        findViewById(R.id.iv_token_copy_address).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // A pull-to-refresh reloads only the first history page, not the charts or the position
        // detail.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestTransferHistory(false);
            }
        });
        AppBarLayout appBarLayout = findViewById(R.id.layout_app_bar);
        // Refresh is enabled only while the app bar offset is zero or more, that is, fully
        // expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        timeSelectorGroup = findViewById(R.id.rg_time_selector);
        // Changing the time range reloads the price line, which in turn clears and re-requests its
        // markers.
        timeSelectorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                requestSubKline();
            }
        });
        costChart = findViewById(R.id.chart_cost_position);
        costIndicatorText = findViewById(R.id.tv_chart_indicator_text_position);
        costIndicatorPoint = findViewById(R.id.iv_chart_indicator_point_cost);
        costIndicatorValue = findViewById(R.id.iv_chart_indicator_text_cost);
        netInflowChart = findViewById(R.id.chart_net_inflow);
        historyTabs = findViewById(R.id.tl_history);
        filterIcon = findViewById(R.id.tl_filter);
        historyTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        historyTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
        //选中tab监听
        historyTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter icon belongs to the first tab only and is hidden on any other tab.
                filterIcon.setVisibility((tab.getPosition() == 0 ? View.VISIBLE : View.GONE));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        filterIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showHistoryFilterDialog();
            }
        });

        int riseColor = AveAppUtils.getRiseColor(activity);
        int fallColor = AveAppUtils.getFallColor(activity);
        // The volume labels and transaction list in this inflated view are filled later by
        // updateWhaleDetailViews.
        translationHistoryView = LayoutInflater.from(activity).inflate(R.layout.layout_whale_tracking_translation_history, null);
        ((TextView) translationHistoryView.findViewById(R.id.tv_buy_money_label)).setText(String.format(getString(R.string.buy_amount), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_buy_sell_label)).setText(String.format(getString(R.string.sell_amount), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_tx_price_label)).setText(String.format(getString(R.string.txs_label_trading_price), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_tx_amount_label)).setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));
        sellVolumeText = translationHistoryView.findViewById(R.id.tv_sell_volume);
        sellVolumeText.setTextColor(fallColor);
        buyVolumeText = translationHistoryView.findViewById(R.id.tv_buy_volume);
        buyVolumeText.setTextColor(riseColor);
        transactionList = translationHistoryView.findViewById(R.id.lv_transaction_detail);
        transactionList.setEmptyView(translationHistoryView.findViewById(R.id.v_transaction_history_empty));

        transferRecordView = LayoutInflater.from(activity).inflate(R.layout.layout_whale_tracking_transfer_record_v2, null);
        // These totals and prices live in the activity layout itself, not in the inflated record
        // view; updatePnlViews fills them.
        totalBuyAmount = findViewById(R.id.tv_total_buy_amount);
        totalSellAmount = findViewById(R.id.tv_total_sell_amount);
        totalBuyAmount.setTextColor(riseColor);
        totalSellAmount.setTextColor(fallColor);
        transferInAmount = findViewById(R.id.tv_transfer_in_amount);
        currentPriceText = findViewById(R.id.tv_current_price);
        averageBuyPrice = findViewById(R.id.tv_average_buy_price);
        ((TextView) transferRecordView.findViewById(R.id.tv_volume_title)).setText(getString(R.string.volume) + "($)");
        transferRecordList = transferRecordView.findViewById(R.id.lv_transfer_record);
        transferRecordList.setLayoutManager(new LinearLayoutManager(WhaleTrackingActivityV2.this, LinearLayoutManager.VERTICAL, false));
        transferRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only when the list is non-empty, its size is a multiple
                // of the page size 20, nothing is loading, and the last fully visible row is the
                // last row. For example, 40 rows with row 39 visible loads more, while 37 rows
                // never do because the last page came back short.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                if (historyList != null && historyList.size() > 0
                        && historyList.size() % 20 == 0 && visibleItemCount > 0 && !loadingMore
                        && lastVisibleItem == totalItemCount - 1) {
                    requestTransferHistory(true);
                }
            }
        });
        liquidityView = LayoutInflater.from(activity).inflate(R.layout.layout_whale_tracking_liquidity, null);
        liquidityList = liquidityView.findViewById(R.id.trace_liquidity_rv);
        addAmountText = liquidityView.findViewById(R.id.tv_add_amount);
        addSumText = liquidityView.findViewById(R.id.tv_add_sum);
        removeAmountText = liquidityView.findViewById(R.id.tv_remove_amount);
        removeSumText = liquidityView.findViewById(R.id.tv_remove_sum);
        liquidityList.setEmptyView(liquidityView.findViewById(R.id.trace_liquidity_empty));
        ((TextView) liquidityView.findViewById(R.id.tv_add_money_label)).setText(String.format(getString(R.string.sum_money_text), PriceUtil.getCurrencySymbol()));
        ((TextView) liquidityView.findViewById(R.id.tv_remove_money_label)).setText(String.format(getString(R.string.sum_money_text), PriceUtil.getCurrencySymbol()));
        // The pager holds a single page, the record view, and every tab title uses the same
        // string.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(transferRecordView);
        bottomViewPager = findViewById(R.id.vp_bottom_history);
        setupBottomPager(viewList);
        historyTabs.setupWithViewPager(bottomViewPager);
        // From the market page the second tab is selected if it exists; otherwise the tab_position
        // extra is used, defaulting to 0.
        if (fromMarket) {
            TabLayout.Tab tab = historyTabs.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        } else {
            int tabPosition = getIntent().getIntExtra("tab_position", 0);
            TabLayout.Tab tab = historyTabs.getTabAt(tabPosition);
            tab.select();
        }
        findViewById(R.id.ll_observe_wallet).setOnClickListener(this);
        costChartParent = findViewById(R.id.ll_chart_parent_cost_position);
        capitalInflowParent = findViewById(R.id.ll_chart_parent_capital_inflow);
        AveAppUtils.fakeText((RadioButton) findViewById(R.id.rbtn_chip_distribution));
        AveAppUtils.fakeText((RadioButton) findViewById(R.id.rbtn_capital_flow));
        RadioGroup chartSwitchGroup = findViewById(R.id.rg_top_chart);
        // The two radio buttons swap which chart container is visible; both charts keep their data
        // while hidden.
        chartSwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_chip_distribution) {
                    costChartParent.setVisibility(View.VISIBLE);
                    capitalInflowParent.setVisibility(View.GONE);
                } else if (checkedId == R.id.rbtn_capital_flow) {
                    costChartParent.setVisibility(View.GONE);
                    capitalInflowParent.setVisibility(View.VISIBLE);
                }
            }
        });
        // Built before any request because requestTokenDecimals uses it on its worker thread.
        web3j = WalletConfig.newWeb3j(activity);
        // Must run before requestUserTokenDetail can reach requestTransferHistory, which reads
        // filterConfig.filters.
        loadFilterConfig();
        //请求代币详情
        requestWhaleMonitor();
        // The four requests run independently and may finish in any order; only the
        // position-detail response drives the balance read and the cost chart.
        requestWhaleDetail();
        requestUserTokenDetail();
        requestLiquidity();
    }

    /**
     * Pages are the views themselves. instantiateItem adds the view and returns it as the page
     * key, isViewFromObject compares by identity, and destroyItem removes the same view, so a page
     * view can be re-added later.
     */
    private void setupBottomPager(ArrayList<View> list) {
        bottomViewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.wallet_recent_text);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }
        });
    }

    /**
     * Only defers to the base class; the transfer screen is started with request code 1 but no
     * result is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches by view id: token address and copy, the three own-wallet actions, and opening the
     * wallet detail screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_token_address) {
            AveAppUtils.openMarketPage(activity, coinInfo);
        } else if (v.getId() == R.id.iv_token_copy_address) {
            AveAppUtils.copy(activity, coinInfo.token, String.format(getString(R.string.copy_token_address_not_transfer_tips), coinInfo.symbol));
        } else if (v.getId() == R.id.ll_wallet_transfer) {
            //BRC20代币
            if (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity))
                    && !BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                // On a Bitcoin wallet, any non-main token is transferred through a web page opened
                // with the token symbol as its tick query value instead of the native transfer
                // screen.
                String url = AveCacheData.globalConfig.brc20_transfer_url_v2 + "?tick=" + coinInfo.symbol;
                AveAppUtils.openDAppPage(activity, url, getString(R.string.transfer), "", false, AveAppUtils.getWalletChain(activity));
                return;
            }
            // Every other transfer goes to the native send screen with the whole coinInfo as a
            // serializable extra.
            Intent intent = new Intent(activity, TransferSendActivity.class);
            intent.putExtra("coinInfo", (Serializable) coinInfo);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.ll_wallet_receive) {
            // Receiving needs a connected wallet that is not an observe-only wallet; otherwise
            // only a toast is shown.
            if (checkWalletReady()) {
                Intent intent = new Intent(activity, WalletTransferReceiveActivity.class);
                intent.putExtra("coinInfo", (Serializable) coinInfo);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_wallet_trade) {
            // For the Bitcoin main token, the market page opens for a fixed token on the eth
            // chain, built in a local CoinInfo that shadows the field; all other tokens open their
            // own market page through this.coinInfo.
            if (WalletConfig.isBitcoinWallet(coinInfo.chain) &&
                    BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                CoinInfo coinInfo = new CoinInfo();
                coinInfo.chain = "eth";
                coinInfo.token = "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599";
                AveAppUtils.openMarketPage(activity, coinInfo);
            } else {
                AveAppUtils.openMarketPage(activity, this.coinInfo);
            }
        } else if (v.getId() == R.id.ll_observe_wallet) {
            // Opens the wallet detail screen for the viewed address with the current display name.
            WalletHelper.INSTANCE.goWalletDetainActivity(activity, walletAddress, coinInfo.chain, coinInfo, whaleName, null);
        }
    }

    /**
     * True only when a wallet is connected and it is not observe-only; on false a toast asks the
     * user to import or create a wallet.
     */
    private boolean checkWalletReady() {
        boolean walletReady = AveAppUtils.isWalletConnected(activity)
                && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity));
        if (!walletReady) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
        return walletReady;
    }

    /**
     * Draws the cost chart from capitalInflowList: the holding amount of each bucket goes on the
     * left axis, and the cost series on the right axis is added only when hasBalanceData is true.
     * The x value of each point is its list index, and labels show the bucket time as MM-dd. It
     * must run after computeCapitalInflowAmounts, which fills amount and sets hasBalanceData.
     */
    private void renderCostChart() {
        if (capitalInflowList == null) {
            return;
        }
        this.costChart.getDescription().setEnabled(false);
        this.costChart.setDrawGridBackground(false);
        this.costChart.getLegend().setEnabled(false);
        this.costChart.setNoDataText(getString(R.string.no_data));
        this.costChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.text_color_gray));
        this.costChart.clear();
        XAxis xAxis = this.costChart.getXAxis();
        xAxis.setEnabled(true);
        // Forced label count of at most six; 30 buckets give 6 evenly spaced labels, 3 buckets
        // give 3.
        int xLabels = Math.min(6, this.capitalInflowList.size());
        xAxis.setLabelCount(xLabels, true);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels come from the float axis value cast to an index; negative or out-of-range
                // values yield an empty label.
                int index = (int) value;
                if (index < 0) {
                    return "";
                }
                String data = "";
                if (index <= WhaleTrackingActivityV2.this.capitalInflowList.size() - 1) {
                    data = AveDateUtils.formatBySecond(WhaleTrackingActivityV2.this.capitalInflowList.get(index).time, "MM-dd");
                }
                return data;
            }
        });
        this.costChart.setScaleEnabled(false);
        this.costChart.getLegend().setEnabled(false);
        YAxis yLeft = this.costChart.getAxisLeft();
        // Both axes set a zero minimum.
        yLeft.setAxisMinimum(0);
        yLeft.setTextSize(10);
        yLeft.setDrawAxisLine(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.color_divider));
        yLeft.setGridColor(ContextCompat.getColor(activity, R.color.color_divider));
        yLeft.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        yLeft.setGranularityEnabled(true);
        yLeft.setStartAtZero(false);
        YAxis yRight = this.costChart.getAxisRight();
        yRight.setAxisMinimum(0);
        yRight.setTextSize(10);
        yRight.setDrawAxisLine(false);
        yRight.enableGridDashedLine(8, 8, 0);
        yRight.setGridColor(ContextCompat.getColor(activity, R.color.color_divider_primary));
        yRight.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        yRight.setGranularityEnabled(true);
        //右侧的成本折线成本和序列的竖线都应该根据是否有余额显示
        yRight.setEnabled(hasBalanceData);
        // The point and value indicators follow the same flag as the right axis, so they appear
        // only when the cost series is drawn.
        costIndicatorPoint.setVisibility(hasBalanceData ? View.VISIBLE : View.GONE);
        costIndicatorValue.setVisibility(hasBalanceData ? View.VISIBLE : View.GONE);
        MarkerView marker = new WhaleTrackingCostMarkerView(activity, R.layout.chart_marker_whale_tracking_cost);
        marker.setChartView(this.costChart);
        this.costChart.setMarker(marker);
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entrieBalance = new ArrayList<>();
        costIndicatorText.setText(R.string.position);
        // Each bucket produces a cost entry and a holding entry at the same x, both carrying the
        // bucket itself for the marker view.
        for (int i = 0; i < capitalInflowList.size(); i++) {
            entries.add(new Entry(i, Double.valueOf(this.capitalInflowList.get(i).cost).floatValue(), this.capitalInflowList.get(i)));
            float balance = Double.valueOf(this.capitalInflowList.get(i).amount).floatValue();
            entrieBalance.add(new Entry(i, balance, this.capitalInflowList.get(i)));
            // A negative rebuilt holding switches the indicator title to the variant that mentions
            // transfers; it stays switched for the rest of the loop.
            if (balance < 0) {
                costIndicatorText.setText(R.string.position_include_transfer);
            }
        }
        LineDataSet setChip = this.createCostDataSet(entrieBalance, R.color.colorAccent);
        setChip.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet setCost = this.createCostDataSet(entries, R.color.top_position_color_20);
        setCost.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData ld = null;
        // With no entries the data stays null, so the chart shows its no-data text.
        if (!entries.isEmpty() || !entrieBalance.isEmpty()) {
            if (hasBalanceData) {
                ld = new LineData(setChip, setCost);
            } else {
                ld = new LineData(setChip);
            }
        }
        if (ld != null) {
            ld.setValueTextSize(9);
            ld.setDrawValues(false);
        }
        this.costChart.setData(ld);
        // The horizontal zoom is the entry count divided by 8 in integer arithmetic; 30 buckets
        // give a factor of 3. The view is then moved to the last index so the newest bucket is on
        // screen.
        Matrix matrix = new Matrix();
        matrix.postScale(entries.size() / 8, 1);
        this.costChart.getViewPortHandler().refresh(matrix, this.costChart, false);
        this.costChart.moveViewToX(entries.size() - 1);
    }

    /**
     * Builds a filled cubic line with small circles and a fill alpha of 50 out of 255. It defaults
     * to the left axis, and callers override that per series.
     */
    private LineDataSet createCostDataSet(ArrayList<Entry> entries, int color) {
        LineDataSet set1 = new LineDataSet(entries, "Top");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2F);
        set1.setDrawCircles(true);
        set1.setDrawFilled(true);
        set1.setLineWidth(2);
        set1.setCircleRadius(2);
        set1.setCircleColor(ContextCompat.getColor(activity, R.color.text_color_theme));
        set1.setHighLightColor(ContextCompat.getColor(activity, R.color.text_color_white));
        set1.setColor(ContextCompat.getColor(activity, color));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setFillColor(ContextCompat.getColor(activity, color));
        set1.setFillAlpha(50);
        return set1;
    }

    /**
     * 没有余额数据时，由当前余额和每天的买卖量倒推每天的余额
     */
    private void computeCapitalInflowAmounts() {
        // Walks from the newest bucket (the last) toward the oldest and stops at the first one
        // that carries server balance data, setting the flag true; that bucket and older ones keep
        // their server amounts. The newest bucket takes the current amount, and each earlier one
        // is next.amount − next.buy_amount + next.sell_amount. For example, current 100 with the
        // newest bucket buying 30 and selling 10 gives 80 for the day before. An empty list leaves
        // the flag at its previous value. whaleDetail must already be set.
        for (int i = this.capitalInflowList.size() - 1; i >= 0; i--) {
            CapitalInflowInfo item = this.capitalInflowList.get(i);
            if (item.has_balance_data) {
                hasBalanceData = true;
                break;
            }
            hasBalanceData = false;
            if (i == this.capitalInflowList.size() - 1) {
                item.amount = whaleDetail.stats.amount_cur;
            } else {
                CapitalInflowInfo lastItem = this.capitalInflowList.get(i + 1);
                item.amount = lastItem.amount - lastItem.buy_amount + lastItem.sell_amount;
            }
        }
    }

    /**
     * Once the balance is known, loads 30 daily capital-inflow buckets, rebuilds the holding of
     * each bucket from that balance and redraws the cost chart.
     */
    private void onBalanceRequestDone() {
        // Requests 30 buckets with interval value 1440 for this token and the viewed address; an
        // error is ignored and leaves the previous chart in place.
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaleinflow?token_id=%s&address=%s&interval=%s&size=%s", coinInfo.token + "-" + coinInfo.chain, walletAddress, 1440, 30),
                new HttpResponseCallback<ArrayList<CapitalInflowInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CapitalInflowInfo> capitalInflowInfos) {
                        // The list is replaced in place before the rebuild, so older buckets from
                        // a previous load never mix in.
                        capitalInflowList.clear();
                        capitalInflowList.addAll(capitalInflowInfos);
                        computeCapitalInflowAmounts();
                        renderCostChart();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }


    /**
     * 仓位详情
     */
    private void requestWhaleDetail() {
        // Stores the response and starts the balance lookup with the chain's RPC URL; the cost
        // chart and position views all hang off this success path, so an error only shows a toast.
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaledetail?token_id=%s&address=%s", this.coinInfo.token + "-" + this.coinInfo.chain, walletAddress),
                new HttpResponseCallback<WhaleTrackingDetailResponse>() {
                    public void onSuccess(WhaleTrackingDetailResponse value) {
                        whaleDetail = value;
                        requestTokenDecimals(AveAppUtils.parseRpcUrl(coinInfo.chain));
                    }

                    @Override
                    public void onError(int code, String message) {
                        AveDialogUtils.showToast(message);
                    }
                });
    }

    /**
     * Loads this wallet's liquidity events; a null response leaves the list empty, so the summary
     * shows dashes.
     */
    private void requestLiquidity() {
        OkHttpClientManager.getInstance().requestByGet(this.activity,
                String.format("/v2/stats/userliq?token_id=%s&address=%s", this.coinInfo.token + "-" + this.coinInfo.chain, walletAddress),
                new HttpResponseCallback<ArrayList<PoolInfo>>() {
                    public void onSuccess(ArrayList<PoolInfo> value) {
                        poolInfoList.clear();
                        if (value != null) {
                            poolInfoList.addAll(value);
                        }
                        updatePoolSummary();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    /**
     * Lists the monitor entries of the connected wallet, not the viewed one, for this token. The
     * first entry whose address equals the viewed address exactly supplies the display name, which
     * appears in the header only when updateWhaleDetailViews runs afterwards.
     */
    public final void requestWhaleMonitor() {
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/whale/monitor?address=%s&token_id=%s", AveAppUtils.getWalletAddress(activity), this.coinInfo.token + "-" + this.coinInfo.chain),
                new HttpResponseCallback<ArrayList<WhaleTrackingAddressInfo>>() {
                    public void onSuccess(ArrayList<WhaleTrackingAddressInfo> value) {
                        whaleAddressList.clear();
                        whaleAddressList.addAll(value);
                        for (WhaleTrackingAddressInfo info : whaleAddressList) {
                            if (walletAddress.equals(info.getWhaleAddress())) {
                                whaleName = info.name;
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    public void requestTokenDecimals(String rpcUrl) {
        if (WalletConfig.isSolWallet(coinInfo.chain) && whaleDetail != null && whaleDetail.stats != null) {
            // On Solana, the balance comes from the statics helper keyed by the stats address. A
            // non-null result is parsed into amount_cur, then the views and the inflow chart are
            // refreshed, and the EVM path below is skipped. Without stats this branch is not
            // taken.
            CoinBalanceUtils.requestWalletSolStatics(activity, whaleDetail.stats.address, coinInfo, new CoinBalanceUtils.ICoinStaticCallback() {
                @Override
                public void onResult(BalanceInfo info) {
                    if (info != null) {
                        whaleDetail.stats.amount_cur = Double.parseDouble(info.balance);
                    }
                    updateWhaleDetailViews();
                    onBalanceRequestDone();
                }
            });
            return;
        }
        // On other chains the chain calls run on a worker thread. The finally block makes sure the
        // views and the inflow chart load even when a call throws or the API level is below 26.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        //未知精度时，先通过合约的decimals()查询
                        if (coinInfo.decimals == 0) {
                            // The call is sent from the connected wallet's address; decimals()
                            // takes no inputs and its single output is decoded as a uint8.
                            String selfAddress = AveAppUtils.getWalletAddress(activity);
                            String token = coinInfo.token;
                            ArrayList<Type> inputs = new ArrayList<>();
                            List<TypeReference<?>> outputs = new ArrayList<>();
                            outputs.add(new TypeReference<Uint8>() {});
                            Function function = new Function("decimals", inputs, outputs);
                            Transaction transaction = Transaction.createEthCallTransaction(selfAddress, token,
                                    FunctionEncoder.encode(function));
                            EthCall ethCall = web3j.ethCall(transaction, DefaultBlockParameterName.LATEST).send();
                            List<Type> results = FunctionReturnDecoder.decode(ethCall.getValue(), function.getOutputParameters());
                            // Writes the result into the shared coinInfo, so later calls skip this
                            // query.
                            coinInfo.decimals = Integer.parseInt(results.get(0).getValue().toString());
                            AveLogUtils.printInfo("ERC2.0 decimals: " + coinInfo.decimals);
                        }
                        requestTokenBalance(rpcUrl, coinInfo.decimals);
                    }
                } catch (Exception e) {
                    AveLogUtils.printInfo("ERC2.0 decimals: exception");
                    e.printStackTrace();
                } finally {
                    // Only a positive balance overrides the server amount; a failed read (still
                    // -1) or a zero balance keeps amount_cur as the server reported it.
                    if (whaleDetail != null && tokenBalance > 0) {
                        whaleDetail.stats.amount_cur = tokenBalance;
                    }
                    // View updates are posted to the UI thread, while onBalanceRequestDone is
                    // called from this worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateWhaleDetailViews();
                        }
                    });
                    onBalanceRequestDone();
                }
            }
        }).start();
    }

    public void requestTokenBalance(String rpcUrl, int decimals) throws IOException {
        //调用balanceOf(address)
        EthCall ethCall = web3j.ethCall(Transaction.createEthCallTransaction(walletAddress, coinInfo.token,
                "0x70a08231000000000000000000000000" + walletAddress.substring(2)), DefaultBlockParameterName.PENDING).send();
        // The call goes to the token contract at the pending block, sent from the viewed wallet.
        // The data is a fixed prefix followed by the wallet address minus its first two
        // characters, so walletAddress must carry a two-character prefix. An IOException goes to
        // the caller's catch.
        String value = ethCall.getValue();
        AveLogUtils.printInfo("ERC2.0: " + value);
        // The result's first two characters are dropped and the rest is parsed as base-16 into a
        // decimal string.
        String balance = new BigInteger(value.substring(2), 16).toString();
        AveLogUtils.printInfo("ERC2.0: " + tokenBalance);
        // Scales by 10^decimals to six places with HALF_DOWN: a raw value of 1234567890000000000
        // with 18 decimals gives 1.234568.
        BigDecimal decimal = new BigDecimal(balance).divide(new BigDecimal(Math.pow(10.0, decimals)), 6, RoundingMode.HALF_DOWN);
        tokenBalance = decimal.doubleValue();
        AveLogUtils.printInfo("ERC2.0 balance: value, s, " + decimal.toPlainString());
    }

    /**
     * Fills the position header and the translation-history views from whaleDetail, which must be
     * non-null with stats set. It runs on the UI thread from either balance path.
     */
    private void updateWhaleDetailViews() {
        // Opened from the wallet screen, the amount from coinInfo wins over both the server and
        // the on-chain value.
        if (fromWallet) {
            //钱包界面设置的是后端余额
            whaleDetail.stats.amount_cur = coinInfo.amount;
        }
        // A negative current amount leaves every view below untouched.
        if (whaleDetail.stats.amount_cur < 0) {
            return;
        }
        double price = coinInfo.current_price_usd == 0 ? whaleDetail.cur_token_price : coinInfo.current_price_usd;
        // Name fallback order: monitor name or wallet name, then the stored remark for the
        // address, then the generic holders label.
        if (TextUtils.isEmpty(whaleName)) {
            whaleName = WalletAddressRemarkUtils.fetchRemark(walletAddress, "");
        }
        if (!TextUtils.isEmpty(whaleName)) {
            ((TextView) findViewById(R.id.tv_current_position_name)).setText(whaleName);
        } else {
            ((TextView) findViewById(R.id.tv_current_position_name)).setText(getString(R.string.holders));
        }
        ((TextView) findViewById(R.id.tv_wallet_address)).setText("(" + AveAppUtils.formatTokenAddressEnd(walletAddress) + ")");
        findViewById(R.id.iv_coin_address_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, walletAddress);
            }
        });
        double sellVolume = 0;
        double buyVolume = 0;
        sellVolume = whaleDetail.stats.sell_volume_cur;
        buyVolume = whaleDetail.stats.buy_volume_cur;
        sellVolumeText.setText(PriceUtil.formatPriceByRate(sellVolume));
        buyVolumeText.setText(PriceUtil.formatPriceByRate(whaleDetail.stats.buy_volume_cur));
        // The adapter is recreated from the whole detail each time, and a row click opens that
        // transaction's explorer URL using whaleDetail.txs at the same position, so row order must
        // match txs.
        transactionList.setAdapter(new WhaleTrackingTransactionAdapter(activity, this.coinInfo.token, whaleDetail));
        transactionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //在浏览器中打开交易详情
                AveAppUtils.openBrowser(activity, AveAppUtils.parseExplorerTxUrl(whaleDetail.txs.get(position).chain, whaleDetail.txs.get(position).transaction));
            }
        });
    }

    /**
     * Totals the liquidity events into add and remove figures and rebuilds the list adapter.
     */
    private void updatePoolSummary() {
        int size = poolInfoList.size();
        double addLiquidity = 0;
        double addAmount = 0;
        double removeLiquidity = 0;
        double removeAmount = 0;
        for (int index = 0; index < size; index++) {
            PoolInfo item = poolInfoList.get(index);
            // The USD value sums both legs with their own prices. For example, amount0 2 at $3 and
            // amount1 −5 at $1 gives 6 − 5 = 1.
            double amountUSD = item.amount0 * item.token0_price_usd + item.amount1 * item.token1_price_usd;
            // Token volume is the absolute amount of whichever leg is this token, picked by an
            // exact string match on token0_address; a case difference selects amount1.
            double volume = item.token0_address.equals(coinInfo.token) ? Math.abs(item.amount0) : Math.abs(item.amount1);
            // Only the type "addLiquidity" counts as an add; every other type counts as a removal.
            if (TextUtils.equals(item.type, "addLiquidity")) {
                addAmount += volume;
                addLiquidity += amountUSD;
            } else {
                removeAmount += volume;
                removeLiquidity += amountUSD;
            }
        }
        // A total of zero or less, including an empty list, is shown as "--".
        addAmountText.setText(addAmount > 0 ? PriceUtil.formatVol(addAmount) : "--");
        addSumText.setText(addLiquidity > 0 ? PriceUtil.formatPriceByRate(addLiquidity) : "--");
        removeAmountText.setText(removeAmount > 0 ? PriceUtil.formatVol(removeAmount) : "--");
        removeSumText.setText(removeLiquidity > 0 ? PriceUtil.formatPriceByRate(removeLiquidity) : "--");
        liquidityList.setAdapter(new WhaleTrackingPoolAdapter(activity, poolInfoList, false));
    }

    /**
     * Loads the saved history filter under the same key the filter dialog writes.
     */
    public final void loadFilterConfig() {
        String config = SharedPreferenceUtils.getInstance(getApplicationContext()).getString("key_token_detail_filter_label");
        // A saved config containing "NEW_COIN" is discarded and replaced by the default one.
        if (!TextUtils.isEmpty(config) && config.contains("NEW_COIN")) {
            config = "";
        }
        if (!TextUtils.isEmpty(config)) {
            this.filterConfig = FastJsonUtil.toObject(config, TokenDetailFilterConfig.class);
        } else {
            // Six default items, all checked. The first is "all" with an empty type, so it never
            // adds to the event_type parameter; the liquidity item carries two types joined by a
            // comma.
            filterConfig = new TokenDetailFilterConfig();
            filterConfig.filters = new ArrayList<>();
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.all), "", true));
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_swap), "SWAP", true));
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_pair), "ADD_LIQUIDITY,REMOVE_LIQUIDITY", true));
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_transfer), "TRANSFER", true));
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.destroy), "BURN", true));
            filterConfig.filters.add(new TokenDetailFilterConfig.HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_creation), "MINT", true));
        }
        updateFilterIcon();
    }

    /**
     * The highlighted icon appears whenever the config is not in its default state, as decided by
     * isDefault().
     */
    private void updateFilterIcon() {
        boolean isDefault = filterConfig.isDefault();
        filterIcon.setImageResource(isDefault ? R.mipmap.ic_filter_normal : R.mipmap.ic_filter_highlighted);
    }

    /**
     * The option adapter edits filterConfig.filters in place, so checkboxes change the live config
     * at once. Saving and reloading happen only on confirm; toggles left when the dialog is closed
     * otherwise stay in memory until a later confirm persists them.
     */
    private void showHistoryFilterDialog() {
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dialog_token_detail_history_filter, null);
        ((TextView) dlgView.findViewById(R.id.tv_wallet_detail_filter_dlg_amount)
        ).setText(String.format(getString(R.string.amount_money_usdt), PriceUtil.getCurrencySymbol()));
        final EditText edtMin = dlgView.findViewById(R.id.edt_min_volume);
        final EditText edtMax = dlgView.findViewById(R.id.edt_max_volume);
        // The min and max boxes are pre-filled with the stored bounds, which may be null or empty.
        edtMin.setText(this.filterConfig.amount_min);
        edtMax.setText(this.filterConfig.amount_max);
        ListView filterList = dlgView.findViewById(R.id.lv_wallet_detail_filter_option_list);
        HistoryFilterOptionAdapter adapter = new HistoryFilterOptionAdapter(this);
        filterList.setAdapter(adapter);
        adapter.setDataList(this.filterConfig.filters);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dlgView);
        dialog.show();
        // The window is adjusted after show(); it is pinned to the bottom, full screen width and
        // three quarters of the screen height, so a 2400 px screen gives 1800 px.
        Window window = dialog.getWindow();
        // 设置窗口的大小及透明度
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(this)[0];
        layoutParams.height = HardwareUtils.getScreenSize(this)[1] * 3 / 4;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setAttributes(layoutParams);
        ImageView btnCancel = dlgView.findViewById(R.id.iv_wallet_detail_history_filter_dlg_close);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView btnConfirm = dlgView.findViewById(R.id.tv_wallet_detail_filter_dlg_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = edtMin.getText().toString();
                String max = edtMax.getText().toString();
                // A bound that starts with "." is rejected silently and the dialog stays open;
                // empty bounds are accepted and sent as empty parameters.
                if (min.startsWith(".") || max.startsWith(".")) {
                    return;
                }
                filterConfig.amount_min = min;
                filterConfig.amount_max = max;
                // The config is serialized as JSON under the key loadFilterConfig reads. Then page
                // one is reloaded with the new filter, the dialog closes, and the icon is updated.
                String value = JSON.toJSONString(filterConfig);
                SharedPreferenceUtils.getInstance(activity).saveString("key_token_detail_filter_label", value);
                requestTransferHistory(false);
                dialog.dismiss();
                updateFilterIcon();
            }
        });
    }

    /**
     * Draws one close-price line on the right axis with the left axis off. It is called again
     * after every history response and clears the chart each time, replaying the 800 ms x
     * animation. The marker view reads the two entity maps that applyHistoryPoints fills.
     */
    public final void renderKlineChart() {
        if (klineEntities == null) {
            return;
        }
        this.netInflowChart.getDescription().setEnabled(false);
        this.netInflowChart.setDrawGridBackground(false);
        this.netInflowChart.getLegend().setEnabled(false);
        this.netInflowChart.setNoDataText(getString(R.string.no_data));
        this.netInflowChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.text_color_gray));
        this.netInflowChart.clear();
        XAxis xAxis = this.netInflowChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        // At most six forced labels, so a 240-point range still shows six times.
        int xLabels = Math.min(6, klineEntities.size());
        xAxis.setLabelCount(xLabels, true);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.color_divider));
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0) {
                    return "";
                }
                String data = "";
                String format = "MM-dd";
                // The label format follows the range picker: HH:mm for the first option, MM-dd for
                // the others.
                int currentId = timeSelectorGroup.getCheckedRadioButtonId();
                if (currentId == R.id.rb_detail_flow_time_1) {
                    format = "HH:mm";
                }
                if (index <= klineEntities.size() - 1) {
                    data = AveDateUtils.formatBySecond(klineEntities.get(index).time, format);
                }
                return data;
            }
        });
        this.netInflowChart.setScaleEnabled(false);
        this.netInflowChart.getLegend().setEnabled(false);
        YAxis yRight = this.netInflowChart.getAxisRight();
        yRight.setAxisMinimum(0);
        yRight.setTextSize(10);
        yRight.setDrawAxisLine(false);
        yRight.setGridColor(ContextCompat.getColor(activity, R.color.color_divider));
        yRight.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        yRight.setStartAtZero(false);
        yRight.setEnabled(true);
        // The right axis uses four forced labels formatted as prices at the current rate.
        yRight.setGranularity(2);
        yRight.setLabelCount(4, true);
        yRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return PriceUtil.formatPriceByRate(value);
            }
        });
        this.netInflowChart.getAxisLeft().setEnabled(false);
        MarkerView marker = new UserTokenPriceTradingMarker(activity, this.entityInfoMap, entityIndexMap, R.layout.chart_marker_user_token_price_trading);
        marker.setChartView(this.netInflowChart);
        this.netInflowChart.setMarker(marker);
        ArrayList<Entry> entries = new ArrayList<>();
        // Each point's x is its index and its data object is the price-line entity itself, so the
        // marker can look it up in entityIndexMap and entityInfoMap.
        for (int i = 0; i < this.klineEntities.size(); i++) {
            entries.add(new Entry(i, klineEntities.get(i).close, klineEntities.get(i)));
        }
        LineData ld = null;
        // An empty response leaves the data null and the no-data text shows.
        if (!entries.isEmpty()) {
            LineDataSet setChip = this.createKlineDataSet(entries, R.color.colorAccent);
            ld = new LineData(setChip);
        }
        if (ld != null) {
            ld.setValueTextSize(9);
            ld.setDrawValues(false);
        }
        this.netInflowChart.setData(ld);
        this.netInflowChart.animateX(800);
    }

    /**
     * Same line style as the cost chart but without circles or fill, with the horizontal highlight
     * line on, and tied to the right axis.
     */
    public final LineDataSet createKlineDataSet(ArrayList<Entry> entries, int color) {
        LineDataSet set1 = new LineDataSet(entries, "Top");
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2F);
        set1.setDrawCircles(false);
        set1.setLineWidth(2);
        set1.setHighLightColor(ContextCompat.getColor(activity, R.color.text_color_white));
        set1.setColor(ContextCompat.getColor(activity, color));
        set1.setDrawHorizontalHighlightIndicator(true);
        set1.setFillColor(ContextCompat.getColor(activity, color));
        set1.setFillAlpha(50);
        return set1;
    }

    /**
     * 用户代币详情接口
     */
    public final void requestUserTokenDetail() {
        // Both the viewed address and the connected wallet's address are sent. The response is
        // stored and always refreshes the profit views.
        String url = String.format("/v2api/token/v1/user/analysis?chain=%s&user_address=%s&token=%s&self_address=%s",
                coinInfo.chain, walletAddress, coinInfo.token, AveAppUtils.getWalletAddress(this));
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<UserTokenDetailResponse>() {
            public void onSuccess(UserTokenDetailResponse value) {
                userTokenDetail = value;
                //刷新余额、仓位收益率和成交金额
                updatePnlViews();
                // Only a response that arrives while polling is false loads page one of the
                // history and calls startPolling, which does nothing if onResume already created
                // the scheduler.
                if (!polling) {
                    requestTransferHistory(false);
                    startPolling();
                }
            }

            @Override
            public void onError(int code, String message) {
                AveDialogUtils.showToast(message);
            }
        });
    }

    /**
     * Has two modes. While polling, only the profit and ratio are refreshed. Otherwise (first
     * load) it fills the address tags, balance, value, transfer totals, buy and sell totals, and
     * total profit. Both modes then set the current price, the average buy price and the ratio.
     */
    public final void updatePnlViews() {
        if (userTokenDetail == null) {
            return;
        }
        String currency = PriceUtil.getCurrencySymbol();
        TextView tvPositionProfit = findViewById(R.id.tv_main_chip_profit);
        TextView tvPositionProfitRate = findViewById(R.id.tv_pnl_ratio);
        if (polling) {
            //已实现与未实现收益之和
            double realizedAmount = hasValue(userTokenDetail.realized_profit) ? Double.parseDouble(userTokenDetail.realized_profit) : 0;
            // In polling mode, profit is realized plus unrealized, each treated as 0 when missing;
            // a sum of exactly 0 is shown as "--".
            double unrealizedAmount = hasValue(userTokenDetail.unrealized_profit) ? Double.parseDouble(userTokenDetail.unrealized_profit) : 0;
            double positionProfit = realizedAmount + unrealizedAmount;
            if (positionProfit == 0) {
                tvPositionProfit.setText("--");
            } else {
                AveAppUtils.setRiseFallColorOnText(tvPositionProfit, positionProfit > 0);
                String profit = PriceUtil.formatPriceByRate2(positionProfit, 2, true, true);
                // A formatted "-12.34" becomes "-$12.34" with the currency symbol after the sign;
                // a positive value becomes "$12.34".
                if (profit.startsWith("-")) {
                    profit = "-" + currency + profit.substring(1);
                } else {
                    profit = currency + profit;
                }
                tvPositionProfit.setText(profit);
            }
            String positionRate = "";
            // A ratio of 0.1234 shows "+12.34%", −0.05 shows "-5.00%", and 0 shows "0.00%" without
            // a plus and in the fall color.
            if (hasValue(userTokenDetail.total_profit_ratio)) {
                double rate = Double.parseDouble(userTokenDetail.total_profit_ratio);
                positionRate = String.format("%.2f%%", rate * 100);
                positionRate = rate > 0 ? "+" + positionRate : positionRate;
                tvPositionProfitRate.setText(positionRate);
                AveAppUtils.setRiseFallColorOnText(tvPositionProfitRate, rate > 0);
            } else {
                tvPositionProfitRate.setText("--");
            }
        } else {
            // Address tags go into the same text view that updateWhaleDetailViews fills with the
            // short address, so whichever runs last decides its content.
            AveUserTokenHelperV2 helper = new AveUserTokenHelperV2();
            helper.showUserAddress((TextView) findViewById(R.id.tv_wallet_address), 0, walletAddress, userTokenDetail.newTags, 5);
            TextView currentPosition = findViewById(R.id.tv_current_position_amount);
            // Every numeric string passed to a parse here has already passed hasValue; any other
            // non-number from the server would throw.
            currentPosition.setText(hasValue(userTokenDetail.balance_amount) ? PriceUtil.formatVol(Double.valueOf(userTokenDetail.balance_amount)) : "--");
            AveAppUtils.fakeText(currentPosition);
            TextView currentVolume = findViewById(R.id.tv_current_position_volume);
            currentVolume.setText(hasValue(userTokenDetail.balance_usd) ? ("≈" + currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.balance_usd), 2, true, true)) : "--");
            String totalTransIn = hasValue(userTokenDetail.total_transfer_in_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.total_transfer_in_usd), 2, true, true, true)) : "--";
            String totalTransOut = hasValue(userTokenDetail.total_transfer_out_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.total_transfer_out_usd), 2, true, true, true)) : "--";
            // Transfer-in and transfer-out are joined with "/" into one colored string; either
            // side may be "--".
            SpannableString transferStr = AveStringUtils.generateColorfulString(getApplicationContext(), totalTransIn, totalTransOut, "/");
            transferInAmount.setText(transferStr);
            //总买入
            totalBuyAmount.setText(hasValue(userTokenDetail.total_purchase_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.total_purchase_usd), 2, true, true, true)) : "--");
            //总卖出
            totalSellAmount.setText(hasValue(userTokenDetail.total_sold_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.total_sold_usd), 2, true, true, true)) : "--");
            // The color is the fall color whenever the total profit is missing, zero or negative.
            AveAppUtils.setRiseFallColorOnText(tvPositionProfit, hasValue(userTokenDetail.total_profit) && Double.parseDouble(userTokenDetail.total_profit) > 0);
            if (hasValue(userTokenDetail.total_profit)) {
                String profit = PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.total_profit), 2, true, true);
                if (profit.startsWith("-")) {
                    profit = "-" + currency + profit.substring(1);
                } else {
                    profit = PriceUtil.getCurrencySymbol() + profit;
                }
                tvPositionProfit.setText(profit);
            } else {
                tvPositionProfit.setText("--");
            }
        }
        // The current price uses four decimals, while the average buy price uses two.
        currentPriceText.setText(hasValue(userTokenDetail.current_price_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.current_price_usd), 4, true, false)) : "--");
        averageBuyPrice.setText(hasValue(userTokenDetail.average_purchase_price_usd) ? (currency + PriceUtil.formatPriceByRate2(Double.parseDouble(userTokenDetail.average_purchase_price_usd), 2, true, false)) : "--");
        if (hasValue(userTokenDetail.total_profit_ratio)) {
            double rate = Double.parseDouble(userTokenDetail.total_profit_ratio);
            String ratio = String.format("%.2f%%", rate * 100);
            ratio = rate > 0 ? "+" + ratio : ratio;
            tvPositionProfitRate.setText(ratio);
            AveAppUtils.setRiseFallColorOnText(tvPositionProfitRate, rate > 0);
        } else {
            tvPositionProfitRate.setText("--");
        }
    }

    /**
     * Null, empty and "--" (in any case) all count as missing.
     */
    public final boolean hasValue(String value) {
        return !TextUtils.isEmpty(value) && !"--".equalsIgnoreCase(value);
    }

    /**
     * 请求流水列表
     */
    public final void requestTransferHistory(boolean loadMore) {
        // event_type is the comma join of the checked, non-empty types in list order. Swap and
        // transfer checked give "SWAP,TRANSFER", and the liquidity item adds its own comma pair;
        // with nothing checked the parameter is empty.
        StringBuilder flows = new StringBuilder();
        for (TokenDetailFilterConfig.HistoryFilterItem item : filterConfig.filters) {
            if (item.isChecked && !TextUtils.isEmpty(item.type)) {
                if (flows.length() != 0) {
                    flows.append(",");
                }
                flows.append(item.type);
            }
        }
        // Page one uses block and event cursors of 0. A next page uses the last row's block_number
        // and event_id, so rows must stay in server order.
        long blockNo = 0, eventId = 0;
        if (loadMore && historyList != null && !historyList.isEmpty()) {
            UserTokenHistoryInfo lastInfo = historyList.get(historyList.size() - 1);
            blockNo = lastInfo.block_number;
            eventId = lastInfo.event_id;
            loadingMore = true;
        }
        //本位币参数为EEEE
        String address = walletAddress;
        // For the main token the sentinel address is sent, unlike the price-line requests, which
        // send the chain's main-token address.
        String tokenAddress = isMainToken ? "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" : coinInfo.token;
        String url = String.format("/v2api/token/v1/user/events?user_address=%s&token=%s&chain=%s&pageSize=20&max_block_number=%s&max_event_id=%s&event_type=%s&volume_min=%s&volume_max=%s",
                address, tokenAddress, coinInfo.chain, blockNo, eventId, flows, filterConfig.amount_min, filterConfig.amount_max);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<UserTokenHistoryInfo>>() {
            public void onSuccess(ArrayList<UserTokenHistoryInfo> value) {
                // On success the spinner stops and the guard clears before the rows change, so the
                // scroll listener can ask again.
                refreshLayout.setRefreshing(false);
                loadingMore = false;
                // The adapter is created on the first response over historyList itself, so later
                // clear and addAll calls show up after notifyDataSetChanged.
                if (historyAdapter == null) {
                    historyAdapter = new UserTokenDetailHistoryListAdapter(activity, walletAddress, historyList);
                    transferRecordList.setAdapter(historyAdapter);
                    transferRecordList.setEmptyView(findViewById(R.id.v_transfer_record_empty));
                }
                // A refresh or filter change replaces the rows; a next page appends them.
                if (!loadMore) {
                    historyList.clear();
                }
                historyList.addAll(value);
                historyAdapter.notifyDataSetChanged();
                // The price line is requested only while none is loaded; otherwise it is just
                // redrawn.
                if (klineEntities == null || klineEntities.isEmpty()) {
                    requestSubKline();
                } else {
                    renderKlineChart();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Even on failure the price line is still requested once if none is loaded, so the
                // chart does not depend on history succeeding.
                refreshLayout.setRefreshing(false);
                loadingMore = false;
                if (klineEntities == null || klineEntities.isEmpty()) {
                    requestSubKline();
                }
            }
        });
    }

    /**
     * 请求K线价格数据
     */
    public final void requestSubKline() {
        if (coinInfo == null) {
            return;
        }
        // The time window ends now, in seconds. The first option gives 4 hours with interval 60,
        // the second 1 day with 300, the third 7 days with 3600, and the fourth 30 days with
        // 14400. With no option checked the window starts at 0 with interval 0.
        long from = 0, to = System.currentTimeMillis() / 1000;
        int currentId = timeSelectorGroup.getCheckedRadioButtonId();
        int interval = 0;
        if (currentId == R.id.rb_detail_flow_time_1) {
            from = to - 4 * 3600;
            interval = 60;
        } else if (currentId == R.id.rb_detail_flow_time_2) {
            from = to - 1 * 24 * 3600;
            interval = 300;
        } else if (currentId == R.id.rb_detail_flow_time_3) {
            from = to - 7 * 24 * 3600;
            interval = 3600;
        } else if (currentId == R.id.rb_detail_flow_time_4) {
            from = to - 30 * 24 * 3600;
            interval = 14400;
        }
        // The interval and the window are copied to finals so the marker requests use exactly the
        // window this line was loaded for.
        final int finalInterval = interval;
        final long paramFrom = from;
        final long paramTo = to;
        // The pair id is the token (or the chain's main-token address) joined to the chain with
        // "-".
        String url = String.format("/v4/pairs/%s/sub_kline?from=%s&to=%s&interval=%s",
                (isMainToken ? AveAppUtils.parseMainTokenAddress(coinInfo.chain) : coinInfo.token) + "-" +
                        coinInfo.chain, from, to, interval);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<AveKEntity>>() {
            public void onSuccess(ArrayList<AveKEntity> value) {
                // The new line is drawn first. The marker maps and the renderer's point bitmaps
                // are then cleared so markers from the previous range vanish, and only after that
                // are the swap and transfer markers requested.
                klineEntities = value;
                renderKlineChart();
                //重置原有缓存
                entityIndexMap.clear();
                entityInfoMap.clear();
                ((LineChartRenderer) netInflowChart.getRenderer()).setPointBitmap(null, null);
                netInflowChart.invalidate();
                requestKlineEventTags(finalInterval, paramFrom, paramTo, "SWAP");
                requestKlineEventTags(finalInterval, paramFrom, paramTo, "TRANSFER");
            }

            @Override
            public void onError(int code, String message) {
                AveDialogUtils.showToast(message);
            }
        });
    }

    /**
     * 请求K线和前面流水图标结合的数据
     */
    public final void requestKlineEventTags(int interval, long from, long to, final String type) {
        // Fetches marker events of one type for the same window as the current line. Each response
        // is converted and applied independently, and the two responses may arrive in either
        // order.
        String address = coinInfo.token + "-" + coinInfo.chain;
        if (isMainToken) {
            address = AveAppUtils.parseMainTokenAddress(coinInfo.chain) + "-" + coinInfo.chain;
        }
        String url = String.format("/v2api/token/v1/user/%s/kline_event_tags?event_type=%s&interval=%s&from=%s&to=%s&user_address=%s",
                address, type, interval, from, to, walletAddress);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<List<AveRealKPointEntity>>() {
            public void onSuccess(List<AveRealKPointEntity> value) {
                List<Object> points = buildHistoryPoints(value, type);
                applyHistoryPoints(points);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Each time slot yields up to four points. Buys and transfers in get flow 0, sells and
     * transfers out get flow 1, and all carry the requested type. The results are later cast to
     * UserTokenHistoryInfo, so convertHistoryPoint has to return that type.
     */
    public final List<Object> buildHistoryPoints(List<AveRealKPointEntity> data, String type) {
        List<Object> points = new ArrayList<>();
        for (AveRealKPointEntity item : data) {
            if (item.getBuy() != null) {
                points.add(item.getBuy().convertHistoryPoint(item.getTime(), type, 0));
            }
            if (item.getSell() != null) {
                points.add(item.getSell().convertHistoryPoint(item.getTime(), type, 1));
            }
            if (item.getTransfer_in() != null) {
                points.add(item.getTransfer_in().convertHistoryPoint(item.getTime(), type, 0));
            }
            if (item.getTransfer_out() != null) {
                points.add(item.getTransfer_out().convertHistoryPoint(item.getTime(), type, 1));
            }
        }
        return points;
    }

    /**
     * Returns the y value at x_1 on the polyline through entries, which must be non-empty and
     * sorted by x.
     */
    public float getInterpolatedYValue(float x_1, List<Entry> entries) {
//        假设你有一个 X 坐标点 x_1，希望计算出 Y 坐标点 y_1
        if (x_1 <= entries.get(0).getX()) {
            // Values before the first point or after the last are clamped to that end's y.
            return entries.get(0).getY();
        }
        if (x_1 >= entries.get(entries.size() - 1).getX()) {
            return entries.get(entries.size() - 1).getY();
        }

        Entry e1 = null;
        Entry e2 = null;

        // Finds the first pair of neighbours whose x range contains x_1.
        for (int i = 0; i < entries.size() - 1; i++) {
            if (x_1 >= entries.get(i).getX() && x_1 <= entries.get(i + 1).getX()) {
                e1 = entries.get(i);
                e2 = entries.get(i + 1);
                break;
            }
        }

        // No bracketing pair means x_1 fits between no neighbours, as happens for NaN or unsorted
        // entries.
        if (e1 == null || e2 == null) {
            // 没有找到合适的点时抛出异常
            throw new IllegalArgumentException("No data points found for interpolation");
        }
        // 使用线性插值法计算 y_1
        float x1 = e1.getX();
        float y1 = e1.getY();
        float x2 = e2.getX();
        float y2 = e2.getY();
        // Linear interpolation: points (0,10) and (2,20) with x_1 = 1.5 give 10 + 1.5/2 × 10 =
        // 17.5.
        float y_1 = y1 + (x_1 - x1) / (x2 - x1) * (y2 - y1);
        return y_1;
    }

    public final void applyHistoryPoints(List<Object> historyPoints) {
        // Nothing is done without a loaded price line or without points, which leaves any markers
        // already drawn in place.
        if (klineEntities == null || klineEntities.isEmpty() || historyPoints == null || historyPoints.isEmpty()) {
            return;
        }
        //同一点位上的同类流水合并
        HashMap<Integer, List<String>> points = new HashMap<>();
        for (Object item : historyPoints) {
            UserTokenHistoryInfo info = (UserTokenHistoryInfo) item;
            long time = info.block_time;
            // Points earlier than the first candle are dropped.
            if (time < klineEntities.get(0).time) {
                //k线是一段一段的，而流水是每条都有锁定的时间戳
                //所以有一些流水没有办法对应上k线的一个点上
                continue;
            }
            // The key combines event type and flow, for example "SWAP_0" for a buy or "TRANSFER_1"
            // for a transfer out, and matches the bitmap keys below.
            String logType = info.event_type + "_" + info.flow_type;
            // A point is placed only when its time equals a candle time exactly; a point with no
            // exact match is dropped.
            for (int i = 0; i < klineEntities.size(); i++) {
                AveKEntity point = klineEntities.get(i);
                if (time == point.time) {
                    mergeHistoryPoint(points, i, logType, info);
                    break;
                }
            }
        }
        // If nothing matched, the renderer and the maps built during matching are kept as they
        // were.
        if (points.isEmpty()) {
            //没有找到对应点
            return;
        }
        // Only these four key combinations have icons. The key-to-icon map and the index-to-keys
        // map go to the renderer together, and invalidate redraws the chart.
        HashMap<String, Bitmap> bitmaps = new HashMap<>();
        bitmaps.put("SWAP_0", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_token_kline_buy_green));
        bitmaps.put("SWAP_1", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_token_kline_sell_red));
        bitmaps.put("TRANSFER_0", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_token_kline_transfer_in_green));
        bitmaps.put("TRANSFER_1", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_token_kline_transfer_out_green));
        ((LineChartRenderer) this.netInflowChart.getRenderer()).setPointBitmap(bitmaps, points);
        netInflowChart.invalidate();
    }

    //将点位合并
    public final void mergeHistoryPoint(HashMap<Integer, List<String>> points, int index, String eventType, UserTokenHistoryInfo info) {
        // Combines a new event with what this call has already placed at the same candle.
        AveKEntity entity = klineEntities.get(index);
        // Summing happens only when this call's map already lists the same key at this index. For
        // example, two buys of 5 and 3 at one candle leave the stored event with amount 8, and the
        // first event object itself is changed.
        if (this.entityIndexMap.containsKey(entity) && points.containsKey(index) && points.get(index).contains(eventType)) {
            UserTokenHistoryInfo old = this.entityInfoMap.get(entity);
            old.amount += info.amount;
            old.volume += info.volume;
        } else {
            // A new key at this index is appended to that index's list, so a buy and a sell at one
            // candle give ["SWAP_0","SWAP_1"].
            if (points.containsKey(index)) {
                //类型为index的点，已有相同的点
                points.get(index).add(eventType);
            } else {
                //类型为index的点，第一次出现
                List<String> list = new ArrayList<>();
                list.add(eventType);
                points.put(index, list);
            }
            // The stored event is replaced by the newest key's event, so the marker shows the last
            // new type placed at the candle.
            entityIndexMap.put(entity, index);
            entityInfoMap.put(entity, info);
        }
    }

    /**
     * Restarts the loop each time the screen returns to the foreground; together with onStop,
     * polling runs only while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        startPolling();
    }

    /**
     * Creates a one-thread scheduler only when none exists. The first run comes after 5 seconds,
     * and each later run comes 5 seconds after the previous one ends. A run only starts an
     * asynchronous request, so the gaps stay close to 5 seconds.
     */
    public final void startPolling() {
        if (scheduler == null) {
            // 创建一个可以容纳一个线程的调度器
            scheduler = Executors.newScheduledThreadPool(1);
            // The first tick sets polling before requesting, so this and every later response take
            // the short profit-only path and never reload history.
            scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    polling = true;
                    //每隔5秒刷新一次
                    requestUserTokenDetail();
                }
            }, 5, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    /**
     * Stops the loop and resets the state so startPolling can create a fresh one.
     */
    public final void stopPolling() {
        if (scheduler != null) {
            // shutdownNow stops future ticks; a detail request already started still delivers its
            // response.
            scheduler.shutdownNow();
            scheduler = null;
            // Resetting the flag means a response that lands while stopped takes the full path
            // again, reloading page one and restarting the loop.
            polling = false;
        }
    }

    /**
     * Rows of the filter dialog, bound to the live filterConfig.filters list. The first row is the
     * "all" option, and clicks keep it consistent with the other rows.
     */
    public class HistoryFilterOptionAdapter extends BaseAdapter {

        public final Context context;
        public ArrayList<TokenDetailFilterConfig.HistoryFilterItem> dataList;

        public HistoryFilterOptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Uses the holder pattern: new rows are inflated and tagged with a holder, recycled rows
         * reuse theirs, and text and check state are rebound each time.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final TokenDetailFilterConfig.HistoryFilterItem item = dataList.get(position);
            final HistoryFilterOptionViewHolder holder;
            if (convertView == null) {
                holder = new HistoryFilterOptionViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_dialog_wallet_detail_history_filter_list, null);
                holder.nameView = ((TextView) convertView.findViewById(R.id.tv_wallet_detail_history_filter_item_name));
                holder.checkBox = ((CheckBox) convertView.findViewById(R.id.cb_wallet_detail_history_filter_item_state));
                convertView.setTag(holder);

            } else {
                holder = (HistoryFilterOptionViewHolder) convertView.getTag();
            }
            holder.nameView.setText(item.name);
            holder.checkBox.setChecked(item.isChecked);
            // The listener is reinstalled on every bind so it captures this row's current
            // position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TokenDetailFilterConfig.HistoryFilterItem item = HistoryFilterOptionAdapter.this.dataList.get(position);
                    boolean isCheckedCurrent = item.isChecked;
                    item.isChecked = !isCheckedCurrent;
                    // Toggling "all" copies its new state to every other row.
                    if (position == 0) {
                        //“全部”选中其它全选中，否则其它全部不选中
                        for (int i = 1; i < filterConfig.filters.size(); i++) {
                            filterConfig.filters.get(i).isChecked = item.isChecked;
                        }
                    } else {
                        // Checking another row checks "all" only when every row from index 1 on is
                        // now checked; unchecking any row always unchecks "all". With five other
                        // rows, four checked, checking the fifth checks "all".
                        boolean isAllChecked = false;
                        if (!isCheckedCurrent) {
                            isAllChecked = true;
                            for (int i = 1; i < filterConfig.filters.size(); i++) {
                                TokenDetailFilterConfig.HistoryFilterItem filterItem = filterConfig.filters.get(i);
                                if (!filterItem.isChecked) {
                                    isAllChecked = false;
                                }
                            }
                        }
                        filterConfig.filters.get(0).isChecked = isAllChecked;
                    }
                    HistoryFilterOptionAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public ArrayList<TokenDetailFilterConfig.HistoryFilterItem> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list reference, so edits made by the click handler land in that same
         * list.
         */
        public void setDataList(ArrayList<TokenDetailFilterConfig.HistoryFilterItem> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        /**
         * Holds a row's two child views so a recycled row skips the lookups.
         */
        public class HistoryFilterOptionViewHolder {
            public TextView nameView;
            public CheckBox checkBox;
        }
    }
}
