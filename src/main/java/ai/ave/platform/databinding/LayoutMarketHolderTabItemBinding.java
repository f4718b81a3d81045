/*
 * Holds typed references to the views of one holder tab item, a layout rooted at a LinearLayout.
 * Both inflate overloads inflate layout_market_holder_tab_item and hand the root to bind. bind
 * finds seven child views by id and builds the binding only if all are present, otherwise throwing
 * with the first missing id's name.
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

public final class LayoutMarketHolderTabItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind supplies it by casting its argument, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView insiderIcon;
    @NonNull
    public final LinearLayout insiderLabelLayout;
    @NonNull
    public final TextView insiderPercentage;
    @NonNull
    public final TextView holdersCount;
    @NonNull
    public final TextView leftBracket;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rightBracket;

    public LayoutMarketHolderTabItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView insiderIcon, @NonNull LinearLayout insiderLabelLayout,
            @NonNull TextView insiderPercentage, @NonNull TextView holdersCount,
            @NonNull TextView leftBracket, @NonNull TextView name,
            @NonNull TextView rightBracket) {
        this.rootLayout = rootLayout;
        this.insiderIcon = insiderIcon;
        this.insiderLabelLayout = insiderLabelLayout;
        this.insiderPercentage = insiderPercentage;
        this.holdersCount = holdersCount;
        this.leftBracket = leftBracket;
        this.name = name;
        this.rightBracket = rightBracket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMarketHolderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketHolderTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout parameters. Attaching is done by addView
        // afterwards so that bind always gets this layout's root, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_market_holder_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order iv_insider_icon through tv_right_bracket. If, say, tv_name
     * alone were absent, the first five lookups would succeed, the error would name tv_name, and
     * tv_right_bracket would go unchecked.
     */
    @NonNull
    public static LayoutMarketHolderTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_insider_icon;
            ImageView insiderIcon = ViewBindings.findChildViewById(rootView, id);
            if (insiderIcon == null) {
                break missingId;
            }

            id = R.id.ll_holder_insider_label;
            LinearLayout insiderLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (insiderLabelLayout == null) {
                break missingId;
            }

            id = R.id.tv_holder_insider_percentage;
            TextView insiderPercentage = ViewBindings.findChildViewById(rootView, id);
            if (insiderPercentage == null) {
                break missingId;
            }

            id = R.id.tv_holders_count;
            TextView holdersCount = ViewBindings.findChildViewById(rootView, id);
            if (holdersCount == null) {
                break missingId;
            }

            id = R.id.tv_left_bracket;
            TextView leftBracket = ViewBindings.findChildViewById(rootView, id);
            if (leftBracket == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_right_bracket;
            TextView rightBracket = ViewBindings.findChildViewById(rootView, id);
            if (rightBracket == null) {
                break missingId;
            }

            // Only reached once all seven lookups have found a view. The root cast happens last,
            // so a wrongly typed root surfaces as a ClassCastException only when every child
            // exists.
            return new LayoutMarketHolderTabItemBinding((LinearLayout) rootView, insiderIcon,
                    insiderLabelLayout, insiderPercentage, holdersCount, leftBracket, name,
                    rightBracket);
        }
        // Uses the id left by the failing lookup, converted to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
