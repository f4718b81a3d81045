/*
 * Wraps the inflated activity_my_balance layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate method builds the view tree and hands its
 * root to bind. Bind finds each required child by id in a fixed order and passes them all to the
 * constructor. The layout root must be a SwipeRefreshLayout, and it fills both rootView and
 * refresh. If a required child is absent, bind stops at the first one and throws, so it never
 * returns a binding with a missing view.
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
 * Holds one reference per required view. Every field is final and set once by the constructor, so
 * a binding stays tied to the single view tree it was built from; inflating again yields a new
 * binding.
 */
public final class ActivityMyBalanceBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. Bind casts the given view to this type, so the
   * layout must have a SwipeRefreshLayout at its top.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView cbHideSmallAssets;

  @NonNull
  public final ImageView ivSmallAssetsTips;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llBalanceTransfer;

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
   * Same object as rootView. Bind assigns the cast root here instead of looking up a child, so
   * calls on refresh act on the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlMeConnectedWallet;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceNumber;

  @NonNull
  public final TextView tvMnemonicBackupTips;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTokenAddCount;

  @NonNull
  public final TextView tvWalletChain;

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
  public final FrameLayout vTokenAdd;

  @NonNull
  public final LinearLayout viewSmallAssets;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Only stores the given references without checking them. Bind is the path that first confirms
   * each view was found in the tree.
   */
  public ActivityMyBalanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView cbHideSmallAssets, @NonNull ImageView ivSmallAssetsTips,
      @NonNull ImageView ivWalletChain, @NonNull AppBarLayout layoutAppBar,
      @NonNull LinearLayout llBalanceTransfer, @NonNull LinearLayout llMyBalance,
      @NonNull LinearLayout llWalletChain, @NonNull RecyclerView lvBalance,
      @NonNull RecyclerView lvDefiAssets, @NonNull RecyclerView lvNftAssets,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlMeConnectedWallet,
      @NonNull TabLayout tlTab, @NonNull TextView tvBalanceLabel, @NonNull TextView tvBalanceNumber,
      @NonNull TextView tvMnemonicBackupTips, @NonNull TextView tvPageLeft,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTokenAddCount,
      @NonNull TextView tvWalletChain, @NonNull TextView tvWalletObserveTips,
      @NonNull NestedScrollView vEmptyListView, @NonNull FrameLayout vMeWalletBridge,
      @NonNull FrameLayout vMeWalletReceive, @NonNull FrameLayout vMeWalletScan,
      @NonNull FrameLayout vMeWalletTransfer, @NonNull FrameLayout vTokenAdd,
      @NonNull LinearLayout viewSmallAssets, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.cbHideSmallAssets = cbHideSmallAssets;
    this.ivSmallAssetsTips = ivSmallAssetsTips;
    this.ivWalletChain = ivWalletChain;
    this.layoutAppBar = layoutAppBar;
    this.llBalanceTransfer = llBalanceTransfer;
    this.llMyBalance = llMyBalance;
    this.llWalletChain = llWalletChain;
    this.lvBalance = lvBalance;
    this.lvDefiAssets = lvDefiAssets;
    this.lvNftAssets = lvNftAssets;
    this.refresh = refresh;
    this.rlMeConnectedWallet = rlMeConnectedWallet;
    this.tlTab = tlTab;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceNumber = tvBalanceNumber;
    this.tvMnemonicBackupTips = tvMnemonicBackupTips;
    this.tvPageLeft = tvPageLeft;
    this.tvPageTitle = tvPageTitle;
    this.tvTokenAddCount = tvTokenAddCount;
    this.tvWalletChain = tvWalletChain;
    this.tvWalletObserveTips = tvWalletObserveTips;
    this.vEmptyListView = vEmptyListView;
    this.vMeWalletBridge = vMeWalletBridge;
    this.vMeWalletReceive = vMeWalletReceive;
    this.vMeWalletScan = vMeWalletScan;
    this.vMeWalletTransfer = vMeWalletTransfer;
    this.vTokenAdd = vTokenAdd;
    this.viewSmallAssets = viewSmallAssets;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout, which is narrower than the View that ViewBinding
   * declares, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must place getRoot into a window or
   * container itself, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Setting attachToParent to true requires a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given. The parent then only supplies
    // layout parameters, and the returned view is the layout root rather than the parent, which is
    // the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, so it can also wrap a view created elsewhere, as
   * long as that view holds every required id.
   */
  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. At that point id
    // holds the id of the lookup that failed, because id is assigned just before each search.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.cb_hide_small_assets;
      TextView cbHideSmallAssets = ViewBindings.findChildViewById(rootView, id);
      if (cbHideSmallAssets == null) {
        break missingId;
      }

      id = R.id.iv_small_assets_tips;
      ImageView ivSmallAssetsTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAssetsTips == null) {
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

      // No lookup happens here because refresh is the root itself. This cast, like the one in the
      // constructor call, throws ClassCastException if the root is not a SwipeRefreshLayout, and
      // it never triggers the missing-view path.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rl_me_connected_wallet;
      RelativeLayout rlMeConnectedWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeConnectedWallet == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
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

      id = R.id.tv_wallet_chain;
      TextView tvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChain == null) {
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

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, and the root is passed twice, once as rootView and once as refresh.
      return new ActivityMyBalanceBinding((SwipeRefreshLayout) rootView, cbHideSmallAssets,
          ivSmallAssetsTips, ivWalletChain, layoutAppBar, llBalanceTransfer, llMyBalance,
          llWalletChain, lvBalance, lvDefiAssets, lvNftAssets, refresh, rlMeConnectedWallet, tlTab,
          tvBalanceLabel, tvBalanceNumber, tvMnemonicBackupTips, tvPageLeft, tvPageTitle,
          tvTokenAddCount, tvWalletChain, tvWalletObserveTips, vEmptyListView, vMeWalletBridge,
          vMeWalletReceive, vMeWalletScan, vMeWalletTransfer, vTokenAdd, viewSmallAssets,
          viewToolbarDivider);
    }
    // Turns the failed id into its full resource name, of the form package:id/entry. If
    // tv_page_title were absent, for example, the name would end in id/tv_page_title, which points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the problem at the inflate or bind call, instead of later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
