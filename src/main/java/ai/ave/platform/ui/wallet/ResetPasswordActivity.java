/*
 * Checks that the user knows the secret of the wallet passed in the wallet_info extra. On success
 * it returns the new password to the caller with RESULT_OK, under the wallet_password result
 * extra. The activity stores nothing itself; the caller decides what to do with the password.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.dapp.Numeric;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveWalletUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

public class ResetPasswordActivity extends BaseActivity {

  public AveWalletInfo walletInfo;
  public EditText mnemonicInput;
  public EditText newPasswordInput;
  public EditText repeatPasswordInput;

  @Override
  public int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    titleView.setText(R.string.reset_password);

    // The caller must supply this extra, because the confirm handler reads its mnemonic and
    // privateKey fields.
    walletInfo = (AveWalletInfo) getIntent().getSerializableExtra("wallet_info");

    mnemonicInput = findViewById(R.id.edt_mnemonic);
    newPasswordInput =
        findViewById(R.id.edt_password_new);
    repeatPasswordInput =
        findViewById(R.id.edt_password_repeat);

    findViewById(R.id.btn_confirm).setOnClickListener(v -> {
      String mnemonic = mnemonicInput.getText().toString();
      String newPassword = newPasswordInput.getText().toString();
      String repeatPassword = repeatPasswordInput.getText().toString();

      // Any blank field stops the confirmation here.
      if (AveAppUtils.isInputsContainEmpty(
          new String[]{mnemonic, newPassword, repeatPassword})) {

        return;
      }
      // WalletConfig checks the new password against its repeat; if the check fails, no result is
      // set.
      if (!WalletConfig.isPasswordValid(activity, newPassword, repeatPassword)) {
        return;
      }
      // accepts the mnemonic or the private key in hex, unprefixed hex or base58 form
      if (!(mnemonic.equals(walletInfo.mnemonic)
          || mnemonic.equals(walletInfo.privateKey)
          || mnemonic.equals(Numeric.INSTANCE.cleanHexPrefix(walletInfo.privateKey))
          || mnemonic.equals(AveWalletUtils.hexPrivateKeyToBase58(walletInfo.privateKey)))) {
        // If the input matches none of the accepted forms, an error is shown and the screen stays
        // open.
        Toast.makeText(activity, R.string.mnemonic_or_private_key_error, Toast.LENGTH_SHORT)
            .show();
        return;
      }
      Intent intent = new Intent();
      intent.putExtra("wallet_password", newPassword);
      setResult(Activity.RESULT_OK, intent);
      finish();
    });
  }
}
