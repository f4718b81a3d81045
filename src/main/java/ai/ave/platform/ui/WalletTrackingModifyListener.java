/*
 * Click handler that opens the activity's wallet-name edit dialog for one tracked entry. It passes
 * the entry's position, whale id and the list's current adapter so the dialog can refresh the
 * list.
 */
package ai.ave.platform.ui;

import ai.ave.platform.model.WhaleTrackingAddressInfo;

import android.view.View;
import android.widget.BaseAdapter;

class WalletTrackingModifyListener implements View.OnClickListener {
    public final WalletTrackingListAdapter adapter;
    public final int position;
    public final WhaleTrackingAddressInfo info;

    /**
     * The values are captured when the row is bound, so the position stays as it was until the
     * rows are rebound.
     */
    public WalletTrackingModifyListener(WalletTrackingListAdapter adapter, int position, WhaleTrackingAddressInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        adapter.walletActivity.showWalletNameEditDialog(
                position,
                info.whale_id,
                (BaseAdapter) adapter.listView.getAdapter());
    }
}
