/*
 * Gives typed access to a small layout under a LinearLayout root that holds one ImageView and five
 * TextViews. inflate builds the tree from R.layout.layout_marker_tag and passes the root to bind.
 * bind finds the six children by id, in field order, and hands them to the constructor. Binding
 * stops at the first id not found and throws a NullPointerException naming it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot gives the outer LinearLayout to code that adds or measures
 * it.
 */
public final class LayoutMarkerTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivKlineTagMarkerIcon;

  @NonNull
  public final TextView tvKlineTagMarkerAmount;

  @NonNull
  public final TextView tvKlineTagMarkerRemark;

  @NonNull
  public final TextView tvKlineTagMarkerTime;

  @NonNull
  public final TextView tvKlineTagMarkerTxs;

  @NonNull
  public final TextView tvKlineTagMarkerVolume;

  /**
   * Stores the root and the six children without checking them; bind is the path that proves each
   * one exists.
   */
  public LayoutMarkerTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKlineTagMarkerIcon, @NonNull TextView tvKlineTagMarkerAmount,
      @NonNull TextView tvKlineTagMarkerRemark, @NonNull TextView tvKlineTagMarkerTime,
      @NonNull TextView tvKlineTagMarkerTxs, @NonNull TextView tvKlineTagMarkerVolume) {
    this.rootView = rootView;
    this.ivKlineTagMarkerIcon = ivKlineTagMarkerIcon;
    this.tvKlineTagMarkerAmount = tvKlineTagMarkerAmount;
    this.tvKlineTagMarkerRemark = tvKlineTagMarkerRemark;
    this.tvKlineTagMarkerTime = tvKlineTagMarkerTime;
    this.tvKlineTagMarkerTxs = tvKlineTagMarkerTxs;
    this.tvKlineTagMarkerVolume = tvKlineTagMarkerVolume;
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
  public static LayoutMarkerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; false keeps the returned view as
    // the root, and attachment happens below only when asked.
    View root = inflater.inflate(R.layout.layout_marker_tag, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerTagBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      // The icon is looked up first. If it is absent, id stays at R.id.iv_kline_tag_marker_icon
      // and none of the five TextViews is searched for.
      id = R.id.iv_kline_tag_marker_icon;
      ImageView ivKlineTagMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKlineTagMarkerIcon == null) {
        break missingId;
      }

      id = R.id.tv_kline_tag_marker_amount;
      TextView tvKlineTagMarkerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTagMarkerAmount == null) {
        break missingId;
      }

      id = R.id.tv_kline_tag_marker_remark;
      TextView tvKlineTagMarkerRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTagMarkerRemark == null) {
        break missingId;
      }

      id = R.id.tv_kline_tag_marker_time;
      TextView tvKlineTagMarkerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTagMarkerTime == null) {
        break missingId;
      }

      id = R.id.tv_kline_tag_marker_txs;
      TextView tvKlineTagMarkerTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTagMarkerTxs == null) {
        break missingId;
      }

      id = R.id.tv_kline_tag_marker_volume;
      TextView tvKlineTagMarkerVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTagMarkerVolume == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the view passed to bind to be
      // a LinearLayout.
      return new LayoutMarkerTagBinding((LinearLayout) rootView, ivKlineTagMarkerIcon,
          tvKlineTagMarkerAmount, tvKlineTagMarkerRemark, tvKlineTagMarkerTime, tvKlineTagMarkerTxs,
          tvKlineTagMarkerVolume);
    }
    // Converts the failed id to its resource name, in the package:type/entry form, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
