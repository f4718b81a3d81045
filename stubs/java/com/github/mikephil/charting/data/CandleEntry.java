// Stand-in for MPAndroidChart's CandleEntry: high, low, open and close of one candle; y is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float shadowHigh;
    private float shadowLow;
    private float open;
    private float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data) {
        super(x, (shadowH + shadowL) / 2f, data);
        this.shadowHigh = shadowH;
        this.shadowLow = shadowL;
        this.open = open;
        this.close = close;
    }

    public float getHigh() { return shadowHigh; }

    public float getLow() { return shadowLow; }

    public float getOpen() { return open; }

    public float getClose() { return close; }
}
