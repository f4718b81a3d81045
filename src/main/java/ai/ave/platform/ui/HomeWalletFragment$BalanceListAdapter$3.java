/*
 * Long-press handler for one coin row in the wallet balance list. It keeps the adapter and the
 * coin, so the confirm callback it creates removes that exact coin. A main token in a non-Solana
 * wallet is consumed with no dialog; any other coin opens a delete confirmation.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.BalanceUtils;

import android.view.View;

class HomeWalletFragment$BalanceListAdapter$3 implements View.OnLongClickListener {
    public final HomeWalletFragment.BalanceListAdapter adapter;
    public final CoinInfo info;

    public HomeWalletFragment$BalanceListAdapter$3(HomeWalletFragment.BalanceListAdapter adapter, CoinInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View view) {
        // the main token of a non-Solana chain cannot be hidden
        if (!WalletConfig.isSolWallet(info.chain)) {
            if (BalanceUtils.isMainToken(info.token, info.chain)) {
                return true;
            }
        }
        HomeWalletFragment fragment = adapter.fragment;
        AveDialogUtils.showDeleteConfirmDialog(fragment.activity, fragment.getString(R.string.confirm_to_delete_tips),
                new HomeWalletFragment$BalanceListAdapter$3$1(this));
        // Returns true on both paths, so the long press is always consumed.
        return true;
    }
}
