package ai.ave.platform.ui.wallet;

import ai.ave.platform.http.HttpResponseCallback;

import java.math.BigDecimal;

/**
 * Handles the reply to the addTransfer post. orderId is the hash built by the enclosing request
 * and ends up in the transfer info on success.
 */
class TransferSendActivity$25$1 extends HttpResponseCallback<String> {
    public final /* synthetic */ TransferSendActivity$25 this$1;
    public final /* synthetic */ String val$orderId;

    public TransferSendActivity$25$1(TransferSendActivity$25 outer, String str) {
        this.this$1 = outer;
        this.val$orderId = str;
    }

    @Override // ai.ave.platform.http.HttpResponseCallback
    public void onError(int code, String msg) {
        TransferSendActivity$25 outer = this.this$1;
        TransferSendActivity.dispatchTransferResult(outer.this$0, null, msg, outer.val$callback);
    }

    @Override // ai.ave.platform.http.HttpResponseCallback
    public void onSuccess(String response) {
        TransferSendActivity$25 outer = this.this$1;
        TransferSendActivity transferSendActivity = outer.this$0;
        AveTransferInfo w3TransferBalanceTransfer = TransferSendActivity.dispatchBuildEvmTransferInfo(transferSendActivity,
                outer.val$toAddress, TransferSendActivity.getGasLimit(transferSendActivity),
                new BigDecimal(TransferSendActivity.getAmountEdit(this.this$1.this$0).getText().toString()).doubleValue(),
                TransferSendActivity.getNonceResponse(this.this$1.this$0).getTransactionCount(), "", "", this.val$orderId);
        TransferSendActivity$25 outer1 = this.this$1;
        TransferSendActivity.dispatchTransferResult(outer1.this$0, w3TransferBalanceTransfer, "", outer1.val$callback);
    }
}
