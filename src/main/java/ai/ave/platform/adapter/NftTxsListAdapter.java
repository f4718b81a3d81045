/*
 * Lists NFT market transactions with time, chain badge, token image and id, event type, and price
 * in both the paying token and the display currency. setList replaces the list without notifying,
 * so the caller must refresh. Tapping a row opens the transaction page in a browser. The site is
 * picked from the adapter's chain field, not from each transaction's own chain.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.NftMarketResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NftTxsListAdapter extends RecyclerView.Adapter<NftTxsListAdapter.NftTxViewHolder> {
    public List<NftMarketResponse.TxData> txs = new ArrayList<>();
    public String chain;

    @Override
    public int getItemCount() {
        return txs != null ? txs.size() : 0;
    }

    public List<NftMarketResponse.TxData> getList() {
        return txs;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setList(List<NftMarketResponse.TxData> txs) {
        this.txs = txs;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull NftTxViewHolder holder, int position) {
        NftMarketResponse.TxData data = txs.get(position);
        // The time value is in seconds and is formatted as month-day hour:minute.
        holder.time.setText(AveDateUtils.formatBySecond(data.time, "MM-dd HH:mm"));
        // Only "eth" gets the Ethereum icon; every other chain value shows the BSC icon.
        // data.chain must not be null here.
        holder.label.setImageResource(data.chain.equals("eth") ? R.mipmap.ic_chain_ethereum : R.mipmap.ic_chain_bsc);
        AveAppUtils.loadImage(AveDexApplication.instance, data.image, holder.logo);
        holder.name.setText("#" + data.token_id);
        holder.type.setText(data.event);
        // "sale" events use the price_up color, and every other event, including null, uses
        // price_down.
        holder.type.setTextColor(ContextCompat.getColor(AveDexApplication.instance, TextUtils.equals("sale", data.event) ? R.color.price_up : R.color.price_down));

        // When both prices are zero, the row shows "--" and hides the currency line. Both branches
        // set visibility explicitly because rows are recycled.
        if (data.price_m == 0 && data.price_u == 0) {
            holder.price.setText("--");
            holder.price.setVisibility(View.VISIBLE);
            holder.priceUsd.setVisibility(View.GONE);
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.priceUsd.setVisibility(View.VISIBLE);
            // The first line shows the price in the paying token followed by its symbol. The
            // second line shows the currency symbol before the rate-converted price_u.
            holder.price.setText(PriceUtil.formatPrice(data.price_m) + " " + data.pay_symbol);
            holder.priceUsd.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(data.price_u));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same kind of choice as the badge, but from the adapter's chain: "eth"
                // picks the first site and anything else the second. The hash is read again by
                // position at click time.
                String url = TextUtils.equals("eth", chain) ? "https://etherscan.io/tx/" + txs.get(position).tx_hash :
                        "https://bscscan.com/tx/" + txs.get(position).tx_hash;
                AveAppUtils.openBrowser(AveDexApplication.instance, url);
            }
        });
    }

    @NonNull
    @Override
    public NftTxViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nft_market_txs, viewGroup, false);
        return new NftTxViewHolder(convertView);
    }

    public class NftTxViewHolder extends RecyclerView.ViewHolder {
        public TextView time, type, name, priceUsd, price;
        public ImageView label, logo;

        public NftTxViewHolder(@NonNull View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            label = view.findViewById(R.id.iv_label);
            logo = view.findViewById(R.id.iv_logo);
            name = view.findViewById(R.id.tv_name);
            type = view.findViewById(R.id.tv_type);
            price = view.findViewById(R.id.tv_price);
            priceUsd = view.findViewById(R.id.tv_price_usd);
        }
    }
}
