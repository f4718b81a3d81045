package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.util.AveDialogUtils;

class AveKlineSwapMevConfirmListener extends AveDialogUtils.OnConfirmListener {
    public final AveKlineSwapRequestCallback callback;

    public AveKlineSwapMevConfirmListener(AveKlineSwapRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // The MEV switch is turned off first, then the same params are submitted.
        AveKlineSwapDialogFragment.setMevSwitchFor(callback.fragment, false);
        AveKlineSwapRequestCallback cb = callback;
        AveKlineSwapDialogFragment.submitSwapOrderFor(cb.fragment, cb.swapParams);
    }
}
