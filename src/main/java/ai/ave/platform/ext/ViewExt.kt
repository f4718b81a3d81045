/*
 * View helpers for wallet and address labels, a delete popup and outline clipping. setAddressFlag
 * puts a rounded badge span on a trailing type, and setWalletFlag picks one color and string for a
 * wallet and tints the view's gradient background with it. showDeletePop measures its content,
 * chooses its layout and vertical offset from the room left under the anchor, and runs the
 * callback after dismissing. toCircle and toRound clip a view to an outline built from its size
 * when the outline is requested.
 */
package ai.ave.platform.ext

import ai.ave.platform.R
import ai.ave.platform.databinding.PopDeleteViewBinding
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.view.RoundedBackgroundSpan
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * Dismisses before calling back, so the callback runs with the popup already gone.
 */
private fun PopupWindow.dismissPopupAndRun(callback: () -> Unit, clickView: View) {
    dismiss()
    callback()
}

fun TextView.setAddressFlag(content:String,type: String){
    val text = "$content  $type"
    // Two spaces separate content and type; for content "0xAB" and type "EVM" the text is "0xAB
    // EVM" and the span covers characters 6 to 9. An empty type, or content that begins with type,
    // gives index 0 and falls back to plain text.
    val startIndex = text.indexOf(type)
    if(startIndex<=0){
        setText(content)
        return
    }
    val span: SpannableStringBuilder = SpannableStringBuilder(text)
    // Spans the appended type at the end of the text.
    span.setSpan(
        RoundedBackgroundSpan(resources.getColor(R.color.theme_white),
            resources.getColor(R.color.colorAccent),resources.getDimension(R.dimen.sp_12),resources.getDimension(R.dimen.dp_4),
            resources.getDimensionPixelSize(R.dimen.dp_6),resources.getDimensionPixelSize(R.dimen.dp_3)
        ), text.length - type.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
    setText(span)
}

fun TextView.setWalletFlag(walletInfo: AveWalletInfo){
    // Visibility depends only on wallet kind; the label below is filled in whatever the result.
    isVisible = WalletConfig.isBotWallet(walletInfo) || WalletConfig.isObserveWallet(walletInfo)
            || WalletConfig.isImportPrivateKeyWallet(walletInfo) || WalletConfig.isMultiSigWallet(walletInfo)
    var backgroundColor = R.color.transparent
    var walletFlag = ""
    (background as? GradientDrawable)?.let {
                if(WalletConfig.isObserveWallet(walletInfo)){
                    backgroundColor = R.color.colorAccent
                    walletFlag = resources.getString(R.string.watch_wallet_text)
                }else if(WalletConfig.isMultiSigWallet(walletInfo)){
                    backgroundColor = R.color.multisig_wallet_color
                    walletFlag = resources.getString(R.string.wallet_multisig_text)
                }else if(WalletConfig.isBotWallet(walletInfo)){
                    backgroundColor = R.color.bot_wallet_color
                    walletFlag = resources.getString(R.string.bot_wallet_text)
                }else if(WalletConfig.isBitcoinWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.btc_wallet_color
                    walletFlag = resources.getString(R.string.btc_wallet_text)
                }else if(WalletConfig.isSolWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.sol_wallet_color
                    walletFlag = resources.getString(R.string.sol_wallet_text)
                }else if(WalletConfig.isTronWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.tron_wallet_color
                    walletFlag = resources.getString(R.string.tron_wallet_text)
                }else if(WalletConfig.isSuiWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.sui_wallet_color
                    walletFlag = resources.getString(R.string.sui_wallet_text)
                }else if(WalletConfig.isNearWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.near_wallet_color
                    walletFlag = resources.getString(R.string.near_wallet_text)
                }else if(WalletConfig.isCosmosWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.cosmos_wallet_color
                    walletFlag = resources.getString(R.string.cosmos_wallet_text)
                }else if(WalletConfig.isTonWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.ton_wallet_color
                    walletFlag = resources.getString(R.string.ton_wallet_text)
                }else if(AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)){
                    backgroundColor = R.color.evm_wallet_color
                    walletFlag = resources.getString(R.string.evm_wallet_text)
                }else if(WalletConfig.isStarkNetWallet(walletInfo.chainDefault)){
                    backgroundColor = R.color.starknet_wallet_color
                    walletFlag = resources.getString(R.string.starknet_wallet_text)
                }
        it.setColor(ContextCompat.getColor(context, backgroundColor))
        // 26 of 255 is about 10% opacity on the background only, while the text keeps the full
        // color.
        it.alpha = 26
        setTextColor(ContextCompat.getColor(context, backgroundColor))
        text = walletFlag
    }
}


fun View.showDeletePop(callback: () -> Unit){
    val location = IntArray(2)
    getLocationOnScreen(location)
    // True when more than dp_72 lies between the anchor's bottom edge and the screen bottom; it
    // picks which of vvUp and vvDown shows and how far the popup is lifted.
    val spaceBelow = HardwareUtils.getScreenSize(context)[1] - (location[1] + height) >resources.getDimension(R.dimen.dp_72)
    val popViewBinding = PopDeleteViewBinding.inflate(LayoutInflater.from(context))
    popViewBinding.vvUp.visibility = if (spaceBelow) View.VISIBLE else View.INVISIBLE
    popViewBinding.vvDown.visibility = if (spaceBelow) View.INVISIBLE else View.VISIBLE
    popViewBinding.llDelete.apply {
        toRound(resources.getDimension(R.dimen.dp_8))
    }
    // Focusable popup; with a transparent background and outside touch enabled, a tap outside
    // dismisses it.
    val popupWindow = PopupWindow(popViewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.isOutsideTouchable = true
    popViewBinding.llDelete.setOnClickListener { popupWindow.dismissPopupAndRun(callback,it) }
    // Measured before showing, since its width is needed for the offset and it has not been laid
    // out yet.
    popViewBinding.root.measure(
        View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    )
    val popViewWidth = popViewBinding.root.measuredWidth
    // X offset is half of screen width minus popup width, e.g. (1080 - 300) / 2 = 390. For an
    // anchor 90 high the popup is lifted by 30 when there is room below, else by 150.
    popupWindow.showAsDropDown(this, ((HardwareUtils.getScreenSize(context)[0] - popViewWidth)/2f).toInt(), -(if (spaceBelow) height/3f else height * 5 /3f).toInt())
}


fun View.toCircle(){
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val width = view?.width ?: 0
            val height = view?.height ?: 0
            // Side is the smaller dimension, anchored at the top-left: a 200 by 100 view gets a
            // 100 by 100 circle at (0, 0); a null view gives an empty outline.
            outline?.setOval(0, 0,width.coerceAtMost(height), width.coerceAtMost(height))
        }
    }
}


fun View.toRound(radius:Float){
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Rounds all four corners of the full view bounds with the same radius.
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
        }
    }
}
