/*
 * Registers a new bot wallet email account, or binds an email when the is_bind_email extra is
 * true. init wires the views, lets the agreement checkbox drive the confirm button, and either
 * switches labels through applyBindEmailLayout or prefills the invite field. onClick checks input
 * on the device and then calls sendEmailCode, registerEmailAccount or bindEmailAccount. Each of
 * these posts a form to the bot API and treats status 0 as success. A successful register or bind,
 * and the login link, set RESULT_OK and finish, and the login screen reads that as a completed
 * request 100.
 */
package ai.ave.platform.ui.wallet.bot.login;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.bot.BotUserErrorUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class EmailWalletRegisterActivity extends BaseActivity {

    public EditText emailEdit;
    public EditText emailCodeEdit;
    public TextView fetchCodeButton;
    public EditText inviteCodeEdit;
    public Button confirmButton;
    /**
     * Fixed in init from the intent; it picks both the code type that is sent and the endpoint
     * used on confirm.
     */
    public boolean isBindEmail;
    /**
     * Timer set by the latest startCountdown and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        emailEdit = findViewById(R.id.edt_email_address);
        emailCodeEdit = findViewById(R.id.edt_email_code);
        fetchCodeButton = findViewById(R.id.tv_fetch_email_code);
        confirmButton = findViewById(R.id.btn_confirm);

        findViewById(R.id.ic_close).setOnClickListener(this);
        fetchCodeButton.setOnClickListener(this);

        inviteCodeEdit = findViewById(R.id.edt_invite_code);

        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_user_privacy).setOnClickListener(this);

        CheckBox checkBox = findViewById(R.id.cb_user_agreement);
        // Each change of the checkbox sets the confirm button's enabled state to match it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                confirmButton.setEnabled(isChecked);
            }
        });

        confirmButton.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);

        isBindEmail = getIntent().getBooleanExtra("is_bind_email", false);
        if(isBindEmail){
            applyBindEmailLayout();
        } else {
            // Prefills only when a current wallet address exists; whether the field can be edited
            // follows AveCacheData.txsFilterEnabled.
            if (!TextUtils.isEmpty(AveCacheData.currentWalletAddress)) {
                inviteCodeEdit.setText(AveCacheData.currentWalletAddress);
            }
            inviteCodeEdit.setEnabled(AveCacheData.txsFilterEnabled);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both fields are read on every click, including clicks that never use them.
        String email = emailEdit.getText().toString();
        String emailCode = emailCodeEdit.getText().toString();

        if (v.getId() == R.id.ic_close) {
            finish();
        } else if (v.getId() == R.id.tv_fetch_email_code) {
            // Sending a code needs a non-empty email that passes
            // AveStringUtils.isEmailAddressValid; confirm only checks that the email is non-empty.
            if (TextUtils.isEmpty(email) || !AveStringUtils.isEmailAddressValid(email)) {
                AveDialogUtils.showToast(R.string.input_correct_email_address_text);
                return;
            }

            sendEmailCode(email);

        } else if (v.getId() == R.id.btn_confirm) {
            if (TextUtils.isEmpty(email)) {
                return;
            }

            if (TextUtils.isEmpty(emailCode)) {
                return;
            }

            EditText passwordTextView = findViewById(R.id.edt_password_init);
            EditText repeatPasswordTextView = findViewById(R.id.edt_password_repeat);

            String password = passwordTextView.getText().toString();
            String repeatPassword = repeatPasswordTextView.getText().toString();

            // Empty fields return without any message; a mismatch shows
            // wallet_password_repeat_error before the rule check runs.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repeatPassword)) {
                return;
            }

            if (!password.equals(repeatPassword)) {
                AveDialogUtils.showToast(R.string.wallet_password_repeat_error);
                return;
            }

            /*
            密码至少8位，最大20位，需要包含大写字母、小写字母、数字。
             */
            if (!password.matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d@#$%^&*!]{8,20}$")) {
                // Shown when the pattern fails. It needs 8 to 20 characters drawn from letters,
                // digits and @#$%^&*!, with at least one uppercase letter, one lowercase letter
                // and one digit. Abcdefg1 passes; abcdefg1 fails with no uppercase, Abc1! fails at
                // five characters, and "Abcdefg 1" fails on the space.
                AveDialogUtils.showToast(R.string.password_rule_desc);
                return;
            }

            // Both calls receive the same checked password, and both send its hash together with
            // the invite field text.
            if(isBindEmail){
                bindEmailAccount(email, emailCode, password);
            } else {
                registerEmailAccount(email, emailCode, password);
            }

        } else if(v.getId()==R.id.tv_login){
            // The login screen treats this RESULT_OK like a finished registration, so a page
            // opened with page_type 1 stays open.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if(v.getId()==R.id.tv_user_agreement){
            AveAppUtils.openBrowser(activity, "https://wallet.example/terms-of-service.html");
        } else if(v.getId()==R.id.tv_user_privacy){
            AveAppUtils.openBrowser(activity, "https://wallet.example/privacy");
        }

    }

    public final void bindEmailAccount(String email, String emailCode, String password){
        HashMap<String,String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", AveAppUtils.hexBySha256(password));
        params.put("code", emailCode);
        // refCode is whatever text the invite field holds, even when the field is hidden.
        params.put("refCode", inviteCodeEdit.getText().toString());
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/user/bindEmailAccount", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                AveDialogUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if(status==0){
                    AveDialogUtils.showToast(R.string.binding_success);
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity,jsonObject.getString("msg")));
                }
            }
        });
    }

    public final void sendEmailCode(String email){
        HashMap<String,String> params = new HashMap<>();
        // emailType follows the mode, so the server is asked for a bind code or a register code;
        // language is cn on Chinese locales and en otherwise.
        params.put("emailType", isBindEmail?"bind":"register");
        params.put("email", email);
        params.put("language", AveAppUtils.isChinese(this)?"cn":"en");
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/user/sendEmailCode", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                AveDialogUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if(status==0){
                    AveDialogUtils.showToast(R.string.verfication_code_had_send);
                    // The countdown starts only after the server answers with status 0.
                    startCountdown();
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity,jsonObject.getString("msg")));
                }
            }
        });
    }

    public final void registerEmailAccount(String email, String emailCode, String password){
        HashMap<String,String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", AveAppUtils.hexBySha256(password));
        params.put("code", emailCode);
        params.put("refCode", inviteCodeEdit.getText().toString());
        // Unlike bind, register also sends the language.
        params.put("language", AveAppUtils.isChinese(this)?"cn":"en");
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/user/registerEmailAccount", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                AveDialogUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if(status==0){
                    AveDialogUtils.showToast(R.string.register_success_tips);
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity,jsonObject.getString("msg")));
                }
            }
        });
    }

    /**
     * Disables the button for 60 seconds and shows the whole seconds left by integer division, so
     * 42,300 ms shows 42s; onFinish restores the label and enables the button again.
     */
    public final void startCountdown() {
        fetchCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                fetchCodeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                fetchCodeButton.setText(R.string.get_verfication_code);
                fetchCodeButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from reaching the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public final void applyBindEmailLayout(){
        confirmButton.setText(R.string.confirm_bind);

        TextView subTitleText = findViewById(R.id.tv_sub_title);
        subTitleText.setText(R.string.email_binding_tips);

        findViewById(R.id.ll_login_entrance).setVisibility(View.GONE);

        // Read only in bind mode; the invite field stays visible unless the extra is true.
        boolean hideInviteCode = getIntent().getBooleanExtra("hide_invite_code", false);
        findViewById(R.id.edt_invite_code).setVisibility(hideInviteCode? View.GONE:View.VISIBLE);
    }
}
