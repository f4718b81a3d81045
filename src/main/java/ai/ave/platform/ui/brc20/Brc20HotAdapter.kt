/*
 * Shows a list of BRC-20 and other inscription coins in a RecyclerView that can load more rows,
 * and reorders that list in place by price change, USD price or 24h USD volume. The view holder
 * reads each Brc20CoinInfo and picks units and fields depending on whether its chain is "brc20",
 * "polygon" or another chain. Each sort method changes the list returned by getDataList() and then
 * calls notifyDataSetChanged, so every visible row is bound again with the new order. Tapping a
 * row copies token, symbol and chain into a CoinInfo and opens the market page for it.
 */
package ai.ave.platform.ui.brc20

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutHomeBrc20ListItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.Brc20CoinInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.monitor.ListTabModel
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Locale

/**
 * The two extra Brc20CoinInfo instances passed to the base adapter differ only in loadType, set to
 * 1 and 3.
 */
class Brc20HotAdapter(list: List<Brc20CoinInfo>? = null) : BaseLoadMoreAdapter<Brc20CoinInfo>(
    list,
    Brc20CoinInfo().also { it.loadType = 1 },
    Brc20CoinInfo().also { it.loadType = 3 }
) {
    val tabModel: ListTabModel = ListTabModel()

    // attachToRoot is false because the RecyclerView attaches the row view itself.
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HomeBrc20ViewHolder(
            LayoutHomeBrc20ListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun compareDouble(o1: Double, o2: Double): Int {
        if (o1 > o2) {
            return 1
        }
        if (o1 == o2) {
            return 0
        }
        return -1
    }

    inner class HomeBrc20ViewHolder(val binding: LayoutHomeBrc20ListItemBinding) :
        BaseLoadMoreViewHolder(binding) {

        /**
         * Anything that is not a Brc20CoinInfo, null included, is left unbound. Every visibility
         * is set on each bind because holders are reused across rows.
         */
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            if (info is Brc20CoinInfo) {
                AveAppUtils.loadServerChainIcon(
                    binding.root.context, info.chain, binding.ivHotChain
                )
                AveAppUtils.loadCoinIcon(
                    binding.root.context,
                    info.logo_url,
                    info.chain,
                    info.token.lowercase(Locale.getDefault()),
                    info.symbol,
                    binding.ivHotIcon,
                    null,
                    -1,
                    -1
                )
                // The symbol is split at the first "(" and ")". For example "ORDI(BRC20)" gives
                // the name "ORDI" and the suffix "/BRC20". A "(" with no ")" after it cuts the
                // name but leaves the suffix empty. A null symbol leaves both empty.
                val coinNameAll: String = info.symbol ?: ""
                val start: Int = coinNameAll.indexOf("(")
                val end: Int = coinNameAll.indexOf(")")
                val coinName: String =
                    if (start >= 0) coinNameAll.substring(0, start) else coinNameAll
                val chainName: String =
                    if (start >= 0 && start < end) "/" + coinNameAll.substring(start + 1, end) else ""
                binding.tvHotCoinName.text = coinName
                binding.tvHotCoinChainName.text = chainName
                binding.llHotCoin24Volume.visibility = View.GONE
                binding.llPrice.visibility = View.VISIBLE
                binding.llCoinChange.visibility = View.VISIBLE
                binding.tvHotCoinAmount.visibility = View.VISIBLE
                binding.llRate.visibility = View.GONE
                binding.llHold.visibility = View.GONE
                val mainName = AveAppUtils.walletChainToMainName(info.chain).lowercase(Locale.getDefault())
                val isBrc20: Boolean = "brc20".equals(info.chain, true)
                val isPolygon: Boolean = "polygon".equals(info.chain, true)
                // On brc20 the 24h volume is divided by 10^8 (sats to btc) through PriceUtil, with
                // 4 as the last argument, so 250000000 becomes about 2.5 and is labelled "btc".
                // Other chains show the raw value with the chain's main name.
                val volEth: Double =
                    if (isBrc20) PriceUtil.toDivideWithBigDecimal(
                        info.tx_volume_eth_24h,
                        BigDecimal.TEN.pow(8).toDouble(),
                        4
                    ) else info.tx_volume_eth_24h
                binding.tvHotCoinAmount.text =
                    PriceUtil.formatVol(volEth) + " " + if (isBrc20) "btc" else mainName
                binding.tvHotCoinPrice.text = PriceUtil.formatPriceByRate(info.current_price_usd).toString()
                // On chains other than brc20 and polygon, the unit price is multiplied by
                // info.limit and gets a "/" unit suffix. For example, 0.001 × 1000 shows as 1 of
                // the main coin per unit. On brc20 the raw current_price_eth is labelled "sats".
                var limit = info.current_price_eth
                if (!isBrc20 && !isPolygon) limit *= info.limit
                binding.tvHotCoinStas.text =
                    PriceUtil.formatVol(limit) + " " + (if (isBrc20) "sats" else mainName) + (if (isBrc20 || isPolygon) "" else "/" + binding.root.context.getString(
                        R.string.inscribe_vol_unit
                    ))
                // brc20 rows read price_change_v2 and the rest read price_change. sortChangeItem
                // makes the same choice, so the sort order matches the displayed percentage.
                var change: Double =
                    if (isBrc20) info.price_change_v2 else info.price_change
                var change_str = PriceUtil.formatVol(change)
                // Only strictly positive changes get a "+". Zero shows without a sign.
                change_str = if (change > 0) "+$change_str" else change_str
                binding.tvHotCoinRange.text = "$change_str%"
                // The rise drawable is chosen from the text, so any value not starting with "-",
                // zero included, counts as a rise.
                AveAppUtils.setRiseFallDrawableOnView(
                    binding.tvHotCoinRange,
                    !binding.tvHotCoinRange.text.toString().startsWith("-")
                )
                binding.root.setOnClickListener { v ->
                    val coinInfo = CoinInfo()
                    coinInfo.token = info.token
                    coinInfo.symbol = info.symbol
                    coinInfo.chain = info.chain
                    // The cast requires the row's context to be an Activity, or the click throws.
                    AveAppUtils.openMarketPage(binding.root.context as Activity, coinInfo)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortChangeItem(flag: Int) {
        val dataList = getDataList()
        if (dataList != null) {
            dataList.sortWith { o1, o2 ->
                val isBrc20_1 = "brc20".equals(o1.chain, true)
                val isBrc20_2 = "brc20".equals(o2.chain, true)
                when {
                    flag > 0 -> {
                        // 涨幅从低到高
                        val change1 =
                            if (isBrc20_1) o1.price_change_v2 else o1.price_change
                        val change2 =
                            if (isBrc20_2) o2.price_change_v2 else o2.price_change
                        when {
                            change1 > change2 -> 1
                            change1 == change2 -> 0
                            else -> -1
                        }
                    }
                    flag < 0 -> {
                        // 涨幅从高到低
                        val change1 =
                            if (isBrc20_1) o1.price_change_v2 else o1.price_change
                        val change2 =
                            if (isBrc20_2) o2.price_change_v2 else o2.price_change
                        when {
                            change1 < change2 -> 1
                            change1 == change2 -> 0
                            else -> -1
                        }
                    }
                    else -> {
                        when {
                            o1.sort > o2.sort -> 1
                            o1.sort == o2.sort -> 0
                            else -> -1
                        }
                    }
                }
            }
        }
        // The adapter is told to redraw even when getDataList() returned null and nothing was
        // sorted.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortPriceItem(flag: Int) {
        val dataList = getDataList()
        if (dataList != null) {
            dataList.sortWith { o1, o2 ->
                when {
                    flag > 0 -> {
                        // 从低到高
                        when {
                            o1.current_price_usd > o2.current_price_usd -> 1
                            o1.current_price_usd == o2.current_price_usd -> 0
                            else -> -1
                        }
                    }
                    flag < 0 -> {
                        // 从高到低
                        when {
                            o1.current_price_usd < o2.current_price_usd -> 1
                            o1.current_price_usd == o2.current_price_usd -> 0
                            else -> -1
                        }
                    }
                    else -> {
                        when {
                            o1.sort > o2.sort -> 1
                            o1.sort == o2.sort -> 0
                            else -> -1
                        }
                    }
                }
            }
        }
        // Every row is rebound after the sort, the same as in sortChangeItem.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sortVolItem(flag: Int) {
        val dataList = getDataList()
        if (dataList != null) {
            dataList.sortWith { o1, o2 ->
                when {
                    flag > 0 -> {
                        // 从低到高
                        when {
                            o1.tx_volume_u_24h > o2.tx_volume_u_24h -> 1
                            o1.tx_volume_u_24h == o2.tx_volume_u_24h -> 0
                            else -> -1
                        }
                    }
                    flag < 0 -> {
                        // 从高到低
                        when {
                            o1.tx_volume_u_24h < o2.tx_volume_u_24h -> 1
                            o1.tx_volume_u_24h == o2.tx_volume_u_24h -> 0
                            else -> -1
                        }
                    }
                    else -> {
                        when {
                            o1.sort > o2.sort -> 1
                            o1.sort == o2.sort -> 0
                            else -> -1
                        }
                    }
                }
            }
        }
        // Redraws even when the list was null.
        notifyDataSetChanged()
    }
}
