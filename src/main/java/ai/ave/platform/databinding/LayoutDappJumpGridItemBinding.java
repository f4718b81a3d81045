/*
 * Binds the dapp jump grid item layout: a LinearLayout root holding a chain icon and a chain name.
 * inflate creates it from layout_dapp_jump_grid_item and forwards the root to bind. bind finds the
 * two children by id and throws on the first one missing. llDappJumpItem is the root itself, so it
 * and rootView refer to one view.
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

public final class LayoutDappJumpGridItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from id iv_dapp_chain_icon, so the field and id names differ. Search the layout by
     * the id.
     */
    @NonNull
    public final ImageView dappChainIcon;

    /**
     * Filled from id tv_dapp_chain_name.
     */
    @NonNull
    public final TextView dappChainName;

    @NonNull
    public final LinearLayout llDappJumpItem;

    public LayoutDappJumpGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dappChainIcon,
                                         @NonNull TextView dappChainName, @NonNull LinearLayout llDappJumpItem) {
        this.rootView = rootView;
        this.dappChainIcon = dappChainIcon;
        this.dappChainName = dappChainName;
        this.llDappJumpItem = llDappJumpItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappJumpGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappJumpGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root of this layout is returned, then adds it to parent if
        // attachToParent is set. That case needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dapp_jump_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappJumpGridItemBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        // The icon is checked first, so if both children are missing the message names
        // iv_dapp_chain_icon.
        missingId: {
            id = R.id.iv_dapp_chain_icon;
            ImageView dappChainIcon = ViewBindings.findChildViewById(rootView, id);
            if (dappChainIcon == null) {
                break missingId;
            }

            id = R.id.tv_dapp_chain_name;
            TextView dappChainName = ViewBindings.findChildViewById(rootView, id);
            if (dappChainName == null) {
                break missingId;
            }

            // Not a lookup: the root is cast and reused, so this field needs no id in the layout.
            LinearLayout llDappJumpItem = (LinearLayout) rootView;

            return new LayoutDappJumpGridItemBinding((LinearLayout) rootView, dappChainIcon, dappChainName,
                    llDappJumpItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
