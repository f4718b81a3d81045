/*
 * Holds typed references to the eight child views of a RelativeLayout row inflated from
 * R.layout.layout_multisig_transfer_manage_item: a status icon, six TextViews and a plain View.
 * Both inflate overloads produce the tree and pass it to bind. bind looks each id up once, in
 * field order, and returns the holder only when all eight are found; otherwise it throws, naming
 * the missing id. Callers then update the row through the final fields with no further lookups.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultisigTransferManageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvLocalWallet;

  @NonNull
  public final TextView tvScanSign;

  @NonNull
  public final TextView tvSignAddress;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToSign;

  /**
   * Held as a plain View, so bind accepts any view type at vv_line and callers get only View
   * methods.
   */
  @NonNull
  public final View vvLine;

  /**
   * The eight views must be passed in the declared order. All are TextViews except ivStatus and
   * vvLine, so swapped TextView arguments would compile but bind the wrong labels.
   */
  public LayoutMultisigTransferManageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvLocalWallet, @NonNull TextView tvScanSign,
      @NonNull TextView tvSignAddress, @NonNull TextView tvSignName, @NonNull TextView tvStatus,
      @NonNull TextView tvToSign, @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvLocalWallet = tvLocalWallet;
    this.tvScanSign = tvScanSign;
    this.tvSignAddress = tvSignAddress;
    this.tvSignName = tvSignName;
    this.tvStatus = tvStatus;
    this.tvToSign = tvToSign;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the row is created detached and without parent
   * layout parameters.
   */
  @NonNull
  public static LayoutMultisigTransferManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisigTransferManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attach is false gives the root the parent's layout parameters;
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multisig_transfer_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisigTransferManageItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_local_wallet;
      TextView tvLocalWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalWallet == null) {
        break missingId;
      }

      id = R.id.tv_scan_sign;
      TextView tvScanSign = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_address;
      TextView tvSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_sign;
      TextView tvToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvToSign == null) {
        break missingId;
      }

      // vv_line is checked last, so a layout missing it fails only after the seven earlier lookups
      // succeed.
      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      return new LayoutMultisigTransferManageItemBinding((RelativeLayout) rootView, ivStatus,
          tvLocalWallet, tvScanSign, tvSignAddress, tvSignName, tvStatus, tvToSign, vvLine);
    }
    // For a layout lacking tv_status, id is R.id.tv_status here and the thrown message ends in
    // id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
