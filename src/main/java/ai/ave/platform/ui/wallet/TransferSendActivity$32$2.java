package ai.ave.platform.ui.wallet;

/**
 * Refreshes the gas fee labels on the UI thread after the estimation work ends.
 */
class TransferSendActivity$32$2 implements Runnable {
    public final /* synthetic */ TransferSendActivity$32 this$1;

    public TransferSendActivity$32$2(TransferSendActivity$32 outer) {
        this.this$1 = outer;
    }

    @Override // java.lang.Runnable
    public void run() {
        TransferSendActivity$32 outer = this.this$1;
        TransferSendActivity.dispatchUpdateGasFeeLabels(outer.this$0, outer.val$gasFeeLabel);
    }
}
