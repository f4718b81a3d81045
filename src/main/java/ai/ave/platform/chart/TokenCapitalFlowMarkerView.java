/*
 * Fills a chart marker with a capital-flow breakdown for the highlighted entry. refreshContent
 * reads the TokenCapitalFlowInfo attached to the Entry, derives net inflow from three buy and
 * three sell volume tiers, and writes one labelled amount per tier. It colours each tier's dot by
 * the app's rise/fall colour setting. The chart calls refreshContent before drawing the marker,
 * and the work ends in MarkerView's own refresh.
 */
package ai.ave.platform.chart;

import ai.ave.platform.R;
import ai.ave.platform.model.TokenCapitalFlowInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class TokenCapitalFlowMarkerView extends MarkerView {

    public TokenCapitalFlowMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * These initializers run after the MarkerView constructor has inflated layoutResource, so each
     * lookup resolves against that layout; the net-inflow text is bound to the
     * tv_item_top_position_date id.
     */
    private TextView mItemNetInflowTv = findViewById(R.id.tv_item_top_position_date);
    private View mItemBuyAmountSmallView = findViewById(R.id.v_item_buy_amount_small);
    private TextView mItemBuyAmountSmallTv = findViewById(R.id.tv_item_buy_amount_small);
    private View mItemSellAmountSmallView = findViewById(R.id.v_item_sell_amount_small);
    private TextView mItemSellAmountSmallTv = findViewById(R.id.tv_item_sell_amount_small);
    private View mItemBuyAmountMiddleView = findViewById(R.id.v_item_buy_amount_middle);
    private TextView mItemBuyAmountMiddleTv = findViewById(R.id.tv_item_buy_amount_middle);
    private View mItemSellAmountMiddleView = findViewById(R.id.v_item_sell_amount_middle);
    private TextView mItemSellAmountMiddleTv = findViewById(R.id.tv_item_sell_amount_middle);
    private View mItemBuyAmountBigView = findViewById(R.id.v_item_buy_amount_big);
    private TextView mItemBuyAmountBigTv = findViewById(R.id.tv_item_buy_amount_big);
    private View mItemSellAmountBigView = findViewById(R.id.v_item_sell_amount_big);
    private TextView mItemSellAmountBigTv = findViewById(R.id.tv_item_sell_amount_big);


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any other payload skips every update, leaving the text and dots from the previous
        // highlight, but the super call below still runs.
        if (e.getData() != null && e.getData() instanceof TokenCapitalFlowInfo) {
            Context context = mItemBuyAmountSmallTv.getContext();
            TokenCapitalFlowInfo data = (TokenCapitalFlowInfo) e.getData();
            // Net inflow is all buy tiers minus all sell tiers, e.g. buys 100+50+10 and sells
            // 30+20+5 give 105; a negative result means more was sold.
            double netInflow = data.buy_volume_1 + data.buy_volume_2 + data.buy_volume_3 - data.sell_volume_1 - data.sell_volume_2 - data.sell_volume_3;
            mItemNetInflowTv.setText(String.format(context.getString(R.string.net_inflow), PriceUtil.getCurrencySymbol())+ " " + PriceUtil.formatPriceByRate(netInflow, 2));
            // Tier 3 volumes feed the small-order rows, tier 2 the middle rows and tier 1 the big
            // rows, each formatted by PriceUtil.formatPriceByRate with 2 as the precision
            // argument.
            mItemBuyAmountSmallTv.setText(context.getString(R.string.small_order_buy) + " " +  PriceUtil.formatPriceByRate(data.buy_volume_3, 2));
            mItemSellAmountSmallTv.setText(context.getString(R.string.small_order_sell) + " " +  PriceUtil.formatPriceByRate(data.sell_volume_3, 2));
            mItemBuyAmountMiddleTv.setText(context.getString(R.string.middle_order_buy) + " " +  PriceUtil.formatPriceByRate(data.buy_volume_2, 2));
            mItemSellAmountMiddleTv.setText(context.getString(R.string.middle_order_sell) + " " +  PriceUtil.formatPriceByRate(data.sell_volume_2, 2));
            mItemBuyAmountBigTv.setText(context.getString(R.string.big_order_buy) + " " +  PriceUtil.formatPriceByRate(data.buy_volume_1, 2));
            mItemSellAmountBigTv.setText(context.getString(R.string.big_order_sell) + " " +  PriceUtil.formatPriceByRate(data.sell_volume_1, 2));
            // When isRiseRed is true, buy dots get the fall shape and sell dots the rise shape;
            // otherwise the two are swapped, so buy and sell always differ.
            Drawable buyDrawable = getResources().getDrawable(AveAppUtils.isRiseRed(context) ? R.drawable.shape_circle_fall_bg : R.drawable.shape_circle_rise_bg);
            Drawable sellDrawable = getResources().getDrawable(AveAppUtils.isRiseRed(context) ? R.drawable.shape_circle_rise_bg : R.drawable.shape_circle_fall_bg);
            // One drawable instance for buys and one for sells is set on all three tiers.
            mItemBuyAmountSmallView.setBackground(buyDrawable);
            mItemSellAmountSmallView.setBackground(sellDrawable);
            mItemBuyAmountMiddleView.setBackground(buyDrawable);
            mItemSellAmountMiddleView.setBackground(sellDrawable);
            mItemBuyAmountBigView.setBackground(buyDrawable);
            mItemSellAmountBigView.setBackground(sellDrawable);
        }
        // MarkerView's refreshContent measures and lays out the inflated view, so it must run
        // after the text changes for the marker to size to them.
        super.refreshContent(e, highlight);
    }


}
