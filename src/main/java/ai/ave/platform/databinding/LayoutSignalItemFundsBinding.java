/*
 * Binds the signal item funds layout, a LinearLayout root holding a RecyclerView and two
 * TextViews, to final fields. inflate creates the layout and hands it to bind, which finds the
 * three children by ID in order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignalItemFundsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvAction;

    @NonNull
    public final TextView tvActionAddress;

    @NonNull
    public final TextView tvActionType;

    public LayoutSignalItemFundsBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvAction,
                                        @NonNull TextView tvActionAddress, @NonNull TextView tvActionType) {
        this.root = root;
        this.rvAction = rvAction;
        this.tvActionAddress = tvActionAddress;
        this.tvActionType = tvActionType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignalItemFundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalItemFundsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root, not the parent, comes back and goes to bind;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_signal_item_funds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalItemFundsBinding bind(@NonNull View rootView) {
        int id;
        // If rv_action is found but tv_action_address is not, the break leaves id at
        // R.id.tv_action_address and tv_action_type is never looked up.
        missingId: {
            id = R.id.rv_action;
            RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
            if (rvAction == null) {
                break missingId;
            }

            id = R.id.tv_action_address;
            TextView tvActionAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvActionAddress == null) {
                break missingId;
            }

            id = R.id.tv_action_type;
            TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
            if (tvActionType == null) {
                break missingId;
            }

            return new LayoutSignalItemFundsBinding((LinearLayout) rootView, rvAction,
                    tvActionAddress, tvActionType);
        }
        // The resource name turns the numeric ID into readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
