/*
 * Holds typed references to the views of the layout_rune_trending_list_item layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads end in bind, and a caller with an
 * already inflated view can call bind directly. bind looks up eleven child views by id in a fixed
 * order and stops at the first one that is absent. Otherwise it hands every reference to the
 * constructor, which stores them in final fields. getRoot returns the LinearLayout that served as
 * the layout root.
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

public final class LayoutRuneTrendingListItemBinding implements ViewBinding {
  /**
   * The layout's own root view, cast to LinearLayout by bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCoinName;

  @NonNull
  public final ImageView trendingFlame;

  @NonNull
  public final ImageView trendingItemChain;

  @NonNull
  public final ImageView trendingItemCoin;

  @NonNull
  public final LinearLayout trendingItemCoinName;

  @NonNull
  public final TextView trending24hVol;

  @NonNull
  public final TextView trendingChange;

  /**
   * Bound to R.id.tv_trending_item_chain; the Text suffix keeps it apart from trendingItemChain,
   * the ImageView bound to R.id.iv_trending_item_chain.
   */
  @NonNull
  public final TextView trendingItemChainText;

  @NonNull
  public final TextView trendingItemPriceByChain;

  @NonNull
  public final TextView trendingItemPriceByUsd;

  @NonNull
  public final TextView trendingItemSymbol;

  public LayoutRuneTrendingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoinName, @NonNull ImageView trendingFlame,
      @NonNull ImageView trendingItemChain, @NonNull ImageView trendingItemCoin,
      @NonNull LinearLayout trendingItemCoinName, @NonNull TextView trending24hVol,
      @NonNull TextView trendingChange, @NonNull TextView trendingItemChainText,
      @NonNull TextView trendingItemPriceByChain, @NonNull TextView trendingItemPriceByUsd,
      @NonNull TextView trendingItemSymbol) {
    // Stores each reference exactly as passed, with no lookup or null check, so all validation of
    // the view tree happens in bind before this runs.
    this.rootView = rootView;
    this.flCoinName = flCoinName;
    this.trendingFlame = trendingFlame;
    this.trendingItemChain = trendingItemChain;
    this.trendingItemCoin = trendingItemCoin;
    this.trendingItemCoinName = trendingItemCoinName;
    this.trending24hVol = trending24hVol;
    this.trendingChange = trendingChange;
    this.trendingItemChainText = trendingItemChainText;
    this.trendingItemPriceByChain = trendingItemPriceByChain;
    this.trendingItemPriceByUsd = trendingItemPriceByUsd;
    this.trendingItemSymbol = trendingItemSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuneTrendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the XML root's layout
    // attributes, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuneTrendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // new view when it is true; parent is still passed so the root gets LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.layout_rune_trending_list_item, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root, which is the
    // view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuneTrendingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // naming the view that was missing. Lookups run in field order, so if both iv_trending_flame
    // and tv_trending_change were absent, only iv_trending_flame would be reported.
    missingId: {
      id = R.id.fl_coin_name;
      // ViewBindings.findChildViewById searches the views below rootView, so the root itself never
      // satisfies a lookup.
      FrameLayout flCoinName = ViewBindings.findChildViewById(rootView, id);
      if (flCoinName == null) {
        break missingId;
      }

      id = R.id.iv_trending_flame;
      ImageView trendingFlame = ViewBindings.findChildViewById(rootView, id);
      if (trendingFlame == null) {
        break missingId;
      }

      id = R.id.iv_trending_item_chain;
      ImageView trendingItemChain = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemChain == null) {
        break missingId;
      }

      id = R.id.iv_trending_item_coin;
      ImageView trendingItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemCoin == null) {
        break missingId;
      }

      id = R.id.ll_trending_item_coin_name;
      LinearLayout trendingItemCoinName = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemCoinName == null) {
        break missingId;
      }

      id = R.id.tv_trending_24h_vol;
      TextView trending24hVol = ViewBindings.findChildViewById(rootView, id);
      if (trending24hVol == null) {
        break missingId;
      }

      id = R.id.tv_trending_change;
      TextView trendingChange = ViewBindings.findChildViewById(rootView, id);
      if (trendingChange == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_chain;
      TextView trendingItemChainText = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemChainText == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_price_by_chain;
      TextView trendingItemPriceByChain = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemPriceByChain == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_price_by_usd;
      TextView trendingItemPriceByUsd = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemPriceByUsd == null) {
        break missingId;
      }

      id = R.id.tv_trending_item_symbol;
      TextView trendingItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (trendingItemSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all eleven
      // children were found.
      return new LayoutRuneTrendingListItemBinding((LinearLayout) rootView, flCoinName,
          trendingFlame, trendingItemChain, trendingItemCoin, trendingItemCoinName,
          trending24hVol, trendingChange, trendingItemChainText, trendingItemPriceByChain,
          trendingItemPriceByUsd, trendingItemSymbol);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
