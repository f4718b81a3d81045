/*
 * Shows a ranked list of coins, each row with its rank, symbol, market cap, icon and, for opened
 * coins, price and change. Callers feed rows through bindData, which swaps the list and redraws
 * everything. The base class receives the row and empty layouts through getItemViewHolder and
 * getEmptyResource. Subclasses must implement onItemClick, which each bound row calls with its
 * coin when tapped.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMarketRankItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 热门币种 adapter
 */
abstract class MarketRankAdapter(
    list: MutableList<CoinInfo>? = null
) : BaseDAppEmptyAdapter<CoinInfo>(list) {
    /**
     * Replaces the whole list and redraws every row; calling it with null or no argument leaves
     * the adapter with no list.
     */
    fun bindData(recommendList: MutableList<CoinInfo>? = null) {
        list = recommendList
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutMarketRankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MarketRankViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Holders of any other type are left untouched here.
        if (holder is MarketRankViewHolder) {
            holder.bind(list?.get(position), position)
        }
    }

    abstract fun onItemClick(coin: CoinInfo)

    inner class MarketRankViewHolder(val binding: LayoutMarketRankItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: CoinInfo?, position: Int) {
            if (bean == null) {
                return
            }
            // Ranks below ten are padded to two digits: position 0 shows "01", position 8 shows
            // "09" and position 9 shows "10".
            binding.index.text = (if (position < 9) "0" else "") + (position + 1)
            binding.hotCoinName.text = bean.symbol ?: "ETH"
            binding.hotCoinMoney.text = "${PriceUtil.formatPriceByRate(bean.marketcap.toDouble())}"
            AveAppUtils.loadCoinIcon(
                itemView.context,
                bean.logo_url, bean.chain, bean.token, bean.symbol, binding.hotCoinIcon,
                null, -1, -1
            )
            // Coins marked not opened show only the tip, with price and change hidden.
            if (bean.isNotOpened) {
                binding.notOpenedTips.visibility = View.VISIBLE
                binding.hotCoinPrice.visibility = View.GONE
                binding.hotCoinRange.visibility = View.GONE
            } else {
                binding.notOpenedTips.visibility = View.GONE
                binding.hotCoinPrice.visibility = View.VISIBLE
                binding.hotCoinRange.visibility = View.VISIBLE
                binding.hotCoinPrice.text = PriceUtil.formatPriceByRate(bean.current_price_usd)
                // Only a positive change gets a plus sign: 2.5 gives "+2.5%", -1.3 gives "-1.3%"
                // and 0 gives "0%".
                binding.hotCoinRange.text =
                    (if (bean.price_change > 0) "+${bean.price_change}" else bean.price_change.toString()) + "%"
                binding.hotCoinRange.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.theme_white)
                )
                // The direction is read back from the text, so anything not starting with "-",
                // including "0%", gets the rise drawable.
                AveAppUtils.setRiseFallDrawableOnView(
                    binding.hotCoinRange, !binding.hotCoinRange.text.toString().startsWith("-")
                )
            }
            binding.root.setOnClickListener {
                onItemClick(bean)
            }
        }
    }
}
