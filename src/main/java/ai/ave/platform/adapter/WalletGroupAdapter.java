/*
 * Lists wallet groups by name, each with a checked or normal status icon, and tracks one selected
 * index in checkedPosition. setWalletGroupList must be called before the adapter is used, because
 * getCount, getView and getCheckedWalletGroupInfo read the list without a null check.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.WalletGroupInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class WalletGroupAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts at 0, so the first group is checked until setCheckedPosition changes it.
     */
    public int checkedPosition = 0;
    public ArrayList groups;

    public WalletGroupAdapter(Context context) {
        this.context = context;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Requires a non-empty list and checkedPosition within its range; with the default 0 this
     * returns the first group.
     */
    public WalletGroupInfo getCheckedWalletGroupInfo() {
        return (WalletGroupInfo) groups.get(checkedPosition);
    }

    @Override
    public int getCount() {
        return groups.size();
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
        // Inflates a fresh row on every call and ignores convertView, so no state from another row
        // can carry over.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_wallet_new_group, null);
        TextView textView = view.findViewById(R.id.tv_group_name);
        ImageView imageView=view.findViewById(R.id.iv_group_status);
        textView.setText(((WalletGroupInfo) groups.get(position)).name);
        imageView.setImageResource(checkedPosition == position? R.mipmap.ic_group_checked: R.mipmap.ic_group_normal);
        return view;
    }

    public ArrayList<WalletGroupInfo> getWalletGroupList() {
        return groups;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the status icons to
     * move.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setWalletGroupList(ArrayList<WalletGroupInfo> list) {
        groups = list;
    }
}
