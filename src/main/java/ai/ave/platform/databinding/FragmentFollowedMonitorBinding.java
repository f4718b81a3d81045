/*
 * Gives typed references to the fragment_followed_monitor layout: the root LinearLayout, an
 * included layout, a title row and a StatedRecyclerView. Inflation goes through bind, which checks
 * the include, the title and the list in that order. It throws with the name of the first absent
 * id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowedMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final StatedRecyclerView rvMonitorAddress;

  /**
   * Assigns the references as given without checks; bind is what verifies them.
   */
  public FragmentFollowedMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull StatedRecyclerView rvMonitorAddress) {
    this.rootView = rootView;
    this.includedViewEmptyView = includedViewEmptyView;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rvMonitorAddress = rvMonitorAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching, when asked, happens right after.
    View root = inflater.inflate(R.layout.fragment_followed_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedMonitorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null from any of the three lookups breaks here to the throw, with id still naming that
    // view; for example, a missing list leaves id at R.id.rv_monitor_address.
    missingId: {
      id = R.id.included_view_empty_view;
      View includedViewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includedViewEmptyView == null) {
        break missingId;
      }
      LayoutWalletDetailBestTokenEmptyDataBinding binding_includedViewEmptyView = LayoutWalletDetailBestTokenEmptyDataBinding.bind(includedViewEmptyView);

      // The root doubles as llContent; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_monitor_address;
      StatedRecyclerView rvMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMonitorAddress == null) {
        break missingId;
      }

      return new FragmentFollowedMonitorBinding((LinearLayout) rootView,
          binding_includedViewEmptyView, llContent, llTitle, rvMonitorAddress);
    }
    // Resolves the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
