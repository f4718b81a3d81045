/*
 * Binds the chart_marker_whale_tracking_inflow layout's date and price texts to typed fields.
 * inflate creates the layout and passes its root to bind. bind looks up both TextViews by id in
 * order and throws, naming the first missing one; otherwise it builds the binding around the root
 * cast to LinearLayout.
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

public final class ChartMarkerWhaleTrackingInflowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemPrice;

  public ChartMarkerWhaleTrackingInflowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemDate, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.tvItemDate = tvItemDate;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerWhaleTrackingInflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerWhaleTrackingInflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. Attaching, when requested, happens
    // through the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_marker_whale_tracking_inflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerWhaleTrackingInflowBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a missing R.id.tv_item_price leaves id at that value
    // for the message.
    missingId: {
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ChartMarkerWhaleTrackingInflowBinding((LinearLayout) rootView, tvItemDate,
          tvItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
