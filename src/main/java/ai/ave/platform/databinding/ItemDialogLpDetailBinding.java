/*
 * Binds the views of an item layout that shows an index, an address, a quantity and a lock section
 * with its own list, so callers reach each child through a final field. Both inflate overloads
 * build the view tree and hand its root to bind, which finds every required child and then calls
 * the constructor. A caller that already has an inflated tree can call bind directly, and the
 * instance keeps no state beyond these references.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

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

/**
 * Every field is non-null once built through bind, since bind refuses to construct the object
 * while any child is absent.
 */
public final class ItemDialogLpDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final RelativeLayout llLockLabel;

  /**
   * Typed as ScrolledListView, so the layout element with this id must be that class, or the
   * generic lookup's result fails with ClassCastException at assignment.
   */
  @NonNull
  public final ScrolledListView lvLock;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuantity;

  public ItemDialogLpDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLockIcon,
      @NonNull RelativeLayout llLockLabel, @NonNull ScrolledListView lvLock,
      @NonNull TextView tvAddress, @NonNull TextView tvIndex, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivLockIcon = ivLockIcon;
    this.llLockLabel = llLockLabel;
    this.lvLock = lvLock;
    this.tvAddress = tvAddress;
    this.tvIndex = tvIndex;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogLpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets it create layout params
    // that fit that parent; attaching is left to the next step, so the returned root is the item
    // itself.
    View root = inflater.inflate(R.layout.item_dialog_lp_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLpDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, when a child is missing, id still names it;
      // if tv_address were absent, the three earlier finds succeed and the error names tv_address.
      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ll_lock_label;
      RelativeLayout llLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLockLabel == null) {
        break missingId;
      }

      id = R.id.lv_lock;
      ScrolledListView lvLock = ViewBindings.findChildViewById(rootView, id);
      if (lvLock == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout,
      // even when every child was found.
      return new ItemDialogLpDetailBinding((RelativeLayout) rootView, ivLockIcon, llLockLabel,
          lvLock, tvAddress, tvIndex, tvQuantity);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
