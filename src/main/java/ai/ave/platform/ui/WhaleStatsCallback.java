package ai.ave.platform.ui;

import ai.ave.platform.model.BalanceInfo;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.util.CoinBalanceUtils;

class WhaleStatsCallback implements CoinBalanceUtils.ICoinStaticCallback {
    public final WhaleDetailCallback detailCallback;
    public final WhaleTrackingDetailResponse response;

    public WhaleStatsCallback(WhaleDetailCallback callback, WhaleTrackingDetailResponse finalResponse) {
        detailCallback = callback;
        response = finalResponse;
    }

    @Override
    public void onResult(BalanceInfo balanceInfo) {
        // The dialog is always shown. A null balance keeps the server's amount_cur, and a
        // non-numeric balance makes parseDouble throw before the dialog opens.
        detailCallback.fragment.dismissLoadingDialog();
        if (balanceInfo != null) {
            response.stats.amount_cur = Double.parseDouble(balanceInfo.balance);
        }
        detailCallback.fragment.showMainChipDetailDialog(detailCallback.index, response, detailCallback.key, detailCallback.walletInfo);
    }
}
