/*
 * Binds the recent dapp entry layout: a LinearLayout root with an icon and a name text. inflate
 * builds it from layout_dapp_mine_recent and calls bind. bind finds both children by id and throws
 * with the resource name of the first one it cannot find. The binding only stores those
 * references.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDappMineRecentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivRecentIcon;

    @NonNull
    public final TextView tvRecentName;

    public LayoutDappMineRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecentIcon,
                                       @NonNull TextView tvRecentName) {
        this.rootView = rootView;
        this.ivRecentIcon = ivRecentIcon;
        this.tvRecentName = tvRecentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappMineRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappMineRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates unattached so bind receives this layout's root, and attaches it afterwards only
        // on request. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_dapp_mine_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappMineRecentBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        // The icon is checked before the name, so a layout lacking both reports iv_recent_icon.
        missingId: {
            id = R.id.iv_recent_icon;
            ImageView ivRecentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecentIcon == null) {
                break missingId;
            }

            id = R.id.tv_recent_name;
            TextView tvRecentName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutDappMineRecentBinding((LinearLayout) rootView, ivRecentIcon, tvRecentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
