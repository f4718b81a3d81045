/*
 * Binds the item_import_wallet_private_key layout, exposing only its LinearLayout root and one
 * EditText found under the ID edt_input_key. inflate produces the view and bind resolves that
 * single child. If the child is absent, bind throws a NullPointerException that names the ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImportWalletPrivateKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtInputKey;

  public ItemImportWalletPrivateKeyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInputKey) {
    this.rootView = rootView;
    this.edtInputKey = edtInputKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportWalletPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportWalletPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation does not attach the view, it returns the item view itself rather than the
    // parent, and that view is what bind receives.
    View root = inflater.inflate(R.layout.item_import_wallet_private_key, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportWalletPrivateKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to this row's root, so the edt_input_key ID, also used by the
      // mnemonic item binding, resolves only to this row's EditText.
      id = R.id.edt_input_key;
      EditText edtInputKey = ViewBindings.findChildViewById(rootView, id);
      if (edtInputKey == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new ItemImportWalletPrivateKeyBinding((LinearLayout) rootView, edtInputKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
