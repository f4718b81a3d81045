// Stand-in for MPAndroidChart's MarkerView: a layout shown over the chart at the highlighted entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private Chart<?> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        addView(LayoutInflater.from(context).inflate(layoutResource, this, false));
        measureAndLayout();
    }

    public void setChartView(Chart<?> chart) { mChart = chart; }

    public Chart<?> getChartView() { return mChart; }

    /** Called with the highlighted entry before each draw; subclasses set their texts first, then call this to re-measure. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker with its top-left at (posX, posY), moved back inside the chart where it would overflow. */
    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX;
        float y = posY;
        if (mChart != null) {
            if (x + getWidth() > mChart.getWidth()) x = mChart.getWidth() - getWidth();
            if (y + getHeight() > mChart.getHeight()) y = mChart.getHeight() - getHeight();
            x = Math.max(0, x);
            y = Math.max(0, y);
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
