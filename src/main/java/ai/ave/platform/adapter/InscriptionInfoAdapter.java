/*
 * Renders a ranked list of inscription tokens with icon, symbol, optional chain suffix, 24h
 * volume, USD price, per-chain price and price change. bindData must be called before any row
 * appears: it supplies the Activity used for inflation and image loading, the list, the rank flag
 * and the chain-to-unit map. Until then dataList is null and getItemCount returns zero, so
 * onCreateViewHolder never runs without an Activity. Tapping a row opens the token page through
 * AveAppUtils.openBrc20Page.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.InscriptionTrendingInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class InscriptionInfoAdapter extends RecyclerView.Adapter<InscriptionInfoAdapter.ViewHolder> {
    public ArrayList dataList;
    /**
     * Set only in bindData. onCreateViewHolder and onBindViewHolder both depend on it.
     */
    public Activity activity;
    public boolean showRank = true;
    /**
     * Maps a chain key to the unit label shown after volumes and prices. It is filled on each
     * bindData call, and repeated puts overwrite entries with the same values.
     */
    public final HashMap chainSymbolMap = new HashMap<>();

    public InscriptionInfoAdapter() {
    }

    public final void openTokenPage(InscriptionTrendingInfo item, View view) {
        AveAppUtils.openBrc20Page(activity, item.token, item.symbol, item.chain);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindData(Activity activity, ArrayList<InscriptionTrendingInfo> infos, boolean showRank) {
        this.activity = activity;
        this.dataList = infos;
        this.showRank = showRank;
        chainSymbolMap.put("brc20", "sats");
        chainSymbolMap.put("bsc", "bnb");
        chainSymbolMap.put("eth", "eth");
        chainSymbolMap.put("avalanche", "avax");
        chainSymbolMap.put("btc", "btc");
        chainSymbolMap.put("polygon", "matic");
        chainSymbolMap.put("ierc20", "eth");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        InscriptionTrendingInfo item = (InscriptionTrendingInfo) dataList.get(position);
        holder.itemView.setOnClickListener((v) -> {
            openTokenPage(item, v);
        });
        // Ranks are one-based: position 0 shows "1". The first three ranks get fixed colors, and
        // every other rank uses the theme's primary text color.
        if (showRank) {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(String.valueOf(position + 1));
            if (position == 0) {
                holder.indexView.setTextColor(Color.parseColor("#F82020"));
            } else if (position == 1) {
                holder.indexView.setTextColor(Color.parseColor("#FB5D0C"));
            } else if (position == 2) {
                holder.indexView.setTextColor(Color.parseColor("#FFBB19"));
            } else {
                holder.indexView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_color_primary));
            }
        } else {
            holder.indexView.setVisibility(View.GONE);
        }
        AveAppUtils.loadCoinIcon(this.activity, item.logo_url, item.chain, item.token, item.symbol, holder.coinIconView, null, -1, -1);
        AveAppUtils.loadServerChainIcon(this.activity, item.chain, holder.chainIconView);

        // A symbol such as "ABC(eth)" splits into "ABC" and the suffix "/eth". Without both
        // brackets the full symbol is shown with an empty suffix.
        String symbol = item.symbol;
        String chain = "";
        if (item.symbol.contains("(") && item.symbol.contains(")")) {
            symbol = item.symbol.substring(0, item.symbol.indexOf("("));
            holder.chainView.setVisibility(View.VISIBLE);
            String mChain = item.symbol.substring(item.symbol.indexOf("(") + 1, item.symbol.indexOf(")"));
            chain = "/" + mChain;
        }
        // Covers a symbol that begins with "(", whose prefix would otherwise be empty.
        if (symbol.isEmpty()) {
            symbol = item.symbol;
        }
        holder.symbolView.setText(symbol);
        holder.chainView.setText(chain);
        // The flame icon appears only when tx_volume_u_24h is strictly above 500000; exactly
        // 500000 hides it.
        if (item.tx_volume_u_24h > 500000) {
            holder.flameView.setVisibility(View.VISIBLE);
        } else {
            holder.flameView.setVisibility(View.GONE);
        }
        long divider = 1;
        boolean isBrc20 = false;
        // For brc20 the volume is divided by 100000000 and labelled "btc" instead of the map's
        // "sats". For example, 300000000 becomes 3 before formatting.
        if (item.chain.equals("brc20")) {
            divider = 100000000L;
            isBrc20 = true;
        }
        String volume = PriceUtil.formatPriceByRate2(item.tx_volume_eth_24h / divider, 1);
        String mainChainName = AveAppUtils.walletChainToMainName(item.chain).toLowerCase(Locale.getDefault());
        // The unit is "btc" for brc20. Otherwise it is the map entry, or, for chains not in the
        // map, the lowercased main chain name.
        holder.volumeView.setText(volume + " " + (isBrc20 ? "btc" : chainSymbolMap.getOrDefault(item.chain, mainChainName)));
        holder.priceUsdView.setText(PriceUtil.formatPriceByRate2(item.current_price_usd, 4, true, false));
        String priceByChain;
        // brc20 and polygon show current_price_eth unscaled with a "sats" suffix. Other chains
        // multiply it by limit and append the unit per inscribe_vol_unit.
        if (item.chain.equals("brc20") || item.chain.equals("polygon")) {
            priceByChain = PriceUtil.formatPriceByRate(item.current_price_eth) + " sats";
        } else {
            priceByChain = PriceUtil.formatPriceByRate(item.current_price_eth * item.limit) + " " + chainSymbolMap.getOrDefault(item.chain, mainChainName) + "/" + this.activity.getString(R.string.inscribe_vol_unit);
        }
        holder.priceChainView.setText(priceByChain);
        // brc20 rows read price_change_v2 and all other chains read price_change.
        double change = item.chain.equals("brc20") ? item.price_change_v2 : item.price_change;
        String showChange = PriceUtil.formatPriceByRate(change);
        // Only strictly positive changes get a "+", so zero shows with no sign.
        showChange = change > 0 ? "+" + showChange : showChange;
        showChange += "%";
        holder.changeView.setText(showChange);
        // Rise or fall is judged from the rendered text rather than the number, so zero counts as
        // a rise.
        boolean isRise = !holder.changeView.getText().toString().startsWith("-");
        AveAppUtils.setRiseFallColorOnText(holder.changeView, isRise);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(this.activity).inflate(R.layout.layout_inscription_search_list_item, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView indexView;
        public ImageView coinIconView;
        public ImageView chainIconView;
        public TextView symbolView;
        public TextView chainView;
        public ImageView flameView;
        public TextView volumeView;
        public TextView priceUsdView;
        public TextView priceChainView;
        public TextView changeView;

        public ViewHolder(View root) {
            super(root);
            indexView = root.findViewById(R.id.tv_index);
            coinIconView = root.findViewById(R.id.iv_trending_item_coin);
            chainIconView = root.findViewById(R.id.iv_trending_item_chain);
            symbolView = root.findViewById(R.id.tv_trending_item_symbol);
            chainView = root.findViewById(R.id.tv_trending_item_chain);
            flameView = root.findViewById(R.id.iv_trending_flame);
            volumeView = root.findViewById(R.id.tv_trending_24h_vol);
            priceUsdView = root.findViewById(R.id.tv_trending_item_price_by_usd);
            priceChainView = root.findViewById(R.id.tv_trending_item_price_by_chain);
            changeView = root.findViewById(R.id.tv_trending_change);
        }
    }
}
