/*
 * Gives typed access to every view the activity_whale_tracking_v2 layout needs: two LineCharts, an
 * AppBarLayout, a SwipeRefreshLayout, a TabLayout, a ViewPager, radio groups and buttons, and many
 * LinearLayouts, ImageViews and TextViews. inflate builds the tree from the layout resource and
 * hands its root to bind. bind resolves each ID in turn and only passes the views to the
 * constructor after every one has been found. The returned object only holds fixed references, and
 * filling the views or adding listeners is left to the caller.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWhaleTrackingV2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every other field is a
   * descendant of it found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Chart views use the charting library's LineChart class; bind only checks that a view with this
   * ID exists and leaves data and styling to the caller.
   */
  @NonNull
  public final LineChart chartCostPosition;

  @NonNull
  public final LineChart chartNetInflow;

  @NonNull
  public final ImageView ivChartIndicatorPointCost;

  /**
   * Typed as TextView, so the view with ID iv_chart_indicator_text_cost must be a TextView or its
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivChartIndicatorTextCost;

  @NonNull
  public final ImageView ivCoinAddressCopy;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llBottomMonitor;

  @NonNull
  public final LinearLayout llBottomWallet;

  @NonNull
  public final LinearLayout llChartParentCapitalInflow;

  @NonNull
  public final LinearLayout llChartParentCostPosition;

  @NonNull
  public final LinearLayout llObserveWallet;

  @NonNull
  public final LinearLayout llUserAvatar;

  @NonNull
  public final LinearLayout llWalletReceive;

  @NonNull
  public final LinearLayout llWalletTrade;

  @NonNull
  public final LinearLayout llWalletTransfer;

  /**
   * The four time buttons are held separately from rgTimeSelector; bind does not check that they
   * sit inside that group or any other.
   */
  @NonNull
  public final RadioButton rbDetailFlowTime1;

  @NonNull
  public final RadioButton rbDetailFlowTime2;

  @NonNull
  public final RadioButton rbDetailFlowTime3;

  @NonNull
  public final RadioButton rbDetailFlowTime4;

  @NonNull
  public final RadioButton rbtnCapitalFlow;

  @NonNull
  public final RadioButton rbtnChipDistribution;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTimeSelector;

  @NonNull
  public final RadioGroup rgTopChart;

  @NonNull
  public final ImageView tlFilter;

  @NonNull
  public final TabLayout tlHistory;

  @NonNull
  public final TextView tvAverageBuyPrice;

  @NonNull
  public final TextView tvChartIndicatorTextPosition;

  @NonNull
  public final TextView tvCurrentPositionAmount;

  @NonNull
  public final TextView tvCurrentPositionName;

  @NonNull
  public final TextView tvCurrentPositionVolume;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMainChipProfit;

  @NonNull
  public final TextView tvPnlRatio;

  @NonNull
  public final TextView tvTotalBuyAmount;

  @NonNull
  public final TextView tvTotalSellAmount;

  @NonNull
  public final TextView tvTransferInAmount;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final ViewPager vpBottomHistory;

  /**
   * Stores the given views without checking them; bind is the path shown here that calls it.
   * Several parameters share a type, so swapping two TextViews or two LinearLayouts in a call
   * still compiles but wires the fields to the wrong views.
   */
  public ActivityWhaleTrackingV2Binding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartCostPosition, @NonNull LineChart chartNetInflow,
      @NonNull ImageView ivChartIndicatorPointCost, @NonNull TextView ivChartIndicatorTextCost,
      @NonNull ImageView ivCoinAddressCopy, @NonNull AppBarLayout layoutAppBar,
      @NonNull LinearLayout llBottomMonitor, @NonNull LinearLayout llBottomWallet,
      @NonNull LinearLayout llChartParentCapitalInflow,
      @NonNull LinearLayout llChartParentCostPosition, @NonNull LinearLayout llObserveWallet,
      @NonNull LinearLayout llUserAvatar, @NonNull LinearLayout llWalletReceive,
      @NonNull LinearLayout llWalletTrade, @NonNull LinearLayout llWalletTransfer,
      @NonNull RadioButton rbDetailFlowTime1, @NonNull RadioButton rbDetailFlowTime2,
      @NonNull RadioButton rbDetailFlowTime3, @NonNull RadioButton rbDetailFlowTime4,
      @NonNull RadioButton rbtnCapitalFlow, @NonNull RadioButton rbtnChipDistribution,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTimeSelector,
      @NonNull RadioGroup rgTopChart, @NonNull ImageView tlFilter, @NonNull TabLayout tlHistory,
      @NonNull TextView tvAverageBuyPrice, @NonNull TextView tvChartIndicatorTextPosition,
      @NonNull TextView tvCurrentPositionAmount, @NonNull TextView tvCurrentPositionName,
      @NonNull TextView tvCurrentPositionVolume, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvMainChipProfit, @NonNull TextView tvPnlRatio,
      @NonNull TextView tvTotalBuyAmount, @NonNull TextView tvTotalSellAmount,
      @NonNull TextView tvTransferInAmount, @NonNull TextView tvWalletAddress,
      @NonNull ViewPager vpBottomHistory) {
    // Each assignment goes to a final field, so a binding's view references cannot change after
    // construction; a new view tree needs a new bind call.
    this.rootView = rootView;
    this.chartCostPosition = chartCostPosition;
    this.chartNetInflow = chartNetInflow;
    this.ivChartIndicatorPointCost = ivChartIndicatorPointCost;
    this.ivChartIndicatorTextCost = ivChartIndicatorTextCost;
    this.ivCoinAddressCopy = ivCoinAddressCopy;
    this.layoutAppBar = layoutAppBar;
    this.llBottomMonitor = llBottomMonitor;
    this.llBottomWallet = llBottomWallet;
    this.llChartParentCapitalInflow = llChartParentCapitalInflow;
    this.llChartParentCostPosition = llChartParentCostPosition;
    this.llObserveWallet = llObserveWallet;
    this.llUserAvatar = llUserAvatar;
    this.llWalletReceive = llWalletReceive;
    this.llWalletTrade = llWalletTrade;
    this.llWalletTransfer = llWalletTransfer;
    this.rbDetailFlowTime1 = rbDetailFlowTime1;
    this.rbDetailFlowTime2 = rbDetailFlowTime2;
    this.rbDetailFlowTime3 = rbDetailFlowTime3;
    this.rbDetailFlowTime4 = rbDetailFlowTime4;
    this.rbtnCapitalFlow = rbtnCapitalFlow;
    this.rbtnChipDistribution = rbtnChipDistribution;
    this.refreshLayout = refreshLayout;
    this.rgTimeSelector = rgTimeSelector;
    this.rgTopChart = rgTopChart;
    this.tlFilter = tlFilter;
    this.tlHistory = tlHistory;
    this.tvAverageBuyPrice = tvAverageBuyPrice;
    this.tvChartIndicatorTextPosition = tvChartIndicatorTextPosition;
    this.tvCurrentPositionAmount = tvCurrentPositionAmount;
    this.tvCurrentPositionName = tvCurrentPositionName;
    this.tvCurrentPositionVolume = tvCurrentPositionVolume;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMainChipProfit = tvMainChipProfit;
    this.tvPnlRatio = tvPnlRatio;
    this.tvTotalBuyAmount = tvTotalBuyAmount;
    this.tvTotalSellAmount = tvTotalSellAmount;
    this.tvTransferInAmount = tvTransferInAmount;
    this.tvWalletAddress = tvWalletAddress;
    this.vpBottomHistory = vpBottomHistory;
  }

  /**
   * Satisfies ViewBinding by returning the root, with the return type narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhaleTrackingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhaleTrackingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent; parent is still passed so the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.activity_whale_tracking_v2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWhaleTrackingV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block holds every lookup; a break leaves it with id set to the ID just tried,
    // and the only normal exit from inside is the return, so code after the block runs only on
    // failure.
    missingId: {
      // Lookups go in alphabetical order of field name, which decides which ID is named when
      // several are missing: if both tv_pnl_ratio and vp_bottom_history are absent, the checks
      // stop at tv_pnl_ratio and only that one appears in the exception.
      id = R.id.chart_cost_position;
      // findChildViewById is generic, so the cast to LineChart happens at this assignment: a view
      // of another class under this ID throws ClassCastException here instead of taking the
      // missing-view path.
      LineChart chartCostPosition = ViewBindings.findChildViewById(rootView, id);
      if (chartCostPosition == null) {
        break missingId;
      }

      id = R.id.chart_net_inflow;
      LineChart chartNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (chartNetInflow == null) {
        break missingId;
      }

      id = R.id.iv_chart_indicator_point_cost;
      ImageView ivChartIndicatorPointCost = ViewBindings.findChildViewById(rootView, id);
      if (ivChartIndicatorPointCost == null) {
        break missingId;
      }

      id = R.id.iv_chart_indicator_text_cost;
      TextView ivChartIndicatorTextCost = ViewBindings.findChildViewById(rootView, id);
      if (ivChartIndicatorTextCost == null) {
        break missingId;
      }

      id = R.id.iv_coin_address_copy;
      ImageView ivCoinAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinAddressCopy == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_monitor;
      LinearLayout llBottomMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMonitor == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wallet;
      LinearLayout llBottomWallet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWallet == null) {
        break missingId;
      }

      id = R.id.ll_chart_parent_capital_inflow;
      LinearLayout llChartParentCapitalInflow = ViewBindings.findChildViewById(rootView, id);
      if (llChartParentCapitalInflow == null) {
        break missingId;
      }

      id = R.id.ll_chart_parent_cost_position;
      LinearLayout llChartParentCostPosition = ViewBindings.findChildViewById(rootView, id);
      if (llChartParentCostPosition == null) {
        break missingId;
      }

      id = R.id.ll_observe_wallet;
      LinearLayout llObserveWallet = ViewBindings.findChildViewById(rootView, id);
      if (llObserveWallet == null) {
        break missingId;
      }

      id = R.id.ll_user_avatar;
      LinearLayout llUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_wallet_receive;
      LinearLayout llWalletReceive = ViewBindings.findChildViewById(rootView, id);
      if (llWalletReceive == null) {
        break missingId;
      }

      id = R.id.ll_wallet_trade;
      LinearLayout llWalletTrade = ViewBindings.findChildViewById(rootView, id);
      if (llWalletTrade == null) {
        break missingId;
      }

      id = R.id.ll_wallet_transfer;
      LinearLayout llWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletTransfer == null) {
        break missingId;
      }

      // Each radio button is resolved by its own ID rather than through rgTimeSelector's children,
      // so renaming one button ID in the layout fails only the matching lookup.
      id = R.id.rb_detail_flow_time_1;
      RadioButton rbDetailFlowTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime1 == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_2;
      RadioButton rbDetailFlowTime2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime2 == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_3;
      RadioButton rbDetailFlowTime3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime3 == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_4;
      RadioButton rbDetailFlowTime4 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime4 == null) {
        break missingId;
      }

      id = R.id.rbtn_capital_flow;
      RadioButton rbtnCapitalFlow = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCapitalFlow == null) {
        break missingId;
      }

      id = R.id.rbtn_chip_distribution;
      RadioButton rbtnChipDistribution = ViewBindings.findChildViewById(rootView, id);
      if (rbtnChipDistribution == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_time_selector;
      RadioGroup rgTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeSelector == null) {
        break missingId;
      }

      id = R.id.rg_top_chart;
      RadioGroup rgTopChart = ViewBindings.findChildViewById(rootView, id);
      if (rgTopChart == null) {
        break missingId;
      }

      // The declared local type, not the ID prefix, decides what is expected: tl_filter must be an
      // ImageView here, while tl_history below must be a TabLayout.
      id = R.id.tl_filter;
      ImageView tlFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlFilter == null) {
        break missingId;
      }

      id = R.id.tl_history;
      TabLayout tlHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlHistory == null) {
        break missingId;
      }

      id = R.id.tv_average_buy_price;
      TextView tvAverageBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_chart_indicator_text_position;
      TextView tvChartIndicatorTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvChartIndicatorTextPosition == null) {
        break missingId;
      }

      id = R.id.tv_current_position_amount;
      TextView tvCurrentPositionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPositionAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_position_name;
      TextView tvCurrentPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPositionName == null) {
        break missingId;
      }

      id = R.id.tv_current_position_volume;
      TextView tvCurrentPositionVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPositionVolume == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_profit;
      TextView tvMainChipProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipProfit == null) {
        break missingId;
      }

      id = R.id.tv_pnl_ratio;
      TextView tvPnlRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlRatio == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_amount;
      TextView tvTotalBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_amount;
      TextView tvTotalSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_amount;
      TextView tvTransferInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup in the block succeeded.
      id = R.id.vp_bottom_history;
      ViewPager vpBottomHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomHistory == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's top view is
      // another class; because it comes after the lookups, that error only appears once every ID
      // is present. The argument order must match the constructor's parameter list exactly.
      return new ActivityWhaleTrackingV2Binding((LinearLayout) rootView, chartCostPosition,
          chartNetInflow, ivChartIndicatorPointCost, ivChartIndicatorTextCost, ivCoinAddressCopy,
          layoutAppBar, llBottomMonitor, llBottomWallet, llChartParentCapitalInflow,
          llChartParentCostPosition, llObserveWallet, llUserAvatar, llWalletReceive, llWalletTrade,
          llWalletTransfer, rbDetailFlowTime1, rbDetailFlowTime2, rbDetailFlowTime3,
          rbDetailFlowTime4, rbtnCapitalFlow, rbtnChipDistribution, refreshLayout, rgTimeSelector,
          rgTopChart, tlFilter, tlHistory, tvAverageBuyPrice, tvChartIndicatorTextPosition,
          tvCurrentPositionAmount, tvCurrentPositionName, tvCurrentPositionVolume, tvCurrentPrice,
          tvMainChipProfit, tvPnlRatio, tvTotalBuyAmount, tvTotalSellAmount, tvTransferInAmount,
          tvWalletAddress, vpBottomHistory);
    }
    // getResourceName gives the full package:type/entry form, so when only the last lookup fails
    // the message ends in id/vp_bottom_history.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal: bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
