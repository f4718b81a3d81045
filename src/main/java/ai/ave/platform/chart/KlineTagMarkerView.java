/*
 * Shows a marker for a touched K-line chart entry. refreshContent fills the time from the attached
 * KLineData and fixed volume, amount and transaction texts. draw then places the marker near the
 * top, on the half of the chart away from the touch point. refreshContent runs before draw for
 * each highlight, so the measured width that draw relies on matches the current text.
 */
package ai.ave.platform.chart;

import ai.ave.platform.R;
import ai.ave.platform.chart.bean.KLineData;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class KlineTagMarkerView extends MarkerView {

    private TextView mTimeView;
    private ImageView mIconView;
    private TextView mRemarkView;
    private TextView mVolumeView;
    private TextView mAmountView;
    private TextView mTxsView;

    public KlineTagMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTimeView = findViewById(R.id.tv_kline_tag_marker_time);
        mIconView = findViewById(R.id.iv_kline_tag_marker_icon);
        mRemarkView = findViewById(R.id.tv_kline_tag_marker_remark);
        mVolumeView = findViewById(R.id.tv_kline_tag_marker_volume);
        mAmountView = findViewById(R.id.tv_kline_tag_marker_amount);
        mTxsView = findViewById(R.id.tv_kline_tag_marker_txs);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // 顯示在觸點的另一側，保持固定邊距
        int margin = 12;
        // The touch point is compared with half the width using integer division. For a 1080-wide
        // canvas, posX 700 exceeds 540 and the marker sits at (12, 12). For posX 300 it is drawn
        // at x = 1080 minus its measured width minus 12, so its right edge stays 12 pixels from
        // the right side.
        if (posX > canvas.getWidth() / 2) {
            super.draw(canvas, margin, margin);
        } else {
            super.draw(canvas, canvas.getWidth() - getMeasuredWidth() - margin, margin);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Object eventData = e.getData();
        // Entries without KLineData leave every field showing the previous text; only the base
        // layout is refreshed.
        if (eventData instanceof KLineData) {
            KLineData kLineData = (KLineData) eventData;
            mTimeView.setText(kLineData.time);

            // 固定示例數值
            mVolumeView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPrice(Double.valueOf("9999.8")));
            mAmountView.setText(PriceUtil.formatPrice(Double.valueOf("1234.5")));
            mTxsView.setText("111");
        }

        // The base call re-measures the view, which gives draw the width it needs for right-side
        // placement.
        super.refreshContent(e, highlight);
    }
}
