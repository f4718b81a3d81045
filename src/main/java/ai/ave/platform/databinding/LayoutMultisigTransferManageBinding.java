/*
 * Binds the need-sign label and the RecyclerView of the LinearLayout inflated from
 * R.layout.layout_multisig_transfer_manage. inflate routes through bind, which finds both views
 * once and returns a holder whose fields the caller uses directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultisigTransferManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNeedSign;

  @NonNull
  public final RecyclerView txRecycler;

  /**
   * Arguments come in a different order from the field declarations: the RecyclerView is second
   * and the TextView third, so positional calls must follow this signature.
   */
  public LayoutMultisigTransferManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView txRecycler, @NonNull TextView tvNeedSign) {
    this.rootView = rootView;
    this.tvNeedSign = tvNeedSign;
    this.txRecycler = txRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultisigTransferManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisigTransferManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multisig_transfer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisigTransferManageBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The txRecycler field is filled from the view with id rv_sign, not from an id matching the
      // field name; renaming either side must keep this pairing.
      id = R.id.rv_sign;
      RecyclerView txRecycler = ViewBindings.findChildViewById(rootView, id);
      if (txRecycler == null) {
        break missingId;
      }

      id = R.id.tv_need_sign;
      TextView tvNeedSign = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedSign == null) {
        break missingId;
      }

      return new LayoutMultisigTransferManageBinding((LinearLayout) rootView, txRecycler,
          tvNeedSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If rv_sign is missing, the message names rv_sign even though the field is txRecycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
