package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment_favourite_monitor layout, a LinearLayout root holding two image views, an
 * icon container, a TabLayout and a ViewPager2. inflate builds the tree and calls bind. bind
 * fetches the five children by id in a fixed order and throws with the first missing id's resource
 * name. A returned instance therefore always has all five views set, held in final fields.
 */
public final class FragmentFavouriteMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMonitorFilter;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vpMonitor;

  public FragmentFavouriteMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMonitorFilter,
      @NonNull LinearLayout llIcon, @NonNull TabLayout tlTab,
      @NonNull ViewPager2 vpMonitor) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMonitorFilter = ivMonitorFilter;
    this.llIcon = llIcon;
    this.tlTab = tlTab;
    this.vpMonitor = vpMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, so it is the view bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_favourite_monitor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and leaves id equal to the id last
    // searched, which is the one reported as missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_monitor_filter;
      ImageView ivMonitorFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorFilter == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_monitor;
      // The result is assigned to a ViewPager2, so a view with vp_monitor of a different class
      // throws ClassCastException here instead of taking the missing-view path.
      ViewPager2 vpMonitor = ViewBindings.findChildViewById(rootView, id);
      if (vpMonitor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFavouriteMonitorBinding((LinearLayout) rootView, ivAdd, ivMonitorFilter,
          llIcon, tlTab, vpMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
