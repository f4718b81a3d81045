/*
 * Holds typed references to the views of the dialog_add_whale_tracking_address layout, whose top
 * view is a RelativeLayout rather than a LinearLayout. The inflate overloads create that layout
 * and give its root to bind. bind resolves eleven child views by id in a fixed order, then returns
 * a binding with all of them or throws a NullPointerException naming the first id it could not
 * find. Every field is final and assigned once in the constructor, so the binding never points at
 * a different view tree.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddWhaleTrackingAddressBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException for a root of any other
   * type.
   */
  public final RelativeLayout rootView;

  public final Button btnConfirm;

  public final EditText edtAddress;

  public final EditText edtName;

  public final ImageView icDialogClose;

  public final ImageView ivMonitorChain;

  public final LinearLayout llWalletChain;

  public final LinearLayout llWalletName;

  public final TextView tvAddressLabel;

  public final TextView tvDialogTitle;

  public final TextView tvRemarksCannotBeEmptyTip;

  public final TextView tvWalletChain;

  /**
   * Keeps whatever references it receives without checking them; only bind guarantees that each
   * one is non-null.
   */
  public DialogAddWhaleTrackingAddressBinding(RelativeLayout rootView,
      Button btnConfirm, EditText edtAddress, EditText edtName,
      ImageView icDialogClose, ImageView ivMonitorChain,
      LinearLayout llWalletChain, LinearLayout llWalletName,
      TextView tvAddressLabel, TextView tvDialogTitle,
      TextView tvRemarksCannotBeEmptyTip, TextView tvWalletChain) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.icDialogClose = icDialogClose;
    this.ivMonitorChain = ivMonitorChain;
    this.llWalletChain = llWalletChain;
    this.llWalletName = llWalletName;
    this.tvAddressLabel = tvAddressLabel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRemarksCannotBeEmptyTip = tvRemarksCannotBeEmptyTip;
    this.tvWalletChain = tvWalletChain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWhaleTrackingAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps here to the code after the block with id unchanged; for instance,
    // if tv_address_label is absent, id equals R.id.tv_address_label when the exception is built.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_monitor_chain;
      ImageView ivMonitorChain = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorChain == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain;
      LinearLayout llWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_wallet_name;
      LinearLayout llWalletName = ViewBindings.findChildViewById(rootView, id);
      if (llWalletName == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // This view and the two LinearLayouts are required like every other id; the lookup treats a
      // hint text the same as an input field.
      id = R.id.tv_remarks_cannot_be_empty_tip;
      TextView tvRemarksCannotBeEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksCannotBeEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new DialogAddWhaleTrackingAddressBinding((RelativeLayout) rootView, btnConfirm,
          edtAddress, edtName, icDialogClose, ivMonitorChain, llWalletChain, llWalletName,
          tvAddressLabel, tvDialogTitle, tvRemarksCannotBeEmptyTip, tvWalletChain);
    }
    // Builds the message from the resource name, in the form package:id/entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddWhaleTrackingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWhaleTrackingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_whale_tracking_address, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
