/*
 * Binds the dialog_monitor_wallet_address layout, whose LinearLayout root holds a Button, six
 * CheckBoxes, an EditText and an ImageView, all required. The inflate methods create the tree and
 * call bind. bind resolves the nine children by id in a fixed order and throws on the first absent
 * one, naming it. The binding holds only view references; check states and typed text stay in the
 * views themselves.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMonitorWalletAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbMonitorChannelApp;

  @NonNull
  public final CheckBox cbMonitorChannelWeb;

  @NonNull
  public final CheckBox cbMonitorTypeBuy;

  @NonNull
  public final CheckBox cbMonitorTypeSell;

  @NonNull
  public final CheckBox cbMonitorTypeTransfer;

  @NonNull
  public final CheckBox cbPushChannelTelegram;

  @NonNull
  public final EditText edtFollowedAddress;

  @NonNull
  public final ImageView icDialogClose;

  /**
   * Nine views follow the root, six of them CheckBoxes in a row. The order must match the call in
   * bind, or checkbox fields end up bound to the wrong boxes.
   */
  public DialogMonitorWalletAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbMonitorChannelApp,
      @NonNull CheckBox cbMonitorChannelWeb, @NonNull CheckBox cbMonitorTypeBuy,
      @NonNull CheckBox cbMonitorTypeSell, @NonNull CheckBox cbMonitorTypeTransfer,
      @NonNull CheckBox cbPushChannelTelegram, @NonNull EditText edtFollowedAddress,
      @NonNull ImageView icDialogClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbMonitorChannelApp = cbMonitorChannelApp;
    this.cbMonitorChannelWeb = cbMonitorChannelWeb;
    this.cbMonitorTypeBuy = cbMonitorTypeBuy;
    this.cbMonitorTypeSell = cbMonitorTypeSell;
    this.cbMonitorTypeTransfer = cbMonitorTypeTransfer;
    this.cbPushChannelTelegram = cbPushChannelTelegram;
    this.edtFollowedAddress = edtFollowedAddress;
    this.icDialogClose = icDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind expects; the optional parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_monitor_wallet_address, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorWalletAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this label skips construction and leaves id on the child just tried. If
    // cb_monitor_type_sell is missing, the four earlier lookups pass and the message names that
    // id.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_monitor_channel_app;
      CheckBox cbMonitorChannelApp = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorChannelApp == null) {
        break missingId;
      }

      id = R.id.cb_monitor_channel_web;
      CheckBox cbMonitorChannelWeb = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorChannelWeb == null) {
        break missingId;
      }

      id = R.id.cb_monitor_type_buy;
      CheckBox cbMonitorTypeBuy = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorTypeBuy == null) {
        break missingId;
      }

      id = R.id.cb_monitor_type_sell;
      CheckBox cbMonitorTypeSell = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorTypeSell == null) {
        break missingId;
      }

      id = R.id.cb_monitor_type_transfer;
      CheckBox cbMonitorTypeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorTypeTransfer == null) {
        break missingId;
      }

      id = R.id.cb_push_channel_telegram;
      CheckBox cbPushChannelTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cbPushChannelTelegram == null) {
        break missingId;
      }

      id = R.id.edt_followed_address;
      EditText edtFollowedAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFollowedAddress == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must itself be a LinearLayout for the cast to pass.
      return new DialogMonitorWalletAddressBinding((LinearLayout) rootView, btnConfirm,
          cbMonitorChannelApp, cbMonitorChannelWeb, cbMonitorTypeBuy, cbMonitorTypeSell,
          cbMonitorTypeTransfer, cbPushChannelTelegram, edtFollowedAddress, icDialogClose);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
