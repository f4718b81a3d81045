/*
 * Holds direct references to one asset row's icon and two text views, inflated from
 * item_my_balance_nft_item_assets under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and stops at the first one that is absent. A
 * caller therefore gets either a binding whose fields are all non-null or an exception naming the
 * missing view. The fields are final and set once by the constructor, so the binding keeps no
 * other state.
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

public final class ItemMyBalanceNftItemAssetsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Collection name
     */
    @NonNull
    public final TextView tvCollectionName;

    @NonNull
    public final TextView tvItemName;

    public ItemMyBalanceNftItemAssetsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvCollectionName,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCollectionName = tvCollectionName;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyBalanceNftItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyBalanceNftItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it; attaching
        // happens separately below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_balance_nft_item_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyBalanceNftItemAssetsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id being
        // searched. For example, if iv_icon is found but tv_collection_name is not, id is
        // R.id.tv_collection_name when control reaches the throw.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_collection_name;
            TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionName == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new ItemMyBalanceNftItemAssetsBinding((LinearLayout) rootView, ivIcon,
                    tvCollectionName, tvItemName);
        }
        // getResourceName turns the int id into its full resource name, so the exception message
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
