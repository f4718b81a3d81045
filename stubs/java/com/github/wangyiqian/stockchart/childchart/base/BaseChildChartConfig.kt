// Stand-in for StockChart's child chart config base: height, paddings, labels, index and highlight listener of one child chart.
package com.github.wangyiqian.stockchart.childchart.base

import com.github.wangyiqian.stockchart.childchart.kchart.KChartConfig
import com.github.wangyiqian.stockchart.index.Index
import com.github.wangyiqian.stockchart.listener.OnHighlightListener

abstract class BaseChildChartConfig {
    /** Height in pixels. */
    var height: Int = 0
    var chartMainDisplayAreaPaddingTop: Int = 0
    var chartMainDisplayAreaPaddingBottom: Int = 0
    var leftLabelConfig: KChartConfig.LabelConfig? = null
    var rightLabelConfig: KChartConfig.LabelConfig? = null
    var highlightLabelLeft: HighlightLabelConfig? = null
    var highlightLabelRight: HighlightLabelConfig? = null
    var index: Index? = null
    /** Share of each candle slot left empty between bars. */
    var barSpaceRatio: Float = 0.2f
    var onHighlightListener: OnHighlightListener? = null
}
