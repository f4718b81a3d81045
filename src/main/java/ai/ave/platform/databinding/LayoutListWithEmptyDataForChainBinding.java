/*
 * Binds the layout_list_with_empty_data_for_chain layout, whose root is a NestedScrollView with
 * one required child, viewEmpty. inflate builds the tree and passes it to bind. bind finds
 * viewEmpty under the root or throws with its resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListWithEmptyDataForChainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout viewEmpty;

  public LayoutListWithEmptyDataForChainBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListWithEmptyDataForChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListWithEmptyDataForChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_with_empty_data_for_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListWithEmptyDataForChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs beneath rootView; a null result jumps to the error path after the labeled
      // block.
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id = R.id.view_empty);
      if (viewEmpty == null) {
        break missingId;
      }

      // If the root is of any other type, this cast throws ClassCastException rather than the
      // missing-ID exception.
      return new LayoutListWithEmptyDataForChainBinding((NestedScrollView) rootView, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
