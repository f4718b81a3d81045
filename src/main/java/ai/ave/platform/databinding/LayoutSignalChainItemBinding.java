/*
 * Holds typed references to the twenty views inside the signal chain item layout, whose root is a
 * LinearLayout and which includes an AveSignalKLineView. inflate creates the layout from
 * R.layout.layout_signal_chain_item and passes its root to bind, while bind on its own can wrap a
 * root inflated elsewhere. bind resolves the children one after another and builds the binding
 * only once all twenty are found; otherwise it throws, so no field of a constructed instance comes
 * from a failed lookup.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveSignalKLineView;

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

public final class LayoutSignalChainItemBinding implements ViewBinding {
    /**
     * The LinearLayout passed into bind, also what getRoot returns; every other field is a
     * descendant of it found by ID.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivChain;

    @NonNull
    public final ImageView ivToken;

    @NonNull
    public final ImageView ivTypeIcon;

    /**
     * llBot, llTokenLabel and llType are typed as LinearLayout, so their container methods are
     * available to callers without a cast.
     */
    @NonNull
    public final LinearLayout llBot;

    @NonNull
    public final LinearLayout llTokenLabel;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final TextView tv24Amount;

    @NonNull
    public final TextView tv24AmountValue;

    @NonNull
    public final TextView tv24hVolume;

    @NonNull
    public final TextView tv24hVolumeValue;

    @NonNull
    public final TextView tvChainName;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceLabel;

    @NonNull
    public final TextView tvSignalContent;

    @NonNull
    public final TextView tvTokenChar;

    @NonNull
    public final TextView tvTokenName;

    @NonNull
    public final TextView tvTokenTime;

    @NonNull
    public final TextView tvType;

    /**
     * The lookup result is assigned to this type, so if the view under vv_k_chart is not an
     * AveSignalKLineView, bind fails with ClassCastException instead of the missing-ID error; the
     * same holds for every typed lookup here.
     */
    @NonNull
    public final AveSignalKLineView vvKChart;

    public LayoutSignalChainItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivChain,
                                        @NonNull ImageView ivToken, @NonNull ImageView ivTypeIcon, @NonNull LinearLayout llBot,
                                        @NonNull LinearLayout llTokenLabel, @NonNull LinearLayout llType,
                                        @NonNull TextView tv24Amount, @NonNull TextView tv24AmountValue, @NonNull TextView tv24hVolume,
                                        @NonNull TextView tv24hVolumeValue, @NonNull TextView tvChainName, @NonNull TextView tvChange,
                                        @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvSignalContent,
                                        @NonNull TextView tvTokenChar, @NonNull TextView tvTokenName,
                                        @NonNull TextView tvTokenTime, @NonNull TextView tvType,
                                        @NonNull AveSignalKLineView vvKChart) {
        this.root = root;
        this.ivChain = ivChain;
        this.ivToken = ivToken;
        this.ivTypeIcon = ivTypeIcon;
        this.llBot = llBot;
        this.llTokenLabel = llTokenLabel;
        this.llType = llType;
        this.tv24Amount = tv24Amount;
        this.tv24AmountValue = tv24AmountValue;
        this.tv24hVolume = tv24hVolume;
        this.tv24hVolumeValue = tv24hVolumeValue;
        this.tvChainName = tvChainName;
        this.tvChange = tvChange;
        this.tvPrice = tvPrice;
        this.tvPriceLabel = tvPriceLabel;
        this.tvSignalContent = tvSignalContent;
        this.tvTokenChar = tvTokenChar;
        this.tvTokenName = tvTokenName;
        this.tvTokenTime = tvTokenTime;
        this.tvType = tvType;
        this.vvKChart = vvKChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSignalChainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the returned view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignalChainItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the item root itself rather than the parent;
        // adding happens in the next step when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_signal_chain_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignalChainItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error code after it can still read which ID
        // the last lookup used.
        int id;
        // Lookups run in field order and the first null result breaks out, skipping the remaining
        // lookups and the constructor. Example: if both tv_price and tv_type were absent, the
        // break at tv_price ends the search and only tv_price is named in the error.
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

            id = R.id.iv_type_icon;
            ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.ll_bot;
            LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
            if (llBot == null) {
                break missingId;
            }

            id = R.id.ll_token_label;
            LinearLayout llTokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (llTokenLabel == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.tv_24_amount;
            TextView tv24Amount = ViewBindings.findChildViewById(rootView, id);
            if (tv24Amount == null) {
                break missingId;
            }

            id = R.id.tv_24_amount_value;
            TextView tv24AmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tv24AmountValue == null) {
                break missingId;
            }

            id = R.id.tv_24h_volume;
            TextView tv24hVolume = ViewBindings.findChildViewById(rootView, id);
            if (tv24hVolume == null) {
                break missingId;
            }

            id = R.id.tv_24h_volume_value;
            TextView tv24hVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (tv24hVolumeValue == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
            if (tvChainName == null) {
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

            id = R.id.tv_price_label;
            TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_signal_content;
            TextView tvSignalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalContent == null) {
                break missingId;
            }

            id = R.id.tv_token_char;
            TextView tvTokenChar = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenChar == null) {
                break missingId;
            }

            id = R.id.tv_token_name;
            TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;
            }

            id = R.id.tv_token_time;
            TextView tvTokenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.vv_k_chart;
            AveSignalKLineView vvKChart = ViewBindings.findChildViewById(rootView, id);
            if (vvKChart == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type makes this throw
            // ClassCastException after all twenty lookups have succeeded.
            return new LayoutSignalChainItemBinding((LinearLayout) rootView, ivChain, ivToken,
                    ivTypeIcon, llBot, llTokenLabel, llType, tv24Amount, tv24AmountValue, tv24hVolume,
                    tv24hVolumeValue, tvChainName, tvChange, tvPrice, tvPriceLabel, tvSignalContent,
                    tvTokenChar, tvTokenName, tvTokenTime, tvType, vvKChart);
        }
        // getResourceName turns the numeric ID into its full resource name of package, type and
        // entry for a readable message; callers of bind see a missing child as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
