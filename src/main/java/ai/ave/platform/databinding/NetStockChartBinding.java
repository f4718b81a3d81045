/*
 * Binds the net_stock_chart layout: a ConstraintLayout root holding a MyBarCombineChart, a
 * MyCombineChart and a text view. bind checks bar_chart, combine_chart and tv_ma_data in that
 * order and throws with the first missing one's name; inflate builds the layout and then binds it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.chart.MyBarCombineChart;
import ai.ave.platform.chart.MyCombineChart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetStockChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyBarCombineChart barChart;

    @NonNull
    public final MyCombineChart combineChart;

    @NonNull
    public final TextView maDataText;

    /**
     * Stores its arguments without checks; bind is the caller that guarantees all three views were
     * found.
     */
    public NetStockChartBinding(@NonNull ConstraintLayout rootView, @NonNull MyBarCombineChart barChart, @NonNull MyCombineChart combineChart, @NonNull TextView maDataText) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.combineChart = combineChart;
        this.maDataText = maDataText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NetStockChartBinding bind(@NonNull View view) {
        // Checked first, so when both charts are missing, the error names bar_chart.
        int id = R.id.bar_chart;
        MyBarCombineChart bar_chart = (MyBarCombineChart) ViewBindings.findChildViewById(view, id);
        if(bar_chart != null) {
            id = R.id.combine_chart;
            MyCombineChart combine_chart = (MyCombineChart) ViewBindings.findChildViewById(view, id);
            if(combine_chart != null) {
                id = R.id.tv_ma_data;
                TextView tv_ma_data = (TextView) ViewBindings.findChildViewById(view, id);
                if(tv_ma_data != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found, so a root of another class fails here with ClassCastException.
                    return new NetStockChartBinding(((ConstraintLayout)view), bar_chart, combine_chart, tv_ma_data);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NetStockChartBinding inflate(@NonNull LayoutInflater inflater) {
        return NetStockChartBinding.inflate(inflater, null, false);
    }

    /**
     * Attaches the root itself after an unattached inflate, so bind gets the new root;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static NetStockChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.net_stock_chart, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return NetStockChartBinding.bind(root);
    }
}
