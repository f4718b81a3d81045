/*
 * Shows a list of CoinInfo items in a RecyclerView and gives the base adapter an empty-data layout
 * for when nothing is bound. Callers replace the whole list through bindData, which redraws every
 * row; each row inflates its own view binding and receives the item at its position.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutDicoveryNewsBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DiscoveryNewsAdapter(list: MutableList<CoinInfo>? = null) : BaseDAppEmptyAdapter<CoinInfo>(list) {


    /**
     * Replaces the list reference outright and triggers a full refresh; passing null clears the
     * rows.
     */
    fun bindData(list: MutableList<CoinInfo>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows instead of failing.
        return list?.size ?: 0
    }


    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            LayoutDicoveryNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EyeHot(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only EyeHot holders are bound here; a holder of any other type is skipped.
        if (holder is EyeHot) {
            holder.bindData(list?.get(position), position)
        }
    }

    inner class EyeHot(val binding: LayoutDicoveryNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(coinInfo: CoinInfo?, position: Int) {

        }


    }

}
