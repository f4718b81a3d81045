/*
 * Shows each signer key of a multisig transfer with its signing state, one row per
 * MultiSigKeyInfo. Whether a key has signed comes from signedKeys, which is set through setSigned.
 * Whether the key belongs to a wallet on this device comes from BtcAccountUtils. Together these
 * two facts pick the row's icon, status text and colour, and which of the sign, scan and local
 * labels appear. Taps go to the OnSignListener given to setListener, and setKeys or setSigned
 * redraw every row.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMultisigTransferManageItemBinding
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MultiSigSignAdapter(private var keys: MutableList<MultiSigKeyInfo>?) :
    RecyclerView.Adapter<MultiSigSignAdapter.MultiSigKeyViewHolder>() {

    private var listener: OnSignListener? = null

    /**
     * Holds the keys that have already signed; each row's key is checked against it by exact
     * string match.
     */
    private var signedKeys: MutableList<String> = mutableListOf()

    private fun hasWalletForPubKey(pubKey: String?): Boolean {
        return !pubKey.isNullOrEmpty() &&
                BtcAccountUtils.getWalletInfoByPubKey(pubKey, "brc20") != null
    }

    override fun getItemCount(): Int {
        return keys?.size ?: 0
    }

    /**
     * True when no listed key equals the given key, and also whenever the key list is null.
     */
    fun isErrorKey(key: String): Boolean {
        return keys?.find { it.key == key } == null
    }

    fun setKeys(infoList: MutableList<MultiSigKeyInfo>? = null) {
        this.keys = infoList
        notifyDataSetChanged()
    }

    fun setListener(listener: OnSignListener?) {
        this.listener = listener
    }

    fun setSigned(signedList: MutableList<String>) {
        this.signedKeys = signedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MultiSigKeyViewHolder, position: Int) {
        holder.bindItem(keys?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSigKeyViewHolder {
        val binding = LayoutMultisigTransferManageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MultiSigKeyViewHolder(binding)
    }

    inner class MultiSigKeyViewHolder(val binding: LayoutMultisigTransferManageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: MultiSigKeyInfo?) {
            if (item == null) return
            // Computed once per bind and reused both for the labels and for the value handed to
            // onSign.
            val isLocal = hasWalletForPubKey(item.key)
            binding.ivStatus.setImageResource(
                if (signedKeys.contains(item.key)) R.mipmap.ic_multisig_signed
                else R.mipmap.ic_multisig_pending_sign
            )
            binding.tvStatus.text =
                binding.tvStatus.context.getString(
                    if (signedKeys.contains(item.key)) R.string.wallet_transfer_signed_text
                    else R.string.wallet_transfer_pending_sign_text
                )
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    binding.tvStatus.context,
                    if (signedKeys.contains(item.key)) R.color.price_up
                    else R.color.kol_last_trade
                )
            )
            // The rows combine as follows: a signed key hides both buttons; an unsigned local key
            // shows sign plus the local label; an unsigned key that is not local shows both sign
            // and scan.
            binding.tvToSign.visibility =
                if (signedKeys.contains(item.key)) View.GONE else View.VISIBLE
            binding.tvScanSign.visibility =
                if (signedKeys.contains(item.key) || isLocal) View.GONE else View.VISIBLE
            binding.tvLocalWallet.visibility =
                if (isLocal) View.VISIBLE else View.GONE
            val name = if (item.remark != null && item.remark!!.isNotEmpty()) {
                item.remark
            } else {
                binding.tvSignName.resources.getString(R.string.unnamed)
            }
            binding.tvSignName.text = name
            val address = item.address
            // A null or empty address hides the address view and clears its text.
            binding.tvSignAddress.visibility =
                if (address == null || address.isEmpty()) View.GONE else View.VISIBLE
            binding.tvSignAddress.text = if (address != null && address.isNotEmpty()) {
                "(${AveAppUtils.formatTokenAddressEnd2(item.address)})"
            } else {
                ""
            }
            binding.tvSignAddress.setOnClickListener {
                // Copies the full address rather than the shortened one shown, or an empty string
                // when the address is null.
                AveAppUtils.copy(binding.tvSignName.context, item.address ?: "")
            }
            binding.tvToSign.setOnClickListener {
                // Hands over the remark, or the unnamed placeholder, as the signer name.
                listener?.onSign(isLocal, item, name!!)
            }
            binding.tvScanSign.setOnClickListener {
                listener?.onScan()
            }
        }
    }

    /**
     * onScan comes from the scan button and onSign from the sign button.
     */
    interface OnSignListener {
        fun onScan()
        fun onSign(isLocal: Boolean, item: MultiSigKeyInfo, signer: String)
    }
}
