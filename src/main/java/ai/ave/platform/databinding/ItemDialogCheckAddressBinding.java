/*
 * Binds the item_dialog_check_address layout, a RelativeLayout root with a copy icon, a status
 * icon and an address name TextView. Inflating hands the tree to bind, which checks the three ids
 * in that order. It builds the binding only if all are found and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemDialogCheckAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addressCopyIcon;

  @NonNull
  public final ImageView addressStatusIcon;

  @NonNull
  public final TextView addressName;

  /**
   * The two ImageView parameters come first, copy then status, matching the field order and the
   * lookup order in bind.
   */
  public ItemDialogCheckAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressCopyIcon, @NonNull ImageView addressStatusIcon,
      @NonNull TextView addressName) {
    this.rootView = rootView;
    this.addressCopyIcon = addressCopyIcon;
    this.addressStatusIcon = addressStatusIcon;
    this.addressName = addressName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCheckAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCheckAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is the item root whether or
    // not it is attached below.
    View root = inflater.inflate(R.layout.item_dialog_check_address, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCheckAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_address_copy;
      ImageView addressCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressCopyIcon == null) {
        break missingId;
      }

      id = R.id.iv_address_status;
      ImageView addressStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemDialogCheckAddressBinding((RelativeLayout) rootView, addressCopyIcon,
          addressStatusIcon, addressName);
    }
    // If iv_address_status is missing, id holds R.id.iv_address_status and tv_address_name is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
