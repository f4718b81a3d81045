// Stand-in for StockChart's KdjChartConfig: stroke widths of the K, D and J lines.
package com.github.wangyiqian.stockchart.childchart.kdjchart

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig

class KdjChartConfig : BaseChildChartConfig() {
    var kLineStrokeWidth: Int = 1
    var dLineStrokeWidth: Int = 1
    var jLineStrokeWidth: Int = 1
}
