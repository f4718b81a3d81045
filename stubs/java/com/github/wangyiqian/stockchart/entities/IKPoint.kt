// Stand-in for StockChart's IKPoint: a mark placed on a candle.
package com.github.wangyiqian.stockchart.entities

interface IKPoint
