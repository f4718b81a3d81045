/*
 * Shows a wallet's transfer records as incoming or outgoing rows with an icon, a timestamp, a
 * signed amount, optional state text and the counterparty address. Tapping the address opens
 * ObserveBalanceActivity for that address and chain, and the copy icon copies it. Pending EVM
 * transfers sent from the wallet also show cancel and accelerate buttons, which report the row
 * position to the OnTransferListener.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.TransferRecord;
import ai.ave.platform.ui.ObserveBalanceActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class WhaleTrackingTransferRecordAdapter extends BaseAdapter {
    /**
     * Both callbacks receive the adapter position of the tapped row, which indexes the records
     * list.
     */
    public interface OnTransferListener {
        void onCancel(int position);
        void onAccelerate(int position);
    }

    public OnTransferListener listener;
    public Context context;
    /**
     * Raw list; getView casts each element to TransferRecord.
     */
    public ArrayList records;
    public String walletAddress;

    public WhaleTrackingTransferRecordAdapter(Context context, String walletAddress,ArrayList<TransferRecord> arrayList,OnTransferListener listener) {
        this.context = context;
        this.walletAddress = walletAddress;
        this.records = arrayList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferRecord record = (TransferRecord) records.get(position);
        // walletAddress must be non-null because equalsIgnoreCase is called on it; a
        // case-insensitive match with to_address marks the transfer as incoming.
        boolean toSelf = walletAddress.equalsIgnoreCase(record.to_address);

        convertView = LayoutInflater.from(context).inflate(R.layout.item_whale_tracking_transfer_record, null);
        // Icons follow the user's rise-colour setting: with red for rise, incoming uses the red
        // arrow and outgoing the green one, otherwise the reverse.
        boolean setRedUp = AveAppUtils.isRiseRed(context);
        int int_icon = setRedUp ? R.mipmap.ic_transfer_in_red : R.mipmap.ic_transfer_in_green;
        int out_icon = setRedUp ? R.mipmap.ic_transfer_out_green : R.mipmap.ic_transfer_out_red;

        ImageView icon = convertView.findViewById(R.id.iv_transfer_icon);
        icon.setImageResource(toSelf ? int_icon : out_icon);

        // record.time may be in seconds or milliseconds; isMilliSecond picks the matching
        // formatter so both print the same pattern.
        String time = AveDateUtils.isMilliSecond(record.time)
                ? AveDateUtils.formatByMilliSecond(record.time, "yyyy-MM-dd HH:mm:ss")
                : AveDateUtils.formatBySecond(record.time, "yyyy-MM-dd HH:mm:ss");
        TextView timeTv = convertView.findViewById(R.id.tv_transaction_detail_time);
        timeTv.setText(time);
        TextView amountTv = convertView.findViewById(R.id.tv_transaction_detail_amount);
        TextView amountUnitTv = convertView.findViewById(R.id.tv_transaction_detail_amount_unit);
        // Incoming amounts get a plus sign, outgoing ones a minus.
        amountTv.setText((toSelf ? "+" : "-") + PriceUtil2.formatPrice(record.amount));
        amountUnitTv.setText("" + record.token_symbol);

        TextView stateTv = convertView.findViewById(R.id.tv_transaction_state);
        // A null or empty state hides the label.
        if (TextUtils.isEmpty(record.state)) {
            stateTv.setVisibility(View.GONE);
        } else {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText(record.state);
        }

        AveAppUtils.setRiseFallColorOnText(amountTv, toSelf);
        AveAppUtils.setRiseFallColorOnText(amountUnitTv, toSelf);
        TextView addressTv = convertView.findViewById(R.id.tv_transaction_detail_address);
        ImageView copyIv = convertView.findViewById(R.id.tv_transaction_detail_address_copy);
        // The counterparty is the sender for incoming transfers and the recipient for outgoing
        // ones.
        String address = toSelf ? record.from_address : record.to_address;
        addressTv.setText(AveAppUtils.formatTokenAddress(address));
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ObserveBalanceActivity.class);
                intent.putExtra("wallet_address", address);
                intent.putExtra("wallet_chain", record.chain);
                context.startActivity(intent);
            }
        });
        copyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(context,address);
            }
        });
        View linearLayout=convertView.findViewById(R.id.ll_modify_trade);
        // The edit panel shows only when three things hold: the state equals the localized
        // to-be-confirmed string, the chain is an EVM config chain, and the wallet is the sender
        // (ignoring case).
        linearLayout.setVisibility(context.getString(R.string.transfer_record_to_be_confirmed).equals(record.state)&&AveAppUtils.isEvmConfigChain(record.chain)&&record.from_address.equalsIgnoreCase(walletAddress)?View.VISIBLE:View.GONE);

        // The listener is called without a null check, so the constructor must be given one.
        convertView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(position);
            }
        });

        convertView.findViewById(R.id.btn_accelerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAccelerate(position);
            }
        });
        return convertView;
    }

    /**
     * Replaces the records and redraws.
     */
    public void setData(ArrayList<TransferRecord> chains) {
        this.records = chains;
        notifyDataSetChanged();
    }

}
