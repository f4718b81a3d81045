/*
 * Binds the item_search_wallet row, a RelativeLayout root with eleven required children: three
 * layouts, three images and five text views. inflate creates the tree from the layout and always
 * ends in bind, which can also wrap a tree built elsewhere. bind visits the ids in a fixed order
 * and ends at the first missing one with a NullPointerException naming it. The holder is built
 * only when all are found, so its fields are never null.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from fl_coin_icon, read as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout coinIconLayout;

  /**
   * Filled from fm_collect; collectIcon comes from iv_collect.
   */
  @NonNull
  public final FrameLayout collectLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView hotCoinChainIcon;

  @NonNull
  public final ImageView hotCoinIcon;

  /**
   * Filled from rl_search_token_item_container, the same id name the token recommend row uses. The
   * lookup searches only under this row's root.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView mainBalanceText;

  @NonNull
  public final TextView pnlRatioText;

  @NonNull
  public final TextView pnlValueText;

  @NonNull
  public final TextView walletAgeText;

  @NonNull
  public final TextView walletNameText;

  /**
   * Argument order must match the call at the end of bind. The five TextViews are interchangeable
   * to the compiler, so pnlRatioText and pnlValueText could be swapped without an error.
   */
  public ItemSearchWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coinIconLayout, @NonNull FrameLayout collectLayout,
      @NonNull ImageView collectIcon, @NonNull ImageView hotCoinChainIcon,
      @NonNull ImageView hotCoinIcon, @NonNull RelativeLayout itemContainer,
      @NonNull TextView mainBalanceText, @NonNull TextView pnlRatioText,
      @NonNull TextView pnlValueText, @NonNull TextView walletAgeText,
      @NonNull TextView walletNameText) {
    this.rootView = rootView;
    this.coinIconLayout = coinIconLayout;
    this.collectLayout = collectLayout;
    this.collectIcon = collectIcon;
    this.hotCoinChainIcon = hotCoinChainIcon;
    this.hotCoinIcon = hotCoinIcon;
    this.itemContainer = itemContainer;
    this.mainBalanceText = mainBalanceText;
    this.pnlRatioText = pnlRatioText;
    this.pnlValueText = pnlValueText;
    this.walletAgeText = walletAgeText;
    this.walletNameText = walletNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only contributes layout parameters. Attaching is done by
    // the explicit addView in the next step, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWalletBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks here with id still holding the id it searched for. The code after the
    // block reports that id, and no later lookup runs.
    missingId: {
      id = R.id.fl_coin_icon;
      // The generic lookup result is cast to RelativeLayout on assignment, so a different widget
      // type under fl_coin_icon throws ClassCastException, not the missing-id exception.
      RelativeLayout flCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (flCoinIcon == null) {
        break missingId;
      }

      id = R.id.fm_collect;
      FrameLayout fmCollect = ViewBindings.findChildViewById(rootView, id);
      if (fmCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_chain;
      ImageView ivHotCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_icon;
      ImageView ivHotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinIcon == null) {
        break missingId;
      }

      id = R.id.rl_search_token_item_container;
      RelativeLayout rlSearchTokenItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTokenItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_main_balance;
      TextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tv_money_pnl_ratio;
      TextView tvMoneyPnlRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPnlRatio == null) {
        break missingId;
      }

      id = R.id.tv_money_pnl_value;
      TextView tvMoneyPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_age;
      TextView tvWalletAge = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. rootView must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ItemSearchWalletBinding((RelativeLayout) rootView, flCoinIcon, fmCollect, ivCollect,
          ivHotCoinChain, ivHotCoinIcon, rlSearchTokenItemContainer, tvMainBalance, tvMoneyPnlRatio,
          tvMoneyPnlValue, tvWalletAge, tvWalletName);
    }
    // Turns the numeric id left by the failed check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
