/*
 * Binds the wallet item layout used when switching wallets. Its LinearLayout root holds chain,
 * current-address, expand and push icons, an address row, a child container, a divider, a
 * placeholder, and text views for name, two addresses, balance, money and the observe flag.
 * inflate builds it from layout_dapp_switch_wallet_item and hands the root to bind. bind looks up
 * 14 children by id in a fixed order and throws with the resource name of the first one it cannot
 * find. Once built, the binding is a plain holder of those references.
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

public final class LayoutDappSwitchWalletItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the root by id ll_address, so it is a separate LinearLayout from rootView.
     */
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final ImageView chainIcon;

    @NonNull
    public final ImageView currentAddressFlag;

    @NonNull
    public final ImageView expandSubWalletIcon;

    /**
     * Declared as View although looked up by iv_item_divider, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View itemDivider;

    /**
     * Found by id ll_item_child; a second inner LinearLayout, distinct from both the root and
     * addressLayout.
     */
    @NonNull
    public final LinearLayout itemChildLayout;

    /**
     * Filled from tv_observe_wallet_flat; the field keeps that spelling.
     */
    @NonNull
    public final TextView observeWalletFlat;

    @NonNull
    public final ImageView walletPush;

    @NonNull
    public final TextView walletAddress;

    /**
     * Filled from a separate id, tv_wallet_address2, and required just like walletAddress.
     */
    @NonNull
    public final TextView walletAddress2;

    @NonNull
    public final TextView walletBalance;

    @NonNull
    public final TextView walletMoney;

    @NonNull
    public final TextView walletName;

    /**
     * Plain View from v_sub_wallet_placeholder; like the divider, it has no narrower type.
     */
    @NonNull
    public final View subWalletPlaceholder;

    /**
     * The parameter order differs from the field order: walletPush comes before addressLayout, and
     * the six TextViews follow the two layouts. With five ImageViews and six TextViews among the
     * arguments, swapping two of the same type compiles silently. Keep the call in bind aligned
     * with this list, not with the fields.
     */
    public LayoutDappSwitchWalletItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView chainIcon,
                                             @NonNull ImageView currentAddressFlag,
                                             @NonNull ImageView expandSubWalletIcon,
                                             @NonNull View itemDivider,
                                             @NonNull ImageView walletPush,
                                             @NonNull LinearLayout addressLayout,
                                             @NonNull LinearLayout itemChildLayout,
                                             @NonNull TextView observeWalletFlat,
                                             @NonNull TextView walletAddress,
                                             @NonNull TextView walletAddress2,
                                             @NonNull TextView walletBalance,
                                             @NonNull TextView walletMoney,
                                             @NonNull TextView walletName,
                                             @NonNull View subWalletPlaceholder) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.chainIcon = chainIcon;
        this.currentAddressFlag = currentAddressFlag;
        this.expandSubWalletIcon = expandSubWalletIcon;
        this.itemDivider = itemDivider;
        this.itemChildLayout = itemChildLayout;
        this.observeWalletFlat = observeWalletFlat;
        this.walletPush = walletPush;
        this.walletAddress = walletAddress;
        this.walletAddress2 = walletAddress2;
        this.walletBalance = walletBalance;
        this.walletMoney = walletMoney;
        this.walletName = walletName;
        this.subWalletPlaceholder = subWalletPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappSwitchWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is built without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappSwitchWalletItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so this layout's root is returned and passed to bind. A
        // true attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_dapp_switch_wallet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappSwitchWalletItemBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        // Lookups follow the constructor's argument order. A layout missing several ids reports
        // only the first; for example, missing both ll_address and tv_wallet_name reports
        // ll_address.
        missingId: {
            id = R.id.iv_chain_icon;
            ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
            if (chainIcon == null) {
                break missingId;
            }

            id = R.id.iv_current_address_flag;
            ImageView currentAddressFlag = ViewBindings.findChildViewById(rootView, id);
            if (currentAddressFlag == null) {
                break missingId;
            }

            id = R.id.iv_expand_sub_wallet;
            ImageView expandSubWalletIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandSubWalletIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_divider;
            // The generic lookup casts to the variable's type. Here any View matches, while the
            // ImageView, LinearLayout and TextView lookups throw ClassCastException if the id is
            // on a view of another class.
            View itemDivider = ViewBindings.findChildViewById(rootView, id);
            if (itemDivider == null) {
                break missingId;
            }

            id = R.id.iv_wallet_push;
            ImageView walletPush = ViewBindings.findChildViewById(rootView, id);
            if (walletPush == null) {
                break missingId;
            }

            id = R.id.ll_address;
            // Searched under rootView, so the address row must be a descendant, not the root
            // itself.
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.ll_item_child;
            LinearLayout itemChildLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChildLayout == null) {
                break missingId;
            }

            id = R.id.tv_observe_wallet_flat;
            TextView observeWalletFlat = ViewBindings.findChildViewById(rootView, id);
            if (observeWalletFlat == null) {
                break missingId;
            }

            id = R.id.tv_wallet_address;
            TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
            if (walletAddress == null) {
                break missingId;
            }

            id = R.id.tv_wallet_address2;
            TextView walletAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (walletAddress2 == null) {
                break missingId;
            }

            id = R.id.tv_wallet_balance;
            TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
            if (walletBalance == null) {
                break missingId;
            }

            id = R.id.tv_wallet_money;
            TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
            if (walletMoney == null) {
                break missingId;
            }

            id = R.id.tv_wallet_name;
            TextView walletName = ViewBindings.findChildViewById(rootView, id);
            if (walletName == null) {
                break missingId;
            }

            id = R.id.v_sub_wallet_placeholder;
            View subWalletPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (subWalletPlaceholder == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws. The arguments follow the
            // constructor's order, not the field order.
            return new LayoutDappSwitchWalletItemBinding((LinearLayout) rootView, chainIcon, currentAddressFlag,
                    expandSubWalletIcon, itemDivider, walletPush, addressLayout, itemChildLayout, observeWalletFlat,
                    walletAddress, walletAddress2, walletBalance, walletMoney, walletName,
                    subWalletPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
