/*
 * Makes the user tick three acknowledgement boxes before the confirm button moves on to the
 * mnemonic backup page. A backup-later link opens a dialog with its own box. Confirming that
 * dialog finishes an edit-mode run without a result, or saves a new wallet as not backed up.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.util.HardwareUtils;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

public class CreateWalletMnemonicTipsFragment extends BaseFragment {

    //三个提示选项
    public CheckBox checkBoxState1;
    public CheckBox checkBoxState2;
    public CheckBox checkBoxState3;
    public Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_wallet_mnemonic_tips;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        checkBoxState1 = (CheckBox) rootView.findViewById(R.id.cb_state_1);
        checkBoxState2 = (CheckBox) rootView.findViewById(R.id.cb_state_2);
        checkBoxState3 = (CheckBox) rootView.findViewById(R.id.cb_state_3);

        //监听复选框选择状态,三个都选中启用按钮
        bindStateListener(checkBoxState1);
        bindStateListener(checkBoxState2);
        bindStateListener(checkBoxState3);

        //确定按钮
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        //稍候备份
        rootView.findViewById(R.id.tv_backup_later).setOnClickListener(this);
    }

    /**
     * Each listener recomputes the state from all three boxes, so unchecking any one disables the
     * button again; confirmButton is looked up after binding, which works because listeners only
     * run on a later change.
     */
    public final void bindStateListener(CheckBox checkBoxState) {
        checkBoxState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                confirmButton.setEnabled(checkBoxState1.isChecked() && checkBoxState2.isChecked() && checkBoxState3.isChecked());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_confirm:
                //点击确认按钮,显示助记词备份页签
                ((CreateWalletActivity) activity).showMnemonicBackupFragment();
                break;
            case R.id.tv_backup_later:
                //点击稍候备份按钮，弹出稍候备份窗口
                showBackupLaterDialog();
                break;
        }
    }

    public void showBackupLaterDialog() {
        AlertDialog.Builder builder;

        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_wallet_backup_later, null);

        Button dialogConfirmButton = dialogLayout.findViewById(R.id.btn_confirm);

        CheckBox checkBoxState = dialogLayout.findViewById(R.id.cb_status);
        checkBoxState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The dialog's confirm button is usable only while this box is ticked.
                dialogConfirmButton.setEnabled(isChecked);
            }
        });

        builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();

        dialogLayout.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only dismisses the dialog and leaves the tips page open.
                dialog.dismiss();
            }
        });
        dialogLayout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateWalletActivity createWalletActivity = ((CreateWalletActivity) activity);
                // In edit mode the wallet is already stored, so the activity just finishes; a new
                // wallet is passed back with backup set to false.
                if (createWalletActivity.isEditMode) {
                    createWalletActivity.finish();
                } else {
                    createWalletActivity.saveWalletInfo(false);
                }
            }
        });

        dialog.setView(dialogLayout);
        dialog.show();
        Window window = dialog.getWindow();
        // Uses 0.85 of the first value from getScreenSize, with the int cast dropping any
        // fraction, e.g. 1080 gives 918.
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
        // Clears the window's default background so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
