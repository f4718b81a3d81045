/*
 * Binds a RecyclerView list of SmartMoneyDataInfo wallets to rows that summarise profit and loss,
 * buy and sell volume, trade counts, win rate, three profit-bucket counts and up to three
 * top-profit token slots. bindData swaps in the whole list and forces a full redraw. Each
 * onBindViewHolder call then fills every view of a row from one entry and attaches click handlers.
 * A tap on a top-3 slot goes to the top-3 listener with the slot index, and a tap on the row goes
 * to the wallet-info listener with the bound position.
 */
package ai.ave.platform.ui.smartmoney.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.SmartMoneyDataInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SmartMoneyInfoAdapter extends RecyclerView.Adapter<SmartMoneyInfoAdapter.SmartMoneyViewHolder> {

    /**
     * Receives taps on the three top-profit slots, with the row's item and the slot index 0, 1 or
     * 2.
     */
    public final SmartMoneyTop3ClickListener top3ClickListener;
    /**
     * Receives taps on the row itself, with the item and its bound position.
     */
    public final SmartMoneyInfoClickListener infoClickListener;

    /**
     * Raw list cast element by element to SmartMoneyDataInfo; it is null until bindData runs,
     * which getItemCount reports as zero rows.
     */
    public ArrayList dataList;

    public SmartMoneyInfoAdapter(SmartMoneyInfoClickListener listener, SmartMoneyTop3ClickListener listener2) {
        super();
        this.infoClickListener = listener;
        this.top3ClickListener = listener2;
    }

    public interface SmartMoneyInfoClickListener {
        void onWalletInfoClicked(SmartMoneyDataInfo smartMoneyDataInfo, int position);
    }

    public interface SmartMoneyTop3ClickListener {
        void onTop3ProfitInfoClicked(SmartMoneyDataInfo smartMoneyDataInfo, int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindData(ArrayList<SmartMoneyDataInfo> data) {
        // The caller's list is stored by reference, and notifyDataSetChanged redraws every row
        // instead of diffing.
        this.dataList = data;
        notifyDataSetChanged();
    }

    public static class SmartMoneyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout top3ProfitLayout1;
        public LinearLayout top3ProfitLayout2;
        public LinearLayout top3ProfitLayout3;
        public TextView pnlValue;
        public TextView pnlRatio;
        public TextView volumeTotalValue;
        public TextView volumeBuySellValue;
        public TextView txsValue;
        public TextView txsBuySellValue;
        public TextView winRateValue;
        public TextView tenXPlusValue;
        public TextView fourToTenXValue;
        public TextView twoToFourXValue;
        public TextView top3Symbol1;
        public TextView top3Symbol2;
        public TextView top3Symbol3;
        public TextView top3Value1;
        public TextView top3Value2;
        public TextView top3Value3;

        public SmartMoneyViewHolder(@NonNull View itemView) {
            super(itemView);

            top3ProfitLayout1 = itemView.findViewById(R.id.ll_top3_profit_info_1);
            top3ProfitLayout2 = itemView.findViewById(R.id.ll_top3_profit_info_2);
            top3ProfitLayout3 = itemView.findViewById(R.id.ll_top3_profit_info_3);

            pnlValue = itemView.findViewById(R.id.tv_smart_money_pnl_value);
            pnlRatio = itemView.findViewById(R.id.tv_smart_money_pnl_ratio);

            volumeTotalValue = itemView.findViewById(R.id.tv_smart_money_vol_total_value);
            volumeBuySellValue = itemView.findViewById(R.id.tv_smart_money_vole_buy_and_sell_value);
            txsValue = itemView.findViewById(R.id.tv_smart_money_txs);
            txsBuySellValue = itemView.findViewById(R.id.tv_smart_money_txs_buy_and_sell);

            winRateValue = itemView.findViewById(R.id.tv_smart_money_win_rate);
            tenXPlusValue = itemView.findViewById(R.id.tv_smart_money_10x_plus);
            fourToTenXValue = itemView.findViewById(R.id.tv_smart_money_4x_to_10x);
            twoToFourXValue = itemView.findViewById(R.id.tv_smart_money_2x_to_4x);

            top3Symbol1 = itemView.findViewById(R.id.tv_top3_profit_symbol_1);
            top3Symbol2 = itemView.findViewById(R.id.tv_top3_profit_symbol_2);
            top3Symbol3 = itemView.findViewById(R.id.tv_top3_profit_symbol_3);
            top3Value1 = itemView.findViewById(R.id.tv_top3_profit_value_1);
            top3Value2 = itemView.findViewById(R.id.tv_top3_profit_value_2);
            top3Value3 = itemView.findViewById(R.id.tv_top3_profit_value_3);
        }
    }

    @NonNull
    @Override
    public SmartMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_smart_money_list_item, parent, false);
        return new SmartMoneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartMoneyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Context context = holder.itemView.getContext();
        SmartMoneyDataInfo info = (SmartMoneyDataInfo) dataList.get(position);

        // Counted once per bind, with a null tag_items treated as zero, so the slot listeners and
        // the slot texts below agree on how many tags exist. It must stay effectively final to be
        // captured by the anonymous listeners.
        int finalTagCount = info.tag_items == null ? 0 : info.tag_items.size();

        // Each slot listener fires only when its tag exists, so a tap on a slot showing "--" does
        // nothing; with two tags, for example, slots one and two report indexes 0 and 1 and the
        // third slot's tap is ignored.
        holder.top3ProfitLayout1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (finalTagCount >= 1) {
                    top3ClickListener.onTop3ProfitInfoClicked(info, 0);
                }
            }
        });

        holder.top3ProfitLayout2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (finalTagCount >= 2) {
                    top3ClickListener.onTop3ProfitInfoClicked(info, 1);
                }
            }
        });

        holder.top3ProfitLayout3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (finalTagCount >= 3) {
                    top3ClickListener.onTop3ProfitInfoClicked(info, 2);
                }
            }
        });

        // Row taps are routed through handleRowClick with the position captured at this bind,
        // which is why the lint check on position is suppressed.
        holder.itemView.setOnClickListener(view -> handleRowClick(holder, info, position, view));

        // Currency amounts here and below are built as the current currency symbol followed by the
        // PriceUtil-formatted value.
        String pnlValue = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.total_profit, 2, true, true, true);
        holder.pnlValue.setText(pnlValue);

        // The rate is a fraction scaled by 100 before formatting, so 0.1234 reaches the formatter
        // as 12.34. Being positive, it gets a leading "+"; a zero rate gets no added sign. "%" is
        // always appended.
        String pnlRatio = (info.total_profit_rate > 0 ? "+" : "") + PriceUtil.formatPriceByRate2(info.total_profit_rate * 100.0, 2, false, false) + "%";
        holder.pnlRatio.setText(pnlRatio);
        // The colouring flag is true only for a strictly positive rate, so zero gets the same
        // colour as a loss.
        AveAppUtils.setRiseFallColorOnText(holder.pnlRatio, (info.total_profit_rate > 0));

        String totalVolumeValue = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.total_volume, 2, true, true, true);
        holder.volumeTotalValue.setText(totalVolumeValue);

        // total_purchase
        String totalPurchase = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.total_purchase, 2, true, true, true);
        // total_sold
        String totalSold = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.total_sold, 2, true, true, true);

        // The purchase and sold amounts are combined with a "/" separator into one SpannableString
        // for the buy/sell cell.
        SpannableString buyAndSellSpannableString = AveStringUtils.generateColorfulString(context, totalPurchase, totalSold, "/");

        holder.volumeBuySellValue.setText(buyAndSellSpannableString);

        // Trade counts go through the same PriceUtil formatter, and the buy and sell counts reuse
        // the span layout of the volume cell.
        String txsValue = PriceUtil.formatPriceByRate2(info.total_trades, 2, false, true);
        holder.txsValue.setText(txsValue);

        String buyTrades = PriceUtil.formatPriceByRate2(info.buy_trades, 2, false, true);
        String sellTrades = PriceUtil.formatPriceByRate2(info.sell_trades, 2, false, true);
        SpannableString txsBuyAndSellSpannableString = AveStringUtils.generateColorfulString(context, buyTrades, sellTrades, "/");

        holder.txsBuySellValue.setText(txsBuyAndSellSpannableString);

        // The win rate is also a fraction scaled by 100, shown with no sign prefix and coloured by
        // whether it is above zero.
        String winRate = PriceUtil.formatPriceByRate2(info.token_profit_rate * 100, 1, false, false) + "%";
        holder.winRateValue.setText(winRate);
        AveAppUtils.setRiseFallColorOnText(holder.winRateValue, (info.token_profit_rate > 0));

        holder.tenXPlusValue.setText(PriceUtil.formatPriceByRate2(info.profit_above_900_percent_num, 0, false, true));
        // Each profit-bucket count uses price_up only when it is above zero and
        // text_color_tab_light otherwise. The colour is set in both cases, so a recycled row never
        // keeps the previous row's colour.
        int tenXPlusColor = context.getColor(info.profit_above_900_percent_num > 0 ? R.color.price_up : R.color.text_color_tab_light);
        holder.tenXPlusValue.setTextColor(tenXPlusColor);

        holder.fourToTenXValue.setText(PriceUtil.formatPriceByRate2(info.profit_300_900_percent_num, 0, false, true));
        int fourToTenXColor = context.getColor(info.profit_300_900_percent_num > 0 ? R.color.price_up : R.color.text_color_tab_light);
        holder.fourToTenXValue.setTextColor(fourToTenXColor);

        holder.twoToFourXValue.setText(PriceUtil.formatPriceByRate2(info.profit_100_300_percent_num, 0, false, true));
        int twoToFourXColor = context.getColor(info.profit_100_300_percent_num > 0 ? R.color.price_up : R.color.text_color_tab_light);
        holder.twoToFourXValue.setTextColor(twoToFourXColor);

        // Slots are filled from tag_items in order, and slots beyond the available tags show "--".
        // Only the first three tags are shown.
        if (finalTagCount >= 3) {
            // With three or more tags, the first three fill the slots in list order.
            holder.top3Symbol1.setText(info.tag_items.get(0).symbol);
            holder.top3Value1.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(0).volume, 2, true, true, true));

            holder.top3Symbol2.setText(info.tag_items.get(1).symbol);
            holder.top3Value2.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(1).volume, 2, true, true, true));

            holder.top3Symbol3.setText(info.tag_items.get(2).symbol);
            holder.top3Value3.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(2).volume, 2, true, true, true));
        } else if (finalTagCount == 2) {
            // Every branch writes all six slot views, so a recycled row never shows an earlier
            // row's tokens; two tags leave only the third slot as "--".
            holder.top3Symbol1.setText(info.tag_items.get(0).symbol);
            holder.top3Value1.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(0).volume, 2, true, true, true));

            holder.top3Symbol2.setText(info.tag_items.get(1).symbol);
            holder.top3Value2.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(1).volume, 2, true, true, true));

            holder.top3Symbol3.setText("--");
            holder.top3Value3.setText("--");
        } else if (finalTagCount == 1) {
            holder.top3Symbol1.setText(info.tag_items.get(0).symbol);
            holder.top3Value1.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.tag_items.get(0).volume, 2, true, true, true));

            holder.top3Symbol2.setText("--");
            holder.top3Value2.setText("--");

            holder.top3Symbol3.setText("--");
            holder.top3Value3.setText("--");
        } else {
            // Zero tags, including a null tag_items, leave all three slots as "--".
            holder.top3Symbol1.setText("--");
            holder.top3Value1.setText("--");

            holder.top3Symbol2.setText("--");
            holder.top3Value2.setText("--");

            holder.top3Symbol3.setText("--");
            holder.top3Value3.setText("--");
        }
    }

    /**
     * Returns without notifying when the given view is one of the three top-3 slot layouts;
     * otherwise it reports the item and its bound position to the wallet-info listener.
     */
    public final void handleRowClick(SmartMoneyViewHolder holder, SmartMoneyDataInfo info, int position, View view) {
        if (view == holder.top3ProfitLayout1 ||
                view == holder.top3ProfitLayout2 ||
                view == holder.top3ProfitLayout3) {
            return;
        }
        infoClickListener.onWalletInfoClicked(info, position);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
}
