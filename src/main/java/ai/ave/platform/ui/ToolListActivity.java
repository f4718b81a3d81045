/*
 * Shows a grid of tools for the category passed in the launching Intent, with the screen title
 * taken from the Intent's "title" extra. init sets up the grid, its adapter and the item click,
 * then calls loadTools. loadTools fetches the list by GET and, on success, refills the shared
 * tools list in place and notifies the adapter. The adapter reads that same list for its count and
 * rows, so tools should only change together with notifyDataSetChanged. Tapping a cell opens that
 * tool's link in a browser.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.DiscoveryToolInfo;
import ai.ave.platform.util.AveAppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 列表
 */
public class ToolListActivity extends BaseActivity {

    public GridView gridView;
    /**
     * Backing list shared by the click handler and the adapter; loadTools refills it rather than
     * replacing it, so the adapter keeps a valid reference.
     */
    public ArrayList<DiscoveryToolInfo> tools = new ArrayList<>();
    public ToolListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_list;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        gridView = (GridView) findViewById(R.id.gv_tool_list);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into tools, which lines up with the grid because
                // the adapter's count is tools.size().
                AveAppUtils.openBrowser(activity, tools.get(position).link);
            }
        });
        // The adapter is attached before loadTools runs, so onSuccess always has an adapter to
        // notify.
        adapter = new ToolListAdapter();
        gridView.setAdapter(adapter);
        loadTools();
    }

    public final void loadTools() {
        // The category extra is concatenated into the query as is, so category "defi" requests
        // "/v2/discover/regions?category=defi", and a missing extra yields "category=null".
        String category = getIntent().getStringExtra("category");
        OkHttpClientManager.getInstance().requestByGet(
                activity,
                "/v2/discover/regions?category=" + category,
                new HttpResponseCallback<ArrayList<DiscoveryToolInfo>>() {
                    // On error the grid keeps whatever tools it already had.
                    @Override
                    public void onError(int error_code, String msg) {
                    }
                    @Override
                    public void onSuccess(ArrayList<DiscoveryToolInfo> data) {
                        // Clearing and adding keeps the same list object that the adapter and
                        // click handler read.
                        tools.clear();
                        tools.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 适配器
     */
    public class ToolListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tools.size();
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
            // A new row is inflated on every call; the recycled view passed in is not reused.
            view = LayoutInflater.from(activity).inflate(R.layout.item_tool_list, null);
            DiscoveryToolInfo info = tools.get(position);
            // The locale check picks the _zh name and description for Chinese and the _en fields
            // for any other language.
            boolean isChinese = AveAppUtils.isChinese(activity);
            ImageView logoView = (ImageView) view.findViewById(R.id.iv_logo);
            TextView nameView = (TextView) view.findViewById(R.id.tv_name);
            TextView descView = (TextView) view.findViewById(R.id.tv_desc);

            AveAppUtils.loadImage(activity, info.logo, logoView);
            nameView.setText(isChinese ? info.name_zh : info.name_en);
            descView.setText(isChinese ? info.description_zh : info.description_en);
            return view;
        }
    }
}
