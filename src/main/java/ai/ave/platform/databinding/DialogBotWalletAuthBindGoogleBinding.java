/*
 * Wraps the dialog_bot_wallet_auth_bind_google layout in an object that holds direct references to
 * its root LinearLayout and seven child views, so callers reach them without repeated lookups.
 * Callers either use an inflate overload, which builds the view tree and passes it to bind, or
 * call bind on a tree they already have. bind looks up each required child in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBotWalletAuthBindGoogleBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot hands back this same object, typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView bindCodeText;

  @NonNull
  public final TextView bindTitleText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView googleAuthGuideText;

  /**
   * Stores the given views as they are, with no checks of its own; going through bind is what
   * guarantees each one came from the layout.
   */
  public DialogBotWalletAuthBindGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView backIcon, @NonNull ImageView qrCodeImage,
      @NonNull TextView bindCodeText, @NonNull TextView bindTitleText, @NonNull TextView copyText,
      @NonNull TextView googleAuthGuideText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.backIcon = backIcon;
    this.qrCodeImage = qrCodeImage;
    this.bindCodeText = bindCodeText;
    this.bindTitleText = bindTitleText;
    this.copyText = copyText;
    this.googleAuthGuideText = googleAuthGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params derived from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static DialogBotWalletAuthBindGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotWalletAuthBindGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout params from the
    // parent, leaving the actual attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bot_wallet_auth_bind_google, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotWalletAuthBindGoogleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to that view's id.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_bind_cdoe;
      TextView bindCodeText = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeText == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView bindTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_google_auth_guide;
      TextView googleAuthGuideText = ViewBindings.findChildViewById(rootView, id);
      if (googleAuthGuideText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new DialogBotWalletAuthBindGoogleBinding((LinearLayout) rootView, confirmButton,
          backIcon, qrCodeImage, bindCodeText, bindTitleText, copyText, googleAuthGuideText);
    }
    // getResourceName turns the numeric id into its full resource name, for example something of
    // the form package:id/iv_qrcode if the QR image was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
