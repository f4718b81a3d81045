/*
 * Binds the dialog_btc_inscribe_transfer layout: a confirm button, an amount input, a fee-rate
 * grid, a close icon and two text views under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind resolves all six children in order and returns a binding only when every
 * one is present, throwing an exception that names the first view it fails to find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBtcInscribeTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText amountInput;

  /**
   * Held exactly as found in the layout; this class sets no adapter or listener on the grid.
   */
  @NonNull
  public final GridView feeRateGrid;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView availableBalanceText;

  @NonNull
  public final TextView inputAllText;

  /**
   * Copies the six views and the root into final fields without checking them; bind performs the
   * lookups before calling this.
   */
  public DialogBtcInscribeTransferBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText amountInput, @NonNull GridView feeRateGrid,
      @NonNull ImageView closeIcon, @NonNull TextView availableBalanceText,
      @NonNull TextView inputAllText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.amountInput = amountInput;
    this.feeRateGrid = feeRateGrid;
    this.closeIcon = closeIcon;
    this.availableBalanceText = availableBalanceText;
    this.inputAllText = inputAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with a null parent and attaches nothing.
   */
  @NonNull
  public static DialogBtcInscribeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtcInscribeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params for the root; the inflater does not attach it
    // at this step.
    View root = inflater.inflate(R.layout.dialog_btc_inscribe_transfer, parent, false);
    // When this flag is set, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtcInscribeTransferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The lookups stop at the first null. For example, if gv_fee_rate and tv_input_all were both
    // absent, the exception would name gv_fee_rate, because it is checked earlier.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_input_amount;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The lookup is typed as GridView, so the element with this id in the layout has to be a
      // GridView.
      id = R.id.gv_fee_rate;
      GridView feeRateGrid = ViewBindings.findChildViewById(rootView, id);
      if (feeRateGrid == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView availableBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_input_all;
      TextView inputAllText = ViewBindings.findChildViewById(rootView, id);
      if (inputAllText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new DialogBtcInscribeTransferBinding((LinearLayout) rootView, confirmButton,
          amountInput, feeRateGrid, closeIcon, availableBalanceText, inputAllText);
    }
    // The id left in id at the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
