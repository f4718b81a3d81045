/*
 * Shows trending brc20 and runes tokens as RecyclerView rows and opens a token page when a row is
 * tapped. onBindViewHolder splits a symbol with a parenthesized pair into a name and a suffix,
 * then loads the icons. It also formats 24h volume, USD price, sats price and percent change.
 * Volume unit labels come from chainUnits, except for runes, whose volume is divided down and
 * labelled btc.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.RuneTrendingInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class RuneTrendingInfoAdapter extends RecyclerView.Adapter<RuneTrendingInfoAdapter.ViewHolder> {

    /**
     * Must be an Activity, since the click handler casts it when opening the token page.
     */
    public final Context context;
    public final ArrayList<RuneTrendingInfo> items;
    /**
     * Maps chain names to the volume unit label. runes is also listed, but the bind code always
     * labels runes as btc, so only brc20 reads sats from here.
     */
    public final HashMap chainUnits = new HashMap();

    public RuneTrendingInfoAdapter(Context context, ArrayList<RuneTrendingInfo> items) {
        this.context = context;
        this.items = items;

        this.chainUnits.put("brc20", "sats");
        this.chainUnits.put("runes", "sats");

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        final RuneTrendingInfo trending = items.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AveAppUtils.openBrc20Page((Activity) context,trending.token,trending.symbol,trending.chain);
            }
        });

        // a symbol like "NAME(PAIR)" is shown as "NAME" plus a "/PAIR" suffix
        String displaySymbol = trending.symbol;
        String pairSuffix = "";
        // Assumes a ')' follows the '(', since the suffix substring ends at the index of ')'.
        if(trending.symbol.contains("(")){
            displaySymbol = trending.symbol.substring(0,trending.symbol.indexOf("("));
            holder.chainName.setVisibility(View.VISIBLE);
            pairSuffix =  "/" + trending.symbol.substring(trending.symbol.indexOf("(")+1,trending.symbol.indexOf(")"));
        }
        holder.symbol.setText(displaySymbol);
        // Setting the suffix even when it is empty clears text left over from a recycled row.
        holder.chainName.setText(pairSuffix);

        //coin icon
        AveAppUtils.loadCoinIcon(context,trending.logo_url,trending.chain,trending.token,displaySymbol,holder.coinIcon,null,-1,-1);

        //chain icon
        AveAppUtils.loadServerChainIcon(context,"btc", holder.chainIcon );

        double vol = trending.tx_volume_u_24h;
        // The flame shows only when tx_volume_u_24h is above 500000.
        if (vol > 500000) {
            holder.flameIcon.setVisibility(View.VISIBLE);
        } else {
            holder.flameIcon.setVisibility(View.GONE);
        }

        //vol
        long units = trending.chain.equals("runes") ? (100000000L) : (1L);
        // runes volume is divided by 100000000 and labelled btc, so 300000000 shows as 3 formatted
        // to two places. brc20 keeps the raw value, labelled sats.
        String unitsName = trending.chain.equals("runes") ? ("btc") : ((String) this.chainUnits.get(trending.chain));
        String formatVol24h = PriceUtil.formatVol(trending.tx_volume_eth_24h / units,2);
        formatVol24h += " " + unitsName;
        holder.vol24h.setText(formatVol24h);

        //priceInUSD
        double priceInUSD  = trending.current_price_usd;
        String formatPriceInUSD = PriceUtil.formatPriceByRate2(priceInUSD,4,true,false);
        holder.priceUsd.setText(formatPriceInUSD);

        //priceInSats
        double priceInETH  = trending.current_price_eth;
        // Only runes rows get a sats price; other chains get an empty string, so recycled rows are
        // cleared.
        String formatPriceInETH = trending.chain.equals("runes") ? (PriceUtil.formatVol(priceInETH) + " sats") : ("");
        holder.priceChain.setText(formatPriceInETH);

        double changePercentage  = trending.price_change;
        String formatPriceChangePercentage = PriceUtil.formatVol(changePercentage);
        // Positive values get a plus sign and every value gets a percent sign; zero stays
        // unsigned.
        formatPriceChangePercentage = (changePercentage > 0 ? ("+"+formatPriceChangePercentage) : (formatPriceChangePercentage))+"%";
        holder.change.setText(formatPriceChangePercentage);
        // Direction is read from the displayed text, so zero or any value not starting with a
        // minus shows the rise drawable.
        AveAppUtils.setRiseFallDrawableOnView(holder.change,!holder.change.getText().toString().startsWith("-"));
    }

    @Override
    public RuneTrendingInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rune_trending_list_item, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Finds each row view once per holder, so binding only fills content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView symbol;
        public TextView chainName;
        public ImageView flameIcon;
        public TextView vol24h;
        public TextView priceUsd;
        public TextView priceChain;
        public TextView change;
        public ViewHolder(View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.iv_trending_item_coin);
            chainIcon = itemView.findViewById(R.id.iv_trending_item_chain);
            symbol = itemView.findViewById(R.id.tv_trending_item_symbol);
            chainName = itemView.findViewById(R.id.tv_trending_item_chain);

            flameIcon=  itemView.findViewById(R.id.iv_trending_flame);
            vol24h=  itemView.findViewById(R.id.tv_trending_24h_vol);
            priceUsd= itemView.findViewById(R.id.tv_trending_item_price_by_usd);
            priceChain= itemView.findViewById(R.id.tv_trending_item_price_by_chain);
            change= itemView.findViewById(R.id.tv_trending_change);
        }
    }
}
