package ai.ave.platform.ui;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    // UI Components
    public TabLayout tabLayout2;
    public final String keyTreasure;
    public final String dynamicTagKey;
    public final ArrayList chainFilterList;
    public final String sortKey;

    public final String sniperPage;
    public int tabIndex;
    public final String chainAlias;
    public final String chainName2;
    public final String allChainsKey;
    public final int filterIndexUnused;
    public final int marketCapSortMode;

    public final int colorRise;
    public final int colorFall;
    public final int colorNeutral;
    public final int colorAccent;

    public final int headerHeightPx;
    public final int dividerPx;
    public final int cornerRadiusPx;
    public final int marginSmall;
    public final int pageSize;

    public final int animDurationMs;

    public int selectedIndex;
    public PumpFilterItemAdapter pumpFilterAdapter;

    /**
     * Adapter for the treasure rows. It reads the fragment's filtered list, current chain and
     * price display mode through helpers that take the fragment.
     */
    public class TreasureAdapter extends RecyclerView.Adapter<TreasureAdapter.TreasureViewHolder> {

        @NonNull
        @Override
        public TreasureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_market_treasure, parent, false);
            return new TreasureViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull TreasureViewHolder holder, int position) {
            // The position indexes the fragment's filtered list, the same list getItemCount sizes
            // from, so the two must be read from one unchanged list or this lookup can go out of
            // range.
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) getFilteredTokenList(ChainTopListFragment.this).get(position);

            String coinSymbol = "";
            String pairSymbol = "";
            String iconUrl = "";

            // The row describes whichever side of the pair is target_token. If it matches neither
            // address, symbol, pair symbol and icon URL all stay empty. target_token must not be
            // null here.
            if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token0_address)) {
                coinSymbol = coinTreasureInfo.token0_symbol;
                pairSymbol = coinTreasureInfo.token1_symbol;
                iconUrl = coinTreasureInfo.token0_logo_url;
            } else if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token1_address)) {
                coinSymbol = coinTreasureInfo.token1_symbol;
                pairSymbol = coinTreasureInfo.token0_symbol;
                iconUrl = coinTreasureInfo.token1_logo_url;
            }

            // names
            String limitStringLength = AveStringUtils.limitStringLength(coinSymbol, 10);
            holder.coinName.setText(limitStringLength);
            holder.pairName.setText("/" + pairSymbol);

            // coin icon
            AveAppUtils.loadCoinIcon(activity, iconUrl, coinTreasureInfo.chain, coinTreasureInfo.target_token, limitStringLength, holder.coinIcon, null, -1, -1);

            // chain icon
            if (getCurrentChain(ChainTopListFragment.this).equals("AllChains")) {
                AveAppUtils.loadServerChainIcon(activity, coinTreasureInfo.chain, holder.chainIcon);
            } else {
                AveAppUtils.loadAmmIcon(activity, coinTreasureInfo.amm, holder.chainIcon, true, R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default);
            }

            // price or market cap text
            bindPriceOrMarketCap(holder, position);
            // price change text
            bindPriceChange(holder, position);

            // volume text
            String volumeText = PriceUtil.formatPriceByRate2(coinTreasureInfo.volume_u_24h, 2, true);
            String s = "V " + PriceUtil.getCurrencySymbol() + volumeText;
            holder.volume.setText(s);

            // holder text
            String holders = "H " + PriceUtil.formatPriceByRate2(coinTreasureInfo.holders, 2, false);
            holder.holders.setText(holders);

            // holders variation
            String data5 = "";
            int holdersVariationColor = -1;
            if (coinTreasureInfo.holders_1440 == 0) {
                holder.holdersVariation.setVisibility(View.GONE);
            } else {
                holder.holdersVariation.setVisibility(View.VISIBLE);
                if (coinTreasureInfo.holders_1440 > 0) {
                    data5 = "+" + coinTreasureInfo.holders_1440;
                    holdersVariationColor = AveAppUtils.getRiseColor(activity);
                } else {
                    data5 = String.valueOf(coinTreasureInfo.holders_1440);
                    holdersVariationColor = AveAppUtils.getFallColor(activity);
                }
            }
            // The text is set even when the view is hidden, so a recycled row does not keep an old
            // variation. The -1 color only reaches a GONE view.
            holder.holdersVariation.setText(data5);
            holder.holdersVariation.setTextColor(holdersVariationColor);

            // time ago text
            String timeAgo = AveDateUtils.showTimeAgoV2(coinTreasureInfo.created_at);
            holder.timeAgo.setText(timeAgo);

            // smart money text
            String content1 = "";
            String content2 = "";
            SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
            // The window is read from preferences on every bind: 0 is 5m, 1 is 1h, 2 is 4h, and 3
            // (the default) is 24h.
            int smartMoneyIndex = instance.getInt("key_filter_item_index_user_selected_smart", 3);

            int smart_money_buy_count = -1;
            int smart_money_sell_count = -1;
            if (smartMoneyIndex == 0) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_5m;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_5m;
            } else if (smartMoneyIndex == 1) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_1h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_1h;
            } else if (smartMoneyIndex == 2) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_4h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_4h;
            } else if (smartMoneyIndex == 3) {
                smart_money_buy_count = coinTreasureInfo.smart_money_buy_count_24h;
                smart_money_sell_count = coinTreasureInfo.smart_money_sell_count_24h;
            }
            // Counts appear only when buy plus sell exceeds 2, e.g. 2 + 1 = 3 shows and 1 + 1 = 2
            // hides. A stored index outside 0..3 leaves both at -1, giving a sum of -2, so nothing
            // is shown.
            boolean smartTagVisible = smart_money_buy_count + smart_money_sell_count > 2;

            // x icon
            boolean isUnsafe = "solana".equalsIgnoreCase(getCurrentChain(ChainTopListFragment.this)) && (coinTreasureInfo.risk_score >= 100);
            // This is a substring test on tag and dynamic_tag, so any tag text containing
            // "rug_pull" matches. Both fields must be non-null.
            boolean isRugPull = coinTreasureInfo.tag.contains("rug_pull") || coinTreasureInfo.dynamic_tag.contains("rug_pull");
            boolean isShitCoin = coinTreasureInfo.tag.contains("shitcoin") || coinTreasureInfo.dynamic_tag.contains("shitcoin");
            String xsignalText = "";
            // whether the smart money counts may be shown at all for this row
            boolean smartMoneyAllowed;
            // Warning flags take precedence over ordinary tags and signals. The precedence is
            // unsafe, then rug pull, then shitcoin. Only a rug pull suppresses the smart money
            // counts. xsignalText stays empty on this path, so the row falls back to smartMoneyOne
            // below.
            if (isUnsafe || isRugPull || isShitCoin) {
                holder.tagList.setVisibility(View.GONE);
                holder.signalContainer.setVisibility(View.GONE);

                holder.specialContainer.setVisibility(View.VISIBLE);

                String xsignalComment = "";
                String iconName = "";
                String specialText = "";
                if (isUnsafe) {
                    xsignalComment = "flag_dangerous";
                    specialText = getString(R.string.unsafe);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = true;
                } else if (isRugPull) {
                    xsignalComment = "flag_rug_pull";
                    specialText = getString(R.string.rug_pull);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = false;
                } else {
                    xsignalComment = "flag_shit_coins";
                    specialText = getString(R.string.shit_coin);
                    iconName = generateTagIconName(getContext(), xsignalComment);
                    smartMoneyAllowed = true;
                }

                AveAppUtils.loadTagIcon(getContext(), iconName, holder.specialIcon, false);

                holder.specialComment.setText(specialText);
                holder.specialComment.setTextColor(AveAppUtils.getFallColor(getContext()));
            } else {
                holder.specialContainer.setVisibility(View.GONE);
                // normal tag
                // tag text and image
                ArrayList<String> tagList = parseTag(coinTreasureInfo.tag, coinTreasureInfo.dynamic_tag);
                if (!tagList.isEmpty()) {
                    holder.tagList.setVisibility(View.VISIBLE);

                    // A fresh TagAdapter is attached on every bind, so no tag state carries over
                    // between recycled rows.
                    TagAdapter tagAdapter = new TagAdapter();
                    holder.tagList.setAdapter(tagAdapter);

                    tagAdapter.setTagList(tagList);
                } else {
                    holder.tagList.setVisibility(View.GONE);
                }

                xsignalText = translateSortKey(ChainTopListFragment.this, coinTreasureInfo.dynamic_tag);
                if (TextUtils.isEmpty(xsignalText)) {
                    holder.signalContainer.setVisibility(View.GONE);
                } else {

                    holder.signalContainer.setVisibility(View.VISIBLE);

                    // xsignalText is expected to hold at least three dash-separated parts, with
                    // the tag at index 1 and the color at index 2. For example
                    // "a-smarter_buy-green" gives tag "smarter_buy" and color "green". Fewer parts
                    // throw ArrayIndexOutOfBoundsException, and a tag containing '-' would be cut
                    // short.
                    String[] split = xsignalText.split("-");
                    String replyTag = split[1];

                    String color = split[2];

                    // signalIcon
                    String iconName = generateTagIconName(getContext(), replyTag);

                    AveAppUtils.loadTagIcon(getContext(), iconName, holder.signalIcon, false);

                    // signalComment
                    String text = translateChainKey(ChainTopListFragment.this, replyTag);
                    holder.signalComment.setText(text);
                    // Any color value other than "green" gets the fall color.
                    holder.signalComment.setTextColor(color.equals("green") ? AveAppUtils.getRiseColor(activity) : AveAppUtils.getFallColor(activity));

                    // special format
                    if (replyTag.equals("smarter_buy") || replyTag.equals("smarter_sell")) {
                        if (!smartTagVisible) {
                            holder.signalIcon.setVisibility(View.GONE);
                            holder.signalComment.setVisibility(View.GONE);
                        } else {
                            holder.signalIcon.setVisibility(View.VISIBLE);
                            holder.signalComment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.signalIcon.setVisibility(View.VISIBLE);
                        holder.signalComment.setVisibility(View.VISIBLE);
                    }
                }
                smartMoneyAllowed = true;
            }

            // A visible signal moves the counts from smartMoneyOne to smartMoneyTwo and also hides
            // the sniper ratio. The other count view is always set to GONE, so a row shows at most
            // one.
            boolean isXSignal = !TextUtils.isEmpty(xsignalText);

            if (!isXSignal) {
                holder.smartMoneyOne.setVisibility(smartTagVisible && smartMoneyAllowed ? View.VISIBLE : View.GONE);
                holder.smartMoneyTwo.setVisibility(View.GONE);
                // Text is written only when the counts are shown. A hidden view may keep a
                // recycled row's old text, which is harmless while it stays GONE.
                if (smartTagVisible) {
                    content1 = String.valueOf(smart_money_buy_count);
                    content2 = String.valueOf(smart_money_sell_count);

                    SpannableString spannableString = AveStringUtils.generateColorfulString(activity, content1, content2, "/");
                    holder.smartMoneyOne.setText(spannableString);
                }
            } else {
                holder.smartMoneyOne.setVisibility(View.GONE);
                holder.smartMoneyTwo.setVisibility(smartTagVisible && smartMoneyAllowed ? View.VISIBLE : View.GONE);
                if (smartTagVisible) {
                    content1 = String.valueOf(smart_money_buy_count);
                    content2 = String.valueOf(smart_money_sell_count);

                    SpannableString spannableString = AveStringUtils.generateColorfulString(activity, content1, content2, "/");
                    holder.smartMoneyTwo.setText(spannableString);
                }
            }

            // top10 text
            if (coinTreasureInfo.holders_top10_ratio > 0.0) {
                holder.top10.setVisibility(View.VISIBLE);

                double top10Ratio = coinTreasureInfo.holders_top10_ratio;
                String top10RatioText = PriceUtil.formatDecimal(top10Ratio, 1) + "%";
                holder.top10.setText(top10RatioText);

                // icons
                Drawable iconTop10 = null;
                if (coinTreasureInfo.holders_top10_ratio >= 30.0) {
                    iconTop10 = getTop10HighDrawable(ChainTopListFragment.this);
                } else {
                    iconTop10 = getTop10LowDrawable(ChainTopListFragment.this);
                }
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its intrinsic size first. Without this the icon would not appear.
                iconTop10.setBounds(0, 0, iconTop10.getIntrinsicWidth(), iconTop10.getIntrinsicHeight());
                holder.top10.setCompoundDrawables(iconTop10, null, null, null);

                // color
                int top10Color = coinTreasureInfo.holders_top10_ratio >= 30.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);
                holder.top10.setTextColor(top10Color);
            } else {
                holder.top10.setVisibility(View.GONE);
            }

            // dev text
            if (coinTreasureInfo.dev_balance_ratio_cur < 0.1f) {
                holder.dev.setVisibility(View.GONE);
            } else {
                holder.dev.setVisibility(View.VISIBLE);

                double devRatio = coinTreasureInfo.dev_balance_ratio_cur;
                String devRatioText = PriceUtil.formatDecimal(devRatio, 1) + "%";

                // color
                int devColor = coinTreasureInfo.dev_balance_ratio_cur >= 10.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);

                holder.dev.setText(devRatioText);
                holder.dev.setTextColor(devColor);
            }

            // insider text
            if (coinTreasureInfo.insider_balance_ratio_cur < 0.1f) {
                holder.insider.setVisibility(View.GONE);
            } else {
                holder.insider.setVisibility(View.VISIBLE);

                double insiderRatio = coinTreasureInfo.insider_balance_ratio_cur;
                String insiderRatioText = PriceUtil.formatDecimal(insiderRatio, 1) + "%";

                // icons
                Drawable insiderTop10 = null;
                if (coinTreasureInfo.insider_balance_ratio_cur >= 10.0) {
                    insiderTop10 = getInsiderHighDrawable(ChainTopListFragment.this);
                } else {
                    insiderTop10 = getInsiderLowDrawable(ChainTopListFragment.this);
                }
                insiderTop10.setBounds(0, 0, insiderTop10.getIntrinsicWidth(), insiderTop10.getIntrinsicHeight());
                holder.insider.setCompoundDrawables(insiderTop10, null, null, null);

                // color
                int insiderColor = coinTreasureInfo.insider_balance_ratio_cur >= 10.0 ? android.graphics.Color.parseColor("#F6465D") : ContextCompat.getColor(activity, R.color.text_color_gray_light);

                holder.insider.setText(insiderRatioText);
                holder.insider.setTextColor(insiderColor);
            }

            // sniper text
            if (coinTreasureInfo.sniper_balance_ratio_cur < 0.1f || isXSignal) {
                holder.sniper.setVisibility(View.GONE);
            } else {
                holder.sniper.setVisibility(View.VISIBLE);

                double sniperRatio = coinTreasureInfo.sniper_balance_ratio_cur;
                String sniperRatioText = PriceUtil.formatDecimal(sniperRatio, 1) + "%";

                // icons
                Drawable sniperTop10 = null;
                if (coinTreasureInfo.sniper_balance_ratio_cur < 30.0) {
                    sniperTop10 = getSniperLowDrawable(ChainTopListFragment.this);
                } else {
                    sniperTop10 = getSniperHighDrawable(ChainTopListFragment.this);
                }
                sniperTop10.setBounds(0, 0, sniperTop10.getIntrinsicWidth(), sniperTop10.getIntrinsicHeight());
                holder.sniper.setCompoundDrawables(sniperTop10, null, null, null);

                holder.sniper.setText(sniperRatioText);
            }

            // The click builds a CoinInfo from the item captured at bind time. Its name is empty,
            // and its symbol stays unset when target_token matches neither address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.name = "";
                    coinInfo.chain = coinTreasureInfo.chain;
                    coinInfo.token = coinTreasureInfo.target_token;
                    if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token0_address)) {
                        coinInfo.symbol = coinTreasureInfo.token0_symbol;
                    } else if (coinTreasureInfo.target_token.equals(coinTreasureInfo.token1_address)) {
                        coinInfo.symbol = coinTreasureInfo.token1_symbol;
                    }

                    AveAppUtils.openMarketPage(activity, coinInfo);

                }
            });

        }

        /**
         * Mode 0 shows the price with 4 digits. Mode 1 shows market cap, computed as price times
         * circulating supply, with 2 digits. Any other mode leaves the text empty.
         */
        public final void bindPriceOrMarketCap(TreasureViewHolder holder, int position) {
            // price or market cap text
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) getFilteredTokenList(ChainTopListFragment.this).get(position);

            String priceText = "";
            if (getPriceDisplayMode(ChainTopListFragment.this) == 0) {
                String formattedPrice = PriceUtil.formatPriceByRate2(coinTreasureInfo.current_price_usd, 4, true, true);
                priceText = PriceUtil.getCurrencySymbol() + formattedPrice;
            } else if (getPriceDisplayMode(ChainTopListFragment.this) == 1) {
                String formattedPrice = PriceUtil.formatPriceByRate2(coinTreasureInfo.current_price_usd * coinTreasureInfo.calcCirculatingSupply(), 2, true, true);
                priceText = PriceUtil.getCurrencySymbol() + formattedPrice;
            }
            holder.coinPrice.setText(priceText);
        }

        public final void bindPriceChange(TreasureViewHolder holder, int position) {
            final CoinTreasureInfo coinTreasureInfo = (CoinTreasureInfo) getFilteredTokenList(ChainTopListFragment.this).get(position);

            // price change text
            String data4 = coinTreasureInfo.price_change > 0 ? "+" + coinTreasureInfo.price_change : String.valueOf(coinTreasureInfo.price_change);
            data4 += "%";
            holder.coinChange.setText(data4);
            // Direction is taken from the rendered text, so zero counts as a rise.
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChange, !holder.coinChange.getText().toString().startsWith("-"));

            // Rebinding the price here means the "update_price_and_change" payload refreshes both
            // values.
            bindPriceOrMarketCap(holder, position);
        }

        @Override
        public int getItemCount() {
            return getFilteredTokenList(ChainTopListFragment.this).size();
        }

        @Override
        public void onBindViewHolder(@NonNull TreasureViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                String payload = (String) payloads.get(0);
                if (payload.equalsIgnoreCase("update_price_and_change")) {
                    bindPriceChange(holder, position);
                } else if (payload.equalsIgnoreCase("price_or_market_cap")) {
                    bindPriceOrMarketCap(holder, position);
                }
            }
        }

        /**
         * Looks up every row view once, so binds only update existing views.
         */
        public class TreasureViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public ImageView chainIcon;
            public TextView coinName;
            public TextView pairName;
            public TextView smartMoneyOne;
            public TextView smartMoneyTwo;
            public TextView coinPrice;
            public TextView coinChange;
            public TextView volume;
            public TextView holders;
            public TextView holdersVariation;
            public TextView sniper;
            public TextView top10;
            public TextView dev;
            public TextView insider;
            public TextView timeAgo;
            public RecyclerView tagList;

            // normal signal
            public LinearLayout signalContainer;
            public ImageView signalIcon;
            public TextView signalComment;

            // x icon
            public LinearLayout specialContainer;
            public ImageView specialIcon;
            public TextView specialComment;

            public LinearLayout flagContainer;

            public TreasureViewHolder(@NonNull View itemView) {
                super(itemView);

                coinIcon = itemView.findViewById(R.id.iv_treasure_coin_icon);
                chainIcon = itemView.findViewById(R.id.iv_treasure_coin_chain);
                coinName = itemView.findViewById(R.id.tv_treasure_coin_name);
                pairName = itemView.findViewById(R.id.tv_treasure_coin_pair_name);
                smartMoneyOne = itemView.findViewById(R.id.tv_treasure_smart_money_1);
                smartMoneyTwo = itemView.findViewById(R.id.tv_treasure_smart_money_2);

                coinPrice = itemView.findViewById(R.id.tv_treasure_coin_price);
                coinChange = itemView.findViewById(R.id.tv_treasure_coin_change);

                volume = itemView.findViewById(R.id.tv_treasure_volume);
                holders = itemView.findViewById(R.id.tv_treasure_holders);
                holdersVariation = itemView.findViewById(R.id.tv_treasure_holders_variation);
                sniper = itemView.findViewById(R.id.tv_treasure_sniper);
                top10 = itemView.findViewById(R.id.tv_treasure_top10);
                dev = itemView.findViewById(R.id.tv_treasure_dev);
                insider = itemView.findViewById(R.id.tv_treasure_insider);

                timeAgo = itemView.findViewById(R.id.tv_treasure_time_ago);

                // tag
                tagList = itemView.findViewById(R.id.rv_treasure_tag);
                // Each row's tag list is laid out horizontally. The layout manager is set once
                // here rather than on each bind.
                tagList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

                // normal signal
                signalContainer = itemView.findViewById(R.id.ll_treasure_signal);
                signalIcon = itemView.findViewById(R.id.iv_treasure_signal_tag);
                signalComment = itemView.findViewById(R.id.tv_treasure_signal_comment);

                // x icon
                specialContainer = itemView.findViewById(R.id.ll_treasure_special);
                specialIcon = itemView.findViewById(R.id.iv_treasure_special_icon);
                specialComment = itemView.findViewById(R.id.tv_treasure_special_comment);

                flagContainer = itemView.findViewById(R.id.ll_treasure_flag_container);
            }
        }
    }
}
