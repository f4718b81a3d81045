/*
 * Lists the bot wallet's token positions using the same bindData and empty-layout pattern as the
 * order adapter: bindData replaces the CoinInfo list and the showAction flag, then redraws every
 * row. Each row works out its holding value as quantity times current USD price, and shows the
 * profit rate, average buy price and current price. Selecting, selling and clearing are handed to
 * three optional listeners. Sharing instead starts BotTradingPNLShareActivity directly, with the
 * CoinInfo attached as an extra.
 */
package ai.ave.platform.ui.wallet.bot.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutBotMyPositionsItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.ui.wallet.bot.BotTradingPNLShareActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * Every listener is optional, and a tap whose listener is null does nothing.
 */
class BotMyPositionsAdapter(
    data: List<CoinInfo>?,
    private var showAction: Boolean,
    private val clickListener: OnItemClickListener? = null,
    private val sellListener: OnSellClickListener? = null,
    private val selectListener: OnSelectClickListener? = null
) :
    BaseDAppEmptyAdapter<CoinInfo>(data) {

    fun bindData(data: List<CoinInfo>?, isShowAction: Boolean) {
        showAction = isShowAction
        list = data
        notifyDataSetChanged()
    }


    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BotTransactionHolder(
            LayoutBotMyPositionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BotTransactionHolder) {
            holder.bindData(list?.get(position))
        }
    }


    inner class BotTransactionHolder(private val binding: LayoutBotMyPositionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(info: CoinInfo?) {
            info ?: return
            val context = binding.root.context

            AveAppUtils.loadCoinIcon(
                context,
                info.logo_url,
                info.chain,
                info.token,
                info.symbol,
                binding.d,
                null,
                -1, -1
            )

            // A tap on this view reports the whole CoinInfo, not just its token address.
            binding.g.setOnClickListener {
                selectListener?.onSelected(info)
            }

            AveAppUtils.loadServerChainIcon(context, info.chain, binding.b)

            binding.t.text = info.symbol ?: ""

            AveAppUtils.fakeText(binding.t)

            binding.r.text = PriceUtil.formatPriceByRate2(info.value, 2, false, false)

            AveAppUtils.fakeText(binding.r)

            // 持仓价值（USD）：数量 * 当前价格
            var investmentUSD = info.value * (info.current_price_usd)
            // For example, a quantity of 10 at a current price of 2.5 gives 25, formatted with the
            // currency symbol.
            binding.h.text =
                "${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate(investmentUSD)}"

            AveAppUtils.fakeText(binding.h)

            // 持有收益率
            var profitRate = info.profitRate
            // The plus sign is added only above zero, yet the colour test below uses >= 0, so a
            // rate of 0 shows no sign but takes the rise colour.
            binding.m.text =
                (if (profitRate > 0) "+" else "") + "${PriceUtil.formatVol(profitRate)}%"

            // 确保正确显示红绿色
            AveAppUtils.setRiseFallColorOnText(binding.m, info.profitRate >= 0)

            AveAppUtils.fakeText(binding.m)

            // 买入均价
            val avgPriceText = if (!info.avgPrice.isNullOrEmpty()) {
                PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                    info.avgPrice?.toDouble() ?: 0.0,
                    4,
                    true,
                    false
                )
            } else {
                "--"
            }

            binding.k.text = avgPriceText

            AveAppUtils.fakeText(binding.k)

            binding.o.text = PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(info.current_price_usd, 4, true, false)

            AveAppUtils.fakeText(binding.o)

            // 分享
            binding.f.setOnClickListener {
                // 禁用按钮并设置冷却时间
                binding.f.isEnabled = false
                // The button is disabled before the activity starts, so repeated taps within 2000
                // ms cannot open several share screens.
                sharePnl(context, info)

                // 2秒后恢复按钮状态
                binding.f.postDelayed({
                    // Re-enables through the view's own handler, so nothing runs once the view is
                    // gone.
                    binding.f.isEnabled = true
                }, 2000)
            }

            // 卖出
            binding.q.setOnClickListener {
                sellListener?.onSellClick(info)
            }

            binding.j.setOnClickListener {
                // Clearing is blocked on the eth chain: a toast is shown and the listener is never
                // called.
                if (info.chain == "eth") {
                    Toast.makeText(binding.j.context, binding.j.context.getString(R.string.function_next_text), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                clickListener?.onClearClick(info)
            }

            // GONE removes the view's space, unlike the INVISIBLE used by the order list.
            binding.e.visibility =
                if (!showAction) View.GONE else View.VISIBLE

        }

        private fun sharePnl(context: Context, coinInfo: CoinInfo) {
            val intent = Intent(context, BotTradingPNLShareActivity::class.java)
            // The extra is stored under the key "coin_info", and the cast needs CoinInfo to
            // implement Serializable.
            intent.putExtra("coin_info", coinInfo as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Called only for positions whose chain is not eth.
     */
    interface OnItemClickListener {
        // 一键清仓
        fun onClearClick(coinInfo: CoinInfo)
    }

    interface OnSellClickListener {
        // 卖出
        fun onSellClick(coinInfo: CoinInfo)
    }

    interface OnSelectClickListener {
        // 选择币种
        fun onSelected(coinInfo: CoinInfo)
    }
}
