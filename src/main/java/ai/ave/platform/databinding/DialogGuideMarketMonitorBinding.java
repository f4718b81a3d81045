/*
 * Inflates dialog_guide_market_monitor, or binds a view tree that is already inflated, and keeps
 * its RelativeLayout root with two TextViews, marketCoinMonitor and tvDescription. Both inflate
 * overloads end in bind, which requires both children to exist and throws NullPointerException
 * naming the first missing ID. The field marketCoinMonitor is filled from the view whose ID is
 * iv_market_coin_monitor, so the field name and the resource ID do not match.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideMarketMonitorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with ID iv_market_coin_monitor and typed as a TextView, so that view in
   * the layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView marketCoinMonitor;

  @NonNull
  public final TextView tvDescription;

  /**
   * Copies the references as given; only bind checks that they exist.
   */
  public DialogGuideMarketMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView marketCoinMonitor, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.marketCoinMonitor = marketCoinMonitor;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideMarketMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideMarketMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.dialog_guide_market_monitor, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideMarketMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup result is assigned to a TextView, so a view of another type under this ID fails
      // with ClassCastException rather than the missing-view error.
      id = R.id.iv_market_coin_monitor;
      TextView marketCoinMonitor = ViewBindings.findChildViewById(rootView, id);
      if (marketCoinMonitor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise the cast throws ClassCastException.
      return new DialogGuideMarketMonitorBinding((RelativeLayout) rootView, marketCoinMonitor,
          tvDescription);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
