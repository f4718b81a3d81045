/*
 * Lets a user sign in to the bot wallet by email, either with a password or with an emailed code,
 * and returns the wallet to the caller. init wires the views to the click handler, and onClick
 * checks the input and calls loginWithPassword or loginWithEmailCode. Each of those posts to the
 * bot API and, on status 0, puts the response data under the extra wallet, sets RESULT_OK and
 * finishes. Registration is launched for result with request code 100. onActivityResult and
 * onResume then use hasRegistered and resumedOnce to close a page that was opened only to register
 * when the user comes back without registering.
 */
package ai.ave.platform.ui.wallet.bot.login;

import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.bot.BotUserErrorUtils;
import ai.ave.platform.util.bot.BotWalletAuthTools;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class EmailWalletLoginActivity extends BaseActivity {
    public EditText emailEdit;
    public EditText passwordEdit;
    public EditText verificationCodeEdit;
    public ViewGroup passwordInputContainer;
    public ViewGroup verificationCodeInputContainer;
    public TextView loginModeTip;
    public TextView getCodeButton;
    /**
     * Decides which field confirm reads: 0 reads passwordEdit and 1 reads verificationCodeEdit.
     * Only a click on the mode tip changes it.
     */
    public int loginMode = 0;  //0:密码登录，1：邮箱登录
    /**
     * Read from the page_type extra; 1 opens the register page at once and makes onResume finish
     * this page if registration is abandoned.
     */
    public int pageType = 0;
    /**
     * Set true only when request 100 comes back with RESULT_OK, and reset before each launch so an
     * earlier success cannot keep the page open.
     */
    public boolean hasRegistered = false;
    /**
     * Timer of the latest accepted code request, kept so that a new request or onDestroy can
     * cancel it.
     */
    private CountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        pageType = getIntent().getIntExtra("page_type", 0);
        emailEdit = findViewById(R.id.edt_email_address);
        passwordEdit = findViewById(R.id.edt_password);
        verificationCodeEdit = findViewById(R.id.edt_email_verification_code);
        passwordInputContainer = findViewById(R.id.ll_password_input_container);
        verificationCodeInputContainer = findViewById(R.id.ll_verification_code_input_container);
        loginModeTip = findViewById(R.id.tv_login_mode_tip);
        getCodeButton = findViewById(R.id.tv_get_email_verification_code);

        findViewById(R.id.ic_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.iv_telegram).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);

        loginModeTip.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

        // performClick goes through the normal click path, so hasRegistered is reset and request
        // code 100 is used.
        if (pageType == 1) {
            findViewById(R.id.tv_register).performClick();
        }
    }

    public final void loginWithPassword(String email, String password) {
        HashMap<String,String> params = new HashMap<>();
        params.put("email", email);
        // The server gets the result of AveAppUtils.hexBySha256, not the typed text.
        params.put("password", AveAppUtils.hexBySha256(password));
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/user/emailLogin", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                AveDialogUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                // A body with status 0 counts as success, and its data field is handed back as a
                // raw string; any other status shows the server msg as mapped by
                // BotUserErrorUtils.
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if(status==0){
                    Intent intent = new Intent();
                    intent.putExtra("wallet", jsonObject.getString("data"));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity,jsonObject.getString("msg")));
                }
            }
        });
    }

    public final void loginWithEmailCode(String email, String verificationCode) {
        HashMap<String,String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", verificationCode);
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/user/emailCodeLogin", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                AveDialogUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                // Success and error handling match the password login; only the endpoint and the
                // code parameter differ.
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if(status==0){
                    Intent intent = new Intent();
                    intent.putExtra("wallet", jsonObject.getString("data"));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity,jsonObject.getString("msg")));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child result is ignored, so hasRegistered stays false and onResume may
        // finish this page.
        if (resultCode != RESULT_OK){
            return;
        }
        if(requestCode == 100){
            hasRegistered = true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.ic_close){
            finish();
        } else if(v.getId()==R.id.btn_confirm){
            // An empty email, or an empty field for the current mode, returns without any message.
            String email = emailEdit.getText().toString();
            if(TextUtils.isEmpty(email)){
                return;
            }

            if(loginMode == 0){
                String password = passwordEdit.getText().toString();
                if(TextUtils.isEmpty(password)){
                    return;
                }
                loginWithPassword(email, password);
            } else if(loginMode == 1){
                String verificationCode = verificationCodeEdit.getText().toString();
                if(TextUtils.isEmpty(verificationCode)){
                    return;
                }
                loginWithEmailCode(email, verificationCode);
            }

        } else if(v.getId()==R.id.tv_register){
            hasRegistered = false;
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(new Intent(this, EmailWalletRegisterActivity.class), 100);
        } else if(v.getId()==R.id.iv_telegram){
            // Returns RESULT_OK without a wallet extra; the caller can tell this case apart by the
            // boolean telegram extra.
            Intent intent = new Intent();
            intent.putExtra("telegram",true);
            setResult(RESULT_OK, intent);
            finish();
        } else if(v.getId()==R.id.tv_forget_pwd){
            Intent intent = new Intent(activity, ModifyBotWalletPwdActivity.class);
            intent.putExtra("is_from_login", true);
            startActivity(intent);
        } else if(v.getId()==R.id.tv_login_mode_tip){
            // Flips between 0 and 1 and swaps the visible container; the forget-password link
            // shows only in password mode.
            loginMode = loginMode==0?1:0;

            passwordInputContainer.setVisibility(loginMode==0?View.VISIBLE:View.GONE);
            verificationCodeInputContainer.setVisibility(loginMode==0?View.GONE:View.VISIBLE);
            loginModeTip.setText(getString(loginMode==0?R.string.login_with_verification_code:R.string.login_with_password));

            findViewById(R.id.tv_forget_pwd).setVisibility(loginMode==0?View.VISIBLE:View.GONE);
        } else if(v.getId()==R.id.tv_get_email_verification_code){
            String email = emailEdit.getText().toString();
            if(TextUtils.isEmpty(email)){
                return;
            }

            // Built before the request but started only in onSuccess, so a cancelled request
            // leaves the button enabled. Each tick divides the remaining milliseconds by 1000, so
            // 42,300 ms shows 42s.
            final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getCodeButton.setEnabled(false);
                    getCodeButton.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    getCodeButton.setText(R.string.get_verfication_code);
                    getCodeButton.setEnabled(true);
                }
            };
            BotWalletAuthTools.getInstance().requestEmailCode(activity, email, "login", new BotWalletAuthTools.RequestCallback() {
                @Override
                public void onSuccess() {
                    // Cancels any running timer first so that two timers never write to the same
                    // button.
                    if (codeTimer != null) {
                        codeTimer.cancel();
                    }
                    codeTimer = countDownTimer;
                    countDownTimer.start();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public boolean resumedOnce=false;

    @Override
    public void onResume() {
        // resumedOnce skips this on the first resume. On a later resume with pageType 1 and no
        // registration, the page finishes. onActivityResult runs before onResume, so a successful
        // registration is already recorded when this check runs.
        if(pageType == 1 && !hasRegistered && resumedOnce){
            finish();
        }
        super.onResume();
        resumedOnce=true;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick from touching the views of a destroyed activity.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        super.onDestroy();
    }
}
