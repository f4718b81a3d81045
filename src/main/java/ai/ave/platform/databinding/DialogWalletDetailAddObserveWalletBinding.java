/*
 * Exposes the views of the dialog_wallet_detail_add_observe_wallet layout: a Button, two
 * EditTexts, two ImageViews, a LinearLayout and a TextView under a LinearLayout root. Either
 * inflate method inflates that layout and passes the root to bind, and bind can also be called on
 * a root built elsewhere. bind requires all seven views and throws a NullPointerException naming
 * the first it cannot find. A caller therefore gets either a full set of views or an exception,
 * never a partly filled instance.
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

public final class DialogWalletDetailAddObserveWalletBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView icDialogClose;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final LinearLayout llWalletChain;

  @NonNull
  public final TextView tvWalletChain;

  public DialogWalletDetailAddObserveWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtAddress, @NonNull EditText edtName,
      @NonNull ImageView icDialogClose, @NonNull ImageView ivWalletChain,
      @NonNull LinearLayout llWalletChain, @NonNull TextView tvWalletChain) {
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
  public static DialogWalletDetailAddObserveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletDetailAddObserveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, when asked for, happens through addView below
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_detail_add_observe_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletDetailAddObserveWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The seven checks run in field order, each storing its id first. A break therefore leaves id
    // on the first missing view, e.g. ll_wallet_chain when that and tv_wallet_chain are both
    // absent.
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
      LinearLayout llWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWalletDetailAddObserveWalletBinding((LinearLayout) rootView, btnConfirm,
          edtAddress, edtName, icDialogClose, ivWalletChain, llWalletChain, tvWalletChain);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
