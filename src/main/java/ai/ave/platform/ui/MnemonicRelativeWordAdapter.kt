/*
 * Lists words as rows inflated from item_mnemonic_relative_word, building a fresh view on every
 * call through the fragment's mActivity. Items carry no data object, and every id is 0.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

// 助记词相似单词提示Adapter
class MnemonicRelativeWordAdapter : BaseAdapter() {
    /**
     * Starts empty, so getView runs only once entries exist.
     */
    private var words: ArrayList<String> = ArrayList()
    private lateinit var fragment: ImportWalletInputKeyFragment
    override fun getCount(): Int {
        return words.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * fragment must be set before words holds any entries. Otherwise getView fails on the
     * lateinit read.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(fragment.mActivity)
            .inflate(R.layout.item_mnemonic_relative_word, null)
        val nameTv = view.findViewById<TextView>(R.id.tv_relative_word)
        nameTv.text = words[position]
        return view
    }
}
