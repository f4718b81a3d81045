/*
 * Binds the dialog_ave_swap_select_token layout, whose top view is a RelativeLayout holding four
 * widgets and one included view. bind finds the widgets by id, wraps the included view in a
 * LayoutEmptyDataBinding, and returns a binding holding all five. If any id is absent, it throws a
 * NullPointerException that names that id. The inflate overloads inflate the layout and pass its
 * root through the same bind path.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAveSwapSelectTokenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText edtKeyword;

  public final ImageView ivClose;

  public final ImageView ivKeywordDelete;

  public final ListView lvTokenList;

  /**
   * A nested binding for an included view; callers reach its inner views through it instead of
   * through a raw View.
   */
  public final LayoutEmptyDataBinding viewEmpty;

  public DialogAveSwapSelectTokenBinding(RelativeLayout rootView,
      EditText edtKeyword, ImageView ivClose,
      ImageView ivKeywordDelete, ListView lvTokenList,
      LayoutEmptyDataBinding viewEmpty) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.ivClose = ivClose;
    this.ivKeywordDelete = ivKeywordDelete;
    this.lvTokenList = lvTokenList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAveSwapSelectTokenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_keyword_delete;
      ImageView ivKeywordDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivKeywordDelete == null) {
        break missingId;
      }

      id = R.id.lv_token_list;
      ListView lvTokenList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Found as a plain View because the nested bind, not this one, resolves the views inside it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method.
      LayoutEmptyDataBinding binding_viewEmpty = LayoutEmptyDataBinding.bind(viewEmpty);

      // Reached only after all five lookups and the nested bind have succeeded; the root is cast
      // to RelativeLayout.
      return new DialogAveSwapSelectTokenBinding((RelativeLayout) rootView, edtKeyword, ivClose,
          ivKeywordDelete, lvTokenList, binding_viewEmpty);
    }
    // getResourceName turns id into a readable name, in the form package:id/view_empty when the
    // included view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAveSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAveSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ave_swap_select_token, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
