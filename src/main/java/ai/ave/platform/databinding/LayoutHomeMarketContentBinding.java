/*
 * A view binding for the layout_home_market_content layout: it holds typed references to every
 * required child view, so callers reach views through fields instead of repeated id lookups.
 * Callers either inflate the layout through one of the inflate overloads or hand an already
 * inflated root to bind. bind finds each child by its id in a fixed order and wraps included
 * sub-layouts in their own binding classes. It then passes everything to the constructor in one
 * call. The first id that cannot be found stops the lookup and raises a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Every field is final and assigned once in the constructor, so the binding is a fixed snapshot of
 * the views found at bind time; if views are swapped out of the hierarchy later, these references
 * still point to the old objects.
 */
public final class LayoutHomeMarketContentBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to LinearLayout there, and the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addPoolFluidity;

  /**
   * This is a nested binding for the included bot swap layout rather than a raw view, so its
   * children are reached through this object's own fields; bind builds it from the view found
   * under bot_txs_view.
   */
  @NonNull
  public final LayoutBotSwapInfoBinding botTxsView;

  @NonNull
  public final Button btnPoolDetail;

  @NonNull
  public final LinearLayout btnPoolDetailParent;

  @NonNull
  public final LineChart chartDayVolume;

  @NonNull
  public final FrameLayout fmAttention;

  @NonNull
  public final FrameLayout fmTime;

  @NonNull
  public final ImageView ivMyTxsDataTips;

  @NonNull
  public final ImageView ivSwitchPoolTips;

  @NonNull
  public final ImageView ivTxsFilter;

  /**
   * A nested binding built from the view under ll_market_liquidity, so the whale tracking
   * liquidity children are reached through this object, not through a plain view field.
   */
  @NonNull
  public final LayoutKWhaleTrackingLiquidityBinding llMarketLiquidity;

  /**
   * A nested binding built from the view under ll_market_token by that class's own bind method.
   */
  @NonNull
  public final LayoutHomeMarketTokenBinding llMarketToken;

  @NonNull
  public final NestedScrollView llMyTxs;

  @NonNull
  public final LinearLayout llMyTxsAddressInfo;

  @NonNull
  public final LinearLayout llMyTxsWallet;

  @NonNull
  public final NestedScrollView llPool;

  @NonNull
  public final LinearLayout llTxs;

  @NonNull
  public final ScrolledListView lvMyTxs;

  @NonNull
  public final ScrolledListView lvOrder;

  @NonNull
  public final ScrolledListView lvPair;

  /**
   * Unlike the other three list fields, which are ScrolledListView, this one is a RecyclerView, so
   * it is driven by a RecyclerView adapter and layout manager rather than a list adapter.
   */
  @NonNull
  public final RecyclerView lvTxs;

  @NonNull
  public final RadioButton rbPoolText;

  @NonNull
  public final RadioButton rbTokenText;

  @NonNull
  public final RadioGroup rgToken;

  @NonNull
  public final RadioGroup rgTxsType;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMyTxsDataTips;

  @NonNull
  public final RelativeLayout rlSwitchPoolTips;

  /**
   * A nested binding over the view found under sol_txs_view, built the same way as botTxsView but
   * with the sol swap layout binding class.
   */
  @NonNull
  public final LayoutSolSwapInfoBinding solTxsView;

  /**
   * Typed as plain View because bind looks it up as View; any view class under that id satisfies
   * the lookup, and callers must cast before using subclass methods.
   */
  @NonNull
  public final View tv24hLiquidityPoint;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvLiqPrice;

  @NonNull
  public final TextView tvMyTaxPositionLabel;

  @NonNull
  public final TextView tvMyTaxPositionProfit;

  @NonNull
  public final TextView tvMyTaxPositionProfitLabel;

  @NonNull
  public final TextView tvMyTaxPositionValue;

  @NonNull
  public final TextView tvMyTxsWalletAddress;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPollHolders;

  @NonNull
  public final TextView tvPollLockPosition;

  @NonNull
  public final TextView tvPoolListMore;

  @NonNull
  public final TextView tvTxsAmountLabel;

  @NonNull
  public final TextView tvTxsMoneyLabel;

  @NonNull
  public final TextView tvTxsPriceLabel;

  /**
   * A nested binding over the included capital flow section, built from the view under
   * view_detail_capital_flow.
   */
  @NonNull
  public final MarketDetailCapitalFlowBinding viewDetailCapitalFlow;

  /**
   * A nested binding over the included holders info section, built from the view under
   * view_detail_holders_info.
   */
  @NonNull
  public final MarketDetailHoldersInfoBinding viewDetailHoldersInfo;

  /**
   * viewEmptyMyTxs and viewEmptyTxs share the LayoutKEmptyDataBinding class but are two separate
   * instances built from different views, so changing one does not affect the other.
   */
  @NonNull
  public final LayoutKEmptyDataBinding viewEmptyMyTxs;

  @NonNull
  public final LayoutKEmptyDataBinding viewEmptyTxs;

  /**
   * The constructor only stores its arguments and checks none of them; the NonNull annotations are
   * not enforced at runtime, so the guarantee that no field is null comes from bind, which reaches
   * this call only after every lookup succeeds.
   */
  public LayoutHomeMarketContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addPoolFluidity, @NonNull LayoutBotSwapInfoBinding botTxsView,
      @NonNull Button btnPoolDetail, @NonNull LinearLayout btnPoolDetailParent,
      @NonNull LineChart chartDayVolume, @NonNull FrameLayout fmAttention,
      @NonNull FrameLayout fmTime, @NonNull ImageView ivMyTxsDataTips,
      @NonNull ImageView ivSwitchPoolTips, @NonNull ImageView ivTxsFilter,
      @NonNull LayoutKWhaleTrackingLiquidityBinding llMarketLiquidity,
      @NonNull LayoutHomeMarketTokenBinding llMarketToken, @NonNull NestedScrollView llMyTxs,
      @NonNull LinearLayout llMyTxsAddressInfo, @NonNull LinearLayout llMyTxsWallet,
      @NonNull NestedScrollView llPool, @NonNull LinearLayout llTxs,
      @NonNull ScrolledListView lvMyTxs, @NonNull ScrolledListView lvOrder,
      @NonNull ScrolledListView lvPair, @NonNull RecyclerView lvTxs,
      @NonNull RadioButton rbPoolText, @NonNull RadioButton rbTokenText,
      @NonNull RadioGroup rgToken, @NonNull RadioGroup rgTxsType, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlMyTxsDataTips, @NonNull RelativeLayout rlSwitchPoolTips,
      @NonNull LayoutSolSwapInfoBinding solTxsView, @NonNull View tv24hLiquidityPoint,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvLiqPrice,
      @NonNull TextView tvMyTaxPositionLabel, @NonNull TextView tvMyTaxPositionProfit,
      @NonNull TextView tvMyTaxPositionProfitLabel, @NonNull TextView tvMyTaxPositionValue,
      @NonNull TextView tvMyTxsWalletAddress, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvPollHolders, @NonNull TextView tvPollLockPosition,
      @NonNull TextView tvPoolListMore, @NonNull TextView tvTxsAmountLabel,
      @NonNull TextView tvTxsMoneyLabel, @NonNull TextView tvTxsPriceLabel,
      @NonNull MarketDetailCapitalFlowBinding viewDetailCapitalFlow,
      @NonNull MarketDetailHoldersInfoBinding viewDetailHoldersInfo,
      @NonNull LayoutKEmptyDataBinding viewEmptyMyTxs, @NonNull LayoutKEmptyDataBinding viewEmptyTxs) {
    this.rootView = rootView;
    this.addPoolFluidity = addPoolFluidity;
    this.botTxsView = botTxsView;
    this.btnPoolDetail = btnPoolDetail;
    this.btnPoolDetailParent = btnPoolDetailParent;
    this.chartDayVolume = chartDayVolume;
    this.fmAttention = fmAttention;
    this.fmTime = fmTime;
    this.ivMyTxsDataTips = ivMyTxsDataTips;
    this.ivSwitchPoolTips = ivSwitchPoolTips;
    this.ivTxsFilter = ivTxsFilter;
    this.llMarketLiquidity = llMarketLiquidity;
    this.llMarketToken = llMarketToken;
    this.llMyTxs = llMyTxs;
    this.llMyTxsAddressInfo = llMyTxsAddressInfo;
    this.llMyTxsWallet = llMyTxsWallet;
    this.llPool = llPool;
    this.llTxs = llTxs;
    this.lvMyTxs = lvMyTxs;
    this.lvOrder = lvOrder;
    this.lvPair = lvPair;
    this.lvTxs = lvTxs;
    this.rbPoolText = rbPoolText;
    this.rbTokenText = rbTokenText;
    this.rgToken = rgToken;
    this.rgTxsType = rgTxsType;
    this.rlInfo = rlInfo;
    this.rlMyTxsDataTips = rlMyTxsDataTips;
    this.rlSwitchPoolTips = rlSwitchPoolTips;
    this.solTxsView = solTxsView;
    this.tv24hLiquidityPoint = tv24hLiquidityPoint;
    this.tvHistoryTime = tvHistoryTime;
    this.tvLiqPrice = tvLiqPrice;
    this.tvMyTaxPositionLabel = tvMyTaxPositionLabel;
    this.tvMyTaxPositionProfit = tvMyTaxPositionProfit;
    this.tvMyTaxPositionProfitLabel = tvMyTaxPositionProfitLabel;
    this.tvMyTaxPositionValue = tvMyTaxPositionValue;
    this.tvMyTxsWalletAddress = tvMyTxsWalletAddress;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPollHolders = tvPollHolders;
    this.tvPollLockPosition = tvPollLockPosition;
    this.tvPoolListMore = tvPoolListMore;
    this.tvTxsAmountLabel = tvTxsAmountLabel;
    this.tvTxsMoneyLabel = tvTxsMoneyLabel;
    this.tvTxsPriceLabel = tvTxsPriceLabel;
    this.viewDetailCapitalFlow = viewDetailCapitalFlow;
    this.viewDetailHoldersInfo = viewDetailHoldersInfo;
    this.viewEmptyMyTxs = viewEmptyMyTxs;
    this.viewEmptyTxs = viewEmptyTxs;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root as its concrete LinearLayout type, so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the root element of the XML are not turned
   * into layout params, and nothing is attached.
   */
  @NonNull
  public static LayoutHomeMarketContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static LayoutHomeMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; parent is still used to create layout params, and attaching is done separately below
    // so bind gets the right view either way.
    View root = inflater.inflate(R.layout.layout_home_market_content, parent, false);
    // When attaching, addView runs before bind, so if bind then throws for a missing id the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView in a fixed order, building nested bindings as it
   * goes, and returns a fully populated binding or throws on the first id not found.
   */
  @NonNull
  public static LayoutHomeMarketContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being attempted, so the failure path after the block
    // can report exactly which one was missing.
    int id;
    // The labeled block gives one shared failure exit: any break jumps past the return to the
    // error code below, and the only way out without a break is the successful return at the end
    // of the block.
    missingId: {
      id = R.id.add_pool_fluidity;
      // The return type is inferred from the variable, so a view of an incompatible class under
      // this id fails with ClassCastException at the assignment rather than being treated as
      // missing.
      Button addPoolFluidity = ViewBindings.findChildViewById(rootView, id);
      if (addPoolFluidity == null) {
        break missingId;
      }

      id = R.id.bot_txs_view;
      // Included layouts are fetched as plain View first and checked for null before their binding
      // class's bind is called on them.
      View botTxsView = ViewBindings.findChildViewById(rootView, id);
      if (botTxsView == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout's children and can throw its
      // own exception before any of the later ids in this method are tried.
      LayoutBotSwapInfoBinding botTxsBinding = LayoutBotSwapInfoBinding.bind(botTxsView);

      id = R.id.btn_pool_detail;
      Button btnPoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPoolDetail == null) {
        break missingId;
      }

      id = R.id.btn_pool_detail_parent;
      LinearLayout btnPoolDetailParent = ViewBindings.findChildViewById(rootView, id);
      if (btnPoolDetailParent == null) {
        break missingId;
      }

      id = R.id.chart_day_volume;
      LineChart chartDayVolume = ViewBindings.findChildViewById(rootView, id);
      if (chartDayVolume == null) {
        break missingId;
      }

      id = R.id.fm_attention;
      FrameLayout fmAttention = ViewBindings.findChildViewById(rootView, id);
      if (fmAttention == null) {
        break missingId;
      }

      id = R.id.fm_time;
      FrameLayout fmTime = ViewBindings.findChildViewById(rootView, id);
      if (fmTime == null) {
        break missingId;
      }

      id = R.id.iv_my_txs_data_tips;
      ImageView ivMyTxsDataTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTxsDataTips == null) {
        break missingId;
      }

      id = R.id.iv_switch_pool_tips;
      ImageView ivSwitchPoolTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPoolTips == null) {
        break missingId;
      }

      id = R.id.iv_txs_filter;
      ImageView ivTxsFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTxsFilter == null) {
        break missingId;
      }

      id = R.id.ll_market_liquidity;
      View llMarketLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (llMarketLiquidity == null) {
        break missingId;
      }
      // Same pattern as botTxsBinding: the included view found above is wrapped in its binding
      // class, and that class does its own lookups.
      LayoutKWhaleTrackingLiquidityBinding llMarketLiquidityBinding = LayoutKWhaleTrackingLiquidityBinding.bind(llMarketLiquidity);

      id = R.id.ll_market_token;
      View llMarketToken = ViewBindings.findChildViewById(rootView, id);
      if (llMarketToken == null) {
        break missingId;
      }
      // Wraps the view found under ll_market_token; a missing child inside it fails in the nested
      // bind, not here.
      LayoutHomeMarketTokenBinding llMarketTokenBinding = LayoutHomeMarketTokenBinding.bind(llMarketToken);

      id = R.id.ll_my_txs;
      NestedScrollView llMyTxs = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxs == null) {
        break missingId;
      }

      id = R.id.ll_my_txs_address_info;
      LinearLayout llMyTxsAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_my_txs_wallet;
      LinearLayout llMyTxsWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsWallet == null) {
        break missingId;
      }

      id = R.id.ll_pool;
      NestedScrollView llPool = ViewBindings.findChildViewById(rootView, id);
      if (llPool == null) {
        break missingId;
      }

      id = R.id.ll_txs;
      LinearLayout llTxs = ViewBindings.findChildViewById(rootView, id);
      if (llTxs == null) {
        break missingId;
      }

      // lv_my_txs, lv_order and lv_pair are looked up as ScrolledListView, while lv_txs below is
      // looked up as RecyclerView, which matches the field types.
      id = R.id.lv_my_txs;
      ScrolledListView lvMyTxs = ViewBindings.findChildViewById(rootView, id);
      if (lvMyTxs == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ScrolledListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.lv_pair;
      ScrolledListView lvPair = ViewBindings.findChildViewById(rootView, id);
      if (lvPair == null) {
        break missingId;
      }

      id = R.id.lv_txs;
      RecyclerView lvTxs = ViewBindings.findChildViewById(rootView, id);
      if (lvTxs == null) {
        break missingId;
      }

      id = R.id.rb_pool_text;
      RadioButton rbPoolText = ViewBindings.findChildViewById(rootView, id);
      if (rbPoolText == null) {
        break missingId;
      }

      id = R.id.rb_token_text;
      RadioButton rbTokenText = ViewBindings.findChildViewById(rootView, id);
      if (rbTokenText == null) {
        break missingId;
      }

      id = R.id.rg_token;
      RadioGroup rgToken = ViewBindings.findChildViewById(rootView, id);
      if (rgToken == null) {
        break missingId;
      }

      id = R.id.rg_txs_type;
      RadioGroup rgTxsType = ViewBindings.findChildViewById(rootView, id);
      if (rgTxsType == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_my_txs_data_tips;
      RelativeLayout rlMyTxsDataTips = ViewBindings.findChildViewById(rootView, id);
      if (rlMyTxsDataTips == null) {
        break missingId;
      }

      id = R.id.rl_switch_pool_tips;
      RelativeLayout rlSwitchPoolTips = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchPoolTips == null) {
        break missingId;
      }

      id = R.id.sol_txs_view;
      View solTxsView = ViewBindings.findChildViewById(rootView, id);
      if (solTxsView == null) {
        break missingId;
      }
      // Wraps the view found under sol_txs_view in its nested binding, in the same way as the bot
      // swap view above.
      LayoutSolSwapInfoBinding solTxsBinding = LayoutSolSwapInfoBinding.bind(solTxsView);

      id = R.id.tv_24h_liquidity_point;
      // Looked up as plain View, matching the field type, so only the id has to exist, not a
      // particular view class.
      View tv24hLiquidityPoint = ViewBindings.findChildViewById(rootView, id);
      if (tv24hLiquidityPoint == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_liq_price;
      TextView tvLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiqPrice == null) {
        break missingId;
      }

      id = R.id.tv_my_tax_position_label;
      TextView tvMyTaxPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_tax_position_profit;
      TextView tvMyTaxPositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionProfit == null) {
        break missingId;
      }

      id = R.id.tv_my_tax_position_profit_label;
      TextView tvMyTaxPositionProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionProfitLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_tax_position_value;
      TextView tvMyTaxPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_wallet_address;
      TextView tvMyTxsWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_poll_holders;
      TextView tvPollHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvPollHolders == null) {
        break missingId;
      }

      id = R.id.tv_poll_lock_position;
      TextView tvPollLockPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPollLockPosition == null) {
        break missingId;
      }

      id = R.id.tv_pool_list_more;
      TextView tvPoolListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolListMore == null) {
        break missingId;
      }

      id = R.id.tv_txs_amount_label;
      TextView tvTxsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_money_label;
      TextView tvTxsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_price_label;
      TextView tvTxsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsPriceLabel == null) {
        break missingId;
      }

      id = R.id.view_detail_capital_flow;
      View viewDetailCapitalFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailCapitalFlow == null) {
        break missingId;
      }
      // Builds the capital flow nested binding from the view found under view_detail_capital_flow.
      MarketDetailCapitalFlowBinding viewDetailCapitalFlowBinding = MarketDetailCapitalFlowBinding.bind(viewDetailCapitalFlow);

      id = R.id.view_detail_holders_info;
      View viewDetailHoldersInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailHoldersInfo == null) {
        break missingId;
      }
      // Builds the holders info nested binding from the view found under view_detail_holders_info.
      MarketDetailHoldersInfoBinding viewDetailHoldersInfoBinding = MarketDetailHoldersInfoBinding.bind(viewDetailHoldersInfo);

      id = R.id.view_empty_my_txs;
      View viewEmptyMyTxs = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyMyTxs == null) {
        break missingId;
      }
      // The two empty data bindings are built from different views, so each gets its own instance.
      LayoutKEmptyDataBinding viewEmptyMyTxsBinding = LayoutKEmptyDataBinding.bind(viewEmptyMyTxs);

      id = R.id.view_empty_txs;
      View viewEmptyTxs = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTxs == null) {
        break missingId;
      }
      // The last lookup; reaching the line after it means every required id was found.
      LayoutKEmptyDataBinding viewEmptyTxsBinding = LayoutKEmptyDataBinding.bind(viewEmptyTxs);

      // The root is cast to LinearLayout here, so binding a root of another class throws
      // ClassCastException. The argument order must match the constructor's parameter order
      // exactly, and adding a view means editing the field, the constructor, the lookup and this
      // call together.
      return new LayoutHomeMarketContentBinding((LinearLayout) rootView, addPoolFluidity,
          botTxsBinding, btnPoolDetail, btnPoolDetailParent, chartDayVolume, fmAttention, fmTime,
          ivMyTxsDataTips, ivSwitchPoolTips, ivTxsFilter, llMarketLiquidityBinding,
          llMarketTokenBinding, llMyTxs, llMyTxsAddressInfo, llMyTxsWallet, llPool, llTxs, lvMyTxs,
          lvOrder, lvPair, lvTxs, rbPoolText, rbTokenText, rgToken, rgTxsType, rlInfo,
          rlMyTxsDataTips, rlSwitchPoolTips, solTxsBinding, tv24hLiquidityPoint, tvHistoryTime,
          tvLiqPrice, tvMyTaxPositionLabel, tvMyTaxPositionProfit, tvMyTaxPositionProfitLabel,
          tvMyTaxPositionValue, tvMyTxsWalletAddress, tvOrderPrice, tvPollHolders, tvPollLockPosition,
          tvPoolListMore, tvTxsAmountLabel, tvTxsMoneyLabel, tvTxsPriceLabel,
          viewDetailCapitalFlowBinding, viewDetailHoldersInfoBinding, viewEmptyMyTxsBinding,
          viewEmptyTxsBinding);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName gives
    // the full package:type/entry form, so a missing ll_pool reports its package name, then
    // :id/ll_pool.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name in its message, so the missing id can be read
    // straight from the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
