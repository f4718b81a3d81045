/*
 * Binds the fm_ranking_sniper layout: a notification image, a relative layout, a header row, a
 * filter container, a TabLayout and a list, under a LinearLayout root. bind looks up six ids in a
 * fixed order and throws NullPointerException naming the first one absent. The container field is
 * not looked up but is the root itself, so container and rootView always refer to the same object.
 * Both inflate overloads end in bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FmRankingSniperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id iv_sniper_notification_on_off. Nothing in this class sets or reads its
   * state.
   */
  @NonNull
  public final ImageView notificationToggle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from rl_sniper_notification_icon_layout and looked up independently of
   * notificationToggle, so bind does not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout notificationIconLayout;

  /**
   * Bound from the id tb_sniper_filter.
   */
  @NonNull
  public final TabLayout filterTabs;

  public FmRankingSniperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationToggle, @NonNull LinearLayout header,
      @NonNull LinearLayout container, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView list, @NonNull RelativeLayout notificationIconLayout,
      @NonNull TabLayout filterTabs) {
    this.rootView = rootView;
    this.notificationToggle = notificationToggle;
    this.header = header;
    this.container = container;
    this.filterContainer = filterContainer;
    this.list = list;
    this.notificationIconLayout = notificationIconLayout;
    this.filterTabs = filterTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRankingSniperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRankingSniperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fm_ranking_sniper, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true. A null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRankingSniperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sniper_notification_on_off;
      ImageView notificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggle == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Takes the root itself without a lookup, so id still holds R.id.ll_header. A root that is
      // not a LinearLayout throws ClassCastException here, before the later four ids are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_sniper_filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_sniper_notification_icon_layout;
      RelativeLayout notificationIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconLayout == null) {
        break missingId;
      }

      id = R.id.tb_sniper_filter;
      TabLayout filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      // The same cast repeats here. It cannot fail at this point, because the earlier cast of the
      // same root already succeeded.
      return new FmRankingSniperBinding((LinearLayout) rootView, notificationToggle, header,
          container, filterContainer, list, notificationIconLayout, filterTabs);
    }
    // If only tb_sniper_filter is missing, the message reads "Missing required view with ID:
    // ai.ave.platform:id/tb_sniper_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
