/*
 * Holds typed references to the views of the multisig transfer detail screen, so callers avoid
 * repeated id lookups. An instance comes from inflate, which builds the layout and passes its root
 * to bind, or from calling bind on a view that is already inflated. bind resolves each required
 * child by id and wraps the four included sub-layouts in their own binding classes. It stops at
 * the first view that is absent, and every field is final and set once by the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMultisigTransferDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTx;

  @NonNull
  public final ImageView ivToken;

  /**
   * A binding object for an included sub-layout rather than a plain view; the views inside it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutMultisigTransferAddressDetailBinding llAddress;

  @NonNull
  public final LayoutMultisigTransferManageBinding llSign;

  @NonNull
  public final LayoutMultisigTransferDetailBinding llTx;

  /**
   * A scroll container found beneath rootView, separate from the outer LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final LayoutMultisignToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTxAmount;

  /**
   * Stores views that bind has already resolved and does no lookups or checks of its own.
   */
  public ActivityMultisigTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTx, @NonNull ImageView ivToken,
      @NonNull LayoutMultisigTransferAddressDetailBinding llAddress,
      @NonNull LayoutMultisigTransferManageBinding llSign,
      @NonNull LayoutMultisigTransferDetailBinding llTx, @NonNull NestedScrollView svRoot,
      @NonNull LayoutMultisignToolbarBinding toolBarVg, @NonNull TextView tvMoney,
      @NonNull TextView tvTxAmount) {
    this.rootView = rootView;
    this.btnTx = btnTx;
    this.ivToken = ivToken;
    this.llAddress = llAddress;
    this.llSign = llSign;
    this.llTx = llTx;
    this.svRoot = svRoot;
    this.toolBarVg = toolBarVg;
    this.tvMoney = tvMoney;
    this.tvTxAmount = tvTxAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultisigTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultisigTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can build layout params
    // from it, while the attaching itself is left to the next step.
    View root = inflater.inflate(R.layout.activity_multisig_transfer_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultisigTransferDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block past the return, and control falls through to
    // the exception below.
    missingId: {
      id = R.id.btn_tx;
      Button btnTx = ViewBindings.findChildViewById(rootView, id);
      if (btnTx == null) {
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
      // The sub-binding is created only after the include's root has been found, so bind is never
      // handed null here.
      LayoutMultisigTransferAddressDetailBinding binding_llAddress = LayoutMultisigTransferAddressDetailBinding.bind(llAddress);

      id = R.id.ll_sign;
      View llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }
      LayoutMultisigTransferManageBinding binding_llSign = LayoutMultisigTransferManageBinding.bind(llSign);

      id = R.id.ll_tx;
      View llTx = ViewBindings.findChildViewById(rootView, id);
      if (llTx == null) {
        break missingId;
      }
      LayoutMultisigTransferDetailBinding binding_llTx = LayoutMultisigTransferDetailBinding.bind(llTx);

      id = R.id.sv_root;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      LayoutMultisignToolbarBinding binding_toolBarVg = LayoutMultisignToolbarBinding.bind(toolBarVg);

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tx_amount;
      TextView tvTxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxAmount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new ActivityMultisigTransferDetailBinding((LinearLayout) rootView, btnTx, ivToken,
          binding_llAddress, binding_llSign, binding_llTx, svRoot, binding_toolBarVg, tvMoney,
          tvTxAmount);
    }
    // Example: if iv_token is absent, id still holds R.id.iv_token from its failed check, so the
    // message names that entry and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
