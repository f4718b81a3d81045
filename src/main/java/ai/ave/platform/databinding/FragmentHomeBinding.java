/*
 * Gives typed, final references to the fragment_home layout, whose root is an
 * AveSwipeRefreshLayout. The root holds an AppBarLayout, ImageViews, LinearLayouts, a
 * RecyclerView, three HorizontalRecyclerviews, a TabLayout, a TextView, a Banner and three
 * included sub-layouts. The inflate overloads create the layout and pass its root to bind. bind
 * resolves every required child in a fixed order, wraps each include in its own nested binding
 * class, and throws naming the first absent id. The root serves as both rootView and rlContent, so
 * the two fields are the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveSwipeRefreshLayout;
import ai.ave.platform.view.HorizontalRecyclerview;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final AveSwipeRefreshLayout rootView;

  /**
   * Nested binding over the include at R.id.home_hot_token_empty_view; its inner views are
   * resolved by LayoutEmptyDataBinding.bind.
   */
  @NonNull
  public final LayoutEmptyDataBinding homeHotTokenEmptyView;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivHomePersonalCenter;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llHomeTopSearch;

  @NonNull
  public final LinearLayout llHomeTopSearchEdit;

  @NonNull
  public final RecyclerView lvHotCoin;

  /**
   * Same instance as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final AveSwipeRefreshLayout rlContent;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final HorizontalRecyclerview rvKol;

  @NonNull
  public final HorizontalRecyclerview rvPrimaryTokens;

  @NonNull
  public final HorizontalRecyclerview rvPublicChains;

  @NonNull
  public final TabLayout tlHotCoins;

  @NonNull
  public final TextView tvMessageUnreadValue;

  /**
   * Wraps the include found at R.id.vg_brc20_head, just as vgHotHead below wraps R.id.vg_hot_head;
   * each uses its own binding class.
   */
  @NonNull
  public final LayoutHomeListBrc20HeadBinding vgBrc20Head;

  @NonNull
  public final LayoutHomeListHeadBinding vgHotHead;

  @NonNull
  public final Banner viewBanner;

  /**
   * Stores the eighteen references as given without checking them; only bind verifies that each
   * came from this layout.
   */
  public FragmentHomeBinding(@NonNull AveSwipeRefreshLayout rootView,
      @NonNull LayoutEmptyDataBinding homeHotTokenEmptyView,
      @NonNull ImageView ivHomeMessage, @NonNull ImageView ivHomePersonalCenter,
      @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout llHomeTopSearch,
      @NonNull LinearLayout llHomeTopSearchEdit, @NonNull RecyclerView lvHotCoin,
      @NonNull AveSwipeRefreshLayout rlContent, @NonNull RelativeLayout rlMessage,
      @NonNull HorizontalRecyclerview rvKol,
      @NonNull HorizontalRecyclerview rvPrimaryTokens,
      @NonNull HorizontalRecyclerview rvPublicChains, @NonNull TabLayout tlHotCoins,
      @NonNull TextView tvMessageUnreadValue,
      @NonNull LayoutHomeListBrc20HeadBinding vgBrc20Head,
      @NonNull LayoutHomeListHeadBinding vgHotHead, @NonNull Banner viewBanner) {
    this.rootView = rootView;
    this.homeHotTokenEmptyView = homeHotTokenEmptyView;
    this.ivHomeMessage = ivHomeMessage;
    this.ivHomePersonalCenter = ivHomePersonalCenter;
    this.layoutAppBar = layoutAppBar;
    this.llHomeTopSearch = llHomeTopSearch;
    this.llHomeTopSearchEdit = llHomeTopSearchEdit;
    this.lvHotCoin = lvHotCoin;
    this.rlContent = rlContent;
    this.rlMessage = rlMessage;
    this.rvKol = rvKol;
    this.rvPrimaryTokens = rvPrimaryTokens;
    this.rvPublicChains = rvPublicChains;
    this.tlHotCoins = tlHotCoins;
    this.tvMessageUnreadValue = tvMessageUnreadValue;
    this.vgBrc20Head = vgBrc20Head;
    this.vgHotHead = vgHotHead;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public AveSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: passes a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself. If it
    // attached, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaches by hand only when requested; a true flag with a null parent fails on this call,
      // so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first null, which breaks here to the throw.
    // If both the banner and the message icon were absent, id would name iv_home_message, because
    // that view is checked earlier.
    missingId: {
      id = R.id.home_hot_token_empty_view;
      View homeHotTokenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (homeHotTokenEmptyView == null) {
        break missingId;
      }
      // Only the include's root is checked in this block; its inner views are left to the nested
      // bind.
      LayoutEmptyDataBinding binding_homeHotTokenEmptyView = LayoutEmptyDataBinding.bind(homeHotTokenEmptyView);

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.iv_home_personal_center;
      ImageView ivHomePersonalCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePersonalCenter == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_home_top_search;
      LinearLayout llHomeTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSearch == null) {
        break missingId;
      }

      id = R.id.ll_home_top_search_edit;
      LinearLayout llHomeTopSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSearchEdit == null) {
        break missingId;
      }

      id = R.id.lv_hot_coin;
      RecyclerView lvHotCoin = ViewBindings.findChildViewById(rootView, id);
      if (lvHotCoin == null) {
        break missingId;
      }

      // The root is taken as rlContent without a lookup; a root that is not an
      // AveSwipeRefreshLayout fails this cast with ClassCastException rather than the missing-view
      // error.
      AveSwipeRefreshLayout rlContent = (AveSwipeRefreshLayout) rootView;

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rv_kol;
      HorizontalRecyclerview rvKol = ViewBindings.findChildViewById(rootView, id);
      if (rvKol == null) {
        break missingId;
      }

      id = R.id.rv_primary_tokens;
      HorizontalRecyclerview rvPrimaryTokens = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimaryTokens == null) {
        break missingId;
      }

      id = R.id.rv_public_chains;
      HorizontalRecyclerview rvPublicChains = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicChains == null) {
        break missingId;
      }

      id = R.id.tl_hot_coins;
      TabLayout tlHotCoins = ViewBindings.findChildViewById(rootView, id);
      if (tlHotCoins == null) {
        break missingId;
      }

      id = R.id.tv_message_unread_value;
      TextView tvMessageUnreadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadValue == null) {
        break missingId;
      }

      id = R.id.vg_brc20_head;
      View vgBrc20Head = ViewBindings.findChildViewById(rootView, id);
      if (vgBrc20Head == null) {
        break missingId;
      }
      // Bound right after its lookup, before later ids are searched, so anything raised by this
      // nested bind comes ahead of the checks that follow.
      LayoutHomeListBrc20HeadBinding binding_vgBrc20Head = LayoutHomeListBrc20HeadBinding.bind(vgBrc20Head);

      id = R.id.vg_hot_head;
      View vgHotHead = ViewBindings.findChildViewById(rootView, id);
      if (vgHotHead == null) {
        break missingId;
      }
      LayoutHomeListHeadBinding binding_vgHotHead = LayoutHomeListHeadBinding.bind(vgHotHead);

      id = R.id.view_banner;
      Banner viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed; the root is cast a second time for
      // the rootView argument.
      return new FragmentHomeBinding((AveSwipeRefreshLayout) rootView,
          binding_homeHotTokenEmptyView, ivHomeMessage, ivHomePersonalCenter, layoutAppBar,
          llHomeTopSearch, llHomeTopSearchEdit, lvHotCoin, rlContent, rlMessage, rvKol,
          rvPrimaryTokens, rvPublicChains, tlHotCoins, tvMessageUnreadValue, binding_vgBrc20Head,
          binding_vgHotHead, viewBanner);
    }
    // The name comes from the root's resources, giving the package-qualified entry, such as one
    // ending in id/view_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
