/*
 * Marker popup that shows a date and a currency-formatted amount for the touched point. Each entry
 * carries a JSON object holding two parallel arrays, tvl_data and tvl_time. The entry's x value,
 * truncated to an int (2.7 becomes 2), is the index into both arrays.
 */
package ai.ave.platform.chart.marker;

import ai.ave.platform.R;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class DiscoveryChainTvlMarkerView extends MarkerView {
    private TextView mDateTv;
    private TextView mAmountTv;

    public DiscoveryChainTvlMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.mDateTv = findViewById(R.id.tv_item_date);
        this.mAmountTv = findViewById(R.id.tv_item_price);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        // Entries without a JSONObject leave the previously shown text unchanged.
        if (e.getData() != null && e.getData() instanceof JSONObject) {
            JSONObject json = (JSONObject) e.getData();
            JSONArray tvl_data = json.getJSONArray("tvl_data");
            // Only tvl_data's size is checked, yet tvl_time is read at the same index, so the two
            // arrays must be the same length.
            if (index >= 0 && index < tvl_data.size()) {
                JSONArray time = json.getJSONArray("tvl_time");
                // The time string is parsed as a long and passed to formatBySecond for a
                // year-month-day date.
                mDateTv.setText(AveDateUtils.formatBySecond(Long.parseLong(time.getString(index)), "yyyy-MM-dd"));
                mAmountTv.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(Double.parseDouble(tvl_data.getString(index))));
            }
        }

        // The parent call comes after the text update so the marker measures and lays out the new
        // content.
        super.refreshContent(e, highlight);
    }
}
