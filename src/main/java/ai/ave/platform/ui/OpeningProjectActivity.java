/*
 * Shows upcoming projects passed in through the intent extra "token_list", with a one-second timer
 * that redraws the list and the countdown in a bottom detail dialog. Tapping a row compares the
 * project's end_at, in seconds, with the current time, so past projects open the market page and
 * the others open the dialog. Timers start in onResume and are cancelled in onPause, so ticks
 * occur only while the activity is resumed. The last dialog and its countdown view are kept in
 * fields so each tick can update them, and the countdown view carries its project as a tag.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.OpeningProjectListAdapter;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.OpeningProjectInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStatusBarUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.timer.LifeTimer;
import ai.ave.platform.util.timer.LifeTimerTask;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;

public class OpeningProjectActivity extends BaseActivity {

    private ListView listView;
    private OpeningProjectListAdapter adapter;
    private LifeTimer timer;
    /**
     * Both timer fields are null while paused, and startTimers creates new ones on each resume.
     */
    private LifeTimerTask timerTask;

    /**
     * Holds the most recently created detail dialog and is overwritten each time
     * showOpeningProjectDetailDialog runs.
     */
    private AlertDialog dialog;
    private TextView countdownView;

    /**
     * Replaced in init by the intent extra, and the same list instance goes to the adapter, so
     * click positions index the rows that are shown.
     */
    private ArrayList<OpeningProjectInfo> projects = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_opening_project;
    }

    @Override
    public void initStatsBar() {
        AveStatusBarUtils.setSystemBarColor(activity, R.color.colorPrimary);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.opening_soon);
        AveStatusBarUtils.setStatusBarFontStyle(activity, false);
        dividerView.setVisibility(View.GONE);
        ((ViewGroup) titleView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        projects = (ArrayList<OpeningProjectInfo>) getIntent().getSerializableExtra("token_list");
        listView = (ListView) findViewById(R.id.lv_token_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                OpeningProjectInfo project = projects.get(position);
                // end_at and now are both compared in seconds, with the millisecond clock divided
                // by 1000. Equality counts as opened, so end_at 1000 with now 1000 opens the
                // market page.
                long start = project.end_at;
                long now = Calendar.getInstance().getTimeInMillis() / 1000;
                if (start <= now) {
                    // Only token and chain are filled, which is all the market page is given here.
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.token = project.address;
                    coinInfo.chain = project.chain;
                    AveAppUtils.openMarketPage(activity, coinInfo);
                    return;
                }

                showOpeningProjectDetailDialog(project);
            }
        });
        adapter = new OpeningProjectListAdapter(activity, projects);
        listView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimers();
    }

    /**
     * Cancels the task before the timer, and the null checks plus resets let repeated calls do
     * nothing.
     */
    private void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Refreshes the list and the open dialog's countdown every second.
    private void startTimers() {
        timer = new LifeTimer(this);
        timerTask = new LifeTimerTask(this) {
            @Override
            public void actualRun() {
                // Adapter and view updates are posted to the UI thread, since Android views may
                // only be changed there.
                OpeningProjectActivity.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        // The countdown is skipped before any dialog exists or after it is
                        // dismissed, but the list still refreshes.
                        if (dialog == null || !dialog.isShowing()) {
                            return;
                        }
                        OpeningProjectInfo openingProjectInfo = (OpeningProjectInfo) countdownView.getTag();
                        // The first four countdown parts are joined with colons, so
                        // {"01","02","03","04"} displays as "01:02:03:04".
                        String[] time = AveDateUtils.calculateCountdown(openingProjectInfo.end_at);
                        countdownView.setText(time[0] + ":" + time[1] + ":" + time[2] + ":" + time[3]);
                    }
                });
            }
        };
        // No initial delay, then a 1000 ms period.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Builds a bottom-sheet style dialog for a project that is not yet open and stores the dialog
     * and countdown view in fields for the timer tick.
     */
    public void showOpeningProjectDetailDialog(OpeningProjectInfo project) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_discovery_opening_market, null);
        dialog = new AlertDialog.Builder(activity).create();
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_token_name);
        titleView.setText(project.symbol);
        ImageView iconView = (ImageView) contentView.findViewById(R.id.iv_token_icon);
        AveAppUtils.loadImage(activity, project.logo, iconView);
        ImageView chainIconView = (ImageView) contentView.findViewById(R.id.iv_chain_icon);
        AveAppUtils.loadServerChainIcon(activity, project.chain, chainIconView);
        TextView chainNameView = (TextView) contentView.findViewById(R.id.tv_chain_name);
        chainNameView.setText(project.chain);
        TextView platformView = (TextView) contentView.findViewById(R.id.tv_platform_name);
        platformView.setText(project.platform);

        countdownView = (TextView) contentView.findViewById(R.id.tv_opening_time);
        // The tag lets the timer tick find which project's end_at to count down to.
        countdownView.setTag(project);
        // If already past end_at, the label is hidden and the countdown shows the opened text
        // instead of a time.
        if (project.end_at <= Calendar.getInstance().getTimeInMillis() / 1000) {
            contentView.findViewById(R.id.tv_opening_time_label).setVisibility(View.GONE);
            countdownView.setText(R.string.opened);
        } else {
            String[] time = AveDateUtils.calculateCountdown(project.end_at);
            countdownView.setText(time[0] + ":" + time[1] + ":" + time[2] + ":" + time[3]);
        }

        TextView descView = (TextView) contentView.findViewById(R.id.tv_description);
        descView.setText(project.description);

        TextView timeView = (TextView) contentView.findViewById(R.id.tv_online_time);
        timeView.setText(AveDateUtils.formatBySecond(project.end_at, "yyyy-MM-dd HH:mm"));

        TextView tokenAddrView = (TextView) contentView.findViewById(R.id.tv_token_address);
        // The displayed address is shortened by formatTokenAddress, but tapping it copies the full
        // address.
        tokenAddrView.setText(AveAppUtils.formatTokenAddress(project.address));
        tokenAddrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveAppUtils.copy(activity, project.address);
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_public_chain)).setText(project.chain);
        ((TextView) contentView.findViewById(R.id.tv_translation_platform)).setText(project.platform);

        contentView.findViewById(R.id.btn_swap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveDialogUtils.showSwapTypeDialog(activity, project.platform, "", "", project.address, project.chain, false);
            }
        });

        TextView officialWebsiteView = (TextView) contentView.findViewById(R.id.tv_project_website);
        // The website link is hidden when the project has no website.
        if (TextUtils.isEmpty(project.website)) {
            officialWebsiteView.setVisibility(View.GONE);
        }
        officialWebsiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveAppUtils.openBrowser(activity, project.website);
            }
        });

        TextView whitePaperView = (TextView) contentView.findViewById(R.id.tv_project_white_paper);
        // The white paper link follows the same rule as the website link.
        if (TextUtils.isEmpty(project.white_paper)) {
            whitePaperView.setVisibility(View.GONE);
        }
        whitePaperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveAppUtils.openBrowser(activity, project.white_paper);
            }
        });

        dialog.setView(contentView);
        dialog.show();
        // After show(), the window gets zero decor padding, the bottom animation, bottom gravity,
        // screen width from index 0 of getScreenSize, and a transparent background so only the
        // inflated layout's background shows.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }
}
