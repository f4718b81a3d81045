package ai.ave.platform.ui.wallet;

import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.util.AveLogUtils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

/**
 * Background task that estimates gas, signs and sends a native coin transfer, reporting through
 * onCallback.
 */
class TransferSendActivity$39 implements Runnable {
    public final /* synthetic */ BigDecimal val$amount;
    public final /* synthetic */ BigInteger val$nonce;
    public final /* synthetic */ TransferSendActivity.OnTransferCallback val$onCallback;
    public final /* synthetic */ String val$toAddress;
    public final /* synthetic */ TransferSendActivity this$0;

    public TransferSendActivity$39(TransferSendActivity this$0, String str, BigDecimal bigDecimal, BigInteger bigInteger, TransferSendActivity.OnTransferCallback onTransferCallback) {
        this.this$0 = this$0;
        this.val$toAddress = str;
        this.val$amount = bigDecimal;

        this.val$nonce = bigInteger;
        this.val$onCallback = onTransferCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // The recipient is lowercased once and used for the estimate, the signing and the
            // result.
            String toAddress = this.val$toAddress.toLowerCase();

            // Converts to base units. For example, 1.5 with 18 decimals gives 1500000000000000000.
            // toBigInteger drops any fraction below one unit.
            BigInteger value = this.val$amount.multiply(BigDecimal.TEN.pow(TransferSendActivity.getSelectedCoin(this.this$0).decimals)).toBigInteger();

            BigInteger bigInteger2 = value;
            long chainId = WalletConfig.parseChainID(this.this$0.activity);
            Transaction transaction = Transaction.createEtherTransaction(TransferSendActivity.getWalletInfo(this.this$0).getAddress(), this.val$nonce, TransferSendActivity.getGasPrice3(this.this$0).getGasPrice(), null, toAddress, bigInteger2.divide(BigInteger.valueOf(2)));
            EthEstimateGas send = TransferSendActivity.getWeb3j(this.this$0).ethEstimateGas(transaction).send();
            // On an estimate error a toast is shown, but signing still goes ahead.
            if (send.hasError()) {
                TransferSendActivity.showToast(this.this$0, send.getError().getMessage());
            } else {
                TransferSendActivity.setGasLimit(this.this$0, send.getAmountUsed());
                AveLogUtils.printInfo("requestEthEstimateGas: " + send.getAmountUsed());
            }
            // The fee margin is 1.2 normally. On optimism the gas limit is tripled and the margin
            // becomes 30. For example, 5 gwei × 21000 × 1.2 gives a fee of 0.000126.
            double gasSafeValue = 1.2;
            if ("optimism".equalsIgnoreCase(TransferSendActivity.getSelectedCoin(this.this$0).chain)) {

                TransferSendActivity.setGasLimit(this.this$0, send.getAmountUsed().multiply(BigInteger.valueOf(3)));
                gasSafeValue = 30;
            }
            BigDecimal gasFee = new BigDecimal(Double.toString(Convert.fromWei(TransferSendActivity.getGasPrice3(this.this$0).getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * ((double) TransferSendActivity.getGasLimit(this.this$0).intValue()) * gasSafeValue));
            AveLogUtils.printInfo("gasFee: " + gasFee);

            // When amount plus fee exceeds the balance, send the amount minus the fee
            if (this.val$amount.add(gasFee).compareTo(TransferSendActivity.getTokenBalance(this.this$0)) > 0) {
                // For example, amount 1.0, fee 0.000126 and balance 1.0 sign 0.999874 ×
                // 10^decimals. The reported amount stays the entered value.
                bigInteger2 = this.val$amount.subtract(gasFee).multiply(BigDecimal.TEN.pow(TransferSendActivity.getSelectedCoin(this.this$0).decimals)).toBigInteger();
                AveLogUtils.printInfo("amount reset: " + bigInteger2);
            }
            BigInteger BigIntegergasLimit;

            // Without chain data the configured gas limit is signed, and with chain data a fixed
            // 41000 is signed.
            if (TextUtils.isEmpty(TransferSendActivity.getChainData(this.this$0))) {
                BigIntegergasLimit = TransferSendActivity.getGasLimitValue(this.this$0);
            } else {
                BigIntegergasLimit = BigInteger.valueOf(41000);
            }

            String encodedHex = this.this$0.signEtherTransaction(
                    this.val$nonce,
                    TransferSendActivity.getGasPrice(this.this$0),
                    BigIntegergasLimit,
                    toAddress,
                    bigInteger2,
                    chainId
            );

            // A one-element array so the server callback and this task share one flag.
            final boolean[] authorized = {false};
            // A null signature ends the task without a result. The finally block still resets the
            // button.
            if (encodedHex == null) {
                return;
            }

            // Only bsc and eth wallets go through the own server first.
            if ("bsc".equals(TransferSendActivity.getWalletInfo(this.this$0).chainDefault) || "eth".equals(TransferSendActivity.getWalletInfo(this.this$0).chainDefault)) {
                DAppSwapUtils.requestSendOwnServer(this.this$0.activity, false, "fast", encodedHex, new TransferSendActivity$39$1(this, authorized, toAddress));
            }
            // Broadcasts through the node and reports only if the server callback has not already
            // claimed the flag.
            if (!authorized[0]) {
                authorized[0] = true;
                EthSendTransaction transactionResponse = TransferSendActivity.getWeb3j(this.this$0).ethSendRawTransaction(encodedHex).send();
                if (transactionResponse.hasError()) {
                    TransferSendActivity.dispatchTransferResult(this.this$0, null, transactionResponse.getError().getMessage(), this.val$onCallback);
                    return;
                }
                String hashValue = transactionResponse.getTransactionHash();
                AveTransferInfo aveTransferInfo = TransferSendActivity.dispatchBuildEvmTransferInfo(this.this$0, toAddress, TransferSendActivity.getGasLimit(this.this$0), this.val$amount.doubleValue(), this.val$nonce, "", TransferSendActivity.getChainData(this.this$0), hashValue);
                TransferSendActivity.dispatchTransferResult(this.this$0, aveTransferInfo, "", this.val$onCallback);
            }
        } catch (Exception e) {
            TransferSendActivity.showToast(this.this$0, e.getMessage());
            e.printStackTrace();
        } finally {
            TransferSendActivity.resetSendButton(this.this$0);
        }
    }
}
