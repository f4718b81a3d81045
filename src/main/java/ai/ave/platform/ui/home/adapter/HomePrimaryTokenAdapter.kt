/*
 * Binds each CoinInfo to a compact coin cell that shows the symbol and a currency-prefixed price.
 * The text colour and background both depend on whether price_change is positive. Tapping the cell
 * opens MarketActivity with the coin passed as a serializable extra.
 */
package ai.ave.platform.ui.home.adapter

import ai.ave.platform.R
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.MarketActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

class HomePrimaryTokenAdapter :  BaseQuickAdapter<CoinInfo, BaseViewHolder>(R.layout.item_home_primary_coin_v2){
    override fun convert(holder: BaseViewHolder, item: CoinInfo) {
        holder.setText(R.id.tv_hot_coin_name,item.symbol)
        holder.setText(R.id.tv_hot_coin_price, PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRateForHomePrimaryToken(item.current_price_usd, 1, true, false))
        // A price_change of exactly zero counts as a fall here and in the background choice below,
        // so it gets the falling colour and background.
        AveAppUtils.setRiseFallColorOnText(holder.getView(R.id.tv_hot_coin_price),item.price_change > 0)
        holder.getView<View>(R.id.cl_hot_coin_root).let {vRoot ->
            vRoot.setBackgroundResource(if (item.price_change>0) {
                R.drawable.shape_round_corner_bg_4dp_1c12b886
            } else{
                R.drawable.shape_round_corner_bg_4dp_1cf6465d
            })

            vRoot.setOnClickListener {
                openMarketActivity(item,it)
            }
        }




    }
    private fun openMarketActivity(item: CoinInfo,view: View){
        val it = Intent(context, MarketActivity::class.java)
        // Stored under the key coinInfo; the cast throws at runtime unless CoinInfo implements
        // Serializable.
        it.putExtra("coinInfo", item as Serializable)
        context.startActivity(it)

    }
}
