/*
 * Inflates the item_wallet_transfer_evm_chain_list_item row and exposes its five required
 * children: a chain icon, a checked image, two coin texts and a chain name. Both inflate overloads
 * end in bind. bind looks up each child in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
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

public final class ItemWalletTransferEvmChainListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final TextView chainName;

  public ItemWalletTransferEvmChainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIcon, @NonNull ImageView checked, @NonNull TextView coinAmount,
      @NonNull TextView coinBalance, @NonNull TextView chainName) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.checked = checked;
    this.coinAmount = coinAmount;
    this.coinBalance = coinBalance;
    this.chainName = chainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransferEvmChainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransferEvmChainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives correct layout params for that parent.
    // Attaching happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_transfer_evm_chain_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTransferEvmChainListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here use an evm_chain prefix, so they differ from iv_chain_icon in the other
      // chain-type rows, and this layout must declare these exact names.
      id = R.id.iv_evm_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      // Because id is assigned right before each search, a failure at this point reports
      // iv_evm_chain_item_checked and not the icon id checked before it.
      id = R.id.iv_evm_chain_item_checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tv_evm_chain_coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.tv_evm_chain_coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.tv_evm_chain_name;
      TextView chainName = ViewBindings.findChildViewById(rootView, id);
      if (chainName == null) {
        break missingId;
      }

      // Both images and all three texts must be found before this line runs. The root of this
      // layout must be a LinearLayout for the cast to succeed.
      return new ItemWalletTransferEvmChainListItemBinding((LinearLayout) rootView, chainIcon,
          checked, coinAmount, coinBalance, chainName);
    }
    // Turns the failed int id into its package:type/entry name, so the exception names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
