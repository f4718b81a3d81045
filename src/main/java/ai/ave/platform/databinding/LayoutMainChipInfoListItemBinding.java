/*
 * Gives typed access to the views of a larger list item: one nested LinearLayout, one ProgressBar
 * and twenty-two TextViews. inflate builds the tree from R.layout.layout_main_chip_info_list_item
 * and passes the root to bind. bind looks up the twenty-four children by id in a fixed order and
 * passes them, with the root, to the constructor. Every field is final and non-null once an
 * instance exists. The first id that cannot be found stops the lookups and is reported in a
 * NullPointerException. A root that is not a LinearLayout fails the cast with a
 * ClassCastException.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot is what callers add to a container or return as an item view.
 */
public final class LayoutMainChipInfoListItemBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item; bind obtains it by casting the view passed in, not by lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, separate from rootView; unlike the root, it is found by the id
   * ll_balance_and_ratio and so must exist in the layout.
   */
  @NonNull
  public final LinearLayout llBalanceAndRatio;

  /**
   * The only non-text, non-layout child here, typed as ProgressBar so callers can set progress or
   * visibility without a cast.
   */
  @NonNull
  public final ProgressBar pbProgress;

  /**
   * From here on, every field is a TextView whose id is the snake_case form of its name under
   * R.id, as the lookups in bind show.
   */
  @NonNull
  public final TextView tvMainChipBalance;

  @NonNull
  public final TextView tvMainChipBalanceRatio;

  @NonNull
  public final TextView tvMainChipBuyPriceAvg;

  @NonNull
  public final TextView tvMainChipBuyValueMax;

  @NonNull
  public final TextView tvMainChipRealizedProfit;

  @NonNull
  public final TextView tvMainChipSellPriceAvg;

  @NonNull
  public final TextView tvMainChipSellValueMax;

  @NonNull
  public final TextView tvMainChipSol;

  @NonNull
  public final TextView tvMainChipTotalBuyCount;

  @NonNull
  public final TextView tvMainChipTotalBuyValue;

  @NonNull
  public final TextView tvMainChipTotalProfit;

  @NonNull
  public final TextView tvMainChipTotalProfitRatio;

  @NonNull
  public final TextView tvMainChipTotalSellCount;

  @NonNull
  public final TextView tvMainChipTotalSellValue;

  @NonNull
  public final TextView tvMainChipTransferInValue;

  @NonNull
  public final TextView tvMainChipTransferOutValue;

  @NonNull
  public final TextView tvMainChipUnrealizedProfit;

  @NonNull
  public final TextView tvMainTokenSourceAddress;

  @NonNull
  public final TextView tvMainTokenSourceTime;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenSourceAddress;

  @NonNull
  public final TextView tvTokenSourceTime;

  /**
   * Takes the root first, then the twenty-four children in the same order as the fields. It stores
   * them without checks, so bind is the place where their presence is verified.
   */
  public LayoutMainChipInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalanceAndRatio, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvMainChipBalance, @NonNull TextView tvMainChipBalanceRatio,
      @NonNull TextView tvMainChipBuyPriceAvg, @NonNull TextView tvMainChipBuyValueMax,
      @NonNull TextView tvMainChipRealizedProfit, @NonNull TextView tvMainChipSellPriceAvg,
      @NonNull TextView tvMainChipSellValueMax, @NonNull TextView tvMainChipSol,
      @NonNull TextView tvMainChipTotalBuyCount, @NonNull TextView tvMainChipTotalBuyValue,
      @NonNull TextView tvMainChipTotalProfit, @NonNull TextView tvMainChipTotalProfitRatio,
      @NonNull TextView tvMainChipTotalSellCount, @NonNull TextView tvMainChipTotalSellValue,
      @NonNull TextView tvMainChipTransferInValue, @NonNull TextView tvMainChipTransferOutValue,
      @NonNull TextView tvMainChipUnrealizedProfit, @NonNull TextView tvMainTokenSourceAddress,
      @NonNull TextView tvMainTokenSourceTime, @NonNull TextView tvTokenAmount,
      @NonNull TextView tvTokenSourceAddress, @NonNull TextView tvTokenSourceTime) {
    this.rootView = rootView;
    this.llBalanceAndRatio = llBalanceAndRatio;
    this.pbProgress = pbProgress;
    this.tvMainChipBalance = tvMainChipBalance;
    this.tvMainChipBalanceRatio = tvMainChipBalanceRatio;
    this.tvMainChipBuyPriceAvg = tvMainChipBuyPriceAvg;
    this.tvMainChipBuyValueMax = tvMainChipBuyValueMax;
    this.tvMainChipRealizedProfit = tvMainChipRealizedProfit;
    this.tvMainChipSellPriceAvg = tvMainChipSellPriceAvg;
    this.tvMainChipSellValueMax = tvMainChipSellValueMax;
    this.tvMainChipSol = tvMainChipSol;
    this.tvMainChipTotalBuyCount = tvMainChipTotalBuyCount;
    this.tvMainChipTotalBuyValue = tvMainChipTotalBuyValue;
    this.tvMainChipTotalProfit = tvMainChipTotalProfit;
    this.tvMainChipTotalProfitRatio = tvMainChipTotalProfitRatio;
    this.tvMainChipTotalSellCount = tvMainChipTotalSellCount;
    this.tvMainChipTotalSellValue = tvMainChipTotalSellValue;
    this.tvMainChipTransferInValue = tvMainChipTransferInValue;
    this.tvMainChipTransferOutValue = tvMainChipTransferOutValue;
    this.tvMainChipUnrealizedProfit = tvMainChipUnrealizedProfit;
    this.tvMainTokenSourceAddress = tvMainTokenSourceAddress;
    this.tvMainTokenSourceTime = tvMainTokenSourceTime;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenSourceAddress = tvTokenSourceAddress;
    this.tvTokenSourceTime = tvTokenSourceTime;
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
  public static LayoutMainChipInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; false keeps the
    // returned view as the root itself, and attaching is done below if asked.
    View root = inflater.inflate(R.layout.layout_main_chip_info_list_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipInfoListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // The lookups run in field order, and any failure leaves this block at once, so views after a
    // missing one are never searched for.
    missingId: {
      id = R.id.ll_balance_and_ratio;
      LinearLayout llBalanceAndRatio = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAndRatio == null) {
        break missingId;
      }

      // findChildViewById returns a type inferred from the declared local, so a view of another
      // class under this id would fail at this assignment with a ClassCastException rather than
      // return null.
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // For example, if ll_balance_and_ratio and pb_progress are found but tv_main_chip_balance is
      // not, id is left at R.id.tv_main_chip_balance and the remaining twenty-one lookups are
      // skipped.
      id = R.id.tv_main_chip_balance;
      TextView tvMainChipBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_balance_ratio;
      TextView tvMainChipBalanceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipBalanceRatio == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_buy_price_avg;
      TextView tvMainChipBuyPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipBuyPriceAvg == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_buy_value_max;
      TextView tvMainChipBuyValueMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipBuyValueMax == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_realized_profit;
      TextView tvMainChipRealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipRealizedProfit == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_sell_price_avg;
      TextView tvMainChipSellPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipSellPriceAvg == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_sell_value_max;
      TextView tvMainChipSellValueMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipSellValueMax == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_sol;
      TextView tvMainChipSol = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipSol == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_buy_count;
      TextView tvMainChipTotalBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_buy_value;
      TextView tvMainChipTotalBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_profit;
      TextView tvMainChipTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_profit_ratio;
      TextView tvMainChipTotalProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalProfitRatio == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_sell_count;
      TextView tvMainChipTotalSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalSellCount == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_total_sell_value;
      TextView tvMainChipTotalSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTotalSellValue == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_transfer_in_value;
      TextView tvMainChipTransferInValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTransferInValue == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_transfer_out_value;
      TextView tvMainChipTransferOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipTransferOutValue == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_unrealized_profit;
      TextView tvMainChipUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipUnrealizedProfit == null) {
        break missingId;
      }

      // The tv_main_token_source_* ids and the tv_token_source_* ids further down are distinct
      // ids, each looked up and required on its own.
      id = R.id.tv_main_token_source_address;
      TextView tvMainTokenSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_token_source_time;
      TextView tvMainTokenSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenSourceTime == null) {
        break missingId;
      }

      id = R.id.tv_token_amount;
      TextView tvTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      id = R.id.tv_token_source_address;
      TextView tvTokenSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_source_time;
      TextView tvTokenSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSourceTime == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the view handed to
      // bind to be a LinearLayout.
      return new LayoutMainChipInfoListItemBinding((LinearLayout) rootView, llBalanceAndRatio,
          pbProgress, tvMainChipBalance, tvMainChipBalanceRatio, tvMainChipBuyPriceAvg,
          tvMainChipBuyValueMax, tvMainChipRealizedProfit, tvMainChipSellPriceAvg,
          tvMainChipSellValueMax, tvMainChipSol, tvMainChipTotalBuyCount, tvMainChipTotalBuyValue,
          tvMainChipTotalProfit, tvMainChipTotalProfitRatio, tvMainChipTotalSellCount,
          tvMainChipTotalSellValue, tvMainChipTransferInValue, tvMainChipTransferOutValue,
          tvMainChipUnrealizedProfit, tvMainTokenSourceAddress, tvMainTokenSourceTime,
          tvTokenAmount, tvTokenSourceAddress, tvTokenSourceTime);
    }
    // Turns the integer id into its resource name so the message identifies the absent view, in
    // the package:type/entry form, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
