/*
 * Wraps the dialog_my_txs_switch_address layout: a hide-small-assets checkbox, close icon, address
 * container and list, three balance text views, and a nested empty-state layout. inflate builds
 * the tree and passes the root to bind. bind resolves eight ids in a fixed order and wraps the
 * empty-state view in its own LayoutEmptyDataBinding. The binding is built only when every lookup
 * succeeds; otherwise the first missing id is named in a NullPointerException. The result is
 * immutable, and getRoot returns the LinearLayout to display.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMyTxsSwitchAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHideSmallAssets;

  @NonNull
  public final FrameLayout flWalletAddress;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a nested binding, not a raw view; its root view is the child found under ll_empty_view.
   */
  @NonNull
  public final LayoutEmptyDataBinding llEmptyView;

  @NonNull
  public final ListView lvWalletAddress;

  @NonNull
  public final TextView lvWalletTotalBalance;

  @NonNull
  public final TextView lvWalletTotalBalanceInfo;

  @NonNull
  public final TextView lvWalletTotalBalanceTitle;

  /**
   * Stores the arguments without checks, including an already-built nested binding; the raw
   * empty-state view is not kept separately.
   */
  public DialogMyTxsSwitchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHideSmallAssets, @NonNull FrameLayout flWalletAddress,
      @NonNull ImageView ivClose, @NonNull LayoutEmptyDataBinding llEmptyView,
      @NonNull ListView lvWalletAddress, @NonNull TextView lvWalletTotalBalance,
      @NonNull TextView lvWalletTotalBalanceInfo, @NonNull TextView lvWalletTotalBalanceTitle) {
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.flWalletAddress = flWalletAddress;
    this.ivClose = ivClose;
    this.llEmptyView = llEmptyView;
    this.lvWalletAddress = lvWalletAddress;
    this.lvWalletTotalBalance = lvWalletTotalBalance;
    this.lvWalletTotalBalanceInfo = lvWalletTotalBalanceInfo;
    this.lvWalletTotalBalanceTitle = lvWalletTotalBalanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout params come from a container and nothing is attached; the
   * caller places getRoot().
   */
  @NonNull
  public static DialogMyTxsSwitchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyTxsSwitchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the dialog's own root instead of parent; the
    // manual addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_my_txs_switch_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyTxsSwitchAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cb_hide_small_assets;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a view
      // of another class under this id throws ClassCastException rather than taking the missing-id
      // path.
      CheckBox cbHideSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (cbHideSmallAssets == null) {
        break missingId;
      }

      id = R.id.fl_wallet_address;
      FrameLayout flWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (flWalletAddress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      // Looked up as a plain View because it is only handed on to the nested binding.
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before lv_wallet_address and later ids are looked up, so any
      // exception it throws propagates first and this method's missing-id message is never built.
      LayoutEmptyDataBinding binding_llEmptyView = LayoutEmptyDataBinding.bind(llEmptyView);

      id = R.id.lv_wallet_address;
      ListView lvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletAddress == null) {
        break missingId;
      }

      id = R.id.lv_wallet_total_balance;
      TextView lvWalletTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletTotalBalance == null) {
        break missingId;
      }

      id = R.id.lv_wallet_total_balance_info;
      TextView lvWalletTotalBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletTotalBalanceInfo == null) {
        break missingId;
      }

      id = R.id.lv_wallet_total_balance_title;
      TextView lvWalletTotalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletTotalBalanceTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; the three balance TextViews share a type, so
      // swapping two of them would compile yet wire the wrong views.
      return new DialogMyTxsSwitchAddressBinding((LinearLayout) rootView, cbHideSmallAssets,
          flWalletAddress, ivClose, binding_llEmptyView, lvWalletAddress, lvWalletTotalBalance,
          lvWalletTotalBalanceInfo, lvWalletTotalBalanceTitle);
    }
    // Only reached by a break: if lv_wallet_address were missing after the first four lookups
    // succeeded, id would still be R.id.lv_wallet_address and the message would name
    // <package>:id/lv_wallet_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
