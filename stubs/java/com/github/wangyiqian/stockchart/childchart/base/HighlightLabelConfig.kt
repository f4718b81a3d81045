// Stand-in for StockChart's HighlightLabelConfig: colours and text size of the label at the highlight line (radius, border and format are taken and not drawn).
package com.github.wangyiqian.stockchart.childchart.base

class HighlightLabelConfig(
    val bgColor: Int,
    radius: Int,
    val textSize: Int,
    val textColor: Int,
    borderColor: Int,
    formatter: (Double) -> String
)
