/*
 * Holds typed references to the views of the dialog_dapp_transaction layout: a confirm button plus
 * payment-address, receive-address and swap-count text views. Both inflate overloads create the
 * layout and pass it to bind, which finds every child by id and then either returns a complete
 * binding or throws. A caller that already has an inflated view can call bind directly. All fields
 * are final and are filled once by the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDappTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvPaymentAddress;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSwapCount;

  public DialogDappTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvPaymentAddress,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvSwapCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvPaymentAddress = tvPaymentAddress;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSwapCount = tvSwapCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. The
    // parent only supplies layout parameters, and attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_dapp_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every lookup, so after a break it holds the first id that
    // was not found, and no later lookups run.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_payment_address;
      TextView tvPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_swap_count;
      TextView tvSwapCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapCount == null) {
        break missingId;
      }

      return new DialogDappTransactionBinding((LinearLayout) rootView, btnConfirm,
          tvPaymentAddress, tvReceiveAddress, tvSwapCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
