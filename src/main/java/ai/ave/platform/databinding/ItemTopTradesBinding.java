package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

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

/**
 * Data binding class for layout <code>layout/item_top_trades</code>.
 */
public final class ItemTopTradesBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final ShapeLayout rootLayout;

  /**
   * The view for the variable <code>fl_top_trades_follow</code> in this layout.
   */
  @NonNull
  public final FrameLayout followLayout;

  /**
   * The view for the variable <code>iv_follow_status</code> in this layout.
   */
  @NonNull
  public final ImageView followStatus;

  /**
   * The view for the variable <code>iv_icon</code> in this layout.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The view for the variable <code>ll_profit_container</code> in this layout.
   */
  @NonNull
  public final LinearLayout profitContainer;

  /**
   * The view for the variable <code>top_image</code> in this layout.
   */
  @NonNull
  public final ImageView topImage;

  /**
   * The view for the variable <code>tv_last_trade</code> in this layout.
   */
  @NonNull
  public final TextView lastTrade;

  /**
   * The view for the variable <code>tv_name</code> in this layout.
   */
  @NonNull
  public final TextView name;

  /**
   * The view for the variable <code>tv_pnl</code> in this layout.
   */
  @NonNull
  public final TextView pnl;

  /**
   * The view for the variable <code>tv_win_rate</code> in this layout.
   */
  @NonNull
  public final TextView winRate;

  /**
   * Arguments follow bind's lookup order, which here also matches field order. The three
   * ImageViews and the four TextViews can each be swapped among themselves without a compile
   * error, which fills the wrong fields.
   */
  public ItemTopTradesBinding(@NonNull ShapeLayout rootLayout, @NonNull FrameLayout followLayout,
      @NonNull ImageView followStatus, @NonNull ImageView icon,
      @NonNull LinearLayout profitContainer, @NonNull ImageView topImage,
      @NonNull TextView lastTrade, @NonNull TextView name, @NonNull TextView pnl,
      @NonNull TextView winRate) {
    this.rootLayout = rootLayout;
    this.followLayout = followLayout;
    this.followStatus = followStatus;
    this.icon = icon;
    this.profitContainer = profitContainer;
    this.topImage = topImage;
    this.lastTrade = lastTrade;
    this.name = name;
    this.pnl = pnl;
    this.winRate = winRate;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTopTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout params. It is added by hand below, so bind always
    // gets the ShapeLayout root and never parent.
    View root = inflater.inflate(R.layout.item_top_trades, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTradesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. The first null breaks out to the throw below with id
    // naming that view, so construction happens only when all nine views were found.
    missingId: {
      id = R.id.fl_top_trades_follow;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      ImageView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_profit_container;
      LinearLayout profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_last_trade;
      TextView lastTrade = ViewBindings.findChildViewById(rootView, id);
      if (lastTrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView pnl = ViewBindings.findChildViewById(rootView, id);
      if (pnl == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView winRate = ViewBindings.findChildViewById(rootView, id);
      if (winRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeLayout. The lookups
      // above check only the children.
      return new ItemTopTradesBinding((ShapeLayout) rootView, followLayout, followStatus, icon,
          profitContainer, topImage, lastTrade, name, pnl, winRate);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
