/*
 * Inflates the item_user_token_detail_history layout and binds its LinearLayout root with twelve
 * child views: three LinearLayouts and nine TextViews. Both inflate overloads end in bind, which
 * looks up each id in a fixed order and builds the binding only after every lookup has succeeded.
 * The first id that cannot be found stops the search, and bind throws a NullPointerException
 * naming it, so a constructed binding always has all twelve children.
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

public final class ItemUserTokenDetailHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final LinearLayout amountAndSymbolLayout1;

  @NonNull
  public final LinearLayout amountAndSymbolLayout2;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout userAvatarLayout;

  @NonNull
  public final TextView volume;

  /**
   * The thirteen arguments are positional and nine are TextViews, so a swapped pair such as amount
   * and amount2 still compiles; bind passes them in this exact order, which differs from the field
   * declaration order.
   */
  public ItemUserTokenDetailHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountAndSymbolLayout1, @NonNull LinearLayout amountAndSymbolLayout2,
      @NonNull LinearLayout userAvatarLayout, @NonNull TextView address, @NonNull TextView amount,
      @NonNull TextView amount2, @NonNull TextView price, @NonNull TextView symbol,
      @NonNull TextView symbol2, @NonNull TextView time, @NonNull TextView type,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.amount2 = amount2;
    this.amountAndSymbolLayout1 = amountAndSymbolLayout1;
    this.amountAndSymbolLayout2 = amountAndSymbolLayout2;
    this.price = price;
    this.symbol = symbol;
    this.symbol2 = symbol2;
    this.time = time;
    this.type = type;
    this.userAvatarLayout = userAvatarLayout;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTokenDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTokenDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, as bind requires.
    View root = inflater.inflate(R.layout.item_user_token_detail_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTokenDetailHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The twelve lookups run in this order; if, say, ll_amount_and_symbol_2 and tv_volume are
      // both missing, only ll_amount_and_symbol_2 is reported because the block is left at the
      // first failure.
      id = R.id.ll_amount_and_symbol_1;
      LinearLayout amountAndSymbolLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbolLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_amount_and_symbol_2;
      LinearLayout amountAndSymbolLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbolLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_user_avatar;
      LinearLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // tv_amount and tv_amount_2 are separate ids bound to amount and amount2; each has its own
      // null check, so a missing second view is reported on its own.
      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_amount_2;
      TextView amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // symbol and symbol2 follow the same pattern as the amount pair, each with its own id.
      id = R.id.tv_symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_2;
      TextView symbol2 = ViewBindings.findChildViewById(rootView, id);
      if (symbol2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast is reached only after all twelve children have been
      // found.
      return new ItemUserTokenDetailHistoryBinding((LinearLayout) rootView,
          amountAndSymbolLayout1, amountAndSymbolLayout2, userAvatarLayout, address, amount,
          amount2, price, symbol, symbol2, time, type, volume);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
