/*
 * Binds the layout_wallet_event_address_list_item layout: a FrameLayout, two ImageViews, a
 * LinearLayout and two TextViews under a LinearLayout root. The inflate overloads inflate that
 * layout and always pass the result to bind. bind resolves the six ids one after another and
 * constructs the object only when every one is found, otherwise it throws naming the first missing
 * id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletEventAddressListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToken;

  @NonNull
  public final ImageView ivTokenChain;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final LinearLayout llTokenAddressCopy;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Plain field assignment with no validation; non-null fields are assured only when the instance
   * comes from bind.
   */
  public LayoutWalletEventAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToken, @NonNull ImageView ivTokenChain,
      @NonNull ImageView ivTokenIcon, @NonNull LinearLayout llTokenAddressCopy,
      @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenSymbol) {
    this.rootView = rootView;
    this.flToken = flToken;
    this.ivTokenChain = ivTokenChain;
    this.ivTokenIcon = ivTokenIcon;
    this.llTokenAddressCopy = llTokenAddressCopy;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletEventAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root's attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletEventAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can provide layout params without adding the
    // view; the add, if requested, follows.
    View root = inflater.inflate(R.layout.layout_wallet_event_address_list_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fl_token, iv_token_chain, iv_token_icon, ll_token_address_copy,
   * tv_token_address, tv_token_symbol. If tv_token_address is missing, four lookups succeed, the
   * fifth breaks out, and the message names that id; tv_token_symbol is then never checked.
   */
  @NonNull
  public static LayoutWalletEventAddressListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.fl_token;
      FrameLayout flToken = ViewBindings.findChildViewById(rootView, id);
      if (flToken == null) {
        break missingId;
      }

      id = R.id.iv_token_chain;
      ImageView ivTokenChain = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenChain == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_token_address_copy;
      LinearLayout llTokenAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (llTokenAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_symbol;
      TextView tvTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSymbol == null) {
        break missingId;
      }

      // Built only after all six lookups; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new LayoutWalletEventAddressListItemBinding((LinearLayout) rootView, flToken,
          ivTokenChain, ivTokenIcon, llTokenAddressCopy, tvTokenAddress, tvTokenSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
