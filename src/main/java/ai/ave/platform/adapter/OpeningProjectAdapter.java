/*
 * Shows at most three projects, each with coin, chain and platform icons and a live countdown to
 * its end time, which switches to the opened text once that time has passed. Each binding of a
 * future project starts a CountDownTimer. The timer is stored both in the time view's tag and in a
 * map keyed by project address, so rebinding either a view or a project first cancels the old
 * timer. Timers keep ticking until cancelled, and cancelAllTimer stops them all at once.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.OpeningProjectInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 开盘项目适配器
 */
public class OpeningProjectAdapter extends RecyclerView.Adapter<OpeningProjectAdapter.OpeningProjectViewHolder> {

    /**
     * Context used for inflating rows and loading every icon.
     */
    public Context context;

    /**
     * Replaced by the constructor argument, which must not be null because getItemCount reads its
     * size.
     */
    public ArrayList<OpeningProjectInfo> projects = new ArrayList<>();

    /**
     * Running timers keyed by project address. Two projects with the same address share one slot,
     * so binding the second cancels the first one's timer.
     */
    public Map<String, CountDownTimer> timers = new HashMap<>();

    public OpeningProjectClickListener listener = null;

    public OpeningProjectAdapter(Context context, ArrayList<OpeningProjectInfo> projects) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getItemCount() {
        // Caps the shown rows at three however long the list is.
        return Math.min(projects.size(), 3);
    }

    public void setListener(OpeningProjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OpeningProjectViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        OpeningProjectInfo info = projects.get(position);

        AveAppUtils.loadImage(context, info.logo, holder.coinIcon);
        holder.coinName.setText(info.symbol);

        AveAppUtils.loadServerChainIcon(context, info.chain, holder.chainIcon);
        holder.chainName.setText(info.chain);

        AveAppUtils.loadSwapIcon(context, info.platform, holder.platformIcon);
        holder.platformName.setText(info.platform);

        // The divider is hidden on the last shown row; with five projects, the third row has none.
        holder.divider.setVisibility((position != getItemCount() - 1) ? View.VISIBLE : View.GONE);

        // The view may be recycled from another row whose timer still writes to it, so that timer
        // is cancelled and the tag cleared before anything else.
        Object previousTimer = holder.time.getTag();
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
        }
        holder.time.setTag(null);

        long endAt = info.end_at; // 结束时间
        // end_at is compared in seconds, so the current time in milliseconds is divided by 1000.
        long currentAt = Calendar.getInstance().getTimeInMillis() / 1000; // 当前时间
        if (endAt <= currentAt) { // 时间已过
            holder.time.setText(R.string.opened);
        } else {
            String[] time = AveDateUtils.calculateCountdown(info.end_at); // 倒计时
            // Joins the four countdown parts with colons. The text is set at once so the row does
            // not wait for the first tick.
            holder.time.setText(time[0] + ":" + time[1] + ":" + time[2] + ":" + time[3]);
            if (timers.containsKey(info.address)) { // 取消上次的
                CountDownTimer countDownTimer = timers.get(info.address);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            // The timer length is the seconds left converted to milliseconds, ticking once a
            // second. Each tick recomputes the text from end_at rather than from
            // millisUntilFinished.
            long countdown = AveDateUtils.calculateCountdownTime(info.end_at);
            CountDownTimer mCountDownTimer = new CountDownTimer(countdown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { // 倒计时
                    String[] countdown = AveDateUtils.calculateCountdown(info.end_at);
                    holder.time.setText(countdown[0] + ":" + countdown[1] + ":" + countdown[2] + ":" + countdown[3]);
                }

                // onFinish does nothing, so the last countdown text stays until the row is bound
                // again.
                @Override
                public void onFinish() {
                }
            };
            mCountDownTimer.start();
            timers.put(info.address, mCountDownTimer);
            holder.time.setTag(mCountDownTimer);
        }

        // item跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public OpeningProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_discovery_market_opening_project, parent, false);
        return new OpeningProjectViewHolder(layout);
    }

    public static class OpeningProjectViewHolder extends RecyclerView.ViewHolder {

        public ImageView coinIcon, chainIcon, platformIcon;

        public TextView coinName, chainName, platformName, time;

        public View divider;

        public OpeningProjectViewHolder(@NonNull View itemView) {
            super(itemView);

            coinIcon = itemView.findViewById(R.id.iv_coin_icon);
            coinName = itemView.findViewById(R.id.tv_coin_name);
            chainIcon = itemView.findViewById(R.id.iv_chain_icon);
            chainName = itemView.findViewById(R.id.tv_chain_name);
            platformIcon = itemView.findViewById(R.id.iv_platform_icon);
            platformName = itemView.findViewById(R.id.tv_platform_name);
            time = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.vv_divider);
        }
    }

    public interface OpeningProjectClickListener {
        void onItemClick(int position);
    }

    /**
     * Cancels every stored timer and empties the map. View tags still reference these timers until
     * their rows are rebound.
     */
    public void cancelAllTimer() {
        if (!timers.isEmpty() && timers.values() != null) {
            for (CountDownTimer timer : timers.values()) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
        timers.clear();
    }
}
