/*
 * Binds the tool list layout, R.layout.activity_tool_list, exposing its only required child, the
 * GridView gvToolList, beside the LinearLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind, which checks that the grid exists before constructing the binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityToolListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvToolList;

  public ActivityToolListBinding(@NonNull LinearLayout rootView, @NonNull GridView gvToolList) {
    this.rootView = rootView;
    this.gvToolList = gvToolList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachment is off, so the returned root is detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent triggers addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolListBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its ID.
    int id;
    // A break can only come from the grid lookup, and id then holds R.id.gv_tool_list for the
    // exception message.
    missingId: {
      id = R.id.gv_tool_list;
      GridView gvToolList = ViewBindings.findChildViewById(rootView, id);
      if (gvToolList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new ActivityToolListBinding((LinearLayout) rootView, gvToolList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
