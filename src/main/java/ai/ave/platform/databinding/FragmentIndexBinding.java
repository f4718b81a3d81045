/*
 * Holds typed references to the six required views of the fragment_index layout and its
 * LinearLayout root. inflate builds the layout and passes its root to bind, or bind can be called
 * on a root already inflated. bind looks up each view by id in declaration order and stops at the
 * first one missing with a NullPointerException naming that id. The constructor only stores what
 * bind found, so all fields point into one view tree.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivManage;

  /**
   * This TabLayout is bound from the id ll_index_filter, so renaming that id in the layout must be
   * matched in bind.
   */
  @NonNull
  public final TabLayout tlIndexFilter;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final ViewPager2 vpIndex;

  public FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManage,
      @NonNull TabLayout tlIndexFilter, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvIndex,
      @NonNull ViewPager2 vpIndex) {
    this.rootView = rootView;
    this.ivManage = ivManage;
    this.tlIndexFilter = tlIndexFilter;
    this.llMsg = llMsg;
    this.llRecommend = llRecommend;
    this.rvIndex = rvIndex;
    this.vpIndex = vpIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ll_index_filter;
      // The TabLayout type comes only from this assignment, so a view with this id of another type
      // fails here with ClassCastException.
      TabLayout tlIndexFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlIndexFilter == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.vp_index;
      ViewPager2 vpIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpIndex == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new FragmentIndexBinding((LinearLayout) rootView, ivManage, tlIndexFilter, llMsg,
          llRecommend, rvIndex, vpIndex);
    }
    // The missing id is converted to its package:id/entry name so that the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
