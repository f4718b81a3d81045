/*
 * Shows system notifications in a RecyclerView from a list of SystemInfo, where loadType picks the
 * row: 1 is an empty placeholder, 3 is a load-more footer and any other value is a notification
 * row. bindData replaces or appends a page of results and adds a placeholder when nothing remains,
 * while addLoadMoreData appends a footer. Both first strip existing footers and placeholders, then
 * call notifyDataSetChanged so every row rebinds.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutNotificationSystemItemBinding
import ai.ave.platform.model.SystemInfo
import ai.ave.platform.util.AveDateUtils
import android.annotation.SuppressLint
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Item view types used as [SystemInfo.loadType]:
 * 1 = empty placeholder, 2 = regular notification item, 3 = load-more footer.
 */
class SystemNotificationAdapter(
    private var items: MutableList<SystemInfo>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    fun addLoadMoreData() {
        if (items == null) {
            items = mutableListOf()
        }
        // Removing the old footer and placeholder first means repeated calls leave a single
        // footer, always at the end.
        items?.removeAll { it.loadType == 3 }
        items?.removeAll { it.loadType == 1 }

        items?.add(SystemInfo().apply {
            this.loadType = 3
        })
        notifyDataSetChanged()
    }

    fun bindData(list: List<SystemInfo>?, isRefresh: Boolean) {
        // A refresh empties the list before the new page goes in; otherwise the page is appended,
        // so 10 existing rows plus 5 new give 15.
        if (isRefresh) items?.clear()
        if (this.items == null) {
            this.items = mutableListOf()
        }
        items?.removeAll { it.loadType == 3 }
        items?.removeAll { it.loadType == 1 }
        items?.addAll(list ?: mutableListOf())
        // The placeholder is added only when nothing is left after merging, so an empty refresh
        // shows it instead of a blank list.
        if (items.isNullOrEmpty()) {
            items?.add(SystemInfo().apply {
                this.loadType = 1
            })
        } else {
            items?.removeAll { it.loadType == 1 }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // With no list this returns 2, but getItemCount is then 0, so it is not reached.
        return items?.get(position)?.loadType ?: 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder and footer holders only show their inflated layouts and have nothing to
        // bind.
        if (holder !is NotificationSystemHolder) return
        holder.bindData(items?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewHolder = when (viewType) {
            1 -> {
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_empty_data,
                        parent,
                        false
                    )
                ) {}
            }

            3 -> {
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_load_more,
                        parent,
                        false
                    )
                ) {}
            }

            else -> {
                // Every loadType other than 1 and 3 gets a notification row.
                getItemViewHolder(parent = parent)
            }
        }
        return itemViewHolder
    }

    fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = LayoutNotificationSystemItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationSystemHolder(itemBinding)
    }

    inner class NotificationSystemHolder(
        private val binding: LayoutNotificationSystemItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(info: SystemInfo?, position: Int) {
            if (null == info) return

            binding.timeText.text = AveDateUtils.formatBySecond(info.time, "yyyy-MM-dd HH:mm")
            binding.mainInfoText.text = info.title ?: ""
            binding.mainSubInfoText.text =
                Html.fromHtml(info.content ?: "")
            binding.mainSubInfoText.setLinksClickable(true)
            // LinkMovementMethod makes the links in the parsed HTML respond to taps.
            binding.mainSubInfoText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
