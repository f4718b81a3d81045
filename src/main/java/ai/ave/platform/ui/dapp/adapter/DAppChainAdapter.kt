/*
 * Shows chains as selectable grid items and keeps the chosen one in checkChain. checkChain starts
 * at the first chain, or null when the list is null or empty. A tap stores the tapped chain and
 * rebinds every item, so the items whose chain_id equals the tapped one's appear selected.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.databinding.LayoutDappJumpGridItemBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.util.AveAppUtils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DAppChainAdapter(private val chains: List<DAppConfigChainBean>? = null) :
    RecyclerView.Adapter<DAppChainAdapter.DAppChainViewHolder>() {

    var checkChain: DAppConfigChainBean? = chains?.firstOrNull()

    override fun getItemCount(): Int = chains?.size ?: 0
    override fun onBindViewHolder(holder: DAppChainViewHolder, position: Int) {
        holder.bindData(chains?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DAppChainAdapter.DAppChainViewHolder {
        val itemBinding = LayoutDappJumpGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DAppChainViewHolder(itemBinding)
    }

    inner class DAppChainViewHolder(itemBinding: LayoutDappJumpGridItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: LayoutDappJumpGridItemBinding = itemBinding

        fun bindData(bean: DAppConfigChainBean?) {
            bean?.let {
                AveAppUtils.loadImage(binding.root.context, bean.icon, binding.dappChainIcon)
                binding.dappChainName.text = bean.title
                val chainId = bean.chain_id
                // The container and its name label both take their selected state from this
                // chain_id match against checkChain.
                binding.llDappJumpItem.isSelected = chainId == (checkChain?.chain_id ?: "")
                binding.dappChainName.isSelected = chainId == (checkChain?.chain_id ?: "")
                binding.root.setOnClickListener {
                    onItemClick(bean)
                }
            }
        }

        private fun onItemClick(bean: DAppConfigChainBean) {
            checkChain = bean
            // A full refresh is needed because the item that was selected before must also be
            // rebound to clear its selected state.
            notifyDataSetChanged()
        }
    }
}
