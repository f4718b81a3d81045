/*
 * Lists chain names in a dialog for WalletDetailActivity, showing each chain's icon and name and
 * marking the one equal to the wallet's current chain. All three public fields must be set before
 * the list is shown: activity supplies the context and target views, chains supplies the rows, and
 * dialog is the window closed on a pick. Picking a chain other than the current one copies its
 * icon and name into the activity's header views and dismisses the dialog.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.util.AveAppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

class WalletChainListAdapter extends BaseAdapter {

    public WalletDetailActivity activity;
    public ArrayList<String> chains;
    public AlertDialog dialog;

    @Override
    public int getCount() {
        return chains.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(activity.activity).inflate(
                R.layout.item_dialog_wallet_chain_list,
                null);
        String chain = chains.get(position);
        // The icon is looked up by the network name converted from the chain name.
        AveAppUtils.loadServerChainIcon(
                activity.activity,
                AveAppUtils.chainNameToNetName(chain),
                view.findViewById(R.id.iv_chain_icon));
        ((TextView) view.findViewById(R.id.tv_chain_name_brief)).setText(chain);
        // The stored wallet chain is compared with equals, so the match is exact and
        // case-sensitive.
        boolean isCurrentChain = AveAppUtils.getWalletChain(activity.activity).equals(chain);
        view.findViewById(R.id.iv_current_flag).setVisibility(
                isCurrentChain ? View.VISIBLE : View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current chain does nothing and leaves the dialog open.
                if (!isCurrentChain) {
                    AveAppUtils.loadServerChainIcon(
                            activity.activity,
                            AveAppUtils.chainNameToNetName(chain),
                            activity.chainIconView);
                    activity.chainNameView.setText(chain);
                    dialog.dismiss();
                }
            }
        });
        return view;
    }
}
