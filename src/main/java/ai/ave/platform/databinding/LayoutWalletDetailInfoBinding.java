/*
 * Wraps one inflated wallet-detail info layout. inflate turns the layout resource into a view tree
 * and hands it to bind, which looks up one TabLayout and thirteen TextViews by ID and passes them,
 * with the root cast to LinearLayout, to the constructor. The result holds final references to
 * those views, so callers reach them as fields instead of repeating lookups. bind either fills
 * every field or fails with a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class LayoutWalletDetailInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, set by casting the inflated root; getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.tl_wallet_detail_wallet_chains; the lookup result is assigned to a TabLayout,
   * so a view of another type under that ID would fail at that assignment.
   */
  @NonNull
  public final TabLayout tlWalletDetailWalletChains;

  /**
   * This field and the TextView fields after it each match the R.id entry with the same words in
   * snake case, and bind looks them up in the order they are declared here.
   */
  @NonNull
  public final TextView tvMainTokenBalanceAmount;

  @NonNull
  public final TextView tvMainTokenSymbol;

  @NonNull
  public final TextView tvWalletDetailSingleNetTransferInAndOut;

  @NonNull
  public final TextView tvWalletDetailSingleTotalBuyAndSell;

  @NonNull
  public final TextView tvWalletDetailSingleTotalProfit;

  @NonNull
  public final TextView tvWalletDetailSingleTotalTxsCount;

  @NonNull
  public final TextView tvWalletDetailSingleTransferCount;

  @NonNull
  public final TextView tvWalletDetailSingleUnrealizedProfit;

  @NonNull
  public final TextView tvWalletDetailStatsAddressAge;

  @NonNull
  public final TextView tvWalletDetailStatsTotalAssets;

  @NonNull
  public final TextView tvWalletDetailStatsTotalWinRatio;

  @NonNull
  public final TextView tvWalletDetailStatsTxs;

  @NonNull
  public final TextView tvWalletDetailWalletFollow;

  /**
   * Stores each argument as given, without the ID checks that bind performs, so a caller using
   * this directly must supply real views itself.
   */
  public LayoutWalletDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlWalletDetailWalletChains, @NonNull TextView tvMainTokenBalanceAmount,
      @NonNull TextView tvMainTokenSymbol, @NonNull TextView tvWalletDetailSingleNetTransferInAndOut,
      @NonNull TextView tvWalletDetailSingleTotalBuyAndSell,
      @NonNull TextView tvWalletDetailSingleTotalProfit,
      @NonNull TextView tvWalletDetailSingleTotalTxsCount,
      @NonNull TextView tvWalletDetailSingleTransferCount,
      @NonNull TextView tvWalletDetailSingleUnrealizedProfit,
      @NonNull TextView tvWalletDetailStatsAddressAge,
      @NonNull TextView tvWalletDetailStatsTotalAssets,
      @NonNull TextView tvWalletDetailStatsTotalWinRatio, @NonNull TextView tvWalletDetailStatsTxs,
      @NonNull TextView tvWalletDetailWalletFollow) {
    this.rootView = rootView;
    this.tlWalletDetailWalletChains = tlWalletDetailWalletChains;
    this.tvMainTokenBalanceAmount = tvMainTokenBalanceAmount;
    this.tvMainTokenSymbol = tvMainTokenSymbol;
    this.tvWalletDetailSingleNetTransferInAndOut = tvWalletDetailSingleNetTransferInAndOut;
    this.tvWalletDetailSingleTotalBuyAndSell = tvWalletDetailSingleTotalBuyAndSell;
    this.tvWalletDetailSingleTotalProfit = tvWalletDetailSingleTotalProfit;
    this.tvWalletDetailSingleTotalTxsCount = tvWalletDetailSingleTotalTxsCount;
    this.tvWalletDetailSingleTransferCount = tvWalletDetailSingleTransferCount;
    this.tvWalletDetailSingleUnrealizedProfit = tvWalletDetailSingleUnrealizedProfit;
    this.tvWalletDetailStatsAddressAge = tvWalletDetailStatsAddressAge;
    this.tvWalletDetailStatsTotalAssets = tvWalletDetailStatsTotalAssets;
    this.tvWalletDetailStatsTotalWinRatio = tvWalletDetailStatsTotalWinRatio;
    this.tvWalletDetailStatsTxs = tvWalletDetailStatsTxs;
    this.tvWalletDetailWalletFollow = tvWalletDetailWalletFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_wallet_detail_info, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the layout root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was just
      // searched for, which is what the code after the block reports.
      id = R.id.tl_wallet_detail_wallet_chains;
      TabLayout tlWalletDetailWalletChains = ViewBindings.findChildViewById(rootView, id);
      if (tlWalletDetailWalletChains == null) {
        break missingId;
      }

      id = R.id.tv_main_token_balance_amount;
      TextView tvMainTokenBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_main_token_symbol;
      TextView tvMainTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_net_transfer_in_and_out;
      TextView tvWalletDetailSingleNetTransferInAndOut = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleNetTransferInAndOut == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_total_buy_and_sell;
      TextView tvWalletDetailSingleTotalBuyAndSell = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleTotalBuyAndSell == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_total_profit;
      TextView tvWalletDetailSingleTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_total_txs_count;
      TextView tvWalletDetailSingleTotalTxsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleTotalTxsCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_transfer_count;
      TextView tvWalletDetailSingleTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleTransferCount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_single_unrealized_profit;
      TextView tvWalletDetailSingleUnrealizedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailSingleUnrealizedProfit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_stats_address_age;
      TextView tvWalletDetailStatsAddressAge = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailStatsAddressAge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_stats_total_assets;
      TextView tvWalletDetailStatsTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailStatsTotalAssets == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_stats_total_win_ratio;
      TextView tvWalletDetailStatsTotalWinRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailStatsTotalWinRatio == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_stats_txs;
      TextView tvWalletDetailStatsTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailStatsTxs == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_wallet_follow;
      TextView tvWalletDetailWalletFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailWalletFollow == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutWalletDetailInfoBinding((LinearLayout) rootView, tlWalletDetailWalletChains,
          tvMainTokenBalanceAmount, tvMainTokenSymbol, tvWalletDetailSingleNetTransferInAndOut,
          tvWalletDetailSingleTotalBuyAndSell, tvWalletDetailSingleTotalProfit,
          tvWalletDetailSingleTotalTxsCount, tvWalletDetailSingleTransferCount,
          tvWalletDetailSingleUnrealizedProfit, tvWalletDetailStatsAddressAge,
          tvWalletDetailStatsTotalAssets, tvWalletDetailStatsTotalWinRatio,
          tvWalletDetailStatsTxs, tvWalletDetailWalletFollow);
    }
    // Turns the numeric ID into its full name, e.g. a missing tv_main_token_symbol becomes
    // ai.ave.platform:id/tv_main_token_symbol in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
