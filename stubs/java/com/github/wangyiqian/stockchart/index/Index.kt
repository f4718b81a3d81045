// Stand-in for StockChart's Index: which indicator a child chart shows, with its value format and text size.
package com.github.wangyiqian.stockchart.index

abstract class Index(val name: String) {
    var format: (Double) -> String = { it.toString() }
    var textSize: Int = 0

    class MA : Index("MA")
    class EMA : Index("EMA")
    class BOLL : Index("BOLL")
    class MACD : Index("MACD")
    class KDJ : Index("KDJ")
    class RSI : Index("RSI")
}
