/*
 * Adapter that turns a string array into text filter rows and highlights the row at selectedIndex
 * with the accent color and the selected background; other rows get the plain text color and input
 * background. setSelectedIndex only stores the index, so the caller must call notifyDataSetChanged
 * to redraw the rows.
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

public class SniperFilterItemAdapter extends BaseAdapter {
    public final Context context;
    public final String[] items;
    /**
     * Starts at 0, so the first item is highlighted until changed. A value outside the array's
     * range highlights nothing.
     */
    public int selectedIndex;

    public SniperFilterItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so getView is never reached with it.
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
        // A new row is inflated with no parent on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.item_treasure_filter_item_content, null);
        TextView filterItemTV = view.findViewById(R.id.tv_treasure_filter_item);
        filterItemTV.setText(items[position]);
        if (selectedIndex == position) {
            filterItemTV.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            filterItemTV.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_treasure_filter_item_selected));
        } else {
            filterItemTV.setTextColor(ContextCompat.getColor(context, R.color.home_notice_text_color));
            filterItemTV.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_import_wallet_input_bg));
        }

        return view;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
