/*
 * Shows name and value rows for TON NFT properties, using each item's viewType to pick the layout.
 * Type 0 gets an info row that can show a copy button, and any other type gets a plain row.
 * getItemViewType and onCreateViewHolder must agree on this split, and onBindViewHolder then picks
 * the binding by holder class.
 */
package ai.ave.platform.adapter

import ai.ave.platform.databinding.LayoutTonNftInfoItemBinding
import ai.ave.platform.databinding.LayoutTonNftPropertyItemBinding
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TonNftPropertyAdapter(val list: List<TonNftPropertyInfo>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list?.size?:0
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 when the list or the item is null, which selects the info layout.
        return list?.get(position)?.viewType?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is BaseInfoViewHolder->holder.bindItem(list?.get(position))
            is BasePropertyViewHolder->holder.bindItem(list?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 selects the info layout. Any other viewType, such as 1 or 5, gets the plain
        // property row.
        return if(viewType==0){
            BaseInfoViewHolder(
                LayoutTonNftInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            BasePropertyViewHolder(
                LayoutTonNftPropertyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    class BaseInfoViewHolder(val infoBinding: LayoutTonNftInfoItemBinding) : RecyclerView.ViewHolder(infoBinding.root) {
        fun bindItem(item:TonNftPropertyInfo?){
            if(item==null) return
            infoBinding.tvInfoTitle.text=item.name
            infoBinding.tvInfoValue.text=item.value
            // Uses GONE rather than INVISIBLE, so a row that can't be copied gives up the icon's
            // space.
            infoBinding.ivInfoValueCopy.visibility=if(item.isCanCopy) View.VISIBLE else View.GONE
            infoBinding.ivInfoValueCopy.setOnClickListener{onCopyClick(item)}
        }

        fun onCopyClick(info:TonNftPropertyInfo){
            // Copies copyValue, not the shown value, so the row can show a short form and still
            // copy the full text.
            AveAppUtils.copy(itemView.context,info.copyValue)
        }
    }
    class BasePropertyViewHolder(val propertyBinding: LayoutTonNftPropertyItemBinding) : RecyclerView.ViewHolder(propertyBinding.root) {
        fun bindItem(item:TonNftPropertyInfo?){
            if(item==null) return
            propertyBinding.tvInfoTitle.text=item.name
            propertyBinding.tvInfoValue.text=item.value
        }
    }
}
