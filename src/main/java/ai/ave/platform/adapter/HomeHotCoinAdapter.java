/*
 * Renders a RecyclerView list of coin rows and keeps their live parts current: price or market
 * value, percent change, launch countdowns, listing flags and user remarks. onBindViewHolder does
 * a full bind, with one layout for NFT rows and one for token rows, and ends token rows with
 * bindCoinRow; a bind that carries a payload skips straight to bindCoinRow for non-NFT rows.
 * bindCoinRow compares each position's price with breathStatuses to flash the row background, and
 * starts CountDownTimers that timerHolders lets the recycle and detach callbacks cancel. The
 * section, mode and listType fields choose columns and formats. setMode and bindDataList rebind
 * every row, but setSection, setShowIndex and setType do not, so they must be set before binding
 * or followed by a notify call.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.ViewExtKt;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Row views are created from item_home_hot_coin and cached in ViewHolder; every visibility is set
 * again on each bind because recycled holders keep whatever the previous coin left behind.
 */
public class HomeHotCoinAdapter extends RecyclerView.Adapter<HomeHotCoinAdapter.ViewHolder> {

    /**
     * Used for colors, strings, image loading and dialogs; showEditRemarkDialog casts it to
     * Activity, so a plain Context fails there.
     */
    public Context context;

    /**
     * May be null, in which case getItemCount reports 0; the bind methods index it directly with
     * the adapter position.
     */
    public ArrayList<CoinInfo> dataList;

    public OnItemClickListener itemClickListener;

    /**
     * Only read at bind time to show or hide the index column; changing it does not refresh rows
     * already shown.
     */
    public boolean showIndex;

    /**
     * Compared by exact string against "Section_Soon", "favourite", "liquidity", "txcount" and
     * "top100"; null or any other value falls through to the default branches.
     */
    public String section;

    /**
     * Overwritten in the constructor with AveAppUtils.isRiseRed, so the initializer only matters
     * before that assignment runs.
     */
    public boolean riseRed = false;

    /**
     * Read only in the "top100" section: 0 shows market cap scaled by PriceUtil.coverRate, any
     * other value shows tx_volume_u_24h.
     */
    public int listType;

    /**
     * Flash colors are resolved once here, so a later change to the rise-red setting only takes
     * effect in a new adapter.
     */
    public HomeHotCoinAdapter(Context context, ArrayList<CoinInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
        // the breathing colors swap depending on whether red means rising
        riseColor = ContextCompat.getColor(context,
                (riseRed = AveAppUtils.isRiseRed(context)) ? R.color.breathing_price_down : R.color.breathing_price_up);
        fallColor = ContextCompat.getColor(context, riseRed ? R.color.breathing_price_up : R.color.breathing_price_down);
        breathStatuses.clear();
    }

    /**
     * Keeps the given list by reference and rebinds everything; breathStatuses is not cleared, but
     * an entry whose token key no longer matches its position is replaced without animating.
     */
    public void bindDataList(ArrayList<CoinInfo> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Per-position record: the last price seen, the time of the last flash (or of first sight),
     * and the "token-chain" key of the coin it belongs to.
     */
    public static class BreathStatus {
        public double price;
        public long timestamp;
        public String token;
    }

    /**
     * Keyed by adapter position, and each entry records which coin it belongs to. An entry is
     * created on the first bind of a position, replaced when another coin takes that position,
     * and is never removed here.
     */
    public final Map<Integer, BreathStatus> breathStatuses = new java.util.HashMap<>();

    /**
     * Flashes the whole row from theme white to the rise or fall color and back over 2000 ms; a
     * new animator is started on every call and is not tracked or cancelled.
     */
    public final void animateBackground(ViewHolder holder, boolean isRaise) {
        ObjectAnimator colorFade = ObjectAnimator.ofInt(holder.itemView, "backgroundColor",
                ContextCompat.getColor(context, R.color.theme_white),
                isRaise ? riseColor : fallColor,
                ContextCompat.getColor(context, R.color.theme_white));
        // Without ArgbEvaluator, ofInt would interpolate the packed color ints as plain numbers
        // and pass through unrelated colors.
        colorFade.setEvaluator(argbEvaluator);
        colorFade.setDuration(2000);
        colorFade.start();
    }

    /**
     * Stateless, so one instance serves every animator this adapter starts.
     */
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * White until the constructor resolves the breathing colors.
     */
    public int riseColor = Color.WHITE;
    public int fallColor = Color.WHITE;

    /**
     * Drives the parts of a token row that change with live data: the price flash, the
     * Section_Soon flags, the countdown-or-price area and the secondary price line. It runs at the
     * end of a full bind and alone for payload binds, so it must not rely on anything set only in
     * the full bind beyond the views it rewrites.
     */
    public final void bindCoinRow(ViewHolder holder, int position) {
        CoinInfo coin = dataList.get(position);
        String openTimeStr = String.valueOf(coin.opening_at);
        // Opening times with more than 10 digits are treated as milliseconds and turned into
        // seconds on the coin itself, e.g. 1234567890123 becomes 1234567890; later binds see 10
        // digits and leave it unchanged.
        if (openTimeStr.length() > 10) {
            coin.opening_at /= 1000;
        }

        // The first time a position shows a coin, the price is only recorded and nothing animates.
        // After that, a price change animates at most once per 3000 ms. The stored price is always
        // updated, so a change inside that window never animates later.
        BreathStatus status = breathStatuses.get(position);
        // The same "token-chain" form is sent as the token when editing a remark.
        String breathKey = coin.token + "-" + coin.chain;
        if (status != null && TextUtils.equals(status.token, breathKey)) {
            if (status.price != coin.current_price_usd) {
                long now = System.currentTimeMillis();
                // Example: the last flash was at 10000 ms; a new price at 12000 is stored without
                // a flash (2000 < 3000), and one at 13500 flashes and moves the timestamp to
                // 13500. The first-sight timestamp blocks flashes the same way for 3000 ms.
                if (now - status.timestamp >= 3000) {
                    boolean isRaise = coin.current_price_usd > status.price;
                    animateBackground(holder, isRaise);
                    status.timestamp = now;
                }
            }
            status.price = coin.current_price_usd;
        } else {
            status = new BreathStatus();
            status.price = coin.current_price_usd;
            status.timestamp = System.currentTimeMillis();
            status.token = breathKey;
            breathStatuses.put(position, status);
        }
        // Seconds left until opening_at; the branches below treat any value above 0 as not yet
        // open.
        long leftSeconds = AveDateUtils.calculateCountdownTime(coin.opening_at);

        // Hidden first so a recycled row never keeps another coin's flags; only Section_Soon can
        // show it again.
        holder.flagLayout.setVisibility(View.GONE);
        if (TextUtils.equals("Section_Soon", section)) {
            // Flags appear only while the countdown is running and the coin has a platform marker
            // or a category.
            if ((coin.is_show_platfrom > 0 || !TextUtils.isEmpty(coin.category)) && leftSeconds > 0) {
                holder.flagLayout.setVisibility(View.VISIBLE);
                if (coin.is_show_platfrom > 0) {
                    holder.platformIcon.setVisibility(View.VISIBLE);
                    // A missing platform logo is built from the platform name under storageUrl,
                    // and a relative path is given the storageUrl prefix; both results are written
                    // back to the coin.
                    if (TextUtils.isEmpty(coin.platfrom_logo)) {
                        coin.platfrom_logo = String.format(AveHttpConstant.storageUrl + "platform/%s.png", coin.platfrom);
                    }
                    if (!coin.platfrom_logo.startsWith("http")) {
                        coin.platfrom_logo = AveHttpConstant.storageUrl + coin.platfrom_logo;
                    }
                    AveAppUtils.loadImage(context, coin.platfrom_logo, holder.platformIcon);
                } else {
                    holder.platformIcon.setVisibility(View.GONE);
                }
                // setColor changes the GradientDrawable that is the flag view's background, so the
                // cast fails if the layout gives it another drawable type.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.flagText.getBackground();
                // Categories are matched case-insensitively; an unknown category hides only the
                // flag text, and flagLayout stays visible if the platform icon applies.
                if ("cex_listing".equalsIgnoreCase(coin.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.cex_listing_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.kyc_color));
                    holder.flagText.setText(context.getString(R.string.cex_listing_text));
                } else if ("dex_listing".equalsIgnoreCase(coin.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.dex_listing_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.dex_listing_text_color));
                    holder.flagText.setText(context.getString(R.string.dex_listing_text));
                } else if ("presale".equalsIgnoreCase(coin.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.presale_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.safu_color));
                    holder.flagText.setText(context.getString(R.string.presale_text));
                } else if ("ido".equalsIgnoreCase(coin.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.ido_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.audit_color));
                    holder.flagText.setText("IDO");
                } else {
                    holder.flagText.setVisibility(View.GONE);
                }
            }
            // The SAFU, KYC and audit badges depend only on their counters, not on the time left,
            // but they are only updated in Section_Soon.
            if (coin.has_safu > 0) {
                holder.safuText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.safuText.getBackground();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.safu_color));
                holder.safuText.setText("SAFU");
            } else {
                holder.safuText.setVisibility(View.GONE);
            }
            if (coin.has_kyc > 0) {
                holder.kycText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.kycText.getBackground();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.kyc_color));
                holder.kycText.setText("KYC");
            } else {
                holder.kycText.setVisibility(View.GONE);
            }
            if (coin.has_audit > 0) {
                holder.auditText.setVisibility(View.VISIBLE);
                GradientDrawable auditDrawable = (GradientDrawable) holder.auditText.getBackground();
                auditDrawable.setColor(ContextCompat.getColor(context, R.color.audit_color));
                holder.auditText.setText("Audit");
            } else {
                holder.auditText.setVisibility(View.GONE);
            }
        }
        // True only in Section_Soon while time is still left.
        boolean showCountChanged = true;
        if (leftSeconds <= 0 || !TextUtils.equals("Section_Soon", section)) {
            showCountChanged = false;
        }
        // A countdown-style row is used for coins not yet open outside the liquidity section, or
        // for any Section_Soon coin with time left.
        boolean hasCount = (coin.isNotOpened() && !TextUtils.equals("liquidity", section)) || showCountChanged;
        if (hasCount) {
            // Only favourite and Section_Soon can show a live countdown; other sections get the
            // "--" and not-transacted placeholder instead.
            if (TextUtils.equals("favourite", section) || TextUtils.equals("Section_Soon", section)) {
                if (leftSeconds > 0) {
                    holder.priceText.setVisibility(View.GONE);
                    holder.bnbText.setVisibility(View.GONE);
                    holder.changeLayout.setVisibility(View.GONE);
                    holder.countdownLayout.setVisibility(View.VISIBLE);
                    // A recycled holder may still run the previous coin's timer, which would keep
                    // writing into these views.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    // Runs for leftSeconds × 1000 ms with a tick each second; each tick recomputes
                    // the four fields from opening_at rather than millisUntilFinished, so the text
                    // follows the clock. onFinish does nothing, so the row keeps its countdown
                    // until it is bound again.
                    holder.countDownTimer = new CountDownTimer(leftSeconds * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String[] countdownTimes = AveDateUtils.calculateCountdown(coin.opening_at);
                            holder.countdownDayText.setText(countdownTimes[0]);
                            holder.countdownHourText.setText(countdownTimes[1]);
                            holder.countdownMinuteText.setText(countdownTimes[2]);
                            holder.countdownSecondText.setText(countdownTimes[3]);
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                    // Recorded so onDetachedFromRecyclerView can cancel timers of holders that
                    // were never recycled.
                    timerHolders.add(holder);

                    // Stops the timer before calling onItemCountTimeClick, which does nothing in
                    // this class; a subclass can override it.
                    holder.countdownLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.countDownTimer != null) {
                                holder.countDownTimer.cancel();
                            }
                            onItemCountTimeClick(coin);
                        }
                    });
                } else {
                    // Time has run out: the timer is stopped and the price area shows the
                    // not-transacted placeholder.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.changeLayout.setVisibility(View.VISIBLE);
                    holder.countdownLayout.setVisibility(View.GONE);
                    holder.priceText.setText("--");
                    holder.rangeText.setText(R.string.not_transacted);
                    holder.rangeText.setBackground(context.getDrawable(R.drawable.price_change_not_enable));
                    holder.bnbText.setVisibility(View.GONE);
                }
            } else {
                holder.priceText.setVisibility(View.VISIBLE);
                holder.changeLayout.setVisibility(View.VISIBLE);
                holder.countdownLayout.setVisibility(View.GONE);
                holder.priceText.setText("--");
                holder.rangeText.setText(R.string.not_transacted);
                holder.rangeText.setBackground(context.getDrawable(R.drawable.price_change_not_enable));
                holder.bnbText.setVisibility(View.GONE);
            }
        } else {
            // Open coins get the price layout; the timer is cancelled so a leftover countdown
            // cannot overwrite it.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.countdownLayout.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.changeLayout.setVisibility(View.VISIBLE);

            String price = "";

            // Mode 0 shows the USD price with argument 4, mode 1 shows price × circulating supply
            // with argument 2 (price 2.5 and supply 1000 give 2500), and any other mode leaves the
            // field empty.
            if (mode == 0) {
                price = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coin.current_price_usd, 4, true, false);
            } else if (mode == 1) {
                double val = coin.current_price_usd * coin.calcCirculatingSupply();
                price = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(val, 2, true, true);
            } else {
                price = "";
            }
            holder.priceText.setText(price);

            // Positive changes get a "+" prefix: 3.2 gives "+3.2%", -1.5 gives "-1.5%", and 0
            // gives "0%", which is drawn as a rise because it does not start with "-".
            holder.rangeText.setText((coin.price_change > 0 ? ("+" + coin.price_change) : coin.price_change) + "%");
            holder.rangeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            AveAppUtils.setRiseFallDrawableOnView(holder.rangeText, !holder.rangeText.getText().toString().startsWith("-"));

            // Both sections fill this line the same way; a non-empty current_price_eth that is not
            // a number makes parseDouble throw NumberFormatException.
            if (TextUtils.equals("liquidity", section) || TextUtils.equals("txcount", section)) {
                holder.bnbText.setVisibility(View.VISIBLE);
            } else {
                holder.bnbText.setVisibility(View.GONE);
            }

            if (TextUtils.equals("liquidity", section)) {
                if (!TextUtils.isEmpty(coin.current_price_eth)) {
                    holder.bnbText.setText(PriceUtil.formatPrice(Double.parseDouble(coin.current_price_eth)) + coin.main_name);
                } else {
                    holder.bnbText.setText("--");
                }
            } else if (TextUtils.equals("txcount", section)) {
                if (!TextUtils.isEmpty(coin.current_price_eth)) {
                    holder.bnbText.setText(PriceUtil.formatPrice(Double.parseDouble(coin.current_price_eth)) + coin.main_name);
                } else {
                    holder.bnbText.setText("--");
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<CoinInfo> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holders whose timer was started; entries leave on recycle or when the adapter is detached.
     */
    private final Set<ViewHolder> timerHolders = new HashSet<>();

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        timerHolders.remove(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (ViewHolder h : timerHolders) {
            if (h.countDownTimer != null) {
                h.countDownTimer.cancel();
            }
        }
        timerHolders.clear();
    }

    /**
     * 0 shows price, 1 shows market value, any other value shows an empty price field.
     */
    public int mode = 0;

    /**
     * Rebinds every row so the new mode is applied at once.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_hot_coin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CoinInfo coin = dataList.get(position);
        holder.indexText.setVisibility(showIndex ? View.VISIBLE : View.GONE);
        int index = position + 1;
        // Indexes are 1-based and padded to two digits below 10: position 0 shows "01", position 9
        // shows "10".
        holder.indexText.setText(index < 10 ? ("0" + index) : (index + ""));

        // NFT rows never call bindCoinRow, so they get no price flash, no breathStatuses entry and
        // no countdown; a leftover timer is cancelled here.
        if (coin.isNft()) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.countdownLayout.setVisibility(View.GONE);
            holder.flagLayout.setVisibility(View.GONE);
            holder.hotLabelText.setVisibility(View.GONE);
            holder.changeLayout.setVisibility(View.VISIBLE);
            holder.bnbText.setVisibility(View.GONE);
            holder.nftIcon.setVisibility(View.VISIBLE);
            holder.coinIcon.setVisibility(View.GONE);
            AveAppUtils.loadImage(context, coin.logo, holder.nftIcon);
            AveAppUtils.loadServerChainIcon(context, coin.chain, holder.chainIcon);
            holder.nameText.setText(coin.name);
            holder.remarkText.setVisibility(View.GONE);

            holder.priceText.setVisibility(View.VISIBLE);
            holder.rangeText.setVisibility(View.VISIBLE);
            holder.liquidityText.setVisibility(View.GONE);

            // A last price of 0 is shown as "--"; otherwise the price is followed by the token
            // symbol.
            String price = coin.getLastPrice() == 0 ? "--" : PriceUtil.formatPrice(coin.getLastPrice()) + " " + coin.token_symbol;
            holder.priceText.setText(price);
            if (coin.isNotOpened()) {
                holder.rangeText.setText("--");
                holder.rangeText.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary));
                holder.rangeText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            } else {
                holder.rangeText.setText(PriceUtil.formatPriceChange(coin.getLastChange()));
                holder.rangeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                // Unlike token rows, a change of exactly 0 is not drawn as a rise.
                AveAppUtils.setRiseFallDrawableOnView(holder.rangeText, !holder.rangeText.getText().toString().startsWith("-") && coin.getLastChange() != 0);
            }
        } else {
            // The hot label is cleared and hidden first so a recycled row does not keep the
            // previous coin's label.
            holder.hotLabelText.setText(" ");
            holder.hotLabelText.setVisibility(View.GONE);

            // In favourites the label shows a notification icon, passing 1 when the coin is
            // monitored and 0 otherwise; tapping it opens the monitor page only when a wallet is
            // connected and assumes the view's context is an Activity.
            if (TextUtils.equals("favourite", section)) {
                int showSubscription = 0;
                if (coin.monitored) {
                    showSubscription = 1;
                }
                ViewExtKt.showHotLabel(holder.hotLabelText, showSubscription, R.mipmap.ic_wallet_notification_on);
                holder.hotLabelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AveAppUtils.isWalletConnected(context)) {
                            return;
                        }
                        Activity activity = (Activity) holder.hotLabelText.getContext();
                        AveAppUtils.openSkyEyeMonitorPageWithAddress(activity, true, coin.token, coin.chain);
                    }
                });
            } else {
                ViewExtKt.showHotLabel(holder.hotLabelText, coin.hot_rank, R.mipmap.ic_hot_rank);
            }

            holder.nftIcon.setVisibility(View.GONE);
            holder.coinIcon.setVisibility(View.VISIBLE);
            holder.chainIcon.setVisibility(View.VISIBLE);
            // Initial visibility only; the favourite and fire counters below can force it visible
            // in other sections too.
            holder.liquidityText.setVisibility(TextUtils.equals("txcount", section) || TextUtils.equals("liquidity", section) || TextUtils.equals("top100", section) ? View.VISIBLE : View.GONE);

            String vol = "";
            if (TextUtils.equals("liquidity", section)) {
                // Liquidity rows show a pair: symbol "ABC" with token1_symbol "XYZ" gives
                // "ABC/XYZ", and the span from index 3 to 7 greys out "/XYZ"; the chain-icon slot
                // shows the second token's icon instead.
                AveAppUtils.loadCoinIcon(context, coin.logo_url, coin.chain, coin.token, coin.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadCoinIcon(context, coin.logo_url, coin.chain, coin.token1_address, holder.chainIcon);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int spanEnd = 0;
                String temp = "/" + coin.token1_symbol;
                ssb.append(coin.symbol);
                ssb.append(temp);
                spanEnd = ssb.toString().indexOf(temp);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light)), spanEnd, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameText.setText(ssb);
                // A non-numeric liquidity string makes parseDouble throw.
                if (!TextUtils.isEmpty(coin.liquidity)) {
                    vol = PriceUtil.formatVol(Double.parseDouble(coin.liquidity), 2);
                    holder.liquidityText.setText(PriceUtil.getCurrencySymbol() + vol);
                } else {
                    holder.liquidityText.setText("--");
                }
            } else {
                holder.nameText.setText(coin.symbol);
                // Falls back to logo_url_ex and writes it back to the coin, so later binds take
                // the first branch.
                if (TextUtils.isEmpty(coin.logo_url) && !TextUtils.isEmpty(coin.logo_url_ex)) {
                    coin.logo_url = coin.logo_url_ex;
                }
                AveAppUtils.loadCoinIcon(context, coin.logo_url, coin.chain, coin.token, coin.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(context, coin.chain, holder.chainIcon);
                // top100 with listType 0 converts market cap by coverRate (empty counts as "0");
                // otherwise the 24h volume string is used, and other sections use txcount; the
                // chosen string is then parsed and formatted with the currency symbol.
                if (TextUtils.equals("top100", section)) {
                    if (listType == 0) {
                        vol = TextUtils.isEmpty(coin.marketcap) ? "0" : (Double.parseDouble(coin.marketcap) * PriceUtil.coverRate()) + "";
                    } else {
                        vol = coin.tx_volume_u_24h;
                    }
                } else {
                    vol = coin.txcount;
                }
                if (!TextUtils.isEmpty(vol)) {
                    vol = PriceUtil.formatPriceByRate2(Double.parseDouble(vol), 2, false);
                    holder.liquidityText.setText(PriceUtil.getCurrencySymbol() + vol);
                } else {
                    holder.liquidityText.setText("--");
                }
            }

            // When either counter is set, this replaces the liquidity or volume text set above:
            // total_fav 12 with has_fire 1 gives the formatted collect text plus " | " and a hot
            // icon, and has_fire alone leaves only the icon.
            if (coin.total_fav > 0 || coin.has_fire > 0) {
                holder.liquidityText.setVisibility(View.VISIBLE);
                String collectText = coin.total_fav > 0 ? String.format(context.getString(R.string.coming_soon_collect_text), coin.total_fav) : "";
                if (!TextUtils.isEmpty(collectText.trim()) && coin.has_fire > 0) {
                    collectText = collectText + " | ";
                }
                holder.liquidityText.setText(collectText);
                ViewExtKt.showHotLabel(holder.liquidityText, coin.has_fire, R.mipmap.ic_hot_rank);
            }

            holder.remarkText.setVisibility(TextUtils.isEmpty(coin.remark) ? View.GONE : View.VISIBLE);
            holder.remarkText.setText(coin.remark);
            // With an empty remark the tap behaves like a row click; otherwise it opens the edit
            // dialog.
            holder.remarkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(coin.remark)) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                        }
                    } else {
                        showEditRemarkDialog(coin);
                    }
                }
            });

            // Runs last so the live price and countdown settings win over anything set above.
            bindCoinRow(holder, position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is RecyclerView.NO_POSITION, seen while the row is being removed or rebound;
                // such clicks are ignored.
                if (holder.getAdapterPosition() == -1)
                    return;

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        CoinInfo coin = dataList.get(position);
        if (coin.isNft() || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCoinRow(holder, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView nftIcon;
        public ViewGroup coinIconContainer;
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView nameText;
        public TextView remarkText;
        public TextView liquidityText;
        public TextView priceText;
        public TextView rangeText;

        public ViewGroup changeLayout;

        public TextView bnbText;
        public ViewGroup countdownLayout;
        public TextView countdownDayText;
        public TextView countdownHourText;
        public TextView countdownMinuteText;
        public TextView countdownSecondText;
        public TextView hotLabelText;
        public TextView indexText;

        public ViewGroup flagLayout;
        public TextView flagText;
        public ImageView platformIcon;
        public TextView safuText;
        public TextView kycText;
        public TextView auditText;

        /**
         * The timer currently driving this row's countdown; bindCoinRow replaces it and the
         * recycle and detach callbacks cancel it.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            nftIcon = itemView.findViewById(R.id.iv_hot_nft_icon);
            coinIconContainer = itemView.findViewById(R.id.rl_hot_coin_icon);
            coinIcon = itemView.findViewById(R.id.iv_hot_coin_icon);
            chainIcon = itemView.findViewById(R.id.iv_hot_coin_chain);
            nameText = itemView.findViewById(R.id.tv_hot_coin_name);
            hotLabelText = itemView.findViewById(R.id.tv_hot_coin);
            remarkText = itemView.findViewById(R.id.tv_hot_coin_remark);
            priceText = itemView.findViewById(R.id.tv_hot_coin_price);
            rangeText = itemView.findViewById(R.id.tv_hot_coin_range);
            changeLayout = itemView.findViewById(R.id.ll_coin_change);
            liquidityText = itemView.findViewById(R.id.tv_hot_coin_liq);
            bnbText = itemView.findViewById(R.id.tv_hot_coin_bnb);
            countdownLayout = itemView.findViewById(R.id.view_countdown);
            countdownDayText = itemView.findViewById(R.id.tv_countdown_day);
            countdownHourText = itemView.findViewById(R.id.tv_countdown_hour);
            countdownMinuteText = itemView.findViewById(R.id.tv_countdown_minute);
            countdownSecondText = itemView.findViewById(R.id.tv_countdown_second);

            indexText = itemView.findViewById(R.id.tv_index);
            flagLayout = itemView.findViewById(R.id.ll_hot_coin_flag);
            flagText = itemView.findViewById(R.id.tv_hot_coin_flag);
            platformIcon = itemView.findViewById(R.id.iv_hot_coin_platform);
            safuText = itemView.findViewById(R.id.tv_hot_coin_safu);
            kycText = itemView.findViewById(R.id.tv_hot_coin_kyc);
            auditText = itemView.findViewById(R.id.tv_hot_coin_audit);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null disables row
     * clicks.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The position is the adapter position read when the click happens.
         */
        void onItemClick(View view, int position);
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Does not rebind; rows already shown keep the previous section's layout until they are bound
     * again.
     */
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Called after the countdown timer of the tapped row has been cancelled.
     */
    public void onItemCountTimeClick(CoinInfo coinInfo) {

    }

    /**
     * Does not rebind; only the top100 section reads the value.
     */
    public void setType(int listType) {
        this.listType = listType;
    }

    /**
     * Opens a dialog prefilled with the coin's remark. Confirm with text sends the edit and closes
     * the dialog at once, before the server answers; confirm with empty text only shows a toast,
     * so a remark cannot be cleared here. The width is applied after show(), once the window
     * exists, as 85% of getScreenSize(...)[0], e.g. 1080 gives 918, and the transparent window
     * background lets the layout's own background show.
     */
    public void showEditRemarkDialog(CoinInfo coin) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_remark, null);
        EditText edtRemark = layout.findViewById(R.id.edt_remark);
        edtRemark.setText(coin.remark);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = edtRemark.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    requestEditRemark(remark, coin);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Please enter remark", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        int alertDialogWidth = (int) (HardwareUtils.getScreenSize((Activity) context)[0] * 0.85);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = alertDialogWidth;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Posts the wallet address, the new remark and the coin's "token-chain" key. Only on success
     * is the remark copied to the coin and every row rebound; on error the server message is
     * shown, or "Failed" when it is empty, and the coin keeps its old remark.
     */
    private void requestEditRemark(String remark, CoinInfo coin) {
        Map<String, String> params = new HashMap<>();
        params.put("address", AveAppUtils.getWalletAddress(context));
        params.put("remark", remark);
        params.put("token", coin.token + "-" + coin.chain);

        OkHttpClientManager.getInstance().requestByPost(context, "/v3/tokens/favorite/editRemark", params, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onSuccess(MarketResponse marketResponse) {
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                coin.remark = remark;
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, TextUtils.isEmpty(msg) ? "Failed" : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
