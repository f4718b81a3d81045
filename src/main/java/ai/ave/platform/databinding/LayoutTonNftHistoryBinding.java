/*
 * Holds typed references to the views of the layout_ton_nft_history layout, so callers reach each
 * view without looking it up by id again. Both inflate methods build the view tree and pass its
 * root to bind. bind resolves every required child by id and constructs the instance, and it can
 * also be called directly on a tree inflated elsewhere. All fields are final and are set once in
 * the constructor, so an instance stays tied to the one view tree it was built from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class LayoutTonNftHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The type is not checked when the view is looked up, so if the view under chart_net_inflow is
   * not a LineChart, bind fails with ClassCastException when it assigns the result.
   */
  @NonNull
  public final LineChart chartNetInflow;

  @NonNull
  public final RecyclerView nftTransferRv;

  @NonNull
  public final RadioButton rbHistory30d;

  @NonNull
  public final RadioButton rbHistory7d;

  @NonNull
  public final RadioButton rbHistory90d;

  @NonNull
  public final RadioButton rbHistoryAll;

  /**
   * Found by its own id, separately from the four radio buttons, so each of the five views must be
   * present under the root or bind throws.
   */
  @NonNull
  public final RadioGroup rgHistoryTime;

  @NonNull
  public final TextView tvEventType;

  public LayoutTonNftHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartNetInflow, @NonNull RecyclerView nftTransferRv,
      @NonNull RadioButton rbHistory30d, @NonNull RadioButton rbHistory7d,
      @NonNull RadioButton rbHistory90d, @NonNull RadioButton rbHistoryAll,
      @NonNull RadioGroup rgHistoryTime, @NonNull TextView tvEventType) {
    this.rootView = rootView;
    this.chartNetInflow = chartNetInflow;
    this.nftTransferRv = nftTransferRv;
    this.rbHistory30d = rbHistory30d;
    this.rbHistory7d = rbHistory7d;
    this.rbHistory90d = rbHistory90d;
    this.rbHistoryAll = rbHistoryAll;
    this.rgHistoryTime = rgHistoryTime;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTonNftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTonNftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, with attachToRoot
    // false; if the inflater attached the view it would return the parent, and bind would receive
    // the wrong root.
    View root = inflater.inflate(R.layout.layout_ton_nft_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTonNftHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found; views later in this order are not checked.
    missingId: {
      id = R.id.chart_net_inflow;
      LineChart chartNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (chartNetInflow == null) {
        break missingId;
      }

      id = R.id.nft_transfer_rv;
      RecyclerView nftTransferRv = ViewBindings.findChildViewById(rootView, id);
      if (nftTransferRv == null) {
        break missingId;
      }

      id = R.id.rb_history_30_d;
      RadioButton rbHistory30d = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory30d == null) {
        break missingId;
      }

      id = R.id.rb_history_7_d;
      RadioButton rbHistory7d = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory7d == null) {
        break missingId;
      }

      id = R.id.rb_history_90_d;
      RadioButton rbHistory90d = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory90d == null) {
        break missingId;
      }

      id = R.id.rb_history_all;
      RadioButton rbHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryAll == null) {
        break missingId;
      }

      id = R.id.rg_history_time;
      RadioGroup rgHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, and it
      // runs only after all eight children were found.
      return new LayoutTonNftHistoryBinding((LinearLayout) rootView, chartNetInflow, nftTransferRv,
          rbHistory30d, rbHistory7d, rbHistory90d, rbHistoryAll, rgHistoryTime, tvEventType);
    }
    // Example: if chart_net_inflow is missing, id still holds R.id.chart_net_inflow, and the
    // message ends with its full resource name in the package:id/chart_net_inflow form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
