// Stand-in for StockChart's VolumeChartConfig: the volume bars' type, stroke width and sum label.
package com.github.wangyiqian.stockchart.childchart.volumechart

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig
import com.github.wangyiqian.stockchart.childchart.kchart.KChartConfig

class VolumeChartConfig : BaseChildChartConfig() {
    var volumeChartType: VolumeChartType = VolumeChartType.CANDLE()
    var hollowChartLineStrokeWidth: Int = 1
    /** Label with the sum of the visible volumes; null hides it. */
    var sumVolumeConfig: KChartConfig.LabelConfig? = null

    sealed class VolumeChartType {
        class CANDLE : VolumeChartType()
    }
}
