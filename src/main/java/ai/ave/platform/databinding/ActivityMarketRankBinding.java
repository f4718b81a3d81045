/*
 * Binds the activity_market_rank layout: a refresh container, a coin list, and two included
 * sub-layouts, each wrapped in its own binding object. inflate builds the layout and passes its
 * root to bind, which finds four children by id in order. The toolbar and header views are first
 * found as plain Views and then handed to their own bind methods, so this binding owns both nested
 * bindings. The first missing id raises NullPointerException with its resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMarketRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView coinList;

  /**
   * Holds a nested binding for the included toolbar, not a view; its own fields reach the
   * toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Nested binding for the header found under vg_home_coin_list, built by
   * IncludeMarketCoinHeaderListBinding.bind.
   */
  @NonNull
  public final IncludeMarketCoinHeaderListBinding coinHeaderList;

  public ActivityMarketRankBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView coinList,
      @NonNull LayoutToolbarBinding toolbar,
      @NonNull IncludeMarketCoinHeaderListBinding coinHeaderList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.coinList = coinList;
    this.toolbar = toolbar;
    this.coinHeaderList = coinHeaderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_market_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketRankBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here, leaving id set to the view that was missing.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_coin_list;
      RecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      // Found as a plain View because only its nested binding is stored; the null check runs
      // before LayoutToolbarBinding.bind, so that method is never called with null from here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the header lookup, so anything this nested bind throws comes out before
      // vg_home_coin_list is even checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.vg_home_coin_list;
      View coinHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (coinHeaderList == null) {
        break missingId;
      }
      // Wraps the header view the same way as the toolbar, after its own null check.
      IncludeMarketCoinHeaderListBinding binding_coinHeaderList = IncludeMarketCoinHeaderListBinding.bind(coinHeaderList);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMarketRankBinding((LinearLayout) rootView, refreshLayout, coinList,
          binding_toolbar, binding_coinHeaderList);
    }
    // Names the missing id in the message through getResourceName instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
