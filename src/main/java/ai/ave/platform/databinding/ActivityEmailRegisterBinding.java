/*
 * Binds the activity_email_register layout: a ScrollView root holding email, code, invite and two
 * password inputs, an agreement check box, a close icon, a login entrance layout, a confirm button
 * and five text views. bind resolves fourteen children by id in a fixed order and quits at the
 * first absent one, so one run reports a single missing id even if several are gone. inflate
 * builds the tree, optionally adds it to a parent itself, and hands it to bind. The constructor is
 * reached only after every lookup has returned a view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityEmailRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final Button confirmButton;

  /**
   * Found under cb_user_agreement; the related text views userAgreementText and userPrivacyText
   * are separate fields looked up later in bind.
   */
  @NonNull
  public final CheckBox userAgreementCheckBox;

  @NonNull
  public final EditText emailAddressInput;

  /**
   * A plain EditText under edt_email_code, unlike the login layout's code field, which is typed
   * TextInputEditText; each binding class casts to its own declared type.
   */
  @NonNull
  public final EditText emailCodeInput;

  @NonNull
  public final EditText inviteCodeInput;

  /**
   * initPasswordInput and repeatPasswordInput are both TextInputEditText, so both ids must point
   * to that class in the layout.
   */
  @NonNull
  public final TextInputEditText initPasswordInput;

  @NonNull
  public final TextInputEditText repeatPasswordInput;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed LinearLayout, so a different container class under ll_login_entrance fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout loginEntranceLayout;

  @NonNull
  public final TextView fetchEmailCodeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView userPrivacyText;

  /**
   * Parameter order matches the field order and the argument order used in bind; swapping two
   * arguments of the same type, such as two TextViews, still compiles but binds the wrong views.
   */
  public ActivityEmailRegisterBinding(@NonNull ScrollView rootScrollView,
      @NonNull Button confirmButton, @NonNull CheckBox userAgreementCheckBox,
      @NonNull EditText emailAddressInput, @NonNull EditText emailCodeInput,
      @NonNull EditText inviteCodeInput, @NonNull TextInputEditText initPasswordInput,
      @NonNull TextInputEditText repeatPasswordInput, @NonNull ImageView closeIcon,
      @NonNull LinearLayout loginEntranceLayout, @NonNull TextView fetchEmailCodeText,
      @NonNull TextView loginText, @NonNull TextView subTitleText,
      @NonNull TextView userAgreementText, @NonNull TextView userPrivacyText) {
    this.rootScrollView = rootScrollView;
    this.confirmButton = confirmButton;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.emailAddressInput = emailAddressInput;
    this.emailCodeInput = emailCodeInput;
    this.inviteCodeInput = inviteCodeInput;
    this.initPasswordInput = initPasswordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.closeIcon = closeIcon;
    this.loginEntranceLayout = loginEntranceLayout;
    this.fetchEmailCodeText = fetchEmailCodeText;
    this.loginText = loginText;
    this.subTitleText = subTitleText;
    this.userAgreementText = userAgreementText;
    this.userPrivacyText = userPrivacyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent, returning a root that is neither
    // attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException; the binding wraps root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order: with btn_confirm present and cb_user_agreement absent, the
      // block exits with id equal to R.id.cb_user_agreement before any input field is checked.
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      CheckBox userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_email_address;
      EditText emailAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = R.id.edt_email_code;
      EditText emailCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeInput == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText inviteCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.edt_password_init;
      TextInputEditText initPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (initPasswordInput == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      TextInputEditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_entrance;
      LinearLayout loginEntranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEntranceLayout == null) {
        break missingId;
      }

      id = R.id.tv_fetch_email_code;
      TextView fetchEmailCodeText = ViewBindings.findChildViewById(rootView, id);
      if (fetchEmailCodeText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView userPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs a ScrollView root or it
      // throws ClassCastException.
      return new ActivityEmailRegisterBinding((ScrollView) rootView, confirmButton,
          userAgreementCheckBox, emailAddressInput, emailCodeInput, inviteCodeInput,
          initPasswordInput, repeatPasswordInput, closeIcon, loginEntranceLayout,
          fetchEmailCodeText, loginText, subTitleText, userAgreementText, userPrivacyText);
    }
    // getResourceName supplies a readable name for the message; the exception type is
    // NullPointerException whichever id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
