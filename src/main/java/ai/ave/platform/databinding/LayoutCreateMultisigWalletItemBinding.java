/*
 * Holds typed references to one wallet entry in the multisig wallet creation list: delete icon,
 * wallet info block, address, local, wallet address and wallet name texts, and a divider. inflate
 * builds the entry from R.layout.layout_create_multisig_wallet_item and passes its root to bind.
 * bind looks up the seven children in a fixed order and returns an instance only if every one is
 * found. Otherwise it throws, naming the first id that was missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCreateMultisigWalletItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout walletInfoLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView walletAddressText;

  @NonNull
  public final TextView walletNameText;

  /**
   * Held as a plain View, since only its presence and basic view properties are reached through
   * this binding.
   */
  @NonNull
  public final View dividerView;

  /**
   * Only assigns the given views; any check that they exist happens in bind.
   */
  public LayoutCreateMultisigWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout walletInfoLayout,
      @NonNull TextView addressText, @NonNull TextView localText,
      @NonNull TextView walletAddressText, @NonNull TextView walletNameText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.walletInfoLayout = walletInfoLayout;
    this.addressText = addressText;
    this.localText = localText;
    this.walletAddressText = walletAddressText;
    this.walletNameText = walletNameText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMultisigWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMultisigWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the entry is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_multisig_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMultisigWalletItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: iv_delete, ll_wallet_info, then the four texts, then vv_divider; if
      // ll_wallet_info is missing, id stays R.id.ll_wallet_info and nothing after it is searched.
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_info;
      LinearLayout walletInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoLayout == null) {
        break missingId;
      }

      // Shares the tv_address id name with the header layout, but the lookup is confined to this
      // entry's root, so each binding finds its own view.
      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletNameText = ViewBindings.findChildViewById(rootView, id);
      if (walletNameText == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the entry's top element to be a LinearLayout, matching getRoot.
      return new LayoutCreateMultisigWalletItemBinding((LinearLayout) rootView, deleteIcon,
          walletInfoLayout, addressText, localText, walletAddressText, walletNameText, dividerView);
    }
    // The failing id is turned into its resource name so the exception message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
