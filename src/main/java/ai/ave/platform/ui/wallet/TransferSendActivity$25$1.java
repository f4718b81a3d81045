/*
 * Handles the server's reply to a posted transfer order and reports the outcome through the
 * activity's handleTransferResult, passing on the OnTransferCallback held by the request callback
 * that created it. An error yields null transfer info with the server message, while success
 * builds EVM transfer info carrying the order id.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.http.HttpResponseCallback;

import java.math.BigDecimal;

class TransferSendActivity$25$1 extends HttpResponseCallback<String> {
    public final TransferSendActivity$25 orderCallback;
    public final String orderId;

    public TransferSendActivity$25$1(TransferSendActivity$25 orderCallback, String orderId) {
        this.orderCallback = orderCallback;
        this.orderId = orderId;
    }

    @Override // ai.ave.platform.http.HttpResponseCallback
    public void onError(int code, String msg) {
        orderCallback.activity.handleTransferResult(null, msg, orderCallback.callback);
    }

    @Override // ai.ave.platform.http.HttpResponseCallback
    public void onSuccess(String response) {
        TransferSendActivity activity = orderCallback.activity;
        // The amount is re-parsed from the amount field at reply time rather than taken from
        // fromAmount, and a non-decimal text makes BigDecimal throw before any result is reported.
        AveTransferInfo transferInfo = activity.buildEvmTransferInfo(orderCallback.toAddress, activity.gasLimit,
                new BigDecimal(activity.amountEdit.getText().toString()).doubleValue(),
                activity.nonceResponse.getTransactionCount(), "", "", orderId);
        activity.handleTransferResult(transferInfo, "", orderCallback.callback);
    }
}
