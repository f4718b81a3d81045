/*
 * Lists the public keys of a multisig wallet being set up, one row per MultiSigKeyInfo. Each row
 * shows the key, its remark or an unnamed placeholder, and a shortened address in parentheses. A
 * local label appears when BtcAccountUtils finds a wallet for the key. setKeys swaps the list and
 * redraws. Taps on the delete icon and on the info area go to the OnKeyListener given to
 * setListener.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutCreateMultisigWalletItemBinding
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.util.AveAppUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiSigKeyAdapter(
    private var keys: MutableList<MultiSigKeyInfo>?,
    private val deletable: Boolean = true,
) :
    RecyclerView.Adapter<MultiSigKeyAdapter.MultiSigKeyViewHolder>() {

    private var listener: OnKeyListener? = null

    /**
     * True only for a non-empty key for which BtcAccountUtils returns a wallet under "brc20"; this
     * lookup runs on every bind.
     */
    fun hasWalletForPubKey(pubKey: String?): Boolean {
        return !pubKey.isNullOrEmpty() &&
                BtcAccountUtils.getWalletInfoByPubKey(pubKey, "brc20") != null
    }

    override fun getItemCount(): Int {
        return keys?.size ?: 0
    }

    fun setKeys(infoList: MutableList<MultiSigKeyInfo>? = null) {
        this.keys = infoList
        notifyDataSetChanged()
    }

    fun setListener(listener: OnKeyListener? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MultiSigKeyViewHolder, position: Int) {
        // The last row is flagged so that its divider is hidden.
        holder.bindItem(keys?.get(position), position == itemCount - 1, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSigKeyViewHolder {
        val binding = LayoutCreateMultisigWalletItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MultiSigKeyViewHolder(binding)
    }

    inner class MultiSigKeyViewHolder(val binding: LayoutCreateMultisigWalletItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindItem(item: MultiSigKeyInfo?, isLast: Boolean, position: Int) {
            if (item == null) return
            binding.addressText.text = item.key
            // A null or empty remark falls back to the unnamed string.
            binding.walletNameText.text = if (item.remark != null && item.remark!!.isNotEmpty()) {
                item.remark
            } else {
                binding.walletNameText.resources.getString(R.string.unnamed)
            }
            val address = item.address ?: ""
            // A missing address leaves the text blank instead of showing empty parentheses.
            if (address.isEmpty()) {
                binding.walletAddressText.text = ""
            } else {
                binding.walletAddressText.text =
                    "(${AveAppUtils.formatBtcTokenAddress(address)})"
            }
            binding.dividerView.visibility =
                if (isLast) View.GONE else View.VISIBLE
            // deletable only decides whether the delete icon is shown.
            binding.deleteIcon.visibility =
                if (deletable) View.VISIBLE else View.GONE
            binding.localText.visibility =
                if (hasWalletForPubKey(item.key)) View.VISIBLE else View.GONE
            binding.deleteIcon.setOnClickListener {
                listener?.onDelete(item)
            }
            binding.walletInfoLayout.setOnClickListener {
                // Passes the position captured at bind time and the name as displayed, which may
                // be the unnamed placeholder rather than the remark.
                listener?.onEdit(position, item, binding.walletNameText.text.toString())
            }
        }
    }

    /**
     * Receives row taps: onDelete from the delete icon and onEdit from the info area.
     */
    interface OnKeyListener {
        fun onDelete(item: MultiSigKeyInfo)
        fun onEdit(position: Int, item: MultiSigKeyInfo, name: String)
    }
}
