/*
 * Lists recommended coins that the user can tick on and off, with every coin ticked at first.
 * bindDataList loads coins and marks all of them checked. A tap on a row runs toggleCheck, which
 * adds or removes that coin from checkedCoins and redraws the list. getCheckList hands the live
 * checked list to the caller.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavouriteRecommendBotAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<CoinInfo> coins = new ArrayList<>();
    /**
     * Always a subset of coins after bindDataList; membership uses CoinInfo.equals through
     * contains and remove.
     */
    public final ArrayList<CoinInfo> checkedCoins = new ArrayList<>();
    public FavouriteRecommendBotAdapter(Context context) {
        this.context = context;
    }

    /**
     * The view argument is not read. Toggling twice returns a coin to its original state.
     */
    public final void toggleCheck(CoinInfo info,View view){
        if(checkedCoins.contains(info)){
            checkedCoins.remove(info);
        }else{
            checkedCoins.add(info);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the given items, so later changes to dataList do not affect the adapter; null leaves
     * both lists empty.
     */
    public void bindDataList(ArrayList<CoinInfo> dataList){
        coins.clear();
        checkedCoins.clear();
        if (dataList != null) {
            coins.addAll(dataList);
            checkedCoins.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller change the check state
     * too.
     */
    public ArrayList<CoinInfo> getCheckList(){
        return this.checkedCoins;
    }

    @Override
    public int getCount() {
        return coins.size();
    }

    @Override
    public Object getItem(int position) {
        return coins.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Recycles row views through the ViewHolder tag; every field is rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_favourite_recommend_bot_item, parent, false);
            holder = new ViewHolder();
            holder.coinIcon = convertView.findViewById(R.id.iv_coin_img);
            holder.chainIcon = convertView.findViewById(R.id.iv_chain_img);
            holder.checkIcon = convertView.findViewById(R.id.iv_check_img);
            holder.nameView = convertView.findViewById(R.id.tv_coin_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CoinInfo info = coins.get(position);

        holder.nameView.setText(info.symbol);
        AveAppUtils.loadCoinIcon(context, info.logo_url, info.chain, info.token, info.symbol, holder.coinIcon, null,-1,-1);
        AveAppUtils.loadServerChainIcon(context, info.chain, holder.chainIcon);
        // The check icon is rebuilt from checkedCoins on each bind, so a recycled row never keeps
        // a stale tick.
        holder.checkIcon.setImageResource(checkedCoins.contains(info) ? R.mipmap.ic_group_checked : R.mipmap.ic_group_normal);
        // Each bind replaces the click listener, so a tap always toggles the coin currently shown
        // in that row.
        convertView.setOnClickListener(view -> toggleCheck(info,view));
        return convertView;
    }

    public static class ViewHolder {
        public ImageView coinIcon, chainIcon, checkIcon;
        public TextView nameView;
    }
}
