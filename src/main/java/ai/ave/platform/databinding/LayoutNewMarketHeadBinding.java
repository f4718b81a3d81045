/*
 * Gives typed access to the market header layout, mixing direct views with nested bindings for
 * included sub-layouts. Inflate builds the layout and hands it to bind. Bind looks up fifteen
 * children in a fixed order and fails on the first absent one. Four children are bound through
 * LayoutCoinInfoItemBinding and one through LayoutCoinKlineBinding, so their inner views are
 * reached through those objects rather than through fields here. The constructor runs only after
 * every lookup and nested bind has succeeded.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.MarqueeTextView;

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

public final class LayoutNewMarketHeadBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to LinearLayout in bind; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView copyAddressIcon;

  @NonNull
  public final ImageView expandIcon;

  /**
   * A nested binding, not a view; the included item's own root and children are reached through
   * it.
   */
  @NonNull
  public final LayoutCoinInfoItemBinding txsItem;

  @NonNull
  public final LinearLayout coinInfoLayout;

  /**
   * Diluted, holders, volume and txs all use the same item binding class, so each included view
   * must carry the child IDs that class expects.
   */
  @NonNull
  public final LayoutCoinInfoItemBinding dilutedItem;

  @NonNull
  public final LinearLayout dilutedBaseLayout;

  @NonNull
  public final LayoutCoinInfoItemBinding holdersItem;

  /**
   * A project view class, found by ID like the plain TextViews and assigned without a cast.
   */
  @NonNull
  public final MarqueeTextView highRiskTipsText;

  @NonNull
  public final LayoutCoinInfoItemBinding volumeItem;

  @NonNull
  public final LinearLayout volumeBaseLayout;

  @NonNull
  public final TextView coinAddressText;

  @NonNull
  public final TextView coinPriceText;

  @NonNull
  public final TextView coinRangeText;

  @NonNull
  public final TextView coinYuanText;

  /**
   * The chart section is kept as a nested binding built from the vg_k_line child, not as a raw
   * view.
   */
  @NonNull
  public final LayoutCoinKlineBinding kLineView;

  public LayoutNewMarketHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyAddressIcon, @NonNull ImageView expandIcon,
      @NonNull LayoutCoinInfoItemBinding txsItem, @NonNull LinearLayout coinInfoLayout,
      @NonNull LayoutCoinInfoItemBinding dilutedItem, @NonNull LinearLayout dilutedBaseLayout,
      @NonNull LayoutCoinInfoItemBinding holdersItem, @NonNull MarqueeTextView highRiskTipsText,
      @NonNull LayoutCoinInfoItemBinding volumeItem, @NonNull LinearLayout volumeBaseLayout,
      @NonNull TextView coinAddressText, @NonNull TextView coinPriceText,
      @NonNull TextView coinRangeText, @NonNull TextView coinYuanText,
      @NonNull LayoutCoinKlineBinding kLineView) {
    this.rootView = rootView;
    this.copyAddressIcon = copyAddressIcon;
    this.expandIcon = expandIcon;
    this.txsItem = txsItem;
    this.coinInfoLayout = coinInfoLayout;
    this.dilutedItem = dilutedItem;
    this.dilutedBaseLayout = dilutedBaseLayout;
    this.holdersItem = holdersItem;
    this.highRiskTipsText = highRiskTipsText;
    this.volumeItem = volumeItem;
    this.volumeBaseLayout = volumeBaseLayout;
    this.coinAddressText = coinAddressText;
    this.coinPriceText = coinPriceText;
    this.coinRangeText = coinRangeText;
    this.coinYuanText = coinYuanText;
    this.kLineView = kLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMarketHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMarketHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only for layout params, and
    // attaching happens by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_market_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMarketHeadBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // A break from any check jumps past the return to the error code. Falling through to the
    // return requires all fifteen lookups to succeed.
    missingId: {
      id = R.id.iv_coin_address_copy;
      ImageView copyAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_detail_expand;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.ll_24h_txs;
      // The included item is fetched as a plain View because only its root is needed here; its
      // typed children come from the nested bind on the next step.
      View txsItem = ViewBindings.findChildViewById(rootView, id);
      if (txsItem == null) {
        break missingId;
      }
      // The nested bind takes the included view as its own root, so its lookups run beneath that
      // view and not beneath this layout's root.
      LayoutCoinInfoItemBinding binding_txsItem = LayoutCoinInfoItemBinding.bind(txsItem);

      id = R.id.ll_coin_info;
      LinearLayout coinInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_diluted;
      View dilutedItem = ViewBindings.findChildViewById(rootView, id);
      if (dilutedItem == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_dilutedItem = LayoutCoinInfoItemBinding.bind(dilutedItem);

      id = R.id.ll_diluted_base;
      LinearLayout dilutedBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (dilutedBaseLayout == null) {
        break missingId;
      }

      id = R.id.ll_holders;
      View holdersItem = ViewBindings.findChildViewById(rootView, id);
      if (holdersItem == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_holdersItem = LayoutCoinInfoItemBinding.bind(holdersItem);

      id = R.id.ll_top_high_risk_tips;
      MarqueeTextView highRiskTipsText = ViewBindings.findChildViewById(rootView, id);
      if (highRiskTipsText == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      View volumeItem = ViewBindings.findChildViewById(rootView, id);
      if (volumeItem == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_volumeItem = LayoutCoinInfoItemBinding.bind(volumeItem);

      id = R.id.ll_volume_base;
      LinearLayout volumeBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeBaseLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView coinAddressText = ViewBindings.findChildViewById(rootView, id);
      if (coinAddressText == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView coinPriceText = ViewBindings.findChildViewById(rootView, id);
      if (coinPriceText == null) {
        break missingId;
      }

      id = R.id.tv_coin_range;
      TextView coinRangeText = ViewBindings.findChildViewById(rootView, id);
      if (coinRangeText == null) {
        break missingId;
      }

      id = R.id.tv_coin_yuan;
      TextView coinYuanText = ViewBindings.findChildViewById(rootView, id);
      if (coinYuanText == null) {
        break missingId;
      }

      id = R.id.vg_k_line;
      View kLineView = ViewBindings.findChildViewById(rootView, id);
      if (kLineView == null) {
        break missingId;
      }
      // Done last, after the chart container is known to exist, so the constructor receives its
      // binding rather than the bare view.
      LayoutCoinKlineBinding binding_kLineView = LayoutCoinKlineBinding.bind(kLineView);

      // Nested bindings are passed in place of the raw included views; the argument order must
      // match the constructor's parameter order.
      return new LayoutNewMarketHeadBinding((LinearLayout) rootView, copyAddressIcon, expandIcon,
          binding_txsItem, coinInfoLayout, binding_dilutedItem, dilutedBaseLayout,
          binding_holdersItem, highRiskTipsText, binding_volumeItem, volumeBaseLayout,
          coinAddressText, coinPriceText, coinRangeText, coinYuanText, binding_kLineView);
    }
    // Example: if every lookup up to ll_holders succeeds but ll_top_high_risk_tips is absent, id
    // still holds R.id.ll_top_high_risk_tips. The message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
