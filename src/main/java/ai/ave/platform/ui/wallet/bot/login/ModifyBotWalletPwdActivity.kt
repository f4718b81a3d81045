/*
 * Runs a flow of four steps, numbered 0 to 3, and shows one fragment per step in fl_content. The
 * step field chooses the fragment, the toolbar title and what going back does. onNextPage moves
 * forward and the close button moves back. Moving to -1 ends the activity. email and verifyCode
 * hold values passed in through updateEmail and updateVerifyCode.
 */
package ai.ave.platform.ui.wallet.bot.login

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityModifyWalletPwdBinding
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.bot.login.fragment.InputEmailFragment
import ai.ave.platform.ui.wallet.bot.login.fragment.ModifyPwdFragment
import ai.ave.platform.ui.wallet.bot.login.fragment.ModifySuccessFragment
import ai.ave.platform.ui.wallet.bot.login.fragment.VerifyEmailFragment

import android.content.Intent
import android.os.Bundle

class ModifyBotWalletPwdActivity : BaseBindingActivity<ActivityModifyWalletPwdBinding>() {

    private var step = 0
    private lateinit var inputEmailFragment: InputEmailFragment
    private lateinit var verifyEmailFragment: VerifyEmailFragment
    private lateinit var modifyPwdFragment: ModifyPwdFragment
    private lateinit var modifySuccessFragment: ModifySuccessFragment

    /**
     * Read from the is_from_login extra; it changes only the title of step 0.
     */
    private var fromLogin: Boolean = false

    var email = ""
        private set
    var verifyCode = ""
        private set

    override fun initViews(savedInstanceState: Bundle?) {
        fromLogin = intent.getBooleanExtra("is_from_login", false)
        inputEmailFragment = InputEmailFragment.newInstance(null)
        verifyEmailFragment = VerifyEmailFragment.newInstance(null)
        modifyPwdFragment = ModifyPwdFragment.newInstance(null)
        modifySuccessFragment = ModifySuccessFragment.newInstance(null)
        // The fragments must exist before this call, because replaceFragment picks one of them by
        // step.
        setStep(step)

        binding.toolbar.tvPageClose.setOnClickListener { goToPreviousPage() }
    }

    override fun getViewBinding(): ActivityModifyWalletPwdBinding {
        return ActivityModifyWalletPwdBinding.inflate(layoutInflater)
    }

    /**
     * Step 3 has no next step, so calling this there ends the activity with RESULT_OK.
     */
    fun onNextPage() {
        val nextStep = when (step) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> -1
        }
        setStep(nextStep)
    }

    private fun updateTitle() {
        binding.toolbar.tvPageTitle.text = when (step) {
            0 -> getString(if (fromLogin) R.string.forget_pwd_text else R.string.wallet_modify_modify_title)
            1 -> getString(R.string.wallet_modify_verify_title)
            2 -> getString(R.string.wallet_modify_modify_pwd_title)
            3 -> getString(R.string.wallet_modify_success_title)
            else -> getString(R.string.wallet_modify_modify_title)
        }
    }

    /**
     * Only steps 1 and 2 go back. From step 0 or step 3, the close button ends the activity.
     */
    private fun goToPreviousPage() {
        val preStep = when (step) {
            1 -> 0
            2 -> 1
            else -> -1
        }
        setStep(preStep)
    }

    /**
     * The value -1 means leave. The activity finishes without changing step, so the check below
     * still sees the step being left, and only leaving step 3 returns RESULT_OK.
     */
    private fun setStep(mStatus: Int) {
        if(mStatus==-1){
            if(step==3) {
                setResult(RESULT_OK, Intent())
            }
            finish()
            return
        }
        step = mStatus
        replaceFragment()
        updateTitle()
    }

    private fun replaceFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = when (step) {
            0 -> inputEmailFragment
            1 -> verifyEmailFragment
            2 -> modifyPwdFragment
            3 -> modifySuccessFragment
            else -> inputEmailFragment
        }
        transaction.replace(R.id.fl_content, fragment)

        // Allows the commit even after the activity state has been saved, where commit would
        // throw; the change can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun updateEmail(mEmail: String) {
        this.email = mEmail
    }

    fun updateVerifyCode(mCode: String) {
        this.verifyCode = mCode
    }

    companion object
}
