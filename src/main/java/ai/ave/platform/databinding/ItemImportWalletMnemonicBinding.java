/*
 * Binds the item_import_wallet_mnemonic layout to its LinearLayout root, an EditText and a
 * TextView. bind looks up edt_input_key and then tv_input_key_index. It constructs the binding
 * only if both are found; a missing one raises a NullPointerException naming its resource.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImportWalletMnemonicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtInputKey;

  @NonNull
  public final TextView tvInputKeyIndex;

  public ItemImportWalletMnemonicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInputKey, @NonNull TextView tvInputKeyIndex) {
    this.rootView = rootView;
    this.edtInputKey = edtInputKey;
    this.tvInputKeyIndex = tvInputKeyIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportWalletMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportWalletMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, reaches bind. If attachToParent
    // is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_import_wallet_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportWalletMnemonicBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports exactly the ID that failed. For
    // example, if only tv_input_key_index is absent, the message names that ID and not
    // edt_input_key.
    int id;
    missingId: {
      id = R.id.edt_input_key;
      EditText edtInputKey = ViewBindings.findChildViewById(rootView, id);
      if (edtInputKey == null) {
        break missingId;
      }

      id = R.id.tv_input_key_index;
      TextView tvInputKeyIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvInputKeyIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemImportWalletMnemonicBinding((LinearLayout) rootView, edtInputKey,
          tvInputKeyIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
