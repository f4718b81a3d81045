// Stand-in for StockChart's VolumeChartFactory: puts a volume child chart on a StockChart.
package com.github.wangyiqian.stockchart.childchart.volumechart

import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory

class VolumeChartFactory(stockChart: StockChart, config: VolumeChartConfig) : AbsChildChartFactory<VolumeChartConfig>(stockChart, config)
