// Stand-in for MPAndroidChart's LineChartRenderer: draws a chart's line data sets (curve, fill, circles) and the setPointBitmap icons.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Map;

public class LineChartRenderer {
    private final Chart<?> mChart;
    private final LineDataProvider mProvider;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Bitmap> mPointBitmaps;
    private Map<Integer, List<String>> mPoints;

    public LineChartRenderer(Chart<?> chart, LineDataProvider provider) {
        mChart = chart;
        mProvider = provider;
    }

    /**
     * Icons to draw on the first data set: for each entry index, the keys of the bitmaps drawn there (stacked
     * upwards). Nulls remove them.
     */
    public void setPointBitmap(Map<String, Bitmap> bitmaps, Map<Integer, List<String>> points) {
        mPointBitmaps = bitmaps;
        mPoints = points;
    }

    public void drawData(Canvas canvas) {
        LineData data = mProvider.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawPointBitmaps(canvas, data);
    }

    private float dp(float dp) {
        return dp * mChart.getResources().getDisplayMetrics().density;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) return;
        int last = (int) Math.ceil((count - 1) * mChart.getPhaseX());
        float[] xs = new float[last + 1];
        float[] ys = new float[last + 1];
        for (int i = 0; i <= last; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = mChart.getPixelX(e.getX());
            ys[i] = mChart.getPixelY(e.getY(), set.getAxisDependency());
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int j = 1; j <= last; j++) {
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(xs[j], ys[j - 1]);
                    path.lineTo(xs[j], ys[j]);
                    break;
                case CUBIC_BEZIER: {
                    int p0 = Math.max(0, j - 2);
                    int p3 = Math.min(last, j + 1);
                    path.cubicTo(xs[j - 1] + (xs[j] - xs[p0]) * k, ys[j - 1] + (ys[j] - ys[p0]) * k,
                            xs[j] - (xs[p3] - xs[j - 1]) * k, ys[j] - (ys[p3] - ys[j - 1]) * k, xs[j], ys[j]);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mid = (xs[j - 1] + xs[j]) / 2f;
                    path.cubicTo(mid, ys[j - 1], mid, ys[j], xs[j], ys[j]);
                    break;
                }
                default:
                    path.lineTo(xs[j], ys[j]);
                    break;
            }
        }
        if (set.isDrawFilledEnabled() && last > 0) {
            float fillY = mChart.getPixelY(fillPosition(set), set.getAxisDependency());
            Path fill = new Path(path);
            fill.lineTo(xs[last], fillY);
            fill.lineTo(xs[0], fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                RectF content = mChart.getContentRect();
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) xs[0], (int) content.top, (int) xs[last], (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (int i = 0; i <= last; i++) canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
        }
    }

    /** The fill formatter's y, else zero when the axis spans it, else the axis end nearest the data. */
    private float fillPosition(ILineDataSet set) {
        if (set.getFillFormatter() != null) return set.getFillFormatter().getFillLinePosition(set, mProvider);
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        if (axis.mAxisMaximum > 0 && axis.mAxisMinimum < 0) return 0f;
        return set.getYMin() >= 0 ? axis.mAxisMinimum : axis.mAxisMaximum;
    }

    private void drawPointBitmaps(Canvas canvas, LineData data) {
        if (mPointBitmaps == null || mPoints == null || data.getDataSetCount() == 0) return;
        ILineDataSet set = data.getDataSetByIndex(0);
        for (Map.Entry<Integer, List<String>> point : mPoints.entrySet()) {
            int index = point.getKey();
            if (index < 0 || index >= set.getEntryCount()) continue;
            Entry e = set.getEntryForIndex(index);
            float x = mChart.getPixelX(e.getX());
            float y = mChart.getPixelY(e.getY(), set.getAxisDependency());
            for (String key : point.getValue()) {
                Bitmap bitmap = mPointBitmaps.get(key);
                if (bitmap == null) continue;
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
                y -= bitmap.getHeight();
            }
        }
    }
}
