/*
 * Binds the item_custom_chain_list layout, a RelativeLayout root with a chain icon ImageView and
 * two TextViews for chain id and chain name. The inflate overloads build the tree and pass it to
 * bind, which resolves the three children in order and throws a NullPointerException naming the
 * first one not found.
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

public final class ItemCustomChainListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final TextView chainId;

  @NonNull
  public final TextView chainName;

  /**
   * Stores the given views without checking them; bind is where each one is confirmed non-null.
   */
  public ItemCustomChainListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chainIcon, @NonNull TextView chainId, @NonNull TextView chainName) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.chainId = chainId;
    this.chainName = chainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomChainListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_chain_list, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomChainListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.tv_chain_id;
      TextView chainId = ViewBindings.findChildViewById(rootView, id);
      if (chainId == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView chainName = ViewBindings.findChildViewById(rootView, id);
      if (chainName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemCustomChainListBinding((RelativeLayout) rootView, chainIcon, chainId,
          chainName);
    }
    // If tv_chain_id is missing while iv_chain_icon is present, id is left at R.id.tv_chain_id,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
