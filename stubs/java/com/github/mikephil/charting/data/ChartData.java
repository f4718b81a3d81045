// Stand-in for MPAndroidChart's ChartData: the data sets of one chart with their joint x and per-axis y ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mXMin, mXMax;
    protected float mLeftYMin, mLeftYMax, mRightYMin, mRightYMax;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        calcMinMax();
    }

    /** Recomputes the x range and the y range of each axis over the non-empty data sets. */
    public void calcMinMax() {
        mXMin = mLeftYMin = mRightYMin = Float.MAX_VALUE;
        mXMax = mLeftYMax = mRightYMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getAllDataSets()) {
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
            } else {
                mRightYMin = Math.min(mRightYMin, set.getYMin());
                mRightYMax = Math.max(mRightYMax, set.getYMax());
            }
        }
    }

    /** Every data set the chart draws; combined data answers those of all its parts. */
    public List<? extends IDataSet<? extends Entry>> getAllDataSets() {
        return mDataSets;
    }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    /** The y minimum of the sets on this axis; an axis without sets takes the other axis's range. */
    public float getYMin(YAxis.AxisDependency axis) {
        return usesLeftRange(axis) ? mLeftYMin : mRightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return usesLeftRange(axis) ? mLeftYMax : mRightYMax;
    }

    private boolean usesLeftRange(YAxis.AxisDependency axis) {
        boolean hasLeft = mLeftYMin != Float.MAX_VALUE;
        boolean hasRight = mRightYMin != Float.MAX_VALUE;
        return axis == YAxis.AxisDependency.LEFT ? hasLeft || !hasRight : !hasRight;
    }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public void addDataSet(T set) {
        mDataSets.add(set);
        calcMinMax();
    }

    public void clearValues() {
        mDataSets.clear();
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (IDataSet<? extends Entry> set : getAllDataSets()) count += set.getEntryCount();
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (IDataSet<? extends Entry> set : getAllDataSets()) set.setDrawValues(enabled);
    }

    public void setValueTextSize(float size) {
        for (IDataSet<? extends Entry> set : getAllDataSets()) set.setValueTextSize(size);
    }

    public void notifyDataChanged() {
        for (IDataSet<? extends Entry> set : getAllDataSets()) set.calcMinMax();
        calcMinMax();
    }
}
