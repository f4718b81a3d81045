package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.databinding.FragmentCreateWalletSettingPasswordBinding;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

/**
 * First page of CreateWalletActivity: wallet name, the password typed twice, and the number of EVM
 * sub-wallets to derive. Confirm stores name and password in the activity's walletInfo and moves on
 * to the security tips page.
 */
public class CreateWalletSettingPasswordFragment extends BaseFragment {

    /**
     * Same cap as SubWalletManagerActivity applies when sub-wallets are added later.
     */
    public static final int MAX_SUB_WALLET_COUNT = 50;

    public FragmentCreateWalletSettingPasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_wallet_setting_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = FragmentCreateWalletSettingPasswordBinding.bind(rootView);

        // Confirm follows the agreement checkbox. It is enabled only while the box is checked.
        binding.btnConfirm.setEnabled(binding.cbUserAgreement.isChecked());
        binding.cbUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.btnConfirm.setEnabled(isChecked);
            }
        });
        binding.tvUserAgreement.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // The strength bar is hidden until something is typed.
        updatePasswordSecurity("");
        binding.edtPasswordInit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePasswordSecurity(s.toString());
            }
        });
    }

    /**
     * The number typed in the sub-wallet field. Empty or non-numeric input counts as 0.
     */
    public int getSubWalletCount() {
        String countText = binding.edtEvmWalletCount.getText().toString().trim();
        if (TextUtils.isEmpty(countText)) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(countText));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 1 weak, 2 medium, 3 strong; 0 for an empty password. Below the wallet's minimum length of 8
     * a password is always weak; above it the level is the number of character kinds used
     * (lower case, upper case, digits, others), capped at 3.
     */
    public static int getPasswordSecurityLevel(String password) {
        if (TextUtils.isEmpty(password)) {
            return 0;
        }
        if (password.length() < 8) {
            return 1;
        }
        boolean lower = false;
        boolean upper = false;
        boolean digit = false;
        boolean other = false;
        for (char c : password.toCharArray()) {
            if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
        }
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        return Math.max(1, Math.min(3, kinds));
    }

    public void updatePasswordSecurity(String password) {
        int level = getPasswordSecurityLevel(password);
        binding.llPasswordSecurityParent.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
        if (level == 0) {
            return;
        }
        int levelColor;
        int levelText;
        if (level == 1) {
            levelColor = ContextCompat.getColor(activity, R.color.price_down);
            levelText = R.string.password_security_weak;
        } else if (level == 2) {
            levelColor = ContextCompat.getColor(activity, R.color.speed_mid_color);
            levelText = R.string.password_security_medium;
        } else {
            levelColor = ContextCompat.getColor(activity, R.color.price_up);
            levelText = R.string.password_security_strong;
        }
        int idleColor = ContextCompat.getColor(activity, R.color.color_divider);
        // One bar per level, filled from the first.
        binding.vPasswordSecurityIndexOne.setBackgroundColor(levelColor);
        binding.vPasswordSecurityIndexTwo.setBackgroundColor(level >= 2 ? levelColor : idleColor);
        binding.vPasswordSecurityIndexThree.setBackgroundColor(level >= 3 ? levelColor : idleColor);
        binding.tvPasswordSecurity.setText(levelText);
        binding.tvPasswordSecurity.setTextColor(levelColor);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.tv_user_agreement) {
            AveAppUtils.openBrowser(activity, "https://app.example/terms-of-service.html");
        } else if (view.getId() == R.id.btn_confirm) {
            String walletName = binding.edtWalletName.getText().toString().trim();
            String password = binding.edtPasswordInit.getText().toString();
            String repeatPassword = binding.edtPasswordRepeat.getText().toString();
            // Stops if any of the three entries is empty, as on the import page.
            if (AveAppUtils.isInputsContainEmpty(walletName, password, repeatPassword)) {
                return;
            }
            // The wallet password rule shared with import, modify and reset.
            if (!WalletConfig.isPasswordValid(activity, password, repeatPassword)) {
                return;
            }
            if (getSubWalletCount() > MAX_SUB_WALLET_COUNT) {
                AveDialogUtils.showToast(R.string.sub_wallet_max_count_toast);
                return;
            }
            CreateWalletActivity createWalletActivity = (CreateWalletActivity) activity;
            createWalletActivity.walletInfo.setName(walletName);
            createWalletActivity.walletInfo.setPassword(password);
            createWalletActivity.showSecurityTipsFragment();
        }
    }
}
