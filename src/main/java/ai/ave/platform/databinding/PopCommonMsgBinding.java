/*
 * Holds the views of the pop_common_msg layout: two TextViews and two ShapeLayout children inside
 * a ShapeLayout root. Callers inflate through either inflate overload or wrap an existing view
 * with bind. Every path resolves the four children by id, and the holder is only built once all of
 * them are found; otherwise an exception names the first id that was missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopCommonMsgBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ShapeLayout slCancel;

  @NonNull
  public final ShapeLayout slConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvMsg and tvTitle are both TextView, as are the two ShapeLayout parameters, so the argument
   * order alone decides which field gets which view.
   */
  public PopCommonMsgBinding(@NonNull ShapeLayout rootView, @NonNull ShapeLayout slCancel,
      @NonNull ShapeLayout slConfirm, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done with addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_common_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sl_cancel;
      ShapeLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ShapeLayout, or the cast throws before a holder is created.
      return new PopCommonMsgBinding((ShapeLayout) rootView, slCancel, slConfirm, tvMsg, tvTitle);
    }
    // id still holds the value from the step that broke out. If tv_msg and tv_title were both
    // missing, tv_msg is reported because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
