/*
 * Wraps the dialog_open_notification_settings layout, exposing a confirm button and a close icon
 * as typed fields. inflate builds the tree and hands its root to bind. bind resolves btn_confirm
 * and then ic_dialog_close, and throws a NullPointerException naming the first one missing. Only
 * when both are found does it build the binding. getRoot returns the LinearLayout used as the
 * dialog content.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOpenNotificationSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView icDialogClose;

  /**
   * Keeps the references as given; no lookup or null check happens here.
   */
  public DialogOpenNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView icDialogClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.icDialogClose = icDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes produce no params and the view is not
   * attached.
   */
  @NonNull
  public static DialogOpenNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; the addView that follows
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      // Cast to ImageView at assignment; a different view class under ic_dialog_close throws
      // ClassCastException, not the missing-id error.
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException after both lookups pass.
      return new DialogOpenNotificationSettingsBinding((LinearLayout) rootView, btnConfirm,
          icDialogClose);
    }
    // Reached only by a break; with btn_confirm present and ic_dialog_close absent, the message
    // names <package>:id/ic_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
