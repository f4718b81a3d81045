// Stand-in for StockChart's KChartConfig: the main candle chart's type, index, stroke widths and labels.
package com.github.wangyiqian.stockchart.childchart.kchart

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig
import com.github.wangyiqian.stockchart.index.Index

class KChartConfig(var kChartType: KChartType = KChartType.CANDLE(), index: Index? = null) : BaseChildChartConfig() {
    var indexStrokeWidth: Int = 1
    var candleChartLineStrokeWidth: Int = 1

    init {
        this.index = index
    }

    sealed class KChartType {
        class CANDLE : KChartType() {
            /** Labels at the highest high and lowest low on screen; null hides them. */
            var highestAndLowestLabelConfig: HighestAndLowestLabelConfig? = HighestAndLowestLabelConfig()
        }
    }

    class HighestAndLowestLabelConfig(var formatter: (Double) -> String = { it.toString() })

    /** Axis labels: count evenly spaced values, each drawn with formatter. Sizes are in pixels. */
    class LabelConfig(
        var count: Int,
        var formatter: (Double) -> String,
        var textSize: Number,
        var textColor: Int,
        var paddingLeft: Number,
        var paddingRight: Number,
        var paddingTop: Number
    )
}
