/*
 * Binds the bottom bar layout layout_home_market_bottom under a LinearLayout root. It gives
 * callers direct references to its buy and sell containers, swap icon, rate texts, pool size text
 * and exchange text. Callers either call inflate, which creates the tree and then calls bind, or
 * call bind on a view they already have. bind checks all nine child IDs before building the
 * object, so every binding it returns holds all nine views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeMarketBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btMarketBuy;

  @NonNull
  public final LinearLayout btMarketSell;

  /**
   * Declared and looked up as a LinearLayout, so the layout must give fl_market_coin_exchange that
   * type or a subclass. Otherwise assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout flMarketCoinExchange;

  @NonNull
  public final ImageView ivSwapIcon;

  /**
   * This and ivTokenSwapSellRate are looked up as TextViews; the iv prefix in their names does not
   * match their view type.
   */
  @NonNull
  public final TextView ivTokenSwapBuyRate;

  @NonNull
  public final TextView ivTokenSwapSellRate;

  @NonNull
  public final LinearLayout llBuySell;

  @NonNull
  public final TextView tvCurrentPoolSize;

  @NonNull
  public final TextView tvMarketCoinExchange;

  public LayoutHomeMarketBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btMarketBuy, @NonNull LinearLayout btMarketSell,
      @NonNull LinearLayout flMarketCoinExchange, @NonNull ImageView ivSwapIcon,
      @NonNull TextView ivTokenSwapBuyRate, @NonNull TextView ivTokenSwapSellRate,
      @NonNull LinearLayout llBuySell, @NonNull TextView tvCurrentPoolSize,
      @NonNull TextView tvMarketCoinExchange) {
    this.rootView = rootView;
    this.btMarketBuy = btMarketBuy;
    this.btMarketSell = btMarketSell;
    this.flMarketCoinExchange = flMarketCoinExchange;
    this.ivSwapIcon = ivSwapIcon;
    this.ivTokenSwapBuyRate = ivTokenSwapBuyRate;
    this.ivTokenSwapSellRate = ivTokenSwapSellRate;
    this.llBuySell = llBuySell;
    this.tvCurrentPoolSize = tvCurrentPoolSize;
    this.tvMarketCoinExchange = tvMarketCoinExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_home_market_bottom, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketBottomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any missing view skips the constructor and jumps to the exception,
    // with id still naming that view.
    missingId: {
      // Order matters for the message. If bt_market_sell were the first missing ID, bt_market_buy
      // would already have been found and the exception would name bt_market_sell. No later ID is
      // examined.
      id = R.id.bt_market_buy;
      LinearLayout btMarketBuy = ViewBindings.findChildViewById(rootView, id);
      if (btMarketBuy == null) {
        break missingId;
      }

      id = R.id.bt_market_sell;
      LinearLayout btMarketSell = ViewBindings.findChildViewById(rootView, id);
      if (btMarketSell == null) {
        break missingId;
      }

      id = R.id.fl_market_coin_exchange;
      LinearLayout flMarketCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (flMarketCoinExchange == null) {
        break missingId;
      }

      id = R.id.iv_swap_icon;
      ImageView ivSwapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_swap_buy_rate;
      TextView ivTokenSwapBuyRate = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenSwapBuyRate == null) {
        break missingId;
      }

      id = R.id.iv_token_swap_sell_rate;
      TextView ivTokenSwapSellRate = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenSwapSellRate == null) {
        break missingId;
      }

      id = R.id.ll_buy_sell;
      LinearLayout llBuySell = ViewBindings.findChildViewById(rootView, id);
      if (llBuySell == null) {
        break missingId;
      }

      id = R.id.tv_current_pool_size;
      TextView tvCurrentPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoolSize == null) {
        break missingId;
      }

      id = R.id.tv_market_coin_exchange;
      TextView tvMarketCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCoinExchange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here instead of the missing-view exception.
      return new LayoutHomeMarketBottomBinding((LinearLayout) rootView, btMarketBuy, btMarketSell,
          flMarketCoinExchange, ivSwapIcon, ivTokenSwapBuyRate, ivTokenSwapSellRate, llBuySell,
          tvCurrentPoolSize, tvMarketCoinExchange);
    }
    // Resolves the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
