/*
 * Maps the views of the view_create_wallet_chain_type_v2 layout onto typed final fields, so
 * callers can reach them without their own id lookups. The inflate overloads build the view tree
 * and pass its root to bind. bind finds 28 required children by id and stops at the first one that
 * is absent; otherwise it hands all of them, with the root, to the constructor. Seven chain rows
 * each get a RelativeLayout, a flag ImageView and a label TextView, and six of them also get an
 * icon ImageView. No icon field exists for the EVM row, and a single RecyclerView, rvEvmChain, is
 * bound besides. A binding only holds view references and keeps no other state.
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

public final class ViewCreateWalletChainTypeV2Binding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it is given to LinearLayout, so the layout
   * root must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Flag and icon images come in pairs per chain and are found by ids following the
   * iv_*_chain_flag and iv_*_chain_icon pattern.
   */
  @NonNull
  public final ImageView ivBtcChainFlag;

  @NonNull
  public final ImageView ivBtcChainIcon;

  @NonNull
  public final ImageView ivCosmosChainFlag;

  @NonNull
  public final ImageView ivCosmosChainIcon;

  /**
   * The EVM row has only this flag image; no matching icon field is bound for it.
   */
  @NonNull
  public final ImageView ivEvmMultiChainFlag;

  @NonNull
  public final ImageView ivNearChainFlag;

  @NonNull
  public final ImageView ivNearChainIcon;

  @NonNull
  public final ImageView ivSolChainFlag;

  @NonNull
  public final ImageView ivSolChainIcon;

  @NonNull
  public final ImageView ivSuiChainFlag;

  @NonNull
  public final ImageView ivSuiChainIcon;

  @NonNull
  public final ImageView ivTronChainFlag;

  @NonNull
  public final ImageView ivTronChainIcon;

  /**
   * Row containers, one per chain type; no listener is set on any of them here, so callers attach
   * any click handling themselves.
   */
  @NonNull
  public final RelativeLayout rlSelectBtcType;

  @NonNull
  public final RelativeLayout rlSelectCosmosType;

  @NonNull
  public final RelativeLayout rlSelectEvmType;

  @NonNull
  public final RelativeLayout rlSelectNearType;

  @NonNull
  public final RelativeLayout rlSelectSolType;

  @NonNull
  public final RelativeLayout rlSelectSuiType;

  @NonNull
  public final RelativeLayout rlSelectTronType;

  /**
   * The only list view in this binding; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvEvmChain;

  /**
   * Label text views, one per row, including tvEvmMultiChainLabel for the EVM row.
   */
  @NonNull
  public final TextView tvBtcChainLabel;

  @NonNull
  public final TextView tvCosmosChainLabel;

  @NonNull
  public final TextView tvEvmMultiChainLabel;

  @NonNull
  public final TextView tvNearChainLabel;

  @NonNull
  public final TextView tvSolChainLabel;

  @NonNull
  public final TextView tvSuiChainLabel;

  @NonNull
  public final TextView tvTronChainLabel;

  /**
   * Stores each view exactly as given, with no checks; only bind guarantees that none is null, so
   * a direct call must pass views already taken from this layout.
   */
  public ViewCreateWalletChainTypeV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtcChainFlag, @NonNull ImageView ivBtcChainIcon,
      @NonNull ImageView ivCosmosChainFlag, @NonNull ImageView ivCosmosChainIcon,
      @NonNull ImageView ivEvmMultiChainFlag, @NonNull ImageView ivNearChainFlag,
      @NonNull ImageView ivNearChainIcon, @NonNull ImageView ivSolChainFlag,
      @NonNull ImageView ivSolChainIcon, @NonNull ImageView ivSuiChainFlag,
      @NonNull ImageView ivSuiChainIcon, @NonNull ImageView ivTronChainFlag,
      @NonNull ImageView ivTronChainIcon, @NonNull RelativeLayout rlSelectBtcType,
      @NonNull RelativeLayout rlSelectCosmosType, @NonNull RelativeLayout rlSelectEvmType,
      @NonNull RelativeLayout rlSelectNearType, @NonNull RelativeLayout rlSelectSolType,
      @NonNull RelativeLayout rlSelectSuiType, @NonNull RelativeLayout rlSelectTronType,
      @NonNull RecyclerView rvEvmChain, @NonNull TextView tvBtcChainLabel,
      @NonNull TextView tvCosmosChainLabel, @NonNull TextView tvEvmMultiChainLabel,
      @NonNull TextView tvNearChainLabel, @NonNull TextView tvSolChainLabel,
      @NonNull TextView tvSuiChainLabel, @NonNull TextView tvTronChainLabel) {
    this.rootView = rootView;
    this.ivBtcChainFlag = ivBtcChainFlag;
    this.ivBtcChainIcon = ivBtcChainIcon;
    this.ivCosmosChainFlag = ivCosmosChainFlag;
    this.ivCosmosChainIcon = ivCosmosChainIcon;
    this.ivEvmMultiChainFlag = ivEvmMultiChainFlag;
    this.ivNearChainFlag = ivNearChainFlag;
    this.ivNearChainIcon = ivNearChainIcon;
    this.ivSolChainFlag = ivSolChainFlag;
    this.ivSolChainIcon = ivSolChainIcon;
    this.ivSuiChainFlag = ivSuiChainFlag;
    this.ivSuiChainIcon = ivSuiChainIcon;
    this.ivTronChainFlag = ivTronChainFlag;
    this.ivTronChainIcon = ivTronChainIcon;
    this.rlSelectBtcType = rlSelectBtcType;
    this.rlSelectCosmosType = rlSelectCosmosType;
    this.rlSelectEvmType = rlSelectEvmType;
    this.rlSelectNearType = rlSelectNearType;
    this.rlSelectSolType = rlSelectSolType;
    this.rlSelectSuiType = rlSelectSuiType;
    this.rlSelectTronType = rlSelectTronType;
    this.rvEvmChain = rvEvmChain;
    this.tvBtcChainLabel = tvBtcChainLabel;
    this.tvCosmosChainLabel = tvCosmosChainLabel;
    this.tvEvmMultiChainLabel = tvEvmMultiChainLabel;
    this.tvNearChainLabel = tvNearChainLabel;
    this.tvSolChainLabel = tvSolChainLabel;
    this.tvSuiChainLabel = tvSuiChainLabel;
    this.tvTronChainLabel = tvTronChainLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateWalletChainTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateWalletChainTypeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself, because with true
    // LayoutInflater returns the parent and bind would then search the wrong view. The parent is
    // still passed so that its LayoutParams type is applied to the root.
    View root = inflater.inflate(R.layout.view_create_wallet_chain_type_v2, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateWalletChainTypeV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // reaching the throw below. Lookups run in field order, so only the first absent view is
    // reported: a layout lacking both iv_btc_chain_flag and tv_tron_chain_label reports
    // iv_btc_chain_flag.
    missingId: {
      id = R.id.iv_btc_chain_flag;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null instead of throwing when no view has the id.
      ImageView ivBtcChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBtcChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_btc_chain_icon;
      ImageView ivBtcChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtcChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_cosmos_chain_flag;
      ImageView ivCosmosChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCosmosChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_cosmos_chain_icon;
      ImageView ivCosmosChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCosmosChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_evm_multi_chain_flag;
      ImageView ivEvmMultiChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEvmMultiChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_near_chain_flag;
      ImageView ivNearChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNearChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_near_chain_icon;
      ImageView ivNearChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNearChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_sol_chain_flag;
      ImageView ivSolChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSolChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_sol_chain_icon;
      ImageView ivSolChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSolChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_sui_chain_flag;
      ImageView ivSuiChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSuiChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_sui_chain_icon;
      ImageView ivSuiChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuiChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_tron_chain_flag;
      ImageView ivTronChainFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTronChainFlag == null) {
        break missingId;
      }

      id = R.id.iv_tron_chain_icon;
      ImageView ivTronChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTronChainIcon == null) {
        break missingId;
      }

      id = R.id.rl_select_btc_type;
      RelativeLayout rlSelectBtcType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBtcType == null) {
        break missingId;
      }

      id = R.id.rl_select_cosmos_type;
      RelativeLayout rlSelectCosmosType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCosmosType == null) {
        break missingId;
      }

      id = R.id.rl_select_evm_type;
      RelativeLayout rlSelectEvmType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectEvmType == null) {
        break missingId;
      }

      id = R.id.rl_select_near_type;
      RelativeLayout rlSelectNearType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectNearType == null) {
        break missingId;
      }

      id = R.id.rl_select_sol_type;
      RelativeLayout rlSelectSolType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSolType == null) {
        break missingId;
      }

      id = R.id.rl_select_sui_type;
      RelativeLayout rlSelectSuiType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSuiType == null) {
        break missingId;
      }

      id = R.id.rl_select_tron_type;
      RelativeLayout rlSelectTronType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTronType == null) {
        break missingId;
      }

      // The list view is found like every other child; if it is absent, the reported id is
      // rv_evm_chain.
      id = R.id.rv_evm_chain;
      RecyclerView rvEvmChain = ViewBindings.findChildViewById(rootView, id);
      if (rvEvmChain == null) {
        break missingId;
      }

      id = R.id.tv_btc_chain_label;
      TextView tvBtcChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_cosmos_chain_label;
      TextView tvCosmosChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmosChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_evm_multi_chain_label;
      TextView tvEvmMultiChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvmMultiChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_near_chain_label;
      TextView tvNearChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNearChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_sol_chain_label;
      TextView tvSolChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSolChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_sui_chain_label;
      TextView tvSuiChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuiChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_tron_chain_label;
      TextView tvTronChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTronChainLabel == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since each null broke out of the block above.
      // The cast of rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewCreateWalletChainTypeV2Binding((LinearLayout) rootView, ivBtcChainFlag,
          ivBtcChainIcon, ivCosmosChainFlag, ivCosmosChainIcon, ivEvmMultiChainFlag,
          ivNearChainFlag, ivNearChainIcon, ivSolChainFlag, ivSolChainIcon, ivSuiChainFlag,
          ivSuiChainIcon, ivTronChainFlag, ivTronChainIcon, rlSelectBtcType, rlSelectCosmosType,
          rlSelectEvmType, rlSelectNearType, rlSelectSolType, rlSelectSuiType, rlSelectTronType,
          rvEvmChain, tvBtcChainLabel, tvCosmosChainLabel, tvEvmMultiChainLabel, tvNearChainLabel,
          tvSolChainLabel, tvSuiChainLabel, tvTronChainLabel);
    }
    // getResourceName turns the numeric id into a package-qualified name such as
    // ai.ave.platform:id/rv_evm_chain, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return null; a layout edit that drops or renames
    // any of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
