/*
 * Binds a list of CustomChainInfo entries to chain-picker rows, each showing the chain icon, its
 * display name and a mark on the selected chain. The selected chain comes from currentChain, or
 * from the wallet's stored chain when that is empty. currentWallet and crossChain decide which
 * rows are dimmed and ignore taps. A tap on an enabled row passes the display name from
 * netNameToChainName, not the raw net_name, to the OnItemClickListener.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WalletChainAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Raw list; getView casts each element to CustomChainInfo, so it must hold only those.
     */
    public List chains;
    public boolean showFlag;
    /**
     * When null or empty, getView falls back to AveAppUtils.getWalletChain(activity) to decide
     * which row is marked.
     */
    public String currentChain;
    public AveWalletInfo currentWallet;
    /**
     * While true, rows are never dimmed for chain compatibility, whatever the wallet.
     */
    public boolean crossChain=false;

    public interface OnItemClickListener {
        void onClickItem(String chain);
    }

    public OnItemClickListener listener=null;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public WalletChainAdapter(Activity activity, List<CustomChainInfo> chains, boolean showflag) {
        this.activity = activity;
        this.chains = chains;
        this.showFlag = showflag;
    }

    @Override
    public int getCount() {
        return chains != null ? chains.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The cast needs chains to be an ArrayList (or null); any other List kind given to the
     * constructor or setData makes this throw ClassCastException.
     */
    public ArrayList<CustomChainInfo> getData(){
        return (ArrayList<CustomChainInfo>) chains;
    }

    /**
     * Rows are recycled through a ChainViewHolder kept as the view tag, so every property below is
     * set on each bind; otherwise a reused row would keep the previous chain's icon, mark or
     * alpha.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomChainInfo chainInfo = (CustomChainInfo) chains.get(position);
        ChainViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ChainViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_wallet_chain_list, null);
            viewHolder.chainIcon = convertView.findViewById(R.id.iv_chain_icon);
            viewHolder.chainNameBrief = convertView.findViewById(R.id.tv_chain_name_brief);
            viewHolder.currentFlag = convertView.findViewById(R.id.iv_current_flag);
            viewHolder.rootView = convertView.findViewById(R.id.ll_root_view);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChainViewHolder) convertView.getTag();
        }
        // Needed because a recycled row may still carry the 0.25 alpha of a disabled chain.
        viewHolder.rootView.setAlpha(1);
        AveAppUtils.loadServerChainIcon(activity, chainInfo.net_name, viewHolder.chainIcon);
        String chainName = AveAppUtils.netNameToChainName(chainInfo.net_name);
        viewHolder.chainNameBrief.setText(chainName);

        String chain = TextUtils.isEmpty(currentChain) ? AveAppUtils.getWalletChain(activity) : currentChain;
        // The match ignores case, so a net_name of "BSC" marks the row when the chosen chain is
        // "bsc".
        boolean isCurrentChain = chainInfo.net_name.equalsIgnoreCase(chain);
        viewHolder.currentFlag.setVisibility(isCurrentChain ? View.VISIBLE : View.GONE);

        boolean chainIsValid = true;
        if (currentWallet != null) {
            boolean isEvm = AveAppUtils.isEvmConfigChain(currentWallet.chainDefault);
            // A row is disabled only when all four hold: the wallet has no mnemonic, its default
            // chain is an EVM config chain, crossChain is off, and this row's chain is not an EVM
            // config chain. Example: with cross-chain off, a wallet that has no mnemonic and
            // defaults to an EVM chain sees every non-EVM row dimmed and unclickable.
            if (TextUtils.isEmpty(currentWallet.mnemonic) && isEvm && !crossChain && !AveAppUtils.isEvmConfigChain(chainInfo.net_name)) {
                chainIsValid = false;
                viewHolder.rootView.setAlpha(0.25f);
            }
        }

        boolean finalChainIsValid = chainIsValid;
        // The listener is replaced on every bind so the captured chainName and validity belong to
        // the row's current position, not to one it showed before recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && finalChainIsValid) {
                    listener.onClickItem(chainName);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces the list and redraws; the new list must also be an ArrayList for getData to work.
     */
    public void setData(List<CustomChainInfo> chains) {
        this.chains = chains;
        notifyDataSetChanged();
    }

    public void setCurrentChain(String currentChain) {
        this.currentChain = currentChain;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the new wallet only affects rows at the next redraw,
     * for example after setData or setCurrentChain.
     */
    public void setCurrentWallet(AveWalletInfo currentWallet) {
        this.currentWallet = currentWallet;
    }

    public static class ChainViewHolder {
        public ImageView chainIcon;
        public TextView chainNameBrief;
        public ImageView currentFlag;
        public ViewGroup rootView;
    }

    /**
     * Like setCurrentWallet, this takes effect only at the next redraw.
     */
    public void setCrossChain(boolean crossChain) {
        this.crossChain = crossChain;
    }
}
