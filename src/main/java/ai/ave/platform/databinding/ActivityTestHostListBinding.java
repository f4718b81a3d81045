/*
 * Gives typed access to the host list layout, R.layout.activity_test_host_list, through the single
 * ListView field lvHostList and the LinearLayout root. The inflate overloads create the tree and
 * hand it to bind, which fails with a NullPointerException naming lv_host_list if that view is not
 * found under the root.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestHostListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvHostList;

  public ActivityTestHostListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHostList) {
    this.rootView = rootView;
    this.lvHostList = lvHostList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHostListBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its ID.
    int id;
    // Reaching the end of this block by break means the list view lookup returned null. The code
    // after the block then turns the held ID into a resource name for the exception.
    missingId: {
      id = R.id.lv_host_list;
      ListView lvHostList = ViewBindings.findChildViewById(rootView, id);
      if (lvHostList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityTestHostListBinding((LinearLayout) rootView, lvHostList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
