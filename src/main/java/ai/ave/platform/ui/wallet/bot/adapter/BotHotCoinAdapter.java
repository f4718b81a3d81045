/*
 * Shows hot-coin trading pairs as RecyclerView rows. Each row holds the target token's icon and
 * symbol, the quote symbol after a slash, the chain icon, the USD price, the 24h volume and the
 * price change. Callers push a new list through bindDataList, which also records whether the list
 * came from a search, and every row is redrawn. Row taps go to the registered listener with the
 * row's current adapter position.
 */
package ai.ave.platform.ui.wallet.bot.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BotHotCoinAdapter extends RecyclerView.Adapter<BotHotCoinAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CoinTreasureInfo> dataList;

    /**
     * Set only through bindDataList and read back through isSearchResultList. Row drawing never
     * consults it.
     */
    private boolean searchResult = false;

    public BotHotCoinAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Keeps the caller's list reference and does not copy it. A null list is accepted and yields
     * zero rows.
     */
    public void bindDataList(ArrayList<CoinTreasureInfo> newDataList, boolean isSearchResult) {
        this.dataList = newDataList;
        this.searchResult = isSearchResult;
        notifyDataSetChanged();
    }

    public ArrayList<CoinTreasureInfo> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_hot_coin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CoinTreasureInfo item = dataList.get(position);
        String symbol = "";
        String coinName = "";
        String icon = "";
        // Chooses which side of the pair is the target token. If target_token equals
        // token0_address, token0 supplies the symbol and icon and token1 becomes the quote. A
        // token1 match is the mirror case. If neither address matches, the symbol and icon fall
        // back to token0 below, and coinName stays empty so the pair text is just "/".
        if (item.target_token.equals(item.token0_address)) {
            symbol = item.token0_symbol;
            coinName = item.token1_symbol;
            icon = item.token0_logo_url;
        } else if (item.target_token.equals(item.token1_address)) {
            symbol = item.token1_symbol;
            coinName = item.token0_symbol;
            icon = item.token1_logo_url;
        }

        if (TextUtils.isEmpty(symbol)) {
            symbol = item.token0_symbol;
        }

        if (TextUtils.isEmpty(icon)) {
            icon = item.token0_logo_url;
        }
        AveAppUtils.loadCoinIcon(mContext, icon, item.chain, item.target_token, symbol, holder.coinIcon, null, -1, -1);

        AveAppUtils.loadServerChainIcon(mContext, item.chain, holder.chainIcon);
        holder.coinName.setText(symbol);
        holder.pairName.setText("/" + coinName);
        holder.price.setText(PriceUtil.formatPriceByRate2(item.current_price_usd, 4, true, false));
        // INVISIBLE keeps the volume's layout space when the 24h volume is zero or negative,
        // whereas liquidity is always removed with GONE.
        if (item.volume_u_24h > 0) {
            String vol = "V " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(item.volume_u_24h, 2, true);
            holder.volume.setText(vol);
            holder.volume.setVisibility(View.VISIBLE);
        } else {
            holder.volume.setVisibility(View.INVISIBLE);
        }
        holder.liquidity.setVisibility(View.GONE);
        holder.priceRange.setText(PriceUtil.formatPriceChange(item.price_change));
        holder.priceRange.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        // Passes true only when the formatted change has no leading minus and the raw change is
        // nonzero. A change of exactly 0 therefore gets the same false as a negative change.
        AveAppUtils.setRiseFallDrawableOnView(holder.priceRange, !holder.priceRange.getText().toString().startsWith("-") && item.price_change != 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so the listener
                // gets the row's current index after inserts or moves. NO_POSITION means the row
                // is being removed or is awaiting layout, and the tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first bindDataList the list is null and counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public boolean isSearchResultList() {
        return searchResult;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView coinIcon;
        private ImageView chainIcon;
        private TextView coinName;
        private TextView pairName;
        private TextView price;
        private TextView priceRange;
        private TextView volume;
        private TextView liquidity;

        public ViewHolder(View itemView) {
            super(itemView);
            coinIcon = (ImageView) itemView.findViewById(R.id.iv_hot_coin_icon);// 项目图标
            chainIcon = (ImageView) itemView.findViewById(R.id.iv_hot_coin_chain);
            coinName = (TextView) itemView.findViewById(R.id.tv_hot_coin_name);//名称
            price = (TextView) itemView.findViewById(R.id.tv_hot_coin_price);//价格
            priceRange = (TextView) itemView.findViewById(R.id.tv_hot_coin_range);//涨跌幅
            volume = (TextView) itemView.findViewById(R.id.tv_hot_coin_vol);//交易量
            liquidity = (TextView) itemView.findViewById(R.id.tv_hot_coin_liq);//流动性
            pairName = (TextView) itemView.findViewById(R.id.tv_hot_coin_pair_name);//交易对
        }
    }


}
