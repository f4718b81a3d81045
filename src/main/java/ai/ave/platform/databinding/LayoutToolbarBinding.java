/*
 * Holds typed references to the views of the layout_toolbar layout: an icon container, a close
 * button, an icon, three side and speed labels, a title and a divider. The inflate methods create
 * the tree and pass its root to bind. bind looks up all eight children by id in a fixed order and
 * either builds the instance or throws, naming the first child not found. The fields are final, so
 * a binding cannot be pointed at another toolbar after it is built.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPageIcon;

  /**
   * Bound as an ImageButton although its name starts with tv; bind fails with ClassCastException
   * if the view under tv_page_close is of another type.
   */
  @NonNull
  public final ImageButton tvPageClose;

  @NonNull
  public final ImageView tvPageIcon;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvPageSpeed;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Typed as a plain View, so any view type carrying the view_toolbar_divider id is accepted.
   */
  @NonNull
  public final View viewToolbarDivider;

  public LayoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPageIcon, @NonNull ImageButton tvPageClose,
      @NonNull ImageView tvPageIcon, @NonNull TextView tvPageLeft, @NonNull TextView tvPageRight,
      @NonNull TextView tvPageSpeed, @NonNull TextView tvPageTitle,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.llPageIcon = llPageIcon;
    this.tvPageClose = tvPageClose;
    this.tvPageIcon = tvPageIcon;
    this.tvPageLeft = tvPageLeft;
    this.tvPageRight = tvPageRight;
    this.tvPageSpeed = tvPageSpeed;
    this.tvPageTitle = tvPageTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the toolbar root gets no layout params from a container until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the returned view
    // is the toolbar root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is ll_page_icon, tv_page_close, tv_page_icon, tv_page_left,
    // tv_page_right, tv_page_speed, tv_page_title, view_toolbar_divider. id is set before each
    // search, so a break reports only the first absent view in that order.
    missingId: {
      id = R.id.ll_page_icon;
      LinearLayout llPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPageIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_close;
      ImageButton tvPageClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPageClose == null) {
        break missingId;
      }

      id = R.id.tv_page_icon;
      ImageView tvPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_page_speed;
      TextView tvPageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSpeed == null) {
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

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new LayoutToolbarBinding((RelativeLayout) rootView, llPageIcon, tvPageClose,
          tvPageIcon, tvPageLeft, tvPageRight, tvPageSpeed, tvPageTitle, viewToolbarDivider);
    }
    // Example: if only tv_page_speed is missing, the first five lookups succeed, id is left at
    // R.id.tv_page_speed, and the message names it in the package:id/tv_page_speed form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
