/*
 * Binds the activity_email_login layout, which sits in a ScrollView root and holds an email field,
 * password and verification-code inputs with their containers, two icons, a confirm button and
 * four text views. bind finds twelve children by id in a fixed order and breaks out at the first
 * missing one, so the thrown message names exactly that id. Only when all twelve resolve does it
 * call the constructor. inflate builds the view tree without letting the inflater attach it and
 * then calls bind, so both entry points share the same checks.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final Button confirmButton;

  /**
   * A plain EditText, while the code and password fields are TextInputEditText; the class in the
   * layout must match each declared type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText emailAddressInput;

  @NonNull
  public final TextInputEditText emailCodeInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView telegramIcon;

  /**
   * The Material TextInputLayout found under ll_password_input_container; it is a separate view
   * from passwordInput.
   */
  @NonNull
  public final TextInputLayout passwordInputContainer;

  /**
   * A LinearLayout found under ll_verification_code_input_container; emailCodeInput is looked up
   * on its own, so bind does not check that it sits inside this container.
   */
  @NonNull
  public final LinearLayout verificationCodeContainer;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView getEmailCodeText;

  @NonNull
  public final TextView loginModeTipText;

  @NonNull
  public final TextView registerText;

  public ActivityEmailLoginBinding(@NonNull ScrollView rootScrollView,
      @NonNull Button confirmButton, @NonNull EditText emailAddressInput,
      @NonNull TextInputEditText emailCodeInput, @NonNull TextInputEditText passwordInput,
      @NonNull ImageView closeIcon, @NonNull ImageView telegramIcon,
      @NonNull TextInputLayout passwordInputContainer,
      @NonNull LinearLayout verificationCodeContainer, @NonNull TextView forgetPasswordText,
      @NonNull TextView getEmailCodeText, @NonNull TextView loginModeTipText,
      @NonNull TextView registerText) {
    this.rootScrollView = rootScrollView;
    this.confirmButton = confirmButton;
    this.emailAddressInput = emailAddressInput;
    this.emailCodeInput = emailCodeInput;
    this.passwordInput = passwordInput;
    this.closeIcon = closeIcon;
    this.telegramIcon = telegramIcon;
    this.passwordInputContainer = passwordInputContainer;
    this.verificationCodeContainer = verificationCodeContainer;
    this.forgetPasswordText = forgetPasswordText;
    this.getEmailCodeText = getEmailCodeText;
    this.loginModeTipText = loginModeTipText;
    this.registerText = registerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so it returns the inflated root rather than
    // parent; the root is added manually afterwards when requested.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom: if ic_close and tv_register are both absent, the block leaves
      // with id equal to R.id.ic_close and tv_register is never looked up.
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_email_address;
      EditText emailAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = R.id.edt_email_verification_code;
      TextInputEditText emailCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeInput == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.ll_password_input_container;
      TextInputLayout passwordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_verification_code_input_container;
      LinearLayout verificationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeContainer == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_get_email_verification_code;
      TextView getEmailCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getEmailCodeText == null) {
        break missingId;
      }

      id = R.id.tv_login_mode_tip;
      TextView loginModeTipText = ViewBindings.findChildViewById(rootView, id);
      if (loginModeTipText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; all twelve children are already
      // non-null here.
      return new ActivityEmailLoginBinding((ScrollView) rootView, confirmButton, emailAddressInput,
          emailCodeInput, passwordInput, closeIcon, telegramIcon, passwordInputContainer,
          verificationCodeContainer, forgetPasswordText, getEmailCodeText, loginModeTipText,
          registerText);
    }
    // The resource name, not the integer id, goes into the message, so the failure names the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
