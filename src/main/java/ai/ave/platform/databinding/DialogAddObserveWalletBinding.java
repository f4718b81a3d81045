/*
 * Holds typed references to the views of the dialog_add_observe_wallet layout, whose top view is a
 * LinearLayout. The inflate overloads create that layout and pass its root to bind. bind fetches
 * seven child views by id in a fixed order and wraps them in a new binding, or throws a
 * NullPointerException naming the first id that is absent. The fields are final and set only by
 * the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddObserveWalletBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnConfirm;

  public final EditText edtAddress;

  public final EditText edtName;

  public final ImageView icDialogClose;

  public final ImageView ivWalletChain;

  public final LinearLayout llWalletChain;

  public final TextView tvWalletChain;

  /**
   * Assigns the references unchecked; callers that skip bind must ensure none is null themselves.
   */
  public DialogAddObserveWalletBinding(LinearLayout rootView, Button btnConfirm,
      EditText edtAddress, EditText edtName, ImageView icDialogClose,
      ImageView ivWalletChain, LinearLayout llWalletChain,
      TextView tvWalletChain) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.icDialogClose = icDialogClose;
    this.ivWalletChain = ivWalletChain;
    this.llWalletChain = llWalletChain;
    this.tvWalletChain = tvWalletChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddObserveWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, so when several views are missing the error names only the
    // earliest, for example btn_confirm before edt_address.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain;
      // llWalletChain is a LinearLayout child distinct from rootView, which is cast to the same
      // type below.
      LinearLayout llWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogAddObserveWalletBinding((LinearLayout) rootView, btnConfirm, edtAddress,
          edtName, icDialogClose, ivWalletChain, llWalletChain, tvWalletChain);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddObserveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddObserveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so the returned root
    // is the layout's root and not parent.
    View root = inflater.inflate(R.layout.dialog_add_observe_wallet, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
