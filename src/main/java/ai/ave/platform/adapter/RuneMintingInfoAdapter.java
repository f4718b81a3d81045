/*
 * Shows minting items as RecyclerView rows with coin and chain icons, a symbol, a minted
 * percentage with a progress bar, and a holder count. Tapping a row copies its token, symbol and
 * chain into a new CoinInfo and opens the market page for it.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.RuneMintingInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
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

public class RuneMintingInfoAdapter extends RecyclerView.Adapter<RuneMintingInfoAdapter.ViewHolder> {

    /**
     * Must be an Activity: the click handler casts it before opening the market page, so any other
     * context throws ClassCastException on tap.
     */
    public final Context context;
    public final ArrayList<RuneMintingInfo> items;

    public RuneMintingInfoAdapter(Context context,ArrayList<RuneMintingInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RuneMintingInfo item = items.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only token, symbol and chain are copied from the row's item.
                CoinInfo coinInfo = new CoinInfo();
                coinInfo .token = item.token;
                coinInfo .symbol  = item.symbol ;
                coinInfo .chain  = item.chain ;
                AveAppUtils.openMarketPage((Activity) context,coinInfo  );
            }
        });

        //coin icon
        AveAppUtils.loadCoinIcon(context,item.logo_url,item.chain,item.token,item.symbol,holder.coinIcon,null,-1,-1);

        //chain icon
        AveAppUtils.loadServerChainIcon(context,item.chain, holder.chainIcon);

        holder.symbol.setText(item.symbol);

        // confirmed_minted_rate is scaled by 100: 0.4567 becomes 45.67, shown with two decimals
        // and a percent sign. The progress bar gets 45, because the int cast truncates.
        double p = item.confirmed_minted_rate * 100;
        String minted = PriceUtil.formatVol(p,2) + "%";
        holder.mintedPercentage.setText(minted);
        holder.mintProgress.setProgress((int) p);

        // Holder counts are formatted with zero decimals.
        holder.holders.setText(PriceUtil.formatPriceByRate2(item.holders,0,false));
    }

    @Override
    public RuneMintingInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the layout params come from parent and
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rune_minting_list_item, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Finds each row view once at creation, so binding only fills content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView coinIcon;
        public ImageView chainIcon;
        public TextView chainName;
        public TextView symbol;
        public TextView mintTimes24h;
        public TextView mintedPercentage;
        public ProgressBar mintProgress;
        public TextView holders;

        public ViewHolder(View itemView) {
            super(itemView);
            coinIcon = itemView.findViewById(R.id.iv_minting_coin);
            chainIcon = itemView.findViewById(R.id.iv_minting_chain);
            chainName = itemView.findViewById(R.id.tv_minting_item_chain);
            symbol = itemView.findViewById(R.id.tv_minting_item_symbol);
            mintTimes24h = itemView.findViewById(R.id.tv_minting_item_mint_times_24h);
            mintedPercentage = itemView.findViewById(R.id.tv_minting_item_minted_percentage);
            mintProgress = itemView.findViewById(R.id.pb_minting_item_minted_progress);
            holders = itemView.findViewById(R.id.tv_minting_item_holders);
        }
    }
}
