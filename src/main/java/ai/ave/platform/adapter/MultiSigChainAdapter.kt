/*
 * Lists the chains offered for a multisig choice and tracks one selected chain across all rows.
 * Tapping a row stores its chain in selectedChain, redraws the whole list so that only that row
 * shows the check mark, then passes the chain to the listener set through setListener. Unsupported
 * chains are drawn faded, disabled and labelled.
 */
package ai.ave.platform.adapter

import ai.ave.platform.databinding.LayoutChooseMultisigChainItemBinding
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiSigChainAdapter(private val chains: MutableList<MultiSigChainInfo>?) :
    RecyclerView.Adapter<MultiSigChainAdapter.MultiSigChainViewHolder>() {
    /**
     * Empty until the first tap, so no row starts with the check mark.
     */
    private var selectedChain = ""
    private var listener: ((chain: String) -> Unit)? = null
    override fun getItemCount(): Int {
        return chains?.size ?: 0
    }

    fun setListener(listener: ((chain: String) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MultiSigChainViewHolder, position: Int) {
        holder.bindItem(chains?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSigChainViewHolder {
        val binding = LayoutChooseMultisigChainItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MultiSigChainViewHolder(binding)
    }

    inner class MultiSigChainViewHolder(val binding: LayoutChooseMultisigChainItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: MultiSigChainInfo?) {
            if (item == null) return
            binding.chainName.text = item.name
            AveAppUtils.loadServerChainIcon(binding.root.context, item.chain, binding.chainIcon)
            binding.unsupportedText.visibility =
                if (item.isSupport) View.GONE else View.VISIBLE
            // The check mark needs both support and a match with the stored chain.
            binding.selectedIcon.visibility =
                if (item.isSupport && selectedChain == item.chain) View.VISIBLE
                else View.GONE

            // 不支持的链半透明显示
            binding.root.alpha = if (item.isSupport) 1.0f else 0.5f
            binding.root.isEnabled = item.isSupport

            binding.root.setOnClickListener {
                selectedChain = item.chain
                // A full redraw is needed to clear the check mark from the row picked before.
                notifyDataSetChanged()
                listener?.invoke(item.chain)
            }
        }
    }
}
