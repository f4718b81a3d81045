/*
 * Marker popup for a price chart that describes the event recorded at the touched candle. The
 * entry's data is an AveKEntity, used as the key into two maps supplied by the caller. One map
 * tells whether the candle is marked. The other holds a history record with the event type, flow
 * direction, volume, amount and point count. refreshContent hides the popup body for unmarked
 * candles. For marked ones it turns the event type into a localized label and an optional icon,
 * and for swaps and transfers it adds volume and amount lines.
 */
package ai.ave.platform.chart.marker;

import ai.ave.platform.R;
import ai.ave.platform.kline.AveKEntity;
import ai.ave.platform.model.UserTokenHistoryInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.HashMap;

public class UserTokenPriceTradingMarker extends MarkerView {
    private TextView mDateTv;
    private ImageView mTypeIv;
    private TextView mTypeTv;
    private TextView mContentTv;
    private TextView mAmountTv;

    /**
     * Both maps are held by reference, so later changes the caller makes appear on the next
     * refresh.
     */
    private HashMap<AveKEntity, UserTokenHistoryInfo> klineHistoryItemMap;
    /**
     * Only the keys are read here: a key's presence marks a candle as having an event, and the
     * Integer values are never used.
     */
    private HashMap<AveKEntity, Integer> klineEntryPointsMap;
    private Context context;

    public UserTokenPriceTradingMarker(Context context, HashMap<AveKEntity, UserTokenHistoryInfo> klineHistoryItemMap, HashMap<AveKEntity, Integer> klineEntryPointsMap, int layoutResource) {
        super(context, layoutResource);
        this.klineHistoryItemMap = klineHistoryItemMap;
        this.klineEntryPointsMap = klineEntryPointsMap;
        // String lookups go through the view's own context rather than the constructor argument.
        this.context = getContext();

        mDateTv = findViewById(R.id.tv_item_date);
        mTypeIv = findViewById(R.id.iv_type);
        mTypeTv = findViewById(R.id.tv_type);
        mContentTv = findViewById(R.id.tv_content);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries that lack AveKEntity data leave the popup as it was last drawn.
        if (e.getData() != null && e.getData() instanceof AveKEntity) {
            AveKEntity aveKEntity = (AveKEntity) e.getData();
            // Every key present here must also be in klineHistoryItemMap, because info is
            // dereferenced without a null check.
            if (klineEntryPointsMap.containsKey(aveKEntity)) {
                findViewById(R.id.ll_parent).setVisibility(View.VISIBLE);

                mDateTv.setText(AveDateUtils.formatBySecond(aveKEntity.time, "MM-dd HH:mm"));
                UserTokenHistoryInfo info = klineHistoryItemMap.get(aveKEntity);
                // A flow_type of 0 is the incoming side (buy for swaps, transfer-in for
                // transfers). Any other value is the outgoing side.
                boolean isBuy = info.flow_type == 0;
                String event_type = info.event_type;
                double volume = AveAppUtils.checkParseDouble(info.volume);
                double amount = AveAppUtils.checkParseDouble(info.amount);
                // These defaults apply to every event type except SWAP and TRANSFER: no icon, and
                // "--" as the content text.
                int typeRes = 0;
                String content = "--";
                // Switching on a null String throws NullPointerException. An unrecognized type
                // falls to default and is shown as its raw text.
                switch (event_type) {
                    case "SWAP":
                        event_type = isBuy ? context.getString(R.string.buy) : context.getString(R.string.sell);
                        typeRes = isBuy ? R.mipmap.ic_token_kline_buy_green : R.mipmap.ic_token_kline_sell_red;
                        // Volume is shown as a currency price and amount as a volume figure, on
                        // two lines.
                        content = context.getString(R.string.volume) + ": " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(volume) + "\n"
                                + context.getString(R.string.amount) + ": " + PriceUtil.formatVol(amount);
                        break;
                    case "MINT":
                        event_type = context.getString(R.string.create_token);
                        break;
                    case "AUTHORITY":
                        event_type = context.getString(R.string.type_authority);
                        break;
                    case "ADD_LIQUIDITY":
                        event_type = context.getString(R.string.pool_add);
                        break;
                    case "NEW_PAIR":
                        event_type = context.getString(R.string.new_pool);
                        break;
                    case "REMOVE_LIQUIDITY":
                        event_type = context.getString(R.string.pool_remove);
                        break;
                    case "NEW_COIN":
                        event_type = context.getString(R.string.type_creation);
                        break;
                    case "TRANSFER":
                        event_type = isBuy ? context.getString(R.string.transfer_into_text) : context.getString(R.string.transfer_out_text);
                        // Both transfer directions use green icons, whereas a sell swap uses red.
                        typeRes = isBuy ? R.mipmap.ic_token_kline_transfer_in_green : R.mipmap.ic_token_kline_transfer_out_green;
                        content = context.getString(R.string.volume) + ": " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(volume) + "\n"
                                + context.getString(R.string.amount) + ": " + PriceUtil.formatVol(amount);
                        break;
                    case "BURN":
                        event_type = context.getString(R.string.destroy);
                        break;
                    case "BALANCE_CHANGE":
                        event_type = context.getString(R.string.type_balance_change);
                        break;
                    case "FREEZE":
                        event_type = context.getString(R.string.type_freeze);
                        break;
                    case "THAW":
                        event_type = context.getString(R.string.type_thaw);
                        break;
                    default:
                        break;
                }
                mTypeTv.setText(event_type);
                // A typeRes of 0 means no icon was chosen, so the image view is removed from the
                // layout.
                if (typeRes == 0) {
                    mTypeIv.setVisibility(View.GONE);
                } else {
                    mTypeIv.setVisibility(View.VISIBLE);
                    mTypeIv.setImageResource(typeRes);
                }
                // The point count is appended on its own line. A MINT record with pointCount 3
                // shows "--" followed by the tx_count label and 3.
                if (info.pointCount > 0) {
                    content += "\n" + context.getString(R.string.tx_count) + ": " + info.pointCount;
                }
                mContentTv.setText(content);
            } else {
                // For unmarked candles the whole body is hidden, so the popup shows nothing.
                findViewById(R.id.ll_parent).setVisibility(View.GONE);
            }
        }

        // The parent call runs after the text changes so the popup is measured to fit the new
        // content.
        super.refreshContent(e, highlight);
    }
}
