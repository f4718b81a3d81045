package ai.ave.platform.ui.wallet.attention.pop

import ai.ave.platform.R
import ai.ave.platform.util.ToastUtils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged

import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup with one line of text to edit: a title, the field (filled with [text], with a
 * clear icon while it holds text), cancel and confirm. Confirm with an empty field only shows
 * [hint] as a toast; otherwise the popup closes and [onConfirm] gets the trimmed text.
 */
abstract class PopBaseEdit(
    context: Context,
    private val title: String,
    private val hint: String,
    private val text: String?
) : CenterPopupView(context) {

    interface ConfirmListener {
        fun onConfirm(text: String)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_base_edit

    override fun initPopupContent() {
        super.initPopupContent()
        val edit = popupImplView.findViewById<EditText>(R.id.et_name)
        val clear = popupImplView.findViewById<ImageView>(R.id.iv_clear)
        popupImplView.findViewById<TextView>(R.id.tv_title).text = title
        edit.hint = hint
        edit.setText(text)
        edit.setSelection(edit.text.length)
        clear.visibility = if (edit.text.isEmpty()) View.GONE else View.VISIBLE
        edit.doAfterTextChanged { clear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        clear.setOnClickListener { edit.setText("") }
        popupImplView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        popupImplView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val content = edit.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.toast(hint)
                return@setOnClickListener
            }
            dismiss()
            onConfirm(content)
        }
    }

    abstract fun onConfirm(text: String)
}
