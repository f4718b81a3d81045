/*
 * Holds typed references to the views of the fragment_chain_top_list layout. That layout has a
 * RelativeLayout root with several containers, an image view, five TabLayout strips and an
 * included coin list. inflate reads the layout and hands the root to bind. bind checks thirteen
 * children by id in field order and stops with a NullPointerException naming the first one absent.
 * The included coin list is wrapped in its own IncludeHomeCoinListBinding, so its inner views are
 * reached through vgCoinList, and every field is final and assigned once by the constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentChainTopListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBrc20;

  @NonNull
  public final LinearLayout flFilterTabContainer;

  @NonNull
  public final ImageView ivSniperNotificationOnOff;

  @NonNull
  public final LinearLayout llSniperFilterContainer;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlSniperNotificationIconLayout;

  /**
   * Declared as a RelativeLayout; bind casts whatever view sits under rv_chain to that type.
   */
  @NonNull
  public final RelativeLayout rvChain;

  @NonNull
  public final TabLayout tbPumpFilter;

  @NonNull
  public final TabLayout tbSniperFilter;

  @NonNull
  public final TabLayout tbTreasureFilter;

  @NonNull
  public final TabLayout tlSubCategory;

  @NonNull
  public final TabLayout tlTopListFilter;

  /**
   * Nested binding over the included coin list view; bind creates it only after that view has been
   * found.
   */
  @NonNull
  public final IncludeHomeCoinListBinding vgCoinList;

  /**
   * Stores references without checks; only instances built by bind are guaranteed to have every
   * field non-null.
   */
  public FragmentChainTopListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBrc20, @NonNull LinearLayout flFilterTabContainer,
      @NonNull ImageView ivSniperNotificationOnOff, @NonNull LinearLayout llSniperFilterContainer,
      @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlSniperNotificationIconLayout,
      @NonNull RelativeLayout rvChain, @NonNull TabLayout tbPumpFilter,
      @NonNull TabLayout tbSniperFilter, @NonNull TabLayout tbTreasureFilter,
      @NonNull TabLayout tlSubCategory, @NonNull TabLayout tlTopListFilter,
      @NonNull IncludeHomeCoinListBinding vgCoinList) {
    this.rootView = rootView;
    this.flBrc20 = flBrc20;
    this.flFilterTabContainer = flFilterTabContainer;
    this.ivSniperNotificationOnOff = ivSniperNotificationOnOff;
    this.llSniperFilterContainer = llSniperFilterContainer;
    this.rlList = rlList;
    this.rlSniperNotificationIconLayout = rlSniperNotificationIconLayout;
    this.rvChain = rvChain;
    this.tbPumpFilter = tbPumpFilter;
    this.tbSniperFilter = tbSniperFilter;
    this.tbTreasureFilter = tbTreasureFilter;
    this.tlSubCategory = tlSubCategory;
    this.tlTopListFilter = tlTopListFilter;
    this.vgCoinList = vgCoinList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_chain_top_list, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainTopListBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the first missing view.
    int id;
    // Each failed lookup jumps past this labelled block to the throw; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.fl_brc20;
      // Searches only the root's children and casts the result to the declared type, so a view of
      // a different class under this id throws ClassCastException rather than yielding null.
      FrameLayout flBrc20 = ViewBindings.findChildViewById(rootView, id);
      if (flBrc20 == null) {
        break missingId;
      }

      id = R.id.fl_filter_tab_container;
      LinearLayout flFilterTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFilterTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_sniper_notification_on_off;
      ImageView ivSniperNotificationOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSniperNotificationOnOff == null) {
        break missingId;
      }

      id = R.id.ll_sniper_filter_container;
      LinearLayout llSniperFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSniperFilterContainer == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_sniper_notification_icon_layout;
      RelativeLayout rlSniperNotificationIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSniperNotificationIconLayout == null) {
        break missingId;
      }

      id = R.id.rv_chain;
      RelativeLayout rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tb_pump_filter;
      TabLayout tbPumpFilter = ViewBindings.findChildViewById(rootView, id);
      if (tbPumpFilter == null) {
        break missingId;
      }

      id = R.id.tb_sniper_filter;
      TabLayout tbSniperFilter = ViewBindings.findChildViewById(rootView, id);
      if (tbSniperFilter == null) {
        break missingId;
      }

      id = R.id.tb_treasure_filter;
      TabLayout tbTreasureFilter = ViewBindings.findChildViewById(rootView, id);
      if (tbTreasureFilter == null) {
        break missingId;
      }

      id = R.id.tl_sub_category;
      TabLayout tlSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlSubCategory == null) {
        break missingId;
      }

      id = R.id.tl_top_list_filter;
      TabLayout tlTopListFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlTopListFilter == null) {
        break missingId;
      }

      id = R.id.vg_coin_list;
      // Fetched as a plain View; its concrete type is left to IncludeHomeCoinListBinding.bind.
      View vgCoinList = ViewBindings.findChildViewById(rootView, id);
      if (vgCoinList == null) {
        break missingId;
      }
      // The local vgCoinButton is the binding that ends up in the vgCoinList field; it is created
      // only after the null check above.
      IncludeHomeCoinListBinding vgCoinButton = IncludeHomeCoinListBinding.bind(vgCoinList);

      // The root is cast to RelativeLayout only after all thirteen lookups succeed, so a root of
      // another class fails with ClassCastException here.
      return new FragmentChainTopListBinding((RelativeLayout) rootView, flBrc20,
          flFilterTabContainer, ivSniperNotificationOnOff, llSniperFilterContainer, rlList,
          rlSniperNotificationIconLayout, rvChain, tbPumpFilter, tbSniperFilter, tbTreasureFilter,
          tlSubCategory, tlTopListFilter, vgCoinButton);
    }
    // The message holds the full package:type/entry name of the first missing view, for example
    // one ending in id/vg_coin_list if the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
