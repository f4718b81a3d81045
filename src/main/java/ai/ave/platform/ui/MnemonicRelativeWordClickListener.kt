package ai.ave.platform.ui

import android.view.View
import android.widget.AdapterView
import android.widget.EditText

// 助记词提示单词点击事件listener
class MnemonicRelativeWordClickListener : AdapterView.OnItemClickListener {
    private lateinit var inputEditText: EditText
    private lateinit var words: ArrayList<String>
    private lateinit var adapter: ImportWalletInputKeyFragment.InputMnemonicAdapter

    /**
     * Fills the field with the tapped word by position and closes the prompt popup. The order of
     * words must match the list.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        inputEditText.setText(words[position])
        adapter.promptWordWindow.dismiss()
    }
}
