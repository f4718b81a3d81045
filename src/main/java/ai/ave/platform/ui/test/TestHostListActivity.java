/*
 * Shows a list of host names with a timing value for each, colour-coded by size. The activity
 * reads a host-to-milliseconds map from the launching intent's "data" extra. It copies the keys
 * into a sorted list, and that list fixes the row order. The inner adapter reads both the list and
 * the map through the static accessors. It looks up each row's value by the name at that position.
 */
package ai.ave.platform.ui.test;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class TestHostListActivity extends BaseActivity {

    /**
     * Sorted keys of hostSpeeds; row position n shows the nth name here, so this list and the map
     * must describe the same hosts.
     */
    public ArrayList<String> hostNames = new ArrayList<String>();
    /**
     * Host name to value in milliseconds, taken directly from the intent extra.
     */
    public HashMap<String, Long> hostSpeeds;

    public ListView hostListView;

    public static ArrayList<String> getHostNames(TestHostListActivity activity) {
        return activity.hostNames;
    }

    public static HashMap<String, Long> getHostSpeeds(TestHostListActivity activity) {
        return activity.hostSpeeds;
    }

    public interface OnResultCallback {
        public void onResult(HashMap<String, Long> hostSpeeds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_host_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText("Test Tools");

        // Precondition: the launching intent carries a HashMap<String, Long> under "data"; each
        // key becomes one row.
        hostSpeeds = (HashMap)getIntent().getSerializableExtra("data");
        Iterator<String> iterator = hostSpeeds.keySet().iterator();
        while (iterator.hasNext()) {
            hostNames.add(iterator.next());
        }
        // Natural String ordering, so hosts appear alphabetically regardless of the map's
        // iteration order.
        Collections.sort(hostNames);

        hostListView = findViewById(R.id.lv_host_list);
        // The null marker goes to the constructor that simply delegates to the no-argument one.
        hostListView.setAdapter(new HostListAdapter(null));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
    }

    public class HostListAdapter extends BaseAdapter {

        public HostListAdapter(ConstructorMarker marker) {
            this();
        }

        public HostListAdapter() {}

        @Override
        public int getCount() {
            return getHostNames(TestHostListActivity.this).size();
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
            // A fresh row is inflated on every call; convertView is not reused.
            View v = LayoutInflater.from(activity).inflate(R.layout.item_test_host_list, null);
            TextView txtHost = v.findViewById(R.id.tv_host);
            txtHost.setText(getHostNames(TestHostListActivity.this).get(position));

            TextView txtSpeed = v.findViewById(R.id.tv_speed);
            // Unboxes the Long stored for this row's host name, so the name must be a key of
            // hostSpeeds.
            long speed = getHostSpeeds(TestHostListActivity.this).get(getHostNames(TestHostListActivity.this).get(position));
            int colorResId;
            // Negative values get red, 0 to 999 get green, and 1000 or more get the middle colour;
            // for example, 250 shows green "250ms" and 1500 shows "1500ms" in the middle colour.
            if (speed < 0) {
                colorResId = R.color.kline_red;
            } else if (speed < 1000) {
                colorResId = R.color.kline_green;
            } else {
                colorResId = R.color.speed_mid_color;
            }
            txtSpeed.setTextColor(getResources().getColor(colorResId));
            txtSpeed.setText(speed + "ms");

            return v;
        }
    }
}
