/*
 * Imports a wallet from an encrypted code typed by the user and returns it to the caller. The code
 * is decrypted with AESEncrypt, using the getPasswordForToken value as both arguments. The
 * plaintext is split on "-" into address, signature and chain id, and the address is checked with
 * web3j's WalletUtils.isValidAddress. On success, an AveWalletInfo carrying the entered name,
 * these fields and the chain's net name is returned under "add_wallet_info" with RESULT_OK.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityImportFavBinding
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AESEncrypt
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import org.web3j.crypto.WalletUtils

class ImportFavActivity : BaseBindingActivity<ActivityImportFavBinding>() {

    override fun getViewBinding(): ActivityImportFavBinding {
        return ActivityImportFavBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.toolbar.tvPageTitle.text = getString(R.string.import_favorite_code_text)
        binding.toolbar.tvPageClose.setOnClickListener{ onBackClick()}

        binding.edtWalletCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps confirm disabled while the code field is empty; the click handler still
                // re-checks, so an empty code only ever shows a toast.
                binding.btnConfirm.setEnabled(!TextUtils.isEmpty(binding.edtWalletCode.text))
            }
        })
        binding.btnConfirm.setOnClickListener {
            val name = binding.edtName.text.toString()
            val code = binding.edtWalletCode.text.toString()
            if (TextUtils.isEmpty(code)) {
                AveDialogUtils.showToast(R.string.input_code_toast)
                return@setOnClickListener
            }
            val password = AESEncrypt.getPasswordForToken()
            val data = AESEncrypt.decrypt(code, password, password)
            // A null or empty result means the code could not be decrypted, and it is reported as
            // an invalid code.
            if (TextUtils.isEmpty(data)) {
                AveDialogUtils.showToast(R.string.invalid_code_address)
                return@setOnClickListener
            }
            // For plaintext "X-Y-Z", pk is X, sign is Y and chainDefault is Z; fewer than three
            // parts is rejected, and any parts after the third are ignored.
            val codeSplit = data!!.split("-")
            if (codeSplit.size < 3) {
                AveDialogUtils.showToast(R.string.invalid_code_address)
                return@setOnClickListener
            }
            val pk = codeSplit[0]
            val sign = codeSplit[1]
            val chainDefault = codeSplit[2]
            if (TextUtils.isEmpty(pk)
                || TextUtils.isEmpty(sign)
                || TextUtils.isEmpty(chainDefault)
                || !WalletUtils.isValidAddress(pk)) {
                AveDialogUtils.showToast(R.string.invalid_code_address)
                return@setOnClickListener
            }
            val info = AveWalletInfo()
            info.name = name
            info.address = pk
            info.signature = sign
            // Stored as the net name produced by chainIdToNetName, not as the raw chain id taken
            // from the code.
            info.chainDefault = AveAppUtils.chainIdToNetName(chainDefault)
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("add_wallet_info", info)
            })
            finish()
        }
    }

    fun onBackClick() {
        finish()
    }
}
