/*
 * Shows token search rows in a RecyclerView, using one of two layouts for the whole list as chosen
 * by itemType: a recommendation row with hot rank, countdown and liquidity, or a compact result
 * row with market cap, volume and holders. bindData adopts the caller's list and moves every token
 * with a negative risk_level into highRiskTokens. It then appends one sentinel tip row, which
 * toggleHighRiskExpand and refresh use to splice those tokens in or out, with highRiskState
 * recording which. Favorite taps post to the server, and the row changes only in the
 * ITokenFavorite success callbacks.
 */
package ai.ave.platform.ui.search.adapter;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.home.resp.HotCoinV2;
import ai.ave.platform.ui.search.helper.SearchHelper;
import ai.ave.platform.ui.search.interfaces.ITokenFavorite;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.ViewExtKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索代币-适配器
 */
public abstract class SearchTokenAdapter extends RecyclerView.Adapter<SearchTokenAdapter.CoinViewHolder> {
    /**
     * Set from the app's rise and fall color strings on every bindData call. Used only for the
     * recommendation row's change text.
     */
    public int riseColor;
    public int fallColor;
    // 0: 高风险代币收起，1: 高风险代币展开
    public int highRiskState = 0;
    /**
     * Rows currently shown. bindData replaces this reference with the caller's list, so later
     * removeIf, add and remove calls also change that caller-owned list.
     */
    public ArrayList<HotCoinV2> items = new ArrayList<>();
    /**
     * Filled by collectHighRiskTokens before the high-risk rows are stripped from items. Its size
     * is the count shown in the tip row, and refresh appends its contents when expanding.
     */
    public ArrayList<HotCoinV2> highRiskTokens = new ArrayList<>();
    /**
     * Stored by bindData but not read anywhere in this adapter.
     */
    public String searchKeyword = "";
    public boolean enabled = true;

    /**
     * 0 selects the recommendation layout and 1 the search-result layout. onCreateViewHolder
     * throws for any other value.
     */
    public int itemType = 0;

    /**
     * Holds the recommendation-row views. countdownTimer belongs to the holder and is cancelled on
     * rebind and on recycling, so a ticking timer never writes into a row now showing another
     * token.
     */
    public static class RecommendTokenViewHolder extends CoinViewHolder {
        public ImageView favoriteIcon;
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView nameText;
        public ImageView launchpadIcon;
        public TextView addressText;
        public TextView ageText;
        public TextView hotRankText;
        public TextView riskTipsText;
        public TextView volumeText;
        public TextView liquidityText;
        public TextView notOpenedText;
        public TextView priceText;
        public TextView rangeText;
        public FrameLayout addFavoriteContainer;
        public LinearLayout highRiskExpandView;
        public RelativeLayout itemContainer;
        public ViewGroup countdownContainer;
        public TextView countdownDay;
        public TextView countdownHour;
        public TextView countdownMinute;
        public TextView countdownSecond;
        public CountDownTimer countdownTimer;

        public RecommendTokenViewHolder(@NonNull View itemView) {
            super(itemView);
            addFavoriteContainer = itemView.findViewById(R.id.fl_add_to_favourite);
            favoriteIcon = itemView.findViewById(R.id.iv_search_token_add_to_favourite);
            coinIcon = itemView.findViewById(R.id.iv_hot_coin_icon);
            chainIcon = itemView.findViewById(R.id.iv_hot_coin_chain);
            nameText = itemView.findViewById(R.id.tv_hot_coin_name);
            launchpadIcon = itemView.findViewById(R.id.iv_hot_coin_launch_platform);
            addressText = itemView.findViewById(R.id.tv_hot_coin_address);
            ageText = itemView.findViewById(R.id.tv_search_token_age);
            hotRankText = itemView.findViewById(R.id.tv_hot_coin);
            riskTipsText = itemView.findViewById(R.id.tv_high_risk_tips);
            volumeText = itemView.findViewById(R.id.tv_hot_coin_volume);
            liquidityText = itemView.findViewById(R.id.tv_hot_coin_liquidity);
            notOpenedText = itemView.findViewById(R.id.tv_not_opened_tips);
            priceText = itemView.findViewById(R.id.tv_hot_coin_price);
            rangeText = itemView.findViewById(R.id.tv_hot_coin_range);
            highRiskExpandView = itemView.findViewById(R.id.ll_high_risk_expand_or_retract);
            itemContainer = itemView.findViewById(R.id.rl_search_token_item_container);
            countdownContainer = itemView.findViewById(R.id.view_countdown);
            countdownDay = itemView.findViewById(R.id.tv_countdown_day);
            countdownHour = itemView.findViewById(R.id.tv_countdown_hour);
            countdownMinute = itemView.findViewById(R.id.tv_countdown_minute);
            countdownSecond = itemView.findViewById(R.id.tv_countdown_second);
        }
    }

    /**
     * Holds the compact search-result row views. It has no timer state, so binding it has no
     * cleanup step.
     */
    public static class SearchResultTokenViewHolder extends CoinViewHolder {
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView symbolText;
        public ImageView launchpadIcon;
        public ImageView highRiskIcon;
        public TextView addressText;
        public TextView ageText;
        public TextView priceText;
        public TextView changeText;
        public TextView marketCapText;
        public TextView volumeText;
        public TextView liquidityText;
        public TextView holdersText;
        public Button favoriteButton;

        public SearchResultTokenViewHolder(@NonNull View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.iv_search_token_result_icon);
            chainIcon = itemView.findViewById(R.id.iv_search_token_result_chain);
            symbolText = itemView.findViewById(R.id.tv_search_token_result_symbol);
            launchpadIcon = itemView.findViewById(R.id.iv_search_token_result_launch_platform);
            highRiskIcon = itemView.findViewById(R.id.iv_search_token_result_high_risk);
            addressText = itemView.findViewById(R.id.tv_search_token_result_address);
            ageText = itemView.findViewById(R.id.tv_search_token_result_age);
            priceText = itemView.findViewById(R.id.tv_search_token_result_price);
            changeText = itemView.findViewById(R.id.tv_search_token_result_change);
            marketCapText = itemView.findViewById(R.id.tv_search_token_result_mcap);
            volumeText = itemView.findViewById(R.id.tv_search_token_result_volume);
            liquidityText = itemView.findViewById(R.id.tv_search_token_result_liq);
            holdersText = itemView.findViewById(R.id.tv_search_token_result_holders);
            favoriteButton = itemView.findViewById(R.id.btn_add_to_favourite);
        }
    }

    /**
     * 高风险统一提示项的伪数据，与列表中的其它代币项共用{@link HotCoinV2}
     */
    public final HotCoinV2 highRiskTipItem = new HotCoinV2();

    /**
     * 在搜索结果列表最后一项，增加高风险提示，并可以展开和收起，
     * 点击可以展开搜索命中的其它高风险代币列表
     */
    private void addHighRiskTipItem() {
        // The tip row is added only when at least one high-risk token exists, so a clean result
        // list gets no expander.
        if (!highRiskTokens.isEmpty()) {
            // The sentinel symbol is what bindRecommendToken compares against to tell the tip row
            // from a real token. A real token with this symbol would be drawn as the tip row.
            String tag = "HIGH_RISK_TOKEN_TIP_VIEW_ITEM";
            highRiskTipItem.symbol = tag;
            items.add(highRiskTipItem);
        }
    }

    /**
     * 把高风险代币暂存起来
     */
    private void collectHighRiskTokens() {
        // Cleared first so that repeated bindData calls do not accumulate tokens from earlier
        // searches.
        highRiskTokens.clear();
        for (HotCoinV2 coinInfo : items) {
            if (isHighRiskItem(coinInfo)) {
                highRiskTokens.add(coinInfo);
            }
        }
    }

    public abstract void onItemClick(HotCoinV2 coinV2);

    /**
     * Call order matters here. collectHighRiskTokens must run before removeIf, or the list of
     * hidden tokens would be empty. Example: 5 results with 2 negative-risk tokens gives 3 rows
     * plus the tip row (4 shown), and the tip reads "(2)".
     */
    public void bindData(ArrayList<HotCoinV2> coinV2s, String searchKey) {
        items = coinV2s;
        searchKeyword = searchKey;
        // Every new search starts collapsed, which matches the first refresh(false) that
        // toggleHighRiskExpand triggers.
        highRiskState = 0;
        collectHighRiskTokens();
        items.removeIf(SearchTokenAdapter::isHighRisk);
        // If every result was high risk, they are shown directly with no tip row. Toggling is then
        // impossible because bindRecommendToken never sees the sentinel.
        if (items.isEmpty()) {
            // 结果为空时列表只展示所有高风险代币
            items.addAll(highRiskTokens);
        } else {
            // 添加列表尾部的高风险统一提示
            addHighRiskTipItem();
        }
        // 读取价格显示模式和涨跌颜色
        priceMode = SearchHelper.readTokenSearchSortConfig().priceMode;
        // Colors are re-read on every bind, so a change to the rise or fall color setting takes
        // effect on the next search.
        riseColor = Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance));
        fallColor = Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance));
        notifyDataSetChanged();
    }

    public ArrayList<HotCoinV2> getHighRiskList() {
        return highRiskTokens;
    }

    public ArrayList<HotCoinV2> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the same test as isHighRiskItem, a negative risk_level. bindData filters with this
     * method and refresh filters with the other.
     */
    public static boolean isHighRisk(HotCoinV2 coinInfo) {
        return coinInfo.risk_level < 0;
    }

    /**
     * 判断是否有疑似高风险因子
     */
    public static boolean isHighRiskItem(HotCoinV2 coinInfo) {
        return coinInfo.risk_level < 0;
    }

    /**
     * Requires a connected wallet and then always files the token into the first cached token
     * group. If no wallet is connected, it shows a short toast and makes no request.
     */
    public final void addFavorite(Context context, String tokenAddr, String chain, ITokenFavorite cb) {
        if (!AveAppUtils.isWalletConnected(context)) {
            Toast.makeText(context, context.getString(R.string.please_connect_your_wallet_first), Toast.LENGTH_SHORT).show();
        } else {
            int groupId = AveCacheData.tokenGroups.get(0).group_id;
            requestAddFavorite(context, groupId, tokenAddr, chain, cb);
        }
    }

    /**
     * The wallet check runs before the branch, so neither remove nor add is attempted without a
     * wallet. isFavorite is the row's current state, so a favorited token is removed and any other
     * is added.
     */
    public final void toggleFavorite(Context context, boolean isFavorite, String tokenAddr, String chain, ITokenFavorite cb) {
        boolean isWalletConnected = AveAppUtils.isWalletConnected(context, true);
        if (!isWalletConnected) {
            AveDialogUtils.showToast(R.string.please_connect_your_wallet_first);
            return;
        }

        if (isFavorite) {
            removeFavorite(context, tokenAddr, chain, cb);
        } else {
            addFavorite(context, tokenAddr, chain, cb);
        }
    }

    /**
     * Posts a delete for this wallet's favorite. The success toast and cb.onDelFavoriteSucceed run
     * only when the server reports success; errors show the server message or a default one.
     */
    public final void removeFavorite(Context context, String tokenAddr, String chain, ITokenFavorite cb) {
        Map<String, Object> params = new HashMap<>();
        String wallet = AveAppUtils.getWalletAddress(context);
        params.put("address", wallet);
        // Token ids combine address and chain with a hyphen, for example address "abc" on chain
        // "eth" becomes "abc-eth". The add request builds the same form.
        params.put("token_id", tokenAddr + "-" + chain);

        OkHttpClientManager.getInstance().requestByPost(context, "/v4/tokens/favorite/delete", params, new HttpResponseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(context, R.string.operate_success, Toast.LENGTH_SHORT).show();
                // Marks the cached favourite groups flag after a server change. Both add and
                // remove set it.
                AveCacheData.favouriteGroupsLoaded = true;
                cb.onDelFavoriteSucceed();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AveDialogUtils.showToast(TextUtils.isEmpty(errorMsg) ? context.getString(R.string.default_error_msg) : errorMsg);
            }
        });
    }

    /**
     * Binds one recommendation row. It first cancels any timer left from the holder's previous
     * token. It then either draws the sentinel tip row and returns, or fills the token views
     * through the NFT branch or the token branch.
     */
    public final void bindRecommendToken(RecommendTokenViewHolder holder, int position) {
        final HotCoinV2 coinInfo = items.get(position);
        if (holder.countdownTimer != null) {
            holder.countdownTimer.cancel();
        }
        // The tip row hides the normal token container and reuses the holder's expand bar. Normal
        // rows must hide that bar again further down, because the same holder may later be reused
        // for a token.
        boolean isHighRisk = coinInfo.symbol.equals("HIGH_RISK_TOKEN_TIP_VIEW_ITEM");
        if (isHighRisk) {
            holder.itemContainer.setVisibility(View.GONE);
            holder.highRiskExpandView.setVisibility(View.VISIBLE);
            holder.highRiskExpandView.setOnClickListener(view -> toggleHighRiskExpand(holder));
            updateHighRiskTip(holder);
            return;
        }

        holder.itemContainer.setVisibility(View.VISIBLE);
        // 普通代币项隐藏高风险展开/收起栏
        holder.highRiskExpandView.setVisibility(View.GONE);
        // NFT rows show the name, the price followed by its token symbol, and a PriceUtil-colored
        // change. They skip hot rank, address, countdown and liquidity.
        if (coinInfo.isNft()) {
            AveAppUtils.loadImage(holder.itemView.getContext(), coinInfo.logo, holder.coinIcon);
            holder.chainIcon.setVisibility(View.GONE);
            holder.nameText.setText(coinInfo.name);
            holder.priceText.setText(PriceUtil.formatPrice(coinInfo.getLastPrice()) + " " + coinInfo.token_symbol);
            holder.rangeText.setText(PriceUtil.formatPriceChange(coinInfo.getLastChange()));
            holder.rangeText.setTextColor(PriceUtil.getPriceChangeColor(holder.itemView.getContext(), coinInfo.getLastChange()));
        } else {
            // A hot_rank of 0 means no rank label. Any other value is drawn through showHotLabel.
            if (coinInfo.hot_rank == 0) {
                holder.hotRankText.setVisibility(View.GONE);
            } else {
                holder.hotRankText.setVisibility(View.VISIBLE);
                ViewExtKt.showHotLabel(holder.hotRankText, coinInfo.hot_rank, R.mipmap.ic_hot_rank);
            }

            // Rune and inscription tokens both show the btc chain icon. All other tokens load
            // their chain icon by their own chain name.
            if (AveAppUtils.isRune(coinInfo.chain)) {
                AveAppUtils.loadCoinIcon(holder.itemView.getContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(holder.itemView.getContext(), "btc", holder.chainIcon);
            } else if (AveAppUtils.isInscription(coinInfo.chain, coinInfo.token)) {
                AveAppUtils.loadCoinIcon(holder.itemView.getContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadServerChainIcon(holder.itemView.getContext(), "btc", holder.chainIcon);
            } else {
                AveAppUtils.loadCoinIcon(holder.itemView.getContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
                AveAppUtils.loadChainIconByServer(holder.itemView.getContext(), coinInfo.chain, holder.chainIcon);
            }

            holder.chainIcon.setVisibility(View.VISIBLE);
            holder.nameText.setText(coinInfo.symbol);
            holder.addressText.setText(AveAppUtils.formatTokenAddressEnd(coinInfo.token));

            // UI是否需要显示倒计时面板的判断：价格是否为0，是否到开盘时间
            boolean isOpening = coinInfo.current_price_usd != 0;
            // Treated as seconds because it is multiplied by 1000 to get CountDownTimer's
            // milliseconds. A value of 0 or less means the opening time has passed, so the
            // countdown panel is skipped.
            long countdown = AveDateUtils.calculateCountdownTime(coinInfo.opening_at);
            if (!isOpening && countdown > 0) {
                if(holder.countdownTimer != null) {
                    holder.countdownTimer.cancel();
                }

                // Example: a countdown of 90 gives a 90000 ms timer ticking every 1000 ms. Each
                // tick recomputes the day, hour, minute and second strings from opening_at rather
                // than from millisUntilFinished, so the display follows the clock even if ticks
                // drift.
                holder.countdownTimer = new CountDownTimer(countdown * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String[] countdownStr = AveDateUtils.calculateCountdown(coinInfo.opening_at);
                        holder.countdownDay.setText(countdownStr[0]);
                        holder.countdownHour.setText(countdownStr[1]);
                        holder.countdownMinute.setText(countdownStr[2]);
                        holder.countdownSecond.setText(countdownStr[3]);
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();

                holder.countdownContainer.setVisibility(View.VISIBLE);
                holder.notOpenedText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
                holder.rangeText.setVisibility(View.GONE);
                // Tapping the countdown panel stops its timer before opening the token, using the
                // position captured at bind time.
                holder.countdownContainer.setOnClickListener(v -> {
                    if(holder.countdownTimer != null) {
                        holder.countdownTimer.cancel();
                    }
                    onItemClick(items.get(position));
                });
            } else {
                holder.countdownContainer.setVisibility(View.GONE);
                // Volume shows "--" for tokens that are not yet open, and for open tokens whose
                // parsed 24h volume is not above zero. In the countdown branch volumeText is not
                // written at all.
                String coinVolumeStr = "--";
                if (isOpening) {
                    holder.notOpenedText.setVisibility(View.GONE);
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.rangeText.setVisibility(View.VISIBLE);
                    // The favorite icon is refreshed only for open tokens. Rows in the other
                    // branches keep whatever icon the recycled holder last had.
                    holder.favoriteIcon.setImageResource(
                            coinInfo.is_favorite ? R.mipmap.ic_coin_favourite_checked : R.mipmap.ic_coin_favourite_normal);
                    showPrice(holder.priceText, position);
                    double volume = AveAppUtils.checkParseDouble(coinInfo.tx_volume_u_24h);
                    if (volume > 0.0) {
                        coinVolumeStr = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(volume, 2, true);
                    }
                    // Positive changes get a "+" prefix and the double is printed as is. For
                    // example 3.5 becomes "+3.5%" and -2 becomes "-2.0%". Zero becomes "0.0%" and
                    // takes fallColor from the line below.
                    holder.rangeText.setText((coinInfo.price_change > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change) + "%");
                    holder.rangeText.setTextColor(coinInfo.price_change > 0.0d ? riseColor : fallColor);

                    showAgeText(holder.ageText, coinInfo.created_at);

                    showLaunchpadTag(holder.launchpadIcon, coinInfo.getLaunchpad());

                    // Both reserves go through checkParseDouble. Falling below the initial reserve
                    // turns the liquidity text the fall color, so a reserve of 80 against an
                    // initial 100 is shown as a drop.
                    double mainTokenReserve = AveAppUtils.checkParseDouble(coinInfo.main_token_reserve);
                    double mainTokenInitReserve = AveAppUtils.checkParseDouble(coinInfo.main_token_init_reserve);

                    int priceColor = holder.itemView.getContext().getColor(R.color.text_color_tab_light);

                    if (mainTokenReserve < mainTokenInitReserve) {
                        priceColor = AveAppUtils.getFallColor(holder.itemView.getContext());
                    }

                    String liquidityText = PriceUtil.formatPriceByRate2(mainTokenReserve, 2, false, true) + " " + coinInfo.main_token_symbol;
                    holder.liquidityText.setText(liquidityText);
                    holder.liquidityText.setTextColor(priceColor);
                } else {
                    // 未开盘
                    holder.notOpenedText.setVisibility(View.VISIBLE);
                    holder.priceText.setVisibility(View.GONE);
                    holder.rangeText.setVisibility(View.GONE);
                }

                holder.volumeText.setText(coinVolumeStr);
            }
        }

        // The risk hint is visible for negative risk_level. Such rows appear only after expanding,
        // or when every result was high risk.
        holder.riskTipsText.setVisibility(coinInfo.risk_level < 0 ? View.VISIBLE : View.GONE);
        holder.riskTipsText.setText(AveAppUtils.parseRiskTips(holder.itemView.getContext(), coinInfo));

        // Row clicks look up items by the position given at bind time. Any later change to items
        // must be followed by a notify call so these listeners are rebound.
        holder.itemView.setOnClickListener(v -> onItemClick(items.get(position)));

        // 收藏/取消收藏
        holder.addFavoriteContainer.setOnClickListener(v -> {
            Context context = holder.itemView.getContext();
            // The favorite state passed in is read at tap time from coinInfo. The success
            // callbacks flip coinInfo.is_favorite, so the next tap takes the opposite branch of
            // toggleFavorite.
            toggleFavorite(context, coinInfo.is_favorite, coinInfo.token, coinInfo.chain, new ITokenFavorite() {
                @Override
                public void onAddFavoriteSucceed() {
                    coinInfo.is_favorite = true;
                    holder.favoriteIcon.setImageResource(R.mipmap.ic_coin_favourite_checked);
                    // After each favorite change, the whole current items list, including any
                    // sentinel tip row, is serialized with fastjson and saved under the
                    // "home_hot_list" key.
                    SharedPreferenceUtils.getInstance(context).saveString("home_hot_list", JSON.toJSONString(items));
                }

                @Override
                public void onDelFavoriteSucceed() {
                    coinInfo.is_favorite = false;
                    holder.favoriteIcon.setImageResource(R.mipmap.ic_coin_favourite_normal);
                    SharedPreferenceUtils.getInstance(context).saveString("home_hot_list", JSON.toJSONString(items));
                }
            });
        });
    }

    /**
     * Binds the compact result row. It has no sentinel or countdown handling, so a tip row or an
     * unopened token in items is drawn like any other token.
     */
    public final void bindSearchResultToken(SearchResultTokenViewHolder holder, int position) {
        final HotCoinV2 coinInfo = items.get(position);
        // Icon
        AveAppUtils.loadCoinIcon(holder.itemView.getContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.coinIcon, null, -1, -1);
        // Chain ICON
        AveAppUtils.loadChainIconByServer(holder.itemView.getContext(), coinInfo.chain, holder.chainIcon);
        // name-symbol
        holder.symbolText.setText(coinInfo.symbol);
        // address
        holder.addressText.setText(AveAppUtils.formatTokenAddressEnd3(coinInfo.token));
        // Launchpad
        showLaunchpadTag(holder.launchpadIcon, coinInfo.getLaunchpad());
        // high risk
        holder.highRiskIcon.setVisibility(coinInfo.risk_level < 0 ? View.VISIBLE : View.GONE);
        // age
        showAgeText(holder.ageText, coinInfo.created_at);
        // price
        showPrice(holder.priceText, position);
        // change
        String changePercent = (coinInfo.price_change > 0.0d ? "+" + coinInfo.price_change : coinInfo.price_change) + "%";
        holder.changeText.setText(changePercent);
        // The color is chosen from the text itself: only a leading "-" gives price_down. So "0.0%"
        // is drawn in price_up here, while the recommendation row gives zero the fall color.
        holder.changeText.setTextColor(
                ContextCompat.getColor(holder.itemView.getContext(), holder.changeText.getText().toString().startsWith("-") ?
                R.color.price_down : R.color.price_up));
        // mcap
        String currencySymbol = PriceUtil.getCurrencySymbol();
        // Market cap and 24h volume use the same currency symbol and the same formatPriceByRate2
        // call with 2 decimals.
        holder.marketCapText.setText(currencySymbol +
                PriceUtil.formatPriceByRate2(coinInfo.getTotalMarketCap(), 2, true , true));
        // volume 24h
        double volume = AveAppUtils.checkParseDouble(coinInfo.tx_volume_u_24h);
        holder.volumeText.setText(currencySymbol + PriceUtil.formatPriceByRate2(volume, 2, true, true));
        // liquidity
        double mainTokenReserve = AveAppUtils.checkParseDouble(coinInfo.main_token_reserve);
        double mainTokenInitReserve = AveAppUtils.checkParseDouble(coinInfo.main_token_init_reserve);
        // Same reserve comparison as the recommendation row, but the base color here is
        // color_333333_eaecef instead of text_color_tab_light.
        int liquidityColor = holder.itemView.getContext().getColor(R.color.color_333333_eaecef);
        if (mainTokenReserve < mainTokenInitReserve) {
            liquidityColor = AveAppUtils.getFallColor(holder.itemView.getContext());
        }
        String liquidityText = PriceUtil.formatPriceByRate2(mainTokenReserve, 2, false, true) + " " + coinInfo.main_token_symbol;
        holder.liquidityText.setText(liquidityText);
        holder.liquidityText.setTextColor(liquidityColor);
        // holders
        holder.holdersText.setText(String.valueOf((long) coinInfo.holders));

        Context context = holder.itemView.getContext();
        // The initial button text and background come from is_favorite. The refreshByAdd and
        // refreshByDel helpers later set the same two pairs, so all three places must stay in
        // step.
        String favoriteText = context.getString(coinInfo.is_favorite ? R.string.favourited : R.string.add_to_favourite);
        Drawable favoriteBg = context.getDrawable(coinInfo.is_favorite ? R.drawable.shape_round_corner_bg_8dp_803f80f7 : R.drawable.shape_round_corner_bg_8dp_3f80f7);
        holder.favoriteButton.setText(favoriteText);
        holder.favoriteButton.setBackground(favoriteBg);
        // Unlike the recommendation row, these callbacks only restyle the button and leave
        // coinInfo.is_favorite as it was. A second tap therefore sends the same request as the
        // first.
        holder.favoriteButton.setOnClickListener(
                v -> toggleFavorite(context, coinInfo.is_favorite, coinInfo.token, coinInfo.chain, new ITokenFavorite() {
                    @Override
                    public void onAddFavoriteSucceed() {
                        refreshByAddFavoriteSucceed(context, holder);
                    }

                    @Override
                    public void onDelFavoriteSucceed() {
                        refreshByDelFavoriteSucceed(context, holder);
                    }
                }));
        // item容器
        holder.itemView.setOnClickListener(v -> onItemClick(items.get(position)));
    }

    /**
     * Flips highRiskState, redraws the tip label as the new state's action with the hidden count,
     * and then reshapes items through refresh.
     */
    public final void toggleHighRiskExpand(RecommendTokenViewHolder holder) {
        boolean isExpandState = false;
        ImageView iconImage = holder.highRiskExpandView.findViewById(R.id.iv_high_risk_tips);
        int iconId = -1;
        int textId = -1;
        // Going from collapsed (0) to expanded (1) passes false to refresh, which appends the
        // tokens. Going back passes true, which removes them. Example with 2 tokens: the label
        // becomes the retract text followed by " (2)".
        if (highRiskState == 0) {
            highRiskState = 1;
            iconId = R.mipmap.ic_arrow_up_gray;
            textId = R.string.retract_high_risk_tokens;
        } else if (highRiskState == 1){
            highRiskState = 0;
            iconId = R.mipmap.ic_arrow_down_gray;
            textId = R.string.expand_high_risk_tokens;
            isExpandState = true;
        }
        iconImage.setImageResource( iconId);
        int highRiskCount = highRiskTokens.size();
        // The count is the size of highRiskTokens, which bindData fixes. Expanding or collapsing
        // does not change it.
        String expandRetractTips = holder.itemView.getContext().getString(textId) + " (" + highRiskCount + ")";
        TextView tvContent = holder.highRiskExpandView.findViewById(R.id.tv_expand_extract_high_risk_token_tips);
        tvContent.setText(expandRetractTips);
        refresh(isExpandState);
    }

    /**
     * Draws the tip label from highRiskState without changing it. Any value other than 0 counts as
     * expanded, so a rebind after scrolling shows the same arrow and text that
     * toggleHighRiskExpand last set.
     */
    public final void updateHighRiskTip(RecommendTokenViewHolder holder) {
        Context context = holder.itemView.getContext();
        int iconId = - 1;
        int textId = -1;
        int highRiskCount = highRiskTokens.size();
        if (highRiskState == 0) {
            textId = R.string.expand_high_risk_tokens;
            iconId = R.mipmap.ic_arrow_down_gray;
        } else {
            textId = R.string.retract_high_risk_tokens;
            iconId = R.mipmap.ic_arrow_up_gray;
        }

        String expandRetractTips = context.getString(textId) + " (" + highRiskCount + ")";
        TextView tvContent = holder.highRiskExpandView.findViewById(R.id.tv_expand_extract_high_risk_token_tips);
        tvContent.setText(expandRetractTips);
        ((ImageView)holder.highRiskExpandView.findViewById(R.id.iv_high_risk_tips)).setImageResource(iconId);
    }

    /**
     * Shows the age label derived from a seconds timestamp. Ages that fall within a day get
     * colorAccent, and the label is always made visible.
     */
    public final void showAgeText(TextView ageText, long launchpadTimestamp) {
        Context ctx = ageText.getContext();
        String time = AveDateUtils.formatTimeDifference2(ctx, launchpadTimestamp);
        boolean inDay = AveDateUtils.isInDay(launchpadTimestamp * 1000); // 时间戳是s，乘1000处理成ms
        int ageColor = ctx.getColor(R.color.text_color_tab_light);
        if (inDay) {
            ageColor = ctx.getColor(R.color.colorAccent);
        }
        ageText.setText(time);
        ageText.setTextColor(ageColor);
        ageText.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null tag hides the icon. Otherwise the icon is made visible before the tag image
     * loads, which resets any hiding left by a recycled row.
     */
    public final void showLaunchpadTag(ImageView launchpadIcon, String launchpadTag) {
        if (TextUtils.isEmpty(launchpadTag)) {
            launchpadIcon.setVisibility(View.GONE);
            return;
        }

        launchpadIcon.setVisibility(View.VISIBLE);
        AveAppUtils.loadTagIcon(launchpadIcon.getContext(), launchpadTag, launchpadIcon, true);
    }

    /**
     * Posts an add to the given favorite group with an empty remark. The success toast and
     * cb.onAddFavoriteSucceed run only when the server reports success.
     */
    public final void requestAddFavorite(
            Context context, int groupId, String tokenAddr, String chain, ITokenFavorite cb) {
        Map<String, Object> params = new HashMap<>();
        String wallet = AveAppUtils.getWalletAddress(context);
        params.put("address", wallet);
        params.put("remark", "");
        params.put("group", groupId);
        params.put("token_id", tokenAddr + "-" + chain);

        OkHttpClientManager.getInstance().requestByPost(
                context, "/v3/tokens/favorite/add", params,
                new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(context, R.string.operate_success, Toast.LENGTH_SHORT).show();
                        AveCacheData.favouriteGroupsLoaded = true;
                        // The callback fires only on success. onError shows a toast, so a failed
                        // add leaves the row unchanged.
                        cb.onAddFavoriteSucceed();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        AveDialogUtils.showToast(TextUtils.isEmpty(errorMsg) ? context.getString(R.string.default_error_msg) : errorMsg);
                    }
                }
        );
    }

    /**
     * Switches the result row's button to the favourited text and the translucent background.
     */
    public void refreshByAddFavoriteSucceed(Context context, SearchResultTokenViewHolder holder) {
        String coinFavourite = context.getString(R.string.favourited);
        Drawable drawable = context.getDrawable(R.drawable.shape_round_corner_bg_8dp_803f80f7);
        holder.favoriteButton.setText(coinFavourite);
        holder.favoriteButton.setBackground(drawable);
    }

    /**
     * Switches the result row's button back to the add text and the solid background.
     */
    public void refreshByDelFavoriteSucceed(Context context, SearchResultTokenViewHolder holder) {
        String coinFavourite = context.getString(R.string.add_to_favourite);
        Drawable drawable = context.getDrawable(R.drawable.shape_round_corner_bg_8dp_3f80f7);
        holder.favoriteButton.setText(coinFavourite);
        holder.favoriteButton.setBackground(drawable);
    }

    public int priceMode = 0; //0 价格，其它 总市值

    /**
     * Mode 0 shows current_price_usd and any other mode shows total market cap, both formatted to
     * 4 decimals after the currency symbol. Both layouts and the payload bind share it.
     */
    public final void showPrice(TextView priceText, int pos) {
        final HotCoinV2 hotCoinV2 = items.get(pos);
        priceText.setText(PriceUtil.getCurrencySymbol()
                + PriceUtil.formatPriceByRate2(priceMode == 0 ? hotCoinV2.current_price_usd : hotCoinV2.getTotalMarketCap(), 4, true, true));
    }

    public void setItemType(int type) {
        // getItemViewType reports itemType, so holders of the other layout are not reused for the
        // new rows.
        itemType = type;
        notifyDataSetChanged();
    }

    /**
     * Marks every row changed with the "refresh_price_section" payload. The payload bind then
     * redraws only the price text, leaving countdowns and favorite icons as they are.
     */
    public void setPriceMode(int mode) {
        priceMode = mode;
        for (int i = 0; i < items.size(); i++) {
            notifyItemChanged(i, "refresh_price_section");
        }
    }

    /**
     * Shared base type that lets one adapter return either row holder from onCreateViewHolder.
     */
    public static abstract class CoinViewHolder extends RecyclerView.ViewHolder {
        public CoinViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the same type for every position, so the whole list uses one layout at a time.
     */
    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Cancels a recommendation row's countdown when the row leaves the screen, so its timer stops
     * updating views that may be rebound to another token.
     */
    @Override
    public void onViewRecycled(@NonNull CoinViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecommendTokenViewHolder && ((RecommendTokenViewHolder) holder).countdownTimer != null) {
            ((RecommendTokenViewHolder) holder).countdownTimer.cancel();
        }
    }

    /**
     * Inflates by the itemType field rather than the viewType argument. These match because
     * getItemViewType returns itemType.
     */
    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (itemType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_token_recommend, parent, false);
            return new RecommendTokenViewHolder(view);
        } else if (itemType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_token_result, parent, false);
            return new SearchResultTokenViewHolder(view);
        } else {
            throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
    }

    /**
     * Full bind path with no payload. It sends each holder to its layout's binder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof RecommendTokenViewHolder) {
            bindRecommendToken((RecommendTokenViewHolder) holder, position);
        } else if (holder instanceof SearchResultTokenViewHolder) {
            bindSearchResultToken((SearchResultTokenViewHolder) holder, position);
        }
    }

    /**
     * The payload overload receives every bind. If the payloads contain the price marker, only
     * showPrice runs; an empty payload list, as in a full bind, falls through to the complete
     * binder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {
        if (holder instanceof RecommendTokenViewHolder) {
            RecommendTokenViewHolder recommendTokenViewHolder = (RecommendTokenViewHolder) holder;
            if (payloads.contains("refresh_price_section")) {
                showPrice(recommendTokenViewHolder.priceText, position);
            } else {
                bindRecommendToken(recommendTokenViewHolder, position);
            }
        } else if (holder instanceof SearchResultTokenViewHolder) {
            SearchResultTokenViewHolder searchResultTokenViewHolder = (SearchResultTokenViewHolder) holder;
            if (payloads.contains("refresh_price_section")) {
                showPrice(searchResultTokenViewHolder.priceText, position);
            } else {
                bindSearchResultToken(searchResultTokenViewHolder, position);
            }
        }
    }

    /**
     * true removes every negative-risk row. false drops the last element, which is taken to be the
     * tip row, then appends the high-risk tokens and re-adds the tip so it stays last. Example:
     * [a, b, tip] with [h1, h2] becomes [a, b, h1, h2, tip].
     */
    public void refresh(boolean isExpand) {
        if (isExpand) {
            items.removeIf(SearchTokenAdapter::isHighRiskItem);
        } else {
            items.remove(items.size() - 1);
            items.addAll(highRiskTokens);
            items.add(highRiskTipItem);
        }

        // A full data-set change is needed because rows are inserted or removed in bulk, which
        // also rebinds every position-capturing click listener.
        notifyDataSetChanged();
    }
}
