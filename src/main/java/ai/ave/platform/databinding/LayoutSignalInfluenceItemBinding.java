/*
 * Wraps the signal influence item layout, a LinearLayout root with two ImageViews and four
 * TextViews, so callers reach those children through final fields instead of repeated lookups.
 * inflate builds the tree and passes the new root to bind. bind resolves the six IDs in order and
 * either returns a fully populated binding or throws for the first missing one.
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

public final class LayoutSignalInfluenceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivToken;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tv24Signal;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvTxCount;

    /**
     * Performs no lookup or check; a binding built here directly carries whatever views it is
     * given.
     */
    public LayoutSignalInfluenceItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivToken,
                                            @NonNull ImageView ivTop, @NonNull TextView tv24Signal, @NonNull TextView tvName,
                                            @NonNull TextView tvRate, @NonNull TextView tvTxCount) {
        this.root = root;
        this.ivToken = ivToken;
        this.ivTop = ivTop;
        this.tv24Signal = tv24Signal;
        this.tvName = tvName;
        this.tvRate = tvRate;
        this.tvTxCount = tvTxCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignalInfluenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalInfluenceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the root's layout attributes for that container
        // even though attaching is deferred; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.layout_signal_influence_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalInfluenceItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id unchanged, so the order iv_token, iv_top,
        // tv_24_signal, tv_name, tv_rate, tv_tx_count decides which ID is reported when several
        // are absent.
        missingId: {
            id = R.id.iv_token;
            ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
            if (ivToken == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_24_signal;
            TextView tv24Signal = ViewBindings.findChildViewById(rootView, id);
            if (tv24Signal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_tx_count;
            TextView tvTxCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTxCount == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, which is why no field of the
            // result is null.
            return new LayoutSignalInfluenceItemBinding((LinearLayout) rootView, ivToken, ivTop,
                    tv24Signal, tvName, tvRate, tvTxCount);
        }
        // A missing child surfaces here as a NullPointerException carrying the resource name, not
        // as a null field found later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
