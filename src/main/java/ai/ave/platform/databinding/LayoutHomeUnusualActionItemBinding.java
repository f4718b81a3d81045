/*
 * Binds the layout_home_unusual_action_item layout, a RelativeLayout root with two ImageViews,
 * four TextViews, a nested RelativeLayout and a plain View, to one object with a final field per
 * view. inflate creates the root and calls bind, which finds all eight children by id and throws
 * on the first missing one, so every field of a binding built by bind is set.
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

public final class LayoutHomeUnusualActionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnusualActionChainIcon;

  @NonNull
  public final ImageView ivUnusualActionCoinIcon;

  /**
   * Declared as a TextView even though its name starts like the two ImageView fields; it binds the
   * id iv_unusual_action_coin_name.
   */
  @NonNull
  public final TextView ivUnusualActionCoinName;

  @NonNull
  public final TextView ivUnusualActionCoinPriceChange;

  /**
   * A RelativeLayout found inside the root by the id rl_container; it is a separate view from
   * rootView, which bind takes as given rather than by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvMcap;

  @NonNull
  public final TextView tvUnusualActionType;

  /**
   * Assigns the arguments unchecked; bind is what ensures they come from one inflated root.
   */
  public LayoutHomeUnusualActionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUnusualActionChainIcon, @NonNull ImageView ivUnusualActionCoinIcon,
      @NonNull TextView ivUnusualActionCoinName, @NonNull TextView ivUnusualActionCoinPriceChange,
      @NonNull RelativeLayout rlContainer, @NonNull View spaceView, @NonNull TextView tvMcap,
      @NonNull TextView tvUnusualActionType) {
    this.rootView = rootView;
    this.ivUnusualActionChainIcon = ivUnusualActionChainIcon;
    this.ivUnusualActionCoinIcon = ivUnusualActionCoinIcon;
    this.ivUnusualActionCoinName = ivUnusualActionCoinName;
    this.ivUnusualActionCoinPriceChange = ivUnusualActionCoinPriceChange;
    this.rlContainer = rlContainer;
    this.spaceView = spaceView;
    this.tvMcap = tvMcap;
    this.tvUnusualActionType = tvUnusualActionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeUnusualActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation. The root joins parent solely through
   * the addView call, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutHomeUnusualActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_unusual_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeUnusualActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_unusual_action_chain_icon;
      ImageView ivUnusualActionChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusualActionChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_unusual_action_coin_icon;
      ImageView ivUnusualActionCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusualActionCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_unusual_action_coin_name;
      // Assigning to TextView casts the result, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      TextView ivUnusualActionCoinName = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusualActionCoinName == null) {
        break missingId;
      }

      id = R.id.iv_unusual_action_coin_price_change;
      TextView ivUnusualActionCoinPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusualActionCoinPriceChange == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.space_view;
      // Any View subclass under space_view is accepted since no narrower type is required.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_mcap;
      TextView tvMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvMcap == null) {
        break missingId;
      }

      id = R.id.tv_unusual_action_type;
      TextView tvUnusualActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusualActionType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a RelativeLayout for the
      // cast.
      return new LayoutHomeUnusualActionItemBinding((RelativeLayout) rootView,
          ivUnusualActionChainIcon, ivUnusualActionCoinIcon, ivUnusualActionCoinName,
          ivUnusualActionCoinPriceChange, rlContainer, spaceView, tvMcap, tvUnusualActionType);
    }
    // id holds the first missing id; if rl_container and tv_mcap were both absent, only
    // rl_container would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
