/*
 * Narrows a chain list as the user types into the dialog's search box. After each edit it
 * lowercases the query with the default locale, keeps the chains whose net_name or name contains
 * it, and hands the result to the adapter. An empty query hands back the full list and hides the
 * clear button, while a non-empty one shows it.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.adapter.PublicChainAdapter
import ai.ave.platform.model.ChainConfigInfo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import java.util.Locale

class ChainSearchWatcher(private val chains: MutableList<ChainConfigInfo>,
                         private val searchInput: EditText,
                         private val clearButton: ImageView,
                         private val adapter: PublicChainAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // With no chains there is nothing to filter, so the clear button's visibility is also left
        // as it was.
        if (chains.isEmpty()) {
            return
        }

        val content = searchInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            clearButton.visibility = View.GONE
            adapter.setData(chains)
        } else {
            clearButton.visibility = View.VISIBLE

            val lowerCaseContent = content.lowercase(Locale.getDefault())
            val result = chains.filter { matchesChain(lowerCaseContent, it) }
            adapter.setData(result.toMutableList())
        }
    }

    companion object {

        /**
         * Case-insensitive substring test on either field; for the query "et", a chain whose
         * net_name is "eth" matches even when its name does not.
         */
        private fun matchesChain(lowerCaseContent: String, cci: ChainConfigInfo): Boolean = cci.net_name
            .lowercase(Locale.getDefault())
            .contains(lowerCaseContent) || cci.name.lowercase(Locale.getDefault()).contains(lowerCaseContent)
    }
}
