/*
 * Inflates dialog_dapp_exchange_gas and binds a close image and four text views under a
 * LinearLayout root. inflate calls bind on the new root. bind checks iv_close, tv_exchange_gas,
 * tv_payment_address, tv_to_address and tv_value in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDappExchangeGasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExchangeGas;

  @NonNull
  public final TextView tvPaymentAddress;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvValue;

  /**
   * Plain assignment of views that were already found. The class keeps no other state, so its
   * fields reflect only the views passed in.
   */
  public DialogDappExchangeGasBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvExchangeGas, @NonNull TextView tvPaymentAddress,
      @NonNull TextView tvToAddress, @NonNull TextView tvValue) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvExchangeGas = tvExchangeGas;
    this.tvPaymentAddress = tvPaymentAddress;
    this.tvToAddress = tvToAddress;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDappExchangeGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappExchangeGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach set to false whatever the flag says. When attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_dapp_exchange_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappExchangeGasBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so on a break id matches exactly the view that returned
    // null. For example, a layout lacking tv_to_address passes three checks and reports
    // tv_to_address.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gas;
      TextView tvExchangeGas = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGas == null) {
        break missingId;
      }

      id = R.id.tv_payment_address;
      TextView tvPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DialogDappExchangeGasBinding((LinearLayout) rootView, ivClose, tvExchangeGas,
          tvPaymentAddress, tvToAddress, tvValue);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
