/*
 * Collects the wallet name and password for a wallet import, then hands control back to the host
 * ImportWalletActivity. During init the host is asked to supply a default name before walletName
 * is read, and a non-empty value is shown in the name field. The confirm button's enabled state
 * follows the user-agreement checkbox. On confirm, the name and password are copied into the
 * public fields walletName and initPassword, checked, and handleConfirm is called on the host.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView

class ImportWalletSetNameFragment : BaseFragment() {
    /**
     * The cast runs on every access, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private val importActivity get() = mActivity as ImportWalletActivity
    var nameEdit: EditText? = null
    var passwordEdit: EditText? = null
    var eyeIcon: ImageView? = null
    var repeatPasswordEdit: EditText? = null
    var confirmButton: Button? = null
    /**
     * Starts true, so the first tap on the eye icon reveals the password.
     */
    var passwordHidden: Boolean = true
    var walletName: String? = ""
    var initPassword: String? = ""

    override fun getLayoutId(): Int = R.layout.fragment_import_wallet_set_name

    override fun init(savedInstanceState: Bundle?) {
        nameEdit = mRootView.findViewById(R.id.edt_wallet_name)

        // Runs before the walletName check, so a name the host assigns to walletName here is shown
        // in the field. A null or empty name leaves the field as inflated.
        importActivity.handleDefaultWalletName()
        if (!TextUtils.isEmpty(walletName)) {
            nameEdit!!.setText(walletName)
        }
        passwordEdit = mRootView.findViewById(R.id.edt_password_init)
        eyeIcon = mRootView.findViewById(R.id.iv_small_eye)
        repeatPasswordEdit = mRootView.findViewById(R.id.edt_password_repeat)
        mRootView.findViewById<CheckBox>(R.id.cb_user_agreement)
                .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    onAgreementChecked(
                            buttonView,
                            isChecked
                    )
                }
        mRootView.findViewById<View>(R.id.tv_user_agreement).setOnClickListener { view: View -> onTermsClicked(view) }
        eyeIcon!!.setOnClickListener { view: View -> onTogglePasswordClicked(view) }
        confirmButton = mRootView.findViewById(R.id.btn_confirm)
        confirmButton!!.setOnClickListener { view: View -> onConfirmClicked(view) }
    }

    private fun onAgreementChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        // The button follows the checkbox alone. Unchecking the agreement disables confirm again.
        confirmButton!!.setEnabled(isChecked)
    }

    private fun onTermsClicked(view: View?) {
        AveAppUtils.openBrowser(mActivity, "https://app.example/terms-of-service.html")
    }

    private fun onTogglePasswordClicked(view: View?) {
        passwordHidden = !passwordHidden
        eyeIcon!!.setImageResource(if (passwordHidden) R.mipmap.ic_password_toggle_hide else R.mipmap.ic_password_toggle_visible)
        if (passwordHidden) {
            passwordEdit?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            passwordEdit?.getText()
        } else {
            passwordEdit?.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }
    }

    private fun onConfirmClicked(view: View?) {
        // The fields are overwritten before validation, so they keep the latest input even when
        // the checks below stop the flow.
        walletName = nameEdit?.getText()?.toString()
        initPassword = passwordEdit?.getText()?.toString()
        val repeatPassword = repeatPasswordEdit?.getText()?.toString()
        // If the helper reports any null or empty value among the three inputs, nothing further
        // happens here.
        if (AveAppUtils.isInputsContainEmpty(walletName, initPassword, repeatPassword)) {
            return
        }
        // Both entries go to WalletConfig, so mismatched or rejected passwords never reach
        // handleConfirm.
        if (!WalletConfig.isPasswordValid(mActivity, initPassword, repeatPassword)) {
            return
        }
        importActivity.handleConfirm()
    }
}
