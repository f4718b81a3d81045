// Stand-in for the RSI child chart config AveKHelper uses: stroke widths of its three lines.
package com.github.wangyiqian.stockchart.childchart.rsichart

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig

class RsiChartConfig : BaseChildChartConfig() {
    var kLineStrokeWidth: Int = 1
    var dLineStrokeWidth: Int = 1
    var jLineStrokeWidth: Int = 1
}
