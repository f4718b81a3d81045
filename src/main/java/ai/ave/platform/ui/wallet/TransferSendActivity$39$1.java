package ai.ave.platform.ui.wallet;

import ai.ave.platform.dapp.DAppSwapUtils;

/**
 * Result of sending the signed native transfer through the own-server route.
 */
class TransferSendActivity$39$1 implements DAppSwapUtils.OnAuthorizeCallback {
        public final /* synthetic */ TransferSendActivity$39 this$1;
        public final /* synthetic */ boolean[] val$authorized;
        public final /* synthetic */ String val$lowerAddress;

        public TransferSendActivity$39$1(TransferSendActivity$39 this$1, boolean[] zArr, String str) {
            this.this$1 = this$1;
            this.val$authorized = zArr;
            this.val$lowerAddress = str;
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onSuccess(String tx) {
            // authorized is shared with the sending task. Whichever path sets it first reports,
            // and the other returns, so the result is reported once.
            if (this.val$authorized[0]) {
                return;
            }
            this.val$authorized[0] = true;
            TransferSendActivity transferSendActivity = this.this$1.this$0;
            // The server's tx takes the hash position, and chain data is left empty here.
            AveTransferInfo aveTransferInfo = TransferSendActivity.dispatchBuildEvmTransferInfo(transferSendActivity, this.val$lowerAddress,
                    TransferSendActivity.getGasLimit(transferSendActivity), this.this$1.val$amount.doubleValue(),
                    this.this$1.val$nonce, "", "", tx);
            TransferSendActivity$39 outer = this.this$1;
            TransferSendActivity.dispatchTransferResult(outer.this$0, aveTransferInfo, "", outer.val$onCallback);
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onCancel() {
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onError(String error) {
        }
    }
