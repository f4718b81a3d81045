/*
 * Lists report reasons as selectable rows and marks the row whose index equals checked. When an
 * edit field is attached, it is shown only while the last reason is checked.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ReportAdapter extends BaseAdapter {

    public String[] reasons;
    public Context context;
    /**
     * Index of the selected reason; starting at 0 means the first reason is marked before any
     * choice is made.
     */
    public int checked = 0;
    public EditText otherEdt;

    public int getChecked() {
        return checked;
    }

    public EditText getOtherEdt() {
        return otherEdt;
    }

    public void setOtherEdt(EditText otherEdt) {
        this.otherEdt = otherEdt;
    }

    public ReportAdapter(Context context){
        this.context = context;
    }

    public String[] getReasons() {
        return reasons;
    }

    public void setReasons(String[] reasons) {
        this.reasons = reasons;
    }

    /**
     * Only stores the index; rows show the new mark once the list redraws them.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        // setReasons must run before the list asks for its count, since reasons is read without a
        // null check.
        return reasons.length;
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
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_favourite_token_add,null);
        TextView tv_group_name = view.findViewById(R.id.tv_group_name);
        ImageView iv_group_status = view.findViewById(R.id.iv_group_status);
        tv_group_name.setText(reasons[position]);
        iv_group_status.setImageResource(checked == position ? R.mipmap.ic_group_checked : R.mipmap.ic_group_normal);
        // The last reason drives the edit field: with four reasons, checked 3 shows it and any
        // other value hides it.
        if (otherEdt != null && position == reasons.length -1){
            otherEdt.setVisibility(checked == position ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
