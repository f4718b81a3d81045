/*
 * Builds the app's modal dialogs and toasts as static helpers. Each show method inflates a layout,
 * creates an AlertDialog (or a BottomSheetDialog or plain Dialog), wires click and text listeners
 * that read the widgets back, and calls show. Only after show does it reshape the window's
 * gravity, width, animation and background. Results leave through the small callback types
 * declared here: OnConfirmListener, OnInputContentListener, OnSwitchWalletChainListener,
 * OnFastPayListener and OnSwitchImportWalletChainListener. Filter dialogs carry their state in and
 * out as fastjson strings, while payment authorization chains biometric and password prompts. The
 * toast helpers share two static fields that drop a repeat of the same text within one second.
 */
package ai.ave.platform.util;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.ChooseWalletAdapter;
import ai.ave.platform.adapter.NftEventTypeListAdapter;
import ai.ave.platform.adapter.WalletChainAdapter;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.ImportWalletChainTypeInfo;
import ai.ave.platform.model.PumpFilterInfo;
import ai.ave.platform.model.SignalInfo;
import ai.ave.platform.model.WalletGasInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.CustomChainListActivity;
import ai.ave.platform.ui.wallet.FavouriteChainsManagementActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletCreatingHelper;
import ai.ave.platform.view.datepicker.DatePickerView;
import ai.ave.platform.wallet.chain.btc.BitcoinAddressUtils;
import ai.ave.platform.wallet.chain.btc.BitcoinDerivationPath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.web3j.crypto.WalletUtils;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import wallet.core.jni.Base58;
import wallet.core.jni.BitcoinAddress;
import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.PublicKey;

/**
 * All members are static. Apart from the two toast fields, each dialog keeps its state in locals
 * captured by its own lambdas, so separate calls never share selection or input state.
 */
public class AveDialogUtils {

    /**
     * Text of the most recent toast request, compared by isInToastThreshold. It is overwritten on
     * every request, including requests that were dropped as repeats.
     */
    public static String lastToastMessage = "";
    /**
     * Wall-clock time in milliseconds of the most recent toast request. It starts at 0, so the
     * very first toast can never fall inside the one-second window.
     */
    public static long lastToastTime;


    /**
     * Bottom sheet for an amount range and a set of transaction types. A non-empty oldContent must
     * be a JSON object whose string fields type, min and max come from a previous confirm; type is
     * a comma-separated tag list. Confirm returns a new JSON string with the trimmed min and max
     * text and the current tags joined by commas, e.g.
     * {"min":"1","max":"","type":"SWAP,TRANSFER"}. Tag order follows HashSet iteration, not click
     * order. The close icon dismisses without calling the listener.
     */
    public static void filterSolWalletRecentDialog(Activity activity, String oldContent, OnInputContentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sol_filter_type, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvMoneyType = view.findViewById(R.id.tv_money_type);
        EditText etMin = view.findViewById(R.id.et_min);
        EditText etMax = view.findViewById(R.id.et_max);
        // Every row includes the same child layout, so the check icon and the label are looked up
        // inside each row container rather than by ids unique to the screen.
        ImageView ivCheckAll = view.findViewById(R.id.ll_all).findViewById(R.id.tv_check);
        TextView tvNameAll = view.findViewById(R.id.ll_all).findViewById(R.id.tv_name);


        ImageView ivCheckSwap = view.findViewById(R.id.ll_swap).findViewById(R.id.tv_check);
        TextView tvNameSwap = view.findViewById(R.id.ll_swap).findViewById(R.id.tv_name);
        ImageView ivCheckLiq = view.findViewById(R.id.ll_liq).findViewById(R.id.tv_check);
        TextView tvNameLiq = view.findViewById(R.id.ll_liq).findViewById(R.id.tv_name);
        ImageView ivCheckTransfer = view.findViewById(R.id.ll_transfer).findViewById(R.id.tv_check);
        TextView tvNameTransfer = view.findViewById(R.id.ll_transfer).findViewById(R.id.tv_name);
        ImageView ivCheckBurn = view.findViewById(R.id.ll_burn).findViewById(R.id.tv_check);
        TextView tvNameBurn = view.findViewById(R.id.ll_burn).findViewById(R.id.tv_name);
        ImageView ivCheckMint = view.findViewById(R.id.ll_mint).findViewById(R.id.tv_check);
        TextView tvNameMint = view.findViewById(R.id.ll_mint).findViewById(R.id.tv_name);


        tvMoneyType.setText(String.format(activity.getString(R.string.amount_money_usdt), "$"));
        tvNameAll.setText(activity.getString(R.string.all));
        tvNameSwap.setText(activity.getString(R.string.token_detail_filter_swap));
        tvNameLiq.setText(activity.getString(R.string.token_detail_filter_pair));
        tvNameTransfer.setText(activity.getString(R.string.token_detail_filter_transfer));
        tvNameBurn.setText(activity.getString(R.string.destroy));
        tvNameMint.setText(activity.getString(R.string.create_token));
        ivCheckAll.setImageResource(R.drawable.selector_all_confirm_rectangle);

        String typeStr = "";
        String minStr = "";
        String maxStr = "";
        // A key missing from the stored JSON yields null from getString, and the isEmpty checks
        // below treat that the same as an empty string.
        if (!TextUtils.isEmpty(oldContent)) {
            JSONObject obj = JSON.parseObject(oldContent);
            typeStr = obj.getString("type");
            minStr = obj.getString("min");
            maxStr = obj.getString("max");
        }
        if (!TextUtils.isEmpty(minStr)) {
            etMin.setText(minStr);
        }
        if (!TextUtils.isEmpty(maxStr)) {
            etMax.setText(maxStr);
        }
        // The selected tags live in this single HashSet, which every click handler below mutates.
        // Six tags exist: the liquidity row stands for both ADD_LIQUIDITY and REMOVE_LIQUIDITY, so
        // five rows map to six tags and a size of 6 means everything is selected. An empty
        // previous type starts the set empty, with no row checked.
        final HashSet<String> types = TextUtils.isEmpty(typeStr) ? new HashSet<>(5) : Pattern.compile(",").splitAsStream(typeStr).collect(Collectors.toCollection(HashSet::new));
        ivCheckAll.setSelected(types.size() == 6);
        ivCheckSwap.setSelected(types.contains("SWAP"));
        ivCheckLiq.setSelected(types.contains("ADD_LIQUIDITY") || types.contains("REMOVE_LIQUIDITY"));
        ivCheckTransfer.setSelected(types.contains("TRANSFER"));
        ivCheckBurn.setSelected(types.contains("BURN"));
        ivCheckMint.setSelected(types.contains("MINT"));

        ivClose.setOnClickListener((v) -> {
            alertDialog.dismiss();

        });
        tvSure.setOnClickListener((v) -> {
            String min = etMin.getText().toString().trim();
            String max = etMax.getText().toString().trim();
            String type = String.join(",", types);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("min", min);
            jsonObject.put("max", max);
            jsonObject.put("type", type);
            listener.onConfirm(jsonObject.toJSONString());
            alertDialog.dismiss();
        });
        ivCheckAll.setOnClickListener((v) -> {
            // With fewer than six tags, All adds all six. With all six present, it does not clear
            // to nothing; it resets to SWAP plus both liquidity tags, so three tags remain and the
            // Swap and liquidity rows stay checked.
            if (types.size() < 6) {
                types.add("SWAP");
                types.add("ADD_LIQUIDITY");
                types.add("REMOVE_LIQUIDITY");
                types.add("TRANSFER");
                types.add("BURN");
                types.add("MINT");
            } else {
                types.clear();
                types.add("SWAP");
                types.add("ADD_LIQUIDITY");
                types.add("REMOVE_LIQUIDITY");
            }
            // Every row icon is refreshed here because the All toggle can change several tags at
            // once, while single-row taps refresh only their own icon and All.
            ivCheckAll.setSelected(types.size() == 6);
            ivCheckSwap.setSelected(types.contains("SWAP"));
            ivCheckLiq.setSelected(types.contains("ADD_LIQUIDITY") || types.contains("REMOVE_LIQUIDITY"));
            ivCheckTransfer.setSelected(types.contains("TRANSFER"));
            ivCheckBurn.setSelected(types.contains("BURN"));
            ivCheckMint.setSelected(types.contains("MINT"));
        });
        ivCheckSwap.setOnClickListener((v) -> {
            if (types.contains("SWAP")) {
                // A row can be unchecked only while some other tag remains, so a single-row tap
                // never empties the set. For example, with only SWAP selected, tapping Swap does
                // nothing.
                if (types.size() > 1) {
                    types.remove("SWAP");
                }
            } else {
                types.add("SWAP");
            }
            ivCheckSwap.setSelected(types.contains("SWAP"));
            ivCheckAll.setSelected(types.size() == 6);
        });
        ivCheckLiq.setOnClickListener((v) -> {
            if (types.contains("ADD_LIQUIDITY")) {
                // The liquidity row adds or removes its two tags together, so removal needs more
                // than two tags present; with only the two liquidity tags selected, the tap is
                // ignored. Presence is judged by ADD_LIQUIDITY alone.
                if (types.size() > 2) {
                    types.remove("ADD_LIQUIDITY");
                    types.remove("REMOVE_LIQUIDITY");
                }
            } else {
                types.add("ADD_LIQUIDITY");
                types.add("REMOVE_LIQUIDITY");
            }
            ivCheckLiq.setSelected(types.contains("ADD_LIQUIDITY") || types.contains("REMOVE_LIQUIDITY"));
            ivCheckAll.setSelected(types.size() == 6);
        });
        ivCheckTransfer.setOnClickListener((v) -> {
            if (types.contains("TRANSFER")) {
                if (types.size() > 1) {
                    types.remove("TRANSFER");
                }
            } else {
                types.add("TRANSFER");
            }
            ivCheckTransfer.setSelected(types.contains("TRANSFER"));
            ivCheckAll.setSelected(types.size() == 6);
        });
        ivCheckBurn.setOnClickListener((v) -> {
            if (types.contains("BURN")) {
                if (types.size() > 1) {
                    types.remove("BURN");
                }
            } else {
                types.add("BURN");
            }
            ivCheckBurn.setSelected(types.contains("BURN"));
            ivCheckAll.setSelected(types.size() == 6);
        });
        ivCheckMint.setOnClickListener((v) -> {
            if (types.contains("MINT")) {
                if (types.size() > 1) {
                    types.remove("MINT");
                }
            } else {
                types.add("MINT");
            }
            ivCheckMint.setSelected(types.contains("MINT"));
            ivCheckAll.setSelected(types.size() == 6);
        });
        // The window is adjusted only after show, on the window the dialog actually uses. This
        // gives a full-width sheet anchored to the bottom with a transparent frame; index 0 of
        // HardwareUtils.getScreenSize is used as the width throughout.
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }


    /**
     * Bottom sheet with a search field and two date labels. Confirm requires non-empty text that
     * web3j's WalletUtils.isValidAddress accepts, then dismisses and passes that text to the
     * listener. oldContent is put into the search field as is, with null shown as empty.
     */
    public static void filterWalletRecentDialog(Activity activity, String oldContent, OnInputContentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wallet_recent_filter, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        TextView tvStartDate = view.findViewById(R.id.tv_start_date);
        TextView tvStartEnd = view.findViewById(R.id.tv_start_end);
        EditText etSearch = view.findViewById(R.id.et_search);

        etSearch.setText(TextUtils.isEmpty(oldContent) ? "" : oldContent);

        // Both labels start on today's date in yyyy-MM-dd form. Each tap opens pickDateDialog
        // seeded with the label's current text, and the confirmed date is written back into that
        // label.
        String dateFormat = "yyyy-MM-dd";
        Calendar calendar = Calendar.getInstance();
        long currentMillis = calendar.getTimeInMillis();
        String currentDate = AveDateUtils.formatByMilliSecond(currentMillis, dateFormat);
        tvStartDate.setText(currentDate);
        tvStartEnd.setText(currentDate);
        tvStartDate.setOnClickListener((v) -> {
            pickDateDialog(activity, tvStartDate.getText().toString(), new OnInputContentListener() {
                @Override
                public void onConfirm(String date) {
                    tvStartDate.setText(date);
                }
            });
        });
        tvStartEnd.setOnClickListener((v) -> {
            pickDateDialog(activity, tvStartEnd.getText().toString(), new OnInputContentListener() {
                @Override
                public void onConfirm(String date) {
                    tvStartEnd.setText(date);
                }
            });
        });
        view.findViewById(R.id.ic_dialog_close).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        // Cancel clears the field and reports an empty string, so the caller can drop its filter.
        // The close icon above dismisses without any callback.
        view.findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            etSearch.setText("");
            alertDialog.dismiss();
            listener.onConfirm("");
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener((v) -> {
            String searchInfo = etSearch.getText().toString();
            if (TextUtils.isEmpty(searchInfo)) {
                Toast.makeText(activity, activity.getString(R.string.input_contract_address), Toast.LENGTH_SHORT).show();
                return;
            }
            // Empty or rejected text shows a toast and returns early, leaving the dialog open for
            // correction.
            boolean isValid = WalletUtils.isValidAddress(searchInfo);
            if (!isValid) {
                AveDialogUtils.showToast(R.string.invalid_contract_address);
                return;
            }
            alertDialog.dismiss();
            listener.onConfirm(searchInfo);
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * A class with empty default bodies rather than an interface, so callers override only the
     * callback they care about; an unhandled cancel or confirm simply does nothing.
     */
    public static class OnConfirmListener {
        public void onCancel() {
        }

        public void onConfirm() {
        }
    }

    /**
     * Shorthand without custom confirm text. It goes through the four-argument overload to the
     * five-argument one with a null title.
     */
    public static void showOperationConfirmDialog(Activity activity, String content, OnConfirmListener listener) {
        showOperationConfirmDialog(activity, content, null, listener);
    }


    /**
     * Centered confirmation showing a total value, a transaction count and a name in one formatted
     * tip. A different layout is inflated when the activity is a MarketActivity. Both buttons
     * dismiss first and then call the listener if one was given, and the dialog is returned so the
     * caller can close it.
     */
    public static AlertDialog showTxClearDialog(Activity activity, double allValue, double txsValue, String name, OnConfirmListener listener) {
        View dialogView = LayoutInflater.from(activity).inflate(activity instanceof MarketActivity ? R.layout.dialog_kline_alert_cleaer_help : R.layout.dialog_alert_cleaer_help, null);
        TextView tvTip = dialogView.findViewById(R.id.tv_tip);
        // allValue passes through PriceUtil's rate conversion with the currency symbol in front.
        // txsValue is printed with String.valueOf, so a count of 3 appears as "3.0".
        tvTip.setText(String.format(activity.getString(R.string.tx_clear_my_postions_tip_text), PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(allValue), String.valueOf(txsValue), name));

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            alertDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is the screen width minus the dp_64 dimension. On a 1080 px wide screen where
        // dp_64 resolves to 192 px, the dialog is 888 px wide.
        lp.width = HardwareUtils.getScreenSize(activity)[0] - activity.getResources().getDimensionPixelSize(R.dimen.dp_64);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }


    /**
     * Informational dialog with a single dismiss button; nothing is reported back.
     */
    public static void showHideSmallAssetsTipsDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hide_small_assets_tips, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The width is 85% of the screen width, truncated to an int: 1080 px gives 918 px. The
        // other centered dialogs below use the same sizing.
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Gate run before a wallet action. It reports onCancel when the activity is missing, finishing
     * or destroyed, and for observe wallets. It confirms without any prompt when the wallet is
     * marked free and the activity is an initialized BaseActivity. Otherwise it uses the biometric
     * prompt if the device supports it and open_biometric_authorize is true, and the password
     * dialog in every other case.
     */
    public static void showPayAuthorizeDialog(Activity activity, AveWalletInfo wallet, OnConfirmListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        if (WalletConfig.isObserveWallet(wallet)) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        // The listener must be non-null on this path, because it is called without the null check
        // the cancel paths use.
        if (wallet.free && (activity instanceof BaseActivity) && ((BaseActivity) activity).initialized) {
            listener.onConfirm();
            return;
        }
        BiometricManager biometricManager = BiometricManager.from(activity);
        // Any status other than BIOMETRIC_SUCCESS, such as missing hardware or no enrolled
        // biometric, counts as unsupported and leads to the password dialog.
        boolean support = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        if (support && SharedPreferenceUtils.getInstance(activity).getBoolean("open_biometric_authorize")) {
            authorizeByBiometric(activity, wallet, listener);
        } else {
            // The post-password offer to enable fingerprint appears only on supported devices
            // while the preference key has never been written. showFingerprintOpenDialog writes
            // the key only when the user accepts, so declining brings the offer back next time.
            // The password dialog shows its fingerprint link only when the preference is already
            // true.
            boolean showOpenFingerprintTip = support && !SharedPreferenceUtils.getInstance(activity).contains("open_biometric_authorize");
            authorizeByPassword(activity, wallet, SharedPreferenceUtils.getInstance(activity).getBoolean("open_biometric_authorize"), showOpenFingerprintTip, listener);
        }
    }

    /**
     * Runs the androidx BiometricPrompt, with the negative button labelled as password entry. The
     * activity must be a FragmentActivity, or the cast throws ClassCastException. Success calls
     * onConfirm. Every error, including a tap on the negative button, falls back to the password
     * dialog with the fingerprint link shown. A single failed attempt only logs, and the prompt
     * stays up for retries.
     */
    public static void authorizeByBiometric(Activity activity, AveWalletInfo wallet, OnConfirmListener listener) {
        BiometricPrompt.PromptInfo promptInfo = (new BiometricPrompt.PromptInfo.Builder())
                .setTitle(activity.getString(R.string.authentication_required))
                .setDescription(activity.getString(R.string.authentication_required_desc))
                .setConfirmationRequired(false)
                .setNegativeButtonText(activity.getString(R.string.input_password))
                .build();
        // Callbacks are delivered on the main executor, so the fallback password dialog and the
        // listener run on the UI thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt((FragmentActivity) activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.d("yf", errorCode + " " + errString.toString());
                authorizeByPassword(activity, wallet, true, listener);
            }

            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.d("yf", "Authentication failed for an unknown reason");
            }

            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Log.d("yf", "Authentication was successful");
                listener.onConfirm();
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Password dialog that never offers to enable fingerprint after a correct entry.
     */
    public static void authorizeByPassword(Activity activity, AveWalletInfo wallet, boolean showBiometric, OnConfirmListener listener) {
        authorizeByPassword(activity, wallet, showBiometric, false, listener);
    }

    /**
     * Non-cancelable password dialog: back and outside taps are ignored. The flow ends through
     * Cancel (onCancel), a correct password (onConfirm, possibly after the fingerprint offer), or
     * a switch to biometrics. The entry is compared with wallet.getPassword() by exact string
     * equality. A wrong password clears the field and shows a toast; an empty one is ignored
     * without feedback.
     */
    public static void authorizeByPassword(Activity activity, AveWalletInfo wallet, boolean showBiometric, boolean showOpenFingerprintTip, OnConfirmListener listener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_input_wallet_password, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        EditText edtPassword = dialogView.findViewById(R.id.edt_password);
        TextView tvFingerprint = dialogView.findViewById(R.id.tv_user_fingerprint);
        if (showBiometric) {
            tvFingerprint.setVisibility(View.VISIBLE);
            // Support is checked again at tap time. On success the password dialog is dismissed
            // and the same listener passes to authorizeByBiometric, whose error path opens a fresh
            // password dialog.
            tvFingerprint.setOnClickListener(v -> {
                BiometricManager biometricManager = BiometricManager.from(activity);
                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    authorizeByBiometric(activity, wallet, listener);
                    alertDialog.dismiss();
                } else {
                    AveDialogUtils.showToast(R.string.fingerprint_not_open_on_devices);
                }
            });
        } else {
            tvFingerprint.setVisibility(View.GONE);
        }
        // hasFocus is not checked, so the soft keyboard is requested on every focus change in
        // either direction. Posting defers the request until the view has processed the change.
        edtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            edtPassword.post(() -> {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtPassword, InputMethodManager.SHOW_IMPLICIT);
            });
        });
        edtPassword.requestFocus();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            listener.onCancel();
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String password = edtPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                return;
            }
            // The keyboard is hidden before the password is compared, so it closes whether the
            // entry matches or not.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive(edtPassword)) {
                imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (wallet != null && wallet.getPassword() != null && wallet.getPassword().equals(password)) {
                // When the offer applies, onConfirm is deferred to showFingerprintOpenDialog,
                // which calls it from its dismiss listener whichever button is pressed.
                if (showOpenFingerprintTip) {
                    showFingerprintOpenPrompt(activity, listener);
                } else {
                    listener.onConfirm();
                }
                alertDialog.dismiss();
            } else {
                edtPassword.setText("");
                AveDialogUtils.showToast(R.string.wallet_password_error);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Alias that forwards to showFingerprintOpenDialog unchanged.
     */
    public static void showFingerprintOpenPrompt(Activity activity, OnConfirmListener listener) {
        showFingerprintOpenDialog(activity, listener);
    }

    /**
     * Asks whether to enable biometric authorization. Confirm stores open_biometric_authorize as
     * true and Cancel stores nothing. Either way the dismiss listener then calls onConfirm, so the
     * guarded action proceeds in both cases. The dialog is non-cancelable, so in this code it
     * closes only through its two buttons.
     */
    public static void showFingerprintOpenDialog(Activity activity, OnConfirmListener listener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_open_fingerprint, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        // setFakeBoldText emboldens the title through its paint, independent of the typeface the
        // layout assigns.
        tvTitle.getPaint().setFakeBoldText(true);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            SharedPreferenceUtils.getInstance(activity).saveBoolean("open_biometric_authorize", true);
            alertDialog.dismiss();
        });
        alertDialog.setOnDismissListener(dialog -> {
            listener.onConfirm();
        });
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Overload that passes showAveWallet as true, so the wallet row depends only on the
     * isInstallDrataRo check.
     */
    public static void showSwapTypeDialog(Activity activity, String front_swap, String browserName, String swap_prefix, String tokenAddr, String chain, boolean showAveSwap) {
        showSwapTypeDialog(activity, front_swap, browserName, swap_prefix, tokenAddr, chain, showAveSwap, true);
    }

    /**
     * Offers ways to open a swap page for a token. The URL is swapPrefix + tokenAddr when a prefix
     * is given; otherwise AveAppUtils.parseSwapUrl builds it from front_swap, tokenAddr and chain.
     * An empty result shows the unknown_swap toast and no dialog. Package rows appear according to
     * AvePackageUtils checks, the browser row is always present, and each row dismisses after
     * launching its target.
     */
    public static void showSwapTypeDialog(Activity activity, String front_swap, String browserName, String swapPrefix, String tokenAddr, String chain, boolean showAveSwap, boolean showAveWallet) {
        String url = TextUtils.isEmpty(swapPrefix) ? AveAppUtils.parseSwapUrl(front_swap, tokenAddr, chain) : swapPrefix + tokenAddr;
        // The browser title falls back to the front_swap id when no display name is passed. The
        // label below, however, is set to browserName as given.
        final String browserTitle = TextUtils.isEmpty(browserName) ? front_swap : browserName;
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.unknown_swap);
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_market_swap_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setContentView(dialogView);

        View llAveSwap = dialogView.findViewById(R.id.ll_ave_swap);
        View llPocketType = dialogView.findViewById(R.id.ll_ave_wallet);
        View llPocketSwap = dialogView.findViewById(R.id.ll_pocket_swap);
        View llTrustType = dialogView.findViewById(R.id.ll_trust_type);
        View llBrowserType = dialogView.findViewById(R.id.ll_browser_type);
        TextView tvSwapName = dialogView.findViewById(R.id.tv_browser_name);
        ImageView ivBrowser = dialogView.findViewById(R.id.iv_browser_icon);
        tvSwapName.setText(browserName);
        AveAppUtils.loadSwapIcon(activity, front_swap, ivBrowser);
        llPocketSwap.setVisibility(AvePackageUtils.isInstallDrataRo(activity) ? View.VISIBLE : View.GONE);
        // The wallet row needs showAveWallet and isInstallDrataRo to both be true.
        llPocketType.setVisibility(showAveWallet ? (AvePackageUtils.isInstallDrataRo(activity) ? View.VISIBLE : View.GONE) : View.GONE);
        String finalUrl = url;
        llPocketSwap.setOnClickListener(v -> {
            AvePackageUtils.openTokenPacket(activity, finalUrl, chain);
            alertDialog.dismiss();
        });
        llPocketType.setOnClickListener(v -> {
            AvePackageUtils.openDAppPage(activity, finalUrl, chain, true);
            alertDialog.dismiss();
        });
        llTrustType.setVisibility(AvePackageUtils.isInstallTrustWallet(activity) ? View.VISIBLE : View.GONE);
        llTrustType.setOnClickListener(v -> {
            AvePackageUtils.openTrustWallet(activity, finalUrl);
            alertDialog.dismiss();
        });

        // With showAveSwap, the token-packet and isInstallTrustWallet rows are hidden again. What
        // remains is the in-house swap row, the browser row, and the wallet row if it was made
        // visible above.
        if (showAveSwap) {
            llPocketSwap.setVisibility(View.GONE);
            llTrustType.setVisibility(View.GONE);
            TextView swapNameView = dialogView.findViewById(R.id.tv_ave_swap_name);
            AveAppUtils.loadImage(activity, AveCacheData.globalConfig.swap_logo, dialogView.findViewById(R.id.iv_ave_swap_logo));
            // The label is the configured swap name, a newline and the localized recommend text.
            // The span starts at the name's length, so the newline and recommend text are coloured
            // while the name keeps the default colour; a name of "Swap" gives a span from index 4
            // to the end.
            SpannableString swapNameStr = new SpannableString(AveCacheData.globalConfig.swap_name + "\n" + activity.getString(R.string.recommend));
            swapNameStr.setSpan(new ForegroundColorSpan(Color.parseColor("#f6465d")), AveCacheData.globalConfig.swap_name.length(), swapNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            swapNameView.setText(swapNameStr);
            llAveSwap.setOnClickListener(v -> {
                AvePackageUtils.openAveSwap(activity, tokenAddr, chain);
                alertDialog.dismiss();
            });
        } else {
            llAveSwap.setVisibility(View.GONE);
        }

        llBrowserType.setOnClickListener(v -> {
            AveAppUtils.openDAppPage(activity, finalUrl, browserTitle, AveAppUtils.generateSwapLogoUrl(front_swap), false, chain);
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_more_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }


    /**
     * Delete confirmation that keeps the layout's default button labels.
     */
    public static void showDeleteConfirmDialog(Context context, String message, OnConfirmListener listener) {
        showDeleteConfirmDialog(context, message, null, null, listener);
    }

    /**
     * Centered delete confirmation; a non-empty cancelBtn or deleteBtn replaces the matching
     * default label. Only the delete button reaches the listener (onConfirm, then dismiss), so the
     * listener must be non-null. Cancel only dismisses, and onCancel is never called here.
     */
    public static void showDeleteConfirmDialog(Context context, String message, String cancelBtn, String deleteBtn, OnConfirmListener listener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_confirm, null);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        if (!TextUtils.isEmpty(cancelBtn)) {
            TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
            tvCancel.setText(cancelBtn);
        }
        if (!TextUtils.isEmpty(deleteBtn)) {
            TextView tvDelete = dialogView.findViewById(R.id.tv_delete);
            tvDelete.setText(deleteBtn);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onConfirm();
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Same flow as showDeleteConfirmDialog, with the K-line layout inflated instead.
     */
    public static void showDeleteConfirmDialogKline(Context context, String message, String cancelBtn, String deleteBtn, OnConfirmListener listener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_confirm_kline, null);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        if (!TextUtils.isEmpty(cancelBtn)) {
            TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
            tvCancel.setText(cancelBtn);
        }
        if (!TextUtils.isEmpty(deleteBtn)) {
            TextView tvDelete = dialogView.findViewById(R.id.tv_delete);
            tvDelete.setText(deleteBtn);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onConfirm();
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Single-string result callback. The format of the string is set by each dialog: JSON for the
     * filter sheets, a date, a name, an address or raw amount text.
     */
    public interface OnInputContentListener {
        void onConfirm(String content);
    }

    /**
     * Bottom sheet with a DatePickerView bounded from 2000-01-01 to today, with currDate as the
     * initial value; the bounds are passed as yyyy-MM-dd strings. Sure dismisses and returns
     * datePickerView.getDateString(), and Cancel returns nothing.
     */
    public static void pickDateDialog(Activity activity, String currDate, OnInputContentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pick_date, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        DatePickerView datePickerView = view.findViewById(R.id.date_picker_vv);
        String currentDate = "2000-01-01";
        Calendar calendar = Calendar.getInstance();
        long currentMillis = calendar.getTimeInMillis();
        String format = "yyyy-MM-dd";
        String endDate = AveDateUtils.formatByMilliSecond(currentMillis, format);
        datePickerView.setDate(currentDate, endDate, currDate);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onConfirm(datePickerView.getDateString());
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * Dismisses before notifying, so the dialog is already closing when the listener runs and may
     * open another dialog.
     */
    public static void dismissAndConfirm(AlertDialog alertDialog, OnInputContentListener listener, String content) {
        alertDialog.dismiss();
        listener.onConfirm(content);
    }

    /**
     * Bottom list of event types built by NftEventTypeListAdapter, with currentType handed to the
     * adapter. Picking a type dismisses and returns it through dismissAndConfirm, while the close
     * icon returns nothing.
     */
    public static void showNftEventDialog(Activity activity, List<String> eventTypes, String currentType, OnInputContentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_nft_event_type, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rvEventType = view.findViewById(R.id.rv_event_type);
        rvEventType.setLayoutManager(new LinearLayoutManager(activity));
        NftEventTypeListAdapter adapter = new NftEventTypeListAdapter(eventTypes, currentType);
        adapter.setListener(type -> dismissAndConfirm(alertDialog, listener, type));
        ivClose.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        rvEventType.setAdapter(adapter);
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * Full-height filter sheet over a PumpFilterInfo that is edited in place and also returned as
     * JSON. Each numeric row is bound by bindPumpFilterItem, which finds or appends the item with
     * the row's query key. Reset zeroes dev_sale_out, clears every item and returns at once.
     * Confirm writes platforms and dev_sale_out back and turns edited text into min and max.
     * Closing leaves min and max alone, but items appended while binding and any editMin or
     * editMax typed stay in the caller's object.
     */
    public static Dialog showPumpFilterDialog(Activity context, String network, String pumpFilterType, PumpFilterInfo pumpFilterItemInfo, OnInputContentListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pump_filter, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView devSaleView = contentView.findViewById(R.id.tv_dev_sale);
        // A null list is replaced first so the binders below can append to it.
        if (pumpFilterItemInfo.items == null) {
            pumpFilterItemInfo.items = new ArrayList<>();
        }
        // One-element list used as a mutable box, because the click lambda cannot reassign a
        // local. Taps store only 0 or 1, while the starting value is whatever the model held; only
        // "> 0" is ever tested.
        final List<Integer> devSale = new ArrayList<Integer>(1);
        devSale.add(pumpFilterItemInfo.dev_sale_out);
        // platforms must be non-null. Split on commas and joined back on Confirm: "a,b" stays
        // "a,b", while "a," becomes "a" because split drops trailing empty strings, and ""
        // round-trips to "".
        final List<String> platforms = Stream.of(pumpFilterItemInfo.platforms.split(",")).collect(Collectors.toList());
        devSaleView.setSelected(devSale.get(0) > 0);
        devSaleView.setOnClickListener(v -> {
            if (devSale.get(0) > 0) {
                devSale.set(0, 0);
            } else {
                devSale.set(0, 1);
            }
            devSaleView.setSelected(devSale.get(0) > 0);
        });

        ViewGroup mcGroup = contentView.findViewById(R.id.ll_mc);
        ViewGroup bcGroup = contentView.findViewById(R.id.ll_bc);
        // In graduated mode the bcGroup row is hidden and never bound, so no prg item is appended
        // for it.
        if ("graduated".equals(pumpFilterType)) {
            bcGroup.setVisibility(View.GONE);
        }
        ViewGroup volGroup = contentView.findViewById(R.id.ll_vol);
        ViewGroup devGroup = contentView.findViewById(R.id.ll_dev);
        ViewGroup topGroup = contentView.findViewById(R.id.ll_top);
        ViewGroup liqGroup = contentView.findViewById(R.id.ll_liq);
        ViewGroup holderGroup = contentView.findViewById(R.id.ll_holder);
        ViewGroup buyCountGroup = contentView.findViewById(R.id.ll_24_h_buy_count);
        ViewGroup sellCountGroup = contentView.findViewById(R.id.ll_24_h_sell_count);
        ViewGroup smarterGroup = contentView.findViewById(R.id.ll_smarter);
        ViewGroup ageGroup = contentView.findViewById(R.id.ll_age);
        // Each call looks up the item whose mQueryKey equals the key and appends a new one if none
        // matches. After binding, the list holds one item for each bound key, with new ones added
        // in this order.
        bindPumpFilterItem(mcGroup, "mc", pumpFilterItemInfo.items);
        if (!"graduated".equals(pumpFilterType)) {
            bindPumpFilterItem(bcGroup, "prg", pumpFilterItemInfo.items);
        }
        bindPumpFilterItem(volGroup, "vol", pumpFilterItemInfo.items);
        bindPumpFilterItem(devGroup, "dbr", pumpFilterItemInfo.items);
        bindPumpFilterItem(topGroup, "htr", pumpFilterItemInfo.items);
        bindPumpFilterItem(liqGroup, "tvl", pumpFilterItemInfo.items);
        bindPumpFilterItem(holderGroup, "hld", pumpFilterItemInfo.items);
        bindPumpFilterItem(buyCountGroup, "btx", pumpFilterItemInfo.items);
        bindPumpFilterItem(sellCountGroup, "stx", pumpFilterItemInfo.items);
        bindPumpFilterItem(smarterGroup, "smtx", pumpFilterItemInfo.items);
        bindPumpFilterItem(ageGroup, "age", pumpFilterItemInfo.items);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        // Reset dismisses first and returns the emptied filter without reading any widget;
        // platforms keeps its previous value.
        contentView.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            alertDialog.dismiss();
            pumpFilterItemInfo.dev_sale_out = 0;
            pumpFilterItemInfo.items.clear();
            listener.onConfirm(JSON.toJSONString(pumpFilterItemInfo));
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            alertDialog.dismiss();
            pumpFilterItemInfo.platforms = String.join(",", platforms);
            pumpFilterItemInfo.dev_sale_out = devSale.get(0);
            // editMin and editMax are written only by the text watchers, which are attached after
            // the initial setText. A field left untouched in this session therefore contributes
            // whatever editMin or editMax the item already carried. Text that does not parse as a
            // BigDecimal counts as empty. "1.50" becomes "1.5", and "100" stays "100" because
            // toPlainString avoids the "1E+2" form.
            pumpFilterItemInfo.items.forEach(item -> {
                if (!TextUtils.isEmpty(item.editMin)) {
                    item.min = toPlainDecimal(item.editMin);
                } else {
                    item.min = "";
                }
                if (!TextUtils.isEmpty(item.editMax)) {
                    item.max = toPlainDecimal(item.editMax);
                } else {
                    item.max = "";
                }
            });
            listener.onConfirm(JSON.toJSONString(pumpFilterItemInfo));
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        // Height is the screen height minus dp_60, read through the application's resources. On a
        // 2400 px tall screen with dp_60 at 180 px, the sheet is 2220 px tall.
        lp.height = HardwareUtils.getScreenSize(context)[1] - AveDexApplication.instance.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }

    /**
     * An item with an empty or null key never matches, so such items are passed over and a new
     * keyed item is appended instead. queryKey itself must be non-null.
     */
    public static boolean isSameQueryKey(String queryKey, PumpFilterInfo.PumpFilterItemInfo item) {
        return !TextUtils.isEmpty(item.mQueryKey) && queryKey.equals(item.mQueryKey);
    }

    /**
     * Normalizes typed text: trims it, parses it as BigDecimal, drops trailing zeros and prints it
     * without an exponent. "0.500" gives "0.5", "2.0E3" gives "2000", and "abc" gives "".
     */
    private static String toPlainDecimal(String text) {
        try {
            return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }


    /**
     * Binds one min/max row to the item with the given query key, creating and appending that item
     * when absent. The label and keyboard type are chosen by key prefix: price, volume and ratio
     * keys allow decimals, while count and age keys allow whole numbers only. The fields show the
     * saved min and max. Watchers copy each edit, trimmed, into editMin and editMax; min and max
     * change only when the dialog confirms.
     */
    public static void bindPumpFilterItem(ViewGroup viewGroup, String queryKey, List<PumpFilterInfo.PumpFilterItemInfo> items) {
        // orElse builds the fallback item on every call, but it is kept only when no match exists,
        // which is detected by its still-empty key.
        PumpFilterInfo.PumpFilterItemInfo item = items.stream().filter(pumpItem -> isSameQueryKey(queryKey, pumpItem)).findFirst().orElse(new PumpFilterInfo.PumpFilterItemInfo());
        if (TextUtils.isEmpty(item.mQueryKey)) {
            item.mQueryKey = queryKey;
            items.add(item);
        }
        TextView tvName = viewGroup.findViewById(R.id.tv_label);
        EditText etMin = viewGroup.findViewById(R.id.et_min);
        EditText etMax = viewGroup.findViewById(R.id.et_max);
        // Keys are tested with startsWith in this order. None of the keys bound by
        // showPumpFilterDialog is a prefix of another, so each reaches its own branch, and an
        // unknown key keeps the layout's default label and input type.
        if (queryKey.startsWith("mc")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_mc_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("prg")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_bc_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("vol")) {
            tvName.setText(viewGroup.getContext().getString(R.string.signal_24H_txs_amount_text) + "($)");
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("dbr")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_dev_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("htr")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_top_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("tvl")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_liq_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (queryKey.startsWith("hld")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_holder_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (queryKey.startsWith("btx")) {
            tvName.setText(viewGroup.getContext().getString(R.string.buy_count_24h));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (queryKey.startsWith("stx")) {
            tvName.setText(viewGroup.getContext().getString(R.string.sell_count_24h));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (queryKey.startsWith("smtx")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_smarter_text));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (queryKey.startsWith("age")) {
            tvName.setText(viewGroup.getContext().getString(R.string.pump_filter_created_at));
            etMin.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etMax.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        }
        etMin.setText(TextUtils.isEmpty(item.min) ? "" : item.min);
        etMax.setText(TextUtils.isEmpty(item.max) ? "" : item.max);
        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke overwrites editMin with the trimmed text. Clearing the field
                // stores an empty string, which Confirm turns into an empty min.
                item.editMin = etMin.getText().toString().trim();
            }
        });
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.editMax = etMax.getText().toString().trim();
            }
        });
    }

    /**
     * Creates and shows a centered loading dialog with a dimmed background, and returns it so the
     * caller can dismiss it. Back cancels it, but outside taps do not. Every call creates a
     * separate Dialog, so the caller owns dismissing each one it gets.
     */
    public static Dialog showAveLoadingDialog(Context context) {
        Dialog mLoadingDialog = new Dialog(context, R.style.loading_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, null);
        ViewGroup rl = view.findViewById(R.id.root_view);
        mLoadingDialog.setContentView(rl);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(true);
        Window window = mLoadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // dimAmount ranges from 0 (no dimming) to 1 (black); 0.4 darkens the content behind by
            // 40%.
            lp.dimAmount = 0.4f;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }


    public interface OnSelectWalletChainListener {
        void onSelected(CustomChainInfo customChainInfo);
    }


    /**
     * Bottom sheet listing parent wallets with their sub-wallets from AveCacheData.walletList. The
     * network chooser row appears only when no defaultChain is passed; otherwise defaultChain goes
     * to the adapter and the chooser stays hidden. Tapping a wallet switches the app wallet if its
     * address differs from the current one, dismisses, and reports the adapter's chain filter,
     * which may be empty. Balances are requested through AveWalletUtils with the adapter and the
     * dialog.
     */
    public static void showChooseWalletDialog(Activity activity, String defaultChain, OnSwitchWalletChainListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_wallet, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        RecyclerView lvList = contentView.findViewById(R.id.lv_wallet_list);
        ViewGroup llChooseNetwork = contentView.findViewById(R.id.ll_choose_network);
        ViewGroup vgChain = contentView.findViewById(R.id.vg_chain);
        ImageView ivNetworkIcon = contentView.findViewById(R.id.iv_chain_icon);
        TextView tvNetworkName = contentView.findViewById(R.id.tv_chain_name);
        llChooseNetwork.setVisibility(TextUtils.isEmpty(defaultChain) ? View.VISIBLE : View.GONE);
        AveAppUtils.loadServerChainIcon(activity, AveAppUtils.getWalletChain(activity), ivNetworkIcon);
        tvNetworkName.setText(AveAppUtils.netNameToChainName(AveAppUtils.getWalletChain(activity)));
        AveWalletInfo currWalletInfo = AveAppUtils.getAppWalletInfo(activity);
        String currAddress = "";
        if (currWalletInfo != null) {
            // Sub-wallets are listed under their parent, so the current entry is located by the
            // parent address when one is set.
            currAddress = TextUtils.isEmpty(currWalletInfo.parent_wallet_address) ? currWalletInfo.address : currWalletInfo.parent_wallet_address;
        }

        final LinearLayoutManager lm = new LinearLayoutManager(activity);
        lvList.setLayoutManager(lm);
        String defaultChainName = TextUtils.isEmpty(defaultChain) ? AveAppUtils.getWalletChain(activity) : defaultChain;
        ChooseWalletAdapter adapter = new ChooseWalletAdapter(defaultChainName, null, currAddress);
        lvList.setAdapter(adapter);
        adapter.bindList(AveCacheData.getParentWalletList(AveCacheData.walletList), AveCacheData.getSubWalletMap(AveCacheData.walletList));
        if (currWalletInfo != null) {
            // The scroll target is the parent row, with a negative offset of one dp_60 step per
            // sub-wallet index that moves the parent above the top edge. With address_index 2 and
            // dp_60 at 180 px, the offset is -360 px; top-level wallets use no offset.
            int index = adapter.getIndex(currAddress);
            int subIndex = TextUtils.isEmpty(currWalletInfo.parent_wallet_address) ? 0 : currWalletInfo.address_index;
            lm.scrollToPositionWithOffset(index, activity.getResources().getDimensionPixelOffset(R.dimen.dp_60) * subIndex * -1);
        }
        AveWalletUtils.requestBalance(activity, adapter, alertDialog);
        adapter.setListener(new ChooseWalletAdapter.OnWalletClickListener() {
            @Override
            public void onSwitchWallet(@NonNull AveWalletInfo selectedWallet) {
                // switchWalletInfo takes a position in AveCacheData.walletList found by indexOf.
                // selectedWallet must therefore be an element of that list, or equal to one.
                int selectedIndex = AveCacheData.walletList.indexOf(selectedWallet);
                if (!TextUtils.equals(selectedWallet.address, AveAppUtils.getWalletAddress(activity))) {
                    AveAppUtils.switchWalletInfo(activity, selectedIndex);
                }
                alertDialog.dismiss();
                listener.onSwitch(adapter.getChain());
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        vgChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chain row acts as a toggle. With no filter set, it opens a chain picker for
                // the current wallet; with a filter set, one tap resets the adapter's chain to
                // empty.
                if (TextUtils.isEmpty(adapter.getChain())) {
                    // 选择当前钱包地址支持的钱包列表
                    if (currWalletInfo != null) {
                        // Picker data is the current wallet's supported chains, grouped by key.
                        // The first group in the map's iteration order is passed as the initial
                        // list, or an empty list when the map has no keys.
                        HashMap<String, List<CustomChainInfo>> defaultChainMap = AveCacheData.getWalletSupportChainList(AppConstant.entries, currWalletInfo);
                        Iterator<String> keyIterator = defaultChainMap.keySet().iterator();
                        List<CustomChainInfo> firstList = keyIterator.hasNext() ? defaultChainMap.get(keyIterator.next()) : new ArrayList<>();
                        CustomChainInfo defaultChainInfo = new CustomChainInfo();
                        defaultChainInfo.name = currWalletInfo.chainType;
                        defaultChainInfo.net_name = AveAppUtils.chainNameToNetName(currWalletInfo.chainType);

                        WalletChainDialogBuilder builder = new WalletChainDialogBuilder(activity, defaultChainMap, firstList, defaultChainInfo, true, 1);
                        builder.show();
                        builder.setListener(new WalletChainDialogBuilder.OnSelectWalletChainListener() {
                            @Override
                            public void onSelected(CustomChainInfo customChainInfo) {
                                // A chosen chain becomes the adapter's filter by net_name. A null
                                // choice restores the default chain's icon and name and clears the
                                // filter.
                                if (customChainInfo != null) {
                                    AveAppUtils.loadServerChainIcon(activity, customChainInfo.net_name, ivNetworkIcon);
                                    tvNetworkName.setText(customChainInfo.name);
                                    adapter.setChain(customChainInfo.net_name);
                                } else {
                                    AveAppUtils.loadServerChainIcon(activity, defaultChainName, ivNetworkIcon);
                                    tvNetworkName.setText(AveAppUtils.netNameToChainName(defaultChainName));
                                    adapter.setChain("");
                                }
                            }
                        });
                    }
                } else {
                    AveAppUtils.loadServerChainIcon(activity, adapter.getChain(), ivNetworkIcon);
                    tvNetworkName.setText(AveAppUtils.netNameToChainName(adapter.getChain()));
                    adapter.setChain("");
                }
            }
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * Short toast for a string resource, routed through the home activity held by
     * AveDexApplication; that activity must be non-null, because getString is called on it first.
     * Repeats within a second are dropped. On the main thread the application context is used when
     * the activity cannot run. Off the main thread the toast is posted to the activity's UI
     * thread, and it is skipped when the activity cannot run.
     */
    public static void showToast(int resId) {
        HomeActivity activity = AveDexApplication.instance.homeActivity;
        final String message = activity.getString(resId);
        if (isInToastThreshold(message)) return;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // 当前是在主线程上执行的
            Toast.makeText(!AveAppUtils.isActivityRunnable(activity) ? AveDexApplication.instance : activity, resId, Toast.LENGTH_SHORT).show();
        } else {
            // 当前不在主线程上执行
            if (AveAppUtils.isActivityRunnable(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Same routing as the resource overload. Duplicates are compared by message text, so a
     * resource toast and a string toast with the same text suppress each other.
     */
    public static void showToast(String message) {
        if (isInToastThreshold(message)) return;
        Activity activity = AveDexApplication.instance.homeActivity;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // 当前是在主线程上执行的
            Toast.makeText(!AveAppUtils.isActivityRunnable(activity) ? AveDexApplication.instance : activity, message, Toast.LENGTH_SHORT).show();
        } else {
            // 当前不在主线程上执行
            if (AveAppUtils.isActivityRunnable(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public static boolean isInToastThreshold(String message) {
        // 两次toast相同，且时间差不超过1秒，则舍弃后一次
        long time = System.currentTimeMillis();
        boolean isSameToast = time - lastToastTime < 1000L && null != lastToastMessage && lastToastMessage.equals(message);
        // Time and text are updated even when a toast is dropped, so each drop restarts the
        // window. A message repeated every 0.8 s shows once: at 0.8 s it is dropped and the time
        // moves to 0.8 s, at 1.6 s the gap is again 0.8 s, and so on.
        lastToastTime = time;
        lastToastMessage = message;
        return isSameToast;
    }

    /**
     * Long toast shown directly on the calling thread with no main-thread check, so it must be
     * called from the main thread. The home activity must be non-null, as in the short resource
     * overload.
     */
    public static void showToastLong(int resId) {
        HomeActivity activity = AveDexApplication.instance.homeActivity;
        String message = activity.getString(resId);
        if (isInToastThreshold(message)) return;
        Toast.makeText(!AveAppUtils.isActivityRunnable(activity) ? AveDexApplication.instance : activity, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Bottom sheet for a quick-buy amount and slippage. The presets are 5, 9 and 20; an incoming
     * slippage matching none of them selects the custom row and fills it in. Confirm requires a
     * non-zero amount and returns it as a plain string with trailing zeros stripped, plus the
     * chosen slippage. Reset returns the fixed pair "0.01" and 5 without reading any field.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static Dialog showPumpQuickBuyDialog(Activity context, String chain, String mainTokenAmount, int slippage, OnFastPayListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pump_quick_buy, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView tvLabel = view.findViewById(R.id.tv_label);
        if (TextUtils.isEmpty(chain)) {
            tvLabel.setText(R.string.quick_buy_text_with_no_main_token);
        } else {
            tvLabel.setText(String.format(context.getString(R.string.pump_quick_buy_text), AveAppUtils.walletChainToMainName(chain)));
        }
        EditText etValue = view.findViewById(R.id.et_value);
        etValue.setHintTextColor(context.getColor(R.color.hint_text_color));
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        TextView slippageView1 = view.findViewById(R.id.tv_slippage_index_one);
        TextView slippageView2 = view.findViewById(R.id.tv_slippage_index_two);
        TextView slippageView3 = view.findViewById(R.id.tv_slippage_index_three);
        EditText customSlippageView = view.findViewById(R.id.edt_slippage_index_custom);
        ViewGroup llSlippage1 = view.findViewById(R.id.vg_slippage_index_one);
        ViewGroup llSlippage2 = view.findViewById(R.id.vg_slippage_index_two);
        ViewGroup llSlippage3 = view.findViewById(R.id.vg_slippage_index_three);
        ViewGroup llSlippage4 = view.findViewById(R.id.vg_slippage_index_custom);
        List<Integer> slippages = Arrays.asList(5, 9, 20);
        view.findViewById(R.id.ll_slippage_tips).setOnClickListener(v -> {
            showCommonTipsDialog(context, context.getString(R.string.slippage_title), context.getString(R.string.slippage_desc), null);
        });
        slippageView1.setText(String.valueOf(slippages.get(0)));
        slippageView2.setText(String.valueOf(slippages.get(1)));
        slippageView3.setText(String.valueOf(slippages.get(2)));
        // indexOf maps a slippage of 9 to 1 and a slippage of 12 to -1, so exactly one of the four
        // rows starts selected.
        int currSlippageIndex = slippages.indexOf(slippage);
        llSlippage1.setSelected(currSlippageIndex == 0);
        llSlippage2.setSelected(currSlippageIndex == 1);
        llSlippage3.setSelected(currSlippageIndex == 2);
        llSlippage4.setSelected(currSlippageIndex == -1);
        if (currSlippageIndex == -1) {
            customSlippageView.setText(String.valueOf(slippage));
        }
        slippageView1.setOnClickListener(v -> {
            llSlippage1.setSelected(true);
            llSlippage2.setSelected(false);
            llSlippage3.setSelected(false);
            llSlippage4.setSelected(false);
        });
        slippageView2.setOnClickListener(v -> {
            llSlippage1.setSelected(false);
            llSlippage2.setSelected(true);
            llSlippage3.setSelected(false);
            llSlippage4.setSelected(false);
        });
        slippageView3.setOnClickListener(v -> {
            llSlippage1.setSelected(false);
            llSlippage2.setSelected(false);
            llSlippage3.setSelected(true);
            llSlippage4.setSelected(false);
        });
        // Touching the custom field selects its row. Returning false lets the EditText still
        // handle the touch, so focus and the cursor behave normally.
        customSlippageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llSlippage1.setSelected(false);
                llSlippage2.setSelected(false);
                llSlippage3.setSelected(false);
                llSlippage4.setSelected(true);
                return false;
            }
        });


        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = etValue.getText().toString();
                ivClear.setVisibility(TextUtils.isEmpty(value) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onResult("0.01", 5);
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String value = etValue.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                Toast.makeText(context, context.getString(R.string.monitor_input_money_text), Toast.LENGTH_SHORT).show();
                return;
            }
            // new BigDecimal throws NumberFormatException on text it cannot parse, such as a lone
            // ".". "0.0100" is returned as "0.01", while "0" and "0.00" fail the zero check below.
            BigDecimal bigDecimal = new BigDecimal(value).stripTrailingZeros();
            if (bigDecimal.doubleValue() == 0) {
                Toast.makeText(context, context.getString(R.string.monitor_input_money_text), Toast.LENGTH_SHORT).show();
                return;
            }
            int resultSlippage = slippage;
            // Each later check overrides the earlier ones, so the custom row wins if more than one
            // is selected. When the custom row is selected with text, that text must parse as an
            // int; an empty custom field is skipped. With nothing selected, the incoming slippage
            // is kept.
            resultSlippage = llSlippage1.isSelected() ? slippages.get(0) : resultSlippage;
            resultSlippage = llSlippage2.isSelected() ? slippages.get(1) : resultSlippage;
            resultSlippage = llSlippage3.isSelected() ? slippages.get(2) : resultSlippage;
            resultSlippage = llSlippage4.isSelected() && !TextUtils.isEmpty(customSlippageView.getText().toString()) ? Integer.parseInt(customSlippageView.getText().toString()) : resultSlippage;
            alertDialog.dismiss();
            listener.onResult(bigDecimal.toPlainString(), resultSlippage);
        });

        ivClear.setOnClickListener(v -> {
            etValue.setText("");
        });
        // The amount is filled in after the watcher is attached, so the clear icon appears as soon
        // as an amount is passed.
        if (!TextUtils.isEmpty(mainTokenAmount)) {
            etValue.setText(mainTokenAmount);
        }
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }

    /**
     * Receives the quick-buy amount as a plain decimal string and the slippage as a whole number.
     */
    public interface OnFastPayListener {
        void onResult(String value, int slippage);
    }

    /**
     * Lets the user pick one of four BTC address forms supplied by the caller. addressItems must
     * hold objects under Legacy, segwit_native, segwit_nested and segwit_taproot, each with
     * address and privateKey strings; a missing key fails while the dialog is being built. Picking
     * a row writes that address and private key into walletInfo in place, then calls onSwitch with
     * an empty string. Each copy icon copies only the address.
     */
    public static void showSwitchBtcAddressDialogByJs(Activity activity, AveWalletInfo walletInfo, JSONObject addressItems, OnSwitchWalletChainListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_btc_address, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        // The address strings are read once for display and copying, while the row click handlers
        // read addressItems again at tap time.
        String mLegacyAddress = addressItems.getJSONObject("Legacy").getString("address");
        TextView tvLegacyAddress = view.findViewById(R.id.tv_legacy_address);
        tvLegacyAddress.setText(mLegacyAddress);

        String mSegwitNativeAddress = addressItems.getJSONObject("segwit_native").getString("address");
        TextView tvSegwitNativeAddress = view.findViewById(R.id.tv_segwit_native_address);
        tvSegwitNativeAddress.setText(mSegwitNativeAddress);

        String mSegwitNestedAddress = addressItems.getJSONObject("segwit_nested").getString("address");
        TextView tvSegwitNestedAddress = view.findViewById(R.id.tv_segwit_nested_address);
        tvSegwitNestedAddress.setText(mSegwitNestedAddress);

        String mTaprootAddress = addressItems.getJSONObject("segwit_taproot").getString("address");
        TextView tvTaprootAddress = view.findViewById(R.id.tv_taproot_address);
        tvTaprootAddress.setText(mTaprootAddress);

        view.findViewById(R.id.rl_legacy_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(addressItems.getJSONObject("Legacy").getString("address"));
            walletInfo.setPrivateKey(addressItems.getJSONObject("Legacy").getString("privateKey"));
            listener.onSwitch("");
            alertDialog.dismiss();
        });
        view.findViewById(R.id.iv_copy_legacy_address).setOnClickListener(v -> {
            AveAppUtils.copy(activity, mLegacyAddress);
        });
        // A row is marked current when walletInfo's address starts with that row's address, so a
        // stored value with extra trailing text still marks the row.
        view.findViewById(R.id.iv_legacy_address_selected).setVisibility(walletInfo.getAddress().startsWith(mLegacyAddress) ? View.VISIBLE : View.INVISIBLE);

        view.findViewById(R.id.rl_segwit_native_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(addressItems.getJSONObject("segwit_native").getString("address"));
            walletInfo.setPrivateKey(addressItems.getJSONObject("segwit_native").getString("privateKey"));
            listener.onSwitch("");
            alertDialog.dismiss();
        });
        view.findViewById(R.id.iv_copy_segwit_native_address).setOnClickListener(v -> {
            AveAppUtils.copy(activity, mSegwitNativeAddress);
        });
        view.findViewById(R.id.iv_segwit_native_address_selected).setVisibility(walletInfo.getAddress().startsWith(mSegwitNativeAddress) ? View.VISIBLE : View.INVISIBLE);

        view.findViewById(R.id.rl_segwit_nested_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(addressItems.getJSONObject("segwit_nested").getString("address"));
            walletInfo.setPrivateKey(addressItems.getJSONObject("segwit_nested").getString("privateKey"));
            listener.onSwitch("");
            alertDialog.dismiss();
        });
        view.findViewById(R.id.iv_copy_segwit_nested_address).setOnClickListener(v -> {
            AveAppUtils.copy(activity, mSegwitNestedAddress);
        });
        view.findViewById(R.id.iv_segwit_nested_address_selected).setVisibility(walletInfo.getAddress().startsWith(mSegwitNestedAddress) ? View.VISIBLE : View.INVISIBLE);

        view.findViewById(R.id.rl_taproot_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(addressItems.getJSONObject("segwit_taproot").getString("address"));
            walletInfo.setPrivateKey(addressItems.getJSONObject("segwit_taproot").getString("privateKey"));
            listener.onSwitch("");
            alertDialog.dismiss();
        });
        view.findViewById(R.id.iv_copy_taproot_address).setOnClickListener(v -> {
            AveAppUtils.copy(activity, mTaprootAddress);
        });
        view.findViewById(R.id.iv_taproot_address_selected).setVisibility(walletInfo.getAddress().startsWith(mTaprootAddress) ? View.VISIBLE : View.INVISIBLE);

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
    }

    /**
     * Derives BTC address forms locally with the wallet.core.jni classes. With a mnemonic, legacy
     * and taproot keys come from their BitcoinDerivationPath paths, and the native SegWit address
     * comes from the coin's default derivation. With only a private key, a single legacy address
     * is derived and the other two rows get empty strings. Picking a row stores that address and
     * its 0x-hex private key into walletInfo and calls onSwitch with an empty string.
     */
    public static void showSwitchBtcAddressDialog(Activity activity, AveWalletInfo walletInfo, OnSwitchWalletChainListener listener) {
        // The TrustWalletCore native library has to be loaded before any wallet.core.jni object is
        // created. A second load of an already loaded library is ignored by the runtime.
        System.loadLibrary("TrustWalletCore");

        String mLegacyAddress;
        String mSegwitNativeAddress;
        String mTaprootAddress;

        String lLegacyPrivateKey;
        String lNativePrivateKey;
        String lTaprootPrivateKey;

        if (TextUtils.isEmpty(walletInfo.getMnemonic())) {

            String s = walletInfo.getPrivateKey();

            // 判断s是64位的16进制字符串还是通过Base58转换生成的？
            if (s.startsWith("0x") || s.length() == 64) {
                // Hex input: s ends up as bare hex whether or not it had a 0x prefix. The test is
                // a 0x prefix or exactly 64 characters, the hex length of 32 bytes.
                s = Numeric.containsHexPrefix(s) ? Numeric.cleanHexPrefix(s) : s;
            } else {
                // transform while private key is Base58
                byte[] decode = Base58.decode(s);
                String decodedHex = Numeric.toHexString(decode);
                // drop the "0x" prefix with the leading byte, and the last byte
                s = decodedHex.substring(4, decodedHex.length() - 2);
            }
            // Generate private key by imported private key
            byte[] bytes = Numeric.hexStringToByteArray(s);
            PrivateKey privateKey = new PrivateKey(bytes);

            // The compressed secp256k1 public key (true) is what the legacy address is built from.
            PublicKey publicKey = privateKey.getPublicKeySecp256k1(true);
            // The stored legacy key is always 0x-prefixed hex, whichever input form the user
            // imported.
            lLegacyPrivateKey = Numeric.prependHexPrefix(s);

            BitcoinAddress bitcoinAddress = new BitcoinAddress(publicKey, (byte) Integer.parseInt("00", 16));
            mLegacyAddress = bitcoinAddress.description();

            mSegwitNativeAddress = "";
            lNativePrivateKey = "";
            mTaprootAddress = "";
            lTaprootPrivateKey = "";
        } else {
            HDWallet hdWallet = new HDWallet(walletInfo.getMnemonic(), "");
            PublicKey publicKey = BitcoinAddressUtils.generatePublicKey(hdWallet.getKey(CoinType.BITCOIN, BitcoinDerivationPath.LEGACY.getPath()));
            BitcoinAddress bitcoinAddress = new BitcoinAddress(publicKey, (byte) Integer.parseInt("00", 16));
            mLegacyAddress = bitcoinAddress.description();
            // The same path is derived again to read the raw key bytes, stored as 0x hex.
            lLegacyPrivateKey = Numeric.toHexString(hdWallet.getKey(CoinType.BITCOIN, BitcoinDerivationPath.LEGACY.getPath()).data());

            // getAddressForCoin and getKeyForCoin use the coin's default derivation, and the
            // address string comes straight from the wallet library.
            mSegwitNativeAddress = hdWallet.getAddressForCoin(CoinType.BITCOIN);
            lNativePrivateKey = Numeric.toHexString(hdWallet.getKeyForCoin(CoinType.BITCOIN).data());

            PublicKey taprootPublicKey = BitcoinAddressUtils.generatePublicKey(hdWallet.getKey(CoinType.BITCOIN, BitcoinDerivationPath.TAPROOT.getPath()));
            mTaprootAddress = new BitcoinAddress(taprootPublicKey, (byte) Integer.parseInt("00", 16)).description();
            lTaprootPrivateKey = Numeric.toHexString(hdWallet.getKey(CoinType.BITCOIN, BitcoinDerivationPath.TAPROOT.getPath()).data());
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_btc_address, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        TextView tvLegacyAddress = view.findViewById(R.id.tv_legacy_address);
        tvLegacyAddress.setText(mLegacyAddress);

        TextView tvSegwitAddress = view.findViewById(R.id.tv_segwit_native_address);
        tvSegwitAddress.setText(mSegwitNativeAddress);

        TextView tvTaprootAddress = view.findViewById(R.id.tv_taproot_address);
        tvTaprootAddress.setText(mTaprootAddress);

        // Each derived string is assigned exactly once in either branch, so the lambdas can
        // capture it; the segwit_nested row has no handler in this variant.
        view.findViewById(R.id.rl_legacy_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(mLegacyAddress);
            walletInfo.setPrivateKey(lLegacyPrivateKey);
            listener.onSwitch("");
            alertDialog.dismiss();
        });

        view.findViewById(R.id.rl_segwit_native_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(mSegwitNativeAddress);
            walletInfo.setPrivateKey(lNativePrivateKey);
            listener.onSwitch("");
            alertDialog.dismiss();
        });

        view.findViewById(R.id.rl_taproot_address_item).setOnClickListener(v -> {
            walletInfo.setAddress(mTaprootAddress);
            walletInfo.setPrivateKey(lTaprootPrivateKey);
            listener.onSwitch("");
            alertDialog.dismiss();
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
    }


    /**
     * Only the confirm button is wired. Back or an outside tap dismisses it and calls onCancel. The
     * dialog is returned so the caller can close it.
     */
    public static Dialog showSignatureContentDialog(Activity activity, AveWalletInfo walletInfo, String signatureContent, OnConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_signature, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        TextView tvWalletAddress = view.findViewById(R.id.tv_wallet_address);
        // Shown as address followed by the name in parentheses, for example "0xabc(Main)".
        tvWalletAddress.setText(String.format("%s(%s)", walletInfo.address, walletInfo.name));

        TextView tvSignatureContent = view.findViewById(R.id.tv_signature_content);
        tvSignatureContent.setText(signatureContent);

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            listener.onConfirm();
            alertDialog.dismiss();
        });
        alertDialog.setOnCancelListener(dialog -> listener.onCancel());

        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }


    /**
     * Informational dialog built from the chain tip layout with one dismiss button; nothing is
     * reported back.
     */
    public static void showSniperDialog(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_chain_tip, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Bottom sheet choosing a signal time window. mType 1 checks the first radio button and any
     * other value checks the second, so the first two children of rg_filter must be RadioButtons.
     * Sure dismisses and reports "1" when rb_time_1 is checked and "7" otherwise, if a listener is
     * given.
     */
    public static void showSignalTimeDialog(Activity activity, int mType, OnInputContentListener confirmListener) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_signal_time_filter, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ImageView ivCancle = dialogView.findViewById(R.id.iv_close);
        RadioGroup rgFilter = dialogView.findViewById(R.id.rg_filter);
        TextView btnSure = dialogView.findViewById(R.id.tv_sure);

        if (mType == 1) {
            ((RadioButton) rgFilter.getChildAt(0)).setChecked(true);
        } else {
            ((RadioButton) rgFilter.getChildAt(1)).setChecked(true);
        }
        ivCancle.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        btnSure.setOnClickListener(v -> {
            alertDialog.dismiss();
            int type = rgFilter.getCheckedRadioButtonId() == R.id.rb_time_1 ? 1 : 7;
            if (confirmListener != null) {
                confirmListener.onConfirm(String.valueOf(type));
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * Transfer warning for a chain that can be silenced for good. If key_transfer_no_tip is
     * already true, the listener is confirmed at once and nothing is shown. Otherwise Confirm
     * stores the checkbox state, so an unchecked box writes false and the tip returns next time.
     * Closing with back or an outside tap does not call the listener.
     */
    public static void showTransferTipDialog(Activity activity, String chain, OnConfirmListener listener) {
        if (SharedPreferenceUtils.getInstance(activity).getBoolean("key_transfer_no_tip")) {
            listener.onConfirm();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_transfer_tip, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ImageView ivChain = view.findViewById(R.id.iv_chain);
        TextView tvChainName = view.findViewById(R.id.tv_chain_name);
        CheckBox isNoTip = view.findViewById(R.id.cb_no_remind_again);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        AveAppUtils.loadServerChainIcon(activity, chain, ivChain);
        tvChainName.setText(AveAppUtils.netNameToChainName(chain));

        btnConfirm.setOnClickListener(v -> {
            SharedPreferenceUtils.getInstance(activity).saveBoolean("key_transfer_no_tip", isNoTip.isChecked());
            listener.onConfirm();
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
    }


    /**
     * Returns the raw amount text on Confirm with no trimming or validation, even when the text is
     * empty; Cancel returns nothing.
     */
    public static void showInputAuthorizeAmountDialog(Activity activity, OnInputContentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_input_authorize_amount, null);
        EditText etAmount = view.findViewById(R.id.edt_amount);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            listener.onConfirm(etAmount.getText().toString());
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Rename dialog filled in with the current name. The clear icon follows the text length only
     * after the first edit, because the watcher is attached after the initial setText. Confirm
     * trims the text and rejects an empty result with a toast, keeping the dialog open.
     */
    public static void showModifyWalletNameDialog(Context context, String name, OnInputContentListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_modify_name, null);
        EditText edtName = view.findViewById(R.id.edt_name);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        edtName.setText(name);
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = edtName.getText().toString().length();
                ivClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        ivClear.setOnClickListener(v -> {
            edtName.setText("");
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String newName = edtName.getText().toString().trim();
            if (!TextUtils.isEmpty(newName)) {
                alertDialog.dismiss();
                listener.onConfirm(newName);
            } else {
                Toast.makeText(context, context.getString(R.string.input_or_paste_wallet_note_name), Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Reports the chosen row position together with its ImportWalletChainTypeInfo.
     */
    public interface OnSwitchImportWalletChainListener {
        void onSwitch(int pos, ImportWalletChainTypeInfo info);
    }


    /**
     * Bottom sheet listing nine chain families for wallet import, in fixed order, with pos marking
     * the current row. Tapping a row reports its position and info, then dismisses. The first
     * entry is keyed by network "bsc" and uses a bundled EVM icon; the others load server icons by
     * network.
     */
    public static void showImportWalletChainTypeDialog(Activity activity, int pos, OnSwitchImportWalletChainListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_import_wallet_chain_type, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        ListView lvChatGroup = contentView.findViewById(R.id.lv_chat_group_list);

        List<ImportWalletChainTypeInfo> chainTypeInfos = new ArrayList<>();
        chainTypeInfos.add(new ImportWalletChainTypeInfo(activity.getString(R.string.evm_multi_chain), "bsc"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("TRON", "tron"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("SUI", "sui"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("BTC", "brc20"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("SOL", "solana"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("COSMOS", "cosmos"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("NEAR", "near"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("TON", "ton"));
        chainTypeInfos.add(new ImportWalletChainTypeInfo("STARKNET", "starknet"));

        lvChatGroup.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return chainTypeInfos.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImportWalletChainTypeInfo chainTypeInfo = chainTypeInfos.get(position);
                // Each row is inflated anew without reusing convertView, so every getView call
                // returns a fresh view.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_import_wallet_chain_type, null);
                if (position == 0) {
                    ImageView ivNetworkIcon = view.findViewById(R.id.iv_chain_icon);
                    ivNetworkIcon.setImageResource(R.mipmap.ic_chain_evm);
                } else {
                    AveAppUtils.loadServerChainIcon(activity, chainTypeInfo.network, view.findViewById(R.id.iv_chain_icon));
                }
                TextView tvNetworkName = view.findViewById(R.id.tv_chain_name);
                tvNetworkName.setText(chainTypeInfo.name);
                view.findViewById(R.id.iv_current_flag).setVisibility(position == pos ? View.VISIBLE : View.INVISIBLE);
                return view;
            }
        });
        lvChatGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                listener.onSwitch(position, chainTypeInfos.get(position));
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(contentView);
        // The behavior belongs to the container BottomSheetDialog wraps around the content view,
        // so setContentView must run before the parent is looked up.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // While the list can still scroll up, a drag that would pull the sheet down is
                // forced back to expanded, so the gesture scrolls the list instead. A sheet
                // dragged until hidden dismisses the dialog.
                if (lvChatGroup.canScrollVertically(-1) && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetDialog.show();

        Window window = bottomSheetDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Security reminder with three acknowledgement radio buttons. Both Confirm and the close icon
     * only dismiss, so nothing is reported back.
     */
    public static void showImportWalletSecurityTipsDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_import_wallet_security, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        RadioButton rbTipsOne = view.findViewById(R.id.rb_security_tips_one);
        RadioButton rbTipsTwo = view.findViewById(R.id.rb_security_tips_two);
        RadioButton rbTipsThree = view.findViewById(R.id.rb_security_tips_three);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        // the confirm button is enabled only after all tips are checked
        rbTipsOne.setOnCheckedChangeListener((button, checked) -> {
            btnConfirm.setEnabled(rbTipsOne.isChecked() && rbTipsTwo.isChecked() && rbTipsThree.isChecked());
        });
        rbTipsTwo.setOnCheckedChangeListener((button, checked) -> {
            btnConfirm.setEnabled(rbTipsOne.isChecked() && rbTipsTwo.isChecked() && rbTipsThree.isChecked());
        });
        rbTipsThree.setOnCheckedChangeListener((button, checked) -> {
            btnConfirm.setEnabled(rbTipsOne.isChecked() && rbTipsTwo.isChecked() && rbTipsThree.isChecked());
        });
        btnConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }


    /**
     * Bottom sheet editing the small-asset filter kept in preferences: the switch under
     * key_small_asset_filter_sw and the minimum under key_small_asset_filter_value. A stored 0 is
     * displayed as 0.01. Confirm saves both keys, dismisses, and calls onConfirm if a listener is
     * given; back or an outside tap saves nothing.
     */
    public static void showHideSmallAssetsDialog(Activity activity, OnConfirmListener confirmListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_txs, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        Switch swTransfer = view.findViewById(R.id.sw_transfer);
        EditText etMoney = view.findViewById(R.id.et_money);


        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(activity.getString(R.string.hidden_small_asset_hint_text));


        boolean filterCheck = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw");
        float filterValue = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_asset_filter_value");
        swTransfer.setChecked(filterCheck);
        // String.valueOf on a float prints 0.01F as "0.01" and 5F as "5.0".
        etMoney.setText(String.valueOf(filterValue == 0 ? 0.01F : filterValue));


        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            float min_value;
            String inputAmount = etMoney.getText().toString();
            boolean isSmallAssetsFilter = swTransfer.isChecked();
            // An empty amount saves 0 and turns the filter off, whatever the switch shows.
            // Text that does not parse as a float is handled the same way.
            if (!TextUtils.isEmpty(inputAmount)) {
                try {
                    min_value = Float.parseFloat(inputAmount);
                } catch (NumberFormatException e) {
                    min_value = 0;
                    isSmallAssetsFilter = false;
                }
            } else {
                min_value = 0;
                isSmallAssetsFilter = false;
            }
            SharedPreferenceUtils.getInstance(activity).saveFloat("key_small_asset_filter_value", min_value);
            SharedPreferenceUtils.getInstance(activity).saveBoolean("key_small_asset_filter_sw", isSmallAssetsFilter);
            alertDialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }


    /**
     * Opens inputUrl through the remembered swap target, or lets the user choose one. The stored
     * swap_type selects openTokenPacket for 1, openTrustWallet for 2, openBrowser for 3 and
     * openAveSwap for 4. Any other value, including one never saved, shows the chooser, unless
     * neither package check passes, in which case the browser opens directly.
     */
    public static void showSwapListDialog(Activity activity, String inputUrl, String token, String chain, boolean hideDiscord) {
        if (TextUtils.isEmpty(inputUrl)) return;
        int selectedSwapType = SharedPreferenceUtils.getInstance(activity).getInt("swap_type");
        // Without DrataRo or Trust Wallet installed, or with the browser remembered, open the URL directly
        if (!AvePackageUtils.isInstallDrataRo(activity) && !AvePackageUtils.isInstallTrustWallet(activity) || selectedSwapType == 3) {
            AveAppUtils.openBrowser(activity, inputUrl);
            return;
        }
        if (selectedSwapType == 1) {
            AvePackageUtils.openTokenPacket(activity, inputUrl, chain);
            return;
        }
        if (selectedSwapType == 2) {
            AvePackageUtils.openTrustWallet(activity, inputUrl);
            return;
        }
        if (selectedSwapType == 4) {
            AvePackageUtils.openAveSwap(activity, token, chain);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_swap, null);
        AlertDialog swapDialog = new AlertDialog.Builder(activity).create();
        swapDialog.setContentView(view);

        ImageView ivBoostStatus = view.findViewById(R.id.iv_pocket_status);
        ImageView ivTrustStatus = view.findViewById(R.id.iv_trust_status);
        ImageView ivBrowserStatus = view.findViewById(R.id.iv_browser_status);
        ImageView ivAveSwapStatus = view.findViewById(R.id.iv_ave_swap_status);
        TextView aveSwapNameView = view.findViewById(R.id.tv_ave_swap_name);
        AveAppUtils.loadImage(activity, AveCacheData.globalConfig.swap_logo, view.findViewById(R.id.iv_ave_swap_logo));
        aveSwapNameView.setText(String.format(aveSwapNameView.getText().toString(), AveCacheData.globalConfig.swap_name));

        // The selection is kept as a Boolean tag on each status icon, with one true at a time
        // after any tap. Initially the in-house swap row is preselected when hideDiscord is true;
        // otherwise that row is hidden and the browser is preselected.
        ivBoostStatus.setTag(Boolean.FALSE);
        ivTrustStatus.setTag(Boolean.FALSE);
        ivBrowserStatus.setTag(Boolean.FALSE);
        ivAveSwapStatus.setTag(Boolean.FALSE);
        if (hideDiscord) {
            ivAveSwapStatus.setTag(Boolean.TRUE);
        } else {
            view.findViewById(R.id.ll_ave_swap_type).setVisibility(View.GONE);
            ivBrowserStatus.setTag(Boolean.TRUE);
        }

        view.findViewById(R.id.ll_pocket_type).setVisibility(AvePackageUtils.isInstallDrataRo(activity) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_pocket_type).setOnClickListener(v -> {
            ivBoostStatus.setTag(Boolean.TRUE);
            ivTrustStatus.setTag(Boolean.FALSE);
            ivBrowserStatus.setTag(Boolean.FALSE);
            ivAveSwapStatus.setTag(Boolean.FALSE);

            ivBoostStatus.setImageResource(R.mipmap.ic_radio_button_checked);
            ivTrustStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivBrowserStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivAveSwapStatus.setImageResource(R.mipmap.ic_radio_button_normal);
        });

        view.findViewById(R.id.ll_trust_type).setVisibility(AvePackageUtils.isInstallTrustWallet(activity) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_trust_type).setOnClickListener(v -> {
            ivBoostStatus.setTag(Boolean.FALSE);
            ivTrustStatus.setTag(Boolean.TRUE);
            ivBrowserStatus.setTag(Boolean.FALSE);
            ivAveSwapStatus.setTag(Boolean.FALSE);

            ivBoostStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivTrustStatus.setImageResource(R.mipmap.ic_radio_button_checked);
            ivBrowserStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivAveSwapStatus.setImageResource(R.mipmap.ic_radio_button_normal);
        });

        view.findViewById(R.id.ll_browser_type).setOnClickListener(v -> {
            ivBoostStatus.setTag(Boolean.FALSE);
            ivTrustStatus.setTag(Boolean.FALSE);
            ivBrowserStatus.setTag(Boolean.TRUE);
            ivAveSwapStatus.setTag(Boolean.FALSE);

            ivBoostStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivTrustStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivBrowserStatus.setImageResource(R.mipmap.ic_radio_button_checked);
            ivAveSwapStatus.setImageResource(R.mipmap.ic_radio_button_normal);
        });

        view.findViewById(R.id.ll_ave_swap_type).setOnClickListener(v -> {
            ivBoostStatus.setTag(Boolean.FALSE);
            ivTrustStatus.setTag(Boolean.FALSE);
            ivBrowserStatus.setTag(Boolean.FALSE);
            ivAveSwapStatus.setTag(Boolean.TRUE);

            ivBoostStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivTrustStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivBrowserStatus.setImageResource(R.mipmap.ic_radio_button_normal);
            ivAveSwapStatus.setImageResource(R.mipmap.ic_radio_button_checked);
        });

        CheckBox cbSwapRemember = view.findViewById(R.id.cb_swap_remember);
        // Tapping anywhere on the remember row toggles the checkbox.
        view.findViewById(R.id.ll_swap_remember).setOnClickListener(v -> cbSwapRemember.setChecked(!cbSwapRemember.isChecked()));
        view.findViewById(R.id.ic_dialog_close).setOnClickListener(v -> {
            swapDialog.dismiss();
        });
        // Confirm checks the tags in the order token packet, isInstallTrustWallet row, in-house
        // swap, and falls back to the browser. With Remember checked, the matching code 1, 2, 4 or
        // 3 is saved, so the next call skips the dialog.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if ((Boolean) ivBoostStatus.getTag()) {
                // save swap type
                if (cbSwapRemember.isChecked()) {
                    SharedPreferenceUtils.getInstance(activity).saveInt("swap_type", 1);
                }
                AvePackageUtils.openTokenPacket(activity, inputUrl, chain);
            } else if ((Boolean) ivTrustStatus.getTag()) {
                if (cbSwapRemember.isChecked()) {
                    SharedPreferenceUtils.getInstance(activity).saveInt("swap_type", 2);
                }
                AvePackageUtils.openTrustWallet(activity, inputUrl);
            } else if ((Boolean) ivAveSwapStatus.getTag()) {
                if (cbSwapRemember.isChecked()) {
                    SharedPreferenceUtils.getInstance(activity).saveInt("swap_type", 4);
                }
                AvePackageUtils.openAveSwap(activity, token, chain);
            } else {
                if (cbSwapRemember.isChecked()) {
                    SharedPreferenceUtils.getInstance(activity).saveInt("swap_type", 3);
                }
                AveAppUtils.openBrowser(activity, inputUrl);
            }
            swapDialog.dismiss();
        });
        swapDialog.setView(view);
        swapDialog.show();
        Window window = swapDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Chain dialog over every chain of the current wallet's type, with no filter list and no
     * current chain to scroll to.
     */
    public static void showWalletChainDialog(Activity context, boolean switchCurrWalletChain, OnSwitchWalletChainListener listener) {
        showWalletChainDialog(context, switchCurrWalletChain, null, null, listener);
    }

    /**
     * After an import (type 2), the imported address is shown and the button stays disabled until
     * the checkbox is ticked. After creation the button is enabled at once. The button only
     * dismisses the dialog.
     */
    public static void showWalletSuccessDialog(Activity context, int type) {
        // type: 1-创建成功, 2-导入成功
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_success, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView tvLable = contentView.findViewById(R.id.tv_tip);
        tvLable.setText(context.getResources().getString(type == 1 ? R.string.import_create_success_hint : R.string.import_success_hint));
        TextView btnCustomNetwork = contentView.findViewById(R.id.btn_custom_network);
        if (2 == type) {
            contentView.findViewById(R.id.ll_check_import_wallet_address).setVisibility(View.VISIBLE);
            String address = AveAppUtils.getWalletAddress(context);
            TextView tvAddress = contentView.findViewById(R.id.tv_import_wallet_address);
            tvAddress.setText(address);
            btnCustomNetwork.setEnabled(false);
            CheckBox cbConfirm = contentView.findViewById(R.id.cb_check_import_wallet_address);
            cbConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    btnCustomNetwork.setEnabled(checked);
                }
            });
            btnCustomNetwork.setText(R.string.confirm);
        }

        // 确认按钮
        btnCustomNetwork.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    /**
     * Membership test that treats OKC and OKT as one chain: "OKC" matches a list holding "OKT" and
     * the reverse. Every other name needs an exact, case-sensitive entry.
     */
    public static boolean isChainInList(List<String> chainFilter, String filterChain) {
        return chainFilter.contains(filterChain) || "OKC".equals(filterChain) && chainFilter.contains("OKT") || "OKT".equals(filterChain) && chainFilter.contains("OKC");
    }

    /**
     * Linear search by display name using TextUtils.equals, which accepts nulls. Returns the first
     * match, or -1 when there is none.
     */
    private static int indexOfChainName(List<CustomChainInfo> chains, String chainName) {
        for (int i = 0; i < chains.size(); i++) {
            if (TextUtils.equals(chains.get(i).name, chainName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bottom list of gas tiers; a null or empty list returns without showing anything. Each row
     * labels the level, compared case-insensitively, as slow, normal or fast, and leaves the
     * layout's label for any other level. It then shows the price converted from wei to Gwei and
     * its value in the selected currency.
     */
    public static void showWalletGasDialog(Activity context, List<WalletGasInfo> walletGasInfos) {
        if (walletGasInfos == null || walletGasInfos.isEmpty()) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_gas, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        ListView lvChain = contentView.findViewById(R.id.lv_wallet_gas);

        lvChain.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return walletGasInfos.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                WalletGasInfo walletGas = walletGasInfos.get(position);
                View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_wallet_gas_list, null);
                TextView tvLable = view.findViewById(R.id.tv_wallet_gas_label);
                TextView tvValue = view.findViewById(R.id.tv_wallet_gas_value);
                TextView tvPrice = view.findViewById(R.id.tv_wallet_gas_price);

                if ("slow".equalsIgnoreCase(walletGas.level)) {
                    tvLable.setText(context.getString(R.string.wallet_gas_slow_text));
                } else if ("normal".equalsIgnoreCase(walletGas.level)) {
                    tvLable.setText(context.getString(R.string.wallet_gas_normal_text));
                } else if ("fast".equalsIgnoreCase(walletGas.level)) {
                    tvLable.setText(context.getString(R.string.wallet_gas_quick_text));
                }
                // Convert.fromWei with GWEI divides by 10^9, so a price of 3000000000 wei becomes
                // 3 before PriceUtil.formatVol formats it and " Gwei" is appended.
                tvValue.setText(PriceUtil.formatVol(Convert.fromWei(String.valueOf(walletGas.price), Convert.Unit.GWEI).doubleValue()) + " Gwei");
                tvPrice.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(walletGas.price_u));
                return view;
            }
        });
        // 关闭按钮
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
    }


    /**
     * Centered dp_165 by dp_165 dialog with no handlers. The caller closes it through the returned
     * dialog, and back or an outside tap also close it by default.
     */
    public static AlertDialog showCoinOuterOpenDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_coin_out_open, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = activity.getResources().getDimensionPixelOffset(R.dimen.dp_165);
        lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.dp_165);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }

    /**
     * Reports a chain as a net name, or as an empty string from dialogs that do not change the
     * chain, such as the BTC address pickers and the wallet chooser with no filter.
     */
    public interface OnSwitchWalletChainListener {
        void onSwitch(String currChain);
    }

    /**
     * Searchable chain list built from commonChains followed by customChains, either of which may
     * be null. Tapping the current chain (case-insensitive) only dismisses. Tapping another chain
     * converts it to a net name. With requestWalletBalance, the wallet is switched through
     * WalletCreatingHelper first, and the listener and dismissal wait for onCreated, while an
     * error only toasts and keeps the dialog open. Without it, the listener fires at once. The
     * adapter is returned to the caller.
     */
    public static WalletChainAdapter switchWalletChainDialog(Activity context, boolean requestWalletBalance,
                                                             List<CustomChainInfo> commonChains, List<CustomChainInfo> customChains,
                                                             String currentChain, AveWalletInfo switchWalletInfo,
                                                             OnSwitchWalletChainListener listener) {
        List<CustomChainInfo> allChains = new ArrayList<>();
        if (commonChains != null && !commonChains.isEmpty()) {
            allChains.addAll(commonChains);
        }
        if (customChains != null && !customChains.isEmpty()) {
            allChains.addAll(customChains);
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_chain_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        ListView lvChain = contentView.findViewById(R.id.lv_wallet_chain);
        EditText edtSearch = contentView.findViewById(R.id.edt_search);
        ImageView ivDeleteSearch = contentView.findViewById(R.id.iv_search_delete);
        WalletChainAdapter adapter = new WalletChainAdapter(context, allChains, requestWalletBalance);
        adapter.setCurrentChain(currentChain);
        adapter.setCurrentWallet(switchWalletInfo);
        adapter.setListener(new WalletChainAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String clickItemChain) {
                // currentChain must be non-null when an item is tapped, because equalsIgnoreCase
                // is called on it.
                if (!currentChain.equalsIgnoreCase(clickItemChain)) {
                    String switchChainNetName = AveAppUtils.chainNameToNetName(clickItemChain);
                    if (requestWalletBalance) {
                        WalletCreatingHelper.Companion.getInstance().switchWalletChain(
                                context, switchChainNetName, AveAppUtils.getAppWalletInfo(context),
                                new WalletCreatingHelper.OnWalletCreatedCallback() {
                                    public void onCreated(@Nullable AveWalletInfo walletInfo, @Nullable ArrayList<AveWalletInfo> wallets) {
                                        listener.onSwitch(switchChainNetName);
                                        alertDialog.dismiss();
                                    }

                                    public void onError(@NonNull String error) {
                                        showToast(error);

                                    }
                                });
                    } else {
                        listener.onSwitch(switchChainNetName);
                        alertDialog.dismiss();
                    }
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        lvChain.setAdapter(adapter);

        // 搜索列表
        final List<CustomChainInfo> tempList = new ArrayList<>();
        // copyList snapshots the adapter's data on the first keystroke and serves as the
        // unfiltered source from then on, so data handed to the adapter later by other code is not
        // searched.
        final List<CustomChainInfo> copyList = new ArrayList<>();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchWord = edtSearch.getText().toString();
                if (copyList.size() == 0) {
                    copyList.addAll(adapter.getData());
                }
                tempList.clear();
                if (TextUtils.isEmpty(searchWord)) {
                    adapter.setData(copyList);
                    ivDeleteSearch.setVisibility(View.GONE);
                } else {
                    ivDeleteSearch.setVisibility(View.VISIBLE);
                    for (CustomChainInfo customChainInfo : copyList) {
                        // Matching is a case-insensitive substring test on name, falling back to
                        // net_name when name is empty. Typing "bs" keeps a chain named "BSC".
                        String name = customChainInfo.name;
                        if (TextUtils.isEmpty(name)) {
                            name = customChainInfo.net_name;
                        }
                        if (name.toLowerCase().contains(searchWord.toLowerCase())) {
                            tempList.add(customChainInfo);
                        }
                    }
                    adapter.setData(tempList);
                }
            }
        });
        ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtSearch.setText("");
            }
        });
        // The scroll is posted so it runs after the list has laid out its rows. The index is
        // looked up by display name in the unfiltered chain list.
        if (!TextUtils.isEmpty(currentChain)) {
            String currChainName = AveAppUtils.netNameToChainName(currentChain);
            int index = indexOfChainName(allChains, currChainName);
            if (index >= 0) {
                lvChain.post(new Runnable() {
                    @Override
                    public void run() {
                        lvChain.setSelectionFromTop(index, 0);
                    }
                });
            }
        }
        Button btnCustomNetwork = contentView.findViewById(R.id.btn_add_network);
        // Bot wallets never get the button. The wallet check below can hide it as well, but
        // nothing shows it again.
        btnCustomNetwork.setVisibility(WalletConfig.isBotWallet(switchWalletInfo) ? View.GONE : View.VISIBLE);
        // A null customChains selects favourites mode: the button opens the favourite-chains
        // editor and the adapter's cross-chain flag is off. Otherwise the button opens the custom
        // chain list and the flag is on.
        if (null == customChains) {
            adapter.setCrossChain(false);
            btnCustomNetwork.setText(R.string.add_network);
        } else {
            adapter.setCrossChain(true);
            // 添加自定义网络
            btnCustomNetwork.setText(R.string.add_custom_network);
        }

        if (switchWalletInfo != null) {
            // 是否显示自定义网络按钮
            boolean evmConfigChain = AveAppUtils.isEvmConfigChain(switchWalletInfo.chainDefault);
            boolean isPrivateKey = TextUtils.isEmpty(switchWalletInfo.mnemonic);
            boolean isObserveWallet = WalletConfig.isObserveWallet(switchWalletInfo);
            // Private-key and observe wallets keep the button only when their chainDefault is an
            // EVM config chain.
            if ((isPrivateKey || isObserveWallet) && !evmConfigChain) {
                btnCustomNetwork.setVisibility(View.GONE);
            }
        }

        // 添加自定义网络
        btnCustomNetwork.setOnClickListener(v -> {
            Intent intent;
            if (null == customChains) {
                // 跳转到顶部常用链选择
                intent = new Intent(context, FavouriteChainsManagementActivity.class);
                // 传递所有常用链
                intent.putExtra("current_favourite_chains", adapter.getData());
                intent.putExtra("current_linking_chain", switchWalletInfo.chainDefault);
            } else {
                intent = new Intent(context, CustomChainListActivity.class);
            }
            context.startActivity(intent);
            alertDialog.dismiss();
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        // Integer division comes first: a 2400 px tall screen gives 2400 / 5 * 4 = 1920 px, and
        // 2401 px also gives 1920 px.
        lp.height = HardwareUtils.getScreenSize(context)[1] / 5 * 4;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
        return adapter;
    }

    /**
     * Searchable list of chains that share the current wallet chain's type, narrowed to oldChains
     * when that list is non-empty, with OKC and OKT treated as one. Taps go to
     * switchChainAndNotify. The add-network button appears only when currentChain is an EVM config
     * chain, and it always opens the custom chain list.
     */
    public static void showWalletChainDialog(Activity context, boolean requestWalletBalance, List<String> oldChains, String currentChain, OnSwitchWalletChainListener listener) {
        List<String> allChains = AveAppUtils.parseSameTypeChains(AveAppUtils.getWalletChain(context));
        final List<String> chains = (oldChains == null || oldChains.isEmpty()) ? allChains : allChains.stream().filter(item -> isChainInList(oldChains, item)).collect(Collectors.toList());
        List<CustomChainInfo> customChainInfos = new ArrayList<>();
        for (String chain : chains) {
            CustomChainInfo customChainInfo = new CustomChainInfo();
            customChainInfo.name = chain;
            customChainInfo.net_name = AveAppUtils.chainNameToNetName(chain);
            customChainInfos.add(customChainInfo);
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_chain_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        ListView lvChain = contentView.findViewById(R.id.lv_wallet_chain);
        EditText edtSearch = contentView.findViewById(R.id.edt_search);
        ImageView ivDeleteSearch = contentView.findViewById(R.id.iv_search_delete);
        WalletChainAdapter adapter = new WalletChainAdapter(context, customChainInfos, requestWalletBalance);
        adapter.setListener(clickItemChain -> switchChainAndNotify(context, requestWalletBalance, listener, alertDialog, clickItemChain));
        lvChain.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchWord = edtSearch.getText().toString();
                if (TextUtils.isEmpty(searchWord)) {
                    adapter.setData(customChainInfos);
                    ivDeleteSearch.setVisibility(View.GONE);
                } else {
                    ivDeleteSearch.setVisibility(View.VISIBLE);
                    List<CustomChainInfo> tempList = customChainInfos.stream().filter(item -> {
                        // Unlike switchWalletChainDialog, matching uses name only, so every
                        // entry's name must be non-null.
                        return item.name.toLowerCase().contains(searchWord.toLowerCase());
                    }).collect(Collectors.toList());
                    adapter.setData(tempList);
                }
            }
        });
        ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtSearch.setText("");
            }
        });
        if (!TextUtils.isEmpty(currentChain)) {
            String currChainName = AveAppUtils.netNameToChainName(currentChain);
            int index = indexOfChainName(customChainInfos, currChainName);
            if (index >= 0) {
                lvChain.post(new Runnable() {
                    @Override
                    public void run() {
                        lvChain.setSelectionFromTop(index, 0);
                    }
                });
            }
        }
        Button btnCustomNetwork = contentView.findViewById(R.id.btn_add_network);
        // 添加自定义网络
        btnCustomNetwork.setText(R.string.add_custom_network);
        btnCustomNetwork.setVisibility(AveAppUtils.isEvmConfigChain(currentChain) ? View.VISIBLE : View.GONE);
        btnCustomNetwork.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomChainListActivity.class);
            context.startActivity(intent);
            alertDialog.dismiss();
        });
        alertDialog.setView(contentView);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(context)[0];
        lp.height = HardwareUtils.getScreenSize(context)[1] / 5 * 4;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setAttributes(lp);
    }

    /**
     * Compares the tapped chain with the stored wallet chain by exact, case-sensitive equals; a
     * tap on the current chain does nothing, not even dismissing. Otherwise the wallet chain is
     * switched only when requestWalletBalance is set, then the net name is reported and the dialog
     * dismissed.
     */
    public static void switchChainAndNotify(Activity context, boolean requestWalletBalance, OnSwitchWalletChainListener listener, AlertDialog alertDialog, String clickItemChain) {
        if (!AveAppUtils.getWalletChain(context).equals(clickItemChain)) {
            String switchChainName = AveAppUtils.chainNameToNetName(clickItemChain);
            if (requestWalletBalance) {
                AveAppUtils.switchWalletChain(context, switchChainName);
            }
            listener.onSwitch(switchChainName);
            alertDialog.dismiss();
        }
    }

    /**
     * Confirm dialog with the layout's default title.
     */
    public static void showOperationConfirmDialog(Activity context, String content, String confirmText, OnConfirmListener listener) {
        showOperationConfirmDialog(context, null, content, confirmText, listener);
    }

    /**
     * Centered confirm dialog that uses the K-line layout when the activity is a MarketActivity.
     * An empty title or confirmText keeps the layout's defaults. The confirm button's id is
     * tv_delete. Each button calls its listener method, if a listener is given, and then
     * dismisses.
     */
    public static void showOperationConfirmDialog(Activity context, String title, String content, String confirmText, OnConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(context instanceof MarketActivity ? R.layout.dialog_kline_operation_confirm : R.layout.dialog_operation_confirm, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            TextView tvConfirm = view.findViewById(R.id.tv_delete);
            tvConfirm.setText(confirmText);
        }
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            alertDialog.dismiss();
        });
        // setOnClickListener keeps only the latest handler, so Cancel runs this one, which reports
        // onCancel before dismissing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Tips dialog with the layout's default title.
     */
    public static void showCommonTipsDialog(Activity context, String content, OnConfirmListener listener) {
        showCommonTipsDialog(context, null, content, listener);
    }

    /**
     * Single-button informational dialog. The button calls onConfirm if a listener is given, then
     * dismisses; back or an outside tap dismiss with no callback.
     */
    public static void showCommonTipsDialog(Activity context, String title, String content, OnConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same flow as showCommonTipsDialog, with the K-line tips layout.
     */
    public static void showCommonTipsDialogKLine(Activity context, String title, String content, OnConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips_k_line, null);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(content);

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(context)[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * K-line delete confirmation with the layout's default button labels.
     */
    public static void showDeleteConfirmDialogKline(Context context, String content, OnConfirmListener listener) {
        showDeleteConfirmDialogKline(context, content, null, null, listener);
    }


    /**
     * Top banner reporting how many signals arrived, with token icons from at most the first three
     * entries; it closes itself three seconds after showing. signals must be non-null, and with an
     * empty list no icon becomes visible. The dialog is returned so the caller can dismiss it
     * sooner.
     */
    public static AlertDialog showSignalPushDialog(Activity context, List<SignalInfo> signals) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_signal_push_data, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.WrapContentDialog).create();
        ImageView ivToken1 = view.findViewById(R.id.iv_token_1);
        ImageView ivToken2 = view.findViewById(R.id.iv_token_2);
        ImageView ivToken3 = view.findViewById(R.id.iv_token_3);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvCount.setText(String.format(context.getString(R.string.signal_push_content_text), String.valueOf(signals.size())));
        // The loop stops after index 2, so a list of ten entries shows three icons while the count
        // text reads 10.
        for (int i = 0, size = signals.size(); i < size; i++) {
            if (i > 2) break;
            SignalInfo signalInfo = signals.get(i);
            if (i == 0) {
                ivToken1.setVisibility(View.VISIBLE);
                AveAppUtils.loadCoinIcon(context, signalInfo.logoUrl, signalInfo.chain, signalInfo.token, ivToken1);
            }
            if (i == 1) {
                ivToken2.setVisibility(View.VISIBLE);
                AveAppUtils.loadCoinIcon(context, signalInfo.logoUrl, signalInfo.chain, signalInfo.token, ivToken2);
            }
            if (i == 2) {
                ivToken3.setVisibility(View.VISIBLE);
                AveAppUtils.loadCoinIcon(context, signalInfo.logoUrl, signalInfo.chain, signalInfo.token, ivToken3);
            }
        }
        alertDialog.setView(view);
        alertDialog.show();
        // 3s closed
        tvCount.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
            }
        }, 3000L);
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        // With TOP gravity, lp.y moves the banner down from the top edge by the dp_88 dimension.
        lp.y = context.getResources().getDimensionPixelSize(R.dimen.dp_88);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        return alertDialog;
    }
}
