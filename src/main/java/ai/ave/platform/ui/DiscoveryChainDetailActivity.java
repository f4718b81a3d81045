/*
 * Shows the detail screen for one chain. It reads a ChainProtocolInfo from the launching intent,
 * styles the title bar, sets up a vertical list, and then sends one GET request for that chain's
 * protocol data. On success the same JSON string is parsed twice. showTvlChart plots tvl_data
 * against the tvl_time timestamps and shows the last value as the total. The filteredProtocols
 * array refills the shared protocols list, and a new adapter then binds that list row by row.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.chart.marker.DiscoveryChainTvlMarkerView;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainProtocolInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStatusBarUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class DiscoveryChainDetailActivity extends BaseActivity {
    public RecyclerView tokenList;
    public LineChart tvlChart;
    public TextView totalTvl;

    /**
     * Raw list that holds ChainProtocolInfo items; the adapter casts each one when binding.
     */
    public ArrayList protocols = new ArrayList<>();
    public ChainProtocolInfo chainInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_chain_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The "chain_info" extra must be present, because its name is used for the title, the
        // request query and the top list intent.
        chainInfo = (ChainProtocolInfo) getIntent().getSerializableExtra("chain_info");
        titleView.setText(chainInfo.name + " " + getString(R.string.details));
        AveStatusBarUtils.setStatusBarFontStyle(activity, false);
        dividerView.setVisibility(View.GONE);
        ((ViewGroup) titleView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        tokenList = findViewById(R.id.lv_token_list);
        tokenList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
        tokenList.addItemDecoration(decoration);
        // With no item animator, rows are not animated when a new adapter replaces the old one
        // after each load.
        tokenList.setItemAnimator(null);

        findViewById(R.id.tv_top_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChainTopListActivity.class);
                intent.putExtra("chain_name", chainInfo.name);
                startActivity(intent);
            }
        });
        loadProtocols();
    }

    private void loadProtocols() {
        // The chain name is appended as given to the query string.
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/discover/chains_protocol?chain=" + chainInfo.name, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                JSONObject object = JSON.parseObject(s);
                // The chart gets the raw string and parses it again for itself, so it is drawn
                // before the list is rebuilt.
                showTvlChart(s);
                // Clearing first means a repeated response replaces the rows instead of appending
                // duplicates.
                protocols.clear();
                protocols.addAll(JSON.parseArray(object.getString("filteredProtocols"), ChainProtocolInfo.class));
                setListAdapter();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initStatsBar() {
        AveStatusBarUtils.setSystemBarColor(activity, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * The right axis is the dependency because showTvlChart disables the left axis. Circles are
     * off, so the circle radius and colour have no visible effect. A fill alpha of 50 out of 255
     * gives a faint area under the line.
     */
    public final LineDataSet createDataSet(ArrayList entries, int color) {
        LineDataSet dataSet = new LineDataSet(entries, "Top");
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(2f);
        dataSet.setCircleColor(ContextCompat.getColor(activity, R.color.text_color_theme));
        dataSet.setHighLightColor(ContextCompat.getColor(activity, R.color.text_color_white));
        dataSet.setColor(color);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setFillColor(color);
        dataSet.setFillAlpha(50);
        return dataSet;
    }

    public final void showTvlChart(String s) {
        if (TextUtils.isEmpty(s)) return;
        // The views are looked up once, on the first call, and reused on later calls.
        if (tvlChart == null) {
            totalTvl = findViewById(R.id.tv_total_tvl);
            tvlChart = findViewById(R.id.chart_tvl);
        }

        JSONObject data = JSON.parseObject(s);
        final JSONArray yValues = data.getJSONArray("tvl_data");
        final JSONArray times = data.getJSONArray("tvl_time");

        // The response is expected to carry both the tvl_data and tvl_time arrays; they are read
        // by index, position for position.
        int xCount = yValues.size();
        if (xCount > 0) {
            // The last element is taken as the current total, e.g. tvl_data ["100","250"] shows
            // the currency symbol followed by 250 formatted by rate.
            double currentAmount = Double.parseDouble(yValues.getString(xCount - 1));
            totalTvl.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(currentAmount));
        }
        tvlChart.getDescription().setEnabled(false);
        tvlChart.setDrawGridBackground(false);
        tvlChart.getLegend().setEnabled(false);

        tvlChart.setNoDataText(getString(R.string.no_data));
        tvlChart.setNoDataTextColor(ContextCompat.getColor(DiscoveryChainDetailActivity.this.activity, R.color.text_color_gray));
        // Clearing drops any earlier data, so the no-data text shows if this call returns early
        // below.
        tvlChart.clear();

        int gray = ContextCompat.getColor(DiscoveryChainDetailActivity.this.activity, R.color.text_color_gray_light);
        XAxis xAxis = tvlChart.getXAxis();
        xAxis.setEnabled(true);
        // Labels are forced to evenly spaced positions, at most six: 3 points give labels at 0, 1
        // and 2, while 40 points give 6 labels.
        xAxis.setLabelCount(Math.min(6, yValues.size()), true);
        xAxis.setTextColor(gray);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is an entry index and is truncated to an int. With 40 points the
                // forced labels fall at 0, 7.8, 15.6, 23.4, 31.2 and 39, which read times[0], [7],
                // [15], [23], [31] and [39]. Each time is a seconds string formatted as MM-dd, and
                // an index past the end gives an empty label.
                int intValue = (int) value;
                if (intValue < 0) return "";
                return intValue <= times.size() - 1 ? AveDateUtils.formatBySecond(Long.parseLong(times.getString(intValue)), "MM-dd") : "";
            }
        });

        tvlChart.setScaleEnabled(false);
        tvlChart.getLegend().setEnabled(false);

        YAxis rightAxis = tvlChart.getAxisRight();
        rightAxis.setTextSize(10f);
        // Six labels are forced across the right axis, the only visible y axis.
        rightAxis.setLabelCount(6, true);
        rightAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(gray);
        rightAxis.setGridColor(Color.parseColor("#dedede"));
        rightAxis.setTextColor(gray);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = tvlChart.getAxisLeft();
        leftAxis.setEnabled(false);
        // The marker is bound to the chart so that it can be drawn at the highlighted point.
        MarkerView mv = new DiscoveryChainTvlMarkerView(activity, R.layout.chart_marker_whale_tracking_inflow);
        mv.setChartView(tvlChart);
        tvlChart.setMarker(mv); // Set the marker to the chart

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < xCount; i ++) {
            // Each value arrives as a string and is parsed to a double, then narrowed to float for
            // the chart.
            float val = Double.valueOf(yValues.getString(i)).floatValue();
            // Each entry's x is its index, which the axis formatter maps back to tvl_time, and it
            // carries the whole parsed response as its data object.
            values.add(new Entry(i, val, data));
        }

        LineDataSet dataSet;
        LineData dataLine = null;
        // Nothing to plot: the cleared chart shows the no-data text
        if (values.isEmpty()) return;
        dataSet = createDataSet(values, ContextCompat.getColor(activity, R.color.colorAccent));
        ILineDataSet[] dataSets = {dataSet};
        dataLine = new LineData(dataSets);

        dataLine.setValueTextSize(9f);
        dataLine.setDrawValues(false);

        // setData happens only when there is at least one entry; otherwise the chart stays
        // cleared.
        tvlChart.setData(dataLine);
    }

    /**
     * A new adapter is created on each load, and it reads the protocols field directly instead of
     * a copy.
     */
    public final void setListAdapter() {
        tokenList.setAdapter(new ChainListAdapter());
    }

    public class ChainListAdapter extends RecyclerView.Adapter<ChainListAdapter.ViewHolder> {
        @Override
        public int getItemCount() {
            return protocols.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The cast is needed because protocols is a raw ArrayList.
            ChainProtocolInfo protocol = (ChainProtocolInfo) protocols.get(position);
            //rank
            TextView tvIndex = holder.itemView.findViewById(R.id.tv_index);
            // The rank is 1-based, so position 0 shows "1".
            tvIndex.setText(String.valueOf(position + 1));

            //logo
            ImageView ivChain = holder.itemView.findViewById(R.id.iv_chain_icon);
            AveAppUtils.loadImage(activity, protocol.logo, ivChain);

            //name
            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
            tvName.setText(protocol.symbol);

            //1d change
            TextView tvProtocolCount = holder.itemView.findViewById(R.id.tv_protocol_count);
            tvProtocolCount.setText(PriceUtil.formatPriceChange(protocol.change_1d));
            // Only a strictly positive change counts as a rise; zero is coloured the same as a
            // fall.
            AveAppUtils.setRiseFallColorOnText(tvProtocolCount, protocol.change_1d > 0);

            //7d change
            TextView tvProjectCount = holder.itemView.findViewById(R.id.tv_project_count);
            tvProjectCount.setText(PriceUtil.formatPriceChange(protocol.change_7d));
            AveAppUtils.setRiseFallColorOnText(tvProjectCount, protocol.change_7d > 0);

            //tvl count
            TextView tvTvlCount = holder.itemView.findViewById(R.id.tv_tvl_count);
            tvTvlCount.setText(PriceUtil.formatPriceByRate(protocol.tvl, 1));

            //market cap
            TextView tvMarketCap = holder.itemView.findViewById(R.id.tv_mcap);
            tvMarketCap.setText(PriceUtil.formatVol(protocol.mcap, 1));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets the row use the parent's
            // layout params while RecyclerView attaches it itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_discovery_chain_detail, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The holder keeps no view references, so onBindViewHolder looks up each view with
         * findViewById on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
