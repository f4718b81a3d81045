/*
 * Shows a wallet's token holdings in a RecyclerView, one row per holding. Each row turns the
 * string fields of a WalletDetailTokenInfo into signed, colored currency and percentage labels.
 * The caller builds the adapter with a context, a chain id and a token address, then passes rows
 * in through setDataList, which swaps the list and redraws every row. onCreateViewHolder inflates
 * the row layout, TokenInfoViewHolder looks up its text views, and onBindViewHolder fills them for
 * one position and collapses rows marked hidden. Gain and loss colors come from static fields on
 * WalletDetailActivity, and a tap hands the row's data plus the chain id and token address to
 * WalletHelper.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.WalletDetailTokenInfo;
import ai.ave.platform.ui.WalletDetailActivity;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import static ai.ave.platform.util.PriceUtil.formatPriceByRate2;

/**
 * Every metric arrives as a string, and a missing one shows as "--". Each signed value picks its
 * own prefix and color from its own number, so one row can show a gain next to a loss.
 */
public class HoldingTokenInfoAdapter extends RecyclerView.Adapter<HoldingTokenInfoAdapter.TokenInfoViewHolder> {
    public Context context;
    /**
     * Stays null until setDataList runs, which is why getItemCount guards it. The adapter keeps
     * the caller's list object rather than a copy, so later edits to that list only appear after
     * another notify.
     */
    public ArrayList<WalletDetailTokenInfo> dataList;
    /**
     * Resolved once here instead of on every bind, and used as the neutral color for zero and
     * missing values.
     */
    public int textColorPrimary;
    /**
     * chainId and tokenAddress are not read while binding; they only travel to the whale tracking
     * page when a row is clicked.
     */
    public String chainId;
    public String tokenAddress;

    public HoldingTokenInfoAdapter(Context context, String chainId, String tokenAddress) {
        this.context = context;
        textColorPrimary = ContextCompat.getColor(context, R.color.text_color_primary);
        this.chainId = chainId;
        this.tokenAddress = tokenAddress;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Full refresh: every visible row is rebound, so no per-item change animations run.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(ArrayList<WalletDetailTokenInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TokenInfoViewHolder holder, int position) {
        WalletDetailTokenInfo info = dataList.get(position);
        // Both sizes are converted from dp on each bind: rows are 44dp tall and a fixed 760dp
        // wide, whatever the parent's width.
        int visibleHeight = AveDimenUtils.dp2px(holder.itemView.getContext(), 44.0F);
        int width = AveDimenUtils.dp2px(holder.itemView.getContext(), 760.0F);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Hidden rows collapse to zero size instead of being removed from the list
        if (info.isHide) {
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so a visible row must restore the size and visibility that an
            // earlier hidden row may have set to zero and GONE.
            layoutParams.height = visibleHeight;
            layoutParams.width = width;
            holder.itemView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setLayoutParams(layoutParams);
        // Hidden rows stop after sizing. Their text and click listener keep whatever the holder
        // showed before, which is off screen.
        if (info.isHide) {
            return;
        }

        int color;
        String profitString;
        // A value that passes hasValue but is not numeric makes Double.parseDouble throw
        // NumberFormatException and ends the bind; the same holds for each parse below.
        if (AveStringUtils.hasValue(info.total_profit)) {
            double totalProfit = Double.parseDouble(info.total_profit);
            String prefix;
            if (totalProfit > 0) {
                prefix = "+" + PriceUtil.getCurrencySymbol();
                color = WalletDetailActivity.riseColor;
            } else if (totalProfit == 0) {
                prefix = PriceUtil.getCurrencySymbol();
                color = textColorPrimary;
            } else {
                prefix = "-" + PriceUtil.getCurrencySymbol();
                color = WalletDetailActivity.fallColor;
            }
            // The sign lives in the prefix, so the formatter always gets the absolute value: -12.5
            // becomes "-" plus the currency symbol plus the formatted 12.5.
            profitString = prefix + formatPriceByRate2(Math.abs(totalProfit), 2, true, true);
        } else {
            profitString = "--";
            color = textColorPrimary;
        }
        holder.totalProfit.setText(profitString);
        holder.totalProfit.setTextColor(color);

        String profitRateString;
        // Unlike total profit, a zero ratio gets no sign and keeps this neutral default color.
        int profitRateColor = textColorPrimary;
        if (AveStringUtils.hasValue(info.total_profit_ratio)) {
            double profitRate = Double.parseDouble(info.total_profit_ratio);
            String prefix;
            if (profitRate == 0) {
                prefix = "";
            } else if (profitRate > 0) {
                prefix = "+";
                profitRateColor = WalletDetailActivity.riseColor;
            } else {
                prefix = "-";
                profitRateColor = WalletDetailActivity.fallColor;
            }
            // Ratios arrive as fractions: 0.1234 is multiplied to 12.34 before formatting, then
            // "%" is appended after it and "+" placed before it.
            profitRateString = prefix + formatPriceByRate2(Math.abs(profitRate) * 100, 2, false, false) + "%";
        } else {
            profitRateString = "--";
        }
        holder.totalProfitRatio.setText(profitRateString);
        holder.totalProfitRatio.setTextColor(profitRateColor);

        String holdingAmount;
        String holdingAmountUsd;
        // checkParseDouble is used here rather than Double.parseDouble. Its result also feeds the
        // unrealized-profit check below, even when the string is missing.
        double balanceAmount = AveAppUtils.checkParseDouble(info.balance_amount);
        if (AveStringUtils.hasValue(info.balance_amount)) {
            // holdingAmount also serves as a flag. The clearance check below and the realized-rate
            // branch compare this formatted text with "0", so a balance only counts as empty if
            // the formatter renders it exactly that way.
            holdingAmount = formatPriceByRate2(balanceAmount, 2, false, true);
        } else {
            holdingAmount = "--";
        }
        // Nothing left but something was sold: the position has been cleared
        if (holdingAmount.equals("0") && (int) AveAppUtils.checkParseDouble(info.total_sold) > 0) {
            // The int cast truncates, so a total_sold of 0.5 counts as 0 and the row shows the "0"
            // balance instead of the clearance label.
            holder.balanceAsToken.setText(context.getString(R.string.clearance));
            holder.balanceAsToken.setTextColor(context.getColor(R.color.text_color_gray_light));
            holder.balanceAsUsdt.setVisibility(View.GONE);
        } else {
            holder.balanceAsToken.setText(holdingAmount);
            holder.balanceAsUsdt.setVisibility(View.VISIBLE);

            if (AveStringUtils.hasValue(info.balance_usd)) {
                holdingAmountUsd = PriceUtil.getCurrencySymbol() + formatPriceByRate2(Double.parseDouble(info.balance_usd), 2, true, true);
            } else {
                holdingAmountUsd = "--";
            }
            holder.balanceAsUsdt.setText(holdingAmountUsd);
        }

        String unrealizedProfit, unrealizedProfitRate;
        int unrealizedProfitColor, unrealizedProfitRateColor;
        double unrealizedProfitValue = AveAppUtils.checkParseDouble(info.unrealized_profit);
        double unrealizedProfitRateValue = AveAppUtils.checkParseDouble(info.unrealized_profit_ratio);
        Log.d("HoldingToken", "未实现利润 = " + unrealizedProfitValue);
        Log.d("HoldingToken", "持币数量 = " + balanceAmount);
        // Both values pass through checkParseDouble, so a missing unrealized profit together with
        // a zero balance also takes this branch. The ratio label then reuses the clearance text in
        // the fall color, and the amount view is hidden.
        if (unrealizedProfitValue == 0 && balanceAmount == 0) {
            unrealizedProfitRate = context.getString(R.string.clearance);
            unrealizedProfitRateColor = WalletDetailActivity.fallColor;
            holder.unrealizedProfit.setVisibility(View.GONE);
        } else {
            holder.unrealizedProfit.setVisibility(View.VISIBLE);
            String prefix;
            if (unrealizedProfitValue > 0) {
                prefix = "+";
                unrealizedProfitColor = WalletDetailActivity.riseColor;
            } else if (unrealizedProfitValue == 0) {
                prefix = "";
                unrealizedProfitColor = textColorPrimary;
            } else {
                prefix = "-";
                unrealizedProfitColor = WalletDetailActivity.fallColor;
            }
            // The sign comes before the currency symbol: 3.2 becomes "+" plus the symbol plus the
            // formatted 3.2, and exactly zero gets no sign.
            unrealizedProfit = prefix + PriceUtil.getCurrencySymbol() + formatPriceByRate2(Math.abs(unrealizedProfitValue), 2, true, true);

            String ratePrefix;
            if (unrealizedProfitRateValue > 0) {
                ratePrefix = "+";
                unrealizedProfitRateColor = WalletDetailActivity.riseColor;
            } else if (unrealizedProfitRateValue < 0) {
                ratePrefix = "-";
                unrealizedProfitRateColor = WalletDetailActivity.fallColor;
            } else {
                ratePrefix = "";
                unrealizedProfitRateColor = textColorPrimary;
            }
            // The same fraction-to-percent step as the total ratio: -0.05 gives "-", then the
            // formatted 5, then "%".
            unrealizedProfitRate = ratePrefix + formatPriceByRate2(Math.abs(unrealizedProfitRateValue * 100), 2, false, false) + "%";
            holder.unrealizedProfit.setText(unrealizedProfit);
            holder.unrealizedProfit.setTextColor(unrealizedProfitColor);
        }
        holder.unrealizedProfitRatio.setText(unrealizedProfitRate);
        holder.unrealizedProfitRatio.setTextColor(unrealizedProfitRateColor);

        String realizedProfit, realizedProfitRate;
        // Only realizedProfitRateColor gets a default here. realizedProfitColor is assigned on
        // each path that reads it.
        int realizedProfitColor, realizedProfitRateColor = textColorPrimary;
        if (AveStringUtils.hasValue(info.realized_profit_ratio)) {
            double realizedProfitRateValue = Double.parseDouble(info.realized_profit_ratio);
            String realizedProfitRatePrefix;
            // A zero realized ratio hides the amount view. If the balance text is anything other
            // than "0", including a missing "--" balance, the ratio label shows the hold text in
            // the rise color. Otherwise it shows plain "0" in the neutral color.
            if (realizedProfitRateValue == 0) {
                if (!holdingAmount.equals("0")) {
                    realizedProfitRate = context.getString(R.string.hold_text);
                    realizedProfitRateColor = WalletDetailActivity.riseColor;
                } else {
                    realizedProfitRate = "0";
                }
                holder.realizedProfit.setVisibility(View.GONE);
            } else {
                if (realizedProfitRateValue > 0) {
                    realizedProfitRatePrefix = "+";
                    realizedProfitRateColor = WalletDetailActivity.riseColor;
                } else {
                    realizedProfitRatePrefix = "-";
                    realizedProfitRateColor = WalletDetailActivity.fallColor;
                }
                realizedProfitRate = realizedProfitRatePrefix + formatPriceByRate2(Math.abs(realizedProfitRateValue) * 100, 2, false, false) + "%";
                holder.realizedProfit.setVisibility(View.VISIBLE);
                // The realized amount is only shown when the ratio is nonzero. A missing amount
                // still shows "--" beside a valid ratio.
                if (AveStringUtils.hasValue(info.realized_profit)) {
                    double realizedProfitValue = Double.parseDouble(info.realized_profit);
                    String realizedProfitPrefix;
                    if (realizedProfitValue > 0) {
                        realizedProfitPrefix = "+" + PriceUtil.getCurrencySymbol();
                        realizedProfitColor = WalletDetailActivity.riseColor;
                    } else if (realizedProfitValue == 0) {
                        realizedProfitPrefix = PriceUtil.getCurrencySymbol();
                        realizedProfitColor = textColorPrimary;
                    } else {
                        realizedProfitPrefix = "-" + PriceUtil.getCurrencySymbol();
                        realizedProfitColor = WalletDetailActivity.fallColor;
                    }
                    realizedProfit = realizedProfitPrefix + formatPriceByRate2(Math.abs(realizedProfitValue), 2, true, true);
                } else {
                    realizedProfit = "--";
                    realizedProfitColor = textColorPrimary;
                }
                holder.realizedProfit.setText(realizedProfit);
                holder.realizedProfit.setTextColor(realizedProfitColor);
            }
        } else {
            // A missing ratio shows "--" for both the ratio and the amount. It also makes the
            // amount view visible again, in case a recycled holder had hidden it.
            realizedProfitRate = "--";
            holder.realizedProfit.setVisibility(View.VISIBLE);
            holder.realizedProfit.setText("--");
            holder.realizedProfit.setTextColor(textColorPrimary);
        }
        holder.realizedProfitRatio.setText(realizedProfitRate);
        holder.realizedProfitRatio.setTextColor(realizedProfitRateColor);

        String totalPurchaseUsd, purchaseAverage, totalSoldUsd, soldAverage;
        // The four buy and sell totals follow one pattern: currency symbol plus formatted value,
        // or "--" when missing, with no sign and no color change.
        if (AveStringUtils.hasValue(info.total_purchase_usd)) {
            totalPurchaseUsd = PriceUtil.getCurrencySymbol() + formatPriceByRate2(Double.parseDouble(info.total_purchase_usd), 2, true, true);
        } else {
            totalPurchaseUsd = "--";
        }
        holder.totalBuy.setText(totalPurchaseUsd);
        if (AveStringUtils.hasValue(info.average_purchase_price_usd)) {
            purchaseAverage = PriceUtil.getCurrencySymbol() + formatPriceByRate2(Double.parseDouble(info.average_purchase_price_usd), 2, true, true);
        } else {
            purchaseAverage = "--";
        }
        holder.avgPriceBuy.setText(purchaseAverage);
        if (AveStringUtils.hasValue(info.total_sold_usd)) {
            totalSoldUsd = PriceUtil.getCurrencySymbol() + formatPriceByRate2(Double.parseDouble(info.total_sold_usd), 2, true, true);
        } else {
            totalSoldUsd = "--";
        }
        holder.totalSell.setText(totalSoldUsd);
        if (AveStringUtils.hasValue(info.average_sold_price_usd)) {
            soldAverage = PriceUtil.getCurrencySymbol() + formatPriceByRate2(Double.parseDouble(info.average_sold_price_usd), 2, true, true);
        } else {
            soldAverage = "--";
        }
        holder.avgPriceSell.setText(soldAverage);

        String totalTransferInAmount, totalTransferOutAmount;
        if (AveStringUtils.hasValue(info.total_transfer_in_amount)) {
            // Transfer amounts are token quantities without a currency symbol.
            // generateColorfulString joins the in and out values around "/".
            totalTransferInAmount = formatPriceByRate2(Double.parseDouble(info.total_transfer_in_amount), 2, false, true) + "";
        } else {
            totalTransferInAmount = "--";
        }
        if (AveStringUtils.hasValue(info.total_transfer_out_amount)) {
            totalTransferOutAmount = formatPriceByRate2(Double.parseDouble(info.total_transfer_out_amount), 2, false, true) + "";
        } else {
            totalTransferOutAmount = "--";
        }
        holder.transferInOutCount.setText(AveStringUtils.generateColorfulString(context, totalTransferInAmount, totalTransferOutAmount, "/"));

        String totalPurchase, totalSold;
        if (AveStringUtils.hasValue(info.total_purchase)) {
            // Buy and sell counts use zero decimals, and either side can be "--" on its own, for
            // example "5/--".
            totalPurchase = formatPriceByRate2(Double.parseDouble(info.total_purchase), 0, false, false);
        } else {
            totalPurchase = "--";
        }
        if (AveStringUtils.hasValue(info.total_sold)) {
            totalSold = formatPriceByRate2(Double.parseDouble(info.total_sold), 0, false, false);
        } else {
            totalSold = "--";
        }
        holder.txs.setText(AveStringUtils.generateColorfulString(context, totalPurchase, totalSold, "/"));

        // A new listener on each bind captures this row's info, so a recycled view always opens
        // the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletHelper.INSTANCE.jumpToWhaleTrackingPage(context, info, chainId, tokenAddress);
            }
        });
    }

    @NonNull
    @Override
    public TokenInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the view RecyclerView.LayoutParams from the
        // parent, which onBindViewHolder casts and resizes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_detail_holding_token_info_item, parent, false);
        return new TokenInfoViewHolder(view);
    }

    /**
     * Looks up each label once per inflated row, so binding needs no findViewById calls.
     */
    public static class TokenInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView totalProfit;
        public TextView totalProfitRatio;
        public TextView balanceAsToken;
        public TextView balanceAsUsdt;
        public TextView unrealizedProfit;
        public TextView unrealizedProfitRatio;
        public TextView realizedProfit;
        public TextView realizedProfitRatio;
        public TextView timeAgo;
        public TextView totalBuy, totalSell, avgPriceBuy, avgPriceSell, transferInOutCount, txs;

        public TokenInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            totalProfit = itemView.findViewById(R.id.tv_wallet_detail_total_profit);
            totalProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_total_profit_ratio);
            realizedProfit = itemView.findViewById(R.id.tv_wallet_detail_realized_profit);
            realizedProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_realized_profit_ratio);
            unrealizedProfit = itemView.findViewById(R.id.tv_wallet_detail_unrealized_profit);
            unrealizedProfitRatio = itemView.findViewById(R.id.tv_wallet_detail_unrealized_profit_ratio);
            balanceAsUsdt = itemView.findViewById(R.id.tv_wallet_detail_balance_as_usdt);
            totalBuy = itemView.findViewById(R.id.tv_wallet_detail_total_buy);
            totalSell = itemView.findViewById(R.id.tv_wallet_detail_total_sell);
            transferInOutCount = itemView.findViewById(R.id.tv_wallet_detail_transfer_in_out_count);
            txs = itemView.findViewById(R.id.tv_wallet_detail_txs);
            timeAgo = itemView.findViewById(R.id.tv_wallet_detail_time_ago);
            balanceAsToken = itemView.findViewById(R.id.tv_wallet_detail_balance_as_token);
            avgPriceBuy = itemView.findViewById(R.id.tv_wallet_detail_avg_price_buy);
            avgPriceSell = itemView.findViewById(R.id.tv_wallet_detail_avg_price_sell);
        }
    }
}
