/*
 * Holds typed references to the views of the dialog_add_multisig_key layout, whose top view is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up twelve child views by id in a fixed order, then either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was made from.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddMultisigKeyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind gets it by casting the view it was given.
   */
  public final LinearLayout rootView;

  public final Button btnConfirm;

  public final EditText etKey;

  public final EditText etRemarkName;

  public final ImageView ivArrow;

  public final ImageView ivClear;

  public final ImageView ivScan;

  public final ImageView ivWallet;

  public final RelativeLayout rlWalletType;

  public final TextView tvPubKey;

  public final TextView tvWalletAddress;

  public final TextView tvWalletAddressTitle;

  public final TextView tvWalletType;

  /**
   * Stores the references as given and checks none of them; only bind's path guarantees that each
   * one is non-null.
   */
  public DialogAddMultisigKeyBinding(LinearLayout rootView, Button btnConfirm,
      EditText etKey, EditText etRemarkName, ImageView ivArrow,
      ImageView ivClear, ImageView ivScan, ImageView ivWallet,
      RelativeLayout rlWalletType, TextView tvPubKey,
      TextView tvWalletAddress, TextView tvWalletAddressTitle,
      TextView tvWalletType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etKey = etKey;
    this.etRemarkName = etRemarkName;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.ivWallet = ivWallet;
    this.rlWalletType = rlWalletType;
    this.tvPubKey = tvPubKey;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletAddressTitle = tvWalletAddressTitle;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMultisigKeyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. When every lookup succeeds, the method returns from inside the block, so
    // the throw is reached only on a miss.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_remark_name;
      EditText etRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rl_wallet_type;
      RelativeLayout rlWalletType = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletType == null) {
        break missingId;
      }

      id = R.id.tv_pub_key;
      TextView tvPubKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPubKey == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_title;
      TextView tvWalletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all twelve
      // children were found.
      return new DialogAddMultisigKeyBinding((LinearLayout) rootView, btnConfirm, etKey,
          etRemarkName, ivArrow, ivClear, ivScan, ivWallet, rlWalletType, tvPubKey, tvWalletAddress,
          tvWalletAddressTitle, tvWalletType);
    }
    // Turns the numeric id into its resource name, in the form package:id/et_key when etKey was
    // the first lookup to fail, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddMultisigKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMultisigKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_add_multisig_key, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required id fails here, before
    // the caller gets a binding.
    return bind(root);
  }
}
