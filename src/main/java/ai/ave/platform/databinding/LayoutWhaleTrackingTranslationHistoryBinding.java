/*
 * Binds the whale-tracking transaction-history layout: a NestedScrollView root whose scrolled
 * list, buy and sell amount, volume and label TextViews, and empty-data view become final fields.
 * inflate builds the layout and hands its root to bind. bind resolves the twelve children one by
 * one in a fixed order. It stops at the first missing id and throws a NullPointerException naming
 * it; otherwise it wraps the empty-data view in a LayoutEmptyDataBinding and calls the
 * constructor.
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

public final class LayoutWhaleTrackingTranslationHistoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ScrolledListView transactionDetailList;

  @NonNull
  public final TextView buyAmount;

  @NonNull
  public final TextView buyLabel;

  @NonNull
  public final TextView buyMoneyLabel;

  @NonNull
  public final TextView buySellLabel;

  @NonNull
  public final TextView buyVolume;

  @NonNull
  public final TextView sellAmount;

  @NonNull
  public final TextView sellLabel;

  @NonNull
  public final TextView sellVolume;

  @NonNull
  public final TextView txAmountLabel;

  @NonNull
  public final TextView txPriceLabel;

  /**
   * Holds a LayoutEmptyDataBinding rather than a plain View; bind builds it from the view with id
   * v_transaction_history_empty.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  /**
   * The parameter order must match the argument order in bind's call. Ten of these are TextViews,
   * so swapping two would still compile but bind the wrong labels.
   */
  public LayoutWhaleTrackingTranslationHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ScrolledListView transactionDetailList, @NonNull TextView buyAmount,
      @NonNull TextView buyLabel, @NonNull TextView buyMoneyLabel, @NonNull TextView buySellLabel,
      @NonNull TextView buyVolume, @NonNull TextView sellAmount, @NonNull TextView sellLabel,
      @NonNull TextView sellVolume, @NonNull TextView txAmountLabel,
      @NonNull TextView txPriceLabel, @NonNull LayoutEmptyDataBinding emptyData) {
    this.rootView = rootView;
    this.transactionDetailList = transactionDetailList;
    this.buyAmount = buyAmount;
    this.buyLabel = buyLabel;
    this.buyMoneyLabel = buyMoneyLabel;
    this.buySellLabel = buySellLabel;
    this.buyVolume = buyVolume;
    this.sellAmount = sellAmount;
    this.sellLabel = sellLabel;
    this.sellVolume = sellVolume;
    this.txAmountLabel = txAmountLabel;
    this.txPriceLabel = txPriceLabel;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhaleTrackingTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhaleTrackingTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's own NestedScrollView rather than the
    // parent; adding it to the parent is done by hand below.
    View root = inflater.inflate(R.layout.layout_whale_tracking_translation_history, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhaleTrackingTranslationHistoryBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If tv_sell_label is absent, the first seven lookups pass, id
    // becomes R.id.tv_sell_label, the null check breaks out, and the message ends with that name.
    int id;
    // Every null check breaks out of this block and skips the constructor, so the code after the
    // block runs only on a failed lookup.
    missingId: {
      id = R.id.lv_transaction_detail;
      ScrolledListView transactionDetailList = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailList == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount;
      TextView buyAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_money_label;
      TextView buyMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_label;
      TextView buySellLabel = ViewBindings.findChildViewById(rootView, id);
      if (buySellLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_volume;
      TextView buyVolume = ViewBindings.findChildViewById(rootView, id);
      if (buyVolume == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView sellAmount = ViewBindings.findChildViewById(rootView, id);
      if (sellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellLabel == null) {
        break missingId;
      }

      id = R.id.tv_sell_volume;
      TextView sellVolume = ViewBindings.findChildViewById(rootView, id);
      if (sellVolume == null) {
        break missingId;
      }

      id = R.id.tv_tx_amount_label;
      TextView txAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_tx_price_label;
      TextView txPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txPriceLabel == null) {
        break missingId;
      }

      id = R.id.v_transaction_history_empty;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Runs only once every earlier lookup has succeeded, so a half-found layout never produces a
      // nested binding.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      // Throws ClassCastException if the root is not a NestedScrollView, for instance when bind is
      // handed the root of a different layout that happens to contain these ids.
      return new LayoutWhaleTrackingTranslationHistoryBinding((NestedScrollView) rootView,
          transactionDetailList, buyAmount, buyLabel, buyMoneyLabel, buySellLabel, buyVolume,
          sellAmount, sellLabel, sellVolume, txAmountLabel, txPriceLabel, binding_emptyData);
    }
    // getResourceName returns the full package:id/name form, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
