/*
 * Binds the dialog_bot_wallet_disconnected layout, exposing its LinearLayout root and three text
 * views as final fields. inflate creates the tree and passes it to bind, and bind returns an
 * instance only when all three text views are found, throwing otherwise.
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

public final class DialogBotWalletDisconnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView messageText;

  /**
   * Stores the views directly without checks; bind is the route that verifies they exist.
   */
  public DialogBotWalletDisconnectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView loginText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.loginText = loginText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotWalletDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotWalletDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching can be decided separately by the check below.
    View root = inflater.inflate(R.layout.dialog_bot_wallet_disconnected, parent, false);
    // A true flag with a null parent fails here, so callers supply a parent whenever they request
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotWalletDisconnectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The three lookups run in order, and the first one that comes back null ends the block early.
    missingId: {
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type would fail at this
      // point.
      return new DialogBotWalletDisconnectedBinding((LinearLayout) rootView, deleteText, loginText,
          messageText);
    }
    // Names the missing view in the error using its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
