/*
 * Binds the dialog_bot_wallet_auth_ways layout, a LinearLayout holding a close icon and three text
 * views, into final fields. Both inflate overloads end in bind, which performs the lookups. bind
 * checks the four children in order and constructs the binding only if none is missing, throwing
 * otherwise.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBotWalletAuthWaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView bindTitleText;

  @NonNull
  public final TextView emailAuthText;

  @NonNull
  public final TextView googleAuthText;

  /**
   * Plain field assignment; no view is looked up or checked here.
   */
  public DialogBotWalletAuthWaysBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView bindTitleText,
      @NonNull TextView emailAuthText, @NonNull TextView googleAuthText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.bindTitleText = bindTitleText;
    this.emailAuthText = emailAuthText;
    this.googleAuthText = googleAuthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, then binds the result.
   */
  @NonNull
  public static DialogBotWalletAuthWaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotWalletAuthWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params even though
    // the root is not attached at this step.
    View root = inflater.inflate(R.layout.dialog_bot_wallet_auth_ways, parent, false);
    // When true, parent has to be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotWalletAuthWaysBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The first null result jumps past the return to the throw below; id then holds the id that
    // failed.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView bindTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleText == null) {
        break missingId;
      }

      id = R.id.tv_email_auth;
      TextView emailAuthText = ViewBindings.findChildViewById(rootView, id);
      if (emailAuthText == null) {
        break missingId;
      }

      id = R.id.tv_google_auth;
      TextView googleAuthText = ViewBindings.findChildViewById(rootView, id);
      if (googleAuthText == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout for this cast to succeed.
      return new DialogBotWalletAuthWaysBinding((LinearLayout) rootView, closeIcon, bindTitleText,
          emailAuthText, googleAuthText);
    }
    // The resource name of the failed id, such as one ending in id/tv_email_auth, becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
