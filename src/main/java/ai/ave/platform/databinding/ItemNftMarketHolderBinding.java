/*
 * Binds one holder row from item_nft_market_holder: a LinearLayout root with four text views for
 * address, index, number and rate. The two inflate methods create the view tree, optionally attach
 * it, and hand it to bind. bind resolves every child by id before it constructs anything, so a
 * half-filled binding is never returned. The fields are final and fixed at construction, and
 * getRoot returns the same root the caller inflated or passed in.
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

public final class ItemNftMarketHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRate;

    public ItemNftMarketHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvIndex, @NonNull TextView tvNumber, @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvIndex = tvIndex;
        this.tvNumber = tvNumber;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNftMarketHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNftMarketHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the row; parent only supplies layout
        // params, and a null parent is fine as long as attachToParent is false.
        View root = inflater.inflate(R.layout.item_nft_market_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNftMarketHolderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order shown, and that order decides which id is reported when
        // several are missing. A layout lacking both tv_address and tv_rate reports tv_address,
        // because the block exits on the first failure.
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // All four arguments share the TextView type, so their order must match the
            // constructor's parameters; a swap would still compile but would bind the wrong views.
            return new ItemNftMarketHolderBinding((LinearLayout) rootView, tvAddress, tvIndex,
                    tvNumber, tvRate);
        }
        // Only reached through a break, so id always holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
