/*
 * Binds the layout_list_with_empty_data layout, which has a FrameLayout root holding the list view
 * lvContent and the viewEmpty container. inflate creates the tree and hands it to bind. bind looks
 * up both children by ID and fails with the name of the first one that is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListWithEmptyDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final LinearLayout viewEmpty;

  public LayoutListWithEmptyDataBinding(@NonNull FrameLayout rootView, @NonNull ListView lvContent,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListWithEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListWithEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_with_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListWithEmptyDataBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      ListView lvContent = ViewBindings.findChildViewById(rootView, id = R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id = R.id.view_empty);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutListWithEmptyDataBinding((FrameLayout) rootView, lvContent, viewEmpty);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, if
    // lv_content is found but view_empty is not, the message ends in ":id/view_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
