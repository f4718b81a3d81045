/*
 * Gives typed access to the liquidity tracking panel: a scrolling root with an empty-state
 * include, a list, and added and removed label, amount and sum texts. inflate inflates the layout
 * and passes the root to bind, which resolves every child by id in order. The empty-state include
 * is wrapped through LayoutKEmptyDataBinding.bind, while each other lookup stops at the first
 * absent view and throws an exception naming its id.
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

/**
 * View binding for layout_k_whale_tracking_liquidity.xml.
 */
public final class LayoutKWhaleTrackingLiquidityBinding implements ViewBinding {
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
   * Holds the nested binding of the included empty-state layout; its root LinearLayout is reached
   * through liquidityEmpty.getRoot().
   */
  @NonNull
  public final LayoutKEmptyDataBinding liquidityEmpty;

  /**
   * Found under trace_liquidity_rv, which must be a ScrolledListView or the lookup assignment
   * throws ClassCastException.
   */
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
   * bind passes arguments by position; the eight TextView parameters share one type, so
   * exchanging, for example, addSum and removeSum would compile but swap the displayed values.
   */
  public LayoutKWhaleTrackingLiquidityBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutKEmptyDataBinding liquidityEmpty, @NonNull ScrolledListView liquidityList,
      @NonNull TextView addAmount, @NonNull TextView addLabel, @NonNull TextView addMoneyLabel,
      @NonNull TextView addSum, @NonNull TextView removeAmount, @NonNull TextView removeLabel,
      @NonNull TextView removeMoneyLabel, @NonNull TextView removeSum) {
    this.rootView = rootView;
    this.addAmount = addAmount;
    this.addLabel = addLabel;
    this.addMoneyLabel = addMoneyLabel;
    this.addSum = addSum;
    this.liquidityEmpty = liquidityEmpty;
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
  public static LayoutKWhaleTrackingLiquidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKWhaleTrackingLiquidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params at this step; it is added to afterwards only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.layout_k_whale_tracking_liquidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKWhaleTrackingLiquidityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id; for example a missing
    // tv_add_label stops the search before the remaining six text views and is the one named in
    // the error.
    missingId: {
      id = R.id.trace_liquidity_empty;
      View traceLiquidityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (traceLiquidityEmpty == null) {
        break missingId;
      }
      // LayoutKEmptyDataBinding.bind casts its argument to LinearLayout, so the included view must
      // be a LinearLayout; it is bound right after the presence check, before the later ids are
      // searched.
      LayoutKEmptyDataBinding binding_traceLiquidityEmpty = LayoutKEmptyDataBinding.bind(traceLiquidityEmpty);

      id = R.id.trace_liquidity_rv;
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

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new LayoutKWhaleTrackingLiquidityBinding((NestedScrollView) rootView,
          binding_traceLiquidityEmpty, liquidityList, addAmount, addLabel, addMoneyLabel, addSum,
          removeAmount, removeLabel, removeMoneyLabel, removeSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
