/*
 * Binds the item_wallet_detail_tab_holding layout, rooted at a ShapeLayout, to a nested header
 * binding, a second ShapeLayout found by ID and seven TitleTextView fields. Each inflate overload
 * ends in bind. bind first resolves the layout_head view and wraps it in
 * LayoutCommonHeaderBinding, then looks up the eight remaining children in order. It breaks to a
 * single error path at the first absent one, which throws a NullPointerException naming that ID.
 * All fields are final and non-null once the constructor has run from bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.TitleTextView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletDetailTabHoldingBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  /**
   * Nested binding built in bind from the layout_head view, which is not stored on its own.
   */
  @NonNull
  public final LayoutCommonHeaderBinding header;

  /**
   * Separate from rootView even though both are ShapeLayouts. This one is found by the sl_share
   * ID, while the root is simply cast.
   */
  @NonNull
  public final ShapeLayout slShare;

  @NonNull
  public final TitleTextView tvBalance;

  @NonNull
  public final TitleTextView tvInOut;

  @NonNull
  public final TitleTextView tvTotalBuy;

  @NonNull
  public final TitleTextView tvTotalProfit;

  @NonNull
  public final TitleTextView tvTotalSell;

  @NonNull
  public final TitleTextView tvTsCount;

  @NonNull
  public final TitleTextView tvUnrealizedProfit;

  /**
   * Stores the arguments unchecked. bind calls it only after all nine lookups, header included,
   * succeeded.
   */
  public ItemWalletDetailTabHoldingBinding(@NonNull ShapeLayout rootView,
      @NonNull LayoutCommonHeaderBinding header, @NonNull ShapeLayout slShare,
      @NonNull TitleTextView tvBalance, @NonNull TitleTextView tvInOut,
      @NonNull TitleTextView tvTotalBuy, @NonNull TitleTextView tvTotalProfit,
      @NonNull TitleTextView tvTotalSell, @NonNull TitleTextView tvTsCount,
      @NonNull TitleTextView tvUnrealizedProfit) {
    this.rootView = rootView;
    this.header = header;
    this.slShare = slShare;
    this.tvBalance = tvBalance;
    this.tvInOut = tvInOut;
    this.tvTotalBuy = tvTotalBuy;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTotalSell = tvTotalSell;
    this.tvTsCount = tvTsCount;
    this.tvUnrealizedProfit = tvUnrealizedProfit;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailTabHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailTabHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned for bind. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_wallet_detail_tab_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailTabHoldingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The header must be found before LayoutCommonHeaderBinding.bind can run. Any exception from
      // that call propagates and skips the remaining lookups.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding header = LayoutCommonHeaderBinding.bind(layoutHead);

      id = R.id.sl_share;
      ShapeLayout slShare = ViewBindings.findChildViewById(rootView, id);
      if (slShare == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TitleTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_in_out;
      TitleTextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
        break missingId;
      }

      id = R.id.tv_total_buy;
      TitleTextView tvTotalBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuy == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      TitleTextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_sell;
      TitleTextView tvTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSell == null) {
        break missingId;
      }

      id = R.id.tv_ts_count;
      TitleTextView tvTsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTsCount == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_profit;
      TitleTextView tvUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedProfit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ShapeLayout.
      return new ItemWalletDetailTabHoldingBinding((ShapeLayout) rootView, header, slShare,
          tvBalance, tvInOut, tvTotalBuy, tvTotalProfit, tvTotalSell, tvTsCount,
          tvUnrealizedProfit);
    }
    // id still names the ID that failed. For example, if tv_total_buy is absent while the header,
    // sl_share, tv_balance and tv_in_out exist, the message ends with id/tv_total_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
