/*
 * Gives typed access to six child views of the item_market_info layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind, which looks up
 * each child by id in a fixed order and builds the binding only if all are found. The first
 * missing child stops the lookups, and bind throws a NullPointerException naming it.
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

public final class ItemMarketInfoBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSats;

  public ItemMarketInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToken,
      @NonNull TextView tvBuy, @NonNull TextView tvUserBalance, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSats) {
    this.rootView = rootView;
    this.ivToken = ivToken;
    this.tvBuy = tvBuy;
    this.tvUserBalance = tvUserBalance;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserSats = tvUserSats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent. When attachToParent is true the parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_market_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_buy is missing, id still holds R.id.tv_buy when the break leaves the block, so the
    // message names that view and the later lookups are skipped.
    missingId: {
      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_user_balance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_sats;
      TextView tvUserSats = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSats == null) {
        break missingId;
      }

      return new ItemMarketInfoBinding((RelativeLayout) rootView, ivToken, tvBuy, tvUserBalance,
          tvUserId, tvUserName, tvUserSats);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
