/*
 * Binds the dialog_input_invite_code layout: a LinearLayout root with a confirm button, an invite
 * code input, a close image and a points text view. inflate creates the view tree, optionally
 * attaches it, and passes it to bind, which resolves the four children in alphabetical ID order.
 * If any child is missing, bind throws a NullPointerException naming the first absent ID rather
 * than returning a partial binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInputInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPoints;

  /**
   * The constructor does no checks of its own. Non-null arguments are guaranteed only when it is
   * reached through bind.
   */
  public DialogInputInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtInviteCode, @NonNull ImageView ivClose, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtInviteCode = edtInviteCode;
    this.ivClose = ivClose;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path. With
    // edt_invite_code missing, iv_close and tv_points are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new DialogInputInviteCodeBinding((LinearLayout) rootView, btnConfirm, edtInviteCode,
          ivClose, tvPoints);
    }
    // getResourceName turns the stored int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
