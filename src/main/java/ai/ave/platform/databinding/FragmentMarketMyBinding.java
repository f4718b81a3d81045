/*
 * Resolves the views of the fragment_market_my layout into typed final fields, including a nested
 * binding built from the view at ll_market_token. Both inflate overloads inflate the layout,
 * attach it only when asked, and pass the root to bind. bind looks up each id beneath the root in
 * a fixed order and throws a NullPointerException naming the first one that is absent. Otherwise
 * it builds the instance, casting the root to LinearLayout at that point.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a LayoutHomeMarketBrc20TokenBinding built from the view at ll_market_token rather than
   * the view itself; this class keeps no separate references to that view's children.
   */
  @NonNull
  public final LayoutHomeMarketBrc20TokenBinding llMarketToken;

  @NonNull
  public final LinearLayout llMyTxsAddressInfo;

  /**
   * Found but not configured: bind sets no adapter or layout manager, so the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView rvMyTxs;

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

  public FragmentMarketMyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeMarketBrc20TokenBinding llMarketToken,
      @NonNull LinearLayout llMyTxsAddressInfo, @NonNull RecyclerView rvMyTxs,
      @NonNull TextView tvMyTaxPositionProfit, @NonNull TextView tvMyTaxPositionValue,
      @NonNull TextView tvMyTxsBuyAmount, @NonNull TextView tvMyTxsSellAmount,
      @NonNull TextView tvMyTxsWalletAddress) {
    this.rootView = rootView;
    this.llMarketToken = llMarketToken;
    this.llMyTxsAddressInfo = llMyTxsAddressInfo;
    this.rvMyTxs = rvMyTxs;
    this.tvMyTaxPositionProfit = tvMyTaxPositionProfit;
    this.tvMyTaxPositionValue = tvMyTaxPositionValue;
    this.tvMyTxsBuyAmount = tvMyTxsBuyAmount;
    this.tvMyTxsSellAmount = tvMyTxsSellAmount;
    this.tvMyTxsWalletAddress = tvMyTxsWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the layout root rather than parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_market_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_market_token;
      // Taken as a plain View because it is only handed on to the nested binding.
      View llMarketToken = ViewBindings.findChildViewById(rootView, id);
      if (llMarketToken == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so if it throws, that exception
      // propagates first and no later lookup here runs.
      LayoutHomeMarketBrc20TokenBinding binding_llMarketToken = LayoutHomeMarketBrc20TokenBinding.bind(llMarketToken);

      id = R.id.ll_my_txs_address_info;
      LinearLayout llMyTxsAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyTxsAddressInfo == null) {
        break missingId;
      }

      id = R.id.rv_my_txs;
      RecyclerView rvMyTxs = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTxs == null) {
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

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout yields ClassCastException instead of the missing-id message.
      return new FragmentMarketMyBinding((LinearLayout) rootView, binding_llMarketToken,
          llMyTxsAddressInfo, rvMyTxs, tvMyTaxPositionProfit, tvMyTaxPositionValue, tvMyTxsBuyAmount,
          tvMyTxsSellAmount, tvMyTxsWalletAddress);
    }
    // Reached only through a break; a layout lacking both rv_my_txs and tv_my_txs_wallet_address
    // reports rv_my_txs, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
