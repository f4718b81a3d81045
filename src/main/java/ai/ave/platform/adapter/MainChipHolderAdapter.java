/*
 * Renders holder rows in a RecyclerView, each with an index, value, share, buy, sell and balance
 * figures and the holder address. bindData swaps the backing list and redraws every row. Rows
 * flagged as filtered stay in the list but collapse to zero size, so positions and the numbered
 * index do not shift. A tap on a row goes to the listener set through setListener, if there is
 * one.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.TagHolderInfo;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveUserTokenHelper;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainChipHolderAdapter extends RecyclerView.Adapter<MainChipHolderAdapter.ViewHolder> {
    /**
     * Backing list. It is null until bindData is called, and getItemCount treats null as an empty
     * list.
     */
    public ArrayList<TagHolderInfo> items;
    /**
     * Shared helper that renders the address cell of every row.
     */
    public final AveUserTokenHelper userTokenHelper = new AveUserTokenHelper();

    public MarketFragment.OnMainChainItemClickListener listener;
    /**
     * Fixed text color for the value cell when a holder's balance counts as cleared.
     */
    public static final int clearanceColor = Color.parseColor("#FFF6465D");

    /**
     * Stores the caller's list reference and redraws all rows, so later changes to that list show
     * only after another notify.
     */
    public void bindData(ArrayList<TagHolderInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(MarketFragment.OnMainChainItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagHolderInfo info = items.get(position);
        // 筛选
        if (info.isFiltered) {
            // Filtered rows are hidden and given 0x0 layout params so they take no space. The else
            // branch restores full-width params because a recycled view may still carry collapsed
            // params from an earlier binding.
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The index comes from the adapter position, not from the data, padded to two digits.
        // Position 0 shows "01" and position 11 shows "12", and hidden filtered rows still use up
        // a number.
        String formattedIndex = String.format("%02d", position + 1);
        holder.index.setText(formattedIndex);
        // Both branches below overwrite this text.
        holder.ownedVol.setText(PriceUtil.formatVol(info.total_value));

        // Any balance below this threshold, including zero or a negative value, shows the
        // clearance string in the fixed color and hides the percentage.
        if (info.balance < 0.000000000001) {
            holder.ownedVol.setText(holder.itemView.getContext().getString(R.string.clearance));
            holder.ownedVol.setTextColor(clearanceColor);
            holder.ownedPercentage.setVisibility(View.GONE);
        } else {
            holder.ownedVol.setText(PriceUtil.formatPriceByRate2(info.total_value, 2, false));
            // The color is reset here because a recycled view may still have the clearance color.
            holder.ownedVol.setTextColor(AveAppUtils.getAttrResourceValue(holder.ownedVol.getContext(), R.attr.market_k_info_color));

            // The ratio is scaled to a percent before formatting. For example, 0.0523 becomes 5.23
            // passed to formatVol, then "%" is appended.
            String formatPercentage = PriceUtil.formatVol(info.balance_ratio * 100) + "%";
            holder.ownedPercentage.setText(formatPercentage);
            holder.ownedPercentage.setVisibility(View.VISIBLE);
        }

        holder.buy.setText(PriceUtil.formatPriceByRate2(info.cumulative_purchase, 2, true));
        holder.sell.setText(PriceUtil.formatPriceByRate2(info.cumulative_sold, 2, true));
        holder.balance.setText(PriceUtil.formatPriceByRate2(info.balance, 2, true));

        userTokenHelper.showUserAddress(holder.address, 0, info.address, "", null, false);

        // The listener is read at click time, so one set after binding still gets clicks. The
        // position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(info, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_chip_holder_list_item, parent, false);
        return new ViewHolder(convertView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView index, ownedVol, ownedPercentage, buy, sell, balance, address;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_main_chip_holders_index);
            ownedVol = itemView.findViewById(R.id.tv_main_chip_holders_owned_vol);
            ownedPercentage = itemView.findViewById(R.id.tv_main_chip_holders_owned_percentage);
            buy = itemView.findViewById(R.id.tv_main_chip_holders_buy);
            sell = itemView.findViewById(R.id.tv_main_chip_holders_sell);
            balance = itemView.findViewById(R.id.tv_main_chip_holders_balance);
            address = itemView.findViewById(R.id.tv_main_chip_holders_address);
        }
    }
}
