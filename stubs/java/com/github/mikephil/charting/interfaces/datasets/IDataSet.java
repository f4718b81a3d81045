// Stand-in for MPAndroidChart's IDataSet: what a chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void calcMinMax();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    float getValueTextSize();

    void setValueTextSize(float size);
}
