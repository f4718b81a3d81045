package ai.ave.platform.ui.signal.newsignal

import ai.ave.platform.databinding.DialogSignalFilterBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the clear button of the filter dialog's token field only while the field holds text.
 */
class SignalFilterTextWatcher(private val dialogBinding: DialogSignalFilterBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        dialogBinding.ivTokenClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
