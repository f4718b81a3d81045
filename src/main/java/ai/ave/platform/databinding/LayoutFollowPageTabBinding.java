/*
 * Binds the layout_follow_page_tab layout to typed fields for its ConstraintLayout root and three
 * child views. The inflate overloads create the tree and send it through bind. bind looks up
 * tv_flag, tv_name and view_indicator in that order and stops at the first one that is absent. The
 * fields are final and set once in the constructor, so an instance keeps pointing at the same
 * views for as long as it exists.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFollowPageTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewIndicator;

  public LayoutFollowPageTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFlag,
      @NonNull TextView tvName, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowPageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowPageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_page_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowPageTabBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported, because each check breaks out before the later
    // lookups run.
    missingId: {
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded; the cast still requires the root
      // to be a ConstraintLayout.
      return new LayoutFollowPageTabBinding((ConstraintLayout) rootView, tvFlag, tvName,
          viewIndicator);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
