/*
 * Wraps a placeholder list item that exposes only its LinearLayout root, with no child views to
 * look up. inflate creates the view and bind wraps it directly.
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

public final class LayoutSkeletonBotHotListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonBotHotListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonBotHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBotHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach keeps parent's layout params and returns the item rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_skeleton_bot_hot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBotHotListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named
    // NullPointerException instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched; only the cast to LinearLayout can fail, with ClassCastException.
    return new LayoutSkeletonBotHotListItemBinding((LinearLayout) rootView);
  }
}
