/*
 * Holds the views of the currency unit item layout: a RelativeLayout root with a check image and
 * two text views for the unit's name and symbol. inflate builds the view tree from
 * layout_currency_unit_item and passes its root to bind. bind looks up each child by id and throws
 * as soon as one is missing, naming that id's resource. Callers that already hold an inflated view
 * can call bind directly. The binding only keeps references, so its fields are usable for as long
 * as that view tree is.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCurrencyUnitItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final TextView tvUnitName;

    @NonNull
    public final TextView tvUnitSymbol;

    public LayoutCurrencyUnitItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
                                         @NonNull TextView tvUnitName, @NonNull TextView tvUnitSymbol) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvUnitName = tvUnitName;
        this.tvUnitSymbol = tvUnitSymbol;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCurrencyUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCurrencyUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Always inflates with attachToRoot false, so the result is the layout's own root rather
        // than parent. parent still supplies layout params. When attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_currency_unit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCurrencyUnitItemBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        // id is assigned before every lookup, so after a break it still holds the failing id. For
        // example, with iv_checked present and tv_unit_name absent, the message ends in
        // id/tv_unit_name.
        missingId: {
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tv_unit_name;
            TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            id = R.id.tv_unit_symbol;
            TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitSymbol == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root in the layout is not a
            // RelativeLayout.
            return new LayoutCurrencyUnitItemBinding((RelativeLayout) rootView, ivChecked, tvUnitName, tvUnitSymbol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
