/*
 * Shows a paged list of wallet transaction records, building each row from a WalletRecentInfo and
 * appending one child line per sent or received token plus an optional gas-fee line. The base
 * adapter receives two marker items, with loadType 1 and 3, along with the list. showWebView
 * stores the flag, chain and address that bindEmptyView and openExplorer read, so it has to run
 * before the empty view is bound. Tapping a row opens the transaction page for its chain and id,
 * and tapping the empty view's link opens the address page.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutWalletRecentItemBinding
import ai.ave.platform.databinding.LayoutWalletRecentItemChildBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.WalletRecentInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.web3j.crypto.WalletUtils

class WalletRecentAdapter(list: List<WalletRecentInfo>? = null) :
    BaseLoadMoreAdapter<WalletRecentInfo>(list, WalletRecentInfo().apply { loadType = 1 }, WalletRecentInfo().apply { loadType = 3 }) {

    // Written only by showWebView, and decides whether the empty view's explorer link is shown.
    private var webVisible: Boolean = false
    // Blank when showWebView was given null; openExplorer then does nothing.
    private var address: String = ""
    private var chain: String = ""

    companion object {
    }

    // Stores the values and refreshes nothing, so the empty view shows them only the next time
    // bindEmptyView runs.
    fun showWebView(isShowWeb: Boolean, chain: String?, address: String?) {
        webVisible = isShowWeb
        this.address = address ?: ""
        this.chain = chain ?: ""
    }

    override fun bindEmptyView(emptyView: View) {
        val webView = emptyView.findViewById<TextView>(R.id.tv_goto_web)
        webView?.visibility = if (webVisible) View.VISIBLE else View.GONE
        // The listener is attached even while the link is hidden, and openExplorer reads address
        // and chain when the click happens, not when the view is bound.
        webView?.setOnClickListener {
            openExplorer(this, emptyView, it)
        }
    }

    // Inflates one child line and appends it to parent. If both info and approveInfo are given,
    // the approve values overwrite the icon and text; if both are null, a blank line is still
    // added.
    fun addDetailRow(parent: LinearLayout, chain: String, info: WalletRecentInfo.TxInfo?, approveInfo: WalletRecentInfo.TokenApproveInfo?) {
        val detailBinding = LayoutWalletRecentItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        info?.run {
            // A null or empty from_addr picks to_addr for the icon lookup and a minus sign;
            // otherwise from_addr is used with a plus sign.
            val isReceive = from_addr.isNullOrEmpty()
            val tokenAddress = if (!isReceive) {
                from_addr
            } else {
                to_addr
            }
            AveAppUtils.loadCoinIcon(parent.context, token_logo_url, chain, tokenAddress ?: "", token_symbol, detailBinding.ivCoinImg, null, -1, -1)
            val change = if (isReceive) "-" else "+"

            // With a contract id the line shows only the amount and token name; without one it
            // adds the value, e.g. amount 2 at price 1.5 gives formatPriceByRate(3.0).
            if (!token_contract_id.isNullOrEmpty()) {
                detailBinding.tvChange.text = "$change${PriceUtil2.formatPrice(amount)} $token_name"
            } else {
                detailBinding.tvChange.text = "$change${PriceUtil2.formatPrice(amount)} $token_symbol(${PriceUtil.currencySymbol}${PriceUtil2.formatPriceByRate(price * amount)})"
            }
        }
        approveInfo?.run {
            AveAppUtils.loadCoinIcon(parent.context, token_logo_url, chain, token_id, token_symbol, detailBinding.ivCoinImg, null, -1, -1)
            detailBinding.tvChange.text = "${PriceUtil2.formatPrice(value)} $token_symbol"
        }
        parent.addView(detailBinding.root)
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutWalletRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentViewHolder(binding)
    }

    inner class RecentViewHolder(val binding: LayoutWalletRecentItemBinding) : BaseLoadMoreViewHolder(binding) {
        override fun bindView(bean: BaseLoadMoreInfo?, position: Int) {
            // Beans that are not WalletRecentInfo are skipped, so the holder keeps whatever it
            // showed before.
            val item = bean as? WalletRecentInfo
            item?.run {
                binding.tvTime.text = AveDateUtils.formatBySecond(item.time_at, "MM-dd HH:mm")
                var opName = item.op_name_cn
                val isChinese = AveAppUtils.isChinese(binding.root.context)
                // In Chinese the code uses op_name_cn unless it is null or empty, and then falls
                // back to op_name; a null result becomes an empty string.
                var op = if (isChinese) {
                    if (opName.isNullOrEmpty()) {
                        item.op_name
                    } else {
                        opName
                    }
                } else {
                    item.op_name
                } ?: ""
                val otherAddr = item.other_addr
                // Only text that passes the web3j address check is shortened by
                // formatTokenAddress; any other text is shown as is.
                val addr =  if (!otherAddr.isNullOrEmpty() && WalletUtils.isValidAddress(item.other_addr)) {
                    AveAppUtils.formatTokenAddress(item.other_addr)
                } else {
                    item.other_addr
                } ?: ""
                // Approve records put the counterpart in the title and the approved amount in the
                // subtitle, and a zero or missing amount leaves the subtitle empty.
                if ("Approve".equals(item.op_name, true)){
                    binding.tvTitle.text = "$op $addr"
                    val tokenVal = item.token_approve?.value ?: 0.0;
                    val tokenName = item.token_approve?.token_symbol ?: "";
                    binding.tvSubInfo.text = if (tokenVal > 0.0) "$tokenVal $tokenName" else ""
                } else {
                    binding.tvTitle.text = op
                    binding.tvSubInfo.text = addr
                }
                // Empty text views are set to GONE so they take no space in the row.
                binding.tvTitle.visibility = if (binding.tvTitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvSubInfo.visibility = if (binding.tvSubInfo.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                AveAppUtils.loadImage(binding.root.context, item.op_logo, binding.ivTypeIcon)
                // Holders are recycled, so without clearing, the detail lines of earlier items
                // would pile up.
                binding.llDetail.removeAllViews()
                // Approve records get no token lines, and sends are listed before receives.
                if(!"Approve".equals(item.op_name, true)) {
                    item.sends?.forEach {
                        addDetailRow(binding.llDetail, item.chain, it, null)
                    }
                    item.receives?.forEach {
                        addDetailRow(binding.llDetail, item.chain, it, null)
                    }
                }
                // The gas line appears only when both the native fee and the USD fee are positive.
                if (item.eth_gas_fee > 0.0 && item.usd_gas_fee > 0.0) {
                    val gasBinding = LayoutWalletRecentItemChildBinding.inflate(LayoutInflater.from(binding.root.context), binding.llDetail, false)
                    gasBinding.ivCoinImg.setImageResource(R.mipmap.ic_gas_icon)
                    gasBinding.tvChange.text = "${PriceUtil.formatVol(item.eth_gas_fee)}${item.eth_gas_fee_symbol}(${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate(item.usd_gas_fee)})"
                    binding.llDetail.addView(gasBinding.root)
                }

                binding.root.setOnClickListener {
                    //open tx page
                    if (TextUtils.isEmpty(item.id)) {
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(item.chain)) {
                        return@setOnClickListener
                    }
                    // The chain passes through parseChainByDeBankChainId before the URL is built,
                    // and the cast throws if the row's context is not an Activity.
                    AveAppUtils.openWebPage(
                        binding.root.context as Activity,
                        AveAppUtils.parseExplorerTxUrl(AveAppUtils.parseChainByDeBankChainId(item.chain), item.id),
                        binding.root.context.getString(R.string.detail)
                    )
                }
            }
        }
    }

    // Reads address and chain from the adapter passed in, and returns without opening anything
    // when either is blank.
    private fun openExplorer(
        walletRecentAdapter: WalletRecentAdapter,
        emptyView: View,
        it: View
    ) {
        if (walletRecentAdapter.address.isEmpty() || walletRecentAdapter.chain.isEmpty()) {
            return
        }
        val url = AveAppUtils.parseExplorerAddressUrl(walletRecentAdapter.chain,walletRecentAdapter.address);
        AveAppUtils.openBrowser(emptyView.context, url)
    }
}
