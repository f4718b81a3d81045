// Stand-in for StockChart's KEntity: a plain candle, and the empty padding candle.
package com.github.wangyiqian.stockchart.entities

class KEntity : IKEntity {
    override var time: Long = 0
    override var endTime: Long = 0
    override var openPrice: Float = 0f
    override var closePrice: Float = 0f
    override var highPrice: Float = 0f
    override var lowPrice: Float = 0f
    override var volume: Float = 0f
    override var point: MutableList<IKPoint>? = null
    override var tag: String = ""
    override var flag: Int = 0

    companion object {
        const val FLAG_EMPTY = 1

        /** A padding candle (flag FLAG_EMPTY, time 0) that takes a slot but is not drawn. */
        @JvmStatic
        fun obtainEmptyKEntity(): IKEntity = KEntity().apply { flag = FLAG_EMPTY }
    }
}
