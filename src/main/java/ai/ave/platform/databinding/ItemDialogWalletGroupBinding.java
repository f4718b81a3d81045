/*
 * Gives typed access to the item_dialog_wallet_group layout's chain icon and its two chain-name
 * text views through final fields, so callers need no repeated view lookups. Both inflate
 * overloads end in bind, and bind can also be called directly on a view that is already inflated.
 * bind looks up every child before it builds the object, so any instance it returns holds all
 * three views. If a layout lacks one of them, bind throws a NullPointerException that names the
 * missing ID.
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

public final class ItemDialogWalletGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final TextView tvChainNameBrief;

  @NonNull
  public final TextView tvChainNameFull;

  /**
   * Only stores the views it is given; the lookups and checks happen in bind, which is the normal
   * way to get an instance.
   */
  public ItemDialogWalletGroupBinding(@NonNull LinearLayout rootView,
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
  public static ItemDialogWalletGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the new root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_wallet_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out to the shared throw below, and id still holds the ID that was
    // not found.
    missingId: {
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

      return new ItemDialogWalletGroupBinding((LinearLayout) rootView, ivChainIcon,
          tvChainNameBrief, tvChainNameFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
