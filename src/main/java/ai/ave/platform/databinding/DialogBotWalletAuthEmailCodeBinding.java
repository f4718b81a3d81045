/*
 * Binds the dialog_bot_wallet_auth_email_code layout, which holds a code input field, a confirm
 * button, a back icon and three text views, and exposes each as a final field. The inflate
 * overloads create the view tree and delegate to bind. bind resolves the six children in order and
 * throws if any is absent, so a returned instance never holds a null view.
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

public final class DialogBotWalletAuthEmailCodeBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText emailCodeInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bindTitleText;

  @NonNull
  public final TextView fetchEmailCodeText;

  @NonNull
  public final TextView inputEmailTitleText;

  /**
   * Direct construction skips the lookups in bind, so the caller is responsible for passing views
   * that belong to this layout.
   */
  public DialogBotWalletAuthEmailCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText emailCodeInput, @NonNull ImageView backIcon,
      @NonNull TextView bindTitleText, @NonNull TextView fetchEmailCodeText,
      @NonNull TextView inputEmailTitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailCodeInput = emailCodeInput;
    this.backIcon = backIcon;
    this.bindTitleText = bindTitleText;
    this.fetchEmailCodeText = fetchEmailCodeText;
    this.inputEmailTitleText = inputEmailTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching.
   */
  @NonNull
  public static DialogBotWalletAuthEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotWalletAuthEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only as the source of layout params here; attaching is handled
    // separately, by the check that follows.
    View root = inflater.inflate(R.layout.dialog_bot_wallet_auth_email_code, parent, false);
    // parent must be non-null whenever this is true, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotWalletAuthEmailCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run top to bottom and stop at the first one that returns null. If both
    // edt_email_code and tv_input_email_title were absent, the error would name edt_email_code
    // because it is checked earlier.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_email_code;
      EditText emailCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView bindTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleText == null) {
        break missingId;
      }

      id = R.id.tv_fetch_email_code;
      TextView fetchEmailCodeText = ViewBindings.findChildViewById(rootView, id);
      if (fetchEmailCodeText == null) {
        break missingId;
      }

      id = R.id.tv_input_email_title;
      TextView inputEmailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailTitleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new DialogBotWalletAuthEmailCodeBinding((LinearLayout) rootView, confirmButton,
          emailCodeInput, backIcon, bindTitleText, fetchEmailCodeText, inputEmailTitleText);
    }
    // Resolves the failed id to a readable resource name so that the exception message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
