/*
 * Binds the pop_common_edit layout, a ShapeLayout root holding an EditText, a title TextView and
 * three ShapeLayout children, so callers reach them through fields instead of repeated id lookups.
 * Inflation always goes through bind, which resolves the five children in a fixed order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopCommonEditBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ShapeLayout slCancel;

  @NonNull
  public final ShapeLayout slConfirm;

  @NonNull
  public final ShapeLayout slEt;

  @NonNull
  public final TextView tvTitle;

  /**
   * slCancel, slConfirm and slEt are all ShapeLayout, so an argument in the wrong position
   * compiles but silently mislabels a view.
   */
  public PopCommonEditBinding(@NonNull ShapeLayout rootView, @NonNull EditText etGroupName,
      @NonNull ShapeLayout slCancel, @NonNull ShapeLayout slConfirm, @NonNull ShapeLayout slEt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.slEt = slEt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView by hand keeps the parent's layout params on
    // the root while control over attaching stays here. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.pop_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor to the error path, so the return runs only when
    // all five views were found.
    missingId: {
      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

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

      id = R.id.sl_et;
      ShapeLayout slEt = ViewBindings.findChildViewById(rootView, id);
      if (slEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a view of another layout that is not a ShapeLayout fails with
      // ClassCastException instead of reaching the constructor.
      return new PopCommonEditBinding((ShapeLayout) rootView, etGroupName, slCancel, slConfirm, slEt,
          tvTitle);
    }
    // The id left by the failing step is turned into its full resource name. For example, with
    // et_group_name present but sl_cancel and sl_et missing, the error names sl_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
