/*
 * Holds typed references to the four required child views of the item_whale_tracking_list layout,
 * whose root is a LinearLayout, so callers skip repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by id and either builds the binding or
 * throws on the first id it cannot find. bind can also wrap a view tree inflated elsewhere.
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

/**
 * The constructor is the only way to create an instance, and the fields are final, so a binding
 * always points at one fixed set of views.
 */
public final class ItemWhaleTrackingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each argument
   * is a found view.
   */
  public ItemWhaleTrackingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTokenIcon, @NonNull TextView tvTokenAddress, @NonNull TextView tvUserName,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.ivTokenIcon = ivTokenIcon;
    this.tvTokenAddress = tvTokenAddress;
    this.tvUserName = tvUserName;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhaleTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhaleTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false and adding the view below makes this call return the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_whale_tracking_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhaleTrackingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // After a failed lookup, id still holds the id that was not found, and the break leaves this
    // block. The return inside is reached only when all four views are found.
    missingId: {
      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root of the view tree is not a LinearLayout.
      return new ItemWhaleTrackingListBinding((LinearLayout) rootView, ivTokenIcon, tvTokenAddress,
          tvUserName, tvWalletAddress);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/tv_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
