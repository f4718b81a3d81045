/*
 * Renders bot trade orders in a RecyclerView and gives its base adapter an empty-state layout
 * through getEmptyResource. The outer adapter holds the order list and two flags. bindData swaps
 * the list and the showAction flag, and the inner holder reads both while binding each BotTxInfo.
 * For each row, the parity of swapType decides buy or sell, and whether swapType exceeds 2 decides
 * limit or market; the amounts and prices then follow from those two choices. Tapping a row's
 * cancel control opens a confirmation dialog, and only a confirm passes the order's batchid to the
 * OnItemClickListener.
 */
package ai.ave.platform.ui.wallet.bot.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutBotTradingEntrustItemBinding
import ai.ave.platform.model.BotTxInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * kLineMode picks the empty layout and the row colours and is fixed at construction, while
 * showAction can change later through bindData.
 */
open class BotEntrustAdapter(
    data: List<BotTxInfo>?,
    private var showAction: Boolean,
    private val clickListener: OnItemClickListener? = null,
    private val kLineMode: Boolean = false
) :
    BaseDAppEmptyAdapter<BotTxInfo>(data) {

    /**
     * Replaces the list and the flag together and redraws every row, because a change in
     * showAction affects rows already on screen, not only new ones.
     */
    fun bindData(data: List<BotTxInfo>?, isShowAction: Boolean) {
        showAction = isShowAction
        list = data
        notifyDataSetChanged()
    }


    override fun getEmptyResource(): Int {
        // The K-line screen gets its own empty layout; every other use falls back to the default
        // empty layout.
        return if (kLineMode) R.layout.layout_k_empty_data else R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BotTransactionHolder(
            LayoutBotTradingEntrustItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BotTransactionHolder) {
            // A null list yields a null item here, and the holder's bindData returns at once on
            // null.
            holder.bindData(list?.get(position))
        }
    }


    inner class BotTransactionHolder(private val binding: LayoutBotTradingEntrustItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(info: BotTxInfo?) {
            info ?: return
            val context = binding.root.context

            // Colours are overridden only in K-line mode. kLineMode is the same for every row of
            // an adapter, so recycled holders never carry values that need resetting.
            if (kLineMode) {
                binding.o.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.text_color_primary
                    )
                )
                binding.j.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.text_color_primary
                    )
                )
                binding.m.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.text_color_primary
                    )
                )
                binding.f.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.text_color_primary
                    )
                )
                binding.h.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.text_color_primary
                    )
                )
                binding.h.setBackgroundResource(R.drawable.shape_k_round_corner_bg)
                binding.b.setBackgroundColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.color_divider
                    )
                )
            }


            // swapType 为奇数时为买入
            val isSwapAmount = (info.swapType.rem(2)) != 0

            val tokenLogoIcon = if (isSwapAmount) {
                binding.d
            } else {
                binding.d
            }
            // Odd swapType rows take the out-side logo, address and symbol, and even rows take the
            // in-side ones. For example, swapType 1 uses outTokenLogoUrl and swapType 2 uses
            // inTokenLogoUrl. A null address or symbol becomes an empty string.
            val tokenIcon = if (isSwapAmount) {
                info.outTokenLogoUrl
            } else {
                info.inTokenLogoUrl
            }

            val chainIcon = if (isSwapAmount) {
                info.chain
            } else {
                info.chain
            }

            val tokenAdd = if (isSwapAmount) {
                info.outTokenAddress ?: ""
            } else {
                info.inTokenAddress ?: ""
            }

            val tokenSymbol = if (isSwapAmount) {
                info.outTokenSymbol ?: ""
            } else {
                info.inTokenSymbol ?: ""
            }


            AveAppUtils.loadCoinIcon(
                context,
                tokenIcon,
                chainIcon,
                tokenAdd,
                tokenSymbol,
                tokenLogoIcon,
                null,
                -1, -1
            )



            AveAppUtils.loadServerChainIcon(context, info.chain, binding.c)

            binding.o.text = tokenSymbol

            // The raw integer amount is scaled down by its decimals and truncated to 6 places. For
            // example, inAmount "1500000" with inDecimals 6 gives 1.5. Dividing by a power of ten
            // always terminates, so divide without a scale cannot fail on rounding.
            val inAmount = BigDecimal(info.inAmount).divide(BigDecimal.TEN.pow(info.inDecimals))
                .setScale(6, RoundingMode.DOWN).toDouble()
            // swapType 3 or higher takes the limit branch, so swapType 3 is a limit buy; 1 and 2
            // take the market branch.
            val isHandle = info.swapType > 2
            if (isHandle) {
                val toolText = context.getString(R.string.tx_price_limit_text)
                binding.i.text = String.format(toolText, if (isSwapAmount) context.getString(R.string.buy) else context.getString(R.string.sell))

                // The price shown is always PriceLimit, or 0.0 when it is null, whatever the side.
                var priceLimit = info.PriceLimit?.toDouble() ?: 0.0
                val priceLimitInPrice = info.inPrice?.toDouble() ?: 0.0
                binding.j.text =
                    "${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate(priceLimit)}"
                // The total uses inPrice for odd swapType and PriceLimit otherwise. For example, a
                // buy with inPrice 2.0 and amount 1.5 gives 3.0, and a sell with PriceLimit 0.5
                // and amount 200 gives 100.
                priceLimit = if (info.swapType.rem(2) != 0) priceLimitInPrice else priceLimit
                val payUnit = priceLimit * inAmount
                binding.f.text =
                    "${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate(payUnit)}"
                // INVISIBLE keeps the control's space, so rows keep the same layout whether or not
                // actions are shown.
                binding.h.visibility = if (!showAction) View.INVISIBLE else View.VISIBLE
            } else {
                val toolText = context.getString(R.string.tx_price_market_text)
                binding.i.text =  String.format(toolText, if (isSwapAmount) context.getString(R.string.buy) else context.getString(R.string.sell))
                binding.j.text = "--"
                binding.f.text = "--"
                // Market rows never show the cancel control, whatever showAction says.
                binding.h.visibility = View.INVISIBLE
            }

            // The amount always carries the in-side symbol, while the header symbol above switches
            // side with swapType.
            binding.m.text = "${PriceUtil.formatVol(inAmount)} ${info.inTokenSymbol}"

            // Buy rows get the rise colour and sell rows get the fall colour.
            AveAppUtils.setRiseFallColorOnText(binding.i, isSwapAmount)
            binding.l.text = AveDateUtils.utc2Local(info.updateTime)

            // The listener is set again on every bind, so a recycled holder cancels the order it
            // currently shows.
            binding.h.setOnClickListener { v -> cancelOrder(info, v) }
        }

        private fun cancelOrder(info: BotTxInfo, v: View) {
            // The view's context must be an Activity, otherwise this cast throws.
            AveDialogUtils.showOperationConfirmDialog(
                v.context as Activity,
                v.context.getString(R.string.cancel_order_tips),
                object : AveDialogUtils.OnConfirmListener() {

                    override fun onConfirm() {
                        // With no clickListener, confirming passes nothing on.
                        clickListener?.onCancelClick(info.batchid)
                    }

                })
        }
    }

    /**
     * Receives the batchid of an order whose cancellation the user confirmed.
     */
    interface OnItemClickListener {
        fun onCancelClick(batchId: String)
    }
}
