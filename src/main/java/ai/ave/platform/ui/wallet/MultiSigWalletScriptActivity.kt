/*
 * Shows a multisig wallet's script text and a QR code of it, with a toggle that hides the text and
 * a button that copies it. The wallet comes from the serialisable wallet_info extra. When that
 * extra is absent or of another type, the script is treated as an empty string. updateScriptView
 * rebuilds the eye icon, the text field and the QR code from scriptVisible; it runs on start and
 * on every toggle. The QR bitmap is encoded off the main thread in a scope that onDestroy cancels.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityMultisigWalletScriptBinding
import ai.ave.platform.ext.toEncodeQrBitmap
import ai.ave.platform.ext.toRound
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDimenUtils

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiSigWalletScriptActivity: BaseBindingActivity<ActivityMultisigWalletScriptBinding>() {

    companion object

    /**
     * Main-thread scope owned by this screen; cancelling it in onDestroy stops a pending QR encode
     * from setting an image after the screen is gone.
     */
    private val scope = MainScope()
    private var walletInfo: AveWalletInfo? = null
    /**
     * Starts true, so the script text shows until the user taps the eye toggle.
     */
    private var scriptVisible = true

    private fun initClickListeners() {
        binding.btnCopy.setOnClickListener(::copyScript)
        binding.tvWatchAddress.setOnClickListener(::toggleVisibility)
    }

    private fun copyScript(v: View) {
        AveAppUtils.copy(activity, walletInfo?.multiSigScript ?: "")
    }

    private fun toggleVisibility(v: View) {
        scriptVisible = scriptVisible.not()
        updateScriptView()
    }

    private fun onBackClick(v: View) = finish()

    override fun initViews(savedInstanceState: Bundle?) {
        walletInfo = intent.getSerializableExtra("wallet_info") as? AveWalletInfo
        binding.toolBarVg.tvPageTitle.text = getString(R.string.import_wallet_multisig_script_title)
        binding.toolBarVg.tvPageClose.setOnClickListener(::onBackClick)
        binding.tvTip.toRound(resources.getDimension(R.dimen.dp_8))
        updateScriptView()
        initClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun getViewBinding(): ActivityMultisigWalletScriptBinding {
        return ActivityMultisigWalletScriptBinding.inflate(layoutInflater)
    }

    private fun updateScriptView() {
        val draw = ContextCompat.getDrawable(binding.root.context, if (scriptVisible) R.mipmap.ic_script_eye_icon else R.mipmap.ic_script_eye_slash_icon)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; without this the icon would have empty bounds.
        draw?.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)
        binding.tvWatchAddress.setCompoundDrawables(null, null, draw, null)

        binding.etName.visibility = if (scriptVisible) View.VISIBLE else View.GONE
        val address = walletInfo?.multiSigScript ?: ""
        binding.etName.setText(address)

        // The QR code is rebuilt on each call and stays visible while the text is hidden.
        scope.launch {
            // 200 dp converted to pixels for the current screen density, used as the bitmap size.
            val size = AveDimenUtils.dp2px(activity, 200f)
            val code = withContext(Dispatchers.IO) {
                address.toEncodeQrBitmap(size)
            }
            // A null bitmap from encoding leaves the previous image in place.
            code ?: return@launch
            binding.ivCode.setImageBitmap(code)
        }
    }
}
