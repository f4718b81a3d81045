/*
 * Binds the activity_dapp_recent layout: the same tab strip, toolbar and pager as the featured
 * screen plus a divider view, all under a LinearLayout root. bind resolves ll_dapp_head_filter,
 * ll_dapp_toolbar, view_toolbar_divider and vp_content in that order and wraps the toolbar in
 * LayoutToolbarBinding. It builds the instance only once all four are found; inflate just produces
 * the tree and calls bind.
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

public final class ActivityDappRecentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout headFilterTabs;

  @NonNull
  public final LayoutToolbarBinding dappToolbar;

  /**
   * Typed as plain View, so any widget class under view_toolbar_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ViewPager2 contentPager;

  public ActivityDappRecentBinding(@NonNull LinearLayout rootLayout,
      @NonNull TabLayout headFilterTabs, @NonNull LayoutToolbarBinding dappToolbar,
      @NonNull View toolbarDivider, @NonNull ViewPager2 contentPager) {
    this.rootLayout = rootLayout;
    this.headFilterTabs = headFilterTabs;
    this.dappToolbar = dappToolbar;
    this.toolbarDivider = toolbarDivider;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDappRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dapp_recent, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, since addView is called
      // on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappRecentBinding bind(@NonNull View rootView) {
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
      LayoutToolbarBinding binding_dappToolbar = LayoutToolbarBinding.bind(dappToolbar);

      // Reached only if the toolbar lookup and its LayoutToolbarBinding.bind both succeeded; if
      // the divider and the pager are both missing, only view_toolbar_divider appears in the
      // message.
      id = R.id.view_toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      return new ActivityDappRecentBinding((LinearLayout) rootView, headFilterTabs,
          binding_dappToolbar, toolbarDivider, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a resource exception, so code catching
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
