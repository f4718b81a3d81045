/*
 * Binds a LinearLayout item layout holding fourteen TextViews found by ID. inflate creates the
 * tree and calls bind, which resolves every TextView in declaration order and passes them to the
 * constructor with the root cast to LinearLayout. If any ID is absent, no binding is created and a
 * NullPointerException names the first missing one; otherwise the binding's final fields give
 * direct access to each text view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each TextView field matches the R.id entry with the same words in snake case, e.g.
 * tvWalletDetailBalanceAsUsdt and tv_wallet_detail_balance_as_usdt.
 */
public final class LayoutWalletDetailTokenInfoItemBinding implements ViewBinding {
  /**
   * The layout's root rather than one of the ID lookups; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWalletDetailAvgPriceBuy;

  @NonNull
  public final TextView tvWalletDetailAvgPriceSell;

  @NonNull
  public final TextView tvWalletDetailBalanceAsToken;

  @NonNull
  public final TextView tvWalletDetailBalanceAsUsdt;

  /**
   * The value and its ratio are separate fields here, as they are for total and unrealized profit;
   * bind checks each of those six IDs on its own, so a layout holding only one of a pair still
   * fails.
   */
  @NonNull
  public final TextView tvWalletDetailRealizedProfit;

  @NonNull
  public final TextView tvWalletDetailRealizedProfitRatio;

  @NonNull
  public final TextView tvWalletDetailTotalBuy;

  @NonNull
  public final TextView tvWalletDetailTotalProfit;

  @NonNull
  public final TextView tvWalletDetailTotalProfitRatio;

  @NonNull
  public final TextView tvWalletDetailTotalSell;

  @NonNull
  public final TextView tvWalletDetailTransferInOutCount;

  @NonNull
  public final TextView tvWalletDetailTxs;

  @NonNull
  public final TextView tvWalletDetailUnrealizedProfit;

  @NonNull
  public final TextView tvWalletDetailUnrealizedProfitRatio;

  /**
   * Assigns all fifteen references without checks; only bind verifies that each view exists in the
   * layout.
   */
  public LayoutWalletDetailTokenInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWalletDetailAvgPriceBuy, @NonNull TextView tvWalletDetailAvgPriceSell,
      @NonNull TextView tvWalletDetailBalanceAsToken,
      @NonNull TextView tvWalletDetailBalanceAsUsdt,
      @NonNull TextView tvWalletDetailRealizedProfit,
      @NonNull TextView tvWalletDetailRealizedProfitRatio,
      @NonNull TextView tvWalletDetailTotalBuy, @NonNull TextView tvWalletDetailTotalProfit,
      @NonNull TextView tvWalletDetailTotalProfitRatio,
      @NonNull TextView tvWalletDetailTotalSell,
      @NonNull TextView tvWalletDetailTransferInOutCount, @NonNull TextView tvWalletDetailTxs,
      @NonNull TextView tvWalletDetailUnrealizedProfit,
      @NonNull TextView tvWalletDetailUnrealizedProfitRatio) {
    this.rootView = rootView;
    this.tvWalletDetailAvgPriceBuy = tvWalletDetailAvgPriceBuy;
    this.tvWalletDetailAvgPriceSell = tvWalletDetailAvgPriceSell;
    this.tvWalletDetailBalanceAsToken = tvWalletDetailBalanceAsToken;
    this.tvWalletDetailBalanceAsUsdt = tvWalletDetailBalanceAsUsdt;
    this.tvWalletDetailRealizedProfit = tvWalletDetailRealizedProfit;
    this.tvWalletDetailRealizedProfitRatio = tvWalletDetailRealizedProfitRatio;
    this.tvWalletDetailTotalBuy = tvWalletDetailTotalBuy;
    this.tvWalletDetailTotalProfit = tvWalletDetailTotalProfit;
    this.tvWalletDetailTotalProfitRatio = tvWalletDetailTotalProfitRatio;
    this.tvWalletDetailTotalSell = tvWalletDetailTotalSell;
    this.tvWalletDetailTransferInOutCount = tvWalletDetailTransferInOutCount;
    this.tvWalletDetailTxs = tvWalletDetailTxs;
    this.tvWalletDetailUnrealizedProfit = tvWalletDetailUnrealizedProfit;
    this.tvWalletDetailUnrealizedProfitRatio = tvWalletDetailUnrealizedProfitRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailTokenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailTokenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_token_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailTokenInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, which is what lets the message after the block name the
      // right view.
      id = R.id.tv_wallet_detail_avg_price_buy;
      TextView tvWalletDetailAvgPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailAvgPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_avg_price_sell;
      TextView tvWalletDetailAvgPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailAvgPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_balance_as_token;
      TextView tvWalletDetailBalanceAsToken = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailBalanceAsToken == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_balance_as_usdt;
      TextView tvWalletDetailBalanceAsUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailBalanceAsUsdt == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_realized_profit;
      TextView tvWalletDetailRealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailRealizedProfit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_realized_profit_ratio;
      TextView tvWalletDetailRealizedProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailRealizedProfitRatio == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_buy;
      TextView tvWalletDetailTotalBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTotalBuy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_profit;
      TextView tvWalletDetailTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_profit_ratio;
      TextView tvWalletDetailTotalProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTotalProfitRatio == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_sell;
      TextView tvWalletDetailTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTotalSell == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_transfer_in_out_count;
      TextView tvWalletDetailTransferInOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTransferInOutCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_txs;
      TextView tvWalletDetailTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTxs == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_unrealized_profit;
      TextView tvWalletDetailUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailUnrealizedProfit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_unrealized_profit_ratio;
      TextView tvWalletDetailUnrealizedProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailUnrealizedProfitRatio == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutWalletDetailTokenInfoItemBinding((LinearLayout) rootView,
          tvWalletDetailAvgPriceBuy, tvWalletDetailAvgPriceSell, tvWalletDetailBalanceAsToken,
          tvWalletDetailBalanceAsUsdt, tvWalletDetailRealizedProfit,
          tvWalletDetailRealizedProfitRatio, tvWalletDetailTotalBuy, tvWalletDetailTotalProfit,
          tvWalletDetailTotalProfitRatio, tvWalletDetailTotalSell,
          tvWalletDetailTransferInOutCount, tvWalletDetailTxs, tvWalletDetailUnrealizedProfit,
          tvWalletDetailUnrealizedProfitRatio);
    }
    // getResourceName gives package:type/entry, so a missing tv_wallet_detail_txs is reported as
    // ai.ave.platform:id/tv_wallet_detail_txs.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: the caller gets either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
