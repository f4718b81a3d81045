/*
 * Holds typed references to the views of the fragment_monitor layout: a LinearLayout root, a
 * TabLayout and a ViewPager2. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by id and fails on the first one it cannot find. Callers then
 * read the public final fields or call getRoot.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view in for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout categoryTabs;

  @NonNull
  public final ViewPager2 categoryPager;

  public FragmentMonitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TabLayout categoryTabs, @NonNull ViewPager2 categoryPager) {
    this.rootView = rootView;
    this.root = root;
    this.categoryTabs = categoryTabs;
    this.categoryPager = categoryPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent. The view is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Breaking out of this block lets the code below name the
    // missing view, which is the first absent one in lookup order.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tl_monitor_category;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.vp_monitor_category;
      ViewPager2 categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException once
      // both lookups have succeeded.
      return new FragmentMonitorBinding((LinearLayout) rootView, root, categoryTabs,
          categoryPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
