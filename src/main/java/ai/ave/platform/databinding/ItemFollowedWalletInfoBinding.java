/*
 * Wraps one inflated item_followed_wallet_info layout and keeps direct references to its nine
 * child views, so callers can fill them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds every child by ID and creates the binding only when
 * all of them are present. The fields are final, and getRoot returns the same LinearLayout that
 * bind received.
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

public final class ItemFollowedWalletInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditFollowedAddress;

  @NonNull
  public final ImageView ivMonitorFlag;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final TextView tv7dPnlValue;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSimpleName;

  @NonNull
  public final TextView tvTotalWinRate;

  /**
   * Only stores the references. It does no lookup or null check, so views passed in from a
   * different tree would not be detected here.
   */
  public ItemFollowedWalletInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditFollowedAddress, @NonNull ImageView ivMonitorFlag,
      @NonNull ImageView ivWalletAvatar, @NonNull ImageView ivWalletChain,
      @NonNull TextView tv7dPnlValue, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvSimpleName, @NonNull TextView tvTotalWinRate) {
    this.rootView = rootView;
    this.ivEditFollowedAddress = ivEditFollowedAddress;
    this.ivMonitorFlag = ivMonitorFlag;
    this.ivWalletAvatar = ivWalletAvatar;
    this.ivWalletChain = ivWalletChain;
    this.tv7dPnlValue = tv7dPnlValue;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvSimpleName = tvSimpleName;
    this.tvTotalWinRate = tvTotalWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_followed_wallet_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedWalletInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id and then breaks on the first null, so only the first missing view in
    // this order is reported and later ones are not checked. For example, if iv_wallet_avatar is
    // absent, the two image views before it are found, id is left at R.id.iv_wallet_avatar, and
    // the exception names that entry.
    missingId: {
      id = R.id.iv_edit_followed_address;
      ImageView ivEditFollowedAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFollowedAddress == null) {
        break missingId;
      }

      id = R.id.iv_monitor_flag;
      ImageView ivMonitorFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorFlag == null) {
        break missingId;
      }

      id = R.id.iv_wallet_avatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_7d_pnl_value;
      TextView tv7dPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tv7dPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_simple_name;
      TextView tvSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleName == null) {
        break missingId;
      }

      id = R.id.tv_total_win_rate;
      TextView tvTotalWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWinRate == null) {
        break missingId;
      }

      return new ItemFollowedWalletInfoBinding((LinearLayout) rootView, ivEditFollowedAddress,
          ivMonitorFlag, ivWalletAvatar, ivWalletChain, tv7dPnlValue, tvBalance, tvName,
          tvSimpleName, tvTotalWinRate);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
