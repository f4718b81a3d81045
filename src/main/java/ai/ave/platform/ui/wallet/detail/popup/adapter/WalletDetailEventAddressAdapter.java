/*
 * Shows each event of a WalletDetailEventInfo as a row with the token icon, chain icon, symbol and
 * a shortened address. The caller hands a whole response to bindData, which replaces the held
 * reference and redraws every row. The row count follows the events list, and is zero while no
 * data or no list is set. Tapping a row passes its EventInfo to the listener given at
 * construction. Tapping the copy area copies the full token address instead.
 */
package ai.ave.platform.ui.wallet.detail.popup.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ui.wallet.detail.resp.WalletDetailEventInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 钱包详情
 * K线事件的中的参与交易的币种列表adapter
 */
public class WalletDetailEventAddressAdapter extends RecyclerView.Adapter<WalletDetailEventAddressAdapter.EventAddressViewHolder> {

    /**
     * Null until bindData is first called; getItemCount treats a null value or a null events list
     * as zero rows.
     */
    public WalletDetailEventInfo eventInfo;
    public final Context context;
    public final WalletDetailEventAddressAdapter.EventAddressClickListener clickListener;

    public WalletDetailEventAddressAdapter(Context context, EventAddressClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    /**
     * Replaces the whole data set, so every visible row is rebound; passing null empties the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void bindData(WalletDetailEventInfo info) {
        this.eventInfo = info;
        notifyDataSetChanged();
    }

    /**
     * The view argument is not passed on; only the tapped event reaches the listener.
     */
    public final void notifyAddressClicked(WalletDetailEventInfo.EventInfo eventInfo, View view) {
        this.clickListener.onEventAddressClicked(eventInfo);
    }


    @Override
    public int getItemCount() {
        if (eventInfo != null && eventInfo.events != null) {
            return eventInfo.events.size();
        }
        return 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull WalletDetailEventAddressAdapter.EventAddressViewHolder holder, int position) {
        // position stays below events.size() because getItemCount returns that size.
        WalletDetailEventInfo.EventInfo item = eventInfo.events.get(position);
        AveAppUtils.loadCoinIcon(AveDexApplication.instance, item.logo_url, item.chain, item.token, item.symbol, holder.tokenIcon, null, -1, -1);
        AveAppUtils.loadChainIcon(context, item.chain, holder.chainIcon);
        holder.symbolView.setText(item.symbol);
        // Shows a masked form of the token address, with 4 and 4 as the arguments for its kept
        // ends, while the copy action below still uses the full address.
        holder.addressView.setText(AveStringUtils.maskMiddle(item.token, 4, 4));
        // Both click listeners are set again on every bind because holders are recycled; capturing
        // item ties each click to the event the row currently shows.
        holder.copyLayout.setOnClickListener(v -> AveAppUtils.copy(context, item.token));
        holder.itemView.setOnClickListener(v -> notifyAddressClicked(item, v));
    }

    @NonNull
    @Override
    public WalletDetailEventAddressAdapter.EventAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_event_address_list_item, parent, false);
        return new WalletDetailEventAddressAdapter.EventAddressViewHolder(view);
    }

    public static class EventAddressViewHolder extends RecyclerView.ViewHolder {

        public ImageView tokenIcon, chainIcon;
        public TextView symbolView, addressView;

        public LinearLayout copyLayout;

        public EventAddressViewHolder(View view) {
            super(view);
            tokenIcon = view.findViewById(R.id.iv_token_icon);
            chainIcon = view.findViewById(R.id.iv_token_chain);
            symbolView = view.findViewById(R.id.tv_token_symbol);
            addressView = view.findViewById(R.id.tv_token_address);
            copyLayout = view.findViewById(R.id.ll_token_address_copy);
        }
    }

    public interface EventAddressClickListener {
        void onEventAddressClicked(WalletDetailEventInfo.EventInfo tokenTransfer);
    }
}
