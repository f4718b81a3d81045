/*
 * Fills a ListView with liquidity add and remove events for a pool: type, time, signed amounts of
 * both tokens, total USD value, and the AMM's icon and name. getView reuses a recycled row through
 * a WhaleTrackingHolder kept in its tag, inflating and looking up views only when no row is passed
 * in. The compact flag picks smaller text and the market info color and leaves rows without a
 * click handler; otherwise a tap opens the transaction in the chain's explorer through
 * openTransaction. setPoolArrayList swaps the backing list in place of the one given at
 * construction.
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

public class KWhaleTrackingPoolAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<PoolInfo> pools;
    public boolean compact;


    /**
     * Holds one row's views in that row's tag so findViewById runs once per inflated row.
     */
    public class WhaleTrackingHolder {
        public TextView typeText; //LP
        public TextView timeText; //时间
        public TextView upNumberText; // +3215.908
        public TextView upUnitText;  //USDT
        public TextView downNumberText; // +2213.918
        public TextView downUnitText; //ETH
        public TextView moneyText;
        public TextView userText;
        public ImageView userIcon;
    }

    public KWhaleTrackingPoolAdapter(Context context, ArrayList<PoolInfo> pools, boolean compact) {
        this.context = context;
        this.pools = pools;
        this.compact = compact;
    }


    @Override
    public int getCount() {
        // Caps the list at 150 rows, so pools past index 149 are never shown; a null list gives 0.
        return pools != null ? Math.min(pools.size(), 150) : 0;
    }

    @Override
    public Object getItem(int i) {
        return pools.get(i);
    }

    @Override
    public long getItemId(int i) {
        return pools.get(i).hashCode();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        PoolInfo poolInfo = pools.get(i);
        WhaleTrackingHolder whaleTrackingHolder = null;
        if (convertView == null) {
            whaleTrackingHolder = new WhaleTrackingHolder();
            // Inflated with a null parent, so layout params on the layout's root are not applied
            // from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_k_whale_tracking_pool, null);
            whaleTrackingHolder.typeText = convertView.findViewById(R.id.tv_pool_type);
            whaleTrackingHolder.timeText = convertView.findViewById(R.id.tv_pool_time);
            whaleTrackingHolder.upNumberText = convertView.findViewById(R.id.tv_pool_number_up);
            whaleTrackingHolder.upUnitText = convertView.findViewById(R.id.tv_pool_number_up_unit);
            whaleTrackingHolder.downNumberText = convertView.findViewById(R.id.tv_pool_number_down);
            whaleTrackingHolder.downUnitText = convertView.findViewById(R.id.tv_pool_number_down_unit);

            whaleTrackingHolder.moneyText = convertView.findViewById(R.id.tv_pool_momey);
            whaleTrackingHolder.userText = convertView.findViewById(R.id.tv_pool_user);
            whaleTrackingHolder.userIcon = convertView.findViewById(R.id.iv_pool_user);

            convertView.setTag(whaleTrackingHolder);
        } else {
            whaleTrackingHolder = (WhaleTrackingHolder) convertView.getTag();
        }
        // Any type other than "addLiquidity", null included, is shown as a removal in the down
        // color; TextUtils.equals takes null without throwing.
        boolean isAdd = TextUtils.equals(poolInfo.type, "addLiquidity");
        if (isAdd) {
            whaleTrackingHolder.typeText.setText(whaleTrackingHolder.typeText.getContext().getString(R.string.add));
            whaleTrackingHolder.typeText.setTextColor(ContextCompat.getColor(whaleTrackingHolder.typeText.getContext(), R.color.price_up));
        } else {
            whaleTrackingHolder.typeText.setText(whaleTrackingHolder.typeText.getContext().getString(R.string.remove));
            whaleTrackingHolder.typeText.setTextColor(ContextCompat.getColor(whaleTrackingHolder.typeText.getContext(), R.color.price_down));
        }
        whaleTrackingHolder.timeText.setText(AveDateUtils.formatBySecond(poolInfo.time, "MM-dd HH:mm"));
        // Both amounts carry the same sign, "+" for an add and "-" for a remove, put before the
        // formatted amount.
        whaleTrackingHolder.upNumberText.setText((isAdd ? "+" : "-") + PriceUtil.formatVol(poolInfo.amount0));
        whaleTrackingHolder.upUnitText.setText("" + poolInfo.token0_symbol);

        whaleTrackingHolder.downNumberText.setText((isAdd ? "+" : "-") + PriceUtil.formatVol(poolInfo.amount1));
        whaleTrackingHolder.downUnitText.setText("" + poolInfo.token1_symbol);


        int color = ContextCompat.getColor(context, R.color.market_k_info_color);

        // Compact rows use market_k_info_color for both amounts and the total; full rows use
        // text_color_primary.
        whaleTrackingHolder.downNumberText.setTextColor(compact ? color : ContextCompat.getColor(context, R.color.text_color_primary));
        whaleTrackingHolder.upNumberText.setTextColor(compact ? color : ContextCompat.getColor(context, R.color.text_color_primary));

        // Each amount times its token's USD price, summed; 2 of a token at 1500 plus 3000 of one
        // at 1 gives 6000, shown after the currency symbol via formatPriceByRate.
        double totalMomey = poolInfo.amount0 * poolInfo.token0_price_usd + poolInfo.amount1 * poolInfo.token1_price_usd;

        whaleTrackingHolder.moneyText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(totalMomey));
        whaleTrackingHolder.moneyText.setTextColor(compact ? color : ContextCompat.getColor(context, R.color.text_color_primary));

        whaleTrackingHolder.userText.setText("" + poolInfo.show_name);
        AveAppUtils.loadSwapIcon(context, poolInfo.amm, whaleTrackingHolder.userIcon);
        // 设置字号
        whaleTrackingHolder.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);
        // Compact rows use 12sp and full rows 14sp for type, amounts, units and total; time and
        // user name keep the layout's size.
        whaleTrackingHolder.upNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);
        whaleTrackingHolder.upUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);
        whaleTrackingHolder.downNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);
        whaleTrackingHolder.downUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);
        whaleTrackingHolder.moneyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 12 : 14);

        // Only full rows get a listener, which opens the transaction for this row's pool event.
        if (!compact) {
            convertView.setOnClickListener(v -> openTransaction(poolInfo, v));
        }
        return convertView;
    }

    public final void openTransaction(PoolInfo info, View v) {
        // 打开交易详情链接
        String url = AveAppUtils.parseExplorerTxUrl(info.chain, info.transaction);
        AveAppUtils.openBrowser(context, url);
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the shown rows change only after
     * the caller refreshes the view.
     */
    public void setPoolArrayList(ArrayList<PoolInfo> pools) {
        this.pools = pools;
    }
}
