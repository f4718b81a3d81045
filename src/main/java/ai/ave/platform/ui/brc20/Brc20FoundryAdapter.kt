/*
 * Binds BRC-20 foundry token rows into a coin-list item layout inside a load-more adapter. Each
 * bind loads the chain and coin icons and fills in the symbol, 24h mint count, minted rate and
 * holder count. It then switches the layout's sections to the foundry arrangement and sets a click
 * that opens the token's BRC-20 page.
 */
package ai.ave.platform.ui.brc20

import ai.ave.platform.databinding.LayoutHomeBrc20ListItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.Brc20foundryCoinInfo
import ai.ave.platform.ui.monitor.ListTabModel
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Besides the initial rows, BaseLoadMoreAdapter gets two extra items that differ only in loadType,
 * set to 1 and 3.
 */
class Brc20FoundryAdapter(list: MutableList<Brc20foundryCoinInfo>? = null) :
    BaseLoadMoreAdapter<Brc20foundryCoinInfo>(list, Brc20foundryCoinInfo().apply {
        this.loadType = 1
    }, Brc20foundryCoinInfo().apply {
        this.loadType = 3
    }) {

    private val tabModel = ListTabModel()

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutHomeBrc20ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeBrc20ViewHolder(binding)
    }

    inner class HomeBrc20ViewHolder(
        val binding: LayoutHomeBrc20ListItemBinding
    ) : BaseLoadMoreViewHolder(binding) {

        /**
         * Rows whose info is null or of another type are left unbound.
         */
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            if (info != null && info is Brc20foundryCoinInfo) {
                AveAppUtils.loadServerChainIcon(binding.root.context, info.chain, binding.ivHotChain)
                // The token is lowercased only for the icon lookup; openCoinPage passes it
                // unchanged.
                AveAppUtils.loadCoinIcon(
                    binding.root.context,
                    info.logo_url,
                    info.chain,
                    info.token.lowercase(),
                    info.symbol,
                    binding.ivHotIcon,
                    null,
                    -1,
                    -1
                )
                binding.tvHotCoinName.text = info.symbol ?: ""
                binding.tvHotCoin24Volume.text = PriceUtil.formatVol(info.mint_times_24h).toString()
                // The minted rate is multiplied by 100 to give a percentage; e.g. 0.4567 becomes
                // 45.67, which shows as the label and is cut by toInt to progress 45.
                val downPercent = PriceUtil.toMultiplyWithBigDecimal(
                    info.confirmed_minted_rate, 100.0, 2
                )
                binding.tvRate.text = "${PriceUtil.formatVol(downPercent)}%"
                binding.pbHotCoin.progress = downPercent.toInt()
                // Holders are recycled, so every section's visibility is set on each bind: price,
                // change, amount and chain name are hidden, while volume, rate and holders are
                // shown.
                binding.tvHotCoinAmount.visibility = View.GONE
                binding.llPrice.visibility = View.GONE
                binding.llCoinChange.visibility = View.GONE
                binding.tvHotCoinChainName.visibility = View.GONE
                binding.llHotCoin24Volume.visibility = View.VISIBLE
                binding.llRate.visibility = View.VISIBLE
                binding.llHold.visibility = View.VISIBLE
                binding.tvHotCoinHold.text = PriceUtil.formatVol(info.holders.toDouble()).toString()

                // The listener is replaced on each bind, so a recycled row opens the token it now
                // shows.
                binding.root.setOnClickListener { view ->
                    openCoinPage(info, view)
                }
            }
        }

        private fun openCoinPage(
            info: BaseLoadMoreInfo,
            view: View
        ) {
            // The row must be inflated from an Activity context; any other context makes this cast
            // throw ClassCastException.
            val activity = binding.root.context as Activity
            val data = info as Brc20foundryCoinInfo
            AveAppUtils.openBrc20Page(
                activity,
                data.token,
                data.symbol,
                data.chain
            )
        }
    }
}
