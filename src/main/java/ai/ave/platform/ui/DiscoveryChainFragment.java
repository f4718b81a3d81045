/*
 * Shows a list of chains and a total-value-locked line chart on a discovery screen, and fills both
 * from one GET response. init wires up the views and the adapter, then starts requestTvlChart. Its
 * success callback passes the raw body to renderTvlChart, then replaces chains with the parsed
 * chainTvls array and stamps each item's sort field with its position in the response. Two header
 * click handlers reorder the shared chains list in place by tvl or mcap, and sortByIndex uses the
 * stamped positions to restore response order. The adapter reads chains directly, so every reorder
 * or reload must be followed by notifyDataSetChanged.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.chart.marker.DiscoveryChainTvlMarkerView;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainProtocolInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DiscoveryChainFragment extends BaseFragment {

    // 排序状态: 0 默认顺序, 1 升序, 2 降序
    public int tvlSortState = 0;
    /**
     * Uses the same three-state scheme as tvlSortState, and the two are exclusive: each header
     * click resets the other to 0, so at most one column drives the order.
     */
    public int mcapSortState = 0;
    public ChainListAdapter chainAdapter;
    /**
     * Shared by the adapter, both sort handlers and the network callback; it is sorted in place,
     * so its current order is exactly the order of the displayed rows.
     */
    public ArrayList<ChainProtocolInfo> chains = new ArrayList<>();
    public TextView tvTotalTvl;
    public ViewGroup priceTvFilter, priceCapFilter;
    public ImageView priceSortIcon, priceCapSortIcon;
    public RecyclerView chainRecycler;
    public LineChart tvlChart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery_chain;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTotalTvl = rootView.findViewById(R.id.tv_total_tvl);
        priceTvFilter = rootView.findViewById(R.id.ll_price_tv_filter);
        priceCapFilter = rootView.findViewById(R.id.ll_price_cap_filter);
        priceSortIcon = rootView.findViewById(R.id.iv_price_sort);
        priceCapSortIcon = rootView.findViewById(R.id.iv_price_cap_sort);

        chainRecycler = rootView.findViewById(R.id.rv_chain);
        chainRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
        chainRecycler.addItemDecoration(dividerItemDecoration);
        // With no item animator, the full-list refresh after each sort redraws the rows at once
        // instead of animating the changes.
        chainRecycler.setItemAnimator(null);
        chainAdapter = new ChainListAdapter();
        chainRecycler.setAdapter(chainAdapter);
        // Fired once per init; the list and the chart stay empty until the response arrives, and
        // on failure only a log line is written.
        requestTvlChart();
        priceTvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the response has filled the list there is nothing to sort, so the click
                // does nothing and the icons stay unchanged.
                if (chains.isEmpty()) {
                    return;
                }
                mcapSortState = 0;
                // Cycles the state 0 → 1 → 2 → 0, that is default, ascending, descending and back
                // to default, so a third click restores response order.
                if (tvlSortState > 1) {
                    tvlSortState = 0;
                } else if (tvlSortState < 1) {
                    tvlSortState = 1;
                } else {
                    tvlSortState = 2;
                }
                if (tvlSortState > 0) {
                    Collections.sort(chains, new Comparator<ChainProtocolInfo>() {
                        @Override
                        public int compare(ChainProtocolInfo p1, ChainProtocolInfo p2) {
                            // The comparator returns the sign of the double difference instead of
                            // casting it to int, so small gaps still count: tvl 5.3 against 5.0
                            // gives c = 0.3 and returns 1, whereas (int) 0.3 would be 0 and treat
                            // the two as equal.
                            double c = tvlSortState > 1 ? p2.tvl - p1.tvl : p1.tvl - p2.tvl;
                            return c > 0 ? 1 : c == 0 ? 0 : -1;
                        }
                    });
                } else {
                    // State 0 means response order, which is rebuilt from the sort indices stamped
                    // in requestTvlChart.
                    sortByIndex();
                }
                updateSortIcons();
                chainAdapter.notifyDataSetChanged();
            }
        });
        priceCapFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chains.isEmpty()) {
                    return;
                }
                // Mirrors the TVL handler using mcap; clearing tvlSortState here puts the TVL icon
                // back to default while market cap drives the order.
                tvlSortState = 0;
                if (mcapSortState > 1) {
                    mcapSortState = 0;
                } else if (mcapSortState < 1) {
                    mcapSortState = 1;
                } else {
                    mcapSortState = 2;
                }
                if (mcapSortState > 0) {
                    Collections.sort(chains, new Comparator<ChainProtocolInfo>() {
                        @Override
                        public int compare(ChainProtocolInfo p1, ChainProtocolInfo p2) {
                            double c = mcapSortState > 1 ? p2.mcap - p1.mcap : p1.mcap - p2.mcap;
                            return c > 0 ? 1 : c == 0 ? 0 : -1;
                        }
                    });
                } else {
                    sortByIndex();
                }
                updateSortIcons();
                chainAdapter.notifyDataSetChanged();
            }
        });
    }

    // 恢复接口返回的原始顺序
    private void sortByIndex() {
        // Relies on sort holding each item's position in the last response; these are distinct
        // integers counting up from 0, so the ascending result is exactly the response order.
        Collections.sort(chains, new Comparator<ChainProtocolInfo>() {
            @Override
            public int compare(ChainProtocolInfo p1, ChainProtocolInfo p2) {
                double c = p1.sort - p2.sort;
                return c > 0 ? 1 : c == 0 ? 0 : -1;
            }
        });
    }

    /**
     * Binds rows straight from the fragment's chains list, so row positions follow whatever order
     * the last sort left.
     */
    public class ChainListAdapter extends RecyclerView.Adapter<ChainListAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return chains.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ChainProtocolInfo chain = chains.get(position);
            // The listener is set again on every bind so that a recycled row opens the chain now
            // at this position, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, DiscoveryChainDetailActivity.class);
                    // Passing a model object through putExtra requires ChainProtocolInfo to be
                    // Serializable or Parcelable; the detail screen receives it under the key
                    // chain_info.
                    intent.putExtra("chain_info", chain);
                    startActivity(intent);
                }
            });
            // The rank is the display position plus one, so it follows the current sort: after a
            // descending TVL sort the top row shows 1.
            holder.indexText.setText(String.valueOf(position + 1));
            AveAppUtils.loadImage(activity, chain.logo, holder.iconView);
            holder.nameText.setText(chain.name);
            holder.protocolCountText.setText(chain.protocols + "");
            holder.tvlText.setText(PriceUtil.formatPriceByRate(chain.tvl));
            holder.mcapText.setText(PriceUtil.formatVol(chain.mcap));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_discovery_chain, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView indexText, nameText, protocolCountText, tvlText, mcapText;
            public ImageView iconView;

            public ViewHolder(View itemView) {
                super(itemView);
                indexText = itemView.findViewById(R.id.tv_index);
                iconView = itemView.findViewById(R.id.iv_chain_icon);
                nameText = itemView.findViewById(R.id.tv_name);
                protocolCountText = itemView.findViewById(R.id.tv_protocol_count);
                tvlText = itemView.findViewById(R.id.tv_tvl_count);
                mcapText = itemView.findViewById(R.id.tv_mcap);
            }
        }
    }

    public void requestTvlChart() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/discover/chains_summary?category=All", new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.e("error", msg);
            }

            @Override
            public void onSuccess(String response) {
                // obj is parsed here only to read chainTvls; renderTvlChart parses the same body
                // again to get tvl_data and tvl_time.
                JSONObject obj = JSON.parseObject(response);
                renderTvlChart(response);
                // Clearing and refilling the same list object keeps the adapter's reference to it
                // valid.
                chains.clear();
                chains.addAll(JSON.parseArray(obj.getString("chainTvls"), ChainProtocolInfo.class));
                int size = chains.size();
                // Stamps the response order into sort so that sortByIndex can restore it after a
                // TVL or market-cap sort.
                for (int i = 0; i < size; i++) {
                    chains.get(i).sort = i;
                }
                chainAdapter.notifyDataSetChanged();
            }
        });
    }

    private LineDataSet createTvlDataSet(ArrayList list, int colorId) {
        // The label is never shown, because renderTvlChart disables the chart's legend.
        LineDataSet dataSet = new LineDataSet(list, "Top");
        // The data set is tied to the right axis, which is the only axis renderTvlChart leaves
        // enabled; the left axis is turned off.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawCircles(false); //设置不绘制圈
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2f); //设置线的宽度
        dataSet.setCircleRadius(2f); //设置圈的大小
        dataSet.setCircleColor(ContextCompat.getColor(activity, R.color.text_color_theme));    //设置圈的颜色
        dataSet.setHighLightColor(ContextCompat.getColor(activity, R.color.text_color_white));     //设置高亮的线的颜色
        dataSet.setColor(colorId); //设置线的颜色
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setFillColor(colorId);
        // Fill alpha is on a 0–255 scale, so 50 leaves the area under the curve about one fifth
        // opaque.
        dataSet.setFillAlpha(50);
        return dataSet;
    }

    private int sortIconResource(int state) {
        // Any state below 1 maps to the default icon, any state above 1 to descending, and exactly
        // 1 to ascending.
        return state < 1 ? R.mipmap.ic_sort_dir_default : (state > 1 ? R.mipmap.ic_sort_dir_desc : R.mipmap.ic_sort_dir_asc);
    }

    private void updateSortIcons() {
        priceSortIcon.setImageResource(sortIconResource(tvlSortState));
        priceCapSortIcon.setImageResource(sortIconResource(mcapSortState));
    }

    private void renderTvlChart(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        // The chart view is looked up on the first render and reused on every later one.
        if (tvlChart == null) {
            tvlChart = rootView.findViewById(R.id.chart_tvl);
        }
        JSONObject obj = JSON.parseObject(response);
        JSONArray tvlData = obj.getJSONArray("tvl_data");
        JSONArray tvlTime = obj.getJSONArray("tvl_time");
        int count = tvlData.size();
        if (count > 0) {
            // The header total is the last tvl_data value, the newest point of the series; it is
            // skipped when the array is empty.
            double tvlNumber = Double.parseDouble(tvlData.getString(count - 1));
            tvTotalTvl.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(tvlNumber));
        }

        tvlChart.getDescription().setEnabled(false);
        tvlChart.setDrawGridBackground(false);//是否显示表格颜色
        Legend l = tvlChart.getLegend();
        l.setEnabled(false);
        tvlChart.setNoDataText(getString(R.string.no_data));
        tvlChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.text_color_gray));
        // Clearing before setData drops any earlier series, so a reload redraws the chart from
        // scratch.
        tvlChart.clear();
        int textColor = Color.parseColor("#aac8ff");
        XAxis xAxis = tvlChart.getXAxis();
        xAxis.setEnabled(true);//设置轴启用或禁用 如果禁用以下的设置全部不生效
        // With force set, the label count is capped at the number of points, so a 3-point series
        // gets 3 evenly spaced labels instead of 6 crowded between them.
        xAxis.setLabelCount(Math.min(6, tvlData.size()), true);
        xAxis.setTextColor(textColor);//设置轴标签的颜色
        xAxis.setTextSize(10f);//设置轴标签的大小
        xAxis.setDrawGridLines(false);//不绘制X轴网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置 X 轴的显示位置
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x values are the array indices assigned when the entries are built below, so
                // truncating to int gives the matching position in tvl_time; a label that falls
                // between two points shows the earlier point's date.
                int index = (int) value;
                if (index < 0) {
                    return "";
                }
                if (index <= tvlTime.size() - 1) {
                    // tvl_time holds epoch seconds, and each one is formatted as month-day.
                    return AveDateUtils.formatBySecond(Long.parseLong(tvlTime.getString(index)), "MM-dd");
                }
                return "";
            }
        });
        tvlChart.setScaleEnabled(false);
        Legend legend = tvlChart.getLegend();
        legend.setEnabled(false);
        YAxis field = tvlChart.getAxisRight();
        field.setTextSize(10f);
        field.setLabelCount(6, true);//设置 Y 轴标签数量
        field.setDrawAxisLine(false);
        xAxis.setAxisLineColor(textColor);
        field.setGridColor(Color.parseColor("#5b94ff"));
        field.setTextColor(textColor);
        field.setGranularityEnabled(true);
        YAxis yAxisLeft = tvlChart.getAxisLeft();
        yAxisLeft.setEnabled(false);

        // Sets the marker shown when a point is highlighted; each entry carries the whole response
        // object as its data.
        DiscoveryChainTvlMarkerView mv = new DiscoveryChainTvlMarkerView(activity, R.layout.chart_marker_whale_tracking_inflow);
        mv.setChartView(tvlChart);
        tvlChart.setMarker(mv);
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Values arrive as strings and are parsed through Double before being narrowed to the
            // float the chart uses.
            float val = Double.valueOf(tvlData.getString(i)).floatValue();
            values1.add(new Entry(i, val, obj));
        }
        LineData data;
        // A null data set makes the chart show the no-data text configured above.
        if (values1.isEmpty()) {
            // 没有传数据
            data = null;
        } else {
            // 有传数据
            LineDataSet set1 = this.createTvlDataSet(values1, Color.parseColor("#AAC8FF"));
            data = new LineData(set1);
        }
        if (data != null) {
            data.setValueTextSize(9f);
            data.setDrawValues(false);
        }
        tvlChart.setData(data);
    }
}
