package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.databinding.FragmentCreateWalletSecurityTipsBinding;
import ai.ave.platform.ui.BaseFragment;

import android.os.Bundle;
import android.view.View;

/**
 * Second page of CreateWalletActivity: the security tips about the mnemonic. Accepting them
 * generates the wallet, after which the activity shows the mnemonic tips page.
 */
public class CreateWalletSecurityTipsFragment extends BaseFragment {

    public FragmentCreateWalletSecurityTipsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_wallet_security_tips;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = FragmentCreateWalletSecurityTipsBinding.bind(rootView);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_confirm) {
            // The tips are accepted: generate the wallet.
            ((CreateWalletActivity) activity).createWallet();
        }
    }
}
