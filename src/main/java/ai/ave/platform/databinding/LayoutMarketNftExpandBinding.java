/*
 * Holds typed references to the views of layout_market_nft_expand, rooted at a LinearLayout.
 * Either inflate overload ends in bind, which fetches ten child views by id in a fixed order. It
 * then either constructs the binding with all of them or throws a NullPointerException naming the
 * first one it could not find. The fields are final and public, so callers read the views directly
 * and cannot swap them.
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

public final class LayoutMarketNftExpandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView collapseIcon;
    @NonNull
    public final TextView baseHourHighLabel;
    @NonNull
    public final TextView topHourHigh;
    @NonNull
    public final TextView topHourItem;
    @NonNull
    public final TextView topHourItemLabel;
    @NonNull
    public final TextView topHourLow;
    @NonNull
    public final TextView topHourLowLabel;
    @NonNull
    public final TextView topPublishTime;
    @NonNull
    public final TextView topPublishTimeLabel;
    /**
     * Typed as a plain View, so bind accepts any view class under v_top_middle_line; only the
     * other fields' lookups can fail on a type mismatch.
     */
    @NonNull
    public final View topMiddleLine;

    /**
     * Takes every view ready-made and checks nothing; bind is where presence and lookup order are
     * enforced.
     */
    public LayoutMarketNftExpandBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView collapseIcon, @NonNull TextView baseHourHighLabel,
            @NonNull TextView topHourHigh, @NonNull TextView topHourItem,
            @NonNull TextView topHourItemLabel, @NonNull TextView topHourLow,
            @NonNull TextView topHourLowLabel, @NonNull TextView topPublishTime,
            @NonNull TextView topPublishTimeLabel, @NonNull View topMiddleLine) {
        this.rootLayout = rootLayout;
        this.collapseIcon = collapseIcon;
        this.baseHourHighLabel = baseHourHighLabel;
        this.topHourHigh = topHourHigh;
        this.topHourItem = topHourItem;
        this.topHourItemLabel = topHourItemLabel;
        this.topHourLow = topHourLow;
        this.topHourLowLabel = topHourLowLabel;
        this.topPublishTime = topPublishTime;
        this.topPublishTimeLabel = topPublishTimeLabel;
        this.topMiddleLine = topMiddleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing no parent means the root's XML layout parameters are dropped and the result is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutMarketNftExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketNftExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the root is added to parent
        // afterwards, which requires parent to be non-null, and the root rather than the parent is
        // passed on to bind.
        View root = inflater.inflate(R.layout.layout_market_nft_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketNftExpandBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup searches only below rootView and breaks to the error path at its first
            // null. For example, with tv_top_hour_low absent, the five earlier lookups succeed, id
            // is left as R.id.tv_top_hour_low, and the four later ids are never tried.
            id = R.id.iv_top_detail_collapse;
            ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapseIcon == null) {
                break missingId;
            }

            id = R.id.tv_base_hour_high_label;
            TextView baseHourHighLabel = ViewBindings.findChildViewById(rootView, id);
            if (baseHourHighLabel == null) {
                break missingId;
            }

            id = R.id.tv_top_hour_high;
            TextView topHourHigh = ViewBindings.findChildViewById(rootView, id);
            if (topHourHigh == null) {
                break missingId;
            }

            id = R.id.tv_top_hour_item;
            TextView topHourItem = ViewBindings.findChildViewById(rootView, id);
            if (topHourItem == null) {
                break missingId;
            }

            id = R.id.tv_top_hour_item_label;
            TextView topHourItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (topHourItemLabel == null) {
                break missingId;
            }

            id = R.id.tv_top_hour_low;
            TextView topHourLow = ViewBindings.findChildViewById(rootView, id);
            if (topHourLow == null) {
                break missingId;
            }

            id = R.id.tv_top_hour_low_label;
            TextView topHourLowLabel = ViewBindings.findChildViewById(rootView, id);
            if (topHourLowLabel == null) {
                break missingId;
            }

            id = R.id.tv_top_publish_time;
            TextView topPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (topPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_top_publish_time_label;
            TextView topPublishTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (topPublishTimeLabel == null) {
                break missingId;
            }

            id = R.id.v_top_middle_line;
            View topMiddleLine = ViewBindings.findChildViewById(rootView, id);
            if (topMiddleLine == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The LinearLayout cast of rootView throws
            // ClassCastException if the layout's root element is of another type.
            return new LayoutMarketNftExpandBinding((LinearLayout) rootView, collapseIcon,
                    baseHourHighLabel, topHourHigh, topHourItem, topHourItemLabel, topHourLow,
                    topHourLowLabel, topPublishTime, topPublishTimeLabel, topMiddleLine);
        }
        // The failed id is rendered as its qualified resource name, so the exception message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
