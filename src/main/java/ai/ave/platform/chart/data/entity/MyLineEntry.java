/*
 * Line entry whose y is its SuitEntry value. The int index becomes the x coordinate and the
 * KLineData is kept as the entry's data. A null val throws when it is unboxed.
 */
package ai.ave.platform.chart.data.entity;

import ai.ave.platform.chart.bean.KLineData;

import com.github.mikephil.charting.data.Entry;

public class MyLineEntry extends Entry implements SuitEntry {

    public MyLineEntry(int index,
                       Float val, KLineData kLineData) {
        super(index, val, kLineData);
    }

    @Override
    public float getValue() {
        return getY();
    }
}
