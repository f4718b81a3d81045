/*
 * Wraps a placeholder for a centered button area, exposing only its LinearLayout root. Both
 * inflate overloads create the view and delegate to bind, which checks for null and casts.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutSkeletonHomeCenterBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeCenterBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeCenterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeCenterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params means the return value is the new view even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_skeleton_home_center_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeCenterBtnBinding bind(@NonNull View rootView) {
    // Guard for a null root, which the @NonNull annotation would not stop on its own; it throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched; a root of another type fails the cast with ClassCastException.
    return new LayoutSkeletonHomeCenterBtnBinding((LinearLayout) rootView);
  }
}
