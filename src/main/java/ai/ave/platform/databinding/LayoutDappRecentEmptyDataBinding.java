/*
 * Binds the empty-data layout of the recent dapp list. It has no child views to look up, so the
 * binding holds only its LinearLayout root. inflate builds it from layout_dapp_recent_empty_data,
 * and bind wraps the view it is given.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutDappRecentEmptyDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutDappRecentEmptyDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappRecentEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappRecentEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds to parent only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dapp_recent_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappRecentEmptyDataBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would reject a null root before the constructor.
        // This check throws a NullPointerException with message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new LayoutDappRecentEmptyDataBinding((LinearLayout) rootView);
    }
}
