/*
 * Renders the trading pairs of one token, showing which side of each pair is the token of
 * interest, its USD and native prices, the volume and the AMM. Three pieces of adapter state feed
 * every row: the pair list, the default pair to highlight and a lock percentage shown on the first
 * row only. Each setter stores its value and redraws all rows, so the holder reads the current
 * state when it binds. Taps are passed to the listener along with the bound PairInfo.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketBrc20PricePairBinding
import ai.ave.platform.model.PairInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.PriceUtil2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.pow

class MarketPairAdapter(private var pairs: MutableList<PairInfo>?) : RecyclerView.Adapter<MarketPairAdapter.MarketPairViewHolder>() {
    /**
     * This is compared with PairInfo.pair to pick the highlighted row. A null argument to setPair
     * is stored as an empty string.
     */
    private var defaultPair = ""
    /**
     * This is the fraction drawn by the lock bar. It is multiplied by 100 for the progress value,
     * so 0.35 gives 35.
     */
    private var lockPercent = 0.0
    private var listener: OnPairItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketPairViewHolder {
        val binding = ItemMarketBrc20PricePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketPairViewHolder(binding)
    }

    fun bindList(ps: MutableList<PairInfo>?) {
        pairs = ps
        notifyDataSetChanged()
    }

    override fun getItemCount() = pairs?.size ?: 0
    fun setListener(listener: OnPairItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MarketPairViewHolder, position: Int) {
        holder.bindData(pairs?.get(position), position)
    }

    fun setLockPercent(mLockPercent: Double?) {
        lockPercent = mLockPercent ?: 0.0
        notifyDataSetChanged()
    }

    fun setPair(mDefaultPair: String?) {
        defaultPair = mDefaultPair ?: ""
        notifyDataSetChanged()
    }

    interface OnPairItemClickListener {
        fun onPairClick(pairInfo: PairInfo)
    }

    inner class MarketPairViewHolder(val binding: ItemMarketBrc20PricePairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(pairInfo: PairInfo?, position: Int) {
            pairInfo ?: return
            val isDefaultPair = pairInfo.pair.equals(defaultPair)
            // The lock bar shows only on row 0 and only when lockPercent is positive. Its progress
            // is still set on every row.
            binding.layoutLock.visibility = if (position == 0 && lockPercent > 0) View.VISIBLE else View.GONE
            binding.progressLock.progress = (lockPercent * 100).toInt()
            binding.ivCurrent.visibility = if (isDefaultPair) View.VISIBLE else View.INVISIBLE
            binding.layoutPairItem.background = if (isDefaultPair) binding.root.context.getDrawable(R.drawable.shape_wallet_current_bg) else null
            // target0 is true when the target token is token0. In that case token0 is the
            // displayed token and token1 the quote; otherwise the roles swap. The same choice
            // picks the USD and native prices.
            val target0 = pairInfo.target_token == pairInfo.token0_address
            AveAppUtils.loadSwapIcon(binding.root.context, pairInfo.amm, binding.ivSwapIcon)

            binding.tvTokenSymbol.text = if (target0) pairInfo.token0_symbol else pairInfo.token1_symbol
            binding.tvQuoteSymbol.text = if (target0) pairInfo.token1_symbol else pairInfo.token0_symbol

            val price = if (target0) pairInfo.token0_price_usd else pairInfo.token1_price_usd
            binding.tvPriceUsd.text = PriceUtil2.formatPrice(price)

            val isBrc20 = "brc20".equals(pairInfo.chain, true)
            val isRune = AveAppUtils.isRune(pairInfo.chain)
            // BRC-20 chains (matched case-insensitively) and rune chains label the native price in
            // sats. Any other chain gets no unit suffix.
            val chainUnit = when {
                isBrc20 -> " sats"
                isRune -> " sats"
                else -> {
                    AveAppUtils.walletChainToMainName(pairInfo.chain).lowercase(Locale.getDefault())
                    ""
                }
            }
            val tokenPriceEth = if (target0) pairInfo.token0_price_eth else pairInfo.token1_price_eth
            binding.tvPriceNative.text = PriceUtil.formatVol(tokenPriceEth) + chainUnit

            binding.tvVolumeUsd.text = PriceUtil.formatVol(pairInfo.volume_u)
            val ethUnit: Any
            // Each branch assigns ethUnit exactly once, which lets it be a val.
            val volumeEth = when {
                isBrc20 || isRune -> {
                    ethUnit = " btc"
                    // The volume is divided by 10^8 before formatting, so a volume_eth of
                    // 250000000 is formatted from 2.5 and followed by " btc".
                    PriceUtil.formatVol(pairInfo.volume_eth / 10.0.pow(8.0), 2)
                }
                else -> {
                    ethUnit = ""
                    0.0
                }
            }
            binding.tvVolumeNative.text = String.format("%s%s", volumeEth, ethUnit)
            binding.tvAmm.text = pairInfo.amm ?: ""
            // The lambda reads listener at tap time, so a listener set after binding still gets
            // clicks.
            binding.root.setOnClickListener {
                listener?.onPairClick(pairInfo)
            }
        }
    }
}
