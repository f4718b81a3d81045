/*
 * Shows a list of wallet rows as RecyclerView items, each with a logo, a display name, a VIP
 * badge, how long ago the last trade was and the first position's symbol. bindDataList swaps in a
 * new list and redraws everything, and getItemCount reports zero until it has been called.
 * onBindViewHolder fills each recycled holder from one HomeKolInfo, and a tap opens the wallet
 * detail screen through WalletHelper with that row's address, chain and logo.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.HomeKolInfo;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HomeKolAdapter extends RecyclerView.Adapter<HomeKolAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Raw list holding HomeKolInfo items, read with a cast in onBindViewHolder. It stays null
     * until bindDataList runs.
     */
    public ArrayList dataList;
    public final Context context;

    public HomeKolAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public ImageView vipLogoView;
        public TextView lastTradeTimeView;
        public TextView tradeTokenView;

        public ViewHolder(View root) {
            super(root);
            logoView = root.findViewById(R.id.iv_kol_logo);
            nameView = root.findViewById(R.id.tv_kol_name);
            vipLogoView = root.findViewById(R.id.iv_vip_logo);
            lastTradeTimeView = root.findViewById(R.id.tv_last_trade_time);
            tradeTokenView = root.findViewById(R.id.tv_trade_token);
        }
    }

    /**
     * Passes the item's wallet_address, chain and wallet_logo to the detail screen. The two middle
     * arguments are always null here.
     */
    public final void openWalletDetail(HomeKolInfo item, View view) {
        WalletHelper.INSTANCE.goWalletDetainActivity(context, item.wallet_address, item.chain, null, null, item.wallet_logo);
    }

    /**
     * Stores the caller's list by reference and redraws every row. Later changes to that list show
     * only after another notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void bindDataList(ArrayList<HomeKolInfo> infos) {
        this.dataList = infos;
        notifyDataSetChanged();
    }

    public ArrayList<HomeKolInfo> getDataList() {
        return this.dataList;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeKolInfo item = (HomeKolInfo) dataList.get(position);
        // If wallet_logo is missing or has an empty logo URL, the bundled default image is shown.
        // The same default is also passed to loadImage for its own use.
        if (item.wallet_logo != null && !TextUtils.isEmpty(item.wallet_logo.getLogo())) {
            AveAppUtils.loadImage(context, item.wallet_logo.getLogo(), holder.logoView, null, R.mipmap.ic_kol_logo_default);
        } else {
            holder.logoView.setImageResource(R.mipmap.ic_kol_logo_default);
        }
        // Name precedence: wallet_logo name first, then remark, then a shortened address.
        String showName = "";
        if (item.wallet_logo != null && !TextUtils.isEmpty(item.wallet_logo.getName())) {
            showName = item.wallet_logo.getName();
        } else if (!TextUtils.isEmpty(item.remark)) {
            showName = item.remark;
        } else {
            // The first two characters, "...", then the last four; for example "abcdefgh" becomes
            // "ab...efgh".
            showName = item.wallet_address.substring(0, 2) + "..." + item.wallet_address.substring(item.wallet_address.length() - 4);
        }
        holder.nameView.setText(showName);

        // The badge is cleared explicitly because a recycled holder would otherwise keep the
        // previous row's VIP image.
        if (item.wallet_logo != null && !TextUtils.isEmpty(item.wallet_logo.vip_logo)) {
            AveAppUtils.loadImage(context, item.wallet_logo.vip_logo, holder.vipLogoView);
        } else {
            holder.vipLogoView.setImageDrawable(null);
        }

        // Without a last trade time, the time view is cleared.
        if (AveStringUtils.hasValue(item.last_trade_time)) {
            // Stays false below API 26, so on older devices the time text is always gray.
            boolean within1Hour = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 60 * 60 = 3600 seconds, so only trades from the last hour get the highlight
                // color.
                within1Hour = AveDateUtils.isWithinSeconds(item.last_trade_time, 60 * 60);
            }
            String time = AveDateUtils.showTimeAgoV2(item.last_trade_time);
            holder.lastTradeTimeView.setText(time);
            if (within1Hour) {
                holder.lastTradeTimeView.setTextColor(Color.parseColor("#ffa622"));
            } else {
                holder.lastTradeTimeView.setTextColor(context.getColor(R.color.text_color_gray_light));
            }
        } else {
            holder.lastTradeTimeView.setText("");
        }
        // Only the first position's symbol is shown, and it is blanked when there are none so that
        // a recycled row shows no stale text.
        if (item.positions != null && !item.positions.isEmpty()) {
            holder.tradeTokenView.setText(item.positions.get(0).symbol);
        } else {
            holder.tradeTokenView.setText("");
        }
        // The listener is set again on every bind so that it captures this row's item and not one
        // from an earlier use of the holder.
        holder.itemView.setOnClickListener((v) -> {
            openWalletDetail(item, v);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_kol, parent, false);
        return new ViewHolder(root);
    }

}
