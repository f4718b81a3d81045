/*
 * Shows the detail screen for one wallet, chosen by its index in AveCacheData.walletList, and
 * decides which rows appear from the wallet's kind (bot, multi-sig, observe, with or without a
 * parent) and its chain. init reads the index, binds the views, registers this activity as their
 * click listener and then calls updateViewVisibility. onClick sends each row to a dialog or a
 * child activity, and onActivityResult applies the results by request code: 1 for password
 * changes, 2 for importing keys into an observed wallet, 3 for returning to the wallet list. Every
 * handler shares the one walletInfo object, edits it in place and passes it to
 * updateLocalWalletInfo after each change. onResume refreshes the sub-wallet count and, for bot
 * wallets, fetches the email binding over HTTP.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.dapp.Numeric;
import ai.ave.platform.ext.ViewExtKt;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.wallet.bot.login.EmailWalletRegisterActivity;
import ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity;
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils;
import ai.ave.platform.util.AESEncrypt;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.MultiSigDialogUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.bot.BotUserErrorUtils;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * BaseActivity supplies the titleView and activity fields used below, and this class acts as a
 * View.OnClickListener, since the views register this as their listener.
 */
public class WalleInfoActivity extends BaseActivity {

    /**
     * childWalletCountView is only assigned in updateViewVisibility's password branch and stays
     * null otherwise, which onResume checks. emailAddressView is assigned in updateViewVisibility
     * and filled by loadEmailBinding.
     */
    public TextView childWalletCountView, emailAddressView, passwordView;
    public View importButton;
    public AveWalletInfo walletInfo;
    /**
     * Index into AveCacheData.walletList, read from the wallet_list_position extra. It is also
     * passed to SubWalletManagerActivity as master_wallet_index.
     */
    public int walletPosition = 0;
    /**
     * Both flags are computed once in init and are not recomputed after an import in
     * onActivityResult.
     */
    public boolean is_bot_wallet = false, is_multi_sig_wallet =false;
    public Switch free_pay_switch;
    public ViewGroup layout_free_pay;
    public Switch sw_app_push;
    /**
     * Set by loadEmailBinding when the response carries a non-empty ref1Guid, and forwarded to
     * EmailWalletRegisterActivity. It stays false until that response arrives.
     */
    public boolean hideInviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra falls back to 0, which opens the first cached wallet.
        walletPosition = getIntent().getIntExtra("wallet_list_position", 0);
        titleView.setText(R.string.wallet_detail);
        // List.get returns the element itself, so every edit to walletInfo on this screen is also
        // seen through AveCacheData.walletList.
        walletInfo = AveCacheData.walletList.get(walletPosition);
        is_bot_wallet = WalletConfig.isBotWallet(walletInfo);
        is_multi_sig_wallet =WalletConfig.isMultiSigWallet(walletInfo);
        layout_free_pay = findViewById(R.id.ll_free_pay);
        free_pay_switch = findViewById(R.id.sw_free_pay);
        sw_app_push = findViewById(R.id.sw_push_asset);
        walletNameView = findViewById(R.id.tv_wallet_name);
        // onClick ignores name taps for bot wallets, so the name view's compound drawables are
        // cleared to match.
        if (is_bot_wallet) {
            walletNameView.setCompoundDrawables(null, null, null, null);
        }
        importButton = findViewById(R.id.btn_import);
        importButton.setOnClickListener(this);
        passwordView = (TextView) findViewById(R.id.tv_wallet_password);
        TextView addressView = findViewById(R.id.tv_wallet_address);
        // For a multi-sig wallet with an addressType, the address is drawn with its type flag. All
        // other wallets show the plain address.
        if (WalletConfig.isMultiSigWallet(walletInfo) && !TextUtils.isEmpty(walletInfo.addressType)) {
            ViewExtKt.setAddressFlag(addressView, walletInfo.address, walletInfo.addressType);
        } else {
            addressView.setText(walletInfo.address);
        }

        findViewById(R.id.tv_wallet_name).setOnClickListener(this);
        addressView.setOnClickListener(this);
        passwordView.setOnClickListener(this);
        findViewById(R.id.tv_wallet_password_reset).setOnClickListener(this);
        findViewById(R.id.ll_sub_wallet_container_layout).setOnClickListener(this);
        findViewById(R.id.tv_free_pay).setOnClickListener(this);
        Button btnDel = findViewById(R.id.btn_delete);
        btnDel.setOnClickListener(this);
        // For bot wallets the same button is relabelled to disconnect; onClick and deleteWallet
        // route it through the bot deletion path.
        btnDel.setText(getString(is_bot_wallet ? R.string.disconnect_tg_bot_wallet : R.string.delete));
        findViewById(R.id.tv_import_data).setOnClickListener(this);
        findViewById(R.id.tv_sync_data).setOnClickListener(this);
        findViewById(R.id.rl_free_pay_settings).setVisibility(WalletConfig.isObserveWallet(walletInfo) ? View.GONE : View.VISIBLE);

        ImageView ivWalletChain = findViewById(R.id.iv_wallet_chain);
        TextView tvWalletFlag = findViewById(R.id.tv_wallet_flag);
        ViewExtKt.setWalletFlag(tvWalletFlag, walletInfo);
        AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, ivWalletChain);

        // For solana, near, Cosmos and StarkNet wallets, hides the whole row that holds the push
        // switch (its parent view) together with the free-pay row.
        if ("solana".equalsIgnoreCase(walletInfo.chainDefault) || WalletConfig.isCosmosWallet(walletInfo.chainDefault)
                || "near".equalsIgnoreCase(walletInfo.chainDefault) || WalletConfig.isStarkNetWallet(walletInfo.chainDefault)) {
            ((View) findViewById(R.id.sw_push_asset).getParent()).setVisibility(View.GONE);
            findViewById(R.id.rl_free_pay_settings).setVisibility(View.GONE);
        }

        // This runs after the chain checks above. It sets rl_free_pay_settings and the password
        // rows itself and keeps the free-pay row hidden for the chains listed above.
        updateViewVisibility();
        // The switch only mirrors walletInfo.free and has no listener of its own. A tap on the row
        // opens the authorize dialog, and only after confirmation is the flag flipped, persisted
        // and copied back to the switch.
        free_pay_switch.setChecked(walletInfo.free);
        layout_free_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        walletInfo.free = !walletInfo.free;
                        AveWalletUtils.updateLocalWalletInfo(walletInfo);
                        free_pay_switch.setChecked(walletInfo.free);
                    }
                });
            }
        });
        sw_app_push.setChecked(walletInfo.push);
        // The listener is attached after setChecked, so restoring the saved state does not call
        // onPushSwitchChanged.
        sw_app_push.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked));
    }

    /**
     * Turns asset push on or off for this wallet, with at most 15 stored wallets allowed to have
     * push on. When the limit is hit, the switch is set back to false, which calls this method
     * again with isChecked false. walletInfo.push is still its original false, so oriPush equals
     * the new value and nothing is stored or unsubscribed on that second call.
     */
    public final void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        boolean oriPush = walletInfo.push;
        if (isChecked) {
            // Counts stored wallet rows whose Push column is true. If 15 are already on, turning
            // on one more is refused with a toast.
            long pushCount = AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().queryBuilder().where(AveWalletInfoDao.Properties.Push.eq(Boolean.TRUE)).count();
            if (pushCount >= 15) {
                Toast.makeText(activity, getString(R.string.wallet_push_max_count_text), Toast.LENGTH_SHORT).show();
                sw_app_push.setChecked(false);
                return;
            } else {
                walletInfo.push = true;
            }
        } else {
            walletInfo.push = false;
        }

        // Storage and the WebSocket subscription change only when the value really changes, so a
        // repeated call with the same state causes no extra subscribe or unsubscribe.
        if (oriPush != walletInfo.push) {
            AveWalletUtils.updateLocalWalletInfo(walletInfo);
            if (walletInfo.push) {
                WebSocketControl.getInstance().subscribeAssetData(walletInfo.address);
            } else {
                WebSocketControl.getInstance().unSubscribeAssetData(walletInfo.address);
            }
        }
    }

    /**
     * Asks the bot API for the user record of walletInfo.tgUid. A status of 0 fills the email row
     * and decides the password row: with no emailAddress the row text becomes the bind string and
     * the password row is hidden; otherwise the address is shown and the password row is made
     * visible. A transport error or any other status hides the password row and shows a toast.
     * This overrides updateViewVisibility, which hides passwordView for bot wallets.
     */
    public final void loadEmailBinding() {
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/user/getUserInfoByGuid" +
                "?guid=" + walletInfo.tgUid, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                AveDialogUtils.showToast(msg);
                passwordView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                int status = jsonObject.getIntValue("status");
                if (status == 0) {
                    String emailAddress = jsonObject.getJSONObject("data").getString("emailAddress");
                    // A non-empty ref1Guid sets hideInviteCode, which is passed on when the user
                    // opens email binding.
                    hideInviteCode = !TextUtils.isEmpty(jsonObject.getJSONObject("data").getString("ref1Guid"));
                    if (TextUtils.isEmpty(emailAddress)) {
                        // onClick compares the email row's text with this same bind string to
                        // decide whether tapping it opens registration.
                        emailAddressView.setText(R.string.bind);
                        passwordView.setVisibility(View.GONE);
                    } else {
                        emailAddressView.setText(emailAddress);
                        passwordView.setVisibility(View.VISIBLE);
                    }
                } else {
                    passwordView.setVisibility(View.GONE);
                    // The server's msg is passed through BotUserErrorUtils to turn it into the
                    // text that is shown.
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity, jsonObject.getString("msg")));
                }
            }
        });
    }

    /**
     * Stores walletInfo and shows a success toast. When onlyForParent is true and the wallet has
     * sub-wallets, each cached wallet whose parent_wallet_address equals this address
     * (case-sensitive equals) receives the same password and is stored too. For example, a parent
     * with 2 sub-wallets leads to 3 updateLocalWalletInfo calls. Renaming passes false, so names
     * never spread to sub-wallets.
     */
    public final void saveWalletInfo(boolean onlyForParent) {
        AveWalletUtils.updateLocalWalletInfo(walletInfo);
        AveDialogUtils.showToast(R.string.operate_success);
        if (onlyForParent && walletInfo.sub_wallet_count > 0) {
            for (AveWalletInfo wallet : AveCacheData.walletList) {
                if (walletInfo.address.equals(wallet.parent_wallet_address)) {
                    wallet.setPassword(walletInfo.getPassword());
                    AveWalletUtils.updateLocalWalletInfo(wallet);
                }
            }
        }
    }

    /**
     * Assigned in init before updateViewVisibility reads it.
     */
    public TextView walletNameView;

    /**
     * Sets every row's visibility from walletInfo and the flags set in init. It is called from
     * init and again after a successful import (request 2), so it must be safe to run twice: it
     * only sets visibility and listeners, with no toggles. onlySubWallet is true exactly when
     * getParent_wallet_address() is empty, so the rows gated on it appear for wallets without a
     * parent.
     */
    public final void updateViewVisibility() {
        boolean isObserveWallet = WalletConfig.isObserveWallet(walletInfo);
        boolean onlySubWallet = TextUtils.isEmpty(walletInfo.getParent_wallet_address());
        walletNameView.setText(WalletConfig.getWalletName(walletInfo));
        TextView tv_wallet_mnemonic = findViewById(R.id.tv_wallet_mnemonic);
        TextView tv_wallet_private_key = findViewById(R.id.tv_wallet_private_key);
        TextView tv_wallet_multi_sig_tx = findViewById(R.id.tv_wallet_watch_multisig_tx);
        TextView tv_wallet_multi_sig_key = findViewById(R.id.tv_wallet_watch_multisig_key);
        TextView tv_wallet_multi_sig_script = findViewById(R.id.tv_wallet_import_multisig_script);
        TextView tv_wallet_public_key = findViewById(R.id.tv_wallet_import_public_key);
        tv_wallet_mnemonic.setOnClickListener(this);
        tv_wallet_private_key.setOnClickListener(this);

        emailAddressView = findViewById(R.id.tv_email_address);

        // Bot wallets keep the mnemonic and private key rows clickable but grey them out; tapping
        // them opens showExportUnsupportedDialog instead of an export. The email row is shown only
        // for bot wallets.
        if (is_bot_wallet) {
            tv_wallet_private_key.setTextColor(getColor(R.color.text_color_gray_light));
            tv_wallet_mnemonic.setTextColor(getColor(R.color.text_color_gray_light));

            findViewById(R.id.rl_email_address).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_email_address).setOnClickListener(this);
        } else {

            // The mnemonic row needs a stored mnemonic, no parent address and a wallet that is not
            // multi-sig. The private key row needs a stored key and a wallet that is not
            // multi-sig, whether or not it has a parent.
            tv_wallet_mnemonic.setVisibility(!TextUtils.isEmpty(walletInfo.getMnemonic()) && onlySubWallet && !is_multi_sig_wallet ? View.VISIBLE : View.GONE);
            tv_wallet_private_key.setVisibility(!TextUtils.isEmpty(walletInfo.getPrivateKey()) && !is_multi_sig_wallet ? View.VISIBLE : View.GONE);

            findViewById(R.id.rl_email_address).setVisibility(View.GONE);
            tv_wallet_multi_sig_tx.setVisibility(is_multi_sig_wallet ? View.VISIBLE : View.GONE);
            tv_wallet_multi_sig_key.setVisibility(is_multi_sig_wallet ? View.VISIBLE : View.GONE);
            tv_wallet_multi_sig_script.setVisibility(is_multi_sig_wallet ? View.VISIBLE : View.GONE);
            // The public key row appears only for Bitcoin wallets that are not multi-sig, because
            // its handler derives the key from walletInfo.privateKey.
            tv_wallet_public_key.setVisibility((WalletConfig.isBitcoinWallet(walletInfo.chainDefault) && !WalletConfig.isMultiSigWallet(walletInfo)) ?
                    View.VISIBLE : View.GONE);
            tv_wallet_multi_sig_tx.setOnClickListener(this);
            tv_wallet_multi_sig_key.setOnClickListener(this);
            tv_wallet_multi_sig_script.setOnClickListener(this);
            tv_wallet_public_key.setOnClickListener(this);
        }

        findViewById(R.id.ll_wallet_operation).setVisibility(WalletConfig.isObserveWallet(walletInfo) ? View.GONE : View.VISIBLE);
        // The import-data row, whose tap copies an encrypted import code, is limited to
        // non-observe, non-bot, non-multi-sig wallets and excludes Bitcoin, solana, Cosmos, near,
        // ton and StarkNet.
        findViewById(R.id.rv_import_data).setVisibility(!WalletConfig.isObserveWallet(walletInfo) &&
                !WalletConfig.isBitcoinWallet(walletInfo.getChainDefault()) && !"solana".equalsIgnoreCase(walletInfo.chainDefault) &&
                !WalletConfig.isCosmosWallet(walletInfo.chainDefault) && !"near".equalsIgnoreCase(walletInfo.chainDefault) &&
                !"ton".equalsIgnoreCase(walletInfo.chainDefault) && !WalletConfig.isStarkNetWallet(walletInfo.chainDefault) && !is_bot_wallet
                && !WalletConfig.isMultiSigWallet(walletInfo)? View.VISIBLE : View.GONE);
        // The import button is shown only for observe wallets. After a matching import it is also
        // hidden directly in onActivityResult.
        importButton.setVisibility(WalletConfig.isObserveWallet(walletInfo) ? View.VISIBLE : View.GONE);
        // Sub-wallet management needs a wallet with no parent and a mnemonic, and uses the same
        // chain exclusions as the import-data row, plus the bot and multi-sig exclusions.
        findViewById(R.id.ll_sub_wallet_container_layout).setVisibility(
                onlySubWallet && !TextUtils.isEmpty(walletInfo.getMnemonic()) &&
                        !WalletConfig.isBitcoinWallet(walletInfo.getChainDefault()) && !"solana".equalsIgnoreCase(walletInfo.chainDefault) &&
                        !WalletConfig.isCosmosWallet(walletInfo.chainDefault) && !"near".equalsIgnoreCase(walletInfo.chainDefault) &&
                        !"ton".equalsIgnoreCase(walletInfo.chainDefault) && !WalletConfig.isStarkNetWallet(walletInfo.chainDefault) && !is_bot_wallet
                        && !is_multi_sig_wallet? View.VISIBLE : View.GONE);

        findViewById(R.id.rl_wallet_notification).setVisibility(!"ton".equalsIgnoreCase(walletInfo.chainDefault) &&
                !WalletConfig.isBitcoinWallet(walletInfo.chainDefault) ? View.VISIBLE : View.GONE);
        // Password, reset and free-pay rows appear only for wallets that are not observe, not bot,
        // not multi-sig and have no parent. Because both branches set rl_free_pay_settings, this
        // decides its final state over init's earlier settings.
        if (isObserveWallet || !onlySubWallet || is_bot_wallet || is_multi_sig_wallet) {
            passwordView.setVisibility(View.GONE);
            findViewById(R.id.tv_wallet_password_reset).setVisibility(View.GONE);
            findViewById(R.id.rl_free_pay_settings).setVisibility(View.GONE);
        } else {
            passwordView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_wallet_password_reset).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_free_pay_settings).setVisibility("solana".equalsIgnoreCase(walletInfo.chainDefault) || WalletConfig.isCosmosWallet(walletInfo.chainDefault)
                    || "near".equalsIgnoreCase(walletInfo.chainDefault) || WalletConfig.isStarkNetWallet(walletInfo.chainDefault) ? View.GONE : View.VISIBLE);
            // The only place childWalletCountView is assigned, so onResume updates the count only
            // for wallets that reach this branch.
            childWalletCountView = (TextView) findViewById(R.id.tv_child_wallet_count);
        }
    }

    /**
     * Only RESULT_OK is handled. Cases 1 and 2 read extras from data, so the activities started
     * with those codes return an intent along with OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is shared by ModifyPasswordActivity, SubWalletManagerActivity
                    // and ResetPasswordActivity. On OK, whichever of them returned has its
                    // wallet_password extra written here and copied to the sub-wallets by
                    // saveWalletInfo(true).
                    walletInfo.password = data.getStringExtra("wallet_password");
                    saveWalletInfo(true);
                    break;
                case 2:
                    AveWalletInfo addWalletInfo = (AveWalletInfo) data.getSerializableExtra("add_wallet_info");
                    // Keys imported for another address are refused. The compare ignores case, so
                    // 0xABC and 0xabc count as the same wallet.
                    if (!addWalletInfo.address.equalsIgnoreCase(walletInfo.address)) {
                        AveDialogUtils.showToast(R.string.operate_failed);
                        return;
                    }
                    walletInfo.setPrivateKey(addWalletInfo.getPrivateKey());
                    walletInfo.setMnemonic(addWalletInfo.getMnemonic());
                    walletInfo.setBackup(true);
                    walletInfo.setName(addWalletInfo.getName());
                    walletInfo.setPassword(addWalletInfo.getPassword());

                    AveWalletUtils.updateLocalWalletInfo(walletInfo);
                    importButton.setVisibility(View.GONE);
                    // Re-evaluates the rows from the updated key, mnemonic and observe state,
                    // while reusing the bot and multi-sig flags from init.
                    updateViewVisibility();
                    break;
                // Returned by ModifyBotWalletPwdActivity. With CLEAR_TOP plus SINGLE_TOP, an
                // existing WalletListActivity in the task has the activities above it cleared and
                // receives this intent instead of being recreated; then this screen finishes.
                case 3:
                    Intent intent = new Intent(activity, WalletListActivity.class);
                    intent.putExtra("show_page", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * Always returns RESULT_OK with no extras. returnDeletedWallet instead attaches the wallet, so
     * callers can tell a plain close from a deletion.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 控件点击事件监听
     *
     * @param v 视图组件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_page_left) {
            // 左上角返回按钮
            onBackPressed();
        } else if (v.getId() == R.id.tv_wallet_name) {
            // 修改钱包名称按钮
            if (!is_bot_wallet) {
                // Renaming saves with onlyForParent false, so only this wallet is updated.
                AveDialogUtils.showModifyWalletNameDialog(activity, WalletConfig.getWalletName(walletInfo), new AveDialogUtils.OnInputContentListener() {
                    @Override
                    public void onConfirm(String input) {
                        walletInfo.setName(input);
                        walletNameView.setText(input);
                        saveWalletInfo(false);
                    }
                });
            }
        } else if (v.getId() == R.id.tv_wallet_address) {
            // 地址框，复制地址
            AveAppUtils.copy(activity, walletInfo.getAddress());
        } else if (v.getId() == R.id.tv_wallet_mnemonic) {
            // 导出助记词按钮
            if (is_bot_wallet) {
                showExportUnsupportedDialog(getString(R.string.export_mnemonic));
            } else {
                // The mnemonic is shown only after password authorization; false selects mnemonic
                // mode in showCopyPrivateKeyDialog.
                AveDialogUtils.authorizeByPassword(activity, walletInfo, false, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showCopyPrivateKeyDialog(false);
                    }
                });
            }
        } else if (v.getId() == R.id.tv_wallet_private_key) {
            // 导出私钥按钮
            if (is_bot_wallet) {
                showExportUnsupportedDialog(getString(R.string.export_private_key));
            } else {
                AveDialogUtils.authorizeByPassword(activity, walletInfo, false, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showCopyPrivateKeyDialog(true);
                    }
                });
            }
        } else if (v.getId() == R.id.tv_wallet_password) {
            // 修改钱包密码按钮
            if (is_bot_wallet) {
                // Bot password changes use request code 3, so a successful change returns to the
                // wallet list instead of staying here.
                startActivityForResult(new Intent(activity, ModifyBotWalletPwdActivity.class), 3);
            } else {
                Intent intent_modify = new Intent(activity, ModifyPasswordActivity.class);
                // The current password goes to the modify screen, which returns the new one under
                // the same key for request code 1.
                intent_modify.putExtra("wallet_password", walletInfo.password);
                startActivityForResult(intent_modify, 1);
            }
        } else if (v.getId() == R.id.ll_sub_wallet_container_layout) {
            // 管理主钱包的子钱包按钮
            Intent intent_modify = new Intent(activity, SubWalletManagerActivity.class);
            // The sub-wallet screen gets the cache index, not the wallet, and shares request code
            // 1 with the password flows.
            intent_modify.putExtra("master_wallet_index", walletPosition);
            startActivityForResult(intent_modify, 1);
        } else if (v.getId() == R.id.tv_wallet_password_reset) {
            // 重置钱包密码按钮
            Intent intent_modify = new Intent(activity, ResetPasswordActivity.class);
            intent_modify.putExtra("wallet_info", this.walletInfo);
            startActivityForResult(intent_modify, 1);
        } else if (v.getId() == R.id.tv_free_pay) {
            showFreeTransactionsDialog();
        } else if (v.getId() == R.id.btn_delete) {
            // 删除钱包按钮
            if (is_bot_wallet) {
                // The tip is shown only until its confirm button stores
                // bot_wallet_deletion_tip_displayed; after that, deletion goes straight to
                // deleteWallet.
                boolean isInform = SharedPreferenceUtils.getInstance(getApplicationContext()).getBoolean("bot_wallet_deletion_tip_displayed", false);
                if (isInform) {
                    deleteWallet();
                } else {
                    showDeleteBotWalletTipDialog();
                }
            } else {
                if (walletInfo.getSub_wallet_count() > 0) {
                    // A parent with sub-wallets gets an extra confirmation showing their count,
                    // for example "3" for three sub-wallets. deleteWallet may then ask again, by
                    // password or by a confirm dialog.
                    AveDialogUtils.showDeleteConfirmDialog(activity, String.format(getString(R.string.delete_parent_wallet_confirm_tips), "" + walletInfo.getSub_wallet_count()),
                            new AveDialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    deleteWallet();
                                }
                            });
                } else {
                    deleteWallet();
                }
            }
        } else if (v.getId() == R.id.btn_import) {
            // 导入钱包信息
            Intent intent_import = new Intent(activity, ImportWalletActivity.class);
            // Chain and name are passed on so the import screen opens for the same chain. The
            // result comes back as request code 2 and is checked against this address.
            intent_import.putExtra("chain", walletInfo.chainDefault);
            intent_import.putExtra("name", walletInfo.name);
            startActivityForResult(intent_import, 2);
        } else if (v.getId() == R.id.tv_sync_data) {
            showImportCodeTipDialog();
        } else if (v.getId() == R.id.tv_import_data) {
            // With no signature, nothing is copied and no message is shown here.
            String signature = AveWalletUtils.getWalletSignature(activity, walletInfo);
            if (TextUtils.isEmpty(signature)) {
                return;
            }
            // The plain code is the lowercased address, the signature and the numeric chain id
            // joined by hyphens; it is encrypted with the same value in both key arguments, and
            // only the ciphertext goes to the clipboard.
            String importCode = walletInfo.address.toLowerCase() + "-" + signature + "-" + AveAppUtils.parseChainId(walletInfo.chainDefault);
            String key = AESEncrypt.getPasswordForToken();
            String enImportCode = AESEncrypt.encrypt(importCode, key, key);

            AveAppUtils.copy(activity, enImportCode);
        } else if (v.getId() == R.id.rl_email_address) {
            // The row acts only while it shows the bind text set by loadEmailBinding when no email
            // is bound. A bound email makes the tap do nothing.
            if (getString(R.string.bind).equals(emailAddressView.getText().toString())) {
                Intent intent = new Intent(this, EmailWalletRegisterActivity.class);
                intent.putExtra("is_bind_email", true);
                intent.putExtra("hide_invite_code", hideInviteCode);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_wallet_watch_multisig_tx) {
            Intent intent = new Intent(activity, MultiSigTxManagerActivity.class);
            intent.putExtra("wallet_address", walletInfo.address);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_wallet_watch_multisig_key) {
            Intent intent = new Intent(activity, MultiSigWalletKeysActivity.class);
            intent.putExtra("wallet_address", walletInfo.address);
            startActivity(intent);
        }
        else if (v.getId() == R.id.tv_wallet_import_multisig_script) {
            Intent intent = new Intent(activity, MultiSigWalletScriptActivity.class);
            intent.putExtra("wallet_info", walletInfo);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_wallet_import_public_key) {
            // The public key is derived on the spot from the stored private key and handed to
            // WalletPublicKeyActivity as a string.
            String publicKey = BtcAccountUtils.INSTANCE.getAccountPubKeyByPriKey(walletInfo.privateKey);
            Intent intent = new Intent(activity, WalletPublicKeyActivity.class);
            intent.putExtra("wallet_public_key", publicKey);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the sub-wallet count from walletInfo each time the screen comes back, for
        // example after SubWalletManagerActivity.
        if (null != childWalletCountView) {
            childWalletCountView.setText(String.valueOf(walletInfo.getSub_wallet_count()));
        }
        // The email binding is fetched on every resume for bot wallets, unless the screen was
        // opened with bot_expired_source set to true.
        if (is_bot_wallet && !getIntent().getBooleanExtra("bot_expired_source", false)) {
            loadEmailBinding();
        }
    }

    /**
     * 显示复制钱包结果弹框
     *
     * @param title   弹框标题
     * @param content 需要复制的内容
     */
    public void showCopyDialog(String title, String content) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_detail_export, null);
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialogView.findViewById(R.id.tv_content)).setText(content);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, content);
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Window changes are applied after show(). Width is 85% of getScreenSize()[0], for example
        // 1080 px becomes 918 px, and the transparent ColorDrawable lets the layout's own
        // background show. The other dialogs below size their windows the same way.
        int dialogWidth = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Shows the private key (true) or the mnemonic (false) split into three rows, each copied on
     * its own when tapped. The content depends on the chain: Cosmos, Tron and Ton keys have their
     * hex prefix removed, and solana keys are replaced by a Base58 form of the hex key.
     * FLAG_SECURE on the window keeps the dialog out of screenshots and non-secure displays.
     */
    public void showCopyPrivateKeyDialog(boolean isPrivateKey) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_copy_private_key, null);
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(getString(isPrivateKey ? R.string.dialog_copy_private_key_title : R.string.dialog_copy_mnemonic_title));
        ((TextView) dialogView.findViewById(R.id.tv_label_one)).setText(getString(isPrivateKey ? R.string.first_private_key : R.string.first_mnemonic));
        ((TextView) dialogView.findViewById(R.id.tv_label_two)).setText(getString(isPrivateKey ? R.string.second_private_key : R.string.second_mnemonic));
        ((TextView) dialogView.findViewById(R.id.tv_label_three)).setText(getString(isPrivateKey ? R.string.third_private_key : R.string.third_mnemonic));

        boolean isNoPrefix = (WalletConfig.isCosmosWallet(walletInfo.getChainDefault()) || WalletConfig.isTronWallet(walletInfo.getChainDefault()) ||
                WalletConfig.isTonWallet(walletInfo.getChainDefault()));
        String privateKey = isPrivateKey ? (isNoPrefix ? Numeric.INSTANCE.cleanHexPrefix(walletInfo.getPrivateKey()) : walletInfo.getPrivateKey()) :
                walletInfo.getMnemonic();
        // For solana this replaces the prefix handling above, always working from the raw stored
        // key.
        if (isPrivateKey && walletInfo.getChainDefault().equalsIgnoreCase("solana")) {
            privateKey = AveWalletUtils.hexPrivateKeyToBase58(walletInfo.getPrivateKey());
        }
        int keyLen = privateKey.length();
        String contentOne, contentTwo, contentThree;
        if (isPrivateKey) {
            // Keys are cut by character count with the remainder going to the third part. A
            // 64-character key gives 21, 21 and 22 characters; a 66-character key with 0x gives
            // three parts of 22.
            int singleLen = keyLen / 3;
            contentOne = privateKey.substring(0, singleLen);
            contentTwo = privateKey.substring(singleLen, singleLen * 2);
            contentThree = privateKey.substring(singleLen * 2);
        } else {
            // Words are split on single spaces and cut by word count, with the remainder going to
            // the third part. Twelve words give 4, 4 and 4; thirteen give 4, 4 and 5. With fewer
            // than three words singleLen is 0, so the whole phrase goes into the third part.
            String[] splitContent = privateKey.split(" ");
            int singleLen = splitContent.length / 3;
            contentOne = "";
            for (int index = 0; index < singleLen; index++) {
                // Parts one and two end with a trailing space and part three has none, so joining
                // the three copied texts gives back the phrase with single spaces, for example "w1
                // w2 w3 w4 ".
                contentOne += (index == 0 ? "" : " ") + splitContent[index] + (index == singleLen - 1 ? " " : "");
            }
            contentTwo = "";
            for (int index = singleLen; index < singleLen * 2; index++) {
                contentTwo += (index == singleLen ? "" : " ") + splitContent[index] + (index == singleLen * 2 - 1 ? " " : "");
            }
            contentThree = "";
            for (int index = singleLen * 2; index < splitContent.length; index++) {
                contentThree += (index == singleLen * 2 ? "" : " ") + splitContent[index];
            }
        }
        TextView contentOneView = dialogView.findViewById(R.id.tv_content_one);
        contentOneView.setText(contentOne);
        contentOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row copies only its own text, so the user has to copy all three parts to
                // get the full secret.
                AveAppUtils.copy(activity, contentOneView.getText().toString());
            }
        });
        TextView contentTwoView = dialogView.findViewById(R.id.tv_content_two);
        contentTwoView.setText(contentTwo);
        contentTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, contentTwoView.getText().toString());
            }
        });
        TextView contentThreeView = dialogView.findViewById(R.id.tv_content_three);
        contentThreeView.setText(contentThree);
        contentThreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, contentThreeView.getText().toString());
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        int dialogWidth = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        // FLAG_SECURE is added with |= so the window's other flags are kept.
        lp.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 显示钱包免费交易信息说明框
     */
    public void showFreeTransactionsDialog() {
        View freeDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_free_transactions_tips, null);
        final AlertDialog freeDialog = new AlertDialog.Builder(this).create();
        TextView descView = freeDialogView.findViewById(R.id.tv_free_txs_desc);
        String freeTxsDesc = AveAppUtils.parseFreeTxsDesc(activity);
        String allDesc = getString(R.string.dialog_open_free_txs_desc).replace("____", freeTxsDesc);
        SpannableString allDescSpan = new SpannableString(allDesc);
        int highlightIndex = allDesc.indexOf(freeTxsDesc);
        allDescSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_delete)), highlightIndex, highlightIndex + freeTxsDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descView.setText(allDescSpan);
        freeDialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeDialog.dismiss();
            }
        });
        freeDialog.setView(freeDialogView);
        freeDialog.show();
        Window dialogWindow = freeDialog.getWindow();
        int dialogWidth = (int) (HardwareUtils.getScreenSize(this)[0] * 0.85);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Performs no deletion itself. It hands the wallet back under delete_wallet_info with
     * RESULT_OK and closes, leaving the caller to act on it. The bot and multi-sig paths in
     * deleteWallet delete locally instead.
     */
    public final void returnDeletedWallet() {
        Intent intent = new Intent();
        intent.putExtra("delete_wallet_info", walletInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Picks one of three deletion paths. Bot wallets are deleted at once, because onClick has
     * already shown the one-time tip. Multi-sig wallets are deleted locally after
     * MultiSigDialogUtils confirms. Other wallets end in returnDeletedWallet, after a plain
     * confirm for observe wallets or password authorization for the rest.
     */
    public final void deleteWallet() {
        if (is_bot_wallet) {
            //删除流程

            AveAppUtils.deleteWallet(activity, walletInfo);
            // No extras are set here, unlike returnDeletedWallet, because AveAppUtils.deleteWallet
            // has already been called.
            setResult(RESULT_OK);
            finish();
        } else {
            if (WalletConfig.isMultiSigWallet(walletInfo)) {
                MultiSigDialogUtils.showDeleteWalletDialog(activity, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        AveAppUtils.deleteWallet(activity, walletInfo);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                AveDialogUtils.OnConfirmListener onConfirmListener = new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        returnDeletedWallet();
                    }
                };
                if (WalletConfig.isObserveWallet(walletInfo)) {
                    AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.delete_wallet_dialog_message), onConfirmListener);
                } else {
                    AveDialogUtils.authorizeByPassword(activity, walletInfo, false, onConfirmListener);
                }
            }

        }
    }

    /**
     * Shown instead of an export for bot wallets. targetMessage, the export action's label,
     * becomes the title.
     */
    public final void showExportUnsupportedDialog(String targetMessage) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mnemonic_export_unsupport, null);
        ((TextView) dialogView.findViewById(R.id.tv_dlg_title)).setText(targetMessage);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        int dialogWidth = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Information only: the one button just dismisses it, and nothing is copied or imported.
     */
    public final void showImportCodeTipDialog() {
        View importDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_repeat_help, null);
        ((TextView) importDialogView.findViewById(R.id.tv_content)).setText(getString(R.string.wallet_import_code_tip_text));
        final AlertDialog createImportDialog = new AlertDialog.Builder(this).create();
        importDialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createImportDialog.dismiss();
            }
        });
        createImportDialog.setView(importDialogView);
        createImportDialog.show();
        Window dialogWindow = createImportDialog.getWindow();
        int dialogWidth = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Confirm stores the shown-once flag before calling deleteWallet, so later bot deletions skip
     * this dialog. Cancel leaves the flag unset, so the tip appears again next time. The dialog is
     * dismissed before deleteWallet, which finishes the activity.
     */
    public final void showDeleteBotWalletTipDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_tg_bot_wallet_tip, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.getInstance(getApplicationContext()).saveBoolean("bot_wallet_deletion_tip_displayed", true);
                dialog.dismiss();
                deleteWallet();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        int dialogWidth = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dialogWidth;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
}
