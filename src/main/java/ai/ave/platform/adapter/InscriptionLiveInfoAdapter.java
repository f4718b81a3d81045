/*
 * Shows live inscription activity rows: block number, tick, protocol, transaction and sender
 * counts, amount, age, chain and gas. The list is supplied once at construction and kept by
 * reference. Rows whose item has isChecked false are collapsed to zero size and hidden, which
 * filters the display without removing entries. The transaction and sender counts get red or
 * orange backgrounds at fixed thresholds.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.InscriptionLiveInfo;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class InscriptionLiveInfoAdapter extends RecyclerView.Adapter<InscriptionLiveInfoAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so its contents and isChecked flags can change
     * outside; the rows change only after a notify call.
     */
    public final ArrayList dataList;
    public final Context context;

    public InscriptionLiveInfoAdapter(Context context, ArrayList<InscriptionLiveInfo> infos) {
        super();
        this.context = context;
        this.dataList = infos;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's existing params object is changed in place and then set back so that
        // RecyclerView applies the new size.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        final InscriptionLiveInfo item = (InscriptionLiveInfo) dataList.get(position);
        // Setting both dimensions to zero as well as GONE keeps RecyclerView from reserving space
        // for hidden rows. Both branches run on every bind because a recycled holder may have been
        // collapsed or expanded for another item.
        if (item.isChecked) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            holder.itemView.setVisibility(View.GONE);
        }
        holder.itemView.setLayoutParams(params);

        holder.blockHeightView.setText(String.valueOf(item.block_num));
        holder.tickView.setText(String.valueOf(item.tick));
        holder.protocolView.setText(String.valueOf(item.p));
        holder.txsView.setText(String.valueOf(item.txs));

        // A count of 100 or more gets the red background, 50 to 99 the orange one, each with white
        // text; for example 75 gives orange.
        if (item.txs >= 100) {
            holder.txsView.setBackground(context.getDrawable(R.drawable.shape_inscription_live_round_corner_bg_red));
            holder.txsView.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.txs >= 50) {
            holder.txsView.setBackground(context.getDrawable(R.drawable.shape_inscription_live_round_corner_bg_orange));
            holder.txsView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // The background and color are reset below 50 so that a recycled holder keeps no
            // highlight from an earlier row.
            holder.txsView.setBackground(null);
            holder.txsView.setTextColor(ContextCompat.getColor(context, R.color.home_notice_text_color));
        }

        holder.sendersView.setText(String.valueOf(item.senders));

        // Senders use the same 100 and 50 thresholds and the same reset as transactions.
        if (item.senders >= 100) {
            holder.sendersView.setBackground(context.getDrawable(R.drawable.shape_inscription_live_round_corner_bg_red));
            holder.sendersView.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.senders >= 50) {
            holder.sendersView.setBackground(context.getDrawable(R.drawable.shape_inscription_live_round_corner_bg_orange));
            holder.sendersView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.sendersView.setBackground(null);
            holder.sendersView.setTextColor(ContextCompat.getColor(context, R.color.home_notice_text_color));
        }

        // The amount is turned into a string and parsed back to a double before being formatted to
        // two decimal places.
        String beforeAmount = String.valueOf(item.amount);
        String afterAmount = PriceUtil.formatPriceByRate2(Double.parseDouble(beforeAmount), 2);
        holder.amountView.setText(String.valueOf(afterAmount));

        // Relative time built from created_at.
        String timeText = AveDateUtils.showTimeAgo(item.created_at);
        holder.agoView.setText(timeText);
        holder.chainView.setText(String.valueOf(item.chain));

        // Gas is formatted to two decimal places.
        String gas = PriceUtil.formatPriceByRate(item.gas, 2);
        holder.gasView.setText(gas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inscription_live_list_item, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView blockHeightView;
        public TextView tickView;
        public TextView protocolView;
        public TextView txsView;
        public TextView sendersView;
        public TextView amountView;
        public TextView agoView;
        public TextView chainView;
        public TextView gasView;

        public ViewHolder(View root) {
            super(root);
            blockHeightView = root.findViewById(R.id.tv_live_list_item_block_height);
            tickView = root.findViewById(R.id.tv_live_list_item_tick);
            protocolView = root.findViewById(R.id.tv_live_list_item_protocol);
            txsView = root.findViewById(R.id.tv_live_list_item_txs);
            sendersView = root.findViewById(R.id.tv_live_list_item_senders);
            amountView = root.findViewById(R.id.tv_live_list_item_amount);
            agoView = root.findViewById(R.id.tv_live_list_item_ago);
            chainView = root.findViewById(R.id.tv_live_list_item_chain);
            gasView = root.findViewById(R.id.tv_live_list_item_gas);
        }
    }
}
