/*
 * Wraps the item_discovery_market_opening_project layout, whose root is a RelativeLayout holding
 * three icons, four text views and a divider view, all kept as final fields. inflate builds the
 * view tree and always ends in bind, and bind can also adopt an existing root. Each of the eight
 * children must be found before an instance is created. Otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscoveryMarketOpeningProjectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so bind accepts any view class found under vv_divider.
   */
  @NonNull
  public final View vvDivider;

  /**
   * Holds references only; it trusts its arguments, while bind performs the existence checks that
   * come before this constructor.
   */
  public ItemDiscoveryMarketOpeningProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivPlatformIcon, @NonNull TextView tvChainName,
      @NonNull TextView tvCoinName, @NonNull TextView tvPlatformName, @NonNull TextView tvTime,
      @NonNull View vvDivider) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.ivPlatformIcon = ivPlatformIcon;
    this.tvChainName = tvChainName;
    this.tvCoinName = tvCoinName;
    this.tvPlatformName = tvPlatformName;
    this.tvTime = tvTime;
    this.vvDivider = vvDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryMarketOpeningProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root keeps the layout params the inflater gives it without a
    // container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryMarketOpeningProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching with addView below happens only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_market_opening_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryMarketOpeningProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Eight lookups run in field order. For example, if only tv_time is missing, the first six
    // succeed, id ends as R.id.tv_time, and vv_divider is never looked up.
    missingId: {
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

      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      View vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the type of rootView and getRoot, so the
      // layout's top view must be that class.
      return new ItemDiscoveryMarketOpeningProjectBinding((RelativeLayout) rootView, ivChainIcon,
          ivCoinIcon, ivPlatformIcon, tvChainName, tvCoinName, tvPlatformName, tvTime, vvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
