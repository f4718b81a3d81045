/*
 * Binds the activity_discovery_chain_detail layout, giving typed access to an MPAndroidChart line
 * chart, a RecyclerView and two TextViews under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up chart_tvl, lv_token_list, tv_top_list and tv_total_tvl in turn
 * and builds the binding only when all four exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityDiscoveryChainDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed LineChart, so the view under chart_tvl must be that class; any other chart type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final LineChart tvlChart;

  @NonNull
  public final RecyclerView tokenList;

  @NonNull
  public final TextView topListText;

  @NonNull
  public final TextView totalTvlText;

  public ActivityDiscoveryChainDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull LineChart tvlChart, @NonNull RecyclerView tokenList, @NonNull TextView topListText,
      @NonNull TextView totalTvlText) {
    this.rootLayout = rootLayout;
    this.tvlChart = tvlChart;
    this.tokenList = tokenList;
    this.topListText = topListText;
    this.totalTvlText = totalTvlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDiscoveryChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built with no parent, so the root's
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoveryChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discovery_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoveryChainDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with chart_tvl and
      // lv_token_list present and both text views absent, id ends as tv_top_list.
      id = R.id.chart_tvl;
      LineChart tvlChart = ViewBindings.findChildViewById(rootView, id);
      if (tvlChart == null) {
        break missingId;
      }

      id = R.id.lv_token_list;
      RecyclerView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      id = R.id.tv_top_list;
      TextView topListText = ViewBindings.findChildViewById(rootView, id);
      if (topListText == null) {
        break missingId;
      }

      id = R.id.tv_total_tvl;
      TextView totalTvlText = ViewBindings.findChildViewById(rootView, id);
      if (totalTvlText == null) {
        break missingId;
      }

      // All four children have already been checked non-null here; only the root cast can still
      // fail.
      return new ActivityDiscoveryChainDetailBinding((LinearLayout) rootView, tvlChart, tokenList,
          topListText, totalTvlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
