/*
 * Binds the layout_index_favourite_coin layout, a RelativeLayout root with three ImageViews and
 * three TextViews, to one object with a final field per view. inflate produces the root and hands
 * it to bind, which resolves all six children by id before constructing and throws
 * NullPointerException naming the first one missing.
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

public final class LayoutIndexFavouriteCoinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinChain;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinPrice;

  /**
   * Keeps the references as given; bind is the path that checks each one was found.
   */
  public LayoutIndexFavouriteCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCoin, @NonNull ImageView ivCoinChain,
      @NonNull TextView tvCoinAddress, @NonNull TextView tvCoinName, @NonNull TextView tvCoinPrice) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCoin = ivCoin;
    this.ivCoinChain = ivCoinChain;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinName = tvCoinName;
    this.tvCoinPrice = tvCoinPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexFavouriteCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexFavouriteCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent, when non-null, only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_index_favourite_coin, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, and a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexFavouriteCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id at the id that failed.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_chain;
      ImageView ivCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinChain == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      // Only reached with six non-null views; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new LayoutIndexFavouriteCoinBinding((RelativeLayout) rootView, ivCheck, ivCoin,
          ivCoinChain, tvCoinAddress, tvCoinName, tvCoinPrice);
    }
    // For example, with iv_coin missing, the block exits right after that lookup, and
    // iv_coin_chain and the TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
