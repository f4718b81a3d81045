/*
 * Binds the views of the activity_observe_balance layout, whose root is a SwipeRefreshLayout, into
 * one object of final typed fields. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up every other required child by id in a fixed order. Only when all are
 * found does it pass them to the constructor. The first id that cannot be found ends the lookups
 * and raises a NullPointerException naming that id, so no binding exists with a null field. The
 * root is stored twice, as rootView and as refreshLayout, because the layout's refresh container
 * is its root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances hold view references and nothing else; every field is final and set once in the
 * constructor, so reflecting a changed hierarchy means calling bind again on the new root.
 */
public final class ActivityObserveBalanceBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy; bind casts the root it receives to this type, so this is the same
   * object as refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView cbHideSmallAssets;

  @NonNull
  public final ImageView ivSmallAssetsTips;

  @NonNull
  public final ImageView ivWalletAddressCopy;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llBalanceTransfer;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final LinearLayout llWalletChain;

  @NonNull
  public final RecyclerView lvBalance;

  @NonNull
  public final RecyclerView lvDefiAssets;

  @NonNull
  public final RecyclerView lvNftAssets;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always identical to rootView
   * and needs no null check.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMeConnectedWallet;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAddWallet;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceNumber;

  @NonNull
  public final TextView tvFollowThisAddress;

  @NonNull
  public final TextView tvMnemonicBackupTips;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTokenAddCount;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletChain;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletObserveTips;

  @NonNull
  public final NestedScrollView vEmptyListView;

  @NonNull
  public final FrameLayout vMeWalletBridge;

  @NonNull
  public final FrameLayout vMeWalletReceive;

  @NonNull
  public final FrameLayout vMeWalletScan;

  @NonNull
  public final FrameLayout vMeWalletTransfer;

  @NonNull
  public final ImageView vRecentFilter;

  @NonNull
  public final FrameLayout vTokenAdd;

  @NonNull
  public final LinearLayout viewSmallAssets;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind without a type
   * mismatch.
   */
  @NonNull
  public final View viewToolbarDivider;

  public ActivityObserveBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView cbHideSmallAssets, @NonNull ImageView ivSmallAssetsTips,
      @NonNull ImageView ivWalletAddressCopy, @NonNull ImageView ivWalletChain,
      @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout llBalanceTransfer,
      @NonNull LinearLayout llBottomOperation, @NonNull LinearLayout llMyBalance,
      @NonNull LinearLayout llWalletChain, @NonNull RecyclerView lvBalance,
      @NonNull RecyclerView lvDefiAssets, @NonNull RecyclerView lvNftAssets,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlMeConnectedWallet,
      @NonNull RecyclerView rvRecent, @NonNull TabLayout tlTab, @NonNull TextView tvAddWallet,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvBalanceNumber,
      @NonNull TextView tvFollowThisAddress, @NonNull TextView tvMnemonicBackupTips,
      @NonNull TextView tvPageLeft, @NonNull TextView tvPageTitle,
      @NonNull TextView tvTokenAddCount, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletChain, @NonNull TextView tvWalletName,
      @NonNull TextView tvWalletObserveTips, @NonNull NestedScrollView vEmptyListView,
      @NonNull FrameLayout vMeWalletBridge, @NonNull FrameLayout vMeWalletReceive,
      @NonNull FrameLayout vMeWalletScan, @NonNull FrameLayout vMeWalletTransfer,
      @NonNull ImageView vRecentFilter, @NonNull FrameLayout vTokenAdd,
      @NonNull LinearLayout viewSmallAssets, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.ivSmallAssetsTips = ivSmallAssetsTips;
    this.ivWalletAddressCopy = ivWalletAddressCopy;
    this.ivWalletChain = ivWalletChain;
    this.layoutAppBar = layoutAppBar;
    this.llBalanceTransfer = llBalanceTransfer;
    this.llBottomOperation = llBottomOperation;
    this.llMyBalance = llMyBalance;
    this.llWalletChain = llWalletChain;
    this.lvBalance = lvBalance;
    this.lvDefiAssets = lvDefiAssets;
    this.lvNftAssets = lvNftAssets;
    this.refreshLayout = refreshLayout;
    this.rlMeConnectedWallet = rlMeConnectedWallet;
    this.rvRecent = rvRecent;
    this.tlTab = tlTab;
    this.tvAddWallet = tvAddWallet;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceNumber = tvBalanceNumber;
    this.tvFollowThisAddress = tvFollowThisAddress;
    this.tvMnemonicBackupTips = tvMnemonicBackupTips;
    this.tvPageLeft = tvPageLeft;
    this.tvPageTitle = tvPageTitle;
    this.tvTokenAddCount = tvTokenAddCount;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletChain = tvWalletChain;
    this.tvWalletName = tvWalletName;
    this.tvWalletObserveTips = tvWalletObserveTips;
    this.vEmptyListView = vEmptyListView;
    this.vMeWalletBridge = vMeWalletBridge;
    this.vMeWalletReceive = vMeWalletReceive;
    this.vMeWalletScan = vMeWalletScan;
    this.vMeWalletTransfer = vMeWalletTransfer;
    this.vRecentFilter = vRecentFilter;
    this.vTokenAdd = vTokenAdd;
    this.viewSmallAssets = viewSmallAssets;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Returns the same view bind received, typed as the layout's SwipeRefreshLayout root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not resolved against any
   * container and the returned hierarchy is left unattached.
   */
  @NonNull
  public static ActivityObserveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it.
   */
  @NonNull
  public static ActivityObserveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // with true, bind would receive parent, and both the SwipeRefreshLayout cast and the id
    // lookups would target the wrong view. A non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_observe_balance, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception escapes with the
    // inflated view already added to parent.
    return bind(root);
  }

  /**
   * Works on an already-inflated root; rootView must be a SwipeRefreshLayout, or the cast for
   * refreshLayout throws ClassCastException before the remaining lookups run.
   */
  @NonNull
  public static ActivityObserveBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // Labeled block: each missing view jumps with break past the return to the throw after the
    // block. The only normal exit is that return, so any code reached after the block means a
    // lookup failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported;
      // if tl_tab and tv_wallet_name were both absent, the message would name tl_tab alone, and
      // tv_wallet_name would be reported only once tl_tab is present.
      id = R.id.cb_hide_small_assets;
      // findChildViewById searches the root's children by id and returns null when none matches.
      // Its result is generic, so a view found under the right id but of another type fails with
      // ClassCastException at this assignment, not with the missing-view exception below.
      TextView cbHideSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (cbHideSmallAssets == null) {
        break missingId;
      }

      id = R.id.iv_small_assets_tips;
      ImageView ivSmallAssetsTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAssetsTips == null) {
        break missingId;
      }

      id = R.id.iv_wallet_address_copy;
      ImageView ivWalletAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddressCopy == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_balance_transfer;
      LinearLayout llBalanceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceTransfer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain;
      LinearLayout llWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChain == null) {
        break missingId;
      }

      id = R.id.lv_balance;
      RecyclerView lvBalance = ViewBindings.findChildViewById(rootView, id);
      if (lvBalance == null) {
        break missingId;
      }

      id = R.id.lv_defi_assets;
      RecyclerView lvDefiAssets = ViewBindings.findChildViewById(rootView, id);
      if (lvDefiAssets == null) {
        break missingId;
      }

      id = R.id.lv_nft_assets;
      RecyclerView lvNftAssets = ViewBindings.findChildViewById(rootView, id);
      if (lvNftAssets == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this cast, not a null check, is what
      // enforces the root type; a non-SwipeRefreshLayout root fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_me_connected_wallet;
      RelativeLayout rlMeConnectedWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeConnectedWallet == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_add_wallet;
      TextView tvAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWallet == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance_number;
      TextView tvBalanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_this_address;
      TextView tvFollowThisAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowThisAddress == null) {
        break missingId;
      }

      id = R.id.tv_mnemonic_backup_tips;
      TextView tvMnemonicBackupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemonicBackupTips == null) {
        break missingId;
      }

      id = R.id.tv_page_left;
      TextView tvPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_add_count;
      TextView tvTokenAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_observe_tips;
      TextView tvWalletObserveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletObserveTips == null) {
        break missingId;
      }

      id = R.id.v_empty_list_view;
      NestedScrollView vEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyListView == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_bridge;
      FrameLayout vMeWalletBridge = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletBridge == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_receive;
      FrameLayout vMeWalletReceive = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletReceive == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_scan;
      FrameLayout vMeWalletScan = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletScan == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_transfer;
      FrameLayout vMeWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletTransfer == null) {
        break missingId;
      }

      id = R.id.v_recent_filter;
      ImageView vRecentFilter = ViewBindings.findChildViewById(rootView, id);
      if (vRecentFilter == null) {
        break missingId;
      }

      id = R.id.v_token_add;
      FrameLayout vTokenAdd = ViewBindings.findChildViewById(rootView, id);
      if (vTokenAdd == null) {
        break missingId;
      }

      id = R.id.view_small_assets;
      LinearLayout viewSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallAssets == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast repeats the one made for
      // refreshLayout, so the first argument and refreshLayout are the same object.
      return new ActivityObserveBalanceBinding((SwipeRefreshLayout) rootView, cbHideSmallAssets,
          ivSmallAssetsTips, ivWalletAddressCopy, ivWalletChain, layoutAppBar, llBalanceTransfer,
          llBottomOperation, llMyBalance, llWalletChain, lvBalance, lvDefiAssets, lvNftAssets,
          refreshLayout, rlMeConnectedWallet, rvRecent, tlTab, tvAddWallet, tvBalanceLabel,
          tvBalanceNumber, tvFollowThisAddress, tvMnemonicBackupTips, tvPageLeft, tvPageTitle,
          tvTokenAddCount, tvWalletAddress, tvWalletChain, tvWalletName, tvWalletObserveTips,
          vEmptyListView, vMeWalletBridge, vMeWalletReceive, vMeWalletScan, vMeWalletTransfer,
          vRecentFilter, vTokenAdd, viewSmallAssets, viewToolbarDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing view
    // with id tv_wallet_name yields a message ending in id/tv_wallet_name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partially filled binding and
    // must treat a mismatch between layout and binding as fatal for this root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
