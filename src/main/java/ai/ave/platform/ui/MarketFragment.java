package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.AppendixUrlAdapter;
import ai.ave.platform.adapter.EvmMarketTxsAdapter;
import ai.ave.platform.adapter.KWhaleTrackingPoolAdapter;
import ai.ave.platform.adapter.KWhaleTrackingTransactionAdapter;
import ai.ave.platform.adapter.MainChipAdapter;
import ai.ave.platform.adapter.MainChipAddressInfoAdapter;
import ai.ave.platform.adapter.MainChipDataInfoAdapter;
import ai.ave.platform.adapter.MainChipHistoryAdapter;
import ai.ave.platform.adapter.MainChipHolderAdapter;
import ai.ave.platform.adapter.ReportAdapter;
import ai.ave.platform.chart.DayVolumeMarkerView;
import ai.ave.platform.chart.TopPositionMarkerView;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.databinding.DialogKLineSettingsBinding;
import ai.ave.platform.databinding.FragmentHomeMarketBinding;
import ai.ave.platform.databinding.ItemMarketMyTxsBinding;
import ai.ave.platform.databinding.ItemMarketPricePairBinding;
import ai.ave.platform.databinding.LayoutHomeMarketBottomBinding;
import ai.ave.platform.databinding.LayoutHomeMarketContentBinding;
import ai.ave.platform.databinding.LayoutHomeMarketHeadBinding;
import ai.ave.platform.databinding.LayoutMarketBasicExpandBinding;
import ai.ave.platform.databinding.LayoutMarketCoinInfoBinding;
import ai.ave.platform.databinding.MarketDetailHoldersInfoBinding;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.kline.AveKEntity;
import ai.ave.platform.kline.AveKHelper;
import ai.ave.platform.kline.AveKPointEntity;
import ai.ave.platform.model.AppendixUrlInfo;
import ai.ave.platform.model.CoinAppendix;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.KLineResponse;
import ai.ave.platform.model.KlineData;
import ai.ave.platform.model.LiquidityInfo;
import ai.ave.platform.model.MainChipInfo;
import ai.ave.platform.model.MarketExtraDetail;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.model.PairInfo;
import ai.ave.platform.model.PoolInfo;
import ai.ave.platform.model.TagHistoryInfo;
import ai.ave.platform.model.TagHolderInfo;
import ai.ave.platform.model.TagStatsInfo;
import ai.ave.platform.model.Top50Info;
import ai.ave.platform.model.Top50PositionCountInfo;
import ai.ave.platform.model.TokenPositionInfo;
import ai.ave.platform.model.TokenTopPositionInfo;
import ai.ave.platform.model.TxsInfo;
import ai.ave.platform.model.VolumeInfo;
import ai.ave.platform.model.WalletExtraInfo;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.model.MainChipFullDataSortInfo;
import ai.ave.platform.ui.market.KAttentionFragment;
import ai.ave.platform.ui.market.model.RugInfoResp;
import ai.ave.platform.ui.market.pop.PopRunInfo;
import ai.ave.platform.ui.market.pop.PopTokenBubble;
import ai.ave.platform.ui.market.pop.PopTxsFilter;
import ai.ave.platform.ui.market.pop.RugPullHistory;
import ai.ave.platform.ui.market.pop.Top50PositionView;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.swap.BotKlineSwapDialogFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveUserTokenHelper;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.PriceUtil2;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig;
import com.github.wangyiqian.stockchart.entities.IKEntity;
import com.github.wangyiqian.stockchart.index.Index;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Token page of every token that is neither an NFT nor a BRC-20, inscription or rune token. The
 * header holds the price, the 24h figures and the K-line (interval, main index and sub-chart
 * choices kept in preferences, live candles from the WebSocket "kline" topic). A second header
 * tab shows the holders charts and a third the token introduction. Below, the detail tabs list
 * the trades (live from the "tx" topic), the holders and main holders, the followed wallets
 * holding the token, the pools, and the user's own trades, and the bottom bar opens the quick
 * swap.
 */
public class MarketFragment extends BaseFragment implements MarketActivity.ICoinOperation, CoinSoonOpenViewModel.FavouriteCallback {

    // Detail tabs, in the order initDetailTabs adds them.
    private static final int TAB_TXS = 0;
    private static final int TAB_HOLDERS = 1;
    private static final int TAB_ATTENTION = 2;
    private static final int TAB_POOL = 3;
    private static final int TAB_MY_TXS = 4;

    // Header tabs and the page tags MarketActivity receives as "targetPageTag".
    private static final String TAB_HEADER_KLINE = "tab_header_kline";
    private static final String TAB_HEADER_HOLDERS = "tab_header_holders";
    private static final String TAB_HEADER_INTRODUCTION = "tab_header_introduction";

    // Holder groups of the holders tab; "main_chip" and "all" have their own lists, the others
    // share the tag holder and tag history lists.
    private static final String HOLDER_TYPE_MAIN_CHIP = "main_chip";
    private static final String HOLDER_TYPE_ALL = "all";
    private static final String HOLDER_TYPE_INSIDER = "insider";
    private static final String HOLDER_TYPE_SNIPER = "sniper";
    private static final String HOLDER_TYPE_DEV = "dev";
    private static final String HOLDER_TYPE_SMART_MONEY = "smart_money";
    private static final String HOLDER_TYPE_KOL = "kol";

    /**
     * Pushed candles and trades are applied at this pace, so a burst of pushes redraws once.
     */
    private static final long REFRESH_DELAY = 3000L;
    private static final int MAX_TXS_SIZE = 100;

    private static final String KEY_KLINE_TYPE = "kline_time_label_index";
    private static final String KEY_MAIN_INDEX = "k_main_index";
    private static final String KEY_SHOW_K_TX = "key_show_k_tx";
    private static final String KEY_SHOW_AVG_PRICE = "key_show_k_avg_position_price";
    private static final String KEY_KLINE_MARKET_VALUE = "key_kline_market_value";

    /**
     * Which of the two synced columns the user is dragging: 0 none, 1 the left (address) column,
     * 2 the right (data) column. Only the dragged column forwards its scroll, so the other
     * column's scrollBy does not bounce back.
     */
    private static int syncScrollSource = 0;

    public FragmentHomeMarketBinding binding;
    public LayoutHomeMarketHeadBinding headBinding;
    public LayoutHomeMarketContentBinding contentBinding;
    public LayoutHomeMarketBottomBinding bottomBinding;
    public LayoutMarketCoinInfoBinding coinInfoBinding;

    private MarketActivity marketActivity;

    /**
     * The token as the host opened it, replaced by the detail response's token once it arrives.
     */
    private CoinInfo coinInfo;
    private String coinToken = "";
    private String coinChain = "";

    private MarketResponse marketResponse;
    private MarketExtraDetail extraDetail;
    /**
     * The extra detail response as sent, kept whole for the holders cost chart, which reads its
     * "price" and "amount" arrays. Empty until the response arrives.
     */
    private JSONObject extraJson = new JSONObject();
    private PairInfo pairInfo;
    private final ArrayList<PairInfo> pairList = new ArrayList<>();

    /**
     * Null while the favourite state is unknown (no wallet, or not fetched yet).
     */
    private Boolean favourite;
    private final CoinSoonOpenViewModel soonOpenViewModel = new CoinSoonOpenViewModel();

    // K-line
    private AveKHelper kHelper;
    public final ArrayList<KlineLabelInfo> klineLabels = new ArrayList<>();
    private final ArrayList<KlineLabelInfo> moreKlineLabels = new ArrayList<>();
    private int klineType = 2;
    /**
     * Interval in minutes of the candles on screen and of the live "kline" subscription; -1 while
     * nothing is subscribed.
     */
    private int klineInterval = -1;
    private String subscribedKlinePair;
    private String subscribedTxPair;
    private final CopyOnWriteArrayList<KlineData> pushKlineList = new CopyOnWriteArrayList<>();
    private final ArrayList<AveKPointEntity> myTxsPointList = new ArrayList<>();
    private boolean mainIndexChanging = false;

    // Trades
    private EvmMarketTxsAdapter txsAdapter;
    private final ArrayList<TxsInfo> txsList = new ArrayList<>();
    private final CopyOnWriteArrayList<TxsInfo> pendingTxs = new CopyOnWriteArrayList<>();
    private final PopTxsFilter.TxsFilterModel txsFilterModel = new PopTxsFilter.TxsFilterModel();

    // Holders
    private MarketDetailHoldersInfoBinding holdersBinding;
    private String holderType = HOLDER_TYPE_MAIN_CHIP;
    private final MainChipAdapter mainChipAdapter = new MainChipAdapter();
    private final MainChipHolderAdapter tagHolderAdapter = new MainChipHolderAdapter();
    private final MainChipHistoryAdapter tagHistoryAdapter = new MainChipHistoryAdapter();
    private final MainChipAddressInfoAdapter fullAddressAdapter = new MainChipAddressInfoAdapter();
    private final MainChipDataInfoAdapter fullDataAdapter = new MainChipDataInfoAdapter();
    private final MainChipFullDataSortInfo fullDataSortInfo = new MainChipFullDataSortInfo();
    private final ArrayList<TagHolderInfo> tagHolders = new ArrayList<>();
    private final ArrayList<TagHistoryInfo> tagHistories = new ArrayList<>();
    private MainChipInfo fullChipInfo;
    /**
     * Whether cleared holders are hidden from the tag holder list.
     */
    private boolean hideClearance = false;

    // Followed wallets
    private KAttentionFragment attentionFragment;

    // Pools
    private final PairAdapter pairAdapter = new PairAdapter();

    // My trades
    private WhaleTrackingDetailResponse myTxsDetail;
    private final ArrayList<PoolInfo> myLiquidityList = new ArrayList<>();
    private KWhaleTrackingPoolAdapter myLiquidityAdapter;
    private final MyTxsAdapter myTxsAdapter = new MyTxsAdapter();

    /**
     * Applies the pushed candles and trades collected since the last run, then runs again after
     * REFRESH_DELAY. Started in onResume, stopped in onPause.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            applyPushKlines();
            applyPendingTxs();
            handler.postDelayed(this, REFRESH_DELAY);
        }
    };

    /**
     * Shows the time left in the current candle, once a second.
     */
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            updateKlineCountDown();
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Pushes are only parsed and queued here; refreshRunnable applies them on the main thread.
     */
    private final WebSocketControl.SocketMessageCallback socketCallback = new WebSocketControl.SocketMessageCallback() {
        @Override
        public void onMessage(String event, String message) {
            if (pairInfo == null) {
                return;
            }
            try {
                if ("kline".equals(event)) {
                    JSONObject jsonObject = JSON.parseObject(message);
                    // Only candles of the pair and interval on screen are kept.
                    if (jsonObject.getIntValue("interval") != klineInterval || !TextUtils.equals(jsonObject.getString("id"), pairInfo.pair)) {
                        return;
                    }
                    KlineData kline = jsonObject.getJSONObject("kline").getObject("usd", KlineData.class);
                    if (kline == null) {
                        return;
                    }
                    // Seconds to milliseconds, the scale of the loaded candles.
                    kline.time = kline.time * 1000;
                    kline.endTime = kline.time + candleMillis(klineInterval);
                    attachPoints(kline);
                    pushKlineList.add(kline);
                } else if ("tx".equals(event)) {
                    JSONObject jsonObject = JSON.parseObject(message);
                    if (!TextUtils.isEmpty(jsonObject.getString("id")) && !TextUtils.equals(jsonObject.getString("id"), pairInfo.pair)) {
                        return;
                    }
                    JSONObject tx = jsonObject.containsKey("tx") ? jsonObject.getJSONObject("tx") : jsonObject;
                    TxsInfo txsInfo = tx.toJavaObject(TxsInfo.class);
                    if (txsInfo != null && matchTxsFilter(txsInfo)) {
                        // Newest first, like the list it is later put on top of.
                        pendingTxs.add(0, txsInfo);
                    }
                }
            } catch (Exception e) {
                Log.e("MarketFragment", "socket message: " + e);
            }
        }

        @Override
        public void onOpen() {
            // A new connection has no subscriptions; the pair on screen is subscribed again.
            if (!isAdded() || pairInfo == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    subscribedKlinePair = null;
                    subscribedTxPair = null;
                    subscribeKline();
                    subscribeTxs();
                }
            });
        }
    };

    // ---------------------------------------------------------------------------------------------
    // Members other classes reach through the fragment

    public static JSONObject getExtraJson(MarketFragment fragment) {
        return fragment.extraJson;
    }

    public static CoinInfo getCoinInfo(MarketFragment fragment) {
        return fragment.coinInfo;
    }

    /**
     * A K-line interval choice: its label and the type code kept under "kline_time_label_index".
     */
    public static class KlineLabelInfo {
        public final String label;
        public final int type;

        public KlineLabelInfo(String label, int type) {
            this.label = label;
            this.type = type;
        }
    }

    public interface OnMainChainItemClickListener {
        void onItemClick(TagHolderInfo info, int position);
    }

    public interface OnMainChainFullDataItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Goes on the right (data) column of a two-column list and scrolls the left column along.
     */
    public static class LeftSyncScrollListener extends RecyclerView.OnScrollListener {
        private final RecyclerView targetList;

        public LeftSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            syncScrollSource = newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 2;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncScrollSource == 2) {
                targetList.scrollBy(0, dy);
            }
        }
    }

    /**
     * Goes on the left (address) column of a two-column list and scrolls the right column along.
     */
    public static class RightSyncScrollListener extends RecyclerView.OnScrollListener {
        private final RecyclerView targetList;

        public RightSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            syncScrollSource = newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncScrollSource == 1) {
                targetList.scrollBy(0, dy);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Set-up

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_market;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loadingAllowed = true;
        binding = FragmentHomeMarketBinding.bind(rootView);
        LayoutInflater inflater = LayoutInflater.from(activity);
        headBinding = LayoutHomeMarketHeadBinding.inflate(inflater, binding.ctlKLineContainer, true);
        coinInfoBinding = LayoutMarketCoinInfoBinding.inflate(inflater, headBinding.llCoinInfo, true);
        contentBinding = LayoutHomeMarketContentBinding.inflate(inflater, binding.coordinator, true);
        bottomBinding = binding.marketBottomLl;
        holdersBinding = contentBinding.viewDetailHoldersInfo;

        if (activity instanceof MarketActivity) {
            marketActivity = (MarketActivity) activity;
            coinInfo = marketActivity.coinInfo;
            marketActivity.coinOperation = this;
        }
        if (coinInfo == null) {
            coinInfo = new CoinInfo();
        }
        coinToken = coinInfo.token == null ? "" : coinInfo.token;
        coinChain = coinInfo.chain == null ? "" : coinInfo.chain;

        binding.marketAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (marketActivity != null) {
                    marketActivity.onScrollY(verticalOffset);
                }
            }
        });

        initKlineLabels();
        initKline();
        initHeadViews();
        initTxsList();
        initHolders();
        initPools();
        initMyTxs();
        initAttention();
        initBottomBar();
        initDetailTabs();
        initHeaderTabs();
        WebSocketControl.getInstance().addMessageListener(socketCallback);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(refreshRunnable);
        handler.removeCallbacks(countDownRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_DELAY);
        handler.post(countDownRunnable);
        // onPause dropped the subscriptions; they come back for the pair on screen.
        subscribeKline();
        subscribeTxs();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
        handler.removeCallbacks(countDownRunnable);
        unsubscribeKline();
        unsubscribeTxs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebSocketControl.getInstance().removeMessageListener(socketCallback);
        unsubscribeKline();
        unsubscribeTxs();
        if (marketActivity != null && marketActivity.coinOperation == this) {
            marketActivity.coinOperation = null;
        }
    }

    private void initHeaderTabs() {
        TabLayout tlHeader = binding.tlHeader;
        tlHeader.addTab(tlHeader.newTab().setText(R.string.price).setTag(TAB_HEADER_KLINE), false);
        tlHeader.addTab(tlHeader.newTab().setText(R.string.holders_info).setTag(TAB_HEADER_HOLDERS), false);
        tlHeader.addTab(tlHeader.newTab().setText(R.string.coin_info).setTag(TAB_HEADER_INTRODUCTION), false);
        tlHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showHeaderTab((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The page tag the host was opened with picks the first header tab; anything else shows
        // the K-line.
        String target = marketActivity != null ? marketActivity.targetPageTag : null;
        int index = 0;
        for (int i = 0; i < tlHeader.getTabCount(); i++) {
            if (TextUtils.equals(target, (String) tlHeader.getTabAt(i).getTag())) {
                index = i;
            }
        }
        tlHeader.getTabAt(index).select();
    }

    private void showHeaderTab(String tag) {
        boolean isKline = TAB_HEADER_KLINE.equals(tag);
        boolean isHolders = TAB_HEADER_HOLDERS.equals(tag);
        boolean isIntroduction = TAB_HEADER_INTRODUCTION.equals(tag);
        headBinding.stockChart.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.tlTime.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.llKIndex.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.kMainRg.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.kDeputyRg.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.llTimeMore.setVisibility(isKline ? View.VISIBLE : View.GONE);
        headBinding.llPriceMore.setVisibility(isKline ? View.VISIBLE : View.GONE);
        if (!isKline) {
            headBinding.llTimeMoreView.setVisibility(View.GONE);
            headBinding.llPriceMoreView.setVisibility(View.GONE);
        }
        binding.ctlHoldersContainer.setVisibility(isHolders ? View.VISIBLE : View.GONE);
        binding.chartDetailHoldersTokenDetail.setVisibility(isHolders ? View.VISIBLE : View.GONE);
        binding.chartDetailHoldersCostDistribution.setVisibility(isHolders ? View.VISIBLE : View.GONE);
        binding.llHoldersDetailTextContainer.setVisibility(isHolders ? View.VISIBLE : View.GONE);
        binding.llCheckBoxContainer.setVisibility(isHolders ? View.VISIBLE : View.GONE);
        headBinding.llCoinInfo.setVisibility(isIntroduction ? View.VISIBLE : View.GONE);
        if (isHolders && marketResponse != null) {
            requestTopPositions();
            showCostDistribution();
        }
        if (isIntroduction) {
            showIntroduction();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Data

    private String tokenId() {
        return coinToken + "-" + coinChain;
    }

    private String safeTokenId() {
        String token = coinToken;
        try {
            token = URLEncoder.encode(coinToken, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token + "-" + coinChain.toLowerCase(Locale.getDefault());
    }

    /**
     * Everything the page shows comes from here: the favourite state, the token detail (which
     * then loads the K-line, the trades and the pools), the 24h figures and the user's trades.
     */
    private void requestData() {
        requestFavourite();
        requestCoinDetail();
        requestExtraDetail();
        requestMyTxsData(false);
    }

    private void requestFavourite() {
        if (!AveAppUtils.isWalletConnected(activity)) {
            showFav(null);
            return;
        }
        String path = String.format("/v3/tokens/checkfavorite?address=%s&token_id=%s",
                AveAppUtils.getWalletAddress(activity), safeTokenId());
        OkHttpClientManager.getInstance().requestByGet(activity, path, new HttpResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (isAdded()) {
                    showFav(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void requestCoinDetail() {
        String path = String.format("/v3/tokens/%s", safeTokenId());
        OkHttpClientManager.getInstance().requestByGet(activity, path, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onSuccess(MarketResponse response) {
                if (!isAdded() || response == null) {
                    return;
                }
                onCoinDetail(response);
            }

            @Override
            public void onError(int code, String msg) {
                if (isAdded()) {
                    Toast.makeText(activity, TextUtils.isEmpty(msg) ? getString(R.string.request_failed) : msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onCoinDetail(MarketResponse response) {
        marketResponse = response;
        String openedPair = coinInfo.pair;
        if (response.token != null) {
            CoinInfo token = response.token;
            if (TextUtils.isEmpty(token.token)) {
                token.token = coinToken;
            }
            if (TextUtils.isEmpty(token.chain)) {
                token.chain = coinChain;
            }
            coinInfo = token;
        }
        pairList.clear();
        if (response.pairs != null) {
            pairList.addAll(response.pairs);
        }
        // The pair the page was opened with stays selected if the token still has it; otherwise
        // the first (deepest) pair is used.
        PairInfo selected = null;
        for (PairInfo info : pairList) {
            if (pairInfo != null && TextUtils.equals(info.pair, pairInfo.pair)
                    || pairInfo == null && !TextUtils.isEmpty(openedPair) && TextUtils.equals(info.pair, openedPair)) {
                selected = info;
            }
        }
        if (selected == null && !pairList.isEmpty()) {
            selected = pairList.get(0);
        }
        boolean pairChanged = selected != null && (pairInfo == null || !TextUtils.equals(pairInfo.pair, selected.pair));
        pairInfo = selected;

        showBaseInfo();
        showExtraInfo();
        showPairs();
        showDayVolume();
        if (attentionFragment != null) {
            attentionFragment.setToken(coinInfo);
        }
        updateSwapInfoViews();
        if (pairChanged || klineInterval < 0) {
            requestKlineData();
            requestTxsData();
        }
        if (binding.tlDetail.getSelectedTabPosition() == TAB_HOLDERS) {
            requestHolders();
        }
        TabLayout.Tab headerTab = binding.tlHeader.getTabAt(binding.tlHeader.getSelectedTabPosition());
        if (headerTab != null) {
            showHeaderTab((String) headerTab.getTag());
        }
        // A token that has not started trading gets the opening sheet, which closes the page when
        // it is dismissed.
        if (coinInfo.isNotOpened() && response.token != null) {
            soonOpenViewModel.showNotOpenedDialog(activity, response, favourite != null && favourite, this);
        }
    }

    private void requestExtraDetail() {
        String path = String.format("/v1/tokens/%s/extraDetail", safeTokenId());
        OkHttpClientManager.getInstance().requestByGet(activity, path, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isAdded() || TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(result);
                    if (json == null) {
                        return;
                    }
                    extraJson = json;
                    extraDetail = json.toJavaObject(MarketExtraDetail.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                showExtraInfo();
                showCostDistribution();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Header

    private void initHeadViews() {
        headBinding.tvDilutedLabel.setText(R.string.m_cap);
        headBinding.tvVolumeLabel.setText(R.string.volume_24h);
        headBinding.tvTopHour24TransactionLabel.setText(R.string.hour_24_transaction_amount);
        headBinding.klineHeaderData.headerRugProbabilityLayout.setOnClickListener(v -> requestRugInfo());
        headBinding.klineHeaderData.headerSignalLayout.setVisibility(View.GONE);
        headBinding.slKLineAiSummary.setVisibility(View.GONE);
        headBinding.ivTopDetailExpand.setOnClickListener(v -> {
            if (marketResponse == null || marketResponse.token == null) {
                Toast.makeText(activity, getString(R.string.please_refresh_when_failed_response), Toast.LENGTH_SHORT).show();
                return;
            }
            showDetailPopup();
        });
        headBinding.ivKLineBubble.setOnClickListener(v -> PopTokenBubble.Companion.show(activity, coinInfo));
        headBinding.ivKLineSetting.setOnClickListener(v -> showKlineSettingsDialog());
        headBinding.tvTopHighRiskTips.setVisibility(View.GONE);
        headBinding.tvTopTokenVerifyTips.setVisibility(View.GONE);
        coinInfoBinding.contactAddressCopy.setOnClickListener(v -> AveAppUtils.copy(activity, coinToken));
        coinInfoBinding.contactAddress.setOnClickListener(v -> AveAppUtils.copy(activity, coinToken));
        coinInfoBinding.infoUrlList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        coinInfoBinding.aiContent.setVisibility(View.GONE);
        coinInfoBinding.aiSummaryShape.setVisibility(View.GONE);
        coinInfoBinding.introAiHeadLineShape.setVisibility(View.GONE);
    }

    private void showBaseInfo() {
        CoinInfo token = coinInfo;
        updatePriceViews();
        double price = token.current_price_usd;
        double marketCap = token.calcCirculatingSupply() * price;
        headBinding.tvDiluted.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(marketCap));
        headBinding.tvHoldersLabel.setText(getString(R.string.holders) + " " + PriceUtil.formatDecimal(token.holders, 0));
        headBinding.tvMakers.setText(pairInfo != null ? String.valueOf(pairInfo.makers_24h) : "--");

        // A negative risk level marks a high-risk token; an unverified one gets the milder tip.
        boolean highRisk = token.risk_level < 0;
        headBinding.tvTopHighRiskTips.setVisibility(highRisk ? View.VISIBLE : View.GONE);
        headBinding.tvTopHighRiskTips.setText(highRisk ? AveAppUtils.parseRiskTips(activity, token) : "");
        boolean verified = token.is_verified || (marketResponse != null && marketResponse.is_audited);
        headBinding.tvTopTokenVerifyTips.setVisibility(!highRisk && !verified ? View.VISIBLE : View.GONE);
        headBinding.tvTopTokenVerifyTips.setText(R.string.token_not_verify_tips);

        // Smart-money activity of the pair, when it has any.
        if (pairInfo != null && (pairInfo.smart_money_buy_count_24h > 0 || pairInfo.smart_money_sell_count_24h > 0)) {
            headBinding.klineHeaderData.headerSignalLayout.setVisibility(View.VISIBLE);
            headBinding.klineHeaderData.signalSmartBuySellCountLayout.setVisibility(View.VISIBLE);
            headBinding.klineHeaderData.signalSmartBuySellCountText.setText(pairInfo.smart_money_buy_count_24h + "/" + pairInfo.smart_money_sell_count_24h);
            headBinding.klineHeaderData.signalDevLayout.setVisibility(View.GONE);
        } else {
            headBinding.klineHeaderData.headerSignalLayout.setVisibility(View.GONE);
        }

        if (marketActivity != null) {
            marketActivity.updateTitle(token);
            AveAppUtils.loadCoinIcon(activity, token.logo_url, coinChain, coinToken, token.symbol, marketActivity.topCoinIcon, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coinChain, marketActivity.hotCoinChainIcon);
            marketActivity.highRiskTips.setVisibility(highRisk ? View.VISIBLE : View.INVISIBLE);
            marketActivity.highRiskTips.setText(highRisk ? AveAppUtils.parseRiskTips(activity, token) : "");
            marketActivity.refreshTokenInfo(token);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && token.created_at > 0) {
                marketActivity.refreshTimestamp(token.created_at);
            }
        }
        if (highRisk && !((AveDexApplication) activity.getApplication()).isHighRiskDialogShowed(coinToken)) {
            showHighRiskTipsDialog();
        }
    }

    /**
     * Price, 24h change and the host's subtitle. Called again for every pushed candle.
     */
    private void updatePriceViews() {
        double price = coinInfo.current_price_usd;
        double change = pairInfo != null && pairInfo.price_change_24h != 0 ? pairInfo.price_change_24h : coinInfo.price_change;
        headBinding.tvCoinPrice.setText("$" + PriceUtil.formatPriceByRate2(price, 4, true, false));
        if (TextUtils.equals(PriceUtil.getCurrencySymbol(), "$")) {
            headBinding.tvCoinYuan.setText("");
        } else {
            headBinding.tvCoinYuan.setText("\u2248 " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(price));
        }
        headBinding.tvCoinRange.setText(PriceUtil.formatPriceChange(change));
        int color = PriceUtil.getPriceChangeColor(activity, change);
        headBinding.tvCoinRange.setTextColor(color);
        headBinding.tvCoinPrice.setTextColor(color);
        if (marketActivity != null) {
            marketActivity.updateSubTitle(headBinding.tvCoinPrice.getText() + " " + headBinding.tvCoinRange.getText(), color);
        }
    }

    private void showExtraInfo() {
        if (extraDetail == null) {
            return;
        }
        headBinding.tvHour24Volume.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(extraDetail.volume_24));
        headBinding.tvTopHour24TransactionValue.setText(PriceUtil.formatVol(extraDetail.exchangeTime_24));
        // Taxes above zero are shown on the buttons; the server sends them in percent.
        bottomBinding.ivTokenSwapBuyRate.setVisibility(extraDetail.buy_tax > 0 ? View.VISIBLE : View.GONE);
        bottomBinding.ivTokenSwapBuyRate.setText(PriceUtil.formatDecimal(extraDetail.buy_tax, 2) + "%");
        bottomBinding.ivTokenSwapSellRate.setVisibility(extraDetail.sell_tax > 0 ? View.VISIBLE : View.GONE);
        bottomBinding.ivTokenSwapSellRate.setText(PriceUtil.formatDecimal(extraDetail.sell_tax, 2) + "%");
        if (extraDetail.pair_lock_percent > 0) {
            contentBinding.tvPollLockPosition.setText(PriceUtil.formatDecimal(extraDetail.pair_lock_percent * 100, 2) + "%");
        }
        if (extraDetail.pair_holders > 0) {
            contentBinding.tvPollHolders.setText(PriceUtil.formatDecimal(extraDetail.pair_holders, 0));
        }
    }

    private void showHighRiskTipsDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_token_high_risk_tips, null);
        CheckBox cbAgreement = view.findViewById(R.id.cb_agreement);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog closes from this button only once the box is ticked.
            if (cbAgreement.isChecked()) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The expanded figures under the header: supply, circulation, opening, 24h range, pool.
     */
    private void showDetailPopup() {
        CoinInfo token = coinInfo;
        LayoutMarketBasicExpandBinding viewBinding = LayoutMarketBasicExpandBinding.inflate(LayoutInflater.from(activity));
        double price = token.current_price_usd;
        double total = AveAppUtils.checkParseDouble(token.total);
        double circulation = token.calcCirculatingSupply();
        viewBinding.topAmountIssuance.setText(PriceUtil.formatVol(total));
        viewBinding.topCirculationRate.setText(total > 0 ? PriceUtil.formatDecimal(circulation / total * 100, 2) + "%" : "--");
        viewBinding.fdv.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(total * price));
        viewBinding.topOpenPrice.setText(token.open_price > 0 ? PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(token.open_price) : "--");
        // Return since opening, in percent: 1.5 against an opening price of 1.0 gives 50%.
        viewBinding.topReturnOnInvestment.setText(token.open_price > 0 ? PriceUtil.formatPriceChange((price - token.open_price) / token.open_price * 100) : "--");
        long openingAt = token.opening_at > 0 ? token.opening_at : token.created_at;
        viewBinding.topOpeningTime.setText(openingAt > 0 ? AveDateUtils.formatBySecond(openingAt, "yyyy-MM-dd HH:mm") : "--");
        viewBinding.launchPlatform.setText(TextUtils.isEmpty(token.issue_platform) ? "--" : token.issue_platform);
        if (extraDetail != null) {
            viewBinding.baseHourHigh.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(extraDetail.highestPrice_24));
            viewBinding.topHourLow.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(extraDetail.lowestPrice_24));
            viewBinding.baseHourAmount.setText(PriceUtil.formatVol(extraDetail.amount_24));
            viewBinding.topHour24Exchange.setText(PriceUtil.formatVol(extraDetail.exchangeTime_24));
            viewBinding.optionalPercentageValue.setText(PriceUtil.formatDecimal(extraDetail.insiders_balance_ratio_cur * 100, 2) + "%");
        }
        if (pairInfo != null) {
            double liquidity = pairInfo.reserve0 * pairInfo.token0_price_usd + pairInfo.reserve1 * pairInfo.token1_price_usd;
            viewBinding.liqSize.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(liquidity));
            viewBinding.poolSize.setText(pairSymbol(pairInfo));
        }
        PopupWindow pw = new PopupWindow(activity);
        pw.setFocusable(true);
        pw.setContentView(viewBinding.getRoot());
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(null);
        viewBinding.collapseIcon.setOnClickListener(v -> pw.dismiss());
        pw.showAsDropDown(headBinding.ivTopDetailExpand);
    }

    /**
     * The token introduction of the third header tab, from the token's appendix.
     */
    private void showIntroduction() {
        CoinInfo token = coinInfo;
        coinInfoBinding.coinName.setText(token.symbol);
        coinInfoBinding.fullName.setText(token.name);
        coinInfoBinding.fullNameLabel.setText(R.string.token);
        coinInfoBinding.contactAddress.setText(AveAppUtils.formatTokenAddress(coinToken));
        coinInfoBinding.supply.setText(PriceUtil.formatVol(AveAppUtils.checkParseDouble(token.total)));
        AveAppUtils.loadCoinIcon(activity, token.logo_url, coinChain, coinToken, token.symbol, coinInfoBinding.coinInfoIcon, null, -1, -1);
        AveAppUtils.loadServerChainIcon(activity, coinChain, coinInfoBinding.chainIcon);
        CoinAppendix appendix = null;
        if (!TextUtils.isEmpty(token.appendix)) {
            try {
                appendix = JSON.parseObject(token.appendix, CoinAppendix.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String description = appendix != null && !TextUtils.isEmpty(appendix.description) ? appendix.description
                : AveAppUtils.isEnglishConfig(activity) ? token.intro_en : token.intro_cn;
        coinInfoBinding.tokenInfo.setText(description);
        coinInfoBinding.tokenInfoParent.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        String website = appendix != null ? appendix.website : null;
        String whitepaper = appendix != null ? appendix.whitepaper : null;
        bindLink(coinInfoBinding.officialLinksWebsite, website);
        bindLink(coinInfoBinding.officialLinksWhitepaper, whitepaper);
        String explorer = AveAppUtils.parsePairUrl(coinChain, coinToken, "token");
        bindLink(coinInfoBinding.officialLinksExplorer, explorer);
        ArrayList<AppendixUrlInfo> links = new ArrayList<>();
        if (appendix != null) {
            addLink(links, appendix.twitter, R.mipmap.ic_tag_twitter);
            addLink(links, appendix.telegram, R.mipmap.ic_tag_telegram);
        }
        coinInfoBinding.communicationParent.setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);
        coinInfoBinding.infoUrlList.setAdapter(new AppendixUrlAdapter(links));
    }

    private void bindLink(TextView textView, String url) {
        textView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        textView.setText(url == null ? "" : url);
        textView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                AveAppUtils.openBrowser(activity, url);
            }
        });
    }

    private void addLink(List<AppendixUrlInfo> links, String url, int iconRes) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppendixUrlInfo info = new AppendixUrlInfo();
        info.url = url;
        info.resourceId = iconRes;
        links.add(info);
    }

    /**
     * The developer's rug-pull record, first page; PopRunInfo loads the later pages itself.
     */
    private void requestRugInfo() {
        String url = String.format("/v3/stats/rugpullstats?token_id=%s&pageNO=%s&pageSize=%s", tokenId(), 1, 20);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<RugInfoResp>() {
            @Override
            public void onSuccess(RugInfoResp result) {
                if (!isAdded() || result == null) {
                    return;
                }
                new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(new PopRunInfo(activity, tokenId(), result)).show();
            }

            @Override
            public void onError(int code, String msg) {
                if (isAdded()) {
                    AveDialogUtils.showToast(TextUtils.isEmpty(msg) ? getString(R.string.request_failed) : msg);
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // K-line

    /**
     * Type codes are those "kline_time_label_index" stores and NewMarketFragment uses: 1 1m, 2 5m,
     * 3 15m, 7 30m, 4 1h, 8 2h, 5 4h, 6 1d, 9 1w, plus 0 for one second and 10 for one month.
     * The tab row holds the common ones; the others sit under "more".
     */
    private void initKlineLabels() {
        klineLabels.clear();
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_1_min), 1));
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_5_min), 2));
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_15_min), 3));
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_1_hour), 4));
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_4_hour), 5));
        klineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_1_day), 6));
        moreKlineLabels.clear();
        moreKlineLabels.add(new KlineLabelInfo("1s", 0));
        moreKlineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_30_min), 7));
        moreKlineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_2_hour), 8));
        moreKlineLabels.add(new KlineLabelInfo(getString(R.string.kline_time_1_week), 9));
        moreKlineLabels.add(new KlineLabelInfo("1M", 10));
    }

    private int getSavedKlineType() {
        int type = SharedPreferenceUtils.getInstance(activity).getInt(KEY_KLINE_TYPE, 2);
        return type < 0 || type > 10 ? 2 : type;
    }

    private static int intervalOf(int type) {
        switch (type) {
            case 1:
                return 1;
            case 3:
                return 15;
            case 4:
                return 60;
            case 5:
                return 4 * 60;
            case 6:
                return 24 * 60;
            case 7:
                return 30;
            case 8:
                return 2 * 60;
            case 9:
                return 7 * 24 * 60;
            case 10:
                return 30 * 24 * 60;
            case 0:
                return 0;
            default:
                return 5;
        }
    }

    /**
     * Length of one candle in milliseconds; the one-second candles have interval 0.
     */
    private static long candleMillis(int interval) {
        return interval <= 0 ? 1000L : interval * 60 * 1000L;
    }

    private boolean isMarketValueMode() {
        return SharedPreferenceUtils.getInstance(activity).getBoolean(KEY_KLINE_MARKET_VALUE, false);
    }

    private void initKline() {
        kHelper = new AveKHelper(headBinding.stockChart);
        kHelper.initStockChart();
        kHelper.updateShowPointStatus(SharedPreferenceUtils.getInstance(activity).getBoolean(KEY_SHOW_K_TX, true));
        kHelper.updateShowPositionAveragePriceStatus(SharedPreferenceUtils.getInstance(activity).getBoolean(KEY_SHOW_AVG_PRICE, false));

        // Main index: 0 MA, 1 EMA, 2 BOLL, -1 none. The three boxes behave as one choice that can
        // also be cleared.
        applyMainIndex(SharedPreferenceUtils.getInstance(activity).getInt(KEY_MAIN_INDEX, 0));
        CompoundButton.OnCheckedChangeListener mainIndexListener = (buttonView, isChecked) -> {
            if (mainIndexChanging) {
                return;
            }
            int index = -1;
            if (isChecked) {
                index = buttonView == headBinding.tvMa ? 0 : buttonView == headBinding.tvEma ? 1 : 2;
            }
            SharedPreferenceUtils.getInstance(activity).saveInt(KEY_MAIN_INDEX, index);
            applyMainIndex(index);
        };
        headBinding.tvMa.setOnCheckedChangeListener(mainIndexListener);
        headBinding.tvEma.setOnCheckedChangeListener(mainIndexListener);
        headBinding.tvBoll.setOnCheckedChangeListener(mainIndexListener);

        // Sub-charts: AveKHelper keeps the shown ones in "k_deputy_all_index".
        List<String> deputy = kHelper.getIndexList();
        headBinding.tvVol.setChecked(deputy.contains(AveKHelper.VOL_INDEX));
        headBinding.tvMacd.setChecked(deputy.contains(AveKHelper.MACD_INDEX));
        headBinding.tvKdj.setChecked(deputy.contains(AveKHelper.KDJ_INDEX));
        headBinding.tvRsi.setChecked(deputy.contains(AveKHelper.RSI_INDEX));
        if (headBinding.tvVol.isChecked()) {
            kHelper.updateChildView(null, true);
        }
        if (headBinding.tvMacd.isChecked()) {
            kHelper.updateChildView(kHelper.getKMacd(), true);
        }
        if (headBinding.tvKdj.isChecked()) {
            kHelper.updateChildView(kHelper.getKKdj(), true);
        }
        if (headBinding.tvRsi.isChecked()) {
            kHelper.updateChildView(kHelper.getKRsi(), true);
        }
        headBinding.tvVol.setOnCheckedChangeListener((buttonView, isChecked) -> kHelper.updateChildView(null, isChecked));
        headBinding.tvMacd.setOnCheckedChangeListener((buttonView, isChecked) -> kHelper.updateChildView(kHelper.getKMacd(), isChecked));
        headBinding.tvKdj.setOnCheckedChangeListener((buttonView, isChecked) -> kHelper.updateChildView(kHelper.getKKdj(), isChecked));
        headBinding.tvRsi.setOnCheckedChangeListener((buttonView, isChecked) -> kHelper.updateChildView(kHelper.getKRsi(), isChecked));

        // Interval: the saved type selects its tab, or its "more" entry.
        klineType = getSavedKlineType();
        TabLayout tlTime = headBinding.tlTime;
        for (KlineLabelInfo info : klineLabels) {
            tlTime.addTab(tlTime.newTab().setText(info.label).setTag(info.type), false);
        }
        headBinding.rb1Second.setText(moreKlineLabels.get(0).label);
        headBinding.rb30M.setText(moreKlineLabels.get(1).label);
        headBinding.rb2H.setText(moreKlineLabels.get(2).label);
        headBinding.rb1Week.setText(moreKlineLabels.get(3).label);
        headBinding.rb1Month.setText(moreKlineLabels.get(4).label);
        selectKlineTypeViews(klineType);
        tlTime.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                headBinding.rgTimeMore.clearCheck();
                headBinding.tvTimeMore.setText(R.string.expand);
                headBinding.llTimeMoreView.setVisibility(View.GONE);
                changeKlineType((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        headBinding.llTimeMore.setOnClickListener(v -> headBinding.llTimeMoreView.setVisibility(
                headBinding.llTimeMoreView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        headBinding.rgTimeMore.setOnCheckedChangeListener((group, checkedId) -> {
            KlineLabelInfo info = moreLabelOf(checkedId);
            if (info == null) {
                return;
            }
            headBinding.tvTimeMore.setText(info.label);
            headBinding.llTimeMoreView.setVisibility(View.GONE);
            // Leaves the tab row with no selected tab.
            TabLayout.Tab selected = tlTime.getTabAt(tlTime.getSelectedTabPosition());
            if (selected != null) {
                tlTime.selectTab(null);
            }
            changeKlineType(info.type);
        });

        // Price or market value on the candles.
        boolean marketValue = isMarketValueMode();
        headBinding.rbPrice.setText(R.string.price);
        headBinding.rbMarketValue.setText(R.string.m_cap);
        headBinding.rbMarketValue.setChecked(marketValue);
        headBinding.rbPrice.setChecked(!marketValue);
        headBinding.tvPriceMore.setText(marketValue ? R.string.m_cap : R.string.price);
        headBinding.llPriceMore.setOnClickListener(v -> headBinding.llPriceMoreView.setVisibility(
                headBinding.llPriceMoreView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        headBinding.rgPriceMore.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isMarketValue = checkedId == R.id.rb_market_value;
            if (isMarketValue == isMarketValueMode()) {
                return;
            }
            SharedPreferenceUtils.getInstance(activity).saveBoolean(KEY_KLINE_MARKET_VALUE, isMarketValue);
            headBinding.tvPriceMore.setText(isMarketValue ? R.string.m_cap : R.string.price);
            headBinding.llPriceMoreView.setVisibility(View.GONE);
            requestKlineData();
        });
        headBinding.klineLoading.setVisibility(View.GONE);
    }

    private KlineLabelInfo moreLabelOf(int checkedId) {
        if (checkedId == R.id.rb_1_second) {
            return moreKlineLabels.get(0);
        } else if (checkedId == R.id.rb_30_m) {
            return moreKlineLabels.get(1);
        } else if (checkedId == R.id.rb_2_h) {
            return moreKlineLabels.get(2);
        } else if (checkedId == R.id.rb_1_week) {
            return moreKlineLabels.get(3);
        } else if (checkedId == R.id.rb_1_month) {
            return moreKlineLabels.get(4);
        }
        return null;
    }

    private void selectKlineTypeViews(int type) {
        TabLayout tlTime = headBinding.tlTime;
        for (int i = 0; i < tlTime.getTabCount(); i++) {
            TabLayout.Tab tab = tlTime.getTabAt(i);
            if (tab != null && tab.getTag() instanceof Integer && (Integer) tab.getTag() == type) {
                tab.select();
                headBinding.tvTimeMore.setText(R.string.expand);
                return;
            }
        }
        int[] ids = {R.id.rb_1_second, R.id.rb_30_m, R.id.rb_2_h, R.id.rb_1_week, R.id.rb_1_month};
        for (int id : ids) {
            KlineLabelInfo info = moreLabelOf(id);
            if (info != null && info.type == type) {
                headBinding.rgTimeMore.check(id);
                headBinding.tvTimeMore.setText(info.label);
            }
        }
    }

    private void applyMainIndex(int index) {
        mainIndexChanging = true;
        headBinding.tvMa.setChecked(index == 0);
        headBinding.tvEma.setChecked(index == 1);
        headBinding.tvBoll.setChecked(index == 2);
        mainIndexChanging = false;
        Index mainIndex = index == 0 ? kHelper.getKMa() : index == 1 ? kHelper.getKEma() : index == 2 ? kHelper.getKBoll() : null;
        kHelper.getKChartConfig().setIndex(mainIndex);
        headBinding.stockChart.notifyChanged();
    }

    private void changeKlineType(int type) {
        if (type == klineType && klineInterval >= 0) {
            return;
        }
        klineType = type;
        SharedPreferenceUtils.getInstance(activity).saveInt(KEY_KLINE_TYPE, type);
        requestKlineData();
    }

    private void requestKlineData() {
        if (pairInfo == null) {
            return;
        }
        final PairInfo requestPair = pairInfo;
        final int interval = intervalOf(klineType);
        final int type = klineType;
        headBinding.klineLoading.setVisibility(View.VISIBLE);
        String chain = TextUtils.isEmpty(requestPair.chain) ? coinChain : requestPair.chain;
        String path = String.format("/v3/pairs/%s/kline?chain=%s&interval=%s&category=u", requestPair.pair + "-" + chain, chain, interval);
        OkHttpClientManager.getInstance().requestByGet(activity, path, new HttpResponseCallback<KLineResponse>() {
            @Override
            public void onSuccess(KLineResponse response) {
                if (!isAdded()) {
                    return;
                }
                headBinding.klineLoading.setVisibility(View.GONE);
                // An answer for a pair or interval no longer on screen is dropped.
                if (requestPair != pairInfo || type != klineType || response == null) {
                    return;
                }
                unsubscribeKline();
                klineInterval = interval;
                pushKlineList.clear();
                subscribeKline();
                List<AveKEntity> list = response.kline_data == null ? new ArrayList<>() : response.kline_data;
                for (AveKEntity entity : list) {
                    // Seconds to milliseconds, then each candle ends where the next begins.
                    entity.time = entity.time * 1000;
                    entity.endTime = entity.time + candleMillis(interval);
                }
                if (!list.isEmpty()) {
                    coinInfo.current_price_usd = list.get(list.size() - 1).close;
                }
                if (response.extra_data != null && extraDetail != null) {
                    extraDetail.amount_24 = response.extra_data.amount_24;
                    extraDetail.volume_24 = response.extra_data.volume_24;
                    extraDetail.exchangeTime_24 = response.extra_data.exchangeTime_24;
                }
                showKLine(list);
                updatePriceViews();
                showExtraInfo();
            }

            @Override
            public void onError(int code, String msg) {
                if (isAdded()) {
                    headBinding.klineLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean isDayType(int type) {
        return type == 6 || type == 9 || type == 10;
    }

    private void showKLine(List<AveKEntity> list) {
        kHelper.getTimeBarConfig().setType(isDayType(klineType) ? new TimeBarConfig.Type.Day() : new TimeBarConfig.Type.OneMinute());
        ArrayList<IKEntity> entities = new ArrayList<>(list);
        if (isMarketValueMode()) {
            // Market value is price times circulating supply, so the supply scales every candle.
            kHelper.setKEntityList(entities, 0, coinInfo.calcCirculatingSupply());
        } else {
            kHelper.setKEntityList(entities);
        }
        kHelper.setAllPointer(new ArrayList<>(myTxsPointList));
    }

    private void applyPushKlines() {
        if (pushKlineList.isEmpty() || kHelper == null) {
            return;
        }
        ArrayList<KlineData> list = new ArrayList<>(pushKlineList);
        pushKlineList.removeAll(list);
        KlineData latest = list.get(list.size() - 1);
        coinInfo.current_price_usd = AveAppUtils.checkParseDouble(latest.close);
        // Only the 24h figures the push carries replace the loaded ones.
        if (extraDetail != null && latest.volume_24h > 0) {
            extraDetail.volume_24 = latest.volume_24h;
        }
        if (extraDetail != null && latest.count_24h > 0) {
            extraDetail.exchangeTime_24 = latest.count_24h;
        }
        kHelper.modifyListEntity(list, isMarketValueMode() ? coinInfo.calcCirculatingSupply() : 0.0);
        updatePriceViews();
        showExtraInfo();
    }

    /**
     * Marks the user's trades that fall inside this candle, time &lt;= trade &lt; endTime.
     */
    private void attachPoints(KlineData data) {
        if (myTxsPointList.isEmpty()) {
            return;
        }
        List<AveKPointEntity> points = data.pointEntityList != null ? data.pointEntityList : new ArrayList<>();
        List<AveKPointEntity> myPoints;
        synchronized (myTxsPointList) {
            myPoints = new ArrayList<>(myTxsPointList);
        }
        for (AveKPointEntity point : myPoints) {
            if (point.getTime() >= data.time && point.getTime() < data.endTime && !points.contains(point)) {
                points.add(point);
            }
        }
        data.pointEntityList = points;
    }

    private void subscribeKline() {
        if (pairInfo == null || klineInterval < 0 || !isResumed()) {
            return;
        }
        if (TextUtils.equals(subscribedKlinePair, pairInfo.pair + "|" + klineInterval)) {
            return;
        }
        if (WebSocketControl.getInstance().subscribe("kline", pairInfo.pair, klineInterval)) {
            subscribedKlinePair = pairInfo.pair + "|" + klineInterval;
        }
    }

    private void unsubscribeKline() {
        if (subscribedKlinePair == null) {
            return;
        }
        String[] parts = subscribedKlinePair.split("\\|");
        WebSocketControl.getInstance().unSubscribe("kline", parts[0], Integer.parseInt(parts[1]));
        subscribedKlinePair = null;
        pushKlineList.clear();
    }

    private void updateKlineCountDown() {
        if (klineInterval < 0 || isDayType(klineType) && klineType != 6) {
            headBinding.klineCountDown.getRoot().setVisibility(View.GONE);
            return;
        }
        long step = candleMillis(klineInterval) / 1000;
        long now = System.currentTimeMillis() / 1000;
        long remain = step - now % step;
        headBinding.klineCountDown.getRoot().setVisibility(View.VISIBLE);
        headBinding.klineCountDown.dayText.setText(String.format(Locale.ENGLISH, "%02d", remain / 86400));
        headBinding.klineCountDown.hourText.setText(String.format(Locale.ENGLISH, "%02d", remain % 86400 / 3600));
        headBinding.klineCountDown.minuteText.setText(String.format(Locale.ENGLISH, "%02d", remain % 3600 / 60));
        headBinding.klineCountDown.secondText.setText(String.format(Locale.ENGLISH, "%02d", remain % 60));
    }

    private void showKlineSettingsDialog() {
        DialogKLineSettingsBinding settings = DialogKLineSettingsBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        settings.showTxsPointSwitch.setChecked(SharedPreferenceUtils.getInstance(activity).getBoolean(KEY_SHOW_K_TX, true));
        settings.showAvgPosPriceSwitch.setChecked(SharedPreferenceUtils.getInstance(activity).getBoolean(KEY_SHOW_AVG_PRICE, false));
        settings.closeIcon.setOnClickListener(v -> dialog.dismiss());
        settings.confirmView.setOnClickListener(v -> {
            boolean showTxs = settings.showTxsPointSwitch.isChecked();
            boolean showAvgPrice = settings.showAvgPosPriceSwitch.isChecked();
            SharedPreferenceUtils.getInstance(activity).saveBoolean(KEY_SHOW_K_TX, showTxs);
            SharedPreferenceUtils.getInstance(activity).saveBoolean(KEY_SHOW_AVG_PRICE, showAvgPrice);
            kHelper.updateShowPointStatus(showTxs);
            kHelper.updateShowPositionAveragePriceStatus(showAvgPrice);
            dialog.dismiss();
        });
        dialog.setView(settings.getRoot());
        dialog.show();
        showAsBottomSheet(dialog);
    }

    // ---------------------------------------------------------------------------------------------
    // Detail tabs

    private void initDetailTabs() {
        TabLayout tlDetail = binding.tlDetail;
        tlDetail.addTab(tlDetail.newTab().setText(R.string.transaction_history), false);
        tlDetail.addTab(tlDetail.newTab().setText(R.string.holders_info), false);
        tlDetail.addTab(tlDetail.newTab().setText(R.string.followed_by), false);
        tlDetail.addTab(tlDetail.newTab().setText(R.string.pool_info), false);
        tlDetail.addTab(tlDetail.newTab().setText(R.string.my_transaction), false);
        tlDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showDetailTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int index = marketActivity != null ? marketActivity.topTabIndex : 0;
        TabLayout.Tab tab = tlDetail.getTabAt(index >= 0 && index < tlDetail.getTabCount() ? index : 0);
        tab.select();
    }

    private void showDetailTab(int position) {
        if (marketActivity != null) {
            marketActivity.setFmTopTabIndex(position);
        }
        LayoutHomeMarketContentBinding c = contentBinding;
        View[] txsViews = {c.llTxs, c.lvTxs, c.ivTxsFilter, c.tvHistoryTime, c.tvTxsPriceLabel, c.tvTxsAmountLabel, c.tvTxsMoneyLabel, c.rgTxsType};
        View[] holderViews = {c.viewDetailHoldersInfo.getRoot()};
        View[] attentionViews = {c.fmAttention};
        View[] poolViews = {c.llPool, c.lvPair, c.tvPoolListMore, c.btnPoolDetailParent, c.btnPoolDetail, c.addPoolFluidity,
                c.tvPollHolders, c.tvPollLockPosition, c.tvLiqPrice, c.tv24hLiquidityPoint, c.chartDayVolume, c.rlSwitchPoolTips, c.rlInfo};
        View[] myViews = {c.llMyTxs, c.llMyTxsWallet, c.llMyTxsAddressInfo, c.tvMyTaxPositionLabel, c.tvMyTaxPositionValue,
                c.tvMyTaxPositionProfitLabel, c.tvMyTaxPositionProfit, c.rlMyTxsDataTips, c.rgToken};
        setVisible(txsViews, position == TAB_TXS);
        setVisible(holderViews, position == TAB_HOLDERS);
        setVisible(attentionViews, position == TAB_ATTENTION);
        setVisible(poolViews, position == TAB_POOL);
        setVisible(myViews, position == TAB_MY_TXS);
        c.viewEmptyTxs.getRoot().setVisibility(position == TAB_TXS && txsList.isEmpty() ? View.VISIBLE : View.GONE);
        c.lvOrder.setVisibility(View.GONE);
        c.tvOrderPrice.setVisibility(View.GONE);
        c.fmTime.setVisibility(View.GONE);
        c.viewDetailCapitalFlow.getRoot().setVisibility(View.GONE);
        updateMyTxsVisibility(position == TAB_MY_TXS);
        if (position == TAB_HOLDERS) {
            requestHolders();
        } else if (position == TAB_ATTENTION && attentionFragment != null && attentionFragment.isAdded()) {
            attentionFragment.refresh();
        } else if (position == TAB_MY_TXS) {
            requestMyTxsData(false);
        }
    }

    private static void setVisible(View[] views, boolean visible) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Trades

    private void initTxsList() {
        txsAdapter = new EvmMarketTxsAdapter();
        txsAdapter.setToken(coinToken);
        txsAdapter.setListener(new EvmMarketTxsAdapter.OnTxsItemClickListener() {
            @Override
            public void onItemClick(@NonNull TxsInfo info) {
                openTraderHistory(info);
            }
        });
        contentBinding.lvTxs.setLayoutManager(new LinearLayoutManager(activity));
        contentBinding.lvTxs.setItemAnimator(null);
        contentBinding.lvTxs.setAdapter(txsAdapter);
        contentBinding.tvTxsPriceLabel.setText(R.string.price);
        contentBinding.tvTxsAmountLabel.setText(R.string.amount);
        contentBinding.tvTxsMoneyLabel.setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));
        contentBinding.tvHistoryTime.setText(R.string.time);
        // 1 keeps clock times, 0 shows how long ago; EvmMarketTxsAdapter saves the same key.
        boolean countdown = SharedPreferenceUtils.getInstance(activity).getInt("key_sol_my_txs_time_type", 1) == 0;
        txsAdapter.setTimeModelCountdown(contentBinding.tvHistoryTime, countdown, this);
        contentBinding.tvHistoryTime.setOnClickListener(v -> txsAdapter.switchTimeFormat(contentBinding.tvHistoryTime, getViewLifecycleOwnerOrThis()));
        contentBinding.tvTxsPriceLabel.setOnClickListener(v -> {
            txsAdapter.setMcFactor(coinInfo.calcCirculatingSupply());
            txsAdapter.switchPriceMc(contentBinding.tvTxsPriceLabel);
        });
        contentBinding.ivTxsFilter.setImageResource(R.mipmap.ic_filter_normal);
        contentBinding.ivTxsFilter.setOnClickListener(v -> {
            long createTime = coinInfo.created_at > 0 ? coinInfo.created_at : coinInfo.opening_at;
            PopTxsFilter.Companion.show(activity, createTime, txsFilterModel, new PopTxsFilter.FilterListener() {
                @Override
                public void onFilter(@NonNull PopTxsFilter.TxsFilterModel result) {
                    contentBinding.ivTxsFilter.setImageResource(result.isFilter() ? R.mipmap.ic_filter_highlighted : R.mipmap.ic_filter_normal);
                    requestTxsData();
                }
            });
        });
    }

    private LifecycleOwner getViewLifecycleOwnerOrThis() {
        return getView() != null ? getViewLifecycleOwner() : this;
    }

    /**
     * The latest trades of the pair on screen, filtered as PopTxsFilter set: type, time range
     * (sent to the server and checked again here) and the small-trade threshold.
     */
    private void requestTxsData() {
        if (pairInfo == null) {
            return;
        }
        final PairInfo requestPair = pairInfo;
        String chain = TextUtils.isEmpty(requestPair.chain) ? coinChain : requestPair.chain;
        StringBuilder path = new StringBuilder(String.format("/v3/pairs/%s-%s/txs?address=%s&pageSize=%s",
                requestPair.pair, chain, AveAppUtils.getWalletAddress(activity), MAX_TXS_SIZE));
        if (!PopTxsFilter.TxsFilterModel.TYPE_ALL.equals(txsFilterModel.getTxsType())) {
            path.append("&type=").append(txsFilterModel.getTxsType());
        }
        String from = txsFilterModel.getTime(txsFilterModel.getStartDateString());
        String to = txsFilterModel.getTime(txsFilterModel.getEndDateString());
        if (!TextUtils.isEmpty(from)) {
            path.append("&from_time=").append(from);
        }
        if (!TextUtils.isEmpty(to)) {
            path.append("&to_time=").append(to);
        }
        OkHttpClientManager.getInstance().requestByGet(activity, path.toString(), new HttpResponseCallback<ArrayList<TxsInfo>>() {
            @Override
            public void onSuccess(ArrayList<TxsInfo> result) {
                if (!isAdded() || requestPair != pairInfo) {
                    return;
                }
                txsList.clear();
                pendingTxs.clear();
                if (result != null) {
                    for (TxsInfo info : result) {
                        if (matchTxsFilter(info)) {
                            txsList.add(info);
                        }
                    }
                }
                showTxs();
                subscribeTxs();
            }

            @Override
            public void onError(int code, String msg) {
                if (isAdded()) {
                    showTxs();
                }
            }
        });
    }

    /**
     * A trade shows when it has the filtered type, lies in the filtered time range and is not
     * below the small-trade threshold. Liquidity rows show only under the pool filters.
     */
    private boolean matchTxsFilter(TxsInfo info) {
        if (info.liqInfo != null) {
            info.itemType = EvmMarketTxsAdapter.VIEW_TYPE_LIQ;
        }
        String type = txsFilterModel.getTxsType();
        boolean isLiq = info.itemType == EvmMarketTxsAdapter.VIEW_TYPE_LIQ;
        boolean sell = TextUtils.equals(info.from_address, coinToken);
        if (PopTxsFilter.TxsFilterModel.TYPE_BUY.equals(type) && (isLiq || sell)) {
            return false;
        }
        if (PopTxsFilter.TxsFilterModel.TYPE_SELL.equals(type) && (isLiq || !sell)) {
            return false;
        }
        if (PopTxsFilter.TxsFilterModel.TYPE_ADD_POOL.equals(type) && !(isLiq && "addLiquidity".equals(info.liqInfo.type))) {
            return false;
        }
        if (PopTxsFilter.TxsFilterModel.TYPE_REMOVE_POOL.equals(type) && !(isLiq && "removeLiquidity".equals(info.liqInfo.type))) {
            return false;
        }
        String from = txsFilterModel.getTime(txsFilterModel.getStartDateString());
        String to = txsFilterModel.getTime(txsFilterModel.getEndDateString());
        if (!TextUtils.isEmpty(from) && info.time < Double.parseDouble(from)) {
            return false;
        }
        if (!TextUtils.isEmpty(to) && info.time > Double.parseDouble(to)) {
            return false;
        }
        if (!isLiq) {
            double volume = sell ? info.from_amount * info.from_price_usd : info.to_amount * info.to_price_usd;
            float threshold = AveCacheData.getTxsSmallTransaction();
            if (threshold > 0 && volume < threshold) {
                return false;
            }
        }
        return true;
    }

    private void applyPendingTxs() {
        if (pendingTxs.isEmpty()) {
            return;
        }
        ArrayList<TxsInfo> pushed = new ArrayList<>(pendingTxs);
        pendingTxs.removeAll(pushed);
        for (int i = pushed.size() - 1; i >= 0; i--) {
            TxsInfo info = pushed.get(i);
            // A trade the list already holds (same transaction) is not added twice.
            boolean exists = false;
            for (TxsInfo old : txsList) {
                if (!TextUtils.isEmpty(info.transaction) && TextUtils.equals(old.transaction, info.transaction)
                        && TextUtils.equals(old.id, info.id)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                txsList.add(0, info);
            }
        }
        while (txsList.size() > MAX_TXS_SIZE) {
            txsList.remove(txsList.size() - 1);
        }
        showTxs();
    }

    private void showTxs() {
        txsAdapter.setToken(coinToken);
        txsAdapter.bindList(new ArrayList<>(txsList), null);
        boolean isTxsTab = binding.tlDetail.getSelectedTabPosition() == TAB_TXS;
        contentBinding.viewEmptyTxs.getRoot().setVisibility(isTxsTab && txsList.isEmpty() ? View.VISIBLE : View.GONE);
        // Buy share of the loaded trades, by value.
        double buy = 0;
        double sell = 0;
        for (TxsInfo info : txsList) {
            if (info.itemType == EvmMarketTxsAdapter.VIEW_TYPE_LIQ) {
                continue;
            }
            if (TextUtils.equals(info.from_address, coinToken)) {
                sell += info.from_amount * info.from_price_usd;
            } else {
                buy += info.to_amount * info.to_price_usd;
            }
        }
        if (buy + sell > 0) {
            int percent = (int) Math.round(buy / (buy + sell) * 100);
            headBinding.llProgress.setVisibility(View.VISIBLE);
            headBinding.pbRate.setProgress(percent);
            headBinding.tvRateValue.setText(percent + "%");
        } else {
            headBinding.llProgress.setVisibility(View.GONE);
        }
    }

    private void subscribeTxs() {
        if (pairInfo == null || !isResumed() || TextUtils.equals(subscribedTxPair, pairInfo.pair)) {
            return;
        }
        unsubscribeTxs();
        if (WebSocketControl.getInstance().subscribe("tx", pairInfo.pair)) {
            subscribedTxPair = pairInfo.pair;
        }
    }

    private void unsubscribeTxs() {
        if (subscribedTxPair == null) {
            return;
        }
        WebSocketControl.getInstance().unSubscribe("tx", subscribedTxPair);
        subscribedTxPair = null;
        pendingTxs.clear();
    }

    /**
     * The trader's history in this token.
     */
    private void openTraderHistory(TxsInfo info) {
        if (TextUtils.isEmpty(info.wallet_address)) {
            return;
        }
        RugPullHistory.TsInfo tsInfo = new RugPullHistory.TsInfo();
        tsInfo.setToken(coinInfo);
        tsInfo.setWalletAddress(info.wallet_address);
        tsInfo.setWalletName(info.remark == null ? "" : info.remark);
        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(new RugPullHistory(activity, tsInfo)).show();
    }

    // ---------------------------------------------------------------------------------------------
    // Holders

    private void initHolders() {
        MarketDetailHoldersInfoBinding h = holdersBinding;
        h.holdersMainChipList.setLayoutManager(new LinearLayoutManager(activity));
        h.holdersMainChipList.setItemAnimator(null);
        mainChipAdapter.setListener(new MainChipAdapter.OnChipItemClickListener() {
            @Override
            public void onItemClick(@NonNull TokenPositionInfo info, int position) {
                loadWhaleDetail(position, info.address, info.wallet_tag_v2, info.wallet_tag_extra);
            }
        });
        tagHolderAdapter.setListener(new OnMainChainItemClickListener() {
            @Override
            public void onItemClick(TagHolderInfo info, int position) {
                loadWhaleDetail(position, info.address, "", null);
            }
        });

        // Holder groups as radio choices; the group ids are kept in the buttons' tags.
        String[] types = {HOLDER_TYPE_MAIN_CHIP, HOLDER_TYPE_ALL, HOLDER_TYPE_INSIDER, HOLDER_TYPE_SNIPER, HOLDER_TYPE_DEV, HOLDER_TYPE_SMART_MONEY, HOLDER_TYPE_KOL};
        int[] titles = {R.string.main_chip, R.string.top_holder_info, R.string.insider, R.string.sniper, R.string.dev_text, R.string.smart_address_text, R.string.kol_text};
        h.mainChipRadioGroup.removeAllViews();
        for (int i = 0; i < types.length; i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setText(titles[i]);
            button.setTag(types[i]);
            h.mainChipRadioGroup.addView(button);
            if (types[i].equals(holderType)) {
                button.setChecked(true);
            }
        }
        h.mainChipRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View button = group.findViewById(checkedId);
            if (button == null || button.getTag() == null) {
                return;
            }
            holderType = (String) button.getTag();
            requestHolders();
        });

        h.holdersAndHistoryTabs.addTab(h.holdersAndHistoryTabs.newTab().setText(R.string.holders), true);
        h.holdersAndHistoryTabs.addTab(h.holdersAndHistoryTabs.newTab().setText(R.string.history_record), false);
        h.holdersAndHistoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showHolderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Hides holders who sold out.
        h.clearanceAlreadyContainer.setOnClickListener(v -> {
            hideClearance = !hideClearance;
            h.clearanceAlreadyIcon.setSelected(hideClearance);
            for (TagHolderInfo info : tagHolders) {
                info.isFiltered = hideClearance && info.balance < 0.000000000001;
            }
            tagHolderAdapter.notifyDataSetChanged();
        });
        // Amounts as a share of supply or in dollars in the full-data list.
        h.tokenOrDollarToggleContainer.setOnClickListener(v -> {
            fullDataSortInfo.isShowAsRatio = !fullDataSortInfo.isShowAsRatio;
            h.tokenOrDollarToggleIcon.setSelected(!fullDataSortInfo.isShowAsRatio);
            fullDataAdapter.bindData(fullChipInfo, fullDataSortInfo);
        });
        h.topHolderContainer.setOnClickListener(v -> requestTop50());

        // Full data: the address column and the data column scroll together.
        RecyclerView addressList = h.mainChipFullData.rvMainChipAddressList;
        RecyclerView infoList = h.mainChipFullData.rvMainChipInfoList;
        addressList.setLayoutManager(new LinearLayoutManager(activity));
        infoList.setLayoutManager(new LinearLayoutManager(activity));
        addressList.setItemAnimator(null);
        infoList.setItemAnimator(null);
        addressList.setAdapter(fullAddressAdapter);
        infoList.setAdapter(fullDataAdapter);
        addressList.addOnScrollListener(new RightSyncScrollListener(infoList));
        infoList.addOnScrollListener(new LeftSyncScrollListener(addressList));
        OnMainChainFullDataItemClickListener fullDataListener = new OnMainChainFullDataItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (fullChipInfo == null || fullChipInfo.holderStats == null || index < 0 || index >= fullChipInfo.holderStats.size()) {
                    return;
                }
                loadWhaleDetail(index, fullChipInfo.holderStats.get(index).holder, "", null);
            }
        };
        fullAddressAdapter.setListener(fullDataListener);
        fullDataAdapter.setListener(fullDataListener);
        h.mainChipFullData.rvMainChipListShadow.setVisibility(View.GONE);
        h.mainChipFullData.tvLianzhiTips.setVisibility(View.GONE);
        initHolderCharts();
    }

    private void requestHolders() {
        if (holdersBinding == null || TextUtils.isEmpty(coinToken)) {
            return;
        }
        MarketDetailHoldersInfoBinding h = holdersBinding;
        boolean isTag = !HOLDER_TYPE_MAIN_CHIP.equals(holderType) && !HOLDER_TYPE_ALL.equals(holderType);
        h.holderAndHistoryTabContainer.setVisibility(isTag ? View.VISIBLE : View.GONE);
        h.holdersAndHistoryTabs.setVisibility(isTag ? View.VISIBLE : View.GONE);
        h.staticsInfoContainer.setVisibility(isTag ? View.VISIBLE : View.GONE);
        h.clearanceAlreadyContainer.setVisibility(isTag ? View.VISIBLE : View.GONE);
        h.tokenOrDollarToggleContainer.setVisibility(HOLDER_TYPE_ALL.equals(holderType) ? View.VISIBLE : View.GONE);
        h.mainChipFullData.getRoot().setVisibility(HOLDER_TYPE_ALL.equals(holderType) ? View.VISIBLE : View.GONE);
        h.holdersMainChipList.setVisibility(HOLDER_TYPE_ALL.equals(holderType) ? View.GONE : View.VISIBLE);
        if (HOLDER_TYPE_MAIN_CHIP.equals(holderType)) {
            requestMainChip();
        } else if (HOLDER_TYPE_ALL.equals(holderType)) {
            requestFullHolders();
        } else {
            requestTagHolders(holderType);
        }
    }

    /**
     * Top holders with their position, cost and three-day change.
     */
    private void requestMainChip() {
        holdersBinding.holdersMainChipList.setAdapter(mainChipAdapter);
        String url = String.format("/v2/stats/topholders?token_id=%s", tokenId());
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<ArrayList<TokenPositionInfo>>() {
            @Override
            public void onSuccess(ArrayList<TokenPositionInfo> result) {
                if (!isAdded() || !HOLDER_TYPE_MAIN_CHIP.equals(holderType)) {
                    return;
                }
                ArrayList<TokenPositionInfo> list = result == null ? new ArrayList<>() : result;
                mainChipAdapter.setTotalAndPrice(AveAppUtils.checkParseDouble(coinInfo.total), coinInfo.current_price_usd);
                mainChipAdapter.bindList(new ArrayList<TokenPositionInfo>(list), null);
                holdersBinding.holdersEmptyView.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Every holder with bought, sold, realised and unrealised PnL, the same answer
     * KAttentionFragment searches.
     */
    private void requestFullHolders() {
        String url = String.format("/v3/stats/queryholder?token_id=%s&keyword=%s&self_address=%s&tag_type=%s",
                tokenId(), "", AveAppUtils.getWalletAddress(activity), "");
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<MainChipInfo>() {
            @Override
            public void onSuccess(MainChipInfo result) {
                if (!isAdded() || !HOLDER_TYPE_ALL.equals(holderType)) {
                    return;
                }
                fullChipInfo = result;
                fullAddressAdapter.bindData(result);
                fullDataAdapter.bindData(result, fullDataSortInfo);
                boolean empty = result == null || result.holderStats == null || result.holderStats.isEmpty();
                holdersBinding.mainChipFullData.mainChipDataAreaEmptyView.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * One holder group (insider, sniper, dev, smart money, KOL): its figures, its holders and its
     * trades.
     */
    private void requestTagHolders(final String type) {
        String tokenId = tokenId();
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/tagstats?token_id=%s&tag_type=%s", tokenId, type),
                new HttpResponseCallback<TagStatsInfo>() {
                    @Override
                    public void onSuccess(TagStatsInfo result) {
                        if (isAdded() && type.equals(holderType)) {
                            showTagStats(result);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/tagholders?token_id=%s&tag_type=%s", tokenId, type),
                new HttpResponseCallback<ArrayList<TagHolderInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TagHolderInfo> result) {
                        if (!isAdded() || !type.equals(holderType)) {
                            return;
                        }
                        tagHolders.clear();
                        if (result != null) {
                            tagHolders.addAll(result);
                        }
                        for (TagHolderInfo info : tagHolders) {
                            info.isFiltered = hideClearance && info.balance < 0.000000000001;
                        }
                        showHolderList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/taghistory?token_id=%s&tag_type=%s", tokenId, type),
                new HttpResponseCallback<ArrayList<TagHistoryInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TagHistoryInfo> result) {
                        if (!isAdded() || !type.equals(holderType)) {
                            return;
                        }
                        tagHistories.clear();
                        if (result != null) {
                            tagHistories.addAll(result);
                        }
                        showHolderList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    private void showTagStats(TagStatsInfo stats) {
        MarketDetailHoldersInfoBinding h = holdersBinding;
        if (stats == null) {
            h.staticsInfoContainer.setVisibility(View.GONE);
            return;
        }
        h.staticsInfoContainer.setVisibility(View.VISIBLE);
        String symbol = PriceUtil.getCurrencySymbol();
        h.staticsInfo1Text.setText(symbol + PriceUtil.formatPriceByRate(stats.vol_buy));
        h.staticsInfo2Text.setText(symbol + PriceUtil.formatPriceByRate(stats.vol_sell));
        h.staticsInfo3Text.setText(symbol + PriceUtil.formatPriceByRate(stats.vol_profit) + " " + PriceUtil.formatPriceChange(stats.vol_profit_ratio * 100));
        AveAppUtils.setRiseFallColorOnText(h.staticsInfo3Text, stats.vol_profit >= 0);
        h.staticsInfo4Text.setText(PriceUtil.formatVol(stats.balance));
        h.staticsInfo5Text.setText(PriceUtil.formatDecimal(stats.balance_ratio_cur * 100, 2) + "%");
        h.staticsInfo6Text.setText(PriceUtil.formatDecimal(stats.balance_ratio_max * 100, 2) + "%");
        h.staticsInfoAllAddressCountText.setText(stats.unsettled_addresses + "/" + stats.all_addresses);
    }

    private void showHolderList() {
        MarketDetailHoldersInfoBinding h = holdersBinding;
        if (HOLDER_TYPE_MAIN_CHIP.equals(holderType) || HOLDER_TYPE_ALL.equals(holderType)) {
            return;
        }
        boolean isHistory = h.holdersAndHistoryTabs.getSelectedTabPosition() == 1;
        h.holderLabelNormalContainer.setVisibility(isHistory ? View.GONE : View.VISIBLE);
        h.historyLabelContainer.setVisibility(isHistory ? View.VISIBLE : View.GONE);
        if (isHistory) {
            h.holdersMainChipList.setAdapter(tagHistoryAdapter);
            tagHistoryAdapter.bindData(tagHistories);
        } else {
            h.holdersMainChipList.setAdapter(tagHolderAdapter);
            tagHolderAdapter.bindData(tagHolders);
        }
        boolean empty = isHistory ? tagHistories.isEmpty() : tagHolders.isEmpty();
        h.holdersEmptyView.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * The top 50 holders' latest moves (holding, adding, clearing, reducing).
     */
    private void requestTop50() {
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/top50?token_id=%s", tokenId()),
                new HttpResponseCallback<ArrayList<Top50Info>>() {
                    @Override
                    public void onSuccess(ArrayList<Top50Info> result) {
                        if (!isAdded() || result == null || result.isEmpty() || result.get(0).tag == null) {
                            return;
                        }
                        Top50PositionCountInfo countInfo = new Top50PositionCountInfo();
                        for (Top50Info info : result) {
                            if (info.tag_type == 1) {
                                countInfo.position++;
                            } else if (info.tag_type == 2) {
                                countInfo.increase++;
                            } else if (info.tag_type == 3) {
                                countInfo.close++;
                            } else if (info.tag_type == 4) {
                                countInfo.reduce++;
                            }
                        }
                        Top50PositionView view = new Top50PositionView(activity, result, countInfo, new Top50PositionView.OnHolderClickListener() {
                            @Override
                            public void onClicked(String addr) {
                                int index = 0;
                                for (int i = 0; i < result.size(); i++) {
                                    if (TextUtils.equals(result.get(i).account_address, addr)) {
                                        index = i;
                                    }
                                }
                                loadWhaleDetail(index, addr, "", null);
                            }
                        });
                        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(view).show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isAdded()) {
                            AveDialogUtils.showToast(TextUtils.isEmpty(msg) ? getString(R.string.request_failed) : msg);
                        }
                    }
                });
    }

    private void initHolderCharts() {
        binding.chartDetailHoldersTokenDetail.getDescription().setEnabled(false);
        binding.chartDetailHoldersTokenDetail.getLegend().setEnabled(false);
        binding.chartDetailHoldersTokenDetail.setScaleEnabled(false);
        binding.chartDetailHoldersTokenDetail.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.chartDetailHoldersTokenDetail.getAxisLeft().setEnabled(false);
        binding.chartDetailHoldersTokenDetail.getAxisRight().setValueFormatter(new PercentAxisFormatter());
        TopPositionMarkerView topMarker = new TopPositionMarkerView(activity, R.layout.chart_marker_top_position);
        topMarker.setChartView(binding.chartDetailHoldersTokenDetail);
        binding.chartDetailHoldersTokenDetail.setMarker(topMarker);

        binding.chartDetailHoldersCostDistribution.getDescription().setEnabled(false);
        binding.chartDetailHoldersCostDistribution.getLegend().setEnabled(false);
        binding.chartDetailHoldersCostDistribution.setScaleEnabled(false);
        binding.chartDetailHoldersCostDistribution.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        PriceAxisFormatter priceAxisFormatter = new PriceAxisFormatter();
        priceAxisFormatter.fragment = this;
        binding.chartDetailHoldersCostDistribution.getXAxis().setValueFormatter(priceAxisFormatter);
        binding.chartDetailHoldersCostDistribution.getAxisRight().setEnabled(false);
    }

    /**
     * Share of supply held by the top 10 and top 100 holders, day by day.
     */
    private void requestTopPositions() {
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/topposition?token_id=%s", tokenId()),
                new HttpResponseCallback<ArrayList<TokenTopPositionInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TokenTopPositionInfo> result) {
                        if (!isAdded() || result == null) {
                            return;
                        }
                        ArrayList<Entry> top10 = new ArrayList<>();
                        ArrayList<Entry> top100 = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            TokenTopPositionInfo info = result.get(i);
                            float ratio10 = info.total_amount > 0 ? (float) (info.top10_amount / info.total_amount * 100) : 0f;
                            float ratio100 = info.total_amount > 0 ? (float) (info.top100_amount / info.total_amount * 100) : 0f;
                            top10.add(new Entry(i, ratio10, info));
                            top100.add(new Entry(i, ratio100, info));
                        }
                        LineDataSet set10 = lineDataSet(top10, getString(R.string.top_10), AveAppUtils.getRiseColor(activity));
                        LineDataSet set100 = lineDataSet(top100, getString(R.string.top_100), AveAppUtils.getFallColor(activity));
                        binding.chartDetailHoldersTokenDetail.setData(new LineData(set10, set100));
                        binding.chartDetailHoldersTokenDetail.invalidate();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Holders' cost by price level, from the "price" and "amount" arrays of the extra detail.
     * PriceAxisFormatter labels each x index with its price.
     */
    private void showCostDistribution() {
        if (!extraJson.containsKey("price") || !extraJson.containsKey("amount")) {
            binding.chartDetailHoldersCostDistribution.clear();
            return;
        }
        JSONArray prices = extraJson.getJSONArray("price");
        JSONArray amounts = extraJson.getJSONArray("amount");
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < prices.size() && i < amounts.size(); i++) {
            entries.add(new Entry(i, (float) AveAppUtils.checkParseDouble(String.valueOf(amounts.get(i)))));
        }
        LineDataSet set = lineDataSet(entries, getString(R.string.price), AveAppUtils.getRiseColor(activity));
        set.setDrawFilled(true);
        set.setFillColor(AveAppUtils.getRiseColor(activity));
        binding.chartDetailHoldersCostDistribution.setData(new LineData(set));
        binding.chartDetailHoldersCostDistribution.invalidate();
    }

    private static LineDataSet lineDataSet(List<Entry> entries, String label, int color) {
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setHighLightColor(color);
        return set;
    }

    /**
     * The wallet's position and trades in this token, then the main-holder sheet. On chains with
     * a swap info view the balance is read from the chain first (WhaleStatsCallback).
     */
    private void loadWhaleDetail(int index, String address, String key, WalletExtraInfo walletInfo) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        showLoading(activity);
        OkHttpClientManager.getInstance().requestByGet(activity,
                String.format("/v2/stats/whaledetail?token_id=%s&address=%s", tokenId(), address),
                new WhaleDetailCallback(this, index, key, walletInfo));
    }

    public void showMainChipDetailDialog(int index, WhaleTrackingDetailResponse response, String key, WalletExtraInfo walletInfo) {
        // The answer may arrive after the page is gone.
        if (!isAdded() || response == null || response.stats == null) {
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_main_chip_detail, null);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(coinInfo.symbol + " " + getString(R.string.main_chip));
        // Positions start at 0, so the first row shows as #1.
        ((TextView) layout.findViewById(R.id.tv_title_index)).setText("#" + (index + 1));
        ((TextView) layout.findViewById(R.id.tv_main_chip_address)).setText(AveAppUtils.formatTokenAddress(response.stats.address));
        ((TextView) layout.findViewById(R.id.tv_main_chip_position)).setText(PriceUtil.formatVol(response.stats.amount_cur));
        // Average buy price is buy value over bought amount; 0 when nothing was bought.
        double buyAverage = response.stats.buy_amount_cur != 0 ? response.stats.buy_volume_cur / response.stats.buy_amount_cur : 0;
        ((TextView) layout.findViewById(R.id.tv_main_chip_average)).setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(buyAverage));
        ((TextView) layout.findViewById(R.id.tv_head_price)).setText(String.format(getString(R.string.txs_label_trading_price), PriceUtil.getCurrencySymbol()));
        ((TextView) layout.findViewById(R.id.tv_head_amount)).setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));
        // Profit counts the position at today's price as if sold: sold value + held value - bought
        // value.
        double price = response.cur_token_price > 0 ? response.cur_token_price : coinInfo.current_price_usd;
        double profit = response.stats.sell_volume_cur + response.stats.amount_cur * price - response.stats.buy_volume_cur;
        double percent = response.stats.buy_volume_cur != 0 ? profit / response.stats.buy_volume_cur * 100 : 0;
        TextView profitText = layout.findViewById(R.id.tv_main_chip_profit);
        profitText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(profit) + " " + PriceUtil.formatPriceChange(percent));
        AveAppUtils.setRiseFallColorOnText(profitText, profit >= 0);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        ListView lvTransaction = layout.findViewById(R.id.lv_transaction_detail);
        KWhaleTrackingTransactionAdapter transactionAdapter = new KWhaleTrackingTransactionAdapter(activity, coinToken, response);
        transactionAdapter.setMaxSize(5);
        lvTransaction.setAdapter(transactionAdapter);
        layout.findViewById(R.id.ll_copy_address).setOnClickListener(v -> AveAppUtils.copy(activity, response.stats.address));
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        layout.findViewById(R.id.btn_monitor).setOnClickListener(v -> {
            if (!AveAppUtils.isWalletConnected(activity)) {
                Toast.makeText(activity, getString(R.string.please_connect_your_wallet_first), Toast.LENGTH_SHORT).show();
                return;
            }
            requestAddMonitor(response.stats.address, coinChain, false);
            dialog.dismiss();
        });
        layout.findViewById(R.id.btn_track).setOnClickListener(v -> {
            if (!AveAppUtils.isWalletConnected(activity)) {
                Toast.makeText(activity, getString(R.string.please_connect_your_wallet_first), Toast.LENGTH_SHORT).show();
                return;
            }
            openWhaleTracking(key, walletInfo, response.stats.address);
            dialog.dismiss();
        });
        // The label rocks from -15 to 15 degrees three times, then rests.
        Animation animation = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(2);
        animation.setFillAfter(false);
        layout.findViewById(R.id.tv_limited_free).startAnimation(animation);
        dialog.setView(layout);
        dialog.show();
        showAsBottomSheet(dialog);
    }

    /**
     * Adds an address (or, with isContract, a contract) monitor and opens the monitor page.
     */
    private void requestAddMonitor(String address, String chain, boolean isContract) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_address", AveAppUtils.getWalletAddress(activity));
        params.put("monitored_content", address);
        params.put("monitored_chain", chain);
        params.put("monitor_type", isContract ? "contract_monitor" : "address_monitor");
        params.put("remark", "");
        MonitorCallback callback = new MonitorCallback();
        callback.fragment = this;
        callback.isContract = isContract;
        callback.address = address;
        callback.chain = chain;
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/monitor/content/add", params, callback);
    }

    private void openWhaleTracking(String tagV2, WalletExtraInfo walletInfo, String address) {
        String name = new AveUserTokenHelper().getDefaultWalletNameByType(activity, tagV2, walletInfo);
        Intent intent = new Intent(activity, WhaleTrackingActivity.class);
        intent.putExtra("wallet_name", name == null ? "" : name);
        intent.putExtra("wallet_address", address);
        intent.putExtra("token_info", (Serializable) coinInfo);
        intent.putExtra("from_market", true);
        startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------------
    // Followed wallets

    private void initAttention() {
        attentionFragment = new KAttentionFragment();
        attentionFragment.setFullData(WalletConfig.isSupportFullData(coinChain));
        attentionFragment.setToken(coinInfo);
        getChildFragmentManager().beginTransaction()
                .replace(contentBinding.fmAttention.getId(), attentionFragment)
                .commitAllowingStateLoss();
    }

    // ---------------------------------------------------------------------------------------------
    // Pools

    private void initPools() {
        contentBinding.lvPair.setAdapter(pairAdapter);
        contentBinding.lvPair.setOnItemClickListener((parent, view, position, id) -> selectPair(pairList.get(position)));
        contentBinding.tvPoolListMore.setOnClickListener(v -> {
            pairAdapter.showAll = !pairAdapter.showAll;
            contentBinding.tvPoolListMore.setText(pairAdapter.showAll ? R.string.retract : R.string.expand);
            pairAdapter.notifyDataSetChanged();
        });
        contentBinding.tvPoolListMore.setText(R.string.expand);
        contentBinding.btnPoolDetail.setOnClickListener(v -> {
            if (pairInfo != null) {
                AveAppUtils.openBrowser(activity, AveAppUtils.parsePairUrl(coinChain, pairInfo.pair, "pair"));
            }
        });
        contentBinding.addPoolFluidity.setOnClickListener(v -> openPairSwap());
        contentBinding.ivSwitchPoolTips.setOnClickListener(v -> AveDialogUtils.showCommonTipsDialogKLine(activity,
                getString(R.string.tip_title_text), getString(R.string.pool_info), null));
        contentBinding.chartDayVolume.getDescription().setEnabled(false);
        contentBinding.chartDayVolume.getLegend().setEnabled(false);
        contentBinding.chartDayVolume.setScaleEnabled(false);
        contentBinding.chartDayVolume.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        DayVolumeMarkerView dayVolumeMarker = new DayVolumeMarkerView(activity, R.layout.layout_day_volume);
        dayVolumeMarker.setChartView(contentBinding.chartDayVolume);
        contentBinding.chartDayVolume.setMarker(dayVolumeMarker);
    }

    private void showPairs() {
        pairAdapter.notifyDataSetChanged();
        contentBinding.tvPoolListMore.setVisibility(pairList.size() > PairAdapter.FOLDED_SIZE ? View.VISIBLE : View.GONE);
        if (pairInfo != null) {
            double liquidity = pairInfo.reserve0 * pairInfo.token0_price_usd + pairInfo.reserve1 * pairInfo.token1_price_usd;
            bottomBinding.tvCurrentPoolSize.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(liquidity));
            contentBinding.tvLiqPrice.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(liquidity));
            AveAppUtils.loadSwapIcon(activity, pairInfo.amm, bottomBinding.ivSwapIcon);
            bottomBinding.tvMarketCoinExchange.setText(TextUtils.isEmpty(pairInfo.show_name) ? pairInfo.amm : pairInfo.show_name);
        }
    }

    /**
     * A pool picked from the list or from the opening sheet: the K-line and the trades follow it.
     */
    @Override
    public void selectPair(PairInfo pairInfo) {
        if (pairInfo == null || this.pairInfo != null && TextUtils.equals(this.pairInfo.pair, pairInfo.pair)) {
            return;
        }
        unsubscribeKline();
        unsubscribeTxs();
        this.pairInfo = pairInfo;
        klineInterval = -1;
        txsList.clear();
        showTxs();
        showPairs();
        showBaseInfo();
        requestKlineData();
        requestTxsData();
    }

    private void showDayVolume() {
        if (marketResponse == null) {
            return;
        }
        ArrayList<Entry> volumes = new ArrayList<>();
        if (marketResponse.volumes != null) {
            for (int i = 0; i < marketResponse.volumes.size(); i++) {
                VolumeInfo info = marketResponse.volumes.get(i);
                volumes.add(new Entry(i, (float) info.volume, info));
            }
        }
        ArrayList<Entry> liquidities = new ArrayList<>();
        if (marketResponse.liquidities != null) {
            for (int i = 0; i < marketResponse.liquidities.size(); i++) {
                LiquidityInfo info = marketResponse.liquidities.get(i);
                liquidities.add(new Entry(i, (float) info.amount, info));
            }
        }
        if (volumes.isEmpty() && liquidities.isEmpty()) {
            contentBinding.chartDayVolume.clear();
            return;
        }
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        if (!volumes.isEmpty()) {
            sets.add(lineDataSet(volumes, getString(R.string.volume), AveAppUtils.getRiseColor(activity)));
        }
        if (!liquidities.isEmpty()) {
            sets.add(lineDataSet(liquidities, getString(R.string.liquidity), AveAppUtils.getFallColor(activity)));
        }
        contentBinding.chartDayVolume.setData(new LineData(sets));
        contentBinding.chartDayVolume.invalidate();
    }

    /**
     * Pool rows (ItemMarketPricePairBinding): the pair, its two reserves and its liquidity. The
     * pool on screen is flagged; the list shows FOLDED_SIZE rows until expanded.
     */
    private class PairAdapter extends BaseAdapter {
        static final int FOLDED_SIZE = 3;
        boolean showAll = false;

        @Override
        public int getCount() {
            return showAll ? pairList.size() : Math.min(pairList.size(), FOLDED_SIZE);
        }

        @Override
        public Object getItem(int position) {
            return pairList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemMarketPricePairBinding item;
            if (convertView == null) {
                item = ItemMarketPricePairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemMarketPricePairBinding) convertView.getTag();
            }
            PairInfo info = pairList.get(position);
            item.tvPairName1.setText(info.token0_symbol);
            item.tvPairName2.setText(info.token1_symbol);
            item.tvPairAmount1.setText(PriceUtil.formatVol(info.reserve0));
            item.tvPairAmount2.setText(PriceUtil.formatVol(info.reserve1));
            double liquidity = info.reserve0 * info.token0_price_usd + info.reserve1 * info.token1_price_usd;
            item.tvPairLiquidity.setText(PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(liquidity));
            double value0 = info.reserve0 * info.token0_price_usd;
            item.pb.setProgress(liquidity > 0 ? (int) Math.round(value0 / liquidity * 100) : 0);
            AveAppUtils.loadSwapIcon(parent.getContext(), info.amm, item.ivPairAmm);
            item.ivFakePoolFlag.setVisibility(info.is_fake ? View.VISIBLE : View.GONE);
            item.tvCurrentPairFlag.setVisibility(pairInfo != null && TextUtils.equals(pairInfo.pair, info.pair) ? View.VISIBLE : View.GONE);
            return item.getRoot();
        }
    }

    private String pairSymbol(PairInfo info) {
        return info.token0_symbol + "/" + info.token1_symbol;
    }

    // ---------------------------------------------------------------------------------------------
    // My trades

    private void initMyTxs() {
        contentBinding.lvMyTxs.setAdapter(myTxsAdapter);
        contentBinding.lvMyTxs.setOnItemClickListener((parent, view, position, id) -> {
            TxsInfo info = myTxsAdapter.getItem(position);
            if (info != null && !TextUtils.isEmpty(info.transaction)) {
                AveAppUtils.openBrowser(activity, AveAppUtils.parseExplorerTxUrl(coinChain, info.transaction));
            }
        });
        myLiquidityAdapter = new KWhaleTrackingPoolAdapter(activity, myLiquidityList, false);
        contentBinding.llMarketLiquidity.liquidityList.setAdapter(myLiquidityAdapter);
        contentBinding.rbTokenText.setText(R.string.token);
        contentBinding.rbPoolText.setText(R.string.liquidity);
        contentBinding.rbTokenText.setChecked(true);
        contentBinding.rgToken.setOnCheckedChangeListener((group, checkedId) -> updateMyTxsVisibility(binding.tlDetail.getSelectedTabPosition() == TAB_MY_TXS));
        contentBinding.tvMyTaxPositionLabel.setText(R.string.position_value);
        contentBinding.tvMyTaxPositionProfitLabel.setText(R.string.pnl_position);
        contentBinding.llMarketToken.tvMyTxsPriceLabel.setText(String.format(getString(R.string.txs_label_trading_price), PriceUtil.getCurrencySymbol()));
        contentBinding.llMarketToken.tvMyTxsAmountLabel.setText(R.string.amount);
        contentBinding.llMarketToken.tvMyTxsMoneyLabel.setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));
        contentBinding.llMarketToken.tvMyTxsBuyLabel.setText(R.string.buy);
        contentBinding.llMarketToken.tvMyTxsSellLabel.setText(R.string.sell);
        contentBinding.ivMyTxsDataTips.setOnClickListener(v -> AveDialogUtils.showCommonTipsDialogKLine(activity,
                getString(R.string.tip_title_text), getString(R.string.tx_my_postions_text), null));
        contentBinding.llMyTxsWallet.setOnClickListener(v -> AveAppUtils.copy(activity, AveAppUtils.getWalletAddress(activity)));
        contentBinding.botTxsView.getRoot().setMyTsEmptyView(contentBinding.viewEmptyMyTxs.getRoot());
    }

    /**
     * The standard lists show unless the chain has its own swap info view (Solana, BSC) or the
     * wallet is a bot wallet, which bring their own transaction and order lists.
     */
    private void updateMyTxsVisibility(boolean isMyTab) {
        boolean solView = WalletConfig.isSupportAveSwapInfoView(activity, coinChain);
        boolean botView = !solView && WalletConfig.isBotWallet(activity);
        boolean pool = contentBinding.rbPoolText.isChecked();
        contentBinding.solTxsView.getRoot().setVisibility(isMyTab && solView ? View.VISIBLE : View.GONE);
        contentBinding.botTxsView.getRoot().setVisibility(isMyTab && botView ? View.VISIBLE : View.GONE);
        boolean standard = isMyTab && !solView;
        contentBinding.llMarketToken.getRoot().setVisibility(standard && !pool ? View.VISIBLE : View.GONE);
        contentBinding.lvMyTxs.setVisibility(standard && !pool ? View.VISIBLE : View.GONE);
        contentBinding.llMarketLiquidity.getRoot().setVisibility(standard && pool && !botView ? View.VISIBLE : View.GONE);
        contentBinding.rgToken.setVisibility(standard && !botView ? View.VISIBLE : View.GONE);
        boolean empty = pool ? myLiquidityList.isEmpty() : myTxsAdapter.getCount() == 0;
        contentBinding.viewEmptyMyTxs.getRoot().setVisibility(standard && empty ? View.VISIBLE : View.GONE);
        contentBinding.llMarketLiquidity.liquidityEmpty.getRoot().setVisibility(myLiquidityList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateSwapInfoViews() {
        if (WalletConfig.isSupportAveSwapInfoView(activity, coinChain)) {
            contentBinding.solTxsView.getRoot().updateTokenAddress(coinToken, AveAppUtils.getWalletAddress(activity), coinChain, coinInfo.symbol, this);
        } else if (WalletConfig.isBotWallet(activity)) {
            contentBinding.botTxsView.getRoot().updateTokenAddress(coinInfo, this);
        }
    }

    /**
     * The connected wallet's trades and position in this token, and its liquidity moves. They also
     * mark the K-line and give the average position price line.
     */
    public void requestMyTxsData(boolean showLoading) {
        if (!AveAppUtils.isWalletConnected(activity) || TextUtils.isEmpty(coinToken)) {
            myTxsDetail = null;
            myTxsAdapter.setList(null);
            return;
        }
        String address = AveAppUtils.getWalletAddress(activity);
        contentBinding.tvMyTxsWalletAddress.setText(AveAppUtils.formatTokenAddress(address));
        if (showLoading) {
            showLoading(activity);
        }
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/whaledetail?token_id=%s&address=%s", tokenId(), address),
                new HttpResponseCallback<WhaleTrackingDetailResponse>() {
                    @Override
                    public void onSuccess(WhaleTrackingDetailResponse result) {
                        dismissLoadingDialog();
                        if (!isAdded()) {
                            return;
                        }
                        myTxsDetail = result;
                        showMyTxs();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingDialog();
                    }
                });
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/stats/userliq?token_id=%s&address=%s", tokenId(), address),
                new HttpResponseCallback<ArrayList<PoolInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<PoolInfo> result) {
                        if (!isAdded()) {
                            return;
                        }
                        myLiquidityList.clear();
                        if (result != null) {
                            myLiquidityList.addAll(result);
                        }
                        showMyLiquidity();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    private void showMyTxs() {
        WhaleTrackingDetailResponse detail = myTxsDetail;
        myTxsAdapter.setList(detail != null ? detail.txs : null);
        String symbol = PriceUtil.getCurrencySymbol();
        if (detail != null && detail.stats != null) {
            TokenPositionInfo stats = detail.stats;
            double price = coinInfo.current_price_usd;
            double value = stats.amount_cur * price;
            double profit = stats.sell_volume_cur + value - stats.buy_volume_cur;
            double cost = stats.buy_amount_cur != 0 ? stats.buy_volume_cur / stats.buy_amount_cur : 0;
            contentBinding.tvMyTaxPositionValue.setText(symbol + PriceUtil.formatPriceByRate(value));
            contentBinding.tvMyTaxPositionProfit.setText(symbol + PriceUtil.formatPriceByRate(profit));
            AveAppUtils.setRiseFallColorOnText(contentBinding.tvMyTaxPositionProfit, profit >= 0);
            contentBinding.llMarketToken.tvMyTxsBuyAmount.setText(symbol + PriceUtil.formatPriceByRate(stats.buy_volume_cur));
            contentBinding.llMarketToken.tvMyTxsSellAmount.setText(symbol + PriceUtil.formatPriceByRate(stats.sell_volume_cur));
            contentBinding.llMarketToken.tvMyTxsCostPrice.setText(symbol + PriceUtil.formatPriceByRate(cost));
            contentBinding.llMarketToken.tvMyTxsCurrentPosition.setText(PriceUtil.formatVol(stats.amount_cur));
            // The average buy price as a line on the K-line.
            if (cost > 0 && kHelper != null) {
                kHelper.setPositionAveragePrice((float) cost);
                kHelper.setPositionAveragePriceString(PriceUtil.formatPriceByRate(cost));
            }
        }
        fillMyTxsPoints(detail != null ? detail.txs : null);
        updateMyTxsVisibility(binding.tlDetail.getSelectedTabPosition() == TAB_MY_TXS);
    }

    private void showMyLiquidity() {
        double add = 0;
        double remove = 0;
        int addCount = 0;
        int removeCount = 0;
        for (PoolInfo info : myLiquidityList) {
            if ("addLiquidity".equals(info.type) || "add".equals(info.type)) {
                add += info.amount_usd;
                addCount++;
            } else {
                remove += info.amount_usd;
                removeCount++;
            }
        }
        String symbol = PriceUtil.getCurrencySymbol();
        contentBinding.llMarketLiquidity.addAmount.setText(String.valueOf(addCount));
        contentBinding.llMarketLiquidity.addSum.setText(symbol + PriceUtil.formatPriceByRate(add));
        contentBinding.llMarketLiquidity.removeAmount.setText(String.valueOf(removeCount));
        contentBinding.llMarketLiquidity.removeSum.setText(symbol + PriceUtil.formatPriceByRate(remove));
        myLiquidityAdapter.setPoolArrayList(myLiquidityList);
        myLiquidityAdapter.notifyDataSetChanged();
        updateMyTxsVisibility(binding.tlDetail.getSelectedTabPosition() == TAB_MY_TXS);
    }

    /**
     * The user's trades as K-line marks: 2 for a buy of this token, 1 for a sell.
     */
    private void fillMyTxsPoints(List<TxsInfo> txs) {
        synchronized (myTxsPointList) {
            myTxsPointList.clear();
            if (txs != null) {
                for (TxsInfo info : txs) {
                    AveKPointEntity point = new AveKPointEntity();
                    point.setTime((long) (info.time * 1000));
                    point.setCurrentPair(pairInfo != null && TextUtils.equals(info.pair_address, pairInfo.pair));
                    point.setFlag(TextUtils.equals(info.from_address, coinToken) ? 1 : 2);
                    myTxsPointList.add(point);
                }
            }
        }
        if (kHelper != null && !myTxsPointList.isEmpty()) {
            kHelper.setAllPointer(new ArrayList<>(myTxsPointList));
        }
    }

    /**
     * Redraws the user's trade rows after BotSwapInfoView switched its time or amount format.
     */
    public void updateMyTsAdapter() {
        myTxsAdapter.notifyDataSetChanged();
    }

    /**
     * After a swap or a limit order the balances, trades and order lists change.
     */
    public void refreshSwapData(boolean showLoading) {
        if (!isAdded()) {
            return;
        }
        requestMyTxsData(showLoading);
        updateSwapInfoViews();
    }

    /**
     * The user's trades in this token. With a bot wallet the time and amount formats follow the
     * header of BotSwapInfoView: time 0 relative / 1 date, amount 0 in dollars / 1 in the chain's
     * main token.
     */
    private class MyTxsAdapter extends BaseAdapter {
        private final ArrayList<TxsInfo> list = new ArrayList<>();

        void setList(List<TxsInfo> txs) {
            list.clear();
            if (txs != null) {
                list.addAll(txs);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public TxsInfo getItem(int position) {
            return position >= 0 && position < list.size() ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemMarketMyTxsBinding item;
            if (convertView == null) {
                item = ItemMarketMyTxsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemMarketMyTxsBinding) convertView.getTag();
            }
            TextView timeText = item.tvSwapCreateTime;
            TextView priceText = item.tvSwapPrice;
            TextView amountText = item.tvSwapAmount;
            TextView volumeText = item.tvSwapVolume;
            TxsInfo info = list.get(position);
            boolean sell = TextUtils.equals(info.from_address, coinToken);
            double price = sell ? info.from_price_usd : info.to_price_usd;
            double amount = sell ? info.from_amount : info.to_amount;
            double volume = amount * price;
            boolean botView = contentBinding.botTxsView.getRoot().getVisibility() == View.VISIBLE;
            int timeType = botView ? contentBinding.botTxsView.getRoot().getMTimeType() : 1;
            int amountType = botView ? contentBinding.botTxsView.getRoot().getMAmountType() : 0;
            long seconds = (long) info.time;
            timeText.setText(timeType > 0 ? AveDateUtils.formatBySecond(seconds, "MM-dd HH:mm") : AveDateUtils.showTimeAgoByLong(seconds * 1000));
            priceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(price, 4, true, false));
            amountText.setText(PriceUtil.formatVol(amount));
            String mainPrice = botView ? contentBinding.botTxsView.getRoot().getMPrice() : "";
            double mainTokenPrice = AveAppUtils.checkParseDouble(mainPrice);
            if (amountType > 0 && mainTokenPrice > 0) {
                volumeText.setText(PriceUtil.formatVol(volume / mainTokenPrice) + " " + contentBinding.botTxsView.getRoot().getSymbol());
            } else {
                volumeText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(volume));
            }
            AveAppUtils.setRiseFallColorOnText(priceText, !sell);
            return item.getRoot();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Bottom bar: quick swap

    private void initBottomBar() {
        bottomBinding.btMarketBuy.setOnClickListener(v -> openQuickSwap(true));
        bottomBinding.btMarketSell.setOnClickListener(v -> openQuickSwap(false));
        bottomBinding.flMarketCoinExchange.setOnClickListener(v -> openPairSwap());
    }

    /**
     * Bot wallets trade in BotKlineSwapDialogFragment. Other wallets go through
     * AveAppUtils.openDAppPage with the swap flag, which opens AveKlineSwapDialogFragment on
     * chains with the native swap and the pool's DEX page elsewhere.
     */
    private void openQuickSwap(boolean isBuy) {
        if (marketResponse == null || coinInfo.isNotOpened()) {
            Toast.makeText(activity, R.string.data_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AveAppUtils.isWalletConnected(activity, true)) {
            return;
        }
        if (WalletConfig.isBotWallet(activity)) {
            BotKlineSwapDialogFragment dialogFragment = new BotKlineSwapDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_buy_type", isBuy);
            bundle.putSerializable("extra_trading_coin_info", coinInfo);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getChildFragmentManager(), BotKlineSwapDialogFragment.class.getSimpleName());
            return;
        }
        String amm = pairInfo != null ? pairInfo.amm : "";
        String title = pairInfo != null && !TextUtils.isEmpty(pairInfo.show_name) ? pairInfo.show_name : amm;
        String swapAddress = soonOpenViewModel.parseSwapAddress(marketResponse, pairInfo);
        String url = pairInfo != null && !TextUtils.isEmpty(pairInfo.swap_url) ? pairInfo.swap_url + swapAddress
                : AveAppUtils.parseSwapUrl(amm, swapAddress, coinChain);
        AveAppUtils.openDAppPage(activity, url, title, "", false, coinInfo, true, isBuy, coinChain, null);
    }

    /**
     * The pool's own DEX, through the swap choice dialog.
     */
    private void openPairSwap() {
        if (marketResponse == null || pairInfo == null) {
            Toast.makeText(activity, R.string.data_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        AveDialogUtils.showSwapTypeDialog(activity, pairInfo.amm, pairInfo.show_name, pairInfo.swap_url,
                soonOpenViewModel.parseSwapAddress(marketResponse, pairInfo), coinChain, false);
    }

    // ---------------------------------------------------------------------------------------------
    // Host actions: favourite, remind, watch, more

    private void showFav(Boolean isFav) {
        favourite = isFav;
        if (marketActivity != null) {
            marketActivity.favouriteIcon.setImageResource(favourite != null && favourite ? R.mipmap.ic_coin_favourite_checked : R.mipmap.ic_coin_favourite_normal);
        }
    }

    @Override
    public void onAddSuccess() {
        showFav(true);
    }

    @Override
    public void onDeleteSuccess() {
        showFav(false);
    }

    @Override
    public void onFavouriteClicked() {
        if (marketResponse == null || marketResponse.token == null) {
            Toast.makeText(activity, R.string.data_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        // While the state is unknown it is fetched first; the next tap toggles.
        if (favourite == null && AveAppUtils.isWalletConnected(activity)) {
            Toast.makeText(activity, R.string.check_fav_loading_text, Toast.LENGTH_SHORT).show();
            requestFavourite();
            return;
        }
        soonOpenViewModel.onFavouriteClicked(activity, favourite != null && favourite, coinToken, coinChain, this);
    }

    /**
     * The bell: price alerts of this token.
     */
    public void onRemind() {
        Intent intent = new Intent(activity, CoinAlertActivity.class);
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        startActivity(intent);
    }

    /**
     * The eye: a contract monitor of this token.
     */
    @Override
    public void onWatchClicked() {
        if (!AveAppUtils.isWalletConnected(activity, true)) {
            return;
        }
        AveAppUtils.openSkyEyeMonitorPageWithAddress(activity, true, coinToken, coinChain, coinInfo.symbol);
    }

    @Override
    public void onMoreClicked() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_market_token_more, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.tv_more_copy_address).setOnClickListener(v -> {
            AveAppUtils.copy(activity, "https://m.dexhub.example/token/" + coinToken + "-" + coinChain.toLowerCase(Locale.getDefault()));
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_more_report).setOnClickListener(v -> {
            showReportDialog();
            dialog.dismiss();
        });
        TextView themeText = view.findViewById(R.id.tv_black_white_mode);
        themeText.setVisibility(View.VISIBLE);
        themeText.setOnClickListener(v -> {
            // Flips the market theme; the host is recreated so it takes effect.
            boolean dayMode = SharedPreferenceUtils.getInstance(activity).getBoolean("market_theme");
            SharedPreferenceUtils.getInstance(activity).saveBoolean("market_theme", !dayMode);
            dialog.dismiss();
            activity.recreate();
        });
        view.findViewById(R.id.tv_more_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();
        showAsBottomSheet(dialog);
    }

    private void showReportDialog() {
        String[] reasons = {
                getString(R.string.report_one_text),
                getString(R.string.report_two_text),
                getString(R.string.report_three_text),
                getString(R.string.report_four_text)
        };
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        EditText etOther = view.findViewById(R.id.edt_reason);
        ReportAdapter adapter = new ReportAdapter(activity);
        adapter.setReasons(reasons);
        adapter.setOtherEdt(etOther);
        ListView listView = view.findViewById(R.id.lv_group);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (adapter.getChecked() != position) {
                adapter.setChecked(position);
                adapter.notifyDataSetInvalidated();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The last reason stands for free text, which must not be empty.
            boolean other = adapter.getChecked() == reasons.length - 1;
            if (other && TextUtils.isEmpty(etOther.getText().toString())) {
                Toast.makeText(activity, "Please enter report content", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            requestReport(other ? etOther.getText().toString() : reasons[adapter.getChecked()]);
        });
        dialog.setView(view);
        dialog.show();
        showAsBottomSheet(dialog);
    }

    private void requestReport(String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", AveAppUtils.getWalletAddress(activity));
        params.put("reason", reason);
        params.put("token_id", tokenId());
        OkHttpClientManager.getInstance().requestByPost(activity, "/v1/tokens/report/add", params, new HttpResponseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(activity, R.string.operate_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(activity, R.string.operate_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Full screen width, at the bottom, on a transparent window.
     */
    private void showAsBottomSheet(AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }
}
