/*
 * Holds typed references to the views the fragment_home_market layout must contain, so callers
 * reach them as fields instead of by repeated id lookups. Control runs from inflate, which builds
 * the layout and may attach it, into bind, which looks up each required view beneath the root and
 * either fills a new instance or throws naming the first id it could not find. The bottom bar is
 * wrapped in its own nested binding during bind, so its children are checked in the same pass.
 * Every field is final and assigned once in the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeMarketBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LineChart chartDetailHoldersCostDistribution;

  @NonNull
  public final LineChart chartDetailHoldersTokenDetail;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout ctlHoldersContainer;

  @NonNull
  public final CollapsingToolbarLayout ctlKLineContainer;

  @NonNull
  public final LinearLayout llCheckBoxContainer;

  @NonNull
  public final LinearLayout llHoldersDetailTextContainer;

  @NonNull
  public final LinearLayout llTlDetailContainer;

  @NonNull
  public final LinearLayout llTlHeaderContainer;

  @NonNull
  public final AppBarLayout marketAppbar;

  /**
   * A nested binding rather than a plain view: bind finds the container by id and wraps it, so the
   * bottom bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutHomeMarketBottomBinding marketBottomLl;

  @NonNull
  public final View marketBottomLlLine;

  @NonNull
  public final TabLayout tlDetail;

  @NonNull
  public final TabLayout tlHeader;

  /**
   * Stores the references exactly as given, with no checks; only bind guarantees that each one was
   * actually found, so code that calls this constructor directly must supply real views itself.
   */
  public FragmentHomeMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartDetailHoldersCostDistribution,
      @NonNull LineChart chartDetailHoldersTokenDetail,
      @NonNull CoordinatorLayout coordinator,
      @NonNull CollapsingToolbarLayout ctlHoldersContainer,
      @NonNull CollapsingToolbarLayout ctlKLineContainer,
      @NonNull LinearLayout llCheckBoxContainer,
      @NonNull LinearLayout llHoldersDetailTextContainer,
      @NonNull LinearLayout llTlDetailContainer,
      @NonNull LinearLayout llTlHeaderContainer, @NonNull AppBarLayout marketAppbar,
      @NonNull LayoutHomeMarketBottomBinding marketBottomLl,
      @NonNull View marketBottomLlLine, @NonNull TabLayout tlDetail, @NonNull TabLayout tlHeader) {
    this.rootView = rootView;
    this.chartDetailHoldersCostDistribution = chartDetailHoldersCostDistribution;
    this.chartDetailHoldersTokenDetail = chartDetailHoldersTokenDetail;
    this.coordinator = coordinator;
    this.ctlHoldersContainer = ctlHoldersContainer;
    this.ctlKLineContainer = ctlKLineContainer;
    this.llCheckBoxContainer = llCheckBoxContainer;
    this.llHoldersDetailTextContainer = llHoldersDetailTextContainer;
    this.llTlDetailContainer = llTlDetailContainer;
    this.llTlHeaderContainer = llTlHeaderContainer;
    this.marketAppbar = marketAppbar;
    this.marketBottomLl = marketBottomLl;
    this.marketBottomLlLine = marketBottomLlLine;
    this.tlDetail = tlDetail;
    this.tlHeader = tlHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always left off here and done by addView instead, so the root is added at most once. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same tree that now sits
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMarketBinding bind(@NonNull View rootView) {
    // Each step writes the id before it searches, so when a search fails and breaks out, this
    // still holds the id of the missing view.
    int id;
    // Labeled block: any break skips the return and lands on the error path below, giving one
    // throw for all required views. Lookups run in this fixed order and stop at the first absence,
    // so only one id is ever reported even when several views are missing.
    missingId: {
      id = R.id.chart_detail_holders_cost_distribution;
      LineChart chartDetailHoldersCostDistribution = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailHoldersCostDistribution == null) {
        break missingId;
      }

      id = R.id.chart_detail_holders_token_detail;
      LineChart chartDetailHoldersTokenDetail = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailHoldersTokenDetail == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl_holders_container;
      CollapsingToolbarLayout ctlHoldersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlHoldersContainer == null) {
        break missingId;
      }

      id = R.id.ctl_k_line_container;
      CollapsingToolbarLayout ctlKLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlKLineContainer == null) {
        break missingId;
      }

      id = R.id.ll_check_box_container;
      LinearLayout llCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.ll_holders_detail_text_container;
      LinearLayout llHoldersDetailTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHoldersDetailTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_tl_detail_container;
      LinearLayout llTlDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTlDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_tl_header_container;
      LinearLayout llTlHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTlHeaderContainer == null) {
        break missingId;
      }

      id = R.id.market_appbar;
      AppBarLayout marketAppbar = ViewBindings.findChildViewById(rootView, id);
      if (marketAppbar == null) {
        break missingId;
      }

      id = R.id.market_bottom_ll;
      View marketBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (marketBottomLl == null) {
        break missingId;
      }
      // Reached only once the container exists; the nested bind then checks the bottom bar's own
      // children and can throw its own missing-view error before the remaining views here are
      // looked up.
      LayoutHomeMarketBottomBinding binding_marketBottomLl = LayoutHomeMarketBottomBinding.bind(marketBottomLl);

      id = R.id.market_bottom_ll_line;
      View marketBottomLlLine = ViewBindings.findChildViewById(rootView, id);
      if (marketBottomLlLine == null) {
        break missingId;
      }

      id = R.id.tl_detail;
      TabLayout tlDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlDetail == null) {
        break missingId;
      }

      id = R.id.tl_header;
      TabLayout tlHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlHeader == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null; the cast assumes the layout's top
      // element is a RelativeLayout.
      return new FragmentHomeMarketBinding((RelativeLayout) rootView,
          chartDetailHoldersCostDistribution, chartDetailHoldersTokenDetail, coordinator,
          ctlHoldersContainer, ctlKLineContainer, llCheckBoxContainer, llHoldersDetailTextContainer,
          llTlDetailContainer, llTlHeaderContainer, marketAppbar, binding_marketBottomLl,
          marketBottomLlLine, tlDetail, tlHeader);
    }
    // Converts the numeric id into its full resource name of the form package:type/entry for the
    // message; for example, if only tl_header is absent, every earlier lookup passes and the
    // message ends with the tl_header entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
