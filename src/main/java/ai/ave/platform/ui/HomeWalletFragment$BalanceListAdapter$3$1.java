/*
 * Runs when the user confirms hiding a coin from the long-press dialog. It marks the coin hidden
 * and removes it from the adapter rows and from the fragment's displayed coins. It then recomputes
 * and shows the total, passes the coin to BalanceUtils.requestAddToken with the wallet address,
 * default chain and "blacklist", and redraws the list.
 */
package ai.ave.platform.ui;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.BalanceUtils;

class HomeWalletFragment$BalanceListAdapter$3$1 extends AveDialogUtils.OnConfirmListener {
    public final HomeWalletFragment$BalanceListAdapter$3 longClickListener;

    public HomeWalletFragment$BalanceListAdapter$3$1(HomeWalletFragment$BalanceListAdapter$3 longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        CoinInfo info = longClickListener.info;
        HomeWalletFragment.BalanceListAdapter adapter = longClickListener.adapter;
        HomeWalletFragment fragment = adapter.fragment;
        info.is_hidden = true;
        if (info.is_highrisk) {
            adapter.highRiskItems.remove(info);
            // drop the high-risk group entry once it has no coins left
            if (adapter.highRiskItems.size() == 0) {
                adapter.items.remove(adapter.highRiskTipItem);
            }
        }
        adapter.items.remove(info);
        fragment.displayedCoins.remove(info);
        // The total is recomputed from the remaining displayed coins, so the hidden coin's value
        // is gone before the price display updates.
        fragment.totalBalance = BalanceUtils.value(fragment.displayedCoins);
        HomeWalletFragment.updatePriceDisplay(fragment);
        BalanceUtils.requestAddToken(fragment.activity, fragment.walletInfo.address,
                fragment.walletInfo.getChainDefault(), info, "blacklist");
        fragment.balanceAdapter.notifyDataSetChanged();
    }
}
