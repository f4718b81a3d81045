/*
 * Binds the fragment_dapp_mine_collect layout, a LinearLayout root that holds a chain filter
 * container, a tab layout and a vertical recycler list. inflate builds the tree and delegates to
 * bind. bind resolves the three children by id in a fixed order and stops at the first miss,
 * reporting that id by its resource name. The resulting instance keeps those views in final fields
 * for the caller.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.VerticalRecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDappMineCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChainFilter;

  @NonNull
  public final VerticalRecyclerview rvMineCollect;

  @NonNull
  public final TabLayout tlChainFilter;

  public FragmentDappMineCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChainFilter, @NonNull VerticalRecyclerview rvMineCollect,
      @NonNull TabLayout tlChainFilter) {
    this.rootView = rootView;
    this.llChainFilter = llChainFilter;
    this.rvMineCollect = rvMineCollect;
    this.tlChainFilter = tlChainFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_dapp_mine_collect, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappMineCollectBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.ll_chain_filter;
      LinearLayout llChainFilter = ViewBindings.findChildViewById(rootView, id);
      if (llChainFilter == null) {
        break missingId;
      }

      id = R.id.rv_mine_collect;
      VerticalRecyclerview rvMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvMineCollect == null) {
        break missingId;
      }

      id = R.id.tl_chain_filter;
      // The assignment casts the found view to TabLayout, so a view with this id but a different
      // class throws ClassCastException rather than breaking out.
      TabLayout tlChainFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlChainFilter == null) {
        break missingId;
      }

      return new FragmentDappMineCollectBinding((LinearLayout) rootView, llChainFilter,
          rvMineCollect, tlChainFilter);
    }
    // getResourceName turns the failing integer id into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
