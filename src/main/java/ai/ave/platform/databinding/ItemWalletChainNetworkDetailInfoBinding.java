/*
 * Inflates the item_wallet_chain_network_detail_info layout and binds its FrameLayout root with
 * eleven child views: three ImageViews, three LinearLayouts, one RelativeLayout and four
 * TextViews. The inflate overloads create the tree and pass it to bind, which looks up each id in
 * a fixed order and constructs the binding only once every view has been found. If any id is
 * absent, bind throws a NullPointerException carrying that id's resource name, so every field of a
 * built instance is non-null.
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

public final class ItemWalletChainNetworkDetailInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chainAddOrRemove;

  @NonNull
  public final ImageView chainDeleteIcon;

  @NonNull
  public final ImageView chainNetworkAdditionIcon;

  /**
   * chainOpRootLayout is filled from rl_chain_add_or_remove_container, a different name from the
   * id it comes from.
   */
  @NonNull
  public final RelativeLayout chainOpRootLayout;

  @NonNull
  public final TextView defaultTokenChainId;

  @NonNull
  public final TextView defaultTokenName;

  @NonNull
  public final LinearLayout llNetworkCustomDetailInfoLayout;

  @NonNull
  public final LinearLayout llNetworkNormalDetailInfoLayout;

  /**
   * llRoot is a child found by the id ll_root, not the binding's root; getRoot returns the
   * FrameLayout in rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvNetworkCustomAdditionChainName;

  @NonNull
  public final TextView tvNetworkNormalAdditionChainName;

  /**
   * Arguments are grouped by view type rather than in field order, and same-typed neighbours such
   * as the three ImageViews or four TextViews can be swapped without a compile error; bind passes
   * them in this order.
   */
  public ItemWalletChainNetworkDetailInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chainAddOrRemove, @NonNull ImageView chainDeleteIcon,
      @NonNull ImageView chainNetworkAdditionIcon,
      @NonNull LinearLayout llNetworkCustomDetailInfoLayout,
      @NonNull LinearLayout llNetworkNormalDetailInfoLayout, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout chainOpRootLayout, @NonNull TextView defaultTokenChainId,
      @NonNull TextView defaultTokenName, @NonNull TextView tvNetworkCustomAdditionChainName,
      @NonNull TextView tvNetworkNormalAdditionChainName) {
    this.rootView = rootView;
    this.chainAddOrRemove = chainAddOrRemove;
    this.chainDeleteIcon = chainDeleteIcon;
    this.chainNetworkAdditionIcon = chainNetworkAdditionIcon;
    this.chainOpRootLayout = chainOpRootLayout;
    this.defaultTokenChainId = defaultTokenChainId;
    this.defaultTokenName = defaultTokenName;
    this.llNetworkCustomDetailInfoLayout = llNetworkCustomDetailInfoLayout;
    this.llNetworkNormalDetailInfoLayout = llNetworkNormalDetailInfoLayout;
    this.llRoot = llRoot;
    this.tvNetworkCustomAdditionChainName = tvNetworkCustomAdditionChainName;
    this.tvNetworkNormalAdditionChainName = tvNetworkNormalAdditionChainName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletChainNetworkDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletChainNetworkDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the root is returned
    // unattached for bind.
    View root = inflater.inflate(R.layout.item_wallet_chain_network_detail_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletChainNetworkDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, if the block is left early, it names the view
      // that was not found.
      id = R.id.iv_chain_add_or_remove;
      ImageView chainAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (chainAddOrRemove == null) {
        break missingId;
      }

      id = R.id.iv_chain_delete;
      ImageView chainDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_chain_network_addition_icon;
      ImageView chainNetworkAdditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainNetworkAdditionIcon == null) {
        break missingId;
      }

      // The custom and normal detail layouts are separate ids, each with its own check, so one can
      // be missing while the other is found.
      id = R.id.ll_network_detail_info_custom;
      LinearLayout llNetworkCustomDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkCustomDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_network_detail_info_normal;
      LinearLayout llNetworkNormalDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkNormalDetailInfoLayout == null) {
        break missingId;
      }

      // ll_root is searched for under rootView like any other child; the FrameLayout root is not
      // matched by this lookup.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout and stored in chainOpRootLayout.
      id = R.id.rl_chain_add_or_remove_container;
      RelativeLayout chainOpRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chainOpRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_default_token_chain_id;
      TextView defaultTokenChainId = ViewBindings.findChildViewById(rootView, id);
      if (defaultTokenChainId == null) {
        break missingId;
      }

      id = R.id.tv_default_token_name;
      TextView defaultTokenName = ViewBindings.findChildViewById(rootView, id);
      if (defaultTokenName == null) {
        break missingId;
      }

      id = R.id.tv_network_custom_addition_chain_name;
      TextView tvNetworkCustomAdditionChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkCustomAdditionChainName == null) {
        break missingId;
      }

      id = R.id.tv_network_normal_addition_chain_name;
      TextView tvNetworkNormalAdditionChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkNormalAdditionChainName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and is reached only after all eleven lookups succeed;
      // otherwise a ClassCastException is thrown here.
      return new ItemWalletChainNetworkDetailInfoBinding((FrameLayout) rootView, chainAddOrRemove,
          chainDeleteIcon, chainNetworkAdditionIcon, llNetworkCustomDetailInfoLayout,
          llNetworkNormalDetailInfoLayout, llRoot, chainOpRootLayout, defaultTokenChainId,
          defaultTokenName, tvNetworkCustomAdditionChainName, tvNetworkNormalAdditionChainName);
    }
    // Reached only through a break; for example, if tv_default_token_name is missing, id still
    // holds R.id.tv_default_token_name and the message names that id, even when later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
