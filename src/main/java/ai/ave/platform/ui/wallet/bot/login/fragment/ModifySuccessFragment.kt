/*
 * Final confirmation step of the password change. Its button is enabled as soon as the view is set
 * up, and tapping it asks the host ModifyBotWalletPwdActivity for the next page.
 */
package ai.ave.platform.ui.wallet.bot.login.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.databinding.FragmentModifyPwdSuccessBinding
import ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity
import android.os.Bundle
import android.view.View

class ModifySuccessFragment : BaseBindingFragment<FragmentModifyPwdSuccessBinding>() {

    override fun getViewBinding(): FragmentModifyPwdSuccessBinding = FragmentModifyPwdSuccessBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        // The button is enabled unconditionally because this page has no input to wait for.
        binding.btnConfirm.isEnabled = true
        binding.btnConfirm.setOnClickListener(this::onContinueClicked)

    }

    private fun onContinueClicked(v: View) {
        (fragmentActivity as? ModifyBotWalletPwdActivity)?.onNextPage()
    }

    companion object {
        fun newInstance(args: Bundle? = null): ModifySuccessFragment =
            ModifySuccessFragment().apply {
                arguments = args
            }
    }
}
