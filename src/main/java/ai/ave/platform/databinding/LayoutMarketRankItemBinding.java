/*
 * Binds R.layout.layout_market_rank_item: a LinearLayout row with an ImageView, a RelativeLayout
 * and six TextViews, none of them optional. inflate inflates the row detached, optionally adds the
 * root to a parent, and hands it to bind. bind looks up the eight children in the order written
 * and either builds the binding or throws on the first absent ID, so all fields of a returned
 * binding are non-null.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMarketRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView hotCoinIcon;

  @NonNull
  public final RelativeLayout hotCoinIconLayout;

  @NonNull
  public final TextView hotCoinMoney;

  @NonNull
  public final TextView hotCoinName;

  @NonNull
  public final TextView hotCoinPrice;

  @NonNull
  public final TextView hotCoinRange;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView notOpenedTips;

  /**
   * Only assigns; the non-null guarantee comes from bind, not from this constructor.
   */
  public LayoutMarketRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotCoinIcon, @NonNull RelativeLayout hotCoinIconLayout,
      @NonNull TextView hotCoinMoney, @NonNull TextView hotCoinName, @NonNull TextView hotCoinPrice,
      @NonNull TextView hotCoinRange, @NonNull TextView index, @NonNull TextView notOpenedTips) {
    this.rootView = rootView;
    this.hotCoinIcon = hotCoinIcon;
    this.hotCoinIconLayout = hotCoinIconLayout;
    this.hotCoinMoney = hotCoinMoney;
    this.hotCoinName = hotCoinName;
    this.hotCoinPrice = hotCoinPrice;
    this.hotCoinRange = hotCoinRange;
    this.index = index;
    this.notOpenedTips = notOpenedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the row is not attached and its
    // root layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the row root rather than the parent. Attaching, when
    // asked, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketRankItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return, and id then holds the ID that failed. For example,
    // if tv_hot_coin_price and tv_index are both absent, the price lookup breaks first and only
    // tv_hot_coin_price is reported.
    missingId: {
      id = R.id.iv_hot_coin_icon;
      ImageView hotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinIcon == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_icon;
      RelativeLayout hotCoinIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_money;
      TextView hotCoinMoney = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinMoney == null) {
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

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_not_opened_tips;
      TextView notOpenedTips = ViewBindings.findChildViewById(rootView, id);
      if (notOpenedTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new LayoutMarketRankItemBinding((LinearLayout) rootView, hotCoinIcon,
          hotCoinIconLayout, hotCoinMoney, hotCoinName, hotCoinPrice, hotCoinRange, index,
          notOpenedTips);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
