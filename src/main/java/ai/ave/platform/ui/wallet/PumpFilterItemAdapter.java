/*
 * Supplies an array of strings to an AdapterView, drawing each as a text cell whose colour and
 * background show whether it is the selected one. The selection is a plain index held by the
 * adapter, and getView compares each position against it while drawing.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class PumpFilterItemAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first item is drawn as selected until setSelectedIndex changes it.
     */
    public int selectedIndex;
    public final Context context;
    public final String[] items;

    public PumpFilterItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so no views are requested.
        return items != null ? items.length : 0;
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
        // A new view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_treasure_filter_item_content, null);

        TextView tvTreasureFilterItem = view.findViewById(R.id.tv_treasure_filter_item);
        tvTreasureFilterItem.setText(items[position]);

        if (selectedIndex == position) {
            tvTreasureFilterItem.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            tvTreasureFilterItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_treasure_filter_item_selected));
        } else {
            tvTreasureFilterItem.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary));
            tvTreasureFilterItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_import_wallet_input_bg));
        }
        return view;
    }

    /**
     * Only stores the index; the highlight moves when the list next redraws, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
