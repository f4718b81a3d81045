// Stand-in for MPAndroidChart's CandleDataSet: a candle series; its y range spans the candles' highs and lows.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    /** Marks a color that was not set. */
    private static final int COLOR_NONE = 1122867;
    private int mShadowColor = COLOR_NONE;
    private boolean mShadowColorSameAsCandle;
    private float mShadowWidth = 3f;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor = COLOR_NONE;
    private int mDecreasingColor = COLOR_NONE;
    private int mNeutralColor = COLOR_NONE;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected void calcMinMaxY(CandleEntry e) {
        if (e.getLow() < mYMin) mYMin = e.getLow();
        if (e.getHigh() > mYMax) mYMax = e.getHigh();
    }

    /** The candle's color: increasing, decreasing or neutral by close against open; the set color where that one is unset. */
    public int getCandleColor(CandleEntry e) {
        int c = e.getClose() > e.getOpen() ? mIncreasingColor : e.getClose() < e.getOpen() ? mDecreasingColor : mNeutralColor;
        return c == COLOR_NONE ? getColor() : c;
    }

    public int getShadowColor() { return mShadowColor == COLOR_NONE ? getColor() : mShadowColor; }

    public void setShadowColor(int color) { mShadowColor = color; }

    public boolean getShadowColorSameAsCandle() { return mShadowColorSameAsCandle; }

    public void setShadowColorSameAsCandle(boolean same) { mShadowColorSameAsCandle = same; }

    public float getShadowWidth() { return mShadowWidth; }

    public void setShadowWidth(float width) { mShadowWidth = width; }

    public Paint.Style getIncreasingPaintStyle() { return mIncreasingPaintStyle; }

    public void setIncreasingPaintStyle(Paint.Style style) { mIncreasingPaintStyle = style; }

    public Paint.Style getDecreasingPaintStyle() { return mDecreasingPaintStyle; }

    public void setDecreasingPaintStyle(Paint.Style style) { mDecreasingPaintStyle = style; }

    public void setIncreasingColor(int color) { mIncreasingColor = color; }

    public void setDecreasingColor(int color) { mDecreasingColor = color; }

    public void setNeutralColor(int color) { mNeutralColor = color; }
}
