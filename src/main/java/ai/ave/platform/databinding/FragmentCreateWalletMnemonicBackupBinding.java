/*
 * Binds the fragment_create_wallet_mnemonic_backup layout, a scroll view root holding a confirm
 * button and a grid view class from the app's ui package. Both inflate overloads end in bind,
 * which requires btn_confirm and then gv_mnemonic_content. It throws NullPointerException naming
 * the first absent id, or returns a binding whose fields are never reassigned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledGridView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateWalletMnemonicBackupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ScrolledGridView gvMnemonicContent;

  public FragmentCreateWalletMnemonicBackupBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConfirm, @NonNull ScrolledGridView gvMnemonicContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.gvMnemonicContent = gvMnemonicContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWalletMnemonicBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_create_wallet_mnemonic_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicBackupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gv_mnemonic_content;
      // findChildViewById infers its return type from this assignment, so a view that has this id
      // but a different class fails here with ClassCastException rather than returning null.
      ScrolledGridView gvMnemonicContent = ViewBindings.findChildViewById(rootView, id);
      if (gvMnemonicContent == null) {
        break missingId;
      }

      // rootView must already be a ScrollView; a tree with a different root class fails on this
      // cast.
      return new FragmentCreateWalletMnemonicBackupBinding((ScrollView) rootView, btnConfirm,
          gvMnemonicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
