/*
 * Inflates the item_transfer_coin_selection_list_item layout and keeps typed references to its
 * root LinearLayout and six child views, so callers read fields instead of searching the view tree
 * each time. Both inflate overloads end in bind, which looks up the child ids in a fixed order and
 * builds the binding only when every lookup succeeds. If any id is absent, bind throws a
 * NullPointerException naming that id, so a constructed instance never holds a null field.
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

public final class ItemTransferCoinSelectionListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinValue;

  /**
   * Arguments are matched by position, and four of them are TextViews, so swapping two of them
   * still compiles but wires a field to the wrong view; bind passes them in exactly this order.
   */
  public ItemTransferCoinSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivCoinIcon,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvCoinName, @NonNull TextView tvCoinPrice,
      @NonNull TextView tvCoinValue) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinName = tvCoinName;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinValue = tvCoinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferCoinSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given a container nor attached; the caller adds it to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferCoinSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout params,
    // and attaching is done separately below so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.item_transfer_coin_selection_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferCoinSelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed and the error below can name it.
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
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

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemTransferCoinSelectionListItemBinding((LinearLayout) rootView, ivChainIcon,
          ivCoinIcon, tvCoinAmount, tvCoinName, tvCoinPrice, tvCoinValue);
    }
    // Reached only through a break; for example, if tv_coin_name is absent, id still holds
    // R.id.tv_coin_name and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
