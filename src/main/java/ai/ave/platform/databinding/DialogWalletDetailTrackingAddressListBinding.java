/*
 * Wraps the dialog_wallet_detail_tracking_address_list layout, whose root is a RelativeLayout,
 * around four child views: a close ImageView, an address ListView, a title RelativeLayout and an
 * add-address ImageView. Both inflate methods build the tree and call bind. bind resolves each
 * child by ID and stops at the first one missing, reporting it by resource name; if none is
 * missing, it returns the filled holder.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletDetailTrackingAddressListBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a RelativeLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView addressList;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Whatever view the layout puts under this ID must be an ImageView; the generic lookup in bind
   * casts on assignment, so any other type throws ClassCastException.
   */
  @NonNull
  public final ImageView addAddressIcon;

  public DialogWalletDetailTrackingAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ListView addressList,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView addAddressIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.addressList = addressList;
    this.titleLayout = titleLayout;
    this.addAddressIcon = addAddressIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletDetailTrackingAddressListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletDetailTrackingAddressListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is joined by addView below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallet_detail_tracking_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletDetailTrackingAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The four IDs are checked in the order they are declared here, so when more than one is
    // absent, only the earliest is named in the exception.
    missingId: {
      id = R.id.iv_wallet_detail_tracking_list_dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_wallet_detail_tracking_list_dialog_address_list;
      ListView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // A RelativeLayout is looked up here as a child, separate from the RelativeLayout root
      // passed to the constructor.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_list_dialog_add_address;
      ImageView addAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAddressIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the declared type of rootView, or this cast
      // fails with ClassCastException.
      return new DialogWalletDetailTrackingAddressListBinding((RelativeLayout) rootView, closeIcon,
          addressList, titleLayout, addAddressIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing ID's name, so no caller ever receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
