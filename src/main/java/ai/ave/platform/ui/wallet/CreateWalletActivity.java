/*
 * Runs the wallet creation and mnemonic backup pages in one container by swapping fragments, which
 * call back into the public fields and methods here. A new wallet goes from the password page to
 * security tips, mnemonic tips, the backup grid and then verify. When the intent carries a wallet
 * list position, the stored wallet is loaded and the flow starts at mnemonic tips. The backup and
 * verify pages read mnemonicWords and isEditMode from this activity, so init or a successful
 * createWallet must fill mnemonicWords first. The flow ends with a result intent: the new wallet
 * plus any sub-wallets, or only a true flag in edit mode.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class CreateWalletActivity extends BaseActivity {

    /**
     * Replaced in edit mode by the stored wallet; in create mode this empty object is handed to
     * the creating helper, and its mnemonic is read back afterwards.
     */
    public AveWalletInfo walletInfo = new AveWalletInfo();
    public CreateWalletSettingPasswordFragment settingPasswordFragment;
    public CreateWalletSecurityTipsFragment securityTipsFragment;
    public CreateWalletMnemonicTipsFragment mnemonicTipsFragment;
    public CreateWalletMnemonicBackupFragment mnemonicBackupFragment;
    public CreateWalletMnemonicVerifyFragment mnemonicVerifyFragment;
    /**
     * Raw list of AveWalletInfo sub-wallets from the creation callback; it stays empty if none are
     * given, and its size becomes the saved sub-wallet count.
     */
    public ArrayList subWalletList=new ArrayList();

    public ProgressDialog progressDialog;


    /**
     * Mnemonic split on single spaces, filled in init or after creation and read by the backup and
     * verify fragments.
     */
    public String[] mnemonicWords;
    public boolean isEditMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_wallet;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        System.loadLibrary("TrustWalletCore");

        isEditMode = getIntent().hasExtra("wallet_info_position");
        if (isEditMode) {
            // hasExtra was checked above, so the position comes from the caller and must index an
            // entry in AveCacheData.walletList.
            walletInfo = AveCacheData.walletList.get(getIntent().getIntExtra("wallet_info_position", 0));
            mnemonicWords = walletInfo.getMnemonic().split(" ");
            updateTitle(getString(R.string.backup_mnemonic));
            showMnemonicTipsFragment(); //备份助记词页签
        } else {
            updateTitle(getString(R.string.create_wallet));
            showSettingPasswordFragment(); //设置密码页签
        }
    }



    @Override
    public boolean shouldFinishOnBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Once a new wallet's mnemonic exists, Back stores the wallet as not backed up and
        // finishes. In edit mode the wallet is already stored, so Back only leaves the pages.
        if (TextUtils.isEmpty(walletInfo.getMnemonic()) || isEditMode) {
            super.onBackPressed();
        } else {
            saveWalletInfo(false);
        }
    }





    /**
     * 创建钱包
     */
    public void createWallet() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, getString(R.string.creating_wallet), getString(R.string.one_moment_please), false, false);
        } else {
            progressDialog.show();
        }

        // Reads the count from the password page, so this expects the create path, where init
        // added that fragment.
        walletInfo.setSub_wallet_count(settingPasswordFragment.getSubWalletCount());
        // Creates the wallet on the "bsc" chain into this walletInfo; both callbacks dismiss the
        // progress dialog.
        WalletCreatingHelper.Companion.getInstance().createWallet(activity, "bsc", walletInfo, new WalletCreatingHelper.OnWalletCreatedCallback() {
            @Override
            public void onCreated(@Nullable AveWalletInfo walletInfo, @Nullable ArrayList<AveWalletInfo> subWalletInfoArray) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (walletInfo != null) {
                    // Reads the activity's own walletInfo, not the callback parameter of the same
                    // name that shadows it.
                    mnemonicWords = CreateWalletActivity.this.walletInfo.getMnemonic().split(" ");
                    showMnemonicTipsFragment();
                }

                if (subWalletInfoArray != null) {
                    // A null array leaves the earlier list in place.
                    subWalletList = subWalletInfoArray;
                }
            }

            @Override
            public void onError(@NonNull String errMsg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AveDialogUtils.showToast(R.string.default_error_msg);
            }
        });
    }

    public void updateTitle(String title) {
        titleView.setText(title);
    }

    //设置安全密码页
    public void showSettingPasswordFragment() {
        // First page of the create path, added without a back-stack entry, so it forms the base of
        // the stack.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        settingPasswordFragment = new CreateWalletSettingPasswordFragment();
        transaction.add(R.id.fl_content, settingPasswordFragment);
        transaction.commit();
    }

    //显示安全提示页
    public void showSecurityTipsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Expects settingPasswordFragment to be set; it is hidden, not removed, so popping this
        // transaction shows it again.
        transaction.hide(settingPasswordFragment);
        securityTipsFragment = new CreateWalletSecurityTipsFragment();
        transaction.add(R.id.fl_content, securityTipsFragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    //显示助记词提示页
    public void showMnemonicTipsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // securityTipsFragment is null in edit mode, where this is the first page: nothing is
        // hidden and no back-stack entry is made, so it forms the base of the stack.
        if (securityTipsFragment != null) {
            transaction.hide(securityTipsFragment);
        }
        mnemonicTipsFragment = new CreateWalletMnemonicTipsFragment();
        transaction.add(R.id.fl_content, mnemonicTipsFragment);
        if (securityTipsFragment != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    //显示助记词备份页
    public void showMnemonicBackupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mnemonicTipsFragment);
        mnemonicBackupFragment = new CreateWalletMnemonicBackupFragment();
        transaction.add(R.id.fl_content, mnemonicBackupFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //显示助记词确认页
    public void showMnemonicVerifyFragment() {
        // The verify page indexes mnemonicWords, so it is not opened while neither init nor
        // creation has filled it.
        if (mnemonicWords == null) {
            AveDialogUtils.showToast(R.string.default_error_msg);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mnemonicBackupFragment);
        mnemonicVerifyFragment = new CreateWalletMnemonicVerifyFragment();
        transaction.add(R.id.fl_content, mnemonicVerifyFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //拷贝助记词
    public void copyMnemonic() {
        // The verify page clears the clipboard when it opens.
        AveAppUtils.copy(activity, walletInfo.getMnemonic());
    }

    // 保存钱包信息
    public void saveWalletInfo(boolean backup) {
        // True after a passed verification, false when Back or backup-later ends the flow.
        walletInfo.setBackup(backup);

        // Overrides the count chosen on the password page with the number actually returned, e.g.
        // 0 when creation gave none.
        walletInfo.setSub_wallet_count(subWalletList.size());

        // The loop variable shadows the field, so this marks each sub-wallet, not the main wallet
        // again.
        for (AveWalletInfo walletInfo : (ArrayList<AveWalletInfo>) subWalletList) {
            walletInfo.setBackup(backup);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("add_wallet_info", walletInfo);
        // The sub-wallet extra is only present when at least one exists, so the caller must treat
        // it as optional.
        if (!subWalletList.isEmpty()) {
            resultIntent.putExtra("add_sub_wallet_list", subWalletList);
        }
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    //更新钱包信息
    public void updateWalletInfo() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
