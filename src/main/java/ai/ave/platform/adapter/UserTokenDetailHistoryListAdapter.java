/*
 * Shows a fixed list of token history events, given at construction, as rows. Each row carries a
 * relative age, a localized type label chosen by event_type, a rise or fall colour from isInflow,
 * and a volume, amount and price that are shown or replaced with '--' depending on the type.
 * Liquidity and new-pair events can show a second token amount. The counterparty address is drawn
 * by one shared AveUserTokenHelperV2. Tapping a row opens the transaction's explorer page in a
 * browser.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.UserTokenHistoryInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveUserTokenHelperV2;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class UserTokenDetailHistoryListAdapter extends RecyclerView.Adapter<UserTokenDetailHistoryListAdapter.ViewHolder> {
    Context context;
    ArrayList<UserTokenHistoryInfo> historyList;
    String address;
    /**
     * A single helper instance serves every row this adapter binds.
     */
    AveUserTokenHelperV2 userTokenHelper = new AveUserTokenHelperV2();

    public UserTokenDetailHistoryListAdapter(Context context, String address, ArrayList<UserTokenHistoryInfo> historyList) {
        this.context = context;
        this.address = address;
        this.historyList = historyList;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read directly.
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        UserTokenHistoryInfo historyInfo = historyList.get(position);
        View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built from the row item's chain and the tx hash of the item at the
                // bound position.
                AveAppUtils.openBrowser(getContext(), AveAppUtils.parseExplorerTxUrl(historyInfo.chain, getHistoryList().get(position).tx_hash));
            }
        });
        // The age comes from block_time in seconds, and the largest whole unit wins. 45 s gives
        // "45s", 3700 s gives minute 61 and hour 1, so "1h", and 400 days gives "1y".
        long second = System.currentTimeMillis() / 1000 - historyInfo.block_time;
        long minute = second / 60;
        long hour = minute / 60;
        long day = hour / 24;
        String time = second % 60 + "s";
        if (minute >= 1) {
            time = minute + "m";
        }
        if (hour >= 1) {
            time = hour + "h";
        }
        if (day >= 1) {
            time = day + "d";
        }
        if (day >= 365) {
            time = day / 365 + "y";
        }
        TextView tv_time = itemView.findViewById(R.id.tv_time);
        tv_time.setText(time);

        // The label defaults to the raw event_type for unlisted types, with every field shown. A
        // null event_type makes the switch throw NullPointerException.
        String type = historyInfo.event_type;
        // Computed before the switch because the TRANSFER and SWAP labels depend on it, and it
        // also sets the label colour for every type.
        boolean isBuy = isInflow(historyInfo);
        boolean showVolume = true;
        boolean showAmount = true;
        boolean showPrice = true;
        switch (historyInfo.event_type) {
            case "NEW_COIN":
                type = context.getString(R.string.type_creation);
                showVolume = false;
                showPrice = false;
                showAmount = false;
                break;
            case "BURN":
                type = context.getString(R.string.destroy);
                showVolume = false;
                showPrice = false;
                break;
            case "MINT":
                type = context.getString(R.string.create_token);
                showVolume = false;
                showPrice = false;
                break;
            case "THAW":
                type = context.getString(R.string.type_thaw);
                showVolume = false;
                showPrice = false;
                showAmount = false;
                break;
            case "FREEZE":
                type = context.getString(R.string.type_freeze);
                showVolume = false;
                showPrice = false;
                showAmount = false;
                break;
            case "NEW_PAIR":
                type = context.getString(R.string.new_pool);
                showPrice = false;
                break;
            case "ADD_LIQUIDITY":
                type = context.getString(R.string.pool_add);
                break;
            case "REMOVE_LIQUIDITY":
                type = context.getString(R.string.pool_remove);
                break;
            case "TRANSFER":
                type = isBuy ? context.getString(R.string.transfer_into_text) : context.getString(R.string.transfer_out_text);
                break;
            case "SWAP":
                type = isBuy ? context.getString(R.string.buy) : context.getString(R.string.sell);
                break;
            case "BALANCE_CHANGE":
                type = context.getString(R.string.type_balance_change);
                showVolume = false;
                showPrice = false;
                break;
            case "AUTHORITY":
                type = context.getString(R.string.type_authority);
                showVolume = false;
                showPrice = false;
                showAmount = false;
                break;
        }
        TextView tv_type = itemView.findViewById(R.id.tv_type);
        tv_type.setText(type);
        AveAppUtils.setRiseFallColorOnText(tv_type, isBuy);

        double volumeValue = 0;
        if (AveStringUtils.hasValue(historyInfo.volume)) {
            volumeValue = Double.parseDouble(historyInfo.volume);
        }
        TextView tv_volume = itemView.findViewById(R.id.tv_volume);
        // Hidden fields become null here, and TextUtils.isEmpty turns null into '--'.
        String volume = showVolume ? PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(volumeValue) : null;
        if (TextUtils.isEmpty(volume)) {
            tv_volume.setText("--");
        } else {
            tv_volume.setText(volume);
        }
        double amountValue = 0;
        if (AveStringUtils.hasValue(historyInfo.amount)) {
            amountValue = Double.parseDouble(historyInfo.amount);
        }


        TextView tvAmount = itemView.findViewById(R.id.tv_amount);
        TextView tvSymbol = itemView.findViewById(R.id.tv_symbol);

        TextView tvAmount2 = itemView.findViewById(R.id.tv_amount_2);
        TextView tvSymbol2 = itemView.findViewById(R.id.tv_symbol_2);
        LinearLayout llAmount2Symbol2 = itemView.findViewById(R.id.ll_amount_and_symbol_2);

        // Liquidity and new-pair rows show the main amount with its symbol. A second token line
        // appears only when token1_amount is non-zero and token1_symbol is non-empty; otherwise it
        // is set GONE so a recycled row does not keep an old pair.
        if (historyInfo.event_type.equals("ADD_LIQUIDITY") || historyInfo.event_type.equals("REMOVE_LIQUIDITY") || historyInfo.event_type.equals("NEW_PAIR")) {
            String amount = PriceUtil.formatPriceByRate2(amountValue,2, false,true);
            tvAmount.setText(amount);
            tvSymbol.setText(historyInfo.symbol);
            tvSymbol.setVisibility(View.VISIBLE);
            double amount2Value = AveStringUtils.hasValue(historyInfo.token1_amount) ? Double.parseDouble(historyInfo.token1_amount) : 0;
            if (amount2Value != 0 && !TextUtils.isEmpty(historyInfo.token1_symbol)) {
                String amount2 = PriceUtil.formatPriceByRate2(amount2Value, 2,false, true);
                tvAmount2.setText(amount2);
                tvSymbol2.setText(historyInfo.token1_symbol);
                llAmount2Symbol2.setVisibility(View.VISIBLE);

            }else llAmount2Symbol2.setVisibility(View.GONE);
        } else {
            llAmount2Symbol2.setVisibility(View.GONE);
            // Other types format the amount with formatVol and hide the symbol.
            String amount = showAmount ? PriceUtil.formatVol(amountValue) : null;
            if (TextUtils.isEmpty(amount)) {
                tvAmount.setText("--");
            } else {
                tvAmount.setText(amount);
            }
            tvSymbol.setVisibility(View.GONE);

        }


        double priceValue = 0;
        if (AveStringUtils.hasValue(historyInfo.token_price_u)) {
            priceValue = Double.parseDouble(historyInfo.token_price_u);
        }

        // Types that hide the price show '--' in place of a formatted token_price_u.
        String price = showPrice ? PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(priceValue, 2,true, false) : null;
        TextView tv_price = itemView.findViewById(R.id.tv_price);
        if (TextUtils.isEmpty(price)) {
            tv_price.setText("--");
        } else {
            tv_price.setText(price);
        }

        // A row with no counterparty shows '-- '. Otherwise the helper renders the address
        // together with its newTags.
        if (TextUtils.isEmpty(historyInfo.opponent_address)) {
            TextView tv_address = itemView.findViewById(R.id.tv_address);
            tv_address.setText("-- ");
        } else {
            userTokenHelper.showUserAddress(itemView.findViewById(R.id.tv_address), 0, historyInfo.opponent_address, historyInfo.newTags, 1);
        }

    }

    /**
     * Counts as an inflow when flow_type is 0, or when the event is a liquidity add, coin
     * creation, new pair or mint, whatever its flow_type.
     */
    private boolean isInflow(UserTokenHistoryInfo historyInfo) {
        return historyInfo.flow_type == 0 || historyInfo.event_type.equals("ADD_LIQUIDITY") || historyInfo.event_type.equals("NEW_COIN") || historyInfo.event_type.equals("NEW_PAIR") || historyInfo.event_type.equals("MINT");
    }

    /**
     * Shows '--' when the text is null or empty.
     */
    private void setTextOrPlaceholder(TextView view, String text) {
        view.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the adapter's context, and attachToRoot is false so the
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_token_detail_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds no view references, so onBindViewHolder looks each view up with findViewById on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Read by the row click listener, together with getHistoryList.
     */
    private Context getContext() {
        return context;
    }

    private ArrayList<UserTokenHistoryInfo> getHistoryList() {
        return historyList;
    }
}
