/*
 * Renders bot trade-history records as RecyclerView rows and wires up their tap targets. For each
 * record, onBindViewHolder first checks whether PriceLimit is set and nonzero (limit order) or not
 * (market order), then uses swapType to tell buy from sell. That choice decides the token side,
 * the label and its color, and the formatted amount, value and unit price. Next it maps status to
 * a label and color and attaches an error-details dialog to failed records. Sharing is offered
 * only for confirmed sells on Solana wallets. bindDataList replaces the data and redraws every
 * row.
 */
package ai.ave.platform.ui.wallet.bot.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.BotTransactionHistoryRecordInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.bot.BotTradingErrorUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BotTransactionHistoryRecordAdapter extends RecyclerView.Adapter<BotTransactionHistoryRecordAdapter.ViewHolder> {

    private final Activity activity;
    private ArrayList<BotTransactionHistoryRecordInfo> dataList;

    private boolean enabled = true;

    public BotTransactionHistoryRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
//分享
    public interface ShareClickListener {
        /**
         * Receives a CoinInfo built from the row's displayed token, plus the record's
         * creatorAddress.
         */
        void onShareClick(CoinInfo info,String address);
    }

    private ShareClickListener shareClickListener;

    public void setShareClickListener(ShareClickListener listener) {
        shareClickListener = listener;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row. A null
     * list gives zero rows.
     */
    public void bindDataList(ArrayList<BotTransactionHistoryRecordInfo> newDataList,boolean enabled) {
        this.dataList = newDataList;
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public ArrayList<BotTransactionHistoryRecordInfo> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_transaction_history_record, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BotTransactionHistoryRecordInfo item = dataList.get(position);
        String currencySymbol = PriceUtil.getCurrencySymbol();
        String recordType = "";
        // As an Android color int, -1 is opaque white (0xFFFFFFFF). The label keeps it when no
        // swapType branch matches.
        int recordColor = -1;
        String tokenAddress = "";
        String tokenSymbol = "";
        String tokenLogoUrl = "";
        // Amount, value and unit price start as "--". Each is overwritten only when its source
        // field is non-empty, so a missing field or an unhandled swapType leaves the placeholder
        // showing.
        String amount = "--";
        String vol = "--";
        String singlePrice = "--";

        // A record counts as market-priced when PriceLimit is empty or parses to zero, such as "0"
        // or "0.00". Any other value goes to the limit-order branch.
        if (TextUtils.isEmpty(item.PriceLimit) || Double.parseDouble(item.PriceLimit) == 0) {
            // swapType 1 is a market buy. It shows the received (out) token and passes an empty
            // address to the icon loader.
            if (item.swapType == 1) {
                recordType = activity.getString(R.string.market_price) + " / " + activity.getString(R.string.buy);
                recordColor = activity.getColor(R.color.price_up);
                tokenAddress = "";
                tokenSymbol = item.outTokenSymbol;
                tokenLogoUrl = item.outTokenLogoUrl;
                if (!TextUtils.isEmpty(item.outAmount)) {
                    // Scales the raw amount down by the token's decimals. For example, outAmount
                    // "2500000" with outTokenDecimals 6 gives 2500000 / 10^6 = 2.5 before
                    // formatting.
                    amount = PriceUtil.formatVol(Double.parseDouble(item.outAmount) / Math.pow(10, item.outTokenDecimals));
                }
                if (!TextUtils.isEmpty(item.outValue)) {
                    vol = currencySymbol + PriceUtil.formatVol(Double.parseDouble(item.outValue));
                }
                if (!TextUtils.isEmpty(item.outPrice)) {
                    singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.outPrice), 2, true);
                }
            } else if (item.swapType == 2) {
                recordType = activity.getString(R.string.market_price) + " / " + activity.getString(R.string.sell);
                recordColor = activity.getColor(R.color.price_down);
                tokenAddress = item.inTokenAddress;
                tokenSymbol = item.inTokenSymbol;
                tokenLogoUrl = item.inTokenLogoUrl;

                if (!TextUtils.isEmpty(item.inAmount)) {
                    amount = PriceUtil.formatVol(Double.parseDouble(item.inAmount) / Math.pow(10, item.inTokenDecimals));
                }
                if (!TextUtils.isEmpty(item.inValue)) {
                    vol = currencySymbol + PriceUtil.formatVol(Double.parseDouble(item.inValue));
                }
                if (!TextUtils.isEmpty(item.inPrice)) {
                    singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.inPrice), 2, true);
                }
            }
        } else {
            // Limit buys are swapType 3 or 5. Unlike market orders, a value of exactly "0" keeps
            // the placeholder. The unit price is the fill price once the record is confirmed, and
            // the PriceLimit for any other status.
            if (item.swapType == 3 || item.swapType == 5) {
                recordType = activity.getString(R.string.limit_price) + " / " + activity.getString(R.string.buy);
                recordColor = activity.getColor(R.color.price_up);
                tokenAddress = "";
                tokenSymbol = item.outTokenSymbol;
                tokenLogoUrl = item.outTokenLogoUrl;

                if (!TextUtils.isEmpty(item.outAmount)) {
                    amount = PriceUtil.formatVol(Double.parseDouble(item.outAmount) / Math.pow(10, item.outTokenDecimals));
                }
                if (!TextUtils.isEmpty(item.outValue) && !"0".equals(item.outValue)) {
                    vol = currencySymbol + PriceUtil.formatVol(Double.parseDouble(item.outValue));
                }
                if ("confirmed".equals(item.status)) {
                    if (!TextUtils.isEmpty(item.outPrice)) {
                        singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.outPrice), 2, true);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.PriceLimit)) {
                        singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.PriceLimit), 2, true);
                    }
                }

            } else if (item.swapType == 4 || item.swapType == 6) {
                recordType = activity.getString(R.string.limit_price) + " / " + activity.getString(R.string.sell);
                recordColor = activity.getColor(R.color.price_down);
                tokenAddress = item.inTokenAddress;
                tokenSymbol = item.inTokenSymbol;
                tokenLogoUrl = item.inTokenLogoUrl;

                if (!TextUtils.isEmpty(item.inAmount)) {
                    amount = PriceUtil.formatVol(Double.parseDouble(item.inAmount) / Math.pow(10, item.inTokenDecimals));
                }
                if (!TextUtils.isEmpty(item.inValue) && !"0".equals(item.inValue)) {
                    vol = currencySymbol + PriceUtil.formatVol(Double.parseDouble(item.inValue));
                }
                if ("confirmed".equals(item.status)) {
                    if (!TextUtils.isEmpty(item.inPrice)) {
                        singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.inPrice), 2, true);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.PriceLimit)) {
                        singlePrice = currencySymbol + PriceUtil.formatPriceByRate2(Double.parseDouble(item.PriceLimit), 2, true);
                    }
                }

            }
        }

        AveAppUtils.loadServerChainIcon(activity, item.chain, holder.chainIcon);
        // For buys tokenAddress is empty, so the icon is resolved from the logo URL, chain and
        // symbol alone.
        AveAppUtils.loadCoinIcon(activity, tokenLogoUrl, item.chain, tokenAddress, tokenSymbol, holder.tokenIcon, null, -1, -1);

        holder.symbol.setText(tokenSymbol);
        holder.recordType.setText(recordType);
        holder.recordType.setTextColor(recordColor);
        holder.amount.setText(amount);
        holder.volume.setText(vol);
        holder.price.setText(singlePrice);

        // Reset on every bind because rows are recycled. Only the "error" case below shows the
        // icon again, so a row reused from a failed record does not keep it.
        holder.errorIcon.setVisibility(View.GONE);
        String status = "--";
        int statusColor = activity.getColor(R.color.text_color_gray_light);

        // An empty status, or any value other than the three handled here, keeps the "--" label in
        // light gray.
        if (!TextUtils.isEmpty(item.status)) {
            switch (item.status) {
                case "confirmed":
                    status = activity.getString(R.string.transaction_completed);
                    statusColor = activity.getColor(R.color.price_up);
                    break;
                case "error":
                    status = activity.getString(R.string.transaction_failure);
                    statusColor = activity.getColor(R.color.price_down);
                    holder.errorIcon.setVisibility(View.VISIBLE);
                    break;
                case "cancelled":
                    status = activity.getString(R.string.cancel);
                    statusColor = activity.getColor(R.color.text_color_gray_light);
                    break;
            }
        }

        holder.state.setText(status);
        holder.state.setTextColor(statusColor);

        // The dialog listener is attached only for failed records and cleared otherwise, so a
        // recycled row cannot open a previous record's error log. The raw errorLog is converted to
        // a readable message only when tapped.
        if (!TextUtils.isEmpty(item.status) && item.status.equals("error")) {
            holder.errorInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AveDialogUtils.showCommonTipsDialog(activity, "", BotTradingErrorUtils.convertErrorMessage(activity,item.errorLog), null);
                }
            });
        } else {
            holder.errorInfo.setOnClickListener(null);
        }


        // The created time comes from createTime and the completion time from updateTime.
        holder.createdTime.setText(AveDateUtils.parseTime(item.createTime));
        holder.completionTime.setText(AveDateUtils.parseTime(item.updateTime));

        // Only the detail area forwards taps to the item listener, using the position read at
        // click time. The tap is dropped while the row has NO_POSITION.
        holder.detailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        // Sells are the even swapTypes (2, 4 and 6), which matches the sell branches above.
        // Sharing needs all three conditions: an even swapType, a chain that WalletConfig reports
        // as a Solana wallet, and a "confirmed" status.
        boolean sell = item.swapType % 2 == 0;
        boolean shareVisible = WalletConfig.isSolWallet(item.chain) && sell && "confirmed".equals(item.status);
        holder.shareButton.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
        if(shareVisible){
            // Effectively final copies let the anonymous listener capture the values that were
            // assigned inside the branches above.
            String finalTokenLogoUrl = tokenLogoUrl;
            String finalTokenSymbol = tokenSymbol;
            String finalTokenAddress = tokenAddress;
            holder.basicInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disables the tap area for 2000 ms after each share so that rapid repeat taps
                    // do not fire the share listener several times. The delayed runnable posted on
                    // the same view makes it clickable again.
                    holder.basicInfo.setClickable(false);
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.logo_url = finalTokenLogoUrl;
                    coinInfo.symbol = finalTokenSymbol;
                    coinInfo.chain =item.chain;
                    coinInfo.token = finalTokenAddress;
                    shareClickListener.onShareClick(coinInfo,item.creatorAddress);

                    holder.basicInfo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.basicInfo.setClickable(true);
                        }
                    },2000L);
                }
            });
        } else {
            // Other records clear the listener so a recycled row does not keep the share action of
            // the record it showed before.
            holder.basicInfo.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before the first bindDataList, counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout basicInfo;
        private LinearLayout detailInfo;
        private ImageView shareButton;
        private ImageView tokenIcon;
        private ImageView chainIcon;
        private TextView symbol;
        private TextView recordType;
        private TextView amount;
        private TextView volume;
        private TextView price;
        private TextView state;
        private LinearLayout errorInfo;
        private ImageView errorIcon;
        private TextView createdTime;
        private TextView completionTime;

        public ViewHolder(View itemView) {
            super(itemView);
            basicInfo = (LinearLayout) itemView.findViewById(R.id.ll_transaction_token_basic_info);
            detailInfo = (LinearLayout) itemView.findViewById(R.id.ll_transaction_token_detail_info);
            shareButton = (ImageView) itemView.findViewById(R.id.iv_share);
            tokenIcon = (ImageView) itemView.findViewById(R.id.iv_transaction_token_icon);
            chainIcon = (ImageView) itemView.findViewById(R.id.iv_transaction_token_chain);
            symbol = (TextView) itemView.findViewById(R.id.tv_transaction_token_symbol);
            recordType = (TextView) itemView.findViewById(R.id.tv_transaction_record_type);
            amount = (TextView) itemView.findViewById(R.id.tv_transaction_record_amount);
            volume = (TextView) itemView.findViewById(R.id.tv_transaction_record_vol);
            price = (TextView) itemView.findViewById(R.id.tv_transaction_record_price);
            state = (TextView) itemView.findViewById(R.id.tv_transaction_record_state);
            errorInfo = (LinearLayout) itemView.findViewById(R.id.ll_transaction_error_info);
            errorIcon = (ImageView) itemView.findViewById(R.id.iv_transaction_error_info);
            createdTime = (TextView) itemView.findViewById(R.id.tv_transaction_record_created_time);
            completionTime = (TextView) itemView.findViewById(R.id.tv_transaction_record_completion_time);
        }
    }


}
