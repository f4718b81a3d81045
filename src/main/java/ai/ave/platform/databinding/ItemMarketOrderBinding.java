/*
 * Gives typed access to eight TextViews of the item_market_order layout, whose root must be a
 * LinearLayout. Each inflate overload inflates the layout and passes the root to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up every child by id in
 * declaration order and constructs the binding only when all eight are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketOrderBinding implements ViewBinding {
  /**
   * Held so getRoot can return it typed as LinearLayout rather than View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderCoinName;

  @NonNull
  public final TextView tvOrderHolder;

  @NonNull
  public final TextView tvOrderName1;

  @NonNull
  public final TextView tvOrderPriceCoin;

  @NonNull
  public final TextView tvOrderPriceWbnb;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderValueUsdt;

  /**
   * Stores the given views as they are, with no checks; bind is the path that checks each one is
   * present.
   */
  public ItemMarketOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderCoinName, @NonNull TextView tvOrderHolder,
      @NonNull TextView tvOrderName1, @NonNull TextView tvOrderPriceCoin,
      @NonNull TextView tvOrderPriceWbnb, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvOrderValueUsdt) {
    this.rootView = rootView;
    this.tvOrderCoinName = tvOrderCoinName;
    this.tvOrderHolder = tvOrderHolder;
    this.tvOrderName1 = tvOrderName1;
    this.tvOrderPriceCoin = tvOrderPriceCoin;
    this.tvOrderPriceWbnb = tvOrderPriceWbnb;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvOrderValueUsdt = tvOrderValueUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the call returns the layout root itself, which bind needs.
    // When attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_market_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two views missing, say tv_order_holder and tv_order_time, the block breaks at
    // tv_order_holder because it is looked up first, so only that id is reported.
    missingId: {
      id = R.id.tv_order_coin_name;
      TextView tvOrderCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoinName == null) {
        break missingId;
      }

      id = R.id.tv_order_holder;
      TextView tvOrderHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHolder == null) {
        break missingId;
      }

      id = R.id.tv_order_name_1;
      TextView tvOrderName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName1 == null) {
        break missingId;
      }

      id = R.id.tv_order_price_coin;
      TextView tvOrderPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceCoin == null) {
        break missingId;
      }

      id = R.id.tv_order_price_wbnb;
      TextView tvOrderPriceWbnb = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceWbnb == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_value_usdt;
      TextView tvOrderValueUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValueUsdt == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The cast is the last check and throws
      // ClassCastException for any root that is not a LinearLayout.
      return new ItemMarketOrderBinding((LinearLayout) rootView, tvOrderCoinName, tvOrderHolder,
          tvOrderName1, tvOrderPriceCoin, tvOrderPriceWbnb, tvOrderTime, tvOrderType,
          tvOrderValueUsdt);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
