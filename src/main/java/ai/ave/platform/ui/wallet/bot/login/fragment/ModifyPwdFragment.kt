/*
 * Sets a new bot wallet password for the email held by ModifyBotWalletPwdActivity, using the
 * verification code that activity collected. Two text watchers keep the confirm button enabled
 * only while both password fields have text. Confirming checks that the entries match and pass
 * AveRegexUtils.checkPwd, then posts the email, code and transformed password to the bot API. The
 * activity is told to move to the next page only when the response reports status 0.
 */
package ai.ave.platform.ui.wallet.bot.login.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentModifyPwdBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveRegexUtils
import ai.ave.platform.util.bot.BotUserErrorUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSON

class ModifyPwdFragment : BaseBindingFragment<FragmentModifyPwdBinding>() {

    override fun getViewBinding(): FragmentModifyPwdBinding = FragmentModifyPwdBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.edtPasswordInit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Both watchers run the same check, so typing in either field re-evaluates the pair;
            // for example "abc" and "" leave the button disabled.
            override fun afterTextChanged(s: Editable?) {
                val pwd = binding.edtPasswordInit.text.toString()
                val rePwd = binding.edtPasswordRepeat.text.toString()
                binding.btnConfirm.isEnabled = pwd.isNotEmpty() && rePwd.isNotEmpty()
            }
        })

        binding.edtPasswordRepeat.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val pwd = binding.edtPasswordInit.text.toString()
                val rePwd = binding.edtPasswordRepeat.text.toString()
                binding.btnConfirm.isEnabled = pwd.isNotEmpty() && rePwd.isNotEmpty()
            }
        })

        binding.btnConfirm.setOnClickListener {
            submitNewPassword(it)
        }

    }

    /**
     * 提交密码
     */
    private fun submitNewPassword(view: View) {

        val pwd = binding.edtPasswordInit.text.toString()
        val rePwd = binding.edtPasswordRepeat.text.toString()

        // 检查密码是否一致
        if (pwd != rePwd) {
            AveDialogUtils.showToast(R.string.wallet_password_repeat_error)
            return
        }

        // This runs only after the match check, so a mismatched pair shows the repeat error even
        // if the password also breaks the rule.
        if (!AveRegexUtils.checkPwd(pwd)) {
            AveDialogUtils.showToast(R.string.password_rule_desc);
            return
        }

        // If the host is not a ModifyBotWalletPwdActivity, the code and email become empty strings
        // and the request is still sent.
        val verifyCode = (fragmentActivity as? ModifyBotWalletPwdActivity)?.verifyCode
        val email = (fragmentActivity as? ModifyBotWalletPwdActivity)?.email?: ""
        updatePassword(email, verifyCode?:"", pwd)
    }

    /**
     * This is public and does no validation of its own; it sends whatever values it is given.
     */
    fun updatePassword(emailAddress: String, emailCode: String, password: String) {
        // 提交接口

        val params = HashMap<String, String>()
        params["email"] = emailAddress
        // Only the hexBySha256 result of the password goes into the request, not the typed text.
        params["newPassword"] = AveAppUtils.hexBySha256(password)
        params["code"] = emailCode
        params["source"] = "app"

        OkHttpClientManager.getInstance().requestByPost(
            fragmentActivity, AveHttpConstant.botApiUrl + "/user/updateEmailPassword",
            params,
            object : HttpResponseCallback<String>() {
                override fun onSuccess(string: String) {

                    val json = JSON.parseObject(string)
                    // Status 0 is the only value that advances. Any other status shows the server
                    // msg after BotUserErrorUtils.convertErrorMessage maps it.
                    if (json.getIntValue("status") == 0) {
                        (fragmentActivity as? ModifyBotWalletPwdActivity)?.onNextPage()
                    } else {
                        AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(fragmentActivity, json.getString("msg")))
                    }

                }

                // Failures reported through onError show errorMsg unchanged and do not move to the
                // next page.
                override fun onError(errorCode: Int, errorMsg: String) {
                    AveDialogUtils.showToast(errorMsg)
                }
            })
    }

    companion object {
        fun newInstance(args: Bundle? = null): ModifyPwdFragment =
            ModifyPwdFragment().apply {
                arguments = args
            }
    }
}
