/*
 * Marker popup for a chart whose entries carry CapitalInflowInfo. It shows the point's time, its
 * cost as a currency-formatted price and its amount as a volume figure. The three text views are
 * found once in the constructor from the given layout, then rewritten on each refresh.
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

public class WhaleTrackingCostMarkerView extends MarkerView {
    private TextView mDateTv;
    private TextView mPriceTv;
    private TextView mAmountTv;

    public WhaleTrackingCostMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.mDateTv = findViewById(R.id.tv_item_date);
        this.mPriceTv = findViewById(R.id.tv_item_price);
        this.mAmountTv = findViewById(R.id.tv_item_amount);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any other data type leaves the previous text in place. The instanceof test alone already
        // rejects null.
        if (e.getData() != null && e.getData() instanceof CapitalInflowInfo) {
            // The time is treated as seconds and formatted as month-day hour:minute.
            mDateTv.setText(AveDateUtils.formatBySecond(((CapitalInflowInfo) e.getData()).time, "MM-dd HH:mm"));
            mPriceTv.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(((CapitalInflowInfo) e.getData()).cost));
            mAmountTv.setText(PriceUtil.formatVol(((CapitalInflowInfo) e.getData()).amount));
        }

        // The parent call after the text update lets the marker size itself to the new strings.
        super.refreshContent(e, highlight);
    }
}
