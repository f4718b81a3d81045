/*
 * Binds a ranked list of trending tokens to RecyclerView rows and opens a token page when a row is
 * tapped. bindData supplies the activity, the items and the rank flag, then refreshes the whole
 * list. onCreateViewHolder inflates rows from that activity, and onBindViewHolder formats volume,
 * USD price, sats price and percent change for each row. Chain-specific rules choose the volume
 * unit, whether a sats price appears and which change field is read.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.RuneTrendingInfo;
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
import java.util.Locale;

public class RuneInfoAdapter extends RecyclerView.Adapter<RuneInfoAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<RuneTrendingInfo> items;
    public boolean showRank = true;

    /**
     * Opens the token page for the row's token, symbol and chain through the activity stored by
     * bindData.
     */
    public final void openTokenPage(RuneTrendingInfo trending,View v) {
        AveAppUtils.openBrc20Page(activity, trending.token,trending.symbol,trending.chain);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindData(Activity activity,ArrayList<RuneTrendingInfo> items,boolean showRank) {
        this.activity = activity;
        this.items = items;
        this.showRank = showRank;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@SuppressLint({"RecyclerView"}) int position) {
        RuneTrendingInfo trendingInfo = items.get(position);
        // The listener captures this row's item, so a recycled holder gets a new listener pointing
        // at its current item.
        holder.itemView.setOnClickListener(v -> {
            openTokenPage(trendingInfo,v);
        });

        if (showRank){
            holder.tvIndex.setVisibility(View.VISIBLE);
            // Rank is position plus one. The first three rows (positions 0 to 2) each get a fixed
            // highlight color, and the rest use the primary text color.
            holder.tvIndex.setText(String.valueOf(position + 1));
            if (position == 0) {
                holder.tvIndex.setTextColor(Color.parseColor("#F82020"));
            } else if (position == 1) {
                holder.tvIndex.setTextColor(Color.parseColor("#FB5D0C"));
            } else if (position == 2) {
                holder.tvIndex.setTextColor(Color.parseColor("#FFBB19"));
            } else {
                holder.tvIndex.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.text_color_primary));
            }
        }else {
            holder.tvIndex.setVisibility(View.GONE);
        }

        //coin icon
        AveAppUtils.loadCoinIcon(activity,trendingInfo.logo_url,trendingInfo.chain,trendingInfo.token,trendingInfo.symbol,holder.coinIcon,null,-1,-1);

        //chain icon
        AveAppUtils.loadServerChainIcon(activity,"btc", holder.chainIcon);

        String symbol = trendingInfo.symbol;
        holder.symbol.setText(symbol);
        double vol = trendingInfo.tx_volume_u_24h;
        // The flame shows only when the value is above 500000; exactly 500000 hides it.
        if (vol > 500000) {
            holder.flameIcon.setVisibility(View.VISIBLE);
        } else {
            holder.flameIcon.setVisibility(View.GONE);
        }

        //vol
        String chain = trendingInfo.chain;
        // For runes the volume is divided by 100000000 and labelled btc, so 300000000 becomes 3
        // before formatting with one decimal. Other chains keep the raw value with an empty unit
        // name.
        long units = chain.equals("runes") ? (100000000L) : (1L);
        String unitsName = chain.equals("runes") ? ("btc") : ("");
        String formatVol24h = PriceUtil.formatPriceByRate2(trendingInfo.tx_volume_eth_24h / units, 1);
        AveAppUtils.walletChainToMainName(trendingInfo.chain).toLowerCase(Locale.getDefault());
        formatVol24h += " " + unitsName;
        holder.vol24h.setText(formatVol24h);

        //priceInUSD
        double priceInUSD  = trendingInfo.current_price_usd;
        String formatPriceInUSD = PriceUtil.formatPriceByRate2(priceInUSD,4,true,false);
        holder.priceUsd.setText(formatPriceInUSD);

        //priceInSats
        double priceInETH  = trendingInfo.current_price_eth;
        // Only runes rows show a sats price; other chains set an empty string, so a recycled row
        // keeps no old value.
        String formatPriceInETH = trendingInfo.chain.equals("runes") ? PriceUtil.formatPriceByRate(priceInETH) + " sats" : "";
        holder.priceChain.setText(formatPriceInETH);

        // brc20 rows read price_change_v2, and every other chain reads price_change.
        double changePercentage  = trendingInfo.chain.equals("brc20") ? trendingInfo.price_change_v2 : trendingInfo.price_change;
        String formatPriceChangePercentage =PriceUtil.formatPriceByRate(changePercentage);
        // Only values above zero get a plus sign, so zero gets no sign and negative values keep
        // whatever sign the formatter writes.
        formatPriceChangePercentage = (changePercentage > 0 ? ("+"+formatPriceChangePercentage) : (formatPriceChangePercentage))+"%";
        holder.change.setText(formatPriceChangePercentage);
        // Rise or fall is read back from the displayed text, so any value not starting with a
        // minus, zero included, is colored as a rise.
        boolean isRise = !holder.change.getText().toString().startsWith("-");
        AveAppUtils.setRiseFallColorOnText(holder.change, isRise);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.layout_rune_search_list_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvIndex;
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView symbol;
        public ImageView flameIcon;
        public TextView vol24h;
        public TextView priceUsd;
        public TextView priceChain;
        public TextView change;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvIndex = itemView.findViewById(R.id.tv_index);
            coinIcon = itemView.findViewById(R.id.iv_trending_item_coin);
            chainIcon = itemView.findViewById(R.id.iv_trending_item_chain);
            symbol = itemView.findViewById(R.id.tv_trending_item_symbol);
            flameIcon = itemView.findViewById(R.id.iv_trending_flame);
            vol24h = itemView.findViewById(R.id.tv_trending_24h_vol);
            priceUsd = itemView.findViewById(R.id.tv_trending_item_price_by_usd);
            priceChain = itemView.findViewById(R.id.tv_trending_item_price_by_chain);
            change = itemView.findViewById(R.id.tv_trending_change);

        }
    }
}
