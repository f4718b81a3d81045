/*
 * Inflates the item_wallet_evm_chain_type row layout and keeps a direct reference to its one
 * required child, the chain icon image. Both inflate overloads hand the new view to bind. bind
 * looks up the icon and builds the binding only if it is found; if not, it throws a
 * NullPointerException that names the missing id.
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

public final class ItemWalletEvmChainTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  public ItemWalletEvmChainTypeBinding(@NonNull LinearLayout rootView,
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
  public static ItemWalletEvmChainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletEvmChainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params that suit the
    // parent; when asked, attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.item_wallet_evm_chain_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletEvmChainTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      return new ItemWalletEvmChainTypeBinding((LinearLayout) rootView, chainIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
