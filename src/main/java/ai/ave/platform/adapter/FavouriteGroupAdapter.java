/*
 * Shows favourite groups in a ListView with a single selection tracked by index. The host sets the
 * group list and the checked index, then reads them back. Each row shows the group name and a
 * checked icon only when its index equals checkedIndex.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.GroupInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavouriteGroupAdapter extends BaseAdapter {
    public Context context;
    public ArrayList groups;
    /**
     * Starts at 0, so the first group shows as checked until setChecked is called.
     */
    public int checkedIndex = 0;
    public FavouriteGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without redrawing; call notifyDataSetChanged afterwards.
     */
    public void setGroupInfos(ArrayList<GroupInfo> groups){
        this.groups = groups;
    }

    public ArrayList<GroupInfo> getGroupInfos(){
        return this.groups;
    }

    /**
     * No range check and no redraw; an index outside the list simply leaves every row unchecked.
     */
    public void setChecked(int position){
        this.checkedIndex = position;
    }

    public int getChecked() {
        return this.checkedIndex;
    }

    @Override
    public int getCount() {
        // groups must be set before the list asks for a count, or this throws.
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh view each time instead of reusing one.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_favourite_token_add, null);
        TextView textView = view.findViewById(R.id.tv_group_name);
        ImageView checkbox = view.findViewById(R.id.iv_group_status);
        GroupInfo groupInfo = (GroupInfo) groups.get(i);
        textView.setText(groupInfo.name);
        checkbox.setImageResource(checkedIndex == i ?
                R.mipmap.ic_favourite_group_checked : R.mipmap.ic_favourite_group_normal);
        return view;
    }
}
