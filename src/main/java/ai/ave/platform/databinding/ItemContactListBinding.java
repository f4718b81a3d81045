/*
 * Gives typed access to the views of the item_contact_list layout, which has a RelativeLayout root
 * and five required children. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by id in a fixed order and constructs the binding only when all five are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView walletEditIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView observeWalletFlat;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletName;

  /**
   * Stores the views as given, with no checks; bind verifies that each one was found before
   * calling this.
   */
  public ItemContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView walletEditIcon, @NonNull LinearLayout addressLayout,
      @NonNull TextView observeWalletFlat, @NonNull TextView walletAddress,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.walletEditIcon = walletEditIcon;
    this.addressLayout = addressLayout;
    this.observeWalletFlat = observeWalletFlat;
    this.walletAddress = walletAddress;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately, so root is always the item view and never the parent.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_wallet_edit;
      ImageView walletEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletEditIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tv_observe_wallet_flat;
      TextView observeWalletFlat = ViewBindings.findChildViewById(rootView, id);
      if (observeWalletFlat == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ItemContactListBinding((RelativeLayout) rootView, walletEditIcon, addressLayout,
          observeWalletFlat, walletAddress, walletName);
    }
    // Reached only through a break, so id is the first lookup that failed. For example, a missing
    // tv_wallet_address gives a name of the form package:id/tv_wallet_address in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
