/*
 * Candle entry that exposes its close as its single SuitEntry value. Code written against
 * SuitEntry can therefore treat candle and line entries alike.
 */
package ai.ave.platform.chart.data.entity;

import com.github.mikephil.charting.data.CandleEntry;

public class MyCandleEntry extends CandleEntry implements SuitEntry {

    public MyCandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data) {
        super(x, shadowH, shadowL, open, close, data);
    }

    @Override
    public float getValue() {
        return getClose();
    }
}
