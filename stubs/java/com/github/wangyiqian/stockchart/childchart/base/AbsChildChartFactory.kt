// Stand-in for StockChart's child chart factory base: one child chart (its config) placed on a StockChart.
package com.github.wangyiqian.stockchart.childchart.base

import com.github.wangyiqian.stockchart.StockChart

abstract class AbsChildChartFactory<C : BaseChildChartConfig>(stockChart: StockChart, val childChartConfig: C)
