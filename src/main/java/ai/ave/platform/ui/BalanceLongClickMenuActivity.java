package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.BalanceUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Menu over the wallet for a long-pressed balance row ("token_info"): the token's page, transfer,
 * receive, and, from the wallet ("from_wallet"), hiding the token from the balance list.
 */
public class BalanceLongClickMenuActivity extends BaseActivity {

    public CoinInfo coinInfo;
    public boolean fromWallet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_long_click_menu;
    }

    /**
     * A full-width panel at the bottom over a transparent background, closed by a touch outside it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("token_info");
        fromWallet = getIntent().getBooleanExtra("from_wallet", false);

        ((TextView) findViewById(R.id.tv_token_name)).setText(coinInfo.symbol);
        findViewById(R.id.tv_trade).setOnClickListener(this);
        findViewById(R.id.tv_transfer).setOnClickListener(this);
        findViewById(R.id.tv_receive).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        // the main token of a non-Solana chain cannot be hidden
        View hideView = findViewById(R.id.tv_delete);
        boolean hideable = fromWallet && (WalletConfig.isSolWallet(coinInfo.chain) || !BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain));
        hideView.setVisibility(hideable ? View.VISIBLE : View.GONE);
        hideView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_trade) {
            AveAppUtils.openMarketPage(activity, coinInfo);
            finish();
        } else if (v.getId() == R.id.tv_transfer) {
            if (checkWalletConnected()) {
                // Non-native tokens on a Bitcoin wallet are sent through the BRC-20 page.
                if (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity)) && !BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                    String jumpUrl = AveCacheData.globalConfig.brc20_transfer_url_v2 + "?tick=" + coinInfo.symbol;
                    AveAppUtils.openDAppPage(activity, jumpUrl, getString(R.string.transfer), "", false, AveAppUtils.getWalletChain(activity));
                } else {
                    Intent intent = new Intent(activity, TransferSendActivity.class);
                    intent.putExtra("coinInfo", (Serializable) coinInfo);
                    startActivity(intent);
                }
                finish();
            }
        } else if (v.getId() == R.id.tv_receive) {
            if (checkWalletConnected()) {
                Intent intent = new Intent(activity, WalletTransferReceiveActivity.class);
                intent.putExtra("coinInfo", (Serializable) coinInfo);
                startActivity(intent);
                finish();
            }
        } else if (v.getId() == R.id.tv_delete) {
            AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.confirm_to_delete_tips), new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    hideToken();
                }
            });
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Records the token for the current wallet and chain under the "blacklist" tag, and marks the
     * wallet's token tab for reload, which HomeWalletFragment does when it resumes.
     */
    public final void hideToken() {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
        BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.getChainDefault(), coinInfo, "blacklist");
        AveCacheData.monitorLoaded = true;
        finish();
    }

    private boolean checkWalletConnected() {
        boolean isNormalWallet = AveAppUtils.isWalletConnected(activity) && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity));
        if (!isNormalWallet) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
        return isNormalWallet;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_keep_no_animation, R.anim.activity_close_like_dialog);
    }
}
