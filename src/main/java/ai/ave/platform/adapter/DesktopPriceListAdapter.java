/*
 * Binds CoinInfo entries into RecyclerView rows that show the symbol, chain icon, price and
 * percentage change. The price and change text share one color that comes from the sign of the
 * change. A tap passes that row's CoinInfo to an optional OnItemClickListener, which can be set or
 * replaced at any time because it is read at click time.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DesktopPriceListAdapter extends RecyclerView.Adapter<DesktopPriceListAdapter.DesktopPriceHolder> {
    public OnItemClickListener itemClickListener;
    /**
     * Raw list filled by setData; onBindViewHolder casts each element to CoinInfo.
     */
    public List data;

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    /**
     * Replaces the list reference and redraws every row; null gives an empty list.
     */
    public void setData(List<CoinInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class DesktopPriceHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView rangeView;
        public ImageView chainIcon;

        public DesktopPriceHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_coin_name);
            priceView = itemView.findViewById(R.id.tv_coin_price);
            rangeView = itemView.findViewById(R.id.tv_coin_range);
            chainIcon = itemView.findViewById(R.id.iv_chain);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DesktopPriceHolder holder, int position) {
        CoinInfo info = (CoinInfo)data.get(position);
        holder.nameView.setText(info.symbol);

        AveAppUtils.loadChainIconByServer(AveDexApplication.instance, info.chain, holder.chainIcon);

        // Zero counts as rising, so a change of 0.0 is shown as "+0.0%".
        boolean rise = info.price_change >= 0d;
        holder.priceView.setText(PriceUtil.formatPriceByRate2(info.current_price_usd,4,false,false));
        // Only non-negative values get a "+" prefix. For example, 2.5 becomes "+2.5%", while -1.2
        // becomes "-1.2%" with its minus sign taken from the number itself.
        holder.rangeView.setText((rise ? "+" : "") + info.price_change + "%");
        // One color is computed from the change and applied to both the price and the change text,
        // so they always match.
        int color = PriceUtil.getPriceChangeColor(AveDexApplication.instance,info.price_change);
        holder.priceView.setTextColor(color);
        holder.rangeView.setTextColor(color);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener makes the tap do nothing instead of throwing.
                if(itemClickListener == null)
                    return;
                itemClickListener.onItemClick(info);
            }
        });
    }

    @NonNull
    @Override
    public DesktopPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desktop_price_view, parent, false);
        return new DesktopPriceHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(CoinInfo coinInfo);
    }
}
