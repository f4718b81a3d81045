/*
 * Shows a wallet public key passed in through the intent, with an eye toggle and a QR code of the
 * key. initViews reads the key and closes the screen before wiring any view if it is missing. It
 * then sets the toolbar and listeners and calls updateVisibilityIcon, which each toggle calls
 * again. That method swaps the eye icon, shows or hides the text field, and launches a coroutine
 * on scope that encodes the QR bitmap on Dispatchers.IO and sets it back on the main thread.
 * onDestroy cancels scope, so an encode still running cannot reach the views afterwards.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityMultisigWalletPubKeyBinding
import ai.ave.platform.ext.toEncodeQrBitmap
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

class WalletPublicKeyActivity : BaseBindingActivity<ActivityMultisigWalletPubKeyBinding>() {
    /**
     * Starts true, so the key is shown when the screen opens; tapping tvWatchAddress flips it.
     */
    private var publicKeyVisible = true
    private var publicKey = ""
    private val scope = MainScope()

    override fun getViewBinding(): ActivityMultisigWalletPubKeyBinding {
        return ActivityMultisigWalletPubKeyBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so a missing key and an empty key both end up
        // in the finish branch below.
        publicKey = intent.getStringExtra("wallet_public_key") ?: ""
        if (publicKey.isEmpty()) {
            finish()
            return
        }
        binding.toolBarVg.tvPageTitle.text = getString(R.string.import_wallet_multisig_public_key)
        binding.toolBarVg.tvPageClose.setOnClickListener { closeOnClick(it) }
        updateVisibilityIcon()
        initListeners()
    }

    private fun initListeners() {
        binding.btnCopy.setOnClickListener { copyPublicKey(it) }
        binding.tvWatchAddress.setOnClickListener { togglePublicKeyVisibility(it) }
    }

    private fun copyPublicKey(view: View) {
        AveAppUtils.copy(activity, publicKey)
    }

    private fun togglePublicKeyVisibility(view: View) {
        publicKeyVisible = !publicKeyVisible
        updateVisibilityIcon()
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun updateVisibilityIcon() {
        val drawable = ContextCompat.getDrawable(
            binding.root.context,
            if (publicKeyVisible) R.mipmap.ic_script_eye_icon else R.mipmap.ic_script_eye_slash_icon
        )
        // setCompoundDrawables draws nothing unless bounds are set, so they are set to the icon's
        // intrinsic size; a null drawable leaves the right slot empty.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.tvWatchAddress.setCompoundDrawables(null, null, drawable, null)

        binding.etName.visibility = if (publicKeyVisible) View.VISIBLE else View.GONE
        // The field is refilled with the same key on every toggle, even when it is hidden.
        binding.etName.setText(publicKey)

        // The QR code is encoded again on every toggle, whether the field is shown or hidden.
        scope.launch {
            val sizePx = AveDimenUtils.dp2px(activity, 200F)
            // QR code is encoded off the main thread, then shown on it
            val bitmap = withContext(Dispatchers.IO) {
                publicKey.toEncodeQrBitmap(sizePx)
            } ?: return@launch
            binding.ivCode.setImageBitmap(bitmap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    companion object
}
