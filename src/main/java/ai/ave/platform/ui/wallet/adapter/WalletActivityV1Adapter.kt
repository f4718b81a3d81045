/*
 * Binds each wallet history record to a list row showing token and chain icons, symbol, a risk
 * marker, relative time, a colored event label, volume, one or two amounts and a price, and the
 * list can load more pages. convert fills the row and hands the label and its color to
 * bindEventType. The row's two click areas lead to openWhaleTracking or openTransactionOrAddress.
 * Both read wallet data from the host activity when it is a WalletDetailActivityV2. A header
 * layout is added whenever the adapter is attached to a RecyclerView.
 */
package ai.ave.platform.ui.wallet.adapter

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.WalletDetailHistoryInfo
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.ui.wallet.detail.WalletDetailActivityV2
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.Serializable

class WalletActivityV1Adapter(var activity: Activity) :
    BaseQuickAdapter<WalletDetailHistoryInfo, BaseViewHolder>(R.layout.layout_wallet_detail_activity_item),
    LoadMoreModule {
    /**
     * Both colors are parsed once, when the adapter is built, from strings returned for the
     * application context; Color.parseColor throws IllegalArgumentException if a string is not a
     * valid color.
     */
    val riseColor: Int = Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance))
    val fallColor: Int = Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance))

    /**
     * The label depends on event_type, and for SWAP and TRANSFER also on flow_type: 0 gives buy or
     * transfer-in in riseColor, 1 gives sell or transfer-out in fallColor, and any other value
     * shows "--" in the primary color. Example: TRANSFER with flow_type 1 gives the transfer-out
     * text in fallColor. Event names match case-sensitively, so NEW_PAIR or a lowercase name also
     * falls to "--".
     */
    private fun bindEventType(holder: BaseViewHolder, info: WalletDetailHistoryInfo) {
        var color = ContextCompat.getColor(context, R.color.text_color_primary)
        val bindText = when (info.event_type) {
            "SWAP" -> {
                when (info.flow_type) {
                    0 -> {
                        color = riseColor
                        context.getString(R.string.buy)
                    }

                    1 -> {
                        color = fallColor
                        context.getString(R.string.sell)
                    }

                    else -> "--"
                }
            }

            "TRANSFER" -> {
                when (info.flow_type) {
                    0 -> {
                        color = riseColor
                        context.getString(R.string.wallet_detail_transfer_in)
                    }

                    1 -> {
                        color = fallColor
                        context.getString(R.string.wallet_detail_transfer_out)
                    }

                    else -> "--"
                }
            }

            "MINT" -> {
                color = riseColor
                context.getString(R.string.create_token)
            }

            "BURN" -> {
                color = fallColor
                context.getString(R.string.destroy)
            }

            "ADD_LIQUIDITY" -> {
                color = riseColor
                context.getString(R.string.pool_add)
            }

            "REMOVE_LIQUIDITY" -> {
                color = fallColor
                context.getString(R.string.pool_remove)
            }

            else -> "--"
        }
        // setText returns the holder, so the color call applies to the same view in one chain.
        holder.setText(R.id.tv_wallet_detail_history_type, bindText).setTextColor(R.id.tv_wallet_detail_history_type, color)
    }

    /**
     * Rows are recycled, so each view that can be hidden is set on both branches; otherwise a row
     * would keep the previous record's state.
     */
    override fun convert(holder: BaseViewHolder, info: WalletDetailHistoryInfo) {
        AveAppUtils.loadCoinIcon(
            context, info.logo_url, info.chain, info.token, info.symbol,
            holder.getView(R.id.iv_wallet_detail_history_token_icon), null, -1, -1
        )
        AveAppUtils.loadServerChainIcon(context, info.chain, holder.getView(R.id.iv_wallet_detail_history_chain_icon))
        holder.setText(R.id.tv_wallet_detail_history_token_name, info.symbol)
        // Example: risk_level 1 with risk_score 61 shows the icon, and risk_level 0 with
        // risk_score 60 hides it.
        val isRiskVisible = info.risk_level < 0 || info.risk_score > 60
        holder.setGone(R.id.iv_wallet_detail_history_token_high_risk, !isRiskVisible)

        // block_time is multiplied by 1000 before formatting, so it is taken as seconds; a zero or
        // negative time shows "--".
        val timeAgoText = if (info.block_time > 0) {
            AveDateUtils.showTimeAgoV2(AveDateUtils.formatDate(info.block_time * 1000L))
        } else {
            "--"
        }
        holder.setText(R.id.tv_wallet_detail_history_time_ago, timeAgoText)


        bindEventType(holder, info)


        // 成交额
        val isBurn = info.event_type.equals("BURN", true)
        // The BURN test here ignores case, unlike bindEventType; volume also shows "--" when the
        // string does not parse as a double.
        if (isBurn || !AveStringUtils.isDouble(info.volume)) {
            holder.setText(R.id.tv_wallet_detail_history_volume, "--")
        } else {
            holder.setText(R.id.tv_wallet_detail_history_volume, PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(info.volume.toDouble(), 1))
        }

        val llAmountSymbol2 = holder.getView<LinearLayout>(R.id.ll_wallet_detail_amount_and_symbol_2)
        // 成交量
        val amount = AveAppUtils.checkParseDouble(info.amount)

        // Liquidity and NEW_PAIR events show the first amount with its symbol and may add a second
        // token line; all other events show only the amount and hide the symbol and the second
        // line.
        if (info.event_type == "ADD_LIQUIDITY" || info.event_type == "REMOVE_LIQUIDITY" || info.event_type == "NEW_PAIR") {
            holder.setText(R.id.tv_wallet_detail_history_amount_1, PriceUtil.formatPriceByRate2(amount, 2, false, true))
            holder.setText(R.id.tv_wallet_detail_history_symbol_1, info.symbol)
            holder.setGone(R.id.tv_wallet_detail_history_symbol_1, false)


            val amount2 = AveAppUtils.checkParseDouble(info.token1_amount)
            // The second line is hidden when token1_amount parses to exactly 0.0 or token1_symbol
            // is null or empty.
            if (amount2 == 0.0 || TextUtils.isEmpty(info.token1_symbol)) {
                llAmountSymbol2.visibility = View.GONE

            } else {
                holder.setText(R.id.tv_wallet_detail_history_amount_2, PriceUtil.formatPriceByRate2(amount2, 2, false, true))
                holder.setText(R.id.tv_wallet_detail_history_symbol_2, info.token1_symbol)
                llAmountSymbol2.visibility = View.VISIBLE
            }
        } else {
            // Passes 1 as the second format argument, where the liquidity branch passes 2.
            holder.setText(R.id.tv_wallet_detail_history_amount_1, PriceUtil.formatPriceByRate2(amount, 1, false))
            holder.setGone(R.id.tv_wallet_detail_history_symbol_1, true)
            llAmountSymbol2.visibility = View.GONE
        }
        //价格

        if (isBurn || !AveStringUtils.isDouble(info.token_price_u)) {
            // Uses the same rule as volume: burns and non-numeric token_price_u show "--".
            holder.setText(R.id.tv_wallet_detail_history_price, "--")
        } else {
            val text = PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(info.token_price_u.toDouble(), 2, true)
            holder.setText(R.id.tv_wallet_detail_history_price, text)
        }
        val llActivityTokenInfo = holder.getView<LinearLayout>(R.id.ll_activity_token_info)
        llActivityTokenInfo.setOnClickListener {
            openWhaleTracking(info)
        }
        val llActivityDetailInfo = holder.getView<LinearLayout>(R.id.ll_activity_detail_info)
        llActivityDetailInfo.setOnClickListener {
            // The safe cast falls back to an empty string instead of throwing when the host is
            // another activity.
            val walletAddress = (activity as? WalletDetailActivityV2)?.getWalletAddress() ?: ""
            openTransactionOrAddress(walletAddress, info.tx_hash, info.chain)
        }
    }


    /**
     * Requires the host to be WalletDetailActivityV2, because both casts are unchecked and throw
     * ClassCastException otherwise. The CoinInfo passed on carries only symbol, token and chain.
     */
    fun openWhaleTracking(coin: WalletDetailHistoryInfo) {
        val intent = Intent(context, WhaleTrackingActivity::class.java)
        val coinInfo = CoinInfo()
        coinInfo.symbol = coin.symbol
        coinInfo.token = coin.token
        coinInfo.chain = coin.chain
        val wallName = (activity as WalletDetailActivityV2).getWalletName()
        val wallAddress = (activity as WalletDetailActivityV2).getWalletAddress()
        intent.putExtra("wallet_name", wallName)
        intent.putExtra("wallet_address", wallAddress)
        // The cast selects the Serializable overload of putExtra, and it fails at runtime if
        // CoinInfo does not implement Serializable.
        intent.putExtra("token_info", coinInfo as Serializable)
        intent.putExtra("from_market", false)
        context.startActivity(intent)
    }


    // Opens the transaction in the explorer, or the address page when there is no hash
    fun openTransactionOrAddress(walletAddress: String, transactionHash: String, chain: String) {
        // An empty hash opens the address page, built from the chain and walletAddress; otherwise
        // the transaction page is built from the chain and the hash.
        if (TextUtils.isEmpty(transactionHash)) {
            AveAppUtils.openBrowser(
                context,
                AveAppUtils.parsePairUrl(chain, walletAddress, "address")
            )
        } else {
            AveAppUtils.openBrowser(
                context,
                AveAppUtils.parseExplorerTxUrl(chain, transactionHash)
            )
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The header is inflated without a parent and added through addHeaderView on each attach
        // to a RecyclerView.
        val headerWebView = View.inflate(context, R.layout.layout_wallet_detail_activity_header, null)
        addHeaderView(headerWebView)
    }
}
