/*
 * Hosts the Tron energy and bandwidth web page in a BridgeWebView and lets its scripts ask the
 * native side for the wallet address or for staking transactions. Every bridge call except
 * getWalletAddress goes to handleEnergyRequest, with the call's own name as the method. That
 * method refuses observe wallets, asks the user to authorize, then hands the JavaScript payload to
 * TronTransactionUtils and sends the resulting message back to the page. The wallet is read once
 * in init and shared by every handler.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.wallet.TronTransactionUtils;

import android.os.Bundle;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class TronEnergyWebActivity extends BaseActivity {

    public BridgeWebView webView;
    /**
     * Loaded once in init and used for every bridge request afterwards.
     */
    public AveWalletInfo walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tron_energy_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.energy_bandwidth);
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        webView = findViewById(R.id.wv_content);
        String ua = webView.getSettings().getUserAgentString();
        // The app tag is appended with no separator, so a user agent ending in "Safari/537.36"
        // becomes "Safari/537.36Ave.ai/" followed by the version code.
        webView.getSettings().setUserAgentString(ua + "Ave.ai/" + AveAppUtils.getVersionCode(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Answers directly with no wallet-type check, so an observe wallet can still report its
        // address.
        webView.registerHandler("getWalletAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "getWalletAddress: " + data);
                function.onCallBack(AveAppUtils.getWalletAddress(activity));
            }
        });
        webView.registerHandler("freezeBalanceV2", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "freezeBalanceV2: " + data);
                handleEnergyRequest(data, "freezeBalanceV2", function);
            }
        });
        webView.registerHandler("unfreezeBalanceV2", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "unfreezeBalanceV2: " + data);
                handleEnergyRequest(data, "unfreezeBalanceV2", function);
            }
        });
        webView.registerHandler("unfreezeBalance", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "unfreezeBalance: " + data);
                handleEnergyRequest(data, "unfreezeBalance", function);
            }
        });
        webView.registerHandler("delegateResource", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "delegateResource: " + data);
                handleEnergyRequest(data, "delegateResource", function);
            }
        });
        webView.registerHandler("unDelegateResource", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "unDelegateResource: " + data);
                handleEnergyRequest(data, "unDelegateResource", function);
            }
        });
        webView.registerHandler("withdrawExpireUnfreeze", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("js_web", "withdrawExpireUnfreeze: " + data);
                handleEnergyRequest(data, "withdrawExpireUnfreeze", function);
            }
        });
        // Requested only after all seven handlers are registered.
        webView.loadUrl(AveAppUtils.generateFullWebPageUrl(activity, "/tron_v2"));
    }

    /**
     * The page receives an empty string when the wallet cannot sign or the user cancels, and
     * otherwise the message from the transaction attempt. data goes to TronTransactionUtils
     * unparsed, together with method naming the operation.
     */
    public final void handleEnergyRequest(String data, String method, CallBackFunction function) {
        //非助记词钱包不能交易!
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
            // Replying with an empty string still completes the JavaScript callback after the
            // toast.
            function.onCallBack("");
        } else {
            AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    TronTransactionUtils.freezeOrUnfreezeBalance(activity, data, method, new TronTransactionUtils.OnTransferredListener() {
                        @Override
                        public void onResult(boolean success, String message) {
                            // The success flag is not forwarded, so the page has to read the
                            // outcome from message itself.
                            function.onCallBack(message);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    function.onCallBack("");
                }
            });
        }
    }
}
