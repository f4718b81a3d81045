/*
 * Turns per-token wallet results into RecyclerView rows: profit and loss, holdings, buy and sell
 * totals, average prices, and transfer and trade counts. The caller builds the adapter with a
 * wallet address and chain, then supplies the items through setDataList, which refreshes every
 * row. onCreateViewHolder inflates a row, and TokenInfoViewHolder finds its text views once.
 * onBindViewHolder then turns the string fields of one WalletDetailTokenInfo into formatted,
 * signed and coloured text, with '--' wherever a field has no value. Rows flagged isHide shrink to
 * zero size, and tapping a visible row passes the item, address and chain to WalletHelper's whale
 * tracking page.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.WalletDetailTokenInfo;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TokenInfoAdapter extends RecyclerView.Adapter<TokenInfoAdapter.TokenInfoViewHolder> {
    private Context context;
    private String address;
    private String chain;
    /**
     * Null until setDataList is first called; getItemCount reports 0 until then.
     */
    private ArrayList<WalletDetailTokenInfo> dataList;
    /**
     * Resolved once in the constructor as the neutral, rise and fall text colours, and reused by
     * every bind.
     */
    private int defaultTextColor;
    private int riseColor,fallColor;

    public TokenInfoAdapter(Context context,String address,String chain) {
        this.context = context;
        this.address = address;
        this.chain = chain;
        defaultTextColor = ContextCompat.getColor(context,R.color.text_color_primary);
        riseColor = Color.parseColor(AveAppUtils.getRiseColorStr(context));
        // Color.parseColor throws IllegalArgumentException if a returned colour string cannot be
        // parsed, and construction then fails.
        fallColor = Color.parseColor(AveAppUtils.getFallColorStr(context));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(ArrayList<WalletDetailTokenInfo> portfolioBars) {
        // Stores the given list object itself; passing null makes the list show no rows.
        dataList = portfolioBars;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull TokenInfoViewHolder holder, int position) {
        WalletDetailTokenInfo info = dataList.get(position);

        // Visible rows get a fixed size of 44dp high by 760dp wide, converted to pixels for the
        // device density.
        int itemHeight = AveDimenUtils.dp2px(holder.itemView.getContext(),44);
        int itemWidth = AveDimenUtils.dp2px(holder.itemView.getContext(),760);
        // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent,
        // which yields RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Both branches set size and visibility because holders are recycled: a row hidden for one
        // item must be restored when it is bound to a visible one, and the reverse.
        if(info.isHide){
            marginLayoutParams.height = 0;
            marginLayoutParams.width = 0;
            holder.itemView.setVisibility(View.GONE);
        }else{
            marginLayoutParams.height = itemHeight;
            marginLayoutParams.width = itemWidth;
            holder.itemView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setLayoutParams(marginLayoutParams);

        // Hidden rows skip all text binding; their old text stays behind a GONE view.
        if(info.isHide){
            return;
        }

        //累计盈亏
        String totalProfit = "--";
        int totalProfitColor = defaultTextColor;
        // Sign and colour follow the parsed value. For example, '-5.5' becomes '-' plus the
        // currency symbol plus 5.5 formatted, in the fall colour, while zero gets no sign and the
        // default colour. Double.parseDouble throws NumberFormatException on non-numeric text.
        if(AveStringUtils.hasValue(info.total_profit)){
            double value = Double.parseDouble(info.total_profit);

            if(value > 0){
                totalProfit = "+" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(value), 2, true,true);
                totalProfitColor = riseColor;
            } else if(value == 0){
                totalProfit = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(value), 2, true,true);
                totalProfitColor = defaultTextColor;
            } else {
                totalProfit = "-" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(value), 2, true,true);
                totalProfitColor = fallColor;
            }
        }
        holder.totalProfit.setText(totalProfit);
        holder.totalProfit.setTextColor(totalProfitColor);


        //累计盈亏百分比
        String totalProfitRatio = "--";
        int totalProfitRatioColor = defaultTextColor;
        if(AveStringUtils.hasValue(info.total_profit_ratio)){
            // The ratio is a fraction. '0.1234' shows as '+' followed by 12.34 formatted and then
            // '%', in the rise colour; zero shows without a sign in the default colour.
            double value = Double.parseDouble(info.total_profit_ratio);

            if(value == 0){
                totalProfitRatio = "";
            } else if(value > 0){
                totalProfitRatio = "+";
                totalProfitRatioColor = riseColor;
            } else {
                totalProfitRatio = "-";
                totalProfitRatioColor = fallColor;
            }

            totalProfitRatio = totalProfitRatio + PriceUtil.formatPriceByRate2(Math.abs(value) * 100, 2, false,false) + "%";

        }
        holder.totalProfitRatio.setText(totalProfitRatio);
        holder.totalProfitRatio.setTextColor(totalProfitRatioColor);


        //持有代币数量
        double balance = AveAppUtils.checkParseDouble(info.balance_amount);
        String balanceToken = "--";
        if (AveStringUtils.hasValue(info.balance_amount)) {
            balanceToken = PriceUtil.formatPriceByRate2(balance, 2, false, true);
        }
        boolean isManualClose = false;
        // This clearance test compares the formatted text with "0", so it follows the output of
        // formatPriceByRate2 rather than the raw number. A missing balance_amount leaves '--',
        // which never matches.
        if (balanceToken.equals("0")) {
            // The cast truncates, so a total_sold of '0.5' becomes 0 and the row is not marked as
            // cleared.
            int totalSold = (int) AveAppUtils.checkParseDouble(info.total_sold);
            if (totalSold > 0) {
                isManualClose = true;
                // A cleared row shows the clearance string in light gray and hides the USD value.
                holder.balanceToken.setText(context.getString(R.string.clearance));
                holder.balanceToken.setTextColor(context.getColor(R.color.text_color_gray_light));
                holder.balanceUsd.setVisibility(View.GONE);
            }
        }
        if (!isManualClose) {
            holder.balanceToken.setText(balanceToken);
            // Making the view visible again restores a USD view that a recycled, cleared row had
            // hidden.
            holder.balanceUsd.setVisibility(View.VISIBLE);
            //持仓市值（U）
            String balanceUsd = "--";
            if (AveStringUtils.hasValue(info.balance_usd)) {
                double value = Double.parseDouble(info.balance_usd);
                balanceUsd = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(value, 2, true, true);
            }
            holder.balanceUsd.setText(balanceUsd);
        }

        //未实现盈亏
        double unrealizedProfitValue = AveAppUtils.checkParseDouble(info.unrealized_profit);
        double unrealizedProfitRatioValue = AveAppUtils.checkParseDouble(info.unrealized_profit_ratio);
        String unrealizedProfit = "--";
        String unrealizedProfitRatio = "--";
        int unrealizedProfitColor = defaultTextColor;
        int unrealizedRatioProfitColor = defaultTextColor;
        // Both the unrealized profit and the parsed balance must be exactly zero. The ratio view
        // then shows the clearance string in the fall colour and the amount view is hidden.
        if (unrealizedProfitValue == 0 && balance == 0) {
            unrealizedProfitRatio = context.getString(R.string.clearance);
            unrealizedRatioProfitColor = fallColor;
            holder.unrealizedProfit.setVisibility(View.GONE);
        } else {
            holder.unrealizedProfit.setVisibility(View.VISIBLE);
            if (unrealizedProfitValue > 0) {
                unrealizedProfit = "+";
                unrealizedProfitColor = riseColor;
            } else if (unrealizedProfitValue == 0) {
                unrealizedProfit = "";
            } else {
                unrealizedProfit = "-";
                unrealizedProfitColor = fallColor;
            }

            // Amount and ratio get their signs separately, so each can have its own colour. Amount
            // 12 with ratio -0.05 gives '+' plus the symbol and 12 in the rise colour, and '-'
            // plus 5 formatted and '%' in the fall colour.
            unrealizedProfit = unrealizedProfit + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(unrealizedProfitValue), 2, true, true);

            if (unrealizedProfitRatioValue > 0) {
                unrealizedProfitRatio = "+";
                unrealizedRatioProfitColor = riseColor;
            } else if (unrealizedProfitRatioValue < 0) {
                unrealizedProfitRatio = "-";
                unrealizedRatioProfitColor = fallColor;
            } else {
                unrealizedProfitRatio = "";
            }

            unrealizedProfitRatio = unrealizedProfitRatio + PriceUtil.formatPriceByRate2(Math.abs(unrealizedProfitRatioValue * 100), 2, false, false) + "%";

            holder.unrealizedProfit.setText(unrealizedProfit);
            holder.unrealizedProfit.setTextColor(unrealizedProfitColor);
        }

        holder.unrealizedProfitRatio.setText(unrealizedProfitRatio);
        holder.unrealizedProfitRatio.setTextColor(unrealizedRatioProfitColor);

        //已实现盈亏
        String realizedProfit = "--";
        String realizedRatioProfit = "--";
        int realizedProfitColor = defaultTextColor;
        int realizedRatioProfitColor = defaultTextColor;
        // realized_profit_ratio drives this whole section. If it is missing, both views show '--'
        // and the amount stays visible. If it is zero, the amount is hidden and the ratio shows
        // hold_text when the balance text is not "0", or "0" otherwise. Any other value shows a
        // signed percentage plus the signed realized amount.
        if (AveStringUtils.hasValue(info.realized_profit_ratio)) {
            double realizedRatioProfitValue = Double.parseDouble(info.realized_profit_ratio);
            if (realizedRatioProfitValue == 0) {
                if (!balanceToken.equals("0")) {
                    realizedRatioProfit = context.getString(R.string.hold_text);
                    realizedRatioProfitColor = riseColor;
                } else {
                    realizedRatioProfit = "0";
                }
                holder.realizedProfit.setVisibility(View.GONE);
            } else {
                if (realizedRatioProfitValue > 0) {
                    realizedRatioProfit = "+";
                    realizedRatioProfitColor = riseColor;
                } else {
                    realizedRatioProfit = "-";
                    realizedRatioProfitColor = fallColor;
                }

                realizedRatioProfit = realizedRatioProfit + PriceUtil.formatPriceByRate2(Math.abs(realizedRatioProfitValue) * 100, 2, false, false) + "%";

                holder.realizedProfit.setVisibility(View.VISIBLE);

                // The amount keeps '--' and the default colour when realized_profit has no value,
                // even though the ratio has one.
                if (AveStringUtils.hasValue(info.realized_profit)) {
                    double value = Double.parseDouble(info.realized_profit);

                    if (value > 0) {
                        realizedProfit = "+" + PriceUtil.getCurrencySymbol();
                        realizedProfitColor = riseColor;
                    } else if (value == 0) {
                        realizedProfit = PriceUtil.getCurrencySymbol();
                        realizedProfitColor = defaultTextColor;
                    } else {
                        realizedProfit = "-" + PriceUtil.getCurrencySymbol();
                        realizedProfitColor = fallColor;
                    }

                    realizedProfit = realizedProfit + PriceUtil.formatPriceByRate2(Math.abs(value), 2, true, true);
                }

                holder.realizedProfit.setText(realizedProfit);
                holder.realizedProfit.setTextColor(realizedProfitColor);

            }
        } else {
            holder.realizedProfit.setVisibility(View.VISIBLE);
            holder.realizedProfit.setText(realizedProfit);
            holder.realizedProfit.setTextColor(realizedProfitColor);
        }
        holder.realizedProfitRatio.setText(realizedRatioProfit);
        holder.realizedProfitRatio.setTextColor(realizedRatioProfitColor);


        //累计购买(u)
        String totalBuy = "--";
        // Totals and average prices appear unsigned with the currency symbol; only whether a value
        // is present decides between that and '--'.
        if (AveStringUtils.hasValue(info.total_purchase_usd)) {
            double value = Double.parseDouble(info.total_purchase_usd);
            totalBuy = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(value, 2, true, true);
        }
        holder.totalBuy.setText(totalBuy);

        //平均买入价格
        String avgPriceBuy = "--";
        if (AveStringUtils.hasValue(info.average_purchase_price_usd)) {
            double value = Double.parseDouble(info.average_purchase_price_usd);
            avgPriceBuy = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(value, 2, true, true);
        }
        holder.avgPriceBuy.setText(avgPriceBuy);

        //累计出售(u)
        String totalSell = "--";
        if (AveStringUtils.hasValue(info.total_sold_usd)) {
            double value = Double.parseDouble(info.total_sold_usd);
            totalSell = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(value, 2, true, true);
        }
        holder.totalSell.setText(totalSell);

        //平均出售价格
        String avgPriceSell = "--";
        if (AveStringUtils.hasValue(info.average_sold_price_usd)) {
            double value = Double.parseDouble(info.average_sold_price_usd);
            avgPriceSell = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(value, 2, true, true);
        }
        holder.avgPriceSell.setText(avgPriceSell);

        //转入/转出 次数
        String totalTransferIn = "--";
        String totalTransferOut = "--";
        // Transfer amounts are formatted with 2 as the precision argument, while the trade counts
        // below use 0.
        if (AveStringUtils.hasValue(info.total_transfer_in_amount)) {
            double totalTransferInCount = Double.parseDouble(info.total_transfer_in_amount);
            totalTransferIn = String.valueOf(PriceUtil.formatPriceByRate2(totalTransferInCount, 2, false, true));
        }
        if (AveStringUtils.hasValue(info.total_transfer_out_amount)) {
            double totalTransferOutCount = Double.parseDouble(info.total_transfer_out_amount);
            totalTransferOut = String.valueOf(PriceUtil.formatPriceByRate2(totalTransferOutCount, 2, false, true));
        }

        // Each side, whether '--' or a formatted number, goes to generateColorfulString with '/'
        // to build a single spannable text.
        SpannableString  transferInOutString = AveStringUtils.generateColorfulString(context, totalTransferIn, totalTransferOut, "/");
        holder.transferInOutCount.setText(transferInOutString);

        //买入/卖出 次数
        String txsBuy = "--";
        String txsSell = "--";
        if (AveStringUtils.hasValue(info.total_purchase)) {
            double totalPurchaseCount = Double.parseDouble(info.total_purchase);
            txsBuy = PriceUtil.formatPriceByRate2(totalPurchaseCount,0, false, false);
        }

        if (AveStringUtils.hasValue(info.total_sold)) {
            double totalSoldCount = Double.parseDouble(info.total_sold);
            txsSell = PriceUtil.formatPriceByRate2(totalSoldCount, 0,false, false);
        }
        SpannableString txString = AveStringUtils.generateColorfulString(context, txsBuy, txsSell, "/");
        holder.txCount.setText(txString);

        // The listener captures the item from this bind, and each later bind of a recycled holder
        // replaces it with the new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletHelper.INSTANCE.jumpToWhaleTrackingPage(getContext(),info,getAddress(),getChain());
            }
        });
    }

    @NonNull
    @Override
    public TokenInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the view itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_detail_token_info_item, parent, false);
        return new TokenInfoViewHolder(view);
    }


    /**
     * Looks up each text view once per holder, so every bind reuses the same references.
     */
    public static class TokenInfoViewHolder extends RecyclerView.ViewHolder {
        TextView totalProfit;
        TextView totalProfitRatio;
        TextView realizedProfit;
        TextView realizedProfitRatio;
        TextView unrealizedProfit;
        TextView unrealizedProfitRatio;
        TextView balanceUsd;
        TextView totalBuy;
        TextView totalSell;
        TextView transferInOutCount;
        TextView txCount;
        TextView timeAgo;
        TextView balanceToken;
        TextView avgPriceBuy;
        TextView avgPriceSell;

        public TokenInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            totalProfit = itemView.findViewById(R.id.tv_wallet_detail_total_profit);
            totalProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_total_profit_ratio);

            realizedProfit = itemView.findViewById(R.id.tv_wallet_detail_realized_profit);
            realizedProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_realized_profit_ratio);

            unrealizedProfit = itemView.findViewById(R.id.tv_wallet_detail_unrealized_profit);
            unrealizedProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_unrealized_profit_ratio);

            balanceUsd = itemView.findViewById(R.id.tv_wallet_detail_balance_as_usdt);

            totalBuy = itemView.findViewById(R.id.tv_wallet_detail_total_buy);

            totalSell = itemView.findViewById(R.id.tv_wallet_detail_total_sell);

            transferInOutCount = itemView.findViewById(R.id.tv_wallet_detail_transfer_in_out_count);

            txCount = itemView.findViewById(R.id.tv_wallet_detail_txs);

            timeAgo = itemView.findViewById(R.id.tv_wallet_detail_time_ago);
            balanceToken = itemView.findViewById(R.id.tv_wallet_detail_balance_as_token);
            avgPriceBuy = itemView.findViewById(R.id.tv_wallet_detail_avg_price_buy);
            avgPriceSell = itemView.findViewById(R.id.tv_wallet_detail_avg_price_sell);
        }
    }

    /**
     * Read by the row click listener in onBindViewHolder, together with getAddress and getChain.
     */
    private Context getContext(){
        return context;
    }

    private String getAddress(){
        return address;
    }

    private String getChain(){
        return chain;
    }
}
