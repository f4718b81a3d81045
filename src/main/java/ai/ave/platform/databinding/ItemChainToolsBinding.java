/*
 * Holds typed references to the item_chain_tools layout, whose LinearLayout root also serves as
 * walletToolsLl and contains an icon ImageView and a name TextView. inflate produces the root, and
 * bind resolves the two children by ID, icon first. bind then returns a holder or throws a
 * NullPointerException that names the first missing ID.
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

public final class ItemChainToolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView walletToolsIcon;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout walletToolsLl;

  @NonNull
  public final TextView walletToolsName;

  public ItemChainToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView walletToolsIcon,
      @NonNull LinearLayout walletToolsLl, @NonNull TextView walletToolsName) {
    this.rootView = rootView;
    this.walletToolsIcon = walletToolsIcon;
    this.walletToolsLl = walletToolsLl;
    this.walletToolsName = walletToolsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chain_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wallet_tools_icon;
      ImageView walletToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletToolsIcon == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rather than searched for among the
      // children. No missing-ID check applies to it, and id still holds the icon's ID at this
      // point.
      LinearLayout walletToolsLl = (LinearLayout) rootView;

      id = R.id.tv_wallet_tools_name;
      TextView walletToolsName = ViewBindings.findChildViewById(rootView, id);
      if (walletToolsName == null) {
        break missingId;
      }

      return new ItemChainToolsBinding((LinearLayout) rootView, walletToolsIcon, walletToolsLl,
          walletToolsName);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
