package ai.ave.platform.ui.wallet;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.BalanceUtils;

import java.util.List;

/**
 * Refreshes the coin list from a balance result and reselects the coin that was selected before.
 */
class TransferSendActivity$27 implements BalanceUtils.IBalanceCallback {
    public TransferSendActivity.IBalanceRequest finishCallback;
    public TransferSendActivity this$0;

    @Override // ai.ave.platform.util.BalanceUtils.IBalanceCallback
    public void onResult(List<CoinInfo> balances) {
        // Results that arrive after the activity starts finishing are dropped.
        if (this.this$0.activity.isFinishing()) {
            return;
        }

        TransferSendActivity.getAllCoins(this.this$0).clear();
        TransferSendActivity.getAllCoins(this.this$0).addAll(BalanceUtils.filterBalance(balances));
        TransferSendActivity.getBalanceAdapter(this.this$0).setDataList(TransferSendActivity.getAllCoins(this.this$0));

        // Keep the previously selected coin selected, if it is still in the list
        int position = 0;
        if (TransferSendActivity.getSelectedCoin(this.this$0) != null) {
            for (int i = 0; i < TransferSendActivity.getAllCoins(this.this$0).size(); i++) {
                if (TransferSendActivity.getSelectedCoin(this.this$0).id.equals(((CoinInfo) TransferSendActivity.getAllCoins(this.this$0).get(i)).id)) {
                    // If ids repeat, the last match wins. With no match, position stays 0 and the
                    // first coin is selected.
                    position = i;
                }
            }
        }
        TransferSendActivity.dispatchSelectCoin(this.this$0, position);
        TransferSendActivity.IBalanceRequest iBalanceRequest = this.finishCallback;
        // finishCallback is optional and runs only after the selection is made.
        if (iBalanceRequest != null) {
            iBalanceRequest.onBalancesRequestFinished();
        }
    }
}
