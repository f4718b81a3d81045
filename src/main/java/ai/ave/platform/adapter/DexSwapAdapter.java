/*
 * Fills a ListView with swap entries for a chain. In full mode the first row is drawn as a plain
 * accent-colored entry with no icon, and a flag marks the swap the user has saved for the tao or
 * sniper chain. In compact mode every row looks the same and the flag is hidden. setData must run
 * before any row is drawn, because getView reads chain, swaps and compact.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DexSwapAdapter extends BaseAdapter {
    public Context context;
    public String chain;
    /**
     * Raw list; getView casts each element to SwapInfo.
     */
    public List swaps;
    public OnItemClickListener itemClickListener = null;
    /**
     * When true, the special first row and the selected-dex flag are both turned off.
     */
    public boolean compact = false;

    public interface OnItemClickListener{
        public void onClickItem(int i, String name, String id);
    }

    public static class ChainViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView flagView;
    }

    public DexSwapAdapter(Context context){
        this.context = context;
    }

    public void setData(String chain, List<SwapInfo> swaps, boolean compact){
        this.chain = chain;
        this.swaps = swaps;
        this.compact = compact;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return swaps != null ? swaps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * The cast requires the list passed to setData to be an ArrayList.
     */
    public ArrayList<SwapInfo> getData(){
        return (ArrayList<SwapInfo>) swaps;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SwapInfo swap = (SwapInfo) swaps.get(position);
        ChainViewHolder holder;
        // Reuses the view and its holder through the tag, so each branch below must set visibility
        // and color every time.
        if (view == null) {
            holder = new ChainViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_dialog_wallet_chain_list, null);
            holder.iconView = view.findViewById(R.id.iv_chain_icon);
            holder.nameView = view.findViewById(R.id.tv_chain_name_brief);
            holder.flagView = view.findViewById(R.id.iv_current_flag);
            view.setTag(holder);
        }else{
            holder = (DexSwapAdapter.ChainViewHolder) view.getTag();
        }
        if(!compact){
            // Only in full mode is position 0 styled differently, with no icon and the accent
            // color.
            if(position == 0){
                holder.iconView.setVisibility(View.GONE);
                holder.nameView.setTextColor(context.getColor(R.color.colorAccent));
            }else{
                holder.iconView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(context.getColor(R.color.text_color_primary));
                AveAppUtils.loadSwapIcon(context, swap.name, holder.iconView);
            }
        }else{
            holder.iconView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getColor(R.color.text_color_primary));
            AveAppUtils.loadSwapIcon(context, swap.name, holder.iconView);
        }
        holder.nameView.setText(swap.show_name);

        // For chains other than tao and sniper, curDex keeps this initial value, so the flag shows
        // only when a swap name equals it.
        String curDex = "'";
        // chain is dereferenced here, so setData must have been given a non-null chain.
        if(chain.equalsIgnoreCase("tao")){
            curDex = SharedPreferenceUtils.getInstance(context).getString("key_filter_item_name_user_selected_dex");
        }else if(chain.equalsIgnoreCase("sniper")){
            curDex = SharedPreferenceUtils.getInstance(context).getString("key_filter_item_name_user_selected_dex_sniper");
        }
        if(!compact){
            holder.flagView.setVisibility(curDex.equals(swap.name) ? View.VISIBLE : View.GONE);
        }else{
            holder.flagView.setVisibility(View.GONE);
        }
        // The listener is not null-checked, so setListener must be called before any row is
        // tapped. The row reports its position, display name and name.
        view.setOnClickListener(v -> {
            itemClickListener.onClickItem(position, swap.show_name, swap.name);
        });
        return view;
    }
}
