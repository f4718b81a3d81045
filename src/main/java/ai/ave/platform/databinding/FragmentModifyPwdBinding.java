/*
 * Binds the fragment_modify_pwd layout: one Button and two TextInputEditText fields under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which finds the three
 * views by id in a fixed order and stores them in final fields. The binding only holds the views;
 * nothing here reads or compares their text.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentModifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText edtPasswordInit;

  @NonNull
  public final TextInputEditText edtPasswordRepeat;

  /**
   * Stores the three views and the root without checks; bind ensures they were found.
   */
  public FragmentModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextInputEditText edtPasswordInit,
      @NonNull TextInputEditText edtPasswordRepeat) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtPasswordInit = edtPasswordInit;
    this.edtPasswordRepeat = edtPasswordRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root is left for the caller to place.
   */
  @NonNull
  public static FragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPwdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // The first id not found ends the block and is the only one reported.
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_password_init;
      TextInputEditText edtPasswordInit = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordInit == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      TextInputEditText edtPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordRepeat == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new FragmentModifyPwdBinding((LinearLayout) rootView, btnConfirm, edtPasswordInit,
          edtPasswordRepeat);
    }
    // id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
