/*
 * Binds each rate row: a localized title followed by a colon, the formatted percentage, a progress
 * bar filled to the rate and a wallet tag icon. The percentage formatting lives in the companion
 * object, so it can be called without an adapter instance.
 */
package ai.ave.platform.ui.market.pop.adapter

import ai.ave.platform.R
import ai.ave.platform.ui.market.model.RugInfoResp
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class PopRunRateAdapter :
    BaseQuickAdapter<RugInfoResp.Rate, BaseViewHolder>(R.layout.item_run_rate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RugInfoResp.Rate) {
        holder.getView<TextView>(R.id.tv_title).text = localizeTitle(item.title) + ":"
        holder.getView<TextView>(R.id.tv_rate).text = formatRate(item.rate)
        // toInt drops the fraction, so a rate of 45.9 fills the bar to 45.
        holder.getView<ProgressBar>(R.id.progressBar).progress = item.rate.toInt()

        AveAppUtils.loadWalletTagIcon(context, item.icon, holder.getView<ImageView>(R.id.iv), false)
    }
    fun localizeTitle(title: RugInfoResp.Title?): String {
        if (title == null) return "unknown"
        val locale = Locale.getDefault()
        // Chinese with country CN picks Cn, and any other Chinese locale picks Tw; languages other
        // than en, es and pt fall back to En.
        return when (locale.language) {
            "zh" -> {
                when (locale.country) {
                    "CN" -> title.Cn // 简体
                    else -> title.Tw // 繁体
                }
            }
            "en" -> title.En
            "es" -> title.Es
            "pt" -> title.Pt
            else -> title.En // 默认英文
        }
    }
    companion object {
        fun formatRate(rate: Double): String {
            // Zero returns "0%" before any formatting, and any formatted value under 0.01 shows
            // "<0.01%".
            if (rate == 0.0) return "0%"
            val value = PriceUtil.formatDecimal(rate,2).toDouble()
            return if (value < 0.01) "<0.01%" else value.toString() + "%"
        }
    }
}
