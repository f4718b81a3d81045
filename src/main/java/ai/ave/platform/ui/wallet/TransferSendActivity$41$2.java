package ai.ave.platform.ui.wallet;

import ai.ave.platform.dapp.DAppSwapUtils;

/**
 * Result of sending the signed token transfer through the own-server route.
 */
class TransferSendActivity$41$2 implements DAppSwapUtils.OnAuthorizeCallback {
        public final /* synthetic */ TransferSendActivity$41 this$1;
        public final /* synthetic */ boolean[] val$authorized;
        public final /* synthetic */ String val$lowerAddress;
        public final /* synthetic */ String val$encodedHex;

        public TransferSendActivity$41$2(TransferSendActivity$41 this$1, boolean[] zArr, String str, String str2) {
            this.this$1 = this$1;
            this.val$authorized = zArr;
            this.val$lowerAddress = str;
            this.val$encodedHex = str2;
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onSuccess(String tx) {
            // The shared flag lets only the first path to set it report the result.
            if (this.val$authorized[0]) {
                return;
            }
            this.val$authorized[0] = true;
            TransferSendActivity transferSendActivity = this.this$1.this$0;
            // This passes the unsigned call data, not the signed transaction, with the server's tx
            // as the hash.
            AveTransferInfo aveTransferInfo = TransferSendActivity.dispatchBuildEvmTransferInfo(transferSendActivity, this.val$lowerAddress,
                    TransferSendActivity.getGasLimit(transferSendActivity), this.this$1.val$amount.doubleValue(),
                    this.this$1.val$nonce, this.val$encodedHex, "", tx);
            TransferSendActivity$41 outer = this.this$1;
            TransferSendActivity.dispatchTransferResult(outer.this$0, aveTransferInfo, "", outer.val$callback);
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onCancel() {
        }

        @Override // ai.ave.platform.dapp.DAppSwapUtils.OnAuthorizeCallback
        public void onError(String error) {
        }
    }
