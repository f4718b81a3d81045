// Stand-in for MPAndroidChart's CombinedData: line, bar and candle data drawn together on one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
        super(new ArrayList<>());
    }

    public LineData getLineData() { return mLineData; }

    public BarData getBarData() { return mBarData; }

    public CandleData getCandleData() { return mCandleData; }

    @Override
    public List<? extends IDataSet<? extends Entry>> getAllDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (mCandleData != null) all.addAll(mCandleData.getDataSets());
        if (mBarData != null) all.addAll(mBarData.getDataSets());
        if (mLineData != null) all.addAll(mLineData.getDataSets());
        return all;
    }
}
