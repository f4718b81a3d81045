/*
 * Holds typed references to the LinearLayout root of layout_wallet_detail_holding_token_info_title
 * and to twelve views beneath it: six ImageViews and six LinearLayouts whose names pair up, such
 * as sortByBalanceIcon with sortByBalanceLayout. Both inflate overloads build the tree and pass
 * its root to bind. bind finds the ImageViews first and then the LinearLayouts, building the
 * binding only when all twelve are present and otherwise throwing with the first missing id's
 * name. Callers then work on the final fields, which refer to the one tree bind searched.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields hold views, not state. Nothing here records which of the paired views is active, so
 * any such state must be kept by the code using this binding.
 */
public final class LayoutWalletDetailHoldingTokenInfoTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sortByBalanceIcon;

  @NonNull
  public final ImageView sortByRealizedProfitIcon;

  @NonNull
  public final ImageView sortByTotalBuyIcon;

  @NonNull
  public final ImageView sortByTotalProfitIcon;

  @NonNull
  public final ImageView sortByTotalSellIcon;

  @NonNull
  public final ImageView sortByUnrealizedProfitIcon;

  @NonNull
  public final LinearLayout sortByBalanceLayout;

  @NonNull
  public final LinearLayout sortByRealizedProfitLayout;

  @NonNull
  public final LinearLayout sortByTotalBuyLayout;

  @NonNull
  public final LinearLayout sortByTotalProfitLayout;

  @NonNull
  public final LinearLayout sortByTotalSellLayout;

  @NonNull
  public final LinearLayout sortByUnrealizedProfitLayout;

  /**
   * Takes the icons, then the layouts, in the same order bind finds them. Arguments are stored as
   * passed, without checks.
   */
  public LayoutWalletDetailHoldingTokenInfoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sortByBalanceIcon, @NonNull ImageView sortByRealizedProfitIcon,
      @NonNull ImageView sortByTotalBuyIcon, @NonNull ImageView sortByTotalProfitIcon,
      @NonNull ImageView sortByTotalSellIcon, @NonNull ImageView sortByUnrealizedProfitIcon,
      @NonNull LinearLayout sortByBalanceLayout, @NonNull LinearLayout sortByRealizedProfitLayout,
      @NonNull LinearLayout sortByTotalBuyLayout, @NonNull LinearLayout sortByTotalProfitLayout,
      @NonNull LinearLayout sortByTotalSellLayout,
      @NonNull LinearLayout sortByUnrealizedProfitLayout) {
    this.rootView = rootView;
    this.sortByBalanceIcon = sortByBalanceIcon;
    this.sortByRealizedProfitIcon = sortByRealizedProfitIcon;
    this.sortByTotalBuyIcon = sortByTotalBuyIcon;
    this.sortByTotalProfitIcon = sortByTotalProfitIcon;
    this.sortByTotalSellIcon = sortByTotalSellIcon;
    this.sortByUnrealizedProfitIcon = sortByUnrealizedProfitIcon;
    this.sortByBalanceLayout = sortByBalanceLayout;
    this.sortByRealizedProfitLayout = sortByRealizedProfitLayout;
    this.sortByTotalBuyLayout = sortByTotalBuyLayout;
    this.sortByTotalProfitLayout = sortByTotalProfitLayout;
    this.sortByTotalSellLayout = sortByTotalSellLayout;
    this.sortByUnrealizedProfitLayout = sortByUnrealizedProfitLayout;
  }

  /**
   * Returns rootView as its concrete LinearLayout type, the same reference the constructor
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater drops the root's XML
   * layout parameters.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the new root rather than parent, which
    // bind needs, while still giving the root LayoutParams suited to parent.
    View root = inflater.inflate(R.layout.layout_wallet_detail_holding_token_info_title, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a view is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView through ViewBindings.findChildViewById. If rootView is
   * not a ViewGroup, the first lookup returns null and iv_sort_by_balance is the id reported.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any failed null check breaks out of this block, skipping the return and leaving id at the
    // failing lookup for the error code after it.
    missingId: {
      id = R.id.iv_sort_by_balance;
      ImageView sortByBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByBalanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_realized_profit;
      ImageView sortByRealizedProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByRealizedProfitIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_buy;
      ImageView sortByTotalBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalBuyIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_profit;
      ImageView sortByTotalProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalProfitIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_sell;
      ImageView sortByTotalSellIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalSellIcon == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_unrealized_profit;
      ImageView sortByUnrealizedProfitIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByUnrealizedProfitIcon == null) {
        break missingId;
      }

      // The layout lookups start only after all six icons were found, so a missing icon is the one
      // reported even when some layouts are also missing.
      id = R.id.ll_sort_by_balance;
      LinearLayout sortByBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByBalanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_realized_profit;
      LinearLayout sortByRealizedProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByRealizedProfitLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_buy;
      LinearLayout sortByTotalBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalBuyLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_profit;
      LinearLayout sortByTotalProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalProfitLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_sell;
      LinearLayout sortByTotalSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByTotalSellLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_unrealized_profit;
      LinearLayout sortByUnrealizedProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByUnrealizedProfitLayout == null) {
        break missingId;
      }

      // Reached once all twelve views were found. The LinearLayout cast fails with
      // ClassCastException if the root has another type.
      return new LayoutWalletDetailHoldingTokenInfoTitleBinding((LinearLayout) rootView,
          sortByBalanceIcon, sortByRealizedProfitIcon, sortByTotalBuyIcon, sortByTotalProfitIcon,
          sortByTotalSellIcon, sortByUnrealizedProfitIcon, sortByBalanceLayout,
          sortByRealizedProfitLayout, sortByTotalBuyLayout, sortByTotalProfitLayout,
          sortByTotalSellLayout, sortByUnrealizedProfitLayout);
    }
    // getResourceName yields a package:type/entry string for the id. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only ll_sort_by_total_sell missing, ten lookups pass and id is
    // R.id.ll_sort_by_total_sell at the break. The message is the prefix plus that id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
