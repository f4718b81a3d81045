/*
 * Presents a fixed five-step guide to creating a multisig wallet, then hands off to
 * CreateMultiSigWalletActivity. initViews sets up the toolbar and fills each step row through
 * bindStep. The confirm button starts the creation screen with request code 101. A wallet returned
 * under "add_wallet_info" is held in walletInfo by onActivityResult. onResume, which runs after
 * that result is delivered, passes the wallet back to this screen's caller with RESULT_OK and
 * closes the guide, so the wallet travels back through both screens.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityCreateMultisigWalletGuidBinding
import ai.ave.platform.databinding.LayoutCreateMultisigWalletGuidItemBinding
import ai.ave.platform.ext.toCircle
import ai.ave.platform.ext.toRound
import ai.ave.platform.ui.BaseBindingActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CreateMultiSigWalletGuidActivity: BaseBindingActivity<ActivityCreateMultisigWalletGuidBinding>() {

    companion object {}

    /**
     * Rounds the tip box corners by the dp_8 dimension, then binds the five step rows in order,
     * numbered 1 to 5.
     */
    private fun setupSteps() {
        binding.tvTip.toRound(resources.getDimension(R.dimen.dp_8))
        bindStep(binding.step1, 1, getString(R.string.wallet_create_multisig_guid_name), getString(R.string.wallet_create_multisig_guid_name_content))
        bindStep(binding.step2, 2, getString(R.string.wallet_create_multisig_guid_type), getString(R.string.wallet_create_multisig_guid_type_content))
        bindStep(binding.step3, 3, getString(R.string.wallet_create_multisig_guid_key), getString(R.string.wallet_create_multisig_guid_key_content))
        bindStep(binding.step4, 4, getString(R.string.wallet_create_multisig_guid_number), getString(R.string.wallet_create_multisig_guid_number_content))
        bindStep(binding.step5, 5, getString(R.string.wallet_create_multisig_guid_generate), getString(R.string.wallet_create_multisig_guid_generate_content))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolBar.tvPageTitle.text = getString(R.string.wallet_create_multisig_guid_title)
        binding.toolBar.tvPageClose.setOnClickListener { onBackClick() }

        setupSteps()

        binding.btnConfirm.setOnClickListener { onCreateWalletClick() }
    }

    override fun getViewBinding(): ActivityCreateMultisigWalletGuidBinding {
        return ActivityCreateMultisigWalletGuidBinding.inflate(layoutInflater)
    }

    /**
     * Set only by a successful 101 result; a non-null value makes the next onResume forward it and
     * finish.
     */
    var walletInfo: AveWalletInfo? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 101) {
            walletInfo = data?.getSerializableExtra("add_wallet_info") as AveWalletInfo?
            return
        }
    }

    override fun onResume() {
        if (walletInfo != null) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("add_wallet_info", walletInfo)
            })
            finish()
        }
        super.onResume()
    }

    /**
     * The index is prefixed with a literal zero, so 1 shows as "01" and 5 as "05".
     */
    fun bindStep(itemBinding: LayoutCreateMultisigWalletGuidItemBinding, index: Int, title: String, content: String) {
        itemBinding.indexText.text = "0$index"
        itemBinding.titleText.text = title
        itemBinding.contentText.text = content
        itemBinding.indexText.toCircle()
    }

    fun onBackClick() {
        finish()
    }

    fun onCreateWalletClick() {
        startActivityForResult(Intent(this, CreateMultiSigWalletActivity::class.java).apply {
            // Inside apply, intent resolves to this activity's launch intent, so whatever extras
            // started the guide are passed on unchanged to the creation screen.
            intent.extras?.let {
                putExtras(it)
            }
        }, 101)
    }
}
