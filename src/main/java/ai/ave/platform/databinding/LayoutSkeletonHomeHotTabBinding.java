/*
 * Holds a placeholder tab row whose only bound view is its LinearLayout root. inflate builds the
 * row from the layout resource and passes it to bind, which wraps it after a null and type check.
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

public final class LayoutSkeletonHomeHotTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeHotTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeHotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeHotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without the row being attached, so the value handed to bind is
    // always the row itself.
    View root = inflater.inflate(R.layout.layout_skeleton_home_hot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeHotTabBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, because the annotation is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast expects a LinearLayout; any other root type throws ClassCastException.
    return new LayoutSkeletonHomeHotTabBinding((LinearLayout) rootView);
  }
}
