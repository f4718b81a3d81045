/*
 * Binds the layout_home_market_token layout, a LinearLayout root with three LinearLayouts and nine
 * TextViews beneath it, to one object holding a final field per view. The inflate overloads
 * inflate the layout and hand the root to bind, or a caller passes an already inflated root to
 * bind directly. bind resolves every view once and throws if any is absent, so a binding built by
 * bind needs no further lookups.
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

public final class LayoutHomeMarketTokenBinding implements ViewBinding {
  /**
   * Root of the layout; each other field is a descendant of it found by id in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyTxsBuy;

  @NonNull
  public final LinearLayout llMyTxsListLabel;

  @NonNull
  public final LinearLayout llMyTxsSell;

  @NonNull
  public final TextView tvMyTxsAmountLabel;

  @NonNull
  public final TextView tvMyTxsBuyAmount;

  @NonNull
  public final TextView tvMyTxsBuyLabel;

  @NonNull
  public final TextView tvMyTxsCostPrice;

  @NonNull
  public final TextView tvMyTxsCurrentPosition;

  @NonNull
  public final TextView tvMyTxsMoneyLabel;

  @NonNull
  public final TextView tvMyTxsPriceLabel;

  @NonNull
  public final TextView tvMyTxsSellAmount;

  @NonNull
  public final TextView tvMyTxsSellLabel;

  /**
   * Stores the views as given without checking them; only bind guarantees they were all found
   * under this root.
   */
  public LayoutHomeMarketTokenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyTxsBuy, @NonNull LinearLayout llMyTxsListLabel,
      @NonNull LinearLayout llMyTxsSell, @NonNull TextView tvMyTxsAmountLabel,
      @NonNull TextView tvMyTxsBuyAmount, @NonNull TextView tvMyTxsBuyLabel,
      @NonNull TextView tvMyTxsCostPrice, @NonNull TextView tvMyTxsCurrentPosition,
      @NonNull TextView tvMyTxsMoneyLabel, @NonNull TextView tvMyTxsPriceLabel,
      @NonNull TextView tvMyTxsSellAmount, @NonNull TextView tvMyTxsSellLabel) {
    this.rootView = rootView;
    this.llMyTxsBuy = llMyTxsBuy;
    this.llMyTxsListLabel = llMyTxsListLabel;
    this.llMyTxsSell = llMyTxsSell;
    this.tvMyTxsAmountLabel = tvMyTxsAmountLabel;
    this.tvMyTxsBuyAmount = tvMyTxsBuyAmount;
    this.tvMyTxsBuyLabel = tvMyTxsBuyLabel;
    this.tvMyTxsCostPrice = tvMyTxsCostPrice;
    this.tvMyTxsCurrentPosition = tvMyTxsCurrentPosition;
    this.tvMyTxsMoneyLabel = tvMyTxsMoneyLabel;
    this.tvMyTxsPriceLabel = tvMyTxsPriceLabel;
    this.tvMyTxsSellAmount = tvMyTxsSellAmount;
    this.tvMyTxsSellLabel = tvMyTxsSellLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's XML layout attributes become LayoutParams fit for it,
   * but always with attachToRoot false. The root is added by hand only when attachToParent is
   * true, and in that case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutHomeMarketTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_market_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to one shared error path, so falling out
    // of it means id holds the first id not found.
    missingId: {
      id = R.id.ll_my_txs_buy;
      // The generic result is cast to LinearLayout, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      LinearLayout llMyTxsBuy = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsBuy == null) {
        break missingId;
      }

      id = R.id.ll_my_txs_list_label;
      LinearLayout llMyTxsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsListLabel == null) {
        break missingId;
      }

      id = R.id.ll_my_txs_sell;
      LinearLayout llMyTxsSell = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsSell == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_amount_label;
      TextView tvMyTxsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_buy_amount;
      TextView tvMyTxsBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_buy_label;
      TextView tvMyTxsBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_cost_price;
      TextView tvMyTxsCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_current_position;
      TextView tvMyTxsCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_money_label;
      TextView tvMyTxsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_price_label;
      TextView tvMyTxsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_sell_amount;
      TextView tvMyTxsSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_sell_label;
      TextView tvMyTxsSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsSellLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires rootView itself to be
      // a LinearLayout.
      return new LayoutHomeMarketTokenBinding((LinearLayout) rootView, llMyTxsBuy,
          llMyTxsListLabel, llMyTxsSell, tvMyTxsAmountLabel, tvMyTxsBuyAmount, tvMyTxsBuyLabel,
          tvMyTxsCostPrice, tvMyTxsCurrentPosition, tvMyTxsMoneyLabel, tvMyTxsPriceLabel,
          tvMyTxsSellAmount, tvMyTxsSellLabel);
    }
    // Only the first miss is named: if tv_my_txs_buy_amount and tv_my_txs_sell_label were both
    // absent, the block stops at tv_my_txs_buy_amount. getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
