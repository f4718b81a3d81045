package ai.ave.platform.ui.wallet;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Bool;

/**
 * Declares the Bool return of the transfer call used for gas estimation.
 */
class TransferSendActivity$32$1 extends TypeReference<Bool> {
    public final /* synthetic */ TransferSendActivity$32 this$1;

    public TransferSendActivity$32$1(TransferSendActivity$32 outer) {
        this.this$1 = outer;
    }
}
