/*
 * Shows a list of multisig transactions on top of BaseDAppEmptyAdapter, using the
 * layout_empty_data layout as the empty view. Each row shows the recipient address, the amount
 * with its coin symbol, the creation time and how many signatures are still needed. Tapping the
 * address copies it, and tapping the row opens MultiSigTransferDetailActivity. A long press opens
 * a delete popup; confirming it removes the item from the adapter's own list, updates the rows,
 * and then passes the removed item to the listener.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMultisigTxItemBinding
import ai.ave.platform.ext.showDeletePop
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.ui.wallet.MultiSigTransferDetailActivity
import ai.ave.platform.ui.wallet.MultiSigTxInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiSigTxAdapter(list: MutableList<MultiSigTxInfo>?) :
    BaseDAppEmptyAdapter<MultiSigTxInfo>(list) {
    /**
     * Called only after the user confirms a delete, with the item that was just removed.
     */
    private var clickListener: ((MultiSigTxInfo) -> Unit)? = null

    fun setListener(listener: ((MultiSigTxInfo) -> Unit)? = null) {
        this.clickListener = listener
    }

    /**
     * Replaces the list reference and redraws every row, including the switch between the empty
     * view and the item rows.
     */
    fun updateData(list: MutableList<MultiSigTxInfo>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): MultiSigTxViewHolder {
        return MultiSigTxViewHolder(LayoutMultisigTxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultiSigTxViewHolder) {
            holder.bindItem(list?.get(position), position)
        }
    }

    inner class MultiSigTxViewHolder(val binding: LayoutMultisigTxItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(item: MultiSigTxInfo?, position: Int) {
            if (item == null) {
                return
            }
            // The address field shows toAddress, and the click on it copies the same value.
            binding.tvFromAddress.text = AveAppUtils.formatTokenAddress(item.toAddress)
            // A null amount is shown as the formatted value of 0.0, followed by the coin symbol.
            binding.tvAmount.text = "${PriceUtil.formatVol(item.amount?.toDouble() ?: 0.0)} ${item.coinSymbol}"
            binding.tvTime.text = AveDateUtils.formatByMilliSecond(item.createTime, "yyyy-MM-dd HH:mm:ss")
            // Signatures still missing, never shown below zero
            val sign = item.minSign - item.signedNum
            // With minSign 3 and signedNum 1 the text gets 2; with signedNum 4 the result would be
            // -1, so 0 is shown instead.
            binding.tvSign.text = String.format(binding.tvSign.context.getString(R.string.wallet_multisig_tx_signed_text), if (sign < 0) 0 else sign)
            binding.tvFromAddress.setOnClickListener { copyAddress(this, item) }
            binding.root.setOnClickListener { openTransferDetail(item, this) }
            // confirmDelete returns true, so the long press is consumed and no row click follows
            // it.
            binding.root.setOnLongClickListener { confirmDelete(this, this@MultiSigTxAdapter, item, position) }
        }

        private fun copyAddress(holder: MultiSigTxViewHolder, info: MultiSigTxInfo) {
            AveAppUtils.copy(holder.binding.tvFromAddress.context, info.toAddress)
        }

        private fun openTransferDetail(info: MultiSigTxInfo, holder: MultiSigTxViewHolder) {
            // Rows without a fromAddress open nothing, since the detail screen receives that value
            // as its "wallet_address" extra.
            if (info.fromAddress.isNullOrEmpty()) {
                return
            }
            val intent = Intent(holder.binding.tvSign.context, MultiSigTransferDetailActivity::class.java)
            intent.putExtra("wallet_address", info.fromAddress)
            intent.putExtra("tx_info", info)
            holder.binding.tvSign.context.startActivity(intent)
        }

        private fun confirmDelete(holder: MultiSigTxViewHolder, adapter: MultiSigTxAdapter, info: MultiSigTxInfo, position: Int): Boolean {
            holder.binding.root.showDeletePop {
                (adapter.list as? MutableList<MultiSigTxInfo>)?.remove(info)
                adapter.notifyItemRemoved(position)
                // The position was captured when the row was bound. Rebinding the rows after it
                // refreshes their stored positions, so their own deletes later point at the right
                // index. Example: with 5 items and row 1 deleted, itemCount is 4, so rows 1 to 3
                // are rebound.
                adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
                // The listener runs only after the local list and the rows have been updated.
                adapter.clickListener?.invoke(info)
            }
            return true
        }
    }
}
