/*
 * Binds a list item layout with fifteen child views: a chain icon, current-address and sub-wallet
 * indicators, address and name text, balance, buy and sell text, and a placeholder view. Inflate
 * turns the layout resource into a view tree and passes it to bind. Bind resolves each child in a
 * fixed order and constructs the instance only when all fifteen exist. The constructor simply
 * keeps the references, and nothing else is stored.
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
 * A list item layout for the switch address dialog, displaying wallet information such as icon,
 * address, and name.
 */
public final class ItemDialogMyTxsSwitchAddressBinding implements ViewBinding {
  /**
   * The root of the inflated item; getRoot returns this same LinearLayout, typed narrowly rather
   * than as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCurrentAddressFlag;

  @NonNull
  public final ImageView ivExpandSubWallet;

  @NonNull
  public final ImageView ivWalletPush;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llItemChild;

  @NonNull
  public final LinearLayout llLineOne;

  @NonNull
  public final TextView tvObserveWalletFlat;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletAddress2;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBuy;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletSell;

  /**
   * Held as a plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View vSubWalletPlaceholder;

  /**
   * Takes the root and fifteen children in the same order bind resolves them; several parameters
   * share a type, so swapping two TextViews here would still compile.
   */
  public ItemDialogMyTxsSwitchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivCurrentAddressFlag,
      @NonNull ImageView ivExpandSubWallet, @NonNull ImageView ivWalletPush,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llItemChild,
      @NonNull LinearLayout llLineOne, @NonNull TextView tvObserveWalletFlat,
      @NonNull TextView tvWalletAddress, @NonNull TextView tvWalletAddress2,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletBuy,
      @NonNull TextView tvWalletName, @NonNull TextView tvWalletSell,
      @NonNull View vSubWalletPlaceholder) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivCurrentAddressFlag = ivCurrentAddressFlag;
    this.ivExpandSubWallet = ivExpandSubWallet;
    this.ivWalletPush = ivWalletPush;
    this.llAddress = llAddress;
    this.llItemChild = llItemChild;
    this.llLineOne = llLineOne;
    this.tvObserveWalletFlat = tvObserveWalletFlat;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletAddress2 = tvWalletAddress2;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBuy = tvWalletBuy;
    this.tvWalletName = tvWalletName;
    this.tvWalletSell = tvWalletSell;
    this.vSubWalletPlaceholder = vSubWalletPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMyTxsSwitchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes produce no layout params, so
    // a caller that needs them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMyTxsSwitchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // item rather than the parent.
    View root = inflater.inflate(R.layout.item_dialog_my_txs_switch_address, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMyTxsSwitchAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Setting id before every lookup keeps it on the view being searched, so a break identifies
      // exactly that view; if tv_wallet_balance were absent, ten lookups would already have
      // succeeded and the message would name tv_wallet_balance.
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_address_flag;
      ImageView ivCurrentAddressFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAddressFlag == null) {
        break missingId;
      }

      id = R.id.iv_expand_sub_wallet;
      ImageView ivExpandSubWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandSubWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_push;
      ImageView ivWalletPush = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletPush == null) {
        break missingId;
      }

      id = R.id.ll_address;
      // Nested LinearLayouts are found the same way as leaf views; the lookup searches below the
      // root at any depth.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_item_child;
      LinearLayout llItemChild = ViewBindings.findChildViewById(rootView, id);
      if (llItemChild == null) {
        break missingId;
      }

      id = R.id.ll_line_one;
      LinearLayout llLineOne = ViewBindings.findChildViewById(rootView, id);
      if (llLineOne == null) {
        break missingId;
      }

      id = R.id.tv_observe_wallet_flat;
      TextView tvObserveWalletFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvObserveWalletFlat == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address2;
      TextView tvWalletAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_buy;
      TextView tvWalletBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBuy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_sell;
      TextView tvWalletSell = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSell == null) {
        break missingId;
      }

      id = R.id.v_sub_wallet_placeholder;
      // The last and most generic lookup; getting past it means all fifteen children exist.
      View vSubWalletPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vSubWalletPlaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ItemDialogMyTxsSwitchAddressBinding((LinearLayout) rootView, ivChainIcon,
          ivCurrentAddressFlag, ivExpandSubWallet, ivWalletPush, llAddress, llItemChild, llLineOne,
          tvObserveWalletFlat, tvWalletAddress, tvWalletAddress2, tvWalletBalance, tvWalletBuy,
          tvWalletName, tvWalletSell, vSubWalletPlaceholder);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
