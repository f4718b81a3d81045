/*
 * Inflates the item_wallet_list row and collects all 21 required child views into final fields.
 * These are icons, flags, nested layouts, text labels and two plain views. inflate builds the view
 * tree and bind checks each id in a fixed order. Only when every lookup succeeds does bind pass
 * the results to the constructor by position. The first id that cannot be found stops binding with
 * a NullPointerException that names that id, so every id listed in bind must exist in the layout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView currentAddressFlag;

  @NonNull
  public final ImageView dragFlag;

  @NonNull
  public final ImageView expandSubWallet;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView walletEdit;

  @NonNull
  public final ImageView walletPush;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout rightFlag;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout subWallet;

  @NonNull
  public final TextView bandwidthValue;

  @NonNull
  public final TextView energyLabel;

  @NonNull
  public final TextView energyValue;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletAddress2;

  @NonNull
  public final TextView walletFlag;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final LinearLayout energyBandwidth;

  @NonNull
  public final View placeHold;

  /**
   * Arguments are matched by position, and many of them share a type (seven TextViews, six
   * ImageViews). Swapping two arguments of the same type would compile and silently swap the
   * fields, so this order must match the call in bind.
   */
  public ItemWalletListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIcon,
      @NonNull ImageView currentAddressFlag, @NonNull ImageView dragFlag,
      @NonNull ImageView expandSubWallet, @NonNull View itemDivider, @NonNull ImageView walletEdit,
      @NonNull ImageView walletPush, @NonNull LinearLayout lineOne, @NonNull LinearLayout rightFlag,
      @NonNull RelativeLayout content, @NonNull LinearLayout subWallet,
      @NonNull TextView bandwidthValue, @NonNull TextView energyLabel, @NonNull TextView energyValue,
      @NonNull TextView subInfo, @NonNull TextView walletAddress, @NonNull TextView walletAddress2,
      @NonNull TextView walletFlag, @NonNull TextView walletName,
      @NonNull LinearLayout energyBandwidth, @NonNull View placeHold) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.currentAddressFlag = currentAddressFlag;
    this.dragFlag = dragFlag;
    this.expandSubWallet = expandSubWallet;
    this.itemDivider = itemDivider;
    this.walletEdit = walletEdit;
    this.walletPush = walletPush;
    this.lineOne = lineOne;
    this.rightFlag = rightFlag;
    this.content = content;
    this.subWallet = subWallet;
    this.bandwidthValue = bandwidthValue;
    this.energyLabel = energyLabel;
    this.energyValue = energyValue;
    this.subInfo = subInfo;
    this.walletAddress = walletAddress;
    this.walletAddress2 = walletAddress2;
    this.walletFlag = walletFlag;
    this.walletName = walletName;
    this.energyBandwidth = energyBandwidth;
    this.placeHold = placeHold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets matching layout params. attachToRoot stays
    // false so that inflate returns the row root itself and not the parent.
    View root = inflater.inflate(R.layout.item_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. If several ids are missing, only
      // the earliest one in this sequence is reported.
      id = R.id.iv_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_address_flag;
      ImageView currentAddressFlag = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressFlag == null) {
        break missingId;
      }

      id = R.id.iv_drag_flag;
      ImageView dragFlag = ViewBindings.findChildViewById(rootView, id);
      if (dragFlag == null) {
        break missingId;
      }

      id = R.id.iv_expand_sub_wallet;
      ImageView expandSubWallet = ViewBindings.findChildViewById(rootView, id);
      if (expandSubWallet == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class with this id is accepted. Typed lookups such as
      // the ImageViews need that exact class.
      id = R.id.iv_item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_wallet_edit;
      ImageView walletEdit = ViewBindings.findChildViewById(rootView, id);
      if (walletEdit == null) {
        break missingId;
      }

      id = R.id.iv_wallet_push;
      ImageView walletPush = ViewBindings.findChildViewById(rootView, id);
      if (walletPush == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning to LinearLayout casts the result. A view of
      // another class under this id throws ClassCastException here instead of returning null.
      id = R.id.ll_line_one;
      LinearLayout lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.ll_right_flag;
      LinearLayout rightFlag = ViewBindings.findChildViewById(rootView, id);
      if (rightFlag == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The view under rv_sub_wallet is taken as a LinearLayout, so whatever the layout places at
      // that id must be a LinearLayout or a subclass of it.
      id = R.id.rv_sub_wallet;
      LinearLayout subWallet = ViewBindings.findChildViewById(rootView, id);
      if (subWallet == null) {
        break missingId;
      }

      // The next eight lookups are all TextViews. Each needs its own id, because a shared id would
      // give the same view to two fields.
      id = R.id.tv_bandwidth_value;
      TextView bandwidthValue = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthValue == null) {
        break missingId;
      }

      id = R.id.tv_energy_label;
      TextView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_value;
      TextView energyValue = ViewBindings.findChildViewById(rootView, id);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address2;
      TextView walletAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_flag;
      TextView walletFlag = ViewBindings.findChildViewById(rootView, id);
      if (walletFlag == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The energyBandwidth container is the last required LinearLayout. Its label and value texts
      // are looked up earlier, separately, so they have fields of their own.
      id = R.id.vg_energy_bandwidth;
      LinearLayout energyBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (energyBandwidth == null) {
        break missingId;
      }

      // placeHold, like itemDivider, is typed as a plain View, so this id only has to exist.
      id = R.id.vv_place_hold;
      View placeHold = ViewBindings.findChildViewById(rootView, id);
      if (placeHold == null) {
        break missingId;
      }

      // The cast requires the root of item_wallet_list to be a LinearLayout. The arguments follow
      // the constructor's parameter order.
      return new ItemWalletListBinding((LinearLayout) rootView, chainIcon, currentAddressFlag,
          dragFlag, expandSubWallet, itemDivider, walletEdit, walletPush, lineOne, rightFlag,
          content, subWallet, bandwidthValue, energyLabel, energyValue, subInfo, walletAddress,
          walletAddress2, walletFlag, walletName, energyBandwidth, placeHold);
    }
    // The message carries the full resource name, not the raw int id, so a missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
