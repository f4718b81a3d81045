/*
 * Fills a chart marker for a touched daily entry: refreshContent reads the data object attached to
 * the entry and shows a month-day date plus either a volume or a liquidity value. The constructor
 * binds the three text views from the inflated layout, so refreshContent can update them on each
 * highlight.
 */
package ai.ave.platform.chart;

import ai.ave.platform.R;
import ai.ave.platform.model.LiquidityInfo;
import ai.ave.platform.model.VolumeInfo;
import ai.ave.platform.util.AveDateUtils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class DayVolumeMarkerView extends MarkerView {

    private TextView mDayVolumeDateTv;
    private TextView mDayVolumeValueTv;
    private TextView mDayLiquidityValueTv;

    public DayVolumeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mDayVolumeDateTv = findViewById(R.id.tv_day_volume_date);
        mDayVolumeValueTv = findViewById(R.id.tv_day_volume_value);
        mDayLiquidityValueTv = findViewById(R.id.tv_day_liquidity_value);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For VolumeInfo data, the date comes from its time in seconds, formatted as month-day,
        // and the entry's y value becomes the volume text.
        if (e.getData() != null && e.getData() instanceof VolumeInfo) {
            mDayVolumeDateTv.setText(AveDateUtils.formatBySecond(((VolumeInfo) e.getData()).time, "MM-dd"));
            mDayVolumeValueTv.setText(String.valueOf(e.getY()));
        } else {
            mDayVolumeValueTv.setText("0.0");
        }
        // This check is independent of the one above, so for LiquidityInfo data the volume field
        // has already been set to 0.0 here. If the data is neither type, the date text keeps
        // whatever the previous entry set.
        if (e.getData() != null && e.getData() instanceof LiquidityInfo) {
            mDayVolumeDateTv.setText(AveDateUtils.formatBySecond(((LiquidityInfo) e.getData()).time, "MM-dd"));
            mDayLiquidityValueTv.setText(String.valueOf(e.getY()));
        } else {
            mDayLiquidityValueTv.setText("0.0");
        }
        // Called after the texts change so the base class lays the view out with the new content.
        super.refreshContent(e, highlight);
    }
}
