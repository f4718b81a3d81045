// Stand-in for MPAndroidChart's CombinedChart: draws candle, bar and line data of one CombinedData together.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class CombinedChart extends Chart<CombinedData> implements LineDataProvider {
    private final LineChartRenderer mLineRenderer = new LineChartRenderer(this, this);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected float getXSpace() {
        return mData != null && (mData.getBarData() != null || mData.getCandleData() != null) ? 0.5f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mData.getCandleData() != null) {
            for (CandleDataSet set : mData.getCandleData().getDataSets()) drawCandles(canvas, set);
        }
        BarData bars = mData.getBarData();
        if (bars != null) {
            for (BarDataSet set : bars.getDataSets()) drawBars(canvas, set, bars.getBarWidth());
        }
        mLineRenderer.drawData(canvas);
    }

    private void drawCandles(Canvas canvas, CandleDataSet set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float x = getPixelX(e.getX());
            float half = (getPixelX(e.getX() + 0.4f) - x);
            int color = set.getCandleColor(e);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getShadowWidth()));
            mPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getShadowColor());
            canvas.drawLine(x, getPixelY(e.getHigh(), axis), x, getPixelY(e.getLow(), axis), mPaint);
            mPaint.setStyle(e.getClose() > e.getOpen() ? set.getIncreasingPaintStyle()
                    : e.getClose() < e.getOpen() ? set.getDecreasingPaintStyle() : Paint.Style.FILL);
            mPaint.setColor(color);
            float top = getPixelY(Math.max(e.getOpen(), e.getClose()), axis);
            float bottom = Math.max(top + 1f, getPixelY(Math.min(e.getOpen(), e.getClose()), axis));
            canvas.drawRect(x - half, top, x + half, bottom, mPaint);
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set, float barWidth) {
        YAxis axis = getAxis(set.getAxisDependency());
        float base = Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            mPaint.setColor(set.getColor(i));
            float top = getPixelY(Math.max(e.getY(), base), set.getAxisDependency());
            float bottom = getPixelY(Math.min(e.getY(), base), set.getAxisDependency());
            canvas.drawRect(getPixelX(e.getX() - barWidth / 2f), top, getPixelX(e.getX() + barWidth / 2f), bottom, mPaint);
        }
    }
}
