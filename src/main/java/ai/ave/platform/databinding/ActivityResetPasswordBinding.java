/*
 * Holds the confirm button and the three EditText fields of the activity_reset_password layout.
 * bind checks btn_confirm, edt_mnemonic, edt_password_new and edt_password_repeat in that order
 * and throws with the resource name of the first one missing. inflate creates the layout and
 * delegates to bind, and getRoot returns the LinearLayout root.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText mnemonicEditText;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final EditText repeatPasswordEditText;

  /**
   * Stores the references unchecked; non-null values are guaranteed only when the instance comes
   * from bind.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText mnemonicEditText,
      @NonNull EditText newPasswordEditText, @NonNull EditText repeatPasswordEditText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.mnemonicEditText = mnemonicEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself, so the binding wraps the layout's
    // own root even when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id already
    // set to the missing view's id.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_mnemonic;
      EditText mnemonicEditText = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicEditText == null) {
        break missingId;
      }

      id = R.id.edt_password_new;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      EditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be of that type.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, confirmButton,
          mnemonicEditText, newPasswordEditText, repeatPasswordEditText);
    }
    // Names the missing view by its resource name so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
