/*
 * Inflates the item_wallet_manager row and holds its children: four frames (drag, remark,
 * separate, top), an icon, a ShapeLayout that wraps the remark, and name and remark texts. inflate
 * produces the tree and bind checks eight ids in order. The content layout is taken from the root
 * itself. Any id that is missing, or a view of the wrong class, stops binding before the
 * constructor runs. That keeps every field non-null.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final FrameLayout separateLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeLayout shapeRemark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remarkText;

  public ItemWalletManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dragLayout, @NonNull FrameLayout remarkLayout,
      @NonNull FrameLayout separateLayout, @NonNull FrameLayout topLayout, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeLayout shapeRemark,
      @NonNull TextView name, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.remarkLayout = remarkLayout;
    this.separateLayout = separateLayout;
    this.topLayout = topLayout;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.shapeRemark = shapeRemark;
    this.name = name;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false while inflating, so the root is returned even when a parent is given. The
    // parent still sets the layout params, and the optional addView below attaches the row.
    View root = inflater.inflate(R.layout.item_wallet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four frame lookups run in the order drag, remark, separate, top. If fm_drag is
      // missing, nothing after it is looked up, and the message names fm_drag.
      id = R.id.fm_drag;
      FrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.fm_remark;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.fm_separate;
      FrameLayout separateLayout = ViewBindings.findChildViewById(rootView, id);
      if (separateLayout == null) {
        break missingId;
      }

      id = R.id.fm_top;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The content layout is the root itself, so it skips the lookup and leaves id at iv_icon. If
      // a later lookup fails, id is reassigned before the break, so the message is still accurate.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // ShapeLayout is a class in this project, and the view under sl_remark must be of that
      // class. The generic lookup casts its result on assignment, so a plain layout with this id
      // throws ClassCastException.
      id = R.id.sl_remark;
      ShapeLayout shapeRemark = ViewBindings.findChildViewById(rootView, id);
      if (shapeRemark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // remarkText is looked up from the root like every other child, not from inside shapeRemark,
      // so any view with tv_remark in the whole tree matches.
      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout, the same
      // object that was cast for contentLayout.
      return new ItemWalletManagerBinding((ConstraintLayout) rootView, dragLayout, remarkLayout,
          separateLayout, topLayout, icon, contentLayout, shapeRemark, name, remarkText);
    }
    // id holds the last id assigned before the break, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
