/*
 * Exposes the views of the dialog_wallet_detail_add_whale_tracking_address layout: a Button, two
 * EditTexts, two ImageViews, two LinearLayouts and three TextViews under a LinearLayout root. The
 * inflate methods inflate that layout and hand the root to bind. bind finds all ten required views
 * or throws a NullPointerException naming the first it cannot find. A finished instance holds the
 * views in final fields, so the same objects are returned for as long as the binding is kept;
 * getRoot gives the top view to place in a dialog or container.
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

public final class DialogWalletDetailAddWhaleTrackingAddressBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView icDialogClose;

  @NonNull
  public final ImageView ivMonitorChain;

  @NonNull
  public final LinearLayout llWalletChain;

  @NonNull
  public final LinearLayout llWalletName;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvWalletChain;

  public DialogWalletDetailAddWhaleTrackingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtAddress, @NonNull EditText edtName,
      @NonNull ImageView icDialogClose, @NonNull ImageView ivMonitorChain,
      @NonNull LinearLayout llWalletChain, @NonNull LinearLayout llWalletName,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvWalletChain) {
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
    this.tvWalletChain = tvWalletChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added below, which
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_wallet_detail_add_whale_tracking_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each of the ten lookups, so a break leaves it on the missing view. Lookups
    // run in field order, so with iv_monitor_chain and tv_dialog_title both absent the error names
    // iv_monitor_chain.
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

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWalletDetailAddWhaleTrackingAddressBinding((LinearLayout) rootView,
          btnConfirm, edtAddress, edtName, icDialogClose, ivMonitorChain, llWalletChain, llWalletName,
          tvAddressLabel, tvDialogTitle, tvWalletChain);
    }
    // getResourceName converts the id into its full resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
