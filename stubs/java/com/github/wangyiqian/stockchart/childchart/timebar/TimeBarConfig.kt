// Stand-in for StockChart's TimeBarConfig: the time axis' period type, date formats and colours.
package com.github.wangyiqian.stockchart.childchart.timebar

import android.graphics.Color
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TimeBarConfig : BaseChildChartConfig() {
    var labelTextSize: Int = 0
    var labelTextColor: Int = Color.GRAY
    var highlightLabelTextSize: Int = 0
    var highlightLabelTextColor: Int = Color.WHITE
    var highlightLabelBgColor: Int = Color.DKGRAY
    var backGroundColor: Int = Color.TRANSPARENT
    var labelType: Type = Type.OneMinute()
        private set

    fun setType(type: Type) {
        labelType = type
    }

    /** Candle period: formats for the axis labels and for the highlighted time. */
    sealed class Type(val labelDateFormat: DateFormat, val highlightLabelDateFormat: DateFormat) {
        class OneMinute : Type(SimpleDateFormat("HH:mm", Locale.getDefault()), SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()))
        class Day : Type(SimpleDateFormat("MM-dd", Locale.getDefault()), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
    }
}
