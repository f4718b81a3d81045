/*
 * Wraps the inflated fragment_zones layout, whose root is an AveSwipeRefreshLayout holding a top
 * search row with an icon, a filter TabLayout and a ViewPager. Both inflate overloads go through
 * bind, which checks the required children in order and throws, naming the first missing ID, if
 * any is absent. The root view is exposed twice, as rootView and as swipeRefreshLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveSwipeRefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZonesBinding implements ViewBinding {
  @NonNull
  public final AveSwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final ImageView searchEditIcon;

  @NonNull
  public final AveSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout filterTabs;

  @NonNull
  public final ViewPager viewPager;

  public FragmentZonesBinding(@NonNull AveSwipeRefreshLayout rootView,
      @NonNull RelativeLayout topSearchLayout, @NonNull ImageView searchEditIcon,
      @NonNull AveSwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout filterTabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topSearchLayout = topSearchLayout;
    this.searchEditIcon = searchEditIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.filterTabs = filterTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public AveSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zones, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZonesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at any break it holds the ID that was not found; e.g. if
    // ll_home_top_search and ll_home_top_search_edit exist but tl_head_filter does not, the
    // exception message ends with id/tl_head_filter and tl_head_vp is never searched.
    int id;
    missingId: {
      id = R.id.ll_home_top_search;
      RelativeLayout llHomeTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSearch == null) {
        break missingId;
      }

      id = R.id.ll_home_top_search_edit;
      ImageView llHomeTopSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSearchEdit == null) {
        break missingId;
      }

      // The root itself fills the swipeRefreshLayout slot, so rootView and swipeRefreshLayout are
      // the same object. This cast runs before the last two lookups, so a root of another type
      // fails with ClassCastException even if those children are missing too.
      AveSwipeRefreshLayout swipeRefreshLayout = (AveSwipeRefreshLayout) rootView;

      id = R.id.tl_head_filter;
      TabLayout tlHeadFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlHeadFilter == null) {
        break missingId;
      }

      id = R.id.tl_head_vp;
      ViewPager tlHeadVp = ViewBindings.findChildViewById(rootView, id);
      if (tlHeadVp == null) {
        break missingId;
      }

      return new FragmentZonesBinding((AveSwipeRefreshLayout) rootView, llHomeTopSearch,
          llHomeTopSearchEdit, swipeRefreshLayout, tlHeadFilter, tlHeadVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
