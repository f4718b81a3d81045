/*
 * Binds trade history rows: amount, price and volume with the currency symbol, plus a buy or sell
 * label in the rise or fall color. The time column shows either a second-precision timestamp in a
 * wider column or a relative time in a narrower one. switchTimeFormat toggles the format, rebinds
 * rows with fade and weight animations, resizes the header cell, and clears switching after 500
 * ms.
 */
package ai.ave.platform.ui.market.pop.adapter

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.ui.market.model.MarketPopTsInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *Description TS历史记录
 *
 */
class PopTsHistoryAdapter :

    BaseQuickAdapter<MarketPopTsInfo, BaseViewHolder>(R.layout.item_ts_history) {
    private var expand = false
    private var switching = false
     private val sellType: String = "SELL"
    /**
     * Both colors are computed once per adapter instance rather than on each bind.
     */
    private val riseColor: Int =
        Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance))
    private val fallColor: Int =
        Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance))
    /**
     * Setting isExpand only stores the flag; rows keep their old format until the caller rebinds
     * them.
     */
    var isExpand: Boolean
        get() = expand
        set(value) {
            expand = value
        }
    private val handler = Handler(Looper.getMainLooper())
    override fun convert(holder: BaseViewHolder, item: MarketPopTsInfo) {
        holder.getView<TextView>(R.id.tv_amount).text =
            PriceUtil.formatPriceByRate2(item.amount ?: 0.0, 2, false, true)
        holder.getView<TextView>(R.id.tv_price).text =
            PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2( item.price_usd ?: 0.0, 3, true, true)
        holder.getView<TextView>(R.id.tv_volume).text =
            PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2( item.volume ?: 0.0, 2, true, true)
        // Only an exact "SELL" type reads as sell, and every other value reads as buy.
        holder.getView<TextView>(R.id.tv_type).text =
            context.getString(if (item.type == sellType) R.string.sell else R.string.buy)
        holder.getView<TextView>(R.id.tv_type)
            .setTextColor(if (item.type == sellType) fallColor else riseColor)


        // Expanded rows use a column weight of 1.5 and collapsed rows use 1; during a switch the
        // weight animates between them over 300 ms.
        if (expand) {
            val txt = AveDateUtils.formatBySecond(item.time, "MM-dd HH:mm:ss")
            if (switching) {
                fadeInText(holder.getView<TextView>(R.id.tv_time), txt)
                animateWeight(holder.getView<View>(R.id.fm_time), 1f, 1.5f)
            } else {
                // Alpha is reset here because a recycled view may still hold a fade's zero alpha.
                holder.getView<TextView>(R.id.tv_time).alpha = 1F
                setWeightLarge(holder.getView<View>(R.id.fm_time))
                holder.getView<TextView>(R.id.tv_time).text = txt
            }
        } else {
            // time is in seconds, so it is multiplied by 1000 before formatting; for example, 90
            // becomes 90000 ms.
            val txt = AveDateUtils.showTimeAgoV2(AveDateUtils.formatDate(item.time * 1000))
            if (switching) {
                fadeInText(holder.getView<TextView>(R.id.tv_time), txt)
                animateWeight(holder.getView<View>(R.id.fm_time), 1.5f, 1f)
            } else {
                holder.getView<TextView>(R.id.tv_time).alpha = 1F
                setWeightNormal(holder.getView<View>(R.id.fm_time))
                holder.getView<TextView>(R.id.tv_time).text = txt
            }
        }

    }

    // 设置权重
    fun setWeightNormal(v: View) {
        // The cast needs the view to be a direct child of a ConstraintLayout, or it throws.
        val params = v.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalWeight = 1f
        v.layoutParams = params
    }

    // 设置权重
    fun setWeightLarge(v: View) {
        val params = v.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalWeight = 1.5f
        v.layoutParams = params
    }

    // 动画改变权重
    fun animateWeight(v: View, fromWeight: Float, toWeight: Float) {
        // Each frame writes the weight back through layoutParams, which requests a new layout, so
        // the column width follows the animated value.
        val animator = ValueAnimator.ofFloat(fromWeight, toWeight)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = animation.animatedValue as Float
            v.layoutParams = params
        }
        animator.start()
    }

    // 渐变动画改变文本
    private fun fadeInText(view: TextView, newText: String) {
        view.alpha = 0f
        view.text = newText
        view.animate().alpha(1f).setDuration(300).start()
    }

    fun switchTimeFormat(titleView: View) {
        expand = !expand
        switching = true
        notifyDataSetChanged()
        // 标题宽度变大或变小
        handler.postDelayed({
            // This runs 40 ms after the rebind request and uses the same 1 and 1.5 weights as the
            // rows.
            if (expand) {
                animateWeight(titleView, 1f, 1.5f)
            } else {
                animateWeight(titleView, 1.5f, 1f)
            }
        }, 40)

        handler.postDelayed({
            // The 500 ms delay outlasts the 300 ms animations; after it, binds set text and weight
            // directly.
            switching = false
        }, 500)
    }

}
