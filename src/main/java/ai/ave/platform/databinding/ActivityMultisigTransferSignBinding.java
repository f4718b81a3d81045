/*
 * Binds the views of the multisig transfer signing screen: two buttons, a token image, two amount
 * texts, a toolbar and two included detail sections. inflate builds the layout from resources and
 * then delegates to bind, which looks up each child by id in a fixed order. Included sections are
 * wrapped in their own binding classes before the constructor stores everything in final fields. A
 * missing view stops the lookup and raises an exception naming it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMultisigTransferSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LayoutMultisigTransferAddressDetailBinding llAddress;

  @NonNull
  public final LayoutMultisigTransferDetailBinding llTx;

  /**
   * The toolbar here is a LayoutToolbarBinding, not the LayoutMultisignToolbarBinding used by the
   * transfer detail binding, so it exposes that layout's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMoney;

  /**
   * Receives the resolved views in the same order bind finds them; a caller that skips bind has to
   * keep them consistent with the layout itself.
   */
  public ActivityMultisigTransferSignBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSign, @NonNull ImageView ivToken,
      @NonNull LayoutMultisigTransferAddressDetailBinding llAddress,
      @NonNull LayoutMultisigTransferDetailBinding llTx, @NonNull LayoutToolbarBinding toolBarVg,
      @NonNull TextView tvAmount, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSign = btnSign;
    this.ivToken = ivToken;
    this.llAddress = llAddress;
    this.llTx = llTx;
    this.toolBarVg = toolBarVg;
    this.tvAmount = tvAmount;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigTransferSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigTransferSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_multisig_transfer_sign, parent, false);
    // With attachToParent true and a null parent, addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigTransferSignBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom, so when several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.ll_address;
      View llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }
      // Any lookups for the inner views of the included layout happen inside
      // LayoutMultisigTransferAddressDetailBinding.bind.
      LayoutMultisigTransferAddressDetailBinding binding_llAddress = LayoutMultisigTransferAddressDetailBinding.bind(llAddress);

      id = R.id.ll_tx;
      View llTx = ViewBindings.findChildViewById(rootView, id);
      if (llTx == null) {
        break missingId;
      }
      LayoutMultisigTransferDetailBinding binding_llTx = LayoutMultisigTransferDetailBinding.bind(llTx);

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups returned non-null; the root is also cast
      // to LinearLayout here.
      return new ActivityMultisigTransferSignBinding((LinearLayout) rootView, btnCancel, btnSign,
          ivToken, binding_llAddress, binding_llTx, binding_toolBarVg, tvAmount, tvMoney);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // a readable entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
