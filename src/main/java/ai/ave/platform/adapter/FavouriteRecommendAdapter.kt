/*
 * Lists recommended coins with a check mark each, starting with all of them checked. bindData
 * replaces the coins and refills checkList with every coin. Tapping a row adds or removes its coin
 * from checkList by equality and redraws only that row, so checkList holds the current selection
 * for callers to read.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutFavouriteRecommendItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.util.AveAppUtils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class FavouriteRecommendAdapter(
    var coins: List<CoinInfo>? = null
) : RecyclerView.Adapter<FavouriteRecommendAdapter.FavouriteRecommendHolder>() {

    /**
     * Selection state shared by all rows; membership uses equals, so coins that are equal share
     * one check state.
     */
    val checkList = mutableListOf<CoinInfo>()

    fun bindData(coins: List<CoinInfo>?) {
        checkList.clear()
        this.coins = coins
        coins?.let {
            checkList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return coins?.size ?: 0
    }

    override fun onBindViewHolder(holder: FavouriteRecommendHolder, position: Int) {
        // getOrNull skips positions past the end, so a null or shorter list binds nothing.
        coins?.getOrNull(position)?.let{
            holder.bindData(it, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavouriteRecommendHolder {
        return FavouriteRecommendHolder(
            LayoutFavouriteRecommendItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    inner class FavouriteRecommendHolder(val binding: LayoutFavouriteRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(coinInfo: CoinInfo, position: Int) {
            binding.e.text = coinInfo.symbol ?: ""
            AveAppUtils.loadCoinIcon(
                binding.root.context,
                coinInfo.logo_url,
                coinInfo.chain,
                coinInfo.token,
                coinInfo.symbol,
                binding.d,
                null,
                -1,
                -1
            )
            AveAppUtils.loadServerChainIcon(binding.root.context, coinInfo.chain, binding.b)
            binding.c.setImageResource(
                if (checkList.find { it == coinInfo } != null) R.mipmap.ic_group_checked
                else R.mipmap.ic_group_normal
            )
            // A tap toggles membership and refreshes the position captured when the row was bound.
            itemView.setOnClickListener {
                checkList.find { it == coinInfo }?.let {
                    checkList.remove(it)
                } ?: kotlin.run {
                    checkList.add(coinInfo)
                }
                notifyItemChanged(position)
            }
        }

    }

}
