/*
 * Handles a wallet-stats response by copying its new tags into the tracked whale entry and handing
 * them to the tag adapter; errors are ignored. Both fields must be set before the response
 * arrives.
 */
package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.WalletDetailStatsInfo;
import ai.ave.platform.model.WhaleTrackingAddressInfo;

class WalletStatsCallback extends HttpResponseCallback<WalletDetailStatsInfo> {
    public WalletDetailActivity.WalletTagAdapter tagAdapter;
    public WhaleTrackingAddressInfo whaleInfo;
    @Override
    public void onError(int error_code, String msg) {}
    @Override
    public void onSuccess(WalletDetailStatsInfo data) {
        // Null data leaves the existing tags unchanged.
        if (data != null) {
            whaleInfo.newTags.clear();
            whaleInfo.newTags.addAll(data.newTags);
            tagAdapter.setDataList(whaleInfo.newTags);
        }
    }
}
