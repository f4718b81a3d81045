/*
 * Binds one chain-switch popup row from item_pop_home_switch_chain: a LinearLayout root with two
 * image views and a text view. The root is exposed twice, as rootView and as layout. inflate
 * creates the tree and passes it to bind. bind looks up the ids iv, iv_tick and tv in order and
 * throws on the first one that is absent. All fields are final and set once by the constructor.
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

public final class ItemPopHomeSwitchChainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tv;

    public ItemPopHomeSwitchChainBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivTick, @NonNull LinearLayout layout, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivTick = ivTick;
        this.layout = layout;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopHomeSwitchChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopHomeSwitchChainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView, still applies the parent's layout
        // params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_pop_home_switch_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopHomeSwitchChainBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the lookup that failed. For example, a layout with iv but
        // without iv_tick reports iv_tick.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_tick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            // The root itself doubles as the "layout" view
            LinearLayout layout = (LinearLayout) rootView;

            // The layout step above does no lookup and never changes id, so only iv, iv_tick or tv
            // can be reported as missing. A root that is not a LinearLayout fails earlier, at the
            // cast, with ClassCastException.
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // rootView and layout are passed the same object, so any change made through one field
            // shows through the other.
            return new ItemPopHomeSwitchChainBinding((LinearLayout) rootView, iv, ivTick, layout,
                    tv);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
