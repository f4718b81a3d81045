package ai.ave.platform.ui;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CoinSniperInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
    public TabLayout tabLayout2;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public final String keyTreasure;
    public final String chainName2;
    public final String sortKey;
    public int selectedIndex;
    public int tabIndex;
    public final int headerHeightPx;
    public final int cornerRadiusPx;
    public final int marginSmall;
    public final int filterIndex;
    public final int pageSize;
    public final int dividerPx;
    public final int colorRise;
    public final int colorFall;
    public final int animDurationMs;
    public final int colorNeutral;
    public final int colorAccent;
    public final String chainAlias;
    public final String allChainsKey;
    public final String dynamicTagKey;
    public final ArrayList coinList;
    public final ArrayList chainFilterList;

    /**
     * Rows for the sniper list, read from the fragment's sniper list on every call, so the count
     * and the items always come from that same list.
     */
    public class SniperAdapter extends RecyclerView.Adapter<SniperAdapter.SniperViewHolder> {
        public final int blueColor = Color.parseColor("#FF659AF8");
        /**
         * Resolved once when the adapter is created, which requires the fragment's activity to be
         * set at that point.
         */
        public final int tabLightColor = ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_tab_light);
        /**
         * 0 means TVL in the display currency; any other value means reserve amount in the quote
         * token.
         */
        public int sniperPoolDisplayManner = 0;

        @NonNull
        @Override
        public SniperAdapter.SniperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_sniper, viewGroup, false);
            return new SniperViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull SniperAdapter.SniperViewHolder holder, int position) {
            CoinSniperInfo coinSniperInfo = (CoinSniperInfo) ChainTopListFragment.this.getSniperList(ChainTopListFragment.this).get(position);

            String symbolName, symbolQuote, symbolIcon;
            // target_token decides which pool side is the coin and which is the quote. If it
            // matches neither address, the name, quote and icon are all blank.
            if (coinSniperInfo.target_token.equals(coinSniperInfo.token0_address)) {
                symbolName = coinSniperInfo.token0_symbol;
                symbolQuote = coinSniperInfo.token1_symbol;
                symbolIcon = coinSniperInfo.token0_logo_url;
            } else if (coinSniperInfo.target_token.equals(coinSniperInfo.token1_address)) {
                symbolName = coinSniperInfo.token1_symbol;
                symbolQuote = coinSniperInfo.token0_symbol;
                symbolIcon = coinSniperInfo.token1_logo_url;
            } else {
                symbolName = "";
                symbolQuote = "";
                symbolIcon = "";
            }
            AveAppUtils.loadCoinIcon(ChainTopListFragment.this.activity, symbolIcon, coinSniperInfo.chain, coinSniperInfo.target_token, symbolName, holder.coinIcon, null, -1, -1);
            // This "AllChains" check is case-sensitive, unlike the "solana" check below. Across
            // all chains the badge shows the token's chain; otherwise it shows its AMM.
            if (ChainTopListFragment.getSelectedChainKey(ChainTopListFragment.this).equals("AllChains")) {
                AveAppUtils.loadServerChainIcon(ChainTopListFragment.this.activity, coinSniperInfo.chain, holder.chainIcon);
            } else {
                AveAppUtils.loadAmmIcon(ChainTopListFragment.this.activity, coinSniperInfo.amm, holder.chainIcon, true, R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default);
            }
            // The name is shortened only after the icon call, so icon loading receives the full
            // symbol.
            symbolName = AveStringUtils.limitStringLength(symbolName, 16);
            holder.coinName.setText(symbolName);
            holder.pairName.setText("/" + symbolQuote);

            // Smart data counts as present when the 24h smart buys plus smart sells exceed zero.
            boolean shouldShowSmartData = coinSniperInfo.smart_money_buy_count_24h + coinSniperInfo.smart_money_sell_count_24h > 0;
            // Unsafe only applies while the selected chain key is "solana", compared ignoring
            // case, and only at risk_score 100 or above. The same risk score on any other chain is
            // not flagged.
            boolean unsafe = "solana".equalsIgnoreCase(ChainTopListFragment.getSelectedChainKey(ChainTopListFragment.this)) && coinSniperInfo.risk_score >= 100;
            boolean rugPull = coinSniperInfo.tag.contains("rug_pull") || coinSniperInfo.dynamic_tag.contains("rug_pull");
            boolean shitCoin = coinSniperInfo.tag.contains("shitcoin") || coinSniperInfo.dynamic_tag.contains("shitcoin");
            String desc = null;
            boolean f_displayComment = true;

            // At most one special flag is shown, with unsafe taking precedence over rug pull and
            // rug pull over shitcoin. The tag list and signal row are hidden while a flag is
            // shown.
            if (unsafe || rugPull || shitCoin) {
                // special fields
                holder.tagRecycler.setVisibility(View.GONE);
                holder.signalLayout.setVisibility(View.GONE);
                holder.specialLayout.setVisibility(View.VISIBLE);

                if (unsafe) {
                    desc = ChainTopListFragment.this.getString(R.string.unsafe);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_dangerous");
                } else if (rugPull) {
                    desc = ChainTopListFragment.this.getString(R.string.rug_pull);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_rug_pull");
                    // A rug-pull row never shows the smart-money buy/sell line, even when 24h
                    // smart trades exist.
                    f_displayComment = false;
                } else {
                    desc = ChainTopListFragment.this.getString(R.string.shit_coin);
                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), "flag_shit_coins");
                }

                AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), symbolIcon, holder.specialIcon, false);
                holder.specialCommentText.setTextColor(AveAppUtils.getFallColor(ChainTopListFragment.this.activity));
                holder.specialCommentText.setText(desc);
            } else {
                holder.specialLayout.setVisibility(View.GONE);

                ArrayList<String> tags = parseTag(coinSniperInfo.tag, coinSniperInfo.dynamic_tag);
                if (!tags.isEmpty()) {
                    holder.tagRecycler.setVisibility(View.VISIBLE);
                    // A fresh TagAdapter is attached on every bind because recycled holders would
                    // otherwise keep another row's tags. The layout manager is set once in the
                    // holder constructor.
                    TagAdapter adapter = new TagAdapter();
                    holder.tagRecycler.setAdapter(adapter);
                    adapter.setTagList(tags);
                } else {
                    holder.tagRecycler.setVisibility(View.GONE);
                }
                String signal = translateSortKey(ChainTopListFragment.this, coinSniperInfo.dynamic_tag);
                if (TextUtils.isEmpty(signal)) {
                    holder.signalLayout.setVisibility(View.GONE);
                } else {
                    holder.signalLayout.setVisibility(View.VISIBLE);
                    // The signal string must hold at least three "-" separated parts. Index 1 is
                    // the tag name, which also picks the icon and text, and index 2 is the tone.
                    String[] parts = signal.split("-");
                    String tag = parts[1];
                    String tone = parts[2]; // "green" selects the rise colour
                    // Only the smart-money signals depend on there being smart trades. With no 24h
                    // smart buys or sells, their icon and text are hidden, but signalLayout itself
                    // stays visible.
                    if((tag.equals("smarter_buy") || tag.equals("smarter_sell")) && shouldShowSmartData == false){
                        holder.signalTagIcon.setVisibility(View.GONE);
                        holder.signalCommentText.setVisibility(View.GONE);
                    }else {
                        holder.signalTagIcon.setVisibility(View.VISIBLE);
                        holder.signalCommentText.setVisibility(View.VISIBLE);
                    }

                    symbolIcon = generateTagIconName(ChainTopListFragment.this.getContext(), tag);
                    AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), symbolIcon, holder.signalTagIcon, false);
                    desc = translateChainKey(ChainTopListFragment.this, tag);

                    holder.signalCommentText.setText(desc);
                    holder.signalCommentText.setTextColor(tone.equals("green") ? AveAppUtils.getRiseColor(ChainTopListFragment.this.activity) : AveAppUtils.getFallColor(ChainTopListFragment.this.activity));
                }
            }


            // The smart-money line needs both some 24h smart trades and no rug-pull flag.
            boolean showHolderInfo = shouldShowSmartData && f_displayComment;

            if (showHolderInfo) {
                holder.smartMoneyText.setVisibility(View.VISIBLE);
                SpannableString str = AveStringUtils.generateColorfulString(ChainTopListFragment.this.activity, String.valueOf(coinSniperInfo.smart_money_buy_count_24h), String.valueOf(coinSniperInfo.smart_money_sell_count_24h), "/");
                holder.smartMoneyText.setText(str);
            } else {
                holder.smartMoneyText.setVisibility(View.GONE);
            }

            holder.holdersText.setText(PriceUtil.formatPriceByRate2(coinSniperInfo.holders, 2, false));
            // Holder count colour bands are 800 or more, 500 or more, 300 or more, and everything
            // else. For example, 650 uses text_holders_500 and 299 uses the primary text colour.
            int c = coinSniperInfo.holders >= 800 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_800) :
                    coinSniperInfo.holders >= 500 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_500) :
                            coinSniperInfo.holders >= 300 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_300) :
                                    ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_primary);
            holder.holdersText.setTextColor(c);

            // Zero hides the 24h holder change. A positive value is prefixed "H +" (for example 12
            // gives "H +12"), while a negative value is shown as the bare number (for example -5
            // gives "-5").
            if (coinSniperInfo.holders_1440 == 0) {
                holder.holdersVariationText.setVisibility(View.GONE);
            } else {
                holder.holdersVariationText.setVisibility(View.VISIBLE);
                long cnt = coinSniperInfo.holders_1440;
                int color;
                if (cnt > 0) {
                    symbolName = "H +" + coinSniperInfo.holders_1440;
                    color = AveAppUtils.getRiseColor(ChainTopListFragment.this.activity);
                } else {
                    symbolName = String.valueOf(cnt);
                    color = AveAppUtils.getFallColor(ChainTopListFragment.this.activity);
                }

                holder.holdersVariationText.setText(symbolName);
                holder.holdersVariationText.setTextColor(color);
            }

            // price change
            holder.coinChangeText.setText((coinSniperInfo.price_change > 0 ? "+" + coinSniperInfo.price_change : coinSniperInfo.price_change) + "%");
            // The rise/fall arrow is read back from the formatted text, so zero counts as a rise.
            // For example, 0 gives "0%" with the rise drawable, 2.5 gives "+2.5%" and -3 gives
            // "-3%".
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChangeText, !holder.coinChangeText.getText().toString().startsWith("-"));

            String timeAgo = AveDateUtils.showTimeAgoV2(coinSniperInfo.created_at);
            // The "s" check runs before the "m" check, so any text containing "s" is treated as
            // seconds. Minute text must be digits plus "m" for parseInt to succeed; for example
            // "7m" parses to 7 and is shown in blue, while "25m" uses the tab colour.
            if (timeAgo.contains("s")) {
                holder.timeAgoText.setTextColor(blueColor);
            } else if (timeAgo.contains("m")) {
                int min = Integer.parseInt(timeAgo.replace("m", ""));
                if (min <= 10) {
                    holder.timeAgoText.setTextColor(blueColor);
                } else {
                    holder.timeAgoText.setTextColor(tabLightColor);
                }
            } else {
                holder.timeAgoText.setTextColor(tabLightColor);
            }
            holder.timeAgoText.setText(timeAgo);

            String vol = PriceUtil.formatPriceByRate2(coinSniperInfo.volume_u_24h, 2, true);
            holder.volText.setText("V " + PriceUtil.getCurrencySymbol() + vol);

            if (coinSniperInfo.holders_top10_ratio > 0) {
                holder.top10Text.setVisibility(View.VISIBLE);
                holder.top10Text.setText(PriceUtil.formatDecimal(coinSniperInfo.holders_top10_ratio, 1) + "%");
                Drawable dx;
                // A top-10 holding share of 30% or more switches both the drawable and the text to
                // the alert style. For example, 45.0% shows red and 12.3% shows grey.
                if (coinSniperInfo.holders_top10_ratio >= 30) {
                    dx = ChainTopListFragment.getSortDownDrawable(ChainTopListFragment.this);
                } else {
                    dx = ChainTopListFragment.getSortUpDrawable(ChainTopListFragment.this);
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                holder.top10Text.setCompoundDrawables(dx, null, null, null);

                int textColor = coinSniperInfo.holders_top10_ratio >= 30 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.top10Text.setTextColor(textColor);
            } else {
                holder.top10Text.setVisibility(View.GONE);
            }
            // Dev share is shown from 0.1% upward and turns red from 10%. For example, 0.05 is
            // hidden and 10.0 shows as red "10.0%".
            if (coinSniperInfo.dev_balance_ratio_cur >= 0.1f) {
                holder.devCountText.setVisibility(View.VISIBLE);
                holder.devCountText.setVisibility(View.VISIBLE);
                String cnt = PriceUtil.formatDecimal(coinSniperInfo.dev_balance_ratio_cur, 1) + "%";
                holder.devCountText.setText(cnt);
                int textColor = coinSniperInfo.dev_balance_ratio_cur >= 10 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.devCountText.setTextColor(textColor);
            } else {
                holder.devCountText.setVisibility(View.GONE);
            }

            // Sniper count only appears when the smart-money line is hidden, so the two are never
            // shown together.
            if (coinSniperInfo.rusher_tx_count > 0 && !showHolderInfo) {
                holder.sniperCountText.setVisibility(View.VISIBLE);
                Drawable dx;
                // Sniper counts below 10 use the "none" drawable, and 10 or more use the "active"
                // one.
                if (coinSniperInfo.rusher_tx_count < 10) {
                    dx = ChainTopListFragment.getSortNoneDrawable(ChainTopListFragment.this);
                } else {
                    dx = ChainTopListFragment.getSortActiveDrawable(ChainTopListFragment.this);
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                holder.sniperCountText.setCompoundDrawables(dx, null, null, null);
                holder.sniperCountText.setText(String.valueOf(coinSniperInfo.rusher_tx_count));
            } else {
                holder.sniperCountText.setVisibility(View.GONE);
            }
            if (coinSniperInfo.insider_balance_ratio_cur >= 0.1f) {
                holder.insiderCountText.setVisibility(View.VISIBLE);
                Drawable dx;
                // Insider share is shown from 0.1% upward. At 10% or more it uses the default
                // drawable and red text; below 10% it uses the highlight drawable and grey text.
                if (coinSniperInfo.insider_balance_ratio_cur >= 10f) {
                    dx = ChainTopListFragment.getSortDefaultDrawable(ChainTopListFragment.this);
                } else {
                    dx = ChainTopListFragment.getSortHighlightDrawable(ChainTopListFragment.this);
                }
                dx.setBounds(0, 0, dx.getIntrinsicWidth(), dx.getIntrinsicHeight());
                String vald = PriceUtil.formatDecimal(coinSniperInfo.insider_balance_ratio_cur, 1) + "%";
                holder.insiderCountText.setCompoundDrawables(dx, null, null, null);
                holder.insiderCountText.setText(vald);
                int textColor = coinSniperInfo.insider_balance_ratio_cur >= 10 ? Color.parseColor("#F6465D") : ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_gray_light);
                holder.insiderCountText.setTextColor(textColor);
            } else {
                holder.insiderCountText.setVisibility(View.GONE);
            }

            String liquidity = "";
            // Mode 0 shows TVL in the display currency. Any other mode shows the reserve of the
            // side that is not target_token, labelled with the quote symbol. When target_token
            // matches neither side, reserve0 is used.
            if (sniperPoolDisplayManner == 0) {
                liquidity = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinSniperInfo.tvl, 2, true);
            } else {
                String value = PriceUtil.formatPriceByRate2(coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.reserve1 : coinSniperInfo.reserve0, 2, true);

                liquidity = value + " " + symbolQuote;
            }
            holder.poolSizeText.setText(liquidity);

            // The listener is replaced on every bind, so the click follows the row's current item.
            // The symbol stays unset when target_token matches neither pool address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.name = "";
                    coinInfo.chain = coinSniperInfo.chain;
                    coinInfo.token = coinSniperInfo.target_token;
                    if (coinInfo.token.equals(coinSniperInfo.token0_address)) {
                        coinInfo.symbol = coinSniperInfo.token0_symbol;
                    } else if (coinInfo.token.equals(coinSniperInfo.token1_address)) {
                        coinInfo.symbol = coinSniperInfo.token1_symbol;
                    }
                    AveAppUtils.openMarketPage(ChainTopListFragment.this.activity, coinInfo);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull SniperAdapter.SniperViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Any non-empty payload list only refreshes volume, price change, liquidity and
            // holders. Icons, tags, signal, flags, time-ago and top10/dev/sniper/insider figures
            // keep whatever the last full bind set. So a payload update is only valid for a row
            // that was already fully bound at this position.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                updateSniperItem(holder, position);
            }
        }

        /**
         * Partial refresh used by the payload bind. It must stay in step with the matching parts
         * of the full bind, since both write the same views.
         */
        public final void updateSniperItem(SniperAdapter.SniperViewHolder holder, int position) {
            CoinTreasureInfo coinSniperInfo = (CoinSniperInfo) ChainTopListFragment.this.getSniperList(ChainTopListFragment.this).get(position);

            // Resolves the quote symbol the same way as the full bind. When target_token matches
            // neither pool side, this is "" and the reserve-mode liquidity ends up as a number
            // followed by a bare space.
            String symbolQuote = coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.token1_symbol
                    : coinSniperInfo.target_token.equals(coinSniperInfo.token1_address) ? coinSniperInfo.token0_symbol : "";

            String vol = PriceUtil.formatPriceByRate2(coinSniperInfo.volume_u_24h, 2, true);
            holder.volText.setText("V " + PriceUtil.getCurrencySymbol() + vol);

            holder.coinChangeText.setText((coinSniperInfo.price_change > 0 ? "+" + coinSniperInfo.price_change : coinSniperInfo.price_change) + "%");
            AveAppUtils.setRiseFallDrawableOnView(holder.coinChangeText, !holder.coinChangeText.getText().toString().startsWith("-"));

            String liquidity = "";
            if (sniperPoolDisplayManner == 0) {
                liquidity = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinSniperInfo.tvl, 2, true);
            } else {
                String value = PriceUtil.formatPriceByRate2(coinSniperInfo.target_token.equals(coinSniperInfo.token0_address) ? coinSniperInfo.reserve1 : coinSniperInfo.reserve0, 2, true);
                liquidity = value + " " + symbolQuote;
            }
            holder.poolSizeText.setText(liquidity);

            holder.holdersText.setText(PriceUtil.formatPriceByRate2(coinSniperInfo.holders, 2, false));
            int cx = coinSniperInfo.holders >= 800 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_800) :
                    coinSniperInfo.holders >= 500 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_500) :
                            coinSniperInfo.holders >= 300 ? ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_holders_300) :
                                    ContextCompat.getColor(ChainTopListFragment.this.activity, R.color.text_color_primary);
            holder.holdersText.setTextColor(cx);
        }

        @Override
        public int getItemCount() {
            return ChainTopListFragment.getSniperList(ChainTopListFragment.this).size();
        }

        public void setSniperPoolDisplayManner(int sniperPoolDisplayManner) {
            this.sniperPoolDisplayManner = sniperPoolDisplayManner;
            // Every row's liquidity text depends on this mode, so all rows are rebound rather than
            // updated with payloads.
            notifyDataSetChanged();
        }

        /**
         * Views for one sniper row. The tag strip's horizontal layout manager is set here once per
         * holder.
         */
        public class SniperViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon, chainIcon;
            public TextView coinName, pairName;
            public TextView smartMoneyText, holdersText, coinChangeText, timeAgoText, volText;
            public TextView top10Text, sniperCountText, devCountText, insiderCountText, holdersVariationText, poolSizeText;
            public RecyclerView tagRecycler;
            public LinearLayout signalLayout, specialLayout, flagLayout;
            public ImageView signalTagIcon, specialIcon;
            public TextView signalCommentText, specialCommentText;

            public SniperViewHolder(@NonNull View itemView) {
                super(itemView);
                coinIcon = itemView.findViewById(R.id.iv_sniper_coin_icon);
                chainIcon = itemView.findViewById(R.id.iv_sniper_coin_chain);
                coinName = itemView.findViewById(R.id.tv_sniper_coin_name);
                pairName = itemView.findViewById(R.id.tv_sniper_pair_name);
                holdersText = itemView.findViewById(R.id.tv_sniper_holders);
                smartMoneyText = itemView.findViewById(R.id.tv_sniper_smart_money);
                coinChangeText = itemView.findViewById(R.id.tv_sniper_coin_change);
                timeAgoText = itemView.findViewById(R.id.tv_sniper_time_ago);
                volText = itemView.findViewById(R.id.tv_sniper_vol);
                top10Text = itemView.findViewById(R.id.tv_sniper_top10);
                sniperCountText = itemView.findViewById(R.id.tv_sniper_sniper_count);
                devCountText = itemView.findViewById(R.id.tv_sniper_dev_count);
                insiderCountText = itemView.findViewById(R.id.tv_sniper_insider_count);
                holdersVariationText = itemView.findViewById(R.id.tv_sniper_holders_variation);
                poolSizeText = itemView.findViewById(R.id.tv_sniper_pool_size);
                tagRecycler = itemView.findViewById(R.id.rv_sniper_tag);
                tagRecycler.setLayoutManager(new LinearLayoutManager(ChainTopListFragment.this.activity, RecyclerView.HORIZONTAL, false));

                signalLayout = itemView.findViewById(R.id.ll_sniper_signal);
                signalTagIcon = itemView.findViewById(R.id.iv_sniper_signal_tag);
                signalCommentText = itemView.findViewById(R.id.tv_sniper_signal_comment);

                specialLayout = itemView.findViewById(R.id.ll_sniper_special);
                specialIcon = itemView.findViewById(R.id.iv_sniper_special_icon);
                specialCommentText = itemView.findViewById(R.id.tv_sniper_special_comment);
                flagLayout = itemView.findViewById(R.id.ll_sniper_flag);
            }
        }
    }

    /**
     * Horizontal strip of tag icons for one sniper row. Icons are looked up by tag name.
     */
    public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ImageViewHolder> {
        public ArrayList tagList;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView tagIcon;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                tagIcon = itemView.findViewById(R.id.iv_tag_icon);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty until setTagList is called.
            return tagList == null ? 0 : tagList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TagAdapter.ImageViewHolder holder, int position) {
            String str = (String) tagList.get(position);
            // When rises are shown in red, tags that have rise/fall-coloured variants load the
            // "_a" icon so that their colours match the user's setting.
            str = AveAppUtils.isRiseRed(ChainTopListFragment.this.getContext()) && isSupportRiseFallColorIcon(str) ? str + "_a" : str;
            AveAppUtils.loadTagIcon(ChainTopListFragment.this.getContext(), str, holder.tagIcon, false);
        }

        @NonNull
        @Override
        public TagAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_tag, viewGroup, false);
            return new ImageViewHolder(view);
        }

        public void setTagList(ArrayList<String> list) {
            tagList = list;
            this.notifyDataSetChanged();
        }

    }
}
