/*
 * Extends the quick adapter with optional client-side sorting, handled by a BaseListSortHelper
 * that the subclass builds. When isNeedSortData returns true, each load or insert also goes into a
 * private copy kept in arrival order. Each item's defaultSort is stamped with its index in that
 * copy, and the helper is then asked to re-sort the adapter's live data. The helper is only
 * created once the adapter is attached to a RecyclerView, so sort calls and sorted data loads must
 * come after attachment.
 */
package ai.ave.platform.ui.base.adapter

import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.BaseSortData

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlin.reflect.KMutableProperty0

abstract class BaseSortAdapter<T : BaseSortData>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * Assigned only in onAttachedToRecyclerView; using it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var sortHelper: BaseListSortHelper<T>

    /**
     * Holds the same item objects as data, but in the order they arrived, so defaultSort still
     * reflects arrival after data is reordered; e.g. loading [a, b] and then adding c gives a=0,
     * b=1, c=2.
     */
    private var sortData = arrayListOf<T>()

    abstract fun createSortHelper(): BaseListSortHelper<T>

    open fun isNeedSortData(): Boolean {
        return false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        sortHelper = createSortHelper()
    }

    /**
     * The list is copied before super takes it, so the arrival order is recorded before the helper
     * sorts data.
     */
    override fun setNewInstance(list: MutableList<T>?) {
        if (list != null) {
            if (isNeedSortData()) {
                sortData = arrayListOf<T>().apply {
                    addAll(list)
                }
                assignDefaultSort(sortData)
            }
        }
        super.setNewInstance(list)
        if (isNeedSortData()) {
            sortHelper.sortSelf(data)
        }
    }

    private fun assignDefaultSort(newData: Collection<T>) {
        if (isNeedSortData()) {
            newData.forEachIndexed { index, data ->
                data.defaultSort = index
            }
        }
    }

    /**
     * With sorting enabled, the helper also gets the live data; otherwise it gets only the flag
     * property and the next value.
     */
    fun sort(sortFlagProperty: KMutableProperty0<Int>, nextFlagValue: Int? = null) {
        if (isNeedSortData()) {
            sortHelper.sortWithData(sortFlagProperty, data, nextFlagValue)
        } else {
            sortHelper.sort(sortFlagProperty, nextFlagValue)
        }
    }

    override fun addData(position: Int, data: T) {
        if (isNeedSortData()) {
            sortData.add(position, data)
            // Every index is rewritten, so inserting at position 0 moves each existing item's
            // defaultSort up by one.
            assignDefaultSort(sortData)
        }
        super.addData(position, data)
        if (isNeedSortData()) {
            sortHelper.sortSelf(this@BaseSortAdapter.data)
        }
    }

    override fun addData(newData: Collection<T>) {
        if (isNeedSortData()) {
            sortData.addAll(newData)
            assignDefaultSort(sortData)
        }
        super.addData(newData)
        if (isNeedSortData()) {
            sortHelper.sortSelf(this@BaseSortAdapter.data)
        }
    }

    override fun addData(data: T) {
        if (isNeedSortData()) {
            sortData.add(data)
            assignDefaultSort(sortData)
        }
        super.addData(data)
        if (isNeedSortData()) {
            sortHelper.sortSelf(this@BaseSortAdapter.data)
        }
    }

    override fun addData(position: Int, newData: Collection<T>) {
        if (isNeedSortData()) {
            sortData.addAll(position, newData)
            assignDefaultSort(sortData)
        }
        super.addData(position, newData)
        if (isNeedSortData()) {
            sortHelper.sortSelf(this@BaseSortAdapter.data)
        }
    }
}
