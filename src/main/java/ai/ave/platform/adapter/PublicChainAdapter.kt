/*
 * Shows blockchain networks to choose from, keyed by net_name. The adapter extends
 * MyItemTouchHandler's adapter base so rows can be dragged in edit mode, and each drag reorders
 * the backing list that getData returns. selectedChain marks the highlighted row. setSelectedChain
 * rebinds only the old and new rows, while a click just reports the net_name and the position to
 * the listener without changing the selection. The "AllChains" entry uses a fixed icon and a
 * localized label instead of server data.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutChoosePublicChainItemBinding
import ai.ave.platform.model.ChainConfigInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.view.MyItemTouchHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class PublicChainAdapter(list: List<ChainConfigInfo>, private val isAll: Boolean, private var isEdit: Boolean = false, mSelectChain:String) :
    MyItemTouchHandler.ItemTouchAdapterImpl() {

    private var data: List<ChainConfigInfo> = list
    private var selectedChain: String = mSelectChain
    private var listener: OnChainClickListener? = null

    /**
     * Dragging starts automatically only while the adapter is in edit mode.
     */
    override fun autoOpenDrag(): Boolean {
        return isEdit
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getData(): List<ChainConfigInfo> {
        return data
    }

    fun setData(list: List<ChainConfigInfo>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicChainViewHolder {
        return PublicChainViewHolder(LayoutChoosePublicChainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PublicChainViewHolder) {
            holder.bindData(data[position], position)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the items in the backing list itself, so getData reflects the new order. The list
        // must allow element replacement; otherwise Collections.swap throws
        // UnsupportedOperationException. No notify call is made here.
        Collections.swap(data, fromPosition, toPosition)
    }

    override fun onItemRemove(position: Int) {
    }

    /**
     * setListener and setMListener both write the same field, and the last call wins.
     */
    fun setListener(mListener: OnChainClickListener? = null) {
        this.listener = mListener
    }

    fun getMListener(): OnChainClickListener? {
        return listener
    }

    fun setMListener(e: OnChainClickListener?) {
        listener = e
    }

    /**
     * Only the rows that change are rebound. Example: if the old chain is at index 2 and the new
     * one at index 5, rows 2 and 5 are refreshed. A chain that is not in the list gives index -1
     * and is skipped.
     */
    fun setSelectedChain(newChain: String) {
        if (newChain == selectedChain) {
            return
        }
        val lastPosition = data.indexOfFirst { it.net_name == selectedChain }
        val newPosition = data.indexOfFirst { it.net_name == newChain }
        selectedChain = newChain
        if (lastPosition >= 0) {
            notifyItemChanged(lastPosition)
        }
        if (newPosition >= 0) {
            notifyItemChanged(newPosition)
        }
    }

    interface OnChainClickListener {
        fun onClick(chain: String, position: Int)
    }

    inner class PublicChainViewHolder(val binding: LayoutChoosePublicChainItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(info: ChainConfigInfo, position: Int) {
            // The row's selected state is true only for the chain whose net_name equals
            // selectedChain.
            binding.itemLayout.isSelected = info.net_name == selectedChain
            if (info.net_name == "AllChains") {
                binding.chainIcon.setImageResource(R.mipmap.ic_all_chains_circle)
                binding.chainName.text = itemView.context.getString(R.string.all_networks)
            } else {
                AveAppUtils.loadServerChainIcon(binding.root.context, info.net_name, binding.chainIcon)
                binding.chainName.text = info.name
            }
            // A value of 1 means "HOT" and 2 means "NEW"; any other value gives empty text, and
            // the tag is also hidden below.
            binding.hotTag.text = when (info.is_hot) {
                1 -> {
                    "HOT"
                }
                2 -> {
                    "NEW"
                }
                else -> {
                    ""
                }
            }
            binding.hotTag.visibility = if (info.is_hot == 1 || info.is_hot == 2) View.VISIBLE else View.GONE
            // The click passes the position captured at bind time together with the chain's
            // net_name.
            itemView.setOnClickListener { onChainClick(this@PublicChainAdapter, info, position) }
        }

        private fun onChainClick(adapter: PublicChainAdapter, info: ChainConfigInfo, position: Int) {
            adapter.getMListener()?.onClick(info.net_name, position)
        }
    }
}
