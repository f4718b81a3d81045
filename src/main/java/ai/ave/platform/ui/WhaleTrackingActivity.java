/*
 * Shows one wallet's activity in one token: position and profit, a cost/position chart, a
 * net-inflow chart, and pages of transfers, trades and liquidity changes, plus follow, transfer,
 * receive and trade actions. init reads the address and CoinInfo from the intent, builds the three
 * pages, then starts four independent loads (detail, transfers, pools, follow status) whose
 * callbacks fill fields and redraw views. The whale detail has to arrive before the position panel
 * and cost chart are built, because both read detailResponse; its callback chains the balance
 * lookup, the position panel and both inflow requests. Transfer rows come from the server merged
 * with transfers saved in the local database, and each still-pending local row is resolved by a
 * status check for its chain that edits the shared row list and writes the status back. Saved
 * transfer statuses are strings: empty while pending, "1" confirmed, "0" failed, "2" replaced by
 * another transfer with the same nonce.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.WhaleTrackingPoolAdapter;
import ai.ave.platform.adapter.WhaleTrackingTransactionAdapter;
import ai.ave.platform.adapter.WhaleTrackingTransferRecordAdapter;
import ai.ave.platform.chart.marker.WhaleTrackingCostMarkerView;
import ai.ave.platform.chart.marker.WhaleTrackingNetInflowView;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BalanceInfo;
import ai.ave.platform.model.CapitalInflowInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.PoolInfo;
import ai.ave.platform.model.TransferRecord;
import ai.ave.platform.model.TransferRecordResponse;
import ai.ave.platform.model.TransferState;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.ui.follow.bean.WalletFollowStatusInfo;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.TransactionDetailActivity;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.CoinBalanceUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.util.eventbus.AveEventBus;
import ai.ave.platform.wallet.NearWalletHelper;
import ai.ave.platform.wallet.SolTransactionHelper;
import ai.ave.platform.wallet.SuiTransactionUtils;
import ai.ave.platform.wallet.chain.starknet.StarkNetObj;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.swmansion.starknet.data.types.TransactionReceipt;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.greenrobot.greendao.AbstractDao;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;

/**
 * Besides its views, the activity keeps two pieces of shared state: transferRecords, which the
 * adapter, the status checkers and removeSupersededRecords all read and change, and
 * detailResponse, which the position panel, the balance lookup and the inflow amount calculation
 * read.
 */
public class WhaleTrackingActivity extends BaseActivity {
    /**
     * Name shown in the position panel when no remark is available; set once in init from
     * walletName, after that may have been replaced by the connected wallet's name or a cached
     * wallet's name.
     */
    private String walletDisplayName = "";
    private String walletAddress = "";
    private String walletName = "";
    CoinInfo coinInfo;
    private boolean fromMarket = false;
    private boolean fromWallet = false;
    private TextView positionIndicatorText;
    private ImageView costIndicatorPoint;
    private TextView costIndicatorText;
    private LineChart costChart;
    private SwipeRefreshLayout refreshLayout;
    private RadioGroup timeSelector;
    /**
     * Buckets from reloadCapitalInflow that feed the cost/position chart;
     * computeCapitalInflowAmounts fills their amount fields in place before the chart is drawn.
     */
    private ArrayList<CapitalInflowInfo> capitalInflowList = new ArrayList<>();
    private LineChart netInflowChart;
    private TabLayout historyTabLayout;
    private ImageView filterIcon;
    private ViewPager bottomViewPager;
    private View translationHistoryView;
    private TextView sellAmountText, sellVolumeText;
    private TextView buyAmountText, buyVolumeText;
    private ListView transactionDetailList;
    /**
     * Buckets for the net-inflow chart, refilled by reloadCapitalInflowByRange whenever the range
     * changes; the chart's x value is the position in this list.
     */
    private ArrayList<CapitalInflowInfo> netInflowList = new ArrayList<>();
    private ArrayList<CapitalInflowInfo> pendingBuffer = new ArrayList<>();
    private Web3j web3j;
    /**
     * Balance read from the token contract by requestTokenBalance. The starting -1 also marks "not
     * read": only a value above 0 replaces the server's amount_cur, so a failed read or a zero
     * balance keeps the server figure.
     */
    private double tokenBalance = -1;
    /**
     * Set by the backward scan in computeCapitalInflowAmounts: true once it meets a bucket flagged
     * has_balance_data. It decides whether the cost line, the right axis and its legend are drawn.
     */
    private boolean hasBalanceData = false;
    private View transferRecordView;
    private TextView tipText;
    private TextView transferInAmountText, transferOutAmountText;
    private TextView transferInVolumeText, transferOutVolumeText;
    private ListView transferRecordList;
    /**
     * Rows shown on the transfer page. reloadTransferRecords replaces this reference with a new
     * filtered list, which is why updateTransferList hands it to the adapter again; the status
     * checkers search it by transaction hash and edit row state in place.
     */
    ArrayList<TransferRecord> transferRecords = new ArrayList<>();
    /**
     * Whale detail from the server, null until loadWhaleDetail succeeds. Its stats.amount_cur can
     * be overwritten by the contract balance, the Solana balance or the wallet's own amount before
     * the position panel is drawn.
     */
    private WhaleTrackingDetailResponse detailResponse;
    /**
     * Transfer in/out totals from the last server transfer response; a null body or a failed
     * request keeps the previous value, and the totals row is filled only when it is non-null.
     */
    private TransferState transferState;
    /**
     * Local EVM transfers still pending in the latest merge; checkEvmTransferStatus scans it for
     * another transfer with the same nonce to mark as replaced. Cleared at the start of each
     * reloadTransferRecords.
     */
    ArrayList<AveTransferInfo> pendingTransfers = new ArrayList<>();
    private View capitalInflowChartParent, costPositionChartParent;
    private TextView addAmountText, removeAmountText;
    private TextView addSumText, removeSumText;
    private View liquidityView;
    private ListView liquidityList;
    private ArrayList<PoolInfo> poolList = new ArrayList<>();
    /**
     * Set from queryFollowStatus and after a follow or unfollow succeeds; the follow button opens
     * the remove dialog when true and the follow dialog otherwise.
     */
    private boolean isFollowed = false;
    private TextView addTrackText;

    /**
     * Created on the first updateTransferList call and reused afterwards; the status checkers and
     * removeSupersededRecords call notifyDataSetChanged on it after editing row state.
     */
    private WhaleTrackingTransferRecordAdapter transferRecordAdapter;

    /**
     * True when the token is the chain's main coin. It makes the transfer query use the chain's
     * main-token address, lets isRelevantTransfer also match local transfers saved under the fixed
     * 0xeee… address, and keeps bitcoin main tokens off the BRC history path.
     */
    private boolean isMainToken = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_whale_tracking;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Expected extras are wallet_name, wallet_address, token_info (a serialized CoinInfo),
        // from_market, from_wallet and, further down, tab_position. Without token_info the screen
        // closes at once, since every request below needs the token and chain.
        walletName = getIntent().getStringExtra("wallet_name");
        walletAddress = getIntent().getStringExtra("wallet_address");
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("token_info");
        fromMarket = getIntent().getBooleanExtra("from_market", false);
        fromWallet = getIntent().getBooleanExtra("from_wallet", false);
        if (coinInfo == null) {
            finish();
            return;
        }

        // Solana tokens are shown by WhaleTrackingActivityV2 instead: the same wallet and token
        // extras are forwarded with from_wallet set to true, and this activity finishes before
        // building any views.
        if (WalletConfig.isSolWallet(coinInfo.chain)) {
            Intent intent = new Intent(activity, WhaleTrackingActivityV2.class);
            intent.putExtra("wallet_name", walletName);
            intent.putExtra("wallet_address", walletAddress);
            intent.putExtra("token_info", (Serializable) coinInfo);
            intent.putExtra("from_wallet", true);
            startActivity(intent);
            finish();
            return;
        }

        if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
            isMainToken = true;
        }
        // When the viewed address equals the connected wallet's address (case-insensitive), the
        // bottom bar offers receive, trade and transfer; for any other address the follow and
        // observe bar is kept and the wallet bar hidden.
        if (AveAppUtils.isWalletConnected(activity) && AveAppUtils.getWalletAddress(activity).equalsIgnoreCase(walletAddress)) {
            findViewById(R.id.ll_bottom_monitor).setVisibility(View.GONE);

            ((LinearLayout) findViewById(R.id.ll_wallet_receive)).setOnClickListener(this);
            findViewById(R.id.ll_wallet_trade).setOnClickListener(this);
            findViewById(R.id.ll_wallet_transfer).setOnClickListener(this);

            // For the own wallet the name comes from the app wallet info, replacing the
            // wallet_name extra.
            walletName = AveAppUtils.getAppWalletInfo(activity).getName();
            // When the connected wallet is a bitcoin wallet, the transfer button is shown only if
            // the config is cached and brc20_transfer_url_v2 is set, because the transfer click
            // opens that URL for non-main tokens.
            if (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity))) {
                if (AveCacheData.containConfigInfo(activity) && !TextUtils.isEmpty(AveCacheData.globalConfig.brc20_transfer_url_v2)) {
                    findViewById(R.id.ll_wallet_transfer).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_wallet_transfer).setVisibility(View.GONE);
                }
            }
        } else {
            findViewById(R.id.ll_bottom_wallet).setVisibility(View.GONE);

            // For other addresses, the first cached wallet with exactly the same address and a
            // non-empty name supplies the name; with no match the wallet_name extra stays.
            ArrayList<AveWalletInfo> walletInfos = AveCacheData.walletList;
            if (walletInfos != null) {
                for (AveWalletInfo info : walletInfos) {
                    if (!TextUtils.isEmpty(walletAddress) && TextUtils.equals(info.getAddress(), walletAddress) && !TextUtils.isEmpty(info.getName())) {
                        walletName = info.getName();
                        break;
                    }
                }
            }
        }
        walletDisplayName = walletName;
        AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, (ImageView) findViewById(R.id.iv_token_icon), null, -1, -1);
        AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, (ImageView) findViewById(R.id.iv_token_chain_icon));
        ((TextView) findViewById(R.id.tv_token_name)).setText(coinInfo.symbol);
        // When the token equals the fixed 0xeee… address, the chain's main-token address from
        // parseMainTokenAddress is shown instead; any other token is shown as given, shortened by
        // formatTokenAddressEnd.
        String address = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token) ? AveAppUtils.parseMainTokenAddress(coinInfo.chain) : coinInfo.token;
        ((TextView) findViewById(R.id.tv_token_address)).setText("(" + AveAppUtils.formatTokenAddressEnd(address) + ")");

        ((TextView) findViewById(R.id.tv_flow_label)).setText(String.format(getString(R.string.net_inflow), PriceUtil.getCurrencySymbol()));
        findViewById(R.id.rl_token_address).setOnClickListener(this);
        findViewById(R.id.iv_token_copy_address).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // Pull-to-refresh reloads only the transfer page; the detail, charts and pools are loaded
        // once in init.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTransferRecords();
            }
        });

        //校验scroll view滑动和swipe连冲突问题
        AppBarLayout appBarLayout = findViewById(R.id.layout_app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses, so the swipe gesture works only when the content is at the top.
                refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

        timeSelector = findViewById(R.id.rg_time_selector);
        // Each range change requests a fresh net-inflow series; the first request is started by
        // loadWhaleDetail once the detail has arrived.
        timeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reloadCapitalInflowByRange();
            }
        });

        costChart = findViewById(R.id.chart_cost_position);
        positionIndicatorText = findViewById(R.id.tv_chart_indicator_text_position);
        costIndicatorPoint = findViewById(R.id.iv_chart_indicator_point_cost);
        costIndicatorText = findViewById(R.id.iv_chart_indicator_text_cost);
        netInflowChart = findViewById(R.id.chart_net_inflow);
        historyTabLayout = findViewById(R.id.tl_history);
        filterIcon = findViewById(R.id.tl_filter);
        historyTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        historyTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
        historyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter icon belongs to the transfer page at position 0, since the
                // small-transfer filter only changes the transfer query.
                filterIcon.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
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
                showFilterDialog();
            }
        });
        // Buy and transfer-in figures use the rise color, sell and transfer-out figures the fall
        // color.
        int riseColor = AveAppUtils.getRiseColor(activity);
        int fallColor = AveAppUtils.getFallColor(activity);
        // The pages are inflated without a parent because the pager adapter below adds and removes
        // them itself.
        translationHistoryView = LayoutInflater.from(activity).inflate(R.layout.layout_whale_tracking_translation_history, null);
        ((TextView) translationHistoryView.findViewById(R.id.tv_buy_money_label)).setText(String.format(getString(R.string.buy_amount), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_buy_sell_label)).setText(String.format(getString(R.string.sell_amount), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_tx_price_label)).setText(String.format(getString(R.string.txs_label_trading_price), PriceUtil.getCurrencySymbol()));
        ((TextView) translationHistoryView.findViewById(R.id.tv_tx_amount_label)).setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));
        sellAmountText = translationHistoryView.findViewById(R.id.tv_sell_amount);
        sellAmountText.setTextColor(fallColor);
        sellVolumeText = translationHistoryView.findViewById(R.id.tv_sell_volume);
        sellVolumeText.setTextColor(fallColor);
        buyAmountText = translationHistoryView.findViewById(R.id.tv_buy_amount);
        buyAmountText.setTextColor(riseColor);
        buyVolumeText = translationHistoryView.findViewById(R.id.tv_buy_volume);
        buyVolumeText.setTextColor(riseColor);
        transactionDetailList = translationHistoryView.findViewById(R.id.lv_transaction_detail);
        // The empty view shows while the list's adapter has no rows; the other two lists are set
        // up the same way.
        transactionDetailList.setEmptyView(translationHistoryView.findViewById(R.id.v_transaction_history_empty));
        transferRecordView = LayoutInflater.from(activity).inflate(R.layout.layout_whale_tracking_transfer_record, null);
        tipText = transferRecordView.findViewById(R.id.tv_tip);
        transferInAmountText = transferRecordView.findViewById(R.id.tv_transfer_in_amount);
        transferInAmountText.setTextColor(riseColor);
        transferInVolumeText = transferRecordView.findViewById(R.id.tv_transfer_in_volume);
        transferInVolumeText.setTextColor(riseColor);
        transferOutAmountText = transferRecordView.findViewById(R.id.tv_transfer_out_amount);
        transferOutAmountText.setTextColor(fallColor);
        transferOutVolumeText = transferRecordView.findViewById(R.id.tv_transfer_out_volume);
        transferOutVolumeText.setTextColor(fallColor);
        transferRecordList = transferRecordView.findViewById(R.id.lv_transfer_record);
        transferRecordList.setEmptyView(transferRecordView.findViewById(R.id.v_transfer_record_empty));

        //小额转账过滤
        boolean filterSw = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_transfer_filter_sw");
        // The tip line shows only while the small-transfer switch is on; the same preference
        // decides the filter value sent by loadTransferRecords.
        if (filterSw) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
        }
        float filterValue = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_transfer_filter_value");
        // The tip carries the stored threshold through String.valueOf, so a stored 10 reads 10.0.
        tipText.setText(String.format(getString(R.string.small_tx_open_text_hint), PriceUtil.getCurrencySymbol(), String.valueOf(filterValue)));
        // Tapping a transfer row copies its amount, addresses, chain, time, symbol and hash into
        // an AveTransferInfo and opens the transaction detail screen; position indexes
        // transferRecords, the list the adapter currently holds.
        transferRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TransferRecord record = transferRecords.get(position);
                AveTransferInfo transferInfo = new AveTransferInfo();
                transferInfo.setAmount(String.valueOf(record.amount));
                transferInfo.setFrom(record.from_address);
                transferInfo.setTo(record.to_address);
                transferInfo.setChain(record.chain);
                transferInfo.setTimestamp(record.time);
                transferInfo.setSymbol(record.token_symbol);
                transferInfo.setTransactionHash(record.transaction);
                Intent intent = new Intent(activity, TransactionDetailActivity.class);
                intent.putExtra("transfer_info", transferInfo);
                startActivity(intent);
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
        // Page order fixes tab order: transfers (0), trades (1), liquidity (2). Bitcoin tokens get
        // no liquidity page, so there the pager has two pages.
        ArrayList<View> binesViews = new ArrayList<>();
        binesViews.add(transferRecordView);
        binesViews.add(translationHistoryView);
        if (!WalletConfig.isBitcoinWallet(coinInfo.chain)) {
            binesViews.add(liquidityView);
        }
        bottomViewPager = findViewById(R.id.vp_bottom_history);
        // Each page is a pre-built view, so instantiateItem just attaches it and returns the view
        // itself as the key, which isViewFromObject compares by identity.
        bottomViewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return binesViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(binesViews.get(position));
                return binesViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(binesViews.get(position));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the page order; every position from 2 up gets the pool title,
                // which only the liquidity page reaches.
                if (position == 0) {
                    return getString(R.string.transfer);
                } else if (position == 1) {
                    return getString(R.string.business_text);
                } else {
                    return getString(R.string.pool_swap);
                }
            }
        });
        // setupWithViewPager creates one tab per page from getPageTitle, so tabs can be selected
        // only after this line.
        historyTabLayout.setupWithViewPager(bottomViewPager);
        // From the market screen the trades tab opens first; otherwise tab_position picks the tab,
        // transfers by default.
        if (fromMarket) {
            TabLayout.Tab tab = historyTabLayout.getTabAt(1);
            tab.select();
        } else {
            int position = getIntent().getIntExtra("tab_position", 0);
            TabLayout.Tab tab = historyTabLayout.getTabAt(position);
            tab.select();
        }

        findViewById(R.id.ll_add_track).setOnClickListener(this);
        findViewById(R.id.ll_observe_wallet).setOnClickListener(this);
        addTrackText = findViewById(R.id.tv_add_track);

        costPositionChartParent = findViewById(R.id.ll_chart_parent_cost_position);
        capitalInflowChartParent = findViewById(R.id.ll_chart_parent_capital_inflow);

        RadioButton chipDistributionButton = findViewById(R.id.rbtn_chip_distribution);
        AveAppUtils.fakeText(chipDistributionButton);
        RadioButton capitalFlowButton = findViewById(R.id.rbtn_capital_flow);
        AveAppUtils.fakeText(capitalFlowButton);
        RadioGroup parentGroup = findViewById(R.id.rg_top_chart);
        // Switches between the cost/position chart and the capital-flow chart by showing one
        // parent and hiding the other.
        parentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_chip_distribution) {
                    costPositionChartParent.setVisibility(View.VISIBLE);
                    capitalInflowChartParent.setVisibility(View.GONE);
                } else if (checkedId == R.id.rbtn_capital_flow) {
                    costPositionChartParent.setVisibility(View.GONE);
                    capitalInflowChartParent.setVisibility(View.VISIBLE);
                }
            }
        });

        // Used for EVM receipt polling and for the token decimals and balance calls, on the token's chain.
        web3j = WalletConfig.newWeb3j(activity, coinInfo.chain);

        // Four independent loads start here. loadWhaleDetail later chains the balance lookup, the
        // position panel and both inflow charts; the transfer list, pools and follow state fill in
        // on their own.
        loadWhaleDetail();
        loadTransferRecords();
        loadPoolList();

        queryFollowStatus();
    }

    /**
     * Filter step for reloadTransferRecords, run after sorting newest first, so the first row seen
     * for a key is the newest. On EVM chains rows sent by this wallet are kept once per nonce, so
     * an older transfer at a replaced nonce disappears, and rows from others are always kept;
     * other chains keep one row per transaction hash. putIfAbsent returns null only for an unseen
     * key.
     */
    private boolean isFirstOccurrence(Map map, TransferRecord it) {
        if (AveAppUtils.isEvmConfigChain(coinInfo.chain)) {
            if (it.from_address.equalsIgnoreCase(walletAddress)) {
                return map.putIfAbsent(it.nonce, true) == null;
            } else {
                return true;
            }
        }
        return map.putIfAbsent(it.transaction, true) == null;
    }

    /**
     * Picks the local saved transfers to merge: sent from this wallet (case-insensitive), on the
     * token's chain, with a hash the server rows do not already hold, and for this token either by
     * case-insensitive match or, for a main token, through the fixed 0xeee… address. The hash
     * check keeps one row per transfer once the server has indexed it, and makes repeated merges
     * add nothing twice.
     */
    private boolean isRelevantTransfer(Map map, AveTransferInfo transfer) {
        return transfer.getFrom().equalsIgnoreCase(walletAddress)
                && coinInfo.chain.equals(transfer.getChain())
                && !TextUtils.isEmpty(transfer.getTransactionHash())
                && !map.containsKey(transfer.getTransactionHash())
                && !TextUtils.isEmpty(transfer.getToken())
                && (transfer.getToken().equalsIgnoreCase(coinInfo.token)
                || isMainToken && "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(transfer.getToken()));
    }

    /**
     * Loads this wallet's liquidity adds and removes for the token; token_id joins token and chain
     * with a dash, for example 0xabc-bsc. A null body empties the list, while a failed request
     * leaves the earlier list and totals in place.
     */
    private void loadPoolList() {
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/userliq?token_id=%s&address=%s",
                coinInfo.token + "-" + coinInfo.chain, walletAddress), new HttpResponseCallback<ArrayList<PoolInfo>>() {
            @Override
            public void onSuccess(ArrayList<PoolInfo> res) {
                poolList.clear();
                if (res != null) {
                    poolList.addAll(res);
                }
                updatePoolInfo();
            }

            @Override
            public void onError(int code, String msgError) {
            }
        });
    }


    /**
     * Starts the spinner and reloads the transfer page from the network. Success and failure both
     * end in reloadTransferRecords, so locally saved transfers still appear when the server call
     * fails; on failure the earlier server rows stay in the list.
     */
    private void loadTransferRecords() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }

        // Non-main bitcoin tokens use the BRC history endpoint, which builds its rows itself and
        // skips the local merge.
        if (WalletConfig.isBitcoinWallet(coinInfo.chain) && !isMainToken) {
            loadBrcTransferHistory();
        } else {
            boolean filterSw = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_transfer_filter_sw");
            float filterValue = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_transfer_filter_value");
            // With the switch off the filter is sent as 0 whatever value is stored; the float goes
            // into the query through %s, so a stored 10 is sent as 10.0.
            if (!filterSw) {
                filterValue = 0;
            }
            OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/usertransfer?token_id=%s&address=%s&filter=%s",
                    (isMainToken ? AveAppUtils.parseMainTokenAddress(coinInfo.chain) : coinInfo.token) + "-" + coinInfo.chain, walletAddress, filterValue), new HttpResponseCallback<TransferRecordResponse>() {
                @Override
                public void onSuccess(TransferRecordResponse res) {
                    refreshLayout.setRefreshing(false);
                    transferRecords.clear();
                    // The list was cleared above, so a null body leaves only the merged local rows
                    // while transferState keeps its previous value.
                    if (res != null) {
                        transferState = res.stats;
                        transferRecords.addAll(res.transfers);
                    }
                    reloadTransferRecords();
                }

                @Override
                public void onError(int code, String msgError) {
                    refreshLayout.setRefreshing(false);
                    reloadTransferRecords();
                }
            });
        }
    }

    /**
     * Turns BRC history into transfer rows: only entries of type receive or send become rows, an
     * empty blockhash marks a row as awaiting confirmation, a missing txid becomes an empty hash,
     * and blocktime is the row time. The list is redrawn directly rather than through
     * reloadTransferRecords, so no local transfers are merged and no status checks start here.
     */
    private void loadBrcTransferHistory() {
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v4/brc_tokens/history?tick=%s&address=%s", coinInfo.token, walletAddress), new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String res) {
                        refreshLayout.setRefreshing(false);
                        transferRecords.clear();
                        JSONArray array = JSON.parseObject(res).getJSONArray("data");
                        for (JSONObject obj : array.toJavaList(JSONObject.class)) {
                            if ("receive".equals(obj.getString("type")) || "send".equals(obj.getString("type"))) {
                                TransferRecord record = new TransferRecord();
                                record.from_address = obj.getString("from");
                                record.to_address = obj.getString("to");
                                record.token_symbol = obj.getString("ticker");
                                record.chain = coinInfo.chain;
                                if (TextUtils.isEmpty(obj.getString("blockhash"))) {
                                    record.state = getString(R.string.transfer_record_to_be_confirmed);
                                }
                                record.transaction = TextUtils.isEmpty(obj.getString("txid")) ? "" : obj.getString("txid");
                                record.amount = Double.valueOf(obj.getString("amount"));
                                record.time = obj.getLong("blocktime");
                                transferRecords.add(record);
                            }
                        }
                        updateTransferList();
                    }

                    @Override
                    public void onError(int code, String msgError) {
                        // On failure only the spinner stops; the list keeps its earlier rows.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Asks whether the connected wallet follows the viewed address on this chain.
     * is_wallet_address_fav of 1 means followed; a non-empty remark becomes the name in the
     * position panel. On failure the button keeps the text the layout gave it.
     */
    private void queryFollowStatus() {
        FollowAddressHelper.INSTANCE.queryAddressFollowStatus(this, AveAppUtils.getWalletAddress(activity), walletAddress, coinInfo.chain, new FollowAddressHelper.IQueryFollowStatusCallback() {
            @Override
            public void onSucceed(@NonNull WalletFollowStatusInfo data) {
                isFollowed = data.is_wallet_address_fav == 1;
                updateFollowButtonText();
                updatePositionName(data.remark);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Merges local saved transfers into the server rows, sorts newest first, removes duplicates
     * and redraws. The order matters: the server max nonce and hash map are taken before any local
     * row is added, and de-duplication follows the sort so the newest row per key survives.
     */
    private void reloadTransferRecords() {
        pendingTransfers.clear();
        // On EVM chains the highest nonce among rows sent by this wallet tells addTransferRecord
        // which local transfers the server already covers; -1 means none, and then no local row is
        // dropped for its nonce.
        long maxNonce = -1;
        if (AveAppUtils.isEvmConfigChain(coinInfo.chain)) {
            for (TransferRecord record : transferRecords) {
                if (walletAddress.equals(record.from_address)) {
                    maxNonce = Math.max(maxNonce, record.nonce);
                }
            }
        }
        // distinctBy drops rows with an already seen hash before Collectors.toMap, which throws
        // IllegalStateException on a repeated key.
        Map<String, TransferRecord> records = transferRecords.stream().filter(distinctBy(it -> it.transaction))
                .collect(Collectors.toMap(it -> it.transaction, Function.identity()));
        long finalMaxNonce = maxNonce;
        // Reads every saved transfer from the local database; isRelevantTransfer narrows them to
        // this wallet, chain and token.
        List<AveTransferInfo> transferInfos = ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().loadAll();
        transferInfos.stream().filter(transfer -> isRelevantTransfer(records, transfer))
                .forEach(it -> addTransferRecord(finalMaxNonce, it));
        // Times with 13 or more digits are taken as milliseconds and cut to seconds so server and
        // local times compare on one scale: 1234567890123 becomes 1234567890. Comparing the second
        // row to the first puts the newest first.
        Collections.sort(transferRecords, new Comparator<TransferRecord>() {
            @Override
            public int compare(TransferRecord t1, TransferRecord t2) {
                long seconds1 = String.valueOf(t1.time).length() >= 13 ? t1.time / 1000 : t1.time;
                long seconds2 = String.valueOf(t2.time).length() >= 13 ? t2.time / 1000 : t2.time;
                return Long.compare(seconds2, seconds1);
            }
        });

        // A fresh map per pass; the stream yields a new list object, which updateTransferList then
        // hands to the adapter.
        Map map = new ConcurrentHashMap();
        transferRecords = transferRecords.stream().filter(it -> isFirstOccurrence(map, it))
                .collect(Collectors.toCollection(ArrayList::new));
        updateTransferList();
    }

    /**
     * Returns a stateful predicate that passes only the first element for each key; each call
     * creates its own seen set, so one predicate serves one stream.
     */
    private static <T> Predicate<T> distinctBy(Function<? super T, ?> keyExtractor) {
        Set<Object> seen = ConcurrentHashMap.newKeySet();

        //Set.add()方法如果插入前没有元素则返回true
        return t -> seen.add(keyExtractor.apply(t));
    }

    /**
     * Turns one relevant local transfer into a row at the head of the list and, while it is
     * pending, starts the status check for its chain. Status "2", a transfer replaced by another
     * with the same nonce, is never shown.
     */
    private void addTransferRecord(long maxNonce, AveTransferInfo it) {
        if (!"2".equals(it.getStatus())) {
            // When the server has outgoing rows, a local transfer with no nonce or a nonce at or
            // below the server's highest is dropped as already covered: with a server max of 7,
            // local nonce 7 is skipped and nonce 8 is added.
            if (maxNonce >= 0 && (TextUtils.isEmpty(it.getNonce()) || Long.parseLong(it.getNonce()) <= maxNonce)) {
                return;
            }
            TransferRecord record = new TransferRecord();
            record.wallet_address = it.getFrom();
            record.from_address = it.getFrom();
            record.to_address = it.getTo();
            record.time = it.getTimestamp();
            record.transaction = it.getTransactionHash();
            record.token_symbol = coinInfo.symbol;
            record.chain = coinInfo.chain;
            // Rows without a stored nonce get -1, so any settled outgoing row with nonce 0 or more
            // makes removeSupersededRecords drop them while pending.
            record.nonce = TextUtils.isEmpty(it.getNonce()) ? -1 : Long.parseLong(it.getNonce());
            // An empty status means pending, and only EVM pending transfers are kept for the
            // same-nonce check. Status "0" shows as failed, while "1" leaves state unset, which
            // removeSupersededRecords reads as settled.
            if (TextUtils.isEmpty(it.getStatus())) {
                record.state = getString(R.string.transfer_record_to_be_confirmed);
                if (AveAppUtils.isEvmConfigChain(it.getChain())) {
                    pendingTransfers.add(it);
                }
            } else if ("0".equals(it.getStatus())) {
                record.state = getString(R.string.transfer_failed);
            }
            record.amount = TextUtils.isEmpty(it.getAmount()) ? 0 : Double.parseDouble(it.getAmount());
            // Inserted at index 0; the sort in reloadTransferRecords then places it by time.
            transferRecords.add(0, record);
            // Bot transfers go to the bot API whatever the chain; other pending transfers go to
            // the checker for the token's chain, with the EVM receipt check taking every chain not
            // named here.
            if (TextUtils.isEmpty(it.getStatus())) {
                if (BotWalletUtils.isBotLocalTransfer(it.transactionHash)) {
                    requestBotTransferStatus(it);
                } else if ("sui".equals(coinInfo.chain)) {
                    checkSuiTransferStatus(it);
                } else if ("tron".equals(coinInfo.chain)) {
                    checkTronTransferStatus(it);
                } else if (WalletConfig.isBitcoinWallet(coinInfo.chain)) {
                    checkBitcoinTransferStatus(it);
                } else if ("solana".equalsIgnoreCase(coinInfo.chain)) {
                    checkSolanaTransferStatus(it);
                } else if (WalletConfig.isCosmosWallet(coinInfo.chain)) {
                    checkCosmosTransferStatus(it);
                } else if ("near".equalsIgnoreCase(coinInfo.chain)) {
                    checkNearTransferStatus(it);
                } else if ("ton".equalsIgnoreCase(coinInfo.chain)) {
                    checkTonTransferStatus(it);
                } else if (WalletConfig.isStarkNetWallet(coinInfo.chain)) {
                    checkStarkNetTransferStatus(it);
                } else {
                    checkEvmTransferStatus(it);
                }
            }
        }
    }

    /**
     * Reads the receipt on a background thread because web3j's send() blocks. With a receipt
     * present the transfer is marked "1" or "0" and saved, any other pending transfer sharing its
     * nonce is marked "2" and saved, and obsolete rows are removed. Without a receipt nothing
     * changes and the row stays pending until the next reload; errors are only printed.
     */
    private void checkEvmTransferStatus(AveTransferInfo transferInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EthGetTransactionReceipt receipt = web3j.ethGetTransactionReceipt(transferInfo.getTransactionHash()).send();
                    if (activity == null) {
                        return;
                    }
                    // Row lookup, database writes and list edits are posted to the UI thread,
                    // where the adapter reads transferRecords.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (receipt != null && receipt.getTransactionReceipt().isPresent()) {
                                TransferRecord findRecord = null;
                                for (TransferRecord item : transferRecords) {
                                    if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                                        findRecord = item;
                                        break;
                                    }
                                }
                                if (receipt.getTransactionReceipt().get().isStatusOK()) {
                                    transferInfo.setStatus("1");
                                    if (findRecord != null) {
                                        findRecord.state = "";
                                    }
                                } else {
                                    transferInfo.setStatus("0");
                                    if (findRecord != null) {
                                        findRecord.state = getString(R.string.transfer_failed);
                                    }
                                }
                                AbstractDao aveTransferInfoDao = ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao();
                                aveTransferInfoDao.update(transferInfo);
                                // Only the first other pending transfer with the same non-empty
                                // nonce and a different hash is marked replaced; the loop stops
                                // after one.
                                for (AveTransferInfo item : pendingTransfers) {
                                    if (!TextUtils.isEmpty(transferInfo.getNonce()) && transferInfo.getNonce().equals(item.getNonce()) && !item.getTransactionHash().equals(transferInfo.getTransactionHash())) {
                                        item.setStatus("2");
                                        aveTransferInfoDao.update(item);
                                        break;
                                    }
                                }
                                // removeSupersededRecords drops the obsolete rows and also
                                // refreshes the adapter, so no separate notify is needed here.
                                removeSupersededRecords();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Asks Tronscan for the transaction info. contractRet of SUCCESS confirms the transfer and any
     * other non-empty value fails it; a missing or empty contractRet, or a failed request, leaves
     * it pending.
     */
    private void checkTronTransferStatus(AveTransferInfo transferInfo) {
        String url = "https://apilist.tronscan.org/api/transaction-info?hash=" + transferInfo.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                JSONObject object = JSON.parseObject(res);
                if (object.containsKey("contractRet")) {
                    String status = object.getString("contractRet");
                    if (!TextUtils.isEmpty(status)) {
                        TransferRecord findRecord = null;
                        for (TransferRecord item : transferRecords) {
                            if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                                findRecord = item;
                                break;
                            }
                        }
                        if ("SUCCESS".equals(status)) {
                            transferInfo.setStatus("1");
                            if (findRecord != null) {
                                findRecord.state = "";
                            }
                        } else {
                            transferInfo.setStatus("0");
                            if (findRecord != null) {
                                findRecord.state = getString(R.string.transfer_failed);
                            }
                        }
                        ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                        transferRecordAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msgError) {

            }
        });
    }

    /**
     * Queries Sui's sui_getTransactionBlock with effects included and reads
     * result.effects.status.status: success confirms, failure fails, and any other value keeps the
     * old status, though the record is still written back. A reply without result is treated as
     * failed.
     */
    private void checkSuiTransferStatus(AveTransferInfo transferInfo) {
        HashMap<String, Object> optMap = new HashMap<>();
        optMap.put("showInput", true);
        optMap.put("showRawInput", false);
        optMap.put("showEffects", true);
        optMap.put("showEvents", true);
        optMap.put("showObjectChanges", false);
        optMap.put("showBalanceChanges", false);
        HashMap<String, Object> rpcMap = new HashMap<>();
        rpcMap.put("jsonrpc", "2.0");
        rpcMap.put("id", 1);
        rpcMap.put("method", "sui_getTransactionBlock");
        rpcMap.put("params", new Object[]{transferInfo.getTransactionHash(), optMap});
        OkHttpClientManager.getInstance().requestByPost(activity, SuiTransactionUtils.rpcUrl, rpcMap, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                JSONObject object = JSON.parseObject(res);
                TransferRecord findRecord = null;
                for (TransferRecord item : transferRecords) {
                    if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                        findRecord = item;
                        break;
                    }
                }
                if (object.containsKey("result")) {
                    object = object.getJSONObject("result");
                    object = object.getJSONObject("effects");
                    object = object.getJSONObject("status");
                    String status = object.getString("status");
                    if ("success".equals(status)) {
                        transferInfo.setStatus("1");
                        if (findRecord != null) {
                            findRecord.state = "";
                        }
                    } else if ("failure".equals(status)) {
                        transferInfo.setStatus("0");
                        if (findRecord != null) {
                            findRecord.state = getString(R.string.transfer_failed);
                        }
                    }
                } else {
                    transferInfo.setStatus("0");
                    if (findRecord != null) {
                        findRecord.state = getString(R.string.transfer_failed);
                    }
                }

                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                transferRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msgError) {

            }
        });
    }

    /**
     * Fetches the raw transaction from blockchain.info. An error key marks it failed and a
     * non-empty block_height confirms it; otherwise it stays pending. The record is written back
     * and the list refreshed on every successful reply.
     */
    private void checkBitcoinTransferStatus(AveTransferInfo transferInfo) {
        String url = "https://blockchain.info/rawtx/" + transferInfo.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                refreshLayout.setRefreshing(false);

                JSONObject object = JSON.parseObject(res);
                TransferRecord findRecord = null;
                for (TransferRecord item : transferRecords) {
                    if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                        findRecord = item;
                        break;
                    }
                }
                if (object.containsKey("error")) {
                    transferInfo.setStatus("0");
                    if (findRecord != null) {
                        findRecord.state = getString(R.string.transfer_failed);
                    }
                } else if (!TextUtils.isEmpty(object.getString("block_height"))) {
                    transferInfo.setStatus("1");
                    if (findRecord != null) {
                        findRecord.state = "";
                    }
                }
                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                transferRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msgError) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The saved Solana hash holds comma-separated parts, and the first goes to getTransaction at
     * confirmed commitment. A result with meta is judged by meta.status, where an Ok key confirms
     * and anything else fails; no result or no meta passes the transfer to
     * fallbackToBlockhashCheck.
     */
    private void checkSolanaTransferStatus(AveTransferInfo transferInfo) {
        HashMap<String, Object> rpcMap = new HashMap<>();
        rpcMap.put("jsonrpc", "2.0");
        rpcMap.put("id", 1);
        rpcMap.put("method", "getTransaction");
        JSONObject object = new JSONObject();
        object.put("commitment", "confirmed");
        object.put("maxSupportedTransactionVersion", 0);
        String[] transferArray = transferInfo.transactionHash.split(",");
        if (transferArray == null || transferArray.length < 1) {
            refreshLayout.setRefreshing(false);
            return;
        }
        rpcMap.put("params", new Object[]{transferArray[0], object});
        OkHttpClientManager.getInstance().requestByPost(activity, SolTransactionHelper.getRpcNodeUrl(), rpcMap, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                refreshLayout.setRefreshing(false);

                TransferRecord findRecord = null;
                for (TransferRecord item : transferRecords) {
                    if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                        findRecord = item;
                        break;
                    }
                }
                // A row no longer in the list ends the check without touching the saved record.
                if (findRecord == null)
                    return;
                JSONObject object = JSON.parseObject(res);
                object = object.getJSONObject("result");
                if (object == null || !object.containsKey("meta")) {
                    fallbackToBlockhashCheck(transferInfo, findRecord);
                    return;
                }
                object = object.getJSONObject("meta");
                object = object.getJSONObject("status");
                if (object.containsKey("Ok")) {
                    transferInfo.setStatus("1");
                    findRecord.state = "";
                } else {
                    transferInfo.setStatus("0");
                    findRecord.state = getString(R.string.transfer_failed);
                }
                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                transferRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msgError) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the second comma-separated part of the saved hash to isBlockhashValid at processed
     * commitment. Only a value of false marks the transfer failed; true or no value leaves it
     * pending for the next reload. A hash with fewer than two parts only stops the spinner.
     */
    private void fallbackToBlockhashCheck(AveTransferInfo it, TransferRecord record) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonrpc", "2.0");
        map.put("id", 1);
        map.put("method", "isBlockhashValid");
        JSONObject json = new JSONObject();
        json.put("commitment", "processed");
        String[] transferArray = it.transactionHash.split(",");
        if (transferArray == null || transferArray.length < 2) {
            refreshLayout.setRefreshing(false);
            return;
        }
        map.put("params", new Object[]{transferArray[1], json});

        OkHttpClientManager.getInstance().requestByPost(activity, SolTransactionHelper.getRpcNodeUrl(), map, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                refreshLayout.setRefreshing(false);
                JSONObject obj = JSON.parseObject(res);
                obj = obj.getJSONObject("result");
                if (obj != null && obj.containsKey("value")) {
                    if (!obj.getBoolean("value")) {
                        it.setStatus("0");
                        if (record != null) {
                            record.state = getString(R.string.transfer_failed);
                        }
                        ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(it);
                        transferRecordAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msgError) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Queries NEAR's tx method with the hash and a fixed second parameter. A status holding
     * SuccessValue confirms the transfer and any other status fails it; a result without status,
     * or no result, leaves it pending.
     */
    private void checkNearTransferStatus(AveTransferInfo transferInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("jsonrpc", "2.0");
        map.put("id", "dontcare");
        map.put("method", "tx");
        map.put("params", new Object[]{transferInfo.getTransactionHash(), "validator.guildnet"});
        OkHttpClientManager.getInstance().requestByPost(activity, NearWalletHelper.getRpcNodeUrl(), map, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                refreshLayout.setRefreshing(false);
                JSONObject obj = JSON.parseObject(res).getJSONObject("result");
                if (obj != null && obj.containsKey("status")) {
                    TransferRecord findRecord = null;
                    for (TransferRecord item : transferRecords) {
                        if (transferInfo.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                            findRecord = item;
                            break;
                        }
                    }
                    obj = obj.getJSONObject("status");
                    if (obj != null && obj.containsKey("SuccessValue")) {
                        transferInfo.setStatus("1");
                        if (findRecord != null) {
                            findRecord.state = "";
                        }
                    } else {
                        transferInfo.setStatus("0");
                        if (findRecord != null) {
                            findRecord.state = getString(R.string.transfer_failed);
                        }
                    }
                    ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                    transferRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msgError) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void reloadCapitalInflowByRange() {
        // These starting values match the first button, so they also apply when no listed button
        // is checked.
        int interval = 10;
        int size = 6;
        if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_1) {
            interval = 10;
            size = 6;
        } else if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_2) {
            interval = 10;
            size = 24;
        } else if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_3) {
            interval = 60;
            size = 24;
        } else if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_4) {
            interval = 60;
            size = 72;
        } else if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_5) {
            interval = 1440;
            size = 7;
        } else if (timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_6) {
            interval = 1440;
            size = 30;
        }
        // token_id joins token and chain with a dash, and interval and size go in as plain
        // numbers, for example interval=60&size=24 for the third button. A failed request leaves
        // the earlier chart.
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaleinflow?token_id=%s&address=%s&interval=%s&size=%s", coinInfo.token + "-" + coinInfo.chain, walletAddress, interval, size),
                new HttpResponseCallback<ArrayList<CapitalInflowInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CapitalInflowInfo> res) {
                        netInflowList.clear();
                        if (res != null) {
                            netInflowList.addAll(res);
                        }
                        refreshNetInflowChart();
                    }

                    @Override
                    public void onError(int code, String msgError) {

                    }
                });
    }

    /**
     * Loads the detail that the position panel and cost chart depend on. It is stored before the
     * balance lookup and range request start, since both paths end in code that reads
     * detailResponse; on failure none of those parts load.
     */
    private void loadWhaleDetail() {
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaledetail?token_id=%s&address=%s", coinInfo.token + "-" + coinInfo.chain, walletAddress),
                new HttpResponseCallback<WhaleTrackingDetailResponse>() {
                    @Override
                    public void onSuccess(WhaleTrackingDetailResponse res) {
                        detailResponse = res;
                        requestTokenDecimals(AveAppUtils.parseRpcUrl(coinInfo.chain));
                        reloadCapitalInflowByRange();
                    }

                    @Override
                    public void onError(int code, String msgError) {

                    }
                });
    }

    /**
     * Loads the fixed series behind the cost/position chart, interval 1440 and size 30; amounts
     * are filled in before drawing because the chart plots them.
     */
    private void reloadCapitalInflow() {
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaleinflow?token_id=%s&address=%s&interval=%s&size=%s", coinInfo.token + "-" + coinInfo.chain, walletAddress, 1440, 30),
                new HttpResponseCallback<ArrayList<CapitalInflowInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CapitalInflowInfo> res) {
                        capitalInflowList.clear();
                        if (res != null) {
                            capitalInflowList.addAll(res);
                        }
                        computeCapitalInflowAmounts();
                        refreshCostChart();
                    }

                    @Override
                    public void onError(int code, String msgError) {

                    }
                });
    }

    /**
     * Rebuilds each bucket's holding amount walking back from the newest. The newest takes the
     * current amount, and each earlier one is the later bucket's amount minus what was bought in
     * it plus what was sold in it: with 100 now and the last bucket buying 30 and selling 10, the
     * one before gets 80. The walk stops at the first bucket flagged has_balance_data, leaving it
     * and older buckets as sent; an empty list leaves hasBalanceData unchanged.
     */
    private void computeCapitalInflowAmounts() {
        for (int index = capitalInflowList.size() - 1; index >= 0; index--) {
            final CapitalInflowInfo info = capitalInflowList.get(index);
            if (info.has_balance_data) {
                hasBalanceData = true;
                break;
            }
            hasBalanceData = false;

            if (index == capitalInflowList.size() - 1) {
                info.amount = detailResponse.stats.amount_cur;
            } else {
                info.amount = capitalInflowList.get(index + 1).amount - capitalInflowList.get(index + 1).buy_amount + capitalInflowList.get(index + 1).sell_amount;
            }
        }
    }

    /**
     * Checks a transfer sent through the bot; the batch id is the saved hash without its
     * bot_transfer_ prefix. confirmed marks it "1" and stores the returned txHash, error marks it
     * failed, and any other status changes nothing. A row no longer in the list is ignored.
     */
    public void requestBotTransferStatus(AveTransferInfo transfer) {
        String batchId = transfer.transactionHash.replace("bot_transfer_", "");
        OkHttpClientManager.getInstance().requestByGet(activity,
                AveHttpConstant.botApiUrl + String.format("/swap/getTransfer?chain=%s&batchId=%s", transfer.chain, batchId),
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String res) {
                        refreshLayout.setRefreshing(false);
                        TransferRecord findRecord = null;
                        for (TransferRecord item : transferRecords) {
                            if (transfer.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                                findRecord = item;
                                break;
                            }
                        }
                        if (findRecord == null) {
                            return;
                        }
                        JSONObject data = JSON.parseObject(res).getJSONObject("data");
                        String status = data.getString("status");
                        switch (status) {
                            case "confirmed":
                                transfer.setStatus("1");
                                findRecord.state = "";
                                // Only the saved record gets the chain hash; the row on screen
                                // keeps the bot hash.
                                transfer.setTransactionHash(data.getString("txHash"));
                                transferRecordAdapter.notifyDataSetChanged();
                                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transfer);
                                break;
                            case "error":
                                transfer.setStatus("0");
                                findRecord.state = getString(R.string.transfer_failed);
                                transferRecordAdapter.notifyDataSetChanged();
                                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transfer);
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String msgError) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Redraws the net-inflow chart from netInflowList: x is the bucket index, y its net_inflow,
     * and each entry carries its bucket for the marker view.
     */
    private void refreshNetInflowChart() {
        if (netInflowList == null) {
            return;
        }

        netInflowChart.getDescription().setEnabled(false);
        netInflowChart.setDrawGridBackground(false);
        netInflowChart.getLegend().setEnabled(false);
        netInflowChart.setNoDataText(getString(R.string.no_data));
        netInflowChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.text_color_gray));
        netInflowChart.clear();
        XAxis xAxis = netInflowChart.getXAxis();
        xAxis.setEnabled(true);
        // At most 6 labels, forced to even spacing; fewer buckets give fewer labels.
        xAxis.setLabelCount(Math.min(6, netInflowList.size()), true);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels look up the bucket by truncating the axis value to a list index, and
                // values outside the list get an empty label. Buttons 5 and 6 show MM-dd, the
                // others HH:mm.
                int index = (int) value;
                if (index < 0) {
                    return "";
                } else if (index <= netInflowList.size() - 1) {
                    return AveDateUtils.formatBySecond(netInflowList.get(index).time,
                            timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_5
                                    || timeSelector.getCheckedRadioButtonId() == R.id.rb_detail_flow_time_6 ? "MM-dd" : "HH:mm");
                } else {
                    return "";
                }
            }
        });
        netInflowChart.setScaleEnabled(false);
        netInflowChart.getLegend().setEnabled(false);

        YAxis leftAxis = netInflowChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10);
        leftAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.color_divider));
        leftAxis.setGridColor(ContextCompat.getColor(activity, R.color.color_divider));
        leftAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        leftAxis.setGranularityEnabled(true);
        // In MPAndroidChart setStartAtZero(false) resets the custom minimum, so the 0 floor set
        // above no longer holds and negative net inflow can be drawn.
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = netInflowChart.getAxisRight();
        rightAxis.setEnabled(false);

        MarkerView marker = new WhaleTrackingNetInflowView(activity, R.layout.chart_marker_whale_tracking_inflow);
        marker.setChartView(netInflowChart);
        netInflowChart.setMarker(marker);

        ArrayList<Entry> tempEntry = new ArrayList<>();
        for (int i = 0; i < netInflowList.size(); i++) {
            float value = Double.valueOf(netInflowList.get(i).net_inflow).floatValue();
            tempEntry.add(new Entry(i, value, netInflowList.get(i)));
        }

        // An empty list sets null data, which makes the chart show its no-data text.
        LineData data = tempEntry.isEmpty() ? null : new LineData(createLineDataSet(tempEntry, R.color.colorAccent));
        if (data != null) {
            data.setValueTextSize(9f);
            data.setDrawValues(false);
        }
        netInflowChart.setData(data);
        // The horizontal zoom is the entry count divided by 8 in integer arithmetic: 24 points
        // give a scale of 3, so about 8 points show at once, and the view then moves to the last
        // point.
        Matrix m = new Matrix();
        m.postScale(tempEntry.size() / 8, 1f);
        netInflowChart.getViewPortHandler().refresh(m, netInflowChart, false);
        netInflowChart.moveViewToX(tempEntry.size() - 1);
    }

    /**
     * Draws the position line from each bucket's amount on the left axis and, when hasBalanceData
     * is true, the cost line on the right axis; otherwise the right axis, its indicator and the
     * cost line stay hidden.
     */
    private void refreshCostChart() {
        if (capitalInflowList == null) {
            return;
        }

        costChart.getDescription().setEnabled(false);
        costChart.setDrawGridBackground(false);
        costChart.getLegend().setEnabled(false);
        costChart.setNoDataText(getString(R.string.no_data));
        costChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.text_color_gray));
        costChart.clear();
        XAxis xAxis = costChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setLabelCount(Math.min(6, capitalInflowList.size()), true);
        xAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0) {
                    return "";
                } else if (index <= capitalInflowList.size() - 1) {
                    // Cost chart labels are always MM-dd, whatever range button is checked.
                    return AveDateUtils.formatBySecond(capitalInflowList.get(index).time, "MM-dd");
                } else {
                    return "";
                }
            }
        });
        costChart.setScaleEnabled(false);
        costChart.getLegend().setEnabled(false);

        YAxis leftAxis = costChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10);
        leftAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(activity, R.color.color_divider));
        leftAxis.setGridColor(ContextCompat.getColor(activity, R.color.color_divider));
        leftAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        leftAxis.setGranularityEnabled(true);
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = costChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10);
        rightAxis.setDrawAxisLine(false);
        rightAxis.enableGridDashedLine(8f, 8f, 0);
        rightAxis.setGridColor(ContextCompat.getColor(activity, R.color.color_divider_primary));
        rightAxis.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light));
        rightAxis.setGranularityEnabled(true);
        rightAxis.setEnabled(hasBalanceData);

        costIndicatorPoint.setVisibility(hasBalanceData ? View.VISIBLE : View.GONE);
        costIndicatorText.setVisibility(hasBalanceData ? View.VISIBLE : View.GONE);

        MarkerView marker = new WhaleTrackingCostMarkerView(activity, R.layout.chart_marker_whale_tracking_cost);
        marker.setChartView(costChart);
        costChart.setMarker(marker);

        ArrayList<Entry> tempCost = new ArrayList<>();
        ArrayList<Entry> tempEntry = new ArrayList<>();
        positionIndicatorText.setText(R.string.position);
        // Each bucket gives a cost entry and an amount entry at the same x, both carrying the
        // bucket for the marker.
        for (int i = 0; i < capitalInflowList.size(); i++) {
            tempCost.add(new Entry(i, Double.valueOf(capitalInflowList.get(i).cost).floatValue(), capitalInflowList.get(i)));
            float amountValue = Double.valueOf(capitalInflowList.get(i).amount).floatValue();
            tempEntry.add(new Entry(i, amountValue, capitalInflowList.get(i)));
            // Any negative amount switches the legend text to position_include_transfer.
            if (amountValue < 0) {
                positionIndicatorText.setText(R.string.position_include_transfer);
            }
        }
        ILineDataSet set1 = createLineDataSet(tempEntry, R.color.colorAccent);
        ((LineDataSet) set1).setAxisDependency(YAxis.AxisDependency.LEFT);
        ILineDataSet set2 = createLineDataSet(tempCost, R.color.top_position_color_20);
        ((LineDataSet) set2).setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Data is null only when both lists are empty, and since both grow together that means no
        // buckets.
        LineData data = tempCost.isEmpty() && tempEntry.isEmpty() ? null : hasBalanceData ? new LineData(set1, set2) : new LineData(set1);
        if (data != null) {
            data.setValueTextSize(9f);
            data.setDrawValues(false);
        }
        costChart.setData(data);
        Matrix m = new Matrix();
        m.postScale(tempCost.size() / 8, 1f);
        costChart.getViewPortHandler().refresh(m, costChart, false);
        costChart.moveViewToX(tempCost.size() - 1);
    }

    /**
     * Shared style for every line: smoothed with cubic intensity 0.2, small dots, and a fill in
     * the line color at alpha 50 of 255. The label is never seen because both charts disable their
     * legends.
     */
    private LineDataSet createLineDataSet(ArrayList<Entry> tempEntry, int color) {
        LineDataSet set1 = new LineDataSet(tempEntry, "Top");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(true);
        set1.setDrawFilled(true);
        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);
        set1.setCircleColor(ContextCompat.getColor(activity, R.color.text_color_theme));
        set1.setHighLightColor(ContextCompat.getColor(activity, R.color.text_color_white));
        set1.setColor(ContextCompat.getColor(activity, color));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setFillColor(ContextCompat.getColor(activity, color));
        set1.setFillAlpha(50);
        return set1;
    }

    /**
     * Fills the position panel and trade totals from detailResponse, so it needs that to be set;
     * with a negative amount it returns before filling anything.
     */
    private void updatePositionInfo() {
        // Opened from the wallet, the wallet's own token amount replaces the server amount.
        if (fromWallet) {
            detailResponse.stats.amount_cur = coinInfo.amount;
        }
        if (detailResponse.stats.amount_cur < 0) {
            return;
        }
        // The token's own price is used unless it is 0, then the detail's cur_token_price.
        double curPrice = coinInfo.current_price_usd == 0 ? detailResponse.cur_token_price : coinInfo.current_price_usd;
        double curMoney = detailResponse.stats.amount_cur * curPrice;
        ((TextView) findViewById(R.id.tv_current_position_amount)).setText(PriceUtil.formatVol(detailResponse.stats.amount_cur));
        AveAppUtils.fakeText(((TextView) findViewById(R.id.tv_current_position_amount)));
        ((TextView) findViewById(R.id.tv_current_position_volume)).setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(curMoney, 2, true, true));
        updatePositionName("");
        ((TextView) findViewById(R.id.tv_current_position_token)).setText("(" + AveAppUtils.formatTokenAddress(walletAddress) + ")");
        findViewById(R.id.iv_coin_address_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, walletAddress);
            }
        });
        ((TextView) findViewById(R.id.tv_current_coin_price)).setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(curPrice, 2, true, false));
        AveAppUtils.fakeText(((TextView) findViewById(R.id.tv_current_coin_price)));
        ((TextView) findViewById(R.id.tv_average_cost)).setText(PriceUtil.getCurrencySymbol() +
                PriceUtil.formatPriceByRate2(detailResponse.stats.buy_amount_cur != 0 ? (detailResponse.stats.buy_volume_cur / detailResponse.stats.buy_amount_cur) : 0, 2, true, false));
        AveAppUtils.fakeText(((TextView) findViewById(R.id.tv_average_cost)));

        // Profit is the value held now plus what sales returned minus what buys cost, and the rate
        // is that profit over buy value in percent: 10 held at price 2 (20), 15 from sales and 30
        // spent give 5 and about 16.67%. With no buys the rate is 0.
        double profitMoney = curMoney + detailResponse.stats.sell_volume_cur - detailResponse.stats.buy_volume_cur;
        double rate = detailResponse.stats.buy_volume_cur == 0 ? 0 : profitMoney / detailResponse.stats.buy_volume_cur * 100;

        TextView profitText = findViewById(R.id.tv_main_chip_profit);
        AveAppUtils.fakeText(profitText);
        AveAppUtils.setRiseFallColorOnText(profitText, profitMoney > 0);
        // The sign is added by hand and the absolute value formatted, so a loss of 5 reads minus,
        // symbol, 5, and zero gets no sign.
        String profitPrefix = profitMoney > 0 ? "+" : (profitMoney < 0 ? "-" : "");
        profitText.setText(profitPrefix + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(profitMoney), 2, true, true) + " " + PriceUtil.formatPriceChange(rate));
        sellAmountText.setText(PriceUtil.formatPriceByRate2(detailResponse.stats.sell_amount_cur, 2, false, true));
        sellVolumeText.setText(PriceUtil.formatPriceByRate2(detailResponse.stats.sell_volume_cur, 2, true, true));
        buyAmountText.setText(PriceUtil.formatPriceByRate2(detailResponse.stats.buy_amount_cur, 2, false, true));
        buyVolumeText.setText(PriceUtil.formatPriceByRate2(detailResponse.stats.buy_volume_cur, 2, true, true));

        // A new adapter is set on each call; tapping a trade opens the explorer for that
        // transaction, found in detailResponse.txs by list position.
        transactionDetailList.setAdapter(new WhaleTrackingTransactionAdapter(activity, coinInfo.token, detailResponse));
        transactionDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AveAppUtils.openBrowser(activity, AveAppUtils.parseExplorerTxUrl(detailResponse.txs.get(position).chain, detailResponse.txs.get(position).transaction));
            }
        });
    }

    /**
     * Fills the transfer totals when stats are present and hands the current list to the adapter,
     * whose accelerate and cancel buttons lead to showPayAuthorizeDialog with the row position.
     */
    private void updateTransferList() {
        if (transferState != null) {
            transferInAmountText.setText(PriceUtil.formatPriceByRate2(transferState.transfer_in_amount_cur, 2, false, true));
            transferInVolumeText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(transferState.transfer_in_volume_cur, 2, true, true));
            transferOutAmountText.setText(PriceUtil.formatPriceByRate2(transferState.transfer_out_amount_cur, 2, false, true));
            transferOutVolumeText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(transferState.transfer_out_volume_cur, 2, true, true));
        }

        if (transferRecordAdapter == null) {
            transferRecordAdapter = new WhaleTrackingTransferRecordAdapter(activity, walletAddress, transferRecords, new WhaleTrackingTransferRecordAdapter.OnTransferListener() {
                @Override
                public void onAccelerate(int position) {
                    showPayAuthorizeDialog(position, false);
                }

                @Override
                public void onCancel(int position) {
                    showPayAuthorizeDialog(position, true);
                }
            });
            transferRecordList.setAdapter(transferRecordAdapter);
        } else {
            // Needed because reloadTransferRecords assigns a new list object, which the adapter
            // would otherwise never see.
            transferRecordAdapter.setData(transferRecords);
        }
    }

    /**
     * Totals liquidity adds and removes. A row's value is amount0 × price0 + amount1 × price1 (5
     * at 2 plus 3 at 4 gives 22), and its token amount is the absolute amount on the side whose
     * address equals the token exactly, else side 1. Type addLiquidity counts as an add and every
     * other type as a remove; totals of 0 or below show --.
     */
    private void updatePoolInfo() {
        int poolSize = poolList.size();
        double addAmount = 0, addSum = 0;
        double removeAmount = 0, removeSum = 0;
        for (int i = 0; i < poolSize; i++) {
            PoolInfo poolInfo = poolList.get(i);
            double sum = poolInfo.amount0 * poolInfo.token0_price_usd + poolInfo.amount1 * poolInfo.token1_price_usd;
            double amount = TextUtils.equals(poolInfo.token0_address, coinInfo.token) ? Math.abs(poolInfo.amount0) : Math.abs(poolInfo.amount1);
            if (TextUtils.equals(poolInfo.type, "addLiquidity")) {
                addAmount += amount;
                addSum += sum;
            } else {
                removeAmount += amount;
                removeSum += sum;
            }
        }
        addAmountText.setText(addAmount <= 0 ? "--" : PriceUtil.formatPriceByRate2(addAmount, 2, false, true));
        addSumText.setText(addSum <= 0 ? "--" : PriceUtil.formatPriceByRate2(addSum, 2, true, true));
        removeAmountText.setText(removeAmount <= 0 ? "--" : PriceUtil.formatPriceByRate2(removeAmount, 2, false, true));
        removeSumText.setText(removeSum <= 0 ? "--" : PriceUtil.formatPriceByRate2(removeSum, 2, true, true));

        liquidityList.setAdapter(new WhaleTrackingPoolAdapter(activity, poolList, false));
    }

    /**
     * A settled row (empty state or failed) sent from this wallet at nonce N means every pending row with a lower nonce
     * was replaced. Those rows are removed. For example, settled nonce 5 removes pending nonce 4
     * and keeps pending nonce 5.
     */
    private void removeSupersededRecords() {
        long maxNonce = -1;
        for (TransferRecord item : transferRecords) {
            // States are compared by their localized text; a null or empty state counts as
            // settled, as does the failed text.
            if (walletAddress.equalsIgnoreCase(item.from_address) && (TextUtils.isEmpty(item.state) || getString(R.string.transfer_failed).equals(item.state))) {
                maxNonce = Math.max(maxNonce, item.nonce);
            }
        }
        Iterator<TransferRecord> iterator = transferRecords.iterator();
        while (iterator.hasNext()) {
            TransferRecord record = iterator.next();
            // Only rows showing the awaiting-confirmation text are removed; with no settled
            // outgoing row maxNonce stays -1 and nothing is removed.
            if (getString(R.string.transfer_record_to_be_confirmed).equals(record.state) && maxNonce > record.nonce) {
                iterator.remove();
            }
        }
        transferRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the balance with a raw eth_call at the pending block; the call data is the fixed
     * prefix followed by the address's hex digits after 0x. The hex reply is parsed as a whole
     * number and divided by 10^decimals to 6 places, rounding half down, so raw 1500000 with 6
     * decimals gives 1.5. It blocks, so it runs on the background thread of requestTokenDecimals.
     */
    public void requestTokenBalance(String rpcUrl, int decimals) throws IOException {
        Transaction transaction = Transaction.createEthCallTransaction(walletAddress, coinInfo.token,
                "0x70a08231000000000000000000000000" + walletAddress.substring(2));
        EthCall response = web3j.ethCall(transaction, DefaultBlockParameterName.PENDING).send();
        String valueStr = response.getValue();
        AveLogUtils.printInfo("ERC2.0: " + valueStr);
        valueStr = new BigInteger(valueStr.substring(2), 16).toString();
        AveLogUtils.printInfo("ERC2.0: " + tokenBalance);
        BigDecimal bigDecimal = new BigDecimal(valueStr).divide(new BigDecimal(Math.pow(10, decimals)), 6, RoundingMode.HALF_DOWN);
        tokenBalance = bigDecimal.doubleValue();
        AveLogUtils.printInfo("ERC2.0 balance: value, s, " + bigDecimal.toPlainString());
    }

    /**
     * Refreshes amount_cur from a live balance, then draws the position panel and loads the cost
     * chart series. The Solana branch uses the statics lookup; every other chain takes the
     * background eth_call path.
     */
    public void requestTokenDecimals(String rpcUrl) {
        if (WalletConfig.isSolWallet(coinInfo.chain) && detailResponse != null && detailResponse.stats != null) {
            CoinBalanceUtils.requestWalletSolStatics(activity, detailResponse.stats.address, coinInfo, new CoinBalanceUtils.ICoinStaticCallback() {
                @Override
                public void onResult(@Nullable BalanceInfo balanceInfo) {
                    if (balanceInfo != null) {
                        detailResponse.stats.amount_cur = Double.parseDouble(balanceInfo.balance);
                    }
                    updatePositionInfo();
                    reloadCapitalInflow();
                }
            });
        } else {
            //向合约查询
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Below API 26 nothing is queried; the finally block still draws the panel
                        // with the server amount.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //请注意，不要在UI线程中调用会访问网络的API，否则会导致麻烦。
                            if (coinInfo.decimals == 0) {
                                String from = AveAppUtils.getWalletAddress(activity);
                                String contractAddress = coinInfo.token;

                                org.web3j.abi.datatypes.Function function = new org.web3j.abi.datatypes.Function(
                                        "decimals",
                                        new ArrayList<>(),
                                        new ArrayList<TypeReference<?>>() {{
                                            add(new TypeReference<Uint8>() {
                                            });
                                        }}
                                );

                                Transaction transaction = Transaction.createEthCallTransaction(
                                        from, contractAddress, FunctionEncoder.encode(function));
                                EthCall ethCall = web3j.ethCall(transaction, DefaultBlockParameterName.LATEST).send();
                                List<Type> results = FunctionReturnDecoder.decode(ethCall.getValue(), function.getOutputParameters());
                                // The only declared output is a uint8, read from the first decoded
                                // value.
                                coinInfo.decimals = Integer.parseInt(results.get(0).getValue().toString());
                                AveLogUtils.printInfo("ERC2.0 decimals: " + coinInfo.decimals);
                            }
                            requestTokenBalance(rpcUrl, coinInfo.decimals);
                        }
                    } catch (Exception e) {
                        AveLogUtils.printInfo("ERC2.0 decimals: exception");
                        e.printStackTrace();
                    } finally {
                        // Runs after a failed lookup too, so the panel and cost chart still load;
                        // a balance of 0 or the -1 start value keeps the server amount.
                        if (detailResponse != null && tokenBalance > 0) {
                            detailResponse.stats.amount_cur = tokenBalance;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updatePositionInfo();
                            }
                        });
                        // Runs after the amount update so computeCapitalInflowAmounts starts its
                        // backward walk from the new amount_cur.
                        reloadCapitalInflow();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the send screen started from the transfer button. On success the
        // transfer tab is shown and local records are merged again without a network call, so the
        // new transfer appears as pending.
        if (requestCode == 1) {
            TabLayout.Tab tab = historyTabLayout.getTabAt(0);
            historyTabLayout.selectTab(tab);
            reloadTransferRecords();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_token_address) {
            AveAppUtils.openMarketPage(activity, coinInfo);
        } else if (v.getId() == R.id.iv_token_copy_address) {
            AveAppUtils.copy(activity, coinInfo.token, String.format(getString(R.string.copy_token_address_not_transfer_tips), coinInfo.symbol));
        } else if (v.getId() == R.id.ll_wallet_transfer) {
            if (checkWalletConnected()) {
                // Non-main tokens on a connected bitcoin wallet transfer through the configured
                // BRC-20 page with the symbol as tick; other tokens open the send screen for a
                // result.
                if (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity)) && !BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                    String jumpUrl = AveCacheData.globalConfig.brc20_transfer_url_v2 + "?tick=" + coinInfo.symbol;
                    AveAppUtils.openDAppPage(activity, jumpUrl, getString(R.string.transfer), "", false, AveAppUtils.getWalletChain(activity));
                } else {
                    Intent intent = new Intent(activity, TransferSendActivity.class);
                    intent.putExtra("coinInfo", (Serializable) coinInfo);
                    startActivityForResult(intent, 1);
                }
            }
        } else if (v.getId() == R.id.ll_wallet_receive) {
            if (checkWalletConnected()) {
                Intent intent = new Intent(activity, WalletTransferReceiveActivity.class);
                intent.putExtra("coinInfo", (Serializable) coinInfo);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_wallet_trade) {
            // On a bitcoin main token the trade button opens the market page of a fixed token on
            // eth instead of the coin itself.
            if (WalletConfig.isBitcoinWallet(coinInfo.chain) && BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                CoinInfo orditCoin = new CoinInfo();
                orditCoin.token = "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599";
                orditCoin.chain = "eth";
                AveAppUtils.openMarketPage(activity, orditCoin);
            } else {
                AveAppUtils.openMarketPage(activity, coinInfo);
            }
        } else if (v.getId() == R.id.ll_observe_wallet) {
            // Chains with full data support open the wallet detail screen; others open the balance
            // observation screen with the address, name and chain.
            if (WalletConfig.isSupportFullData(coinInfo.chain)) {
                WalletHelper.INSTANCE.goWalletDetainActivity(activity, walletAddress, coinInfo.chain, coinInfo, walletDisplayName, null);
            } else {
                Intent intent = new Intent(activity, ObserveBalanceActivity.class);
                intent.putExtra("coin_info", (Serializable) coinInfo);
                intent.putExtra("wallet_address", walletAddress);
                intent.putExtra("wallet_name", TextUtils.isEmpty(walletDisplayName) ? "" : walletDisplayName);
                intent.putExtra("wallet_chain", coinInfo.chain);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_add_track) {
            if (isFollowed) {
                showRemoveFollowDialog();
            } else {
                showFollowAddressDialog();
            }
        }
    }

    /**
     * Transfer and receive need a connected wallet that is not observe-only; otherwise a toast
     * asks to import or create one.
     */
    private boolean checkWalletConnected() {
        boolean isNormalWallet = AveAppUtils.isWalletConnected(activity) && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity));
        if (!isNormalWallet) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
        return isNormalWallet;
    }

    /**
     * Bottom sheet for the small-transfer filter, prefilled from preferences; a stored value of 0
     * or below leaves the field empty.
     */
    private void showFilterDialog() {
        View appearDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_txs, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Switch sw = appearDialogView.findViewById(R.id.sw_transfer);
        EditText etMoney = appearDialogView.findViewById(R.id.et_money);
        boolean filterSw = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_transfer_filter_sw");
        float filterValue = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_transfer_filter_value");
        sw.setChecked(filterSw);
        if (filterValue > 0) {
            etMoney.setText(String.valueOf(filterValue));
        }
        appearDialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valueStr = etMoney.getText().toString();
                boolean swStatus = sw.isChecked();
                float value = 0;
                // An empty field saves 0 and forces the switch off, so the filter is never on
                // without a value; both preferences are written before loadTransferRecords reads
                // them.
                if (!TextUtils.isEmpty(valueStr)) {
                    value = Float.parseFloat(valueStr);
                } else {
                    swStatus = false;
                }
                SharedPreferenceUtils.getInstance(activity).saveFloat("key_small_transfer_filter_value", value);
                SharedPreferenceUtils.getInstance(activity).saveBoolean("key_small_transfer_filter_sw", swStatus);
                tipText.setVisibility(swStatus ? View.VISIBLE : View.GONE);
                loadTransferRecords();
                dialog.dismiss();
            }
        });
        dialog.setView(appearDialogView);
        dialog.show();
        // Window changes come after show(): the dialog sits at the bottom, full screen width, with
        // no padding and a transparent background.
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        int[] size = HardwareUtils.getScreenSize(activity);
        lp.width = size[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    private void updateFollowButtonText() {
        addTrackText.setText(isFollowed ? R.string.followed_by : R.string.monitor_focus_text);
    }

    /**
     * Asks for confirmation, then unfollows the address on this chain; on success the name falls
     * back to the display name, and a failure changes nothing.
     */
    private void showRemoveFollowDialog() {
        AveDialogUtils.showDeleteConfirmDialog(activity,
                activity.getString(R.string.remove_follow_tips),
                "",
                activity.getString(R.string.remove),
                new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FollowAddressHelper.INSTANCE.unfollowAddress(activity, walletAddress, coinInfo.chain, new IWalletAddressUnfollowCallback() {
                            @Override
                            public void onSuccess() {
                                isFollowed = false;
                                updateFollowButtonText();
                                updatePositionName("");
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                });
    }

    /**
     * Name choice: the given remark, else walletDisplayName, else the generic holders label.
     */
    private void updatePositionName(String name) {
        TextView tvName = findViewById(R.id.tv_current_position_name);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else if (!TextUtils.isEmpty(walletDisplayName)) {
            tvName.setText(walletDisplayName);
        } else {
            tvName.setText(getString(R.string.holders));
        }
    }

    /**
     * Starts accelerating or cancelling the transfer row at position with the connected wallet;
     * with no wallet or an observe-only one nothing happens.
     */
    private void showPayAuthorizeDialog(int position, boolean isCancel) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
        if (walletInfo == null || WalletConfig.isObserveWallet(walletInfo)) {
            return;
        }
        if (isCancel) {
            // Cancelling reuses the pending EVM transfer's nonce for an empty transfer to the
            // wallet itself.
            AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new TransferConfirmListener(this, position, true, walletInfo));
            return;
        }
        AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The loading dialog stays up until the outcome; dismissAndShowToast closes it.
                Dialog dialog = AveDialogUtils.showAveLoadingDialog(activity);
                String password = walletInfo.getPassword();
                // The row's receiver must be a valid address on the wallet's default chain and
                // must not look like a private key or mnemonic; otherwise the loading dialog
                // closes with an error toast.
                TransferRecord transferRecord = transferRecords.get(position);
                if (!AveWalletUtils.isValidAddress(walletInfo.getChainDefault(), transferRecord.to_address)
                        || BalanceUtils.isPrivateKeyOrMnemonic(walletInfo.getChainDefault(), transferRecord.to_address)) {
                    dialog.dismiss();
                    AveDialogUtils.showToast(R.string.transaction_address_incorrect);
                    return;
                }
                String amount = transferRecords.get(position).amount + "";
                String transactionHash = transferRecords.get(position).transaction;
                String from = transferRecords.get(position).from_address;
                // Decimals and token address come from the locally stored balance matched by the
                // row's symbol, this wallet and the row's chain.
                CoinBalance balance = GreenDaoUtil.queryCoinBalanceByToken(((AveDexApplication) activity.getApplication()).getDaoSession(),
                        transferRecords.get(position).token_symbol, walletAddress,
                        transferRecords.get(position).chain);
                String from_decimals = balance.getDecimals();
                // Branches follow the wallet's default chain, not the row's: Solana main-token
                // rows use accelerate and other Solana tokens the SPL variant, while near and sui
                // use their own helpers. Each reports back through dismissAndShowToast.
                if (WalletConfig.isSolWallet(walletInfo.getChainDefault())) {
                    if (BalanceUtils.isMainToken(balance.getAddress(), walletInfo.getChainDefault())
                            || WalletConfig.isStarkNetWallet(walletInfo.getChainDefault())) {
                        CoinBalanceUtils.accelerate(activity, transactionHash, walletInfo, password, transferRecords.get(position).to_address,
                                amount, from_decimals, transferRecords.get(position).token_symbol,
                                balance.getAddress(),
                                new CoinBalanceUtils.IWalletTransferCallback2() {
                                    @Override
                                    public void onSuccess(@NonNull String hash) {
                                        dismissAndShowToast(dialog, null);
                                    }

                                    @Override
                                    public void onFailure(@NonNull String errMsg) {
                                        dismissAndShowToast(dialog, errMsg);
                                    }
                                });
                    } else {
                        CoinBalanceUtils.sendSplSolAccelerate(activity, transactionHash, walletInfo, password, transferRecords.get(position).to_address,
                                amount, from_decimals, transferRecords.get(position).token_symbol,
                                from, balance.getAddress(),
                                new CoinBalanceUtils.IWalletTransferCallback2() {
                                    @Override
                                    public void onSuccess(@NonNull String hash) {
                                        dismissAndShowToast(dialog, null);
                                    }

                                    @Override
                                    public void onFailure(@NonNull String msg) {
                                        dismissAndShowToast(dialog, msg);
                                    }

                                });
                    }
                } else if ("near".equals(walletInfo.getChainDefault())) {
                    NearWalletHelper nearAccelerateUtils = new NearWalletHelper(activity);
                    nearAccelerateUtils.transferAccelerate(password, walletInfo, transactionHash, transferRecords.get(position).to_address, amount,
                            new NearWalletHelper.StrongSwapCallback() {
                                @Override
                                public void onNext(String value) {
                                    dismissAndShowToast(dialog, null);
                                }

                                @Override
                                public void onError(String msg) {
                                    dismissAndShowToast(dialog, msg);
                                }
                            });
                } else if ("sui".equals(walletInfo.getChainDefault())) {
                    WalletHelper.getInstanceByChain(walletInfo.getChainDefault()).doTransferAccelerate(activity, walletInfo, password, transferRecords.get(position).to_address,
                            transactionHash, amount, from_decimals, transferRecords.get(position).token_symbol, balance.getAddress(), new IWalletService.ITransferCallback() {
                                @Override
                                public void onSuccess(String hash) {
                                    dismissAndShowToast(dialog, null);
                                }

                                @Override
                                public void onError(String msg) {
                                    dismissAndShowToast(dialog, msg);
                                }

                            });
                } else {
                    Intent intent = new Intent(activity, SigningActivity.class);
                    // bsc and eth read the eth-specific gas cache (gwei) and scale it to wei. Other
                    // chains pass the cached value as it is.
                    BigInteger bigGasPrice = BigInteger.ZERO;
                    if ("bsc".equalsIgnoreCase(walletInfo.getChainDefault())
                            || "eth".equalsIgnoreCase(walletInfo.getChainDefault())) {
                        bigGasPrice = AveCacheData.getHighestGasPriceEth(walletInfo.getChainDefault());
                        bigGasPrice = bigGasPrice.multiply(BigInteger.TEN.pow(9));
                    } else {
                        bigGasPrice = AveCacheData.getHighestGasPrice(walletInfo.getChainDefault());
                    }
                    intent.putExtra("transaction_gas_price", bigGasPrice.toString());
                    // The row's transaction hash travels under the address extra; the signing
                    // screen also gets a CoinInfo built from the row's chain and the stored
                    // balance's address and decimals.
                    intent.putExtra("address", transactionHash);
                    intent.putExtra("from", from);
                    intent.putExtra("type", SigningActivity.TYPE_ACCELERATE);
                    intent.putExtra("wallet_name", walletName);
                    intent.putExtra("wallet_address", walletAddress);
                    CoinInfo tempCoinInfo = new CoinInfo();
                    tempCoinInfo.chain = transferRecords.get(position).chain;
                    tempCoinInfo.token = balance.getAddress();
                    tempCoinInfo.decimals = Integer.parseInt(from_decimals);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coinInfo", tempCoinInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // On this path the loading dialog closes at once, since the signing screen
                    // takes over.
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens the shared follow dialog with any stored remark for the address. A successful follow
     * marks it followed, shows the remark as the name and posts the follow-page refresh event;
     * enabling monitoring posts the same event.
     */
    private void showFollowAddressDialog() {
        FollowAddressHelper.INSTANCE.showFollowAddressDialog(activity, walletAddress, coinInfo.chain, WalletAddressRemarkUtils.fetchRemark(walletAddress, ""), false, false, "", false, new IWalletAddressFollowCallback() {
            @Override
            public void onSuccess(@NonNull String remark, int addressGroupID) {
                isFollowed = true;
                updateFollowButtonText();
                updatePositionName(remark);
                //刷新关注列表
                AveEventBus.INSTANCE.get("event_follow_page_refresh").post(Unit.INSTANCE);
            }

            @Override
            public void onFailure() {
            }
        }, new IWalletAddressMonitorCallback() {
            @Override
            public void onSuccess(@NonNull String address) {
                //刷新关注列表
                AveEventBus.INSTANCE.get("event_follow_page_refresh").post(Unit.INSTANCE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Posts to the UI thread so helper callbacks can arrive on any thread. A non-empty message is
     * an error and is only toasted; null or empty means success and reloads the transfer list from
     * the network.
     */
    void dismissAndShowToast(Dialog dialog, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (!TextUtils.isEmpty(msg)) {
                    AveDialogUtils.showToast(msg);
                } else {
                    loadTransferRecords();
                }
            }
        });
    }


    /**
     * Looks the transfer up by message hash on toncenter's v3 API, with v2 turned into v3 in the
     * base URL and the hash URL-encoded. The first returned transaction decides: not aborted and
     * with outgoing messages confirms, otherwise it fails; an empty result leaves it pending.
     */
    public void checkTonTransferStatus(AveTransferInfo transfer) {
        try {
            String url = "https://toncenter.com/api/v2".replace("v2", "v3") + "/transactionsByMessage?msg_hash=" + URLEncoder.encode(transfer.getTransactionHash(), "utf-8") + "&direction=in";

            OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
                @Override
                public void onSuccess(String res) {
                    JSONObject object = JSON.parseObject(res);
                    TransferRecord findRecord = null;
                    for (TransferRecord item : transferRecords) {
                        if (transfer.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                            findRecord = item;
                            break;
                        }
                    }
                    if (object.containsKey("transactions")) {
                        JSONArray array = object.getJSONArray("transactions");
                        if (array != null && array.size() > 0) {
                            if (!array.getJSONObject(0).getJSONObject("description").getBoolean("aborted")
                                    && array.getJSONObject(0).getJSONArray("out_msgs").size() != 0) {
                                transfer.setStatus("1");
                                if (findRecord != null) {
                                    findRecord.state = "";
                                }
                                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transfer);
                                transferRecordAdapter.notifyDataSetChanged();
                            } else {
                                transfer.setStatus("0");
                                if (findRecord != null) {
                                    findRecord.state = getString(R.string.transfer_failed);
                                }
                                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transfer);
                                transferRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String msgError) {
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only satisfies the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the StarkNet receipt through the shared helper; no receipt or a pending one leaves the
     * transfer pending, an accepted receipt confirms it and any other fails it.
     */
    public void checkStarkNetTransferStatus(AveTransferInfo transfer) {
        StarkNetObj.INSTANCE.queryTransferTx(transfer.getTransactionHash(), new StarkNetObj.OnTransferredResultListener() {
            @Override
            public void onResult(@Nullable TransactionReceipt transactionReceipt) {
                refreshLayout.setRefreshing(false);
                if (transactionReceipt == null) {
                    return;
                }
                if (transactionReceipt.isPending()) {
                    return;
                }
                TransferRecord findRecord = null;
                for (TransferRecord item : transferRecords) {
                    if (transfer.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                        findRecord = item;
                        break;
                    }
                }
                if (transactionReceipt.isAccepted()) {
                    transfer.setStatus("1");
                    if (findRecord != null) {
                        findRecord.state = "";
                    }
                } else {
                    transfer.setStatus("0");
                    if (findRecord != null) {
                        findRecord.state = getString(R.string.transfer_failed);
                    }
                }
                ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transfer);
                transferRecordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads tx_response from a public Cosmos REST node: code 0 confirms the transfer, and any
     * other code leaves status and row as they were, though the record is still written back.
     */
    private void checkCosmosTransferStatus(AveTransferInfo transfer) {
        String url = "https://cosmos-rest.publicnode.com/cosmos/tx/v1beta1/txs/" + transfer.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String res) {
                refreshLayout.setRefreshing(false);
                TransferRecord findRecord = null;
                for (TransferRecord item : transferRecords) {
                    if (transfer.getTransactionHash().equalsIgnoreCase(item.transaction)) {
                        findRecord = item;
                        break;
                    }
                }
                if (findRecord == null) {
                    return;
                }
                JSONObject object = JSON.parseObject(res);
                JSONObject tx_response = object.getJSONObject("tx_response");
                Integer code = tx_response.getInteger("code");
                if (code == 0) {
                    transfer.setStatus("1");
                    findRecord.state = "";
                }
                AbstractDao aveTransferInfoDao = ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao();
                aveTransferInfoDao.update(transfer);
                transferRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msgError) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Clears the work of the StarkNet singleton, which checkStarkNetTransferStatus uses, once this
     * screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StarkNetObj.INSTANCE.clearTask();
    }

    /**
     * Returning to the screen merges local transfers again while the transfer tab shows and no
     * refresh runs, so transfers saved in the meantime appear without a network call.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (historyTabLayout.getSelectedTabPosition() == 0 && !refreshLayout.isRefreshing()) {
            reloadTransferRecords();
        }
    }
}
