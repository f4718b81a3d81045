/*
 * Wraps one subscription-management row so callers reach its six child views through typed final
 * fields. Either inflate overload creates the row and hands it to bind. bind can also take a view
 * inflated elsewhere; it looks up every child by ID and builds the instance only when all of them
 * exist, so a held binding never has a null field.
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
 * A view binding class for the layout file {@code layout/layout_subscribe_manage_item.xml}.
 * <p>
 * It is used to access the UI elements of the layout.
 * <p>
 * The root view is returned by {@link #getRoot()}.
 * <p>
 * The other views are held in fields, such as {@link #coinAddress} for the view with ID {@code @+id/tv_coin_address}.
 */
public final class LayoutSubscribeManageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinAddress;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView tokenIcon;

  /**
   * Parameters follow the order bind looks views up (the three icons, then the three texts), not
   * the field declaration order, so match arguments by type and name when calling this directly.
   */
  public LayoutSubscribeManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIcon, @NonNull ImageView deleteIcon, @NonNull ImageView tokenIcon,
      @NonNull TextView coinAddress, @NonNull TextView coinName, @NonNull TextView coinPrice) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.deleteIcon = deleteIcon;
    this.tokenIcon = tokenIcon;
    this.coinAddress = coinAddress;
    this.coinName = coinName;
    this.coinPrice = coinPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than the
    // parent. The parent only supplies layout parameters, so bind always receives the row.
    View root = inflater.inflate(R.layout.layout_subscribe_manage_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeManageItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // A break skips the return and falls through to the error code, with id still holding the
    // failed lookup; a row lacking tv_coin_name, for example, exits at that check and reports that
    // ID.
    missingId: {
      id = R.id.iv_chain;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView coinAddress = ViewBindings.findChildViewById(rootView, id);
      if (coinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView coinPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutSubscribeManageItemBinding((LinearLayout) rootView, chainIcon, deleteIcon,
          tokenIcon, coinAddress, coinName, coinPrice);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
