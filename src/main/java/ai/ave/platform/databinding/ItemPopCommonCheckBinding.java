/*
 * Binds one selectable popup row from item_pop_common_check: a ConstraintLayout root with two
 * image views and one text view. inflate creates the tree, attaches it only on request and
 * delegates to bind. bind resolves the ids iv, iv_check and tv in that order, and either returns a
 * fully filled binding or throws naming the first absent id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopCommonCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tv;

    public ItemPopCommonCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivCheck, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCheck = ivCheck;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopCommonCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pop_common_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopCommonCheckBinding bind(@NonNull View rootView) {
        int id;
        // The block exits on the first failed lookup, with id still set to it. For example, a
        // layout with iv but without iv_check reports iv_check, even if tv is also missing.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; iv and ivCheck share a type, so
            // their argument order must match the parameters.
            return new ItemPopCommonCheckBinding((ConstraintLayout) rootView, iv, ivCheck, tv);
        }
        // Only reachable through a break, so id is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
