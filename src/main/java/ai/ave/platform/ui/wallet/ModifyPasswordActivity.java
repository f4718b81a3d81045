/*
 * Changes a wallet password without saving it: the current password comes in through the
 * "wallet_password" extra, and the new one goes back under the same key with RESULT_OK. Each
 * failed check returns early, leaving the screen open for another try.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 修改密码页面
 */
public class ModifyPasswordActivity extends BaseActivity {
    public String walletPassword;
    public EditText currentPasswordView;
    public EditText newPasswordView;
    public EditText repeatPasswordView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.modify_password);
        walletPassword = getIntent().getStringExtra("wallet_password");

        currentPasswordView = findViewById(R.id.edt_password_current);
        newPasswordView = findViewById(R.id.edt_password_new);
        repeatPasswordView = findViewById(R.id.edt_password_repeat);

        // Checks run in a fixed order: any empty field, new password equal to current,
        // WalletConfig's rules for the new and repeated password, then the typed current password
        // against the one passed in. So a wrong current password is reported only after the new
        // password has passed its checks.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = currentPasswordView.getText().toString();
                String newPassword = newPasswordView.getText().toString();
                String repeat = repeatPasswordView.getText().toString();

                if (AveAppUtils.isInputsContainEmpty(new String[]{current, newPassword, repeat})) {
                    return;
                }

                // 新密码与旧密码相同时
                if (current.equals(newPassword)) {
                    AveDialogUtils.showToast(R.string.wallet_password_modify_same);
                    return;
                }

                // 密码验证
                if (!WalletConfig.isPasswordValid(activity, newPassword, repeat)) {
                    return;
                }

                // An exact, case-sensitive comparison; if the launching screen passed no password,
                // walletPassword is null and this check always fails.
                if (!current.equals(walletPassword)) {
                    Toast.makeText(activity, R.string.wallet_password_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent data = new Intent();
                // Nothing is stored here; the caller must take the new password from this result
                // and persist it.
                data.putExtra("wallet_password", newPassword);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
