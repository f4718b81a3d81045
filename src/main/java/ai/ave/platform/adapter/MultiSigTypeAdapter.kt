/*
 * Shows the multisig script types as a single-choice list. The selected type is fixed when the
 * adapter is built and defaults to "P2WSH". It decides which row shows the check icon and the
 * highlighted background. A click only passes the tapped type string to the listener and never
 * changes the highlight, so a new selection appears only if the caller builds a new adapter with
 * it.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutChooseMultisigTypeItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MultiSigTypeAdapter(private val list: List<MultiSigTypeInfo>?, private val selectType: String = "P2WSH") :
    RecyclerView.Adapter<MultiSigTypeAdapter.MultiSigTypeViewHolder>() {
    private var clickListener: ((String) -> Unit)? = null

    fun setListener(listener: ((String) -> Unit)? = null) {
        this.clickListener = listener
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSigTypeViewHolder {
        return MultiSigTypeViewHolder(LayoutChooseMultisigTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MultiSigTypeViewHolder, position: Int) {
        holder.bindItem(list?.get(position))
    }

    inner class MultiSigTypeViewHolder(val binding: LayoutChooseMultisigTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: MultiSigTypeInfo?) {
            if (item == null) {
                return
            }
            binding.typeText.text = item.type
            binding.contentText.text = item.content
            // The check icon and the background both compare selectType with item.type, so exactly
            // the matching rows are marked.
            binding.checkedIcon.visibility = if (selectType == item.type) View.VISIBLE else View.GONE
            // The default tag depends only on the type name and appears on the "P2WSH" row whether
            // or not that row is selected.
            binding.defaultTag.visibility = if (item.type == "P2WSH") View.VISIBLE else View.GONE
            binding.itemLayout.setBackgroundColor(ContextCompat.getColor(binding.root.context, if (selectType == item.type) R.color.page_background_second else R.color.theme_white))
            binding.root.setOnClickListener { onTypeClick(this@MultiSigTypeAdapter, item) }
        }

        private fun onTypeClick(adapter: MultiSigTypeAdapter, info: MultiSigTypeInfo) {
            adapter.clickListener?.invoke(info.type)
        }
    }
}
