/*
 * Binds the whale tracking liquidity layout: a NestedScrollView root containing a
 * ScrolledListView, an included empty-data layout, and eight TextViews split into add and remove
 * groups of amount, label, money label and sum. inflate builds the tree and delegates to bind,
 * which resolves the children one by one. The included layout is located as a plain View and then
 * bound through LayoutEmptyDataBinding.bind, and that holder is stored in emptyData. Any missing
 * child stops binding with a NullPointerException that names its id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWhaleTrackingLiquidityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addAmount;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final TextView addMoneyLabel;

  @NonNull
  public final TextView addSum;

  /**
   * A nested binding object, not a View; it wraps the child found at trace_liquidity_empty.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final ScrolledListView liquidityList;

  @NonNull
  public final TextView removeAmount;

  @NonNull
  public final TextView removeLabel;

  @NonNull
  public final TextView removeMoneyLabel;

  @NonNull
  public final TextView removeSum;

  /**
   * Parameter order differs from field order, with emptyData and liquidityList first and then the
   * add and remove TextViews; bind passes arguments in exactly this order, so any reordering must
   * change both sides together.
   */
  public LayoutWhaleTrackingLiquidityBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutEmptyDataBinding emptyData, @NonNull ScrolledListView liquidityList,
      @NonNull TextView addAmount, @NonNull TextView addLabel, @NonNull TextView addMoneyLabel,
      @NonNull TextView addSum, @NonNull TextView removeAmount,
      @NonNull TextView removeLabel, @NonNull TextView removeMoneyLabel,
      @NonNull TextView removeSum) {
    this.rootView = rootView;
    this.addAmount = addAmount;
    this.addLabel = addLabel;
    this.addMoneyLabel = addMoneyLabel;
    this.addSum = addSum;
    this.emptyData = emptyData;
    this.liquidityList = liquidityList;
    this.removeAmount = removeAmount;
    this.removeLabel = removeLabel;
    this.removeMoneyLabel = removeMoneyLabel;
    this.removeSum = removeSum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhaleTrackingLiquidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhaleTrackingLiquidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below attaches the view only when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_whale_tracking_liquidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhaleTrackingLiquidityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run empty view, list, the add texts, then the remove texts; id tracks the current
    // lookup, so the thrown message names the first absent one.
    missingId: {
      id = R.id.trace_liquidity_empty;
      View traceLiquidityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (traceLiquidityEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception
      // propagates instead of the missing-id one and later children are not checked.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(traceLiquidityEmpty);

      id = R.id.trace_liquidity_rv;
      // The id name here differs from the field name (trace_liquidity_rv for liquidityList), so an
      // error message shows the layout's id name, not the field's.
      ScrolledListView liquidityList = ViewBindings.findChildViewById(rootView, id);
      if (liquidityList == null) {
        break missingId;
      }

      id = R.id.tv_add_amount;
      TextView addAmount = ViewBindings.findChildViewById(rootView, id);
      if (addAmount == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_money_label;
      TextView addMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_sum;
      TextView addSum = ViewBindings.findChildViewById(rootView, id);
      if (addSum == null) {
        break missingId;
      }

      id = R.id.tv_remove_amount;
      TextView removeAmount = ViewBindings.findChildViewById(rootView, id);
      if (removeAmount == null) {
        break missingId;
      }

      id = R.id.tv_remove_label;
      TextView removeLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.tv_remove_money_label;
      TextView removeMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_remove_sum;
      TextView removeSum = ViewBindings.findChildViewById(rootView, id);
      if (removeSum == null) {
        break missingId;
      }

      return new LayoutWhaleTrackingLiquidityBinding((NestedScrollView) rootView, emptyData,
          liquidityList, addAmount, addLabel, addMoneyLabel, addSum, removeAmount, removeLabel,
          removeMoneyLabel, removeSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
