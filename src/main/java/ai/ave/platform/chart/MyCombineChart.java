package ai.ave.platform.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Main K-line chart: candles (MyCandleDataSet) or the price line (MyLineDataSet) with the master
 * indicator lines (MasterArithmeticControl) drawn over them.
 */
public class MyCombineChart extends CombinedChart {

    public MyCombineChart(Context context) {
        super(context);
    }

    public MyCombineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
