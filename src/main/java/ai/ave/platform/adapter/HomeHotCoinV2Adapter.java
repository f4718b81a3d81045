/*
 * Binds a list of hot coin entries into RecyclerView rows and draws each row in one of two
 * layouts, one for NFT entries and one for tokens. In the token layout, the section string picks
 * which labels, icons, countdown and secondary price are shown. bindDataList stores the list,
 * works out the rise and fall flash colours, resets the per-position price history and refreshes.
 * Partial rebinds of token rows go through bindCoinItem, which compares the new price with the
 * stored one to flash the row background, and which starts or cancels the countdown timer held by
 * each ViewHolder. The setters for section, mode and type do not refresh, so they must be called
 * before bindDataList or before a later notify. The sort methods reorder the same list in place.
 * The remark dialog posts an edited remark to the server.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.ext.AveViewExtKt;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.ui.home.resp.HotCoinV2;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are rebuilt from the shared list and from the fields section, mode and type. Each
 * ViewHolder owns its own countdown timer, while the adapter keeps flash state keyed by position.
 */
public class HomeHotCoinV2Adapter extends RecyclerView.Adapter<HomeHotCoinV2Adapter.ViewHolder> {
    
    /**
     * Used for colours, strings and Toasts. showEditRemarkDialog casts it to Activity to read the
     * screen width, so the dialog needs an Activity context.
     */
    public final Context context;
    public OnItemClickListener itemClickListener;
    
    /**
     * Held by reference. Both sort methods reorder this list in place, so the caller's list
     * changes order as well.
     */
    public ArrayList<HotCoinV2> dataList;
    /**
     * Compared with "favourite", "liquidity", "top100", "Section_Soon" and "txcount".
     * TextUtils.equals accepts null, so a null section matches none of them and gets the default
     * layout.
     */
    public String section;
    /**
     * Read only in the top100 branch of onBindViewHolder.
     */
    public int type;
    /**
     * Keyed by adapter position, not by item. Any change that moves items to other positions must
     * clear it, or a price would be compared with another coin's old price.
     */
    public final Map<Integer, BreathStatus> breathStatuses = new HashMap<>();
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Both colours stay -1 until bindDataList resolves them from resources.
     */
    public int riseColor = -1;
    public int fallColor = -1;
    /**
     * A value of 0 shows and sorts by unit price. Any other value uses total market cap instead.
     */
    public int mode = 0;
    
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    
    public HomeHotCoinV2Adapter(Context context) {
        this.context = context;
    }
    
    /**
     * When rise is shown in red, the rise and fall colour resources are swapped. Rows then flash
     * in the user's chosen colour for up and down moves.
     */
    public void bindDataList(ArrayList<HotCoinV2> dataList) {
        this.dataList = dataList;
        boolean isRiseRed = AveAppUtils.isRiseRed(context);
        this.riseColor = ContextCompat.getColor(context, isRiseRed ? R.color.breathing_price_down : R.color.breathing_price_up);
        this.fallColor = ContextCompat.getColor(context, isRiseRed ? R.color.breathing_price_up : R.color.breathing_price_down);
        // Cleared before the refresh, so the new items' first bind only records a baseline price
        // and does not flash against the old list's prices.
        breathStatuses.clear();
        notifyDataSetChanged();
    }

    public ArrayList<HotCoinV2> getDataList(){
        return  dataList;
    }
    
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before bindDataList is
        // called.
        return dataList == null ? 0 : dataList.size();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_coin_v2, parent, false);
        return new ViewHolder(view);
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HotCoinV2 data = dataList.get(position);
        // Switches to the NFT layout and hides the hot rank and countdown. It also cancels any
        // timer, because this holder may be reused from a token row that started one.
        if (data.isNft()) {
            holder.hotLayout.setVisibility(View.GONE);
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.countdownContainer.setVisibility(View.GONE);
            holder.changeContainer.setVisibility(View.VISIBLE);
            holder.symbolText.setVisibility(View.GONE);
            holder.nftIcon.setVisibility(View.VISIBLE);
            holder.coinIcon.setVisibility(View.GONE);
            AveAppUtils.loadImage(context, data.logo, holder.nftIcon);
            AveAppUtils.loadServerChainIcon(context, data.chain, holder.chainIcon);
            holder.nameText.setText(data.name);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.rangeText.setVisibility(View.VISIBLE);
            // A zero price shows "--". Otherwise the formatted price is followed by a space and
            // the token_symbol.
            holder.priceText.setText(data.getLastPrice() == 0 ? "--" : PriceUtil.formatPrice(data.getLastPrice()) + " "+data.token_symbol);
            // An NFT that is not yet opened shows a plain "--" with a transparent background.
            // Otherwise the change percentage gets a white rise or fall background.
            if(data.isNotOpened()){
                holder.rangeText.setText( "--");
                holder.rangeText.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary));
                holder.rangeText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }else{
                holder.rangeText.setText(PriceUtil.formatPriceChange(data.getLastChange()));
                holder.rangeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                // Counts as a rise only when the text has no leading minus sign and the change is
                // nonzero. A change of exactly 0 is drawn with the fall style.
                boolean isRise = !holder.rangeText.getText().toString().startsWith("-") && data.getLastChange()!=0;
                AveAppUtils.setRiseFallDrawableOnView(holder.rangeText, isRise);
            }
        } else {
            // Resets the label that the favourite section uses, since a reused holder may still
            // show it from an earlier bind.
            holder.symbolText.setText(" ");
            holder.symbolText.setVisibility(View.GONE);
            holder.hotLayout.setVisibility(View.GONE);
            // In favourite, the label reflects the monitored flag. Tapping it does nothing until a
            // wallet is connected, then opens the monitor page for this token and chain. Other
            // sections show the hot rank icon instead.
            if (TextUtils.equals("favourite", section)) {
                ViewExtKt.showHotLabel(holder.symbolText, data.monitored ? 1 : 0, R.mipmap.ic_wallet_notification_on);
                holder.symbolText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AveAppUtils.isWalletConnected(context)) return;
                        AveAppUtils.openSkyEyeMonitorPageWithAddress((Activity)holder.symbolText.getContext(), true, data.token, data.chain);
                    }
                });
            } else {
                AveViewExtKt.setHotIcon(holder.hotLayout, data.hot_rank, AveViewExtKt.getDp(12));
            }

            holder.nftIcon.setVisibility(View.GONE);
            holder.coinIcon.setVisibility(View.VISIBLE);
            holder.chainIcon.setVisibility(View.VISIBLE);
            // A liquidity row is a pair. The main icon shows the first token and the chain icon
            // slot shows the second token's icon. The name is built as symbol + "/" +
            // token1_symbol with the second part greyed, so "ABC" and "XYZ" give "ABC/XYZ" with
            // the span covering characters 3 to 7.
            if (TextUtils.equals("liquidity", section)) {
                AveAppUtils.loadCoinIcon(context, data.logo_url, data.chain, data.token, data.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadCoinIcon(context, data.logo_url, data.chain, data.token1_address, holder.chainIcon);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String token1 = "/" + data.token1_symbol;
                spannableStringBuilder.append(data.symbol).append(token1);
                int index = spannableStringBuilder.toString().indexOf(token1);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light));
                spannableStringBuilder.setSpan(colorSpan, index, spannableStringBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameText.setText(spannableStringBuilder);
            } else {
                holder.nameText.setText(data.symbol);
                // Falls back to logo_url_ex when logo_url is empty. The fallback is written back
                // to the item, so later binds use it directly.
                if (TextUtils.isEmpty(data.logo_url) && !TextUtils.isEmpty(data.logo_url_ex)) data.logo_url = data.logo_url_ex;
                AveAppUtils.loadCoinIcon(context, data.logo_url, data.chain, data.token, data.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(context, data.chain, holder.chainIcon);
                if (TextUtils.equals("top100", section) && type==0 && !TextUtils.isEmpty(data.marketcap)) {
                    Double.parseDouble(data.marketcap);
                    PriceUtil.coverRate();
                }
            }

            // Price, countdown and badge fields are bound in bindCoinItem, so that payload rebinds
            // can refresh them without redoing icons and names.
            bindCoinItem(holder, position);
            
            // A null or non-numeric volume makes parseDouble throw. The catch then shows the
            // currency symbol followed by "0".
            try {
                holder.volumeText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(data.tx_volume_u_24h), 2, true));
            } catch (Throwable e) {
                e.printStackTrace();
                holder.volumeText.setText(PriceUtil.getCurrencySymbol() + "0");
            }
            holder.totalText.setVisibility(View.GONE);
        }

        // Reads the position when the row is clicked, not when it was bound, so the listener
        // reports the right position after moves. NO_POSITION, which is reported while the row is
        // being removed, is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (itemClickListener != null) itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
        
        // LaunchPad标签显示
        if (TextUtils.isEmpty(data.getLaunchpad())) {
            // A blank or null launchpad tag hides the icon. This matters because holders are
            // reused.
            holder.launchpadIcon.setVisibility(View.GONE);
        } else {
            AveAppUtils.loadTagIcon(holder.launchpadIcon.getContext(), data.getLaunchpad(), holder.launchpadIcon,false);
            holder.launchpadIcon.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A non-empty payload on a token row refreshes only the fields that bindCoinItem sets. The
     * payload contents are not inspected. NFT rows and empty payloads get a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (dataList.get(position).isNft() || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCoinItem(holder, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    /**
     * Flashes from the theme white to the rise or fall colour and back over 2000 ms. The
     * ArgbEvaluator blends each colour channel separately instead of interpolating the packed
     * integer.
     */
    public final void animateBackground(ViewHolder holder, boolean isRise) {
        ObjectAnimator anim = ObjectAnimator.ofInt(holder.itemView, "backgroundColor", new int[]{ContextCompat.getColor(context, R.color.theme_white), isRise ? riseColor : fallColor, ContextCompat.getColor(context, R.color.theme_white)});
        anim.setEvaluator(argbEvaluator);
        anim.setDuration(2000);
        anim.start();
    }

    /**
     * Runs on every full bind and on payload rebinds of token rows. It flashes the row when the
     * price has changed since the last bind at this position, then lays out either the countdown,
     * a "--" placeholder, or the price and change.
     */
    public final void bindCoinItem(ViewHolder holder, int position) {
        HotCoinV2 data = dataList.get(position);
        // A timestamp longer than 10 digits is taken as milliseconds and divided by 1000. The item
        // itself is changed, so a 13-digit value becomes 10 digits once, and later binds leave it
        // alone.
        if (String.valueOf(data.opening_at).length()>10){
            data.opening_at = data.opening_at / 1000;
        }
        // The first bind at a position only records the price and time. Later, a changed price
        // flashes only if at least 3000 ms have passed since the last recorded time, but lastPrice
        // is updated on every bind. For example, a flash at t=0 at 1.0, then 1.1 at t=1000 (no
        // flash, stored), then 1.05 at t=3500 gives a fall flash.
        BreathStatus status = breathStatuses.get(position);
        if (status != null) {
            if(status.lastPrice!=data.current_price_usd){
                long currentTime = System.currentTimeMillis();
                if (currentTime - status.lastUpdateTime >= 3000) {
                    boolean isRise = data.current_price_usd > status.lastPrice;
                    animateBackground(holder, isRise);
                    status.lastUpdateTime = currentTime;
                }
            }
            status.lastPrice = data.current_price_usd;
        } else {
            status = new BreathStatus();
            status.lastPrice = data.current_price_usd;
            status.lastUpdateTime = System.currentTimeMillis();
            breathStatuses.put(position, status);
        }
        
        // Seconds left until opening_at. A countdown and launch flags are shown only while this is
        // positive.
        long seconds = AveDateUtils.calculateCountdownTime(data.opening_at);
        // Hidden by default. Only Section_Soon rows with time left and a platform or category make
        // the container visible.
        holder.flagContainer.setVisibility(View.GONE);
        if(TextUtils.equals("Section_Soon", section)){
            if((data.is_show_platfrom > 0 || !TextUtils.isEmpty(data.category)) && seconds>0){
                holder.flagContainer.setVisibility(View.VISIBLE);
                if (data.is_show_platfrom > 0) {
                    holder.platformIcon.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(data.platfrom_logo)) {
                        // A missing platform logo is built as storageUrl +
                        // "platform/<platfrom>.png". A relative path gets the storage URL as a
                        // prefix. Both results are stored on the item, so the URL is built only
                        // once.
                        data.platfrom_logo = String.format(AveHttpConstant.storageUrl+"platform/%s.png", data.platfrom);
                    }
                    if(!data.platfrom_logo.startsWith("http")) data.platfrom_logo = AveHttpConstant.storageUrl+data.platfrom_logo;
                    AveAppUtils.loadImage(context, data.platfrom_logo, holder.platformIcon);
                } else {
                    holder.platformIcon.setVisibility(View.GONE);
                }
                GradientDrawable gradientDrawable = (GradientDrawable) holder.flagText.getBackground();
                // Categories are matched ignoring case. An unknown category hides only the text,
                // so the container can still show just the platform icon.
                if ("cex_listing".equalsIgnoreCase(data.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.cex_listing_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.kyc_color));
                    holder.flagText.setText(context.getString(R.string.cex_listing_text));
                } else if ("dex_listing".equalsIgnoreCase(data.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.dex_listing_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.dex_listing_text_color));
                    holder.flagText.setText(context.getString(R.string.dex_listing_text));
                } else if ("presale".equalsIgnoreCase(data.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.presale_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.safu_color));
                    holder.flagText.setText(context.getString(R.string.presale_text));
                } else if ("ido".equalsIgnoreCase(data.category)) {
                    holder.flagText.setVisibility(View.VISIBLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.ido_color));
                    holder.flagText.setTextColor(ContextCompat.getColor(context, R.color.audit_color));
                    holder.flagText.setText("IDO");
                } else {
                    holder.flagText.setVisibility(View.GONE);
                }
            }
            // The SAFU, KYC and Audit badges depend only on their flags being positive, whether or
            // not the countdown is running.
            if (data.has_safu > 0) {
                holder.safuText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.safuText.getBackground();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.safu_color));
                holder.safuText.setText("SAFU");
            } else {
                holder.safuText.setVisibility(View.GONE);
            }

            if (data.has_kyc > 0) {
                holder.kycText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.kycText.getBackground();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.kyc_color));
                holder.kycText.setText("KYC");
            } else {
                holder.kycText.setVisibility(View.GONE);
            }

            if (data.has_audit > 0) {
                holder.auditText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.auditText.getBackground();
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.audit_color));
                holder.auditText.setText("Audit");
            } else {
                holder.auditText.setVisibility(View.GONE);
            }
        }

        // Section_Soon shows a countdown even for items not marked as not opened, as long as
        // opening_at is still ahead.
        boolean isCountdown = seconds>0 && TextUtils.equals("Section_Soon", section);
        // Enters the placeholder or countdown path when the item is not opened (liquidity rows
        // excepted) or a Section_Soon countdown is due. Only favourite and Section_Soon can show
        // the live countdown. Every other case here gets the "--" placeholder with the
        // not-transacted label.
        if ((data.isNotOpened() && !TextUtils.equals("liquidity", section)) || isCountdown) {
            if (TextUtils.equals("favourite", section) || TextUtils.equals("Section_Soon", section)) {
                if (seconds > 0) {
                    holder.priceText.setVisibility(View.GONE);
                    holder.bnbText.setVisibility(View.GONE);
                    holder.changeContainer.setVisibility(View.GONE);
                    holder.countdownContainer.setVisibility(View.VISIBLE);
                    // Cancels before replacing. A reused holder would otherwise run two timers
                    // that write to the same day, hour, minute and second fields.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    // Runs for the remaining seconds with a 1-second tick. Each tick recomputes
                    // the four day/hour/minute/second strings from opening_at instead of using
                    // millisUntilFinished, so the display follows the clock.
                    holder.countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Stops ticking once the hosting Activity is finishing, so no more
                            // updates go to views being torn down.
                            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                cancel();
                                return;
                            }
                            String[] countdownTime = AveDateUtils.calculateCountdown(data.opening_at);
                            holder.dayText.setText(countdownTime[0]);
                            holder.hourText.setText(countdownTime[1]);
                            holder.minuteText.setText(countdownTime[2]);
                            holder.secondText.setText(countdownTime[3]);
                        }

                        // Nothing happens when the timer ends. The row keeps the last values it
                        // drew until it is bound again.
                        @Override
                        public void onFinish() {

                        }
                    }.start();

                    // A tap stops the ticking and passes the item to onItemCountTimeClick. That
                    // method is a no-op in this class, but a subclass can override it.
                    holder.countdownContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (holder.countDownTimer != null) {
                                holder.countDownTimer.cancel();
                            }
                            onItemCountTimeClick(data);
                        }
                    });
                } else {
                    // Opening time has passed but the item is still not opened, so the price is
                    // replaced by "--" and the not-transacted label.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.changeContainer.setVisibility(View.VISIBLE);
                    holder.countdownContainer.setVisibility(View.GONE);
                    holder.priceText.setText("--");
                    holder.rangeText.setText(R.string.not_transacted);
                    holder.rangeText.setBackground(context.getDrawable(R.drawable.price_change_not_enable));
                    holder.bnbText.setVisibility(View.GONE);
                }
            }else{
                holder.priceText.setVisibility(View.VISIBLE);
                holder.changeContainer.setVisibility(View.VISIBLE);
                holder.countdownContainer.setVisibility(View.GONE);
                holder.priceText.setText("--");
                holder.rangeText.setText(R.string.not_transacted);
                holder.rangeText.setBackground(context.getDrawable(R.drawable.price_change_not_enable));
                holder.bnbText.setVisibility(View.GONE);
            }
        } else {
            // Normal trading row. Any countdown left over from an earlier bind of this holder is
            // stopped first.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.countdownContainer.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.changeContainer.setVisibility(View.VISIBLE);

            String coinPrice;
            // Mode 0 shows the unit price to 4 places. Otherwise it shows total market cap to 2
            // places, and a negative market cap shows "--".
            if (mode == 0) {
                coinPrice = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(data.current_price_usd, 4,true,false);
            } else {
                double totalMarketCap = data.getTotalMarketCap();
                coinPrice = totalMarketCap < 0 ? "--" : PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(totalMarketCap, 2, true);
            }
            holder.priceText.setText(coinPrice);

            // Positive changes get a "+" sign, so 2.5 becomes "+2.5%" and -1.2 becomes "-1.2%".
            // Zero shows "0%". Here zero counts as a rise, because only a leading minus sign marks
            // a fall.
            holder.rangeText.setText(data.price_change > 0 ? "+" + data.price_change + "%" : data.price_change + "%");
            holder.rangeText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            boolean isRise = !holder.rangeText.getText().toString().startsWith("-");
            AveAppUtils.setRiseFallDrawableOnView(holder.rangeText, isRise);

            // The extra line shows the price in the chain's main unit, but only for liquidity and
            // txcount. An empty current_price_eth shows "--".
            if (TextUtils.equals("liquidity", section) || TextUtils.equals("txcount", section)) {
                holder.bnbText.setVisibility(View.VISIBLE);
            } else {
                holder.bnbText.setVisibility(View.GONE);
            }
            if (TextUtils.equals("liquidity", section)) {
                if (!TextUtils.isEmpty(data.current_price_eth)) {
                    holder.bnbText.setText(PriceUtil.formatPrice(Double.parseDouble(data.current_price_eth)) + data.main_name);
                } else {
                    holder.bnbText.setText("--");
                }
            } else if (TextUtils.equals("txcount", section)) {
                if (!TextUtils.isEmpty(data.current_price_eth)) {
                    holder.bnbText.setText(PriceUtil.formatPrice(Double.parseDouble(data.current_price_eth)) + data.main_name);
                } else {
                    holder.bnbText.setText("--");
                }
            }
        }
    }

    /**
     * Per-position record of the last price seen and of the last flash time, or of the time the
     * baseline was recorded.
     */
    public static class BreathStatus {
        public double lastPrice;
        public long lastUpdateTime;
    }
    
    /**
     * Does not refresh on its own. It also changes the key that sortPriceItem sorts by.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called when a running countdown is tapped. It does nothing in this class.
     */
    public void onItemCountTimeClick(CoinInfo coinInfo) {
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 1, 0 or -1. Greater-than compares the unboxed values, and equality uses
     * Double.equals.
     */
    private int compareDoubles(Double a, Double b) {
        if (a > b) return 1;
        else if (a.equals(b)) return 0;
        else return -1;
    }

    /**
     * Looks up every child view once per inflated row. The timer field gives each holder ownership
     * of at most one running countdown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout hotLayout;
        public TextView volumeText;
        public TextView totalText;
        public ImageView nftIcon;
        public ViewGroup coinIconContainer;
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView nameText;
        public TextView symbolText;
        public TextView priceText;
        public TextView rangeText;
        public ViewGroup changeContainer;
        public TextView bnbText;
        public ViewGroup countdownContainer;
        public TextView dayText;
        public TextView hourText;
        public TextView minuteText;
        public TextView secondText;
        public ViewGroup flagContainer;
        public TextView flagText;
        public ImageView platformIcon;
        public TextView safuText;
        public TextView kycText;
        public TextView auditText;
        public ImageView launchpadIcon;

        /**
         * Replaced on each new countdown, and cancelled on rebind, on recycle and when the
         * countdown is tapped.
         */
        public CountDownTimer countDownTimer;
        public LinearLayout aiSummaryLayout;
        public TextView aiSummaryText;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hotLayout = itemView.findViewById(R.id.ll_hot);
            volumeText = itemView.findViewById(R.id.tv_hot_coin_vol);
            totalText = itemView.findViewById(R.id.tv_hot_coin_total);
            nftIcon = itemView.findViewById(R.id.iv_hot_nft_icon);
            coinIconContainer = itemView.findViewById(R.id.rl_hot_coin_icon);
            coinIcon = itemView.findViewById(R.id.iv_hot_coin_icon);
            chainIcon = itemView.findViewById(R.id.iv_hot_coin_chain);
            nameText = itemView.findViewById(R.id.tv_hot_coin_name);
            symbolText = itemView.findViewById(R.id.tv_hot_coin);
            priceText = itemView.findViewById(R.id.tv_hot_coin_price);
            rangeText = itemView.findViewById(R.id.tv_hot_coin_range);
            changeContainer = itemView.findViewById(R.id.ll_coin_change);
            bnbText = itemView.findViewById(R.id.tv_hot_coin_bnb);
            countdownContainer = itemView.findViewById(R.id.view_countdown);
            dayText = itemView.findViewById(R.id.tv_countdown_day);
            hourText = itemView.findViewById(R.id.tv_countdown_hour);
            minuteText = itemView.findViewById(R.id.tv_countdown_minute);
            secondText = itemView.findViewById(R.id.tv_countdown_second);
            flagContainer = itemView.findViewById(R.id.ll_hot_coin_flag);
            flagText = itemView.findViewById(R.id.tv_hot_coin_flag);
            platformIcon = itemView.findViewById(R.id.iv_hot_coin_platform);
            safuText = itemView.findViewById(R.id.tv_hot_coin_safu);
            kycText = itemView.findViewById(R.id.tv_hot_coin_kyc);
            auditText = itemView.findViewById(R.id.tv_hot_coin_audit);
            launchpadIcon = itemView.findViewById(R.id.iv_launchpad);
            aiSummaryLayout = itemView.findViewById(R.id.ll_ai_summary);
            aiSummaryText = itemView.findViewById(R.id.tv_ai_summary);
        }
    }

    /**
     * A positive order sorts ascending and a negative order sorts descending, done by swapping the
     * arguments. Zero restores the list by each item's sort field. The key is unit price in mode 0
     * and total market cap otherwise. Position-keyed flash state is then cleared, because
     * positions now hold other items.
     */
    public void sortPriceItem(final int order) {
        getDataList().sort(new Comparator<HotCoinV2>() {
            @Override
            public int compare(HotCoinV2 o1, HotCoinV2 o2) {
                double value1, value2;
                if (mode == 0) {
                    value1 = o1.current_price_usd;
                    value2 = o2.current_price_usd;
                } else {
                    value1 = o1.getTotalMarketCap();
                    value2 = o2.getTotalMarketCap();
                }

                if (order > 0) {
                    return compareDoubles(value1, value2);
                } else if (order < 0) {
                    return compareDoubles(value2, value1);
                }
                // Order 0 falls back to the sort field for the original ordering.
                return compareDoubles(Double.valueOf(o1.sort), Double.valueOf(o2.sort));
            }
        });
        breathStatuses.clear();
        notifyDataSetChanged();
    }

    public void sortPriceChange(final int order) {
        // Typed on CoinInfo. List.sort accepts a comparator of a supertype, so this compiles only
        // because HotCoinV2 is a CoinInfo.
        getDataList().sort(new Comparator<CoinInfo>() {
            @Override
            public int compare(CoinInfo o1, CoinInfo o2) {
                double first = 0, second = 0;
                // Whether o1 is an NFT decides which field is read for both items: the last change
                // for NFTs, price_change otherwise.
                if (o1.isNft()) {
                    // Descending is done by swapping the operands, so the final comparison always
                    // sorts ascending on first and second.
                    if (order > 0) {
                        first = o1.getLastChange();
                        second = o2.getLastChange();
                    } else if (order < 0) {
                        first = o2.getLastChange();
                        second = o1.getLastChange();
                    } else {
                        first = o1.sort;
                        second = o2.sort;
                    }

                } else {
                    if (order > 0) {
                        first = o1.price_change;
                        second = o2.price_change;
                    } else if (order < 0) {
                        first = o2.price_change;
                        second = o1.price_change;
                    } else {
                        first = o1.sort;
                        second = o2.sort;
                    }
                }

                // Only the sign of the difference matters. For example, 3.2 and 1.5 give 1, equal
                // values give 0, and 1.5 and 3.2 give -1.
                if (first - second > 0) {
                    return 1;
                } else if (first - second == 0) {
                    return 0;
                }
                return -1;
            }
        });
        breathStatuses.clear();
        notifyDataSetChanged();
    }

    /**
     * Opens a dialog filled with the current remark. Close and cancel just dismiss it. Confirm
     * with empty text shows a prompt and keeps the dialog open. Otherwise it posts the remark and
     * dismisses at once, without waiting for the server.
     */
    public void showEditRemarkDialog(CoinInfo coinInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_remark, null);
        EditText remark = view.findViewById(R.id.edt_remark);
        remark.setText(coinInfo.remark);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarkS = remark.getText().toString();
                if (!TextUtils.isEmpty(remarkS)) {
                    postRemark(remarkS, coinInfo);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Please enter remark", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setView(view);
        // 设置对话框的宽度为屏幕宽度的85%
        dialog.show();
        // The window attributes are set after show(), so the dialog's own layout does not replace
        // the custom width. The width is 85% of the first value from getScreenSize.
        Window window = dialog.getWindow();
        int screenWidth = (int) (HardwareUtils.getScreenSize((Activity) context)[0] * 0.85);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = screenWidth;
        window.setAttributes(layoutParams);
        // A transparent window background leaves the inflated layout to draw the dialog's visible
        // shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Sends the wallet address, the remark and a token key made as token + "-" + chain. For
     * example, token "0xabc" on chain "bsc" gives "0xabc-bsc".
     */
    private void postRemark(final String remark, final CoinInfo coinInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("address", AveAppUtils.getWalletAddress(context));
        map.put("remark", remark);
        map.put("token", coinInfo.token+"-"+coinInfo.chain);
        OkHttpClientManager.getInstance().requestByPost(context, "/v3/tokens/favorite/editRemark", map, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onSuccess(MarketResponse response) {
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                // The local remark changes only after the server accepts it. On error nothing is
                // updated and an error message is shown.
                coinInfo.remark = remark;
                notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Shows the server's message when there is one, and "Failed" when it is empty or
                // null.
                Toast.makeText(context, TextUtils.isEmpty(errorMsg) ? "Failed" : errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
