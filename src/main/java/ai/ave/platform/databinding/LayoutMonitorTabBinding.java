/*
 * Binds R.layout.layout_monitor_tab, whose root is a RelativeLayout rather than the LinearLayout
 * of the neighbouring bindings, holding two TextViews and an indicator view. bind finds the three
 * children in order and throws naming the first absent ID, so a returned binding has no null
 * fields.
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

public final class LayoutMonitorTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so the layout may use any view class for R.id.view_indicator.
   */
  @NonNull
  public final View indicator;

  public LayoutMonitorTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView flag,
      @NonNull TextView name, @NonNull View indicator) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the RelativeLayout root. When attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_monitor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorTabBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // On a break, id holds the ID that failed. For example, if tv_flag exists but tv_name does
    // not, R.id.tv_name is reported and view_indicator is never looked up.
    missingId: {
      id = R.id.tv_flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so it fails with ClassCastException only when all
      // children are present.
      return new LayoutMonitorTabBinding((RelativeLayout) rootView, flag, name, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
