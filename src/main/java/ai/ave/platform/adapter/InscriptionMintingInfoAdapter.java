/*
 * Lists inscriptions being minted, with icons, symbol and chain suffix, 24h mint count, minted
 * percentage with a progress bar, and holder count. The list and Context come from the
 * constructor, and getItemCount treats a null list as empty. A tap builds a minimal CoinInfo and
 * opens its market page, so the Context given must be an Activity.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.InscriptionMintingInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class InscriptionMintingInfoAdapter extends RecyclerView.Adapter<InscriptionMintingInfoAdapter.ViewHolder> {
    public final ArrayList dataList;
    public final Context context;

    public InscriptionMintingInfoAdapter(Context context, ArrayList<InscriptionMintingInfo> infos) {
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

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final InscriptionMintingInfo item = (InscriptionMintingInfo) dataList.get(position);
        // Only token, symbol and chain are copied into the CoinInfo; its other fields keep their
        // defaults.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinInfo coinItem = new CoinInfo();
                coinItem.token = item.token;
                coinItem.symbol = item.symbol;
                coinItem.chain = item.chain;
                AveAppUtils.openMarketPage((Activity) context, coinItem);
            }
        });

        // A symbol such as "ABC(eth)" shows "ABC" with the suffix "/eth". Without both brackets
        // the suffix is empty.
        String symbol = item.symbol;
        String chain = "";
        if (item.symbol.contains("(") && item.symbol.contains(")")) {
            symbol = item.symbol.substring(0, item.symbol.indexOf("("));
            holder.chainView.setVisibility(View.VISIBLE);
            String mChain = item.symbol.substring(item.symbol.indexOf("(") + 1, item.symbol.indexOf(")"));
            chain = "/" + mChain;
        }
        holder.symbolView.setText(symbol);
        holder.chainView.setText(chain);

        // The icon loader gets the stripped symbol, not the raw one with brackets.
        AveAppUtils.loadCoinIcon(this.context, item.logo_url, item.chain, item.token, symbol, holder.coinIconView, null, -1, -1);
        AveAppUtils.loadServerChainIcon(this.context, item.chain, holder.chainIconView);
        // Mint count formatted with no decimal places.
        holder.mintTimesView.setText(PriceUtil.formatPriceByRate2(item.mint_times_24h, 0, false));
        // confirmed_minted_rate is a fraction scaled to a percent: 0.4567 gives 45.67, shown as
        // "45.67%".
        double chainMintTimes = item.confirmed_minted_rate * 100.0;
        String mintPercent = PriceUtil.formatPriceByRate(chainMintTimes, 2);
        mintPercent += "%";

        holder.mintedPercentageView.setText(mintPercent);
        // The int cast drops the fraction, so 45.67 sets the progress to 45.
        holder.mintedProgressBar.setProgress((int) chainMintTimes);
        // Holder count formatted with no decimal places, like the mint count.
        holder.holdersView.setText(PriceUtil.formatPriceByRate2(item.holders, 0, false));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inscription_minting_list_item, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coinIconView;
        public ImageView chainIconView;
        public TextView chainView;
        public TextView symbolView;
        public TextView mintTimesView;
        public TextView mintedPercentageView;
        public ProgressBar mintedProgressBar;
        public TextView holdersView;

        public ViewHolder(View root) {
            super(root);
            coinIconView = root.findViewById(R.id.iv_minting_coin);
            chainIconView = root.findViewById(R.id.iv_minting_chain);
            chainView = root.findViewById(R.id.tv_minting_item_chain);
            symbolView = root.findViewById(R.id.tv_minting_item_symbol);
            mintTimesView = root.findViewById(R.id.tv_minting_item_mint_times_24h);
            mintedPercentageView = root.findViewById(R.id.tv_minting_item_minted_percentage);
            mintedProgressBar = root.findViewById(R.id.pb_minting_item_minted_progress);
            holdersView = root.findViewById(R.id.tv_minting_item_holders);
        }
    }
}
