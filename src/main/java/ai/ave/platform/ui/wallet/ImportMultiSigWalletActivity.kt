/*
 * Lets the user import a multisig wallet from a script string and returns it to the caller.
 * initViews reads the chain from the launch intent. setupViews fills the name, chain and script
 * type and wires the form, and setupClickListeners wires the tips, paste and scan. The script can
 * be typed, pasted from the clipboard or filled from WalletScanActivity via request code 200.
 * onImportScriptClick validates the script and name, builds the wallet with
 * BtcAccountUtils.importScript using the chosen scriptType, and sends it back under
 * "add_wallet_info" with RESULT_OK.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityImportMultisigWalletBinding
import ai.ave.platform.ext.toRound
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.MultiSigDialogUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

class ImportMultiSigWalletActivity: BaseBindingActivity<ActivityImportMultisigWalletBinding>() {

    companion object {}

    override fun getViewBinding(): ActivityImportMultisigWalletBinding {
        return ActivityImportMultisigWalletBinding.inflate(layoutInflater)
    }

    /**
     * Net name of the chain; falls back to "brc20" when the launch intent has no "chain" extra.
     */
    var chain: String? = "brc20"

    /**
     * Script type passed to importScript; starts as P2WSH and changes only through the type
     * dialog.
     */
    var scriptType = "P2WSH"

    override fun initViews(savedInstanceState: Bundle?) {

        chain = intent?.getStringExtra("chain") ?: "brc20"

        binding.toolBarVg.tvPageTitle.text = getString(R.string.wallet_multisig_import_script_title)
        binding.toolBarVg.tvPageClose.setOnClickListener{ onBackClick()}

        setupViews()

        setupClickListeners()
    }

    private fun setupViews() {
        binding.tvTip.toRound(resources.getDimension(R.dimen.dp_8))
        AveAppUtils.loadServerChainIcon(activity, chain, binding.ivChain)
        binding.tvChain.text = AveAppUtils.netNameToChainName(chain)
        binding.ivClear.setOnClickListener { onClearNameClick() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only when the trimmed name is non-empty, so a name made
                // only of spaces hides it.
                val nameLength = binding.etName.text.trim().length
                binding.ivClear.visibility = if (nameLength > 0) View.VISIBLE else View.GONE
            }
        })
        // The default name is one above the stored multisig wallet count; for example, a stored
        // count of 2 gives "Multisig Wallet 3", and the user can edit it.
        val index = SharedPreferenceUtils.getInstance(activity).getLong("key_multisig_wallet_num")
        binding.etName.setText("Multisig Wallet ${index + 1}")
        refreshScriptType()
        binding.rlWalletType.setOnClickListener { onMultiSigTypeClick() }
        // Confirm follows the agreement checkbox, so import cannot start until the terms are
        // accepted.
        binding.cbUserAgreement.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }
        binding.tvUserAgreement.setOnClickListener { onTermsClick() }
        binding.tvUserPrivacy.setOnClickListener { onPrivacyClick() }
        binding.btnConfirm.setOnClickListener { onImportScriptClick() }

        setupTermsText()
    }

    private fun refreshScriptType() {
        binding.tvWalletType.text = scriptType
        // The recommend badge is shown only for P2WSH.
        binding.tvRecommend.visibility = if (scriptType == "P2WSH") View.VISIBLE else View.GONE
    }

    fun setupTermsText() {
        val appName = resources.getString(R.string.wallet_multisig_script_tip_text)
        val label = resources.getString(R.string.wallet_multisig_script_click_here_text)
        // The span covers the label's position inside the tip text; for example, a label of length
        // 4 found at index 10 spans 10 to 14.
        val start = appName.indexOf(label)
        val end = start + label.length
        val ssb = SpannableStringBuilder(appName)
        val textColor = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccent))
        ssb.setSpan(object : ClickableSpan() {
            // Tapping the highlighted label closes this screen without setting a result.
            override fun onClick(widget: View) {
                finish()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the label coloured by the accent span but without the default link
                // underline.
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(textColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvBottomTip.movementMethod = LinkMovementMethod.getInstance() // 记得加这一句才能点击
        binding.tvBottomTip.highlightColor = Color.TRANSPARENT // 移除点击文字高亮
        binding.tvBottomTip.text = ssb
    }

    fun onClearNameClick() {
        binding.etName.setText("")
    }

    fun onMultiSigTypeClick() {
        // The dialog is given the current type, and its callback stores the chosen type and
        // refreshes the label and badge.
        MultiSigDialogUtils.showMultiSigTypeDialog(activity, scriptType) { type ->
            scriptType = type
            refreshScriptType()
        }
    }

    private fun setupClickListeners() {
        binding.tvWalletNameTitle.setOnClickListener {
            onNameTipClick()
        }
        binding.tvWalletAddressTitle.setOnClickListener {
            onAddressTypeTipClick()
        }
        binding.llPaste.setOnClickListener {
            onPasteClick()
        }
        binding.ivScan.setOnClickListener {
            onScanClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 200) {
            // A missing "result" extra clears the script field rather than keeping the old text.
            binding.etScript.setText(data?.getStringExtra("result")?:"")
            return
        }
    }

    fun onScanClick() {
        val intent = Intent(activity, WalletScanActivity::class.java)
        intent.putExtra("return_result", true)
        // Request code 200 is what onActivityResult matches to copy the scanned text into the
        // script field.
        activity.startActivityForResult(intent, 200)
    }

    fun onPasteClick() {
        // Leaves the script unchanged when readClipboard returns null.
        AveAppUtils.readClipboard(activity)?.let { clipText ->
            binding.etScript.setText(clipText)
        }
    }

    fun onNameTipClick() {
        AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.wallet_create_multisig_setting_name_text), getString(R.string.wallet_create_multisig_name_tip_text), null)
    }

    fun onAddressTypeTipClick() {
        MultiSigDialogUtils.showAddressTypeTipsDialog(activity)
    }

    fun onBackClick() {
        finish()
    }

    fun onTermsClick() {
        AveAppUtils.openBrowser(activity,"https://wallet-app.example/terms-of-service.html")
    }

    fun onPrivacyClick() {
        AveAppUtils.openBrowser(activity,"https://wallet-app.example/privacy")
    }

    fun onImportScriptClick() {
        // Checks run in order: script present, script accepted by isScriptByHex, then name
        // present; the first failure shows its toast and stops.
        val script = binding.etScript.text.toString().trim()
        if (script.isEmpty()) {
            Toast.makeText(activity, getString(R.string.wallet_multisig_import_script_input), Toast.LENGTH_SHORT).show()
            return
        }
        if (!BtcAccountUtils.isScriptByHex(script)) {
            Toast.makeText(activity, getString(R.string.wallet_multisig_import_script_error), Toast.LENGTH_SHORT).show()
            return
        }
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(activity, getString(R.string.wallet_create_multisig_hint_name_text), Toast.LENGTH_SHORT).show()
            return
        }
        // If importScript returns null, the screen stays open and nothing is shown to the user.
        BtcAccountUtils.importScript(name, script, scriptType)?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("add_wallet_info", it)
            })
            finish()
        }
    }
}
