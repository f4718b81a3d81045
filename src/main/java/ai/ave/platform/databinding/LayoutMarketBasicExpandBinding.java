/*
 * Binds the views of the layout_market_basic_expand layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either passes an already inflated root to bind, or calls
 * an inflate overload, which inflates the layout and then hands the root to bind. bind looks up
 * each required child id in a fixed order and throws a NullPointerException naming the first
 * absent one. Otherwise it passes every found view to the constructor. The instance holds no other
 * state, and its fields never change after construction.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can call getRoot; once bind succeeds, every field is
 * non-null and refers to a view found under rootView.
 */
public final class LayoutMarketBasicExpandBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind casts the given root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.iv_top_detail_collapse; the field name does not follow the id, so search by id
   * when editing the layout.
   */
  @NonNull
  public final ImageView collapseIcon;

  /**
   * Bound to R.id.ll_left, and rightLayout likewise to R.id.ll_right.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * From here on, each TextView field is bound to the id tv_ plus its name in snake case, such as
   * baseHourAmount to R.id.tv_base_hour_amount; many value fields have a matching Label field,
   * while fdv and launchPlatform have none.
   */
  @NonNull
  public final TextView baseHourAmount;

  @NonNull
  public final TextView baseHourAmountLabel;

  @NonNull
  public final TextView baseHourHigh;

  @NonNull
  public final TextView baseHourHighLabel;

  @NonNull
  public final TextView fdv;

  @NonNull
  public final TextView launchPlatform;

  @NonNull
  public final TextView liqLabel;

  @NonNull
  public final TextView liqSize;

  @NonNull
  public final TextView optionalPercentageLabel;

  @NonNull
  public final TextView optionalPercentageValue;

  @NonNull
  public final TextView poolLabel;

  @NonNull
  public final TextView poolSize;

  @NonNull
  public final TextView topAmountIssuance;

  @NonNull
  public final TextView topAmountIssuanceLabel;

  @NonNull
  public final TextView topCirculationRate;

  @NonNull
  public final TextView topCirculationRateLabel;

  @NonNull
  public final TextView topHour24Exchange;

  @NonNull
  public final TextView topHour24ExchangeLabel;

  @NonNull
  public final TextView topHourLow;

  @NonNull
  public final TextView topHourLowLabel;

  @NonNull
  public final TextView topOpenPrice;

  @NonNull
  public final TextView topOpenPriceLabel;

  @NonNull
  public final TextView topOpeningTime;

  @NonNull
  public final TextView topOpeningTimeLabel;

  @NonNull
  public final TextView topReturnOnInvestment;

  @NonNull
  public final TextView topReturnOnInvestmentLabel;

  /**
   * Stores the given views as they are, with no checks; the usual path is bind, which has already
   * made sure none is null, so a direct caller must keep that guarantee itself.
   */
  public LayoutMarketBasicExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView baseHourAmount,
      @NonNull TextView baseHourAmountLabel, @NonNull TextView baseHourHigh,
      @NonNull TextView baseHourHighLabel, @NonNull TextView fdv, @NonNull TextView launchPlatform,
      @NonNull TextView liqLabel, @NonNull TextView liqSize,
      @NonNull TextView optionalPercentageLabel, @NonNull TextView optionalPercentageValue,
      @NonNull TextView poolLabel, @NonNull TextView poolSize,
      @NonNull TextView topAmountIssuance, @NonNull TextView topAmountIssuanceLabel,
      @NonNull TextView topCirculationRate, @NonNull TextView topCirculationRateLabel,
      @NonNull TextView topHour24Exchange, @NonNull TextView topHour24ExchangeLabel,
      @NonNull TextView topHourLow, @NonNull TextView topHourLowLabel,
      @NonNull TextView topOpenPrice, @NonNull TextView topOpenPriceLabel,
      @NonNull TextView topOpeningTime, @NonNull TextView topOpeningTimeLabel,
      @NonNull TextView topReturnOnInvestment, @NonNull TextView topReturnOnInvestmentLabel) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.baseHourAmount = baseHourAmount;
    this.baseHourAmountLabel = baseHourAmountLabel;
    this.baseHourHigh = baseHourHigh;
    this.baseHourHighLabel = baseHourHighLabel;
    this.fdv = fdv;
    this.launchPlatform = launchPlatform;
    this.liqLabel = liqLabel;
    this.liqSize = liqSize;
    this.optionalPercentageLabel = optionalPercentageLabel;
    this.optionalPercentageValue = optionalPercentageValue;
    this.poolLabel = poolLabel;
    this.poolSize = poolSize;
    this.topAmountIssuance = topAmountIssuance;
    this.topAmountIssuanceLabel = topAmountIssuanceLabel;
    this.topCirculationRate = topCirculationRate;
    this.topCirculationRateLabel = topCirculationRateLabel;
    this.topHour24Exchange = topHour24Exchange;
    this.topHour24ExchangeLabel = topHour24ExchangeLabel;
    this.topHourLow = topHourLow;
    this.topHourLowLabel = topHourLowLabel;
    this.topOpenPrice = topOpenPrice;
    this.topOpenPriceLabel = topOpenPriceLabel;
    this.topOpeningTime = topOpeningTime;
    this.topOpeningTimeLabel = topOpeningTimeLabel;
    this.topReturnOnInvestment = topReturnOnInvestment;
    this.topReturnOnInvestmentLabel = topReturnOnInvestmentLabel;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element gets no parent LayoutParams from its XML layout
   * attributes and the view is left detached.
   */
  @NonNull
  public static LayoutMarketBasicExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutMarketBasicExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching; the inflated root, not the parent, is then what bind receives, and attachment is
    // done by addView below.
    View root = inflater.inflate(R.layout.layout_market_basic_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids, including one inflated elsewhere; it performs 29
   * child lookups in the order the fields are declared.
   */
  @NonNull
  public static LayoutMarketBasicExpandBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block keeps the found views in scope, so the constructor call is reached only
    // when every lookup succeeded; any break skips to the error path with id still holding the
    // failed lookup.
    missingId: {
      // Example: if R.id.ll_left is absent, collapseIcon is found, id becomes R.id.ll_left, the
      // lookup returns null, the block is left, and the message ends with id/ll_left; later ids
      // are never looked up.
      id = R.id.iv_top_detail_collapse;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the variable's type at assignment;
      // a view with this id but another class fails with a ClassCastException rather than reaching
      // the null check.
      id = R.id.tv_base_hour_amount;
      TextView baseHourAmount = ViewBindings.findChildViewById(rootView, id);
      if (baseHourAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_hour_amount_label;
      TextView baseHourAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseHourAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_base_hour_high;
      TextView baseHourHigh = ViewBindings.findChildViewById(rootView, id);
      if (baseHourHigh == null) {
        break missingId;
      }

      id = R.id.tv_base_hour_high_label;
      TextView baseHourHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseHourHighLabel == null) {
        break missingId;
      }

      id = R.id.tv_fdv;
      TextView fdv = ViewBindings.findChildViewById(rootView, id);
      if (fdv == null) {
        break missingId;
      }

      id = R.id.tv_launch_platform;
      TextView launchPlatform = ViewBindings.findChildViewById(rootView, id);
      if (launchPlatform == null) {
        break missingId;
      }

      id = R.id.tv_liq_label;
      TextView liqLabel = ViewBindings.findChildViewById(rootView, id);
      if (liqLabel == null) {
        break missingId;
      }

      id = R.id.tv_liq_size;
      TextView liqSize = ViewBindings.findChildViewById(rootView, id);
      if (liqSize == null) {
        break missingId;
      }

      id = R.id.tv_optional_percentage_label;
      TextView optionalPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tv_optional_percentage_value;
      TextView optionalPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (optionalPercentageValue == null) {
        break missingId;
      }

      id = R.id.tv_pool_label;
      TextView poolLabel = ViewBindings.findChildViewById(rootView, id);
      if (poolLabel == null) {
        break missingId;
      }

      id = R.id.tv_pool_size;
      TextView poolSize = ViewBindings.findChildViewById(rootView, id);
      if (poolSize == null) {
        break missingId;
      }

      id = R.id.tv_top_amount_issuance;
      TextView topAmountIssuance = ViewBindings.findChildViewById(rootView, id);
      if (topAmountIssuance == null) {
        break missingId;
      }

      id = R.id.tv_top_amount_issuance_label;
      TextView topAmountIssuanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (topAmountIssuanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_circulation_rate;
      TextView topCirculationRate = ViewBindings.findChildViewById(rootView, id);
      if (topCirculationRate == null) {
        break missingId;
      }

      id = R.id.tv_top_circulation_rate_label;
      TextView topCirculationRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (topCirculationRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_hour_24_exchange;
      TextView topHour24Exchange = ViewBindings.findChildViewById(rootView, id);
      if (topHour24Exchange == null) {
        break missingId;
      }

      id = R.id.tv_top_hour_24_exchange_label;
      TextView topHour24ExchangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (topHour24ExchangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_hour_low;
      TextView topHourLow = ViewBindings.findChildViewById(rootView, id);
      if (topHourLow == null) {
        break missingId;
      }

      id = R.id.tv_top_hour_low_label;
      TextView topHourLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (topHourLowLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_open_price;
      TextView topOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (topOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_open_price_label;
      TextView topOpenPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (topOpenPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_opening_time;
      TextView topOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (topOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_top_opening_time_label;
      TextView topOpeningTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (topOpeningTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_return_on_investment;
      TextView topReturnOnInvestment = ViewBindings.findChildViewById(rootView, id);
      if (topReturnOnInvestment == null) {
        break missingId;
      }

      id = R.id.tv_top_return_on_investment_label;
      TextView topReturnOnInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (topReturnOnInvestmentLabel == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a missing-view error takes
      // precedence over a wrong root type.
      return new LayoutMarketBasicExpandBinding((ConstraintLayout) rootView, collapseIcon,
          leftLayout, rightLayout, baseHourAmount, baseHourAmountLabel, baseHourHigh,
          baseHourHighLabel, fdv, launchPlatform, liqLabel, liqSize, optionalPercentageLabel,
          optionalPercentageValue, poolLabel, poolSize, topAmountIssuance, topAmountIssuanceLabel,
          topCirculationRate, topCirculationRateLabel, topHour24Exchange, topHour24ExchangeLabel,
          topHourLow, topHourLowLabel, topOpenPrice, topOpenPriceLabel, topOpeningTime,
          topOpeningTimeLabel, topReturnOnInvestment, topReturnOnInvestmentLabel);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_pool_size, and throws Resources.NotFoundException if the id is unknown to those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks one of these ids shows up at bind time rather than at
    // the first access of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
