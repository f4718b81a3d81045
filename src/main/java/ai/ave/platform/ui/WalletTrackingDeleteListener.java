/*
 * Click handler that asks the wallet activity to show its delete-tracking dialog for one row
 * position.
 */
package ai.ave.platform.ui;

import android.view.View;
import android.widget.BaseAdapter;

class WalletTrackingDeleteListener implements View.OnClickListener {
    public final WalletTrackingListAdapter adapter;
    public final int position;
    public WalletTrackingDeleteListener(WalletTrackingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The list's current adapter is passed, not the adapter field, so the dialog works on
        // whatever the list is showing.
        adapter.walletActivity.showDeleteTrackingDialog(
                position,
                (BaseAdapter) adapter.listView.getAdapter());
    }
}
