/*
 * Binds the activity_import_fav layout: a confirm button, a name field, a wallet-code field and an
 * included toolbar. The toolbar is not kept as a raw view; it is passed to
 * LayoutToolbarBinding.bind, and the resulting nested binding is stored. Instances come from
 * inflate, which ends in bind, or from bind called directly on an existing tree. Either way every
 * child is checked before construction.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImportFavBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWalletCode;

  /**
   * The field is named toolbar, but bind finds its view under the ID tv_toolbar; that link exists
   * only in bind, so renaming either side means updating bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityImportFavBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtName, @NonNull EditText edtWalletCode,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtName = edtName;
    this.edtWalletCode = edtWalletCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attachment to the check below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_import_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFavBinding bind(@NonNull View rootView) {
    int id;
    // The ID of each lookup is kept in id, so a break reports the first missing child. If
    // btn_confirm is absent, the text fields and the toolbar are never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_wallet_code;
      EditText edtWalletCode = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletCode == null) {
        break missingId;
      }

      // The toolbar view is checked for null here before it is handed to
      // LayoutToolbarBinding.bind. Any exception that call throws passes out of this method
      // unchanged and does not go through the missing-ID path below.
      id = R.id.tv_toolbar;
      View tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(tvToolbar);

      return new ActivityImportFavBinding((LinearLayout) rootView, btnConfirm, edtName,
          edtWalletCode, binding_toolbar);
    }
    // Only a break reaches this line; the resource name of the failing ID makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
