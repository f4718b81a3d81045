// Stand-in for StockChart's MacdChartConfig: colours and stroke widths of the DIF and DEA lines.
package com.github.wangyiqian.stockchart.childchart.macdchart

import android.graphics.Color
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig

class MacdChartConfig : BaseChildChartConfig() {
    var difLineColor: Int = Color.YELLOW
    var deaLineColor: Int = Color.GREEN
    var difLineStrokeWidth: Int = 1
    var deaLineStrokeWidth: Int = 1
}
