/*
 * Holds typed references to the left, right and title labels and the divider of the
 * layout_toolbar_dark layout. The inflate methods create the tree and pass its root to bind. bind
 * finds the four children by id in a fixed order and builds the instance, or throws naming the
 * first one not found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarDarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Typed as a plain View, so any view type under view_toolbar_divider is accepted.
   */
  @NonNull
  public final View viewToolbarDivider;

  public LayoutToolbarDarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPageLeft,
      @NonNull TextView tvPageRight, @NonNull TextView tvPageTitle,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.tvPageLeft = tvPageLeft;
    this.tvPageRight = tvPageRight;
    this.tvPageTitle = tvPageTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to the next step so that bind
    // gets the toolbar root.
    View root = inflater.inflate(R.layout.layout_toolbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarDarkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run left, right, title, divider, with id set first, so when several views are
    // missing, the message names only the earliest one.
    missingId: {
      id = R.id.tv_page_left;
      TextView tvPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_right;
      TextView tvPageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRight == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new LayoutToolbarDarkBinding((RelativeLayout) rootView, tvPageLeft, tvPageRight,
          tvPageTitle, viewToolbarDivider);
    }
    // Converts the recorded id into its resource name, so the exception names the missing view,
    // for example in the package:id/tv_page_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
