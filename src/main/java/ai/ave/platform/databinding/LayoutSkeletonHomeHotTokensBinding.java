/*
 * Wraps a hot tokens placeholder that exposes only a LinearLayout root and no children. Either
 * inflate overload produces the view and returns bind's wrapper around it.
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

public final class LayoutSkeletonHomeHotTokensBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeHotTokensBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeHotTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeHotTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent's layout params but does not attach; attaching happens only
    // through addView when it is requested.
    View root = inflater.inflate(R.layout.layout_skeleton_home_hot_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeHotTokensBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation does not reject null at run time; it fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id; the only possible failure is a ClassCastException if the root is
    // not a LinearLayout.
    return new LayoutSkeletonHomeHotTokensBinding((LinearLayout) rootView);
  }
}
