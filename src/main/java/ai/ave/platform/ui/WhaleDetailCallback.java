package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.WalletExtraInfo;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.CoinBalanceUtils;

class WhaleDetailCallback extends HttpResponseCallback<WhaleTrackingDetailResponse> {
    public final int index;
    public final String key;
    public final MarketFragment fragment;
    public final WalletExtraInfo walletInfo;

    public WhaleDetailCallback(MarketFragment marketFragment, int index, String key, WalletExtraInfo walletExtraInfo) {
        fragment = marketFragment;
        this.index = index;
        this.key = key;
        walletInfo = walletExtraInfo;
    }

    /**
     * The toast only appears while the fragment is attached; the loading dialog is dismissed either way.
     */
    @Override
    public void onError(int code, String msg) {
        if (fragment.isAdded()) {
            AveDialogUtils.showToast(msg);
        }
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(WhaleTrackingDetailResponse whaleTrackingDetailResponse) {
        // The dialog is shown straight away when the chain has no swap info view or stats is
        // missing. Otherwise the wallet balance is fetched first and WhaleStatsCallback opens the
        // dialog.
        if (!WalletConfig.isSupportAveSwapInfoView(fragment.activity, MarketFragment.getCoinInfo(fragment).chain) || whaleTrackingDetailResponse.stats == null) {
            fragment.dismissLoadingDialog();
            fragment.showMainChipDetailDialog(index, whaleTrackingDetailResponse, key, walletInfo);
            return;
        }
        CoinBalanceUtils.requestWalletSolStatics(fragment.activity, whaleTrackingDetailResponse.stats.address, MarketFragment.getCoinInfo(fragment), new WhaleStatsCallback(this, whaleTrackingDetailResponse));
    }
}
