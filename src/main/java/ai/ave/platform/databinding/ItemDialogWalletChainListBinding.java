/*
 * Binds a list item that shows a chain icon, a current-selection flag and a short chain name, and
 * also exposes the root a second time as llContainer. Inflate passes the new root to bind, which
 * finds the three children by id, reuses the root for the container field and builds the instance.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout for a single chain item in the chain selection list, displaying the chain icon, name, and current flag.
 */

public final class ItemDialogWalletChainListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCurrentFlag;

  /**
   * Filled by bind rather than by a lookup, so changes such as padding or listeners applied
   * through it act on the whole item view.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvChainNameBrief;

  public ItemDialogWalletChainListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivCurrentFlag,
      @NonNull RelativeLayout llContainer, @NonNull TextView tvChainNameBrief) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivCurrentFlag = ivCurrentFlag;
    this.llContainer = llContainer;
    this.tvChainNameBrief = tvChainNameBrief;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletChainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so layout params fit, but not attached by the inflater;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_dialog_wallet_chain_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletChainListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The id is set before each find, so a break leaves it on the missing view; a missing
      // iv_current_flag is reported even though iv_chain_icon was found.
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_flag;
      ImageView ivCurrentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentFlag == null) {
        break missingId;
      }

      // The container is the root view itself.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      // The container step sets no id, so id still holds iv_current_flag until this line moves it
      // to tv_chain_name_brief.
      id = R.id.tv_chain_name_brief;
      TextView tvChainNameBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvChainNameBrief == null) {
        break missingId;
      }

      return new ItemDialogWalletChainListBinding((RelativeLayout) rootView, ivChainIcon,
          ivCurrentFlag, llContainer, tvChainNameBrief);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
