/*
 * Binds the hot-coin search row layout: two image views and five text views, including the
 * high-risk and not-opened tip views, all under a LinearLayout root. inflate builds the row from
 * R.layout.item_token_search and passes it to bind. bind looks up each child in turn and either
 * returns a binding holding all seven or throws a NullPointerException naming the first child it
 * could not find. The binding holds no other state, and getRoot returns the root LinearLayout.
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
 * Data binding class for layout <code>layout/item_token_search</code>.
 */
public final class ItemTokenSearchBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view for the variable <code>tv_high_risk_tips</code> in this layout.
   */
  @NonNull
  public final TextView highRiskTips;

  /**
   * The view for the variable <code>tv_hot_coin_name</code> in this layout.
   */
  @NonNull
  public final TextView hotCoinName;

  /**
   * The view for the variable <code>tv_hot_coin_price</code> in this layout.
   */
  @NonNull
  public final TextView hotCoinPrice;

  /**
   * The view for the variable <code>tv_hot_coin_range</code> in this layout.
   */
  @NonNull
  public final TextView hotCoinRange;

  /**
   * The view for the variable <code>tv_not_opened_tips</code> in this layout.
   */
  @NonNull
  public final TextView notOpenedTips;

  /**
   * The view for the variable <code>iv_hot_coin_chain</code> in this layout.
   */
  @NonNull
  public final ImageView hotCoinChain;

  /**
   * The view for the variable <code>iv_hot_coin_icon</code> in this layout.
   */
  @NonNull
  public final ImageView hotCoinIcon;

  /**
   * Assigns the fields exactly as passed. Nothing checks for null at run time, so only instances
   * built by bind are sure to have every view.
   */
  public ItemTokenSearchBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView hotCoinChain,
      @NonNull ImageView hotCoinIcon, @NonNull TextView highRiskTips, @NonNull TextView hotCoinName,
      @NonNull TextView hotCoinPrice, @NonNull TextView hotCoinRange,
      @NonNull TextView notOpenedTips) {
    this.rootLayout = rootLayout;
    this.hotCoinChain = hotCoinChain;
    this.hotCoinIcon = hotCoinIcon;
    this.highRiskTips = highRiskTips;
    this.hotCoinName = hotCoinName;
    this.hotCoinPrice = hotCoinPrice;
    this.hotCoinRange = hotCoinRange;
    this.notOpenedTips = notOpenedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTokenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root itself for bind. A requested
    // attach is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_token_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's identifier,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_hot_coin_chain;
      ImageView hotCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_icon;
      ImageView hotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinIcon == null) {
        break missingId;
      }

      // If tv_high_risk_tips and tv_not_opened_tips were both absent, the break happens here, so
      // the error reports only tv_high_risk_tips.
      id = R.id.tv_high_risk_tips;
      TextView highRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (highRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_name;
      TextView hotCoinName = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinName == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_price;
      TextView hotCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_range;
      TextView hotCoinRange = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinRange == null) {
        break missingId;
      }

      id = R.id.tv_not_opened_tips;
      TextView notOpenedTips = ViewBindings.findChildViewById(rootView, id);
      if (notOpenedTips == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemTokenSearchBinding((LinearLayout) rootView, hotCoinChain, hotCoinIcon,
          highRiskTips, hotCoinName, hotCoinPrice, hotCoinRange, notOpenedTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
