/*
 * Wraps the pop_delete_view layout, a LinearLayout root with a LinearLayout child and two plain
 * View children, in a typed holder. inflate builds the view tree and passes it to bind, which
 * finds the three children by id in order and throws with the resource name of the first one
 * missing.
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
import androidx.viewbinding.ViewBindings;

public final class PopDeleteViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final View vvDown;

  @NonNull
  public final View vvUp;

  /**
   * vvDown and vvUp share the View type, so reversing them in a call compiles but swaps the
   * fields.
   */
  public PopDeleteViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull View vvDown, @NonNull View vvUp) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.vvDown = vvDown;
    this.vvUp = vvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attach is false. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.vv_down;
      View vvDown = ViewBindings.findChildViewById(rootView, id);
      if (vvDown == null) {
        break missingId;
      }

      id = R.id.vv_up;
      View vvUp = ViewBindings.findChildViewById(rootView, id);
      if (vvUp == null) {
        break missingId;
      }

      // Unlike the ShapeLayout-rooted bindings, this root is cast to LinearLayout, and any other
      // root type throws ClassCastException.
      return new PopDeleteViewBinding((LinearLayout) rootView, llDelete, vvDown, vvUp);
    }
    // The break leaves id at the failing lookup. With ll_delete present and vv_down absent, the
    // message names vv_down even if vv_up is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
