/*
 * Wraps the dialog_wallet_switch_address layout, whose nine bound children form buy and sell
 * counterparts plus a close ImageView. Each side has a LinearLayout, a chain ImageView, a name
 * TextView and an address TextView. inflate produces the view tree and passes it to bind. bind
 * resolves the nine ids one by one and builds the binding only after all are found; otherwise it
 * throws with the first missing resource name. Callers then read the public fields directly.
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
 * View binding for the following layout:
 * @see R.layout#dialog_wallet_switch_address
 */
public final class DialogWalletSwitchAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Buy-side counterpart of ivSellWalletChain; the two share a type and are looked up separately.
   */
  @NonNull
  public final ImageView ivBuyWalletChain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSellWalletChain;

  /**
   * A child LinearLayout found by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final TextView tvBuyWalletAddress;

  @NonNull
  public final TextView tvBuyWalletName;

  @NonNull
  public final TextView tvSellWalletAddress;

  @NonNull
  public final TextView tvSellWalletName;

  /**
   * Takes ten views in the order bind passes them; swapping two arguments of the same type, such
   * as the buy and sell name TextViews, would compile but bind the wrong views.
   */
  public DialogWalletSwitchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBuyWalletChain, @NonNull ImageView ivClose,
      @NonNull ImageView ivSellWalletChain, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llSell, @NonNull TextView tvBuyWalletAddress,
      @NonNull TextView tvBuyWalletName, @NonNull TextView tvSellWalletAddress,
      @NonNull TextView tvSellWalletName) {
    this.rootView = rootView;
    this.ivBuyWalletChain = ivBuyWalletChain;
    this.ivClose = ivClose;
    this.ivSellWalletChain = ivSellWalletChain;
    this.llBuy = llBuy;
    this.llSell = llSell;
    this.tvBuyWalletAddress = tvBuyWalletAddress;
    this.tvBuyWalletName = tvBuyWalletName;
    this.tvSellWalletAddress = tvSellWalletAddress;
    this.tvSellWalletName = tvSellWalletName;
  }

  /**
   * Returns rootView, the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletSwitchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletSwitchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the layout root as the return value; the optional parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_wallet_switch_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletSwitchAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Nine checks run in turn, alphabetical by field; a failure at any one exits with id set to
      // that view, for example ll_sell, so the error names it.
      id = R.id.iv_buy_wallet_chain;
      ImageView ivBuyWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyWalletChain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sell_wallet_chain;
      ImageView ivSellWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivSellWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.tv_buy_wallet_address;
      TextView tvBuyWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_wallet_name;
      TextView tvBuyWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWalletName == null) {
        break missingId;
      }

      id = R.id.tv_sell_wallet_address;
      TextView tvSellWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_sell_wallet_name;
      TextView tvSellWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWalletName == null) {
        break missingId;
      }

      // All nine lookups succeeded; casting the root to LinearLayout throws ClassCastException if
      // the layout's root is another type.
      return new DialogWalletSwitchAddressBinding((LinearLayout) rootView, ivBuyWalletChain, ivClose,
          ivSellWalletChain, llBuy, llSell, tvBuyWalletAddress, tvBuyWalletName,
          tvSellWalletAddress, tvSellWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
