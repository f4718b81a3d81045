/*
 * Bar data set that colors each bar from the KLineData attached to its entry. When the bar has no
 * price, it compares that bar's open with its close. Otherwise it compares the bar's price with
 * the previous bar's price. updateRiseFallColor loads a three-color list (rise, fall, neutral),
 * and getColor indexes into it.
 */
package ai.ave.platform.chart.data;

import ai.ave.platform.chart.bean.KLineData;
import ai.ave.platform.chart.util.ResourceUtils;

import android.text.TextUtils;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyBarDataSet extends BarDataSet {

    public MyBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        initDataSet();
    }

    private void initDataSet() {
        setHighLightAlpha(80);
        updateRiseFallColor();
    }

    @Override
    public int getColor(int index) {
        BarEntry barEntry = getEntryForIndex(index);
        KLineData kLineData = null;
        int colorIndex = 0;
        if (barEntry != null) {
            kLineData = (KLineData) barEntry.getData();
            String price = kLineData.getPrice();
            // With no price, the bar is up when close exceeds open (open 1.0, close 1.2 gives
            // index 0). Equality is tested on the strings, so "1.0" against "1.00" skips the
            // neutral index 2, compares equal as floats and lands on index 1.
            if (TextUtils.isEmpty(price)) {
                if (!kLineData.getOpen().equals(kLineData.getClose())) {
                    if (Float.valueOf(kLineData.getClose()) > Float.valueOf(kLineData.getOpen())) {
                        colorIndex = 0;
                    } else {
                        colorIndex = 1;
                    }
                } else {
                    colorIndex = 2;
                }
            } else {
                String lastPrice;
                // The first bar has no previous entry, so its price is compared with its own
                // close.
                if (index > 0) {
                    // Every earlier entry must also carry KLineData with a parsable price, because
                    // its price is parsed with Float.valueOf.
                    lastPrice = ((KLineData) (getEntryForIndex(index - 1).getData())).getPrice();
                } else {
                    lastPrice = kLineData.getClose();
                }

                if (!price.equals(lastPrice)) {
                    if (Float.valueOf(price) > Float.valueOf(lastPrice)) {
                        colorIndex = 0;
                    } else {
                        colorIndex = 1;
                    }
                } else {
                    colorIndex = 2;
                }
            }
        }
        // With fewer than three colors set, the parent's per-index color is returned and the
        // computed colorIndex is ignored.
        if (mColors.size() >= 3) {
            return mColors.get(colorIndex);
        }
        return super.getColor(index);
    }

    public void updateRiseFallColor() {
        // The neutral slot reuses the rise color, so an unchanged price is drawn as rising.
        setColors(ResourceUtils.getBarColorRise(), ResourceUtils.getBarColorFall(), ResourceUtils.getBarColorRise());
    }
}
