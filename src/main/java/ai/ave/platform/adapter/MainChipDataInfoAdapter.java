/*
 * Binds one holder-statistics record per RecyclerView row from the holderStats list of a
 * MainChipInfo, filling balance, profit, buy and sell totals, transfers, average prices, largest
 * single trades and the first transfer-in source of both the main coin and the token. bindData
 * swaps the shared mainChipInfo and sortInfo references and redraws every row. A full bind calls
 * bindBalance and bindProfit, then formats the remaining fields itself. Partial rebinds carrying a
 * string payload go through bindPayload, which redraws only the balance, or the balance plus
 * profit, so other fields keep the values from their last full bind. Row taps reach the listener
 * set with setListener as a position.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.MainChipFullDataSortInfo;
import ai.ave.platform.model.MainChipHolderStatsInfo;
import ai.ave.platform.model.MainChipInfo;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MainChipDataInfoAdapter extends RecyclerView.Adapter<MainChipDataInfoAdapter.InfoViewHolder> {

    /**
     * Receives row clicks; while null, taps do nothing.
     */
    public MarketFragment.OnMainChainFullDataItemClickListener itemClickListener;
    /**
     * Source for every row; while it or its holderStats list is null, the adapter reports zero
     * items.
     */
    public MainChipInfo mainChipInfo;
    /**
     * Only its isShowAsRatio flag is read, to choose the second balance line; while null, both
     * balance lines stay "--" for non-cleared rows.
     */
    public MainChipFullDataSortInfo sortInfo;


    /**
     * Stores the passed references as they are and redraws all rows, so the change is fully
     * visible only after this notify.
     */
    public void bindData(MainChipInfo mainChipInfo, MainChipFullDataSortInfo sortInfo) {
        this.mainChipInfo = mainChipInfo;
        this.sortInfo = sortInfo;
        notifyDataSetChanged();
    }

    /**
     * Fills the balance column and the progress bar. A balance of exactly -1 marks a cleared
     * position: the first line shows the clearance string in the clearance color, the ratio line
     * stays "--", and the token amount and bar are hidden. Otherwise the first line is the USD
     * value, and the second is either the holding ratio as a percentage or the raw token balance,
     * depending on sortInfo.
     */
    public final void bindBalance(InfoViewHolder holder, MainChipHolderStatsInfo item) {
        boolean isClearance = item.balance == -1;
        String balance_first = "--";
        String balance_second = "--";
        int color;
        if (isClearance) {
            color = MainChipHolderAdapter.clearanceColor;
            balance_first = holder.itemView.getContext().getString(R.string.clearance);
            holder.tokenAmountText.setVisibility(View.GONE);
        } else {
            color = AveAppUtils.getAttrResourceValue(holder.itemView.getContext(), R.attr.text_color_primary);
            if (sortInfo != null) {
                if (sortInfo.isShowAsRatio) {
                    balance_first = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(item.balance_usd, 2, true, true, true);
                    balance_second = PriceUtil.formatPriceByRate2(item.balance_ratio * 100, 2, false, false) + "%";
                    // The ratio is a fraction, so it is scaled by 100 first; e.g. balance_ratio
                    // 0.00005 becomes 0.005 and is shown as "<0.01%".
                    if (item.balance_ratio * 100 < 0.01) {
                        balance_second = "<0.01" + "%";
                    }
                } else {
                    balance_first = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(item.balance_usd, 2, true, true, true);
                    balance_second = PriceUtil.formatPriceByRate2(item.balance, 2, false, true, true);
                }
            }
            holder.tokenAmountText.setVisibility(View.VISIBLE);
            holder.tokenAmountText.setText(PriceUtil.formatPriceByRate2(item.balance, 2, false, true, true));
        }
        holder.balanceText.setText(balance_first);
        holder.balanceRatioText.setText(balance_second);
        holder.balanceText.setTextColor(color);

        // progress is the balance as a whole percentage of max_balance, truncated toward zero;
        // e.g. a balance of 250 against a max of 1000 gives 25. It stays 0 when max_balance is
        // zero or negative, which also keeps the division from running on a zero divisor.
        int progress = 0;
        if (item.max_balance > 0) {
            progress = (int) ((item.balance * 100) / item.max_balance);
        }
        Log.d("holder_stats", "当前持仓：" + item.balance);
        Log.d("holder_stats", "最大持仓：" + item.max_balance);
        Log.d("holder_stats", "占比：" + progress);
        holder.progressBar.setVisibility(isClearance ? View.GONE : View.VISIBLE);
        // A zero percentage is drawn as 1 so that a very small holding still shows on the bar.
        holder.progressBar.setProgress(progress == 0 ? 1 : progress);
    }

    /**
     * Fills total profit, its ratio and unrealized profit. The sign picks both prefix and color:
     * positive gets "+" and the rise color, zero shows the symbol and "0" in the neutral k-info
     * color, and negative gets "-" and the fall color. Amounts are formatted from their absolute
     * value so the sign is written once; e.g. total_profit -12.5 yields "-" + symbol + the
     * formatted 12.5.
     */
    public final void bindProfit(InfoViewHolder holder, MainChipHolderStatsInfo item) {
        Context context = holder.itemView.getContext();
        String symbol = PriceUtil.getCurrencySymbol();
        int riseColor = AveAppUtils.getRiseColor(context);
        int fallColor = AveAppUtils.getFallColor(context);
        int k_color = AveAppUtils.getAttrResourceValue(context, R.attr.market_k_info_color);
        String totalProfitText;
        String totalProfitRatioText;
        int profitColor;
        if (item.total_profit > 0.0) {
            totalProfitText = "+" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.total_profit), 2, true, true, true);
            totalProfitRatioText = "+" + PriceUtil.formatPriceByRate2(Math.abs(item.total_profit_ratio) * 100, 2, false, true, true) + "%";
            profitColor = riseColor;
        } else if (item.total_profit == 0.0) {
            // With zero total profit the ratio reads a flat "0%", whatever total_profit_ratio
            // holds.
            totalProfitRatioText = "0%";
            totalProfitText = symbol + "0";
            profitColor = k_color;
        } else {
            totalProfitText = "-" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.total_profit), 2, true, true, true);
            totalProfitRatioText = "-" + PriceUtil.formatPriceByRate2(Math.abs(item.total_profit_ratio) * 100, 2, false, true, true) + "%";
            profitColor = fallColor;
        }
        holder.totalProfitText.setText(totalProfitText);
        holder.totalProfitRatioText.setText(totalProfitRatioText);
        holder.totalProfitText.setTextColor(profitColor);
        holder.totalProfitRatioText.setTextColor(profitColor);
        // Applies the same sign rules to unrealized_profit and reuses profitColor for it.
        String unrealized_profit_amount = "";
        if (item.unrealized_profit > 0.0) {
            unrealized_profit_amount = "+" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.unrealized_profit), 2, true, true, true);
            profitColor = riseColor;
        } else if (item.unrealized_profit == 0.0) {
            unrealized_profit_amount = symbol + "0";
            profitColor = k_color;
        } else {
            unrealized_profit_amount = "-" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.unrealized_profit), 2, true, true, true);
            profitColor = fallColor;
        }
        holder.unrealizedProfitText.setText(unrealized_profit_amount);
        holder.unrealizedProfitText.setTextColor(profitColor);
    }

    /**
     * Payload "update_by_switch" redraws only the balance views, "update_by_polling" redraws
     * balance and profit, and any other string leaves the row unchanged.
     */
    public final void bindPayload(InfoViewHolder holder, MainChipHolderStatsInfo item, String payload) {
        if (payload.equals("update_by_switch")) {
            bindBalance(holder, item);
        } else if (payload.equals("update_by_polling")) {
            // 轮询时需要更新余额和收益
            bindBalance(holder, item);
            bindProfit(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        // Both null checks are needed: mainChipInfo is null until bindData runs, and its
        // holderStats may itself be null.
        if (null != mainChipInfo && null != mainChipInfo.holderStats) {
            return mainChipInfo.holderStats.size();
        }
        return 0;
    }

    public void setListener(MarketFragment.OnMainChainFullDataItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only the position reaches the listener; itemView is not passed on.
     */
    private void dispatchItemClick(int position, View itemView) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_main_chip_info_list_item, parent, false);
        return new InfoViewHolder(view);
    }

    /**
     * Full bind: balance and profit are delegated, and every other field is formatted here. Colors
     * are resolved from the row's context on each bind, so they follow the current theme
     * attributes.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(InfoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Relies on mainChipInfo and holderStats being non-null, which getItemCount ensures
        // whenever it reports a positive count.
        MainChipHolderStatsInfo item = mainChipInfo.holderStats.get(position);

        Context context = holder.itemView.getContext();
        String symbol = PriceUtil.getCurrencySymbol();
        int riseColor = AveAppUtils.getRiseColor(context);
        int fallColor = AveAppUtils.getFallColor(context);
        int k_color = AveAppUtils.getAttrResourceValue(context, R.attr.market_k_info_color);

        // 持仓
        bindBalance(holder, item);

        // 收益
        bindProfit(holder, item);

        // 购买总数
        int buy_color = item.bought_usd > 0 ? riseColor : k_color;
        // The buy value carries the currency symbol and uses the rise color only when bought_usd
        // is positive; the bought count is a plain token amount.
        holder.totalBuyValueText.setText(symbol + PriceUtil.formatPriceByRate2(item.bought_usd, 2, true, true, true));
        holder.totalBuyValueText.setTextColor(buy_color);
        holder.totalBuyCountText.setText(PriceUtil.formatPriceByRate2(item.bought, 2, false, true));

        // 出售总数
        int sell_color = item.sold_usd > 0 ? fallColor : k_color;
        // Same pattern for sales, with the fall color when sold_usd is positive.
        holder.totalSellValueText.setText(symbol + PriceUtil.formatPriceByRate2(item.sold_usd, 2, true, true, true));
        holder.totalSellValueText.setTextColor(sell_color);
        holder.totalSellCountText.setText(PriceUtil.formatPriceByRate2(item.sold, 2, false, true, true));

        // 底层币来源时间地址
        if (!TextUtils.isEmpty(item.sol_first_transfer_in_from)) {
            // Shortens the address to its first four and last four characters around "..."; e.g. a
            // 44-character address keeps indices 0–3 and 40–43.
            String origin_abb = item.sol_first_transfer_in_from.substring(0, 4)
                    + "..."
                    + item.sol_first_transfer_in_from
                    .substring(
                            item.sol_first_transfer_in_from.length() - 4);
            holder.sourceAddressText.setText(origin_abb);
        } else {
            holder.sourceAddressText.setText("--");
        }
        if (!TextUtils.isEmpty(item.sol_first_transfer_in_time)) {
            String origin_holde_time = AveDateUtils.parseTime(item.sol_first_transfer_in_time);
            // Drops everything up to and including the first "-" of the parsed time and turns the
            // remaining dashes into slashes, so a value shaped like Y-M-D h:m becomes M/D h:m.
            origin_holde_time = origin_holde_time.substring(origin_holde_time.indexOf("-") + 1).replace("-", "/");
            holder.sourceTimeText.setText(origin_holde_time);
        } else {
            holder.sourceTimeText.setText("--");
        }

        // 已实现收益
        String realized_profit_amount = "$0";
        // Same sign and color rules as bindProfit; each branch replaces the "$0" starting value.
        int realized_profit_color;
        if (item.realized_profit > 0) {
            realized_profit_amount = "+" + symbol + PriceUtil.formatPriceByRate2(item.realized_profit, 2, true, true, true);
            realized_profit_color = riseColor;
        } else if (item.realized_profit == 0) {
            realized_profit_amount = symbol + "0";
            realized_profit_color = k_color;
        } else {
            realized_profit_amount = "-" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.realized_profit), 2, true, true, true);
            realized_profit_color = fallColor;
        }
        holder.realizedProfitText.setText(realized_profit_amount);
        holder.realizedProfitText.setTextColor(realized_profit_color);

        // 未实现收益
        String unrealized_profit_amount = "$0";
        // Writes the same text and color that bindProfit has already set on unrealizedProfitText.
        int unrealized_profit_color;
        if (item.unrealized_profit > 0) {
            unrealized_profit_amount = "+" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.unrealized_profit), 2, true, true, true);
            unrealized_profit_color = riseColor;
        } else if (item.unrealized_profit == 0) {
            unrealized_profit_amount = symbol + "0";
            unrealized_profit_color = k_color;
        } else {
            unrealized_profit_amount = "-" + symbol + PriceUtil.formatPriceByRate2(Math.abs(item.unrealized_profit), 2, true, true, true);
            unrealized_profit_color = fallColor;
        }
        holder.unrealizedProfitText.setText(unrealized_profit_amount);
        holder.unrealizedProfitText.setTextColor(unrealized_profit_color);

        // 转入转出
        String transfer_in_amount = "";
        // Transfers are token amounts, so there is no currency symbol. A positive value gets "+"
        // or "-" and is colored through setRiseFallColorOnText; zero or negative values get no
        // prefix and the neutral color.
        if (item.transfer_in > 0) {
            AveAppUtils.setRiseFallColorOnText(holder.transferInText, true);
            transfer_in_amount = "+";
        } else {
            holder.transferInText.setTextColor(k_color);
        }
        holder.transferInText.setText(transfer_in_amount + PriceUtil.formatPriceByRate2(item.transfer_in, 2, false, true, true));
        String transfer_out_amount = "";
        if (item.transfer_out > 0) {
            AveAppUtils.setRiseFallColorOnText(holder.transferOutText, false);
            transfer_out_amount = "-";
        } else {
            holder.transferOutText.setTextColor(k_color);
        }
        holder.transferOutText.setText(transfer_out_amount + PriceUtil.formatPriceByRate2(item.transfer_out, 2, false, true, true));

        // 均价
        holder.buyPriceAvgText.setText(symbol + PriceUtil.formatPriceByRate2(item.avg_purchase_price, 2, true, false));
        holder.sellPriceAvgText.setText(symbol + PriceUtil.formatPriceByRate2(item.avg_sale_price, 2, true, false));

        // 最大值
        if (item.max_single_purchase_usd > 0) {
            AveAppUtils.setRiseFallColorOnText(holder.buyValueMaxText, true);
        } else {
            holder.buyValueMaxText.setTextColor(k_color);
        }

        if (item.max_single_sold_usd > 0) {
            AveAppUtils.setRiseFallColorOnText(holder.sellValueMaxText, false);
        } else {
            holder.sellValueMaxText.setTextColor(k_color);
        }
        // Colors for the largest single buy and sell are set above, rise or fall only when the
        // value is positive; the text is written here.
        holder.buyValueMaxText.setText(symbol + PriceUtil.formatPriceByRate2(item.max_single_purchase_usd, 2, true, true, true));
        holder.sellValueMaxText.setText(symbol + PriceUtil.formatPriceByRate2(item.max_single_sold_usd, 2, true, true, true));

        // The lambda captures the position passed to this full bind; payload binds leave the
        // previous listener in place.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

        // 底层持仓来源时间地址
        if (!TextUtils.isEmpty(item.token_first_transfer_in_from)) {
            // Applies the same four-plus-four shortening to the token's first transfer-in source
            // address.
            String origin_abb = item.token_first_transfer_in_from.substring(0, 4)
                    + "..."
                    + item.token_first_transfer_in_from
                    .substring(
                            item.token_first_transfer_in_from.length() - 4);
            holder.tokenSourceAddressText.setText(origin_abb);
        } else {
            holder.tokenSourceAddressText.setText("--");
        }
        if (!TextUtils.isEmpty(item.token_first_transfer_in_time)) {
            String origin_holde_time = AveDateUtils.parseTime(item.token_first_transfer_in_time);
            origin_holde_time = origin_holde_time.substring(origin_holde_time.indexOf("-") + 1).replace("-", "/");
            holder.tokenSourceTimeText.setText(origin_holde_time);
        } else {
            holder.tokenSourceTimeText.setText("--");
        }

        // The main-coin balance is shown as a plain amount, with no currency symbol.
        holder.solText.setText(PriceUtil.formatPriceByRate2(item.main_coin_balance, 2, false, false));
    }

    /**
     * Only the first payload is used, cast to String; an empty payload list falls back to the full
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 如果payloads为空，则调用无payloads的onBindViewHolder()方法
        // 部分更新，优先调用
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payloadValue = (String) payloads.get(0);
            MainChipHolderStatsInfo item = mainChipInfo.holderStats.get(position);
            bindPayload(holder, item, payloadValue);
        }
    }

    /**
     * Looks up every child view once when the holder is created; the adapter then writes to these
     * public fields directly on each bind.
     */
    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView balanceText, balanceRatioText;
        public TextView totalProfitText, totalProfitRatioText;
        public TextView totalBuyValueText, totalBuyCountText;
        public TextView totalSellValueText, totalSellCountText;
        public TextView tokenAmountText, sourceAddressText, sourceTimeText;
        public TextView realizedProfitText, unrealizedProfitText, transferInText, transferOutText;
        public TextView buyPriceAvgText, sellPriceAvgText, buyValueMaxText, sellValueMaxText;
        public TextView tokenSourceAddressText, tokenSourceTimeText;
        public TextView solText;

        public InfoViewHolder(View itemView) {
            super(itemView);

            balanceText = itemView.findViewById(R.id.tv_main_chip_balance);
            balanceRatioText = itemView.findViewById(R.id.tv_main_chip_balance_ratio);
            progressBar = itemView.findViewById(R.id.pb_progress);

            totalProfitText = itemView.findViewById(R.id.tv_main_chip_total_profit);
            totalProfitRatioText = itemView.findViewById(R.id.tv_main_chip_total_profit_ratio);

            totalBuyValueText = itemView.findViewById(R.id.tv_main_chip_total_buy_value);
            totalBuyCountText = itemView.findViewById(R.id.tv_main_chip_total_buy_count);

            totalSellValueText = itemView.findViewById(R.id.tv_main_chip_total_sell_value);
            totalSellCountText = itemView.findViewById(R.id.tv_main_chip_total_sell_count);

            tokenAmountText = itemView.findViewById(R.id.tv_token_amount);
            sourceAddressText = itemView.findViewById(R.id.tv_main_token_source_address);
            sourceTimeText = itemView.findViewById(R.id.tv_main_token_source_time);

            realizedProfitText = itemView.findViewById(R.id.tv_main_chip_realized_profit);
            unrealizedProfitText = itemView.findViewById(R.id.tv_main_chip_unrealized_profit);

            transferInText = itemView.findViewById(R.id.tv_main_chip_transfer_in_value);
            transferOutText = itemView.findViewById(R.id.tv_main_chip_transfer_out_value);

            buyPriceAvgText = itemView.findViewById(R.id.tv_main_chip_buy_price_avg);
            sellPriceAvgText = itemView.findViewById(R.id.tv_main_chip_sell_price_avg);

            buyValueMaxText = itemView.findViewById(R.id.tv_main_chip_buy_value_max);
            sellValueMaxText = itemView.findViewById(R.id.tv_main_chip_sell_value_max);

            tokenSourceAddressText = itemView.findViewById(R.id.tv_token_source_address);
            tokenSourceTimeText = itemView.findViewById(R.id.tv_token_source_time);
            solText = itemView.findViewById(R.id.tv_main_chip_sol);
        }
    }
}
