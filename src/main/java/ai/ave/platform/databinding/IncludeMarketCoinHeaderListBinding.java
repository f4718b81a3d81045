/*
 * Holds typed references to the header controls and the coin list of
 * R.layout.include_market_coin_header_list. Inflation builds the layout and hands its root to
 * bind, which resolves nine child ids in a fixed order. Bind stops at the first absent id and
 * reports it by resource name through a NullPointerException. Several ids, such as
 * coin_classify_tv, iv_price_sort and lv_hot_coin, are the same ones IncludeHomeCoinListBinding
 * looks up, but here they land in differently named fields, for example classifyText instead of
 * coinClassifyText.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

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

public final class IncludeMarketCoinHeaderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classifyText;

  @NonNull
  public final ImageView changeSortIcon;

  /**
   * Bound to R.id.iv_price_liq_sort, an id the home coin list binding does not look up.
   */
  @NonNull
  public final ImageView priceLiqSortIcon;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final LinearLayout changeSortLayout;

  @NonNull
  public final LinearLayout classifySortLayout;

  @NonNull
  public final LinearLayout priceSortLayout;

  /**
   * Typed as StatedRecyclerView; a different view class under lv_hot_coin makes bind fail with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final StatedRecyclerView hotCoinList;

  @NonNull
  public final TextView priceText;

  /**
   * Assigns without checks; only bind guarantees that the views exist and come from this layout.
   */
  public IncludeMarketCoinHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classifyText, @NonNull ImageView changeSortIcon,
      @NonNull ImageView priceLiqSortIcon, @NonNull ImageView priceSortIcon,
      @NonNull LinearLayout changeSortLayout, @NonNull LinearLayout classifySortLayout,
      @NonNull LinearLayout priceSortLayout, @NonNull StatedRecyclerView hotCoinList,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.classifyText = classifyText;
    this.changeSortIcon = changeSortIcon;
    this.priceLiqSortIcon = priceLiqSortIcon;
    this.priceSortIcon = priceSortIcon;
    this.changeSortLayout = changeSortLayout;
    this.classifySortLayout = classifySortLayout;
    this.priceSortLayout = priceSortLayout;
    this.hotCoinList = hotCoinList;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMarketCoinHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMarketCoinHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's LinearLayout; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.include_market_coin_header_list, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMarketCoinHeaderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id on the missing view. For
    // example, if iv_price_liq_sort is absent the message names it, and the six later lookups
    // never run.
    missingId: {
      id = R.id.coin_classify_tv;
      TextView classifyText = ViewBindings.findChildViewById(rootView, id);
      if (classifyText == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView changeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_liq_sort;
      ImageView priceLiqSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceLiqSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView priceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout changeSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSortLayout == null) {
        break missingId;
      }

      id = R.id.ll_classify_sort;
      LinearLayout classifySortLayout = ViewBindings.findChildViewById(rootView, id);
      if (classifySortLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_sort;
      LinearLayout priceSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceSortLayout == null) {
        break missingId;
      }

      id = R.id.lv_hot_coin;
      StatedRecyclerView hotCoinList = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinList == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new IncludeMarketCoinHeaderListBinding((LinearLayout) rootView, classifyText,
          changeSortIcon, priceLiqSortIcon, priceSortIcon, changeSortLayout, classifySortLayout,
          priceSortLayout, hotCoinList, priceText);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
