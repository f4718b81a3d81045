/*
 * Holds typed references to the arrow icon and the name label of an inflated LinearLayout tab so
 * callers avoid repeated lookups. inflate builds the tree from R.layout.layout_monitor_type_tab
 * and passes it to bind, which resolves both children once and returns the holder.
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

public final class LayoutMonitorTypeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMonitorNameArrow;

  @NonNull
  public final TextView tvMonitorName;

  public LayoutMonitorTypeTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMonitorNameArrow, @NonNull TextView tvMonitorName) {
    this.rootView = rootView;
    this.ivMonitorNameArrow = ivMonitorNameArrow;
    this.tvMonitorName = tvMonitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monitor_type_tab, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, and then it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorTypeTabBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this order, so when both are missing the error names
      // iv_monitor_name_arrow, the first one found absent.
      id = R.id.iv_monitor_name_arrow;
      ImageView ivMonitorNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_monitor_name;
      TextView tvMonitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast fails for any other root type.
      return new LayoutMonitorTypeTabBinding((LinearLayout) rootView, ivMonitorNameArrow,
          tvMonitorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
