/*
 * Gives typed access to the deletion confirmation dialog layout: a LinearLayout root with one
 * container and two text views. The inflate overloads load the layout and hand its root to bind,
 * which finds each child by id and throws at the first one that is missing.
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

public final class LayoutWalletDetailDeletionConfirmDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddTrack;

  @NonNull
  public final TextView tvWalletDetailTrackingAddressCancel;

  @NonNull
  public final TextView tvWalletDetailTrackingAddressDelete;

  /**
   * Assigns the given views without checking them; only bind verifies that they exist.
   */
  public LayoutWalletDetailDeletionConfirmDlgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddTrack,
      @NonNull TextView tvWalletDetailTrackingAddressCancel,
      @NonNull TextView tvWalletDetailTrackingAddressDelete) {
    this.rootView = rootView;
    this.llAddTrack = llAddTrack;
    this.tvWalletDetailTrackingAddressCancel = tvWalletDetailTrackingAddressCancel;
    this.tvWalletDetailTrackingAddressDelete = tvWalletDetailTrackingAddressDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailDeletionConfirmDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailDeletionConfirmDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the new root, not the parent, is returned for binding; the
    // parent is still used to build the root's layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_detail_deletion_confirm_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailDeletionConfirmDlgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id still set to the missing view's id, so the error
    // reports the first missing view in the order ll_add_track, cancel, delete.
    missingId: {
      id = R.id.ll_add_track;
      LinearLayout llAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (llAddTrack == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_address_cancel;
      TextView tvWalletDetailTrackingAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTrackingAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_address_delete;
      TextView tvWalletDetailTrackingAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailTrackingAddressDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutWalletDetailDeletionConfirmDlgBinding((LinearLayout) rootView, llAddTrack,
          tvWalletDetailTrackingAddressCancel, tvWalletDetailTrackingAddressDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
