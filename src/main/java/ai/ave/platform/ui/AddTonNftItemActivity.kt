/*
 * Lets the user register a TON NFT for the current wallet by typing a contract address and an
 * optional token id, then saves it to the local database. The confirm button starts disabled and
 * is enabled only while the address field has text. On confirm, the address is checked with the
 * ton4j Address class and parsed again to a fixed output form. The record is then inserted and the
 * screen closes.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityAddTonNftBinding
import ai.ave.platform.ui.wallet.CustomNftItemBean
import ai.ave.platform.util.AveAppUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import org.ton.ton4j.address.Address

class AddTonNftItemActivity : BaseBindingActivity<ActivityAddTonNftBinding>() {

    override fun getViewBinding(): ActivityAddTonNftBinding {
        return ActivityAddTonNftBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageTitle.text = getString(R.string.add_nft_title_text)
        binding.toolbar.tvPageClose.setOnClickListener(this::onBackClicked)
        // Only the address field controls this. The token id field is never checked, so an empty
        // id is saved as an empty string.
        binding.btSure.isEnabled = false

        bindListeners()
    }

    fun bindListeners() {
        binding.etToken.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field instead of `s`. An empty or null text gives "", which disables the
            // button.
            override fun afterTextChanged(s: Editable?) {
                val tokenInput = binding.etToken.text?.toString() ?: ""
                binding.btSure.isEnabled = tokenInput.isNotEmpty()
            }
        })
        binding.btSure.setOnClickListener(this::onConfirmClicked)
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onConfirmClicked(view: View?) {
        val tokenAddress = binding.etToken.text?.toString() ?: ""
        val tokenId = binding.etTokenId.text?.toString() ?: ""
        // Empty and invalid addresses are rejected separately so each case shows its own message,
        // and nothing is saved in either case.
        if (tokenAddress.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.input_nft_address_text), Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!Address.isValid(tokenAddress)) {
            Toast.makeText(activity, activity.getString(R.string.token_address_error), Toast.LENGTH_SHORT)
                .show()
            return
        }
        val nft = CustomNftItemBean().apply {
            chain = AveAppUtils.getWalletChain(activity)
            walletAddress = AveAppUtils.getWalletAddress(activity)
            // Writes the parsed address with the user-friendly flag off, so the stored token does
            // not depend on which accepted format was typed.
            token = Address.of(tokenAddress).toString(false)
            this.tokenId = tokenId
        }
        // insertOrReplace overwrites a row that has the same primary key instead of failing, so
        // confirming the same record twice does not throw.
        AveDexApplication.instance.daoSession.customNftItemBeanDao.insertOrReplace(nft)
        finish()
    }
}
