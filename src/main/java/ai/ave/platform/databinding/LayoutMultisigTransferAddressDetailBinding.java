/*
 * Binds the five TextViews of the LinearLayout inflated from
 * R.layout.layout_multisig_transfer_address_detail. Callers either inflate through this class or
 * pass an already inflated tree to bind. In both cases bind looks each label up once, in a fixed
 * order, and builds the holder only when all five exist. The fields are final, so the references
 * stay fixed for the binding's lifetime.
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

public final class LayoutMultisigTransferAddressDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMultisignKeys;

  @NonNull
  public final TextView tvPayAddress;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * The constructor stores the views as given, without checks; bind is the path that confirms each
   * one is present.
   */
  public LayoutMultisigTransferAddressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMultisignKeys, @NonNull TextView tvPayAddress,
      @NonNull TextView tvPayName, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.tvMultisignKeys = tvMultisignKeys;
    this.tvPayAddress = tvPayAddress;
    this.tvPayName = tvPayName;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultisigTransferAddressDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot() to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisigTransferAddressDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach as false yields layout parameters suited to that
    // parent without adding the view. parent must not be null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_multisig_transfer_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisigTransferAddressDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id ends the block, so later ids are never
      // checked.
      id = R.id.tv_multisign_keys;
      TextView tvMultisignKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvMultisignKeys == null) {
        break missingId;
      }

      id = R.id.tv_pay_address;
      TextView tvPayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      return new LayoutMultisigTransferAddressDetailBinding((LinearLayout) rootView,
          tvMultisignKeys, tvPayAddress, tvPayName, tvReceiveAddress, tvReceiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
