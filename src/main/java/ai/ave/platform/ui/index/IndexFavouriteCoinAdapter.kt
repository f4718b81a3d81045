/*
 * Shows favourite coins as tappable rows and reports the tapped coin's chain and token to a
 * listener. bindData swaps in a new list and listener and redraws every row, while
 * getEmptyResource names the layout used for an empty list. Each row shows the coin icon, chain
 * icon, symbol, shortened address and converted price. A tap only changes that row's mark and
 * notifies the listener; the checked look is not kept anywhere, so rebinding the row shows it
 * unchecked again.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutIndexFavouriteCoinBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SubscribeTabInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class IndexFavouriteCoinAdapter(list: List<CoinInfo>? = null): BaseDAppEmptyAdapter<CoinInfo>(list) {

    private var checkListener: onCheckListener? = null

    fun bindData(list: List<CoinInfo>? = null, callback: onCheckListener?) {
        this.list = list
        this.checkListener = callback
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is IndexFavouriteCoinViewHolder) return
        // A null list passes null, and bind then leaves the row untouched.
        holder.bind(list?.get(position), position)
    }

    override fun getItemViewHolder(parent: ViewGroup): IndexFavouriteCoinViewHolder {
        val itemBinding = LayoutIndexFavouriteCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndexFavouriteCoinViewHolder(itemBinding)
    }


    inner class IndexFavouriteCoinViewHolder(val itemBinding: LayoutIndexFavouriteCoinBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(bean: CoinInfo?, position: Int) {
            bean?.apply {
                AveAppUtils.loadCoinIcon(itemBinding.root.context, logo_url, chain, token, symbol, itemBinding.ivCoin, null, -1, -1)
                AveAppUtils.loadServerChainIcon(itemBinding.root.context, chain, itemBinding.ivCoinChain)
                itemBinding.tvCoinName.text = symbol ?: ""
                itemBinding.tvCoinAddress.text = "(" + AveAppUtils.formatTokenAddressEnd(token) + ")"
                // The price goes through PriceUtil's rate formatting and gets its currency symbol
                // as a prefix.
                itemBinding.tvCoinPrice.text = "${PriceUtil.currencySymbol}${PriceUtil.formatPriceByRate(current_price_usd)}"
                // Reset on every bind because holders are reused, so a mark set on one coin does
                // not appear on another.
                itemBinding.ivCheck.setImageResource(R.mipmap.ic_group_normal_gray)
                itemBinding.root.setOnClickListener {
                    itemBinding.ivCheck.setImageResource(R.mipmap.ic_group_checked)
                    checkListener?.onCheck(SubscribeTabInfo.SubscribeItemInfo().apply {
                        // bean is named explicitly because inside this apply, chain and token
                        // refer to the new item rather than the coin.
                        chain = bean.chain
                        token = bean.token
                    })
                }
            }
        }

    }

    interface onCheckListener {
        fun onCheck(item: SubscribeTabInfo.SubscribeItemInfo)
    }
}
