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
        WalletDetailActivity.setWalletNameText(activity, WalletDetailActivity.getWalletNameView(activity), "");
    }

    @Override
    public void onSuccess(ArrayList<WhaleTrackingAddressInfo> data) {
        WalletDetailActivity.getTrackingAddresses(activity).clear();
        WalletDetailActivity.getTrackingAddresses(activity).addAll(data);
        boolean found = false;
        for (WhaleTrackingAddressInfo info : WalletDetailActivity.getTrackingAddresses(activity)) {
            if (WalletDetailActivity.getWalletInfo(activity).address.equals(info.getWhaleAddress())) {
                WalletDetailActivity.updateFollowButton(activity);
                Log.d("WalletDetail", "updateWalletRemarkName...6");
                WalletDetailActivity.setWalletNameText(activity, WalletDetailActivity.getWalletNameView(activity), info.name);
                found = true;
                break;
            }
        }
        if (!found) {
            Log.d("WalletDetail", "updateWalletRemarkName...7");
            WalletDetailActivity.setWalletNameText(activity, WalletDetailActivity.getWalletNameView(activity), "");
        }
        if (null != listAdapter) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
