/*
 * Renders a paged list of market and limit swap orders, one row per SolTxsInfo record, on top of
 * BaseLoadMoreAdapter. getItemViewHolder inflates a row binding, and SolOrderViewHolder.bindView
 * fills it from the record. bindView also attaches click handlers that capture values it computed,
 * such as the order total and a debounce timestamp. The price stored through setSolPrice is read
 * only when the amount label is tapped, so a new price applies to rows that are already bound.
 * Cancel requests leave the adapter only through OnItemClickListener, and only after a
 * confirmation dialog.
 */
package ai.ave.platform.ui.wallet.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSolTradingEntrustItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SolTxsInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal

/**
 * Besides the data list, two fresh SolTxsInfo objects with loadType 1 and loadType 3 are passed to
 * BaseLoadMoreAdapter. coinChain is read at bind and click time for icons, explorer links and the
 * market page.
 */
class SolWalletOrderAdapter(var coinChain: String, list: List<SolTxsInfo>?,private val listener: OnItemClickListener? = null) : BaseLoadMoreAdapter<SolTxsInfo>(list, SolTxsInfo().apply { this.loadType = 1 }, SolTxsInfo().apply { this.loadType = 3 })
{
    interface OnItemClickListener {
        /**
         * Receives the record's id, and only after the wallet checks, the confirm dialog and the
         * 2.5 second debounce have passed.
         */
        fun onCancelClick(batchId: Long)
    }

    private var solPrice = ""

    override fun getEmptyResId(): Int {
        return R.layout.layout_k_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutSolTradingEntrustItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolOrderViewHolder(binding)
    }

    fun setSolPrice(mSolPrice: String?) {
        solPrice = mSolPrice ?: ""
    }

    inner class SolOrderViewHolder(val binding: LayoutSolTradingEntrustItemBinding) : BaseLoadMoreViewHolder(binding)
    {
        @SuppressLint("SetTextI18n")
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            // Items that are not SolTxsInfo leave the row's views untouched.
            if (info is SolTxsInfo) {

                val context = binding.root.context

                // odd swap types are buys
                val isBuy = info.swapType % 2 != 0
                // The row shows the token being acquired on a buy and the token given up on a
                // sell. For example, swapType 1 shows the out token, and swapType 2 shows the in
                // token paired with "/outToken".
                val tokenAddress = if (isBuy) info.outTokenAddress else info.inTokenAddress
                val logoURL = if (isBuy) info.outLogoUrl else info.inLogoUrl
                AveAppUtils.loadCoinIcon(context, logoURL, coinChain, if (isBuy) info.outTokenAddress ?: "" else info.inTokenAddress ?: "", if (isBuy) info.outToken ?: "" else info.inToken ?: "", binding.tokenIcon, null, -1, -1)
                AveAppUtils.loadServerChainIcon(context, coinChain, binding.chainIcon)
                val token = if (isBuy) info.outToken ?: "" else info.inToken ?: ""
                val token1 = if (isBuy) info.inToken else info.outToken
                binding.tokenSymbol.text = token
                binding.tokenOtherSymbol.text = "/$token1"

                // The decimals come from the same side as the displayed token, so the raw amount
                // is scaled with matching precision.
                val decimal = if (isBuy) info.outDecimals else info.inDecimals
                val inToken = if (isBuy) info.outToken else info.inToken

                // dealAmount is the raw amount divided by 10^decimal and rounded to 4 places. For
                // example, 1500000 with 6 decimals gives 1.5.
                val dealAmount :Double
                // swap types above 2 are limit orders
                if (info.swapType > 2) {
                    val amount = if(isBuy) info.estimateOut else info.inAmount
                    dealAmount = PriceUtil.toDivideWithBigDecimal(amount, BigDecimal.TEN.pow(decimal)?.toDouble() ?: 1.0, 4)
                }else{
                    // Market buys use the actual outputAmount once it is positive and the estimate
                    // before that. Sells always use inAmount.
                    val amount = if(isBuy) if(info.outputAmount>0.0) info.outputAmount else info.estimateOut else info.inAmount
                    dealAmount = PriceUtil.toDivideWithBigDecimal(amount, BigDecimal.TEN.pow(decimal)?.toDouble() ?: 1.0, 4)
                }

                var totalAmountInSol = 0.0
                if (info.swapType > 2) {
                    val value = String.format(context.getString(R.string.tx_price_limit_text),context.getString(if (isBuy) R.string.buy else R.string.sell))
                    binding.energyLabel.text = value

                    val limitPrice = info.limitPrice
                    val entireInAmount = info.inPrice
                    // This is the filled share of inAmount, rounded to 2 places and then scaled.
                    // For example, 25 of 100 gives 0.25, shown as "25.0%".
                    val percent = (PriceUtil.toDivideWithBigDecimal(info.filledInAmount, info.inAmount, 2)*100).toString()+"%"
                    // The filled amount is always scaled by inDecimals, whichever side the row
                    // displays.
                    val entireInSolAmount = PriceUtil.toDivideWithBigDecimal(info.filledInAmount, BigDecimal.TEN.pow(info.inDecimals)?.toDouble() ?: 1.0, 4)

                    binding.energyPrice.text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(limitPrice)
                    binding.energyProgressText.text = percent
                    // Only waiting limit orders can be cancelled. The in-progress strip shows for
                    // sent and cancel_sent, with its text chosen by whether the status is exactly
                    // sent.
                    binding.cancelLayout.visibility = if(info.status == "waiting") View.VISIBLE else View.GONE
                    binding.transactionDoingLayout.visibility = if(info.status == "sent" || info.status == "cancel_sent") View.VISIBLE else View.GONE
                    binding.transactionDoingText.text = context.getString(if(info.status == "sent") R.string.txs_sent else R.string.txs_cancel_sent)
					
                    // With a known size, the row shows filled/total. For example, 0.5 filled of 2
                    // shows "0.5" and "/2", and no fill shows "0/2".
                    if (dealAmount > 0) {
                        if (entireInSolAmount > 0) {
                            binding.energyFillAmount.text = entireInSolAmount.toString()
                            binding.energyVolumeText.text = "/" + PriceUtil.formatVol(dealAmount)
                        } else {
                            binding.energyFillAmount.text = ""
                            binding.energyVolumeText.text = "0/" + PriceUtil.formatVol(dealAmount)
                        }
                        binding.energyVolumeSymbol.text =  "${inToken}"
                        // The order value at the limit price. For example, 500 × 0.02 gives 10.
                        // Later taps on the amount label read this captured value.
                        totalAmountInSol = limitPrice * dealAmount
                        binding.energyAmount.text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalAmountInSol)
                    } else {
                        // Placeholders leave totalAmountInSol at 0, which keeps the amount toggle
                        // inactive for this row.
                        binding.energyFillAmount.text = "--"
                        binding.energyVolumeText.text = ""
                        binding.energyVolumeSymbol.text = ""
                        binding.energyAmount.text = "--"
                    }
                } else {
                    val value = String.format(context.getString(R.string.tx_price_market_text),context.getString(if (isBuy) R.string.buy else R.string.sell))
                    binding.energyLabel.text = value

                    // Market orders are priced with createPrice, never show a cancel button, and
                    // have no fill progress.
                    binding.energyPrice.text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(info.createPrice)
                    binding.cancelLayout.visibility = View.GONE
                    binding.energyProgressText.text = ""

                    if (dealAmount > 0) {
                        binding.energyFillAmount.text = PriceUtil.formatVol(dealAmount)
                        binding.energyVolumeText.text = ""
                        binding.energyVolumeSymbol.text = "${inToken}"
                        totalAmountInSol = info.createPrice * dealAmount
                        binding.energyAmount.text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalAmountInSol)
                    } else {
                        binding.energyFillAmount.text = "--"
                        binding.energyVolumeText.text = ""
                        binding.energyVolumeSymbol.text = ""
                        binding.energyAmount.text = "--"
                    }
                }

                // The label colour follows the buy or sell side.
                AveAppUtils.setRiseFallColorOnText(binding.energyLabel, isBuy)

                if (info.status == "waiting") {
                    binding.energyTime.text = AveDateUtils.utc2Local2(info.updateTime).toString()
                    binding.expireTime.visibility = View.VISIBLE

                    // Waiting orders also show the span between createTime and expiredAt.
                    val sd = AveDateUtils.showDiffTimeByUTC(info.expiredAt, info.createTime)
                    binding.expireTime.text = sd.toString()

                }else{
                    binding.energyTime.text = AveDateUtils.utc2Local2(info.updateTime).toString()
                    binding.expireTime.visibility = View.GONE
                }

                // Local to this bind and captured by the confirm callback, so each binding of a
                // row has its own debounce that restarts on rebind.
                var lastClickTime = 0L
                binding.energyCancel.setOnClickListener {
                    // Without a stored wallet, the tap does nothing.
                    val wallet = AveAppUtils.getAppWalletInfo(context) ?: return@setOnClickListener
                    if(WalletConfig.isObserveWallet(wallet)){
                        // The context is cast to Activity here and in the token handler, so the
                        // list must be hosted directly by an Activity.
                        AveDialogUtils.showCommonTipsDialogKLine(context as Activity, "", context.getString(R.string.observe_wallet_cancel_text),null)
                        return@setOnClickListener
                    }

                    AveDialogUtils.showOperationConfirmDialog(context as Activity,it.context.getString(R.string.cancel_order_tips), object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                // ignore repeated confirms within 2.5 seconds
                                val nowTime = SystemClock.elapsedRealtime()
                                // For example, a confirm at 1000 ms followed by one at 3000 ms
                                // fires only once, because the 2000 ms gap is not above 2500.
                                if(nowTime-lastClickTime>2500L){
                                    lastClickTime = nowTime
                                    listener?.onCancelClick(info.id)
                                }
                            }
                        }
                    )
                }

                // The token area opens the market page for the displayed token and finishes the
                // current screen. It does nothing when the address is null or empty.
                binding.tokenLayout.setOnClickListener {
                    if(tokenAddress.isNullOrEmpty()) return@setOnClickListener
                    val tokenInfo = CoinInfo().apply {
                        this.token = tokenAddress
                        this.symbol = token
                        this.chain = coinChain
                    }
                    AveAppUtils.openMarketPage(context as Activity, tokenInfo)
                    context.finish()
                }

                // Tapping the row opens the transaction in a browser through the chain's explorer
                // URL, but only when a hash exists.
                binding.root.setOnClickListener {
                    if(info.txHash.isNullOrEmpty()) return@setOnClickListener
                    val url = AveAppUtils.parseExplorerTxUrl(coinChain,info.txHash)
                    AveAppUtils.openBrowser(context,url)
                }

                // 0 shows the total in fiat and 1 shows it in the chain's main coin. The value is
                // per binding and is reset to 0 each time the row is bound.
                var switchSolAmount = 0
                binding.energyAmountLabelLayout.setOnClickListener{
                    // The toggle stays inactive when there is no positive total or no stored
                    // price.
                    if(totalAmountInSol<=0.0 || solPrice.isEmpty()) return@setOnClickListener
                    switchSolAmount = if(switchSolAmount>0) 0 else 1
                    binding.amountIcon.setImageResource(if(switchSolAmount>0) R.mipmap.ic_txs_amount_sol else R.mipmap.ic_txs_amount_usdt)
                    if(switchSolAmount>0){
                        // The total is converted to coin units. For example, a total of 10 at a
                        // price of "200" shows 0.05 followed by the chain's main coin name.
                        val vol = totalAmountInSol/solPrice.toDouble()
                        binding.energyAmount.text = PriceUtil.formatVol(vol) +" "+ AveAppUtils.walletChainToMainName(coinChain)
                    }else{
                        binding.energyAmount.text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalAmountInSol)
                    }
                }
            }
        }
    }

}
