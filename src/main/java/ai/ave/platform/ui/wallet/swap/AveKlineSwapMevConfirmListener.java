/*
 * Runs when the user confirms the prompt shown while bundle submission is unavailable. It turns
 * the MEV switch off first, then sends the order with the saved swap parameters.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.util.AveDialogUtils;

class AveKlineSwapMevConfirmListener extends AveDialogUtils.OnConfirmListener {
    public final AveKlineSwapRequestCallback callback;

    public AveKlineSwapMevConfirmListener(AveKlineSwapRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.fragment.setMevSwitch(false);
        callback.fragment.requestCreateAndCommitOrder(callback.swapParams);
    }
}
