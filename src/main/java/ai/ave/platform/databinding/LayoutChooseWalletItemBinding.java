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

/**
 * View binding for R.layout.layout_choose_wallet_item.
 */
public final class LayoutChooseWalletItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutSubWallets;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletTag;

  @NonNull
  public final View viewMainWallet;

  @NonNull
  public final View viewSubWallet;

  public LayoutChooseWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivExpand,
      @NonNull ImageView ivNotification, @NonNull ImageView ivSelected,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutSubWallets,
      @NonNull TextView tvAddress, @NonNull TextView tvSubInfo, @NonNull TextView tvWalletName,
      @NonNull TextView tvWalletTag, @NonNull View viewMainWallet, @NonNull View viewSubWallet) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivExpand = ivExpand;
    this.ivNotification = ivNotification;
    this.ivSelected = ivSelected;
    this.layoutItem = layoutItem;
    this.layoutSubWallets = layoutSubWallets;
    this.tvAddress = tvAddress;
    this.tvSubInfo = tvSubInfo;
    this.tvWalletName = tvWalletName;
    this.tvWalletTag = tvWalletTag;
    this.viewMainWallet = viewMainWallet;
    this.viewSubWallet = viewSubWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseWalletItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_sub_wallets;
      LinearLayout layoutSubWallets = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubWallets == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_tag;
      TextView tvWalletTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTag == null) {
        break missingId;
      }

      id = R.id.view_main_wallet;
      View viewMainWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWallet == null) {
        break missingId;
      }

      id = R.id.view_sub_wallet;
      View viewSubWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewSubWallet == null) {
        break missingId;
      }

      return new LayoutChooseWalletItemBinding((LinearLayout) rootView, ivChainIcon, ivExpand,
          ivNotification, ivSelected, layoutItem, layoutSubWallets, tvAddress, tvSubInfo,
          tvWalletName, tvWalletTag, viewMainWallet, viewSubWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
