/*
 * Binds the activity_modify_password layout, with a confirm button and three text inputs for
 * current, new and repeated passwords, to typed final fields. inflate builds the layout and passes
 * its root to bind, and bind can also take an existing root. bind looks up the four children in a
 * fixed order and raises NullPointerException naming the first id it cannot find, and the root
 * must be a LinearLayout.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Input found under edt_password_current; newPassword and repeatPassword come from
   * edt_password_new and edt_password_repeat.
   */
  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText repeatPassword;

  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText currentPassword,
      @NonNull EditText newPassword, @NonNull EditText repeatPassword) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the next lines; parent only lends
    // its layout params here.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor call, and id then names the missing view,
    // so with btn_confirm missing the error names btn_confirm even if other inputs are missing
    // too.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_password_current;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_new;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, confirmButton,
          currentPassword, newPassword, repeatPassword);
    }
    // getResourceName converts the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
