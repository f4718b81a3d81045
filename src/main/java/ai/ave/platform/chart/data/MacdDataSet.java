/*
 * Bar data set for an MACD histogram that colors each bar by its sign and ignores any color
 * attached to the entry. Value labels, icons and touch highlighting are turned off. The two colors
 * are reloaded from ResourceUtils whenever updateRiseFallColor is called.
 */
package ai.ave.platform.chart.data;

import ai.ave.platform.chart.util.ResourceUtils;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MacdDataSet extends BarDataSet {

    public MacdDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        init();
    }

    private void init() {
        setDrawIcons(false);
        setDrawValues(false);
        setHighlightEnabled(false);
        setHighLightAlpha(80);
        updateRiseFallColor();
    }

    @Override
    public int getColor(int index) {
        BarEntry barEntry = getEntryForIndex(index);
        float barValue = barEntry.getY();
        // Zero counts as rising: a value of 0 takes index 0 (rise), and -0.01 takes index 1
        // (fall).
        return mColors.get(barValue >= 0 ? 0 : 1);
    }

    public void updateRiseFallColor() {
        setColors(new int[]{ResourceUtils.getBarColorRise(), ResourceUtils.getBarColorFall()});
    }
}
