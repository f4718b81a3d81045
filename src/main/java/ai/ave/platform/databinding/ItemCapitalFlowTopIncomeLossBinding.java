/*
 * Holds typed references to the views of the item_capital_flow_top_income_loss layout: a
 * LinearLayout root with five TextViews inside it. Both inflate overloads inflate that layout and
 * pass its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each child by ID in a fixed order and passes the results to the constructor, or throws a
 * NullPointerException naming the first ID it could not find. All fields are final and set once in
 * the constructor.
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

public final class ItemCapitalFlowTopIncomeLossBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView capitalFlowIncome;

  @NonNull
  public final TextView capitalFlowTopAddress;

  @NonNull
  public final TextView capitalFlowTopBalance;

  @NonNull
  public final TextView capitalFlowTopLoss;

  @NonNull
  public final TextView capitalFlowTopProfit;

  public ItemCapitalFlowTopIncomeLossBinding(@NonNull LinearLayout rootView,
      @NonNull TextView capitalFlowIncome, @NonNull TextView capitalFlowTopAddress,
      @NonNull TextView capitalFlowTopBalance, @NonNull TextView capitalFlowTopLoss,
      @NonNull TextView capitalFlowTopProfit) {
    this.rootView = rootView;
    this.capitalFlowIncome = capitalFlowIncome;
    this.capitalFlowTopAddress = capitalFlowTopAddress;
    this.capitalFlowTopBalance = capitalFlowTopBalance;
    this.capitalFlowTopLoss = capitalFlowTopLoss;
    this.capitalFlowTopProfit = capitalFlowTopProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapitalFlowTopIncomeLossBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapitalFlowTopIncomeLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is never left to the inflater, so a true attachToParent needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_capital_flow_top_income_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapitalFlowTopIncomeLossBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so after a break it names the absent view. If several are
    // missing, the first in this order, starting at tv_capital_flow_income, is the one reported.
    missingId: {
      id = R.id.tv_capital_flow_income;
      TextView capitalFlowIncome = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowIncome == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_address;
      TextView capitalFlowTopAddress = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTopAddress == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_balance;
      TextView capitalFlowTopBalance = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTopBalance == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_loss;
      TextView capitalFlowTopLoss = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTopLoss == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_profit;
      TextView capitalFlowTopProfit = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTopProfit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemCapitalFlowTopIncomeLossBinding((LinearLayout) rootView, capitalFlowIncome,
          capitalFlowTopAddress, capitalFlowTopBalance, capitalFlowTopLoss, capitalFlowTopProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
