/*
 * A pool-selection check list built on PopCommonCheckList that adds a search box over a separate
 * result list. Non-empty search text hides poolList, shows resultList and the clear icon, and
 * restarts a one-second timer. When the timer fires, items are filtered case-insensitively by
 * dataName. Tapping a result flips its isChecked flag and refreshes both the result list and the
 * base list. Clearing the text cancels any pending search and shows the pool list again.
 */
package ai.ave.platform.ui.home.rankList.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopRankingSelectDexBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.view.pop.PopCommonCheckList
import ai.ave.platform.view.pop.PopCommonCheckList.CommonCheckData
import ai.ave.platform.view.pop.PopCommonCheckList.SelectedListener
import ai.ave.platform.view.pop.adapter.CommonCheckAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.Locale

class PopSelectDex<T : CommonCheckData>(
    context: Context,
    dataList: List<T>,
    listener: SelectedListener<T>
) : PopCommonCheckList<T>(context, context.getString(R.string.treasure_select_pool),
    dataList, listener) {
    companion object {
        fun <T : CommonCheckData> show(
            context: Context,
            dataList: List<T>,
            listener: SelectedListener<T>
        ) {
            // The popup is destroyed on dismiss, so each call builds a new instance with its own
            // binding and adapters.
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(PopSelectDex(context, dataList, listener)).show()
        }

        private fun clearSearchText(vb: PopRankingSelectDexBinding, view: View) {
            // Empty text reaches afterTextChanged's empty branch, which cancels the pending search
            // and restores the pool list.
            vb.searchInput.setText("")
        }

        private fun <T : CommonCheckData> onItemClick(
            dex: PopSelectDex<T>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.getItem(position) as CommonCheckData
            // The filtered list holds the same item objects as dataList, so this flip changes the
            // item in the pool list too.
            data.isChecked = !data.isChecked
            dex.checkAll(data)
            adapter.notifyDataSetChanged()
            // Both adapters are refreshed because they show the same mutated items.
            dex.mAdapter.notifyDataSetChanged()
        }

        private fun <T : CommonCheckData> runSearch(
            dex: PopSelectDex<T>,
            dataList: List<T>
        ) {
            // If the binding is unavailable when the delayed search fires, nothing happens.
            val vb = dex.vb ?: return
            val query = vb.searchInput.text.toString()
            // Both sides are lowercased with the default locale, so the query "AB" matches the
            // name "xaby".
            val lowerQuery = query.lowercase(Locale.getDefault())
            val list = dataList.filter {
                it.dataName.lowercase(Locale.getDefault()).contains(lowerQuery)
            }
            // This cast relies on initPopupContent having installed a CommonCheckAdapter<T> on
            // resultList.
            val adapter = vb.resultList.adapter as CommonCheckAdapter<T>
            adapter.setNewInstance(list.toMutableList())
        }
    }

    private val vb: PopRankingSelectDexBinding? by PopViewBindingProperty { popView: BasePopupView ->
        PopRankingSelectDexBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_ranking_select_dex
    }

    /**
     * Holding a single Runnable instance lets removeCallbacks cancel exactly the search that is
     * still pending.
     */
    private val searchRunnable = Runnable { runSearch(this, dataList) }
    override fun initPopupContent() {
        super.initPopupContent()
        // Without a binding, no search, clear or result-list behaviour is wired up.
        val binding = vb ?: return
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // The pending search is cancelled so that an older query cannot refill
                    // resultList after the text is cleared.
                    handler.removeCallbacks(searchRunnable)
                    binding.clearIcon.visibility = View.INVISIBLE
                    binding.poolList.visibility = View.VISIBLE
                    binding.resultList.visibility = View.GONE
                } else {
                    binding.clearIcon.visibility = View.VISIBLE
                    binding.poolList.visibility = View.GONE
                    binding.resultList.visibility = View.VISIBLE
                    // Search only once typing has paused for a second
                    handler.removeCallbacks(searchRunnable)
                    // If "a" and then "ab" are typed within one second, only the search for "ab"
                    // runs.
                    handler.postDelayed(searchRunnable, 1000)
                }
            }
        })
        binding?.clearIcon?.setOnClickListener {
            clearSearchText(binding, it)
        }
        binding?.resultList?.layoutManager = LinearLayoutManager(context)
        binding?.resultList?.adapter =
            CommonCheckAdapter<T>().apply {
                setOnItemClickListener { adapter, view, position ->
                    onItemClick(this@PopSelectDex, adapter, view, position)
                }
            }
    }

    override fun onShow() {
        // With ADJUST_NOTHING, the popup window is neither resized nor panned when the keyboard
        // opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onShow()
        vb?.searchInput?.isEnabled = true
    }
}
