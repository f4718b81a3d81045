/*
 * Wraps the include_favourite_coin_list layout. Its LinearLayout root has three sort columns, each
 * exposed as a LinearLayout plus a separate ImageView icon, a price-or-mcap icon and title
 * TextViews, a RelativeLayout container, a StatedRecyclerView and an included empty-data layout.
 * inflate always ends in bind, which checks thirteen child IDs in a fixed order. It wraps the
 * empty-data view in its own binding, then either returns the filled binding or throws on the
 * first missing ID. No sorting state or list logic lives here; the class only holds the found
 * views.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFavouriteCoinListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeSortIcon;

  @NonNull
  public final ImageView homePriceOrMcapIcon;

  @NonNull
  public final ImageView poolSizeSortIcon;

  @NonNull
  public final ImageView priceOrMcapSortIcon;

  @NonNull
  public final LinearLayout changeSortLayout;

  @NonNull
  public final LinearLayout poolSizeSortLayout;

  @NonNull
  public final LinearLayout priceOrMcapSortLayout;

  @NonNull
  public final RelativeLayout tokenListContainer;

  @NonNull
  public final StatedRecyclerView favouriteCoinList;

  /**
   * Bound from tv_24_h_up_down. Field names differ from layout IDs throughout this class, so
   * tracing a field into the layout needs the ID used in bind.
   */
  @NonNull
  public final TextView upDown24h;

  @NonNull
  public final TextView homePriceOrMcap;

  @NonNull
  public final TextView tokenTitle;

  /**
   * A binding for the included view_empty layout rather than a plain View, so its own children are
   * reached through it; FragmentZoneMarketListBinding binds the same ID the same way.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  public IncludeFavouriteCoinListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeSortIcon, @NonNull ImageView homePriceOrMcapIcon,
      @NonNull ImageView poolSizeSortIcon, @NonNull ImageView priceOrMcapSortIcon,
      @NonNull LinearLayout changeSortLayout, @NonNull LinearLayout poolSizeSortLayout,
      @NonNull LinearLayout priceOrMcapSortLayout, @NonNull RelativeLayout tokenListContainer,
      @NonNull StatedRecyclerView favouriteCoinList, @NonNull TextView upDown24h,
      @NonNull TextView homePriceOrMcap, @NonNull TextView tokenTitle,
      @NonNull LayoutEmptyDataBinding emptyData) {
    this.rootView = rootView;
    this.changeSortIcon = changeSortIcon;
    this.homePriceOrMcapIcon = homePriceOrMcapIcon;
    this.poolSizeSortIcon = poolSizeSortIcon;
    this.priceOrMcapSortIcon = priceOrMcapSortIcon;
    this.changeSortLayout = changeSortLayout;
    this.poolSizeSortLayout = poolSizeSortLayout;
    this.priceOrMcapSortLayout = priceOrMcapSortLayout;
    this.tokenListContainer = tokenListContainer;
    this.favouriteCoinList = favouriteCoinList;
    this.upDown24h = upDown24h;
    this.homePriceOrMcap = homePriceOrMcap;
    this.tokenTitle = tokenTitle;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavouriteCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavouriteCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the root is attached by hand below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.include_favourite_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavouriteCoinListBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so when any lookup returns null the break
    // carries that ID to the throw. For example, if the four icons are found but ll_change_sort is
    // missing, the message ends with id/ll_change_sort and the remaining eight lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.id.iv_home_price_or_mcap;
      ImageView ivHomePriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePriceOrMcap == null) {
        break missingId;
      }

      id = R.id.iv_pool_size_sort;
      ImageView ivPoolSizeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolSizeSort == null) {
        break missingId;
      }

      id = R.id.iv_price_or_mcap_sort;
      ImageView ivPriceOrMcapSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceOrMcapSort == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout llChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSort == null) {
        break missingId;
      }

      id = R.id.ll_pool_size_sort;
      LinearLayout llPoolSizeSort = ViewBindings.findChildViewById(rootView, id);
      if (llPoolSizeSort == null) {
        break missingId;
      }

      id = R.id.ll_price_or_mcap_sort;
      LinearLayout llPriceOrMcapSort = ViewBindings.findChildViewById(rootView, id);
      if (llPriceOrMcapSort == null) {
        break missingId;
      }

      id = R.id.rl_token_list_container;
      RelativeLayout rlTokenListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenListContainer == null) {
        break missingId;
      }

      id = R.id.rv_favourite_coin;
      StatedRecyclerView rvFavouriteCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteCoin == null) {
        break missingId;
      }

      id = R.id.tv_24_h_up_down;
      TextView tv24hUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tv24hUpDown == null) {
        break missingId;
      }

      id = R.id.tv_home_price_or_mcap;
      TextView tvHomePriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePriceOrMcap == null) {
        break missingId;
      }

      id = R.id.tv_token_title;
      TextView tvTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // view_empty is bound as its own layout only after it has been found; any exception from
      // that nested bind leaves this method unchanged, since nothing here catches it.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(viewEmpty);

      // Several arguments share a type (four ImageViews, three LinearLayouts, three TextViews), so
      // a swap would still compile; the order must match the constructor's parameters, and the
      // root must be a LinearLayout for the cast.
      return new IncludeFavouriteCoinListBinding((LinearLayout) rootView, ivChangeSort,
          ivHomePriceOrMcap, ivPoolSizeSort, ivPriceOrMcapSort, llChangeSort, llPoolSizeSort,
          llPriceOrMcapSort, rlTokenListContainer, rvFavouriteCoin, tv24hUpDown, tvHomePriceOrMcap,
          tvTokenTitle, emptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
