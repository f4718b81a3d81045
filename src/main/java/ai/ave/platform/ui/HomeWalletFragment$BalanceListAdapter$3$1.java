package ai.ave.platform.ui;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.BalanceUtils;

/**
 * Runs when the user confirms hiding a coin from the balance list.
 */
class HomeWalletFragment$BalanceListAdapter$3$1 extends AveDialogUtils.OnConfirmListener {
    public final HomeWalletFragment$BalanceListAdapter$3 this$2;

    public HomeWalletFragment$BalanceListAdapter$3$1(HomeWalletFragment$BalanceListAdapter$3 longClickListener) {
        this$2 = longClickListener;
    }

    @Override
    public void onConfirm() {
        HomeWalletFragment$BalanceListAdapter$3 longClickListener = this$2;
        CoinInfo info = longClickListener.val$info;
        // Marks the coin hidden before it is removed from every list that holds it.
        info.is_hidden = true;
        if (info.is_highrisk) {
            HomeWalletFragment.BalanceListAdapter.getHighRiskItems(longClickListener.this$1).remove(this$2.val$info);
            // drop the high-risk group entry once it has no coins left
            if (HomeWalletFragment.BalanceListAdapter.getHighRiskItems(this$2.this$1).size() == 0) {
                HomeWalletFragment.BalanceListAdapter.getItems(this$2.this$1)
                        .remove(HomeWalletFragment.BalanceListAdapter.getHighRiskHeader(this$2.this$1));
            }
        }
        // The coin leaves both the adapter rows and the displayed coins. The total is then
        // recomputed from the coins that remain.
        HomeWalletFragment.BalanceListAdapter.getItems(this$2.this$1).remove(this$2.val$info);
        HomeWalletFragment.getDisplayedCoins(this$2.this$1.this$0).remove(this$2.val$info);
        HomeWalletFragment fragment = this$2.this$1.this$0;
        HomeWalletFragment.setTotalBalance(fragment, BalanceUtils.value(HomeWalletFragment.getDisplayedCoins(fragment)));
        HomeWalletFragment.updatePriceDisplay(this$2.this$1.this$0);
        HomeWalletFragment walletFragment = this$2.this$1.this$0;
        // Records the coin for this wallet and chain under the "blacklist" tag.
        BalanceUtils.requestAddToken(walletFragment.activity, HomeWalletFragment.getCurrentWallet(walletFragment).address,
                HomeWalletFragment.getCurrentWallet(this$2.this$1.this$0).getChainDefault(), this$2.val$info, "blacklist");
        // Refreshes once, after all list edits are done.
        HomeWalletFragment.getBalanceAdapter(this$2.this$1.this$0).notifyDataSetChanged();
    }
}
