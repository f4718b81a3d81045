/*
 * Collects the email address for the bot wallet password change and passes it to the host
 * ModifyBotWalletPwdActivity. Setup clears the activity's verification code, prefills the field
 * from the activity's email and enables confirm only while the field has text. Confirming checks
 * the address format, stores the email on the activity, then asks it for the next page.
 */
package ai.ave.platform.ui.wallet.bot.login.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentInputEmailBinding
import ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity
import ai.ave.platform.util.AveRegexUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

class InputEmailFragment : BaseBindingFragment<FragmentInputEmailBinding>() {

    override fun getViewBinding(): FragmentInputEmailBinding = FragmentInputEmailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        (fragmentActivity as? ModifyBotWalletPwdActivity)?.updateVerifyCode("")

        binding.edtEmailAddress.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val email = binding.edtEmailAddress.text.toString()
                binding.btnConfirm.isEnabled = email.isNotEmpty()
            }
        })

        // The watcher is added before this setText, so a prefilled email fires afterTextChanged
        // and enables confirm. With no stored email the field becomes empty and confirm stays
        // disabled.
        binding.edtEmailAddress.setText((fragmentActivity as? ModifyBotWalletPwdActivity)?.email?: "")

        binding.btnConfirm.setOnClickListener {
            submitEmail(it)
        }
    }

    /**
     * 提交邮箱
     */
    private fun submitEmail(view: View) {
        val newEmail = binding.edtEmailAddress.text.toString()
        // A non-empty but malformed address only shows a toast; nothing is stored and the page
        // stays.
        if (!AveRegexUtils.checkEmail(newEmail)) {
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.input_correct_email_address_text), Toast.LENGTH_SHORT).show()
            return;
        }
        (fragmentActivity as? ModifyBotWalletPwdActivity)?.updateEmail(newEmail)
        (fragmentActivity as? ModifyBotWalletPwdActivity)?.onNextPage()
    }

    companion object {
        fun newInstance(args: Bundle? = null): InputEmailFragment =
            InputEmailFragment().apply {
                arguments = args
            }
    }
}
