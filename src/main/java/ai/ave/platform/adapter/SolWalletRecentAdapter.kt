/*
 * Binds a Solana wallet's recent on-chain activity into a paged list whose loading and paging
 * behaviour comes from BaseLoadMoreAdapter. For each SolHistoryInfo, the view holder first fills
 * missing amount and volume strings, then sets an optional counterparty line and a relative time.
 * It then switches on event_type to choose a title, an icon and one or two signed token rows. When
 * both fee values are present it adds a fee row. Tapping a row opens the transaction in a block
 * explorer page, built from the record's chain and tx_hash.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSolWalletRecentItemBinding
import ai.ave.platform.databinding.LayoutWalletRecentItemChildBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.SolHistoryInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Besides the data list, the base class receives two extra SolHistoryInfo instances, whose
 * loadType is set to 1 and 3 respectively.
 */
class SolWalletRecentAdapter(list: List<SolHistoryInfo>? = null) :
    BaseLoadMoreAdapter<SolHistoryInfo>(
        list, SolHistoryInfo().apply { loadType = 1 }, SolHistoryInfo().apply { loadType = 3 }) {

    // Only the ordinary data rows are created here, and every one of them is a RecentViewHolder.
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecentViewHolder(
            LayoutSolWalletRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // Inner class, so it can reach the adapter, and it rebinds the same inflated layout each time
    // a row is recycled.
    inner class RecentViewHolder(val binding: LayoutSolWalletRecentItemBinding) :
        BaseLoadMoreViewHolder(binding) {

        override fun bindView(bean: BaseLoadMoreInfo?, position: Int) {
            val context = binding.root.context
            // If the bean is not a SolHistoryInfo, nothing is bound and the recycled view keeps
            // whatever content it held before.
            val info = bean as? SolHistoryInfo ?: return
            // The "0.0" defaults are written back into the list item itself, so checkParseDouble
            // below always gets a numeric string and later binds see the filled value.
            if (TextUtils.isEmpty(info.amount)) {
                info.amount = "0.0"
            }
            if (TextUtils.isEmpty(info.token1_amount)) {
                info.token1_amount = "0.0"
            }
            if (TextUtils.isEmpty(info.volume)) {
                info.volume = "0.0"
            }
            if (TextUtils.isEmpty(info.token1_volume)) {
                info.token1_volume = "0.0"
            }

            if (!TextUtils.isEmpty(info.opponent_address)) {
                binding.subInfo.visibility = View.VISIBLE
                val subInfo = binding.subInfo
                val address = AveAppUtils.formatTokenAddress(info.opponent_address)
                // A flow_type of 0 picks the "from" wording and any other value picks the plain
                // one; the shortened address is inserted into the resource's format placeholder.
                val flow_type =
                    if (info.flow_type == 0) R.string.from_sol_opponent_address_text else
                        R.string.sol_opponent_address_text
                val string = context.getString(flow_type)
                val appendInfo = String.format(string, address)
                subInfo.text = appendInfo
            } else {
                binding.subInfo.visibility = View.GONE
            }
            binding.subInfo.visibility =
                if (TextUtils.isEmpty(info.opponent_address)) View.GONE else View.VISIBLE

            // The second argument is one hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
            binding.time.text = AveDateUtils.transferTimeAgo(info.block_time, 60 * 60 * 1000L)

            // Rows are added to detailLayout on every bind, so the children left by the previous
            // item must be cleared first; otherwise a recycled view would pile up old token and
            // fee rows.
            binding.detailLayout.removeAllViews()
            // The token0_* values are read from the token1_* fields and the token1_* values from
            // the plain amount and volume, so token1_volume_amount always describes info.symbol.
            val token0_volume_amount = AveAppUtils.checkParseDouble(info.token1_amount)
            val token0_usd_volume = AveAppUtils.checkParseDouble(info.token1_volume)
            val token1_volume_amount = AveAppUtils.checkParseDouble(info.amount)
            val token1_usd_volume = AveAppUtils.checkParseDouble(info.volume)
            // An event_type that matches none of these cases adds no token rows and leaves the
            // title and icon unchanged.
            when (info.event_type) {
                "ADD_LIQUIDITY" -> {
                    binding.title.text = context.getString(R.string.pool_add)
                    binding.typeIcon.setImageResource(R.mipmap.ic_tx_add_liq)
                    // Adding liquidity shows both tokens leaving the wallet, so both get a minus
                    // sign, but only the info.symbol row carries a fiat value in parentheses.
                    val token1 = "-" + PriceUtil.formatVol(token0_volume_amount) + " " + info.token1_symbol
                    val token2 =
                        "-" + PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            token1_usd_volume
                        ) + ")"
                    addDetailRow(binding.detailLayout, info.token1_logo_url, info.chain, info.token1, info.token1_symbol, token1)
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token2)
                }

                "REMOVE_LIQUIDITY" -> {
                    binding.title.text = context.getString(R.string.pool_remove)
                    binding.typeIcon.setImageResource(R.mipmap.ic_tx_remove_liq)
                    // Removing liquidity mirrors the add case with plus signs: the token1 row
                    // shows only the amount, and the info.symbol row also shows its fiat value.
                    val token1 = "+" + PriceUtil.formatVol(token0_volume_amount) + " " + info.token1_symbol
                    val token2 =
                        "+" + PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            token1_usd_volume
                        ) + ")"
                    addDetailRow(binding.detailLayout, info.token1_logo_url, info.chain, info.token1, info.token1_symbol, token1)
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token2)
                }

                "BURN" -> {
                    binding.title.text = context.getString(R.string.sol_burn_text)
                    binding.typeIcon.setImageResource(R.mipmap.ic_tx_mint)
                    val token1 = "-" + PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        token1_usd_volume
                    ) + ")"
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token1)
                }

                "MINT" -> {
                    binding.title.text = context.getString(R.string.sol_mint_text)
                    binding.typeIcon.setImageResource(R.mipmap.ic_tx_burn)
                    val token = "+" + PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        token1_usd_volume
                    ) + ")"
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token)
                }

                "SWAP" -> {
                    // For a swap, flow_type 0 is labelled buy. Example: flow_type 0 gives
                    // "+<amount> <symbol>(...)" for info.symbol and "-<amount>
                    // <token1_symbol>(...)" for token1; any other value flips both signs and shows
                    // sell.
                    binding.title.text = if (info.flow_type == 0) context.getString(R.string.buy) else
                        context.getString(R.string.sell)
                    if (info.flow_type == 0) {
                        binding.typeIcon.setImageResource(R.mipmap.ic_tx_buy)
                    } else {
                        binding.typeIcon.setImageResource(R.mipmap.ic_tx_sell)
                    }
                    val token1 = (if (info.flow_type == 0) "+" else "-") +
                        PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        token1_usd_volume
                    ) + ")"
                    val token2 = (if (info.flow_type == 0) "-" else "+") +
                        PriceUtil.formatVol(token0_volume_amount) + " " + info.token1_symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        token0_usd_volume
                    ) + ")"
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token1)
                    addDetailRow(binding.detailLayout, info.token1_logo_url, info.chain, info.token1, info.token1_symbol, token2)
                }

                "TRANSFER" -> {
                    // Transfers show a single row, with "+" for flow_type 0 (incoming title and
                    // icon) and "-" for any other value.
                    binding.title.text = if (info.flow_type == 0) context.getString(R.string.sol_transfer_into_text) else
                        context.getString(R.string.sol_transfer_out_text)
                    if (info.flow_type == 0) {
                        binding.typeIcon.setImageResource(R.mipmap.ic_tx_trasnfer_in)
                    } else {
                        binding.typeIcon.setImageResource(R.mipmap.ic_tx_transfer_out)
                    }
                    val token = (if (info.flow_type == 0) "+" else "-") +
                        PriceUtil.formatVol(token1_volume_amount) + " " + info.symbol + "(" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        token1_usd_volume
                    ) + ")"
                    addDetailRow(binding.detailLayout, info.logo_url, info.chain, info.token, info.symbol, token)
                }
            }
            // The fee row appears only when both the native fee and its USD value are non-empty;
            // if either one is missing, the row is left out.
            if (!TextUtils.isEmpty(info.total_fee_u) && !TextUtils.isEmpty(info.total_fee)) {
                addFeeRow(binding.detailLayout, info.total_fee, info.total_fee_u)
            }
            // The listener captures this bind's info, so a recycled holder always opens the
            // transaction it currently shows.
            binding.root.setOnClickListener { v -> openTxInExplorer(info, this, v) }
        }

        /**
         * Inflates one child row and attaches it to detailViewGroup; the icon comes from
         * loadCoinIcon, which is given the logo URL, chain, token and symbol, and the text is the
         * preformatted detail string.
         */
        fun addDetailRow(
            detailViewGroup: LinearLayout,
            mLogoUrl: String,
            mChain: String,
            mToken: String,
            symbol: String,
            mDetail: String
        ) {
            val context = detailViewGroup.context
            val binding = LayoutWalletRecentItemChildBinding.inflate(
                LayoutInflater.from(context), detailViewGroup, false
            )
            AveAppUtils.loadCoinIcon(context, mLogoUrl, mChain, mToken, symbol, binding.ivCoinImg, null, -1, -1)
            binding.tvChange.text = mDetail
            detailViewGroup.addView(binding.root)
        }

        /**
         * The fee is labelled with a fixed "SOL" symbol and a fixed gas icon, not the record's
         * tokens; the text reads "<formatted fee> SOL≈<currency symbol><converted USD fee>".
         */
        fun addFeeRow(
            detailViewGroup: LinearLayout,
            fee: String,
            feeU: String
        ) {
            val tokenAmount = AveAppUtils.checkParseDouble(fee)
            val tokenUsdAmount = AveAppUtils.checkParseDouble(feeU)
            val mDetail = PriceUtil.formatVol(tokenAmount) + " " + "SOL" + "≈" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                tokenUsdAmount
            )

            val binding = LayoutWalletRecentItemChildBinding.inflate(
                LayoutInflater.from(detailViewGroup.context), detailViewGroup, false
            )
            binding.ivCoinImg.setImageResource(R.mipmap.ic_gas_icon)
            binding.tvChange.text = mDetail
            detailViewGroup.addView(binding.root)
        }

        /**
         * The chain string first goes through parseChainByDeBankChainId and then into
         * parseExplorerTxUrl together with the hash; the page opens with the "detail" string as
         * its title.
         */
        private fun openTxInExplorer(info: SolHistoryInfo, holder: RecentViewHolder, view: View) {
            // If either the hash or the chain is empty, the tap does nothing. That same check is
            // what lets tx_hash!! be used below.
            if (TextUtils.isEmpty(info.tx_hash) || TextUtils.isEmpty(info.chain)) {
                return
            }
            AveAppUtils.openWebPage(
                holder.binding.root.context as Activity,
                AveAppUtils.parseExplorerTxUrl(
                    AveAppUtils.parseChainByDeBankChainId(info.chain), info.tx_hash!!
                ),
                holder.binding.root.context.getString(R.string.detail)
            )
        }

    }
}
