/*
 * Wraps the item_dialog_wallet_new_group layout, exposing its status image and group-name text as
 * final fields. Inflating goes through the three-argument inflate, which hands the new root to
 * bind. bind resolves both children before it constructs the object. If either child is absent,
 * bind stops at the first one missing and throws a NullPointerException with that resource name.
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

public final class ItemDialogWalletNewGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupStatus;

  @NonNull
  public final TextView tvGroupName;

  public ItemDialogWalletNewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupStatus, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupStatus = ivGroupStatus;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, so nothing is added and no parent-specific
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the inflater's caller by passing false here and calling addView below
    // only when asked, so a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_dialog_wallet_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletNewGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The two lookups run in field order. id is overwritten before each one, so when the block is
    // left early it names exactly the child that failed.
    missingId: {
      id = R.id.iv_group_status;
      ImageView ivGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, and getRoot later returns that
      // same view.
      return new ItemDialogWalletNewGroupBinding((LinearLayout) rootView, ivGroupStatus,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
