/*
 * Holds typed references to the views of the dialog_bot_wallet_auth_google_code layout: a confirm
 * button, a code input, a back icon, a title and a paste label under a LinearLayout root. inflate
 * builds the layout and forwards it to bind. bind resolves the five children by id and either
 * returns a fully populated binding or throws naming the first view it could not find.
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

public final class DialogBotWalletAuthGoogleCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText googleCodeInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bindTitleText;

  @NonNull
  public final TextView pasteText;

  /**
   * Assigns the arguments without validating them; bind is the path that checks each view exists
   * before calling this.
   */
  public DialogBotWalletAuthGoogleCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText googleCodeInput, @NonNull ImageView backIcon,
      @NonNull TextView bindTitleText, @NonNull TextView pasteText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.googleCodeInput = googleCodeInput;
    this.backIcon = backIcon;
    this.bindTitleText = bindTitleText;
    this.pasteText = pasteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root is neither given parent-derived layout
   * params nor attached.
   */
  @NonNull
  public static DialogBotWalletAuthGoogleCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotWalletAuthGoogleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; any attaching happens through the addView call below,
    // not inside the inflater.
    View root = inflater.inflate(R.layout.dialog_bot_wallet_auth_google_code, parent, false);
    // With this flag set, a null parent would fail on the addView call, so callers pass a real
    // container in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotWalletAuthGoogleCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Breaking out of this block is the only way to reach the throw; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_google_code;
      EditText googleCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (googleCodeInput == null) {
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

      // Last lookup; tv_paste is reported only if all four earlier views were found.
      id = R.id.tv_paste;
      TextView pasteText = ViewBindings.findChildViewById(rootView, id);
      if (pasteText == null) {
        break missingId;
      }

      // The raw root View is cast to LinearLayout, matching the field type that getRoot returns.
      return new DialogBotWalletAuthGoogleCodeBinding((LinearLayout) rootView, confirmButton,
          googleCodeInput, backIcon, bindTitleText, pasteText);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
