/*
 * Gives typed references to the fragment_home_discovery layout: an AveSwipeRefreshLayout root
 * holding a RelativeLayout, an ImageView, a TabLayout and a ViewPager. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, and pass the root to bind. bind
 * resolves the four children in order, throws naming the first absent id, and also uses the root
 * as rlContent.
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

public final class FragmentHomeDiscoveryBinding implements ViewBinding {
  @NonNull
  public final AveSwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout llHomeTopSearch;

  @NonNull
  public final ImageView llHomeTopSearchEdit;

  @NonNull
  public final AveSwipeRefreshLayout rlContent;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Assigns the six references without checks; bind is the method that ensures they exist.
   */
  public FragmentHomeDiscoveryBinding(@NonNull AveSwipeRefreshLayout rootView,
      @NonNull RelativeLayout llHomeTopSearch, @NonNull ImageView llHomeTopSearchEdit,
      @NonNull AveSwipeRefreshLayout rlContent, @NonNull TabLayout tlTab,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llHomeTopSearch = llHomeTopSearch;
    this.llHomeTopSearchEdit = llHomeTopSearchEdit;
    this.rlContent = rlContent;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public AveSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root that bind expects, whatever
    // parent is passed.
    View root = inflater.inflate(R.layout.fragment_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A missing child breaks to the throw with id still set; for example, if the pager is absent,
    // the message names the entry ending in id/vp_content.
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

      // A cast rather than a lookup, so the root must be an AveSwipeRefreshLayout or
      // ClassCastException is thrown here.
      AveSwipeRefreshLayout rlContent = (AveSwipeRefreshLayout) rootView;

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every argument is non-null.
      return new FragmentHomeDiscoveryBinding((AveSwipeRefreshLayout) rootView, llHomeTopSearch,
          llHomeTopSearchEdit, rlContent, tlTab, vpContent);
    }
    // Resource name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
