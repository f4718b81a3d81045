/*
 * Binds an item layout whose LinearLayout root holds a FrameLayout, three ImageViews, an inner
 * LinearLayout and two TextViews, each found by ID. inflate produces the tree and calls bind,
 * which resolves the seven views in declaration order and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find. The binding keeps final references,
 * so later code updates these views without looking them up again.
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

public final class LayoutWalletDetailTokenIconItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWalletDetailTokenIcon;

  @NonNull
  public final ImageView ivWalletDetailChainIcon;

  @NonNull
  public final ImageView ivWalletDetailTokenHighRisk;

  @NonNull
  public final ImageView ivWalletDetailTokenIcon;

  /**
   * An inner LinearLayout found under its own ID; it is a different object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout llWalletDetailTokenName;

  @NonNull
  public final TextView tvWalletDetailTimeAgo;

  @NonNull
  public final TextView tvWalletDetailTokenName;

  /**
   * Takes the views as given, with none of the ID checks that bind performs.
   */
  public LayoutWalletDetailTokenIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWalletDetailTokenIcon, @NonNull ImageView ivWalletDetailChainIcon,
      @NonNull ImageView ivWalletDetailTokenHighRisk, @NonNull ImageView ivWalletDetailTokenIcon,
      @NonNull LinearLayout llWalletDetailTokenName, @NonNull TextView tvWalletDetailTimeAgo,
      @NonNull TextView tvWalletDetailTokenName) {
    this.rootView = rootView;
    this.flWalletDetailTokenIcon = flWalletDetailTokenIcon;
    this.ivWalletDetailChainIcon = ivWalletDetailChainIcon;
    this.ivWalletDetailTokenHighRisk = ivWalletDetailTokenHighRisk;
    this.ivWalletDetailTokenIcon = ivWalletDetailTokenIcon;
    this.llWalletDetailTokenName = llWalletDetailTokenName;
    this.tvWalletDetailTimeAgo = tvWalletDetailTimeAgo;
    this.tvWalletDetailTokenName = tvWalletDetailTokenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailTokenIconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailTokenIconItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_token_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailTokenIconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_wallet_detail_token_icon;
      FrameLayout flWalletDetailTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (flWalletDetailTokenIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_chain_icon;
      ImageView ivWalletDetailChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_token_high_risk;
      ImageView ivWalletDetailTokenHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailTokenHighRisk == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_token_icon;
      ImageView ivWalletDetailTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailTokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_token_name;
      LinearLayout llWalletDetailTokenName = ViewBindings.findChildViewById(rootView, id);
      if (llWalletDetailTokenName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_time_ago;
      TextView tvWalletDetailTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_token_name;
      TextView tvWalletDetailTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTokenName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutWalletDetailTokenIconItemBinding((LinearLayout) rootView,
          flWalletDetailTokenIcon, ivWalletDetailChainIcon, ivWalletDetailTokenHighRisk,
          ivWalletDetailTokenIcon, llWalletDetailTokenName, tvWalletDetailTimeAgo,
          tvWalletDetailTokenName);
    }
    // id still holds the ID searched when the break happened, so a missing
    // iv_wallet_detail_token_icon, for example, is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
