/*
 * Shows a checkbox list of chains for filtering, where position 0 is an "all" switch and the rest
 * are single chains with icons loaded from storage. Each tap changes isChecked on the filters list
 * passed in, keeps the all entry in step with the others, saves the checked chain keys to shared
 * preferences, refreshes the list and sends message 0x64 to the handler given at construction. The
 * list is changed in place, so its owner sees the new selections directly.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.model.LiveChainFilterInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.ArrayList;

public class LiveChainFilterAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<LiveChainFilterInfo> filters;
    public final Handler handler;

    public static class ChainFilterViewHolder {
        public ImageView icon;
        public CheckBox checkBox;
    }

    public LiveChainFilterAdapter(Context context, ArrayList<LiveChainFilterInfo> filters, Handler handler) {
        this.context = context;
        this.filters = filters;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return filters != null ? filters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChainFilterViewHolder viewHolder;

        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_inscription_chain_selection, parent, false);
            viewHolder = new ChainFilterViewHolder();
            viewHolder.icon = view.findViewById(R.id.iv_live_filter_chain_icon);
            viewHolder.checkBox = view.findViewById(R.id.cb_live_filter_chain);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ChainFilterViewHolder) view.getTag();
        }


        // Set again on each getView so the captured position matches the row now bound, since rows
        // are reused through the holder tag.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the CheckBox has toggled itself, so this is the new state.
                boolean isChecked = viewHolder.checkBox.isChecked();
                // Tapping all gives every entry, all included, that same state.
                if(position == 0) {
                    for(LiveChainFilterInfo info : filters) {
                        info.isChecked = isChecked;
                    }
                }
                else {
                    filters.get(position).isChecked = isChecked;
                    if (isChecked) {
                        // Checking a chain turns all on only when entries 1 to the end are all
                        // checked; if any is still off it saves, refreshes and signals early,
                        // leaving all unchanged.
                        for(int i = 1; i < filters.size(); i++) {
                            if(!filters.get(i).isChecked) {
                                saveSelections();
                                notifyDataSetChanged();
                                handler.sendEmptyMessage(0x64);
                                return;
                            }
                        }

                        filters.get(0).isChecked = true;
                    } else {
                        // Unchecking any single chain always clears all.
                        filters.get(0).isChecked = false;
                    }
                }

                saveSelections();
                notifyDataSetChanged();
                handler.sendEmptyMessage(0x64);
            }
        });

        String name;
        if(position == 0) {
            name = context.getString(R.string.all);
            viewHolder.icon.setImageResource(R.mipmap.ic_live_chain_all);
        }
        else {
            name = filters.get(position).displayName;
            // The icon URL uses the lowercased display name, so "BSC" loads chain/bsc.png under
            // storageUrl.
            String url = String.format(AveHttpConstant.storageUrl + "chain/%s.png", filters.get(position).displayName.toLowerCase());
            AveAppUtils.loadImage(context, url, viewHolder.icon);
        }
        viewHolder.checkBox.setText(name);
        // Set after the listener, and setChecked does not fire an OnClickListener, so binding a
        // row never saves or signals.
        viewHolder.checkBox.setChecked(filters.get(position).isChecked);

        return view;
    }

    /**
     * Stores each checked entry's chain key followed by a comma, such as "bsc,eth,"; the all
     * entry's own chain value is included when it is checked, and with nothing checked an empty
     * string is stored.
     */
    public final void saveSelections() {
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(context);
        StringBuilder selections = new StringBuilder();
        for(LiveChainFilterInfo info : filters) {
            if(info.isChecked) {
                selections.append(info.chain).append(",");
            }
        }
        sp.saveString("key_chain_selections", selections.toString());
    }
}
