/*
 * Wraps the inflated fragment_zone_market_list layout, whose RelativeLayout root holds a tab
 * strip, an included coin-list layout and an included empty-data layout. Both inflate overloads
 * end in bind. bind looks up each required child by ID in a fixed order, and either builds the
 * binding or throws with the first ID it cannot find. The two included layouts are exposed as
 * their own binding objects, built by passing each found view to that binding's bind, so callers
 * reach their children through homeCoinList and emptyData.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZoneMarketListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MarketHomeCoinListBinding homeCoinList;

  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  public FragmentZoneMarketListBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull MarketHomeCoinListBinding homeCoinList,
      @NonNull LayoutEmptyDataBinding emptyData) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.homeCoinList = homeCoinList;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done by hand below, so when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_zone_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneMarketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_top_100;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vg_home_coin_list;
      View vgHomeCoinList = ViewBindings.findChildViewById(rootView, id);
      if (vgHomeCoinList == null) {
        break missingId;
      }
      MarketHomeCoinListBinding homeCoinList = MarketHomeCoinListBinding.bind(vgHomeCoinList);

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(viewEmpty);

      return new FragmentZoneMarketListBinding((RelativeLayout) rootView, tabLayout, homeCoinList,
          emptyData);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
