/*
 * Wraps a placeholder section with just a LinearLayout root. inflate creates the view and bind
 * wraps it after checking it is not null.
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

public final class LayoutSkeletonHomeKolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeKolBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives correct layout params and keeps the inflated section,
    // not parent, as the return value.
    View root = inflater.inflate(R.layout.layout_skeleton_home_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeKolBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child ids to resolve; a non-LinearLayout root throws ClassCastException at this
    // cast.
    return new LayoutSkeletonHomeKolBinding((LinearLayout) rootView);
  }
}
