/*
 * Receives the outcome of a transfer started by TransferRunnable. Either way it closes that
 * runnable's loading dialog through the tracking activity, passing the failure message, or null on
 * success.
 */
package ai.ave.platform.ui;

import ai.ave.platform.wallet.EvmTransferManager;

class TransferResultCallback implements EvmTransferManager.OnTransferCallback {
    public final TransferRunnable runnable;

    public TransferResultCallback(TransferRunnable transferRunnable) {
        this.runnable = transferRunnable;
    }

    @Override
    public void onFailed(String message) {
        runnable.outer.activity.dismissAndShowToast(runnable.dialog, message);
    }

    @Override
    public void onSuccess() {
        runnable.outer.activity.dismissAndShowToast(runnable.dialog, null);
    }
}
