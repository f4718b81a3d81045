/*
 * Binds one transaction row from item_nft_market_txs: two image views and five text views under a
 * LinearLayout root. inflate builds the tree and, only when asked, adds it to the parent; bind
 * then resolves each child by id. Lookups run top to bottom in a labeled block, and the first
 * missing view sends control to a single throw that reports its resource name. When every lookup
 * succeeds, the constructor stores each view in a final field, so later code reads them without
 * searching again.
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

public final class ItemNftMarketTxsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUsd;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    public ItemNftMarketTxsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
            @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceUsd, @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivLabel = ivLabel;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceUsd = tvPriceUsd;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNftMarketTxsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNftMarketTxsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and calling addView afterwards still lets the parent
        // supply layout params; if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_nft_market_txs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNftMarketTxsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after any break, it identifies exactly the
        // view that was not found.
        missingId: {
            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // tv_price_usd is looked up under its own id and is a separate view from tv_price; the
            // layout must define both.
            id = R.id.tv_price_usd;
            TextView tvPriceUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUsd == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Two ImageViews and five TextViews share types, so the argument order must match the
            // constructor's parameter order. Swapping ivLabel and ivLogo, for example, would
            // compile but bind each field to the other view.
            return new ItemNftMarketTxsBinding((LinearLayout) rootView, ivLabel, ivLogo, tvName,
                    tvPrice, tvPriceUsd, tvTime, tvType);
        }
        // getResourceName converts the numeric id into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
