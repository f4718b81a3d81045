/*
 * Shows wallets in a RecyclerView, each row with name, chain icon, shortened address, balance
 * summary and, for cached Tron data, energy and bandwidth. The host supplies wallets through
 * bindList, balances through setBalance and a click listener. bindList also starts Tron resource
 * requests, whose results come back through onResult, are cached in resourceMap and refresh just
 * the matching row. At most one top-level row, tracked by expandWalletAddress, is expanded to show
 * its sub-wallets from subWalletMap as rows built inside it. Edit mode shows drag and edit
 * controls, collapses any expansion and turns off switching on tap.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemWalletListBinding
import ai.ave.platform.ext.setWalletFlag
import ai.ave.platform.model.TronResourceInfo
import ai.ave.platform.model.WalletBalanceInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.wallet.TronTransactionUtils
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * expandWalletAddress holds the address of the expanded top-level row, compared ignoring case; an
 * empty string means none is expanded.
 */
class WalletRvAdapter(
    var list: List<AveWalletInfo>? = null,
    var expandWalletAddress: String = ""
) : RecyclerView.Adapter<WalletRvAdapter.WalletViewHolder>(),
    TronTransactionUtils.OnTronResourceListener {

    private var clickListener: OnWalletClickListener? = null

    /**
     * Matched to rows by user_id in the form address-chain, see bindRow.
     */
    private var balanceList: List<WalletBalanceInfo>? = null
    /**
     * Keyed by a top-level wallet's address; its list gives the rows shown under that wallet when
     * it is expanded.
     */
    private var subWalletMap: Map<String, List<AveWalletInfo>>? = null
    /**
     * Filled by onResult and keyed by wallet address; entries are only added or replaced, so a row
     * keeps showing its last known values.
     */
    private var resourceMap: MutableMap<String, TronResourceInfo> = mutableMapOf()

    private var editMode = false
    /**
     * When false, the current wallet gets neither the highlight background nor the current flag.
     */
    private var showCurrent = true

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        // Entering edit mode collapses any expanded row; bindData also hides sub-wallets while
        // editMode is on.
        if (isEdit) {
            this.expandWalletAddress = ""
        }
        notifyDataSetChanged()
    }

    fun setShowCurrent(showCurrent: Boolean) {
        this.showCurrent = showCurrent
        notifyDataSetChanged()
    }

    fun setListener(mListener: OnWalletClickListener?) {
        clickListener = mListener
    }

    /**
     * Only wallets in the top-level list whose default chain is Tron are queried, one request per
     * wallet, with this adapter as the listener that receives onResult.
     */
    fun requestTronResources(mContext: Context) {
        list?.forEach {
            if (WalletConfig.isTronWallet(it.chainDefault)) {
                TronTransactionUtils.requestTronEnergyBandwidth(
                    mContext, it.address, this
                )
            }
        }
    }

    fun bindList(
        mContext: Context,
        list: List<AveWalletInfo>? = null,
        subWalletMap: Map<String, List<AveWalletInfo>>? = null
    ) {
        this.list = list
        this.subWalletMap = subWalletMap
        this.expandWalletAddress = expandWalletAddress
        notifyDataSetChanged()
        // Runs after the new list is in place so that onResult can find the row indexes of the
        // addresses it gets back.
        requestTronResources(mContext)
    }

    /**
     * 根据地址获取在list中的索引
     */
    fun getIndex(address: String): Int {
        // Returns -1 when the list is null or no wallet has this exact address; the match is
        // case-sensitive, unlike the expand check.
        return list?.indexOfFirst { it.address == address } ?: -1
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onResult(address: String, info: TronResourceInfo?) {
        // A null result is dropped, leaving any earlier cached value in place.
        info ?: return
        resourceMap[address] = info
        // Only top-level rows are looked up; a sub-wallet row picks up the cached value the next
        // time its parent is rebound.
        val index = list?.indexOfFirst { it.address == address } ?: -1
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun setBalance(allWalletBalancesArray: List<WalletBalanceInfo>?) {
        this.balanceList = allWalletBalancesArray
        notifyDataSetChanged()
    }

    fun setExpandAddress(expandWalletAddress: String) {
        this.expandWalletAddress = expandWalletAddress
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        // A null list yields null here, and bindData then draws nothing.
        holder.bindData(list?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val binding = ItemWalletListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WalletViewHolder(binding)
    }

    inner class WalletViewHolder(rootBinding: ItemWalletListBinding) :
        RecyclerView.ViewHolder(rootBinding.root) {

        val binding = rootBinding

        private fun toggleExpand(adapter: WalletRvAdapter, info: AveWalletInfo, view: View) {
            if (adapter.editMode) return
            // Tapping the expanded wallet again collapses it; tapping another one moves the
            // expansion there, so at most one wallet is open. The whole list is redrawn so the
            // previously expanded row closes too.
            adapter.expandWalletAddress =
                if (info.address.equals(adapter.expandWalletAddress, true)) ""
                else info.address!!
            adapter.notifyDataSetChanged()
        }

        private fun copyAddress(binding: ItemWalletListBinding, walletInfo: AveWalletInfo, view: View) {
            AveAppUtils.copy(binding.root.context, walletInfo.address)
        }

        private fun switchWallet(adapter: WalletRvAdapter, walletInfo: AveWalletInfo, view: View) {
            adapter.clickListener?.onSwitchWallet(walletInfo)
        }

        private fun editWallet(adapter: WalletRvAdapter, walletInfo: AveWalletInfo, view: View) {
            adapter.clickListener?.onEditWallet(walletInfo)
        }

        fun bindData(walletInfo: AveWalletInfo?, position: Int) {
            walletInfo ?: return
            // bindRow hides the expand arrow at its end, so the arrow's visibility must be set
            // after this call.
            bindRow(walletInfo, binding, false)
            val expanded = walletInfo.address.equals(expandWalletAddress, true)
            val subWallets = subWalletMap?.get(walletInfo.address)
            binding.expandSubWallet.visibility =
                if (subWallets.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.expandSubWallet.setImageResource(
                if (expanded && !subWallets.isNullOrEmpty()) {
                    R.mipmap.ic_wallet_arrow_up
                } else {
                    R.mipmap.ic_wallet_arrow_down
                }
            )
            // Recycled holders may still carry sub-rows from another wallet, so they are cleared
            // before any are added.
            binding.subWallet.removeAllViews()
            binding.expandSubWallet.setOnClickListener { toggleExpand(this@WalletRvAdapter, walletInfo, it) }

            // Sub-rows are built only for the expanded wallet outside edit mode; each is a fresh
            // binding inflated without a parent and bound as a sub-wallet, so it has no drag flag,
            // no divider and no arrow.
            if (expanded && !subWallets.isNullOrEmpty() && !editMode) {
                subWallets.forEach {
                    val subBinding = ItemWalletListBinding.inflate(
                        LayoutInflater.from(binding.root.context)
                    )
                    bindRow(it, subBinding, true)
                    binding.subWallet.addView(subBinding.root)
                }
            }
        }

        /**
         * Fills one row, either a top-level wallet or a sub-wallet shown inside its parent.
         */
        private fun bindRow(walletInfo: AveWalletInfo, binding: ItemWalletListBinding, isSubWallet: Boolean) {
            binding.placeHold.visibility = if (isSubWallet) View.VISIBLE else View.GONE
            binding.dragFlag.visibility =
                if (editMode && !isSubWallet) View.VISIBLE else View.GONE
            binding.walletEdit.visibility = if (editMode) View.VISIBLE else View.GONE
            binding.itemDivider.visibility =
                if (!isSubWallet) View.VISIBLE else View.GONE
            binding.walletName.text = WalletConfig.getWalletName(walletInfo)
            binding.walletFlag.setWalletFlag(walletInfo)
            AveAppUtils.loadServerChainIcon(
                binding.root.context, walletInfo.chainDefault, binding.chainIcon
            )
            binding.walletPush.visibility = if (
                AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)
            ) View.VISIBLE else View.GONE
            binding.walletPush.setImageResource(
                if (walletInfo.push) R.mipmap.ic_wallet_notification_on
                else R.mipmap.ic_wallet_notification_off
            )
            // The highlight stays on in edit mode, while the current flag below is hidden then.
            binding.content.setBackgroundColor(
                binding.root.context.getColor(
                    if (showCurrent && walletInfo.current) {
                        R.color.page_background
                    } else {
                        R.color.theme_white
                    }
                )
            )
            binding.currentAddressFlag.visibility = if (showCurrent &&
                walletInfo.current && !editMode
            ) View.VISIBLE
            else View.GONE
            binding.walletAddress.text = "(${AveAppUtils.formatTokenAddressEnd2(walletInfo.address)}"

            // For example, address A1 on chain c gives A1-c, and the first balance with that
            // user_id is used.
            val id = walletInfo.address + "-" + walletInfo.chainDefault
            val balanceInfo = balanceList?.firstOrNull { balanceInfo ->
                balanceInfo.user_id == id
            }

            val subInfoFormat = binding.root.context.getString(R.string.new_wallet_sub_info_text)
            // The format string takes three values: the main-coin amount and the currency total,
            // each wrapped in font tags of the title color, with the chain's main coin name
            // between them; a missing balance shows 0 for both.
            val subInfo = String.format(
                subInfoFormat,
                "<font color='${AveAppUtils.getTitleColor(binding.root.context)}'>${
                    balanceInfo?.let {
                        PriceUtil.formatVol(it.main_coin)
                    } ?: "0"
                }</font>",
                AveAppUtils.walletChainToMainName(walletInfo.chainDefault),
                "<font color='${AveAppUtils.getTitleColor(binding.root.context)}'>${
                    PriceUtil.getCurrencySymbol()
                }${
                    PriceUtil.formatPriceByRate(balanceInfo?.total ?: 0.0)
                }</font>"
            )
            // Html.fromHtml turns the font tags into colored text.
            binding.subInfo.text = Html.fromHtml(subInfo)
            // Energy and bandwidth show only once onResult has cached data for this address.
            if (resourceMap.containsKey(walletInfo.address)) {
                binding.energyBandwidth.visibility = View.VISIBLE
                val resourceInfo = resourceMap[walletInfo.address]
                binding.energyValue.text = resourceInfo?.availableEnergyData.toString()
                binding.bandwidthValue.text = resourceInfo?.availableBandwidth.toString()
            } else {
                binding.energyBandwidth.visibility = View.GONE
            }
            binding.walletAddress.setOnClickListener { copyAddress(binding, walletInfo, it) }
            // Hidden for every row here; bindData shows it again for top-level wallets that have
            // sub-wallets.
            binding.expandSubWallet.visibility = View.GONE

            if (!editMode) {
                binding.root.setOnClickListener { switchWallet(this@WalletRvAdapter, walletInfo, it) }
            } else {
                // In edit mode the row ignores taps; the edit button, which is visible only in
                // edit mode, keeps its listener.
                binding.root.setOnClickListener(null)
            }
            binding.walletEdit.setOnClickListener { editWallet(this@WalletRvAdapter, walletInfo, it) }
        }
    }

    /**
     * Implemented by the host and set with setListener; both callbacks are skipped when no
     * listener is set.
     */
    interface OnWalletClickListener {
        fun onSwitchWallet(walletInfo: AveWalletInfo)
        fun onEditWallet(walletInfo: AveWalletInfo)
    }
}
