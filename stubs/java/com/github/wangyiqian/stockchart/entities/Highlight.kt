// Stand-in for StockChart's Highlight: the index of the highlighted candle in the chart's entities.
package com.github.wangyiqian.stockchart.entities

class Highlight(val idx: Int)
