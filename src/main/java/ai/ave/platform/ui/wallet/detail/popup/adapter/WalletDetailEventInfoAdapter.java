/*
 * Lists the trade events of a WalletDetailEventInfo, one row each with a buy or sell label, the
 * traded volume, a price column and the block time. bindData swaps in a whole response and rebinds
 * all rows. setMode switches the price column between the token price (mode 0) and a market-cap
 * figure (mode 1), then starts a partial rebind with a string payload. The payload overload of
 * onBindViewHolder routes that payload to bindPrice alone, and full binds call bindPrice too, so
 * both paths share one price format. Row taps hand the event to the listener passed to the
 * constructor.
 */
package ai.ave.platform.ui.wallet.detail.popup.adapter;

import ai.ave.platform.R;
import ai.ave.platform.ui.wallet.detail.resp.WalletDetailEventInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 钱包详情
 * K线事件的交易事件列表adapter
 */
public class WalletDetailEventInfoAdapter extends RecyclerView.Adapter<WalletDetailEventInfoAdapter.EventInfoViewHolder> {

    /**
     * Null until bindData is called; a null value or a null events list gives zero rows.
     */
    public WalletDetailEventInfo eventInfo;

    public Context context;
    /**
     * 0 shows the token price and 1 the market cap; any other value leaves the price column as
     * "--".
     */
    public int mode;

    public final EventInfoClickListener clickListener;

    public WalletDetailEventInfoAdapter(Context context, EventInfoClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void bindData(WalletDetailEventInfo info) {
        this.eventInfo = info;
        notifyDataSetChanged();
    }

    /**
     * The payload string must match the one checked in the three-argument onBindViewHolder; a
     * payload that does not match makes that overload do nothing.
     */
    public void setMode(int mode) {
        this.mode = mode;
        // 仅仅刷新价格或者市值
        notifyItemRangeChanged(0, getItemCount(), "price_or_market_cap");
    }

    @Override
    public int getItemCount() {
        if (eventInfo != null && eventInfo.events != null) {
            return eventInfo.events.size();
        }
        return 0;
    }

    @SuppressLint("RecyclerView")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull WalletDetailEventInfoAdapter.EventInfoViewHolder holder, int position) {
        WalletDetailEventInfo.EventInfo item = eventInfo.events.get(position);
        // Each field starts as "--" so that a row with missing or unrecognised data shows a
        // placeholder instead of text left from a recycled row.
        String typeText = "--", volume = "--", time = "--";
        int textColor = context.getColor(R.color.text_color_gray_light);

        // Only SWAP events with flow_type 0 or 1 get a label and colour; any other type or flow
        // keeps "--" in the gray default colour.
        if (item.event_type.equals("SWAP")) {
            if (item.flow_type == 0) {
                // 买
                typeText = context.getString(R.string.buy);
                textColor = AveAppUtils.getRiseColor(context);
            } else if (item.flow_type == 1) {
                // 卖
                typeText = context.getString(R.string.sell);
                textColor = AveAppUtils.getFallColor(context);
            }
        }

        holder.typeView.setText(typeText);
        holder.typeView.setTextColor(textColor);

        // volume is kept as a string in the response and is parsed here on every bind when present.
        if (AveStringUtils.hasValue(item.volume)) {
            // parseDouble throws NumberFormatException on text that is not a number, so the
            // response has to carry a plain decimal here.
            double volumeVal = Double.parseDouble(item.volume);
            String unitCurrencySymbol = PriceUtil.getCurrencySymbol();
            volume = unitCurrencySymbol + PriceUtil.formatPriceByRate2(volumeVal, 2, true, true, true);
        }
        holder.volumeView.setText(volume);

        bindPrice(holder, position);

        // Only hours, minutes and seconds are shown, so rows from different days carry no date.
        time = AveDateUtils.convertTimestampToLocalTime(item.block_time, "HH:mm:ss");
        holder.timeView.setText(time);

        holder.itemView.setOnClickListener(v -> notifyEventClicked(item, v));
    }

    /**
     * Reads the row's event again by position, so the payload path can run it on its own without
     * the rest of the bind.
     */
    public final void bindPrice(EventInfoViewHolder holder, int position) {
        WalletDetailEventInfo.EventInfo item = eventInfo.events.get(position);
        String price = "--";
        // Double.MIN_VALUE marks that no value was computed; if it survives both branches, the
        // column shows "--".
        double priceVal = Double.MIN_VALUE;
        if (mode == 0) {
            if (AveStringUtils.hasValue(item.token_price_u)) {
                priceVal = Double.parseDouble(item.token_price_u);
            }
        } else if (mode == 1) {
            // 市值
            if (AveStringUtils.hasValue(item.token_price_u)) {
                // Market cap = (total - lock_amount - burn_amount - other_amount) × token price.
                // For example, a total of 1,000,000 minus 100,000 locked, 50,000 burned and 50,000
                // other leaves 800,000, and at a price of 0.5 this gives 400,000.
                priceVal = item.total - item.lock_amount - item.burn_amount - item.other_amount;
                priceVal *= Double.parseDouble(item.token_price_u);
            }
        }

        if (priceVal != Double.MIN_VALUE) {
            String unitCurrencySymbol = PriceUtil.getCurrencySymbol();
            // The last formatting flag is false here, unlike the volume column.
            price = unitCurrencySymbol + PriceUtil.formatPriceByRate2(priceVal, 2, true, true, false);
        }
        holder.priceView.setText(price);
    }

    @NonNull
    @Override
    public WalletDetailEventInfoAdapter.EventInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_event_info_list_item, parent, false);
        return new WalletDetailEventInfoAdapter.EventInfoViewHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onBindViewHolder(@NonNull EventInfoViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind was asked for, so the whole row is drawn by
        // the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        // Only the first payload is read, and it is cast to String, so any payload posted to this
        // adapter must be a String.
        String payload = (String) payloads.get(0);
        if (payload.equalsIgnoreCase("price_or_market_cap")) {
            bindPrice(holder, position);
        }
    }

    private void notifyEventClicked(WalletDetailEventInfo.EventInfo eventInfo, View view) {
        this.clickListener.onEventInfoClicked(eventInfo);
    }

    public static class EventInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView typeView, volumeView, priceView, timeView;

        public LinearLayout typeLayout, priceLayout;

        public EventInfoViewHolder(View view) {
            super(view);
            typeLayout = view.findViewById(R.id.ll_type);
            priceLayout = view.findViewById(R.id.ll_price);
            typeView = view.findViewById(R.id.tv_type);
            volumeView = view.findViewById(R.id.tv_volume);
            priceView = view.findViewById(R.id.tv_price);
            timeView = view.findViewById(R.id.tv_time);
        }
    }

    public interface EventInfoClickListener {
        void onEventInfoClicked(WalletDetailEventInfo.EventInfo tokenTransfer);
    }
}
