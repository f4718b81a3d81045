/*
 * Binds the dialog_pump_buy_confirm layout, exposing a message text, a not-remind checkbox, and
 * cancel and confirm text views under a LinearLayout root. Either inflate overload leads into
 * bind, which looks up the four children in declaration order. It stops at the first one that is
 * missing and reports it by resource name in a NullPointerException. The fields are final and set
 * once by the constructor, so a binding always refers to the views it was created from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPumpBuyConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain CheckBox: its checked state lives in the view and is not copied into any field of this
   * binding.
   */
  @NonNull
  public final CheckBox cbNotRemind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  public DialogPumpBuyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotRemind, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbNotRemind = cbNotRemind;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPumpBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPumpBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pump_buy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPumpBuyConfirmBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If cb_not_remind and tv_cancel are found but tv_confirm and tv_message are not, the block
    // exits with id still set to tv_confirm, so that name appears in the message.
    missingId: {
      id = R.id.cb_not_remind;
      CheckBox cbNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNotRemind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogPumpBuyConfirmBinding((LinearLayout) rootView, cbNotRemind, tvCancel,
          tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
