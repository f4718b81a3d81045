/*
 * Wraps a layout_day_volume view tree as a LinearLayout root plus three TextViews, so callers hold
 * direct references instead of searching the tree again. A caller either inflates a new tree, and
 * inflate then calls bind, or hands an existing root straight to bind. bind looks up each child ID
 * in a fixed order and throws on the first one that is absent.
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

public final class LayoutDayVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDayLiquidityValue;

  @NonNull
  public final TextView tvDayVolumeDate;

  @NonNull
  public final TextView tvDayVolumeValue;

  public LayoutDayVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDayLiquidityValue, @NonNull TextView tvDayVolumeDate,
      @NonNull TextView tvDayVolumeValue) {
    this.rootView = rootView;
    this.tvDayLiquidityValue = tvDayLiquidityValue;
    this.tvDayVolumeDate = tvDayVolumeDate;
    this.tvDayVolumeValue = tvDayVolumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given. The parent only supplies
    // layout params here, and attaching happens below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_day_volume, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayVolumeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_day_liquidity_value;
      TextView tvDayLiquidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLiquidityValue == null) {
        break missingId;
      }

      id = R.id.tv_day_volume_date;
      TextView tvDayVolumeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayVolumeDate == null) {
        break missingId;
      }

      id = R.id.tv_day_volume_value;
      TextView tvDayVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayVolumeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new LayoutDayVolumeBinding((LinearLayout) rootView, tvDayLiquidityValue,
          tvDayVolumeDate, tvDayVolumeValue);
    }
    // If tv_day_liquidity_value is found but tv_day_volume_date is not, id still holds
    // R.id.tv_day_volume_date here, so the message names that view as
    // package:id/tv_day_volume_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
