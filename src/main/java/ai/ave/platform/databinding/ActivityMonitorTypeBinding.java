/*
 * Binds the activity_monitor_type layout: a list of types and an included toolbar, which gets its
 * own nested binding. inflate builds the layout and hands its root to bind, which finds rv_type
 * and then tv_toolbar, wraps the toolbar view, and stores both. A missing id raises
 * NullPointerException naming it, and the root must be a LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMonitorTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Nested binding built from the tv_toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityMonitorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeList, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.typeList = typeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_monitor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTypeBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block, and id still names it.
    missingId: {
      id = R.id.rv_type;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only called after the toolbar view is found non-null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityMonitorTypeBinding((LinearLayout) rootView, typeList, binding_toolbar);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
