/*
 * Renders a wallet's transactions from a WhaleTrackingDetailResponse as rows of date, price, token
 * amount, USD volume and shortened transaction hash. Each row shows the to side when the tracked
 * wallet is the recipient and the from side otherwise. The same flag picks the rise or fall colour
 * for price and volume. maxSize can cap how many rows are shown.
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

public class WhaleTrackingTransactionAdapter extends BaseAdapter {
    public Context context;
    public WhaleTrackingDetailResponse detail;
    /**
     * Negative means no cap; 0 or more limits the count.
     */
    public int maxSize = -1;
    public String walletAddress;

    public WhaleTrackingTransactionAdapter(Context context, String walletAddress,WhaleTrackingDetailResponse detail) {
        this.context = context;
        this.walletAddress=walletAddress;
        this.detail = detail;
    }

    /**
     * Example: maxSize 5 with 12 transactions gives 5 rows, maxSize -1 gives 12, and a null detail
     * or txs gives 0.
     */
    @Override
    public int getCount() {
        int coreCount = (detail == null || detail.txs == null) ? 0 : detail.txs.size();
        return maxSize >= 0 ? Math.min(maxSize, coreCount) : coreCount;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a new row on each call instead of reusing convertView, so nothing carries between
     * rows.
     */
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TxsInfo txsInfo = detail.txs.get(i);
        // This is a case-insensitive match with to_address. An empty walletAddress always
        // selects the from side.
        boolean isUserToAddress = !TextUtils.isEmpty(walletAddress) && walletAddress.equalsIgnoreCase(txsInfo.to_address);
        convertView = LayoutInflater.from(context).inflate(R.layout.item_whale_tracking_transaction_detail, null);
        TextView timeTv = convertView.findViewById(R.id.tv_transaction_detail_time);
        // The numeric time is truncated to a long and read as seconds.
        timeTv.setText(AveDateUtils.formatBySecond((long) txsInfo.time, "MM-dd"));
        TextView priceTv = convertView.findViewById(R.id.tv_transaction_detail_price);
        TextView amountTv = convertView.findViewById(R.id.tv_transaction_detail_amount);
        TextView volumeTv = convertView.findViewById(R.id.tv_transaction_detail_volume);
        double price = isUserToAddress ? txsInfo.to_price_usd : txsInfo.from_price_usd;
        priceTv.setText(PriceUtil.formatPriceByRate2(price, 2, true, false));
        AveAppUtils.setRiseFallColorOnText(priceTv, isUserToAddress);
        double amount = isUserToAddress ? txsInfo.to_amount : txsInfo.from_amount;
        amountTv.setText(PriceUtil.formatPriceByRate2(amount, 2, false, true));
        volumeTv.setText(PriceUtil.formatPriceByRate2(txsInfo.amount_usd, 2, true, true));
        AveAppUtils.setRiseFallColorOnText(volumeTv, isUserToAddress);
        TextView addressTv = convertView.findViewById(R.id.tv_transaction_detail_address);
        addressTv.setText(AveAppUtils.formatTokenAddressEnd(txsInfo.transaction));
        return convertView;
    }

    /**
     * Does not redraw; call notifyDataSetChanged after changing the cap.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
