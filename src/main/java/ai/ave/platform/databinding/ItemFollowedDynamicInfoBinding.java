/*
 * Gives typed access to the eighteen child views of the item_followed_dynamic_info layout under a
 * LinearLayout root: four ImageViews, three inner LinearLayouts and eleven TextViews. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves every child by id,
 * in the order of the constructor's parameters, keeping the current id in a single variable. When
 * all lookups succeed it returns one binding holding every reference. At the first missing view it
 * leaves the block and throws a NullPointerException carrying that view's resource name, so a
 * binding never holds a null field.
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

public final class ItemFollowedDynamicInfoBinding implements ViewBinding {
  /**
   * rootView is the layout's top view itself and is not looked up by id; bind receives it as its
   * argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivToTokenAmm;

  @NonNull
  public final ImageView ivToTokenIcon;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final LinearLayout llQuickPay;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final LinearLayout llWalletAddress;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvFromTokenAmount;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuickBuyValue;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvToTokenSymbol;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Parameters follow the same order as the lookups in bind, and every reference is stored as
   * given with no checks.
   */
  public ItemFollowedDynamicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToTokenAmm, @NonNull ImageView ivToTokenIcon,
      @NonNull ImageView ivWalletAvatar, @NonNull ImageView ivWalletChain,
      @NonNull LinearLayout llQuickPay, @NonNull LinearLayout llTokenInfo,
      @NonNull LinearLayout llWalletAddress, @NonNull TextView tvComma,
      @NonNull TextView tvFromTokenAmount, @NonNull TextView tvMc, @NonNull TextView tvPnl,
      @NonNull TextView tvPrice, @NonNull TextView tvQuickBuyValue, @NonNull TextView tvTimeAgo,
      @NonNull TextView tvToTokenSymbol, @NonNull TextView tvType, @NonNull TextView tvVol,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.ivToTokenAmm = ivToTokenAmm;
    this.ivToTokenIcon = ivToTokenIcon;
    this.ivWalletAvatar = ivWalletAvatar;
    this.ivWalletChain = ivWalletChain;
    this.llQuickPay = llQuickPay;
    this.llTokenInfo = llTokenInfo;
    this.llWalletAddress = llWalletAddress;
    this.tvComma = tvComma;
    this.tvFromTokenAmount = tvFromTokenAmount;
    this.tvMc = tvMc;
    this.tvPnl = tvPnl;
    this.tvPrice = tvPrice;
    this.tvQuickBuyValue = tvQuickBuyValue;
    this.tvTimeAgo = tvTimeAgo;
    this.tvToTokenSymbol = tvToTokenSymbol;
    this.tvType = tvType;
    this.tvVol = tvVol;
    this.tvWalletAddress = tvWalletAddress;
  }

  /**
   * Returns the same LinearLayout that was passed in at construction, so callers can add or
   * measure the whole row through it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedDynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false blocks automatic attaching. The addView
    // below runs only for a true flag, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_followed_dynamic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedDynamicInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; id keeps
    // the id that failed.
    missingId: {
      id = R.id.iv_to_token_amm;
      ImageView ivToTokenAmm = ViewBindings.findChildViewById(rootView, id);
      if (ivToTokenAmm == null) {
        break missingId;
      }

      id = R.id.iv_to_token_icon;
      ImageView ivToTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToTokenIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_avatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      // The inner LinearLayouts are looked up just like the leaf views. findChildViewById is
      // generic, so if the view found under this id were of another type, the assignment to the
      // typed local would throw ClassCastException.
      id = R.id.ll_quick_pay;
      LinearLayout llQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPay == null) {
        break missingId;
      }

      id = R.id.ll_token_info;
      LinearLayout llTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTokenInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet_address;
      LinearLayout llWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_comma;
      TextView tvComma = ViewBindings.findChildViewById(rootView, id);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_from_token_amount;
      TextView tvFromTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenAmount == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Lookups so far have all succeeded by this point; any of the remaining seven can still
      // abort the whole bind.
      id = R.id.tv_quick_buy_value;
      TextView tvQuickBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_to_token_symbol;
      TextView tvToTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Each argument here has
      // passed its null check, which is what makes the non-null field annotations hold.
      return new ItemFollowedDynamicInfoBinding((LinearLayout) rootView, ivToTokenAmm,
          ivToTokenIcon, ivWalletAvatar, ivWalletChain, llQuickPay, llTokenInfo, llWalletAddress,
          tvComma, tvFromTokenAmount, tvMc, tvPnl, tvPrice, tvQuickBuyValue, tvTimeAgo,
          tvToTokenSymbol, tvType, tvVol, tvWalletAddress);
    }
    // For a missing tv_vol, id still equals R.id.tv_vol, and the message names that entry in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
