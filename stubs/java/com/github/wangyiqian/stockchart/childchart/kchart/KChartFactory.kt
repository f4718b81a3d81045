// Stand-in for StockChart's KChartFactory: puts the main candle chart on a StockChart.
package com.github.wangyiqian.stockchart.childchart.kchart

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class KChartFactory(stockChart: StockChart, config: KChartConfig) : AbsChildChartFactory<KChartConfig>(stockChart, config)
