/*
 * Exposes the amount, create time, end time, fee and transaction hash labels of the LinearLayout
 * inflated from R.layout.layout_multisig_transfer_detail as final fields. inflate builds the tree,
 * optionally attaches it, then defers to bind. bind resolves the five ids one after another and
 * either returns the filled holder or throws, naming the first id it could not find.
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

public final class LayoutMultisigTransferDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTxHash;

  public LayoutMultisigTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCreateTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvFee, @NonNull TextView tvTxHash) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvEndTime = tvEndTime;
    this.tvFee = tvFee;
    this.tvTxHash = tvTxHash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, which is the view to add to a container
    // or set as content.
    return rootView;
  }

  @NonNull
  public static LayoutMultisigTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisigTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned root is the layout's own root
    // rather than parent; addView follows only when asked.
    View root = inflater.inflate(R.layout.layout_multisig_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisigTransferDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // tv_tx_hash is checked last, so it is reported only when the four earlier views were all
      // found.
      id = R.id.tv_tx_hash;
      TextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHash == null) {
        break missingId;
      }

      return new LayoutMultisigTransferDetailBinding((LinearLayout) rootView, tvAmount,
          tvCreateTime, tvEndTime, tvFee, tvTxHash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised for a layout that lacks a required id. For example, a layout
    // with tv_fee removed yields a message ending in id/tv_fee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
