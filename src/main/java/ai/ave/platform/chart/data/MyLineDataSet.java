/*
 * Line data set for a price line: horizontally smoothed, filled below, drawn without circles,
 * icons or value labels, and given a dashed highlight line in the shared highlight color. Like the
 * candle set, its y-range widens to cover the current price and the previous close when
 * SwitchUtils enables them.
 */
package ai.ave.platform.chart.data;

import ai.ave.platform.chart.util.ResourceUtils;
import ai.ave.platform.chart.util.SwitchUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MyLineDataSet extends LineDataSet {

    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        init();
    }

    private void init() {
        setMode(Mode.HORIZONTAL_BEZIER);
        setDrawIcons(false);
        setDrawValues(false);
        setDrawCircles(false);
        setHighlightEnabled(true);
        setLineWidth(1f);
        setDrawFilled(true);
        setHighLightColor(ResourceUtils.getHighLineColor());
        setHighlightLineWidth(0.34f);
        enableDashedHighlightLine(5, 15, 0);
    }

    @Override
    public void calcMinMaxY(Entry e) {
        super.calcMinMaxY(e);
        if (SwitchUtils.isEnableDrawPrice()) {
            float drawPrice = SwitchUtils.getCurrentPrice();
            if (drawPrice < 0) {
                // When no current price is set (the value is negative), the last entry's y is used
                // instead. A last y of 3.1 pushes mYMax to at least 3.1.
                drawPrice = mValues.get(mValues.size() - 1).getY();
            }
            if (drawPrice < mYMin) {
                mYMin = drawPrice;
            }
            if (drawPrice > mYMax) {
                mYMax = drawPrice;
            }
        }
        if (SwitchUtils.isEnableDrawLastClose()) {
            float lastClose = SwitchUtils.getLastClose();
            // A negative last close is treated as absent, and the range stays as computed above.
            if (lastClose < 0) {
                return;
            }
            if (lastClose < mYMin) {
                mYMin = lastClose;
            }
            if (lastClose > mYMax) {
                mYMax = lastClose;
            }
        }
    }
}
