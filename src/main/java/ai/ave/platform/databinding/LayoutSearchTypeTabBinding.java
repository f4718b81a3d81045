/*
 * Wraps one inflated search type tab layout, a RelativeLayout root with two TextViews and an
 * indicator View, in an object that holds typed, final references to those children. Callers
 * either use inflate, which builds the view tree and passes its root to bind, or give an already
 * inflated root straight to bind. bind looks up each child by ID and throws if any is absent, so a
 * returned binding has all four references non-null.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchTypeTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewIndicator;

    public LayoutSearchTypeTabBinding(@NonNull RelativeLayout root, @NonNull TextView tvFlag,
                                      @NonNull TextView tvName, @NonNull View viewIndicator) {
        this.root = root;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSearchTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchTypeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, so the parent only supplies
        // layout params here and the adding happens below; with attachToParent true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_search_type_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchTypeTabBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out while id still holds the ID that was
        // missing; lookups run tv_flag, tv_name, view_indicator, so when several are absent only
        // the first is reported.
        missingId: {
            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            View viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // RelativeLayout.
            return new LayoutSearchTypeTabBinding((RelativeLayout) rootView, tvFlag, tvName,
                    viewIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
