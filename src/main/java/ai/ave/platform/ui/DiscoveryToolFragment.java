/*
 * Shows a grid of discovery tools and sends a tapped tool to its screen. Three parallel arrays
 * indexed by grid position supply each cell's label, icon and category, so they must keep the same
 * length and order; the adapter's count comes from toolNameIds. Positions 0 to 2 open dedicated
 * pages, and every later position opens a shared tool list filtered by its category.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.util.AveAppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class DiscoveryToolFragment extends BaseFragment {

    public GridView toolGrid;

    public int[] toolNameIds = new int[]{
            R.string.safety_check,
            R.string.sky_eye_monitor,
            R.string.whale_tracking,
            R.string.common_download,
            R.string.block_browser,
            R.string.crypto_im,
            R.string.media_community,
    };

    /**
     * Entries 0 to 2 are empty because those positions never open the tool list; only indices 3
     * onward are read as categories.
     */
    public String[] toolCategories = new String[]{"", "", "", "cex", "brower", "im", "media"};

    public int[] toolIconIds = new int[]{
            R.mipmap.ic_tool_check,
            R.mipmap.ic_tool_monitor,
            R.mipmap.ic_tool_tracking,
            R.mipmap.ic_tool_download,
            R.mipmap.ic_tool_browser,
            R.mipmap.ic_block_im,
            R.mipmap.ic_tool_community,
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery_tool;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolGrid = rootView.findViewById(R.id.gv_recommend_tool);
        toolGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Dispatch goes purely by position, so reordering the arrays would move each
                // cell's label and icon while these branches still fire for the first three slots.
                if (position == 0) {
                    // 安全检测
                    String url = String.format("/check/%s?user=%s", "", AveAppUtils.getWalletAddress(activity));
                    AveAppUtils.openWebPage(activity, url, getString(R.string.safety_check));
                } else if (position == 1) {
                    // Sky Eye 监控
                    if (AveAppUtils.isWalletConnected(activity, true)) {
                        AveAppUtils.openSkyEyeMonitorPage(activity);
                    }
                } else if (position == 2) {
                    if (AveAppUtils.isWalletConnected(activity, true)) {
                        startActivity(new Intent(activity, WhaleTrackingListActivity.class));
                    }
                } else {
                    // Title and category come from the same position, so index 4 opens the list
                    // titled with block_browser and filtered by brower.
                    Intent intent = new Intent(activity, ToolListActivity.class);
                    intent.putExtra("title", getString(toolNameIds[position]));
                    intent.putExtra("category", toolCategories[position]);
                    startActivity(intent);
                }
            }
        });
        toolGrid.setAdapter(new RecommendToolAdapter());
    }

    public class RecommendToolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return toolNameIds.length;
        }

        @Override
        public Object getItem(int position) {
            // No item object or id is provided, because the click listener works from the position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view passed in is not reused.
            view = LayoutInflater.from(activity).inflate(R.layout.item_discovery_tool_recommend, null);
            ((ImageView) view.findViewById(R.id.iv_tool_icon)).setImageResource(toolIconIds[position]);
            ((TextView) view.findViewById(R.id.tv_tool_name)).setText(toolNameIds[position]);
            return view;
        }
    }
}
