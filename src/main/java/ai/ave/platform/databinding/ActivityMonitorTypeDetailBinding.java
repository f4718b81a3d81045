package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.activity_monitor_type_detail.
 */
public final class ActivityMonitorTypeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPriceLess;

  @NonNull
  public final EditText etPriceMore;

  @NonNull
  public final FrameLayout flPoolRangeAdd;

  @NonNull
  public final FrameLayout flPoolRangeReduce;

  @NonNull
  public final FrameLayout flPriceReachedAdd;

  @NonNull
  public final FrameLayout flPriceReachedReduce;

  @NonNull
  public final ImageView ivCoinAddressCopy;

  @NonNull
  public final ImageView ivPriceLessClear;

  @NonNull
  public final ImageView ivPriceMoreClear;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPoolRange;

  @NonNull
  public final LinearLayout llPoolRange10;

  @NonNull
  public final LinearLayout llPoolRange20;

  @NonNull
  public final LinearLayout llPoolRange50;

  @NonNull
  public final LinearLayout llPoolRangeNegative10;

  @NonNull
  public final LinearLayout llPoolRangeNegative20;

  @NonNull
  public final LinearLayout llPriceReached;

  @NonNull
  public final LinearLayout llPriceThreshold;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final RadioButton rbReminderAll;

  @NonNull
  public final RadioButton rbReminderDay;

  @NonNull
  public final RadioButton rbReminderOne;

  @NonNull
  public final RadioGroup rgReminder;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final LayoutToolbarBinding titleBar;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinPriceChange;

  @NonNull
  public final TextView tvHolders;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvMonitorAdd;

  @NonNull
  public final TextView tvMonitorDelete;

  @NonNull
  public final TextView tvPoolLiquidity;

  @NonNull
  public final TextView tvPoolRange10;

  @NonNull
  public final TextView tvPoolRange20;

  @NonNull
  public final TextView tvPoolRange50;

  @NonNull
  public final TextView tvPoolRangeNegative10;

  @NonNull
  public final TextView tvPoolRangeNegative20;

  @NonNull
  public final TextView tvPoolRangeTitle;

  @NonNull
  public final TextView tvPoolRangeValue;

  @NonNull
  public final TextView tvPriceLessTip;

  @NonNull
  public final TextView tvPriceMoreTip;

  @NonNull
  public final TextView tvPriceReachedTitle;

  @NonNull
  public final EditText tvPriceReachedValue;

  @NonNull
  public final TextView tvRiskTips;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvTradeCount;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvVolume24h;

  @NonNull
  public final View viewPoolRange10;

  @NonNull
  public final View viewPoolRange20;

  @NonNull
  public final View viewPoolRange50;

  @NonNull
  public final View viewPoolRangeNegative10;

  @NonNull
  public final View viewPoolRangeNegative20;

  @NonNull
  public final View viewTopBackground;

  public ActivityMonitorTypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPriceLess, @NonNull EditText etPriceMore,
      @NonNull FrameLayout flPoolRangeAdd, @NonNull FrameLayout flPoolRangeReduce,
      @NonNull FrameLayout flPriceReachedAdd, @NonNull FrameLayout flPriceReachedReduce,
      @NonNull ImageView ivCoinAddressCopy, @NonNull ImageView ivPriceLessClear,
      @NonNull ImageView ivPriceMoreClear, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llPoolRange, @NonNull LinearLayout llPoolRange10,
      @NonNull LinearLayout llPoolRange20, @NonNull LinearLayout llPoolRange50,
      @NonNull LinearLayout llPoolRangeNegative10, @NonNull LinearLayout llPoolRangeNegative20,
      @NonNull LinearLayout llPriceReached, @NonNull LinearLayout llPriceThreshold,
      @NonNull LinearLayout llTokenInfo, @NonNull LinearLayout llTopContent,
      @NonNull RadioButton rbReminderAll, @NonNull RadioButton rbReminderDay,
      @NonNull RadioButton rbReminderOne, @NonNull RadioGroup rgReminder,
      @NonNull RecyclerView rvAmount, @NonNull LayoutToolbarBinding titleBar,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCoinAddress,
      @NonNull TextView tvCoinPrice, @NonNull TextView tvCoinPriceChange,
      @NonNull TextView tvHolders, @NonNull TextView tvMarketCap, @NonNull TextView tvMonitorAdd,
      @NonNull TextView tvMonitorDelete, @NonNull TextView tvPoolLiquidity,
      @NonNull TextView tvPoolRange10, @NonNull TextView tvPoolRange20,
      @NonNull TextView tvPoolRange50, @NonNull TextView tvPoolRangeNegative10,
      @NonNull TextView tvPoolRangeNegative20, @NonNull TextView tvPoolRangeTitle,
      @NonNull TextView tvPoolRangeValue, @NonNull TextView tvPriceLessTip,
      @NonNull TextView tvPriceMoreTip, @NonNull TextView tvPriceReachedTitle,
      @NonNull EditText tvPriceReachedValue, @NonNull TextView tvRiskTips,
      @NonNull TextView tvRuleName, @NonNull TextView tvTradeCount,
      @NonNull TextView tvTurnoverRate, @NonNull TextView tvVolume24h,
      @NonNull View viewPoolRange10, @NonNull View viewPoolRange20, @NonNull View viewPoolRange50,
      @NonNull View viewPoolRangeNegative10, @NonNull View viewPoolRangeNegative20,
      @NonNull View viewTopBackground) {
    this.rootView = rootView;
    this.etPriceLess = etPriceLess;
    this.etPriceMore = etPriceMore;
    this.flPoolRangeAdd = flPoolRangeAdd;
    this.flPoolRangeReduce = flPoolRangeReduce;
    this.flPriceReachedAdd = flPriceReachedAdd;
    this.flPriceReachedReduce = flPriceReachedReduce;
    this.ivCoinAddressCopy = ivCoinAddressCopy;
    this.ivPriceLessClear = ivPriceLessClear;
    this.ivPriceMoreClear = ivPriceMoreClear;
    this.llAmount = llAmount;
    this.llPoolRange = llPoolRange;
    this.llPoolRange10 = llPoolRange10;
    this.llPoolRange20 = llPoolRange20;
    this.llPoolRange50 = llPoolRange50;
    this.llPoolRangeNegative10 = llPoolRangeNegative10;
    this.llPoolRangeNegative20 = llPoolRangeNegative20;
    this.llPriceReached = llPriceReached;
    this.llPriceThreshold = llPriceThreshold;
    this.llTokenInfo = llTokenInfo;
    this.llTopContent = llTopContent;
    this.rbReminderAll = rbReminderAll;
    this.rbReminderDay = rbReminderDay;
    this.rbReminderOne = rbReminderOne;
    this.rgReminder = rgReminder;
    this.rvAmount = rvAmount;
    this.titleBar = titleBar;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinPriceChange = tvCoinPriceChange;
    this.tvHolders = tvHolders;
    this.tvMarketCap = tvMarketCap;
    this.tvMonitorAdd = tvMonitorAdd;
    this.tvMonitorDelete = tvMonitorDelete;
    this.tvPoolLiquidity = tvPoolLiquidity;
    this.tvPoolRange10 = tvPoolRange10;
    this.tvPoolRange20 = tvPoolRange20;
    this.tvPoolRange50 = tvPoolRange50;
    this.tvPoolRangeNegative10 = tvPoolRangeNegative10;
    this.tvPoolRangeNegative20 = tvPoolRangeNegative20;
    this.tvPoolRangeTitle = tvPoolRangeTitle;
    this.tvPoolRangeValue = tvPoolRangeValue;
    this.tvPriceLessTip = tvPriceLessTip;
    this.tvPriceMoreTip = tvPriceMoreTip;
    this.tvPriceReachedTitle = tvPriceReachedTitle;
    this.tvPriceReachedValue = tvPriceReachedValue;
    this.tvRiskTips = tvRiskTips;
    this.tvRuleName = tvRuleName;
    this.tvTradeCount = tvTradeCount;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvVolume24h = tvVolume24h;
    this.viewPoolRange10 = viewPoolRange10;
    this.viewPoolRange20 = viewPoolRange20;
    this.viewPoolRange50 = viewPoolRange50;
    this.viewPoolRangeNegative10 = viewPoolRangeNegative10;
    this.viewPoolRangeNegative20 = viewPoolRangeNegative20;
    this.viewTopBackground = viewTopBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_price_less;
      EditText etPriceLess = ViewBindings.findChildViewById(rootView, id);
      if (etPriceLess == null) {
        break missingId;
      }

      id = R.id.et_price_more;
      EditText etPriceMore = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMore == null) {
        break missingId;
      }

      id = R.id.fl_pool_range_add;
      FrameLayout flPoolRangeAdd = ViewBindings.findChildViewById(rootView, id);
      if (flPoolRangeAdd == null) {
        break missingId;
      }

      id = R.id.fl_pool_range_reduce;
      FrameLayout flPoolRangeReduce = ViewBindings.findChildViewById(rootView, id);
      if (flPoolRangeReduce == null) {
        break missingId;
      }

      id = R.id.fl_price_reached_add;
      FrameLayout flPriceReachedAdd = ViewBindings.findChildViewById(rootView, id);
      if (flPriceReachedAdd == null) {
        break missingId;
      }

      id = R.id.fl_price_reached_reduce;
      FrameLayout flPriceReachedReduce = ViewBindings.findChildViewById(rootView, id);
      if (flPriceReachedReduce == null) {
        break missingId;
      }

      id = R.id.iv_coin_address_copy;
      ImageView ivCoinAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinAddressCopy == null) {
        break missingId;
      }

      id = R.id.iv_price_less_clear;
      ImageView ivPriceLessClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLessClear == null) {
        break missingId;
      }

      id = R.id.iv_price_more_clear;
      ImageView ivPriceMoreClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceMoreClear == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_pool_range;
      LinearLayout llPoolRange = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRange == null) {
        break missingId;
      }

      id = R.id.ll_pool_range_10;
      LinearLayout llPoolRange10 = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRange10 == null) {
        break missingId;
      }

      id = R.id.ll_pool_range_20;
      LinearLayout llPoolRange20 = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRange20 == null) {
        break missingId;
      }

      id = R.id.ll_pool_range_50;
      LinearLayout llPoolRange50 = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRange50 == null) {
        break missingId;
      }

      id = R.id.ll_pool_range_negative_10;
      LinearLayout llPoolRangeNegative10 = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRangeNegative10 == null) {
        break missingId;
      }

      id = R.id.ll_pool_range_negative_20;
      LinearLayout llPoolRangeNegative20 = ViewBindings.findChildViewById(rootView, id);
      if (llPoolRangeNegative20 == null) {
        break missingId;
      }

      id = R.id.ll_price_reached;
      LinearLayout llPriceReached = ViewBindings.findChildViewById(rootView, id);
      if (llPriceReached == null) {
        break missingId;
      }

      id = R.id.ll_price_threshold;
      LinearLayout llPriceThreshold = ViewBindings.findChildViewById(rootView, id);
      if (llPriceThreshold == null) {
        break missingId;
      }

      id = R.id.ll_token_info;
      LinearLayout llTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTokenInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.rb_reminder_all;
      RadioButton rbReminderAll = ViewBindings.findChildViewById(rootView, id);
      if (rbReminderAll == null) {
        break missingId;
      }

      id = R.id.rb_reminder_day;
      RadioButton rbReminderDay = ViewBindings.findChildViewById(rootView, id);
      if (rbReminderDay == null) {
        break missingId;
      }

      id = R.id.rb_reminder_one;
      RadioButton rbReminderOne = ViewBindings.findChildViewById(rootView, id);
      if (rbReminderOne == null) {
        break missingId;
      }

      id = R.id.rg_reminder;
      RadioGroup rgReminder = ViewBindings.findChildViewById(rootView, id);
      if (rgReminder == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_titleBar = LayoutToolbarBinding.bind(titleBar);

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_price_change;
      TextView tvCoinPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_holders;
      TextView tvHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvHolders == null) {
        break missingId;
      }

      id = R.id.tv_market_cap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_monitor_add;
      TextView tvMonitorAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAdd == null) {
        break missingId;
      }

      id = R.id.tv_monitor_delete;
      TextView tvMonitorDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorDelete == null) {
        break missingId;
      }

      id = R.id.tv_pool_liquidity;
      TextView tvPoolLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolLiquidity == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_10;
      TextView tvPoolRange10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRange10 == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_20;
      TextView tvPoolRange20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRange20 == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_50;
      TextView tvPoolRange50 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRange50 == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_negative_10;
      TextView tvPoolRangeNegative10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRangeNegative10 == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_negative_20;
      TextView tvPoolRangeNegative20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRangeNegative20 == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_title;
      TextView tvPoolRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pool_range_value;
      TextView tvPoolRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolRangeValue == null) {
        break missingId;
      }

      id = R.id.tv_price_less_tip;
      TextView tvPriceLessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLessTip == null) {
        break missingId;
      }

      id = R.id.tv_price_more_tip;
      TextView tvPriceMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMoreTip == null) {
        break missingId;
      }

      id = R.id.tv_price_reached_title;
      TextView tvPriceReachedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReachedTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_reached_value;
      EditText tvPriceReachedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReachedValue == null) {
        break missingId;
      }

      id = R.id.tv_risk_tips;
      TextView tvRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_trade_count;
      TextView tvTradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCount == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      TextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_volume_24h;
      TextView tvVolume24h = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume24h == null) {
        break missingId;
      }

      id = R.id.view_pool_range_10;
      View viewPoolRange10 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoolRange10 == null) {
        break missingId;
      }

      id = R.id.view_pool_range_20;
      View viewPoolRange20 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoolRange20 == null) {
        break missingId;
      }

      id = R.id.view_pool_range_50;
      View viewPoolRange50 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoolRange50 == null) {
        break missingId;
      }

      id = R.id.view_pool_range_negative_10;
      View viewPoolRangeNegative10 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoolRangeNegative10 == null) {
        break missingId;
      }

      id = R.id.view_pool_range_negative_20;
      View viewPoolRangeNegative20 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoolRangeNegative20 == null) {
        break missingId;
      }

      id = R.id.view_top_background;
      View viewTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBackground == null) {
        break missingId;
      }

      return new ActivityMonitorTypeDetailBinding((LinearLayout) rootView, etPriceLess, etPriceMore,
          flPoolRangeAdd, flPoolRangeReduce, flPriceReachedAdd, flPriceReachedReduce,
          ivCoinAddressCopy, ivPriceLessClear, ivPriceMoreClear, llAmount, llPoolRange,
          llPoolRange10, llPoolRange20, llPoolRange50, llPoolRangeNegative10, llPoolRangeNegative20,
          llPriceReached, llPriceThreshold, llTokenInfo, llTopContent, rbReminderAll, rbReminderDay,
          rbReminderOne, rgReminder, rvAmount, binding_titleBar, tvAmountTitle, tvCoinAddress,
          tvCoinPrice, tvCoinPriceChange, tvHolders, tvMarketCap, tvMonitorAdd, tvMonitorDelete,
          tvPoolLiquidity, tvPoolRange10, tvPoolRange20, tvPoolRange50, tvPoolRangeNegative10,
          tvPoolRangeNegative20, tvPoolRangeTitle, tvPoolRangeValue, tvPriceLessTip, tvPriceMoreTip,
          tvPriceReachedTitle, tvPriceReachedValue, tvRiskTips, tvRuleName, tvTradeCount,
          tvTurnoverRate, tvVolume24h, viewPoolRange10, viewPoolRange20, viewPoolRange50,
          viewPoolRangeNegative10, viewPoolRangeNegative20, viewTopBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
