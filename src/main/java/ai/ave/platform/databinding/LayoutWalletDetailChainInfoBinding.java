/*
 * Binds the wallet chain-info panel. inflate builds R.layout.layout_wallet_detail_chain_info, and
 * bind collects seventeen children: scroll and container layouts, chain and expand icons, four
 * interval radio buttons with their group, a switch and two text views. One child is wrapped in
 * its own LayoutWalletDetailBestTokenEmptyDataBinding rather than being exposed as a plain view.
 * bind checks each id in a fixed order and stops at the first one absent, throwing
 * NullPointerException that names it, so only a complete set yields a binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("deprecation")
public final class LayoutWalletDetailChainInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView activityBarsScroll;

  /**
   * Nested binding for the empty-data view; that view is reached through emptyView.getRoot().
   */
  @NonNull
  public final LayoutWalletDetailBestTokenEmptyDataBinding emptyView;

  @NonNull
  public final ImageView currentChainIcon;

  @NonNull
  public final ImageView expandOrCollapseIcon;

  @NonNull
  public final LinearLayout chainSwitch;

  @NonNull
  public final LinearLayout expandOrCollapse;

  @NonNull
  public final LinearLayout profit;

  @NonNull
  public final LinearLayout profitViewContainer;

  @NonNull
  public final LinearLayout activitiesInfoBarContainer;

  /**
   * The four interval buttons and intervalGroup are separate fields, and nothing here connects
   * them, so any check-change handling has to be set up by the caller.
   */
  @NonNull
  public final RadioButton rb24h;

  @NonNull
  public final RadioButton rb30d;

  @NonNull
  public final RadioButton rb7d;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioGroup intervalGroup;

  @NonNull
  public final Switch usdtOrMainTokenSwitch;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView currentChain;

  /**
   * Takes the empty view already wrapped in its binding, so a direct caller must bind that view
   * before constructing.
   */
  public LayoutWalletDetailChainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView activityBarsScroll,
      @NonNull LayoutWalletDetailBestTokenEmptyDataBinding emptyView,
      @NonNull ImageView currentChainIcon, @NonNull ImageView expandOrCollapseIcon,
      @NonNull LinearLayout chainSwitch, @NonNull LinearLayout expandOrCollapse,
      @NonNull LinearLayout profit, @NonNull LinearLayout profitViewContainer,
      @NonNull LinearLayout activitiesInfoBarContainer, @NonNull RadioButton rb24h,
      @NonNull RadioButton rb30d, @NonNull RadioButton rb7d, @NonNull RadioButton rbAll,
      @NonNull RadioGroup intervalGroup, @NonNull Switch usdtOrMainTokenSwitch,
      @NonNull TextView balance, @NonNull TextView currentChain) {
    // Only stores references and validates nothing; bind is what ensures every argument came from
    // the same hierarchy.
    this.rootView = rootView;
    this.activityBarsScroll = activityBarsScroll;
    this.emptyView = emptyView;
    this.currentChainIcon = currentChainIcon;
    this.expandOrCollapseIcon = expandOrCollapseIcon;
    this.chainSwitch = chainSwitch;
    this.expandOrCollapse = expandOrCollapse;
    this.profit = profit;
    this.profitViewContainer = profitViewContainer;
    this.activitiesInfoBarContainer = activitiesInfoBarContainer;
    this.rb24h = rb24h;
    this.rb30d = rb30d;
    this.rb7d = rb7d;
    this.rbAll = rbAll;
    this.intervalGroup = intervalGroup;
    this.usdtOrMainTokenSwitch = usdtOrMainTokenSwitch;
    this.balance = balance;
    this.currentChain = currentChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailChainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailChainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the panel root rather than the parent; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_wallet_detail_chain_info, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing panel root, which must be a LinearLayout for the final
   * cast; lookups run in the order written below.
   */
  @NonNull
  public static LayoutWalletDetailChainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the order is fixed, only the first absent view is reported; if this scroll view is
      // missing, nothing after it is checked.
      id = R.id.hsv_activity_bars;
      HorizontalScrollView activityBarsScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityBarsScroll == null) {
        break missingId;
      }

      id = R.id.included_view_empty_view;
      // Looked up as a plain View because it is handed to the nested binding instead of being
      // stored directly.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks only for null and casts to LinearLayout, so a view of another type
      // here throws ClassCastException rather than the missing-view exception.
      LayoutWalletDetailBestTokenEmptyDataBinding binding_emptyView = LayoutWalletDetailBestTokenEmptyDataBinding.bind(emptyView);

      id = R.id.iv_current_chain;
      ImageView currentChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand_or_collapse;
      ImageView expandOrCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseIcon == null) {
        break missingId;
      }

      id = R.id.ll_chain_switch;
      LinearLayout chainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chainSwitch == null) {
        break missingId;
      }

      id = R.id.ll_expand_or_collapse;
      LinearLayout expandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapse == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.ll_profit_view_container;
      LinearLayout profitViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitViewContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_activities_info_bar_container;
      LinearLayout activitiesInfoBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitiesInfoBarContainer == null) {
        break missingId;
      }

      id = R.id.rb_24h;
      RadioButton rb24h = ViewBindings.findChildViewById(rootView, id);
      if (rb24h == null) {
        break missingId;
      }

      id = R.id.rb_30d;
      RadioButton rb30d = ViewBindings.findChildViewById(rootView, id);
      if (rb30d == null) {
        break missingId;
      }

      id = R.id.rb_7d;
      RadioButton rb7d = ViewBindings.findChildViewById(rootView, id);
      if (rb7d == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rg_interval;
      // The group is a separate lookup from its buttons; a layout with the buttons but no
      // rg_interval still fails here.
      RadioGroup intervalGroup = ViewBindings.findChildViewById(rootView, id);
      if (intervalGroup == null) {
        break missingId;
      }

      id = R.id.switch_usdt_or_main_token;
      Switch usdtOrMainTokenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usdtOrMainTokenSwitch == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.tv_current_chain;
      TextView currentChain = ViewBindings.findChildViewById(rootView, id);
      if (currentChain == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, with the nested binding passed in place
      // of the raw empty view.
      return new LayoutWalletDetailChainInfoBinding((LinearLayout) rootView, activityBarsScroll,
          binding_emptyView, currentChainIcon, expandOrCollapseIcon, chainSwitch, expandOrCollapse,
          profit, profitViewContainer, activitiesInfoBarContainer, rb24h, rb30d, rb7d, rbAll,
          intervalGroup, usdtOrMainTokenSwitch, balance, currentChain);
    }
    // getResourceName turns the leftover numeric id into its package:type/entry name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
