/*
 * Runs the email-code step of the bot wallet password change, inside a ModifyBotWalletPwdActivity
 * host. The email comes from the host activity. The get-code link posts a code request and, on a
 * zero status, locks itself for a 60-second countdown. The confirm button posts the typed code. On
 * success it hands the code back to the activity and moves to the next page. The one shared piece
 * of state is the countdown timer, which is replaced on each successful request and cancelled when
 * the view is destroyed.
 */
package ai.ave.platform.ui.wallet.bot.login.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentVerifyEmailBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveRegexUtils
import ai.ave.platform.util.bot.BotUserErrorUtils

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import com.alibaba.fastjson.JSON

import java.util.HashMap

class VerifyEmailFragment : BaseBindingFragment<FragmentVerifyEmailBinding>() {

    /**
     * Holds the running countdown so a new one can cancel it and onDestroyView can stop it. It
     * stays null until the first successful code request.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The bundle defaults to null, and initView reads nothing from it.
         */
        fun newInstance(arguments: Bundle?= null) : VerifyEmailFragment {
            val fragment = VerifyEmailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getViewBinding(): FragmentVerifyEmailBinding = FragmentVerifyEmailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        // If the host is not ModifyBotWalletPwdActivity, or its email is null, this falls back to
        // an empty string. Both requests below are still sent with that value.
        val mEmailAddress = (activity as? ModifyBotWalletPwdActivity)?.email ?: ""

        binding.tvSendCode.text = String.format(getString(R.string.send_code_by_email_text), AveRegexUtils.settingEmail(mEmailAddress))

        binding.edtInviteCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text enables confirm, with no length check, so a single character is
            // enough.
            override fun afterTextChanged(s: Editable?) {
                val inputCode = binding.edtInviteCode.text.toString()
                binding.btnConfirm.isEnabled = inputCode.isNotEmpty()
            }
        })

        binding.btnConfirm.setOnClickListener {
            verifyEmailCode(mEmailAddress, binding.edtInviteCode.text.toString())
        }

        binding.tvGetCode.setOnClickListener {
            requestEmailCode(mEmailAddress)
        }
    }

    /**
     * The loading dialog is dismissed in both callbacks. A nonzero status in the body shows its
     * "msg" through BotUserErrorUtils and starts no countdown.
     */
    private fun requestEmailCode(emailAddress: String) {
        val loadingDialog = AveDialogUtils.showAveLoadingDialog(activity)

        val httpParam: MutableMap<String, String> = HashMap()
        httpParam["emailType"] = "updatePassword"
        httpParam["email"] = emailAddress
        // The language parameter is chosen by AveAppUtils.isChinese on the host activity.
        httpParam["language"] = if (AveAppUtils.isChinese(activity)) "cn" else "en"

        OkHttpClientManager.getInstance().requestByPost(activity,
            AveHttpConstant.botApiUrl + "/user/sendEmailCode",
            httpParam,
            object : HttpResponseCallback<String>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    loadingDialog.dismiss()
                    AveDialogUtils.showToast(errorMessage)
                }

                override fun onSuccess(response: String) {
                    loadingDialog.dismiss()
                    val jsonObject = JSON.parseObject(response)
                    val status = jsonObject.getIntValue("status")
                    if (status == 0) {
                        AveDialogUtils.showToast(R.string.verfication_code_had_send)
                        startCountdown()
                    } else {
                        AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity, jsonObject.getString("msg")))
                    }
                }
            })
    }

    private fun startCountdown() {
        binding.tvGetCode.isEnabled = false
        // Cancelling first keeps two timers from writing to the same label when codes are
        // requested again.
        countDownTimer?.cancel()

        // Runs 60000 ms with 1000 ms ticks. Integer division truncates the seconds, so 59400 ms
        // left shows "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                binding.tvGetCode.text = "${secondsLeft}s"
            }

            // Restores the original label and re-enables the link so another code can be
            // requested.
            override fun onFinish() {
                binding.tvGetCode.setText(R.string.get_verfication_code)
                binding.tvGetCode.isEnabled = true
            }
        }.start()
    }

    /**
     * Shows no loading dialog and leaves the confirm button enabled. Only a zero status leads to
     * the next page.
     */
    fun verifyEmailCode(emailAddress: String, verifyCode: String) {
        val httpParam: MutableMap<String, String> = HashMap()
        httpParam["email"] = emailAddress
        httpParam["code"] = verifyCode

        OkHttpClientManager.getInstance().requestByPost(activity,
            AveHttpConstant.botApiUrl + "/user/verifyRecoverCode",
            httpParam,
            object : HttpResponseCallback<String>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    AveDialogUtils.showToast(errorMessage)
                }

                override fun onSuccess(response: String) {
                    val jsonObject = JSON.parseObject(response)

                    val status = jsonObject.getIntValue("status")
                    // The verified code is passed to the activity before onNextPage is called.
                    if(status == 0) {
                        (activity as? ModifyBotWalletPwdActivity)?.updateVerifyCode(verifyCode)
                        (activity as? ModifyBotWalletPwdActivity)?.onNextPage()
                    }
                    // 失败
                    else {
                        AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity, jsonObject.getString("msg")))
                    }
                }
            })
    }

    /**
     * The timer's callbacks write to the binding, so it is stopped together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

}
