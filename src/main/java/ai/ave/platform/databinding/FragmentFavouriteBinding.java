package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveSwipeRefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment_favourite layout, whose root is a swipe-refresh container holding two
 * FrameLayouts, a TabLayout and a ViewPager. inflate creates the tree and hands it to bind, which
 * resolves the children by id in order. bind throws naming the first id that is missing. The root
 * doubles as refreshContainer, so both fields point at the same swipe-refresh view.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  public final AveSwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flAddFollow;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final AveSwipeRefreshLayout refreshContainer;

  @NonNull
  public final TabLayout tlHeadFilter;

  @NonNull
  public final ViewPager tlHeadVp;

  public FragmentFavouriteBinding(@NonNull AveSwipeRefreshLayout rootView,
      @NonNull FrameLayout flAddFollow, @NonNull FrameLayout flSearch,
      @NonNull AveSwipeRefreshLayout refreshContainer, @NonNull TabLayout tlHeadFilter,
      @NonNull ViewPager tlHeadVp) {
    this.rootView = rootView;
    this.flAddFollow = flAddFollow;
    this.flSearch = flSearch;
    this.refreshContainer = refreshContainer;
    this.tlHeadFilter = tlHeadFilter;
    this.tlHeadVp = tlHeadVp;
  }

  @Override
  @NonNull
  public AveSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; the returned view is the layout root so
    // bind can cast it.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a break leaves that id in place, so, for
    // example, a missing tl_head_vp lets three lookups pass and is the name reported below.
    missingId: {
      id = R.id.fl_add_follow;
      FrameLayout flAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (flAddFollow == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      // No lookup happens here: refreshContainer is the root cast to AveSwipeRefreshLayout, so id
      // is not changed and a root of another type throws ClassCastException at this line.
      AveSwipeRefreshLayout refreshContainer = (AveSwipeRefreshLayout) rootView;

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

      // Reached only when all four id lookups succeeded; rootView and refreshContainer are the
      // same object.
      return new FragmentFavouriteBinding((AveSwipeRefreshLayout) rootView, flAddFollow, flSearch,
          refreshContainer, tlHeadFilter, tlHeadVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
