/*
 * Applies a fetched gas price to the swap dialog on the UI thread, then refreshes its fee text.
 */
package ai.ave.platform.ui.wallet.swap;

import org.web3j.protocol.core.methods.response.EthGasPrice;

class AveKlineSwapGasPriceTask implements Runnable {
    public final AveKlineSwapPriceCallback callback;
    public final EthGasPrice aveEthGasPrice;

    public AveKlineSwapGasPriceTask(AveKlineSwapPriceCallback callback, EthGasPrice aveEthGasPrice) {
        this.callback = callback;
        this.aveEthGasPrice = aveEthGasPrice;
    }

    @Override
    public void run() {
        // If reading the gas price throws, the error is printed and the fee text is still
        // refreshed with the value gasPrice held before.
        try {
            callback.fragment.gasPrice = aveEthGasPrice.getGasPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.fragment.refreshFeeText();
    }
}
