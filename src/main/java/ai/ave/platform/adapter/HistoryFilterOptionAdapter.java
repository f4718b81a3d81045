/*
 * Supplies seven fixed history filter options to a list view and marks the option at checkedIndex
 * with a check icon. The starting index is read from the saved "key_filter_option" preference,
 * defaulting to 0, the "all" option. setCheckedIndex changes only the field, so the list shows the
 * new mark only after it is redrawn, and nothing here writes the preference back.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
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

public class HistoryFilterOptionAdapter extends BaseAdapter {

  public final Context context;
  public List options = new ArrayList();
  /**
   * A position in options; because the ids 0 to 6 match the positions, it also equals the chosen
   * option's id.
   */
  public int checkedIndex;
  public SharedPreferenceUtils preferences;

  public HistoryFilterOptionAdapter(Context context) {
    this.context = context;
    options.clear();
    options.add(new FilterOption(0, context.getString(R.string.all)));
    options.add(new FilterOption(1, context.getString(R.string.buy)));
    options.add(new FilterOption(2, context.getString(R.string.sell)));
    options.add(new FilterOption(3, context.getString(R.string.net_transfer_in)));
    options.add(new FilterOption(4, context.getString(R.string.net_transfer_out)));
    options.add(new FilterOption(5, context.getString(R.string.pool_add)));
    options.add(new FilterOption(6, context.getString(R.string.pool_remove)));
    preferences = SharedPreferenceUtils.getInstance(context);
    checkedIndex = preferences.getInt("key_filter_option", 0);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // The constructor fills options, so this is 7 unless the list is replaced.
    return options != null ? options.size() : 0;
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
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    InsiderFilterItemHolder holder = null;
    View view = null;
    // A new row is inflated only when no recycled view is offered; its holder rides in the view
    // tag, so reuse skips findViewById.
    if (convertView == null) {
      holder = new InsiderFilterItemHolder();
      view = LayoutInflater.from(context).inflate(R.layout.layout_insider_filter_item, null);
      holder.nameView = view.findViewById(R.id.tv_filter_name);
      holder.checkedView = view.findViewById(R.id.iv_filter_item_checked);
      view.setTag(holder);
    } else {
      holder = (InsiderFilterItemHolder) convertView.getTag();
      view = convertView;
    }
    // Only the row whose position equals checkedIndex shows the icon; a saved index outside 0 to 6
    // marks no row.
    holder.checkedView.setVisibility(position == checkedIndex ? View.VISIBLE : View.GONE);
    holder.nameView.setText(((FilterOption) options.get(position)).label);
    return view;
  }

  public int getCheckedIndex() {
    return checkedIndex;
  }

  public void setCheckedIndex(int checkedIndex) {
    this.checkedIndex = checkedIndex;
  }

  /**
   * Pairs a numeric filter id with its localized label.
   */
  public static class FilterOption {
    public String label;
    public int id;

    public FilterOption(int id, String label) {
      this.id = id;
      this.label = label;
    }
  }

  public static class InsiderFilterItemHolder {
    public TextView nameView;
    public ImageView checkedView;
  }

}
