/*
 * Shows at most three projects as list rows, each with coin, chain and platform icons and names.
 * getView builds each row from projectInfos by position. It then compares the project's end_at
 * with the current time in seconds to choose between an opened badge and a day/hour/minute/second
 * countdown. The countdown text is computed once per getView call, so it reflects the moment the
 * row was built.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.OpeningProjectInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

public class OpeningProjectListAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list, which must not be
     * null because getCount and getView read it without a check.
     */
    public ArrayList<OpeningProjectInfo> projectInfos = new ArrayList<>();

    public OpeningProjectListAdapter(Context context,  ArrayList<OpeningProjectInfo> projectInfos) {
        this.context = context;
        this.projectInfos = projectInfos;
    }

    @Override
    public int getCount() {
        // Caps the row count at three: five projects give 3 rows, two projects give 2.
        return Math.min(projectInfos.size(), 3);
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
        // A new row is inflated on each call, so every view found below belongs to this row alone.
        view = LayoutInflater.from(context).inflate(R.layout.item_opening_project_list,null);
        ImageView iv_coin_icon = view.findViewById(R.id.iv_coin_icon);
        TextView tv_coin_name = view.findViewById(R.id.tv_coin_name);
        ImageView iv_chain_icon = view.findViewById(R.id.iv_chain_icon);
        TextView tv_chain_name = view.findViewById(R.id.tv_chain_name);
        ImageView iv_platform_icon = view.findViewById(R.id.iv_platform_icon);
        TextView tv_platform_name = view.findViewById(R.id.tv_platform_name);

        OpeningProjectInfo projectInfo = projectInfos.get(position);
        AveAppUtils.loadImage(context, projectInfo.logo, iv_coin_icon);
        tv_coin_name.setText(projectInfo.symbol);

        AveAppUtils.loadServerChainIcon(context, projectInfo.chain, iv_chain_icon);
        tv_chain_name.setText(projectInfo.chain);

        AveAppUtils.loadSwapIcon(context, projectInfo.platform, iv_platform_icon);
        tv_platform_name.setText(projectInfo.platform);

        // end_at is compared in seconds, so the millisecond clock is divided by 1000. An end_at
        // equal to the current second already counts as opened.
        long currentTimeSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
        if (projectInfo.end_at <= currentTimeSeconds) {
            view.findViewById(R.id.iv_opened).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_countdown).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_opened).setVisibility(View.GONE);
            view.findViewById(R.id.view_countdown).setVisibility(View.VISIBLE);
            // The returned array is read by index: 0 is days, 1 hours, 2 minutes and 3 seconds.
            String[] times = AveDateUtils.calculateCountdown(projectInfo.end_at);

            TextView tv_countdown_day = view.findViewById(R.id.tv_countdown_day);
            TextView tv_countdown_hour = view.findViewById(R.id.tv_countdown_hour);
            TextView tv_countdown_minute = view.findViewById(R.id.tv_countdown_minute);
            TextView tv_countdown_second = view.findViewById(R.id.tv_countdown_second);

            tv_countdown_day.setText(times[0]);
            tv_countdown_hour.setText(times[1]);
            tv_countdown_minute.setText(times[2]);
            tv_countdown_second.setText(times[3]);
        }
        return view;
    }

}
