package ai.ave.platform.ui.wallet;

import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.util.AveLogUtils;

import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthSendTransaction;

/**
 * Background task that encodes, estimates, signs and sends an ERC-20 transfer.
 */
class TransferSendActivity$41 implements Runnable {
    public final /* synthetic */ BigDecimal val$amount;
    public final /* synthetic */ TransferSendActivity.OnTransferCallback val$callback;
    public final /* synthetic */ BigInteger val$nonce;
    public final /* synthetic */ String val$toAddress;
    public final /* synthetic */ TransferSendActivity this$0;

    public TransferSendActivity$41(TransferSendActivity this$0, String str, BigInteger bigInteger, BigDecimal bigDecimal, TransferSendActivity.OnTransferCallback onTransferCallback) {
        this.this$0 = this$0;
        this.val$toAddress = str;
        this.val$nonce = bigInteger;
        this.val$amount = bigDecimal;
        this.val$callback = onTransferCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Log.e("TokenTransfer", String.format("toAddress is %s, nonce is %s", this.val$toAddress, Integer.valueOf(this.val$nonce.intValue())));
            String lowerAddress = this.val$toAddress.toLowerCase();

            // gasLimit2 stays zero and is passed to signTransaction between the contract address
            // and the call data.
            BigInteger gasLimit2 = BigInteger.ZERO;
            List<Type> inputParameters = new ArrayList<>();
            List<TypeReference<?>> outputParameters = new ArrayList<>();

            Address address2 = new Address(lowerAddress);

            // Converts to base units. For example, 25.5 with 6 decimals gives 25500000, and any
            // finer fraction is truncated.
            Uint256 amount2 = new Uint256(this.val$amount.multiply(BigDecimal.TEN.pow(TransferSendActivity.getSelectedCoin(this.this$0).decimals)).toBigInteger());
            inputParameters.add(address2);
            inputParameters.add(amount2);

            outputParameters.add(new TransferSendActivity$41$1(this));
            Function fun = new Function("transfer", inputParameters, outputParameters);
            // The call data is the transfer selector followed by the recipient and the amount,
            // each padded to 32 bytes.
            String encodedHex = FunctionEncoder.encode(fun);

            String contractAddress = TransferSendActivity.getSelectedCoin(this.this$0).token;
            long parseChainID = WalletConfig.parseChainID(this.this$0.activity);
            // The estimate goes from the wallet to the token contract, with a gas price but no
            // limit.
            Transaction transaction = Transaction.createFunctionCallTransaction(TransferSendActivity.getWalletInfo(this.this$0).getAddress(), this.val$nonce, TransferSendActivity.getGasPrice3(this.this$0).getGasPrice(), null, contractAddress, encodedHex);
            EthEstimateGas send = TransferSendActivity.getWeb3j(this.this$0).ethEstimateGas(transaction).send();
            // On an estimate error a toast is shown and signing continues.
            if (send.hasError()) {
                TransferSendActivity.showToast(this.this$0, send.getError().getMessage());
            } else {
                TransferSendActivity.setGasLimit(this.this$0, send.getAmountUsed());
                AveLogUtils.printInfo("requestTokenEstimateGas: " + send.getAmountUsed());
            }
            // Signs with the configured gas limit value, not the gas limit set from the estimate.
            String encodedHex2 = this.this$0.signTransaction(this.val$nonce, TransferSendActivity.getGasPrice(this.this$0), TransferSendActivity.getGasLimitValue(this.this$0), contractAddress, gasLimit2, encodedHex, parseChainID);

            // A one-element array so the server callback and this task share one flag.
            final boolean[] authorized = {false};
            if (encodedHex2 == null) {
                return;
            }

            if ("bsc".equals(TransferSendActivity.getWalletInfo(this.this$0).chainDefault) || "eth".equals(TransferSendActivity.getWalletInfo(this.this$0).chainDefault)) {

                DAppSwapUtils.requestSendOwnServer(this.this$0.activity, false, "fast", encodedHex2, new TransferSendActivity$41$2(this, authorized, lowerAddress, encodedHex));

            }
            EthSendTransaction transactionResponse = TransferSendActivity.getWeb3j(this.this$0).ethSendRawTransaction(encodedHex2).send();
            // Only the first path to set the flag reports a result.
            if (!authorized[0]) {
                authorized[0] = true;

                if (transactionResponse.hasError()) {
                    TransferSendActivity.dispatchTransferResult(this.this$0, null, transactionResponse.getError().getMessage(), this.val$callback);
                    return;
                }
                String hashValue = transactionResponse.getTransactionHash();
                AveTransferInfo aveTransferInfo = TransferSendActivity.dispatchBuildEvmTransferInfo(this.this$0, lowerAddress, TransferSendActivity.getGasLimit(this.this$0), this.val$amount.doubleValue(), this.val$nonce, encodedHex, "", hashValue);
                TransferSendActivity.dispatchTransferResult(this.this$0, aveTransferInfo, "", this.val$callback);
            }
        } catch (Exception e) {
            Log.e("TokenTransfer", "requestTransfer: error");
            TransferSendActivity.showToast(this.this$0, e.getMessage());
            e.printStackTrace();
        } finally {
            TransferSendActivity.resetSendButton(this.this$0);
        }
    }
}
