/*
 * Shows the activity's mnemonic words in a grid for the user to write down, then opens the verify
 * page on confirm.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

public class CreateWalletMnemonicBackupFragment extends BaseFragment {

    public GridView mnemonicGridView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_wallet_mnemonic_backup;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mnemonicGridView = (GridView) rootView.findViewById(R.id.gv_mnemonic_content);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // Reads mnemonicWords straight from the activity, so it must be filled before this page
        // opens.
        mnemonicGridView.setAdapter(new MnemonicWordsAdapter(activity, ((CreateWalletActivity) activity).mnemonicWords, false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_confirm:
                //点击确认按钮,显示验证助记词页签
                ((CreateWalletActivity) activity).showMnemonicVerifyFragment();
                break;
        }
    }
}
