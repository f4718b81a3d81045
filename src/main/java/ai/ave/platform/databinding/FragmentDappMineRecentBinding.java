/*
 * Binds the fragment_dapp_mine_recent layout, whose root is a NestedScrollView holding two
 * horizontal recycler lists and one vertical one. The inflate overloads create the tree and hand
 * it to bind. bind finds the three lists by id, in order, and the first one missing ends the
 * lookup with an exception naming its id. getRoot returns the scroll view, which a caller would
 * use as the content view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.HorizontalRecyclerview;
import ai.ave.platform.view.VerticalRecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDappMineRecentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HorizontalRecyclerview rvFrequentUse;

  @NonNull
  public final HorizontalRecyclerview rvMineRecent;

  @NonNull
  public final VerticalRecyclerview rvMineRecommend;

  public FragmentDappMineRecentBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalRecyclerview rvFrequentUse,
      @NonNull HorizontalRecyclerview rvMineRecent,
      @NonNull VerticalRecyclerview rvMineRecommend) {
    this.rootView = rootView;
    this.rvFrequentUse = rvFrequentUse;
    this.rvMineRecent = rvMineRecent;
    this.rvMineRecommend = rvMineRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappMineRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappMineRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params sized for parent but returns the
    // layout's own root, which bind then casts and searches.
    View root = inflater.inflate(R.layout.fragment_dapp_mine_recent, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappMineRecentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each search, so when a break lands after this block it
    // identifies the view that was absent; if rv_mine_recommend alone is missing, the first two
    // lookups succeed and the error names rv_mine_recommend.
    missingId: {
      id = R.id.rv_frequent_use;
      HorizontalRecyclerview rvFrequentUse = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequentUse == null) {
        break missingId;
      }

      id = R.id.rv_mine_recent;
      HorizontalRecyclerview rvMineRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvMineRecent == null) {
        break missingId;
      }

      id = R.id.rv_mine_recommend;
      VerticalRecyclerview rvMineRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvMineRecommend == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentDappMineRecentBinding((NestedScrollView) rootView, rvFrequentUse,
          rvMineRecent, rvMineRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
