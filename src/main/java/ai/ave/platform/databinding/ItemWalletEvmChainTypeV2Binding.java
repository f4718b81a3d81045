/*
 * Inflates the item_wallet_evm_chain_type_v2 row layout and keeps a direct reference to its one
 * required child, the chain icon image. Either inflate overload passes the new root to bind, which
 * returns a binding when the icon is found. bind can also wrap a view the caller inflated, but
 * that root must be a LinearLayout. If the icon is missing, bind throws a NullPointerException
 * that names its id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletEvmChainTypeV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  public ItemWalletEvmChainTypeV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIcon) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletEvmChainTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletEvmChainTypeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its type sets the root's layout params. Attach is kept false here
    // because the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_wallet_evm_chain_type_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletEvmChainTypeV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      return new ItemWalletEvmChainTypeV2Binding((LinearLayout) rootView, chainIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
