package ai.ave.platform.ui.wallet;

import ai.ave.platform.util.bot.BotWalletAuthTools;

/**
 * Receives the result of bot wallet authorization.
 */
class TransferSendActivity$33$1 implements BotWalletAuthTools.AuthResult {
    public final /* synthetic */ TransferSendActivity$33 this$1;

    public TransferSendActivity$33$1(TransferSendActivity$33 this$1) {
        this.this$1 = this$1;
    }

    @Override // ai.ave.platform.util.bot.BotWalletAuthTools.AuthResult
    public void onSuccess(String authdataBo, String botSign) {
        TransferSendActivity$33 outer = this.this$1;
        TransferSendActivity.dispatchSendBotTransfer(outer.this$0, outer.val$amount, authdataBo, botSign);
    }

    @Override // ai.ave.platform.util.bot.BotWalletAuthTools.AuthResult
    public void onCancel() {
    }
}
