/*
 * Binds the rune search list row, whose child ids carry trending names. It holds an index text,
 * chain and coin images, a flame image, a coin-name frame and row, and texts for price by chain,
 * price in USD, 24h volume, change and symbol. inflate produces the root, and bind resolves the
 * eleven children one after another before building the binding around the LinearLayout root. A
 * missing child stops the lookup and raises NullPointerException whose message carries that
 * child's resource name, so a partly filled binding is never returned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRuneSearchListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCoinName;

  @NonNull
  public final ImageView ivTrendingFlame;

  @NonNull
  public final ImageView ivTrendingItemChain;

  @NonNull
  public final ImageView ivTrendingItemCoin;

  @NonNull
  public final LinearLayout llTrendingItemCoinName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTrending24hVol;

  @NonNull
  public final TextView tvTrendingChange;

  @NonNull
  public final TextView tvTrendingItemPriceByChain;

  @NonNull
  public final TextView tvTrendingItemPriceByUsd;

  @NonNull
  public final TextView tvTrendingItemSymbol;

  /**
   * Stores the root and the eleven children in the same order bind passes them. The five trailing
   * TextView parameters share a type, so reordering them would still compile but would wire texts
   * to the wrong fields.
   */
  public LayoutRuneSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoinName, @NonNull ImageView ivTrendingFlame,
      @NonNull ImageView ivTrendingItemChain, @NonNull ImageView ivTrendingItemCoin,
      @NonNull LinearLayout llTrendingItemCoinName, @NonNull TextView tvIndex,
      @NonNull TextView tvTrending24hVol, @NonNull TextView tvTrendingChange,
      @NonNull TextView tvTrendingItemPriceByChain, @NonNull TextView tvTrendingItemPriceByUsd,
      @NonNull TextView tvTrendingItemSymbol) {
    this.rootView = rootView;
    this.flCoinName = flCoinName;
    this.ivTrendingFlame = ivTrendingFlame;
    this.ivTrendingItemChain = ivTrendingItemChain;
    this.ivTrendingItemCoin = ivTrendingItemCoin;
    this.llTrendingItemCoinName = llTrendingItemCoinName;
    this.tvIndex = tvIndex;
    this.tvTrending24hVol = tvTrending24hVol;
    this.tvTrendingChange = tvTrendingChange;
    this.tvTrendingItemPriceByChain = tvTrendingItemPriceByChain;
    this.tvTrendingItemPriceByUsd = tvTrendingItemPriceByUsd;
    this.tvTrendingItemSymbol = tvTrendingItemSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuneSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuneSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root pick up layout params from that
    // parent. The separate addView does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rune_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuneSearchListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    // Children are searched in the order written. For example, if fl_coin_name is found but
    // iv_trending_flame is not, id still equals R.id.iv_trending_flame at the break. That name
    // goes into the message, and the nine later ids are never looked up.
    missingId: {
      id = R.id.fl_coin_name;
      FrameLayout flCoinName = ViewBindings.findChildViewById(rootView, id);
      if (flCoinName == null) {
        break missingId;
      }

      id = R.id.iv_trending_flame;
      ImageView ivTrendingFlame = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingFlame == null) {
        break missingId;
      }

      id = R.id.iv_trending_item_chain;
      ImageView ivTrendingItemChain = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingItemChain == null) {
        break missingId;
      }

      id = R.id.iv_trending_item_coin;
      ImageView ivTrendingItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingItemCoin == null) {
        break missingId;
      }

      id = R.id.ll_trending_item_coin_name;
      LinearLayout llTrendingItemCoinName = ViewBindings.findChildViewById(rootView, id);
      if (llTrendingItemCoinName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_trending_24h_vol;
      TextView tvTrending24hVol = ViewBindings.findChildViewById(rootView, id);
      if (tvTrending24hVol == null) {
        break missingId;
      }

      id = R.id.tv_trending_change;
      TextView tvTrendingChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingChange == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_price_by_chain;
      TextView tvTrendingItemPriceByChain = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingItemPriceByChain == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_price_by_usd;
      TextView tvTrendingItemPriceByUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingItemPriceByUsd == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_symbol;
      TextView tvTrendingItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingItemSymbol == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. Only the LinearLayout cast of the root can still
      // fail, with ClassCastException instead of the missing-view message.
      return new LayoutRuneSearchListItemBinding((LinearLayout) rootView, flCoinName,
          ivTrendingFlame, ivTrendingItemChain, ivTrendingItemCoin, llTrendingItemCoinName,
          tvIndex, tvTrending24hVol, tvTrendingChange, tvTrendingItemPriceByChain,
          tvTrendingItemPriceByUsd, tvTrendingItemSymbol);
    }
    // getResourceName gives the package:type/entry form of id. Here id always comes from R.id, set
    // just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
