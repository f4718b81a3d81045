/*
 * Binds the token search balance row: three image views and four text views found under a
 * LinearLayout root. inflate builds the row from R.layout.item_token_search_balance and hands it
 * to bind, and bind also accepts a row that was inflated elsewhere. Either all seven children are
 * found and stored in final fields, or bind throws and names the first one missing.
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
 * Data binding class for layout <code>layout/item_token_search_balance</code>.
 */
public final class ItemTokenSearchBalanceBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view for the variable <code>tv_coin_address</code> in this layout.
   */
  @NonNull
  public final TextView coinAddress;

  /**
   * The view for the variable <code>tv_coin_amount</code> in this layout.
   */
  @NonNull
  public final TextView coinAmount;

  /**
   * The view for the variable <code>tv_coin_name</code> in this layout.
   */
  @NonNull
  public final TextView coinName;

  /**
   * The view for the variable <code>tv_coin_value</code> in this layout.
   */
  @NonNull
  public final TextView coinValue;

  /**
   * The view for the variable <code>iv_chain_icon</code> in this layout.
   */
  @NonNull
  public final ImageView chainIcon;

  /**
   * The view for the variable <code>iv_coin_icon</code> in this layout.
   */
  @NonNull
  public final ImageView coinIcon;

  /**
   * The view for the variable <code>iv_status</code> in this layout.
   */
  @NonNull
  public final ImageView status;

  /**
   * Stores each view without null checks. The parameters list the image views before the text
   * views, matching the lookup order in bind.
   */
  public ItemTokenSearchBalanceBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView chainIcon, @NonNull ImageView coinIcon, @NonNull ImageView status,
      @NonNull TextView coinAddress, @NonNull TextView coinAmount, @NonNull TextView coinName,
      @NonNull TextView coinValue) {
    this.rootLayout = rootLayout;
    this.chainIcon = chainIcon;
    this.coinIcon = coinIcon;
    this.status = status;
    this.coinAddress = coinAddress;
    this.coinAmount = coinAmount;
    this.coinName = coinName;
    this.coinValue = coinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTokenSearchBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenSearchBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which bind needs. When
    // attachToParent is true the row is added afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_token_search_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenSearchBalanceBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so on the break out of missingId it names the child that
    // was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_chain_icon, iv_coin_icon, iv_status, then the four text
      // views. If only tv_coin_value is missing, the first six lookups succeed and the error names
      // tv_coin_value.
      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView coinAddress = ViewBindings.findChildViewById(rootView, id);
      if (coinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemTokenSearchBalanceBinding((LinearLayout) rootView, chainIcon, coinIcon, status,
          coinAddress, coinAmount, coinName, coinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
