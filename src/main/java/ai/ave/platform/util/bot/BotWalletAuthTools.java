/*
 * Runs a bottom-sheet verification flow for a bot-wallet user: the user proves an action with
 * either an emailed code or an authenticator code, and the code is handed back through AuthResult.
 * showAuthWays stores the activity and callback on the shared singleton, opens a chooser, then
 * calls fetchUserInfo, whose response fills email and authSetting for the chooser's click handlers
 * to read. Email leads to the registration screen or the email-code dialog. The authenticator
 * option opens the code dialog, or first fetches a secret, shows it as text and QR, and confirms
 * binding with a first code. Each request parses a JSON body where status 0 means success; any
 * other status has its msg mapped through BotUserErrorUtils and shown as a toast.
 */
package ai.ave.platform.util.bot;

import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.bot.login.EmailWalletRegisterActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.HardwareUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class BotWalletAuthTools {
    /**
     * Authenticator secret stored by fetchAuthSecret before its callback runs; showGoogleBindWays
     * displays, copies and QR-encodes it. It stays null until one fetch succeeds and then keeps
     * the last fetched value.
     */
    private String secret;
    /**
     * Bound email address filled by fetchUserInfo. When empty, the email option routes to
     * registration instead of the code dialog. Because the instance is shared, a value from an
     * earlier run stays in place until a new response replaces it.
     */
    private String email;
    /**
     * True once the server reports an authenticator as set up. Until then it is false, which sends
     * the authenticator option through the secret-fetch and binding path.
     */
    private boolean authSetting;
    /**
     * Set only by showAuthWays and used by every dialog and private request, so
     * showEmailAuthCodeDialog, showGoogleAuthCodeDialog and showGoogleBindWays need showAuthWays
     * to have run first.
     */
    private Activity activity;
    /**
     * Read at click time through BotWalletAuthTools.this, so a newer showAuthWays call also
     * redirects results from dialogs that are still open.
     */
    private AuthResult authResult;
    /**
     * Reassigned on each fetchUserInfo call; both response branches dismiss the dialog they find
     * stored here.
     */
    private Dialog loadingDialog;

    /**
     * Created eagerly once per process; every caller shares the fields above.
     */
    private static BotWalletAuthTools instance = new BotWalletAuthTools();

    public static BotWalletAuthTools getInstance() {
        return instance;
    }

    /**
     * onSuccess carries exactly one non-empty code. The authenticator path passes (typedCode, ""),
     * with the code the user typed in the first parameter rather than the fetched secret. The
     * email path passes ("", emailCode).
     */
    public interface AuthResult {
        void onSuccess(String secret, String emailCode);

        void onCancel();
    }

    /**
     * Runs on the worker thread started by showGoogleBindWays and encodes the stored secret into a
     * 120-size QR bitmap. A null bitmap leaves the view empty. The post hands the result to the
     * view's UI thread, because views may only be changed there.
     */
    private void loadQrCode(ImageView imageView) {
        Bitmap bitmap = StringExtKt.toEncodeQrBitmap(secret, 120);
        if (bitmap == null) {
            return;
        }

        imageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Posts the first authenticator code to finish binding. On a non-zero status or a transport
     * error it only shows a toast and never calls requestCallback, so the calling dialog stays
     * open for another try.
     */
    private void confirmAuthSetting(String authCode, RequestCallback requestCallback) {
        HashMap map = new HashMap<>();
        map.put("authCode", authCode);
        OkHttpClientManager.getInstance().requestByPost(
                activity,
                AveHttpConstant.botApiUrl + "/user/confirmAuthSetting",
                map,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resObj = JSON.parseObject(result);
                        // For example, {"status":0} takes the success branch, while
                        // {"status":1,"msg":"..."} turns msg into a localized toast.
                        if (resObj.getIntValue("status") == 0) {
                            AveDialogUtils.showToast(R.string.binding_success);
                            if (requestCallback != null) {
                                requestCallback.onSuccess();
                            }
                        } else {
                            String errorMessage = BotUserErrorUtils.convertErrorMessage(activity, resObj.getString("msg"));
                            AveDialogUtils.showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * GETs the current user's profile behind a loading dialog; email and authSetting change only
     * when status is 0. Nothing waits for this response, so clicks made before it arrives read
     * earlier or default values.
     */
    private void fetchUserInfo() {
        loadingDialog = AveDialogUtils.showAveLoadingDialog(activity);
        OkHttpClientManager.getInstance().requestByGet(
                activity,
                AveHttpConstant.botApiUrl + "/user/getUserInfoByGuid",
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Dismissed in both callbacks so a failed request does not leave the
                        // spinner covering the chooser.
                        loadingDialog.dismiss();
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        JSONObject resObj = JSON.parseObject(result);
                        if (resObj.getIntValue("status") == 0) {
                            // The emailAddress in the data object becomes the address shown and
                            // used by the email-code dialog.
                            email = resObj.getJSONObject("data").getString("emailAddress");
                            TextUtils.isEmpty(resObj.getJSONObject("data").getString("ref1Guid"));
                            authSetting = resObj.getJSONObject("data").getBoolean("authSetting");
                        } else {
                            String errorMessage = BotUserErrorUtils.convertErrorMessage(activity, resObj.getString("msg"));
                            AveDialogUtils.showToast(errorMessage);
                        }
                    }
                });
    }


    /**
     * Uses the stored activity and always sends emailType "transfer". The callback, which starts
     * the resend countdown, runs only on status 0.
     */
    private void sendEmailCode(String email, final RequestCallback requestCallback) {
        HashMap map = new HashMap<>();
        map.put("emailType", "transfer");
        map.put("email", email);
        // Chinese locales get "cn" and every other locale gets "en", so the mail text follows the
        // app language.
        String language = AveAppUtils.isChinese(activity) ? "cn" : "en";
        map.put("language", language);
        OkHttpClientManager.getInstance().requestByPost(
                activity,
                AveHttpConstant.botApiUrl + "/user/sendEmailCode",
                map,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resObj = JSON.parseObject(result);
                        if (resObj.getIntValue("status") == 0) {
                            AveDialogUtils.showToast(R.string.verfication_code_had_send);
                            if (requestCallback != null) {
                                requestCallback.onSuccess();
                            }
                        } else {
                            String errorMessage = BotUserErrorUtils.convertErrorMessage(activity, resObj.getString("msg"));
                            AveDialogUtils.showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * GETs a fresh secret for authenticator binding. The secret field is written before
     * requestCallback runs, because showGoogleBindWays reads it right away.
     */
    private void fetchAuthSecret(final RequestCallback requestCallback) {
        OkHttpClientManager.getInstance().requestByGet(
                activity,
                AveHttpConstant.botApiUrl + "/user/setAuth",
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resObj = JSON.parseObject(result);
                        if (resObj.getIntValue("status") == 0) {
                            secret = resObj.getJSONObject("data").getString("secret");
                            if (requestCallback != null) {
                                requestCallback.onSuccess();
                            }
                        } else {
                            String errorMessage = BotUserErrorUtils.convertErrorMessage(activity, resObj.getString("msg"));
                            AveDialogUtils.showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * Public variant that takes its own Context and emailType and touches none of the singleton's
     * fields, so it can be used without showAuthWays. Success and error handling match
     * sendEmailCode.
     */
    public void requestEmailCode(Context context, String email, String emailType, final RequestCallback requestCallback) {
        HashMap map = new HashMap<>();
        map.put("emailType", emailType);
        map.put("email", email);
        String language = AveAppUtils.isChinese(context) ? "cn" : "en";
        map.put("language", language);
        OkHttpClientManager.getInstance().requestByPost(
                context,
                AveHttpConstant.botApiUrl + "/user/sendEmailCode",
                map,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resObj = JSON.parseObject(result);
                        if (resObj.getIntValue("status") == 0) {
                            AveDialogUtils.showToast(R.string.verfication_code_had_send);
                            if (requestCallback != null) {
                                requestCallback.onSuccess();
                            }
                        } else {
                            String errorMessage = BotUserErrorUtils.convertErrorMessage(context, resObj.getString("msg"));
                            AveDialogUtils.showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * Must be called first: it stores activity and authResult, which the later dialogs and
     * requests use. The chooser is shown before fetchUserInfo starts, so the profile loads while
     * the user decides.
     */
    public void showAuthWays(Activity activity, AveWalletInfo walletInfo, AuthResult authResult) {
        this.activity = activity;
        this.authResult = authResult;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_wallet_auth_ways, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
        contentView.findViewById(R.id.tv_email_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bound email yet: the user goes to EmailWalletRegisterActivity in bind mode
                // with the invite-code field hidden. AuthResult is not called on this branch.
                if (TextUtils.isEmpty(email)) {
                    Intent intent = new Intent(BotWalletAuthTools.this.activity, EmailWalletRegisterActivity.class);
                    intent.putExtra("hide_invite_code", true);
                    intent.putExtra("is_bind_email", true);
                    BotWalletAuthTools.this.activity.startActivity(intent);
                } else {
                    showEmailAuthCodeDialog();
                }
                alertDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_google_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An authenticator already set up goes straight to code entry in non-bind mode.
                // Otherwise a secret is fetched first, and the binding sheet opens only if that
                // fetch succeeds.
                if (authSetting) {
                    showGoogleAuthCodeDialog(false);
                } else {
                    fetchAuthSecret(new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            showGoogleBindWays();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // The chooser closes at once while fetchAuthSecret may still be in flight. A
                // failed fetch shows only a toast, with no dialog left open.
                alertDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This close button is the only place in the class that reports onCancel.
                // Dismissing the sheet any other way sends no result.
                if (BotWalletAuthTools.this.authResult != null) {
                    BotWalletAuthTools.this.authResult.onCancel();
                }
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(contentView);
        alertDialog.show();

        // Window settings are applied after show(), when the window and decor view exist. Zero
        // decor padding, a screen-wide width, bottom gravity and a transparent background turn the
        // AlertDialog into an edge-to-edge bottom sheet. The same block recurs in each dialog
        // below.
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this.activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);

        // Updates email and authSetting for the chooser's click handlers; the loading dialog
        // appears over the chooser while this runs.
        fetchUserInfo();
    }

    /**
     * Shows the email-code sheet for the stored email and returns the dialog so callers can
     * dismiss it. The entered code goes to AuthResult.onSuccess with an empty first argument.
     */
    public Dialog showEmailAuthCodeDialog() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_wallet_auth_email_code, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
        TextView inputEmailTitleTextView = contentView.findViewById(R.id.tv_input_email_title);
        // The localized template receives the stored email; a null email is formatted as the text
        // "null".
        String format = String.format(activity.getString(R.string.please_input_special_email_code), email);
        inputEmailTitleTextView.setText(format);
        contentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        final EditText edtEmailCode = contentView.findViewById(R.id.edt_email_code);
        final TextView tvFetchEmailCode = contentView.findViewById(R.id.tv_fetch_email_code);
        // A 60-second countdown ticking each second. Integer division truncates, so 59,400 ms left
        // shows "59s". The resend label stays disabled from the first tick until onFinish restores
        // it.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvFetchEmailCode.setEnabled(false);
                tvFetchEmailCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvFetchEmailCode.setText(R.string.get_verfication_code);
                tvFetchEmailCode.setEnabled(true);
            }
        };
        contentView.findViewById(R.id.tv_fetch_email_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts only after the server accepts the send. A failed send
                // leaves the label enabled so the user can try again right away.
                BotWalletAuthTools.this.sendEmailCode(email, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        timer.start();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailCode = edtEmailCode.getText().toString();
                // An empty field is ignored, and the sheet stays open with nothing reported.
                if (TextUtils.isEmpty(emailCode)) {
                    return;
                }

                // The sheet closes only when a callback was registered, so a null authResult
                // leaves it open after confirm.
                if (BotWalletAuthTools.this.authResult != null) {
                    BotWalletAuthTools.this.authResult.onSuccess("", emailCode);
                    alertDialog.dismiss();
                }
            }
        });

        // Cancelling on any dismissal stops ticks from updating the label of a closed sheet.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
            }
        });

        alertDialog.setView(contentView);
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this.activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
        return alertDialog;
    }

    /**
     * With bind true, the typed code is first confirmed with the server, and onSuccess fires only
     * after confirmAuthSetting succeeds. With bind false, the code goes straight to AuthResult for
     * the caller to check.
     */
    public Dialog showGoogleAuthCodeDialog(final boolean bind) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_wallet_auth_google_code, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
        contentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        final EditText edtGoogleCode = contentView.findViewById(R.id.edt_google_code);
        contentView.findViewById(R.id.tv_paste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null clipboard becomes "", so paste then clears the field.
                String clipboardText = AveAppUtils.readClipboard(BotWalletAuthTools.this.activity);
                if (TextUtils.isEmpty(clipboardText)) {
                    clipboardText = "";
                }
                edtGoogleCode.setText(clipboardText);
            }
        });
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String googleCode = edtGoogleCode.getText().toString();
                if (TextUtils.isEmpty(googleCode)) {
                    return;
                }
                if (bind) {
                    // googleCode is captured in the request callback, so the value reported is the
                    // one submitted, even if the field changes while the request runs.
                    BotWalletAuthTools.this.confirmAuthSetting(googleCode, new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            if (BotWalletAuthTools.this.authResult != null) {
                                BotWalletAuthTools.this.authResult.onSuccess(googleCode, "");
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    if (BotWalletAuthTools.this.authResult != null) {
                        BotWalletAuthTools.this.authResult.onSuccess(googleCode, "");
                        alertDialog.dismiss();
                    }
                }

            }
        });

        alertDialog.setView(contentView);
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this.activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
        return alertDialog;
    }

    /**
     * Shows the fetched secret as text and as a QR code, with a copy action and a guide link;
     * confirm moves on to code entry in bind mode. It needs fetchAuthSecret to have succeeded,
     * otherwise secret is null.
     */
    public Dialog showGoogleBindWays() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_wallet_auth_bind_google, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
        // tv_bind_cdoe is the layout's ID as written; the view shows the raw secret for manual
        // entry.
        final TextView tvBindCode = contentView.findViewById(R.id.tv_bind_cdoe);
        tvBindCode.setText(secret);
        final ImageView imageView = contentView.findViewById(R.id.iv_qrcode);
        // QR bitmap is encoded off the main thread, then posted back to the view
        new Thread(() -> BotWalletAuthTools.this.loadQrCode(imageView)).start();
        contentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        final TextView tvGoogleAuthGuide = contentView.findViewById(R.id.tv_google_auth_guide);
        // The whole guide text, from 0 to its length, is underlined so it reads as a link.
        // SpannableString keeps the span, which a plain setText of the string would drop.
        String text = tvGoogleAuthGuide.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoogleAuthGuide.setText(spannableString);
        tvGoogleAuthGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the authenticator setup tutorial in an external browser.
                AveAppUtils.openBrowser(activity, "https://docs.example/tutorial/gu-ge-yan-zheng-qi-an-zhuang-jiao-cheng");
            }
        });
        contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw secret so it can be pasted into an authenticator app.
                AveAppUtils.copy(BotWalletAuthTools.this.activity, secret);
            }
        });
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code-entry sheet is shown before this one is dismissed. The user never
                // returns here, so a failed binding means reopening the flow to see the secret
                // again.
                showGoogleAuthCodeDialog(true);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(contentView);
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this.activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setAttributes(attributes);
        return alertDialog;
    }

    /**
     * Internal completion signal for the private requests; only onSuccess is ever invoked, and
     * each onCancel implementation in this class is left empty.
     */
    public interface RequestCallback {
        void onSuccess();

        void onCancel();
    }
}
