/*
 * Wraps a layout_deployed_token_header view tree as a ConstraintLayout root with one FrameLayout
 * and four TextViews, each found once by ID. inflate builds the tree and passes its root to bind,
 * and bind may also be called directly on an existing root. The five lookups run in
 * constructor-argument order, and the first absent ID ends the search with an exception naming
 * that ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeployedTokenHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deployedTimeFrame;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDeployedTime;

  @NonNull
  public final TextView tvRunTimeLength;

  @NonNull
  public final TextView tvTotal;

  public LayoutDeployedTokenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deployedTimeFrame, @NonNull TextView tvCoin,
      @NonNull TextView tvDeployedTime, @NonNull TextView tvRunTimeLength,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.deployedTimeFrame = deployedTimeFrame;
    this.tvCoin = tvCoin;
    this.tvDeployedTime = tvDeployedTime;
    this.tvRunTimeLength = tvRunTimeLength;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeployedTokenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeployedTokenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so it returns the layout's own root and not the
    // parent; a given parent only supplies layout params, and any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.layout_deployed_token_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeployedTokenHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // Once a lookup returns null, the labeled block is left and later IDs are not checked, so a
      // failure reports only the first missing view.
      id = R.id.fm_deployed_time;
      // The view under fm_deployed_time is stored in the deployedTimeFrame field.
      FrameLayout deployedTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (deployedTimeFrame == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_deployed_time;
      TextView tvDeployedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployedTime == null) {
        break missingId;
      }

      id = R.id.tv_run_time_length;
      TextView tvRunTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new LayoutDeployedTokenHeaderBinding((ConstraintLayout) rootView, deployedTimeFrame,
          tvCoin, tvDeployedTime, tvRunTimeLength, tvTotal);
    }
    // If the first four views are present and tv_total is not, id equals R.id.tv_total, and the
    // message ends with package:id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
