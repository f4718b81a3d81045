/*
 * A centered input dialog with a text field, a clear button, and confirm and cancel buttons;
 * confirm closes the dialog and passes the typed text to the caller's ConfirmListener. The
 * companion show stops the host activity window from resizing for the keyboard, then opens the
 * dialog with the field focused and the keyboard up. onDismiss sets the window back to resize mode
 * and hides the keyboard.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.DialogFullDataAddressFilterBinding
import ai.ave.platform.ext.PopViewBindingProperty
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils

class PopKInput(context: Context, private val listener: ConfirmListener) : CenterPopupView(context) {

    /**
     * Views are bound lazily against the popup's implementation view, so vb is null-checked before
     * any listeners are attached.
     */
    private val binding = PopViewBindingProperty { popView: BasePopupView -> DialogFullDataAddressFilterBinding.bind(popView.popupImplView) }
    private val vb: DialogFullDataAddressFilterBinding? by binding

    private var inputText: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_k_input
    }

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.let { vb ->
            vb.edtFullDataAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    inputText = s.toString()
                    // The clear icon shows only while the field has text; tapping it empties the
                    // field, and this watcher then hides the icon again.
                    vb.ivFullDataAddressClear.visibility = if (TextUtils.isEmpty(inputText)) View.GONE else View.VISIBLE
                }
            })
            vb.ivFullDataAddressClear.setOnClickListener { vb.edtFullDataAddress.setText("") }
            vb.tvFullDataAddressConfirm.setOnClickListener {
                dismiss()
                // The text is read straight from the field, so the listener gets the current
                // contents even if the watcher has not run.
                inputText = vb.edtFullDataAddress.text.toString()
                listener.onConfirm(inputText)
            }
            vb.tvFullDataAddressCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Resize mode is set whatever mode the window had before show replaced it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    interface ConfirmListener {
        fun onConfirm(result: String)
    }

    companion object {
        fun show(context: Context, listener: ConfirmListener) {
            (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // The dialog is destroyed on dismiss, so each call builds a fresh instance with an
            // empty field.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(PopKInput(context, listener))
                .show()
        }
    }
}
