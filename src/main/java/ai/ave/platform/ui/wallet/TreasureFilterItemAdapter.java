/*
 * Backs a list of text buttons with a fixed array of labels. The label at selectedIndex is drawn
 * with the accent colour and the selected background, and every other label with the primary text
 * colour and the input background. The owner moves the highlight through setSelectedIndex and must
 * then redraw the list.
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

public class TreasureFilterItemAdapter extends BaseAdapter {

    public final Context context;
    public final String[] items;
    /**
     * Starts at 0, so the first label shows as selected until setSelectedIndex is called.
     */
    public int selectedIndex;

    public TreasureFilterItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure_filter_item_content, null);
        TextView tv_btn = convertView.findViewById(R.id.tv_treasure_filter_item);
        tv_btn.setText(items[position]);
        if (selectedIndex == position) {
            tv_btn.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            tv_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_treasure_filter_item_selected));
        } else {
            tv_btn.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary));
            tv_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_import_wallet_input_bg));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list.
        return items != null ? items.length : 0;
    }


    /**
     * Only stores the index; rows change colour once the list is redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }
}
