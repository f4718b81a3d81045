/*
 * Shows liquidity add and remove events from PoolInfo records: direction, time, both token amounts
 * with symbols, a combined value, and the AMM icon with a display name. The compact flag, given at
 * construction, switches to 12sp text and an info colour and leaves rows untappable. In full mode
 * a tap opens the transaction in a block explorer through the browser. At most 150 rows are shown.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.PoolInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class WhaleTrackingPoolAdapter extends BaseAdapter {
    public boolean compact = false;
    public Context context;
    public ArrayList<PoolInfo> pools;

    public WhaleTrackingPoolAdapter(Context context, ArrayList<PoolInfo> pools, boolean compact) {
        this.context = context;
        this.pools = pools;
        this.compact = compact;
    }

    /**
     * Builds the explorer URL from the pool's chain and transaction hash; the view argument is not
     * used.
     */
    private void openTransaction(PoolInfo poolInfo, View view) {
        String txUrl = AveAppUtils.parseExplorerTxUrl(poolInfo.chain, poolInfo.transaction);
        AveAppUtils.openBrowser(context, txUrl);
    }

    /**
     * Caps the row count, so 400 pools show as 150 rows; a null list gives 0.
     */
    @Override
    public int getCount() {
        return pools != null ? Math.min(pools.size(), 150) : 0;
    }

    public Object getItem(int i) {
        return pools.get(i);
    }

    public void setPoolArrayList(ArrayList<PoolInfo> arrayList) {
        this.pools = arrayList;
    }

    /**
     * The id is the element's hashCode, so equal PoolInfo objects get the same id.
     */
    public long getItemId(int i) {
        return (long) pools.get(i).hashCode();
    }

    /**
     * Rows are reused through a WhaleTrackingHolder kept as the view tag; every text, colour and
     * size is set on each bind so a recycled row shows only the current pool.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        PoolInfo poolInfo = (PoolInfo) pools.get(i);
        WhaleTrackingHolder holder = null;
        if (view == null) {
            holder = new WhaleTrackingHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_whale_tracking_pool, null);
            holder.type = (TextView) view.findViewById(R.id.tv_pool_type);
            holder.time = (TextView) view.findViewById(R.id.tv_pool_time);
            holder.numberUp = (TextView) view.findViewById(R.id.tv_pool_number_up);
            holder.numberUpUnit = (TextView) view.findViewById(R.id.tv_pool_number_up_unit);
            holder.numberDown = (TextView) view.findViewById(R.id.tv_pool_number_down);
            holder.numberDownUnit = (TextView) view.findViewById(R.id.tv_pool_number_down_unit);
            holder.money = (TextView) view.findViewById(R.id.tv_pool_momey);
            holder.user = (TextView) view.findViewById(R.id.tv_pool_user);
            holder.userIcon = (ImageView) view.findViewById(R.id.iv_pool_user);
            view.setTag(holder);
        } else {
            holder = (WhaleTrackingHolder) view.getTag();
        }
        // Only the exact type "addLiquidity" counts as an add; any other value, null included,
        // shows as a removal with the down colour and a minus sign.
        boolean add_or_remove = TextUtils.equals(poolInfo.type, "addLiquidity");
        if (add_or_remove) {
            holder.type.setText(holder.type.getContext().getString(R.string.add));
            holder.type.setTextColor(ContextCompat.getColor(holder.type.getContext(), R.color.price_up));
        } else {
            holder.type.setText(holder.type.getContext().getString(R.string.remove));
            holder.type.setTextColor(ContextCompat.getColor(holder.type.getContext(), R.color.price_down));
        }
        // poolInfo.time is read as seconds since the epoch.
        holder.time.setText(AveDateUtils.formatBySecond(poolInfo.time, "MM-dd HH:mm"));
        // Both amounts get the same sign from the direction and are formatted to 2 places.
        holder.numberUp.setText(new StringBuilder().append(add_or_remove ? "+" : "-").append(PriceUtil.formatPriceByRate2(poolInfo.amount0, 2, false, true)).toString());
        // Appending to an empty builder turns a null symbol into the text "null" instead of
        // throwing.
        holder.numberUpUnit.setText(new StringBuilder().append("").append(poolInfo.token0_symbol).toString());
        holder.numberDown.setText(new StringBuilder().append(add_or_remove ? "+" : "-").append(PriceUtil.formatPriceByRate2(poolInfo.amount1, 2, false, true)).toString());
        holder.numberDownUnit.setText(new StringBuilder().append("").append(poolInfo.token1_symbol).toString());
        holder.numberDown.setTextColor(compact ? ContextCompat.getColor(context, R.color.market_k_info_color) : ContextCompat.getColor(context, R.color.text_color_primary));
        holder.numberUp.setTextColor(compact ? ContextCompat.getColor(context, R.color.market_k_info_color) : ContextCompat.getColor(context, R.color.text_color_primary));
        // The value sums each amount times its token's USD price, e.g. 2 × 1500 + 3000 × 1 = 6000,
        // then is prefixed with PriceUtil's currency symbol.
        double price = ((poolInfo.amount0 * poolInfo.token0_price_usd) + (poolInfo.amount1 * poolInfo.token1_price_usd));
        holder.money.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(price, 2, true, true));
        holder.money.setTextColor(compact ? ContextCompat.getColor(context, R.color.market_k_info_color) : ContextCompat.getColor(context, R.color.text_color_primary));

        holder.user.setText(new StringBuilder().append("").append(poolInfo.show_name).toString());
        AveAppUtils.loadSwapIcon(context, poolInfo.amm, holder.userIcon);

        // Compact mode uses 12sp for the type, amount and money texts and full mode 14sp; time and
        // user keep their layout sizes.
        holder.type.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        holder.numberUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        holder.numberUpUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        holder.numberDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        holder.numberDownUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        holder.money.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12.0f : 14.0f);
        // Only full mode sets a click listener; as long as compact is unchanged, recycled rows
        // never carry a listener from the other mode.
        if (!compact) {
            view.setOnClickListener(v -> openTransaction(poolInfo, v));
        }
        return view;
    }

    public class WhaleTrackingHolder {
        public TextView type;
        public TextView time;
        public TextView numberUp;
        public TextView numberUpUnit;
        public TextView numberDown;
        public TextView numberDownUnit;
        public TextView money;
        public TextView user;
        public ImageView userIcon;

        WhaleTrackingHolder() {
        }
    }
}
