/*
 * Binds the views of the fragment_skyeye_monitor layout: a LinearLayout root with an ImageView, a
 * TabLayout, two ListViews and an empty-data TextView. The layout is either inflated through an
 * inflate overload or given as an existing view to bind, and both routes end in bind. bind looks
 * up the five children by id, in a fixed order, and fails on the first one it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSkyeyeMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkyeyeMonitor;

  /**
   * Two separate ListView fields are kept, one per id; both must be present in the layout even
   * though only one list may be shown at a time by callers.
   */
  @NonNull
  public final ListView lvTokenMonitorList;

  @NonNull
  public final ListView lvUserMonitorList;

  @NonNull
  public final TabLayout tlMonitorType;

  @NonNull
  public final TextView tvEmptyData;

  public FragmentSkyeyeMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSkyeyeMonitor, @NonNull ListView lvTokenMonitorList,
      @NonNull ListView lvUserMonitorList, @NonNull TabLayout tlMonitorType,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ivSkyeyeMonitor = ivSkyeyeMonitor;
    this.lvTokenMonitorList = lvTokenMonitorList;
    this.lvUserMonitorList = lvUserMonitorList;
    this.tlMonitorType = tlMonitorType;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkyeyeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkyeyeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies only layout params; when attachToParent is true
    // the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_skyeye_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkyeyeMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this block by break means the lookup just made returned null, and id still holds
    // that view's id. For example, with iv_skyeye_monitor present but lv_token_monitor_list
    // absent, the reported id is lv_token_monitor_list and the user list is never looked up.
    missingId: {
      id = R.id.iv_skyeye_monitor;
      ImageView ivSkyeyeMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivSkyeyeMonitor == null) {
        break missingId;
      }

      id = R.id.lv_token_monitor_list;
      ListView lvTokenMonitorList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenMonitorList == null) {
        break missingId;
      }

      id = R.id.lv_user_monitor_list;
      ListView lvUserMonitorList = ViewBindings.findChildViewById(rootView, id);
      if (lvUserMonitorList == null) {
        break missingId;
      }

      id = R.id.tl_monitor_type;
      TabLayout tlMonitorType = ViewBindings.findChildViewById(rootView, id);
      if (tlMonitorType == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException even
      // when every child was found.
      return new FragmentSkyeyeMonitorBinding((LinearLayout) rootView, ivSkyeyeMonitor,
          lvTokenMonitorList, lvUserMonitorList, tlMonitorType, tvEmptyData);
    }
    // Converts the numeric id to a resource name such as ai.ave.platform:id/tv_empty_data so the
    // exception names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
