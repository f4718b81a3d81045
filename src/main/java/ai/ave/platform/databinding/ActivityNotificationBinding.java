/*
 * Wraps the inflated activity_notification layout, exposing its filter tabs, toolbar, title
 * container and pager through typed final fields. Inflate passes the layout root to bind, which
 * looks up each required child in order and throws a NullPointerException naming the first missing
 * id. The toolbar is not stored as a view: the view found under ll_toolbar is turned into a
 * LayoutToolbarBinding by that class's bind. The root must be a SwipeRefreshLayout, and it fills
 * both rootView and refresh.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TabLayout llHeadFilter;

  /**
   * Holds a nested binding for the included toolbar rather than the toolbar view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final TabLayout llWalletFilter;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlMonitorTitle;

  @NonNull
  public final ViewPager2 vpNotification;

  public ActivityNotificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TabLayout llHeadFilter, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull TabLayout llWalletFilter, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlMonitorTitle, @NonNull ViewPager2 vpNotification) {
    this.rootView = rootView;
    this.llHeadFilter = llHeadFilter;
    this.llToolbar = llToolbar;
    this.llWalletFilter = llWalletFilter;
    this.refresh = refresh;
    this.rlMonitorTitle = rlMonitorTitle;
    this.vpNotification = vpNotification;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root for bind, and a non-null parent still supplies layout
    // parameters. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_head_filter;
      TabLayout llHeadFilter = ViewBindings.findChildViewById(rootView, id);
      if (llHeadFilter == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Looked up as a plain View, because only its presence is checked here and the typed access
      // comes from the nested binding built next.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // Any failure inside it comes from LayoutToolbarBinding, not from this block.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.ll_wallet_filter;
      TabLayout llWalletFilter = ViewBindings.findChildViewById(rootView, id);
      if (llWalletFilter == null) {
        break missingId;
      }

      // The root is reused instead of looked up. This cast throws ClassCastException if the layout
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rl_monitor_title;
      RelativeLayout rlMonitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMonitorTitle == null) {
        break missingId;
      }

      id = R.id.vp_notification;
      ViewPager2 vpNotification = ViewBindings.findChildViewById(rootView, id);
      if (vpNotification == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed as both rootView and refresh,
      // and the nested toolbar binding is passed in place of a view.
      return new ActivityNotificationBinding((SwipeRefreshLayout) rootView, llHeadFilter,
          binding_llToolbar, llWalletFilter, refresh, rlMonitorTitle, vpNotification);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
