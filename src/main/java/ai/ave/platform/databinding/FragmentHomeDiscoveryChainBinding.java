/*
 * Holds typed references to the views of the fragment_home_discovery_chain layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up seven required children by id in a fixed order and builds the holder
 * only when every one is found. The first missing child stops the search and raises a
 * NullPointerException naming its id. The root must be a NestedScrollView, because bind casts it
 * without a check.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Each field is final and set once by the constructor, which bind calls only after every lookup
 * has succeeded.
 */
public final class FragmentHomeDiscoveryChainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LineChart chartTvl;

  @NonNull
  public final ImageView ivPriceCapSort;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final LinearLayout llPriceCapFilter;

  @NonNull
  public final LinearLayout llPriceTvFilter;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final TextView tvTotalTvl;

  public FragmentHomeDiscoveryChainBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart chartTvl, @NonNull ImageView ivPriceCapSort,
      @NonNull ImageView ivPriceSort, @NonNull LinearLayout llPriceCapFilter,
      @NonNull LinearLayout llPriceTvFilter, @NonNull RecyclerView rvChain,
      @NonNull TextView tvTotalTvl) {
    this.rootView = rootView;
    this.chartTvl = chartTvl;
    this.ivPriceCapSort = ivPriceCapSort;
    this.ivPriceSort = ivPriceSort;
    this.llPriceCapFilter = llPriceCapFilter;
    this.llPriceTvFilter = llPriceTvFilter;
    this.rvChain = rvChain;
    this.tvTotalTvl = tvTotalTvl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryChainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root tag have nothing to build layout params
    // against, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // fit it. Attaching is done separately below so that inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_home_discovery_chain, parent, false);
    // parent is @Nullable, but it must be non-null whenever attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryChainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // For example, if rv_chain is absent, the five earlier lookups pass, id holds R.id.rv_chain,
    // and tv_total_tvl is never searched.
    missingId: {
      id = R.id.chart_tvl;
      LineChart chartTvl = ViewBindings.findChildViewById(rootView, id);
      if (chartTvl == null) {
        break missingId;
      }

      id = R.id.iv_price_cap_sort;
      ImageView ivPriceCapSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCapSort == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.ll_price_cap_filter;
      LinearLayout llPriceCapFilter = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCapFilter == null) {
        break missingId;
      }

      id = R.id.ll_price_tv_filter;
      LinearLayout llPriceTvFilter = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTvFilter == null) {
        break missingId;
      }

      id = R.id.rv_chain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tv_total_tvl;
      TextView tvTotalTvl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTvl == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the inflated root is not a
      // NestedScrollView.
      return new FragmentHomeDiscoveryChainBinding((NestedScrollView) rootView, chartTvl,
          ivPriceCapSort, ivPriceSort, llPriceCapFilter, llPriceTvFilter, rvChain, tvTotalTvl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
