/*
 * Wraps the password-entry dialog layout in a holder exposing its text input and three text views
 * used as cancel, confirm and fingerprint controls. inflate builds the tree from
 * dialog_input_wallet_password and hands the root to bind, which resolves each child id in a fixed
 * order. The root must be a LinearLayout for the cast in bind to succeed, and a holder returned by
 * bind has every field set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogInputWalletPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView fingerprintView;

  public DialogInputWalletPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText passwordInput, @NonNull TextView cancelView,
      @NonNull TextView confirmView, @NonNull TextView fingerprintView) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.fingerprintView = fingerprintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_wallet_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWalletPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view not found. For example, if edt_password is present but tv_cancel is
    // absent, the error names tv_cancel and the later ids are never checked.
    missingId: {
      id = R.id.edt_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_user_fingerprint;
      TextView fingerprintView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintView == null) {
        break missingId;
      }

      return new DialogInputWalletPasswordBinding((LinearLayout) rootView, passwordInput,
          cancelView, confirmView, fingerprintView);
    }
    // getResourceName yields the full package:type/entry form of the failing id, which becomes the
    // exception message; this path always ends in a throw and never returns a holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
