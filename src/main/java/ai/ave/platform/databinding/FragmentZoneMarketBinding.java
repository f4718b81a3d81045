/*
 * Binds the fragment_zone_market layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings here. It holds a Material TabLayout chain filter, a
 * LinearLayout filter bar and a FrameLayout list area. Both inflate overloads funnel into bind.
 * bind resolves these three children by id and builds an instance with final fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZoneMarketBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Container under fl_list_content; this binding only exposes it and does not fill it.
   */
  @NonNull
  public final FrameLayout listContent;

  @NonNull
  public final TabLayout chainFilter;

  @NonNull
  public final LinearLayout marketFilter;

  /**
   * Assigns the four references without checking them.
   */
  public FragmentZoneMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout listContent, @NonNull TabLayout chainFilter,
      @NonNull LinearLayout marketFilter) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.chainFilter = chainFilter;
    this.marketFilter = marketFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the RelativeLayout root itself; addView attaches it
    // when requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_zone_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With several views absent, the message names the earliest in this order: fl_list_content,
    // then tl_chain_filter, then tl_market_filter_ll.
    missingId: {
      id = R.id.fl_list_content;
      FrameLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tl_chain_filter;
      TabLayout chainFilter = ViewBindings.findChildViewById(rootView, id);
      if (chainFilter == null) {
        break missingId;
      }

      id = R.id.tl_market_filter_ll;
      LinearLayout marketFilter = ViewBindings.findChildViewById(rootView, id);
      if (marketFilter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; inflating a layout whose root has any other type fails
      // here with ClassCastException.
      return new FragmentZoneMarketBinding((RelativeLayout) rootView, listContent, chainFilter,
          marketFilter);
    }
    // Converts the id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
