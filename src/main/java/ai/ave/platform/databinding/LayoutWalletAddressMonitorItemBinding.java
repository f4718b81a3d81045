/*
 * Binds the layout_wallet_address_monitor_item layout, a LinearLayout root with a FrameLayout, a
 * RelativeLayout, three ImageViews and a TextView, to typed public fields. Both inflate overloads
 * pass the new view to bind. bind resolves the six child ids in a fixed order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletAddressMonitorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout container; the chain icon and avatar are bound separately, so callers do not
   * have to search inside it.
   */
  @NonNull
  public final FrameLayout avatarAndChain;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView walletAvatar;

  /**
   * Declared as an ImageView, matching the ImageView type of the iv_wallet_name_remark view, so it
   * holds an image and no text.
   */
  @NonNull
  public final ImageView walletNameRemark;

  @NonNull
  public final RelativeLayout walletContent;

  @NonNull
  public final TextView walletName;

  public LayoutWalletAddressMonitorItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarAndChain, @NonNull ImageView chainIcon,
      @NonNull ImageView walletAvatar, @NonNull ImageView walletNameRemark,
      @NonNull RelativeLayout walletContent, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.avatarAndChain = avatarAndChain;
    this.chainIcon = chainIcon;
    this.walletAvatar = walletAvatar;
    this.walletNameRemark = walletNameRemark;
    this.walletContent = walletContent;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletAddressMonitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletAddressMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the item root rather than the parent. When
    // attachToParent is true, the root is added to the parent afterwards, and the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_address_monitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletAddressMonitorItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order of lookups is the order of the fields, from fl_wallet_avatar_and_chain to
    // tv_wallet_name. id is set before each lookup, so when a break leaves the block, id is the
    // first id that was not found.
    missingId: {
      id = R.id.fl_wallet_avatar_and_chain;
      FrameLayout avatarAndChain = ViewBindings.findChildViewById(rootView, id);
      if (avatarAndChain == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_avatar;
      ImageView walletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (walletAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_name_remark;
      ImageView walletNameRemark = ViewBindings.findChildViewById(rootView, id);
      if (walletNameRemark == null) {
        break missingId;
      }

      id = R.id.rl_wallet_content;
      RelativeLayout walletContent = ViewBindings.findChildViewById(rootView, id);
      if (walletContent == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all six lookups have succeeded.
      return new LayoutWalletAddressMonitorItemBinding((LinearLayout) rootView, avatarAndChain,
          chainIcon, walletAvatar, walletNameRemark, walletContent, walletName);
    }
    // The name of the missing resource is looked up only on this failure path, so a successful
    // bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
