/*
 * Writes a fetched gas price into the bot swap dialog's baseGasPrice on the UI thread, then
 * updates the gas display.
 */
package ai.ave.platform.ui.wallet.swap;

import org.web3j.protocol.core.methods.response.EthGasPrice;

class BotKlineSwapGasPriceTask implements Runnable {
    public final BotKlineSwapPriceCallback callback;
    public final EthGasPrice gasPrice;

    public BotKlineSwapGasPriceTask(BotKlineSwapPriceCallback callback, EthGasPrice gasPrice) {
        this.callback = callback;
        this.gasPrice = gasPrice;
    }

    @Override
    public void run() {
        // If reading the price fails, the error is printed and the display is still updated with
        // the previous baseGasPrice.
        try {
            callback.fragment.baseGasPrice = gasPrice.getGasPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.fragment.updateGasDisplay();
    }
}
