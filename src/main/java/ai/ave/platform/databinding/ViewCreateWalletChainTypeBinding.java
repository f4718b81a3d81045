/*
 * Binds the view_create_wallet_chain_type layout: three selectable RelativeLayout rows, each with
 * its icons and label, plus a RecyclerView under the evm row. The inflate overloads build the tree
 * and pass the root to bind. bind finds the twelve children by id in a fixed order and either
 * returns a full binding or throws naming the first missing view. bind only locates the
 * RecyclerView and does not configure it, so any adapter or layout manager has to be set up by the
 * code using the binding. All fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCreateWalletChainTypeBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to LinearLayout, so the root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView evmFlagIcon;

  @NonNull
  public final ImageView suiFlagIcon;

  @NonNull
  public final ImageView suiChainIcon;

  @NonNull
  public final ImageView tronFlagIcon;

  @NonNull
  public final ImageView tronChainIcon;

  @NonNull
  public final RelativeLayout selectEvmTypeLayout;

  @NonNull
  public final RelativeLayout selectSuiTypeLayout;

  @NonNull
  public final RelativeLayout selectTronTypeLayout;

  /**
   * Found by id like the other views. Nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView evmChainList;

  @NonNull
  public final TextView evmMultiChainLabel;

  @NonNull
  public final TextView suiChainLabel;

  @NonNull
  public final TextView tronChainLabel;

  /**
   * Assigns the views without checking them. Only bind ensures that each one was found.
   */
  public ViewCreateWalletChainTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evmFlagIcon, @NonNull ImageView suiFlagIcon,
      @NonNull ImageView suiChainIcon, @NonNull ImageView tronFlagIcon,
      @NonNull ImageView tronChainIcon, @NonNull RelativeLayout selectEvmTypeLayout,
      @NonNull RelativeLayout selectSuiTypeLayout, @NonNull RelativeLayout selectTronTypeLayout,
      @NonNull RecyclerView evmChainList, @NonNull TextView evmMultiChainLabel,
      @NonNull TextView suiChainLabel, @NonNull TextView tronChainLabel) {
    this.rootView = rootView;
    this.evmFlagIcon = evmFlagIcon;
    this.suiFlagIcon = suiFlagIcon;
    this.suiChainIcon = suiChainIcon;
    this.tronFlagIcon = tronFlagIcon;
    this.tronChainIcon = tronChainIcon;
    this.selectEvmTypeLayout = selectEvmTypeLayout;
    this.selectSuiTypeLayout = selectSuiTypeLayout;
    this.selectTronTypeLayout = selectTronTypeLayout;
    this.evmChainList = evmChainList;
    this.evmMultiChainLabel = evmMultiChainLabel;
    this.suiChainLabel = suiChainLabel;
    this.tronChainLabel = tronChainLabel;
  }

  /**
   * Returns the root LinearLayout stored at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root unattached, with layout parameters not tied to any container.
   */
  @NonNull
  public static ViewCreateWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only provides layout parameters, and the
    // manual add below keeps the root from being added twice.
    View root = inflater.inflate(R.layout.view_create_wallet_chain_type, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each child in the order written. id holds the id under test so the throw can name
   * it.
   */
  @NonNull
  public static ViewCreateWalletChainTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The first null lookup breaks out of this labeled block and skips the return. For example, if
    // both iv_sui_chain_icon and rv_evm_chain are missing, iv_sui_chain_icon is checked earlier
    // and is reported.
    missingId: {
      id = R.id.iv_evm_multi_chain_flag;
      ImageView evmFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (evmFlagIcon == null) {
        break missingId;
      }

      id = R.id.iv_sui_chain_flag;
      ImageView suiFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (suiFlagIcon == null) {
        break missingId;
      }

      id = R.id.iv_sui_chain_icon;
      ImageView suiChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (suiChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_tron_chain_flag;
      ImageView tronFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tronFlagIcon == null) {
        break missingId;
      }

      id = R.id.iv_tron_chain_icon;
      ImageView tronChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (tronChainIcon == null) {
        break missingId;
      }

      id = R.id.rl_select_evm_type;
      RelativeLayout selectEvmTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEvmTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_sui_type;
      RelativeLayout selectSuiTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSuiTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_tron_type;
      RelativeLayout selectTronTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTronTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_evm_chain;
      RecyclerView evmChainList = ViewBindings.findChildViewById(rootView, id);
      if (evmChainList == null) {
        break missingId;
      }

      id = R.id.tv_evm_multi_chain_label;
      TextView evmMultiChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (evmMultiChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_sui_chain_label;
      TextView suiChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (suiChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_tron_chain_label;
      TextView tronChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tronChainLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewCreateWalletChainTypeBinding((LinearLayout) rootView, evmFlagIcon, suiFlagIcon,
          suiChainIcon, tronFlagIcon, tronChainIcon, selectEvmTypeLayout, selectSuiTypeLayout,
          selectTronTypeLayout, evmChainList, evmMultiChainLabel, suiChainLabel, tronChainLabel);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
