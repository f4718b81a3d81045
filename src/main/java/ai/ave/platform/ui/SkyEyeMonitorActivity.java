/*
 * Hosts one EyeMonitorFragment inside a pull-to-refresh layout. A pull calls
 * fragment.refreshData(true), and the spinner stays visible until something calls
 * onStopRefreshData. The intent's extras become the fragment's arguments only when they include
 * "label_position".
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.ui.monitor.EyeMonitorFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SkyEyeMonitorActivity extends BaseActivity {

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skyeye_monitor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.sky_eye_monitor);
        dividerView.setVisibility(View.GONE);
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));

        EyeMonitorFragment fragment = new EyeMonitorFragment();
        if (getIntent().hasExtra("label_position")) {
            fragment.setArguments(getIntent().getExtras());
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commitAllowingStateLoss();
        // Runs the committed replace right away, so the fragment is attached before init goes on
        // to wire up refreshing.
        manager.executePendingTransactions();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            fragment.refreshData(true);
        });
    }

    public void onStopRefreshData() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
