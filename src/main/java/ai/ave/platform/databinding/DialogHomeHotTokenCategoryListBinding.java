/*
 * Inflates dialog_home_hot_token_category_list, or binds a view tree that is already inflated, and
 * holds its LinearLayout root with a ListView and a TextView. Both inflate overloads end in bind,
 * which looks up the list first and the cancel text second and throws NullPointerException naming
 * the first one missing. A returned binding therefore always carries all three views, fixed for
 * its lifetime.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeHotTokenCategoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ListView from lv_hot_token_category_list; this binding only exposes it.
   */
  @NonNull
  public final ListView lvHotTokenCategoryList;

  @NonNull
  public final TextView tvHotTokenCategoryCancel;

  /**
   * Performs no checks; bind supplies the guarantee that both children exist.
   */
  public DialogHomeHotTokenCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvHotTokenCategoryList, @NonNull TextView tvHotTokenCategoryCancel) {
    this.rootView = rootView;
    this.lvHotTokenCategoryList = lvHotTokenCategoryList;
    this.tvHotTokenCategoryCancel = tvHotTokenCategoryCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeHotTokenCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root is not attached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeHotTokenCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.dialog_home_hot_token_category_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeHotTokenCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: if both children are missing, the break happens here and the error names
      // lv_hot_token_category_list, not the cancel TextView.
      id = R.id.lv_hot_token_category_list;
      ListView lvHotTokenCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (lvHotTokenCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_hot_token_category_cancel;
      TextView tvHotTokenCategoryCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTokenCategoryCancel == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException at this cast.
      return new DialogHomeHotTokenCategoryListBinding((LinearLayout) rootView,
          lvHotTokenCategoryList, tvHotTokenCategoryCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
