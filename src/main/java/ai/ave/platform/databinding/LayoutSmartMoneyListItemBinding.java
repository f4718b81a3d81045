/*
 * Gives typed access to the views of the layout_smart_money_list_item layout. Either inflate
 * overload builds that layout and passes the new root to bind. bind finds each required child by
 * its ID in a fixed order and hands them all to the constructor; it also accepts a view inflated
 * elsewhere from the same layout. Every field is final and set once, so a binding always refers to
 * the views found when it was made. A layout lacking any listed ID makes bind throw rather than
 * return a partly filled object.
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

public final class LayoutSmartMoneyListItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, returned by getRoot; bind casts the view it is given to
   * this type, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The digit suffixes 1 to 3 repeat in the symbol and value text fields below, but bind finds all
   * nine by ID anywhere under the root, so none of them has to sit inside the row of the same
   * number.
   */
  @NonNull
  public final LinearLayout llTop3ProfitInfo1;

  @NonNull
  public final LinearLayout llTop3ProfitInfo2;

  @NonNull
  public final LinearLayout llTop3ProfitInfo3;

  @NonNull
  public final TextView tvSmartMoney10xPlus;

  @NonNull
  public final TextView tvSmartMoney2xTo4x;

  @NonNull
  public final TextView tvSmartMoney4xTo10x;

  @NonNull
  public final TextView tvSmartMoneyPnlRatio;

  @NonNull
  public final TextView tvSmartMoneyPnlValue;

  @NonNull
  public final TextView tvSmartMoneyTxs;

  @NonNull
  public final TextView tvSmartMoneyTxsBuyAndSell;

  @NonNull
  public final TextView tvSmartMoneyVolTotalValue;

  @NonNull
  public final TextView tvSmartMoneyVoleBuyAndSellValue;

  @NonNull
  public final TextView tvSmartMoneyWinRate;

  @NonNull
  public final TextView tvTop3ProfitSymbol1;

  @NonNull
  public final TextView tvTop3ProfitSymbol2;

  @NonNull
  public final TextView tvTop3ProfitSymbol3;

  @NonNull
  public final TextView tvTop3ProfitValue1;

  @NonNull
  public final TextView tvTop3ProfitValue2;

  @NonNull
  public final TextView tvTop3ProfitValue3;

  public LayoutSmartMoneyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTop3ProfitInfo1, @NonNull LinearLayout llTop3ProfitInfo2,
      @NonNull LinearLayout llTop3ProfitInfo3, @NonNull TextView tvSmartMoney10xPlus,
      @NonNull TextView tvSmartMoney2xTo4x, @NonNull TextView tvSmartMoney4xTo10x,
      @NonNull TextView tvSmartMoneyPnlRatio, @NonNull TextView tvSmartMoneyPnlValue,
      @NonNull TextView tvSmartMoneyTxs, @NonNull TextView tvSmartMoneyTxsBuyAndSell,
      @NonNull TextView tvSmartMoneyVolTotalValue,
      @NonNull TextView tvSmartMoneyVoleBuyAndSellValue, @NonNull TextView tvSmartMoneyWinRate,
      @NonNull TextView tvTop3ProfitSymbol1, @NonNull TextView tvTop3ProfitSymbol2,
      @NonNull TextView tvTop3ProfitSymbol3, @NonNull TextView tvTop3ProfitValue1,
      @NonNull TextView tvTop3ProfitValue2, @NonNull TextView tvTop3ProfitValue3) {
    this.rootView = rootView;
    this.llTop3ProfitInfo1 = llTop3ProfitInfo1;
    this.llTop3ProfitInfo2 = llTop3ProfitInfo2;
    this.llTop3ProfitInfo3 = llTop3ProfitInfo3;
    this.tvSmartMoney10xPlus = tvSmartMoney10xPlus;
    this.tvSmartMoney2xTo4x = tvSmartMoney2xTo4x;
    this.tvSmartMoney4xTo10x = tvSmartMoney4xTo10x;
    this.tvSmartMoneyPnlRatio = tvSmartMoneyPnlRatio;
    this.tvSmartMoneyPnlValue = tvSmartMoneyPnlValue;
    this.tvSmartMoneyTxs = tvSmartMoneyTxs;
    this.tvSmartMoneyTxsBuyAndSell = tvSmartMoneyTxsBuyAndSell;
    this.tvSmartMoneyVolTotalValue = tvSmartMoneyVolTotalValue;
    this.tvSmartMoneyVoleBuyAndSellValue = tvSmartMoneyVoleBuyAndSellValue;
    this.tvSmartMoneyWinRate = tvSmartMoneyWinRate;
    this.tvTop3ProfitSymbol1 = tvTop3ProfitSymbol1;
    this.tvTop3ProfitSymbol2 = tvTop3ProfitSymbol2;
    this.tvTop3ProfitSymbol3 = tvTop3ProfitSymbol3;
    this.tvTop3ProfitValue1 = tvTop3ProfitValue1;
    this.tvTop3ProfitValue2 = tvTop3ProfitValue2;
    this.tvTop3ProfitValue3 = tvTop3ProfitValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the XML root that need a parent to resolve are dropped by
   * LayoutInflater; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static LayoutSmartMoneyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartMoneyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching is always left false
    // and done by addView below; so when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_smart_money_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gives the same result for a detached or an attached root, because it only searches
    // below that root.
    return bind(root);
  }

  /**
   * Each call builds a new binding, so binding the same root twice yields two objects that share
   * the same views.
   */
  @NonNull
  public static LayoutSmartMoneyListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding the ID that
    // failed and no later ID is tried. Example: if the first two rows are found but
    // ll_top3_profit_info_3 is not, the block exits with id equal to R.id.ll_top3_profit_info_3
    // after two successful lookups.
    missingId: {
      id = R.id.ll_top3_profit_info_1;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when nothing matches.
      LinearLayout llTop3ProfitInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3ProfitInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_top3_profit_info_2;
      LinearLayout llTop3ProfitInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3ProfitInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_top3_profit_info_3;
      LinearLayout llTop3ProfitInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3ProfitInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_10x_plus;
      TextView tvSmartMoney10xPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoney10xPlus == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_2x_to_4x;
      TextView tvSmartMoney2xTo4x = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoney2xTo4x == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_4x_to_10x;
      TextView tvSmartMoney4xTo10x = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoney4xTo10x == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_pnl_ratio;
      TextView tvSmartMoneyPnlRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyPnlRatio == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_pnl_value;
      TextView tvSmartMoneyPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_txs;
      TextView tvSmartMoneyTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyTxs == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_txs_buy_and_sell;
      TextView tvSmartMoneyTxsBuyAndSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyTxsBuyAndSell == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_vol_total_value;
      TextView tvSmartMoneyVolTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyVolTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_vole_buy_and_sell_value;
      TextView tvSmartMoneyVoleBuyAndSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyVoleBuyAndSellValue == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_win_rate;
      TextView tvSmartMoneyWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyWinRate == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_symbol_1;
      TextView tvTop3ProfitSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitSymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_symbol_2;
      TextView tvTop3ProfitSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitSymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_symbol_3;
      TextView tvTop3ProfitSymbol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitSymbol3 == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_value_1;
      TextView tvTop3ProfitValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitValue1 == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_value_2;
      TextView tvTop3ProfitValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitValue2 == null) {
        break missingId;
      }

      id = R.id.tv_top3_profit_value_3;
      TextView tvTop3ProfitValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3ProfitValue3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded.
      return new LayoutSmartMoneyListItemBinding((LinearLayout) rootView, llTop3ProfitInfo1,
          llTop3ProfitInfo2, llTop3ProfitInfo3, tvSmartMoney10xPlus, tvSmartMoney2xTo4x,
          tvSmartMoney4xTo10x, tvSmartMoneyPnlRatio, tvSmartMoneyPnlValue, tvSmartMoneyTxs,
          tvSmartMoneyTxsBuyAndSell, tvSmartMoneyVolTotalValue, tvSmartMoneyVoleBuyAndSellValue,
          tvSmartMoneyWinRate, tvTop3ProfitSymbol1, tvTop3ProfitSymbol2, tvTop3ProfitSymbol3,
          tvTop3ProfitValue1, tvTop3ProfitValue2, tvTop3ProfitValue3);
    }
    // getResourceName turns the failed ID into package:type/entry text, so the case above yields
    // Missing required view with ID: <package>:id/ll_top3_profit_info_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
