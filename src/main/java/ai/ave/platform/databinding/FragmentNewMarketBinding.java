/*
 * Binds the fragment_new_market layout, whose root is a MySwipeRefreshLayout. The root holds a
 * coordinator, an app bar, a tab strip, a pager, a bottom line and two included sub-layouts.
 * inflate builds the tree and defers to bind. bind resolves each required child by id in a fixed
 * order, wraps the two included views in their own binding classes, and throws naming the first id
 * not found. Callers reach the views inside the included layouts through bottomBinding and
 * headBinding rather than through fields of this class.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.MySwipeRefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewMarketBinding implements ViewBinding {
  @NonNull
  public final MySwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutHomeMarketBrc20BottomBinding bottomBinding;

  @NonNull
  public final View bottomLine;

  /**
   * Refers to the same swipe-refresh view as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final MySwipeRefreshLayout rootLayout;

  @NonNull
  public final TabLayout detailTabs;

  @NonNull
  public final LayoutNewMarketHeadBinding headBinding;

  @NonNull
  public final ViewPager2 detailPager;

  public FragmentNewMarketBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout appBar,
      @NonNull LayoutHomeMarketBrc20BottomBinding bottomBinding, @NonNull View bottomLine,
      @NonNull MySwipeRefreshLayout rootLayout, @NonNull TabLayout detailTabs,
      @NonNull LayoutNewMarketHeadBinding headBinding, @NonNull ViewPager2 detailPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.bottomBinding = bottomBinding;
    this.bottomLine = bottomLine;
    this.rootLayout = rootLayout;
    this.detailTabs = detailTabs;
    this.headBinding = headBinding;
    this.detailPager = detailPager;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so the inflated root gets layout params built from it. Attaching is
    // done separately with addView, and only when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_new_market, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so the exception after this block can name whichever
    // view was missing. If both coordinator and vp_detail were absent, only coordinator would be
    // reported, because the first failure ends the block.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.market_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.market_bottom_ll;
      View viewBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLl == null) {
        break missingId;
      }
      // The view found under market_bottom_ll is handed to
      // LayoutHomeMarketBrc20BottomBinding.bind, so bottomBinding exposes the views of that
      // included layout.
      LayoutHomeMarketBrc20BottomBinding bottomBinding = LayoutHomeMarketBrc20BottomBinding.bind(viewBottomLl);

      id = R.id.market_bottom_ll_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root must be a MySwipeRefreshLayout. Any other type throws ClassCastException here,
      // after the first four lookups have already succeeded.
      MySwipeRefreshLayout rootLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.tl_detail;
      TabLayout detailTabs = ViewBindings.findChildViewById(rootView, id);
      if (detailTabs == null) {
        break missingId;
      }

      id = R.id.vg_market_head;
      View vgMarketHead = ViewBindings.findChildViewById(rootView, id);
      if (vgMarketHead == null) {
        break missingId;
      }
      // The view under vg_market_head is wrapped the same way, and headBinding gives typed access
      // to the head layout's children.
      LayoutNewMarketHeadBinding headBinding = LayoutNewMarketHeadBinding.bind(vgMarketHead);

      id = R.id.vp_detail;
      ViewPager2 detailPager = ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      return new FragmentNewMarketBinding((MySwipeRefreshLayout) rootView, coordinator, appBar,
          bottomBinding, bottomLine, rootLayout, detailTabs, headBinding, detailPager);
    }
    // Turns the failing numeric id back into its resource name, so the exception message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
