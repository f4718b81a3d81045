/*
 * Holds the views of one wallet balance row built from the item_home_wallet_balance_list layout,
 * so callers get eleven typed child views and the RelativeLayout root without repeated lookups.
 * Both inflate overloads create the row view and pass it to bind. bind resolves every child by ID
 * and calls the constructor only after all of them are found, so a binding exists only for a
 * complete row. The fields are final and set once, which ties each instance to a single inflated
 * row.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeWalletBalanceListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivHighRiskTips;

  @NonNull
  public final LinearLayout llWalletHighRiskTokenExpandOrRetract;

  @NonNull
  public final RelativeLayout rlWalletTokenItemContainer;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvExpandExtractHighRiskTokenTips;

  /**
   * Does no checking of its own and relies on bind passing only views it has found. Calling it
   * directly with views from another layout skips that check.
   */
  public ItemHomeWalletBalanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivChainIcon,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivHighRiskTips,
      @NonNull LinearLayout llWalletHighRiskTokenExpandOrRetract,
      @NonNull RelativeLayout rlWalletTokenItemContainer, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinPrice, @NonNull TextView tvCoinValue,
      @NonNull TextView tvExpandExtractHighRiskTokenTips) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.ivChainIcon = ivChainIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.ivHighRiskTips = ivHighRiskTips;
    this.llWalletHighRiskTokenExpandOrRetract = llWalletHighRiskTokenExpandOrRetract;
    this.rlWalletTokenItemContainer = rlWalletTokenItemContainer;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinName = tvCoinName;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinValue = tvCoinValue;
    this.tvExpandExtractHighRiskTokenTips = tvExpandExtractHighRiskTokenTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, which is the view callers attach or
    // display for this row.
    return rootView;
  }

  @NonNull
  public static ItemHomeWalletBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWalletBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root rather than the parent, and bind needs
    // that view because it casts it to RelativeLayout. The parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_home_wallet_balance_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWalletBalanceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break this still holds the ID of
    // the first child that was not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the exception
    // below. Reaching the return means all eleven children were found.
    missingId: {
      id = R.id.fl_icon_container;
      // Lookups run in field order. For example, if fl_icon_container is present but iv_chain_icon
      // is absent, the block exits at the second check and the later IDs are never searched.
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_high_risk_tips;
      ImageView ivHighRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHighRiskTips == null) {
        break missingId;
      }

      id = R.id.ll_wallet_high_risk_token_expand_or_retract;
      LinearLayout llWalletHighRiskTokenExpandOrRetract = ViewBindings.findChildViewById(rootView, id);
      if (llWalletHighRiskTokenExpandOrRetract == null) {
        break missingId;
      }

      id = R.id.rl_wallet_token_item_container;
      RelativeLayout rlWalletTokenItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletTokenItemContainer == null) {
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

      id = R.id.tv_expand_extract_high_risk_token_tips;
      TextView tvExpandExtractHighRiskTokenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandExtractHighRiskTokenTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new ItemHomeWalletBalanceListBinding((RelativeLayout) rootView, flIconContainer,
          ivChainIcon, ivCoinIcon, ivHighRiskTips, llWalletHighRiskTokenExpandOrRetract,
          rlWalletTokenItemContainer, tvCoinAmount, tvCoinName, tvCoinPrice, tvCoinValue,
          tvExpandExtractHighRiskTokenTips);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
