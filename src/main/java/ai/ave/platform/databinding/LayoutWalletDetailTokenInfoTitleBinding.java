/*
 * Holds typed references to the twelve child views of the layout_wallet_detail_token_info_title
 * layout: six ImageView and six LinearLayout fields under a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves each id in a fixed order and builds the
 * object only once every view is found, so an instance made through bind never holds a null field.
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

public final class LayoutWalletDetailTokenInfoTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortByBalance;

  @NonNull
  public final ImageView ivSortByRealizedProfit;

  @NonNull
  public final ImageView ivSortByTotalBuy;

  @NonNull
  public final ImageView ivSortByTotalProfit;

  @NonNull
  public final ImageView ivSortByTotalSell;

  @NonNull
  public final ImageView ivSortByUnrealizedProfit;

  @NonNull
  public final LinearLayout llSortByBalance;

  @NonNull
  public final LinearLayout llSortByRealizedProfit;

  @NonNull
  public final LinearLayout llSortByTotalBuy;

  @NonNull
  public final LinearLayout llSortByTotalProfit;

  @NonNull
  public final LinearLayout llSortByTotalSell;

  @NonNull
  public final LinearLayout llSortByUnrealizedProfit;

  /**
   * Stores the references exactly as given, with no checks; only bind guarantees that each one is
   * non-null, so a direct caller carries that duty itself.
   */
  public LayoutWalletDetailTokenInfoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortByBalance, @NonNull ImageView ivSortByRealizedProfit,
      @NonNull ImageView ivSortByTotalBuy, @NonNull ImageView ivSortByTotalProfit,
      @NonNull ImageView ivSortByTotalSell, @NonNull ImageView ivSortByUnrealizedProfit,
      @NonNull LinearLayout llSortByBalance, @NonNull LinearLayout llSortByRealizedProfit,
      @NonNull LinearLayout llSortByTotalBuy, @NonNull LinearLayout llSortByTotalProfit,
      @NonNull LinearLayout llSortByTotalSell, @NonNull LinearLayout llSortByUnrealizedProfit) {
    this.rootView = rootView;
    this.ivSortByBalance = ivSortByBalance;
    this.ivSortByRealizedProfit = ivSortByRealizedProfit;
    this.ivSortByTotalBuy = ivSortByTotalBuy;
    this.ivSortByTotalProfit = ivSortByTotalProfit;
    this.ivSortByTotalSell = ivSortByTotalSell;
    this.ivSortByUnrealizedProfit = ivSortByUnrealizedProfit;
    this.llSortByBalance = llSortByBalance;
    this.llSortByRealizedProfit = llSortByRealizedProfit;
    this.llSortByTotalBuy = llSortByTotalBuy;
    this.llSortByTotalProfit = llSortByTotalProfit;
    this.llSortByTotalSell = llSortByTotalSell;
    this.llSortByUnrealizedProfit = llSortByUnrealizedProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_width and layout_height from the layout file are
   * not turned into layout params; they come from whatever container the view is later added to.
   */
  @NonNull
  public static LayoutWalletDetailTokenInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailTokenInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params
    // while the add itself happens separately below; bind then sees the same root either way.
    View root = inflater.inflate(R.layout.layout_wallet_detail_token_info_title, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve ids below rootView in the listed order and stops at the first one not
   * found. For example, if iv_sort_by_total_buy is absent, the first two lookups succeed and the
   * third returns null. Control then leaves the labeled block with id still holding that view's
   * id, and the message ends with a name such as ai.ave.platform:id/iv_sort_by_total_buy.
   */
  @NonNull
  public static LayoutWalletDetailTokenInfoTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the single shared throw below.
    missingId: {
      id = R.id.iv_sort_by_balance;
      ImageView ivSortByBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByBalance == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_realized_profit;
      ImageView ivSortByRealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByRealizedProfit == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_buy;
      ImageView ivSortByTotalBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByTotalBuy == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_profit;
      ImageView ivSortByTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByTotalProfit == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_total_sell;
      ImageView ivSortByTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByTotalSell == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_unrealized_profit;
      ImageView ivSortByUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByUnrealizedProfit == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_balance;
      LinearLayout llSortByBalance = ViewBindings.findChildViewById(rootView, id);
      if (llSortByBalance == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_realized_profit;
      LinearLayout llSortByRealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSortByRealizedProfit == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_buy;
      LinearLayout llSortByTotalBuy = ViewBindings.findChildViewById(rootView, id);
      if (llSortByTotalBuy == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_profit;
      LinearLayout llSortByTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSortByTotalProfit == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_total_sell;
      LinearLayout llSortByTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (llSortByTotalSell == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_unrealized_profit;
      LinearLayout llSortByUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (llSortByUnrealizedProfit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutWalletDetailTokenInfoTitleBinding((LinearLayout) rootView, ivSortByBalance,
          ivSortByRealizedProfit, ivSortByTotalBuy, ivSortByTotalProfit, ivSortByTotalSell,
          ivSortByUnrealizedProfit, llSortByBalance, llSortByRealizedProfit, llSortByTotalBuy,
          llSortByTotalProfit, llSortByTotalSell, llSortByUnrealizedProfit);
    }
    // getResourceName turns the numeric id into package:type/entry form so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
