/*
 * Candlestick data set with filled bodies, shadows that match the candle color and a dashed
 * highlight line in the shared highlight color. Rise, fall and neutral colors come from
 * ResourceUtils and can be reloaded. Its y-range calculation widens the parent's min and max so
 * that they include the current price and the previous close whenever SwitchUtils enables those
 * lines, which keeps the horizontal lines inside the drawn range.
 */
package ai.ave.platform.chart.data;

import ai.ave.platform.chart.util.ResourceUtils;
import ai.ave.platform.chart.util.SwitchUtils;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.List;

public class MyCandleDataSet extends CandleDataSet {

    public MyCandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
        initDataSet();
    }

    private void initDataSet() {
        setDrawIcons(false);
        setDrawValues(false);

        setHighLightColor(ResourceUtils.getHighLineColor());
        setHighlightLineWidth(0.34f);
        // Dash length 5 and gap length 15, with phase 0.
        enableDashedHighlightLine(5, 15, 0);
        setShadowColor(Color.DKGRAY);
        setShadowColorSameAsCandle(true);
        setShadowWidth(0.7f);
        setDecreasingPaintStyle(Paint.Style.FILL);
        setIncreasingPaintStyle(Paint.Style.FILL);
        updateRiseFallColor();
    }

    public void updateRiseFallColor() {
        setDecreasingColor(ResourceUtils.getColorFall());
        setIncreasingColor(ResourceUtils.getColorRise());
        // Neutral candles, whose open equals their close, use the rise color.
        setNeutralColor(ResourceUtils.getColorRise());
    }

    @Override
    public void calcMinMaxY(CandleEntry e) {
        // The parent runs this for each entry during its min/max pass, so the price checks repeat
        // per candle with the same outcome.
        super.calcMinMaxY(e);
        if (SwitchUtils.isEnableDrawPrice()) {
            float drawPrice = SwitchUtils.getCurrentPrice();
            // A negative current price is treated as unknown, and the last candle's close is used
            // instead. For example, a price of -1 with a last close of 2.5 makes sure the range
            // reaches 2.5.
            if (drawPrice < 0) {
                drawPrice = mValues.get(mValues.size() - 1).getClose();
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
            // A negative last close is treated as absent and leaves the range unchanged.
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
