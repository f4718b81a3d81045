/*
 * Lists a whale's transactions from a WhaleTrackingDetailResponse as rows of date, price, amount,
 * USD volume and shortened transaction id, coloring price and volume by direction. A row counts as
 * a sell when the tracked address equals its to_address ignoring case, and then the to-side price
 * and amount are shown instead of the from-side ones. maxSize, set through setMaxSize, limits the
 * row count once it is zero or more.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.TxsInfo;
import ai.ave.platform.model.WhaleTrackingDetailResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class KWhaleTrackingTransactionAdapter extends BaseAdapter {

    public Context context;
    public WhaleTrackingDetailResponse detail;
    public String address;

    /**
     * -1 means no limit; 0 shows no rows.
     */
    public int maxSize  = -1;


    public KWhaleTrackingTransactionAdapter(Context context, String address,
                                            WhaleTrackingDetailResponse detail) {
        this.context = context;
        this.address = address;
        this.detail = detail;
    }

    @Override
    public int getCount() {
        // A null detail or txs list gives 0 rows; maxSize 5 gives 5 rows for 12 txs and 3 rows for
        // 3 txs.
        if (detail != null && detail.txs != null) {
            if(maxSize>=0){
                return Math.min(maxSize, detail.txs.size());
            }
            return detail.txs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TxsInfo txsInfo = detail.txs.get(i);
        boolean isSell = false;
        // A null or empty address leaves every row as not a sell.
        if (!TextUtils.isEmpty(address)) {
            isSell = address.equalsIgnoreCase(txsInfo.to_address);
        }
        // A new row is inflated on each call; the passed-in view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_k_whale_tracking_transaction_detail,
                null);
        TextView timeTextView = view.findViewById(R.id.tv_transaction_detail_time);
        timeTextView.setText(AveDateUtils.formatBySecond((long) txsInfo.time, "MM-dd"));

        TextView priceTextView = view.findViewById(R.id.tv_transaction_detail_price);
        TextView amountTextView = view.findViewById(R.id.tv_transaction_detail_amount);
        TextView volumeTextView = view.findViewById(R.id.tv_transaction_detail_volume);

        priceTextView.setText(PriceUtil.formatPriceByRate((isSell ? txsInfo.to_price_usd :
                txsInfo.from_price_usd)));
        // isSell is passed as the rise or fall flag for both price and volume.
        AveAppUtils.setRiseFallColorOnText(priceTextView, isSell);

        amountTextView.setText(PriceUtil.formatVol((isSell ? txsInfo.to_amount : txsInfo.from_amount)));
        volumeTextView.setText(PriceUtil.formatPriceByRate(txsInfo.amount_usd));
        AveAppUtils.setRiseFallColorOnText(volumeTextView, isSell);

        TextView addressTextView = view.findViewById(R.id.tv_transaction_detail_address);
        addressTextView.setText(AveAppUtils.formatTokenAddressEnd(txsInfo.transaction));
        return view;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
