/*
 * Gives typed access to the views of a list title row: five ImageViews, five LinearLayouts and
 * three TextViews under a LinearLayout root. inflate builds the tree from
 * R.layout.layout_main_chip_info_list_title and passes the root to bind. bind finds the thirteen
 * children by id in a fixed order and passes them, with the root, to the constructor. Whoever
 * holds the binding sets any listeners or images; the class only stores the references. A missing
 * child ends binding with a NullPointerException that names its id.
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
 * Implements ViewBinding, so getRoot returns the row's outer LinearLayout.
 */
public final class LayoutMainChipInfoListTitleBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row; it comes from casting the view given to bind, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five ImageView fields and the five LinearLayout fields below share the same five name
   * suffixes, giving one of each per suffix. The binding itself creates no link between them.
   */
  @NonNull
  public final ImageView ivMainChipSortByProfit;

  @NonNull
  public final ImageView ivMainChipSortByRealizedPnl;

  @NonNull
  public final ImageView ivMainChipSortByTotalBuyValue;

  @NonNull
  public final ImageView ivMainChipSortByTotalSellValue;

  @NonNull
  public final ImageView ivMainChipSortByUnrealizedPnl;

  /**
   * Each LinearLayout here is looked up by its own id and must exist, just like the ImageView with
   * the matching suffix.
   */
  @NonNull
  public final LinearLayout llMainChipSortByProfit;

  @NonNull
  public final LinearLayout llMainChipSortByRealizedPnl;

  @NonNull
  public final LinearLayout llMainChipSortByTotalBuyValue;

  @NonNull
  public final LinearLayout llMainChipSortByTotalSellValue;

  @NonNull
  public final LinearLayout llMainChipSortByUnrealizedPnl;

  /**
   * The three TextViews are the only text fields in the row; each is required like every other
   * child.
   */
  @NonNull
  public final TextView tvMainTokenBalanceTitle;

  @NonNull
  public final TextView tvMainTokenSourceAndTimeTitle;

  @NonNull
  public final TextView tvTokenSourceAndTimeTitle;

  /**
   * Takes the root, then the five ImageViews, the five LinearLayouts and the three TextViews in
   * field order. It stores them with no checks, so bind is where their presence is proven.
   */
  public LayoutMainChipInfoListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainChipSortByProfit, @NonNull ImageView ivMainChipSortByRealizedPnl,
      @NonNull ImageView ivMainChipSortByTotalBuyValue,
      @NonNull ImageView ivMainChipSortByTotalSellValue,
      @NonNull ImageView ivMainChipSortByUnrealizedPnl,
      @NonNull LinearLayout llMainChipSortByProfit,
      @NonNull LinearLayout llMainChipSortByRealizedPnl,
      @NonNull LinearLayout llMainChipSortByTotalBuyValue,
      @NonNull LinearLayout llMainChipSortByTotalSellValue,
      @NonNull LinearLayout llMainChipSortByUnrealizedPnl,
      @NonNull TextView tvMainTokenBalanceTitle, @NonNull TextView tvMainTokenSourceAndTimeTitle,
      @NonNull TextView tvTokenSourceAndTimeTitle) {
    this.rootView = rootView;
    this.ivMainChipSortByProfit = ivMainChipSortByProfit;
    this.ivMainChipSortByRealizedPnl = ivMainChipSortByRealizedPnl;
    this.ivMainChipSortByTotalBuyValue = ivMainChipSortByTotalBuyValue;
    this.ivMainChipSortByTotalSellValue = ivMainChipSortByTotalSellValue;
    this.ivMainChipSortByUnrealizedPnl = ivMainChipSortByUnrealizedPnl;
    this.llMainChipSortByProfit = llMainChipSortByProfit;
    this.llMainChipSortByRealizedPnl = llMainChipSortByRealizedPnl;
    this.llMainChipSortByTotalBuyValue = llMainChipSortByTotalBuyValue;
    this.llMainChipSortByTotalSellValue = llMainChipSortByTotalSellValue;
    this.llMainChipSortByUnrealizedPnl = llMainChipSortByUnrealizedPnl;
    this.tvMainTokenBalanceTitle = tvMainTokenBalanceTitle;
    this.tvMainTokenSourceAndTimeTitle = tvMainTokenSourceAndTimeTitle;
    this.tvTokenSourceAndTimeTitle = tvTokenSourceAndTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static LayoutMainChipInfoListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipInfoListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params for the root from parent but
    // returns the root itself; attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.layout_main_chip_info_list_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipInfoListTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // All five ImageViews are searched for first, then the five LinearLayouts, then the three
    // TextViews. The first absent id breaks out, so later ids are not looked up.
    missingId: {
      // Each lookup infers the view type from its local's declared type, so a view of another
      // class under one of these ids fails at the assignment with a ClassCastException.
      id = R.id.iv_main_chip_sort_by_profit;
      ImageView ivMainChipSortByProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivMainChipSortByProfit == null) {
        break missingId;
      }

      id = R.id.iv_main_chip_sort_by_realized_pnl;
      ImageView ivMainChipSortByRealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (ivMainChipSortByRealizedPnl == null) {
        break missingId;
      }

      id = R.id.iv_main_chip_sort_by_total_buy_value;
      ImageView ivMainChipSortByTotalBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMainChipSortByTotalBuyValue == null) {
        break missingId;
      }

      id = R.id.iv_main_chip_sort_by_total_sell_value;
      ImageView ivMainChipSortByTotalSellValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMainChipSortByTotalSellValue == null) {
        break missingId;
      }

      id = R.id.iv_main_chip_sort_by_unrealized_pnl;
      ImageView ivMainChipSortByUnrealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (ivMainChipSortByUnrealizedPnl == null) {
        break missingId;
      }

      // For example, if all five ImageViews are found but ll_main_chip_sort_by_profit is absent,
      // id ends at R.id.ll_main_chip_sort_by_profit and the last seven lookups are skipped.
      id = R.id.ll_main_chip_sort_by_profit;
      LinearLayout llMainChipSortByProfit = ViewBindings.findChildViewById(rootView, id);
      if (llMainChipSortByProfit == null) {
        break missingId;
      }

      id = R.id.ll_main_chip_sort_by_realized_pnl;
      LinearLayout llMainChipSortByRealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (llMainChipSortByRealizedPnl == null) {
        break missingId;
      }

      id = R.id.ll_main_chip_sort_by_total_buy_value;
      LinearLayout llMainChipSortByTotalBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (llMainChipSortByTotalBuyValue == null) {
        break missingId;
      }

      id = R.id.ll_main_chip_sort_by_total_sell_value;
      LinearLayout llMainChipSortByTotalSellValue = ViewBindings.findChildViewById(rootView, id);
      if (llMainChipSortByTotalSellValue == null) {
        break missingId;
      }

      id = R.id.ll_main_chip_sort_by_unrealized_pnl;
      LinearLayout llMainChipSortByUnrealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (llMainChipSortByUnrealizedPnl == null) {
        break missingId;
      }

      id = R.id.tv_main_token_balance_title;
      TextView tvMainTokenBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_token_source_and_time_title;
      TextView tvMainTokenSourceAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenSourceAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_source_and_time_title;
      TextView tvTokenSourceAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSourceAndTimeTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the view passed to bind
      // to be a LinearLayout.
      return new LayoutMainChipInfoListTitleBinding((LinearLayout) rootView,
          ivMainChipSortByProfit, ivMainChipSortByRealizedPnl, ivMainChipSortByTotalBuyValue,
          ivMainChipSortByTotalSellValue, ivMainChipSortByUnrealizedPnl, llMainChipSortByProfit,
          llMainChipSortByRealizedPnl, llMainChipSortByTotalBuyValue,
          llMainChipSortByTotalSellValue, llMainChipSortByUnrealizedPnl, tvMainTokenBalanceTitle,
          tvMainTokenSourceAndTimeTitle, tvTokenSourceAndTimeTitle);
    }
    // Turns the integer id into its resource name, in the package:type/entry form, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
