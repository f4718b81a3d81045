/*
 * Drives the market section of the discovery screen with two GET requests. One fetches sentiment
 * data: the halving countdown, fear index, BTC long/short and put/call ratios, per-chain rise/fall
 * counts and change-range buckets. The other fetches a ten-coin market-cap ranking. The sentiment
 * JSON is kept in marketData and rendered once, after which a one-second view-lifecycle timer
 * re-renders only the countdown from it. The ranking is held in coins, which three header buttons
 * reorder in place through a shared cycle of default, ascending and descending states. Both
 * requests run from init and again on resume or show, and the timer stops on pause until a new
 * sentiment response restarts it.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.MarketRankAdapter;
import ai.ave.platform.databinding.DialogNetworkMarketBinding;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.timer.LifeTimer;
import ai.ave.platform.util.timer.LifeTimerTask;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DiscoveryMarketFragment extends BaseFragment {
    private TextView countdownDayView;
    private TextView countdownHourView;
    private TextView countdownMinuteView;
    private TextView countdownSecondView;
    private TextView priceView;
    private ImageView defaultChainIcon;
    private TextView emotionValueView, emotionDescView;
    private TextView btcTradeRatioView, btcTradeDescView;
    private TextView btcOptionsValueView, btcOptionsDescView;
    private RecyclerView chainRecycler;
    private LifeTimer lifeTimer;
    private LifeTimerTask lifeTimerTask;
    private RecyclerView rankRecycler;
    /**
     * Row taps open the coin's market page through AveAppUtils, using the hosting activity.
     */
    private MarketRankAdapter rankAdapter = new MarketRankAdapter() {
        @Override
        public void onItemClick(@NonNull CoinInfo coinInfo) {
            AveAppUtils.openMarketPage(activity,coinInfo);
        }
    };
    /**
     * Ranking rows in display order. requestMarketCap refills this list and the sort handlers
     * reorder it in place, so each CoinInfo.sort field keeps the server order for returning to the
     * default view.
     */
    private ArrayList<CoinInfo> coins = new ArrayList<>();
    // Sort states: 0 = default order, 1 = ascending, 2 = descending
    private int marketCapSortState = 0, priceSortState = 0, changeSortState = 0;

    /**
     * Last parsed sentiment response. It is null until the first success; after that the countdown
     * timer and the rise/fall dialog read it.
     */
    private JSONObject marketData;
    /**
     * Change-range bucket counts from the sentiment response; the network-market button does
     * nothing while this is still null.
     */
    private JSONArray upDownRange;
    /**
     * Tells onResume whether a resume is the first one for this view, whose data init already
     * requested.
     */
    private boolean hasResumed = false;

    @Override
    public void init(Bundle bundle) {
        // Views must be bound before the requests go out, because the response callbacks write
        // straight into these fields.
        bindViews();
        setupSortListeners();
        request();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the first resume after the view is rebuilt again skips the duplicate request.
        hasResumed = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery_market;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment is being shown and is already resumed; a hide, or a
        // change while paused, sends nothing.
        if (isVisible() && isResumed()) {
            request();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown ticks while paused; they come back only after the next sentiment
        // response calls startRefreshTimer.
        cancelTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because init has just sent the same two requests; later
        // resumes refresh the data if the fragment is visible.
        if(isVisible() && hasResumed){
            request();
        }
        hasResumed = true;
    }



    /**
     * Fires both GETs independently; neither waits for the other, and each updates its own part of
     * the screen when it returns.
     */
    public void request() {
        requestSentiment();
        requestMarketCap();
    }


    /**
     * Looks up every view once and wires the navigation taps. It also sets the price header to the
     * current currency symbol and attaches layout managers, horizontal for the chain list and
     * vertical for the ranking.
     */
    private void bindViews() {
        countdownDayView = (TextView) rootView.findViewById(R.id.tv_countdown_day);
        countdownHourView = (TextView) rootView.findViewById(R.id.tv_countdown_hour);
        countdownMinuteView = (TextView) rootView.findViewById(R.id.tv_countdown_minute);
        countdownSecondView = (TextView) rootView.findViewById(R.id.tv_countdown_second);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);
        defaultChainIcon = (ImageView) rootView.findViewById(R.id.iv_default_chain_market);

        emotionValueView = rootView.findViewById(R.id.tv_emotion_index_value);
        emotionDescView = rootView.findViewById(R.id.tv_emotion_index_desc);
        btcTradeRatioView = rootView.findViewById(R.id.tv_btc_trade_ratio);
        btcTradeDescView = rootView.findViewById(R.id.tv_btc_trade_desc);
        btcOptionsValueView = rootView.findViewById(R.id.tv_btc_options_value);
        btcOptionsDescView = rootView.findViewById(R.id.tv_btc_options_desc);

        rankRecycler = rootView.findViewById(R.id.rv_market_rank);
        rootView.findViewById(R.id.iv_chain_market_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ChainTopListActivity.class));
            }
        });

        rootView.findViewById(R.id.iv_network_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first sentiment response there is no bucket data, so the tap is
                // ignored instead of opening the dialog.
                if (upDownRange == null) {
                    return;
                }
                showNetWorkMarketDialog(upDownRange);
            }
        });

        rootView.findViewById(R.id.tv_market_rank_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MarketRankingActivity.class));
            }
        });
        // The string resource is a format pattern that receives the currency symbol from
        // PriceUtil.
        String cryptoCode = getString(R.string.last_price_with_unit);
        priceView.setText(String.format(cryptoCode,PriceUtil.getCurrencySymbol()));
        chainRecycler = (RecyclerView) rootView.findViewById(R.id.rv_chain_market);
        chainRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rankRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rankRecycler.setAdapter(rankAdapter);


    }

    /**
     * Grid adapter for the rise/fall dialog that shows the up_down_range buckets as vertical bars.
     * Bars are scaled by the largest counts found in setRiseFallChangeArray, which must run before
     * the grid draws.
     */
    private class MarketRiseFallChangeAdapter extends BaseAdapter {
        /**
         * Largest count over all buckets, largest among array indexes 0 to 3, and largest among
         * indexes 5 to 8; these scale bar height and bar opacity.
         */
        int maxChange, maxRiseChange, maxFallChange;
        JSONArray riseFallChangeArray;

        @Override
        public int getCount() {
            return riseFallChangeArray == null ? 0 : riseFallChangeArray.size();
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
         * Labels by grid position, left to right; position 4 is the unchanged bucket in the
         * middle.
         */
        String[] itemTexts = new String[]{">60%", "60-40%", "40-20%", "20-0%", "0%", "0-20%", "20-40%", "40-60%", ">60%"};

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_discovery_rise_fall_change, parent, false);
            // Items are shown in reverse order of the array
            int index = 8 - position;
            // For a nine-item array, position 0 reads index 8 and position 8 reads index 0; for
            // example, position 2, labelled "40-20%", shows the count at index 6.
            int number = riseFallChangeArray.getIntValue(index);
            TextView valueTxt = (TextView) view.findViewById(R.id.tv_count);
            View lineView = view.findViewById(R.id.view_line);
            TextView changeTxt = (TextView) view.findViewById(R.id.tv_change);
            valueTxt.setText(String.valueOf(number));
            ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
            // Bar height is the bucket's share of the largest count times 140; a count of 50 with
            // maxChange 200 gives 0.25 * 140 = 35 pixels.
            layoutParams.height = (int) ((float) number / maxChange * 140);
            String text = itemTexts[position];
            changeTxt.setText(text);

            int minColor = AveAppUtils.getFallColor(activity);
            int maxColor = AveAppUtils.getRiseColor(activity);
            int equalColor = ContextCompat.getColor(activity, R.color.text_color_gray_light);
            // Positions 0 to 3 hold array indexes 8 to 5, drawn in the fall colour and faded by
            // maxFallChange. Position 4 is grey and opaque. Positions 5 to 8 hold indexes 3 to 0,
            // drawn in the rise colour and faded by maxRiseChange. Opacity starts at 0.4 and grows
            // with the count, so a count of 30 against a maximum of 60 gives 0.9.
            if (position < 4) {
                lineView.setAlpha(0.4f + (float) number / maxFallChange);
                valueTxt.setTextColor(minColor);
                lineView.setBackgroundColor(minColor);
            } else if (position == 4) {
                lineView.setAlpha(1f);
                valueTxt.setTextColor(equalColor);
                lineView.setBackgroundColor(equalColor);
            } else {
                lineView.setAlpha(0.4f + (float) number / maxRiseChange);
                valueTxt.setTextColor(maxColor);
                lineView.setBackgroundColor(maxColor);
            }
            return view;
        }

        /**
         * Stores the array and scans it once to fill the three maxima, which only ever grow
         * through Math.max. showNetWorkMarketDialog builds a new adapter each time, so each dialog
         * starts from zero.
         */
        void setRiseFallChangeArray(JSONArray jsonArray) {
            this.riseFallChangeArray = jsonArray;
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    int point = riseFallChangeArray.getIntValue(i);
                    maxChange = Math.max(maxChange, point);
                    // Index 4 is the unchanged bucket and feeds only maxChange, not either side's
                    // maximum.
                    if (i < 4) {
                        maxRiseChange = Math.max(maxRiseChange, point);
                    }
                    if (i > 4) {
                        maxFallChange = Math.max(maxFallChange, point);
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the rise/fall breakdown dialog: the bucket grid, a split bar whose halves
     * are weighted by the rise and fall counts, and the two counts in their colours. It reads
     * marketData directly, so it relies on a sentiment response having arrived; the click handler
     * in bindViews ensures this by checking upDownRange first.
     */
    public void showNetWorkMarketDialog(JSONArray jsonArray) {
        @NonNull DialogNetworkMarketBinding dialogBinding = DialogNetworkMarketBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        MarketRiseFallChangeAdapter adapter = new MarketRiseFallChangeAdapter();
        dialogBinding.gvMarketRiseFallChange.setAdapter(adapter);
        // The maxima are computed here, before the dialog is shown and the grid asks for views.
        adapter.setRiseFallChangeArray(jsonArray);
        adapter.notifyDataSetChanged();
        String riseCount = marketData.getString("rise_count");
        String fallCount = marketData.getString("fall_count");

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both halves have zero width and split the row by weight, so rise_count 300 and
        // fall_count 100 give the rise half three quarters of the bar.
        layoutParam.weight = Float.parseFloat(riseCount);
        dialogBinding.vMarketRiseRatio.setLayoutParams(layoutParam);
        dialogBinding.vMarketRiseRatio.setBackgroundColor(AveAppUtils.getRiseColor(activity));
        layoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.weight = Float.parseFloat(fallCount);
        dialogBinding.vMarketFallRatio.setLayoutParams(layoutParam);
        dialogBinding.vMarketFallRatio.setBackgroundColor(AveAppUtils.getFallColor(activity));

        dialogBinding.tvMarketRiseCount.setText(riseCount);
        dialogBinding.vMarketRiseCountRectangle.setBackgroundColor(AveAppUtils.getRiseColor(activity));
        AveAppUtils.setRiseFallColorOnText(dialogBinding.tvMarketRiseCount, true);
        AveAppUtils.setRiseFallColorOnText(dialogBinding.tvMarketRiseCountLabel, true);

        dialogBinding.tvMarketFallCount.setText(fallCount);
        dialogBinding.vMarketFallCountRectangle.setBackgroundColor(AveAppUtils.getFallColor(activity));
        AveAppUtils.setRiseFallColorOnText(dialogBinding.tvMarketFallCountLabel, false);
        AveAppUtils.setRiseFallColorOnText(dialogBinding.tvMarketFallCount, false);

        dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The window comes from the created dialog and is tuned before show: no decor padding, the
        // bottom-dialog animation, centred gravity, a set width and a transparent background.
        dialog.setView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is the screen width less the dp_64 dimension in pixels, e.g. 1080 - 168 = 912.
        params.width = HardwareUtils.getScreenSize(activity)[0] - activity.getResources().getDimensionPixelSize(R.dimen.dp_64);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(params);
        dialog.show();

    }

    /**
     * Sets the market-cap header text with the currency symbol and attaches the three sort
     * handlers. All three follow one scheme: a tap resets the other two columns to default and
     * advances its own state from 0 to 1 to 2 and back to 0.
     */
    private void setupSortListeners() {
        TextView classifyTxt = rootView.findViewById(R.id.coin_classify_tv);
        String coinTxt = activity.getResources().getString(R.string.market_coin_value_text);
        classifyTxt.setText(String.format(coinTxt, PriceUtil.getCurrencySymbol()));

        rootView.findViewById(R.id.ll_classify_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to sort before the ranking has loaded, so the state is left as
                // it was.
                if (coins.isEmpty()) {
                    return;
                }
                priceSortState = 0;
                changeSortState = 0;
                // Advances the state: 2 wraps to 0, 0 becomes 1, and 1 becomes 2.
                if (marketCapSortState > 1) {
                    marketCapSortState = 0;
                } else if (marketCapSortState < 1) {
                    marketCapSortState = 1;
                } else {
                    marketCapSortState = 2;
                }
                if (marketCapSortState > 0) {
                    Collections.sort(coins, new Comparator<CoinInfo>() {
                        @Override
                        public int compare(CoinInfo o1, CoinInfo o2) {
                            double num = 0;
                            if (marketCapSortState > 1) {
                                num = Double.parseDouble(o2.marketcap) - Double.parseDouble(o1.marketcap);
                            } else {
                                num = Double.parseDouble(o1.marketcap) - Double.parseDouble(o2.marketcap);
                            }
                            // Market cap arrives as a string and is parsed on every comparison.
                            // The sign of the difference is returned rather than a cast, which
                            // would turn a gap below 1 into 0 and could overflow for large caps.
                            return num > 0 ? 1 : num == 0 ? 0 : -1;
                        }
                    });
                } else {
                    // State 0 restores the server order from the sort indexes rather than leaving
                    // the last sorted order.
                    sortByDefaultOrder();
                }
                updateSortIcons();
                rankAdapter.notifyDataSetChanged();
            }
        });

        rootView.findViewById(R.id.ll_price_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins.isEmpty()) {
                    return;
                }
                changeSortState = 0;
                marketCapSortState = 0;
                if (priceSortState > 1) {
                    priceSortState = 0;
                } else if (priceSortState < 1) {
                    priceSortState = 1;
                } else {
                    priceSortState = 2;
                }

                // Same cycle as the market-cap column, comparing current_price_usd; state 2 sorts
                // the highest price first.
                if (priceSortState > 0) {
                    Collections.sort(coins, new Comparator<CoinInfo>() {
                        @Override
                        public int compare(CoinInfo o1, CoinInfo o2) {
                            double num = 0;
                            if (priceSortState > 1) {
                                num = o2.current_price_usd - o1.current_price_usd;
                            } else {
                                num = o1.current_price_usd - o2.current_price_usd;
                            }
                            return num > 0 ? 1 : num == 0 ? 0 : -1;
                        }
                    });
                } else {
                    sortByDefaultOrder();
                }
                updateSortIcons();
                rankAdapter.notifyDataSetChanged();
            }
        });

        rootView.findViewById(R.id.ll_change_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coins.isEmpty()) {
                    return;
                }
                marketCapSortState = 0;
                priceSortState = 0;
                if (changeSortState > 1) {
                    changeSortState = 0;
                } else if (changeSortState < 1) {
                    changeSortState = 1;
                } else {
                    changeSortState = 2;
                }
                // Same cycle on price_change, so state 1 puts the largest fall first and state 2
                // the largest rise.
                if (changeSortState > 0) {
                    Collections.sort(coins, new Comparator<CoinInfo>() {
                        @Override
                        public int compare(CoinInfo o1, CoinInfo o2) {
                            double num = 0;
                            if (changeSortState > 1) {
                                num = o2.price_change - o1.price_change;
                            } else {
                                num = o1.price_change - o2.price_change;
                            }
                            return num > 0 ? 1 : num == 0 ? 0 : -1;
                        }
                    });
                } else {
                    sortByDefaultOrder();
                }
                updateSortIcons();
                rankAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Collections.sort is stable and requestMarketCap numbers the coins uniquely, so this puts
     * them back in the order the server sent them.
     */
    private void sortByDefaultOrder() {
        Collections.sort(coins, new Comparator<CoinInfo>() {
            @Override
            public int compare(CoinInfo o1, CoinInfo o2) {
                double num = o1.sort - o2.sort;
                return num > 0 ? 1 : num == 0 ? 0 : -1;
            }
        });
    }

    /**
     * Maps a sort state to its arrow icon: 0 default, 1 ascending, 2 descending.
     */
    private int getSortIconResource(int currentState) {
        if (currentState < 1) {
            return R.mipmap.ic_sort_dir_default;
        } else if (currentState > 1) {
            return R.mipmap.ic_sort_dir_desc;
        } else {
            return R.mipmap.ic_sort_dir_asc;
        }
    }

    /**
     * Refreshes all three arrows together, since each tap also resets the other two columns.
     */
    private void updateSortIcons() {
        ImageView sortViewPriceLiq = rootView.findViewById(R.id.iv_price_liq_sort);
        ImageView sortViewPrice = rootView.findViewById(R.id.iv_price_sort);
        ImageView sortViewChange = rootView.findViewById(R.id.iv_change_sort);
        sortViewPriceLiq.setImageResource(getSortIconResource(marketCapSortState));
        sortViewPrice.setImageResource(getSortIconResource(priceSortState));
        sortViewChange.setImageResource(getSortIconResource(changeSortState));
    }




    /**
     * Fetches the sentiment data. On success the whole section is redrawn and the countdown timer
     * restarted; errors are ignored and the previous data stays on screen.
     */
    private void requestSentiment() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/discover/market_sentiment", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                marketData = JSON.parseObject(resp);
                updateSentimentViews();
            }

            @Override
            public void onError(int status, String msg) {

            }
        });
    }

    /**
     * Called once per sentiment response and then on every timer tick. It reads the halving time
     * from marketData each time, so the tick needs no state of its own.
     */
    private void updateCountdown() {
        long btcHalvingTime = marketData.getLong("btc_halving_time");
        // The helper returns four strings, shown as days, hours, minutes and seconds in that
        // order.
        String[] countdown = AveDateUtils.calculateCountdown(btcHalvingTime);
        countdownDayView.setText(countdown[0]);
        countdownHourView.setText(countdown[1]);
        countdownMinuteView.setText(countdown[2]);
        countdownSecondView.setText(countdown[3]);
    }

    /**
     * Each of the three indicators is drawn only when its field is present and non-empty, so a
     * missing field leaves the previous text. The bucket array and chain list are then taken, and
     * the timer is restarted.
     */
    private void updateSentimentViews() {
        updateCountdown();
        String fearIndex = marketData.getString("fear_index");
        if (!TextUtils.isEmpty(fearIndex)) {
            double fearIndexValue = Double.parseDouble(fearIndex);
            emotionValueView.setText(PriceUtil.formatVol(fearIndexValue,0));
            emotionDescView.setText(AveAppUtils.parseEmotionIndexDesc(fearIndexValue));
            // A fear index above 50 uses the rise colour, and 50 or below the fall colour; for
            // example, 72 is shown in the rise colour.
            AveAppUtils.setRiseFallColorOnText(emotionValueView,fearIndexValue>50);
            AveAppUtils.setRiseFallColorOnText(emotionDescView,fearIndexValue>50);
        }

        String btcHoldLongShort = marketData.getString("btc_hold_longshort");
        if (!TextUtils.isEmpty(btcHoldLongShort)) {
            double holdRatio = Double.parseDouble(btcHoldLongShort);
            // The long/short value arrives as a ratio and is shown as a percentage; for example,
            // 1.25 becomes 125 and counts as a long advantage because it is above 100.
            holdRatio = holdRatio * 100;
            btcTradeRatioView.setText(PriceUtil.formatVol(holdRatio) + "%");
            String desc = getString(holdRatio > 100 ? R.string.long_advantage : R.string.short_advantage);
            btcTradeDescView.setText(desc);
            AveAppUtils.setRiseFallColorOnText(btcTradeRatioView,holdRatio>100);
            AveAppUtils.setRiseFallColorOnText(btcTradeDescView, holdRatio > 100);

        }

        String btcOptionsPCR = marketData.getString("btc_options_pcr");
        if (!TextUtils.isEmpty(btcOptionsPCR)) {
            double optionsRatio = Double.parseDouble(btcOptionsPCR);
            btcOptionsValueView.setText(PriceUtil.formatVol(optionsRatio));
            // A put/call ratio below 1, such as 0.8, reads as a rise advantage, while 1 or more
            // reads as a fall advantage.
            String desc = getString(optionsRatio < 1 ? R.string.rise_advantage : R.string.fall_advantage);
            btcOptionsDescView.setText(desc);
            AveAppUtils.setRiseFallColorOnText(btcOptionsValueView,optionsRatio<1);
            AveAppUtils.setRiseFallColorOnText(btcOptionsDescView, optionsRatio < 1);
        }
        // Saved for the dialog. It stays null if the response has no such key, which keeps the
        // dialog button inactive.
        upDownRange = marketData.getJSONArray("up_down_range");

        JSONArray chainMarketUpDown = marketData.getJSONArray("chains");
        // A new adapter replaces the old one on every response.
        chainRecycler.setAdapter(new PublicChainAdapter(chainMarketUpDown));
        // The placeholder icon shows when the chain list is missing or empty, and hides otherwise.
        defaultChainIcon.setVisibility(chainMarketUpDown == null ? View.VISIBLE : chainMarketUpDown.isEmpty() ? View.VISIBLE : View.GONE);
        // Starting the timer here means it runs only once marketData holds a halving time.
        startRefreshTimer();
    }

    /**
     * Replaces any running timer with a new one bound to the view lifecycle owner, scheduled with
     * no initial delay and a 1000 ms period.
     */
    private void startRefreshTimer() {
        // Cancelling first keeps repeated responses from stacking several timers that would all
        // tick the countdown.
        cancelTimers();
        lifeTimer = new LifeTimer(getViewLifecycleOwner());
        lifeTimerTask = new LifeTimerTask(getViewLifecycleOwner()) {
            @Override
            public void actualRun() {
                // Views are only touched on the UI thread, so each tick posts the countdown update
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown();
                    }
                });
            }
        };
        lifeTimer.schedule(lifeTimerTask, 0, 1000);
    }

    /**
     * Cancels and drops both the task and the timer, skipping either one that is already null, so
     * onPause and startRefreshTimer can both call it at any time.
     */
    private void cancelTimers() {
        if (lifeTimerTask != null) {
            lifeTimerTask.cancel();
            lifeTimerTask = null;
        }
        if (lifeTimer != null) {
            lifeTimer.cancel();
            lifeTimer = null;
        }

    }


    /**
     * Fetches the first page of ten ranking entries; errors are ignored and the current list
     * stays.
     */
    private void requestMarketCap() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/discover/market_cap?pageNo=1&pageSize=10",
                new HttpResponseCallback<ArrayList<CoinInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CoinInfo> latestToken) {
                        // The list is replaced rather than appended to, and a null result leaves
                        // it empty.
                        coins.clear();
                        if (latestToken != null) {
                            coins.addAll(latestToken);
                        }
                        // Numbers the coins 0, 1, 2 and so on in response order;
                        // sortByDefaultOrder sorts by these numbers to undo a column sort.
                        int index = 0;
                        for (CoinInfo coinInfo : coins) {
                            coinInfo.sort = index++;
                        }
                        // Passes the shared list to rankAdapter; the sort handlers reorder this
                        // same list before calling notifyDataSetChanged.
                        rankAdapter.bindData(coins);
                    }

                    @Override
                    public void onError(int status, String msg) {

                    }
                });
    }


    /**
     * Horizontal list of chains from the sentiment response. Each cell shows the chain icon with
     * its up and down counts and opens that chain's top list when tapped.
     */
    public class PublicChainAdapter extends RecyclerView.Adapter<PublicChainAdapter.ViewHolder> {

        private JSONArray chainMarketJSONArray;

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView chainIconView;
            private TextView riseCountView;
            private TextView riseArrowView;
            private TextView fallCountView;
            private TextView fallArrowView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                chainIconView = (ImageView) itemView.findViewById(R.id.iv_chain_icon);
                riseCountView = (TextView) itemView.findViewById(R.id.tv_rise_count);
                riseArrowView = (TextView) itemView.findViewById(R.id.tv_rise_count_arrow);
                fallCountView = (TextView) itemView.findViewById(R.id.tv_fall_count);
                fallArrowView = (TextView) itemView.findViewById(R.id.tv_fall_count_arrow);
            }
        }

        public PublicChainAdapter(JSONArray chainMarketJSONArray) {
            this.chainMarketJSONArray = chainMarketJSONArray;

        }

        /**
         * Only stores the array and leaves any redraw to the caller; updateSentimentViews installs
         * a new adapter per response instead.
         */
        public void setChainMarketJSONArray(JSONArray chainMarketJSONArray) {
            this.chainMarketJSONArray = chainMarketJSONArray;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discovery_market_chain, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PublicChainAdapter.ViewHolder holder, int position) {
            // Each element is an object with "chain", "up" and "down" keys; the chain value serves
            // both as the icon key and as the extra passed on tap.
            final JSONObject chainObj = chainMarketJSONArray.getJSONObject(position);
            String chainId = chainObj.getString("chain");
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            int screenWidth = HardwareUtils.getScreenSize(activity)[0];
            // Cell width is the screen width divided by 4.5, so a 1080 px screen gives 240 px per
            // cell and four and a half cells fit across.
            layoutParams.width = (int) (screenWidth / 4.5f);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chainDetailIntent = new Intent(activity, ChainTopListActivity.class);
                    // ChainTopListActivity receives the chain id under the "chain_name" key; the
                    // header background tap opens the same screen without it.
                    chainDetailIntent.putExtra("chain_name", chainId);
                    startActivity(chainDetailIntent);
                }
            });
            AveAppUtils.loadServerChainIcon(activity, chainId, holder.chainIconView);

            holder.riseCountView.setText(chainObj.getString("up"));
            AveAppUtils.setRiseFallColorOnText(holder.riseCountView, true);
            AveAppUtils.setRiseFallColorOnText(holder.riseArrowView, true);
            holder.fallCountView.setText(chainObj.getString("down"));
            AveAppUtils.setRiseFallColorOnText(holder.fallCountView, false);
            AveAppUtils.setRiseFallColorOnText(holder.fallArrowView, false);
        }

        @Override
        public int getItemCount() {
            // A null array, such as from a response without "chains", gives an empty list.
            return chainMarketJSONArray == null ? 0 : chainMarketJSONArray.size();
        }
    }


}
