/*
 * Backs a RecyclerView of wallets to choose from. Each row shows the wallet's name, type tag,
 * chain icon, short address, balance, and whether it is the current wallet. The host supplies main
 * wallets plus a map from main-wallet address to sub-wallets through bindList, balances through
 * setBalance, and the target chain through setChain; each setter rebinds every row. The one wallet
 * whose address matches expandWalletAddress lists its sub-wallets inline, drawn with the same item
 * layout, and the arrow toggles that address. A row takes taps only if the wallet can switch to
 * mDAppChain; taps go to OnWalletClickListener, and tapping the address copies it.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutChooseWalletItemBinding
import ai.ave.platform.model.WalletBalanceInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.PriceUtil
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists wallets for picking one to use on mDAppChain. A main wallet can expand to show its
 * sub-wallets from subWalletMap, keyed by address.
 */
class ChooseWalletAdapter(
    var mDAppChain: String,
    var list: List<AveWalletInfo>? = null,
    var expandWalletAddress: String = ""
) : RecyclerView.Adapter<ChooseWalletAdapter.WalletViewHolder>() {

    private var mListener: OnWalletClickListener? = null
    /**
     * Stays null until setBalance is called; rows with no matching entry show zero balances.
     */
    private var balances: List<WalletBalanceInfo>? = null
    /**
     * Looked up by the exact main-wallet address, while the expanded-row check ignores case.
     */
    private var subWalletMap: Map<String, List<AveWalletInfo>>? = null

    /**
     * Receives the wallet of the tapped row, whether it is a main wallet or a sub-wallet.
     */
    interface OnWalletClickListener {
        fun onSwitchWallet(walletInfo: AveWalletInfo)
    }

    fun bindList(list: List<AveWalletInfo>? = null, subWalletMap: Map<String, List<AveWalletInfo>>? = null) {
        this.list = list
        this.subWalletMap = subWalletMap
        this.expandWalletAddress = this.expandWalletAddress
        notifyDataSetChanged()
    }

    fun getChain(): String = mDAppChain

    /**
     * Returns the position of the first wallet whose address equals the argument exactly, or -1
     * when none matches or no list is bound.
     */
    fun getIndex(address: String): Int {
        val wallet = this.list?.firstOrNull { it.address == address }
        return if (wallet == null) -1 else this.list?.indexOf(wallet) ?: -1
    }

    override fun getItemCount(): Int = list?.size ?: 0

    fun setBalance(balances: List<WalletBalanceInfo>?) {
        this.balances = balances
        notifyDataSetChanged()
    }

    fun setChain(mDAppChain: String) {
        this.mDAppChain = mDAppChain
        notifyDataSetChanged()
    }

    fun setExpandAddress(expandWalletAddress: String) {
        this.expandWalletAddress = expandWalletAddress
        notifyDataSetChanged()
    }

    /**
     * Needs no rebind, because each click handler reads mListener at tap time.
     */
    fun setListener(mListener: OnWalletClickListener?) {
        this.mListener = mListener
    }

    /**
     * Not reached with a null list, because getItemCount reports 0 then.
     */
    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.bindData(list?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val binding = LayoutChooseWalletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletViewHolder(binding)
    }

    inner class WalletViewHolder(val binding: LayoutChooseWalletItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(walletInfo: AveWalletInfo?, position: Int) {
            if (walletInfo == null) return

            // Must run before the expand-arrow setup below, since bindWalletItem hides ivExpand
            // and the next lines show it again for main wallets that have sub-wallets.
            bindWalletItem(walletInfo, binding, false)
            val isExpand = walletInfo.address.equals(expandWalletAddress, ignoreCase = true)
            val subWallets = subWalletMap?.get(walletInfo.address)

            binding.ivExpand.visibility = if (subWallets != null && subWallets.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivExpand.setImageResource(
                if (isExpand && subWallets != null && subWallets.isNotEmpty())
                    R.mipmap.ic_wallet_arrow_up
                else
                    R.mipmap.ic_wallet_arrow_down
            )
            // Holders are recycled, so the sub-wallets added by a previous bind must be cleared,
            // or they would pile up or appear under the wrong wallet.
            binding.layoutSubWallets.removeAllViews()
            binding.ivExpand.setOnClickListener { onExpandClick(walletInfo, it) }

            if (isExpand && subWallets != null && subWallets.isNotEmpty()) {
                for (subWalletInfo in subWallets) {
                    // Each sub-wallet gets a freshly inflated row. Binding it with isSubWallet
                    // true leaves its own arrow hidden, so sub-wallets never nest.
                    val subBinding = LayoutChooseWalletItemBinding.inflate(LayoutInflater.from(binding.root.context))
                    bindWalletItem(subWalletInfo, subBinding, true)
                    binding.layoutSubWallets.addView(subBinding.root)
                }
            }
        }

        private fun bindWalletItem(walletInfo: AveWalletInfo, binding: LayoutChooseWalletItemBinding, isSubWallet: Boolean) {
            binding.viewSubWallet.visibility = if (isSubWallet) View.VISIBLE else View.GONE
            binding.viewMainWallet.visibility = if (isSubWallet) View.GONE else View.VISIBLE
            binding.tvWalletName.text = WalletConfig.getWalletName(walletInfo)
            // Only watch, private-key-import, bot and multisig wallets show the tag; the when
            // below still picks text for every wallet.
            binding.tvWalletTag.visibility =
                if (WalletConfig.isObserveWallet(walletInfo)
                    || WalletConfig.isImportPrivateKeyWallet(walletInfo)
                    || WalletConfig.isBotWallet(walletInfo)
                    || WalletConfig.isMultiSigWallet(walletInfo)
                ) View.VISIBLE
                else View.GONE
            val drawable = binding.tvWalletTag.background as? GradientDrawable
            drawable?.let {
                var color = R.color.transparent
                var text = ""
                // The first matching branch wins. For example, a bot wallet on an EVM chain is
                // labelled as a bot, and a private-key-import wallet, which has no branch of its
                // own, gets its chain's label. If nothing matches, the tag gets no text and the
                // transparent colour.
                when {
                    WalletConfig.isObserveWallet(walletInfo) -> {
                        color = R.color.colorAccent
                        text = binding.root.resources.getString(R.string.watch_wallet_text)
                    }
                    WalletConfig.isBotWallet(walletInfo) -> {
                        color = R.color.colorAccent
                        text = binding.root.resources.getString(R.string.bot_wallet_text)
                    }
                    WalletConfig.isMultiSigWallet(walletInfo) -> {
                        color = R.color.multisig_wallet_color
                        text = binding.root.resources.getString(R.string.wallet_multisig_text)
                    }
                    WalletConfig.isBitcoinWallet(walletInfo.chainDefault) -> {
                        color = R.color.btc_wallet_color
                        text = binding.root.resources.getString(R.string.btc_wallet_text)
                    }
                    WalletConfig.isSolWallet(walletInfo.chainDefault) -> {
                        color = R.color.sol_wallet_color
                        text = binding.root.resources.getString(R.string.sol_wallet_text)
                    }
                    WalletConfig.isTronWallet(walletInfo.chainDefault) -> {
                        color = R.color.tron_wallet_color
                        text = binding.root.resources.getString(R.string.tron_wallet_text)
                    }
                    WalletConfig.isSuiWallet(walletInfo.chainDefault) -> {
                        color = R.color.sui_wallet_color
                        text = binding.root.resources.getString(R.string.sui_wallet_text)
                    }
                    WalletConfig.isNearWallet(walletInfo.chainDefault) -> {
                        color = R.color.near_wallet_color
                        text = binding.root.resources.getString(R.string.near_wallet_text)
                    }
                    WalletConfig.isCosmosWallet(walletInfo.chainDefault) -> {
                        color = R.color.cosmos_wallet_color
                        text = binding.root.resources.getString(R.string.cosmos_wallet_text)
                    }
                    AveAppUtils.isEvmConfigChain(walletInfo.chainDefault) -> {
                        color = R.color.evm_wallet_color
                        text = binding.root.resources.getString(R.string.evm_wallet_text)
                    }
                    WalletConfig.isStarkNetWallet(walletInfo.chainDefault) -> {
                        color = R.color.starknet_wallet_color
                        text = binding.root.resources.getString(R.string.starknet_wallet_text)
                    }
                }
                // Runs only when the tag background is a GradientDrawable; otherwise the tag keeps
                // whatever text and colour it had.
                it.setColor(ContextCompat.getColor(binding.root.context, color))
                // Alpha is on a 0–255 scale, so 26 leaves the fill about 10% opaque, while the
                // text keeps the full colour.
                it.alpha = 26
                binding.tvWalletTag.setTextColor(ContextCompat.getColor(binding.root.context, color))
                binding.tvWalletTag.text = text
            }
            AveAppUtils.loadServerChainIcon(binding.root.context, walletInfo.chainDefault, binding.ivChainIcon)
            // The push on/off icon is shown only for EVM-config chains.
            binding.ivNotification.visibility = if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) View.VISIBLE else View.GONE
            binding.ivNotification.setImageResource(
                if (walletInfo.push)
                    R.mipmap.ic_wallet_notification_on
                else
                    R.mipmap.ic_wallet_notification_off
            )
            // The current wallet is marked with the page background colour and the check mark
            // below.
            binding.layoutItem.setBackgroundColor(
                binding.root.context.getColor(
                    if (walletInfo.current)
                        R.color.page_background
                    else
                        R.color.theme_white
                )
            )
            binding.ivSelected.visibility = if (walletInfo.current) View.VISIBLE else View.GONE
            binding.tvAddress.text = "(${AveAppUtils.formatTokenAddressEnd2(walletInfo.address)}"
            // balances are keyed by "<wallet address>-<chain>"
            val key = walletInfo.address + "-" + walletInfo.chainDefault
            val balanceInfo = balances?.firstOrNull { it.user_id == key }
            // With no balance entry, this shows "0" main coin and the currency symbol followed by
            // 0.0 formatted by rate.
            val subInfo = binding.root.context.getString(R.string.wallet_sub_info_text).format(
                AveAppUtils.walletChainToMainName(walletInfo.chainDefault),
                balanceInfo?.let { PriceUtil.formatVol(it.main_coin) } ?: "0",
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(balanceInfo?.total ?: 0.0)
            )
            binding.tvSubInfo.text = subInfo
            // Copies walletInfo.address, the full address, not the shortened text shown.
            binding.tvAddress.setOnClickListener { onCopyAddressClick(binding, walletInfo, it) }
            // Main wallets have this undone by bindData after this call returns.
            binding.ivExpand.visibility = View.GONE
            // Recomputed whenever setChain rebinds. A disabled row is dimmed to half opacity, and
            // because the view is disabled it does not deliver the click set below.
            val enable = AveWalletUtils.isSupportSwitchChainWallet(walletInfo, mDAppChain)
            binding.layoutItem.alpha = if (enable) 1f else 0.5f
            binding.layoutItem.isEnabled = enable
            binding.layoutItem.setOnClickListener { onSwitchClick(walletInfo, it) }
        }

        private fun onExpandClick(walletInfo: AveWalletInfo, it: View) {
            // Tapping the expanded wallet collapses it (empty address); tapping another expands
            // that one instead, so at most one wallet is open at a time. Throws if address
            // is null.
            this@ChooseWalletAdapter.expandWalletAddress = if (walletInfo.address.equals(expandWalletAddress, ignoreCase = true)) "" else walletInfo.address!!
            notifyDataSetChanged()
        }

        private fun onCopyAddressClick(binding: LayoutChooseWalletItemBinding, walletInfo: AveWalletInfo, it: View) {
            AveAppUtils.copy(binding.root.context, walletInfo.address)
        }

        /**
         * Does nothing if no listener has been set.
         */
        private fun onSwitchClick(walletInfo: AveWalletInfo, it: View) {
            mListener?.onSwitchWallet(walletInfo)
        }
    }
}
