/*
 * Decides what happens after the bot pre-trade request. On success with bundle submission
 * available, the trade is submitted at once. On success without it, a confirm dialog must be
 * accepted first, which turns MEV off and then submits. A failure only shows a toast.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.R;
import ai.ave.platform.util.AveDialogUtils;

class BotKlineSwapRequestCallback implements BotKlineSwapDialogFragment.OnRequestCallback {
    public final BotKlineSwapDialogFragment fragment;
    public final String tradeParams;

    public BotKlineSwapRequestCallback(BotKlineSwapDialogFragment fragment, String params) {
        this.fragment = fragment;
        this.tradeParams = params;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            if (fragment.bundleAvailable) {
                fragment.submitTrade(tradeParams);
            } else {
                AveDialogUtils.showOperationConfirmDialog(
                        fragment.activity,
                        fragment.getString(R.string.mev_trade_closed_tips),
                        new BotKlineSwapMevConfirmListener(this)
                );
            }
        } else {
            AveDialogUtils.showToast(R.string.request_failed);
        }
    }
}
