/*
 * Shows one token's live price, price change and TVL, or a countdown until trading opens, above a
 * list of at most ten recent bot transactions, inside a BotTradeFragment parent. initData stores
 * token, chain and pair address, builds the adapter once a chain is known, then requests token
 * info and transaction history over HTTP. loadTokenInfo chooses between the countdown and the
 * price panel and reports price and pair back to the parent. Pushed updates either prepend a row
 * directly or schedule a debounced history reload through reloadHandler. The filter dialog writes
 * thresholds to shared preferences, then rebinds the adapter from the transactions copy.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotTxInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.model.PairInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.wallet.bot.adapter.BotTransactionAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Most views and state are public fields so the parent and the HTTP callbacks can reach them;
 * token and chain are read again whenever a reload runs, not captured when it is scheduled.
 */
public class BotTradingTransactionFragment extends BaseFragment {

    public TextView priceText;
    public TextView changeText;
    public TextView tvlText;
    public TextView amountLabel;
    public TextView priceLabel;
    public RecyclerView txRecyclerView;

    public TextView countDownHourText, countDownMinText, countDownSecText;

    public String token;
    public String chain;

    public String pairAddress;
    /**
     * Bound to the main looper, so the delayed history reloads posted here run on the UI thread
     * and can touch views directly.
     */
    public Handler reloadHandler = new Handler(Looper.getMainLooper());
    public BotTransactionAdapter adapter;
    public CountDownTimer countDownTimer;

    public ViewGroup priceContainer, countTimeContainer;
    /**
     * Mirrors the rows last bound to the adapter, at most ten, so the filter dialog can rebind
     * without a network request.
     */
    public CopyOnWriteArrayList<BotTxInfo> transactions = new CopyOnWriteArrayList<>();

    public LinearLayout txFilterLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bot_trading_transaction;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        AveAppUtils.fakeText(priceText);
        changeText = (TextView) rootView.findViewById(R.id.tv_change);
        tvlText = (TextView) rootView.findViewById(R.id.tv_tvl);
        amountLabel = (TextView) rootView.findViewById(R.id.tv_amount_label);
        priceLabel = (TextView) rootView.findViewById(R.id.tv_price_label);

        txFilterLayout = (LinearLayout) rootView.findViewById(R.id.ll_tx_filter);
        txFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        txRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_tx);
        priceContainer = (ViewGroup) rootView.findViewById(R.id.ll_price);
        countTimeContainer = (ViewGroup) rootView.findViewById(R.id.ll_count_time);
        countDownHourText = (TextView) rootView.findViewById(R.id.tv_count_down_hour);
        countDownMinText = (TextView) rootView.findViewById(R.id.tv_count_down_min);
        countDownSecText = (TextView) rootView.findViewById(R.id.tv_count_down_sec);

        priceLabel.setText(String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol()));
        amountLabel.setText(String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol()));

        initAdapter();
        refreshFilterIcon();
    }

    /**
     * Called from both init and initData because either may run first; the adapter is built only
     * once both the view and chain exist, and only once, so a later chain change keeps the chain
     * it was created with.
     */
    private void initAdapter(){
        if (txRecyclerView != null && chain != null) {
            if (adapter == null && isAdded()) {
                adapter = new BotTransactionAdapter(getContext(), null, chain);
                txRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                txRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Entry point used by the parent when the target token changes.
     */
    public void initData(String token, String chain, String pairAddress) {
        this.token = token;
        this.chain = chain;
        this.pairAddress = pairAddress;

        initAdapter();
        loadTokenInfo();

        // Drops any reload queued by pushData, since a fresh history request follows on the next
        // line.
        reloadHandler.removeCallbacksAndMessages(null);
        loadTxHistory(token, chain);
    }

    /**
     * Stops the countdown and any queued reload so neither touches views after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;


        reloadHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Prepends the new row to the list returned by adapter.getData() and keeps the first ten; with
     * ten rows shown, pushing one more gives eleven and the oldest falls off.
     */
    public void pushCoinTxData(BotTxInfo data) {
        if (!isAdded()){
            return;
        }
        if(data == null){
            return;
        }
        if(txRecyclerView == null){
            return;
        }
        if (adapter != null && adapter.getData() != null) {
            List<BotTxInfo> list = adapter.getData();
            list.add(0, data);
            List<BotTxInfo> collect = list.stream().limit(10).collect(Collectors.toList());
            adapter.bindData(collect);
            transactions.clear();
            transactions.addAll(collect);
        }
    }

    /**
     * Fetches the token's history from the bot API; chain and token are inserted into the query
     * string as given. Both callbacks first tell the parent to stop its refresh indicator.
     */
    public final void loadTxHistory(String token, String chain) {
        if (!isAdded()){
            return;
        }
        String url = AveHttpConstant.botApiUrl + String.format("/swap/getTokenTxHistory?chain=%s&token=%s", chain, token);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int error, String message) {
                if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                    BotTradeFragment parentFragment = (BotTradeFragment) getParentFragment();
                    parentFragment.stopRefreshData();
                    // A reply for a chain that is no longer the parent's target is discarded. On
                    // error for the current chain, the list is cleared.
                    if (!TextUtils.equals(chain, parentFragment.getTargetCoinInfo().chain)) {
                        return;
                    }
                    // On a failed request for the current chain, the list is emptied rather than
                    // left with old rows.
                    adapter.bindData(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                    BotTradeFragment parentFragment = (BotTradeFragment) getParentFragment();
                    parentFragment.stopRefreshData();
                    // The same stale-chain check as in onError; when the parent is not a
                    // BotTradeFragment no check applies and the reply is always used.
                    if (!TextUtils.equals(chain, parentFragment.getTargetCoinInfo().chain)) {
                        return;
                    }
                }


                JSONObject result = JSON.parseObject(response);
                // A reply without a data key leaves both the adapter and transactions unchanged.
                if (result.containsKey("data")) {
                    List<BotTxInfo> data = FastJsonUtil.toList(result.getJSONArray("data").toJSONString(), BotTxInfo.class);
                    // Caps the list at ten, the same limit pushCoinTxData keeps.
                    data = data.stream().limit(10).collect(Collectors.toList());
                    adapter.bindData(data);
                    transactions.clear();
                    transactions.addAll(data);
                }
            }
        });
    }

    /**
     * Hides the price panel and shows the countdown, cancelling any earlier timer so only one ever
     * ticks. The timer length is minute multiplied by 1000 ms, ticking each second; for minute =
     * 90 it runs 90,000 ms.
     */
    public final void startCountDown(long minute, long openingAt) {
        priceContainer.setVisibility(View.GONE);
        countTimeContainer.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (minute > 0) {
            countDownTimer = new CountDownTimer(minute * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Each tick recomputes hours, minutes and seconds from openingAt rather than
                    // from the remaining millis, so the display follows the clock.
                    String[] countdown = AveDateUtils.calculateCountdown2(openingAt);
                    countDownHourText.setText(countdown[0]);
                    countDownMinText.setText(countdown[1]);
                    countDownSecText.setText(countdown[2]);
                }

                @Override
                public void onFinish() {
                    // The timer can finish after the activity has gone, so the reload is skipped
                    // then.
                    if (!AveAppUtils.isActivityRunnable(activity)) {
                        return;
                    }
                    // Waits one more second after the timer ends, then reloads token info, which
                    // switches back to the price panel once the token reports as open, and the
                    // history.
                    countDownHourText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadTokenInfo();
                            loadTxHistory(token, chain);
                        }
                    }, 1000);
                }
            }.start();
        } else {
            // A non-positive value shows dashes and starts no timer, so nothing reloads on its
            // own.
            countDownHourText.setText("--");
            countDownMinText.setText("--");
            countDownSecText.setText("--");
        }
    }

    /**
     * Takes the reserve of the pair side that is not the tracked token, values it in USD and
     * doubles it, treating the pool as two equal halves. If token is token0 with reserve1 = 500
     * and token1_price_usd = 2, TVL is 500 × 2 × 2 = 2000 before formatting. The label always uses
     * $, not the chosen currency symbol.
     */
    public final void updatePairTvl(PairInfo pairInfo) {
        if (pairInfo != null) {
            double tvl;
            if (TextUtils.equals(pairInfo.token0_address, token)) {
                tvl = pairInfo.reserve1 * pairInfo.token1_price_usd;
            } else {
                tvl = pairInfo.reserve0 * pairInfo.token0_price_usd;
            }
            tvlText.setText("TVL : " + "$" + PriceUtil.formatVol(tvl * 2));
        } else {
            tvlText.setText("TVL : --");
        }
    }

    /**
     * Switches back to the price panel and colours price and change by the sign of the change.
     */
    public final void updateCoinInfo(CoinInfo coinInfo) {
        priceContainer.setVisibility(View.VISIBLE);
        countTimeContainer.setVisibility(View.GONE);
        if (coinInfo != null) {
            priceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinInfo.current_price_usd, 4, true, false));
            changeText.setText(PriceUtil.formatPriceChange(coinInfo.price_change));
            int color = PriceUtil.getPriceChangeColor(activity, coinInfo.price_change);
            priceText.setTextColor(color);
            changeText.setTextColor(color);

            if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                CoinInfo parentCoinInfo = ((BotTradeFragment) getParentFragment()).getTargetCoinInfo();

                // The parent's CoinInfo is updated in place, and only when it holds the same
                // token.
                if (parentCoinInfo != null && TextUtils.equals(parentCoinInfo.token, coinInfo.token)) {
                    parentCoinInfo.current_price_usd = coinInfo.current_price_usd;

                }
            }
            // Unlike the line above, the parent's price is updated without checking that the
            // tokens match.
            if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                ((BotTradeFragment) getParentFragment()).updateCoinPrice(coinInfo.current_price_usd);
            }
        } else {
            // With no coin info only the two texts are reset; the parent is not told.
            priceText.setText("--");
            changeText.setText("--");
        }
    }

    /**
     * The pushed record is only checked for null, never shown. Each push cancels the pending
     * reload and schedules a new one a second later, so a burst of pushes produces a single
     * history request one second after the last.
     */
    public void pushData(BotTxInfo txInfo) {
        if (!isAdded()){
            return;
        }
        if(txInfo == null){
            return;
        }
        if(txRecyclerView == null){
            return;
        }
        reloadHandler.removeCallbacksAndMessages(null);
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTxHistory(token, chain);
            }
        }, 1000);
    }

    public void updatePriceInfo(String price, double percent) {
        if (price == null){
            return;
        }
        if (!isAdded()){
            return;
        }
        if (priceContainer == null){
            return;
        }
        // Applied after 500 ms. price must parse as a double.
        priceContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                priceContainer.setVisibility(View.VISIBLE);
                countTimeContainer.setVisibility(View.GONE);
                priceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(price), 4, true, false));
                changeText.setText(PriceUtil.formatPriceChange(percent));
                int color = PriceUtil.getPriceChangeColor(activity, percent);
                priceText.setTextColor(color);
                changeText.setTextColor(color);
            }
        }, 500);
    }


    /**
     * The switches and fields start from the cached values; the small-transaction switch is on
     * whenever the cached amount is above zero.
     */
    private void showFilterDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_txs_filter, null);
        SwitchCompat smallTransactionSwitch = dialogView.findViewById(R.id.rb_small_transaction);
        EditText smallTransactionEdit = dialogView.findViewById(R.id.edt_small_transaction);
        SwitchCompat highlightSwitch = dialogView.findViewById(R.id.rb_highlight_transaction);
        EditText highlightEdit = dialogView.findViewById(R.id.edt_highlight_transaction);

        smallTransactionSwitch.setChecked(AveCacheData.getTxsSmallTransaction() > 0);
        smallTransactionEdit.setText(String.valueOf(AveCacheData.getTxsSmallTransaction()));
        highlightSwitch.setChecked(AveCacheData.getTxsHighlightChecked());
        highlightEdit.setText(String.valueOf(AveCacheData.getTxsHighlightTransaction()));

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        dialogView.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smallTransaction = smallTransactionEdit.getText().toString();
                // An enabled small-transaction amount is rejected if empty, starting with a dot or
                // not above zero; it must otherwise parse as a double.
                if (smallTransactionSwitch.isChecked() && (TextUtils.isEmpty(smallTransaction) || smallTransaction.startsWith(".") || Double.parseDouble(smallTransaction) <= 0)) {
                    Toast.makeText(activity, getString(R.string.enter_a_small_transaction_amount), Toast.LENGTH_SHORT).show();
                    return;
                }
                String highlightTransaction = highlightEdit.getText().toString();
                // The highlight amount goes through checkParseDouble and must come out above zero.
                if (highlightSwitch.isChecked() && (TextUtils.isEmpty(highlightTransaction) || !(AveAppUtils.checkParseDouble(highlightTransaction) > 0))) {
                    Toast.makeText(activity, getString(R.string.enter_the_highlighted_transaction_amount), Toast.LENGTH_SHORT).show();
                    return;
                }
                alertDialog.dismiss();
                // Turning the small filter off stores 0, which refreshFilterIcon reads as off;
                // turning highlight off stores 1000 and clears the check flag.
                SharedPreferenceUtils.getInstance(activity).saveFloat("filter_txs_small_transaction", smallTransactionSwitch.isChecked() ? Float.parseFloat(smallTransaction) : 0);
                SharedPreferenceUtils.getInstance(activity).saveFloat("filter_txs_high_transaction", highlightSwitch.isChecked() ? Float.parseFloat(highlightTransaction) : 1000);
                SharedPreferenceUtils.getInstance(activity).saveBoolean("filter_txs_high_check", highlightSwitch.isChecked());
                // The icon and the rows are refreshed from the stored settings without a new
                // request.
                refreshFilterIcon();
                syncAdapterFromList();
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        // The window is adjusted after show(); it is sized to 85% of the screen width, 918 px on a
        // 1080 px screen, with a transparent background so only the inflated layout's own
        // background shows.
        Window window = alertDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        int[] screenSize = HardwareUtils.getScreenSize(activity);
        int width = (int) (screenSize[0] * 0.85);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Binds a fresh copy, because pushCoinTxData inserts into the adapter's list in place and
     * would otherwise change transactions too.
     */
    public final void syncAdapterFromList(){
        List<BotTxInfo> botTxInfos = new ArrayList<>(transactions);
        adapter.bindData(botTxInfos);
    }

    /**
     * Tells the parent onPushKline(false) before the request. The path is relative with a
     * token-chain key, unlike the full bot API URL in loadTxHistory.
     */
    public final void loadTokenInfo() {
        if (!isAdded()){
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
            ((BotTradeFragment) getParentFragment()).onPushKline(false);
        }
        String path = String.format("/v3/tokens/%s", token + "-" + chain);
        OkHttpClientManager.getInstance().requestByGet(activity, path, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onError(int error, String message) {
                if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                    ((BotTradeFragment) getParentFragment()).stopRefreshData();
                }
                // Besides stopping the refresh, the server message is shown as a toast; the panels
                // keep their old values.
                AveDialogUtils.showToast(message);
            }

            @Override
            public void onSuccess(MarketResponse response) {
                if (getParentFragment() != null && getParentFragment() instanceof BotTradeFragment) {
                    ((BotTradeFragment) getParentFragment()).stopRefreshData();
                }
                if (response != null && response.token != null) {
                    // A token not yet open gets the countdown built from its opening time;
                    // otherwise the price panel is filled.
                    if (response.token.isNotOpened()) {
                        long minute = AveDateUtils.calculateCountdownTime(response.token.opening_at);
                        startCountDown(minute, response.token.opening_at);
                    } else {
                        updateCoinInfo(response.token);
                    }
                } else {
                    updateCoinInfo(null);
                }


                // With no pairs the parent gets an empty pair address and TVL shows dashes;
                // otherwise only the first pair is used for both.
                if (response == null || response.pairs == null || response.pairs.isEmpty()) {
                    updatePairTvl(null);
                    if (getParentFragment() instanceof BotTradeFragment) {
                        ((BotTradeFragment) getParentFragment()).updatePairInfo("");
                    }
                } else {
                    PairInfo pairInfo = response.pairs.get(0);
                    if (getParentFragment() instanceof BotTradeFragment) {
                        ((BotTradeFragment) getParentFragment()).updatePairInfo(pairInfo.pair);
                    }
                    updatePairTvl(pairInfo);
                }
            }
        });
    }

    /**
     * The icon is highlighted when either filter is on, read from the same preference keys the
     * dialog writes.
     */
    public final void refreshFilterIcon(){
        ImageView filterIcon =  (ImageView) rootView.findViewById(R.id.iv_bot_txs_filter);
        boolean bLight = SharedPreferenceUtils.getInstance(getContext()).getFloat("filter_txs_small_transaction") > 0
            || SharedPreferenceUtils.getInstance(getContext()).getBoolean("filter_txs_high_check");
        filterIcon.setImageResource(bLight ? R.mipmap.ic_filter_highlighted  : R.mipmap.ic_filter_normal);
    }
}
