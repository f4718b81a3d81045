package ai.ave.platform.ui;

import ai.ave.platform.ui.wallet.AveWalletInfo;

import android.app.Activity;

/**
 * A chain's wallet operations, as WalletHelper.getInstanceByChain hands them out.
 */
public interface IWalletService {

    void doTransferAccelerate(Activity activity, AveWalletInfo walletInfo, String password, String toAddress, String transactionHash,
                              String amount, String decimals, String symbol, String tokenAddress, ITransferCallback callback);

    interface ITransferCallback {
        void onSuccess(String hash);

        void onError(String msg);
    }
}
