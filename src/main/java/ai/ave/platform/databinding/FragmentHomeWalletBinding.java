/*
 * Gives typed access to every view the home wallet fragment layout needs, turning one inflated
 * tree into final fields. Callers either call inflate, which inflates
 * R.layout.fragment_home_wallet and then delegates to bind, or call bind directly on a tree they
 * already have. bind looks up each required view by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. The nested energy/bandwidth
 * block is wrapped in its own binding rather than exposed as a bare view. The root must be a
 * SwipeRefreshLayout, and that same object also backs the swipeRefresh field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.HorizontalRecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Immutable holder: every field is final and set once by the constructor, so a fresh binding is
 * needed for each new inflation of the layout.
 */
public final class FragmentHomeWalletBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Declared as a TextView because that is the type bind assigns it to; the check-box-like prefix
   * does not change what callers can call on it.
   */
  @NonNull
  public final TextView cbHideSmallAssets;

  @NonNull
  public final EditText edtChainSearch;

  @NonNull
  public final ImageView ivCopyWalletAddress;

  @NonNull
  public final ImageView ivEditWalletAddress;

  @NonNull
  public final ImageView ivGasIcon;

  @NonNull
  public final ImageView ivPendingTxTipClear;

  @NonNull
  public final ImageView ivSearchInputDelete;

  @NonNull
  public final ImageView ivSmallAssetsTips;

  @NonNull
  public final ImageView ivWalletChainIcon;

  @NonNull
  public final ImageView ivWalletChainNodeSpeed;

  @NonNull
  public final ImageView ivWalletFlag;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llBottomWalletTips;

  @NonNull
  public final LinearLayout llCocContainer;

  /**
   * Field types follow the view classes in the layout, not the prefixes: this ll-prefixed field is
   * a RelativeLayout, and a wrong assumption fails at compile time in callers.
   */
  @NonNull
  public final RelativeLayout llMeTopLabel;

  @NonNull
  public final RelativeLayout llPendingTx;

  @NonNull
  public final LinearLayout llSwitchBtcAddress;

  @NonNull
  public final LinearLayout llSwitchWalletChain;

  @NonNull
  public final LinearLayout llWalletChainSpeed;

  @NonNull
  public final LinearLayout llWalletGasInfo;

  @NonNull
  public final LinearLayout llWalletName;

  @NonNull
  public final RecyclerView lvBalance;

  @NonNull
  public final RecyclerView lvDefiAssets;

  @NonNull
  public final RecyclerView lvNftAssets;

  /**
   * Not looked up by id: bind casts the root itself, so this and rootView refer to one object and
   * refreshing state set through either is shared.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout rlMeConnectedWallet;

  /**
   * An rl-prefixed field that is in fact a LinearLayout; keep the declared type in step with the
   * layout's element type or bind's assignment fails.
   */
  @NonNull
  public final LinearLayout rlMeToConnectWallet;

  @NonNull
  public final RecyclerView rvChainTools;

  /**
   * Uses the app's own HorizontalRecyclerview class, so the layout element for this id must be
   * that class (or a subclass) for bind to succeed.
   */
  @NonNull
  public final HorizontalRecyclerview rvCocList1;

  @NonNull
  public final HorizontalRecyclerview rvCocList2;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvBalanceNumber;

  @NonNull
  public final TextView tvBridge;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvInviteReward;

  /**
   * A LinearLayout despite its tv prefix, so text must be set on its children, not on this field.
   */
  @NonNull
  public final LinearLayout tvMnemonicBackupTips;

  @NonNull
  public final TextView tvMultisignKeys;

  @NonNull
  public final TextView tvPendingTx;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSwitchBtcAddress;

  @NonNull
  public final TextView tvTokenAddCount;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletChainName;

  @NonNull
  public final TextView tvWalletChainNodeSpeed;

  @NonNull
  public final TextView tvWalletGasText;

  @NonNull
  public final TextView tvWalletNameLabel;

  /**
   * Also a LinearLayout container rather than a TextView; callers typically toggle visibility on
   * it.
   */
  @NonNull
  public final LinearLayout tvWalletObserveTips;

  @NonNull
  public final NestedScrollView vEmptyListView;

  @NonNull
  public final FrameLayout vMeWalletBridge;

  @NonNull
  public final FrameLayout vMeWalletInviteReward;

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

  /**
   * Holds a child binding, not a view; reach the nested layout's views through its fields and its
   * root through getRoot.
   */
  @NonNull
  public final LayoutTronEnergyBandwidthBinding vgTronEnergyBandwidth;

  /**
   * Last field set by bind, after every other lookup and the nested binding have succeeded.
   */
  @NonNull
  public final RelativeLayout viewSmallAssets;

  /**
   * Performs no checks of its own and only stores what it is given; bind is the path that
   * guarantees each argument came from the same tree and none is null.
   */
  public FragmentHomeWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView cbHideSmallAssets, @NonNull EditText edtChainSearch,
      @NonNull ImageView ivCopyWalletAddress, @NonNull ImageView ivEditWalletAddress,
      @NonNull ImageView ivGasIcon, @NonNull ImageView ivPendingTxTipClear,
      @NonNull ImageView ivSearchInputDelete, @NonNull ImageView ivSmallAssetsTips,
      @NonNull ImageView ivWalletChainIcon, @NonNull ImageView ivWalletChainNodeSpeed,
      @NonNull ImageView ivWalletFlag, @NonNull AppBarLayout layoutAppBar,
      @NonNull LinearLayout llBottomWalletTips, @NonNull LinearLayout llCocContainer,
      @NonNull RelativeLayout llMeTopLabel, @NonNull RelativeLayout llPendingTx,
      @NonNull LinearLayout llSwitchBtcAddress, @NonNull LinearLayout llSwitchWalletChain,
      @NonNull LinearLayout llWalletChainSpeed, @NonNull LinearLayout llWalletGasInfo,
      @NonNull LinearLayout llWalletName, @NonNull RecyclerView lvBalance,
      @NonNull RecyclerView lvDefiAssets, @NonNull RecyclerView lvNftAssets,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout rlMeConnectedWallet,
      @NonNull LinearLayout rlMeToConnectWallet, @NonNull RecyclerView rvChainTools,
      @NonNull HorizontalRecyclerview rvCocList1, @NonNull HorizontalRecyclerview rvCocList2,
      @NonNull RecyclerView rvRecent, @NonNull TabLayout tlTab, @NonNull TextView tvBalanceNumber,
      @NonNull TextView tvBridge, @NonNull TextView tvEmptyText, @NonNull TextView tvInviteReward,
      @NonNull LinearLayout tvMnemonicBackupTips, @NonNull TextView tvMultisignKeys,
      @NonNull TextView tvPendingTx, @NonNull TextView tvReceive, @NonNull TextView tvScanCode,
      @NonNull TextView tvSwitchBtcAddress, @NonNull TextView tvTokenAddCount,
      @NonNull TextView tvTransfer, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletChainName, @NonNull TextView tvWalletChainNodeSpeed,
      @NonNull TextView tvWalletGasText, @NonNull TextView tvWalletNameLabel,
      @NonNull LinearLayout tvWalletObserveTips, @NonNull NestedScrollView vEmptyListView,
      @NonNull FrameLayout vMeWalletBridge, @NonNull FrameLayout vMeWalletInviteReward,
      @NonNull FrameLayout vMeWalletReceive, @NonNull FrameLayout vMeWalletScan,
      @NonNull FrameLayout vMeWalletTransfer, @NonNull ImageView vRecentFilter,
      @NonNull FrameLayout vTokenAdd, @NonNull LayoutTronEnergyBandwidthBinding vgTronEnergyBandwidth,
      @NonNull RelativeLayout viewSmallAssets) {
    // Plain one-to-one assignments in parameter order; adding a view means a new field, parameter,
    // assignment, lookup in bind and argument in bind's constructor call, all kept in the same
    // position.
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.edtChainSearch = edtChainSearch;
    this.ivCopyWalletAddress = ivCopyWalletAddress;
    this.ivEditWalletAddress = ivEditWalletAddress;
    this.ivGasIcon = ivGasIcon;
    this.ivPendingTxTipClear = ivPendingTxTipClear;
    this.ivSearchInputDelete = ivSearchInputDelete;
    this.ivSmallAssetsTips = ivSmallAssetsTips;
    this.ivWalletChainIcon = ivWalletChainIcon;
    this.ivWalletChainNodeSpeed = ivWalletChainNodeSpeed;
    this.ivWalletFlag = ivWalletFlag;
    this.layoutAppBar = layoutAppBar;
    this.llBottomWalletTips = llBottomWalletTips;
    this.llCocContainer = llCocContainer;
    this.llMeTopLabel = llMeTopLabel;
    this.llPendingTx = llPendingTx;
    this.llSwitchBtcAddress = llSwitchBtcAddress;
    this.llSwitchWalletChain = llSwitchWalletChain;
    this.llWalletChainSpeed = llWalletChainSpeed;
    this.llWalletGasInfo = llWalletGasInfo;
    this.llWalletName = llWalletName;
    this.lvBalance = lvBalance;
    this.lvDefiAssets = lvDefiAssets;
    this.lvNftAssets = lvNftAssets;
    // Receives the same object as rootView, because bind passes its cast of the root here.
    this.swipeRefresh = swipeRefresh;
    this.rlMeConnectedWallet = rlMeConnectedWallet;
    this.rlMeToConnectWallet = rlMeToConnectWallet;
    this.rvChainTools = rvChainTools;
    this.rvCocList1 = rvCocList1;
    this.rvCocList2 = rvCocList2;
    this.rvRecent = rvRecent;
    this.tlTab = tlTab;
    this.tvBalanceNumber = tvBalanceNumber;
    this.tvBridge = tvBridge;
    this.tvEmptyText = tvEmptyText;
    this.tvInviteReward = tvInviteReward;
    this.tvMnemonicBackupTips = tvMnemonicBackupTips;
    this.tvMultisignKeys = tvMultisignKeys;
    this.tvPendingTx = tvPendingTx;
    this.tvReceive = tvReceive;
    this.tvScanCode = tvScanCode;
    this.tvSwitchBtcAddress = tvSwitchBtcAddress;
    this.tvTokenAddCount = tvTokenAddCount;
    this.tvTransfer = tvTransfer;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletChainName = tvWalletChainName;
    this.tvWalletChainNodeSpeed = tvWalletChainNodeSpeed;
    this.tvWalletGasText = tvWalletGasText;
    this.tvWalletNameLabel = tvWalletNameLabel;
    this.tvWalletObserveTips = tvWalletObserveTips;
    this.vEmptyListView = vEmptyListView;
    this.vMeWalletBridge = vMeWalletBridge;
    this.vMeWalletInviteReward = vMeWalletInviteReward;
    this.vMeWalletReceive = vMeWalletReceive;
    this.vMeWalletScan = vMeWalletScan;
    this.vMeWalletTransfer = vMeWalletTransfer;
    this.vRecentFilter = vRecentFilter;
    this.vTokenAdd = vTokenAdd;
    // Stores the nested binding built in bind, not the raw view that was found for its id.
    this.vgTronEnergyBandwidth = vgTronEnergyBandwidth;
    this.viewSmallAssets = viewSmallAssets;
  }

  /**
   * Satisfies ViewBinding with the narrower SwipeRefreshLayout return type, so callers can use
   * refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: inflates detached, so the layout's root layout_*
   * attributes have no parent to apply to until the caller adds the view.
   */
  @NonNull
  public static FragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false; with
   * attachToParent true a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself,
    // which bind needs in order to cast it to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_home_wallet, parent, false);
    // Attaching by hand after inflation keeps the root as the returned view while still honouring
    // the caller's attach request.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent when lookups run;
    // lookups only search below the root and do not depend on the parent.
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first absent id, and with a ClassCastException if
   * a found view, or the root, is not the declared type.
   */
  @NonNull
  public static FragmentHomeWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block instead of nested ifs: each failed lookup breaks straight out to the error
    // path below, with id still holding the id that failed, while success returns from inside the
    // block.
    missingId: {
      id = R.id.cb_hide_small_assets;
      // findChildViewById searches the views below rootView; its generic return type is cast at
      // this assignment, so a view of the wrong class fails here, not inside the library.
      TextView cbHideSmallAssets = ViewBindings.findChildViewById(rootView, id);
      // Order matters for diagnostics only: when several ids are absent, the message names
      // whichever is checked first, here cb_hide_small_assets before edt_chain_search.
      if (cbHideSmallAssets == null) {
        break missingId;
      }

      id = R.id.edt_chain_search;
      EditText edtChainSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtChainSearch == null) {
        break missingId;
      }

      id = R.id.iv_copy_wallet_address;
      ImageView ivCopyWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyWalletAddress == null) {
        break missingId;
      }

      id = R.id.iv_edit_wallet_address;
      ImageView ivEditWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWalletAddress == null) {
        break missingId;
      }

      id = R.id.iv_gas_icon;
      ImageView ivGasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGasIcon == null) {
        break missingId;
      }

      id = R.id.iv_pending_tx_tip_clear;
      ImageView ivPendingTxTipClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingTxTipClear == null) {
        break missingId;
      }

      id = R.id.iv_search_input_delete;
      ImageView ivSearchInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInputDelete == null) {
        break missingId;
      }

      id = R.id.iv_small_assets_tips;
      ImageView ivSmallAssetsTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAssetsTips == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain_icon;
      ImageView ivWalletChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain_node_speed;
      ImageView ivWalletChainNodeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChainNodeSpeed == null) {
        break missingId;
      }

      id = R.id.iv_wallet_flag;
      ImageView ivWalletFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletFlag == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wallet_tips;
      LinearLayout llBottomWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWalletTips == null) {
        break missingId;
      }

      id = R.id.ll_coc_container;
      LinearLayout llCocContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCocContainer == null) {
        break missingId;
      }

      id = R.id.ll_me_top_label;
      RelativeLayout llMeTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (llMeTopLabel == null) {
        break missingId;
      }

      id = R.id.ll_pending_tx;
      RelativeLayout llPendingTx = ViewBindings.findChildViewById(rootView, id);
      if (llPendingTx == null) {
        break missingId;
      }

      id = R.id.ll_switch_btc_address;
      LinearLayout llSwitchBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBtcAddress == null) {
        break missingId;
      }

      id = R.id.ll_switch_wallet_chain;
      LinearLayout llSwitchWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain_speed;
      LinearLayout llWalletChainSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChainSpeed == null) {
        break missingId;
      }

      id = R.id.ll_wallet_gas_info;
      LinearLayout llWalletGasInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWalletGasInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet_name;
      LinearLayout llWalletName = ViewBindings.findChildViewById(rootView, id);
      if (llWalletName == null) {
        break missingId;
      }

      // The three RecyclerView lookups run back to back; if lv_balance is missing the message
      // names it and lv_defi_assets is never checked.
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

      // The root is cast instead of looked up, so a layout whose root is not a SwipeRefreshLayout
      // throws a ClassCastException here, and no missing-id message is built.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; id still holds R.id.lv_nft_assets at this point but is
      // reassigned before any further break can use it.
      id = R.id.rl_me_connected_wallet;
      RelativeLayout rlMeConnectedWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeConnectedWallet == null) {
        break missingId;
      }

      id = R.id.rl_me_to_connect_wallet;
      LinearLayout rlMeToConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeToConnectWallet == null) {
        break missingId;
      }

      id = R.id.rv_chain_tools;
      RecyclerView rvChainTools = ViewBindings.findChildViewById(rootView, id);
      if (rvChainTools == null) {
        break missingId;
      }

      id = R.id.rv_coc_list_1;
      HorizontalRecyclerview rvCocList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCocList1 == null) {
        break missingId;
      }

      id = R.id.rv_coc_list_2;
      HorizontalRecyclerview rvCocList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCocList2 == null) {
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

      id = R.id.tv_balance_number;
      TextView tvBalanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_bridge;
      TextView tvBridge = ViewBindings.findChildViewById(rootView, id);
      if (tvBridge == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_invite_reward;
      TextView tvInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteReward == null) {
        break missingId;
      }

      // Assigned to a LinearLayout because that is the element type in the layout for this id,
      // despite the tv prefix.
      id = R.id.tv_mnemonic_backup_tips;
      LinearLayout tvMnemonicBackupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemonicBackupTips == null) {
        break missingId;
      }

      id = R.id.tv_multisign_keys;
      TextView tvMultisignKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvMultisignKeys == null) {
        break missingId;
      }

      id = R.id.tv_pending_tx;
      TextView tvPendingTx = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTx == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_switch_btc_address;
      TextView tvSwitchBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBtcAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_add_count;
      TextView tvTokenAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddCount == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain_name;
      TextView tvWalletChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChainName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain_node_speed;
      TextView tvWalletChainNodeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChainNodeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_wallet_gas_text;
      TextView tvWalletGasText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGasText == null) {
        break missingId;
      }

      // The id and the field name differ: id tv_wallet_name fills tvWalletNameLabel, so search by
      // the id when tracing this view in the layout.
      id = R.id.tv_wallet_name;
      TextView tvWalletNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_wallet_observe_tips;
      LinearLayout tvWalletObserveTips = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_me_wallet_invite_reward;
      FrameLayout vMeWalletInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletInviteReward == null) {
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

      id = R.id.vg_tron_energy_bandwidth;
      // Found as a plain View because only its presence is checked here; its typed children are
      // reached through the nested binding made next.
      View vgTronEnergyBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (vgTronEnergyBandwidth == null) {
        break missingId;
      }
      // The nested bind runs before view_small_assets is looked up, so anything it throws surfaces
      // before that last check.
      LayoutTronEnergyBandwidthBinding binding_vgTronEnergyBandwidth = LayoutTronEnergyBandwidthBinding.bind(vgTronEnergyBandwidth);

      // Final lookup: if all previous checks passed and this one also passes, control reaches the
      // constructor call below and the error path is never taken.
      id = R.id.view_small_assets;
      RelativeLayout viewSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallAssets == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several are the same
      // type, so a swapped pair would compile and bind the wrong views.
      return new FragmentHomeWalletBinding((SwipeRefreshLayout) rootView, cbHideSmallAssets,
          edtChainSearch, ivCopyWalletAddress, ivEditWalletAddress, ivGasIcon,
          ivPendingTxTipClear, ivSearchInputDelete, ivSmallAssetsTips, ivWalletChainIcon,
          ivWalletChainNodeSpeed, ivWalletFlag, layoutAppBar, llBottomWalletTips, llCocContainer,
          llMeTopLabel, llPendingTx, llSwitchBtcAddress, llSwitchWalletChain, llWalletChainSpeed,
          llWalletGasInfo, llWalletName, lvBalance, lvDefiAssets, lvNftAssets, swipeRefresh,
          rlMeConnectedWallet, rlMeToConnectWallet, rvChainTools, rvCocList1, rvCocList2, rvRecent,
          tlTab, tvBalanceNumber, tvBridge, tvEmptyText, tvInviteReward, tvMnemonicBackupTips,
          tvMultisignKeys, tvPendingTx, tvReceive, tvScanCode, tvSwitchBtcAddress, tvTokenAddCount,
          tvTransfer, tvWalletAddress, tvWalletChainName, tvWalletChainNodeSpeed, tvWalletGasText,
          tvWalletNameLabel, tvWalletObserveTips, vEmptyListView, vMeWalletBridge,
          vMeWalletInviteReward, vMeWalletReceive, vMeWalletScan, vMeWalletTransfer, vRecentFilter,
          vTokenAdd, binding_vgTronEnergyBandwidth, viewSmallAssets);
    }
    // Reached only through a break, so id is the id that failed; getResourceName turns it into the
    // package:type/entry form and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers catching layout errors should
    // expect this type; the message ends with the full resource name, such as one ending in
    // id/tl_tab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
