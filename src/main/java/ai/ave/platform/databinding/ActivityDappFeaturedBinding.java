/*
 * Binds the activity_dapp_featured layout: a tab strip, an included toolbar and a ViewPager2 under
 * a LinearLayout root. inflate builds the tree and routes it to bind. bind resolves each child by
 * id in a fixed order and wraps the toolbar in its own LayoutToolbarBinding, so callers reach
 * toolbar children through dappToolbar rather than through a raw View.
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

public final class ActivityDappFeaturedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout headFilterTabs;

  /**
   * Holds the included toolbar layout's binding, not the view itself; that binding is built from
   * the view found under ll_dapp_toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding dappToolbar;

  @NonNull
  public final ViewPager2 contentPager;

  public ActivityDappFeaturedBinding(@NonNull LinearLayout rootLayout,
      @NonNull TabLayout headFilterTabs, @NonNull LayoutToolbarBinding dappToolbar,
      @NonNull ViewPager2 contentPager) {
    this.rootLayout = rootLayout;
    this.headFilterTabs = headFilterTabs;
    this.dappToolbar = dappToolbar;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDappFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching is done separately so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dapp_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappFeaturedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_dapp_head_filter;
      TabLayout headFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (headFilterTabs == null) {
        break missingId;
      }

      id = R.id.ll_dapp_toolbar;
      View dappToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dappToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before vp_content is looked up, so anything
      // LayoutToolbarBinding.bind throws leaves this bind before the pager is checked.
      LayoutToolbarBinding binding_dappToolbar = LayoutToolbarBinding.bind(dappToolbar);

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDappFeaturedBinding((LinearLayout) rootView, headFilterTabs,
          binding_dappToolbar, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
