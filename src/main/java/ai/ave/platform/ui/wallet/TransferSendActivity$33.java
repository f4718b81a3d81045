package ai.ave.platform.ui.wallet;

import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.bot.BotWalletAuthTools;

import java.math.BigDecimal;

/**
 * Confirmation dialog listener for a bot wallet transfer of a fixed amount.
 */
class TransferSendActivity$33 extends AveDialogUtils.OnConfirmListener {
    public final /* synthetic */ TransferSendActivity this$0;
    public final /* synthetic */ BigDecimal val$amount;

    public TransferSendActivity$33(TransferSendActivity this$0, BigDecimal bigDecimal) {
        this.this$0 = this$0;
        this.val$amount = bigDecimal;
    }

    @Override // ai.ave.platform.util.AveDialogUtils.OnConfirmListener
    public void onCancel() {
        super.onCancel();
    }

    @Override // ai.ave.platform.util.AveDialogUtils.OnConfirmListener
    public void onConfirm() {
        super.onConfirm();
        BotWalletAuthTools.getInstance().showAuthWays(this.this$0.activity, TransferSendActivity.getWalletInfo(this.this$0), new TransferSendActivity$33$1(this));
    }
}
