package ai.ave.platform.ui.wallet;

import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Bool;

/**
 * Declares the Bool return of the ERC-20 transfer call being encoded.
 */
class TransferSendActivity$41$1 extends TypeReference<Bool> {
    public final /* synthetic */ TransferSendActivity$41 this$1;

    public TransferSendActivity$41$1(TransferSendActivity$41 outer) {
        this.this$1 = outer;
    }
}
