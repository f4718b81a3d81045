/*
 * Binds the item_wallet_detail_tracking_address_management layout, rooted at a LinearLayout, to
 * nine children: an ImageView, four LinearLayouts, a RecyclerView and three TextViews. The layout
 * IDs share a long common prefix while the fields use short names, and bind maps each long ID onto
 * its short field. Inflation passes the root to bind, which checks the nine IDs in order and
 * throws on the first absent one. The constructor only runs once every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletDetailTrackingAddressManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final LinearLayout llAddressCopy;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llModify;

  /**
   * Nothing in this class configures rvTag. It is exposed exactly as found in the inflated tree.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvCurrentFlag;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletNoteName;

  /**
   * Stores the arguments unchecked. bind calls it only with nine non-null children.
   */
  public ItemWalletDetailTrackingAddressManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletAvatar, @NonNull LinearLayout llAddressCopy,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llModify, @NonNull RecyclerView rvTag, @NonNull TextView tvCurrentFlag,
      @NonNull TextView tvWalletAddress, @NonNull TextView tvWalletNoteName) {
    this.rootView = rootView;
    this.ivWalletAvatar = ivWalletAvatar;
    this.llAddressCopy = llAddressCopy;
    this.llContainer = llContainer;
    this.llDelete = llDelete;
    this.llModify = llModify;
    this.rvTag = rvTag;
    this.tvCurrentFlag = tvCurrentFlag;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletNoteName = tvWalletNoteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailTrackingAddressManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailTrackingAddressManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wallet_detail_tracking_address_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailTrackingAddressManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Each ID here must match the layout exactly. A renamed ID in the layout makes this lookup
      // return null and bind throw, naming the old ID.
      id = R.id.iv_wallet_detail_tracking_list_item_container_wallet_avatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_tracking_list_item_address_copy;
      LinearLayout llAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCopy == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_tracking_list_item_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_tracking_list_item_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_tracking_list_item_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.rv_wallet_detail_tracking_list_item_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_list_item_current_flag;
      TextView tvCurrentFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFlag == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_list_item_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_tracking_list_item_wallet_note_name;
      TextView tvWalletNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNoteName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemWalletDetailTrackingAddressManagementBinding((LinearLayout) rootView,
          ivWalletAvatar, llAddressCopy, llContainer, llDelete, llModify, rvTag, tvCurrentFlag,
          tvWalletAddress, tvWalletNoteName);
    }
    // If the modify row is absent, id holds R.id.ll_wallet_detail_tracking_list_item_modify, and
    // the message names that full ID after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
