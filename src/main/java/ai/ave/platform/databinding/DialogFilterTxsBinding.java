/*
 * Wraps the dialog_filter_txs layout: a money input, a Switch, a tips text and a confirm button
 * under a LinearLayout root. inflate creates the layout and delegates to bind, which resolves each
 * of the four views by id and returns a binding holding them. A failed lookup throws instead of
 * returning a partial binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFilterTxsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMoney;

  /**
   * Typed as the platform android.widget.Switch, so the view under sw_transfer must be that widget
   * type for the typed lookup to succeed.
   */
  @NonNull
  public final Switch swTransfer;

  @NonNull
  public final TextView tvTips;

  public DialogFilterTxsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etMoney, @NonNull Switch swTransfer, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMoney = etMoney;
    this.swTransfer = swTransfer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTxsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_txs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTxsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a missing tv_tips puts that name in the exception.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.sw_transfer;
      Switch swTransfer = ViewBindings.findChildViewById(rootView, id);
      if (swTransfer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root cast needs a LinearLayout root.
      return new DialogFilterTxsBinding((LinearLayout) rootView, btnConfirm, etMoney, swTransfer,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
