/*
 * Collects the four children of the dialog_wallet_evm_chain_selection_list layout: an add-network
 * Button, a search EditText, a close ImageView and a chain ListView. The inflate overloads build
 * the layout and forward its root to bind. bind looks up each child by ID, and any lookup
 * returning null ends the search with an exception that names that ID; otherwise a binding over
 * the LinearLayout root is returned.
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
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletEvmChainSelectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNetworkButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView chainList;

  /**
   * Views passed to the constructor are stored as given; the NonNull contract relies on callers
   * going through bind, which checks each one.
   */
  public DialogWalletEvmChainSelectionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNetworkButton, @NonNull EditText searchEdit,
      @NonNull ImageView closeIcon, @NonNull ListView chainList) {
    this.rootView = rootView;
    this.addNetworkButton = addNetworkButton;
    this.searchEdit = searchEdit;
    this.closeIcon = closeIcon;
    this.chainList = chainList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletEvmChainSelectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletEvmChainSelectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so this method always returns the layout's root;
    // attaching then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_evm_chain_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletEvmChainSelectionListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.btn_wallet_evm_chain_add_network;
      // Results come back typed by the variable they are assigned to, so a view of the wrong type
      // under this ID fails with ClassCastException, not with the missing-view exception.
      Button addNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (addNetworkButton == null) {
        break missingId;
      }

      id = R.id.edt_wallet_evm_chain_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_evm_chain_selection_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_wallet_evm_chain;
      ListView chainList = ViewBindings.findChildViewById(rootView, id);
      if (chainList == null) {
        break missingId;
      }

      // The passed root has to be a LinearLayout for this cast to succeed.
      return new DialogWalletEvmChainSelectionListBinding((LinearLayout) rootView, addNetworkButton,
          searchEdit, closeIcon, chainList);
    }
    // getResourceName gives the package-qualified name of the ID that failed, which is joined onto
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
