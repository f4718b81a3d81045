// Stand-in for StockChart's HighlightLabelConfig: style and value format of the label at the highlight line.
package com.github.wangyiqian.stockchart.childchart.base

class HighlightLabelConfig(
    var bgColor: Int,
    var radius: Int,
    var textSize: Int,
    var textColor: Int,
    var borderColor: Int,
    var formatter: (Double) -> String
)
