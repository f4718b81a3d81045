/*
 * Opens the trade screen for a coin passed as "coin_info". When the app wallet is a bot wallet
 * whose default chain differs from the coin's chain, and that chain is among the bot wallet's
 * supported wallets, the chain is switched first through WalletCreatingHelper. The trade fragment
 * is then shown from the switch callback. In every other case the fragment is shown at once.
 * showTradeFragment is the only place the fragment is added.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.R;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletCreatingHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.BotWalletUtils;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BotTradeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bot_trade;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.transaction);
        CoinInfo coinInfo = (CoinInfo) getIntent().getSerializableExtra("coin_info");
        final AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
        // If any condition fails, such as a null coin or a coin already on the default chain,
        // control falls through to show trading immediately.
        if (coinInfo != null && WalletConfig.isBotWallet(walletInfo) && !coinInfo.chain.equals(walletInfo.chainDefault)) {
            List<BotWalletAddress> supportWallets = BotWalletUtils.getSupportWallets(walletInfo);
            boolean supported = false;
            // A coin on a chain absent from supportWallets leaves supported false, so trading
            // opens on the current chain without switching.
            for (BotWalletAddress botWalletAddress : supportWallets) {
                if (botWalletAddress.chain.equals(coinInfo.chain)) {
                    supported = true;
                    break;
                }
            }

            if (supported) {
                WalletCreatingHelper.Companion.getInstance().switchWalletChain(
                        activity, coinInfo.chain, walletInfo, new WalletCreatingHelper.OnWalletCreatedCallback() {
                            @Override
                            public void onCreated(@Nullable AveWalletInfo walletInfo, @Nullable ArrayList<AveWalletInfo> walletChainList) {
                                showTradeFragment();
                            }

                            // On error the error is shown and trading opens on the current chain.
                            @Override
                            public void onError(@NonNull String error) {
                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                                showTradeFragment();
                            }
                        }
                );
                // Returning here leaves showing the fragment to the callback, so the fragment is
                // not added before the switch completes.
                return;
            }
        }

        showTradeFragment();
    }

    public final void showTradeFragment() {
        // The instance is built before the check and is simply discarded when the container is
        // already occupied.
        final BotTradeFragment botTradeFragment = new BotTradeFragment();
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.view_content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // A new instance is added only when the container holds none.
        transaction.add(R.id.view_content, botTradeFragment);
        transaction.show(botTradeFragment);
        // commitAllowingStateLoss lets a commit arriving from the asynchronous callback proceed
        // even after the activity's state was saved, though that transaction may then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

}
