// Stand-in for StockChart's IKEntity (and its containFlag extension): one candle as the chart reads it.
package com.github.wangyiqian.stockchart.entities

interface IKEntity {
    /** Start time in milliseconds. */
    var time: Long
    var endTime: Long
    var openPrice: Float
    var closePrice: Float
    var highPrice: Float
    var lowPrice: Float
    var volume: Float
    /** Marks (e.g. the user's trades) drawn under the candle when the chart shows points. */
    var point: MutableList<IKPoint>?
    var tag: String
    /** Bit flags; KEntity.FLAG_EMPTY marks a padding candle that is not drawn. */
    var flag: Int
}

/** Whether all bits of [flag] are set on this candle. */
fun IKEntity.containFlag(flag: Int): Boolean = (this.flag and flag) == flag
