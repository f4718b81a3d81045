/*
 * Binds the item_contact_wallet_list layout, whose LinearLayout root holds fourteen required
 * children: three ImageViews, seven TextViews, three LinearLayouts and one plain View. The inflate
 * overloads create the tree and delegate to bind, which resolves the children one by one in the
 * listed order. The binding is constructed only after every lookup succeeds. The first lookup that
 * returns null stops the search and its resource name goes into a NullPointerException, so a
 * layout missing several views reports only the earliest one in that order.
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

public final class ItemContactWalletListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView expandSubWalletIcon;

  @NonNull
  public final ImageView myWalletChainIcon;

  @NonNull
  public final TextView walletFlagObserve;

  @NonNull
  public final ImageView walletSelectedIcon;

  @NonNull
  public final LinearLayout walletFlagContainer;

  @NonNull
  public final LinearLayout walletFlagObserveLayout;

  @NonNull
  public final LinearLayout walletFlagShareLayout;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final TextView coinSymbol;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletFlagShare;

  @NonNull
  public final TextView walletName;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries v_sub_wallet_placeholder.
   */
  @NonNull
  public final View subWalletPlaceholder;

  /**
   * Parameters follow the same order as the lookups in bind. All are stored unchecked, so a direct
   * caller of this constructor must supply non-null views itself.
   */
  public ItemContactWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandSubWalletIcon, @NonNull ImageView myWalletChainIcon,
      @NonNull TextView walletFlagObserve, @NonNull ImageView walletSelectedIcon,
      @NonNull LinearLayout walletFlagContainer, @NonNull LinearLayout walletFlagObserveLayout,
      @NonNull LinearLayout walletFlagShareLayout, @NonNull TextView coinAmount,
      @NonNull TextView coinBalance, @NonNull TextView coinSymbol, @NonNull TextView walletAddress,
      @NonNull TextView walletFlagShare, @NonNull TextView walletName,
      @NonNull View subWalletPlaceholder) {
    this.rootView = rootView;
    this.expandSubWalletIcon = expandSubWalletIcon;
    this.myWalletChainIcon = myWalletChainIcon;
    this.walletFlagObserve = walletFlagObserve;
    this.walletSelectedIcon = walletSelectedIcon;
    this.walletFlagContainer = walletFlagContainer;
    this.walletFlagObserveLayout = walletFlagObserveLayout;
    this.walletFlagShareLayout = walletFlagShareLayout;
    this.coinAmount = coinAmount;
    this.coinBalance = coinBalance;
    this.coinSymbol = coinSymbol;
    this.walletAddress = walletAddress;
    this.walletFlagShare = walletFlagShare;
    this.walletName = walletName;
    this.subWalletPlaceholder = subWalletPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the item root rather than
    // parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_contact_wallet_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactWalletListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labeled block lets every failed lookup jump to the one shared error path below instead
    // of repeating the throw fourteen times.
    missingId: {
      id = R.id.iv_expand_sub_wallet;
      ImageView expandSubWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandSubWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_wallet_chain_icon;
      ImageView myWalletChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (myWalletChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_flag_observe;
      // The generic findChildViewById takes its type from this declaration, so the view under
      // iv_wallet_flag_observe must be a TextView or the assignment throws a ClassCastException.
      TextView walletFlagObserve = ViewBindings.findChildViewById(rootView, id);
      if (walletFlagObserve == null) {
        break missingId;
      }

      id = R.id.iv_wallet_selected;
      ImageView walletSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletSelectedIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_flag_container;
      LinearLayout walletFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletFlagContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_flag_observe;
      LinearLayout walletFlagObserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletFlagObserveLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_flag_share;
      LinearLayout walletFlagShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletFlagShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_flag_share;
      TextView walletFlagShare = ViewBindings.findChildViewById(rootView, id);
      if (walletFlagShare == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.v_sub_wallet_placeholder;
      // This last lookup decides success: reaching the constructor below means all fourteen ids
      // were found.
      View subWalletPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (subWalletPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemContactWalletListBinding((LinearLayout) rootView, expandSubWalletIcon,
          myWalletChainIcon, walletFlagObserve, walletSelectedIcon, walletFlagContainer,
          walletFlagObserveLayout, walletFlagShareLayout, coinAmount, coinBalance, coinSymbol,
          walletAddress, walletFlagShare, walletName, subWalletPlaceholder);
    }
    // Example: if tv_coin_balance is absent while the views before it exist, id still holds
    // R.id.tv_coin_balance here, and the message ends with its package:id/tv_coin_balance name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
