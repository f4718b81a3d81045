/*
 * Fills a chart marker with holder-concentration figures for the highlighted entry. refreshContent
 * reads the TokenTopPositionInfo attached to the Entry and writes the date plus seven percentage
 * rows. Top-10 and top-100 shares are computed from amounts against total_amount; the other five
 * come from stored fractions scaled by 100. setItemVisibility shows or hides whole rows
 * independently of the data, so callers can choose which figures a given chart displays.
 */
package ai.ave.platform.chart;

import ai.ave.platform.R;
import ai.ave.platform.model.TokenTopPositionInfo;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class TopPositionMarkerView extends MarkerView {

    public TopPositionMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Bound in field initializers after the MarkerView constructor has inflated layoutResource.
     * The "all" text view is only used by setItemVisibility, since refreshContent never writes it.
     */
    private TextView mItemTopPositionDateTv = findViewById(R.id.tv_item_top_position_date);
    private TextView mItemTopPositionAllTv = findViewById(R.id.tv_item_top_position_all);
    private TextView mItemTopPosition10Tv = findViewById(R.id.tv_item_top_position_10);
    private TextView mItemTopPosition100Tv = findViewById(R.id.tv__item_top_position_100);
    private TextView mItemTopPositionInsiderTv = findViewById(R.id.tv_item_top_position_insider);
    private TextView mItemTopPositionSniperTv = findViewById(R.id.tv_item_top_position_sniper);
    private TextView mItemTopPositionDevTv = findViewById(R.id.tv_item_top_position_dev);
    private TextView mItemTopPositionSmartMoneyTv = findViewById(R.id.tv_item_top_position_smart_money);
    private TextView mItemTopPositionKolTv = findViewById(R.id.tv_item_top_position_kol);

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Payloads of another type leave every row showing the previous highlight's values;
        // super.refreshContent still runs.
        if (e.getData() != null && e.getData() instanceof TokenTopPositionInfo) {
            TokenTopPositionInfo data = (TokenTopPositionInfo) e.getData();
            mItemTopPositionDateTv.setText(data.date);
            // Requiring both amounts to be non-zero keeps the division off a zero total and prints
            // a literal "0%" instead.
            if (data.top10_amount != 0 && data.total_amount != 0) {
                // The share is a percentage of the total, e.g. 250 of 1000 gives 25, passed to
                // PriceUtil.formatDecimal with 2 as the precision argument.
                mItemTopPosition10Tv.setText(getContext().getString(R.string.top_10)+" "+ getContext().getString(R.string.ratio)+": "+ PriceUtil.formatDecimal(data.top10_amount / data.total_amount  * 100, 2) + "%");
            } else {
                mItemTopPosition10Tv.setText(getContext().getString(R.string.top_10)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }

            if (data.top100_amount != 0 && data.total_amount != 0) {
                mItemTopPosition100Tv.setText(getContext().getString(R.string.top_100)+" "+ getContext().getString(R.string.ratio)+": "+ PriceUtil.formatDecimal(data.top100_amount / data.total_amount * 100, 2) + "%");
            } else {
                mItemTopPosition100Tv.setText(getContext().getString(R.string.top_100)+" "+ getContext().getString(R.string.ratio)+": 0" + "%" );
            }

            // The *_balance_ratio fields are treated as fractions, so 0.123 is shown from 12.3; an
            // exact zero skips formatting and prints "0%".
            if (data.insider_balance_ratio == 0){
                mItemTopPositionInsiderTv.setText(getContext().getString(R.string.insider)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }else {
                mItemTopPositionInsiderTv.setText(getContext().getString(R.string.insider)+" "+ getContext().getString(R.string.ratio)+": "+ PriceUtil.formatDecimal(data.insider_balance_ratio  * 100, 2)+"%");

            }

            if (data.sniper_balance_ratio == 0){
                mItemTopPositionSniperTv.setText(getContext().getString(R.string.sniper)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }else {
                mItemTopPositionSniperTv.setText(getContext().getString(R.string.sniper)+" "+ getContext().getString(R.string.ratio)+": "+PriceUtil.formatDecimal(data.sniper_balance_ratio  * 100, 2)+"%");
            }

            if (data.dev_balance_ratio == 0){
                mItemTopPositionDevTv.setText(getContext().getString(R.string.dev_text)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }else {
                mItemTopPositionDevTv.setText(getContext().getString(R.string.dev_text)+" "+ getContext().getString(R.string.ratio)+": "+PriceUtil.formatDecimal(data.dev_balance_ratio  * 100, 2)+"%");
            }

            if (data.smartmoney_balance_ratio == 0){
                mItemTopPositionSmartMoneyTv.setText(getContext().getString(R.string.smart_address_text)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }else {
                mItemTopPositionSmartMoneyTv.setText(getContext().getString(R.string.smart_address_text)+" "+ getContext().getString(R.string.ratio)+": "+PriceUtil.formatDecimal(data.smartmoney_balance_ratio  * 100, 2)+"%");
            }

            if (data.kol_balance_ratio == 0){
                mItemTopPositionKolTv.setText(getContext().getString(R.string.kol_text)+" "+ getContext().getString(R.string.ratio)+": 0" + "%");
            }else {
                mItemTopPositionKolTv.setText(getContext().getString(R.string.kol_text)+" "+ getContext().getString(R.string.ratio)+": "+PriceUtil.formatDecimal(data.kol_balance_ratio  * 100, 2)+"%");
            }
        }
        // Lets MarkerView measure and lay out the view with the new text before it is drawn.
        super.refreshContent(e, highlight);
    }

    /**
     * Each argument is a View visibility constant applied to the row containing the matching text
     * view, not the text view alone, so a label and its surroundings hide together; the casts
     * assume each text view has a View parent.
     */
    public void setItemVisibility(int all, int top10, int top100, int insider, int sniper, int dev, int smartMoney, int kol){
        ((View)mItemTopPositionAllTv.getParent()).setVisibility(all);
        ((View)mItemTopPosition10Tv.getParent()).setVisibility(top10);
        ((View)mItemTopPosition100Tv.getParent()).setVisibility(top100);
        ((View)mItemTopPositionInsiderTv.getParent()).setVisibility(insider);
        ((View)mItemTopPositionSniperTv.getParent()).setVisibility(sniper);
        ((View)mItemTopPositionDevTv.getParent()).setVisibility(dev);
        ((View)mItemTopPositionSmartMoneyTv.getParent()).setVisibility(smartMoney);
        ((View)mItemTopPositionKolTv.getParent()).setVisibility(kol);
    }
}
