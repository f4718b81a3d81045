/*
 * Binds the dialog_add_wallet_type layout, a LinearLayout holding one title TextView and three
 * included items. bind finds each item as a plain View, wraps it in its own
 * LayoutAddWalletItemBinding, and finally builds this binding from the three nested bindings and
 * the title. A missing id stops the process with a NullPointerException that names it, and the
 * inflate overloads pass a freshly inflated root through the same path.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddWalletTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a widget, so callers reach the item's inner views through it.
   */
  public final LayoutAddWalletItemBinding flBotWallet;

  public final LayoutAddWalletItemBinding flMultisignWallet;

  public final LayoutAddWalletItemBinding flWordWallet;

  public final TextView tvWalletTitle;

  public DialogAddWalletTypeBinding(LinearLayout rootView,
      LayoutAddWalletItemBinding flBotWallet,
      LayoutAddWalletItemBinding flMultisignWallet,
      LayoutAddWalletItemBinding flWordWallet, TextView tvWalletTitle) {
    this.rootView = rootView;
    this.flBotWallet = flBotWallet;
    this.flMultisignWallet = flMultisignWallet;
    this.flWordWallet = flWordWallet;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWalletTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_bot_wallet;
      // Looked up as View because this id names an included item, whose inner views the nested
      // bind resolves.
      View flBotWallet = ViewBindings.findChildViewById(rootView, id);
      if (flBotWallet == null) {
        break missingId;
      }
      // Runs straight after the null check, so any exception thrown by the nested bind leaves this
      // method before the later ids are checked.
      LayoutAddWalletItemBinding binding_flBotWallet = LayoutAddWalletItemBinding.bind(flBotWallet);

      id = R.id.fl_multisign_wallet;
      View flMultisignWallet = ViewBindings.findChildViewById(rootView, id);
      if (flMultisignWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flMultisignWallet = LayoutAddWalletItemBinding.bind(flMultisignWallet);

      id = R.id.fl_word_wallet;
      View flWordWallet = ViewBindings.findChildViewById(rootView, id);
      if (flWordWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flWordWallet = LayoutAddWalletItemBinding.bind(flWordWallet);

      // The title is the only direct widget; it is checked last, after all three nested binds have
      // succeeded.
      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // The nested bindings, not the raw item views, are what this binding keeps.
      return new DialogAddWalletTypeBinding((LinearLayout) rootView, binding_flBotWallet,
          binding_flMultisignWallet, binding_flWordWallet, tvWalletTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddWalletTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWalletTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_add_wallet_type, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
