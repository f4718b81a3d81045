/*
 * Inflates dialog_dapp_input_authorize_amount and binds its amount EditText and the TextViews
 * tv_cancel and tv_confirm under a LinearLayout root. inflate always passes through bind. bind
 * throws a NullPointerException naming the first of edt_amount, tv_cancel or tv_confirm it does
 * not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDappInputAuthorizeAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCancel and tvConfirm have the same type, so only reading the code checks their order. bind
   * passes them in that order.
   */
  public DialogDappInputAuthorizeAmountBinding(@NonNull LinearLayout root,
      @NonNull EditText edtAmount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.root = root;
    this.edtAmount = edtAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDappInputAuthorizeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappInputAuthorizeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dapp_input_authorize_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappInputAuthorizeAmountBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // edt_amount is checked first, so if both it and tv_confirm are absent, the exception names
      // edt_amount.
      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed. Otherwise ClassCastException is
      // thrown even though all three children were found.
      return new DialogDappInputAuthorizeAmountBinding((LinearLayout) rootView, edtAmount,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
