/*
 * Wraps the include_create_wallet_password_settings layout. Its LinearLayout root holds a confirm
 * button, an agreement checkbox with its text, three text inputs (the wallet name and the password
 * typed twice) and an eye icon. The class only finds and holds these views; nothing here reads the
 * input, compares the two password fields or reacts to the checkbox. Both inflate overloads end in
 * bind, which checks the seven children in a fixed order and throws on the first one absent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeCreateWalletPasswordSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox userAgreementCheckBox;

  @NonNull
  public final EditText passwordInitEdit;

  @NonNull
  public final EditText passwordRepeatEdit;

  @NonNull
  public final EditText walletNameEdit;

  @NonNull
  public final ImageView smallEyeIcon;

  @NonNull
  public final TextView userAgreementText;

  public IncludeCreateWalletPasswordSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull CheckBox userAgreementCheckBox,
      @NonNull EditText passwordInitEdit, @NonNull EditText passwordRepeatEdit,
      @NonNull EditText walletNameEdit, @NonNull ImageView smallEyeIcon,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.passwordInitEdit = passwordInitEdit;
    this.passwordRepeatEdit = passwordRepeatEdit;
    this.walletNameEdit = walletNameEdit;
    this.smallEyeIcon = smallEyeIcon;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreateWalletPasswordSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateWalletPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for layout params and never lets the inflater attach, so the root
    // is added exactly once below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_create_wallet_password_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateWalletPasswordSettingsBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single failure exit. Each lookup stores its ID in id first, so
    // after a break id names the missing view. For example, if every view through
    // edt_password_repeat is found but edt_wallet_name is not, the message ends with
    // id/edt_wallet_name and the last two lookups never run.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.edt_password_init;
      EditText edtPasswordInit = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordInit == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      EditText edtPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.edt_wallet_name;
      EditText edtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletName == null) {
        break missingId;
      }

      id = R.id.iv_small_eye;
      ImageView ivSmallEye = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallEye == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Three of these arguments are EditTexts, so swapping them would still compile but wire the
      // wrong field; the order must match the constructor's parameters, and the cast needs the
      // layout root to be a LinearLayout.
      return new IncludeCreateWalletPasswordSettingsBinding((LinearLayout) rootView, btnConfirm,
          cbUserAgreement, edtPasswordInit, edtPasswordRepeat, edtWalletName, ivSmallEye,
          tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
