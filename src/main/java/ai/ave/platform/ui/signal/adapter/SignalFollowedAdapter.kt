/*
 * Renders followed signal tokens as list rows and opens the token's market page when a row is
 * tapped. The adapter holds the list and hands each position to FollowHolder.bindView. That method
 * fills the chain and token icons, the symbol, the buy and sell counts, the signal count, the
 * price and the change. It then rebuilds the tag strip from the item's dynamicTag list. That list
 * is edited in place so that at most one "signal-" tag stays, the one with the highest trailing
 * segment. bindData swaps in a new list and redraws every row.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSignalFollowItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SignalFollowedAdapter(list: MutableList<SignalInfo>? = null) :
    BaseDAppEmptyAdapter<SignalInfo>(list) {

    /**
     * Layout shown when there are no items to list.
     */
    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutSignalFollowItemBinding.inflate(layoutInflater, parent, false)
        return FollowHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowHolder) {
            // When list is null a null item is passed and bindView returns without touching the
            // recycled views.
            holder.bindView(list?.get(position))
        }
    }

    inner class FollowHolder(val binding: LayoutSignalFollowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindView(info: SignalInfo?) {
            if (info == null)
                return
            val context = binding.root.context
            AveAppUtils.loadChainIcon(context, info.chain, binding.ivChain)
            if (info.logoUrl.isNullOrEmpty()) {
                binding.ivToken.visibility = View.INVISIBLE
                binding.tvTokenChar.visibility = View.VISIBLE
                // Uses the first character of the symbol, uppercased, as a placeholder. An empty
                // symbol gives an empty text.
                val charStr = info.symbol.firstOrNull()?.toString()?.uppercase() ?: ""
                binding.tvTokenChar.text = charStr
            } else {
                binding.ivToken.visibility = View.VISIBLE
                binding.tvTokenChar.visibility = View.GONE
                AveAppUtils.loadCoinIcon(
                    context,
                    info.logoUrl,
                    info.chain,
                    info.token,
                    binding.ivToken
                )
            }
            binding.tvToken.text = info.symbol.toString()
            binding.tvChain.text = "/" + AveAppUtils.walletChainToMainName(info.chain)
            binding.tvTxCountBuy.text = PriceUtil.formatVol(info.buyTxCount.toDouble()).toString()
            binding.tvTxCountSell.text = PriceUtil.formatVol(info.sellTxCount.toDouble()).toString()
            AveAppUtils.setRiseFallColorOnText(binding.tvTxCountBuy, true)
            AveAppUtils.setRiseFallColorOnText(binding.tvTxCountSell, false)
            binding.tv24Signal.text = info.signalsCount.toString()
            val coinSymbol = PriceUtil.getCurrencySymbol()
            binding.tvPrice.text = coinSymbol + PriceUtil.formatPriceByRate(info.currentPriceUsd.toDouble())
            // Only non-negative changes get an explicit sign, so 3.5 shows "+3.5%", 0 shows "+0%",
            // and -2 shows "-2%" through its own minus sign.
            binding.tvChange.text = (if (info.priceChange.toDouble() >= 0) "+" else "") +
                    info.priceChange + "%"
            AveAppUtils.setRiseFallColorOnText(binding.tvChange, info.priceChange.toDouble() >= 0)

            // Holders are recycled, so tags added by an earlier bind must be cleared before adding
            // this item's tags.
            binding.llTag.removeAllViews()
            val tags = info.dynamicTag
            // Snapshot of the "signal-" tags taken before they are stripped from the model.
            // "signal-smarter" tags are dropped here and are never shown.
            var signalTags = tags?.filter {
                it.startsWith("signal-")
            }?.toMutableList()
            signalTags?.removeIf {
                it.startsWith("signal-smarter")
            }
            // Mutates the model's own list. After the first bind it holds only the chosen signal
            // tag, so later binds of the same item pick that same tag again.
            tags?.removeIf {
                it.startsWith("signal-")
            }
            // keep only the signal tag with the highest trailing segment
            if (!signalTags.isNullOrEmpty()) {
                // Numeric trailing segments compare as numbers, so "signal-x-10" ranks above
                // "signal-x-9".
                signalTags = signalTags.sortedWith(
                    compareByDescending<String> { it.split("-").last().toLongOrNull() }
                        .thenByDescending { it.split("-").last() }
                ).toMutableList()
                // The chosen signal tag is appended after all non-signal tags, so it is drawn
                // last. Tags whose trailing segment is not a number compare as null, and nulls
                // rank below numbers in a descending order. They are then ordered by the raw
                // segment text.
                tags?.add(signalTags.first())
            }
            tags?.forEach {
                if (!it.isNullOrEmpty()) {
                    val signalStr = if (it.startsWith("signal-")) {
                        // The icon key is the second dash-separated segment, so "signal-kol_buy-3"
                        // yields "kol_buy".
                        it.split("-")[1]
                    } else {
                        it
                    }
                    val isRisk = isRiskTag(it)
                    val icon = if (isRisk) {
                        // Risk tags load a variant icon whose name carries an "_a" suffix.
                        signalStr + "_a"
                    } else {
                        signalStr
                    }
                    // Checks run top to bottom and the first substring match wins. Tags matching
                    // none of them show an icon with no text.
                    val label = when {
                        it.contains("dev_add_liq") -> {
                            binding.root.context.getString(R.string.treasure_signal_dev_add_liq)
                        }

                        it.contains("dev_remove_liq") -> {
                            binding.root.context.getString(R.string.treasure_signal_dev_remove_liq)
                        }

                        it.contains("dev_burn_liq") -> {
                            binding.root.context.getString(R.string.treasure_signal_dev_burn_liq)
                        }

                        it.contains("dev_sold_out") -> {
                            binding.root.context.getString(R.string.treasure_signal_dev_sold_out)
                        }

                        it.contains("kol_call") -> {
                            binding.root.context.getString(R.string.treasure_signal_kol_call)
                        }

                        it.contains("kol_buy") -> {
                            binding.root.context.getString(R.string.treasure_signal_kol_buy)
                        }

                        it.contains("kol_sell") -> {
                            binding.root.context.getString(R.string.treasure_signal_kol_sell)
                        }

                        else -> ""
                    }
                    val ivTag = ImageView(binding.root.context)
                    val ivTagSize =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_10)
                    // The right margin after the icon is 4dp when the icon stands alone and 2dp
                    // when a label follows. The label then reuses the 2dp as its own trailing gap.
                    val ivTagSpace =
                        binding.root.context.resources.getDimensionPixelSize(if (label.isEmpty()) R.dimen.dp_4 else R.dimen.dp_2)
                    val ivTagMarginTop =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_1)
                    val tagParams = LinearLayout.LayoutParams(ivTagSize, ivTagSize)
                    tagParams.setMargins(
                        0,
                        ivTagMarginTop,
                        ivTagSpace,
                        0
                    )
                    AveAppUtils.loadTagIcon(binding.root.context, icon, ivTag, false)
                    binding.llTag.addView(ivTag, tagParams)
                    if (label.isNotEmpty()) {
                        val tvTag = TextView(binding.root.context)
                        val tvTagParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        tvTagParams.setMargins(0, 0, ivTagSpace, 0)
                        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        tvTag.includeFontPadding = false
                        // Colour comes from substrings of the tag. "kol_buy" and "dev_add_liq" get
                        // the rise colour, and "kol_sell" and "dev_remove_liq" get the fall
                        // colour. "dev_burn_liq", "dev_sold_out" and "kol_call" get the neutral
                        // tab colour.
                        when {
                            it.contains("buy") || it.contains("add") -> {
                                tvTag.setTextColor(AveAppUtils.getRiseColor(binding.root.context))
                            }

                            it.contains("sell") || it.contains("remove") -> {
                                tvTag.setTextColor(AveAppUtils.getFallColor(binding.root.context))
                            }

                            else -> {
                                tvTag.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_color_tab_light))
                            }
                        }
                        tvTag.text = label
                        binding.llTag.addView(tvTag, tvTagParams)
                    }
                }
            }
            // Re-assigned on every bind, so the listener always points at the item currently
            // shown.
            binding.root.setOnClickListener {
                //进入详情
                openCoinMarket(info, this, it)
            }

        }

        /**
         * Substring test for tags that use the "_a" icon variant. A tag counts if it contains any
         * of the nine fragments anywhere.
         */
        private fun isRiskTag(tag: String): Boolean {
            return tag.contains("dev_add_liq") ||
                    tag.contains("dev_remove_liq") ||
                    tag.contains("dev_burn_liq") ||
                    tag.contains("dev_sold_out") ||
                    tag.contains("smarter_buy") ||
                    tag.contains("smarter_sell") ||
                    tag.contains("dynamic-hard_dump") ||
                    tag.contains("dynamic-huge_pump") ||
                    tag.contains("flag_rug_pull")
        }


        /**
         * Builds a CoinInfo from only token, chain and symbol. The item view's context must be an
         * Activity, otherwise the cast throws ClassCastException.
         */
        private fun openCoinMarket(
            info: SignalInfo,
            holder: SignalFollowedAdapter.FollowHolder,
            it: View?
        ) {
            val coinInfo = CoinInfo()
            coinInfo.token = info.token
            coinInfo.chain = info.chain
            coinInfo.symbol = info.symbol
            AveAppUtils.openMarketPage(holder.binding.root.context as Activity, coinInfo)
        }


    }

    /**
     * Stores the given list reference as is rather than a copy. Later edits to it, including the
     * tag edits in bindView, act on the caller's list.
     */
    fun bindData(info: MutableList<SignalInfo>?) {
        list = info
        notifyDataSetChanged()
    }


}
