/*
 * Marker popup that shows the time and net inflow of the touched CapitalInflowInfo point. The net
 * inflow is written into the view with id tv_item_price and is formatted as a volume, not a price.
 */
package ai.ave.platform.chart.marker;

import ai.ave.platform.R;
import ai.ave.platform.model.CapitalInflowInfo;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class WhaleTrackingNetInflowView extends MarkerView {
    private TextView mDateTv;
    private TextView mAmountTv;

    public WhaleTrackingNetInflowView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.mDateTv = findViewById(R.id.tv_item_date);
        this.mAmountTv = findViewById(R.id.tv_item_price);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Data that is not CapitalInflowInfo leaves the previous date and amount showing.
        if (e.getData() != null && e.getData() instanceof CapitalInflowInfo) {
            mDateTv.setText(AveDateUtils.formatBySecond(((CapitalInflowInfo) e.getData()).time, "MM-dd HH:mm"));
            mAmountTv.setText(PriceUtil.formatVol(((CapitalInflowInfo) e.getData()).net_inflow));
        }

        // Measuring after the text update keeps the popup sized to the new content.
        super.refreshContent(e, highlight);
    }
}
