/*
 * Binds the signal item funds item layout, a LinearLayout root with one ImageView and five
 * TextViews, to final fields. inflate builds it from R.layout.layout_signal_item_funds_item and
 * delegates to bind. bind resolves the six IDs in order and returns the binding only when all are
 * present, otherwise throwing with the name of the first missing ID.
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

public final class LayoutSignalItemFundsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivActionLabel;

    @NonNull
    public final TextView tvActionTime;

    /**
     * tv_action_type is also an ID in the funds layout; lookups search only under the root given
     * to bind, so each binding finds the view inside its own layout.
     */
    @NonNull
    public final TextView tvActionType;

    @NonNull
    public final TextView tvActionVolume;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvUserName;

    /**
     * Assigns without checks; only bind guarantees the views are non-null.
     */
    public LayoutSignalItemFundsItemBinding(@NonNull LinearLayout root,
                                            @NonNull ImageView ivActionLabel, @NonNull TextView tvActionTime,
                                            @NonNull TextView tvActionType, @NonNull TextView tvActionVolume,
                                            @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
        this.root = root;
        this.ivActionLabel = ivActionLabel;
        this.tvActionTime = tvActionTime;
        this.tvActionType = tvActionType;
        this.tvActionVolume = tvActionVolume;
        this.tvUserInfo = tvUserInfo;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignalItemFundsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached with its layout attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalItemFundsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the item root is what gets returned and bound; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_signal_item_funds_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalItemFundsItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: a root lacking both tv_user_info and tv_user_name stops at tv_user_info, the
        // fifth lookup, and tv_user_name is never checked.
        missingId: {
            id = R.id.iv_action_label;
            ImageView ivActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivActionLabel == null) {
                break missingId;
            }

            id = R.id.tv_action_time;
            TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTime == null) {
                break missingId;
            }

            id = R.id.tv_action_type;
            TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
            if (tvActionType == null) {
                break missingId;
            }

            id = R.id.tv_action_volume;
            TextView tvActionVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvActionVolume == null) {
                break missingId;
            }

            id = R.id.tv_user_info;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutSignalItemFundsItemBinding((LinearLayout) rootView, ivActionLabel,
                    tvActionTime, tvActionType, tvActionVolume, tvUserInfo, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
