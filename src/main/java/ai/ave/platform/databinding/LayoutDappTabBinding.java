/*
 * Binds the dapp tab layout: a LinearLayout root wrapping one tab label text view. inflate creates
 * it from layout_dapp_tab and calls bind. bind looks up tv_dapp_tab and throws a
 * NullPointerException naming that resource if the layout lacks it.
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

public final class LayoutDappTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDappTab;

    public LayoutDappTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDappTab) {
        this.rootView = rootView;
        this.tvDappTab = tvDappTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates unattached so the returned view is this layout's root, then adds it to parent
        // only on request. parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_dapp_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappTabBinding bind(@NonNull View rootView) {
        int id = R.id.tv_dapp_tab;
        // With a single child there is no labeled block; a null result leads straight to the throw
        // below.
        TextView tvDappTab = ViewBindings.findChildViewById(rootView, id);
        if (tvDappTab == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutDappTabBinding((LinearLayout) rootView, tvDappTab);
    }
}
