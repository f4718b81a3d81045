/*
 * Wraps a placeholder list item consisting of just a LinearLayout root. inflate turns the layout
 * resource into that root and bind wraps it, checking only for null and for the root type.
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

public final class LayoutSkeletonHomeBankingListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonHomeBankingListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item parent's layout params while
    // returning the item, not parent.
    View root = inflater.inflate(R.layout.layout_skeleton_home_banking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeBankingListItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time; this test turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are resolved, so a missing child cannot cause a failure here; a non-LinearLayout root
    // throws ClassCastException.
    return new LayoutSkeletonHomeBankingListItemBinding((LinearLayout) rootView);
  }
}
