/*
 * Wraps the signal item detail layout by its LinearLayout root alone; no child views are looked
 * up, so bind only checks the root for null and casts it.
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

public final class LayoutSignalItemDetailBinding implements ViewBinding {
    /**
     * The only field, and unlike the other bindings here it is named rootView.
     */
    @NonNull
    public final LinearLayout rootView;

    public LayoutSignalItemDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignalItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_signal_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalItemDetailBinding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup follows that would otherwise fail on a null
        // root; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutSignalItemDetailBinding((LinearLayout) rootView);
    }
}
