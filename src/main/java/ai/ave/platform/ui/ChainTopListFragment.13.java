package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.model.SubCategoryConfigInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.ViewExtKt;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Fragment listing a chain's top tokens. Rows are drawn by ChainAdapter in a layout chosen by the
 * selected chain type.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    public LinearLayout emptyStateLayout;
    public TabLayout tabLayout;
    public TabLayout categoryTabs;
    public LinearLayout filterContainer2;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public final String chainAlias;
    public final String defaultSortKey;
    public final String chainName;
    public int selectedIndex;
    public int tabIndex;
    public final int colorRise;
    public final int colorFall;
    public final int colorNeutral;
    public final int colorAccent;
    public final int headerHeightPx;
    public final int marginSmall;
    public final int pageSize;
    public final int animDurationMs;
    public final int cornerRadiusPx;
    public final int dividerPx;
    public final String sortKey;
    public final ArrayList chainFilterList;
    public final WebSocketControl.SocketMessageCallback socketCallback;
    public String selectedCategoryKey;
    public ScheduledExecutorService refreshExecutor;

    /**
     * 根据当前语言取二级分类展示名。
     */
    public final String getSubCategoryName(Locale locale, SubCategoryConfigInfo subCategoryConfigInfo) {
        // Compared by identity with the two Locale constants. Any other locale, including null,
        // gets name_en.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            return subCategoryConfigInfo.name_zh_ch;
        } else if (locale == Locale.TRADITIONAL_CHINESE) {
            return subCategoryConfigInfo.name_zh_tw;
        } else {
            return subCategoryConfigInfo.name_en;
        }
    }

    public final void showContentView() {
        this.refreshTreasureTabs();
        this.filterContainer2.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.VISIBLE);
        this.emptyStateLayout.setVisibility(View.GONE);
        // categoryTabs may be null and is hidden only when present. The other views are used
        // without a check.
        View categoryTabsView = this.categoryTabs;
        if (categoryTabsView != null) {
            categoryTabsView.setVisibility(View.GONE);
        }
    }

    public final String getSignalText(String str) {
        String str2 = "";
        // Null, empty or unknown keys give an empty string. Matching is exact and case-sensitive.
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("smarter_buy")) {
                return getString(R.string.treasure_signal_smarter_buy);
            }
            if (str.equals("smarter_sell")) {
                return getString(R.string.treasure_signal_smarter_sell);
            }
            if (str.equals("kol_buy")) {
                return getString(R.string.treasure_signal_kol_buy);
            }
            if (str.equals("kol_sell")) {
                return getString(R.string.treasure_signal_kol_sell);
            }
            if (str.equals("kol_call")) {
                return getString(R.string.treasure_signal_kol_call);
            }
            if (str.equals("dev_buy")) {
                return getString(R.string.treasure_signal_dev_buy);
            }
            if (str.equals("dev_sell")) {
                return getString(R.string.treasure_signal_dev_sell);
            }
            if (str.equals("dev_increase")) {
                return getString(R.string.treasure_signal_dev_increase);
            }
            if (str.equals("dev_sold_out")) {
                return getString(R.string.treasure_signal_dev_sold_out);
            }
            if (str.equals("dev_add_liq")) {
                return getString(R.string.treasure_signal_dev_add_liq);
            }
            if (str.equals("dev_remove_liq")) {
                return getString(R.string.treasure_signal_dev_remove_liq);
            }
            if (str.equals("dev_burn_liq")) {
                return getString(R.string.treasure_signal_dev_burn_liq);
            }
            if (str.equals("dev_burn")) {
                return getString(R.string.treasure_signal_dev_burn);
            }
            if (str.equals("dev_transfer_in")) {
                return getString(R.string.treasure_signal_dev_transfer_in);
            }
            if (str.equals("dev_transfer_out")) {
                return getString(R.string.treasure_signal_dev_transfer_out);
            }
            if (str.equals("dev_add_liq_one_side")) {
                return getString(R.string.treasure_signal_dev_add_liq_one_side);
            }
            if (str.equals("whale_buy")) {
                return getString(R.string.treasure_signal_whale_buy);
            }
            if (str.equals("whale_sell")) {
                return getString(R.string.treasure_signal_whale_sell);
            }
        }
        return str2;
    }

    public final void cancelMarketRefresh() {
        // shutdown() refuses new tasks without interrupting one already running. Clearing the
        // field makes later calls do nothing.
        ExecutorService executorService = this.refreshExecutor;
        if (executorService != null) {
            executorService.shutdown();
            this.refreshExecutor = null;
        }
    }

    public interface ChainSelectedOutSideCallback {
        void onChainSelectedOutSide();
    }

    /**
     * One layout, item_public_coin, serves every mode: "pool", "sniper", "pump_in"/"pump_out",
     * "trade", "exchange", and a default volume view. Row data, filters and sort info are read
     * from the outer fragment on every bind.
     */
    public class ChainAdapter extends RecyclerView.Adapter<ChainAdapter.ChainViewHolder> {
        /**
         * Views are looked up once per holder and reused for every row it binds.
         */
        public class ChainViewHolder extends RecyclerView.ViewHolder {
            public ImageView coinIcon;
            public RelativeLayout chainContainer;
            public ImageView pool1Icon;
            public ImageView pool2Icon;
            public TextView nameText;
            public TextView liquidityText;
            public TextView priceText;
            public TextView changeText;
            public LinearLayout sniperContainer;
            public TextView sniperText;
            public TextView rushText;
            public ViewGroup coinChangeContainer;
            public TextView changeSmallText;

            // 宝藏
            public LinearLayout priceRangeContainer;
            public LinearLayout txsHoldersContainer;
            public LinearLayout treasureChangeContainer;
            public TextView pairNameText;
            public TextView treasureChangeText;
            public TextView timePeriodText;

            public CircularProgressIndicator progressIndicator;
            public TextView rateText;

            public ChainViewHolder(@NonNull View root) {
                super(root);
                this.coinIcon = root.findViewById(R.id.iv_hot_coin_icon);
                this.chainContainer = root.findViewById(R.id.rl_hot_coin_chain);
                this.pool1Icon = root.findViewById(R.id.iv_pool1_icon);
                this.pool2Icon = root.findViewById(R.id.iv_pool2_icon);
                this.nameText = root.findViewById(R.id.tv_hot_coin_name);
                this.liquidityText = root.findViewById(R.id.tv_hot_coin_liq);
                this.priceText = root.findViewById(R.id.tv_hot_coin_price);
                this.changeText = root.findViewById(R.id.tv_hot_coin_range);
                this.sniperContainer = root.findViewById(R.id.ll_hot_coin_sniper_container);
                this.sniperText = root.findViewById(R.id.tv_hot_coin_sniper);
                this.rushText = root.findViewById(R.id.tv_hot_coin_rush);
                this.coinChangeContainer = root.findViewById(R.id.ll_coin_change);
                this.changeSmallText = root.findViewById(R.id.tv_hot_coin_range_small);

                this.priceRangeContainer = root.findViewById(R.id.ll_price_and_range);
                this.txsHoldersContainer = root.findViewById(R.id.ll_price_txs_holders);
                this.treasureChangeContainer = root.findViewById(R.id.ll_treasure_coin_change);

                this.pairNameText = root.findViewById(R.id.tv_treasure_coin_pair_name);
                this.treasureChangeText = root.findViewById(R.id.tv_treasure_coin_range);
                this.timePeriodText = root.findViewById(R.id.tv_treasure_time_period);

                this.progressIndicator = root.findViewById(R.id.pb_coin);
                this.rateText = root.findViewById(R.id.tv_coin_rate);
            }
        }

        /**
         * True when the selected sub type begins with this filter entry.
         */
        public final boolean startsWithChainPrefix(String p) {
            return getSelectedSubType(ChainTopListFragment.this).startsWith(p);
        }

        /**
         * Same test as startsWithChainPrefix, used by the payload path.
         */
        public final boolean matchesChainPrefix(String prefix) {
            return getSelectedSubType(ChainTopListFragment.this).startsWith(prefix);
        }

        // payload 更新：价格或总市值
        public final void bindPriceText(ChainViewHolder ChainViewHolder, int position) {
            // Every element of the token list is cast to CoinOtherInfo.
            CoinOtherInfo coinInfo = (CoinOtherInfo) getTokenList(ChainTopListFragment.this).get(position);
            int chainFilterActive = (int) getFilterList(ChainTopListFragment.this).stream().filter(p -> matchesChainPrefix((String) p)).count();

            // Must stay in step with the same test in onBindViewHolder, so a partial update shows
            // the same figure as a full bind. Market cap at 2 decimals when a chain filter matches
            // and the sort info hides the price label, otherwise the USD price at 4 decimals.
            if (chainFilterActive > 0 && getChainSortInfo(ChainTopListFragment.this) != null && !getChainSortInfo(ChainTopListFragment.this).isShowPriceLabel) {
                // 这里显示总市值
                ChainViewHolder.priceText.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
                return;
            }
            // current_price_usd must be a numeric string; null or empty makes parseDouble throw.
            ChainViewHolder.priceText.setText(PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false));
        }

        // payload 更新：价格与涨跌幅
        public final void bindPriceAndChange(ChainViewHolder ChainViewHolder, int position) {

            // Only priceText and changeText are refreshed here; changeSmallText and the treasure
            // views keep what the last full bind set.
            bindPriceText(ChainViewHolder, position);

            // 更新涨跌幅与颜色
            CoinOtherInfo coinInfo = (CoinOtherInfo) getTokenList(ChainTopListFragment.this).get(position);
            // Only positive values get a leading "+": "3.5" shows "+3.5%", "-2" shows "-2%", and
            // "0" shows "0%". The leading-minus test below treats "0%" as a rise.
            String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
            ChainViewHolder.changeText.setText(priceChange + "%");
            AveAppUtils.setRiseFallDrawableOnView(ChainViewHolder.changeText, !ChainViewHolder.changeText.getText().toString().startsWith("-"));
        }

        @Override
        public int getItemCount() {
            // A null token list counts as zero rows.
            return getTokenList(ChainTopListFragment.this) == null ? 0 : getTokenList(ChainTopListFragment.this).size();
        }

        @NonNull
        @Override
        public ChainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_coin, parent, false);
            ChainViewHolder holder = new ChainViewHolder(view);
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ChainViewHolder holder, int position) {
            // Holders are recycled across modes, so each mode below sets visibility, size and
            // padding for every view it uses. A view left unset would keep the state of whatever
            // row it showed before.
            CoinOtherInfo coinInfo = (CoinOtherInfo) getTokenList(ChainTopListFragment.this).get(position);

            // 代币对名称
            holder.pairNameText.setVisibility(View.GONE);

            // sniper需要靠左一点
            if ("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                holder.priceText.setPadding(0, 0, 0, 0);
                // 显示涨跌幅
                holder.changeSmallText.setVisibility(View.VISIBLE);
            } else {
                holder.priceText.setPadding(0, 0, AveDimenUtils.dp2px(activity, 16.0F), 0);
                // 隐藏涨跌幅
                holder.changeSmallText.setVisibility(View.GONE);
            }

            // Counts filter entries that are prefixes of the selected sub type; any count above
            // zero switches on market-cap display and the progress ring.
            int chainFilterActive = (int) getFilterList(ChainTopListFragment.this).stream().filter(p -> startsWithChainPrefix((String) p)).count();

            if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                holder.pool1Icon.setVisibility(View.VISIBLE);
                holder.pool2Icon.setVisibility(View.VISIBLE);
                holder.coinIcon.setVisibility(View.GONE);

                holder.chainContainer.setVisibility(View.GONE);

                // lp币图片在第一个
                boolean isSameAddress = TextUtils.equals(coinInfo.token0_address, coinInfo.token);
                // The listed token goes first: if token0 is the row's token, token0's icon and
                // symbol take the first slot, otherwise token1's do.
                AveAppUtils.loadCoinIcon(activity, coinInfo.token0_logo_url, coinInfo.token0_address, coinInfo.chain, isSameAddress ? holder.pool1Icon : holder.pool2Icon);
                AveAppUtils.loadCoinIcon(activity, coinInfo.token1_logo_url, coinInfo.token1_address, coinInfo.chain, isSameAddress ? holder.pool2Icon : holder.pool1Icon);

                String name1 = isSameAddress ? coinInfo.token0_symbol : coinInfo.token1_symbol;
                String name2 = isSameAddress ? coinInfo.token1_symbol : coinInfo.token0_symbol;
                ViewExtKt.showPoolInfo(holder.nameText, name1, name2, R.color.text_color_primary, R.color.text_color_gray_light);


            } else {
                holder.coinIcon.setVisibility(View.VISIBLE);
                holder.chainContainer.setVisibility(View.VISIBLE);

                holder.pool1Icon.setVisibility(View.GONE);
                holder.pool2Icon.setVisibility(View.GONE);

                holder.pairNameText.setVisibility(View.GONE);

                holder.nameText.setText(coinInfo.symbol);

                AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, (ImageView) holder.chainContainer.findViewById(R.id.iv_hot_coin_chain));
            }

            holder.txsHoldersContainer.setVisibility(View.GONE);
            holder.treasureChangeContainer.setVisibility(View.GONE);

            // These override the small-change visibility set above. Sniper rows show the badge,
            // rush count and small change text, while sniper and pump rows hide the large change
            // block.
            holder.sniperContainer.setVisibility("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this)) ? View.VISIBLE : View.GONE);
            holder.sniperText.setVisibility("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this)) ? View.VISIBLE : View.GONE);
            holder.rushText.setVisibility("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this)) ? View.VISIBLE : View.GONE);
            holder.coinChangeContainer.setVisibility("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this)) || "pump_in".equals(getSelectedChainType(ChainTopListFragment.this)) || "pump_out".equals(getSelectedChainType(ChainTopListFragment.this)) ? View.GONE : View.VISIBLE);
            holder.changeSmallText.setVisibility("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this)) ? View.VISIBLE : View.GONE);

            holder.priceRangeContainer.setVisibility(View.VISIBLE);

            // Reset to 12 because pump rows shrink it to 10 and the view may be reused by another
            // mode.
            holder.liquidityText.setTextSize(12);
            // 这里有两个流动性，一个流动性，一个交易量，注意区分
            String volumeValueStr = "0";
            if ("pump_in".equals(getSelectedChainType(ChainTopListFragment.this)) || "pump_out".equals(getSelectedChainType(ChainTopListFragment.this))) {

                if (!TextUtils.isEmpty(coinInfo.tx_volume_u_24h)) {
                    // When present, tx_volume_u_24h must parse as a number, as must pool_size and
                    // tx_count_24h in their branches.
                    double volumeValue = Double.parseDouble(coinInfo.tx_volume_u_24h);
                    volumeValueStr = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(volumeValue, 2, true);
                }
                holder.liquidityText.setText(volumeValueStr);   // 交易量
                holder.liquidityText.setTextSize(10);
                // 宝藏 - 价格/成交额 布局
                holder.priceRangeContainer.setVisibility(View.GONE);
                // Pump rows replace the price/change block with price, replies/holders, change and
                // age.
                holder.txsHoldersContainer.setVisibility(View.VISIBLE);
                TextView priceTextView = holder.txsHoldersContainer.findViewById(R.id.tv_treasure_price);
                // 价格值
                String priceValue = PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false);
                if (chainFilterActive > 0 && getChainSortInfo(ChainTopListFragment.this) != null && !getChainSortInfo(ChainTopListFragment.this).isShowPriceLabel) {
                    // 这里其实是显示总市值
                    priceTextView.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
                } else {
                    priceTextView.setText(priceValue);
                }

                TextView txsHoldersTextView = holder.txsHoldersContainer.findViewById(R.id.tv_treasure_txs_holders);
                // For 12 replies this reads "R 12/H " followed by the formatted holder count.
                txsHoldersTextView.setText("R " + coinInfo.reply_count + "/H " + PriceUtil.formatVol(coinInfo.holders));  // 回复数/持有人数

                // 涨跌幅
                holder.treasureChangeContainer.setVisibility(View.VISIBLE);
                String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
                holder.treasureChangeText.setText(priceChange + "%");
                holder.treasureChangeText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                AveAppUtils.setRiseFallDrawableOnView(holder.treasureChangeText, !holder.treasureChangeText.getText().toString().startsWith("-"));

                String time = AveDateUtils.showTimeAgo(coinInfo.created_timestamp);
                holder.timePeriodText.setText(time);
            } else if ("trade".equals(getSelectedChainType(ChainTopListFragment.this))) {
                // 交易笔数
                String txCountStr = !TextUtils.isEmpty(coinInfo.tx_count_24h) ? PriceUtil.formatVol(Double.parseDouble(coinInfo.tx_count_24h)) : volumeValueStr;
                holder.liquidityText.setText(txCountStr);
            } else if ("exchange".equals(getSelectedChainType(ChainTopListFragment.this))) {
                String rateStr = !TextUtils.isEmpty(coinInfo.rate) ? PriceUtil.showPlainStringScale(coinInfo.rate, 2) : volumeValueStr;
                holder.liquidityText.setText(rateStr + "%");
            } else if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                // 池子大小
                String poolSizeStr = !TextUtils.isEmpty(coinInfo.pool_size) ? PriceUtil.formatVol(Double.parseDouble(coinInfo.pool_size)) : volumeValueStr;
                holder.liquidityText.setText(poolSizeStr);
            } else if ("sniper".equals(getSelectedChainType(ChainTopListFragment.this))) {
                holder.liquidityText.setText(AveDateUtils.showTime(coinInfo.first_trade_timestamp));
            } else {
                // 交易量
                String volumeStr = !TextUtils.isEmpty(coinInfo.tx_volume_u_24h) ? PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.tx_volume_u_24h), 2, true) : volumeValueStr;
                holder.liquidityText.setText("V " + PriceUtil.getCurrencySymbol() + volumeStr);
            }

            // Pool rows always show the pool price, even when the market-cap condition holds.
            if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                // 池子价格
                holder.priceText.setText(PriceUtil.formatPriceByRate(coinInfo.getPoolPrice()));
            } else if (chainFilterActive > 0 && getChainSortInfo(ChainTopListFragment.this) != null && !getChainSortInfo(ChainTopListFragment.this).isShowPriceLabel) {
                // 这里显示总市值
                holder.priceText.setText(PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCup(), 2, true));
            } else {
                // 价格
                holder.priceText.setText(PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.current_price_usd), 4, true, false));
            }


            // Progress is rounded to a whole percent: "29.5" becomes 30 and takes the 30 colour,
            // "59.4" becomes 59. Empty, zero or negative progress hides the ring, and so does
            // having no matching chain filter.
            int _rate = 0;
            if (!TextUtils.isEmpty(coinInfo.progress)) {
                _rate = (int) Math.round(Double.parseDouble(coinInfo.progress));
            }

            if (chainFilterActive > 0 && _rate > 0) {
                holder.rateText.setVisibility(View.VISIBLE);
                holder.progressIndicator.setVisibility(View.VISIBLE);
                holder.rateText.setText(_rate + "%");
                holder.progressIndicator.setProgress(_rate);
                // Colour bands are below 30, 30 to 59, and 60 and up.
                if (_rate < 30) {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_0_color));
                } else if (_rate >= 60) {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_60_color));
                } else {
                    holder.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.circle_indicator_30_color));
                }
            } else {
                holder.rateText.setVisibility(View.GONE);
                holder.progressIndicator.setVisibility(View.GONE);
            }

            // Badge thresholds on holder count are 800 and up, 500 and up, and 300 and up. Below
            // 300 the background is set to null, so a recycled badge loses its old colour, and the
            // text goes back to the primary colour.
            if ("sniper".equalsIgnoreCase(getSelectedChainType(ChainTopListFragment.this))) {
                Drawable bgDrawable = null;
                // sniper的背景只有这几个，其他的没有
                if (coinInfo.holders >= 800) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_red);
                } else if (coinInfo.holders >= 500) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_orange);
                } else if (coinInfo.holders >= 300) {
                    bgDrawable = getActivity().getDrawable(R.drawable.shape_inscription_live_round_corner_bg_pink);
                }

                if (bgDrawable != null) {
                    holder.sniperText.setTextColor(activity.getColor(R.color.text_light));
                } else {
                    holder.sniperText.setTextColor(activity.getColor(R.color.text_color_primary));
                }
                holder.sniperContainer.findViewById(R.id.ll_hot_coin_sniper_bg).setBackground(bgDrawable);
                holder.sniperText.setText(String.valueOf(PriceUtil.formatVol(coinInfo.holders)));
            }
            // Set on every row, though it is only visible in sniper mode.
            holder.rushText.setText(coinInfo.rush_tx_count + "");

            // 涨跌幅
            String priceChange = Double.parseDouble(coinInfo.price_change) > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change;
            holder.changeText.setText(priceChange + "%");
            holder.changeText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            AveAppUtils.setRiseFallDrawableOnView(holder.changeText, !holder.changeText.getText().toString().startsWith("-"));
            holder.changeSmallText.setText(priceChange + "%");
            AveAppUtils.setRiseFallColorOnText(holder.changeSmallText, !holder.changeSmallText.getText().toString().startsWith("-"));

            // Captures this bind's coinInfo; each bind installs a new listener, so a reused view
            // never opens the previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoinInfo coinInfo1 = CoinInfo.convertCoinOtherInfoToCoinInfo(coinInfo);
                    AveAppUtils.openMarketPage(activity, coinInfo1);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull ChainViewHolder holder,
                                     int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind. Only the first payload runs, so if both
            // are queued the later one is dropped; "update_price_and_change" already covers the
            // price text.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }

            // 只处理第一个 payload
            Object payload = payloads.get(0);
            // Payloads must be Strings or this cast throws. Matching ignores case, and an
            // unrecognised payload leaves the row untouched instead of falling back to a full
            // bind.
            if (((String) payload).equalsIgnoreCase("update_price_and_change")) {
                bindPriceAndChange(holder, position);
            } else if (((String) payload).equalsIgnoreCase("price_or_market_cap")) {
                bindPriceText(holder, position);
            }
        }
    }
}
