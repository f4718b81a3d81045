/*
 * Shows a bottom popup with a grid of top-50 position entries. The constructor stores the entry
 * list, the position counts and a click listener. When the popup builds its content, populateViews
 * sets the title from the first entry's tag, picks the logo by theme, fills four count lines and
 * binds the inner adapter to the grid. Tapping a cell passes that entry's account_address to the
 * listener.
 */
package ai.ave.platform.ui.market.pop;

import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.model.Top50Info;
import ai.ave.platform.model.Top50PositionCountInfo;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class Top50PositionView extends BottomPopupView {
    private final Context context;
    /**
     * This list must hold at least one entry, because populateViews reads element 0 for the title.
     * The grid shows one cell per entry in list order. The list is kept by reference rather than
     * copied, and the adapter reads it on every call.
     */
    private final ArrayList<Top50Info> top50Infos;
    /**
     * Source of the four count lines: position, increase, close and reduce.
     */
    private final Top50PositionCountInfo countInfo;
    /**
     * The grid click handler calls this listener with no null check, so a null listener makes any
     * tap throw.
     */
    private OnHolderClickListener clickListener;

    public interface OnHolderClickListener {
        void onClicked(String addr);
    }

    public Top50PositionView(@NonNull Context context, ArrayList<Top50Info> top50Infos, Top50PositionCountInfo countInfo, OnHolderClickListener onHolderClickListener) {
        super(context);
        this.context = context;
        this.top50Infos = top50Infos;
        this.countInfo = countInfo;
        this.clickListener = onHolderClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_top_50_info;
    }


    /**
     * The popup library calls this when it builds its content. super runs first so the content
     * view is in place before populateViews looks up views inside it.
     */
    @Override
    public void initPopupContent() {
        super.initPopupContent();

        populateViews();
    }

    public void populateViews() {
        final View contentView = getPopupImplView();
        TextView titleTipView = contentView.findViewById(R.id.tv_top_50_position_title);
        TextView titleTipSubView = contentView.findViewById(R.id.tv_top_50_position_title_tip);
        // The title depends only on the first entry's tag. "early" shows the early title and makes
        // the sub tip visible, while "top50" shows the plain title and hides the sub tip. Any
        // other tag leaves both views as the layout defines them, and a null tag throws because
        // equals is called on it.
        if (top50Infos.get(0).tag.equals("early")) {
            titleTipView.setText(context.getString(R.string.position_top_50_early));
            titleTipSubView.setText(context.getString(R.string.position_top_50_early_tip));
            titleTipSubView.setVisibility(View.VISIBLE);
        } else if (top50Infos.get(0).tag.equals("top50")) {
            titleTipView.setText(context.getString(R.string.position_top_50));
            titleTipSubView.setVisibility(View.GONE);
        }

        // When market_theme is true the black logo is used, and when it is false the white logo is
        // used.
        boolean theme = SharedPreferenceUtils.getInstance(context).getBoolean("market_theme");
        ImageView appNameTipView = contentView.findViewById(R.id.iv_app_name);
        int resID = theme ? R.mipmap.ic_ave_ai_black : R.mipmap.ic_ave_ai_white;
        appNameTipView.setImageResource(resID);
        TextView countPositionTextView = contentView.findViewById(R.id.tv_top_50_count_position);
        TextView countIncreasePositionTextView = contentView.findViewById(R.id.tv_top_50_count_increase_position);
        TextView countClosePositionTextView = contentView.findViewById(R.id.tv_top_50_count_close_position);
        TextView countReducePositionTextView = contentView.findViewById(R.id.tv_top_50_count_reduce_position);
        // Each line is a localized label, a colon and the raw count, so a position count of 12
        // shows as the label followed by ": 12".
        countPositionTextView.setText(context.getString(R.string.pnl_position) + ": " + countInfo.position);
        countIncreasePositionTextView.setText(context.getString(R.string.increase_position) + ": " + countInfo.increase);
        countClosePositionTextView.setText(context.getString(R.string.sell_all) + ": " + countInfo.close);
        countReducePositionTextView.setText(context.getString(R.string.reduce_position) + ": " + countInfo.reduce);
        GridView gridView = contentView.findViewById(R.id.gv_top_50_position);
        // Grid positions map one to one onto top50Infos indices, because the adapter serves the
        // list in order without filtering.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String addr = top50Infos.get(position).account_address;
                clickListener.onClicked(addr);
            }
        });
        Top50PositionAdapter itemAdapter = new Top50PositionAdapter();

        gridView.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();
    }


    /**
     * This is an inner class, so it reads the enclosing view's top50Infos directly. The count,
     * items and ids all come from that list, and each item id equals its position.
     */
    public class Top50PositionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return top50Infos.size();
        }

        @Override
        public Object getItem(int position) {
            return top50Infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A new cell is inflated, and its two image views are cached in the view tag, only
            // when no recycled view is passed in. Otherwise the holder cached on the recycled view
            // is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_50_position, parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_top_50_position_icon);
                holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_top_50_position_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Top50Info info = top50Infos.get(position);

            // tag_type values 1, 2, 3 and 4 select the position, increase, close and reduce icons
            // in that order. For any other value resId stays at -1 and setImageResource is
            // skipped.
            int resId = -1;
            if (info.tag_type == 1) {
                resId = R.mipmap.ic_top_50_position;
            } else if (info.tag_type == 2) {
                resId = R.mipmap.ic_top_50_increase_position;
            } else if (info.tag_type == 3) {
                resId = R.mipmap.ic_top_50_close_position;
            } else if (info.tag_type == 4) {
                resId = R.mipmap.ic_top_50_reduce_position;
            }
            if (resId != -1) {
                holder.icon.setImageResource(resId);
            }

            // Only the first element of new_tags is checked. The badge is shown only when its type
            // is "25", "30" or "31", and it is hidden for a null or empty list or any other type.
            if (info.new_tags == null || info.new_tags.isEmpty()) {
                holder.tagIcon.setVisibility(View.GONE);
            } else {
                Top50Info.TagInfo tagInfo = info.new_tags.get(0);
                if (tagInfo.type.equals("25") || tagInfo.type.equals("30") || tagInfo.type.equals("31")) {
                    holder.tagIcon.setVisibility(View.VISIBLE);
                    // The URL is storageUrl followed by "address_portrait/" and the tag's icon
                    // value, so an icon of abc.png produces a URL ending in
                    // address_portrait/abc.png.
                    AveImageUtils.loadImage(getContext(), String.format(AveHttpConstant.storageUrl + "address_portrait/%s", tagInfo.icon), holder.tagIcon);
                } else holder.tagIcon.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * Stored in each cell's tag so that getView does not repeat its findViewById lookups when
         * a view is reused.
         */
        public class ViewHolder {
            public ImageView icon, tagIcon;
        }
    }
}
