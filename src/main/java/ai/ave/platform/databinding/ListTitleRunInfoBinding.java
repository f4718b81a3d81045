/*
 * Binds the run-info list title row: a ConstraintLayout root holding a release-time
 * ConstraintLayout, a menu ImageView and three TextViews. bind checks the ids in the order
 * fm_release_time, iv_menu, tv_release_time, tv_time_length, tv_type, and throws a
 * NullPointerException naming the first missing one. The root itself is exposed twice, as rootView
 * and as container.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListTitleRunInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fmReleaseTime;

  @NonNull
  public final ImageView ivMenu;

  /**
   * The same object as rootView, not a child view, so any change made through container also
   * applies to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView timeLength;

  @NonNull
  public final TextView type;

  public ListTitleRunInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fmReleaseTime, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout container, @NonNull TextView releaseTime,
      @NonNull TextView timeLength, @NonNull TextView type) {
    this.rootView = rootView;
    this.fmReleaseTime = fmReleaseTime;
    this.ivMenu = ivMenu;
    this.container = container;
    this.releaseTime = releaseTime;
    this.timeLength = timeLength;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTitleRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTitleRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so root is the layout's ConstraintLayout, not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_title_run_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTitleRunInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If tv_time_length is absent, id is
    // R.id.tv_time_length when the block is left.
    int id;
    missingId: {
      id = R.id.fm_release_time;
      ConstraintLayout fmReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (fmReleaseTime == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after fm_release_time and iv_menu were found; if either is
      // missing, the NullPointerException comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_release_time;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView timeLength = ViewBindings.findChildViewById(rootView, id);
      if (timeLength == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // container is passed both as the root and as the container field, so both fields refer to
      // one view.
      return new ListTitleRunInfoBinding(container, fmReleaseTime, ivMenu, container,
          releaseTime, timeLength, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
