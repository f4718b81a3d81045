/*
 * Binds the activity_zones layout: a LinearLayout root with a radio group, a tab layout and an
 * included empty-data section. inflate creates the tree and passes its root to bind. bind resolves
 * the two widgets and the view_empty container, then wraps that container in its own
 * LayoutEmptyDataBinding before building this binding. Because the nested binding is kept as a
 * field, callers reach the empty-data views through viewEmpty rather than directly.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ActivityZonesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgZonesTopFilter;

  @NonNull
  public final TabLayout tlChainFilter;

  /**
   * Holds a second binding object, not a View; its views live under the view found by
   * R.id.view_empty.
   */
  @NonNull
  public final LayoutEmptyDataBinding viewEmpty;

  public ActivityZonesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgZonesTopFilter, @NonNull TabLayout tlChainFilter,
      @NonNull LayoutEmptyDataBinding viewEmpty) {
    this.rootView = rootView;
    this.rgZonesTopFilter = rgZonesTopFilter;
    this.tlChainFilter = tlChainFilter;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZonesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rg_zones_top_filter;
      RadioGroup rgZonesTopFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgZonesTopFilter == null) {
        break missingId;
      }

      id = R.id.tl_chain_filter;
      TabLayout tlChainFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlChainFilter == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because only its presence is checked here; the nested binding is
      // what types its contents.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method uncaught, and it can only
      // happen after this layout's own ID checks have passed.
      LayoutEmptyDataBinding binding_viewEmpty = LayoutEmptyDataBinding.bind(viewEmpty);

      return new ActivityZonesBinding((LinearLayout) rootView, rgZonesTopFilter, tlChainFilter,
          binding_viewEmpty);
    }
    // Reached only after a break, with id naming the failed lookup: for example, tl_chain_filter
    // if the radio group was found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
