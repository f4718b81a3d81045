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
            val highestAndLowestLabelConfig: HighestAndLowestLabelConfig? = HighestAndLowestLabelConfig()
        }
    }

    class HighestAndLowestLabelConfig(var formatter: (Double) -> String = { it.toString() })

    /** Axis labels: count evenly spaced values, each drawn with formatter. Sizes are in pixels. */
    class LabelConfig(
        val count: Int,
        val formatter: (Double) -> String,
        val textSize: Number,
        val textColor: Int,
        paddingLeft: Number,
        val paddingRight: Number,
        paddingTop: Number
    )
}
