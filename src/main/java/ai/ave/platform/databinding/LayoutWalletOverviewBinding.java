/*
 * Gives typed access to the eight TextViews of the wallet overview layout, all under a
 * LinearLayout root. The single-argument inflate passes a null parent and no attach to the
 * three-argument one, and both end in bind. bind resolves every TextView by id in a fixed order
 * and returns a holder only when all eight exist; the first missing one aborts with a
 * NullPointerException that names it.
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

public final class LayoutWalletOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBoughtSoldVol;

  @NonNull
  public final TextView tvMainTokenBalanceAmount;

  @NonNull
  public final TextView tvMainTokenSymbol;

  @NonNull
  public final TextView tvTotalPnlValue;

  @NonNull
  public final TextView tvTotalPnlValueLabel;

  @NonNull
  public final TextView tvTxs;

  @NonNull
  public final TextView tvUnrealizedProfit;

  @NonNull
  public final TextView tvWinRateValue;

  public LayoutWalletOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBoughtSoldVol, @NonNull TextView tvMainTokenBalanceAmount,
      @NonNull TextView tvMainTokenSymbol, @NonNull TextView tvTotalPnlValue,
      @NonNull TextView tvTotalPnlValueLabel, @NonNull TextView tvTxs,
      @NonNull TextView tvUnrealizedProfit, @NonNull TextView tvWinRateValue) {
    this.rootView = rootView;
    this.tvBoughtSoldVol = tvBoughtSoldVol;
    this.tvMainTokenBalanceAmount = tvMainTokenBalanceAmount;
    this.tvMainTokenSymbol = tvMainTokenSymbol;
    this.tvTotalPnlValue = tvTotalPnlValue;
    this.tvTotalPnlValueLabel = tvTotalPnlValueLabel;
    this.tvTxs = tvTxs;
    this.tvUnrealizedProfit = tvUnrealizedProfit;
    this.tvWinRateValue = tvWinRateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view; attaching happens
    // below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a break leaves it at the failing id, which the code
    // after the block turns into the error message. Example: if tv_total_pnl_value is absent, the
    // first three lookups succeed, id holds R.id.tv_total_pnl_value when the break fires, and the
    // remaining four are never searched.
    missingId: {
      id = R.id.tv_bought_sold_vol;
      TextView tvBoughtSoldVol = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtSoldVol == null) {
        break missingId;
      }

      id = R.id.tv_main_token_balance_amount;
      TextView tvMainTokenBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_token_symbol;
      TextView tvMainTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_value;
      TextView tvTotalPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_value_label;
      TextView tvTotalPnlValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs;
      TextView tvTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvTxs == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_profit;
      TextView tvUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedProfit == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_value;
      TextView tvWinRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateValue == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast requires the bound view to be a
      // LinearLayout.
      return new LayoutWalletOverviewBinding((LinearLayout) rootView, tvBoughtSoldVol,
          tvMainTokenBalanceAmount, tvMainTokenSymbol, tvTotalPnlValue, tvTotalPnlValueLabel, tvTxs,
          tvUnrealizedProfit, tvWinRateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
