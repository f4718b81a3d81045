/*
 * Lists tokens put on a market as rows showing a localized title and a month-day listing date,
 * optionally limited to the first five items.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.PutOnSupermarketInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SupermarketTokenListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<PutOnSupermarketInfo> items;
    public boolean limited = false;

    public SupermarketTokenListAdapter(Context context,boolean limited,ArrayList<PutOnSupermarketInfo> items) {
        this.context = context;
        this.limited = limited;
        this.items = items;
    }

    @Override
    public int getCount() {
        // With limited set, eight items give 5 rows; without it, all 8 are shown. The list must
        // not be null.
        return limited ? Math.min(items.size(),5) : items.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_discovery_market_token_list,null);
        PutOnSupermarketInfo info = items.get(position);
        TextView tv_token_platform = view.findViewById(R.id.tv_token_platform);
        // The Chinese title is used when AveAppUtils.isChinese returns true, and the English one
        // otherwise.
        tv_token_platform.setText(AveAppUtils.isChinese(context) ? info.title_zh : info.title_en);

        TextView tv_time = view.findViewById(R.id.tv_time);
        // list_at goes through formatBySecond with the MM-dd pattern, so only month and day are
        // shown.
        tv_time.setText(AveDateUtils.formatBySecond(info.list_at, "MM-dd"));
        return view;
    }
}
