// Stand-in for StockChart's KdjChartFactory: puts a KDJ child chart on a StockChart.
package com.github.wangyiqian.stockchart.childchart.kdjchart

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class KdjChartFactory(stockChart: StockChart, config: KdjChartConfig) : AbsChildChartFactory<KdjChartConfig>(stockChart, config)
