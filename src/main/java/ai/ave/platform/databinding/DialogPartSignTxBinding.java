/*
 * Wraps the views of the dialog_part_sign_tx layout in typed final fields, so callers reach the
 * save button, the sign-code image and the signer tip without doing their own lookups. Both
 * inflate overloads lead into bind, which finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root LinearLayout is exposed twice,
 * as rootView and as root, and both hold the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPartSignTxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivSignCode;

  /**
   * Same instance as rootView, since bind casts the passed root view once for each of the two
   * fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSignerTip;

  public DialogPartSignTxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivSignCode, @NonNull LinearLayout root, @NonNull TextView tvSignerTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivSignCode = ivSignCode;
    this.root = root;
    this.tvSignerTip = tvSignerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartSignTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartSignTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_part_sign_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartSignTxBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in field order, so if both btn_save and iv_sign_code are absent, the message
    // names btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_sign_code;
      ImageView ivSignCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSignCode == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_signer_tip;
      TextView tvSignerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignerTip == null) {
        break missingId;
      }

      return new DialogPartSignTxBinding((LinearLayout) rootView, btnSave, ivSignCode, root,
          tvSignerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
