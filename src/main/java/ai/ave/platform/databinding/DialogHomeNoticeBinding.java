/*
 * Wraps the view tree of the dialog_home_notice layout: a FrameLayout root holding a blur view, a
 * detail button, a close container, and title and content text views. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which looks up every child by ID and throws as soon as one is absent. All fields are
 * final and set only in the constructor, so an instance keeps pointing at one fixed view tree.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.blur.BlurView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeNoticeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ShapeLayout btnDetail;

  @NonNull
  public final FrameLayout fmDialogClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogHomeNoticeBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull ShapeLayout btnDetail, @NonNull FrameLayout fmDialogClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnDetail = btnDetail;
    this.fmDialogClose = fmDialogClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id at the first
    // missing view. For example, with blurView present but btn_detail absent, the message names
    // btn_detail.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      ShapeLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.fm_dialog_close;
      FrameLayout fmDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (fmDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHomeNoticeBinding((FrameLayout) rootView, blurView, btnDetail,
          fmDialogClose, tvContent, tvTitle);
    }
    // getResourceName gives a name of the form package:id/tv_title for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
