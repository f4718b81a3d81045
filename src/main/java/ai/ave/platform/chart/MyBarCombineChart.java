package ai.ave.platform.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Secondary K-line chart under the main one: volume or MACD bars with the secondary indicator
 * lines (SecondaryArithmeticControl).
 */
public class MyBarCombineChart extends CombinedChart {

    public MyBarCombineChart(Context context) {
        super(context);
    }

    public MyBarCombineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarCombineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
