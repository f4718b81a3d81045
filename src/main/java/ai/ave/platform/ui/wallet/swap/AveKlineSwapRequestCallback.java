/*
 * Decides what happens after the pre-trade request. On success with bundle submission available,
 * the order goes out at once. On success without it, the user must first confirm that MEV
 * protection will be off, and the order is sent from that confirm listener. A failure only shows a
 * toast.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.R;
import ai.ave.platform.util.AveDialogUtils;

class AveKlineSwapRequestCallback implements AveKlineSwapDialogFragment.OnRequestCallback {
    public final AveKlineSwapDialogFragment fragment;
    public final String swapParams;

    public AveKlineSwapRequestCallback(AveKlineSwapDialogFragment fragment, String params) {
        this.fragment = fragment;
        this.swapParams = params;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            if (fragment.bundleAvailable) {
                fragment.requestCreateAndCommitOrder(swapParams);
            } else {
                AveDialogUtils.showOperationConfirmDialog(
                        fragment.activity,
                        fragment.getString(R.string.mev_trade_closed_tips),
                        new AveKlineSwapMevConfirmListener(this)
                );
            }
        } else {
            AveDialogUtils.showToast(R.string.request_failed);
        }
    }
}
