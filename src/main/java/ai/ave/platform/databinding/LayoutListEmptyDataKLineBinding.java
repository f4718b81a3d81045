/*
 * Follows the same pattern for the layout_list_empty_data_k_line layout: inflate builds the view
 * tree, and bind checks it is non-null and casts it to LinearLayout. The binding exposes only that
 * root.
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

public final class LayoutListEmptyDataKLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutListEmptyDataKLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyDataKLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyDataKLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching, so the root is
    // added at most once, below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_empty_data_k_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyDataKLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListEmptyDataKLineBinding((LinearLayout) rootView);
  }
}
