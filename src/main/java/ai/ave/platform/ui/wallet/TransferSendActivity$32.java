package ai.ave.platform.ui.wallet;

import ai.ave.platform.ui.wallet.multisig.BtcTransferUtils;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;

import android.util.Log;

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

/**
 * Background task that prepares fee inputs. Bitcoin gets transaction size and fee rate, and EVM
 * coins get a gas limit. The labels are updated afterwards.
 */
class TransferSendActivity$32 implements Runnable {
    public final /* synthetic */ TransferSendActivity this$0;
    public final /* synthetic */ String val$gasFeeLabel;

    public TransferSendActivity$32(TransferSendActivity transferSendActivity, String str) {
        this.this$0 = transferSendActivity;
        this.val$gasFeeLabel = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (WalletConfig.isBitcoinWallet(TransferSendActivity.getWalletInfo(this.this$0).chainDefault)) {
            // Exceptions are only logged. The labels still refresh with whatever size or rate was
            // set before.
            try {
                String str = TransferSendActivity.getWalletInfo(this.this$0).addressType;
                // Multisig wallets size the transaction from their script, and the others from
                // their address.
                if (WalletConfig.isMultiSigWallet(TransferSendActivity.getWalletInfo(this.this$0))) {
                    TransferSendActivity.setTxSize(this.this$0, BtcTransferUtils.INSTANCE.getTxSize(str, TransferSendActivity.getWalletInfo(this.this$0).multiSigScript));
                } else {
                    TransferSendActivity.setTxSize(this.this$0, BtcWalletJsHelper.getTxSizeByAddress(TransferSendActivity.getWalletInfo(this.this$0).address));
                }
                TransferSendActivity.setFeeRate(this.this$0, BtcTransferUtils.INSTANCE.requestFeeRate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TransferSendActivity.isNativeTokenOf(this.this$0)) {
            // Native coins take the default gas limit with no node call.
            TransferSendActivity.setGasLimit(this.this$0, TransferSendActivity.getDefaultGasLimit(this.this$0));
        } else {
            try {
                BigInteger nonce = TransferSendActivity.getNonceResponse(this.this$0).getTransactionCount();
                List<Type> inputParameters = new ArrayList<>();
                List<TypeReference<?>> outputParameters = new ArrayList<>();

                // Estimate with a zero-amount transfer to the burn address
                Address address = new Address("0x000000000000000000000000000000000000dEaD");
                Uint256 amount = new Uint256(BigInteger.valueOf(0L));
                inputParameters.add(address);
                inputParameters.add(amount);

                outputParameters.add(new TransferSendActivity$32$1(this));

                Function fun = new Function("transfer", inputParameters, outputParameters);
                String encodedHex1 = FunctionEncoder.encode(fun);
                String contractAddress = TransferSendActivity.getSelectedCoin(this.this$0).token;
                // No gas price or limit is set on the estimate request.
                BigInteger gasPrice3 = null;
                BigInteger gasLimit3 = null;
                Transaction transaction = Transaction.createFunctionCallTransaction(TransferSendActivity.getWalletInfo(this.this$0).getAddress(), nonce, gasPrice3, gasLimit3, contractAddress, encodedHex1);
                EthEstimateGas ethEstimateGas = TransferSendActivity.getWeb3j(this.this$0).ethEstimateGas(transaction).send();
                // On an error response the previous gas limit is kept.
                if (ethEstimateGas.hasError()) {
                    Log.d("GasEstimate", "ethEstimateGas error: " + ethEstimateGas.getError().getMessage());
                } else {
                    TransferSendActivity.setGasLimit(this.this$0, ethEstimateGas.getAmountUsed());
                    Log.d("GasEstimate", "ethEstimateGas: " + TransferSendActivity.getGasLimit(this.this$0));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs after every branch, including caught failures, so the labels always refresh.
        this.this$0.activity.runOnUiThread(new TransferSendActivity$32$2(this));
    }
}
