/*
 * Holds typed references to the views of the fragment_market_asset layout that the code resolves
 * by id, so callers avoid repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or passes an already inflated root to bind
 * directly. bind resolves each id beneath the root in a fixed order, stops at the first one that
 * is absent and throws an exception naming it. Only when every lookup succeeds does it call the
 * constructor, which just stores the references. The instance keeps no other state, so its fields
 * point into whatever view tree was bound.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;
import ai.ave.platform.view.HorizontalPercentProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable after construction: every field is final and set once by the constructor, and getRoot
 * hands back the same view that bind was given.
 */
public final class FragmentMarketAssetBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the view it receives to LinearLayout, so a
   * layout whose root has another type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Returned exactly as found in the layout; no data, axes or styling are applied here, so all
   * chart setup is left to the caller.
   */
  @NonNull
  public final LineChart chartDetailCapitalFlow;

  /**
   * Holds a binding object, not a view: bind passes the view found at ll_capital_empty_view to
   * LayoutKEmptyDataBinding.bind and stores the result, and this class keeps no separate fields
   * for that view's children.
   */
  @NonNull
  public final LayoutKEmptyDataBinding llCapitalEmptyView;

  @NonNull
  public final LinearLayout llIncomeLoss;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A project-specific list class; bind only checks that a view sits at this id and sets no
   * adapter, so the caller must supply one before anything is listed.
   */
  @NonNull
  public final ScrolledListView lvDetailCapitalFlowActiveAddress;

  @NonNull
  public final HorizontalPercentProgressBar progressTotalFlow;

  /**
   * The six radio buttons are separate fields rather than an array; the fields keep the underscore
   * form while the constructor parameters drop it, so rbDetailFlowTime1 lands in
   * rbDetailFlowTime_1.
   */
  @NonNull
  public final RadioButton rbDetailFlowTime_1;

  @NonNull
  public final RadioButton rbDetailFlowTime_2;

  @NonNull
  public final RadioButton rbDetailFlowTime_3;

  @NonNull
  public final RadioButton rbDetailFlowTime_4;

  @NonNull
  public final RadioButton rbDetailFlowTime_5;

  @NonNull
  public final RadioButton rbDetailFlowTime_6;

  /**
   * Resolved by its own id, independently of the buttons; bind does not check that the buttons are
   * children of this group.
   */
  @NonNull
  public final RadioGroup rgDetailCapitalFlowTime;

  /**
   * No tabs are created or added here, so any tab setup and selection listener belong to the
   * caller.
   */
  @NonNull
  public final TabLayout tlCapitalFlowTopBuyerSeller;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvCapitalBuyLabel;

  @NonNull
  public final TextView tvCapitalFlowActiveTotalBuyers;

  @NonNull
  public final TextView tvCapitalFlowActiveTotalSellers;

  @NonNull
  public final TextView tvCapitalFlowTopAmountLabel;

  @NonNull
  public final TextView tvCapitalFlowTopNetAmountLabel;

  @NonNull
  public final TextView tvCapitalFlowUserBigBuyRatio;

  @NonNull
  public final TextView tvCapitalFlowUserBigBuyVolume;

  @NonNull
  public final TextView tvCapitalFlowUserBigNetInflow;

  @NonNull
  public final TextView tvCapitalFlowUserBigSellRatio;

  @NonNull
  public final TextView tvCapitalFlowUserBigSellVolume;

  @NonNull
  public final TextView tvCapitalFlowUserMiddleBuyRatio;

  @NonNull
  public final TextView tvCapitalFlowUserMiddleBuyVolume;

  @NonNull
  public final TextView tvCapitalFlowUserMiddleNetInflow;

  @NonNull
  public final TextView tvCapitalFlowUserMiddleSellRatio;

  @NonNull
  public final TextView tvCapitalFlowUserMiddleSellVolume;

  @NonNull
  public final TextView tvCapitalFlowUserOtherBuyRatio;

  @NonNull
  public final TextView tvCapitalFlowUserOtherBuyVolume;

  @NonNull
  public final TextView tvCapitalFlowUserOtherNetInflow;

  @NonNull
  public final TextView tvCapitalFlowUserOtherSellRatio;

  @NonNull
  public final TextView tvCapitalFlowUserOtherSellVolume;

  @NonNull
  public final TextView tvCapitalInLabel;

  @NonNull
  public final TextView tvCapitalSellLabel;

  @NonNull
  public final TextView tvProfitLabel;

  @NonNull
  public final TextView tvSellLabel;

  @NonNull
  public final TextView tvSumMoneyLabel;

  @NonNull
  public final TextView tvSumMoneyLossValue;

  @NonNull
  public final TextView tvSumMoneyProfitValue;

  @NonNull
  public final TextView tvTotalInflow;

  @NonNull
  public final TextView tvTotalOutflow;

  /**
   * Declared as plain View, so any view class at this id is accepted, and callers can use only
   * View methods on it without a cast.
   */
  @NonNull
  public final View vCapitalFlowActiveTotalBuyers;

  @NonNull
  public final View vCapitalFlowActiveTotalSellers;

  public FragmentMarketAssetBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartDetailCapitalFlow,
      @NonNull LayoutKEmptyDataBinding llCapitalEmptyView, @NonNull LinearLayout llIncomeLoss,
      @NonNull LinearLayout llTop, @NonNull ScrolledListView lvDetailCapitalFlowActiveAddress,
      @NonNull HorizontalPercentProgressBar progressTotalFlow,
      @NonNull RadioButton rbDetailFlowTime1, @NonNull RadioButton rbDetailFlowTime2,
      @NonNull RadioButton rbDetailFlowTime3, @NonNull RadioButton rbDetailFlowTime4,
      @NonNull RadioButton rbDetailFlowTime5, @NonNull RadioButton rbDetailFlowTime6,
      @NonNull RadioGroup rgDetailCapitalFlowTime,
      @NonNull TabLayout tlCapitalFlowTopBuyerSeller, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvBuyLabel, @NonNull TextView tvCapitalBuyLabel,
      @NonNull TextView tvCapitalFlowActiveTotalBuyers,
      @NonNull TextView tvCapitalFlowActiveTotalSellers,
      @NonNull TextView tvCapitalFlowTopAmountLabel,
      @NonNull TextView tvCapitalFlowTopNetAmountLabel,
      @NonNull TextView tvCapitalFlowUserBigBuyRatio,
      @NonNull TextView tvCapitalFlowUserBigBuyVolume,
      @NonNull TextView tvCapitalFlowUserBigNetInflow,
      @NonNull TextView tvCapitalFlowUserBigSellRatio,
      @NonNull TextView tvCapitalFlowUserBigSellVolume,
      @NonNull TextView tvCapitalFlowUserMiddleBuyRatio,
      @NonNull TextView tvCapitalFlowUserMiddleBuyVolume,
      @NonNull TextView tvCapitalFlowUserMiddleNetInflow,
      @NonNull TextView tvCapitalFlowUserMiddleSellRatio,
      @NonNull TextView tvCapitalFlowUserMiddleSellVolume,
      @NonNull TextView tvCapitalFlowUserOtherBuyRatio,
      @NonNull TextView tvCapitalFlowUserOtherBuyVolume,
      @NonNull TextView tvCapitalFlowUserOtherNetInflow,
      @NonNull TextView tvCapitalFlowUserOtherSellRatio,
      @NonNull TextView tvCapitalFlowUserOtherSellVolume, @NonNull TextView tvCapitalInLabel,
      @NonNull TextView tvCapitalSellLabel, @NonNull TextView tvProfitLabel,
      @NonNull TextView tvSellLabel, @NonNull TextView tvSumMoneyLabel,
      @NonNull TextView tvSumMoneyLossValue, @NonNull TextView tvSumMoneyProfitValue,
      @NonNull TextView tvTotalInflow, @NonNull TextView tvTotalOutflow,
      @NonNull View vCapitalFlowActiveTotalBuyers,
      @NonNull View vCapitalFlowActiveTotalSellers) {
    this.rootView = rootView;
    this.chartDetailCapitalFlow = chartDetailCapitalFlow;
    this.llCapitalEmptyView = llCapitalEmptyView;
    this.llIncomeLoss = llIncomeLoss;
    this.llTop = llTop;
    this.lvDetailCapitalFlowActiveAddress = lvDetailCapitalFlowActiveAddress;
    this.progressTotalFlow = progressTotalFlow;
    this.rbDetailFlowTime_1 = rbDetailFlowTime1;
    this.rbDetailFlowTime_2 = rbDetailFlowTime2;
    this.rbDetailFlowTime_3 = rbDetailFlowTime3;
    this.rbDetailFlowTime_4 = rbDetailFlowTime4;
    this.rbDetailFlowTime_5 = rbDetailFlowTime5;
    this.rbDetailFlowTime_6 = rbDetailFlowTime6;
    this.rgDetailCapitalFlowTime = rgDetailCapitalFlowTime;
    this.tlCapitalFlowTopBuyerSeller = tlCapitalFlowTopBuyerSeller;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBuyLabel = tvBuyLabel;
    this.tvCapitalBuyLabel = tvCapitalBuyLabel;
    this.tvCapitalFlowActiveTotalBuyers = tvCapitalFlowActiveTotalBuyers;
    this.tvCapitalFlowActiveTotalSellers = tvCapitalFlowActiveTotalSellers;
    this.tvCapitalFlowTopAmountLabel = tvCapitalFlowTopAmountLabel;
    this.tvCapitalFlowTopNetAmountLabel = tvCapitalFlowTopNetAmountLabel;
    this.tvCapitalFlowUserBigBuyRatio = tvCapitalFlowUserBigBuyRatio;
    this.tvCapitalFlowUserBigBuyVolume = tvCapitalFlowUserBigBuyVolume;
    this.tvCapitalFlowUserBigNetInflow = tvCapitalFlowUserBigNetInflow;
    this.tvCapitalFlowUserBigSellRatio = tvCapitalFlowUserBigSellRatio;
    this.tvCapitalFlowUserBigSellVolume = tvCapitalFlowUserBigSellVolume;
    this.tvCapitalFlowUserMiddleBuyRatio = tvCapitalFlowUserMiddleBuyRatio;
    this.tvCapitalFlowUserMiddleBuyVolume = tvCapitalFlowUserMiddleBuyVolume;
    this.tvCapitalFlowUserMiddleNetInflow = tvCapitalFlowUserMiddleNetInflow;
    this.tvCapitalFlowUserMiddleSellRatio = tvCapitalFlowUserMiddleSellRatio;
    this.tvCapitalFlowUserMiddleSellVolume = tvCapitalFlowUserMiddleSellVolume;
    this.tvCapitalFlowUserOtherBuyRatio = tvCapitalFlowUserOtherBuyRatio;
    this.tvCapitalFlowUserOtherBuyVolume = tvCapitalFlowUserOtherBuyVolume;
    this.tvCapitalFlowUserOtherNetInflow = tvCapitalFlowUserOtherNetInflow;
    this.tvCapitalFlowUserOtherSellRatio = tvCapitalFlowUserOtherSellRatio;
    this.tvCapitalFlowUserOtherSellVolume = tvCapitalFlowUserOtherSellVolume;
    this.tvCapitalInLabel = tvCapitalInLabel;
    this.tvCapitalSellLabel = tvCapitalSellLabel;
    this.tvProfitLabel = tvProfitLabel;
    this.tvSellLabel = tvSellLabel;
    this.tvSumMoneyLabel = tvSumMoneyLabel;
    this.tvSumMoneyLossValue = tvSumMoneyLossValue;
    this.tvSumMoneyProfitValue = tvSumMoneyProfitValue;
    this.tvTotalInflow = tvTotalInflow;
    this.tvTotalOutflow = tvTotalOutflow;
    this.vCapitalFlowActiveTotalBuyers = vCapitalFlowActiveTotalBuyers;
    this.vCapitalFlowActiveTotalSellers = vCapitalFlowActiveTotalSellers;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast to
   * use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to generate LayoutParams
   * from, so they are not applied; use the three-argument form when the destination container is
   * known.
   */
  @NonNull
  public static FragmentMarketAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only so the inflater can build the root's LayoutParams, then attaches manually;
   * when attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMarketAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_market_asset, parent, false);
    // Attaching after inflation keeps the returned binding rooted at the layout root, whichever
    // way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookup path as one inflated elsewhere, so a
    // layout missing an id fails here with the named exception.
    return bind(root);
  }

  /**
   * Resolves the ids one by one and leaves the labeled block at the first null, so no later lookup
   * runs and id still holds the failing id. For example, if the layout lacked both tv_buy_label
   * and tv_sell_label, only tv_buy_label would be reported, because it is checked earlier.
   */
  @NonNull
  public static FragmentMarketAssetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block gives every check one shared exit to the error code after it, while the
    // success path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.chart_detail_capital_flow;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when rootView is not a ViewGroup; in that case this first lookup already
      // fails and the error names chart_detail_capital_flow.
      LineChart chartDetailCapitalFlow = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailCapitalFlow == null) {
        break missingId;
      }

      id = R.id.ll_capital_empty_view;
      // Fetched as a plain View because it is only handed on to the nested binding's bind below.
      View llCapitalEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llCapitalEmptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, its exception leaves this
      // method ahead of any check on a later id here.
      LayoutKEmptyDataBinding binding_llCapitalEmptyView = LayoutKEmptyDataBinding.bind(llCapitalEmptyView);

      id = R.id.ll_income_loss;
      LinearLayout llIncomeLoss = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeLoss == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lv_detail_capital_flow_active_address;
      ScrolledListView lvDetailCapitalFlowActiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvDetailCapitalFlowActiveAddress == null) {
        break missingId;
      }

      id = R.id.progress_total_flow;
      // The generic result is cast to the declared type on assignment, so a view of some other
      // class at this id throws ClassCastException instead of taking the missing-id path.
      HorizontalPercentProgressBar progressTotalFlow = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalFlow == null) {
        break missingId;
      }

      // The six buttons are checked in ascending order, so a layout lacking both
      // rb_detail_flow_time_4 and rb_detail_flow_time_5 reports rb_detail_flow_time_4.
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

      id = R.id.rb_detail_flow_time_5;
      RadioButton rbDetailFlowTime5 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime5 == null) {
        break missingId;
      }

      id = R.id.rb_detail_flow_time_6;
      RadioButton rbDetailFlowTime6 = ViewBindings.findChildViewById(rootView, id);
      if (rbDetailFlowTime6 == null) {
        break missingId;
      }

      // The group is checked after its buttons; the order of these checks only changes which id an
      // error reports, never what a successful bind returns.
      id = R.id.rg_detail_capital_flow_time;
      RadioGroup rgDetailCapitalFlowTime = ViewBindings.findChildViewById(rootView, id);
      if (rgDetailCapitalFlowTime == null) {
        break missingId;
      }

      id = R.id.tl_capital_flow_top_buyer_seller;
      TabLayout tlCapitalFlowTopBuyerSeller = ViewBindings.findChildViewById(rootView, id);
      if (tlCapitalFlowTopBuyerSeller == null) {
        break missingId;
      }

      // From here on every remaining id follows the same find-then-break pattern, in the same
      // order as the constructor's parameters.
      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_capital_buy_label;
      TextView tvCapitalBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_active_total_buyers;
      TextView tvCapitalFlowActiveTotalBuyers = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowActiveTotalBuyers == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_active_total_sellers;
      TextView tvCapitalFlowActiveTotalSellers = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowActiveTotalSellers == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_amount_label;
      TextView tvCapitalFlowTopAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTopAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_top_net_amount_label;
      TextView tvCapitalFlowTopNetAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTopNetAmountLabel == null) {
        break missingId;
      }

      // Each check in this run resolves one TextView; a wrong id on one of them surfaces as that
      // id's name in the exception, not as a wrong view in the binding.
      id = R.id.tv_capital_flow_user_big_buy_ratio;
      TextView tvCapitalFlowUserBigBuyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserBigBuyRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_big_buy_volume;
      TextView tvCapitalFlowUserBigBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserBigBuyVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_big_net_inflow;
      TextView tvCapitalFlowUserBigNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserBigNetInflow == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_big_sell_ratio;
      TextView tvCapitalFlowUserBigSellRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserBigSellRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_big_sell_volume;
      TextView tvCapitalFlowUserBigSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserBigSellVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_middle_buy_ratio;
      TextView tvCapitalFlowUserMiddleBuyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserMiddleBuyRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_middle_buy_volume;
      TextView tvCapitalFlowUserMiddleBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserMiddleBuyVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_middle_net_inflow;
      TextView tvCapitalFlowUserMiddleNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserMiddleNetInflow == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_middle_sell_ratio;
      TextView tvCapitalFlowUserMiddleSellRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserMiddleSellRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_middle_sell_volume;
      TextView tvCapitalFlowUserMiddleSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserMiddleSellVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_other_buy_ratio;
      TextView tvCapitalFlowUserOtherBuyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserOtherBuyRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_other_buy_volume;
      TextView tvCapitalFlowUserOtherBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserOtherBuyVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_other_net_inflow;
      TextView tvCapitalFlowUserOtherNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserOtherNetInflow == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_other_sell_ratio;
      TextView tvCapitalFlowUserOtherSellRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserOtherSellRatio == null) {
        break missingId;
      }

      id = R.id.tv_capital_flow_user_other_sell_volume;
      TextView tvCapitalFlowUserOtherSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowUserOtherSellVolume == null) {
        break missingId;
      }

      id = R.id.tv_capital_in_label;
      TextView tvCapitalInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalInLabel == null) {
        break missingId;
      }

      id = R.id.tv_capital_sell_label;
      TextView tvCapitalSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_profit_label;
      TextView tvProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLabel == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView tvSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_sum_money_label;
      TextView tvSumMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_sum_money_loss_value;
      TextView tvSumMoneyLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoneyLossValue == null) {
        break missingId;
      }

      id = R.id.tv_sum_money_profit_value;
      TextView tvSumMoneyProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoneyProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_total_inflow;
      TextView tvTotalInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInflow == null) {
        break missingId;
      }

      id = R.id.tv_total_outflow;
      TextView tvTotalOutflow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutflow == null) {
        break missingId;
      }

      // Looked up as plain View, so the assignment cannot fail on the class of the view found;
      // only a missing id can stop the bind here.
      id = R.id.v_capital_flow_active_total_buyers;
      View vCapitalFlowActiveTotalBuyers = ViewBindings.findChildViewById(rootView, id);
      if (vCapitalFlowActiveTotalBuyers == null) {
        break missingId;
      }

      id = R.id.v_capital_flow_active_total_sellers;
      View vCapitalFlowActiveTotalSellers = ViewBindings.findChildViewById(rootView, id);
      if (vCapitalFlowActiveTotalSellers == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast only here, so a
      // root that is not a LinearLayout fails with ClassCastException after all children were
      // found.
      return new FragmentMarketAssetBinding((LinearLayout) rootView, chartDetailCapitalFlow,
          binding_llCapitalEmptyView, llIncomeLoss, llTop, lvDetailCapitalFlowActiveAddress,
          progressTotalFlow, rbDetailFlowTime1, rbDetailFlowTime2, rbDetailFlowTime3,
          rbDetailFlowTime4, rbDetailFlowTime5, rbDetailFlowTime6, rgDetailCapitalFlowTime,
          tlCapitalFlowTopBuyerSeller, tvBalanceLabel, tvBuyLabel, tvCapitalBuyLabel,
          tvCapitalFlowActiveTotalBuyers, tvCapitalFlowActiveTotalSellers, tvCapitalFlowTopAmountLabel,
          tvCapitalFlowTopNetAmountLabel, tvCapitalFlowUserBigBuyRatio, tvCapitalFlowUserBigBuyVolume,
          tvCapitalFlowUserBigNetInflow, tvCapitalFlowUserBigSellRatio, tvCapitalFlowUserBigSellVolume,
          tvCapitalFlowUserMiddleBuyRatio, tvCapitalFlowUserMiddleBuyVolume,
          tvCapitalFlowUserMiddleNetInflow, tvCapitalFlowUserMiddleSellRatio,
          tvCapitalFlowUserMiddleSellVolume, tvCapitalFlowUserOtherBuyRatio,
          tvCapitalFlowUserOtherBuyVolume, tvCapitalFlowUserOtherNetInflow,
          tvCapitalFlowUserOtherSellRatio, tvCapitalFlowUserOtherSellVolume, tvCapitalInLabel,
          tvCapitalSellLabel, tvProfitLabel, tvSellLabel, tvSumMoneyLabel, tvSumMoneyLossValue,
          tvSumMoneyProfitValue, tvTotalInflow, tvTotalOutflow, vCapitalFlowActiveTotalBuyers,
          vCapitalFlowActiveTotalSellers);
    }
    // Reached only through a break, with id naming the absent view; getResourceName returns the
    // package:type/entry form, so a missing tv_total_inflow gives a name ending in
    // id/tv_total_inflow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
