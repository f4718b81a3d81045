// Stand-in for StockChart's MacdChartFactory: puts a MACD child chart on a StockChart.
package com.github.wangyiqian.stockchart.childchart.macdchart

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class MacdChartFactory(stockChart: StockChart, config: MacdChartConfig) : AbsChildChartFactory<MacdChartConfig>(stockChart, config)
