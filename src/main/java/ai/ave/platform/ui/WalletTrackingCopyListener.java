/*
 * Click handler that passes a tracked whale's address to AveAppUtils.copy, using the adapter's
 * activity as context.
 */
package ai.ave.platform.ui;

import ai.ave.platform.model.WhaleTrackingAddressInfo;
import ai.ave.platform.util.AveAppUtils;

import android.view.View;

class WalletTrackingCopyListener implements View.OnClickListener {
    public final WalletTrackingListAdapter adapter;
    public final WhaleTrackingAddressInfo info;

    /**
     * Both the adapter and the info come from the row being bound.
     */
    public WalletTrackingCopyListener(WalletTrackingListAdapter adapter, WhaleTrackingAddressInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        AveAppUtils.copy(adapter.walletActivity.activity, info.getWhaleAddress());
    }
}
