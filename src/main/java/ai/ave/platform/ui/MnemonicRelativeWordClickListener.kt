/*
 * Handles a tap on a suggested word: the word at the tapped position goes into the EditText, then
 * the adapter's promptWordWindow closes, so that window must already be assigned.
 */
package ai.ave.platform.ui

import android.view.View
import android.widget.AdapterView
import android.widget.EditText

// 助记词提示单词点击事件listener
class MnemonicRelativeWordClickListener(
    private val inputEditText: EditText,
    private val words: ArrayList<String>,
    private val adapter: ImportWalletInputKeyFragment.InputMnemonicAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        inputEditText.setText(words[position])
        adapter.promptWordWindow.dismiss()
    }
}
