/*
 * Shows a bottom popup with a title and a checklist whose first entry is a select-all toggle for
 * the entries after it. Taps flip an entry's isChecked flag, and the click handler and checkAll
 * keep the toggle and the other entries in step. Confirm reports the checked entries after the
 * first, or an empty list when the first is checked. Reset reports an empty list, and both buttons
 * then dismiss.
 */
package ai.ave.platform.view.pop

import ai.ave.platform.R
import ai.ave.platform.view.pop.adapter.CommonCheckAdapter
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

open class PopCommonCheckList<T : PopCommonCheckList.CommonCheckData>(
    context: Context,
    private val title: String,
    private val dataList: List<T>,
    private val listener: SelectedListener<T>
) : BottomPopupView(context) {

    var mAdapter: CommonCheckAdapter<T> = CommonCheckAdapter()

    /**
     * Starts at index 1 to skip the select-all entry, so with one entry or fewer the loop never
     * runs and this returns true.
     */
    private fun isCheckALL(): Boolean {
        for (index in 1 until mAdapter.data.size) {
            val data = mAdapter.data[index]
            if (!data.isChecked) {
                return false
            }
        }

        return true
    }

    /**
     * Writing dataList[0] also changes the adapter's first entry, because toMutableList copies
     * only the list and not the entries. Example: with three entries, unchecking entry 2 clears
     * entry 0; rechecking entry 2 sets entry 0 again only if entry 1 is checked.
     */
    fun checkAll(item: CommonCheckData) {
        if (item.isChecked) {
            if (isCheckALL()) {
                dataList[0].isChecked = true
            }
        } else {
            dataList[0].isChecked = false
        }
    }

    companion object{
        fun <T : CommonCheckData> show(context: Context, title:String,dataList: List<T>, listener: SelectedListener<T>){
            // The popup is destroyed on dismiss, so each call builds a fresh one.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PopCommonCheckList(context,title,dataList,listener))
                .show()
        }
    }

    abstract class CommonCheckData{

        var isAll: Boolean = false

        /**
         * Computed once on first read and then cached.
         */
        val dataIcon:String by lazy { obtainDataIcon() }
        abstract fun obtainDataIcon():String

        val dataName: String by lazy { obtainDataName() }
        abstract fun obtainDataName():String

        /**
         * Entries start checked, so the list first shows everything selected.
         */
        var isChecked: Boolean = true

        abstract fun obtainSaveString():String

    }

    interface SelectedListener<T>{
        fun onResult(result :List<T>)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_check_list
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                setNewInstance(dataList.toMutableList())
                setOnItemClickListener { adapter, _, position ->
                    val item:CommonCheckData = adapter.getItem(position) as CommonCheckData
                    // The select-all entry's new state is copied to every other entry.
                    if (position==0){
                        item.isChecked = !item.isChecked
                        data.forEachIndexed { index, it ->
                            if (index!=0)
                                it.isChecked = item.isChecked
                        }
                    }else {
                        item.isChecked = !item.isChecked
                        checkAll(item)
                    }
                    // Redraws all rows, since one tap can change several entries.
                    adapter.notifyDataSetChanged()
                }
            }
            adapter = mAdapter
        }
        findViewById<View>(R.id.sl_reset).setOnClickListener {
            listener.onResult(mutableListOf())
            dismiss()
        }
        findViewById<View>(R.id.sl_confirm).setOnClickListener {

            // If the first entry is unchecked and nothing follows it, no result is sent and the
            // popup only dismisses.
            if (mAdapter.data[0].isChecked){
                listener.onResult(mutableListOf())
            } else if (mAdapter.data.size>1){
                val mutableListOf = mutableListOf<T>()
                for (index in 1 until mAdapter.data.size){
                    if (mAdapter.data[index].isChecked){
                        mutableListOf.add(mAdapter.data[index])
                    }
                }
                listener.onResult(mutableListOf)
            }
            dismiss()
        }
    }


}
