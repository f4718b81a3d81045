/*
 * Wraps a banner placeholder with a LinearLayout root and no bound children. Callers inflate it
 * through either overload, and both return the result of bind on the new view.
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

public final class LayoutSkeletonHomeBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent at this step; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_skeleton_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeBannerBinding bind(@NonNull View rootView) {
    // Null roots are rejected explicitly because @NonNull carries no run-time check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only remaining failure point and throws ClassCastException for any root
    // other than LinearLayout.
    return new LayoutSkeletonHomeBannerBinding((LinearLayout) rootView);
  }
}
