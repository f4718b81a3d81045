/*
 * Renders a RecyclerView list of SmartMoneyDataInfo wallets. Each row shows a circular avatar
 * generated from the address, the wallet's remark or a shortened address, a relative last-trade
 * time, and up to three trait flags. bindData replaces the whole list and forces a full redraw,
 * after which RecyclerView drives onCreateViewHolder and onBindViewHolder for visible rows. A
 * rebind that carries a payload only rewrites the label text through bindRemarkText. Row taps go
 * to the listener given at construction, with the item and its bound position.
 */
package ai.ave.platform.ui.smartmoney.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.SmartMoneyDataInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SmartMoneyAddressAdapter extends RecyclerView.Adapter<SmartMoneyAddressAdapter.SmartMoneyViewHolder> {

    public final SmartMoneyAddressClickListener clickListener;

    /**
     * Raw list whose elements are cast to SmartMoneyDataInfo on bind; it stays null until bindData
     * runs, and getItemCount reports that as zero rows.
     */
    public ArrayList dataList;

    public SmartMoneyAddressAdapter(SmartMoneyAddressClickListener listener) {
        super();
        this.clickListener = listener;
    }

    public interface SmartMoneyAddressClickListener {
        void onSmartMoneyAddressClicked(SmartMoneyDataInfo smartMoneyDataInfo, int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindData(ArrayList<SmartMoneyDataInfo> data) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify call.
        this.dataList = data;
        notifyDataSetChanged();
    }

    public static class SmartMoneyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView walletAddress;
        public TextView latestTradeTime;
        public ImageView copyIcon;
        public ImageView quickInOutFlag;
        public ImageView longTermTraderFlag;
        public ImageView bigWalletFlag;

        public SmartMoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_smart_money_address_avatar);
            walletAddress = itemView.findViewById(R.id.tv_smart_money_wallet_address);
            latestTradeTime = itemView.findViewById(R.id.tv_smart_money_latest_trading_time);
            copyIcon = itemView.findViewById(R.id.iv_smart_money_address_copy);
            quickInOutFlag = itemView.findViewById(R.id.iv_smart_money_flag_quick_in_out);
            longTermTraderFlag = itemView.findViewById(R.id.iv_smart_money_flag_long_term_trader);
            bigWalletFlag = itemView.findViewById(R.id.iv_smart_money_flag_big_wallet);
        }
    }

    /**
     * Keeps the first prefixLength and last suffixLength characters around "..."; with 2 and 4,
     * for example, abcdef0123 becomes ab...0123.
     */
    public static String formatString(String address, int prefixLength, int suffixLength) {

        // The 2 + 4 split used by this adapter fits exactly in six characters, so a null or
        // shorter address throws IllegalArgumentException before substring is reached.
        if (address == null || address.length() < 6) {
            throw new IllegalArgumentException("字符串长度必须至少为6");
        }

        String prefix = address.substring(0, prefixLength);
        String suffix = address.substring(address.length() - suffixLength);

        return prefix + "..." + suffix;
    }

    @NonNull
    @Override
    public SmartMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_smart_money_address_list_item, parent, false);
        return new SmartMoneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartMoneyViewHolder holder,  @SuppressLint("RecyclerView") int position) {

        Context context = holder.itemView.getContext();
        SmartMoneyDataInfo info = (SmartMoneyDataInfo) dataList.get(position);

        // The listener captures the position as it was at bind time, which is why the lint warning
        // on the position parameter is suppressed.
        holder.itemView.setOnClickListener(view -> notifyAddressClicked(info, position, view));

        loadAvatar(context, holder.avatar, info.wallet_address);

        // A non-empty remark wins over the shortened address; with an empty remark the wallet
        // address must pass formatString's length check or the bind throws.
        String remark = info.remark;
        String walletAddress;
        if (TextUtils.isEmpty(remark)) {
            walletAddress = formatString(info.wallet_address, 2, 4);
        } else {
            walletAddress = remark;
        }
        holder.walletAddress.setText(walletAddress);

        String latestTradeTime = AveDateUtils.showTimeAgoV2(info.last_trade_time);
        holder.latestTradeTime.setText(latestTradeTime);

        // The three flags are hidden first because holders are recycled; without this reset, a
        // flag shown for an earlier row would stay visible on a row whose extra_info lacks it.
        holder.quickInOutFlag.setVisibility(View.GONE);
        holder.longTermTraderFlag.setVisibility(View.GONE);
        holder.bigWalletFlag.setVisibility(View.GONE);

        // extra_info is matched by substring, so one value can switch on any combination of the
        // three flags.
        if (!TextUtils.isEmpty(info.extra_info)) {
            if (info.extra_info.contains("short_term_trader")) {
                holder.quickInOutFlag.setImageResource(R.mipmap.ic_smart_money_flag_quick_in_and_out);
                holder.quickInOutFlag.setVisibility(View.VISIBLE);
            }
            if (info.extra_info.contains("long_term_trader")) {
                holder.longTermTraderFlag.setImageResource(R.mipmap.ic_smart_money_flag_long_term_trader);
                holder.longTermTraderFlag.setVisibility(View.VISIBLE);
            }
            if (info.extra_info.contains("big_wallet")) {
                holder.bigWalletFlag.setImageResource(R.mipmap.ic_smart_money_flag_big_player);
                holder.bigWalletFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SmartMoneyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload refreshes only the label, leaving
        // the avatar, time, flags and click listener from the last full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 增量刷新仅更新备注/地址文本
            bindRemarkText(holder, position);
        }
    }

    /**
     * Repeats the remark-or-shortened-address rule of the full bind, so the two paths must be
     * changed together.
     */
    public final void bindRemarkText(@NonNull SmartMoneyViewHolder holder, int position) {
        SmartMoneyDataInfo info = (SmartMoneyDataInfo) dataList.get(position);
        String remark = info.remark;
        String walletAddress;
        if (TextUtils.isEmpty(remark)) {
            walletAddress = formatString(info.wallet_address, 2, 4);
        } else {
            walletAddress = remark;
        }
        holder.walletAddress.setText(walletAddress);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public final void loadAvatar(Context context, ImageView targetView, String imgUrl) {
        // An empty address skips loading and leaves the ImageView showing its previous image.
        // Otherwise an 80 by 80 bitmap is generated from the address string and drawn as a circle.
        if (!TextUtils.isEmpty(imgUrl)) {
            AveAppUtils.showCircleBitmap(context, AveAppUtils.generateAvatarBitmap(imgUrl, 80, 80, 10), targetView);
        }
    }

    public final void notifyAddressClicked(SmartMoneyDataInfo info, int position, View view) {
        clickListener.onSmartMoneyAddressClicked(info, position);
    }
}
