/*
 * Wraps a layout_empty_data view tree, whose LinearLayout root doubles as the empty-state
 * container and holds one TextView found by ID. inflate creates the tree and hands its root to
 * bind, or bind takes an existing root. If tv_goto_web is absent, bind throws with that ID's
 * resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView tvGotoWeb;

  public LayoutEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull TextView tvGotoWeb) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.tvGotoWeb = tvGotoWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // The root view itself is also the empty-state container.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      id = R.id.tv_goto_web;
      TextView tvGotoWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWeb == null) {
        break missingId;
      }

      // The first and second arguments are the same view.
      return new LayoutEmptyDataBinding((LinearLayout) rootView, emptyContainer, tvGotoWeb);
    }
    // Only tv_goto_web is looked up, so id always holds R.id.tv_goto_web here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
