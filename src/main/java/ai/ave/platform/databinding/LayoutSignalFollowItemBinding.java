/*
 * Binds the signal follow item layout, a LinearLayout root with two ImageViews, one LinearLayout
 * tag container and eight TextViews, to final fields of one object. The inflate overloads build
 * the view tree from R.layout.layout__signal_follow_item and delegate to bind. bind checks the
 * eleven children in field order and either builds the binding or throws naming the first ID it
 * could not find.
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

public final class LayoutSignalFollowItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivChain;

    @NonNull
    public final ImageView ivToken;

    /**
     * Exposed as a LinearLayout rather than a text view, so its container methods are usable
     * without a cast.
     */
    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final TextView tv24Signal;

    @NonNull
    public final TextView tvChain;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final TextView tvTokenChar;

    @NonNull
    public final TextView tvTxCountBuy;

    @NonNull
    public final TextView tvTxCountSell;

    public LayoutSignalFollowItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivChain,
                                         @NonNull ImageView ivToken, @NonNull LinearLayout llTag, @NonNull TextView tv24Signal,
                                         @NonNull TextView tvChain, @NonNull TextView tvChange, @NonNull TextView tvPrice,
                                         @NonNull TextView tvToken, @NonNull TextView tvTokenChar, @NonNull TextView tvTxCountBuy,
                                         @NonNull TextView tvTxCountSell) {
        this.root = root;
        this.ivChain = ivChain;
        this.ivToken = ivToken;
        this.llTag = llTag;
        this.tv24Signal = tv24Signal;
        this.tvChain = tvChain;
        this.tvChange = tvChange;
        this.tvPrice = tvPrice;
        this.tvToken = tvToken;
        this.tvTokenChar = tvTokenChar;
        this.tvTxCountBuy = tvTxCountBuy;
        this.tvTxCountSell = tvTxCountSell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignalFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the returned root is detached
        // and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalFollowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the item root rather than the parent, while
        // parent still supplies layout params; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.layout__signal_follow_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalFollowItemBinding bind(@NonNull View rootView) {
        int id;
        // With eleven lookups, a layout missing only tv_tx_count_sell passes the first ten checks
        // and breaks at the last one, so id holds R.id.tv_tx_count_sell when control reaches the
        // error code below.
        missingId: {
            id = R.id.iv_chain;
            ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
            if (ivChain == null) {
                break missingId;
            }

            id = R.id.iv_token;
            ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
            if (ivToken == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tv_24_signal;
            TextView tv24Signal = ViewBindings.findChildViewById(rootView, id);
            if (tv24Signal == null) {
                break missingId;
            }

            id = R.id.tv_chain;
            TextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_token;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }

            id = R.id.tv_token_char;
            TextView tvTokenChar = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenChar == null) {
                break missingId;
            }

            id = R.id.tv_tx_count_buy;
            TextView tvTxCountBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvTxCountBuy == null) {
                break missingId;
            }

            id = R.id.tv_tx_count_sell;
            TextView tvTxCountSell = ViewBindings.findChildViewById(rootView, id);
            if (tvTxCountSell == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even though every child
            // was found.
            return new LayoutSignalFollowItemBinding((LinearLayout) rootView, ivChain, ivToken,
                    llTag, tv24Signal, tvChain, tvChange, tvPrice, tvToken, tvTokenChar, tvTxCountBuy,
                    tvTxCountSell);
        }
        // For a missing tv_chain, the message is the fixed prefix followed by the name
        // getResourceName returns, made of the package, the id type and the tv_chain entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
