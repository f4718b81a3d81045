/*
 * Binds an item layout that shows a chain icon with a short and a full chain name. Inflate builds
 * the view tree from the layout resource and hands the root to bind, which resolves the three
 * children in order and constructs the instance; the binding holds only those references and the
 * root.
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

public final class ItemDialogWalletChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final TextView tvChainNameBrief;

  @NonNull
  public final TextView tvChainNameFull;

  public ItemDialogWalletChainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull TextView tvChainNameBrief,
      @NonNull TextView tvChainNameFull) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.tvChainNameBrief = tvChainNameBrief;
    this.tvChainNameFull = tvChainNameFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, with attaching left to the next step, so the
    // returned root is the item itself.
    View root = inflater.inflate(R.layout.item_dialog_wallet_chain, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletChainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each lookup runs only if the previous ones succeeded; a missing tv_chain_name_full leaves
      // id at that value, and the message names it.
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.tv_chain_name_brief;
      TextView tvChainNameBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvChainNameBrief == null) {
        break missingId;
      }

      id = R.id.tv_chain_name_full;
      TextView tvChainNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvChainNameFull == null) {
        break missingId;
      }

      // Both TextViews share a type, so their order here must match the constructor's parameters.
      return new ItemDialogWalletChainBinding((LinearLayout) rootView, ivChainIcon,
          tvChainNameBrief, tvChainNameFull);
    }
    // getResourceName renders the numeric id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
