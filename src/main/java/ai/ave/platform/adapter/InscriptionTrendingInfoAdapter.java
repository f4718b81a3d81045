/*
 * Binds trending inscription tokens to RecyclerView rows, each showing the symbol split from its
 * bracketed chain label, coin and chain icons, a flame for high 24h USD volume, 24h volume in
 * chain units, USD and on-chain price, and a signed percent change. onCreateViewHolder inflates a
 * row once into a ViewHolder that caches its views, and onBindViewHolder fills them from items at
 * the given position. The chainSymbols map, filled in the constructor, gives the unit label
 * written after volume and price for each chain key. Tapping a row builds a CoinInfo from the item
 * and opens its market page.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.InscriptionTrendingInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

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

public class InscriptionTrendingInfoAdapter extends RecyclerView.Adapter<InscriptionTrendingInfoAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<InscriptionTrendingInfo> items;

    /**
     * Chain key to unit label, written only in the constructor and read when labelling volume and
     * mint price.
     */
    public final HashMap<String, String> chainSymbols;

    public InscriptionTrendingInfoAdapter(Context context, ArrayList<InscriptionTrendingInfo> items) {
        this.chainSymbols = new HashMap<>();

        this.context = context;
        this.items = items;

        chainSymbols.put("brc20", "sats");
        chainSymbols.put("bsc", "bnb");
        chainSymbols.put("eth", "eth");
        chainSymbols.put("avalanche", "avax");
        chainSymbols.put("btc", "btc");
        chainSymbols.put("polygon", "matic");
        chainSymbols.put("core", "core");
        chainSymbols.put("merlin", "sats");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView symbolText;
        public TextView chainText;
        public ImageView flameIcon;
        public TextView volumeText;
        public TextView priceUsdText;
        public TextView priceChainText;
        public TextView changeText;

        public ViewHolder(View v) {
            super(v);

            coinIcon = v.findViewById(R.id.iv_trending_item_coin);
            chainIcon = v.findViewById(R.id.iv_trending_item_chain);
            symbolText = v.findViewById(R.id.tv_trending_item_symbol);
            chainText = v.findViewById(R.id.tv_trending_item_chain);
            flameIcon = v.findViewById(R.id.iv_trending_flame);
            volumeText = v.findViewById(R.id.tv_trending_24h_vol);
            priceUsdText = v.findViewById(R.id.tv_trending_item_price_by_usd);
            priceChainText = v.findViewById(R.id.tv_trending_item_price_by_chain);
            changeText = v.findViewById(R.id.tv_trending_change);
        }
    }

    @Override
    public InscriptionTrendingInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_inscription_trending_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InscriptionTrendingInfo item = items.get(position);
        // A new listener is set on each bind so a tap always refers to the item now bound, not one
        // from an earlier use of the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinInfo coinInfo = new CoinInfo();
                coinInfo.token = item.token;
                coinInfo.symbol = item.symbol;
                coinInfo.chain = item.chain;
                // context is cast to Activity, so the adapter must be built with an Activity
                // context or a tap throws ClassCastException.
                AveAppUtils.openMarketPage((Activity) InscriptionTrendingInfoAdapter.this.context, coinInfo);
            }
        });

        String symbol = item.symbol;
        String chainSymbol = "";
        // A symbol like "ABC(xyz)" shows as "ABC" with chain text "/xyz". A "(" with no ")" after
        // it takes the chain text up to the end of the symbol.
        if(symbol.contains("(")) {
            symbol = item.symbol.substring(0, item.symbol.indexOf("("));
            holder.chainText.setVisibility(View.VISIBLE);
            // The search for ")" starts at the "(", so a ")" earlier in the symbol is ignored; for
            // "USDT(bsc)" the "(" is at 4 and ")" at 8, giving "USDT" and "/bsc".
            int close = item.symbol.indexOf(")", item.symbol.indexOf("("));
            chainSymbol = "/" + item.symbol.substring(item.symbol.indexOf("(") + 1, close < 0 ? item.symbol.length() : close);
        }

        // 货币简称
        holder.symbolText.setText(symbol);
        // With no "(" chainSymbol stays empty, so any chain text left from an earlier bind is
        // cleared.
        holder.chainText.setText(chainSymbol);

        // 货币 icon
        AveAppUtils.loadCoinIcon(context, item.logo_url, item.chain, item.token, symbol,
                holder.coinIcon, null, -1, -1);

        // 链 icon
        AveAppUtils.loadServerChainIcon(context, item.chain, holder.chainIcon);

        // 是否高热度
        if(item.tx_volume_u_24h > 500000) {
            // Only tx_volume_u_24h strictly above 500000 shows the flame; both branches set
            // visibility so a recycled row never keeps the last item's flame.
            holder.flameIcon.setVisibility(View.VISIBLE);
        } else {
            holder.flameIcon.setVisibility(View.GONE);
        }

        // 24h vol
        boolean isBtcChain = false;
        // denominator stays 1 for every chain but brc20, whose volume is divided by 100,000,000
        // and labelled "btc" in place of the map's "sats"; a volume of 300,000,000 becomes 3
        // before formatting.
        long denominator = 1L;
        if(item.chain.equals("brc20"))  {
            isBtcChain = true;
            denominator = 100000000L;
        }
        String vol = PriceUtil.formatVol(item.tx_volume_eth_24h / denominator, 2);
        // Other chains take their unit from chainSymbols, so bsc is labelled "bnb".
        vol += " " + (isBtcChain ? "btc" : chainSymbols.get(item.chain));

        holder.volumeText.setText(vol);

        // 当前 usd 价格
        String priceUsd = PriceUtil.formatPriceByRate2(item.current_price_usd, 4, true, false);
        holder.priceUsdText.setText(priceUsd);

        // 当前实际上链价格
        String priceChain;
        // These three chains show current_price_eth unchanged with a fixed "sats" label rather
        // than their map unit.
        if(item.chain.equals("brc20") || item.chain.equals("polygon") || item.chain.equals("merlin")) {
            priceChain = PriceUtil.formatVol(item.current_price_eth);
            priceChain += " sats";
        }
        else {
            // Other chains show the price of one mint, price times limit; a price of 0.0001 with
            // limit 1000 gives 0.1, followed by the chain unit and the localized mint unit string.
            double mintVal = item.current_price_eth * item.limit;
            priceChain = PriceUtil.formatVol(mintVal);
            priceChain += " " + chainSymbols.get(item.chain) + "/" + context.getString(R.string.inscribe_vol_unit);
        }
        holder.priceChainText.setText(priceChain);

        // 涨跌
        double change = item.chain.equals("brc20") && !item.token.contains(":") ? item.price_change_v2 : item.price_change;
        String changeVal = PriceUtil.formatVol(change);
        // Only positive values get a "+"; zero shows unsigned and negatives rely on the sign in
        // the formatted text.
        if(change > 0) {
            changeVal = "+" + changeVal;
        }
        changeVal += "%";
        holder.changeText.setText(changeVal);
        // Rise or fall styling is picked from the shown text, not the number, so anything not
        // starting with "-", zero included, is styled as a rise.
        AveAppUtils.setRiseFallDrawableOnView(holder.changeText, !holder.changeText.getText().toString().startsWith("-"));
    }
}
