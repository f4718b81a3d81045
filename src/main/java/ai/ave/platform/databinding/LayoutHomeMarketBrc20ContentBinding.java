/*
 * Holds typed references to the views of the layout_home_market_brc20_content layout, so callers
 * can reach them without repeating id lookups. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds each required child by id, wraps the four included
 * sub-layouts in their own binding objects, and passes everything to the constructor. If any one
 * view is absent, binding stops with a NullPointerException that names that view's resource. The
 * root must be a NestedScrollView, and that same object is also exposed as scrollView.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * All fields are final and set once by the constructor, so a binding always reflects the single
 * view tree it was built from. To bind a different or re-inflated tree, create a new instance.
 */
public final class LayoutHomeMarketBrc20ContentBinding implements ViewBinding {
  /**
   * The top of the tree; it is the same object as scrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbBuy;

  @NonNull
  public final CheckBox cbSell;

  @NonNull
  public final ImageView ivMyTxsDataTips;

  @NonNull
  public final ImageView ivSwitchPoolTips;

  /**
   * This field holds a nested binding, not a view. Reach the included LinearLayout through its
   * getRoot() and its labels through its own fields.
   */
  @NonNull
  public final LayoutHomeMarketBrc20OrderBinding llMarketLiquidity;

  /**
   * Also a nested binding for the included token layout. Its label fields share id names with
   * llMarketLiquidity, but each set was looked up only within its own subtree.
   */
  @NonNull
  public final LayoutHomeMarketBrc20TokenBinding llMarketToken;

  @NonNull
  public final LinearLayout llMyTxs;

  @NonNull
  public final LinearLayout llMyTxsAddressInfo;

  @NonNull
  public final LinearLayout llMyTxsWallet;

  @NonNull
  public final LinearLayout llPool;

  @NonNull
  public final LinearLayout llTxs;

  @NonNull
  public final ScrolledListView lvMyTxs;

  @NonNull
  public final ScrolledListView lvOrder;

  @NonNull
  public final ScrolledListView lvPair;

  @NonNull
  public final RecyclerView lvTxs;

  /**
   * This refers to the root view, not to a separate descendant. Scrolling changes made through
   * this field or through getRoot() act on the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton rbPoolText;

  @NonNull
  public final RadioButton rbTokenText;

  @NonNull
  public final RadioGroup rgToken;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMyTxsDataTips;

  @NonNull
  public final RelativeLayout rlSwitchPoolTips;

  @NonNull
  public final TextView tvMyTaxPositionProfit;

  @NonNull
  public final TextView tvMyTaxPositionValue;

  @NonNull
  public final TextView tvMyTxsBuyAmount;

  @NonNull
  public final TextView tvMyTxsSellAmount;

  @NonNull
  public final TextView tvMyTxsWalletAddress;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTxsAmountLabel;

  @NonNull
  public final TextView tvTxsFilter;

  @NonNull
  public final TextView tvTxsMoneyLabel;

  @NonNull
  public final TextView tvTxsPlatformLabel;

  @NonNull
  public final TextView tvTxsPriceLabel;

  /**
   * Nested binding for the holders-info sub-layout. Its inner views were checked when bind created
   * it.
   */
  @NonNull
  public final MarketBrc20HoldersInfoBinding viewDetailHoldersInfo;

  /**
   * Nested binding for the empty-state layout shown with the personal transactions list.
   */
  @NonNull
  public final LayoutEmptyDataDarkBinding viewEmptyMyTxs;

  public LayoutHomeMarketBrc20ContentBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbBuy, @NonNull CheckBox cbSell, @NonNull ImageView ivMyTxsDataTips,
      @NonNull ImageView ivSwitchPoolTips, @NonNull LayoutHomeMarketBrc20OrderBinding llMarketLiquidity,
      @NonNull LayoutHomeMarketBrc20TokenBinding llMarketToken, @NonNull LinearLayout llMyTxs,
      @NonNull LinearLayout llMyTxsAddressInfo, @NonNull LinearLayout llMyTxsWallet,
      @NonNull LinearLayout llPool, @NonNull LinearLayout llTxs, @NonNull ScrolledListView lvMyTxs,
      @NonNull ScrolledListView lvOrder, @NonNull ScrolledListView lvPair,
      @NonNull RecyclerView lvTxs, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton rbPoolText, @NonNull RadioButton rbTokenText,
      @NonNull RadioGroup rgToken, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlMyTxsDataTips, @NonNull RelativeLayout rlSwitchPoolTips,
      @NonNull TextView tvMyTaxPositionProfit, @NonNull TextView tvMyTaxPositionValue,
      @NonNull TextView tvMyTxsBuyAmount, @NonNull TextView tvMyTxsSellAmount,
      @NonNull TextView tvMyTxsWalletAddress, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvTxsAmountLabel, @NonNull TextView tvTxsFilter,
      @NonNull TextView tvTxsMoneyLabel, @NonNull TextView tvTxsPlatformLabel,
      @NonNull TextView tvTxsPriceLabel,
      @NonNull MarketBrc20HoldersInfoBinding viewDetailHoldersInfo,
      @NonNull LayoutEmptyDataDarkBinding viewEmptyMyTxs) {
    // Each argument is stored without any checks. A caller that uses this constructor directly
    // must supply real views itself. bind only calls it after every lookup has succeeded.
    this.rootView = rootView;
    this.cbBuy = cbBuy;
    this.cbSell = cbSell;
    this.ivMyTxsDataTips = ivMyTxsDataTips;
    this.ivSwitchPoolTips = ivSwitchPoolTips;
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
    this.scrollView = scrollView;
    this.rbPoolText = rbPoolText;
    this.rbTokenText = rbTokenText;
    this.rgToken = rgToken;
    this.rlInfo = rlInfo;
    this.rlMyTxsDataTips = rlMyTxsDataTips;
    this.rlSwitchPoolTips = rlSwitchPoolTips;
    this.tvMyTaxPositionProfit = tvMyTaxPositionProfit;
    this.tvMyTaxPositionValue = tvMyTaxPositionValue;
    this.tvMyTxsBuyAmount = tvMyTxsBuyAmount;
    this.tvMyTxsSellAmount = tvMyTxsSellAmount;
    this.tvMyTxsWalletAddress = tvMyTxsWalletAddress;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTxsAmountLabel = tvTxsAmountLabel;
    this.tvTxsFilter = tvTxsFilter;
    this.tvTxsMoneyLabel = tvTxsMoneyLabel;
    this.tvTxsPlatformLabel = tvTxsPlatformLabel;
    this.tvTxsPriceLabel = tvTxsPriceLabel;
    this.viewDetailHoldersInfo = viewDetailHoldersInfo;
    this.viewEmptyMyTxs = viewEmptyMyTxs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance that scrollView holds.
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketBrc20ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root comes back detached, and LayoutInflater creates
    // no layout parameters for it, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketBrc20ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. The parent is still
    // used to build the root's layout parameters, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_home_market_brc20_content, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. A missing view is therefore only reported after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketBrc20ContentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a check breaks out, it still names the
    // view that was not found, and the error message uses it.
    int id;
    // Every failed check breaks out of this labeled block to the error code that follows it. The
    // only normal exit is the return at the end of the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Example: if cb_buy is found
      // but cb_sell is not, id equals R.id.cb_sell at the break, and the exception names cb_sell.
      // findChildViewById is generic, so a view of a different class under one of these ids fails
      // with ClassCastException at the assignment rather than at the null check.
      id = R.id.cb_buy;
      CheckBox cbBuy = ViewBindings.findChildViewById(rootView, id);
      if (cbBuy == null) {
        break missingId;
      }

      id = R.id.cb_sell;
      CheckBox cbSell = ViewBindings.findChildViewById(rootView, id);
      if (cbSell == null) {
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

      id = R.id.ll_market_liquidity;
      View llMarketLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (llMarketLiquidity == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. That bind casts the view to LinearLayout and
      // requires its own label views, so it can throw a missing-view exception of its own naming
      // an id inside the included layout.
      LayoutHomeMarketBrc20OrderBinding binding_llMarketLiquidity = LayoutHomeMarketBrc20OrderBinding.bind(llMarketLiquidity);

      id = R.id.ll_market_token;
      View llMarketToken = ViewBindings.findChildViewById(rootView, id);
      if (llMarketToken == null) {
        break missingId;
      }
      // The token sub-layout is checked the same way. A failure there reports an id from that
      // layout rather than from this one.
      LayoutHomeMarketBrc20TokenBinding binding_llMarketToken = LayoutHomeMarketBrc20TokenBinding.bind(llMarketToken);

      id = R.id.ll_my_txs;
      LinearLayout llMyTxs = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout llPool = ViewBindings.findChildViewById(rootView, id);
      if (llPool == null) {
        break missingId;
      }

      id = R.id.ll_txs;
      LinearLayout llTxs = ViewBindings.findChildViewById(rootView, id);
      if (llTxs == null) {
        break missingId;
      }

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

      // The root itself is used here, with no lookup and no null check, because the id lookups
      // search beneath the root. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      id = R.id.tv_my_tax_position_profit;
      TextView tvMyTaxPositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionProfit == null) {
        break missingId;
      }

      id = R.id.tv_my_tax_position_value;
      TextView tvMyTaxPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaxPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_buy_amount;
      TextView tvMyTxsBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_sell_amount;
      TextView tvMyTxsSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsSellAmount == null) {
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

      id = R.id.tv_txs_amount_label;
      TextView tvTxsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_filter;
      TextView tvTxsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsFilter == null) {
        break missingId;
      }

      id = R.id.tv_txs_money_label;
      TextView tvTxsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_platform_label;
      TextView tvTxsPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsPlatformLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_price_label;
      TextView tvTxsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsPriceLabel == null) {
        break missingId;
      }

      id = R.id.view_detail_holders_info;
      View viewDetailHoldersInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailHoldersInfo == null) {
        break missingId;
      }
      // Binding the holders-info view checks that sub-layout's own required views before this
      // binding is complete.
      MarketBrc20HoldersInfoBinding binding_viewDetailHoldersInfo = MarketBrc20HoldersInfoBinding.bind(viewDetailHoldersInfo);

      id = R.id.view_empty_my_txs;
      View viewEmptyMyTxs = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyMyTxs == null) {
        break missingId;
      }
      // This is the last required lookup. Once it succeeds, every constructor argument is known to
      // be non-null.
      LayoutEmptyDataDarkBinding binding_viewEmptyMyTxs = LayoutEmptyDataDarkBinding.bind(viewEmptyMyTxs);

      // The root is cast again for the rootView field, so rootView and scrollView end up as the
      // same object.
      return new LayoutHomeMarketBrc20ContentBinding((NestedScrollView) rootView, cbBuy, cbSell,
          ivMyTxsDataTips, ivSwitchPoolTips, binding_llMarketLiquidity, binding_llMarketToken,
          llMyTxs, llMyTxsAddressInfo, llMyTxsWallet, llPool, llTxs, lvMyTxs, lvOrder, lvPair,
          lvTxs, scrollView, rbPoolText, rbTokenText, rgToken, rlInfo, rlMyTxsDataTips,
          rlSwitchPoolTips, tvMyTaxPositionProfit, tvMyTaxPositionValue, tvMyTxsBuyAmount,
          tvMyTxsSellAmount, tvMyTxsWalletAddress, tvOrderPrice, tvTxsAmountLabel, tvTxsFilter,
          tvTxsMoneyLabel, tvTxsPlatformLabel, tvTxsPriceLabel, binding_viewDetailHoldersInfo,
          binding_viewEmptyMyTxs);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
