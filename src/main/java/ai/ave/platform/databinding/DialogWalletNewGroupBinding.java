/*
 * Wraps the dialog_wallet_new_group view tree as final fields: the root LinearLayout, two buttons,
 * an EditText and an ImageView. The static inflate methods create the tree and hand it to bind,
 * which resolves all four children by id. It then either returns a complete binding or throws,
 * naming the first id it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the following layout:
 * @see R.layout#dialog_wallet_new_group
 */
public final class DialogWalletNewGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final ImageView ivClose;

  public DialogWalletNewGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtGroupName, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtGroupName = edtGroupName;
    this.ivClose = ivClose;
  }

  /**
   * Returns the same root view that bind received, after its cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only informs layout parameters, and attaching is
    // handled by the flag check that follows.
    View root = inflater.inflate(R.layout.dialog_wallet_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A child missing from the newly inflated layout surfaces from bind as a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DialogWalletNewGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Children are resolved in alphabetical field order; for example, with btn_confirm and
      // iv_close both absent, the message names btn_confirm.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogWalletNewGroupBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtGroupName, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
