/*
 * Opens the chain-switch dialog when the bound view is clicked. It passes the adapter's current
 * chain and the wallet info, and registers a ChainSwitchListener that holds this object. The
 * fields are package-visible so that listener can read them back and update the icon, the name and
 * the adapter after a chain is picked.
 */
package ai.ave.platform.util;

import ai.ave.platform.adapter.ChooseWalletAdapter;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ChainSwitchClickListener implements View.OnClickListener {
    final Activity activity;
    final ChooseWalletAdapter adapter;
    final AveWalletInfo info;
    final TextView chainNameView;
    final ImageView chainIconView;

    public ChainSwitchClickListener(Activity activity, ChooseWalletAdapter adapter, AveWalletInfo info, ImageView chainIconView, TextView chainNameView) {
        this.activity = activity;
        this.adapter = adapter;
        this.info = info;
        this.chainIconView = chainIconView;
        this.chainNameView = chainNameView;
    }

    @Override
    public void onClick(View v) {
        // Builds the list of selectable chains shown in the dialog.
        ArrayList<CustomChainInfo> customChainInfos = AveAppUtils.parseSameTypeChainsV2("");
        // The adapter's current chain is passed as the dialog's starting selection.
        AveDialogUtils.switchWalletChainDialog(activity, false, null, customChainInfos, adapter.getChain(), info, new ChainSwitchListener(this));
    }

}
