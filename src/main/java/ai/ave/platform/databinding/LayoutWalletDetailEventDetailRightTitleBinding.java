/*
 * Gives typed access to the right-side title layout of the event detail view: a LinearLayout root
 * holding two image views, two LinearLayout containers and one label. The inflate overloads load
 * the layout and hand its root to bind. bind looks up the five children by id in a fixed order,
 * builds the binding only when all of them are found, and otherwise throws an exception naming the
 * first id it could not find.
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

public final class LayoutWalletDetailEventDetailRightTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivPriceOrMcap;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llPriceOrMcap;

  @NonNull
  public final TextView tvPriceOrMcapLabel;

  /**
   * Assigns the views as given; the check that each view was found happens only in bind.
   */
  public LayoutWalletDetailEventDetailRightTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEventType, @NonNull ImageView ivPriceOrMcap,
      @NonNull LinearLayout llEventType, @NonNull LinearLayout llPriceOrMcap,
      @NonNull TextView tvPriceOrMcapLabel) {
    this.rootView = rootView;
    this.ivEventType = ivEventType;
    this.ivPriceOrMcap = ivPriceOrMcap;
    this.llEventType = llEventType;
    this.llPriceOrMcap = llPriceOrMcap;
    this.tvPriceOrMcapLabel = tvPriceOrMcapLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailEventDetailRightTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailRightTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root itself is returned for binding, with layout params
    // still built from the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_detail_event_detail_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailRightTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_event_type, iv_price_or_mcap, ll_event_type, ll_price_or_mcap,
    // tv_price_or_mcap_label. When several views are missing, only the first one in that order is
    // reported.
    missingId: {
      id = R.id.iv_event_type;
      ImageView ivEventType = ViewBindings.findChildViewById(rootView, id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.iv_price_or_mcap;
      ImageView ivPriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceOrMcap == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.ll_price_or_mcap;
      LinearLayout llPriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (llPriceOrMcap == null) {
        break missingId;
      }

      id = R.id.tv_price_or_mcap_label;
      TextView tvPriceOrMcapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrMcapLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new LayoutWalletDetailEventDetailRightTitleBinding((LinearLayout) rootView,
          ivEventType, ivPriceOrMcap, llEventType, llPriceOrMcap, tvPriceOrMcapLabel);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
