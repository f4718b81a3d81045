/*
 * Binds the rune trending list: column containers for price, 24h change and 24h volume, each with
 * its own sort image, plus a coin/token container, a price label, the StatedRecyclerView of rows
 * and an included empty-data view. bind walks ten ids in order and wraps the empty-view child
 * through LayoutEmptyDataBinding.bind as soon as it is found. It throws naming the first absent
 * id. inflate always goes through bind, so both paths apply the same checks.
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

public final class LayoutRuneTrendingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinTokenLl;

  /**
   * Nested binding built from the inscription_empty_view child. It is created before the later
   * lookups, so if a later id is missing, this nested binding is discarded along with the
   * exception.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final ImageView iv24hChangeSort;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final ImageView ivSort24hVol;

  @NonNull
  public final LinearLayout llRvTrending24hChange;

  @NonNull
  public final LinearLayout llRvTrendingCoin24Vol;

  @NonNull
  public final LinearLayout llRvTrendingPrice;

  @NonNull
  public final StatedRecyclerView rvTrending;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * The three ImageView parameters share a type, as do the three column LinearLayout parameters.
   * Their order must match bind's call, or sort icons and column containers would land in the
   * wrong fields.
   */
  public LayoutRuneTrendingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinTokenLl, @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull ImageView iv24hChangeSort, @NonNull ImageView ivPriceSort,
      @NonNull ImageView ivSort24hVol, @NonNull LinearLayout llRvTrending24hChange,
      @NonNull LinearLayout llRvTrendingCoin24Vol, @NonNull LinearLayout llRvTrendingPrice,
      @NonNull StatedRecyclerView rvTrending, @NonNull TextView tvPriceLabel) {
    this.rootView = rootView;
    this.coinTokenLl = coinTokenLl;
    this.emptyData = emptyData;
    this.iv24hChangeSort = iv24hChangeSort;
    this.ivPriceSort = ivPriceSort;
    this.ivSort24hVol = ivSort24hVol;
    this.llRvTrending24hChange = llRvTrending24hChange;
    this.llRvTrendingCoin24Vol = llRvTrendingCoin24Vol;
    this.llRvTrendingPrice = llRvTrendingPrice;
    this.rvTrending = rvTrending;
    this.tvPriceLabel = tvPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuneTrendingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuneTrendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attachment is done by
    // addView afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rune_trending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuneTrendingListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coin_token_ll;
      LinearLayout coinTokenLl = ViewBindings.findChildViewById(rootView, id);
      if (coinTokenLl == null) {
        break missingId;
      }

      id = R.id.inscription_empty_view;
      View inscriptionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionEmptyView == null) {
        break missingId;
      }
      // LayoutEmptyDataBinding.bind runs between lookups. An exception from it leaves this method
      // before iv_24h_change_sort is searched and without the missing-view message built below.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(inscriptionEmptyView);

      id = R.id.iv_24h_change_sort;
      ImageView iv24hChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (iv24hChangeSort == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.iv_sort_24h_vol;
      ImageView ivSort24hVol = ViewBindings.findChildViewById(rootView, id);
      if (ivSort24hVol == null) {
        break missingId;
      }

      // Resource names are spelled differently from the fields. ll_rv_trending_24_h_change feeds
      // llRvTrending24hChange, and ll_rv_trending_coin_24_vol feeds llRvTrendingCoin24Vol, so
      // searching the layout by id needs the resource spelling.
      id = R.id.ll_rv_trending_24_h_change;
      LinearLayout llRvTrending24hChange = ViewBindings.findChildViewById(rootView, id);
      if (llRvTrending24hChange == null) {
        break missingId;
      }

      id = R.id.ll_rv_trending_coin_24_vol;
      LinearLayout llRvTrendingCoin24Vol = ViewBindings.findChildViewById(rootView, id);
      if (llRvTrendingCoin24Vol == null) {
        break missingId;
      }

      id = R.id.ll_rv_trending_price;
      LinearLayout llRvTrendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRvTrendingPrice == null) {
        break missingId;
      }

      id = R.id.rv_trending;
      StatedRecyclerView rvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rvTrending == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      return new LayoutRuneTrendingListBinding((LinearLayout) rootView, coinTokenLl, emptyData,
          iv24hChangeSort, ivPriceSort, ivSort24hVol, llRvTrending24hChange, llRvTrendingCoin24Vol,
          llRvTrendingPrice, rvTrending, tvPriceLabel);
    }
    // On failure, id holds the last id assigned before the break. For example, with every child
    // found up to rv_trending but tv_price_label absent, the message ends with the tv_price_label
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
