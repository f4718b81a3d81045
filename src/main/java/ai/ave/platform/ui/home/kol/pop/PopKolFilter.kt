/*
 * Bottom sheet that edits a caller-owned KolFilterInfo in place: a keyword typed into the address
 * field, one of four sort fields picked from a list, and ascending or descending order. Each
 * control writes straight into that same info object, so the caller's instance changes as the user
 * edits, whether or not they confirm. Confirm passes the object to FilterListener.onFilter and
 * closes the sheet. Reset first restores the keyword, sort field and order to their defaults and
 * then does the same. The companion show builds the popup with destroy-on-dismiss, so each call
 * creates a new sheet.
 */
package ai.ave.platform.ui.home.kol.pop

import ai.ave.platform.R
import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.databinding.PopKolFilterBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.ui.home.kol.adapter.FilterAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("SetTextI18n")
class PopKolFilter(
    context: Context,
    private val info: KolFilterInfo,
    private val listener: FilterListener
) : BottomPopupView(context) {

    /**
     * The binding is resolved from the inflated popup content and is nullable; every use goes
     * through ?. so calls made while it is null are skipped.
     */
    private val vb by PopViewBindingProperty { popView: BasePopupView ->
        PopKolFilterBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_kol_filter
    }

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.run {
            bindSortButtons()
            setupRecyclerView(this.recyclerView)

            // Sync initial data to the input box
            titleTvKolAddress.text = "KOL" + context.getString(R.string.address)
            // The keyword is filled before the watcher is attached, so this initial fill does not
            // run afterTextChanged.
            addressInput.setText(info.keyword)

            addressInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit is stored in info at once; for example, deleting the last character
                // stores "" and hides the delete icon.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        info.keyword = ""
                        deleteIcon.visibility = View.INVISIBLE
                    } else {
                        info.keyword = s.toString()
                        deleteIcon.visibility = View.VISIBLE
                    }
                }

            })

            // Because the watcher missed the initial fill, the icon's starting visibility is set
            // here from the current text.
            deleteIcon.visibility = if (addressInput.text.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            deleteIcon.setOnClickListener {
                // Clearing goes through the watcher, which empties info.keyword and hides the
                // icon.
                addressInput.setText("")
            }

            // Writes the same values KolFilterInfo starts with (total_profit, desc, empty keyword)
            // and applies them immediately, without waiting for confirm.
            resetLayout.setOnClickListener {
                info.keyword = ""
                info.sortField = KolFilterInfo.SORT_PNL
                info.sortType = KolFilterInfo.SORT_TYPE_DESC
                listener.onFilter(info)
                this@PopKolFilter.dismiss()
            }

            // Nothing is copied here; info already holds every change made in the sheet.
            confirmLayout.setOnClickListener {
                listener.onFilter(info)
                this@PopKolFilter.dismiss()
            }

            titleText.text = context.getString(R.string.filter) + " & " +
                    context.getString(R.string.treasure_filter_type_sort)
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = FilterAdapter().apply {
            // Stores the tapped row's field in info, then re-flags every row so only the row with
            // a matching field is selected, and redraws the whole list.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as SortFiled
                info.sortField = item.sortField
                data.forEach {
                    it.isSelected = it.sortField == info.sortField
                }
                adapter.notifyDataSetChanged()
            }
        }

        // SORT_DEFAULT is not among these four options, so if info arrives with that field, no row
        // starts selected.
        val list = mutableListOf<SortFiled>()
        list.add(SortFiled().apply { sortField = KolFilterInfo.SORT_PNL })
        list.add(SortFiled().apply { sortField = KolFilterInfo.SORT_WIN_RATE })
        list.add(SortFiled().apply { sortField = KolFilterInfo.SORT_MAX_SINGLE })
        list.add(SortFiled().apply { sortField = KolFilterInfo.SORT_FOLLOWERS })
        list.forEach {
            it.isSelected = it.sortField == info.sortField
        }
        adapter.setNewInstance(list)
        recyclerView.adapter = adapter
    }

    /**
     * Bind Asc and desc button click events
     */
    fun bindSortButtons() {
        vb?.run {
            descLayout.setOnClickListener {
                info.sortType = KolFilterInfo.SORT_TYPE_DESC
                refreshSortState()
            }
            ascLayout.setOnClickListener {
                info.sortType = KolFilterInfo.SORT_TYPE_ASC
                refreshSortState()
            }

            // Runs once so the buttons show the incoming sortType before any tap.
            refreshSortState()
        }

    }

    override fun onShow() {
        super.onShow()
        vb?.addressInput?.isEnabled = true
    }

    /**
     * The two buttons are mutually exclusive: any sortType other than SORT_TYPE_DESC, including an
     * unexpected string, shows ascending as selected.
     */
    fun refreshSortState() {
        val selectedDesc = info.sortType == KolFilterInfo.SORT_TYPE_DESC
        vb?.run {
            descLayout.isSelected = selectedDesc
            descText.isSelected = selectedDesc
            descIcon.isSelected = selectedDesc

            ascLayout.isSelected = !selectedDesc
            ascText.isSelected = !selectedDesc
            ascIcon.isSelected = !selectedDesc
        }
    }

    interface FilterListener {
        fun onFilter(info: KolFilterInfo)
    }

    @NotProguard
    class KolFilterInfo {
        companion object {
            const val SORT_PNL = "total_profit"
            const val SORT_WIN_RATE = "token_profit_rate"
            const val SORT_MAX_SINGLE = "best_token_profit"

            const val SORT_DEFAULT = "rank_score"
            const val SORT_FOLLOWERS = "followers"

            const val SORT_TYPE_DESC = "desc"
            const val SORT_TYPE_ASC = "asc"
        }

        /**
         * These initial values match what the reset action writes.
         */
        var sortField: String = SORT_PNL
        var sortType: String = SORT_TYPE_DESC  // sort order
        var keyword: String = ""   // search keyword
    }

    /**
     * One row of the sort list; isSelected is recomputed from info.sortField when the list is
     * built and after every row tap.
     */
    class SortFiled {
        /**
         * Every row built in setupRecyclerView overwrites this initial value.
         */
        var sortField = KolFilterInfo.SORT_DEFAULT
        var isSelected = false
    }

    companion object {
        fun show(context: Context, info: KolFilterInfo, listener: FilterListener) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PopKolFilter(context, info, listener))
                .show()
        }
    }

}
