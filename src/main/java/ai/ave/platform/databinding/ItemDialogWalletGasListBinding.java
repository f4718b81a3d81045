/*
 * Binds a gas option item with three text views for a label, a price and a value under a
 * RelativeLayout root. Inflate builds the view tree and passes its root to bind, which looks up
 * the three children in order and builds the instance only when all are present; nothing else is
 * stored.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogWalletGasListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvWalletGasLabel;

  @NonNull
  public final TextView tvWalletGasPrice;

  @NonNull
  public final TextView tvWalletGasValue;

  /**
   * Three TextView parameters in a row; callers must pass them as label, price and value, matching
   * bind's order.
   */
  public ItemDialogWalletGasListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWalletGasLabel, @NonNull TextView tvWalletGasPrice,
      @NonNull TextView tvWalletGasValue) {
    this.rootView = rootView;
    this.tvWalletGasLabel = tvWalletGasLabel;
    this.tvWalletGasPrice = tvWalletGasPrice;
    this.tvWalletGasValue = tvWalletGasValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletGasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletGasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached by the inflater, so the returned root is the
    // item itself.
    View root = inflater.inflate(R.layout.item_dialog_wallet_gas_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletGasListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_wallet_gas_label;
      TextView tvWalletGasLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGasLabel == null) {
        break missingId;
      }

      id = R.id.tv_wallet_gas_price;
      TextView tvWalletGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGasPrice == null) {
        break missingId;
      }

      // Reached only after the label and price were found; if this one is missing, id stays
      // R.id.tv_wallet_gas_value and the message names it.
      id = R.id.tv_wallet_gas_value;
      TextView tvWalletGasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGasValue == null) {
        break missingId;
      }

      return new ItemDialogWalletGasListBinding((RelativeLayout) rootView, tvWalletGasLabel,
          tvWalletGasPrice, tvWalletGasValue);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
