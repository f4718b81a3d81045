/*
 * Binds wallet history rows that can page in more items through LoadMoreModule. For each
 * WalletDetailHistoryInfo, convert fills the shared token head, a colored type label from
 * bindTypeLabel, the volume, the amount and the price. BURN events show "--" for both amount and
 * price. The rise and fall colors are read once per adapter instance.
 */
package ai.ave.platform.ui.wallet.adapter

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.model.WalletDetailHistoryInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.view.TitleTextView

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletActivityAdapter() :
    BaseCommonTokenHeadAdapter<WalletDetailHistoryInfo>(R.layout.item_wallet_detail_tab_activity),
    LoadMoreModule {
    /**
     * Parsed once when the adapter is built, so a later change to the rise or fall color strings
     * only shows up in a new adapter; Color.parseColor throws on a string it cannot parse.
     */
    private val riseColor: Int = Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance))
    private val fallColor: Int = Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance))


    override fun convert(holder: BaseViewHolder, item: WalletDetailHistoryInfo) {
        loadTokenHeadInfo(holder, item.logo_url, item.chain, item.token, item.symbol)
        bindTypeLabel(holder, item)
        holder.getView<TitleTextView>(R.id.tv_balance).setValueFormatPriceText(item.volume)
        val amountTextView = holder.getView<TitleTextView>(R.id.tv_amount)
        // Burns show "--" instead of an amount; any other event formats amount's string form.
        if (item.event_type == "BURN") {
            amountTextView.setValueText("--")
        } else {
            amountTextView.setValueFormatText(item.amount.toString())
        }

        val priceTextView = holder.getView<TitleTextView>(R.id.tv_price)
        // The price is "--" for burns or when token_price_u fails isDouble, so "abc" gives "--"
        // while "1.5" is formatted as a price.
        if (item.event_type == "BURN" || !AveStringUtils.isDouble(item.token_price_u)) {
            priceTextView.setValueText("--")
        } else {
            priceTextView.setValueFormatPriceText(item.token_price_u)
        }
    }

    /**
     * The label starts as "--" in the primary text color. SWAP and TRANSFER pick theirs by
     * flow_type: 0 gives buy or transfer in with riseColor, and 1 gives sell or transfer out with
     * fallColor. Any other flow_type, or an unknown event_type, keeps the default. For example,
     * SWAP with flow_type 1 becomes sell in fallColor, and SWAP with flow_type 2 stays "--".
     */
    private  fun bindTypeLabel(holder: BaseViewHolder, info: WalletDetailHistoryInfo) {
        var label = "--"
        var typeColor = ContextCompat.getColor(context, R.color.text_color_primary)

        when (info.event_type) {
            "SWAP" -> when (info.flow_type) {
                0 -> { label = context.getString(R.string.buy); typeColor = riseColor }
                1 -> { label = context.getString(R.string.sell); typeColor = fallColor }
            }
            "TRANSFER" -> when (info.flow_type) {
                0 -> { label = context.getString(R.string.wallet_detail_transfer_in); typeColor = riseColor }
                1 -> { label = context.getString(R.string.wallet_detail_transfer_out); typeColor = fallColor }
            }
            "MINT" -> { label = context.getString(R.string.create_token); typeColor = riseColor }
            "BURN" -> { label = context.getString(R.string.destroy); typeColor = fallColor }
            "ADD_LIQUIDITY" -> { label = context.getString(R.string.pool_add); typeColor = riseColor }
            "REMOVE_LIQUIDITY" -> { label = context.getString(R.string.pool_remove); typeColor = fallColor }
        }

        // Text and color are both set on every bind, so a recycled row never keeps the previous
        // item's label or color.
        holder.getView<TitleTextView>(R.id.tv_type).apply {
            setValueText(label)
            setValueTextColor(typeColor)
        }
    }
}
