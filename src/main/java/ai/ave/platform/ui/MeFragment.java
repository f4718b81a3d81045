/*
 * Shows the account screen: the current wallet's chain, name, short address and total balance,
 * today's referral earnings, and a menu of wallet actions, web pages, community links, contact,
 * version and settings. init binds the views and hands most clicks to onClick, which dispatches on
 * the view id. refresh is the central update: it runs on resume while visible and when the
 * fragment is unhidden while resumed. It either fills the connected-wallet layout and starts two
 * asynchronous loads (the balance, and the share code followed by the rebate detail) or switches
 * to the not-connected layout. Asynchronous results reach balanceText and integralText only while
 * the fragment is still added.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.dapp.DAppFeaturedActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletScanActivity;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AvePackageUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class MeFragment extends BaseFragment {
    public View walletChainLayout;
    public ImageView walletChainIcon;
    public TextView walletChainName;
    public View walletListLayout;
    public ImageView walletListArrow;
    public TextView walletNameText;
    public TextView walletAddressText;
    public TextView balanceText;
    /**
     * Display toggle only: when true the balance shows as asterisks, while balanceValue keeps the
     * last loaded amount, so revealing it needs no new request.
     */
    public boolean balanceHidden = false;
    /**
     * Sum from BalanceUtils.value over the last loaded token list; 0 until the first load returns.
     */
    public double balanceValue;
    public TextView integralText;
    public ViewGroup unconnectedWalletLayout;
    public ViewGroup connectedWalletLayout;
    /**
     * Default for the contact-us item; init replaces it with the cached global config value when
     * config is present.
     */
    public String businessContact = "business@contact.example";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        balanceText = rootView.findViewById(R.id.tv_balance_number);
        balanceText.setOnClickListener(this);
        TextPaint tp = balanceText.getPaint();
        // Fake bold draws the amount heavier without needing a bold typeface; the same paint
        // setting is applied to the wallet name below.
        tp.setFakeBoldText(true);

        connectedWalletLayout = rootView.findViewById(R.id.rl_me_connected_wallet);
        unconnectedWalletLayout = rootView.findViewById(R.id.rl_me_to_connect_wallet);

        walletChainLayout = rootView.findViewById(R.id.ll_switch_wallet_chain);
        walletChainLayout.setOnClickListener(this);
        walletChainIcon = rootView.findViewById(R.id.iv_wallet_chain_icon);
        walletChainName = rootView.findViewById(R.id.tv_wallet_chain_name);

        walletListLayout = rootView.findViewById(R.id.ll_wallet_list);
        walletListLayout.setOnClickListener(this);
        walletNameText = rootView.findViewById(R.id.tv_wallet_name);
        tp = walletNameText.getPaint();
        tp.setFakeBoldText(true);
        walletListArrow = rootView.findViewById(R.id.iv_wallet_list);

        rootView.findViewById(R.id.v_me_wallet_scan).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_receive).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_transfer).setOnClickListener(this);
        rootView.findViewById(R.id.v_me_wallet_bridge).setOnClickListener(this);

        integralText = rootView.findViewById(R.id.tv_my_integral);

        walletAddressText = rootView.findViewById(R.id.tv_wallet_address);
        walletAddressText.setOnClickListener(this);
        // Tapping the not-connected block leads to the wallet list, the same as the wallet name
        // row.
        unconnectedWalletLayout.setOnClickListener(this);

        rootView.findViewById(R.id.ll_my_balance).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_integral).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_reward).setOnClickListener(this);
        // The buy-crypto row is made visible and clickable only under an English configuration;
        // otherwise it keeps its layout visibility and gets no listener, so its click branch
        // cannot fire.
        if (AveAppUtils.isEnglishConfig(activity)) {
            View buyCryptoLayout = rootView.findViewById(R.id.ll_buy_crypto);
            buyCryptoLayout.setVisibility(View.VISIBLE);
            buyCryptoLayout.setOnClickListener(this);
        }
        rootView.findViewById(R.id.ll_new_pool).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_chat).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_dapp).setOnClickListener(this);

        rootView.findViewById(R.id.ll_ave_telegram).setOnClickListener(this);
        rootView.findViewById(R.id.ll_ave_discord).setOnClickListener(this);

        rootView.findViewById(R.id.ll_contact_us).setOnClickListener(this);
        rootView.findViewById(R.id.ll_version_info).setOnClickListener(this);

        rootView.findViewById(R.id.ll_settings).setOnClickListener(this);

        TextView textView = rootView.findViewById(R.id.tv_version_name);
        // Label is V followed by the app version name, e.g. a version name 1.0 gives V1.0.
        textView.setText("V" + AveAppUtils.getVersionName(getActivity()));

        if (AveCacheData.containConfigInfo(activity)) {
            businessContact = AveCacheData.globalConfig.business_contact;
        }
    }

    /**
     * Requests the token list for the current address on the lowercased wallet chain; the callback
     * stores the summed value and redraws the balance text, so the text changes some time after
     * refresh has returned.
     */
    public final void loadBalance() {
        String walletAddress = AveAppUtils.getWalletAddress(activity);
        String chain = AveAppUtils.getWalletChain(activity).toLowerCase();
        BalanceUtils.requestTokenListV3(activity, walletAddress, chain, new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> list) {
                balanceValue = BalanceUtils.value(list);
                refreshBalanceText();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 belongs to the balance screen started from the balance row; on its return
        // the host activity is told the wallet address may have changed, whatever the result code.
        if (requestCode == 1) {
            ((HomeActivity) activity).onWalletAddressChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_switch_wallet_chain) {
            // After a chain is chosen in the dialog, refresh re-reads the wallet info and redraws
            // the whole screen.
            AveDialogUtils.showWalletChainDialog(activity, true, new AveDialogUtils.OnSwitchWalletChainListener() {
                @Override
                public void onSwitch(String walletChain) {
                    refresh();
                }
            });
        } else if (v.getId() == R.id.ll_wallet_list || v.getId() == R.id.rl_me_to_connect_wallet) {
            ((HomeActivity) activity).gotoWalletListPage();
        } else if (v.getId() == R.id.tv_wallet_address) {
            AveAppUtils.copy(activity, AveAppUtils.getWalletAddress(activity));
        } else if (v.getId() == R.id.tv_balance_number) {
            // Only flips the display; no balance request is made.
            balanceHidden = !balanceHidden;
            refreshBalanceText();
        } else if (v.getId() == R.id.ll_my_balance) {
            // Without a connected wallet the balance row sends the user to the wallet list
            // instead.
            if (AveAppUtils.isWalletConnected(activity)) {
                startActivityForResult(new Intent(activity, MyBalanceActivity.class), 1);
            } else {
                ((HomeActivity) activity).gotoWalletListPage();
            }
        } else if (v.getId() == R.id.v_me_wallet_scan) {
            if (checkWalletConnected()) {
                activity.startActivity(new Intent(activity, WalletScanActivity.class));
            }
        } else if (v.getId() == R.id.v_me_wallet_receive) {
            // Receive needs only a connected wallet, so a watch-only wallet may open it, whereas
            // scan, transfer and bridge go through checkWalletConnected.
            if (AveAppUtils.isWalletConnected(activity)) {
                activity.startActivity(new Intent(activity, WalletTransferReceiveActivity.class));
            }
        } else if (v.getId() == R.id.v_me_wallet_transfer) {
            if (checkWalletConnected()) {
                activity.startActivity(new Intent(activity, TransferSendActivity.class));
            }
        } else if (v.getId() == R.id.v_me_wallet_bridge) {
            if (checkWalletConnected()) {
                AvePackageUtils.openAveBridge(activity);
            }
        } else if (v.getId() == R.id.ll_buy_crypto) {
            AveAppUtils.openBrowser(activity, "https://www.moonpay.com/buy");
        } else if (v.getId() == R.id.ll_new_pool) {
            String url = "/pool" + "?user=" + AveAppUtils.getWalletAddress(activity);
            AveAppUtils.openWebPage(activity, url, getString(R.string.new_pool));
        } else if (v.getId() == R.id.ll_my_integral) {
            if (checkWalletConnected()) {
                String url = "/invitation" + "?user=" + AveAppUtils.getWalletAddress(activity);
                AveAppUtils.openWebPage(activity, url, getString(R.string.invitation_reward));
            }
        } else if (v.getId() == R.id.ll_my_reward) {
            if (checkWalletConnected()) {
                AveAppUtils.openInviteCodePage(activity);
            }
        } else if (v.getId() == R.id.ll_my_chat) {
            if (AveAppUtils.isWalletConnected(activity, true)) {
                // Watch-only wallets get the web chat page with user and chain parameters; other
                // wallets open the chat page at the fallback base URL.
                if (WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity))) {
                    String url = "/mychat" + "?user=" + AveAppUtils.getWalletAddress(activity) + "&chain=" + AveAppUtils.getWalletChain(activity);
                    // Lowercases the whole URL, address included, e.g. user=0xAbC and chain=BSC
                    // become user=0xabc and chain=bsc.
                    url = url.toLowerCase();
                    AveAppUtils.openWebPage(activity, url, "");
                } else {
                    String url = AveHttpConstant.opencwFallbackUrl + "/mychat";
                    AveAppUtils.openChatPage(activity, url);
                }
            }
        } else if (v.getId() == R.id.ll_my_dapp) {
            startActivity(new Intent(activity, DAppFeaturedActivity.class));
        } else if (v.getId() == R.id.ll_ave_telegram) {
            openTelegram();
        } else if (v.getId() == R.id.ll_ave_discord) {
            openDiscord();
        } else if (v.getId() == R.id.ll_contact_us) {
            // A contact starting with https: is treated as a web page; anything else is copied to
            // the clipboard and passed to the mail app.
            if (businessContact.startsWith("https:")) {
                AveAppUtils.openBrowser(activity, businessContact);
            } else {
                AveAppUtils.copy(activity, businessContact);
                AveAppUtils.openEmail(activity, businessContact);
            }
        } else if (v.getId() == R.id.ll_version_info) {
            ((HomeActivity) activity).requestVersionInfo();
        } else if (v.getId() == R.id.ll_settings) {
            startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    private boolean checkWalletConnected() {
        // Stricter than isWalletConnected: a watch-only wallet counts as not connected here, so
        // the actions guarded by this check (scan, transfer, bridge, invitation and reward pages)
        // are refused for it. The toast is shown here, so callers only test the boolean.
        boolean walletConnected = AveAppUtils.isWalletConnected(activity) && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity));
        if (!walletConnected) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
        return walletConnected;
    }

    private void openDiscord() {
        String url = "https://discord.com/invite/exampleinvite";
        AveAppUtils.openBrowser(activity, url);
    }

    private void openTelegram() {
        // Open the channel in an installed Telegram client, otherwise fall back to the web link
        String prefix = "http://www.telegram.me/";
        // Checks the official client first, then a second Telegram client; finding either package
        // switches the prefix to the app deep-link form.
        try {
            activity.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
            prefix = "tg://resolve?domain=";
        } catch (Exception ignored) {
            try {
                activity.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                prefix = "tg://resolve?domain=";
            } catch (PackageManager.NameNotFoundException ignored1) {
            }
        }
        String channel = "sample_channel";
        // The same English-configuration check that shows the buy-crypto row also selects the
        // English channel.
        if (AveAppUtils.isEnglishConfig(activity)) {
            channel = "sample_channel_en";
        }
        // Opens a VIEW intent on prefix plus channel, e.g. with neither client installed and a
        // non-English configuration the web form of the non-English channel is opened.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(prefix + channel)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not fire onResume, so becoming visible again triggers the
        // refresh here; the isResumed check keeps it from running while the host is paused.
        if (!hidden && isResumed()) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while hidden; a hidden fragment is refreshed later through
        // onHiddenChanged.
        if (isVisible()) {
            refresh();
        }
    }

    public void refresh() {
        if (AveAppUtils.isWalletConnected(activity)) {
            AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
            walletChainLayout.setVisibility(View.VISIBLE);
            // The chain is lowercased for the name lookup but passed unchanged to the icon loader.
            String walletChain = walletInfo.getChainDefault().toLowerCase();
            walletChainName.setText(AveAppUtils.walletChainToName(walletChain));
            AveAppUtils.loadServerChainIcon(activity, walletInfo.getChainDefault(), walletChainIcon);
            walletListArrow.setImageResource(R.mipmap.ic_me_toolbar_connected);
            walletNameText.setText(WalletConfig.getWalletName(walletInfo));
            walletAddressText.setVisibility(View.VISIBLE);

            unconnectedWalletLayout.setVisibility(View.GONE);
            connectedWalletLayout.setVisibility(View.VISIBLE);

            // Watch-only wallets show a watch badge in place of the balance-detail icon.
            if (WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity))) {
                rootView.findViewById(R.id.iv_balance_detail).setVisibility(View.GONE);
                rootView.findViewById(R.id.iv_watch_wallet).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.iv_balance_detail).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.iv_watch_wallet).setVisibility(View.GONE);
            }

            SpannableString walletAddress = new SpannableString(AveAppUtils.formatTokenAddress(AveAppUtils.getWalletAddress(activity)));
            walletAddressText.setText(walletAddress);

            // Both loads are asynchronous and independent; the referral text and the balance fill
            // in as their responses arrive.
            requestShareCode();
            loadBalance();
        } else {
            walletChainLayout.setVisibility(View.GONE);
            walletChainName.setText("");
            walletListArrow.setImageResource(R.mipmap.ic_me_toolbar_not_connected);
            walletNameText.setText("");
            walletAddressText.setVisibility(View.GONE);

            unconnectedWalletLayout.setVisibility(View.VISIBLE);
            connectedWalletLayout.setVisibility(View.GONE);

            // Clears the referral text so the earnings of a previously connected wallet do not
            // stay on screen.
            integralText.setText("");
        }

        isVisible();
    }

    /**
     * First of two chained requests: the response body is the share code, which goes straight to
     * loadRebateDetail. Errors are ignored, leaving the referral text unchanged.
     */
    private void requestShareCode() {
        String url = "/v2/users/getShareCode/" + AveAppUtils.getWalletAddress(activity);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String shareCode) {
                loadRebateDetail(shareCode);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void loadRebateDetail(String shareCode) {
        String url = "/v3/users/rebateDetail?" + "shareCode=" + shareCode;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject info = JSON.parseObject(result);
                // A non-numeric today_rebate makes Double.valueOf throw. Text is label,
                // space, currency symbol and rate-converted amount.
                String text = info.getString("today_rebate");
                // isAdded guards against a response that arrives after the fragment has left its
                // activity, where getString would throw; a missing field leaves the text as it
                // was.
                if (!isAdded() || text == null) {
                    return;
                }
                integralText.setText(getString(R.string.today_referral) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(Double.valueOf(text)));
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Called from the balance callback, which may arrive after detachment, hence the isAdded check
     * before touching resources.
     */
    private void refreshBalanceText() {
        if (!isAdded()) {
            return;
        }

        if (balanceHidden) {
            balanceText.setText("****");
        } else {
            // The amount is converted by the current price rate and prefixed with the currency
            // symbol.
            String formatNum = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(balanceValue);
            balanceText.setText(formatNum);
        }
        // The eye icon to the right of the text mirrors the state. Bounds must be set explicitly
        // because setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the
        // drawable's existing bounds.
        Drawable drawable = getResources().getDrawable(balanceHidden ? R.mipmap.ic_password_toggle_hide : R.mipmap.ic_password_toggle_visible);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        balanceText.setCompoundDrawables(null, null, drawable, null);
    }
}
