/*
 * Confirms trading without MEV protection. It sets the switch off first, then submits the trade
 * with the parameters kept by the request callback.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.util.AveDialogUtils;

class BotKlineSwapMevConfirmListener extends AveDialogUtils.OnConfirmListener {
    public final BotKlineSwapRequestCallback callback;

    public BotKlineSwapMevConfirmListener(BotKlineSwapRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.fragment.applyMevSwitch(false);
        callback.fragment.submitTrade(callback.tradeParams);
    }
}
