// Stand-in for the RSI child chart factory AveKHelper uses: puts an RSI child chart on a StockChart.
package com.github.wangyiqian.stockchart.childchart.rsichart

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class RsiChartFactory(stockChart: StockChart, config: RsiChartConfig) : AbsChildChartFactory<RsiChartConfig>(stockChart, config)
