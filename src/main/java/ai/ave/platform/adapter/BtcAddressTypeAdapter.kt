/*
 * Lists BTC address types and marks the one whose type equals selectType with a check icon and a
 * different background. Tapping a row passes its BtcAddressTypeInfo to the listener set through
 * setListener. The selected type is fixed at construction, so changing the highlight needs a new
 * adapter.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutChooseBtcAddressTypeItemBinding
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class BtcAddressTypeAdapter(
    private val list: List<BtcAddressTypeInfo>?,
    private val selectType: String? = null,
) : RecyclerView.Adapter<BtcAddressTypeAdapter.BtcAddressTypeViewHolder>() {

    /**
     * Read when a tap happens rather than at bind time, so a listener set after binding still
     * receives taps; while it is null, taps do nothing.
     */
    private var listener: ((BtcAddressTypeInfo) -> Unit)? = null

    fun setListener(listener: ((BtcAddressTypeInfo) -> Unit)? = null) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: BtcAddressTypeViewHolder, position: Int) {
        holder.bindItem(list?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BtcAddressTypeViewHolder {
        val binding = LayoutChooseBtcAddressTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return BtcAddressTypeViewHolder(binding)
    }


    inner class BtcAddressTypeViewHolder(val itemBinding: LayoutChooseBtcAddressTypeItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(item: BtcAddressTypeInfo?) {
            if (item == null) {
                return
            }
            itemBinding.apply {
                tvTitle.text = item.title
                tvAddress.text = AveAppUtils.formatBtcTokenAddress(item.address)
                // A null selectType matches no item because type is non-null, so in that case no
                // row is marked.
                ivSelected.visibility =
                    if (selectType == item.type) View.VISIBLE else View.GONE
                // Both visibility and background are set on every bind, so a recycled row never
                // keeps the highlight of an earlier item.
                layoutItem.setBackgroundColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        if (selectType == item.type) R.color.page_background_second else R.color.theme_white
                    )
                )

                root.setOnClickListener {
                    listener?.invoke(item)
                }
            }
        }
    }
}
