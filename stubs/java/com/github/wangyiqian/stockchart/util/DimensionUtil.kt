// Stand-in for StockChart's DimensionUtil: dp/sp to whole pixels.
package com.github.wangyiqian.stockchart.util

import android.content.Context

object DimensionUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
