/*
 * Binds the fragment_create_wallet_mnemonic_verify layout, a scroll view root holding a confirm
 * button and two grid views of the same class. inflate builds the tree and hands it to bind. bind
 * checks btn_confirm, gv_mnemonic_content and gv_mnemonic_input in that order and builds the
 * binding only when all three are found.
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

public final class FragmentCreateWalletMnemonicVerifyBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * gvMnemonicContent and gvMnemonicInput share one type, so only their ids keep them apart;
   * swapping the ids in the layout would swap the fields with no error.
   */
  @NonNull
  public final ScrolledGridView gvMnemonicContent;

  @NonNull
  public final ScrolledGridView gvMnemonicInput;

  public FragmentCreateWalletMnemonicVerifyBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConfirm, @NonNull ScrolledGridView gvMnemonicContent,
      @NonNull ScrolledGridView gvMnemonicInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.gvMnemonicContent = gvMnemonicContent;
    this.gvMnemonicInput = gvMnemonicInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWalletMnemonicVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_wallet_mnemonic_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWalletMnemonicVerifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // btn_confirm is also used by the other wallet-creation bindings here; each binding searches
      // for it only under its own root.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gv_mnemonic_content;
      ScrolledGridView gvMnemonicContent = ViewBindings.findChildViewById(rootView, id);
      if (gvMnemonicContent == null) {
        break missingId;
      }

      id = R.id.gv_mnemonic_input;
      // If gv_mnemonic_content was found but this id is absent, id holds gv_mnemonic_input when
      // the block is left, and the message names it.
      ScrolledGridView gvMnemonicInput = ViewBindings.findChildViewById(rootView, id);
      if (gvMnemonicInput == null) {
        break missingId;
      }

      return new FragmentCreateWalletMnemonicVerifyBinding((ScrollView) rootView, btnConfirm,
          gvMnemonicContent, gvMnemonicInput);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
