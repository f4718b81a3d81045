/*
 * Replaces the activity's tracked-address list with the fetched one and updates the header wallet
 * name. The name comes from the first entry whose address equals the viewed wallet's address, and
 * is empty when there is no such entry. On a match the callback also calls updateFollowButton.
 * Errors clear the name. listAdapter is optional, and when it is set it is notified after the list
 * changes.
 */
package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.WhaleTrackingAddressInfo;

import android.util.Log;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class WalletTrackingListCallback extends HttpResponseCallback<ArrayList<WhaleTrackingAddressInfo>> {
    public WalletDetailActivity activity;
    public BaseAdapter listAdapter;

    @Override
    public void onError(int error_code, String msg) {
        activity.setWalletNameText(activity.walletNameView, "");
    }

    @Override
    public void onSuccess(ArrayList<WhaleTrackingAddressInfo> data) {
        activity.trackingAddresses.clear();
        activity.trackingAddresses.addAll(data);
        boolean found = false;
        // The loop stops at the first match, so a duplicate address later in the list never
        // supplies the name.
        for (WhaleTrackingAddressInfo info : activity.trackingAddresses) {
            if (activity.walletInfo.address.equals(info.getWhaleAddress())) {
                activity.updateFollowButton();
                Log.d("WalletDetail", "updateWalletRemarkName...6");
                activity.setWalletNameText(activity.walletNameView, info.name);
                found = true;
                break;
            }
        }
        if (!found) {
            Log.d("WalletDetail", "updateWalletRemarkName...7");
            activity.setWalletNameText(activity.walletNameView, "");
        }
        // A null adapter is allowed for when the list is not on screen.
        if (null != listAdapter) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
