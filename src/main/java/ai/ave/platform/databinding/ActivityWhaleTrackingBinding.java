/*
 * Binds the whale tracking layout to typed references for its charts, radio selectors, text
 * fields, wallet rows, history tabs and pager. inflate builds the tree from
 * activity_whale_tracking and passes its root to bind. bind looks up each required child by id in
 * a fixed order and either constructs the binding or throws, naming the first absent id. The
 * constructor only stores what it is given, so a binding obtained through bind has every child
 * field pointing at a view that was found. Those references stay fixed for the life of the
 * binding.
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

public final class ActivityWhaleTrackingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout layoutAppBar;

  /**
   * llAddTrack and tvAddTrack come from the ids ll_add_track and tv_add_track and are looked up
   * separately, so the layout must define both.
   */
  @NonNull
  public final LinearLayout llAddTrack;

  @NonNull
  public final LinearLayout llBottomMonitor;

  @NonNull
  public final LinearLayout llBottomWallet;

  /**
   * tlFilter holds an ImageView looked up by the id tl_filter; the tab strip is tlHistory.
   */
  @NonNull
  public final ImageView tlFilter;

  @NonNull
  public final TabLayout tlHistory;

  @NonNull
  public final TextView tvAddTrack;

  @NonNull
  public final ViewPager vpBottomHistory;

  @NonNull
  public final TextView averageCostText;

  @NonNull
  public final TextView mainChipProfitText;

  @NonNull
  public final TextView currentPositionNameText;

  @NonNull
  public final TextView currentPositionTokenText;

  @NonNull
  public final TextView currentPositionVolumeText;

  @NonNull
  public final TextView currentPositionAmountText;

  @NonNull
  public final TextView currentCoinPriceText;

  /**
   * costIndicatorPointImage comes from the id iv_chart_indicator_point_cost, so field names and id
   * names do not match word for word here.
   */
  @NonNull
  public final ImageView costIndicatorPointImage;

  /**
   * costPositionChart and netInflowChart are LineChart views from the charting library, found by
   * the ids chart_cost_position and chart_net_inflow.
   */
  @NonNull
  public final LineChart costPositionChart;

  @NonNull
  public final LineChart netInflowChart;

  @NonNull
  public final LinearLayout costPositionChartParent;

  @NonNull
  public final TextView chartIndicatorPositionText;

  /**
   * costIndicatorText is a TextView even though its id, iv_chart_indicator_text_cost, carries the
   * prefix the image fields use. The lookup result is cast to the declared type, so the layout
   * element must be a TextView.
   */
  @NonNull
  public final TextView costIndicatorText;

  @NonNull
  public final RadioButton rbtnChipDistribution;

  @NonNull
  public final RadioButton rbtnCapitalFlow;

  /**
   * flowTimeRg is found by rg_time_selector and topRg by rg_top_chart. The six flowTime buttons
   * come from rb_detail_flow_time_1 through rb_detail_flow_time_6, and the two rbtn fields come
   * from their matching rbtn ids.
   */
  @NonNull
  public final RadioGroup flowTimeRg;

  @NonNull
  public final RadioGroup topRg;

  @NonNull
  public final TextView flowLabelText;

  @NonNull
  public final LinearLayout capitalInflowChartParent;

  @NonNull
  public final LinearLayout observeWalletLayout;

  @NonNull
  public final LinearLayout walletTradeLayout;

  @NonNull
  public final LinearLayout walletTransferLayout;

  @NonNull
  public final LinearLayout walletReceiveLayout;

  @NonNull
  public final RadioButton flowTime1Button;

  @NonNull
  public final RadioButton flowTime2Button;

  @NonNull
  public final RadioButton flowTime3Button;

  @NonNull
  public final RadioButton flowTime4Button;

  @NonNull
  public final RadioButton flowTime5Button;

  @NonNull
  public final RadioButton flowTime6Button;

  @NonNull
  public final ImageView coinAddressCopyImage;

  /**
   * refreshLayout is looked up like any other child, so it must be a descendant of the
   * LinearLayout root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow the lookup order in bind, not the order of the field declarations. Several
   * parameters of the same type sit side by side, so swapping two LinearLayout or TextView
   * arguments would still compile but bind the wrong views.
   */
  public ActivityWhaleTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart costPositionChart, @NonNull LineChart netInflowChart,
      @NonNull ImageView costIndicatorPointImage, @NonNull TextView costIndicatorText,
      @NonNull ImageView coinAddressCopyImage, @NonNull AppBarLayout layoutAppBar,
      @NonNull LinearLayout llAddTrack, @NonNull LinearLayout llBottomMonitor,
      @NonNull LinearLayout llBottomWallet, @NonNull LinearLayout capitalInflowChartParent,
      @NonNull LinearLayout costPositionChartParent, @NonNull LinearLayout observeWalletLayout,
      @NonNull LinearLayout walletReceiveLayout, @NonNull LinearLayout walletTradeLayout,
      @NonNull LinearLayout walletTransferLayout, @NonNull RadioButton flowTime1Button,
      @NonNull RadioButton flowTime2Button, @NonNull RadioButton flowTime3Button,
      @NonNull RadioButton flowTime4Button, @NonNull RadioButton flowTime5Button,
      @NonNull RadioButton flowTime6Button, @NonNull RadioButton rbtnCapitalFlow,
      @NonNull RadioButton rbtnChipDistribution, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup flowTimeRg, @NonNull RadioGroup topRg, @NonNull ImageView tlFilter,
      @NonNull TabLayout tlHistory, @NonNull TextView tvAddTrack,
      @NonNull TextView averageCostText, @NonNull TextView chartIndicatorPositionText,
      @NonNull TextView currentCoinPriceText, @NonNull TextView currentPositionAmountText,
      @NonNull TextView currentPositionNameText, @NonNull TextView currentPositionTokenText,
      @NonNull TextView currentPositionVolumeText, @NonNull TextView flowLabelText,
      @NonNull TextView mainChipProfitText, @NonNull ViewPager vpBottomHistory) {
    // Each argument is stored as passed; the non-null values come from bind, which constructs the
    // binding only after every lookup succeeded.
    this.rootView = rootView;
    this.costPositionChart = costPositionChart;
    this.netInflowChart = netInflowChart;
    this.costIndicatorPointImage = costIndicatorPointImage;
    this.costIndicatorText = costIndicatorText;
    this.coinAddressCopyImage = coinAddressCopyImage;
    this.layoutAppBar = layoutAppBar;
    this.llAddTrack = llAddTrack;
    this.llBottomMonitor = llBottomMonitor;
    this.llBottomWallet = llBottomWallet;
    this.capitalInflowChartParent = capitalInflowChartParent;
    this.costPositionChartParent = costPositionChartParent;
    this.observeWalletLayout = observeWalletLayout;
    this.walletReceiveLayout = walletReceiveLayout;
    this.walletTradeLayout = walletTradeLayout;
    this.walletTransferLayout = walletTransferLayout;
    this.flowTime1Button = flowTime1Button;
    this.flowTime2Button = flowTime2Button;
    this.flowTime3Button = flowTime3Button;
    this.flowTime4Button = flowTime4Button;
    this.flowTime5Button = flowTime5Button;
    this.flowTime6Button = flowTime6Button;
    this.rbtnCapitalFlow = rbtnCapitalFlow;
    this.rbtnChipDistribution = rbtnChipDistribution;
    this.refreshLayout = refreshLayout;
    this.flowTimeRg = flowTimeRg;
    this.topRg = topRg;
    this.tlFilter = tlFilter;
    this.tlHistory = tlHistory;
    this.tvAddTrack = tvAddTrack;
    this.averageCostText = averageCostText;
    this.chartIndicatorPositionText = chartIndicatorPositionText;
    this.currentCoinPriceText = currentCoinPriceText;
    this.currentPositionAmountText = currentPositionAmountText;
    this.currentPositionNameText = currentPositionNameText;
    this.currentPositionTokenText = currentPositionTokenText;
    this.currentPositionVolumeText = currentPositionVolumeText;
    this.flowLabelText = flowLabelText;
    this.mainChipProfitText = mainChipProfitText;
    this.vpBottomHistory = vpBottomHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that the child lookups ran against, which is the view to set
    // as content or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityWhaleTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to turn them into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhaleTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets a non-null parent supply layout parameters
    // for the root while attachment stays under this method's control. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_whale_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception propagates with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWhaleTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing child. If refresh_layout and vp_bottom_history are both absent, the message
    // names refresh_layout because it is checked first.
    missingId: {
      id = R.id.chart_cost_position;
      // findChildViewById searches the root's descendants and returns null when the root is not a
      // ViewGroup, so such a root is reported as missing chart_cost_position. The result is cast
      // to the declared type at assignment, so an id on a different widget class throws
      // ClassCastException here rather than taking the missing-id path.
      LineChart costPositionChart = ViewBindings.findChildViewById(rootView, id);
      if (costPositionChart == null) {
        break missingId;
      }

      id = R.id.chart_net_inflow;
      LineChart netInflowChart = ViewBindings.findChildViewById(rootView, id);
      if (netInflowChart == null) {
        break missingId;
      }

      id = R.id.iv_chart_indicator_point_cost;
      ImageView costIndicatorPointImage = ViewBindings.findChildViewById(rootView, id);
      if (costIndicatorPointImage == null) {
        break missingId;
      }

      id = R.id.iv_chart_indicator_text_cost;
      TextView costIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (costIndicatorText == null) {
        break missingId;
      }

      id = R.id.iv_coin_address_copy;
      ImageView coinAddressCopyImage = ViewBindings.findChildViewById(rootView, id);
      if (coinAddressCopyImage == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_add_track;
      LinearLayout llAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (llAddTrack == null) {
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
      LinearLayout capitalInflowChartParent = ViewBindings.findChildViewById(rootView, id);
      if (capitalInflowChartParent == null) {
        break missingId;
      }

      id = R.id.ll_chart_parent_cost_position;
      LinearLayout costPositionChartParent = ViewBindings.findChildViewById(rootView, id);
      if (costPositionChartParent == null) {
        break missingId;
      }

      id = R.id.ll_observe_wallet;
      LinearLayout observeWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (observeWalletLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_receive;
      LinearLayout walletReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletReceiveLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_trade;
      LinearLayout walletTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTradeLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_transfer;
      LinearLayout walletTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTransferLayout == null) {
        break missingId;
      }

      // Each of the six time buttons is required on its own, so one missing button fails the whole
      // bind even when rg_time_selector is present.
      id = R.id.rb_detail_flow_time_1;
      RadioButton flowTime1Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime1Button == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_2;
      RadioButton flowTime2Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime2Button == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_3;
      RadioButton flowTime3Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime3Button == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_4;
      RadioButton flowTime4Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime4Button == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_5;
      RadioButton flowTime5Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime5Button == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_6;
      RadioButton flowTime6Button = ViewBindings.findChildViewById(rootView, id);
      if (flowTime6Button == null) {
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
      RadioGroup flowTimeRg = ViewBindings.findChildViewById(rootView, id);
      if (flowTimeRg == null) {
        break missingId;
      }

      id = R.id.rg_top_chart;
      RadioGroup topRg = ViewBindings.findChildViewById(rootView, id);
      if (topRg == null) {
        break missingId;
      }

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

      id = R.id.tv_add_track;
      TextView tvAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTrack == null) {
        break missingId;
      }

      id = R.id.tv_average_cost;
      TextView averageCostText = ViewBindings.findChildViewById(rootView, id);
      if (averageCostText == null) {
        break missingId;
      }

      id = R.id.tv_chart_indicator_text_position;
      TextView chartIndicatorPositionText = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicatorPositionText == null) {
        break missingId;
      }

      id = R.id.tv_current_coin_price;
      TextView currentCoinPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinPriceText == null) {
        break missingId;
      }

      id = R.id.tv_current_position_amount;
      TextView currentPositionAmountText = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionAmountText == null) {
        break missingId;
      }

      id = R.id.tv_current_position_name;
      TextView currentPositionNameText = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionNameText == null) {
        break missingId;
      }

      id = R.id.tv_current_position_token;
      TextView currentPositionTokenText = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionTokenText == null) {
        break missingId;
      }

      id = R.id.tv_current_position_volume;
      TextView currentPositionVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionVolumeText == null) {
        break missingId;
      }

      id = R.id.tv_flow_label;
      TextView flowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (flowLabelText == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_profit;
      TextView mainChipProfitText = ViewBindings.findChildViewById(rootView, id);
      if (mainChipProfitText == null) {
        break missingId;
      }

      // vp_bottom_history is checked last, so a failure on it comes only after every other child
      // has already been resolved.
      id = R.id.vp_bottom_history;
      ViewPager vpBottomHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomHistory == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter order. The root is cast to LinearLayout,
      // which throws ClassCastException if the layout's top element is another type.
      return new ActivityWhaleTrackingBinding((LinearLayout) rootView, costPositionChart,
          netInflowChart, costIndicatorPointImage, costIndicatorText, coinAddressCopyImage,
          layoutAppBar, llAddTrack, llBottomMonitor, llBottomWallet, capitalInflowChartParent,
          costPositionChartParent, observeWalletLayout, walletReceiveLayout, walletTradeLayout,
          walletTransferLayout, flowTime1Button, flowTime2Button, flowTime3Button,
          flowTime4Button, flowTime5Button, flowTime6Button, rbtnCapitalFlow,
          rbtnChipDistribution, refreshLayout, flowTimeRg, topRg, tlFilter, tlHistory,
          tvAddTrack, averageCostText, chartIndicatorPositionText, currentCoinPriceText,
          currentPositionAmountText, currentPositionNameText, currentPositionTokenText,
          currentPositionVolumeText, flowLabelText, mainChipProfitText, vpBottomHistory);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
