/*
 * Binds the chart_marker_whale_tracking_cost layout's amount, date and price texts to typed
 * fields. Both inflate overloads end in bind, which finds the three TextViews by id in that order.
 * bind throws a NullPointerException naming the first one missing; otherwise it casts the root to
 * LinearLayout and builds the binding.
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

public final class ChartMarkerWhaleTrackingCostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemPrice;

  public ChartMarkerWhaleTrackingCostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemDate, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.tvItemAmount = tvItemAmount;
    this.tvItemDate = tvItemDate;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static ChartMarkerWhaleTrackingCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerWhaleTrackingCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back and parent serves only for layout
    // params.
    View root = inflater.inflate(R.layout.chart_marker_whale_tracking_cost, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerWhaleTrackingCostBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If tv_item_amount is found but tv_item_date is not, id
    // stays at R.id.tv_item_date and the message names it.
    missingId: {
      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded. The cast fails if the root is not a
      // LinearLayout.
      return new ChartMarkerWhaleTrackingCostBinding((LinearLayout) rootView, tvItemAmount,
          tvItemDate, tvItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
