// Stand-in for StockChart's TimeBarFactory: puts the time axis on a StockChart.
package com.github.wangyiqian.stockchart.childchart.timebar

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class TimeBarFactory(stockChart: StockChart, config: TimeBarConfig) : AbsChildChartFactory<TimeBarConfig>(stockChart, config)
