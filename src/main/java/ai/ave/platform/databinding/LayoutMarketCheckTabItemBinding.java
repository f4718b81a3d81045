/*
 * Wraps one tab-item layout with a LinearLayout root and exposes a risk-score container, its text
 * and a name text as final fields. inflate builds the views and hands the root to bind, which
 * finds the three children by ID and throws a NullPointerException naming the first one missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMarketCheckTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout riskScoreLayout;
    @NonNull
    public final TextView riskScoreText;
    @NonNull
    public final TextView nameText;

    public LayoutMarketCheckTabItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout riskScoreLayout, @NonNull TextView riskScoreText,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.riskScoreLayout = riskScoreLayout;
        this.riskScoreText = riskScoreText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMarketCheckTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketCheckTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, so with attachToParent true, parent must be
        // non-null; the root is added before bind runs.
        View root = inflater.inflate(R.layout.layout_market_check_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketCheckTabItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The checks run in this order, so if both ll_header_risk_score and tv_name are
            // absent, the message names ll_header_risk_score.
            id = R.id.ll_header_risk_score;
            LinearLayout riskScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (riskScoreLayout == null) {
                break missingId;
            }

            id = R.id.tv_header_risk_score;
            TextView riskScoreText = ViewBindings.findChildViewById(rootView, id);
            if (riskScoreText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all three children are found; a root of
            // another type throws a ClassCastException here.
            return new LayoutMarketCheckTabItemBinding((LinearLayout) rootView, riskScoreLayout,
                    riskScoreText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
