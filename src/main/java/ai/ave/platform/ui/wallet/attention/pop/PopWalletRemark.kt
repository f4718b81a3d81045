package ai.ave.platform.ui.wallet.attention.pop

import ai.ave.platform.R

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * Edits a remark (of a followed address or the name of a group); the new text goes to [listener].
 */
class PopWalletRemark(
    context: Context,
    remark: String?,
    private val listener: ConfirmListener
) : PopBaseEdit(
    context,
    context.getString(R.string.input_wallet_remark_tips),
    context.getString(R.string.input_wallet_remark_tips),
    remark
) {

    override fun onConfirm(text: String) {
        listener.onConfirm(text)
    }

    companion object {
        fun show(context: Context, remark: String?, listener: ConfirmListener) {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(PopWalletRemark(context, remark, listener)).show()
        }
    }
}
