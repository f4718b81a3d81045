/*
 * Binds the item_search_token_recommend row to one holder whose final fields are set once in the
 * constructor. The row is a RelativeLayout root carrying twenty child views plus an included
 * countdown layout. inflate builds the tree from the layout and always finishes in bind, and bind
 * can also be called on a view tree that already exists. bind walks the ids in a fixed order, and
 * the first one not found ends the walk with a NullPointerException naming it. The countdown view
 * is not kept as a plain View but wrapped by IncludeDiscoveryTimeCountDownBinding, so its widgets
 * are reached through that nested binding.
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

public final class ItemSearchTokenRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from fl_add_to_favourite. addToFavouriteIcon comes from a separate id,
   * iv_search_token_add_to_favourite.
   */
  @NonNull
  public final FrameLayout addToFavouriteLayout;

  /**
   * Filled from fl_coin_icon, which bind reads as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout coinIconLayout;

  @NonNull
  public final ImageView highRiskTipsIcon;

  @NonNull
  public final ImageView hotCoinChainIcon;

  @NonNull
  public final ImageView hotCoinIcon;

  @NonNull
  public final ImageView hotCoinLaunchPlatformIcon;

  @NonNull
  public final ImageView addToFavouriteIcon;

  /**
   * Filled from ll_high_risk_expand_or_retract.
   */
  @NonNull
  public final LinearLayout highRiskExpandLayout;

  /**
   * Filled from rl_search_token_item_container.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView expandHighRiskTipsText;

  @NonNull
  public final TextView highRiskTipsText;

  @NonNull
  public final TextView hotCoinText;

  @NonNull
  public final TextView hotCoinAddressText;

  @NonNull
  public final TextView hotCoinLiquidityText;

  @NonNull
  public final TextView hotCoinNameText;

  @NonNull
  public final TextView hotCoinPriceText;

  @NonNull
  public final TextView hotCoinRangeText;

  @NonNull
  public final TextView hotCoinVolumeText;

  @NonNull
  public final TextView notOpenedTipsText;

  @NonNull
  public final TextView searchTokenAgeText;

  /**
   * Wraps the view found under view_countdown; reach the countdown's widgets through this object.
   */
  @NonNull
  public final IncludeDiscoveryTimeCountDownBinding countdown;

  /**
   * Arguments run in the same order bind passes them. Many neighbours share a type, such as the
   * eleven TextViews and five ImageViews, so a misordered call compiles and silently binds the
   * wrong widgets.
   */
  public ItemSearchTokenRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addToFavouriteLayout, @NonNull RelativeLayout coinIconLayout,
      @NonNull ImageView highRiskTipsIcon, @NonNull ImageView hotCoinChainIcon,
      @NonNull ImageView hotCoinIcon, @NonNull ImageView hotCoinLaunchPlatformIcon,
      @NonNull ImageView addToFavouriteIcon, @NonNull LinearLayout highRiskExpandLayout,
      @NonNull RelativeLayout itemContainer, @NonNull TextView expandHighRiskTipsText,
      @NonNull TextView highRiskTipsText, @NonNull TextView hotCoinText,
      @NonNull TextView hotCoinAddressText, @NonNull TextView hotCoinLiquidityText,
      @NonNull TextView hotCoinNameText, @NonNull TextView hotCoinPriceText,
      @NonNull TextView hotCoinRangeText, @NonNull TextView hotCoinVolumeText,
      @NonNull TextView notOpenedTipsText, @NonNull TextView searchTokenAgeText,
      @NonNull IncludeDiscoveryTimeCountDownBinding countdown) {
    this.rootView = rootView;
    this.addToFavouriteLayout = addToFavouriteLayout;
    this.coinIconLayout = coinIconLayout;
    this.highRiskTipsIcon = highRiskTipsIcon;
    this.hotCoinChainIcon = hotCoinChainIcon;
    this.hotCoinIcon = hotCoinIcon;
    this.hotCoinLaunchPlatformIcon = hotCoinLaunchPlatformIcon;
    this.addToFavouriteIcon = addToFavouriteIcon;
    this.highRiskExpandLayout = highRiskExpandLayout;
    this.itemContainer = itemContainer;
    this.expandHighRiskTipsText = expandHighRiskTipsText;
    this.highRiskTipsText = highRiskTipsText;
    this.hotCoinText = hotCoinText;
    this.hotCoinAddressText = hotCoinAddressText;
    this.hotCoinLiquidityText = hotCoinLiquidityText;
    this.hotCoinNameText = hotCoinNameText;
    this.hotCoinPriceText = hotCoinPriceText;
    this.hotCoinRangeText = hotCoinRangeText;
    this.hotCoinVolumeText = hotCoinVolumeText;
    this.notOpenedTipsText = notOpenedTipsText;
    this.searchTokenAgeText = searchTokenAgeText;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTokenRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container until one is
    // supplied when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTokenRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only lends layout parameters. Adding the
    // root happens in the next step, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_token_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTokenRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block with id still set to the id it looked for, so
    // the lines after the block know which view was missing. Lookups after the failure never run.
    missingId: {
      id = R.id.fl_add_to_favourite;
      FrameLayout flAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (flAddToFavourite == null) {
        break missingId;
      }

      id = R.id.fl_coin_icon;
      // The generic result is cast to RelativeLayout at this assignment, so a different widget
      // type under fl_coin_icon throws ClassCastException instead of taking the missing-id path.
      RelativeLayout flCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (flCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_high_risk_tips;
      ImageView ivHighRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHighRiskTips == null) {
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

      id = R.id.iv_hot_coin_launch_platform;
      ImageView ivHotCoinLaunchPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinLaunchPlatform == null) {
        break missingId;
      }

      // Shares the ImageView type with the four icons above, so only its position in the final
      // constructor call ties it to addToFavouriteIcon.
      id = R.id.iv_search_token_add_to_favourite;
      ImageView ivSearchTokenAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTokenAddToFavourite == null) {
        break missingId;
      }

      id = R.id.ll_high_risk_expand_or_retract;
      LinearLayout llHighRiskExpandOrRetract = ViewBindings.findChildViewById(rootView, id);
      if (llHighRiskExpandOrRetract == null) {
        break missingId;
      }

      id = R.id.rl_search_token_item_container;
      RelativeLayout rlSearchTokenItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTokenItemContainer == null) {
        break missingId;
      }

      // Stored into expandHighRiskTipsText. The id and field names differ, so trace a view from
      // the layout by its id.
      id = R.id.tv_expand_extract_high_risk_token_tips;
      TextView tvExpandExtractHighRiskTokenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandExtractHighRiskTokenTips == null) {
        break missingId;
      }

      id = R.id.tv_high_risk_tips;
      TextView tvHighRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin;
      TextView tvHotCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoin == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_address;
      TextView tvHotCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_liquidity;
      TextView tvHotCoinLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinLiquidity == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_name;
      TextView tvHotCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinName == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_price;
      TextView tvHotCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_range;
      TextView tvHotCoinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinRange == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_volume;
      TextView tvHotCoinVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinVolume == null) {
        break missingId;
      }

      id = R.id.tv_not_opened_tips;
      TextView tvNotOpenedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOpenedTips == null) {
        break missingId;
      }

      id = R.id.tv_search_token_age;
      TextView tvSearchTokenAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenAge == null) {
        break missingId;
      }

      // The countdown is looked up as a plain View and only checked for presence before it is
      // wrapped in its own binding on the next line.
      id = R.id.view_countdown;
      View viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not a break out of missingId, so it leaves this
      // method unchanged rather than becoming the missing-id message.
      IncludeDiscoveryTimeCountDownBinding binding_countdown = IncludeDiscoveryTimeCountDownBinding.bind(viewCountdown);

      // Reached only when all twenty-one lookups succeed. rootView is cast to RelativeLayout, so a
      // root of another type throws ClassCastException.
      return new ItemSearchTokenRecommendBinding((RelativeLayout) rootView, flAddToFavourite,
          flCoinIcon, ivHighRiskTips, ivHotCoinChain, ivHotCoinIcon, ivHotCoinLaunchPlatform,
          ivSearchTokenAddToFavourite, llHighRiskExpandOrRetract, rlSearchTokenItemContainer,
          tvExpandExtractHighRiskTokenTips, tvHighRiskTips, tvHotCoin, tvHotCoinAddress,
          tvHotCoinLiquidity, tvHotCoinName, tvHotCoinPrice, tvHotCoinRange, tvHotCoinVolume,
          tvNotOpenedTips, tvSearchTokenAge, binding_countdown);
    }
    // getResourceName turns the stored numeric id into its resource name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
