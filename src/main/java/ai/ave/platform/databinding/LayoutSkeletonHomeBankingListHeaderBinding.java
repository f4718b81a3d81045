/*
 * Wraps a placeholder list header that has only a LinearLayout root, so there are no child
 * lookups. The inflate overloads build the view and bind wraps it after a null check.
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

public final class LayoutSkeletonHomeBankingListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeBankingListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so the header itself is what gets bound and
    // returned.
    View root = inflater.inflate(R.layout.layout_skeleton_home_banking_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListHeaderBinding bind(@NonNull View rootView) {
    // Runtime guard, since the @NonNull annotation alone does not stop a null root from reaching
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure left is a root that is not a LinearLayout, which throws ClassCastException.
    return new LayoutSkeletonHomeBankingListHeaderBinding((LinearLayout) rootView);
  }
}
