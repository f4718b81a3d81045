/*
 * Line data set drawn as a thin 0.34-width cubic bezier curve with no fill, circles, icons or
 * value labels. Highlighting is disabled, so touches never select it.
 */
package ai.ave.platform.chart.data;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class ParamDataSet extends LineDataSet {
    public ParamDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        init();
    }

    private void init() {
        setLineWidth(0.34f);
        setDrawFilled(false);
        setMode(Mode.CUBIC_BEZIER);
        setDrawIcons(false);
        setDrawValues(false);
        setDrawCircles(false);
        setHighlightEnabled(false);
    }
}
