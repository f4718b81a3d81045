/*
 * Builds and shows the multisig wallet dialogs for a calling Activity: QR sheets for signed and
 * partly signed transactions, a form for adding a co-signer public key, pickers for address type,
 * chain and script type, and confirmation prompts. Each method follows the same path: it inflates
 * a layout, creates an AlertDialog, wires click listeners that report through a listener interface
 * and then dismiss, and after show() adjusts the dialog window. The key form works as one flow.
 * showMultiSigKeyDialog derives candidate addresses from the typed key, opens
 * showAddressTypeDialog to pick one, and stores the choice as the tag of the wallet-type label,
 * which confirmMultiSigKey reads when the user confirms.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;
import ai.ave.platform.adapter.BtcAddressTypeAdapter;
import ai.ave.platform.adapter.BtcAddressTypeInfo;
import ai.ave.platform.adapter.MultiSigChainAdapter;
import ai.ave.platform.adapter.MultiSigChainInfo;
import ai.ave.platform.adapter.MultiSigTypeAdapter;
import ai.ave.platform.adapter.MultiSigTypeInfo;
import ai.ave.platform.ext.ViewExtKt;
import ai.ave.platform.model.MultiSigKeyInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.ChooseWalletActivity;
import ai.ave.platform.ui.wallet.MultiSigTxManagerActivity;
import ai.ave.platform.ui.wallet.WalletScanActivity;
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Stateless static helpers; all state for a dialog lives in local variables captured by that
 * dialog's listeners, so separate calls never share data.
 */
public class MultiSigDialogUtils {

    /**
     * Shows a bottom sheet with the QR bitmap and a tip that names the shortened wallet address.
     * Save writes a picture of the sheet to the gallery, and scan closes both the sheet and the
     * calling Activity.
     */
    public static void showSignedDialog(final Activity activity, String walletAddress, Bitmap bitmap) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_part_signed_tx, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View rootView = view.findViewById(R.id.root_view);
        TextView signerTipView = view.findViewById(R.id.tv_signer_tip);
        ImageView signCodeView = view.findViewById(R.id.iv_sign_code);
        View scanBtn = view.findViewById(R.id.btn_scan);
        View saveBtn = view.findViewById(R.id.btn_save);
        ViewGroup bottomView = view.findViewById(R.id.ll_bottom);
        // The format string receives the highlight colour "#3F80F7" first and the shortened
        // address second, and Html.fromHtml renders the markup, so the string resource must hold
        // matching placeholders in that order.
        signerTipView.setText(Html.fromHtml(String.format(activity.getString(R.string.wallet_share_signed_tip), "#3F80F7", AveAppUtils.formatTokenAddress(walletAddress))));
        signCodeView.setImageBitmap(bitmap);
        saveBtn.setOnClickListener(v -> {
            // The button row is hidden only for the capture, so the saved picture holds the tip
            // and QR code without buttons; INVISIBLE keeps the row's space, so the captured layout
            // does not shift.
            bottomView.setVisibility(View.INVISIBLE);
            // The millisecond timestamp in the file name keeps saves made at different moments
            // from overwriting each other.
            ShareUtils.INSTANCE.saveImageToGallery(rootView, "ave_multisign_" + System.currentTimeMillis());
            bottomView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, activity.getString(R.string.wallet_multisig_save_pic_text), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        scanBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the Activity finishes, so the Activity does not close
            // while its dialog is still showing.
            dialog.dismiss();
            activity.finish();
        });
        dialog.setView(view);
        dialog.show();
        // The window is styled after show(): padding is removed, the bottom slide animation is
        // set, and the window is pinned to the bottom at the width taken from element 0 of
        // HardwareUtils.getScreenSize. The transparent background lets the layout's own shape show
        // through.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same sheet as showSignedDialog, but the tip names the given user name and the only action is
     * save; nothing here finishes the Activity.
     */
    public static void showPartSignDialog(final Activity activity, String userName, Bitmap bitmap) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_part_sign_tx, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View rootView = view.findViewById(R.id.root_view);
        TextView signerTipView = view.findViewById(R.id.tv_signer_tip);
        ImageView signCodeView = view.findViewById(R.id.iv_sign_code);
        Button saveBtn = view.findViewById(R.id.btn_save);

        signerTipView.setText(Html.fromHtml(String.format(activity.getString(R.string.wallet_share_sign_tip), "#3F80F7", userName)));
        signCodeView.setImageBitmap(bitmap);
        saveBtn.setOnClickListener(v -> {
            // Only the save button is hidden around the capture, because this layout has no
            // separate bottom row.
            saveBtn.setVisibility(View.INVISIBLE);
            ShareUtils.INSTANCE.saveImageToGallery(rootView, "ave_multisign_" + System.currentTimeMillis());
            saveBtn.setVisibility(View.VISIBLE);
            Toast.makeText(activity, activity.getString(R.string.wallet_multisig_save_pic_text), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0]; // 宽度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Callbacks for the key form. checkKey gets the lower-cased key, and a true result makes
     * confirmMultiSigKey show the key error toast and stop. onKey receives the finished record
     * only after every check has passed, just before the dialog closes.
     */
    public interface OnPubKeyListener {
        boolean checkKey(String key);
        void onKey(MultiSigKeyInfo multiSigKey);
    }

    /**
     * Receives the row the user tapped in showAddressTypeDialog; that method ignores the boolean
     * result.
     */
    public interface OnAddressListener {
        boolean onItemAddress(BtcAddressTypeInfo it);
    }

    /**
     * Shows the add-key form. requestCode1 goes with the scanner and requestCode2 with the wallet
     * chooser; both results arrive at the Activity's own result handling. The key field is
     * returned so the caller can write a scanned or chosen key into it. That text change runs the
     * same watcher as typing, so it validates the key and derives the addresses.
     */
    public static EditText showMultiSigKeyDialog(final Activity activity, int requestCode1, int requestCode2, OnPubKeyListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_multisig_key, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView tvPubKey = view.findViewById(R.id.tv_pub_key);
        EditText etKey = view.findViewById(R.id.et_key);
        EditText etRemarkName = view.findViewById(R.id.et_remark_name);
        RelativeLayout rlWalletType = view.findViewById(R.id.rl_wallet_type);
        TextView tvWalletType = view.findViewById(R.id.tv_wallet_type);
        TextView tvWalletAddress = view.findViewById(R.id.tv_wallet_address);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        ImageView ivWallet = view.findViewById(R.id.iv_wallet);
        ImageView ivScan = view.findViewById(R.id.iv_scan);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);
        // Shared by the key watcher, which refills it, and the wallet-type row, which reads it; an
        // empty list means the current key is empty or invalid.
        final List<BtcAddressTypeInfo> lstKeyType = new ArrayList<>();

        tvPubKey.setOnClickListener(v -> AveDialogUtils.showCommonTipsDialog(
                activity,
                activity.getString(R.string.wallet_add_multisig_key_text),
                activity.getString(R.string.wallet_add_multisig_key_tip_text),
                null));

        // Checks the key only when the field loses focus after this listener has seen it gain
        // focus. An empty field gives no toast; only a non-empty invalid key does.
        etKey.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private boolean wasFocused = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    this.wasFocused = true;
                } else  {
                    if (this.wasFocused) {
                        String pubKey = etKey.getText().toString().trim();
                        if (!TextUtils.isEmpty(pubKey) && !BtcAccountUtils.INSTANCE.isPubKeyValid(pubKey)) {
                            Toast.makeText(activity, activity.getString(R.string.error_wallet_public_key_text), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Cleared on every focus loss, so a later loss without a new gain does not
                    // toast again.
                    this.wasFocused = false;
                }
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. The candidate list is rebuilt from scratch, so a stale
                // selection never survives a key change. For an empty or invalid key, confirm is
                // disabled and the selection tag and both labels are cleared.
                String pubKey = etKey.getText().toString().trim();
                lstKeyType.clear();
                if (TextUtils.isEmpty(pubKey) || !BtcAccountUtils.INSTANCE.isPubKeyValid(pubKey)) {
                    confirmBtn.setEnabled(false);
                    tvWalletType.setTag(null);
                    tvWalletType.setText("");
                    tvWalletAddress.setText("");
                    return;
                }
                confirmBtn.setEnabled(true);
                // Looks up a known wallet for this key under the "brc20" chain. When one is found,
                // its name overwrites the remark field, including anything the user had already
                // typed.
                AveWalletInfo result = BtcAccountUtils.INSTANCE.getWalletInfoByPubKey(pubKey, "brc20");
                if (result != null) {
                    etRemarkName.setText(result.name);
                }
                // Four addresses are derived from the same key in a fixed order: Taproot, Native
                // SegWit, Legacy, Nested SegWit. The picker lists them in this order.
                lstKeyType.add(new BtcAddressTypeInfo("segwit_taproot", "Taproot", BtcAccountUtils.INSTANCE.getAddressByPubKey("segwit_taproot", pubKey)));
                lstKeyType.add(new BtcAddressTypeInfo("segwit_native", "Native SegWit", BtcAccountUtils.INSTANCE.getAddressByPubKey("segwit_native", pubKey)));
                lstKeyType.add(new BtcAddressTypeInfo("Legacy", "Legacy", BtcAccountUtils.INSTANCE.getAddressByPubKey("Legacy", pubKey)));
                lstKeyType.add(new BtcAddressTypeInfo("segwit_nested", "Nested SegWit", BtcAccountUtils.INSTANCE.getAddressByPubKey("segwit_nested", pubKey)));
                BtcAddressTypeInfo defaultItem = null;
                if (result != null) {
                    // Preselection happens only for a known wallet, by matching its address
                    // against each derived one. The loop does not break, so if several match, the
                    // last match wins.
                    for (BtcAddressTypeInfo keyType : lstKeyType) {
                        if (TextUtils.equals(result.address, keyType.getAddress())) {
                            defaultItem = keyType;
                        }
                    }
                }
                // With no known wallet or no matching address, nothing is selected. Confirm stays
                // enabled, but it will refuse until a type is picked from the row, because
                // confirmMultiSigKey needs a selected address.
                if (defaultItem == null) {
                    tvWalletType.setTag(null);
                    tvWalletType.setText("");
                    tvWalletAddress.setText("");
                    return;
                }
                tvWalletType.setTag(defaultItem);
                tvWalletType.setText(defaultItem.getTitle());
                // The chosen address is shown shortened and in parentheses after the type title,
                // e.g. "Taproot (…)".
                tvWalletAddress.setText(" (" + AveAppUtils.formatBtcTokenAddress(defaultItem.getAddress()) + ")");
            }
        });

        etRemarkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the remark holds at least one character, so
                // it disappears after a clear.
                int textCount = etRemarkName.getText().toString().length();
                ivClear.setVisibility(textCount > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClear.setOnClickListener(v -> etRemarkName.setText(""));
        // Opens the wallet chooser limited to the "brc20" chain; its result comes back under
        // requestCode2.
        ivWallet.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ChooseWalletActivity.class);
            intent.putExtra("wallet_chain_key", "brc20");
            activity.startActivityForResult(intent, requestCode2);
        });
        // The "return_result" extra asks the scanner to hand its result back under requestCode1.
        ivScan.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WalletScanActivity.class);
            intent.putExtra("return_result", true);
            activity.startActivityForResult(intent, requestCode1);
        });
        // With no candidates, the toast tells apart an empty field ("input or paste") from a
        // non-empty but invalid key.
        rlWalletType.setOnClickListener(v -> {
            if (lstKeyType.isEmpty()) {
                if (TextUtils.isEmpty(etKey.getText().toString().trim())) {
                    Toast.makeText(activity, activity.getString(R.string.input_or_paste_wallet_public_key), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.error_wallet_public_key_text), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The currently tagged type, if any, is passed on so the picker can mark it as
            // preselected.
            String defaultType = tvWalletType.getTag() != null ?
                    ((BtcAddressTypeInfo) tvWalletType.getTag()).getType() : null;
            // The picked item is stored as the label's tag, and that tag is what
            // confirmMultiSigKey reads as the selected address; the false result is ignored.
            showAddressTypeDialog(activity, lstKeyType, defaultType, it -> {
                tvWalletType.setTag(it);
                tvWalletType.setText(it.getTitle());
                tvWalletAddress.setText(" (" + AveAppUtils.formatBtcTokenAddress(it.getAddress()) + ")");
                return false;
            });
        });

        confirmBtn.setOnClickListener(v -> confirmMultiSigKey(etKey, etRemarkName, tvWalletType, activity, listener, dialog, v));

        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
        return etKey;
    }

    /**
     * Runs the checks in order: empty key, invalid key or no selected address, empty remark, then
     * listener.checkKey. The first failure shows its toast and returns, leaving the dialog open.
     * The key is lower-cased before it is validated, checked and stored, so "02AB…" is saved as
     * "02ab…".
     */
    public static void confirmMultiSigKey(EditText etKey, EditText etRemarkName, TextView tvWalletType, Activity activity, OnPubKeyListener listener, AlertDialog dialog, View v) {
        String pubKey = etKey.getText().toString().trim().toLowerCase();
        String remarkName = etRemarkName.getText().toString().trim();
        // The instanceof test guards the cast; a missing or foreign tag yields "", which the
        // validity check then rejects.
        String selectedAddress = tvWalletType.getTag() != null && tvWalletType.getTag() instanceof BtcAddressTypeInfo ?
                ((BtcAddressTypeInfo) tvWalletType.getTag()).getAddress() : "";
        if (TextUtils.isEmpty(pubKey)) {
            Toast.makeText(activity, activity.getString(R.string.input_or_paste_wallet_public_key), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BtcAccountUtils.INSTANCE.isPubKeyValid(pubKey) || TextUtils.isEmpty(selectedAddress)) {
            Toast.makeText(activity, activity.getString(R.string.error_wallet_public_key_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(remarkName)) {
            Toast.makeText(activity, activity.getString(R.string.input_or_paste_wallet_name), Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener.checkKey(pubKey)) {
            Toast.makeText(activity, activity.getString(R.string.wallet_multisig_key_error_text), Toast.LENGTH_SHORT).show();
            return;
        }
        MultiSigKeyInfo multiSigKey = new MultiSigKeyInfo();
        multiSigKey.key = pubKey;
        multiSigKey.remark = remarkName;
        multiSigKey.address = selectedAddress.trim();
        listener.onKey(multiSigKey);
        // The dialog closes only after onKey has returned.
        dialog.dismiss();
    }

    /**
     * Shows a centred confirmation, since no gravity is set. Sure dismisses and opens the multisig
     * transaction manager with the wallet address under the "wallet_address" extra; cancel only
     * dismisses.
     */
    public static void showTransferTipsDialog(final Activity activity, String walletAddress) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_multisign_transfer_confirm, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, MultiSigTxManagerActivity.class);
            intent.putExtra("wallet_address", walletAddress);
            activity.startActivity(intent);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        // The width is 85% of the screen width, truncated to an int: 1080 px gives 918.
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sure stores true under "key_pending_tx_no_tip" in shared preferences before dismissing;
     * cancel dismisses without writing anything.
     */
    public static void showClearTipsDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_multisign_operation_confirm, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            SharedPreferenceUtils.getInstance(activity).saveBoolean("key_pending_tx_no_tip", true);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * An informational dialog whose single confirm button only dismisses it.
     */
    public static void showAddressTypeTipsDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_multisig_address_type_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /*
     * @param defaultType 默认地址类型
     */
    public static void showAddressTypeDialog(final Activity activity, List<BtcAddressTypeInfo> dataList, String defaultType, OnAddressListener listener) {
        // Reuses the script-type layout, so the title is replaced and the tip view is made
        // visible. The adapter receives defaultType to mark the current row. A tap first calls the
        // listener, then dismisses, so the caller can update its labels before the sheet closes.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_multisig_type, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView txtTitle = view.findViewById(R.id.tv_title);
        TextView txtTip = view.findViewById(R.id.tv_tip);
        RecyclerView rvType = view.findViewById(R.id.rv_all_type);
        txtTitle.setText(txtTitle.getResources().getString(R.string.wallet_btc_address_title_text));
        txtTip.setVisibility(View.VISIBLE);
        // The corner radius comes from the dp_8 dimension, already converted to pixels by
        // getDimension.
        ViewExtKt.toRound(txtTip, txtTip.getResources().getDimension(R.dimen.dp_8));

        BtcAddressTypeAdapter adapter = new BtcAddressTypeAdapter(dataList, defaultType);
        adapter.setListener(it -> {
            listener.onItemAddress(it);
            dialog.dismiss();
            // The adapter listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        rvType.setAdapter(adapter);
        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0]; // 宽度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Lists a fixed set of four chains in this order, each shown under the name netNameToChainName
     * gives it; only the "brc20" entry is built with true as its third argument. A tap passes the
     * chosen item to onSwitch, then dismisses.
     */
    public static void showMultiSigChainDialog(final Activity activity, AveDialogUtils.OnSwitchWalletChainListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_multisig_chain, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RecyclerView rvChain = view.findViewById(R.id.rv_all_chain);
        List<MultiSigChainInfo> dataList = new ArrayList<>();
        dataList.add(new MultiSigChainInfo("brc20", AveAppUtils.netNameToChainName("brc20"), true));
        dataList.add(new MultiSigChainInfo("solana", AveAppUtils.netNameToChainName("solana"), false));
        dataList.add(new MultiSigChainInfo("bsc", AveAppUtils.netNameToChainName("bsc"), false));
        dataList.add(new MultiSigChainInfo("eth", AveAppUtils.netNameToChainName("eth"), false));

        MultiSigChainAdapter adapter = new MultiSigChainAdapter(dataList);
        adapter.setListener(it -> {
            listener.onSwitch(it);
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        rvChain.setAdapter(adapter);
        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0]; // 宽度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Offers three script types in a fixed order: P2WSH, P2SH-P2WSH, P2SH. Each has its
     * description string, and defaultType goes to the adapter to mark the current choice. Unlike
     * showAddressTypeDialog, the layout's title and tip are left as the layout defines them.
     */
    public static void showMultiSigTypeDialog(final Activity activity, String defaultType, AveDialogUtils.OnSwitchWalletChainListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_multisig_type, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        RecyclerView rvType = view.findViewById(R.id.rv_all_type);
        List<MultiSigTypeInfo> dataList = new ArrayList<>();
        dataList.add(new MultiSigTypeInfo("P2WSH", activity.getString(R.string.wallet_choose_multisig_p2wsh_content)));
        dataList.add(new MultiSigTypeInfo("P2SH-P2WSH", activity.getString(R.string.wallet_choose_multisig_p2sh_p2wsh_content)));
        dataList.add(new MultiSigTypeInfo("P2SH", activity.getString(R.string.wallet_choose_multisig_p2sh_content)));

        MultiSigTypeAdapter adapter = new MultiSigTypeAdapter(dataList, defaultType);
        adapter.setListener(it -> {
            listener.onSwitch(it);
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        rvType.setAdapter(adapter);
        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0]; // 宽度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    /**
     * Delete works only when the agreement box is checked; otherwise a toast explains this and the
     * dialog stays open. onConfirm runs before dismiss, and no other view in the layout gets a
     * listener here.
     */
    public static void showDeleteWalletDialog(final Activity activity, AveDialogUtils.OnConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_multisign_wallet, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        CheckBox checkBox = view.findViewById(R.id.cb_agreement);
        Button deleteBtn = view.findViewById(R.id.btn_delete);
        deleteBtn.setOnClickListener(v -> {
            if (!checkBox.isChecked()) {
                Toast.makeText(activity, activity.getString(R.string.wallet_multisig_delete_toast_text), Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onConfirm();
            dialog.dismiss();
        });

        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0]; // 宽度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

}
