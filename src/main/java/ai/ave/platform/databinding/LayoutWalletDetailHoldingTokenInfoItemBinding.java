/*
 * Holds typed references to the LinearLayout root of layout_wallet_detail_holding_token_info_item
 * and to fourteen TextViews beneath it. inflate creates the tree from that resource and hands its
 * root to bind. bind looks each TextView up by id in a fixed order and returns a binding through
 * the constructor only when all are found; otherwise it throws with the name of the first absent
 * id. Callers write straight into the final fields, which stay attached to the one tree they were
 * found in.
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
 * Apart from rootView, every field is a TextView. A layout change that swaps one of these views
 * for a widget of another type would make the typed assignment in bind fail with a
 * ClassCastException.
 */
public final class LayoutWalletDetailHoldingTokenInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView avgPriceBuyView;

  @NonNull
  public final TextView avgPriceSellView;

  @NonNull
  public final TextView balanceAsTokenView;

  @NonNull
  public final TextView balanceAsUsdtView;

  @NonNull
  public final TextView realizedProfitView;

  @NonNull
  public final TextView realizedProfitRatioView;

  @NonNull
  public final TextView totalBuyView;

  @NonNull
  public final TextView totalProfitView;

  @NonNull
  public final TextView totalProfitRatioView;

  @NonNull
  public final TextView totalSellView;

  @NonNull
  public final TextView transferInOutCountView;

  @NonNull
  public final TextView txsView;

  @NonNull
  public final TextView unrealizedProfitView;

  @NonNull
  public final TextView unrealizedProfitRatioView;

  /**
   * Assigns each argument to its field as given. Guarantees that the views are non-null and belong
   * to one tree come from bind, not from this constructor.
   */
  public LayoutWalletDetailHoldingTokenInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgPriceBuyView, @NonNull TextView avgPriceSellView,
      @NonNull TextView balanceAsTokenView, @NonNull TextView balanceAsUsdtView,
      @NonNull TextView realizedProfitView, @NonNull TextView realizedProfitRatioView,
      @NonNull TextView totalBuyView, @NonNull TextView totalProfitView,
      @NonNull TextView totalProfitRatioView, @NonNull TextView totalSellView,
      @NonNull TextView transferInOutCountView, @NonNull TextView txsView,
      @NonNull TextView unrealizedProfitView, @NonNull TextView unrealizedProfitRatioView) {
    this.rootView = rootView;
    this.avgPriceBuyView = avgPriceBuyView;
    this.avgPriceSellView = avgPriceSellView;
    this.balanceAsTokenView = balanceAsTokenView;
    this.balanceAsUsdtView = balanceAsUsdtView;
    this.realizedProfitView = realizedProfitView;
    this.realizedProfitRatioView = realizedProfitRatioView;
    this.totalBuyView = totalBuyView;
    this.totalProfitView = totalProfitView;
    this.totalProfitRatioView = totalProfitRatioView;
    this.totalSellView = totalSellView;
    this.transferInOutCountView = transferInOutCountView;
    this.txsView = txsView;
    this.unrealizedProfitView = unrealizedProfitView;
    this.unrealizedProfitRatioView = unrealizedProfitRatioView;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater drops the root's XML layout parameters. The caller
   * must supply LayoutParams or add the view to a parent that creates defaults.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called without a null
   * check.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root instead of parent, while
    // still using parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_wallet_detail_holding_token_info_item, parent,
        false);
    // The manual add keeps the root itself, not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so a root that itself carries one of these ids
   * does not satisfy the check. A root that is not a ViewGroup fails on the first id,
   * tv_wallet_detail_avg_price_buy.
   */
  @NonNull
  public static LayoutWalletDetailHoldingTokenInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // One labeled block serves all fourteen checks. Any break leaves it with id naming the failing
    // lookup and jumps past the return to the error path.
    missingId: {
      // Order here sets which id is reported. With both tv_wallet_detail_avg_price_buy and
      // tv_wallet_detail_txs absent, the checks stop at the first and the message names it.
      id = R.id.tv_wallet_detail_avg_price_buy;
      TextView avgPriceBuyView = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceBuyView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_avg_price_sell;
      TextView avgPriceSellView = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceSellView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_balance_as_token;
      TextView balanceAsTokenView = ViewBindings.findChildViewById(rootView, id);
      if (balanceAsTokenView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_balance_as_usdt;
      TextView balanceAsUsdtView = ViewBindings.findChildViewById(rootView, id);
      if (balanceAsUsdtView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_realized_profit;
      TextView realizedProfitView = ViewBindings.findChildViewById(rootView, id);
      if (realizedProfitView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_realized_profit_ratio;
      TextView realizedProfitRatioView = ViewBindings.findChildViewById(rootView, id);
      if (realizedProfitRatioView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_buy;
      TextView totalBuyView = ViewBindings.findChildViewById(rootView, id);
      if (totalBuyView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_profit;
      TextView totalProfitView = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_profit_ratio;
      TextView totalProfitRatioView = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitRatioView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_total_sell;
      TextView totalSellView = ViewBindings.findChildViewById(rootView, id);
      if (totalSellView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_transfer_in_out_count;
      TextView transferInOutCountView = ViewBindings.findChildViewById(rootView, id);
      if (transferInOutCountView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_txs;
      TextView txsView = ViewBindings.findChildViewById(rootView, id);
      if (txsView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_unrealized_profit;
      TextView unrealizedProfitView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedProfitView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_unrealized_profit_ratio;
      TextView unrealizedProfitRatioView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedProfitRatioView == null) {
        break missingId;
      }

      // Reachable only after all fourteen finds succeed. The LinearLayout cast comes last, so a
      // root of another type fails here with ClassCastException even though every child was found.
      return new LayoutWalletDetailHoldingTokenInfoItemBinding((LinearLayout) rootView,
          avgPriceBuyView, avgPriceSellView, balanceAsTokenView, balanceAsUsdtView,
          realizedProfitView, realizedProfitRatioView, totalBuyView, totalProfitView,
          totalProfitRatioView, totalSellView, transferInOutCountView, txsView,
          unrealizedProfitView, unrealizedProfitRatioView);
    }
    // Resolves id to its resource name for the message. An id missing from these resources makes
    // this call throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_wallet_detail_unrealized_profit_ratio alone is missing, thirteen lookups pass
    // and id is R.id.tv_wallet_detail_unrealized_profit_ratio. The exception text is the prefix
    // joined with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
