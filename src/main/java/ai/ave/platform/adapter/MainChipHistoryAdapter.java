/*
 * Shows trade and liquidity history entries, one TagHistoryInfo per row, with a short time, a
 * localized action label, token amounts, USD volume and a shortened wallet address. bindData
 * replaces the list and redraws it. Rows flagged isFiltered stay in the list but are hidden at
 * zero size, so filtering never shifts positions. The type string drives two switches: one picks
 * the label and color, the other picks which amounts and which volume formula to show.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.TagHistoryInfo;
import ai.ave.platform.util.PriceUtil;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainChipHistoryAdapter extends RecyclerView.Adapter<MainChipHistoryAdapter.ViewHolder> {

    /**
     * Color for entries that add to a holding (buy, add, transfer in) and for those that remove
     * from it (sell, remove, transfer out); the chosen one tints both the type label and the
     * volume.
     */
    public final int increaseColor = Color.parseColor("#FF12B886");
    public final int decreaseColor = Color.parseColor("#FFF6465D");
    public ArrayList<TagHistoryInfo> items;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText, typeText, amount1Text, symbol1Text, amount2Text;
        public TextView symbol2Text, volumeText, addressText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_insider_history_time);
            typeText = itemView.findViewById(R.id.tv_insider_history_type);
            amount1Text = itemView.findViewById(R.id.tv_insider_history_amount_1);
            symbol1Text = itemView.findViewById(R.id.tv_insider_history_symbol_1);
            amount2Text = itemView.findViewById(R.id.tv_insider_history_amount_2);
            symbol2Text = itemView.findViewById(R.id.tv_insider_history_symbol_2);
            volumeText = itemView.findViewById(R.id.tv_insider_history_volume);
            addressText = itemView.findViewById(R.id.tv_insider_history_address);
        }
    }

    /**
     * Shortens a timestamp by replacing "T" with a space, dropping the first five characters and
     * cutting at the last ":"; e.g. the pattern "YYYY-MM-DDThh:mm:ss" becomes "MM-DD hh:mm". Empty
     * or null input gives "--".
     */
    public final String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "--";
        }
        String formatTime = time.replace("T", " ");
        formatTime = formatTime.substring(5, formatTime.lastIndexOf(":"));
        return formatTime;
    }

    public void bindData(ArrayList<TagHistoryInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TagHistoryInfo item = items.get(position);

        // Filtered entries are collapsed instead of removed, so adapter positions stay aligned
        // with the list; both branches reset the layout params because a recycled view may arrive
        // in the other state.
        if (item.isFiltered) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            ));
        }

        String formatTime = formatTime(item.time);
        holder.timeText.setText(formatTime);
        String type_text = "";
        int color = increaseColor;
        // A type outside these six leaves the label empty and keeps the increase color.
        switch (item.type) {
            case "BUY":
                type_text = holder.typeText.getContext().getString(R.string.buy);
                color = increaseColor;
                break;
            case "SELL":
                type_text = holder.typeText.getContext().getString(R.string.sell);
                color = decreaseColor;
                break;
            case "ADD":
                type_text = holder.typeText.getContext().getString(R.string.pool_add);
                color = increaseColor;
                break;
            case "REMOVE":
                type_text = holder.typeText.getContext().getString(R.string.pool_remove);
                color = decreaseColor;
                break;
            case "TRANSFER_IN":
                type_text = holder.typeText.getContext().getString(R.string.transfer_into_text);
                color = increaseColor;
                break;
            case "TRANSFER_OUT":
                type_text = holder.typeText.getContext().getString(R.string.transfer_out_text);
                color = decreaseColor;
                break;
        }
        holder.typeText.setText(type_text);
        holder.typeText.setTextColor(color);


        String amount_1 = "";
        String symbol_1 = "";
        String amount_2 = "";
        String symbol_2 = "";
        String volume = "";
        String address = "";
        boolean isShow_amount_symbol_2 = false;
        // Single-token actions use base amount times base USD price as volume. ADD and REMOVE add
        // the quote side to the volume and reveal the second amount and symbol. A type outside
        // these six leaves all fields empty.
        switch (item.type) {
            case "BUY":
            case "SELL":
            case "TRANSFER_IN":
            case "TRANSFER_OUT":
                amount_1 = PriceUtil.formatPriceByRate2(item.base_token_amount, 2, false);
                symbol_1 = item.base_token_symbol;
                volume = PriceUtil.formatPriceByRate2((item.base_token_amount * item.base_token_price_u), 2, true);
                // Keeps the first two and last four characters of the wallet address; e.g. a
                // 42-character address keeps indices 0–1 and 38–41.
                address = item.wallet_address.substring(0, 2) + "..." + item.wallet_address.substring(item.wallet_address.length() - 4);
                break;
            case "ADD":
            case "REMOVE":
                amount_1 = PriceUtil.formatPriceByRate2(item.base_token_amount, 2, false);
                symbol_1 = item.base_token_symbol;
                amount_2 = PriceUtil.formatPriceByRate2(item.quote_token_amount, 2, false);
                symbol_2 = item.quote_token_symbol;
                isShow_amount_symbol_2 = true;
                volume = PriceUtil.formatPriceByRate2((item.base_token_amount * item.base_token_price_u) + (item.quote_token_amount * item.quote_token_price_u), 2, true);
                address = item.wallet_address.substring(0, 2) + "..." + item.wallet_address.substring(item.wallet_address.length() - 4);
                break;

        }

        holder.amount1Text.setText(amount_1);
        holder.symbol1Text.setText(symbol_1);
        holder.amount2Text.setText(amount_2);
        holder.symbol2Text.setText(symbol_2);
        // Visibility is set on every bind because a recycled holder may come from an ADD or REMOVE
        // row that showed the second amount.
        holder.amount2Text.setVisibility(isShow_amount_symbol_2 ? View.VISIBLE : View.GONE);
        holder.symbol2Text.setVisibility(isShow_amount_symbol_2 ? View.VISIBLE : View.GONE);
        holder.volumeText.setText(volume);
        holder.volumeText.setTextColor(color);
        holder.addressText.setText(address);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_insider_history_list_item, parent, false);
        return new ViewHolder(view);
    }


}
