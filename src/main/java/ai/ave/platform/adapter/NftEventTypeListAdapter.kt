/*
 * Shows NFT event type strings as a single-choice list. mCheckType holds the current choice; it is
 * public and mutable, and the adapter itself updates it on each click. A click redraws all rows
 * and then reports the tapped string through OnItemClickListener.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutNftEventItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NftEventTypeListAdapter(
    val list: List<String>?,
    var mCheckType: String,
) : RecyclerView.Adapter<NftEventTypeListAdapter.EventTypeViewHolder>() {

    private var clickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun setListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTypeViewHolder {
        return EventTypeViewHolder(LayoutNftEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EventTypeViewHolder, position: Int) {
        holder.bindItem(list?.get(position))
    }

    inner class EventTypeViewHolder(val binding: LayoutNftEventItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: String?) {
            if (item == null) {
                return
            }
            // Only the label is localized; the raw "all" string is still what mCheckType stores
            // and what the listener receives.
            binding.eventNameText.text = if (item == "all") itemView.context.getString(R.string.all) else item
            binding.checkedIcon.visibility = if (mCheckType == item) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                mCheckType = item
                // A full redraw is needed because the previously checked row, which may be
                // anywhere in the list, must hide its icon.
                notifyDataSetChanged()
                clickListener?.onItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(type: String)
    }

}
