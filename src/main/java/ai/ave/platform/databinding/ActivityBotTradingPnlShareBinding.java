/*
 * Binds the activity_bot_trading_pnl_share layout, whose RelativeLayout root holds views whose ids
 * fall into two groups. One group has ids containing by_history: coin and chain icons, a QR code,
 * average buy and sell prices, buy and sell times, change, symbol, wallet address and an info
 * container. The other uses the remaining iv_pnl_share and tv_pnl_share ids plus a by_position
 * container. inflate builds the tree and hands it to bind, which requires all 24 children. The
 * binding only exposes the views and sets no visibility or content itself.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBotTradingPnlShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coinAndChainContainer;

  /**
   * Fields prefixed history are filled from ids containing by_history; their unprefixed
   * counterparts such as chainIcon, coinIcon and qrCode come from the matching iv_pnl_share ids
   * without that part.
   */
  @NonNull
  public final ImageView historyChainIcon;

  @NonNull
  public final ImageView historyCoinIcon;

  @NonNull
  public final ImageView historyQrCode;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView qrCode;

  /**
   * These two containers come from the ids ending in by_history and by_position;
   * transferTokenSelect is read from ll_transfer_token_select, which belongs to neither group.
   */
  @NonNull
  public final LinearLayout historyInfoContainer;

  @NonNull
  public final LinearLayout positionInfoContainer;

  @NonNull
  public final LinearLayout transferTokenSelect;

  @NonNull
  public final TextView historyAvgBuyPrice;

  @NonNull
  public final TextView historyAvgSellPrice;

  @NonNull
  public final TextView historyBuyTime;

  @NonNull
  public final TextView historyChange;

  @NonNull
  public final TextView historyCoinSymbol;

  @NonNull
  public final TextView historySellTime;

  @NonNull
  public final TextView historyWalletAddress;

  /**
   * pnlChange is read from tv_pnl_share_change, the counterpart of historyChange, so the field
   * name and id differ here.
   */
  @NonNull
  public final TextView pnlChange;

  @NonNull
  public final TextView coinSymbol;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView profitAndLoss;

  @NonNull
  public final TextView time;

  /**
   * Arguments are positional, with fourteen TextView and six ImageView parameters, so swapping two
   * of the same type still compiles but binds the wrong view to a field; keep this order in step
   * with the call in bind.
   */
  public ActivityBotTradingPnlShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coinAndChainContainer, @NonNull ImageView historyChainIcon,
      @NonNull ImageView historyCoinIcon, @NonNull ImageView historyQrCode,
      @NonNull ImageView chainIcon, @NonNull ImageView coinIcon, @NonNull ImageView qrCode,
      @NonNull LinearLayout historyInfoContainer, @NonNull LinearLayout positionInfoContainer,
      @NonNull LinearLayout transferTokenSelect, @NonNull TextView historyAvgBuyPrice,
      @NonNull TextView historyAvgSellPrice, @NonNull TextView historyBuyTime,
      @NonNull TextView historyChange, @NonNull TextView historyCoinSymbol,
      @NonNull TextView historySellTime, @NonNull TextView historyWalletAddress,
      @NonNull TextView pnlChange, @NonNull TextView coinSymbol, @NonNull TextView costPrice,
      @NonNull TextView currentPrice, @NonNull TextView position,
      @NonNull TextView profitAndLoss, @NonNull TextView time) {
    this.rootView = rootView;
    this.coinAndChainContainer = coinAndChainContainer;
    this.historyChainIcon = historyChainIcon;
    this.historyCoinIcon = historyCoinIcon;
    this.historyQrCode = historyQrCode;
    this.chainIcon = chainIcon;
    this.coinIcon = coinIcon;
    this.qrCode = qrCode;
    this.historyInfoContainer = historyInfoContainer;
    this.positionInfoContainer = positionInfoContainer;
    this.transferTokenSelect = transferTokenSelect;
    this.historyAvgBuyPrice = historyAvgBuyPrice;
    this.historyAvgSellPrice = historyAvgSellPrice;
    this.historyBuyTime = historyBuyTime;
    this.historyChange = historyChange;
    this.historyCoinSymbol = historyCoinSymbol;
    this.historySellTime = historySellTime;
    this.historyWalletAddress = historyWalletAddress;
    this.pnlChange = pnlChange;
    this.coinSymbol = coinSymbol;
    this.costPrice = costPrice;
    this.currentPrice = currentPrice;
    this.position = position;
    this.profitAndLoss = profitAndLoss;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotTradingPnlShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no LayoutParams from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotTradingPnlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than parent; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bot_trading_pnl_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotTradingPnlShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in resource-name order, not field order, and each step stores its id before
    // searching. A break therefore leaves id on the first missing view in that order, and no later
    // lookup runs.
    missingId: {
      id = R.id.fl_coin_and_chain;
      FrameLayout coinAndChainContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinAndChainContainer == null) {
        break missingId;
      }

      id = R.id.iv_pnl_share_by_history_chain_icon;
      ImageView historyChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_pnl_share_by_history_coin_icon;
      ImageView historyCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_pnl_share_by_history_qr_code;
      ImageView historyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (historyQrCode == null) {
        break missingId;
      }

      id = R.id.iv_pnl_share_chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_pnl_share_coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      // Worked case: if only iv_pnl_share_qr_code is absent, the six lookups above succeed, the
      // break leaves id at R.id.iv_pnl_share_qr_code, and none of the seventeen lookups below run.
      id = R.id.iv_pnl_share_qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.ll_pnl_share_info_container_by_history;
      LinearLayout historyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_pnl_share_info_container_by_position;
      LinearLayout positionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_transfer_token_select;
      LinearLayout transferTokenSelect = ViewBindings.findChildViewById(rootView, id);
      if (transferTokenSelect == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_avg_buy_price;
      TextView historyAvgBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyAvgBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_avg_sell_price;
      TextView historyAvgSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyAvgSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_buy_time;
      TextView historyBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_change;
      TextView historyChange = ViewBindings.findChildViewById(rootView, id);
      if (historyChange == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_coin_symbol;
      TextView historyCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (historyCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_sell_time;
      TextView historySellTime = ViewBindings.findChildViewById(rootView, id);
      if (historySellTime == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_by_history_wallet_address;
      TextView historyWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (historyWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_change;
      TextView pnlChange = ViewBindings.findChildViewById(rootView, id);
      if (pnlChange == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_coin_symbol;
      TextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_profit_and_loss;
      TextView profitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitAndLoss == null) {
        break missingId;
      }

      id = R.id.tv_pnl_share_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityBotTradingPnlShareBinding((RelativeLayout) rootView, coinAndChainContainer,
          historyChainIcon, historyCoinIcon, historyQrCode, chainIcon, coinIcon, qrCode,
          historyInfoContainer, positionInfoContainer, transferTokenSelect, historyAvgBuyPrice,
          historyAvgSellPrice, historyBuyTime, historyChange, historyCoinSymbol, historySellTime,
          historyWalletAddress, pnlChange, coinSymbol, costPrice, currentPrice, position,
          profitAndLoss, time);
    }
    // The numeric id is turned into its package:type/name resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
