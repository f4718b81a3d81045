/*
 * Holds typed references into the dialog_import_favorite_code_wallet layout: a LinearLayout root
 * with a confirm button, address and name inputs, and a close icon. inflate builds the tree,
 * optionally adds it to a parent, and hands it to bind. bind can also be called on a tree inflated
 * elsewhere. It resolves the four child IDs in a fixed order and throws on the first one it cannot
 * find.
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

public final class DialogImportFavoriteCodeWalletBinding implements ViewBinding {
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

  public DialogImportFavoriteCodeWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtAddress, @NonNull EditText edtName,
      @NonNull ImageView icDialogClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.icDialogClose = icDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportFavoriteCodeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportFavoriteCodeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root keeps layout params derived from parent even when
    // the caller declines attachment. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_import_favorite_code_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportFavoriteCodeWalletBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_confirm, edt_address, edt_name, then ic_dialog_close. If several are absent,
    // only the first in this order is reported.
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

      return new DialogImportFavoriteCodeWalletBinding((LinearLayout) rootView, btnConfirm,
          edtAddress, edtName, icDialogClose);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/edt_name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
