// Stand-in for StockChart's Index: which indicator a child chart shows, with its value format and text size.
package com.github.wangyiqian.stockchart.index

abstract class Index {
    var format: (Double) -> String = { it.toString() }
    var textSize: Int = 0

    class MA : Index()
    class EMA : Index()
    class BOLL : Index()
    class MACD : Index()
    class KDJ : Index()
    class RSI : Index()
}
