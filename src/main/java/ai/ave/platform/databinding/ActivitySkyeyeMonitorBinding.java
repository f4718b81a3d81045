/*
 * Binds the activity_skyeye_monitor layout's LinearLayout root and its two required children,
 * flContent and refreshLayout, into one object. Both inflate overloads inflate the layout and
 * delegate to bind, which looks up the two children by ID. If either is missing, bind throws a
 * NullPointerException naming the first absent one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySkyeyeMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ActivitySkyeyeMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkyeyeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkyeyeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment, if asked for, happens on the next line and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skyeye_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkyeyeMonitorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can name the one that failed;
    // flContent is checked before refreshLayout.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children exist, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivitySkyeyeMonitorBinding((LinearLayout) rootView, flContent, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
