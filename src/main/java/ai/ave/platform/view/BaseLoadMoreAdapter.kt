/*
 * Keeps one mutable list that holds real items alongside two sentinel entries, an empty
 * placeholder and a load-more footer, and uses each entry's loadType directly as the RecyclerView
 * view type. Each mutating method first strips any sentinels and then applies its change. It then
 * restores the placeholder if nothing is left, or appends the footer on request, and ends with
 * notifyDataSetChanged. onCreateViewHolder inflates built-in layouts for the sentinels and hands
 * normal items to the subclass, while onBindViewHolder routes binding by holder class.
 */
package ai.ave.platform.view

import ai.ave.platform.R
import ai.ave.platform.model.BaseLoadMoreInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Item load types: 1 = empty placeholder, 2 = normal data item, 3 = load-more footer
open abstract class BaseLoadMoreAdapter<T : BaseLoadMoreInfo>(
    list: List<T>? = null,
    private val emptyData: T,
    private val moreData: T
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a copy, so later edits never touch the constructor's list; the init block then
     * ensures there is at least one row.
     */
    private var list: MutableList<T>? = list?.toMutableList()

    init {
        // A null or empty start list becomes a single placeholder, so getItemCount returns 1 and
        // the empty view is shown.
        if (this.list == null || this.list!!.isEmpty()) {
            this.list = mutableListOf()
            this.list!!.add(emptyData)
        }
    }

    open fun getEmptyResId() = R.layout.layout_empty_data
    open fun bindEmptyView(emptyView: View) {}

    abstract fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    override fun getItemViewType(position: Int): Int {
        // Falls back to 2 only when the list itself is null; an out-of-range position still throws
        // from get.
        return list?.get(position)?.loadType ?: 2
    }

    /**
     * Old sentinels are dropped before the footer is added, so repeated calls on [a, b, footer]
     * still give [a, b, footer].
     */
    fun addLoadMoreData() {
        if (list == null) {
            list = mutableListOf()
        }
        list?.removeIf { it.loadType == 3 }
        list?.removeIf { it.loadType == 1 }
        list?.add(moreData)
        notifyDataSetChanged()
    }

    /**
     * Sentinels are removed first, so the new item at index 0 never sits beside a placeholder, and
     * the footer is gone afterwards.
     */
    fun appendFirstData(t: T) {
        list?.removeIf { it.loadType == 3 }
        list?.removeIf { it.loadType == 1 }
        list?.add(0, t)
        notifyDataSetChanged()
    }

    fun removeData(t: T) {
        if (list == null) {
            list = mutableListOf()
        }
        list?.remove(t)
        list?.removeIf { it.loadType == 3 }
        list?.removeIf { it.loadType == 1 }
        // The placeholder returns only when the removal left nothing; removing a from [a, footer]
        // gives [] and then [placeholder].
        if (list == null || list!!.isEmpty()) {
            list?.add(emptyData)
        }
        notifyDataSetChanged()
    }

    fun bindAllData(list: List<T>?, isRefresh: Boolean) {
        if (isRefresh) {
            this.list?.clear()
        }
        if (this.list == null) {
            this.list = mutableListOf()
        }
        this.list?.removeIf { it.loadType == 3 }
        this.list?.removeIf { it.loadType == 1 }
        // Takes a copy of the caller's list, so a read-only list can be bound and adapter edits
        // leave the caller's list alone.
        this.list = list?.toMutableList() ?: mutableListOf()
        if (this.list == null || this.list!!.isEmpty()) {
            this.list?.add(emptyData)
            notifyDataSetChanged()
            return
        }
        notifyDataSetChanged()
    }

    fun bindData(list: List<T>?, isRefresh: Boolean) {
        if (isRefresh) {
            this.list?.clear()
        }
        if (this.list == null) {
            this.list = mutableListOf()
        }
        this.list?.removeIf { it.loadType == 3 }
        this.list?.removeIf { it.loadType == 1 }

        // A null input appends nothing, so a non-refresh call with null keeps the current items,
        // while a refresh with null ends as the placeholder.
        val tList = list ?: mutableListOf()
        this.list?.addAll(tList)

        if (this.list == null || this.list!!.isEmpty()) {
            this.list?.add(emptyData)
            notifyDataSetChanged()
            return
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = list?.size ?: 0
    /**
     * Only type-2 rows are counted, so a list holding just the placeholder or the footer reports
     * as empty.
     */
    fun isEmptyData() = list?.count { it.loadType == 2 }
        ?: 0 == 0
    fun getItemDataListCount(): Int? = list?.count { it.loadType == 2 } ?: 0
    fun getDataList() = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(getEmptyResId(), parent, false)
                BaseEmptyViewHolder(inflate)
            }
            3 -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_load_more, parent, false)
                object : RecyclerView.ViewHolder(inflate) {}
            }
            else -> {
                getItemViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BaseLoadMoreViewHolder subclasses receive their item; the footer holder matches
        // neither branch and shows its layout as inflated.
        if (holder is BaseLoadMoreViewHolder) {
            holder.bindView(list?.get(position), position)
        }
        if (holder is BaseEmptyViewHolder) {
            bindEmptyView(holder.itemView)
        }
    }

}
